/*
 * Declares a menu action: its content, string serialization, per-player execution, and per-player
 * rewriting of lore and name.
 */
package com.privinex.hbedwars.custom.menus.interfaces;

import java.util.List;

import org.bukkit.entity.Player;

public interface MenuActionInterface {

    Object content();

    String serialize();

    boolean execute(Player player);

    List<String> lore(Player player, List<String> lore);

    String name(Player player, String name);
}
