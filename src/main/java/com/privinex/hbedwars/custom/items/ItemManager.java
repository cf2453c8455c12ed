/*
 * Loads groups of configured join items into a two-level map and reacts to player events on items
 * that carry a marker NBT tag. reload reads each group key from the item configuration and files
 * an ItemJoin under its slot number. The handlers read an id string from the item's NBT, split it
 * into group key and slot, and look the ItemJoin up in that map. onClick runs the item's action
 * behind a per-player cooldown, onDrop cancels dropping a marked item, and onInventory cancels
 * clicks on marked items unless the item's configuration section contains a certain key. The
 * static initialiser builds four lookup tables in a fixed order that every config path, NBT key
 * and separator used here depends on.
 */
package com.privinex.hbedwars.custom.items;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Acts as a Bukkit listener, and one instance owns both the item map and the cooldown map; the
 * getters hand out those same maps.
 */
public class ItemManager implements Listener {
    /**
     * First-stage string table filled by encryptedStringsInit and indexed through intConstants.
     * Its entries serve as algorithm names and keys for the second stage, and some of their
     * lengths become indexTable values.
     */
    private static String[] encryptedStrings;
    /**
     * Maps group key to a map of slot number to ItemJoin. Within a group, an item whose slot is
     * already taken replaces the earlier one.
     */
    private final HashMap<String, HashMap<Integer, ItemJoin>> items;
    /**
     * Maps each player to the epoch-millisecond time before which their clicks are ignored.
     * Entries are written only by onClick and are not removed anywhere in this class.
     */
    private final HashMap<Player, Long> cooldown;
    /**
     * Built first. All the other tables use its entries as their sizes and indexes.
     */
    private static int[] intConstants;
    private final BedWars plugin;
    /**
     * Final string table, sized and indexed through indexTable, that supplies the handlers' config
     * paths, NBT keys and separators.
     */
    private static String[] decodedStrings;
    /**
     * Maps positions taken from intConstants to positions in decodedStrings and to small values
     * used as array sizes and boolean flags.
     */
    private static int[] indexTable;

    /**
     * Base64-decodes data and builds a DES key from the digest of the key string, cut to
     * intConstants[28] bytes. It returns the UTF-8 text. Any exception is printed and null is
     * returned, so callers get null instead of a failure.
     */
    private static String decryptDes(String data, String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[28]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Works like decryptDes, except that it uses the whole digest as the key and takes the key and
     * cipher algorithm names from its literals. Failures print the exception and return null.
     */
    private static String decryptAes(String string, String string2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Three-way comparison giving -1, 0 or 1. For example, (1150, 1200) gives -1 and (1200, 1200)
     * gives 0.
     */
    private static int compareLongs(long n, long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    static {
        intConstantsInit();
        encryptedStringsInit();
        indexTableInit();
        decodedStringsInit();
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    /**
     * Turns the test into intConstants[2] or intConstants[0] and checks the low bit. Entry 2 is 1
     * and entry 0 is 0, so the result equals isNegative itself. The other *Flag helpers follow the
     * same pattern.
     */
    private static boolean isNegativeFlag(int flag) {
        return (((isNegative(flag)) ? intConstants[2] : intConstants[0]) & 1) != 0;
    }

    /**
     * Fills 76 entries from fixed arithmetic. For example, entry 2 is 1, entry 3 is 2, entry 4 is
     * 3 and entry 10 is -1, while entry 0 is (0x19^0x5b) & ~(0x75^0x37) = 0x42 & ~0x42 = 0.
     * Changing any entry moves every lookup that goes through it.
     */
    private static void intConstantsInit() {
        intConstants = new int[76];
        intConstants[0] = (0x19 ^ 0x5b) & ~(0x75 ^ 0x37);
        intConstants[1] = 0x9f ^ 0x95;
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = "   ".length();
        intConstants[5] = 0x1e ^ 0x6a ^ (0x63 ^ 0x1a);
        intConstants[6] = (0xcb ^ 0xbc) + (0xf9 ^ 0xc2) - (0x4d ^ 0xd) + (0xfd ^ 0xad);
        intConstants[7] = 84 + 29 - 111 + 139;
        intConstants[8] = 0x74 ^ 0x60 ^ (0x60 ^ 0x5f);
        intConstants[9] = 120 + 0 - 34 + 130 ^ 0 + 132 - 8 + 64;
        intConstants[10] = -" ".length();
        intConstants[11] = 0x9d ^ 0x99;
        intConstants[12] = 0xad ^ 0x94;
        intConstants[13] = 90 + 109 - 141 + 180 ^ 51 + 154 - 53 + 11;
        intConstants[14] = (0x11 ^ 0x7a) + (0x21 ^ 0x6c) - (59 + 99 - 126 + 105) + (0xe1 ^ 0xb4);
        intConstants[15] = (0x24 ^ 0x43) + (0x86 ^ 0xa4) - (3 + 9 - -51 + 71) + (74 + 64 - 135 + 138);
        intConstants[16] = 0x5a ^ 0x1e;
        intConstants[17] = 0x37 ^ 0x42;
        intConstants[18] = 6 ^ 0x49;
        intConstants[19] = 0x75 ^ 9 ^ (0x68 ^ 0x38);
        intConstants[20] = 0x1d ^ 0x18;
        intConstants[21] = 0x11 ^ 0x58 ^ (0x17 ^ 0xc);
        intConstants[22] = 0x49 ^ 0x78 ^ (0x28 ^ 0x1f);
        intConstants[23] = 132 + 91 - 159 + 70;
        intConstants[24] = (0xe2 ^ 0x8f) + (0x1b ^ 0x74) - (0x79 ^ 0x19) + (0xad ^ 0xa9);
        intConstants[25] = 0x54 ^ 0x37 ^ (7 ^ 0x63);
        intConstants[26] = 82 + 53 - 88 + 92 + (0x92 ^ 0xa0) - (21 + 22 - -56 + 47) + (27 + 25 - -65 + 19);
        intConstants[27] = 170 + 103 - 159 + 66;
        intConstants[28] = 0x37 ^ 0x3f;
        intConstants[29] = 0xad ^ 0xb2 ^ (0xe5 ^ 0x8d);
        intConstants[30] = 110 + 4 - 38 + 51;
        intConstants[31] = 98 + 97 - 190 + 148 ^ 134 + 122 - 203 + 91;
        intConstants[32] = 0xf8 ^ 0x98 ^ (0x54 ^ 0x5f);
        intConstants[33] = 0x77 ^ 0x1e;
        intConstants[34] = 57 + 122 - 137 + 113;
        intConstants[35] = 53 + 76 - 67 + 68;
        intConstants[36] = 0x62 ^ 0x6d;
        intConstants[37] = 0x68 ^ 0x13;
        intConstants[38] = 79 + 49 - 39 + 40;
        intConstants[39] = 43 + 102 - 141 + 165;
        intConstants[40] = 105 + 47 - 135 + 118;
        intConstants[41] = 0x5f ^ 0x59 ^ (0x31 ^ 0x3c);
        intConstants[42] = 0x21 ^ 0x40;
        intConstants[43] = 0xb ^ 0x38;
        intConstants[44] = 0x5b ^ 0x1e;
        intConstants[45] = 0x52 ^ 0x65 ^ (0xd6 ^ 0x9f);
        intConstants[46] = 0xca ^ 0x82;
        intConstants[47] = 0x27 ^ 0x28 ^ "   ".length();
        intConstants[48] = (0x55 ^ 0x49) + (0xcb ^ 0xaa) - -(0x4c ^ 0x15) + (0xa4 ^ 0xb9);
        intConstants[49] = (0x5e ^ 0x10) + (0x39 ^ 0x25) - (0x48 ^ 0x70) + (0xd5 ^ 0xae);
        intConstants[50] = 0x94 ^ 0xbd;
        intConstants[51] = 0x71 ^ 2 ^ (0xc4 ^ 0xb9);
        intConstants[52] = 0x99 ^ 0xb2 ^ (0x49 ^ 0x72);
        intConstants[53] = 0x1b ^ 0x2b ^ (0x8b ^ 0xaa);
        intConstants[54] = 12 + 20 - -92 + 22 ^ 118 + 65 - 135 + 80;
        intConstants[55] = 123 + 123 - 217 + 104 ^ 144 + 106 - 172 + 72;
        intConstants[56] = 2 ^ 0x16;
        intConstants[57] = 0x8e ^ 0x9b;
        intConstants[58] = 0x21 ^ 0x6f ^ (0x7b ^ 0x23);
        intConstants[59] = 0xb8 ^ 0xaf;
        intConstants[60] = 0x5d ^ 0x58 ^ (0xdf ^ 0xc2);
        intConstants[61] = 0xe7 ^ 0x88 ^ (9 ^ 0x7f);
        intConstants[62] = 0x9d ^ 0x87;
        intConstants[63] = 15 + 76 - -52 + 30 ^ 166 + 89 - 177 + 104;
        intConstants[64] = 8 ^ 0x36 ^ (0x98 ^ 0xba);
        intConstants[65] = 0x9e ^ 0x8b ^ (0x9e ^ 0x96);
        intConstants[66] = 0x58 ^ 0x46;
        intConstants[67] = 0x4d ^ 0x52;
        intConstants[68] = 0xb1 ^ 0x91;
        intConstants[69] = 0x73 ^ 0x52;
        intConstants[70] = 0x69 ^ 0x4b;
        intConstants[71] = 0x29 ^ 0xa;
        intConstants[72] = 0x84 ^ 0xa0;
        intConstants[73] = 0xad ^ 0x88;
        intConstants[74] = " ".length() & ~" ".length() ^ (0x3a ^ 0x1c);
        intConstants[75] = 94 + 13 - -30 + 24 ^ 1 + 55 - -34 + 44;
    }

    /**
     * Rebuilds the item map from configuration. Because the map is cleared first, groups or items
     * dropped from the file disappear. For each group key it reads that group's string list of
     * item names and builds an ItemJoin only for names whose related config path is set.
     */
    public void reload() {
        this.items.clear();
        final HConfiguration configItem = this.plugin.getItems();
        // The group keys come from a section whose path is held in decodedStrings. The boolean
        // passed to getKeys comes from indexTable.
        configItem.getConfigurationSection(decodedStrings[indexTable[intConstants[0]]]).getKeys(indexTable[intConstants[0]] != 0).forEach(s -> {
            // isZeroFlag on containsKey is true only when the group has no map yet, so an existing
            // slot map is never replaced here.
            if (isNonZero(isZeroFlag(this.items.containsKey(s) ? 1 : 0) ? 1 : 0)) {
                this.items.put(s, new HashMap<>());
                encryptedStrings[intConstants[0]].length();
            }
            // The list path is a decodedStrings prefix with the group key appended.
            configItem.getStringList(String.valueOf(new StringBuilder().append(decodedStrings[indexTable[intConstants[1]]]).append(s))).forEach(s2 -> {
                // A name whose prefixed config path is not set is skipped without any message.
                if (isNonZero(isNonZeroFlag(configItem.isSet(String.valueOf(new StringBuilder().append(decodedStrings[indexTable[intConstants[41]]]).append(s2))) ? 1 : 0) ? 1 : 0)) {
                    final ItemJoin itemJoin = new ItemJoin(this.plugin, s2, s);
                    // Files the item under the slot that ItemJoin itself reports, not under the
                    // item's position in the list.
                    this.items.get(s).put(itemJoin.getSlot(), itemJoin);
                    encryptedStrings[intConstants[20]].length();
                }
            });
        });
    }

    /**
     * Cancels dropping any item whose NBT contains the marker key. The null checks come first
     * because NBTEditor reads the item's meta.
     */
    @EventHandler
    public void onDrop(PlayerDropItemEvent playerDropItemEvent) {
        final ItemStack itemStack = playerDropItemEvent.getItemDrop().getItemStack();
        if (isNonZero(isNotNullFlag(itemStack) ? 1 : 0) && isNonZero(isNotNullFlag(itemStack.getItemMeta()) ? 1 : 0)) {
            // The NBT path array is sized from indexTable, and only its first element is filled
            // with the key name.
            final Object[] path = new Object[indexTable[intConstants[2]]];
            path[indexTable[intConstants[0]]] = decodedStrings[indexTable[intConstants[11]]];
            if (isNonZero(isNonZeroFlag(NBTEditor.contains(itemStack, path) ? 1 : 0) ? 1 : 0)) {
                // The cancellation value comes from an indexTable entry compared with zero.
                playerDropItemEvent.setCancelled(indexTable[intConstants[2]] != 0);
            }
        }
    }

    /**
     * Serves as the loop condition in decodeXorKey. Through the low-bit mapping it gives the same
     * result as isLessThan.
     */
    private static boolean isLessThanFlag(int flag, int flag2) {
        return (((isLessThan(flag, flag2)) ? intConstants[2] : intConstants[0]) & 1) != 0;
    }

    private static boolean isNonZero(int flag) {
        return flag != 0;
    }

    /**
     * Cancels inventory clicks on marked items unless their ItemJoin section contains a certain
     * key. The clicker is cast to Player before anything is checked.
     */
    @EventHandler
    public void onInventory(InventoryClickEvent inventoryClickEvent) {
        final Player player = (Player) inventoryClickEvent.getWhoClicked();
        final ItemStack currentItem = inventoryClickEvent.getCurrentItem();
        if (isNonZero(isNotNullFlag(currentItem) ? 1 : 0) && isNonZero(isNotNullFlag(currentItem.getItemMeta()) ? 1 : 0)) {
            final Object[] path = new Object[indexTable[intConstants[2]]];
            path[indexTable[intConstants[0]]] = decodedStrings[indexTable[intConstants[20]]];
            // An item without the marker key is left alone, so clicks on ordinary items go
            // through.
            if (!isNonZero(isNonZeroFlag(NBTEditor.contains(currentItem, path) ? 1 : 0) ? 1 : 0)) {
                return;
            }
            final Object[] idPath = new Object[indexTable[intConstants[2]]];
            idPath[indexTable[intConstants[0]]] = decodedStrings[indexTable[intConstants[22]]];
            // The id string is split with a separator from decodedStrings. One part names the
            // group and another is parsed as the slot number, and both choose the ItemJoin from
            // the items map.
            final String id = NBTEditor.getString(currentItem, idPath);
            final ItemJoin itemJoin = this.items.get(id.split(decodedStrings[indexTable[intConstants[25]]])[indexTable[intConstants[0]]]).get(Integer.parseInt(id.split(decodedStrings[indexTable[intConstants[28]]])[indexTable[intConstants[2]]]));
            // If the section contains the key, the click is allowed and the method returns before
            // cancelling.
            if (isNonZero(isNonZeroFlag(itemJoin.getSection().contains(decodedStrings[indexTable[intConstants[31]]]) ? 1 : 0) ? 1 : 0)) {
                return;
            }
            // After cancelling, the inventory is resent so the client's view matches the server's.
            inventoryClickEvent.setCancelled(indexTable[intConstants[2]] != 0);
            player.updateInventory();
        }
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Handles right-clicks on a block or in the air made with an item that has meta and the marker
     * tag. It looks the ItemJoin up from the item's id tag, runs its action, and then starts a
     * cooldown.
     */
    @EventHandler
    public void onClick(PlayerInteractEvent playerInteractEvent) {
        final Player player = playerInteractEvent.getPlayer();
        // !isZeroFlag(x) is true exactly when x is true, so the first group accepts
        // RIGHT_CLICK_BLOCK or RIGHT_CLICK_AIR. The meta check comes after the null check on the
        // item, which keeps getItemMeta from running on null.
        if ((!isNonZero(isZeroFlag(playerInteractEvent.getAction().equals(Action.RIGHT_CLICK_BLOCK) ? 1 : 0) ? 1 : 0) || isNonZero(isNonZeroFlag(playerInteractEvent.getAction().equals(Action.RIGHT_CLICK_AIR) ? 1 : 0) ? 1 : 0)) && isNonZero(isNotNullFlag(playerInteractEvent.getItem()) ? 1 : 0) && isNonZero(isNotNullFlag(playerInteractEvent.getItem().getItemMeta()) ? 1 : 0)) {
            final ItemStack item = playerInteractEvent.getItem();
            final Object[] path = new Object[indexTable[intConstants[2]]];
            path[indexTable[intConstants[0]]] = decodedStrings[indexTable[intConstants[2]]];
            if (isNonZero(isNonZeroFlag(NBTEditor.contains(item, path) ? 1 : 0) ? 1 : 0)) {
                // still on cooldown
                if (isNonZero(isNonZeroFlag(this.cooldown.containsKey(player) ? 1 : 0) ? 1 : 0) && isNonZero(isNegativeFlag(compareLongValues(System.currentTimeMillis(), this.cooldown.get(player).longValue())) ? 1 : 0)) {
                    return;
                }
                final Object[] idPath = new Object[indexTable[intConstants[2]]];
                idPath[indexTable[intConstants[0]]] = decodedStrings[indexTable[intConstants[3]]];
                // requireNonNull makes a missing id tag throw at once. The split parts then give
                // the group key and the slot.
                final String[] split = Objects.requireNonNull(NBTEditor.getString(item, idPath)).split(decodedStrings[indexTable[intConstants[4]]]);
                this.items.get(split[indexTable[intConstants[0]]]).get(Integer.parseInt(split[indexTable[intConstants[2]]])).execute(player);
                // The 200 ms cooldown is set only after execute returns, so an exception inside
                // execute leaves no cooldown behind.
                this.cooldown.put(player, System.currentTimeMillis() + 200L);
                encryptedStrings[intConstants[2]].length();
                // The cancellation value comes from indexTable, the same way as in the other
                // handlers.
                playerInteractEvent.setCancelled(indexTable[intConstants[2]] != 0);
            }
        }
    }

    private static boolean isNotNull(Object reference) {
        return reference != null;
    }

    /**
     * Like decryptDes, but the digest name, key length, key algorithm, cipher name and mode are
     * all read from encryptedStrings, intConstants and indexTable. It can therefore run only after
     * those tables are built, and it prints the exception and returns null on any failure.
     */
    private static String decryptDesLookup(String string, String string2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encryptedStrings[intConstants[22]]).digest(string2.getBytes(StandardCharsets.UTF_8)), indexTable[intConstants[28]]), encryptedStrings[intConstants[25]]);
            final Cipher cipher = Cipher.getInstance(encryptedStrings[intConstants[28]]);
            cipher.init(indexTable[intConstants[3]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Used by onClick's cooldown test; it passes straight through to compareLongs.
     */
    private static int compareLongValues(long n, long n2) {
        return compareLongs(n, n2);
    }

    /**
     * Base64-decodes the data as UTF-8 and XORs each character with the key character at position
     * n modulo the key length. n starts at intConstants[0], which is 0, so with a 3-character key
     * the fourth character reuses key[0]. A key with no characters makes the modulo throw as soon
     * as there is data.
     */
    private static String decodeXorKeyAlt(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = string2.toCharArray();
        int n = intConstants[0];
        final char[] charArray2 = string.toCharArray();
        for (final char c : charArray2) {
            sb.append((char) (c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            "".length();
            if ("   ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isZeroFlag(int flag) {
        return (((isZero(flag)) ? intConstants[2] : intConstants[0]) & 1) != 0;
    }

    private static boolean isNotNullFlag(Object reference) {
        return (((isNotNull(reference)) ? intConstants[2] : intConstants[0]) & 1) != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Both maps are created before reload because reload writes into items, so the items are
     * loaded as soon as the instance exists.
     */
    public ItemManager(BedWars bedWars) {
        this.items = new HashMap<>();
        this.cooldown = new HashMap<>();
        this.plugin = bedWars;
        this.reload();
    }

    /**
     * Fills encryptedStrings by decoding fixed literals with the three first-stage decoders, which
     * use only intConstants. Its size, intConstants[75], works out to 161 ^ 134 = 39.
     */
    private static void encryptedStringsInit() {
        encryptedStrings = new String[intConstants[75]];
        encryptedStrings[intConstants[0]] = decryptDes("", "");
        encryptedStrings[intConstants[2]] = decryptDes("", "");
        encryptedStrings[intConstants[3]] = decryptDes("", "");
        encryptedStrings[intConstants[4]] = decodeXorKeyAlt("", "");
        encryptedStrings[intConstants[11]] = decryptDes("", "");
        encryptedStrings[intConstants[20]] = decryptAes("", "");
        encryptedStrings[intConstants[22]] = decryptAes("", "");
        encryptedStrings[intConstants[25]] = decryptAes("", "");
        encryptedStrings[intConstants[28]] = decryptDes("", "");
        encryptedStrings[intConstants[31]] = decodeXorKeyAlt("", "");
        encryptedStrings[intConstants[1]] = decryptAes("", "");
        encryptedStrings[intConstants[41]] = decodeXorKeyAlt("", "");
        encryptedStrings[intConstants[47]] = decryptAes("", "");
        encryptedStrings[intConstants[5]] = decodeXorKeyAlt("", "");
        encryptedStrings[intConstants[51]] = decryptAes("", "");
        encryptedStrings[intConstants[36]] = decodeXorKeyAlt("", "");
        encryptedStrings[intConstants[52]] = decryptDes("", "");
        encryptedStrings[intConstants[53]] = decryptDes("", "");
        encryptedStrings[intConstants[54]] = decryptDes("", "");
        encryptedStrings[intConstants[55]] = decryptAes("", "");
        encryptedStrings[intConstants[56]] = decryptDes("", "");
        encryptedStrings[intConstants[57]] = decryptDes("", "");
        encryptedStrings[intConstants[58]] = decryptDes("", "");
        encryptedStrings[intConstants[59]] = decryptDes("", "");
        encryptedStrings[intConstants[60]] = decryptAes("", "");
        encryptedStrings[intConstants[61]] = decryptAes("", "");
        encryptedStrings[intConstants[62]] = decryptDes("", "");
        encryptedStrings[intConstants[63]] = decryptDes("", "");
        encryptedStrings[intConstants[64]] = decryptDes("", "");
        encryptedStrings[intConstants[65]] = decodeXorKeyAlt("", "");
        encryptedStrings[intConstants[66]] = decryptDes("", "");
        encryptedStrings[intConstants[67]] = decryptAes("", "");
        encryptedStrings[intConstants[68]] = decodeXorKeyAlt("", "");
        encryptedStrings[intConstants[69]] = decodeXorKeyAlt("", "");
        encryptedStrings[intConstants[70]] = decryptDes("", "");
        encryptedStrings[intConstants[71]] = decryptDes("", "");
        encryptedStrings[intConstants[72]] = decryptAes("", "");
        encryptedStrings[intConstants[73]] = decryptDes("", "");
        encryptedStrings[intConstants[74]] = decryptAes("", "");
    }

    /**
     * Its size, intConstants[5], is 0x74 ^ 0x79 = 13. Entry 0 works out to 79 & -80 = 0, which is
     * why so many lookups through indexTable[intConstants[0]] land on the first element. Some
     * entries are string lengths from encryptedStrings, so this must run after
     * encryptedStringsInit.
     */
    private static void indexTableInit() {
        (indexTable = new int[intConstants[5]])[intConstants[0]] = (intConstants[6] ^ intConstants[7]) & (intConstants[8] ^ intConstants[9] ^ intConstants[10]);
        indexTable[intConstants[2]] = encryptedStrings[intConstants[3]].length();
        indexTable[intConstants[3]] = encryptedStrings[intConstants[4]].length();
        indexTable[intConstants[4]] = encryptedStrings[intConstants[11]].length();
        indexTable[intConstants[11]] = intConstants[12] + intConstants[13] - intConstants[14] + intConstants[15] ^ (intConstants[16] + intConstants[17] - intConstants[18] + intConstants[19]);
        indexTable[intConstants[20]] = intConstants[21] ^ intConstants[22] ^ (intConstants[21] ^ intConstants[4]);
        indexTable[intConstants[22]] = intConstants[23] ^ intConstants[24];
        indexTable[intConstants[25]] = intConstants[26] ^ intConstants[27];
        indexTable[intConstants[28]] = intConstants[29] ^ intConstants[30];
        indexTable[intConstants[31]] = intConstants[32] + intConstants[33] - intConstants[34] + intConstants[35] ^ (intConstants[36] + intConstants[37] - intConstants[38] + intConstants[39]);
        indexTable[intConstants[1]] = intConstants[7] ^ intConstants[40];
        indexTable[intConstants[41]] = intConstants[42] + intConstants[0] - intConstants[25] + intConstants[43] ^ (intConstants[44] + intConstants[45] - intConstants[46] + intConstants[41]);
        indexTable[intConstants[47]] = intConstants[48] ^ intConstants[49] ^ (intConstants[50] ^ intConstants[37]);
    }

    /**
     * Maps the non-zero test through intConstants and the low bit, so it equals isNonZero. Most of
     * the handlers' boolean checks are wrapped in it.
     */
    private static boolean isNonZeroFlag(int flag) {
        return (((isNonZero(flag)) ? intConstants[2] : intConstants[0]) & 1) != 0;
    }

    /**
     * Returns the live map, not a copy, so changes made by callers affect onClick's cooldown
     * checks.
     */
    public HashMap<Player, Long> getCooldown() {
        return this.cooldown;
    }

    /**
     * Returns the live map that reload clears and refills, so a caller holding it sees each
     * rebuild.
     */
    public HashMap<String, HashMap<Integer, ItemJoin>> getItems() {
        return this.items;
    }

    /**
     * Each entry is decoded from a pair of encryptedStrings entries, one the data and one the key,
     * using the XOR decoder or one of the two table-driven ciphers. A failed cipher step leaves
     * null in that entry.
     */
    private static void decodedStringsInit() {
        decodedStrings = new String[indexTable[intConstants[47]]];
        decodedStrings[indexTable[intConstants[0]]] = decryptAesLookup(encryptedStrings[intConstants[31]], encryptedStrings[intConstants[1]]);
        decodedStrings[indexTable[intConstants[2]]] = decryptAesLookup(encryptedStrings[intConstants[41]], encryptedStrings[intConstants[47]]);
        decodedStrings[indexTable[intConstants[3]]] = decodeXorKey(encryptedStrings[intConstants[5]], encryptedStrings[intConstants[51]]);
        decodedStrings[indexTable[intConstants[4]]] = decodeXorKey(encryptedStrings[intConstants[36]], encryptedStrings[intConstants[52]]);
        decodedStrings[indexTable[intConstants[11]]] = decodeXorKey(encryptedStrings[intConstants[53]], encryptedStrings[intConstants[54]]);
        decodedStrings[indexTable[intConstants[20]]] = decryptDesLookup(encryptedStrings[intConstants[55]], encryptedStrings[intConstants[56]]);
        decodedStrings[indexTable[intConstants[22]]] = decryptDesLookup(encryptedStrings[intConstants[57]], encryptedStrings[intConstants[58]]);
        decodedStrings[indexTable[intConstants[25]]] = decodeXorKey(encryptedStrings[intConstants[59]], encryptedStrings[intConstants[60]]);
        decodedStrings[indexTable[intConstants[28]]] = decryptDesLookup(encryptedStrings[intConstants[61]], encryptedStrings[intConstants[62]]);
        decodedStrings[indexTable[intConstants[31]]] = decryptDesLookup(encryptedStrings[intConstants[63]], encryptedStrings[intConstants[64]]);
        decodedStrings[indexTable[intConstants[1]]] = decryptAesLookup(encryptedStrings[intConstants[65]], encryptedStrings[intConstants[66]]);
        decodedStrings[indexTable[intConstants[41]]] = decryptDesLookup(encryptedStrings[intConstants[67]], encryptedStrings[intConstants[68]]);
    }

    /**
     * Same character-cycling XOR as decodeXorKeyAlt, except that the start position and loop
     * counter come from indexTable[intConstants[0]], traced above as 0. The loop runs while
     * isLessThanFlag holds.
     */
    private static String decodeXorKey(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = string2.toCharArray();
        int n = indexTable[intConstants[0]];
        final char[] charArray2 = string.toCharArray();
        for (int length = charArray2.length, i = indexTable[intConstants[0]]; isNonZero(isLessThanFlag(i, length) ? 1 : 0); ++i) {
            final char c = charArray2[i];
            sb.append((char) (c ^ charArray[n % charArray.length]));
            encryptedStrings[intConstants[69]].length();
            ++n;
            encryptedStrings[intConstants[70]].length();
            "".length();
            if (isPositive(-encryptedStrings[intConstants[71]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Uses the whole digest of the key string as the cipher key, with the digest, key and cipher
     * algorithm names taken from encryptedStrings and the mode from indexTable. On any exception
     * it prints the error and returns null.
     */
    private static String decryptAesLookup(String string, String string2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encryptedStrings[intConstants[72]]).digest(string2.getBytes(StandardCharsets.UTF_8)), encryptedStrings[intConstants[73]]);
            final Cipher cipher = Cipher.getInstance(encryptedStrings[intConstants[74]]);
            cipher.init(indexTable[intConstants[3]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }
}
