/*
 * Declares a menu with slot-keyed icons, per-player open and update, a close callback receiving
 * the inventory, and an editing flag.
 */
package com.privinex.hbedwars.custom.menus.interfaces;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface MenuInterface {

    void update(Player player);

    void open(Player player);

    boolean isEditing();

    String getName();

    void onClose(Player player, Inventory inventory);

    void setEditing(boolean value);

    HashMap<Integer, MenuIconInterface> getIcons();
}
