/*
 * Holds the lobby's view of one arena on a server: its server, group, name, game state, player
 * count, team count and alive-team count. Static setup runs in three ordered steps, each reading
 * what the step before built: an int table, then a string table decoded from Base64 text, then a
 * table of values derived from string lengths. isGameState compares states by reference and turns
 * the result into a bit drawn from these tables.
 */
package com.privinex.hbedwars.bungeemode.lobby;

import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.arena.groups.Group;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

public class LArena {

    // Decrypted strings, numeric constants and string lengths used by the checks in this class
    private static String[] sa;
    private static int[] ia;
    private static int[] lengths;
    /**
     * Reads both ia and sa, so it must run after initConstants and initStrings. It fills the two
     * slots isGameState reads: slot ia[0] for a matching state and slot ia[8] for a non-matching
     * one.
     */
    private static void initLengths() {
        lengths = new int[ia[21]];
        lengths[ia[0]] = sa[ia[22]].length();
        lengths[ia[8]] = (ia[23] + ia[24] - ia[25] + ia[26] ^ ia[27] + ia[28] - ia[29] + ia[30]) & (ia[7] + ia[31] - ia[32] + ia[33] ^ ia[34] + ia[35] - ia[36] + ia[37] ^ -sa[ia[36]].length());
    }

    /**
     * Compares by reference through isIdentical, not equals, so two distinct but equal objects
     * count as different. The match and non-match cases map to ia[8] and ia[0], and only the low
     * bit of that value decides the result.
     */
    private static boolean isSame(Object first, Object second) {
        int result;
        if (isIdentical(first, second)) {
            result = ia[8];
        } else {
            result = ia[0];
        }
        return (result & 1) != 0;
    }

    private static boolean isIdentical(Object first, Object second) {
        return first == second;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }

    /**
     * Base64-decodes the message as UTF-8, then XORs each char with the key char at keyIndex
     * modulo the key length, so the key repeats. For example, a key of "ab" over a three-char
     * message uses a, b, a.
     */
    private static String xorDecode(String message, String key) {
        message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = ia[0];
        char[] messageChars = message.toCharArray();
        int length = messageChars.length;
        int index = ia[0];
        while (isLess(index, length)) {
            char element = messageChars[index];
            output.append((char) (element ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            index++;
        }

        return String.valueOf(output);
    }

    /**
     * Hashes the key with MessageDigest and uses the digest as the secret key bytes. ia[21], which
     * is 2, is passed as the Cipher.init mode. Any exception is printed and null is returned, and
     * callers store that null as it is.
     */
    private static String decryptDes(String text, String key) {
        String converted = null;
        try {
            MessageDigest keyDigest = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(keyDigest.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ia[21], secretKey);
            converted = new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return converted;
    }

    /**
     * Same steps as decryptDes, but the digest is cut to its first ia[35] bytes and used with DES.
     */
    private static String decryptDesKeyed(String text, String key) {
        String converted = null;
        try {
            MessageDigest keyDigest = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(keyDigest.digest(key.getBytes(StandardCharsets.UTF_8)), ia[35]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ia[21], secretKey);
            converted = new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return converted;
    }

    /**
     * Must run first, since every other static method indexes ia. By Java precedence, + and - bind
     * before ^, and ^ before nothing here, so "a + b ^ c + d" means (a + b) ^ (c + d).
     */
    private static void initConstants() {
        ia = new int[39];
        ia[0] = (0x4c ^ 0x52) & ~(0x7d ^ 0x63);
        ia[1] = 0x2f ^ 0x56 ^ 93 + 9 - 63 + 88;
        ia[2] = 94 + 120 - 92 + 17;
        ia[3] = 171 + 102 - 34 + 13 ^ 9 + 17 - 1 + 165;
        ia[4] = 160 + 70 - 164 + 151 ^ 99 + 153 - 153 + 74;
        ia[5] = 0x61 ^ 0x53 ^ (0x99 ^ 0x9c);
        ia[6] = (0x13 ^ 0xc) + (0x13 ^ 0x49) - (0xe2 ^ 0x93) + (0x21 ^ 0x5f);
        ia[7] = (0x41 ^ 0x28) + (0x45 ^ 0x1f) - (0x33 ^ 8) + (0x10 ^ 0xa);
        // ia[8], ia[21] and ia[22] come from string lengths of 1, 2 and 3.
        ia[8] = " ".length();
        ia[9] = 0x76 ^ 0x19;
        ia[10] = 0x2c ^ 0x71;
        ia[11] = 0x99 ^ 0xc7;
        ia[12] = 0x58 ^ 0x2b ^ (0x24 ^ 0x76);
        ia[13] = 6 + 164 - 83 + 111 ^ 27 + 128 - 100 + 94;
        ia[14] = 0xc0 ^ 0xb7;
        ia[15] = 0x45 ^ 0x38;
        ia[16] = 0x53 ^ 0x16;
        ia[17] = 0x45 ^ 0x2f;
        ia[18] = 0x9a ^ 0xb0;
        ia[19] = 0x12 ^ 0x44;
        ia[20] = 0x3a ^ 0x47 ^ (0x68 ^ 0x1e);
        ia[21] = "  ".length();
        ia[22] = "   ".length();
        ia[23] = 0x76 ^ 0x2d ^ (0xce ^ 0xad);
        ia[24] = 0x1b ^ 0x3d ^ 12 + 36 - 17 + 96;
        ia[25] = 124 + 90 - 45 + 0 ^ 157 + 185 - 295 + 146;
        ia[26] = 0x15 ^ 0x23 ^ (0xa ^ 0x5c);
        ia[27] = 0xb5 ^ 0x9d ^ (0x5a ^ 0x57);
        ia[28] = 0x4d ^ 0x6f;
        ia[29] = 0x55 ^ 0x13;
        ia[30] = (0x8a ^ 0x93) + (0xe5 ^ 0x93) - (8 ^ 0x46) + (0xee ^ 0xaa);
        ia[31] = 0xcc ^ 0x83 ^ (0xba ^ 0xc3);
        ia[32] = 185 + 134 - 162 + 47;
        ia[33] = 89 + 103 - 59 + 37;
        ia[34] = 182 + 62 - 126 + 76 ^ 74 + 90 - 75 + 58;
        ia[35] = 0x8e ^ 0x86;
        ia[36] = 0xf ^ 0xb;
        ia[37] = 0x4d ^ 0x1e ^ (0x60 ^ 0x57);
        ia[38] = 0x3d ^ 0x38;
    }

    /**
     * The array is sized by ia[38], and five slots are filled from the decrypt and decode helpers.
     * Later code calls length() on these entries.
     */
    private static void initStrings() {
        sa = new String[ia[38]];
        sa[ia[0]] = decryptDesKeyed("", "");
        sa[ia[8]] = decryptDes("", "");
        sa[ia[21]] = decryptDes("", "");
        sa[ia[22]] = decryptDesKeyed("", "");
        sa[ia[36]] = xorDecode("", "");
    }

    @Getter
    private final LServer server;

    @Getter private final Group group;
    @Getter private final String name;
    @Getter @Setter private GameState gameState;
    @Getter @Setter private int players;
    @Getter @Setter private int teams;
    @Getter @Setter private int aliveTeams;

    /**
     * The arena always starts in LOADING. players is never set here, so it stays at the int
     * default of 0 until setPlayers is called.
     */
    public LArena(LServer server, String name, Group group, int teams, int aliveTeams) {
        this.server = server;
        this.name = name;
        this.group = group;
        this.gameState = GameState.LOADING;
        this.teams = teams;
        this.aliveTeams = aliveTeams;
    }

    /**
     * On a reference match, it starts from lengths[ia[0]] but may return early with a bit computed
     * from ia and sa[ia[21]].length() when the comparison against sa[ia[8]].length() holds. On a
     * mismatch, it uses lengths[ia[8]]. Only the low bit is returned.
     */
    public boolean isGameState(GameState state) {
        int result;
        if (isNonZero(isSame(gameState, state) ? 1 : 0)) {
            result = lengths[ia[0]];
            // The returned length is discarded.
            sa[ia[0]].length();
            if (isLessOrEqual(ia[1] + ia[2] - ia[3] + ia[4] ^ ia[4] + ia[5] - ia[6] + ia[7], sa[ia[8]].length())) {
                return ((ia[9] + ia[10] - ia[11] + ia[12] ^ ia[13] + ia[14] - ia[15] + ia[16]) & (ia[17] ^ ia[18] ^ (ia[19] ^ ia[20]) ^ -sa[ia[21]].length()) & 1) != 0;
            }
        } else {
            result = lengths[ia[8]];
        }
        return (result & 1) != 0;
    }

    static {
        // The order is required, because initStrings indexes with ia and initLengths reads both ia
        // and sa.
        initConstants();
        initStrings();
        initLengths();
    }
}
