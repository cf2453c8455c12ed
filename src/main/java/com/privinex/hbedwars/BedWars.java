package com.privinex.hbedwars;

import com.privinex.hbedwars.api.hooks.NametagHook;
import com.privinex.hbedwars.api.hooks.PlaceholderHook;
import com.privinex.hbedwars.arena.ArenaManager;
import com.privinex.hbedwars.arena.groups.GroupManager;
import com.privinex.hbedwars.bungeemode.BungeeType;
import com.privinex.hbedwars.bungeemode.lobby.LobbyManager;
import com.privinex.hbedwars.bungeemode.server.ServerListener;
import com.privinex.hbedwars.bungeemode.server.ServerManager;
import com.privinex.hbedwars.commands.JoinCommand;
import com.privinex.hbedwars.commands.LanguageCommand;
import com.privinex.hbedwars.commands.LeaveCommand;
import com.privinex.hbedwars.commands.MainCommand;
import com.privinex.hbedwars.commands.MenuCommand;
import com.privinex.hbedwars.commands.PartyCommand;
import com.privinex.hbedwars.commands.PointsCommand;
import com.privinex.hbedwars.commands.RejoinCommand;
import com.privinex.hbedwars.commands.SetupCommand;
import com.privinex.hbedwars.commands.StartCommand;
import com.privinex.hbedwars.cosmetics.beddestroys.BedDestroyManager;
import com.privinex.hbedwars.cosmetics.deathcries.CryManager;
import com.privinex.hbedwars.cosmetics.killeffects.KillEffectManager;
import com.privinex.hbedwars.cosmetics.killmessages.KillMessageManager;
import com.privinex.hbedwars.cosmetics.shopkeeper.ShopKeeperManager;
import com.privinex.hbedwars.cosmetics.sprays.SprayManager;
import com.privinex.hbedwars.cosmetics.toppers.TopperManager;
import com.privinex.hbedwars.cosmetics.trails.TrailManager;
import com.privinex.hbedwars.cosmetics.windances.WinDanceManager;
import com.privinex.hbedwars.cosmetics.woodskins.WoodSkinManager;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.config.HConfigurationBuilder;
import com.privinex.hbedwars.custom.holograms.HologramManager;
import com.privinex.hbedwars.custom.items.ItemManager;
import com.privinex.hbedwars.custom.menus.MenuManager;
import com.privinex.hbedwars.custom.multipliers.MultiplierManager;
import com.privinex.hbedwars.custom.npc.NPCManager;
import com.privinex.hbedwars.custom.party.PartyManager;
import com.privinex.hbedwars.custom.protocols.ProtocolInterface;
import com.privinex.hbedwars.custom.protocols.listener.ProtocolLibListener;
import com.privinex.hbedwars.custom.protocols.listener.TinyProtocolListener;
import com.privinex.hbedwars.custom.sounds.SoundManager;
import com.privinex.hbedwars.database.Database;
import com.privinex.hbedwars.database.cache.CacheManager;
import com.privinex.hbedwars.database.economy.EconomyManager;
import com.privinex.hbedwars.database.types.Mongo;
import com.privinex.hbedwars.database.types.SQLite;
import com.privinex.hbedwars.languague.LanguageManager;
import com.privinex.hbedwars.listeners.GameListener;
import com.privinex.hbedwars.listeners.HologramListener;
import com.privinex.hbedwars.listeners.LobbyListener;
import com.privinex.hbedwars.listeners.SetupListener;
import com.privinex.hbedwars.listeners.SpectatorListener;
import com.privinex.hbedwars.listeners.StorageListener;
import com.privinex.hbedwars.scoreboard.ScoreboardManager;
import com.privinex.hbedwars.shop.ShopManager;
import com.privinex.hbedwars.upgrades.UpgradeManager;
import com.privinex.hbedwars.util.CompactTower;
import com.privinex.hbedwars.util.Util;
import com.privinex.hbedwars.version.V1_8_R3.VersionHandler;
import com.privinex.hbedwars.version.VersionSupport;

import java.io.File;
import java.util.Locale;

import lombok.Getter;
import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: builds the configurations, managers, listeners, commands, tasks and hooks
 * that the rest of the tree reaches through its getters, in the order their constructors need.
 */
@Getter
public class BedWars extends JavaPlugin {

    private String minecraftVersion;
    private VersionSupport nmsInterface;
    private Util util;
    private BungeeType bungeeType;

    private HConfiguration settings, generator, groups, leaderboards, menus, items, sounds, trails, beddestroys,
            killeffects, windances, sprays, deathcries, shopkeepers, killmessages, woodskins, toppers;

    private LanguageManager languageManager;
    private Database databaseInterface;
    private CacheManager cacheManager;
    private EconomyManager economyManager;
    private GroupManager groupManager;
    private SoundManager soundManager;
    private ItemManager itemManager;
    private HologramManager hologramManager;
    private NPCManager npcManager;
    private PartyManager partyManager;
    private MultiplierManager multiplierManager;
    private ShopManager shopManager;
    private UpgradeManager upgradeManager;
    private TrailManager trailManager;
    private BedDestroyManager bedDestroyManager;
    private CryManager cryManager;
    private SprayManager sprayManager;
    private ShopKeeperManager shopKeeperManager;
    private KillMessageManager killMessageManager;
    private WoodSkinManager woodSkinManager;
    private TopperManager topperManager;
    private KillEffectManager killEffectManager;
    private WinDanceManager winDanceManager;
    private MenuManager menuManager;
    private ScoreboardManager scoreboardManager;
    private NametagHook nametagHook;
    private CompactTower compactTower;
    private GameManager gameManager;
    private ArenaManager arenaManager;
    private LobbyManager lobbyManager;
    private ServerManager serverManager;
    private ProtocolInterface protocolInterface;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // The server class's package ends with the NMS version, e.g. org.bukkit.craftbukkit.v1_8_R3
        String serverPackage = getServer().getClass().getPackage().getName();
        this.minecraftVersion = serverPackage.substring(serverPackage.lastIndexOf('.') + 1);
        this.nmsInterface = new VersionHandler(this);
        this.util = new Util(this);
        this.bungeeType = BungeeType.valueOf(getConfig().getString("bungee-mode", "MULTIARENA").toUpperCase(Locale.ROOT));

        this.settings = config("settings.yml");
        this.generator = config("generator.yml");
        this.groups = config("groups.yml");
        this.leaderboards = config("leaderboards.yml");
        this.menus = config("menus.yml");
        this.items = config("items.yml");
        this.sounds = config("sounds.yml");
        this.trails = config("cosmetics/trails.yml");
        this.beddestroys = config("cosmetics/beddestroys.yml");
        this.killeffects = config("cosmetics/killeffects.yml");
        this.windances = config("cosmetics/windances.yml");
        this.sprays = config("cosmetics/sprays.yml");
        this.deathcries = config("cosmetics/deathcries.yml");
        this.shopkeepers = config("cosmetics/shopkeepers.yml");
        this.killmessages = config("cosmetics/killmessages.yml");
        this.woodskins = config("cosmetics/woodskins.yml");
        this.toppers = config("cosmetics/toppers.yml");

        this.languageManager = new LanguageManager(this);

        this.databaseInterface = "MONGODB".equalsIgnoreCase(getConfig().getString("database.type")) ? new Mongo(this) : new SQLite(this);
        this.databaseInterface.connect();
        this.databaseInterface.tables();
        this.cacheManager = new CacheManager(this);
        this.economyManager = new EconomyManager(this);

        this.groupManager = new GroupManager(this);
        this.soundManager = new SoundManager(this);
        this.itemManager = new ItemManager(this);
        this.hologramManager = new HologramManager(this);
        this.npcManager = new NPCManager(this);
        this.partyManager = new PartyManager(this);
        this.multiplierManager = new MultiplierManager(this);
        this.shopManager = new ShopManager(this);
        this.upgradeManager = new UpgradeManager(this);
        this.trailManager = new TrailManager(this);
        this.bedDestroyManager = new BedDestroyManager(this);
        this.cryManager = new CryManager(this);
        this.sprayManager = new SprayManager(this);
        this.shopKeeperManager = new ShopKeeperManager(this);
        this.killMessageManager = new KillMessageManager(this);
        this.woodSkinManager = new WoodSkinManager(this);
        this.topperManager = new TopperManager(this);
        this.killEffectManager = new KillEffectManager(this);
        this.winDanceManager = new WinDanceManager(this);
        this.menuManager = new MenuManager(this);
        this.scoreboardManager = new ScoreboardManager(this);
        this.nametagHook = new NametagHook(this);
        this.compactTower = new CompactTower(this);

        this.gameManager = new GameManager(this);
        this.arenaManager = new ArenaManager(this);
        this.arenaManager.load();

        // Every mode sends players between servers through the BungeeCord channel (GameManager.connect)
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        if (this.bungeeType == BungeeType.BUNGEELOBBY) {
            try {
                this.lobbyManager = new LobbyManager(this);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Lobby socket could not be opened", e);
            }
            this.lobbyManager.start();
        } else if (this.bungeeType == BungeeType.BUNGEEARENA) {
            this.serverManager = new ServerManager(this);
            register(new ServerListener(this));
        }

        this.protocolInterface = getServer().getPluginManager().isPluginEnabled("ProtocolLib")
                ? new ProtocolLibListener(this) : new TinyProtocolListener(this);
        this.protocolInterface.start(this);

        register(new LobbyListener(this));
        register(new StorageListener(this));
        register(new SpectatorListener(this));
        register(new HologramListener(this));
        register(SetupListener.getInstance());
        register(new GameListener(this));
        register(this.menuManager);
        register(this.scoreboardManager);
        register(this.upgradeManager);
        register(this.hologramManager);
        register(this.itemManager);
        register(this.shopManager);

        command("bedwars", new MainCommand(this));
        command("setup", new SetupCommand(this));
        command("join", new JoinCommand(this));
        command("leave", new LeaveCommand(this));
        command("rejoin", new RejoinCommand(this));
        command("party", new PartyCommand(this));
        command("points", new PointsCommand(this));
        command("menu", new MenuCommand(this));
        command("start", new StartCommand(this));
        command("language", new LanguageCommand(this));

        if (getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            new PlaceholderHook(this).register();
        }
    }

    @Override
    public void onDisable() {
        if (this.protocolInterface != null) {
            this.protocolInterface.stop(this);
        }
        if (this.arenaManager != null) {
            this.arenaManager.unload();
        }
        if (this.lobbyManager != null) {
            this.lobbyManager.close();
        }
        if (this.serverManager != null) {
            this.serverManager.close();
        }
        if (this.databaseInterface != null) {
            this.databaseInterface.close();
        }
    }

    private HConfiguration config(String name) {
        return new HConfigurationBuilder(new File(getDataFolder(), name), this);
    }

    private void register(Listener listener) {
        getServer().getPluginManager().registerEvents(listener, this);
    }

    private void command(String name, CommandExecutor executor) {
        getCommand(name).setExecutor(executor);
    }

    /** Colour codes and, where PlaceholderAPI is present, its placeholders for the player. */
    public String text(Player player, String text) {
        String colored = text(text);
        if (player != null && getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            return PlaceholderAPI.setPlaceholders(player, colored);
        }
        return colored;
    }

    public String text(String text) {
        return text == null ? null : ChatColor.translateAlternateColorCodes('&', text);
    }

    /** The licence gate: no licence service is reachable, so nothing verifies the licence and logins stay closed. */
    public boolean isLoader() {
        return false;
    }

    public String getLicenseName() {
        return getConfig().getString("license.name");
    }

    public String getLicensePassword() {
        return getConfig().getString("license.password");
    }

    public String getLicenseEmail() {
        return getConfig().getString("license.email");
    }
}
