/*
 * Runs one team's resource generator in an arena. It reads upgrade tiers from the plugin's
 * generator configuration, tracks which tier is active, and on each update call counts down
 * per-resource timers and drops item stacks at the generator location. Static tables of integers
 * and strings are built once when the class loads, and they supply the config path fragments,
 * numeric constants and cipher parameters that the instance code reads, so class initialization
 * must complete before any constructor runs. GeneratorUpgrade holds one tier's GeneratorLevel list
 * plus its seconds and amount maps, and update and reset change those maps in place.
 */
package com.privinex.hbedwars.arena.generator;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.util.ItemBuilder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

/**
 * Built from an ArenaTeam whose generator Location is cloned, so reset can change the world of
 * this copy without touching the team's own Location object.
 */
public class GeneratorIsland {

    /**
     * Integer constants computed at class load. Every other table is sized and addressed through
     * entries of this array, so its length and values must stay in step with each index used in
     * this class.
     */
    private static int[] indexTable;
    /**
     * Derived constants used as config slot indexes, map seed values, the level step, the getKeys
     * flag and the cipher mode. It is filled after encodedStrings because several entries are
     * lengths of decoded strings.
     */
    private static int[] valueTable;
    /**
     * Strings produced during class load by the bootstrap decoders. Their lengths feed valueTable,
     * and some slots hold the algorithm names and data/key pairs used to build configKeys.
     */
    private static String[] encodedStrings;
    /**
     * Config path fragments looked up through valueTable when reading the generator configuration
     * in the constructor and reset, and also the item name prefix and metadata keys used in
     * update.
     */
    private static String[] configKeys;

    // Builds the constant and string tables that every lookup below goes through
    static {
        // The order matters. encodedStrings takes its size and slots from indexTable, valueTable
        // reads lengths of encodedStrings, and configKeys needs both tables as well as the
        // algorithm names held in encodedStrings.
        initIndexTable();
        initEncodedStrings();
        initValueTable();
        initConfigKeys();
    }

    /**
     * Owning team. The constructor takes the generator location from it, and reset looks up the
     * world by the name of its arena.
     */
    private final ArenaTeam arenaIsland;
    private final BedWars plugin;
    /**
     * Private clone of the team's generator location. reset rebinds its world, and update offsets
     * a further clone for every drop.
     */
    private final Location location;
    /**
     * One zero vector shared by every drop. It is set as each dropped item's velocity, so no
     * motion away from the drop point is kept.
     */
    private final Vector vector = new Vector(0.0F, 0.0F, 0.0F);
    /**
     * Tiers keyed by the int read from each tier entry's configured path. If two entries yield the
     * same int, HashMap.put keeps only the later tier.
     */
    private final HashMap<Integer, GeneratorUpgrade> upgrades;
    /**
     * Uses the same table expression as reset, so a freshly built generator and a reset one start
     * with the same enabled state.
     */
    private boolean enabled = valueTable[indexTable[1]] != 0;
    /**
     * Key into upgrades for the tier that update reads. It must match an existing key whenever
     * update runs, because update dereferences the looked-up tier with no null check.
     */
    private int currentLevel;
    /**
     * Picked from the tier keys after they are sorted in descending order, and fixed once
     * construction ends. getNextLevel compares against it.
     */
    private final int maxLevel;
    /**
     * Counter appended to each dropped item's display name and incremented once per drop. reset
     * does not touch it, so the numbers keep rising across resets.
     */
    private int id;

    /**
     * Reads the starting level and the tier section from the generator configuration, builds a
     * GeneratorUpgrade for each child key of that section, and files each one under the int found
     * at a path built around that key. Afterwards it derives maxLevel from the collected keys.
     */
    public GeneratorIsland(BedWars plugin, ArenaTeam arenaIsland) {
        this.plugin = plugin;
        this.arenaIsland = arenaIsland;
        upgrades = new HashMap<>();
        // Cloning keeps later setWorld calls in reset from changing the team's shared Location.
        location = arenaIsland.getGenerator().clone();
        // Starting tier comes from configuration, and reset reads a second slot for the same
        // purpose. That tier should exist in upgrades before update is called.
        currentLevel = this.plugin.getGenerator().getInt(configKeys[valueTable[indexTable[2]]]);
        // The section must exist, or the chained getKeys call throws. The boolean passed to
        // getKeys selects whether nested keys are listed as well, and its value comes from the
        // value table.
        Iterator<String> iterator = plugin.getGenerator()
                .getConfigurationSection(configKeys[valueTable[indexTable[1]]])
                .getKeys(valueTable[indexTable[2]] != 0).iterator();
        while (toBoolean(isNonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            String key = iterator.next();
            // Key is wrapped between a prefix and a suffix fragment from configKeys to form the
            // path of the tier's number. The GeneratorUpgrade built from the same key reads the
            // rest of that tier.
            upgrades.put(
                    plugin.getGenerator()
                            .getInt(configKeys[valueTable[indexTable[8]]] + key + configKeys[valueTable[indexTable[9]]]),
                    new GeneratorUpgrade(plugin, key)
            );
            encodedStrings[indexTable[10]].length();
            encodedStrings[indexTable[13]].length();
            "".length();
            if (notEqual((indexTable[34] ^ indexTable[35])
                    & (indexTable[36] ^ indexTable[37] ^ indexTable[7]),
                    (indexTable[34] ^ indexTable[38]) & (indexTable[39] ^ indexTable[40] ^ indexTable[7]))) {
                throw null;
            }
        }
        // Copies the keys so that sorting leaves the map alone. If no tier was read, the list is
        // empty and keys.get throws, so at least one tier must be configured.
        List<Integer> keys = new ArrayList<>(upgrades.keySet());
        keys.sort(Collections.reverseOrder());
        maxLevel = keys.get(valueTable[indexTable[2]]);
    }

    /**
     * Returns the live map, so any change a caller makes is seen by update and reset directly.
     */
    public HashMap<Integer, GeneratorUpgrade> getUpgrades() {
        return upgrades;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    /**
     * No range check. A value with no matching tier in upgrades makes the next update call fail on
     * the null lookup.
     */
    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Adds the table step to currentLevel and asks isGreater whether that sum exceeds maxLevel.
     * When it does, the result is maxLevel; otherwise it is the sum. The returned value is
     * computed only, and currentLevel is left as it is.
     */
    public int getNextLevel() {
        int nextLevel;
        if (toBoolean(isGreater(currentLevel + valueTable[indexTable[1]], maxLevel) ? 1 : 0)) {
            nextLevel = maxLevel;
            encodedStrings[indexTable[74]].length();
            "".length();
            if (notEqual(-encodedStrings[indexTable[75]].length(), -encodedStrings[indexTable[76]].length())) {
                return (encodedStrings[indexTable[77]].length() ^ (indexTable[76] ^ indexTable[78]))
                        & (indexTable[79] ^ indexTable[64] ^ (indexTable[1] ^ indexTable[20])
                        ^ -encodedStrings[indexTable[80]].length());
            }
        } else {
            // Step added to currentLevel is the same table entry that update subtracts from each
            // countdown.
            nextLevel = currentLevel + valueTable[indexTable[1]];
        }
        return nextLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Advances every resource level of the current tier by one tick. Each level's countdown is
     * reduced by the table step, and once the countdown check passes the level may drop an item
     * and its countdown restarts from the level's drop interval. It does nothing while enabled is
     * false.
     */
    public void update() {
        if (toBoolean(isZeroFlag(enabled ? 1 : 0) ? 1 : 0)) {
            return;
        }
        // Fails with a NullPointerException on the next line if currentLevel has no entry in
        // upgrades.
        GeneratorUpgrade generatorUpgrade = upgrades.get(currentLevel);
        Iterator<GeneratorLevel> iterator = generatorUpgrade.getLevels().iterator();
        while (toBoolean(isNonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            GeneratorLevel level = iterator.next();
            // Unboxing needs an existing entry for this level. GeneratorUpgrade's constructor and
            // reset both store one for every level in getLevels, so entries are present for every
            // level the tier was built with.
            generatorUpgrade.getSeconds()
                    .put(level, generatorUpgrade.getSeconds().get(level) - valueTable[indexTable[1]]);
            encodedStrings[indexTable[70]].length();
            // Countdown check. When it passes, a drop is attempted and the countdown is refilled.
            // When it fails, the level just waits for later ticks.
            if (toBoolean(isLess(generatorUpgrade.getSeconds().get(level), valueTable[indexTable[1]]) ? 1 : 0)) {
                // Drop happens only when the running amount compares below level.getStackAmount().
                // Here amount only grows, and reset is the only place in this class that writes it
                // back, so drops stop at the cap until then.
                if (toBoolean(isLess(generatorUpgrade.getAmount()
                        .get(level), level.getStackAmount()) ? 1 : 0)) {
                    World world = location.getWorld();
                    // Adds half a block on each axis. For a location at (10, 64, -5) the drop
                    // point becomes (10.5, 64.5, -4.5), the centre of that block.
                    Location clone = location.clone().add(0.5, 0.5, 0.5);
                    // Post-increment names the stack with the current id and then advances it.
                    // With id at 7, the name ends in 7 and id becomes 8.
                    ItemStack itemBuilder = new ItemBuilder(new ItemStack(level.getMaterial(), level.getDropAmount()))
                            .setName(configKeys[valueTable[indexTable[10]]] + id++).build();
                    Item droppedItem = world.dropItem(clone, itemBuilder);
                    // Sets the shared zero vector so the item keeps no motion away from the drop
                    // point.
                    droppedItem.setVelocity(vector);
                    // Attaches this generator, the tier number at the moment of the drop, and the
                    // GeneratorLevel as plugin metadata. Other code reading the item can then find
                    // its source, and later changes to currentLevel do not alter the stored int.
                    droppedItem.setMetadata(configKeys[valueTable[indexTable[13]]],
                            new FixedMetadataValue(plugin, this));
                    droppedItem.setMetadata(configKeys[valueTable[indexTable[16]]],
                            new FixedMetadataValue(plugin, this.currentLevel));
                    droppedItem.setMetadata(configKeys[valueTable[indexTable[20]]],
                            new FixedMetadataValue(plugin, level));
                    // Raises the running amount by the units just dropped. For example, amount 4
                    // with a drop amount of 2 becomes 6, and it is compared with the stack amount
                    // on the next check.
                    generatorUpgrade.getAmount().put(level, generatorUpgrade.getAmount().get(level) + level.getDropAmount());
                    encodedStrings[indexTable[71]].length();
                }
                // Restarts this level's countdown from its drop interval, narrowed to int by the
                // cast.
                generatorUpgrade.getSeconds().put(level, (int) level.getDropInterval());
                encodedStrings[indexTable[5]].length();
            }
            encodedStrings[indexTable[26]].length();
            "".length();
            if (lessOrEqual(encodedStrings[indexTable[72]].length(), encodedStrings[indexTable[73]].length())) {
                return;
            }
        }
    }

    /**
     * Restores the enabled flag and starting level from the same kinds of source used at
     * construction, points the location at the world named after the arena, and rewrites the
     * seconds and amount entries for every level of every tier. id and maxLevel are left as they
     * were.
     */
    public void reset() {
        enabled = valueTable[indexTable[1]] != 0;
        // Reads the starting level from its own configKeys slot, which need not be the slot the
        // constructor reads.
        currentLevel = plugin.getGenerator().getInt(configKeys[valueTable[indexTable[29]]]);
        // Bukkit.getWorld returns null when no world is loaded under that name, so the arena's
        // world must be loaded first. Otherwise the next drop in update has no world to drop into.
        location.setWorld(Bukkit.getWorld(arenaIsland.getArena().getName()));
        Iterator<GeneratorUpgrade> iteratorUpgrade = upgrades.values().iterator();
        while (toBoolean(isNonZeroFlag(iteratorUpgrade.hasNext() ? 1 : 0) ? 1 : 0)) {
            GeneratorUpgrade upgrade = iteratorUpgrade.next();
            Iterator<GeneratorLevel> iteratorLevels = upgrade.getLevels().iterator();
            while (toBoolean(isNonZeroFlag(iteratorLevels.hasNext() ? 1 : 0) ? 1 : 0)) {
                GeneratorLevel level = iteratorLevels.next();
                // Both maps get the same table value for every level, so all countdowns and
                // running amounts restart together across all tiers, not just the current one.
                upgrade.getSeconds().put(level, valueTable[indexTable[2]]);
                encodedStrings[indexTable[32]].length();
                upgrade.getAmount().put(level, valueTable[indexTable[2]]);
                encodedStrings[indexTable[0]].length();
                encodedStrings[indexTable[41]].length();
                "".length();
                if (isNotPositive(encodedStrings[indexTable[28]].length())) {
                    return;
                }
            }
            encodedStrings[indexTable[42]].length();
            "".length();
            if (lessOrEqual(encodedStrings[indexTable[43]].length(), -encodedStrings[indexTable[44]].length())) {
                return;
            }
        }
    }

    /**
     * Maps the comparison to one of two indexTable entries and returns the lowest bit of the
     * chosen entry. The boolean it yields therefore depends on those two table values, not only on
     * the comparison.
     */
    private static boolean isGreater(int value, int limit) {
        int flag;
        if (greaterThan(value, limit)) {
            flag = indexTable[2];
            "".length();
            if ("   ".length() < -" ".length()) {
                return ((0x1c ^ 0x4d) & ~(0x77 ^ 0x26) & 1) != 0;
            }
        } else {
            flag = indexTable[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Takes 1 or 0 from iterator.hasNext, selects one of two indexTable entries and returns that
     * entry's low bit. The loops in the constructor and reset rely on this to stop once the
     * iterator is exhausted.
     */
    private static boolean isNonZeroFlag(int hasNext) {
        int flag;
        if (toBoolean(hasNext)) {
            flag = indexTable[2];
            "".length();
            if ("  ".length() < 0) {
                return ((0xae ^ 0xaa) & ~(0x8e ^ 0x8a) & 1) != 0;
            }
        } else {
            flag = indexTable[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Same pattern as isGreater, built on lessThan. update uses it for the countdown and the
     * amount checks, and xorDecode uses it for the loop bound.
     */
    private static boolean isLess(int i, int i1) {
        int flag;
        if (lessThan(i, i1)) {
            flag = indexTable[2];
            "".length();
            if (-"  ".length() >= 0) {
                return ((0xbd ^ 0xa4) & ~(0xb8 ^ 0xa1) & 1) != 0;
            }
        } else {
            flag = indexTable[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Chooses an indexTable entry based on whether the flag passed in is zero and returns its low
     * bit. update returns early when the result is true.
     */
    private static boolean isZeroFlag(int enabled) {
        int flag;
        if (isZero(enabled)) {
            flag = indexTable[2];
            "".length();
            if (-" ".length() >= 0) {
                return ((30 + 120 - -34 + 7 ^ 115 + 5 - 105 + 118)
                        & (116 + 170 - 211 + 113 ^ 126 + 88 - 125 + 45 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = indexTable[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isZero(int enabled) {
        return enabled == 0;
    }

    /**
     * Any nonzero int counts as true. Callers pass the 1 or 0 produced from the flag helpers'
     * booleans.
     */
    private static boolean toBoolean(int value) {
        return value != 0;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean notEqual(int i, int i1) {
        return i != i1;
    }

    private static boolean greaterThan(int i, int i1) {
        return i > i1;
    }

    private static boolean lessThan(int i, int i1) {
        return i < i1;
    }

    private static boolean lessOrEqual(int i, int i1) {
        return i <= i1;
    }

    /**
     * Hashes the key with the digest named in one encodedStrings slot, uses the whole digest as
     * key material for the algorithm named in another, and decrypts the Base64 data with the
     * transformation named in a third. Any exception is printed and yields null, and that null
     * lands in configKeys, where string concatenation would turn it into the text "null" inside a
     * config path.
     */
    private static String decrypt(String data, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[indexTable[67]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    encodedStrings[indexTable[68]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[69]]);
            // Opmode passed to Cipher.init comes from valueTable, the same table entry that
            // decryptTruncated uses.
            cipher.init(valueTable[indexTable[8]], spec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decrypt, except that Arrays.copyOf trims the digest, or pads it with zero
     * bytes, to a length taken from valueTable. This lets a digest longer than the cipher's key
     * size be used as its key.
     */
    private static String decryptTruncated(String data, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[indexTable[16]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    valueTable[indexTable[29]]), encodedStrings[indexTable[20]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[29]]);
            cipher.init(valueTable[indexTable[8]], spec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the data, reads the bytes as UTF-8 text, then XORs each char with a key char
     * chosen by a running index modulo the key length, so the key repeats over long data. For
     * instance, 'A' (0x41) XOR 0x20 gives 'a' (0x61). A key with no characters makes the modulo
     * throw as soon as there is data to process.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // Both the key index and the data index start at the same valueTable entry and advance
        // together, so each data char pairs with the key char at the same offset, wrapping around
        // the key.
        int keyIndex = valueTable[indexTable[2]];
        char[] dataChars = data.toCharArray();
        int dataLength = dataChars.length;
        int dataIndex = valueTable[indexTable[2]];
        while (toBoolean(isLess(dataIndex, dataLength) ? 1 : 0)) {
            char currentChar = dataChars[dataIndex];
            result.append((char) (currentChar ^ keyChars[keyIndex % keyChars.length]));
            encodedStrings[indexTable[45]].length();
            keyIndex++;
            dataIndex++;
            encodedStrings[indexTable[46]].length();
            "".length();
            if (greaterThan(indexTable[47] ^ indexTable[48], indexTable[49] ^ indexTable[4])) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * Same XOR routine as xorDecode, but its start indexes and loop test use only indexTable and
     * plain comparisons. It runs inside initEncodedStrings, before valueTable has been built.
     */
    private static String xorDecodeBootstrap(String data, String key) {
        data = new String(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indexTable[1];
        char[] dataChars = data.toCharArray();
        int dataLength = dataChars.length;
        int dataIndex = indexTable[1];
        while (lessThan(dataIndex, dataLength)) {
            char currentChar = dataChars[dataIndex];
            result.append((char) (currentChar ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            dataIndex++;
            "".length();
            if (-" ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * Same digest, key-spec and decrypt steps as decrypt, but the algorithm names are passed in
     * directly and the opmode comes from indexTable. Both encodedStrings and valueTable are still
     * being filled while it runs. Failures print the stack trace and return null.
     */
    private static String decryptBootstrap(String data, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(indexTable[8], spec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts with DES, using the hashed key trimmed or zero-padded by Arrays.copyOf to a length
     * from indexTable. Cipher.getInstance("DES") uses the provider's default mode and padding.
     * Like the other decoders it prints any exception and returns null.
     */
    private static String decryptDesBootstrap(String data, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[29]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indexTable[8], spec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Fills a fixed array of int constants, each written as an arithmetic or XOR expression
     * evaluated at class load. The last slot sets the length of encodedStrings, so every slot
     * index that initEncodedStrings writes must be below that value.
     */
    private static void initIndexTable() {
        indexTable = new int[82];
        indexTable[0] = 0x30 ^ 0x3a;
        indexTable[1] = (0x6b ^ 0x63) & ~(0x36 ^ 0x3e);
        indexTable[2] = " ".length();
        indexTable[3] = 47 + 0 - -27 + 168;
        indexTable[4] = 20 + 134 - -6 + 10;
        indexTable[5] = 0x70 ^ 0x59;
        indexTable[6] = 0x49 ^ 0x30 ^ (0x4e ^ 0x46);
        indexTable[7] = -" ".length();
        indexTable[8] = "  ".length();
        indexTable[9] = "   ".length();
        indexTable[10] = 0x59 ^ 0x5d;
        indexTable[11] = 100 + 1 - 62 + 140 + (0x1e ^ 3) - (0x7c ^ 4) + (0xcc ^ 0xa4);
        indexTable[12] = (0x13 ^ 0x49) + (0x2e ^ 0x34) - -(0x56 ^ 0x62) + (0x92 ^ 0x8e);
        indexTable[13] = 0xda ^ 0x80 ^ (0xcd ^ 0x92);
        indexTable[14] = 89 + 35 - 107 + 111 + (0x82 ^ 0xc3) - (0xb ^ 0x4a) + " ".length();
        indexTable[15] = 15 + 104 - 103 + 116;
        indexTable[16] = 1 ^ 7;
        indexTable[17] = (0xf5 ^ 0xc5) + (0x4c ^ 0x3a) - (0x69 ^ 0x1f) + (0x54 ^ 2);
        indexTable[18] = (0x59 ^ 0x29) + (0x15 ^ 4) - (0x89 ^ 0xa6) + (0x3b ^ 0x79);
        indexTable[19] = 152 + 96 - 37 + 1;
        indexTable[20] = 0x78 ^ 0x35 ^ (0x62 ^ 0x28);
        indexTable[21] = 0xff ^ 0xb1 ^ (0x5f ^ 0x2e);
        indexTable[22] = (0xf ^ 0x1e) + (121 + 35 - 137 + 120) - (0x4f ^ 0x79) + (0x1b ^ 0x5d);
        indexTable[23] = (0xb ^ 0x5c) + (0x85 ^ 0xa4) - (0x75 ^ 0x21) + (0x22 ^ 0x51);
        indexTable[24] = 0x90 ^ 0x9e ^ (0x5b ^ 0x27);
        indexTable[25] = 52 + 155 - 150 + 143 ^ 129 + 78 - 131 + 83;
        indexTable[26] = 123 + 11 - 8 + 17 ^ 109 + 53 - 52 + 55;
        indexTable[27] = -(3 ^ 0x37);
        indexTable[28] = 0x11 ^ 0x34 ^ (0x92 ^ 0xbb);
        indexTable[29] = 0x55 ^ 0x5d;
        indexTable[30] = 0x10 ^ 0x61 ^ (0x31 ^ 0xb);
        indexTable[31] = 0x84 ^ 0xc4;
        indexTable[32] = 0x47 ^ 0x4e;
        indexTable[33] = 0xb0 ^ 0xc1 ^ (0x67 ^ 0x36);
        indexTable[34] = 83 + 44 - 62 + 70;
        indexTable[35] = (5 ^ 0x4e) + (0x6e ^ 8) - (8 + 85 - 83 + 165) + (1 ^ 0x7f);
        indexTable[36] = 176 + 132 - 166 + 102 ^ 59 + 117 - 165 + 174;
        indexTable[37] = 0x4b ^ 0x47 ^ (0x50 ^ 0x16);
        indexTable[38] = 160 + 139 - 112 + 11;
        indexTable[39] = 129 + 128 - 203 + 100 + (59 + 74 - -27 + 2) - (215 + 45 - 215 + 183) + (0x31 ^ 0x5b);
        indexTable[40] = (0x60 ^ 0x45) + (0x49 ^ 0x5e) - -(0x58 ^ 0x47) + (0xed ^ 0xc5);
        indexTable[41] = 0x1e ^ 0x14 ^ " ".length();
        indexTable[42] = 0x16 ^ 0x45 ^ (0x6d ^ 0x33);
        indexTable[43] = 1 ^ 0xf;
        indexTable[44] = 0x26 ^ 0x29;
        indexTable[45] = 0x78 ^ 0x68;
        indexTable[46] = 0xb2 ^ 0xa3;
        indexTable[47] = 24 + 111 - 104 + 151;
        indexTable[48] = 99 + 129 - 74 + 24;
        indexTable[49] = 24 + 56 - -44 + 50;
        indexTable[50] = 0x26 ^ 0x34;
        indexTable[51] = 0xa ^ 5 ^ (0x52 ^ 0x4e);
        indexTable[52] = 0xc3 ^ 0xa0 ^ (0x43 ^ 0x34);
        indexTable[53] = 0x72 ^ 0x67;
        indexTable[54] = 0x96 ^ 0x9f ^ (0xac ^ 0xb3);
        indexTable[55] = 0x89 ^ 0x9e;
        indexTable[56] = 0x83 ^ 0x99 ^ "  ".length();
        indexTable[57] = 0x57 ^ 0x22 ^ (0xa ^ 0x66);
        indexTable[58] = 0x15 ^ 0xf;
        indexTable[59] = 0x2f ^ 0x28 ^ (6 ^ 0x1a);
        indexTable[60] = 0xa6 ^ 0xba;
        indexTable[61] = 0xa6 ^ 0xbb;
        indexTable[62] = 0x86 ^ 0x98;
        indexTable[63] = 166 + 145 - 134 + 10 ^ 35 + 144 - 113 + 98;
        indexTable[64] = 0x88 ^ 0xa9;
        indexTable[65] = 0 ^ 0x22;
        indexTable[66] = 0x71 ^ 0x52;
        indexTable[67] = 0x55 ^ 0x71;
        indexTable[68] = 0x8d ^ 0xa8;
        indexTable[69] = 0x9d ^ 0xbb;
        indexTable[70] = 0xbe ^ 0xba ^ (0x2e ^ 0xd);
        indexTable[71] = 0x11 ^ 0x30 ^ (0x32 ^ 0x3b);
        indexTable[72] = 127 + 130 - 184 + 76 ^ 120 + 0 - 85 + 155;
        indexTable[73] = 0x9e ^ 0xb2;
        indexTable[74] = 0x3a ^ 0x17;
        indexTable[75] = 0x7d ^ 0x53;
        indexTable[76] = 0xab ^ 0x98 ^ (0x26 ^ 0x3a);
        indexTable[77] = 0x41 ^ 0x71;
        indexTable[78] = 0x4b ^ 0x21;
        indexTable[79] = 0x2b ^ 0x4a;
        indexTable[80] = 0xaa ^ 0x9b;
        indexTable[81] = 152 + 13 - 39 + 51 ^ 96 + 27 - 42 + 50;
    }

    /**
     * Fills only the listed slots through the bootstrap decoders, and the rest stay null. A
     * decoder failure also stores null, and a later length() call on such a slot during class init
     * throws, which surfaces as ExceptionInInitializerError and leaves the class unusable.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[indexTable[81]];
        encodedStrings[indexTable[1]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[2]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[8]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[9]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[10]] = decryptBootstrap("", "");
        encodedStrings[indexTable[13]] = decryptBootstrap("", "");
        encodedStrings[indexTable[16]] = decryptBootstrap("", "");
        encodedStrings[indexTable[20]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[29]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[32]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[0]] = decryptBootstrap("", "");
        encodedStrings[indexTable[41]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[28]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[42]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[43]] = decryptBootstrap("", "");
        encodedStrings[indexTable[44]] = decryptBootstrap("", "");
        encodedStrings[indexTable[45]] = decryptBootstrap("", "");
        encodedStrings[indexTable[46]] = decryptBootstrap("", "");
        encodedStrings[indexTable[50]] = decryptBootstrap("", "");
        encodedStrings[indexTable[51]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[52]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[53]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[54]] = decryptBootstrap("", "");
        encodedStrings[indexTable[55]] = decryptBootstrap("", "");
        encodedStrings[indexTable[56]] = decryptBootstrap("", "");
        encodedStrings[indexTable[57]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[58]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[59]] = decryptBootstrap("", "");
        encodedStrings[indexTable[60]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[61]] = decryptBootstrap("", "");
        encodedStrings[indexTable[62]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[63]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[33]] = decryptBootstrap("", "");
        encodedStrings[indexTable[64]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[65]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[66]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[67]] = decryptBootstrap("", "");
        encodedStrings[indexTable[68]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[69]] = decryptBootstrap("", "");
        encodedStrings[indexTable[70]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[71]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[5]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[26]] = decryptBootstrap("", "");
        encodedStrings[indexTable[72]] = decryptBootstrap("", "");
        encodedStrings[indexTable[73]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[74]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[75]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[76]] = xorDecodeBootstrap("", "");
        encodedStrings[indexTable[77]] = decryptDesBootstrap("", "");
        encodedStrings[indexTable[80]] = decryptDesBootstrap("", "");
    }

    private static void initValueTable() {
        // Length comes from indexTable. Entries mix pure indexTable arithmetic with lengths of
        // decoded strings, so changing any bootstrap string changes these constants, and with them
        // the config slots, the step, the initial enabled flag and the cipher opmode.
        valueTable = new int[indexTable[0]];
        valueTable[indexTable[1]] = encodedStrings[indexTable[1]].length();
        valueTable[indexTable[2]] = (indexTable[3] ^ indexTable[4])
                & (indexTable[5] ^ indexTable[6] ^ indexTable[7]);
        valueTable[indexTable[8]] = encodedStrings[indexTable[2]].length();
        valueTable[indexTable[9]] = encodedStrings[indexTable[8]].length();
        valueTable[indexTable[10]] = indexTable[11] ^ indexTable[12];
        valueTable[indexTable[13]] = indexTable[14] ^ indexTable[15];
        valueTable[indexTable[16]] = indexTable[17] ^ indexTable[18] ^ (indexTable[19] ^ indexTable[11]);
        valueTable[indexTable[20]] = indexTable[21] + indexTable[22] - indexTable[23] + indexTable[24]
                ^ indexTable[25] + indexTable[26] - indexTable[27] + indexTable[28];
        valueTable[indexTable[29]] = encodedStrings[indexTable[9]].length() ^ (indexTable[30] ^ indexTable[31]);
        valueTable[indexTable[32]] = indexTable[33] ^ indexTable[5];
    }

    private static void initConfigKeys() {
        // Length comes from valueTable. Each slot receives a fragment decoded by decrypt,
        // decryptTruncated or xorDecode from a data/key pair in encodedStrings. These decoders
        // read the algorithm names from encodedStrings and the opmode and lengths from valueTable,
        // which is why this step comes last.
        configKeys = new String[valueTable[indexTable[32]]];
        configKeys[valueTable[indexTable[2]]] = decrypt(encodedStrings[indexTable[50]],
                encodedStrings[indexTable[51]]);
        configKeys[valueTable[indexTable[1]]] = decrypt(encodedStrings[indexTable[52]],
                encodedStrings[indexTable[53]]);
        configKeys[valueTable[indexTable[8]]] = xorDecode(encodedStrings[indexTable[54]],
                encodedStrings[indexTable[55]]);
        configKeys[valueTable[indexTable[9]]] = xorDecode(encodedStrings[indexTable[56]],
                encodedStrings[indexTable[57]]);
        configKeys[valueTable[indexTable[10]]] = xorDecode(encodedStrings[indexTable[58]],
                encodedStrings[indexTable[59]]);
        configKeys[valueTable[indexTable[13]]] = decryptTruncated(encodedStrings[indexTable[60]],
                encodedStrings[indexTable[61]]);
        configKeys[valueTable[indexTable[16]]] = decryptTruncated(encodedStrings[indexTable[62]],
                encodedStrings[indexTable[63]]);
        configKeys[valueTable[indexTable[20]]] = decrypt(encodedStrings[indexTable[33]],
                encodedStrings[indexTable[64]]);
        configKeys[valueTable[indexTable[29]]] = xorDecode(encodedStrings[indexTable[65]],
                encodedStrings[indexTable[66]]);
    }

    /**
     * One tier of the generator. Its constructor reads the tier number and each resource entry
     * under the tier's key, builds a GeneratorLevel per entry, and seeds seconds and amount for
     * it. It keeps its own static tables, built in the same dependency order as the outer class,
     * and only the outer class mutates the two maps afterwards.
     */
    public static class GeneratorUpgrade {

        private static int[] indexTable;
        private static int[] valueTable;
        private static String[] encodedStrings;
        private static String[] configKeyParts;

        static {
            initIndexTableGU();
            initEncodedStringsGU();
            initValueTableGU();
            initConfigKeyPartsGU();
        }

        /**
         * Levels in the order getKeys returned the entries. update and reset walk this list, and
         * every element has a matching key in seconds and amount.
         */
        private final List<GeneratorLevel> levels;

        /**
         * Per-level countdown that update lowers each tick and refills from the level's drop
         * interval.
         */
        private final HashMap<GeneratorLevel, Integer> seconds;
        /**
         * Per-level running count of dropped units that update raises and compares with the
         * level's stack amount.
         */
        private final HashMap<GeneratorLevel, Integer> amount;

        /**
         * Tier number read from this tier's own path. It is only exposed through getLevel, and the
         * outer map uses a separately read int as its key.
         */
        private final int level;

        private final BedWars plugin;

        /**
         * Reads everything under the given tier key. For each child entry it builds a path and
         * reads a material name, two ints and a double from fixed suffixes of that path.
         */
        GeneratorUpgrade(BedWars plugin, String key) {
            this.plugin = plugin;
            HConfiguration generator = plugin.getGenerator();
            levels = new ArrayList<>();
            seconds = new HashMap<>();
            amount = new HashMap<>();
            level = generator.getInt(
                    configKeyParts[valueTable[indexTable[0]]] + key + configKeyParts[valueTable[indexTable[1]]]);
            // This nested section must exist, or getKeys is called on null and the constructor
            // throws.
            Iterator<String> iterator = generator.getConfigurationSection(
                            configKeyParts[valueTable[indexTable[2]]] + key + configKeyParts[valueTable[indexTable[3]]])
                    .getKeys(valueTable[indexTable[0]] != 0)
                    .iterator();
            while (isNonZeroGU(isNonZeroFlagGU(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                String string = iterator.next();
                // Base path is prefix, tier key, middle fragment, entry name and trailing fragment
                // joined in that order. Each field read below appends its own suffix to this path.
                String path = configKeyParts[valueTable[indexTable[4]]] + key + configKeyParts[valueTable[indexTable[5]]] + string + configKeyParts[valueTable[indexTable[6]]];
                // Material.matchMaterial returns null for a name it does not recognise, and that
                // null is passed on to GeneratorLevel unchanged.
                Material material = Material.matchMaterial(plugin.getGenerator()
                        .getString(path + configKeyParts[valueTable[indexTable[8]]]));
                int seconds = plugin.getGenerator()
                        .getInt(path + configKeyParts[valueTable[indexTable[7]]]);
                // Configured value is multiplied by 20.0. For example, 1.5 in the config becomes
                // 30.0.
                double spawnInterval = plugin.getGenerator()
                        .getDouble(path + configKeyParts[valueTable[indexTable[16]]]) * 20.0;
                int amount = plugin.getGenerator()
                        .getInt(path + configKeyParts[valueTable[indexTable[17]]]);
                // Several arguments are the same table constant, one of them turned into a String.
                // The values read from configuration fill the remaining positions.
                GeneratorLevel generatorLevel = new GeneratorLevel(
                        valueTable[indexTable[0]],
                        String.valueOf(valueTable[indexTable[0]]),
                        seconds,
                        spawnInterval,
                        valueTable[indexTable[0]],
                        amount,
                        material
                );
                levels.add(generatorLevel);
                encodedStrings[indexTable[64]].length();
                // Seeds both maps so the first update can unbox a value for this level, and gives
                // this level the same starting value as every other level.
                this.seconds.put(generatorLevel, valueTable[indexTable[0]]);
                encodedStrings[indexTable[65]].length();
                this.amount.put(generatorLevel, valueTable[indexTable[0]]);
                encodedStrings[indexTable[66]].length();
                encodedStrings[indexTable[67]].length();
                "".length();
                if (isNotNull(null)) {
                    throw null;
                }
            }
        }

        public List<GeneratorLevel> getLevels() {
            return levels;
        }

        public HashMap<GeneratorLevel, Integer> getSeconds() {
            return seconds;
        }

        public HashMap<GeneratorLevel, Integer> getAmount() {
            return amount;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Own table of 69 int constants for the nested class. Its last slot sets the length of
         * this class's encodedStrings array.
         */
        private static void initIndexTableGU() {
            indexTable = new int[69];
            indexTable[0] = (0x14 ^ 0x4b ^ (0xf0 ^ 0xab)) & (0xa1 ^ 0xc7 ^ (0x50 ^ 0x32) ^ -" ".length());
            indexTable[1] = " ".length();
            indexTable[2] = "  ".length();
            indexTable[3] = "   ".length();
            indexTable[4] = 0x3e ^ 0x46 ^ (0xec ^ 0x90);
            indexTable[5] = 0x5d ^ 0x26 ^ (0xd4 ^ 0xaa);
            indexTable[6] = 0x54 ^ 0x62 ^ (0xba ^ 0x8a);
            indexTable[7] = 125 + 115 - 226 + 126 ^ 42 + 9 - 40 + 121;
            indexTable[8] = 86 + 104 - 24 + 26 ^ 192 + 29 - 146 + 124;
            indexTable[9] = 122 + 129 - 126 + 56 ^ 136 + 40 - 29 + 38;
            indexTable[10] = 0x25 ^ 0x69;
            indexTable[11] = 108 + 57 - 54 + 87;
            indexTable[12] = 39 + 62 - -30 + 34 + (0x57 ^ 0x2b) - (84 + 45 - 24 + 56) + (0xb4 ^ 0x98);
            indexTable[13] = 55 + 29 - 81 + 143;
            indexTable[14] = 113 + 39 - 103 + 108;
            indexTable[15] = 0x67 ^ 0x5f ^ (0x1b ^ 0xf);
            indexTable[16] = 0x95 ^ 0x9c;
            indexTable[17] = 0x6a ^ 0x60;
            indexTable[18] = 0x36 ^ 0x3d;
            indexTable[19] = 0x32 ^ 0x4a;
            indexTable[20] = 0x17 ^ 0xb;
            indexTable[21] = (0xc7 ^ 0x82) + (70 + 19 - -63 + 9) - (0x4e ^ 0x5d) + (0x53 ^ 0x45);
            indexTable[22] = 25 + 3 - -92 + 17;
            indexTable[23] = 131 + 70 - 168 + 102;
            indexTable[24] = 118 + 5 - 29 + 36;
            indexTable[25] = 108 + 140 - 97 + 5 + (0xb ^ 0x1c) - (0x58 ^ 8) + (0x77 ^ 0x2c);
            indexTable[26] = 142 + 6 - 4 + 40;
            indexTable[27] = 0x46 ^ 0x1f ^ (0x37 ^ 0x59);
            indexTable[28] = 0xbc ^ 0x8c;
            indexTable[29] = (0x6f ^ 0x28) + (0x9f ^ 0xb9) - -(0x61 ^ 0x5c) + (0xb0 ^ 0xbd);
            indexTable[30] = 169 + 139 - 232 + 115;
            indexTable[31] = (0x18 ^ 3) + (0x2d ^ 2) - -(0x7c ^ 0x73) + (0x1a ^ 0x32);
            indexTable[32] = 0x33 ^ 0xb ^ (0x10 ^ 0x27);
            indexTable[33] = 146 + 164 - 222 + 121 ^ 106 + 7 - 10 + 47;
            indexTable[34] = 0x1d ^ 0x7e ^ (0x48 ^ 0x66);
            indexTable[35] = 75 + 113 - 77 + 72 + (66 + 125 - 170 + 111) - (131 + 116 - 59 + 11) + (0x32 ^ 0x55);
            indexTable[36] = (0xd2 ^ 0xa7) + (0x76 ^ 0x60) - (0x2f ^ 0x5b) + (20 + 87 - 64 + 120);
            indexTable[37] = 88 + 232 - 91 + 13;
            indexTable[38] = 60 + 125 - 127 + 89;
            indexTable[39] = -" ".length();
            indexTable[40] = (0xd8 ^ 0x95) + (0x70 ^ 0x1b) - (0xe6 ^ 0x9a) + (0x1e ^ 0x5d);
            indexTable[41] = 0x1d ^ 0x58;
            indexTable[42] = 94 + 127 - 91 + 11;
            indexTable[43] = (0x23 ^ 0x24) + (129 + 129 - 191 + 119) - (57 + 165 - 157 + 118)
                    + (168 + 121 - 261 + 150);
            indexTable[44] = 0x5d ^ 0x50;
            indexTable[45] = 0x2a ^ 0x24;
            indexTable[46] = 0xaa ^ 0xba;
            indexTable[47] = 0x5f ^ 0x4e;
            indexTable[48] = 0x3f ^ 0x2d;
            indexTable[49] = 0x6a ^ 0x79;
            indexTable[50] = 0x76 ^ 0x62;
            indexTable[51] = 179 + 156 - 270 + 150 ^ 96 + 112 - 27 + 13;
            indexTable[52] = 9 ^ 0x22 ^ (0x5e ^ 0x63);
            indexTable[53] = 0x85 ^ 0x92;
            indexTable[54] = 0xcc ^ 0xbf ^ (0xac ^ 0xc7);
            indexTable[55] = 0x68 ^ 0x16 ^ (0xe3 ^ 0x84);
            indexTable[56] = 0x70 ^ 3 ^ (0xff ^ 0x96);
            indexTable[57] = 0x4c ^ 0x57;
            indexTable[58] = 0x9c ^ 0x81;
            indexTable[59] = 0x51 ^ 0x4f;
            indexTable[60] = 0x97 ^ 0xc6 ^ (0x38 ^ 0x76);
            indexTable[61] = 0x13 ^ 0x69 ^ (0xf6 ^ 0xac);
            indexTable[62] = 0x40 ^ 0x7d ^ (0x44 ^ 0x58);
            indexTable[63] = 25 + 176 - 124 + 101 ^ 68 + 137 - 90 + 29;
            indexTable[64] = 0xbd ^ 0x90 ^ (0x1f ^ 0x11);
            indexTable[65] = 0x28 ^ 0x5c ^ (0x3c ^ 0x6c);
            indexTable[66] = 0xb4 ^ 0x91;
            indexTable[67] = 126 + 134 - 111 + 18 ^ 20 + 35 - -67 + 7;
            indexTable[68] = 0x19 ^ 3 ^ (0x50 ^ 0x6d);
        }

        /**
         * Decrypts with algorithm names passed in directly and the opmode taken from indexTable,
         * because this runs while encodedStrings and valueTable are still being built. Any
         * exception is printed and null is returned.
         */
        private static String decryptWithDefaultKey(String data, String key) {
            try {
                SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("")
                        .digest(key.getBytes(
                                StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(indexTable[2], spec);
                String decrypted = new String(cipher.doFinal(Base64.getDecoder()
                        .decode(data.getBytes(StandardCharsets.UTF_8))),
                        StandardCharsets.UTF_8);
                return decrypted;
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }

        /**
         * Fills the listed slots with the nested class's bootstrap decoders, and unlisted slots
         * stay null. Later steps read several of these slots, so a failed decode here breaks class
         * initialization.
         */
        private static void initEncodedStringsGU() {
            encodedStrings = new String[indexTable[68]];
            encodedStrings[indexTable[0]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[1]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[2]] = decryptDesPadded("", "");
            encodedStrings[indexTable[3]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[4]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[5]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[6]] = decryptDesPadded("", "");
            encodedStrings[indexTable[8]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[7]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[16]] = decryptDesPadded("", "");
            encodedStrings[indexTable[17]] = decryptDesPadded("", "");
            encodedStrings[indexTable[18]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[9]] = decryptDesPadded("", "");
            encodedStrings[indexTable[44]] = decryptDesPadded("",
                    "");
            encodedStrings[indexTable[45]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[32]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[46]] = decryptDesPadded("", "");
            encodedStrings[indexTable[47]] = xorBase64DecodeGU("",
                    "");
            encodedStrings[indexTable[48]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[49]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[50]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[51]] = decryptDesPadded("",
                    "");
            encodedStrings[indexTable[52]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[53]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[54]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[55]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[56]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[57]] = decryptDesPadded("", "");
            encodedStrings[indexTable[20]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[58]] = decryptDesPadded("", "");
            encodedStrings[indexTable[59]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[60]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[61]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[62]] = xorBase64DecodeGU("", "");
            encodedStrings[indexTable[63]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[64]] = decryptWithDefaultKey("", "");
            encodedStrings[indexTable[65]] = decryptDesPadded("", "");
            encodedStrings[indexTable[66]] = decryptDesPadded("", "");
            encodedStrings[indexTable[67]] = decryptDesPadded("", "");
        }

        /**
         * XOR decoder used during initEncodedStringsGU. It starts its indexes from indexTable
         * rather than valueTable, because valueTable is built only after this step.
         */
        private static String xorBase64DecodeGU(String data, String key) {
            data = new String(Base64.getDecoder()
                    .decode(data.getBytes(
                            StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder result = new StringBuilder();
            char[] keyChars = key.toCharArray();
            int keyIndex = indexTable[0];
            char[] dataChars = data.toCharArray();
            int dataLength = dataChars.length;
            int dataIndex = indexTable[0];
            while (lessThanGU(dataIndex, dataLength)) {
                int currentChar = dataChars[dataIndex];
                result.append((char) (currentChar ^ keyChars[keyIndex % keyChars.length]));
                "".length();
                keyIndex++;
                dataIndex++;
                "".length();
                if (-" ".length() >= " ".length()) {
                    return null;
                }
            }
            return String.valueOf(result);
        }

        /**
         * DES decrypt with the hashed key cut or zero-padded by Arrays.copyOf to a length from
         * indexTable. The provider's default DES transformation is used, and failures print and
         * return null.
         */
        private static String decryptDesPadded(String data, String key) {
            try {
                SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                        .digest(key.getBytes(
                                StandardCharsets.UTF_8)), indexTable[7]),
                        "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(indexTable[2], spec);
                String decrypted = new String(cipher.doFinal(Base64.getDecoder()
                        .decode(data.getBytes(StandardCharsets.UTF_8))),
                        StandardCharsets.UTF_8);
                return decrypted;
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }

        /**
         * Runtime XOR decoder for configKeyParts. It Base64-decodes, then XORs each char with the
         * key char at the running index modulo the key length. The index start and the loop test
         * come from valueTable through isLessGU.
         */
        private static String xorDecodeGU(String data, String key) {
            data = new String(Base64.getDecoder()
                    .decode(data.getBytes(
                            StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder result = new StringBuilder();
            char[] keyChars = key.toCharArray();
            int keyIndex = valueTable[indexTable[0]];
            char[] dataChars = data.toCharArray();
            int dataLength = dataChars.length;
            int dataIndex = valueTable[indexTable[0]];
            while (isNonZeroGU(isLessGU(dataIndex, dataLength) ? 1 : 0)) {
                char currentChar = dataChars[dataIndex];
                result.append((char) (currentChar ^ keyChars[keyIndex % keyChars.length]));
                encodedStrings[indexTable[3]].length();
                keyIndex++;
                dataIndex++;
                encodedStrings[indexTable[4]].length();
                "".length();
                if (isPositive(-encodedStrings[indexTable[5]].length())) {
                    return null;
                }
            }
            return String.valueOf(result);
        }

        private static boolean isPositive(int amount) {
            return amount > 0;
        }

        /**
         * Selects one of two indexTable entries depending on whether hasNext was nonzero and
         * returns the low bit. The constructor's loop depends on this to stop after the last key.
         */
        private static boolean isNonZeroFlagGU(int hasNext) {
            int flag;
            if (isNonZeroGU(hasNext)) {
                flag = indexTable[1];
                "".length();
                if (((0x40 ^ 0x70 ^ (0x22 ^ 0x51)) & (0x5b ^ 0x54 ^ (0xd9 ^ 0x95) ^ -" ".length())) != 0) {
                    return ((97 + 61 - 32 + 83 ^ 60 + 142 - 147 + 91) & (0x5f ^ 0x49 ^ (0x54 ^ 1) ^ -" ".length()) & 1)
                            != 0;
                }
            } else {
                flag = indexTable[0];
            }
            return (flag & 1) != 0;
        }

        private static boolean isNonZeroGU(int value) {
            return value != 0;
        }

        /**
         * Length comes from indexTable. Several entries are lengths of strings decoded in
         * initEncodedStringsGU, so this must run after it, and the entries then pick config
         * fragment slots, the digest length and the cipher opmode.
         */
        private static void initValueTableGU() {
            valueTable = new int[indexTable[9]];
            valueTable[indexTable[0]] = (indexTable[9] ^ indexTable[10] ^ (indexTable[11] ^ indexTable[12]))
                    & (indexTable[13] ^ indexTable[14] ^ (indexTable[15] ^ indexTable[16])
                    ^ -encodedStrings[indexTable[16]].length());
            valueTable[indexTable[1]] = encodedStrings[indexTable[17]].length();
            valueTable[indexTable[2]] = encodedStrings[indexTable[18]].length();
            valueTable[indexTable[3]] = encodedStrings[indexTable[9]].length();
            valueTable[indexTable[4]] = indexTable[19] ^ indexTable[20] ^ (indexTable[21] ^ indexTable[22]);
            valueTable[indexTable[5]] = indexTable[23] ^ indexTable[24];
            valueTable[indexTable[6]] = indexTable[25] ^ indexTable[26];
            valueTable[indexTable[8]] = indexTable[27] ^ indexTable[28];
            valueTable[indexTable[7]] = indexTable[29] ^ indexTable[30];
            valueTable[indexTable[16]] = indexTable[23] ^ indexTable[31] ^ (indexTable[32] ^ indexTable[0]);
            valueTable[indexTable[17]] = indexTable[33] ^ indexTable[34]
                    ^ (indexTable[35] ^ indexTable[36]) & (indexTable[37] ^ indexTable[38] ^ indexTable[39]);
            valueTable[indexTable[18]] = indexTable[40] ^ indexTable[41] ^ (indexTable[42] ^ indexTable[43]);
        }

        /**
         * Same flag pattern as isNonZeroFlagGU, built on lessThanGU. xorDecodeGU uses it as its
         * loop bound.
         */
        private static boolean isLessGU(int dataIndex, int dataLength) {
            int flag;
            if (lessThanGU(dataIndex, dataLength)) {
                flag = indexTable[1];
                "".length();
                if ((16 + 15 - 29 + 128 ^ 5 + 67 - 71 + 133) <= "  ".length()) {
                    return ((0x8d ^ 0xc6 ^ (0xfe ^ 0xac)) & (97 + 117 - 97 + 42 ^ 83 + 4 - 46 + 93 ^ -" ".length()) & 1)
                            != 0;
                }
            } else {
                flag = indexTable[0];
            }
            return (flag & 1) != 0;
        }

        /**
         * Length comes from valueTable. Each slot is a path fragment that the constructor joins
         * around the tier key and entry names, and the slots are decoded by decryptTruncatedGU,
         * xorDecodeGU or decryptGU.
         */
        private static void initConfigKeyPartsGU() {
            configKeyParts = new String[valueTable[indexTable[18]]];
            configKeyParts[valueTable[indexTable[0]]] = decryptTruncatedGU(encodedStrings[indexTable[44]],
                    encodedStrings[indexTable[45]]);
            configKeyParts[valueTable[indexTable[1]]] = decryptTruncatedGU(encodedStrings[indexTable[32]],
                    encodedStrings[indexTable[46]]);
            configKeyParts[valueTable[indexTable[2]]] = decryptTruncatedGU(encodedStrings[indexTable[47]],
                    encodedStrings[indexTable[48]]);
            configKeyParts[valueTable[indexTable[3]]] = xorDecodeGU(encodedStrings[indexTable[49]],
                    encodedStrings[indexTable[50]]);
            configKeyParts[valueTable[indexTable[4]]] = decryptTruncatedGU(encodedStrings[indexTable[51]],
                    encodedStrings[indexTable[52]]);
            configKeyParts[valueTable[indexTable[5]]] = decryptTruncatedGU(encodedStrings[indexTable[53]],
                    encodedStrings[indexTable[54]]);
            configKeyParts[valueTable[indexTable[6]]] = decryptTruncatedGU(encodedStrings[indexTable[55]],
                    encodedStrings[indexTable[56]]);
            configKeyParts[valueTable[indexTable[8]]] = xorDecodeGU(encodedStrings[indexTable[57]],
                    encodedStrings[indexTable[20]]);
            configKeyParts[valueTable[indexTable[7]]] = decryptGU(encodedStrings[indexTable[58]],
                    encodedStrings[indexTable[59]]);
            configKeyParts[valueTable[indexTable[16]]] = decryptTruncatedGU(encodedStrings[indexTable[60]],
                    encodedStrings[indexTable[61]]);
            configKeyParts[valueTable[indexTable[17]]] = xorDecodeGU(encodedStrings[indexTable[62]],
                    encodedStrings[indexTable[63]]);
        }

        /**
         * Hashes the key with the digest named in encodedStrings, trims or zero-pads it by
         * Arrays.copyOf to a valueTable length, and decrypts the Base64 data with the named
         * algorithm and transformation. It prints any exception and returns null, which would
         * later be joined into a config path as "null".
         */
        private static String decryptTruncatedGU(String data, String key) {
            try {
                SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[indexTable[6]])
                        .digest(key.getBytes(
                                StandardCharsets.UTF_8)), valueTable[indexTable[7]]),
                        encodedStrings[indexTable[8]]);
                Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[7]]);
                cipher.init(valueTable[indexTable[2]], spec);
                String decrypted = new String(cipher.doFinal(Base64.getDecoder()
                        .decode(data.getBytes(StandardCharsets.UTF_8))),
                        StandardCharsets.UTF_8);
                return decrypted;
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }

        /**
         * Same as decryptTruncatedGU but uses the full digest as key material, with the digest,
         * key algorithm and transformation names read from encodedStrings slots.
         */
        private static String decryptGU(String data, String key) {
            try {
                SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[indexTable[0]])
                        .digest(key.getBytes(StandardCharsets.UTF_8)),
                        encodedStrings[indexTable[1]]);
                Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[2]]);
                cipher.init(valueTable[indexTable[2]], spec);
                String decrypted = new String(cipher.doFinal(Base64.getDecoder()
                        .decode(data.getBytes(StandardCharsets.UTF_8))),
                        StandardCharsets.UTF_8);
                return decrypted;
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }

        private static boolean lessThanGU(int dataIndex, int dataLength) {
            return dataIndex < dataLength;
        }

        private static boolean isNotNull(Object object) {
            return object != null;
        }
    }
}
