package com.privinex.hbedwars.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers that decrypt Base64 text with a cipher keyed from the MD5 digest of a passphrase,
 * reading their numeric settings from a shared constant table.
 */
public class CompactTower {
    /**
     * Stays null until initConstants runs. Every method below indexes it, so the table must be
     * filled first.
     */
    private static int[] constantIndices;

    /**
     * Returns null on any failure, including a null argument, bad Base64, a wrong key or bad
     * padding. The stack trace is printed rather than thrown.
     */
    private static String decryptDes(final String encryptedText, final String key) {
        try {
            // MD5 yields 16 bytes but a DES key is 8 bytes, so the digest is cut to the first
            // constantIndices[13] bytes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constantIndices[13]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constantIndices[2] is the length of a two-space string, 2, which equals
            // Cipher.DECRYPT_MODE.
            cipher.init(constantIndices[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same contract as decryptDes: null on any failure, with the stack trace printed.
     */
    private static String decryptBlowfish(final String encryptedText, final String key) {
        try {
            // Blowfish accepts variable key lengths, so the whole 16-byte MD5 digest is used as
            // the key.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // Decrypt mode, as in decryptDes.
            cipher.init(constantIndices[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Fills the table of integer constants used throughout the class.
    private static void initConstants() {
        constantIndices = new int[75];
        constantIndices[0] = 0xe6 ^ 0x88 ^ (0xf2 ^ 0x98);
        constantIndices[1] = " ".length();
        constantIndices[2] = "  ".length();
        constantIndices[3] = (0xd ^ 5) & ~(0x5a ^ 0x52);
        constantIndices[4] = "   ".length();
        constantIndices[5] = 0x93 ^ 0x96;
        constantIndices[6] = 0x37 ^ 0x46 ^ (0x4f ^ 0x42);
        constantIndices[7] = 111 + 64 - 84 + 39 ^ 65 + 88 - 21 + 24;
        constantIndices[8] = 122 + 96 - -4 + 32;
        constantIndices[9] = (0x37 ^ 0x27) + (0x61 ^ 0x54) - -(0x14 ^ 0x3a) + (0x89 ^ 0xa0);
        constantIndices[10] = -" ".length();
        constantIndices[11] = 0x6b ^ 0x6d;
        constantIndices[12] = 0xa ^ 0x47 ^ (0x30 ^ 0x7a);
        constantIndices[13] = 0x40 ^ 0x48;
        constantIndices[14] = 9 + 105 - 38 + 128 ^ 122 + 184 - 236 + 127;
        constantIndices[15] = 0x6a ^ 0x60;
        constantIndices[16] = 0x7a ^ 0x71;
        constantIndices[17] = 0xbb ^ 0xb7;
        constantIndices[18] = (0x3e ^ 9) & ~(0x7b ^ 0x4c) ^ (0x4d ^ 0x40);
        constantIndices[19] = 35 + 41 - -62 + 33 ^ 15 + 15 - -135 + 0;
        constantIndices[20] = 0x25 ^ 0x2a;
        constantIndices[21] = 0x2e ^ 0x3e;
        constantIndices[22] = 0x57 ^ 0x46;
        constantIndices[23] = 0x6a ^ 0x6c ^ (0xbb ^ 0xaf);
        constantIndices[24] = 0x67 ^ 0x47 ^ (0x13 ^ 0x1b);
        constantIndices[25] = 40 + 9 - -17 + 94;
        constantIndices[26] = (0xfc ^ 0xaa) + (0x72 ^ 0x3f) - (3 + 108 - 104 + 141) + (37 + 41 - 34 + 90);
        constantIndices[27] = 0x69 ^ 0x11;
        constantIndices[28] = (0x26 ^ 3) + (0x10 ^ 0x55) - " ".length() + (0x5c ^ 0x46);
        constantIndices[29] = 6 ^ 0x52 ^ (0x5b ^ 0x1c);
        constantIndices[30] = 49 + 111 - 116 + 91 ^ 50 + 141 - 125 + 81;
        constantIndices[31] = 0x49 ^ 0x50 ^ (0x47 ^ 0x4b);
        constantIndices[32] = 0x72 ^ 0x74 ^ (0x68 ^ 0x78);
        constantIndices[33] = 0xc4 ^ 0xa4 ^ (0x98 ^ 0xa8);
        constantIndices[34] = 2 ^ 0x15;
        constantIndices[35] = 0xc1 ^ 0x87;
        constantIndices[36] = 0xa3 ^ 0x9f ^ (0x16 ^ 0x7c);
        constantIndices[37] = 0xfd ^ 0xbf ^ (0x66 ^ 4);
        constantIndices[38] = 0x21 ^ 0x39;
        constantIndices[39] = 0xd1 ^ 0xb1 ^ (0x13 ^ 0x6a);
        constantIndices[40] = 0x36 ^ 0x2c;
        constantIndices[41] = 0x8c ^ 0xb4 ^ (0xf1 ^ 0xac);
        constantIndices[42] = 0x91 ^ 0xa0 ^ (0xe3 ^ 0xb9);
        constantIndices[43] = 0x1d ^ 0x67;
        constantIndices[44] = 0x20 ^ 0x4a ^ (0xab ^ 0xb1);
        constantIndices[45] = 0x2e ^ 0x47;
        constantIndices[46] = 0x56 ^ 0x3a;
        constantIndices[47] = 4 + 128 - 119 + 132 ^ 135 + 153 - 126 + 2;
        constantIndices[48] = (0x71 ^ 0x47) + (0xe5 ^ 0x9c) - (0xa1 ^ 0xb3) + (0xab ^ 0xa1);
        constantIndices[49] = 3 ^ 0x18;
        constantIndices[50] = 0x86 ^ 0x9a;
        constantIndices[51] = 0x21 ^ 0x3c;
        constantIndices[52] = 0x21 ^ 0x3e;
        constantIndices[53] = 0x2a ^ 0x4f ^ (0x64 ^ 0x20);
        constantIndices[54] = (0x19 ^ 7) + (0x7d ^ 0x4a) - (0xf4 ^ 0xc6) + (0xd4 ^ 0xbe);
        constantIndices[55] = 0x76 ^ 0x43 ^ (0x72 ^ 0x65);
        constantIndices[56] = 47 + 32 - -46 + 21;
        constantIndices[57] = 47 + 145 - 101 + 60;
        constantIndices[58] = -((0x45 ^ 0x3f) + (9 + 7 - -51 + 63) - (31 + 46 - -50 + 84) + (0xc3 ^ 0xa6));
        constantIndices[59] = 0x5c ^ 0x7f;
        constantIndices[60] = 0x7a ^ 0x5e;
        constantIndices[61] = 0x1c ^ 0x39;
        constantIndices[62] = 0x2e ^ 8;
        constantIndices[63] = 0xdb ^ 0xb6 ^ (0x78 ^ 0x32);
        constantIndices[64] = 0x5f ^ 6 ^ (0x45 ^ 0x7a);
        constantIndices[65] = 0xe0 ^ 0xac;
        constantIndices[66] = 0xb0 ^ 0x8b;
        constantIndices[67] = -(0xa5 ^ 0x83);
        constantIndices[68] = 0xf1 ^ 0xa2;
        constantIndices[69] = 0xe5 ^ 0xc1 ^ (5 ^ 0x55);
        constantIndices[70] = 0xcf ^ 0x82;
        constantIndices[71] = (6 ^ 0x77) + (0x89 ^ 0xaa) - (0xc ^ 0x20) + (0xb2 ^ 0xa5);
        constantIndices[72] = 175 + 161 - 275 + 123 ^ 21 + 118 - 8 + 14;
        constantIndices[73] = 0xc7 ^ 0x81 ^ (0xa8 ^ 0xc4);
        constantIndices[74] = 0x62 ^ 0x49;
    }

    /**
     * The result comes from the lowest bit of the chosen table entry. It throws if the table has
     * not been filled.
     */
    private static boolean isFlagSet(final int flag) {
        int result;
        if (isNonZero(flag)) {
            // constantIndices[1] is the length of a one-space string, 1, so this path returns
            // true.
            result = constantIndices[1];
            "".length();
            if (null != null) {
                return ((0x36 ^ 0x27) & ~(0xf ^ 0x1e) & 1) != 0;
            }
        } else {
            // The answer on this path depends only on the low bit of constantIndices[3].
            result = constantIndices[3];
        }
        return (result & 1) != 0;
    }

    /**
     * Strict comparison: equal values give false.
     */
    private static boolean isGreater(final int left, final int right) {
        return left > right;
    }
}
