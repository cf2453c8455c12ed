/*
 * Builds an int table, indexed by each CuboidDirection constant's ordinal, that gives every
 * direction an integer label. The static initializer must run its three setup routines in a fixed
 * order: VARIABLES fills the shared int pool, STRINGS decrypts text into slots chosen by that
 * pool, and STRING_LENGTHS derives label values from both. Each direction's slot is then copied
 * from stringLengths inside its own labelled block. A NoSuchFieldError from a constant that does
 * not exist at runtime skips only that direction. A true guard condition instead leaves every
 * later direction unassigned.
 */
package com.privinex.hbedwars.util.cuboid;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class Cuboid$1 {
    /**
     * Decrypted text. Its slot indices and its length both come from entries of variables, so
     * variables must be filled before this array.
     */
    private static String[] strings;
    /**
     * Slots for directions that are never assigned keep Java's default of 0, so a 0 here means the
     * direction has no label.
     */
    static final int[] $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection;
    /**
     * Label values copied into the direction table. Its length is variables[0], so every index
     * used by STRING_LENGTHS and the mapping blocks must stay below that value.
     */
    private static int[] stringLengths;
    /**
     * Pool of 55 ints that serve both as array indices and as operands. Every other routine reads
     * it, so it has to be populated first.
     */
    private static int[] variables;

    static {
        // Moving these calls would break initialization: the later two index through variables,
        // and STRING_LENGTHS reads lengths of entries that STRINGS sets.
        VARIABLES();
        STRINGS();
        STRING_LENGTHS();
        // Maps each CuboidDirection to its switch case index
        $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection = new int[CuboidDirection.values().length];
        // Breaking an inner label only ends that direction's block and control moves on to the
        // next one. Breaking mapping abandons all the directions that follow.
        mapping: {
            north: {
                try {
                    // The JVM throws NoSuchFieldError here if the NORTH constant is missing from
                    // the loaded enum. The catch then skips the rest of this block and continues
                    // with SOUTH.
                    $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.NORTH.ordinal()] = Cuboid$1.stringLengths[Cuboid$1.variables[1]];
                } catch (NoSuchFieldError e) {
                    break north;
                }
                // The result is discarded; the call only dereferences the entry, so a null slot
                // throws NullPointerException and class initialization fails.
                Cuboid$1.strings[Cuboid$1.variables[4]].length();
                "".length();
                // String.length() is never negative, so this test is always false and control
                // falls through to SOUTH.
                if (isNegative(Cuboid$1.strings[Cuboid$1.variables[7]].length())) {
                    break mapping;
                }
            }
            south: {
                try {
                    $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.SOUTH.ordinal()] = Cuboid$1.stringLengths[Cuboid$1.variables[2]];
                } catch (NoSuchFieldError e) {
                    break south;
                }
                Cuboid$1.strings[Cuboid$1.variables[12]].length();
                "".length();
                // isNotNull(null) is always false, so the mapping always continues to EAST.
                if (isNotNull(null)) {
                    break mapping;
                }
            }
            east: {
                try {
                    $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.EAST.ordinal()] = Cuboid$1.stringLengths[Cuboid$1.variables[3]];
                } catch (NoSuchFieldError e) {
                    break east;
                }
                Cuboid$1.strings[Cuboid$1.variables[15]].length();
                "".length();
                // If this comparison of a string length with an XOR of two pool values holds, WEST
                // and every later direction keep the default 0.
                if (isGreaterOrEqual(Cuboid$1.strings[Cuboid$1.variables[18]].length(),
                        Cuboid$1.variables[24] ^ Cuboid$1.variables[25])) {
                    break mapping;
                }
            }
            west: {
                try {
                    $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.WEST.ordinal()] = Cuboid$1.stringLengths[Cuboid$1.variables[4]];
                } catch (NoSuchFieldError e) {
                    break west;
                }
                Cuboid$1.strings[Cuboid$1.variables[21]].length();
                "".length();
                // As with NORTH, a length is never negative, so control always continues to DOWN.
                if (isNegative(Cuboid$1.strings[Cuboid$1.variables[0]].length())) {
                    break mapping;
                }
            }
            down: {
                try {
                    $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.DOWN.ordinal()] = Cuboid$1.stringLengths[Cuboid$1.variables[7]];
                } catch (NoSuchFieldError e) {
                    break down;
                }
                Cuboid$1.strings[Cuboid$1.variables[26]].length();
                "".length();
                // The combined bitwise expression decides whether the mapping stops before UP. If
                // it is non-zero, UP and the directions after it stay at 0.
                if (isNonZero((Cuboid$1.variables[27] ^ Cuboid$1.variables[28])
                        & (Cuboid$1.variables[29] ^ Cuboid$1.variables[7] ^ Cuboid$1.variables[30])
                        & ((Cuboid$1.variables[31] ^ Cuboid$1.variables[32])
                        & (Cuboid$1.variables[33] ^ Cuboid$1.variables[34] ^ Cuboid$1.variables[30])
                        ^ Cuboid$1.variables[30]))) {
                    break mapping;
                }
            }
            up: {
                try {
                    $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.UP.ordinal()] = Cuboid$1.stringLengths[Cuboid$1.variables[12]];
                } catch (NoSuchFieldError e) {
                    break up;
                }
                Cuboid$1.strings[Cuboid$1.variables[33]].length();
                "".length();
                // A true result stops the mapping, so HORIZONTAL, VERTICAL and BOTH remain
                // unlabelled.
                if (isGreater(Cuboid$1.strings[Cuboid$1.variables[35]].length()
                        & (Cuboid$1.strings[Cuboid$1.variables[36]].length()
                        ^ -Cuboid$1.strings[Cuboid$1.variables[37]].length()),
                        Cuboid$1.strings[Cuboid$1.variables[38]].length())) {
                    break mapping;
                }
            }
            horizontal: {
                try {
                    $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.HORIZONTAL.ordinal()] = Cuboid$1.stringLengths[Cuboid$1.variables[15]];
                } catch (NoSuchFieldError e) {
                    break horizontal;
                }
                Cuboid$1.strings[Cuboid$1.variables[39]].length();
                "".length();
                // Both operands are negated lengths; when the first is smaller, VERTICAL and BOTH
                // are skipped.
                if (isLess(-Cuboid$1.strings[Cuboid$1.variables[40]].length(),
                        -Cuboid$1.strings[Cuboid$1.variables[41]].length())) {
                    break mapping;
                }
            }
            vertical: {
                try {
                    $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.VERTICAL.ordinal()] = Cuboid$1.stringLengths[Cuboid$1.variables[18]];
                } catch (NoSuchFieldError e) {
                    break vertical;
                }
                Cuboid$1.strings[Cuboid$1.variables[42]].length();
                "".length();
                // Always false, so BOTH is always attempted after VERTICAL.
                if (isNotNull(null)) {
                    break mapping;
                }
            }
            both: {
                try {
                    $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.BOTH.ordinal()] = Cuboid$1.stringLengths[Cuboid$1.variables[21]];
                } catch (NoSuchFieldError e) {
                    break both;
                }
                Cuboid$1.strings[Cuboid$1.variables[19]].length();
                "".length();
                // The body is empty and the block ends either way, so this test only evaluates its
                // operands. The string lookups inside it still throw NullPointerException on a
                // null slot.
                if (isEqual(-Cuboid$1.strings[Cuboid$1.variables[43]].length(),
                        (Cuboid$1.variables[44] + Cuboid$1.variables[45] - Cuboid$1.variables[46]
                        + Cuboid$1.variables[47] ^ Cuboid$1.variables[48] + Cuboid$1.variables[49]
                        - Cuboid$1.variables[50] + Cuboid$1.variables[38]) & (Cuboid$1.variables[51]
                        ^ Cuboid$1.variables[35] ^ (Cuboid$1.variables[52] ^ Cuboid$1.variables[53])
                        ^ -Cuboid$1.strings[Cuboid$1.variables[54]].length()))) {}
            }
        }
    }

    /**
     * Predicate helpers such as this one and those further down let each mapping guard be written
     * as a method call.
     */
    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    /**
     * The first three entries are the lengths of the matching decrypted strings, and the rest are
     * XORs of pool pairs. A null string in any of those three slots therefore throws here.
     */
    private static void STRING_LENGTHS() {
        stringLengths = new int[variables[0]];
        stringLengths[variables[1]] = strings[variables[1]].length();
        stringLengths[variables[2]] = strings[variables[2]].length();
        stringLengths[variables[3]] = strings[variables[3]].length();
        stringLengths[variables[4]] = variables[5] ^ variables[6];
        stringLengths[variables[7]] = variables[8] ^ variables[9] ^ (variables[10] ^ variables[11]);
        stringLengths[variables[12]] = variables[13] ^ variables[14];
        stringLengths[variables[15]] = variables[16] ^ variables[17];
        stringLengths[variables[18]] = variables[19] ^ variables[20];
        stringLengths[variables[21]] = variables[22] ^ variables[23];
    }

    /**
     * Base64-decodes the input, then decrypts it with a DES key made from a digest of the key
     * text. Mode 4 - 2 is the value of Cipher.DECRYPT_MODE. Any exception is printed and null is
     * returned, which leaves a null slot in strings.
     */
    private static String DES(final String input, final String key) {
        try {
            final byte[] key2 = key.getBytes(StandardCharsets.UTF_8);
            byte[] digested = MessageDigest.getInstance("").digest(key2);
            // Arrays.copyOf truncates the digest to variables[21] bytes, or pads it with zero
            // bytes if it is shorter.
            digested = Arrays.copyOf(digested, Cuboid$1.variables[21]);
            final SecretKeySpec secretKeySpec2 = new SecretKeySpec(digested, "DES");
            final Cipher cipher2 = Cipher.getInstance("DES");
            cipher2.init(4 - 2, secretKeySpec2);
            final byte[] dec2 = cipher2.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            return new String(dec2, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the full digest of secret as the key and decrypts Base64-decoded input in mode 2
     * (DECRYPT_MODE). On any failure it prints the stack trace and returns null.
     */
    private static String ASE(final String encryptedString, final String secret) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher aes = Cipher.getInstance("");
            aes.init(2, secretKey);
            return new String(aes.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Every value is a constant expression evaluated once at class initialization, and later code
     * relies only on the resulting ints as indices and operands.
     */
    private static void VARIABLES() {
        Cuboid$1.variables = new int[55];
        Cuboid$1.variables[0] = 0xc ^ 0x7f ^ (3 ^ 0x79);
        Cuboid$1.variables[1] = (0x7b ^ 0x61 ^ (0xb7 ^ 0x89)) & (29 + 131 - 154 + 133 ^ 41 + 54 - -62 + 18 ^ -" ".length());
        Cuboid$1.variables[2] = " ".length();
        Cuboid$1.variables[3] = "  ".length();
        Cuboid$1.variables[4] = "   ".length();
        Cuboid$1.variables[5] = 93 + 130 - 169 + 128;
        Cuboid$1.variables[6] = (0x5d ^ 0x4e) + (0x71 ^ 0x7e) - -(0x7d ^ 6) + (0xd0 ^ 0xc5);
        Cuboid$1.variables[7] = 0x64 ^ 0x57 ^ (0x74 ^ 0x43);
        Cuboid$1.variables[8] = 0x9c ^ 0xb3;
        Cuboid$1.variables[9] = 0x10 ^ 0x59;
        Cuboid$1.variables[10] = 0xb8 ^ 0xc1 ^ (0x28 ^ 0x6e);
        Cuboid$1.variables[11] = 0xf ^ 0x52 ^ " ".length();
        Cuboid$1.variables[12] = 0x7f ^ 5 ^ 7 + 92 - -14 + 14;
        Cuboid$1.variables[13] = 0x4a ^ 0x6d ^ (0x27 ^ 0x6f);
        Cuboid$1.variables[14] = 158 + 99 - 238 + 180 ^ 44 + 6 - -44 + 80;
        Cuboid$1.variables[15] = 85 + 116 - 102 + 83 ^ 145 + 106 - 159 + 84;
        Cuboid$1.variables[16] = 1 + 66 - -61 + 10 + (0x70 ^ 0x49) - (0xa2 ^ 0xc0) + (0x51 ^ 0x6b);
        Cuboid$1.variables[17] = (0x32 ^ 0x1c) + (0x51 ^ 0x11) - (4 ^ 1) + (0x54 ^ 0x67);
        Cuboid$1.variables[18] = 42 + 110 - 144 + 142 ^ 16 + 60 - 14 + 83;
        Cuboid$1.variables[19] = 30 + 23 - -80 + 3 ^ 121 + 5 - 5 + 35;
        Cuboid$1.variables[20] = 0x34 ^ 0x28;
        Cuboid$1.variables[21] = 0xa3 ^ 0xab;
        Cuboid$1.variables[22] = (0x2c ^ 0x76) + (0x21 ^ 0x50) - (0x78 ^ 0) + (0x7b ^ 0x35);
        Cuboid$1.variables[23] = 59 + 149 - 67 + 27;
        Cuboid$1.variables[24] = 0x59 ^ 0x79;
        Cuboid$1.variables[25] = 3 ^ 0x65 ^ (0x73 ^ 0x31);
        Cuboid$1.variables[26] = 75 + 81 - 62 + 39 ^ 41 + 111 - 78 + 69;
        Cuboid$1.variables[27] = (0xcf ^ 0x93) + (136 + 99 - 128 + 37) - (0x16 ^ 0x1d) + (0xb7 ^ 0xa7);
        Cuboid$1.variables[28] = 135 + 18 - 82 + 89 + (0x2d ^ 0x26) - (0xc0 ^ 0xa7) + (0xfe ^ 0x8d);
        Cuboid$1.variables[29] = 0xdc ^ 0x88 ^ (0x7a ^ 0x6c);
        Cuboid$1.variables[30] = -" ".length();
        Cuboid$1.variables[31] = 226 + 127 - 241 + 117 ^ 119 + 102 - 107 + 51;
        Cuboid$1.variables[32] = 0xbf ^ 0xc2;
        Cuboid$1.variables[33] = 0x7b ^ 0x43 ^ (0xa8 ^ 0x9b);
        Cuboid$1.variables[34] = 0xa1 ^ 0x8f ^ (0x30 ^ 0x28);
        Cuboid$1.variables[35] = 30 + 119 - 147 + 128 ^ 32 + 117 - 119 + 112;
        Cuboid$1.variables[36] = 0x7b ^ 0x76;
        Cuboid$1.variables[37] = 0x7a ^ 0x17 ^ (0x42 ^ 0x21);
        Cuboid$1.variables[38] = 1 + 143 - 97 + 106 ^ 93 + 78 - 68 + 47;
        Cuboid$1.variables[39] = 82 + 122 - 199 + 128 ^ 65 + 72 - 44 + 56;
        Cuboid$1.variables[40] = 0x49 ^ 0x26 ^ (0x7a ^ 4);
        Cuboid$1.variables[41] = 0xce ^ 0xc2 ^ (0x89 ^ 0x97);
        Cuboid$1.variables[42] = 0x7b ^ 0x2c ^ (0x84 ^ 0xc0);
        Cuboid$1.variables[43] = 0x5f ^ 0x68 ^ (0xbc ^ 0x9e);
        Cuboid$1.variables[44] = 0x22 ^ 0x35 ^ (0xc8 ^ 0x8e);
        Cuboid$1.variables[45] = 0x69 ^ 0x78 ^ (0x2d ^ 0x2b);
        Cuboid$1.variables[46] = 0x71 ^ 0x37 ^ (0x61 ^ 0x14);
        Cuboid$1.variables[47] = 0xe4 ^ 0x96;
        Cuboid$1.variables[48] = 126 + 56 - 41 + 112 ^ 128 + 14 - 106 + 108;
        Cuboid$1.variables[49] = 85 + 156 - 110 + 33;
        Cuboid$1.variables[50] = 0x32 ^ 0x6f ^ (0xb5 ^ 0x99);
        Cuboid$1.variables[51] = 0xe1 ^ 0xc4;
        Cuboid$1.variables[52] = 85 + 42 - -21 + 23;
        Cuboid$1.variables[53] = 33 + 66 - 7 + 46;
        Cuboid$1.variables[54] = 0x3d ^ 0xf ^ (0x20 ^ 4);
    }

    private static boolean isGreater(final int i, final int j) {
        return i > j;
    }

    private static boolean isGreaterOrEqual(final int i, final int j) {
        return i >= j;
    }

    /**
     * The array length is variables[45]. Slots not listed below stay null, and each one listed
     * holds whatever its routine returns, which is null whenever that routine fails.
     */
    private static void STRINGS() {
        Cuboid$1.strings = new String[Cuboid$1.variables[45]];
        Cuboid$1.strings[Cuboid$1.variables[1]] = ASE("", "");
        Cuboid$1.strings[Cuboid$1.variables[2]] = unXOR("", "");
        Cuboid$1.strings[Cuboid$1.variables[3]] = DES("", "");
        Cuboid$1.strings[Cuboid$1.variables[4]] = DES("", "");
        Cuboid$1.strings[Cuboid$1.variables[7]] = DES("", "");
        Cuboid$1.strings[Cuboid$1.variables[12]] = ASE("", "");
        Cuboid$1.strings[Cuboid$1.variables[15]] = unXOR("", "");
        Cuboid$1.strings[Cuboid$1.variables[18]] = DES("", "");
        Cuboid$1.strings[Cuboid$1.variables[21]] = DES("", "");
        Cuboid$1.strings[Cuboid$1.variables[0]] = ASE("", "");
        Cuboid$1.strings[Cuboid$1.variables[26]] = ASE("", "");
        Cuboid$1.strings[Cuboid$1.variables[33]] = ASE("", "");
        Cuboid$1.strings[Cuboid$1.variables[35]] = unXOR("", "");
        Cuboid$1.strings[Cuboid$1.variables[36]] = DES("", "");
        Cuboid$1.strings[Cuboid$1.variables[37]] = DES("", "");
        Cuboid$1.strings[Cuboid$1.variables[38]] = DES("", "");
        Cuboid$1.strings[Cuboid$1.variables[39]] = unXOR("", "");
        Cuboid$1.strings[Cuboid$1.variables[40]] = ASE("", "");
        Cuboid$1.strings[Cuboid$1.variables[41]] = DES("", "");
        Cuboid$1.strings[Cuboid$1.variables[42]] = unXOR("", "");
        Cuboid$1.strings[Cuboid$1.variables[19]] = ASE("", "");
        Cuboid$1.strings[Cuboid$1.variables[43]] = ASE("", "");
        Cuboid$1.strings[Cuboid$1.variables[54]] = ASE("", "");
    }

    private static boolean isEqual(final int i, final int j) {
        return i == j;
    }

    private static boolean isLess(final int i, final int j) {
        return i < j;
    }

    private static boolean isNegative(final int i) {
        return i < 0;
    }

    /**
     * Base64-decodes the input, then XORs each character with the key, cycling through the key's
     * characters by index modulo the key length.
     */
    private static String unXOR(String string, final String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key index starts at variables[1], and the modulo wraps it back to the first key
        // character once it passes the end of the key.
        int j = Cuboid$1.variables[1];
        for (char c : string.toCharArray()) {
            // A key with no characters makes this modulo throw ArithmeticException as soon as the
            // decoded text has one character.
            c ^= keyChars[j % keyChars.length];
            sb.append(c);
            "".length();
            ++j;
            "".length();
            // The test uses only constants, so every call takes the same branch. When it holds,
            // the method returns null right after the first character.
            if ((0xea ^ 0xa1 ^ (0xec ^ 0xa3)) <= "   ".length()) {
                return null;
            }
        }
        // Reached only when the loop finishes without that early return; it then yields the XOR-ed
        // text, or an empty string for empty decoded input.
        return String.valueOf(sb);
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }
}
