/*
 * Runs one arena in the game-flow lifecycle: it admits players into a waiting lobby, drives the
 * start countdown as the lobby fills, and handles leaves, with a timed rejoin record for players
 * whose bed still stands. It also decides win or restart and resets the world and all per-match
 * collections. A static initializer first fills shared lookup tables. Every method reads from
 * those tables: numeric indexes, algorithm names, settings keys, sound names and message
 * fragments. addPlayer and removePlayer pair up: the inventory saved on join is reloaded on leave.
 * A leave during a game can lead to checkWin.
 */
package com.privinex.hbedwars.arena;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameRestartEvent;
import com.privinex.hbedwars.api.events.game.arena.BedWarsGameWinEvent;
import com.privinex.hbedwars.api.events.game.player.BedWarsPlayerJoinEvent;
import com.privinex.hbedwars.api.events.game.player.BedWarsPlayerLeaveEvent;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.ArenaEvent;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.arena.generator.Generator;
import com.privinex.hbedwars.custom.items.ItemJoin;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.listeners.SpectatorListener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.function.BiConsumer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Arena subclass whose lifecycle overrides (addPlayer, removePlayer, checkWin, restart) read their
 * settings keys, sound names and array sizes from static tables built once at class load, rather
 * than from inline literals.
 */
public class PrivateGame extends Arena {

    // Lookup tables filled once by the static initializer below.
    private static int[] indexes;
    /**
     * Integer table built first, by initConstants; every other initializer and helper indexes into
     * it, so it must be filled before anything else runs.
     */
    private static int[] constants;
    /**
     * Runtime strings produced by initStrings: settings keys passed to getInt, sound names passed
     * to getSound, the join-item group key and message fragments used in broadcasts.
     */
    private static String[] strings;
    /**
     * Intermediate strings: cipher and digest algorithm names read by decryptTruncatedKey and
     * decryptFullKey, plus the ciphertext and key pairs consumed by initStrings.
     */
    private static String[] encodedStrings;
    /**
     * Owning plugin, the single route to the arena, game, language, sound, item and scheduler
     * services used by every instance method.
     */
    private final BedWars plugin;

    static {
        // The order is required. Every step reads constants. initIndexes reads the lengths of
        // encodedStrings entries. initStrings calls decoders that read both encodedStrings
        // (algorithm names) and indexes (cipher mode, key length, start offset).
        initConstants();
        initEncodedStrings();
        initIndexes();
        initStrings();
    }

    private static void initIndexes() {
        // The array is sized from the constants table. Each slot is then derived by arithmetic on
        // constants, and some slots from the lengths of already-decoded encodedStrings entries, so
        // the results depend on initEncodedStrings having run.
        indexes = new int[constants[29]];
        indexes[constants[0]] = (constants[40] ^ constants[41] ^ (constants[42] ^ constants[43]))
                & (constants[5] + constants[44] - constants[45] + constants[46]
                ^ constants[47] + constants[48] - constants[49] + constants[50]
                ^ -encodedStrings[constants[5]].length());
        indexes[constants[2]] = constants[51] ^ constants[52] ^ (constants[29] ^ constants[53]);
        indexes[constants[17]] = constants[54] ^ constants[55];
        indexes[constants[18]] = constants[1] ^ constants[20];
        // These three slots take their value from decoded string lengths, so a different decoded
        // entry would shift the indexes used throughout the class.
        indexes[constants[19]] = encodedStrings[constants[56]].length();
        indexes[constants[3]] = encodedStrings[constants[57]].length();
        indexes[constants[16]] = encodedStrings[constants[58]].length();
        indexes[constants[20]] = constants[59] ^ constants[41] ^ (constants[16] ^ constants[60]);
        indexes[constants[21]] = constants[61] ^ constants[40] ^ (constants[62] ^ constants[47]);
        indexes[constants[22]] = constants[63] ^ constants[64];
        indexes[constants[23]] = constants[65] + constants[66] - constants[67] + constants[1]
                ^ constants[68] + constants[69] - constants[70] + constants[0];
        indexes[constants[24]] = constants[71] ^ constants[72];
        indexes[constants[25]] = constants[57] + constants[19] - constants[0] + constants[51]
                ^ constants[73] + constants[74] - constants[75] + constants[76];
        indexes[constants[1]] = constants[77] ^ constants[46];
        indexes[constants[26]] = constants[78] ^ constants[79] ^ (constants[80] ^ constants[81]);
        indexes[constants[27]] = constants[4] ^ constants[82];
        indexes[constants[28]] = constants[83] ^ constants[71];
    }

    /**
     * Turns Base64 text into a string by XOR-ing each decoded character with the key, cycling
     * through the key characters. The starting offsets come from indexes, so it may only run after
     * initIndexes; initStrings is its sole caller here.
     */
    private static String decodeXorBase64(String text, String key) {
        // The Base64 bytes are read back as UTF-8 text before the XOR, so the XOR works on
        // characters, not raw bytes.
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = indexes[constants[0]];
        char[] chars = text.toCharArray();
        int length = chars.length;
        int i = indexes[constants[0]];
        // The loop runs once per decoded character. Wrapping the comparison as 1 or 0 and passing
        // it through isNonZero leaves the result of lessThan unchanged.
        while (isNonZero(lessThan(i, length) ? 1 : 0)) {
            char c = chars[i];
            // keyIndex advances in step with i and wraps by modulo. With a two-character key,
            // consecutive characters therefore alternate between the two key characters, whatever
            // the starting offset.
            output.append((char) (c ^ keyArray[keyIndex % keyArray.length]));
            encodedStrings[constants[1]].length();
            keyIndex++;
            i++;
            encodedStrings[constants[26]].length();
            "".length();
            if (isPositive(-encodedStrings[constants[27]].length())) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    /**
     * Passes the arena name and its configuration to Arena and keeps the plugin reference for the
     * manager calls below.
     */
    public PrivateGame(BedWars plugin, String arena, FileConfiguration config) {
        super(plugin, arena, config);
        this.plugin = plugin;
    }

    /**
     * Returns the arena to a fresh pre-game state. It recopies the world, empties every per-match
     * collection, cancels scheduled tasks, resets votes, generators and teams, drops rejoin
     * records pointing here, and only then schedules the switch back to WAITING.
     */
    @Override
    public void restart() {
        // Replaces the played world with a fresh copy named after the arena, before the world
        // lookup below so that the later lookup finds the copied world.
        this.plugin.getArenaManager().copyWorld(this.getName());
        // Placed-block records would refer to the discarded world, so they are cleared along with
        // players, cached viewers and spectators.
        this.getPlacedBlocks().clear();
        this.getPlayers().clear();
        this.getCached().clear();
        // The countdown/game task is cancelled so it cannot keep ticking against the cleared
        // player lists.
        this.getArenaTask().cancel();
        this.getSpectators().clear();
        // Each bridge task may hold a scheduled Bukkit task. Those are cancelled individually
        // before the map itself is emptied, and entries without one are skipped.
        this.getBridgeTask().values().forEach(bridgeTask -> {
            if (bridgeTask.getBukkitTask() != null) {
                bridgeTask.getBukkitTask().cancel();
            }
        });
        this.getBridgeTask().clear();
        this.getInvisibilityTask().clear();
        this.getMagicMilk().clear();
        this.getPlayerKills().clear();
        this.getRespawn().clear();
        // The next-event marker restarts from DIAMOND so that each new match begins the event
        // sequence from the same point.
        this.setArenaEvent(ArenaEvent.DIAMOND);
        this.setForceStart(indexes[constants[0]] != 0);
        this.getShopVote().reset();
        this.getHealthVote().reset();
        this.getTimeVote().reset();
        // The world is fetched by name after copyWorld. The spectator and waiting locations are
        // rebound to it so that teleports in addPlayer land in the new world, not in the old one.
        World world = Bukkit.getWorld(this.getName());
        this.getSpectator().setWorld(world);
        this.getWaiting().setWorld(world);
        // Re-pastes the lobby structure at the waiting location of the new world.
        this.plugin.getArenaManager().getArenaLobby().paste(this.getWaiting());
        // Generators are stored as a map of maps, so both levels are walked to reset every
        // generator.
        this.getGenerators().values().forEach(generator -> generator.values().forEach(Generator::reset));
        this.getArenaTeams().values().forEach(ArenaTeam::reset);
        // Walks a snapshot of the rejoin map, so removing entries from the live map does not
        // disturb the iteration. Only records whose arena name matches this one (ignoring case)
        // are dropped.
        new HashMap<>(this.plugin.getArenaManager().getRejoin()).values().forEach(rejoin -> {
            if (rejoin.getArena().getName().equalsIgnoreCase(this.getName())) {
                this.plugin.getArenaManager().getRejoin().remove(rejoin.getUuid());
                encodedStrings[constants[33]].length();
            }
        });
        // The state change to WAITING is deferred by 20 server ticks. Until it runs, the arena
        // keeps its previous state, and addPlayer's state checks still turn players away.
        this.plugin.getServer().getScheduler().runTaskLater(this.plugin, () -> this.setGameState(GameState.WAITING), 20L);
        encodedStrings[constants[84]].length();
    }

    /**
     * Plain comparison used by lessThan and decodeXorKeyed.
     */
    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    /**
     * Returns true when n exceeds n2. The result is the low bit of constants[2] in that case and
     * the low bit of constants[0] otherwise. addPlayer uses it to compare the countdown against a
     * settings value.
     */
    private static boolean greaterThan(int n, int n2) {
        int result;
        if (isGreater(n, n2)) {
            result = constants[2];
            "".length();
            if ("   ".length() > (0xbb ^ 0xbf)) {
                return ((0x1d ^ 0x32) & ~(0x42 ^ 0x6d) & 1) != 0;
            }
        } else {
            result = constants[0];
        }
        // The answer is taken from bit 0 of the chosen table entry, so it depends on those entries
        // as filled by initConstants.
        return (result & 1) != 0;
    }

    /**
     * Raw null test wrapped by notNull.
     */
    private static boolean isNotNull(Object nullable) {
        return nullable != null;
    }

    /**
     * Fills the 108-entry integer table that every other initializer, decoder and predicate
     * indexes into. Several entries come from string-literal lengths: constants[2] is 1,
     * constants[17] is 2, constants[18] is 3 and constants[8] is -1.
     */
    private static void initConstants() {
        // The size is fixed at 108, so any index used elsewhere into this table must stay below
        // that.
        constants = new int[108];
        constants[0] = (0xb0 ^ 0xa9 ^ (0x3f ^ 0x33)) & (69 + 69 - 21 + 65 ^ 158 + 134 - 187 + 58 ^ -" ".length());
        constants[1] = 126 + 64 - 118 + 74 ^ 27 + 52 - -47 + 33;
        constants[2] = " ".length();
        constants[3] = 0x46 ^ 0x37 ^ (0x1a ^ 0x6e);
        constants[4] = 8 + 128 - 92 + 96 ^ 92 + 49 - 61 + 83;
        constants[5] = 0x7e ^ 0x68 ^ (0xcb ^ 0xc6);
        constants[6] = 68 + 145 - 116 + 90;
        constants[7] = 83 + 56 - 137 + 141;
        constants[8] = -" ".length();
        constants[9] = 42 + 19 - -62 + 44 + (35 + 126 - 135 + 123) - (85 + 12 - 74 + 130) + (1 ^ 0x21);
        constants[10] = 63 + 36 - -7 + 31;
        constants[11] = 29 + 15 - -122 + 72 ^ 97 + 137 - 119 + 24;
        constants[12] = (0xa8 ^ 0xae) + (0xf5 ^ 0xc5) - -(0x4d ^ 0x4b) + (0xf7 ^ 0xbc);
        constants[13] = 15 + 23 - -51 + 67;
        constants[14] = 51 + 90 - 87 + 79;
        constants[15] = 140 + 145 - 212 + 85;
        constants[16] = 0x6a ^ 0x6c;
        constants[17] = "  ".length();
        constants[18] = "   ".length();
        constants[19] = 0x98 ^ 0x9c;
        constants[20] = 0xa5 ^ 0xbb ^ (0x8c ^ 0x95);
        constants[21] = 0x54 ^ 0x75 ^ (0xae ^ 0x87);
        constants[22] = 126 + 38 - 88 + 95 ^ 157 + 108 - 146 + 43;
        constants[23] = 0x96 ^ 0x9c;
        constants[24] = 3 ^ 0x78 ^ (0x31 ^ 0x41);
        constants[25] = 0x65 ^ 0x69;
        constants[26] = 0xcd ^ 0xc3;
        constants[27] = 0x69 ^ 0x66;
        constants[28] = 81 + 121 - 40 + 20 ^ 34 + 63 - 9 + 78;
        constants[29] = 0x41 ^ 0x50;
        constants[30] = 0xa ^ 0xc ^ (0x93 ^ 0x87);
        constants[31] = 36 + 68 - 10 + 36 ^ 13 + 143 - 48 + 37;
        constants[32] = 14 + 8 - -117 + 74 + (44 + 120 - 66 + 57) - (139 + 79 - 82 + 117) + (0x37 ^ 0x42);
        constants[33] = 0xa ^ 0x10 ^ (0x5e ^ 0x50);
        constants[34] = 0x17 ^ 2;
        constants[35] = 0x30 ^ 0x26;
        constants[36] = 0x43 ^ 0x54;
        constants[37] = 0x61 ^ 0x79;
        constants[38] = 0x48 ^ 0x51;
        constants[39] = 0x6c ^ 0x38 ^ (0xdc ^ 0x92);
        constants[40] = 0x18 ^ 0x77 ^ (0xe ^ 0x2f);
        constants[41] = 0xb6 ^ 0x9e;
        constants[42] = 0x30 ^ 0x66;
        constants[43] = 208 + 101 - 159 + 95 ^ 143 + 5 - 136 + 140;
        constants[44] = 108 + 52 - 43 + 69;
        constants[45] = (0xcf ^ 0x9f) + (0x67 ^ 3) - (108 + 20 - 15 + 47) + (102 + 5 - 86 + 112);
        constants[46] = (0x28 ^ 0x27) + (0x1d ^ 0x2b) - (0xa5 ^ 0x85) + (0x31 ^ 0x52);
        constants[47] = 0xfa ^ 0xc0;
        constants[48] = 0x28 ^ 0x38 ^ (9 ^ 0x38);
        constants[49] = 0x2d ^ 0x4b ^ (0x5c ^ 5);
        constants[50] = 0x33 ^ 0x7d ^ (0xb3 ^ 0x80);
        constants[51] = (0x86 ^ 0x8d) + (0x2e ^ 0x1b) - -(6 ^ 9) + (2 ^ 0x4a);
        constants[52] = 36 + 105 - 76 + 98;
        constants[53] = 0x24 ^ 0x15;
        constants[54] = (0x7e ^ 0xa) + (0x54 ^ 0x20) - (0x75 ^ 0x2c) + (0x3b ^ 0x1c);
        constants[55] = 130 + 131 - 110 + 17;
        constants[56] = 0x82 ^ 0x9e;
        constants[57] = 0x64 ^ 0x79;
        constants[58] = 109 + 27 - 55 + 54 ^ 124 + 145 - 161 + 45;
        constants[59] = " ".length() ^ (0xff ^ 0xa2);
        constants[60] = 0x7e ^ 8;
        constants[61] = 0xa6 ^ 0x98;
        constants[62] = 0xb2 ^ 0x85 ^ (0xfc ^ 0x84);
        constants[63] = (0x68 ^ 0x13) + (0xd1 ^ 0xc2) - (0x36 ^ 0x7f) + (0x69 ^ 0x27);
        constants[64] = 68 + 136 - 146 + 91;
        constants[65] = 0xff ^ 0xa5;
        constants[66] = 0x54 ^ 0x33;
        constants[67] = 70 + 98 - 47 + 18 ^ 38 + 158 - 93 + 92;
        constants[68] = 95 + 112 - 127 + 48;
        constants[69] = 0xc5 ^ 0x8b ^ (0xdf ^ 0xc3);
        constants[70] = 0xde ^ 0x8f;
        constants[71] = 0xdb ^ 0x88;
        constants[72] = 0xde ^ 0x85;
        constants[73] = 43 + 74 - -21 + 1 + (106 + 52 - 36 + 16) - (48 + 36 - -71 + 23) + (0x63 ^ 0x2b);
        constants[74] = (0xe7 ^ 0xbb) + (0x5f ^ 3) - (0x97 ^ 0x80) + (0x29 ^ 0x22);
        constants[75] = -(~0x1e & 0x12bf) & (~0x4840 & 0x5bf6);
        constants[76] = 7 ^ 0x3c ^ (6 ^ 0x4d);
        constants[77] = 53 + 102 - 25 + 1;
        constants[78] = 74 + 13 - 24 + 131;
        constants[79] = (0x40 ^ 0x7f) + (0x35 ^ 0x7f) - (0x53 ^ 0x70) + (0x8a ^ 0xb8);
        constants[80] = (0x30 ^ 0xa) + (31 + 132 - 149 + 123) - (0x79 ^ 0x3d) + (0x46 ^ 0x17);
        constants[81] = 28 + 48 - 21 + 79;
        constants[82] = 0x63 ^ 0x26 ^ (0x41 ^ 0x26);
        constants[83] = 7 ^ 0x7b ^ (0x1a ^ 0x3b);
        constants[84] = 0x7e ^ 0x61;
        constants[85] = 0x5a ^ 0x7a;
        constants[86] = 0x50 ^ 0x4e ^ (0x65 ^ 0x58);
        constants[87] = 0x2e ^ 0x56 ^ (0xe9 ^ 0xb5);
        constants[88] = 11 + 30 - -119 + 12 ^ 24 + 106 - 111 + 118;
        constants[89] = 0x70 ^ 0x56;
        constants[90] = 0xaf ^ 0x88;
        constants[91] = 0x3b ^ 0x12;
        constants[92] = 0x21 ^ 0xb;
        constants[93] = 14 + 74 - 72 + 112 ^ 72 + 150 - 147 + 96;
        constants[94] = 61 + 126 - 175 + 164 ^ 23 + 110 - 14 + 37;
        constants[95] = 2 ^ 0x65 ^ (0x20 ^ 0x6a);
        constants[96] = 26 + 95 - 30 + 86 ^ 28 + 77 - -38 + 16;
        constants[97] = 0x79 ^ 0x38 ^ (0x75 ^ 4);
        constants[98] = 75 + 15 - 63 + 103 ^ 35 + 72 - -45 + 24;
        constants[99] = 0xa0 ^ 0x93;
        constants[100] = 0x14 ^ 0x20;
        constants[101] = 0x4d ^ 0x78;
        constants[102] = 0x6c ^ 0x60 ^ (0x52 ^ 0x68);
        constants[103] = 0x70 ^ 0x49 ^ (0x9b ^ 0x95);
        constants[104] = 68 + 142 - 200 + 135 ^ 93 + 89 - 160 + 147;
        constants[105] = 0x72 ^ 0x4b;
        constants[106] = 138 + 27 - 83 + 60 ^ 112 + 59 - 169 + 179;
        constants[107] = 0x1b ^ 0x27;
    }

    /**
     * Plain comparison wrapped by atLeast.
     */
    private static boolean isGreaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    /**
     * Plain sign test used by decodeXorBase64.
     */
    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Plain zero test wrapped by isFalse.
     */
    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Detaches a player from this arena. During a game it may record a rejoin and trigger a win
     * check. In lobby states it may cancel the countdown. In every case it clears team, spectator,
     * respawn and vote membership, restores the player's saved inventory, returns them to the
     * global spawn, and fires the leave event.
     */
    @Override
    public void removePlayer(Player player) {
        // Per-player profile; its team, votes, stats and inventory snapshot drive everything
        // below.
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        // Removed from the broadcast list first, so the leaving player does not receive the
        // messages sent to cached viewers below.
        this.getCached().remove(player);
        encodedStrings[constants[2]].length();
        // The rejoin and win logic runs only if the game is in progress and the player is still an
        // active player. Spectators and lobby players skip it.
        if (isNonZero(isTrue(this.isGameState(GameState.GAME) ? 1 : 0) ? 1 : 0)
                && isNonZero(isTrue(this.getPlayers().contains(player) ? 1 : 0) ? 1 : 0)) {
            // A rejoin record is created only while the player's team bed is still intact, since
            // that is the case in which the team can still respawn them.
            if (isNonZero(isFalse(data.getArenaTeam().isBedDestroy() ? 1 : 0) ? 1 : 0)) {
                // Expiry is the current time plus a configured number of seconds converted to
                // milliseconds. For example, a setting of 60 yields now + 60000 ms. The record
                // also carries the team, in-game kills, final kills, beds, deaths and shop/upgrade
                // caches so that they can be restored later.
                this.plugin.getArenaManager().getRejoin().put(player.getUniqueId(), new Rejoin(this.plugin, player.getUniqueId(), System.currentTimeMillis() + this.plugin.getSettings().getInt(strings[indexes[constants[16]]]) * 1000L, this, data.getArenaTeam(), data.getGameFinalKills(), data.getGameKills(), data.getGameBeds(), data.getGameDeaths(), data.getShopCache(), data.getUpgradeCache()));
                encodedStrings[constants[17]].length();
                // Stops the played-time counter for this arena's group while the player is away.
                data.stopTimePlayed(this.getGroup().getName());
                // Each remaining viewer gets the announcement in their own language. The text
                // wraps the player's kill message between two fragments from the strings table,
                // and the replacements include the player's name and team colour.
                this.getCached().forEach(value -> {
                    HData data2 = this.plugin.getGameManager().getData(value.getUniqueId());
                    Language language = this.plugin.getLanguageManager().getLanguage(data2.getLanguage());
                    String message = strings[indexes[constants[23]]] + data.getKillMessage() + strings[indexes[constants[24]]];
                    String[] replacements = new String[indexes[constants[20]]];
                    replacements[indexes[constants[0]]] = strings[indexes[constants[25]]];
                    replacements[indexes[constants[19]]] = player.getName();
                    replacements[indexes[constants[3]]] = strings[indexes[constants[18]]];
                    replacements[indexes[constants[16]]] = data.getArenaTeam().getArenaColor().getChatColor().toString();
                    language.send(value, message, replacements);
                });
            }
            // Team membership is cleared here as well as below. This way the alive-team count read
            // by the following check already excludes this player.
            if (isNonZero(notNull(data.getArenaTeam()) ? 1 : 0)) {
                ArenaTeam team = data.getArenaTeam();
                team.getPlayers().remove(player);
                encodedStrings[constants[18]].length();
                team.getCached().remove(player);
                encodedStrings[constants[19]].length();
            }
            // Removal must come before the alive-team check, or the leaving player would still
            // count towards their team.
            this.getPlayers().remove(player);
            encodedStrings[constants[3]].length();
            // checkWin runs only when the number of alive teams falls below the threshold held in
            // the index table.
            if (isNonZero(lessThan(this.getAliveTeams().size(), indexes[constants[3]]) ? 1 : 0)) {
                this.checkWin();
            }
        }
        // This cleanup runs in all states, so lobby and spectator leaves also drop team, player,
        // spectator and respawn membership.
        if (isNonZero(notNull(data.getArenaTeam()) ? 1 : 0)) {
            ArenaTeam team = data.getArenaTeam();
            team.getPlayers().remove(player);
            encodedStrings[constants[16]].length();
            team.getCached().remove(player);
            encodedStrings[constants[20]].length();
        }
        this.getPlayers().remove(player);
        encodedStrings[constants[21]].length();
        // Spectators are tracked both in the arena and in the SpectatorListener singleton, and
        // both are cleared.
        this.getSpectators().remove(player);
        encodedStrings[constants[22]].length();
        this.getRespawn().remove(player);
        encodedStrings[constants[23]].length();
        // Keeps the listener's spectator set in step with the arena's own spectator list.
        SpectatorListener.getInstance().getSpectator().remove(player);
        encodedStrings[constants[24]].length();
        // Lobby handling applies in WAITING, STARTING or FULL. Each of the first two tests negates
        // isFalse, so it holds when that state is current.
        if (!isNonZero(isFalse(this.isGameState(GameState.WAITING) ? 1 : 0) ? 1 : 0)
                || !isNonZero(isFalse(this.isGameState(GameState.STARTING) ? 1 : 0) ? 1 : 0)
                || isNonZero(isTrue(this.isGameState(GameState.FULL) ? 1 : 0) ? 1 : 0)) {
            // Broadcasts GAME_LEAVE in each viewer's language, with the player's name and a
            // fragment from the strings table as replacements.
            this.getCached().forEach(value -> {
                HData data3 = this.plugin.getGameManager().getData(value.getUniqueId());
                Language language2 = this.plugin.getLanguageManager().getLanguage(data3.getLanguage());
                String[] replacements = new String[indexes[constants[3]]];
                replacements[indexes[constants[0]]] = strings[indexes[constants[21]]];
                replacements[indexes[constants[19]]] = player.getName();
                language2.send(value, LanguageProvider.GAME_LEAVE, replacements);
                this.plugin.getSoundManager().getSound(strings[indexes[constants[22]]]).play(player);
            });
            // The countdown is cancelled in two cases. Without force-start, it is cancelled when
            // players drop below the arena minimum while the countdown is running. With
            // force-start, it is cancelled when players drop below team size times the threshold
            // from the index table.
            if (isNonZero(lessThan(this.getPlayers().size(), this.getMinPlayers()) ? 1 : 0)
                    && isNonZero(isTrue(this.getArenaTask().isStarted() ? 1 : 0) ? 1 : 0)
                    && !isNonZero(isTrue(this.isForceStart() ? 1 : 0) ? 1 : 0)
                    || isNonZero(isTrue(this.isForceStart() ? 1 : 0) ? 1 : 0)
                    && isNonZero(lessThan(this.getPlayers().size(), this.getGroup().getTeamSize() * indexes[constants[3]]) ? 1 : 0)) {
                // Cancelling the task alone would leave the arena in FULL or STARTING. The state
                // is therefore reset to WAITING and the force-start flag reset with it.
                this.getArenaTask().cancel();
                this.getCached().forEach(value -> {
                    HData data4 = this.plugin.getGameManager().getData(value.getUniqueId());
                    this.plugin.getLanguageManager().getLanguage(data4.getLanguage()).send(value, LanguageProvider.GAME_CANCEL, new String[indexes[constants[0]]]);
                    this.plugin.getSoundManager().getSound(strings[indexes[constants[20]]]).play(player);
                });
                this.setGameState(GameState.WAITING);
                this.setForceStart(indexes[constants[0]] != 0);
            }
        }
        // Each vote the player cast is withdrawn from the matching tally, so departed players no
        // longer influence the shop, health or time choice.
        if (isNonZero(notNull(data.getShopVote()) ? 1 : 0)) {
            this.getShopVote().remove(data.getShopVote());
        }
        if (isNonZero(notNull(data.getHealthVote()) ? 1 : 0)) {
            this.getHealthVote().remove(data.getHealthVote());
        }
        if (isNonZero(notNull(data.getTimeVote()) ? 1 : 0)) {
            this.getTimeVote().remove(data.getTimeVote());
        }
        // Clears the per-game data on the profile before the inventory snapshot is restored.
        data.resetGame();
        player.closeInventory();
        // Restores the inventory saved by addPlayer, so each join must be matched by a leave for
        // the snapshot to be returned.
        data.getInventoryData().load();
        // Teleports to a copy of the global spawn.
        player.teleport(this.plugin.getGameManager().getSpawnpoint().clone());
        encodedStrings[constants[25]].length();
        // The leave event fires last, so listeners see the player fully detached from the arena.
        Bukkit.getPluginManager().callEvent(new BedWarsPlayerLeaveEvent(this, player));
    }

    /**
     * Builds the runtime strings table by pairing each encoded input with a key entry and running
     * it through one of three decoders. Any decoder that fails leaves null in its slot.
     */
    private static void initStrings() {
        // The table size comes from indexes, which is why initIndexes must run first.
        strings = new String[indexes[constants[28]]];
        // decryptTruncatedKey and decryptFullKey read algorithm names from encodedStrings and the
        // cipher mode from indexes, so both tables must already be populated.
        strings[indexes[constants[0]]] = decryptTruncatedKey(encodedStrings[constants[85]], encodedStrings[constants[48]]);
        strings[indexes[constants[19]]] = decryptFullKey(encodedStrings[constants[82]], encodedStrings[constants[86]]);
        strings[indexes[constants[3]]] = decodeXorBase64(encodedStrings[constants[87]], encodedStrings[constants[88]]);
        strings[indexes[constants[16]]] = decryptFullKey(encodedStrings[constants[89]], encodedStrings[constants[90]]);
        strings[indexes[constants[20]]] = decryptFullKey(encodedStrings[constants[41]], encodedStrings[constants[91]]);
        strings[indexes[constants[21]]] = decodeXorBase64(encodedStrings[constants[92]], encodedStrings[constants[93]]);
        strings[indexes[constants[22]]] = decryptFullKey(encodedStrings[constants[94]], encodedStrings[constants[95]]);
        strings[indexes[constants[23]]] = decryptTruncatedKey(encodedStrings[constants[96]], encodedStrings[constants[4]]);
        strings[indexes[constants[24]]] = decryptTruncatedKey(encodedStrings[constants[97]], encodedStrings[constants[53]]);
        strings[indexes[constants[25]]] = decryptFullKey(encodedStrings[constants[98]], encodedStrings[constants[99]]);
        strings[indexes[constants[18]]] = decryptTruncatedKey(encodedStrings[constants[100]], encodedStrings[constants[101]]);
        strings[indexes[constants[1]]] = decryptTruncatedKey(encodedStrings[constants[102]], encodedStrings[constants[103]]);
        strings[indexes[constants[26]]] = decodeXorBase64(encodedStrings[constants[104]], encodedStrings[constants[105]]);
        strings[indexes[constants[27]]] = decryptFullKey(encodedStrings[constants[47]], encodedStrings[constants[106]]);
    }

    /**
     * Admits a player into the waiting lobby. It rejects joins in LOADING, FULL, GAME or END with
     * a specific message. It moves the player out of any other arena, prepares their state and
     * join items, announces them, and starts or accelerates the countdown depending on player
     * counts, unless force-start is set.
     */
    @Override
    public void addPlayer(Player player) {
        // The profile is loaded first so that error messages can be sent in the player's chosen
        // language.
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
        // Each blocked state returns with its own error message, before any membership or
        // inventory change is made.
        if (isNonZero(isTrue(this.isGameState(GameState.LOADING) ? 1 : 0) ? 1 : 0)) {
            language.send(player, LanguageProvider.GAME_JOIN_ERROR_LOADING, new String[indexes[constants[0]]]);
            return;
        }
        if (isNonZero(isTrue(this.isGameState(GameState.FULL) ? 1 : 0) ? 1 : 0)) {
            language.send(player, LanguageProvider.GAME_JOIN_ERROR_FULL, new String[indexes[constants[0]]]);
            return;
        }
        if (isNonZero(isTrue(this.isGameState(GameState.GAME) ? 1 : 0) ? 1 : 0)) {
            language.send(player, LanguageProvider.GAME_JOIN_ERROR_GAME, new String[indexes[constants[0]]]);
            return;
        }
        if (isNonZero(isTrue(this.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
            language.send(player, LanguageProvider.GAME_JOIN_ERROR_END, new String[indexes[constants[0]]]);
            return;
        }
        // A player belongs to at most one arena. Re-joining the same arena is ignored. Joining
        // another arena first runs that arena's removePlayer, which restores their inventory
        // before it is saved again below.
        if (isNonZero(notNull(data.getArena()) ? 1 : 0)) {
            if (isNonZero(isTrue(data.getArena().equals(this) ? 1 : 0) ? 1 : 0)) {
                return;
            }
            // The other arena's removePlayer restores the inventory and teleports the player to
            // spawn before this arena takes over.
            data.getArena().removePlayer(player);
        }
        // The player joins both the active list and the broadcast list. Both are used by the
        // announcement loops and count checks that follow.
        this.getPlayers().add(player);
        encodedStrings[constants[28]].length();
        this.getCached().add(player);
        encodedStrings[constants[29]].length();
        // Links the profile to this arena, which is what the check above reads on the player's
        // next join.
        data.setArena(this);
        // Snapshots the current inventory before it is cleared below. removePlayer restores it
        // with load().
        data.getInventoryData().save();
        // clone() is needed because Location.add modifies in place. Without it, every join would
        // lift the stored waiting point by another 0.1 blocks.
        player.teleport(this.getWaiting().clone().add(0.0, 0.1, 0.0));
        encodedStrings[constants[30]].length();
        // Resets game mode, health, hunger, saturation, flight and armour, so the player starts
        // the lobby in a uniform state.
        player.setGameMode(GameMode.ADVENTURE);
        player.setHealth(player.getMaxHealth());
        player.setSaturation(0.0f);
        player.setFoodLevel(indexes[constants[2]]);
        player.setAllowFlight(indexes[constants[0]] != 0);
        player.setFlying(indexes[constants[0]] != 0);
        player.getInventory().clear();
        player.getInventory().setArmorContents(null);
        player.getInventory().setHeldItemSlot(indexes[constants[0]]);
        // Closes any open view, then fills the player's inventory from the item group named by a
        // strings entry, building each item for this player at its mapped slot.
        player.closeInventory();
        ((HashMap) this.plugin.getItemManager().getItems().get(strings[indexes[constants[0]]]))
                .forEach((BiConsumer<Integer, ItemJoin>) (slot, item) -> player.getInventory().setItem(slot, item.build(player)));
        this.plugin.getNmsInterface().removeArrows(player);
        // Shows the localized join title and subtitle. The fade and stay timings are read from the
        // index table.
        this.plugin.getNmsInterface().sendTitle(player, this.plugin.text(player, language.getString(LanguageProvider.JOIN_TITLE)), this.plugin.text(player, language.getString(LanguageProvider.JOIN_SUBTITLE)), indexes[constants[0]], indexes[constants[17]], indexes[constants[18]]);
        // Removes every active potion effect so none carry over from elsewhere.
        player.getActivePotionEffects().forEach(value -> player.removePotionEffect(value.getType()));
        // Every cached viewer, the new player included, gets the join announcement in their own
        // language and hears the join sound.
        this.getCached().forEach(value -> {
            HData data2 = this.plugin.getGameManager().getData(value.getUniqueId());
            Language language2 = this.plugin.getLanguageManager().getLanguage(data2.getLanguage());
            String[] replacements = new String[indexes[constants[3]]];
            replacements[indexes[constants[0]]] = strings[indexes[constants[26]]];
            replacements[indexes[constants[19]]] = player.getName();
            language2.send(value, LanguageProvider.GAME_JOIN, replacements);
            this.plugin.getSoundManager().getSound(strings[indexes[constants[27]]]).play(value);
        });
        // With force-start set, none of the countdown logic below runs.
        if (isNonZero(isFalse(this.isForceStart() ? 1 : 0) ? 1 : 0)) {
            // The arena counts as full when players reach team count × team size. For example, 4
            // teams of 2 reach this branch at 8 players, and the branch is skipped once the state
            // is already FULL.
            if (isNonZero(atLeast(this.getPlayers().size(), this.getArenaTeams().size() * this.getGroup().getTeamSize()) ? 1 : 0)
                    && isNonZero(isFalse(this.isGameState(GameState.FULL) ? 1 : 0) ? 1 : 0)) {
                // Starts the countdown if the lobby filled before reaching the minimum-player
                // start.
                if (isNonZero(isFalse(this.getArenaTask().isStarted() ? 1 : 0) ? 1 : 0)) {
                    this.getArenaTask().start();
                }
                // The countdown is only reset if more seconds remain than the configured
                // threshold. The remaining time is then set to a second configured value, and all
                // viewers are told the lobby is full.
                if (isNonZero(greaterThan(this.getArenaTask().getWaitingSeconds(), this.plugin.getSettings().getInt(strings[indexes[constants[19]]])) ? 1 : 0)) {
                    // FULL blocks further joins through the state check at the top of this method.
                    this.setGameState(GameState.FULL);
                    this.getArenaTask().setWaitingSeconds(this.plugin.getSettings().getInt(strings[indexes[constants[3]]]));
                    this.getCached().forEach(value -> {
                        HData data3 = this.plugin.getGameManager().getData(value.getUniqueId());
                        this.plugin.getLanguageManager().getLanguage(data3.getLanguage()).send(value, LanguageProvider.GAME_FULL, new String[indexes[constants[0]]]);
                        this.plugin.getSoundManager().getSound(strings[indexes[constants[1]]]).play(value);
                    });
                    encodedStrings[constants[31]].length();
                    "".length();
                    if (isNonZero((constants[4] ^ constants[19])
                            & (constants[32] ^ constants[9] ^ constants[8]))) {
                        return;
                    }
                }
            } else if (isNonZero(atLeast(this.getPlayers().size(), this.getMinPlayers()) ? 1 : 0)
                    && isNonZero(isFalse(this.getArenaTask().isStarted() ? 1 : 0) ? 1 : 0)) {
                // Below full capacity, reaching the arena minimum starts the countdown once and
                // announces GAME_START. The isStarted check stops each later join from restarting
                // it.
                this.getArenaTask().start();
                this.getCached().forEach(value -> {
                    HData data4 = this.plugin.getGameManager().getData(value.getUniqueId());
                    this.plugin.getLanguageManager().getLanguage(data4.getLanguage()).send(value, LanguageProvider.GAME_START, new String[indexes[constants[0]]]);
                });
            }
        }
        // The join event fires after every state change above, so listeners see the final arena
        // state.
        Bukkit.getPluginManager().callEvent(new BedWarsPlayerJoinEvent(this, player));
    }

    /**
     * Returns true when n is at least n2, using the same low-bit selection from constants[2] or
     * constants[0] as the other flag helpers. addPlayer uses it for its capacity and
     * minimum-player checks.
     */
    private static boolean atLeast(int n, int n2) {
        int result;
        if (isGreaterOrEqual(n, n2)) {
            result = constants[2];
            "".length();
            if (((0xbd ^ 0xb9 ^ (0x48 ^ 0x18)) & (42 + 100 - 74 + 78 ^ 22 + 43 - -5 + 128 ^ -" ".length()))
                    < -" ".length()) {
                return ((0x6e ^ 0x1a ^ (0x3e ^ 0x43)) & (0x20 ^ 0x44 ^ (0x22 ^ 0x4f) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Fills encodedStrings using three decoders that read only the constants table. It can
     * therefore run before indexes exists, unlike decodeXorBase64, decryptTruncatedKey and
     * decryptFullKey.
     */
    private static void initEncodedStrings() {
        // The size comes from constants, so every slot written here and read later must fall below
        // that entry.
        encodedStrings = new String[constants[107]];
        encodedStrings[constants[0]] = decodeXorKeyed("", "");
        encodedStrings[constants[2]] = decryptWithDigestKey("", "");
        encodedStrings[constants[17]] = decryptDes("", "");
        encodedStrings[constants[18]] = decryptDes("", "");
        encodedStrings[constants[19]] = decryptWithDigestKey("", "");
        encodedStrings[constants[3]] = decodeXorKeyed("", "");
        encodedStrings[constants[16]] = decryptDes("", "");
        encodedStrings[constants[20]] = decodeXorKeyed("", "");
        encodedStrings[constants[21]] = decryptDes("", "");
        encodedStrings[constants[22]] = decodeXorKeyed("", "");
        encodedStrings[constants[23]] = decryptDes("", "");
        encodedStrings[constants[24]] = decryptDes("", "");
        encodedStrings[constants[25]] = decryptDes("", "");
        encodedStrings[constants[1]] = decryptDes("", "");
        encodedStrings[constants[26]] = decodeXorKeyed("", "");
        encodedStrings[constants[27]] = decryptDes("", "");
        encodedStrings[constants[28]] = decryptWithDigestKey("", "");
        encodedStrings[constants[29]] = decryptDes("", "");
        encodedStrings[constants[30]] = decryptWithDigestKey("", "");
        encodedStrings[constants[31]] = decryptDes("", "");
        encodedStrings[constants[33]] = decryptDes("", "");
        encodedStrings[constants[34]] = decryptDes("", "");
        encodedStrings[constants[35]] = decryptDes("", "");
        encodedStrings[constants[36]] = decryptWithDigestKey("", "");
        encodedStrings[constants[37]] = decodeXorKeyed("", "");
        encodedStrings[constants[38]] = decodeXorKeyed("", "");
        encodedStrings[constants[39]] = decryptDes("", "");
        encodedStrings[constants[5]] = decryptDes("", "");
        encodedStrings[constants[56]] = decryptDes("", "");
        encodedStrings[constants[57]] = decryptDes("", "");
        encodedStrings[constants[58]] = decryptWithDigestKey("", "");
        encodedStrings[constants[84]] = decodeXorKeyed("", "");
        encodedStrings[constants[85]] = decryptWithDigestKey("", "");
        encodedStrings[constants[48]] = decryptDes("", "");
        encodedStrings[constants[82]] = decodeXorKeyed("", "");
        encodedStrings[constants[86]] = decryptDes("", "");
        encodedStrings[constants[87]] = decryptDes("", "");
        encodedStrings[constants[88]] = decodeXorKeyed("", "");
        encodedStrings[constants[89]] = decryptWithDigestKey("", "");
        encodedStrings[constants[90]] = decryptDes("", "");
        encodedStrings[constants[41]] = decryptDes("", "");
        encodedStrings[constants[91]] = decryptDes("", "");
        encodedStrings[constants[92]] = decryptWithDigestKey("", "");
        encodedStrings[constants[93]] = decodeXorKeyed("", "");
        encodedStrings[constants[94]] = decryptDes("", "");
        encodedStrings[constants[95]] = decryptWithDigestKey("", "");
        encodedStrings[constants[96]] = decodeXorKeyed("", "");
        encodedStrings[constants[4]] = decryptDes("", "");
        encodedStrings[constants[97]] = decryptWithDigestKey("", "");
        encodedStrings[constants[53]] = decodeXorKeyed("", "");
        encodedStrings[constants[98]] = decryptDes("", "");
        encodedStrings[constants[99]] = decryptWithDigestKey("", "");
        encodedStrings[constants[100]] = decodeXorKeyed("", "");
        encodedStrings[constants[101]] = decodeXorKeyed("", "");
        encodedStrings[constants[102]] = decodeXorKeyed("", "");
        encodedStrings[constants[103]] = decodeXorKeyed("", "");
        encodedStrings[constants[104]] = decryptDes("", "");
        encodedStrings[constants[105]] = decryptWithDigestKey("", "");
        encodedStrings[constants[47]] = decryptWithDigestKey("", "");
        encodedStrings[constants[106]] = decryptWithDigestKey("", "");
    }

    /**
     * Returns true for a non-null argument, via the same low-bit selection as the other flag
     * helpers. It guards the profile fields read in removePlayer and addPlayer.
     */
    private static boolean notNull(Object nullable) {
        int result;
        if (isNotNull(nullable)) {
            result = constants[2];
            "".length();
            if (null != null) {
                return ((0x82 ^ 0x96 ^ (0x25 ^ 0x23)) & (0x22 ^ 0x45 ^ (0x5c ^ 0x29) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Decodes a Base64 ciphertext with DES, using a key formed from a digest of the key string
     * truncated by Arrays.copyOf. Any failure prints the stack trace and returns null instead of
     * throwing, so a failed decode surfaces later as a null table entry.
     */
    private static String decryptDes(String input, String key) {
        try {
            // The digest output is cut (or zero-padded) to the length in constants[21] because
            // SecretKeySpec for DES takes a fixed-length key.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[21]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE. It comes from constants[17], which is "  ".length().
            instance.init(constants[17], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Exceptions are swallowed after logging, so the static initializer completes even
            // when an entry fails.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Core truth test. Callers routinely convert a boolean to 1 or 0 and pass it here, which
     * returns the same boolean.
     */
    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Like decryptDes, but uses the full digest output as the key, without truncation. On any
     * exception it logs and returns null.
     */
    private static String decryptWithDigestKey(String input, String key) {
        try {
            // No Arrays.copyOf here, so the key length equals the digest's output length.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance = Cipher.getInstance("");
            instance.init(constants[17], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true for non-zero n by selecting bit 0 of constants[2] or constants[0]. The
     * lifecycle methods wrap their state and membership checks in it.
     */
    private static boolean isTrue(int n) {
        int result;
        if (isNonZero(n)) {
            result = constants[2];
            "".length();
            if (" ".length() != " ".length()) {
                return ((0x7b ^ 0x1e ^ (0xcd ^ 0xbd)) & (5 ^ 0x25 ^ (0x14 ^ 0x21) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants[0];
        }
        return (result & 1) != 0;
    }

    /**
     * XOR-decodes Base64 text like decodeXorBase64, but starts from constants[0] and loops with
     * isLess. It has no dependency on indexes or encodedStrings, so initEncodedStrings can use it.
     */
    private static String decodeXorKeyed(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = text.toCharArray();
        int length = chars.length;
        int i = constants[0];
        // One pass per decoded character; the output length equals the decoded text's length.
        while (isLess(i, length)) {
            char c = chars[i];
            // Each character is XOR-ed with the key character at keyIndex modulo the key length,
            // so keys shorter than the text repeat.
            output.append((char) (c ^ keyArray[keyIndex % keyArray.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if ((0x54 ^ 0x3b ^ (0x17 ^ 0x7c)) <= -" ".length()) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    /**
     * Decodes a Base64 ciphertext with a key cut from a digest of the key string. The digest
     * algorithm, key length, key algorithm, cipher name and mode all come from encodedStrings and
     * indexes, so it is callable only after both tables exist. On failure it returns null.
     */
    private static String decryptTruncatedKey(String input, String key) {
        try {
            // The key spec and cipher names come from encodedStrings slots written by
            // initEncodedStrings, and the truncation length from indexes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[constants[37]]).digest(key.getBytes(StandardCharsets.UTF_8)), indexes[constants[24]]), encodedStrings[constants[38]]);
            Cipher instance = Cipher.getInstance(encodedStrings[constants[39]]);
            // The cipher mode is read from the index table rather than a literal, so it is correct
            // only once initIndexes has run.
            instance.init(indexes[constants[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Plain comparison wrapped by greaterThan.
     */
    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    /**
     * Inverse of isTrue: the result is taken from constants[2] when n is zero and from
     * constants[0] otherwise. checkWin passes it the alive-team count directly.
     */
    private static boolean isFalse(int n) {
        int result;
        if (isZero(n)) {
            result = constants[2];
            "".length();
            if ("  ".length() == 0) {
                return ((0x22 ^ 0x35 ^ (2 ^ 0x21)) & (0x61 ^ 0x68 ^ (0x22 ^ 0x1f) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Same scheme as decryptTruncatedKey, but the full digest becomes the key. The digest, key and
     * cipher names come from different encodedStrings slots.
     */
    private static String decryptFullKey(String input, String key) {
        try {
            // The entire digest output is used as key material, so the key length is whatever that
            // digest algorithm produces.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[constants[34]]).digest(key.getBytes(StandardCharsets.UTF_8)), encodedStrings[constants[35]]);
            Cipher instance = Cipher.getInstance(encodedStrings[constants[36]]);
            instance.init(indexes[constants[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Plain inequality used by checkWin.
     */
    private static boolean notEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Decides the outcome once too few teams remain. With no alive team it fires a restart event.
     * Otherwise it fires a win event for the first team in the alive list. Other listeners act on
     * these events.
     */
    @Override
    public void checkWin() {
        // The same threshold from the index table as in removePlayer gates the check, so both
        // decide when the match ends in the same way.
        if (isNonZero(lessThan(this.getAliveTeams().size(), indexes[constants[3]]) ? 1 : 0)) {
            // An alive-team count of zero goes down the restart path, through isFalse.
            if (isNonZero(isFalse(this.getAliveTeams().size()) ? 1 : 0)) {
                this.plugin.getServer().getPluginManager().callEvent(new BedWarsGameRestartEvent(this));
                encodedStrings[constants[0]].length();
                "".length();
                if (notEqual((constants[4] ^ constants[5])
                        & (constants[6] ^ constants[7] ^ constants[8]),
                        (constants[9] ^ constants[10]) & (constants[4] ^ constants[11] ^ constants[8])
                        & ((constants[12] ^ constants[13])
                        & (constants[14] ^ constants[15] ^ constants[8]) ^ constants[8]))) {
                    return;
                }
            }
            else {
                // The first entry of the alive-team list is cast to ArenaTeam and declared the
                // winner. Below the threshold, that entry is the only team still alive.
                this.plugin.getServer().getPluginManager().callEvent(new BedWarsGameWinEvent(this, (ArenaTeam) this.getAliveTeams().get(indexes[constants[0]])));
            }
        }
    }

    /**
     * Returns true when n is below n2, by the same constants[2]/constants[0] low-bit selection. It
     * is used by decodeXorBase64, removePlayer and checkWin.
     */
    private static boolean lessThan(int n, int n2) {
        int result;
        if (isLess(n, n2)) {
            result = constants[2];
            "".length();
            if (null != null) {
                return ((175 + 174 - 315 + 143 ^ 120 + 115 - 79 + 31)
                        & (33 + 47 - -42 + 45 ^ 69 + 121 - 33 + 16 ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants[0];
        }
        return (result & 1) != 0;
    }

}
