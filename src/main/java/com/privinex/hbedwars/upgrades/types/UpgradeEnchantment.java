package com.privinex.hbedwars.upgrades.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.upgrades.UpgradeCategory;
import com.privinex.hbedwars.upgrades.UpgradeItem;
import com.privinex.hbedwars.upgrades.UpgradeItemCache;
import com.privinex.hbedwars.upgrades.UpgradeItemLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Upgrade level that enchants the buyer's (or the whole team's) items, for example sharpened
 * swords or reinforced armour. It is given again whenever the cache hands out its upgrades.
 */
public class UpgradeEnchantment implements UpgradeItemLevel {

    private final BedWars plugin;
    private final UpgradeCategory upgradeCategory;
    private final UpgradeItem upgradeItem;

    private final String name;
    private final int level;
    private final Material material;
    private final byte data;
    private final Material buyMaterial;
    private final int buyAmount;
    private final Enchantment enchantment;
    private final int enchantmentLevel;
    private final List<String> items;

    public UpgradeEnchantment(BedWars plugin, UpgradeItem upgradeItem, UpgradeCategory upgradeCategory, int level, String name) {
        this.plugin = plugin;
        this.level = level;
        this.name = name;
        this.upgradeCategory = upgradeCategory;
        this.upgradeItem = upgradeItem;

        FileConfiguration upgrade = upgradeCategory.getUpgrade().getConfig();
        String path = "categories." + upgradeCategory.getName() + ".items." + name + ".";
        this.buyMaterial = Material.matchMaterial(upgrade.getString(path + "buy-material"));
        this.buyAmount = upgrade.getInt(path + "buy-amount");
        this.material = Material.matchMaterial(upgrade.getString(path + "material"));
        this.data = (byte) upgrade.getInt(path + "data", 0);
        this.enchantment = Enchantment.getByName(upgrade.getString(path + "enchantment").toUpperCase());
        this.enchantmentLevel = upgrade.getInt(path + "enchantment-level", 1);
        this.items = upgrade.getStringList(path + "enchant-items");

        for (Language language : plugin.getLanguageManager().getLanguages().values()) {
            HConfiguration config = language.getConfig();
            if (!config.isSet(this.getLanguagePath())) {
                config.set(this.getLanguagePath() + ".name", name.toUpperCase().charAt(0) + name.toLowerCase().substring(1));
                config.set(this.getLanguagePath() + ".lore", Collections.singletonList("%price%"));
                config.save();
            }
        }
    }

    private String getLanguagePath() {
        return "upgrades." + this.upgradeCategory.getUpgrade().getName() + "." + this.upgradeCategory.getName() + "." + this.name;
    }

    /**
     * Enchants every inventory and armour item whose material name contains one of the configured
     * item kinds.
     */
    @Override
    public void give(Player player) {
        if (this.enchantment == null) {
            return;
        }
        for (ItemStack item : player.getInventory().getContents()) {
            this.enchant(item);
        }
        ItemStack[] armor = player.getInventory().getArmorContents();
        for (ItemStack item : armor) {
            this.enchant(item);
        }
        player.getInventory().setArmorContents(armor);
    }

    private void enchant(ItemStack item) {
        if (item == null) {
            return;
        }
        for (String kind : this.items) {
            if (item.getType().name().contains(kind.toUpperCase())) {
                item.addUnsafeEnchantment(this.enchantment, this.enchantmentLevel);
                return;
            }
        }
    }

    @Override
    public boolean purchase(Player player, ItemStack item) {
        plugin.getUtil().removeItem(player, buyMaterial, buyAmount);

        HData hData = plugin.getGameManager().getData(player.getUniqueId());
        ArenaTeam team = hData.getArenaTeam();
        UpgradeItemCache cache = upgradeItem.isTeam() ? team.getUpgradeCache() : hData.getUpgradeCache();

        cache.getItemLevel().put(upgradeItem, level);
        if (!cache.getItemPermanent().contains(upgradeItem)) {
            cache.getItemPermanent().add(upgradeItem);
        }

        List<Player> receivers = upgradeItem.isTeam() ? team.getPlayers() : Collections.singletonList(player);
        receivers.forEach(target -> {
            plugin.getLanguageManager().getLanguage(plugin.getGameManager().getData(target.getUniqueId()).getLanguage()).send(target,
                    LanguageProvider.UPGRADE_PURCHASE, "%upgrade%", ChatColor.stripColor(item.getItemMeta().getDisplayName()), "%player%", player.getName());
            give(target);
        });
        return true;
    }

    @Override
    public UpgradeCategory getCategory() {
        return upgradeCategory;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public Material getBuyMaterial() {
        return buyMaterial;
    }

    @Override
    public int getBuyAmount(ArenaTeam team) {
        return buyAmount;
    }

    @Override
    public int getAmount(Player player) {
        int amount = 0;
        for (ItemStack is : player.getInventory().getContents()) {
            if (is != null && is.getType().equals(this.buyMaterial)) {
                amount += is.getAmount();
            }
        }
        return amount;
    }

    @Override
    public ItemStack icon(Player player) {
        HData hData = plugin.getGameManager().getData(player.getUniqueId());
        Language language = plugin.getLanguageManager().getLanguage(hData.getLanguage());

        ItemStack item = plugin.getUpgradeManager().tag(new ItemStack(material, 1, data), upgradeCategory, upgradeItem);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(plugin.text(player, language.getConfig().getString(this.getLanguagePath() + ".name")));

        String price = plugin.getUtil().getMaterialName(language.getName(), buyMaterial, buyAmount);
        List<String> lore = new ArrayList<>();
        language.getConfig().getStringList(this.getLanguagePath() + ".lore").forEach(line -> lore.add(plugin.text(player, line.replace("%price%", price))));
        itemMeta.setLore(lore);
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ENCHANTS);

        item.setItemMeta(itemMeta);
        return item;
    }
}
