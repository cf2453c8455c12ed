package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.util.ItemBuilder;
import com.privinex.hbedwars.util.NBTEditor;
import java.util.HashMap;
import java.util.Iterator;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * One level of a shop item, holding what is shown (material, amount, data), what it costs
 * (buyMaterial, buyAmount) and the enchantments to put on the icon.
 */
public class ShopItemLevel {

	// strings that are only read for their length in the guard checks
	private static String[] fillerStrings;
	private static String[] decodedStrings;

	private static int[] indexTable;
	private static int[] boolValues;

	private final BedWars plugin;
	private final ShopCategory shopCategory;

	private final ShopItemInterface shopItem;

	private final String section;

	private final Material material;
	private final Material buyMaterial;

	private final int amount;
	private final int buyAmount;
	private final int data;

	private final HashMap<Enchantment, Integer> enchants;

	/**
	 * Both stacks are changed in place to the same amount before equals, so the comparison ignores
	 * stack size; callers keep the changed amounts afterwards.
	 */
	public boolean equalsMaterial(ItemStack buyItem, ItemStack item) {
		buyItem.setAmount(boolValues[indexTable[0]]);
		item.setAmount(boolValues[indexTable[0]]);

		return buyItem.equals(item);
	}

	public ItemStack icon(Player player, String extra) {
		// This local HData shadows the int field data, so the item's data value must be read as
		// this.data.
		HData data = plugin.getGameManager().getData(player.getUniqueId());

		// The cast keeps only the low eight bits of this.data, so values outside -128..127 wrap
		// around.
		ItemBuilder builder = new ItemBuilder(material, amount, (byte) this.data);

		HConfiguration config = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();

		// The title key is built from the shop name, category name and this section, so every
		// level of every item has its own entry.
		String title = config.getString(decodedStrings[boolValues[indexTable[93]]] + shopCategory.getShop().getName() + decodedStrings[boolValues[indexTable[95]]] + shopCategory.getName() + decodedStrings[boolValues[indexTable[77]]] + this.section + decodedStrings[boolValues[indexTable[100]]]);
		String placeholder = decodedStrings[boolValues[indexTable[103]]];
		String priceLine;
		// The price line depends on whether the player's amount is below buyAmount; that line is
		// then put into the title in place of the placeholder.
		if (isSet(isLess(getAmount(player), this.buyAmount) ? 1 : 0)) {
			priceLine = config.getString(decodedStrings[boolValues[indexTable[92]]]);
			fillerStrings[indexTable[128]].length();
			if (lowerGuard(-fillerStrings[indexTable[72]].length(),
					(indexTable[36] + indexTable[26] - indexTable[48] + indexTable[47]
					^ indexTable[59] + indexTable[53] - indexTable[187] + indexTable[79]) & (indexTable[119]
					^ indexTable[57] ^ (indexTable[49] ^ indexTable[119]) ^ -fillerStrings[indexTable[47]].length()))) {
				return null;
			}
		} else {
			priceLine = config.getString(decodedStrings[boolValues[indexTable[108]]]);
		}

		builder.setName(plugin.text(player, title.replace(placeholder, priceLine)));
		fillerStrings[indexTable[118]].length();

		// For this value of extra a single fixed lore line replaces the whole configured lore
		// list.
		if (isSet(isNonZero(extra.equalsIgnoreCase(decodedStrings[boolValues[indexTable[107]]]) ? 1 : 0) ? 1 : 0)) {
			builder.addLoreLine(plugin.text(player, config.getString(decodedStrings[boolValues[indexTable[115]]])));
			fillerStrings[indexTable[129]].length();
			fillerStrings[indexTable[131]].length();
			if (objectGuard(null)) {
				return null;
			}
		} else {
			// The forEach body is a lambda, so each return below ends only the current lore line;
			// icon() itself carries on to the enchantments and tagging.
			config.getStringList(decodedStrings[boolValues[indexTable[116]]] + shopCategory.getShop().getName() + decodedStrings[boolValues[indexTable[120]]] + shopCategory.getName() + decodedStrings[boolValues[indexTable[113]]] + this.section + decodedStrings[boolValues[indexTable[125]]]).forEach(string -> {
				if (isSet(isNonZero(extra.equalsIgnoreCase(decodedStrings[boolValues[indexTable[2]]]) ? 1 : 0) ? 1 : 0)) {
					if (isSet(isNonZero(string.contains(decodedStrings[boolValues[indexTable[3]]]) ? 1 : 0) ? 1 : 0)) {
						fillerStrings[indexTable[1]].length();
						if (valueGuard(fillerStrings[indexTable[0]].length())) {
							return;
						}
					} else if (isSet(isNonZero(string.contains(decodedStrings[boolValues[indexTable[4]]]) ? 1 : 0) ? 1 : 0)) {
						builder.addLoreLine(plugin.text(player, config.getString(decodedStrings[boolValues[indexTable[5]]])
								.replace(decodedStrings[boolValues[indexTable[6]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
						fillerStrings[indexTable[7]].length();
						fillerStrings[indexTable[8]].length();
						if (objectGuard(null)) {
							return;
						}
					} else {
						builder.addLoreLine(plugin.text(player, string.replace(decodedStrings[boolValues[indexTable[9]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
						fillerStrings[indexTable[10]].length();
						fillerStrings[indexTable[11]].length();
						if (valueGuard(indexTable[12] ^ indexTable[5])) {
							return;
						}
					}
				} else if (isSet(isNonZero(string.contains(decodedStrings[boolValues[indexTable[13]]]) ? 1 : 0) ? 1 : 0)) {
					String line;
					// The same below-buyAmount check as in the title picks which of two price
					// lines is used in the lore.
					if (isSet(isLess(getAmount(player), this.buyAmount) ? 1 : 0)) {
						line = config.getString(decodedStrings[boolValues[indexTable[14]]]);
						fillerStrings[indexTable[15]].length();
						if (upperGuard(fillerStrings[indexTable[16]].length(), -fillerStrings[indexTable[17]].length())) {
							return;
						}
					} else {
						line = config.getString(decodedStrings[boolValues[indexTable[18]]]);
					}
					builder.addLoreLine(plugin.text(player, line.replace(decodedStrings[boolValues[indexTable[19]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
					fillerStrings[indexTable[20]].length();
					fillerStrings[indexTable[21]].length();
					if (lowerGuard(-fillerStrings[indexTable[22]].length(), fillerStrings[indexTable[23]].length())) {
						return;
					}
				} else if (isSet(isNonZero(string.contains(decodedStrings[boolValues[indexTable[24]]]) ? 1 : 0) ? 1 : 0)) {
					// This extra value always gets its own line here, whatever the player's
					// favorites hold.
					if (isSet(isNonZero(extra.equalsIgnoreCase(decodedStrings[boolValues[indexTable[25]]]) ? 1 : 0) ? 1 : 0)) {
						builder.addLoreLine(plugin.text(player, config.getString(decodedStrings[boolValues[indexTable[26]]]).replace(decodedStrings[boolValues[indexTable[27]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
						fillerStrings[indexTable[28]].length();
						fillerStrings[indexTable[29]].length();
						if (equalityGuard(fillerStrings[indexTable[30]].length(), fillerStrings[indexTable[31]].length())) {
							return;
						}
					} else if (isSet(isZero(data.getFavoriteShop().contains(this.shopItem.getName()) ? 1 : 0) ? 1 : 0)) {
						/* only when the item is not among the player's favorites */
						builder.addLoreLine(plugin.text(player, config.getString(decodedStrings[boolValues[indexTable[32]]]).replace(decodedStrings[boolValues[indexTable[33]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
						fillerStrings[indexTable[34]].length();
						fillerStrings[indexTable[35]].length();
						if (objectGuard(null)) {
							return;
						}
					}
				} else {
					builder.addLoreLine(plugin.text(player, string.replace(decodedStrings[boolValues[indexTable[36]]], plugin.getUtil().getMaterialName(data.getLanguage(), this.buyMaterial, this.buyAmount))));
					fillerStrings[indexTable[37]].length();
				}
			});
		}

		/* Enchantments */
		if (isSet(isZero(enchants.isEmpty() ? 1 : 0) ? 1 : 0)) {
			Iterator<Enchantment> iterator = enchants.keySet().iterator();
			while (isSet(isNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
				Enchantment enchant = iterator.next();
				// Unsafe adding lets enchantment levels go past the normal maximum.
				builder.addUnsafeEnchantment(enchant, enchants.get(enchant).intValue());
				fillerStrings[indexTable[132]].length();
				fillerStrings[indexTable[111]].length();
				if (mismatchGuard(fillerStrings[indexTable[133]].length(), indexTable[48] ^ indexTable[65])) {
					return null;
				}
			}
		}

		// Attributes are applied before build, and the NBT tags are set on the built stack.
		ItemStack item = builder.applyAttributes().build();
		String itemName = shopItem.getName();
		Object[] itemKeys = new Object[boolValues[indexTable[0]]];
		itemKeys[boolValues[indexTable[1]]] = decodedStrings[boolValues[indexTable[128]]];
		// Each NBTEditor.set takes the previous call's result, so the item-name tag, the category
		// tag and the optional third tag all end up on the returned stack.
		Object tagged = NBTEditor.set(item, itemName, itemKeys);
		String categoryName = this.shopCategory.getName();
		Object[] categoryKeys = new Object[boolValues[indexTable[0]]];
		categoryKeys[boolValues[indexTable[1]]] = decodedStrings[boolValues[indexTable[72]]];
		ItemStack result = (ItemStack) NBTEditor.set(tagged, categoryName, categoryKeys);

		// A third tag is added only for this one value of extra, compared without regard to case.
		if (isSet(isNonZero(extra.equalsIgnoreCase(decodedStrings[boolValues[indexTable[47]]]) ? 1 : 0) ? 1 : 0)) {
			String extraValue = decodedStrings[boolValues[indexTable[118]]];
			Object[] extraKeys = new Object[boolValues[indexTable[0]]];
			extraKeys[boolValues[indexTable[1]]] = decodedStrings[boolValues[indexTable[129]]];
			result = NBTEditor.set(result, extraValue, extraKeys);
		}

		return result;
	}
}
