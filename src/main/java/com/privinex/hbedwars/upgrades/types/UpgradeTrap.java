/*
 * Sells one level of a base trap in a team upgrade menu. It reads its price, icon and trap kind
 * from the upgrade's configuration, writes default text into any language file that lacks it, and
 * builds a per-player icon. On purchase it charges the buyer and adds the trap to the team's list.
 * Every config path, placeholder and fixed text comes from static tables built once, each from the
 * one before: numbers, then encrypted, then indexes, then strings. Both icon and purchase price
 * the trap through getBuyAmount, which depends on how many traps the team already owns, so the
 * shown and charged prices move as the team buys more.
 */
package com.privinex.hbedwars.upgrades.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.upgrades.UpgradeCategory;
import com.privinex.hbedwars.upgrades.UpgradeItem;
import com.privinex.hbedwars.upgrades.UpgradeItemLevel;
import com.privinex.hbedwars.upgrades.traps.EnemyEnterBaseTrap;
import com.privinex.hbedwars.upgrades.traps.TrapAlarm;
import com.privinex.hbedwars.upgrades.traps.TrapPotionEffect;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Implements UpgradeItemLevel so the upgrade menu can ask this trap level for its cost, the
 * player's held amount and its icon, and can run a purchase through it.
 */
public class UpgradeTrap implements UpgradeItemLevel {

    /**
     * Raw entries made by the three early decoders. initIndexes reads the lengths of some of them,
     * initStrings uses them as both ciphertext and keys, and decryptDigestKey and
     * decryptTruncatedKey read algorithm names from them.
     */
    private static String[] encrypted;
    /**
     * Final texts such as config paths, placeholders and default lore lines, always looked up as
     * strings[indexes[numbers[k]]]. A slot holds null when its decryption threw.
     */
    private static String[] strings;
    /**
     * Integer constants built first. Every other table, and most array positions in the class,
     * read through this one, so it must be filled before anything else runs.
     */
    private static int[] numbers;
    /**
     * Second-level positions derived from numbers and from the lengths of some encrypted entries.
     * The instance code reads most of its array slots, sizes and offsets as indexes[numbers[k]].
     */
    private static int[] indexes;

    // Builds the encoded number and string tables used by this class
    static {
        // The order of these calls matters. encrypted needs numbers, indexes reads the lengths of
        // encrypted entries, and strings reads all three. Reordering them reaches a null table and
        // fails class loading.
        initNumbers();
        initEncrypted();
        initIndexes();
        initStrings();
    }

    /**
     * Gives every method access to the language manager, game data, utilities and per-player text
     * formatting.
     */
    private final BedWars plugin;
    private final UpgradeCategory upgradeCategory;
    private final UpgradeItem upgradeItem;
    /**
     * Trap kind resolved once by getTrap. Team trap lists are tested with contains against this
     * object, so it identifies this level in those lists. It is null when the configured type
     * matches neither known kind.
     */
    private final EnemyEnterBaseTrap baseTrap;
    /**
     * level is only returned to callers. buyAmount is the base price before getBuyAmount scales it
     * by the team's trap count.
     */
    private final int level, buyAmount;
    private final String name;
    /**
     * buyMaterial is what a player pays with and what getAmount counts. material is the icon's
     * item type. Either is null when Material.matchMaterial finds no match for the configured
     * name.
     */
    private final Material buyMaterial, material;
    /**
     * Icon damage value. The (byte) cast keeps only the low 8 bits of the configured int, so 300
     * becomes 44 and 200 becomes -56.
     */
    private final byte data;

    /**
     * Reads this level's settings from the upgrade's FileConfiguration and resolves the trap kind.
     * It then backfills every language file that has no display name for this trap. The trap name
     * must be long enough for the charAt and substring offsets used when building default text;
     * otherwise a StringIndexOutOfBoundsException ends construction.
     */
    public UpgradeTrap(BedWars plugin, UpgradeItem upgradeItem, UpgradeCategory upgradeCategory, int level, String name) {
        this.plugin = plugin;
        this.level = level;
        this.name = name;
        this.upgradeCategory = upgradeCategory;
        this.upgradeItem = upgradeItem;

        // Shared by the four reads below. getTrap fetches the same config again on its own.
        final FileConfiguration config = upgradeCategory.getUpgrade().getConfig();

        // The price paths are fixed table strings with no category or trap name in them. Every
        // trap reading this upgrade config therefore gets the same base material and amount.
        this.buyMaterial = Material.matchMaterial(config.getString(strings[indexes[numbers[1]]]));
        this.buyAmount = config.getInt(strings[indexes[numbers[3]]]);
        // The icon path is prefix + category name + separator + trap name + suffix, so each trap
        // in each category has its own entry.
        this.material = Material.matchMaterial(config.getString(strings[indexes[numbers[4]]] + upgradeCategory.getName() + strings[indexes[numbers[6]]] + name + strings[indexes[numbers[0]]]));
        // getInt with a default returns the table value when the path is unset, so a trap with no
        // data entry still builds its icon.
        this.data = (byte) config.getInt(strings[indexes[numbers[17]]] + upgradeCategory.getName() + strings[indexes[numbers[20]]] + name + strings[indexes[numbers[23]]], indexes[numbers[1]]);
        // Runs after plugin, upgradeCategory and name are assigned, because getTrap reads all
        // three.
        this.baseTrap = this.getTrap();

        // Languages without an entry for this trap get a default name and lore written and saved
        final Iterator iterator = plugin.getLanguageManager().getLanguages().values().iterator();

        // The nested flag helpers reduce to iterator.hasNext(), so each loaded language is visited
        // exactly once.
        while (isNonZero(nonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            final Language language = (Language) iterator.next();
            final HConfiguration hConfiguration = language.getConfig();
            // zeroFlag inverts the test. The branch runs only when the language has nothing at the
            // path built from upgrade name, category name and trap name, so existing translations
            // are never overwritten.
            if (isNonZero(zeroFlag(hConfiguration.isSet(strings[indexes[numbers[31]]] + upgradeCategory.getUpgrade().getName() + strings[indexes[numbers[35]]] + upgradeCategory.getName() + strings[indexes[numbers[29]]] + name) ? 1 : 0) ? 1 : 0)) {
                // Builds the default display name from three parts: a table prefix; one character
                // of the upper-cased name after two substitutions; and the lower-cased name after
                // two substitutions, from a table offset on. Each half applies its replacements to
                // the full name before charAt or substring. A replacement that changes length
                // therefore shifts which characters are kept.
                hConfiguration.set(strings[indexes[numbers[47]]] + upgradeCategory.getUpgrade().getName() + strings[indexes[numbers[52]]] + upgradeCategory.getName() + strings[indexes[numbers[55]]] + name + strings[indexes[numbers[28]]],
                        strings[indexes[numbers[63]]] + name.toUpperCase().replace(strings[indexes[numbers[66]]], strings[indexes[numbers[70]]]).replace(strings[indexes[numbers[43]]], strings[indexes[numbers[74]]]).charAt(indexes[numbers[1]]) + name.toLowerCase().replace(strings[indexes[numbers[80]]], strings[indexes[numbers[82]]]).replace(strings[indexes[numbers[84]]], strings[indexes[numbers[91]]]).substring(indexes[numbers[3]]));
                // The lore key shares the display-name key's stem but ends with a different
                // suffix.
                final String lorePath = strings[indexes[numbers[95]]] + upgradeCategory.getUpgrade().getName() + strings[indexes[numbers[101]]] + upgradeCategory.getName() + strings[indexes[numbers[27]]] + name + strings[indexes[numbers[83]]];
                // Lines are placed at table positions. Each comes from the strings table except
                // the price line built below.
                final String[] lore = new String[indexes[numbers[17]]];
                lore[indexes[numbers[1]]] = strings[indexes[numbers[57]]];
                lore[indexes[numbers[3]]] = strings[indexes[numbers[108]]];
                // The price line uses the base buyAmount, not getBuyAmount, so the saved default
                // shows the unscaled cost. The material's enum name is recased: one character from
                // the upper-cased name, then the lower-cased name from a table offset. A null
                // buyMaterial throws here.
                lore[indexes[numbers[4]]] = strings[indexes[numbers[110]]] + this.buyAmount + strings[indexes[numbers[90]]] + this.buyMaterial.name().toUpperCase().charAt(indexes[numbers[1]]) + this.buyMaterial.name().toLowerCase().substring(indexes[numbers[3]]);
                lore[indexes[numbers[6]]] = strings[indexes[numbers[89]]];
                lore[indexes[numbers[0]]] = strings[indexes[numbers[36]]];
                // Stored as a list so icon can read it back with getStringList.
                hConfiguration.set(lorePath, Arrays.asList(lore));

                // Saved right after both keys are set for this language, so an exception in a
                // later language does not lose the files already written.
                hConfiguration.save();

                // Logs one console line per language that received defaults, naming the trap, the
                // language and the category.
                plugin.getUtil().console(ChatColor.YELLOW + strings[indexes[numbers[116]]] + name + strings[indexes[numbers[117]]] + language.getName() + strings[indexes[numbers[13]]] + upgradeCategory.getName() + strings[indexes[numbers[48]]]);
            }

        }
    }

    @Override
    public UpgradeCategory getCategory() {
        return upgradeCategory;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public Material getBuyMaterial() {
        return buyMaterial;
    }

    @Override
    public int getAmount(Player player) {
        int i = indexes[numbers[1]];
        for (ItemStack item : player.getInventory().getContents()) {
            // && short-circuits, so getType is never called on a null slot. Material is an enum,
            // so equals compares identity.
            if (isNonZero(notNullFlag(item) ? 1 : 0) && isNonZero(nonZeroFlag(item.getType().equals(buyMaterial) ? 1 : 0) ? 1 : 0)) {
                i += item.getAmount();
            }
        }

        return i;
    }

    @Override
    public int getBuyAmount(ArenaTeam team) {
        return buyAmount * (team.getBaseTrap().size() + indexes[numbers[3]]);
    }

    /**
     * Lets icon take the next level's trap and test whether the team already holds it.
     */
    public EnemyEnterBaseTrap getBaseTrap() {
        return baseTrap;
    }

    @Override
    public ItemStack icon(Player player) {
        final HData hData = this.plugin.getGameManager().getData(player.getUniqueId());
        // The language comes from the player's stored setting. getData must return data for this
        // player, or the next call throws.
        final Language language = this.plugin.getLanguageManager().getLanguage(hData.getLanguage());
        // Uses the configured material, an amount from the table and the stored data value as
        // durability. A null material fails here.
        final ItemStack stack = new ItemStack(material, indexes[numbers[3]], (short) data);
        // NBTEditor.set takes the value first and the key path as varargs. The category name goes
        // under one table key, then the upgrade item's name under another on the returned copy.
        final Object[] categoryKeys = new Object[indexes[numbers[3]]];
        categoryKeys[indexes[numbers[1]]] = strings[indexes[numbers[58]]];
        final Object tagged = NBTEditor.set(stack, upgradeCategory.getName(), categoryKeys);
        final Object[] itemKeys = new Object[indexes[numbers[3]]];
        itemKeys[indexes[numbers[1]]] = strings[indexes[numbers[144]]];
        // set returns Object, so the second result is cast back to ItemStack. All meta below is
        // taken from this tagged copy, not from stack.
        final ItemStack itemStack = (ItemStack) NBTEditor.set(tagged, upgradeItem.getName(), itemKeys);
        final ItemMeta itemMeta = itemStack.getItemMeta();
        final ArenaTeam arenaTeam = hData.getArenaTeam();
        final BedWars plugin = this.plugin;

        // The name template path joins upgrade name, category name and trap name, matching the key
        // the constructor backfills.
        final String displayName = language.getConfig().getString(strings[indexes[numbers[146]]] + upgradeCategory.getUpgrade().getName() + strings[indexes[numbers[94]]] + upgradeCategory.getName() + strings[indexes[numbers[149]]] + this.name + strings[indexes[numbers[100]]]);
        final String placeholder = strings[indexes[numbers[154]]];
        final String status;
        // The status text depends on whether the player holds less buy material than the team
        // price. An equal count takes the else branch, so holding exactly the price counts as
        // affordable.
        if (isNonZero(lessThanFlag(getAmount(player), getBuyAmount(hData.getArenaTeam())) ? 1 : 0)) {
            status = language.getConfig().getString(strings[indexes[numbers[155]]]);
        } else {
            status = language.getConfig().getString(strings[indexes[numbers[49]]]);
        }
        // Only the placeholder is swapped; plugin.text then formats the result for this player.
        itemMeta.setDisplayName(plugin.text(player, displayName.replace(placeholder, status)));

        // Each line of the language's lore list either expands into several lines, becomes one
        // status or cost line, or is kept with its placeholders filled.
        final ArrayList<String> lore = new ArrayList<>();
        language.getConfig().getStringList(strings[indexes[numbers[143]]] + upgradeCategory.getUpgrade().getName() + strings[indexes[numbers[128]]] + upgradeCategory.getName() + strings[indexes[numbers[37]]] + this.name + strings[indexes[numbers[161]]]).forEach(line -> {
            // First marker: it is replaced by a whole list of lines, but only while the team lacks
            // the trap of this player's next level. Otherwise the marker line is dropped and
            // nothing is added.
            if (isNonZero(nonZeroFlag(line.contains(strings[indexes[numbers[8]]]) ? 1 : 0) ? 1 : 0)) {
                // getLevel's result is cast to UpgradeTrap, so the next level must be a trap level
                // or a ClassCastException is thrown.
                if (isNonZero(zeroFlag(arenaTeam.getBaseTrap().contains(((UpgradeTrap) upgradeItem.getLevel(upgradeItem.getNextLevel(hData))).getBaseTrap()) ? 1 : 0) ? 1 : 0)) {
                    language.getConfig().getStringList(strings[indexes[numbers[166]]]).forEach(entry -> {
                        // The price placeholder takes getBuyAmount, the scaled price, not the base
                        // cost.
                        lore.add(this.plugin.text(player, entry.replace(strings[indexes[numbers[22]]], String.valueOf(getBuyAmount(arenaTeam)))));
                    });
                }
            } else if (isNonZero(nonZeroFlag(line.contains(strings[indexes[numbers[34]]]) ? 1 : 0) ? 1 : 0)) {
                // Second marker: if the team already owns this trap, one fixed line stands in for
                // it. The marker text itself is never shown.
                if (isNonZero(nonZeroFlag(hData.getArenaTeam().getBaseTrap().contains(baseTrap) ? 1 : 0) ? 1 : 0)) {
                    lore.add(this.plugin.text(player, language.getConfig().getString(strings[indexes[numbers[167]]])));
                } else {
                    final BedWars textPlugin = this.plugin;
                    final String costLine;
                    // Same affordability test as the display name, with the same rule that an
                    // equal count is affordable.
                    if (isNonZero(lessThanFlag(getAmount(player), getBuyAmount(arenaTeam)) ? 1 : 0)) {
                        costLine = language.getConfig().getString(strings[indexes[numbers[157]]]);
                    } else {
                        costLine = language.getConfig().getString(strings[indexes[numbers[65]]]);
                    }
                    // The cost placeholder becomes the util helper's material name for the scaled
                    // price, in the viewer's language.
                    lore.add(textPlugin.text(player, costLine.replace(strings[indexes[numbers[38]]], this.plugin.getUtil().getMaterialName(language.getName(), buyMaterial, getBuyAmount(hData.getArenaTeam())))));
                }
            } else {
                final BedWars textPlugin = this.plugin;
                // Plain lines get three substitutions in turn: price, owned or not-owned status,
                // then material name. A line with none of the placeholders passes through apart
                // from text formatting.
                final String replaced = line.replace(strings[indexes[numbers[25]]], String.valueOf(getBuyAmount(arenaTeam)));
                final String statusPlaceholder = strings[indexes[numbers[86]]];
                final String trapStatus;
                // The status depends on whether the team's trap list already contains this level's
                // trap.
                if (isNonZero(nonZeroFlag(hData.getArenaTeam().getBaseTrap().contains(baseTrap) ? 1 : 0) ? 1 : 0)) {
                    trapStatus = language.getConfig().getString(strings[indexes[numbers[24]]]);
                } else {
                    trapStatus = language.getConfig().getString(strings[indexes[numbers[51]]]);
                }
                lore.add(textPlugin.text(player, replaced.replace(statusPlaceholder, trapStatus).replace(strings[indexes[numbers[165]]], this.plugin.getUtil().getMaterialName(language.getName(), buyMaterial, getBuyAmount(hData.getArenaTeam())))));
            }
        });
        // Set after the loop, with lines in the order they were added.
        itemMeta.setLore(lore);

        // Hides the listed item details so the tooltip shows only the custom name and lore.
        final ItemFlag[] flags = new ItemFlag[indexes[numbers[20]]];
        flags[indexes[numbers[1]]] = ItemFlag.HIDE_ATTRIBUTES;
        flags[indexes[numbers[3]]] = ItemFlag.HIDE_DESTROYS;
        flags[indexes[numbers[4]]] = ItemFlag.HIDE_ENCHANTS;
        flags[indexes[numbers[6]]] = ItemFlag.HIDE_PLACED_ON;
        flags[indexes[numbers[0]]] = ItemFlag.HIDE_POTION_EFFECTS;
        flags[indexes[numbers[17]]] = ItemFlag.HIDE_UNBREAKABLE;
        itemMeta.addItemFlags(flags);
        // getItemMeta returns a copy, so the changes are lost unless written back with
        // setItemMeta.
        itemStack.setItemMeta(itemMeta);
        return itemStack;
    }

    @Override
    public void give(Player player) {
    }

    @Override
    public boolean purchase(Player player, ItemStack itemStack) {
        final HData hData = plugin.getGameManager().getData(player.getUniqueId());
        // The cap test uses >=. With a configured maximum of 3, a team holding 3 traps is refused,
        // while one holding 2 may buy its third.
        if (isNonZero(atLeastFlag(hData.getArenaTeam().getBaseTrap().size(), upgradeCategory.getUpgrade().getConfig().getInt(strings[indexes[numbers[164]]])) ? 1 : 0)) {
            final Language language = plugin.getLanguageManager().getLanguage(hData.getLanguage());
            // Sends the max-traps message with a replacement array sized from the table whose
            // slots the code never fills.
            language.send(player, LanguageProvider.UPGRADE_MAX_TRAPS, new String[indexes[numbers[1]]]);
            return false;
        }

        // The price is taken before the trap is added, so getBuyAmount still counts the team's
        // traps from before this purchase. Swapping these steps would charge the next trap's
        // price.
        plugin.getUtil().removeItem(player, buyMaterial, getBuyAmount(hData.getArenaTeam()));
        final ArenaTeam arenaTeam = hData.getArenaTeam();

        // The trap joins the list that icon and getBuyAmount read. The purchaser map keys the same
        // object to the buyer's name.
        arenaTeam.getBaseTrap().add(baseTrap);
        arenaTeam.getBaseTrapPlayerPurchased().put(baseTrap, player.getName());

        // Every player on the team, buyer included, gets the message in their own language.
        arenaTeam.getPlayers().forEach(target -> {
            final HData hData1 = plugin.getGameManager().getData(target.getUniqueId());
            final Language language = plugin.getLanguageManager().getLanguage(hData1.getLanguage());
            // Pairs table placeholders with their values: the clicked item's name and the buyer's
            // name.
            final String[] replacements = new String[indexes[numbers[0]]];
            replacements[indexes[numbers[1]]] = strings[indexes[numbers[2]]];
            // The clicked itemStack's display name with colour codes stripped, so the message
            // shows the plain icon name.
            replacements[indexes[numbers[3]]] = ChatColor.stripColor(itemStack.getItemMeta().getDisplayName());
            replacements[indexes[numbers[4]]] = strings[indexes[numbers[5]]];
            replacements[indexes[numbers[6]]] = player.getName();

            language.send(target, LanguageProvider.UPGRADE_PURCHASE, replacements);
            give(target);
        });

        // Reopens the upgrade's category menu for the buyer, so rebuilt icons show the new price
        // and owned status.
        upgradeCategory.getUpgrade().getCategory().open(player);
        return false;
    }

    /**
     * Picks the trap implementation from the type text at this trap's config path. The text is
     * split on a table separator, and one piece, at a table position, is compared against two type
     * names. A match gives a TrapPotionEffect or a TrapAlarm; any other value leaves null. The
     * path must exist, since getString returns null for a missing value and split would then
     * throw.
     */
    private EnemyEnterBaseTrap getTrap() {
        EnemyEnterBaseTrap baseTrap = null;
        final FileConfiguration config = upgradeCategory.getUpgrade().getConfig();

        // The path is prefix + category name + separator + trap name + suffix, the same shape as
        // the icon path but with its own strings.
        final String[] split = config.getString(strings[indexes[numbers[120]]] + upgradeCategory.getName() + strings[indexes[numbers[124]]] + name + strings[indexes[numbers[59]]]).split(strings[indexes[numbers[136]]]);

        // equalsIgnoreCase makes the type name case-insensitive. Pieces other than the one
        // compared are ignored.
        if (isNonZero(nonZeroFlag(split[indexes[numbers[1]]].equalsIgnoreCase(strings[indexes[numbers[130]]]) ? 1 : 0) ? 1 : 0)) {
            baseTrap = new TrapPotionEffect(upgradeCategory, name);
        } else if (isNonZero(nonZeroFlag(split[indexes[numbers[1]]].equalsIgnoreCase(strings[indexes[numbers[113]]]) ? 1 : 0) ? 1 : 0)) {
            baseTrap = new TrapAlarm(plugin, name, upgradeCategory.getName());
        }

        return baseTrap;
    }

    /**
     * Flag helpers. Each pair passes a boolean through an int and back, so isNonZero(nonZeroFlag(b
     * ? 1 : 0) ? 1 : 0) equals b, and the zeroFlag form equals !b.
     */
    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Returns true only for 0. The code uses it where a negated test is needed, such as the
     * missing-language-entry check.
     */
    private static boolean zeroFlag(int i) {
        return isZero(i);
    }

    private static boolean nonZeroFlag(int i) {
        return isNonZero(i);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * notNullFlag(o) is o != null. getAmount uses it to skip empty inventory slots.
     */
    private static boolean notNullFlag(Object object) {
        return isNotNull(object);
    }

    private static boolean atLeast(int a, int b) {
        return a >= b;
    }

    /**
     * atLeastFlag(a, b) is a >= b. purchase uses it for the trap cap.
     */
    private static boolean atLeastFlag(int a, int b) {
        return atLeast(a, b);
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    /**
     * lessThanFlag(a, b) is a < b. icon uses it for the affordability tests.
     */
    private static boolean lessThanFlag(int a, int b) {
        return lessThan(a, b);
    }

    /**
     * Base64-decodes the input and reads the bytes as UTF-8 text. It then XORs each character with
     * a key character; the key index advances by one per character and wraps by modulo. With a
     * 3-character key, characters four to six reuse the key characters used for one to three. The
     * start index comes from indexes, so this only works after initIndexes.
     */
    private static String decodeXor(String input, String keyStr) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder output = new StringBuilder();

        char[] key = keyStr.toCharArray();

        int keyIndex = indexes[numbers[1]];
        // A non-empty key is needed whenever the decoded text is non-empty, because the index is
        // taken modulo key.length.
        for (char inputChar : input.toCharArray()) {
            output.append((char) (inputChar ^ key[keyIndex % key.length]));
            keyIndex++;
        }

        return String.valueOf(output);
    }

    /**
     * Same XOR scheme as decodeXor, but the starting key index comes straight from numbers. That
     * lets it run inside initEncrypted, before indexes exists.
     */
    private static String decodeXorB(String input, String keyStr) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder output = new StringBuilder();

        char[] key = keyStr.toCharArray();

        int keyIndex = numbers[1];
        for (char inputChar : input.toCharArray()) {
            output.append((char) (inputChar ^ key[keyIndex % key.length]));
            keyIndex++;
        }

        return String.valueOf(output);
    }

    /**
     * Hashes the key text with the digest named in encrypted and uses the whole digest as key
     * bytes for the cipher named there. The cipher mode is read from indexes. Any exception is
     * printed, and the method returns null, which initStrings stores as is. Needs both encrypted
     * and indexes built.
     */
    private static String decryptDigestKey(String input, String keyStr) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encrypted[numbers[205]]).digest(keyStr.getBytes(StandardCharsets.UTF_8)), encrypted[numbers[16]]);
            final Cipher cipher = Cipher.getInstance(encrypted[numbers[151]]);
            cipher.init(indexes[numbers[4]], secretKeySpec);

            // doFinal processes the whole Base64-decoded input in one call, and the output bytes
            // are read as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Digests the key and keeps its leading bytes, up to a length from numbers, as a DES key.
     * Arrays.copyOf pads with zeros if the digest is shorter. The mode also comes from numbers, so
     * this can run before indexes exists. Failures print a stack trace and return null.
     */
    private static String decryptDes(String input, String keyStr) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), numbers[31]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[4], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same decode-and-decrypt flow as decryptDes, but passes the full digest as key material, with
     * the mode taken from numbers. Any exception is printed and null is returned.
     */
    private static String decryptBlankKey(String input, String keyStr) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keyStr.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[4], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Like decryptDigestKey, but cuts or zero-pads the digest to a length from indexes before
     * building the key. The digest, key and cipher names all come from encrypted.
     */
    private static String decryptTruncatedKey(String input, String keyStr) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encrypted[numbers[153]]).digest(keyStr.getBytes(StandardCharsets.UTF_8)), indexes[numbers[31]]), encrypted[numbers[115]]);
            final Cipher cipher = Cipher.getInstance(encrypted[numbers[175]]);
            cipher.init(indexes[numbers[4]], secretKeySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Each entry is a constant expression of sums, XORs, ANDs and string lengths. In Java, + and -
     * bind tighter than &, and & tighter than ^. So a + b ^ c + d is (a + b) ^ (c + d), and x & y
     * ^ z is (x & y) ^ z. Changing an operand or the grouping moves every table slot that reads
     * the entry.
     */
    private static void initNumbers() {
        numbers = new int[209];
        numbers[0] = 75 + 101 - 147 + 113 ^ 10 + 42 - 2 + 88;
        // Unary minus applies to the result of the length call, giving the negated string length.
        numbers[1] = (0xcb ^ 0x99 ^ (0xcd ^ 0xad)) & (128 + 71 - 9 + 1 ^ 57 + 32 - -15 + 37 ^ -" ".length());
        numbers[2] = 0x78 ^ 0x23 ^ (0xa4 ^ 0xc5);
        numbers[3] = " ".length();
        numbers[4] = "  ".length();
        numbers[5] = 109 + 55 - 119 + 85 ^ 134 + 28 - 124 + 147;
        numbers[6] = "   ".length();
        numbers[7] = (0x5d ^ 0x6b) & ~(8 ^ 0x3e) ^ (0x31 ^ 0x7b);
        numbers[8] = 0x50 ^ 0x6c;
        numbers[9] = 0x9b ^ 0x93 ^ (0xb0 ^ 0xc3);
        numbers[10] = 2 + 183 - 161 + 222;
        numbers[11] = 77 + 93 - 93 + 76 + (25 + 74 - 69 + 107) - (84 + 92 - 44 + 26) + (0x79 ^ 0x54);
        numbers[12] = -" ".length();
        numbers[13] = 0xc ^ 2 ^ (0xaf ^ 0x85);
        numbers[14] = 13 + 121 - 76 + 143 ^ 32 + 116 - 137 + 117;
        numbers[15] = (0x4c ^ 0x5c) + (22 + 66 - 45 + 86) - (2 ^ 0x73) + (161 + 25 - 60 + 40);
        numbers[16] = 158 + 28 - 78 + 67;
        numbers[17] = 0x31 ^ 0x34;
        numbers[18] = "  ".length() ^ (0x46 ^ 0x38);
        numbers[19] = 140 + 55 - 124 + 160 ^ 2 + 85 - 35 + 106;
        numbers[20] = 0x40 ^ 2 ^ (0x4d ^ 9);
        numbers[21] = 148 + 89 - 116 + 86 ^ 27 + 62 - -2 + 38;
        numbers[22] = 0x1f ^ 0x57;
        numbers[23] = 0x9c ^ 0x9b;
        numbers[24] = 0x80 ^ 0xc5;
        numbers[25] = 0x9e ^ 0xc0 ^ (0x29 ^ 0x34);
        numbers[26] = 139 + 33 - 56 + 42;
        numbers[27] = 6 + 128 - 3 + 3 ^ 149 + 120 - 131 + 18;
        numbers[28] = 0x85 ^ 0x8b;
        numbers[29] = 0x84 ^ 0x8e;
        numbers[30] = (0xf ^ 0x5a) + (0x16 ^ 0x2c) - (0xd5 ^ 0xa3) + (0x28 ^ 0x5e);
        numbers[31] = 2 ^ 0xa;
        numbers[32] = 76 + 16 - 54 + 123;
        numbers[33] = 142 + 107 - 189 + 91;
        numbers[34] = 7 ^ 0x13 ^ (0x98 ^ 0xb2);
        numbers[35] = 50 + 4 - -107 + 5 ^ 57 + 101 - 133 + 150;
        numbers[36] = 0xaf ^ 0x8e;
        numbers[37] = 0x7b ^ 0x54 ^ (7 ^ 0x1f);
        numbers[38] = 0xf2 ^ 0xb0;
        numbers[39] = 0x9b ^ 0xc6;
        numbers[40] = 0x12 ^ 0x66;
        numbers[41] = 0x75 ^ 0x11;
        numbers[42] = 177 + 166 - 265 + 116 ^ 33 + 95 - -4 + 51;
        numbers[43] = 0x1b ^ 9;
        numbers[44] = 87 + 123 - 159 + 108;
        numbers[45] = 0x78 ^ 0x23 ^ (0xcb ^ 0xc5);
        numbers[46] = 0xae ^ 0xc6;
        numbers[47] = "  ".length() ^ (0x3f ^ 0x36);
        numbers[48] = 0x8c ^ 0xa9;
        numbers[49] = 0x87 ^ 0xb3;
        numbers[50] = 0x58 ^ 4;
        numbers[51] = 0x5c ^ 0x1a;
        numbers[52] = 0x5c ^ 0x50;
        numbers[53] = 58 + 112 - 96 + 56;
        numbers[54] = (0xfd ^ 0x94) + (0x98 ^ 0xa9) - (0 ^ 0x64) + (0xce ^ 0x96);
        numbers[55] = 0x32 ^ 0x54 ^ (0x6a ^ 1);
        numbers[56] = 0x48 ^ 0x3e;
        numbers[57] = 0x56 ^ 0x2a ^ (0x75 ^ 0x15);
        numbers[58] = 0x61 ^ 0x4d;
        numbers[59] = 88 + 78 - 35 + 46 ^ 34 + 55 - 12 + 76;
        numbers[60] = 0x27 ^ 0x7f;
        numbers[61] = (0xf9 ^ 0x8b) + (0x59 ^ 3) - (0x7b ^ 0x20) + (0x9a ^ 0x8a);
        numbers[62] = "   ".length() + (1 ^ 0x46) - (0x94 ^ 0xaa) + (39 + 121 - 29 + 10);
        numbers[63] = 0x66 ^ 0x3e ^ (0xe6 ^ 0xb1);
        numbers[64] = 0xe5 ^ 0x83;
        numbers[65] = 0x28 ^ 0x69;
        numbers[66] = 0x52 ^ 0x6b ^ (3 ^ 0x2a);
        numbers[67] = 0x5d ^ 4;
        numbers[68] = (0xe7 ^ 0xa6) + (0x4e ^ 0x64) - (0xd8 ^ 0xc5) + (0xfb ^ 0xc0);
        numbers[69] = (0xf0 ^ 0xa0) + (0xf1 ^ 0xb2) - (0xd ^ 0x11) + (0x2d ^ 0x66);
        numbers[70] = 0xbc ^ 0xad;
        numbers[71] = 102 + 96 - 83 + 31;
        numbers[72] = 0xbd ^ 0x9b ^ (0x42 ^ 0x33);
        numbers[73] = 0x51 ^ 0x10 ^ (0x47 ^ 0x76);
        numbers[74] = 0x16 ^ 5;
        numbers[75] = (0xae ^ 0xb9) + (0x46 ^ 0x25) - -(0x12 ^ 0) + (0x17 ^ 0x38);
        numbers[76] = 57 + 39 - 21 + 79;
        numbers[77] = ~0x6825 & 0x693f;
        numbers[78] = 134 + 100 - 88 + 17;
        numbers[79] = (0xf6 ^ 0xab) + (0x6c ^ 0x39) - (0x55 ^ 0x17) + (0x92 ^ 0xba);
        numbers[80] = 0x76 ^ 0x62;
        numbers[81] = (0x3a ^ 0x25) + (0xb3 ^ 0x89) - -(0x3e ^ 0x76) + (0x79 ^ 0x7d);
        numbers[82] = 0xff ^ 0xa0 ^ (0xef ^ 0xa5);
        numbers[83] = 0xbb ^ 0x9f ^ (0x65 ^ 0x5a);
        numbers[84] = 0xa1 ^ 0xb9 ^ (0x35 ^ 0x3b);
        numbers[85] = 7 + 25 - -32 + 105 + (0x74 ^ 0x18) - (3 ^ 0x7e) + (0xb ^ 0x19);
        numbers[86] = 0x81 ^ 0xad ^ (0 ^ 0x68);
        numbers[87] = (0xcb ^ 0xc5) + (0x6a ^ 0x39) - (0x58 ^ 6) + (63 + 115 - 73 + 25);
        numbers[88] = 21 + 129 - 90 + 122;
        numbers[89] = 11 + 19 - -81 + 54 ^ 117 + 7 - 114 + 123;
        numbers[90] = 190 + 209 - 370 + 187 ^ 84 + 181 - 165 + 99;
        numbers[91] = 0xd2 ^ 0xc5;
        numbers[92] = 207 + 3 - 19 + 25 + (39 + 99 - 30 + 26) - (~0x5485 & 0x55df) + (215 + 34 - 46 + 38);
        numbers[93] = 26 + 9 - -60 + 53;
        numbers[94] = 0x3f ^ 0x4f ^ (0x18 ^ 0x47);
        numbers[95] = 56 + 66 - 110 + 166 ^ 149 + 97 - 234 + 158;
        numbers[96] = 1 + 25 - -79 + 59 + (159 + 83 - 116 + 50) - (~0x56a4 & 0x57b5) + (0xc1 ^ 0xb6);
        numbers[97] = (0x67 ^ 0x70) + (33 + 32 - 52 + 117) - (38 + 26 - -45 + 20) + (0xec ^ 0x9f);
        numbers[98] = 11 + 115 - 38 + 69 + (0x95 ^ 0xa7) - (0xf0 ^ 0xa9) + (0xfb ^ 0xb6);
        numbers[99] = 0xd6 ^ 0xb7;
        numbers[100] = 0x5b ^ 0x6a;
        numbers[101] = 113 + 112 - 219 + 138 ^ 134 + 69 - 173 + 107;
        numbers[102] = (0x61 ^ 0x21) + (0x4d ^ 0x65) - (0x37 ^ 0x39) + (0x92 ^ 0xa5);
        numbers[103] = (0xa7 ^ 0xa9) + (0x15 ^ 0x3a) - (0x93 ^ 0xa0) + (0x4f ^ 0x36);
        numbers[104] = 11 + 67 - -2 + 75;
        numbers[105] = (2 ^ 0x44) + (0x2e ^ 0x25) - (0x3d ^ 0x27) + (0x1f ^ 0x56);
        numbers[106] = 242 + 212 - 311 + 107;
        numbers[107] = 0x28 ^ 0x42;
        numbers[108] = 0x73 ^ 0x6e;
        numbers[109] = 0xd7 ^ 0xb8 ^ (0x5e ^ 0x6e);
        numbers[110] = 0x42 ^ 0x5c;
        numbers[111] = 25 + 6 - -52 + 108;
        numbers[112] = 117 + 11 - 42 + 74;
        numbers[113] = 8 ^ 0x23;
        numbers[114] = (0x7f ^ 0x39) + (0x4d ^ 0x6f) - (3 ^ 0x48) + (0xd8 ^ 0xa0);
        numbers[115] = 74 + 57 - 110 + 122 + (0xa0 ^ 0x84) - (0xda ^ 0x89) + (0x57 ^ 3);
        numbers[116] = 114 + 94 - 72 + 9 ^ 103 + 5 - -54 + 17;
        numbers[117] = 0x86 ^ 0xa5;
        numbers[118] = 0x61 ^ 0x3a;
        numbers[119] = 0x18 ^ 0x60;
        numbers[120] = 0x12 ^ 0x34;
        numbers[121] = 0x53 ^ 0x33;
        numbers[122] = 0xa6 ^ 0x9a ^ (0x18 ^ 0x7a);
        numbers[123] = 1 ^ 0x73;
        numbers[124] = 9 ^ 0x15 ^ (0x9e ^ 0xa5);
        numbers[125] = 69 + 122 - 151 + 145;
        numbers[126] = -(~0x5292 & 0x7697) & (~0x20 & 0x256f);
        numbers[127] = 0x2f ^ 0x78 ^ (0xa8 ^ 0x91);
        numbers[128] = 91 + 40 - 125 + 129 ^ 124 + 123 - 106 + 36;
        numbers[129] = 166 + 39 - 152 + 166;
        numbers[130] = 0x12 ^ 0x38;
        numbers[131] = (0x77 ^ 0x1c) + (0x34 ^ 0x21) - -(0x9a ^ 0x87) + (0x88 ^ 0x81);
        numbers[132] = 38 + 118 - 107 + 91;
        numbers[133] = 64 + 95 - 140 + 108;
        numbers[134] = 0x26 ^ 0x4b;
        numbers[135] = 0x76 ^ 0x2a ^ (0x79 ^ 0x47);
        numbers[136] = 0x48 ^ 0x5d ^ (0x61 ^ 0x5d);
        numbers[137] = 63 + 103 - 125 + 91;
        numbers[138] = 0x94 ^ 0xc7;
        numbers[139] = 178 + 26 - 176 + 196 ^ 60 + 85 - 31 + 66;
        numbers[140] = 0x61 ^ 0x16;
        numbers[141] = (0x25 ^ 0x4b) + (0x42 ^ 0x5b) - (0xd8 ^ 0xab) + (55 + 13 - 59 + 159);
        numbers[142] = 0x13 ^ 0x45;
        numbers[143] = 149 + 115 - 204 + 90 ^ 3 + 128 - 104 + 136;
        numbers[144] = 0xa7 ^ 0x8a;
        numbers[145] = (4 ^ 0x32) + (0x26 ^ 0x5a) - (0x59 ^ 7) + (0x97 ^ 0xa4);
        numbers[146] = 0x71 ^ 0x5f;
        numbers[147] = 0xce ^ 0x98 ^ (0xf9 ^ 0xc0);
        numbers[148] = -(164 + 70 - 222 + 243 ^ 90 + 79 - -23 + 0);
        numbers[149] = 0xa5 ^ 0x95;
        numbers[150] = (0x24 ^ 0x6a) + (0x30 ^ 0x34) - -(0x57 ^ 0x75) + (0xe1 ^ 0x8c);
        numbers[151] = (0x8c ^ 0xc2) + (0x48 ^ 0x2f) - (34 + 147 - 64 + 43) + (23 + 34 - -7 + 91);
        numbers[152] = 137 + 192 - 238 + 163 ^ 97 + 23 - 118 + 149;
        numbers[153] = (6 ^ 0x48) + (9 + 26 - 19 + 157) - (0x27 ^ 0x5f) + (0x55 ^ 0x65);
        numbers[154] = 0x61 ^ 0x58 ^ (0x7b ^ 0x70);
        numbers[155] = 0xa3 ^ 0x90;
        numbers[156] = 7 + 34 - -132 + 11;
        numbers[157] = 9 ^ 0x2f ^ (0x1d ^ 0x7b);
        numbers[158] = 48 + 238 - 76 + 39;
        numbers[159] = 0xf8 ^ 0x82;
        numbers[160] = 124 + 122 - 210 + 166 ^ 18 + 12 - 8 + 122;
        numbers[161] = 0x9c ^ 0xa4;
        numbers[162] = -(189 + 138 - 321 + 244 ^ 42 + 60 - -19 + 31);
        numbers[163] = 0x9c ^ 0x92 ^ (0xed ^ 0x88);
        numbers[164] = 0x42 ^ 0x7b;
        numbers[165] = 128 + 64 - 188 + 130 ^ 29 + 186 - 47 + 25;
        numbers[166] = 0x5f ^ 0x66 ^ (2 ^ 6);
        numbers[167] = 0xfa ^ 0xc5;
        numbers[168] = 0x2e ^ 0x4d;
        numbers[169] = 66 + 83 - 52 + 125;
        numbers[170] = (0x9b ^ 0x89) + (0x21 ^ 5) - -(0xb ^ 0x71) + (0xab ^ 0x8f);
        numbers[171] = 0xfc ^ 0x8f;
        numbers[172] = 0x70 ^ 0x29 ^ (0x10 ^ 2);
        numbers[173] = (0x1b ^ 5) + (0x10 ^ 0x75) - (0x61 ^ 0x34) + (0x27 ^ 0x49);
        numbers[174] = 101 + 239 - 337 + 240;
        numbers[175] = 26 + 120 - 128 + 163;
        numbers[176] = 30 + 194 - 83 + 65;
        numbers[177] = 0x1e ^ 0x4f;
        numbers[178] = 0x36 ^ 0x1f ^ (0xd9 ^ 0xbf);
        numbers[179] = 0xcc ^ 0xb2;
        numbers[180] = (1 ^ 0x3d) + (0x2b ^ 0x4d) - (0xb4 ^ 0x96) + (0xb7 ^ 0xbd);
        numbers[181] = 0xa2 ^ 0x85 ^ (0x21 ^ 0x4a);
        numbers[182] = 0x36 ^ 0x7b;
        numbers[183] = 0xe1 ^ 0xb1;
        numbers[184] = 119 + 78 - 141 + 137 ^ 20 + 86 - -5 + 36;
        numbers[185] = 68 + 13 - -25 + 100 ^ 67 + 121 - 145 + 128;
        numbers[186] = 0xb3 ^ 0xb8 ^ (0x45 ^ 0x29);
        numbers[187] = 1 ^ 0x11 ^ (0xe6 ^ 0x9a);
        numbers[188] = 0xc9 ^ 0xb8;
        numbers[189] = 0x7b ^ 0x72 ^ (0x14 ^ 0x60);
        numbers[190] = 122 + 74 - 131 + 69;
        numbers[191] = (0xdf ^ 0xbb) + (0x74 ^ 0x38) - (1 ^ 0x66) + (0 ^ 0x3f);
        numbers[192] = 34 + 68 - -33 + 6;
        numbers[193] = (0xcf ^ 0xae) + (0x73 ^ 0x66) - -"   ".length() + (0x33 ^ 0x24);
        numbers[194] = (7 ^ 0x58) + (0xec ^ 0x91) - (0x1c ^ 0x53) + (0xa3 ^ 0xa5);
        numbers[195] = (0x1a ^ 0x66) + (0xee ^ 0xba) - (0x28 ^ 0x44) + (0x9d ^ 0xaf);
        numbers[196] = 67 + 78 - 110 + 122;
        numbers[197] = 140 + 1 - 62 + 83;
        numbers[198] = 73 + 156 - 161 + 96;
        numbers[199] = 144 + 74 - 163 + 112;
        numbers[200] = 9 + 57 - -27 + 35 + (0x87 ^ 0xc0) - (0xba ^ 0x87) + (0x60 ^ 0x7e);
        numbers[201] = 57 + 34 - 64 + 142;
        numbers[202] = 1 + 160 - 127 + 137;
        numbers[203] = 84 + 19 - -59 + 10;
        numbers[204] = 122 + 20 - 66 + 97;
        numbers[205] = 168 + 21 - 22 + 7;
        numbers[206] = (0x60 ^ 0x7f) + (0x9e ^ 0x9b) - -(0x3e ^ 6) + (0xf1 ^ 0xa7);
        numbers[207] = (0x30 ^ 0x68) + (0x70 ^ 0x60) - (0xb1 ^ 0xb6) + (0xdd ^ 0x8b);
        numbers[208] = 132 + 139 - 192 + 142;
    }

    /**
     * Fills the raw table using only decoders that read numbers, since indexes is still null at
     * this point. Each slot position is a numbers entry and must lie within the size given by
     * numbers[96]. Otherwise an ArrayIndexOutOfBoundsException stops class loading.
     */
    private static void initEncrypted() {
        encrypted = new String[numbers[96]];
        // Slots written here are read later by initStrings as ciphertext and as keys; some also
        // supply string lengths to initIndexes.
        encrypted[numbers[1]] = decryptBlankKey("", "");
        encrypted[numbers[3]] = decryptBlankKey("", "");
        encrypted[numbers[4]] = decryptDes("", "");
        encrypted[numbers[6]] = decodeXorB("", "");
        encrypted[numbers[0]] = decodeXorB("", "");
        encrypted[numbers[17]] = decryptDes("", "");
        encrypted[numbers[20]] = decryptBlankKey("", "");
        encrypted[numbers[23]] = decryptBlankKey("", "");
        encrypted[numbers[31]] = decryptBlankKey("", "");
        encrypted[numbers[35]] = decodeXorB("", "");
        encrypted[numbers[29]] = decodeXorB("", "");
        encrypted[numbers[47]] = decryptDes("", "");
        encrypted[numbers[52]] = decryptDes("", "");
        encrypted[numbers[55]] = decryptBlankKey("", "");
        encrypted[numbers[28]] = decryptBlankKey("", "");
        encrypted[numbers[63]] = decryptDes("", "");
        encrypted[numbers[66]] = decodeXorB("", "");
        encrypted[numbers[70]] = decryptDes("", "");
        encrypted[numbers[43]] = decryptDes("", "");
        encrypted[numbers[74]] = decryptBlankKey("", "");
        encrypted[numbers[80]] = decryptBlankKey("", "");
        encrypted[numbers[82]] = decryptBlankKey("", "");
        encrypted[numbers[84]] = decodeXorB("", "");
        encrypted[numbers[91]] = decodeXorB("", "");
        encrypted[numbers[95]] = decryptBlankKey("", "");
        encrypted[numbers[101]] = decodeXorB("", "");
        encrypted[numbers[27]] = decryptDes("", "");
        encrypted[numbers[83]] = decryptDes("", "");
        encrypted[numbers[57]] = decryptBlankKey("", "");
        encrypted[numbers[108]] = decodeXorB("", "");
        encrypted[numbers[110]] = decodeXorB("", "");
        encrypted[numbers[90]] = decryptBlankKey("", "");
        encrypted[numbers[89]] = decryptDes("", "");
        encrypted[numbers[36]] = decryptDes("", "");
        encrypted[numbers[116]] = decodeXorB("", "");
        encrypted[numbers[117]] = decryptBlankKey("", "");
        encrypted[numbers[13]] = decryptBlankKey("", "");
        encrypted[numbers[48]] = decryptBlankKey("", "");
        encrypted[numbers[120]] = decodeXorB("", "");
        encrypted[numbers[124]] = decryptDes("", "");
        encrypted[numbers[59]] = decodeXorB("", "");
        encrypted[numbers[136]] = decryptDes("", "");
        encrypted[numbers[130]] = decryptBlankKey("", "");
        encrypted[numbers[113]] = decodeXorB("", "");
        encrypted[numbers[58]] = decodeXorB("", "");
        encrypted[numbers[144]] = decryptBlankKey("", "");
        encrypted[numbers[146]] = decodeXorB("", "");
        encrypted[numbers[94]] = decryptBlankKey("", "");
        encrypted[numbers[149]] = decryptBlankKey("", "");
        encrypted[numbers[100]] = decryptBlankKey("", "");
        encrypted[numbers[154]] = decryptDes("", "");
        encrypted[numbers[155]] = decodeXorB("", "");
        encrypted[numbers[49]] = decodeXorB("", "");
        encrypted[numbers[143]] = decryptDes("", "");
        encrypted[numbers[128]] = decodeXorB("", "");
        encrypted[numbers[37]] = decodeXorB("", "");
        encrypted[numbers[161]] = decodeXorB("", "");
        encrypted[numbers[164]] = decodeXorB("", "");
        encrypted[numbers[2]] = decryptDes("", "");
        encrypted[numbers[5]] = decodeXorB("", "");
        encrypted[numbers[8]] = decryptBlankKey("", "");
        encrypted[numbers[166]] = decodeXorB("", "");
        encrypted[numbers[34]] = decryptDes("", "");
        encrypted[numbers[167]] = decryptDes("", "");
        encrypted[numbers[157]] = decodeXorB("", "");
        encrypted[numbers[65]] = decodeXorB("", "");
        encrypted[numbers[38]] = decodeXorB("", "");
        encrypted[numbers[25]] = decodeXorB("", "");
        encrypted[numbers[86]] = decodeXorB("", "");
        encrypted[numbers[24]] = decryptBlankKey("", "");
        encrypted[numbers[51]] = decryptBlankKey("", "");
        encrypted[numbers[165]] = decryptBlankKey("", "");
        encrypted[numbers[22]] = decryptDes("", "");
        encrypted[numbers[14]] = decryptDes("", "");
        encrypted[numbers[7]] = decryptDes("", "");
        encrypted[numbers[172]] = decryptBlankKey("", "");
        encrypted[numbers[181]] = decryptBlankKey("", "");
        encrypted[numbers[182]] = decryptBlankKey("", "");
        encrypted[numbers[21]] = decryptBlankKey("", "");
        encrypted[numbers[178]] = decryptBlankKey("", "");
        encrypted[numbers[183]] = decryptDes("", "");
        encrypted[numbers[177]] = decodeXorB("", "");
        encrypted[numbers[184]] = decryptDes("", "");
        encrypted[numbers[138]] = decryptBlankKey("", "");
        encrypted[numbers[139]] = decryptBlankKey("", "");
        encrypted[numbers[45]] = decryptBlankKey("", "");
        encrypted[numbers[142]] = decryptDes("", "");
        encrypted[numbers[72]] = decodeXorB("", "");
        encrypted[numbers[60]] = decryptDes("", "");
        encrypted[numbers[67]] = decryptDes("", "");
        encrypted[numbers[160]] = decryptDes("", "");
        encrypted[numbers[118]] = decryptBlankKey("", "");
        encrypted[numbers[50]] = decryptDes("", "");
        encrypted[numbers[39]] = decryptBlankKey("", "");
        encrypted[numbers[122]] = decryptDes("", "");
        encrypted[numbers[109]] = decodeXorB("", "");
        encrypted[numbers[121]] = decryptDes("", "");
        encrypted[numbers[99]] = decryptDes("", "");
        encrypted[numbers[135]] = decodeXorB("", "");
        encrypted[numbers[168]] = decryptBlankKey("", "");
        encrypted[numbers[41]] = decryptBlankKey("", "");
        encrypted[numbers[185]] = decryptDes("", "");
        encrypted[numbers[64]] = decryptBlankKey("", "");
        encrypted[numbers[186]] = decryptDes("", "");
        encrypted[numbers[46]] = decodeXorB("", "");
        encrypted[numbers[152]] = decodeXorB("", "");
        encrypted[numbers[107]] = decryptDes("", "");
        encrypted[numbers[163]] = decryptBlankKey("", "");
        encrypted[numbers[187]] = decryptDes("", "");
        encrypted[numbers[134]] = decryptBlankKey("", "");
        encrypted[numbers[127]] = decryptDes("", "");
        encrypted[numbers[147]] = decryptBlankKey("", "");
        encrypted[numbers[73]] = decryptBlankKey("", "");
        encrypted[numbers[188]] = decryptDes("", "");
        encrypted[numbers[123]] = decryptBlankKey("", "");
        encrypted[numbers[171]] = decryptBlankKey("", "");
        encrypted[numbers[40]] = decryptDes("", "");
        encrypted[numbers[42]] = decryptBlankKey("", "");
        encrypted[numbers[56]] = decryptBlankKey("", "");
        encrypted[numbers[140]] = decryptDes("", "");
        encrypted[numbers[119]] = decryptDes("", "");
        encrypted[numbers[19]] = decryptBlankKey("", "");
        encrypted[numbers[159]] = decryptBlankKey("", "");
        encrypted[numbers[9]] = decryptBlankKey("", "");
        encrypted[numbers[18]] = decryptBlankKey("", "");
        encrypted[numbers[189]] = decryptDes("", "");
        encrypted[numbers[179]] = decodeXorB("", "");
        encrypted[numbers[133]] = decryptBlankKey("", "");
        encrypted[numbers[105]] = decodeXorB("", "");
        encrypted[numbers[61]] = decryptDes("", "");
        encrypted[numbers[53]] = decryptBlankKey("", "");
        encrypted[numbers[103]] = decodeXorB("", "");
        encrypted[numbers[137]] = decryptBlankKey("", "");
        encrypted[numbers[87]] = decodeXorB("", "");
        encrypted[numbers[190]] = decodeXorB("", "");
        encrypted[numbers[145]] = decryptBlankKey("", "");
        encrypted[numbers[191]] = decodeXorB("", "");
        encrypted[numbers[68]] = decodeXorB("", "");
        encrypted[numbers[180]] = decryptBlankKey("", "");
        encrypted[numbers[97]] = decryptDes("", "");
        encrypted[numbers[132]] = decodeXorB("", "");
        encrypted[numbers[192]] = decryptDes("", "");
        encrypted[numbers[54]] = decryptBlankKey("", "");
        encrypted[numbers[30]] = decodeXorB("", "");
        encrypted[numbers[193]] = decodeXorB("", "");
        encrypted[numbers[102]] = decryptDes("", "");
        encrypted[numbers[71]] = decodeXorB("", "");
        encrypted[numbers[194]] = decryptBlankKey("", "");
        encrypted[numbers[93]] = decryptDes("", "");
        encrypted[numbers[114]] = decryptDes("", "");
        encrypted[numbers[195]] = decodeXorB("", "");
        encrypted[numbers[33]] = decryptDes("", "");
        encrypted[numbers[79]] = decryptDes("", "");
        encrypted[numbers[62]] = decryptDes("", "");
        encrypted[numbers[76]] = decryptDes("", "");
        encrypted[numbers[104]] = decodeXorB("", "");
        encrypted[numbers[173]] = decryptBlankKey("", "");
        encrypted[numbers[196]] = decryptBlankKey("", "");
        encrypted[numbers[26]] = decryptDes("", "");
        encrypted[numbers[44]] = decryptDes("", "");
        encrypted[numbers[112]] = decodeXorB("", "");
        encrypted[numbers[32]] = decryptBlankKey("", "");
        encrypted[numbers[197]] = decryptBlankKey("", "");
        encrypted[numbers[78]] = decryptBlankKey("", "");
        encrypted[numbers[198]] = decryptDes("", "");
        encrypted[numbers[81]] = decryptDes("", "");
        encrypted[numbers[131]] = decryptBlankKey("", "");
        encrypted[numbers[199]] = decryptDes("", "");
        encrypted[numbers[200]] = decryptDes("", "");
        encrypted[numbers[201]] = decodeXorB("", "");
        encrypted[numbers[85]] = decryptDes("", "");
        encrypted[numbers[202]] = decodeXorB("", "");
        encrypted[numbers[203]] = decryptBlankKey("", "");
        encrypted[numbers[204]] = decryptDes("", "");
        encrypted[numbers[205]] = decryptDes("", "");
        encrypted[numbers[16]] = decodeXorB("", "");
        encrypted[numbers[151]] = decodeXorB("", "");
        encrypted[numbers[11]] = decryptDes("", "");
        encrypted[numbers[206]] = decryptDes("", "");
        encrypted[numbers[153]] = decryptDes("", "");
        encrypted[numbers[115]] = decryptDes("", "");
        encrypted[numbers[175]] = decodeXorB("", "");
        encrypted[numbers[88]] = decryptDes("", "");
        encrypted[numbers[207]] = decryptBlankKey("", "");
        encrypted[numbers[156]] = decodeXorB("", "");
        encrypted[numbers[125]] = decodeXorB("", "");
    }

    /**
     * Builds indexes from combinations of numbers entries and from the lengths of some encrypted
     * entries, so it must run after initEncrypted. No entry reads indexes itself, so the
     * assignments may be reordered among themselves.
     */
    private static void initIndexes() {
        indexes = new int[numbers[7]];
        indexes[numbers[1]] = (numbers[8] ^ numbers[9]) & (numbers[10] ^ numbers[11] ^ numbers[12]);
        // Takes the length of an already decoded string. A null entry here throws a
        // NullPointerException during class loading.
        indexes[numbers[3]] = encrypted[numbers[1]].length();
        indexes[numbers[4]] = encrypted[numbers[3]].length();
        indexes[numbers[6]] = encrypted[numbers[4]].length();
        indexes[numbers[0]] = numbers[13] ^ numbers[14] ^ (numbers[15] ^ numbers[16]);
        indexes[numbers[17]] = numbers[18] ^ numbers[19];
        indexes[numbers[20]] = numbers[21] ^ numbers[22];
        // Same precedence rule as in initNumbers: the sums on each side of ^ are computed first
        // and then XORed.
        indexes[numbers[23]] = numbers[24] + numbers[25] - numbers[18] + numbers[26] ^ numbers[27] + numbers[28] - numbers[29] + numbers[30];
        indexes[numbers[31]] = numbers[32] ^ numbers[33] ^ (numbers[1] ^ numbers[34]);
        indexes[numbers[35]] = numbers[36] ^ numbers[37] ^ (numbers[38] ^ numbers[39]);
        indexes[numbers[29]] = numbers[14] + numbers[40] - numbers[41] + numbers[42] ^ numbers[43] + numbers[44] - numbers[45] + numbers[46];
        indexes[numbers[47]] = numbers[48] ^ numbers[49] ^ (numbers[50] ^ numbers[51]);
        indexes[numbers[52]] = numbers[53] ^ numbers[54];
        indexes[numbers[55]] = numbers[56] + numbers[57] - numbers[58] + numbers[27] ^ numbers[59] + numbers[8] - numbers[60] + numbers[61];
        indexes[numbers[28]] = numbers[62] ^ numbers[33];
        indexes[numbers[63]] = numbers[64] ^ numbers[48] ^ (numbers[55] ^ numbers[65]);
        indexes[numbers[66]] = numbers[4] ^ numbers[67] ^ (numbers[68] ^ numbers[69]);
        indexes[numbers[70]] = encrypted[numbers[6]].length() ^ (numbers[53] ^ numbers[71]);
        indexes[numbers[43]] = numbers[72] ^ numbers[2] ^ numbers[73] + numbers[28] - numbers[66] + numbers[70];
        indexes[numbers[74]] = numbers[75] + numbers[76] - numbers[77] + numbers[53] ^ numbers[78] + numbers[79] - numbers[30] + numbers[4];
        indexes[numbers[80]] = numbers[11] ^ numbers[81];
        indexes[numbers[82]] = numbers[83] ^ numbers[28];
        indexes[numbers[84]] = numbers[85] + numbers[86] - numbers[78] + numbers[87] ^ numbers[70] + numbers[88] - numbers[89] + numbers[90];
        indexes[numbers[91]] = numbers[92] ^ numbers[93] ^ (numbers[67] ^ numbers[94]);
        indexes[numbers[95]] = numbers[96] + numbers[97] - numbers[98] + numbers[8] ^ numbers[99] + numbers[73] - numbers[50] + numbers[100];
        indexes[numbers[101]] = numbers[102] + numbers[80] - numbers[12] + numbers[23] ^ numbers[53] + numbers[21] - numbers[13] + numbers[31];
        indexes[numbers[27]] = numbers[62] ^ numbers[103];
        indexes[numbers[83]] = numbers[104] ^ numbers[105];
        indexes[numbers[57]] = numbers[106] ^ numbers[61] ^ (numbers[107] ^ numbers[55]);
        indexes[numbers[108]] = numbers[109] ^ numbers[38];
        indexes[numbers[110]] = numbers[46] ^ numbers[56];
        indexes[numbers[90]] = numbers[111] ^ numbers[112];
        indexes[numbers[89]] = numbers[4] ^ numbers[113] ^ (numbers[36] ^ numbers[59]);
        indexes[numbers[36]] = numbers[114] ^ numbers[115];
        indexes[numbers[116]] = numbers[89] ^ numbers[4];
        indexes[numbers[117]] = numbers[118] ^ numbers[119];
        indexes[numbers[13]] = numbers[54] ^ numbers[85];
        indexes[numbers[48]] = numbers[90] ^ numbers[23] ^ (numbers[57] ^ numbers[36]);
        indexes[numbers[120]] = numbers[121] ^ numbers[122] ^ (numbers[107] ^ numbers[123]);
        indexes[numbers[124]] = numbers[93] + numbers[125] - numbers[126] + numbers[75] ^ numbers[127] + numbers[17] - numbers[128] + numbers[39];
        indexes[numbers[59]] = numbers[129] + numbers[130] - numbers[131] + numbers[132] ^ numbers[133] + numbers[134] - numbers[97] + numbers[135];
        indexes[numbers[136]] = numbers[54] ^ numbers[137] ^ (numbers[73] ^ numbers[138]);
        indexes[numbers[130]] = numbers[133] + numbers[28] - numbers[116] + numbers[139] ^ numbers[140] + numbers[71] - numbers[141] + numbers[22];
        indexes[numbers[113]] = numbers[142] ^ numbers[143] ^ (numbers[34] ^ numbers[56]);
        indexes[numbers[58]] = numbers[118] ^ numbers[140];
        indexes[numbers[144]] = numbers[145] ^ numbers[85];
        indexes[numbers[146]] = numbers[128] ^ numbers[95];
        indexes[numbers[94]] = numbers[39] + numbers[116] - numbers[147] + numbers[85] ^ numbers[52] + numbers[49] - numbers[148] + numbers[84];
        indexes[numbers[149]] = numbers[150] ^ numbers[151] ^ (numbers[152] ^ numbers[31]);
        indexes[numbers[100]] = numbers[53] ^ numbers[153];
        indexes[numbers[154]] = numbers[128] ^ numbers[0];
        indexes[numbers[155]] = numbers[156] ^ numbers[97];
        indexes[numbers[49]] = numbers[40] ^ numbers[157];
        indexes[numbers[143]] = numbers[158] ^ numbers[78] ^ (numbers[82] ^ numbers[159]);
        indexes[numbers[128]] = numbers[141] ^ numbers[156] ^ (numbers[33] ^ numbers[81]);
        indexes[numbers[37]] = numbers[49] ^ numbers[70] ^ (numbers[22] ^ numbers[160]);
        indexes[numbers[161]] = numbers[47] + numbers[101] - numbers[162] + numbers[143] ^ numbers[128] + numbers[7] - numbers[163] + numbers[127];
        indexes[numbers[164]] = numbers[146] ^ numbers[101] ^ (numbers[161] ^ numbers[128]);
        indexes[numbers[2]] = numbers[165] + numbers[48] - numbers[94] + numbers[53] ^ numbers[59] + numbers[5] - numbers[17] + numbers[124];
        indexes[numbers[5]] = numbers[67] ^ numbers[135];
        indexes[numbers[8]] = numbers[161] ^ numbers[0];
        indexes[numbers[166]] = numbers[63] ^ numbers[154];
        indexes[numbers[34]] = numbers[22] + numbers[46] - numbers[7] + numbers[130] ^ numbers[112] + numbers[103] - numbers[61] + numbers[52];
        indexes[numbers[167]] = numbers[168] ^ numbers[50];
        indexes[numbers[157]] = numbers[169] ^ numbers[26];
        indexes[numbers[65]] = numbers[170] ^ numbers[114];
        indexes[numbers[38]] = numbers[100] ^ numbers[171];
        indexes[numbers[25]] = numbers[31] ^ numbers[172];
        indexes[numbers[86]] = numbers[173] ^ numbers[33] ^ (numbers[166] ^ numbers[123]);
        indexes[numbers[24]] = numbers[71] ^ numbers[132] ^ (numbers[82] ^ numbers[21]);
        indexes[numbers[51]] = numbers[174] ^ numbers[175];
        indexes[numbers[165]] = numbers[176] ^ numbers[68];
        indexes[numbers[22]] = numbers[58] ^ numbers[41];
        indexes[numbers[14]] = numbers[75] ^ numbers[132] ^ (numbers[177] ^ numbers[94]);
    }

    /**
     * Decodes each final string from a pair of encrypted entries, the first as input and the
     * second as key, with one of three routines per slot. It runs last because those routines read
     * encrypted and indexes. A failed routine leaves null in its slot. Concatenation then puts the
     * text "null" into config paths, while replace or contains calls on that slot throw.
     */
    private static void initStrings() {
        // The array size comes from indexes, so any slot written below outside that size throws
        // during class loading.
        strings = new String[indexes[numbers[14]]];
        strings[indexes[numbers[1]]] = decryptTruncatedKey(encrypted[numbers[57]], encrypted[numbers[108]]);
        strings[indexes[numbers[3]]] = decodeXor(encrypted[numbers[110]], encrypted[numbers[90]]);
        strings[indexes[numbers[4]]] = decryptDigestKey(encrypted[numbers[89]], encrypted[numbers[36]]);
        strings[indexes[numbers[6]]] = decodeXor(encrypted[numbers[116]], encrypted[numbers[117]]);
        strings[indexes[numbers[0]]] = decodeXor(encrypted[numbers[13]], encrypted[numbers[48]]);
        strings[indexes[numbers[17]]] = decryptTruncatedKey(encrypted[numbers[120]], encrypted[numbers[124]]);
        strings[indexes[numbers[20]]] = decodeXor(encrypted[numbers[59]], encrypted[numbers[136]]);
        strings[indexes[numbers[23]]] = decryptDigestKey(encrypted[numbers[130]], encrypted[numbers[113]]);
        strings[indexes[numbers[31]]] = decodeXor(encrypted[numbers[58]], encrypted[numbers[144]]);
        strings[indexes[numbers[35]]] = decodeXor(encrypted[numbers[146]], encrypted[numbers[94]]);
        strings[indexes[numbers[29]]] = decryptTruncatedKey(encrypted[numbers[149]], encrypted[numbers[100]]);
        strings[indexes[numbers[47]]] = decodeXor(encrypted[numbers[154]], encrypted[numbers[155]]);
        strings[indexes[numbers[52]]] = decodeXor(encrypted[numbers[49]], encrypted[numbers[143]]);
        strings[indexes[numbers[55]]] = decryptDigestKey(encrypted[numbers[128]], encrypted[numbers[37]]);
        strings[indexes[numbers[28]]] = decryptTruncatedKey(encrypted[numbers[161]], encrypted[numbers[164]]);
        strings[indexes[numbers[63]]] = decryptDigestKey(encrypted[numbers[2]], encrypted[numbers[5]]);
        strings[indexes[numbers[66]]] = decodeXor(encrypted[numbers[8]], encrypted[numbers[166]]);
        strings[indexes[numbers[70]]] = decryptDigestKey(encrypted[numbers[34]], encrypted[numbers[167]]);
        strings[indexes[numbers[43]]] = decodeXor(encrypted[numbers[157]], encrypted[numbers[65]]);
        strings[indexes[numbers[74]]] = decodeXor(encrypted[numbers[38]], encrypted[numbers[25]]);
        strings[indexes[numbers[80]]] = decryptDigestKey(encrypted[numbers[86]], encrypted[numbers[24]]);
        strings[indexes[numbers[82]]] = decryptDigestKey(encrypted[numbers[51]], encrypted[numbers[165]]);
        strings[indexes[numbers[84]]] = decodeXor(encrypted[numbers[22]], encrypted[numbers[14]]);
        strings[indexes[numbers[91]]] = decodeXor(encrypted[numbers[7]], encrypted[numbers[172]]);
        strings[indexes[numbers[95]]] = decodeXor(encrypted[numbers[181]], encrypted[numbers[182]]);
        strings[indexes[numbers[101]]] = decryptTruncatedKey(encrypted[numbers[21]], encrypted[numbers[178]]);
        strings[indexes[numbers[27]]] = decodeXor(encrypted[numbers[183]], encrypted[numbers[177]]);
        strings[indexes[numbers[83]]] = decodeXor(encrypted[numbers[184]], encrypted[numbers[138]]);
        strings[indexes[numbers[57]]] = decryptDigestKey(encrypted[numbers[139]], encrypted[numbers[45]]);
        strings[indexes[numbers[108]]] = decodeXor(encrypted[numbers[142]], encrypted[numbers[72]]);
        strings[indexes[numbers[110]]] = decryptDigestKey(encrypted[numbers[60]], encrypted[numbers[67]]);
        strings[indexes[numbers[90]]] = decryptDigestKey(encrypted[numbers[160]], encrypted[numbers[118]]);
        strings[indexes[numbers[89]]] = decodeXor(encrypted[numbers[50]], encrypted[numbers[39]]);
        strings[indexes[numbers[36]]] = decodeXor(encrypted[numbers[122]], encrypted[numbers[109]]);
        strings[indexes[numbers[116]]] = decryptDigestKey(encrypted[numbers[121]], encrypted[numbers[99]]);
        strings[indexes[numbers[117]]] = decryptTruncatedKey(encrypted[numbers[135]], encrypted[numbers[168]]);
        strings[indexes[numbers[13]]] = decryptDigestKey(encrypted[numbers[41]], encrypted[numbers[185]]);
        strings[indexes[numbers[48]]] = decryptTruncatedKey(encrypted[numbers[64]], encrypted[numbers[186]]);
        strings[indexes[numbers[120]]] = decryptDigestKey(encrypted[numbers[46]], encrypted[numbers[152]]);
        strings[indexes[numbers[124]]] = decodeXor(encrypted[numbers[107]], encrypted[numbers[163]]);
        strings[indexes[numbers[59]]] = decodeXor(encrypted[numbers[187]], encrypted[numbers[134]]);
        strings[indexes[numbers[136]]] = decryptDigestKey(encrypted[numbers[127]], encrypted[numbers[147]]);
        strings[indexes[numbers[130]]] = decryptDigestKey(encrypted[numbers[73]], encrypted[numbers[188]]);
        strings[indexes[numbers[113]]] = decryptTruncatedKey(encrypted[numbers[123]], encrypted[numbers[171]]);
        strings[indexes[numbers[58]]] = decodeXor(encrypted[numbers[40]], encrypted[numbers[42]]);
        strings[indexes[numbers[144]]] = decryptTruncatedKey(encrypted[numbers[56]], encrypted[numbers[140]]);
        strings[indexes[numbers[146]]] = decryptDigestKey(encrypted[numbers[119]], encrypted[numbers[19]]);
        strings[indexes[numbers[94]]] = decodeXor(encrypted[numbers[159]], encrypted[numbers[9]]);
        strings[indexes[numbers[149]]] = decryptDigestKey(encrypted[numbers[18]], encrypted[numbers[189]]);
        strings[indexes[numbers[100]]] = decryptTruncatedKey(encrypted[numbers[179]], encrypted[numbers[133]]);
        strings[indexes[numbers[154]]] = decryptTruncatedKey(encrypted[numbers[105]], encrypted[numbers[61]]);
        strings[indexes[numbers[155]]] = decryptDigestKey(encrypted[numbers[53]], encrypted[numbers[103]]);
        strings[indexes[numbers[49]]] = decodeXor(encrypted[numbers[137]], encrypted[numbers[87]]);
        strings[indexes[numbers[143]]] = decryptDigestKey(encrypted[numbers[190]], encrypted[numbers[145]]);
        strings[indexes[numbers[128]]] = decryptDigestKey(encrypted[numbers[191]], encrypted[numbers[68]]);
        strings[indexes[numbers[37]]] = decryptTruncatedKey(encrypted[numbers[180]], encrypted[numbers[97]]);
        strings[indexes[numbers[161]]] = decodeXor(encrypted[numbers[132]], encrypted[numbers[192]]);
        strings[indexes[numbers[164]]] = decryptTruncatedKey(encrypted[numbers[54]], encrypted[numbers[30]]);
        strings[indexes[numbers[2]]] = decryptTruncatedKey(encrypted[numbers[193]], encrypted[numbers[102]]);
        strings[indexes[numbers[5]]] = decryptDigestKey(encrypted[numbers[71]], encrypted[numbers[194]]);
        strings[indexes[numbers[8]]] = decodeXor(encrypted[numbers[93]], encrypted[numbers[114]]);
        strings[indexes[numbers[166]]] = decodeXor(encrypted[numbers[195]], encrypted[numbers[33]]);
        strings[indexes[numbers[34]]] = decryptDigestKey(encrypted[numbers[79]], encrypted[numbers[62]]);
        strings[indexes[numbers[167]]] = decodeXor(encrypted[numbers[76]], encrypted[numbers[104]]);
        strings[indexes[numbers[157]]] = decryptDigestKey(encrypted[numbers[173]], encrypted[numbers[196]]);
        strings[indexes[numbers[65]]] = decodeXor(encrypted[numbers[26]], encrypted[numbers[44]]);
        strings[indexes[numbers[38]]] = decryptDigestKey(encrypted[numbers[112]], encrypted[numbers[32]]);
        strings[indexes[numbers[25]]] = decryptTruncatedKey(encrypted[numbers[197]], encrypted[numbers[78]]);
        strings[indexes[numbers[86]]] = decodeXor(encrypted[numbers[198]], encrypted[numbers[81]]);
        strings[indexes[numbers[24]]] = decryptTruncatedKey(encrypted[numbers[131]], encrypted[numbers[199]]);
        strings[indexes[numbers[51]]] = decodeXor(encrypted[numbers[200]], encrypted[numbers[201]]);
        strings[indexes[numbers[165]]] = decryptDigestKey(encrypted[numbers[85]], encrypted[numbers[202]]);
        strings[indexes[numbers[22]]] = decodeXor(encrypted[numbers[203]], encrypted[numbers[204]]);
    }
}
