package com.privinex.hbedwars.custom.menus.icons;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.menus.interfaces.MenuActionInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuIconInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.util.ItemBuilder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.json.simple.JSONObject;

/**
 * An icon placed in a menu: the stored item, and the actions read from the JSON that the icon
 * editor wrote into the item.
 */
public class CustomIcon implements MenuIconInterface {

    private final BedWars plugin;
    private final MenuInterface menu;
    private final int slot;
    private final ItemStack itemStack;
    private final JSONObject jsonObject;
    private List<MenuActionInterface> actions;

    public CustomIcon(BedWars plugin, MenuInterface menu, int slot, ItemStack itemStack, JSONObject jsonObject) {
        this.plugin = plugin;
        this.menu = menu;
        this.slot = slot;
        this.itemStack = itemStack;
        this.jsonObject = jsonObject;
    }

    @Override
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    /**
     * The stored item as the player sees it: name and lore pass through every action (in order)
     * and through the plug-in's text formatting; attributes are hidden when the icon says so.
     */
    @Override
    public ItemStack display(Player player) {
        ItemBuilder builder = new ItemBuilder(itemStack.clone());
        ItemMeta meta = itemStack.getItemMeta();
        if (meta != null && meta.hasDisplayName()) {
            String name = meta.getDisplayName();
            for (MenuActionInterface action : getActions()) {
                name = action.name(player, name);
            }
            builder.setName(plugin.text(player, name));
        }
        if (meta != null && meta.hasLore()) {
            List<String> lore = new ArrayList<>(meta.getLore());
            for (MenuActionInterface action : getActions()) {
                lore = action.lore(player, lore);
            }
            List<String> lines = new ArrayList<>();
            for (String line : lore) {
                lines.add(plugin.text(player, line));
            }
            builder.setLore(lines);
        }
        if (isHideAttributes()) {
            builder.applyAttributes();
        }
        return builder.build();
    }

    /**
     * Runs the actions in order; an action that answers false stops the ones after it.
     */
    @Override
    public void onClick(Player player) {
        for (MenuActionInterface action : getActions()) {
            if (!action.execute(player)) {
                break;
            }
        }
    }

    /**
     * The actions are built on first use, since icons are made while the menu manager loads and
     * cannot reach it through the plug-in yet.
     */
    @Override
    public List<MenuActionInterface> getActions() {
        if (actions == null) {
            actions = plugin.getMenuManager().getMenuActions(jsonObject);
        }
        return actions;
    }

    @Override
    public ItemStack getItemStack() {
        return itemStack;
    }

    /**
     * The editor stores the flag as the one boolean value of the icon's JSON (its key is one of
     * the hidden strings), so it is found by its type.
     */
    private boolean isHideAttributes() {
        if (jsonObject == null) {
            return false;
        }
        for (Object value : jsonObject.values()) {
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
        }
        return false;
    }
}
