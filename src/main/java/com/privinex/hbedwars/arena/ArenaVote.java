/*
 * Tracks votes for named options of an arena under one vote name and picks a winner or falls back
 * to a default. Option names are registered with add, counted with vote and remove, and matched
 * without regard to case. get() returns the top option, or the one frozen by set() until reset()
 * clears it. Counts, thresholds and display texts come from static tables built once at class
 * load: loadStrings fills strings, loadValues reads their lengths, and loadMessages reads both.
 * That order is required.
 */
package com.privinex.hbedwars.arena;

import com.privinex.hbedwars.arena.api.Arena;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ArenaVote {
   private final Arena arena;
   private final String name;
   private String defaultVote;
   /**
    * When true and selected is non-null, get() returns selected without looking at the counts.
    */
   private boolean isSelected;
   private String selected;
   /**
    * Option name to current count; keys keep the case given to add, while lookups ignore case.
    */
   private final HashMap<String, Integer> votes;

   // First-stage decoded strings: cipher names and encoded input for the second stage
   private static String[] strings;
   // Numbers used by the class, partly taken from the lengths of the first-stage strings
   private static int[] values;
   // Texts used by get(String) and toString()
   private static String[] messages;

   static {
      // loadValues reads lengths from strings and loadMessages reads both tables, so this order
      // must hold.
      loadStrings();
      loadValues();
      loadMessages();
   }

   public Arena getArena() {
      return arena;
   }

   public String getDefaultVote() {
      return defaultVote;
   }

   public ArenaVote(final Arena arena, final String name, final String defaultVote) {
      this.name = name;
      this.arena = arena;
      this.defaultVote = defaultVote;
      this.votes = new HashMap<>();
   }

   /**
    * A name already present keeps its count, so adding it again never resets a tally. The check is
    * case-sensitive, so names differing only in case become separate entries.
    */
   public void add(final String value) {
      if (!votes.containsKey(value)) {
         votes.put(value, values[0]);
      }
   }

   /**
    * Only the first key that matches ignoring case is lowered, by the step values[1]. An unknown
    * name changes nothing, and nothing stops the count from going below its start.
    */
   public void remove(final String value) {
      for (final Map.Entry<String, Integer> vote : votes.entrySet()) {
         if (vote.getKey().equalsIgnoreCase(value)) {
            votes.replace(vote.getKey(), vote.getValue() - values[1]);
            return;
         }
      }
   }

   /**
    * Adds the step values[1] to the first key that matches ignoring case; unknown names are
    * ignored, so options must be added before they can be voted for.
    */
   public void vote(final String value) {
      for (final Map.Entry<String, Integer> vote : votes.entrySet()) {
         if (vote.getKey().equalsIgnoreCase(value)) {
            votes.replace(vote.getKey(), vote.getValue() + values[1]);
            return;
         }
      }
   }

   public void set() {
      // Computes the winner first, then freezes it. Because isSelected is already set when get()
      // runs, a stale selected left over from earlier is returned instead of a fresh count.
      isSelected = values[1] != 0;
      selected = get();
   }

   public void reset() {
      // Only replaces values of existing keys, so every registered option stays listed with its
      // starting count.
      votes.forEach((s, integer) -> votes.replace(s, values[0]));
      isSelected = values[0] != 0;
      selected = null;
   }

   public String get() {
      if (isSelected && selected != null) {
         return selected;
      }
      // On an empty map the starting count stands in for the maximum, so the threshold test below
      // decides whether defaultVote is used.
      final int maxVote = votes.isEmpty() ? values[0] : Collections.max(votes.values());
      if (maxVote >= values[1]) {
         // With a tie, the first matching entry in HashMap iteration order wins, and that order is
         // not specified. The == compares boxed Integer with an int, so it unboxes and compares
         // numbers.
         for (final Map.Entry<String, Integer> entry : votes.entrySet()) {
            if (entry.getValue() == maxVote) {
               return entry.getKey();
            }
         }
      }
      return defaultVote;
   }

   /**
    * Returns the count as text for a case-insensitive match, or the text at messages[values[0]]
    * when no option matches.
    */
   public String get(final String search) {
      for (final Map.Entry<String, Integer> entry : votes.entrySet()) {
         if (entry.getKey().equalsIgnoreCase(search)) {
            return String.valueOf(entry.getValue());
         }
      }
      return messages[values[0]];
   }

   /**
    * Returns the live map, so changes made by callers affect this vote directly.
    */
   public HashMap<String, Integer> getVotes() {
      return votes;
   }

   /**
    * Matching ignores case, unlike add.
    */
   public boolean contains(final String key) {
      for (final String vote : votes.keySet()) {
         if (vote.equalsIgnoreCase(key)) {
            return values[1] != 0;
         }
      }
      return values[0] != 0;
   }

   public void setDefaultVote(final String defaultVote) {
      this.defaultVote = defaultVote;
   }

   public String getName() {
      return name;
   }

   @Override
   public String toString() {
      // Joins label texts from messages with the fields, using values[2] (an apostrophe) after
      // quoted strings and values[8] (a closing brace) at the end.
      return messages[values[1]] + name + (char) values[2] + messages[values[3]] + votes + messages[values[4]] + arena + messages[values[5]] + defaultVote + (char) values[2] + messages[values[6]] + selected + (char) values[2] + messages[values[7]] + isSelected + (char) values[8];
   }

   private static void loadStrings() {
      // Each of the 44 entries comes from one of the three first-stage helpers below.
      strings = new String[44];
      strings[0] = decrypt("", "");
      strings[1] = xorDecode("", "");
      strings[2] = decrypt("", "");
      strings[3] = decryptDes("", "");
      strings[4] = decrypt("", "");
      strings[5] = decrypt("", "");
      strings[6] = decrypt("", "");
      strings[7] = decrypt("", "");
      strings[8] = xorDecode("", "");
      strings[9] = xorDecode("", "");
      strings[10] = xorDecode("", "");
      strings[11] = decryptDes("", "");
      strings[12] = decryptDes("", "");
      strings[13] = decrypt("", "");
      strings[14] = decryptDes("", "");
      strings[15] = decryptDes("", "");
      strings[16] = decryptDes("", "");
      strings[17] = decrypt("", "");
      strings[18] = decrypt("", "");
      strings[19] = xorDecode("", "");
      strings[20] = xorDecode("", "");
      strings[21] = decryptDes("", "");
      strings[22] = decrypt("", "");
      strings[23] = decryptDes("", "");
      strings[24] = decrypt("", "");
      strings[25] = xorDecode("", "");
      strings[26] = decryptDes("", "");
      strings[27] = decrypt("", "");
      strings[28] = decryptDes("", "");
      strings[29] = decrypt("", "");
      strings[30] = decryptDes("", "");
      strings[31] = decryptDes("", "");
      strings[32] = xorDecode("", "");
      strings[33] = xorDecode("", "");
      strings[34] = xorDecode("", "");
      strings[35] = decryptDes("", "");
      strings[36] = xorDecode("", "");
      strings[37] = decrypt("", "");
      strings[38] = xorDecode("", "");
      strings[39] = decrypt("", "");
      strings[40] = xorDecode("", "");
      strings[41] = decryptDes("", "");
      strings[42] = decrypt("", "");
      strings[43] = decrypt("", "");
   }

   private static void loadValues() {
      values = new int[11];
      // The starting count depends on the length of strings[12], so it fails if that entry is
      // null.
      values[0] = 64 & (64 ^ -strings[12].length());
      // Used as the vote step, the win threshold in get() and an index into messages.
      values[1] = strings[13].length();
      values[2] = '\'';
      values[3] = strings[14].length();
      values[4] = strings[15].length();
      values[5] = 4;
      values[6] = 5;
      values[7] = 6;
      values[8] = '}';
      values[9] = 7;
      values[10] = 8;
   }

   private static void loadMessages() {
      // Sized to values[9], which is 7. Seven slots are filled at indexes values[0], values[1],
      // values[3], values[4], 4, 5 and 6.
      messages = new String[values[9]];
      messages[values[0]] = decryptMessage(strings[17], strings[18]);
      messages[values[1]] = decryptMessage(strings[19], strings[20]);
      messages[values[3]] = decryptMessage(strings[21], strings[22]);
      messages[values[4]] = decryptMessageShortKey(strings[23], strings[24]);
      messages[values[5]] = decryptMessageShortKey(strings[25], strings[26]);
      messages[values[6]] = decryptMessage(strings[27], strings[28]);
      messages[values[7]] = xorDecodeMessage(strings[29], strings[30]);
   }

   private static String decrypt(String encoded, String key) {
      try {
         // The key bytes are the message digest of the key's UTF-8 bytes. Input is Base64-decoded
         // before decryption. Any failure prints the stack trace and returns null instead of
         // throwing.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String decryptDes(String encoded, String key) {
      try {
         // DES keys are 8 bytes, so the digest is cut to its first 8 bytes.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(Cipher.DECRYPT_MODE, keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = 0;
      // Each character is XORed with the key character at the same position modulo key length. For
      // example, with a 3-character key, character 4 uses keyChars[1]. An empty key with non-empty
      // input throws ArithmeticException from the modulo.
      for (char c : encoded.toCharArray()) {
         builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
      }
      return builder.toString();
   }

   private static String decryptMessage(String encoded, String key) {
      try {
         // Digest, key algorithm and cipher names come from strings[0], strings[1] and strings[2],
         // so this works only after loadStrings. The cipher mode passed to init is values[3].
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(strings[0]).digest(key.getBytes(StandardCharsets.UTF_8)), strings[1]);
         Cipher cipher = Cipher.getInstance(strings[2]);
         cipher.init(values[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String decryptMessageShortKey(String encoded, String key) {
      try {
         // Like decryptMessage, but the digest is cut to values[10] (8) bytes and the names come
         // from strings[31] to strings[33].
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(strings[31]).digest(key.getBytes(StandardCharsets.UTF_8)), values[10]), strings[32]);
         Cipher cipher = Cipher.getInstance(strings[33]);
         cipher.init(values[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String xorDecodeMessage(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // Both the key position and the start character are values[0], so decoding starts from that
      // offset rather than from the first character.
      int keyIndex = values[0];
      char[] chars = encoded.toCharArray();
      for (int i = values[0]; i < chars.length; i++) {
         builder.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
         keyIndex++;
      }
      return builder.toString();
   }
}
