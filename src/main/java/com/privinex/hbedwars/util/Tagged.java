/*
 * Records a combat tag: set stores the player and an expiry six seconds ahead. hasCombat chains
 * three checks: the player is non-null, the player is online, and the current time is before the
 * expiry. Each check goes through a helper that maps a condition to a boolean by reading
 * tagConstants, and the result selects one of two tagIndexes entries whose lowest bit is returned.
 * The static block must build tagConstants, then tagStrings, then tagIndexes, because each step
 * indexes the arrays made before it.
 */
package com.privinex.hbedwars.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import lombok.Getter;
import org.bukkit.entity.Player;

@Getter
public class Tagged {

    private Player player;
    /**
     * Expiry in epoch milliseconds; null until set is first called.
     */
    private Long time;

    private static String[] tagStrings;
    private static int[] tagIndexes;
    private static int[] tagConstants;


    public void set(Player player) {
        this.player = player;
        // Calling set again replaces both fields, so each call restarts the six-second window, for
        // example a call at 10000 ms sets 16000 ms.
        this.time = System.currentTimeMillis() + 6000L;
    }

    public boolean hasCombat() {
        // The && chain short-circuits, so isOnline and the time comparison run only once earlier
        // flags hold; the chosen tagIndexes entry is reduced to its lowest bit with & 1.
        return ((isNonZero(nonNullFlag(this.player) ? 1 : 0) && isNonZero(onlineFlag(this.player.isOnline() ? 1 : 0) ? 1 : 0) && isNonZero(negativeFlag(compareTime(System.currentTimeMillis(), this.time)) ? 1 : 0) ? tagIndexes[tagConstants[1]] : tagIndexes[tagConstants[0]]) & 1) != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Size and slots come from tagConstants, so this must follow initTagConstants.
     */
    private static void initTagStrings() {
        tagStrings = new String[tagConstants[15]];
        tagStrings[tagConstants[1]] = decodeString("", "");
        tagStrings[tagConstants[0]] = decodeString("", "");
        tagStrings[tagConstants[11]] = decodeString("", "");
    }

    /**
     * Tests tagConstants[0] for a non-null object and tagConstants[1] for null.
     */
    private static boolean nonNullFlag(Object object) {
        return !isNotNull(object) ? tagConstants[1] != 0 : tagConstants[0] != 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    // Base64-decodes the input, then XORs each character with the repeating key.
    private static String decodeString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = tagConstants[1];
        for (char c : encoded.toCharArray()) {
            char decoded = (char)(c ^ keyChars[keyIndex % keyChars.length]);
            stringBuilder.append(decoded);
            ++keyIndex;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Long.compare is negative when l is earlier, e.g. 1000 against 7000 gives a negative result.
     */
    private static int compareTime(long l, long l2) {
        return Long.compare(l, l2);
    }

    /**
     * Needs tagStrings filled; the two slots written here are the only values hasCombat chooses
     * between.
     */
    private static void initTagIndexes() {
        tagIndexes = new int[tagConstants[11]];
        tagIndexes[tagConstants[1]] = tagStrings[tagConstants[11]].length();
        tagIndexes[tagConstants[0]] = (tagConstants[12] ^ tagConstants[13]) & (tagConstants[3] ^ tagConstants[14] ^ tagConstants[6]);
    }

    /**
     * Tests tagConstants[0] when n is negative and tagConstants[1] otherwise.
     */
    private static boolean negativeFlag(int n) {
        return isNegative(n) ? tagConstants[0] != 0 : tagConstants[1] != 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * Tests tagConstants[0] for a nonzero flag and tagConstants[1] for zero.
     */
    private static boolean onlineFlag(int n) {
        return isNonZero(n) ? tagConstants[0] != 0 : tagConstants[1] != 0;
    }

    static {
        Tagged.initTagConstants();
        Tagged.initTagStrings();
        Tagged.initTagIndexes();
    }

    /**
     * Entries 0, 11 and 15 are lengths of one-, two- and three-space strings, giving 1, 2 and 3,
     * which size the three arrays.
     */
    private static void initTagConstants() {
        tagConstants = new int[16];
        tagConstants[0] = " ".length();
        tagConstants[1] = (0xAA ^ 0xAC) & ~(0xB1 ^ 0xB7);
        tagConstants[2] = 0xE5 ^ 0xBC;
        tagConstants[3] = 0x88 ^ 0xC3;
        tagConstants[4] = 0x67 ^ 0x57 ^ (0x26 ^ 0x4C);
        tagConstants[5] = 8 ^ 0x40;
        tagConstants[6] = -" ".length();
        tagConstants[7] = 36 + 86 - 83 + 94;
        tagConstants[8] = (0x15 ^ 0xA) + (0x56 ^ 0x69) - (0x68 ^ 0x44) + (0xE1 ^ 0xB6);
        tagConstants[9] = 6 + 164 - -21 + 4 ^ 141 + 107 - 164 + 88;
        tagConstants[10] = 9 + 57 - -28 + 67 ^ 70 + 146 - 146 + 124;
        tagConstants[11] = "  ".length();
        tagConstants[12] = 74 + 106 - 166 + 129 ^ 20 + 134 - 41 + 36;
        tagConstants[13] = 0x7D ^ 0x13 ^ (0x6C ^ 0x2C);
        tagConstants[14] = (0xAA ^ 0x9A) + (0xB2 ^ 0xBB) - -(0xAD ^ 0x8F) + (0x1D ^ 0x39);
        tagConstants[15] = "   ".length();
    }
}
