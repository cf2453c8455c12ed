/*
 * Builds a table, indexed by CuboidDirection ordinal, that maps each direction constant to an int,
 * and fills it once when the class loads. Three setup steps run first, in a fixed order.
 * initConstants fills the shared integer array. initStrings uses those integers as slot indices to
 * store strings produced by decodeXor, decryptDes or decryptAes. initLengths then derives the
 * table values from some of those string lengths and from XORed constants. The fill walks NORTH
 * through BOTH, and after each entry a length comparison can end it early, leaving later slots at
 * 0.
 */
package com.privinex.hbedwars.util.cuboid;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class CuboidDirection$1 {
   /**
    * Integers used as array sizes, slot indices and operands by the init and decode methods, so it
    * must be filled before any of them runs.
    */
   private static int[] constants;
   /**
    * Indexed by ordinal(); filled entries take their values from lengths, and slots the fill never
    * reaches keep the default 0.
    */
   static final int[] $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection;
   /**
    * Holds whatever the three decoders return, so a slot is null when its decryption threw.
    */
   private static String[] encryptedStrings;
   private static int[] lengths;

   private static void initLengths() {
      // Reads encryptedStrings, so initStrings must already have run; a null array or a null slot
      // here throws NullPointerException during class loading.
      lengths = new int[constants[0]];
      lengths[constants[1]] = encryptedStrings[constants[1]].length();
      lengths[constants[2]] = encryptedStrings[constants[2]].length();
      lengths[constants[3]] = encryptedStrings[constants[3]].length();
      // The remaining entries come only from XORs of constant pairs and do not depend on any
      // decoded string.
      lengths[constants[4]] = constants[5] ^ constants[6];
      lengths[constants[7]] = constants[8] ^ constants[9];
      lengths[constants[10]] = constants[11] ^ constants[12];
      lengths[constants[13]] = constants[14] ^ constants[15] ^ (constants[16] ^ constants[17]);
      lengths[constants[18]] = constants[19] ^ constants[15] ^ (constants[20] ^ constants[21]);
      lengths[constants[22]] = constants[23] ^ constants[24];
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   private static String decryptAes(String encrypted, String key) {
      try {
         // The key text is hashed as UTF-8 and the whole digest becomes the key bytes, whereas
         // decryptDes keeps only part of its digest.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // constants[3] is the length of a two-space string, 2, which is the value the Cipher API
         // defines as DECRYPT_MODE.
         cipher.init(constants[3], keySpec);
         // The input is Base64 text, so it is decoded to bytes before decryption, and the
         // plaintext bytes are read back as UTF-8.
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // Any failure, from an unknown algorithm to bad padding, is printed and turned into null
         // rather than thrown.
         e.printStackTrace();
         return null;
      }
   }

   private static void initStrings() {
      // The array size and every slot index come from constants, so initConstants must run first.
      encryptedStrings = new String[constants[50]];
      encryptedStrings[constants[1]] = decodeXor("", "");
      encryptedStrings[constants[2]] = decryptDes("", "");
      encryptedStrings[constants[3]] = decodeXor("", "");
      encryptedStrings[constants[4]] = decryptDes("", "");
      encryptedStrings[constants[7]] = decodeXor("", "");
      encryptedStrings[constants[10]] = decryptDes("", "");
      encryptedStrings[constants[13]] = decryptAes("", "");
      encryptedStrings[constants[18]] = decryptAes("", "");
      encryptedStrings[constants[22]] = decryptDes("", "");
      encryptedStrings[constants[0]] = decryptDes("", "");
      encryptedStrings[constants[27]] = decryptDes("", "");
      encryptedStrings[constants[32]] = decodeXor("", "");
      encryptedStrings[constants[33]] = decodeXor("", "");
      encryptedStrings[constants[41]] = decodeXor("", "");
      encryptedStrings[constants[36]] = decryptAes("", "");
      encryptedStrings[constants[21]] = decodeXor("", "");
      encryptedStrings[constants[42]] = decodeXor("", "");
      encryptedStrings[constants[43]] = decryptDes("", "");
      encryptedStrings[constants[48]] = decodeXor("", "");
      encryptedStrings[constants[49]] = decodeXor("", "");
   }

   private static boolean isGreaterThan(int a, int b) {
      return a > b;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static void initConstants() {
      // Each entry is plain literal arithmetic; for example constants[2], [3] and [4] are the
      // lengths of one, two and three spaces, giving 1, 2 and 3.
      constants = new int[51];
      constants[0] = 90 ^ 67 ^ (166 ^ 182);
      // 114 ^ 17 and 45 ^ 78 are both 99, so this is 99 & ~99 = 0, the starting index used in
      // decodeXor.
      constants[1] = (114 ^ 17) & ~(45 ^ 78);
      constants[2] = " ".length();
      constants[3] = "  ".length();
      constants[4] = "   ".length();
      constants[5] = 77 + 40 - -13 + 22;
      constants[6] = 41 + 143 - 123 + 95;
      constants[7] = 178 ^ 182;
      constants[8] = (91 ^ 28) + (160 ^ 195) - -(78 ^ 66) + (133 ^ 137);
      constants[9] = 113 + 164 - 253 + 175;
      constants[10] = 127 ^ 122;
      constants[11] = 63 + 121 - 109 + 69 + (230 ^ 134) - (160 + 206 - 300 + 141) + (62 + 138 - 136 + 78);
      constants[12] = 156 + 42 - 31 + 2;
      constants[13] = 17 ^ 23;
      constants[14] = 134 + 98 - 119 + 135;
      constants[15] = 109 + 47 - 72 + 55 + (184 ^ 160) - -(53 ^ 43) + (142 ^ 139);
      constants[16] = 122 + 122 - 222 + 129;
      constants[17] = (231 ^ 140) + (115 ^ 104) - (204 ^ 166) + (108 + 22 - 47 + 63);
      constants[18] = 71 ^ 64;
      constants[19] = 169 + 35 - 107 + 97 + (13 ^ 17) - (165 ^ 174) + (36 ^ 48);
      constants[20] = 28 + 32 - 18 + 147 ^ 26 + 104 - 39 + 64;
      constants[21] = 54 ^ 57;
      // 111 ^ 39 is 72 and 134 ^ 198 is 64, so this is 72 ^ 64 = 8, the number of digest bytes
      // decryptDes keeps.
      constants[22] = 111 ^ 39 ^ (134 ^ 198);
      constants[23] = 125 ^ 100 ^ (90 ^ 27);
      constants[24] = 217 ^ 175 ^ (40 ^ 15);
      constants[25] = 7 + 78 - 44 + 119;
      constants[26] = 126 + 31 - 81 + 88;
      constants[27] = 85 ^ 95;
      constants[28] = 2 + 97 - 43 + 76 ^ 3 + 83 - -91 + 17;
      constants[29] = 74 ^ 86;
      constants[30] = 64 + 91 - 29 + 27 ^ 26 + 110 - 130 + 191;
      // This is -1, and it serves as an XOR operand in two of the early-exit checks.
      constants[31] = -" ".length();
      constants[32] = 81 ^ 90;
      constants[33] = 35 ^ 47;
      constants[34] = 123 ^ 55;
      constants[35] = 23 ^ 88 ^ (75 ^ 28);
      constants[36] = 190 ^ 195 ^ (216 ^ 171);
      constants[37] = 51 ^ 67 ^ (223 ^ 130);
      constants[38] = 119 + 111 - 181 + 115 ^ 121 + 83 - 134 + 81;
      constants[39] = -(32 ^ 5);
      constants[40] = 161 ^ 136;
      constants[41] = 25 ^ 113 ^ (1 ^ 100);
      constants[42] = 45 ^ 124 ^ (58 ^ 123);
      constants[43] = 22 ^ 7;
      constants[44] = 41 + 128 - 40 + 115 ^ 37 + 167 - 132 + 115;
      constants[45] = 222 ^ 136;
      constants[46] = 125 ^ 82;
      constants[47] = 125 ^ 56 ^ (74 ^ 57);
      constants[48] = 196 ^ 155 ^ (36 ^ 105);
      constants[49] = 101 + 27 - 92 + 98 ^ 50 + 118 - 125 + 106;
      constants[50] = 43 + 90 - 73 + 102 ^ 43 + 160 - 142 + 121;
   }

   private static boolean isNotNull(Object obj) {
      return obj != null;
   }

   private static String decryptDes(String encrypted, String key) {
      try {
         // The digest is cut to constants[22] = 8 bytes, the key size a DES SecretKeySpec needs.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[22]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // Same mode value as decryptAes, so this method only decrypts.
         cipher.init(constants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isLessOrEqual(int a, int b) {
      return a <= b;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   static {
      // The order is required: strings are stored at constant indices, and lengths reads both
      // constants and strings.
      initConstants();
      initStrings();
      initLengths();
      // Sized from values() so that every ordinal of the runtime enum is a valid index.
      $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection = new int[CuboidDirection.values().length];

      // After each successful entry, a check may end the initialization early
      fillMap: {
         // Each labelled block fills one slot; a NoSuchFieldError, raised when the loaded enum
         // lacks that constant, skips only that slot and moves on to the next block.
         north: {
            try {
               $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.NORTH.ordinal()] = lengths[constants[1]];
            } catch (NoSuchFieldError e) {
               break north;
            }
            // The result is discarded, but the call still throws NullPointerException if this slot
            // holds null.
            encryptedStrings[constants[4]].length();
            "".length();
            // Breaking out of fillMap skips every remaining direction, so their slots stay 0.
            if (isEqual(constants[25] ^ constants[26], encryptedStrings[constants[7]].length())) {
               break fillMap;
            }
         }

         east: {
            try {
               $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.EAST.ordinal()] = lengths[constants[2]];
            } catch (NoSuchFieldError e) {
               break east;
            }
            encryptedStrings[constants[10]].length();
            "".length();
            // isNotNull(null) is false, so this check never ends the fill.
            if (isNotNull(null)) {
               break fillMap;
            }
         }

         south: {
            try {
               $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.SOUTH.ordinal()] = lengths[constants[3]];
            } catch (NoSuchFieldError e) {
               break south;
            }
            encryptedStrings[constants[13]].length();
            "".length();
            // Comparing the negated lengths this way is true only when the slot constants[18]
            // string is shorter than the slot constants[22] string.
            if (isGreaterThan(-encryptedStrings[constants[18]].length(), -encryptedStrings[constants[22]].length())) {
               break fillMap;
            }
         }

         west: {
            try {
               $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.WEST.ordinal()] = lengths[constants[4]];
            } catch (NoSuchFieldError e) {
               break west;
            }
            encryptedStrings[constants[0]].length();
            "".length();
            if (isLessOrEqual(encryptedStrings[constants[27]].length(), (constants[13] ^ constants[28]) & (constants[29] ^ constants[30] ^ constants[31]))) {
               break fillMap;
            }
         }

         horizontal: {
            try {
               $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.HORIZONTAL.ordinal()] = lengths[constants[7]];
            } catch (NoSuchFieldError e) {
               break horizontal;
            }
            encryptedStrings[constants[32]].length();
            "".length();
            if (isEqual(encryptedStrings[constants[33]].length(), constants[34] + constants[35] - constants[36] + constants[37] ^ constants[38] + constants[13] - constants[39] + constants[40])) {
               break fillMap;
            }
         }

         vertical: {
            try {
               $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.VERTICAL.ordinal()] = lengths[constants[10]];
            } catch (NoSuchFieldError e) {
               break vertical;
            }
            encryptedStrings[constants[41]].length();
            "".length();
            // The negated length is non-negative only when the string is empty, so only an empty
            // string stops the fill here.
            if (isNonNegative(-encryptedStrings[constants[36]].length())) {
               break fillMap;
            }
         }

         up: {
            try {
               $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.UP.ordinal()] = lengths[constants[13]];
            } catch (NoSuchFieldError e) {
               break up;
            }
            encryptedStrings[constants[21]].length();
            "".length();
            // Ends the fill when the looked-up string is empty.
            if (isZero(encryptedStrings[constants[42]].length())) {
               break fillMap;
            }
         }

         down: {
            try {
               $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.DOWN.ordinal()] = lengths[constants[18]];
            } catch (NoSuchFieldError e) {
               break down;
            }
            encryptedStrings[constants[43]].length();
            "".length();
            if (isNonZero((constants[44] ^ constants[45]) & (constants[46] ^ constants[47] ^ constants[31]))) {
               break fillMap;
            }
         }

         both: {
            try {
               $SwitchMap$com$privinex$hbedwars$util$cuboid$CuboidDirection[CuboidDirection.BOTH.ordinal()] = lengths[constants[22]];
            } catch (NoSuchFieldError e) {
               break both;
            }
            encryptedStrings[constants[48]].length();
            "".length();
            // The if body is empty, so BOTH is the last slot whatever this check returns.
            if (isZero(encryptedStrings[constants[49]].length())) {
            }
         }
      }
   }

   private static String decodeXor(String encoded, String key) {
      // The Base64 input is decoded first and its bytes are read as UTF-8 characters before the
      // XOR.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // keyIndex and index both start at constants[1], which is 0.
      int keyIndex = constants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = constants[1];

      while (isLessThan(index, length)) {
         char c = chars[index];
         // The key repeats through the modulo; with a three-character key, the fourth input
         // character uses key character 0. An empty key makes the modulo divide by zero and throws
         // ArithmeticException, which this method does not catch.
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++index;
         "".length();
         if ("   ".length() < 0) {
            return null;
         }
      }
      // Each output character is the XOR of one input character with one key character, so the
      // output is as long as the decoded input.
      return String.valueOf(result);
   }
}
