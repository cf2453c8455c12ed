/*
 * Menu icon action that runs a stored command line as the clicking player, after replacing
 * placeholder texts with the player's name, and saves itself as JSON holding its class simple name
 * and the command. Its literal strings and most numbers are read through static tables built once
 * by the static initializer: an index table, a table of decrypted strings, an integer table
 * derived from index arithmetic and string lengths, and a texts table decrypted using the other
 * two. The only instance state is the final command; every table is static and shared by all
 * instances.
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

public class Command implements MenuActionInterface {
   /**
    * Decrypted strings, sized indexes[60] = 31; only the slots assigned in initStrings are filled,
    * the rest stay null.
    */
   private static String[] strings;
   /**
    * Eight integers built in initConstants; their positions and several of their values come from
    * indexes.
    */
   private static int[] constants;
   /**
    * Lookup table that every other table access goes through, so it must be filled before anything
    * else.
    */
   private static int[] indexes;
   private final String command;
   /**
    * Six texts decrypted in initTexts: the placeholders execute replaces and the JSON keys
    * serialize writes.
    */
   private static String[] texts;

   // Builds the lookup tables that the rest of the class reads its numbers and strings from.
   static {
      // The order is required: strings uses indexes, constants reads indexes and string lengths,
      // and texts needs all three.
      initIndexTable();
      initStrings();
      initConstants();
      initTexts();
   }

   @Override
   public String name(Player player, String string) {
      return string;
   }

   @Override
   public boolean execute(Player player) {
      // toBool returns whether its argument is nonzero, so this branch is taken exactly when the
      // player is op.
      if (toBool(player.isOp() ? 1 : 0)) {
         // String.replace swaps every literal occurrence; texts[constants[1]] is replaced first,
         // then texts[constants[0]].
         player.performCommand(this.command.replace(texts[constants[indexes[1]]], player.getName()).replace(texts[constants[indexes[0]]], player.getName()));
         strings[indexes[3]].length();
         strings[indexes[4]].length();
         "".length();
         // Lengths are never negative, so -a >= b holds only when both strings are empty; then
         // false is returned before the final return.
         if (isGreaterOrEqual(-strings[indexes[5]].length(), strings[indexes[6]].length())) {
            return false;
         }
      } else {
         // Players without op run the command with their own permissions; they are never granted op.
         player.performCommand(this.command.replace(texts[constants[indexes[2]]], player.getName()).replace(texts[constants[indexes[3]]], player.getName()));
         strings[indexes[12]].length();
      }

      // constants[1] is the length of strings[9], so the result is true exactly when that
      // decrypted string is non-empty.
      return constants[indexes[0]] != 0;
   }

   private static void initTexts() {
      // The size is constants[6] = (128+119-210+123) ^ (48+114-46+50) = 160 ^ 166 = 6.
      texts = new String[constants[indexes[6]]];
      // Slots constants[4] and [5] are 4 and 5; the first four slots depend on decrypted string
      // lengths. Data and keys come from strings, so initStrings must already have run.
      texts[constants[indexes[1]]] = decryptFromTable(strings[indexes[46]], strings[indexes[39]]);
      texts[constants[indexes[0]]] = decryptFromTable(strings[indexes[47]], strings[indexes[48]]);
      texts[constants[indexes[2]]] = decryptTruncated(strings[indexes[49]], strings[indexes[50]]);
      texts[constants[indexes[3]]] = decryptFromTable(strings[indexes[36]], strings[indexes[51]]);
      texts[constants[indexes[4]]] = xorDecodeFromTable(strings[indexes[52]], strings[indexes[53]]);
      texts[constants[indexes[5]]] = decryptTruncated(strings[indexes[54]], strings[indexes[55]]);
   }

   /**
    * Returns true exactly when n < n2: that branch picks indexes[0] = 1, whose low bit is set, and
    * the other picks indexes[1] = 0.
    */
   private static boolean isNotBelow(int n, int n2) {
      int n3;
      if (isLess(n, n2)) {
         n3 = indexes[0];
         "".length();
         if (null != null) {
            return false;
         }
      } else {
         n3 = indexes[1];
      }

      return (n3 & 1) != 0;
   }

   @Override
   public Object content() {
      return this.command;
   }

   /**
    * The key is the full digest of the key string. The Base64 data is decrypted in mode indexes[2]
    * = 2, which is Cipher.DECRYPT_MODE. Any failure prints a stack trace and returns null instead
    * of throwing. It reads only indexes, so it can run before strings and constants exist.
    */
   private static java.lang.String decryptHashed(java.lang.String string2, java.lang.String string) {
      try {
         SecretKeySpec localSecretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string.getBytes(StandardCharsets.UTF_8)), "");
         Cipher localCipher = Cipher.getInstance("");
         localCipher.init(indexes[2], localSecretKeySpec);
         return new String(localCipher.doFinal(Base64.getDecoder().decode(string2.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception localException) {
         localException.printStackTrace();
         return null;
      }
   }

   /**
    * Base64-decodes the data to UTF-8 text, then XORs each character with the key character at the
    * same position modulo the key length; for example, 'A' (65) with key ' ' (32) gives 'a' (97).
    * A Base64 error is not caught here, and a non-empty input with an empty key throws
    * ArithmeticException from the modulo.
    */
   private static java.lang.String xorDecode(java.lang.String paramString1, java.lang.String paramString2) {
      paramString1 = new String(Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder localStringBuilder = new StringBuilder();
      char[] arrayOfChar1 = paramString2.toCharArray();
      int i = indexes[1];
      char[] arrayOfChar2 = paramString1.toCharArray();
      int j = arrayOfChar2.length;
      int k = indexes[1];

      while (isLess(k, j)) {
         char c = arrayOfChar2[k];
         localStringBuilder.append((char)(c ^ arrayOfChar1[i % arrayOfChar1.length]));
         "".length();
         i++;
         k++;
         "".length();
         if (" ".length() > " ".length()) {
            return null;
         }
      }

      return String.valueOf(localStringBuilder);
   }

   private static void initIndexTable() {
      // Holds 61 entries. indexes[0] is 1 and indexes[1] is 0, and most lookups in the class go
      // through these two.
      indexes = new int[61];
      indexes[0] = 1;
      indexes[1] = 0;
      indexes[2] = 2;
      indexes[3] = 3;
      indexes[4] = 4;
      indexes[5] = 5;
      indexes[6] = 6;
      indexes[7] = 27;
      indexes[8] = 61;
      indexes[9] = 104;
      indexes[10] = 78;
      indexes[11] = -1;
      indexes[12] = 7;
      indexes[13] = 8;
      indexes[14] = 179;
      indexes[15] = 182;
      indexes[16] = 110;
      indexes[17] = 112;
      indexes[18] = 254;
      indexes[19] = 138;
      indexes[20] = 229;
      indexes[21] = 9;
      indexes[22] = 10;
      indexes[23] = 11;
      indexes[24] = 196;
      indexes[25] = 192;
      indexes[26] = 33;
      indexes[27] = 36;
      indexes[28] = 128;
      indexes[29] = 119;
      indexes[30] = 210;
      indexes[31] = 123;
      indexes[32] = 48;
      indexes[33] = 114;
      indexes[34] = 46;
      indexes[35] = 50;
      indexes[36] = 20;
      indexes[37] = 35;
      indexes[38] = -112;
      indexes[39] = 15;
      indexes[40] = 13;
      indexes[41] = -66;
      indexes[42] = 101;
      indexes[43] = 12;
      indexes[44] = 124;
      indexes[45] = 120;
      indexes[46] = 14;
      indexes[47] = 16;
      indexes[48] = 17;
      indexes[49] = 18;
      indexes[50] = 19;
      indexes[51] = 21;
      indexes[52] = 22;
      indexes[53] = 23;
      indexes[54] = 24;
      indexes[55] = 25;
      indexes[56] = 26;
      indexes[57] = 28;
      indexes[58] = 29;
      indexes[59] = 30;
      indexes[60] = 31;
   }

   /**
    * Works like decryptHashed, but the digest, key and cipher algorithm names come from
    * strings[0], [1] and [2], and the mode from constants[2]. It therefore needs both tables
    * filled and is only called from initTexts.
    */
   private static java.lang.String decryptFromTable(java.lang.String param, java.lang.String param2) {
      try {
         SecretKeySpec localSecretKeySpec = new SecretKeySpec(MessageDigest.getInstance(strings[indexes[1]]).digest(param2.getBytes(StandardCharsets.UTF_8)), strings[indexes[0]]);
         Cipher localCipher = Cipher.getInstance(strings[indexes[2]]);
         localCipher.init(constants[indexes[2]], localSecretKeySpec);
         return new String(localCipher.doFinal(Base64.getDecoder().decode(param.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception localException) {
         localException.printStackTrace();
         return null;
      }
   }

   @Override
   public String serialize() {
      JSONObject localJSONObject = new JSONObject();
      // The keys are texts[4] and texts[5], because constants[4] = 196 ^ 192 = 4 and constants[5]
      // = 33 ^ 36 = 5.
      localJSONObject.put(texts[constants[indexes[4]]], this.getClass().getSimpleName());
      strings[indexes[58]].length();
      localJSONObject.put(texts[constants[indexes[5]]], this.command);
      strings[indexes[59]].length();
      return localJSONObject.toJSONString();
   }

   private static boolean isGreaterOrEqual(int n, int n2) {
      return n >= n2;
   }

   private static boolean isLess(int n, int n2) {
      return n < n2;
   }

   private static boolean isNonZero(int n) {
      return n != 0;
   }

   private static void initStrings() {
      // Only helpers that read indexes alone are used here, because constants is not built yet.
      strings = new String[indexes[60]];
      strings[indexes[1]] = xorDecode("", "");
      strings[indexes[0]] = decryptDes("", "");
      strings[indexes[2]] = decryptHashed("", "");
      strings[indexes[3]] = decryptHashed("", "");
      strings[indexes[4]] = decryptHashed("", "");
      strings[indexes[5]] = decryptDes("", "");
      strings[indexes[6]] = decryptDes("", "");
      strings[indexes[12]] = decryptDes("", "");
      strings[indexes[13]] = decryptHashed("", "");
      strings[indexes[21]] = decryptHashed("", "");
      strings[indexes[22]] = decryptDes("", "");
      strings[indexes[23]] = decryptDes("", "");
      strings[indexes[43]] = decryptHashed("", "");
      strings[indexes[40]] = decryptHashed("", "");
      strings[indexes[46]] = decryptHashed("", "");
      strings[indexes[39]] = decryptDes("", "");
      strings[indexes[47]] = decryptDes("", "");
      strings[indexes[48]] = decryptDes("", "");
      strings[indexes[49]] = decryptDes("", "");
      strings[indexes[50]] = decryptDes("", "");
      strings[indexes[36]] = decryptHashed("", "");
      strings[indexes[51]] = decryptHashed("", "");
      strings[indexes[52]] = decryptHashed("", "");
      strings[indexes[53]] = decryptDes("", "");
      strings[indexes[54]] = decryptHashed("", "");
      strings[indexes[55]] = decryptDes("", "");
      strings[indexes[56]] = decryptHashed("", "");
      strings[indexes[7]] = decryptHashed("", "");
      strings[indexes[57]] = decryptHashed("", "");
      strings[indexes[58]] = decryptDes("", "");
      strings[indexes[59]] = xorDecode("", "");
   }

   /**
    * Same XOR scheme as xorDecode. Both counters start at constants[0], so a nonzero value skips
    * that many leading data characters and shifts the key phase by the same amount. isNotBelow
    * keeps the loop running while k < j.
    */
   private static java.lang.String xorDecodeFromTable(java.lang.String string2, java.lang.String string) {
      string2 = new String(Base64.getDecoder().decode(string2.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder localStringBuilder = new StringBuilder();
      char[] arrayOfChar1 = string.toCharArray();
      int i = constants[indexes[1]];
      char[] arrayOfChar2 = string2.toCharArray();
      int j = arrayOfChar2.length;
      int k = constants[indexes[1]];

      while (isNonZero(isNotBelow(k, j) ? 1 : 0)) {
         char c = arrayOfChar2[k];
         localStringBuilder.append((char)(c ^ arrayOfChar1[i % arrayOfChar1.length]));
         strings[indexes[43]].length();
         i++;
         k++;
         strings[indexes[40]].length();
         "".length();
         if (isNegative(indexes[44] ^ indexes[45])) {
            return null;
         }
      }

      return String.valueOf(localStringBuilder);
   }

   /**
    * Returns n != 0; the nonzero branch picks indexes[0] = 1 and the other picks indexes[1] = 0.
    */
   private static boolean toBool(int n) {
      int n2;
      if (isNonZero(n)) {
         n2 = indexes[0];
         "".length();
         if ("   ".length() != "   ".length()) {
            return false;
         }
      } else {
         n2 = indexes[1];
      }

      return (n2 & 1) != 0;
   }

   /**
    * Returns the same value as content, typed as a String.
    */
   public String getCommand() {
      return this.command;
   }

   /**
    * Arrays.copyOf cuts the digest to constants[7] = 8 bytes, or pads it with zeros if it is
    * shorter. The digest, key and cipher names come from strings[26], [27] and [28], so it needs
    * both tables and is only called from initTexts.
    */
   private static java.lang.String decryptTruncated(java.lang.String param, java.lang.String param2) {
      try {
         SecretKeySpec localSecretKeySpec = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance(strings[indexes[56]]).digest(param2.getBytes(StandardCharsets.UTF_8)), constants[indexes[12]]), strings[indexes[7]]
         );
         Cipher localCipher = Cipher.getInstance(strings[indexes[57]]);
         localCipher.init(constants[indexes[2]], localSecretKeySpec);
         return new String(localCipher.doFinal(Base64.getDecoder().decode(param.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception localException) {
         localException.printStackTrace();
         return null;
      }
   }

   /**
    * The key is the digest cut to indexes[13] = 8 bytes, the DES key length; mode 2 decrypts. Any
    * exception is printed and null is returned.
    */
   private static java.lang.String decryptDes(java.lang.String string, java.lang.String string2) {
      try {
         SecretKeySpec localSecretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), indexes[13]), "DES");
         Cipher localCipher = Cipher.getInstance("DES");
         localCipher.init(indexes[2], localSecretKeySpec);
         return new String(localCipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception localException) {
         localException.printStackTrace();
         return null;
      }
   }

   @Override
   public List<String> lore(Player player, List<String> list) {
      return list;
   }

   /**
    * The array holds indexes[13] = 8 entries. Arithmetic binds before XOR: constants[7] =
    * (20+35+112+15) ^ (13+10+66+101) = 182 ^ 190 = 8. constants[0] = 27 & (27 ^ -len), where len
    * is the length of strings[8]. Slots 1 to 3 are plain string lengths.
    */
   private static void initConstants() {
      constants = new int[indexes[13]];
      constants[indexes[1]] = (indexes[14] ^ indexes[15] ^ (indexes[16] ^ indexes[17]))
            & (indexes[18] ^ indexes[19] ^ (indexes[20] ^ indexes[19]) ^ -strings[indexes[13]].length());
      constants[indexes[0]] = strings[indexes[21]].length();
      constants[indexes[2]] = strings[indexes[22]].length();
      constants[indexes[3]] = strings[indexes[23]].length();
      constants[indexes[4]] = indexes[24] ^ indexes[25];
      constants[indexes[5]] = indexes[26] ^ indexes[27];
      constants[indexes[6]] = indexes[28] + indexes[29] - indexes[30] + indexes[31]
            ^ indexes[32] + indexes[33] - indexes[34] + indexes[35];
      constants[indexes[12]] = indexes[36] + indexes[37] - indexes[38] + indexes[39]
            ^ indexes[40] + indexes[22] - indexes[41] + indexes[42];
   }

   private static boolean isNegative(int n) {
      return n < 0;
   }

   /**
    * Stores the command unchanged; execute, content, getCommand and serialize all read it.
    */
   public Command(String command) {
      this.command = command;
   }
}
