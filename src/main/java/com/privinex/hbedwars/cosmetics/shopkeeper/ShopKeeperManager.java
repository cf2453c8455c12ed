/*
 * Turns the plugin's shopkeeper configuration into ShopKeeper objects, each carrying two
 * NPCProperty skins, and keeps them in one map keyed by id. reload clears the map, reads a default
 * id, then resolves both skin values of every configured entry through getMineSkin, and registers
 * the keeper only when both resolve. getMineSkin first looks in a cache directory under the plugin
 * data folder for a JSON file whose name matches the Base64 form of the requested value. Failing
 * that, it posts the value to a remote endpoint, builds the property from the JSON reply and
 * caches that reply. Config paths, file names, the URL and messages come from static string tables
 * that the static initializer fills before any instance exists.
 */
package com.privinex.hbedwars.cosmetics.shopkeeper;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.npc.NPCProperty;
import com.privinex.hbedwars.database.profile.HData;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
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

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Holds the keeper map and the cache directory per instance. The string tables below are static,
 * shared by all instances and filled once when the class is initialised.
 */
public class ShopKeeperManager {

    /**
     * Keyed by ShopKeeper.getId() exactly as returned, so a get on this map is case-sensitive.
     * reload empties and refills it, and getShopKeepers hands out this same map, so callers see
     * every reload.
     */
    private final HashMap<String, ShopKeeper> shopKeepers;
    private final BedWars plugin;
    /**
     * Id of the fallback keeper, read again from the configuration on every reload. getShopKeeper
     * returns the map entry under this id when no id matches, and that entry is null when no
     * keeper with this id was registered.
     */
    private String keeperDefault;
    /**
     * Cache directory for fetched skin data, holding one JSON file per requested skin value.
     * getMineSkin reads and writes it, and getFile exposes it.
     */
    private final File file;

    // Tables used to decrypt the class' string constants at load time
    private static String[] decodedStrings;
    /**
     * Intermediate table filled first by initEncodedStrings. Its entries serve as texts and keys
     * for initDecodedStrings and supply algorithm names to decryptAes and decryptAesTruncated.
     * Some of their lengths also become values in stringIndexes.
     */
    private static String[] encodedStrings;
    /**
     * Fixed table of 198 ints computed from constant expressions. Nearly every lookup in this
     * class goes through it as an index, so it must be filled before any other table.
     */
    private static int[] intConstants;
    /**
     * Maps a slot to a position in decodedStrings, so a string is read as
     * decodedStrings[stringIndexes[intConstants[k]]]. A few slots hold plain numbers rather than
     * positions: getMineSkin reads them as its timeouts and its output flag.
     */
    private static int[] stringIndexes;

    static {
        // The order is required. initIndexTable reads lengths of encodedStrings entries, so it
        // must follow initEncodedStrings. initDecodedStrings needs stringIndexes for its array
        // size and positions, and its decoders read both earlier tables. An exception from any
        // step fails the class initialisation.
        initIntConstants();
        initEncodedStrings();
        initIndexTable();
        initDecodedStrings();
    }

    /**
     * Creates the cache directory when it is absent, then loads all keepers at once. Construction
     * can therefore make up to two remote requests for each configured entry whose skins are not
     * cached yet, and it blocks until they finish or time out.
     */
    public ShopKeeperManager(BedWars plugin) {
        this.plugin = plugin;
        this.shopKeepers = new HashMap<>();
        // The directory name is the string-table entry at the position that initDecodedStrings
        // fills first.
        this.file = new File(plugin.getDataFolder(), decodedStrings[stringIndexes[intConstants[0]]]);

        if (!file.exists()) {
            // mkdirs returns true only when it actually created the directory, so the info message
            // is logged just on that run. A failed mkdirs is silent, and the later cache lookups
            // then find no directory.
            if (file.mkdirs()) plugin.getLogger().info(decodedStrings[stringIndexes[intConstants[1]]]);
        }

        // The map is filled before the constructor returns, so getShopKeeper and getPurchased work
        // right after construction. This needs plugin.getShopkeepers() to be available at that
        // point.
        this.reload();
    }

    /**
     * Resolves a skin value to an NPCProperty in two stages, cache first and remote second. It
     * returns null when both fail, and reload relies on that null to skip a keeper.
     */
    public NPCProperty getMineSkin(String keeper) {
        NPCProperty property = null;
        // When the cache directory does not exist, the scan is skipped and the method goes
        // straight to the remote request.
        if (file.exists()) {
            // Cached skins are stored as files named after the Base64 form of the requested value
            for (File tempFile : Objects.requireNonNull(file.listFiles()))
                if (tempFile.getName().endsWith(decodedStrings[stringIndexes[intConstants[34]]])) {
                    // String.replace removes every occurrence of the given text in the name, not
                    // only a trailing one. The remainder is compared with the Base64 form of the
                    // requested value, the same form used to name the cache file written further
                    // down.
                    if (tempFile.getName().replace(decodedStrings[stringIndexes[intConstants[39]]],
                                    decodedStrings[stringIndexes[intConstants[40]]])
                            .equals(plugin.getUtil().base64Encode(keeper))) {
                        try {
                            // The cached file holds the inner JSON object that the remote path
                            // stores, so the two fields are read from the file's top level.
                            JSONObject object = (JSONObject) new JSONParser().parse(new FileReader(tempFile));
                            property = new NPCProperty(object.get(decodedStrings[stringIndexes[intConstants[41]]]).toString(),
                                    object.get(decodedStrings[stringIndexes[intConstants[42]]]).toString());
                            break;
                        } catch (IOException | ParseException e) {
                            e.printStackTrace();
                        }
                        // The scan stops at the first file whose name matches, even when reading
                        // or parsing it failed. In that case property is still null, so the remote
                        // request below runs and, on success, writes a fresh cache file.
                        break;
                    }
                }
        }

        // Remote fallback, taken when no cache file matched or the matching one could not be read.
        if (property == null) {
            // Declared outside the try so the finally block can close whichever streams were
            // opened, even when the request fails partway.
            DataOutputStream writer = null;
            BufferedReader reader = null;

            try {
                // The endpoint address comes from the string table. A malformed value makes the
                // URL constructor throw MalformedURLException, which the Throwable handler below
                // catches.
                URL url = new URL(decodedStrings[stringIndexes[intConstants[54]]]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod(decodedStrings[stringIndexes[intConstants[55]]]);
                // The flag is true whenever that stringIndexes value is non-zero.
                // HttpURLConnection lets getOutputStream be used only when doOutput is true, and
                // otherwise throws ProtocolException. The same stringIndexes slot also serves as
                // the decodedStrings position of the constructor's log message.
                connection.setDoOutput(stringIndexes[intConstants[1]] != 0);
                // Both timeouts are read from stringIndexes and are in milliseconds. For
                // HttpURLConnection a value of zero means no timeout, and an expired timeout
                // raises SocketTimeoutException, which the catch below handles.
                connection.setConnectTimeout(stringIndexes[intConstants[32]]);
                connection.setReadTimeout(stringIndexes[intConstants[50]]);
                writer = new DataOutputStream(connection.getOutputStream());
                // The body is a fixed prefix followed by the requested value, URL-encoded with a
                // charset named in the string table; an unknown charset name throws
                // UnsupportedEncodingException. For example a space in the value is sent as a plus
                // sign and an ampersand as %26, so the value cannot split the form body.
                writer.writeBytes(decodedStrings[stringIndexes[intConstants[56]]]
                        + URLEncoder.encode(keeper, decodedStrings[stringIndexes[intConstants[57]]]));
                // Closing the writer completes the request body before the response is read. The
                // finally block calls close on this stream a second time.
                writer.close();

                // For an HTTP error status, HttpURLConnection.getInputStream throws IOException,
                // so such replies end in the catch below with property still null.
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                // The reply is read as a JSON object that holds an object, which in turn holds
                // another object. A missing level makes get return null and the next get throw
                // NullPointerException, and a value that is not an object throws
                // ClassCastException; both end in the catch below.
                JSONObject object = (JSONObject) new JSONParser().parse(reader);
                JSONObject properties = (JSONObject) object.get(decodedStrings[stringIndexes[intConstants[58]]]);

                JSONObject parse = (JSONObject) properties.get(decodedStrings[stringIndexes[intConstants[59]]]);
                // disconnect is reached only when the reply was parsed. On an earlier failure,
                // only the stream closing in the finally block runs.
                connection.disconnect();

                // The property is built before the cache is written, so a failure while writing
                // the cache still returns the fetched skin.
                property = new NPCProperty(
                        parse.get(decodedStrings[stringIndexes[intConstants[60]]]).toString(),
                        parse.get(decodedStrings[stringIndexes[intConstants[61]]]).toString()
                );

                // The cache file name is the Base64 form of the requested value plus a suffix from
                // the string table. The lookup loop above matches names against that same Base64
                // form.
                File tempFile = new File(file, plugin.getUtil().base64Encode(keeper)
                        + decodedStrings[stringIndexes[intConstants[62]]]);
                try {
                    // The false argument truncates the file, so a repeated fetch replaces the
                    // previous content of that file instead of appending to it.
                    FileWriter fileWriter = new FileWriter(tempFile, false);
                    // Only the inner object is stored, not the whole reply, which is why the cache
                    // path reads its two fields straight from the file's top level.
                    fileWriter.write(parse.toJSONString());
                    fileWriter.flush();
                } catch (IOException e) {
                    // A failure while writing the cache is only logged as a warning, and the
                    // fetched property is still returned.
                    plugin.getLogger().warning(e.getMessage());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                // Close errors are ignored, so the cleanup never replaces the method's result with
                // an exception.
                if (writer != null)
                    try {
                        writer.close();
                    } catch (IOException ignored) {
                    }
                if (reader != null)
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
            }
        }

        // Null means neither the cache nor the remote request yielded both fields.
        return property;
    }

    /**
     * Returns the live map rather than a copy. Changes made through it affect this manager, and
     * the next reload discards them.
     */
    public HashMap<String, ShopKeeper> getShopKeepers() {
        return shopKeepers;
    }

    /**
     * Collects, without duplicates, every registered keeper that the player's data lists as owned
     * or that is free. Example: with keepers a (owned), b (free) and c (neither), the result holds
     * a and b once each. A keeper that is both owned and free also appears once, because of the
     * contains checks. The order follows HashMap iteration order, which is unspecified.
     */
    public List<ShopKeeper> getPurchased(HData data) {
        // This local list shadows the field, so the loop below uses this.shopKeepers to reach the
        // map.
        List<ShopKeeper> shopKeepers = new ArrayList<>();
        for (ShopKeeper keeper : this.shopKeepers.values()) {
            // Ownership is tested by calling contains with the keeper's id on the collection
            // returned by data.getShopKeepers().
            if (data.getShopKeepers().contains(keeper.getId()) && !shopKeepers.contains(keeper))
                shopKeepers.add(keeper);

            if (keeper.isFree() && !shopKeepers.contains(keeper))
                shopKeepers.add(keeper);
        }

        return shopKeepers;
    }

    /**
     * Scans all registered keepers and compares ids ignoring case, so an id of Villager finds a
     * keeper whose id is villager. The scan is needed because the map's own keys are
     * case-sensitive.
     */
    public ShopKeeper getShopKeeper(String id) {
        for (ShopKeeper keeper : this.shopKeepers.values())
            if (keeper.getId().equalsIgnoreCase(id))
                return keeper;

        // Fallback when nothing matches, including a null id, since equalsIgnoreCase(null) is
        // false. This get is exact and case-sensitive, and it returns null when the default id was
        // never registered, for example because its skins failed to resolve.
        return this.shopKeepers.get(this.keeperDefault);
    }

    public String getKeeperDefault() {
        return this.keeperDefault;
    }

    /**
     * The skin cache directory, which does not exist on disk if mkdirs failed.
     */
    public File getFile() {
        return this.file;
    }

    /**
     * Rebuilds the map from the current configuration. Because it clears first, a keeper that was
     * removed from the file or whose skins no longer resolve disappears, and the map is incomplete
     * while the loop runs.
     */
    public void reload() {
        shopKeepers.clear();

        HConfiguration config = plugin.getShopkeepers();
        // The default id is stored even when no keeper with that id ends up registered, in which
        // case getShopKeeper falls back to null.
        this.keeperDefault = config.getString(decodedStrings[stringIndexes[intConstants[2]]]);

        // Each child key of the configured section names one keeper entry. The false argument
        // limits the keys to the section's direct children.
        for (String key : config.getConfigurationSection(decodedStrings[stringIndexes[intConstants[3]]])
                .getKeys(false)) {
            // An entry is skipped only when all five paths are unset; each path is built as
            // prefix, key and suffix. One set path is enough for the entry to be processed, even
            // if values read below are missing.
            if (!config.isSet(decodedStrings[stringIndexes[intConstants[5]]] + key + decodedStrings[stringIndexes[intConstants[6]]]) &&
                    !config.isSet(decodedStrings[stringIndexes[intConstants[7]]] + key + decodedStrings[stringIndexes[intConstants[10]]]) &&
                    !config.isSet(decodedStrings[stringIndexes[intConstants[4]]] + key + decodedStrings[stringIndexes[intConstants[11]]]) &&
                    !config.isSet(decodedStrings[stringIndexes[intConstants[12]]] + key + decodedStrings[stringIndexes[intConstants[13]]]) &&
                    !config.isSet(decodedStrings[stringIndexes[intConstants[14]]] + key + decodedStrings[stringIndexes[intConstants[15]]])
            ) continue;

            String skin = config.getString(decodedStrings[stringIndexes[intConstants[16]]] + key + decodedStrings[stringIndexes[intConstants[17]]]);
            // Each entry costs up to two skin lookups, and each lookup may be a blocking remote
            // request.
            NPCProperty property = getMineSkin(skin);

            String alternative = config.getString(decodedStrings[stringIndexes[intConstants[18]]] + key + decodedStrings[stringIndexes[intConstants[19]]]);
            NPCProperty alternativeProperty = getMineSkin(alternative);

            // Both skins are required. If either lookup returned null, the keeper is not
            // registered and a console message naming the key and one more config value is printed
            // instead.
            if (property != null && alternativeProperty != null) {
                ShopKeeper keeper = new ShopKeeper(
                        config.getString(decodedStrings[stringIndexes[intConstants[25]]] + key + decodedStrings[stringIndexes[intConstants[26]]]),
                        config.getInt(decodedStrings[stringIndexes[intConstants[27]]] + key + decodedStrings[stringIndexes[intConstants[28]]]),
                        config.getBoolean(decodedStrings[stringIndexes[intConstants[29]]] + key + decodedStrings[stringIndexes[intConstants[30]]]),
                        property,
                        alternativeProperty
                );

                // put replaces any earlier keeper with the same id, so of two entries declaring
                // one id, the one iterated later wins.
                shopKeepers.put(keeper.getId(), keeper);
            } else {
                // The message is built from three string-table pieces placed around the key and a
                // config value.
                plugin.getUtil().console(decodedStrings[stringIndexes[intConstants[20]]] + key + decodedStrings[stringIndexes[intConstants[21]]] +
                        config.getString(decodedStrings[stringIndexes[intConstants[22]]] + key + decodedStrings[stringIndexes[intConstants[23]]])
                        + decodedStrings[stringIndexes[intConstants[24]]]);
            }
        }
    }

    /**
     * Fills every slot of a 198-element table from constant arithmetic and XOR expressions, so the
     * values are the same on every run. The slots serve as indexes into the other tables and as
     * array sizes, and nothing else writes to this array.
     */
    private static void initIntConstants() {
        intConstants = new int[198];
        intConstants[0] = (0x73 ^ 0xf ^ (0xdc ^ 0x83)) & (0xe9 ^ 0xa6 ^ (0xf6 ^ 0x9a) ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x78 ^ 0x70;
        intConstants[5] = 138 + 70 - 110 + 53 ^ 118 + 99 - 130 + 60;
        intConstants[6] = 0xfe ^ 0xb3 ^ (0x3a ^ 0x72);
        intConstants[7] = 0xd0 ^ 0xc4 ^ (0x82 ^ 0x90);
        intConstants[8] = 135 + 14 - 102 + 105 + (110 + 28 - 71 + 67) - (83 + 100 - 53 + 3) + (0x69 ^ 0x7a);
        intConstants[9] = 97 + 63 - 73 + 81;
        intConstants[10] = 0x24 ^ 0x23;
        intConstants[11] = 0x26 ^ 0x2f;
        intConstants[12] = 56 + 168 - 70 + 24 ^ 9 + 178 - 105 + 102;
        intConstants[13] = 0x8a ^ 0x81;
        intConstants[14] = 0x67 ^ 0x6b;
        intConstants[15] = 0x7d ^ 0x5d ^ (0x73 ^ 0x5e);
        intConstants[16] = 0x1f ^ 0x11;
        intConstants[17] = 0xa2 ^ 0xad;
        intConstants[18] = 0x27 ^ 0x37;
        intConstants[19] = 0x6a ^ 0x7b;
        intConstants[20] = 0xb0 ^ 0xa2;
        intConstants[21] = 0xa2 ^ 0xb1;
        intConstants[22] = 21 + 4 - -72 + 76 ^ 63 + 158 - 172 + 136;
        intConstants[23] = 0xbb ^ 0xae;
        intConstants[24] = 0xa8 ^ 0xbe;
        intConstants[25] = 0x7b ^ 0x6c;
        intConstants[26] = 61 + 20 - 51 + 124 ^ 60 + 52 - 72 + 90;
        intConstants[27] = 33 + 5 - -91 + 38 ^ 18 + 9 - 3 + 166;
        intConstants[28] = 0x2a ^ 0x30;
        intConstants[29] = 0x94 ^ 0x8f;
        intConstants[30] = 147 + 98 - 112 + 23 ^ 56 + 111 - 57 + 18;
        intConstants[31] = 0x72 ^ 0x68 ^ (0x73 ^ 0x5e);
        intConstants[32] = 0x54 ^ 0x70;
        intConstants[33] = -" ".length();
        intConstants[34] = 14 + 27 - -37 + 102 ^ 25 + 39 - -93 + 12;
        intConstants[35] = 0x58 ^ 3 ^ (0x17 ^ 0x31);
        intConstants[36] = 32 + 234 - 125 + 107 ^ 46 + 82 - 110 + 170;
        intConstants[37] = 137 + 201 - 234 + 149;
        intConstants[38] = 181 + 120 - 248 + 143;
        intConstants[39] = 0x2a ^ 0x34;
        intConstants[40] = 0xa ^ 0x47 ^ (0x4d ^ 0x1f);
        intConstants[41] = 0x97 ^ 0xb7;
        intConstants[42] = 120 + 45 - 154 + 141 ^ 106 + 143 - 183 + 119;
        intConstants[43] = 37 + 105 - -44 + 67 ^ 99 + 11 - 83 + 111;
        intConstants[44] = ~0xce4 & 0xdfe;
        intConstants[45] = 139 + 4 - 92 + 125;
        intConstants[46] = 14 + 5 - -139 + 73 ^ 143 + 31 - 138 + 135;
        intConstants[47] = 0xc2 ^ 0xae;
        intConstants[48] = 0x33 ^ 0x62;
        intConstants[49] = 0x1d ^ 0x41;
        intConstants[50] = 0xe7 ^ 0xc2;
        intConstants[51] = 132 + 52 - 56 + 14 + (0x73 ^ 0x3c) - (39 + 82 - 29 + 63) + (0xf6 ^ 0xa8);
        intConstants[52] = 0x65 ^ 0x72 ^ (0x73 ^ 1);
        intConstants[53] = 0x5b ^ 0x25 ^ (0x4c ^ 0x58);
        intConstants[54] = 0x37 ^ 0x15;
        intConstants[55] = 0xba ^ 0x99;
        intConstants[56] = 125 + 108 - 178 + 93 ^ 37 + 81 - 25 + 85;
        intConstants[57] = 0x90 ^ 0xb7;
        intConstants[58] = 0x9b ^ 0xb3;
        intConstants[59] = 0xaf ^ 0x86;
        intConstants[60] = 0x29 ^ 0x11 ^ (0xa5 ^ 0xb7);
        intConstants[61] = 0xe ^ 0x2a ^ (0x77 ^ 0x78);
        intConstants[62] = 11 + 131 - 96 + 101 ^ 44 + 53 - -80 + 14;
        intConstants[63] = -(35 + 33 - 53 + 164);
        intConstants[64] = 135 + 7 - 90 + 131 ^ 132 + 94 - 159 + 75;
        intConstants[65] = 0x5f ^ 0x65;
        intConstants[66] = -(0x4b ^ 0x60);
        intConstants[67] = 33 + 70 - 5 + 41 + (0x45 ^ 0x60) - -(2 ^ 0x11) + (0xa1 ^ 0xa8);
        intConstants[68] = 171 + 118 - 172 + 70;
        intConstants[69] = -(~0x104 & 0x67dd) & (~0x800 & 0x6ffd);
        intConstants[70] = 38 + 123 - 61 + 29;
        intConstants[71] = (0x7a ^ 0x28) + (0xc8 ^ 0x99) - (29 + 34 - 35 + 117) + (0xe6 ^ 0x93);
        intConstants[72] = 164 + 172 - 275 + 173 ^ 130 + 71 - 96 + 48;
        intConstants[73] = 171 + 146 - 214 + 138;
        intConstants[74] = 50 + 82 - 65 + 94;
        intConstants[75] = 0x5d ^ 0x1c;
        intConstants[76] = 1 ^ 0x53;
        intConstants[77] = 0x98 ^ 0xaa;
        intConstants[78] = 0xec ^ 0x83;
        intConstants[79] = 0xef ^ 0x84;
        intConstants[80] = (0x1e ^ 0x2b) + (0x6b ^ 0x3b) - (0x45 ^ 0x10) + (0x90 ^ 0xc2);
        intConstants[81] = 53 + 62 - 49 + 68;
        intConstants[82] = 51 + 19 - -6 + 55 + (0x49 ^ 0x5f) - -(0x7c ^ 0x6f) + (0x4a ^ 0xb);
        intConstants[83] = 100 + 116 - 51 + 0 + (0x6d ^ 0x15) - (188 + 22 - 111 + 130) + (45 + 63 - 21 + 40);
        intConstants[84] = 0x36 ^ 0x55;
        intConstants[85] = 27 + 108 - 72 + 95;
        intConstants[86] = 54 + 134 - 166 + 183 ^ 110 + 155 - 187 + 92;
        intConstants[87] = 33 + 150 - 90 + 124 ^ 11 + 95 - 46 + 84;
        intConstants[88] = 0x4e ^ 0xe;
        intConstants[89] = 0x5d ^ 0x3f;
        intConstants[90] = 22 + 107 - 76 + 80;
        intConstants[91] = (0x29 ^ 0x57) + (0x70 ^ 0x3b) - (83 + 98 - 137 + 83) + (0x3b ^ 4);
        intConstants[92] = (0x75 ^ 0x2c) + (0xda ^ 0xa4) - (15 + 139 - -3 + 13) + (104 + 34 - 54 + 50);
        intConstants[93] = 0x2a ^ 0x57 ^ (0xe1 ^ 0xb1);
        intConstants[94] = 214 + 102 - 277 + 196 ^ 7 + 12 - -94 + 84;
        intConstants[95] = 0x62 ^ 0x4d;
        intConstants[96] = 6 + 147 - -21 + 13 ^ 94 + 119 - 81 + 7;
        intConstants[97] = 0x79 ^ 3 ^ (0xf ^ 0x44);
        intConstants[98] = 0xae ^ 0x9d;
        intConstants[99] = 0x2f ^ 0x1b;
        intConstants[100] = 0x6d ^ 0x58;
        intConstants[101] = 0xe9 ^ 0x81 ^ (0x9a ^ 0xc4);
        intConstants[102] = 0x5c ^ 0x64;
        intConstants[103] = 0x94 ^ 0xaf;
        intConstants[104] = 0x94 ^ 0x87 ^ (0x32 ^ 0x1d);
        intConstants[105] = 0x4e ^ 0x73;
        intConstants[106] = 92 + 41 - 27 + 35 ^ 7 + 15 - 2 + 159;
        intConstants[107] = 0x57 ^ 0x25 ^ (0x11 ^ 0x5c);
        intConstants[108] = 0xc9 ^ 0xbb ^ (0x87 ^ 0xb7);
        intConstants[109] = 0x40 ^ 3;
        intConstants[110] = 0x54 ^ 0x11;
        intConstants[111] = 57 + 59 - -122 + 7 ^ 65 + 146 - 189 + 157;
        intConstants[112] = 0x34 ^ 0x73;
        intConstants[113] = 161 + 70 - 201 + 212 ^ 36 + 90 - -23 + 37;
        intConstants[114] = 0x28 ^ 0x49 ^ (0x7b ^ 0x50);
        intConstants[115] = 0x6d ^ 0x7f ^ (0x27 ^ 0x7e);
        intConstants[116] = 0x72 ^ 0x3f;
        intConstants[117] = 0xe2 ^ 0xac;
        intConstants[118] = 0x20 ^ 0x6f;
        intConstants[119] = "  ".length() ^ (0xf6 ^ 0xa4);
        intConstants[120] = 0x4f ^ 1 ^ (0x42 ^ 0x5f);
        intConstants[121] = 0x62 ^ 0x36;
        intConstants[122] = 0xdd ^ 0x88;
        intConstants[123] = 2 ^ 0x54;
        intConstants[124] = 0x63 ^ 0x34;
        intConstants[125] = 0x56 ^ 0x11 ^ (0xa8 ^ 0xb7);
        intConstants[126] = 0x7b ^ 0x22;
        intConstants[127] = 0xf1 ^ 0xab;
        intConstants[128] = 0x1d ^ 3 ^ (0x10 ^ 0x55);
        intConstants[129] = 0x73 ^ 0x2e;
        intConstants[130] = 0xcb ^ 0xb2 ^ (0xa9 ^ 0x8e);
        intConstants[131] = 0x58 ^ 7;
        intConstants[132] = 132 + 52 - 58 + 41 ^ 34 + 175 - 46 + 36;
        intConstants[133] = 0xf9 ^ 0x98;
        intConstants[134] = 125 + 40 - 47 + 42 ^ 190 + 21 - 112 + 97;
        intConstants[135] = 0x2e ^ 0x48;
        intConstants[136] = 0x62 ^ 0xa;
        intConstants[137] = 1 ^ 0x68;
        intConstants[138] = 0x97 ^ 0x86 ^ (0x5b ^ 0x27);
        intConstants[139] = 0x51 ^ 0x3f;
        intConstants[140] = 0xc ^ 0x7c;
        intConstants[141] = 114 + 105 - 168 + 145 ^ 63 + 135 - 138 + 121;
        intConstants[142] = 0xb0 ^ 0xc2;
        intConstants[143] = 0xa9 ^ 0xbb ^ (0x6d ^ 0xb);
        intConstants[144] = 201 + 163 - 267 + 123 ^ 74 + 68 - 76 + 103;
        intConstants[145] = 0xf9 ^ 0x8f;
        intConstants[146] = 0x4a ^ 0x68 ^ (0xc6 ^ 0x9c);
        intConstants[147] = 0xd ^ 0x74;
        intConstants[148] = 0x5c ^ 0x40 ^ (0x15 ^ 0x73);
        intConstants[149] = 184 + 240 - 274 + 93 ^ 77 + 118 - 176 + 117;
        intConstants[150] = 133 + 231 - 188 + 74 ^ 43 + 67 - 67 + 91;
        intConstants[151] = 0xe9 ^ 0x97;
        intConstants[152] = (0x6d ^ 0xf) + (3 ^ 0x43) - (0xbf ^ 0xc7) + (0x3c ^ 0x69);
        intConstants[153] = (0x7f ^ 0x2d) + (5 ^ 0x1e) - (0xfe ^ 0xc5) + (7 ^ 0x49);
        intConstants[154] = 209 + 113 - 216 + 140;
        intConstants[155] = 34 + 33 - -37 + 47;
        intConstants[156] = (0xd7 ^ 0x84) + (0x4f ^ 0x65) - -(0x3c ^ 0x11) + (0x49 ^ 0x62);
        intConstants[157] = (1 ^ 0x2c) + (0x6b ^ 0x1b) - (0xf2 ^ 0xa8) + (0x62 ^ 0x13);
        intConstants[158] = 119 + 129 - 239 + 122;
        intConstants[159] = 34 + 67 - 19 + 85;
        intConstants[160] = (0xb5 ^ 0x9c) + (120 + 84 - 62 + 7) - (0xce ^ 0xc4) + " ".length();
        intConstants[161] = 35 + 40 - 12 + 144;
        intConstants[162] = (0x54 ^ 0x29) + (0x61 ^ 0x45) - -(0x96 ^ 0xb4) + "  ".length();
        intConstants[163] = 27 + 133 - 158 + 183;
        intConstants[164] = 122 + 65 - 176 + 151;
        intConstants[165] = (0x34 ^ 1) + (0x7f ^ 0x68) - "  ".length() + (0x4f ^ 0x16);
        intConstants[166] = 81 + 18 - 27 + 103;
        intConstants[167] = (0x46 ^ 0x7a) + (6 + 54 - -16 + 57) - (0x40 ^ 0x2b) + (0x49 ^ 0x7e);
        intConstants[168] = -(11 + 93 - -125 + 18 ^ 42 + 1 - -87 + 63);
        intConstants[169] = 39 + 52 - 80 + 124 + (0x73 ^ 0x19) - (4 ^ 0x6e) + (0x29 ^ 0x2d);
        intConstants[170] = 44 + 62 - 103 + 129;
        intConstants[171] = 209 + 58 - 85 + 43 + (154 + 185 - 262 + 139) - (~0x4650 & 0x47dd) + (134 + 33 - 102 + 124);
        intConstants[172] = 143 + 43 - 104 + 89 + (0xdf ^ 0xa6) - (79 + 35 - -10 + 22) + (0x94 ^ 0xaf);
        intConstants[173] = (0x43 ^ 0x33) + (122 + 130 - 167 + 68) - (102 + 19 - 80 + 100) + (0x1a ^ 0x30);
        intConstants[174] = ~0x2c08 & 0x2d3d;
        intConstants[175] = (0xba ^ 0x86) + (0xa3 ^ 0xa9) - -(0x31 ^ 0x36) + (0x13 ^ 0x5c);
        intConstants[176] = (0x7c ^ 0xa) + (0x2b ^ 0x11) - (0xbf ^ 0xaf) + (0x39 ^ 0x3d);
        intConstants[177] = 96 + 132 - 111 + 21;
        intConstants[178] = (0x22 ^ 0x19) + (165 + 165 - 257 + 106) - (33 + 69 - -20 + 56) + (61 + 22 - 25 + 83);
        intConstants[179] = 121 + 81 - 168 + 102;
        intConstants[180] = 213 + 179 - 366 + 191;
        intConstants[181] = (0x7a ^ 0x1f) + "   ".length() - (0x2f ^ 0x12) + (54 + 5 - 52 + 136);
        intConstants[182] = -(~0x6124 & 0x65a5) & (~0x3a21 & 0x3ff5);
        intConstants[183] = 3 + 7 - -162 + 10;
        intConstants[184] = 78 + 134 - 168 + 106;
        intConstants[185] = 72 + 93 - 152 + 135;
        intConstants[186] = -(115 + 63 - 51 + 16 ^ 128 + 114 - 133 + 28);
        intConstants[187] = "  ".length() + (0xf5 ^ 0x8d) - (0x90 ^ 0xc2) + (82 + 60 - 81 + 72);
        intConstants[188] = 19 + 93 - 40 + 70;
        intConstants[189] = -(~0x2220 & 0x7625);
        intConstants[190] = -"  ".length() & (~0x2010 & 0x77fd);
        intConstants[191] = -(-(~0x4898 & 0x4abe) & (~0x4000 & 0x77b7));
        intConstants[192] = ~0x4026 & 0x77ff;
        intConstants[193] = -(~0x5268 & 0x5ae9);
        intConstants[194] = -" ".length() & (~0 & 0x7ff7);
        intConstants[195] = 109 + 59 - 97 + 83;
        intConstants[196] = (0xed ^ 0xbf) + (5 ^ 0x3d) - " ".length() + (0x8d ^ 0xbe);
        intConstants[197] = 78 + 17 - 6 + 60;
    }

    /**
     * Creates stringIndexes with a size taken from intConstants and fills selected slots. Most
     * values are computed from intConstants, but three are the lengths of encodedStrings entries,
     * so those entries must be non-null here or class initialisation fails.
     */
    private static void initIndexTable() {
        (ShopKeeperManager.stringIndexes = new int[ShopKeeperManager.intConstants[93]])[ShopKeeperManager.intConstants[0]] = ((ShopKeeperManager.intConstants[154] ^ ShopKeeperManager.intConstants[155]) & (ShopKeeperManager.intConstants[156] ^ ShopKeeperManager.intConstants[157] ^ -" ".length()));
        // This slot and the next two depend on encodedStrings, which is why initEncodedStrings
        // must run before this method.
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[1]] = ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[70]].length();
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[2]] = ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[80]].length();
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[3]] = ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[158]].length();
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[5]] = (ShopKeeperManager.intConstants[87] ^ ShopKeeperManager.intConstants[25] ^ (ShopKeeperManager.intConstants[37] ^ ShopKeeperManager.intConstants[159]));
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[6]] = (ShopKeeperManager.intConstants[62] ^ ShopKeeperManager.intConstants[15] ^ (ShopKeeperManager.intConstants[99] ^ ShopKeeperManager.intConstants[18]));
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[7]] = (ShopKeeperManager.intConstants[56] ^ ShopKeeperManager.intConstants[41]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[10]] = (ShopKeeperManager.intConstants[89] ^ ShopKeeperManager.intConstants[140] ^ (ShopKeeperManager.intConstants[160] ^ ShopKeeperManager.intConstants[51]));
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[4]] = (ShopKeeperManager.intConstants[57] ^ ShopKeeperManager.intConstants[95]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[11]] = (ShopKeeperManager.intConstants[94] ^ ShopKeeperManager.intConstants[57]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[12]] = (ShopKeeperManager.intConstants[161] ^ ShopKeeperManager.intConstants[162]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[13]] = (ShopKeeperManager.intConstants[155] ^ ShopKeeperManager.intConstants[163] ^ (ShopKeeperManager.intConstants[71] ^ ShopKeeperManager.intConstants[164]));
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[14]] = (ShopKeeperManager.intConstants[165] ^ ShopKeeperManager.intConstants[166]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[15]] = (ShopKeeperManager.intConstants[167] ^ ShopKeeperManager.intConstants[153]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[16]] = (ShopKeeperManager.intConstants[147] ^ ShopKeeperManager.intConstants[43]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[17]] = (ShopKeeperManager.intConstants[15] + ShopKeeperManager.intConstants[17] - ShopKeeperManager.intConstants[168] + ShopKeeperManager.intConstants[93] ^ ShopKeeperManager.intConstants[113] ^ ShopKeeperManager.intConstants[102]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[18]] = (ShopKeeperManager.intConstants[140] + ShopKeeperManager.intConstants[133] - ShopKeeperManager.intConstants[144] + ShopKeeperManager.intConstants[108] ^ ShopKeeperManager.intConstants[91] + ShopKeeperManager.intConstants[16] - ShopKeeperManager.intConstants[169] + ShopKeeperManager.intConstants[80]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[19]] = (ShopKeeperManager.intConstants[170] + ShopKeeperManager.intConstants[136] - ShopKeeperManager.intConstants[171] + ShopKeeperManager.intConstants[172] ^ ShopKeeperManager.intConstants[173] + ShopKeeperManager.intConstants[157] - ShopKeeperManager.intConstants[174] + ShopKeeperManager.intConstants[175]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[20]] = (ShopKeeperManager.intConstants[41] + ShopKeeperManager.intConstants[176] - ShopKeeperManager.intConstants[32] + ShopKeeperManager.intConstants[11] ^ ShopKeeperManager.intConstants[177] + ShopKeeperManager.intConstants[124] - ShopKeeperManager.intConstants[125] + ShopKeeperManager.intConstants[77]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[21]] = (ShopKeeperManager.intConstants[155] ^ ShopKeeperManager.intConstants[169] ^ (ShopKeeperManager.intConstants[76] ^ ShopKeeperManager.intConstants[129]));
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[22]] = (ShopKeeperManager.intConstants[83] ^ ShopKeeperManager.intConstants[165]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[23]] = ((ShopKeeperManager.intConstants[36] ^ ShopKeeperManager.intConstants[6]) & (ShopKeeperManager.intConstants[178] ^ ShopKeeperManager.intConstants[179] ^ -" ".length()) ^ ShopKeeperManager.intConstants[74] ^ ShopKeeperManager.intConstants[157]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[24]] = (ShopKeeperManager.intConstants[75] ^ ShopKeeperManager.intConstants[60] ^ (ShopKeeperManager.intConstants[106] ^ ShopKeeperManager.intConstants[109]));
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[25]] = (ShopKeeperManager.intConstants[180] ^ ShopKeeperManager.intConstants[181] ^ (ShopKeeperManager.intConstants[42] ^ ShopKeeperManager.intConstants[122]));
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[26]] = (ShopKeeperManager.intConstants[98] ^ ShopKeeperManager.intConstants[61]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[27]] = (ShopKeeperManager.intConstants[65] + ShopKeeperManager.intConstants[46] - ShopKeeperManager.intConstants[98] + ShopKeeperManager.intConstants[177] ^ ShopKeeperManager.intConstants[181] + ShopKeeperManager.intConstants[159] - ShopKeeperManager.intConstants[182] + ShopKeeperManager.intConstants[83]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[28]] = (ShopKeeperManager.intConstants[167] + ShopKeeperManager.intConstants[61] - ShopKeeperManager.intConstants[43] + ShopKeeperManager.intConstants[123] ^ ShopKeeperManager.intConstants[57] + ShopKeeperManager.intConstants[144] - ShopKeeperManager.intConstants[126] + ShopKeeperManager.intConstants[114]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[29]] = (ShopKeeperManager.intConstants[183] + ShopKeeperManager.intConstants[72] - ShopKeeperManager.intConstants[149] + ShopKeeperManager.intConstants[14] ^ ShopKeeperManager.intConstants[56] + ShopKeeperManager.intConstants[41] - ShopKeeperManager.intConstants[22] + ShopKeeperManager.intConstants[78]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[30]] = (ShopKeeperManager.intConstants[113] ^ ShopKeeperManager.intConstants[121]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[34]] = (ShopKeeperManager.intConstants[184] ^ ShopKeeperManager.intConstants[81] ^ (ShopKeeperManager.intConstants[17] ^ ShopKeeperManager.intConstants[2]));
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[39]] = (ShopKeeperManager.intConstants[79] ^ ShopKeeperManager.intConstants[144]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[40]] = (ShopKeeperManager.intConstants[128] + ShopKeeperManager.intConstants[160] - ShopKeeperManager.intConstants[81] + ShopKeeperManager.intConstants[97] ^ ShopKeeperManager.intConstants[25] + ShopKeeperManager.intConstants[29] - ShopKeeperManager.intConstants[29] + ShopKeeperManager.intConstants[167]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[41]] = (ShopKeeperManager.intConstants[128] + ShopKeeperManager.intConstants[94] - ShopKeeperManager.intConstants[35] + ShopKeeperManager.intConstants[185] ^ ShopKeeperManager.intConstants[138] + ShopKeeperManager.intConstants[10] - ShopKeeperManager.intConstants[186] + ShopKeeperManager.intConstants[7]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[42]] = (ShopKeeperManager.intConstants[39] ^ ShopKeeperManager.intConstants[129] ^ (ShopKeeperManager.intConstants[142] ^ ShopKeeperManager.intConstants[18]));
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[54]] = (ShopKeeperManager.intConstants[147] ^ ShopKeeperManager.intConstants[128]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[55]] = (ShopKeeperManager.intConstants[187] ^ ShopKeeperManager.intConstants[188]);
        // This slot and the next are read as the connect and read timeouts in getMineSkin, not as
        // positions in decodedStrings.
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[32]] = (ShopKeeperManager.intConstants[189] & ShopKeeperManager.intConstants[190]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[50]] = -(ShopKeeperManager.intConstants[191] & ShopKeeperManager.intConstants[192]) & (ShopKeeperManager.intConstants[193] & ShopKeeperManager.intConstants[194]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[56]] = (ShopKeeperManager.intConstants[20] ^ ShopKeeperManager.intConstants[101]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[57]] = (ShopKeeperManager.intConstants[16] ^ ShopKeeperManager.intConstants[61]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[58]] = (ShopKeeperManager.intConstants[195] ^ ShopKeeperManager.intConstants[196]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[59]] = (ShopKeeperManager.intConstants[158] ^ ShopKeeperManager.intConstants[176]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[60]] = (ShopKeeperManager.intConstants[30] ^ ShopKeeperManager.intConstants[99]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[61]] = (ShopKeeperManager.intConstants[17] ^ ShopKeeperManager.intConstants[56]);
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[62]] = (ShopKeeperManager.intConstants[100] ^ ShopKeeperManager.intConstants[109] ^ (ShopKeeperManager.intConstants[178] ^ ShopKeeperManager.intConstants[197]));
        // This slot gives the length of decodedStrings. Every position written in
        // initDecodedStrings must be smaller than it, or class initialisation fails with
        // ArrayIndexOutOfBoundsException.
        ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[93]] = (ShopKeeperManager.intConstants[29] ^ ShopKeeperManager.intConstants[96]);
    }

    /**
     * Decrypts Base64 text with DES. The key text is hashed with a MessageDigest, and the digest
     * is cut to a length taken from intConstants and wrapped as a DES key. The cipher uses the
     * mode held in intConstants, and the result is read as UTF-8. Any failure, such as an unknown
     * algorithm, a wrong key length, bad Base64 or bad padding, prints the stack trace and yields
     * null.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            // Arrays.copyOf cuts the digest when it is longer than the requested length and pads
            // it with zero bytes when it is shorter.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ShopKeeperManager.intConstants[4]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ShopKeeperManager.intConstants[2], secretKeySpec);
            // The basic Base64 decoder rejects characters outside its alphabet, including line
            // breaks, with IllegalArgumentException, which the catch below turns into null.
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Creates encodedStrings with a size taken from intConstants and fills each listed slot by
     * passing a pair of literal arguments to one of three decoders. decryptDes and decryptAesPlain
     * return null on failure and leave a null slot, while an exception from decodeXorKeyedAlt
     * fails class initialisation.
     */
    private static void initEncodedStrings() {
        (ShopKeeperManager.encodedStrings = new String[ShopKeeperManager.intConstants[91]])[ShopKeeperManager.intConstants[0]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[1]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[2]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[3]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[5]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[6]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[7]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[10]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[4]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[11]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[12]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[13]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[14]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[15]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[16]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[17]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[18]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[19]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[20]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[21]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[22]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[23]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[24]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[25]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[26]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[27]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[28]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[29]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[30]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[34]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[39]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[40]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[41]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[42]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[54]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[55]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[32]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[50]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[56]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[57]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[58]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[59]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[60]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[61]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[62]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[93]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[94]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[95]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[96]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[97]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[77]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[98]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[99]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[100]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[101]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[31]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[102]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[64]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[65]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[103]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[104]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[105]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[106]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[107]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[88]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[75]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[108]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[109]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[36]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[110]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[111]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[112]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[113]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[87]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[114]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[115]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[46]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[116]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[117]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[118]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[119]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[48]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[76]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[120]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[121]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[122]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[123]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[124]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[125]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[126]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[127]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[128]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[49]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[129]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[130]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[131]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[132]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[133]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[89]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[84]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[134]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[52]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[135]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[86]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[136]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[137]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[53]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[79]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[47]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[138]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[139]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[78]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[140]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[141]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[142]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[72]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[143]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[144]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[145]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[43]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[146]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[147]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[148]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[149]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[150]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[35]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[151]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[152]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[153]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[70]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[80]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[158]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[170]] = decodeXorKeyedAlt("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[90]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[81]] = decryptDes("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[71]] = decryptAesPlain("", "");
        ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[179]] = decryptDes("", "");
    }

    /**
     * Base64-decodes the first argument as UTF-8 text and XORs each character with the key
     * characters in turn, wrapping around the key; the counter starts at intConstants[0]. Example
     * with the key ab and a counter starting at zero: characters 0, 1, 2 and 3 are XORed with a,
     * b, a and b, and a decoded A (0x41) XOR a (0x61) gives 0x20, a space. It reads only
     * intConstants, so initEncodedStrings can call it before the other tables exist.
     */
    private static String decodeXorKeyedAlt(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ShopKeeperManager.intConstants[0];
        for (final char c : s3.toCharArray()) {
            // The modulo wraps the counter around the key length, so a key shorter than the text
            // is reused from its start.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if (-"   ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Applies the same character-wise XOR as decodeXorKeyedAlt, but the starting counter comes
     * from stringIndexes and the loop reads encodedStrings entries. It can therefore run only
     * after initEncodedStrings and initIndexTable, and initDecodedStrings is its only caller.
     */
    private static String decodeXorKeyed(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[0]];
        for (final char c : s3.toCharArray()) {
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[57]].length();
            ++n;
            ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[58]].length();
            "".length();
            // The loop returns null early when the first of these two encodedStrings entries is
            // shorter than the second; otherwise every character is processed.
            if (ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[59]].length() < ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[60]].length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Decrypts Base64 text with a key made from the whole digest of the key text, using algorithm
     * names given as literals. Like decryptDes, it prints the failure and returns null on any
     * exception. It reads only intConstants, so initEncodedStrings can call it before the other
     * tables exist.
     */
    private static String decryptAesPlain(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ShopKeeperManager.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the same decryption flow as decryptAesPlain, but reads the digest algorithm, key
     * algorithm and cipher transformation from encodedStrings and cuts the key to a length from
     * stringIndexes. It therefore needs both earlier tables in place.
     */
    private static String decryptAesTruncated(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[3]]).digest(s2.getBytes(StandardCharsets.UTF_8)), ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[4]]), ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[5]]);
            final Cipher instance = Cipher.getInstance(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[6]]);
            // Here the cipher mode comes from stringIndexes, whereas decryptDes and
            // decryptAesPlain take theirs from intConstants.
            instance.init(ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[2]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptAesTruncated but keeps the full digest as the key. Its algorithm names
     * also come from encodedStrings, so it can run only from initDecodedStrings onward.
     */
    private static String decryptAes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[0]]).digest(s2.getBytes(StandardCharsets.UTF_8)), ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[1]]);
            final Cipher instance = Cipher.getInstance(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[2]]);
            instance.init(ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[2]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Creates decodedStrings with its size taken from stringIndexes and fills the positions that
     * the instance methods read, each from a pair of encodedStrings entries, one as text and one
     * as key. For instance, the position getMineSkin reads as the endpoint address,
     * decodedStrings[stringIndexes[intConstants[54]]], is filled further down by
     * decryptAesTruncated. A decoder that returns null leaves null at that position, and the code
     * reading it later receives that null.
     */
    private static void initDecodedStrings() {
        (ShopKeeperManager.decodedStrings = new String[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[93]]])[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[0]]] = decryptAesTruncated(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[61]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[62]]);
        // Position read by the constructor for the message it logs after creating the cache
        // directory.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[1]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[93]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[94]]);
        // Position read by reload as the configuration path of the default keeper id.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[2]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[95]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[96]]);
        // Position read by reload as the path of the section whose child keys list the keepers.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[3]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[97]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[77]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[5]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[98]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[99]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[6]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[100]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[101]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[7]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[31]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[102]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[10]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[64]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[65]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[4]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[103]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[104]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[11]]] = decryptAesTruncated(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[105]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[106]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[12]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[107]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[88]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[13]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[75]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[108]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[14]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[109]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[36]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[15]]] = decryptAesTruncated(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[110]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[111]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[16]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[112]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[113]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[17]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[87]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[114]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[18]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[115]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[46]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[19]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[116]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[117]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[20]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[118]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[119]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[21]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[48]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[76]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[22]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[120]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[121]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[23]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[122]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[123]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[24]]] = decryptAesTruncated(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[124]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[125]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[25]]] = decryptAesTruncated(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[126]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[127]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[26]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[128]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[49]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[27]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[129]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[130]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[28]]] = decryptAesTruncated(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[131]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[132]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[29]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[133]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[89]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[30]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[84]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[134]]);
        // Position read by getMineSkin as the file-name ending that cache files must have to be
        // considered.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[34]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[52]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[135]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[39]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[86]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[136]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[40]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[137]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[53]]);
        // This position and the next hold the two field names that getMineSkin reads from a cached
        // JSON file.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[41]]] = decryptAesTruncated(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[79]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[47]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[42]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[138]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[139]]);
        // Position read by getMineSkin as the address of the remote endpoint.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[54]]] = decryptAesTruncated(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[78]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[140]]);
        // Position read by getMineSkin as the HTTP request method.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[55]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[141]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[142]]);
        // Position read by getMineSkin as the body prefix placed before the URL-encoded value; the
        // next position holds the charset name given to URLEncoder.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[56]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[72]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[143]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[57]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[144]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[145]]);
        // This position and the next hold the keys of the two nested objects that getMineSkin
        // descends through in the reply.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[58]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[43]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[146]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[59]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[147]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[148]]);
        // This position and the next hold the two field names that getMineSkin passes to the
        // NPCProperty constructor from the reply.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[60]]] = decryptAes(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[149]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[150]]);
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[61]]] = decodeXorKeyed(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[35]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[151]]);
        // Position read by getMineSkin as the suffix appended to the Base64 name of a newly
        // written cache file.
        ShopKeeperManager.decodedStrings[ShopKeeperManager.stringIndexes[ShopKeeperManager.intConstants[62]]] = decryptAesTruncated(ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[152]], ShopKeeperManager.encodedStrings[ShopKeeperManager.intConstants[153]]);
    }
}
