package com.privinex.hbedwars.database.profile;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.levels.BedWarsLevelUpgradeEvent;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.database.economy.Economy;
import com.privinex.hbedwars.shop.ShopItemCache;
import com.privinex.hbedwars.upgrades.UpgradeItemCache;
import com.privinex.hbedwars.util.Tagged;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The profile of one player: what is stored (language, points, level, statistics per group and per
 * time window, cosmetics, shop layout, spectator preferences) and what belongs to the current game
 * (arena, team, shop and upgrade caches, votes, game counters, combat tag, inventory kept aside).
 */
public class HData {

    /** The time windows of the leaderboards. */
    public static final List<String> TIMES = Arrays.asList("daily", "weekly", "monthly");
    /** An empty place in the favourite shop or hotbar layout. */
    public static final String EMPTY = "";
    private static final int FAVORITE_SHOP_SIZE = 21;
    private static final int FAVORITE_SLOTS_SIZE = 9;
    private static final double LEVEL_EXPERIENCE = 5000.0D;

    private final BedWars plugin;
    private final Player player;
    private final UUID uuid;
    private final InventoryData inventoryData;

    private String language;
    private double points;
    private int level;
    private double experience;
    private int mapSelections;

    private final Map<String, GroupData> groups;
    private final Map<String, Map<String, GroupTime>> timeGroups;
    private final Map<String, GroupTime> totalTimeGroups;
    private final Map<String, Integer> timePlayed;
    private long timePlayedStart;

    private String bedDestroy, cry, killEffect, killMessage, shopKeeper, spray, topper, trail, winDance, woodSkin;
    private final List<String> bedDestroys, cries, killEffects, killMessages, shopKeepers, sprays, toppers, trails,
            winDances, woodSkins;

    private final List<String> favoriteShop;
    private final List<String> favoriteSlots;
    private long lastShopRequest;

    private int spectatorSpeed;
    private boolean nightVision;
    private boolean spectatorView;
    private boolean firstPerson;
    private boolean autoTeleport;

    private Arena arena;
    private ArenaTeam arenaTeam;
    private ShopItemCache shopCache;
    private UpgradeItemCache upgradeCache;
    private Tagged tagged;
    private Player lastTarget;
    private int gameKills, gameFinalKills, gameBeds, gameDeaths;
    private String shopVote, timeVote, healthVote;

    public HData(BedWars plugin, Player player) {
        this.plugin = plugin;
        this.player = player;
        this.uuid = player.getUniqueId();
        this.inventoryData = new InventoryData(player);
        this.language = plugin.getLanguageManager().getDefaultLanguage().getName();
        this.level = 1;
        this.groups = new LinkedHashMap<>();
        this.timeGroups = new HashMap<>();
        this.totalTimeGroups = new HashMap<>();
        for (String time : TIMES) {
            this.timeGroups.put(time, new HashMap<>());
            this.totalTimeGroups.put(time, newGroupTime("total", time));
        }
        this.timePlayed = new HashMap<>();
        this.killMessage = plugin.getKillMessageManager().getDefaultMessage();
        this.bedDestroys = new ArrayList<>();
        this.cries = new ArrayList<>();
        this.killEffects = new ArrayList<>();
        this.killMessages = new ArrayList<>();
        this.shopKeepers = new ArrayList<>();
        this.sprays = new ArrayList<>();
        this.toppers = new ArrayList<>();
        this.trails = new ArrayList<>();
        this.winDances = new ArrayList<>();
        this.woodSkins = new ArrayList<>();
        this.favoriteShop = new ArrayList<>();
        this.favoriteSlots = new ArrayList<>();
        fill(favoriteShop, FAVORITE_SHOP_SIZE);
        fill(favoriteSlots, FAVORITE_SLOTS_SIZE);
        this.spectatorView = true;
        this.firstPerson = true;
        this.tagged = new Tagged();
    }

    private static void fill(List<String> list, int size) {
        while (list.size() < size) {
            list.add(EMPTY);
        }
    }

    private GroupTime newGroupTime(String name, String time) {
        GroupTime groupTime = new GroupTime(name);
        groupTime.setCurrentUpdate(currentUpdate(time));
        return groupTime;
    }

    private int currentUpdate(String time) {
        if (plugin.getCacheManager() == null) {
            return 0;
        }
        if (time.equals("weekly")) {
            return plugin.getCacheManager().getCurrentWeekly();
        }
        if (time.equals("monthly")) {
            return plugin.getCacheManager().getCurrentMonthly();
        }
        return plugin.getCacheManager().getCurrentDaily();
    }

    // ---------------------------------------------------------------- identity

    public Player getPlayer() {
        return player;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public InventoryData getInventoryData() {
        return inventoryData;
    }

    // ---------------------------------------------------------------- points and levels

    private Economy economy() {
        return plugin.getEconomyManager() == null ? null : plugin.getEconomyManager().getEconomy();
    }

    /** The points of the economy plug-in chosen in the settings, else the profile's own. */
    public double getPoints() {
        Economy economy = economy();
        return economy != null ? economy.getPoints(player) : points;
    }

    public void setPoints(double points) {
        Economy economy = economy();
        if (economy != null) {
            economy.setPoints(player, points);
        } else {
            this.points = points;
        }
    }

    public void addPoints(double amount) {
        Economy economy = economy();
        if (economy != null) {
            economy.addPoints(player, amount);
        } else {
            this.points += amount;
        }
    }

    public void removePoints(double amount) {
        Economy economy = economy();
        if (economy != null) {
            economy.removePoints(player, amount);
        } else {
            this.points -= amount;
        }
    }

    public int getLevel() {
        return level;
    }

    /** Experience gathered within the current level. */
    public double getExperience() {
        return experience;
    }

    /** Experience the current level needs before the next one. */
    public double getExperienceToNextLevel() {
        return LEVEL_EXPERIENCE;
    }

    /** Adds experience, moving up a level (and firing BedWarsLevelUpgradeEvent) each time it fills. */
    public void addExperience(double amount) {
        this.experience += amount;
        while (this.experience >= getExperienceToNextLevel()) {
            this.experience -= getExperienceToNextLevel();
            this.level++;
            plugin.getServer().getPluginManager().callEvent(new BedWarsLevelUpgradeEvent(player, level));
        }
    }

    public int getMapSelections() {
        return mapSelections;
    }

    // ---------------------------------------------------------------- statistics

    /** The statistics of a group the player has played or the server has; null for any other name. */
    public GroupData getGroupData(String group) {
        GroupData data = groups.get(group);
        if (data == null && plugin.getGroupManager() != null && plugin.getGroupManager().getGroup(group) != null) {
            data = new GroupData(group);
            groups.put(group, data);
        }
        return data;
    }

    public Map<String, Map<String, GroupTime>> getTimeGroups() {
        return timeGroups;
    }

    public Map<String, GroupTime> getTotalTimeGroups() {
        return totalTimeGroups;
    }

    /** Every statistic record of the group: all-time, per time window, and the time-window totals. */
    private List<GroupData> records(String group) {
        List<GroupData> records = new ArrayList<>();
        GroupData data = groups.get(group);
        if (data == null) {
            data = new GroupData(group);
            groups.put(group, data);
        }
        records.add(data);
        for (String time : TIMES) {
            records.add(timeGroups.get(time).computeIfAbsent(group, name -> newGroupTime(name, time)).getGroupData());
            records.add(totalTimeGroups.get(time).getGroupData());
        }
        return records;
    }

    public void addGamesPlayed(String group) {
        records(group).forEach(GroupData::addGamesPlayed);
    }

    public void startTimePlayed() {
        this.timePlayedStart = System.currentTimeMillis();
    }

    /** Adds the seconds since startTimePlayed() to the group's time played. */
    public void stopTimePlayed(String group) {
        if (timePlayedStart <= 0L) {
            return;
        }
        int seconds = (int) ((System.currentTimeMillis() - timePlayedStart) / 1000L);
        timePlayedStart = 0L;
        for (GroupData data : records(group)) {
            data.addTimePlayed(seconds);
        }
        timePlayed.merge(group, seconds, Integer::sum);
    }

    private Collection<GroupData> all() {
        return groups.values();
    }

    public int getTotalGamesPlayed() {
        return all().stream().mapToInt(GroupData::getGamesPlayed).sum();
    }

    public int getTotalWins() {
        return all().stream().mapToInt(GroupData::getWins).sum();
    }

    public int getTotalLosses() {
        return all().stream().mapToInt(GroupData::getLosses).sum();
    }

    public int getTotalWinSteak() {
        return all().stream().mapToInt(GroupData::getWinSteak).sum();
    }

    public int getTotalDeaths() {
        return all().stream().mapToInt(GroupData::getDeaths).sum();
    }

    public int getTotalFinalDeaths() {
        return all().stream().mapToInt(GroupData::getFinalDeaths).sum();
    }

    public int getTotalBedsBroken() {
        return all().stream().mapToInt(GroupData::getBedsBroken).sum();
    }

    public int getTotalBedsLost() {
        return all().stream().mapToInt(GroupData::getBedsLost).sum();
    }

    public int getTotalBlocksBreak() {
        return all().stream().mapToInt(GroupData::getBlockBreak).sum();
    }

    public int getTotalBlockPlaced() {
        return all().stream().mapToInt(GroupData::getBlockPlaced).sum();
    }

    public int getTotalTntPlaced() {
        return all().stream().mapToInt(GroupData::getTntPlaced).sum();
    }

    public int getTotalProjectileShoot() {
        return all().stream().mapToInt(GroupData::getProjectileShoot).sum();
    }

    public int getTotalProjectileHit() {
        return all().stream().mapToInt(GroupData::getProjectileHit).sum();
    }

    public int getTotalFireballSoot() {
        return all().stream().mapToInt(GroupData::getFireballShoot).sum();
    }

    public int getTotalEmeraldCollected() {
        return all().stream().mapToInt(GroupData::getEmeraldCollected).sum();
    }

    public int getTotalDiamondCollected() {
        return all().stream().mapToInt(GroupData::getDiamondCollected).sum();
    }

    public int getTotalGoldCollected() {
        return all().stream().mapToInt(GroupData::getGoldCollected).sum();
    }

    public int getTotalIronCollected() {
        return all().stream().mapToInt(GroupData::getIronCollected).sum();
    }

    public int getTotalTimePlayed() {
        return all().stream().mapToInt(GroupData::getTimePlayed).sum();
    }

    /** Final kills over final deaths, over all groups. */
    public double getFinalKD() {
        int finalKills = all().stream().mapToInt(GroupData::getFinalKills).sum();
        int finalDeaths = getTotalFinalDeaths();
        return finalDeaths == 0 ? finalKills : (double) finalKills / finalDeaths;
    }

    /** Wins over losses, over all groups. */
    public double getWinLosses() {
        int losses = getTotalLosses();
        return losses == 0 ? getTotalWins() : (double) getTotalWins() / losses;
    }

    // ---------------------------------------------------------------- current game

    public Arena getArena() {
        return arena;
    }

    public void setArena(Arena arena) {
        this.arena = arena;
    }

    public ArenaTeam getArenaTeam() {
        return arenaTeam;
    }

    public void setArenaTeam(ArenaTeam arenaTeam) {
        this.arenaTeam = arenaTeam;
    }

    public ShopItemCache getShopCache() {
        return shopCache;
    }

    public void setShopCache(ShopItemCache shopCache) {
        this.shopCache = shopCache;
    }

    public UpgradeItemCache getUpgradeCache() {
        return upgradeCache;
    }

    public void setUpgradeCache(UpgradeItemCache upgradeCache) {
        this.upgradeCache = upgradeCache;
    }

    public Tagged getTagged() {
        return tagged;
    }

    public Player getLastTarget() {
        return lastTarget;
    }

    public int getGameKills() {
        return gameKills;
    }

    public void setGameKills(int gameKills) {
        this.gameKills = gameKills;
    }

    public int getGameFinalKills() {
        return gameFinalKills;
    }

    public void setGameFinalKills(int gameFinalKills) {
        this.gameFinalKills = gameFinalKills;
    }

    public int getGameBeds() {
        return gameBeds;
    }

    public void setGameBeds(int gameBeds) {
        this.gameBeds = gameBeds;
    }

    public int getGameDeaths() {
        return gameDeaths;
    }

    public void setGameDeaths(int gameDeaths) {
        this.gameDeaths = gameDeaths;
    }

    public String getShopVote() {
        return shopVote;
    }

    public void setShopVote(String shopVote) {
        this.shopVote = shopVote;
    }

    public String getTimeVote() {
        return timeVote;
    }

    public void setTimeVote(String timeVote) {
        this.timeVote = timeVote;
    }

    public String getHealthVote() {
        return healthVote;
    }

    /** Forgets everything that belongs to the game the player leaves. */
    public void resetGame() {
        this.arena = null;
        this.arenaTeam = null;
        this.shopCache = null;
        this.upgradeCache = null;
        this.tagged = new Tagged();
        this.lastTarget = null;
        this.gameKills = 0;
        this.gameFinalKills = 0;
        this.gameBeds = 0;
        this.gameDeaths = 0;
        this.shopVote = null;
        this.timeVote = null;
        this.healthVote = null;
        this.timePlayedStart = 0L;
    }

    // ---------------------------------------------------------------- cosmetics

    public String getBedDestroy() {
        return bedDestroy;
    }

    public void setBedDestroy(String bedDestroy) {
        this.bedDestroy = bedDestroy;
    }

    public List<String> getBedDestroys() {
        return bedDestroys;
    }

    public String getCry() {
        return cry;
    }

    public void setCry(String cry) {
        this.cry = cry;
    }

    public List<String> getCries() {
        return cries;
    }

    public String getKillEffect() {
        return killEffect;
    }

    public void setKillEffect(String killEffect) {
        this.killEffect = killEffect;
    }

    public List<String> getKillEffects() {
        return killEffects;
    }

    public String getKillMessage() {
        return killMessage;
    }

    public List<String> getKillMessages() {
        return killMessages;
    }

    public String getShopKeeper() {
        return shopKeeper;
    }

    public void setShopKeeper(String shopKeeper) {
        this.shopKeeper = shopKeeper;
    }

    public List<String> getShopKeepers() {
        return shopKeepers;
    }

    public String getSpray() {
        return spray;
    }

    public void setSpray(String spray) {
        this.spray = spray;
    }

    public List<String> getSprays() {
        return sprays;
    }

    public String getTopper() {
        return topper;
    }

    public void setTopper(String topper) {
        this.topper = topper;
    }

    public List<String> getToppers() {
        return toppers;
    }

    public String getTrail() {
        return trail;
    }

    public void setTrail(String trail) {
        this.trail = trail;
    }

    public List<String> getTrails() {
        return trails;
    }

    public String getWinDance() {
        return winDance;
    }

    public void setWinDance(String winDance) {
        this.winDance = winDance;
    }

    public List<String> getWinDances() {
        return winDances;
    }

    public String getWoodSkin() {
        return woodSkin;
    }

    public void setWoodSkin(String woodSkin) {
        this.woodSkin = woodSkin;
    }

    public List<String> getWoodSkins() {
        return woodSkins;
    }

    // ---------------------------------------------------------------- shop and spectator preferences

    /** The quick-buy layout: one item name per place, EMPTY for a free place; fixed size. */
    public List<String> getFavoriteShop() {
        return favoriteShop;
    }

    /** The hotbar layout: one entry per hotbar slot, EMPTY for a free slot; fixed size. */
    public List<String> getFavoriteSlots() {
        return favoriteSlots;
    }

    public long getLastShopRequest() {
        return lastShopRequest;
    }

    public void setLastShopRequest(long lastShopRequest) {
        this.lastShopRequest = lastShopRequest;
    }

    public int getSpectatorSpeed() {
        return spectatorSpeed;
    }

    public boolean isNightVision() {
        return nightVision;
    }

    public boolean isSpectatorView() {
        return spectatorView;
    }

    public boolean isFirstPerson() {
        return firstPerson;
    }

    public boolean isAutoTeleport() {
        return autoTeleport;
    }

    // ---------------------------------------------------------------- storage

    /**
     * The stored form. Keys: the profile fields by name; "total" the statistics over all groups;
     * "group:NAME" one group's statistics; "NAME:TIME" one group's statistics in a time window;
     * "total:TIME" the window over all groups; "time-played" the seconds played per group.
     */
    @SuppressWarnings("unchecked")
    public JSONObject getJsonObject() {
        JSONObject json = new JSONObject();
        json.put("language", language);
        json.put("points", points);
        json.put("level", level);
        json.put("experience", experience);
        json.put("map-selections", mapSelections);
        putCosmetic(json, "bed-destroy", bedDestroy, bedDestroys);
        putCosmetic(json, "cry", cry, cries);
        putCosmetic(json, "kill-effect", killEffect, killEffects);
        putCosmetic(json, "kill-message", killMessage, killMessages);
        putCosmetic(json, "shop-keeper", shopKeeper, shopKeepers);
        putCosmetic(json, "spray", spray, sprays);
        putCosmetic(json, "topper", topper, toppers);
        putCosmetic(json, "trail", trail, trails);
        putCosmetic(json, "win-dance", winDance, winDances);
        putCosmetic(json, "wood-skin", woodSkin, woodSkins);
        json.put("favorite-shop", array(favoriteShop));
        json.put("favorite-slots", array(favoriteSlots));
        json.put("spectator-speed", spectatorSpeed);
        json.put("night-vision", nightVision);
        json.put("spectator-view", spectatorView);
        json.put("first-person", firstPerson);
        json.put("auto-teleport", autoTeleport);
        json.put("total", totals().getJsonObject());
        groups.forEach((name, data) -> json.put("group:" + name, data.getJsonObject()));
        timeGroups.forEach((time, map) -> map.forEach((name, groupTime) -> json.put(name + ":" + time, groupTime.getJsonObject())));
        totalTimeGroups.forEach((time, groupTime) -> json.put("total:" + time, groupTime.getJsonObject()));
        JSONObject played = new JSONObject();
        played.putAll(timePlayed);
        json.put("time-played", played);
        return json;
    }

    private GroupData totals() {
        GroupData total = new GroupData("total");
        total.setGamesPlayed(getTotalGamesPlayed());
        total.setFinalKills(all().stream().mapToInt(GroupData::getFinalKills).sum());
        total.setKills(all().stream().mapToInt(GroupData::getKills).sum());
        total.setFinalDeaths(getTotalFinalDeaths());
        total.setDeaths(getTotalDeaths());
        total.setBedsBroken(getTotalBedsBroken());
        total.setBedsLost(getTotalBedsLost());
        total.setWins(getTotalWins());
        total.setWinSteak(getTotalWinSteak());
        total.setBlockBreak(getTotalBlocksBreak());
        total.setBlockPlaced(getTotalBlockPlaced());
        total.setTntPlaced(getTotalTntPlaced());
        total.setProjectileShoot(getTotalProjectileShoot());
        total.setProjectileHit(getTotalProjectileHit());
        total.setFireballShoot(getTotalFireballSoot());
        total.setEmeraldCollected(getTotalEmeraldCollected());
        total.setDiamondCollected(getTotalDiamondCollected());
        total.setGoldCollected(getTotalGoldCollected());
        total.setIronCollected(getTotalIronCollected());
        total.setTimePlayed(getTotalTimePlayed());
        return total;
    }

    @SuppressWarnings("unchecked")
    private static JSONArray array(List<String> list) {
        JSONArray array = new JSONArray();
        array.addAll(list);
        return array;
    }

    @SuppressWarnings("unchecked")
    private static void putCosmetic(JSONObject json, String key, String selected, List<String> owned) {
        json.put(key, selected);
        json.put(key + "s", array(owned));
    }

    /** Fills the profile from its stored form (see getJsonObject); keys that are absent keep their value. */
    public void load(String serialized) {
        JSONObject json;
        try {
            json = (JSONObject) new JSONParser().parse(serialized);
        } catch (ParseException | ClassCastException e) {
            plugin.getLogger().warning("Could not read the profile of " + uuid + ": " + e.getMessage());
            return;
        }
        if (json == null) {
            return;
        }
        if (json.get("language") != null && plugin.getLanguageManager().exist(json.get("language").toString())) {
            language = json.get("language").toString();
        }
        points = number(json, "points", points).doubleValue();
        level = number(json, "level", level).intValue();
        experience = number(json, "experience", experience).doubleValue();
        mapSelections = number(json, "map-selections", mapSelections).intValue();
        bedDestroy = selected(json, "bed-destroy", bedDestroy, bedDestroys);
        cry = selected(json, "cry", cry, cries);
        killEffect = selected(json, "kill-effect", killEffect, killEffects);
        killMessage = selected(json, "kill-message", killMessage, killMessages);
        shopKeeper = selected(json, "shop-keeper", shopKeeper, shopKeepers);
        spray = selected(json, "spray", spray, sprays);
        topper = selected(json, "topper", topper, toppers);
        trail = selected(json, "trail", trail, trails);
        winDance = selected(json, "win-dance", winDance, winDances);
        woodSkin = selected(json, "wood-skin", woodSkin, woodSkins);
        layout(json, "favorite-shop", favoriteShop);
        layout(json, "favorite-slots", favoriteSlots);
        spectatorSpeed = number(json, "spectator-speed", spectatorSpeed).intValue();
        nightVision = bool(json, "night-vision", nightVision);
        spectatorView = bool(json, "spectator-view", spectatorView);
        firstPerson = bool(json, "first-person", firstPerson);
        autoTeleport = bool(json, "auto-teleport", autoTeleport);

        JSONObject played = object(json.get("time-played"));
        played.forEach((group, seconds) -> timePlayed.put(group.toString(), Integer.parseInt(seconds.toString())));
        for (Object entry : json.keySet()) {
            String key = entry.toString();
            if (key.startsWith("group:")) {
                String name = key.substring("group:".length());
                GroupData data = new GroupData(name).load(object(json.get(key)));
                data.setTimePlayed(timePlayed.getOrDefault(name, 0));
                groups.put(name, data);
            }
        }
        for (String time : TIMES) {
            if (json.containsKey("total:" + time)) {
                totalTimeGroups.put(time, current(new GroupTime("total").load(object(json.get("total:" + time))), time));
            }
            for (Object entry : json.keySet()) {
                String key = entry.toString();
                if (key.endsWith(":" + time) && !key.startsWith("total:") && !key.startsWith("group:")) {
                    String name = key.substring(0, key.length() - time.length() - 1);
                    timeGroups.get(time).put(name, current(new GroupTime(name).load(object(json.get(key))), time));
                }
            }
        }
    }

    /** A stored window that has been rolled over since it was saved starts again empty. */
    private GroupTime current(GroupTime groupTime, String time) {
        int update = currentUpdate(time);
        if (groupTime.getCurrentUpdate() != update) {
            groupTime.reset();
            groupTime.setCurrentUpdate(update);
        }
        return groupTime;
    }

    private static JSONObject object(Object value) {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value != null) {
            try {
                Object parsed = new JSONParser().parse(value.toString());
                if (parsed instanceof JSONObject) {
                    return (JSONObject) parsed;
                }
            } catch (ParseException ignored) {
            }
        }
        return new JSONObject();
    }

    private static Number number(JSONObject json, String key, Number def) {
        Object value = json.get(key);
        if (value == null) {
            return def;
        }
        return value instanceof Number ? (Number) value : Double.valueOf(value.toString());
    }

    private static boolean bool(JSONObject json, String key, boolean def) {
        Object value = json.get(key);
        return value == null ? def : Boolean.parseBoolean(value.toString());
    }

    private static String selected(JSONObject json, String key, String def, List<String> owned) {
        Object list = json.get(key + "s");
        if (list instanceof List) {
            owned.clear();
            for (Object id : (List<?>) list) {
                owned.add(id.toString());
            }
        }
        if (!json.containsKey(key)) {
            return def;
        }
        Object value = json.get(key);
        return value == null ? null : value.toString();
    }

    private static void layout(JSONObject json, String key, List<String> places) {
        Object list = json.get(key);
        if (list instanceof List) {
            List<?> stored = (List<?>) list;
            for (int i = 0; i < places.size() && i < stored.size(); i++) {
                places.set(i, stored.get(i) == null ? EMPTY : stored.get(i).toString());
            }
        }
    }
}
