/*
 * Loads spray cosmetics from the plugin's spray configuration, turns each entry's image file from
 * a folder under the data folder into a Bukkit map that draws that image, and keeps the results in
 * a map keyed by spray id. The constructor fixes the folder and calls reload, which seeds a newly
 * created folder with bundled files, clears the map, walks the configured keys, asks getMapView
 * for each image and stores a Spray per usable entry; getPurchased and getSpray only read that
 * map. Config paths, file suffixes, messages and numeric settings come from static tables built
 * once, in a fixed order, by the static initializer: constants, then encryptedStrings, then
 * stringIndexes, then decodedStrings, each step reading the ones before it. Most conditions are
 * routed through small static helpers that turn a test into a boolean via the low bit of a table
 * entry.
 */
package com.privinex.hbedwars.cosmetics.sprays;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

/**
 * Manages the loaded sprays.
 */
public class SprayManager {

    /**
     * Loaded sprays keyed by whatever each Spray's getId returns; reload clears and refills it,
     * and a later entry whose id is already present replaces the earlier one.
     */
    private final HashMap<String, Spray> sprays;
    private final BedWars plugin;
    /**
     * Folder scanned for spray images; fixed at construction, so reload can recreate it if deleted
     * but never points it elsewhere.
     */
    private final File folder;

    /**
     * Creates a new SprayManager.
     *
     * @param plugin the plugin.
     */
    public SprayManager(BedWars plugin) {
        this.plugin = plugin;
        this.sprays = new HashMap<>();
        // The folder name is read from the decoded string table, which the static initializer has
        // finished building before any constructor runs, because class initialization precedes
        // instance creation.
        this.folder = new File(plugin.getDataFolder(), decodedStrings[stringIndexes[constants[0]]]);
        // Loading happens right away, so plugin.getSprays() and the server's world list must
        // already be available when the manager is built, since getMapView creates maps in a world
        // from Bukkit.getWorlds().
        this.reload();
    }

    /**
     * Gets the sprays map.
     *
     * @return the sprays.
     */
    public HashMap<String, Spray> getSprays() {
        // Returns the live map, not a copy, so changes made through it alter what getPurchased and
        // getSpray see until the next reload.
        return this.sprays;
    }

    /**
     * Reloads the sprays.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void reload() {
        // The first test passes when the folder does not exist, and because && short-circuits,
        // mkdir is only attempted after that; the bundled resources are copied only when mkdir
        // reports success, so an existing folder keeps its current files.
        if (isNonZero(isZeroFlag(this.folder.exists() ? 1 : 0) ? 1 : 0) && isNonZero(nonZeroFlag(this.folder.mkdir() ? 1 : 0) ? 1 : 0)) {
            // All three resources use the same replace flag, stringIndexes[constants[11]] != 0,
            // and their resource names come from decoded table slots.
            this.plugin.saveResource(decodedStrings[stringIndexes[constants[11]]], stringIndexes[constants[11]] != 0);
            this.plugin.saveResource(decodedStrings[stringIndexes[constants[9]]], stringIndexes[constants[11]] != 0);
            this.plugin.saveResource(decodedStrings[stringIndexes[constants[23]]], stringIndexes[constants[11]] != 0);
        }

        // Clearing first means a spray removed from the configuration, or whose image no longer
        // loads, disappears after reload instead of lingering from the previous load.
        this.sprays.clear();
        HConfiguration config = this.plugin.getSprays();
        // Walks the keys of one configuration section; the deep flag passed to getKeys is
        // stringIndexes[constants[0]] != 0.
        for (String key : config.getConfigurationSection(decodedStrings[stringIndexes[constants[15]]]).getKeys(stringIndexes[constants[0]] != 0)) {
            // Each of the four paths wraps the key between a decoded prefix and suffix; the key is
            // skipped when none of the four paths is set, so one set path is enough to carry on.
            if (isNonZero(isZeroFlag(config.isSet(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[24]]]).append(key).append(decodedStrings[stringIndexes[constants[25]]]))) ? 1 : 0) ? 1 : 0) && isNonZero(isZeroFlag(config.isSet(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[26]]]).append(key).append(decodedStrings[stringIndexes[constants[27]]]))) ? 1 : 0) ? 1 : 0) && isNonZero(isZeroFlag(config.isSet(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[28]]]).append(key).append(decodedStrings[stringIndexes[constants[29]]]))) ? 1 : 0) ? 1 : 0) && isNonZero(isZeroFlag(config.isSet(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[30]]]).append(key).append(decodedStrings[stringIndexes[constants[31]]]))) ? 1 : 0) ? 1 : 0)) {
                continue;
            }

            // The image file name comes from one more path built the same way; if it comes back
            // null, String.equalsIgnoreCase(null) is false for every file, so getMapView ends with
            // null and the key is dropped just below.
            MapView view = this.getMapView(config.getString(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[41]]]).append(key).append(decodedStrings[stringIndexes[constants[42]]]))));
            // Entries without a usable image are dropped rather than stored with a null view.
            if (isNonZero(isNullFlag(view) ? 1 : 0)) {
                continue;
            }

            // The Spray is built from a string, an int and a boolean, each read from its own key
            // path, plus the map view just created.
            Spray spray = new Spray(
                    config.getString(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[48]]]).append(key).append(decodedStrings[stringIndexes[constants[49]]]))),
                    config.getInt(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[50]]]).append(key).append(decodedStrings[stringIndexes[constants[51]]]))),
                    config.getBoolean(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[52]]]).append(key).append(decodedStrings[stringIndexes[constants[53]]]))),
                    view
            );
            // Keyed by getId rather than by the configuration key, so two sections yielding the
            // same id leave only the one processed later.
            this.sprays.put(spray.getId(), spray);
        }
    }

    /**
     * Creates a {@link MapView} from an image {@link File} in the sprays folder.
     *
     * @param fileName the name of the file.
     * @return the map view, or null if it could not be created.
     */
    private MapView getMapView(String fileName) {
        // listFiles returns null when the path is not a readable directory, and requireNonNull
        // turns that into a NullPointerException that propagates to reload; the folder is
        // rescanned once for every spray loaded.
        for (File f : Objects.requireNonNull(this.folder.listFiles())) {
            // The suffix test runs on the lowercased name, and a file ending with neither decoded
            // suffix is logged and skipped; since this runs on every call, such a file is reported
            // once per spray per reload.
            if (isNonZero(isZeroFlag(f.getName().toLowerCase().endsWith(decodedStrings[stringIndexes[constants[1]]]) ? 1 : 0) ? 1 : 0) && isNonZero(isZeroFlag(f.getName().toLowerCase().endsWith(decodedStrings[stringIndexes[constants[2]]]) ? 1 : 0) ? 1 : 0)) {
                this.plugin.getUtil().console(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[3]]]).append(f.getName()).append(decodedStrings[stringIndexes[constants[4]]])));
                continue;
            }

            // The name match ignores case, so a configured name that differs only in case still
            // finds its file; among several such matches, the first listed one that loads is used,
            // since success returns at once.
            if (isNonZero(nonZeroFlag(f.getName().equalsIgnoreCase(fileName) ? 1 : 0) ? 1 : 0)) {
                try {
                    // ImageIO.read returns null when no registered reader accepts the file; the
                    // size check then throws a NullPointerException, which the catch below logs
                    // before the loop moves on to the remaining files.
                    BufferedImage image = ImageIO.read(f);
                    // Both sides are measured against the same size, stringIndexes[constants[5]];
                    // when the height-equality test fails or the width-inequality test passes, the
                    // file is logged and null is returned immediately, without trying further
                    // files.
                    if (!isNonZero(equalFlag(image.getHeight(), stringIndexes[constants[5]]) ? 1 : 0) || isNonZero(notEqualFlag(image.getWidth(), stringIndexes[constants[5]]) ? 1 : 0)) {
                        this.plugin.getUtil().console(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[6]]]).append(f.getName()).append(decodedStrings[stringIndexes[constants[7]]])));
                        return null;
                    }

                    // The map belongs to the world at index stringIndexes[constants[0]] of
                    // Bukkit.getWorlds(); any exception here is caught and logged like a read
                    // failure.
                    MapView map = Bukkit.createMap(Bukkit.getWorlds().get(stringIndexes[constants[0]]));
                    // Both center coordinates use stringIndexes[constants[8]], which
                    // initStringIndexes sets to -1 & Integer.MAX_VALUE, so the center is
                    // Integer.MAX_VALUE on each axis.
                    map.setCenterX(stringIndexes[constants[8]]);
                    map.setCenterZ(stringIndexes[constants[8]]);

                    // The offset centers the image on a canvas of the checked size: (size - width)
                    // / stringIndexes[constants[9]]. An image that passed the width test has width
                    // equal to the size, so the numerator is 0 and x is 0; y uses the same formula
                    // with the height.
                    int x = (stringIndexes[constants[5]] - image.getWidth()) / stringIndexes[constants[9]];
                    int y = (stringIndexes[constants[5]] - image.getHeight()) / stringIndexes[constants[9]];
                    // The renderer captures the image and both offsets and draws the same picture
                    // each time Bukkit renders the map, whatever the player or view, so every
                    // viewer sees the same spray.
                    map.addRenderer(new MapRenderer() {
                        @Override
                        public void render(MapView mapView, MapCanvas canvas, Player player) {
                            canvas.drawImage(x, y, image);
                        }
                    });
                    // CLOSEST is the smallest map scale; it is set before the map is returned to
                    // reload.
                    map.setScale(MapView.Scale.CLOSEST);
                    return map;
                } catch (Exception e) {
                    // Any exception from reading, measuring or creating the map is logged with its
                    // message and the loop continues with the next file, so a failed match ends in
                    // null unless another file also matches.
                    this.plugin.getUtil().console(String.valueOf(new StringBuilder().append(decodedStrings[stringIndexes[constants[10]]]).append(e.getMessage())));
                }
            }
        }

        // Reached when no listed file matched the name, or every matching file failed to load.
        return null;
    }

    /**
     * Gets the sprays available to a user: purchased or free.
     *
     * @param data the data of the user.
     * @return list of sprays.
     */
    public List<Spray> getPurchased(HData data) {
        // A fresh list is built on each call, so callers may change it without touching the
        // manager's map.
        List<Spray> list = new ArrayList<>();
        // Order follows HashMap iteration, which need not match the order of the configuration.
        for (Spray spray : this.sprays.values()) {
            // Owned sprays are those whose id appears in the player's spray collection; the
            // list.contains check is a linear scan, so building the list is quadratic in the
            // number of sprays.
            if (isNonZero(nonZeroFlag(data.getSprays().contains(spray.getId()) ? 1 : 0) ? 1 : 0) && isNonZero(isZeroFlag(list.contains(spray) ? 1 : 0) ? 1 : 0)) {
                list.add(spray);
            }

            // Free sprays are offered to every player; a spray that is both owned and free was
            // already added above, and the contains test stops it being added a second time.
            if (isNonZero(nonZeroFlag(spray.isFree() ? 1 : 0) ? 1 : 0) && isNonZero(isZeroFlag(list.contains(spray) ? 1 : 0) ? 1 : 0)) {
                list.add(spray);
            }
        }

        return list;
    }

    /**
     * Gets a {@link Spray} by the id.
     *
     * @param id the spray id.
     * @return spray.
     */
    public Spray getSpray(String id) {
        // Scans the values instead of using the map lookup so that the id match ignores case: a
        // request for "Red" finds a spray stored as "red". If two stored ids differ only in case,
        // whichever HashMap iteration reaches first is returned.
        for (Spray pet : this.sprays.values()) {
            if (isNonZero(nonZeroFlag(pet.getId().equalsIgnoreCase(id) ? 1 : 0) ? 1 : 0)) {
                return pet;
            }
        }

        // Null when no id matches, which includes every request after a reload that loaded
        // nothing.
        return null;
    }

    /**
     * Small comparison helpers; the flag methods and the decoder loops route their tests through
     * these instead of writing the operators inline.
     */
    private static boolean isAtLeast(int value, int other) {
        return value >= other;
    }

    private static boolean isLessThan(int value, int other) {
        return value < other;
    }

    /**
     * Turns the 1 or 0 that callers build from a boolean back into a boolean; most conditions in
     * the instance methods are wrapped this way.
     */
    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * When value is below other the result is the low bit of constants[11], which is 1 (the length
     * of a one-character string), so a true comparison always yields true; otherwise the result is
     * the low bit of constants[0].
     */
    private static boolean lessThanFlag(int value, int other) {
        int flag;
        if (isLessThan(value, other)) {
            flag = constants[11];
            "".length();
            if ("  ".length() < " ".length()) {
                return ((0xe8 ^ 0x88) & ~(0x19 ^ 0x79) & 1) != 0;
            }
        } else {
            flag = constants[0];
        }

        return (flag & 1) != 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isEqual(int value, int other) {
        return value == other;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Same pattern as lessThanFlag with inequality: a differing pair takes the low bit of
     * constants[11] and yields true, an equal pair takes the low bit of constants[0].
     */
    private static boolean notEqualFlag(int value, int other) {
        int flag;
        if (isNotEqual(value, other)) {
            flag = constants[11];
            "".length();
            if ("  ".length() == 0) {
                return ((0x7f ^ 0x2c ^ (0x5d ^ 0x54)) & (0x78 ^ 0x23 ^ " ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[0];
        }

        return (flag & 1) != 0;
    }

    private static boolean isAtMost(int value, int other) {
        return value <= other;
    }

    /**
     * Hashes the key with the digest named by encryptedStrings[constants[129]], builds a key spec
     * for the algorithm named at constants[124] and runs the cipher named at constants[122] in
     * mode stringIndexes[constants[9]] over the base64-decoded data, reading the result as UTF-8.
     */
    private static String decryptAesTruncatedKey(String data, String key) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(encryptedStrings[constants[129]]);
            byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            // Keeps only the first stringIndexes[constants[27]] bytes of the digest; Arrays.copyOf
            // pads with zero bytes if the digest is shorter than that.
            byte[] keyBytes = Arrays.copyOf(hash, stringIndexes[constants[27]]);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, encryptedStrings[constants[124]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[constants[122]]);
            cipher.init(stringIndexes[constants[9]], secretKey);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in hashing, key setup or decryption is printed, and null is returned in
            // place of the plaintext.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * A null argument takes the low bit of constants[11] and yields true; a non-null argument
     * takes the low bit of constants[0]; reload uses this to drop entries without a map view.
     */
    private static boolean isNullFlag(Object value) {
        int flag;
        if (isNull(value)) {
            flag = constants[11];
            "".length();
            if ("  ".length() < "  ".length()) {
                return ((0x16 ^ 0x45) & ~(0x22 ^ 0x71) & 1) != 0;
            }
        } else {
            flag = constants[0];
        }

        return (flag & 1) != 0;
    }

    private static boolean isNotEqual(int value, int other) {
        return value != other;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Integer table filled first; nearly every index and literal number in the class is read from
     * it, so changing one entry changes every slot that reads it.
     */
    private static int[] constants;
    /**
     * Strings the instance code reads: the folder name, resource names, configuration path parts,
     * file suffixes and console message parts, all reached through the double lookup
     * decodedStrings[stringIndexes[constants[i]]].
     */
    private static String[] decodedStrings;
    /**
     * Intermediate table holding the data and key pairs consumed by initDecodedStrings, the
     * algorithm names read by the cipher helpers, and strings whose lengths feed
     * initStringIndexes.
     */
    private static String[] encryptedStrings;
    /**
     * Maps constants entries to decodedStrings slots and also holds numeric settings read by
     * getMapView, such as the image size, map center, world index and offset divisor.
     */
    private static int[] stringIndexes;

    // Builds the string tables used by this class.
    static {
        // The order is required: initEncryptedStrings addresses slots through constants,
        // initStringIndexes reads constants and encryptedStrings lengths, and initDecodedStrings
        // needs all three, so moving a call earlier would touch a table that is still null.
        initConstants();
        initEncryptedStrings();
        initStringIndexes();
        initDecodedStrings();
    }

    /**
     * A nonzero value takes the low bit of constants[11] and yields true; zero takes the low bit
     * of constants[0]; reload and getPurchased use this on booleans converted to 1 or 0.
     */
    private static boolean nonZeroFlag(int value) {
        int flag;
        if (isNonZero(value)) {
            flag = constants[11];
            "".length();
            if (((7 ^ 0x19 ^ (0xae ^ 0xb8)) & (35 + 119 - 148 + 133 ^ 122 + 120 - 227 + 116 ^ -" ".length()))
                    != ((96 + 123 - 100 + 104 ^ 88 + 87 - 166 + 148) & (0x4e ^ 0x35 ^ (0xba ^ 0x83) ^ -" ".length()))) {
                return ((0x26 ^ 0x72 ^ (0xe1 ^ 0xa4)) & (0x6f ^ 0x23 ^ (0x5a ^ 7) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constants[0];
        }

        return (flag & 1) != 0;
    }

    /**
     * A zero value takes the low bit of constants[11] and yields true, which is how the callers
     * test that something is false, such as a missing folder or an unset path; a nonzero value
     * takes the low bit of constants[0].
     */
    private static boolean isZeroFlag(int value) {
        int flag;
        if (isZero(value)) {
            flag = constants[11];
            "".length();
            if (" ".length() > "   ".length()) {
                return ((0x14 ^ 3) & ~(0x1d ^ 0xa) & 1) != 0;
            }
        } else {
            flag = constants[0];
        }

        return (flag & 1) != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Equal arguments take the low bit of constants[11] and yield true; unequal ones take the low
     * bit of constants[0]; getMapView uses this for the image height test.
     */
    private static boolean equalFlag(int value, int other) {
        int flag;
        if (isEqual(value, other)) {
            flag = constants[11];
            "".length();
            if (-"   ".length() > 0) {
                return ((0x6f ^ 0x7c) & ~(0x40 ^ 0x53) & 1) != 0;
            }
        } else {
            flag = constants[0];
        }

        return (flag & 1) != 0;
    }

    /**
     * Fills all 148 entries with values computed from XOR, sums and string lengths; most entries
     * serve only as indexes into the other tables.
     */
    private static void initConstants() {
        constants = new int[148];
        constants[0] = (0x72 ^ 0x79 ^ (0x24 ^ 0x2b)) & (0x61 ^ 0x6c ^ (0xcb ^ 0xc2) ^ -" ".length());
        constants[1] = 0xc1 ^ 0xb5 ^ (1 ^ 0x60);
        constants[2] = 44 + 48 - 60 + 147 ^ 22 + 60 - -39 + 44;
        constants[3] = 0xb ^ 0x1c;
        constants[4] = 0xc9 ^ 0xb3 ^ (0xfd ^ 0x9f);
        constants[5] = 1 ^ 0x12 ^ (0x17 ^ 0x1d);
        constants[6] = 0xaa ^ 0xb0;
        constants[7] = 0x84 ^ 0xa4 ^ (0x86 ^ 0xbd);
        constants[8] = 0x5f ^ 0x63 ^ (0x7e ^ 0x5e);
        // 2, the length of a two-space string; decryptDes and decryptAes pass it as the cipher
        // mode, where 2 is Cipher.DECRYPT_MODE, and elsewhere it serves as an index.
        constants[9] = "  ".length();
        constants[10] = 19 + 55 - 10 + 66 ^ 75 + 52 - 94 + 126;
        // 1, the length of a one-character string; each flag helper returns this entry's low bit
        // when its test holds.
        constants[11] = " ".length();
        constants[12] = (0xff ^ 0x9b) + (0x78 ^ 0x1b) - (52 + 34 - 31 + 73) + (0xfc ^ 0xb8);
        constants[13] = 0x50 ^ 0x62;
        constants[14] = 0x8a ^ 0x95 ^ (0x1e ^ 0x31);
        constants[15] = 0xbf ^ 0xc6 ^ (0xdd ^ 0xa0);
        constants[16] = 0xb2 ^ 0xaa ^ (0x5c ^ 0x72);
        constants[17] = 0x42 ^ 0x6c;
        constants[18] = 0x49 ^ 0x60;
        constants[19] = 0xd8 ^ 0x97;
        constants[20] = 0xd0 ^ 0xb6 ^ (0x87 ^ 0x96);
        constants[21] = 0x3a ^ 3 ^ (0x65 ^ 0x6b);
        constants[22] = 0x67 ^ 0x29;
        // 3, the length of a three-space string; used only as an index into the other tables.
        constants[23] = "   ".length();
        constants[24] = 108 + 17 - 50 + 56 ^ 17 + 48 - -1 + 68;
        constants[25] = 21 + 56 - 2 + 80 ^ 34 + 89 - 16 + 50;
        constants[26] = 0x6a ^ 0x6d;
        constants[27] = 2 ^ 0xa;
        constants[28] = 133 + 24 - 122 + 137 ^ 13 + 119 - 67 + 100;
        constants[29] = 0x21 ^ 0x4e ^ (0x4b ^ 0x2e);
        constants[30] = 0x57 ^ 0x5c;
        constants[31] = 0x91 ^ 0x9d;
        constants[32] = 77 + 155 - 82 + 7 + (0x53 ^ 9) - (186 + 5 - 78 + 121) + (37 + 169 - 82 + 79);
        constants[33] = 71 + 14 - 75 + 172 + (0x66 ^ 0x4d) - (0x4a ^ 6) + (0x93 ^ 0xb7);
        constants[34] = (0x49 ^ 0xe) + (0xa1 ^ 0x9e) - (0x4e ^ 0x3a) + (194 + 44 - 186 + 151);
        constants[35] = 19 + 55 - 57 + 114;
        constants[36] = " ".length() ^ (0x45 ^ 0x2d);
        constants[37] = 0xdb ^ 0x99;
        constants[38] = 97 + 55 - 119 + 98 + (0x21 ^ 0x2e) - (0x29 ^ 0x23) + "  ".length();
        constants[39] = 0xef ^ 0x8f ^ (0x62 ^ 0x72);
        constants[40] = 0x47 ^ 0x20;
        constants[41] = 0x88 ^ 0x85;
        constants[42] = 0xcc ^ 0xc2;
        constants[43] = 121 + 119 - 136 + 102;
        constants[44] = 25 + 77 - 50 + 97;
        constants[45] = 54 + 223 - 112 + 60;
        constants[46] = 121 + 162 - 98 + 1;
        // -1, the negated length of a one-character string; initStringIndexes masks it with
        // constants[139] to produce the map center.
        constants[47] = -" ".length();
        constants[48] = 0x57 ^ 0x58;
        constants[49] = 0x52 ^ 0x42;
        constants[50] = 83 + 99 - 134 + 113 ^ 3 + 137 - 37 + 73;
        constants[51] = 0x6c ^ 0x7e;
        constants[52] = 0x6a ^ 0x79;
        constants[53] = 3 ^ 0x17;
        constants[54] = 0xeb ^ 0xa5 ^ (0x6e ^ 0x3e);
        constants[55] = 0x71 ^ 0x6e;
        constants[56] = 133 + 64 - 72 + 11 ^ 64 + 125 - 132 + 111;
        constants[57] = 0x1e ^ 0x41 ^ (0x2a ^ 0x54);
        constants[58] = 0x6c ^ 0x7a ^ (0x62 ^ 0x56);
        constants[59] = 0xb0 ^ 0x93;
        constants[60] = 2 ^ 0x26;
        constants[61] = 0x6b ^ 0x13 ^ (0x47 ^ 0x1a);
        constants[62] = 0x4d ^ 0x6b;
        constants[63] = 0x81 ^ 0xa6;
        constants[64] = 0x57 ^ 9 ^ (0xf7 ^ 0x81);
        constants[65] = 49 + 58 - 35 + 80 ^ 79 + 118 - 196 + 177;
        constants[66] = 0x42 ^ 0x69;
        constants[67] = 0x22 ^ 0xe;
        constants[68] = 0x75 ^ 0x58;
        constants[69] = 70 + 42 - -54 + 12 ^ 129 + 9 - 28 + 47;
        constants[70] = 68 + 15 - 47 + 135 ^ 121 + 25 - 64 + 72;
        constants[71] = 111 + 126 - 235 + 142 ^ 155 + 64 - 105 + 49;
        constants[72] = 0x3c ^ 8;
        constants[73] = 0xa ^ 0x3f;
        constants[74] = 72 + 63 - 25 + 17 ^ (0xd2 ^ 0x95);
        constants[75] = 0x82 ^ 0xbb;
        constants[76] = 0xff ^ 0x81 ^ (0x61 ^ 0x25);
        constants[77] = 0x4a ^ 0x7f ^ (0x50 ^ 0x5e);
        constants[78] = 0x73 ^ 0x4f;
        constants[79] = 181 + 130 - 146 + 26 ^ 18 + 39 - -15 + 58;
        constants[80] = 0x53 ^ 0x71 ^ (0xbe ^ 0xa2);
        constants[81] = 0x9d ^ 0xa2;
        constants[82] = 0x58 ^ 0x18;
        constants[83] = 0x23 ^ 0x62;
        constants[84] = 0x68 ^ 0x2b;
        constants[85] = 0x1d ^ 0x15 ^ (0xe0 ^ 0xac);
        constants[86] = 0x66 ^ 0x4c ^ (0x58 ^ 0x37);
        constants[87] = 0xf9 ^ 0xbf;
        constants[88] = 89 + 101 - 112 + 159 ^ 122 + 102 - 138 + 84;
        constants[89] = 0xde ^ 0x85 ^ (0xa8 ^ 0xbb);
        constants[90] = 0x3c ^ 0x75;
        constants[91] = 0x51 ^ 3 ^ (0xaf ^ 0xb7);
        constants[92] = 0xd ^ 0x60;
        constants[93] = 0x5f ^ 0x12;
        constants[94] = (0x10 ^ 0x2f) + (0xdf ^ 0xa4) - (49 + 65 - 111 + 162) + (27 + 120 - 32 + 24);
        constants[95] = 18 + 21 - 35 + 171;
        constants[96] = 21 + 90 - 33 + 56;
        constants[97] = 34 + 67 - 22 + 57 + "   ".length() - (0x74 ^ 0x27) + (0x58 ^ 0xf);
        constants[98] = (0x16 ^ 0x2a) + ((0x1e ^ 0x4c) & ~(0x7f ^ 0x2d)) - -(0x1d ^ 0x38) + (0x62 ^ 0x2b);
        constants[99] = (0x4e ^ 0x23) + (0x22 ^ 0x4a) - (118 + 78 - 136 + 73) + (0x1c ^ 0x51);
        constants[100] = 0x2b ^ 0x7d ^ (0x62 ^ 0x6f);
        constants[101] = 42 + 119 - 98 + 67;
        constants[102] = 0xde ^ 0x8c ^ (0x16 ^ 0x1a);
        constants[103] = -(0x32 ^ 0x17);
        constants[104] = 0x7f ^ 0x28 ^ (0xbc ^ 0x84);
        constants[105] = 147 + 85 - 193 + 128;
        constants[106] = 49 + 28 - 71 + 162 + (30 + 116 - 19 + 16) - (~0x3208 & 0x330f) + (23 + 109 - 51 + 55);
        constants[107] = 22 + 130 - 21 + 15;
        constants[108] = (0x2c ^ 0x74) + (77 + 152 - 167 + 94) - (0x7f ^ 5) + (0x97 ^ 0xb0);
        constants[109] = 29 + 46 - 58 + 114 + (5 ^ 0x51) - (0x79 ^ 1) + (71 + 56 - 106 + 136);
        constants[110] = 87 + 53 - 46 + 38;
        constants[111] = 0xe6 ^ 0x8a;
        constants[112] = 105 + 33 - -5 + 4;
        constants[113] = 14 + 33 - -169 + 23 ^ 131 + 98 - 164 + 82;
        constants[114] = 81 + 131 - 182 + 129;
        constants[115] = 105 + 55 - 128 + 146;
        constants[116] = 9 + 131 - -5 + 68;
        constants[117] = 51 + 44 - 42 + 80 + (84 + 8 - 12 + 104) - (175 + 164 - 229 + 132) + (0xdb ^ 0xa7);
        constants[118] = 133 + 156 - 222 + 106;
        constants[119] = 83 + 159 - 192 + 140;
        constants[120] = 196 + 30 - 29 + 27;
        constants[121] = 0xcd ^ 0xac;
        constants[122] = 0xed ^ 0xbe;
        constants[123] = (0xe9 ^ 0xb1) + (0x1b ^ 0x1d) - (0xa1 ^ 0xa8) + (0xb2 ^ 0x82);
        constants[124] = 0x2b ^ 0x79;
        constants[125] = 79 + 206 - 215 + 142;
        constants[126] = (0xb6 ^ 0xaf) + (0x67 ^ 0x68) - -(0x57 ^ 0x65) + (0x11 ^ 0x3e);
        constants[127] = (0x3b ^ 0x35) + (0x21 ^ 0x31) - (0xb9 ^ 0xa3) + (0xf ^ 0x74);
        constants[128] = 0x28 ^ 0x71;
        constants[129] = 0xe ^ 0x42 ^ (0x66 ^ 0x7b);
        constants[130] = 0xcc ^ 0x9b;
        constants[131] = 0x6f ^ 0x1e;
        constants[132] = 0x7f ^ 0x34;
        constants[133] = (0x5a ^ 0x20) + (0x54 ^ 0x4b) - (0x58 ^ 0x39) + (0xe6 ^ 0xbe);
        constants[134] = 88 + 18 - -41 + 47;
        constants[135] = -(0x5f ^ 0x11 ^ (0x15 ^ 0x6f));
        constants[136] = 110 + 145 - 151 + 122;
        constants[137] = 0x75 ^ 0;
        constants[138] = 0xee ^ 0xbb;
        // Integer.MAX_VALUE: ~0 sets every bit and the mask clears the sign bit.
        constants[139] = ~0 & 0x7fffffff;
        constants[140] = 237 + 24 - 259 + 241 ^ 145 + 88 - 148 + 67;
        constants[141] = 0x6c ^ 0x3c;
        constants[142] = 75 + 36 - -12 + 76 ^ 45 + 131 - 162 + 133;
        constants[143] = 0x4e ^ 2;
        constants[144] = 66 + 124 - 38 + 24;
        constants[145] = 0x14 ^ 0x48;
        constants[146] = 0xe8 ^ 0x86;
        constants[147] = 0x48 ^ 0x33;
    }

    /**
     * Decodes like decodeBase64Xor, but the starting indexes come from stringIndexes[constants[0]]
     * and the loop test goes through lessThanFlag, so it can only run after initStringIndexes;
     * initDecodedStrings is its only caller.
     */
    private static String decodeBase64XorLoop(String data, String key) {
        // The decoded bytes are turned into UTF-8 text before the XOR, so the XOR works on chars
        // rather than bytes, and malformed byte sequences become replacement characters first.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = stringIndexes[constants[0]];
        char[] chars = data.toCharArray();
        int length = chars.length;
        int index = stringIndexes[constants[0]];

        while (isNonZero(lessThanFlag(index, length) ? 1 : 0)) {
            char current = chars[index];
            // The key repeats: counting from the start index, a three-character key gives
            // character 4 the key character at position 1, because 4 % 3 is 1.
            builder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            encryptedStrings[constants[11]].length();
            ++keyIndex;
            ++index;
            encryptedStrings[constants[9]].length();
            "".length();
            if (isAtLeast((constants[12] + constants[13] - constants[14] + constants[15]
                    ^ constants[16] + constants[17] - constants[18] + constants[19]) & (constants[1]
                    ^ constants[20] ^ (constants[21] ^ constants[22])
                    ^ -encryptedStrings[constants[23]].length()), encryptedStrings[constants[15]].length())) {
                return null;
            }
        }

        return String.valueOf(builder);
    }

    /**
     * The array length is constants[55], and entries are written at indexes taken from constants,
     * mixing constants arithmetic with lengths of encryptedStrings entries, so encryptedStrings
     * must be complete first.
     */
    private static void initStringIndexes() {
        stringIndexes = new int[constants[55]];
        stringIndexes[constants[0]] = (constants[53] ^ constants[30]) & (constants[61] ^ constants[76] ^ constants[47]);
        stringIndexes[constants[11]] = encryptedStrings[constants[89]].length();
        stringIndexes[constants[9]] = encryptedStrings[constants[90]].length();
        stringIndexes[constants[23]] = encryptedStrings[constants[91]].length();
        stringIndexes[constants[15]] = constants[92] ^ constants[36];
        stringIndexes[constants[24]] = constants[89] ^ constants[93];
        stringIndexes[constants[25]] = constants[94] ^ constants[95] ^ (constants[96] ^ constants[97]);
        stringIndexes[constants[26]] = constants[98] ^ constants[99] ^ (constants[68] ^ constants[10]);
        stringIndexes[constants[27]] = constants[100] + constants[101] - constants[102] + constants[49] ^ constants[17] + constants[71] - constants[103] + constants[11];
        stringIndexes[constants[28]] = constants[104] ^ constants[30] ^ (constants[68] ^ constants[82]);
        stringIndexes[constants[29]] = constants[105] ^ constants[35] ^ (constants[11] ^ constants[69]);
        stringIndexes[constants[30]] = constants[106] ^ constants[107] ^ (constants[53] ^ constants[73]);
        stringIndexes[constants[31]] = constants[108] ^ constants[98] ^ (constants[16] ^ constants[70]);
        stringIndexes[constants[41]] = constants[16] ^ constants[77];
        stringIndexes[constants[42]] = constants[109] ^ constants[110] ^ (constants[111] ^ constants[6]);
        stringIndexes[constants[48]] = constants[73] ^ constants[76];
        stringIndexes[constants[49]] = constants[112] ^ constants[35];
        stringIndexes[constants[50]] = constants[113] ^ constants[82] ^ (constants[114] ^ constants[115]);
        stringIndexes[constants[51]] = constants[116] ^ constants[117];
        stringIndexes[constants[52]] = constants[118] ^ constants[119];
        stringIndexes[constants[53]] = constants[48] ^ constants[83] ^ (constants[120] ^ constants[46]);
        stringIndexes[constants[1]] = constants[14] + constants[48] - constants[25] + constants[121] ^ constants[56] + constants[36] - constants[59] + constants[18];
        stringIndexes[constants[2]] = constants[86] ^ constants[122];
        stringIndexes[constants[3]] = constants[123] + constants[124] - constants[125] + constants[126] ^ constants[127] + constants[128] - constants[129] + constants[53];
        stringIndexes[constants[4]] = constants[19] ^ constants[130];
        // The image size getMapView requires for both sides, which also serves as the canvas size
        // in its offset calculation.
        stringIndexes[constants[5]] = (constants[131] ^ constants[71]) + encryptedStrings[constants[132]].length() - (constants[100] ^ constants[93]) + (constants[133] ^ constants[134]);
        stringIndexes[constants[6]] = constants[81] + constants[10] - constants[135] + constants[7] ^ constants[133] + constants[97] - constants[136] + constants[137];
        stringIndexes[constants[7]] = constants[19] ^ constants[138];
        // -1 & Integer.MAX_VALUE gives Integer.MAX_VALUE, which getMapView uses as both center
        // coordinates of every spray map.
        stringIndexes[constants[8]] = constants[47] & constants[139];
        stringIndexes[constants[10]] = constants[140] ^ constants[10] ^ (constants[79] ^ constants[141]);
        stringIndexes[constants[54]] = constants[142] ^ constants[89];
    }

    /**
     * Hashes the key, keeps the first constants[27] bytes of the digest as the DES key
     * (zero-padded by Arrays.copyOf if the digest is shorter) and decrypts the base64-decoded data
     * in mode constants[9], which is 2, Cipher.DECRYPT_MODE; returns the UTF-8 plaintext, or null
     * after printing the trace if any step throws.
     */
    private static String decryptDes(String data, String key) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            byte[] keyBytes = Arrays.copyOf(hash, constants[27]);
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[9], secretKey);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Base64-decodes the data, reads it as UTF-8 text, then XORs each character with the key
     * character at the same position modulo the key length. With a two-character key, characters
     * 0, 2 and 4 use key character 0 and characters 1, 3 and 5 use key character 1. It relies only
     * on constants, so initEncryptedStrings can call it while the other tables are still empty.
     */
    private static String decodeBase64Xor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = data.toCharArray();
        int length = chars.length;
        int index = constants[0];

        while (isLessThan(index, length)) {
            char current = chars[index];
            builder.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if ("   ".length() < "  ".length()) {
                return null;
            }
        }

        return String.valueOf(builder);
    }

    /**
     * Uses the whole digest as the key, unlike decryptDes, with algorithm names given as literals
     * and mode constants[9], which is 2, Cipher.DECRYPT_MODE; any failure prints a stack trace and
     * yields null.
     */
    private static String decryptAes(String data, String key) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(hash, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[9], secretKey);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Works like decryptAes, but the digest, key and cipher algorithm names come from
     * encryptedStrings slots constants[86], constants[87] and constants[88] and the mode from
     * stringIndexes[constants[9]], so it can only run once both tables are filled;
     * initDecodedStrings is its only caller.
     */
    private static String decryptAesKeyed(String data, String key) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(encryptedStrings[constants[86]]);
            byte[] hash = digest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(hash, encryptedStrings[constants[87]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[constants[88]]);
            cipher.init(stringIndexes[constants[9]], secretKey);
            result = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * The array length is constants[142]. Each slot is filled by decryptAes, decryptDes or
     * decodeBase64Xor, the three decoders that read nothing but constants, because stringIndexes
     * does not exist yet at this point. Later readers reach these slots through the same constants
     * indexes, so an index change here has to be mirrored in initStringIndexes, initDecodedStrings
     * and the keyed cipher helper.
     */
    private static void initEncryptedStrings() {
        encryptedStrings = new String[constants[142]];
        encryptedStrings[constants[0]] = decryptAes("", "");
        encryptedStrings[constants[11]] = decryptDes("", "");
        encryptedStrings[constants[9]] = decryptAes("", "");
        encryptedStrings[constants[23]] = decodeBase64Xor("", "");
        encryptedStrings[constants[15]] = decryptAes("", "");
        encryptedStrings[constants[24]] = decryptDes("", "");
        encryptedStrings[constants[25]] = decryptDes("", "");
        encryptedStrings[constants[26]] = decryptDes("", "");
        encryptedStrings[constants[27]] = decryptAes("", "");
        encryptedStrings[constants[28]] = decryptDes("", "");
        encryptedStrings[constants[29]] = decryptDes("", "");
        encryptedStrings[constants[30]] = decryptAes("", "");
        encryptedStrings[constants[31]] = decryptDes("", "");
        encryptedStrings[constants[41]] = decryptAes("", "");
        encryptedStrings[constants[42]] = decodeBase64Xor("", "");
        encryptedStrings[constants[48]] = decryptAes("", "");
        encryptedStrings[constants[49]] = decryptAes("", "");
        encryptedStrings[constants[50]] = decodeBase64Xor("", "");
        encryptedStrings[constants[51]] = decryptAes("", "");
        encryptedStrings[constants[52]] = decryptAes("", "");
        encryptedStrings[constants[53]] = decryptDes("", "");
        encryptedStrings[constants[1]] = decryptAes("", "");
        encryptedStrings[constants[2]] = decodeBase64Xor("", "");
        encryptedStrings[constants[3]] = decryptDes("", "");
        encryptedStrings[constants[4]] = decryptAes("", "");
        encryptedStrings[constants[5]] = decryptAes("", "");
        encryptedStrings[constants[6]] = decodeBase64Xor("", "");
        encryptedStrings[constants[7]] = decodeBase64Xor("", "");
        encryptedStrings[constants[8]] = decryptAes("", "");
        encryptedStrings[constants[10]] = decodeBase64Xor("", "");
        encryptedStrings[constants[54]] = decryptDes("", "");
        encryptedStrings[constants[55]] = decodeBase64Xor("", "");
        encryptedStrings[constants[56]] = decryptDes("", "");
        encryptedStrings[constants[57]] = decryptDes("", "");
        encryptedStrings[constants[58]] = decryptDes("", "");
        encryptedStrings[constants[59]] = decryptAes("", "");
        encryptedStrings[constants[60]] = decryptDes("", "");
        encryptedStrings[constants[61]] = decryptDes("", "");
        encryptedStrings[constants[62]] = decryptDes("", "");
        encryptedStrings[constants[63]] = decodeBase64Xor("", "");
        encryptedStrings[constants[64]] = decryptAes("", "");
        encryptedStrings[constants[18]] = decryptDes("", "");
        encryptedStrings[constants[65]] = decryptAes("", "");
        encryptedStrings[constants[66]] = decodeBase64Xor("", "");
        encryptedStrings[constants[67]] = decryptDes("", "");
        encryptedStrings[constants[68]] = decryptAes("", "");
        encryptedStrings[constants[17]] = decryptDes("", "");
        encryptedStrings[constants[69]] = decryptAes("", "");
        encryptedStrings[constants[14]] = decryptAes("", "");
        encryptedStrings[constants[70]] = decryptAes("", "");
        encryptedStrings[constants[13]] = decodeBase64Xor("", "");
        encryptedStrings[constants[71]] = decodeBase64Xor("", "");
        encryptedStrings[constants[72]] = decryptDes("", "");
        encryptedStrings[constants[73]] = decryptAes("", "");
        encryptedStrings[constants[16]] = decryptDes("", "");
        encryptedStrings[constants[21]] = decryptDes("", "");
        encryptedStrings[constants[74]] = decodeBase64Xor("", "");
        encryptedStrings[constants[75]] = decryptDes("", "");
        encryptedStrings[constants[76]] = decodeBase64Xor("", "");
        encryptedStrings[constants[77]] = decryptDes("", "");
        encryptedStrings[constants[78]] = decryptAes("", "");
        encryptedStrings[constants[79]] = decryptDes("", "");
        encryptedStrings[constants[80]] = decodeBase64Xor("", "");
        encryptedStrings[constants[81]] = decryptDes("", "");
        encryptedStrings[constants[82]] = decryptAes("", "");
        encryptedStrings[constants[83]] = decryptDes("", "");
        encryptedStrings[constants[37]] = decryptDes("", "");
        encryptedStrings[constants[84]] = decryptDes("", "");
        encryptedStrings[constants[85]] = decryptDes("", "");
        encryptedStrings[constants[86]] = decryptAes("", "");
        encryptedStrings[constants[87]] = decryptAes("", "");
        encryptedStrings[constants[88]] = decryptAes("", "");
        encryptedStrings[constants[89]] = decodeBase64Xor("", "");
        encryptedStrings[constants[90]] = decodeBase64Xor("", "");
        encryptedStrings[constants[91]] = decryptDes("", "");
        encryptedStrings[constants[132]] = decodeBase64Xor("", "");
        encryptedStrings[constants[143]] = decryptAes("", "");
        encryptedStrings[constants[93]] = decodeBase64Xor("", "");
        encryptedStrings[constants[22]] = decryptAes("", "");
        encryptedStrings[constants[19]] = decryptAes("", "");
        encryptedStrings[constants[141]] = decodeBase64Xor("", "");
        encryptedStrings[constants[129]] = decodeBase64Xor("", "");
        encryptedStrings[constants[124]] = decryptAes("", "");
        encryptedStrings[constants[122]] = decryptDes("", "");
    }

    /**
     * The array length is stringIndexes[constants[54]]. Each slot decodes one data string with its
     * paired key from encryptedStrings, using decryptAesKeyed, decryptAesTruncatedKey or
     * decodeBase64XorLoop, the decoders that also read stringIndexes and encryptedStrings. Slots
     * are addressed with the same double lookup the instance code uses, so both sides must agree
     * on every index.
     */
    private static void initDecodedStrings() {
        decodedStrings = new String[stringIndexes[constants[54]]];
        // A decoder that fails prints its trace and returns null, and that null is stored in the
        // slot as it is.
        decodedStrings[stringIndexes[constants[0]]] = decryptAesKeyed(encryptedStrings[constants[41]], encryptedStrings[constants[42]]);
        decodedStrings[stringIndexes[constants[11]]] = decryptAesTruncatedKey(encryptedStrings[constants[48]], encryptedStrings[constants[49]]);
        decodedStrings[stringIndexes[constants[9]]] = decodeBase64XorLoop(encryptedStrings[constants[50]], encryptedStrings[constants[51]]);
        decodedStrings[stringIndexes[constants[23]]] = decryptAesKeyed(encryptedStrings[constants[52]], encryptedStrings[constants[53]]);
        decodedStrings[stringIndexes[constants[15]]] = decryptAesKeyed(encryptedStrings[constants[1]], encryptedStrings[constants[2]]);
        decodedStrings[stringIndexes[constants[24]]] = decryptAesKeyed(encryptedStrings[constants[3]], encryptedStrings[constants[4]]);
        decodedStrings[stringIndexes[constants[25]]] = decodeBase64XorLoop(encryptedStrings[constants[5]], encryptedStrings[constants[6]]);
        decodedStrings[stringIndexes[constants[26]]] = decryptAesKeyed(encryptedStrings[constants[7]], encryptedStrings[constants[8]]);
        decodedStrings[stringIndexes[constants[27]]] = decryptAesTruncatedKey(encryptedStrings[constants[10]], encryptedStrings[constants[54]]);
        decodedStrings[stringIndexes[constants[28]]] = decodeBase64XorLoop(encryptedStrings[constants[55]], encryptedStrings[constants[56]]);
        decodedStrings[stringIndexes[constants[29]]] = decryptAesKeyed(encryptedStrings[constants[57]], encryptedStrings[constants[58]]);
        decodedStrings[stringIndexes[constants[30]]] = decodeBase64XorLoop(encryptedStrings[constants[59]], encryptedStrings[constants[60]]);
        decodedStrings[stringIndexes[constants[31]]] = decryptAesKeyed(encryptedStrings[constants[61]], encryptedStrings[constants[62]]);
        decodedStrings[stringIndexes[constants[41]]] = decryptAesKeyed(encryptedStrings[constants[63]], encryptedStrings[constants[64]]);
        decodedStrings[stringIndexes[constants[42]]] = decodeBase64XorLoop(encryptedStrings[constants[18]], encryptedStrings[constants[65]]);
        decodedStrings[stringIndexes[constants[48]]] = decryptAesTruncatedKey(encryptedStrings[constants[66]], encryptedStrings[constants[67]]);
        decodedStrings[stringIndexes[constants[49]]] = decryptAesTruncatedKey(encryptedStrings[constants[68]], encryptedStrings[constants[17]]);
        decodedStrings[stringIndexes[constants[50]]] = decryptAesKeyed(encryptedStrings[constants[69]], encryptedStrings[constants[14]]);
        decodedStrings[stringIndexes[constants[51]]] = decryptAesTruncatedKey(encryptedStrings[constants[70]], encryptedStrings[constants[13]]);
        decodedStrings[stringIndexes[constants[52]]] = decodeBase64XorLoop(encryptedStrings[constants[71]], encryptedStrings[constants[72]]);
        decodedStrings[stringIndexes[constants[53]]] = decryptAesTruncatedKey(encryptedStrings[constants[73]], encryptedStrings[constants[16]]);
        decodedStrings[stringIndexes[constants[1]]] = decodeBase64XorLoop(encryptedStrings[constants[21]], encryptedStrings[constants[74]]);
        decodedStrings[stringIndexes[constants[2]]] = decodeBase64XorLoop(encryptedStrings[constants[75]], encryptedStrings[constants[76]]);
        decodedStrings[stringIndexes[constants[3]]] = decodeBase64XorLoop(encryptedStrings[constants[77]], encryptedStrings[constants[78]]);
        decodedStrings[stringIndexes[constants[4]]] = decodeBase64XorLoop(encryptedStrings[constants[79]], encryptedStrings[constants[80]]);
        decodedStrings[stringIndexes[constants[6]]] = decryptAesTruncatedKey(encryptedStrings[constants[81]], encryptedStrings[constants[82]]);
        decodedStrings[stringIndexes[constants[7]]] = decryptAesKeyed(encryptedStrings[constants[83]], encryptedStrings[constants[37]]);
        decodedStrings[stringIndexes[constants[10]]] = decodeBase64XorLoop(encryptedStrings[constants[84]], encryptedStrings[constants[85]]);
    }
}
