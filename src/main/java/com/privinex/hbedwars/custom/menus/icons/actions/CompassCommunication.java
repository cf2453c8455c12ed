/*
 * Implements a menu action that lets a player in a running arena send a quick message to their
 * team, either at once or after picking a team or a resource icon. execute checks the player's
 * arena state and a settings entry built from the stored message, then reads a mode that chooses
 * between opening the team picker, opening the resource picker or broadcasting straight to
 * teammates. Both pickers record the player with the message in the menu manager's
 * quick-communication map after opening. Every key, placeholder, NBT tag and JSON field name comes
 * from the static decodedStrings table, which the static initialiser builds in a fixed order:
 * intTable, encodedStrings, indexTable, then decodedStrings.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.custom.menus.interfaces.MenuActionInterface;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.util.ItemBuilder;
import com.privinex.hbedwars.util.NBTEditor;
import com.cryptomorin.xseries.XMaterial;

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
import org.bukkit.inventory.Inventory;
import org.json.simple.JSONObject;

/**
 * Holds only the plugin and the message, both final, and keeps no per-player state in the
 * instance; per-player state lives in the quick-communication map of the menu manager.
 */
public class CompassCommunication implements MenuActionInterface {

   /**
    * Gateway to everything the action touches: player profiles, settings, languages, the menu
    * manager and text formatting.
    */
   private final BedWars plugin;
   /**
    * A key fragment, not display text: it is joined with prefixes and suffixes to form the
    * settings paths read in execute and the language keys for names and the broadcast line. It is
    * also the value stored per player in the quick-communication map and the value returned by
    * content and serialize.
    */
   private final String message;

   /**
    * Stores both arguments without checks; a null message would be concatenated as the text "null"
    * into every key built from it.
    */
   public CompassCommunication(BedWars plugin, String message) {
      this.plugin = plugin;
      this.message = message;
   }

   /**
    * Runs when the icon is used. It acts only when the profile has an arena and a team, the
    * arena's player list contains the player, the player is absent from the arena's respawn map,
    * and the settings contain a path made of a prefix, the message and a suffix. Otherwise nothing
    * happens. On every path the result is indexTable[1] != 0, so the return value never reveals
    * which branch ran.
    */
   @Override
    public boolean execute(Player player) {
      // The profile is dereferenced without a null check, so the game manager must hold data for
      // every player who can reach this action.
      HData data = this.plugin.getGameManager().getData(player.getUniqueId());
      // The two null checks come first so that, through && short-circuiting,
      // getArena().getPlayers() and getRespawn() are never called on a missing arena or team.
      if (hasValue(data.getArena()) && hasValue(data.getArenaTeam()) && asBoolean(data.getArena().getPlayers().contains(player)) && asBoolean(!data.getArena().getRespawn().containsKey(player)) && asBoolean(this.plugin.getSettings().isSet(decodedStrings[0] + this.message + decodedStrings[indexTable[1]]))) {
         // The mode is read from a second settings path built around the same message but with a
         // different prefix and suffix pair.
         String mode = this.plugin.getSettings().getString(decodedStrings[indexTable[2]] + this.message + decodedStrings[indexTable[3]]);
         ArenaTeam arenaTeam = data.getArenaTeam();
         // The starting value is kept when the mode matches neither recognised string, and it then
         // selects whichever branch of the second switch it equals.
         int action = indexTable[4];
         // Switching on hashCode and then confirming with equals inside each case works like a
         // switch on strings. Two different strings can share a hash, so the equals test stops a
         // colliding mode from choosing a branch.
         switch(mode.toUpperCase().hashCode()) {
         case 803524101:
            // The first recognised mode sets action to indexTable[1].
            if (asBoolean(mode.toUpperCase().equals(decodedStrings[5]))) {
               action = indexTable[1];
            }
            break;
         // This case has no break, but it is the last case, so nothing falls through after it.
         case 2570845:
            if (asBoolean(mode.toUpperCase().equals(decodedStrings[4]))) {
               action = 0;
            }
         }

         // 0 opens the team picker, 1 opens the resource picker, and any other value broadcasts
         // immediately.
         switch(action) {
         case 0:
            this.openTeamMenu(player);
            break;
         case 1:
            this.openResourcesMenu(player);
            break;
         default:
            // Each teammate gets the line in their own language. Both the template and the message
            // text are looked up in the recipient's Language, the sender's name fills the name
            // placeholder, and plugin.text formats the result with the sender as context.
            arenaTeam.getPlayers().forEach((p) -> {
               HData pData = this.plugin.getGameManager().getData(p.getUniqueId());
               Language pLang = this.plugin.getLanguageManager().getLanguage(pData.getLanguage());
               p.sendMessage(this.plugin.text(player, pLang.getString(decodedStrings[63])
                        .replace(decodedStrings[64], player.getName())
                        .replace(decodedStrings[65], pLang.getString(decodedStrings[66] + this.message))));
            });
            // Only the broadcast branch closes the sender's inventory. The picker branches instead
            // open a new inventory.
            player.closeInventory();
         }
      }

      return indexTable[1] != 0;
   }

   /**
    * Builds one wool icon for each alive team other than the player's own, in the player's
    * language, and places them from slot 10 upward, one slot per team. It then opens the inventory
    * and stores the message for the player. It uses the arena and team without null checks because
    * execute has already verified both.
    */
   private void openTeamMenu(Player player) {
      HData data = this.plugin.getGameManager().getData(player.getUniqueId());
      Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
      // The size is getSize of the alive-team count minus indexTable[1], plus 18 for one spare row
      // above and one below. For example, a count that reduces to 7 gives getSize 9 and a 27-slot
      // inventory, so icons starting at slot 10 fill the middle row.
      Inventory inventory = Bukkit.createInventory(player, this.getSize(data.getArena().getAliveTeams().size() - indexTable[1]) + 18, language.getString(decodedStrings[6]));
      // In a nine-wide chest, slot 10 is the second slot of the second row, which leaves the first
      // column of that row empty.
      int slot = 10;
      // A raw Iterator is used, so each element needs the cast to ArenaTeam below.
      Iterator iterator = data.getArena().getAliveTeams().iterator();

      while(iterator.hasNext()) {
         ArenaTeam team = (ArenaTeam)iterator.next();
         // Because the player's own team is skipped, the slot counter advances only for other
         // teams and the icons stay contiguous.
         if (asBoolean(!data.getArenaTeam().equals(team))) {
            ItemBuilder builder = new ItemBuilder(team.getArenaColor().getWool());
            // The display name comes from a message-specific language template. Its placeholder is
            // replaced by the team's chat colour, a separator and the localized colour name in
            // upper case. The same translatedName is reused for the item name and for every lore
            // line.
            String translatedName = language.getString(decodedStrings[7] + this.message)
                    .replace(decodedStrings[8],
                            team.getArenaColor().getChatColor().toString() + decodedStrings[9] + language.getString(
                                    decodedStrings[10] + team.getArenaColor().name().toLowerCase()
                            ).toUpperCase());
            // Wraps translatedName in a general name template before formatting. Unlike the
            // broadcast path, plugin.text is called here without a player.
            builder.setName(this.plugin.text(
                    language.getString(decodedStrings[11]).replace(decodedStrings[12], translatedName)
            ));
            // Each line of the shared lore list has its own placeholder replaced by translatedName
            // and is then formatted, so the lore follows the list's order and length.
            language.getList(decodedStrings[13]).forEach((s) -> {
               builder.addLoreLine(this.plugin.text(s.replace(decodedStrings[62], translatedName)));
            });

            // The tag array's length comes from indexTable[1] and only index 0 is written.
            // indexTable[1] must therefore be at least 1 or this write throws, and any further
            // entries stay null.
            Object[] tags = new Object[indexTable[1]];
            tags[0] = decodedStrings[14];
            // NBTEditor.set receives the built item, the team colour name and the tag array, and
            // the item it returns is what goes into the slot. slot++ advances only after the item
            // is placed.
            inventory.setItem(slot++, NBTEditor.set(builder.applyAttributes().build(), team.getArenaColor().name(), tags));
         }
      }

      // The message is recorded for the player after the inventory is opened.
      player.openInventory(inventory);
      this.plugin.getMenuManager().getQuickCommunication().put(player, message);
   }

   /**
    * Builds a fixed 27-slot picker with four resource icons (diamond, iron, gold, emerald) at
    * slots 10, 12, 14 and 16, with one empty slot between neighbours. It then opens the picker and
    * records the message for the player, as the team picker does. Each icon repeats the same steps
    * with its own block of decodedStrings indices: an alias template, a replacement, a name
    * template, a lore list, and an NBT value with its tag.
    */
   private void openResourcesMenu(Player player) {
      HData data = this.plugin.getGameManager().getData(player.getUniqueId());
      Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
      // 27 slots is three rows, and all four icons sit in the middle row.
      Inventory inventory = Bukkit.createInventory(player, 27, language.getString(decodedStrings[15]));

      ItemBuilder diamond = new ItemBuilder(
              XMaterial.DIAMOND);
      // The alias template is keyed by the message. One placeholder is replaced by a localized
      // prefix, a literal separator and the localized resource name in upper case. The alias then
      // fills the name template and every lore line.
      String diamondAlias = language.getString(decodedStrings[16] + this.message)
              .replace(decodedStrings[17],
                      language.getString(decodedStrings[18]) + decodedStrings[19] + language.getString(decodedStrings[20]).toUpperCase());
      diamond.setName(this.plugin.text(language.getString(decodedStrings[21]).replace(decodedStrings[22], diamondAlias)));
      language.getList(decodedStrings[23]).forEach((lores) -> {
         diamond.addLoreLine(this.plugin.text(lores.replace(decodedStrings[61], diamondAlias)));
      });

      // Same length rule as the team picker's tag array: indexTable[1] must be at least 1 for
      // index 0 to be written.
      Object[] diamondTags = new Object[indexTable[1]];
      diamondTags[0] = decodedStrings[25];
      // Unlike the team picker, the NBT value here is a fixed string from decodedStrings and does
      // not depend on the arena.
      inventory.setItem(10, NBTEditor.set(diamond.applyAttributes().build(), decodedStrings[24], diamondTags));
      // The iron icon repeats the diamond steps with the next block of decodedStrings indices and
      // goes into slot 12.
      ItemBuilder iron = new ItemBuilder(
              XMaterial.IRON_INGOT);
      String ironAlias = language.getString(decodedStrings[26] + this.message)
              .replace(decodedStrings[27],
                      language.getString(decodedStrings[28]) + decodedStrings[29] + language.getString(decodedStrings[30]).toUpperCase());
      iron.setName(this.plugin.text(language.getString(decodedStrings[31]).replace(decodedStrings[32], ironAlias)));
      language.getList(decodedStrings[33]).forEach((lores) -> {
         iron.addLoreLine(this.plugin.text(lores.replace(decodedStrings[60], ironAlias)));
      });

      Object[] ironTags = new Object[indexTable[1]];
      ironTags[0] = decodedStrings[35];
      inventory.setItem(12, NBTEditor.set(iron.applyAttributes().build(), decodedStrings[34], ironTags));
      // The gold icon repeats the same steps with its own indices and goes into slot 14.
      ItemBuilder gold = new ItemBuilder(
              XMaterial.GOLD_INGOT);
      String goldAlias = language.getString(decodedStrings[36] + this.message)
              .replace(decodedStrings[37],
                      language.getString(decodedStrings[38]) + decodedStrings[39] + language.getString(decodedStrings[40]).toUpperCase());
      gold.setName(this.plugin.text(language.getString(decodedStrings[41]).replace(decodedStrings[42], goldAlias)));
      language.getList(decodedStrings[43]).forEach((lores) -> {
         gold.addLoreLine(this.plugin.text(lores.replace(decodedStrings[59], goldAlias)));
      });

      Object[] goldTags = new Object[indexTable[1]];
      goldTags[0] = decodedStrings[45];
      inventory.setItem(14, NBTEditor.set(gold.applyAttributes().build(), decodedStrings[44], goldTags));
      // The emerald icon repeats the same steps and goes into slot 16, the last icon before the
      // picker opens.
      ItemBuilder emerald = new ItemBuilder(
              XMaterial.EMERALD);
      String emeraldAlias = language.getString(decodedStrings[46] + this.message)
              .replace(decodedStrings[47],
                      language.getString(decodedStrings[48]) + decodedStrings[49] + language.getString(decodedStrings[indexTable[51]]).toUpperCase());
      emerald.setName(this.plugin.text(language.getString(decodedStrings[51]).replace(decodedStrings[52], emeraldAlias)));
      language.getList(decodedStrings[53]).forEach((lores) -> {
         emerald.addLoreLine(this.plugin.text(lores.replace(decodedStrings[58], emeraldAlias)));
      });

      Object[] emeraldTags = new Object[indexTable[1]];
      emeraldTags[0] = decodedStrings[55];
      inventory.setItem(16, NBTEditor.set(emerald.applyAttributes().build(), decodedStrings[54], emeraldTags));
      // Opening comes before the map update here too, matching openTeamMenu.
      player.openInventory(inventory);
      plugin.getMenuManager().getQuickCommunication().put(player, message);
   }

   /**
    * Rounds a count up to a whole number of nine-slot chest rows, capped at 54. Counts of 9 or
    * less, including zero and negatives, give 9, 10 to 18 give 18, and anything above 45 gives 54.
    * For example, 12 gives 18 and 46 gives 54.
    */
   private int getSize(int team) {
      return team > 45 ? 54 : (team > 36 ? 45 : (team > 27 ? 36 : (team > 18 ? 27 : (team > 9 ? 18 : 9))));
   }

   /**
    * Returns the lore list unchanged, so this action adds nothing to its icon's lore.
    */
   @Override
    public List<String> lore(Player player, List<String> lore) {
      return lore;
   }

   /**
    * Exposes the raw message key as this action's content.
    */
   @Override
    public Object content() {
      return this.message;
   }

   /**
    * Writes a JSON object with two fields: the class's simple name and the message. Renaming the
    * class changes the first field in any output written afterwards. The json-simple JSONObject is
    * a raw map, so put accepts these values without type checks.
    */
   @Override
    public String serialize() {
      JSONObject json = new JSONObject();
      json.put(decodedStrings[56], this.getClass().getSimpleName());
      json.put(decodedStrings[57], this.message);
      return json.toJSONString();
   }

   /**
    * Formats the given text through plugin.text with the player as context and returns the result
    * unchanged otherwise.
    */
   @Override
    public String name(Player player, String text) {
      return this.plugin.text(player, text);
   }

   // Lookup tables that resolve the class's encrypted string constants at load time
   private static int[] intTable;
   /**
    * Second-level indices. Most slots hold literals set in initIndexTable, and a few are derived
    * from lengths of encodedStrings entries. The instance code reads it for array lengths, the
    * default action and execute's return value.
    */
   private static int[] indexTable;
   /**
    * Holds every text the instance methods read: settings path parts, language keys, placeholders,
    * NBT tags and JSON field names. Static initialisation finishes before any instance exists, so
    * it is fully filled before those methods run.
    */
   private static String[] decodedStrings;
   /**
    * Intermediate values. It holds the input and key pairs consumed by initDecodedStrings, the
    * algorithm names read by two decrypt helpers, and the entries whose lengths initIndexTable
    * reads.
    */
   private static String[] encodedStrings;

   static {
      // This order is required. Every table is indexed through intTable, initIndexTable reads
      // lengths of encodedStrings entries, and initDecodedStrings both sizes its array through
      // indexTable and calls helpers that read indexTable.
      initIntTable();
      // Runs before initIndexTable because some indexTable slots take the lengths of
      // encodedStrings entries and would throw on a null slot.
      initEncodedStrings();
      initIndexTable();
      // Must run last, because all three helpers it calls read indexTable and the array length
      // comes from indexTable.
      initDecodedStrings();
   }

   /**
    * Hashes the UTF-8 key with the digest named by an encodedStrings entry and uses the whole
    * digest as key bytes for a SecretKeySpec whose algorithm name is another entry. It initialises
    * a Cipher named by a third entry, with the mode taken from indexTable. Because it reads
    * indexTable it may only run after initIndexTable. Any exception is printed and null is
    * returned, leaving null in the caller's slot.
    */
   private static String decryptDesDigestKey(String encoded, String key) {
      try {
         byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
         MessageDigest digest = MessageDigest.getInstance(encodedStrings[intTable[8]]);
         byte[] digested = digest.digest(keyBytes);
         SecretKeySpec keySpec = new SecretKeySpec(digested, encodedStrings[intTable[9]]);
         Cipher cipher = Cipher.getInstance(encodedStrings[intTable[11]]);
         cipher.init(indexTable[intTable[4]], keySpec);
         byte[] data = encoded.getBytes(StandardCharsets.UTF_8);
         // The steps run in order: Base64 is undone first, then the cipher runs, then the plain
         // bytes are read as UTF-8.
         return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Follows the same steps as decryptDesDigestKey, with two differences. The digest is cut, or
    * zero-padded by Arrays.copyOf, to intTable[53] bytes, which is 8, the key length DES takes.
    * The cipher mode comes from intTable instead of indexTable. Relying on intTable alone lets
    * initEncodedStrings call it before indexTable exists.
    */
   private static String decryptDesTruncatedKey(String encoded, String key) {
      try {
         byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] digested = Arrays.copyOf(digest.digest(keyBytes), intTable[53]);
         SecretKeySpec keySpec = new SecretKeySpec(digested, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intTable[4], keySpec);
         byte[] data = encoded.getBytes(StandardCharsets.UTF_8);
         return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Like decryptDesDigestKey, except that the digest is cut to a length read through indexTable
    * and every algorithm name comes from encodedStrings. It therefore needs both encodedStrings
    * and indexTable filled, and it is called only from initDecodedStrings.
    */
   private static String decryptDesLookupKey(String encoded, String key) {
      try {
         byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
         MessageDigest digest = MessageDigest.getInstance(encodedStrings[intTable[2]]);
         byte[] digested = digest.digest(keyBytes);
         byte[] truncated = Arrays.copyOf(digested, indexTable[intTable[3]]);
         SecretKeySpec keySpec = new SecretKeySpec(truncated, encodedStrings[intTable[4]]);
         Cipher cipher = Cipher.getInstance(encodedStrings[intTable[5]]);
         cipher.init(indexTable[intTable[4]], keySpec);
         byte[] data = encoded.getBytes(StandardCharsets.UTF_8);
         // Decodes in separate steps: Base64 first, then the cipher's doFinal, then UTF-8 text, so
         // each intermediate array can be inspected on its own.
         byte[] decoded = Base64.getDecoder().decode(data);
         byte[] plain = cipher.doFinal(decoded);
         return new String(plain, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Uses the full digest as the key and takes the cipher mode from intTable. Like
    * decryptDesTruncatedKey it does not read indexTable, so initEncodedStrings can call it.
    */
   private static String decryptDesEmptyKey(String encoded, String key) {
      try {
         byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
         MessageDigest digest = MessageDigest.getInstance("");
         byte[] digested = digest.digest(keyBytes);
         SecretKeySpec keySpec = new SecretKeySpec(digested, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intTable[4], keySpec);
         byte[] data = encoded.getBytes(StandardCharsets.UTF_8);
         byte[] decoded = Base64.getDecoder().decode(data);
         byte[] plain = cipher.doFinal(decoded);
         return new String(plain, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Base64-decodes the input to UTF-8 text, then XORs each character with a key character,
    * wrapping round the key. counter and index start from the same indexTable value and rise
    * together, so position i uses key character i modulo the key length. For example, with a
    * three-character key the character at index 4 uses key character 1. It reads indexTable, so it
    * only works after initIndexTable.
    */
   private static String xorDecodeBase64(String keyText, String key) {
      keyText = new String(Base64.getDecoder().decode(keyText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int counter = indexTable[intTable[1]];
      char[] chars = keyText.toCharArray();
      int length = chars.length;

      for(int index = indexTable[intTable[1]]; isLessThan(index, length); ++index) {
         char character = chars[index];
         // XOR of two chars yields an int, so the result is cast back to char before it is
         // appended.
         builder.append((char)(character ^ keyChars[counter % keyChars.length]));
         ++counter;
      }

      return String.valueOf(builder);
   }

   /**
    * Same algorithm as xorDecodeBase64, but the start position comes from intTable, so
    * initEncodedStrings can call it before indexTable exists.
    */
   private static String xorDecodeKeyed(String keyText, String key) {
      keyText = new String(Base64.getDecoder().decode(keyText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int counter = intTable[1];
      char[] chars = keyText.toCharArray();
      int length = chars.length;

      for(int index = intTable[1]; isLessThan(index, length); ++index) {
         char character = chars[index];
         builder.append((char)(character ^ keyChars[counter % keyChars.length]));
         ++counter;
      }

      return String.valueOf(builder);
   }

   /**
    * Null test used in execute's guard on the arena and team.
    */
   private static boolean hasValue(Object value) {
      return value != null;
   }
   /**
    * Plain less-than test that bounds both XOR loops.
    */
   private static boolean isLessThan(int a, int b) {
      return a < b;
   }
   /**
    * Returns its argument unchanged, so wrapping a condition in it does not alter the result.
    */
   private static boolean asBoolean(boolean check) {
      return check;
   }
   /**
    * Fills 207 ints that serve as indices into the other three tables and as a few operands. Most
    * entries are literals, and some are constant expressions evaluated at class load. Changing any
    * entry moves every lookup that goes through it, in all three other tables.
    */
   private static void initIntTable() {
      intTable = new int[207];

      // XOR is associative and commutative, so regrouping this chain does not change the entry.
      intTable[0] = 10 ^ 0x48 ^ 0x78 ^ 1;

      intTable[1] = 0;

      intTable[2] = 1;

      intTable[3] = 52 ^ 61 ^ 2;

      intTable[4] = 3 ^ 1;

      intTable[5] = 3;

      intTable[6] = 139 ^ 154;

      intTable[7] = 18;

      intTable[8] = 94 ^ 77;

      // In Java, + and - bind tighter than ^, so each side is summed left to right first and the
      // two sums are then XORed.
      intTable[9] = 66 + 139 - 89 + 66 ^ 66 + 139 - 84 + 41;

      intTable[10] = 20 ^ 55 ^ 180 ^ 144;

      intTable[11] = 53 ^ 32;

      intTable[12] = 101 ^ 39 ^ 53 ^ 97;

      intTable[13] = 23;

      intTable[14] = 112 ^ 96 ^ 118 ^ 126;

      intTable[15] = 38 + 94 - 85 + 103 ^ 143 + 44 - 109 + 68;

      intTable[16] = 25;

      // 0 - -88 subtracts a negative literal, which adds 88 to the left-hand sum before the XOR.
      intTable[17] = 91 + 126 - 115 + 46 ^ 49 + 0 - -88 + 20;

      intTable[18] = 108 + 129 - 177 + 98 ^ 32 + 95 - 107 + 112;

      intTable[19] = 27;

      intTable[20] = 91 ^ 69 ^ 2;

      intTable[21] = 29;

      intTable[22] = 30;

      intTable[23] = 31;

      intTable[24] = 32;

      intTable[25] = 33;

      intTable[26] = 5;

      intTable[27] = 34;

      intTable[28] = 14;

      intTable[29] = 35;

      intTable[30] = 36;

      intTable[31] = 37;

      intTable[32] = 38;

      intTable[33] = 39;

      intTable[34] = 40;

      intTable[35] = 41;

      intTable[36] = 42;

      intTable[37] = 43;

      intTable[38] = 6;

      intTable[39] = 44;

      intTable[40] = 16;

      intTable[41] = 45;

      intTable[42] = 46;

      intTable[43] = 47;

      intTable[44] = 48;

      intTable[45] = 49;

      intTable[46] = 50;

      intTable[47] = 51;

      intTable[48] = 52;

      intTable[49] = 53;

      intTable[50] = 54;

      intTable[51] = 55;

      intTable[52] = 56;

      intTable[53] = 8;

      intTable[54] = 63;

      intTable[55] = 10;

      intTable[56] = 12;

      intTable[57] = 13;

      intTable[58] = 15;

      intTable[59] = 61;

      intTable[60] = 69;

      intTable[61] = 201;

      intTable[62] = 147;

      intTable[63] = 107;

      // This negative entry is not used as an array index. It serves as an operand in the XOR
      // expression for indexTable's first written slot.
      intTable[64] = -1;

      intTable[65] = 199;

      intTable[66] = 195;

      intTable[67] = 105;

      intTable[68] = 108;

      intTable[69] = 179;

      intTable[70] = 161;

      intTable[71] = 106;

      intTable[72] = 129;

      intTable[73] = 68;

      intTable[74] = 109;

      intTable[75] = 71;

      intTable[76] = 170;

      intTable[77] = 134;

      intTable[78] = 112;

      intTable[79] = 62;

      intTable[80] = 95;

      intTable[81] = 83;

      intTable[82] = 91;

      intTable[83] = 190;

      intTable[84] = 183;

      intTable[85] = 79;

      intTable[86] = 209;

      intTable[87] = 189;

      intTable[88] = 184;

      intTable[89] = 204;

      intTable[90] = 197;

      intTable[91] = 94;

      intTable[92] = 73;

      intTable[93] = 203;

      intTable[94] = 146;

      intTable[95] = 114;

      intTable[96] = 101;

      intTable[97] = 117;

      intTable[98] = 77;

      intTable[99] = 82;

      intTable[100] = 245;

      intTable[101] = 171;

      intTable[102] = 90;

      intTable[103] = 122;

      intTable[104] = 110;

      intTable[105] = 181;

      intTable[106] = 67;

      intTable[107] = 182;

      intTable[108] = 172;

      intTable[109] = 186;

      intTable[110] = 130;

      intTable[111] = 155;

      intTable[112] = 121;

      intTable[113] = 250;

      intTable[114] = 144;

      intTable[115] = 89;

      intTable[116] = 124;

      intTable[117] = -28;

      intTable[118] = 87;

      intTable[119] = 157;

      intTable[120] = 140;

      intTable[121] = 173;

      intTable[122] = 102;

      intTable[123] = 96;

      intTable[124] = 72;

      intTable[125] = 60;

      intTable[126] = 178;

      intTable[127] = 165;

      intTable[128] = 119;

      intTable[129] = 78;

      intTable[130] = 193;

      intTable[131] = 228;

      intTable[132] = 123;

      intTable[133] = 139;

      intTable[134] = 163;

      intTable[135] = 80;

      intTable[136] = 70;

      intTable[137] = 137;

      intTable[138] = 149;

      intTable[139] = -43;

      intTable[140] = 58;

      intTable[141] = 167;

      intTable[142] = 120;

      intTable[143] = 99;

      intTable[144] = 65;

      intTable[145] = 115;

      intTable[146] = 219;

      intTable[147] = 128;

      intTable[148] = 321;

      intTable[149] = 218;

      intTable[150] = 131;

      intTable[151] = 180;

      intTable[152] = 57;

      intTable[153] = 132;

      intTable[154] = 145;

      intTable[155] = 176;

      intTable[156] = 141;

      intTable[157] = 97;

      intTable[158] = 243;

      intTable[159] = 151;

      intTable[160] = 169;

      intTable[161] = 64;

      intTable[162] = 92;

      intTable[163] = 233;

      intTable[164] = 66;

      intTable[165] = 238;

      intTable[166] = 88;

      intTable[167] = 98;

      intTable[168] = 81;

      intTable[169] = 239;

      intTable[170] = 74;

      intTable[171] = 75;

      intTable[172] = 76;

      intTable[173] = 84;

      intTable[174] = 85;

      intTable[175] = 86;

      intTable[176] = 93;

      intTable[177] = 100;

      intTable[178] = 103;

      intTable[179] = 104;

      intTable[180] = 111;

      intTable[181] = 113;

      intTable[182] = 116;

      intTable[183] = 118;

      intTable[184] = 125;

      intTable[185] = 126;

      intTable[186] = 127;

      intTable[187] = 133;

      intTable[188] = 135;

      intTable[189] = 136;

      intTable[190] = 138;

      intTable[191] = 142;

      intTable[192] = 143;

      intTable[193] = 148;

      intTable[194] = 150;

      intTable[195] = 152;

      intTable[196] = 153;

      intTable[197] = 154;

      intTable[198] = 156;

      intTable[199] = 158;

      intTable[200] = 159;

      intTable[201] = 160;

      intTable[202] = 162;

      intTable[203] = 164;

      intTable[204] = 166;

      intTable[205] = 168;

      // Entry 206 sets the length of encodedStrings, so every index written in initEncodedStrings
      // must stay below this value.
      intTable[206] = 174;

   }

   /**
    * Sizes indexTable from intTable[60] and fills it slot by slot. Each slot written is
    * intTable[k] rather than k, so renumbering intTable moves these writes too. It reads lengths
    * of encodedStrings entries, so it must follow initEncodedStrings, and a null entry there would
    * throw here.
    */
   private static void initIndexTable() {
      indexTable = new int[intTable[60]];

      // The parentheses matter because & binds tighter than ^ in Java. Without them, & would pair
      // only intTable[62] with intTable[45].
      indexTable[intTable[1]] = (intTable[61] ^ intTable[62]) &
              (intTable[45] ^ intTable[63] ^ intTable[64]);

      // This slot and the next few take the length of an encodedStrings entry, so their values
      // depend on what those entries hold after initEncodedStrings.
      indexTable[intTable[2]] = encodedStrings[intTable[13]].length();

      indexTable[intTable[4]] = encodedStrings[intTable[14]].length();

      indexTable[intTable[5]] = encodedStrings[intTable[16]].length();

      // A negated length, so this slot is always zero or negative.
      indexTable[intTable[15]] = -encodedStrings[intTable[18]].length();

      // From here most slots receive plain literals, written at positions scattered through
      // intTable.
      indexTable[intTable[26]] = 4;

      indexTable[intTable[38]] = 5;

      indexTable[intTable[10]] = 18;

      indexTable[intTable[53]] = 6;

      indexTable[intTable[17]] = 10;

      indexTable[intTable[55]] = 7;

      indexTable[intTable[3]] = 8;

      indexTable[intTable[56]] = 9;

      indexTable[intTable[57]] = 11;

      indexTable[intTable[28]] = 12;

      indexTable[intTable[58]] = 13;

      indexTable[intTable[40]] = 14;

      indexTable[intTable[6]] = 27;

      indexTable[intTable[7]] = 15;

      indexTable[intTable[8]] = 16;

      indexTable[intTable[9]] = 17;

      indexTable[intTable[11]] = 19;

      indexTable[intTable[12]] = 20;

      indexTable[intTable[13]] = 21;

      indexTable[intTable[14]] = 22;

      indexTable[intTable[16]] = 23;

      indexTable[intTable[18]] = 24;

      indexTable[intTable[19]] = 25;

      indexTable[intTable[20]] = 26;

      indexTable[intTable[21]] = 28;

      indexTable[intTable[22]] = 29;

      indexTable[intTable[23]] = 30;

      indexTable[intTable[24]] = 31;

      indexTable[intTable[25]] = 32;

      indexTable[intTable[27]] = 33;

      indexTable[intTable[29]] = 34;

      indexTable[intTable[30]] = 35;

      indexTable[intTable[31]] = 36;

      indexTable[intTable[32]] = 37;

      indexTable[intTable[33]] = 38;

      indexTable[intTable[34]] = 39;

      indexTable[intTable[35]] = 40;

      indexTable[intTable[36]] = 41;

      indexTable[intTable[37]] = 42;

      indexTable[intTable[39]] = 43;

      indexTable[intTable[41]] = 44;

      indexTable[intTable[42]] = 45;

      indexTable[intTable[43]] = 46;

      indexTable[intTable[44]] = 47;

      indexTable[intTable[45]] = 48;

      indexTable[intTable[46]] = 49;
      // Mixes a string length with an XOR of two intTable entries. The method call is evaluated
      // before the ^.
      indexTable[intTable[47]] = encodedStrings[intTable[19]].length() ^ (intTable[30] ^ intTable[11]);

      indexTable[intTable[48]] = 51;

      indexTable[intTable[49]] = 52;

      indexTable[intTable[50]] = 53;

      indexTable[intTable[51]] = 54;

      indexTable[intTable[52]] = 55;

      // From here the write positions come from scattered intTable entries rather than consecutive
      // ones.
      indexTable[intTable[152]] = 56;

      indexTable[intTable[140]] = 57;

      indexTable[intTable[0]] = 58;

      indexTable[intTable[125]] = 59;

      indexTable[intTable[59]] = 60;

      indexTable[intTable[79]] = 61;

      indexTable[intTable[54]] = 62;

      indexTable[intTable[161]] = 63;

      indexTable[intTable[144]] = 64;

      indexTable[intTable[164]] = 65;

      indexTable[intTable[106]] = 66;

      // initDecodedStrings reads this slot's value as the length of decodedStrings, so it has to
      // be written before that method runs.
      indexTable[intTable[73]] = 67;

   }

   /**
    * Sizes encodedStrings from intTable[206] and fills each slot through one of three helpers that
    * read only intTable, never indexTable, which is still null at this point. A helper that fails
    * leaves null in its slot.
    */
   private static void initEncodedStrings() {
      encodedStrings = new String[intTable[206]];
      // The early slots include the entries that decryptDesDigestKey and decryptDesLookupKey later
      // pass to MessageDigest, SecretKeySpec and Cipher as algorithm names, so those entries must
      // be present before initDecodedStrings runs.
      encodedStrings[intTable[1]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[2]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[4]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[5]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[15]] = xorDecodeKeyed("","");

      encodedStrings[intTable[26]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[38]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[10]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[53]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[17]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[55]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[3]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[56]] = xorDecodeKeyed("","");

      encodedStrings[intTable[57]] = xorDecodeKeyed("","");

      encodedStrings[intTable[28]] = xorDecodeKeyed("","");

      encodedStrings[intTable[58]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[40]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[6]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[7]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[8]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[9]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[11]] = xorDecodeKeyed("","");

      encodedStrings[intTable[12]] = xorDecodeKeyed("","");

      // initIndexTable also reads the slots at intTable[13], [14], [16], [18] and [19] for their
      // lengths.
      encodedStrings[intTable[13]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[14]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[16]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[18]] = xorDecodeKeyed("","");

      encodedStrings[intTable[19]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[20]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[21]] = xorDecodeKeyed("","");

      encodedStrings[intTable[22]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[23]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[24]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[25]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[27]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[29]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[30]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[31]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[32]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[33]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[34]] = xorDecodeKeyed("","");

      encodedStrings[intTable[35]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[36]] = xorDecodeKeyed("","");

      encodedStrings[intTable[37]] = xorDecodeKeyed("","");

      encodedStrings[intTable[39]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[41]] = xorDecodeKeyed("","");

      encodedStrings[intTable[42]] = xorDecodeKeyed("","");

      encodedStrings[intTable[43]] = xorDecodeKeyed("","");

      encodedStrings[intTable[44]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[45]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[46]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[47]] = xorDecodeKeyed("","");

      encodedStrings[intTable[48]] = xorDecodeKeyed("","");

      encodedStrings[intTable[49]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[50]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[51]] = xorDecodeKeyed("","");

      encodedStrings[intTable[52]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[152]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[140]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[0]] = xorDecodeKeyed("","");

      encodedStrings[intTable[125]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[59]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[79]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[54]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[161]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[144]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[164]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[106]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[73]] = decryptDesEmptyKey("","");

      // intTable[60] is also indexTable's length, but here it is only a position in
      // encodedStrings.
      encodedStrings[intTable[60]] = xorDecodeKeyed("","");

      // The remaining slots hold the input and key pairs that initDecodedStrings consumes. In each
      // call there, the first entry is the input and the second is the key.
      encodedStrings[intTable[136]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[75]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[124]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[92]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[170]] = xorDecodeKeyed("","");

      encodedStrings[intTable[171]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[172]] = xorDecodeKeyed("","");

      encodedStrings[intTable[98]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[129]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[85]] = xorDecodeKeyed("","");

      encodedStrings[intTable[135]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[168]] = xorDecodeKeyed("","");

      encodedStrings[intTable[99]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[81]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[173]] = xorDecodeKeyed("","");

      encodedStrings[intTable[174]] = xorDecodeKeyed("","");

      encodedStrings[intTable[175]] = xorDecodeKeyed("","");

      encodedStrings[intTable[118]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[166]] = xorDecodeKeyed("","");

      encodedStrings[intTable[115]] = xorDecodeKeyed("","");

      encodedStrings[intTable[102]] = xorDecodeKeyed("","");

      encodedStrings[intTable[82]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[162]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[176]] = xorDecodeKeyed("","");

      encodedStrings[intTable[91]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[80]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[123]] = xorDecodeKeyed("","");

      encodedStrings[intTable[157]] = xorDecodeKeyed("","");

      encodedStrings[intTable[167]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[143]] = xorDecodeKeyed("","");

      encodedStrings[intTable[177]] = xorDecodeKeyed("","");

      encodedStrings[intTable[96]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[122]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[178]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[179]] = xorDecodeKeyed("","");

      encodedStrings[intTable[67]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[71]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[63]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[68]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[74]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[104]] = xorDecodeKeyed("","");

      encodedStrings[intTable[180]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[78]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[181]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[95]] = xorDecodeKeyed("","");

      encodedStrings[intTable[145]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[182]] = xorDecodeKeyed("","");

      encodedStrings[intTable[97]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[183]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[128]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[142]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[112]] = xorDecodeKeyed("","");

      encodedStrings[intTable[103]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[132]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[116]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[184]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[185]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[186]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[147]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[72]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[110]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[150]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[153]] = xorDecodeKeyed("","");

      encodedStrings[intTable[187]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[77]] = xorDecodeKeyed("","");

      encodedStrings[intTable[188]] = xorDecodeKeyed("","");

      encodedStrings[intTable[189]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[137]] = xorDecodeKeyed("","");

      encodedStrings[intTable[190]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[133]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[120]] = xorDecodeKeyed("","");

      encodedStrings[intTable[156]] = xorDecodeKeyed("","");

      encodedStrings[intTable[191]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[192]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[114]] = xorDecodeKeyed("","");

      encodedStrings[intTable[154]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[94]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[62]] = xorDecodeKeyed("","");

      encodedStrings[intTable[193]] = xorDecodeKeyed("","");

      encodedStrings[intTable[138]] = xorDecodeKeyed("","");

      encodedStrings[intTable[194]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[159]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[195]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[196]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[197]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[111]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[198]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[119]] = xorDecodeKeyed("","");

      encodedStrings[intTable[199]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[200]] = xorDecodeKeyed("","");

      encodedStrings[intTable[201]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[70]] = xorDecodeKeyed("","");

      encodedStrings[intTable[202]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[134]] = xorDecodeKeyed("","");

      encodedStrings[intTable[203]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[127]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[204]] = xorDecodeKeyed("","");

      encodedStrings[intTable[141]] = xorDecodeKeyed("","");

      encodedStrings[intTable[205]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[160]] = decryptDesEmptyKey("","");

      encodedStrings[intTable[76]] = decryptDesTruncatedKey("","");

      encodedStrings[intTable[101]] = xorDecodeKeyed("","");

      encodedStrings[intTable[108]] = xorDecodeKeyed("","");

      // Last write. After this, every encodedStrings slot that initIndexTable and
      // initDecodedStrings read has been assigned.
      encodedStrings[intTable[121]] = xorDecodeKeyed("","");

   }

   /**
    * Sizes decodedStrings through indexTable and fills each slot by passing one encodedStrings
    * entry as input and another as key to one of three helpers. All three helpers read indexTable,
    * which is why this method runs last. A failing helper returns null, and that slot stays null
    * for every later read by the instance methods.
    */
   private static void initDecodedStrings() {
      decodedStrings = new String[indexTable[intTable[73]]];

      // Write positions go through both indexTable and intTable, so the slot filled here is not
      // the literal index shown in the instance methods' decodedStrings reads.
      decodedStrings[indexTable[intTable[1]]] = xorDecodeBase64(encodedStrings[intTable[34]],
              encodedStrings[intTable[35]]);

      decodedStrings[indexTable[intTable[2]]] = decryptDesLookupKey(encodedStrings[intTable[36]],
              encodedStrings[intTable[37]]);

      decodedStrings[indexTable[intTable[4]]] = xorDecodeBase64(encodedStrings[intTable[39]],
              encodedStrings[intTable[41]]);

      decodedStrings[indexTable[intTable[5]]] = decryptDesDigestKey(encodedStrings[intTable[42]],
              encodedStrings[intTable[43]]);

      decodedStrings[indexTable[intTable[26]]] = xorDecodeBase64(encodedStrings[intTable[44]],
              encodedStrings[intTable[45]]);

      decodedStrings[indexTable[intTable[38]]] = decryptDesDigestKey(encodedStrings[intTable[46]],
              encodedStrings[intTable[47]]);

      decodedStrings[indexTable[intTable[53]]] = decryptDesLookupKey(encodedStrings[intTable[48]],
              encodedStrings[intTable[49]]);

      decodedStrings[indexTable[intTable[55]]] = decryptDesDigestKey(encodedStrings[intTable[50]],
              encodedStrings[intTable[51]]);

      decodedStrings[indexTable[intTable[3]]] = decryptDesDigestKey(encodedStrings[intTable[52]],
              encodedStrings[intTable[152]]);

      decodedStrings[indexTable[intTable[56]]] = decryptDesLookupKey(encodedStrings[intTable[140]],
              encodedStrings[intTable[0]]);

      decodedStrings[indexTable[intTable[17]]] = decryptDesLookupKey(encodedStrings[intTable[125]],
              encodedStrings[intTable[59]]);

      decodedStrings[indexTable[intTable[57]]] = decryptDesLookupKey(encodedStrings[intTable[79]],
              encodedStrings[intTable[54]]);

      decodedStrings[indexTable[intTable[28]]] = xorDecodeBase64(encodedStrings[intTable[161]],
              encodedStrings[intTable[144]]);

      decodedStrings[indexTable[intTable[58]]] = decryptDesLookupKey(encodedStrings[intTable[164]],
              encodedStrings[intTable[106]]);

      decodedStrings[indexTable[intTable[40]]] = decryptDesDigestKey(encodedStrings[intTable[73]],
              encodedStrings[intTable[60]]);

      decodedStrings[indexTable[intTable[7]]] = decryptDesLookupKey(encodedStrings[intTable[136]],
              encodedStrings[intTable[75]]);

      decodedStrings[indexTable[intTable[8]]] = decryptDesLookupKey(encodedStrings[intTable[124]],
              encodedStrings[intTable[92]]);

      // Calls alternate among the three helpers without pattern. The slot's contents depend on
      // pairing the right helper with the right input and key.
      decodedStrings[indexTable[intTable[9]]] = xorDecodeBase64(encodedStrings[intTable[170]],
              encodedStrings[intTable[171]]);

      decodedStrings[indexTable[intTable[10]]] = decryptDesDigestKey(encodedStrings[intTable[172]],
              encodedStrings[intTable[98]]);

      decodedStrings[indexTable[intTable[11]]] = xorDecodeBase64(encodedStrings[intTable[129]],
              encodedStrings[intTable[85]]);

      decodedStrings[indexTable[intTable[12]]] = decryptDesLookupKey(encodedStrings[intTable[135]],
              encodedStrings[intTable[168]]);

      decodedStrings[indexTable[intTable[13]]] = xorDecodeBase64(encodedStrings[intTable[99]],
              encodedStrings[intTable[81]]);

      decodedStrings[indexTable[intTable[14]]] = decryptDesDigestKey(encodedStrings[intTable[173]],
              encodedStrings[intTable[174]]);

      decodedStrings[indexTable[intTable[16]]] = xorDecodeBase64(encodedStrings[intTable[175]],
              encodedStrings[intTable[118]]);

      decodedStrings[indexTable[intTable[18]]] = decryptDesDigestKey(encodedStrings[intTable[166]],
              encodedStrings[intTable[115]]);

      decodedStrings[indexTable[intTable[19]]] = decryptDesDigestKey(encodedStrings[intTable[102]],
              encodedStrings[intTable[82]]);

      decodedStrings[indexTable[intTable[20]]] = xorDecodeBase64(encodedStrings[intTable[162]],
              encodedStrings[intTable[176]]);

      // This write, at indexTable[intTable[6]], sits between other writes out of numeric order.
      // Order does not matter here because each call depends only on encodedStrings and
      // indexTable, which are already complete.
      decodedStrings[indexTable[intTable[6]]] = xorDecodeBase64(encodedStrings[intTable[91]],
              encodedStrings[intTable[80]]);

      decodedStrings[indexTable[intTable[21]]] = decryptDesDigestKey(encodedStrings[intTable[123]],
              encodedStrings[intTable[157]]);

      decodedStrings[indexTable[intTable[22]]] = xorDecodeBase64(encodedStrings[intTable[167]],
              encodedStrings[intTable[143]]);

      decodedStrings[indexTable[intTable[23]]] = decryptDesLookupKey(encodedStrings[intTable[177]],
              encodedStrings[intTable[96]]);

      decodedStrings[indexTable[intTable[24]]] = xorDecodeBase64(encodedStrings[intTable[122]],
              encodedStrings[intTable[178]]);

      decodedStrings[indexTable[intTable[25]]] = xorDecodeBase64(encodedStrings[intTable[179]],
              encodedStrings[intTable[67]]);

      decodedStrings[indexTable[intTable[27]]] = xorDecodeBase64(encodedStrings[intTable[71]],
              encodedStrings[intTable[63]]);

      decodedStrings[indexTable[intTable[29]]] = xorDecodeBase64(encodedStrings[intTable[68]],
              encodedStrings[intTable[74]]);

      decodedStrings[indexTable[intTable[30]]] = decryptDesLookupKey(encodedStrings[intTable[104]],
              encodedStrings[intTable[180]]);

      decodedStrings[indexTable[intTable[31]]] = xorDecodeBase64(encodedStrings[intTable[78]],
              encodedStrings[intTable[181]]);

      decodedStrings[indexTable[intTable[32]]] = decryptDesDigestKey(encodedStrings[intTable[95]],
              encodedStrings[intTable[145]]);

      decodedStrings[indexTable[intTable[33]]] = xorDecodeBase64(encodedStrings[intTable[182]],
              encodedStrings[intTable[97]]);

      decodedStrings[indexTable[intTable[34]]] = decryptDesDigestKey(encodedStrings[intTable[183]],
              encodedStrings[intTable[128]]);

      decodedStrings[indexTable[intTable[35]]] = decryptDesDigestKey(encodedStrings[intTable[142]],
              encodedStrings[intTable[112]]);

      decodedStrings[indexTable[intTable[36]]] = decryptDesLookupKey(encodedStrings[intTable[103]],
              encodedStrings[intTable[132]]);

      decodedStrings[indexTable[intTable[37]]] = decryptDesDigestKey(encodedStrings[intTable[116]],
              encodedStrings[intTable[184]]);

      // Input and key come from two different encodedStrings slots. Swapping them would produce a
      // different result, since the key only shapes the output and is never itself decoded.
      decodedStrings[indexTable[intTable[39]]] = xorDecodeBase64(encodedStrings[intTable[185]],
              encodedStrings[intTable[186]]);

      decodedStrings[indexTable[intTable[41]]] = decryptDesDigestKey(encodedStrings[intTable[147]],
              encodedStrings[intTable[72]]);

      decodedStrings[indexTable[intTable[42]]] = decryptDesDigestKey(encodedStrings[intTable[110]],
              encodedStrings[intTable[150]]);

      decodedStrings[indexTable[intTable[43]]] = xorDecodeBase64(encodedStrings[intTable[153]],
              encodedStrings[intTable[187]]);

      decodedStrings[indexTable[intTable[44]]] = xorDecodeBase64(encodedStrings[intTable[77]],
              encodedStrings[intTable[188]]);

      decodedStrings[indexTable[intTable[45]]] = decryptDesLookupKey(encodedStrings[intTable[189]],
              encodedStrings[intTable[137]]);

      decodedStrings[indexTable[intTable[46]]] = xorDecodeBase64(encodedStrings[intTable[190]],
              encodedStrings[intTable[133]]);

      decodedStrings[indexTable[intTable[47]]] = xorDecodeBase64(encodedStrings[intTable[120]],
              encodedStrings[intTable[156]]);

      decodedStrings[indexTable[intTable[48]]] = decryptDesDigestKey(encodedStrings[intTable[191]],
              encodedStrings[intTable[192]]);

      decodedStrings[indexTable[intTable[49]]] = decryptDesDigestKey(encodedStrings[intTable[114]],
              encodedStrings[intTable[154]]);

      decodedStrings[indexTable[intTable[50]]] = decryptDesLookupKey(encodedStrings[intTable[94]],
              encodedStrings[intTable[62]]);

      // Another XOR-decoded slot. Its start position and key cycling follow the same
      // indexTable-based rule as every other xorDecodeBase64 call.
      decodedStrings[indexTable[intTable[51]]] = xorDecodeBase64(encodedStrings[intTable[193]],
              encodedStrings[intTable[138]]);

      decodedStrings[indexTable[intTable[52]]] = decryptDesDigestKey(encodedStrings[intTable[194]],
              encodedStrings[intTable[159]]);

      decodedStrings[indexTable[intTable[152]]] = xorDecodeBase64(encodedStrings[intTable[195]],
              encodedStrings[intTable[196]]);

      decodedStrings[indexTable[intTable[140]]] = decryptDesLookupKey(encodedStrings[intTable[197]],
              encodedStrings[intTable[111]]);

      decodedStrings[indexTable[intTable[0]]] = decryptDesDigestKey(encodedStrings[intTable[198]],
              encodedStrings[intTable[119]]);

      decodedStrings[indexTable[intTable[125]]] = decryptDesDigestKey(encodedStrings[intTable[199]],
              encodedStrings[intTable[200]]);

      decodedStrings[indexTable[intTable[59]]] = decryptDesLookupKey(encodedStrings[intTable[201]],
              encodedStrings[intTable[70]]);

      decodedStrings[indexTable[intTable[79]]] = xorDecodeBase64(encodedStrings[intTable[202]],
              encodedStrings[intTable[134]]);

      decodedStrings[indexTable[intTable[54]]] = xorDecodeBase64(encodedStrings[intTable[203]],
              encodedStrings[intTable[127]]);

      decodedStrings[indexTable[intTable[161]]] = xorDecodeBase64(encodedStrings[intTable[204]],
              encodedStrings[intTable[141]]);

      decodedStrings[indexTable[intTable[144]]] = decryptDesDigestKey(encodedStrings[intTable[205]],
              encodedStrings[intTable[160]]);

      decodedStrings[indexTable[intTable[164]]] = decryptDesDigestKey(encodedStrings[intTable[76]],
              encodedStrings[intTable[101]]);

      // Final write. Once this returns, the static initialiser is finished and all four tables are
      // set.
      decodedStrings[indexTable[intTable[106]]] = decryptDesLookupKey(encodedStrings[intTable[108]],
              encodedStrings[intTable[121]]);

   }

}
