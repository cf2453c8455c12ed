package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.ArenaColor;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.util.Util;
import com.cryptomorin.xseries.XMaterial;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

// A purchasable level of a shop item; hands the bought item to the player and records permanent unlocks.
public class ShopItemLevel {
   private final int buyAmount;
   private final String section;
   private final BedWars plugin;
   private final boolean permanent;
   private final ShopItemInterface shopItem;
   private final ShopCategory shopCategory;
   private final boolean replacement;
   private final Material buyMaterial;
   private final int amount;
   private final Material material;
   private final int data;
   private final HashMap<Enchantment, Integer> enchants;
   private final String potion;
   private final boolean onlyOne;
   private static String[] paddingStrings;
   private static int[] indexTable;
   private static int[] boolValues;
   private static String[] decodedStrings;

   /**
    * Builds the item for this level and checks the one-copy rule. It then clears older tiers when
    * replacement is set, records a permanent unlock, takes the price and puts the item in armour
    * slots, a favourite slot or slot i. A bad potion string or an already-owned onlyOne item
    * returns before any price is taken.
    */
   public boolean give(Player player, int i) {
      HData data = plugin.getGameManager().getData(player.getUniqueId());
      Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());
      // The data value is cut to a byte and then widened to a short, so only its low 8 bits
      // survive; for example 300 becomes 44 and 200 becomes -56.
      ItemStack stack = new ItemStack(material, amount, (short)(byte)this.data);
      ArenaColor color;
      // Only a player with an arena team gets team colouring; without a team, colourItem receives
      // null.
      if (isNonZero(hasValue(data.getArenaTeam()) ? 1 : 0)) {
         color = data.getArenaTeam().getArenaColor();
         paddingStrings[indexTable[104]].length();
         "".length();
         if (isEqual(paddingStrings[indexTable[242]].length(), paddingStrings[indexTable[166]].length())) {
            return ((indexTable[243] ^ indexTable[135]) & (indexTable[93] ^ indexTable[55] ^ indexTable[45]) & 1) != 0;
         }
      } else {
         color = null;
      }
      ItemStack stack2 = colourItem(stack, color);
      ItemMeta meta = stack2.getItemMeta();
      // The display name is overridden only when the player's language file sets the key built
      // from shop name, category name and section. Otherwise the item keeps its default name.
      if (isNonZero(isTrue(language.getConfig().isSet(String.valueOf(new StringBuilder().append(decodedStrings[boolValues[indexTable[131]]]).append(shopCategory.getShop().getName()).append(decodedStrings[boolValues[indexTable[132]]]).append(shopCategory.getName()).append(decodedStrings[boolValues[indexTable[111]]]).append(section).append(decodedStrings[boolValues[indexTable[133]]]))) ? 1 : 0) ? 1 : 0)) {
         meta.setDisplayName(
            plugin.text(
               player,
               language.getConfig()
                  .getString(
                     String.valueOf(
                        new StringBuilder()
                           .append(decodedStrings[boolValues[indexTable[136]]])
                           .append(shopCategory.getShop().getName())
                           .append(decodedStrings[boolValues[indexTable[123]]])
                           .append(shopCategory.getName())
                           .append(decodedStrings[boolValues[indexTable[82]]])
                           .append(section)
                           .append(decodedStrings[boolValues[indexTable[58]]])
                     )
                  )
            )
         );
      }

      // The unbreakable flag is tied to the material's max durability, so blocks and other items
      // without durability are left as they are.
      if (isNonZero(isTrue(this.material.getMaxDurability()) ? 1 : 0)) {
         meta.spigot().setUnbreakable(boolValues[indexTable[0]] != 0);
      }

      // The meta is written back before the potion step because that step reads the meta again
      // from stack2. Without this, the name and unbreakable flag would be lost.
      stack2.setItemMeta(meta);
      paddingStrings[indexTable[106]].length();
      // The potion string is parsed only for potion items; on any other material it is ignored.
      if (isNonZero(hasValue(this.potion) ? 1 : 0)
         && isNonZero(isTrue(this.material.equals(XMaterial.POTION.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
         try {
            // PotionEffect takes a type, a duration in ticks and an amplifier, so two of the split
            // numbers are scaled or offset before use. The part holding the type name is
            // upper-cased so lower-case config names still match.
            String[] split = this.potion.split(decodedStrings[boolValues[indexTable[66]]]);
            PotionMeta potionMeta = (PotionMeta)stack2.getItemMeta();
            potionMeta.addCustomEffect(
               new PotionEffect(
                  PotionEffectType.getByName(split[boolValues[indexTable[1]]].toUpperCase()),
                  Integer.parseInt(split[boolValues[indexTable[7]]]) * boolValues[indexTable[38]],
                  Integer.parseInt(split[boolValues[indexTable[0]]]) - boolValues[indexTable[0]]
               ),
               boolValues[indexTable[1]] != 0
            );
            paddingStrings[indexTable[244]].length();
            stack2.setItemMeta(potionMeta);
            paddingStrings[indexTable[245]].length();
         } catch (Exception e) {
            player.sendMessage(String.valueOf(new StringBuilder().append(ChatColor.RED).append(decodedStrings[boolValues[indexTable[142]]])));
            return boolValues[indexTable[1]] != 0;
         }
         paddingStrings[indexTable[246]].length();
         "".length();
         if (isNonZero((indexTable[27] ^ indexTable[194] ^ (indexTable[247] ^ indexTable[126]))
            & (indexTable[84] + indexTable[148] - indexTable[123] + indexTable[172]
            ^ indexTable[19] + indexTable[69] - indexTable[140] + indexTable[140]
            ^ -paddingStrings[indexTable[248]].length()))) {
            return ((indexTable[107] ^ indexTable[20] ^ (indexTable[0] ^ indexTable[133])) & (indexTable[236]
               + indexTable[121] - indexTable[24] + indexTable[38]
               ^ indexTable[174] + indexTable[183] - indexTable[59] + indexTable[123]
               ^ -paddingStrings[indexTable[249]].length()) & 1) != 0;
         }
      }

      // addUnsafeEnchantment skips the level limit and item-type checks, so configured levels
      // above the vanilla maximum are kept.
      if (isNonZero(isFalse(this.enchants.isEmpty() ? 1 : 0) ? 1 : 0)) {
         Iterator iterator = this.enchants.keySet().iterator();

         while (isNonZero(isTrue(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            Enchantment key = (Enchantment)iterator.next();
            stack2.addUnsafeEnchantment(key, this.enchants.get(key));
            paddingStrings[indexTable[250]].length();
            "".length();
            if (isNotNull(null)) {
               return ((indexTable[168] ^ indexTable[146])
                  & (indexTable[225] ^ indexTable[220] ^ indexTable[45]) & 1) != 0;
            }
         }
      }

      // Both the main contents and the armour contents are searched, so a worn copy also counts as
      // already bought. This refusal happens before payment.
      if (isNonZero(isTrue(this.onlyOne ? 1 : 0) ? 1 : 0)
         && (
            !isNonZero(isFalse(this.containsItem(player.getInventory().getContents(), stack2) ? 1 : 0) ? 1 : 0)
               || isNonZero(isTrue(this.containsItem(player.getInventory().getArmorContents(), stack2) ? 1 : 0) ? 1 : 0)
         )) {
         language.send(player, LanguageProvider.SHOP_ALREADY_BOUGHT, new String[boolValues[indexTable[1]]]);
         return boolValues[indexTable[1]] != 0;
      } else {
         // Replacement runs before the price is taken. It clears every item of the same kind so
         // the new tier does not sit next to the old one.
         if (isNonZero(isTrue(this.replacement ? 1 : 0) ? 1 : 0)) {
            String[] split = stack2.getType().name().split(decodedStrings[boolValues[indexTable[91]]]);
            // Names that split into too few parts are treated as a single kind, and every stack of
            // that exact type is removed.
            if (isNonZero(isBefore(split.length, boolValues[indexTable[7]]) ? 1 : 0)) {
               plugin.getUtil().removeItem(player, stack2.getType());
               paddingStrings[indexTable[167]].length();
               "".length();
               if (isLessOrEqual(paddingStrings[indexTable[175]].length(), -paddingStrings[indexTable[251]].length())) {
                  return ((indexTable[23] ^ indexTable[143] ^ (indexTable[180] ^ indexTable[65]))
                     & (indexTable[48] + indexTable[29] - indexTable[0] + indexTable[91]
                     ^ indexTable[128] + indexTable[12] - indexTable[113] + indexTable[197]
                     ^ -paddingStrings[indexTable[252]].length()) & 1) != 0;
               }
            } else {
               int slot = boolValues[indexTable[1]];

               // Every slot whose material name ends with the separator plus the last name part is
               // emptied. Those are other tiers of the same item kind.
               while (isNonZero(isBefore(slot, player.getInventory().getSize()) ? 1 : 0)) {
                  ItemStack item = player.getInventory().getItem(slot);
                  if (isNonZero(hasValue(item) ? 1 : 0)
                     && isNonZero(
                        isTrue(
                              item.getType()
                                 .name()
                                 .endsWith(
                                    String.valueOf(new StringBuilder().append(decodedStrings[boolValues[indexTable[65]]]).append(split[boolValues[indexTable[0]]]))
                                 )
                                 ? 1
                                 : 0
                        )
                           ? 1
                           : 0
                     )) {
                     player.getInventory().setItem(slot, null);
                  }

                  slot++;
                  paddingStrings[indexTable[169]].length();
                  "".length();
                  if (isLess(paddingStrings[indexTable[253]].length(), -paddingStrings[indexTable[254]].length())) {
                     return ((indexTable[91] + indexTable[186] - indexTable[231] + indexTable[76]
                        ^ indexTable[208] + indexTable[202] - indexTable[253] + indexTable[119])
                        & (indexTable[168] ^ indexTable[188] ^ (indexTable[180] ^ indexTable[88])
                        ^ -paddingStrings[indexTable[177]].length()) & 1) != 0;
                  }
               }
            }
         }

         // The unlock is added only if it is not already listed, so the permanent list never holds
         // duplicates.
         if (isNonZero(isTrue(this.permanent ? 1 : 0) ? 1 : 0)
            && isNonZero(isFalse(data.getShopCache().getItemPermanent().contains(this.shopItem) ? 1 : 0) ? 1 : 0)) {
            data.getShopCache().getItemPermanent().add(this.shopItem);
            paddingStrings[indexTable[255]].length();
         }

         plugin.getUtil().removeItem(player, this.buyMaterial, this.buyAmount);
         // For this material suffix, leggings are derived from the same material name and worn
         // together with the bought item as boots. Whatever was in those two armour slots is
         // overwritten, not returned to the inventory.
         if (isNonZero(isTrue(stack2.getType().name().endsWith(decodedStrings[boolValues[indexTable[57]]]) ? 1 : 0) ? 1 : 0)) {
            PlayerInventory inventory = player.getInventory();
            Util util = plugin.getUtil();
            ItemStack leggings = new ItemStack(
               Material.matchMaterial(this.material.name().replace(decodedStrings[boolValues[indexTable[121]]], decodedStrings[boolValues[indexTable[137]]])),
               this.amount
            );
            ArenaColor legColor;
            if (isNonZero(hasValue(data.getArenaTeam()) ? 1 : 0)) {
               legColor = data.getArenaTeam().getArenaColor();
               paddingStrings[indexTable[256]].length();
               "".length();
               if (isNotNull(null)) {
                  return ((indexTable[15] + indexTable[257] - indexTable[155] + indexTable[155]
                     ^ indexTable[19] + indexTable[15] - indexTable[24] + indexTable[75]) & (indexTable[82]
                     ^ indexTable[23] ^ (indexTable[56] ^ indexTable[72])
                     ^ -paddingStrings[indexTable[258]].length()) & 1) != 0;
               }
            } else {
               legColor = null;
            }
            // Only the leggings pass through util.setUnbreakable; the boots carry the unbreakable
            // flag set earlier on stack2.
            inventory.setLeggings(util.setUnbreakable(colourItem(leggings, legColor)));
            player.getInventory().setBoots(stack2);
            paddingStrings[indexTable[257]].length();
            "".length();
            if (isPositive(-paddingStrings[indexTable[247]].length())) {
               return ((indexTable[169] ^ indexTable[186] ^ (indexTable[126] ^ indexTable[214]))
                  & (indexTable[213] + indexTable[133] - indexTable[99] + indexTable[199]
                  ^ indexTable[38] + indexTable[4] - indexTable[123] + indexTable[62]
                  ^ -paddingStrings[indexTable[259]].length()) & 1) != 0;
            }
         } else if (isNonZero(lookupFlag(i) ? 1 : 0)) {
            List<Integer> list = new ArrayList<>();
            int index = boolValues[indexTable[1]];
            Iterator iterator = data.getFavoriteSlots().iterator();

            while (isNonZero(isTrue(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
               String s = (String)iterator.next();
               if (isNonZero(isTrue(s.equalsIgnoreCase(shopCategory.getName()) ? 1 : 0) ? 1 : 0)) {
                  list.add(index);
                  paddingStrings[indexTable[187]].length();
               }

               index++;
               paddingStrings[indexTable[260]].length();
               "".length();
               if (isNonZero((indexTable[223] ^ indexTable[204])
                  & (indexTable[252] ^ indexTable[146] ^ indexTable[45]))) {
                  return ((indexTable[65] ^ indexTable[44]) & (indexTable[63] ^ indexTable[6] ^ indexTable[45])
                     & 1) != 0;
               }
            }

            // With no favourite slot for this category, the item goes to the first free space.
            // addItem's leftovers are not used, so items that don't fit are lost.
            if (isNonZero(isTrue(list.isEmpty() ? 1 : 0) ? 1 : 0)) {
               player.getInventory().addItem(new ItemStack[]{stack2});
               paddingStrings[indexTable[261]].length();
               paddingStrings[indexTable[243]].length();
               "".length();
               if (isEqual(paddingStrings[indexTable[262]].length(),
                  (indexTable[159] ^ indexTable[148]) & (indexTable[251] ^ indexTable[207] ^ indexTable[45]))) {
                  return ((indexTable[124] ^ indexTable[82])
                     & (indexTable[106] ^ indexTable[59] ^ indexTable[45]) & 1) != 0;
               }
            } else {
               int placed = boolValues[indexTable[1]];
               Iterator slotIterator = list.iterator();
               // Only the first matching favourite slot is tried, even if several were collected.
               if (isNonZero(isTrue(slotIterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                  int favoriteSlot = (Integer)slotIterator.next();
                  ItemStack item = player.getInventory().getItem(favoriteSlot);
                  if (isNonZero(hasValue(item) ? 1 : 0)
                     && isNonZero(isFalse(item.getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                     // If the slot already holds the same material, the new item is stacked
                     // elsewhere instead of displacing it. Otherwise the new item takes the slot
                     // and the old one is moved out with addItem.
                     if (isNonZero(isTrue(this.equalsMaterial(item.clone(), stack2.clone()) ? 1 : 0) ? 1 : 0)) {
                        player.getInventory().addItem(new ItemStack[]{stack2});
                        paddingStrings[indexTable[263]].length();
                        placed = boolValues[indexTable[0]];
                        paddingStrings[indexTable[264]].length();
                        "".length();
                        if (isAtLeast(paddingStrings[indexTable[265]].length(),
                           paddingStrings[indexTable[266]].length())) {
                           return ((indexTable[107] ^ indexTable[16] ^ (indexTable[55] ^ indexTable[27]))
                              & (indexTable[188] ^ indexTable[105] ^ (indexTable[157] ^ indexTable[80])
                              ^ -paddingStrings[indexTable[267]].length()) & 1) != 0;
                        }
                     } else {
                        player.getInventory().setItem(favoriteSlot, stack2);
                        player.getInventory().addItem(new ItemStack[]{item});
                        paddingStrings[indexTable[268]].length();
                        placed = boolValues[indexTable[0]];
                        paddingStrings[indexTable[269]].length();
                        "".length();
                        if (isLessOrEqual(indexTable[19] ^ indexTable[9],
                           (indexTable[63] ^ indexTable[91])
                           & (indexTable[177] ^ indexTable[207] ^ indexTable[45]))) {
                           return (paddingStrings[indexTable[270]].length()
                              & (paddingStrings[indexTable[271]].length() ^ indexTable[45]) & 1) != 0;
                        }
                     }
                  } else {
                     player.getInventory().setItem(favoriteSlot, stack2);
                     placed = boolValues[indexTable[0]];
                     paddingStrings[indexTable[272]].length();
                     "".length();
                     if (isGreater(-paddingStrings[indexTable[273]].length(),
                        (indexTable[87] ^ indexTable[56])
                        & (indexTable[55] ^ indexTable[62] ^ indexTable[45]))) {
                        return ((indexTable[107] ^ indexTable[119])
                           & (indexTable[52] ^ indexTable[12] ^ indexTable[45]) & 1) != 0;
                     }
                  }
               }

               // This covers the case where the favourite slot did not receive the item, so it
               // still goes into the inventory.
               if (isNonZero(isFalse(placed) ? 1 : 0)) {
                  player.getInventory().addItem(new ItemStack[]{stack2});
                  paddingStrings[indexTable[274]].length();
               }
            }
            paddingStrings[indexTable[275]].length();
            "".length();
            if (isLessOrEqual(paddingStrings[indexTable[276]].length(), -paddingStrings[indexTable[277]].length())) {
               return ((indexTable[37] ^ indexTable[44]) & (indexTable[103] ^ indexTable[129] ^ indexTable[45])
                  & 1) != 0;
            }
         } else if (isNonZero(hasValue(player.getInventory().getItem(i)) ? 1 : 0)
            && !isNonZero(isTrue(player.getInventory().getItem(i).getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
            ItemStack item = player.getInventory().getItem(i);
            player.getInventory().setItem(i, stack2);
            player.getInventory().addItem(new ItemStack[]{item});
            paddingStrings[indexTable[281]].length();
         } else {
            player.getInventory().setItem(i, stack2);
            paddingStrings[indexTable[278]].length();
            "".length();
            if (isNotNull(null)) {
               return ((indexTable[49] + indexTable[49] - indexTable[279] + indexTable[118]
                  ^ indexTable[160] + indexTable[156] - indexTable[173] + indexTable[199]) & (indexTable[160]
                  ^ indexTable[62] ^ (indexTable[43] ^ indexTable[29])
                  ^ -paddingStrings[indexTable[280]].length()) & 1) != 0;
            }
         }

         // Team and personal upgrade enchantments are reapplied after placement so the new item
         // picks them up as well.
         plugin.getSoundManager().getSound(decodedStrings[boolValues[indexTable[48]]]).play(player);
         data.getArenaTeam().getUpgradeCache().enchantments(player);
         data.getUpgradeCache().enchantments(player);
         return boolValues[indexTable[0]] != 0;
      }
   }

   public boolean isPermanent() {
      return this.permanent;
   }
}
