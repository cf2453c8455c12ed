/*
 * Shows a fake player entity to individual players using only ProtocolLib packets, with no
 * server-side entity behind it. Each entity has an id taken from the plugin's NPC manager and a
 * random UUID. display sends, in order, a scoreboard team packet, a tab-list add, the spawn packet
 * and a head rotation, then removes the tab entry one tick later on an async task. lookAt turns
 * the head toward a nearby player and caches the last orientation sent to each player. delete and
 * setLocation send destroy packets. The names, indices and flags these methods use come from
 * static tables built once when the class loads.
 */
package com.privinex.hbedwars.custom.npc.protocollib;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.npcs.BedWarsNPCSpawnEvent;
import com.privinex.hbedwars.custom.npc.NPC;
import com.privinex.hbedwars.custom.npc.NPCProperty;
import com.privinex.hbedwars.custom.npc.protocollib.utils.MathHelper;
import com.privinex.hbedwars.custom.npc.protocollib.wrapper.WrapperPlayServerEntityDestroy;
import com.privinex.hbedwars.custom.npc.protocollib.wrapper.WrapperPlayServerPlayerInfo;
import com.privinex.hbedwars.custom.npc.protocollib.wrapper.WrapperPlayServerScoreboardTeam;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import com.comphenix.protocol.wrappers.WrappedDataWatcher;
import com.comphenix.protocol.wrappers.WrappedGameProfile;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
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

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class NPCProtocolLib implements NPC {

    /**
     * Table of small integers built from indexValues by initIntValues; used as array slots, packet
     * field indices, the tab latency and the send-packet filter flag.
     */
    private static int[] intValues;
    /**
     * Primary constant table that every other table and most field writes index into, so
     * initIndexValues has to run before anything else reads a table.
     */
    private static int[] indexValues;
    /**
     * Strings built at class load through decodeXorKeyed, decryptDes and decryptDigestBlank. If
     * any of those returns null, every later .length() on that slot throws NullPointerException,
     * and during static initialisation that makes the class fail to load.
     */
    private static String[] encodedStrings;
    /**
     * Strings built last, via decryptDigest, decryptDigestAlt and decodeXor, from pairs of
     * encodedStrings entries. They supply the name parts and the property key/name that profiles
     * and packets use.
     */
    private static String[] decodedStrings;

    private final BedWars plugin;

    /**
     * Profile built in the constructor that carries the signed property; display(Player) sends
     * this profile's properties.
     */
    private final GameProfile gameProfile;
    private final int id;
    private final UUID uuid;
    /**
     * Whether callers should drive lookAt for this NPC; only stored and returned here.
     */
    private final boolean lookPlayer;
    /**
     * Players that have been sent the scoreboard team packet; display adds to it only after that
     * packet has gone out.
     */
    private final List<Player> sendTeam;
    /**
     * Live list returned by getRender, so outside code adds viewers directly; setLocation destroys
     * the NPC for each entry and empties it.
     */
    private final List<Player> render;
    /**
     * Per-player orientation last sent by lookAt, used to skip resending an unchanged head
     * rotation.
     */
    private final HashMap<Player, Location> lastLook;
    /**
     * Free-form key/value store exposed by getData; nothing in this class reads it.
     */
    private final HashMap<String, Object> data;
    private Location location;

    // Builds the constant and string tables in dependency order
    static {
        // indexValues comes first because every other step indexes it. encodedStrings comes next
        // because initIntValues reads lengths of its entries. intValues must exist before
        // decodedStrings, since decryptDigest and decryptDigestAlt take their key length and
        // cipher mode from it.
        initIndexValues();
        initEncodedStrings();
        initIntValues();
        initDecodedStrings();
    }

    public NPCProtocolLib(BedWars plugin, boolean lookPlayer, Location leatherNPCLocation, NPCProperty property) {
        this.plugin = plugin;
        this.location = leatherNPCLocation;
        this.lookPlayer = lookPlayer;
        // The id comes from the NPC manager rather than from the server, so it only has to be
        // unique across NPCs for the spawn, head rotation and destroy packets to refer to the
        // right entity.
        this.id = plugin.getNpcManager().getNpcId();
        this.uuid = UUID.randomUUID();
        // The profile name is dark gray, followed by a table string and a slice of the random
        // UUID, so each NPC gets a distinct name. The same pattern is used for the fake profile,
        // tab text and team name.
        this.gameProfile = new GameProfile(this.uuid, ChatColor.DARK_GRAY + decodedStrings[intValues[indexValues[0]]] + this.uuid.toString().substring(intValues[indexValues[0]], intValues[indexValues[1]]));
        // Attaches a property built from the NPCProperty's value and signature under a table key.
        // The client receives it through the profile handed to addTab.
        this.gameProfile.getProperties().put(decodedStrings[intValues[indexValues[17]]], new Property(decodedStrings[intValues[indexValues[21]]], property.getValue(), property.getSignature()));
        encodedStrings[indexValues[91]].length();
        this.sendTeam = new ArrayList<>();
        this.render = new ArrayList<>();
        this.lastLook = new HashMap<>();
        this.data = new HashMap<>();
    }

    /**
     * Adds a tab-list entry for the given profile to one player with a PLAYER_INFO ADD_PLAYER
     * packet. It has to reach the client before the named entity spawn, because the client looks
     * up the profile of a spawned player in that list. A send failure is printed and the method
     * returns.
     */
    private void addTab(Player player, GameProfile gameProfile) {
        PacketContainer info = new PacketContainer(PacketType.Play.Server.PLAYER_INFO);
        WrapperPlayServerPlayerInfo wrapperPlayServerPlayerInfo = new WrapperPlayServerPlayerInfo(info);
        WrappedGameProfile profile = WrappedGameProfile.fromHandle(gameProfile);
        // ProtocolLib's PlayerInfoData takes profile, latency, game mode and display name. The
        // latency comes from the table, and NOT_SET leaves the game mode unspecified.
        PlayerInfoData playerInfoData = new PlayerInfoData(profile, intValues[indexValues[17]], EnumWrappers.NativeGameMode.NOT_SET,
                WrappedChatComponent.fromText(ChatColor.DARK_GRAY + decodedStrings[intValues[indexValues[6]]] + this.uuid.toString().substring(intValues[indexValues[0]], intValues[indexValues[1]])));
        // Reuses the packet's own info-data list as the container for the one entry, then writes
        // it back through the wrapper together with the action.
        List<PlayerInfoData> list1 = info.getPlayerInfoDataLists().read(intValues[indexValues[0]]);
        list1.add(playerInfoData);
        encodedStrings[indexValues[49]].length();
        wrapperPlayServerPlayerInfo.setAction(EnumWrappers.PlayerInfoAction.ADD_PLAYER);
        wrapperPlayServerPlayerInfo.setData(list1);
        try {
            // The third argument tells ProtocolLib whether registered packet listeners see this
            // packet; here it is derived from the table rather than written as a literal.
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, info, intValues[indexValues[0]] != 0);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return;
        }
        encodedStrings[indexValues[50]].length();
        "".length();
        if (isZero(indexValues[51] ^ indexValues[52])) {
            return;
        }
    }

    @Override
    public Location getLocation() {
        return this.location;
    }

    /**
     * Spawns the NPC for one player using a fresh profile that has this NPC's UUID and a copy of
     * the given profile's properties. Sends the team packet, tab add, spawn and head rotation in
     * that order, then schedules removal of the tab entry and fires BedWarsNPCSpawnEvent. Any
     * exception in this chain is printed and the remaining steps are skipped.
     */
    @Override
    public void display(Player player, GameProfile gameProfile) {
        // The profile is rebuilt on each call so that caller-supplied properties can be merged
        // without touching the stored gameProfile.
        GameProfile fakeProfile = new GameProfile(this.uuid, ChatColor.DARK_GRAY + decodedStrings[intValues[indexValues[22]]] + this.uuid.toString().substring(intValues[indexValues[0]], intValues[indexValues[1]]));
        fakeProfile.getProperties().putAll(gameProfile.getProperties());
        encodedStrings[indexValues[59]].length();
        PacketContainer addNamedEntity = new PacketContainer(PacketType.Play.Server.NAMED_ENTITY_SPAWN);
        StructureModifier<Object> addNamedEntities = addNamedEntity.getModifier();
        // Fields of the spawn packet are written by position in the order entity id, UUID, x, y,
        // z, yaw, pitch. The positions come from intValues, so changing the table changes which
        // packet field receives which value.
        addNamedEntities.write(intValues[indexValues[0]], this.id);
        encodedStrings[indexValues[60]].length();
        addNamedEntities.write(intValues[indexValues[17]], (fakeProfile.getId()));
        encodedStrings[indexValues[35]].length();
        // Coordinates are sent as fixed-point ints at 32 units per block and floored. For example,
        // x = 10.5 becomes floor(336.0) = 336, and x = -0.1 becomes floor(-3.2) = -4.
        addNamedEntities.write(intValues[indexValues[21]], (MathHelper.floor(this.location.getX() * 32.0)));
        encodedStrings[indexValues[61]].length();
        addNamedEntities.write(intValues[indexValues[22]], MathHelper.floor(this.location.getY() * 32.0));
        encodedStrings[indexValues[62]].length();
        addNamedEntities.write(intValues[indexValues[23]], (MathHelper.floor(this.location.getZ() * 32.0)));
        encodedStrings[indexValues[52]].length();
        // Angles are packed into one byte, 256 steps per full turn. Yaw 90 gives 90 * 256 / 360 =
        // 64, and yaw 270 gives 192, which the byte cast stores as -64.
        addNamedEntities.write(intValues[indexValues[6]], (byte) (int) (this.location.getYaw() * 256.0f / 360.0f));
        encodedStrings[indexValues[63]].length();
        addNamedEntities.write(intValues[indexValues[28]], (byte) (int) (this.location.getPitch() * 256.0f / 360.0f));
        encodedStrings[indexValues[64]].length();
        // Metadata for the spawn packet holds one byte entry whose watcher index and value both
        // come from intValues.
        WrappedDataWatcher dataWatcher = new WrappedDataWatcher();
        dataWatcher.setObject(intValues[indexValues[31]], (byte) intValues[indexValues[36]]);
        StructureModifier<WrappedDataWatcher> watcher = addNamedEntity.getDataWatcherModifier();
        watcher.write(intValues[indexValues[0]], dataWatcher);
        encodedStrings[indexValues[34]].length();
        try {
            // The team packet is built and sent first so that the team, with the NPC's name as its
            // only member and a table-chosen name-tag visibility, exists when the entity appears.
            PacketContainer removeUsers = new PacketContainer(PacketType.Play.Server.SCOREBOARD_TEAM);
            WrapperPlayServerScoreboardTeam team = new WrapperPlayServerScoreboardTeam(removeUsers);
            // The team mode comes from the table, and the team is named after the fake profile so
            // that each NPC gets its own team.
            team.setMode(intValues[indexValues[0]]);
            team.setName(fakeProfile.getName());
            team.setDisplayName(fakeProfile.getName());
            team.setNameTagVisibility(decodedStrings[intValues[indexValues[23]]]);
            team.setPlayers(new ArrayList<>(Collections.singletonList(fakeProfile.getName())));
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, removeUsers, intValues[indexValues[0]] != 0);
            // The player is recorded only after the team packet was sent without throwing.
            this.sendTeam.add(player);
            encodedStrings[indexValues[51]].length();
            // The tab entry must be added before the spawn packet below, or the client has no
            // profile to attach to the entity.
            this.addTab(player, fakeProfile);
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, addNamedEntity, intValues[indexValues[0]] != 0);
            // A separate head rotation is needed because the spawn packet's yaw sets the body;
            // without this the head would face the client's default.
            PacketContainer head = new PacketContainer(PacketType.Play.Server.ENTITY_HEAD_ROTATION);
            StructureModifier<Object> modifier3 = head.getModifier();
            modifier3.write(intValues[indexValues[0]], this.id);
            encodedStrings[indexValues[65]].length();
            modifier3.write(intValues[indexValues[17]], (byte) (int) (this.location.getYaw() * 256.0f / 360.0f));
            encodedStrings[indexValues[66]].length();
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, head, intValues[indexValues[0]] != 0);
            // Removing the tab entry one tick later, from an async task, keeps the NPC out of the
            // player list once the client has already used the profile to render the entity.
            this.plugin.getServer().getScheduler().runTaskLaterAsynchronously(this.plugin, () -> this.removeTab(player, fakeProfile), 1L);
            encodedStrings[indexValues[67]].length();
            // Fires after every packet has been sent; if any send threw, no event is raised for
            // this player.
            this.plugin.getServer().getPluginManager().callEvent(new BedWarsNPCSpawnEvent(player, this));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        encodedStrings[indexValues[68]].length();
        "".length();
        if (isNonPositive(indexValues[69] ^ indexValues[70] ^ (indexValues[71] ^ indexValues[30]))) {
            return;
        }
    }

    /**
     * Shows the NPC with the profile built in the constructor, so its signed property is the one
     * sent.
     */
    @Override
    public void display(Player player) {
        this.display(player, this.gameProfile);
    }

    @Override
    public int getID() {
        return this.id;
    }

    @Override
    public HashMap<String, Object> getData() {
        return this.data;
    }

    /**
     * Sends a PLAYER_INFO REMOVE_PLAYER packet for the profile to one player; display schedules it
     * one tick after the spawn. A send failure is printed.
     */
    private void removeTab(Player player, GameProfile profile) {
        PacketContainer info = new PacketContainer(PacketType.Play.Server.PLAYER_INFO);
        WrapperPlayServerPlayerInfo wrapperPlayServerPlayerInfo = new WrapperPlayServerPlayerInfo(info);
        WrappedGameProfile profile2 = WrappedGameProfile.fromHandle(profile);
        // The entry mirrors the one addTab sent; removal is keyed by the profile's UUID, and the
        // fake profile shares this NPC's UUID.
        PlayerInfoData playerInfoData = new PlayerInfoData(profile2, intValues[indexValues[17]], EnumWrappers.NativeGameMode.NOT_SET, WrappedChatComponent.fromText(ChatColor.DARK_GRAY + decodedStrings[intValues[indexValues[28]]] + this.uuid.toString().substring(intValues[indexValues[0]], intValues[indexValues[1]])));
        List<PlayerInfoData> list1 = info.getPlayerInfoDataLists().read(intValues[indexValues[0]]);
        list1.add(playerInfoData);
        encodedStrings[indexValues[53]].length();
        wrapperPlayServerPlayerInfo.setAction(EnumWrappers.PlayerInfoAction.REMOVE_PLAYER);
        wrapperPlayServerPlayerInfo.setData(list1);
        try {
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, info, intValues[indexValues[0]] != 0);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return;
        }
        encodedStrings[indexValues[54]].length();
        "".length();
        if (isEqual(encodedStrings[indexValues[55]].length(), encodedStrings[indexValues[26]].length())) {
            return;
        }
    }

    /**
     * Removes the entity from one player's client with an ENTITY_DESTROY packet carrying this
     * NPC's id. It does not touch render, sendTeam or lastLook.
     */
    @Override
    public void delete(Player player) {
        PacketContainer packet = new PacketContainer(PacketType.Play.Server.ENTITY_DESTROY);
        WrapperPlayServerEntityDestroy wrapperPlayServerEntityDestroy = new WrapperPlayServerEntityDestroy(packet);
        // The id array is sized and indexed from the table, and the id is placed in the slot the
        // wrapper sends.
        int[] array = new int[intValues[indexValues[17]]];
        array[intValues[indexValues[0]]] = this.id;
        wrapperPlayServerEntityDestroy.setEntityIds(array);
        try {
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, packet, intValues[indexValues[0]] != 0);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return;
        }
        encodedStrings[indexValues[72]].length();
        "".length();
        if (isNonPositive(indexValues[73] + indexValues[55] - indexValues[24] + indexValues[74] ^ indexValues[75] + indexValues[76] - indexValues[74] + indexValues[22])) {
            return;
        }
    }

    @Override
    public boolean isLookPlayer() {
        return this.lookPlayer;
    }

    @Override
    public List<Player> getRender() {
        return this.render;
    }

    /**
     * Turns the NPC's head toward the player when they are within 6 blocks and otherwise sends the
     * stored orientation, skipping the send when it matches what lastLook holds for that player.
     * Errors are printed and swallowed.
     */
    @Override
    public void lookAt(Player player) {
        try {
            // The clone lets setDirection change the orientation sent to this player without
            // altering the NPC's stored location.
            Location location2 = this.location.clone();
            // The world check has to come first because Bukkit's Location.distance throws
            // IllegalArgumentException across worlds. Worlds that differ give equals false, which
            // becomes 0, and isZeroFlag(0) is true, so the method returns.
            if (isNonZero(isZeroFlag(player.getLocation().getWorld().equals(location2.getWorld()) ? 1 : 0) ? 1 : 0)) {
                return;
            }
            // compareDoubles gives -1, 0 or 1, and isNonPositiveFlag keeps distances of 6.0 or
            // less. Distance 4.0 gives -1 and the NPC faces the player; 8.0 gives 1 and the stored
            // yaw is sent; NaN also gives 1.
            if (isNonZero(isNonPositiveFlag(compareDoublesWrapper(player.getLocation().distance(this.location), 6.0)) ? 1 : 0)) {
                Location endLoc = player.getLocation().clone();
                // Pointing from the NPC to the player's location sets the yaw and pitch in
                // location2 toward the player.
                location2.setDirection(endLoc.subtract(location2).toVector());
                encodedStrings[indexValues[77]].length();
            }
            // Both checks compare the full Location (world, coordinates, yaw, pitch), so a player
            // who has not moved, or who stays out of range, gets no repeated packets.
            if (isNonZero(isNonZeroFlag(this.lastLook.containsKey(player) ? 1 : 0) ? 1 : 0) && isNonZero(isNonZeroFlag(this.lastLook.get(player).equals(location2) ? 1 : 0) ? 1 : 0)) {
                return;
            }
            // The first head rotation packet is filled through the generic modifier by position:
            // entity id, then yaw byte.
            PacketContainer nbt = new PacketContainer(PacketType.Play.Server.ENTITY_HEAD_ROTATION);
            StructureModifier<Object> modifier = nbt.getModifier();
            modifier.write(intValues[indexValues[0]], this.id);
            encodedStrings[indexValues[58]].length();
            modifier.write(intValues[indexValues[17]], (byte) (int) (location2.getYaw() * 256.0f / 360.0f));
            encodedStrings[indexValues[78]].length();
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, nbt, intValues[indexValues[0]] != 0);
            // The second packet writes defaults into every field first so that none is left unset,
            // then fills the id and yaw through the typed integer and byte accessors.
            PacketContainer metadata = new PacketContainer(PacketType.Play.Server.ENTITY_HEAD_ROTATION);
            metadata.getModifier().writeDefaults();
            encodedStrings[indexValues[10]].length();
            metadata.getIntegers().write(intValues[indexValues[0]], this.id);
            encodedStrings[indexValues[79]].length();
            metadata.getBytes().write(intValues[indexValues[0]], (byte) (int) (location2.getYaw() * 256.0f / 360.0f));
            encodedStrings[indexValues[57]].length();
            ProtocolLibrary.getProtocolManager().sendServerPacket(player, metadata, intValues[indexValues[0]] != 0);
            // The cache is updated only after both sends succeed, so a failed send is retried on
            // the next call.
            this.lastLook.put(player, location2);
            encodedStrings[indexValues[80]].length();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        encodedStrings[indexValues[81]].length();
        "".length();
        if (isNotEqual(indexValues[31] + indexValues[82] - indexValues[83] + indexValues[1] ^ indexValues[84] + indexValues[85] - indexValues[86] + indexValues[87],
                indexValues[88] ^ indexValues[89] ^ (indexValues[64] ^ indexValues[27]))) {
            return;
        }
    }

    /**
     * Replaces the stored location and destroys the NPC for every player in render, then empties
     * render. Nothing here spawns it again; it reappears only when display is called for those
     * players.
     */
    @Override
    public void setLocation(Location location) {
        this.location = location;
        this.render.forEach(this::delete);
        this.render.clear();
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Returns whether n is zero. indexValues[1] is 1 and indexValues[0] is 0, so the low bit of
     * the chosen entry is 1 only for n == 0.
     */
    private static boolean isZeroFlag(int n) {
        int n2;
        if (isZero(n)) {
            n2 = indexValues[1];
            "".length();
            if (null != null) {
                return ((0x2f ^ 0x3e) & ~(0x33 ^ 0x22) & 1) != 0;
            }
        } else {
            n2 = indexValues[0];
        }
        return (n2 & 1) != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Returns whether n is at most zero, using the same 1-or-0 choice from indexValues as
     * isZeroFlag.
     */
    private static boolean isNonPositiveFlag(int n) {
        int n2;
        if (isNonPositive(n)) {
            n2 = indexValues[1];
            "".length();
            if (" ".length() != " ".length()) {
                return ((0x23 ^ 5 ^ (0 ^ 0x19)) & (81 + 28 - 99 + 122 ^ 108 + 7 - -2 + 70 ^ -" ".length()) & 1) != 0;
            }
        } else {
            n2 = indexValues[0];
        }
        return (n2 & 1) != 0;
    }

    /**
     * Writes a value into a field declared directly on the object's class; inherited fields are
     * not found by getDeclaredField. Every failure, including a missing field, is ignored without
     * output.
     */
    private void setValue(Object o, String s, Object o2) {
        try {
            Field field = o.getClass().getDeclaredField(s);
            field.setAccessible(intValues[indexValues[17]] != 0);
            field.set(o, o2);
        } catch (Exception ex) {
            return;
        }
        encodedStrings[indexValues[90]].length();
        "".length();
        if (isNotNull(null)) {
            return;
        }
    }

    private static boolean isNonPositive(int n) {
        return n <= 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNotEqual(int n, int n2) {
        return n != n2;
    }

    private static boolean isEqual(int n, int n2) {
        return n == n2;
    }

    /**
     * Derives a key by hashing the key string with a table-named digest, truncating the hash to a
     * table length, and using that with a table-named cipher to turn Base64 text into a UTF-8
     * string. Any failure is printed and null is returned.
     */
    private static String decryptDigest(String encodedValue, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[indexValues[6]]).digest(key.getBytes(StandardCharsets.UTF_8)), intValues[indexValues[1]]), encodedStrings[indexValues[28]]);
            final Cipher instance = Cipher.getInstance(encodedStrings[indexValues[31]]);
            // The cipher mode is taken from intValues, so this can only run after initIntValues.
            instance.init(intValues[indexValues[21]], secretKeySpec);
            // Base64 is decoded first; the cipher output bytes are then read as UTF-8.
            final String s = new String(instance.doFinal(Base64.getDecoder().decode(encodedValue.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return s;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Returns whether n < n2, as 1 or 0 from indexValues.
     */
    private static boolean isLessThanFlag(int n, int n2) {
        int n3;
        if (isLessThan(n, n2)) {
            n3 = indexValues[1];
            "".length();
            if (((0x4e ^ 0x17) & ~(0xed ^ 0xb4)) != 0) {
                return ((0x22 ^ 0x3a) & ~(0x8f ^ 0x97) & 1) != 0;
            }
        } else {
            n3 = indexValues[0];
        }
        return (n3 & 1) != 0;
    }

    /**
     * Three-way comparison that returns -1, 0 or 1. Since NaN fails both < and ==, it yields 1, as
     * if it were greater.
     */
    private static int compareDoubles(double n, double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }

    private static int compareDoublesWrapper(double n, double n2) {
        return compareDoubles(n, n2);
    }

    /**
     * Like decryptDigest, but uses the full digest as the key and takes the mode from indexValues,
     * so it can run before intValues exists. Failures are printed and give null.
     */
    private static String decryptDigestBlank(String value, String alias) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(alias.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // The mode is indexValues[17], the length of a two-space string, i.e. 2, which is
            // Cipher.DECRYPT_MODE.
            instance.init(indexValues[17], secretKeySpec);
            final String s = new String(instance.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return s;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the text, then XORs each character with the key character at position n
     * modulo the key length, cycling through the key. For a 3-character key starting at n = s, the
     * fifth character uses key index (s + 4) % 3. It runs only after intValues exists, because n
     * and i start from it.
     */
    private static String decodeXor(String encodedValue, String xorKey) {
        encodedValue = new String(Base64.getDecoder().decode(encodedValue.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = xorKey.toCharArray();
        int n = intValues[indexValues[0]];
        final char[] chars = encodedValue.toCharArray();
        final int length = chars.length;
        int i = intValues[indexValues[0]];
        // isLessThanFlag makes this a plain i < length loop over the decoded characters.
        while (isNonZero(isLessThanFlag(i, length) ? 1 : 0)) {
            final char c = chars[i];
            sb.append((char) (c ^ charArray[n % charArray.length]));
            encodedStrings[indexValues[0]].length();
            ++n;
            ++i;
            encodedStrings[indexValues[1]].length();
            "".length();
            if (isPositive(-(indexValues[2] ^ indexValues[3]))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Returns whether n is non-zero, as 1 or 0 from indexValues.
     */
    private static boolean isNonZeroFlag(int n) {
        int n2;
        if (isNonZero(n)) {
            n2 = indexValues[1];
            "".length();
            if (null != null) {
                return ((88 + 99 - 101 + 50 ^ 7 + 159 - 136 + 139)
                        & (14 + 106 - 30 + 53 ^ 159 + 172 - 174 + 17 ^ -" ".length()) & 1) != 0;
            }
        } else {
            n2 = indexValues[0];
        }
        return (n2 & 1) != 0;
    }

    /**
     * Reads, via reflection, a field named by a table string declared directly on the object's
     * class, and then makes it inaccessible again. On failure the error is printed and null is
     * returned.
     */
    private Object getValue(Object o) {
        Object o2 = null;
        try {
            final Field field = o.getClass().getDeclaredField(decodedStrings[intValues[indexValues[45]]]);
            field.setAccessible(intValues[indexValues[17]] != 0);
            o2 = field.get(o);
            // Uses the same table-derived flag that setValue uses for enabling access; here the
            // flag comes from a different slot.
            field.setAccessible(intValues[indexValues[0]] != 0);
        } catch (Exception ex) {
            ex.printStackTrace();
            return o2;
        }
        encodedStrings[indexValues[56]].length();
        "".length();
        if (isNonPositive(indexValues[57] ^ indexValues[58])) {
            return null;
        }
        return o2;
    }

    /**
     * Fills the 105 primary constants from literal arithmetic. For example, indexValues[0] is 2 &
     * (2 ^ -1), which is 2 & ~2, which is 0, and indexValues[1] is 1; the flag helpers rely on
     * these two values.
     */
    private static void initIndexValues() {
        indexValues = new int[105];
        indexValues[0] = "  ".length() & ("  ".length() ^ -" ".length());
        indexValues[1] = " ".length();
        indexValues[2] = 57 + 148 - 203 + 161;
        indexValues[3] = (0x1f ^ 0x33) + (0xa8 ^ 0x8b) - -(0x4f ^ 2) + (0x6d ^ 0x66);
        indexValues[4] = 0x88 ^ 0x83;
        indexValues[5] = 0 + 89 - 67 + 105;
        indexValues[6] = 0x5d ^ 0x77 ^ (0x1b ^ 0x37);
        indexValues[7] = 131 + 44 - 39 + 58 ^ 52 + 14 - -86 + 21;
        indexValues[8] = 0xe2 ^ 0x9c;
        indexValues[9] = 33 + 48 - 75 + 226 ^ 26 + 133 - 156 + 142;
        indexValues[10] = 0x19 ^ 0x4d ^ (0x7b ^ 0xa);
        indexValues[11] = 186 + 163 - 229 + 91 ^ 43 + 12 - -51 + 47;
        indexValues[12] = 0x13 ^ 0x26;
        indexValues[13] = 55 + 87 - 66 + 85 + (0x64 ^ 0x46) - (0x98 ^ 0x80) + (0x6a ^ 0x41);
        indexValues[14] = 43 + 42 - -37 + 37 + ((0x5a ^ 0x72) & ~(0x28 ^ 0)) - -(0xaf ^ 0xba) + " ".length();
        indexValues[15] = (0x54 ^ 0x33) + (0x45 ^ 0x60) - (0x6d ^ 0x2a) + (86 + 158 - 207 + 128);
        indexValues[16] = 43 + 139 - 36 + 2;
        indexValues[17] = "  ".length();
        indexValues[18] = 0x94 ^ 0x85 ^ (0x3f ^ 3);
        indexValues[19] = 25 + 122 - 14 + 10;
        indexValues[20] = (0x5e ^ 0x58) + (85 + 14 - 61 + 131) - (0x9d ^ 0xac) + (0xe2 ^ 0xa5);
        indexValues[21] = "   ".length();
        indexValues[22] = 0x7c ^ 0x78;
        indexValues[23] = 0x8f ^ 0x8a;
        indexValues[24] = 0xe0 ^ 0x8b;
        indexValues[25] = 0x71 ^ 0x30;
        indexValues[26] = 201 + 118 - 246 + 135 ^ 11 + 19 - 18 + 181;
        indexValues[27] = 0xc ^ 0x5a ^ (0x9c ^ 0x98);
        indexValues[28] = 0x52 ^ 0x55;
        indexValues[29] = 10 + 51 - -38 + 93;
        indexValues[30] = 152 + 25 - 40 + 61;
        indexValues[31] = 56 + 126 - 167 + 131 ^ 138 + 138 - 203 + 81;
        indexValues[32] = 0x84 ^ 0xb3;
        indexValues[33] = 0x36 ^ 0x25 ^ (0x69 ^ 0x49);
        indexValues[34] = 0x77 ^ 0x64 ^ (0x93 ^ 0x9b);
        indexValues[35] = 0x46 ^ 0x53;
        indexValues[36] = 0x5b ^ 0x52;
        indexValues[37] = 0x46 ^ 0x10;
        indexValues[38] = 182 + 182 - 182 + 62 ^ 163 + 89 - 113 + 31;
        indexValues[39] = (0x21 ^ 0x6f) + (0xd2 ^ 0xaa) - (0xc0 ^ 0x80) + (0x69 ^ 0x6e);
        indexValues[40] = 55 + 93 - 52 + 48;
        indexValues[41] = 0xed ^ 0xa9;
        indexValues[42] = 0xf2 ^ 0xba ^ (0x1b ^ 0x36);
        indexValues[43] = 95 + 190 - 101 + 35;
        indexValues[44] = (0xf2 ^ 0xa2) + (0x47 ^ 0x1b) - (96 + 78 - 139 + 119) + (76 + 9 - -16 + 41);
        indexValues[45] = 0xc2 ^ 0xb4 ^ (0x14 ^ 0x68);
        indexValues[46] = 0xf6 ^ 0xb0;
        indexValues[47] = (0x5f ^ 0x1d) + (0x73 ^ 0x20) - (0x12 ^ 0x41) + (0x47 ^ 6);
        indexValues[48] = 73 + 98 - 111 + 113;
        indexValues[49] = 0x47 ^ 0x4b;
        indexValues[50] = 39 + 110 - 66 + 81 ^ 160 + 72 - 121 + 58;
        indexValues[51] = 0xd4 ^ 0xc2 ^ (0x82 ^ 0x88);
        indexValues[52] = 0x20 ^ 0x61 ^ (0x74 ^ 0x2d);
        indexValues[53] = 0x13 ^ 0x60 ^ (0x37 ^ 0x4a);
        indexValues[54] = 45 + 18 - -20 + 55 ^ 103 + 35 - 129 + 124;
        indexValues[55] = 0xb8 ^ 0xa8;
        indexValues[56] = 0x39 ^ 0x20 ^ (0x14 ^ 0x1f);
        indexValues[57] = 0xe7 ^ 0xc0;
        indexValues[58] = 101 + 117 - 181 + 136 ^ 14 + 91 - -15 + 22;
        indexValues[59] = 0x2c ^ 0x3f;
        indexValues[60] = 0x64 ^ 0x24 ^ (0xc5 ^ 0x91);
        indexValues[61] = 37 + 65 - 52 + 98 ^ 62 + 109 - 64 + 23;
        indexValues[62] = 0x4a ^ 0x47 ^ (0x13 ^ 9);
        indexValues[63] = 0x76 ^ 0x6f;
        indexValues[64] = 0xc ^ 0x33 ^ (0x60 ^ 0x45);
        indexValues[65] = 0x54 ^ 0x18 ^ (0x23 ^ 0x72);
        indexValues[66] = 0x86 ^ 0x98;
        indexValues[67] = 0x6c ^ 0x54 ^ (0x1f ^ 0x38);
        indexValues[68] = 0x12 ^ 0x32;
        indexValues[69] = (0x92 ^ 0x94) + (41 + 56 - 55 + 104) - (0x73 ^ 0x3e) + (0xc ^ 0x70);
        indexValues[70] = (0x6c ^ 0xb) + (0x64 ^ 0x44) - (0x6b ^ 0x3c) + (0xf ^ 0x69);
        indexValues[71] = 6 + 75 - -24 + 42;
        indexValues[72] = 0x5c ^ 0x7d;
        indexValues[73] = (0x7c ^ 0x13) + (0x77 ^ 0x52) - (0x1c ^ 0x7a) + (0xd9 ^ 0x8b);
        indexValues[74] = 0xc5 ^ 0xa5;
        indexValues[75] = 0x32 ^ 0x58;
        indexValues[76] = 1 ^ 0x73;
        indexValues[77] = 155 + 32 - -31 + 8 ^ 186 + 87 - 187 + 106;
        indexValues[78] = 0x5a ^ 0x7e;
        indexValues[79] = 0x63 ^ 0x45;
        indexValues[80] = 0x6e ^ 0x46;
        indexValues[81] = 153 + 38 - 121 + 111 ^ 26 + 51 - 27 + 106;
        indexValues[82] = 6 ^ 0x68 ^ (0x8b ^ 0xba);
        indexValues[83] = -(0xcb ^ 0xaa ^ (0x1a ^ 0x37));
        indexValues[84] = 0x56 ^ 0x1f;
        indexValues[85] = 0x37 ^ 0x51;
        indexValues[86] = (0x43 ^ 0x2b) + (0x1e ^ 0x72) - (89 + 73 - 125 + 116) + (0x72 ^ 0x3f);
        indexValues[87] = 72 + 119 - 144 + 90;
        indexValues[88] = 57 + 72 - 22 + 129 + (42 + 133 - 67 + 66) - (~0x7881 & 0x798d) + (0xb ^ 0x6d);
        indexValues[89] = 179 + 125 - 225 + 105;
        indexValues[90] = 73 + 109 - 89 + 51 ^ 138 + 160 - 263 + 151;
        indexValues[91] = 0xb4 ^ 0x9f;
        indexValues[92] = 0x1e ^ 0x63 ^ (0x12 ^ 0x43);
        indexValues[93] = 0x25 ^ 0x3d ^ (0x56 ^ 0x60);
        indexValues[94] = 0x23 ^ 0xc;
        indexValues[95] = 0x9e ^ 0xae;
        indexValues[96] = 12 + 5 - -11 + 126 ^ 13 + 77 - 46 + 127;
        indexValues[97] = 0x2f ^ 0x1d;
        indexValues[98] = 0x2a ^ 0x1e;
        indexValues[99] = 0x5f ^ 0x50 ^ (0x3f ^ 6);
        indexValues[100] = 0x16 ^ 0x2e;
        indexValues[101] = 0x27 ^ 0x1e;
        indexValues[102] = 0xfa ^ 0xc0;
        indexValues[103] = 0x3b ^ 0;
        indexValues[104] = 0xd ^ 0x4b ^ (0x30 ^ 0x4a);
    }

    /**
     * Sizes intValues from indexValues and fills its slots from indexValues arithmetic and the
     * lengths of encodedStrings entries. That is why encodedStrings must be complete before this
     * runs.
     */
    private static void initIntValues() {
        intValues = new int[indexValues[4]];
        intValues[indexValues[0]] = (indexValues[5] + indexValues[6] - indexValues[7] + indexValues[8]
                ^ indexValues[9] + indexValues[10] - indexValues[11] + indexValues[12]) & (indexValues[13]
                ^ indexValues[14] ^ (indexValues[15] ^ indexValues[16]) ^ -encodedStrings[indexValues[17]].length());
        intValues[indexValues[1]] = indexValues[7] ^ indexValues[18] ^ (indexValues[19] ^ indexValues[20]);
        intValues[indexValues[17]] = encodedStrings[indexValues[21]].length();
        intValues[indexValues[21]] = encodedStrings[indexValues[22]].length();
        intValues[indexValues[22]] = encodedStrings[indexValues[23]].length();
        intValues[indexValues[23]] = indexValues[7] ^ indexValues[24];
        intValues[indexValues[6]] = indexValues[25] ^ indexValues[26] ^ (indexValues[27] ^ indexValues[28]);
        intValues[indexValues[28]] = indexValues[29] ^ indexValues[30];
        intValues[indexValues[31]] = indexValues[32] ^ indexValues[33] ^ (indexValues[34] ^ indexValues[35]);
        intValues[indexValues[36]] = (indexValues[37] ^ indexValues[38]) + (indexValues[39] ^ indexValues[40])
                - (indexValues[41] ^ indexValues[42]) + (indexValues[43] ^ indexValues[44]);
        intValues[indexValues[45]] = indexValues[7] ^ indexValues[46] ^ (indexValues[47] ^ indexValues[48]);
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Builds the name and key strings from pairs of encodedStrings entries. Each entry needs
     * intValues for its slot, and the digest-based decoders also need intValues for their mode and
     * key length.
     */
    private static void initDecodedStrings() {
        decodedStrings = new String[intValues[indexValues[1]]];
        decodedStrings[intValues[indexValues[0]]] = decryptDigest(encodedStrings[indexValues[92]], encodedStrings[indexValues[18]]);
        decodedStrings[intValues[indexValues[17]]] = decryptDigestAlt(encodedStrings[indexValues[93]], encodedStrings[indexValues[94]]);
        decodedStrings[intValues[indexValues[21]]] = decryptDigest(encodedStrings[indexValues[95]], encodedStrings[indexValues[96]]);
        decodedStrings[intValues[indexValues[22]]] = decryptDigestAlt(encodedStrings[indexValues[97]], encodedStrings[indexValues[33]]);
        decodedStrings[intValues[indexValues[23]]] = decryptDigest(encodedStrings[indexValues[98]], encodedStrings[indexValues[12]]);
        decodedStrings[intValues[indexValues[6]]] = decryptDigest(encodedStrings[indexValues[99]], encodedStrings[indexValues[32]]);
        decodedStrings[intValues[indexValues[28]]] = decodeXor(encodedStrings[indexValues[100]], encodedStrings[indexValues[101]]);
        decodedStrings[intValues[indexValues[45]]] = decryptDigest(encodedStrings[indexValues[102]], encodedStrings[indexValues[103]]);
    }

    /**
     * Hashes the key string, keeps the first indexValues[31] bytes as a DES key and decrypts
     * Base64 text to UTF-8. The mode is 2, Cipher.DECRYPT_MODE, so this needs only indexValues.
     * Any failure is printed and returns null.
     */
    private static String decryptDes(String encodedValue, String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), indexValues[31]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(indexValues[17], secretKeySpec);
            final String s = new String(instance.doFinal(Base64.getDecoder().decode(encodedValue.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return s;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the whole digest of the key string as the key, with a table-named digest and
     * table-named algorithms. The mode comes from intValues, so this runs only during
     * initDecodedStrings.
     */
    private static String decryptDigestAlt(String encodedValue, String keyStr) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[indexValues[36]]).digest(keyStr.getBytes(StandardCharsets.UTF_8)), encodedStrings[indexValues[45]]);
            final Cipher instance = Cipher.getInstance(encodedStrings[indexValues[4]]);
            instance.init(intValues[indexValues[21]], secretKeySpec);
            final String s = new String(instance.doFinal(Base64.getDecoder().decode(encodedValue.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return s;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same cycling XOR as decodeXor, but both counters start at indexValues[0], which is 0, so it
     * can run before intValues exists. With key "ab", characters 0 to 3 are XORed with a, b, a, b.
     * A zero-length key with non-empty text throws ArithmeticException from the modulo.
     */
    private static String decodeXorKeyed(String encodedValue, String xorKey) {
        encodedValue = new String(Base64.getDecoder().decode(encodedValue.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = xorKey.toCharArray();
        int n = indexValues[0];
        final char[] chars = encodedValue.toCharArray();
        final int length = chars.length;
        int i = indexValues[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            sb.append((char) (c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Fills encodedStrings using only decoders that depend on indexValues alone. Slots are chosen
     * through indexValues, so the array size indexValues[104] must cover every slot written here.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[indexValues[104]];
        encodedStrings[indexValues[0]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[1]] = decryptDes("", "");
        encodedStrings[indexValues[17]] = decryptDes("", "");
        encodedStrings[indexValues[21]] = decryptDes("", "");
        encodedStrings[indexValues[22]] = decryptDes("", "");
        encodedStrings[indexValues[23]] = decryptDes("", "");
        encodedStrings[indexValues[6]] = decryptDes("", "");
        encodedStrings[indexValues[28]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[31]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[36]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[45]] = decryptDes("", "");
        encodedStrings[indexValues[4]] = decryptDes("", "");
        encodedStrings[indexValues[49]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[50]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[53]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[54]] = decryptDes("", "");
        encodedStrings[indexValues[55]] = decryptDes("", "");
        encodedStrings[indexValues[26]] = decryptDes("", "");
        encodedStrings[indexValues[56]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[59]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[60]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[35]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[61]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[62]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[52]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[63]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[64]] = decryptDes("", "");
        encodedStrings[indexValues[34]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[51]] = decryptDes("", "");
        encodedStrings[indexValues[65]] = decryptDes("", "");
        encodedStrings[indexValues[66]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[67]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[68]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[72]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[77]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[58]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[78]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[10]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[79]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[57]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[80]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[81]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[90]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[91]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[92]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[18]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[93]] = decryptDes("", "");
        encodedStrings[indexValues[94]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[95]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[96]] = decryptDes("", "");
        encodedStrings[indexValues[97]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[33]] = decryptDes("", "");
        encodedStrings[indexValues[98]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[12]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[99]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[32]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[100]] = decryptDigestBlank("", "");
        encodedStrings[indexValues[101]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[102]] = decodeXorKeyed("", "");
        encodedStrings[indexValues[103]] = decryptDes("", "");
    }
}
