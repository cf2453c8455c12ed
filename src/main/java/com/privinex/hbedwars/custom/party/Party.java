/*
 * Tracks one party: its leader, a member list, and pending invitations mapped to absolute expiry
 * times. invite stores the current time plus 60000 ms, and hasExpired compares the current time
 * with that value through compareTimes and toFlag, then takes a flag from expiryFlags and returns
 * its low bit. Class loading must run initConstants, then initStrings, then initExpiryFlags,
 * because the flags are built from string lengths. getMembers and getInvited hand out the live
 * collections, so callers change party state directly through them.
 */
package com.privinex.hbedwars.custom.party;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

public class Party {

    private final BedWars plugin;
    private final Player leader;
    /**
     * hasMember uses List.contains, so a lookup scans the list and relies on Player.equals.
     */
    private final List<Player> members;
    /**
     * Maps each invited player to the epoch-millisecond time at which the invitation lapses.
     */
    private final HashMap<Player, Long> invited;
    /**
     * Result table holding the two flags that hasExpired picks between.
     */
    private static int[] expiryFlags;
    private static String[] stringTable;
    private static int[] constants;

    public Party(BedWars plugin, Player leader) {
        this.plugin = plugin;

        this.leader = leader;
        // The list starts empty; the constructor does not add the leader, so hasMember(leader) is
        // false unless the leader is added later.
        this.members = new ArrayList<>();

        this.invited = new HashMap<>();
    }

    public boolean hasMember(Player player) {
        return members.contains(player);
    }

    public Player getLeader() {
        return leader;
    }

    public List<Player> getMembers() {
        return members;
    }

    public void invite(Player player) {
        // Re-inviting overwrites the entry and restarts the window: an invite at 1_000_000 ms
        // expires at 1_060_000 ms.
        invited.put(player, System.currentTimeMillis() + 60000L);
        stringTable[constants[7]].length();
    }

    public boolean hasExpired(Player player) {
        int flag;
        // An uninvited player defaults to 0, so any current time compares as later and takes the
        // first branch. With expiry 1_060_000, now 1_030_000 gives -1 (else branch), while now
        // 1_070_000 gives 1 (first branch); equal times give 0 and take the else branch.
        if (isNonZero(toFlag(compareTimes(System.currentTimeMillis(), invited
                .getOrDefault(player, 0L))) ? 1 : 0)) {
            flag = expiryFlags[constants[1]];
            stringTable[constants[8]].length();
            "".length();
            if (isLessThan(stringTable[constants[9]].length(), -stringTable[constants[10]].length())) {
                return (stringTable[constants[11]].length() &
                        (stringTable[constants[12]].length() ^ -
                                stringTable[constants[13]].length()) & 1) != 0;
            }
        } else {
            flag = expiryFlags[constants[2]];
        }
        // Only the low bit of the chosen flag decides the result.
        return (flag & 1) != 0;
    }

    public boolean hasLeader(Player player) {
        return this.leader.equals(player);
    }

    public HashMap<Player, Long> getInvited() {
        // Returns the live map, so removals by callers change what hasExpired sees.
        return invited;
    }

    private static int compareLong(long l, long l2) {
        // Three-way comparison returning -1, 0 or 1, in the same way as Long.compare.
        return l < l2 ? -1 : l == l2 ? 0 : 1;
    }

    static {
        // initExpiryFlags reads stringTable, so initStrings must run before it; a null entry would
        // make length() throw during class loading.
        initConstants();
        initStrings();
        initExpiryFlags();
    }

    private static int compareTimes(long l, long l2) {
        // Thin wrapper that hasExpired uses to compare the current time with the stored expiry.
        return compareLong(l, l2);
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String str, String str2) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = str2.toCharArray();
        int j = constants[1];
        char[] chars2 = str.toCharArray();
        int length = chars2.length;
        int i2 = constants[1];
        while (isLessThan(i2, length)) {
            char c = chars2[i2];
            // Key characters repeat through the modulo, so a key shorter than the input is reused
            // from its start.
            stringBuilder.append((char) (c ^ chars[j % chars.length]));
            "".length();
            j++;
            i2++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLessThan(int i, int j) {
        return i < j;
    }

    // The decoded entries are only read for their length
    private static void initStrings() {
        // Sized by constants[14]; ten slots are assigned below.
        stringTable = new String[constants[14]];
        stringTable[constants[1]] = decryptDes("", "");
        stringTable[constants[2]] = decryptCipher("", "");
        stringTable[constants[0]] = decryptCipher("", "");
        stringTable[constants[7]] = decryptCipher("", "");
        stringTable[constants[8]] = xorDecode("", "");
        stringTable[constants[9]] = decryptDes("", "");
        stringTable[constants[10]] = decryptCipher("", "");
        stringTable[constants[11]] = decryptDes("", "");
        stringTable[constants[12]] = xorDecode("", "");
        stringTable[constants[13]] = decryptDes("", "");
    }

    private static boolean isNonZero(int i) {
        // Turns an int into a boolean: any non-zero value is true.
        return (i != 0 ? 1 : 0) != 0;
    }

    // True when the comparison result is positive
    private static boolean toFlag(int i) {
        int flag;
        // The chosen table value's low bit becomes the result, so a positive comparison maps to
        // constants[2] and zero or negative to constants[1].
        if (isPositive(i)) {
            flag = constants[2];
            "".length();
            if (null != null) {
                return ((7 ^ 0x57 ^ (0xf5 ^ 0xba)) & (0x63 ^ 0x56 ^ (0x31 ^ 0x1b) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static void initExpiryFlags() {
        // Both entries come from table values and decoded string lengths, so their values change
        // with the contents of stringTable.
        expiryFlags = new int[constants[0]];
        expiryFlags[constants[1]] = stringTable[constants[1]].length();
        expiryFlags[constants[2]] = (constants[3] ^ constants[1]
                ^ (constants[3] ^ constants[4])) & (stringTable[constants[2]]
                .length() ^ (constants[5] ^ constants[6])
                ^ -stringTable[constants[0]].length());
    }

    private static boolean isPositive(int i) {
        return (i > 0 ? 1 : 0) != 0;
    }

    private static String decryptCipher(String str, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[0], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String str, String str2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)),
                            constants[12]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[0], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        constants = new int[15];
        constants[0] = "  ".length();
        constants[1] = (0x8a ^ 0xb7) & ~(0x46 ^ 0x7b);
        constants[2] = " ".length();
        constants[3]
                = 99 + 224 - 278 + 182 ^ 69 + 27 - 20 + 54;
        constants[4] = 0x75 ^ 0x3d;
        constants[5]
                = 0x43 ^ 0x6c ^ (0x37 ^ 0x68);
        constants[6] = 18 + 42 - 28 + 142 ^ 57 + 137 - 71 + 25;
        constants[7] = "   ".length();
        constants[8] = 0xc1 ^ 0x8c ^ (0xe9 ^ 0xa0);
        constants[9] = 79 + 27 - 24 + 60 ^ 23 + 29 - -10 + 77;
        constants[10] = 0x7f ^ 0x79;
        constants[11] = 0x31 ^ 0x1c ^ (0xb1 ^ 0x9b);
        constants[12] = 53 + 91 - 112 + 103 ^ 113 + 28 - 125 + 127;
        constants[13] = 0xda ^ 0x8c ^ (0x7d ^ 0x22);
        constants[14] = 0xd ^ 7;
    }
}
