/*
 * Routes players arriving from a proxy into BedWars arenas and sends players who leave a game back
 * to a lobby server. Before login, on an async thread, it asks the server manager for a JSON reply
 * keyed by the player's UUID. It refuses the connection when no reply comes back or when the reply
 * names an unknown arena, and otherwise parks the reply in a concurrent map. At login it makes
 * sure a profile object exists, and at join it loads that profile from the parked reply, adds the
 * player to the named arena and drops the map entry. The field names, request key and kick
 * messages come from static string tables that a static initializer builds once, in a fixed order,
 * through XOR, AES and DES helpers.
 */
package com.privinex.hbedwars.bungeemode.server;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.game.player.BedWarsPlayerLeaveEvent;
import com.privinex.hbedwars.database.profile.HData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class ServerListener implements Listener {

    private final BedWars plugin;
    /**
     * Holds each pre-login JSON reply by player UUID until that player's join event consumes it.
     * It is a ConcurrentHashMap because the pre-login handler writes from an async thread while
     * the join handler reads and removes on the main thread.
     */
    private final Map<UUID, JSONObject> queue;

    public ServerListener(BedWars plugin) {
        this.plugin = plugin;
        this.queue = new ConcurrentHashMap<>();
    }




    /**
     * Third step for a joining player. It requires an entry queued by the pre-login handler for
     * this UUID and a profile created at login, because both lookups below are dereferenced
     * without checks.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent playerJoinEvent) {
        Player player = playerJoinEvent.getPlayer();
        JSONObject jsonObject = queue.get(player.getUniqueId());

        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // Feeds the profile the reply's value under the table key at index 4, converted to a
        // string.
        data.load(jsonObject.get(decodedStrings[4]).toString());

        // Looks up the arena by the reply's field at index 5 and adds the player; pre-login only
        // admitted players whose arena lookup, by the key at keyValues[2], returned non-null.
        plugin.getArenaManager().getArena(jsonObject.get(decodedStrings[5]).toString()).addPlayer(player);
        // A null join message suppresses the server-wide join broadcast.
        playerJoinEvent.setJoinMessage(null);
        // Removing the entry keeps the map from holding one reply for every player who has ever
        // joined.
        queue.remove(player.getUniqueId());
        encodedStrings[4].length();
    }

    /**
     * Runs on the main thread between pre-login and join. It creates a profile only when the game
     * manager has none for the UUID, so a returning player's existing profile object is kept.
     */
    @EventHandler
    public void onLogin(final PlayerLoginEvent playerLoginEvent) {
        Player player = playerLoginEvent.getPlayer();
        if(!plugin.getGameManager().getData().containsKey(player.getUniqueId())) {
            plugin.getGameManager().getData().put(player.getUniqueId(), new HData(plugin, player));
            encodedStrings[0].length();
        }
    }
    /**
     * When a player leaves a game, connects them to the lobby server reported by the server
     * manager; with no lobby known, nothing happens.
     */
    @EventHandler
    public void onGameQuit(BedWarsPlayerLeaveEvent bedWarsPlayerLeaveEvent) {
        Player player = bedWarsPlayerLeaveEvent.getPlayer();
        SRemote lobby = plugin.getServerManager().getLobby();
        if (lobby != null)
            plugin.getGameManager().connect(player, lobby.getServer());
    }

    /**
     * First step for a joining player, run by Bukkit on an async thread. It has the same method
     * name as the login handler above, and Bukkit tells the two apart by the event parameter type.
     */
    @EventHandler
    public void onLogin(AsyncPlayerPreLoginEvent asyncPlayerPreLoginEvent) {
        UUID uuid = asyncPlayerPreLoginEvent.getUniqueId();
        // Sends the request key and the UUID text to the server manager; a null or unparseable
        // reply becomes null through parse.
        JSONObject jsonObject = parse(plugin.getServerManager().input(decodedStrings[0], uuid.toString()));

        // With no usable reply, the connection is refused with the first kick message.
        if(isNullObject(jsonObject)) {
            asyncPlayerPreLoginEvent.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, decodedStrings[keyValues[1]]);
            return;
        }
        // The reply names an arena under another key; if no such arena exists, the player is
        // refused with a second message.
        if(isNullObject(plugin.getArenaManager().getArena(jsonObject.get(decodedStrings[keyValues[2]]).toString()))) {
            asyncPlayerPreLoginEvent.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER, decodedStrings[keyValues[3]]);
            return;
        }

        // Only accepted players are queued, so every queue entry names an arena that was found at
        // pre-login.
        queue.put(uuid, jsonObject);
        encodedStrings[22].length();
    }

    /**
     * Returns null for null input and for malformed JSON. Only ParseException is caught, so valid
     * JSON whose top level is not an object fails the cast and propagates.
     */
    private JSONObject parse(String jsonString) {
        if (isNullObject(jsonString))
            return null;

        try {
            return (JSONObject) new JSONParser().parse(jsonString);
        }
        catch (ParseException e) {
            return null;
        }
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }
    private static boolean isNonZero(int a) {
        return a != 0;
    }
    /**
     * This and the helpers around it each wrap a single comparison; the handlers and decoders call
     * them in place of inline operators.
     */
    private static boolean isNullObject(Object obj) {
        return isNull(obj) ? true : false;
    }

    private static boolean lessThan(int a, int b) {
        return a < b ? true : false;
    }

    private static boolean notEquals(int a, int b) {
        return a != b ? true : false;
    }

    private static boolean isZeroFlag(int a) {
        return isZero(a) ? true : false;
    }

    private static boolean lessThanFlag(int a, int b) {
        return lessThan(a, b) ? true : false;
    }

    // Builds the strings used by the event handlers from the decoded string table
    private static void initDecodedStrings() {
        // The size comes from keyValues, so initKeyValues must already have run, and every index
        // used below, including keyValues[1] to keyValues[3], must fall inside it.
        decodedStrings = new String[keyValues[6]];

        // Each entry decodes one data string with the key string right after it in encodedStrings,
        // from pair 7/8 through pair 17/18, using the helper chosen for that entry.
        decodedStrings[0] = decryptAesConfigured(encodedStrings[7], encodedStrings[8]);
        decodedStrings[keyValues[1]] = decodeXorWithKey(encodedStrings[9], encodedStrings[10]);
        decodedStrings[keyValues[2]] = decryptAesConfigured(encodedStrings[11], encodedStrings[12]);
        decodedStrings[keyValues[3]] = decryptAesConfigured(encodedStrings[13], encodedStrings[14]);
        decodedStrings[4] = decryptAesTruncated(encodedStrings[15], encodedStrings[16]);
        decodedStrings[5] = decodeXorWithKey(encodedStrings[17], encodedStrings[18]);
    }

    private static void initEncodedStrings() {
        // The array length comes from constants, so initConstants must run first; the later init
        // steps and helpers read many of these entries.
        encodedStrings = new String[constants[38]];

        // Each entry comes from one of the helpers below applied to a data and key pair, and a
        // helper that fails leaves null in that slot.
        encodedStrings[0] = decodeXor("", "");
        encodedStrings[1] = decryptAesSha("", "");
        encodedStrings[2] = decodeXor("", "");
        encodedStrings[3] = decodeXor("", "");
        encodedStrings[4] = decryptDes("", "");
        encodedStrings[5] = decryptDes("", "");
        encodedStrings[6] = decryptAesSha("", "");
        encodedStrings[7] = decryptAesSha("", "");
        encodedStrings[8] = decodeXor("", "");
        encodedStrings[9] = decryptDes("", "");
        encodedStrings[10] = decryptAesSha("", "");
        encodedStrings[11] = decodeXor("", "");
        encodedStrings[12] = decryptAesSha("", "");
        encodedStrings[13] = decodeXor("", "");
        encodedStrings[14] = decryptDes("", "");
        encodedStrings[15] = decryptDes("", "");
        encodedStrings[16] = decodeXor("", "");
        encodedStrings[17] = decryptDes("", "");
        encodedStrings[18] = decryptDes("", "");
        encodedStrings[19] = decryptAesSha("", "");
        encodedStrings[20] = decodeXor("", "");
        encodedStrings[21] = decodeXor("", "");
        encodedStrings[22] = decryptAesSha("", "");
        encodedStrings[23] = decryptDes("", "");
        encodedStrings[24] = decryptAesSha("", "");
        encodedStrings[25] = decodeXor("", "");
    }

    // Base64-decodes the data and XORs it with the repeating key
    private static String decodeXorWithKey(String data, String key) {
        // The Base64 bytes are turned into a UTF-8 string first, so the XOR runs over chars rather
        // than raw bytes; invalid Base64 throws and is not caught here.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder stringBuilder = new StringBuilder();
        char[] key2 = key.toCharArray();

        // j starts at the same index as i and rises with it, so the key repeats: with a 3-char
        // key, data char 4 is XORed with key char 4 % 3 = 1.
        int j = keyValues[constants[0]];

        for (int i = keyValues[constants[0]], len = data.toCharArray().length; lessThanFlag(i, len); i++) {
            char ch1 = data.toCharArray()[i];

            char ch2 = key2[j % key2.length];

            char ch3 = (char) (ch1 ^ ch2);
            stringBuilder.append(ch3);
            encodedStrings[5].length();

            j++;
            encodedStrings[6].length();
            // This check compares only fixed constants, so it gives the same answer on every pass.
            // When the two XOR results differ, the whole decode returns null instead of a partial
            // string.
            if(notEquals(constants[8] ^ constants[9], constants[10] ^ constants[11]))
                return null;
        }
        return String.valueOf(stringBuilder);
    }

    // Base64-decodes the data and XORs it with the repeating key
    private static String decodeXor(String data, String key) {
        // Works like decodeXorWithKey, but the start index comes straight from constants, so this
        // helper can run during initEncodedStrings, before keyValues exists.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] key2 = key.toCharArray();
        int j = constants[0];

        for (int i = constants[0], len = data.toCharArray().length; lessThan(i, len); i++) {
            char ch1 = data.toCharArray()[i];

            char ch2 = key2[j % key2.length];

            char ch3 = (char) (ch1 ^ ch2);
            stringBuilder.append(ch3);

            j++;
            if(notEquals(constants[8] ^ constants[9], constants[10] ^ constants[11]))
                return null;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Hashes the key and uses the whole digest as the cipher key. Any failure, from algorithm
     * lookup to padding, is printed and turns into null.
     */
    private static String decryptAesSha(String encrypted, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "");

            Cipher cipher = Cipher.getInstance("");
            // The operation mode comes from constants rather than keyValues, which keeps this
            // helper usable before initKeyValues runs.
            cipher.init(constants[3], secretKeySpec);

            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));

            return new String(decryptedBytes,StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like decryptAesSha, but the digest, key and cipher algorithm names are read from
     * encodedStrings 19 to 21 and the mode from keyValues. It may only run after both
     * initEncodedStrings and initKeyValues.
     */
    private static String decryptAesConfigured(String encrypted, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance(encodedStrings[19]).digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, encodedStrings[20]);

            Cipher cipher = Cipher.getInstance(encodedStrings[21]);
            cipher.init(keyValues[2], secretKeySpec);

            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));

            return new String(decryptedBytes,StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Truncates the digest to keyValues[7] bytes before building the key, and Arrays.copyOf pads
     * with zero bytes if that length exceeds the digest. The algorithm names come from
     * encodedStrings 1 to 3.
     */
    private static String decryptAesTruncated(String encrypted, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance(encodedStrings[1]).digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(keyBytes, keyValues[7]), encodedStrings[2]);

            Cipher cipher = Cipher.getInstance(encodedStrings[3]);
            cipher.init(keyValues[2], secretKeySpec);

            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));

            return new String(decryptedBytes,StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a DES key from the first constants[12] bytes of a digest; with only "DES" given, the
     * provider's default mode and padding apply. It prints and returns null on any failure.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(keyBytes, constants[12]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);

            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)));

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Order matters. Encoded strings need constants for their array size and helpers, key values
     * read encoded string lengths, and decoded strings need both tables plus the helpers that read
     * keyValues.
     */
    private static void init() {
        initConstants();
        initEncodedStrings();
        initKeyValues();
        initDecodedStrings();
    }
    private static void initKeyValues() {
        // Entries are indexed through constants, and three slots take the lengths of
        // encodedStrings entries, so those entries must be non-null by this point.
        keyValues = new int[constants[12]];

        keyValues[constants[0]] = (constants[27] ^ constants[28]) & ((constants[29] ^ constants[30]) ^ constants[31]);
        keyValues[constants[1]] = encodedStrings[constants[32]].length();
        keyValues[constants[3]] = encodedStrings[constants[33]].length();
        keyValues[constants[4]] = encodedStrings[constants[34]].length();
        keyValues[constants[5]] = constants[35] + (constants[23] - constants[25]) + constants[36] ^ (constants[37] + constants[38] - constants[39] + constants[15]);
        keyValues[constants[6]] = constants[40] ^ constants[41];
        keyValues[constants[7]] = constants[38] ^ constants[42];
        keyValues[constants[2]] = constants[42] ^ constants[24];

    }

    private static void initConstants() {
        // Every value is an expression over literals and string lengths. Later tables use these
        // values as sizes, indices, loop bounds and cipher modes, so changing one shifts
        // everything built from it.
        constants = new int[43];

        constants[0] = (62 ^ 81 ^ (165 ^ 158)) & (127 + 197 - 174 + 72 ^ 16 + 82 - -12 + 28 ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = 134 ^ 129;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 13 ^ 54 ^ (96 ^ 95);
        constants[6] = 109 + 141 - 184 + 93 ^ 47 + 136 - 34 + 5;
        constants[7] = 156 ^ 154;
        constants[8] = 101 + 49 - 5 + 14 ^ 103 + 17 - 35 + 98;
        constants[9] = 139 + 40 - 66 + 29 ^ 15 + 97 - 103 + 153;
        constants[10] = (65 ^ 23) + (72 ^ 102) - (84 ^ 97) + (77 ^ 5);
        constants[11] = 4 + 64 - -7 + 72;
        constants[12] = 7 ^ 19 ^ (22 ^ 10);
        constants[13] = "  ".length() ^ (163 ^ 168);
        constants[14] = 2 ^ 8;
        constants[15] = 225 ^ 172 ^ (21 ^ 83);
        constants[16] = 110 ^ 98;
        constants[17] = 33 ^ 44;
        constants[18] = 189 ^ 179;
        constants[19] = 239 ^ 138 ^ (30 ^ 116);
        constants[20] = 38 ^ 54;
        constants[21] = 140 ^ 157;
        constants[22] = 14 ^ 23 ^ (53 ^ 62);
        constants[23] = 58 ^ 41;
        constants[24] = 126 ^ 106;
        constants[25] = 46 ^ 126 ^ (193 ^ 132);
        constants[26] = 76 + 80 - 67 + 95 ^ 97 + 72 - 141 + 146;
        constants[27] = (105 ^ 91) + (212 ^ 131) - "   ".length() + (141 ^ 146);
        constants[28] = (100 ^ 73) + (113 ^ 117) - (125 ^ 92) + (153 + 22 - 34 + 23);
        constants[29] = 209 ^ 161;
        constants[30] = 231 ^ 134;
        constants[31] = -" ".length();
        constants[32] = 39 ^ 90 ^ (251 ^ 145);
        constants[33] = 38 ^ 125 ^ (81 ^ 18);
        constants[34] = 111 ^ 118;
        constants[35] = 112 + 89 - 181 + 185 ^ 81 + 43 - -33 + 9;
        constants[36] = 92 + 32 - 94 + 118 ^ 30 + 58 - 80 + 161;
        constants[37] = 120 ^ 42;
        constants[38] = 133 ^ 159;
        constants[39] = -(135 ^ 172);
        constants[40] = 87 ^ 38;
        constants[41] = 109 ^ 36 ^ (183 ^ 138);
        constants[42] = 58 + 103 - 142 + 137 ^ 74 + 30 - 88 + 112;

    }

    /**
     * The four tables are static and filled once, when the class is initialized and before any
     * listener instance exists. After that the handlers only read them.
     */
    private static int[] constants;
    private static String[] encodedStrings;
    private static int[] keyValues;
    private static String[] decodedStrings;

    static {
        // This runs after the field declarations above, which have no initializers, so the tables
        // that init builds are not overwritten.
        init();
    }
}
