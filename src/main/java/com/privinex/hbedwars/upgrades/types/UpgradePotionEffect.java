package com.privinex.hbedwars.upgrades.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.task.HealPoolTask;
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
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Upgrade level that gives a potion effect, for example haste for the team. With heal-pool set,
 * the effect belongs to the team's island instead: it is added to the island effects and a heal
 * pool is registered around the team's base.
 */
public class UpgradePotionEffect implements UpgradeItemLevel {

    private final BedWars plugin;
    private final UpgradeCategory upgradeCategory;
    private final UpgradeItem upgradeItem;

    private final String name;
    private final int level;
    private final Material material;
    private final byte data;
    private final Material buyMaterial;
    private final int buyAmount;
    private final PotionEffectType effectType;
    private final int amplifier;
    private final boolean healPool;

    public UpgradePotionEffect(BedWars plugin, UpgradeItem upgradeItem, UpgradeCategory upgradeCategory, int level, String name) {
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
        this.effectType = PotionEffectType.getByName(upgrade.getString(path + "effect").toUpperCase());
        this.amplifier = upgrade.getInt(path + "amplifier", 0);
        this.healPool = upgrade.getBoolean(path + "heal-pool");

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
     * Player effects last until death; the upgrade cache gives them again on respawn.
     */
    @Override
    public void give(Player player) {
        if (this.effectType == null || this.healPool) {
            return;
        }
        player.addPotionEffect(new PotionEffect(this.effectType, Integer.MAX_VALUE, this.amplifier), true);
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

        if (this.healPool) {
            team.getIslandEffects().add(new PotionEffect(this.effectType, 100, this.amplifier));
            plugin.getArenaManager().getHealPoolTask().getHealPoolList().add(new HealPoolTask.HealPool(plugin, team.getArena(), team));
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
