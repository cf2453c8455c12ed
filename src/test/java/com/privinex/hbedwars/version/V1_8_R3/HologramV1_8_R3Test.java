package com.privinex.hbedwars.version.V1_8_R3;

import static com.privinex.hbedwars.TestServer.field;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.TestServer;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.Test;

/** Per-player hologram lines: spawned, renamed in place or respawned, and removed. */
class HologramV1_8_R3Test {

    @Test
    void eachPlayerSeesOwnLinesUpdatedAndRemoved() throws Exception {
        CraftServer server = TestServer.server();
        BedWars plugin = new BedWars();
        plugin.init(server, new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")),
                new File("target/test-plugins/hologram"));
        CraftPlayer alex = TestServer.player("Alex");
        CraftPlayer sam = TestServer.player("Sam");
        List<Packet<?>> toAlex = alex.getHandle().playerConnection.sentPackets;
        List<Packet<?>> toSam = sam.getHandle().playerConnection.sentPackets;
        HologramV1_8_R3 hologram = new HologramV1_8_R3(plugin, new Location(TestServer.world(), 0, 70, 0));

        hologram.setLines(alex, Arrays.asList("&aDiamond", "30s")).display(alex);
        hologram.getRender().add(alex);
        assertEquals(2, toAlex.size());
        assertTrue(toAlex.stream().allMatch(packet -> packet instanceof PacketPlayOutSpawnEntityLiving));
        assertTrue(toSam.isEmpty());

        // Same number of lines: the stands are renamed in place
        hologram.setLines(alex, Arrays.asList("&aDiamond", "29s")).update(alex);
        assertTrue(toAlex.get(2) instanceof PacketPlayOutEntityMetadata && toAlex.get(3) instanceof PacketPlayOutEntityMetadata);
        // Another number of lines: the old stands go and the new ones come
        hologram.setLines(alex, Arrays.asList("&aDiamond")).update(alex);
        assertTrue(toAlex.get(4) instanceof PacketPlayOutEntityDestroy);
        assertTrue(toAlex.get(5) instanceof PacketPlayOutSpawnEntityLiving);
        // A player who does not see it gets nothing
        hologram.setLines(sam, Arrays.asList("x")).update(sam);
        assertTrue(toSam.isEmpty());

        int id = hologram.getIDS().get(alex).get(0);
        hologram.delete();
        assertArrayEquals(new int[] {id}, (int[]) field(toAlex.get(toAlex.size() - 1), "a"));
        assertTrue(hologram.getRender().isEmpty());
    }
}
