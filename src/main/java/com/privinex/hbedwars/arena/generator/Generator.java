/*
 * Runs one timed item generator in a BedWars arena. The constructor reads the generator's levels
 * from the plugin's generator configuration into a map keyed by level number. It also builds a
 * spinning animation, a region around the spot and a hologram. Repeated calls to update count the
 * timer down, drop tagged items while the level's stack limit allows, and redraw each player's
 * hologram lines in that player's language. reset puts the level, timer and count back for a new
 * round and rebinds every stored location to the arena's world. Config paths, metadata keys and
 * placeholder tokens come from static tables that are built once, in a fixed order, when the class
 * loads.
 */
package com.privinex.hbedwars.arena.generator;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.holograms.Hologram;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.util.cuboid.Cuboid;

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
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

/**
 * There is one instance per generator spot. Instances share the static lookup tables, but each
 * keeps its own timer, item count, current level and drop id counter.
 */
public class Generator {
    /**
     * Text table filled by initStrings. Each slot is reached through an index stored in constants.
     * It holds the ciphertext and key pairs that initKeys decodes, and the algorithm names that
     * the cipher helpers read.
     */
    private static String[] strings;
    /**
     * Decoded text built by initKeys. The constructor joins entries into config paths. update uses
     * them as the dropped item's name prefix and as metadata keys. getLines uses them as
     * placeholder tokens.
     */
    private static String[] keys;
    /**
     * Integer table built by initValues. Its entries serve as indices into keys and as the step,
     * threshold and divisor values that the instance methods use.
     */
    private static int[] values;
    /**
     * Integer table built first by initConstants. Every other static table is sized or indexed
     * through it.
     */
    private static int[] constants;
    private final GeneratorType generatorType;
    private final Material material;
    private final Hologram hologram;
    /**
     * Level settings keyed by the level number read from each level's config entry. Two entries
     * with the same number leave only the last one read.
     */
    private final HashMap<Integer, GeneratorLevel> levels;
    /**
     * A single zero vector shared by every drop, so each item is given no initial motion.
     */
    private final Vector vector = new Vector(0, 0, 0);
    private final Arena arena;
    private final GeneratorAnimation generatorAnimation;
    /**
     * The level read from config at construction. reset returns currentLevel to this value.
     */
    private final int initialLevel;
    /**
     * The largest level number found in the config.
     */
    private final int maxLevel;
    private final BedWars plugin;
    /**
     * Counter appended to each dropped item's custom name. It advances on every drop and is not
     * reset by reset.
     */
    private int id;
    /**
     * Countdown in the units that update subtracts. The constructor stores each level's interval
     * multiplied by 20, per its own comment, and update reloads the countdown from that interval.
     */
    private int seconds;
    /**
     * Total drop amount produced since the last reset or setItemAmount. Once it reaches the
     * level's stack amount, update stops dropping.
     */
    private int itemAmount;
    /**
     * This must be a key of levels. update and getLines fetch the level with it and call methods
     * on the result, so an unknown level number fails there.
     */
    private int currentLevel;
    /**
     * A private clone of the constructor's location. reset changes its world without touching the
     * caller's object.
     */
    private final Location location;

    static {
        // The order matters. initStrings indexes through constants, initValues reads string
        // lengths, and initKeys reads both strings and values, so each table must exist before the
        // next one is built.
        initConstants();
        initStrings();
        initValues();
        initKeys();
    }

    /**
     * Picks one of two values entries depending on whether currentLevel is below maxLevel, and
     * returns that entry's low bit as the answer.
     */
    public boolean hasNextLevel() {
        int flag;
        // lessThanFlag gives the comparison as a boolean. nonZero turns the 1 or 0 back into a
        // test.
        if (nonZero(lessThanFlag(currentLevel, maxLevel) ? 1 : 0)) {
            flag = values[constants[2]];
            strings[constants[47]].length();
            "".length();
            if (notNull(null)) {
                return ((constants[126] ^ constants[127]) & (constants[83] ^ constants[125] ^ constants[128])
                        & 1) != 0;
            }
        } else {
            flag = values[constants[0]];
        }
        return (flag & 1) != 0;
    }

    public GeneratorAnimation getGeneratorAnimation() {
        return generatorAnimation;
    }

    public Material getMaterial() {
        return material;
    }

    /**
     * Decrypts Base64 text with a key derived from string2. The UTF-8 bytes of string2 are hashed
     * with the digest named by strings[constants[61]], and the hash is used whole as key bytes for
     * the algorithm named by strings[constants[134]]. It reads strings, so it only works once
     * initStrings has finished.
     */
    private static String aesDecrypt(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    MessageDigest.getInstance(strings[constants[61]]).digest(string2.getBytes(StandardCharsets.UTF_8)),
                    strings[constants[134]]);
            Cipher cipher = Cipher.getInstance(strings[constants[135]]);
            // The cipher mode comes from values, so this helper also needs initValues to have run
            // first.
            cipher.init(values[constants[3]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure, such as a bad algorithm name, bad padding or bad Base64, prints the
            // trace and yields null. That null is then stored in the caller's table slot.
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String string, String str) {
        StringBuilder string3;
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        string3 = new StringBuilder();
        char[] array = str.toCharArray();
        int n = constants[0];
        char[] charArray = string.toCharArray();
        int length = charArray.length;
        int n2 = constants[0];
        // Walks the decoded characters and XORs each one with the key character at the same
        // position, repeating the key. With a key of length 3, the character at index 4 uses key[4
        // % 3] = key[1].
        while (lessThan(n2, length)) {
            char c = charArray[n2];
            // n and n2 advance together, so the key index always matches the character position. A
            // key with no characters would make the modulo divide by zero as soon as there is
            // input.
            string3.append((char) (c ^ array[n % array.length]));
            "".length();
            ++n;
            ++n2;
            "".length();
            if ((42 + 70 - 69 + 86 ^ 69 + 70 - 40 + 33) == 0) {
                return null;
            }
        }
        return String.valueOf(string3);
    }

    /**
     * Builds the text table slot by slot. Each slot is filled by one of three decoders, and the
     * array is sized by constants[51]. Every index used here must be below that size, or the store
     * throws during class loading.
     */
    private static void initStrings() {
        Object[] array = new String[constants[51]];
        array[constants[0]] = desDecrypt("", "");
        array[constants[2]] = desDecrypt("", "");
        array[constants[3]] = digestDecrypt("", "");
        array[constants[9]] = digestDecrypt("", "");
        array[constants[10]] = digestDecrypt("", "");
        array[constants[11]] = xorDecode("", "");
        array[constants[12]] = desDecrypt("", "");
        array[constants[13]] = desDecrypt("", "");
        array[constants[1]] = xorDecode("", "");
        array[constants[14]] = xorDecode("", "");
        array[constants[15]] = xorDecode("", "");
        array[constants[16]] = desDecrypt("", "");
        array[constants[17]] = digestDecrypt("", "");
        array[constants[18]] = digestDecrypt("", "");
        array[constants[19]] = digestDecrypt("", "");
        array[constants[20]] = desDecrypt("", "");
        array[constants[21]] = desDecrypt("", "");
        array[constants[4]] = digestDecrypt("", "");
        array[constants[81]] = desDecrypt("", "");
        array[constants[87]] = desDecrypt("", "");
        array[constants[34]] = xorDecode("", "");
        array[constants[5]] = digestDecrypt("", "");
        array[constants[6]] = desDecrypt("", "");
        array[constants[7]] = xorDecode("", "");
        array[constants[8]] = xorDecode("", "");
        array[constants[98]] = xorDecode("", "");
        array[constants[22]] = xorDecode("", "");
        array[constants[39]] = xorDecode("", "");
        array[constants[99]] = desDecrypt("", "");
        array[constants[100]] = digestDecrypt("", "");
        array[constants[101]] = desDecrypt("", "");
        array[constants[102]] = digestDecrypt("", "");
        array[constants[103]] = xorDecode("", "");
        array[constants[104]] = digestDecrypt("", "");
        array[constants[105]] = desDecrypt("", "");
        array[constants[106]] = xorDecode("", "");
        array[constants[107]] = digestDecrypt("", "");
        array[constants[108]] = digestDecrypt("", "");
        array[constants[109]] = desDecrypt("", "");
        array[constants[30]] = desDecrypt("", "");
        array[constants[110]] = desDecrypt("", "");
        array[constants[111]] = xorDecode("", "");
        array[constants[112]] = xorDecode("", "");
        array[constants[48]] = xorDecode("", "");
        array[constants[113]] = digestDecrypt("", "");
        array[constants[114]] = digestDecrypt("", "");
        array[constants[115]] = digestDecrypt("", "");
        array[constants[35]] = xorDecode("", "");
        array[constants[60]] = xorDecode("", "");
        array[constants[116]] = digestDecrypt("", "");
        array[constants[117]] = desDecrypt("", "");
        array[constants[118]] = desDecrypt("", "");
        array[constants[119]] = xorDecode("", "");
        array[constants[33]] = desDecrypt("", "");
        array[constants[120]] = xorDecode("", "");
        array[constants[121]] = digestDecrypt("", "");
        array[constants[49]] = digestDecrypt("", "");
        array[constants[122]] = xorDecode("", "");
        array[constants[82]] = digestDecrypt("", "");
        array[constants[123]] = desDecrypt("", "");
        array[constants[124]] = xorDecode("", "");
        array[constants[72]] = digestDecrypt("", "");
        array[constants[125]] = desDecrypt("", "");
        array[constants[95]] = xorDecode("", "");
        array[constants[47]] = desDecrypt("", "");
        array[constants[79]] = digestDecrypt("", "");
        array[constants[131]] = xorDecode("", "");
        array[constants[75]] = desDecrypt("", "");
        array[constants[61]] = desDecrypt("", "");
        array[constants[134]] = xorDecode("", "");
        array[constants[135]] = xorDecode("", "");
        // The array is created as a String[], so this cast always succeeds.
        strings = (String[]) array;
    }

    /**
     * Does the same repeating-key XOR as xorDecode, but its counters start from
     * values[constants[0]] and it reads strings during the loop. It can therefore only run after
     * initStrings and initValues, which is why initKeys runs last.
     */
    private static String xorDecodeIndexed(String string, String str) {
        StringBuilder string3;

        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        string3 = new StringBuilder();
        char[] array = str.toCharArray();
        int n = values[constants[0]];
        char[] charArray = string.toCharArray();
        int length = charArray.length;
        int n2 = values[constants[0]];
        while (nonZero(lessThanFlag(n2, length) ? 1 : 0)) {
            char c = charArray[n2];
            string3.append((char) (c ^ array[n % array.length]));
            strings[constants[131]].length();
            ++n;
            ++n2;
            strings[constants[75]].length();
            "".length();
            if (greaterThanZero((constants[54] ^ constants[62])
                    & (constants[132] ^ constants[133] ^ constants[128]))) {
                return null;
            }
        }
        return String.valueOf(string3);
    }

    /**
     * Fills keys from pairs of strings entries: the first of each pair is the Base64 ciphertext
     * and the second is the key text. Each pair goes through aesDecrypt, aesDecryptCopyOf or
     * xorDecodeIndexed, and the result lands at the keys index held in values.
     */
    private static void initKeys() {
        // The size comes from values[constants[98]]. Every values entry used as an index below
        // must be smaller than it.
        String[] array = new String[values[constants[98]]];
        array[values[constants[0]]] = aesDecrypt(strings[constants[19]], strings[constants[20]]);
        array[values[constants[2]]] = aesDecrypt(strings[constants[21]], strings[constants[4]]);
        array[values[constants[3]]] = aesDecrypt(strings[constants[81]], strings[constants[87]]);

        // This slot uses the truncated-digest variant, so its key is a prefix of the hash rather
        // than the whole hash.
        array[values[constants[9]]] = aesDecryptCopyOf(strings[constants[34]], strings[constants[5]]);
        array[values[constants[10]]] = aesDecrypt(strings[constants[6]], strings[constants[7]]);
        array[values[constants[11]]] = xorDecodeIndexed(strings[constants[8]], strings[constants[98]]);
        array[values[constants[12]]] = xorDecodeIndexed(strings[constants[22]], strings[constants[39]]);
        array[values[constants[13]]] = xorDecodeIndexed(strings[constants[99]], strings[constants[100]]);
        array[values[constants[1]]] = aesDecrypt(strings[constants[101]], strings[constants[102]]);

        array[values[constants[14]]] = aesDecrypt(strings[constants[103]], strings[constants[104]]);
        array[values[constants[15]]] = xorDecodeIndexed(strings[constants[105]], strings[constants[106]]);
        array[values[constants[16]]] = aesDecrypt(strings[constants[107]], strings[constants[108]]);
        array[values[constants[17]]] = aesDecrypt(strings[constants[109]], strings[constants[30]]);
        array[values[constants[18]]] = xorDecodeIndexed(strings[constants[110]], strings[constants[111]]);
        array[values[constants[19]]] = aesDecryptCopyOf(strings[constants[112]], strings[constants[48]]);

        array[values[constants[20]]] = xorDecodeIndexed(strings[constants[113]], strings[constants[114]]);
        array[values[constants[21]]] = aesDecryptCopyOf(strings[constants[115]], strings[constants[35]]);
        array[values[constants[81]]] = xorDecodeIndexed(strings[constants[60]], strings[constants[116]]);
        array[values[constants[87]]] = aesDecryptCopyOf(strings[constants[117]], strings[constants[118]]);
        array[values[constants[34]]] = aesDecryptCopyOf(strings[constants[119]], strings[constants[33]]);
        array[values[constants[4]]] = aesDecryptCopyOf(strings[constants[120]], strings[constants[121]]);

        array[values[constants[5]]] = xorDecodeIndexed(strings[constants[49]], strings[constants[122]]);
        array[values[constants[6]]] = aesDecrypt(strings[constants[82]], strings[constants[123]]);
        array[values[constants[7]]] = aesDecryptCopyOf(strings[constants[124]], strings[constants[72]]);
        array[values[constants[8]]] = xorDecodeIndexed(strings[constants[125]], strings[constants[95]]);
        // The static table is assigned only after every slot is filled. A decoder that fails
        // leaves a null slot, not a missing table.
        keys = array;
    }

    /**
     * The small comparison wrappers below are plain relational tests. The Flag variants further
     * down build on them.
     */
    private static boolean greaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean notNull(Object object) {
        return object != null;
    }

    private static boolean nonZero(int n) {
        return n != 0;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean lessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static boolean lessOrEqualZero(int n) {
        return n <= 0;
    }

    private static boolean greaterThanZero(int n) {
        return n > 0;
    }

    /**
     * Does one timer step. It counts down, and when the countdown expires it may drop one stack
     * and then restarts the countdown from the current level's interval. After that it redraws the
     * hologram for every player in the arena world, whether or not anything was dropped.
     */
    public void update() {
        // Subtracts the step values[constants[2]] from the countdown on each call.
        this.seconds -= values[constants[2]];
        // The countdown has expired once it is at or below values[constants[0]]. Both the drop
        // branch and the timer reload are skipped until then.
        if (nonZero(lessOrEqualFlag(this.seconds, values[constants[0]]) ? 1 : 0)) {
            // Reads the level settings for the current level number. A level number missing from
            // the map gives null here, and the next line would throw.
            GeneratorLevel info = this.levels.get(this.currentLevel);
            // The drop happens only while the running total is below the level's stack amount.
            // When the limit is reached, the timer still reloads so the check repeats next cycle.
            if (nonZero(lessThanFlag(this.itemAmount, info.getStackAmount()) ? 1 : 0)) {
                // The offset of 0.5, 1 and 0.5 puts the item at the middle of the block, one block
                // above the generator location.
                final Item dropped = this.location.getWorld().dropItem(this.location.clone().add(0.5, 1.0, 0.5),
                        new ItemStack(this.material, info.getDropAmount()));
                // The shared zero vector replaces the random scatter velocity, so the item stays
                // in place.
                dropped.setVelocity(this.vector);
                // The custom name is a fixed prefix from keys followed by this generator's
                // counter. For example, with the counter at 7 the item gets the prefix plus "7",
                // and the counter then moves on by values[constants[2]].
                final StringBuilder builder = new StringBuilder().append(keys[values[constants[81]]]);
                final int id = this.id;
                this.id = id + values[constants[2]];
                dropped.setCustomName(String.valueOf(builder.append(id)));
                // Attaches this generator object to the item under one metadata key, so code
                // holding the item can reach its source generator.
                dropped.setMetadata(keys[values[constants[87]]], new FixedMetadataValue(this.plugin, this));
                // Also stores the generator type's enum name under a second metadata key.
                dropped.setMetadata(keys[values[constants[34]]],
                        new FixedMetadataValue(this.plugin, this.generatorType.name()));
                // Counts the drop amount rather than one per item entity, so it matches the units
                // of getStackAmount.
                this.itemAmount += info.getDropAmount();
            }
            // Reloads the countdown from the level's interval. The fractional part of the stored
            // double is cut off.
            this.seconds = (int) info.getDropInterval();
        }
        // Looks the world up by the arena's name, so the world must be loaded under that name.
        // Each player gets lines built from their own language.
        Bukkit.getWorld(this.arena.getName()).getPlayers().forEach(player -> {
            this.hologram.setLines(player, this.getLines(player)).update(player);
            strings[constants[10]].length();
        });
    }

    /**
     * Returns the live map itself, so changes made by a caller affect what update and getLines
     * read.
     */
    public HashMap<Integer, GeneratorLevel> getLevels() {
        return this.levels;
    }

    public GeneratorType getGeneratorType() {
        return this.generatorType;
    }

    public Arena getArena() {
        return this.arena;
    }

    /**
     * Only spawns the animation. Drops and hologram updates come from update calls, and after
     * reset destroys the animation it has to be spawned again.
     */
    public void start() {
        this.generatorAnimation.spawn();
    }

    public Location getLocation() {
        return this.location;
    }

    /**
     * Lets outside code lower the count. Within this class, this method and reset are the only
     * ways the count goes down, which lets drops resume.
     */
    public void setItemAmount(final int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public Hologram getHologram() {
        return this.hologram;
    }

    /**
     * Overrides the countdown directly. A value at or below the threshold makes the next update
     * take the drop branch.
     */
    public void setSeconds(final int seconds) {
        this.seconds = seconds;
    }

    public int getMaxLevel() {
        return this.maxLevel;
    }

    /**
     * Returns the level after the current one by adding the step values[constants[2]], capped at
     * maxLevel. The result is not checked against the keys of levels, so gaps in the numbering can
     * yield an unconfigured level.
     */
    public int getNextLevel() {
        final int n2;
        // When the next step would go past the highest level, the answer stays at maxLevel.
        if (nonZero(greaterThanFlag(this.currentLevel + values[constants[2]], this.maxLevel) ? 1 : 0)) {
            n2 = this.maxLevel;
            strings[constants[79]].length();
            "".length();
            if (lessOrEqualZero(constants[84] ^ constants[64])) {
                return (constants[24] ^ constants[129]) & (constants[130] ^ constants[122] ^ constants[128]);
            }
        } else {
            n2 = this.currentLevel + values[constants[2]];
        }
        return n2;
    }

    /**
     * Loads everything for one generator type. Config paths are built from keys entries around the
     * type's section name. Each level under the type's section becomes a GeneratorLevel sharing
     * the type's material. The constructor then derives maxLevel, the animation, a protected
     * region and the hologram. It needs the static tables, the plugin's generator config and its
     * hologram manager to be ready.
     */
    public Generator(final BedWars plugin, final Location location, final GeneratorType generatorType, final Arena arena) {
        this.plugin = plugin;
        this.arena = arena;
        this.levels = new HashMap<Integer, GeneratorLevel>();
        // Cloning keeps the caller's Location separate from this one, which reset later changes in
        // place.
        this.location = location.clone();
        this.generatorType = generatorType;
        final HConfiguration getGenerator = plugin.getGenerator();

        // Reads the starting level for this type. It also becomes the current level until
        // setCurrentLevel or reset changes it.
        this.initialLevel = getGenerator
                .getInt(String.valueOf(new StringBuilder().append(keys[values[constants[0]]]).append(generatorType.getSection()).append(keys[values[constants[2]]])));
        this.currentLevel = this.initialLevel;
        // matchMaterial returns null when the configured name matches no material. That null is
        // then passed to every level and used in each drop.
        this.material = Material.matchMaterial(
                getGenerator.getString(String.valueOf(new StringBuilder().append(keys[values[constants[3]]]).append(generatorType.getSection()).append(keys[values[constants[9]]]))));

        // Lists the child keys of the type's level section. The deep flag is values[constants[0]]
        // != 0. A missing section makes getConfigurationSection return null, and this line would
        // throw.
        final Iterator<?> iterator = plugin.getGenerator().getConfigurationSection(String
                .valueOf(new StringBuilder().append(keys[values[constants[10]]]).append(generatorType.getSection()).append(keys[values[constants[11]]])))
                .getKeys(values[constants[0]] != 0)
                .iterator();
        // Each child key names one level entry. Its fields are read from the path prefix built
        // next.
        while (nonZero(nonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            final String s = (String) iterator.next();

            // The prefix is formed from keys parts, the section name, the child key and a closing
            // part. Each field path below appends one more keys entry to it.
            final String s2 = String.valueOf(
                    new StringBuilder().append(keys[values[constants[12]]]).append(generatorType.getSection()).append(keys[values[constants[13]]]).append(s)
                            .append(keys[values[constants[1]]]));

            // The level number read here is used as the map key, not the child key's own name.
            final int int1 = plugin.getGenerator().getInt(String.valueOf(new StringBuilder().append(s2).append(keys[values[constants[14]]])));

            final String string = plugin.getGenerator().getString(String.valueOf(new StringBuilder().append(s2).append(keys[values[constants[15]]])));

            final int int2 = plugin.getGenerator().getInt(String.valueOf(new StringBuilder().append(s2).append(keys[values[constants[16]]])));

            // Configured in seconds, stored in ticks
            final double n = plugin.getGenerator().getDouble(String.valueOf(new StringBuilder().append(s2).append(keys[values[constants[17]]]))) * 20.0;

            final int int3 = plugin.getGenerator().getInt(String.valueOf(new StringBuilder().append(s2).append(keys[values[constants[18]]])));

            final int int4 = plugin.getGenerator().getInt(String.valueOf(new StringBuilder().append(s2).append(keys[values[constants[19]]])));
            // Arguments are passed in the order they were read. The seconds value was already
            // multiplied by 20, so the level stores ticks.
            this.levels.put(int1, new GeneratorLevel(int1, string, int2, n, int3, int4, this.material));
            strings[constants[11]].length();
            strings[constants[12]].length();
            "".length();
            if (lessThan(-strings[constants[13]].length(), -strings[constants[1]].length())) {
                throw null;
            }
        }
        // Sorting the level numbers in descending order puts the largest first. With no level
        // entries, the list is empty and the get below throws.
        final List<Integer> list = new ArrayList<Integer>(this.levels.keySet());
        list.sort(Collections.reverseOrder());
        this.maxLevel = list.get(values[constants[0]]).intValue();
        // The animation gets its own clone of the location and a separate material read from the
        // type's config.
        this.generatorAnimation = new GeneratorAnimation(location.clone(), Material.matchMaterial(getGenerator
                .getString(String.valueOf(new StringBuilder().append(keys[values[constants[20]]]).append(generatorType.getSection()).append(keys[values[constants[21]]])))));
        // A cuboid of size values[constants[3]] around the spot, stretched downward by that amount
        // and upward by values[constants[12]]. It is added to the arena's regions.
        final Cuboid cuboid = new Cuboid(location.clone(), values[constants[3]]);
        cuboid.setMinY(cuboid.getMinY() - values[constants[3]]);
        cuboid.setMaxY(cuboid.getMaxY() + values[constants[12]]);
        arena.getRegions().add(cuboid);
        strings[constants[14]].length();
        // The hologram sits four blocks above the generator, centred on the block.
        this.hologram = plugin.getHologramManager().createHologram(location.clone().add(0.5, 4.0, 0.5));
    }

    /**
     * Builds the hologram lines for one player. It takes the player's language template list and
     * replaces each placeholder token with the remaining time, the current level's name, the
     * material's name and the material's colour. Each line then passes through plugin.text.
     */
    private List<String> getLines(final Player player) {
        // This needs game data for the player. If none exists, the profile is null and the
        // language lookup below throws.
        final HData profile = this.plugin.getGameManager().getData(player.getUniqueId());
        final List<String> list = new ArrayList<String>();
        this.plugin.getLanguageManager().getLanguage(profile.getLanguage()).getList(LanguageProvider.HOLOGRAM_GENERATOR).forEach(s -> {
            // The countdown is divided by values[constants[4]] before formatting, so both time
            // placeholders show the same scaled value in different formats.
            list.add(this.plugin.text(s.replace(keys[values[constants[4]]], this.plugin.getUtil().secondFormat(this.seconds / values[constants[4]]))
                    .replace(keys[values[constants[5]]], this.plugin.getUtil().timeFormat(this.seconds / values[constants[4]], profile))
                    .replace(keys[values[constants[6]]], this.levels.get(this.currentLevel).getName())
                    .replace(keys[values[constants[7]]], this.plugin.getUtil().getMaterialName(profile.getLanguage(), this.material, values[constants[2]]))
                    .replace(keys[values[constants[8]]], this.plugin.getUtil().getMaterialColor(profile.getLanguage(), this.material))));
            strings[constants[9]].length();
        });
        return list;
    }

    /**
     * Builds the fixed integer table of 136 entries. Some entries are plain, such as constants[2]
     * = 1, constants[3] = 2, constants[9] = 3 and constants[128] = -1. The rest act as indices and
     * sizes for the other tables.
     */
    private static void initConstants() {
        constants = new int[136];
        constants[0] = (0x18 ^ 0x57) & ~(0x74 ^ 0x3b);
        constants[1] = 0x6f ^ 0x67;
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = 0xf8 ^ 0xbf ^ (0x22 ^ 0x74);
        constants[5] = 0x13 ^ 6;
        constants[6] = 0x7f ^ 0x69;
        constants[7] = 0x4a ^ 0x25 ^ (0xc5 ^ 0xbd);
        constants[8] = 0x4c ^ 0x54;
        constants[9] = "   ".length();
        constants[10] = 0x5b ^ 0x5f;
        constants[11] = 0x31 ^ 0xa ^ (8 ^ 0x36);
        constants[12] = 0xf ^ 9;
        constants[13] = 0x80 ^ 0x9a ^ (0x51 ^ 0x4c);
        constants[14] = 0x65 ^ 0x78 ^ (0x7c ^ 0x68);
        constants[15] = 0x3f ^ 0x35;
        constants[16] = 0x4d ^ 0x46;
        constants[17] = 0x50 ^ 0x22 ^ (0xd6 ^ 0xa8);
        constants[18] = 0xea ^ 0x9b ^ (0xe1 ^ 0x9d);
        constants[19] = 57 + 15 - 32 + 106 ^ 67 + 44 - 86 + 131;
        constants[20] = 77 + 92 - 76 + 57 ^ 140 + 35 - 162 + 140;
        constants[21] = 0x5a ^ 0x4a;
        constants[22] = 168 + 185 - 245 + 110 ^ 110 + 85 - 33 + 30;
        constants[23] = 0x28 ^ 0x7e;
        constants[24] = 58 + 136 - 76 + 38;
        constants[25] = (0xa4 ^ 0x9d) + (0xa1 ^ 0x91) - -(0x77 ^ 0x4d) + (0x2d ^ 0x3a);
        constants[26] = (0xa7 ^ 0x93) + (0xed ^ 0xae) - (7 ^ 0x1e) + (0x9b ^ 0xa3);
        constants[27] = 0x5d ^ 0x60 ^ (0xb7 ^ 0xc5);
        constants[28] = (0xd8 ^ 0xb1) + (0x10 ^ 0x3c) - (0xd ^ 0x6a) + (84 + 95 - 57 + 20);
        constants[29] = 18 + 10 - -16 + 193 ^ 2 + 83 - 74 + 117;
        constants[30] = 0x51 ^ 0x6e ^ (0x32 ^ 0x2a);
        constants[31] = 106 + 143 - 27 + 17;
        constants[32] = 20 + 38 - -54 + 85;
        constants[33] = 9 ^ 0x3c;
        constants[34] = 0x1c ^ 8;
        constants[35] = 0x59 ^ 0x76;
        constants[36] = 127 + 141 - 150 + 58 ^ 78 + 68 - 114 + 164;
        constants[37] = (0x7c ^ 0x68) + (0x3c ^ 0x33) - -(0x67 ^ 0x49) + (0x87 ^ 0xb8);
        constants[38] = 0x6e ^ 0x69 ^ (0x53 ^ 0x3b);
        constants[39] = 0x36 ^ 0x2d;
        constants[40] = 0xea ^ 0x93 ^ (0x19 ^ 0x3e);
        constants[41] = 41 + 67 - 66 + 116 ^ 25 + 98 - -3 + 68;
        constants[42] = 0xdf ^ 0x89 ^ (0xb ^ 0x34);
        constants[43] = 0x32 ^ 0x41;
        constants[44] = (0x83 ^ 0xc0) + (5 + 61 - -19 + 65) - (0x17 ^ 0x47) + (0x71 ^ 0x4e);
        constants[45] = (0x89 ^ 0x9d) + (0x9e ^ 0xa5) - (0x10 ^ 0x2a) + (114 + 60 - 92 + 87);
        constants[46] = (0x89 ^ 0xac) + (0x71 ^ 0x46) - -(0x53 ^ 0x54) + (0xa6 ^ 0x87);
        constants[47] = 0x5f ^ 0x1f;
        constants[48] = 0x4e ^ 0x49 ^ (0xa6 ^ 0x8a);
        constants[49] = 0x8b ^ 0xb3;
        constants[50] = 0x50 ^ 0x58 ^ (0x55 ^ 0x28);
        constants[51] = 0x56 ^ 0x11;
        constants[52] = 0x27 ^ 0x42;
        constants[53] = 205 + 171 - 181 + 34;
        constants[54] = 16 + 94 - -4 + 22;
        constants[55] = 163 + 119 - 195 + 81 ^ 166 + 181 - 318 + 163;
        constants[56] = 0x5f ^ 0x1c ^ (0x7b ^ 0x58);
        constants[57] = 71 + 144 - -8 + 27 ^ 34 + 81 - -2 + 15;
        constants[58] = 0x2b ^ 0x5c;
        constants[59] = 68 + 121 - 83 + 21;
        constants[60] = 75 + 94 - 146 + 123 ^ 127 + 109 - 220 + 146;
        constants[61] = 0x23 ^ 0x3a ^ (0x27 ^ 0x7a);
        constants[62] = (0x20 ^ 0x62) + (0x62 ^ 0x69) - -(0x61 ^ 0x6c) + (0x29 ^ 0xe);
        constants[63] = 202 + 192 - 182 + 28 ^ 107 + 19 - 69 + 77;
        constants[64] = 64 + 1 - -3 + 67;
        constants[65] = 108 + 66 - 157 + 167 + (0xec ^ 0x83) - (50 + 163 - 31 + 67) + (75 + 39 - -11 + 20);
        constants[66] = 51 + 109 - 152 + 172;
        constants[67] = 0x6c ^ 0x34;
        constants[68] = 15 + 77 - 0 + 36;
        constants[69] = (0xf5 ^ 0x88) + (0xe8 ^ 0xbe) - (0xfd ^ 0x9d) + (0xf5 ^ 0xc2);
        constants[70] = 0xc7 ^ 0x8c;
        constants[71] = 0x68 ^ 4;
        constants[72] = 0x4f ^ 0xb ^ (0x4b ^ 0x32);
        constants[73] = 117 + 9 - 3 + 16;
        constants[74] = 168 + 131 - 217 + 110;
        constants[75] = 0x2f ^ 0x6c;
        constants[76] = 14 + 25 - 35 + 159;
        constants[77] = (0x65 ^ 0x21) + (0xa3 ^ 0x93) - (0x97 ^ 0xbb) + (0xa6 ^ 0xc2);
        constants[78] = 0x36 ^ 0x74 ^ (0x14 ^ 7);
        constants[79] = 0x7d ^ 0x4d ^ (0xef ^ 0x9e);
        constants[80] = 38 + 23 - -49 + 64;
        constants[81] = 0xa7 ^ 0xc1 ^ (0xeb ^ 0x9f);
        constants[82] = 0x8b ^ 0x8e ^ (0x31 ^ 0xe);
        constants[83] = 0x69 ^ 0x19 ^ (0xb1 ^ 0xab);
        constants[84] = 11 + 110 - 74 + 84;
        constants[85] = 108 + 36 - 61 + 50;
        constants[86] = 49 + 248 - 100 + 56 ^ 132 + 0 - 40 + 68;
        constants[87] = 0x71 ^ 0x62;
        constants[88] = 0x16 ^ 0x71;
        constants[89] = 105 + 130 - 192 + 105;
        constants[90] = 0x5d ^ 0x2d;
        constants[91] = 133 + 75 - 155 + 111;
        constants[92] = 0x39 ^ 0x4b;
        constants[93] = 170 + 121 - 216 + 119 ^ 130 + 45 - 148 + 134;
        constants[94] = 68 + 112 - 150 + 122;
        constants[95] = 0xff ^ 0xc0;
        constants[96] = 137 + 102 - 214 + 136 + (42 + 112 - 124 + 110) - (52 + 116 - 40 + 38) + (0xbc ^ 0x9d);
        constants[97] = 88 + 34 - 33 + 71 + (0x62 ^ 0x33) - (202 + 208 - 184 + 1) + (109 + 68 - 160 + 145);
        constants[98] = 0xcd ^ 0xb6 ^ (0x53 ^ 0x31);
        constants[99] = 0xab ^ 0xb7;
        constants[100] = 0x37 ^ 0x2a;
        constants[101] = 92 + 125 - 109 + 24 ^ 101 + 76 - 127 + 104;
        constants[102] = 0xa4 ^ 0xbb;
        constants[103] = 0x6c ^ 0x4c;
        constants[104] = 0x5c ^ 0x28 ^ (0x93 ^ 0xc6);
        constants[105] = 0x2e ^ 0x13 ^ (0x58 ^ 0x47);
        constants[106] = 126 + 106 - 152 + 147 ^ 146 + 38 - 69 + 77;
        constants[107] = 0x28 ^ 0xc;
        constants[108] = 0x3f ^ 0x14 ^ (0xd ^ 3);
        constants[109] = 5 ^ 0x23;
        constants[110] = 0xc4 ^ 0x9e ^ (0x44 ^ 0x36);
        constants[111] = 0x63 ^ 0x4a;
        constants[112] = 0xf2 ^ 0x9b ^ (0x4c ^ 0xf);
        constants[113] = 0xb4 ^ 0x98;
        constants[114] = 0x3f ^ 0x12;
        constants[115] = 168 + 82 - 83 + 7 ^ 95 + 17 - 19 + 35;
        constants[116] = 0xaf ^ 0x9e;
        constants[117] = 0xc3 ^ 0xb3 ^ (0xc8 ^ 0x8a);
        constants[118] = 0xe ^ 0x3d;
        constants[119] = 140 + 43 - 47 + 8 ^ 0 + 37 - 20 + 147;
        constants[120] = 0x15 ^ 0x23;
        constants[121] = 0x59 ^ 0x6e;
        constants[122] = 0x9d ^ 0xa4;
        constants[123] = 0x14 ^ 0x2f;
        constants[124] = 0x39 ^ 5;
        constants[125] = 0xb0 ^ 0xbf ^ (0x85 ^ 0xb4);
        constants[126] = 43 + 54 - -17 + 32;
        constants[127] = (0xd6 ^ 0x8c) + (0x76 ^ 0x6b) - (0xe7 ^ 0xbd) + (39 + 84 - 55 + 101);
        constants[128] = -" ".length();
        constants[129] = 93 + 25 - -36 + 42;
        constants[130] = 0xa3 ^ 0x85 ^ (0x7c ^ 0x3b);
        constants[131] = 7 ^ 0x1a ^ (0xec ^ 0xb3);
        constants[132] = 0x51 ^ 0x4b ^ (0xd1 ^ 0x9b);
        constants[133] = 0x55 ^ 0xc;
        constants[134] = 0xe7 ^ 0xb9 ^ (0x27 ^ 0x3c);
        constants[135] = 0x42 ^ 0x63 ^ (0xc3 ^ 0xa4);
    }

    /**
     * Fills values with integers computed from constants. Some entries also use the lengths of
     * strings entries, so a null strings slot makes class loading fail here.
     */
    private static void initValues() {
        // Sized by constants[22]. Every index used below must be smaller than that.
        values = new int[constants[22]];
        values[constants[0]] = (constants[23] + constants[24] - constants[25] + constants[26]
                ^ constants[27] + constants[28] - constants[29] + constants[30]) & (constants[31] ^ constants[32]
                ^ (constants[33] ^ constants[34]) ^ -strings[constants[15]].length());

        values[constants[2]] = strings[constants[16]].length();

        values[constants[3]] = strings[constants[17]].length();
        values[constants[9]] = strings[constants[18]].length();

        values[constants[10]] = constants[35] + constants[36] - constants[37] + constants[38]
                ^ constants[39] + constants[40] - constants[41] + constants[42];

        values[constants[11]] = constants[43] ^ constants[0] ^ (constants[44] ^ constants[45]);

        values[constants[12]] = constants[46] + constants[47] - constants[48] + constants[11]
                ^ constants[49] + constants[50] - constants[41] + constants[51];

        values[constants[13]] = constants[52] ^ constants[20] ^ (constants[53] ^ constants[54]);

        values[constants[1]] = constants[55] ^ constants[56];

        values[constants[14]] = constants[57] ^ constants[58];

        values[constants[15]] = constants[59] + constants[60] - constants[61] + constants[48]
                ^ constants[15] + constants[62] - constants[63] + constants[64];

        values[constants[16]] = constants[65] ^ constants[66];

        values[constants[17]] = constants[57] ^ constants[67] ^ (constants[68] ^ constants[69]);

        values[constants[18]] = constants[70] ^ constants[71] ^ (constants[72] ^ constants[7]);

        values[constants[19]] = constants[73] ^ constants[74] ^ (constants[75] ^ constants[12]);

        values[constants[20]] = constants[76] ^ constants[77];

        values[constants[21]] = constants[78] ^ constants[79];

        values[constants[4]] = constants[80] ^ constants[25];

        values[constants[81]] = constants[82] + constants[83] - constants[84] + constants[85]
                ^ constants[26] + constants[43] - constants[86] + constants[16];

        values[constants[87]] = constants[12] ^ constants[34];

        values[constants[34]] = constants[36] ^ constants[88];

        values[constants[5]] = constants[89] + constants[90] - constants[91] + constants[92]
                ^ constants[12] + constants[93] - constants[82] + constants[94];

        values[constants[6]] = constants[95] ^ constants[61] ^ (constants[32] ^ constants[96]);

        values[constants[7]] = constants[70] ^ constants[41];

        values[constants[8]] = constants[96] ^ constants[97];

        values[constants[98]] = constants[11] ^ constants[99];
    }

    /**
     * Works like aesDecrypt, except the digest is cut to values[constants[1]] bytes before it
     * becomes the key. The digest, key algorithm and cipher names all come from strings, at slots
     * 0, 2 and 3.
     */
    private static String aesDecryptCopyOf(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance(strings[constants[0]])
                                    .digest(string2.getBytes(StandardCharsets.UTF_8)), values[constants[1]]),
                    strings[constants[2]]);
            Cipher cipher = Cipher.getInstance(strings[constants[3]]);
            cipher.init(values[constants[3]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public int getInitialLevel() {
        return this.initialLevel;
    }

    public void setCurrentLevel(final int currentLevel) {
        this.currentLevel = currentLevel;
    }

    /**
     * Returns the low bit of constants[2], which is 1, when n is greater than n2. Otherwise it
     * returns the low bit of constants[0].
     */
    private static boolean greaterThanFlag(int n, int n2) {
        int n3;
        if (greaterThan(n, n2)) {
            n3 = constants[2];
            "".length();
            if (null != null) {
                return ((0xf4 ^ 0xb8) & ~(0x41 ^ 0xd) & 1) != 0;
            }
        } else {
            n3 = constants[0];
        }
        return (n3 & 1) != 0;
    }

    /**
     * Prepares the generator for a new round. It restores the initial level, resets the countdown
     * and item count to values[constants[0]], and removes the animation. The id counter is left as
     * it is. start must be called again to show the animation.
     */
    public void reset() {
        this.currentLevel = this.initialLevel;
        this.seconds = values[constants[0]];
        this.itemAmount = values[constants[0]];
        this.generatorAnimation.destroy();
        // Rebinds the generator's own location, the animation location and the hologram location
        // to the world found by the arena's name. If no world has that name, all three get a null
        // world.
        final World world = Bukkit.getWorld(this.arena.getName());
        this.location.setWorld(world);
        this.generatorAnimation.getLocation().setWorld(world);
        this.hologram.getLocation().setWorld(world);
    }

    /**
     * Gives the low bit of constants[2] for a nonzero input and of constants[0] otherwise. The
     * constructor's level loop depends on it.
     */
    private static boolean nonZeroFlag(int n) {
        int n2;
        if (nonZero(n)) {
            n2 = constants[2];
            "".length();
            if (null != null) {
                return ((87 + 96 - 56 + 52 ^ 20 + 166 - 63 + 63) & (0x92 ^ 0xa4 ^ (0x6e ^ 0x51) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            n2 = constants[0];
        }
        return (n2 & 1) != 0;
    }

    /**
     * Decrypts Base64 input with DES. The key is the digest of string2 cut to constants[1] bytes.
     * On any exception it prints the trace and returns null.
     */
    private static String desDecrypt(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(string2.getBytes(StandardCharsets.UTF_8)), constants[1]),
                    "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for a level number that is not configured.
     */
    public GeneratorLevel getLevel(final int n) {
        return this.levels.get(n);
    }

    public int getItemAmount() {
        return this.itemAmount;
    }

    public int getSeconds() {
        return this.seconds;
    }

    public int getCurrentLevel() {
        return this.currentLevel;
    }

    /**
     * The same pattern for n < n2. It drives hasNextLevel, the item limit check in update and the
     * loop in xorDecodeIndexed.
     */
    private static boolean lessThanFlag(int n, int n2) {
        int n3;
        if (lessThan(n, n2)) {
            n3 = constants[2];
            "".length();
            if ((0x1c ^ 0x19) == 0) {
                return ((0x3c ^ 5) & ~(0x9f ^ 0xa6) & 1) != 0;
            }
        } else {
            n3 = constants[0];
        }
        return (n3 & 1) != 0;
    }

    /**
     * Hashes string2 and uses the full digest as the key, then Base64-decodes and decrypts the
     * input. On any exception it prints the trace and returns null.
     */
    private static String digestDecrypt(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * The same pattern for n <= n2. update uses it to decide when the countdown has expired.
     */
    private static boolean lessOrEqualFlag(int n, int n2) {
        int n3;
        if (lessOrEqual(n, n2)) {
            n3 = constants[2];
            "".length();
            if (((135 + 48 - 116 + 80 ^ 37 + 117 - 68 + 91) & (0xb ^ 0x42 ^ (0x1f ^ 0x74) ^ -" ".length()))
                    < ((0x5a ^ 0x45 ^ (0x8f ^ 0xc0)) & (129 + 162 - 132 + 64 ^ 29 + 35 - -59 + 20 ^ -" ".length()))) {
                return ((151 + 16 - 116 + 129 ^ 135 + 126 - 197 + 106) & (0x64 ^ 0x3f ^ (0xcf ^ 0x8a) ^ -" ".length())
                        & 1) != 0;
            }
        } else {
            n3 = constants[0];
        }
        return (n3 & 1) != 0;
    }
}
