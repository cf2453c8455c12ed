package com.privinex.hbedwars.database.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.privinex.hbedwars.TestServer;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A player's belongings are kept when a game starts and given back when it ends. */
class InventoryDataTest {

    private CraftPlayer player;

    @BeforeEach
    void setUp() throws Exception {
        TestServer.server();
        player = TestServer.player("Alex");
    }

    @Test
    void loadRestoresWhatSaveKept() {
        player.getInventory().setItem(3, new ItemStack(Material.DIAMOND, 5));
        player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
        player.setLevel(7);
        player.setExp(0.5F);
        player.setHealth(12.0D);
        player.setFoodLevel(9);
        player.setGameMode(GameMode.CREATIVE);
        InventoryData data = new InventoryData(player);
        data.save();

        player.getInventory().getItem(3).setAmount(1); // the live stack changes in the game
        player.getInventory().clear();
        player.getInventory().setItem(0, new ItemStack(Material.WOOL, 64));
        player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
        player.setLevel(0);
        player.setExp(0.0F);
        player.setHealth(2.0D);
        player.setFoodLevel(1);
        player.setGameMode(GameMode.SURVIVAL);
        data.load();

        assertEquals(new ItemStack(Material.DIAMOND, 5), player.getInventory().getItem(3));
        assertNull(player.getInventory().getItem(0));
        assertEquals(Material.IRON_HELMET, player.getInventory().getHelmet().getType());
        assertEquals(7, player.getLevel());
        assertEquals(0.5F, player.getExp());
        assertEquals(12.0D, player.getHealth());
        assertEquals(9, player.getFoodLevel());
        assertEquals(GameMode.CREATIVE, player.getGameMode());
    }

    @Test
    void loadWithoutSaveLeavesThePlayerAlone() {
        player.getInventory().setItem(0, new ItemStack(Material.WOOL, 64));
        player.setLevel(4);
        new InventoryData(player).load();
        assertEquals(Material.WOOL, player.getInventory().getItem(0).getType());
        assertEquals(4, player.getLevel());
    }
}
