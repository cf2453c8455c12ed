/*
 * Contract for a shop entry: its name, category, id and level data, plus a per-player lookup that
 * resolves the entry to another shop item.
 */
package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.database.profile.HData;

import java.util.HashMap;

import org.bukkit.entity.Player;

public interface ShopItemInterface {
	
    String getName();
    
    ShopCategory getCategory();
    
    int getNextLevel(HData playerData);
    
    int getMaxLevel();
    
    int getID();
    
    ShopItemLevel getItem(int level);
    
    HashMap<Integer, ShopItemLevel> getLevels();
    
    ShopItemInterface getFavorite(Player player);
    
}
