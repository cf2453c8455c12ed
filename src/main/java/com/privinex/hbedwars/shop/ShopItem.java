package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.profile.HData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

/**
 * A buyable shop item of a category: one level, or several levels bought one after the other
 * (for example tools). The levels are read from the shop file under the item's key.
 */
public class ShopItem implements ShopItemInterface {

    private final BedWars plugin;
    private final ShopCategory category;
    private final String name;
    private final int slot;
    private final int maxLevel;
    private final HashMap<Integer, ShopItemLevel> levels;

    public ShopItem(BedWars plugin, Shop shop, ShopCategory category, String name, int slot) {
        this.plugin = plugin;
        this.category = category;
        this.name = name;
        this.slot = slot;
        this.levels = new HashMap<>();

        FileConfiguration file = shop.getConfig();
        String path = "categories." + category.getName() + ".items." + name;

        if (file.isSet(path + ".levels")) {
            for (String levelKey : file.getConfigurationSection(path + ".levels").getKeys(false)) {
                int level = Integer.parseInt(levelKey);
                levels.put(level, loadItemLevel(file.getConfigurationSection(path + ".levels." + levelKey),
                        name + ".levels." + levelKey, level));
            }
        } else {
            levels.put(1, loadItemLevel(file.getConfigurationSection(path), name, 1));
        }

        List<Integer> keys = new ArrayList<>(levels.keySet());
        keys.sort(Collections.reverseOrder());
        this.maxLevel = keys.get(0);
    }

    private ShopItemLevel loadItemLevel(ConfigurationSection section, String sectionName, int level) {
        Material material = Material.matchMaterial(section.getString("material"));
        Material buyMaterial = Material.matchMaterial(section.getString("buy-material"));
        HashMap<Enchantment, Integer> enchants = new HashMap<>();
        for (String line : section.getStringList("enchantments")) {
            String[] split = line.split(":");
            Enchantment enchantment = Enchantment.getByName(split[0].toUpperCase());
            if (enchantment != null) {
                enchants.put(enchantment, split.length > 1 ? Integer.parseInt(split[1]) : 1);
            }
        }
        return new ShopItemLevel(plugin, this, category, sectionName, material,
                section.getInt("data"), section.getInt("amount", 1), buyMaterial, section.getInt("buy-amount"), enchants,
                section.getBoolean("replacement"), section.getBoolean("only-one"), section.getBoolean("permanent"),
                section.getBoolean("droppable", true), section.getString("potion"), level);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public ShopCategory getCategory() {
        return this.category;
    }

    /**
     * The level after the one the player owns, or the owned level when it is already the highest.
     */
    @Override
    public int getNextLevel(HData playerData) {
        int currentLevel = playerData.getShopCache().getItemLevel().getOrDefault(this, 0);
        if (currentLevel + 1 > this.maxLevel) {
            return currentLevel;
        }
        return currentLevel + 1;
    }

    @Override
    public int getMaxLevel() {
        return this.maxLevel;
    }

    /**
     * The inventory slot of the item in its category page.
     */
    @Override
    public int getID() {
        return this.slot;
    }

    @Override
    public ShopItemLevel getItem(int level) {
        if (this.levels.containsKey(level)) {
            return this.levels.get(level);
        }
        return this.levels.get(Collections.min(this.levels.keySet()));
    }

    @Override
    public HashMap<Integer, ShopItemLevel> getLevels() {
        return this.levels;
    }

    /**
     * Only quick-buy slots point at another item.
     */
    @Override
    public ShopItemInterface getFavorite(Player player) {
        return null;
    }
}
