/*
 * Shows a fake player to individual Bukkit players on a 1.8 server by sending raw packets to each
 * viewer. display builds a per-viewer profile, sends a team packet once per viewer, adds a
 * tab-list entry, spawns the entity and sets its head, then removes the tab entry a tick later.
 * delete destroys the entity for one viewer, and lookAt turns it toward a nearby viewer. Packet
 * fields are written by reflection using field names looked up from static tables, which the
 * static initializer fills in a fixed order before any instance exists. Per-viewer state lives in
 * lastLook, sendTeam and render, and spawning and despawning each fire a plugin event.
 */
package com.privinex.hbedwars.version.V1_8_R3;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.npcs.BedWarsNPCDespawnEvent;
import com.privinex.hbedwars.api.events.npcs.BedWarsNPCSpawnEvent;
import com.privinex.hbedwars.custom.npc.NPCProperty;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.server.v1_8_R3.DataWatcher;
import net.minecraft.server.v1_8_R3.MathHelper;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntity;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PacketPlayOutScoreboardTeam;
import net.minecraft.server.v1_8_R3.WorldSettings;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.util.CraftChatMessage;
import org.bukkit.entity.Player;

/**
 * One instance per NPC; the entity id and UUID are fixed at construction, so every viewer is sent
 * the same entity and destroy packets can target it by id.
 */
public class NPC implements com.privinex.hbedwars.custom.npc.NPC {

    /**
     * Integer table filled first by initNumbers; every other table uses its entries as indices,
     * sizes or operands, so it must exist before any of them is built.
     */
    private static int[] numbers;
    /**
     * Integer table built from numbers and from the lengths of baseStrings entries; its entries
     * serve as indices into names, array sizes, key lengths, cipher modes and flags in the methods
     * below.
     */
    private static int[] identifier;
    /**
     * Strings produced by the table-based decoding helpers from pairs of baseStrings entries; the
     * instance methods use them as reflective field names, the profile name prefix and property
     * keys.
     */
    private static String[] names;
    /**
     * Strings produced by decryptXor, decryptHashed and decryptDes; they feed initNames and give
     * algorithm names to the table-based helpers.
     */
    private static String[] baseStrings;
    /**
     * Network entity id shared by the spawn, rotation and destroy packets, so every packet for
     * this NPC addresses the same client-side entity.
     */
    private final int id;
    /**
     * Random UUID reused for every per-viewer profile, so the tab entry that display adds and
     * later removes refers to the same player entry that the spawn packet names.
     */
    private final UUID uuid;
    /**
     * Profile carrying the skin property from the constructor; display(Player) passes it on so its
     * properties are copied into each viewer's profile.
     */
    private final GameProfile gameProfile;
    private final BedWars plugin;
    /**
     * Last orientation sent to each player by lookAt; an unchanged location means no packets are
     * sent again.
     */
    private final HashMap<Player, Location> lastLook;
    /**
     * Players that already received the scoreboard team packet, so display sends it at most once
     * per player.
     */
    private final List<Player> sendTeam;
    private final boolean lookPlayer;
    /**
     * Players currently shown this NPC, returned live by getRender; setLocation destroys the
     * entity for each of them and empties it.
     */
    private final List<Player> render;
    /**
     * Free-form map handed out by getData; nothing in this class reads or writes it.
     */
    private final HashMap<String, Object> data;
    /**
     * Where spawn packets place the entity; lookAt and display read it, and only setLocation
     * replaces it.
     */
    private Location location;

    /**
     * Builds the shared profile and empty per-viewer collections; nothing is sent to any player
     * here, so the NPC stays invisible until display is called.
     */
    public NPC(BedWars hbedwars, boolean lookPlayer, Location loc, NPCProperty property) {
        this.plugin = hbedwars;
        this.location = loc;
        this.lookPlayer = lookPlayer;
        // The client tracks entities by this id, so two NPCs sharing one would replace each other
        // on a viewer's screen.
        this.id = hbedwars.getNpcManager().getNpcId();
        this.uuid = UUID.randomUUID();
        // The name is dark gray, then a prefix from names, then a slice of the UUID text whose
        // bounds come from identifier; String.substring throws if those bounds fall outside the
        // UUID's 36 characters.
        this.gameProfile = new GameProfile(this.uuid, ChatColor.DARK_GRAY + NPC.names[NPC.identifier[NPC.numbers[0]]] + this.uuid.toString().substring(NPC.identifier[NPC.numbers[0]], NPC.identifier[NPC.numbers[4]]));
        // The skin travels in the profile's property map; its value and signature are copied as
        // given, and both the map key and the property name come from names.
        this.gameProfile.getProperties().put(NPC.names[NPC.identifier[NPC.numbers[3]]], new Property(NPC.names[NPC.identifier[NPC.numbers[5]]], property.getValue(), property.getSignature()));
        NPC.baseStrings[NPC.numbers[34]].length();
        // sendTeam is filled by display, while render gets entries only through the list returned
        // by getRender, since no method here adds to it.
        this.sendTeam = new ArrayList<>();
        this.render = new ArrayList<>();
        this.lastLook = new HashMap<>();
        this.data = new HashMap<>();
    }

    @Override
    public HashMap<String, Object> getData() {
        // Returns the live map, not a copy, so changes made by callers persist on this NPC.
        return this.data;
    }

    @Override
    public int getID() {
        return this.id;
    }

    @Override
    public Location getLocation() {
        return this.location;
    }

    @Override
    public void setLocation(Location loc) {
        // The position is not moved in place: every current viewer gets a destroy packet and a
        // despawn event and the list is emptied, so the entity appears at the new location only on
        // a later display call.
        this.location = loc;
        this.render.forEach(this::delete);
        this.render.clear();
    }

    @Override
    public boolean isLookPlayer() {
        return this.lookPlayer;
    }

    @Override
    public List<Player> getRender() {
        // Returns the list itself; setLocation clears this same list after destroying the entity
        // for everyone in it.
        return this.render;
    }

    @Override
    public void display(Player player) {
        // Uses the NPC's own profile, so the viewer sees the skin given at construction.
        this.display(player, this.gameProfile);
    }

    @Override
    public void delete(Player player) {
        // The destroy packet takes an array of ids; this builds it with a length and slot taken
        // from identifier and puts this NPC's id in that slot.
        int[] array = new int[NPC.identifier[NPC.numbers[3]]];
        array[NPC.identifier[NPC.numbers[0]]] = this.id;
        this.sendPacket(player, new PacketPlayOutEntityDestroy(array));
        // The event fires after the packet is queued; render and sendTeam are left unchanged here,
        // so a later display for this player skips the team packet.
        this.plugin.getServer().getPluginManager().callEvent(new BedWarsNPCDespawnEvent(player, this));
    }

    @Override
    public void lookAt(Player player) {
        // Works on a copy so the stored location keeps the NPC's resting orientation for display
        // and later calls.
        Location location = this.location.clone();
        // Location.distance throws for locations in different worlds, so a viewer in another world
        // gets nothing.
        if (!player.getLocation().getWorld().equals(location.getWorld())) {
            return;
        }
        // The NPC turns toward the viewer only within 6 blocks; farther away the copy keeps the
        // stored yaw and pitch, so the NPC turns back to its resting pose once the player walks
        // off.
        if (player.getLocation().distance(this.location) <= 6.0) {
            // setDirection on the vector from NPC to player sets yaw and pitch; for a player 3
            // blocks away along +X at the same height the yaw becomes 270 and the pitch 0.
            location.setDirection(player.getLocation().clone().subtract(location).toVector());
            NPC.baseStrings[NPC.numbers[0]].length();
        }
        // Location.equals compares world, coordinates, yaw and pitch, so repeated calls for a
        // player who has not moved send nothing.
        if (this.lastLook.containsKey(player) && this.lastLook.get(player).equals(location)) {
            return;
        }
        // Head yaw is a separate packet from body look in this protocol; both are sent so the head
        // and body face the same way.
        final PacketPlayOutEntityHeadRotation packetPlayOutEntityHeadRotation = new PacketPlayOutEntityHeadRotation();
        this.setValue(packetPlayOutEntityHeadRotation, NPC.names[NPC.identifier[NPC.numbers[1]]], this.id);
        // Angles travel as a byte of 256 steps per turn: yaw is truncated to an int, scaled, then
        // cast, so 270.6 becomes 270 and then 192, which as a signed byte is -64 and still reads
        // as 192 steps on the client.
        this.setValue(packetPlayOutEntityHeadRotation, NPC.names[NPC.identifier[NPC.numbers[2]]], (byte) (int) ((int) location.getYaw() * 256.0f / 360.0f));
        this.sendPacket(player, packetPlayOutEntityHeadRotation);
        // The body look packet uses the same byte encoding for yaw and pitch; its final boolean
        // argument is derived from an identifier entry.
        final PacketPlayOutEntity.PacketPlayOutEntityLook packetPlayOutEntityLook = new PacketPlayOutEntity.PacketPlayOutEntityLook(this.id, (byte) (int) ((int) location.getYaw() * 256.0f / 360.0f), (byte) (int) ((int) location.getPitch() * 256.0f / 360.0f), NPC.identifier[NPC.numbers[3]] != 0);
        this.sendPacket(player, packetPlayOutEntityLook);
        // The stored copy is the one just sent, which the check above compares against on the next
        // call.
        this.lastLook.put(player, location);
        NPC.baseStrings[NPC.numbers[4]].length();
    }

    @Override
    public void display(Player player, GameProfile gameProfile) {
        // A fresh profile per call keeps the shared UUID but builds the name from another names
        // entry and only copies properties out of the given profile, so the skin it carries is
        // what this viewer sees.
        final GameProfile gameProfile2 = new GameProfile(this.uuid, ChatColor.DARK_GRAY + NPC.names[NPC.identifier[NPC.numbers[18]]] + this.uuid.toString().substring(NPC.identifier[NPC.numbers[0]], NPC.identifier[NPC.numbers[4]]));
        gameProfile2.getProperties().putAll(gameProfile.getProperties());
        NPC.baseStrings[NPC.numbers[144]].length();
        // Every field of the spawn packet is written by reflection; setValue drops failures, so a
        // field whose name does not match stays at its default and the packet is still sent.
        final PacketPlayOutNamedEntitySpawn packetPlayOutNamedEntitySpawn = new PacketPlayOutNamedEntitySpawn();
        this.setValue(packetPlayOutNamedEntitySpawn, NPC.names[NPC.identifier[NPC.numbers[20]]], this.id);
        this.setValue(packetPlayOutNamedEntitySpawn, NPC.names[NPC.identifier[NPC.numbers[21]]], gameProfile2.getId());
        // Positions are sent as 32nds of a block, floored: x = 10.3 gives floor(329.6) = 329, and
        // x = -1.5 gives -48.
        this.setValue(packetPlayOutNamedEntitySpawn, NPC.names[NPC.identifier[NPC.numbers[22]]], MathHelper.floor(this.location.getX() * 32.0));
        this.setValue(packetPlayOutNamedEntitySpawn, NPC.names[NPC.identifier[NPC.numbers[23]]], MathHelper.floor(this.location.getY() * 32.0));
        this.setValue(packetPlayOutNamedEntitySpawn, NPC.names[NPC.identifier[NPC.numbers[4]]], MathHelper.floor(this.location.getZ() * 32.0));
        // Same byte angle encoding as in lookAt, taken from the stored location rather than toward
        // the viewer.
        this.setValue(packetPlayOutNamedEntitySpawn, NPC.names[NPC.identifier[NPC.numbers[24]]], (byte) (int) ((int) this.location.getYaw() * 256.0f / 360.0f));
        this.setValue(packetPlayOutNamedEntitySpawn, NPC.names[NPC.identifier[NPC.numbers[27]]], (byte) (int) ((int) this.location.getPitch() * 256.0f / 360.0f));
        // A metadata watcher with no backing entity, holding one byte entry whose index and value
        // come from identifier, is placed into the spawn packet.
        final DataWatcher dataWatcher = new DataWatcher(null);
        dataWatcher.a(NPC.identifier[NPC.numbers[27]], (Object) (byte) NPC.identifier[NPC.numbers[28]]);
        this.setValue(packetPlayOutNamedEntitySpawn, NPC.names[NPC.identifier[NPC.numbers[31]]], dataWatcher);
        // The labeled block lets a failure while building the team packet skip straight to the
        // spawn steps; the error is printed and the player is not recorded in sendTeam, so the
        // next display tries again.
        team: {
            try {
                if (!this.sendTeam.contains(player)) {
                    final PacketPlayOutScoreboardTeam packetPlayOutScoreboardTeam = new PacketPlayOutScoreboardTeam();
                    // The team name and its single member are both the viewer profile's name,
                    // which puts this NPC alone in its own team; the remaining fields take values
                    // from names and identifier.
                    this.setValue(packetPlayOutScoreboardTeam, NPC.names[NPC.identifier[NPC.numbers[32]]], NPC.identifier[NPC.numbers[0]]);
                    this.setValue(packetPlayOutScoreboardTeam, NPC.names[NPC.identifier[NPC.numbers[33]]], gameProfile2.getName());
                    this.setValue(packetPlayOutScoreboardTeam, NPC.names[NPC.identifier[NPC.numbers[34]]], gameProfile2.getName());
                    this.setValue(packetPlayOutScoreboardTeam, NPC.names[NPC.identifier[NPC.numbers[43]]], NPC.names[NPC.identifier[NPC.numbers[45]]]);
                    this.setValue(packetPlayOutScoreboardTeam, NPC.names[NPC.identifier[NPC.numbers[46]]], NPC.identifier[NPC.numbers[3]]);
                    this.setValue(packetPlayOutScoreboardTeam, NPC.names[NPC.identifier[NPC.numbers[13]]], new ArrayList<>(Collections.singletonList(gameProfile2.getName())));
                    this.sendPacket(player, packetPlayOutScoreboardTeam);
                    // Recorded only after the packet is sent, so an exception above leaves the
                    // player eligible for another attempt.
                    this.sendTeam.add(player);
                    NPC.baseStrings[NPC.numbers[145]].length();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                break team;
            }
            NPC.baseStrings[NPC.numbers[104]].length();
            "".length();
            if (null != null) {
                return;
            }
        }
        // The client resolves a spawned player's profile and skin from its tab-list entry by UUID,
        // so the info packet has to go before the spawn packet.
        this.addTab(player, gameProfile2);
        this.sendPacket(player, packetPlayOutNamedEntitySpawn);
        // Sets the head yaw on its own packet to the stored yaw, matching the body yaw already in
        // the spawn packet.
        final PacketPlayOutEntityHeadRotation packetPlayOutEntityHeadRotation = new PacketPlayOutEntityHeadRotation();
        this.setValue(packetPlayOutEntityHeadRotation, NPC.names[NPC.identifier[NPC.numbers[12]]], this.id);
        this.setValue(packetPlayOutEntityHeadRotation, NPC.names[NPC.identifier[NPC.numbers[97]]], (byte) (int) ((int) this.location.getYaw() * 256.0f / 360.0f));
        this.sendPacket(player, packetPlayOutEntityHeadRotation);
        // One tick later the tab entry is removed again using the same profile object, so the NPC
        // does not remain in the viewer's player list; the task is scheduled off the main thread.
        this.plugin.getServer().getScheduler().runTaskLaterAsynchronously(this.plugin, () -> this.removeTab(player, gameProfile2), 1L);
        NPC.baseStrings[NPC.numbers[146]].length();
        // The spawn event fires after all packets are queued, and the event object is not read
        // afterwards.
        this.plugin.getServer().getPluginManager().callEvent(new BedWarsNPCSpawnEvent(player, this));
    }

    /**
     * Queues the packet on the player's own connection; the cast requires a CraftBukkit player.
     */
    private void sendPacket(Player player, Packet<?> packet) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
    }

    /**
     * Builds an ADD_PLAYER info packet whose entry carries the profile, a latency from identifier,
     * gamemode NOT_SET and a dark gray display name taken as the first component CraftChatMessage
     * produces; the action and list are then written back by reflection.
     */
    private void addTab(Player player, GameProfile gameProfile) {
        final PacketPlayOutPlayerInfo packetPlayOutPlayerInfo = new PacketPlayOutPlayerInfo();
        NPC.baseStrings[NPC.numbers[27]].length();
        final PacketPlayOutPlayerInfo.PlayerInfoData playerInfoData = packetPlayOutPlayerInfo.new PlayerInfoData(gameProfile, NPC.identifier[NPC.numbers[3]], WorldSettings.EnumGamemode.NOT_SET, CraftChatMessage.fromString(ChatColor.DARK_GRAY + gameProfile.getName())[NPC.identifier[NPC.numbers[0]]]);
        // getValue reads one fixed field named in names, cast here to the packet's entry list, so
        // the new entry is appended to the list the packet already holds rather than to a new one.
        final List<PacketPlayOutPlayerInfo.PlayerInfoData> value = (List<PacketPlayOutPlayerInfo.PlayerInfoData>) this.getValue(packetPlayOutPlayerInfo);
        value.add(playerInfoData);
        NPC.baseStrings[NPC.numbers[28]].length();
        this.setValue(packetPlayOutPlayerInfo, NPC.names[NPC.identifier[NPC.numbers[29]]], PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER);
        this.setValue(packetPlayOutPlayerInfo, NPC.names[NPC.identifier[NPC.numbers[30]]], value);
        this.sendPacket(player, packetPlayOutPlayerInfo);
    }

    /**
     * Mirror of addTab with REMOVE_PLAYER; the client matches entries by the profile's UUID, so it
     * must be given the profile that addTab used.
     */
    private void removeTab(Player player, GameProfile gameProfile) {
        final PacketPlayOutPlayerInfo packetPlayOutPlayerInfo = new PacketPlayOutPlayerInfo();
        NPC.baseStrings[NPC.numbers[23]].length();
        final PacketPlayOutPlayerInfo.PlayerInfoData playerInfoData = packetPlayOutPlayerInfo.new PlayerInfoData(gameProfile, NPC.identifier[NPC.numbers[3]], WorldSettings.EnumGamemode.NOT_SET, CraftChatMessage.fromString(ChatColor.DARK_GRAY + gameProfile.getName())[NPC.identifier[NPC.numbers[0]]]);
        final List<PacketPlayOutPlayerInfo.PlayerInfoData> value = (List<PacketPlayOutPlayerInfo.PlayerInfoData>) this.getValue(packetPlayOutPlayerInfo);
        value.add(playerInfoData);
        NPC.baseStrings[NPC.numbers[24]].length();
        this.setValue(packetPlayOutPlayerInfo, NPC.names[NPC.identifier[NPC.numbers[25]]], PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER);
        this.setValue(packetPlayOutPlayerInfo, NPC.names[NPC.identifier[NPC.numbers[26]]], value);
        this.sendPacket(player, packetPlayOutPlayerInfo);
    }

    /**
     * Writes one field declared directly on obj's own class, found by name; getDeclaredField does
     * not see inherited fields, and any exception, from a missing name to a type mismatch, is
     * swallowed without a trace.
     */
    private void setValue(Object obj, String fildName, Object value) {
        try {
            final Field declaredField = obj.getClass().getDeclaredField(fildName);
            // The accessibility flag comes from an identifier entry and stays as set after the
            // write.
            declaredField.setAccessible(NPC.identifier[NPC.numbers[3]] != 0);
            declaredField.set(obj, value);
        } catch (Exception ex) {
            return;
        }
        NPC.baseStrings[NPC.numbers[142]].length();
        "".length();
        if (-NPC.baseStrings[NPC.numbers[143]].length() > NPC.baseStrings[NPC.numbers[62]].length()) {
            return;
        }
    }

    /**
     * Reads one fixed field, named by a names entry, from obj's class and then resets the
     * accessibility flag from another identifier entry; on failure it prints the trace and returns
     * null.
     */
    private Object getValue(Object obj) {
        Object value = null;
        try {
            final Field declaredField = obj.getClass().getDeclaredField(NPC.names[NPC.identifier[NPC.numbers[19]]]);
            declaredField.setAccessible(NPC.identifier[NPC.numbers[3]] != 0);
            value = declaredField.get(obj);
            declaredField.setAccessible(NPC.identifier[NPC.numbers[0]] != 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            return value;
        }
        NPC.baseStrings[NPC.numbers[20]].length();
        "".length();
        if (NPC.baseStrings[NPC.numbers[21]].length() <= NPC.baseStrings[NPC.numbers[22]].length()) {
            return null;
        }
        return value;
    }

    /**
     * Fills baseStrings with results of decryptXor, decryptHashed and decryptDes; those helpers
     * read only numbers, never baseStrings or identifier, which is why they can run before the
     * other tables exist. The array size and every slot index come from numbers.
     */
    private static void initBaseStrings() {
        baseStrings = new String[NPC.numbers[147]];
        NPC.baseStrings[NPC.numbers[0]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[4]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[3]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[5]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[18]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[20]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[21]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[22]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[23]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[24]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[27]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[28]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[31]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[32]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[33]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[34]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[43]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[45]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[46]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[13]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[12]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[97]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[1]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[2]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[25]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[26]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[29]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[30]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[19]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[69]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[35]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[68]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[117]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[53]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[118]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[119]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[120]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[39]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[81]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[121]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[36]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[38]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[122]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[11]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[123]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[124]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[125]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[91]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[126]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[127]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[128]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[129]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[130]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[76]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[131]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[60]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[116]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[132]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[133]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[134]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[135]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[103]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[59]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[92]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[17]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[136]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[80]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[44]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[137]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[138]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[84]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[75]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[63]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[79]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[95]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[139]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[140]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[141]] = decryptHashed("", "");
        NPC.baseStrings[NPC.numbers[64]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[142]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[143]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[62]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[144]] = decryptXor("", "");
        NPC.baseStrings[NPC.numbers[145]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[104]] = decryptDes("", "");
        NPC.baseStrings[NPC.numbers[146]] = decryptHashed("", "");
    }

    /**
     * Fills numbers from constant expressions alone, so it needs no other table and has to run
     * first; its 148 slots are fixed here, and the other tables take their sizes from entries of
     * this array.
     */
    private static void initNumbers() {
        numbers = new int[148];
        NPC.numbers[0] = (0x11 ^ 0x2e ^ "  ".length()) & (0x63 ^ 9 ^ (0x6f ^ 0x38) ^ -" ".length());
        NPC.numbers[1] = 0x1f ^ 9;
        NPC.numbers[2] = 190 + 111 - 276 + 187 ^ 110 + 111 - 143 + 117;
        NPC.numbers[3] = "  ".length();
        NPC.numbers[4] = " ".length();
        NPC.numbers[5] = "   ".length();
        NPC.numbers[6] = 188 + 9 - -14 + 20;
        NPC.numbers[7] = 19 + 26 - -34 + 146 ^ 99 + 135 - 153 + 106;
        NPC.numbers[8] = -(~0xa72 & 0x6efa) & (~0x1840 & 0x7dff);
        NPC.numbers[9] = (0x7b ^ 0x2d) + (0x9e ^ 0x86) - -(0x1c ^ 0x41) + (0x54 ^ 0x74);
        NPC.numbers[10] = 0x1f ^ 0x69;
        NPC.numbers[11] = 0x62 ^ 0x49;
        NPC.numbers[12] = 0x60 ^ 0x71 ^ (0x24 ^ 0x21);
        NPC.numbers[13] = 0xa2 ^ 0xb1;
        NPC.numbers[14] = (0x11 ^ 5) + (0x2e ^ 0) - -(0x5b ^ 0xc) + (0x3a ^ 0x6c);
        NPC.numbers[15] = 14 + 78 - 0 + 51;
        NPC.numbers[16] = 2 ^ 0xb ^ (0xde ^ 0xa3);
        NPC.numbers[17] = 0x1f ^ 0x5f;
        NPC.numbers[18] = 0xfe ^ 0xab ^ (4 ^ 0x55);
        NPC.numbers[19] = 0xb7 ^ 0xab;
        NPC.numbers[20] = 0x95 ^ 0x90;
        NPC.numbers[21] = 0x30 ^ 0x36;
        NPC.numbers[22] = 0x8f ^ 0x88;
        NPC.numbers[23] = 0x6b ^ 0x63;
        NPC.numbers[24] = 0x7e ^ 0x77;
        NPC.numbers[25] = 0x8d ^ 0x85 ^ (0x79 ^ 0x69);
        NPC.numbers[26] = 3 ^ 0x16 ^ (0x73 ^ 0x7f);
        NPC.numbers[27] = 0xb5 ^ 0xbf;
        NPC.numbers[28] = (0x6d ^ 0x67) & ~(0x25 ^ 0x2f) ^ (5 ^ 0xe);
        NPC.numbers[29] = 84 + 45 - 68 + 120 ^ 81 + 129 - 133 + 98;
        NPC.numbers[30] = 39 + 77 - 84 + 142 ^ 29 + 137 - 105 + 120;
        NPC.numbers[31] = 0x3e ^ 0x32;
        NPC.numbers[32] = 0x16 ^ 0x1b;
        NPC.numbers[33] = 0x94 ^ 0x9a;
        NPC.numbers[34] = 0x9e ^ 0x91;
        NPC.numbers[35] = 0x54 ^ 0x14 ^ (0x7a ^ 0x24);
        NPC.numbers[36] = 123 + 34 - 69 + 43 ^ 40 + 36 - -82 + 13;
        NPC.numbers[37] = 0x62 ^ 0x5c ^ (0x34 ^ 0x65);
        NPC.numbers[38] = 0x87 ^ 0x93 ^ (0x77 ^ 0x4a);
        NPC.numbers[39] = 4 ^ 0x45 ^ (0xd8 ^ 0xbc);
        NPC.numbers[40] = 39 + 89 - -30 + 60 ^ 109 + 78 - 140 + 119;
        NPC.numbers[41] = 154 + 79 - 205 + 149 + (69 + 57 - 102 + 108) - (0xe7 ^ 0x95) + (0xb2 ^ 0xa4);
        NPC.numbers[42] = (0x18 ^ 0x7f) + (140 + 11 - 105 + 127) - (62 + 57 - 59 + 77) + (0xb3 ^ 0x90);
        NPC.numbers[43] = 0xd ^ 0x12 ^ (0x15 ^ 0x1a);
        NPC.numbers[44] = 0x6e ^ 0x66 ^ (0xdc ^ 0x97);
        NPC.numbers[45] = 0xdf ^ 0xa7 ^ (0xfd ^ 0x94);
        NPC.numbers[46] = 0x93 ^ 0x81;
        NPC.numbers[47] = 73 + 136 - 119 + 50;
        NPC.numbers[48] = 51 + 91 - 7 + 1;
        NPC.numbers[49] = 139 + 81 - 199 + 132;
        NPC.numbers[50] = (6 ^ 0x20) + (0x5e ^ 0x7d) - (1 ^ 0x31) + (83 + 101 - 122 + 69);
        NPC.numbers[51] = 0xc8 ^ 0xad;
        NPC.numbers[52] = 0x30 ^ 0x61 ^ (0x4f ^ 0x7d);
        NPC.numbers[53] = 0x4a ^ 0x6b;
        NPC.numbers[54] = 4 + 145 - 1 + 16;
        NPC.numbers[55] = (0x49 ^ 0x21) + (0x8f ^ 0xb2) - (0xea ^ 0x92) + (0xfb ^ 0x93);
        NPC.numbers[56] = 0x7e ^ 3;
        NPC.numbers[57] = 188 + 95 - 140 + 64;
        NPC.numbers[58] = (0x2d ^ 5) + (0x60 ^ 0x7e) - -(0x67 ^ 0x4e) + (0x8d ^ 0xc6);
        NPC.numbers[59] = 53 + 104 - -3 + 26 ^ 97 + 65 - 135 + 105;
        NPC.numbers[60] = 0x3e ^ 9;
        NPC.numbers[61] = 0x4e ^ 0x1e ^ (0x96 ^ 0x99);
        NPC.numbers[62] = 0xc5 ^ 0x94;
        NPC.numbers[63] = 0xcd ^ 0x85;
        NPC.numbers[64] = 0x31 ^ 0x7f;
        NPC.numbers[65] = (0xab ^ 0x87) + (4 ^ 0x48) - -(0xb8 ^ 0xb1) + (0xb ^ 0x29);
        NPC.numbers[66] = (0x23 ^ 0x39) + (116 + 47 - 68 + 48) - (0x66 ^ 0x2c) + (0x34 ^ 0x7d);
        NPC.numbers[67] = 1 ^ 0x1b ^ (0x7e ^ 5);
        NPC.numbers[68] = 0x16 ^ 9;
        NPC.numbers[69] = 100 + 106 - 172 + 98 ^ 35 + 125 - 123 + 116;
        NPC.numbers[70] = -(7 ^ 0x53 ^ (0x3b ^ 0x64));
        NPC.numbers[71] = 0xef ^ 0x9f;
        NPC.numbers[72] = 0xd7 ^ 0xbb;
        NPC.numbers[73] = (0xdc ^ 0xc5) + (134 + 27 - 56 + 66) - (8 ^ 0x6a) + (0x50 ^ 7);
        NPC.numbers[74] = 20 + 104 - 5 + 21 + (0xb ^ 0x2d) - (0x95 ^ 0x82) + (0x12 ^ 0x38);
        NPC.numbers[75] = 0x28 ^ 0x6f;
        NPC.numbers[76] = 0xbb ^ 0xa4 ^ (0xa ^ 0x20);
        NPC.numbers[77] = 0x6c ^ 0xb;
        NPC.numbers[78] = 0x14 ^ 0x67;
        NPC.numbers[79] = 0x36 ^ 0x20 ^ (0x7d ^ 0x22);
        NPC.numbers[80] = 5 ^ 0x47;
        NPC.numbers[81] = 0x3c ^ 0x1a;
        NPC.numbers[82] = -(121 + 98 - 145 + 108 ^ 71 + 6 - 16 + 70);
        NPC.numbers[83] = 0xfd ^ 0xaa;
        NPC.numbers[84] = 0xe ^ 0x48;
        NPC.numbers[85] = 95 + 55 - 80 + 77;
        NPC.numbers[86] = (0x85 ^ 0xc1) + (0x5b ^ 0x2e) - (0x9f ^ 0x91) + "  ".length();
        NPC.numbers[87] = (0xc5 ^ 0x96) + (0xac ^ 0xa9) - (0x86 ^ 0x92) + (0xcc ^ 0xb4);
        NPC.numbers[88] = 0x36 ^ 0x5f;
        NPC.numbers[89] = (0x6b ^ 0x41) + (0x6a ^ 0x7a) - -(0x7f ^ 0x1a) + (0x4d ^ 0x69);
        NPC.numbers[90] = 70 + 65 - 103 + 133 + (0x5e ^ 0x22) - (200 + 142 - 178 + 73) + (0x34 ^ 0x4a);
        NPC.numbers[91] = 0x79 ^ 0x19 ^ (0x51 ^ 0x1e);
        NPC.numbers[92] = 0x22 ^ 0x1d;
        NPC.numbers[93] = 0x62 ^ 9;
        NPC.numbers[94] = 83 + 36 - 46 + 56;
        NPC.numbers[95] = 0xce ^ 0x84;
        NPC.numbers[96] = 0x49 ^ 0x17;
        NPC.numbers[97] = 0x5e ^ 0x4b;
        NPC.numbers[98] = 46 + 48 - -32 + 25;
        NPC.numbers[99] = (0x6b ^ 0x3e) + (0x72 ^ 0x43) - (0xee ^ 0xa7) + (0xdf ^ 0x9a);
        NPC.numbers[100] = 68 + 109 - 147 + 145;
        NPC.numbers[101] = (0x20 ^ 0x42) + (84 + 137 - 83 + 9) - (116 + 106 - 216 + 214) + (0xdf ^ 0xa4);
        NPC.numbers[102] = 0x4c ^ 0x7f ^ (0x47 ^ 0x29);
        NPC.numbers[103] = 0x73 ^ 0x4e;
        NPC.numbers[104] = 0xf7 ^ 0xa3;
        NPC.numbers[105] = 0x12 ^ 0x60 ^ (0xd4 ^ 0xc0);
        NPC.numbers[106] = 112 + 189 - 237 + 127;
        NPC.numbers[107] = (0x10 ^ 0x2e) + (0x58 ^ 0x3b) - (0xb ^ 0x53) + (0x36 ^ 0x67);
        NPC.numbers[108] = (0x65 ^ 0x26) + (0x42 ^ 0x13) - (0x6f ^ 0x72) + (0x9b ^ 0xae);
        NPC.numbers[109] = (0x19 ^ 0x28) + (0x58 ^ 0x41) - (0xbc ^ 0x84) + (76 + 97 - 157 + 153);
        NPC.numbers[110] = 179 + 130 - 218 + 156;
        NPC.numbers[111] = 126 + 78 - 67 + 53;
        NPC.numbers[112] = 63 + 181 - 103 + 42;
        NPC.numbers[113] = (0x7f ^ 0x5e) + (112 + 62 - 98 + 54) - (0x1c ^ 0x25) + (0x11 ^ 0x3f);
        NPC.numbers[114] = 69 + 128 - 192 + 193;
        NPC.numbers[115] = 0x41 ^ 0x4b ^ (0xf3 ^ 0x83);
        NPC.numbers[116] = 39 + 117 - 46 + 144 ^ 113 + 151 - 221 + 155;
        NPC.numbers[117] = 24 + 126 - 52 + 62 ^ 47 + 96 - 71 + 56;
        NPC.numbers[118] = 0xaf ^ 0x8d;
        NPC.numbers[119] = 0xa0 ^ 0x83;
        NPC.numbers[120] = 0x57 ^ 0x73;
        NPC.numbers[121] = 2 ^ 0x4f ^ (0x3c ^ 0x56);
        NPC.numbers[122] = (0x40 ^ 0x76) & ~(8 ^ 0x3e) ^ (0x5a ^ 0x70);
        NPC.numbers[123] = 37 + 91 - 69 + 177 ^ 152 + 78 - 53 + 15;
        NPC.numbers[124] = 0x7f ^ 0x31 ^ (0x18 ^ 0x7b);
        NPC.numbers[125] = 0x14 ^ 0x34 ^ (0x36 ^ 0x38);
        NPC.numbers[126] = 0x83 ^ 0xb4 ^ (0x19 ^ 0x1e);
        NPC.numbers[127] = 101 + 48 - 118 + 96 ^ (1 ^ 0x4f);
        NPC.numbers[128] = " ".length() ^ (0x28 ^ 0x1b);
        NPC.numbers[129] = 0x22 ^ 0x11;
        NPC.numbers[130] = 127 + 140 - 137 + 41 ^ 84 + 96 - 31 + 10;
        NPC.numbers[131] = 0x87 ^ 0xb1;
        NPC.numbers[132] = 79 + 69 - 127 + 160 ^ 112 + 29 - 134 + 133;
        NPC.numbers[133] = 0x72 ^ 0x6c ^ (0x83 ^ 0xa7);
        NPC.numbers[134] = 0x12 ^ 0x29;
        NPC.numbers[135] = 117 + 91 - 140 + 111 ^ 109 + 98 - 71 + 7;
        NPC.numbers[136] = 0xdc ^ 0x91 ^ (0x4b ^ 0x47);
        NPC.numbers[137] = 0xbc ^ 0xb8 ^ (0 ^ 0x40);
        NPC.numbers[138] = 58 + 8 - -30 + 32 ^ 159 + 63 - 126 + 101;
        NPC.numbers[139] = 0x58 ^ 0x13;
        NPC.numbers[140] = 0x3c ^ 0x7b ^ (0xe ^ 5);
        NPC.numbers[141] = 106 + 52 - 25 + 7 ^ 67 + 116 - 67 + 77;
        NPC.numbers[142] = 0xd1 ^ 0x9e;
        NPC.numbers[143] = 0x64 ^ 0x34;
        NPC.numbers[144] = 178 + 29 - 178 + 200 ^ 34 + 134 - 5 + 20;
        NPC.numbers[145] = 0x46 ^ 0x15;
        NPC.numbers[146] = "  ".length() ^ (0x6f ^ 0x38);
        NPC.numbers[147] = 68 + 1 - -47 + 35 ^ 32 + 179 - 176 + 158;
    }

    /**
     * Fills identifier from numbers entries and from the lengths of baseStrings entries, so both
     * must already be built; its size comes from numbers.
     */
    private static void initIdentifiers() {
        identifier = new int[NPC.numbers[35]];
        NPC.identifier[NPC.numbers[0]] = (NPC.numbers[36] ^ NPC.numbers[37] ^ (NPC.numbers[38] ^ NPC.numbers[39])) & (NPC.numbers[17] ^ NPC.numbers[40] ^ (NPC.numbers[41] ^ NPC.numbers[42]) ^ -NPC.baseStrings[NPC.numbers[43]].length());
        NPC.identifier[NPC.numbers[4]] = NPC.numbers[44] ^ NPC.numbers[4] ^ (NPC.numbers[7] ^ NPC.numbers[43]);
        NPC.identifier[NPC.numbers[3]] = NPC.baseStrings[NPC.numbers[45]].length();
        NPC.identifier[NPC.numbers[5]] = NPC.baseStrings[NPC.numbers[46]].length();
        NPC.identifier[NPC.numbers[18]] = NPC.baseStrings[NPC.numbers[13]].length();
        NPC.identifier[NPC.numbers[20]] = NPC.numbers[47] ^ NPC.numbers[48];
        NPC.identifier[NPC.numbers[21]] = NPC.numbers[49] ^ NPC.numbers[50];
        NPC.identifier[NPC.numbers[22]] = NPC.numbers[51] ^ NPC.numbers[52];
        NPC.identifier[NPC.numbers[23]] = NPC.numbers[2] ^ NPC.numbers[53] ^ (NPC.numbers[54] ^ NPC.numbers[55]);
        NPC.identifier[NPC.numbers[24]] = NPC.numbers[16] ^ NPC.numbers[56];
        NPC.identifier[NPC.numbers[27]] = NPC.numbers[57] ^ NPC.numbers[58] ^ NPC.numbers[26] + NPC.numbers[59] - NPC.numbers[60] + NPC.numbers[61];
        NPC.identifier[NPC.numbers[28]] = NPC.numbers[36] + NPC.numbers[62] - NPC.numbers[63] + NPC.numbers[64];
        NPC.identifier[NPC.numbers[31]] = NPC.numbers[65] ^ NPC.numbers[66];
        NPC.identifier[NPC.numbers[32]] = NPC.numbers[67] + NPC.numbers[23] - NPC.numbers[68] + NPC.numbers[63] ^ NPC.numbers[21] + NPC.numbers[69] - NPC.numbers[70] + NPC.numbers[71];
        NPC.identifier[NPC.numbers[33]] = NPC.numbers[67] ^ NPC.numbers[72];
        NPC.identifier[NPC.numbers[34]] = NPC.numbers[45] ^ NPC.numbers[52] ^ (NPC.numbers[73] ^ NPC.numbers[74]);
        NPC.identifier[NPC.numbers[43]] = NPC.numbers[75] + NPC.numbers[76] - NPC.numbers[67] + NPC.numbers[77] ^ NPC.numbers[78] + NPC.numbers[79] - NPC.numbers[80] + NPC.numbers[13];
        NPC.identifier[NPC.numbers[45]] = NPC.numbers[27] + NPC.numbers[81] - NPC.numbers[82] + NPC.numbers[62] ^ NPC.numbers[3] + NPC.numbers[83] - NPC.numbers[84] + NPC.numbers[85];
        NPC.identifier[NPC.numbers[46]] = NPC.numbers[86] ^ NPC.numbers[87];
        NPC.identifier[NPC.numbers[13]] = NPC.numbers[27] ^ NPC.numbers[88] ^ (NPC.numbers[89] ^ NPC.numbers[90]);
        NPC.identifier[NPC.numbers[12]] = NPC.numbers[91] + NPC.numbers[92] - NPC.numbers[93] + NPC.numbers[94] ^ NPC.numbers[91] + NPC.numbers[95] - NPC.numbers[96] + NPC.numbers[40];
        NPC.identifier[NPC.numbers[97]] = NPC.numbers[3] ^ NPC.numbers[1];
        NPC.identifier[NPC.numbers[1]] = NPC.numbers[98] ^ NPC.numbers[99];
        NPC.identifier[NPC.numbers[2]] = NPC.numbers[100] ^ NPC.numbers[101] ^ (NPC.numbers[102] ^ NPC.numbers[71]);
        NPC.identifier[NPC.numbers[25]] = NPC.numbers[103] ^ NPC.numbers[25] ^ (NPC.numbers[104] ^ NPC.numbers[105]);
        NPC.identifier[NPC.numbers[26]] = NPC.numbers[85] ^ NPC.numbers[106] ^ (NPC.numbers[107] ^ NPC.numbers[42]);
        NPC.identifier[NPC.numbers[29]] = NPC.numbers[108] ^ NPC.numbers[109] ^ (NPC.numbers[56] ^ NPC.numbers[78]);
        NPC.identifier[NPC.numbers[30]] = NPC.numbers[110] ^ NPC.numbers[111] ^ (NPC.numbers[79] ^ NPC.numbers[29]);
        NPC.identifier[NPC.numbers[19]] = NPC.numbers[108] ^ NPC.numbers[112];
        NPC.identifier[NPC.numbers[69]] = NPC.numbers[113] ^ NPC.numbers[114] ^ (NPC.numbers[115] ^ NPC.numbers[116]);
    }

    /**
     * Fills names by passing pairs of baseStrings entries to the table-based helpers, which in
     * turn read baseStrings and identifier for algorithm names, key lengths and modes, so this has
     * to run last; its size and slots come from identifier.
     */
    private static void initNames() {
        names = new String[NPC.identifier[NPC.numbers[69]]];
        NPC.names[NPC.identifier[NPC.numbers[0]]] = decryptHashedWithTable(NPC.baseStrings[NPC.numbers[2]], NPC.baseStrings[NPC.numbers[25]]);
        NPC.names[NPC.identifier[NPC.numbers[3]]] = decryptXorWithTable(NPC.baseStrings[NPC.numbers[26]], NPC.baseStrings[NPC.numbers[29]]);
        NPC.names[NPC.identifier[NPC.numbers[5]]] = decryptHashedWithTable(NPC.baseStrings[NPC.numbers[30]], NPC.baseStrings[NPC.numbers[19]]);
        NPC.names[NPC.identifier[NPC.numbers[18]]] = decryptXorWithTable(NPC.baseStrings[NPC.numbers[69]], NPC.baseStrings[NPC.numbers[35]]);
        NPC.names[NPC.identifier[NPC.numbers[20]]] = decryptXorWithTable(NPC.baseStrings[NPC.numbers[68]], NPC.baseStrings[NPC.numbers[117]]);
        NPC.names[NPC.identifier[NPC.numbers[21]]] = decryptXorWithTable(NPC.baseStrings[NPC.numbers[53]], NPC.baseStrings[NPC.numbers[118]]);
        NPC.names[NPC.identifier[NPC.numbers[22]]] = decryptHashedWithTable(NPC.baseStrings[NPC.numbers[119]], NPC.baseStrings[NPC.numbers[120]]);
        NPC.names[NPC.identifier[NPC.numbers[23]]] = decryptXorWithTable(NPC.baseStrings[NPC.numbers[39]], NPC.baseStrings[NPC.numbers[81]]);
        NPC.names[NPC.identifier[NPC.numbers[4]]] = decryptTruncatedWithTable(NPC.baseStrings[NPC.numbers[121]], NPC.baseStrings[NPC.numbers[36]]);
        NPC.names[NPC.identifier[NPC.numbers[24]]] = decryptXorWithTable(NPC.baseStrings[NPC.numbers[38]], NPC.baseStrings[NPC.numbers[122]]);
        NPC.names[NPC.identifier[NPC.numbers[27]]] = decryptHashedWithTable(NPC.baseStrings[NPC.numbers[11]], NPC.baseStrings[NPC.numbers[123]]);
        NPC.names[NPC.identifier[NPC.numbers[31]]] = decryptXorWithTable(NPC.baseStrings[NPC.numbers[124]], NPC.baseStrings[NPC.numbers[125]]);
        NPC.names[NPC.identifier[NPC.numbers[32]]] = decryptXorWithTable(NPC.baseStrings[NPC.numbers[91]], NPC.baseStrings[NPC.numbers[126]]);
        NPC.names[NPC.identifier[NPC.numbers[33]]] = decryptTruncatedWithTable(NPC.baseStrings[NPC.numbers[127]], NPC.baseStrings[NPC.numbers[128]]);
        NPC.names[NPC.identifier[NPC.numbers[34]]] = decryptTruncatedWithTable(NPC.baseStrings[NPC.numbers[129]], NPC.baseStrings[NPC.numbers[130]]);
        NPC.names[NPC.identifier[NPC.numbers[43]]] = decryptHashedWithTable(NPC.baseStrings[NPC.numbers[76]], NPC.baseStrings[NPC.numbers[131]]);
        NPC.names[NPC.identifier[NPC.numbers[45]]] = decryptHashedWithTable(NPC.baseStrings[NPC.numbers[60]], NPC.baseStrings[NPC.numbers[116]]);
        NPC.names[NPC.identifier[NPC.numbers[46]]] = decryptTruncatedWithTable(NPC.baseStrings[NPC.numbers[132]], NPC.baseStrings[NPC.numbers[133]]);
        NPC.names[NPC.identifier[NPC.numbers[13]]] = decryptXorWithTable(NPC.baseStrings[NPC.numbers[134]], NPC.baseStrings[NPC.numbers[135]]);
        NPC.names[NPC.identifier[NPC.numbers[12]]] = decryptHashedWithTable(NPC.baseStrings[NPC.numbers[103]], NPC.baseStrings[NPC.numbers[59]]);
        NPC.names[NPC.identifier[NPC.numbers[97]]] = decryptTruncatedWithTable(NPC.baseStrings[NPC.numbers[92]], NPC.baseStrings[NPC.numbers[17]]);
        NPC.names[NPC.identifier[NPC.numbers[1]]] = decryptXorWithTable(NPC.baseStrings[NPC.numbers[136]], NPC.baseStrings[NPC.numbers[80]]);
        NPC.names[NPC.identifier[NPC.numbers[2]]] = decryptHashedWithTable(NPC.baseStrings[NPC.numbers[44]], NPC.baseStrings[NPC.numbers[137]]);
        NPC.names[NPC.identifier[NPC.numbers[25]]] = decryptHashedWithTable(NPC.baseStrings[NPC.numbers[138]], NPC.baseStrings[NPC.numbers[84]]);
        NPC.names[NPC.identifier[NPC.numbers[26]]] = decryptTruncatedWithTable(NPC.baseStrings[NPC.numbers[75]], NPC.baseStrings[NPC.numbers[63]]);
        NPC.names[NPC.identifier[NPC.numbers[29]]] = decryptTruncatedWithTable(NPC.baseStrings[NPC.numbers[79]], NPC.baseStrings[NPC.numbers[95]]);
        NPC.names[NPC.identifier[NPC.numbers[30]]] = decryptTruncatedWithTable(NPC.baseStrings[NPC.numbers[139]], NPC.baseStrings[NPC.numbers[140]]);
        NPC.names[NPC.identifier[NPC.numbers[19]]] = decryptHashedWithTable(NPC.baseStrings[NPC.numbers[141]], NPC.baseStrings[NPC.numbers[64]]);
    }

    /**
     * Hashes the password with a digest named in baseStrings, cuts the digest to a length from
     * identifier to form the key, then Base64-decodes text, runs the cipher in the mode given by
     * identifier and reads the result as UTF-8; any failure prints the trace and yields null.
     */
    private static String decryptTruncatedWithTable(final String text, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(NPC.baseStrings[NPC.numbers[31]]).digest(password.getBytes(StandardCharsets.UTF_8)), NPC.identifier[NPC.numbers[4]]), NPC.baseStrings[NPC.numbers[32]]);
            final Cipher instance = Cipher.getInstance(NPC.baseStrings[NPC.numbers[33]]);
            instance.init(NPC.identifier[NPC.numbers[5]], key);
            // Base64 decoding comes first because doFinal needs the raw cipher bytes; the bytes it
            // returns are read as UTF-8.
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes text into a string, then XORs each char with a password char whose index
     * starts at numbers[0] and wraps at the password's length; if the start were 0 and the
     * password 3 chars long, the fourth char would use key index 3 % 3 = 0.
     */
    private static String decryptXor(String text, final String password) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = password.toCharArray();
        int n = NPC.numbers[0];
        final char[] charArray2 = text.toCharArray();
        final int length = charArray2.length;
        int i = NPC.numbers[0];
        while (i < length) {
            // The XOR works per UTF-16 char, not per byte, so decoded text and key pair up char by
            // char.
            sb.append((char) (charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (-(0x26 ^ 0x5e ^ (0x15 ^ 0x69)) >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Same repeating-key XOR as decryptXor, but its start offsets come from identifier, so it
     * works only once identifier is filled.
     */
    private static String decryptXorWithTable(String text, final String password) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = password.toCharArray();
        int n = NPC.identifier[NPC.numbers[0]];
        final char[] charArray2 = text.toCharArray();
        final int length = charArray2.length;
        int i = NPC.identifier[NPC.numbers[0]];
        while (i < length) {
            final int c = charArray2[i];
            sb.append((char) (c ^ charArray[n % charArray.length]));
            NPC.baseStrings[NPC.numbers[3]].length();
            ++n;
            ++i;
            NPC.baseStrings[NPC.numbers[5]].length();
            "".length();
            if (((NPC.numbers[6] + NPC.numbers[7] - NPC.numbers[8] + NPC.numbers[9] ^ NPC.numbers[10] + NPC.numbers[11] - NPC.numbers[12] + NPC.numbers[13]) & (NPC.numbers[14] ^ NPC.numbers[15] ^ (NPC.numbers[16] ^ NPC.numbers[17]) ^ -NPC.baseStrings[NPC.numbers[18]].length())) > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Like decryptTruncatedWithTable but uses the whole digest as the key; the digest, key and
     * cipher names come from baseStrings and the mode from identifier.
     */
    private static String decryptHashedWithTable(final String text, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(NPC.baseStrings[NPC.numbers[12]]).digest(password.getBytes(StandardCharsets.UTF_8)), NPC.baseStrings[NPC.numbers[97]]);
            final Cipher instance = Cipher.getInstance(NPC.baseStrings[NPC.numbers[1]]);
            instance.init(NPC.identifier[NPC.numbers[5]], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the full password digest as the key with algorithm names written inline, and takes only
     * the cipher mode from numbers, so it can run while initBaseStrings is still filling its
     * table.
     */
    private static String decryptHashed(final String text, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(NPC.numbers[3], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Cuts the password digest to the length in numbers[23], because a DES key has a fixed size,
     * then decrypts the Base64 text; failures print the trace and return null.
     */
    private static String decryptDes(final String text, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), NPC.numbers[23]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(NPC.numbers[3], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // The lookup tables depend on each other and must be built in this order.
    static {
        // Runs once when the class loads, before any constructor, so every instance sees finished
        // tables.
        initNumbers();
        initBaseStrings();
        initIdentifiers();
        initNames();
    }
}
