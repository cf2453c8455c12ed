package com.privinex.hbedwars.custom.menus.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.interfaces.MenuIconInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.util.ItemBuilder;
import com.cryptomorin.xseries.XMaterial;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Menu for spectators listing the players still in the spectator's game next to its icons. A
 * click on a player teleports the spectator to them.
 */
public class SpectatorPlayersMenu implements MenuInterface {

    private final BedWars plugin;
    private final HashMap<Integer, MenuIconInterface> icons;
    private final HashMap<Player, HashMap<Integer, UUID>> playerSlots;
    private final String name;
    private final int size;
    private boolean editing;

    /**
     * Create a new menu, storing its size and type in the menus config and a default title in
     * every language.
     */
    public SpectatorPlayersMenu(BedWars plugin, String name, int size) {
        this.plugin = plugin;
        this.icons = new HashMap<>();
        this.playerSlots = new HashMap<>();
        this.name = name;
        this.size = size;

        HConfiguration menus = plugin.getMenus();
        menus.set("menus." + name + ".size", size);
        menus.set("menus." + name + ".type", this.getClass().getSimpleName());
        menus.save();

        for (Language lang : plugin.getLanguageManager().getLanguages().values()) {
            HConfiguration config = lang.getConfig();
            config.set("menus." + name + ".title", name.toUpperCase().charAt(0) + name.toLowerCase().substring(1));
            config.save();
        }
    }

    /**
     * Load an existing menu, reading its size from the menus config.
     */
    public SpectatorPlayersMenu(BedWars plugin, String name) {
        this.plugin = plugin;
        this.icons = new HashMap<>();
        this.playerSlots = new HashMap<>();
        this.name = name;
        this.size = plugin.getMenus().getInt("menus." + name + ".size");
    }

    @Override
    public void open(Player player) {
        Language language = plugin.getLanguageManager().getLanguage(plugin.getGameManager().getData(player.getUniqueId()).getLanguage());
        Inventory inventory = Bukkit.createInventory(null, 9 * size,
                plugin.text(player, language.getConfig().getString("menus." + name + ".title", name)));
        fill(player, inventory);

        if (!plugin.getMenuManager().getOpened().containsKey(player)) {
            plugin.getMenuManager().getOpened().put(player, new HashMap<>());
        }
        plugin.getMenuManager().getOpened().get(player).put(inventory, this);
        player.openInventory(inventory);
    }

    @Override
    public void update(Player player) {
        Inventory inventory = player.getOpenInventory().getTopInventory();
        inventory.clear();
        fill(player, inventory);
    }

    /**
     * Icons first; while not editing, the players of the spectator's game then take the free slots
     * in order.
     */
    private void fill(Player player, Inventory inventory) {
        icons.forEach((slot, icon) -> inventory.setItem(slot, editing ? icon.getItemStack() : icon.display(player)));
        if (editing) {
            return;
        }
        Arena arena = plugin.getGameManager().getData(player.getUniqueId()).getArena();
        HashMap<Integer, UUID> slots = new HashMap<>();
        if (arena != null) {
            int slot = 0;
            for (Player target : arena.getPlayers()) {
                if (target.equals(player) || arena.getSpectators().contains(target)) {
                    continue;
                }
                while (slot < inventory.getSize() && icons.containsKey(slot)) {
                    slot++;
                }
                if (slot >= inventory.getSize()) {
                    break;
                }
                ArenaTeam team = plugin.getGameManager().getData(target.getUniqueId()).getArenaTeam();
                ItemBuilder builder = new ItemBuilder(XMaterial.PLAYER_HEAD).setSkullOwner(target.getName());
                builder.setName((team != null ? team.getArenaColor().getChatColor().toString() : "") + target.getName());
                inventory.setItem(slot, builder.build());
                slots.put(slot, target.getUniqueId());
                slot++;
            }
        }
        playerSlots.put(player, slots);
    }

    /**
     * A click on a slot that holds no icon: teleports the spectator to the player shown there,
     * if that player is still in the spectator's game.
     */
    public void click(Player player, int slot) {
        HashMap<Integer, UUID> slots = playerSlots.get(player);
        if (slots == null || !slots.containsKey(slot)) {
            return;
        }
        Player target = Bukkit.getPlayer(slots.get(slot));
        Arena arena = plugin.getGameManager().getData(player.getUniqueId()).getArena();
        if (target == null || arena == null || !arena.getPlayers().contains(target)) {
            return;
        }
        player.closeInventory();
        player.teleport(target.getLocation());
    }

    @Override
    public boolean isEditing() {
        return editing;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Save the icons (needs to be editing). The icon data sits in the items under the same tags as
     * in every menu, so the saving is left to a {@link CustomMenu} of the same name.
     */
    @Override
    public void onClose(Player player, Inventory inventory) {
        playerSlots.remove(player);
        if (!editing) {
            return;
        }
        CustomMenu store = new CustomMenu(plugin, name);
        store.getIcons().putAll(icons);
        store.setEditing(true);
        store.onClose(player, inventory);
        icons.clear();
        icons.putAll(store.getIcons());
    }

    @Override
    public void setEditing(boolean value) {
        this.editing = value;
    }

    @Override
    public HashMap<Integer, MenuIconInterface> getIcons() {
        return icons;
    }
}
