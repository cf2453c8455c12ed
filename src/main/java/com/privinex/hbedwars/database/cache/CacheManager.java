/*
 * Keeps a cache of players' statistics as JSON, keyed by UUID, and ranks players from it for
 * configured leaderboards. The constructor reads leaderboard definitions from configuration and
 * loads the period counters and deadlines from a JSON file in the plugin data folder, then calls
 * start. start schedules a repeating asynchronous task that advances the daily, weekly and monthly
 * periods, resets the matching time groups of loaded players, rewrites the file and rebuilds each
 * leaderboard's tops through getTop. The query methods parse nested JSON strings out of each
 * cached entry, and the period variants accept data only when its stored counter matches the
 * current one. All lookup keys and constants come from static tables built once when the class
 * loads.
 */
package com.privinex.hbedwars.database.cache;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.cache.tops.Leaderboard;
import com.privinex.hbedwars.database.cache.tops.Top;
import com.privinex.hbedwars.util.ValueComparator;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Instances are read and changed both by callers and by the asynchronous timer scheduled in start,
 * and the public getters return the live maps and JSON object held in the fields, not copies.
 */
public class CacheManager {

    /**
     * Per-player cache keyed by UUID. Every ranking method walks it, getRankingFrom adds the
     * requesting player when no entry exists, and the timer merges loaded players' live JSON into
     * existing entries before rebuilding leaderboards.
     */
    private final HashMap<UUID, HDataCache> dataCacheHashMap;
    /**
     * Leaderboard definitions keyed by their configuration key. They are filled once in the
     * constructor and refreshed in place by the timer, which stores each rebuilt Top into the
     * leaderboard's tops map under its position.
     */
    private final HashMap<String, Leaderboard> leaderboards;
    private final BedWars plugin;

    /**
     * Epoch-millisecond deadlines, one per period. A period rolls over on the first tick at which
     * its deadline is not in the future, and the next deadline is then set from the current time.
     * A deadline of 0, the default when the file lacks the key, causes a rollover on the very
     * first tick.
     */
    private long lastUpdateDaily;
    private long lastUpdateWeekly;
    private long lastUpdateMonthly;
    /**
     * Epoch-millisecond time of the next leaderboard rebuild. start pushes it five minutes ahead
     * when a rebuild begins, and pulls it back to the current time after any period rollover so
     * that the rebuild runs in that same tick.
     */
    private long updateLeaderboards;

    private int currentUpdate;
    /**
     * Period counters. Each rollover adds indexTable's step to the matching counter, stores it in
     * jsonObject and stamps it on every reset time group. getCurrent returns these counters as
     * text so that stored period data can be matched against the current period.
     */
    private int currentDaily;
    private int currentWeekly;
    private int currentMonthly;

    /**
     * Cache file in the plugin data folder. It holds the JSON text of jsonObject and is rewritten
     * whole after each rollover.
     */
    private final File cacheFile;
    /**
     * Root JSON object mirrored to cacheFile. The constructor replaces it with the parsed file,
     * and start adds the counters and deadlines to it.
     */
    private JSONObject jsonObject;

    // Builds the constant tables in dependency order: numbers, encoded strings, indices, decoded keys.
    static {
        initIntPool();
        initStringPool();
        initIndexTable();
        initKeyStrings();
    }

    /**
     * Returns the data object of a player's total entry for a group, or null. The cached JSON
     * holds, under a key-table prefix plus the group name, a JSON string whose object carries a
     * counter field and a data field. The data is returned only while that counter is the current
     * one for the group, so data from an earlier period yields null.
     */
    public JSONObject getTotalGroupTime(final UUID uuid, final String group) {
        // Both the player's entry and the prefixed key must exist. The containsKey checks guard
        // the get calls that follow, so a missing player or group returns null instead of
        // throwing.
        if (isNonZero(intToBoolean(dataCacheHashMap.containsKey(uuid) ? 1 : 0) ? 1 : 0) &&
                isNonZero(intToBoolean(dataCacheHashMap.get(uuid).getJsonObject().containsKey(keyStrings[indexTable[intPool[35]]] + group) ? 1 : 0) ? 1 : 0)) {
            // The stored value is parsed with getJson. If it is not a JSON object the result is
            // null, and the jObject.get call below then throws NullPointerException.
            final JSONObject jObject = getJson(dataCacheHashMap.get(uuid).getJsonObject().get(keyStrings[indexTable[intPool[36]]] + group).toString());

            // The stored counter goes through toString before a case-insensitive comparison, so a
            // numeric 12 and the string "12" both match a current counter of 12.
            if (isNonZero(intToBoolean(jObject.get(keyStrings[indexTable[intPool[37]]]).toString().equalsIgnoreCase(getCurrent(group)) ? 1 : 0) ? 1 : 0)) {
                return getJson(jObject.get(keyStrings[indexTable[intPool[38]]]).toString());
            }
        }

        return null;
    }

    /**
     * Maps a group name to its period counter as text, ignoring case. One key-table name gives the
     * weekly counter and another gives the monthly counter. Every other name, including an unknown
     * group, falls back to the daily counter. For example, with currentWeekly at 12 the weekly
     * name returns "12".
     */
    private String getCurrent(final String group) {
        if (isNonZero(intToBoolean(group.equalsIgnoreCase(keyStrings[indexTable[intPool[116]]]) ? 1 : 0) ? 1 : 0)) {
            return String.valueOf(currentWeekly);
        } else if (isNonZero(intToBoolean(group.equalsIgnoreCase(keyStrings[indexTable[intPool[40]]]) ? 1 : 0) ? 1 : 0)) {
            return String.valueOf(currentMonthly);
        }

        return String.valueOf(currentDaily);
    }

    // Every second: rolls over the daily, weekly and monthly periods, saves the cache and refreshes the leaderboards.
    private void start() {
        // Flag shared across ticks of the timer. It is set after each rollover and tested before
        // the file is written, which clears it again. An AtomicBoolean is used because the lambda
        // can only capture an effectively final local.
        final AtomicBoolean changed = new AtomicBoolean(intToBoolean(indexTable[intPool[2]]));

        // The task runs on a scheduler worker thread and not on the main server thread. It first
        // runs after 20 ticks and then repeats every 20 ticks, so all file writes and JSON updates
        // in the body happen asynchronously.
        plugin.getServer().getScheduler().runTaskTimerAsynchronously(plugin, () -> {
            // compareLongsFlag(deadline - now, 1) is negative exactly when deadline - now is below
            // 1, that is, when the deadline is now or already past. Example: deadline 1000 and now
            // 1000 give 0, which is below 1, so the period rolls over.
            if (isNonZero(isNegativeFlag(compareLongsFlag(lastUpdateDaily - System.currentTimeMillis(), 1L)) ? 1 : 0)) {
                // The next deadline is 86,400,000 ms (one day) after the moment of rollover, not
                // after the old deadline. Several days missed while the server was stopped
                // therefore produce only one increment.
                lastUpdateDaily = System.currentTimeMillis() + 86_400 * 1000L;
                currentDaily += indexTable[intPool[3]];
                // The counter and deadline are stored in jsonObject so that the constructor can
                // restore them from the file on the next load.
                jsonObject.put(keyStrings[indexTable[intPool[122]]], currentDaily);
                stringPool[intPool[106]].length();
                jsonObject.put(keyStrings[indexTable[intPool[73]]], lastUpdateDaily);
                stringPool[intPool[35]].length();

                // For every loaded player, each per-group time entry in the daily map is reset and
                // stamped with the new counter, then the daily total is reset and stamped. The map
                // lookups expect every player to have these groups: a missing one makes get return
                // null and the call throw.
                plugin.getGameManager().getData().values().forEach(hData -> {
                    hData.getTimeGroups().get(keyStrings[indexTable[intPool[156]]]).values().forEach(groupTime -> {
                        groupTime.reset();
                        groupTime.setCurrentUpdate(currentDaily);
                    });

                    hData.getTotalTimeGroups().get(keyStrings[indexTable[intPool[157]]]).reset();
                    hData.getTotalTimeGroups().get(keyStrings[indexTable[intPool[159]]]).setCurrentUpdate(currentDaily);
                });

                changed.set(intToBoolean(indexTable[intPool[3]]));
            }

            if (isNonZero(isNegativeFlag(compareLongsFlag(lastUpdateWeekly - System.currentTimeMillis(), 1L)) ? 1 : 0)) {
                // The weekly deadline moves 604,800,000 ms (seven days) past the rollover moment.
                // The rest of this branch mirrors the daily branch with the weekly counter and
                // keys.
                lastUpdateWeekly = System.currentTimeMillis() + 604_800 * 1000L;
                currentWeekly += indexTable[intPool[3]];
                jsonObject.put(keyStrings[indexTable[intPool[129]]], currentWeekly);
                stringPool[intPool[36]].length();
                jsonObject.put(keyStrings[indexTable[intPool[131]]], lastUpdateWeekly);
                stringPool[intPool[37]].length();

                // Uses the same reset-and-stamp pattern as the daily branch, with the weekly group
                // keys and currentWeekly.
                plugin.getGameManager().getData().values().forEach(hData -> {
                    hData.getTimeGroups().get(keyStrings[indexTable[intPool[32]]]).values().forEach(groupTime -> {
                        groupTime.reset();
                        groupTime.setCurrentUpdate(currentWeekly);
                    });

                    hData.getTotalTimeGroups().get(keyStrings[indexTable[intPool[33]]]).reset();
                    hData.getTotalTimeGroups().get(keyStrings[indexTable[intPool[34]]]).setCurrentUpdate(currentWeekly);
                });

                changed.set(intToBoolean(indexTable[intPool[3]]));
            }

            if (isNonZero(isNegativeFlag(compareLongsFlag(lastUpdateMonthly - System.currentTimeMillis(), 1L)) ? 1 : 0)) {
                // Monthly periods are a fixed 2,592,000,000 ms (thirty days) measured from the
                // rollover moment, not calendar months.
                lastUpdateMonthly = System.currentTimeMillis() + 2_592_000 * 1000L;
                currentMonthly += indexTable[intPool[3]];
                jsonObject.put(keyStrings[indexTable[intPool[137]]], currentMonthly);
                stringPool[intPool[38]].length();
                jsonObject.put(keyStrings[indexTable[intPool[139]]], lastUpdateMonthly);
                stringPool[intPool[116]].length();

                // Uses the same reset-and-stamp pattern as the daily branch, with the monthly
                // group keys and currentMonthly.
                plugin.getGameManager().getData().values().forEach(hData -> {
                    hData.getTimeGroups().get(keyStrings[indexTable[intPool[133]]]).values().forEach(groupTime -> {
                        groupTime.reset();
                        groupTime.setCurrentUpdate(currentMonthly);
                    });

                    hData.getTotalTimeGroups().get(keyStrings[indexTable[intPool[146]]]).reset();
                    hData.getTotalTimeGroups().get(keyStrings[indexTable[intPool[149]]]).setCurrentUpdate(currentMonthly);
                });

                changed.set(intToBoolean(indexTable[intPool[3]]));
            }

            // When any branch rolled over in this tick, this pulls the leaderboard deadline to the
            // current time so the rebuild below also runs now, and writes the whole jsonObject to
            // the cache file. It then clears the flag, so later ticks write only after another
            // rollover.
            if (isNonZero(intToBoolean(changed.get() ? 1 : 0) ? 1 : 0)) {
                updateLeaderboards = System.currentTimeMillis();
                write(cacheFile, jsonObject.toJSONString());
                changed.set(intToBoolean(indexTable[intPool[2]]));
            }

            // The rebuild runs once its deadline is reached. The deadline is pushed 300,000 ms
            // (five minutes) ahead before any work starts, so a slow rebuild is not started again
            // by the ticks that follow.
            if (isNonZero(isNegativeFlag(compareLongsFlag(updateLeaderboards - System.currentTimeMillis(), 1L)) ? 1 : 0)) {
                updateLeaderboards = System.currentTimeMillis() + 5 * 60 * 1000L;

                // The callback given to the database interface first copies each loaded player's
                // live JSON into that player's cache entry, overwriting keys that match, so
                // rankings include progress made in the current session. Players without a cache
                // entry are skipped.
                plugin.getDatabaseInterface().get(() -> {
                    plugin.getGameManager().getData().values().forEach(hData -> {
                        if (isNonZero(intToBoolean(dataCacheHashMap.containsKey(hData.getUuid()) ? 1 : 0) ? 1 : 0)) {
                            // Presence is tested with hData.getUuid(), but the entry is fetched
                            // with the player's unique id, so both must name the same cache entry.
                            dataCacheHashMap.get(hData.getPlayer().getUniqueId()).getJsonObject().putAll(hData.getJsonObject());
                        }
                    });

                    // Recomputation is handed to a separate asynchronous task. A leaderboard
                    // without a time uses the three-argument getTop over group data, and one with
                    // a time uses the four-argument getTop over period data. Each Top returned is
                    // put into the leaderboard's tops map under its position, replacing the
                    // previous holder of that position.
                    plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> leaderboards.forEach((identifier, leaderboard) -> {
                        if (isNonZero(isNullFlag(leaderboard.getTime()) ? 1 : 0)) {
                            getTop(leaderboard.getGroup(), leaderboard.getIdentifier(), leaderboard.isTotal())
                                    .forEach(top -> {
                                leaderboard.getTops().put(top.getPosition(), top);
                                stringPool[intPool[29]].length();
                            });
                            stringPool[intPool[129]].length();
                            "".length();
                            if (isGreater(-stringPool[intPool[131]].length(), intPool[162] + intPool[153] - intPool[126] + intPool[65] ^ intPool[108] + intPool[149] - intPool[160] + intPool[110])) return;
                        } else {
                            getTop(leaderboard.getTime(), leaderboard.getGroup(), leaderboard.getIdentifier(), leaderboard.isTotal())
                                    .forEach(top -> {
                                leaderboard.getTops().put(top.getPosition(), top);
                                stringPool[intPool[21]].length();
                            });
                        }
                    }));
                    stringPool[intPool[56]].length();
                });
            }
        }, 20L, 20L);
        stringPool[intPool[73]].length();
    }

    /**
     * Builds the empty maps and root object, reads leaderboard definitions from the plugin's
     * leaderboards configuration, then creates or loads the cache file and calls start. start is
     * reached on both the create path and the load path, including after a caught read or parse
     * failure. An exception that is not caught ends construction before the timer starts.
     */
    public CacheManager(BedWars plugin) {
        this.plugin = plugin;
        this.dataCacheHashMap = new HashMap<>();
        this.jsonObject = new JSONObject();

        leaderboards = new HashMap<>();
        final HConfiguration config = plugin.getLeaderboards();

        // Iterates the keys of one configuration section, with getKeys' deep flag taken from
        // indexTable. Each key names one leaderboard, and its settings are read from paths built
        // as key-table prefix + key + key-table suffix.
        for (Object keyObject : config.getConfigurationSection(keyStrings[indexTable[intPool[2]]]).getKeys(intToBoolean(indexTable[intPool[2]]))) {
            String key = (String) keyObject;
            // If a particular sub-path is set under the key, the leaderboard is built with four
            // values, the last a string read from the configuration. Otherwise the three-value
            // constructor is used. What each argument means is decided by Leaderboard.
            if (isNonZero(intToBoolean(config.isSet(keyStrings[indexTable[intPool[3]]] + key + keyStrings[indexTable[intPool[8]]]) ? 1 : 0) ? 1 : 0)) {
                leaderboards.put(key, new Leaderboard(
                        config.getString(keyStrings[indexTable[intPool[9]]] + key + keyStrings[indexTable[intPool[10]]]),
                        config.getString(keyStrings[indexTable[intPool[11]]] + key + keyStrings[indexTable[intPool[12]]]),
                        config.getBoolean(keyStrings[indexTable[intPool[13]]] + key + keyStrings[indexTable[intPool[14]]]),
                        config.getString(keyStrings[indexTable[intPool[15]]] + key + keyStrings[indexTable[intPool[16]]])
                ));
                stringPool[intPool[8]].length();
                stringPool[intPool[9]].length();
                "".length();
                if (isNonNegative(-stringPool[intPool[10]].length())) throw null;
            } else {
                leaderboards.put(key, new Leaderboard(
                        config.getString(keyStrings[indexTable[intPool[17]]] + key + keyStrings[indexTable[intPool[18]]]),
                        config.getString(keyStrings[indexTable[intPool[19]]] + key + keyStrings[indexTable[intPool[20]]]),
                        config.getBoolean(keyStrings[indexTable[intPool[21]]] + key + keyStrings[indexTable[intPool[22]]])
                ));
                stringPool[intPool[11]].length();
            }
            stringPool[intPool[12]].length();
            "".length();
            if (isNotPositive(stringPool[intPool[13]].length())) throw null;
        }

        // The cache file's name inside the plugin data folder comes from the key table.
        cacheFile = new File(plugin.getDataFolder(), keyStrings[indexTable[intPool[23]]]);

        // A missing file is created holding the JSON text of the empty root object. Every counter
        // and deadline then keeps its field default of zero, so the first tick rolls all three
        // periods over.
        if (isNonZero(isZeroFlag(cacheFile.exists() ? 1 : 0) ? 1 : 0)) {
            write(cacheFile, jsonObject.toJSONString());
            stringPool[intPool[14]].length();
            "".length();
            if (isGreater(-stringPool[intPool[15]].length(), stringPool[intPool[16]].length())) throw null;
        } else {
            try (FileReader reader = new FileReader(cacheFile)) {
                // The file's root must be a JSON object. An array or a bare value makes the cast
                // throw ClassCastException, which this catch clause does not handle.
                jsonObject = (JSONObject) new JSONParser().parse(reader);
                // Each value is read through toString and then parsed, so both JSON numbers and
                // numeric strings are accepted. A missing key uses the supplied default, and a
                // non-numeric value throws NumberFormatException out of the constructor.
                currentDaily = Integer.parseInt(jsonObject.getOrDefault(keyStrings[indexTable[intPool[24]]], indexTable[intPool[2]]).toString());
                // Deadlines default to 0L, which is always in the past, so a file without them
                // rolls the period over on the first tick.
                lastUpdateDaily = Long.parseLong(jsonObject.getOrDefault(keyStrings[indexTable[intPool[25]]], 0L).toString());
                currentWeekly = Integer.parseInt(jsonObject.getOrDefault(keyStrings[indexTable[intPool[26]]], indexTable[intPool[2]]).toString());
                lastUpdateWeekly = Long.parseLong(jsonObject.getOrDefault(keyStrings[indexTable[intPool[27]]], 0L).toString());
                currentMonthly = Integer.parseInt(jsonObject.getOrDefault(keyStrings[indexTable[intPool[28]]], indexTable[intPool[2]]).toString());
                lastUpdateMonthly = Long.parseLong(jsonObject.getOrDefault(keyStrings[indexTable[intPool[29]]], 0L).toString());
            } catch (IOException | ParseException e) {
                e.printStackTrace();
                start();
                return;
            }
            stringPool[intPool[17]].length();
            "".length();
            if (isZero(intPool[30] ^ intPool[31])) throw null;
        }
        start();
    }

    /**
     * Writes the text in one call, with the append flag taken from indexTable, and flushes before
     * the writer is closed. An IOException is logged as a warning with only its message, and the
     * caller carries on unaware, so the next save attempt happens at the next rollover.
     */
    private void write(File file, String line) {
        try (FileWriter fw = new FileWriter(file, intToBoolean(indexTable[intPool[2]]))) {
            fw.write(line);
            fw.flush();
        } catch (IOException e) {
            plugin.getLogger().warning(e.getMessage());
            return;
        }
        stringPool[intPool[40]].length();
        "".length();
        if (isPositive(-stringPool[intPool[122]].length())) return;
    }

    /**
     * Parses text into a JSONObject. Any failure, including malformed JSON or a top-level value
     * that is not an object, returns null instead of throwing, so callers must check for null.
     */
    private JSONObject getJson(String string) {
        try {
            return (JSONObject) new JSONParser().parse(string);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns a player's stored group object, found under a key-table prefix plus the group name,
     * or null when the player or the key is missing. Unlike getGroupTime and getTotalGroupTime, it
     * checks no period counter, so the data is used exactly as stored.
     */
    private JSONObject getGroup(final UUID uuid, final String group) {
        if (isNonZero(intToBoolean(dataCacheHashMap.containsKey(uuid) ? 1 : 0) ? 1 : 0) &&
                isNonZero(intToBoolean(dataCacheHashMap.get(uuid).getJsonObject().containsKey(keyStrings[indexTable[intPool[5]]] + group) ? 1 : 0) ? 1 : 0)) {
            return getJson(dataCacheHashMap.get(uuid).getJsonObject().get(keyStrings[indexTable[intPool[94]]] + group).toString());
        }

        return null;
    }

    /**
     * Performs the same lookup for the player's total object, stored under one fixed key-table
     * entry with no group name in it.
     */
    private JSONObject getTotalGroup(final UUID uuid) {
        if (isNonZero(intToBoolean(dataCacheHashMap.containsKey(uuid) ? 1 : 0) ? 1 : 0) &&
                isNonZero(intToBoolean(dataCacheHashMap.get(uuid).getJsonObject().containsKey(keyStrings[indexTable[intPool[0]]]) ? 1 : 0) ? 1 : 0)) {
            return getJson(dataCacheHashMap.get(uuid).getJsonObject().get(keyStrings[indexTable[intPool[1]]]).toString());
        }
        return null;
    }

    /**
     * Returns a player's period data for a group and time, stored under group + key-table
     * separator + time. Like getTotalGroupTime, it parses the stored wrapper and returns its data
     * object only when the wrapper's counter, compared as text ignoring case, equals
     * getCurrent(group). getCurrent receives the group and not the time, so the group name alone
     * chooses the counter.
     */
    public JSONObject getGroupTime(final UUID uuid, final String group, final String time) {
        if (isNonZero(intToBoolean(dataCacheHashMap.containsKey(uuid) ? 1 : 0) ? 1 : 0) &&
                isNonZero(intToBoolean(dataCacheHashMap.get(uuid).getJsonObject().containsKey(group + keyStrings[indexTable[intPool[64]]] + time) ? 1 : 0) ? 1 : 0)) {
            final JSONObject jObject = getJson(dataCacheHashMap.get(uuid).getJsonObject().get(group + keyStrings[indexTable[intPool[105]]] + time).toString());

            if (isNonZero(intToBoolean(jObject.get(keyStrings[indexTable[intPool[107]]]).toString().equalsIgnoreCase(getCurrent(group)) ? 1 : 0) ? 1 : 0)) {
                return getJson(jObject.get(keyStrings[indexTable[intPool[106]]]).toString());
            }
        }

        return null;
    }

    /**
     * Ranks every cached player by one numeric field of their period data. When total is set, the
     * group's total wrapper is used and time is ignored; otherwise the group-and-time wrapper is
     * used. Players whose lookup returns null are left out. Values are keyed by player name, so
     * two entries with the same name keep only the last one visited.
     */
    public List<Top> getTop(final String group, final String time, final String type, final boolean total) {
        final List<Top> list = new ArrayList<>();
        final Map<String, Integer> keyValues = new HashMap<>();
        final ValueComparator vc = new ValueComparator(keyValues);
        final TreeMap<String, Integer> sortedMap = new TreeMap<>(vc);

        dataCacheHashMap.forEach((uuid, hDataCache) -> {
            final JSONObject jObject;
            if (isNonZero(intToBoolean(total ? 1 : 0) ? 1 : 0)) {
                jObject = getTotalGroupTime(uuid, group);
                stringPool[intPool[26]].length();
                "".length();
                if (isNegative(stringPool[intPool[27]].length())) return;
            } else {
                jObject = getGroupTime(uuid, group, time);
            }

            if (isNonZero(isNotNullFlag(jObject) ? 1 : 0)) {
                // A missing field counts as indexTable's default value. The value goes through
                // toString and parseInt, so a stored value that is not an integer throws
                // NumberFormatException and aborts the whole ranking.
                keyValues.put(hDataCache.getName(), Integer.parseInt(jObject.getOrDefault(type, indexTable[intPool[2]]).toString()));
                stringPool[intPool[28]].length();
            }
        });

        sortedMap.putAll(keyValues);
        // Order comes from iterating sortedMap, whose ordering is decided by ValueComparator built
        // over keyValues. Positions start at indexTable's start entry and rise by one per name, so
        // the n-th name iterated gets start + n - 1.
        int position = indexTable[intPool[3]];
        for (String string : sortedMap.keySet()) {
            final Top top = new Top(string,
                    keyValues.get(string),
                    position++);
            list.add(top);
            stringPool[intPool[19]].length();
            stringPool[intPool[20]].length();
            "".length();
            if (isNotNull(null)) return null;
        }
        return list;
    }

    /**
     * Performs the same ranking over data with no period check. When total is set, the player's
     * total object is used, which does not depend on group; otherwise the group object is used.
     * Missing players, unparsable fields and duplicate names behave as in the four-argument
     * version.
     */
    public List<Top> getTop(final String group, final String type, final boolean total) {
        final List<Top> list = new ArrayList<>();
        final Map<String, Integer> keyValues = new HashMap<>();
        final ValueComparator vc = new ValueComparator(keyValues);
        final TreeMap<String, Integer> sortedMap = new TreeMap<>(vc);

        dataCacheHashMap.forEach((uuid, hDataCache) -> {
            final JSONObject jObject;
            if (isNonZero(intToBoolean(total ? 1 : 0) ? 1 : 0)) {
                jObject = getTotalGroup(uuid);
                stringPool[intPool[0]].length();
                "".length();
                if (isNotNull(null)) return;
            } else {
                jObject = getGroup(uuid, group);
            }

            if (isNonZero(isNotNullFlag(jObject) ? 1 : 0)) {
                keyValues.put(hDataCache.getName(), Integer.parseInt(jObject.getOrDefault(type, indexTable[intPool[2]]).toString()));
                stringPool[intPool[1]].length();
            }
        });

        sortedMap.putAll(keyValues);
        int position = indexTable[intPool[3]];
        for (String string : sortedMap.keySet()) {
            final Top top = new Top(string,
                    keyValues.get(string),
                    position++);
            list.add(top);
            stringPool[intPool[5]].length();
            stringPool[intPool[94]].length();
            "".length();
            if (isNegative(intPool[113] ^ intPool[61] ^ (intPool[131] ^ intPool[74]))) return null;
        }
        return list;
    }

    /**
     * Computes one player's rank in a group by a field. It first makes sure the player has a cache
     * entry and merges the player's live JSON into it, so the player's own figures are current. It
     * then ranks all cached players by their group data, as the three-argument getTop does, and
     * returns a Top with the player's name, value and position.
     */
    public Top getRankingFrom(final Player player, final String group, final String type) {
        final Map<String, Integer> keyValues = new HashMap<>();
        final ValueComparator vc = new ValueComparator(keyValues);
        final TreeMap<String, Integer> sortedMap = new TreeMap<>(vc);

        // The player's live data must already be loaded in the game manager, because its JSON
        // object is read without a null check.
        final JSONObject playerJObject = plugin.getGameManager().getData(player.getUniqueId()).getJsonObject();

        if (isNonZero(isZeroFlag(dataCacheHashMap.containsKey(player.getUniqueId()) ? 1 : 0) ? 1 : 0)) {
            // A new entry is created from the player's name, UUID text and live JSON. The putAll
            // that follows then merges the live keys into whatever the entry holds, overwriting
            // values under the same key.
            dataCacheHashMap.put(player.getUniqueId(), new HDataCache(player.getName(), player.getUniqueId().toString(), playerJObject));
            stringPool[intPool[93]].length();
        }
        dataCacheHashMap.get(player.getUniqueId()).getJsonObject().putAll(playerJObject);

        dataCacheHashMap.forEach((uuid, hDataCache) -> {
            final JSONObject jObject = getGroup(uuid, group);

            if (isNonZero(isNotNullFlag(jObject) ? 1 : 0)) {
                keyValues.put(hDataCache.getName(), Integer.parseInt(jObject.getOrDefault(type, indexTable[intPool[2]]).toString()));
                stringPool[intPool[18]].length();
            }
        });

        sortedMap.putAll(keyValues);

        // Position starts at indexTable's first entry and is incremented before each comparison,
        // so the k-th name in order gets start + k. If the name never matches, position ends at
        // start plus the number of ranked names. If nobody has data, the loop is skipped and the
        // start value is returned.
        int position = indexTable[intPool[2]];

        if (isNonZero(isZeroFlag(keyValues.isEmpty() ? 1 : 0) ? 1 : 0)) {
            for (String string : sortedMap.keySet()) {
                position++;

                // The name match ignores case, and the loop stops at the first match, so position
                // holds the rank of that name.
                if (isNonZero(intToBoolean(player.getName().equalsIgnoreCase(string) ? 1 : 0) ? 1 : 0)) {
                    stringPool[intPool[120]].length();
                    "".length();
                    if (notEqual(stringPool[intPool[194]].length(), stringPool[intPool[195]].length())) return null;
                    break;
                }
                stringPool[intPool[55]].length();
                "".length();
            }
        }

        // The value is looked up by the exact player name, even though the loop matched ignoring
        // case. When the player has no data for the group, keyValues.get returns null and that
        // null is passed to Top.
        return new Top(player.getName(),
                keyValues.get(player.getName()),
                position);
    }

    /**
     * Returns the live map, so changes made by a caller are seen by the timer's next rebuild.
     */
    public HashMap<String, Leaderboard> getLeaderboards() {
        return leaderboards;
    }

    public long getUpdateLeaderboards() {
        return updateLeaderboards;
    }

    /**
     * A value at or before the current time makes the next tick rebuild every leaderboard, and
     * that rebuild pushes the deadline five minutes ahead again.
     */
    public void setUpdateLeaderboards(long updateLeaderboards) {
        this.updateLeaderboards = updateLeaderboards;
    }

    public long getLastUpdateDaily() {
        return lastUpdateDaily;
    }

    /**
     * A deadline set in the past rolls the daily period over on the next tick, and the rollover
     * replaces the deadline with one day from that moment.
     */
    public void setLastUpdateDaily(long lastUpdateDaily) {
        this.lastUpdateDaily = lastUpdateDaily;
    }

    public long getLastUpdateWeekly() {
        return lastUpdateWeekly;
    }

    public void setLastUpdateWeekly(long lastUpdateWeekly) {
        this.lastUpdateWeekly = lastUpdateWeekly;
    }

    public long getLastUpdateMonthly() {
        return lastUpdateMonthly;
    }

    public void setLastUpdateMonthly(long lastUpdateMonthly) {
        this.lastUpdateMonthly = lastUpdateMonthly;
    }

    public int getCurrentUpdate() {
        return currentUpdate;
    }

    public void setCurrentUpdate(int currentUpdate) {
        this.currentUpdate = currentUpdate;
    }

    public int getCurrentDaily() {
        return currentDaily;
    }

    /**
     * The counter decides which stored daily data the period queries accept. It reaches jsonObject
     * and the file only at the next daily rollover, which first adds its step to the value set
     * here.
     */
    public void setCurrentDaily(int currentDaily) {
        this.currentDaily = currentDaily;
    }

    public int getCurrentWeekly() {
        return currentWeekly;
    }

    public void setCurrentWeekly(int currentWeekly) {
        this.currentWeekly = currentWeekly;
    }

    public int getCurrentMonthly() {
        return currentMonthly;
    }

    public void setCurrentMonthly(int currentMonthly) {
        this.currentMonthly = currentMonthly;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    /**
     * Returns the live root object that the timer writes to disk, so changes made through it are
     * saved at the next rollover.
     */
    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public HashMap<UUID, HDataCache> getDataCacheHashMap() {
        return dataCacheHashMap;
    }

    /**
     * Static tables built in the static initializer. intPool holds raw integers; stringPool holds
     * decoded strings; indexTable holds sizes, indices and constants derived from both; keyStrings
     * holds the configuration and JSON keys. Keys are always reached with two lookups,
     * keyStrings[indexTable[intPool[n]]], so the tables must stay in step.
     */
    private static int[] intPool;
    private static String[] stringPool;
    private static int[] indexTable;
    private static String[] keyStrings;

    /**
     * Base64-decodes the first argument, reads the bytes as UTF-8 text and XORs each character
     * with the key character at the same index modulo the key length, cycling through the key.
     * Example: with a three-character key, character 4 (zero-based) uses key character 1. It needs
     * only intPool, so initStringPool can call it before indexTable exists.
     */
    private static String xorDecode(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] chars = string2.toCharArray();
        int i = intPool[2];
        char[] chars2 = string.toCharArray();
        int length = chars2.length;
        int i2 = intPool[2];
        while (isLess(i2, length)) {
            char c = chars2[i2];
            sb.append((char) (c ^ chars[(i % chars.length)]));
            "".length();
            i++;
            i2++;
            "".length();
            if (((0x21 ^ 0x41 ^ (0x5f ^ 0x6a)) & (190 + 126 - 72 + 10 ^ 40 + 51 - 90 + 170 ^ -" ".length()))
                    == "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Applies the same cyclic XOR, but its counters start from indexTable and its loop flag uses
     * stringPool and intPool, so it can run only after initIndexTable. initKeyStrings is its
     * caller.
     */
    private static String xorDecodeKeyed(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] chars = string2.toCharArray();
        int i = indexTable[intPool[2]];
        char[] chars2 = string.toCharArray();
        int length = chars2.length;
        int i2 = indexTable[intPool[2]];
        while (isNonZero(isLessFlag(i2, length) ? 1 : 0)) {
            char c = chars2[i2];
            sb.append((char) (c ^ chars[(i % chars.length)]));
            stringPool[intPool[2]].length();
            i++;
            i2++;
            stringPool[intPool[3]].length();
            "".length();
            if (isNegative(intPool[4] ^ intPool[5] ^ (intPool[6] ^ intPool[7]))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Decrypts Base64 text. It hashes the key string with MessageDigest, keeps the first
     * intPool[14] bytes with Arrays.copyOf (which pads with zeros if the digest is shorter),
     * builds a DES key from them and runs the cipher in mode intPool[8]. intPool[8] is "
     * ".length(), that is 2, the value of Cipher.DECRYPT_MODE. Any exception is printed and null
     * is returned, which leaves that table slot null.
     */
    private static String decryptDes(String string, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intPool[14]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            instance.init(intPool[8], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same decrypt scheme, but the whole digest becomes the key and the algorithm names
     * are passed directly. Like decryptDes, it reads only intPool.
     */
    private static String decryptWithEmptyKey(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance = Cipher.getInstance("");
            instance.init(intPool[8], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts like decryptDes, but the digest name, key length, key algorithm, cipher
     * transformation and mode are all read from stringPool and indexTable. It can therefore run
     * only after both tables are built.
     */
    private static String decryptWithDigestKey(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringPool[intPool[64]]).digest(string2.getBytes(StandardCharsets.UTF_8)), indexTable[intPool[14]]), stringPool[intPool[105]]);
            Cipher instance = Cipher.getInstance(stringPool[intPool[107]]);
            instance.init(indexTable[intPool[8]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptWithDigestKey, but the full digest is used as the key without truncation.
     * Names come from stringPool and the mode from indexTable.
     */
    private static String decryptWithHashedKey(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(stringPool[intPool[78]]).digest(string2.getBytes(StandardCharsets.UTF_8)), stringPool[intPool[104]]);
            Cipher instance = Cipher.getInstance(stringPool[intPool[193]]);
            instance.init(indexTable[intPool[8]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fills indexTable from intPool values combined with XOR, addition and subtraction, plus the
     * lengths of a few stringPool entries. Because of those length calls, it depends on
     * initStringPool having run. A null stringPool entry makes the call throw
     * NullPointerException, which fails class initialization. Both the size and the slot positions
     * come from intPool.
     */
    private static void initIndexTable() {
        indexTable = new int[intPool[39]];
        indexTable[intPool[2]] = (intPool[40] ^ intPool[34]) & (intPool[41] ^ intPool[42] ^ intPool[43]);
        indexTable[intPool[3]] = stringPool[intPool[22]].length();
        indexTable[intPool[8]] = stringPool[intPool[23]].length();
        indexTable[intPool[9]] = stringPool[intPool[24]].length();
        indexTable[intPool[10]] = intPool[44] ^ intPool[45] ^ (intPool[46] ^ intPool[47]);
        indexTable[intPool[11]] = intPool[48] ^ intPool[49];
        indexTable[intPool[12]] = intPool[38] ^ intPool[40];
        indexTable[intPool[13]] = intPool[50] ^ intPool[51];
        indexTable[intPool[14]] = intPool[52] ^ intPool[53];
        indexTable[intPool[15]] = intPool[54] ^ intPool[55];
        indexTable[intPool[16]] = intPool[56] ^ intPool[57] ^ (intPool[58] ^ intPool[59]);
        indexTable[intPool[17]] = intPool[48] ^ intPool[0] ^ (intPool[60] ^ intPool[61]);
        indexTable[intPool[18]] = intPool[33] ^ intPool[62] ^ (intPool[63] ^ intPool[64]);
        indexTable[intPool[19]] = intPool[65] ^ intPool[63] ^ (intPool[66] ^ intPool[67]);
        indexTable[intPool[20]] = intPool[68] ^ intPool[69] ^ (intPool[70] ^ intPool[71]);
        indexTable[intPool[21]] = intPool[70] ^ intPool[72];
        indexTable[intPool[22]] = intPool[73] ^ intPool[74];
        indexTable[intPool[23]] = intPool[75] ^ intPool[76];
        indexTable[intPool[24]] = intPool[74] ^ intPool[40];
        indexTable[intPool[25]] = intPool[77] ^ intPool[78];
        indexTable[intPool[26]] = intPool[79] ^ intPool[80];
        indexTable[intPool[27]] = intPool[81] ^ intPool[77] ^ (intPool[82] ^ intPool[83]);
        indexTable[intPool[28]] = intPool[84] ^ intPool[66] ^ (intPool[16] ^ intPool[85]);
        // Java precedence matters in these mixed expressions. + and - bind tighter than ^, so a +
        // b - c + d ^ e + f - g + h is the XOR of two sums, not a left-to-right chain.
        indexTable[intPool[29]] = intPool[86] + intPool[63] - intPool[87] + intPool[88] ^ intPool[63] + intPool[89] - intPool[90] + intPool[38];
        indexTable[intPool[5]] = intPool[91] ^ intPool[80] ^ (intPool[92] ^ intPool[93]);
        indexTable[intPool[94]] = intPool[95] ^ intPool[96];
        indexTable[intPool[0]] = intPool[97] ^ intPool[98];
        indexTable[intPool[1]] = intPool[99] ^ intPool[100];
        indexTable[intPool[64]] = intPool[101] ^ intPool[102] ^ (intPool[103] ^ intPool[104]);
        indexTable[intPool[105]] = intPool[106] ^ intPool[42] ^ (intPool[32] ^ intPool[4]);
        indexTable[intPool[107]] = intPool[90] ^ intPool[108];
        indexTable[intPool[106]] = intPool[80] + intPool[42] - intPool[109] + intPool[110] ^ intPool[9] + intPool[53] - intPool[64] + intPool[111];
        indexTable[intPool[35]] = intPool[112] ^ intPool[24] ^ (intPool[1] ^ intPool[90]);
        indexTable[intPool[36]] = intPool[69] ^ intPool[113];
        indexTable[intPool[37]] = stringPool[intPool[25]].length() ^ (intPool[57] ^ intPool[114]);
        indexTable[intPool[38]] = intPool[6] ^ intPool[115];
        indexTable[intPool[116]] = intPool[117] ^ intPool[118] ^ (intPool[119] ^ intPool[120]);
        indexTable[intPool[40]] = intPool[92] ^ intPool[121];
        indexTable[intPool[122]] = intPool[123] + intPool[17] - intPool[124] + intPool[11] ^ intPool[47] + intPool[17] - intPool[125] + intPool[116];
        indexTable[intPool[73]] = intPool[87] + intPool[126] - intPool[127] + intPool[70] ^ intPool[73] + intPool[38] - intPool[128] + intPool[38];
        indexTable[intPool[129]] = intPool[130] ^ intPool[65];
        indexTable[intPool[131]] = intPool[18] + intPool[132] - intPool[133] + intPool[134] ^ intPool[55] + intPool[135] - intPool[136] + intPool[63];
        indexTable[intPool[137]] = intPool[111] ^ intPool[138];
        indexTable[intPool[139]] = intPool[140] + intPool[114] - intPool[141] + intPool[113] ^ intPool[88] + intPool[142] - intPool[143] + intPool[144];
        indexTable[intPool[133]] = intPool[114] ^ intPool[145];
        indexTable[intPool[146]] = intPool[147] ^ intPool[148];
        indexTable[intPool[149]] = intPool[150] ^ intPool[151];
        indexTable[intPool[32]] = intPool[152] ^ intPool[153];
        indexTable[intPool[33]] = intPool[154] ^ intPool[130];
        indexTable[intPool[34]] = intPool[41] ^ intPool[155];
        indexTable[intPool[156]] = intPool[25] ^ intPool[36];
        indexTable[intPool[157]] = intPool[158] ^ intPool[45];
        indexTable[intPool[159]] = intPool[46] ^ intPool[17];
        // This last slot sizes keyStrings, so it must be assigned before initKeyStrings runs, as
        // the static initializer order ensures.
        indexTable[intPool[142]] = intPool[160] ^ intPool[107] ^ (intPool[78] ^ intPool[161]);
    }

    private static boolean isGreater(int n, int n2) {
        return n > n2;
    }

    /**
     * Three-way comparison returning -1, 0 or 1, matching Long.compare.
     */
    private static int compareLongs(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    /**
     * Allocates keyStrings with the size held in indexTable. Each slot is decoded from a pair of
     * stringPool entries, the encoded text first and its key second, by one of three decoders that
     * all read indexTable. Slot positions come from indexTable, so every keyStrings lookup
     * elsewhere relies on these assignments.
     */
    private static void initKeyStrings() {
        keyStrings = new String[indexTable[intPool[142]]];
        keyStrings[indexTable[intPool[2]]] = decryptWithDigestKey(stringPool[intPool[137]], stringPool[intPool[139]]);
        keyStrings[indexTable[intPool[3]]] = xorDecodeKeyed(stringPool[intPool[133]], stringPool[intPool[146]]);
        keyStrings[indexTable[intPool[8]]] = decryptWithHashedKey(stringPool[intPool[149]], stringPool[intPool[32]]);
        keyStrings[indexTable[intPool[9]]] = xorDecodeKeyed(stringPool[intPool[33]], stringPool[intPool[34]]);
        keyStrings[indexTable[intPool[10]]] = decryptWithHashedKey(stringPool[intPool[156]], stringPool[intPool[157]]);
        keyStrings[indexTable[intPool[11]]] = decryptWithHashedKey(stringPool[intPool[159]], stringPool[intPool[142]]);
        keyStrings[indexTable[intPool[12]]] = decryptWithDigestKey(stringPool[intPool[39]], stringPool[intPool[74]]);
        keyStrings[indexTable[intPool[13]]] = decryptWithDigestKey(stringPool[intPool[163]], stringPool[intPool[60]]);
        keyStrings[indexTable[intPool[14]]] = xorDecodeKeyed(stringPool[intPool[164]], stringPool[intPool[165]]);
        keyStrings[indexTable[intPool[15]]] = decryptWithHashedKey(stringPool[intPool[85]], stringPool[intPool[166]]);
        keyStrings[indexTable[intPool[16]]] = xorDecodeKeyed(stringPool[intPool[44]], stringPool[intPool[46]]);
        keyStrings[indexTable[intPool[17]]] = xorDecodeKeyed(stringPool[intPool[130]], stringPool[intPool[167]]);
        keyStrings[indexTable[intPool[18]]] = xorDecodeKeyed(stringPool[intPool[168]], stringPool[intPool[169]]);
        keyStrings[indexTable[intPool[19]]] = decryptWithHashedKey(stringPool[intPool[86]], stringPool[intPool[80]]);
        keyStrings[indexTable[intPool[20]]] = xorDecodeKeyed(stringPool[intPool[69]], stringPool[intPool[111]]);
        keyStrings[indexTable[intPool[21]]] = decryptWithHashedKey(stringPool[intPool[170]], stringPool[intPool[47]]);
        keyStrings[indexTable[intPool[22]]] = decryptWithHashedKey(stringPool[intPool[171]], stringPool[intPool[172]]);
        keyStrings[indexTable[intPool[23]]] = xorDecodeKeyed(stringPool[intPool[45]], stringPool[intPool[97]]);
        keyStrings[indexTable[intPool[24]]] = xorDecodeKeyed(stringPool[intPool[153]], stringPool[intPool[123]]);
        keyStrings[indexTable[intPool[25]]] = decryptWithDigestKey(stringPool[intPool[49]], stringPool[intPool[79]]);
        keyStrings[indexTable[intPool[26]]] = xorDecodeKeyed(stringPool[intPool[173]], stringPool[intPool[174]]);
        keyStrings[indexTable[intPool[27]]] = decryptWithHashedKey(stringPool[intPool[155]], stringPool[intPool[48]]);
        keyStrings[indexTable[intPool[28]]] = xorDecodeKeyed(stringPool[intPool[62]], stringPool[intPool[98]]);
        keyStrings[indexTable[intPool[29]]] = decryptWithHashedKey(stringPool[intPool[175]], stringPool[intPool[176]]);
        keyStrings[indexTable[intPool[5]]] = xorDecodeKeyed(stringPool[intPool[31]], stringPool[intPool[134]]);
        keyStrings[indexTable[intPool[94]]] = xorDecodeKeyed(stringPool[intPool[4]], stringPool[intPool[112]]);
        keyStrings[indexTable[intPool[0]]] = decryptWithHashedKey(stringPool[intPool[30]], stringPool[intPool[177]]);
        keyStrings[indexTable[intPool[1]]] = decryptWithDigestKey(stringPool[intPool[178]], stringPool[intPool[152]]);
        keyStrings[indexTable[intPool[64]]] = xorDecodeKeyed(stringPool[intPool[91]], stringPool[intPool[162]]);
        keyStrings[indexTable[intPool[105]]] = decryptWithDigestKey(stringPool[intPool[179]], stringPool[intPool[41]]);
        keyStrings[indexTable[intPool[107]]] = decryptWithDigestKey(stringPool[intPool[52]], stringPool[intPool[113]]);
        keyStrings[indexTable[intPool[106]]] = decryptWithHashedKey(stringPool[intPool[65]], stringPool[intPool[99]]);
        keyStrings[indexTable[intPool[35]]] = xorDecodeKeyed(stringPool[intPool[108]], stringPool[intPool[180]]);
        keyStrings[indexTable[intPool[36]]] = xorDecodeKeyed(stringPool[intPool[181]], stringPool[intPool[138]]);
        keyStrings[indexTable[intPool[37]]] = decryptWithDigestKey(stringPool[intPool[53]], stringPool[intPool[135]]);
        keyStrings[indexTable[intPool[38]]] = xorDecodeKeyed(stringPool[intPool[154]], stringPool[intPool[42]]);
        keyStrings[indexTable[intPool[116]]] = decryptWithDigestKey(stringPool[intPool[100]], stringPool[intPool[110]]);
        keyStrings[indexTable[intPool[40]]] = xorDecodeKeyed(stringPool[intPool[90]], stringPool[intPool[68]]);
        keyStrings[indexTable[intPool[122]]] = decryptWithHashedKey(stringPool[intPool[63]], stringPool[intPool[182]]);
        keyStrings[indexTable[intPool[73]]] = decryptWithHashedKey(stringPool[intPool[183]], stringPool[intPool[184]]);
        keyStrings[indexTable[intPool[129]]] = xorDecodeKeyed(stringPool[intPool[132]], stringPool[intPool[89]]);
        keyStrings[indexTable[intPool[131]]] = xorDecodeKeyed(stringPool[intPool[160]], stringPool[intPool[61]]);
        keyStrings[indexTable[intPool[137]]] = decryptWithHashedKey(stringPool[intPool[185]], stringPool[intPool[158]]);
        keyStrings[indexTable[intPool[139]]] = xorDecodeKeyed(stringPool[intPool[140]], stringPool[intPool[186]]);
        keyStrings[indexTable[intPool[133]]] = decryptWithHashedKey(stringPool[intPool[187]], stringPool[intPool[88]]);
        keyStrings[indexTable[intPool[146]]] = decryptWithDigestKey(stringPool[intPool[188]], stringPool[intPool[144]]);
        keyStrings[indexTable[intPool[149]]] = decryptWithDigestKey(stringPool[intPool[87]], stringPool[intPool[77]]);
        keyStrings[indexTable[intPool[32]]] = decryptWithHashedKey(stringPool[intPool[71]], stringPool[intPool[118]]);
        keyStrings[indexTable[intPool[33]]] = xorDecodeKeyed(stringPool[intPool[189]], stringPool[intPool[190]]);
        keyStrings[indexTable[intPool[34]]] = xorDecodeKeyed(stringPool[intPool[191]], stringPool[intPool[121]]);
        keyStrings[indexTable[intPool[156]]] = xorDecodeKeyed(stringPool[intPool[126]], stringPool[intPool[83]]);
        keyStrings[indexTable[intPool[157]]] = xorDecodeKeyed(stringPool[intPool[192]], stringPool[intPool[57]]);
        keyStrings[indexTable[intPool[159]]] = decryptWithHashedKey(stringPool[intPool[54]], stringPool[intPool[84]]);
    }

    /**
     * Returns the low bit of intPool[3], which is " ".length(), that is 1, when the object is
     * null, so null gives true. A non-null object gives the low bit of intPool[2].
     */
    private static boolean isNullFlag(Object object) {
        int i;
        if (isNull(object)) {
            i = intPool[3];
            "".length();
            if (((0x6f ^ 0x33 ^ (0xf6 ^ 0x9d)) & (0x55 ^ 0x65 ^ (7 ^ 0) ^ -" ".length())) > 0) {
                return ((149 + 15 - 60 + 133 ^ 1 + 13 - -86 + 40) & (0x7a ^ 0xf ^ (0x65 ^ 0x71) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            i = intPool[2];
        }
        return (i & 1) != 0;
    }

    private static boolean isLess(int n, int n2) {
        return n < n2;
    }

    private static boolean notEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Thin wrapper over compareLongs. start uses it only to test whether the result is negative.
     */
    private static int compareLongsFlag(long x, long y) {
        return compareLongs(x, y);
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Gives the low bit of intPool[3] (1) when n < n2, so that case is true. Otherwise it gives
     * the low bit of intPool[2]. xorDecodeKeyed uses it as its loop condition.
     */
    private static boolean isLessFlag(int n, int n2) {
        int i;
        if (isLess(n, n2)) {
            i = intPool[3];
            "".length();
            if ("  ".length() >= "   ".length()) {
                return ((178 + 137 - 180 + 55 ^ 28 + 154 - 127 + 122)
                        & (4 + 74 - 44 + 115 ^ 135 + 146 - 146 + 19 ^ -" ".length()) & 1) != 0;
            }
        } else {
            i = intPool[2];
        }
        return (i & 1) != 0;
    }

    /**
     * Gives the low bit of intPool[3] (1) when n is zero. Callers pass a boolean converted to 1 or
     * 0, so this acts as a negation, as with cacheFile.exists() and keyValues.isEmpty().
     */
    private static boolean isZeroFlag(int n) {
        int i;
        if (isZero(n)) {
            i = intPool[3];
            "".length();
            if ((0x2b ^ 0x2f) <= "   ".length()) {
                return ((0x49 ^ 0x13) & ~(0xe7 ^ 0xbd) & 1) != 0;
            }
        } else {
            i = intPool[2];
        }
        return (i & 1) != 0;
    }

    /**
     * Gives the low bit of intPool[3] (1) for a non-null object, otherwise the low bit of
     * intPool[2]. The ranking methods use it to skip players whose lookup returned null.
     */
    private static boolean isNotNullFlag(Object object) {
        int i;
        if (isNotNull(object)) {
            i = intPool[3];
            "".length();
            if (null != null) {
                return ((0x70 ^ 0x6f ^ (0x8f ^ 0xbb)) & (0x9c ^ 0xa5 ^ (0x7a ^ 0x68) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i = intPool[2];
        }
        return (i & 1) != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Gives the low bit of intPool[3] (1) for a negative n, otherwise the low bit of intPool[2].
     * start applies it to compareLongsFlag results to detect reached deadlines.
     */
    private static boolean isNegativeFlag(int n) {
        int i;
        if (isNegative(n)) {
            i = intPool[3];
            "".length();
            if (null != null) {
                return ((0x38 ^ 0x74) & ~(0x23 ^ 0x6f) & 1) != 0;
            }
        } else {
            i = intPool[2];
        }
        return (i & 1) != 0;
    }

    /**
     * Turns a non-zero n into the low bit of intPool[3] (1), which is true, and zero into the low
     * bit of intPool[2]. Most conditions convert a boolean to 1 or 0 and pass it through here and
     * then isNonZero.
     */
    private static boolean intToBoolean(int n) {
        int i;
        if (isNonZero(n)) {
            i = intPool[3];
            "".length();
            if (-(0xc8 ^ 0xbf ^ (0x19 ^ 0x6a)) > 0) {
                return ((154 + 242 - 351 + 204 ^ 45 + 68 - 64 + 122) & (0x5b ^ 0x32 ^ (0x2b ^ 0x10) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            i = intPool[2];
        }
        return (i & 1) != 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    /**
     * Builds the 196-entry base table into which every other table indexes. Each entry is a
     * constant integer expression evaluated once. A few are plain lengths: entries 3, 8 and 9 are
     * 1, 2 and 3, and entry 43 is -1. Changing any entry moves lookups in stringPool, indexTable
     * and keyStrings, because those tables are sized and indexed by these values.
     */
    private static void initIntPool() {
        intPool = new int[196];
        intPool[0] = 0x98 ^ 0x82;
        intPool[1] = 92 + 49 - 115 + 122 ^ 21 + 122 - 130 + 130;
        intPool[2] = (0xc6 ^ 0x84) & ~(0x21 ^ 0x63);
        intPool[3] = " ".length();
        intPool[4] = 11 + 146 - 68 + 143 ^ 37 + 8 - -34 + 101;
        intPool[5] = 1 ^ 8 ^ (0xb ^ 0x1a);
        intPool[6] = 60 + 179 - 77 + 64;
        intPool[7] = 90 + 39 - 38 + 71;
        intPool[8] = "  ".length();
        intPool[9] = "   ".length();
        intPool[10] = 0x4d ^ 0x2e ^ (0x64 ^ 3);
        intPool[11] = 0x7d ^ 0x78;
        intPool[12] = 0xa6 ^ 0xa0;
        intPool[13] = 169 + 186 - 183 + 18 ^ 91 + 87 - 37 + 44;
        intPool[14] = 0x31 ^ 0x39;
        intPool[15] = 0xae ^ 0xa7;
        intPool[16] = 0x1a ^ 0x10;
        intPool[17] = 0x9b ^ 0x90;
        intPool[18] = 0xb8 ^ 0xb4;
        intPool[19] = 0xaf ^ 0x9d ^ (0x13 ^ 0x2c);
        intPool[20] = 0x9e ^ 0x90;
        intPool[21] = 0x14 ^ 0x1b;
        intPool[22] = 0x2a ^ 0x3a;
        intPool[23] = 0xbb ^ 0xaa;
        intPool[24] = 0x67 ^ 0x75;
        intPool[25] = 0x51 ^ 0x15 ^ (0xf1 ^ 0xa6);
        intPool[26] = 0x74 ^ 0x5d ^ (0x8c ^ 0xb1);
        intPool[27] = 0x45 ^ 0x27 ^ (0xe3 ^ 0x94);
        intPool[28] = 0xb7 ^ 0x8b ^ (0xbe ^ 0x94);
        intPool[29] = 0x51 ^ 0x46;
        intPool[30] = 0x59 ^ 7;
        intPool[31] = 0xa0 ^ 0xaa ^ (0xdd ^ 0x8d);
        intPool[32] = 0xb0 ^ 0x9f;
        intPool[33] = 93 + 171 - 119 + 34 ^ 92 + 12 - 10 + 37;
        intPool[34] = 0x4b ^ 0x3a ^ (0x19 ^ 0x59);
        intPool[35] = 54 + 157 - 66 + 24 ^ 63 + 126 - 135 + 83;
        intPool[36] = 0x27 ^ 6;
        intPool[37] = 0x5d ^ 0x7f;
        intPool[38] = 0x64 ^ 0x47;
        intPool[39] = 0x10 ^ 0x37 ^ (0x44 ^ 0x55);
        intPool[40] = 0x42 ^ 0x67;
        intPool[41] = 0x5c ^ 0x39;
        intPool[42] = 0x9a ^ 0x89 ^ (0x74 ^ 0x16);
        intPool[43] = -" ".length();
        intPool[44] = 0x87 ^ 0xa4 ^ (5 ^ 0x18);
        intPool[45] = 0xda ^ 0x96;
        intPool[46] = 54 + 89 - 84 + 120 ^ 115 + 113 - 129 + 41;
        intPool[47] = 0x3b ^ 2 ^ (0xf4 ^ 0x84);
        intPool[48] = 0xb3 ^ 0xc3 ^ (0x80 ^ 0xa5);
        intPool[49] = 0x71 ^ 0x21;
        intPool[50] = (0x7c ^ 0x62) + (0x3a ^ 0x24) - -(0x8b ^ 0xa3) + (0xc3 ^ 0x84);
        intPool[51] = 28 + 114 - 121 + 151;
        intPool[52] = 0xe6 ^ 0xb4 ^ (0x46 ^ 0x72);
        intPool[53] = 0xdd ^ 0xb3;
        intPool[54] = 21 + 137 - 64 + 52;
        intPool[55] = 30 + 2 - 6 + 129;
        intPool[56] = 24 + 71 - -29 + 25 + (0xa8 ^ 0x95) - (37 + 169 - 86 + 53) + (0xc1 ^ 0xb6);
        intPool[57] = (0x7d ^ 0xb) + (0x74 ^ 0x5f) - (0xdc ^ 0x96) + (0x71 ^ 0x4b);
        intPool[58] = 53 + 76 - 6 + 41;
        intPool[59] = (0xb3 ^ 0x82) + (2 ^ 8) - (0x92 ^ 0x87) + (0x7e ^ 3);
        intPool[60] = 93 + 56 - 20 + 29 ^ 59 + 8 - 0 + 100;
        intPool[61] = 0x25 ^ 0x39 ^ (0x5a ^ 0x3b);
        intPool[62] = 0x3e ^ 0x68;
        intPool[63] = 17 + 113 - -48 + 21 ^ 142 + 165 - 173 + 43;
        intPool[64] = 5 ^ 0x19;
        intPool[65] = 0xd9 ^ 0xb1;
        intPool[66] = 60 + 22 - 58 + 155;
        intPool[67] = 0 + 85 - 45 + 91 + (0x11 ^ 0x6f) - (165 + 63 - 95 + 118) + (75 + 10 - 46 + 115);
        intPool[68] = 11 + 194 - 58 + 60 ^ 1 + 156 - 119 + 148;
        intPool[69] = 83 + 150 - 159 + 118 ^ 108 + 47 - 123 + 102;
        intPool[70] = 36 + 14 - 28 + 159;
        intPool[71] = (0xc0 ^ 0xb0) + (0x5b ^ 0x18) - (0xbb ^ 0x83) + (0x5e ^ 0x53);
        intPool[72] = (0x43 ^ 0x30) + (103 + 135 - 187 + 94) - (0xb1 ^ 0xc3) + (0x46 ^ 0x6e);
        intPool[73] = 72 + 95 - 146 + 143 ^ 102 + 14 - 62 + 77;
        intPool[74] = 0x49 ^ 0x6d ^ (0x50 ^ 0x43);
        intPool[75] = 109 + 78 - 116 + 62 + (0x1c ^ 0x6a) - (103 + 31 - -87 + 9) + (30 + 86 - 101 + 151);
        intPool[76] = (0xd3 ^ 0x8b) + (129 + 41 - 15 + 1) - (190 + 207 - 349 + 166) + (40 + 115 - 128 + 113);
        intPool[77] = 46 + 41 - -25 + 23;
        intPool[78] = 111 + 126 - 235 + 146;
        intPool[79] = 0x38 ^ 0x69;
        intPool[80] = 0xc5 ^ 0x80;
        intPool[81] = 75 + 117 - 82 + 88;
        intPool[82] = 130 + 38 - 162 + 172 + (41 + 114 - 131 + 147) - (~0x4ac4 & 0x4bc4) + (0x3e ^ 0x40);
        intPool[83] = 24 + 60 - 43 + 102;
        intPool[84] = 32 + 35 - -30 + 50;
        intPool[85] = 0xa1 ^ 0x9d;
        intPool[86] = 0x7b ^ 0x3f;
        intPool[87] = 100 + 39 - 85 + 80;
        intPool[88] = 123 + 33 - 129 + 104;
        intPool[89] = 0x34 ^ 0x62 ^ (0x97 ^ 0xba);
        intPool[90] = 0x5d ^ 0x29;
        intPool[91] = 0x19 ^ 0x7b;
        intPool[92] = 11 + 103 - 82 + 136;
        intPool[93] = 141 + 115 - 169 + 64;
        intPool[94] = 0x55 ^ 0xb ^ (0xe7 ^ 0xa0);
        intPool[95] = 101 + 62 - 78 + 135;
        intPool[96] = 67 + 118 - 150 + 162;
        intPool[97] = 0x93 ^ 0xc6 ^ (0x64 ^ 0x7c);
        intPool[98] = 0xf2 ^ 0xa5;
        intPool[99] = 0xde ^ 0x82 ^ (0x54 ^ 0x61);
        intPool[100] = 0xf ^ 0x77 ^ (0xa5 ^ 0xaf);
        intPool[101] = (0x57 ^ 0x1a) + (17 + 160 - 144 + 139) - (29 + 48 - 27 + 97) + (0x4d ^ 0x2f);
        intPool[102] = 102 + 31 - 90 + 133;
        intPool[103] = 84 + 84 - 70 + 143;
        intPool[104] = 14 + 58 - -6 + 71;
        intPool[105] = 105 + 49 - 78 + 89 ^ 123 + 27 - 65 + 99;
        intPool[106] = 0x78 ^ 0x2a ^ (0xee ^ 0xa3);
        intPool[107] = 0x41 ^ 9 ^ (0xcf ^ 0x99);
        intPool[108] = 147 + 238 - 367 + 233 ^ 39 + 4 - -29 + 73;
        intPool[109] = 112 + 57 - 146 + 143;
        intPool[110] = 0x5a ^ 0x26 ^ (0xa5 ^ 0xaa);
        intPool[111] = 15 + 64 - 42 + 169 ^ 128 + 111 - 103 + 1;
        intPool[112] = 0x37 ^ 0x6a;
        intPool[113] = 0x7a ^ 0x48 ^ (0xf8 ^ 0xad);
        intPool[114] = 36 + 145 - 83 + 76 + (0xc ^ 4) - (0xc2 ^ 0xa2) + (0x5a ^ 1);
        intPool[115] = (0x52 ^ 0) + (0 ^ 0x23) - (0x44 ^ 0x4e) + (0xdb ^ 0x8d);
        intPool[116] = 0x72 ^ 0x55 ^ "   ".length();
        intPool[117] = 145 + 214 - 238 + 118;
        intPool[118] = (0xec ^ 0xc4) + (0x17 ^ 0x65) - (23 + 142 - 47 + 34) + (75 + 61 - 28 + 27);
        intPool[119] = 185 + 192 - 168 + 9;
        intPool[120] = (0x6d ^ 0x7a) + (0x3d ^ 0x1c) - " ".length() + (0x6d ^ 0xc);
        intPool[121] = 124 + 118 - 143 + 42;
        intPool[122] = 109 + 84 - 155 + 115 ^ 119 + 115 - 161 + 118;
        intPool[123] = 0x8a ^ 0xc5;
        intPool[124] = -(0x5c ^ 0x32 ^ (0x4f ^ 0x70));
        intPool[125] = -(0x6a ^ 8 ^ (0x3b ^ 0x47));
        intPool[126] = (0x79 ^ 0x5f) + (0x1b ^ 0x33) - (0x12 ^ 0x1c) + (0x1b ^ 0x55);
        intPool[127] = ~0x5840 & 0x594c;
        intPool[128] = -(0x2b ^ 0x6a ^ (0x4d ^ 0x21));
        intPool[129] = 7 ^ 0x1a ^ (0x43 ^ 0x76);
        intPool[130] = 0xce ^ 0x8e;
        intPool[131] = 25 + 135 - 105 + 95 ^ 60 + 57 - 11 + 85;
        intPool[132] = 0x75 ^ 0x49 ^ (0xcf ^ 0x89);
        intPool[133] = 0xb9 ^ 0x95;
        intPool[134] = 0xd9 ^ 0x82;
        intPool[135] = 0x4e ^ 0x21;
        intPool[136] = 103 + 49 - 111 + 187;
        intPool[137] = 0x5a ^ 0x70;
        intPool[138] = 19 + 156 - 112 + 132 ^ 124 + 52 - 117 + 115;
        intPool[139] = 0x76 ^ 0x5d;
        intPool[140] = (0xd7 ^ 0x8b) + (0x5b ^ 0x70) - (0x54 ^ 0x5f) + (0x4b ^ 0x4f);
        intPool[141] = 177 + 54 - 202 + 200;
        intPool[142] = 130 + 109 - 179 + 74 ^ 139 + 170 - 144 + 14;
        intPool[143] = (0x3a ^ 0x13) + (18 + 37 - 21 + 108) - (0 + 90 - 88 + 145) + (68 + 14 - 14 + 61);
        intPool[144] = 58 + 124 - 164 + 115;
        intPool[145] = 42 + 66 - -16 + 14 + (0x1b ^ 0x56) - (0xc ^ 0x72) + (0xd5 ^ 0x91);
        intPool[146] = 0xed ^ 0xc0;
        intPool[147] = 0 + 100 - -85 + 48;
        intPool[148] = (0xad ^ 0xb2) + (58 + 34 - -29 + 20) - (0x25 ^ 0x64) + (0x53 ^ 0xa);
        intPool[149] = 0xa2 ^ 0x8c;
        intPool[150] = 90 + 35 - 41 + 154;
        intPool[151] = 117 + 42 - 147 + 180;
        intPool[152] = 0xd4 ^ 0x87 ^ (0x1a ^ 0x28);
        intPool[153] = 0xda ^ 0x94;
        intPool[154] = 61 + 167 - 58 + 62 ^ 32 + 23 - 34 + 131;
        intPool[155] = 0xee ^ 0x82 ^ (0xa9 ^ 0x91);
        intPool[156] = 0x8c ^ 0xbe;
        intPool[157] = 0x1b ^ 0x32 ^ (0x2d ^ 0x37);
        intPool[158] = 115 + 21 - 75 + 66;
        intPool[159] = 0x23 ^ 0xc ^ (0xa4 ^ 0xbf);
        intPool[160] = 0x3c ^ 0x35 ^ (0x18 ^ 0x6d);
        intPool[161] = (0xb4 ^ 0x97) + (0x39 ^ 0x77) - -(0x33 ^ 0xc) + (0x79 ^ 0x6a);
        intPool[162] = 0x27 ^ 0x44;
        intPool[163] = 0x48 ^ 0x30 ^ (0x73 ^ 0x33);
        intPool[164] = 0x84 ^ 0xbe;
        intPool[165] = 117 + 60 - 174 + 160 ^ 99 + 83 - 106 + 76;
        intPool[166] = 0x48 ^ 0x6d ^ (0xb4 ^ 0xac);
        intPool[167] = 0x71 ^ 0x30;
        intPool[168] = 77 + 74 - 85 + 169 ^ 29 + 114 - 125 + 151;
        intPool[169] = 0x18 ^ 0x77 ^ (0x2a ^ 6);
        intPool[170] = 0xe4 ^ 0xac;
        intPool[171] = 0xf2 ^ 0xb8;
        intPool[172] = 0x6d ^ 0x26;
        intPool[173] = 0x12 ^ 0x40;
        intPool[174] = 89 + 66 - 117 + 209 ^ 59 + 87 - 58 + 76;
        intPool[175] = 0x56 ^ 0x46 ^ (0x7f ^ 0x37);
        intPool[176] = 0x4e ^ 0x17;
        intPool[177] = 141 + 103 - 67 + 27 ^ 128 + 112 - 194 + 101;
        intPool[178] = 0xeb ^ 0xbe ^ (0x8d ^ 0xb8);
        intPool[179] = 0x1b ^ 0x36 ^ (0x4d ^ 4);
        intPool[180] = 0x25 ^ 0x10 ^ (0xe9 ^ 0xb7);
        intPool[181] = 0x68 ^ 0x72 ^ (0xb6 ^ 0xc0);
        intPool[182] = 0xe2 ^ 0xaa ^ (0x92 ^ 0xad);
        intPool[183] = 145 + 101 - 31 + 29 ^ 13 + 11 - -16 + 100;
        intPool[184] = 0xd4 ^ 0xa7 ^ (0x9d ^ 0x97);
        intPool[185] = 0xeb ^ 0x95;
        intPool[186] = (0x5f ^ 0xd) + (0x75 ^ 0x22) - (0x34 ^ 0x54) + (0x7e ^ 0x46);
        intPool[187] = 55 + 26 - 2 + 51;
        intPool[188] = 67 + 73 - 13 + 5;
        intPool[189] = 33 + 16 - 17 + 106;
        intPool[190] = 69 + 62 - 98 + 97 + (0xde ^ 0x94) - (0xb ^ 0x44) + (0xa7 ^ 0xa9);
        intPool[191] = (0xe ^ 0x64) + (0xf2 ^ 0x95) - (8 ^ 0x46) + (0xb4 ^ 0xbd);
        intPool[192] = (0xe5 ^ 0x99) + (0x32 ^ 0x6b) - (35 + 158 - 20 + 9) + (0xc2 ^ 0xb3);
        intPool[193] = 138 + 70 - 73 + 15;
        intPool[194] = (0x3c ^ 0x1e) + ((0xf5 ^ 0xa5) & ~(0x1e ^ 0x4e)) - -(0x21 ^ 0x13) + (0xdf ^ 0x9a);
        intPool[195] = (0x7a ^ 0x60) + (0xd9 ^ 0xb7) - -(0x9d ^ 0x97) + (0x99 ^ 0x91);
    }

    /**
     * Sizes stringPool by intPool[145] and fills slots chosen by intPool, using xorDecode,
     * decryptDes or decryptWithEmptyKey with each encoded text and its key. Only these three
     * decoders work here, because they depend solely on intPool. The other decoders need
     * indexTable, which is built from this table afterwards.
     */
    private static void initStringPool() {

        stringPool = new String[intPool[145]];

        stringPool[intPool[2]] = decryptDes("", "");
        stringPool[intPool[3]] = xorDecode("", "");
        stringPool[intPool[8]] = decryptDes("", "");
        stringPool[intPool[9]] = decryptWithEmptyKey("", "");
        stringPool[intPool[10]] = decryptDes("", "");
        stringPool[intPool[11]] = decryptDes("", "");
        stringPool[intPool[12]] = decryptDes("", "");
        stringPool[intPool[13]] = decryptWithEmptyKey("", "");
        stringPool[intPool[14]] = decryptDes("", "");
        stringPool[intPool[15]] = decryptDes("", "");
        stringPool[intPool[16]] = xorDecode("", "");
        stringPool[intPool[17]] = decryptWithEmptyKey("", "");
        stringPool[intPool[18]] = xorDecode("", "");
        stringPool[intPool[19]] = decryptWithEmptyKey("", "");
        stringPool[intPool[20]] = xorDecode("", "");
        stringPool[intPool[21]] = decryptDes("", "");
        stringPool[intPool[22]] = decryptWithEmptyKey("", "");
        stringPool[intPool[23]] = decryptDes("", "");
        stringPool[intPool[24]] = decryptWithEmptyKey("", "");
        stringPool[intPool[25]] = decryptDes("", "");
        stringPool[intPool[26]] = decryptWithEmptyKey("", "");
        stringPool[intPool[27]] = decryptDes("", "");
        stringPool[intPool[28]] = decryptDes("", "");
        stringPool[intPool[29]] = decryptDes("", "");
        stringPool[intPool[5]] = decryptDes("", "");
        stringPool[intPool[94]] = xorDecode("", "");
        stringPool[intPool[0]] = decryptDes("", "");
        stringPool[intPool[1]] = decryptDes("", "");
        stringPool[intPool[64]] = xorDecode("", "");
        stringPool[intPool[105]] = decryptDes("", "");
        stringPool[intPool[107]] = decryptWithEmptyKey("", "");
        stringPool[intPool[106]] = xorDecode("", "");
        stringPool[intPool[35]] = xorDecode("", "");
        stringPool[intPool[36]] = decryptDes("", "");
        stringPool[intPool[37]] = xorDecode("", "");
        stringPool[intPool[38]] = decryptDes("", "");
        stringPool[intPool[116]] = decryptDes("", "");
        stringPool[intPool[40]] = xorDecode("", "");
        stringPool[intPool[122]] = decryptDes("", "");
        stringPool[intPool[73]] = decryptWithEmptyKey("", "");
        stringPool[intPool[129]] = xorDecode("", "");
        stringPool[intPool[131]] = xorDecode("", "");
        stringPool[intPool[137]] = xorDecode("", "");
        stringPool[intPool[139]] = xorDecode("", "");
        stringPool[intPool[133]] = decryptDes("", "");
        stringPool[intPool[146]] = decryptWithEmptyKey("", "");
        stringPool[intPool[149]] = decryptWithEmptyKey("", "");
        stringPool[intPool[32]] = xorDecode("", "");
        stringPool[intPool[33]] = decryptWithEmptyKey("", "");
        stringPool[intPool[34]] = decryptDes("", "");
        stringPool[intPool[156]] = decryptDes("", "");
        stringPool[intPool[157]] = xorDecode("", "");
        stringPool[intPool[159]] = xorDecode("", "");
        stringPool[intPool[142]] = decryptDes("", "");
        stringPool[intPool[39]] = decryptDes("", "");
        stringPool[intPool[74]] = xorDecode("", "");
        stringPool[intPool[163]] = decryptWithEmptyKey("", "");
        stringPool[intPool[60]] = xorDecode("", "");
        stringPool[intPool[164]] = decryptWithEmptyKey("", "");
        stringPool[intPool[165]] = decryptWithEmptyKey("", "");
        stringPool[intPool[85]] = decryptWithEmptyKey("", "");
        stringPool[intPool[166]] = xorDecode("", "");
        stringPool[intPool[44]] = decryptWithEmptyKey("", "");
        stringPool[intPool[46]] = decryptDes("", "");
        stringPool[intPool[130]] = decryptDes("", "");
        stringPool[intPool[167]] = decryptDes("", "");
        stringPool[intPool[168]] = decryptWithEmptyKey("", "");
        stringPool[intPool[169]] = decryptWithEmptyKey("", "");
        stringPool[intPool[86]] = xorDecode("", "");
        stringPool[intPool[80]] = decryptWithEmptyKey("", "");
        stringPool[intPool[69]] = decryptDes("", "");
        stringPool[intPool[111]] = xorDecode("", "");
        stringPool[intPool[170]] = decryptWithEmptyKey("", "");
        stringPool[intPool[47]] = decryptWithEmptyKey("", "");
        stringPool[intPool[171]] = xorDecode("", "");
        stringPool[intPool[172]] = xorDecode("", "");
        stringPool[intPool[45]] = decryptWithEmptyKey("", "");
        stringPool[intPool[97]] = decryptWithEmptyKey("", "");
        stringPool[intPool[153]] = decryptWithEmptyKey("", "");
        stringPool[intPool[123]] = decryptDes("", "");
        stringPool[intPool[49]] = decryptWithEmptyKey("", "");
        stringPool[intPool[79]] = xorDecode("", "");
        stringPool[intPool[173]] = decryptDes("", "");
        stringPool[intPool[174]] = decryptWithEmptyKey("", "");
        stringPool[intPool[155]] = xorDecode("", "");
        stringPool[intPool[48]] = xorDecode("", "");
        stringPool[intPool[62]] = decryptWithEmptyKey("", "");
        stringPool[intPool[98]] = decryptWithEmptyKey("", "");
        stringPool[intPool[175]] = decryptDes("",
                "");
        stringPool[intPool[176]] = decryptWithEmptyKey("", "");
        stringPool[intPool[31]] = xorDecode("", "");
        stringPool[intPool[134]] = decryptWithEmptyKey("", "");
        stringPool[intPool[4]] = xorDecode("", "");
        stringPool[intPool[112]] = decryptWithEmptyKey("", "");
        stringPool[intPool[30]] = decryptDes("", "");
        stringPool[intPool[177]] = decryptDes("", "");
        stringPool[intPool[178]] = xorDecode("", "");
        stringPool[intPool[152]] = decryptWithEmptyKey("", "");
        stringPool[intPool[91]] = decryptDes("", "");
        stringPool[intPool[162]] = decryptDes("", "");
        stringPool[intPool[179]] = decryptDes("", "");
        stringPool[intPool[41]] = decryptDes("", "");
        stringPool[intPool[52]] = decryptDes("", "");
        stringPool[intPool[113]] = xorDecode("", "");
        stringPool[intPool[65]] = decryptDes("", "");
        stringPool[intPool[99]] = xorDecode("", "");
        stringPool[intPool[108]] = xorDecode("", "");
        stringPool[intPool[180]] = xorDecode("", "");
        stringPool[intPool[181]] = xorDecode("", "");
        stringPool[intPool[138]] = decryptWithEmptyKey("", "");
        stringPool[intPool[53]] = decryptDes("", "");
        stringPool[intPool[135]] = decryptWithEmptyKey("", "");
        stringPool[intPool[154]] = xorDecode("", "");
        stringPool[intPool[42]] = decryptWithEmptyKey("", "");
        stringPool[intPool[100]] = xorDecode("", "");
        stringPool[intPool[110]] = decryptWithEmptyKey("", "");
        stringPool[intPool[90]] = decryptDes("", "");
        stringPool[intPool[68]] = decryptWithEmptyKey("", "");
        stringPool[intPool[63]] = xorDecode("", "");
        stringPool[intPool[182]] = decryptDes("", "");
        stringPool[intPool[183]] = decryptDes("", "");
        stringPool[intPool[184]] = decryptDes("", "");
        stringPool[intPool[132]] = decryptWithEmptyKey("", "");
        stringPool[intPool[89]] = decryptDes("", "");
        stringPool[intPool[160]] = xorDecode("", "");
        stringPool[intPool[61]] = decryptWithEmptyKey("", "");
        stringPool[intPool[185]] = decryptDes("", "");
        stringPool[intPool[158]] = decryptDes("", "");
        stringPool[intPool[140]] = xorDecode("", "");
        stringPool[intPool[186]] = decryptDes("", "");
        stringPool[intPool[187]] = decryptWithEmptyKey("", "");
        stringPool[intPool[88]] = decryptDes("", "");
        stringPool[intPool[188]] = decryptWithEmptyKey("", "");
        stringPool[intPool[144]] = decryptWithEmptyKey("", "");
        stringPool[intPool[87]] = decryptWithEmptyKey("", "");
        stringPool[intPool[77]] = xorDecode("", "");
        stringPool[intPool[71]] = xorDecode("", "");
        stringPool[intPool[118]] = decryptDes("", "");
        stringPool[intPool[189]] = decryptWithEmptyKey("", "");
        stringPool[intPool[190]] = decryptWithEmptyKey("", "");
        stringPool[intPool[191]] = xorDecode("", "");
        stringPool[intPool[121]] = xorDecode("", "");
        stringPool[intPool[126]] = xorDecode("", "");
        stringPool[intPool[83]] = xorDecode("", "");
        stringPool[intPool[192]] = xorDecode("", "");
        stringPool[intPool[57]] = decryptDes("", "");
        stringPool[intPool[54]] = decryptWithEmptyKey("", "");
        stringPool[intPool[84]] = decryptDes("", "");
        stringPool[intPool[78]] = decryptDes("", "");
        stringPool[intPool[104]] = decryptDes("", "");
        stringPool[intPool[193]] = decryptWithEmptyKey("", "");
        stringPool[intPool[93]] = decryptDes("", "");
        stringPool[intPool[120]] = xorDecode("", "");
        stringPool[intPool[194]] = xorDecode("", "");
        stringPool[intPool[195]] = xorDecode("", "");
        stringPool[intPool[55]] = xorDecode("", "");
        stringPool[intPool[56]] = decryptDes("", "");
    }

}
