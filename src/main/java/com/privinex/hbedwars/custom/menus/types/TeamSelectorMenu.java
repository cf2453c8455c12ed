/*
 * Builds a team selection menu and keeps its layout in the plugin's menus file and its texts in
 * each language file. A static initializer fills four lookup tables in a fixed order: integers,
 * raw decoded strings, indexes, then config-key fragments. Every config path, NBT key and size
 * used by the instance methods is read back from those tables. open and update paint the stored
 * icons and, while the viewer is in a waiting, starting or full arena, one tagged wool item per
 * team with a localized name and lore. onClose works only in edit mode: it rebuilds the shared
 * icons map from the closed inventory, writes each slot back and seeds missing per-language
 * entries.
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
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Instances share the four static tables but each has its own icons map and editing flag. The
 * menus file holds the row count and class simple name under paths built from the menu name; each
 * language file holds the title and the team item name and lore texts.
 */
public class TeamSelectorMenu implements MenuInterface {

    // Decoded config key fragments
    private static String[] strings;
    // Constant table used for every index and number
    private static int[] numbers;
    // Raw decoded strings, mostly used for their lengths
    private static String[] rawStrings;
    // Indexes into the string table
    private static int[] indexes;

    // Menu name
    private final String name;

    // Plugin
    private final BedWars plugin;

    // Icons
    private final HashMap<Integer, MenuIconInterface> icons;

    // Is the menu in edit mode?
    private boolean editing = indexes[numbers[0]] != 0;

    // Menu Size (rows)
    private final int size;

    static {
        // The order of these calls is required. Every later step indexes numbers, initIndexes
        // reads lengths of rawStrings entries, and initStrings reads both indexes and rawStrings.
        // Swapping any two calls would dereference a still-null array and fail class loading with
        // an ExceptionInInitializerError.
        initNumbers();
        initRawStrings();
        initIndexes();
        initStrings();
    }

    /**
     * Loads an existing menu; the size is read from the menus file.
     */
    public TeamSelectorMenu(BedWars plugin, String name) {
        // By the time this body runs, static initialization has finished and the editing field
        // initializer has already read its start value from the indexes table. So no instance ever
        // sees the tables half built.
        this.plugin = plugin;
        this.icons = new HashMap<>();
        this.name = name;
        // The row count is read once from a path made of a prefix fragment, the menu name and a
        // suffix fragment, all taken from the strings table. Because size is final, a later change
        // to that entry in the file has no effect on this instance; a new instance has to be built
        // to pick it up.
        this.size = this.plugin.getMenus()
                .getInt(String.valueOf(new StringBuilder().append(strings[indexes[numbers[6]]]).append(this.name)
                .append(strings[indexes[numbers[8]]])));
    }

    /**
     * Creates the menu and writes its defaults to the menus file and every language file.
     *
     * @param plugin The HBedWars instance.
     * @param name   Menu name.
     * @param size   Menu size in rows.
     */
    public TeamSelectorMenu(BedWars plugin, String name, int size) {
        // Unlike the loading constructor, this one takes the row count from the caller and records
        // it in the menus file instead of reading it.
        this.plugin = plugin;
        this.icons = new HashMap<>();
        this.name = name;
        this.size = size;

        // The menus file receives two entries at paths built as prefix plus name plus suffix: the
        // row count boxed as an Integer and the runtime class's simple name.
        HConfiguration menuConfig = this.plugin.getMenus();
        menuConfig.set(String.valueOf(new StringBuilder().append(strings[indexes[numbers[0]]]).append(this.name).append(strings[indexes[numbers[1]]])), Integer.valueOf(size));
        menuConfig.set(String.valueOf(new StringBuilder().append(strings[indexes[numbers[2]]]).append(this.name).append(strings[indexes[numbers[3]]])), getClass().getSimpleName());
        // The menus file is saved before any language file is touched, so an exception while
        // writing a language still leaves both menu entries on disk.
        menuConfig.save();
        rawStrings[numbers[0]].length();
        // Every loaded language receives a default title for the new menu; the loop runs zero
        // times if no languages are registered.
        Iterator iterator = this.plugin.getLanguageManager().getLanguages().values().iterator();
        while (isNonZero(truthy(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
            Language language = (Language) iterator.next();
            HConfiguration config = language.getConfig();
            // The default title is one character of the upper-cased name followed by a substring
            // of the lower-cased name, at positions taken from the indexes table. A name too short
            // for those positions makes charAt or substring throw StringIndexOutOfBoundsException.
            // Any value already at that path is overwritten, whereas onClose only fills paths that
            // are unset.
            config.set(String.valueOf(new StringBuilder().append(strings[indexes[numbers[4]]]).append(this.name).append(strings[indexes[numbers[5]]])), String.valueOf(new StringBuilder().append(name.toUpperCase().charAt(indexes[numbers[0]])).append(name.toLowerCase().substring(indexes[numbers[1]]))));
            // Each language file is saved inside the loop, once per language, right after its
            // single title entry is set.
            config.save();
            rawStrings[numbers[1]].length();
            rawStrings[numbers[2]].length();
            "".length();
            if (isPositive(rawStrings[numbers[3]].length()
                    & (rawStrings[numbers[4]].length() ^ -rawStrings[numbers[5]].length()))) {
                throw null;
            }
        }
    }

    /**
     * Plain less-than comparison; below builds on it, and xorDecodeRaw uses it directly as its
     * loop test.
     */
    private static boolean isLess(int i, int i2) {
        return i < i2;
    }

    /**
     * Reports whether i exceeds i2 by choosing the low bit of numbers[1] (true) or numbers[0]
     * (false). open and update call it to decide when the team slot cursor must jump ahead.
     */
    private static boolean greater(int i, int i2) {
        int result;
        if (isGreater(i, i2)) {
            result = numbers[1];
            "".length();
            if ("  ".length() <= 0) {
                return ((0x6a ^ 0x4a) & ~(0xbd ^ 0x9d) & 1) != 0;
            }
        } else {
            result = numbers[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Reports whether obj is non-null through the same low-bit choice. It guards the arena lookup
     * in open and update and the per-slot item check in onClose.
     */
    private static boolean present(Object obj) {
        int result;
        if (isNotNull(obj)) {
            result = numbers[1];
            "".length();
            if (((0x4d ^ 0x42) & ~(0x69 ^ 0x66)) > "   ".length()) {
                return ((0x5e ^ 0x56) & ~(0x3d ^ 0x35) & 1) != 0;
            }
        } else {
            result = numbers[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Plain equality; only the loop body of xorDecode calls it.
     */
    private static boolean isEqual(int i, int i2) {
        return i == i2;
    }

    /**
     * Turns the 1/0 ints produced by the ternaries at call sites back into a boolean. Almost every
     * condition in the class is wrapped in this call.
     */
    private static boolean isNonZero(int i) {
        return i != 0;
    }

    /**
     * True for zero and every negative value.
     */
    private static boolean isNotPositive(int i) {
        return i <= 0;
    }

    /**
     * True only for zero. falsy uses it to invert its input.
     */
    private static boolean isZero(int i) {
        return i == 0;
    }

    @Override
    public void open(Player player) {
        // The stored profile supplies both the language choice and the current arena. It is
        // dereferenced straight away, so a player without a profile makes open throw a
        // NullPointerException before anything is shown.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // All visible text below comes from this language config, not from the menus file; only
        // the icon layout lives in the menus file.
        HConfiguration config = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();
        // The slot count is size rows times a per-row count from the indexes table. The title is
        // looked up at prefix plus name plus suffix and passed through plugin.text for this
        // viewer. The inventory has no holder, so it is recognized later only through the opened
        // map filled at the end of open.
        Inventory inventory = Bukkit.createInventory(null, indexes[numbers[9]] * size, plugin.text(player, config.getString(String.valueOf(new StringBuilder().append(strings[indexes[numbers[10]]]).append(name).append(strings[indexes[numbers[9]]])))));
        // Stored icons are placed first. A team wool item placed later on the same slot overwrites
        // the icon.
        icons.forEach((iconSlot, icon) -> {
            int intValue = iconSlot;
            ItemStack itemStack;
            // In edit mode the icon's stored stack goes in as is, and onClose later rebuilds icons
            // from whatever stacks remain in the inventory. Outside edit mode, display(player)
            // supplies the version built for this viewer.
            if (isNonZero(truthy(editing ? 1 : 0) ? 1 : 0)) {
                itemStack = icon.getItemStack();
                rawStrings[numbers[209]].length();
                "".length();
                if (isNonZero((numbers[7] ^ numbers[126]) & (numbers[85] ^ numbers[105] ^ numbers[171]))) {
                    return;
                }
            } else {
                // display receives the viewer, so the same icon can render differently for
                // different players opening the same menu.
                itemStack = icon.display(player);
            }
            inventory.setItem(intValue, itemStack);
        });
        // Each negated falsy term is true exactly when the arena is in that state. The whole test
        // therefore reads: the player has an arena, and it is WAITING, STARTING or FULL. getArena
        // is called again for every check, so all of them depend on it returning the same arena
        // each time.
        if (isNonZero(present(data.getArena()) ? 1 : 0)
                && (!isNonZero(falsy(data.getArena().isGameState(GameState.WAITING) ? 1 : 0) ? 1 : 0)
                || !isNonZero(falsy(data.getArena().isGameState(GameState.STARTING) ? 1 : 0) ? 1 : 0)
                || isNonZero(truthy(data.getArena().isGameState(GameState.FULL) ? 1 : 0) ? 1 : 0))) {
            // The slot cursor starts at a table-defined slot and moves forward by one per team,
            // plus the jumps below.
            int slot = indexes[numbers[11]];
            Arena arena = data.getArena();
            // Teams are placed in the iteration order of the arena's team map values, and that
            // order decides which team lands in which slot.
            Iterator iterator = arena.getArenaTeams().values().iterator();
            while (isNonZero(truthy(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                ArenaTeam arenaTeam = (ArenaTeam) iterator.next();
                // The jump test runs before every team, not only once. With threshold t, a cursor
                // at t+1 jumps to t+3 and places there; the next cursor is t+4, which jumps to
                // t+6, so every team after the threshold sits three slots after the previous one.
                if (isNonZero(greater(slot, indexes[numbers[12]]) ? 1 : 0)) {
                    slot += 2;
                }
                // A fresh builder per team, seeded from the team color's wool item, with
                // applyAttributes applied before the name and lore are set.
                ItemBuilder itemBuilder = new ItemBuilder(arenaTeam.getArenaColor().getWool()).applyAttributes();
                // The name template comes from the language config, and two placeholder fragments
                // in it are replaced. One becomes the team name localized for the viewer's
                // language by the plugin util, the other the color's chat-color code. Unlike the
                // lore lines, the name is not passed through plugin.text.
                itemBuilder.setName(config.getString(String.valueOf(new StringBuilder().append(strings[indexes[numbers[11]]]).append(name).append(strings[indexes[numbers[13]]]))).replace(strings[indexes[numbers[14]]], plugin.getUtil().getTeamName(arenaTeam.getArenaColor(), data.getLanguage())).replace(strings[indexes[numbers[15]]], arenaTeam.getArenaColor().getChatColor().toString()));
                rawStrings[numbers[163]].length();
                // Each configured lore line is compared case-insensitively with two marker
                // fragments. A matching line is replaced by generated lines; any other line is
                // copied after plugin.text. An absent or empty list gives the item no lore.
                config.getStringList(String.valueOf(new StringBuilder().append(strings[indexes[numbers[16]]]).append(name).append(strings[indexes[numbers[17]]]))).forEach(line -> {
                    // First marker: a team with no players gets a single configured line.
                    // Otherwise each member adds one line, with a name placeholder replaced by
                    // that member's name, in the order of the team's player collection.
                    if (isNonZero(truthy(line.equalsIgnoreCase(strings[indexes[numbers[59]]]) ? 1 : 0) ? 1 : 0)) {
                        if (isNonZero(truthy(arenaTeam.getPlayers().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            itemBuilder.addLoreLine(plugin.text(player, config.getString(strings[indexes[numbers[60]]])));
                            rawStrings[numbers[169]].length();
                            rawStrings[numbers[170]].length();
                            "".length();
                            if (isPositive((numbers[44] ^ numbers[51]) & (numbers[52] ^ numbers[43] ^ numbers[171]))) {
                                return;
                            }
                        } else {
                            arenaTeam.getPlayers().forEach(member -> {
                                // The member name is substituted before plugin.text runs, so the
                                // member's name is passed through plugin.text along with the rest
                                // of the line.
                                itemBuilder.addLoreLine(plugin.text(player, config.getString(strings[indexes[numbers[65]]]).replace(strings[indexes[numbers[66]]], member.getName())));
                                rawStrings[numbers[185]].length();
                            });
                            rawStrings[numbers[172]].length();
                            "".length();
                            if (isNotNull(null)) {
                                return;
                            }
                        }
                    } else if (isNonZero(truthy(line.equalsIgnoreCase(strings[indexes[numbers[61]]]) ? 1 : 0) ? 1 : 0)) {
                        // Second marker: a three-way status checked in this order: the viewer is
                        // in this team, the team is full, otherwise the last line. Because
                        // membership is tested first, a viewer inside a full team gets the first
                        // line, not the full one.
                        if (isNonZero(truthy(arenaTeam.getPlayers().contains(player) ? 1 : 0) ? 1 : 0)) {
                            itemBuilder.addLoreLine(plugin.text(player, config.getString(strings[indexes[numbers[62]]])));
                            rawStrings[numbers[173]].length();
                            rawStrings[numbers[174]].length();
                            "".length();
                            if (isPositive(-(numbers[139] ^ numbers[134] ^ (numbers[175] ^ numbers[176])))) {
                                return;
                            }
                        } else if (isNonZero(atLeast(arenaTeam.getPlayers().size(), arena.getGroup().getTeamSize()) ? 1 : 0)) {
                            itemBuilder.addLoreLine(plugin.text(player, config.getString(strings[indexes[numbers[63]]])));
                            rawStrings[numbers[177]].length();
                            rawStrings[numbers[178]].length();
                            "".length();
                            if (isNegative(rawStrings[numbers[179]].length())) {
                                return;
                            }
                        } else {
                            itemBuilder.addLoreLine(plugin.text(player, config.getString(strings[indexes[numbers[64]]])));
                            rawStrings[numbers[180]].length();
                            rawStrings[numbers[181]].length();
                            "".length();
                            if (isNegative(numbers[49] ^ numbers[21] ^ (numbers[133] ^ numbers[168]))) {
                                return;
                            }
                        }
                    } else {
                        // Lines that match neither marker are kept and only resolved for the
                        // viewer through plugin.text.
                        itemBuilder.addLoreLine(plugin.text(player, line));
                        rawStrings[numbers[182]].length();
                    }
                });
                // build runs once per team, after the name and every lore line have been added.
                ItemStack stack = itemBuilder.build();
                // The color's enum constant name is what gets stored on the item, not its display
                // name, so the tag value is the same in every language.
                String colorName = arenaTeam.getArenaColor().name();
                // NBTEditor.set takes the value followed by a varargs key path. Here the path has
                // exactly one key, taken from the strings table.
                Object[] keys = new Object[indexes[numbers[1]]];
                keys[indexes[numbers[0]]] = strings[indexes[numbers[12]]];
                // The stack returned by set, carrying the color tag, is what goes into the
                // inventory; the stack from build is not used again.
                inventory.setItem(slot, NBTEditor.set(stack, colorName, keys));
                // The cursor moves on after each team, so teams that pass no threshold sit in
                // consecutive slots.
                slot++;
                rawStrings[numbers[164]].length();
                "".length();
                if (isPositive(-rawStrings[numbers[165]].length())) {
                    return;
                }
            }
        }
        // Open menus are tracked per player as a map from inventory to menu. The inner map is
        // created on first use, and one player can hold several registered inventories.
        if (isNonZero(falsy(plugin.getMenuManager().getOpened().containsKey(player) ? 1 : 0) ? 1 : 0)) {
            plugin.getMenuManager().getOpened().put(player, new HashMap<>());
            rawStrings[numbers[166]].length();
        }
        // Registration happens before openInventory, so code that looks this inventory up in the
        // opened map finds this menu from the moment it is shown.
        plugin.getMenuManager().getOpened().get(player).put(inventory, this);
        rawStrings[numbers[167]].length();
        player.openInventory(inventory);
        rawStrings[numbers[168]].length();
    }

    @Override
    public void update(Player player) {
        // Reuses the player's current top inventory instead of creating one, so the title and size
        // stay as they were when opened and nothing is registered again. Whatever inventory is on
        // top receives the items, whichever menu it came from.
        Inventory inventory = player.getOpenInventory().getTopInventory();
        // Slots are overwritten in place and never cleared. A slot whose icon was removed from the
        // map keeps its old item until the menu is opened again.
        icons.forEach((iconSlot, icon) -> {
            int intValue = iconSlot;
            ItemStack itemStack;
            if (isNonZero(truthy(editing ? 1 : 0) ? 1 : 0)) {
                itemStack = icon.getItemStack();
                rawStrings[numbers[6]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
            } else {
                // Outside edit mode each icon is rendered again for the viewer, which is what lets
                // a refresh show changed per-player data.
                itemStack = icon.display(player);
            }
            inventory.setItem(intValue, itemStack);
        });
        // Here the profile and language are fetched after the icons are painted, the reverse of
        // open's order; icon painting does not use either of them.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        HConfiguration config = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();
        // Same arena gate as in open: there must be an arena, and it must be in the WAITING,
        // STARTING or FULL state.
        if (isNonZero(present(data.getArena()) ? 1 : 0)
                && (!isNonZero(falsy(data.getArena().isGameState(GameState.WAITING) ? 1 : 0) ? 1 : 0)
                || !isNonZero(falsy(data.getArena().isGameState(GameState.STARTING) ? 1 : 0) ? 1 : 0)
                || isNonZero(truthy(data.getArena().isGameState(GameState.FULL) ? 1 : 0) ? 1 : 0))) {
            // The cursor start and the jump threshold come from the same index entries open uses,
            // so refreshed team items land on the same slots as when the menu was opened.
            int i = indexes[numbers[11]];
            Arena arena = data.getArena();
            Iterator iterator = arena.getArenaTeams().values().iterator();
            while (isNonZero(truthy(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                ArenaTeam arenaTeam = (ArenaTeam) iterator.next();
                // Same jump rule as in open: once past the threshold, every later team moves two
                // further slots on.
                if (isNonZero(greater(i, indexes[numbers[12]]) ? 1 : 0)) {
                    i += 2;
                }
                ItemBuilder itemBuilder = new ItemBuilder(arenaTeam.getArenaColor().getWool()).applyAttributes();
                // The name path and placeholders here are read from different strings entries than
                // in open. Refreshed items match freshly opened ones only as far as those
                // fragments produce the same paths and placeholders.
                itemBuilder.setName(config.getString(String.valueOf(new StringBuilder().append(strings[indexes[numbers[18]]]).append(name).append(strings[indexes[numbers[19]]]))).replace(strings[indexes[numbers[20]]], plugin.getUtil().getTeamName(arenaTeam.getArenaColor(), data.getLanguage())).replace(strings[indexes[numbers[21]]], arenaTeam.getArenaColor().getChatColor().toString()));
                rawStrings[numbers[183]].length();
                // Lore expansion follows the same two-marker scheme as open, with its own marker
                // and line entries from the strings table.
                config.getStringList(String.valueOf(new StringBuilder().append(strings[indexes[numbers[22]]]).append(name).append(strings[indexes[numbers[23]]]))).forEach(line -> {
                    if (isNonZero(truthy(line.equalsIgnoreCase(strings[indexes[numbers[51]]]) ? 1 : 0) ? 1 : 0)) {
                        if (isNonZero(truthy(arenaTeam.getPlayers().isEmpty() ? 1 : 0) ? 1 : 0)) {
                            itemBuilder.addLoreLine(plugin.text(player, config.getString(strings[indexes[numbers[52]]])));
                            rawStrings[numbers[139]].length();
                            rawStrings[numbers[140]].length();
                            "".length();
                            if (isNotNull(null)) {
                                return;
                            }
                        } else {
                            // One generated line per team member, with the member's name
                            // substituted before plugin.text.
                            arenaTeam.getPlayers().forEach(member -> {
                                itemBuilder.addLoreLine(plugin.text(player, config.getString(strings[indexes[numbers[57]]]).replace(strings[indexes[numbers[58]]], member.getName())));
                                rawStrings[numbers[162]].length();
                            });
                            rawStrings[numbers[141]].length();
                            "".length();
                            if (isNotNull(null)) {
                                return;
                            }
                        }
                    } else if (isNonZero(truthy(line.equalsIgnoreCase(strings[indexes[numbers[53]]]) ? 1 : 0) ? 1 : 0)) {
                        // Same ordering as in open: membership in the team is checked before
                        // fullness.
                        if (isNonZero(truthy(arenaTeam.getPlayers().contains(player) ? 1 : 0) ? 1 : 0)) {
                            itemBuilder.addLoreLine(plugin.text(player, config.getString(strings[indexes[numbers[54]]])));
                            rawStrings[numbers[142]].length();
                            rawStrings[numbers[143]].length();
                            "".length();
                            if (isNegative(rawStrings[numbers[144]].length())) {
                                return;
                            }
                        } else if (isNonZero(atLeast(arenaTeam.getPlayers().size(), arena.getGroup().getTeamSize()) ? 1 : 0)) {
                            itemBuilder.addLoreLine(plugin.text(player, config.getString(strings[indexes[numbers[55]]])));
                            rawStrings[numbers[145]].length();
                            rawStrings[numbers[146]].length();
                            "".length();
                            if (isZero(rawStrings[numbers[147]].length())) {
                                return;
                            }
                        } else {
                            itemBuilder.addLoreLine(plugin.text(player, config.getString(strings[indexes[numbers[56]]])));
                            rawStrings[numbers[148]].length();
                            rawStrings[numbers[149]].length();
                            "".length();
                            if (isNotPositive(rawStrings[numbers[150]].length())) {
                                return;
                            }
                        }
                    } else {
                        // Ordinary lines are passed through plugin.text unchanged otherwise.
                        itemBuilder.addLoreLine(plugin.text(player, line));
                        rawStrings[numbers[151]].length();
                    }
                });
                ItemStack stack = itemBuilder.build();
                String colorName = arenaTeam.getArenaColor().name();
                Object[] keys = new Object[indexes[numbers[1]]];
                // The tag key is taken from a different strings entry than in open; code that
                // reads the color back finds it only if both entries produce the same key.
                keys[indexes[numbers[0]]] = strings[indexes[numbers[24]]];
                // The stack returned by NBTEditor.set is placed at the cursor slot, replacing
                // whatever the slot held.
                inventory.setItem(i, NBTEditor.set(stack, colorName, keys));
                i++;
                rawStrings[numbers[184]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
            }
        }
    }

    /**
     * Returns the live map itself, so callers that add or remove entries change what open, update
     * and onClose see.
     */
    @Override
    public HashMap<Integer, MenuIconInterface> getIcons() {
        return icons;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isEditing() {
        return editing;
    }

    /**
     * Changes how later open and update calls render icons and whether onClose saves anything; an
     * inventory already on screen is not repainted.
     */
    @Override
    public void setEditing(boolean bl) {
        editing = bl;
    }

    @Override
    public void onClose(Player player, Inventory inventory) {
        // Outside edit mode a close does nothing: the inventory is not read and no file is
        // written.
        if (isNonZero(truthy(editing ? 1 : 0) ? 1 : 0)) {
            // The first pass rebuilds the icons map from the closed inventory, slot by slot, up to
            // getSize.
            int slot = indexes[numbers[0]];
            while (isNonZero(below(slot, inventory.getSize()) ? 1 : 0)) {
                ItemStack itemStack = inventory.getItem(slot);
                // The labelled block gives the parse-failure path a way out that skips both remove
                // calls, so an icon already mapped to that slot stays in the map unchanged.
                check: {
                    // An empty slot drops any icon mapped to it.
                    if (isNonZero(present(itemStack) ? 1 : 0)) {
                        Object[] keys = new Object[indexes[numbers[1]]];
                        keys[indexes[numbers[0]]] = strings[indexes[numbers[25]]];
                        // Only stacks carrying the marker tag become icons. Any other item left in
                        // a slot while editing removes that slot's icon, and the later passes then
                        // treat the slot as empty.
                        if (isNonZero(truthy(NBTEditor.contains(itemStack, keys) ? 1 : 0) ? 1 : 0)) {
                            try {
                                JSONParser parser = new JSONParser();
                                Object[] dataKeys = new Object[indexes[numbers[1]]];
                                dataKeys[indexes[numbers[0]]] = strings[indexes[numbers[26]]];
                                // The tag's string value is parsed as JSON and becomes the new
                                // icon's data, together with the stack and its slot.
                                JSONObject jsonObject = (JSONObject) parser.parse(NBTEditor.getString(itemStack, dataKeys));
                                // put replaces any icon already at this slot, so moving a tagged
                                // item during editing moves the icon with it.
                                icons.put(slot, new CustomIcon(plugin, this, slot, itemStack, jsonObject));
                                rawStrings[numbers[201]].length();
                            } catch (ParseException e) {
                                e.printStackTrace();
                                player.sendMessage(plugin.text(player, String.valueOf(new StringBuilder().append(strings[indexes[numbers[27]]]).append(e.getMessage()))));
                                break check;
                            }
                            rawStrings[numbers[158]].length();
                            "".length();
                            if (isLess((numbers[164] ^ numbers[132]) & (numbers[28] ^ numbers[63] ^ numbers[171]),
                                    (numbers[124] ^ numbers[77]) & (numbers[20] ^ numbers[35] ^ numbers[171]))) {
                                return;
                            }
                        } else {
                            icons.remove(slot);
                        }
                    } else {
                        // The same removal as the untagged case, for an empty slot.
                        icons.remove(slot);
                    }
                }
                slot++;
                rawStrings[numbers[210]].length();
                "".length();
                if (isAtLeast(rawStrings[numbers[211]].length(), rawStrings[numbers[195]].length())) {
                    return;
                }
            }
            // The second pass writes every slot of the closed inventory back to the menus file,
            // whether or not it holds an icon.
            HConfiguration menus = plugin.getMenus();
            int index = indexes[numbers[0]];
            while (isNonZero(below(index, inventory.getSize()) ? 1 : 0)) {
                // Slots without an icon get null at their per-slot path, so the path no longer
                // holds an item and JSON from an earlier save.
                if (isNonZero(falsy(icons.containsKey(index) ? 1 : 0) ? 1 : 0)) {
                    menus.set(String.valueOf(new StringBuilder().append(strings[indexes[numbers[28]]]).append(name).append(strings[indexes[numbers[29]]]).append(index)), null);
                    rawStrings[numbers[212]].length();
                    "".length();
                    if (isNotPositive(rawStrings[numbers[193]].length())) {
                        return;
                    }
                } else {
                    MenuIconInterface iconInterface = icons.get(index);
                    // Each icon writes two child entries under its slot path: the item stack
                    // itself and its JSON text, Base64-encoded by the plugin util. The slot number
                    // is appended straight after a separator fragment.
                    menus.set(String.valueOf(new StringBuilder().append(strings[indexes[numbers[30]]]).append(name).append(strings[indexes[numbers[31]]]).append(index).append(strings[indexes[numbers[32]]])), iconInterface.getItemStack());
                    menus.set(String.valueOf(new StringBuilder().append(strings[indexes[numbers[33]]]).append(name).append(strings[indexes[numbers[34]]]).append(index).append(strings[indexes[numbers[35]]])), plugin.getUtil().base64Encode(iconInterface.getJsonObject().toJSONString()));
                }
                index++;
                rawStrings[numbers[213]].length();
                "".length();
                if (isNegative(rawStrings[numbers[199]].length())) {
                    return;
                }
            }
            // The menus file is saved and reloaded once, after all slots have been written, rather
            // than once per slot.
            menus.save().reload();
            // The third pass seeds each language file. It walks icon slots, not inventory slots,
            // so language entries for removed icons are left in place and never deleted here.
            Iterator iterator = plugin.getLanguageManager().getLanguages().values().iterator();
            while (isNonZero(truthy(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                Language language = (Language) iterator.next();
                HConfiguration config = language.getConfig();
                icons.keySet().forEach(iconSlot -> {
                    // Only unset paths are written, so names already edited or translated in a
                    // language file are kept.
                    if (isNonZero(falsy(config.isSet(String.valueOf(new StringBuilder().append(strings[indexes[numbers[36]]]).append(name).append(strings[indexes[numbers[37]]]).append(iconSlot).append(strings[indexes[numbers[38]]]))) ? 1 : 0) ? 1 : 0)) {
                        // The default name is a single fixed fragment from the strings table.
                        config.set(String.valueOf(new StringBuilder().append(strings[indexes[numbers[39]]]).append(name).append(strings[indexes[numbers[40]]]).append(iconSlot).append(strings[indexes[numbers[41]]])), strings[indexes[numbers[42]]]);
                    }
                    // The lore path is checked independently of the name, so a language with a
                    // name but no lore still receives the default lore.
                    if (isNonZero(falsy(config.isSet(String.valueOf(new StringBuilder().append(strings[indexes[numbers[43]]]).append(name).append(strings[indexes[numbers[44]]]).append(iconSlot).append(strings[indexes[numbers[45]]]))) ? 1 : 0) ? 1 : 0)) {
                        String path = String.valueOf(new StringBuilder().append(strings[indexes[numbers[46]]]).append(name).append(strings[indexes[numbers[47]]]).append(iconSlot).append(strings[indexes[numbers[48]]]));
                        // The default lore is a list built from an array sized by the indexes
                        // table, with two positions filled from fragments.
                        String[] lines = new String[indexes[numbers[2]]];
                        lines[indexes[numbers[0]]] = strings[indexes[numbers[49]]];
                        lines[indexes[numbers[1]]] = strings[indexes[numbers[50]]];
                        config.set(path, Arrays.asList(lines));
                    }
                });
                // Each language file is saved once, after all of its icon slots have been handled.
                config.save();
                rawStrings[numbers[214]].length();
                rawStrings[numbers[176]].length();
                "".length();
                if (isAtLeast(-rawStrings[numbers[197]].length(), numbers[130] ^ numbers[134])) {
                    return;
                }
            }
        }
    }

    /**
     * Maps a nonzero i to the low bit of numbers[1] and zero to that of numbers[0]. Call sites
     * turn a boolean into 1 or 0, pass it through truthy or falsy and then through isNonZero.
     */
    private static boolean truthy(int i) {
        int result;
        if (isNonZero(i)) {
            result = numbers[1];
            "".length();
            if (null != null) {
                return ((1 ^ 0x1f ^ (0x72 ^ 0x4f)) & (0xdf ^ 0x8f ^ (0x78 ^ 0xb) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = numbers[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Plain at-least comparison; atLeast builds on it.
     */
    private static boolean isAtLeast(int i, int i2) {
        return i >= i2;
    }

    /**
     * Less-than routed through the same low-bit choice. It bounds both slot loops in onClose and
     * the loop in xorDecode.
     */
    private static boolean below(int i, int i2) {
        int result;
        if (isLess(i, i2)) {
            result = numbers[1];
            "".length();
            if (-"   ".length() > 0) {
                return ((0x3e ^ 0x2a ^ (0x6d ^ 0x3a)) & (" ".length() ^ (0xcd ^ 0x8f) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = numbers[0];
        }
        return (result & 1) != 0;
    }

    /**
     * True only for values above zero.
     */
    private static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * Plain greater-than; greater builds on it.
     */
    private static boolean isGreater(int i, int i2) {
        return i > i2;
    }

    /**
     * The inverse of truthy: zero maps to the low bit of numbers[1]. That is why
     * !isNonZero(falsy(x ? 1 : 0)) in the arena gates comes out equal to x.
     */
    private static boolean falsy(int i) {
        int result;
        if (isZero(i)) {
            result = numbers[1];
            "".length();
            if (null != null) {
                return ((71 + 46 - 29 + 39 ^ (0xe2 ^ 0xab)) & (0x69 ^ 0x2e ^ (0x64 ^ 0x15) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = numbers[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Plain null test behind present.
     */
    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * True only for values below zero.
     */
    private static boolean isNegative(int i) {
        return i < 0;
    }

    /**
     * True when i is at least i2. Equal values count, which is why a team holding exactly its size
     * limit is reported as full.
     */
    private static boolean atLeast(int i, int i2) {
        int result;
        if (isAtLeast(i, i2)) {
            result = numbers[1];
            "".length();
            if (null != null) {
                return ((0x14 ^ 0xf) & ~(0x74 ^ 0x6f) & 1) != 0;
            }
        } else {
            result = numbers[0];
        }
        return (result & 1) != 0;
    }

    // Base64 decode, then XOR with the repeated key
    private static String xorDecodeRaw(String string, String key) {
        // The Base64 bytes are turned back into text as UTF-8 before any XOR, so the XOR works on
        // chars, not bytes. Bytes that are not valid UTF-8 become replacement characters at this
        // step.
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = numbers[0];
        char[] chars = string.toCharArray();
        int length = chars.length;
        int i = numbers[0];
        while (isLess(i, length)) {
            char c = chars[i];
            // The key repeats through keyIndex modulo the key length. With a three-character key,
            // the fifth input char (keyIndex 4) is XORed with key char 4 % 3 = 1, and each result
            // is cast back to char.
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if ("  ".length()
                    <= ((158 + 197 - 252 + 132 ^ 163 + 67 - 178 + 121) & (0x5f ^ 0x31 ^ (0x2b ^ 3) ^ -" ".length()))) {
                return null;
            }
        }
        // The decoded text is returned as a new String built from the accumulated chars.
        return String.valueOf(stringBuilder);
    }

    // Base64 decode, then XOR with the repeated key
    private static String xorDecode(String string, String key) {
        // Uses the same scheme as xorDecodeRaw but takes its start values from the indexes table.
        // It can therefore run only after initIndexes, which is why initStrings uses it while
        // initRawStrings uses xorDecodeRaw.
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indexes[numbers[0]];
        char[] chars = string.toCharArray();
        int length = chars.length;
        int i = indexes[numbers[0]];
        while (isNonZero(below(i, length) ? 1 : 0)) {
            int c = chars[i];
            // Same key cycling as in xorDecodeRaw: input char i is XORed with key char keyIndex
            // modulo the key length.
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            rawStrings[numbers[155]].length();
            keyIndex++;
            i++;
            rawStrings[numbers[156]].length();
            "".length();
            if (isEqual((numbers[157] ^ numbers[158] ^ (numbers[159] ^ numbers[145]))
                    & (numbers[41] + numbers[70] - numbers[60] + numbers[108]
                    ^ numbers[135] + numbers[134] - numbers[109] + numbers[22]
                    ^ -rawStrings[numbers[160]].length()), rawStrings[numbers[161]].length())) {
                return null;
            }
        }
        // The decoded text becomes one entry of the strings table.
        return String.valueOf(stringBuilder);
    }

    /**
     * Hashes the key string with a digest algorithm named by a rawStrings entry and uses the whole
     * digest as the secret key. The key algorithm and cipher transformation come from further
     * rawStrings entries, and the cipher mode comes from the indexes table. Any exception, such as
     * an unknown algorithm, a wrong key length, bad padding or bad Base64, is printed and returns
     * null, which initStrings stores as it is.
     */
    private static String decryptHashedKey(String string, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(rawStrings[numbers[152]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), rawStrings[numbers[153]]);
            Cipher cipher = Cipher.getInstance(rawStrings[numbers[154]]);
            cipher.init(indexes[numbers[2]], secretKeySpec);
            // The ciphertext is Base64-decoded first, and the plaintext bytes are read back as
            // UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Arrays.copyOf sizes the digest to numbers[9] bytes before it is used as a DES key: a longer
     * digest is cut and a shorter one padded with zero bytes. Only numbers is read, so this
     * decoder works while rawStrings is still being filled.
     */
    private static String decryptDes(String string, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), numbers[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the full digest of the key as the secret key, with algorithm names given as literals.
     * Only numbers is read, so initRawStrings can call it before indexes exists.
     */
    private static String decryptWithDigest(String string, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Cuts or pads the digest to a byte count from the indexes table; the digest, key and cipher
     * names come from rawStrings. Both tables must therefore exist, which is why only initStrings
     * calls this decoder.
     */
    private static String decryptTruncatedKey(String string, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(rawStrings[numbers[206]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), indexes[numbers[10]]), rawStrings[numbers[207]]);
            Cipher cipher = Cipher.getInstance(rawStrings[numbers[208]]);
            cipher.init(indexes[numbers[2]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Allocates 215 ints, each computed from literals, XOR, AND and string lengths, so the table
     * holds the same values on every class load. Later steps use the entries as array positions
     * and as arithmetic operands.
     */
    private static void initNumbers() {
        numbers = new int[215];
        numbers[0] = (91 + 167 - 195 + 110 ^ 31 + 99 - 87 + 100) & (0x7f ^ 0x40 ^ (0x3a ^ 0x27) ^ -" ".length());
        // Entries 1 to 3 are the lengths of one-, two- and three-space strings.
        numbers[1] = " ".length();
        numbers[2] = "  ".length();
        numbers[3] = "   ".length();
        numbers[4] = 0x65 ^ 0x61;
        numbers[5] = 0x6a ^ 0x6f;
        numbers[6] = 0x66 ^ 0x60;
        numbers[7] = 0xe3 ^ 0xa1;
        numbers[8] = 103 + 115 - 138 + 64 ^ 134 + 0 - 5 + 22;
        numbers[9] = 0x6f ^ 0x67;
        numbers[10] = 78 + 86 - 121 + 121 ^ 130 + 116 - 156 + 83;
        numbers[11] = 80 + 74 - 49 + 49 ^ 27 + 25 - -75 + 17;
        numbers[12] = 0x4b ^ 0x40;
        numbers[13] = 0x50 ^ 0x5c;
        numbers[14] = 0x4f ^ 0x42;
        numbers[15] = 73 + 56 - 20 + 68 ^ 112 + 28 - 37 + 88;
        numbers[16] = 0x4d ^ 0x42;
        numbers[17] = 1 ^ 0x4e ^ (0x2b ^ 0x74);
        numbers[18] = 0xd9 ^ 0x9b ^ (0x4d ^ 0x1e);
        numbers[19] = 0x92 ^ 0x80;
        numbers[20] = 0x56 ^ 0x22 ^ (0x13 ^ 0x74);
        numbers[21] = 5 ^ 0x64 ^ (0x42 ^ 0x37);
        numbers[22] = 0xaf ^ 0xba;
        numbers[23] = 0xd ^ 0x1b;
        numbers[24] = 0x4c ^ 0x44 ^ (0x36 ^ 0x29);
        numbers[25] = (0x3a ^ 0x3d) & ~(0x61 ^ 0x66) ^ (0xb3 ^ 0xab);
        numbers[26] = 0x91 ^ 0x88;
        numbers[27] = 4 ^ 0x1e;
        numbers[28] = 0xdb ^ 0xc0;
        numbers[29] = 0x79 ^ 0x48 ^ (0x1b ^ 0x36);
        numbers[30] = 0xa0 ^ 0xbd;
        numbers[31] = 0x5d ^ 0x43;
        numbers[32] = 0x38 ^ 0x57 ^ (0x48 ^ 0x38);
        numbers[33] = 0xbd ^ 0x9d;
        numbers[34] = 0xa8 ^ 0x89;
        numbers[35] = 44 + 72 - 110 + 155 ^ 60 + 76 - 32 + 27;
        numbers[36] = 0xf0 ^ 0x8d ^ (0x43 ^ 0x1d);
        numbers[37] = 0x1c ^ 0x38;
        numbers[38] = 0xb0 ^ 0x8e ^ (0x10 ^ 0xb);
        numbers[39] = 0x92 ^ 0xb4;
        numbers[40] = 0x24 ^ 0x6b ^ (0x46 ^ 0x2e);
        numbers[41] = 44 + 10 - -103 + 18 ^ 47 + 49 - 78 + 117;
        numbers[42] = 0x81 ^ 0xa8;
        numbers[43] = 0x2b ^ 0x3b ^ (0xf9 ^ 0xc3);
        numbers[44] = 0x3c ^ 0x4f ^ (0x76 ^ 0x2e);
        numbers[45] = 82 + 91 - 126 + 94 ^ 19 + 48 - -24 + 70;
        numbers[46] = 0x23 ^ 0xe;
        numbers[47] = 0 + 24 - -152 + 2 ^ 81 + 85 - 132 + 122;
        numbers[48] = 0x30 ^ 0x41 ^ (0xe ^ 0x50);
        numbers[49] = 0x41 ^ 0x10 ^ (0xd6 ^ 0xb7);
        numbers[50] = 0x36 ^ 7;
        numbers[51] = 0x77 ^ 0x45;
        numbers[52] = 0x3c ^ 0xf;
        numbers[53] = 111 + 160 - 157 + 60 ^ 88 + 43 - 47 + 70;
        numbers[54] = 0x87 ^ 0xb2;
        numbers[55] = 0x4b ^ 0x7d;
        numbers[56] = 0x3d ^ 0x6f ^ (0x53 ^ 0x36);
        numbers[57] = 0x73 ^ 0x4b;
        numbers[58] = 0xfd ^ 0xc4;
        numbers[59] = 0 ^ 0x3a;
        numbers[60] = 0x99 ^ 0xa2;
        numbers[61] = 0x4c ^ 0x26 ^ (0xfc ^ 0xaa);
        numbers[62] = 11 + 108 - 110 + 129 ^ 3 + 5 - -171 + 4;
        numbers[63] = 0x2f ^ 0x11;
        numbers[64] = 0xfc ^ 0xc3;
        numbers[65] = 0x62 ^ 8 ^ (0xbd ^ 0x97);
        numbers[66] = 0xb7 ^ 0x8f ^ (0x56 ^ 0x2f);
        numbers[67] = 7 + 159 - -37 + 37 ^ 145 + 88 - 85 + 31;
        numbers[68] = 0x51 ^ 0x66 ^ (0xcb ^ 0xb8);
        numbers[69] = 0xf2 ^ 0xbd ^ (0x84 ^ 0x8e);
        numbers[70] = 188 + 146 - 144 + 21 ^ 4 + 111 - -29 + 5;
        numbers[71] = 0xf5 ^ 0xb2;
        numbers[72] = 0xfe ^ 0xb6;
        numbers[73] = 0x46 ^ 0x4f ^ (0xec ^ 0xac);
        numbers[74] = 0xee ^ 0xa3 ^ (0x9b ^ 0x9c);
        numbers[75] = 0x1d ^ 0x56;
        numbers[76] = 0xf2 ^ 0xbe;
        numbers[77] = 0x3e ^ 7 ^ (0xc9 ^ 0xbd);
        numbers[78] = 0xfc ^ 0xb2;
        numbers[79] = 0x12 ^ 0x36 ^ (0xab ^ 0xc0);
        numbers[80] = 0x7d ^ 0x2d;
        numbers[81] = 88 + 115 - 175 + 214 ^ 47 + 129 - 74 + 61;
        numbers[82] = 0x25 ^ 0x77;
        numbers[83] = 0xcc ^ 0x9f;
        numbers[84] = 0xe2 ^ 0xb6;
        numbers[85] = 0xfa ^ 0x98 ^ (0x6e ^ 0x59);
        numbers[86] = 0x37 ^ 0x61;
        numbers[87] = 0x64 ^ 0x33;
        numbers[88] = 0x54 ^ 0xc;
        numbers[89] = 0x72 ^ 0x57 ^ (0x36 ^ 0x4a);
        numbers[90] = 168 + 212 - 374 + 231 ^ 129 + 91 - 157 + 120;
        numbers[91] = 0x26 ^ 0x7d;
        numbers[92] = 0xd6 ^ 0x8a;
        numbers[93] = 0xd ^ 0x30 ^ (0x57 ^ 0x37);
        numbers[94] = 103 + 140 - 218 + 219 ^ 25 + 86 - 109 + 168;
        numbers[95] = 152 + 173 - 246 + 139 ^ 47 + 74 - 18 + 30;
        numbers[96] = 0x36 ^ 0x56;
        numbers[97] = 0x5e ^ 0x4b ^ (0x79 ^ 0xd);
        numbers[98] = 9 + 176 - 172 + 189 ^ 128 + 130 - 187 + 97;
        numbers[99] = 0x6e ^ 0xd;
        numbers[100] = 32 + 27 - 21 + 206 ^ 42 + 9 - -17 + 76;
        numbers[101] = 8 ^ 0x6d;
        numbers[102] = 118 + 149 - 212 + 163 ^ 152 + 152 - 300 + 184;
        numbers[103] = 222 + 66 - 249 + 202 ^ 3 + 26 - -74 + 47;
        numbers[104] = 0xea ^ 0x82;
        numbers[105] = 0x2c ^ 0x45;
        numbers[106] = 0xcc ^ 0xa1 ^ (0x6b ^ 0x6c);
        numbers[107] = 0x2f ^ 0x44;
        numbers[108] = 0xf5 ^ 0x99;
        numbers[109] = 0x7f ^ 0x6e ^ (0xbc ^ 0xc0);
        numbers[110] = 0xeb ^ 0x85;
        numbers[111] = 0x17 ^ 0x78;
        numbers[112] = 0xc0 ^ 0xb0;
        numbers[113] = 0x8c ^ 0xaf ^ (0x69 ^ 0x3b);
        numbers[114] = 73 + 91 - 3 + 65 ^ 19 + 21 - -34 + 70;
        numbers[115] = 0x95 ^ 0x86 ^ (0x68 ^ 8);
        numbers[116] = 0xb5 ^ 0xc1;
        numbers[117] = 0xfb ^ 0x8e;
        numbers[118] = 0x6a ^ 0x1c;
        numbers[119] = 0x3f ^ 0x48;
        numbers[120] = 0xca ^ 0xb2;
        numbers[121] = 1 ^ 0x78;
        numbers[122] = 0x7f ^ 0x4b ^ (0x6a ^ 0x24);
        numbers[123] = 0xbc ^ 0xc7;
        numbers[124] = 0xf ^ 0x5b ^ (0x6c ^ 0x44);
        numbers[125] = 142 + 197 - 169 + 64 ^ 41 + 72 - -3 + 35;
        numbers[126] = 0xcb ^ 0xb5;
        // From here on most entries are plain sums and differences rather than XORs; many of them
        // serve as rawStrings positions.
        numbers[127] = 99 + 80 - 121 + 69;
        numbers[128] = 81 + 122 - 174 + 99;
        numbers[129] = 83 + 19 - 91 + 118;
        numbers[130] = 23 + 55 - -10 + 42;
        numbers[131] = 84 + 106 - 100 + 41;
        numbers[132] = (0xbd ^ 0xae) + (9 ^ 0x11) - -(0xef ^ 0xc2) + (0x13 ^ 0x3f);
        numbers[133] = (0x66 ^ 0x45) + (0x56 ^ 0x30) - (0x1e ^ 0x6a) + (0xd ^ 0x7d);
        numbers[134] = (0xfc ^ 0x96) + (0xcd ^ 0xb9) - (30 + 77 - 90 + 169) + (0x14 ^ 0x76);
        numbers[135] = 117 + 4 - -8 + 6;
        numbers[136] = "  ".length() + (0x7d ^ 0x65) - -(0x50 ^ 0x66) + (0xb4 ^ 0x8c);
        numbers[137] = 101 + 31 - 95 + 100;
        numbers[138] = 90 + 21 - -5 + 22;
        numbers[139] = 92 + 20 - 50 + 77;
        numbers[140] = 2 + 127 - 96 + 107;
        numbers[141] = (6 ^ 0x77) + (0 ^ 0x23) - (0x81 ^ 0xba) + (0x21 ^ 0x15);
        numbers[142] = 2 + 117 - 104 + 127;
        numbers[143] = 9 + 20 - -73 + 41;
        numbers[144] = (0xb2 ^ 0x8c) + (0x6c ^ 0x50) - (0x2d ^ 8) + (0xa5 ^ 0x9e);
        numbers[145] = (0xff ^ 0x9a) + (0x4e ^ 0x79) - (0x28 ^ 0x25) + "  ".length();
        numbers[146] = (0x72 ^ 0x25) + (5 ^ 0x4a) - (122 + 54 - 152 + 130) + (114 + 18 - 32 + 34);
        numbers[147] = 81 + 66 - 1 + 1;
        numbers[148] = 16 + 29 - -51 + 52;
        numbers[149] = (0x26 ^ 0x16) + (0xd4 ^ 0xa7) - (0xe ^ 0x5a) + (0x16 ^ 0x50);
        numbers[150] = (6 ^ 0x15) + (34 + 21 - 1 + 88) - (0x64 ^ 0x45) + (0x7c ^ 0x6a);
        numbers[151] = (0xd6 ^ 0x80) + (0x32 ^ 0x24) - (0xf ^ 7) + (0xaf ^ 0x9c);
        numbers[152] = 29 + 43 - -76 + 4;
        numbers[153] = 16 + 2 - -35 + 85 + (0x7e ^ 0x13) - (187 + 179 - 314 + 187) + (4 + 60 - 60 + 141);
        numbers[154] = 44 + 91 - 92 + 111;
        numbers[155] = 136 + 122 - 184 + 81;
        numbers[156] = 153 + 9 - 7 + 1;
        numbers[157] = 21 + 85 - -14 + 134;
        numbers[158] = 186 + 167 - 239 + 76;
        numbers[159] = 242 + 33 - 100 + 76;
        numbers[160] = (0x23 ^ 0x2b) + (0x5d ^ 5) - (0xdf ^ 0x81) + (147 + 22 - 51 + 37);
        numbers[161] = 102 + 133 - 179 + 102;
        numbers[162] = 113 + 61 - 171 + 126 + (0x5d ^ 0x51) - (0x4b ^ 0x1d) + (0xa9 ^ 0xc1);
        numbers[163] = 138 + 144 - 139 + 17;
        numbers[164] = 104 + 48 - 98 + 107;
        numbers[165] = 7 + 104 - 18 + 49 + (0xb ^ 0x79) - (12 + 49 - -33 + 136) + (67 + 34 - 94 + 129);
        numbers[166] = 1 + 120 - -19 + 23;
        numbers[167] = (0x9f ^ 0xa9) + (0xb4 ^ 0x9e) - (0x23 ^ 0x60) + (102 + 52 - 47 + 28);
        numbers[168] = 39 + 148 - 138 + 116;
        numbers[169] = 36 + 118 - 7 + 9 + (74 + 66 - 114 + 101) - (51 + 177 - 179 + 204) + (126 + 11 - 17 + 16);
        numbers[170] = 50 + 156 - 125 + 86;
        // This entry is the negated length of a one-space string; an XOR with it flips every bit
        // of the other operand.
        numbers[171] = -" ".length();
        numbers[172] = 75 + 0 - -52 + 24 + (0x61 ^ 0x77) - (67 + 159 - 183 + 127) + (82 + 10 - 28 + 101);
        numbers[173] = 113 + 105 - 194 + 145;
        numbers[174] = 19 + 1 - -21 + 129;
        numbers[175] = 145 + 111 - 93 + 43;
        numbers[176] = 136 + 84 - 151 + 130;
        numbers[177] = 36 + 57 - -54 + 24;
        numbers[178] = 78 + 17 - 50 + 127;
        numbers[179] = 46 + 66 - -61 + 0;
        numbers[180] = 58 + 35 - 86 + 122 + (0xb0 ^ 0x85) - (0x28 ^ 0x42) + (0x64 ^ 6);
        numbers[181] = 101 + 0 - 11 + 85;
        numbers[182] = (0x23 ^ 0x35) + (0x56 ^ 0x1d) - -(0x4b ^ 0x42) + (0xe0 ^ 0xa6);
        numbers[183] = 85 + 101 - 166 + 157;
        numbers[184] = 107 + 112 - 154 + 113;
        numbers[185] = (0xd8 ^ 0x98) + (133 + 155 - 283 + 156) - (196 + 113 - 297 + 188) + (109 + 94 - 71 + 22);
        numbers[186] = 139 + 136 - 197 + 156;
        numbers[187] = ~0x1c24 & 0x1d3f;
        numbers[188] = 95 + 57 - 127 + 136 + (0x27 ^ 0x1d) - (0x5d ^ 5) + (0xa ^ 0x3b);
        numbers[189] = 52 + 123 - 6 + 12;
        numbers[190] = 87 + 100 - 108 + 81 + (0xef ^ 0x86) - (0x2e ^ 0x5d) + (0x78 ^ 0x58);
        numbers[191] = (0x68 ^ 0x24) + (0x53 ^ 0x21) - (0x8f ^ 0xb3) + (7 ^ 0x32);
        numbers[192] = 104 + 62 - 78 + 115;
        numbers[193] = 176 + 155 - 203 + 67;
        numbers[194] = 114 + 184 - 229 + 157;
        numbers[195] = 115 + 152 - 128 + 54;
        numbers[196] = 65 + 136 - 180 + 163;
        numbers[197] = 47 + 59 - 43 + 128 + (160 + 126 - 222 + 131) - (188 + 25 - 5 + 42) + (0xd ^ 0x4d);
        numbers[198] = 156 + 76 - 31 + 18;
        numbers[199] = 16 + 24 - -10 + 108 + (86 + 131 - 189 + 129) - (83 + 5 - -37 + 5) + (7 ^ 0xb);
        // A negative entry built with unary minus. initIndexes subtracts entries like this one,
        // which adds their magnitude instead.
        numbers[200] = -(120 + 224 - 182 + 84 ^ 19 + 136 - 67 + 98);
        numbers[201] = (0x61 ^ 0x50) + (0 ^ 0x2d) - "   ".length() + (0xf8 ^ 0x9a);
        numbers[202] = 75 + 179 - 238 + 185;
        numbers[203] = -(0x89 ^ 0x96 ^ (0x2c ^ 0x16));
        numbers[204] = 223 + 139 - 223 + 93;
        numbers[205] = (0xaf ^ 0xbe) + (106 + 42 - 121 + 117) - -(0x5b ^ 0x78) + (0x30 ^ 0x26);
        numbers[206] = 106 + 29 - 101 + 151;
        numbers[207] = (0x55 ^ 0x5b) + (0xd2 ^ 0xc6) - -(0x9a ^ 0x8c) + (55 + 50 - 4 + 29);
        numbers[208] = 61 + 56 - 33 + 77 + (0x37 ^ 0x71) - (17 + 128 - 52 + 61) + (0xce ^ 0xa0);
        numbers[209] = 35 + 170 - 117 + 100;
        numbers[210] = (0x17 ^ 0x22) + (0x14 ^ 0x74) - (0x29 ^ 7) + (0x2d ^ 0x75);
        numbers[211] = (0x64 ^ 0x44) + (0x90 ^ 0xac) - -(0x4f ^ 0x48) + (0xf7 ^ 0xaa);
        numbers[212] = 159 + 173 - 227 + 89;
        numbers[213] = 57 + 97 - 71 + 61 + (26 + 20 - -52 + 35) - (96 + 183 - 97 + 66) + (136 + 14 - 45 + 62);
        numbers[214] = (0x7e ^ 0x7b) + (119 + 71 - 163 + 145) - (82 + 88 - 66 + 54) + (53 + 44 - 36 + 118);
    }

    private static void initIndexes() {
        // The indexes table is sized by a numbers entry. Its values mix numbers arithmetic with
        // lengths of rawStrings entries, so a change to one of those raw strings shifts these
        // values too.
        indexes = new int[numbers[67]];
        // The first entry combines sums, XORs and one rawStrings length; it is used below as the
        // base position of the strings table and as the editing flag's start value.
        indexes[numbers[0]] = (numbers[186] + numbers[43] - numbers[64] + numbers[40]
                ^ numbers[179] + numbers[143] - numbers[187] + numbers[168]) & (numbers[65]
                ^ numbers[80] ^ (numbers[117] ^ numbers[95]) ^ -rawStrings[numbers[188]].length());
        // These three entries are exactly the lengths of decoded rawStrings entries; a null entry
        // at any of those positions would throw here and abort class loading.
        indexes[numbers[1]] = rawStrings[numbers[189]].length();
        indexes[numbers[2]] = rawStrings[numbers[190]].length();
        indexes[numbers[3]] = rawStrings[numbers[191]].length();
        indexes[numbers[4]] = numbers[101] ^ numbers[60] ^ (numbers[105] ^ numbers[52]);
        indexes[numbers[5]] = numbers[150] ^ numbers[147];
        indexes[numbers[6]] = numbers[68] ^ numbers[7];
        indexes[numbers[8]] = numbers[147] ^ numbers[148];
        indexes[numbers[9]] = numbers[135] ^ numbers[142];
        indexes[numbers[10]] = numbers[192] ^ numbers[193];
        indexes[numbers[11]] = numbers[13] ^ numbers[83] ^ (numbers[124] ^ numbers[42]);
        indexes[numbers[12]] = numbers[68] ^ numbers[43] ^ (numbers[61] ^ numbers[7]);
        indexes[numbers[13]] = numbers[36] ^ numbers[13] ^ (numbers[147] ^ numbers[191]);
        indexes[numbers[14]] = numbers[74] ^ numbers[33] ^ (numbers[194] ^ numbers[132]);
        indexes[numbers[15]] = numbers[99] + numbers[3] - numbers[64] + numbers[164]
                ^ numbers[39] + numbers[66] - numbers[99] + numbers[195];
        indexes[numbers[16]] = numbers[55] ^ numbers[57];
        indexes[numbers[17]] = numbers[50] ^ numbers[47] ^ (numbers[148] ^ numbers[132]);
        indexes[numbers[18]] = numbers[17] ^ numbers[1];
        indexes[numbers[19]] = numbers[104] ^ numbers[98] ^ (numbers[151] ^ numbers[143]);
        indexes[numbers[20]] = numbers[69] + numbers[51] - numbers[0] + numbers[22]
                ^ numbers[106] + numbers[34] - numbers[102] + numbers[122];
        indexes[numbers[21]] = numbers[114] ^ numbers[29] ^ (numbers[19] ^ numbers[104]);
        indexes[numbers[22]] = numbers[167] ^ numbers[183];
        indexes[numbers[23]] = numbers[152] ^ numbers[189] ^ (numbers[121] ^ numbers[7]);
        indexes[numbers[24]] = numbers[196] ^ numbers[181];
        indexes[numbers[25]] = numbers[62] ^ numbers[93] ^ (numbers[197] ^ numbers[182]);
        indexes[numbers[26]] = numbers[71] ^ numbers[22] ^ (numbers[77] ^ numbers[6]);
        indexes[numbers[27]] = numbers[62] + numbers[64] - numbers[82] + numbers[113]
                ^ numbers[97] + numbers[121] - numbers[155] + numbers[7];
        // Mixes a rawStrings length with a numbers XOR, so that string's length is also part of
        // this index.
        indexes[numbers[28]] = rawStrings[numbers[196]].length() ^ (numbers[48] ^ numbers[55]);
        indexes[numbers[29]] = numbers[65] ^ numbers[92];
        indexes[numbers[30]] = numbers[79] ^ numbers[115] ^ (numbers[65] ^ numbers[97]);
        indexes[numbers[31]] = numbers[66] ^ numbers[95];
        indexes[numbers[32]] = numbers[46] ^ numbers[51];
        indexes[numbers[33]] = numbers[109] ^ numbers[8] ^ (numbers[111] ^ numbers[38]);
        indexes[numbers[34]] = numbers[134] ^ numbers[170];
        indexes[numbers[35]] = numbers[65] ^ numbers[98];
        indexes[numbers[36]] = numbers[188] ^ numbers[151];
        indexes[numbers[37]] = numbers[85] ^ numbers[113];
        indexes[numbers[38]] = numbers[63] + numbers[34] - numbers[72] + numbers[127]
                ^ numbers[89] + numbers[33] - numbers[45] + numbers[102];
        indexes[numbers[39]] = numbers[47] ^ numbers[9];
        indexes[numbers[40]] = numbers[73] ^ numbers[110];
        indexes[numbers[41]] = numbers[152] ^ numbers[182];
        indexes[numbers[42]] = numbers[20] ^ numbers[69]
                ^ numbers[101] + numbers[35] - numbers[77] + numbers[69];
        indexes[numbers[43]] = numbers[21] ^ numbers[63];
        indexes[numbers[44]] = numbers[58] ^ numbers[76] ^ (numbers[68] ^ numbers[27]);
        indexes[numbers[45]] = numbers[196] ^ numbers[148];
        indexes[numbers[46]] = numbers[28] ^ numbers[55];
        indexes[numbers[47]] = numbers[198] + numbers[100] - numbers[118] + numbers[33]
                ^ numbers[109] + numbers[98] - numbers[119] + numbers[111];
        indexes[numbers[48]] = numbers[186] ^ numbers[199];
        indexes[numbers[49]] = numbers[14] ^ numbers[62];
        indexes[numbers[50]] = numbers[130] + numbers[33] - numbers[85] + numbers[60]
                ^ numbers[42] + numbers[3] - numbers[24] + numbers[167];
        indexes[numbers[51]] = numbers[28] ^ numbers[42];
        indexes[numbers[52]] = numbers[173] ^ numbers[154];
        indexes[numbers[53]] = numbers[72] + numbers[148] - numbers[100] + numbers[69]
                ^ numbers[54] + numbers[1] - numbers[200] + numbers[8];
        indexes[numbers[54]] = numbers[201] ^ numbers[136];
        indexes[numbers[55]] = numbers[131] ^ numbers[189];
        indexes[numbers[56]] = numbers[126] ^ numbers[73];
        indexes[numbers[57]] = numbers[34] ^ numbers[127] ^ (numbers[202] ^ numbers[181]);
        indexes[numbers[58]] = numbers[5] + numbers[96] - numbers[203] + numbers[6]
                ^ numbers[131] + numbers[165] - numbers[186] + numbers[110];
        indexes[numbers[59]] = numbers[98] ^ numbers[88];
        indexes[numbers[60]] = numbers[33] ^ numbers[28];
        indexes[numbers[61]] = numbers[109] + numbers[23] - numbers[35] + numbers[31]
                ^ (numbers[204] ^ numbers[177]);
        indexes[numbers[62]] = numbers[61] + numbers[25] - numbers[17] + numbers[90]
                ^ numbers[152] + numbers[100] - numbers[173] + numbers[80];
        indexes[numbers[63]] = numbers[22] ^ numbers[44];
        indexes[numbers[64]] = numbers[192] ^ numbers[181] ^ (numbers[205] ^ numbers[129]);
        indexes[numbers[65]] = numbers[26] ^ numbers[89];
        indexes[numbers[66]] = numbers[85] ^ numbers[36] ^ (numbers[72] ^ numbers[127]);
        // The last entry written here is the one initStrings uses as the size of the strings
        // table.
        indexes[numbers[7]] = numbers[11] ^ numbers[72];
    }

    /**
     * Each strings entry pairs a ciphertext and a key from rawStrings and runs them through one of
     * three decoders. A null left by a failed decryption becomes the text null when appended to a
     * StringBuilder, and throws a NullPointerException when passed to replace.
     */
    private static void initStrings() {
        // The strings table is sized by the entry written last in initIndexes.
        strings = new String[indexes[numbers[7]]];
        strings[indexes[numbers[0]]] = xorDecode(rawStrings[numbers[8]], rawStrings[numbers[9]]);
        strings[indexes[numbers[1]]] = decryptHashedKey(rawStrings[numbers[10]], rawStrings[numbers[11]]);
        strings[indexes[numbers[2]]] = decryptHashedKey(rawStrings[numbers[12]], rawStrings[numbers[13]]);
        strings[indexes[numbers[3]]] = xorDecode(rawStrings[numbers[14]], rawStrings[numbers[15]]);
        strings[indexes[numbers[4]]] = decryptHashedKey(rawStrings[numbers[16]], rawStrings[numbers[17]]);
        strings[indexes[numbers[5]]] = decryptHashedKey(rawStrings[numbers[18]], rawStrings[numbers[19]]);
        strings[indexes[numbers[6]]] = decryptTruncatedKey(rawStrings[numbers[20]], rawStrings[numbers[21]]);
        strings[indexes[numbers[8]]] = decryptTruncatedKey(rawStrings[numbers[22]], rawStrings[numbers[23]]);
        strings[indexes[numbers[10]]] = decryptTruncatedKey(rawStrings[numbers[24]], rawStrings[numbers[25]]);
        // The order of assignment does not matter here: each decoder reads only the finished
        // numbers, indexes and rawStrings tables, never another strings entry.
        strings[indexes[numbers[9]]] = decryptTruncatedKey(rawStrings[numbers[26]], rawStrings[numbers[27]]);
        strings[indexes[numbers[11]]] = decryptTruncatedKey(rawStrings[numbers[28]], rawStrings[numbers[29]]);
        strings[indexes[numbers[13]]] = decryptTruncatedKey(rawStrings[numbers[30]], rawStrings[numbers[31]]);
        strings[indexes[numbers[14]]] = decryptTruncatedKey(rawStrings[numbers[32]], rawStrings[numbers[33]]);
        strings[indexes[numbers[15]]] = decryptTruncatedKey(rawStrings[numbers[34]], rawStrings[numbers[35]]);
        strings[indexes[numbers[16]]] = decryptTruncatedKey(rawStrings[numbers[36]], rawStrings[numbers[37]]);
        strings[indexes[numbers[17]]] = xorDecode(rawStrings[numbers[38]], rawStrings[numbers[39]]);
        strings[indexes[numbers[12]]] = xorDecode(rawStrings[numbers[40]], rawStrings[numbers[41]]);
        strings[indexes[numbers[18]]] = decryptHashedKey(rawStrings[numbers[42]], rawStrings[numbers[43]]);
        strings[indexes[numbers[19]]] = xorDecode(rawStrings[numbers[44]], rawStrings[numbers[45]]);
        strings[indexes[numbers[20]]] = decryptHashedKey(rawStrings[numbers[46]], rawStrings[numbers[47]]);
        strings[indexes[numbers[21]]] = decryptTruncatedKey(rawStrings[numbers[48]], rawStrings[numbers[49]]);
        strings[indexes[numbers[22]]] = decryptHashedKey(rawStrings[numbers[50]], rawStrings[numbers[51]]);
        strings[indexes[numbers[23]]] = decryptHashedKey(rawStrings[numbers[52]], rawStrings[numbers[53]]);
        strings[indexes[numbers[24]]] = xorDecode(rawStrings[numbers[54]], rawStrings[numbers[55]]);
        strings[indexes[numbers[25]]] = decryptHashedKey(rawStrings[numbers[56]], rawStrings[numbers[57]]);
        strings[indexes[numbers[26]]] = decryptHashedKey(rawStrings[numbers[58]], rawStrings[numbers[59]]);
        strings[indexes[numbers[27]]] = decryptHashedKey(rawStrings[numbers[60]], rawStrings[numbers[61]]);
        strings[indexes[numbers[28]]] = decryptTruncatedKey(rawStrings[numbers[62]], rawStrings[numbers[63]]);
        strings[indexes[numbers[29]]] = xorDecode(rawStrings[numbers[64]], rawStrings[numbers[65]]);
        // The key here comes from rawStrings at position numbers[7], which initRawStrings writes
        // between positions numbers[66] and numbers[67].
        strings[indexes[numbers[30]]] = decryptHashedKey(rawStrings[numbers[66]], rawStrings[numbers[7]]);
        strings[indexes[numbers[31]]] = xorDecode(rawStrings[numbers[67]], rawStrings[numbers[68]]);
        strings[indexes[numbers[32]]] = decryptTruncatedKey(rawStrings[numbers[69]], rawStrings[numbers[70]]);
        strings[indexes[numbers[33]]] = decryptTruncatedKey(rawStrings[numbers[71]], rawStrings[numbers[72]]);
        strings[indexes[numbers[34]]] = decryptHashedKey(rawStrings[numbers[73]], rawStrings[numbers[74]]);
        strings[indexes[numbers[35]]] = decryptTruncatedKey(rawStrings[numbers[75]], rawStrings[numbers[76]]);
        strings[indexes[numbers[36]]] = decryptHashedKey(rawStrings[numbers[77]], rawStrings[numbers[78]]);
        strings[indexes[numbers[37]]] = decryptTruncatedKey(rawStrings[numbers[79]], rawStrings[numbers[80]]);
        strings[indexes[numbers[38]]] = decryptTruncatedKey(rawStrings[numbers[81]], rawStrings[numbers[82]]);
        strings[indexes[numbers[39]]] = xorDecode(rawStrings[numbers[83]], rawStrings[numbers[84]]);
        strings[indexes[numbers[40]]] = decryptTruncatedKey(rawStrings[numbers[85]], rawStrings[numbers[86]]);
        strings[indexes[numbers[41]]] = decryptTruncatedKey(rawStrings[numbers[87]], rawStrings[numbers[88]]);
        strings[indexes[numbers[42]]] = decryptHashedKey(rawStrings[numbers[89]], rawStrings[numbers[90]]);
        strings[indexes[numbers[43]]] = xorDecode(rawStrings[numbers[91]], rawStrings[numbers[92]]);
        strings[indexes[numbers[44]]] = decryptHashedKey(rawStrings[numbers[93]], rawStrings[numbers[94]]);
        strings[indexes[numbers[45]]] = decryptTruncatedKey(rawStrings[numbers[95]], rawStrings[numbers[96]]);
        strings[indexes[numbers[46]]] = decryptTruncatedKey(rawStrings[numbers[97]], rawStrings[numbers[98]]);
        strings[indexes[numbers[47]]] = decryptHashedKey(rawStrings[numbers[99]], rawStrings[numbers[100]]);
        strings[indexes[numbers[48]]] = xorDecode(rawStrings[numbers[101]], rawStrings[numbers[102]]);
        strings[indexes[numbers[49]]] = xorDecode(rawStrings[numbers[103]], rawStrings[numbers[104]]);
        strings[indexes[numbers[50]]] = decryptTruncatedKey(rawStrings[numbers[105]], rawStrings[numbers[106]]);
        strings[indexes[numbers[51]]] = xorDecode(rawStrings[numbers[107]], rawStrings[numbers[108]]);
        strings[indexes[numbers[52]]] = xorDecode(rawStrings[numbers[109]], rawStrings[numbers[110]]);
        strings[indexes[numbers[53]]] = decryptHashedKey(rawStrings[numbers[111]], rawStrings[numbers[112]]);
        strings[indexes[numbers[54]]] = decryptHashedKey(rawStrings[numbers[113]], rawStrings[numbers[114]]);
        strings[indexes[numbers[55]]] = xorDecode(rawStrings[numbers[115]], rawStrings[numbers[116]]);
        strings[indexes[numbers[56]]] = xorDecode(rawStrings[numbers[117]], rawStrings[numbers[118]]);
        strings[indexes[numbers[57]]] = xorDecode(rawStrings[numbers[119]], rawStrings[numbers[120]]);
        strings[indexes[numbers[58]]] = xorDecode(rawStrings[numbers[121]], rawStrings[numbers[122]]);
        strings[indexes[numbers[59]]] = xorDecode(rawStrings[numbers[123]], rawStrings[numbers[124]]);
        strings[indexes[numbers[60]]] = decryptTruncatedKey(rawStrings[numbers[125]], rawStrings[numbers[126]]);
        strings[indexes[numbers[61]]] = decryptHashedKey(rawStrings[numbers[127]], rawStrings[numbers[128]]);
        strings[indexes[numbers[62]]] = decryptTruncatedKey(rawStrings[numbers[129]], rawStrings[numbers[130]]);
        strings[indexes[numbers[63]]] = decryptHashedKey(rawStrings[numbers[131]], rawStrings[numbers[132]]);
        strings[indexes[numbers[64]]] = decryptTruncatedKey(rawStrings[numbers[133]], rawStrings[numbers[134]]);
        strings[indexes[numbers[65]]] = decryptTruncatedKey(rawStrings[numbers[135]], rawStrings[numbers[136]]);
        // After this call the strings table is final for the lifetime of the class, and every
        // instance shares it.
        strings[indexes[numbers[66]]] = decryptHashedKey(rawStrings[numbers[137]], rawStrings[numbers[138]]);
    }

    private static void initRawStrings() {
        // Sized by a numbers entry and filled only by decoders that read numbers alone, because
        // indexes does not exist yet. Positions that are not written stay null.
        rawStrings = new String[numbers[202]];
        rawStrings[numbers[0]] = xorDecodeRaw("", "");
        rawStrings[numbers[1]] = decryptWithDigest("", "");
        rawStrings[numbers[2]] = xorDecodeRaw("", "");
        rawStrings[numbers[3]] = decryptDes("", "");
        rawStrings[numbers[4]] = xorDecodeRaw("", "");
        rawStrings[numbers[5]] = decryptDes("", "");
        rawStrings[numbers[6]] = decryptDes("", "");
        rawStrings[numbers[8]] = decryptWithDigest("", "");
        rawStrings[numbers[9]] = decryptWithDigest("", "");
        rawStrings[numbers[10]] = decryptWithDigest("", "");
        rawStrings[numbers[11]] = decryptWithDigest("", "");
        rawStrings[numbers[12]] = xorDecodeRaw("", "");
        rawStrings[numbers[13]] = xorDecodeRaw("", "");
        rawStrings[numbers[14]] = decryptWithDigest("", "");
        rawStrings[numbers[15]] = decryptWithDigest("", "");
        rawStrings[numbers[16]] = xorDecodeRaw("", "");
        rawStrings[numbers[17]] = decryptDes("", "");
        rawStrings[numbers[18]] = xorDecodeRaw("", "");
        rawStrings[numbers[19]] = decryptDes("", "");
        rawStrings[numbers[20]] = decryptDes("", "");
        rawStrings[numbers[21]] = decryptDes("", "");
        rawStrings[numbers[22]] = xorDecodeRaw("", "");
        rawStrings[numbers[23]] = xorDecodeRaw("", "");
        rawStrings[numbers[24]] = decryptDes("", "");
        rawStrings[numbers[25]] = xorDecodeRaw("", "");
        rawStrings[numbers[26]] = xorDecodeRaw("", "");
        rawStrings[numbers[27]] = decryptWithDigest("", "");
        rawStrings[numbers[28]] = decryptWithDigest("", "");
        rawStrings[numbers[29]] = decryptDes("", "");
        rawStrings[numbers[30]] = decryptWithDigest("", "");
        rawStrings[numbers[31]] = decryptWithDigest("", "");
        rawStrings[numbers[32]] = decryptDes("", "");
        rawStrings[numbers[33]] = decryptWithDigest("", "");
        rawStrings[numbers[34]] = xorDecodeRaw("", "");
        rawStrings[numbers[35]] = xorDecodeRaw("", "");
        rawStrings[numbers[36]] = decryptWithDigest("", "");
        rawStrings[numbers[37]] = decryptWithDigest("", "");
        rawStrings[numbers[38]] = decryptDes("", "");
        rawStrings[numbers[39]] = decryptWithDigest("", "");
        rawStrings[numbers[40]] = decryptDes("", "");
        rawStrings[numbers[41]] = decryptWithDigest("", "");
        rawStrings[numbers[42]] = decryptDes("", "");
        rawStrings[numbers[43]] = xorDecodeRaw("", "");
        rawStrings[numbers[44]] = xorDecodeRaw("", "");
        rawStrings[numbers[45]] = decryptDes("", "");
        rawStrings[numbers[46]] = xorDecodeRaw("", "");
        rawStrings[numbers[47]] = xorDecodeRaw("", "");
        rawStrings[numbers[48]] = decryptWithDigest("", "");
        rawStrings[numbers[49]] = decryptWithDigest("", "");
        rawStrings[numbers[50]] = decryptDes("", "");
        rawStrings[numbers[51]] = decryptWithDigest("", "");
        rawStrings[numbers[52]] = decryptDes("", "");
        rawStrings[numbers[53]] = decryptDes("", "");
        rawStrings[numbers[54]] = decryptDes("", "");
        rawStrings[numbers[55]] = xorDecodeRaw("", "");
        rawStrings[numbers[56]] = decryptWithDigest("", "");
        rawStrings[numbers[57]] = xorDecodeRaw("", "");
        rawStrings[numbers[58]] = decryptDes("", "");
        rawStrings[numbers[59]] = xorDecodeRaw("", "");
        rawStrings[numbers[60]] = decryptWithDigest("", "");
        rawStrings[numbers[61]] = xorDecodeRaw("", "");
        rawStrings[numbers[62]] = decryptDes("", "");
        rawStrings[numbers[63]] = decryptDes("", "");
        rawStrings[numbers[64]] = xorDecodeRaw("", "");
        rawStrings[numbers[65]] = decryptDes("", "");
        rawStrings[numbers[66]] = decryptWithDigest("", "");
        // Position numbers[7] is written here, between numbers[66] and numbers[67], matching where
        // initStrings reads it as a key.
        rawStrings[numbers[7]] = xorDecodeRaw("", "");
        rawStrings[numbers[67]] = xorDecodeRaw("", "");
        rawStrings[numbers[68]] = decryptWithDigest("", "");
        rawStrings[numbers[69]] = xorDecodeRaw("", "");
        rawStrings[numbers[70]] = xorDecodeRaw("", "");
        rawStrings[numbers[71]] = xorDecodeRaw("", "");
        rawStrings[numbers[72]] = decryptWithDigest("", "");
        rawStrings[numbers[73]] = decryptDes("", "");
        rawStrings[numbers[74]] = decryptWithDigest("", "");
        rawStrings[numbers[75]] = xorDecodeRaw("", "");
        rawStrings[numbers[76]] = decryptDes("", "");
        rawStrings[numbers[77]] = decryptDes("", "");
        rawStrings[numbers[78]] = decryptWithDigest("", "");
        rawStrings[numbers[79]] = decryptWithDigest("", "");
        rawStrings[numbers[80]] = decryptDes("", "");
        rawStrings[numbers[81]] = decryptDes("", "");
        rawStrings[numbers[82]] = decryptDes("", "");
        rawStrings[numbers[83]] = decryptWithDigest("", "");
        rawStrings[numbers[84]] = xorDecodeRaw("", "");
        rawStrings[numbers[85]] = decryptWithDigest("", "");
        rawStrings[numbers[86]] = decryptWithDigest("", "");
        rawStrings[numbers[87]] = decryptDes("", "");
        rawStrings[numbers[88]] = decryptDes("", "");
        rawStrings[numbers[89]] = decryptDes("", "");
        rawStrings[numbers[90]] = xorDecodeRaw("", "");
        rawStrings[numbers[91]] = decryptWithDigest("", "");
        rawStrings[numbers[92]] = xorDecodeRaw("", "");
        rawStrings[numbers[93]] = xorDecodeRaw("", "");
        rawStrings[numbers[94]] = decryptDes("", "");
        rawStrings[numbers[95]] = decryptDes("", "");
        rawStrings[numbers[96]] = xorDecodeRaw("", "");
        rawStrings[numbers[97]] = xorDecodeRaw("", "");
        rawStrings[numbers[98]] = decryptDes("", "");
        rawStrings[numbers[99]] = decryptDes("", "");
        rawStrings[numbers[100]] = decryptDes("", "");
        rawStrings[numbers[101]] = decryptWithDigest("", "");
        rawStrings[numbers[102]] = decryptWithDigest("", "");
        rawStrings[numbers[103]] = xorDecodeRaw("", "");
        rawStrings[numbers[104]] = decryptDes("", "");
        rawStrings[numbers[105]] = decryptWithDigest("", "");
        rawStrings[numbers[106]] = xorDecodeRaw("", "");
        rawStrings[numbers[107]] = decryptWithDigest("", "");
        rawStrings[numbers[108]] = decryptWithDigest("", "");
        rawStrings[numbers[109]] = decryptWithDigest("", "");
        rawStrings[numbers[110]] = decryptWithDigest("", "");
        rawStrings[numbers[111]] = decryptDes("", "");
        rawStrings[numbers[112]] = decryptDes("", "");
        rawStrings[numbers[113]] = decryptDes("", "");
        rawStrings[numbers[114]] = xorDecodeRaw("", "");
        rawStrings[numbers[115]] = xorDecodeRaw("", "");
        rawStrings[numbers[116]] = decryptWithDigest("", "");
        rawStrings[numbers[117]] = decryptDes("", "");
        rawStrings[numbers[118]] = decryptDes("", "");
        rawStrings[numbers[119]] = xorDecodeRaw("", "");
        rawStrings[numbers[120]] = decryptDes("", "");
        rawStrings[numbers[121]] = decryptWithDigest("", "");
        rawStrings[numbers[122]] = decryptDes("", "");
        rawStrings[numbers[123]] = decryptDes("", "");
        rawStrings[numbers[124]] = decryptDes("", "");
        rawStrings[numbers[125]] = decryptDes("", "");
        rawStrings[numbers[126]] = decryptWithDigest("", "");
        rawStrings[numbers[127]] = decryptWithDigest("", "");
        rawStrings[numbers[128]] = xorDecodeRaw("", "");
        rawStrings[numbers[129]] = xorDecodeRaw("", "");
        rawStrings[numbers[130]] = xorDecodeRaw("", "");
        rawStrings[numbers[131]] = decryptDes("", "");
        rawStrings[numbers[132]] = xorDecodeRaw("", "");
        rawStrings[numbers[133]] = decryptWithDigest("", "");
        rawStrings[numbers[134]] = decryptDes("", "");
        rawStrings[numbers[135]] = xorDecodeRaw("", "");
        rawStrings[numbers[136]] = xorDecodeRaw("", "");
        rawStrings[numbers[137]] = xorDecodeRaw("", "");
        rawStrings[numbers[138]] = decryptDes("", "");
        rawStrings[numbers[139]] = decryptWithDigest("", "");
        rawStrings[numbers[140]] = xorDecodeRaw("", "");
        rawStrings[numbers[141]] = xorDecodeRaw("", "");
        rawStrings[numbers[142]] = xorDecodeRaw("", "");
        rawStrings[numbers[143]] = xorDecodeRaw("", "");
        rawStrings[numbers[144]] = xorDecodeRaw("", "");
        rawStrings[numbers[145]] = xorDecodeRaw("", "");
        rawStrings[numbers[146]] = decryptDes("", "");
        rawStrings[numbers[147]] = decryptDes("", "");
        rawStrings[numbers[148]] = decryptDes("", "");
        rawStrings[numbers[149]] = decryptWithDigest("", "");
        rawStrings[numbers[150]] = decryptDes("", "");
        rawStrings[numbers[151]] = decryptWithDigest("", "");
        // These three entries, numbers[152] to numbers[154], are passed by decryptHashedKey as its
        // digest, key and cipher algorithm names.
        rawStrings[numbers[152]] = decryptWithDigest("", "");
        rawStrings[numbers[153]] = decryptDes("", "");
        rawStrings[numbers[154]] = decryptDes("", "");
        rawStrings[numbers[155]] = decryptDes("", "");
        rawStrings[numbers[156]] = xorDecodeRaw("", "");
        rawStrings[numbers[160]] = decryptDes("", "");
        rawStrings[numbers[161]] = decryptWithDigest("", "");
        rawStrings[numbers[162]] = xorDecodeRaw("", "");
        rawStrings[numbers[163]] = xorDecodeRaw("", "");
        rawStrings[numbers[164]] = xorDecodeRaw("", "");
        rawStrings[numbers[165]] = decryptWithDigest("", "");
        rawStrings[numbers[166]] = xorDecodeRaw("", "");
        rawStrings[numbers[167]] = decryptWithDigest("", "");
        rawStrings[numbers[168]] = xorDecodeRaw("", "");
        rawStrings[numbers[169]] = decryptWithDigest("", "");
        rawStrings[numbers[170]] = xorDecodeRaw("", "");
        rawStrings[numbers[172]] = xorDecodeRaw("", "");
        rawStrings[numbers[173]] = decryptDes("", "");
        rawStrings[numbers[174]] = decryptDes("", "");
        rawStrings[numbers[177]] = xorDecodeRaw("", "");
        rawStrings[numbers[178]] = decryptWithDigest("", "");
        rawStrings[numbers[179]] = decryptWithDigest("", "");
        rawStrings[numbers[180]] = decryptWithDigest("", "");
        rawStrings[numbers[181]] = decryptDes("", "");
        rawStrings[numbers[182]] = decryptWithDigest("", "");
        rawStrings[numbers[183]] = decryptDes("", "");
        rawStrings[numbers[184]] = xorDecodeRaw("", "");
        rawStrings[numbers[185]] = decryptWithDigest("", "");
        // Entries written from here on fall outside the main sequence. Those at numbers[188] to
        // numbers[191] and numbers[196] are read by initIndexes only through their lengths.
        rawStrings[numbers[188]] = xorDecodeRaw("", "");
        rawStrings[numbers[189]] = xorDecodeRaw("", "");
        rawStrings[numbers[190]] = xorDecodeRaw("", "");
        rawStrings[numbers[191]] = decryptDes("", "");
        rawStrings[numbers[196]] = xorDecodeRaw("", "");
        // The entries at numbers[206] to numbers[208] are passed by decryptTruncatedKey as its
        // digest, key and cipher algorithm names.
        rawStrings[numbers[206]] = xorDecodeRaw("", "");
        rawStrings[numbers[207]] = xorDecodeRaw("", "");
        rawStrings[numbers[208]] = xorDecodeRaw("", "");
        rawStrings[numbers[209]] = xorDecodeRaw("", "");
        rawStrings[numbers[201]] = decryptWithDigest("", "");
        rawStrings[numbers[158]] = xorDecodeRaw("", "");
        rawStrings[numbers[210]] = xorDecodeRaw("", "");
        rawStrings[numbers[211]] = xorDecodeRaw("", "");
        rawStrings[numbers[195]] = xorDecodeRaw("", "");
        rawStrings[numbers[212]] = decryptDes("", "");
        rawStrings[numbers[193]] = decryptWithDigest("", "");
        rawStrings[numbers[213]] = xorDecodeRaw("", "");
        rawStrings[numbers[199]] = decryptDes("", "");
        rawStrings[numbers[214]] = decryptDes("", "");
        rawStrings[numbers[176]] = xorDecodeRaw("", "");
        // The last raw entry; initIndexes and initStrings can only run after this method returns.
        rawStrings[numbers[197]] = xorDecodeRaw("", "");
    }
}
