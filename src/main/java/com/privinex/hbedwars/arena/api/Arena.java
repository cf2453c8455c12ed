/*
 * Holds the state of one BedWars arena: fixed settings, player and spectator lists, teams,
 * resource generators, per-player timers and the shop, health and time votes. Either constructor
 * fills these in, starting in LOADING, calls the lobby paste at the waiting location and schedules
 * a switch to WAITING for the next server tick. The second constructor reads everything from a
 * FileConfiguration, using path strings and vote labels that the static initializer decodes into
 * STRINGS before any instance exists. Subclasses supply joining, leaving, win checks and restart,
 * while the shared helpers filter teams by players, free slots or bed state.
 */
package com.privinex.hbedwars.arena.api;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameStateChangeEvent;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.ArenaVote;
import com.privinex.hbedwars.arena.generator.Generator;
import com.privinex.hbedwars.arena.generator.GeneratorType;
import com.privinex.hbedwars.arena.groups.Group;
import com.privinex.hbedwars.arena.task.ArenaTask;
import com.privinex.hbedwars.arena.task.BridgeTask;
import com.privinex.hbedwars.util.cuboid.Cuboid;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Lombok generates a getter for every instance field and a setter for each non-final one
 * (gameState, forceStart, stats, arenaEvent). The hand-written setGameState takes the place of the
 * generated setter, so state changes fire an event. The static tables get no accessors, because
 * class-level annotations skip static fields.
 */
@Getter
@Setter
public abstract class Arena {

    // Lookup tables for the encoded configuration keys and vote labels, filled in by the static initializer.
    private static int[] CONSTANTS;
    /**
     * Raw strings produced by the Literal helpers. The array is sized by CONSTANTS[162], which
     * evaluates to 3 + 13 + 74 + 46 = 136, and any slot never assigned stays null.
     */
    private static String[] LITERALS;
    /**
     * Second lookup step between a CONSTANTS position and a STRINGS slot. Several entries are
     * lengths of LITERALS strings, so this table can only be built after LITERALS.
     */
    private static int[] INDEXES;
    /**
     * Final decoded strings that the constructors read as configuration paths and vote labels,
     * always through STRINGS[INDEXES[CONSTANTS[k]]].
     */
    private static String[] STRINGS;

    static {
        initConstants();
        initLiterals();
        initIndexes();
        initStrings();
    }

    /**
     * Set once in a constructor; minPlayers is never below twice the group's team size.
     */
    private final int islandRadius, respawnProtection, maxBuildHeight, minPlayers;

    /**
     * Starts as LOADING. Only setGameState fires a change event; the constructors write the field
     * directly.
     */
    private GameState gameState;
    private boolean forceStart, stats;

    private final String name, displayname;

    /**
     * A List rather than a set, so the same location can appear more than once and lookups are
     * linear.
     */
    private final List<Location> placedBlocks;
    private final List<Player> players, cached, spectators;
    private final List<Cuboid> regions;

    private final Location waiting, spectator;
    private final Group group;

    /**
     * The outer key is the generator type and the inner map is keyed by location. The file
     * constructor always creates DIAMOND and EMERALD entries, even if they end up empty.
     */
    private final HashMap<GeneratorType, HashMap<Location, Generator>> generators;
    private final HashMap<ArenaColor, ArenaTeam> arenaTeams;
    /**
     * Per-player Long values; like the other Player-keyed maps, these start empty and are filled
     * outside this class.
     */
    private final HashMap<Player, Long> invisibilityTask, magicMilk;
    private final HashMap<Player, BridgeTask> bridgeTask;
    private final HashMap<Player, Integer> respawn;
    /**
     * Keyed by a String rather than by Player, unlike the other per-player maps, so its entries
     * are not tied to a Player object.
     */
    private final HashMap<String, Integer> playerKills;

    /**
     * Starts at DIAMOND in both constructors; it is changed through the Lombok setter and tested
     * with isArenaEvent.
     */
    private ArenaEvent arenaEvent;
    /**
     * Created in each constructor with this arena, before the votes, teams and generators are
     * assigned.
     */
    private final ArenaTask arenaTask;
    /**
     * Each vote is built with a label from STRINGS and a default choice, and its options are added
     * in the constructor.
     */
    private final ArenaVote shopVote, healthVote, timeVote;

    /**
     * Builds an arena from values the caller has already loaded; s becomes the arena name. The
     * team and generator maps are copied into new HashMaps, so later additions or removals in the
     * caller's maps do not change this arena. The inner generator maps and the team objects stay
     * shared.
     */
    public Arena(BedWars plugin, String s, String displayname, int radius, int respawnProtection, int height, Group group,
                 int minPlayers, Location waiting, Location spectator, String shopDefault, String healthDefault, String timeDefault, HashMap<ArenaColor,
            ArenaTeam> arenaTeams, HashMap<GeneratorType, HashMap<Location, Generator>> generators) {
        // These are direct field writes, so no BedWarsGameStateChangeEvent fires for the initial
        // state.
        this.gameState = GameState.LOADING;
        this.arenaEvent = ArenaEvent.DIAMOND;
        this.name = s;
        this.displayname = displayname;
        this.islandRadius = radius;
        this.respawnProtection = respawnProtection;
        this.maxBuildHeight = height;
        this.group = group;
        // Raises the minimum to two full teams. With a team size of 4, a requested 5 becomes
        // max(5, 8) = 8, while a requested 10 stays 10.
        this.minPlayers = Math.max(minPlayers, group.getTeamSize() * 2);
        this.waiting = waiting;
        this.spectator = spectator;
        this.players = new ArrayList<>();
        this.cached = new ArrayList<>();
        this.spectators = new ArrayList<>();
        this.regions = new ArrayList<>();
        this.placedBlocks = new ArrayList<>();
        this.bridgeTask = new HashMap<>();
        this.invisibilityTask = new HashMap<>();
        this.magicMilk = new HashMap<>();
        this.playerKills = new HashMap<>();
        this.respawn = new HashMap<>();
        // ArenaTask receives this arena while the votes, teams and generators are still
        // unassigned, so during its own construction it sees those fields as null.
        this.arenaTask = new ArenaTask(plugin, this);
        this.shopVote = new ArenaVote(this, STRINGS[INDEXES[CONSTANTS[23]]], shopDefault);
        // The shop vote offers one option per registered shop, taken from each shop's name, so its
        // options follow whatever the shop manager holds when the arena is built.
        plugin.getShopManager().getShops().values().forEach(shop -> shopVote.add(shop.getName()));
        this.healthVote = new ArenaVote(this, STRINGS[INDEXES[CONSTANTS[40]]], healthDefault);
        // The health vote gets three fixed options whose labels come from STRINGS; the time vote
        // below does the same.
        this.healthVote.add(STRINGS[INDEXES[CONSTANTS[7]]]);
        this.healthVote.add(STRINGS[INDEXES[CONSTANTS[50]]]);
        this.healthVote.add(STRINGS[INDEXES[CONSTANTS[51]]]);
        this.timeVote = new ArenaVote(this, STRINGS[INDEXES[CONSTANTS[53]]], timeDefault);
        this.timeVote.add(STRINGS[INDEXES[CONSTANTS[54]]]);
        this.timeVote.add(STRINGS[INDEXES[CONSTANTS[55]]]);
        this.timeVote.add(STRINGS[INDEXES[CONSTANTS[41]]]);
        this.arenaTeams = new HashMap<>(arenaTeams);
        this.generators = new HashMap<>(generators);
        // Runs the arena lobby paste at the waiting location during construction, while the arena
        // is still LOADING.
        plugin.getArenaManager().getArenaLobby().paste(this.waiting);
        // runTask runs the lambda on the main server thread at the next tick, so the arena stays
        // LOADING for the rest of the current tick. The lambda writes the field directly and fires
        // no change event.
        plugin.getServer().getScheduler().runTask(plugin, () -> this.gameState = GameState.WAITING);
    }

    /**
     * Reads every setting from one arena's FileConfiguration; s is the arena name. Each path comes
     * from STRINGS, so that table must already be filled, which class initialization ensures.
     */
    public Arena(BedWars plugin, String s, FileConfiguration file) {
        this.gameState = GameState.LOADING;
        this.arenaEvent = ArenaEvent.DIAMOND;
        this.name = s;
        // The display name falls back to the arena name when its path is missing.
        this.displayname = file.getString(STRINGS[INDEXES[CONSTANTS[0]]], this.name);
        // getInt without a default returns 0 for a missing path, so radius and respawn protection
        // become 0 when not configured. The build height falls back to 80 instead.
        this.islandRadius = file.getInt(STRINGS[INDEXES[CONSTANTS[1]]]);
        this.respawnProtection = file.getInt(STRINGS[INDEXES[CONSTANTS[2]]]);
        this.maxBuildHeight = file.getInt(STRINGS[INDEXES[CONSTANTS[3]]], 80);
        // The group is looked up by its configured name and used straight away for the team size,
        // so that name must resolve to an existing group.
        this.group = plugin.getGroupManager().getGroup(file.getString(STRINGS[INDEXES[CONSTANTS[5]]]));
        int i = file.getInt(STRINGS[INDEXES[CONSTANTS[6]]]);
        // Same floor as in the other constructor. A configured 2 with team size 1 gives max(2, 2)
        // = 2; with team size 3 it gives 6.
        this.minPlayers = Math.max(i, this.group.getTeamSize() * 2);
        // The waiting and spectator points are parsed from strings by the plugin utility.
        this.waiting = plugin.getUtil().getLocationFormString(file.getString(STRINGS[INDEXES[CONSTANTS[8]]]));
        this.spectator = plugin.getUtil().getLocationFormString(file.getString(STRINGS[INDEXES[CONSTANTS[9]]]));
        this.players = new ArrayList<>();
        this.cached = new ArrayList<>();
        this.spectators = new ArrayList<>();
        this.regions = new ArrayList<>();
        this.placedBlocks = new ArrayList<>();
        this.bridgeTask = new HashMap<>();
        this.invisibilityTask = new HashMap<>();
        this.magicMilk = new HashMap<>();
        this.playerKills = new HashMap<>();
        this.respawn = new HashMap<>();
        this.arenaTask = new ArenaTask(plugin, this);
        // Each vote reads its default choice from the file. The shop options still come from the
        // loaded shops, and health and time use fixed labels.
        this.shopVote = new ArenaVote(this, STRINGS[INDEXES[CONSTANTS[10]]], file.getString(STRINGS[INDEXES[CONSTANTS[11]]]));
        plugin.getShopManager().getShops().values().forEach(shop -> this.shopVote.add(shop.getName()));
        this.healthVote = new ArenaVote(this, STRINGS[INDEXES[CONSTANTS[12]]], file.getString(STRINGS[INDEXES[CONSTANTS[13]]]));
        this.healthVote.add(STRINGS[INDEXES[CONSTANTS[14]]]);
        this.healthVote.add(STRINGS[INDEXES[CONSTANTS[15]]]);
        this.healthVote.add(STRINGS[INDEXES[CONSTANTS[16]]]);
        this.timeVote = new ArenaVote(this, STRINGS[INDEXES[CONSTANTS[17]]], file.getString(STRINGS[INDEXES[CONSTANTS[18]]]));
        this.timeVote.add(STRINGS[INDEXES[CONSTANTS[19]]]);
        this.timeVote.add(STRINGS[INDEXES[CONSTANTS[20]]]);
        this.timeVote.add(STRINGS[INDEXES[CONSTANTS[21]]]);
        this.arenaTeams = new HashMap<>();
        // Iterates only the direct child keys of the team section (getKeys(false)), one team per
        // key. The section must be present, because it is dereferenced without a check.
        for (Iterator<String> keys = file.getConfigurationSection(STRINGS[INDEXES[CONSTANTS[22]]]).getKeys(false).iterator(); keys.hasNext();) {
            String str = keys.next();
            // The key must match an ArenaColor constant name exactly. Otherwise valueOf throws
            // IllegalArgumentException, which aborts the whole constructor.
            ArenaColor color = ArenaColor.valueOf(str);
            List<Location> spawns = new ArrayList<>();
            // Every per-team path is built as prefix + color key + suffix. Here a string list is
            // parsed into the team's spawn locations; a missing list gives no spawns.
            file.getStringList(STRINGS[INDEXES[CONSTANTS[24]]] + str + STRINGS[INDEXES[CONSTANTS[25]]]).forEach((s2) -> spawns.add(plugin.getUtil().getLocationFormString(s2)));
            // The team is built from one int and six locations read under the same color key, plus
            // the spawn list collected above.
            ArenaTeam arenaTeam = new ArenaTeam(
                    plugin, this,
                    file.getInt(STRINGS[INDEXES[CONSTANTS[26]]] + str + STRINGS[INDEXES[CONSTANTS[27]]]),
                    color,
                    plugin.getUtil().getLocationFormString(file.getString(STRINGS[INDEXES[CONSTANTS[28]]] + str + STRINGS[INDEXES[CONSTANTS[29]]])),
                    plugin.getUtil().getLocationFormString(file.getString(STRINGS[INDEXES[CONSTANTS[30]]] + str + STRINGS[INDEXES[CONSTANTS[31]]])),
                    plugin.getUtil().getLocationFormString(file.getString(STRINGS[INDEXES[CONSTANTS[32]]] + str + STRINGS[INDEXES[CONSTANTS[33]]])),
                    plugin.getUtil().getLocationFormString(file.getString(STRINGS[INDEXES[CONSTANTS[34]]] + str + STRINGS[INDEXES[CONSTANTS[35]]])),
                    plugin.getUtil().getLocationFormString(file.getString(STRINGS[INDEXES[CONSTANTS[36]]] + str + STRINGS[INDEXES[CONSTANTS[37]]])),
                    plugin.getUtil().getLocationFormString(file.getString(STRINGS[INDEXES[CONSTANTS[38]]] + str + STRINGS[INDEXES[CONSTANTS[39]]])), spawns);
            // Teams go into the map in the section's key order, but HashMap iteration does not
            // keep that order later.
            this.arenaTeams.put(color, arenaTeam);
        }
        this.generators = new HashMap<>();
        // The DIAMOND map is created before reading, so it exists even when the location list is
        // missing, because getStringList then returns an empty list.
        this.generators.put(GeneratorType.DIAMOND, new HashMap<>());
        Iterator<String> locations = file.getStringList(STRINGS[INDEXES[CONSTANTS[52]]]).iterator();
        while (locations.hasNext()) {
            String s2 = locations.next();
            Location location = plugin.getUtil().getLocationFormString(s2);
            // Keyed by the parsed Location, so two equal location strings give equal keys and the
            // later Generator replaces the earlier one.
            this.generators.get(GeneratorType.DIAMOND).put(location, new Generator(plugin, location, GeneratorType.DIAMOND, this));
        }
        // Emerald generators follow the same steps under their own path.
        this.generators.put(GeneratorType.EMERALD, new HashMap<>());
        locations = file.getStringList(STRINGS[INDEXES[CONSTANTS[56]]]).iterator();
        while (locations.hasNext()) {
            String s2 = locations.next();
            Location location = plugin.getUtil().getLocationFormString(s2);
            this.generators.get(GeneratorType.EMERALD).put(location, new Generator(plugin, location, GeneratorType.EMERALD, this));
        }
        // The closing steps match the other constructor: the lobby paste at the waiting point,
        // then WAITING on the next tick.
        plugin.getArenaManager().getArenaLobby().paste(this.waiting);
        plugin.getServer().getScheduler().runTask(plugin, () -> this.gameState = GameState.WAITING);
    }

    /**
     * Assigns the state first and fires BedWarsGameStateChangeEvent afterwards, so listeners
     * reading this arena already see the new state. The event fires even when the state did not
     * change.
     */
    public void setGameState(GameState state) {
        this.gameState = state;
        Bukkit.getServer().getPluginManager().callEvent(new BedWarsGameStateChangeEvent(this));
    }

    /**
     * Returns the first team, in the team map's iteration order, whose player count is below the
     * group's team size. It returns null when every team is full or there are no teams. With team
     * size 2 and teams holding 2, 1 and 0 players in that order, the second team is returned. No
     * randomness is involved; the outcome depends only on the map's order and the team sizes.
     */
    public ArenaTeam getRandomTeam() {
        Iterator<ArenaTeam> iterator = this.arenaTeams.values().iterator();

        ArenaTeam team;
        do {
            if (!iterator.hasNext()) {
                return null;
            }
            team = iterator.next();
        } while(team.getPlayers().size() >= this.group.getTeamSize());
        return team;
    }

    /**
     * Works on a copy of the team values, so removeIf leaves the arena's own map intact. Teams
     * with no players are dropped, and the rest count as alive.
     */
    public List<ArenaTeam> getAliveTeams() {
        List<ArenaTeam> arenaTeams = new ArrayList<>(this.arenaTeams.values());
        arenaTeams.removeIf((arenaTeam) -> arenaTeam.getPlayers().isEmpty());
        return arenaTeams;
    }

    /**
     * Keeps the teams for which isBedDestroy returns false, however many players they still have.
     * It works on a copy, like getAliveTeams.
     */
    public List<ArenaTeam> getAliveBeds() {
        List<ArenaTeam> arenaTeams = new ArrayList<>(this.arenaTeams.values());
        arenaTeams.removeIf(ArenaTeam::isBedDestroy);
        return arenaTeams;
    }

    public boolean isGameState(GameState gameState) {
        return this.gameState == gameState;
    }

    public boolean isArenaEvent(ArenaEvent event) {
        return this.arenaEvent == event;
    }

    /**
     * Subclasses define how players join and leave, when a winner is decided and how the arena
     * resets; this class only holds the shared state they work on.
     */
    public abstract void removePlayer(Player player);

    public abstract void addPlayer(Player player);

    public abstract void checkWin();

    public abstract void restart();

    /**
     * Turns Base64 text into a string. It hashes the key's UTF-8 bytes with the digest named in
     * LITERALS and keeps the first INDEXES[CONSTANTS[41]] bytes as key material. It then runs the
     * named cipher over the decoded bytes and reads the result as UTF-8. It reads LITERALS and
     * INDEXES, so it can only be used after initIndexes.
     */
    private static String decryptWithTruncatedKey(String encoded, String key) {
        try {
            // Arrays.copyOf cuts a longer digest down to the requested length and pads a shorter
            // one with zero bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(LITERALS[CONSTANTS[11]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    INDEXES[CONSTANTS[41]]), LITERALS[CONSTANTS[12]]);
            Cipher cipher = Cipher.getInstance(LITERALS[CONSTANTS[13]]);
            // The cipher mode comes from the INDEXES table rather than from a Cipher constant.
            cipher.init(INDEXES[CONSTANTS[7]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptWithTruncatedKey, except that the whole digest becomes the key, and the
     * digest, key and cipher names come from other LITERALS slots.
     */
    private static String decryptWithFullKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(LITERALS[CONSTANTS[171]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    LITERALS[CONSTANTS[152]]);
            Cipher cipher = Cipher.getInstance(LITERALS[CONSTANTS[155]]);
            cipher.init(INDEXES[CONSTANTS[7]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the text to a UTF-8 string. It then XORs each character with the key
     * character at the running index modulo the key length, starting from INDEXES[CONSTANTS[23]].
     * With a three-character key and a start of 0, successive characters use key positions 0, 1,
     * 2, 0, 1 and so on. There is no catch here, so malformed input throws out of the static
     * initializer.
     */
    private static String decodeXor(String encoded, String key) {
        // The decoded bytes are read as UTF-8 text before the XOR, so the XOR acts on chars, not
        // on raw bytes.
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // INDEXES[CONSTANTS[23]] must already hold its value, so decodeXor can only run after
        // initIndexes.
        int keyIndex = INDEXES[CONSTANTS[23]];
        for (char c : encoded.toCharArray()) {
            // char ^ char yields an int, so the cast is needed to append a character; both
            // operands fit in 16 bits, so nothing is lost.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    /**
     * Reads only CONSTANTS, so it can run while LITERALS is being built and before INDEXES exists.
     * The digest is cut to CONSTANTS[41] bytes, which is 0x44 ^ 0x4c = 8, the DES key length. The
     * mode CONSTANTS[40] is "  ".length() = 2, the value of Cipher.DECRYPT_MODE. Failures print
     * the trace and return null.
     */
    private static String decryptDesLiteral(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), CONSTANTS[41]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(CONSTANTS[40], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptDesLiteral, but the full digest is the key and the algorithm names are given
     * inline. It also reads only CONSTANTS and uses mode 2, Cipher.DECRYPT_MODE.
     */
    private static String decryptLiteral(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(CONSTANTS[40], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same XOR scheme as decodeXor, but its start index comes from CONSTANTS alone, so it can run
     * during initLiterals.
     */
    private static String decodeXorLiteral(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // CONSTANTS[7] evaluates to 0. Both sides of its & start from 0x3c, and the right side is
        // also XORed with -1, which gives 0x3c & ~0x3c.
        int keyIndex = CONSTANTS[7];
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    /**
     * Fills the 179 integers that every other table is indexed by. Each entry is a constant
     * expression, so its value depends only on Java operator precedence and on no input.
     */
    private static void initConstants() {
        CONSTANTS = new int[179];
        // Additive operators bind tighter than ^, so this is (97 + 99 - 20 + 11) ^ (146 + 31 - 38
        // + 39) = 187 ^ 178 = 9.
        CONSTANTS[0] = 97 + 99 - 20 + 11 ^ 146 + 31 - 38 + 39;
        CONSTANTS[1] = 0x41 ^ 0x4b;
        CONSTANTS[2] = 0x3e ^ 0x35;
        CONSTANTS[3] = 0x36 ^ 0x7d ^ (0x4f ^ 8);
        CONSTANTS[4] = 78 + 95 - 101 + 63 ^ 2 + 62 - -31 + 43;
        CONSTANTS[5] = 0x5d ^ 0x53;
        CONSTANTS[6] = 0xc6 ^ 0xa9 ^ (0xfc ^ 0x9c);
        CONSTANTS[7] = (0x81 ^ 0xb5 ^ (0x91 ^ 0x99)) & (0xfc ^ 0xbe ^ (0x63 ^ 0x1d) ^ -" ".length());
        CONSTANTS[8] = 0xfa ^ 0x86 ^ (0xe5 ^ 0x89);
        // & binds tighter than ^, so (0x3a ^ 0x34) & ~(0x76 ^ 0x78) = 0x0e & ~0x0e = 0 is computed
        // first, and the entry is 0xad ^ 0xbc ^ 0 = 17.
        CONSTANTS[9] = 0xad ^ 0xbc ^ (0x3a ^ 0x34) & ~(0x76 ^ 0x78);
        CONSTANTS[10] = 0x34 ^ 0x26;
        CONSTANTS[11] = 157 + 1 - 50 + 56 ^ 179 + 81 - 107 + 30;
        CONSTANTS[12] = 0x84 ^ 0x90;
        CONSTANTS[13] = 0x6d ^ 4 ^ (0xd0 ^ 0xac);
        CONSTANTS[14] = 93 + 21 - 3 + 36 ^ 113 + 3 - 51 + 68;
        CONSTANTS[15] = 0xdc ^ 0x90 ^ (0xe ^ 0x55);
        CONSTANTS[16] = 53 + 4 - -99 + 34 ^ 135 + 25 - 144 + 150;
        CONSTANTS[17] = 0xd ^ 0x26 ^ (2 ^ 0x30);
        CONSTANTS[18] = 0xb ^ 0x11;
        CONSTANTS[19] = 74 + 91 - 14 + 24 ^ 37 + 120 - 132 + 155;
        CONSTANTS[20] = 0xa0 ^ 0xbc;
        CONSTANTS[21] = 0xb5 ^ 0xa8;
        CONSTANTS[22] = 0x37 ^ 0x57 ^ (0x68 ^ 0x16);
        // The length of a one-space string gives 1; the two- and three-space forms at
        // CONSTANTS[40] and CONSTANTS[50] give 2 and 3.
        CONSTANTS[23] = " ".length();
        CONSTANTS[24] = 0xb4 ^ 0x83 ^ (0xae ^ 0x86);
        CONSTANTS[25] = 0x81 ^ 0xbc ^ (0x19 ^ 4);
        CONSTANTS[26] = 0x65 ^ 0x44;
        CONSTANTS[27] = 0x1f ^ 0x43 ^ (0x23 ^ 0x5d);
        CONSTANTS[28] = 139 + 28 - 78 + 51 ^ 76 + 68 - 142 + 173;
        CONSTANTS[29] = 0x15 ^ 0x31;
        CONSTANTS[30] = 0x2a ^ 0xf;
        CONSTANTS[31] = 26 + 50 - -43 + 107 ^ 92 + 120 - 183 + 167;
        CONSTANTS[32] = 12 + 47 - -52 + 39 ^ 79 + 164 - 106 + 40;
        CONSTANTS[33] = 0xb0 ^ 0x98;
        CONSTANTS[34] = 0x15 ^ 0x48 ^ (0x5a ^ 0x2e);
        CONSTANTS[35] = 58 + 153 - 109 + 58 ^ 16 + 75 - -44 + 3;
        CONSTANTS[36] = 0x25 ^ 0xe;
        CONSTANTS[37] = 0xbb ^ 0x97;
        CONSTANTS[38] = 0x78 ^ 0x44 ^ (0x94 ^ 0x85);
        CONSTANTS[39] = 0x2e ^ 0;
        CONSTANTS[40] = "  ".length();
        CONSTANTS[41] = 0x44 ^ 0x4c;
        CONSTANTS[42] = 11 + 141 - 118 + 131 ^ 94 + 76 - 102 + 90;
        CONSTANTS[43] = 4 ^ 0x61;
        CONSTANTS[44] = 53 + 122 - 170 + 149;
        // The unary minus applies to the whole parenthesized XOR: -(0x31 ^ 0x36) = -7.
        CONSTANTS[45] = -(0x31 ^ 0x36);
        CONSTANTS[46] = 0x41 ^ 0x31;
        CONSTANTS[47] = 0x27 ^ 0x47 ^ (0x52 ^ 0x71);
        // Subtracting a negated length adds it: 81 + 53 - -3 + 31 = 168.
        CONSTANTS[48] = (0x15 ^ 0x44) + (0xaf ^ 0x9a) - -"   ".length() + (0x5a ^ 0x45);
        CONSTANTS[49] = 166 + 122 - 270 + 178 ^ 112 + 23 - 51 + 106;
        CONSTANTS[50] = "   ".length();
        CONSTANTS[51] = 0x7b ^ 0x50 ^ (0xbf ^ 0x90);
        CONSTANTS[52] = 0x3a ^ 0x15;
        CONSTANTS[53] = 33 + 170 - 35 + 7 ^ 24 + 147 - 50 + 49;
        CONSTANTS[54] = 3 ^ 0x21 ^ (0x38 ^ 0x1c);
        CONSTANTS[55] = 86 + 90 - 72 + 68 ^ 111 + 82 - 94 + 72;
        CONSTANTS[56] = 0x72 ^ 0x2c ^ (0x3e ^ 0x50);
        CONSTANTS[57] = 66 + 61 - 40 + 45 + (0x4d ^ 0x7e) - (44 + 64 - 73 + 107) + (104 + 114 - 181 + 99);
        CONSTANTS[58] = 174 + 148 - 156 + 76 ^ 80 + 150 - 185 + 131;
        CONSTANTS[59] = 92 + 20 - 59 + 124 ^ 87 + 98 - 182 + 138;
        CONSTANTS[60] = -(0x75 ^ 0xe ^ (0x60 ^ 0x3d));
        CONSTANTS[61] = 0x32 ^ 8;
        CONSTANTS[62] = (0x7e ^ 0x31) + (143 + 55 - 196 + 145) - -(0x77 ^ 0x7a) + (0x8d ^ 0x81);
        CONSTANTS[63] = 76 + 54 - 36 + 34;
        CONSTANTS[64] = 0x92 ^ 0xc2;
        CONSTANTS[65] = 96 + 77 - -18 + 29;
        CONSTANTS[66] = (0xd7 ^ 0x8c) + (9 + 78 - 67 + 118) - (122 + 200 - 218 + 105) + (117 + 134 - 184 + 87);
        CONSTANTS[67] = 9 ^ 0x7f;
        CONSTANTS[68] = 0x4f ^ 0x72;
        CONSTANTS[69] = 0xa2 ^ 0x95 ^ " ".length();
        CONSTANTS[70] = 0x4f ^ 0x11;
        CONSTANTS[71] = 0x3c ^ 0xd;
        CONSTANTS[72] = 103 + 14 - -33 + 23 ^ 141 + 83 - 188 + 123;
        CONSTANTS[73] = 0x7d ^ 0x4e;
        CONSTANTS[74] = 106 + 164 - 236 + 131 ^ 9 + 75 - -30 + 31;
        CONSTANTS[75] = 0x32 ^ 7;
        CONSTANTS[76] = 0x80 ^ 0xb7;
        CONSTANTS[77] = 0xe ^ 0x36;
        CONSTANTS[78] = 0x16 ^ 0x22 ^ (0xad ^ 0xa0);
        CONSTANTS[79] = 0xc8 ^ 0x87 ^ (0x7a ^ 0xb);
        CONSTANTS[80] = 147 + 139 - 139 + 13 ^ 65 + 26 - 49 + 117;
        CONSTANTS[81] = 0x84 ^ 0xc4;
        CONSTANTS[82] = 0x4e ^ 0xf;
        CONSTANTS[83] = 0x73 ^ 0x51 ^ (0xa3 ^ 0xc5);
        CONSTANTS[84] = 0xfe ^ 0xbb;
        CONSTANTS[85] = 0xcf ^ 0xbe ^ (0xb1 ^ 0x86);
        CONSTANTS[86] = 136 + 206 - 333 + 232 ^ 157 + 114 - 91 + 2;
        CONSTANTS[87] = 0x46 ^ 0x2d ^ (0x5d ^ 0x7e);
        CONSTANTS[88] = 0x4a ^ 0x16 ^ (0x5b ^ 0x4e);
        CONSTANTS[89] = 201 + 34 - 230 + 229 ^ 90 + 152 - 152 + 70;
        CONSTANTS[90] = 0x4a ^ 1;
        CONSTANTS[91] = 0x5b ^ 0x17;
        CONSTANTS[92] = 0x64 ^ 0x29;
        CONSTANTS[93] = 0xdc ^ 0x92;
        CONSTANTS[94] = 0x78 ^ 0x37;
        CONSTANTS[95] = 0xc8 ^ 0x99;
        CONSTANTS[96] = 109 + 5 - -63 + 45 ^ 33 + 66 - 45 + 86;
        CONSTANTS[97] = 7 ^ 0x54;
        CONSTANTS[98] = 0x54 ^ 0;
        CONSTANTS[99] = 0x1c ^ 0x6c ^ (0x18 ^ 0x3d);
        CONSTANTS[100] = 0x15 ^ 0x2c ^ (0x55 ^ 0x3a);
        CONSTANTS[101] = 0x91 ^ 0xc6;
        CONSTANTS[102] = 0x30 ^ 0x68;
        CONSTANTS[103] = 0xe0 ^ 0xb9;
        CONSTANTS[104] = 87 + 168 - 183 + 148 ^ 105 + 50 - 63 + 42;
        CONSTANTS[105] = 0x69 ^ 0x32;
        CONSTANTS[106] = 0xa ^ 0x57 ^ " ".length();
        CONSTANTS[107] = 0x49 ^ 0x7b ^ (0x72 ^ 0x1d);
        CONSTANTS[108] = 0x2c ^ 0x73;
        CONSTANTS[109] = 180 + 88 - 258 + 211 ^ 114 + 18 - -55 + 2;
        CONSTANTS[110] = 28 + 173 - -3 + 28 ^ 16 + 2 - -117 + 2;
        CONSTANTS[111] = 0xe9 ^ 0xbb ^ (0x35 ^ 5);
        CONSTANTS[112] = 0x26 ^ 0x45;
        CONSTANTS[113] = 0x7e ^ 7 ^ (0x95 ^ 0x88);
        CONSTANTS[114] = 0x8a ^ 0x8f ^ (0x30 ^ 0x53);
        CONSTANTS[115] = 0xdf ^ 0xb8;
        CONSTANTS[116] = 0xac ^ 0xc4;
        CONSTANTS[117] = 79 + 111 - 141 + 152 ^ 75 + 79 - 127 + 133;
        CONSTANTS[118] = 0x4f ^ 0x25;
        CONSTANTS[119] = 0x1d ^ 0x41 ^ (0x71 ^ 0x46);
        CONSTANTS[120] = 0xf6 ^ 0x9a;
        CONSTANTS[121] = 0x28 ^ 0x45;
        CONSTANTS[122] = 0x48 ^ 0x26;
        CONSTANTS[123] = 0x67 ^ 8;
        CONSTANTS[124] = 0x30 ^ 0x41;
        CONSTANTS[125] = 0x5d ^ 0x2f;
        CONSTANTS[126] = 0x65 ^ 0x16;
        CONSTANTS[127] = 0xbf ^ 0x84 ^ (0x44 ^ 0xb);
        CONSTANTS[128] = 0xd7 ^ 0xa2;
        // CONSTANTS[129] is -1, with all bits set, so XORing with it in initIndexes complements a
        // value.
        CONSTANTS[129] = -" ".length();
        CONSTANTS[130] = 0x4d ^ 0x3a;
        CONSTANTS[131] = 0x48 ^ 0x73 ^ (0xf9 ^ 0xba);
        CONSTANTS[132] = (0x49 ^ 0x47) + (0x7d ^ 0x3b) - "   ".length() + (0x6b ^ 0x37);
        CONSTANTS[133] = (0x6e ^ 0x6a) + (0x19 ^ 0x78) - (0x80 ^ 0x85) + (0xd4 ^ 0x95);
        CONSTANTS[134] = (0x9e ^ 0x99) + (0x75 ^ 0x1b) - (0xd4 ^ 0x85) + (0xb0 ^ 0xc7);
        CONSTANTS[135] = 96 + 26 - 70 + 131;
        CONSTANTS[136] = (6 ^ 0xc) + (0xb2 ^ 0x89) - -(0xcf ^ 0x9b) + (0x26 ^ 0x2d);
        CONSTANTS[137] = (0x9a ^ 0x97) + (0x2f ^ 0x57) - (0x4e ^ 0x7d) + (0xad ^ 0x82);
        CONSTANTS[138] = (0xb9 ^ 0xa9) + (0x26 ^ 0x33) - -(0x36 ^ 0x64) + (0xe ^ 0x17);
        CONSTANTS[139] = 41 + 108 - 112 + 115;
        CONSTANTS[140] = 103 + 217 - 222 + 128;
        CONSTANTS[141] = (0xf ^ 0x30) + (122 + 14 - 34 + 29) - (0x2f ^ 0x62) + (0xd0 ^ 0x94);
        CONSTANTS[142] = 4 + 56 - -3 + 96;
        CONSTANTS[143] = "  ".length() + (0x5a ^ 0x6a) - -(0x14 ^ 0x29) + (0x7a ^ 0x42);
        CONSTANTS[144] = (0xb ^ 0x24) + (0x29 ^ 0x26) - (0x9c ^ 0x95) + (97 + 143 - 195 + 109);
        CONSTANTS[145] = 35 + 133 - -32 + 27;
        CONSTANTS[146] = 55 + 29 - 51 + 99;
        CONSTANTS[147] = 80 + 173 - 236 + 218;
        CONSTANTS[148] = 173 + 7 - 150 + 151;
        CONSTANTS[149] = 0xe ^ 0x75;
        CONSTANTS[150] = 90 + 31 - 50 + 119;
        CONSTANTS[151] = 0xfe ^ 0x87;
        CONSTANTS[152] = 223 + 56 - 87 + 35 ^ 107 + 156 - 210 + 104;
        CONSTANTS[153] = (0x4b ^ 0x25) + (0xe2 ^ 0x8f) - (0x58 ^ 0x70) + (0x47 ^ 0x58);
        CONSTANTS[154] = (0xa9 ^ 0x8f) + (0xf9 ^ 0x9c) - (0x8f ^ 0xa6) + (0x10 ^ 0x3d);
        CONSTANTS[155] = 95 + 76 - 143 + 99;
        CONSTANTS[156] = 81 + 76 - -4 + 84;
        CONSTANTS[157] = 42 + 36 - -26 + 84 + (9 ^ 0x5a) - (0x59 ^ 0x33) + (0x1a ^ 1);
        CONSTANTS[158] = 33 + 96 - -41 + 12;
        CONSTANTS[159] = 108 + 105 - 191 + 126;
        CONSTANTS[160] = 6 + 36 - -49 + 44;
        CONSTANTS[161] = (0x47 ^ 0xd) + (0xe2 ^ 0x8e) - (0x51 ^ 0xf) + (0xd1 ^ 0x85);
        CONSTANTS[162] = 3 + 13 - -74 + 46;
        CONSTANTS[163] = 118 + 126 - 120 + 60;
        CONSTANTS[164] = 94 + 34 - -99 + 4;
        CONSTANTS[165] = 155 + 100 - 78 + 46;
        CONSTANTS[166] = (0x3b ^ 0x37) + (0x4c ^ 0x30) - (0x56 ^ 0x37) + (108 + 152 - 218 + 114);
        CONSTANTS[167] = 53 + 49 - 61 + 98 + (0x2a ^ 0x52) - (56 + 190 - 142 + 134) + (60 + 2 - 38 + 124);
        // 0x5f ^ 0x0c = 0x53 and 0x52 ^ 0x1d = 0x4f, and 0x53 ^ 0x4f = 0x1c, so this entry is -28.
        // The last INDEXES formula subtracts it, which adds 28.
        CONSTANTS[168] = -(0x5f ^ 0xc ^ (0x52 ^ 0x1d));
        CONSTANTS[169] = (0x78 ^ 0x76) + (0x29 ^ 0xe) - -(0x47 ^ 0x7e) + (0xcd ^ 0x8f);
        CONSTANTS[170] = 0xbf ^ 0xb8 ^ (0x77 ^ 0xc);
        CONSTANTS[171] = 115 + 201 - 143 + 59 ^ 96 + 86 - 153 + 120;
        CONSTANTS[172] = 105 + 52 - 42 + 15;
        CONSTANTS[173] = 107 + 85 - 111 + 50;
        CONSTANTS[174] = 38 + 94 - 41 + 42;
        CONSTANTS[175] = (0x5a ^ 0x48) + (0x42 ^ 0x4d) - (0xa1 ^ 0xaa) + (0x73 ^ 3);
        CONSTANTS[176] = 35 + 11 - -34 + 60;
        CONSTANTS[177] = (0x62 ^ 0x2e) + (0xda ^ 0x9f) - (0xf2 ^ 0xc0) + (0x60 ^ 0x56);
        CONSTANTS[178] = 29 + 39 - -34 + 58;
    }

    /**
     * Builds LITERALS using only the Literal helpers, because those read nothing but CONSTANTS.
     * Slots are addressed through CONSTANTS, so the order of these lines does not change the
     * result, and any slot never named keeps null.
     */
    private static void initLiterals() {
        LITERALS = new String[CONSTANTS[162]];
        LITERALS[CONSTANTS[7]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[23]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[40]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[50]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[51]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[53]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[54]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[55]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[41]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[0]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[1]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[2]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[3]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[4]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[5]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[6]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[8]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[9]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[10]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[11]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[12]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[13]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[14]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[15]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[16]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[17]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[18]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[19]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[20]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[21]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[22]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[24]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[25]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[26]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[27]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[28]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[29]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[30]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[31]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[32]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[33]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[34]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[35]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[36]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[37]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[38]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[39]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[52]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[56]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[71]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[72]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[73]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[74]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[75]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[69]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[76]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[77]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[78]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[61]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[42]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[59]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[68]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[79]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[80]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[81]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[82]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[58]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[47]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[83]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[84]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[85]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[86]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[87]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[88]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[89]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[90]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[91]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[92]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[93]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[94]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[64]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[95]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[96]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[97]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[98]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[99]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[100]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[101]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[102]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[103]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[104]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[105]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[106]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[107]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[70]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[108]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[109]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[110]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[111]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[112]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[113]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[43]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[114]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[115]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[116]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[117]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[118]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[119]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[120]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[121]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[122]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[123]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[46]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[124]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[125]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[126]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[127]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[128]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[67]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[130]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[131]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[151]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[49]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[149]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[170]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[171]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[152]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[155]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[63]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[137]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[172]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[173]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[146]] = decryptDesLiteral("", "");
        LITERALS[CONSTANTS[174]] = decodeXorLiteral("", "");
        LITERALS[CONSTANTS[175]] = decryptLiteral("", "");
        LITERALS[CONSTANTS[160]] = decodeXorLiteral("", "");
    }

    /**
     * Builds INDEXES. Some entries are lengths of LITERALS strings, so this must run after
     * initLiterals; the rest are constant formulas over CONSTANTS.
     */
    private static void initIndexes() {
        // Sized to CONSTANTS[72] = 173 ^ 159 = 50 entries. The last slot written below is
        // INDEXES[CONSTANTS[71]], and CONSTANTS[71] = 0x3c ^ 0x0d = 49 is the final position.
        INDEXES = new int[CONSTANTS[72]];
        INDEXES[CONSTANTS[7]] = LITERALS[CONSTANTS[67]].length();
        // XORing with CONSTANTS[129], which is -1, complements the right-hand side before the AND.
        INDEXES[CONSTANTS[23]] = (CONSTANTS[85] ^ CONSTANTS[99])
                & (CONSTANTS[40] ^ CONSTANTS[9] ^ CONSTANTS[129]);
        INDEXES[CONSTANTS[40]] = LITERALS[CONSTANTS[130]].length();
        INDEXES[CONSTANTS[50]] = LITERALS[CONSTANTS[131]].length();
        INDEXES[CONSTANTS[51]] = CONSTANTS[25] ^ CONSTANTS[8] ^ (CONSTANTS[14] ^ CONSTANTS[27]);
        INDEXES[CONSTANTS[53]] = CONSTANTS[132] ^ CONSTANTS[133] ^ (CONSTANTS[3] ^ CONSTANTS[53]);
        // The two sums are evaluated first and then XORed, because + and - bind tighter than ^.
        INDEXES[CONSTANTS[54]] = CONSTANTS[105] + CONSTANTS[134] - CONSTANTS[112] + CONSTANTS[74]
                ^ CONSTANTS[86] + CONSTANTS[135] - CONSTANTS[136] + CONSTANTS[115];
        INDEXES[CONSTANTS[55]] = CONSTANTS[10] + CONSTANTS[85] - CONSTANTS[95] + CONSTANTS[137]
                ^ CONSTANTS[5] + CONSTANTS[123] - CONSTANTS[79] + CONSTANTS[64];
        INDEXES[CONSTANTS[41]] = CONSTANTS[138] ^ CONSTANTS[139];
        INDEXES[CONSTANTS[0]] = CONSTANTS[103] ^ CONSTANTS[64];
        INDEXES[CONSTANTS[1]] = CONSTANTS[51] ^ CONSTANTS[71] ^ (CONSTANTS[18] ^ CONSTANTS[30]);
        INDEXES[CONSTANTS[2]] = CONSTANTS[13] ^ CONSTANTS[22];
        INDEXES[CONSTANTS[3]] = CONSTANTS[7] ^ CONSTANTS[8] ^ (CONSTANTS[103] ^ CONSTANTS[84]);
        INDEXES[CONSTANTS[4]] = CONSTANTS[10] ^ CONSTANTS[58];
        INDEXES[CONSTANTS[5]] = CONSTANTS[140] ^ CONSTANTS[141] ^ (CONSTANTS[61] ^ CONSTANTS[120]);
        INDEXES[CONSTANTS[6]] = CONSTANTS[142] ^ CONSTANTS[143] ^ (CONSTANTS[125] ^ CONSTANTS[83]);
        INDEXES[CONSTANTS[8]] = CONSTANTS[89] ^ CONSTANTS[43] ^ (CONSTANTS[6] ^ CONSTANTS[52]);
        INDEXES[CONSTANTS[9]] = CONSTANTS[42] ^ CONSTANTS[36];
        INDEXES[CONSTANTS[10]] = CONSTANTS[144] ^ CONSTANTS[141] ^ (CONSTANTS[145] ^ CONSTANTS[146]);
        INDEXES[CONSTANTS[11]] = CONSTANTS[85] ^ CONSTANTS[98];
        INDEXES[CONSTANTS[12]] = CONSTANTS[39] ^ CONSTANTS[112] ^ (CONSTANTS[147] ^ CONSTANTS[148]);
        INDEXES[CONSTANTS[13]] = CONSTANTS[61] ^ CONSTANTS[149] ^ (CONSTANTS[124] ^ CONSTANTS[29]);
        INDEXES[CONSTANTS[14]] = CONSTANTS[31] ^ CONSTANTS[73];
        INDEXES[CONSTANTS[15]] = CONSTANTS[150] ^ CONSTANTS[48];
        INDEXES[CONSTANTS[16]] = CONSTANTS[37] ^ CONSTANTS[78] ^ LITERALS[CONSTANTS[151]].length();
        INDEXES[CONSTANTS[17]] = CONSTANTS[30] ^ CONSTANTS[25] ^ (CONSTANTS[14] ^ CONSTANTS[2]);
        INDEXES[CONSTANTS[18]] = CONSTANTS[5] ^ CONSTANTS[46] ^ (CONSTANTS[115] ^ CONSTANTS[7]);
        INDEXES[CONSTANTS[19]] = CONSTANTS[6] ^ CONSTANTS[13];
        INDEXES[CONSTANTS[20]] = CONSTANTS[152] ^ CONSTANTS[43];
        INDEXES[CONSTANTS[21]] = CONSTANTS[139] ^ CONSTANTS[146];
        INDEXES[CONSTANTS[22]] = CONSTANTS[71] ^ CONSTANTS[0] ^ (CONSTANTS[25] ^ CONSTANTS[53]);
        INDEXES[CONSTANTS[24]] = CONSTANTS[91] ^ CONSTANTS[6] ^ (CONSTANTS[153] ^ CONSTANTS[154]);
        INDEXES[CONSTANTS[25]] = CONSTANTS[21] ^ CONSTANTS[155] ^ (CONSTANTS[120] ^ CONSTANTS[9]);
        INDEXES[CONSTANTS[26]] = CONSTANTS[93] ^ CONSTANTS[9]
                ^ CONSTANTS[96] + CONSTANTS[8] - CONSTANTS[25] + CONSTANTS[68];
        INDEXES[CONSTANTS[27]] = CONSTANTS[51] ^ CONSTANTS[8] ^ (CONSTANTS[156] ^ CONSTANTS[157]);
        INDEXES[CONSTANTS[28]] = CONSTANTS[158] ^ CONSTANTS[159];
        // Adding and then subtracting CONSTANTS[61] cancels out, so only CONSTANTS[37] and
        // CONSTANTS[160] feed the left sum.
        INDEXES[CONSTANTS[29]] = CONSTANTS[37] + CONSTANTS[61] - CONSTANTS[61] + CONSTANTS[160]
                ^ CONSTANTS[22] + CONSTANTS[96] - CONSTANTS[17] + CONSTANTS[78];
        INDEXES[CONSTANTS[30]] = CONSTANTS[161] ^ CONSTANTS[162];
        // & binds before ^, so the masked term is computed first and then XORed with the first
        // pair.
        INDEXES[CONSTANTS[31]] = CONSTANTS[128] ^ CONSTANTS[64]
                ^ (CONSTANTS[55] ^ CONSTANTS[16]) & (CONSTANTS[163] ^ CONSTANTS[143] ^ CONSTANTS[129]);
        INDEXES[CONSTANTS[32]] = CONSTANTS[125] ^ CONSTANTS[40] ^ (CONSTANTS[108] ^ CONSTANTS[0]);
        INDEXES[CONSTANTS[33]] = CONSTANTS[164] ^ CONSTANTS[157];
        INDEXES[CONSTANTS[34]] = CONSTANTS[78] ^ CONSTANTS[4] ^ (CONSTANTS[165] ^ CONSTANTS[166]);
        INDEXES[CONSTANTS[35]] = CONSTANTS[167] ^ CONSTANTS[63];
        INDEXES[CONSTANTS[36]] = CONSTANTS[26] ^ CONSTANTS[2];
        INDEXES[CONSTANTS[37]] = CONSTANTS[52] ^ CONSTANTS[108] ^ (CONSTANTS[12] ^ CONSTANTS[94]);
        INDEXES[CONSTANTS[38]] = CONSTANTS[152] ^ CONSTANTS[96];
        INDEXES[CONSTANTS[39]] = CONSTANTS[158] ^ CONSTANTS[134];
        INDEXES[CONSTANTS[52]] = CONSTANTS[91] ^ CONSTANTS[113] ^ (CONSTANTS[34] ^ CONSTANTS[52]);
        INDEXES[CONSTANTS[56]] = CONSTANTS[123] ^ CONSTANTS[81];
        // initStrings reads this entry as the length of STRINGS, so it must be assigned before
        // that method runs.
        INDEXES[CONSTANTS[71]] = CONSTANTS[76] + CONSTANTS[14] - CONSTANTS[168] + CONSTANTS[15]
                ^ CONSTANTS[133] + CONSTANTS[32] - CONSTANTS[29] + CONSTANTS[3];
    }

    /**
     * Fills STRINGS. Each slot is decoded from a pair of LITERALS entries, the first as the
     * encoded text and the second as the key, by decodeXor or one of the two cipher helpers. Those
     * helpers read LITERALS and INDEXES, which is why this method runs last. A cipher helper that
     * fails leaves null in its slot, and the constructors then pass that null on as a path or
     * label.
     */
    private static void initStrings() {
        // The array length comes from INDEXES[CONSTANTS[71]], which is set at the end of
        // initIndexes.
        STRINGS = new String[INDEXES[CONSTANTS[71]]];
        // The value-based constructor's vote labels come from this line and the next eight,
        // addressed through CONSTANTS entries 23, 40, 7, 50, 51, 53, 54, 55 and 41.
        STRINGS[INDEXES[CONSTANTS[23]]] = decodeXor(LITERALS[CONSTANTS[14]], LITERALS[CONSTANTS[15]]);
        STRINGS[INDEXES[CONSTANTS[40]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[16]], LITERALS[CONSTANTS[17]]);
        STRINGS[INDEXES[CONSTANTS[7]]] = decryptWithFullKey(LITERALS[CONSTANTS[18]], LITERALS[CONSTANTS[19]]);
        STRINGS[INDEXES[CONSTANTS[50]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[20]], LITERALS[CONSTANTS[21]]);
        STRINGS[INDEXES[CONSTANTS[51]]] = decodeXor(LITERALS[CONSTANTS[22]], LITERALS[CONSTANTS[24]]);
        STRINGS[INDEXES[CONSTANTS[53]]] = decodeXor(LITERALS[CONSTANTS[25]], LITERALS[CONSTANTS[26]]);
        STRINGS[INDEXES[CONSTANTS[54]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[27]], LITERALS[CONSTANTS[28]]);
        STRINGS[INDEXES[CONSTANTS[55]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[29]], LITERALS[CONSTANTS[30]]);
        STRINGS[INDEXES[CONSTANTS[41]]] = decryptWithFullKey(LITERALS[CONSTANTS[31]], LITERALS[CONSTANTS[32]]);
        // This line and the rest hold the slots the file constructor reads, addressed through
        // CONSTANTS 0 to 39 except 4, 7 and 23, plus 52 and 56.
        STRINGS[INDEXES[CONSTANTS[0]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[33]], LITERALS[CONSTANTS[34]]);
        STRINGS[INDEXES[CONSTANTS[1]]] = decryptWithFullKey(LITERALS[CONSTANTS[35]], LITERALS[CONSTANTS[36]]);
        STRINGS[INDEXES[CONSTANTS[2]]] = decryptWithFullKey(LITERALS[CONSTANTS[37]], LITERALS[CONSTANTS[38]]);
        STRINGS[INDEXES[CONSTANTS[3]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[39]], LITERALS[CONSTANTS[52]]);
        STRINGS[INDEXES[CONSTANTS[5]]] = decodeXor(LITERALS[CONSTANTS[56]], LITERALS[CONSTANTS[71]]);
        STRINGS[INDEXES[CONSTANTS[6]]] = decodeXor(LITERALS[CONSTANTS[72]], LITERALS[CONSTANTS[73]]);
        STRINGS[INDEXES[CONSTANTS[8]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[74]], LITERALS[CONSTANTS[75]]);
        STRINGS[INDEXES[CONSTANTS[9]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[69]], LITERALS[CONSTANTS[76]]);
        STRINGS[INDEXES[CONSTANTS[10]]] = decryptWithFullKey(LITERALS[CONSTANTS[77]], LITERALS[CONSTANTS[78]]);
        STRINGS[INDEXES[CONSTANTS[11]]] = decryptWithFullKey(LITERALS[CONSTANTS[61]], LITERALS[CONSTANTS[42]]);
        STRINGS[INDEXES[CONSTANTS[12]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[59]], LITERALS[CONSTANTS[68]]);
        STRINGS[INDEXES[CONSTANTS[13]]] = decryptWithFullKey(LITERALS[CONSTANTS[79]], LITERALS[CONSTANTS[80]]);
        STRINGS[INDEXES[CONSTANTS[14]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[81]], LITERALS[CONSTANTS[82]]);
        STRINGS[INDEXES[CONSTANTS[15]]] = decodeXor(LITERALS[CONSTANTS[58]], LITERALS[CONSTANTS[47]]);
        STRINGS[INDEXES[CONSTANTS[16]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[83]], LITERALS[CONSTANTS[84]]);
        STRINGS[INDEXES[CONSTANTS[17]]] = decryptWithFullKey(LITERALS[CONSTANTS[85]], LITERALS[CONSTANTS[86]]);
        STRINGS[INDEXES[CONSTANTS[18]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[87]], LITERALS[CONSTANTS[88]]);
        STRINGS[INDEXES[CONSTANTS[19]]] = decryptWithFullKey(LITERALS[CONSTANTS[89]], LITERALS[CONSTANTS[90]]);
        STRINGS[INDEXES[CONSTANTS[20]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[91]], LITERALS[CONSTANTS[92]]);
        STRINGS[INDEXES[CONSTANTS[21]]] = decodeXor(LITERALS[CONSTANTS[93]], LITERALS[CONSTANTS[94]]);
        STRINGS[INDEXES[CONSTANTS[22]]] = decodeXor(LITERALS[CONSTANTS[64]], LITERALS[CONSTANTS[95]]);
        STRINGS[INDEXES[CONSTANTS[24]]] = decodeXor(LITERALS[CONSTANTS[96]], LITERALS[CONSTANTS[97]]);
        STRINGS[INDEXES[CONSTANTS[25]]] = decryptWithFullKey(LITERALS[CONSTANTS[98]], LITERALS[CONSTANTS[99]]);
        STRINGS[INDEXES[CONSTANTS[26]]] = decryptWithFullKey(LITERALS[CONSTANTS[100]], LITERALS[CONSTANTS[101]]);
        STRINGS[INDEXES[CONSTANTS[27]]] = decodeXor(LITERALS[CONSTANTS[102]], LITERALS[CONSTANTS[103]]);
        STRINGS[INDEXES[CONSTANTS[28]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[104]], LITERALS[CONSTANTS[105]]);
        STRINGS[INDEXES[CONSTANTS[29]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[106]], LITERALS[CONSTANTS[107]]);
        STRINGS[INDEXES[CONSTANTS[30]]] = decodeXor(LITERALS[CONSTANTS[70]], LITERALS[CONSTANTS[108]]);
        STRINGS[INDEXES[CONSTANTS[31]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[109]], LITERALS[CONSTANTS[110]]);
        STRINGS[INDEXES[CONSTANTS[32]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[111]], LITERALS[CONSTANTS[112]]);
        STRINGS[INDEXES[CONSTANTS[33]]] = decodeXor(LITERALS[CONSTANTS[113]], LITERALS[CONSTANTS[43]]);
        STRINGS[INDEXES[CONSTANTS[34]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[114]], LITERALS[CONSTANTS[115]]);
        STRINGS[INDEXES[CONSTANTS[35]]] = decryptWithFullKey(LITERALS[CONSTANTS[116]], LITERALS[CONSTANTS[117]]);
        STRINGS[INDEXES[CONSTANTS[36]]] = decodeXor(LITERALS[CONSTANTS[118]], LITERALS[CONSTANTS[119]]);
        STRINGS[INDEXES[CONSTANTS[37]]] = decodeXor(LITERALS[CONSTANTS[120]], LITERALS[CONSTANTS[121]]);
        STRINGS[INDEXES[CONSTANTS[38]]] = decryptWithFullKey(LITERALS[CONSTANTS[122]], LITERALS[CONSTANTS[123]]);
        STRINGS[INDEXES[CONSTANTS[39]]] = decodeXor(LITERALS[CONSTANTS[46]], LITERALS[CONSTANTS[124]]);
        STRINGS[INDEXES[CONSTANTS[52]]] = decodeXor(LITERALS[CONSTANTS[125]], LITERALS[CONSTANTS[126]]);
        // The last slot decoded is the one behind CONSTANTS[56], the path whose string list the
        // file constructor turns into emerald generators.
        STRINGS[INDEXES[CONSTANTS[56]]] = decryptWithTruncatedKey(LITERALS[CONSTANTS[127]], LITERALS[CONSTANTS[128]]);
    }
}
