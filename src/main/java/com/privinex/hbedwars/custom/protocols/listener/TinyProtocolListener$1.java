/*
 * Turns incoming entity-interaction packets into BedWars NPC and hologram interact events, through
 * a TinyProtocol subclass bound to its enclosing TinyProtocolListener. A static block fills four
 * tables in a fixed order: integer constants, decoded strings, a length table, then lookup
 * strings. The packet handler and the helper methods index into these tables for the key passed to
 * getValue and for the action strings it compares against. onPacketInAsync reads the packet's
 * action and target entity ID through the outer listener and checks a per-player cooldown kept in
 * the outer players map. It fires at most one NPC event and one hologram event per packet, then
 * sets a 100 ms cooldown before passing the packet on to the superclass.
 */
package com.privinex.hbedwars.custom.protocols.listener;

import com.privinex.hbedwars.api.events.holograms.BedWarsHologramInteractEvent;
import com.privinex.hbedwars.api.events.npcs.BedWarsNPCInteractEvent;
import com.privinex.hbedwars.custom.holograms.Hologram;
import com.privinex.hbedwars.custom.npc.NPC;
import com.privinex.hbedwars.custom.protocols.listener.tinyprotocol.TinyProtocol;

import io.netty.channel.Channel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/**
 * Each instance is tied to one TinyProtocolListener. All decoding tables are static, so they are
 * filled once, before the first instance is built.
 */
class TinyProtocolListener$1 extends TinyProtocol {
   /**
    * Decoded strings, filled by initDecodedStrings. Their values and lengths feed the length
    * table, the lookup strings and several branch conditions in the handler.
    */
   private static String[] decodedStrings;
   /**
    * Integer table filled first. Every other table is sized or indexed through it.
    */
   private static int[] constants;
   /**
    * Strings the handler uses: one key for reading the packet's action, and the action values it
    * compares against.
    */
   private static String[] lookupStrings;
   /**
    * Small integer table built from constants and decoded-string lengths. It gives the
    * lookup-string indices, the lookup array size, and the key length and cipher mode for
    * decryptAesDigest.
    */
   private static int[] lengthTable;
   /**
    * Enclosing listener. It supplies interactClass, getValue, the entityID accessor and the
    * players cooldown map that the handler reads and writes.
    */
   final TinyProtocolListener outer;

   private static boolean isGreaterThan(int first, int second) {
      return first > second;
   }

   static {
      // Order matters: each init reads tables built by the ones before it. For example,
      // initLengthTable reads decodedStrings lengths, and initLookupStrings indexes through
      // lengthTable.
      initConstants();
      initDecodedStrings();
      initLengthTable();
      initLookupStrings();
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static boolean isGreaterOrEqual(int first, int second) {
      return first >= second;
   }

   /**
    * Hashes the UTF-8 key with the digest named by a decoded string and truncates the hash to a
    * length-table size to form the key. It then Base64-decodes the input, decrypts it with the
    * mode taken from lengthTable, and returns the result as UTF-8. Any exception is printed and
    * turns into null.
    */
   private static String decryptAesDigest(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(decodedStrings[constants[1]]).digest(key.getBytes(StandardCharsets.UTF_8)), lengthTable[constants[2]]), decodedStrings[constants[0]]);
         Cipher cipher = Cipher.getInstance(decodedStrings[constants[3]]);
         cipher.init(lengthTable[constants[3]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Needs both constants and decodedStrings, because several entries are derived from
    * decoded-string lengths. Its entries give the indices and the array size used by
    * initLookupStrings.
    */
   private static void initLengthTable() {
      lengthTable = new int[constants[15]];
      lengthTable[constants[1]] = (constants[38] ^ constants[39] ^ (constants[40] ^ constants[41])) & (constants[42] ^ constants[43] ^ (constants[14] ^ constants[44]) ^ -decodedStrings[constants[45]].length());
      lengthTable[constants[0]] = decodedStrings[constants[46]].length();
      lengthTable[constants[3]] = decodedStrings[constants[47]].length();
      lengthTable[constants[4]] = decodedStrings[constants[48]].length();
      lengthTable[constants[7]] = constants[44] ^ constants[49] ^ (constants[50] ^ constants[3]);
      lengthTable[constants[2]] = constants[21] ^ constants[51];
   }

   /**
    * Runs last, because it sizes the array from lengthTable, and because decryptAesDigest and
    * decodeXorIndexed both read lengthTable and decodedStrings.
    */
   private static void initLookupStrings() {
      lookupStrings = new String[lengthTable[constants[7]]];
      lookupStrings[lengthTable[constants[1]]] = decryptAesDigest(decodedStrings[constants[52]], decodedStrings[constants[53]]);
      lookupStrings[lengthTable[constants[0]]] = decodeXorIndexed(decodedStrings[constants[54]], decodedStrings[constants[55]]);
      lookupStrings[lengthTable[constants[3]]] = decodeXorIndexed(decodedStrings[constants[30]], decodedStrings[constants[56]]);
      lookupStrings[lengthTable[constants[4]]] = decodeXorIndexed(decodedStrings[constants[57]], decodedStrings[constants[58]]);
   }

   /**
    * Base64-decodes the input into UTF-8 text, then XORs each character with a key character
    * chosen by position modulo the key length. With a three-character key, the fifth character
    * (position 4) uses key character 1.
    */
   private static String decodeXorBase64(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // The key counter and the character counter start from the same value and advance together,
      // so the key repeats in a cycle over the text.
      int keyIndex = constants[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = constants[1];

      while (isLessThan(index, length)) {
         char current = chars[index];
         result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         keyIndex++;
         index++;
         "".length();
         if ("  ".length() == ((0x39 ^ 4) & ~(0xfa ^ 0xc7))) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   /**
    * Wraps isEqual. When the values match, flag becomes constants[0], which is one, so the low-bit
    * test returns true.
    */
   private static boolean isEqualFlag(int first, int second) {
      int flag;
      if (isEqual(first, second)) {
         flag = constants[0];
         "".length();
         if (null != null) {
            return ((0x25 ^ 0x6e) & ~(0x70 ^ 0x3b) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }
      return (flag & 1) != 0;
   }

   /**
    * Same cyclic XOR over Base64-decoded text as decodeXorBase64, but both counters start from a
    * lengthTable entry. It therefore works only after initLengthTable, which is why only
    * initLookupStrings calls it.
    */
   private static String decodeXorIndexed(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = lengthTable[constants[1]];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int index = lengthTable[constants[1]];

      while (isNonZero(isLessThanFlag(index, length) ? 1 : 0)) {
         char current = chars[index];
         result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         decodedStrings[constants[59]].length();
         keyIndex++;
         index++;
         decodedStrings[constants[60]].length();
         "".length();
         if (isGreaterOrEqual(decodedStrings[constants[61]].length(), decodedStrings[constants[62]].length())) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   /**
    * The digest of the key is cut to constants[17] bytes to form the DES key. constants[3] equals
    * two, the value of Cipher.DECRYPT_MODE. Errors are printed and give null.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[17]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constants[3], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Three-way comparison of two longs. For example, (5, 7) gives -1, (7, 7) gives 0 and (9, 7)
    * gives 1.
    */
   private static int compareLongValues(long first, long second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   /**
    * The array size comes from constants[63], so initConstants must already have run. Each slot is
    * filled by one of three decoders: DES, digest-keyed cipher, or XOR over Base64.
    */
   private static void initDecodedStrings() {
      int size = constants[63];
      decodedStrings = new String[size];
      decodedStrings[constants[1]] = decryptDes("", "");
      decodedStrings[constants[0]] = decryptAes("", "");
      decodedStrings[constants[3]] = decryptDes("", "");
      decodedStrings[constants[4]] = decryptAes("", "");
      decodedStrings[constants[7]] = decryptAes("", "");
      decodedStrings[constants[2]] = decodeXorBase64("", "");
      decodedStrings[constants[15]] = decryptDes("", "");
      decodedStrings[constants[16]] = decryptDes("", "");
      decodedStrings[constants[17]] = decryptDes("", "");
      decodedStrings[constants[18]] = decryptAes("", "");
      decodedStrings[constants[33]] = decryptDes("", "");
      decodedStrings[constants[34]] = decodeXorBase64("", "");
      decodedStrings[constants[35]] = decryptAes("", "");
      decodedStrings[constants[36]] = decodeXorBase64("", "");
      decodedStrings[constants[29]] = decodeXorBase64("", "");
      decodedStrings[constants[37]] = decryptDes("", "");
      decodedStrings[constants[45]] = decryptAes("", "");
      decodedStrings[constants[46]] = decodeXorBase64("", "");
      decodedStrings[constants[47]] = decryptDes("", "");
      decodedStrings[constants[48]] = decodeXorBase64("", "");
      decodedStrings[constants[52]] = decryptAes("", "");
      decodedStrings[constants[53]] = decryptAes("", "");
      decodedStrings[constants[54]] = decryptAes("", "");
      decodedStrings[constants[55]] = decryptAes("", "");
      decodedStrings[constants[30]] = decryptAes("", "");
      decodedStrings[constants[56]] = decryptDes("", "");
      decodedStrings[constants[57]] = decodeXorBase64("", "");
      decodedStrings[constants[58]] = decodeXorBase64("", "");
      decodedStrings[constants[59]] = decryptAes("", "");
      decodedStrings[constants[60]] = decryptDes("", "");
      decodedStrings[constants[61]] = decryptDes("", "");
      decodedStrings[constants[62]] = decryptAes("", "");
   }

   /**
    * True only when the value is zero. Callers use it to negate a boolean that they have turned
    * into 0 or 1.
    */
   private static boolean isZeroFlag(int value) {
      int flag;
      if (isZero(value)) {
         flag = constants[0];
         "".length();
         if ("   ".length() <= 0) {
            return ((0x23 ^ 6 ^ (0x5b ^ 0x3c)) & (0xb1 ^ 0xbf ^ (0xf ^ 0x43) ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }
      return (flag & 1) != 0;
   }

   /**
    * True when the value is nonzero. It is used to test the results of hasNext, contains and
    * equals after they are turned into 0 or 1.
    */
   private static boolean isNonZeroFlag(int value) {
      int flag;
      if (isNonZero(value)) {
         flag = constants[0];
         "".length();
         if (-" ".length() > (29 + 18 - 12 + 104 ^ 121 + 131 - 212 + 103)) {
            return ((76 + 137 - 21 + 11 ^ 157 + 52 - 108 + 96)
                  & (83 + 13 - -69 + 2 ^ 41 + 84 - 90 + 134 ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }
      return (flag & 1) != 0;
   }

   /**
    * Passes the plugin to TinyProtocol and keeps the listener whose state the handler shares.
    */
   TinyProtocolListener$1(TinyProtocolListener listener, Plugin plugin) {
      super(plugin);
      this.outer = listener;
   }

   @Override
   public Object onPacketInAsync(Player player, Channel channel, Object packet) {
      // Only packets that are instances of the listener's interaction class are examined. All
      // other packets go straight to the superclass call at the end.
      if (isNonZero(isNonZeroFlag(this.outer.interactClass.isInstance(packet) ? 1 : 0) ? 1 : 0)) {
         // Reads the interaction action from the packet through the listener's getValue, using the
         // first lookup string as the key, and compares it as text.
         String action = this.outer.getValue(packet, lookupStrings[lengthTable[constants[1]]]).toString();
         // Interactions are only handled once the player's cooldown has passed
         if (isNonZero(isPositiveFlag(compareTimestamps(System.currentTimeMillis(), (Long)this.outer.players.getOrDefault(player, 0L))) ? 1 : 0)) {
            // Both ways out of this labelled block lead to the hologram scan below: running out of
            // NPCs, or firing an NPC event.
            npcLookup: {
               // The NPC search runs only when the action does not match this lookup string,
               // ignoring case. When it does match, the code goes straight to the hologram scan.
               if (isNonZero(isZeroFlag(action.equalsIgnoreCase(lookupStrings[lengthTable[constants[0]]]) ? 1 : 0) ? 1 : 0)) {
                  // Walks every registered NPC from the plugin's NPC manager, looking for the one
                  // whose ID equals the packet's target entity ID.
                  Iterator npcIterator = TinyProtocolListener.plugin.getNpcManager().getNpcs().values().iterator();

                  do {
                     if (!isNonZero(isNonZeroFlag(npcIterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                        break npcLookup;
                     }

                     NPC npc = (NPC)npcIterator.next();
                     // The target ID is read from the packet through the listener's entityID
                     // accessor and unboxed from Integer for the comparison.
                     if (isNonZero(isEqualFlag(npc.getID(), (Integer)this.outer.entityID.get(packet)) ? 1 : 0)) {
                        PluginManager pluginManager = Bukkit.getPluginManager();
                        BedWarsNPCInteractEvent.Click click;
                        // The click counts as LEFT when the action equals this lookup string
                        // exactly. Any other action counts as RIGHT.
                        if (isNonZero(isNonZeroFlag(action.equals(lookupStrings[lengthTable[constants[3]]]) ? 1 : 0) ? 1 : 0)) {
                           click = BedWarsNPCInteractEvent.Click.LEFT;
                           decodedStrings[constants[4]].length();
                           "".length();
                           if (isPositive(-(constants[5] ^ constants[6]))) {
                              return null;
                           }
                        } else {
                           click = BedWarsNPCInteractEvent.Click.RIGHT;
                        }

                        // Fires the event synchronously through Bukkit's plugin manager, on the
                        // packet thread that called this method.
                        pluginManager.callEvent(new BedWarsNPCInteractEvent(player, npc, click));
                        decodedStrings[constants[7]].length();
                        "".length();
                        if (isGreaterThan((constants[8] ^ constants[9]) & (constants[10] ^ constants[11] ^ constants[12]), constants[13] ^ constants[14])) {
                           return null;
                        }
                        // Stops after the first matching NPC, so one packet fires at most one NPC
                        // event.
                        break npcLookup;
                     }

                     decodedStrings[constants[2]].length();
                     "".length();
                  } while (!isGreaterThan(-decodedStrings[constants[15]].length(), -decodedStrings[constants[16]].length()));

                  return null;
               }
            }

            // Hologram entity IDs are tracked per player, so a hologram matches only if this
            // player has an ID list for it that holds the target ID.
            Iterator hologramIterator = TinyProtocolListener.plugin.getHologramManager().getHolograms().values().iterator();

            while (isNonZero(isNonZeroFlag(hologramIterator.hasNext() ? 1 : 0) ? 1 : 0)) {
               Hologram hologram = (Hologram)hologramIterator.next();
               // The cooldown is checked again for each hologram. The player must have an ID list
               // on the hologram, and that list must contain the packet's entity ID.
               if (isNonZero(isPositiveFlag(compareTimestamps(System.currentTimeMillis(), (Long)this.outer.players.getOrDefault(player, 0L))) ? 1 : 0) && isNonZero(isNonZeroFlag(hologram.getIDS().containsKey(player) ? 1 : 0) ? 1 : 0) && isNonZero(isNonZeroFlag(((List)hologram.getIDS().get(player)).contains(this.outer.entityID.get(packet)) ? 1 : 0) ? 1 : 0)) {
                  PluginManager pluginManager = Bukkit.getPluginManager();
                  BedWarsHologramInteractEvent.Click click;
                  // The click direction is decided by a separate lookup string from the one used
                  // for NPCs. Any other action counts as RIGHT.
                  if (isNonZero(isNonZeroFlag(action.equals(lookupStrings[lengthTable[constants[4]]]) ? 1 : 0) ? 1 : 0)) {
                     click = BedWarsHologramInteractEvent.Click.LEFT;
                     decodedStrings[constants[17]].length();
                     "".length();
                     if (isEqual(decodedStrings[constants[18]].length(), (constants[19] + constants[1] - constants[20] + constants[21] ^ constants[16] + constants[22] - constants[23] + constants[24]) & (constants[25] + constants[26] - constants[27] + constants[28] ^ constants[29] + constants[30] - constants[31] + constants[32] ^ -decodedStrings[constants[33]].length()))) {
                        return null;
                     }
                  } else {
                     click = BedWarsHologramInteractEvent.Click.RIGHT;
                  }

                  // Fires the hologram event through Bukkit's plugin manager. The break that
                  // follows limits each packet to one hologram event.
                  pluginManager.callEvent(new BedWarsHologramInteractEvent(player, hologram, click));
                  decodedStrings[constants[34]].length();
                  "".length();
                  if (isPositive(-decodedStrings[constants[35]].length())) {
                     return null;
                  }
                  break;
               }

               decodedStrings[constants[36]].length();
               "".length();
               if (isZero(decodedStrings[constants[29]].length())) {
                  return null;
               }
            }

            // Sets the player's cooldown 100 ms past now. A click at 1000 ms stores 1100, a click
            // at 1050 is ignored, and a click at 1101 is handled. Clicks ignored by the cooldown
            // do not move this time forward.
            this.outer.players.put(player, System.currentTimeMillis() + 100L);
            decodedStrings[constants[37]].length();
         }
      }

      // Interaction packets that reach this line and all other packets are handed to
      // TinyProtocol's own handling.
      return super.onPacketInAsync(player, channel, packet);
   }

   /**
    * Wraps isLessThan. A true comparison sets flag to constants[0], which is one, so the result is
    * true. The index loop in decodeXorIndexed uses it as its condition.
    */
   private static boolean isLessThanFlag(int first, int second) {
      int flag;
      if (isLessThan(first, second)) {
         flag = constants[0];
         "".length();
         if (null != null) {
            return ((0x16 ^ 0x47) & ~(0xc6 ^ 0x97) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }
      return (flag & 1) != 0;
   }

   /**
    * Unlike the other two cipher helpers, this uses the whole digest as the key, with no
    * truncation. It decrypts in mode constants[3], which is two. Failures are printed and return
    * null.
    */
   private static String decryptAes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[3], keySpec);
         byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isLessThan(int first, int second) {
      return first < second;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Applied to compareTimestamps(now, stored). It is true only when the current time is strictly
    * after the stored cooldown, so a player with no entry (default 0L) passes at once.
    */
   private static boolean isPositiveFlag(int value) {
      int flag;
      if (isPositive(value)) {
         flag = constants[0];
         "".length();
         if (" ".length() == "  ".length()) {
            return ((0x75 ^ 0x5a) & ~(0xad ^ 0x82) & 1) != 0;
         }
      } else {
         flag = constants[1];
      }
      return (flag & 1) != 0;
   }

   /**
    * Thin wrapper, so the handler compares millisecond timestamps through one named call.
    */
   private static int compareTimestamps(long first, long second) {
      return compareLongValues(first, second);
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Must run first, since every other table is sized or indexed through these 64 entries. Entries
    * 0, 3, 4 and 12 come from string lengths and equal 1, 2, 3 and -1.
    */
   private static void initConstants() {
      constants = new int[64];
      constants[0] = " ".length();
      constants[1] = (0x7d ^ 0x61) & ~(0xaf ^ 0xb3);
      constants[2] = 0x8f ^ 0xb6 ^ (0x18 ^ 0x24);
      constants[3] = "  ".length();
      constants[4] = "   ".length();
      constants[5] = 109 + 48 - 52 + 77;
      constants[6] = 107 + 107 - 109 + 73;
      constants[7] = 0x1f ^ 0x1b;
      constants[8] = (0x1e ^ 0x35) + (0xc ^ 0x50) - (0x8e ^ 0xb4) + (0x58 ^ 0x6c);
      constants[9] = 25 + 110 - 111 + 118;
      constants[10] = 45 + 112 - 46 + 16 ^ (0xa5 ^ 0xb8);
      constants[11] = 7 ^ 0x4a ^ (0x26 ^ 6);
      constants[12] = -" ".length();
      constants[13] = 6 + 146 - 123 + 123 ^ 37 + 86 - -12 + 51;
      constants[14] = 0x3a ^ 0x1c;
      constants[15] = 25 + 45 - -36 + 43 ^ 16 + 15 - 11 + 127;
      constants[16] = 0x58 ^ 0x5f;
      constants[17] = 0x55 ^ 0x7c ^ (0x39 ^ 0x18);
      constants[18] = 114 + 40 - 84 + 108 ^ 109 + 167 - 168 + 79;
      constants[19] = 34 + 71 - -87 + 28 ^ 51 + 55 - -29 + 21;
      constants[20] = 0x7b ^ 0x40;
      constants[21] = 125 + 74 - 85 + 41;
      constants[22] = 0x44 ^ 0x35;
      constants[23] = 0x26 ^ 0x6e;
      constants[24] = 69 + 96 - -83 + 4 ^ 42 + 56 - 57 + 118;
      constants[25] = 45 + 52 - 71 + 168 ^ 145 + 91 - 204 + 155;
      constants[26] = 0xa4 ^ 0xb8 ^ (0xc4 ^ 0x87);
      constants[27] = 0x39 ^ 0x66 ^ (0x6f ^ 0x4d);
      constants[28] = 0x1c ^ 0x44;
      constants[29] = 0x7a ^ 0x6a ^ (4 ^ 0x1a);
      constants[30] = 115 + 129 - 87 + 8 ^ 137 + 40 - 59 + 71;
      constants[31] = -(0x29 ^ 0x23 ^ (0x87 ^ 0x89));
      constants[32] = 0xd5 ^ 0x83;
      constants[33] = 8 + 172 - 166 + 171 ^ 59 + 4 - -50 + 66;
      constants[34] = 71 + 106 - 38 + 25 ^ 60 + 70 - 51 + 96;
      constants[35] = 0x53 ^ 0x5f;
      constants[36] = 0x1c ^ 0x11;
      constants[37] = 0xab ^ 0x89 ^ (0x8c ^ 0xa1);
      constants[38] = 199 + 7 - 192 + 207;
      constants[39] = 139 + 45 - 164 + 141;
      constants[40] = 95 + 106 - 117 + 70 + (73 + 81 - 93 + 110) - (~0x7828 & 0x7939) + (0x7b ^ 0);
      constants[41] = 69 + 62 - 10 + 14 + (0xa ^ 0x7f) - (2 ^ 0x7a) + (3 ^ 0x43);
      constants[42] = 72 + 146 - 165 + 97 ^ 146 + 6 - 51 + 61;
      constants[43] = 0x2f ^ 0x4f ^ (0x2d ^ 0x7e);
      constants[44] = 0x2a ^ 0x1a ^ (0x6c ^ 0x6a);
      constants[45] = 0x42 ^ 0x52;
      constants[46] = 0x3f ^ 0x2e;
      constants[47] = 0x5c ^ 0x4e;
      constants[48] = 0x6d ^ 0x7e;
      constants[49] = 0x19 ^ 0x7c;
      constants[50] = 144 + 116 - 178 + 165 ^ 62 + 91 - 135 + 144;
      constants[51] = 88 + 65 - 134 + 128;
      constants[52] = 0xd0 ^ 0xc4;
      constants[53] = 0xd ^ 0x3c ^ (0x1e ^ 0x3a);
      constants[54] = 0x56 ^ 0x1e ^ (0x4b ^ 0x15);
      constants[55] = 1 ^ 0x16;
      constants[56] = 83 + 134 - 185 + 137 ^ 81 + 85 - 132 + 142;
      constants[57] = 0x35 ^ 0x2f;
      constants[58] = 0x4d ^ 0x56;
      constants[59] = 160 + 31 - 187 + 177 ^ 22 + 115 - 107 + 139;
      constants[60] = 0x15 ^ 8;
      constants[61] = 0xd5 ^ 0x9c ^ (0xf4 ^ 0xa3);
      constants[62] = 0x2a ^ 0x2c ^ (0x82 ^ 0x9b);
      constants[63] = 0xe6 ^ 0xc6;
   }
}
