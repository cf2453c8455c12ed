package com.privinex.hbedwars.version.V1_8_R3;

import static com.privinex.hbedwars.TestServer.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.TestServer;

import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** What the 1.8 R3 version layer puts on the players' connections. */
class VersionHandlerTest {

    private VersionHandler handler;
    private CraftPlayer player;

    @BeforeEach
    void setUp() throws Exception {
        TestServer.server();
        handler = new VersionHandler(new BedWars());
        player = TestServer.player("Alex");
    }

    private static List<Packet<?>> sent(CraftPlayer player) {
        return player.getHandle().playerConnection.sentPackets;
    }

    @Test
    void sendTitleSendsTimesThenTitleThenSubtitleIfAny() throws Exception {
        handler.sendTitle(player, "Victory", "GG", 5, 40, 10);
        List<Packet<?>> packets = sent(player);
        assertEquals(3, packets.size());
        assertEquals(Arrays.asList(EnumTitleAction.TIMES, 5, 40, 10),
                Arrays.asList(field(packets.get(0), "a"), field(packets.get(0), "c"), field(packets.get(0), "d"), field(packets.get(0), "e")));
        assertEquals(EnumTitleAction.TITLE, field(packets.get(1), "a"));
        assertEquals(new ChatComponentText("Victory"), field(packets.get(1), "b"));
        assertEquals(EnumTitleAction.SUBTITLE, field(packets.get(2), "a"));
        assertEquals(new ChatComponentText("GG"), field(packets.get(2), "b"));

        packets.clear();
        handler.sendTitle(player, "Victory", null, 5, 40, 10);
        assertEquals(EnumTitleAction.TITLE, field(packets.get(packets.size() - 1), "a"));
    }

    @Test
    void sendActionBarSendsChatAtTheActionBarPosition() throws Exception {
        handler.sendActionBar(player, "Iron: 3");
        Packet<?> packet = sent(player).get(0);
        assertTrue(packet instanceof PacketPlayOutChat);
        assertEquals((byte) 2, field(packet, "b"));
        assertEquals(new ChatComponentText("Iron: 3"), field(packet, "a"));
    }

    @Test
    void soundAndParticleNames() {
        assertTrue(handler.isSound("level_up"));
        assertFalse(handler.isSound("NO_SUCH_SOUND"));
        assertTrue(handler.isParticle("FLAME"));
        assertFalse(handler.isParticle("NO_SUCH_PARTICLE"));
        assertFalse(handler.isParticle(null));
    }

    @Test
    void hideArmorEmptiesTheFourArmourSlotsForTheOthersOnly() throws Exception {
        CraftPlayer viewer = TestServer.player("Steve");
        handler.hideArmor(player, Arrays.asList(player, viewer));
        assertTrue(sent(player).isEmpty());
        List<Packet<?>> packets = sent(viewer);
        assertEquals(4, packets.size());
        for (int i = 0; i < 4; i++) {
            assertTrue(packets.get(i) instanceof PacketPlayOutEntityEquipment);
            assertEquals(player.getEntityId(), field(packets.get(i), "a"));
            assertEquals(i + 1, field(packets.get(i), "b"));
            assertNull(field(packets.get(i), "c"));
        }
    }

    @Test
    void showArmorSendsEachPieceInItsSlot() throws Exception {
        CraftPlayer viewer = TestServer.player("Steve");
        player.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        player.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
        handler.showArmor(player, Arrays.asList(viewer));
        List<Packet<?>> packets = sent(viewer);
        assertEquals(4, packets.size());
        assertEquals(Material.IRON_BOOTS, ((ItemStack) field(field(packets.get(0), "c"), "item")).getType());
        assertNull(field(packets.get(1), "c"));
        assertEquals(4, field(packets.get(3), "b"));
        assertEquals(Material.DIAMOND_HELMET, ((ItemStack) field(field(packets.get(3), "c"), "item")).getType());
    }

    @Test
    void golemSpawnsWithTheHealthItIsGiven() {
        LivingEntity golem = Golem.spawn(new Location(TestServer.world(), 5, 64, 5), 0.25, 150);
        assertEquals(150, golem.getHealth());
    }
}
