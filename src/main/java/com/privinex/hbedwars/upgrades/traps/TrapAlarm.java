/*
 * Implements the alarm trap: execute takes a triggering player and a team, looks up the player's
 * own team, and sends every member of the given team a localized title, subtitle and chat
 * announcement that carry the player's name and that team's colour and name. Placeholder tokens,
 * array indices, array sizes and the numeric title arguments are all read from static tables
 * instead of being written inline. A static initializer fills these tables in a fixed sequence.
 * The integer constants come first, then strings decoded by the private helpers, then index
 * values, then the placeholder texts. Each table reads from the ones before it.
 */
package com.privinex.hbedwars.upgrades.traps;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

public class TrapAlarm implements EnemyEnterBaseTrap {
    private final String category;
    private final BedWars plugin;
    private final String name;

    /**
     * Keeps the plugin for game-data, language and NMS access when the trap fires; name and
     * category are only handed back by the getters.
     */
    public TrapAlarm(BedWars plugin, String name, String category) {
        this.plugin = plugin;
        this.name = name;
        this.category = category;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public void execute(Player player, ArenaTeam enemyTeam) {
        // The triggering player's profile supplies the team whose colour and name appear in every
        // message. data is dereferenced without a check, so the player must have game data
        // registered.
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        final ArenaTeam team = data.getArenaTeam();
        // One title and one chat message are sent to each player of the given team.
        enemyTeam.getPlayers().forEach(target -> {
            // Each recipient's own profile selects the Language and the localized team name, so
            // the same event is shown in each recipient's language.
            final HData enemyData = this.plugin.getGameManager().getData(target.getUniqueId());
            final Language language = this.plugin.getLanguageManager().getLanguage(enemyData.getLanguage());
            // Title and subtitle each get two placeholder replacements, a chat colour code and the
            // localized team name. The three trailing integer arguments come from the index table.
            this.plugin.getNmsInterface().sendTitle(target, language.getString(LanguageProvider.ALARM_TITLE)
                            .replace(placeholderTexts[intIndices[intConstants[0]]], team.getArenaColor().getChatColor().toString())
                            .replace(placeholderTexts[intIndices[intConstants[1]]], this.plugin.getUtil().getTeamName(team.getArenaColor(), enemyData.getLanguage())),
                    language.getString(LanguageProvider.ALARM_SUBTITLE)
                            .replace(placeholderTexts[intIndices[intConstants[2]]], team.getArenaColor().getChatColor().toString())
                            .replace(placeholderTexts[intIndices[intConstants[4]]], this.plugin.getUtil().getTeamName(team.getArenaColor(), enemyData.getLanguage())), intIndices[intConstants[5]], intIndices[intConstants[6]], intIndices[intConstants[7]]);
            final LanguageProvider provider = LanguageProvider.ALARM_TRAP_ANNOUNCE;
            // The array length comes from the index table. Its entries alternate between a
            // placeholder token from placeholderTexts and the value that replaces it: the player's
            // name, the team's chat colour, then the team's localized name.
            final String[] replacements = new String[intIndices[intConstants[8]]];
            replacements[intIndices[intConstants[0]]] = placeholderTexts[intIndices[intConstants[9]]];
            replacements[intIndices[intConstants[1]]] = player.getName();
            replacements[intIndices[intConstants[2]]] = placeholderTexts[intIndices[intConstants[10]]];
            replacements[intIndices[intConstants[4]]] = team.getArenaColor().getChatColor().toString();
            replacements[intIndices[intConstants[9]]] = placeholderTexts[intIndices[intConstants[8]]];
            replacements[intIndices[intConstants[10]]] = this.plugin.getUtil().getTeamName(team.getArenaColor(), enemyData.getLanguage());
            // Sends the ALARM_TRAP_ANNOUNCE chat message with these replacement pairs to the
            // current recipient.
            language.send(target, provider, replacements);
        });
    }

    /**
     * Base integer table of literal expressions; almost every index or size elsewhere in the class
     * is looked up through it.
     */
    private static int[] intConstants;
    /**
     * Second-level integer table computed from intConstants and from lengths of stringConstants
     * entries; execute reaches it only through intConstants indices.
     */
    private static int[] intIndices;
    /**
     * Strings produced by the decoding helpers. They supply the digest, key and cipher algorithm
     * names and the encoded inputs and keys used by initPlaceholders.
     */
    private static String[] stringConstants;
    /**
     * The placeholder tokens substituted into the title, subtitle and announcement; filled last by
     * the static initializer.
     */
    private static String[] placeholderTexts;

    /**
     * Base64-decodes the input, reads the bytes as UTF-8 text, then XORs each character with a key
     * character chosen by a running index modulo the key length. For a 3-character key and a
     * starting index s, the i-th character uses key character (s + i) % 3, so the key repeats
     * every three characters.
     */
    private static String decodeXor(String encoded, String key) {
        byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        encoded = new String(decoded, StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        for (char c : encoded.toCharArray()) {
            c = (char) (c ^ keyChars[keyIndex % keyChars.length]);
            result.append(c);
            keyIndex++;
        }
        return String.valueOf(result);
    }

    /**
     * Hashes the key with the digest named in stringConstants and truncates the digest to a length
     * from the index table to form the secret key. It then initialises the cipher with a mode
     * number from the index table and runs it over the Base64-decoded input, reading the output as
     * UTF-8. Any exception is printed and null is returned.
     */
    private static String decryptTruncatedKey(String encrypted, String key) {
        String result = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance(stringConstants[intConstants[66]]).digest(key.getBytes(StandardCharsets.UTF_8)), intIndices[intConstants[11]]),
                    stringConstants[intConstants[67]]
            );
            Cipher cipher = Cipher.getInstance(stringConstants[intConstants[68]]);
            cipher.init(intIndices[intConstants[2]], secretKeySpec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decoded);
            result = new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same flow as decryptTruncatedKey, except that the whole digest becomes the key, the
     * algorithm names are passed inline, and the mode number is read directly from intConstants.
     */
    private static String decryptKeyed(String encrypted, String key) {
        String result = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decoded);
            result = new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Works like decodeXor but walks the characters with an explicit index, so characters before
     * the starting offset are not included in the result.
     */
    private static String decodeXorLimited(String encoded, String key) {
        byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        encoded = new String(decoded, StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intIndices[intConstants[0]];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        // Both the key position and the character position start at the computed offset
        int i = intIndices[intConstants[0]];
        // isLessThan gives the bound test, and isNonZero turns its result, converted to an int,
        // back into the loop condition.
        while (isNonZero(isLessThan(i, length) ? 1 : 0)) {
            char c = (char) (chars[i] ^ keyChars[keyIndex % keyChars.length]);
            result.append(c);
            stringConstants[intConstants[63]].length();
            keyIndex++;
            i++;
            stringConstants[intConstants[64]].length();
            // A string length is never negative and the negated length on the right is never
            // positive, so this comparison is never true. The loop therefore only ends when i
            // reaches length.
            if (!(stringConstants[intConstants[19]].length() < -stringConstants[intConstants[65]].length())) continue;
            return null;
        }
        return String.valueOf(result);
    }

    /**
     * Uses the full digest as the key. The digest, key and cipher algorithm names come from the
     * stringConstants entries selected by intConstants 0, 1 and 2, and the mode number comes from
     * the index table. Failures are printed and yield null.
     */
    private static String decryptDigestKey(String encrypted, String key) {
        String result = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance(stringConstants[intConstants[0]]).digest(key.getBytes(StandardCharsets.UTF_8)),
                    stringConstants[intConstants[1]]
            );
            Cipher cipher = Cipher.getInstance(stringConstants[intConstants[2]]);
            cipher.init(intIndices[intConstants[2]], secretKeySpec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decoded);
            result = new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Truncates the digest to a length from intConstants to build a DES key. The cipher is
     * requested by the bare name DES, so the provider's default mode and padding apply. Failures
     * are printed and yield null.
     */
    private static String decryptDes(String encrypted, String key) {
        String result = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]),
                    "DES"
            );
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decoded);
            result = new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Builds the constant tables in dependency order
    static {
        TrapAlarm.initIntConstants();
        // String decoding needs intConstants for slot indices and for the helpers' own key lengths
        // and mode numbers.
        TrapAlarm.initStringConstants();
        // Several index values are lengths of decoded strings, so this must follow
        // initStringConstants.
        TrapAlarm.initIndexValues();
        // Placeholders use index values for their slots and stringConstants entries as inputs, so
        // this runs last.
        TrapAlarm.initPlaceholders();
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    /**
     * Computes a < b indirectly: n takes one of two table entries and the low bit of n gives the
     * answer. On the true branch n is intConstants[1], which is the length of a one-character
     * string, so its low bit is set.
     */
    private static boolean isLessThan(int a, int b) {
        int n;
        if (isLess(a, b)) {
            n = intConstants[1];
            "".length();
            // Returns false early when intConstants[0] equals one, even though a is less than b.
            if (" ".length() == intConstants[0]) {
                return !true;
            }
        } else {
          n = intConstants[0];
        }
        return (n & 1) != 0;
    }

    private static boolean isNonZero(int length) {
        return length != 0;
    }

    /**
     * Every entry is a constant expression built from literals or string lengths. Later tables
     * index into this one, so it must be complete before any other initializer runs.
     */
    private static void initIntConstants() {
        intConstants = new int[70];
            intConstants[0] = ((221 + 165 - 249 + 87 ^ 164 + 65 - 226 + 170) & (0x60 ^ 0x19 ^ (0xAD ^ 0x99) ^ -" ".length()));
            intConstants[1] = " ".length();
            intConstants[2] = "  ".length();
            intConstants[3] = 0x9E ^ 0x94;
            intConstants[4] = "   ".length();
            intConstants[5] = 0x37 ^ 0x33;
            intConstants[6] = 73 + 68 - 12 + 8 ^ 121 + 70 - 185 + 134;
            intConstants[7] = 143 + 70 - 96 + 48 ^ 5 + 117 - 41 + 82;
            intConstants[8] = 0x60 ^ 0x67;
            intConstants[9] = 2 + 38 - 14 + 123 ^ 34 + 18 - -33 + 72;
            intConstants[10] = 0x37 ^ 0x78 ^ (2 ^ 0x44);
            intConstants[11] = 6 ^ 0xD;
            intConstants[12] = 0xB1 ^ 0xC2 ^ 122 + 120 - 124 + 9;
            intConstants[13] = 0xC3 ^ 0xAE ^ (0xDE ^ 0xBE);
            intConstants[14] = 60 + 68 - 124 + 154 ^ 81 + 30 - -13 + 20;
            intConstants[15] = 0x99 ^ 0x96;
            intConstants[16] = 0xB8 ^ 0xA8;
            intConstants[17] = 111 + 76 - -34 + 0;
            intConstants[18] = (0x3B ^ 0x60) + (16 + 89 - 91 + 166) - (204 + 183 - 241 + 91) + (94 + 14 - 59 + 114);
            intConstants[19] = 0x3A ^ 0x55 ^ (0xEC ^ 0x94);
            intConstants[20] = -" ".length();
            intConstants[21] = 183 + 142 - 230 + 127 ^ 15 + 96 - 69 + 86;
            intConstants[22] = 5 + 105 - 38 + 127;
            intConstants[23] = 0x72 ^ 9;
            intConstants[24] = -(~0x6B01 & 0x7FD5) & (~0x20 & 0x15FF);
            intConstants[25] = 20 + 95 - 63 + 118;
            intConstants[26] = 0x60 ^ 6;
            intConstants[27] = -(0x66 ^ 0x53 ^ (0x87 ^ 0x89));
            intConstants[28] = 0xA2 ^ 0xB3;
            intConstants[29] = 0xA2 ^ 0xB0;
            intConstants[30] = 16 + 110 - 9 + 16 ^ 64 + 10 - 66 + 142;
            intConstants[31] = 0x7E ^ 0x6A;
            intConstants[32] = 39 + 44 - -60 + 18 ^ 55 + 33 - 10 + 50;
            intConstants[33] = 0x35 ^ 0x2C ^ (0xF0 ^ 0x81);
            intConstants[34] = 0xA2 ^ 0x8A;
            intConstants[35] = 9 + 1 - -212 + 31 ^ 111 + 32 - 66 + 71;
            intConstants[36] = 0xED ^ 0x8F ^ (0x75 ^ 0x58);
            intConstants[37] = 50 + 90 - 23 + 59 + (0x33 ^ 0x66) - (3 ^ 0x77) + (0xA5 ^ 0x8E);
            intConstants[38] = 84 + 107 - 145 + 116;
            intConstants[39] = 234 + 190 - 341 + 161 ^ 153 + 74 - 196 + 132;
            intConstants[40] = 83 + 17 - -27 + 11;
            intConstants[41] = 0x24 ^ 0x41;
            intConstants[42] = 0xC6 ^ 0xB1;
            intConstants[43] = (0x30 ^ 0x4B) + (0x2C ^ 0x73) - (0xF0 ^ 0xBD) + (0xAE ^ 0xAB);
            intConstants[44] = 48 + 81 - 20 + 20 + (0x91 ^ 0xB6) - (87 + 140 - 68 + 6) + (55 + 119 - 58 + 15);
            intConstants[45] = (3 ^ 0x78) + (0x6F ^ 9) - (164 + 3 - 22 + 50) + (102 + 50 - 64 + 47);
            intConstants[46] = 0x20 ^ 0x4C ^ (0x74 ^ 0x3D);
            intConstants[47] = 198 + 39 - 95 + 112 ^ 177 + 132 - 226 + 110;
            intConstants[48] = 0xDA ^ 0xA9 ^ (0x9A ^ 0xC4);
            intConstants[49] = 0xFD ^ 0xB7;
            intConstants[50] = -(0xEB ^ 0xA5);
            intConstants[51] = 0xFF ^ 0xB1 ^ (0x18 ^ 0x74);
            intConstants[52] = 111 + 146 - 220 + 130 ^ 118 + 141 - 157 + 42;
            intConstants[53] = 91 + 16 - 0 + 138 ^ 155 + 104 - 110 + 49;
            intConstants[54] = (0x87 ^ 0xAC) + (0x3B ^ 0x15) - (0xA8 ^ 0xB5) + (0x39 ^ 0x53);
            intConstants[55] = 55 + 2 - 52 + 132 + (0xF9 ^ 0x9F) - (0 + 140 - 78 + 80) + (0x39 ^ 0x7B);
            intConstants[56] = 0x89 ^ 0xAE ^ (0x72 ^ 0xA);
            intConstants[57] = 118 + 66 - 170 + 201 ^ 115 + 112 - 153 + 60;
            intConstants[58] = 31 + 112 - 2 + 53 ^ 45 + 146 - 39 + 17;
            intConstants[59] = 0xAE ^ 0xB2 ^ (0xB8 ^ 0xC6);
            intConstants[60] = 5 + 80 - -68 + 82;
            intConstants[61] = 114 + 134 - 119 + 48 + (0x48 ^ 0x26) - (165 + 99 - 188 + 135) + (5 ^ 0x6E);
            intConstants[62] = 0x6B ^ 0x31;
            intConstants[63] = 70 + 12 - -23 + 33 ^ 69 + 80 - 100 + 110;
            intConstants[64] = 0x56 ^ 0x40;
            intConstants[65] = 0x38 ^ 0x20;
            intConstants[66] = 0x1A ^ 0xE ^ (0xCD ^ 0xC0);
            intConstants[67] = 22 + 35 - 7 + 80 ^ 68 + 60 - -18 + 6;
            intConstants[68] = 0x22 ^ 0x39;
            intConstants[69] = 0xE0 ^ 0x9B ^ (0x36 ^ 0x51);
    }

    private static void initStringConstants() {
        // The array size is taken from the last entry of intConstants.
        stringConstants = new String[intConstants[69]];
        // Each slot is filled by one of three helpers. Helpers that catch an exception leave null
        // in their slot.
        stringConstants[intConstants[0]] = decryptDes("", "");
        stringConstants[intConstants[1]] = decodeXor("", "");
        stringConstants[intConstants[2]]= decryptKeyed("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[5]] = decryptKeyed("", "");
        stringConstants[intConstants[6]] = decodeXor("", "");
        stringConstants[intConstants[7]] = decryptDes("", "");
        stringConstants[intConstants[8]] =decryptKeyed("", "");
        stringConstants[intConstants[9]] = decryptKeyed("", "");
        stringConstants[intConstants[10]] = decryptDes("", "");
        // Slot intConstants[3] is filled after slot intConstants[10], and later slots use entries
        // 28 to 31 and 63 to 68. Slots are keyed by table value, not by position in this list.
        stringConstants[intConstants[3]] = decodeXor("", "");
        stringConstants[intConstants[11]] = decodeXor("", "");
        stringConstants[intConstants[12]] = decryptDes("", "");
        stringConstants[intConstants[13]] = decodeXor("", "");
        stringConstants[intConstants[14]] = decryptDes("", "");
        stringConstants[intConstants[15]] = decodeXor("", "");
        stringConstants[intConstants[16]] = decryptKeyed("", "");
        stringConstants[intConstants[28]] = decodeXor("", "");
        stringConstants[intConstants[29]] = decodeXor("", "");
        stringConstants[intConstants[30]] = decryptKeyed("", "");
        stringConstants[intConstants[31]] = decryptDes("", "");
        stringConstants[intConstants[63]] = decryptDes("", "");
        stringConstants[intConstants[64]] = decryptDes("", "");
        stringConstants[intConstants[19]] = decryptKeyed("", "");
        stringConstants[intConstants[65]] = decodeXor("", "");
        stringConstants[intConstants[66]] = decryptDes("", "");
        stringConstants[intConstants[67]] = decodeXor("", "");
        stringConstants[intConstants[68]] = decryptKeyed("", "");
    }

    private static void initIndexValues() {
        // The size comes from intConstants[12]. The entries mix arithmetic on intConstants with
        // lengths of stringConstants entries, so those strings must already be present.
        intIndices = new int[intConstants[12]];
            intIndices[intConstants[0]] = ((intConstants[17] ^ intConstants[18]) & (intConstants[15] ^ intConstants[19] ^ intConstants[20]) ^ (intConstants[6] ^ intConstants[21])) & ((intConstants[22] + intConstants[23] - intConstants[24] + intConstants[25]) ^ (intConstants[26] + intConstants[11] - intConstants[27] + intConstants[15]) ^ -stringConstants[intConstants[28]].length());
            // These entries are lengths of decoded strings and change whenever those strings do.
            intIndices[intConstants[1]] = stringConstants[intConstants[29]].length();
            intIndices[intConstants[2]] = stringConstants[intConstants[30]].length();
            intIndices[intConstants[4]] = stringConstants[intConstants[31]].length();
            // The remaining entries come from intConstants arithmetic alone, including the
            // replacements array length and the title arguments that execute reads.
            intIndices[intConstants[5]] = (intConstants[32] + intConstants[33] - intConstants[34] + intConstants[35] ^ intConstants[36] + intConstants[37] - intConstants[38] + intConstants[39]);
            intIndices[intConstants[6]] = (intConstants[40] ^ intConstants[25] ^ (intConstants[41] ^ intConstants[42]));
            intIndices[intConstants[7]] = (intConstants[43] ^ intConstants[44]);
            intIndices[intConstants[8]] = (intConstants[45] + intConstants[46] - intConstants[47] + intConstants[48] ^ intConstants[5] + intConstants[49] - intConstants[50] + intConstants[51]);
            intIndices[intConstants[9]] = (intConstants[52] ^ intConstants[53]);
            intIndices[intConstants[10]] = (intConstants[54] ^ intConstants[55]);
            intIndices[intConstants[3]] = (intConstants[56] ^ intConstants[57] ^ (intConstants[58] ^ intConstants[59]));
            intIndices[intConstants[11]] = (intConstants[60] ^ intConstants[61] ^ (intConstants[62] ^ intConstants[14]));
    }

    private static void initPlaceholders() {
        // The size is an index value. Each slot pairs an encoded input with a key, both taken from
        // stringConstants. A helper that fails leaves null in a slot, and String.replace with a
        // null target then throws NullPointerException in execute.
        placeholderTexts = new String[intIndices[intConstants[3]]];
            placeholderTexts[intIndices[intConstants[0]]] = decryptTruncatedKey(stringConstants[intConstants[4]], stringConstants[intConstants[5]]);
            // These two slots go through the XOR variant that starts at an offset; the others use
            // cipher-based helpers.
            placeholderTexts[intIndices[intConstants[1]]] = decodeXorLimited(stringConstants[intConstants[6]], stringConstants[intConstants[7]]);
            placeholderTexts[intIndices[intConstants[2]]] = decodeXorLimited(stringConstants[intConstants[8]], stringConstants[intConstants[9]]);
            placeholderTexts[intIndices[intConstants[4]]] = decryptDigestKey(stringConstants[intConstants[10]], stringConstants[intConstants[3]]);
            placeholderTexts[intIndices[intConstants[9]]] = decryptTruncatedKey(stringConstants[intConstants[11]], stringConstants[intConstants[12]]);
            placeholderTexts[intIndices[intConstants[10]]] = decryptTruncatedKey(stringConstants[intConstants[13]], stringConstants[intConstants[14]]);
            placeholderTexts[intIndices[intConstants[8]]] = decryptTruncatedKey(stringConstants[intConstants[15]], stringConstants[intConstants[16]]);
    }
}
