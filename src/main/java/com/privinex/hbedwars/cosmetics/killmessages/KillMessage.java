/*
 * Holds one kill-message cosmetic: its price, its permission flag and, for each language, a map
 * from message keys to message templates read from that language's configuration. The constructor
 * fills these maps once. execute later picks a template from the victim's last damage cause. For
 * every player in the arena's world, it then builds a message in that viewer's language from team
 * colors, names, a combat-tag part, a mob part, a ranking part and a bed-destroyed part, and sends
 * it. Every config path, fallback key and placeholder token comes from the static string tables,
 * which the static initializer builds in a fixed order when the class loads.
 */
package com.privinex.hbedwars.cosmetics.killmessages;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaMob;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.cache.tops.Top;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KillMessage {
    
    /**
     * Supplies the game manager, cache manager, language manager, NMS helper, number format and
     * text formatter that execute and the constructor call.
     */
    private final BedWars plugin;
    
    /**
     * Spliced into every configuration path the constructor reads, between a decoded prefix and a
     * decoded suffix or separator.
     */
    private final String id;
    /**
     * Set once in the constructor; isFree compares it against a threshold held in intTable.
     */
    private final int price;
    /**
     * Only stored and returned; nothing in this class checks it.
     */
    private final boolean permission;
    /**
     * Maps intConstants positions to decodedStrings slots. Callers read
     * decodedStrings[intTable[intConstants[k]]], so all three arrays must line up. Filled by
     * initIntTable.
     */
    private static int[] intTable;
    /**
     * The outer key is a language name as given by Language.getName(). The inner map goes from a
     * message key, spelled as written in the config, to its raw template. Built once in the
     * constructor.
     */
    private final HashMap<String, HashMap<String, String>> messages;
    /**
     * Holds config path fragments, fallback keys, console text and placeholder tokens. Each slot
     * is filled by initDecodedStrings from a data/key pair in encodedStrings.
     */
    private static String[] decodedStrings;
    /**
     * Holds the inputs and keys fed to the decoders. The lengths of some entries also feed
     * initIntTable.
     */
    private static String[] encodedStrings;
    /**
     * Holds index constants computed from literal arithmetic and string lengths. Almost every
     * array access in the class goes through this array, so it is filled first.
     */
    private static int[] intConstants;
    
    // The constant and string tables are built once, in this order, when the class loads.
    static {
        KillMessage.initIntConstants();
        // It is sized and indexed through intConstants, so it needs the call above to have run.
        KillMessage.initEncodedStrings();
        // Some entries are lengths of encodedStrings, so this must come after initEncodedStrings.
        KillMessage.initIntTable();
        // Needs both earlier tables: intTable picks each target slot, and encodedStrings supplies
        // the data and key.
        KillMessage.initDecodedStrings();
    }
    
    public String getId() {
        return this.id;
    }
    
    /**
     * Sends the death message for player to each player currently in the arena's world, each in
     * that viewer's own language. playerDeathEvent is used only to find a non-player killer when
     * the victim carries no combat tag.
     */
    public void execute(final Player player, final PlayerDeathEvent playerDeathEvent) {
        String s;
        // Both the damage record and its cause must be present, or the decoded fallback is used.
        // isNotNullFlag and isNullFlag are plain null checks whose results are wrapped in
        // isNonZero.
        if (isNonZero(isNotNullFlag(player.getLastDamageCause()) ? 1 : 0) && !isNonZero(isNullFlag(player.getLastDamageCause().getCause()) ? 1 : 0)) {
            // The enum name is lower-cased, so FALL becomes "fall". getOrDefault below is
            // case-sensitive, so only a template stored under that lower-case spelling matches.
            s = player.getLastDamageCause().getCause().toString().toLowerCase();
        }
        else {
            // With no recorded cause, the string in slot intTable[intConstants[19]] serves as the
            // lookup key. The template lookup below can still fall back to the key in slot 20.
            s = KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[19]]];
            KillMessage.encodedStrings[KillMessage.intConstants[127]].length();
            "".length();
            if (isAtLeast(-KillMessage.encodedStrings[KillMessage.intConstants[128]].length(), KillMessage.encodedStrings[KillMessage.intConstants[129]].length())) {
                return;
            }
        }
        // The victim's profile supplies the arena, team color, combat tag and bed state, which are
        // reused for every viewer in the loop.
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        final Arena arena = data.getArena();
        // Recipients are the players of the world whose name equals the arena name, so that world
        // must be loaded; Bukkit.getWorld returns null for an unknown name.
        final Iterator<? extends Player> iterator = Bukkit.getWorld(arena.getName()).getPlayers().iterator();
        while (isNonZero(intToBool(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            final Player player2 = iterator.next();
            // Each viewer's own profile selects which language map is used for that viewer's copy.
            final HData data2 = this.plugin.getGameManager().getData(player2.getUniqueId());
            // The template is chosen by cause, else by the fallback key, and the fallback lookup
            // runs eagerly as getOrDefault's argument. If the viewer's language has no map, or
            // neither key is present, the chain throws NullPointerException. Two decoded tokens
            // are then replaced with the victim's team chat color and the victim's name.
            final StringBuilder sb = new StringBuilder(this.messages.get(data2.getLanguage()).getOrDefault(s, this.messages.get(data2.getLanguage()).get(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[20]]])).replace(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[21]]], data.getArenaTeam().getArenaColor().getChatColor().toString()).replace(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[22]]], player.getName()));
            // A live combat tag on the victim marks another player as responsible. That player's
            // color and name fill a second template appended after the first.
            if (isNonZero(intToBool(data.getTagged().hasCombat() ? 1 : 0) ? 1 : 0)) {
                final Player player3 = data.getTagged().getPlayer();
                // The tagger must have a profile with a team in the game manager, because its team
                // color is read without a check.
                sb.append(this.messages.get(data2.getLanguage()).get(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[23]]]).replace(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[24]]], this.plugin.getGameManager().getData(player3.getUniqueId()).getArenaTeam().getArenaColor().getChatColor().toString()).replace(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[25]]], player3.getName()));
                KillMessage.encodedStrings[KillMessage.intConstants[121]].length();
                // The ranking detail is considered only when the victim's team has its bed
                // destroyed, the same test that adds the last suffix below.
                if (isNonZero(intToBool(data.getArenaTeam().isBedDestroy() ? 1 : 0) ? 1 : 0)) {
                    // Fetches the tagger's position and amount for the statistic named in slot 26,
                    // within this arena's group.
                    final Top rankingFrom = this.plugin.getCacheManager().getRankingFrom(player3, arena.getGroup().getName(), KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[26]]]);
                    // The share is position × 100 / number of cached profiles, and the part is
                    // appended only when the share is strictly below 5. For example, position 3 of
                    // 200 gives 1.5 and qualifies, while position 12 of 200 gives 6.0 and does
                    // not. With an empty cache the division gives Infinity or NaN; compareDoubles
                    // maps both to 1, so nothing is appended.
                    if (isNonZero(isNegativeFlag(compareDoubleValues(rankingFrom.getPosition() * 100.0 / this.plugin.getCacheManager().getDataCacheHashMap().size(), 5.0)) ? 1 : 0)) {
                        // Amount and position are formatted with the plugin's shared NumberFormat
                        // before they replace their two tokens.
                        sb.append(this.messages.get(data2.getLanguage()).get(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[27]]]).replace(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[28]]], this.plugin.getUtil().getNumberFormat().format(rankingFrom.getAmount())).replace(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[29]]], this.plugin.getUtil().getNumberFormat().format(rankingFrom.getPosition())));
                        KillMessage.encodedStrings[KillMessage.intConstants[130]].length();
                    }
                }
                KillMessage.encodedStrings[KillMessage.intConstants[122]].length();
                "".length();
                if (isAtMost(KillMessage.intConstants[131] ^ KillMessage.intConstants[75], KillMessage.encodedStrings[KillMessage.intConstants[116]].length())) {
                    return;
                }
            }
            else if (isNonZero(isNotNullFlag(this.plugin.getNmsInterface().getEntityKiller(playerDeathEvent)) ? 1 : 0)) {
                // Fetched again rather than reused from the null check, so the helper is called
                // twice per viewer.
                final Entity value = this.plugin.getNmsInterface().getEntityKiller(playerDeathEvent);
                // Only entities registered as arena mobs get a mob template; any other killer adds
                // nothing here.
                if (isNonZero(intToBool(this.plugin.getGameManager().getArenaMobs().containsKey(value.getUniqueId()) ? 1 : 0) ? 1 : 0)) {
                    final ArenaMob arenaMob = this.plugin.getGameManager().getArenaMobs().get(value.getUniqueId());
                    // getString matches the entity type name against this language's keys,
                    // ignoring case, and returns the key as stored. When no key matches it returns
                    // null, and no mob part is added.
                    if (isNonZero(isNotNullFlag(this.getString(data2.getLanguage(), value.getType().name())) ? 1 : 0)) {
                        // The tokens get the mob's island color and the name of the player that
                        // the arena mob records.
                        sb.append(this.messages.get(data2.getLanguage()).get(this.getString(data2.getLanguage(), value.getType().name())).replace(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[30]]], arenaMob.getArenaIsland().getArenaColor().getChatColor().toString()).replace(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[31]]], arenaMob.getPlayer().getName()));
                        KillMessage.encodedStrings[KillMessage.intConstants[97]].length();
                    }
                }
            }
            // This is independent of the branches above, so a tagged death can carry both the
            // ranking part and this suffix.
            if (isNonZero(intToBool(data.getArenaTeam().isBedDestroy() ? 1 : 0) ? 1 : 0)) {
                // Appends the template stored under the key in slot 32. StringBuilder.append
                // writes "null" as text if that language lacks the key.
                sb.append(this.messages.get(data2.getLanguage()).get(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[32]]]));
                KillMessage.encodedStrings[KillMessage.intConstants[90]].length();
            }
            // plugin.text receives the viewer together with the built string, so formatting can
            // differ per recipient.
            player2.sendMessage(this.plugin.text(player2, String.valueOf(sb)));
            KillMessage.encodedStrings[KillMessage.intConstants[101]].length();
            "".length();
            if (isNonZero((KillMessage.intConstants[87] + KillMessage.intConstants[32] - KillMessage.intConstants[132] + KillMessage.intConstants[133] ^ KillMessage.intConstants[87] + KillMessage.intConstants[128] - KillMessage.intConstants[134] + KillMessage.intConstants[135]) & (KillMessage.intConstants[104] + KillMessage.intConstants[136] - KillMessage.intConstants[137] + KillMessage.intConstants[87] ^ KillMessage.intConstants[138] + KillMessage.intConstants[90] - KillMessage.intConstants[139] + KillMessage.intConstants[53] ^ -KillMessage.encodedStrings[KillMessage.intConstants[140]].length()))) {
                return;
            }
        }
    }
    
    public int getPrice() {
        return this.price;
    }
    
    /**
     * Picks one of two intTable entries depending on whether price is below the entry at
     * intTable[intConstants[0]]. It returns the low bit of the chosen entry as the boolean. The
     * threshold and both results are set in initIntTable.
     */
    public boolean isFree() {
        int result;
        if (isNonZero(isLessThanFlag(this.price, KillMessage.intTable[KillMessage.intConstants[0]]) ? 1 : 0)) {
            result = KillMessage.intTable[KillMessage.intConstants[0]];
            KillMessage.encodedStrings[KillMessage.intConstants[67]].length();
            "".length();
            if (isNotNull(null)) {
                return ((KillMessage.intConstants[67] ^ KillMessage.intConstants[68] ^ (KillMessage.intConstants[69] ^ KillMessage.intConstants[70])) & (KillMessage.intConstants[71] ^ KillMessage.intConstants[72] ^ (KillMessage.intConstants[73] ^ KillMessage.intConstants[30]) ^ -KillMessage.encodedStrings[KillMessage.intConstants[74]].length()) & 1) != 0;
            }
        }
        else {
            result = KillMessage.intTable[KillMessage.intConstants[1]];
        }
        return (result & 1) != 0;
    }
    
    public boolean isPermission() {
        return this.permission;
    }
    
    /**
     * Returns the live map rather than a copy, so a caller's changes are seen by later execute
     * calls.
     */
    public HashMap<String, HashMap<String, String>> getMessages() {
        return this.messages;
    }
    
    /**
     * Reads the templates for this id from every loaded language. For each language, three
     * configuration sections are walked in turn and all their keys land in one map. A key present
     * in two sections keeps the value from the later section.
     */
    public KillMessage(final BedWars plugin, final String id, final int price, final boolean permission) {
        this.plugin = plugin;
        this.id = id;
        this.price = price;
        this.permission = permission;
        this.messages = new HashMap<>();
        // Languages are taken once, at construction. A language loaded later has no entry in
        // messages, and execute then fails for viewers using it.
        final Iterator<Language> iterator = plugin.getLanguageManager().getLanguages().values().iterator();
        while (isNonZero(intToBool(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            final Language language = iterator.next();
            final HConfiguration config = language.getConfig();
            final HashMap<String, String> hashMap = new HashMap<>();
            // The section path is the decoded prefix + id + decoded suffix. The getKeys depth flag
            // comes from intTable.
            final Iterator<String> iterator2 = config.getConfigurationSection(String.valueOf(new StringBuilder().append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[1]]]).append(this.id).append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[0]]]))).getKeys(KillMessage.intTable[KillMessage.intConstants[1]] != 0).iterator();
            while (isNonZero(intToBool(iterator2.hasNext() ? 1 : 0) ? 1 : 0)) {
                final String s = iterator2.next();
                // isDamageCause upper-cases before matching, so "fall" and "FALL" both pass. Keys
                // that match no DamageCause are reported and skipped.
                if (isNonZero(isZeroFlag(this.isDamageCause(s) ? 1 : 0) ? 1 : 0)) {
                    // The console line is built from three decoded fragments placed around the id
                    // and the rejected key.
                    plugin.getUtil().console(String.valueOf(new StringBuilder().append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[3]]]).append(this.id).append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[4]]]).append(s).append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[5]]])));
                    KillMessage.encodedStrings[KillMessage.intConstants[141]].length();
                    "".length();
                    if (isNonZero((KillMessage.intConstants[122] + KillMessage.intConstants[119] - KillMessage.intConstants[95] + KillMessage.intConstants[142] ^ KillMessage.intConstants[143] + KillMessage.intConstants[133] - KillMessage.intConstants[144] + KillMessage.intConstants[56]) & (KillMessage.intConstants[145] ^ KillMessage.intConstants[24] ^ (KillMessage.intConstants[146] ^ KillMessage.intConstants[21]) ^ -KillMessage.encodedStrings[KillMessage.intConstants[98]].length()) & ((KillMessage.intConstants[147] + KillMessage.intConstants[23] - KillMessage.intConstants[83] + KillMessage.intConstants[101] ^ KillMessage.intConstants[0] + KillMessage.intConstants[122] - KillMessage.intConstants[43] + KillMessage.intConstants[112]) & (KillMessage.intConstants[138] + KillMessage.intConstants[63] - KillMessage.intConstants[64] + KillMessage.intConstants[84] ^ KillMessage.intConstants[27] + KillMessage.intConstants[30] - KillMessage.intConstants[148] + KillMessage.intConstants[126] ^ -KillMessage.encodedStrings[KillMessage.intConstants[138]].length()) ^ -KillMessage.encodedStrings[KillMessage.intConstants[143]].length()))) {
                        throw null;
                    }
                    continue;
                }
                // The value path uses its own decoded prefix and separator, followed by the key
                // exactly as it appears in the section.
                hashMap.put(s, config.getString(String.valueOf(new StringBuilder().append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[6]]]).append(this.id).append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[7]]]).append(s))));
                KillMessage.encodedStrings[KillMessage.intConstants[111]].length();
                KillMessage.encodedStrings[KillMessage.intConstants[139]].length();
                "".length();
                if (isNotNull(null)) {
                    throw null;
                }
            }
            // The second section's keys are copied without any cause or entity-type check, so any
            // key name is accepted there.
            final Iterator<String> iterator3 = config.getConfigurationSection(String.valueOf(new StringBuilder().append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[8]]]).append(this.id).append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[9]]]))).getKeys(KillMessage.intTable[KillMessage.intConstants[1]] != 0).iterator();
            while (isNonZero(intToBool(iterator3.hasNext() ? 1 : 0) ? 1 : 0)) {
                final String s2 = iterator3.next();
                // The value path is again a decoded prefix, the id, a decoded separator and the
                // raw key.
                hashMap.put(s2, config.getString(String.valueOf(new StringBuilder().append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[10]]]).append(this.id).append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[11]]]).append(s2))));
                KillMessage.encodedStrings[KillMessage.intConstants[99]].length();
                KillMessage.encodedStrings[KillMessage.intConstants[117]].length();
                "".length();
                if (isGreaterThan(KillMessage.encodedStrings[KillMessage.intConstants[132]].length(), KillMessage.intConstants[118] ^ KillMessage.intConstants[149])) {
                    throw null;
                }
            }
            // The third section path uses the decoded fragments in slots 12 and 13.
            final Iterator<String> iterator4 = config.getConfigurationSection(String.valueOf(new StringBuilder().append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[12]]]).append(this.id).append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[13]]]))).getKeys(KillMessage.intTable[KillMessage.intConstants[1]] != 0).iterator();
            while (isNonZero(intToBool(iterator4.hasNext() ? 1 : 0) ? 1 : 0)) {
                final String s3 = iterator4.next();
                // Keys are checked against EntityType with the same upper-casing. Failures are
                // logged with the fragments in slots 14 to 16 and skipped.
                if (isNonZero(isZeroFlag(this.isEntityType(s3) ? 1 : 0) ? 1 : 0)) {
                    plugin.getUtil().console(String.valueOf(new StringBuilder().append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[14]]]).append(this.id).append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[15]]]).append(s3).append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[16]]])));
                    KillMessage.encodedStrings[KillMessage.intConstants[146]].length();
                    "".length();
                    if (isNonPositive(KillMessage.intConstants[114] ^ KillMessage.intConstants[150])) {
                        throw null;
                    }
                    continue;
                }
                // The value is read from the path built from slots 17 and 18 plus the raw key.
                hashMap.put(s3, config.getString(String.valueOf(new StringBuilder().append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[17]]]).append(this.id).append(KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[18]]]).append(s3))));
                KillMessage.encodedStrings[KillMessage.intConstants[151]].length();
                KillMessage.encodedStrings[KillMessage.intConstants[73]].length();
                "".length();
                if (isNotNull(null)) {
                    throw null;
                }
            }
            // Stored under Language.getName(). execute looks maps up by the profile's language
            // string, so the two spellings must agree.
            this.messages.put(language.getName(), hashMap);
            KillMessage.encodedStrings[KillMessage.intConstants[152]].length();
            KillMessage.encodedStrings[KillMessage.intConstants[153]].length();
            "".length();
            if (isNotNull(null)) {
                throw null;
            }
        }
    }
    
    public BedWars getPlugin() {
        return this.plugin;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Returns n != 0. intConstants[0] holds 1 and intConstants[1] holds 0, so the low bit of
     * result is set only for a non-zero n.
     */
    private static boolean intToBool(final int n) {
        int result;
        if (isNonZero(n)) {
            result = KillMessage.intConstants[0];
            "".length();
            if ("   ".length() <= -" ".length()) {
                return ((0xb9 ^ 0x97 ^ (0xb3 ^ 0xbd)) & (67 + 88 - 59 + 49 ^ 124 + 40 - 43 + 56 ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            result = KillMessage.intConstants[1];
        }
        return (result & 1) != 0;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Returns true exactly when n is zero, using the same 1/0 result bit as intToBool.
     */
    private static boolean isZeroFlag(final int n) {
        int result;
        if (isZero(n)) {
            result = KillMessage.intConstants[0];
            "".length();
            if (-" ".length() >= 0) {
                return ((0x2d ^ 0x63) & ~(0x47 ^ 9) & 1) != 0;
            }
        }
        else {
            result = KillMessage.intConstants[1];
        }
        return (result & 1) != 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Returns true exactly when n < 0. execute applies it to a compareDoubles result to test "less
     * than".
     */
    private static boolean isNegativeFlag(final int n) {
        int result;
        if (isNegative(n)) {
            result = KillMessage.intConstants[0];
            "".length();
            if ("  ".length() == 0) {
                return ((0x4e ^ 0x17 ^ (0x7c ^ 0x67)) & (198 + 13 - 124 + 118 ^ 59 + 52 - 75 + 107 ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            result = KillMessage.intConstants[1];
        }
        return (result & 1) != 0;
    }
    
    /**
     * Probes DamageCause.valueOf with the upper-cased key. Any exception, such as
     * IllegalArgumentException for an unknown name, selects the failure flag instead. Both flags
     * are read from intTable.
     */
    private boolean isDamageCause(final String s) {
        try {
            EntityDamageEvent.DamageCause.valueOf(s.toUpperCase());
            KillMessage.encodedStrings[KillMessage.intConstants[125]].length();
            return KillMessage.intTable[KillMessage.intConstants[0]] != 0;
        }
        catch (Exception ex) {
            return KillMessage.intTable[KillMessage.intConstants[1]] != 0;
        }
    }
    
    /**
     * Same probe as isDamageCause, against EntityType. The constructor treats a false result as an
     * invalid entity key.
     */
    private boolean isEntityType(final String s) {
        try {
            EntityType.valueOf(s.toUpperCase());
            KillMessage.encodedStrings[KillMessage.intConstants[78]].length();
            return KillMessage.intTable[KillMessage.intConstants[0]] != 0;
        }
        catch (Exception ex) {
            return KillMessage.intTable[KillMessage.intConstants[1]] != 0;
        }
    }
    
    /**
     * Scans one language's keys linearly and ignores case: type ZOMBIE matches a stored "zombie"
     * and returns "zombie". If two keys differ only in case, HashMap order decides which one is
     * returned. If s names no loaded language, messages.get(s) is null and this throws.
     */
    private String getString(final String s, final String anotherString) {
        final Iterator<String> iterator = this.messages.get(s).keySet().iterator();
        while (isNonZero(intToBool(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            final String s2 = iterator.next();
            if (isNonZero(intToBool(s2.equalsIgnoreCase(anotherString) ? 1 : 0) ? 1 : 0)) {
                return s2;
            }
            KillMessage.encodedStrings[KillMessage.intConstants[77]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }
        }
        return null;
    }
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    /**
     * Returns true exactly when n < n2, using the same 1/0 result bit as the other flag helpers.
     */
    private static boolean isLessThanFlag(final int n, final int n2) {
        int result;
        if (isLessThan(n, n2)) {
            result = KillMessage.intConstants[0];
            "".length();
            if ((0x12 ^ 0x16) <= ((0x45 ^ 8) & ~(0x57 ^ 0x1a))) {
                return ((0x55 ^ 0x1a) & ~(0x59 ^ 0x16) & 1) != 0;
            }
        }
        else {
            result = KillMessage.intConstants[1];
        }
        return (result & 1) != 0;
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isGreaterThan(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    /**
     * Returns -1, 0 or 1. NaN fails both the < test and the == test, so any comparison involving
     * NaN yields 1.
     */
    private static int compareDoubles(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    private static boolean isAtMost(final int n, final int n2) {
        return n <= n2;
    }
    
    /**
     * Returns true exactly when o is null.
     */
    private static boolean isNullFlag(final Object o) {
        int result;
        if (isNull(o)) {
            result = KillMessage.intConstants[0];
            "".length();
            if (-" ".length() > "   ".length()) {
                return ((0x89 ^ 0x94) & ~(0x8a ^ 0x97) & 1) != 0;
            }
        }
        else {
            result = KillMessage.intConstants[1];
        }
        return (result & 1) != 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    /**
     * Returns true exactly when o is not null.
     */
    private static boolean isNotNullFlag(final Object o) {
        int result;
        if (isNotNull(o)) {
            result = KillMessage.intConstants[0];
            "".length();
            if ((86 + 54 - 54 + 78 ^ 141 + 144 - 227 + 102) == 0) {
                return ((0x2a ^ 0x7a ^ (0x6b ^ 6)) & (80 + 77 - 40 + 60 ^ 22 + 104 - 16 + 30 ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            result = KillMessage.intConstants[1];
        }
        return (result & 1) != 0;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    /**
     * Delegates directly to compareDoubles.
     */
    private static int compareDoubleValues(final double n, final double n2) {
        return compareDoubles(n, n2);
    }
    
    /**
     * Fills 155 slots with integers computed from literal arithmetic and string lengths. It runs
     * first because every other initializer indexes through this array.
     */
    private static void initIntConstants() {
        KillMessage.intConstants = new int[155];
        // Slot 0 holds 1, and the next line makes slot 1 hold 0 (2 & ~2). The flag helpers return
        // result & 1 from this pair.
        KillMessage.intConstants[0] = " ".length();
        KillMessage.intConstants[1] = "  ".length() & ~"  ".length();
        KillMessage.intConstants[2] = 0x2f ^ 0xf;
        // Slot 3 holds 2. decryptAesDefault and decryptDes pass it as the cipher mode, where it
        // equals Cipher.DECRYPT_MODE.
        KillMessage.intConstants[3] = "  ".length();
        KillMessage.intConstants[4] = "   ".length();
        KillMessage.intConstants[5] = 0x6c ^ 0x68;
        KillMessage.intConstants[6] = 0x8a ^ 0x8f;
        KillMessage.intConstants[7] = 0x1c ^ 0x1a;
        KillMessage.intConstants[8] = 2 + 21 - -26 + 124 ^ 145 + 61 - 104 + 68;
        KillMessage.intConstants[9] = 0x8d ^ 0x85;
        KillMessage.intConstants[10] = 137 + 80 - 176 + 159 ^ 0 + 188 - 15 + 20;
        KillMessage.intConstants[11] = 0x5f ^ 0x55;
        KillMessage.intConstants[12] = 0x9f ^ 0x94;
        KillMessage.intConstants[13] = 0x88 ^ 0x84;
        KillMessage.intConstants[14] = 6 + 89 - -51 + 35 ^ 45 + 107 - -21 + 11;
        KillMessage.intConstants[15] = 0xca ^ 0xc4;
        KillMessage.intConstants[16] = 0x2a ^ 0xf ^ (0x81 ^ 0xab);
        KillMessage.intConstants[17] = 5 + 134 - 1 + 15 ^ 128 + 127 - 134 + 16;
        KillMessage.intConstants[18] = 0xbe ^ 0xaf;
        KillMessage.intConstants[19] = 0x84 ^ 0x83 ^ (0x32 ^ 0x27);
        KillMessage.intConstants[20] = 35 + 69 - 39 + 119 ^ 156 + 143 - 177 + 49;
        KillMessage.intConstants[21] = 0xaa ^ 0xbe;
        KillMessage.intConstants[22] = 116 + 48 - 38 + 15 ^ 151 + 47 - 195 + 149;
        KillMessage.intConstants[23] = 0x5b ^ 0x4d;
        KillMessage.intConstants[24] = 0x3c ^ 0x1c ^ (5 ^ 0x32);
        KillMessage.intConstants[25] = 0x2b ^ 0x33;
        KillMessage.intConstants[26] = 0xa7 ^ 0xb5 ^ (0x50 ^ 0x5b);
        KillMessage.intConstants[27] = 0x35 ^ 0x2f;
        KillMessage.intConstants[28] = 177 + 67 - 171 + 113 ^ 67 + 132 - 42 + 4;
        KillMessage.intConstants[29] = 0x78 ^ 0x42 ^ (0xa3 ^ 0x85);
        KillMessage.intConstants[30] = 4 ^ 8 ^ (0x4d ^ 0x5c);
        KillMessage.intConstants[31] = 0x88 ^ 0xc1 ^ (0x2d ^ 0x7a);
        KillMessage.intConstants[32] = 0x3e ^ 0x21;
        KillMessage.intConstants[33] = 53 + 155 - 163 + 137 ^ 69 + 7 - -28 + 47;
        KillMessage.intConstants[34] = 0x61 ^ 0x69 ^ (0xa ^ 0x20);
        KillMessage.intConstants[35] = 0x5d ^ 0xe ^ (0x66 ^ 0x16);
        KillMessage.intConstants[36] = 0x8c ^ 0xa8;
        KillMessage.intConstants[37] = 0x3a ^ 0x7f ^ (0x4f ^ 0x2f);
        KillMessage.intConstants[38] = 92 + 6 - 89 + 137 ^ 37 + 24 - 29 + 148;
        KillMessage.intConstants[39] = 0x54 ^ 0x73;
        KillMessage.intConstants[40] = 0xd7 ^ 0xa5 ^ (0x3a ^ 0x60);
        KillMessage.intConstants[41] = 0x34 ^ 0x4a ^ (0xc4 ^ 0x93);
        KillMessage.intConstants[42] = 0xbe ^ 0x94;
        KillMessage.intConstants[43] = 3 ^ 0x5d ^ (0x6f ^ 0x1a);
        KillMessage.intConstants[44] = 0x8d ^ 0xa1;
        KillMessage.intConstants[45] = 0x42 ^ 0x6f;
        KillMessage.intConstants[46] = 0x17 ^ 0x39;
        KillMessage.intConstants[47] = 0x67 ^ 0x48;
        KillMessage.intConstants[48] = 0x43 ^ 0x73;
        KillMessage.intConstants[49] = 0x59 ^ 0x68;
        KillMessage.intConstants[50] = 0x38 ^ 0xa;
        KillMessage.intConstants[51] = 0x5c ^ 0x6f;
        KillMessage.intConstants[52] = 162 + 42 - 154 + 115 ^ 113 + 50 - 38 + 20;
        KillMessage.intConstants[53] = 0x10 ^ 0x25;
        KillMessage.intConstants[54] = 0x16 ^ 0x20;
        KillMessage.intConstants[55] = 26 + 145 - 164 + 156 ^ 127 + 3 - 80 + 98;
        KillMessage.intConstants[56] = 0x13 ^ 0xe ^ (0x10 ^ 0x35);
        KillMessage.intConstants[57] = 0x56 ^ 0x46 ^ (0x56 ^ 0x7f);
        KillMessage.intConstants[58] = 0x8b ^ 0x95 ^ (0xe3 ^ 0xc7);
        KillMessage.intConstants[59] = 0xa3 ^ 0x98;
        KillMessage.intConstants[60] = 0x73 ^ 0x4f;
        KillMessage.intConstants[61] = 0xe5 ^ 0x89 ^ (0x32 ^ 0x63);
        KillMessage.intConstants[62] = 0x5e ^ 0x60;
        KillMessage.intConstants[63] = 0x2a ^ 0x7e ^ (0x4a ^ 0x21);
        KillMessage.intConstants[64] = "   ".length() ^ (0x39 ^ 0x7a);
        KillMessage.intConstants[65] = 0x36 ^ 0x53 ^ (0xa1 ^ 0x85);
        KillMessage.intConstants[66] = 0xf2 ^ 0xb0;
        KillMessage.intConstants[67] = 139 + 13 - 51 + 95 ^ 118 + 2 - -10 + 5;
        KillMessage.intConstants[68] = 2 ^ 0x64;
        KillMessage.intConstants[69] = (0xe5 ^ 0x89) + (0xd8 ^ 0xb0) - (0x42 ^ 0x1a) + (0xb0 ^ 0xa1);
        KillMessage.intConstants[70] = (0x32 ^ 0x67) + (0x80 ^ 0xaa) - (0xda ^ 0xba) + (0x4f ^ 0x28);
        KillMessage.intConstants[71] = (4 ^ 0x1d) + (62 + 53 - 102 + 128) - (149 + 35 - 92 + 70) + (40 + 10 - 9 + 191);
        KillMessage.intConstants[72] = 11 + 73 - -23 + 81;
        KillMessage.intConstants[73] = 0xdc ^ 0xbf;
        KillMessage.intConstants[74] = 0xd4 ^ 0x90;
        KillMessage.intConstants[75] = 11 + 52 - -13 + 68 + (0x7f ^ 0x1a) - (168 + 127 - 131 + 66) + (38 + 118 - 11 + 7);
        KillMessage.intConstants[76] = 66 + 12 - 36 + 151;
        KillMessage.intConstants[77] = 0x6e ^ 7;
        KillMessage.intConstants[78] = 221 + 85 - 293 + 224 ^ 157 + 29 - 139 + 139;
        KillMessage.intConstants[79] = (0xb9 ^ 0xb5) + (0 ^ 0x59) - (0x62 ^ 0x32) + (0x5c ^ 0x26);
        KillMessage.intConstants[80] = 150 + 138 - 277 + 149;
        KillMessage.intConstants[81] = 0x81 ^ 0xc4;
        KillMessage.intConstants[82] = 0x59 ^ 0x46 ^ (0x7d ^ 0x24);
        KillMessage.intConstants[83] = 0xc6 ^ 0x81;
        KillMessage.intConstants[84] = 0x2d ^ 0x3a ^ (0x65 ^ 0x3a);
        KillMessage.intConstants[85] = (0x29 ^ 0x69) + (0x5b ^ 0x62) - (0xa ^ 0x45) + (0xd3 ^ 0xb3);
        KillMessage.intConstants[86] = (0 ^ 0x7a) + (0xe0 ^ 0xc5) - (0xf4 ^ 0xb2) + (0x3e ^ 0x62);
        KillMessage.intConstants[87] = (0xcc ^ 0x89) + (0x3c ^ 0x61) - (0x7f ^ 0xf) + (0x23 ^ 0x53);
        KillMessage.intConstants[88] = 118 + 61 - 114 + 65;
        KillMessage.intConstants[89] = 48 + 33 - -21 + 45;
        KillMessage.intConstants[90] = 0x10 ^ 0x44;
        KillMessage.intConstants[91] = 156 + 106 - 132 + 100 ^ 72 + 84 - 127 + 100;
        KillMessage.intConstants[92] = 0xf5 ^ 0x91 ^ (0x76 ^ 0x66);
        KillMessage.intConstants[93] = 158 + 71 - 136 + 139 ^ 145 + 106 - 244 + 143;
        KillMessage.intConstants[94] = 74 + 214 - 204 + 151;
        KillMessage.intConstants[95] = 147 + 32 - 138 + 108;
        KillMessage.intConstants[96] = 92 + 21 - 79 + 160;
        KillMessage.intConstants[97] = 0x16 ^ 0x45;
        KillMessage.intConstants[98] = 0x7e ^ 0x27;
        KillMessage.intConstants[99] = 186 + 127 - 145 + 81 ^ 39 + 66 - -33 + 29;
        KillMessage.intConstants[100] = -" ".length();
        KillMessage.intConstants[101] = 6 ^ 0x53;
        KillMessage.intConstants[102] = 78 + 99 - 23 + 30;
        KillMessage.intConstants[103] = 56 + 131 - 140 + 109;
        KillMessage.intConstants[104] = 0xed ^ 0x97;
        KillMessage.intConstants[105] = 76 + 8 - -27 + 63 ^ 110 + 185 - 251 + 151;
        KillMessage.intConstants[106] = -(9 ^ 0x14 ^ (0x1e ^ 0xd));
        KillMessage.intConstants[107] = (0xc0 ^ 0x87) + (113 + 65 - 121 + 75) - (106 + 114 - 66 + 8) + (134 + 19 - 141 + 125);
        KillMessage.intConstants[108] = 34 + 114 - 56 + 39 + (0x6a ^ 0x49) - (84 + 80 - 117 + 113) + (31 + 24 - 17 + 93);
        KillMessage.intConstants[109] = 1 ^ 0x73;
        KillMessage.intConstants[110] = 157 + 156 - 209 + 79;
        KillMessage.intConstants[111] = 0xf8 ^ 0xa4;
        KillMessage.intConstants[112] = 0 ^ 0x6a;
        KillMessage.intConstants[113] = 13 + 99 - 80 + 173;
        KillMessage.intConstants[114] = (0xe ^ 0x1f) + (0x17 ^ 0x6b) - (0x19 ^ 0x46) + (25 + 60 - -46 + 20);
        KillMessage.intConstants[115] = (0x75 ^ 0x39) + (45 + 127 - 65 + 25) - (143 + 53 - 137 + 87) + (0xf7 ^ 0xa3);
        KillMessage.intConstants[116] = 0x39 ^ 0x6b;
        KillMessage.intConstants[117] = 0x8f ^ 0xc2 ^ (0x68 ^ 0x7a);
        KillMessage.intConstants[118] = 10 + 104 - -35 + 6;
        KillMessage.intConstants[119] = 0x3c ^ 0x3b ^ (0x34 ^ 0x5f);
        KillMessage.intConstants[120] = 0x2d ^ 0x67;
        KillMessage.intConstants[121] = 0xd4 ^ 0x9b;
        KillMessage.intConstants[122] = 0x8b ^ 0xc4 ^ (0x36 ^ 0x28);
        KillMessage.intConstants[123] = (0xcd ^ 0x87) + (0x74 ^ 0x58) - -(0x30 ^ 0xd) + "   ".length();
        KillMessage.intConstants[124] = (0xa1 ^ 0x90) + (30 + 117 - 47 + 44) - (95 + 10 - -8 + 31) + (0x75 ^ 6);
        KillMessage.intConstants[125] = 0xff ^ 0xb6;
        KillMessage.intConstants[126] = 0x63 ^ 0xd ^ (0x7d ^ 0x58);
        KillMessage.intConstants[127] = 0x3b ^ 0x6c ^ (0x1d ^ 6);
        KillMessage.intConstants[128] = 0x8e ^ 0xc2 ^ " ".length();
        KillMessage.intConstants[129] = 0xfb ^ 0xb5;
        KillMessage.intConstants[130] = 0x26 ^ 0x76;
        KillMessage.intConstants[131] = 132 + 82 - 192 + 114 + (0x42 ^ 6) - (0xf6 ^ 0xaf) + (0xf0 ^ 0xc0);
        KillMessage.intConstants[132] = 0xfe ^ 0x9e;
        KillMessage.intConstants[133] = (0x72 ^ 0x58) + (0x24 ^ 0x3a) - -(0xe3 ^ 0xb1) + (0xc2 ^ 0xc6);
        KillMessage.intConstants[134] = 178 + 29 - 141 + 158 + (63 + 68 - 125 + 134) - (149 + 15 - 58 + 97) + (0xf2 ^ 0xb2);
        KillMessage.intConstants[135] = 47 + 58 - -45 + 23;
        KillMessage.intConstants[136] = 0x46 ^ 0x3a;
        KillMessage.intConstants[137] = (0x57 ^ 0xf) + (0x73 ^ 0x33) - -(8 ^ 0x35) + " ".length();
        KillMessage.intConstants[138] = 0x3c ^ 0x44 ^ (0x66 ^ 0x44);
        KillMessage.intConstants[139] = 0xc6 ^ 0x9b;
        KillMessage.intConstants[140] = 0x59 ^ 0x7d ^ (0xc9 ^ 0xbb);
        KillMessage.intConstants[141] = 0x33 ^ 0x65 ^ (0x49 ^ 0x47);
        KillMessage.intConstants[142] = 121 + 63 - 116 + 83;
        KillMessage.intConstants[143] = 0xe8 ^ 0xb3;
        KillMessage.intConstants[144] = (0xae ^ 0xb0) + (0x4f ^ 0x1e) - "   ".length() + (0x8e ^ 0x99);
        KillMessage.intConstants[145] = 0x11 ^ 0x62;
        KillMessage.intConstants[146] = 0x37 ^ 0x4d ^ (0x50 ^ 0x4b);
        KillMessage.intConstants[147] = (0x84 ^ 0xa6) + (0x98 ^ 0xa1) - (0x91 ^ 0xbf) + (7 ^ 0x5d);
        KillMessage.intConstants[148] = -(0x34 ^ 0x3d ^ (0x17 ^ 7));
        KillMessage.intConstants[149] = (0x46 ^ 0x70) + (0xf9 ^ 0x82) - (40 + 91 - 71 + 75) + (0x2d ^ 0x58);
        KillMessage.intConstants[150] = (0xe5 ^ 0x96) + (85 + 129 - 202 + 119) - (40 + 92 - 65 + 98) + (0x76 ^ 0x19);
        KillMessage.intConstants[151] = 0x1f ^ 0x7d;
        KillMessage.intConstants[152] = 0x10 ^ 0x2d ^ (0xcd ^ 0x94);
        KillMessage.intConstants[153] = 29 + 180 - 164 + 150 ^ 86 + 57 - 115 + 138;
        KillMessage.intConstants[154] = 5 + 82 - -19 + 130 ^ 99 + 111 - 189 + 111;
    }
    
    /**
     * Sizes the array from intConstants[112] and fills only the slots listed here. A slot that is
     * never assigned stays null and throws when its length is read.
     */
    private static void initEncodedStrings() {
        KillMessage.encodedStrings = new String[KillMessage.intConstants[112]];
        KillMessage.encodedStrings[KillMessage.intConstants[1]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[0]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[3]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[4]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[5]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[6]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[7]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[8]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[9]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[10]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[11]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[12]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[13]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[14]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[15]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[16]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[17]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[18]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[19]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[20]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[21]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[22]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[23]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[24]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[25]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[26]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[27]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[28]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[29]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[30]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[31]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[32]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[2]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[33]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[34]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[35]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[36]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[37]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[38]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[39]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[40]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[41]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[42]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[43]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[44]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[45]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[46]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[47]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[48]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[49]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[50]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[51]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[52]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[53]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[54]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[55]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[56]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[57]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[58]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[59]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[60]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[61]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[62]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[63]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[64]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[65]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[66]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[67]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[74]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[81]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[82]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[83]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[84]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[125]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[120]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[126]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[127]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[128]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[129]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[121]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[130]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[122]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[116]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[97]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[90]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[101]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[140]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[78]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[141]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[98]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[138]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[143]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[111]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[139]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[99]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[117]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[132]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[146]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[151]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[73]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[152]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[153]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[68]] = decryptDes("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[91]] = xorDecode("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[154]] = decryptAesDefault("", "");
        KillMessage.encodedStrings[KillMessage.intConstants[77]] = decryptDes("", "");
    }
    
    /**
     * Base64-decodes s, reads the bytes as UTF-8 text, then XORs each character with the key
     * character at the same position modulo the key length. With key "ab", characters 0, 1 and 2
     * are XORed with 'a', 'b' and 'a'. Invalid Base64 throws IllegalArgumentException, which is
     * not caught here.
     */
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int keyIndex = KillMessage.intConstants[1];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = KillMessage.intConstants[1];
        while (isLessThan(i, length)) {
            final int c = charArray2[i];
            // The modulo wraps the key cyclically, so a non-empty input needs a non-empty key.
            sb.append((char)(c ^ charArray[keyIndex % charArray.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (((0xe0 ^ 0xa3) & ~(0x16 ^ 0x55)) > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    /**
     * Hashes the key string's UTF-8 bytes with a digest named in encodedStrings and keeps the
     * first intTable[intConstants[9]] bytes as key material. It then decrypts the Base64-decoded
     * input with a cipher whose name and mode also come from the tables. Any failure is printed
     * and null is returned, so the caller's slot becomes null.
     */
    private static String decryptDesKeyed(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(KillMessage.encodedStrings[KillMessage.intConstants[68]]).digest(s2.getBytes(StandardCharsets.UTF_8)), KillMessage.intTable[KillMessage.intConstants[9]]), KillMessage.encodedStrings[KillMessage.intConstants[91]]);
            final Cipher instance = Cipher.getInstance(KillMessage.encodedStrings[KillMessage.intConstants[154]]);
            instance.init(KillMessage.intTable[KillMessage.intConstants[3]], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Hashes the key string and uses the whole digest as key material. It initializes the cipher
     * with intConstants[3], the decrypt mode. Exceptions are printed and turned into a null result
     * instead of being thrown.
     */
    private static String decryptAesDefault(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(KillMessage.intConstants[3], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Uses the same cyclic XOR as xorDecode, but the text index and key index both start at
     * intTable[intConstants[1]]. It therefore needs initIntTable to have run, and it is called
     * only from initDecodedStrings.
     */
    private static String xorDecodeOffset(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int keyIndex = KillMessage.intTable[KillMessage.intConstants[1]];
        final char[] charArray2 = s.toCharArray();
        final int length = charArray2.length;
        int i = KillMessage.intTable[KillMessage.intConstants[1]];
        while (isNonZero(isLessThanFlag(i, length) ? 1 : 0)) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[keyIndex % charArray.length]));
            KillMessage.encodedStrings[KillMessage.intConstants[120]].length();
            ++keyIndex;
            ++i;
            KillMessage.encodedStrings[KillMessage.intConstants[126]].length();
            "".length();
            if (isNonZero((KillMessage.intConstants[12] ^ KillMessage.intConstants[15]) & (KillMessage.intConstants[0] ^ KillMessage.intConstants[5] ^ KillMessage.intConstants[100]))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    /**
     * Truncates the digest of the key string to intConstants[9] bytes and uses that as a DES key,
     * with the provider's default DES mode and padding. The Base64-decoded input is decrypted and
     * read as UTF-8. Errors print a stack trace and return null.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), KillMessage.intConstants[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(KillMessage.intConstants[3], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Works like decryptAesDefault, except that the digest name, key algorithm, transformation and
     * cipher mode are all read from the tables. It must therefore run after initEncodedStrings and
     * initIntTable.
     */
    private static String decryptAes(final String s, final String s2) {
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(KillMessage.encodedStrings[KillMessage.intConstants[64]]).digest(s2.getBytes(StandardCharsets.UTF_8)), KillMessage.encodedStrings[KillMessage.intConstants[65]]);
            final Cipher instance = Cipher.getInstance(KillMessage.encodedStrings[KillMessage.intConstants[66]]);
            instance.init(KillMessage.intTable[KillMessage.intConstants[3]], key);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Creates intConstants[33] entries. Some come from lengths of encodedStrings, so this runs
     * after initEncodedStrings; the rest are XOR and add/subtract combinations of intConstants.
     */
    private static void initIntTable() {
        KillMessage.intTable = new int[KillMessage.intConstants[33]];
        KillMessage.intTable[KillMessage.intConstants[1]] = (KillMessage.intConstants[55] ^ KillMessage.intConstants[64] ^ (KillMessage.intConstants[75] ^ KillMessage.intConstants[76])) & (KillMessage.intConstants[77] ^ KillMessage.intConstants[78] ^ (KillMessage.intConstants[79] ^ KillMessage.intConstants[80]) ^ -KillMessage.encodedStrings[KillMessage.intConstants[81]].length());
        KillMessage.intTable[KillMessage.intConstants[0]] = KillMessage.encodedStrings[KillMessage.intConstants[82]].length();
        KillMessage.intTable[KillMessage.intConstants[3]] = KillMessage.encodedStrings[KillMessage.intConstants[83]].length();
        KillMessage.intTable[KillMessage.intConstants[4]] = KillMessage.encodedStrings[KillMessage.intConstants[84]].length();
        KillMessage.intTable[KillMessage.intConstants[5]] = KillMessage.intConstants[23] ^ KillMessage.intConstants[19];
        KillMessage.intTable[KillMessage.intConstants[6]] = KillMessage.intConstants[85] ^ KillMessage.intConstants[79];
        KillMessage.intTable[KillMessage.intConstants[7]] = KillMessage.intConstants[86] ^ KillMessage.intConstants[87] ^ (KillMessage.intConstants[88] ^ KillMessage.intConstants[89]);
        KillMessage.intTable[KillMessage.intConstants[8]] = KillMessage.intConstants[90] + KillMessage.intConstants[91] - KillMessage.intConstants[54] + KillMessage.intConstants[12] ^ KillMessage.intConstants[92] + KillMessage.intConstants[16] - KillMessage.intConstants[24] + KillMessage.intConstants[43];
        KillMessage.intTable[KillMessage.intConstants[9]] = KillMessage.intConstants[93] ^ KillMessage.intConstants[44] ^ (KillMessage.intConstants[77] ^ KillMessage.intConstants[51]);
        KillMessage.intTable[KillMessage.intConstants[10]] = KillMessage.intConstants[94] ^ KillMessage.intConstants[95] ^ (KillMessage.intConstants[96] ^ KillMessage.intConstants[86]);
        KillMessage.intTable[KillMessage.intConstants[11]] = KillMessage.intConstants[97] ^ KillMessage.intConstants[98] ^ (KillMessage.intConstants[26] ^ KillMessage.intConstants[99]) & (KillMessage.intConstants[21] ^ KillMessage.intConstants[97] ^ KillMessage.intConstants[100]);
        KillMessage.intTable[KillMessage.intConstants[12]] = KillMessage.intConstants[69] ^ KillMessage.intConstants[70];
        KillMessage.intTable[KillMessage.intConstants[13]] = KillMessage.intConstants[101] ^ KillMessage.intConstants[98];
        KillMessage.intTable[KillMessage.intConstants[14]] = KillMessage.intConstants[56] ^ KillMessage.intConstants[53];
        KillMessage.intTable[KillMessage.intConstants[15]] = KillMessage.intConstants[48] + KillMessage.intConstants[69] - KillMessage.intConstants[102] + KillMessage.intConstants[103] ^ KillMessage.intConstants[70] + KillMessage.intConstants[104] - KillMessage.intConstants[105] + KillMessage.intConstants[29];
        KillMessage.intTable[KillMessage.intConstants[16]] = KillMessage.intConstants[47] + KillMessage.intConstants[78] - KillMessage.intConstants[106] + KillMessage.intConstants[19] ^ KillMessage.intConstants[61] + KillMessage.intConstants[16] - KillMessage.intConstants[41] + KillMessage.intConstants[70];
        KillMessage.intTable[KillMessage.intConstants[17]] = KillMessage.intConstants[11] ^ KillMessage.intConstants[27];
        KillMessage.intTable[KillMessage.intConstants[18]] = KillMessage.intConstants[30] + KillMessage.intConstants[107] - KillMessage.intConstants[36] + KillMessage.intConstants[16] ^ KillMessage.intConstants[108] + KillMessage.intConstants[109] - KillMessage.intConstants[110] + KillMessage.intConstants[91];
        KillMessage.intTable[KillMessage.intConstants[19]] = KillMessage.intConstants[43] ^ KillMessage.intConstants[57];
        KillMessage.intTable[KillMessage.intConstants[20]] = KillMessage.intConstants[27] ^ KillMessage.intConstants[10];
        KillMessage.intTable[KillMessage.intConstants[21]] = KillMessage.intConstants[111] ^ KillMessage.intConstants[112] ^ (KillMessage.intConstants[31] ^ KillMessage.intConstants[60]);
        KillMessage.intTable[KillMessage.intConstants[22]] = KillMessage.intConstants[33] ^ KillMessage.intConstants[109] ^ (KillMessage.intConstants[37] ^ KillMessage.intConstants[73]);
        KillMessage.intTable[KillMessage.intConstants[23]] = KillMessage.intConstants[39] ^ KillMessage.intConstants[49];
        KillMessage.intTable[KillMessage.intConstants[24]] = KillMessage.intConstants[113] ^ KillMessage.intConstants[114] ^ (KillMessage.intConstants[69] ^ KillMessage.intConstants[115]);
        KillMessage.intTable[KillMessage.intConstants[25]] = KillMessage.intConstants[18] ^ KillMessage.intConstants[8] ^ (KillMessage.intConstants[111] ^ KillMessage.intConstants[116]);
        KillMessage.intTable[KillMessage.intConstants[26]] = KillMessage.intConstants[117] ^ KillMessage.intConstants[82];
        KillMessage.intTable[KillMessage.intConstants[27]] = KillMessage.intConstants[118] + KillMessage.intConstants[51] - KillMessage.intConstants[119] + KillMessage.intConstants[58] ^ KillMessage.intConstants[99] + KillMessage.intConstants[21] - KillMessage.intConstants[54] + KillMessage.intConstants[120];
        KillMessage.intTable[KillMessage.intConstants[28]] = KillMessage.intConstants[121] ^ KillMessage.intConstants[90];
        KillMessage.intTable[KillMessage.intConstants[29]] = KillMessage.intConstants[34] ^ KillMessage.intConstants[62];
        KillMessage.intTable[KillMessage.intConstants[30]] = KillMessage.intConstants[31] ^ KillMessage.intConstants[4];
        KillMessage.intTable[KillMessage.intConstants[31]] = KillMessage.intConstants[50] ^ KillMessage.intConstants[44];
        KillMessage.intTable[KillMessage.intConstants[32]] = KillMessage.intConstants[30] ^ KillMessage.intConstants[3];
        KillMessage.intTable[KillMessage.intConstants[2]] = KillMessage.intConstants[73] ^ KillMessage.intConstants[122] ^ (KillMessage.intConstants[123] ^ KillMessage.intConstants[124]);
    }
    
    private static void initDecodedStrings() {
        // The array length is the intTable entry at intConstants[2], so initIntTable must already
        // have filled that slot.
        KillMessage.decodedStrings = new String[KillMessage.intTable[KillMessage.intConstants[2]]];
        // Each slot decodes a data/key pair from encodedStrings. Slots 1 and 0 are the prefix and
        // suffix of the constructor's first section path.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[1]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[1]], KillMessage.encodedStrings[KillMessage.intConstants[0]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[0]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[3]], KillMessage.encodedStrings[KillMessage.intConstants[4]]);
        // Slots 3, 4 and 5 are the fragments of the console line for an unknown damage-cause key.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[3]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[5]], KillMessage.encodedStrings[KillMessage.intConstants[6]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[4]]] = xorDecodeOffset(KillMessage.encodedStrings[KillMessage.intConstants[7]], KillMessage.encodedStrings[KillMessage.intConstants[8]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[5]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[9]], KillMessage.encodedStrings[KillMessage.intConstants[10]]);
        // Slots 6 and 7 are the prefix and separator of the path that each damage-cause value is
        // read from.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[6]]] = xorDecodeOffset(KillMessage.encodedStrings[KillMessage.intConstants[11]], KillMessage.encodedStrings[KillMessage.intConstants[12]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[7]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[13]], KillMessage.encodedStrings[KillMessage.intConstants[14]]);
        // Slots 8 to 11 build the second section's path and its value paths.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[8]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[15]], KillMessage.encodedStrings[KillMessage.intConstants[16]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[9]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[17]], KillMessage.encodedStrings[KillMessage.intConstants[18]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[10]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[19]], KillMessage.encodedStrings[KillMessage.intConstants[20]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[11]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[21]], KillMessage.encodedStrings[KillMessage.intConstants[22]]);
        // Slots 12 and 13 frame the third, entity-type section path.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[12]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[23]], KillMessage.encodedStrings[KillMessage.intConstants[24]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[13]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[25]], KillMessage.encodedStrings[KillMessage.intConstants[26]]);
        // Slots 14 to 16 form the console line for an unknown entity key, and slots 17 and 18 form
        // the path for entity values.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[14]]] = xorDecodeOffset(KillMessage.encodedStrings[KillMessage.intConstants[27]], KillMessage.encodedStrings[KillMessage.intConstants[28]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[15]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[29]], KillMessage.encodedStrings[KillMessage.intConstants[30]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[16]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[31]], KillMessage.encodedStrings[KillMessage.intConstants[32]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[17]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[2]], KillMessage.encodedStrings[KillMessage.intConstants[33]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[18]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[34]], KillMessage.encodedStrings[KillMessage.intConstants[35]]);
        // Slot 19 is the key execute uses when no damage cause is recorded, and slot 20 is the
        // template key getOrDefault falls back to.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[19]]] = xorDecodeOffset(KillMessage.encodedStrings[KillMessage.intConstants[36]], KillMessage.encodedStrings[KillMessage.intConstants[37]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[20]]] = xorDecodeOffset(KillMessage.encodedStrings[KillMessage.intConstants[38]], KillMessage.encodedStrings[KillMessage.intConstants[39]]);
        // Slots 21 and 22 are the tokens replaced with the victim's team color and the victim's
        // name.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[21]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[40]], KillMessage.encodedStrings[KillMessage.intConstants[41]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[22]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[42]], KillMessage.encodedStrings[KillMessage.intConstants[43]]);
        // Slot 23 keys the combat-tag template, and slots 24 and 25 are its color and name tokens.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[23]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[44]], KillMessage.encodedStrings[KillMessage.intConstants[45]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[24]]] = xorDecodeOffset(KillMessage.encodedStrings[KillMessage.intConstants[46]], KillMessage.encodedStrings[KillMessage.intConstants[47]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[25]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[48]], KillMessage.encodedStrings[KillMessage.intConstants[49]]);
        // Slot 26 names the statistic passed to getRankingFrom for the ranking lookup.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[26]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[50]], KillMessage.encodedStrings[KillMessage.intConstants[51]]);
        // Slot 27 keys the ranking template, and slots 28 and 29 are its amount and position
        // tokens.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[27]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[52]], KillMessage.encodedStrings[KillMessage.intConstants[53]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[28]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[54]], KillMessage.encodedStrings[KillMessage.intConstants[55]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[29]]] = decryptAes(KillMessage.encodedStrings[KillMessage.intConstants[56]], KillMessage.encodedStrings[KillMessage.intConstants[57]]);
        // Slots 30 and 31 are the color and name tokens in the mob template.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[30]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[58]], KillMessage.encodedStrings[KillMessage.intConstants[59]]);
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[31]]] = xorDecodeOffset(KillMessage.encodedStrings[KillMessage.intConstants[60]], KillMessage.encodedStrings[KillMessage.intConstants[61]]);
        // Slot 32 keys the bed-destroyed suffix. If a decoder fails, its slot holds null, and
        // String.replace with a null token throws NullPointerException.
        KillMessage.decodedStrings[KillMessage.intTable[KillMessage.intConstants[32]]] = decryptDesKeyed(KillMessage.encodedStrings[KillMessage.intConstants[62]], KillMessage.encodedStrings[KillMessage.intConstants[63]]);
    }
}
