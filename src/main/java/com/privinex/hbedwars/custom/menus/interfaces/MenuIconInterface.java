/*
 * Declares a menu icon holding a JSON object and item stack, rendering per player, handling clicks
 * and listing its actions.
 */
package com.privinex.hbedwars.custom.menus.interfaces;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.json.simple.JSONObject;

public interface MenuIconInterface {

    JSONObject getJsonObject();

    ItemStack display(Player player);

    void onClick(Player player);

    List<MenuActionInterface> getActions();

    ItemStack getItemStack();
}
