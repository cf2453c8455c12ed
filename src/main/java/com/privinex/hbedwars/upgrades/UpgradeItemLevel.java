/*
 * One purchasable upgrade level: price per team, icon, category, purchase and give;
 * UpgradeItemCache resolves levels and calls give.
 */
package com.privinex.hbedwars.upgrades;

import com.privinex.hbedwars.arena.ArenaTeam;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface UpgradeItemLevel {

    boolean purchase(Player player, ItemStack item);

    ItemStack icon(Player player);

    void give(Player player);

    Material getBuyMaterial();

    int getBuyAmount(ArenaTeam arenaTeam);

    UpgradeCategory getCategory();

    int getAmount(Player player);

    int getLevel();
}
