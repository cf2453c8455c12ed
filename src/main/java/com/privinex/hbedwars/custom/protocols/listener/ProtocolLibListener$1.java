/*
 * Translates client entity-use packets received through ProtocolLib into Bukkit events for BedWars
 * NPCs and holograms. onPacketReceiving reads the target entity id and use action, then checks a
 * per-player deadline held in the enclosing listener's players map. It matches the id against the
 * NPC manager's NPCs and then against each hologram's per-player entity ids. A matching target
 * produces a BedWarsNPCInteractEvent or BedWarsHologramInteractEvent with a left or right click,
 * and afterwards the player's deadline is pushed 200 ms ahead. Static initialisation fills the
 * integer table, then the string table, then the index table, because each later step reads the
 * earlier ones.
 */
package com.privinex.hbedwars.custom.protocols.listener;

import com.privinex.hbedwars.api.events.holograms.BedWarsHologramInteractEvent;
import com.privinex.hbedwars.api.events.npcs.BedWarsNPCInteractEvent;
import com.privinex.hbedwars.custom.holograms.Hologram;
import com.privinex.hbedwars.custom.npc.NPC;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.wrappers.EnumWrappers;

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

class ProtocolLibListener$1 extends PacketAdapter {
   /**
    * Enclosing listener; its players map holds, per player, the time in milliseconds before which
    * further packets are ignored.
    */
   final ProtocolLibListener outer;
   /**
    * Integer table filled by initConstants; its entries serve as array indices, array sizes and
    * the cipher mode.
    */
   private static int[] intConstants;
   /**
    * Eighteen strings filled by initStrings; the array is sized by intConstants[29] and read
    * through intConstants indices.
    */
   private static String[] decryptedStrings;

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean asBoolean(int value) {
      return isNonZero(value);
   }

   private static boolean isSameRef(Object a, Object b) {
      return a == b;
   }

   private static boolean refEquals(Object a, Object b) {
      return isSameRef(a, b);
   }

   /**
    * True only for a positive comparison result, so with compareTimes(now, deadline) the cooldown
    * counts as elapsed only once now is strictly later than the deadline.
    */
   private static boolean isCooldownElapsed(int value) {
      return isPositive(value);
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isEqualInt(int a, int b) {
      return a == b;
   }

   private static boolean idMatches(int a, int b) {
      return isEqualInt(a, b);
   }

   /**
    * True when the flag is 0, so callers passing action.equals(INTERACT) get true for every action
    * other than INTERACT.
    */
   private static boolean isInteract(int value) {
      return isZero(value);
   }

   private static boolean isNotNull(Object o) {
      return o != null;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isLessOrEqual(int a, int b) {
      return a <= b;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   /**
    * Three-way comparison returning -1, 0 or 1; for example a=1000, b=1000 gives 0, and a=1001,
    * b=1000 gives 1.
    */
   private static int compareLong(long a, long b) {
      if (a < b) {
         return -1;
      } else if (a == b) {
         return 0;
      } else {
         return 1;
      }
   }

   private static int compareTimes(long a, long b) {
      return compareLong(a, b);
   }

   /**
    * Hashes the key text with MessageDigest, uses the whole digest as the secret key, and decrypts
    * the Base64 input with the cipher in mode intConstants[12], which is 2, the value of
    * Cipher.DECRYPT_MODE. Any failure prints the stack trace and yields null.
    */
   private static String decryptWithDigest(String s, String k) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[12], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   /**
    * Same steps as decryptWithDigest but with DES, whose key is the first intConstants[20] (8)
    * bytes of the digest; a failure prints the trace and returns null.
    */
   private static String decryptDes(String s, String k) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), intConstants[20]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[12], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception ex) {
         ex.printStackTrace();
         return null;
      }
   }

   /**
    * Base64-decodes the input to UTF-8 text and XORs each character with the key character at the
    * same position modulo the key length, so with a three-character key the fourth input character
    * reuses the first key character.
    */
   private static String decodeXor(String s, String k) {
      String decodedStr = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder();
      char[] key = k.toCharArray();
      // keyIndex starts at 0 and advances together with i, so both track the same position.
      int keyIndex = intConstants[1];
      char[] chars = decodedStr.toCharArray();
      int length = chars.length;

      for(int i = intConstants[1]; isLess(i, length); ++i) {
         char c = chars[i];
         char encryptedChar = (char)(c ^ key[keyIndex % key.length]);
         sb.append(encryptedChar);
         ++keyIndex;
      }

      return String.valueOf(sb);
   }

   /**
    * Registers with ProtocolLib for the given plugin, priority and packet types, and keeps the
    * enclosing listener for access to its players map.
    */
   ProtocolLibListener$1(ProtocolLibListener listener, Plugin plugin, ListenerPriority priority, PacketType... types) {
      super(plugin, priority, types);
      this.outer = listener;
   }

   public void onPacketReceiving(PacketEvent e) {
      // Only entity-use packets are handled; any other packet type is left untouched.
      if (isNonZero(refEquals(e.getPacketType(), PacketType.Play.Client.USE_ENTITY) ? 1 : 0)) {
         Player p = e.getPlayer();

         try {
            PacketContainer packet = e.getPacket();
            // Reads the target entity id and the use action, both at the field index held in
            // stringIndexes[0].
            int entityID = (Integer)packet.getIntegers().read(stringIndexes[intConstants[1]]);
            EnumWrappers.EntityUseAction action = (EnumWrappers.EntityUseAction)packet.getEntityUseActions().readSafely(stringIndexes[intConstants[1]]);
            // A player with no entry defaults to deadline 0, so the first packet passes; a packet
            // arriving before the deadline is skipped entirely and leaves the deadline unchanged.
            if (isNonZero(isCooldownElapsed(compareTimes(System.currentTimeMillis(), (Long)this.outer.players.getOrDefault(p, 0L))) ? 1 : 0)) {
               npcSearch: {
                  // The NPC search runs for every action except INTERACT; an INTERACT packet goes
                  // straight to the hologram search.
                  if (isNonZero(isInteract(action.equals(EnumWrappers.EntityUseAction.INTERACT) ? 1 : 0) ? 1 : 0)) {
                     Iterator npcIterator = ProtocolLibListener.plugin.getNpcManager().getNpcs().values().iterator();

                     do {
                        if (!isNonZero(asBoolean(npcIterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                           break npcSearch;
                        }

                        NPC npc = (NPC)npcIterator.next();
                        // Compares each NPC's id with the packet's entity id; the first match ends
                        // the NPC search.
                        if (isNonZero(idMatches(npc.getID(), entityID) ? 1 : 0)) {
                           PluginManager pMNPC = Bukkit.getPluginManager();
                           BedWarsNPCInteractEvent.Click click;
                           // ATTACK maps to a left click; any other action that reaches here maps
                           // to a right click.
                           if (isNonZero(asBoolean(action.equals(EnumWrappers.EntityUseAction.ATTACK) ? 1 : 0) ? 1 : 0)) {
                              click = BedWarsNPCInteractEvent.Click.LEFT;
                              decryptedStrings[intConstants[12]].length();
                              if (isLess(decryptedStrings[intConstants[13]].length(), -decryptedStrings[intConstants[14]].length())) {
                                 return;
                              }
                           } else {
                              click = BedWarsNPCInteractEvent.Click.RIGHT;
                           }

                           pMNPC.callEvent(new BedWarsNPCInteractEvent(p, npc, click));
                           decryptedStrings[intConstants[15]].length();
                           if (isPositive(-decryptedStrings[intConstants[16]].length())) {
                              return;
                           }
                           // Leaving the labelled block continues into the hologram search below,
                           // so a packet can also match a hologram after it has matched an NPC.
                           break npcSearch;
                        }

                        decryptedStrings[intConstants[17]].length();
                     } while (!isLessOrEqual(intConstants[18] ^ intConstants[19], -decryptedStrings[intConstants[20]].length()));
                     return;
                  }
               }

               // Reached after the NPC block ends, whether by a match, by running out of NPCs, or
               // because the action was INTERACT.
               Iterator hologramIterator = ProtocolLibListener.plugin.getHologramManager().getHolograms().values().iterator();

               while(isNonZero(asBoolean(hologramIterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                  Hologram hologram = (Hologram)hologramIterator.next();
                  // A hologram is skipped unless the player's deadline has passed (the same check
                  // as above, repeated for each hologram), the player has an entry in the
                  // hologram's id map, and that entry's list contains the entity id.
                  if (!isNonZero(isCooldownElapsed(compareTimes(System.currentTimeMillis(), (Long)this.outer.players.getOrDefault(p, 0L))) ? 1 : 0) || !isNonZero(asBoolean(hologram.getIDS().containsKey(p) ? 1 : 0) ? 1 : 0) || !isNonZero(asBoolean(((List)hologram.getIDS().get(p)).contains(entityID) ? 1 : 0) ? 1 : 0)) {
                     decryptedStrings[intConstants[26]].length();
                     if (isNotNull(null)) {
                        return;
                     }
                     continue;
                  }

                  PluginManager pluginManager = Bukkit.getPluginManager();
                  BedWarsHologramInteractEvent.Click hologramClick;
                  // As with NPCs, ATTACK becomes a left click and every other action a right
                  // click.
                  if (isNonZero(asBoolean(action.equals(EnumWrappers.EntityUseAction.ATTACK) ? 1 : 0) ? 1 : 0)) {
                     hologramClick = BedWarsHologramInteractEvent.Click.LEFT;
                     decryptedStrings[intConstants[21]].length();
                     if (isNonPositive(decryptedStrings[intConstants[22]].length())) {
                        return;
                     }
                  } else {
                     hologramClick = BedWarsHologramInteractEvent.Click.RIGHT;
                  }

                  // Fires for the first matching hologram only; the loop then ends.
                  pluginManager.callEvent(new BedWarsHologramInteractEvent(p, hologram, hologramClick));
                  decryptedStrings[intConstants[23]].length();
                  if (isLess(decryptedStrings[intConstants[24]].length(), decryptedStrings[intConstants[25]].length())) {
                     return;
                  }
                  break;
               }

               // ignore further interactions from this player for the next 200 ms
               this.outer.players.put(p, System.currentTimeMillis() + 200L);
               decryptedStrings[intConstants[27]].length();
            }
         } catch (Exception ex) {
            // Any exception while reading the packet or dispatching events is printed and ends
            // handling, so the player's deadline is not advanced.
            ex.printStackTrace();
            return;
         }

         decryptedStrings[intConstants[28]].length();
         if (isZero(decryptedStrings[intConstants[7]].length())) {
            return;
         }
      }
   }

   /**
    * Must run first, since both initStrings and initIndexes index into this table.
    */
   private static void initConstants() {
      intConstants = new int[30];
      intConstants[0] = 1;
      intConstants[1] = 0;
      intConstants[2] = 69;
      intConstants[3] = 117;
      intConstants[4] = 60;
      intConstants[5] = 58;
      intConstants[6] = -1;
      intConstants[7] = 17;
      intConstants[8] = 33;
      intConstants[9] = 84;
      intConstants[10] = 21;
      intConstants[11] = 90;
      intConstants[12] = 2;
      intConstants[13] = 3;
      intConstants[14] = 4;
      intConstants[15] = 5;
      intConstants[16] = 6;
      intConstants[17] = 7;
      intConstants[18] = 130;
      intConstants[19] = 134;
      intConstants[20] = 8;
      intConstants[21] = 9;
      intConstants[22] = 10;
      intConstants[23] = 11;
      intConstants[24] = 12;
      intConstants[25] = 13;
      intConstants[26] = 14;
      intConstants[27] = 15;
      intConstants[28] = 16;
      intConstants[29] = 18;
   }

   private static void initStrings() {
      // Each of the 18 slots, indices 0 to 17 reached through intConstants, is assigned exactly
      // once below.
      decryptedStrings = new String[intConstants[29]];
      decryptedStrings[intConstants[1]] = decryptDes("", "");
      decryptedStrings[intConstants[0]] = decryptWithDigest("", "");
      decryptedStrings[intConstants[12]] = decodeXor("", "");
      decryptedStrings[intConstants[13]] = decryptDes("", "");
      decryptedStrings[intConstants[14]] = decodeXor("", "");
      decryptedStrings[intConstants[15]] = decryptDes("", "");
      decryptedStrings[intConstants[16]] = decodeXor("", "");
      decryptedStrings[intConstants[17]] = decryptDes("", "");
      decryptedStrings[intConstants[20]] = decryptDes("", "");
      decryptedStrings[intConstants[21]] = decryptWithDigest("", "");
      decryptedStrings[intConstants[22]] = decryptDes("", "");
      decryptedStrings[intConstants[23]] = decryptWithDigest("", "");
      decryptedStrings[intConstants[24]] = decodeXor("", "");
      decryptedStrings[intConstants[25]] = decryptWithDigest("", "");
      decryptedStrings[intConstants[26]] = decodeXor("", "");
      decryptedStrings[intConstants[27]] = decryptDes("", "");
      decryptedStrings[intConstants[28]] = decodeXor("", "");
      decryptedStrings[intConstants[7]] = decryptDes("", "");
   }

   /**
    * One-element table whose entry is the packet field index used in onPacketReceiving.
    */
   private static int[] stringIndexes;

   private static void initIndexes() {
      stringIndexes = new int[intConstants[0]];
      // The index depends on the lengths of the first two strings, so initStrings must have filled
      // them before this runs.
      stringIndexes[intConstants[1]] = (decryptedStrings[intConstants[1]].length() ^ (intConstants[2] ^ intConstants[3])) & (intConstants[4] + intConstants[5] - intConstants[6] + intConstants[7] ^ intConstants[8] + intConstants[9] - intConstants[10] + intConstants[11] ^ -decryptedStrings[intConstants[0]].length());
   }

   static {
      // The order is required: the string table is sized and indexed by the integer table, and the
      // index table reads the strings.
      initConstants();
      initStrings();
      initIndexes();
   }
}
