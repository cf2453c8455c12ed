/*
 * Saves a player's name tag when they enter an arena and restores it when they leave, using the
 * NametagEdit plugin or the TAB plugin, whichever is enabled. The constructor checks by name which
 * of the two plugins is running and keeps each API it finds. update reads the player's HData: with
 * an arena it calls save, which copies the NametagEdit prefix and suffix into a per-player map and
 * clears the tag, or pauses TAB team handling; without an arena it writes the stored parts back
 * and reloads the tag, or resumes TAB. Plugin names, console messages and map keys come from
 * labelTable, which the static initializers decode at class load, and every index passes through
 * constantTable and then intTable.
 */
package com.privinex.hbedwars.api.hooks;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.database.profile.HData;
import com.nametagedit.plugin.NametagEdit;
import com.nametagedit.plugin.api.INametagApi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.neznamy.tab.api.TabAPI;
import me.neznamy.tab.api.TabPlayer;

import org.bukkit.entity.Player;

/**
 * Holds one shared set of decoded tables for all instances, plus the per-instance plugin handles
 * and saved tag parts.
 */
public class NametagHook {
    /**
     * Decoded strings in 38 slots; some hold algorithm names for the decoders, others are only
     * read for their length.
     */
    private static String[] stringTable;
    private INametagApi nameTagEdit;
    /**
     * Nine derived ints, mostly used as indices into labelTable; the last one is also a key
     * length.
     */
    private static int[] intTable;
    /**
     * Plain integer constants; every other table and branch indexes through these, so they must
     * exist before anything else runs.
     */
    private static int[] constantTable;
    /**
     * Eight decoded strings: plugin names, console messages and the keys of the inner maps in
     * data.
     */
    private static String[] labelTable;
    private final BedWars plugin;
    private TabAPI tabAPI;
    /**
     * Saved tag parts per player, keyed by the Player object; the inner map is created by save on
     * first use. Nothing in this class removes entries, so a later save overwrites the two values
     * in place.
     */
    private final HashMap<Player, HashMap<String, String>> data;

    // Builds the encoded constant, string, index and label tables in dependency order
    static {
        // constantTable must come first because every other initializer indexes through it;
        // labelTable comes last because its decoders read stringTable and intTable.
        initConstantTable();
        initStringTable();
        initIntTable();
        initLabelTable();
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNonZero(int v) {
        return v != 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isLessThan(int x, int y) {
        return x < y;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isPositive(int z) {
        return z > 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Returns true only when key is 0. Zero selects constantTable[1], which is 1, so bit 0 is set;
     * any other key selects constantTable[0], which is 0 because (0xAC ^ 0x91) and (0x52 ^ 0x6F)
     * are both 0x3D and 0x3D & ~0x3D is 0. save passes containsKey as 1 or 0, so here it means "no
     * entry yet".
     */
    private static boolean notContainedFlag(int key) {
        int something;
        if (isZero(key)) {
            something = constantTable[1];
            "".length();
            if (" ".length() <= 0) {
                return ((0x23 ^ 0x52 ^ (0xB ^ 0x3D)) & (211 + 218 - 343 + 136 ^ 27 + 37 - 24 + 113 ^ -" ".length()) & 1) != 0;
            }
        } else {
            something = constantTable[0];
        }
        return (something & 1) != 0;
    }

    /**
     * Mirror of notContainedFlag: a nonzero value selects constantTable[1] (1) and returns true,
     * zero selects constantTable[0] (0) and returns false.
     */
    private static boolean containsFlag(int value) {
        int something;
        if (isNonZero(value)) {
            something = constantTable[1];
            "".length();
            if (null != null) {
                return ((113 + 76 - 72 + 49 ^ 161 + 23 - 137 + 143) & (0x31 ^ 0x75 ^ (0xEE ^ 0xB2) ^ -" ".length()) & 1) != 0;
            }
        } else {
            something = constantTable[0];
        }
        return (something & 1) != 0;
    }

    /**
     * Returns the result of x < y by selecting 1 or 0 from constantTable and testing bit 0.
     */
    private static boolean isLessThanFlag(int term, int y) {
        int something;
        if (isLessThan(term, y)) {
            something = constantTable[1];
            "".length();
            if ((0xB4 ^ 0xB1) == 0) {
                return ((0x93 ^ 0xB5) & ~(0x5B ^ 0x7D) & 1) != 0;
            }
        } else {
            something = constantTable[0];
        }
        return (something & 1) != 0;
    }

    /**
     * Returns true exactly when object is null, using the same 1-or-0 table lookup.
     */
    private static boolean isNullFlag(Object object) {
        int something;
        if (isNull(object)) {
            something = constantTable[1];
            "".length();
            if (-"   ".length() >= 0) {
                return ((0xE1 ^ 0xB2) & ~(0xDA ^ 0x89) & 1) != 0;
            }
        } else {
            something = constantTable[0];
        }
        return (something & 1) != 0;
    }

    /**
     * Returns true exactly when object is non-null; the constructor-set plugin handles are tested
     * with it.
     */
    private static boolean isNotNullFlag(Object object) {
        int something;
        if (isNotNull(object)) {
            something = constantTable[1];
            "".length();
            if (-" ".length() > "   ".length()) {
                return ((0x9A ^ 0xA8 ^ "   ".length()) & (14 + 151 - 44 + 62 ^ 57 + 63 - 10 + 24 ^ -" ".length()) & 1) != 0;
            }
        } else {
            something = constantTable[0];
        }
        return (something & 1) != 0;
    }

    private static boolean isGreaterThan(int x, int y) {
        return x > y;
    }

    private static void initLabelTable() {
        // Sized by intTable[8], which works out to 8, matching the eight assignments below.
        labelTable = new String[intTable[constantTable[8]]];
        // intTable[constantTable[0]] is intTable[0], which is 0, so this fills the first slot;
        // each of the eight slots uses one of the three decoders on a pair of stringTable entries.
        labelTable[intTable[constantTable[0]]] = decodeXorString(stringTable[constantTable[9]], stringTable[constantTable[10]]);
        labelTable[intTable[constantTable[1]]] = decryptAesTable(stringTable[constantTable[11]], stringTable[constantTable[12]]);
        labelTable[intTable[constantTable[2]]] = decryptAesKeyed(stringTable[constantTable[13]], stringTable[constantTable[14]]);
        labelTable[intTable[constantTable[3]]] = decodeXorString(stringTable[constantTable[15]], stringTable[constantTable[16]]);
        labelTable[intTable[constantTable[4]]] = decryptAesKeyed(stringTable[constantTable[17]], stringTable[constantTable[18]]);
        labelTable[intTable[constantTable[5]]] = decodeXorString(stringTable[constantTable[19]], stringTable[constantTable[20]]);
        labelTable[intTable[constantTable[6]]] = decryptAesKeyed(stringTable[constantTable[21]], stringTable[constantTable[22]]);
        labelTable[intTable[constantTable[7]]] = decryptAesTable(stringTable[constantTable[23]], stringTable[constantTable[24]]);
    }

    /**
     * Base64-decodes ct, hashes key with the digest named in stringTable, keeps the first
     * intTable[8] (8) bytes of that hash as the key, and runs the named cipher with mode
     * intTable[2]. Any exception is printed and the method returns null, so the label it fills is
     * then null.
     */
    private static String decryptAesKeyed(String ct, String key) {
        try {
            SecretKeySpec sk =
                    new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable
                                                    [constantTable[36]]).digest(key.getBytes(StandardCharsets.UTF_8)),
                                            intTable[constantTable[8]]),
                            stringTable[constantTable[37]]
                    );
            Cipher cipher = Cipher.getInstance(stringTable[constantTable[38]]);
            cipher.init(intTable[constantTable[2]], sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ct.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same Base64-then-cipher path, but keeps the whole digest as the key and passes
     * constantTable[2], which is 2 (Cipher.DECRYPT_MODE), as the mode. Failures print a stack
     * trace and yield null.
     */
    private static String decryptAesBlank(String ct, String key) {
        try {
            SecretKeySpec sk =
                    new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            ""
                    );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constantTable[2], sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ct.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * DES variant: the digest is cut to constantTable[8] (8) bytes to form the DES key, and
     * constantTable[2] (2, decrypt) is the mode. Failures print a stack trace and yield null.
     */
    private static String decryptDes(String ct, String key) {
        try {
            SecretKeySpec sk =
                    new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constantTable[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantTable[2], sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ct.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Like decryptAesKeyed but uses the full digest as the key; the digest, key and cipher names
     * come from stringTable slots constantTable[25], [26] and [27].
     */
    private static String decryptAesTable(String ct, String key) {
        try {
            SecretKeySpec sk =
                    new SecretKeySpec(MessageDigest.getInstance(stringTable[constantTable[25]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[constantTable[26]]
                    );
            Cipher cipher = Cipher.getInstance(stringTable[constantTable[27]]);
            cipher.init(intTable[constantTable[2]], sk);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ct.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes ct into UTF-8 text, then XORs each char with the key char at the same
     * position modulo the key length. j and n2 both start at constantTable[0] (0) and advance
     * together; with key "ab" and three decoded chars, they are XORed with 'a', 'b', 'a'.
     */
    private static String decodeXorBytes(String ct, String key) {
        ct = new String(Base64.getDecoder().decode(ct.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] ks = key.toCharArray();
        int j = constantTable[0];
        char[] cArray = ct.toCharArray();
        int n = cArray.length;
        int n2 = constantTable[0];
        while (isLessThan(n2, n)) {
            char c = cArray[n2];
            sb.append((char) (c ^ ks[(j) % ks.length]));
            "".length();
            ++j;
            ++n2;
            "".length();
            if (((0x9D ^ 0xBD ^ (0x8B ^ 0x85)) & (10 + 40 - 42 + 162 ^ 91 + 119 - 159 + 81 ^ -" ".length())) > " ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Same repeating-key XOR as decodeXorBytes, but its start index comes from intTable[0] (0) and
     * its loop test and filler calls read intTable and stringTable, so it works only after
     * initStringTable and initIntTable have run.
     */
    private static String decodeXorString(String ct, String key) {
        ct = new String(Base64.getDecoder().decode(ct.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] ks = key.toCharArray();
        int j = intTable[constantTable[0]];
        char[] cArray = ct.toCharArray();
        int n = cArray.length;
        int n2 = intTable[constantTable[0]];
        while (isNonZero(isLessThanFlag(n2, n) ? 1 : 0)) {
            char c = cArray[n2];
            sb.append((char) (c ^ ks[j % ks.length]));
            stringTable[constantTable[5]].length();
            ++j;
            ++n2;
            stringTable[constantTable[6]].length();
            "".length();
            if (!isLessThan(stringTable[constantTable[7]].length(), -stringTable[constantTable[8]].length())) continue;
            return null;
        }
        return String.valueOf(sb);
    }



    /**
     * Every entry is a constant integer expression; + and - bind tighter than ^, so sums are
     * formed before the XOR.
     */
    private static void initConstantTable() {
        constantTable = new int[61];
        // Evaluates to 0: 0xAC ^ 0x91 is 0x3D and ~(0x52 ^ 0x6F) is ~0x3D, so the AND clears every
        // bit.
        constantTable[0] = (0xAC ^ 0x91) & ~(0x52 ^ 0x6F);
        constantTable[1] = " ".length();
        constantTable[2] = "  ".length();
        constantTable[3] = "   ".length();
        // (83 + 10 - 14 + 56) is 135 and (46 + 3 + 20 + 62) is 131; 135 ^ 131 is 4, so entries 0
        // to 8 equal their own index.
        constantTable[4] = 83 + 10 - 14 + 56 ^ 46 + 3 - -20 + 62;
        constantTable[5] = 0x79 ^ 0x22 ^ (0x1F ^ 0x41);
        constantTable[6] = 0xA4 ^ 0xA2;
        constantTable[7] = 0x53 ^ 0x54;
        constantTable[8] = 0x44 ^ 0x36 ^ (0x26 ^ 0x5C);
        constantTable[9] = 0x9D ^ 0x94;
        constantTable[10] = 0x3B ^ 0x31;
        constantTable[11] = 0x18 ^ 0x15 ^ (0xB8 ^ 0xBE);
        constantTable[12] = 0x7 ^ 0x31 ^ (0x5 ^ 0x3F);
        constantTable[13] = 0xBC ^ 0xB1;
        constantTable[14] = 0x41 ^ 0x2A ^ (0x28 ^ 0x4D);
        constantTable[15] = 0x1F ^ 0x10;
        constantTable[16] = 0xB0 ^ 0xA0;
        constantTable[17] = 0xA3 ^ 0xAA ^ (0x4A ^ 0x52);
        constantTable[18] = 0x45 ^ 0x57;
        constantTable[19] = 139 + 78 - 120 + 111 ^ 92 + 155 - 195 + 143;
        constantTable[20] = 0x19 ^ 0xD;
        constantTable[21] = 0x6D ^ 0x4C ^ (0x33 ^ 0x7);
        constantTable[22] = 0x85 ^ 0x93;
        constantTable[23] = 0x84 ^ 0x93;
        constantTable[24] = 0xDD ^ 0xC5;
        constantTable[25] = 0x15 ^ 0x2B ^ (0xB7 ^ 0x90);
        constantTable[26] = (0x85 ^ 0xB1) & ~(0x5D ^ 0x69) ^ (0xD8 ^ 0xC2);
        constantTable[27] = 0x1C ^ 0x67 ^ (0xA ^ 0x6A);
        constantTable[28] = 0x8C ^ 0x90;
        constantTable[29] = 0x74 ^ 0x35 ^ (0x6B ^ 0x37);
        constantTable[30] = 0xA9 ^ 0xB7;
        constantTable[31] = 0x1F ^ 0x26 ^ (0xB3 ^ 0x95);
        constantTable[32] = 0xB2 ^ 0x8D;
        constantTable[33] = 0x7D ^ 0x5 ^ (0xD3 ^ 0x8F);
        constantTable[34] = 0x41 ^ 0x3F;
        constantTable[35] = 0xF4 ^ 0x95;
        constantTable[36] = 0xB0 ^ 0x90;
        constantTable[37] = 0x3E ^ 0x16 ^ (0x65 ^ 0x6C);
        constantTable[38] = 0xAB ^ 0x89;
        constantTable[39] = 0x99 ^ 0xB2;
        constantTable[40] = (0xC6 ^ 0x9F) + (0xF0 ^ 0x81) - (134 + 2 - -39 + 4) + (0x69 ^ 0x1);
        constantTable[41] = 0x7E ^ 0x28;
        // Evaluates to -1; the intTable formulas XOR with it to flip every bit, since x ^ -1
        // equals ~x.
        constantTable[42] = -" ".length();
        constantTable[43] = 0x60 ^ 0x20 ^ (0x57 ^ 0x34);
        constantTable[44] = 29 + 176 - 189 + 163 ^ 106 + 66 - 43 + 21;
        constantTable[45] = (0x73 ^ 0x48) + (121 + 64 - 76 + 21) - (0xDA ^ 0xA4) + (0x13 ^ 0x4B);
        constantTable[46] = (0x1D ^ 0x39) + (0x58 ^ 0x4D) - -(0xD ^ 0x48) + (0xBE ^ 0x8C);
        constantTable[47] = 123 + 147 - 262 + 190 ^ 93 + 13 - 65 + 140;
        constantTable[48] = 138 + 2 - -39 + 49 ^ 25 + 69 - 62 + 144;
        constantTable[49] = 0xF4 ^ 0xA0 ^ (0x75 ^ 0x19);
        constantTable[50] = 0x2 ^ 0x3E;
        constantTable[51] = 0x9 ^ 0x74;
        constantTable[52] = 72 + 138 - 71 + 64;
        constantTable[53] = (0x9 ^ 0x3D) + (0x50 ^ 0x9) - (0x2A ^ 0x47) + (23 + 44 - 53 + 122);
        constantTable[54] = 87 + 136 - 67 + 49;
        constantTable[55] = 107 + 123 - 227 + 125 + (0xAB ^ 0xB5) - (0x20 ^ 0x15) + (0x64 ^ 0x50);
        constantTable[56] = 0xC ^ 0x5E;
        constantTable[57] = 0x1A ^ 0x73 ^ (0x8D ^ 0xBA);
        constantTable[58] = 5 + 203 - 73 + 98 ^ 114 + 61 - 157 + 140;
        constantTable[59] = 46 + 97 - 128 + 122;
        constantTable[60] = 0xB5 ^ 0xC0 ^ (0xEB ^ 0xB8);
    }


    private static void initStringTable() {
        // constantTable[60] is 38 (0x75 ^ 0x53); the highest slot filled below is
        // constantTable[44], which is 37 (179 ^ 150), so every write fits.
        stringTable = new String[constantTable[60]];
        stringTable[constantTable[0]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[1]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[2]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[3]] = decryptDes(
                "",
                "");
        stringTable[constantTable[4]] = decryptDes(
                "",
                "");
        stringTable[constantTable[5]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[6]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[7]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[8]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[9]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[10]] = decryptDes(
                "",
                "");
        stringTable[constantTable[11]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[12]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[13]] = decryptDes(
                "",
                "");
        stringTable[constantTable[14]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[15]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[16]] = decryptDes(
                "",
                "");
        stringTable[constantTable[17]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[18]] = decryptDes(
                "",
                "");
        stringTable[constantTable[19]] = decryptDes(
                "",
                "");
        stringTable[constantTable[20]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[21]] = decryptDes(
                "",
                "");
        stringTable[constantTable[22]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[23]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[24]] = decryptDes(
                "",
                "");
        stringTable[constantTable[25]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[26]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[27]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[28]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[29]] = decryptDes(
                "",
                "");
        stringTable[constantTable[30]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[31]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[36]] = decryptDes(
                "",
                "");
        stringTable[constantTable[37]] = decryptAesBlank(
                "",
                "");
        stringTable[constantTable[38]] = decodeXorBytes(
                "",
                "");
        stringTable[constantTable[43]] = decryptDes(
                "",
                "");
        stringTable[constantTable[33]] = decryptDes(
                "",
                "");
        stringTable[constantTable[44]] = decodeXorBytes(
                "",
                "");
    }

    private static void initIntTable() {
        // constantTable[9] is 9 (0x9D ^ 0x94), and the writes below use constantTable[0] to [8],
        // which are 0 to 8.
        intTable = new int[constantTable[9]];
        // constantTable[39] ^ constantTable[40] is 43 ^ 127 = 84, and 86 ^ 2 ^ -1 is ~84; 84 & ~84
        // is 0, so intTable[0] is 0.
        intTable[constantTable[0]] = (constantTable[39] ^ constantTable[40]) & (constantTable[41] ^ constantTable[2] ^ constantTable[42]);
        // These three entries are lengths of decoded strings, which is why initIntTable has to
        // follow initStringTable.
        intTable[constantTable[1]] = stringTable[constantTable[43]].length();
        intTable[constantTable[2]] = stringTable[constantTable[33]].length();
        intTable[constantTable[3]] = stringTable[constantTable[44]].length();
        intTable[constantTable[4]] = (constantTable[45] ^ constantTable[46]) & (constantTable[47] ^ constantTable[48] ^ constantTable[42]) ^ (constantTable[49] ^ constantTable[50]);
        intTable[constantTable[5]] = constantTable[27] ^ constantTable[51] ^ (constantTable[52] ^ constantTable[53]);
        intTable[constantTable[6]] = constantTable[54] ^ constantTable[55] ^ (constantTable[4] ^ constantTable[56]);
        intTable[constantTable[7]] = constantTable[49] ^ constantTable[32];
        // 94 ^ 119 is 41 and 137 ^ 168 is 33; 41 ^ 33 is 8, giving the label table size and the
        // key length in decryptAesKeyed.
        intTable[constantTable[8]] = constantTable[57] ^ constantTable[58] ^ (constantTable[59] ^ constantTable[53]);
    }

    /**
     * Entry point that switches a player's tag between in-game and saved state; calling it while
     * they have an arena stores the tag, calling it without one puts it back.
     */
    public void update(Player player) {
        HData hdata = this.plugin.getGameManager().getData(player.getUniqueId());
        Arena arena = hdata.getArena();
        // A null arena means the player is not in a game, so the saved tag is restored; otherwise
        // the else branch saves it.
        if (isNonZero(isNullFlag(arena) ? 1 : 0)) {
            // NametagEdit is used only when its API is present and a saved entry exists; if either
            // is missing, control falls to the TAB branch.
            if (isNonZero(isNotNullFlag(this.nameTagEdit) ? 1 : 0)
                    && isNonZero(containsFlag(this.data.containsKey(player) ? 1 : 0) ? 1 : 0)) {
                // Reads the two stored parts under labelTable[intTable[6]] and [intTable[7]] and
                // applies them; the entry stays in data afterwards.
                this.nameTagEdit.setNametag(player, this.data.get(player).get(labelTable[intTable[constantTable[6]]]), this.data.get(player).get(labelTable[intTable[constantTable[7]]]));
                // Reload sends the reapplied tag out; setNametag alone only changes the stored
                // tag.
                this.nameTagEdit.reloadNametag(player);
                stringTable[constantTable[28]].length();
                "".length();
                if (isGreaterThan(stringTable[constantTable[29]].length(), stringTable[constantTable[30]].length())) return;
            } else if (isNonZero(isNotNullFlag(this.tabAPI) ? 1 : 0)) {
                // TAB's per-player handle is looked up by UUID, the same way save finds it, so
                // pause and resume act on the same player.
                TabPlayer tabPlayer = this.tabAPI.getPlayer(player.getUniqueId());
                // Resumes only when handling is currently paused, so repeated restores do not call
                // resume again.
                if (isNonZero(containsFlag(this.tabAPI.getTeamManager().hasTeamHandlingPaused(tabPlayer) ? 1 : 0) ? 1 : 0)) {
                    this.tabAPI.getTeamManager().resumeTeamHandling(tabPlayer);
                }
                stringTable[constantTable[31]].length();
                "".length();
                if (isPositive(-(constantTable[32] ^ constantTable[33] ^ (constantTable[34] ^ constantTable[35])))) return;
            }
        } else {
            // Player is in an arena, so the current tag is stored before the game changes it.
            this.save(player);
        }
    }

    /**
     * Stores the player's current tag before the arena takes over name display. With NametagEdit
     * present it saves the prefix and suffix and clears the tag; otherwise, if TAB is present, it
     * pauses TAB team handling so TAB stops managing that player's team.
     */
    private void save(Player player) {
        // Creates the inner map only on the first save; later saves reuse it so the puts below
        // never hit a missing entry.
        if (isNonZero(notContainedFlag(this.data.containsKey(player) ? 1 : 0) ? 1 : 0)) {
            this.data.put(player, new HashMap<>());
            stringTable[constantTable[0]].length();
        }
        if (isNonZero(isNotNullFlag(this.nameTagEdit) ? 1 : 0)) {
            // Prefix and suffix are read under labelTable[intTable[4]] and [intTable[5]] before
            // clearNametag runs; clearing first would lose them.
            this.data.get(player).put(labelTable[intTable[constantTable[4]]], this.nameTagEdit.getNametag(player).getPrefix());
            stringTable[constantTable[1]].length();
            this.data.get(player).put(labelTable[intTable[constantTable[5]]],
                    this.nameTagEdit.getNametag(player).getSuffix());
            stringTable[constantTable[2]].length();
            this.nameTagEdit.clearNametag(player);
            stringTable[constantTable[3]].length();
            "".length();
            if (isNonNegative(-stringTable[constantTable[4]].length())) return;
        } else if (isNonZero(isNotNullFlag(this.tabAPI) ? 1 : 0)) {
            TabPlayer tabPlayer = this.tabAPI.getPlayer(player.getUniqueId());
            // Pausing hands team display control away from TAB until update calls
            // resumeTeamHandling.
            this.tabAPI.getTeamManager().pauseTeamHandling(tabPlayer);
        }
    }

    /**
     * Each hook is set only when its plugin reports enabled, so either field can stay null; update
     * and save test for null before use and try NametagEdit first.
     */
    public NametagHook(BedWars instance) {
        this.plugin = instance;
        this.data = new HashMap<>();
        // The plugin name is labelTable[0]; on a match the API is stored and the console message
        // in labelTable[intTable[1]] is logged.
        if (isNonZero(containsFlag(instance.getServer().getPluginManager().isPluginEnabled(labelTable[intTable[constantTable[0]]]) ? 1 : 0) ? 1 : 0)) {
            this.nameTagEdit = NametagEdit.getApi();
            this.plugin.getUtil().console(labelTable[intTable[constantTable[1]]]);
        }
        // Checked independently of the first plugin, so both APIs may be set at once; save and
        // update still prefer NametagEdit.
        if (isNonZero(containsFlag(instance.getServer().getPluginManager().isPluginEnabled(labelTable[intTable[constantTable[2]]]) ? 1 : 0) ? 1 : 0)) {
            this.tabAPI = TabAPI.getInstance();
            this.plugin.getUtil().console(labelTable[intTable[constantTable[3]]]);
        }
    }
}
