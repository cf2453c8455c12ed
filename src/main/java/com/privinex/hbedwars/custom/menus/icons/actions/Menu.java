/*
 * A menu action that stores a target menu name and, when executed, looks that menu up through the
 * plugin's menu manager and opens it for the player. Name and lore pass through unchanged. The
 * content is the stored name, and serialize writes it into a JSON object next to the class's
 * simple name. The JSON keys come from static string tables that a static initializer fills at
 * class load, in a fixed order where each step reads the tables built before it. Those strings are
 * Base64-decoded and then either XORed with a repeating key or decrypted with a javax.crypto
 * cipher keyed from a digest of a key string.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.menus.interfaces.MenuActionInterface;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

public class Menu implements MenuActionInterface {
   /**
    * Used only in execute, to reach the menu manager.
    */
   private final BedWars plugin;
   /**
    * Name of the target menu, looked up again on every execute, returned by content and written by
    * serialize.
    */
   private final String menu;
   /**
    * Filled by initDecodedStrings; serialize takes both of its JSON keys from here.
    */
   private static String[] decodedStrings;
   /**
    * Built from indexTable constants and from the lengths of cipherStrings entries; its entries
    * size and index the other tables.
    */
   private static int[] intTable;
   /**
    * Set first during class load; every other table and helper indexes through it.
    */
   private static int[] indexTable;
   /**
    * Filled during class load; its lengths feed intTable, and decryptAesKeyed reads its algorithm
    * names from here.
    */
   private static String[] cipherStrings;

   public Menu(BedWars plugin, String menu) {
      this.plugin = plugin;
      this.menu = menu;
   }

   @Override
   public String name(Player player, String string) {
      return string;
   }

   @Override
   public boolean execute(Player player) {
      // The lookup runs twice, once for the presence check and once to open. If the manager
      // returns null, nothing is opened and no error is raised.
      if (isNonZero(isPresent(this.plugin.getMenuManager().getMenu(this.menu)) ? 1 : 0)) {
         this.plugin.getMenuManager().getMenu(this.menu).open(player);
      }

      // The result is read from intTable and is the same on every call, whether or not the menu
      // was found.
      return intTable[indexTable[1]] != 0;
   }

   /**
    * Picks indexTable[0] for a non-null argument and indexTable[1] for null, then reports the low
    * bit of the chosen entry.
    */
   private static boolean isPresent(Object o) {
      int result;
      if (isNotNull(o)) {
         result = indexTable[0];
         "".length();
         if (((124 + 161 - 276 + 168 ^ 80 + 37 - 59 + 77) & (2 + 165 - 125 + 204 ^ 136 + 29 - 6 + 33 ^ -" ".length())) != 0) {
            return ((0x61 ^ 0x7e ^ (0x41 ^ 0x16)) & (86 + 10 - 80 + 181 ^ 90 + 123 - 86 + 14 ^ -" ".length()) & 1) != 0;
         }
      } else {
         result = indexTable[1];
      }

      return (result & 1) != 0;
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   @Override
   public Object content() {
      return this.menu;
   }

   @Override
   public String serialize() {
      JSONObject object = new JSONObject();
      // Both keys are read through intTable, so serialize works only after the static initializer
      // has finished.
      object.put(decodedStrings[intTable[indexTable[0]]], this.getClass().getSimpleName());
      cipherStrings[indexTable[25]].length();
      object.put(decodedStrings[intTable[indexTable[1]]], this.menu);
      cipherStrings[indexTable[26]].length();
      // json-simple renders the two entries as a JSON object string.
      return object.toJSONString();
   }

   @Override
   public List<String> lore(Player player, List<String> list) {
      return list;
   }

   /**
    * Must run after initIndexTable and initCipherStrings. The array size and every stored value
    * come from indexTable constants or cipherStrings lengths, so a null cipherStrings entry here
    * fails class loading.
    */
   private static void initIntTable() {
      intTable = new int[indexTable[6]];
      intTable[indexTable[1]] = cipherStrings[indexTable[7]].length();
      intTable[indexTable[0]] = (indexTable[8] ^ indexTable[9] ^ (indexTable[10] ^ indexTable[11])) & (indexTable[12] ^ indexTable[13] ^ (indexTable[14] ^ indexTable[13]) ^ -cipherStrings[indexTable[15]].length());
      intTable[indexTable[4]] = cipherStrings[indexTable[16]].length();
      intTable[indexTable[5]] = indexTable[17] ^ indexTable[18] ^ (indexTable[19] ^ indexTable[20]);
   }

   /**
    * Must run last, because both decoders it calls read intTable and decryptAesKeyed also reads
    * cipherStrings.
    */
   private static void initDecodedStrings() {
      decodedStrings = new String[intTable[indexTable[4]]];
      decodedStrings[intTable[indexTable[0]]] = decryptAesKeyed(cipherStrings[indexTable[21]], cipherStrings[indexTable[22]]);
      decodedStrings[intTable[indexTable[1]]] = decryptXor(cipherStrings[indexTable[23]], cipherStrings[indexTable[24]]);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Only decryptDes, decryptXorCycle and decryptAes are used here, because they read indexTable
    * alone; decryptXor and decryptAesKeyed need tables that do not exist yet.
    */
   private static void initCipherStrings() {
      cipherStrings = new String[indexTable[27]];
      cipherStrings[indexTable[1]] = decryptDes("", "");
      cipherStrings[indexTable[0]] = decryptXorCycle("", "");
      cipherStrings[indexTable[4]] = decryptXorCycle("", "");
      cipherStrings[indexTable[5]] = decryptXorCycle("", "");
      cipherStrings[indexTable[6]] = decryptXorCycle("", "");
      cipherStrings[indexTable[7]] = decryptXorCycle("", "");
      cipherStrings[indexTable[15]] = decryptXorCycle("", "");
      cipherStrings[indexTable[16]] = decryptDes("", "");
      cipherStrings[indexTable[21]] = decryptXorCycle("", "");
      cipherStrings[indexTable[22]] = decryptDes("", "");
      cipherStrings[indexTable[23]] = decryptXorCycle("", "");
      cipherStrings[indexTable[24]] = decryptXorCycle("", "");
      cipherStrings[indexTable[25]] = decryptAes("", "");
      cipherStrings[indexTable[26]] = decryptDes("", "");
   }

   /**
    * Hashes the key with MessageDigest and sizes the digest to indexTable[21] bytes with
    * Arrays.copyOf, which truncates or zero-pads. The result is used as a DES key in mode
    * indexTable[4], which is 2, Cipher.DECRYPT_MODE. Any exception, such as bad Base64 or a wrong
    * key, prints the stack trace and yields null.
    */
   private static String decryptDes(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[21]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(indexTable[4], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Chooses indexTable[0] when left < right and indexTable[1] otherwise, then returns the low
    * bit; decryptXor uses it as its loop test.
    */
   private static boolean isLessThan(int left, int right) {
      int result;
      if (isBefore(left, right)) {
         result = indexTable[0];
         "".length();
         if (("   ".length() & ("   ".length() ^ -" ".length())) >= " ".length()) {
            return ((133 + 76 - 146 + 71 ^ 168 + 111 - 109 + 22) & (131 + 242 - 344 + 223 ^ 180 + 124 - 187 + 69 ^ -" ".length()) & 1) != 0;
         }
      } else {
         result = indexTable[1];
      }

      return (result & 1) != 0;
   }

   private static boolean isBefore(int left, int right) {
      return left < right;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   /**
    * All values are fixed at class load from literal arithmetic; changing any entry shifts every
    * table lookup that goes through it.
    */
   private static void initIndexTable() {
      indexTable = new int[28];
      indexTable[0] = " ".length();
      indexTable[1] = (75 + 192 - 80 + 13 ^ 68 + 125 - 131 + 96) & (0x60 ^ 0x65 ^ (0x41 ^ 0x12) ^ -" ".length());
      indexTable[2] = 0x83 ^ 0xba;
      indexTable[3] = 0x9c ^ 0xbc ^ (0x2b ^ 0x36);
      indexTable[4] = "  ".length();
      indexTable[5] = "   ".length();
      indexTable[6] = 0x82 ^ 0x86;
      indexTable[7] = 0x86 ^ 0xc0 ^ (0xc5 ^ 0x86);
      indexTable[8] = 0x1d ^ 0x4b;
      indexTable[9] = 0xf2 ^ 0x91;
      indexTable[10] = 129 + 181 - 186 + 69;
      indexTable[11] = 183 + 69 - 162 + 95;
      indexTable[12] = 4 ^ 0x2c;
      indexTable[13] = 61 + 205 - 39 + 23 ^ 21 + 127 - -22 + 6;
      indexTable[14] = 0x21 ^ 0x44;
      indexTable[15] = 0x17 ^ 0x5b ^ (0x61 ^ 0x2b);
      indexTable[16] = 104 + 40 - 62 + 67 ^ 62 + 103 - 36 + 17;
      indexTable[17] = (0x3d ^ 2) & ~(0x4f ^ 0x70) ^ (0xed ^ 0x9c);
      indexTable[18] = 0x8d ^ 0x9c;
      indexTable[19] = 122 + 25 - -39 + 53 + (0x25 ^ 0x1f) - (0x29 ^ 0x13) + (0x61 ^ 0x71);
      indexTable[20] = (0x13 ^ 0x74) + (0x5b ^ 0x71) - (0x4f ^ 0x10) + (0xc1 ^ 0xa4);
      indexTable[21] = 199 + 189 - 319 + 138 ^ 197 + 179 - 196 + 19;
      indexTable[22] = 0x44 ^ 0x4d;
      indexTable[23] = 159 + 131 - 216 + 111 ^ 121 + 65 - 150 + 143;
      indexTable[24] = 12 + 33 - 29 + 169 ^ 110 + 106 - 110 + 72;
      indexTable[25] = 0x53 ^ 0x3d ^ (0x39 ^ 0x5b);
      indexTable[26] = 0x15 ^ 0xe ^ (0x86 ^ 0x90);
      indexTable[27] = 0x92 ^ 0x9c;
   }

   // Base64-decodes the data, then XORs it with the key repeated over its length
   private static String decryptXor(String data, String key) {
      // The XOR works on UTF-16 chars of the decoded UTF-8 text, not on raw bytes.
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // The starting indexes come from intTable, so this decoder can only be called after
      // initIntTable.
      int keyIndex = intTable[indexTable[0]];
      char[] chars = data.toCharArray();
      int length = chars.length;
      int i = intTable[indexTable[0]];

      while (isNonZero(isLessThan(i, length) ? 1 : 0)) {
         char current = chars[i];
         // The key index wraps with modulo, so a key shorter than the data repeats. An empty key
         // makes the modulo divide by zero and throws ArithmeticException.
         builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         // The length result is discarded, but the call still needs these cipherStrings entries to
         // be non-null.
         cipherStrings[indexTable[1]].length();
         keyIndex++;
         i++;
         cipherStrings[indexTable[0]].length();
         "".length();
         if (isNegative(indexTable[2] ^ indexTable[3])) {
            return null;
         }
      }

      return String.valueOf(builder);
   }

   /**
    * Unlike decryptDes, the whole digest is used as the key without resizing, so the digest length
    * must be a valid key size for the cipher.
    */
   private static String decryptAes(String data, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(indexTable[4], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Base64-decodes the data, then XORs it with the key repeated over its length
   private static String decryptXorCycle(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // Starts from indexTable[1] rather than intTable, which lets initCipherStrings call it
      // before intTable exists.
      int keyIndex = indexTable[1];
      char[] chars = data.toCharArray();
      int length = chars.length;
      int i = indexTable[1];

      while (isBefore(i, length)) {
         char current = chars[i];
         builder.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         i++;
         "".length();
         if (null != null) {
            return null;
         }
      }

      return String.valueOf(builder);
   }

   private static String decryptAesKeyed(String data, String key) {
      try {
         // The digest algorithm, key algorithm and cipher transformation are all read from
         // cipherStrings, and the key length and cipher mode from intTable, so this works only
         // after both tables are built.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(cipherStrings[indexTable[4]]).digest(key.getBytes(StandardCharsets.UTF_8)), intTable[indexTable[5]]), cipherStrings[indexTable[5]]);
         Cipher cipher = Cipher.getInstance(cipherStrings[indexTable[6]]);
         cipher.init(intTable[indexTable[4]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   static {
      // The order is required because each initializer reads the tables filled before it;
      // reordering would cause a NullPointerException during class initialization.
      initIndexTable();
      initCipherStrings();
      initIntTable();
      initDecodedStrings();
   }
}
