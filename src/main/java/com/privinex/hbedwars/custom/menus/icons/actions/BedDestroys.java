/*
 * A clickable menu icon for one bed-destroy cosmetic, named by the id given to the constructor.
 * lore rewrites the icon's lore for a viewer by swapping placeholder lines for localized status
 * and price lines, and execute handles a click by refusing, buying, reporting an existing
 * selection, selecting, or clearing the selection. Both look up the player's HData, language and
 * the cosmetic afresh on every call, so they reflect current points, ownership and selection.
 * Every literal they use is read as strings[indices[constants[k]]], from four static tables that
 * the static block fills in a fixed order, each stage reading the ones before it.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.cosmetics.beddestroys.BedDestroy;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.interfaces.MenuActionInterface;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

/**
 * Implements MenuActionInterface so the menu system can ask it for an icon's lore and name, run it
 * on click, and store it as JSON through serialize.
 */
public class BedDestroys implements MenuActionInterface {
    /**
     * Plugin root used to reach the game, language, bed-destroy and menu managers and the text
     * formatter.
     */
    private final BedWars plugin;
    /**
     * Cosmetic id this icon stands for; it is resolved through the bed-destroy manager on each
     * call, so the cosmetic may be missing (null) and is handled as such.
     */
    private final String bedDestroy;

    /**
     * Integer table filled first; every other table and most array indexes in this class are read
     * through it.
     */
    private static int[] constants;
    /**
     * Intermediate strings; their lengths seed some indices entries and some of them name the
     * digest and cipher algorithms that the second-stage helpers use.
     */
    private static String[] rawStrings;
    /**
     * Integer table built from constants and rawStrings lengths; it picks the slots of strings and
     * sizes argument arrays.
     */
    private static int[] indices;
    /**
     * Final literals: placeholder markers, config keys, permission nodes, message tokens and JSON
     * keys.
     */
    private static String[] strings;

    static {
        // Order is required: initIndices reads lengths of rawStrings entries, and initStrings
        // calls helpers that read rawStrings and indices, so moving a call earlier would read null
        // entries or a null array during class initialization.
        initConstants();
        initRawStrings();
        initIndices();
        initStrings();
    }

    /**
     * Only stores references; nothing is validated here, so an unknown id shows up later as a null
     * cosmetic.
     */
    public BedDestroys(final BedWars plugin, final String bedDestroy) {
        this.plugin = plugin;
        this.bedDestroy = bedDestroy;
    }

    @Override
    public List<String> lore(final Player player, final List<String> list) {
        // Assumes the game manager holds data for this player; the language config chosen from
        // that data localizes every status line.
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        final HConfiguration lang = this.plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();
        // May be null when the id is not registered; the branch at 54 is tested before any use of
        // destroy, and the later branches guard it.
        final BedDestroy destroy = this.plugin.getBedDestroyManager().getBedDestroy(this.bedDestroy);
        final List<String> lore = new ArrayList<>();
        // Walks the template in order and emits zero, one or several lines per template line, so
        // the result can be shorter or longer than the input.
        for (final String s : list) {
            // First placeholder, matched ignoring case: it is replaced by at most one status line.
            if (toBoolean(s.equalsIgnoreCase(strings[indices[constants[22]]]) ? 1 : 0)) {
                // When this icon's id equals a particular id held in the table, the status depends
                // only on whether the player has any selection: a null selection picks the key at
                // 56 and any other value picks the key at 58.
                if (toBoolean(this.bedDestroy.equalsIgnoreCase(strings[indices[constants[23]]]) ? 1 : 0)) {
                    if (isNullFlag(data.getBedDestroy())) {
                        lore.add(this.plugin.text(player, lang.getString(strings[indices[constants[24]]])));
                    } else {
                        lore.add(this.plugin.text(player, lang.getString(strings[indices[constants[25]]])));
                    }
                } else if (isNonNullFlag(destroy)) {
                    // Locked status needs all three: the cosmetic requires permission, the player
                    // lacks the node built from a prefix plus the id, and the player lacks a
                    // second node from the table; either node alone unlocks it.
                    if (toBoolean(destroy.isPermission() ? 1 : 0) && isZeroFlag(player.hasPermission(strings[indices[constants[26]]] + destroy.getId()) ? 1 : 0) && isZeroFlag(player.hasPermission(strings[indices[constants[27]]]) ? 1 : 0)) {
                        lore.add(this.plugin.text(player, lang.getString(strings[indices[constants[28]]])));
                    } else if (isZeroFlag(destroy.isFree() ? 1 : 0) && isZeroFlag(data.getBedDestroys().contains(destroy.getId()) ? 1 : 0)) {
                        // A negative compare means points are below price, e.g. 50 points against
                        // a price of 100 gives -1 and picks the key at 65, while 100 against 100
                        // gives 0 and picks the key at 67.
                        if (isNegativeFlag(wrapCompareDoubleValues(data.getPoints(), destroy.getPrice()))) {
                            lore.add(this.plugin.text(player, lang.getString(strings[indices[constants[29]]])));
                        } else {
                            lore.add(this.plugin.text(player, lang.getString(strings[indices[constants[30]]])));
                        }
                    } else if (isNonNullFlag(data.getBedDestroy()) && toBoolean(data.getBedDestroy().equalsIgnoreCase(this.bedDestroy) ? 1 : 0)) {
                        lore.add(this.plugin.text(player, lang.getString(strings[indices[constants[31]]])));
                    } else {
                        // Reached for a free or owned cosmetic that is not the current selection.
                        lore.add(this.plugin.text(player, lang.getString(strings[indices[constants[32]]])));
                    }
                }
            } else if (toBoolean(s.equalsIgnoreCase(strings[indices[constants[33]]]) ? 1 : 0)) {
                if (isNonNullFlag(destroy) && isZeroFlag(destroy.isFree() ? 1 : 0) && isZeroFlag(data.getBedDestroys().contains(destroy.getId()) ? 1 : 0)) {
                    // Each entry of the config list has a token replaced by the price, formatted
                    // with the plugin's number format, before being passed to text for this
                    // player.
                    final List<String> message = lang.getStringList(strings[indices[constants[34]]]);
                    message.forEach(entry -> {
                        lore.add(this.plugin.text(player,
                                entry.replace(strings[indices[constants[16]]],
                                        this.plugin.getUtil().getNumberFormat().format(destroy.getPrice()))));
                    });
                }
            } else {
                // Non-placeholder lines are copied unchanged and, unlike the generated lines, are
                // not passed through plugin.text here.
                lore.add(s);
            }
        }
        // Returns a new list; the caller's template list is only read.
        return lore;
    }

    @Override
    public String name(final Player player, final String string) {
        // Formats the configured name for this player; the name does not depend on ownership or
        // selection.
        return this.plugin.text(player, string);
    }

    @Override
    public boolean execute(final Player player) {
        // All three lookups happen before the null check, so player data and language are needed
        // even when the cosmetic is missing.
        final BedDestroy destroy = this.plugin.getBedDestroyManager().getBedDestroy(this.bedDestroy);
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        final Language lang = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
        // A missing cosmetic skips every check and goes to the clear-selection branch at 148.
        if (isNonNullFlag(destroy)) {
            // Same three-part permission test as the lore, so a locked icon and a refused click
            // agree.
            if (toBoolean(destroy.isPermission() ? 1 : 0)
                    && isZeroFlag(player.hasPermission(strings[indices[constants[1]]] + destroy.getId()) ? 1 : 0)
                    && isZeroFlag(player.hasPermission(strings[indices[constants[0]]]) ? 1 : 0)) {
                // Message arguments are built as pairs: one slot gets a placeholder token from the
                // table and the other gets the cosmetic's localized name, looked up under a key
                // prefix plus the id.
                final String[] args = new String[indices[constants[4]]];
                args[indices[constants[1]]] = strings[indices[constants[4]]];
                args[indices[constants[0]]] = lang.getString(strings[indices[constants[5]]] + destroy.getId());
                lang.send(player, LanguageProvider.COSMETIC_PERMISSION, args);
                // Refusal branches return toBoolean(indices[constants[1]]); paths that change the
                // player's data return toBoolean(indices[constants[0]]).
                return toBoolean(indices[constants[1]]);
            } else if (isZeroFlag(destroy.isFree() ? 1 : 0)
                    && isZeroFlag(data.getBedDestroys().contains(destroy.getId()) ? 1 : 0)) {
                // Points below price (compare result -1) refuse the purchase before anything is
                // changed; NaN in either value compares as 1 and does not refuse.
                if (isNegativeFlag(wrapCompareDoubles(data.getPoints(), destroy.getPrice()))) {
                    final String[] args = new String[indices[constants[4]]];
                    args[indices[constants[1]]] = strings[indices[constants[6]]];
                    args[indices[constants[0]]] = lang.getString(strings[indices[constants[7]]] + destroy.getId());
                    lang.send(player, LanguageProvider.COSMETIC_NOT_ENOUGH_MONEY, args);
                    return toBoolean(indices[constants[1]]);
                }
                // Points are deducted and ownership recorded before any message, e.g. 250 points
                // minus a price of 100 leaves 150 and the id joins the owned list.
                data.setPoints(data.getPoints() - destroy.getPrice());
                data.getBedDestroys().add(destroy.getId());
                final String[] purchasedArgs = new String[indices[constants[4]]];
                purchasedArgs[indices[constants[1]]] = strings[indices[constants[8]]];
                purchasedArgs[indices[constants[0]]] = lang.getString(strings[indices[constants[9]]] + destroy.getId());
                lang.send(player, LanguageProvider.COSMETIC_PURCHASED, purchasedArgs);
                // A purchase also selects the cosmetic at once, so the player receives both the
                // purchased and the selected message.
                data.setBedDestroy(this.bedDestroy);
                final String[] selectedArgs = new String[indices[constants[4]]];
                selectedArgs[indices[constants[1]]] = strings[indices[constants[10]]];
                selectedArgs[indices[constants[0]]] = lang.getString(strings[indices[constants[11]]] + destroy.getId());
                lang.send(player, LanguageProvider.COSMETIC_SELECTED, selectedArgs);
                // Redraws the menu behind the player's current top inventory; assumes that
                // inventory is registered as opened for this player. The return right after keeps
                // the shared refresh at 151 from running a second time.
                this.plugin.getMenuManager().getOpened().get(player)
                        .get(player.getOpenInventory().getTopInventory()).update(player);
                return toBoolean(indices[constants[0]]);
            } else if (isNonNullFlag(data.getBedDestroy())
                    && toBoolean(data.getBedDestroy().equalsIgnoreCase(this.bedDestroy) ? 1 : 0)) {
                final String[] args = new String[indices[constants[4]]];
                args[indices[constants[1]]] = strings[indices[constants[12]]];
                args[indices[constants[0]]] = lang.getString(strings[indices[constants[13]]] + destroy.getId());
                lang.send(player, LanguageProvider.COSMETIC_ALREADY_SELECTED, args);
                return toBoolean(indices[constants[1]]);
            }
            // Reached for a free or already-owned cosmetic that is not selected: it becomes the
            // selection without costing points.
            data.setBedDestroy(this.bedDestroy);
            final String[] args = new String[indices[constants[4]]];
            args[indices[constants[1]]] = strings[indices[constants[14]]];
            args[indices[constants[0]]] = lang.getString(strings[indices[constants[15]]] + destroy.getId());
            lang.send(player, LanguageProvider.COSMETIC_SELECTED, args);
            rawStrings[constants[8]].length();
        } else {
            // With no matching cosmetic the click clears the selection and sends the unselected
            // message with an argument array whose elements are all left null.
            data.setBedDestroy(null);
            lang.send(player, LanguageProvider.COSMETIC_UNSELECTED, new String[indices[constants[1]]]);
        }
        // Shared refresh for the select and clear-selection paths so the lore shows the new
        // status.
        this.plugin.getMenuManager().getOpened().get(player)
                .get(player.getOpenInventory().getTopInventory()).update(player);
        return toBoolean(indices[constants[0]]);
    }

    @Override
    public String serialize() {
        // Stores the class's simple name and the cosmetic id under two keys from the table;
        // content returns the same id.
        final JSONObject object = new JSONObject();
        object.put(strings[indices[constants[2]]], this.getClass().getSimpleName());
        rawStrings[constants[1]].length();
        object.put(strings[indices[constants[3]]], this.bedDestroy);
        rawStrings[constants[0]].length();
        return object.toJSONString();
    }

    @Override
    public Object content() {
        return this.bedDestroy;
    }

    /**
     * Returns the low bit of constants[0] when n is nonzero and of constants[1] when n is zero;
     * every boolean test in the class goes through this.
     */
    private static boolean toBoolean(final int n) {
        return ((isNonZero(n) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * The *Flag helpers turn a test into toBoolean(constants[0]) when it holds and
     * toBoolean(constants[1]) when it does not.
     */
    private static boolean isNonNullFlag(final Object o) {
        return isNotNull(o) ? toBoolean(constants[0]) : toBoolean(constants[1]);
    }

    private static boolean isNullFlag(final Object o) {
        return isNull(o) ? toBoolean(constants[0]) : toBoolean(constants[1]);
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Called as isZeroFlag(x ? 1 : 0), it takes the constants[0] result exactly when x is false,
     * which is how the class negates booleans such as hasPermission and contains.
     */
    private static boolean isZeroFlag(final int n) {
        return isZero(n) ? toBoolean(constants[0]) : toBoolean(constants[1]);
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    /**
     * Used on the double compare results, where a negative value means the first argument is
     * smaller.
     */
    private static boolean isNegativeFlag(final int n) {
        return isNegative(n) ? toBoolean(constants[0]) : toBoolean(constants[1]);
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Loop test for decryptXor, routed through the flag helper instead of a plain comparison.
     */
    private static boolean isLessThanFlag(final int n, final int n2) {
        return isLessThan(n, n2) ? toBoolean(constants[0]) : toBoolean(constants[1]);
    }

    /**
     * Returns -1, 0 or 1; when either value is NaN both tests fail, so the result is 1. Example:
     * compareDoubles(50.0, 100.0) is -1 and compareDoubles(100.0, 100.0) is 0.
     */
    private static int compareDoubles(final double n, final double n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    /**
     * execute compares points to price through this wrapper.
     */
    private static int wrapCompareDoubles(final double n, final double n2) {
        return compareDoubles(n, n2);
    }

    /**
     * lore uses this wrapper and the identical helper below it, so both affordability checks use
     * the same rule.
     */
    private static int wrapCompareDoubleValues(final double n, final double n2) {
        return compareDoubleValues(n, n2);
    }

    private static int compareDoubleValues(final double n, final double n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    // Numeric lookup table used to index the string tables below.
    private static void initConstants() {
        // Sized for indexes 0 through 152, and every slot is assigned from a constant integer
        // expression; it must be filled before any other table because they all read it.
        constants = new int[153];
        constants[0] = " ".length();
        constants[1] = (0x85 ^ 0xc5 ^ (0x57 ^ 0x42)) & (0x28 ^ 0x60 ^ (0x6a ^ 0x77) ^ -" ".length());
        constants[2] = 0x78 ^ 0x63;
        constants[3] = 0x55 ^ 0x49;
        constants[4] = "  ".length();
        constants[5] = "   ".length();
        constants[6] = 0xb7 ^ 0xb3;
        constants[7] = 0x16 ^ 0x7e ^ (0x78 ^ 0x15);
        constants[8] = 0x74 ^ 0x72;
        constants[9] = 15 + 160 - -12 + 8 ^ 97 + 21 - 7 + 85;
        constants[10] = 0x5e ^ 0x35 ^ (0xec ^ 0x8f);
        constants[11] = 0x8c ^ 0x85;
        constants[12] = 0x94 ^ 0x9e;
        constants[13] = 0x89 ^ 0x82;
        constants[14] = 0x74 ^ 0x78;
        constants[15] = 0x41 ^ 0x4c;
        constants[16] = 0x22 ^ 0x39 ^ (0xc2 ^ 0xc4);
        constants[17] = 105 + 213 - 278 + 183 ^ 125 + 35 - 91 + 72;
        constants[18] = 108 + 54 - 140 + 220;
        constants[19] = 31 + 5 - 0 + 153;
        constants[20] = -" ".length();
        constants[21] = 0x7f ^ 0x61;
        constants[22] = 0xf6 ^ 0xc0 ^ (0x5e ^ 0x66);
        constants[23] = 0x6f ^ 0x60;
        constants[24] = 0x48 ^ 0x58;
        constants[25] = 131 + 23 - 94 + 149 ^ 117 + 5 - -52 + 18;
        constants[26] = 0xe3 ^ 0x9f ^ (0xfd ^ 0x93);
        constants[27] = 0x24 ^ 0x48 ^ 35 + 16 - 32 + 108;
        constants[28] = 0x13 ^ 0x32 ^ (0x88 ^ 0xbd);
        constants[29] = 0xa2 ^ 0xb7;
        constants[30] = 0xa9 ^ 0xbc ^ "   ".length();
        constants[31] = 0x40 ^ 0x57;
        constants[32] = 0x98 ^ 0x80;
        constants[33] = 0x8f ^ 0x96;
        constants[34] = 0x3f ^ 0x42 ^ (0xc7 ^ 0xa0);
        constants[35] = 0x6e ^ 0x71;
        constants[36] = 8 ^ 7 ^ (0x55 ^ 0x7a);
        constants[37] = 0xe2 ^ 0xc3;
        constants[38] = 0xba ^ 0x98;
        constants[39] = 160 + 50 - 178 + 156 ^ 152 + 119 - 141 + 29;
        constants[40] = 0x3a ^ 0x57 ^ (0x7f ^ 0x36);
        constants[41] = 135 + 132 - 105 + 26 ^ 133 + 34 - 64 + 50;
        constants[42] = 0x5c ^ 0x71 ^ (0x17 ^ 0x1c);
        constants[43] = 0x61 ^ 0x7b ^ (0x51 ^ 0x6c);
        constants[44] = 0x4b ^ 0x63;
        constants[45] = 128 + 43 - 158 + 148 ^ 80 + 107 - 93 + 42;
        constants[46] = 0xaa ^ 0x80;
        constants[47] = 0xa1 ^ 0xc1 ^ (0x21 ^ 0x6a);
        constants[48] = 0xd ^ 0x21;
        constants[49] = 0x9f ^ 0xb2;
        constants[50] = 0x76 ^ 0x58;
        constants[51] = 0x4a ^ 0x65;
        constants[52] = 112 + 89 - 134 + 122 ^ 59 + 43 - 12 + 51;
        constants[53] = 0x5a ^ 0x6b;
        constants[54] = 76 + 83 - 92 + 68 ^ 69 + 24 - 74 + 162;
        constants[55] = 0xce ^ 0x94 ^ (0x4a ^ 0x23);
        constants[56] = 75 + 122 - 106 + 93 ^ 27 + 84 - 22 + 51;
        constants[57] = 0xa8 ^ 0xbd ^ (9 ^ 0x29);
        constants[58] = 0x5f ^ 0x69;
        constants[59] = 0x6a ^ 0x5d;
        constants[60] = 7 + 160 - 116 + 127 ^ 71 + 133 - 115 + 49;
        constants[61] = 0x2f ^ 0x59 ^ (0x34 ^ 0x7b);
        constants[62] = 0xb7 ^ 0x8d;
        constants[63] = 0x7c ^ 0x2b ^ (0x4c ^ 0x20);
        constants[64] = 0x18 ^ 0xc ^ (0x1e ^ 0x36);
        constants[65] = 0x15 ^ 0x28;
        constants[66] = 64 + 11 - 52 + 121 ^ 50 + 164 - 161 + 121;
        constants[67] = 0xab ^ 0x94;
        constants[68] = 0x29 ^ 0x69;
        constants[69] = 0x64 ^ 0x25;
        constants[70] = 156 + 102 - 200 + 147 ^ 47 + 28 - 35 + 103;
        constants[71] = 0x6a ^ 0x29;
        constants[72] = 0xcf ^ 0x8b;
        constants[73] = 0x2d ^ 0x68;
        constants[74] = 2 ^ 0x44;
        constants[75] = 0x7f ^ 0x38;
        constants[76] = 0x86 ^ 0xba ^ (0x43 ^ 0x37);
        constants[77] = 0x3d ^ 0x74;
        constants[78] = 0xf2 ^ 0xb8;
        constants[79] = 0xcc ^ 0x87;
        constants[80] = 0xf5 ^ 0x87 ^ (0x4e ^ 0x70);
        constants[81] = 119 + 112 - 107 + 3 ^ (0x4f ^ 0x7d);
        constants[82] = 0x11 ^ 0x37 ^ (0x6f ^ 7);
        constants[83] = 0x58 ^ 0x17;
        constants[84] = 204 + 13 - 92 + 104 ^ 106 + 45 - 1 + 31;
        constants[85] = 0xc3 ^ 0x92;
        constants[86] = 0x3b ^ 0x68;
        constants[87] = 0x7c ^ 0x34 ^ (0x2a ^ 0x36);
        constants[88] = -(0x52 ^ 0x28 ^ (0x6c ^ 7));
        constants[89] = 0x72 ^ 2;
        constants[90] = 29 + 88 - 21 + 37;
        constants[91] = 100 + 132 - 204 + 191;
        constants[92] = 1 + 118 - 42 + 59;
        constants[93] = 4 + 127 - 68 + 141 + (0x10 ^ 0x67) - (58 + 11 - -163 + 2) + (77 + 10 - 42 + 82);
        constants[94] = (0x4b ^ 0x6b) + (0x6f ^ 0x11) - (0xa2 ^ 0x97) + (0x20 ^ 0x7b);
        constants[95] = (0xab ^ 0xc3) + (89 + 31 - 21 + 39) - (151 + 123 - 111 + 60) + (30 + 97 - -26 + 31);
        constants[96] = 158 + 141 - 206 + 91;
        constants[97] = 0x37 ^ 0x5f ^ (0x99 ^ 0xa4);
        constants[98] = 0xb6 ^ 0x88 ^ (0x73 ^ 0x1b);
        constants[99] = 57 + 128 - -25 + 35 ^ 16 + 85 - 21 + 52;
        constants[100] = 87 + 157 - 155 + 80;
        constants[101] = 0x47 ^ 0x10;
        constants[102] = 0x78 ^ 3 ^ (0x15 ^ 0x36);
        constants[103] = 0xdc ^ 0x85;
        constants[104] = 0xdd ^ 0x87;
        constants[105] = 0x33 ^ 0x68;
        constants[106] = 0xe8 ^ 0xb4;
        constants[107] = 0xdc ^ 0x81;
        constants[108] = 0x34 ^ 0x6a;
        constants[109] = 208 + 151 - 252 + 126 ^ 16 + 116 - -5 + 45;
        constants[110] = (0xbf ^ 0xa2) & ~(6 ^ 0x1b) ^ (0xb ^ 0x7f);
        constants[111] = 53 + 85 - -15 + 90 ^ 64 + 110 - 83 + 57;
        constants[112] = 39 + 156 - 144 + 162;
        constants[113] = 25 + 96 - 75 + 136;
        constants[114] = ~0x3208 & 0x332f;
        constants[115] = (0xad ^ 0xa5) + (0x25 ^ 0x2c) - -(0x30 ^ 0x6b) + (0x90 ^ 0xba);
        constants[116] = 25 + 25 - 42 + 119;
        constants[117] = 100 + 37 - 7 + 58;
        constants[118] = 0x2f ^ 0x27 ^ (0x12 ^ 0x7a);
        constants[119] = 32 + 71 - 96 + 235 ^ 40 + 13 - 49 + 143;
        constants[120] = 15 + 151 - 50 + 99 ^ 45 + 27 - -29 + 80;
        constants[121] = 0xe1 ^ 0x82;
        constants[122] = 7 + 134 - 20 + 42 + (0xab ^ 0xc3) - (0xb ^ 0x62) + (0x7c ^ 0x63);
        constants[123] = (0x37 ^ 0x32) + (20 + 105 - 13 + 27) - -(0x18 ^ 0x31) + (0x4b ^ 0x47);
        constants[124] = 0xe4 ^ 0x9f;
        constants[125] = "   ".length() + (0 + 49 - -75 + 11) - (0x8f ^ 0xba) + (0xf8 ^ 0xc6);
        constants[126] = 8 ^ 0x58 ^ (0x4f ^ 0x73);
        constants[127] = (0x7f ^ 0x67) + (5 ^ 0xc) - -(5 ^ 0x15) + (0x3d ^ 0x4e);
        constants[128] = 0xf2 ^ 0x9b;
        constants[129] = 0xce ^ 0xbc;
        constants[130] = 125 + 74 - 130 + 58 + (0x30 ^ 0xb) - (0x75 ^ 0x3d) + (0x42 ^ 0x7c);
        constants[131] = (0x21 ^ 0x29) + (40 + 52 - -9 + 29) - -(0xb3 ^ 0xa3) + (9 ^ 0x1b);
        constants[132] = 136 + 46 - 156 + 117;
        constants[133] = (0xb2 ^ 0x82) + (0x81 ^ 0x9a) - (0x66 ^ 0x7c) + (4 ^ 0x52);
        constants[134] = 0x14 ^ 0x34 ^ (0x58 ^ 5);
        constants[135] = 50 + 22 - -39 + 21;
        constants[136] = 0x51 ^ 0x26;
        constants[137] = 0x29 ^ 0x53;
        constants[138] = 75 + 31 - 37 + 91 + (0x52 ^ 0x5f) - (0x2a ^ 0x7e) + (0xd0 ^ 0x8b);
        constants[139] = 38 + 156 - 71 + 63;
        constants[140] = 0x35 ^ 0x51;
        constants[141] = 0xac ^ 0xc4;
        constants[142] = 0xed ^ 0x80;
        constants[143] = (0x70 ^ 0x12) + (38 + 22 - -68 + 12) - (100 + 92 - 152 + 118) + (0x59 ^ 0x12);
        constants[144] = (0xc ^ 0x39) + (0x26 ^ 0x4e) - (0x76 ^ 0x63) + " ".length();
        constants[145] = 150 + 46 - 178 + 133;
        constants[146] = 74 + 143 - 92 + 45;
        constants[147] = 60 + 17 - -30 + 83;
        constants[148] = 0x54 ^ 0x32;
        constants[149] = 13 + 13 - -93 + 8 + (0x5b ^ 0x2c) - (0xf1 ^ 0x86) + "  ".length();
        constants[150] = 118 + 80 - 68 + 8;
        constants[151] = (9 ^ 0x79) + (6 ^ 0x3c) - (70 + 42 - 77 + 96) + (0x49 ^ 0x20);
        constants[152] = 0x6b ^ 0;
    }

    // First-stage string table: decoded values used as keys, cipher names and data for the second stage.
    private static void initRawStrings() {
        // Sized by constants[140], but only the listed slots are filled and the rest stay null.
        // Each decoder returns null when it throws, so a failed entry leaves a null slot rather
        // than stopping initialization.
        rawStrings = new String[constants[140]];
        rawStrings[constants[1]] = decodeHashed("", "");
        rawStrings[constants[0]] = decodeHashed("", "");
        rawStrings[constants[4]] = decodeXor("", "");
        rawStrings[constants[5]] = decodeXor("", "");
        rawStrings[constants[6]] = decodeXor("", "");
        rawStrings[constants[7]] = decodeXor("", "");
        rawStrings[constants[8]] = decodeDes("", "");
        rawStrings[constants[9]] = decodeDes("", "");
        rawStrings[constants[10]] = decodeDes("", "");
        rawStrings[constants[11]] = decodeDes("", "");
        rawStrings[constants[12]] = decodeHashed("", "");
        rawStrings[constants[13]] = decodeXor("", "");
        rawStrings[constants[14]] = decodeDes("", "");
        rawStrings[constants[15]] = decodeXor("", "");
        rawStrings[constants[22]] = decodeHashed("", "");
        rawStrings[constants[23]] = decodeXor("", "");
        rawStrings[constants[24]] = decodeDes("", "");
        rawStrings[constants[25]] = decodeXor("", "");
        rawStrings[constants[26]] = decodeXor("", "");
        rawStrings[constants[27]] = decodeXor("", "");
        rawStrings[constants[28]] = decodeHashed("", "");
        rawStrings[constants[29]] = decodeXor("", "");
        rawStrings[constants[30]] = decodeDes("", "");
        rawStrings[constants[31]] = decodeXor("", "");
        rawStrings[constants[32]] = decodeDes("", "");
        rawStrings[constants[33]] = decodeXor("", "");
        rawStrings[constants[34]] = decodeDes("", "");
        rawStrings[constants[2]] = decodeDes("", "");
        rawStrings[constants[3]] = decodeHashed("", "");
        rawStrings[constants[16]] = decodeDes("", "");
        rawStrings[constants[21]] = decodeHashed("", "");
        rawStrings[constants[35]] = decodeHashed("", "");
        rawStrings[constants[36]] = decodeDes("", "");
        rawStrings[constants[37]] = decodeDes("", "");
        rawStrings[constants[38]] = decodeDes("", "");
        rawStrings[constants[39]] = decodeXor("", "");
        rawStrings[constants[40]] = decodeDes("", "");
        rawStrings[constants[41]] = decodeDes("", "");
        rawStrings[constants[42]] = decodeHashed("", "");
        rawStrings[constants[43]] = decodeXor("", "");
        rawStrings[constants[44]] = decodeDes("", "");
        rawStrings[constants[45]] = decodeDes("", "");
        rawStrings[constants[46]] = decodeHashed("", "");
        rawStrings[constants[47]] = decodeHashed("", "");
        rawStrings[constants[48]] = decodeDes("", "");
        rawStrings[constants[49]] = decodeHashed("", "");
        rawStrings[constants[50]] = decodeHashed("", "");
        rawStrings[constants[51]] = decodeHashed("", "");
        rawStrings[constants[52]] = decodeDes("", "");
        rawStrings[constants[53]] = decodeXor("", "");
        rawStrings[constants[54]] = decodeHashed("", "");
        rawStrings[constants[55]] = decodeHashed("", "");
        rawStrings[constants[56]] = decodeHashed("", "");
        rawStrings[constants[57]] = decodeDes("", "");
        rawStrings[constants[58]] = decodeHashed("", "");
        rawStrings[constants[59]] = decodeXor("", "");
        rawStrings[constants[60]] = decodeHashed("", "");
        rawStrings[constants[61]] = decodeHashed("", "");
        rawStrings[constants[62]] = decodeXor("", "");
        rawStrings[constants[63]] = decodeHashed("", "");
        rawStrings[constants[64]] = decodeHashed("", "");
        rawStrings[constants[65]] = decodeHashed("", "");
        rawStrings[constants[66]] = decodeXor("", "");
        rawStrings[constants[67]] = decodeXor("", "");
        rawStrings[constants[68]] = decodeHashed("", "");
        rawStrings[constants[69]] = decodeXor("", "");
        rawStrings[constants[70]] = decodeDes("", "");
        rawStrings[constants[71]] = decodeXor("", "");
        rawStrings[constants[72]] = decodeDes("", "");
        rawStrings[constants[73]] = decodeHashed("", "");
        rawStrings[constants[74]] = decodeDes("", "");
        rawStrings[constants[75]] = decodeHashed("", "");
        rawStrings[constants[76]] = decodeHashed("", "");
        rawStrings[constants[77]] = decodeHashed("", "");
        rawStrings[constants[78]] = decodeXor("", "");
        rawStrings[constants[79]] = decodeXor("", "");
        rawStrings[constants[80]] = decodeDes("", "");
        rawStrings[constants[81]] = decodeXor("", "");
        rawStrings[constants[82]] = decodeDes("", "");
        rawStrings[constants[83]] = decodeHashed("", "");
        rawStrings[constants[84]] = decodeDes("", "");
        rawStrings[constants[85]] = decodeHashed("", "");
        rawStrings[constants[17]] = decodeXor("", "");
        rawStrings[constants[86]] = decodeHashed("", "");
        rawStrings[constants[87]] = decodeDes("", "");
        rawStrings[constants[97]] = decodeDes("", "");
        rawStrings[constants[98]] = decodeDes("", "");
        rawStrings[constants[101]] = decodeXor("", "");
        rawStrings[constants[102]] = decodeXor("", "");
        rawStrings[constants[103]] = decodeHashed("", "");
        rawStrings[constants[104]] = decodeXor("", "");
        rawStrings[constants[105]] = decodeXor("", "");
        rawStrings[constants[106]] = decodeHashed("", "");
        rawStrings[constants[107]] = decodeXor("", "");
        rawStrings[constants[108]] = decodeDes("", "");
        rawStrings[constants[109]] = decodeXor("", "");
        rawStrings[constants[118]] = decodeHashed("", "");
        rawStrings[constants[119]] = decodeXor("", "");
        rawStrings[constants[120]] = decodeDes("", "");
        rawStrings[constants[121]] = decodeXor("", "");
    }

    // Second numeric table, partly derived from the lengths of first-stage strings.
    private static void initIndices() {
        // Four entries take the length of a rawStrings entry, so a null slot there throws a
        // NullPointerException during class initialization; the rest are integer expressions over
        // constants.
        indices = new int[constants[35]];
        indices[constants[1]] = (constants[110] ^ constants[4] ^ (constants[97] ^ constants[111]))
                & (constants[112] + constants[113] - constants[114] + constants[115]
                ^ constants[59] + constants[78] - constants[116] + constants[117]
                ^ -rawStrings[constants[118]].length());
        indices[constants[0]] = rawStrings[constants[119]].length();
        indices[constants[4]] = rawStrings[constants[120]].length();
        indices[constants[5]] = rawStrings[constants[121]].length();
        indices[constants[6]] = constants[122] ^ constants[123];
        indices[constants[7]] = constants[87] ^ constants[85];
        indices[constants[8]] = constants[36] + constants[44] - constants[29] + constants[124]
                ^ constants[125] + constants[126] - constants[127] + constants[81];
        indices[constants[9]] = constants[128] ^ constants[129] ^ (constants[130] ^ constants[131]);
        indices[constants[10]] = constants[132] ^ constants[133];
        indices[constants[11]] = constants[110] ^ constants[134];
        indices[constants[12]] = constants[132] ^ constants[90];
        indices[constants[13]] = constants[43] ^ constants[48];
        indices[constants[14]] = constants[107] + constants[4] - constants[103] + constants[116]
                ^ constants[135] + constants[118] - constants[119] + constants[8];
        indices[constants[15]] = constants[136] ^ constants[137];
        indices[constants[22]] = constants[138] ^ constants[139];
        indices[constants[23]] = constants[140] ^ constants[4] ^ (constants[141] ^ constants[0]);
        indices[constants[24]] = constants[134] ^ constants[142];
        indices[constants[25]] = constants[12] ^ constants[2];
        indices[constants[26]] = constants[143] ^ constants[144];
        indices[constants[27]] = constants[145] ^ constants[135];
        indices[constants[28]] = constants[146] ^ constants[147];
        indices[constants[29]] = constants[35] ^ constants[12];
        indices[constants[30]] = constants[9] ^ constants[25];
        indices[constants[31]] = constants[99] ^ constants[148];
        indices[constants[32]] = constants[149] + constants[50] - constants[62] + constants[35]
                ^ constants[104] + constants[46] - constants[149] + constants[144];
        indices[constants[33]] = constants[21] ^ constants[9];
        indices[constants[34]] = constants[150] ^ constants[151];
        indices[constants[2]] = constants[83] + constants[55] - constants[30] + constants[46]
                ^ constants[29] + constants[50] - constants[10] + constants[17];
        indices[constants[3]] = constants[73] ^ constants[64] ^ (constants[22] ^ constants[152]);
        indices[constants[16]] = constants[5] ^ constants[21];
        indices[constants[21]] = constants[121] ^ constants[134];
    }

    // Final string table used by the menu action (config keys, permissions, JSON keys).
    private static void initStrings() {
        // Each entry is produced from a pair of rawStrings, the first used as Base64 ciphertext
        // and the second as key, by one of three helpers; those helpers read rawStrings and
        // indices for their parameters, so this stage must come last.
        strings = new String[indices[constants[21]]];
        strings[indices[constants[1]]] = decryptTruncated(rawStrings[constants[10]], rawStrings[constants[11]]);
        strings[indices[constants[0]]] = decryptXor(rawStrings[constants[12]], rawStrings[constants[13]]);
        strings[indices[constants[4]]] = decryptTruncated(rawStrings[constants[14]], rawStrings[constants[15]]);
        strings[indices[constants[5]]] = decryptTruncated(rawStrings[constants[22]], rawStrings[constants[23]]);
        strings[indices[constants[6]]] = decryptTruncated(rawStrings[constants[24]], rawStrings[constants[25]]);
        strings[indices[constants[7]]] = decryptXor(rawStrings[constants[26]], rawStrings[constants[27]]);
        strings[indices[constants[8]]] = decryptTruncated(rawStrings[constants[28]], rawStrings[constants[29]]);
        strings[indices[constants[9]]] = decryptFullKey(rawStrings[constants[30]], rawStrings[constants[31]]);
        strings[indices[constants[10]]] = decryptXor(rawStrings[constants[32]], rawStrings[constants[33]]);
        strings[indices[constants[11]]] = decryptFullKey(rawStrings[constants[34]], rawStrings[constants[2]]);
        strings[indices[constants[12]]] = decryptXor(rawStrings[constants[3]], rawStrings[constants[16]]);
        strings[indices[constants[13]]] = decryptTruncated(rawStrings[constants[21]], rawStrings[constants[35]]);
        strings[indices[constants[14]]] = decryptFullKey(rawStrings[constants[36]], rawStrings[constants[37]]);
        strings[indices[constants[15]]] = decryptTruncated(rawStrings[constants[38]], rawStrings[constants[39]]);
        strings[indices[constants[22]]] = decryptTruncated(rawStrings[constants[40]], rawStrings[constants[41]]);
        strings[indices[constants[23]]] = decryptTruncated(rawStrings[constants[42]], rawStrings[constants[43]]);
        strings[indices[constants[24]]] = decryptTruncated(rawStrings[constants[44]], rawStrings[constants[45]]);
        strings[indices[constants[25]]] = decryptFullKey(rawStrings[constants[46]], rawStrings[constants[47]]);
        strings[indices[constants[26]]] = decryptXor(rawStrings[constants[48]], rawStrings[constants[49]]);
        strings[indices[constants[27]]] = decryptTruncated(rawStrings[constants[50]], rawStrings[constants[51]]);
        strings[indices[constants[28]]] = decryptFullKey(rawStrings[constants[52]], rawStrings[constants[53]]);
        strings[indices[constants[29]]] = decryptTruncated(rawStrings[constants[54]], rawStrings[constants[55]]);
        strings[indices[constants[30]]] = decryptTruncated(rawStrings[constants[56]], rawStrings[constants[57]]);
        strings[indices[constants[31]]] = decryptFullKey(rawStrings[constants[58]], rawStrings[constants[59]]);
        strings[indices[constants[32]]] = decryptXor(rawStrings[constants[60]], rawStrings[constants[61]]);
        strings[indices[constants[33]]] = decryptXor(rawStrings[constants[62]], rawStrings[constants[63]]);
        strings[indices[constants[34]]] = decryptFullKey(rawStrings[constants[64]], rawStrings[constants[65]]);
        strings[indices[constants[2]]] = decryptFullKey(rawStrings[constants[66]], rawStrings[constants[67]]);
        strings[indices[constants[3]]] = decryptTruncated(rawStrings[constants[68]], rawStrings[constants[69]]);
        strings[indices[constants[16]]] = decryptFullKey(rawStrings[constants[70]], rawStrings[constants[71]]);
    }

    /**
     * Hashes the key with the digest named in rawStrings, keeps only the first
     * indices[constants[10]] bytes as the secret key, and decrypts the Base64 input with the
     * cipher named in rawStrings, reading the result as UTF-8.
     */
    private static String decryptTruncated(final String data, final String key) {
        try {
            final SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(rawStrings[constants[103]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), indices[constants[10]]), rawStrings[constants[104]]);
            final Cipher cipher = Cipher.getInstance(rawStrings[constants[105]]);
            // The int argument selects the cipher mode, taken from the indices table like the
            // other parameters.
            cipher.init(indices[constants[4]], spec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key's characters
     * in turn.
     */
    private static String decryptXor(String data, final String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // Both counters start from the same table value and advance together, so the key repeats
        // every key.length characters, e.g. with a 3-character key the character at position 4
        // uses key character 1.
        int keyIndex = indices[constants[1]];
        final char[] chars = data.toCharArray();
        final int length = chars.length;
        int i = indices[constants[1]];
        while (isLessThanFlag(i, length)) {
            final char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(builder);
    }

    /**
     * Same steps as decryptTruncated except that the whole digest becomes the key, so the key
     * length equals the digest's output length; the digest, key and cipher names come from
     * rawStrings.
     */
    private static String decryptFullKey(final String data, final String key) {
        try {
            final SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance(rawStrings[constants[4]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), rawStrings[constants[5]]);
            final Cipher cipher = Cipher.getInstance(rawStrings[constants[6]]);
            cipher.init(indices[constants[4]], spec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same repeating-key XOR as decryptXor, but it reads only constants, so it can run while
     * initRawStrings is filling the table and before indices exists.
     */
    private static String decodeXor(String data, final String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        final char[] chars = data.toCharArray();
        final int length = chars.length;
        int i = constants[1];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(builder);
    }

    /**
     * Uses the whole digest as the key like decryptFullKey, but takes its algorithm names as
     * literals instead of from rawStrings, because it is one of the calls that fill rawStrings.
     */
    private static String decodeHashed(final String data, final String key) {
        try {
            final SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[4], spec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps the first constants[10] bytes of the key's digest as a DES key and decrypts with the
     * provider's default DES mode and padding; like the other decoders it reads only constants and
     * literals, and returns null after printing the exception if anything fails.
     */
    private static String decodeDes(final String data, final String key) {
        try {
            final SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], spec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
