package com.privinex.hbedwars.commands;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;

public class MainCommand implements CommandExecutor {
    private static String[] cipherNames;
    private static int[] indexTable;
    private static int[] indexValues;
    /**
     * Fills indexValues from indexTable and the lengths of some cipherNames entries, so both
     * arrays must be assigned first or this throws NullPointerException. Each slot index must be
     * below indexTable[113], the array size, or the write throws ArrayIndexOutOfBoundsException.
     */
    private static void initLookupValues() {
        // Right-hand sides read only indexTable and cipherNames, never indexValues, so the order
        // of the assignments below does not change any result.
        indexValues = new int[indexTable[113]];
        // Throws NullPointerException if the cipherNames entry read here is null; the same holds
        // for every line that takes a length.
        indexValues[indexTable[5]] = cipherNames[indexTable[66]].length();
        indexValues[indexTable[4]] = (indexTable[91] ^ indexTable[104]) & (indexTable[126] ^ indexTable[128] ^ indexTable[36]);
        indexValues[indexTable[3]] = cipherNames[indexTable[72]].length();
        indexValues[indexTable[8]] = cipherNames[indexTable[41]].length();
        indexValues[indexTable[9]] = ((indexTable[42] + indexTable[129]) - indexTable[130] + indexTable[131]) ^ ((indexTable[132] + indexTable[52]) - indexTable[133] + indexTable[126]);
        indexValues[indexTable[10]] = indexTable[10] ^ indexTable[5];
        indexValues[indexTable[11]] = indexTable[134] ^ indexTable[135];
        indexValues[indexTable[12]] = indexTable[136] ^ indexTable[135];
        indexValues[indexTable[7]] = indexTable[0] ^ indexTable[137];
        indexValues[indexTable[13]] = indexTable[102] ^ indexTable[74];
        indexValues[indexTable[1]] = indexTable[138] ^ indexTable[139] ^ (indexTable[100] ^ indexTable[49]);
        indexValues[indexTable[14]] = indexTable[82] ^ indexTable[41] ^ (indexTable[134] ^ indexTable[140]);
        indexValues[indexTable[15]] = indexTable[141] ^ indexTable[108] ^ (indexTable[142] ^ indexTable[143]);
        indexValues[indexTable[16]] = indexTable[73] ^ indexTable[76] ^ (indexTable[76] ^ indexTable[102]);
        indexValues[indexTable[17]] = ((indexTable[20] + indexTable[26]) - indexTable[144] + indexTable[49]) ^ ((indexTable[79] + indexTable[90]) - indexTable[18] + indexTable[62]);
        indexValues[indexTable[18]] = cipherNames[indexTable[79]].length() ^ (indexTable[139] ^ indexTable[59]);
        indexValues[indexTable[19]] = indexTable[79] ^ indexTable[145] ^ (indexTable[66] ^ indexTable[146]);
        indexValues[indexTable[20]] = indexTable[147] ^ indexTable[12] ^ (indexTable[148] ^ indexTable[96]);
        indexValues[indexTable[21]] = indexTable[149] ^ indexTable[68];
        indexValues[indexTable[22]] = cipherNames[indexTable[43]].length() ^ (indexTable[117] ^ indexTable[150]);
        indexValues[indexTable[23]] = indexTable[45] ^ indexTable[22] ^ (indexTable[92] ^ indexTable[0]);
        indexValues[indexTable[24]] = indexTable[151] ^ indexTable[152];
        indexValues[indexTable[25]] = indexTable[137] ^ indexTable[33];
        indexValues[indexTable[26]] = indexTable[153] ^ indexTable[154];
        indexValues[indexTable[27]] = indexTable[60] ^ indexTable[43];
        indexValues[indexTable[28]] = indexTable[151] ^ indexTable[155] ^ cipherNames[indexTable[87]].length();
        indexValues[indexTable[29]] = indexTable[156] ^ indexTable[157];
        indexValues[indexTable[30]] = indexTable[132] ^ indexTable[140];
        indexValues[indexTable[37]] = indexTable[39] ^ indexTable[32] ^ (indexTable[157] ^ indexTable[124]);
        indexValues[indexTable[47]] = indexTable[122] ^ indexTable[79];
        indexValues[indexTable[48]] = indexTable[93] ^ indexTable[71] ^ (indexTable[39] ^ indexTable[54]);
        indexValues[indexTable[49]] = indexTable[30] ^ indexTable[9];
        indexValues[indexTable[38]] = indexTable[158] ^ indexTable[159] ^ (indexTable[160] ^ indexTable[118]);
        indexValues[indexTable[66]] = indexTable[161] ^ indexTable[156] ^ (indexTable[152] ^ indexTable[162]);
        indexValues[indexTable[72]] = indexTable[163] ^ indexTable[164];
        indexValues[indexTable[41]] = indexTable[18] ^ indexTable[92];
        indexValues[indexTable[79]] = ((indexTable[0] + indexTable[78]) - indexTable[35] + indexTable[79]) ^ ((indexTable[24] + indexTable[41]) - indexTable[165] + indexTable[29]);
        indexValues[indexTable[43]] = indexTable[166] ^ indexTable[53];
        indexValues[indexTable[87]] = indexTable[106] ^ indexTable[159];
        indexValues[indexTable[82]] = cipherNames[indexTable[82]].length() ^ (indexTable[167] ^ indexTable[117]);
        indexValues[indexTable[88]] = indexTable[163] ^ indexTable[127];
        indexValues[indexTable[89]] = indexTable[20] ^ indexTable[121];
        indexValues[indexTable[90]] = indexTable[65] ^ indexTable[64];
        indexValues[indexTable[91]] = ((indexTable[132] + indexTable[129]) - indexTable[135] + indexTable[31]) ^ ((indexTable[168] + indexTable[168]) - indexTable[110] + indexTable[120]);
        indexValues[indexTable[92]] = indexTable[168] ^ indexTable[169];
        // Negated length, so this slot always ends up zero or negative.
        indexValues[indexTable[93]] = -cipherNames[indexTable[88]].length();
        indexValues[indexTable[94]] = indexTable[0] ^ indexTable[170];
        indexValues[indexTable[84]] = indexTable[111] ^ indexTable[126] ^ (indexTable[129] ^ indexTable[171]);
        indexValues[indexTable[100]] = indexTable[127] ^ indexTable[172];
        indexValues[indexTable[101]] = indexTable[90] ^ indexTable[27] ^ cipherNames[indexTable[89]].length();
        indexValues[indexTable[31]] = indexTable[33] ^ indexTable[146] ^ (indexTable[155] ^ indexTable[59]);
        indexValues[indexTable[104]] = ((indexTable[158] + indexTable[57]) - indexTable[173] + indexTable[174]) ^ ((indexTable[62] + indexTable[175]) - indexTable[59] + indexTable[166]);
        indexValues[indexTable[56]] = ((indexTable[80] + indexTable[109]) - indexTable[94] + indexTable[30]) ^ ((indexTable[42] + indexTable[101]) - indexTable[163] + indexTable[132]);
        indexValues[indexTable[40]] = indexTable[146] ^ indexTable[25] ^ (indexTable[176] ^ indexTable[10]);
        indexValues[indexTable[32]] = indexTable[177] ^ indexTable[178] ^ (indexTable[179] ^ indexTable[180]);
        indexValues[indexTable[116]] = indexTable[168] ^ indexTable[84] ^ (indexTable[107] ^ indexTable[149]);
        indexValues[indexTable[121]] = indexTable[44] ^ indexTable[81] ^ (indexTable[70] ^ indexTable[95]);
        indexValues[indexTable[122]] = indexTable[99] ^ indexTable[42];
        indexValues[indexTable[123]] = indexTable[181] ^ indexTable[57];
        indexValues[indexTable[124]] = indexTable[115] ^ indexTable[103];
        indexValues[indexTable[35]] = indexTable[34] ^ indexTable[14] ^ (indexTable[46] ^ indexTable[49]);
        indexValues[indexTable[60]] = indexTable[69] ^ indexTable[19] ^ (indexTable[82] ^ indexTable[51]);
        indexValues[indexTable[120]] = indexTable[178] ^ indexTable[57];
        indexValues[indexTable[54]] = indexTable[182] ^ indexTable[127];
        indexValues[indexTable[0]] = indexTable[99] ^ indexTable[183];
        indexValues[indexTable[109]] = indexTable[45] ^ indexTable[0] ^ (indexTable[50] ^ indexTable[88]);
        indexValues[indexTable[62]] = indexTable[184] ^ indexTable[54];
        indexValues[indexTable[50]] = indexTable[162] ^ indexTable[106] ^ (indexTable[5] ^ indexTable[64]);
        indexValues[indexTable[70]] = indexTable[15] ^ indexTable[126];
        indexValues[indexTable[83]] = indexTable[185] ^ indexTable[17];
        indexValues[indexTable[125]] = indexTable[54] ^ indexTable[175];
        indexValues[indexTable[186]] = indexTable[23] ^ indexTable[113];
        indexValues[indexTable[137]] = indexTable[22] ^ indexTable[92] ^ (indexTable[19] ^ indexTable[57]);
        indexValues[indexTable[146]] = ((indexTable[72] + indexTable[79]) - indexTable[187] + indexTable[78]) ^ ((indexTable[26] + indexTable[28]) - indexTable[188] + indexTable[104]);
        indexValues[indexTable[185]] = indexTable[30] ^ indexTable[113];
        indexValues[indexTable[169]] = ((indexTable[64] + indexTable[91]) - indexTable[189] + indexTable[12]) ^ ((indexTable[53] + indexTable[84]) - indexTable[190] + indexTable[39]);
        indexValues[indexTable[2]] = ((indexTable[191] + indexTable[192]) - indexTable[193] + indexTable[38]) ^ ((indexTable[34] + indexTable[194]) - indexTable[143] + indexTable[128]);
        indexValues[indexTable[6]] = indexTable[178] ^ indexTable[28];
        indexValues[indexTable[64]] = ((indexTable[174] + indexTable[16]) - indexTable[195] + indexTable[181]) ^ ((indexTable[113] + indexTable[65]) - indexTable[186] + indexTable[21]);
        indexValues[indexTable[126]] = indexTable[196] ^ indexTable[131];
        indexValues[indexTable[81]] = indexTable[8] ^ indexTable[2];
        indexValues[indexTable[181]] = indexTable[54] ^ indexTable[161];
    }

    private static boolean isPairMatch(int n, int n2) {
        int value;
        if (isEqual(n, n2)) {
            value = indexTable[4];
            "".length();
            if (" ".length() == 0) {
                return ((0xa0 ^ 0xbf ^ (0x7f ^ 0x3c)) & (1 ^ 7 ^ (0xed ^ 0xb7) ^ -" ".length()) & 1) != 0;
            }
        } else {
            value = indexTable[5];
        }
        return (value & 1) != 0;
    }
    
    /**
     * Returns null on any failure: bad Base64, wrong key, bad padding or a missing algorithm.
     * Callers must handle null.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            // Key bytes are the MD5 digest of s2 in UTF-8, cut or zero-padded to indexTable[7]
            // bytes by Arrays.copyOf. DES needs at least 8 key bytes, so a shorter length makes
            // init throw and this returns null.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), indexTable[7]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // indexTable[3] must be a valid Cipher mode constant, or init throws
            // InvalidParameterException. That is a RuntimeException, so the catch still turns it
            // into null.
            instance.init(indexTable[3], secretKeySpec);
            // Ciphertext is Base64 text, and the plaintext bytes are read back as UTF-8.
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private String colorize(final String s) {
        // The table value is narrowed to char, so only its low 16 bits pick the alternate color
        // code character.
        return ChatColor.translateAlternateColorCodes((char)indexValues[indexTable[87]], s);
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    // Base64-decodes the text, then XORs it with the key repeated over its length
    private static String xorDecode(String s, final String s2) {
        // Invalid Base64 throws IllegalArgumentException here, and nothing in this method catches
        // it. The bytes become chars before the XOR, so invalid UTF-8 turns into replacement
        // characters and does not come back as the same bytes.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        // If the key is empty, n % charArray.length divides by zero and throws ArithmeticException
        // on the first character. Empty text never enters the loop and gives an empty string.
        final char[] charArray = s2.toCharArray();
        // The key position n and the text position i start from the same slot and advance
        // together. With a key of length 2 and both starting at 0, five characters use key
        // positions 0, 1, 0, 1, 0.
        int n = indexValues[indexTable[4]];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = indexValues[indexTable[4]];
        while (isNonZero(isFlagSet(i, length) ? 1 : 0)) {
            final char c = charArray2[i];
            // XOR of two chars is an int, so the cast keeps the low 16 bits. XOR-ing the result
            // again with the same key restores the original text.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            cipherNames[indexTable[49]].length();
            n++;
            i++;
            cipherNames[indexTable[38]].length();
            "".length();
            if (isNonZero((indexTable[27] ^ indexTable[20]) & (indexTable[127] ^ indexTable[68] ^ indexTable[36]))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
}
