/*
 * Keeps one player's shop progress during a match and rebuilds their kit on respawn. The
 * constructor reads the player's profile data once to fix their team color. Purchases are recorded
 * into the level map and the permanent list, which respawn then reads. respawn dyes and equips
 * leather armor, adds a sword and places a join item. It then re-gives each permanent item at its
 * stored level, or at the nearest lower level that is permanent. Slot numbers, lookup keys and
 * array sizes come from static tables, which the static initializer fills in a fixed order.
 */
package com.privinex.hbedwars.shop;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.ArenaColor;
import com.privinex.hbedwars.custom.items.ItemJoin;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.util.ItemBuilder;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class ShopItemCache {

    /**
     * Used in respawn for game data, utility helpers and item registry lookups.
     */
    private final BedWars plugin;
    /**
     * Maps each shop item to the level the player holds. respawn falls back to a default level
     * from indexTable for items missing here.
     */
    @Getter private final HashMap<ShopItemInterface, Integer> itemLevel;
    /**
     * Items re-given on every respawn, in the order of this list.
     */
    @Getter private final List<ShopItemInterface> itemPermanent;
    /**
     * Captured once in the constructor, so armor keeps this team's color even after setPlayer
     * replaces the player reference.
     */
    private final ArenaColor arenaColor;
    /**
     * Not final so setPlayer can replace it; respawn always acts on the current value.
     */
    @Getter private Player player;

    public ShopItemCache(BedWars plugin, Player player) {
        this.plugin = plugin;
        this.itemLevel = new HashMap<>();
        this.itemPermanent = new ArrayList<>();
        this.player = player;
        // The game manager must already hold profile data with an assigned team for this UUID,
        // since the arena team is read at once.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        this.arenaColor = data.getArenaTeam().getArenaColor();
    }

    /**
     * Only the player reference changes; the cached team color, item levels and permanent list are
     * kept.
     */
    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * Needs every static table filled, since slots, array sizes and item keys are all read from
     * indexTable and decryptedStrings.
     */
    public void respawn() {
        // Each armor piece is built fresh, dyed with the team color captured at construction and
        // made unbreakable, then replaces whatever that armor slot held.
        player.getInventory().setHelmet(plugin.getUtil().setUnbreakable(new ItemBuilder(XMaterial.LEATHER_HELMET).setLeatherArmorColor(arenaColor.getColor()).build()));
        player.getInventory().setChestplate(plugin.getUtil().setUnbreakable(new ItemBuilder(XMaterial.LEATHER_CHESTPLATE).setLeatherArmorColor(arenaColor.getColor()).build()));
        player.getInventory().setLeggings(plugin.getUtil().setUnbreakable(new ItemBuilder(XMaterial.LEATHER_LEGGINGS).setLeatherArmorColor(arenaColor.getColor()).build()));
        player.getInventory().setBoots(plugin.getUtil().setUnbreakable(new ItemBuilder(XMaterial.LEATHER_BOOTS).setLeatherArmorColor(arenaColor.getColor()).build()));
        PlayerInventory inventory = player.getInventory();
        // The array length and the index that holds the sword both come from indexTable, so
        // changing those entries changes what addItem receives.
        ItemStack[] stacks = new ItemStack[indexTable[intConstants[0]]];
        stacks[indexTable[intConstants[1]]] = plugin.getUtil().setUnbreakable(XMaterial.WOODEN_SWORD.parseItem());
        inventory.addItem(stacks);
        stringTable[intConstants[12]].length();
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // Default slot for the join item, used when no favourite entry matches.
        int slot = indexTable[intConstants[2]];
        // Use the player's favourite slot for the join item when one is configured
        favorites:
        if (data.getFavoriteSlots().contains(decryptedStrings[indexTable[intConstants[1]]])) {
            // Starts at a table-defined base and rises once per favourite entry, so a match on the
            // third entry gives base plus 2.
            int i = indexTable[intConstants[1]];
            // The iteration order of the favourite-slot collection decides which slot number each
            // entry maps to.
            Iterator<String> iterator = data.getFavoriteSlots().iterator();
            do {
                if (!iterator.hasNext()) {
                    break favorites;
                }
                String s = iterator.next();
                // The match ignores case and compares against a decrypted key. The first match
                // wins, because the slot is set just before leaving the loop.
                if (s.equalsIgnoreCase(decryptedStrings[indexTable[intConstants[0]]])) {
                    slot = i;
                    stringTable[intConstants[13]].length();
                    if (isZero(stringTable[intConstants[14]].length())) {
                        // Returning here ends respawn before the join item, the permanent items
                        // and the inventory update.
                        return;
                    }
                    break favorites;
                }
                i++;
                stringTable[intConstants[15]].length();
            } while (!isNonPositive(stringTable[intConstants[16]].length()));
            return;
        }
        // The registry value under the decrypted key is cast to a HashMap keyed by int. The
        // ItemJoin stored under the indexTable entry is built for this player. A missing key or a
        // value of another type throws here.
        player.getInventory().setItem(slot, ((ItemJoin) ((HashMap) plugin.getItemManager().getItems().get(decryptedStrings[indexTable[intConstants[3]]])).get(indexTable[intConstants[1]])).build(player));
        // A return inside this lambda only ends the current item's turn; forEach then moves on to
        // the next permanent item.
        itemPermanent.forEach(shopItem -> {
            // Items in the permanent list but absent from the level map get a default level taken
            // from indexTable.
            int level = itemLevel.getOrDefault(shopItem, indexTable[intConstants[0]]);
            if (!shopItem.getItem(level).isPermanent()) {
                // Fall back to the highest lower level that is permanent
                int i = level;
                // Example: stored level 3 is not permanent, level 2 is absent from getLevels, and
                // level 1 is permanent, so level 1 is given. The loop stops once i reaches 0, so
                // level 0 is never tried, and an item with no permanent level above 0 is not
                // given.
                while (i > 0) {
                    if (!shopItem.getLevels().containsKey(i) || !shopItem.getItem(i).isPermanent()) {
                        i--;
                        stringTable[intConstants[25]].length();
                        if (isNonNegative(-(intConstants[26] ^ intConstants[27]))) {
                            return;
                        }
                        continue;
                    }
                    // Gives the first permanent level found while walking downward, then breaks so
                    // only one level of this item is handed out.
                    shopItem.getItem(i).give(player, indexTable[intConstants[4]]);
                    stringTable[intConstants[17]].length();
                    stringTable[intConstants[18]].length();
                    if (isEqual((intConstants[19] ^ intConstants[20]) & (intConstants[21] ^ intConstants[22] ^ intConstants[23]), stringTable[intConstants[24]].length())) {
                        return;
                    }
                    break;
                }
                stringTable[intConstants[28]].length();
                if (isNotNull(null)) {
                    return;
                }
                return;
            }
            // The stored level is permanent, so it is given directly.
            shopItem.getItem(level).give(player, indexTable[intConstants[4]]);
            stringTable[intConstants[29]].length();
        });
        // Sends the changed inventory to the client once every slot has been set.
        player.updateInventory();
    }

    /**
     * Lookup tables filled once by the static block; respawn and the decrypt helpers index into
     * them instead of using literal values.
     */
    private static String[] stringTable;
    private static int[] intConstants;
    private static int[] indexTable;
    private static String[] decryptedStrings;
    static {
        initIntConstants();
        initStringTable();
        initLengthTable();
        initDecryptedStrings();
    }
    /**
     * Fills the constants from literal arithmetic. The other methods use them as indices into
     * stringTable and indexTable, and as operands when deriving indexTable values. Entries 1 to 3
     * are the lengths of one, two and three spaces.
     */
    private static void initIntConstants() {
        intConstants = new int[49];
        intConstants[0] = (0xed ^ 0xb5) & ~(0xf8 ^ 0xa0);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x55 ^ 0x73 ^ (0x9e ^ 0xbc);
        intConstants[5] = 0x36 ^ 0x33;
        intConstants[6] = 0x91 ^ 0x97;
        intConstants[7] = 0xd ^ 0xa;
        intConstants[8] = 0x1a ^ 0x12;
        intConstants[9] = 0x6e ^ 0x67;
        intConstants[10] = 107 + 34 - 46 + 32 ^ (0xe2 ^ 0x97);
        intConstants[11] = 0x56 ^ 0x72 ^ (0x5e ^ 0x71);
        intConstants[12] = 0x1e ^ 0x12;
        intConstants[13] = 114 + 90 - 118 + 86 ^ 90 + 124 - 91 + 38;
        intConstants[14] = 0x62 ^ 0x6c;
        intConstants[15] = 0x8c ^ 0x83;
        intConstants[16] = 8 ^ 0xd ^ (0xe ^ 0x1b);
        intConstants[17] = 0xbd ^ 0xac;
        intConstants[18] = 0x62 ^ 0x70;
        intConstants[19] = (0xd5 ^ 0x93) + (56 + 48 - 56 + 94) - (0x6b ^ 9) + (0x4b ^ 0x7f);
        intConstants[20] = 54 + 7 - 12 + 95;
        intConstants[21] = 96 + 68 - 101 + 74;
        intConstants[22] = 138 + 128 - 140 + 41 + (1 + 7 - -96 + 64) - (131 + 202 - 141 + 17) + (0x66 ^ 0x27);
        intConstants[23] = -" ".length();
        intConstants[24] = 0xb9 ^ 0xaa;
        intConstants[25] = 0xcd ^ 0xa1 ^ (0x33 ^ 0x4b);
        intConstants[26] = 8 + 89 - -59 + 29;
        intConstants[27] = 148 + 90 - 229 + 168 + "   ".length() - (0xc8 ^ 0xb0) + (60 + 81 - 68 + 56);
        intConstants[28] = 0xfd ^ 0xa9 ^ (0x2c ^ 0x6d);
        intConstants[29] = 0x9d ^ 0x8b;
        intConstants[30] = 0x74 ^ 0x6c ^ (0x4f ^ 0x40);
        intConstants[31] = 125 + 28 - -41 + 50 ^ 72 + 85 - 88 + 94;
        intConstants[32] = 0x6d ^ 0x34;
        intConstants[33] = 0xa2 ^ 0xba;
        intConstants[34] = 151 + 32 - 20 + 42;
        intConstants[35] = (0xa ^ 0x77) + (0x69 ^ 0xc) - (66 + 67 - 29 + 51) + (0x7c ^ 0x46);
        intConstants[36] = 95 + 116 - 97 + 88;
        intConstants[37] = 20 + 43 - -23 + 48;
        intConstants[38] = 32 + 124 - 120 + 105;
        intConstants[39] = 60 + 113 - 50 + 5;
        intConstants[40] = (3 ^ 0x1f) & ~(0x85 ^ 0x99) ^ (0x74 ^ 0x6d);
        intConstants[41] = 0xa4 ^ 0xb7 ^ (0xb3 ^ 0xba);
        intConstants[42] = ((1 ^ 0x57) & ~(0xdd ^ 0x8b)) + (0x71 ^ 0x37) - (0x93 ^ 0xbc) + (117 + 20 - -32 + 22);
        intConstants[43] = 88 + 43 - -46 + 21;
        intConstants[44] = 0x62 ^ 0x79;
        intConstants[45] = -(~0xaa0 & 0x7eb9);
        intConstants[46] = -" ".length() & (~0x800 & 0x7fff);
        intConstants[47] = 3 ^ 0x72 ^ (0x2f ^ 0x42);
        intConstants[48] = 0x71 ^ 0x6c;
    }
    private static void initStringTable() {
        // The array size comes from the last constant, and only some indices are assigned, so the
        // skipped indices stay null.
        stringTable = new String[intConstants[48]];
        stringTable[intConstants[0]] = decryptDes("", "");
        stringTable[intConstants[1]] = decryptDes("", "");
        stringTable[intConstants[2]] = decryptXor("", "");
        stringTable[intConstants[3]] = decryptXor("", "");
        stringTable[intConstants[4]] = decryptBase64Cipher("", "");
        stringTable[intConstants[5]] = decryptBase64Cipher("", "");
        stringTable[intConstants[6]] = decryptXor("", "");
        stringTable[intConstants[7]] = decryptBase64Cipher("", "");
        stringTable[intConstants[8]] = decryptBase64Cipher("", "");
        stringTable[intConstants[9]] = decryptXor("", "");
        stringTable[intConstants[10]] = decryptDes("", "");
        stringTable[intConstants[11]] = decryptDes("", "");
        stringTable[intConstants[12]] = decryptBase64Cipher("", "");
        stringTable[intConstants[13]] = decryptDes("", "");
        stringTable[intConstants[14]] = decryptBase64Cipher("", "");
        stringTable[intConstants[15]] = decryptXor("", "");
        stringTable[intConstants[16]] = decryptDes("", "");
        stringTable[intConstants[17]] = decryptDes("", "");
        stringTable[intConstants[18]] = decryptXor("", "");
        stringTable[intConstants[24]] = decryptXor("", "");
        stringTable[intConstants[25]] = decryptDes("", "");
        stringTable[intConstants[28]] = decryptXor("", "");
        stringTable[intConstants[29]] = decryptDes("", "");
        stringTable[intConstants[30]] = decryptXor("", "");
        stringTable[intConstants[33]] = decryptXor("", "");
        stringTable[intConstants[40]] = decryptDes("", "");
        stringTable[intConstants[41]] = decryptXor("", "");
        stringTable[intConstants[44]] = decryptXor("", "");
        stringTable[intConstants[47]] = decryptBase64Cipher("", "");
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each char with the key char at the same
     * position modulo the key length. A key of length 3 therefore reuses its chars for positions
     * 3, 4, 5 and onward.
     */
    private static String decryptXor(final String s, final String s2) {
        String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // The key position starts at intConstants[0], so initIntConstants must already have run.
        int n = intConstants[0];
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = intConstants[0]; i < length; ++i) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            ++n;
        }
        s3 = String.valueOf(sb);
        return s3;
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            // The key is a digest of the key string, cut or zero-padded by Arrays.copyOf to the
            // byte count in intConstants[8].
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(final String s, final String s2) {
        try {
            // Can only run after initStringTable and initLengthTable, because the digest name, key
            // algorithm, transformation and cipher mode all come from those tables.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[intConstants[0]]).digest(s2.getBytes(StandardCharsets.UTF_8)), stringTable[intConstants[1]]);
            final Cipher instance = Cipher.getInstance(stringTable[intConstants[2]]);
            instance.init(indexTable[intConstants[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptBase64Cipher(final String s, final String s2) {
        try {
            // Same steps as decryptDes, except the whole digest becomes the key with no
            // truncation.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Each entry is either the length of a decrypted string or such a length mixed with constants
     * by XOR and AND, so indexTable depends on what initStringTable produced. A null stringTable
     * entry read here throws during class initialization.
     */
    private static void initLengthTable() {
        indexTable = new int[intConstants[6]];
        indexTable[intConstants[0]] = stringTable[intConstants[30]].length();
        indexTable[intConstants[1]] = (intConstants[31] ^ intConstants[32] ^ stringTable[intConstants[33]].length()) & ((intConstants[34] ^ intConstants[35]) & (intConstants[36] ^ intConstants[37] ^ intConstants[23]) ^ (intConstants[38] ^ intConstants[39]) ^ -stringTable[intConstants[40]].length());
        indexTable[intConstants[2]] = stringTable[intConstants[41]].length() ^ (intConstants[42] ^ intConstants[43]);
        indexTable[intConstants[3]] = stringTable[intConstants[44]].length();
        // The only entry derived from constants alone, with no string length involved.
        indexTable[intConstants[4]] = -(intConstants[45] & intConstants[46]);
        indexTable[intConstants[5]] = stringTable[intConstants[47]].length();
    }
    private static void initDecryptedStrings() {
        // The array size and all three target indices come from indexTable, so this must run after
        // initLengthTable.
        decryptedStrings = new String[indexTable[intConstants[5]]];
        decryptedStrings[indexTable[intConstants[1]]] = decryptXorWithOffset(stringTable[intConstants[6]], stringTable[intConstants[7]]);
        // decryptAes also reads indexTable for its cipher mode, another reason this step follows
        // initLengthTable.
        decryptedStrings[indexTable[intConstants[0]]] = decryptAes(stringTable[intConstants[8]], stringTable[intConstants[9]]);
        decryptedStrings[indexTable[intConstants[3]]] = decryptXorWithOffset(stringTable[intConstants[10]], stringTable[intConstants[11]]);
    }

    /**
     * Works like decryptXor, but the key position and the first decoded char both start at
     * indexTable[intConstants[1]]. Decoded chars before that index are dropped.
     */
    private static String decryptXorWithOffset(final String s, final String s2) {
        String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = indexTable[intConstants[1]];
        final char[] charArray2 = s3.toCharArray();
        for (int length = charArray2.length, i = indexTable[intConstants[1]]; isLessThanFlag(i, length); ++i) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[n % charArray.length]));
            stringTable[intConstants[3]].length();
            ++n;
            stringTable[intConstants[4]].length();
            // A zero-length table entry stops decryption and returns null rather than a partial
            // string.
            if (isZero(stringTable[intConstants[5]].length())) {
                return null;
            }
        }
        s3 = String.valueOf(sb);
        return s3;
    }

    /**
     * Picks one of two constants from the comparison and tests its low bit. The result equals a <
     * b only while those two constants differ in their lowest bit.
     */
    private static boolean isLessThanFlag(int a, int b) {
        return (((isLessThan(a, b)) ? intConstants[1] : intConstants[0]) & 1) != 0;
    }
    /**
     * Each of these small predicates returns the plain result of its single operator, and the
     * table and respawn code use them for comparisons.
     */
    private static boolean isZero(int a) {
        return a == 0;
    }
    private static boolean isNonNegative(int a) {
        return a >= 0;
    }
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }
    private static boolean isNonPositive(int a) {
        return a <= 0;
    }
    private static boolean isEqual(int a, int b) {
        return a == b;
    }
    private static boolean isNotNull(Object a) {
        return a != null;
    }
}
