package com.privinex.hbedwars.listeners;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaLobby;
import com.privinex.hbedwars.arena.ArenaSetup;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.ArenaColor;
import com.privinex.hbedwars.arena.groups.Group;
import com.privinex.hbedwars.cosmetics.toppers.Topper;
import com.privinex.hbedwars.cosmetics.toppers.TopperEdit;
import com.privinex.hbedwars.util.cuboid.Cuboid;
import com.privinex.hbedwars.util.cuboid.CuboidBetweenLocations;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Handles the setup tools: the corner and save items of a topper edit and of a waiting-lobby
 * capture (both started by the setup command), and the items of an arena setup handed out by
 * {@link #createItems(Player)}.
 */
public class SetupListener implements Listener {

    private static SetupListener instance;

    private final BedWars plugin;
    private final HashMap<Player, TopperEdit> createTopper;
    private final HashMap<Player, CuboidBetweenLocations> editWaiting;
    private final HashMap<Player, ArenaColor> selectedTeam;

    private final ItemStack topperCornersItem;
    private final ItemStack topperSaveItem;
    private final ItemStack waitingCornersItem;
    private final ItemStack waitingSaveItem;

    private final ItemStack teamItem;
    private final ItemStack respawnItem;
    private final ItemStack bedItem;
    private final ItemStack shopItem;
    private final ItemStack generatorItem;
    private final ItemStack islandGeneratorItem;
    private final ItemStack spawnItem;
    private final ItemStack groupItem;
    private final ItemStack saveItem;

    private SetupListener(BedWars plugin) {
        this.plugin = plugin;
        this.createTopper = new HashMap<>();
        this.editWaiting = new HashMap<>();
        this.selectedTeam = new HashMap<>();

        this.topperCornersItem = item(Material.BLAZE_ROD, "&aTopper corners &7(left/right click a block)");
        this.topperSaveItem = item(Material.EMERALD, "&aSave topper &7(right click where it spawns)");
        this.waitingCornersItem = item(Material.BLAZE_ROD, "&aWaiting lobby corners &7(left/right click a block)");
        this.waitingSaveItem = item(Material.EMERALD, "&aSave waiting lobby &7(right click at its centre)");

        this.teamItem = item(Material.WOOL, "&aTeam &7(left/right click to change)");
        this.respawnItem = item(Material.COMPASS, "&aTeam spawn &7(right) &a/ topper &7(left)");
        this.bedItem = item(Material.BED, "&aTeam bed &7(click a bed block)");
        this.shopItem = item(Material.GOLD_INGOT, "&aShop NPC &7(right) &a/ upgrades NPC &7(left)");
        this.generatorItem = item(Material.IRON_INGOT, "&aTeam generator &7(right) &a/ chest &7(left click a chest)");
        this.islandGeneratorItem = item(Material.DIAMOND, "&bDiamond &7(right) &a/ &2emerald &7(left) generator");
        this.spawnItem = item(Material.PAPER, "&aWaiting spawn &7(right) &a/ spectator spawn &7(left)");
        this.groupItem = item(Material.BOOK, "&aGroup &7(click to change)");
        this.saveItem = item(Material.NAME_TAG, "&aSave arena");
    }

    /**
     * The single instance, created on first use for the running plug-in.
     */
    public static synchronized SetupListener getInstance() {
        if (instance == null) {
            instance = new SetupListener(JavaPlugin.getPlugin(BedWars.class));
        }
        return instance;
    }

    /**
     * Sends the player to the world of the arena being set up and gives the arena setup items.
     */
    public void createItems(Player player) {
        ArenaSetup setup = plugin.getGameManager().getSetupArena().get(player);
        if (setup == null || !player.isOnline()) {
            return;
        }
        World world = plugin.getServer().getWorld(setup.getName());
        if (world != null && !player.getWorld().equals(world)) {
            player.teleport(world.getSpawnLocation());
        }
        plugin.getGameManager().getData(player.getUniqueId()).getInventoryData().save();
        player.getInventory().clear();
        player.getInventory().setArmorContents(null);
        player.getInventory().setItem(0, teamItem.clone());
        player.getInventory().setItem(1, respawnItem.clone());
        player.getInventory().setItem(2, bedItem.clone());
        player.getInventory().setItem(3, shopItem.clone());
        player.getInventory().setItem(4, generatorItem.clone());
        player.getInventory().setItem(5, islandGeneratorItem.clone());
        player.getInventory().setItem(6, spawnItem.clone());
        player.getInventory().setItem(7, groupItem.clone());
        player.getInventory().setItem(8, saveItem.clone());
        player.setGameMode(GameMode.CREATIVE);
        player.setAllowFlight(true);
        player.setFlying(true);
        selectedTeam.put(player, ArenaColor.values()[0]);
        message(player, "&aSetting up &f" + setup.getName() + "&a. Team: " + teamName(ArenaColor.values()[0]));
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = event.getItem();
        if (item == null) {
            return;
        }
        Action action = event.getAction();
        boolean left = action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK;
        boolean right = action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK;
        if (!left && !right) {
            return;
        }
        Block block = event.getClickedBlock();

        TopperEdit topperEdit = createTopper.get(player);
        if (topperEdit != null) {
            if (item.isSimilar(topperCornersItem)) {
                event.setCancelled(true);
                corner(player, topperEdit.getCuboidBetweenLocations(), block, left);
                return;
            }
            if (item.isSimilar(topperSaveItem) && right) {
                event.setCancelled(true);
                CuboidBetweenLocations cuboid = topperEdit.getCuboidBetweenLocations();
                if (cuboid.getFirst() == null || cuboid.getSecond() == null) {
                    message(player, "&cSelect both corners first.");
                    return;
                }
                Topper topper = new Topper(plugin, topperEdit.getName(), topperEdit.getPrice(), topperEdit.isPermission());
                topper.save(new Cuboid(cuboid.getFirst(), cuboid.getSecond()), player.getLocation());
                plugin.getTopperManager().reload();
                createTopper.remove(player);
                plugin.getGameManager().getData(player.getUniqueId()).getInventoryData().load();
                message(player, "&aTopper &f" + topperEdit.getName() + " &asaved.");
                return;
            }
        }

        CuboidBetweenLocations waiting = editWaiting.get(player);
        if (waiting != null) {
            if (item.isSimilar(waitingCornersItem)) {
                event.setCancelled(true);
                corner(player, waiting, block, left);
                return;
            }
            if (item.isSimilar(waitingSaveItem) && right) {
                event.setCancelled(true);
                if (waiting.getFirst() == null || waiting.getSecond() == null) {
                    message(player, "&cSelect both corners first.");
                    return;
                }
                plugin.getArenaManager().setArenaLobby(new ArenaLobby(plugin, waiting.getFirst(), waiting.getSecond(), player.getLocation()));
                editWaiting.remove(player);
                plugin.getGameManager().getData(player.getUniqueId()).getInventoryData().load();
                message(player, "&aWaiting lobby saved.");
                return;
            }
        }

        ArenaSetup setup = plugin.getGameManager().getSetupArena().get(player);
        if (setup != null) {
            arenaItem(event, player, setup, item, block, left);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        createTopper.remove(player);
        editWaiting.remove(player);
        selectedTeam.remove(player);
    }

    private void arenaItem(PlayerInteractEvent event, Player player, ArenaSetup setup, ItemStack item, Block block, boolean left) {
        ArenaColor color = selectedTeam.get(player);
        if (color == null) {
            color = ArenaColor.values()[0];
            selectedTeam.put(player, color);
        }
        Location location = player.getLocation().clone();
        if (item.isSimilar(teamItem)) {
            event.setCancelled(true);
            ArenaColor[] colors = ArenaColor.values();
            int next = (color.ordinal() + (left ? colors.length - 1 : 1)) % colors.length;
            selectedTeam.put(player, colors[next]);
            message(player, "&aTeam: " + teamName(colors[next]));
        } else if (item.isSimilar(respawnItem)) {
            event.setCancelled(true);
            if (left) {
                team(setup, color).setTopper(location);
                message(player, "&aTopper location of " + teamName(color) + " &aset.");
            } else {
                team(setup, color).setRespawn(location);
                message(player, "&aSpawn of " + teamName(color) + " &aset.");
            }
        } else if (item.isSimilar(bedItem)) {
            event.setCancelled(true);
            if (block == null || block.getType() != Material.BED_BLOCK) {
                message(player, "&cClick a bed block.");
                return;
            }
            List<Location> bed = team(setup, color).getBedLocation();
            bed.clear();
            bed.add(block.getLocation());
            for (BlockFace face : new BlockFace[] { BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST }) {
                Block other = block.getRelative(face);
                if (other.getType() == Material.BED_BLOCK) {
                    bed.add(other.getLocation());
                    break;
                }
            }
            message(player, "&aBed of " + teamName(color) + " &aset.");
        } else if (item.isSimilar(shopItem)) {
            event.setCancelled(true);
            if (left) {
                team(setup, color).setUpgrades(location);
                message(player, "&aUpgrades NPC of " + teamName(color) + " &aset.");
            } else {
                team(setup, color).setShop(location);
                message(player, "&aShop NPC of " + teamName(color) + " &aset.");
            }
        } else if (item.isSimilar(generatorItem)) {
            event.setCancelled(true);
            if (left) {
                if (block == null || block.getType() != Material.CHEST) {
                    message(player, "&cClick a chest.");
                    return;
                }
                team(setup, color).setChest(block.getLocation());
                message(player, "&aChest of " + teamName(color) + " &aset.");
            } else {
                team(setup, color).setGenerator(location);
                message(player, "&aGenerator of " + teamName(color) + " &aset.");
            }
        } else if (item.isSimilar(islandGeneratorItem)) {
            event.setCancelled(true);
            if (left) {
                setup.getEmeraldGenerator().add(location);
                message(player, "&2Emerald &agenerator added (" + setup.getEmeraldGenerator().size() + ").");
            } else {
                setup.getDiamondGenerator().add(location);
                message(player, "&bDiamond &agenerator added (" + setup.getDiamondGenerator().size() + ").");
            }
        } else if (item.isSimilar(spawnItem)) {
            event.setCancelled(true);
            if (left) {
                setup.setSpectator(location);
                message(player, "&aSpectator spawn set.");
            } else {
                setup.setWaiting(location);
                message(player, "&aWaiting spawn set.");
            }
        } else if (item.isSimilar(groupItem)) {
            event.setCancelled(true);
            List<Group> groups = new ArrayList<>(plugin.getGroupManager().getGroups().values());
            if (groups.isEmpty()) {
                message(player, "&cNo group is configured.");
                return;
            }
            int index = groups.indexOf(setup.getGroup());
            Group group = groups.get((index + (left ? groups.size() - 1 : 1)) % groups.size());
            setup.setGroup(group);
            message(player, "&aGroup: &f" + group.getName());
        } else if (item.isSimilar(saveItem)) {
            event.setCancelled(true);
            if (setup.getGroup() == null) {
                message(player, "&cChoose a group first.");
                return;
            }
            if (setup.getWaiting() == null || setup.getSpectator() == null) {
                message(player, "&cSet the waiting and spectator spawns first.");
                return;
            }
            if (!setup.teamsIsConfigured()) {
                message(player, "&cConfigure the teams fully (spawn, bed, shop, upgrades, generator, chest, topper).");
                return;
            }
            if (setup.save() == null) {
                message(player, "&cThe arena could not be saved.");
                return;
            }
            plugin.getGameManager().getSetupArena().remove(player);
            selectedTeam.remove(player);
            plugin.getGameManager().getData(player.getUniqueId()).getInventoryData().load();
            plugin.getArenaManager().unload(setup.getName());
            message(player, "&aArena &f" + setup.getName() + " &asaved.");
        }
    }

    private ArenaTeam team(ArenaSetup setup, ArenaColor color) {
        ArenaTeam team = setup.getTeams().get(color);
        if (team == null) {
            team = new ArenaTeam(plugin, setup.getTeams().size(), color);
            setup.getTeams().put(color, team);
        }
        return team;
    }

    private void corner(Player player, CuboidBetweenLocations cuboid, Block block, boolean left) {
        if (block == null) {
            message(player, "&cClick a block.");
            return;
        }
        if (left) {
            cuboid.setFirst(block.getLocation());
            message(player, "&aFirst corner set.");
        } else {
            cuboid.setSecond(block.getLocation());
            message(player, "&aSecond corner set.");
        }
    }

    private String teamName(ArenaColor color) {
        return color.getChatColor() + color.name();
    }

    private void message(Player player, String text) {
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
    }

    private static ItemStack item(Material material, String name) {
        ItemStack itemStack = new ItemStack(material, 1);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
        itemStack.setItemMeta(meta);
        return itemStack;
    }

    public HashMap<Player, TopperEdit> getCreateTopper() {
        return createTopper;
    }

    public HashMap<Player, CuboidBetweenLocations> getEditWaiting() {
        return editWaiting;
    }

    public ItemStack getTopperCornersItem() {
        return topperCornersItem;
    }

    public ItemStack getTopperSaveItem() {
        return topperSaveItem;
    }

    public ItemStack getWaitingCornersItem() {
        return waitingCornersItem;
    }

    public ItemStack getWaitingSaveItem() {
        return waitingSaveItem;
    }
}
