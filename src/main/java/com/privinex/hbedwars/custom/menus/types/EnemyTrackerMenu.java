/*
 * Builds a chest menu that, during a running game, shows every other alive team as wool in its
 * team color, and lets a player spend items of a shop-configured material so their team tracks one
 * of those teams. open and update first lay the stored icons into the inventory, as raw items
 * while editing and rendered per player otherwise. They then add one wool item per enemy team,
 * each tagged with the team's color name, with lore that reflects bed status, the current target
 * and what tracking costs. track charges the player, sets the team's target and redraws through
 * update. While editing, onClose reads tagged items back into the icon map, writes them to the
 * menus config and adds default text to each language file. Every config path, token and NBT key
 * comes from configKeys, which the static block fills in a fixed order, so all four static tables
 * are ready before any instance exists.
 */
package com.privinex.hbedwars.custom.menus.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.icons.CustomIcon;
import com.privinex.hbedwars.custom.menus.interfaces.MenuIconInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.util.ItemBuilder;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Implements the MenuInterface lifecycle. One instance holds a single icon map and a single
 * editing flag for every player it is opened for, so calling setEditing changes how open, update
 * and onClose behave for all viewers of this menu at once.
 */
public class EnemyTrackerMenu implements MenuInterface {

    /**
     * Intermediate strings produced by initStringPool. Later code reads some of them as algorithm
     * names and keys for the decoders, and initIndexTable reads their lengths, so this pool must
     * be filled before either of those steps runs.
     */
    private static String[] stringPool;

    /**
     * Second-level index table built by initIndexTable from constantTable entries and pool-string
     * lengths. Almost every array index, loop start and key-path size in the instance methods is
     * read as constants[constantTable[k]], so this stays null until the static block reaches
     * initIndexTable.
     */
    private static int[] constants;

    private final BedWars plugin;
    private final int size;
    /**
     * The initializer reads the static tables, which works because the static block has finished
     * before any constructor runs. The three-argument constructor assigns the same expression
     * again, and setEditing is the only other writer.
     */
    private boolean editing = constants[constantTable[0]] != 0;

    /**
     * First-level table of 268 ints, built by initConstantTable from arithmetic on literals and
     * string lengths. It is filled first because every other table and every decoder indexes
     * through it.
     */
    private static int[] constantTable;

    /**
     * Slot-to-icon map shared by open, update, onClose and getIcons. Iteration order is HashMap
     * order, which does not affect the result because each icon is placed by its own slot key.
     */
    private final HashMap<Integer, MenuIconInterface> icons;
    private final String name;

    /**
     * Decoded strings used as config paths, placeholder tokens, NBT keys and message prefixes,
     * filled last by initStrings. An entry is null if its decoder threw, and string concatenation
     * would then insert the text null into a path or message.
     */
    private static String[] configKeys;

    // Fills the lookup tables used by the members below.
    static {
        // The order of these calls matters. initStringPool's decoders read only constantTable.
        // initIndexTable reads lengths of pool strings. initStrings reads constants for its target
        // indexes and array size, and its decoders read algorithm names from the pool, so each
        // call needs everything before it.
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
        // The Base64 bytes are turned back into a UTF-8 String before the XOR, so the key is
        // applied per UTF-16 char, not per byte. Input that is not valid Base64 makes the decoder
        // throw IllegalArgumentException, which this method does not catch.
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // j indexes the key and i indexes the text. They advance together, but keeping them apart
        // lets j wrap through the modulo below while i walks to the end of the text.
        int j = constants[constantTable[0]];
        char[] encryptedChars = encrypted.toCharArray();
        int length = encryptedChars.length;
        // The loop bound goes through isLessFlag, which returns true whenever i is below length,
        // so every char of the decoded text is visited once.
        for (int i = constants[constantTable[0]]; isNonZero(isLessFlag(i, length) ? 1 : 0); i++) {
            int current = encryptedChars[i];
            // Each char is XORed with the key char at j modulo the key length, so the key repeats:
            // a five-char text with a two-char key uses key positions 0, 1, 0, 1, 0. An empty key
            // makes the modulo divide by zero and throw ArithmeticException, unless the text is
            // also empty and the loop never runs.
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

    /**
     * Chooses constantTable[1] when left is greater than right, and constantTable[0] otherwise,
     * then returns the low bit of the chosen entry. constantTable[1] is the length of a
     * one-character string, so its low bit is set and the greater case returns true. open and
     * update use this to decide when the enemy slot jumps ahead.
     */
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
            // The key's digest is cut or zero-padded by Arrays.copyOf to a length taken from
            // constants. The digest algorithm and the key-spec algorithm names both come from
            // stringPool, so this decoder works only after initStringPool and initIndexTable have
            // run.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance(stringPool[constantTable[6]]).digest(key.getBytes(StandardCharsets.UTF_8)),
                    constants[constantTable[22]]), stringPool[constantTable[10]]);
            // The transformation string for Cipher.getInstance is also a pool entry, so a null or
            // unknown name there ends in the catch below.
            Cipher cipher = Cipher.getInstance(stringPool[constantTable[11]]);
            // The cipher mode is read from constants, using the same entry that decryptAes passes
            // to init, so both decoders run their ciphers in the same mode.
            cipher.init(constants[constantTable[7]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, from an unknown algorithm name to bad padding or bad Base64, is printed
            // and turned into a null result. The static initializer still completes, and the
            // matching configKeys entry stays null.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public HashMap<Integer, MenuIconInterface> getIcons() {
        // Returns the live map, not a copy, so a caller that adds or removes entries changes what
        // the next open, update or onClose sees.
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
            // The full MD5 digest, which is 16 bytes, becomes the Blowfish key with no truncation.
            // Nothing here reads stringPool or constants, which is why initStringPool can call
            // this before those tables exist.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // The mode comes straight from constantTable, which is already filled when
            // initStringPool runs; constants would still be null at that point.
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
        // Reading the inventory back and saving happen only in the editing branch. Outside
        // editing, the inventory holds rendered icons and enemy wool, and closing it changes
        // nothing here.
        if (isNonZero(nonZeroFlag(editing ? 1 : 0) ? 1 : 0)) {
            // First pass over every slot of the closed inventory. Tagged items are stored under
            // the slot where they now sit, so an icon the editor moved ends up under its new slot
            // key, and its old slot, now empty, drops its entry.
            for (int i = constants[constantTable[0]]; isNonZero(isLessFlag(i, inventory.getSize())
                    ? 1 : 0); i++) {
                ItemStack itemStack = inventory.getItem(i);
                // A slot becomes an icon only if its item carries the NBT key built into
                // containsPath; plain items the editor dropped in count as untagged.
                if (isNonZero(isNonNull(itemStack) ? 1 : 0)) {
                    Object[] containsPath = new Object[constants[constantTable[1]]];
                    containsPath[constants[constantTable[0]]] = configKeys[constants[constantTable[2]]];
                    if (isNonZero(nonZeroFlag(NBTEditor.contains(itemStack, containsPath) ? 1 : 0) ? 1 : 0)) {
                        try {
                            JSONParser parser = new JSONParser();
                            Object[] dataPath = new Object[constants[constantTable[1]]];
                            dataPath[constants[constantTable[0]]] = configKeys[constants[constantTable[3]]];
                            // The icon's settings come from a second NBT string on the same item,
                            // which is parsed as JSON and cast to JSONObject. The new CustomIcon
                            // gets the plugin, this menu, the slot and the item, so it can render
                            // and act later.
                            JSONObject jsonObject = (JSONObject) parser.parse(NBTEditor.getString(itemStack, dataPath));
                            // Replaces any icon already held for this slot. Empty or untagged
                            // slots drop their icon in the branches below.
                            icons.put(i, new CustomIcon(this.plugin, this, i, itemStack, jsonObject));
                            stringPool[constantTable[0]].length();
                            stringPool[constantTable[1]].length();
                            "".length();
                            if (isNonNegative(-(constantTable[4] ^ constantTable[5]))) {
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            // On malformed JSON the slot keeps whatever icon it held before,
                            // because the parse throws before put runs. The player sees a
                            // configured prefix followed by the parser's message, and the loop
                            // moves on to the next slot.
                            player.sendMessage(plugin.text(player, configKeys[constants[constantTable[6]]] + e.getMessage()));
                        }
                    } else {
                        icons.remove(i);
                    }
                } else {
                    icons.remove(i);
                }
                stringPool[constantTable[7]].length();
                "".length();
                if (isLess(stringPool[constantTable[8]].length(), -stringPool[constantTable[9]].length())) {
                    return;
                }
            }
            // Second pass, which runs only after the first pass has finished, so the menus config
            // is rewritten from the rebuilt icon map rather than from the raw inventory.
            HConfiguration menus = plugin.getMenus();
            for (int i = constants[constantTable[0]]; isNonZero(isLessFlag(i, inventory.getSize())
                    ? 1 : 0); i++) {
                // When the slot holds no icon, containsKey is false, isFlagSet receives zero and
                // returns true, and the slot's config path is set to null. Otherwise, the held
                // icon's item and JSON are written.
                if (isNonZero(isFlagSet(icons.containsKey(i) ? 1 : 0) ? 1 : 0)) {
                    menus.set(configKeys[constants[constantTable[10]]] + name + configKeys[constants[constantTable[11]]] + i, null);
                    stringPool[constantTable[12]].length();
                    "".length();
                    if (isGreater(stringPool[constantTable[13]].length(), stringPool[constantTable[14]].length())) {
                        return;
                    }
                } else {
                    MenuIconInterface menuIconInterface = icons.get(i);
                    // Each slot gets two paths built from the menu name and the slot number. One
                    // stores the ItemStack itself, and the next line stores the icon's JSON text
                    // after the plugin's util Base64-encodes it, so the JSON is kept as a single
                    // string value.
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
            // The chained call relies on save returning the configuration, and reload runs only
            // after the write has happened.
            menus.save().reload();
            // Every loaded language gets default display text for each slot now in the icon map.
            // The raw Iterator needs a cast per element because it is declared without a type
            // argument.
            Iterator iterator = plugin.getLanguageManager().getLanguages().values().iterator();
            while (isNonZero(nonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                Language language = (Language) iterator.next();
                HConfiguration configuration = language.getConfig();
                icons.keySet().forEach(slot -> {
                    // A default name is written when the path is missing: isSet returns false,
                    // isFlagSet receives zero and returns true, so the set call below runs for
                    // that slot.
                    if (isNonZero(isFlagSet(configuration.isSet(configKeys[constants[constantTable[63]]] + name +
                            configKeys[constants[constantTable[64]]] + slot + configKeys[constants[constantTable[67]]]) ? 1 : 0) ? 1 : 0)) {
                        configuration.set(configKeys[constants[constantTable[68]]] + name + configKeys[constants[constantTable[70]]]
                                + slot + configKeys[constants[constantTable[71]]], configKeys[constants[constantTable[72]]]);
                    }
                    if (isNonZero(isFlagSet(configuration.isSet(configKeys[constants[constantTable[74]]] + name +
                            configKeys[constants[constantTable[87]]] + slot + configKeys[constants[constantTable[93]]]) ? 1 : 0) ? 1 : 0)) {
                        // The default lore is an array of configured lines turned into a list with
                        // Arrays.asList. It is written under the same missing-path test as the
                        // name, at a path built from the menu name and the slot.
                        String path = configKeys[constants[constantTable[94]]] + name + configKeys[constants[constantTable[26]]]
                                + slot + configKeys[constants[constantTable[95]]];
                        String[] lines = new String[constants[constantTable[7]]];
                        lines[constants[constantTable[0]]] = configKeys[constants[constantTable[96]]];
                        lines[constants[constantTable[1]]] = configKeys[constants[constantTable[97]]];
                        configuration.set(path, Arrays.asList(lines));
                    }
                });
                // Each language file is saved once, after all of its slots have been processed,
                // rather than once per slot.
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

    @Override
    public void open(Player player) {
        // The player's stored data chooses both the arena used below and the language whose config
        // supplies the title, names and lore.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        HConfiguration config = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();

        // Bukkit chest inventories need a size that is a multiple of nine. The stored menu size is
        // multiplied by a factor from the tables to get the slot count, and the title is the
        // language's text for this menu name, passed through plugin.text for this player.
        Inventory inventory = Bukkit.createInventory(null, constants[constantTable[21]] * size, plugin.text(player,
                config.getString(configKeys[constants[constantTable[22]]] + name + configKeys[constants[constantTable[21]]])));

        // Stored icons are placed first, so any enemy wool placed later into the same slot
        // replaces the icon there.
        icons.forEach((slot, icon) -> {
            int index = slot;
            ItemStack itemStack;
            // Editors see each icon's raw stored item so they can move or change it. Other players
            // see icon.display(player), which can differ from one player to the next.
            if (isNonZero(isNonZero(editing ? 1 : 0) ? 1 : 0)) {
                itemStack = icon.getItemStack();
                stringPool[constantTable[82]].length();
                "".length();
                if (isSame((constantTable[123] ^ constantTable[61] ^ (constantTable[124] ^ constantTable[125]))
                        & (constantTable[77] ^ constantTable[126] ^ (constantTable[127] ^ constantTable[46])
                        ^ -stringPool[constantTable[32]].length()),
                        (constantTable[117] + constantTable[128] - constantTable[121] + constantTable[65]
                        ^ constantTable[129] + constantTable[130] - constantTable[131] + constantTable[22])
                        & (stringPool[constantTable[55]].length() ^ (constantTable[121] ^ constantTable[13])
                        ^ -stringPool[constantTable[56]].length()))) {
                    return;
                }
            } else {
                itemStack = icon.display(player);
            }
            inventory.setItem(index, itemStack);
        });

        // The team section is built only for a player in an arena that is in the GAME state, who
        // is listed among its players and who is not waiting to respawn. In every other case the
        // menu shows just the stored icons.
        if (isNonZero(isNotNull(data.getArena()) ? 1 : 0)
                && isNonZero(isNonZero(data.getArena().isGameState(GameState.GAME) ? 1 : 0) ? 1 : 0)
                && isNonZero(isNonZero(data.getArena().getPlayers().contains(player) ? 1 : 0) ? 1 : 0)
                && isNonZero(isZero(data.getArena().getRespawn().containsKey(player) ? 1 : 0) ? 1 : 0)) {
            // slot is the next inventory position for an enemy wool. It starts from a fixed table
            // value and moves forward once for each team that is shown.
            int slot = constants[constantTable[23]];

            Arena arena = data.getArena();

            // Teams come from getAliveTeams, so an eliminated team gets no wool, and the team
            // order decides which slot each one takes.
            Iterator iterator = arena.getAliveTeams().iterator();
            while (isNonZero(isNonZero(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                ArenaTeam team = (ArenaTeam) iterator.next();

                // A slot past the table limit is pushed two further before the team is handled.
                // Because slot stays past the limit afterwards, every later team jumps as well.
                // With limit L and slot L+1: the wool goes at L+3 and slot becomes L+4, and the
                // next team then lands at L+6.
                if (isNonZero(exceeds(slot, constants[constantTable[34]]) ? 1 : 0)) {
                    slot += 2;
                }

                // The player's own team is skipped without placing an item or advancing slot,
                // although the jump check above has already run for it and may have added two.
                if (isNonZero(isNonZero(data.getArenaTeam().equals(team) ? 1 : 0) ? 1 : 0)) {
                    stringPool[constantTable[34]].length();
                    "".length();
                    if (isSame(-stringPool[constantTable[35]].length(), -stringPool[constantTable[36]].length())) {
                        return;
                    }
                    continue;
                }

                // Each enemy is shown as the wool of its arena color. The builder collects the
                // name and lore below before build is called.
                ItemBuilder builder = new ItemBuilder(team.getArenaColor().getWool()).applyAttributes();

                // The name template is read for this menu name, and two tokens in it are replaced.
                // One becomes the team's translated name for the player's language, the other the
                // color's chat-color code.
                builder.setName(
                        config.getString(configKeys[constants[constantTable[23]]] + name + configKeys[constants[constantTable[35]]])
                                .replace(configKeys[constants[constantTable[36]]], plugin.getUtil().getTeamName(team.getArenaColor(), data.getLanguage()))
                                .replace(configKeys[constants[constantTable[37]]], team.getArenaColor().getChatColor().toString()));
                stringPool[constantTable[37]].length();

                // Each line of the lore template expands into zero or more lore lines, depending
                // on which marker it contains. The markers are tested in order, so a line that
                // contains both is handled by the first.
                config.getStringList(configKeys[constants[constantTable[38]]] + name + configKeys[constants[constantTable[39]]]).forEach(line -> {

                    if (isNonZero(isNonZero(line.contains(configKeys[constants[constantTable[55]]]) ? 1 : 0) ? 1 : 0)) {
                        // The cost block is added when the player's team tracks nobody or tracks a
                        // different color. When it already tracks this team, the marker line adds
                        // nothing.
                        if (!isNonZero(isNotNull(data.getArenaTeam().getTargetTeam()) ? 1 : 0)
                                || isNonZero(isZero(data.getArenaTeam().getTargetTeam().equals(team.getArenaColor()) ? 1 : 0) ? 1 : 0)) {
                            // Three tokens are filled in each line of the cost template, all from
                            // the voted shop's config. The first is a label read from the language
                            // config at a path built from the shop's material name in lowercase,
                            // with a configured fallback as getString's default. The second is the
                            // shop's amount. The third is the material's translated name for that
                            // amount.
                            config.getStringList(configKeys[constants[constantTable[56]]]).forEach(newLore -> {
                                builder.addLoreLine(
                                        this.plugin.text(player, newLore.replace(configKeys[constants[constantTable[112]]],
                                                        config.getString(configKeys[constants[constantTable[24]]]
                                                                + this.plugin.getShopManager().getShop(arena.getShopVote().get())
                                                                .getConfig().getString(configKeys[constants[constantTable[5]]]).toLowerCase()
                                                                + configKeys[constants[constantTable[113]]],
                                                                configKeys[constants[constantTable[114]]]))
                                                .replace(configKeys[constants[constantTable[115]]],
                                                        String.valueOf(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getInt(configKeys[constants[constantTable[4]]])))
                                                .replace(configKeys[constants[constantTable[116]]],
                                                        this.plugin.getUtil().getMaterialName(data.getLanguage(),
                                                                Material.matchMaterial(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getString(configKeys[constants[constantTable[117]]])),
                                                                this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getInt(configKeys[constants[constantTable[118]]])))));
                                stringPool[constantTable[119]].length();
                            });
                            stringPool[constantTable[19]].length();
                            "".length();
                            if (isNegative((constantTable[57] ^ constantTable[58])
                                    & (constantTable[59] ^ constantTable[60] ^ constantTable[54]))) {
                                return;
                            }
                        }
                    } else if (isNonZero(isNonZero(line.contains(configKeys[constants[constantTable[61]]]) ? 1 : 0) ? 1 : 0)) {
                        // Lines with the second marker expand into a fixed configured list only
                        // while at least one bed is still alive, that is when isEmpty returns
                        // false. Once no bed is left, they add nothing.
                        if (isNonZero(isZero(arena.getAliveBeds().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            config.getStringList(configKeys[constants[constantTable[62]]]).forEach(newLore -> {
                                builder.addLoreLine(this.plugin.text(player, newLore));
                                stringPool[constantTable[18]].length();
                            });
                            stringPool[constantTable[20]].length();
                            "".length();
                            if (isNotEqual(stringPool[constantTable[63]].length(),
                                    stringPool[constantTable[64]].length())) {
                                return;
                            }
                        }
                    } else {
                        // Lines with neither marker keep their own text and have one status token
                        // replaced. The status is chosen in order: a bed is still alive, this team
                        // is already tracked, the player is short of the price, or else the
                        // remaining case.
                        BedWars plugin = this.plugin;
                        String placeholder = configKeys[constants[constantTable[65]]];
                        String status;
                        if (isNonZero(isZero(arena.getAliveBeds().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            status = config.getString(configKeys[constants[constantTable[66]]]);
                            stringPool[constantTable[67]].length();
                            "".length();
                            if (isPositive(stringPool[constantTable[68]].length())) {
                                return;
                            }
                        } else if (isNonZero(isNotNull(data.getArenaTeam().getTargetTeam()) ? 1 : 0)
                                && isNonZero(isNonZero(data.getArenaTeam().getTargetTeam().equals(team.getArenaColor()) ? 1 : 0) ? 1 : 0)) {
                            status = config.getString(configKeys[constants[constantTable[69]]]);
                            stringPool[constantTable[70]].length();
                            "".length();
                            if (isSame(-stringPool[constantTable[71]].length(),
                                    -stringPool[constantTable[72]].length())) {
                                return;
                            }
                        } else if (isNonZero(isLessFlag(getAmount(player,
                                Material.matchMaterial(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig()
                                        .getString(configKeys[constants[constantTable[28]]]))),
                                this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig()
                                        .getInt(configKeys[constants[constantTable[73]]])) ? 1 : 0)) {
                            // getAmount counts the shop's material across the player's inventory
                            // and compares it with the shop's price. For example, stacks of 20 and
                            // 10 against a price of 32 give 30 < 32, so the short-of-price status
                            // is chosen.
                            status = config.getString(configKeys[constants[constantTable[25]]]);
                            stringPool[constantTable[74]].length();
                            "".length();
                            if (isAtMost((constantTable[75] + constantTable[76] - constantTable[77] + constantTable[78]
                                    ^ constantTable[79] + constantTable[80] - constantTable[81] + constantTable[82])
                                    & (constantTable[83] ^ constantTable[84] ^ (constantTable[85] ^ constantTable[86])
                                    ^ -stringPool[constantTable[87]].length()),
                                    constantTable[88] ^ constantTable[89] ^ (constantTable[90] ^ constantTable[91]))) {
                                return;
                            }
                        } else {
                            // Reached only when no bed is alive, this team is not the target and
                            // the player can pay, so this is the status for a team that can be
                            // tracked now.
                            status = config.getString(configKeys[constants[constantTable[92]]]);
                        }
                        // The token is swapped before plugin.text runs, so the status text goes
                        // through the same per-player processing as the rest of the line.
                        builder.addLoreLine(plugin.text(player, line.replace(placeholder, status)));
                        stringPool[constantTable[93]].length();
                    }

                });

                // Post-increment places the wool at the current slot and moves slot on by one for
                // the next team: slot 10 is used here, and the next team starts from 11 before any
                // jump.
                int itemSlot = slot++;
                ItemStack item = builder.build();
                String colorName = team.getArenaColor().name();
                Object[] tagKeys = new Object[constants[constantTable[1]]];
                tagKeys[constants[constantTable[0]]] = configKeys[constants[constantTable[34]]];
                // The built wool is tagged with the name of the team color's enum constant under
                // an NBT key path from configKeys, so the item itself records which team it stands
                // for. NBTEditor.set returns the tagged stack, and that stack is what gets placed.
                inventory.setItem(itemSlot, NBTEditor.set(item, colorName, tagKeys));
                stringPool[constantTable[38]].length();
                "".length();
                if (isAtMost(-stringPool[constantTable[39]].length(), constantTable[40] ^ constantTable[41])) {
                    return;
                }
            }
        }

        // The menu manager keeps, for each player, a map from open inventories to the menu that
        // created them. The inner map is created the first time that player opens a menu.
        if (isNonZero(isZero(plugin.getMenuManager().getOpened().containsKey(player) ? 1 : 0) ? 1 : 0)) {
            plugin.getMenuManager().getOpened().put(player, new HashMap<>());
            stringPool[constantTable[42]].length();
        }

        // open creates a new Inventory on every call, so each call adds a new entry keyed by that
        // inventory instance rather than replacing an earlier one.
        plugin.getMenuManager().getOpened().get(player).put(inventory, this);
        stringPool[constantTable[43]].length();

        // The inventory is fully built and registered before it is shown, so the player never sees
        // it half filled.
        player.openInventory(inventory);
        stringPool[constantTable[44]].length();
    }

    // Decodes each encoded pool entry with its paired key into configKeys.
    private static void initStrings() {
        // The array length comes from constants, so initIndexTable must already have run. The
        // target indexes are constants entries, assigned in an order unrelated to the pool indexes
        // each line reads.
        configKeys = new String[constants[constantTable[193]]];
        // Each entry picks one of three decoders and passes an encoded pool string plus a key pool
        // string. The decoder named on a line has to match how that pool string was produced,
        // since the three are not interchangeable even though their signatures match.
        configKeys[constants[constantTable[0]]] = decryptWithHashedKey(stringPool[constantTable[73]], stringPool[constantTable[25]]);
        configKeys[constants[constantTable[1]]] = decryptAes(stringPool[constantTable[92]], stringPool[constantTable[112]]);
        configKeys[constants[constantTable[7]]] = decryptAes(stringPool[constantTable[24]], stringPool[constantTable[5]]);
        configKeys[constants[constantTable[8]]] = decryptAes(stringPool[constantTable[113]], stringPool[constantTable[114]]);
        configKeys[constants[constantTable[9]]] = decryptXor(stringPool[constantTable[115]], stringPool[constantTable[4]]);
        configKeys[constants[constantTable[12]]] = decryptWithHashedKey(stringPool[constantTable[116]], stringPool[constantTable[117]]);
        configKeys[constants[constantTable[13]]] = decryptAes(stringPool[constantTable[118]], stringPool[constantTable[193]]);
        configKeys[constants[constantTable[14]]] = decryptWithHashedKey(stringPool[constantTable[132]], stringPool[constantTable[199]]);
        configKeys[constants[constantTable[22]]] = decryptAes(stringPool[constantTable[101]], stringPool[constantTable[79]]);
        configKeys[constants[constantTable[21]]] = decryptXor(stringPool[constantTable[29]], stringPool[constantTable[188]]);
        configKeys[constants[constantTable[23]]] = decryptWithHashedKey(stringPool[constantTable[100]], stringPool[constantTable[165]]);
        configKeys[constants[constantTable[35]]] = decryptWithHashedKey(stringPool[constantTable[208]], stringPool[constantTable[143]]);
        configKeys[constants[constantTable[36]]] = decryptAes(stringPool[constantTable[202]], stringPool[constantTable[51]]);
        configKeys[constants[constantTable[37]]] = decryptXor(stringPool[constantTable[192]], stringPool[constantTable[187]]);
        configKeys[constants[constantTable[38]]] = decryptAes(stringPool[constantTable[198]], stringPool[constantTable[78]]);
        configKeys[constants[constantTable[39]]] = decryptWithHashedKey(stringPool[constantTable[146]], stringPool[constantTable[157]]);
        configKeys[constants[constantTable[34]]] = decryptAes(stringPool[constantTable[131]], stringPool[constantTable[75]]);
        configKeys[constants[constantTable[42]]] = decryptWithHashedKey(stringPool[constantTable[123]], stringPool[constantTable[136]]);
        configKeys[constants[constantTable[43]]] = decryptXor(stringPool[constantTable[158]], stringPool[constantTable[49]]);
        configKeys[constants[constantTable[44]]] = decryptWithHashedKey(stringPool[constantTable[130]], stringPool[constantTable[135]]);
        configKeys[constants[constantTable[45]]] = decryptXor(stringPool[constantTable[200]], stringPool[constantTable[48]]);
        configKeys[constants[constantTable[46]]] = decryptXor(stringPool[constantTable[154]], stringPool[constantTable[190]]);
        configKeys[constants[constantTable[47]]] = decryptWithHashedKey(stringPool[constantTable[99]], stringPool[constantTable[40]]);
        configKeys[constants[constantTable[50]]] = decryptWithHashedKey(stringPool[constantTable[127]], stringPool[constantTable[209]]);
        configKeys[constants[constantTable[2]]] = decryptWithHashedKey(stringPool[constantTable[33]], stringPool[constantTable[41]]);
        configKeys[constants[constantTable[3]]] = decryptXor(stringPool[constantTable[210]], stringPool[constantTable[134]]);
        configKeys[constants[constantTable[6]]] = decryptXor(stringPool[constantTable[139]], stringPool[constantTable[168]]);
        configKeys[constants[constantTable[10]]] = decryptXor(stringPool[constantTable[133]], stringPool[constantTable[179]]);
        configKeys[constants[constantTable[11]]] = decryptXor(stringPool[constantTable[76]], stringPool[constantTable[161]]);
        configKeys[constants[constantTable[15]]] = decryptXor(stringPool[constantTable[140]], stringPool[constantTable[142]]);
        configKeys[constants[constantTable[16]]] = decryptAes(stringPool[constantTable[80]], stringPool[constantTable[149]]);
        configKeys[constants[constantTable[17]]] = decryptXor(stringPool[constantTable[125]], stringPool[constantTable[152]]);
        configKeys[constants[constantTable[18]]] = decryptXor(stringPool[constantTable[107]], stringPool[constantTable[162]]);
        configKeys[constants[constantTable[19]]] = decryptAes(stringPool[constantTable[141]], stringPool[constantTable[91]]);
        configKeys[constants[constantTable[20]]] = decryptWithHashedKey(stringPool[constantTable[151]], stringPool[constantTable[30]]);
        configKeys[constants[constantTable[63]]] = decryptWithHashedKey(stringPool[constantTable[58]], stringPool[constantTable[144]]);
        configKeys[constants[constantTable[64]]] = decryptWithHashedKey(stringPool[constantTable[31]], stringPool[constantTable[57]]);
        configKeys[constants[constantTable[67]]] = decryptAes(stringPool[constantTable[81]], stringPool[constantTable[194]]);
        configKeys[constants[constantTable[68]]] = decryptWithHashedKey(stringPool[constantTable[211]], stringPool[constantTable[178]]);
        configKeys[constants[constantTable[70]]] = decryptXor(stringPool[constantTable[86]], stringPool[constantTable[145]]);
        configKeys[constants[constantTable[71]]] = decryptAes(stringPool[constantTable[128]], stringPool[constantTable[84]]);
        configKeys[constants[constantTable[72]]] = decryptXor(stringPool[constantTable[212]], stringPool[constantTable[185]]);
        configKeys[constants[constantTable[74]]] = decryptAes(stringPool[constantTable[170]], stringPool[constantTable[197]]);
        configKeys[constants[constantTable[87]]] = decryptWithHashedKey(stringPool[constantTable[191]], stringPool[constantTable[89]]);
        configKeys[constants[constantTable[93]]] = decryptAes(stringPool[constantTable[213]], stringPool[constantTable[204]]);
        configKeys[constants[constantTable[94]]] = decryptXor(stringPool[constantTable[214]], stringPool[constantTable[215]]);
        configKeys[constants[constantTable[26]]] = decryptXor(stringPool[constantTable[216]], stringPool[constantTable[129]]);
        configKeys[constants[constantTable[95]]] = decryptWithHashedKey(stringPool[constantTable[156]], stringPool[constantTable[53]]);
        configKeys[constants[constantTable[96]]] = decryptWithHashedKey(stringPool[constantTable[217]], stringPool[constantTable[218]]);
        configKeys[constants[constantTable[97]]] = decryptAes(stringPool[constantTable[189]], stringPool[constantTable[167]]);
        configKeys[constants[constantTable[98]]] = decryptWithHashedKey(stringPool[constantTable[219]], stringPool[constantTable[150]]);
        configKeys[constants[constantTable[102]]] = decryptXor(stringPool[constantTable[148]], stringPool[constantTable[163]]);
        configKeys[constants[constantTable[103]]] = decryptAes(stringPool[constantTable[181]], stringPool[constantTable[175]]);
        configKeys[constants[constantTable[104]]] = decryptWithHashedKey(stringPool[constantTable[220]], stringPool[constantTable[221]]);
        configKeys[constants[constantTable[105]]] = decryptXor(stringPool[constantTable[159]], stringPool[constantTable[180]]);
        configKeys[constants[constantTable[106]]] = decryptAes(stringPool[constantTable[222]], stringPool[constantTable[124]]);
        configKeys[constants[constantTable[60]]] = decryptXor(stringPool[constantTable[223]], stringPool[constantTable[169]]);
        configKeys[constants[constantTable[27]]] = decryptXor(stringPool[constantTable[126]], stringPool[constantTable[174]]);
        configKeys[constants[constantTable[108]]] = decryptXor(stringPool[constantTable[184]], stringPool[constantTable[160]]);
        configKeys[constants[constantTable[109]]] = decryptWithHashedKey(stringPool[constantTable[224]], stringPool[constantTable[225]]);
        configKeys[constants[constantTable[110]]] = decryptXor(stringPool[constantTable[83]], stringPool[constantTable[183]]);
        configKeys[constants[constantTable[59]]] = decryptAes(stringPool[constantTable[138]], stringPool[constantTable[226]]);
        configKeys[constants[constantTable[111]]] = decryptAes(stringPool[constantTable[186]], stringPool[constantTable[147]]);
        configKeys[constants[constantTable[119]]] = decryptAes(stringPool[constantTable[176]], stringPool[constantTable[52]]);
        configKeys[constants[constantTable[120]]] = decryptWithHashedKey(stringPool[constantTable[227]], stringPool[constantTable[77]]);
        configKeys[constants[constantTable[121]]] = decryptWithHashedKey(stringPool[constantTable[228]], stringPool[constantTable[229]]);
        configKeys[constants[constantTable[122]]] = decryptXor(stringPool[constantTable[230]], stringPool[constantTable[231]]);
        configKeys[constants[constantTable[82]]] = decryptWithHashedKey(stringPool[constantTable[88]], stringPool[constantTable[232]]);
        configKeys[constants[constantTable[32]]] = decryptXor(stringPool[constantTable[233]], stringPool[constantTable[234]]);
        configKeys[constants[constantTable[55]]] = decryptXor(stringPool[constantTable[235]], stringPool[constantTable[205]]);
        configKeys[constants[constantTable[56]]] = decryptAes(stringPool[constantTable[236]], stringPool[constantTable[237]]);
        configKeys[constants[constantTable[61]]] = decryptAes(stringPool[constantTable[238]], stringPool[constantTable[85]]);
        configKeys[constants[constantTable[62]]] = decryptAes(stringPool[constantTable[239]], stringPool[constantTable[240]]);
        configKeys[constants[constantTable[65]]] = decryptWithHashedKey(stringPool[constantTable[137]], stringPool[constantTable[241]]);
        configKeys[constants[constantTable[66]]] = decryptXor(stringPool[constantTable[196]], stringPool[constantTable[242]]);
        configKeys[constants[constantTable[69]]] = decryptXor(stringPool[constantTable[90]], stringPool[constantTable[243]]);
        configKeys[constants[constantTable[28]]] = decryptAes(stringPool[constantTable[244]], stringPool[constantTable[245]]);
        // This reuses constantTable[73] as a target index, which a line above used as a pool index. The
        // two lookups go into different arrays (constants here, stringPool there), so they do not
        // clash.
        configKeys[constants[constantTable[73]]] = decryptXor(stringPool[constantTable[246]], stringPool[constantTable[171]]);
        configKeys[constants[constantTable[25]]] = decryptWithHashedKey(stringPool[constantTable[247]], stringPool[constantTable[248]]);
        configKeys[constants[constantTable[92]]] = decryptWithHashedKey(stringPool[constantTable[249]], stringPool[constantTable[250]]);
        configKeys[constants[constantTable[112]]] = decryptAes(stringPool[constantTable[172]], stringPool[constantTable[251]]);
        configKeys[constants[constantTable[24]]] = decryptXor(stringPool[constantTable[182]], stringPool[constantTable[252]]);
        configKeys[constants[constantTable[5]]] = decryptAes(stringPool[constantTable[253]], stringPool[constantTable[254]]);
        configKeys[constants[constantTable[113]]] = decryptAes(stringPool[constantTable[207]], stringPool[constantTable[255]]);
        configKeys[constants[constantTable[114]]] = decryptWithHashedKey(stringPool[constantTable[256]], stringPool[constantTable[257]]);
        configKeys[constants[constantTable[115]]] = decryptXor(stringPool[constantTable[258]], stringPool[constantTable[259]]);
        configKeys[constants[constantTable[4]]] = decryptWithHashedKey(stringPool[constantTable[260]], stringPool[constantTable[261]]);
        configKeys[constants[constantTable[116]]] = decryptXor(stringPool[constantTable[262]], stringPool[constantTable[263]]);
        configKeys[constants[constantTable[117]]] = decryptAes(stringPool[constantTable[177]], stringPool[constantTable[264]]);
        // This is the last configKeys assignment, and the static block ends with it, so instances
        // created from here on see every decoded entry.
        configKeys[constants[constantTable[118]]] = decryptWithHashedKey(stringPool[constantTable[265]], stringPool[constantTable[266]]);
    }

    /**
     * Reports the editing flag, set at construction and changed by setEditing.
     */
    @Override
    public boolean isEditing() {
        return editing;
    }

    // Fills the table of integer constants that the rest of the class reads by index.
    private static void initConstantTable() {
        // The entries come from arithmetic on literals and string lengths, so the table holds the
        // same values on every run. Index 267 sizes stringPool, index 132 sizes constants, and
        // index 193 selects the constants entry that sizes configKeys.
        constantTable = new int[268];
        constantTable[0] = (0xC ^ 0x2C) & ~(0xB6 ^ 0x96);
        constantTable[1] = " ".length();
        constantTable[2] = 0xBC ^ 0x80 ^ (0xA5 ^ 0x81);
        constantTable[3] = 0xDC ^ 0xC5;
        constantTable[4] = 9 ^ 0x1B ^ (0xFE ^ 0xBA);
        constantTable[5] = 0x3A ^ 0x68;
        constantTable[6] = 49 + 23 - -18 + 130 ^ 169 + 47 - 211 + 193;
        constantTable[7] = "  ".length();
        constantTable[8] = "   ".length();
        constantTable[9] = 0x7B ^ 0x7F;
        constantTable[10] = 0x42 ^ 0x74 ^ (0x5D ^ 0x70);
        constantTable[11] = 35 + 27 - 55 + 174 ^ 3 + 53 - -42 + 71;
        constantTable[12] = 0x56 ^ 0x43 ^ (0xBA ^ 0xAA);
        constantTable[13] = 0xCF ^ 0xA1 ^ (0xE4 ^ 0x8C);
        constantTable[14] = 0x44 ^ 0x37 ^ (0x64 ^ 0x10);
        constantTable[15] = 0x13 ^ 0xE;
        constantTable[16] = 0x3E ^ 0x20;
        constantTable[17] = 0xA0 ^ 0xBF;
        constantTable[18] = 0x1F ^ 0x4E ^ (0x45 ^ 0x34);
        constantTable[19] = 0x44 ^ 0x4C ^ (0x28 ^ 0x1);
        constantTable[20] = 0x3A ^ 0xA ^ (0x9B ^ 0x89);
        constantTable[21] = 0xD7 ^ 0x9B ^ (0x2C ^ 0x68);
        constantTable[22] = 8 ^ 1;
        constantTable[23] = 36 + 124 - 153 + 155 ^ 135 + 17 - 151 + 167;
        constantTable[24] = 0x3B ^ 0x6A;
        constantTable[25] = 0xA ^ 0x44;
        constantTable[26] = 0x3C ^ 0x12;
        constantTable[27] = 0xA4 ^ 0xB2 ^ (0x8A ^ 0xA5);
        constantTable[28] = 70 + 193 - 239 + 185 ^ 95 + 146 - 197 + 113;
        constantTable[29] = 0xAB ^ 0x8F ^ (0x5B ^ 0x20);
        constantTable[30] = 46 + 48 - 42 + 94;
        constantTable[31] = 89 + 7 - -26 + 12 + (116 + 112 - 140 + 43) - (122 + 6 - -1 + 54) + (0xDF ^ 0x9C);
        constantTable[32] = 0x59 ^ 0x1D;
        constantTable[33] = 0x1F ^ 0x62;
        constantTable[34] = 0xA8 ^ 0xA3;
        constantTable[35] = 28 + 73 - -49 + 29 ^ 140 + 153 - 128 + 26;
        constantTable[36] = 0x90 ^ 0x9D;
        constantTable[37] = 115 + 105 - 184 + 99 ^ 100 + 110 - 190 + 117;
        constantTable[38] = 0x10 ^ 0x1F;
        constantTable[39] = 0x75 ^ 0x65;
        constantTable[40] = 0x1E ^ 0x64;
        constantTable[41] = 0x63 ^ 0x1D;
        constantTable[42] = 0x56 ^ 0x37 ^ (0x72 ^ 0x2);
        constantTable[43] = 0xF2 ^ 0xC4 ^ (0x1A ^ 0x3E);
        constantTable[44] = 0x48 ^ 0x53 ^ (0x31 ^ 0x39);
        constantTable[45] = 0x3C ^ 0x28;
        constantTable[46] = 27 + 94 - 25 + 84 ^ 99 + 139 - 91 + 14;
        constantTable[47] = 0x43 ^ 0x55;
        constantTable[48] = 0xA7 ^ 0xA8 ^ (0xCA ^ 0xB3);
        constantTable[49] = 0xC8 ^ 0x88 ^ (0x2F ^ 0x1D);
        constantTable[50] = 0x96 ^ 0x81;
        constantTable[51] = 0x45 ^ 0x23;
        constantTable[52] = 152 + 8 - 132 + 146 + (41 + 145 - 169 + 177) - (~0x4440 & 0x454E) + (0x5C ^ 0x36);
        constantTable[53] = (0x32 ^ 0x23) + (0x37 ^ 0x59) - -(0x73 ^ 0x75) + (1 ^ 0x26);
        // This entry is the negation of a one-character length, so unlike most entries it is
        // negative. initIndexTable and several guard expressions read it as a mask operand.
        constantTable[54] = -" ".length();
        constantTable[55] = 0x82 ^ 0xC7;
        constantTable[56] = 142 + 103 - 173 + 177 ^ 102 + 22 - -45 + 22;
        constantTable[57] = (0xB5 ^ 0x9A) + (0x10 ^ 0x5A) - (0x3B ^ 0x78) + (6 ^ 0x66);
        constantTable[58] = 103 + 34 - 105 + 115;
        constantTable[59] = 0x57 ^ 0x6A;
        constantTable[60] = 0x69 ^ 0x51;
        constantTable[61] = 0x50 ^ 0x72 ^ (0xD4 ^ 0xB1);
        constantTable[62] = 0x3E ^ 0x76;
        constantTable[63] = 148 + 154 - 242 + 98 ^ 96 + 129 - 134 + 98;
        constantTable[64] = 0x96 ^ 0xB2;
        constantTable[65] = 0xF6 ^ 0xBF;
        constantTable[66] = 17 + 79 - 80 + 185 ^ 5 + 1 - -81 + 44;
        constantTable[67] = 0x90 ^ 0x9D ^ (0xB8 ^ 0x90);
        constantTable[68] = 0x77 ^ 0x51;
        constantTable[69] = 0xFE ^ 0xB5;
        constantTable[70] = 91 + 34 - 79 + 108 ^ 74 + 179 - 70 + 6;
        constantTable[71] = 0xD ^ 0x53 ^ (0xFF ^ 0x89);
        constantTable[72] = 0x7D ^ 0x54;
        constantTable[73] = 0x1C ^ 0x51;
        constantTable[74] = 172 + 44 - 102 + 74 ^ 84 + 120 - 192 + 138;
        constantTable[75] = 3 ^ 0x28 ^ (0x7C ^ 0x39);
        constantTable[76] = 23 + 86 - -15 + 9;
        constantTable[77] = (0xE8 ^ 0x91) + ((0xF4 ^ 0xC6) & ~(0x17 ^ 0x25)) - (0xD8 ^ 0x88) + (10 + 37 - -15 + 103);
        constantTable[78] = 51 + 7 - -86 + 51 ^ 131 + 167 - 289 + 160;
        constantTable[79] = 0xEC ^ 0xB2;
        constantTable[80] = (0x5F ^ 0x23) + (0x40 ^ 0) - (0x1A ^ 0x56) + (0x49 ^ 0x50);
        constantTable[81] = 4 + 0 - -67 + 80;
        constantTable[82] = 0x48 ^ 0xB;
        constantTable[83] = 42 + 185 - 122 + 92;
        constantTable[84] = 79 + 119 - 161 + 121;
        constantTable[85] = (0xC8 ^ 0xB1) + (61 + 121 - 78 + 23) - (29 + 37 - -50 + 119) + (156 + 160 - 159 + 50);
        constantTable[86] = 3 + 29 - -50 + 73;
        constantTable[87] = 0x52 ^ 0x35 ^ (0x5A ^ 0x16);
        constantTable[88] = 165 + 34 - 21 + 33;
        constantTable[89] = (0x7D ^ 0x44) + (0xD4 ^ 0x95) - (0xAE ^ 0x91) + (0x3C ^ 0x55);
        constantTable[90] = (0x1E ^ 0x3F) + (148 + 123 - 268 + 166) - (0x7F ^ 0x43) + (0xED ^ 0xB8);
        constantTable[91] = (0xD2 ^ 0xA4) + (0x3B ^ 0xC) - (0x57 ^ 0x26) + (0x4D ^ 0x19);
        constantTable[92] = 0xA2 ^ 0xBC ^ (0x29 ^ 0x78);
        constantTable[93] = 3 ^ 0x2F;
        constantTable[94] = 0x9C ^ 0xB1;
        constantTable[95] = 0x3C ^ 0x13;
        constantTable[96] = 0x45 ^ 0x75;
        constantTable[97] = 19 + 65 - 15 + 72 ^ 35 + 131 - 78 + 100;
        constantTable[98] = 0x19 ^ 0x2B;
        constantTable[99] = 0x44 ^ 0x3D;
        constantTable[100] = 175 + 59 - 208 + 196 ^ 120 + 8 - -31 + 32;
        constantTable[101] = 99 + 142 - 228 + 141 ^ 23 + 60 - -17 + 99;
        constantTable[102] = 0x10 ^ 0x5D ^ (0xD4 ^ 0xAA);
        constantTable[103] = 1 ^ 0x35;
        constantTable[104] = 0xB0 ^ 0x85;
        constantTable[105] = 0x52 ^ 0x6 ^ (0x6A ^ 0x8);
        constantTable[106] = 0x33 ^ 0x4;
        constantTable[107] = (0x38 ^ 0x61) + (0xD3 ^ 0xC4) - (0xAE ^ 0xA4) + (0x4A ^ 0x6D);
        constantTable[108] = 0x26 ^ 0x1C;
        constantTable[109] = 0xAE ^ 0x95;
        constantTable[110] = 30 + 30 - -57 + 35 ^ 107 + 54 - 159 + 162;
        constantTable[111] = 42 + 174 - 190 + 156 ^ 55 + 48 - -30 + 3;
        constantTable[112] = 89 + 61 - -19 + 32 ^ 115 + 64 - 118 + 92;
        constantTable[113] = 41 + 30 - 0 + 154 ^ 138 + 169 - 139 + 10;
        constantTable[114] = 2 ^ 0x1E ^ (0xEC ^ 0xA4);
        constantTable[115] = 0x23 ^ 0x76;
        constantTable[116] = 0x68 ^ 0x3F;
        constantTable[117] = 0xF4 ^ 0xAC;
        constantTable[118] = 0xFA ^ 0xA3;
        constantTable[119] = 0xA ^ 0x35;
        constantTable[120] = 0xDA ^ 0x9A;
        constantTable[121] = 41 + 106 - 18 + 83 ^ 15 + 136 - 115 + 113;
        constantTable[122] = 0xCD ^ 0x8F;
        constantTable[123] = 40 + 158 - 176 + 175 ^ 159 + 88 - 171 + 94;
        constantTable[124] = 129 + 61 - 122 + 120;
        constantTable[125] = 74 + 49 - 75 + 91;
        constantTable[126] = 69 + 176 - 157 + 103;
        constantTable[127] = 0x18 ^ 0x63;
        constantTable[128] = (0xC9 ^ 0x91) + (0x4D ^ 0x5A) - -(0x4D ^ 0x42) + (0xB5 ^ 0xAA);
        constantTable[129] = 165 + 41 - 133 + 97;
        constantTable[130] = 0xCB ^ 0xA1 ^ (0x35 ^ 0x2C);
        constantTable[131] = 0xED ^ 0x80;
        constantTable[132] = 4 + 16 - -35 + 104 ^ 37 + 107 - 21 + 73;
        constantTable[133] = 9 + 102 - 89 + 109;
        constantTable[134] = (0xCD ^ 0x9F) + (0x3E ^ 0x79) - (3 ^ 0x43) + (0x1E ^ 0x39);
        constantTable[135] = 107 + 66 - 160 + 199 ^ 52 + 79 - 21 + 50;
        constantTable[136] = 0xF8 ^ 0x88;
        constantTable[137] = 129 + 110 - 76 + 60;
        constantTable[138] = 83 + 166 - 235 + 185;
        constantTable[139] = (0xF0 ^ 0x9B) + (0x20 ^ 0x3A) - (0x75 ^ 0x53) + (0x92 ^ 0xB0);
        constantTable[140] = 50 + 57 - 43 + 71;
        constantTable[141] = 26 + 43 - 45 + 119;
        constantTable[142] = (0x74 ^ 0x14) + (0x12 ^ 0x2D) - (0x3D ^ 0x61) + (0xC5 ^ 0x80);
        constantTable[143] = 0xEC ^ 0x88;
        constantTable[144] = 68 + 59 - 5 + 26;
        constantTable[145] = (0x34 ^ 0x1F) + (0x5D ^ 0x13) - (0x7A ^ 0x70) + (0x7B ^ 0x56);
        constantTable[146] = 0x15 ^ 0x7E;
        constantTable[147] = 186 + 29 - 211 + 198;
        constantTable[148] = 120 + 54 - 31 + 36;
        constantTable[149] = 93 + 27 - 77 + 95;
        constantTable[150] = (0x46 ^ 0x1C) + (0x69 ^ 0x57) - "  ".length() + (0x21 ^ 0x3D);
        constantTable[151] = (0x2B ^ 0x57) + (9 ^ 0x7F) - (0xDB ^ 0xA9) + (7 ^ 0x16);
        constantTable[152] = 17 + 36 - 6 + 93;
        // The negated entries at indexes 153, 155, 164, 166, 173, 195, 203 and 206 are each read
        // in initIndexTable with a minus sign in front, so they add their magnitude to those sums.
        constantTable[153] = -(35 + 24 - 15 + 86 ^ 88 + 124 - 143 + 108);
        constantTable[154] = 0xEF ^ 0x98;
        constantTable[155] = -(0x34 ^ 0x27);
        constantTable[156] = 5 + 138 - 25 + 53;
        constantTable[157] = 0x17 ^ 0x5F ^ (0xBF ^ 0x9B);
        constantTable[158] = 0xE4 ^ 0xC6 ^ (0xCC ^ 0x9F);
        constantTable[159] = 22 + 70 - -11 + 82;
        constantTable[160] = 120 + 164 - 225 + 135;
        constantTable[161] = (9 ^ 0x10) + (93 + 96 - 61 + 0) - (0x1E ^ 0x41) + (0xDA ^ 0x96);
        constantTable[162] = 18 + 64 - 14 + 74;
        constantTable[163] = 46 + 86 - 106 + 106 + (0xA ^ 0x5C) - (130 + 96 - 102 + 92) + (46 + 33 - 8 + 107);
        constantTable[164] = -(0x9D ^ 0x97);
        constantTable[165] = 0x89 ^ 0xBF ^ (0xD2 ^ 0x86);
        constantTable[166] = -(0xA2 ^ 0x8E ^ (0x98 ^ 0x94));
        constantTable[167] = (0x12 ^ 0x64) + (0xDD ^ 0xBA) - (0x65 ^ 0x53) + (0x3B ^ 0x32);
        constantTable[168] = 54 + 114 - 54 + 16;
        constantTable[169] = (0xA4 ^ 0x84) + (0x31 ^ 0x3B) - -(0x70 ^ 0x7A) + (122 + 67 - 80 + 29);
        constantTable[170] = 10 + 13 - -30 + 108;
        constantTable[171] = (0xB7 ^ 0xBC) + (53 + 160 - 42 + 26) - (0x57 ^ 0x11) + (0x20 ^ 0x7E);
        constantTable[172] = (0x62 ^ 6) + (0x88 ^ 0x85) - (0x63 ^ 0x13) + (69 + 24 - -44 + 99);
        constantTable[173] = -(0x6F ^ 0x37);
        constantTable[174] = 189 + 180 - 296 + 119;
        constantTable[175] = 13 + 178 - 119 + 110;
        constantTable[176] = (0xF6 ^ 0x96) + (46 + 131 - 125 + 85) - (0x6B ^ 0x31) + (0x5E ^ 0x62);
        constantTable[177] = (0x6B ^ 0x39) + (0xDE ^ 0xB6) - -(0x2B ^ 0x35) + (0xBF ^ 0x9A);
        constantTable[178] = 37 + 95 - 104 + 126;
        constantTable[179] = (0x6A ^ 0x2F) + (0x7E ^ 0x2E) - (0x58 ^ 0x21) + (0x78 ^ 0x10);
        constantTable[180] = 3 + 153 - 86 + 116;
        constantTable[181] = (0x12 ^ 0x49) + (0x2B ^ 0x5E) - (0xD3 ^ 0x9B) + (0xED ^ 0xC0);
        constantTable[182] = 150 + 69 - 167 + 106 + (8 ^ 0x7C) - (35 + 147 - 72 + 41) + (0x17 ^ 0x63);
        constantTable[183] = 158 + 117 - 207 + 130;
        constantTable[184] = 37 + 113 - 88 + 131;
        constantTable[185] = (0x35 ^ 0x59) + (0x82 ^ 0x8E) - (0x21 ^ 0x11) + (0xD3 ^ 0x8B);
        constantTable[186] = (0x3C ^ 0x5) + (0x77 ^ 0x56) - (0x28 ^ 0x17) + (112 + 54 - -2 + 6);
        constantTable[187] = 0x23 ^ 0x6C ^ (0xBD ^ 0x9A);
        constantTable[188] = 0xD2 ^ 0xBA ^ (0xA2 ^ 0xAA);
        constantTable[189] = (4 ^ 0x48) + (0x61 ^ 0x5F) - (0xCD ^ 0x93) + (115 + 24 - 24 + 16);
        constantTable[190] = 0x35 ^ 0x3 ^ (0x8A ^ 0xC4);
        constantTable[191] = 7 + 102 - 14 + 68;
        constantTable[192] = 0x2E ^ 0x49;
        constantTable[193] = 0x39 ^ 0x53 ^ (0x59 ^ 0x69);
        constantTable[194] = 136 + 88 - 87 + 15;
        constantTable[195] = -(0x24 ^ 0x16);
        constantTable[196] = 67 + 120 - 181 + 125 + (0x51 ^ 0x74) - (0xE0 ^ 0xAC) + (46 + 127 - 114 + 74);
        constantTable[197] = 16 + 46 - -12 + 61 + (0x17 ^ 0x1C) - (0xF5 ^ 0x9C) + (0xC3 ^ 0xBA);
        constantTable[198] = 0x56 ^ 0x23 ^ (0x71 ^ 0x6D);
        constantTable[199] = 0x36 ^ 0x6A;
        constantTable[200] = 0x60 ^ 0x77 ^ (0xF1 ^ 0x93);
        // This entry, like the last two in the table, combines a negated mask with a second mask
        // through &, so its value depends on two's-complement bit patterns rather than on a plain
        // sum.
        constantTable[201] = -(~0x322 & 0x7BEA) & (~0x408 & 0x7DFF);
        constantTable[202] = 0xD8 ^ 0xBD;
        constantTable[203] = -(4 + 70 - 40 + 132 ^ 180 + 151 - 255 + 109);
        constantTable[204] = (0x25 ^ 0x46) + (78 + 113 - 136 + 80) - (75 + 42 - 22 + 57) + (0x48 ^ 0x1C);
        constantTable[205] = (0xA8 ^ 0xB9) + " ".length() - -(35 + 97 - 58 + 67) + (0x7E ^ 0x47);
        constantTable[206] = -(195 + 174 - 312 + 162 ^ 96 + 106 - 96 + 26);
        constantTable[207] = 123 + 218 - 258 + 160;
        constantTable[208] = 0x3E ^ 0x5D;
        constantTable[209] = 0x61 ^ 0x1D;
        constantTable[210] = 121 + 6 - 20 + 20;
        constantTable[211] = 60 + 61 - 92 + 124;
        constantTable[212] = (0x5A ^ 0x14) + (0x77 ^ 0x21) - (0x10 ^ 0x48) + (0x47 ^ 0x14);
        constantTable[213] = 117 + 9 - 5 + 28 + (0xB6 ^ 0x8E) - (0x4C ^ 0x60) + (0xB3 ^ 0xB7);
        constantTable[214] = (0x46 ^ 0x7D) + " ".length() - (0x82 ^ 0x85) + (0xC5 ^ 0xB7);
        constantTable[215] = 29 + 92 - 79 + 126;
        constantTable[216] = 49 + 29 - -32 + 26 + (0x92 ^ 0xAA) - (106 + 23 - 3 + 3) + (0xFB ^ 0x91);
        constantTable[217] = (0x10 ^ 0x38) + (10 + 76 - 30 + 79) - (0x4D ^ 0x19) + (0x74 ^ 0x26);
        constantTable[218] = 8 + 30 - 1 + 137;
        constantTable[219] = (0xE2 ^ 0xB2) + (0x44 ^ 0xE) - (0x41 ^ 0x60) + (0x15 ^ 0x2D);
        constantTable[220] = 100 + 128 - 105 + 60;
        constantTable[221] = (0x47 ^ 0x5A) + (95 + 58 - 27 + 40) - (0xC3 ^ 0x9B) + (0xCB ^ 0x86);
        constantTable[222] = 1 + 152 - 143 + 151 + (0xAA ^ 0x85) - (61 + 132 - 36 + 0) + (44 + 42 - -14 + 36);
        constantTable[223] = 96 + 61 - 43 + 75;
        constantTable[224] = (0x23 ^ 0x7B) + (133 + 68 - 94 + 54) - (0x5E ^ 0xB) + (0x7C ^ 0x63);
        constantTable[225] = 62 + 15 - -11 + 108;
        constantTable[226] = 12 + 88 - 93 + 129 + (180 + 170 - 275 + 116) - (~0x6061 & 0x6167) + (15 + 95 - -25 + 0);
        constantTable[227] = 2 + 72 - -42 + 37 + (0xE1 ^ 0xC2) - (81 + 1 - -53 + 19) + (107 + 169 - 257 + 152);
        constantTable[228] = 175 + 203 - 269 + 98;
        constantTable[229] = 149 + 161 - 201 + 99;
        constantTable[230] = 13 + 83 - -35 + 78;
        constantTable[231] = (8 ^ 0x2A) + (36 + 29 - 0 + 101) - (0x5F ^ 0x55) + (0x95 ^ 0x81);
        constantTable[232] = 50 + 211 - 200 + 151;
        constantTable[233] = 1 + 174 - -34 + 4;
        constantTable[234] = 30 + 115 - 136 + 177 + (0x36 ^ 0x77) - (0x89 ^ 0xB2) + (0x1B ^ 0xD);
        constantTable[235] = 108 + 68 - 117 + 104 + (0x77 ^ 0x57) - (0x76 ^ 0x12) + (0x7F ^ 0x7);
        constantTable[236] = (0xF0 ^ 0x9D) + (0x6B ^ 0x3E) - (0xE2 ^ 0xB9) + (0xF1 ^ 0x83);
        constantTable[237] = 63 + 180 - 165 + 140;
        constantTable[238] = 115 + 109 - 83 + 78;
        constantTable[239] = 138 + 75 - 7 + 15;
        constantTable[240] = 58 + 97 - -38 + 29;
        constantTable[241] = 50 + 77 - -96 + 1;
        constantTable[242] = (0x95 ^ 0x9A) + (0x82 ^ 0xC7) - -(0x89 ^ 0xC6) + (0x9A ^ 0xA5);
        constantTable[243] = 183 + 119 - 283 + 209;
        constantTable[244] = 174 + 220 - 243 + 78;
        constantTable[245] = 43 + 152 - 127 + 111 + (0x25 ^ 0x66) - (151 + 117 - 221 + 157) + (122 + 35 - 30 + 61);
        constantTable[246] = 114 + 85 - 62 + 80 + (43 + 129 - 26 + 74) - (202 + 163 - 226 + 72) + (0x53 ^ 0x56);
        constantTable[247] = 110 + 66 - 149 + 141 + (0x78 ^ 0x24) - (0x87 ^ 0xC6) + (0xAE ^ 0x88);
        constantTable[248] = (0xE ^ 0x64) + (0x3A ^ 0x28) - (0x62 ^ 0x64) + (0x2B ^ 0x5F);
        constantTable[249] = 60 + 22 - 67 + 220;
        constantTable[250] = 63 + 45 - -24 + 104;
        constantTable[251] = (0xF ^ 0x78) + (0x54 ^ 0x4A) - -(0xDB ^ 0x8A) + (0x3F ^ 0x37);
        constantTable[252] = 137 + 97 - 82 + 88;
        constantTable[253] = 150 + 220 - 229 + 93 + (154 + 84 - 160 + 150) - (~0x260C & 0x27BF) + (65 + 79 - -1 + 69);
        constantTable[254] = 97 + 140 - 129 + 45 + (0x80 ^ 0xA7) - (68 + 91 - 156 + 157) + (48 + 76 - -36 + 50);
        constantTable[255] = (0x54 ^ 0) + (137 + 45 - 169 + 181) - (0x28 ^ 0x62) + (0x50 ^ 0x78);
        constantTable[256] = 57 + 242 - 186 + 132;
        constantTable[257] = 233 + 240 - 240 + 13;
        constantTable[258] = 66 + 71 - -31 + 55 + (2 + 44 - -4 + 131) - (~0x3200 & 0x3359) + (157 + 105 - 234 + 160);
        constantTable[259] = (0xFB ^ 0x82) + (0x68 ^ 0x7E) - (0x63 ^ 0x7E) + (123 + 6 - -5 + 0);
        constantTable[260] = 246 + 234 - 427 + 196;
        constantTable[261] = 110 + 3 - -48 + 36 + (0x9C ^ 0x80) - (0x1B ^ 0x3B) + (0x69 ^ 0x50);
        constantTable[262] = 181 + 172 - 163 + 61;
        constantTable[263] = (0x31 ^ 0x15) + (0xCE ^ 0xC5) - -(65 + 63 - 101 + 109) + (0xE4 ^ 0xA1);
        constantTable[264] = 31 + 186 - 108 + 145;
        constantTable[265] = 102 + 39 - 114 + 228;
        constantTable[266] = -(~0x47A0 & 0x7FFF) & (~0x4201 & 0x7B5F);
        // This last entry becomes the length of stringPool, so every pool index used anywhere in
        // the class must stay below it, or the access throws ArrayIndexOutOfBoundsException.
        constantTable[267] = -(~0x402 & 0x7EB7) & (~0x448 & 0x7FFD);
    }

    /**
     * Registers a new menu of the given name and size. The size and this class's simple name go
     * into the menus config, and a default title goes into every language file; each file is saved
     * right away.
     */
    public EnemyTrackerMenu(final BedWars plugin, final String name, final int size) {
        this.editing = (EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[0]] != 0);
        this.plugin = plugin;
        this.icons = new HashMap<Integer, MenuIconInterface>();
        this.name = name;
        this.size = size;
        final HConfiguration config = this.plugin.getMenus();
        // The size is written at a path made of two configKeys entries around the menu name. The
        // two-argument constructor later reads a size back from a path it builds from its own pair
        // of entries.
        config.set(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[0]]]).append(this.name).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[1]]])), Integer.valueOf(size));
        // The class's simple name is stored under this menu name next to the size, so the menus
        // config records which menu class the name belongs to.
        config.set(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[7]]]).append(this.name).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[8]]])), this.getClass().getSimpleName());
        config.save();
        EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[45]].length();
        final Iterator iterator = this.plugin.getLanguageManager().getLanguages().values().iterator();
        while (isNonZero(nonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            final Language l = (Language) iterator.next();
            final HConfiguration config2 = l.getConfig();
            // The default title is one uppercased character of the name followed by the lowercased
            // remainder from a second start index. It is written without checking for an existing
            // value, so a new menu overwrites any title already in a language file. An empty name
            // makes charAt throw StringIndexOutOfBoundsException.
            config2.set(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[9]]]).append(this.name).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[12]]])), String.valueOf(new StringBuilder().append(name.toUpperCase().charAt(EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[0]])).append(name.toLowerCase().substring(EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[1]]))));
            config2.save();
            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[46]].length();
            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[47]].length();
            "".length();
            if (isNotPositive(EnemyTrackerMenu.constantTable[48] ^ EnemyTrackerMenu.constantTable[49])) {
                throw null;
            }
        }
    }

    @Override
    public void setEditing(final boolean value) {
        // Switches the behaviour of the whole instance for every viewer. When true, open and
        // update show raw items and onClose reads the inventory back and saves it.
        this.editing = value;
    }

    @Override
    public void update(final Player player) {
        // Refreshes the player's current top inventory in place instead of creating and
        // registering a new one. It belongs on a player who already has this menu open; otherwise
        // the items land in whatever inventory is on top.
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        final HConfiguration config = this.plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();
        final Inventory inventory = player.getOpenInventory().getTopInventory();
        this.icons.forEach((integer, menuIconInterface) -> {
            final ItemStack itemStack;
            if (isNonZero(nonZeroFlag(this.editing ? 1 : 0) ? 1 : 0)) {
                itemStack = menuIconInterface.getItemStack();
                EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[98]].length();
                "".length();
                if (isSame((EnemyTrackerMenu.constantTable[99] ^ EnemyTrackerMenu.constantTable[63] ^ (EnemyTrackerMenu.constantTable[100] ^ EnemyTrackerMenu.constantTable[98])) & (EnemyTrackerMenu.constantTable[101] ^ EnemyTrackerMenu.constantTable[34] ^ (EnemyTrackerMenu.constantTable[56] ^ EnemyTrackerMenu.constantTable[3]) ^ -EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[102]].length()), EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[103]].length())) {
                    return;
                }
            } else {
                itemStack = menuIconInterface.display(player);
            }
            inventory.setItem(integer, itemStack);
        });
        // This is the same gate as in open: an arena is present, it is in the GAME state, the
        // player is listed and is not respawning. The respawn test goes through isFlagSet, which
        // returns true when containsKey is false.
        if (isNonZero(isNonNull(data.getArena()) ? 1 : 0) && isNonZero(nonZeroFlag(data.getArena().isGameState(GameState.GAME) ? 1 : 0) ? 1 : 0) && isNonZero(nonZeroFlag(data.getArena().getPlayers().contains(player) ? 1 : 0) ? 1 : 0) && isNonZero(isFlagSet(data.getArena().getRespawn().containsKey(player) ? 1 : 0) ? 1 : 0)) {
            int slot = EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[23]];
            final Arena arena = data.getArena();
            final Iterator<ArenaTeam> iterator = arena.getAliveTeams().iterator();
            while (isNonZero(nonZeroFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                final ArenaTeam team = iterator.next();
                if (isNonZero(exceeds(slot, EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[34]]) ? 1 : 0)) {
                    slot += 2;
                }
                if (isNonZero(nonZeroFlag(data.getArenaTeam().equals(team) ? 1 : 0) ? 1 : 0)) {
                    EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[94]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return;
                    }
                    continue;
                }
                final ItemBuilder builder = new ItemBuilder(team.getArenaColor().getWool()).applyAttributes();
                // The name is built as in open, with the team's translated name and chat color
                // swapped in, but the template path and the tokens come from a different set of
                // configKeys entries.
                builder.setName(config.getString(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[42]]]).append(this.name).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[43]]]))).replace(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[44]]], this.plugin.getUtil().getTeamName(team.getArenaColor(), data.getLanguage())).replace(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[45]]], team.getArenaColor().getChatColor().toString()));
                EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[26]].length();
                // Lore lines here split only two ways. Lines with the marker expand into the cost
                // block, and all other lines get the status token; there is no branch like open's
                // that expands lines only while a bed is alive.
                config.getStringList(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[46]]]).append(this.name).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[47]]]))).forEach(line -> {
                    if (isNonZero(nonZeroFlag(line.contains(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[98]]]) ? 1 : 0) ? 1 : 0)) {
                        // The cost block is shown when the team tracks nobody, or when the tracked
                        // color does not equal this team's color; isFlagSet returns true when
                        // equals gives false.
                        if (!isNonZero(isNonNull(data.getArenaTeam().getTargetTeam()) ? 1 : 0) || isNonZero(isFlagSet(data.getArenaTeam().getTargetTeam().equals(team.getArenaColor()) ? 1 : 0) ? 1 : 0)) {
                            config.getStringList(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[102]]]).forEach(loreLine -> {
                                builder.addLoreLine(this.plugin.text(player, loreLine.replace(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[109]]], config.getString(String.valueOf(new StringBuilder().append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[110]]]).append(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[59]]]).toLowerCase()).append(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[111]]])), EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[119]]])).replace(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[120]]], String.valueOf(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getInt(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[121]]]))).replace(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[122]]], this.plugin.getUtil().getMaterialName(data.getLanguage(), Material.matchMaterial(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[82]]])), this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getInt(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[32]]])))));
                                EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[28]].length();
                            });
                            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[104]].length();
                            "".length();
                            if (isSame(EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[105]].length(), EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[106]].length())) {
                                return;
                            }
                        }
                    } else {
                        final String placeholder = EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[103]]];
                        final String replacement;
                        // The first status is chosen when isFlagSet of aliveBeds().isEmpty() is
                        // true, which happens when isEmpty is false, meaning at least one bed
                        // remains.
                        if (isNonZero(isFlagSet(arena.getAliveBeds().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            replacement = config.getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[104]]]);
                            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[60]].length();
                            "".length();
                            if (isNegative(EnemyTrackerMenu.constantTable[80] ^ EnemyTrackerMenu.constantTable[107])) {
                                return;
                            }
                        } else if (isNonZero(isNonNull(data.getArenaTeam().getTargetTeam()) ? 1 : 0) && isNonZero(nonZeroFlag(data.getArenaTeam().getTargetTeam().equals(team.getArenaColor()) ? 1 : 0) ? 1 : 0)) {
                            replacement = config.getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[105]]]);
                            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[27]].length();
                            "".length();
                            if (isPositive(-EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[108]].length())) {
                                return;
                            }
                        } else if (isNonZero(isLessFlag(this.getAmount(player, Material.matchMaterial(this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[106]]]))), this.plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig().getInt(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[60]]])) ? 1 : 0)) {
                            // Chosen when the player carries fewer of the shop's material than the
                            // shop's price, counted by the same getAmount that open and track use.
                            replacement = config.getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[27]]]);
                            EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[109]].length();
                            "".length();
                            if (isAtMost(EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[110]].length(), EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[59]].length())) {
                                return;
                            }
                        } else {
                            replacement = config.getString(EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[108]]]);
                        }
                        builder.addLoreLine(this.plugin.text(player, line.replace(placeholder, replacement)));
                        EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[111]].length();
                    }
                });
                final int itemSlot = slot++;
                final ItemStack item = builder.build();
                final String name = team.getArenaColor().name();
                final Object[] array = new Object[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[1]]];
                array[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[0]]] = EnemyTrackerMenu.configKeys[EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[50]]];
                // The wool is tagged with the color name under an NBT key from configKeys and then
                // placed over whatever the icon pass put in that slot.
                inventory.setItem(itemSlot, NBTEditor.set(item, name, array));
                EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[95]].length();
                "".length();
                if (isAtMost(EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[96]].length(), EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[97]].length())) {
                    return;
                }
            }
        }
    }

    // Base64-decodes the text, then XORs it with the repeating key.
    private static String xorDecode(String text, final String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder temp = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // Same XOR scheme as decryptXor, but the counters start from constantTable rather than
        // constants. That is why initStringPool can use it before initIndexTable has run.
        int keyIndex = EnemyTrackerMenu.constantTable[0];
        final char[] textChars = text.toCharArray();
        final int length = textChars.length;
        int o = EnemyTrackerMenu.constantTable[0];
        while (isLess(o, length)) {
            final char c = textChars[o];
            // The char at position o is XORed with the key char at keyIndex modulo the key length.
            // With a two-char key "ab" and a three-char text, the key chars used are a, b, a.
            temp.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            o++;
            "".length();
            if (-" ".length() >= ((0x3a ^ 0x2a) & ~(0x24 ^ 0x34))) {
                return null;
            }
        }
        return String.valueOf(temp);
    }

    // Builds the key from a digest of the secret and decrypts the Base64 cipher text.
    private static String decryptAes(final String cipherText, final String secretKey) {
        try {
            // Like decryptWithHashedKey, the digest and key-spec algorithm names come from
            // stringPool, but here the whole digest is the key with no truncation, so the key
            // length is whatever that digest algorithm produces.
            final SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance(EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[120]]).digest(secretKey.getBytes(StandardCharsets.UTF_8)), EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[121]]);
            final Cipher cipher = Cipher.getInstance(EnemyTrackerMenu.stringPool[EnemyTrackerMenu.constantTable[122]]);
            // The mode comes from the same constants entry that decryptWithHashedKey passes to
            // init.
            cipher.init(EnemyTrackerMenu.constants[EnemyTrackerMenu.constantTable[7]], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * For a nonzero n this picks constantTable[1], the length of a one-character string, whose low
     * bit is set, so it returns true. For zero it picks constantTable[0] and returns that entry's
     * low bit. Call sites feed it booleans converted to 1 or 0.
     */
    private static boolean nonZeroFlag(final int n) {
        final int n2;
        if (isNonZero(n)) {
            n2 = EnemyTrackerMenu.constantTable[1];
            "".length();
            if ((0x3b ^ 0x3f) <= "   ".length()) {
                return ((0x95 ^ 0xbd) & ~(6 ^ 0x2e) & 1) != 0;
            }
        } else {
            n2 = EnemyTrackerMenu.constantTable[0];
        }
        return (n2 & 1) != 0;
    }

    /**
     * The same pattern for n < n2: a true comparison picks constantTable[1] and returns true. Most
     * counted loops in this class test their bound through this helper.
     */
    private static boolean isLessFlag(final int n, final int n2) {
        final int n3;
        if (isLess(n, n2)) {
            n3 = EnemyTrackerMenu.constantTable[1];
            "".length();
            if (" ".length() <= 0) {
                return ((0x13 ^ 0x35) & ~(0xe3 ^ 0xc5) & 1) != 0;
            }
        } else {
            n3 = EnemyTrackerMenu.constantTable[0];
        }
        return (n3 & 1) != 0;
    }

    /**
     * The same pattern for a null test: a non-null object picks constantTable[1] and returns true.
     * getAmount and the update gate pass items and arenas through it.
     */
    private static boolean isNonNull(final Object o) {
        final int n;
        if (isNotNull(o)) {
            n = EnemyTrackerMenu.constantTable[1];
            "".length();
            if (-"   ".length() > 0) {
                return ((0xcb ^ 0x87) & ~(0x2c ^ 0x60) & 1) != 0;
            }
        } else {
            n = EnemyTrackerMenu.constantTable[0];
        }
        return (n & 1) != 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    // Counts how many items of the given material the player carries
    private int getAmount(Player player, Material material) {
        int amount = constants[constantTable[0]];
        // getContents returns one entry per slot, with null for empty slots; the isNonNull test
        // below makes those add nothing.
        ItemStack[] contents = player.getInventory().getContents();
        int length = contents.length;

        for(int i = constants[constantTable[0]]; isNonZero(isLessFlag(i, length) ? 1 : 0); ++i) {
            ItemStack item = contents[i];
            // Only stacks whose type equals the material count, and each adds its full stack
            // amount: stacks of 64 and 5 give 69. A null material matches no stack, so the total
            // stays at its start value.
            if (isNonZero(isNonNull(item) ? 1 : 0) && isNonZero(nonZeroFlag(item.getType().equals(material) ? 1 : 0) ? 1 : 0)) {
                amount += item.getAmount();
            }

            stringPool[constantTable[50]].length();
            "".length();
            if (isGreaterOrEqual(-stringPool[constantTable[2]].length(), stringPool[constantTable[3]].length())) {
                return (constantTable[13] ^ constantTable[51]) & (constantTable[52] ^ constantTable[53] ^ constantTable[54]);
            }
        }

        // With no matching stack the total is returned unchanged from its start value, which open,
        // update and track then compare with the shop's price.
        return amount;
    }

    private static void initStringPool() {
        // The pool is sized by the last constantTable entry. Every assignment below uses
        // xorDecode, decryptString or decryptBlowfish, and all three read only constantTable,
        // never constants or stringPool, because those are not ready yet.
        stringPool = new String[constantTable[267]];
        stringPool[constantTable[0]] = xorDecode("", "");
        stringPool[constantTable[1]] = decryptString("", "");
        stringPool[constantTable[7]] = xorDecode("", "");
        stringPool[constantTable[8]] = decryptString("", "");
        stringPool[constantTable[9]] = xorDecode("", "");
        stringPool[constantTable[12]] = decryptString("", "");
        stringPool[constantTable[13]] = decryptString("", "");
        stringPool[constantTable[14]] = decryptBlowfish("", "");
        stringPool[constantTable[21]] = xorDecode("", "");
        stringPool[constantTable[22]] = decryptString("", "");
        stringPool[constantTable[23]] = decryptBlowfish("", "");
        stringPool[constantTable[34]] = decryptBlowfish("", "");
        stringPool[constantTable[35]] = decryptString("", "");

        stringPool[constantTable[36]] = decryptBlowfish("", "");

        stringPool[constantTable[37]] = xorDecode("", "");
        stringPool[constantTable[38]] = decryptBlowfish("", "");
        stringPool[constantTable[39]] = xorDecode("", "");
        stringPool[constantTable[42]] = xorDecode("", "");
        stringPool[constantTable[43]] = decryptBlowfish("", "");
        stringPool[constantTable[44]] = decryptBlowfish("", "");
        stringPool[constantTable[45]] = xorDecode("", "");
        stringPool[constantTable[46]] = decryptBlowfish("", "");
        stringPool[constantTable[47]] = decryptString("", "");
        stringPool[constantTable[50]] = decryptString("", "");

        stringPool[constantTable[2]] = decryptString("", "");

        stringPool[constantTable[3]] = decryptString("", "");

        stringPool[constantTable[6]] = decryptString("", "");
        stringPool[constantTable[10]] = decryptBlowfish("", "");

        stringPool[constantTable[11]] = xorDecode("", "");

        stringPool[constantTable[15]] = decryptString("", "");
        stringPool[constantTable[16]] = decryptBlowfish("", "");
        stringPool[constantTable[17]] = decryptString("", "");
        stringPool[constantTable[18]] = xorDecode("", "");
        stringPool[constantTable[19]] = decryptString("", "");

        stringPool[constantTable[20]] = decryptString("", "");

        stringPool[constantTable[63]] = xorDecode("", "");
        stringPool[constantTable[64]] = decryptBlowfish("", "");
        stringPool[constantTable[67]] = decryptBlowfish("", "");
        stringPool[constantTable[68]] = decryptString("", "");
        stringPool[constantTable[70]] = decryptBlowfish("", "");
        stringPool[constantTable[71]] = decryptBlowfish("", "");
        stringPool[constantTable[72]] = decryptBlowfish("", "");
        stringPool[constantTable[74]] = xorDecode("", "");
        stringPool[constantTable[87]] = decryptString("", "");
        stringPool[constantTable[93]] = decryptString("", "");
        stringPool[constantTable[94]] = decryptBlowfish("", "");
        stringPool[constantTable[26]] = decryptString("", "");
        stringPool[constantTable[95]] = xorDecode("", "");
        stringPool[constantTable[96]] = decryptBlowfish("", "");
        stringPool[constantTable[97]] = decryptString("", "");
        stringPool[constantTable[98]] = decryptString("", "");
        stringPool[constantTable[102]] = decryptBlowfish("", "");
        stringPool[constantTable[103]] = decryptString("", "");
        stringPool[constantTable[104]] = decryptString("", "");
        stringPool[constantTable[105]] = xorDecode("", "");
        stringPool[constantTable[106]] = decryptBlowfish("", "");
        stringPool[constantTable[60]] = decryptString("", "");
        stringPool[constantTable[27]] = decryptString("", "");
        stringPool[constantTable[108]] = decryptBlowfish("", "");
        stringPool[constantTable[109]] = decryptString("", "");
        stringPool[constantTable[110]] = xorDecode("", "");
        stringPool[constantTable[59]] = decryptString("", "");
        stringPool[constantTable[111]] = xorDecode("", "");
        stringPool[constantTable[119]] = decryptString("", "");
        stringPool[constantTable[120]] = decryptBlowfish("", "");
        stringPool[constantTable[121]] = decryptString("", "");
        stringPool[constantTable[122]] = xorDecode("", "");
        stringPool[constantTable[82]] = decryptString("", "");
        stringPool[constantTable[32]] = xorDecode("", "");
        stringPool[constantTable[55]] = decryptBlowfish("", "");
        stringPool[constantTable[56]] = decryptBlowfish("", "");
        stringPool[constantTable[61]] = decryptString("", "");
        stringPool[constantTable[62]] = decryptString("", "");
        stringPool[constantTable[65]] = decryptBlowfish("", "");
        stringPool[constantTable[66]] = decryptBlowfish("", "");
        stringPool[constantTable[69]] = decryptBlowfish("", "");
        stringPool[constantTable[28]] = decryptString("", "");
        stringPool[constantTable[73]] = decryptString("", "");
        stringPool[constantTable[25]] = decryptString("", "");
        stringPool[constantTable[92]] = decryptString("", "");
        stringPool[constantTable[112]] = xorDecode("", "");
        stringPool[constantTable[24]] = decryptBlowfish("", "");
        stringPool[constantTable[5]] = decryptBlowfish("", "");
        stringPool[constantTable[113]] = decryptString("", "");
        stringPool[constantTable[114]] = decryptBlowfish("", "");
        stringPool[constantTable[115]] = decryptString("", "");
        stringPool[constantTable[4]] = decryptString("", "");
        stringPool[constantTable[116]] = decryptString("", "");
        stringPool[constantTable[117]] = decryptString("", "");
        stringPool[constantTable[118]] = xorDecode("", "");
        stringPool[constantTable[193]] = decryptString("", "");
        stringPool[constantTable[132]] = xorDecode("", "");
        stringPool[constantTable[199]] = xorDecode("", "");
        stringPool[constantTable[101]] = xorDecode("", "");
        stringPool[constantTable[79]] = decryptString("", "");
        stringPool[constantTable[29]] = decryptString("", "");
        stringPool[constantTable[188]] = decryptBlowfish("", "");
        stringPool[constantTable[100]] = decryptBlowfish("", "");
        stringPool[constantTable[165]] = decryptString("", "");
        stringPool[constantTable[208]] = decryptString("", "");
        stringPool[constantTable[143]] = xorDecode("", "");
        stringPool[constantTable[202]] = decryptString("", "");
        stringPool[constantTable[51]] = xorDecode("", "");
        stringPool[constantTable[192]] = decryptBlowfish("", "");
        stringPool[constantTable[187]] = decryptString("", "");
        stringPool[constantTable[198]] = decryptBlowfish("", "");
        stringPool[constantTable[78]] = decryptBlowfish("", "");
        stringPool[constantTable[146]] = decryptString("", "");
        stringPool[constantTable[157]] = decryptString("", "");
        stringPool[constantTable[131]] = xorDecode("", "");
        stringPool[constantTable[75]] = decryptBlowfish("", "");
        stringPool[constantTable[123]] = decryptString("", "");
        stringPool[constantTable[136]] = decryptBlowfish("", "");
        stringPool[constantTable[158]] = decryptBlowfish("", "");
        stringPool[constantTable[49]] = decryptBlowfish("", "");
        stringPool[constantTable[130]] = decryptBlowfish("", "");
        stringPool[constantTable[135]] = decryptString("", "");
        stringPool[constantTable[200]] = decryptBlowfish("", "");
        stringPool[constantTable[48]] = xorDecode("", "");
        stringPool[constantTable[154]] = xorDecode("", "");
        stringPool[constantTable[190]] = decryptString("", "");
        stringPool[constantTable[99]] = decryptString("", "");
        stringPool[constantTable[40]] = decryptString("", "");
        stringPool[constantTable[127]] = decryptBlowfish("", "");
        stringPool[constantTable[209]] = decryptString("", "");
        stringPool[constantTable[33]] = decryptBlowfish("", "");
        stringPool[constantTable[41]] = xorDecode("", "");
        stringPool[constantTable[210]] = xorDecode("", "");
        stringPool[constantTable[134]] = decryptBlowfish("", "");
        stringPool[constantTable[139]] = xorDecode("", "");
        stringPool[constantTable[168]] = xorDecode("", "");
        stringPool[constantTable[133]] = decryptBlowfish("", "");
        stringPool[constantTable[179]] = xorDecode("", "");
        stringPool[constantTable[76]] = decryptString("", "");
        stringPool[constantTable[161]] = decryptBlowfish("", "");
        stringPool[constantTable[140]] = xorDecode("", "");
        stringPool[constantTable[142]] = decryptBlowfish("", "");
        stringPool[constantTable[80]] = decryptString("", "");
        stringPool[constantTable[149]] = decryptString("", "");
        stringPool[constantTable[125]] = decryptString("", "");
        stringPool[constantTable[152]] = decryptString("", "");
        stringPool[constantTable[107]] = xorDecode("", "");
        stringPool[constantTable[162]] = decryptBlowfish("", "");
        stringPool[constantTable[141]] = xorDecode("", "");
        stringPool[constantTable[91]] = decryptString("", "");
        stringPool[constantTable[151]] = decryptString("", "");
        stringPool[constantTable[30]] = decryptString("", "");
        stringPool[constantTable[58]] = decryptBlowfish("", "");
        stringPool[constantTable[144]] = xorDecode("", "");
        stringPool[constantTable[31]] = decryptString("", "");
        stringPool[constantTable[57]] = decryptString("", "");
        stringPool[constantTable[81]] = decryptString("", "");
        stringPool[constantTable[194]] = decryptBlowfish("", "");
        stringPool[constantTable[211]] = xorDecode("", "");
        stringPool[constantTable[178]] = decryptBlowfish("", "");
        stringPool[constantTable[86]] = xorDecode("", "");
        stringPool[constantTable[145]] = decryptString("", "");
        stringPool[constantTable[128]] = decryptString("", "");
        stringPool[constantTable[84]] = decryptString("", "");
        stringPool[constantTable[212]] = decryptString("", "");
        stringPool[constantTable[185]] = xorDecode("", "");
        stringPool[constantTable[170]] = xorDecode("", "");
        stringPool[constantTable[197]] = decryptBlowfish("", "");
        stringPool[constantTable[191]] = xorDecode("", "");
        stringPool[constantTable[89]] = decryptString("", "");
        stringPool[constantTable[213]] = xorDecode("", "");
        stringPool[constantTable[204]] = decryptString("", "");
        stringPool[constantTable[214]] = xorDecode("", "");
        stringPool[constantTable[215]] = xorDecode("", "");
        stringPool[constantTable[216]] = xorDecode("", "");
        stringPool[constantTable[129]] = xorDecode("", "");
        stringPool[constantTable[156]] = decryptBlowfish("", "");
        stringPool[constantTable[53]] = decryptString("", "");
        stringPool[constantTable[217]] = decryptBlowfish("", "");
        stringPool[constantTable[218]] = decryptBlowfish("", "");
        stringPool[constantTable[189]] = decryptString("", "");
        stringPool[constantTable[167]] = decryptString("", "");
        stringPool[constantTable[219]] = xorDecode("", "");
        stringPool[constantTable[150]] = decryptBlowfish("", "");
        stringPool[constantTable[148]] = decryptString("", "");
        stringPool[constantTable[163]] = decryptString("", "");
        stringPool[constantTable[181]] = decryptString("", "");
        stringPool[constantTable[175]] = xorDecode("", "");
        stringPool[constantTable[220]] = decryptBlowfish("", "");
        stringPool[constantTable[221]] = xorDecode("", "");
        stringPool[constantTable[159]] = xorDecode("", "");
        stringPool[constantTable[180]] = xorDecode("", "");
        stringPool[constantTable[222]] = decryptBlowfish("", "");
        stringPool[constantTable[124]] = decryptString("", "");
        stringPool[constantTable[223]] = decryptString("", "");
        stringPool[constantTable[169]] = decryptBlowfish("", "");
        stringPool[constantTable[126]] = decryptBlowfish("", "");
        stringPool[constantTable[174]] = decryptString("", "");
        stringPool[constantTable[184]] = decryptBlowfish("", "");
        stringPool[constantTable[160]] = decryptString("", "");
        stringPool[constantTable[224]] = xorDecode("", "");
        stringPool[constantTable[225]] = xorDecode("", "");
        stringPool[constantTable[83]] = decryptBlowfish("", "");
        stringPool[constantTable[183]] = decryptBlowfish("", "");
        stringPool[constantTable[138]] = decryptBlowfish("", "");
        stringPool[constantTable[226]] = decryptBlowfish("", "");
        stringPool[constantTable[186]] = xorDecode("", "");
        stringPool[constantTable[147]] = decryptBlowfish("", "");
        stringPool[constantTable[176]] = decryptBlowfish("", "");
        stringPool[constantTable[52]] = decryptBlowfish("", "");
        stringPool[constantTable[227]] = xorDecode("", "");
        stringPool[constantTable[77]] = decryptBlowfish("", "");
        stringPool[constantTable[228]] = decryptBlowfish("", "");
        stringPool[constantTable[229]] = xorDecode("", "");
        stringPool[constantTable[230]] = decryptBlowfish("", "");
        stringPool[constantTable[231]] = xorDecode("", "");
        stringPool[constantTable[88]] = decryptBlowfish("", "");
        stringPool[constantTable[232]] = decryptString("", "");
        stringPool[constantTable[233]] = decryptString("", "");
        stringPool[constantTable[234]] = decryptBlowfish("", "");
        stringPool[constantTable[235]] = decryptString("", "");
        stringPool[constantTable[205]] = decryptBlowfish("", "");
        stringPool[constantTable[236]] = xorDecode("", "");
        stringPool[constantTable[237]] = decryptString("", "");
        stringPool[constantTable[238]] = decryptBlowfish("", "");
        stringPool[constantTable[85]] = decryptBlowfish("", "");
        stringPool[constantTable[239]] = decryptBlowfish("", "");
        stringPool[constantTable[240]] = xorDecode("", "");
        stringPool[constantTable[137]] = xorDecode("", "");
        stringPool[constantTable[241]] = xorDecode("", "");
        stringPool[constantTable[196]] = decryptBlowfish("", "");
        stringPool[constantTable[242]] = decryptString("", "");
        stringPool[constantTable[90]] = decryptBlowfish("", "");
        stringPool[constantTable[243]] = xorDecode("", "");
        stringPool[constantTable[244]] = xorDecode("", "");
        stringPool[constantTable[245]] = decryptBlowfish("", "");
        stringPool[constantTable[246]] = decryptBlowfish("", "");
        stringPool[constantTable[171]] = decryptBlowfish("", "");
        stringPool[constantTable[247]] = xorDecode("", "");
        stringPool[constantTable[248]] = decryptString("", "");
        stringPool[constantTable[249]] = xorDecode("", "");
        stringPool[constantTable[250]] = decryptString("", "");
        stringPool[constantTable[172]] = decryptBlowfish("", "");
        stringPool[constantTable[251]] = decryptBlowfish("", "");
        stringPool[constantTable[182]] = decryptString("", "");
        stringPool[constantTable[252]] = decryptString("", "");
        stringPool[constantTable[253]] = decryptBlowfish("", "");
        stringPool[constantTable[254]] = xorDecode("", "");
        stringPool[constantTable[207]] = decryptString("", "");
        stringPool[constantTable[255]] = xorDecode("", "");
        stringPool[constantTable[256]] = xorDecode("", "");
        stringPool[constantTable[257]] = decryptString("", "");
        stringPool[constantTable[258]] = xorDecode("", "");
        stringPool[constantTable[259]] = decryptString("", "");
        stringPool[constantTable[260]] = decryptString("", "");
        stringPool[constantTable[261]] = decryptBlowfish("", "");
        stringPool[constantTable[262]] = xorDecode("", "");
        stringPool[constantTable[263]] = decryptBlowfish("", "");
        stringPool[constantTable[177]] = decryptBlowfish("", "");
        stringPool[constantTable[264]] = decryptBlowfish("", "");
        stringPool[constantTable[265]] = decryptString("", "");
        // This is the last pool entry written. initIndexTable runs next and calls length on
        // several entries filled above, so a null entry there would throw NullPointerException
        // during static initialization.
        stringPool[constantTable[266]] = decryptString("", "");
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The MD5 digest of the key is cut with Arrays.copyOf to a length taken from constantTable and
     * used as the DES key, so only that leading part of the digest affects the result.
     */
    private static String decryptString(String encryptedText, String secretKey) {
        try {
            // Base64でエンコードされた文字列をデコード
            byte[] encryptedData = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            // 秘密鍵を使用してキーを生成
            SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constantTable[21]), "DES");
            // 暗号化アルゴリズムを初期化してキーを設定
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constantTable[7], sks);
            // 指定された暗号化データを復号化
            byte[] decodedData = cipher.doFinal(encryptedData);
            // 復号化されたデータを文字列として取得
            return new String(decodedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // 例外が発生した場合のエラーハンドリング
            e.printStackTrace();
            // A null here becomes a null pool entry, which later length reads and decoder calls
            // would dereference.
            return null;
        }
    }
    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNotEqual(int first, int second) {
        return first != second;
    }

    private static void initIndexTable() {
        // constants is sized by a constantTable entry and filled from sums, XORs and masks of
        // constantTable values plus lengths of pool strings, so its contents depend on
        // initStringPool having produced non-null strings.
        constants = new int[constantTable[132]];
        constants[constantTable[0]] = (constantTable[70] ^ constantTable[72] ^ stringPool[constantTable[61]].length()) & (constantTable[133] + constantTable[29] - constantTable[134] + constantTable[109] ^ constantTable[118] + constantTable[38] - constantTable[36] + constantTable[106] ^ -stringPool[constantTable[62]].length());
        // These three entries are plain pool-string lengths, so they change if the decoded text at
        // those pool indexes changes length.
        constants[constantTable[1]] = stringPool[constantTable[65]].length();
        constants[constantTable[7]] = stringPool[constantTable[66]].length();
        constants[constantTable[8]] = stringPool[constantTable[69]].length();
        constants[constantTable[9]] = constantTable[135] ^ constantTable[136];
        constants[constantTable[12]] = constantTable[137] ^ constantTable[138] ^ (constantTable[11] ^ constantTable[1]);
        constants[constantTable[13]] = constantTable[139] ^ constantTable[140];
        constants[constantTable[14]] = constantTable[141] ^ constantTable[142];
        constants[constantTable[21]] = constantTable[143] ^ constantTable[131];
        constants[constantTable[22]] = constantTable[144] ^ constantTable[145];
        constants[constantTable[23]] = constantTable[103] ^ constantTable[6] ^ (constantTable[104] ^ constantTable[42]);
        // Additive operators bind tighter than ^ in Java, so each side's four-term sum is worked
        // out first and the two sums are then XORed.
        constants[constantTable[34]] = constantTable[100] + constantTable[146] - constantTable[147] + constantTable[148] ^ constantTable[149] + constantTable[110] - constantTable[141] + constantTable[75];
        constants[constantTable[35]] = constantTable[150] ^ constantTable[151] ^ (constantTable[0] ^ constantTable[71]);
        constants[constantTable[36]] = constantTable[152] ^ constantTable[134];
        constants[constantTable[37]] = constantTable[23] ^ constantTable[14];
        constants[constantTable[38]] = constantTable[87] ^ constantTable[6] ^ (constantTable[152] ^ constantTable[148]);
        constants[constantTable[39]] = constantTable[56] + constantTable[78] - constantTable[111] + constantTable[42] ^ constantTable[56] + constantTable[45] - constantTable[37] + constantTable[120];
        constants[constantTable[42]] = constantTable[55] ^ constantTable[114];
        constants[constantTable[43]] = constantTable[18] ^ constantTable[9] ^ (constantTable[108] ^ constantTable[35]);
        constants[constantTable[44]] = constantTable[105] + constantTable[50] - constantTable[153] + constantTable[34] ^ constantTable[76] + constantTable[101] - constantTable[144] + constantTable[66];
        constants[constantTable[45]] = constantTable[0] + constantTable[133] - constantTable[70] + constantTable[116] ^ constantTable[65] + constantTable[114] - constantTable[82] + constantTable[73];
        constants[constantTable[46]] = constantTable[120] + constantTable[21] - constantTable[42] + constantTable[154] ^ constantTable[64] + constantTable[111] - constantTable[155] + constantTable[56];
        constants[constantTable[47]] = constantTable[31] ^ constantTable[133];
        constants[constantTable[50]] = constantTable[143] + constantTable[75] - constantTable[156] + constantTable[157] ^ constantTable[100] + constantTable[158] - constantTable[30] + constantTable[32];
        constants[constantTable[2]] = constantTable[49] ^ constantTable[78];
        constants[constantTable[3]] = constantTable[105] + constantTable[159] - constantTable[158] + constantTable[100] ^ constantTable[64] + constantTable[160] - constantTable[75] + constantTable[25];
        constants[constantTable[6]] = constantTable[51] + constantTable[72] - constantTable[71] + constantTable[94] ^ constantTable[161] + constantTable[93] - constantTable[122] + constantTable[16];
        constants[constantTable[10]] = constantTable[162] ^ constantTable[163] ^ (constantTable[128] ^ constantTable[124]);
        constants[constantTable[11]] = constantTable[4] + constantTable[34] - constantTable[164] + constantTable[2] ^ constantTable[24] + constantTable[102] - constantTable[61] + constantTable[165];
        constants[constantTable[15]] = constantTable[7] + constantTable[4] - constantTable[166] + constantTable[16] ^ constantTable[121] + constantTable[71] - constantTable[79] + constantTable[134];
        constants[constantTable[16]] = constantTable[127] + constantTable[119] - constantTable[148] + constantTable[167] ^ constantTable[69] + constantTable[8] - constantTable[70] + constantTable[168];
        constants[constantTable[17]] = constantTable[169] ^ constantTable[170];
        constants[constantTable[18]] = constantTable[169] ^ constantTable[84];
        constants[constantTable[19]] = constantTable[94] ^ constantTable[35];
        constants[constantTable[20]] = constantTable[171] ^ constantTable[170] ^ (constantTable[24] ^ constantTable[108]);
        constants[constantTable[63]] = constantTable[57] + constantTable[50] - constantTable[30] + constantTable[138] ^ constantTable[156] + constantTable[61] - constantTable[172] + constantTable[124];
        constants[constantTable[64]] = constantTable[115] + constantTable[94] - constantTable[122] + constantTable[157] ^ constantTable[1] + constantTable[7] - constantTable[173] + constantTable[94];
        constants[constantTable[67]] = constantTable[145] ^ constantTable[159];
        constants[constantTable[68]] = constantTable[174] ^ constantTable[175] ^ (constantTable[176] ^ constantTable[86]);
        constants[constantTable[70]] = constantTable[177] ^ constantTable[178] ^ (constantTable[36] ^ constantTable[73]);
        constants[constantTable[71]] = constantTable[108] + constantTable[98] - constantTable[61] + constantTable[179] ^ constantTable[75] + constantTable[15] - constantTable[41] + constantTable[135];
        constants[constantTable[72]] = constantTable[58] ^ constantTable[180];
        constants[constantTable[74]] = constantTable[144] ^ constantTable[53] ^ (constantTable[63] ^ constantTable[97]);
        constants[constantTable[87]] = constantTable[181] ^ constantTable[84];
        constants[constantTable[93]] = constantTable[182] ^ constantTable[183] ^ (constantTable[122] ^ constantTable[61]);
        constants[constantTable[94]] = constantTable[184] ^ constantTable[185] ^ (constantTable[186] ^ constantTable[76]);
        constants[constantTable[26]] = constantTable[187] ^ constantTable[56];
        // Java gives & higher precedence than ^, so the masked group on the right is computed
        // first and then XORed into the rest of the expression.
        constants[constantTable[95]] = constantTable[92] ^ constantTable[188] ^ (constantTable[35] ^ constantTable[96]) & (constantTable[119] ^ constantTable[8] ^ constantTable[54]);
        constants[constantTable[96]] = constantTable[11] ^ constantTable[93];
        constants[constantTable[97]] = constantTable[4] ^ constantTable[24] ^ (constantTable[38] ^ constantTable[27]);
        constants[constantTable[98]] = constantTable[125] + constantTable[119] - constantTable[150] + constantTable[185] ^ constantTable[79] + constantTable[21] - constantTable[118] + constantTable[33];
        constants[constantTable[102]] = constantTable[55] ^ constantTable[48];
        constants[constantTable[103]] = constantTable[189] ^ constantTable[86];
        constants[constantTable[104]] = constantTable[37] ^ constantTable[109];
        constants[constantTable[105]] = constantTable[67] ^ constantTable[44];
        constants[constantTable[106]] = constantTable[74] ^ constantTable[15];
        constants[constantTable[60]] = constantTable[35] ^ constantTable[103];
        constants[constantTable[27]] = constantTable[15] ^ constantTable[18] ^ (constantTable[104] ^ constantTable[97]);
        constants[constantTable[108]] = constantTable[94] ^ constantTable[50];
        constants[constantTable[109]] = constantTable[82] ^ constantTable[190];
        constants[constantTable[110]] = constantTable[128] + constantTable[191] - constantTable[147] + constantTable[121] ^ constantTable[192] + constantTable[34] - constantTable[72] + constantTable[122];
        constants[constantTable[59]] = constantTable[16] ^ constantTable[63];
        constants[constantTable[111]] = constantTable[193] ^ constantTable[143];
        constants[constantTable[119]] = constantTable[180] ^ constantTable[91] ^ (constantTable[194] ^ constantTable[107]);
        constants[constantTable[120]] = constantTable[27] ^ constantTable[99];
        constants[constantTable[121]] = constantTable[7] + constantTable[94] - constantTable[195] + constantTable[16] ^ (constantTable[19] ^ constantTable[17]);
        constants[constantTable[122]] = constantTable[30] ^ constantTable[89] ^ (constantTable[183] ^ constantTable[150]);
        constants[constantTable[82]] = constantTable[196] ^ constantTable[197];
        constants[constantTable[32]] = constantTable[59] ^ constantTable[99];
        constants[constantTable[55]] = constantTable[61] ^ constantTable[106] ^ (constantTable[15] ^ constantTable[71]);
        constants[constantTable[56]] = constantTable[105] ^ constantTable[121] ^ (constantTable[14] ^ constantTable[105]);
        constants[constantTable[61]] = constantTable[81] + constantTable[198] - constantTable[199] + constantTable[103] ^ constantTable[143] + constantTable[146] - constantTable[123] + constantTable[119];
        constants[constantTable[62]] = constantTable[14] ^ constantTable[92];
        constants[constantTable[65]] = constantTable[16] ^ constantTable[68] ^ (constantTable[182] ^ constantTable[84]);
        constants[constantTable[66]] = constantTable[200] ^ constantTable[33] ^ (constantTable[77] ^ constantTable[152]);
        constants[constantTable[69]] = constantTable[105] ^ constantTable[33];
        constants[constantTable[28]] = constantTable[71] ^ constantTable[37] ^ (constantTable[56] ^ constantTable[93]);
        constants[constantTable[73]] = constantTable[169] + constantTable[176] - constantTable[201] + constantTable[89] ^ constantTable[58] + constantTable[115] - constantTable[61] + constantTable[38];
        constants[constantTable[25]] = constantTable[202] ^ constantTable[123] ^ (constantTable[161] ^ constantTable[160]);
        constants[constantTable[92]] = constantTable[187] + constantTable[2] - constantTable[203] + constantTable[109] ^ constantTable[140] + constantTable[48] - constantTable[204] + constantTable[111];
        constants[constantTable[112]] = constantTable[205] ^ constantTable[142];
        constants[constantTable[24]] = constantTable[70] ^ constantTable[157] ^ (constantTable[43] ^ constantTable[21]);
        constants[constantTable[5]] = constantTable[95] ^ constantTable[33];
        constants[constantTable[113]] = constantTable[9] + constantTable[10] - constantTable[206] + constantTable[146] ^ constantTable[130] + constantTable[14] - constantTable[47] + constantTable[4];
        constants[constantTable[114]] = constantTable[103] ^ constantTable[12] ^ (constantTable[207] ^ constantTable[57]);
        // Here the sum on the right is computed before any XOR, because + and - bind tighter than
        // ^, even though no parentheses group it.
        constants[constantTable[115]] = constantTable[38] ^ constantTable[67] ^ constantTable[113] + constantTable[15] - constantTable[122] + constantTable[24];
        constants[constantTable[4]] = constantTable[14] ^ constantTable[24];
        constants[constantTable[116]] = constantTable[39] ^ constantTable[61];
        constants[constantTable[117]] = constantTable[18] ^ constantTable[190];
        constants[constantTable[118]] = constantTable[15] ^ constantTable[190] ^ (constantTable[169] ^ constantTable[168]);
        // This last write fills the entry that initStrings reads to size configKeys, so constants
        // has to be complete before that array is created.
        constants[constantTable[193]] = constantTable[186] ^ constantTable[58];
    }
    /**
     * Opposite polarity to nonZeroFlag: zero picks constantTable[1] and returns true, and a
     * nonzero value returns the low bit of constantTable[0]. onClose, update and open use it where
     * the tested boolean is expected to be false.
     */
    private static boolean isFlagSet(int value) {
        int flag;
        if (isZero(value)) {
            flag = constantTable[1];
            "".length();
            if ("  ".length() == 0) {
                return ((0xe0 ^ 0xaa ^ (0xdd ^ 0x90)) & (32 + 65 - 54 + 100 ^ 100 + 2 - 3 + 37 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constantTable[0];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    /**
     * Rebuilds an existing menu from config without writing anything, unlike the three-argument
     * constructor. editing keeps the value from its field initializer, and the icon map starts
     * empty.
     */
    public EnemyTrackerMenu(BedWars plugin, String m) {
        this.plugin = plugin;
        this.icons = new HashMap<>();
        this.name = m;

        // The size is read back from the menus config at a path built from the menu name and two
        // configKeys entries; open later multiplies it by a table factor to get the slot count.
        this.size = plugin.getMenus().getInt(configKeys[constants[constantTable[13]]] + name + configKeys[constants[constantTable[14]]]);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * A click on a team's wool: once no bed is left, the player's team tracks that team, paid with
     * the material and amount that open() shows from the voted shop's config.
     */
    public void track(Player player, ArenaTeam team) {
        // Player data supplies the arena and the team. The guard below returns without charging
        // anything when there is no arena or team, when any bed is still alive, or when the
        // clicked color is already the target.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        Arena arena = data.getArena();
        if (arena == null || data.getArenaTeam() == null || !arena.getAliveBeds().isEmpty()
                || team.getArenaColor().equals(data.getArenaTeam().getTargetTeam())) {
            return;
        }
        // The material and price are read from the voted shop with the same two keys that open and
        // update use for the short-of-price status, so that status and the charge agree.
        Material material = Material.matchMaterial(plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig()
                .getString(configKeys[constants[constantTable[28]]]));
        int price = plugin.getShopManager().getShop(arena.getShopVote().get()).getConfig()
                .getInt(configKeys[constants[constantTable[73]]]);
        // For example, with a price of 16 and 12 of the material carried, 12 < 16 and the method
        // returns with nothing changed; 16 or more goes on to payment.
        if (getAmount(player, material) < price) {
            return;
        }
        // Payment is taken through the plugin's util before the target changes, so a failure
        // inside removeItem leaves the target as it was.
        plugin.getUtil().removeItem(player, material, price);
        // The target is stored on the team object rather than on the player, and open and update
        // read it from there for every member's view.
        data.getArenaTeam().setTargetTeam(team.getArenaColor());
        // update redraws the player's open top inventory, so the status and cost lines reflect the
        // new target right away without reopening the menu.
        update(player);
    }

    private static boolean isSame(int left, int right) {
        return left == right;
    }

    private static boolean isAtMost(int left, int right) {
        return left <= right;
    }
}
