/*
 * Keeps one set of upgrade-item state: a copy of the player list, a map from item to chosen level,
 * and a list of items that persist. Both enchantments and send walk the persistent list and look
 * up each item's stored level, falling back to a static default index when the map has none. They
 * then resolve that index through getLevel and pass the result to give, with enchantments also
 * gating on whether the level is an UpgradeEnchantment. The static block builds intConstants, then
 * stringConstants, then levelIndexes, and each step reads arrays made before it.
 */
package com.privinex.hbedwars.upgrades;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.upgrades.types.UpgradeEnchantment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import org.bukkit.entity.Player;

@Getter
public class UpgradeItemCache {

    /**
     * Level chosen per item; nothing in this class adds entries, so callers fill it through the
     * Lombok getter.
     */
    private final HashMap<UpgradeItem, Integer> itemLevel;
    /**
     * Items re-applied by enchantments and send; like itemLevel it is only filled through its
     * getter.
     */
    private final List<UpgradeItem> itemPermanent;
    private final List<Player> players;
    @Getter(AccessLevel.NONE)
    private final BedWars plugin;

    public UpgradeItemCache(BedWars plugin, List<Player> players) {
        this.plugin = plugin;

        // Copies the list so later changes to the caller's list do not reach this cache.
        this.players = new ArrayList<>(players);
        this.itemLevel = new HashMap<>();
        this.itemPermanent = new ArrayList<>();
    }

    public void enchantments(Player player) {
        this.itemPermanent.forEach(item -> {
            // getOrDefault supplies the static default index when the map holds no level for this
            // item, so every listed item still resolves through getLevel.
            UpgradeItemLevel itemLevel = item.getLevel(this.itemLevel.getOrDefault(item, levelIndexes[intConstants[1]]));

            // The instanceof result becomes 1 or 0 and isTrue turns it back into a boolean by
            // testing the matching intConstants entry.
            if (isTrue(itemLevel instanceof UpgradeEnchantment ? 1 : 0)) {
                itemLevel.give(player);
            }
        });
    }

    /**
     * Same lookup as enchantments but without the type check, so every resolved level is given.
     */
    public void send(Player player) {
        this.itemPermanent.forEach(item -> {
            UpgradeItemLevel itemLevel = item.getLevel(this.itemLevel.getOrDefault(item, levelIndexes[intConstants[1]]));
            itemLevel.give(player);
        });
    }

    static {
        UpgradeItemCache.initIntConstants();
        UpgradeItemCache.initStringConstants();
        UpgradeItemCache.initLevelIndexes();
    }

    /**
     * Needs stringConstants already filled; the length stored here is the default index that
     * enchantments and send fall back to.
     */
    private static void initLevelIndexes() {
        UpgradeItemCache.levelIndexes = new int[UpgradeItemCache.intConstants[0]];
        UpgradeItemCache.levelIndexes[UpgradeItemCache.intConstants[1]] = UpgradeItemCache.stringConstants[UpgradeItemCache.intConstants[1]].length();
    }

    private static int[] levelIndexes;

    private static int[] intConstants;

    private static String[] stringConstants;

    /**
     * Array size and slot both come from intConstants, so this must run after initIntConstants.
     */
    private static void initStringConstants() {
        UpgradeItemCache.stringConstants = new String[UpgradeItemCache.intConstants[0]];
        UpgradeItemCache.stringConstants[UpgradeItemCache.intConstants[1]] = UpgradeItemCache.decodeString("", "");
    }

    /**
     * Picks intConstants[1] when n is zero and intConstants[0] otherwise, then tests that entry
     * against zero.
     */
    private static boolean isTrue(int n) {
        return !UpgradeItemCache.isNonZero(n) ? UpgradeItemCache.intConstants[1] != 0 : UpgradeItemCache.intConstants[0] != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    // Base64-decodes the input, then XORs each character with the repeating key.
    private static String decodeString(String encoded, String key) {
        // keyIndex wraps through the modulo, so a short key repeats over the whole decoded text;
        // the XOR works on characters of the UTF-8 text, not raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = UpgradeItemCache.intConstants[1];
        for (char c : encoded.toCharArray()) {
            char decoded = (char)(c ^ keyChars[keyIndex % keyChars.length]);
            stringBuilder.append(decoded);
            ++keyIndex;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Runs first; entry 0 is the length of a one-space string, so it is 1 and sizes the other
     * arrays.
     */
    private static void initIntConstants() {
        UpgradeItemCache.intConstants = new int[2];
        UpgradeItemCache.intConstants[0] = " ".length();
        UpgradeItemCache.intConstants[1] = (0x8E ^ 0xBD) & ~(0x3B ^ 8);
    }
}
