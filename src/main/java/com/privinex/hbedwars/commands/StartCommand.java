/*
 * Handles a player command that force-starts the arena the sender is in, after checks on
 * permission, game state, countdown and player count. On success it lowers the arena task's
 * countdown, marks the arena as force-started, starts the task if needed and sends every cached
 * player a sound and a message in their own language. Permission node, settings key, sound name
 * and message argument are read from the decodedStrings table. The static initializer must fill
 * the tables in order, because each table reads entries from the one built before it.
 */
package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.LanguageProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StartCommand implements CommandExecutor {

    /**
     * Gives access to the game, language, settings and sound managers used by every step of the
     * command.
     */
    private final BedWars plugin;

    public StartCommand(BedWars plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players have game data and an arena, so other senders are accepted silently with no
        // message.
        if (isTrue(!(sender instanceof Player))) {
            return true;
        }
        Player player = (Player) sender;
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());

        // The permission node comes from slot 0 of the decoded string table; a player without it
        // gets the permission message in their own language.
        if (isTrue(!player.hasPermission(decodedStrings[0]))) {
            this.plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.COMMAND_PERMISSION, new String[0]);
            return true;
        }

        // A sender who is not in an arena falls through to the final return without any message.
        if (isNotNull(data.getArena())) {
            Arena arena = data.getArena();

            // This setting is used both as the countdown threshold checked below and as the new
            // countdown value set later.
            int minPlayers = this.plugin.getSettings().getInt(decodedStrings[1]);

            // Because && binds tighter than ||, this reads as (neither WAITING nor STARTING) or
            // (countdown not above the setting). For example, with the setting at 10, a WAITING
            // arena at 8 seconds is refused, while one at 30 passes.
            if (isTrue(!arena.isGameState(GameState.WAITING)) && isTrue(!arena.isGameState(GameState.STARTING))
                    || isTrue(!(arena.getArenaTask().getWaitingSeconds() > minPlayers))) {
                this.plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.GAME_START_FORCE_ERROR, new String[0]);
                return false;
            }

            // Requires at least two full teams. With a team size of 4 the arena needs 8 players,
            // so 7 is refused.
            if (isTrue(arena.getPlayers().size() < (arena.getGroup().getTeamSize() * 2))) {
                this.plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.GAME_START_FORCE_ERROR, new String[0]);
                return true;
            }

            // Setting the countdown to the threshold value makes the check at the top fail on a
            // second call, so repeated force starts are refused.
            arena.getArenaTask().setWaitingSeconds(minPlayers);
            arena.setForceStart(true);

            // The task is only started when it is not yet running, so an arena already counting
            // down is not started twice.
            if (isTrue(!arena.getArenaTask().isStarted())) {
                arena.getArenaTask().start();
            }
            // Each cached player's own data decides the message language, while the sender's name
            // is passed as a message argument so all see who forced the start.
            arena.getCached().forEach(playerCache -> {
                HData playerData = this.plugin.getGameManager().getData(playerCache.getUniqueId());
                this.plugin.getSoundManager().getSound(decodedStrings[2]).play(playerCache);
                this.plugin.getLanguageManager().getLanguage(playerData.getLanguage()).send(playerCache, LanguageProvider.GAME_START_FORCE, new String[]{decodedStrings[3], player.getName()});
            });
        }
        return false;
    }

    /**
     * Returns its argument unchanged; conditions are wrapped in it without changing their result.
     */
    private static boolean isTrue(boolean value) {
        return value;
    }

    /**
     * Plain null test used for the arena lookup.
     */
    private static boolean isNotNull(Object a) {
        return a != null;
    }

    /**
     * Index and size table filled first; every other table is sized and indexed through it.
     */
    private static int[] constants;
    /**
     * Strings produced by the helper decoders; some supply algorithm names and inputs for the
     * decoded table.
     */
    private static String[] encodedStrings;
    /**
     * Integers that are either lengths of entries in encodedStrings or combinations of constants;
     * they act as indices, the array size and cipher parameters.
     */
    private static int[] derivedInts;
    /**
     * The four strings onCommand reads at indices 0 to 3.
     */
    private static String[] decodedStrings;

    // Tables and strings are built once when the class loads
    static {
        // Each step reads the table filled by the step before: encoded strings use constants,
        // derived ints use encoded lengths, and decoded strings use both.
        initConstants();
        initEncodedStrings();
        initDerivedInts();
        initDecodedStrings();
    }

    /**
     * Fills all 45 entries from constant expressions. Nothing else writes to the table afterwards.
     */
    private static void initConstants() {
        constants = new int[45];
        constants[0] = (0x3b ^ 0x3d);
        constants[1] = (0x87 ^ 0xa9) & ~(0xb2 ^ 0x9c);
        constants[2] = " ".length();
        constants[3] = (0x2b ^ 2) + (69 + 42 - -13 + 31) - (0x8a ^ 0x9c) + " ".length();
        constants[4] = (0x34 ^ 0x58) + (0xbd ^ 0xae) - (0x8a ^ 0xc4) + (0x21 ^ 0x6e);
        constants[5] = (0xba ^ 0x8e) ^ (0x50 ^ 0x6a);
        constants[6] = 3 + 10 - -7 + 113 ^ 146 + 58 - 153 + 113;
        constants[7] = -" ".length();
        constants[8] = "  ".length();
        constants[9] = "   ".length();
        constants[10] = 49 + 64 - 87 + 136 ^ 95 + 165 - 108 + 14;
        constants[11] = " ".length() ^ (0x1c ^ 0x53);
        constants[12] = (0x11 ^ 0x71) ^ (0x3d ^ 0x17);
        constants[13] = (0x3f ^ 0x15) ^ (0x9f ^ 0xb0);
        constants[14] = (0x25 ^ 0x77);
        constants[15] = (0xe ^ 0x54);
        constants[16] = 42 + 180 - 103 + 73 ^ 16 + 157 - 108 + 134;
        constants[17] = 113 + 103 - 141 + 114 ^ 73 + 28 - 79 + 159;
        constants[18] = (0x4a ^ 0x7c) ^ (0x9a ^ 0xa5);
        constants[19] = 45 + 60 - 58 + 154 ^ 19 + 71 - -28 + 77;
        constants[20] = (0xa4 ^ 0xaf);
        constants[21] = (0x78 ^ 0x74);
        constants[22] = 77 + 122 - 40 + 3 ^ 55 + 172 - 92 + 40;
        constants[23] = (0x50 ^ 0x5f);
        constants[24] = 28 + 60 - 55 + 146 ^ 87 + 55 - 99 + 120;
        constants[25] = 208 + 83 - 160 + 80 ^ 129 + 28 - 88 + 125;
        constants[26] = (0xad ^ 0xbf);
        constants[27] = (0x27 ^ 2) ^ (0x57 ^ 0x61);
        constants[28] = (0xb0 ^ 0xa4);
        constants[29] = 123 + 6 - 41 + 101 ^ 49 + 94 - 116 + 141;
        constants[30] = (0x7e ^ 0x1c);
        constants[31] = (0x6f ^ 0x40) ^ (0xaa ^ 0x9e);
        constants[32] = (0x11 ^ 0x59);
        constants[33] = (0x60 ^ 0x56);
        constants[34] = (0x25 ^ 0x5b);
        constants[35] = 138 + 118 - 184 + 109 ^ 2 + 22 - -53 + 92;
        constants[36] = (0x31 ^ 0x13) ^ (0xdf ^ 0xc0);
        constants[37] = (0x89 ^ 0xb1);
        constants[38] = 36 + 97 - 95 + 164 ^ 79 + 123 - 201 + 162;
        constants[39] = 122 + 157 - 199 + 81;
        constants[40] = (0x7e ^ 0x45) + (0x32 ^ 0x7b) - (2 ^ 0x6c) + (0x5d ^ 0x30);
        constants[41] = (0x54 ^ 0x29) ^ (0x1f ^ 0x36);
        constants[42] = 78 + 45 - 122 + 217 ^ 52 + 40 - -69 + 1;
        constants[43] = (0x9d ^ 0x8b);
        constants[44] = (0x4e ^ 0x59);
    }

    /**
     * The array is sized by constants[44]. Only decodeXor, decryptDes and decryptAesDefault are
     * used here because they read constants alone, while this table is still being filled.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[constants[44]];

        encodedStrings[constants[1]] = decodeXor("", "");
        encodedStrings[constants[2]] = decryptDes("", "");
        encodedStrings[constants[8]] = decryptAesDefault("", "");
        encodedStrings[constants[9]] = decryptAesDefault("", "");

        encodedStrings[constants[10]] = decryptDes("", "");
        encodedStrings[constants[13]] = decryptAesDefault("", "");
        encodedStrings[constants[0]] = decryptAesDefault("", "");
        encodedStrings[constants[16]] = decryptAesDefault("", "");

        encodedStrings[constants[17]] = decryptAesDefault("", "");
        encodedStrings[constants[18]] = decryptDes("", "");
        encodedStrings[constants[19]] = decodeXor("", "");
        encodedStrings[constants[20]] = decodeXor("", "");

        encodedStrings[constants[21]] = decryptAesDefault("", "");
        encodedStrings[constants[22]] = decryptDes("", "");
        encodedStrings[constants[5]] = decryptDes("", "");
        encodedStrings[constants[23]] = decryptAesDefault("", "");

        encodedStrings[constants[24]] = decodeXor("", "");
        encodedStrings[constants[25]] = decodeXor("", "");
        encodedStrings[constants[26]] = decryptDes("", "");
        encodedStrings[constants[27]] = decryptDes("", "");

        encodedStrings[constants[28]] = decryptDes("", "");
        encodedStrings[constants[29]] = decodeXor("", "");
        encodedStrings[constants[43]] = decodeXor("", "");
    }

    /**
     * Some entries are lengths of encoded strings, so a decoder that failed and returned null
     * makes length() throw during class initialization.
     */
    private static void initDerivedInts() {
        derivedInts = new int[constants[0]];

        derivedInts[constants[1]] = encodedStrings[constants[1]].length();
        // Mixes several constants with XOR and AND to produce an index; the result also serves as
        // the starting key position in decodeXorCached.
        derivedInts[constants[2]] = (constants[3] ^ constants[4]) & (constants[5] ^ constants[6] ^ constants[7]);
        derivedInts[constants[8]] = encodedStrings[constants[2]].length();
        derivedInts[constants[9]] = encodedStrings[constants[8]].length();

        derivedInts[constants[10]] = constants[11] ^ constants[12];
        derivedInts[constants[13]] = constants[14] ^ constants[15];
    }

    /**
     * The array size comes from derivedInts, and every slot index is looked up through both
     * tables, so changing either table moves where onCommand finds its strings.
     */
    private static void initDecodedStrings() {
        decodedStrings = new String[derivedInts[constants[10]]];

        decodedStrings[derivedInts[constants[2]]] = decryptAesSha(encodedStrings[constants[16]], encodedStrings[constants[17]]);
        decodedStrings[derivedInts[constants[1]]] = decryptAesTruncated(encodedStrings[constants[18]], encodedStrings[constants[19]]);
        decodedStrings[derivedInts[constants[8]]] = decryptAesSha(encodedStrings[constants[20]], encodedStrings[constants[21]]);
        decodedStrings[derivedInts[constants[9]]] = decodeXorCached(encodedStrings[constants[22]], encodedStrings[constants[5]]);
    }

    /**
     * Base64-decodes the input into UTF-8 text, then XORs each character with the key characters
     * in turn, wrapping round the key.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key position starts at constants[1]. With a three-character key and start s, the
        // fourth character uses key[(s+3)%3], the same key character as the first.
        int keyIndex = constants[1];
        for (char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return sb.toString();
    }

    /**
     * Hashes keySource with the digest named in encodedStrings and uses the whole hash as the key.
     * The key algorithm, transformation and cipher mode also come from the tables, so this only
     * works after initEncodedStrings and initDerivedInts.
     */
    private static String decryptAesSha(String encoded, String keySource) {
        try {
            MessageDigest sha = MessageDigest.getInstance(encodedStrings[constants[26]]);
            byte[] keyBytes = sha.digest(keySource.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, encodedStrings[constants[27]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[constants[28]]);
            cipher.init(derivedInts[constants[8]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, whether unknown algorithm, bad key, bad Base64 or bad padding, is
            // printed and turned into null for the caller.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptAesSha, but the digest, key and transformation names are passed
     * literally and the mode comes from constants, so it can run while encodedStrings is still
     * being built.
     */
    private static String decryptAesDefault(String encoded, String keySource) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] keyBytes = sha.digest(keySource.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[8], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptAesSha, but keeps only the first derivedInts[constants[13]] bytes of the hash as
     * the key.
     */
    private static String decryptAesTruncated(String encoded, String keySource) {
        try {
            MessageDigest sha = MessageDigest.getInstance(encodedStrings[constants[23]]);
            byte[] fullKey = sha.digest(keySource.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf cuts the hash when the length is shorter and pads with zero bytes when
            // it is longer.
            byte[] keyBytes = Arrays.copyOf(fullKey, derivedInts[constants[13]]);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, encodedStrings[constants[24]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[constants[25]]);
            cipher.init(derivedInts[constants[8]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Hashes keySource and cuts the hash to constants[17] bytes for a DES key. It reads no other
     * table, so initEncodedStrings can call it.
     */
    private static String decryptDes(String encoded, String keySource) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] fullKey = sha.digest(keySource.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(fullKey, constants[17]);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            // The transformation names only the algorithm, so mode and padding are the provider's
            // defaults.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[8], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same XOR steps as decodeXor, but the key position starts at derivedInts[constants[2]], so it
     * can only run after initDerivedInts.
     */
    private static String decodeXorCached(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = derivedInts[constants[2]];
        for (char c : encoded.toCharArray()) {
            sb.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        }
        return sb.toString();
    }
}
