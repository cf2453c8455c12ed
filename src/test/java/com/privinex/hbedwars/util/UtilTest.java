package com.privinex.hbedwars.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.TestServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UtilTest {

    private Util util;

    @BeforeEach
    void setUp() throws Exception {
        TestServer.server();
        util = new Util(new BedWars());
    }

    @Test
    void locationSurvivesTheStringForm() {
        Location location = new Location(TestServer.world(), 10.5D, 64.0D, -3.25D, 90.0F, -15.0F);
        Location back = util.getLocationFormString(util.getStringFormLocation(location));
        assertEquals(location, back);
        assertEquals(90.0F, back.getYaw());
        assertEquals(-15.0F, back.getPitch());
    }

    @Test
    void locationStringWithoutCoordinatesOrWithAnUnknownWorld() {
        assertNull(util.getLocationFormString(null));
        assertNull(util.getLocationFormString("world;1;2"));
        assertNull(util.getLocationFormString("world;x;2;3"));
        Location lost = util.getLocationFormString("gone;1;2;3");
        assertNull(lost.getWorld());
        assertEquals(3.0D, lost.getZ());
    }

    @Test
    void secondFormatWithAndWithoutClock() {
        assertEquals("125", util.secondFormat(125, false));
        assertEquals("2:05", util.secondFormat(125, true));
        assertEquals("1:01:01", util.secondFormat(3661, true));
    }

    @Test
    void roundingKPerMagnitude() {
        assertEquals("999", util.roundingK(999));
        assertEquals("1.5k", util.roundingK(1500));
        assertEquals("2M", util.roundingK(2_000_000));
    }

    @Test
    void isNumeric() {
        assertTrue(util.isNumeric("-2.5"));
        assertFalse(util.isNumeric("12a"));
        assertFalse(util.isNumeric(""));
    }

    @Test
    void removeItemTakesExactlyTheAmountAcrossStacks() {
        CraftPlayer player = TestServer.player("Alex");
        player.getInventory().setItem(0, new ItemStack(Material.IRON_INGOT, 3));
        player.getInventory().setItem(1, new ItemStack(Material.GOLD_INGOT, 8));
        player.getInventory().setItem(5, new ItemStack(Material.IRON_INGOT, 10));

        util.removeItem(player, Material.IRON_INGOT, 5);

        assertNull(player.getInventory().getItem(0));
        assertEquals(8, player.getInventory().getItem(5).getAmount());
        assertEquals(8, player.getInventory().getItem(1).getAmount());
    }
}
