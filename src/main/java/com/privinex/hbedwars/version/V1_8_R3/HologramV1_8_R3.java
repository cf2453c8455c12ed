package com.privinex.hbedwars.version.V1_8_R3;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.holograms.Hologram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityArmorStand;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * A hologram made of invisible armour stands that exist only as packets, one stand per line, so each
 * player can be shown lines of their own (their language). The first line sits at the location; the
 * others follow below it. HologramManager keeps the render list: display/delete only send.
 */
public class HologramV1_8_R3 implements Hologram {

    private static final double LINE_SPACING = 0.25D;

    private final BedWars plugin;
    private final HashMap<Player, List<String>> lines;
    private final HashMap<Player, List<EntityArmorStand>> stands;
    private final HashMap<Player, List<Integer>> ids;
    private final HashMap<String, Object> data;
    private final List<Player> render;
    private Location location;

    public HologramV1_8_R3(BedWars plugin, Location location) {
        this.plugin = plugin;
        this.location = location;
        this.lines = new HashMap<>();
        this.stands = new HashMap<>();
        this.ids = new HashMap<>();
        this.data = new HashMap<>();
        this.render = new ArrayList<>();
    }

    private static void send(Player player, Packet<?> packet) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
    }

    @Override
    public HashMap<Player, List<Integer>> getIDS() {
        return ids;
    }

    @Override
    public List<String> getLines(Player player) {
        return lines.getOrDefault(player, new ArrayList<>());
    }

    @Override
    public Hologram setLines(Player player, List<String> lines) {
        this.lines.put(player, new ArrayList<>(lines));
        return this;
    }

    /** Spawns the player's lines for the player. */
    @Override
    public Hologram display(Player player) {
        if (stands.containsKey(player)) {
            delete(player);
        }
        List<EntityArmorStand> playerStands = new ArrayList<>();
        List<Integer> playerIds = new ArrayList<>();
        List<String> playerLines = getLines(player);
        for (int i = 0; i < playerLines.size(); i++) {
            EntityArmorStand stand = new EntityArmorStand(((CraftWorld) location.getWorld()).getHandle(),
                    location.getX(), location.getY() - i * LINE_SPACING, location.getZ());
            stand.setInvisible(true);
            stand.setGravity(false);
            stand.setSmall(true);
            stand.setCustomName(plugin.text(player, playerLines.get(i)));
            stand.setCustomNameVisible(!playerLines.get(i).isEmpty());
            send(player, new PacketPlayOutSpawnEntityLiving(stand));
            playerStands.add(stand);
            playerIds.add(stand.getId());
        }
        stands.put(player, playerStands);
        ids.put(player, playerIds);
        return this;
    }

    /** Shows the player's current lines: renames the stands, or respawns them when the count changed. */
    @Override
    public Hologram update(Player player) {
        if (!render.contains(player)) {
            return this;
        }
        List<EntityArmorStand> playerStands = stands.get(player);
        List<String> playerLines = getLines(player);
        if (playerStands == null || playerStands.size() != playerLines.size()) {
            return display(player);
        }
        for (int i = 0; i < playerStands.size(); i++) {
            EntityArmorStand stand = playerStands.get(i);
            stand.setCustomName(plugin.text(player, playerLines.get(i)));
            stand.setCustomNameVisible(!playerLines.get(i).isEmpty());
            send(player, new PacketPlayOutEntityMetadata(stand.getId(), stand.getDataWatcher(), true));
        }
        return this;
    }

    /** Removes the stands from the player's view. */
    @Override
    public Hologram delete(Player player) {
        List<Integer> playerIds = ids.remove(player);
        stands.remove(player);
        if (playerIds != null && !playerIds.isEmpty() && player.isOnline()) {
            int[] array = new int[playerIds.size()];
            for (int i = 0; i < array.length; i++) {
                array[i] = playerIds.get(i);
            }
            send(player, new PacketPlayOutEntityDestroy(array));
        }
        return this;
    }

    /** Removes the hologram from every player that sees it. */
    @Override
    public void delete() {
        new ArrayList<>(render).forEach(this::delete);
        render.clear();
    }

    @Override
    public HashMap<String, Object> getData() {
        return data;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    /** Moves the hologram: the players that see it get it again at the new place. */
    @Override
    public void setLocation(Location location) {
        this.location = location;
        for (Player player : new ArrayList<>(render)) {
            delete(player);
            if (player.getWorld().equals(location.getWorld())) {
                display(player);
            } else {
                render.remove(player);
            }
        }
    }

    @Override
    public List<Player> getRender() {
        return render;
    }
}
