package com.privinex.hbedwars.custom.menus.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.icons.CustomIcon;
import com.privinex.hbedwars.custom.menus.interfaces.MenuIconInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Menu whose icons can be edited in place; closing it while editing writes every slot back to the
 * menus file and seeds language entries for each icon slot.
 */
public class EnemyTrackerMenu implements MenuInterface {

    private static String[] stringPool;

    private static int[] constants;

    private final BedWars plugin;
    private final int size;
    /**
     * Only when this is true does onClose write anything back.
     */
    private boolean editing = constants[constantTable[0]] != 0;

    private static int[] constantTable;

    private final HashMap<Integer, MenuIconInterface> icons;
    private final String name;

    private static String[] configKeys;

    // Fills the lookup tables used by the members below.
    static {
        initConstantTable();
        initStringPool();
        initIndexTable();
        initStrings();
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Decrypts a string that was encrypted with XOR.
     *
     * @param encrypted The encrypted string (Base64 encoded)
     * @param key The key used for XOR decryption
     * @return The decrypted string
     */
    private static String decryptXor(String encrypted, String key) {
        // The Base64 payload is turned back into UTF-8 text first, so the XOR works on chars, not
        // raw bytes.
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int j = constants[constantTable[0]];
        char[] encryptedChars = encrypted.toCharArray();
        int length = encryptedChars.length;
        for (int i = constants[constantTable[0]]; isNonZero(isLessThan(i, length) ? 1 : 0); i++) {
            int current = encryptedChars[i];
            // The key repeats over the input, so key char j % keyChars.length pairs with input
            // char j. With a 3-char key, the 5th char uses key char 1. An empty key makes the
            // modulo throw ArithmeticException.
            result.append((char) (current ^ keyChars[j % keyChars.length]));
            stringPool[constantTable[15]].length();
            j++;
            stringPool[constantTable[16]].length();
            "".length();
            if (isNegative(stringPool[constantTable[17]].length())) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean exceeds(int left, int right) {
        int result;
        if (isGreater(left, right)) {
            result = constantTable[1];
            "".length();
            if ((0x5b ^ 0x4f ^ (0x97 ^ 0x86)) <= 0) {
                return ((202 + 73 - 217 + 176 ^ 52 + 94 - -23 + 1) & (0x4e ^ 0x7d ^ (0xed ^ 0x9e) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = constantTable[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Decrypts a string with a cipher whose key is a truncated digest of the given key.
     *
     * @param encrypted The encrypted string (Base64 encoded)
     * @param key The key the cipher key is derived from
     * @return The decrypted string
     */
    private static String decryptWithHashedKey(String encrypted, String key) {
        try {
            // The cipher key is the digest cut to a length taken from the table. Arrays.copyOf
            // pads with zero bytes if that length is longer than the digest.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance(stringPool[constantTable[6]]).digest(key.getBytes(StandardCharsets.UTF_8)),
                    constants[constantTable[22]]), stringPool[constantTable[10]]);
            Cipher cipher = Cipher.getInstance(stringPool[constantTable[11]]);
            cipher.init(constants[constantTable[7]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public HashMap<Integer, MenuIconInterface> getIcons() {
        // Returns the live map, so changes made by callers change this menu's icons.
        return this.icons;
    }

    /**
     * Decrypts a string that was encrypted with Blowfish.
     *
     * @param encrypted The encrypted string (Base64 encoded)
     * @param key The key used for Blowfish decryption
     * @return The decrypted string
     */
    private static String decryptBlowfish(String encrypted, String key) {
        try {
            // An MD5 digest is always 16 bytes, so the Blowfish key is 128 bits whatever the key
            // string's length.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constantTable[7], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onClose(Player player, Inventory inventory) {
        if (isNonZero(isTrue(editing ? 1 : 0) ? 1 : 0)) {
            for (int i = constants[constantTable[0]]; isNonZero(isLessThan(i, inventory.getSize())
                    ? 1 : 0); i++) {
                // Every slot is visited. Empty slots and items without the tag below never become
                // icons.
                ItemStack itemStack = inventory.getItem(i);
                if (isNonZero(isNonNull(itemStack) ? 1 : 0)) {
                    Object[] containsPath = new Object[constants[constantTable[1]]];
                    containsPath[constants[constantTable[0]]] = configKeys[constants[constantTable[2]]];
                    if (isNonZero(isTrue(NBTEditor.contains(itemStack, containsPath) ? 1 : 0) ? 1 : 0)) {
                        try {
                            JSONParser parser = new JSONParser();
                            Object[] dataPath = new Object[constants[constantTable[1]]];
                            dataPath[constants[constantTable[0]]] = configKeys[constants[constantTable[3]]];
                            // The tag must hold a JSON object. A parse error is printed, shown to
                            // the player with its message, and that slot is skipped.
                            JSONObject jsonObject = (JSONObject) parser.parse(NBTEditor.getString(itemStack, dataPath));
                            // Replaces any icon already held for this slot. Entries are only added
                            // or replaced here, never removed.
                            icons.put(i, new CustomIcon(this.plugin, this, i, itemStack, jsonObject));
                            stringPool[constantTable[0]].length();
                            stringPool[constantTable[1]].length();
                            "".length();
                            if (isNonNegative(-(constantTable[4] ^ constantTable[5]))) {
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            player.sendMessage(plugin.text(player, configKeys[constants[constantTable[6]]] + e.getMessage()));
                        }
                    }
                }
                stringPool[constantTable[7]].length();
                "".length();
                if (isLess(stringPool[constantTable[8]].length(), -stringPool[constantTable[9]].length())) {
                    return;
                }
            }
            // The second pass runs after all slots are read, so the file reflects the whole
            // inventory at once.
            HConfiguration menus = plugin.getMenus();
            for (int i = constants[constantTable[0]]; isNonZero(isLessThan(i, inventory.getSize())
                    ? 1 : 0); i++) {
                if (isNonZero(isFalse(icons.containsKey(i) ? 1 : 0) ? 1 : 0)) {
                    // Setting a Bukkit config path to null removes it, so slots without an icon
                    // drop their old entry.
                    menus.set(configKeys[constants[constantTable[10]]] + name + configKeys[constants[constantTable[11]]] + i, null);
                    stringPool[constantTable[12]].length();
                    "".length();
                    if (isGreater(stringPool[constantTable[13]].length(), stringPool[constantTable[14]].length())) {
                        return;
                    }
                } else {
                    MenuIconInterface menuIconInterface = icons.get(i);
                    // The item is stored as-is, and its JSON is stored Base64-encoded as a single
                    // string.
                    menus.set(configKeys[constants[constantTable[15]]] + name + configKeys[constants[constantTable[16]]] + i + configKeys[constants[constantTable[17]]], menuIconInterface.getItemStack());
                    menus.set(configKeys[constants[constantTable[18]]] + name + configKeys[constants[constantTable[19]]] + i + configKeys[constants[constantTable[20]]],
                            plugin.getUtil().base64Encode(menuIconInterface.getJsonObject().toJSONString()));
                }
                stringPool[constantTable[21]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
            }
            // Reloading after the save makes later reads of the menus file see the values just
            // written.
            menus.save().reload();
            Iterator iterator = plugin.getLanguageManager().getLanguages().values().iterator();
            while (isNonZero(isTrue(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                Language language = (Language) iterator.next();
                HConfiguration configuration = language.getConfig();
                // Each language gets defaults for every icon slot, but only for paths not already
                // set. Existing translations are never overwritten.
                icons.keySet().forEach(slot -> {
                    if (isNonZero(isFalse(configuration.isSet(configKeys[constants[constantTable[63]]] + name +
                            configKeys[constants[constantTable[64]]] + slot + configKeys[constants[constantTable[67]]]) ? 1 : 0) ? 1 : 0)) {
                        configuration.set(configKeys[constants[constantTable[68]]] + name + configKeys[constants[constantTable[70]]]
                                + slot + configKeys[constants[constantTable[71]]], configKeys[constants[constantTable[72]]]);
                    }
                    if (isNonZero(isFalse(configuration.isSet(configKeys[constants[constantTable[74]]] + name +
                            configKeys[constants[constantTable[87]]] + slot + configKeys[constants[constantTable[93]]]) ? 1 : 0) ? 1 : 0)) {
                        String path = configKeys[constants[constantTable[94]]] + name + configKeys[constants[constantTable[26]]]
                                + slot + configKeys[constants[constantTable[95]]];
                        // The default lore is a list of lines, filled from the key table in order.
                        String[] lines = new String[constants[constantTable[7]]];
                        lines[constants[constantTable[0]]] = configKeys[constants[constantTable[96]]];
                        lines[constants[constantTable[1]]] = configKeys[constants[constantTable[97]]];
                        configuration.set(path, Arrays.asList(lines));
                    }
                });
                // Each language file is saved right after its own entries are added, so a failure
                // in a later language leaves the earlier files written.
                configuration.save();
                stringPool[constantTable[22]].length();
                stringPool[constantTable[23]].length();
                "".length();
                if (isGreater(constantTable[24] + constantTable[25] - constantTable[26] + constantTable[27] ^
                        constantTable[28] + constantTable[29] - constantTable[30] + constantTable[31], constantTable[32] ^
                        constantTable[15] ^ (constantTable[18] ^ constantTable[33]))) {
                    return;
                }
            }
        }
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }
}
