/*
 * Closes the player's open inventory as a menu action, while its return value, serialization key
 * and content come from static tables built once when the class loads. The static initializer runs
 * four steps in a fixed order. An index table is filled first. A string table is then produced by
 * the decryption helpers, an integer table is derived from those strings and indexes, and last the
 * field cache is decrypted with entries from both tables. Each step reads arrays assigned by the
 * one before it.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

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

public class Close implements MenuActionInterface {

   /**
    * Strings read by serialize and content, filled last in simpleDigest with a size taken from
    * ints.
    */
   private static String[] fieldCache;
   private static String[] labels;
   /**
    * Derived in lowDigest from label lengths and index arithmetic, so its values are only known
    * after labels is decrypted.
    */
   private static int[] ints;
   private static int[] octets;

   /**
    * The inventory is closed before the table lookup, so the result depends only on a value fixed
    * at class load.
    */
   @Override
   public boolean execute(Player player) {
      player.closeInventory();
      return ints[octets[0]] != 0;
   }

   static {
      // Reordering these calls would read arrays that are still null, and any exception here makes
      // the class fail to initialize.
      parsePackage();
      manageHash();
      lowDigest();
      simpleDigest();
   }

   @Override
   public String serialize() {
      JSONObject jsonObject = new JSONObject();
      // The key comes from the cached strings and the value is the runtime simple name of this
      // class.
      jsonObject.put(fieldCache[ints[octets[0]]], getClass().getSimpleName());
      // The length is discarded, so this call only dereferences that label entry.
      labels[octets[21]].length();
      return jsonObject.toJSONString();
   }

   // Fills the table of index constants used by the other initializers.
   private static void parsePackage() {
      // The other initializers use these entries as indexes into labels, ints and fieldCache.
      octets = new int[23];
      octets[0] = (48 + 172 - 64 + 87 ^ 52 + 65 - 13 + 69) & (0x33 ^ 0x4e ^ (0x10 ^ 0x33) ^ -" ".length());
      octets[1] = " ".length();
      octets[2] = "  ".length();
      octets[3] = "   ".length();
      octets[4] = 0x8e ^ 0xb3 ^ (0x29 ^ 0x10);
      octets[5] = 0x56 ^ 0x53;
      octets[6] = 0xa3 ^ 0xa5;
      octets[7] = 143 + 41 - 158 + 130 ^ 72 + 50 - -2 + 31;
      octets[8] = 0x96 ^ 0x9e;
      octets[9] = 0x76 ^ 0x7f;
      octets[10] = 152 + 179 - 201 + 73 ^ 70 + 89 - -20 + 14;
      octets[11] = 0xc2 ^ 0xba ^ (0xd7 ^ 0xb0);
      octets[12] = 0x30 ^ 0x26;
      octets[13] = 0xab ^ 0xc2 ^ (0xd ^ 0x32);
      octets[14] = 0x2e ^ 0x71;
      octets[15] = -" ".length();
      octets[16] = 0xca ^ 0xc1;
      octets[17] = 0x6f ^ 0x48;
      octets[18] = 0xb0 ^ 0x95 ^ (0x57 ^ 0x2b);
      octets[19] = 97 + 30 - 67 + 147;
      octets[20] = (0x49 ^ 0x3c) + (0x41 ^ 0x21) - (90 + 165 - 242 + 172) + (19 + 128 - 106 + 116);
      octets[21] = 0x87 ^ 0x8b;
      octets[22] = 0xca ^ 0x9f ^ (0x3e ^ 0x66);
   }

   @Override
   public Object content() {
      // The index into fieldCache is itself read from ints, which lowDigest built.
      return fieldCache[ints[octets[1]]];
   }

   @Override
   public String name(Player player, String name) {
      // The name passes through unchanged.
      return name;
   }

   /**
    * Loop guard for alt that stays true while start is below end.
    */
   private static boolean seedPassword(int start, int end) {
      return start < end;
   }

   // DES decryption of a Base64 string, keyed by the first 8 bytes of the password digest.
   private static String decryptDes(String encrypted, String password) {
      try {
         SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
               .digest(password.getBytes(StandardCharsets.UTF_8)), octets[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // The cipher mode is taken from the index table rather than a Cipher constant.
         cipher.init(octets[2], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Decodes a Base64 string and XORs it with the repeating key.
   private static String alt(String secret, String xorKey) {
      secret = new String(Base64.getDecoder().decode(secret.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder decrypted = new StringBuilder();
      char[] keyChars = xorKey.toCharArray();
      // The key index wraps with a modulo, so a shorter key repeats: with key "ab" and three data
      // chars, the chars used are a, b, a.
      int keyIndex = octets[0];
      char[] secretChars = secret.toCharArray();
      int length = secretChars.length;
      int index = octets[0];

      while (seedPassword(index, length)) {
         char secretChar = secretChars[index];
         // The XOR works on UTF-16 chars of the already Base64-decoded text, not on raw bytes.
         decrypted.append((char) (secretChar ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         index++;
         "".length();
         if ((0x54 ^ 0x49 ^ (0x56 ^ 0x4e)) <= 0) {
            return null;
         }
      }

      return String.valueOf(decrypted);
   }

   // Decrypts the string table that the other initializers read from.
   private static void manageHash() {
      // Only the slots assigned below get a value and every other slot stays null.
      labels = new String[octets[22]];
      labels[octets[0]] = decryptRaw("", "");
      labels[octets[1]] = alt("", "");
      labels[octets[2]] = decryptDes("", "");
      labels[octets[3]] = decryptRaw("", "");
      labels[octets[4]] = decryptDes("", "");
      labels[octets[5]] = decryptRaw("", "");
      labels[octets[6]] = decryptDes("", "");
      labels[octets[7]] = decryptRaw("", "");
      labels[octets[8]] = decryptDes("", "");
      labels[octets[9]] = alt("", "");
      labels[octets[10]] = decryptDes("", "");
      labels[octets[16]] = decryptDes("", "");
      labels[octets[21]] = decryptRaw("", "");
   }

   @Override
   public List<String> lore(Player player, List<String> lore) {
      return lore;
   }

   private static void lowDigest() {
      // Four entries are assigned, at the index-table positions 0 to 3.
      ints = new int[octets[4]];
      // This and entry 2 are lengths of decrypted labels, so a helper that returned null makes
      // this throw during class init.
      ints[octets[0]] = labels[octets[10]].length();
      ints[octets[1]] = (octets[11] ^ octets[12])
            & (octets[13] ^ octets[14] ^ octets[15]);
      ints[octets[2]] = labels[octets[16]].length();
      ints[octets[3]] = octets[17] ^ octets[18] ^ (octets[19] ^ octets[20]);
   }

   private static void simpleDigest() {
      // The size is a label length, and both writes below must fall inside it.
      fieldCache = new String[ints[octets[2]]];
      // The first label of each pair is the ciphertext and the second the password.
      fieldCache[ints[octets[1]]] = decryptTruncated(labels[octets[3]], labels[octets[4]]);
      fieldCache[ints[octets[0]]] = decryptFull(labels[octets[5]], labels[octets[6]]);
   }

   // Decrypts a Base64 string with a key made from the full password digest.
   private static String decryptRaw(String encrypted, String password) {
      // The whole digest becomes the key, so the digest length has to match what the cipher
      // accepts.
      try {
         SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
               .digest(password.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(octets[2], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Like decryptDes, but digest, key length and cipher come from the string table.
   private static String decryptTruncated(String encrypted, String password) {
      try {
         // The digest is cut to a length held in ints, and the algorithm names come from labels,
         // which manageHash fills before simpleDigest calls this.
         SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(labels[octets[7]])
               .digest(password.getBytes(StandardCharsets.UTF_8)), ints[octets[3]]),
               labels[octets[8]]);
         Cipher cipher = Cipher.getInstance(labels[octets[9]]);
         // Unlike the first two helpers, the mode here comes from ints.
         cipher.init(ints[octets[2]], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Like decryptRaw, but digest and cipher come from the string table.
   private static String decryptFull(String encrypted, String password) {
      try {
         // The algorithm names are read from labels, so this works only after manageHash has run.
         SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(labels[octets[0]])
               .digest(password.getBytes(StandardCharsets.UTF_8)),
               labels[octets[1]]);
         Cipher cipher = Cipher.getInstance(labels[octets[2]]);
         cipher.init(ints[octets[2]], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
