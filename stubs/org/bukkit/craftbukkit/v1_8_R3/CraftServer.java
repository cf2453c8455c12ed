// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.command.CraftConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.map.CraftMapView;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboardManager;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.map.MapView;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.SimpleServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.StandardMessenger;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The stand-in server: worlds in memory, the online players the test or launcher adds, the plug-ins, the
 * scheduler (run by {@link #tick()}), services and plug-in channels, and the console. Its package names the
 * server version (v1_8_R3), as the plug-in reads it from this class.
 */
public final class CraftServer implements Server {
    private final String serverName = "CraftBukkit";
    private final String serverVersion = "git-Spigot-db6de12-18fbb24 (MC: 1.8.8)";
    private final String bukkitVersion = "1.8.8-R0.1-SNAPSHOT";
    private final Logger logger = Logger.getLogger("Minecraft");
    private final CraftScheduler scheduler = new CraftScheduler();
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final SimpleServicesManager servicesManager = new SimpleServicesManager();
    private final StandardMessenger messenger = new StandardMessenger();
    private final ConsoleCommandSender console = new CraftConsoleCommandSender();
    private final CraftScoreboardManager scoreboardManager = new CraftScoreboardManager();
    private final Map<String, World> worlds = new LinkedHashMap<String, World>();
    private final List<Player> players = new CopyOnWriteArrayList<Player>();
    private final Map<UUID, OfflinePlayer> offlinePlayers = new HashMap<UUID, OfflinePlayer>();
    private final Map<UUID, String> playedBefore = new LinkedHashMap<UUID, String>();
    private final Set<UUID> operators = Collections.synchronizedSet(new HashSet<UUID>());
    private final Thread primaryThread;
    private short nextMapId = 0;
    private long currentTick = 0;

    public CraftServer() {
        this.primaryThread = Thread.currentThread();
        logger.setUseParentHandlers(false);
        ConsoleHandler handler = new ConsoleHandler() {
            {
                setOutputStream(System.out);
            }
        };
        handler.setFormatter(new ServerLogFormatter());
        handler.setLevel(Level.ALL);
        logger.addHandler(handler);
    }

    // Ticks

    /** One server tick: worlds move on, then the scheduler runs what is due. */
    public void tick() {
        currentTick++;
        for (World world : getWorlds()) {
            ((CraftWorld) world).tick();
        }
        scheduler.mainThreadHeartbeat(currentTick);
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            tick();
        }
    }

    public long getCurrentTick() {
        return currentTick;
    }

    /** Disables the plug-ins and stops the scheduler. */
    public void shutdown() {
        pluginManager.disablePlugins();
        scheduler.shutdown();
    }

    @Override
    public boolean isPrimaryThread() {
        return Thread.currentThread() == primaryThread;
    }

    // Identity

    @Override
    public String getName() {
        return serverName;
    }

    @Override
    public String getVersion() {
        return serverVersion;
    }

    @Override
    public String getBukkitVersion() {
        return bukkitVersion;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    // Players

    public void addPlayer(Player player) {
        if (!players.contains(player)) {
            players.add(player);
        }
        synchronized (playedBefore) {
            playedBefore.put(player.getUniqueId(), player.getName());
        }
    }

    public void removePlayer(Player player) {
        players.remove(player);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(new ArrayList<Player>(players));
    }

    @Override
    public Player getPlayer(UUID id) {
        for (Player player : players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Player getPlayerExact(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) {
            return found;
        }
        String lowerName = name.toLowerCase(Locale.ENGLISH);
        int delta = Integer.MAX_VALUE;
        for (Player player : players) {
            if (player.getName().toLowerCase(Locale.ENGLISH).startsWith(lowerName)) {
                int curDelta = Math.abs(player.getName().length() - lowerName.length());
                if (curDelta < delta) {
                    found = player;
                    delta = curDelta;
                }
                if (curDelta == 0) {
                    break;
                }
            }
        }
        return found;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        OfflinePlayer result = getPlayer(id);
        if (result != null) {
            return result;
        }
        synchronized (offlinePlayers) {
            result = offlinePlayers.get(id);
            if (result == null) {
                result = new CraftOfflinePlayer(this, id, null);
                offlinePlayers.put(id, result);
            }
        }
        return result;
    }

    /** Every player that has been online: the online ones as players, the others by id and last name. */
    @Override
    public OfflinePlayer[] getOfflinePlayers() {
        List<OfflinePlayer> result = new ArrayList<OfflinePlayer>();
        synchronized (playedBefore) {
            for (Map.Entry<UUID, String> entry : playedBefore.entrySet()) {
                Player online = getPlayer(entry.getKey());
                result.add(online != null ? online : new CraftOfflinePlayer(this, entry.getKey(), entry.getValue()));
            }
        }
        return result.toArray(new OfflinePlayer[result.size()]);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        OfflinePlayer result = getPlayerExact(name);
        if (result != null) {
            return result;
        }
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        synchronized (offlinePlayers) {
            result = offlinePlayers.get(id);
            if (result == null) {
                result = new CraftOfflinePlayer(this, id, name);
                offlinePlayers.put(id, result);
            }
        }
        return result;
    }

    boolean isOperator(UUID id) {
        return operators.contains(id);
    }

    void setOperator(UUID id, boolean value) {
        if (value) {
            operators.add(id);
        } else {
            operators.remove(id);
        }
    }

    @Override
    public int broadcastMessage(String message) {
        int count = 0;
        for (Player player : players) {
            player.sendMessage(message);
            count++;
        }
        console.sendMessage(message);
        return count;
    }

    // Services

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public Messenger getMessenger() {
        return messenger;
    }

    @Override
    public CraftScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    // Worlds

    @Override
    public List<World> getWorlds() {
        synchronized (worlds) {
            return new ArrayList<World>(worlds.values());
        }
    }

    @Override
    public World createWorld(WorldCreator creator) {
        if (creator == null) {
            throw new IllegalArgumentException("Creator may not be null");
        }
        String name = creator.name();
        World world = getWorld(name);
        if (world != null) {
            return world;
        }
        logger.info("Preparing level \"" + name + "\"");
        world = new CraftWorld(this, name, creator.environment(), creator.type(), creator.generator());
        synchronized (worlds) {
            worlds.put(name.toLowerCase(Locale.ENGLISH), world);
        }
        return world;
    }

    @Override
    public boolean unloadWorld(String name, boolean save) {
        return unloadWorld(getWorld(name), save);
    }

    @Override
    public boolean unloadWorld(World world, boolean save) {
        if (world == null) {
            return false;
        }
        synchronized (worlds) {
            if (!worlds.containsValue(world) || worlds.values().iterator().next() == world) {
                return false;
            }
            if (!world.getPlayers().isEmpty()) {
                return false;
            }
            worlds.remove(world.getName().toLowerCase(Locale.ENGLISH));
        }
        logger.info("Unloaded world \"" + world.getName() + "\"");
        return true;
    }

    @Override
    public World getWorld(String name) {
        if (name == null) {
            throw new IllegalArgumentException("name cannot be null");
        }
        synchronized (worlds) {
            return worlds.get(name.toLowerCase(Locale.ENGLISH));
        }
    }

    @Override
    public World getWorld(UUID uid) {
        for (World world : getWorlds()) {
            if (world.getUID().equals(uid)) {
                return world;
            }
        }
        return null;
    }

    @Override
    public synchronized MapView createMap(World world) {
        if (world == null) {
            throw new IllegalArgumentException("World cannot be null");
        }
        return new CraftMapView(nextMapId++, world);
    }

    // Inventories

    @Override
    public Inventory createInventory(InventoryHolder owner, int size) {
        return createInventory(owner, size, "Chest");
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return new CraftInventory(owner, size, title);
    }

    // Commands

    @Override
    public PluginCommand getPluginCommand(String name) {
        String label = name.toLowerCase(Locale.ENGLISH);
        String prefix = null;
        int colon = label.indexOf(':');
        if (colon >= 0) {
            prefix = label.substring(0, colon);
            label = label.substring(colon + 1);
        }
        for (Plugin plugin : pluginManager.getPlugins()) {
            if (!(plugin instanceof JavaPlugin)) {
                continue;
            }
            if (prefix != null && !plugin.getName().equalsIgnoreCase(prefix)) {
                continue;
            }
            PluginCommand command = ((JavaPlugin) plugin).getCommand(label);
            if (command != null) {
                return command;
            }
        }
        return null;
    }

    /** Runs a command line (without the slash) for a sender: finds the plug-in command and calls its executor. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        if (sender == null || commandLine == null) {
            throw new IllegalArgumentException("Sender and command line cannot be null");
        }
        String[] parts = commandLine.trim().split(" ");
        if (parts.length == 0 || parts[0].isEmpty()) {
            return false;
        }
        String label = parts[0].toLowerCase(Locale.ENGLISH);
        PluginCommand target = getPluginCommand(label);
        if (target == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            target.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (CommandException ex) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            logger.log(Level.SEVERE, ex.getMessage(), ex.getCause() != null ? ex.getCause() : ex);
            return false;
        }
        return true;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** The console log format: [HH:mm:ss LEVEL]: message, then the stack trace if any. */
    private static final class ServerLogFormatter extends Formatter {
        private final SimpleDateFormat date = new SimpleDateFormat("HH:mm:ss");

        @Override
        public String format(LogRecord record) {
            StringBuilder builder = new StringBuilder();
            builder.append('[').append(date.format(new Date(record.getMillis()))).append(' ')
                    .append(record.getLevel().getName()).append("]: ");
            String message = formatMessage(record);
            builder.append(message == null ? "" : ChatColor.stripColor(message)).append('\n');
            Throwable ex = record.getThrown();
            if (ex != null) {
                StringWriter writer = new StringWriter();
                ex.printStackTrace(new PrintWriter(writer));
                builder.append(writer);
            }
            return builder.toString();
        }
    }
}
