/*
 * Loads player groups from the plugin's groups configuration into a name-keyed map of Group
 * objects and lets callers look them up by name. The configuration keys it reads are not written
 * as literals: a static initializer fills four shared static tables in a fixed order, and the last
 * table, paths, is produced by decoding rawStrings entries with Base64-plus-XOR or
 * Base64-plus-cipher helpers. reload walks the group names under one paths entry and builds each
 * Group from seven values read at keys assembled from paths entries and the group name. The
 * constructor runs reload once, and getGroups hands out the same map that later reloads refill.
 */
package com.privinex.hbedwars.arena.groups;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GroupManager {
   /**
    * Source of the groups configuration; reload asks it for the configuration again on every call
    * rather than keeping one.
    */
   private final BedWars plugin;
   /**
    * Encoded strings and cipher parameters filled by initRawStrings; every slot is addressed
    * through numbers, and the decoded results end up in paths.
    */
   private static String[] rawStrings;
   /**
    * Groups keyed by their exact configuration key. The field is final, so reload clears and
    * refills this one instance, and any reference obtained from getGroups sees the new contents.
    */
   private final HashMap<String, Group> groups;
   /**
    * Integer table that the other tables and most array indexes go through; it has to be filled
    * before any other static method runs.
    */
   private static int[] numbers;
   /**
    * Second integer table, computed partly from numbers and partly from lengths of rawStrings
    * entries; it supplies the size and slot indexes of paths, plus the cipher mode and key length
    * used by two of the decrypt helpers.
    */
   private static int[] indices;
   /**
    * Decoded configuration key fragments consumed by reload; each Group value uses one prefix
    * entry and one suffix entry.
    */
   private static String[] paths;

   // Builds the lookup tables that hold the encoded configuration paths
   static {
      // The order matters: initRawStrings sizes and indexes its array through numbers, initIndices
      // reads lengths of rawStrings entries, and initPaths is sized by indices and decodes
      // rawStrings, so calling any of them earlier would dereference a null array.
      initNumbers();
      initRawStrings();
      initIndices();
      initPaths();
   }

   /**
    * Fills each rawStrings slot with the output of one of three decoders. The array length and
    * every slot index come from numbers, and a cipher-based decoder that throws leaves null in its
    * slot.
    */
   private static void initRawStrings() {
      rawStrings = new String[numbers[90]];
      rawStrings[numbers[0]] = xorDecode("", "");
      rawStrings[numbers[1]] = decryptDes("", "");
      rawStrings[numbers[6]] = xorDecode("", "");
      rawStrings[numbers[12]] = decryptWithKey("", "");
      rawStrings[numbers[14]] = decryptWithKey("", "");
      rawStrings[numbers[15]] = decryptDes("", "");
      rawStrings[numbers[28]] = decryptWithKey("", "");
      rawStrings[numbers[29]] = xorDecode("", "");
      rawStrings[numbers[13]] = xorDecode("", "");
      rawStrings[numbers[30]] = decryptDes("", "");
      rawStrings[numbers[49]] = decryptDes("", "");
      rawStrings[numbers[53]] = xorDecode("", "");
      rawStrings[numbers[61]] = decryptDes("", "");
      rawStrings[numbers[64]] = decryptWithKey("", "");
      rawStrings[numbers[66]] = xorDecode("", "");
      rawStrings[numbers[60]] = decryptWithKey("", "");
      rawStrings[numbers[16]] = xorDecode("", "");
      rawStrings[numbers[73]] = decryptWithKey("", "");
      rawStrings[numbers[74]] = xorDecode("", "");
      rawStrings[numbers[75]] = xorDecode("", "");
      rawStrings[numbers[65]] = decryptWithKey("", "");
      rawStrings[numbers[24]] = xorDecode("", "");
      rawStrings[numbers[76]] = decryptDes("", "");
      rawStrings[numbers[27]] = xorDecode("", "");
      rawStrings[numbers[77]] = xorDecode("", "");
      rawStrings[numbers[20]] = xorDecode("", "");
      rawStrings[numbers[78]] = xorDecode("", "");
      rawStrings[numbers[79]] = xorDecode("", "");
      rawStrings[numbers[80]] = decryptDes("", "");
      rawStrings[numbers[81]] = decryptWithKey("", "");
      rawStrings[numbers[82]] = decryptDes("", "");
      rawStrings[numbers[83]] = decryptWithKey("", "");
      rawStrings[numbers[52]] = decryptDes("", "");
      rawStrings[numbers[3]] = xorDecode("", "");
      rawStrings[numbers[71]] = decryptDes("", "");
      rawStrings[numbers[84]] = decryptWithKey("", "");
      rawStrings[numbers[41]] = decryptWithKey("", "");
      rawStrings[numbers[85]] = decryptWithKey("", "");
      rawStrings[numbers[86]] = decryptWithKey("", "");
      rawStrings[numbers[63]] = xorDecode("", "");
      rawStrings[numbers[87]] = decryptWithKey("", "");
      rawStrings[numbers[36]] = xorDecode("", "");
      rawStrings[numbers[88]] = decryptDes("", "");
      rawStrings[numbers[62]] = decryptWithKey("", "");
      rawStrings[numbers[35]] = xorDecode("", "");
      rawStrings[numbers[89]] = decryptDes("", "");
   }

   /**
    * Hashes the key text with the digest named in rawStrings, uses the whole digest as the secret
    * key, Base64-decodes the input and runs one doFinal pass, returning the UTF-8 text. The mode
    * comes from indices, so it can only run after initIndices; initPaths is its only caller. Any
    * exception is printed and turns into a null result.
    */
   private static String decryptWithTableKey(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            MessageDigest.getInstance(rawStrings[numbers[49]]).digest(key.getBytes(StandardCharsets.UTF_8)), rawStrings[numbers[53]]
         );
         Cipher cipher = Cipher.getInstance(rawStrings[numbers[61]]);
         cipher.init(indices[numbers[6]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Same Base64, digest and cipher sequence as decryptWithTableKey, but the algorithm names are
    * written in the method and the mode comes from numbers alone, because this runs inside
    * initRawStrings before rawStrings and indices hold anything. Failures are printed and return
    * null.
    */
   private static String decryptWithKey(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(numbers[6], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Fills numbers from constant expressions only, with no dependence on other state, which is why
    * it can run first. The array has 91 slots, so valid indexes are 0 through 90.
    */
   private static void initNumbers() {
      numbers = new int[91];
      numbers[0] = (0xed ^ 0xc4) & ~(4 ^ 0x2d);
      numbers[1] = " ".length();
      numbers[2] = 0xc4 ^ 0x9b ^ (0xca ^ 0xa3);
      numbers[3] = 0x60 ^ 0x41;
      numbers[4] = 132 + 26 - 107 + 111;
      numbers[5] = 46 + 90 - 82 + 89 + (0x15 ^ 0xb) - -" ".length() + "   ".length();
      numbers[6] = "  ".length();
      numbers[7] = 0x43 ^ 0x2f;
      numbers[8] = 0x79 ^ 0x20;
      numbers[9] = 136 + 57 - 160 + 148;
      numbers[10] = (0x4f ^ 0x10) + (0x89 ^ 0xae) - (0x79 ^ 5) + (0x27 ^ 0x51);
      numbers[11] = -" ".length();
      numbers[12] = "   ".length();
      numbers[13] = 0xc8 ^ 0xc0;
      numbers[14] = 0x24 ^ 0x20;
      numbers[15] = 0x14 ^ 0x36 ^ (0x1c ^ 0x3b);
      numbers[16] = 38 + 109 - 30 + 44 ^ 3 + 49 - -97 + 28;
      numbers[17] = 0xfe ^ 0x87;
      numbers[18] = 0x2a ^ 0x7d;
      numbers[19] = 0x34 ^ 0x1b;
      numbers[20] = 0x73 ^ 0x6a;
      numbers[21] = 0xe6 ^ 0x84;
      numbers[22] = 0xc4 ^ 0x8d;
      numbers[23] = 0x7a ^ 0x41;
      numbers[24] = 0xf1 ^ 0xa3 ^ (0x6e ^ 0x29);
      numbers[25] = 179 + 8 - 25 + 55;
      numbers[26] = (0xb9 ^ 0x93) + (0xff ^ 0xba) - -(0x40 ^ 0x6d) + (0x3c ^ 0x20);
      numbers[27] = 0x9d ^ 0x8a;
      numbers[28] = 0x79 ^ 0x1c ^ (0x75 ^ 0x16);
      numbers[29] = 0xa1 ^ 0xa6;
      numbers[30] = 0xb7 ^ 0x9d ^ (0x34 ^ 0x17);
      numbers[31] = 0x74 ^ 0x39 ^ (0x6b ^ 0x11);
      numbers[32] = 0x57 ^ 0x5e ^ (0x85 ^ 0xb2);
      numbers[33] = 0xc4 ^ 0x83;
      numbers[34] = 104 + 185 - 254 + 169 ^ 66 + 50 - 95 + 113;
      numbers[35] = 0x18 ^ 0xd ^ (0x15 ^ 0x2c);
      numbers[36] = 0x60 ^ 0x40 ^ (0x81 ^ 0x88);
      numbers[37] = 0xff ^ 0x92;
      numbers[38] = (0x6f ^ 0x2e) + (0x5c ^ 0x51) - -(0x85 ^ 0xa0) + (0x8a ^ 0x9c);
      numbers[39] = 16 + 111 - -71 + 14;
      numbers[40] = 0xf7 ^ 0x86;
      numbers[41] = 0x45 ^ 0x61;
      numbers[42] = 0x3b ^ 7 ^ (7 ^ 0x41);
      numbers[43] = (0xee ^ 0xc6) + (0x3b ^ 0x6f) - -(0x3e ^ 0x36) + (0xb7 ^ 0xa5);
      numbers[44] = 52 + 120 - 116 + 85;
      numbers[45] = 0x2a ^ 0x7f;
      numbers[46] = 89 + 3 - -77 + 73 ^ 19 + 24 - -1 + 117;
      numbers[47] = (0x66 ^ 0x70) + (0x82 ^ 0x8c) - -(0x67 ^ 0x37) + (0x73 ^ 0x7c);
      numbers[48] = 0xf4 ^ 0x9a;
      numbers[49] = 0x2b ^ 0x21;
      numbers[50] = 121 + 185 - 107 + 54;
      numbers[51] = (5 ^ 0x6e) + (0xb9 ^ 0x8a) - (0x60 ^ 0x66) + (0x12 ^ 0x1c);
      numbers[52] = 0x68 ^ 0x48;
      numbers[53] = 0x1c ^ 0x7c ^ (0xc9 ^ 0xa2);
      numbers[54] = 108 + 137 - 35 + 4 ^ 82 + 89 - 46 + 21;
      numbers[55] = 12 + 31 - -69 + 28;
      numbers[56] = 112 + 38 - 117 + 112 + (0x1c ^ 0x44) - (141 + 90 - 174 + 105) + (0x1f ^ 0x7c);
      numbers[57] = (0x3b ^ 0x2a) + (0x1b ^ 0x3f) - -(0xf ^ 0xa) + (0xc0 ^ 0x8e);
      numbers[58] = 0x7c ^ 0x34 ^ (0xac ^ 0xa7);
      numbers[59] = -(0x4a ^ 0x52);
      numbers[60] = 170 + 4 - 151 + 182 ^ 192 + 132 - 174 + 44;
      numbers[61] = 0x79 ^ 0x73 ^ (0x91 ^ 0x97);
      numbers[62] = 0x9b ^ 0xb0;
      numbers[63] = 0xe0 ^ 0xc7;
      numbers[64] = 0x8c ^ 0x81;
      numbers[65] = 0xb5 ^ 0xc5 ^ (0x4a ^ 0x2e);
      numbers[66] = 0x63 ^ 0x6d;
      numbers[67] = (0xd2 ^ 0x97) + (0xdc ^ 0x8a) - -(0x2f ^ 0x34) + (0x13 ^ 1);
      numbers[68] = 1 + 141 - 35 + 91;
      numbers[69] = 178 + 117 - 151 + 65 ^ 39 + 20 - 25 + 135;
      numbers[70] = 0xc1 ^ 0xa1;
      numbers[71] = 0x33 ^ 0x11;
      numbers[72] = 0x3f ^ 0x64;
      numbers[73] = 0x61 ^ 0x70;
      numbers[74] = 0xf3 ^ 0xbd ^ (0xcd ^ 0x91);
      numbers[75] = 0x88 ^ 0x9b;
      numbers[76] = 0x7e ^ 0x43 ^ (0xa0 ^ 0x8b);
      numbers[77] = 0xa5 ^ 0x92 ^ (0x57 ^ 0x78);
      numbers[78] = 119 + 129 - 77 + 8 ^ 125 + 64 - 131 + 111;
      numbers[79] = 0xa9 ^ 0xb2;
      numbers[80] = 0x28 ^ 0x34;
      numbers[81] = 0x2f ^ 0x79 ^ (0x13 ^ 0x58);
      numbers[82] = 47 + 116 - 64 + 84 ^ 108 + 44 - 61 + 78;
      numbers[83] = 113 + 118 - 171 + 121 ^ 23 + 139 - 22 + 30;
      numbers[84] = 0x4d ^ 0x74 ^ (6 ^ 0x1c);
      numbers[85] = 0x93 ^ 0xb6;
      numbers[86] = 0x54 ^ 0x72;
      numbers[87] = 0x52 ^ 0x7a;
      numbers[88] = 0x43 ^ 0x64 ^ (0x5e ^ 0x53);
      numbers[89] = 0x3e ^ 0x13;
      numbers[90] = 0x32 ^ 0x1c;
   }

   /**
    * Picks one of two numbers entries depending on whether value is nonzero and reports whether
    * that entry's lowest bit is set.
    */
   private static boolean flagOf(int value) {
      int flag;
      if (isNonZero(value)) {
         flag = numbers[1];
         "".length();
         if (-" ".length() > "   ".length()) {
            return ((0x49 ^ 0x79 ^ (0xf1 ^ 0x94)) & (8 + 133 - -63 + 34 ^ 153 + 72 - 142 + 104 ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = numbers[0];
      }
      return (flag & 1) != 0;
   }

   /**
    * Returns the live map, not a copy; entries added or removed through it are discarded on the
    * next reload, which clears the map first.
    */
   public HashMap<String, Group> getGroups() {
      return this.groups;
   }

   /**
    * Sizes indices from numbers and fills its slots. Several slots take the length of a rawStrings
    * entry, so a null entry there would throw a NullPointerException during class initialization.
    */
   private static void initIndices() {
      indices = new int[numbers[16]];
      indices[numbers[0]] = (numbers[17] + numbers[18] - numbers[19] + numbers[20]
            ^ numbers[21] + numbers[22] - numbers[23] + numbers[24]) & (numbers[25]
            ^ numbers[26] ^ (numbers[27] ^ numbers[22]) ^ -rawStrings[numbers[28]].length());
      indices[numbers[1]] = rawStrings[numbers[29]].length();
      indices[numbers[6]] = rawStrings[numbers[13]].length();
      indices[numbers[12]] = rawStrings[numbers[30]].length();
      indices[numbers[14]] = numbers[31] ^ numbers[32] ^ (numbers[33] ^ numbers[34]);
      indices[numbers[15]] = numbers[35] ^ numbers[36];
      indices[numbers[28]] = numbers[37] + numbers[38] - numbers[39] + numbers[40]
            ^ numbers[41] + numbers[42] - numbers[43] + numbers[44];
      indices[numbers[29]] = numbers[29] ^ numbers[0];
      indices[numbers[13]] = numbers[0] ^ numbers[13];
      indices[numbers[30]] = numbers[45] + numbers[46] - numbers[18] + numbers[23]
            ^ numbers[47] + numbers[48] - numbers[40] + numbers[15];
      indices[numbers[49]] = numbers[50] ^ numbers[51] ^ (numbers[52] ^ numbers[40]);
      indices[numbers[53]] = numbers[54] + numbers[55] - numbers[56] + numbers[57]
            ^ numbers[23] + numbers[58] - numbers[59] + numbers[60];
      indices[numbers[61]] = numbers[62] ^ numbers[63];
      indices[numbers[64]] = numbers[65] ^ numbers[20];
      indices[numbers[66]] = numbers[67] ^ numbers[68];
      indices[numbers[60]] = numbers[8] + numbers[69] - numbers[38] + numbers[32]
            ^ numbers[70] + numbers[71] - numbers[72] + numbers[21];
   }

   /**
    * Base64-decodes the input, reads the bytes as UTF-8, then XORs each character with the key
    * character at the matching position, wrapping around the key. With key "ab" and three decoded
    * characters, they are XORed with a, b and a in turn.
    */
   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = numbers[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = numbers[0];

      // isLess is a strict comparison, so the loop stops when i equals length and the last
      // character read is at length minus one.
      while (isLess(i, length)) {
         char current = chars[i];
         // keyIndex advances in step with i, and the modulo keeps it inside the key, so a key
         // shorter than the text is reused from its start.
         result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if (-"   ".length() >= 0) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * Decodes the key fragments: every slot, sized and indexed through indices, pairs one encoded
    * rawStrings entry with one key entry and one of three decoders. A cipher failure leaves null
    * in a slot, and string concatenation in reload would then insert the text null into that
    * configuration key.
    */
   private static void initPaths() {
      paths = new String[indices[numbers[60]]];
      paths[indices[numbers[0]]] = xorDecodeWithTable(rawStrings[numbers[64]], rawStrings[numbers[66]]);
      paths[indices[numbers[1]]] = xorDecodeWithTable(rawStrings[numbers[60]], rawStrings[numbers[16]]);
      paths[indices[numbers[6]]] = decryptWithTableKey(rawStrings[numbers[73]], rawStrings[numbers[74]]);
      paths[indices[numbers[12]]] = xorDecodeWithTable(rawStrings[numbers[75]], rawStrings[numbers[65]]);
      paths[indices[numbers[14]]] = decryptWithTruncatedTableKey(rawStrings[numbers[24]], rawStrings[numbers[76]]);
      paths[indices[numbers[15]]] = xorDecodeWithTable(rawStrings[numbers[27]], rawStrings[numbers[77]]);
      paths[indices[numbers[28]]] = decryptWithTruncatedTableKey(rawStrings[numbers[20]], rawStrings[numbers[78]]);
      paths[indices[numbers[29]]] = xorDecodeWithTable(rawStrings[numbers[79]], rawStrings[numbers[80]]);
      paths[indices[numbers[13]]] = decryptWithTruncatedTableKey(rawStrings[numbers[81]], rawStrings[numbers[82]]);
      paths[indices[numbers[30]]] = decryptWithTableKey(rawStrings[numbers[83]], rawStrings[numbers[52]]);
      paths[indices[numbers[49]]] = decryptWithTableKey(rawStrings[numbers[3]], rawStrings[numbers[71]]);
      paths[indices[numbers[53]]] = decryptWithTableKey(rawStrings[numbers[84]], rawStrings[numbers[41]]);
      paths[indices[numbers[61]]] = decryptWithTruncatedTableKey(rawStrings[numbers[85]], rawStrings[numbers[86]]);
      paths[indices[numbers[64]]] = xorDecodeWithTable(rawStrings[numbers[63]], rawStrings[numbers[87]]);
      paths[indices[numbers[66]]] = decryptWithTruncatedTableKey(rawStrings[numbers[36]], rawStrings[numbers[88]]);
   }

   /**
    * Like decryptWithKey, but trims the digest to a length taken from numbers before using it,
    * because a DES key has a fixed length instead of the full digest size. Failures are printed
    * and return null.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[13]), "DES"
         );
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(numbers[6], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Creates the map and loads it immediately, so plugin.getGroups() must already return the
    * groups configuration when a GroupManager is constructed.
    */
   public GroupManager(BedWars plugin) {
      this.plugin = plugin;
      this.groups = new HashMap<>();
      this.reload();
   }

   /**
    * Turns an int into a test; flagOf and the loop condition of xorDecodeWithTable go through it.
    */
   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isLess(int value, int limit) {
      return value < limit;
   }

   /**
    * Clears first so groups deleted from the configuration do not linger; if reading throws
    * partway through, the map keeps only the groups built before the failure.
    */
   public void reload() {
      this.groups.clear();
      HConfiguration config = this.plugin.getGroups();

      // Each group's values are read from paths built as prefix + group name + suffix
      for (String name : config.getConfigurationSection(paths[indices[numbers[0]]]).getKeys(indices[numbers[0]] != 0)) {
         this.groups
            .put(
               name,
               new Group(
                  name,
                  config.getInt(paths[indices[numbers[1]]] + name + paths[indices[numbers[6]]]),
                  config.getDouble(paths[indices[numbers[12]]] + name + paths[indices[numbers[14]]]),
                  config.getDouble(paths[indices[numbers[15]]] + name + paths[indices[numbers[28]]]),
                  config.getDouble(paths[indices[numbers[29]]] + name + paths[indices[numbers[13]]]),
                  config.getDouble(paths[indices[numbers[30]]] + name + paths[indices[numbers[49]]]),
                  config.getDouble(paths[indices[numbers[53]]] + name + paths[indices[numbers[61]]]),
                  config.getDouble(paths[indices[numbers[64]]] + name + paths[indices[numbers[66]]])
               )
            );
         rawStrings[numbers[62]].length();
         rawStrings[numbers[35]].length();
         "".length();
         if (isNegative(rawStrings[numbers[89]].length())) {
            return;
         }
      }
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   /**
    * Scans every stored Group and returns the first whose getName equals the argument ignoring
    * case, or null when none does. Unlike groups.get, a lookup for VIP finds a Group named vip; if
    * two names differ only in case, HashMap iteration order decides which one is returned.
    */
   public Group getGroup(String name) {
      for (Group group : this.groups.values()) {
         if (group.getName().equalsIgnoreCase(name)) {
            return group;
         }

         rawStrings[numbers[6]].length();
         "".length();
         if (isNonZero((numbers[7] ^ numbers[8]) & (numbers[9] ^ numbers[10] ^ numbers[11]))) {
            return null;
         }
      }

      return null;
   }

   /**
    * Variant of decryptWithTableKey that trims the digest to a length from indices before using it
    * as the key, with the digest, key algorithm and cipher names read from rawStrings; it runs
    * only from initPaths, after both tables exist. Failures are printed and return null.
    */
   private static String decryptWithTruncatedTableKey(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance(rawStrings[numbers[12]]).digest(key.getBytes(StandardCharsets.UTF_8)), indices[numbers[13]]), rawStrings[numbers[14]]
         );
         Cipher cipher = Cipher.getInstance(rawStrings[numbers[15]]);
         cipher.init(indices[numbers[6]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Strict comparison used as the loop bound of xorDecodeWithTable; it returns false once value
    * reaches limit, ending the loop.
    */
   private static boolean lessFlag(int value, int limit) {
      return value < limit;
   }

   /**
    * Same Base64-then-repeating-XOR decoding as xorDecode, but its starting positions come from
    * indices, so it can only run once initIndices has finished; initPaths is its only caller.
    */
   private static String xorDecodeWithTable(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = indices[numbers[0]];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = indices[numbers[0]];

      while (isNonZero(lessFlag(i, length) ? 1 : 0)) {
         char current = chars[i];
         // The modulo wraps keyIndex back to the start of the key, so a key of two characters is
         // applied to positions alternately.
         result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         rawStrings[numbers[0]].length();
         keyIndex++;
         i++;
         rawStrings[numbers[1]].length();
         "".length();
         if (isPositive(-(numbers[2] ^ numbers[3] ^ (numbers[4] ^ numbers[5])))) {
            return null;
         }
      }

      return String.valueOf(result);
   }
}
