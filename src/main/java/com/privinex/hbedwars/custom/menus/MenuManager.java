package com.privinex.hbedwars.custom.menus;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.icons.CustomIcon;
import com.privinex.hbedwars.custom.menus.icons.EditingIcon;
import com.privinex.hbedwars.custom.menus.icons.actions.BedDestroys;
import com.privinex.hbedwars.custom.menus.icons.actions.Close;
import com.privinex.hbedwars.custom.menus.icons.actions.Command;
import com.privinex.hbedwars.custom.menus.icons.actions.CompassCommunication;
import com.privinex.hbedwars.custom.menus.icons.actions.Connect;
import com.privinex.hbedwars.custom.menus.icons.actions.DeathCries;
import com.privinex.hbedwars.custom.menus.icons.actions.FinalKillEffect;
import com.privinex.hbedwars.custom.menus.icons.actions.IslandTopper;
import com.privinex.hbedwars.custom.menus.icons.actions.Menu;
import com.privinex.hbedwars.custom.menus.icons.actions.ShopKeepers;
import com.privinex.hbedwars.custom.menus.icons.actions.Sprays;
import com.privinex.hbedwars.custom.menus.icons.actions.TrailEffect;
import com.privinex.hbedwars.custom.menus.icons.actions.VoteShop;
import com.privinex.hbedwars.custom.menus.icons.actions.VoteTime;
import com.privinex.hbedwars.custom.menus.icons.actions.WinDanceEffect;
import com.privinex.hbedwars.custom.menus.icons.actions.WoodSkins;
import com.privinex.hbedwars.custom.menus.interfaces.MenuActionInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuIconInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.custom.menus.types.CustomMenu;
import com.privinex.hbedwars.custom.menus.types.EnemyTrackerMenu;
import com.privinex.hbedwars.custom.menus.types.MapSelectorMenu;
import com.privinex.hbedwars.custom.menus.types.SpectatorPlayersMenu;
import com.privinex.hbedwars.custom.menus.types.TeamSelectorMenu;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.util.ItemBuilder;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Holds the menus of the menus file, the inventories each player has open from them, the icon
 * editing sessions, and the choices made between two menus (map selector group, quick
 * communication). As a listener it hands clicks in those inventories to the icons' actions.
 *
 * <p>The paths of the menus file and the keys inside the icon and action JSON are hidden strings
 * of the menu and action classes, so this class finds them by the shape of the data: a menu is a
 * path whose value is the simple class name of a menu type, an icon is a path holding an item
 * next to a Base64 text (its JSON), an action is a JSON object whose one value names an action
 * class and whose other value is its content.
 */
public class MenuManager implements Listener {

    private static final String[] MENU_TYPES = {
            CustomMenu.class.getSimpleName(), TeamSelectorMenu.class.getSimpleName(),
            EnemyTrackerMenu.class.getSimpleName(), MapSelectorMenu.class.getSimpleName(),
            SpectatorPlayersMenu.class.getSimpleName()
    };

    private static final String[] ACTION_TYPES = {
            BedDestroys.class.getSimpleName(), Close.class.getSimpleName(), Command.class.getSimpleName(),
            CompassCommunication.class.getSimpleName(), Connect.class.getSimpleName(),
            DeathCries.class.getSimpleName(), FinalKillEffect.class.getSimpleName(),
            IslandTopper.class.getSimpleName(), Menu.class.getSimpleName(), ShopKeepers.class.getSimpleName(),
            Sprays.class.getSimpleName(), TrailEffect.class.getSimpleName(), VoteShop.class.getSimpleName(),
            VoteTime.class.getSimpleName(), WinDanceEffect.class.getSimpleName(), WoodSkins.class.getSimpleName()
    };

    /** Editor slots: the icon being edited, then its actions from this slot on. */
    private static final int EDITOR_ICON_SLOT = 4;
    private static final int EDITOR_ACTIONS_SLOT = 18;

    private final BedWars plugin;
    private final HashMap<String, MenuInterface> menus;
    private final HashMap<Player, HashMap<Inventory, MenuInterface>> opened;
    private final HashMap<Player, EditingIcon> editing;
    private final HashMap<Player, Inventory> editors;
    private final HashMap<Player, String> mapSelectorGroup;
    private final HashMap<Player, String> quickCommunication;

    public MenuManager(BedWars plugin) {
        this.plugin = plugin;
        this.menus = new HashMap<>();
        this.opened = new HashMap<>();
        this.editing = new HashMap<>();
        this.editors = new HashMap<>();
        this.mapSelectorGroup = new HashMap<>();
        this.quickCommunication = new HashMap<>();
        reload();
    }

    /**
     * Reads the menus and their icons again from the menus file.
     */
    public void reload() {
        menus.clear();
        HConfiguration config = plugin.getMenus();
        List<String> paths = new ArrayList<>(config.getKeys(true));

        for (String path : paths) {
            Object value = config.get(path);
            String[] parts = path.split("\\.");
            if (!(value instanceof String) || parts.length < 2 || !contains(MENU_TYPES, (String) value)) {
                continue;
            }
            MenuInterface menu = createMenu((String) value, parts[parts.length - 2]);
            if (menu != null) {
                menus.put(menu.getName(), menu);
            }
        }

        for (String path : paths) {
            Object value = config.get(path);
            String[] parts = path.split("\\.");
            if (!(value instanceof ItemStack) || parts.length < 3) {
                continue;
            }
            // The menu is the nearest segment before the slot that names a loaded menu.
            MenuInterface menu = null;
            for (int i = parts.length - 3; i >= 0 && menu == null; i--) {
                menu = menus.get(parts[i]);
            }
            int slot;
            try {
                slot = Integer.parseInt(parts[parts.length - 2]);
            } catch (NumberFormatException e) {
                continue;
            }
            String section = path.substring(0, path.lastIndexOf('.'));
            String encoded = null;
            for (String key : config.getConfigurationSection(section).getKeys(false)) {
                Object sibling = config.get(section + "." + key);
                if (sibling instanceof String) {
                    encoded = (String) sibling;
                }
            }
            if (menu == null || encoded == null) {
                continue;
            }
            try {
                JSONObject json = (JSONObject) new JSONParser().parse(
                        new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8));
                menu.getIcons().put(slot, new CustomIcon(plugin, menu, slot, (ItemStack) value, json));
            } catch (ParseException | IllegalArgumentException | ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    private MenuInterface createMenu(String type, String name) {
        if (type.equals(CustomMenu.class.getSimpleName())) {
            return new CustomMenu(plugin, name);
        } else if (type.equals(TeamSelectorMenu.class.getSimpleName())) {
            return new TeamSelectorMenu(plugin, name);
        } else if (type.equals(EnemyTrackerMenu.class.getSimpleName())) {
            return new EnemyTrackerMenu(plugin, name);
        } else if (type.equals(MapSelectorMenu.class.getSimpleName())) {
            return new MapSelectorMenu(plugin, name);
        } else if (type.equals(SpectatorPlayersMenu.class.getSimpleName())) {
            return new SpectatorPlayersMenu(plugin, name);
        }
        return null;
    }

    /**
     * Builds the actions of an icon from its JSON: the one text value of the icon JSON is the list
     * of serialized actions without its brackets (as EditingIcon.build writes it).
     */
    public List<MenuActionInterface> getMenuActions(JSONObject jsonObject) {
        List<MenuActionInterface> actions = new ArrayList<>();
        if (jsonObject == null) {
            return actions;
        }
        for (Object value : jsonObject.values()) {
            if (!(value instanceof String)) {
                continue;
            }
            try {
                Object parsed = new JSONParser().parse("[" + value + "]");
                if (!(parsed instanceof JSONArray)) {
                    continue;
                }
                for (Object element : (JSONArray) parsed) {
                    if (!(element instanceof JSONObject)) {
                        continue;
                    }
                    MenuActionInterface action = getMenuAction((JSONObject) element);
                    if (action != null) {
                        actions.add(action);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return actions;
    }

    private MenuActionInterface getMenuAction(JSONObject object) {
        String type = null;
        String content = null;
        for (Object value : object.values()) {
            String text = String.valueOf(value);
            if (type == null && contains(ACTION_TYPES, text)) {
                type = text;
            } else {
                content = text;
            }
        }
        return type == null ? null : createAction(type, content);
    }

    private MenuActionInterface createAction(String type, String content) {
        switch (type) {
            case "BedDestroys":
                return new BedDestroys(plugin, content);
            case "Close":
                return new Close();
            case "Command":
                return new Command(content);
            case "CompassCommunication":
                return new CompassCommunication(plugin, content);
            case "Connect":
                return new Connect(plugin, content);
            case "DeathCries":
                return new DeathCries(plugin, content);
            case "FinalKillEffect":
                return new FinalKillEffect(plugin, content);
            case "IslandTopper":
                return new IslandTopper(plugin, content);
            case "Menu":
                return new Menu(plugin, content);
            case "ShopKeepers":
                return new ShopKeepers(plugin, content);
            case "Sprays":
                return new Sprays(plugin, content);
            case "TrailEffect":
                return new TrailEffect(plugin, content);
            case "VoteShop":
                return new VoteShop(plugin, content);
            case "VoteTime":
                return new VoteTime(plugin, content);
            case "WinDanceEffect":
                return new WinDanceEffect(plugin, content);
            case "WoodSkins":
                return new WoodSkins(plugin, content);
            default:
                return null;
        }
    }

    /**
     * Opens the editor of the player's editing session: the icon as it will be built (left click
     * hands it over and ends the session, right click switches the hidden attributes) and one item
     * per action (a click removes it).
     */
    public void editIcon(Player player) {
        EditingIcon icon = editing.get(player);
        if (icon == null) {
            return;
        }
        Inventory inventory = Bukkit.createInventory(null, 54, icon.getItemStack().getType().name());
        ItemBuilder preview = new ItemBuilder(icon.build());
        if (icon.isHideAttributes()) {
            preview.applyAttributes();
        }
        inventory.setItem(EDITOR_ICON_SLOT, preview.build());
        int slot = EDITOR_ACTIONS_SLOT;
        for (MenuActionInterface action : icon.getActions()) {
            if (slot >= inventory.getSize()) {
                break;
            }
            ItemBuilder item = new ItemBuilder(XMaterial.PAPER).setName(ChatColor.YELLOW + action.getClass().getSimpleName());
            if (action.content() != null) {
                item.addLoreLine(ChatColor.GRAY + String.valueOf(action.content()));
            }
            inventory.setItem(slot++, item.build());
        }
        player.openInventory(inventory);
        editors.put(player, inventory);
    }

    private void onEditorClick(Player player, InventoryClickEvent event) {
        EditingIcon icon = editing.get(player);
        int slot = event.getRawSlot();
        if (icon == null) {
            return;
        }
        if (slot == EDITOR_ICON_SLOT) {
            if (event.isRightClick()) {
                icon.setHideAttributes(!icon.isHideAttributes());
                editIcon(player);
            } else {
                editing.remove(player);
                editors.remove(player);
                player.closeInventory();
                player.setItemInHand(icon.build());
            }
        } else if (slot >= EDITOR_ACTIONS_SLOT && slot - EDITOR_ACTIONS_SLOT < icon.getActions().size()) {
            icon.getActions().remove(slot - EDITOR_ACTIONS_SLOT);
            editIcon(player);
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getWhoClicked();
        Inventory inventory = event.getInventory();
        int slot = event.getRawSlot();

        if (editors.get(player) == inventory) {
            event.setCancelled(true);
            onEditorClick(player, event);
            return;
        }

        if (opened.containsKey(player) && opened.get(player).containsKey(inventory)) {
            MenuInterface menu = opened.get(player).get(inventory);
            // While a menu is edited its items are moved freely; onClose saves them.
            if (menu.isEditing()) {
                return;
            }
            event.setCancelled(true);
            if (slot < 0 || slot >= inventory.getSize()) {
                return;
            }
            MenuIconInterface icon = menu.getIcons().get(slot);
            if (icon != null) {
                icon.onClick(player);
            } else if (menu instanceof MapSelectorMenu) {
                ((MapSelectorMenu) menu).click(player, slot);
            } else if (menu instanceof SpectatorPlayersMenu) {
                ((SpectatorPlayersMenu) menu).click(player, slot);
            } else if (menu instanceof TeamSelectorMenu || menu instanceof EnemyTrackerMenu) {
                ArenaTeam team = getTeam(player, event.getCurrentItem());
                if (team == null) {
                    return;
                }
                if (menu instanceof TeamSelectorMenu) {
                    selectTeam(player, team, menu);
                } else {
                    ((EnemyTrackerMenu) menu).track(player, team);
                }
            }
            return;
        }

        // Second step of a quick communication: the clicked item's name is the message.
        if (quickCommunication.containsKey(player) && slot >= 0 && slot < inventory.getSize()) {
            event.setCancelled(true);
            ItemStack item = event.getCurrentItem();
            HData data = plugin.getGameManager().getData(player.getUniqueId());
            if (item == null || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName() || data.getArenaTeam() == null) {
                return;
            }
            String message = data.getArenaTeam().getArenaColor().getChatColor() + player.getName() + ChatColor.GRAY + ": "
                    + item.getItemMeta().getDisplayName();
            data.getArenaTeam().getPlayers().forEach(member -> member.sendMessage(message));
            quickCommunication.remove(player);
            player.closeInventory();
        }
    }

    /**
     * The team whose wool the clicked item is (team selector and enemy tracker show one wool per
     * team).
     */
    private ArenaTeam getTeam(Player player, ItemStack item) {
        Arena arena = plugin.getGameManager().getData(player.getUniqueId()).getArena();
        if (arena == null || item == null) {
            return null;
        }
        for (ArenaTeam team : arena.getArenaTeams().values()) {
            XMaterial wool = team.getArenaColor().getWool();
            if (item.getType().equals(wool.parseMaterial()) && item.getDurability() == wool.getData()) {
                return team;
            }
        }
        return null;
    }

    /**
     * Moves the player into the team before the game starts, if the team still has room.
     */
    private void selectTeam(Player player, ArenaTeam team, MenuInterface menu) {
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        Arena arena = data.getArena();
        if (arena == null || !(arena.isGameState(GameState.WAITING) || arena.isGameState(GameState.STARTING)
                || arena.isGameState(GameState.FULL))) {
            return;
        }
        if (team.getPlayers().contains(player) || team.getPlayers().size() >= arena.getGroup().getTeamSize()) {
            return;
        }
        ArenaTeam previous = data.getArenaTeam();
        if (previous != null) {
            previous.getPlayers().remove(player);
            previous.getCached().remove(player);
        }
        team.getPlayers().add(player);
        team.getCached().add(player);
        data.setArenaTeam(team);
        menu.open(player);
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        if (!(event.getPlayer() instanceof Player)) {
            return;
        }
        Player player = (Player) event.getPlayer();
        Inventory inventory = event.getInventory();
        if (editors.get(player) == inventory) {
            editors.remove(player);
            return;
        }
        HashMap<Inventory, MenuInterface> inventories = opened.get(player);
        if (inventories != null && inventories.containsKey(inventory)) {
            inventories.remove(inventory).onClose(player, inventory);
            return;
        }
        quickCommunication.remove(player);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        opened.remove(player);
        editing.remove(player);
        editors.remove(player);
        mapSelectorGroup.remove(player);
        quickCommunication.remove(player);
    }

    private static boolean contains(String[] array, String value) {
        for (String entry : array) {
            if (entry.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public MenuInterface getMenu(String name) {
        if (name == null) {
            return null;
        }
        for (MenuInterface menu : menus.values()) {
            if (menu.getName().equalsIgnoreCase(name)) {
                return menu;
            }
        }
        return null;
    }

    public HashMap<String, MenuInterface> getMenus() {
        return menus;
    }

    public HashMap<Player, HashMap<Inventory, MenuInterface>> getOpened() {
        return opened;
    }

    public HashMap<Player, EditingIcon> getEditing() {
        return editing;
    }

    public HashMap<Player, String> getMapSelectorGroup() {
        return mapSelectorGroup;
    }

    public HashMap<Player, String> getQuickCommunication() {
        return quickCommunication;
    }
}
