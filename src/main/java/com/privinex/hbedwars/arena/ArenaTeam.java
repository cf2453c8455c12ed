/*
 * Holds the state of one team in one arena: its respawn, shop, upgrades, generator, chest and
 * topper locations, its bed blocks, players, traps, potion effects, NPCs, holograms and upgrade
 * cache. The full constructor creates an NPC and a hologram at the shop and at the upgrades spot,
 * registers protected regions with the arena through loadCuboid, and ends by calling reset. reset
 * binds every location to the world named after the arena. start then binds the holograms and
 * calls send for each player in that world, and send fills both holograms with that player's
 * localized lines. The short constructor leaves arena, generatorIsland and both holograms null, so
 * reset, start and send can only run on teams built by the full constructor. Every table lookup
 * goes through four static arrays built in a fixed order by the static initializer.
 */
package com.privinex.hbedwars.arena;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.ArenaColor;
import com.privinex.hbedwars.arena.generator.GeneratorIsland;
import com.privinex.hbedwars.custom.holograms.Hologram;
import com.privinex.hbedwars.custom.npc.NPC;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.upgrades.UpgradeItemCache;
import com.privinex.hbedwars.upgrades.traps.EnemyEnterBaseTrap;
import com.privinex.hbedwars.util.cuboid.Cuboid;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class ArenaTeam {

    /**
     * Lookup table of strings built last by initStringKeys. Its entries serve as NPC map keys, NPC
     * data keys and values, skin names and the placeholder that send replaces. An entry is null
     * when its decoder caught an exception.
     */
    private static String[] stringKeys;
    /**
     * 142 ints computed from literal expressions in initIntConstants. They index the other three
     * tables and supply sizes and mode numbers, so every other table depends on it being filled
     * first.
     */
    private static int[] intConstants;
    /**
     * Ints sized by intConstants[2]. Some entries are lengths of encryptedStrings entries, so
     * initIntFlags must run after initEncryptedStrings.
     */
    private static int[] intFlags;
    /**
     * Strings sized by intConstants[94] and filled by initEncryptedStrings. Later decoders read
     * algorithm names and key and ciphertext pairs from it.
     */
    private static String[] encryptedStrings;

    private final Arena arena;
    private final BedWars plugin;
    /**
     * Both lists are handed out live by getPlayers and getCached, so callers add and remove
     * members directly; reset empties both.
     */
    private final List<Player> players, cached;
    /**
     * Maps a key string from stringKeys to an NPC. The full constructor puts two NPCs in it, one
     * at the shop and one at the upgrades location. reset walks every value, and the map itself is
     * never cleared.
     */
    private final HashMap<String, NPC> npcs;

    private final ArenaColor arenaColor;
    private final int identifier;
    /**
     * Null in teams built by the short constructor; start and send dereference both, so they need
     * the full constructor.
     */
    private final Hologram shopHologram, upgradesHologram;

    /**
     * Round state; the constructors and reset all set bedDestroy and dragons from the same table
     * entries and clear targetTeam, so a new team and a reset team start alike.
     */
    private boolean bedDestroy;
    private int dragons;
    private ArenaColor targetTeam;

    /**
     * Mutable so setup code can assign them through the setters; reset changes the world of these
     * same objects in place instead of replacing them.
     */
    private Location respawn, chest, upgrades, shop, generator, topper;
    /**
     * isConfigured requires this list to hold exactly intFlags[intConstants[9]] entries; reset
     * rebinds each entry's world.
     */
    private final List<Location> bedLocation;

    /**
     * Neither baseTrap nor baseTrapPlayerPurchased is cleared by reset, unlike the two effect
     * lists.
     */
    private final List<EnemyEnterBaseTrap> baseTrap;
    private final List<PotionEffect> playerEffects, islandEffects;

    /**
     * Maps each purchased trap to a string; it is handed out live and only filled from outside
     * this class.
     */
    private final HashMap<EnemyEnterBaseTrap, String> baseTrapPlayerPurchased;

    /**
     * Created with a reference to this team and reset at the end of each reset call; null for the
     * short constructor.
     */
    private final GeneratorIsland generatorIsland;

    /**
     * Replaced by a fresh, empty UpgradeItemCache on every reset; the setter lets other code swap
     * it mid-round.
     */
    private UpgradeItemCache upgradeCache;

    /**
     * Requires non-null arena, shop, upgrades, respawn, chest and generator locations. Each is
     * cloned or mutated during construction or reset, so a null throws a NullPointerException.
     * topper may be null.
     */
    public ArenaTeam(BedWars bedWars, Arena gameArena, int teamId, ArenaColor color, Location respawnLoc,
            Location upgradesLoc, Location shopLoc, Location generatorLoc, Location chestLoc, Location topperLoc,
            List<Location> bedLocations) {
        // The same two expressions appear in reset, so a freshly built team already has the state
        // a reset would give it.
        this.bedDestroy = ArenaTeam.intFlags[ArenaTeam.intConstants[1]] != 0;
        this.dragons = ArenaTeam.intFlags[ArenaTeam.intConstants[8]];
        this.plugin = bedWars;
        this.arena = gameArena;
        this.identifier = teamId;
        this.arenaColor = color;
        this.respawn = respawnLoc;
        this.upgrades = upgradesLoc;
        this.shop = shopLoc;
        this.generator = generatorLoc;
        this.chest = chestLoc;
        this.topper = topperLoc;
        this.bedLocation = bedLocations;
        // Every collection exists before GeneratorIsland is created, because this is handed out at
        // that point.
        this.npcs = new HashMap<String, NPC>();
        this.players = new ArrayList<Player>();
        this.cached = new ArrayList<Player>();
        this.islandEffects = new ArrayList<PotionEffect>();
        this.playerEffects = new ArrayList<PotionEffect>();
        this.baseTrapPlayerPurchased = new HashMap<EnemyEnterBaseTrap, String>();
        this.baseTrap = new ArrayList<EnemyEnterBaseTrap>();
        // this escapes here before the constructor finishes, so GeneratorIsland sees a team whose
        // holograms are still null and whose regions are not registered.
        this.generatorIsland = new GeneratorIsland(bedWars, this);
        // The NPC gets a clone of shopLoc, so later world changes on the shop field do not move
        // the NPC's own location; the visibility flag and skin name come from the tables.
        this.npcs.put(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[1]]],
                bedWars.getNpcManager().create(shopLoc.clone(), ArenaTeam.intFlags[ArenaTeam.intConstants[8]] != 0,
                        bedWars.getNpcManager()
                        .getSkinProperty(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[8]]])));
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[78]].length();
        // Tags the NPC's data map with the team color. The get must resolve to a key put just
        // above, otherwise get returns null and getData throws.
        this.npcs.get(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[9]]]).getData()
                .put(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[10]]], color);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[38]].length();
        // Two further data entries, keys and values both from stringKeys, follow on NPCs fetched
        // the same way.
        this.npcs.get(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[11]]]).getData()
                .put(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[14]]],
                        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[17]]]);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[137]].length();
        this.npcs.get(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[20]]]).getData()
                .put(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[28]]],
                        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[31]]]);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[138]].length();
        // The upgrades NPC is built like the shop NPC, at a clone of upgradesLoc and with its own
        // skin name from stringKeys.
        this.npcs.put(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[34]]],
                bedWars.getNpcManager().create(upgradesLoc.clone(), ArenaTeam.intFlags[ArenaTeam.intConstants[8]] != 0,
                        bedWars.getNpcManager()
                        .getSkinProperty(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[37]]])));
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[139]].length();
        // The same color entry and two table-driven entries are added to the NPCs fetched under
        // these keys.
        this.npcs.get(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[42]]]).getData()
                .put(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[45]]], color);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[140]].length();
        this.npcs.get(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[48]]]).getData().put(
                ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[54]]],
                ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[57]]]);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[63]].length();
        this.npcs.get(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[62]]]).getData().put(
                ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[59]]],
                ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[21]]]);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[69]].length();
        // Location.add changes the object it is called on, so the clone keeps shopLoc itself at
        // ground level while the hologram sits 0.8 blocks above it.
        this.shopHologram = this.plugin.getHologramManager()
                .createHologram(shopLoc.clone().add(0.0, 0.8, 0.0));
        this.upgradesHologram = this.plugin.getHologramManager()
                .createHologram(upgradesLoc.clone().add(0.0, 0.8, 0.0));
        // Regions are registered before reset runs. Each cuboid gets a clone, so rebinding worlds
        // in reset later does not reach the cuboids through these Location fields.
        this.loadCuboid();
        // Without this call upgradeCache stays null and the locations keep whatever world they
        // were created with.
        this.reset();
    }

    /**
     * Bare team with only an id and color: locations start null, bedLocation is an empty list to
     * be filled through getBedLocation, and isConfigured stays false until the setters fill every
     * location.
     */
    public ArenaTeam(BedWars bedWars, int teamId, ArenaColor color) {
        this.bedDestroy = ArenaTeam.intFlags[ArenaTeam.intConstants[1]] != 0;
        this.dragons = ArenaTeam.intFlags[ArenaTeam.intConstants[8]];
        this.plugin = bedWars;
        this.arena = null;
        this.identifier = teamId;
        this.arenaColor = color;
        this.players = new ArrayList<Player>();
        this.cached = new ArrayList<Player>();
        this.bedLocation = new ArrayList<Location>();
        this.islandEffects = new ArrayList<PotionEffect>();
        this.playerEffects = new ArrayList<PotionEffect>();
        this.baseTrap = new ArrayList<EnemyEnterBaseTrap>();
        this.npcs = new HashMap<String, NPC>();
        this.baseTrapPlayerPurchased = new HashMap<EnemyEnterBaseTrap, String>();
        this.generatorIsland = null;
        this.shopHologram = null;
        this.upgradesHologram = null;
    }

    /**
     * Appends five cuboids to the arena's region list: respawn, chest, generator, shop and
     * upgrades. Nothing removes earlier entries, so each call adds duplicates; only the full
     * constructor calls it, once.
     */
    private void loadCuboid() {
        // The respawn box takes its size from the arena's respawn protection setting, and its top
        // is then lowered by a table amount.
        Cuboid respawnCuboid = new Cuboid(this.respawn.clone(), this.arena.getRespawnProtection());
        respawnCuboid.setMaxY(respawnCuboid.getMaxY() - ArenaTeam.intFlags[ArenaTeam.intConstants[8]]);
        this.arena.getRegions().add(respawnCuboid);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[14]].length();
        // The chest, generator, shop and upgrades boxes use table radii. Each is then stretched
        // downward and upward by further table amounts, so the box is taller than the radius alone
        // gives.
        Cuboid chestCuboid = new Cuboid(this.chest.clone(), ArenaTeam.intFlags[ArenaTeam.intConstants[8]]);
        chestCuboid.setMinY(chestCuboid.getMinY() - ArenaTeam.intFlags[ArenaTeam.intConstants[8]]);
        chestCuboid.setMaxY(chestCuboid.getMaxY() + ArenaTeam.intFlags[ArenaTeam.intConstants[9]]);
        this.arena.getRegions().add(chestCuboid);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[17]].length();
        Cuboid generatorCuboid = new Cuboid(this.generator.clone(), ArenaTeam.intFlags[ArenaTeam.intConstants[10]]);
        generatorCuboid.setMinY(generatorCuboid.getMinY() - ArenaTeam.intFlags[ArenaTeam.intConstants[8]]);
        generatorCuboid.setMaxY(generatorCuboid.getMaxY() + ArenaTeam.intFlags[ArenaTeam.intConstants[11]]);
        this.arena.getRegions().add(generatorCuboid);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[20]].length();
        Cuboid shopCuboid = new Cuboid(this.shop.clone(), ArenaTeam.intFlags[ArenaTeam.intConstants[9]]);
        shopCuboid.setMinY(shopCuboid.getMinY() - ArenaTeam.intFlags[ArenaTeam.intConstants[8]]);
        shopCuboid.setMaxY(shopCuboid.getMaxY() + ArenaTeam.intFlags[ArenaTeam.intConstants[11]]);
        this.arena.getRegions().add(shopCuboid);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[28]].length();
        Cuboid upgradesCuboid = new Cuboid(this.upgrades.clone(), ArenaTeam.intFlags[ArenaTeam.intConstants[9]]);
        upgradesCuboid.setMinY(upgradesCuboid.getMinY() - ArenaTeam.intFlags[ArenaTeam.intConstants[8]]);
        upgradesCuboid.setMaxY(upgradesCuboid.getMaxY() + ArenaTeam.intFlags[ArenaTeam.intConstants[11]]);
        this.arena.getRegions().add(upgradesCuboid);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[31]].length();
    }

    /**
     * Bukkit.getWorld returns null for a world that is not loaded. The chained getPlayers call
     * then throws, so the arena's world must exist before start.
     */
    public void start() {
        World arenaWorld = Bukkit.getWorld(this.arena.getName());
        // Binds only the hologram locations, and send then shows both holograms to every player in
        // the arena's world. reset has to run first for the team's other locations.
        this.shopHologram.getLocation().setWorld(arenaWorld);
        this.upgradesHologram.getLocation().setWorld(arenaWorld);
        Bukkit.getWorld(this.arena.getName()).getPlayers().forEach(this::send);
    }

    /**
     * Builds per-player hologram text: reads the player's profile language, takes the shop and
     * upgrades line lists from it and swaps a stringKeys placeholder for the team chat color. Each
     * line then passes through plugin.text for that player.
     */
    public void send(Player player) {
        List<String> shopHolograms = new ArrayList<String>();
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        // Each line is handled in order, so the hologram keeps the language file's line order; an
        // empty list gives an empty hologram.
        this.plugin.getLanguageManager().getLanguage(data.getLanguage()).getList(LanguageProvider.HOLOGRAM_SHOP)
                .forEach(string -> {
                    shopHolograms.add(this.plugin.text(player, string.replace(
                            ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[0]]],
                            this.arenaColor.getChatColor().toString())));
                    ArenaTeam.encryptedStrings[ArenaTeam.intConstants[1]].length();
                });
        // setLines is keyed by player, and update is sent only to that player, so two players can
        // see the same hologram in different languages.
        this.shopHologram.setLines(player, shopHolograms).update(player);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[136]].length();
        List<String> upgrades = new ArrayList<String>();
        // Same steps as the shop list, with the upgrades line list and its own placeholder key.
        this.plugin.getLanguageManager().getLanguage(data.getLanguage()).getList(LanguageProvider.HOLOGRAM_UPGRADES)
                .forEach(string -> {
                    upgrades.add(this.plugin.text(player, string.replace(
                            ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[76]]],
                            this.arenaColor.getChatColor().toString())));
                    ArenaTeam.encryptedStrings[ArenaTeam.intConstants[11]].length();
                });
        this.upgradesHologram.setLines(player, upgrades).update(player);
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[83]].length();
    }

    /**
     * Rebuilds round state: empties players and cached, clears targetTeam and both effect lists,
     * and restores bedDestroy and dragons. It then writes one table entry into every NPC's data
     * and rebinds all locations to the world named after the arena. Finally it resets the
     * generator island and starts an empty upgrade cache.
     */
    public void reset() {
        this.players.clear();
        this.cached.clear();
        this.targetTeam = null;
        this.bedDestroy = ArenaTeam.intFlags[ArenaTeam.intConstants[1]] != 0;
        this.islandEffects.clear();
        this.playerEffects.clear();
        this.dragons = ArenaTeam.intFlags[ArenaTeam.intConstants[8]];
        // Writes into every NPC's data map, so any value earlier code stored under this key is
        // overwritten at each reset.
        this.npcs.values().forEach(npc -> {
            npc.getData().put(ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[82]]],
                    ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[88]]]);
            ArenaTeam.encryptedStrings[ArenaTeam.intConstants[141]].length();
        });
        // If the world is not loaded this is null, and every location below is bound to no world
        // rather than failing here.
        World arenaWorld = Bukkit.getWorld(this.arena.getName());
        this.npcs.values().forEach(npc -> npc.getLocation().setWorld(arenaWorld));
        // setWorld changes these objects in place, so anything else holding the same Location
        // instances, such as getters' callers, sees the new world.
        this.shop.setWorld(arenaWorld);
        this.upgrades.setWorld(arenaWorld);
        this.generator.setWorld(arenaWorld);
        this.chest.setWorld(arenaWorld);
        // topper is the only location checked for null here; respawn, shop, upgrades, generator
        // and chest must be set or these calls throw.
        if (isNonZero(isNotNullBit(this.topper) ? 1 : 0)) {
            this.topper.setWorld(arenaWorld);
        }
        this.respawn.setWorld(arenaWorld);
        this.bedLocation.forEach(bed -> bed.setWorld(arenaWorld));
        // Resetting the generator island after the world rebinding lets it see locations already
        // in the current world.
        this.generatorIsland.reset();
        // Upgrades bought in the previous round are dropped by starting from an empty list.
        this.upgradeCache = new UpgradeItemCache(this.plugin, new ArrayList<>());
    }

    public int getIdentifier() {
        return this.identifier;
    }

    public ArenaColor getArenaColor() {
        return this.arenaColor;
    }

    public Arena getArena() {
        return this.arena;
    }

    public BedWars getPlugin() {
        return this.plugin;
    }

    public UpgradeItemCache getUpgradeCache() {
        return this.upgradeCache;
    }

    public void setUpgradeCache(UpgradeItemCache upgradeCache) {
        this.upgradeCache = upgradeCache;
    }

    /**
     * Live list; changes made by callers are kept until the next reset.
     */
    public List<Player> getPlayers() {
        return this.players;
    }

    public List<Player> getCached() {
        return this.cached;
    }

    public boolean isBedDestroy() {
        return this.bedDestroy;
    }

    public ArenaColor getTargetTeam() {
        return this.targetTeam;
    }

    public void setTargetTeam(ArenaColor targetTeam) {
        this.targetTeam = targetTeam;
    }

    public int getDragons() {
        return this.dragons;
    }

    public void setDragons(int i) {
        this.dragons = i;
    }

    public void setBedDestroy(boolean bedDestroy) {
        this.bedDestroy = bedDestroy;
    }

    /**
     * Live list that reset leaves untouched, so traps carry over between rounds unless callers
     * clear them.
     */
    public List<EnemyEnterBaseTrap> getBaseTrap() {
        return this.baseTrap;
    }

    public List<PotionEffect> getIslandEffects() {
        return this.islandEffects;
    }

    public List<PotionEffect> getPlayerEffects() {
        return this.playerEffects;
    }

    public HashMap<EnemyEnterBaseTrap, String> getBaseTrapPlayerPurchased() {
        return this.baseTrapPlayerPurchased;
    }

    /**
     * Checks that respawn, chest, upgrades, shop, generator and topper are all non-null and that
     * the bed list size equals intFlags[intConstants[9]]. The && chain stops at the first failure.
     * The low bit of intFlags[intConstants[8]] or intFlags[intConstants[1]] is then the answer.
     */
    public boolean isConfigured() {
        int i;
        // topper is required here even though reset treats it as optional.
        if (isNonZero(isNotNullBit(this.respawn) ? 1 : 0) && isNonZero(isNotNullBit(this.chest) ? 1 : 0)
                && isNonZero(isNotNullBit(this.upgrades) ? 1 : 0) && isNonZero(isNotNullBit(this.shop) ? 1 : 0)
                && isNonZero(isNotNullBit(this.generator) ? 1 : 0)
                && isNonZero(isEqualBit(this.bedLocation.size(), ArenaTeam.intFlags[ArenaTeam.intConstants[9]]) ? 1 : 0)
                && isNonZero(isNotNullBit(this.topper) ? 1 : 0)) {
            i = ArenaTeam.intFlags[ArenaTeam.intConstants[8]];
            ArenaTeam.encryptedStrings[ArenaTeam.intConstants[34]].length();
            "".length();
            if (isNegative(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[37]].length())) {
                return ((ArenaTeam.intConstants[95] ^ ArenaTeam.intConstants[2]
                        ^ (ArenaTeam.intConstants[96] ^ ArenaTeam.intConstants[33]))
                        & (ArenaTeam.intConstants[6] + ArenaTeam.intConstants[97] - ArenaTeam.intConstants[98]
                                + ArenaTeam.intConstants[99]
                                ^ ArenaTeam.intConstants[100] + ArenaTeam.intConstants[101]
                                        - ArenaTeam.intConstants[102] + ArenaTeam.intConstants[103]
                                ^ -ArenaTeam.encryptedStrings[ArenaTeam.intConstants[42]].length())
                        & 1) != 0;
            }
        } else {
            i = ArenaTeam.intFlags[ArenaTeam.intConstants[1]];
        }
        return (i & 1) != 0;
    }

    public Hologram getShopHologram() {
        return this.shopHologram;
    }

    public Hologram getUpgradesHologram() {
        return this.upgradesHologram;
    }

    public Location getRespawn() {
        return this.respawn;
    }

    public void setRespawn(Location respawn) {
        this.respawn = respawn;
    }

    public Location getUpgrades() {
        return this.upgrades;
    }

    public void setUpgrades(Location upgrades) {
        this.upgrades = upgrades;
    }

    public Location getShop() {
        return this.shop;
    }

    public void setShop(Location shop) {
        this.shop = shop;
    }

    public Location getGenerator() {
        return this.generator;
    }

    public void setGenerator(Location generator) {
        this.generator = generator;
    }

    public Location getChest() {
        return this.chest;
    }

    public void setChest(Location chest) {
        this.chest = chest;
    }

    public Location getTopper() {
        return this.topper;
    }

    public void setTopper(Location topper) {
        this.topper = topper;
    }

    public List<Location> getBedLocation() {
        return this.bedLocation;
    }

    public GeneratorIsland getGeneratorIsland() {
        return this.generatorIsland;
    }

    /**
     * The live map; adding or removing entries changes which NPCs reset rebinds and tags.
     */
    public HashMap<String, NPC> getNpcs() {
        return this.npcs;
    }

    /**
     * Plain comparison helpers wrapped as methods; the *Bit variants below build on them.
     */
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isPositive(int param) {
        return param > 0;
    }

    private static boolean isNegative(int param) {
        return param < 0;
    }

    // Builds the encoded number and string tables used throughout the class
    static {
        // Order matters: encryptedStrings indexes by intConstants, intFlags reads encryptedStrings
        // lengths, and stringKeys uses intFlags for its size and slots. The decoders also read
        // both tables, so any other order ends in a NullPointerException. The four fields have no
        // initializers, so these assignments are not overwritten later.
        initIntConstants();
        initEncryptedStrings();
        initIntFlags();
        initStringKeys();
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Turns a null check into the low bit of a table entry. A non-null object picks
     * intConstants[8], the length of a one-character string, so the result is true; null picks
     * intConstants[1].
     */
    private static boolean isNotNullBit(Object obj) {
        int i;
        if (isNotNull(obj)) {
            i = ArenaTeam.intConstants[8];
            "".length();
            if (((0x37 ^ 0x67) & ~(0xfa ^ 0xaa)) != 0) {
                return ((0x4a ^ 0x6a) & ~(0x57 ^ 0x77) & 1) != 0;
            }
        } else {
            i = ArenaTeam.intConstants[1];
        }
        return (i & 1) != 0;
    }

    /**
     * Same pattern as isNotNullBit: equal values take the low bit of intConstants[8], unequal
     * values that of intConstants[1].
     */
    private static boolean isEqualBit(int a, int b) {
        int i;
        if (isEqual(a, b)) {
            i = ArenaTeam.intConstants[8];
            "".length();
            if (("  ".length() & ~"  ".length()) != 0) {
                return ((4 ^ 0x4b) & ~(0x6b ^ 0x24) & 1) != 0;
            }
        } else {
            i = ArenaTeam.intConstants[1];
        }
        return (i & 1) != 0;
    }

    /**
     * Same pattern again for a < b; xorDecryptKey uses it as its loop condition.
     */
    private static boolean isLessThanBit(int a, int b) {
        int i;
        if (isLessThan(a, b)) {
            i = ArenaTeam.intConstants[8];
            "".length();
            if (" ".length() <= 0) {
                return ((0x44 ^ 0x42) & ~(0x8a ^ 0x8c) & 1) != 0;
            }
        } else {
            i = ArenaTeam.intConstants[1];
        }
        return (i & 1) != 0;
    }

    /**
     * Every entry is built from literals and string lengths only, so this must run first. For
     * example, entries 8, 9 and 10 are the lengths of one-, two- and three-space strings, 1, 2 and
     * 3, and entry 7 is -1.
     */
    private static void initIntConstants() {
        ArenaTeam.intConstants = new int[142];
        ArenaTeam.intConstants[0] = 0x98 ^ 0x8d;
        ArenaTeam.intConstants[1] = (105 + 36 - 6 + 113 ^ 2 + 92 - 11 + 106)
                & (13 + 69 - -129 + 16 ^ 8 + 122 - 68 + 104 ^ -" ".length());
        ArenaTeam.intConstants[2] = 0x3b ^ 0x4b ^ (0xe1 ^ 0x88);
        ArenaTeam.intConstants[3] = 64 + 0 - -107 + 64;
        ArenaTeam.intConstants[4] = (0x6e ^ 0x51) + (0xde ^ 0xae) - (0x51 ^ 0x23) + (0x3a ^ 0x46);
        ArenaTeam.intConstants[5] = 0x2e ^ 2;
        ArenaTeam.intConstants[6] = 0x57 ^ 0x16 ^ (0x9e ^ 0xa1);
        ArenaTeam.intConstants[7] = -" ".length();
        ArenaTeam.intConstants[8] = " ".length();
        ArenaTeam.intConstants[9] = "  ".length();
        ArenaTeam.intConstants[10] = "   ".length();
        ArenaTeam.intConstants[11] = 0x69 ^ 0x3f ^ (0x48 ^ 0x1a);
        ArenaTeam.intConstants[12] = 0xf0 ^ 0x85;
        ArenaTeam.intConstants[13] = 0x22 ^ 0x38 ^ (0xd ^ 0x66);
        ArenaTeam.intConstants[14] = 0x8b ^ 0x8e;
        ArenaTeam.intConstants[15] = 23 + 97 - 28 + 66 + (22 + 22 - -50 + 37) - (42 + 90 - 16 + 15) + (0x6c ^ 0x70);
        ArenaTeam.intConstants[16] = (0xe8 ^ 0x82) + (0x5c ^ 0x4f) - -(0x79 ^ 0x4c) + (0xc9 ^ 0xc4);
        ArenaTeam.intConstants[17] = 0x89 ^ 0x8f;
        ArenaTeam.intConstants[18] = 0xe9 ^ 0xbd;
        ArenaTeam.intConstants[19] = 0x7d ^ 0x2f;
        ArenaTeam.intConstants[20] = 0x50 ^ 0x57;
        ArenaTeam.intConstants[21] = 10 + 14 - -115 + 9 ^ 86 + 90 - 86 + 45;
        ArenaTeam.intConstants[22] = -(0x3d ^ 4);
        ArenaTeam.intConstants[23] = 0x52 ^ 0x32;
        ArenaTeam.intConstants[24] = 0xf5 ^ 0x97;
        ArenaTeam.intConstants[25] = 0x50 ^ 0x6e;
        ArenaTeam.intConstants[26] = 117 + 124 - 124 + 20;
        ArenaTeam.intConstants[27] = (0xb8 ^ 0x9d) + (0xda ^ 0xaf) - -(3 ^ 0xb) + (0x45 ^ 0x4c);
        ArenaTeam.intConstants[28] = 0xc9 ^ 0xa8 ^ (0xaf ^ 0xc6);
        ArenaTeam.intConstants[29] = 109 + 75 - 117 + 60;
        ArenaTeam.intConstants[30] = 0x6a ^ 0x36 ^ (0x7e ^ 0x55);
        ArenaTeam.intConstants[31] = 0x9f ^ 0x96;
        ArenaTeam.intConstants[32] = 0x5d ^ 0x65;
        ArenaTeam.intConstants[33] = 0x45 ^ 0x74;
        ArenaTeam.intConstants[34] = 0x68 ^ 0x6e ^ (0xbc ^ 0xb0);
        ArenaTeam.intConstants[35] = (0x67 ^ 0x7a) + (121 + 94 - 102 + 31) - (0x43 ^ 0x68) + (0x44 ^ 0x7f);
        ArenaTeam.intConstants[36] = (0x7e ^ 0x23) + (0xc ^ 0x5e) - (24 + 132 - 3 + 12) + (76 + 116 - 186 + 167);
        ArenaTeam.intConstants[37] = 0x12 ^ 0x19;
        ArenaTeam.intConstants[38] = 0xd4 ^ 0x9d;
        ArenaTeam.intConstants[39] = 0x32 ^ 0x55;
        ArenaTeam.intConstants[40] = 67 + 67 - 111 + 106;
        ArenaTeam.intConstants[41] = 43 + 81 - 57 + 108;
        ArenaTeam.intConstants[42] = 0x90 ^ 0x9c;
        ArenaTeam.intConstants[43] = 84 + 138 - 86 + 22;
        ArenaTeam.intConstants[44] = (0x4d ^ 7) + (0x25 ^ 0x7c) - (0x16 ^ 9) + (0xb4 ^ 0xba);
        ArenaTeam.intConstants[45] = 0xcd ^ 0xc0;
        ArenaTeam.intConstants[46] = 21 + 136 - 14 + 5 + (0x4b ^ 0x16) - (169 + 131 - 290 + 195) + (0x3c ^ 0x4a);
        ArenaTeam.intConstants[47] = 17 + 25 - -24 + 70;
        ArenaTeam.intConstants[48] = 0x3b ^ 0x59 ^ (0xf2 ^ 0x9e);
        ArenaTeam.intConstants[49] = 197 + 169 - 365 + 251 ^ 134 + 111 - 152 + 68;
        ArenaTeam.intConstants[50] = -(139 + 20 - 121 + 114 ^ 72 + 69 - 74 + 110);
        ArenaTeam.intConstants[51] = 121 + 216 - 288 + 204 ^ 77 + 180 - 157 + 85;
        ArenaTeam.intConstants[52] = 0xf5 ^ 0xb1 ^ (0x4c ^ 0x38);
        ArenaTeam.intConstants[53] = 0x6c ^ 0x45;
        ArenaTeam.intConstants[54] = 0x2b ^ 0x78 ^ (0x4c ^ 0x10);
        ArenaTeam.intConstants[55] = 0xbd ^ 0x90;
        ArenaTeam.intConstants[56] = 46 + 7 - 13 + 105 ^ 155 + 137 - 286 + 173;
        ArenaTeam.intConstants[57] = 0xb7 ^ 0xa7;
        ArenaTeam.intConstants[58] = 12 + 107 - 68 + 189 ^ 137 + 70 - 202 + 167;
        ArenaTeam.intConstants[59] = 0x45 ^ 0x57;
        ArenaTeam.intConstants[60] = 57 + 72 - 55 + 72 + (0x5e ^ 0x4b) - -(0x66 ^ 0x27) + (0x27 ^ 0x2b);
        ArenaTeam.intConstants[61] = 97 + 81 - 125 + 117;
        ArenaTeam.intConstants[62] = 0x75 ^ 0x64;
        ArenaTeam.intConstants[63] = 53 + 36 - 24 + 171 ^ 32 + 54 - 70 + 146;
        ArenaTeam.intConstants[64] = 151 + 154 - 175 + 29;
        ArenaTeam.intConstants[65] = (0x7c ^ 0x33) + (60 + 58 - 32 + 51) - (0xe8 ^ 0x91) + (0x79 ^ 4);
        ArenaTeam.intConstants[66] = 67 + 99 - 107 + 76 + (0x5b ^ 8) - (0x79 ^ 0x13) + (0x53 ^ 0x75);
        ArenaTeam.intConstants[67] = -(0xbf ^ 0xac);
        ArenaTeam.intConstants[68] = 174 + 37 - 57 + 62 ^ 73 + 56 - 65 + 89;
        ArenaTeam.intConstants[69] = 0xe3 ^ 0xac;
        ArenaTeam.intConstants[70] = 0x6c ^ 0x18;
        ArenaTeam.intConstants[71] = 133 + 101 - 133 + 100 ^ 17 + 103 - -25 + 21;
        ArenaTeam.intConstants[72] = 164 + 97 - 43 + 24 ^ 96 + 57 - 39 + 53;
        ArenaTeam.intConstants[73] = 0xf7 ^ 0xc3;
        ArenaTeam.intConstants[74] = 5 ^ 0x2e;
        ArenaTeam.intConstants[75] = 21 + 35 - 40 + 203;
        ArenaTeam.intConstants[76] = 78 + 86 - 93 + 116 ^ 116 + 32 - 4 + 31;
        ArenaTeam.intConstants[77] = 0x4d ^ 0x3d ^ "  ".length();
        ArenaTeam.intConstants[78] = 0x27 ^ 0x6f;
        ArenaTeam.intConstants[79] = (0x4c ^ 0x74) + (0xd ^ 0x2d) - (0xb8 ^ 0x9b) + (2 ^ 0x61);
        ArenaTeam.intConstants[80] = (5 ^ 0x51) + (68 + 122 - 36 + 27) - (32 + 117 - 95 + 192) + (18 + 142 - -1 + 2);
        ArenaTeam.intConstants[81] = 0x40 ^ 0x70 ^ (0x64 ^ 0x2e);
        ArenaTeam.intConstants[82] = 0x4a ^ 0x5c;
        ArenaTeam.intConstants[83] = 0x63 ^ 0x33 ^ (0x7c ^ 0x6b);
        ArenaTeam.intConstants[84] = 0xb0 ^ 0xac;
        ArenaTeam.intConstants[85] = 5 ^ 0x66;
        ArenaTeam.intConstants[86] = 98 + 82 - 149 + 133;
        ArenaTeam.intConstants[87] = ~0x4e88 & 0x4f9c;
        ArenaTeam.intConstants[88] = 0xa9 ^ 0xbe;
        ArenaTeam.intConstants[89] = 84 + 98 - 40 + 21;
        ArenaTeam.intConstants[90] = 114 + 62 - 171 + 175;
        ArenaTeam.intConstants[91] = 60 + 165 - 84 + 47 ^ 119 + 135 - 106 + 16;
        ArenaTeam.intConstants[92] = 30 + 48 - -15 + 77 + (0xa3 ^ 0xb3) - -(0x6d ^ 0x72) + (0x25 ^ 6);
        ArenaTeam.intConstants[93] = 102 + 100 - 165 + 148 ^ 65 + 25 - -76 + 1;
        ArenaTeam.intConstants[94] = 149 + 21 - -15 + 30 ^ 122 + 106 - 165 + 71;
        ArenaTeam.intConstants[95] = 0xce ^ 0xa5 ^ (0x71 ^ 0x29);
        ArenaTeam.intConstants[96] = 0xfc ^ 0x9d ^ (0x4e ^ 0x76);
        ArenaTeam.intConstants[97] = 0x13 ^ 0x2c;
        ArenaTeam.intConstants[98] = 107 + 63 - 80 + 85 ^ 150 + 157 - 142 + 30;
        ArenaTeam.intConstants[99] = 0x18 ^ 0x2e;
        ArenaTeam.intConstants[100] = (0x3d ^ 0x1b) + (45 + 105 - 142 + 144) - (96 + 8 - 103 + 130) + (0xe9 ^ 0x83);
        ArenaTeam.intConstants[101] = (0xd3 ^ 0x90) + (5 ^ 0xd) - -(0x7e ^ 0x5b) + (0x68 ^ 0x45);
        ArenaTeam.intConstants[102] = -(~0x2118 & 0x2b9d) & (~0x6050 & 0x6bd7);
        ArenaTeam.intConstants[103] = 2 + 27 - -51 + 54;
        ArenaTeam.intConstants[104] = (0x6c ^ 0x19) + (0x9f ^ 0x96) - ((0x44 ^ 0x4e) & ~(0xac ^ 0xa6)) + (0x45 ^ 0x4b);
        ArenaTeam.intConstants[105] = -(0x41 ^ 0x2f ^ (0x72 ^ 0x2d));
        ArenaTeam.intConstants[106] = 0x17 ^ 0x2d;
        ArenaTeam.intConstants[107] = -(0x34 ^ 0xc);
        ArenaTeam.intConstants[108] = 0x49 ^ 0x72;
        ArenaTeam.intConstants[109] = 119 + 49 - 135 + 135 + (0x8f ^ 0xba) - (0x6a ^ 0x24) + (0x11 ^ 0x59);
        ArenaTeam.intConstants[110] = 108 + 75 - 61 + 19;
        ArenaTeam.intConstants[111] = 111 + 55 - 141 + 137 ^ 148 + 138 - 274 + 172;
        ArenaTeam.intConstants[112] = 0x7e ^ 0x77 ^ (0x78 ^ 0x6a);
        ArenaTeam.intConstants[113] = 98 + 94 - 11 + 1 ^ 11 + 126 - 43 + 77;
        ArenaTeam.intConstants[114] = 0xad ^ 0xb2;
        ArenaTeam.intConstants[115] = 0xc ^ 0x2c;
        ArenaTeam.intConstants[116] = 0x25 ^ 4;
        ArenaTeam.intConstants[117] = 0x3b ^ 0x12 ^ (0x3a ^ 0x30);
        ArenaTeam.intConstants[118] = 0x66 ^ 0x50 ^ (0x1c ^ 0xe);
        ArenaTeam.intConstants[119] = 0xa2 ^ 0xb6 ^ (0x68 ^ 0x59);
        ArenaTeam.intConstants[120] = 0xb5 ^ 0x93;
        ArenaTeam.intConstants[121] = "  ".length() ^ (0x37 ^ 0x12);
        ArenaTeam.intConstants[122] = 0x25 ^ 0xd;
        ArenaTeam.intConstants[123] = 0x1e ^ 0x34;
        ArenaTeam.intConstants[124] = 0x56 ^ 0x78;
        ArenaTeam.intConstants[125] = 0x1e ^ 0x31;
        ArenaTeam.intConstants[126] = 0x1c ^ 0x2e;
        ArenaTeam.intConstants[127] = 0x9b ^ 0xae;
        ArenaTeam.intConstants[128] = 0xf7 ^ 0xc0 ^ (0xc4 ^ 0x81) & ~(0xd4 ^ 0x91);
        ArenaTeam.intConstants[129] = 0x1e ^ 0x27;
        ArenaTeam.intConstants[130] = 0x9a ^ 0xa6;
        ArenaTeam.intConstants[131] = 31 + 99 - 83 + 143 ^ 42 + 116 - 90 + 63;
        ArenaTeam.intConstants[132] = 0x4c ^ 0x11 ^ (0x2e ^ 0x33);
        ArenaTeam.intConstants[133] = 0x69 ^ 0x2b;
        ArenaTeam.intConstants[134] = 0x73 ^ 0x30;
        ArenaTeam.intConstants[135] = 26 + 230 - 197 + 189 ^ 84 + 72 - 141 + 174;
        ArenaTeam.intConstants[136] = 0x45 ^ 3;
        ArenaTeam.intConstants[137] = 0xd1 ^ 0x9b;
        ArenaTeam.intConstants[138] = 0xff ^ 0xb4;
        ArenaTeam.intConstants[139] = 0x6f ^ 0x23;
        ArenaTeam.intConstants[140] = 0xc2 ^ 0xb6 ^ (0x34 ^ 0xd);
        ArenaTeam.intConstants[141] = 0x24 ^ 0x74;
    }

    /**
     * Fills the slots named by intConstants entries, each through one of the three pool decoders.
     * Slots whose index does not appear here stay null.
     */
    private static void initEncryptedStrings() {
        ArenaTeam.encryptedStrings = new String[ArenaTeam.intConstants[94]];
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[1]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[8]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[9]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[10]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[11]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[14]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[17]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[20]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[28]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[31]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[34]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[37]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[42]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[45]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[48]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[54]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[57]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[62]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[59]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[21]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[76]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[0]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[82]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[88]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[91]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[2]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[111]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[112]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[84]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[113]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[93]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[114]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[115]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[116]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[56]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[117]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[118]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[119]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[120]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[121]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[122]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[53]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[123]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[74]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[5]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[55]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[124]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[125]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[52]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[33]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[126]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[95]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[73]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[127]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[99]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[128]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[32]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[129]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[106]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[108]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[130]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[131]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[25]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[97]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[132]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[68]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[133]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[134]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[51]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[135]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[136]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[83]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[78]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[38]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[137]] = decryptPoolFullDigest("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[138]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[139]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[140]] = decryptPoolDes("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[63]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[69]] = xorDecryptPool("", "");
        ArenaTeam.encryptedStrings[ArenaTeam.intConstants[141]] = xorDecryptPool("", "");
    }

    /**
     * Derives a key by hashing s2 as UTF-8 with the digest named in encryptedStrings, keeping the
     * first intFlags[intConstants[28]] bytes. It Base64-decodes s, decrypts with the cipher named
     * in the table and rebuilds UTF-8 text. Any failure is printed and null is returned, so
     * callers may receive null.
     */
    private static String decryptKeyShortDigest(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[57]]).digest(s2.getBytes(StandardCharsets.UTF_8)), ArenaTeam.intFlags[ArenaTeam.intConstants[28]]), ArenaTeam.encryptedStrings[ArenaTeam.intConstants[62]]);
            final Cipher instance = Cipher.getInstance(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[59]]);
            // The mode number comes from intFlags; in the two pool decoders it is intConstants[9],
            // which is 2 and equal to Cipher.DECRYPT_MODE.
            instance.init(ArenaTeam.intFlags[ArenaTeam.intConstants[9]], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * DES key from the first intConstants[28] bytes of a digest of s2. The digest name here is a
     * literal, so this decoder does not depend on other table entries and can run while
     * encryptedStrings is still being filled.
     */
    private static String decryptPoolDes(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ArenaTeam.intConstants[28]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // intConstants[9] is 2, the value of Cipher.DECRYPT_MODE, so the cipher decrypts the
            // Base64-decoded bytes.
            instance.init(ArenaTeam.intConstants[9], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptPoolDes, but the whole digest of s2 becomes the key and the cipher name is
     * passed literally; exceptions are printed and give null.
     */
    private static String decryptPoolFullDigest(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ArenaTeam.intConstants[9], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes s into text and XORs each character with the key character at position n
     * modulo the key length, so the key repeats. For example, with key "ab" the chars at 0, 1, 2
     * use 'a', 'b', 'a'. Unlike the cipher decoders it has no try block, so malformed Base64
     * throws out of the static initializer.
     */
    private static String xorDecryptPool(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ArenaTeam.intConstants[1];
        final char[] charArray2 = s3.toCharArray();
        final int length = charArray2.length;
        // Both counters start at intConstants[1] and rise together, so the key position tracks the
        // text position.
        for (int i = ArenaTeam.intConstants[1]; isLessThan(i, length); ++i) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if (-(0x8e ^ 0x8a) > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Same repeating-key XOR as xorDecryptPool, with start values from intFlags and the bound test
     * through isLessThanBit. For example, decoded char 0x41 XOR key char 0x20 gives 0x61. It also
     * lacks exception handling, so bad Base64 input propagates.
     */
    private static String xorDecryptKey(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ArenaTeam.intFlags[ArenaTeam.intConstants[1]];
        final char[] charArray2 = s3.toCharArray();
        final int length = charArray2.length;
        int i = ArenaTeam.intFlags[ArenaTeam.intConstants[1]];
        while (isNonZero(isLessThanBit(i, length) ? 1 : 0)) {
            sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
            ArenaTeam.encryptedStrings[ArenaTeam.intConstants[21]].length();
            ++n;
            ++i;
            ArenaTeam.encryptedStrings[ArenaTeam.intConstants[76]].length();
            "".length();
            if (isPositive((ArenaTeam.intConstants[104] + ArenaTeam.intConstants[0] - ArenaTeam.intConstants[105]
                    + ArenaTeam.intConstants[76]
                    ^ ArenaTeam.intConstants[106] + ArenaTeam.intConstants[37] - ArenaTeam.intConstants[107]
                            + ArenaTeam.intConstants[108])
                    & (ArenaTeam.intConstants[28] ^ ArenaTeam.intConstants[42]
                            ^ (ArenaTeam.intConstants[109] ^ ArenaTeam.intConstants[110])
                            ^ -ArenaTeam.encryptedStrings[ArenaTeam.intConstants[0]].length()))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Sized by intConstants[2]. Slots 8, 9 and 10 of intConstants index entries that copy
     * encryptedStrings lengths, so a null string in those slots throws here. The other entries
     * combine intConstants values with xor, plus and minus.
     */
    private static void initIntFlags() {
        ArenaTeam.intFlags = new int[ArenaTeam.intConstants[2]];
        ArenaTeam.intFlags[ArenaTeam.intConstants[1]] = (ArenaTeam.intConstants[3] ^ ArenaTeam.intConstants[4])
                & (ArenaTeam.intConstants[5] ^ ArenaTeam.intConstants[6] ^ ArenaTeam.intConstants[7]);
        ArenaTeam.intFlags[ArenaTeam.intConstants[8]] = ArenaTeam.encryptedStrings[ArenaTeam.intConstants[8]].length();
        ArenaTeam.intFlags[ArenaTeam.intConstants[9]] = ArenaTeam.encryptedStrings[ArenaTeam.intConstants[9]].length();
        ArenaTeam.intFlags[ArenaTeam.intConstants[10]] = ArenaTeam.encryptedStrings[ArenaTeam.intConstants[10]].length();
        ArenaTeam.intFlags[ArenaTeam.intConstants[11]] = ArenaTeam.intConstants[12] ^ ArenaTeam.intConstants[13];
        ArenaTeam.intFlags[ArenaTeam.intConstants[14]] = ArenaTeam.intConstants[15] ^ ArenaTeam.intConstants[16];
        ArenaTeam.intFlags[ArenaTeam.intConstants[17]] = ArenaTeam.intConstants[18] ^ ArenaTeam.intConstants[19];
        ArenaTeam.intFlags[ArenaTeam.intConstants[20]] = ArenaTeam.intConstants[21] + ArenaTeam.intConstants[2]
                - ArenaTeam.intConstants[22] + ArenaTeam.intConstants[23]
                ^ ArenaTeam.intConstants[24] + ArenaTeam.intConstants[25] - ArenaTeam.intConstants[26]
                        + ArenaTeam.intConstants[27];
        ArenaTeam.intFlags[ArenaTeam.intConstants[28]] = ArenaTeam.intConstants[29] ^ ArenaTeam.intConstants[30];
        ArenaTeam.intFlags[ArenaTeam.intConstants[31]] = ArenaTeam.intConstants[32] ^ ArenaTeam.intConstants[33];
        ArenaTeam.intFlags[ArenaTeam.intConstants[34]] = ArenaTeam.intConstants[35] ^ ArenaTeam.intConstants[36];
        ArenaTeam.intFlags[ArenaTeam.intConstants[37]] = ArenaTeam.intConstants[33] + ArenaTeam.intConstants[38]
                - ArenaTeam.intConstants[39] + ArenaTeam.intConstants[40]
                ^ ArenaTeam.intConstants[24] + ArenaTeam.intConstants[12] - ArenaTeam.intConstants[41]
                        + ArenaTeam.intConstants[30];
        ArenaTeam.intFlags[ArenaTeam.intConstants[42]] = ArenaTeam.intConstants[43] ^ ArenaTeam.intConstants[44];
        ArenaTeam.intFlags[ArenaTeam.intConstants[45]] = ArenaTeam.intConstants[46] ^ ArenaTeam.intConstants[47]
                ^ (ArenaTeam.intConstants[42] ^ ArenaTeam.intConstants[21]);
        ArenaTeam.intFlags[ArenaTeam.intConstants[48]] = ArenaTeam.intConstants[9] + ArenaTeam.intConstants[49]
                - ArenaTeam.intConstants[50] + ArenaTeam.intConstants[1]
                ^ ArenaTeam.intConstants[51] + ArenaTeam.intConstants[38] - ArenaTeam.intConstants[52]
                        + ArenaTeam.intConstants[53];
        ArenaTeam.intFlags[ArenaTeam.intConstants[54]] = ArenaTeam.intConstants[55] ^ ArenaTeam.intConstants[56];
        ArenaTeam.intFlags[ArenaTeam.intConstants[57]] = ArenaTeam.intConstants[58] ^ ArenaTeam.intConstants[59]
                ^ (ArenaTeam.intConstants[60] ^ ArenaTeam.intConstants[61]);
        ArenaTeam.intFlags[ArenaTeam.intConstants[62]] = ArenaTeam.intConstants[63] + ArenaTeam.intConstants[64]
                - ArenaTeam.intConstants[65] + ArenaTeam.intConstants[66]
                ^ ArenaTeam.intConstants[9] + ArenaTeam.intConstants[23] - ArenaTeam.intConstants[67]
                        + ArenaTeam.intConstants[68];
        ArenaTeam.intFlags[ArenaTeam.intConstants[59]] = ArenaTeam.intConstants[69] + ArenaTeam.intConstants[70]
                - ArenaTeam.intConstants[29] + ArenaTeam.intConstants[71]
                ^ ArenaTeam.intConstants[72] + ArenaTeam.intConstants[73] - ArenaTeam.intConstants[2]
                        + ArenaTeam.intConstants[33];
        ArenaTeam.intFlags[ArenaTeam.intConstants[21]] = ArenaTeam.intConstants[74] ^ ArenaTeam.intConstants[13]
                ^ (ArenaTeam.intConstants[75] ^ ArenaTeam.intConstants[44]);
        ArenaTeam.intFlags[ArenaTeam.intConstants[76]] = ArenaTeam.intConstants[77] ^ ArenaTeam.intConstants[78]
                ^ (ArenaTeam.intConstants[79] ^ ArenaTeam.intConstants[80]);
        ArenaTeam.intFlags[ArenaTeam.intConstants[0]] = ArenaTeam.intConstants[71] ^ ArenaTeam.intConstants[81];
        ArenaTeam.intFlags[ArenaTeam.intConstants[82]] = ArenaTeam.intConstants[83] + ArenaTeam.intConstants[78]
                - ArenaTeam.intConstants[84] + ArenaTeam.intConstants[85]
                ^ ArenaTeam.intConstants[43] + ArenaTeam.intConstants[86] - ArenaTeam.intConstants[87]
                        + ArenaTeam.intConstants[44];
        ArenaTeam.intFlags[ArenaTeam.intConstants[88]] = ArenaTeam.intConstants[89] ^ ArenaTeam.intConstants[90];
        ArenaTeam.intFlags[ArenaTeam.intConstants[91]] = ArenaTeam.intConstants[92] ^ ArenaTeam.intConstants[27]
                ^ (ArenaTeam.intConstants[93] ^ ArenaTeam.intConstants[94]);
    }

    /**
     * Runs last because its size and slot indices come from intFlags. Each entry is decoded from a
     * ciphertext and key pair held in encryptedStrings, through one of three decoders. The cipher
     * decoders return null on failure, so an entry may be null, and a null key in the npcs HashMap
     * is allowed.
     */
    private static void initStringKeys() {
        ArenaTeam.stringKeys = new String[ArenaTeam.intFlags[ArenaTeam.intConstants[91]]];
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[1]]] = decryptKeyShortDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[82]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[88]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[8]]] = xorDecryptKey(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[91]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[2]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[9]]] = decryptKeyShortDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[111]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[112]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[10]]] = xorDecryptKey(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[84]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[113]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[11]]] = decryptKeyShortDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[93]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[114]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[14]]] = xorDecryptKey(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[115]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[116]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[17]]] = decryptKeyShortDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[56]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[117]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[20]]] = decryptKeyFullDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[118]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[119]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[28]]] = decryptKeyFullDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[120]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[121]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[31]]] = xorDecryptKey(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[122]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[53]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[34]]] = xorDecryptKey(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[123]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[74]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[37]]] = decryptKeyShortDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[5]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[55]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[42]]] = decryptKeyShortDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[124]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[125]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[45]]] = decryptKeyFullDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[52]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[33]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[48]]] = decryptKeyShortDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[126]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[95]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[54]]] = xorDecryptKey(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[73]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[127]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[57]]] = decryptKeyShortDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[99]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[128]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[62]]] = decryptKeyFullDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[32]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[129]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[59]]] = decryptKeyShortDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[106]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[108]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[21]]] = decryptKeyFullDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[130]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[131]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[76]]] = decryptKeyFullDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[25]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[97]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[0]]] = decryptKeyFullDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[132]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[68]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[82]]] = decryptKeyShortDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[133]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[134]]);
        ArenaTeam.stringKeys[ArenaTeam.intFlags[ArenaTeam.intConstants[88]]] = decryptKeyFullDigest(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[51]], ArenaTeam.encryptedStrings[ArenaTeam.intConstants[135]]);
    }

    /**
     * Uses the whole digest of s2 as the key, with the digest, key algorithm and cipher names read
     * from encryptedStrings. It decrypts the Base64-decoded s to UTF-8 text, and any exception is
     * printed and turned into null.
     */
    private static String decryptKeyFullDigest(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[45]]).digest(s2.getBytes(StandardCharsets.UTF_8)), ArenaTeam.encryptedStrings[ArenaTeam.intConstants[48]]);
            final Cipher instance = Cipher.getInstance(ArenaTeam.encryptedStrings[ArenaTeam.intConstants[54]]);
            instance.init(ArenaTeam.intFlags[ArenaTeam.intConstants[9]], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
