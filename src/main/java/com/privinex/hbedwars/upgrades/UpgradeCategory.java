package com.privinex.hbedwars.upgrades;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * One page of an upgrade file: its items, each shown at its slot with the level the viewer would
 * buy next.
 */
public class UpgradeCategory {

    private final BedWars plugin;
    private final Upgrade upgrade;
    private final String name;
    private final HashMap<String, UpgradeItem> upgradeItems;

    public UpgradeCategory(BedWars plugin, Upgrade upgrade, String name) {
        this.plugin = plugin;
        this.upgrade = upgrade;
        this.name = name;
        this.upgradeItems = new HashMap<>();

        FileConfiguration file = upgrade.getConfig();
        if (file.isSet("categories." + name + ".items")) {
            for (String itemName : file.getConfigurationSection("categories." + name + ".items").getKeys(false)) {
                this.upgradeItems.put(itemName, new UpgradeItem(plugin, this, itemName));
            }
        }

        // Every language gets a menu title for the category
        for (Language language : plugin.getLanguageManager().getLanguages().values()) {
            HConfiguration config = language.getConfig();
            if (!config.isSet(this.getTitlePath())) {
                config.set(this.getTitlePath(), name.toUpperCase().charAt(0) + name.toLowerCase().substring(1));
                config.save();
            }
        }
    }

    private String getTitlePath() {
        return "upgrades." + this.upgrade.getName() + "." + this.name + ".title";
    }

    public String getName() {
        return this.name;
    }

    public Upgrade getUpgrade() {
        return this.upgrade;
    }

    public UpgradeItem getUpgradeItem(String itemName) {
        for (UpgradeItem upgradeItem : this.upgradeItems.values()) {
            if (upgradeItem.getName().equalsIgnoreCase(itemName)) {
                return upgradeItem;
            }
        }
        return this.upgradeItems.get(itemName);
    }

    /**
     * Opens the category for the player and records the inventory with the upgrade manager, whose
     * click handler does the buying.
     */
    public void open(Player player) {
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());

        int maxSlot = 0;
        for (UpgradeItem upgradeItem : this.upgradeItems.values()) {
            maxSlot = Math.max(maxSlot, upgradeItem.getSlot());
        }
        Inventory inventory = Bukkit.createInventory(null, Math.min(54, (maxSlot / 9 + 1) * 9),
                this.plugin.text(player, language.getConfig().getString(this.getTitlePath())));

        for (UpgradeItem upgradeItem : this.upgradeItems.values()) {
            UpgradeItemLevel level = upgradeItem.getLevel(upgradeItem.getNextLevel(data));
            if (level != null) {
                inventory.setItem(upgradeItem.getSlot(), level.icon(player));
            }
        }

        if (!this.plugin.getUpgradeManager().getOpened().containsKey(player)) {
            this.plugin.getUpgradeManager().getOpened().put(player, new HashMap<Inventory, Upgrade>());
        }
        this.plugin.getUpgradeManager().getOpened().get(player).put(inventory, this.upgrade);
        player.openInventory(inventory);
    }
}
