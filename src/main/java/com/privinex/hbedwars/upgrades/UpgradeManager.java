/*
 * Loads upgrade definitions from YAML files in a folder under the plugin's data folder, and
 * handles clicks in upgrade menus. The constructor resolves the folder and calls reload, which
 * keys each Upgrade by its own name. onClick acts only on inventories recorded in the opened map
 * for the clicking player, reads the category and item names that tag wrote into the clicked icon,
 * and runs the purchase checks in a fixed order. Every folder name, suffix, NBT key and sound name
 * comes from stringConstants through getString. That table is built by four static blocks that
 * must run in textual order: intConstants, then decodedStrings, then intIndexes, then
 * initStringArray, each reading only tables filled before it.
 */
package com.privinex.hbedwars.upgrades;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.upgrades.types.UpgradeTrap;
import com.privinex.hbedwars.util.NBTEditor;
import com.cryptomorin.xseries.XMaterial;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class UpgradeManager implements Listener {

    /**
     * Upgrades keyed by Upgrade.getName(); filled only by reload and searched by getUpgrade.
     */
    private final HashMap<String, Upgrade> upgrades;

    /**
     * Per player, maps each tracked menu inventory to the Upgrade it shows; onClick treats a click
     * as a menu click only when both the player and the inventory keys are present.
     */
    private final HashMap<Player, HashMap<Inventory, Upgrade>> opened;

    /**
     * Resolved once in the constructor and reused on every reload.
     */
    private final File directory;

    private final BedWars plugin;

    public UpgradeManager(BedWars plugin) {
        this.plugin = plugin;
        this.upgrades = new HashMap<>();
        this.opened = new HashMap<>();
        // The static tables are already filled here, because static initialisation finishes when
        // the class loads, before any constructor runs.
        this.directory = new File(plugin.getDataFolder(), getString(getInt(0)));

        // reload reads directory, so the folder must be assigned before this call.
        reload();
    }

    private void reload() {
        // Clearing first drops upgrades whose files are gone, instead of keeping stale entries
        // next to the reloaded ones.
        upgrades.clear();

        // File.listFiles returns null when the folder is missing or is not a directory, and
        // requireNonNull turns that into a NullPointerException here; the order of the files it
        // returns is not specified.
        for (File file : Objects.requireNonNull(this.directory.listFiles())) {
            // Files whose names lack the suffix from the string table are skipped without being
            // parsed.
            if (!file.getName().endsWith(getString(getInt(1)))) {
                continue;
            }

            // The upgrade's name is the file name with one table string replaced by another, and
            // its settings come from the parsed YAML of that file.
            Upgrade upgrade = new Upgrade(plugin, file.getName().replace(getString(getInt(2)), getString(getInt(3))), YamlConfiguration.loadConfiguration(file));

            // Two files that yield the same name overwrite each other, so whichever comes later in
            // listFiles order wins.
            upgrades.put(upgrade.getName(), upgrade);
        }
    }

    /**
     * Matches names case-insensitively; if stored names differ only by case, the first one in
     * HashMap iteration order is returned.
     */
    public Upgrade getUpgrade(String name) {
        for (Upgrade upgrade : upgrades.values()) {
            if (upgrade.getName().equalsIgnoreCase(name)) {
                return upgrade;
            }
        }

        // Reached only when no stored name matched in the loop above.
        return upgrades.get(name);
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Assumes the clicking HumanEntity is a Player; any other kind would throw
        // ClassCastException on this cast.
        Player player = (Player) event.getWhoClicked();
        Inventory inventory = event.getInventory();

        // Clicks in inventories not tracked for this player pass through untouched and are not
        // cancelled.
        if (opened.containsKey(player) && opened.get(player).containsKey(inventory)) {

            // Empty slots and air are ignored here, but the click is still cancelled below.
            if (Objects.nonNull(event.getCurrentItem()) && !event.getCurrentItem().getType().equals(XMaterial.AIR.parseMaterial())) {
                // Both the per-player data and the team come from the game manager's record for
                // this player's UUID.
                HData data = plugin.getGameManager().getData(player.getUniqueId());
                Upgrade upgrade = opened.get(player).get(inventory);
                ItemStack stack = event.getCurrentItem();

                ArenaTeam team = data.getArenaTeam();

                // Only icons carrying this NBT key act as buttons; other items in the menu just
                // have their click cancelled.
                if (NBTEditor.contains(stack, getString(4))) {

                    Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
                    // The category and item names are read from the two keys that tag writes, so
                    // icons must pass through tag to be buyable.
                    UpgradeCategory category = upgrade.getCategory(NBTEditor.getString(stack, getString(5)));
                    UpgradeItem upgradeItem = category.getUpgradeItem(NBTEditor.getString(stack, getString(6)));

                    // An item name not found in the category does nothing beyond cancelling the
                    // click.
                    if (Objects.nonNull(upgradeItem)) {
                        // Looks up the level the player would buy next, based on the progress held
                        // in their data.
                        UpgradeItemLevel level = upgradeItem.getLevel(upgradeItem.getNextLevel(data));

                        // Checks run in order, and the first match sends its message: a trap
                        // already present in the team's base, a team item at max level in the team
                        // cache, a personal item at max level in the player's cache, then a
                        // shortfall in payment. Because the max-level checks come first, a maxed
                        // item reports already bought rather than insufficient funds.
                        if (level instanceof UpgradeTrap && team.getBaseTrap().contains(((UpgradeTrap) level).getBaseTrap())) {
                            language.send(player, LanguageProvider.UPGRADE_ALREADY_BOUGHT);
                        } else if (upgradeItem.isTeam() && team.getUpgradeCache().getItemLevel().containsKey(upgradeItem)
                                && team.getUpgradeCache().getItemLevel().get(upgradeItem) >= upgradeItem.getMaxLevel()) {
                            language.send(player, LanguageProvider.UPGRADE_ALREADY_BOUGHT);
                        } else if (!upgradeItem.isTeam() && data.getUpgradeCache().getItemLevel().containsKey(upgradeItem)
                                && data.getUpgradeCache().getItemLevel().get(upgradeItem) >= upgradeItem.getMaxLevel()) {
                            language.send(player, LanguageProvider.UPGRADE_ALREADY_BOUGHT);
                        } else if (level.getAmount(player) < level.getBuyAmount(team)) {
                            // The player's available amount is compared with a price that depends
                            // on the team.
                            language.send(player, LanguageProvider.UPGRADE_INSUFFICIENT);
                            this.plugin.getSoundManager().getSound(getString(7)).play(player);
                        } else if (level.purchase(player, stack)) {
                            // Reopening the category redraws its icons so they show the new level.
                            category.open(player);

                            this.plugin.getSoundManager().getSound(getString(8)).play(player);
                        }
                    }
                }
            }

            // Every click in a tracked menu is cancelled, whichever branch ran, so items cannot be
            // taken out or moved.
            event.setCancelled(true);
        }
    }

    /**
     * Returns the live map, so callers adding or removing entries change which inventories onClick
     * handles.
     */
    public HashMap<Player, HashMap<Inventory, Upgrade>> getOpened() {
        return opened;
    }

    /**
     * Tags an upgrade icon with its category and item under the keys onClick reads back.
     */
    public ItemStack tag(ItemStack item, UpgradeCategory category, UpgradeItem upgradeItem) {
        // NBTEditor.set is typed to return Object, so the second set is applied to that result and
        // the final value is cast back to ItemStack; keys 5 and 6 are the same ones onClick reads
        // back.
        Object tagged = NBTEditor.set(item, category.getName(), getString(5));
        return (ItemStack) NBTEditor.set(tagged, upgradeItem.getName(), getString(6));
    }


    /**
     * Decodes Base64 and reads the resulting bytes as UTF-8 text.
     */
    private static String base64Decode(String input) {
        return new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    /**
     * Base64-decodes the input, then XORs each character with a key character, cycling through the
     * key.
     */
    private static String xorDecodeBase64(String encrypted, String key) {
        encrypted = base64Decode(encrypted);
        StringBuilder decrypted = new StringBuilder();
        char[] keyArr = key.toCharArray();
        // The start offset is read through getInt from intIndexes, so this method works only after
        // the third static block has run; within the shown code it is called only from
        // initStringArray.
        int j = getInt(intConstants[1]);
        for (char c : encrypted.toCharArray()) {
            // The key index wraps by its length: with a three-character key and start offset 0,
            // characters use key positions 0, 1, 2, 0, 1 and so on. The key must be non-empty,
            // since j % 0 throws ArithmeticException.
            decrypted.append((char) ((int) c ^ (int) keyArr[j % keyArr.length]));
            j++;
        }
        return String.valueOf(decrypted);
    }

    /**
     * Same XOR scheme, but the start offset comes straight from intConstants, so it can be used
     * while the second static block fills decodedStrings, before intIndexes exists.
     */
    private static String xorDecodeKeyed(String encrypted, String key) {
        encrypted = base64Decode(encrypted);
        StringBuilder decrypted = new StringBuilder();
        char[] keyArr = key.toCharArray();
        int j = intConstants[1];
        for (char c : encrypted.toCharArray()) {
            decrypted.append((char) ((int) c ^ (int) keyArr[j % keyArr.length]));
            j++;
        }
        return String.valueOf(decrypted);
    }

    /**
     * Uses the full digest of the key as key material; the digest, key and cipher names are read
     * from decodedStrings, so that table must be filled before this runs.
     */
    private static String decryptWithAlgorithm(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance(decodedStrings[intConstants[18]]).digest(key.getBytes(StandardCharsets.UTF_8)),
                    decodedStrings[intConstants[19]]
            );

            Cipher cipher = Cipher.getInstance(decodedStrings[intConstants[20]]);
            // The cipher mode is read through getInt, so this too depends on intIndexes being
            // filled.
            cipher.init(getInt(intConstants[5]), secretKey);

            return new String(
                    cipher.doFinal(
                            Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            // Any failure prints the stack trace and returns null, so the failed entry is stored
            // as null in the table.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Arrays.copyOf cuts the digest to intConstants[10] bytes, or pads it with zero bytes if it is
     * shorter, before it is used as a DES key.
     */
    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                            intConstants[10]
                    ),
                    "DES"
            );

            Cipher cipher = Cipher.getInstance("DES");
            // Here the mode comes straight from intConstants, so this method does not depend on
            // intIndexes and can run in the second static block.
            cipher.init(intConstants[5], secretKey);

            return new String(
                    cipher.doFinal(
                            Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like decryptDes, but the whole digest is used as the key, with no cut to a fixed length.
     */
    private static String decryptDefault(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    ""
            );

            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[5], secretKey);

            return new String(
                    cipher.doFinal(
                            Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Combines both styles: the digest is cut to a length read through getInt, and the digest, key
     * and cipher names come from decodedStrings, so it can run only in initStringArray.
     */
    private static String decryptConfigured(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance(decodedStrings[intConstants[8]]).digest(key.getBytes(StandardCharsets.UTF_8)),
                            getInt(intConstants[10])
                    ),
                    decodedStrings[intConstants[72]]
            );

            Cipher cipher = Cipher.getInstance(decodedStrings[intConstants[73]]);
            cipher.init(getInt(intConstants[5]), secretKey);

            return new String(
                    cipher.doFinal(
                            Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))
                    ),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Positions into stringConstants, filled in the third static block; getInt reads from it.
     */
    private static int[] intIndexes;

    /**
     * First table, built from arithmetic alone with no other dependency, which is why its block
     * must run before every other one.
     */
    private static int[] intConstants;
    static {
        // All 75 slots, indices 0 to 74, are each assigned exactly once below.
        intConstants = new int[75];
        intConstants[0] = " ".length();
        intConstants[1] = (0x59 ^ 0x51) & ~(0xb6 ^ 0xbe);
        intConstants[2] = 59 + 51 - -16 + 46 ^ 156 + 79 - 158 + 91;
        intConstants[3] = 0x55 ^ 0x50;
        intConstants[4] = 0xe2 ^ 0xa7 ^ (0xe9 ^ 0xaa);
        intConstants[5] = "  ".length();
        intConstants[6] = "   ".length();
        intConstants[7] = 20 + 11 - -31 + 71 ^ 115 + 73 - 183 + 170;
        intConstants[8] = 0x98 ^ 0x92 ^ (0xc ^ 0x28);
        intConstants[9] = 0x1e ^ 0x32 ^ (0x8d ^ 0xa6);
        intConstants[10] = 0x2d ^ 0x25;
        intConstants[11] = 158 + 43 - 91 + 97 ^ 173 + 151 - 269 + 143;
        intConstants[12] = 69 + 79 - 135 + 119 ^ 106 + 22 - 119 + 133;
        intConstants[13] = 0x83 ^ 0x88;
        intConstants[14] = 0x21 ^ 0x2d;
        intConstants[15] = " ".length() ^ (0x5a ^ 0x56);
        intConstants[16] = 78 + 115 - 176 + 123 ^ 81 + 5 - -39 + 5;
        intConstants[17] = 0xe4 ^ 0xb3 ^ (0x7b ^ 0x23);
        intConstants[18] = 0x33 ^ 0x23;
        intConstants[19] = 0xa9 ^ 0xb8;
        intConstants[20] = 0x47 ^ 0x55;
        intConstants[21] = 0xbc ^ 0xaf;
        intConstants[22] = 0x6b ^ 0x5f ^ (8 ^ 0x28);
        intConstants[23] = 0x1d ^ 8;
        intConstants[24] = 0x71 ^ 0x67;
        intConstants[25] = 0x5c ^ 0x4b;
        intConstants[26] = 109 + 63 - 147 + 128 ^ 125 + 54 - 61 + 11;
        intConstants[27] = 0x1a ^ 0x1f ^ (0xad ^ 0xb1);
        intConstants[28] = 34 + 47 - -6 + 43 ^ 119 + 38 - 66 + 61;
        intConstants[29] = 0xe4 ^ 0xab ^ (0xcf ^ 0x9b);
        intConstants[30] = 0x92 ^ 0x8e;
        intConstants[31] = 0x98 ^ 0x85;
        intConstants[32] = 0xb ^ 0x15;
        intConstants[33] = 0x2f ^ 0x63 ^ (0x65 ^ 0x36);
        intConstants[34] = 0x91 ^ 0xab ^ (0x8b ^ 0x91);
        intConstants[35] = 0x64 ^ 0x45;
        intConstants[36] = 6 ^ 0x24;
        intConstants[37] = 0x24 ^ 0x63 ^ (0xd4 ^ 0xb0);
        intConstants[38] = 0x59 ^ 0x20 ^ (0x44 ^ 0x19);
        intConstants[39] = 55 + 6 - 12 + 90 ^ 120 + 96 - 112 + 70;
        intConstants[40] = 0xb3 ^ 0x95;
        intConstants[41] = 0xa0 ^ 0x87;
        intConstants[42] = 0xda ^ 0x9a;
        intConstants[43] = 0x1e ^ 0x21 ^ (7 ^ 0x79);
        intConstants[44] = -(0xa6 ^ 0x8b ^ (0x37 ^ 0x1f));
        intConstants[45] = 0x68 ^ 0x41;
        intConstants[46] = 103 + 74 - 85 + 90 ^ 109 + 97 - 58 + 47;
        intConstants[47] = 0xa8 ^ 0xa3 ^ (0x5f ^ 0x2a);
        intConstants[48] = (0x2b ^ 0x4d) + (0x4b ^ 0x2c) - (0x6a ^ 0x16) + (0xfb ^ 0xb9);
        intConstants[49] = 0xcd ^ 0x95;
        intConstants[50] = 0xce ^ 0xa7;
        intConstants[51] = 0x70 ^ 0x11 ^ (0x51 ^ 0x18);
        intConstants[52] = 0x46 ^ 0x6d;
        intConstants[53] = (0xaa ^ 0x90) + (0x18 ^ 0x55) - (0x2d ^ 0x44) + (0x54 ^ 0x3b);
        intConstants[54] = (0x74 ^ 0x4a) + (0x49 ^ 0x6c) - (0xb6 ^ 0x9a) + (0xcb ^ 0x99);
        intConstants[55] = 143 + 64 - 93 + 54;
        intConstants[56] = 164 + 144 - 221 + 86;
        intConstants[57] = -(0x42 ^ 0x65);
        intConstants[58] = 0x1a ^ 0x7c;
        intConstants[59] = 98 + 106 - 109 + 159 ^ 32 + 0 - -117 + 7;
        intConstants[60] = (0xf7 ^ 0xbc) + (0xf6 ^ 0x8e) - (0xa2 ^ 0x80) + (0x36 ^ 0x3c);
        intConstants[61] = 52 + 70 - -6 + 1;
        intConstants[62] = 0x6e ^ 0x34;
        intConstants[63] = 2 ^ 0x5f;
        intConstants[64] = 23 + 82 - -77 + 43 ^ 58 + 52 - 47 + 70;
        intConstants[65] = 0xf6 ^ 0x82;
        intConstants[66] = 3 + 30 - -23 + 90;
        intConstants[67] = (0x55 ^ 0x2d) + (0xf4 ^ 0xbe) - (0x40 ^ 0xf) + (0x40 ^ 0x52);
        intConstants[68] = 187 + 39 - 9 + 9 ^ 124 + 1 - 37 + 52;
        intConstants[69] = 0xe ^ 0x22;
        intConstants[70] = 0x6f ^ 0x33 ^ (0x51 ^ 0x31);
        intConstants[71] = 0x47 ^ 4 ^ (0xeb ^ 0x85);
        intConstants[72] = 0xe0 ^ 0x8a ^ (0x64 ^ 0x21);
        intConstants[73] = 0x2b ^ 0x3d ^ (0x79 ^ 0x5f);
        intConstants[74] = 0xf9 ^ 0x99 ^ (0x4d ^ 0x1c);
    }

    // First-level string table; the index and name tables below are derived from it.
    private static String[] decodedStrings;
    static {
        // Sized from intConstants[74]; any slot not assigned below stays null.
        decodedStrings = new String[intConstants[74]];
        decodedStrings[intConstants[1]] = decryptDes("", "");
        decodedStrings[intConstants[0]] = decryptDes("", "");
        decodedStrings[intConstants[5]] = decryptDes("", "");
        decodedStrings[intConstants[6]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[2]] = decryptDefault("", "");
        decodedStrings[intConstants[3]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[4]] = decryptDefault("", "");
        decodedStrings[intConstants[9]] = decryptDefault("", "");
        decodedStrings[intConstants[10]] = decryptDefault("", "");
        decodedStrings[intConstants[11]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[12]] = decryptDes("", "");
        decodedStrings[intConstants[13]] = decryptDefault("", "");
        decodedStrings[intConstants[14]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[15]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[16]] = decryptDes("", "");
        decodedStrings[intConstants[17]] = decryptDes("", "");
        decodedStrings[intConstants[18]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[19]] = decryptDes("", "");
        decodedStrings[intConstants[20]] = decryptDes("", "");
        decodedStrings[intConstants[21]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[22]] = decryptDefault("", "");
        decodedStrings[intConstants[23]] = decryptDefault("", "");
        decodedStrings[intConstants[24]] = decryptDefault("", "");
        decodedStrings[intConstants[25]] = decryptDefault("", "");
        decodedStrings[intConstants[26]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[27]] = decryptDefault("", "");
        decodedStrings[intConstants[28]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[29]] = decryptDefault("", "");
        decodedStrings[intConstants[30]] = decryptDes("", "");
        decodedStrings[intConstants[31]] = decryptDes("", "");
        decodedStrings[intConstants[32]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[33]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[34]] = decryptDefault("", "");
        decodedStrings[intConstants[35]] = decryptDefault("", "");
        decodedStrings[intConstants[36]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[37]] = decryptDefault("", "");
        decodedStrings[intConstants[38]] = decryptDes("", "");
        decodedStrings[intConstants[39]] = decryptDefault("", "");
        decodedStrings[intConstants[40]] = decryptDes("", "");
        decodedStrings[intConstants[41]] = decryptDefault("", "");
        decodedStrings[intConstants[51]] = decryptDes("", "");
        decodedStrings[intConstants[45]] = decryptDefault("", "");
        decodedStrings[intConstants[7]] = decryptDefault("", "");
        decodedStrings[intConstants[52]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[69]] = decryptDefault("", "");
        decodedStrings[intConstants[71]] = xorDecodeKeyed("", "");
        decodedStrings[intConstants[8]] = decryptDefault("", "");
        decodedStrings[intConstants[72]] = decryptDefault("", "");
        decodedStrings[intConstants[73]] = decryptDefault("", "");
    }

    private static String[] stringConstants;
    static {
        // Several entries are lengths of decodedStrings entries, so this block must come after the
        // decodedStrings block.
        intIndexes = new int[intConstants[12]];
        intIndexes[intConstants[1]] = (intConstants[42] + intConstants[43] - intConstants[44] + intConstants[45] ^ intConstants[33] + intConstants[46] - intConstants[47] + intConstants[48]) & (intConstants[49] ^ intConstants[20] ^ (intConstants[39] ^ intConstants[50]) ^ -decodedStrings[intConstants[51]].length());
        intIndexes[intConstants[0]] = decodedStrings[intConstants[45]].length();
        intIndexes[intConstants[5]] = decodedStrings[intConstants[7]].length();
        intIndexes[intConstants[6]] = decodedStrings[intConstants[52]].length();
        intIndexes[intConstants[2]] = intConstants[53] ^ intConstants[54];
        intIndexes[intConstants[3]] = intConstants[55] ^ intConstants[56];
        intIndexes[intConstants[4]] = intConstants[42] + intConstants[26] - intConstants[57] + intConstants[27] ^ intConstants[58] + intConstants[59] - intConstants[60] + intConstants[61];
        intIndexes[intConstants[9]] = intConstants[62] ^ intConstants[63];
        intIndexes[intConstants[10]] = intConstants[22] + intConstants[64] - intConstants[65] + intConstants[66] ^ intConstants[67] + intConstants[68] - intConstants[61] + intConstants[69];
        intIndexes[intConstants[11]] = intConstants[16] ^ intConstants[69] ^ (intConstants[25] ^ intConstants[70]);
    }
    static {
        // Runs last, because initStringArray reads intConstants, decodedStrings and intIndexes.
        initStringArray();
    }
    private static void initStringArray() {
        // Each entry is decrypted from a pair of decodedStrings entries, the first as ciphertext
        // and the second as key, and stored at a position taken from intIndexes.
        stringConstants = new String[intIndexes[intConstants[11]]];
        stringConstants[intIndexes[intConstants[1]]] = xorDecodeBase64(decodedStrings[intConstants[21]], decodedStrings[intConstants[22]]);
        stringConstants[intIndexes[intConstants[0]]] = xorDecodeBase64(decodedStrings[intConstants[23]], decodedStrings[intConstants[24]]);
        stringConstants[intIndexes[intConstants[5]]] = xorDecodeBase64(decodedStrings[intConstants[25]], decodedStrings[intConstants[26]]);
        stringConstants[intIndexes[intConstants[6]]] = decryptWithAlgorithm(decodedStrings[intConstants[27]], decodedStrings[intConstants[28]]);
        stringConstants[intIndexes[intConstants[2]]] = decryptConfigured(decodedStrings[intConstants[29]], decodedStrings[intConstants[30]]);
        stringConstants[intIndexes[intConstants[3]]] = decryptWithAlgorithm(decodedStrings[intConstants[31]], decodedStrings[intConstants[32]]);
        stringConstants[intIndexes[intConstants[4]]] = decryptWithAlgorithm(decodedStrings[intConstants[33]], decodedStrings[intConstants[34]]);
        stringConstants[intIndexes[intConstants[9]]] = decryptWithAlgorithm(decodedStrings[intConstants[35]], decodedStrings[intConstants[36]]);
        stringConstants[intIndexes[intConstants[10]]] = xorDecodeBase64(decodedStrings[intConstants[37]], decodedStrings[intConstants[38]]);
    }

    /**
     * No bounds check: an index outside the table throws ArrayIndexOutOfBoundsException, and a
     * slot whose decryption failed yields null.
     */
    private static String getString(int index) {
        return stringConstants[index];
    }

    /**
     * Reads intIndexes the same way; its results are usually passed back into getString as
     * positions in stringConstants.
     */
    private static int getInt(int index) {
        return intIndexes[index];
    }

}
