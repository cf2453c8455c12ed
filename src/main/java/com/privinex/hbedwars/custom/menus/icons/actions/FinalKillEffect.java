/*
 * Menu icon action that lets a player buy, select or clear a kill effect named by a string id, and
 * rewrites the icon's lore to show that effect's state for the viewing player. execute resolves
 * the id through the plugin's kill-effect manager and the player's HData profile, then walks a
 * fixed order of checks (permission, purchase, already selected, select) and sends a language
 * message for each outcome. lore runs the same checks to pick status and price lines from the
 * player's language configuration. Every message argument, permission node, placeholder and JSON
 * key comes from the static keyTable. A static initializer fills keyTable once at class load by
 * building intConstants, encodedStrings, indexTable and then keyTable, each step reading the
 * arrays built before it.
 */
package com.privinex.hbedwars.custom.menus.icons.actions;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.cosmetics.killeffects.KillEffect;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.custom.menus.interfaces.MenuActionInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;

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

import org.bukkit.entity.Player;
import org.json.simple.JSONObject;

/**
 * Holds one effect id per icon and keeps no per-player state, so every call rereads the clicking
 * player's profile through the game manager.
 */
public class FinalKillEffect implements MenuActionInterface {

    /**
     * Plugin instance through which every call reaches the kill-effect, game, language and menu
     * managers, the text formatter and the number format.
     */
    private final BedWars plugin;

    /**
     * Id of the effect this icon stands for. It is resolved again on every call, stored as the
     * player's selection when selected, and returned by serialize and content.
     */
    private final String killEffect;

    /**
     * Stores both values as given. The id is not checked against the kill-effect manager here, so
     * an unknown id only matters later, when execute takes the branch where hasObject does not
     * report the effect.
     */
    public FinalKillEffect(BedWars plugin, String killEffect) {
        this.plugin = plugin;
        this.killEffect = killEffect;
    }

    @Override
    public String name(Player player, String line) {
        // The display line passes through unchanged; the effect's state reaches the icon only
        // through lore.
        return line;
    }

    /**
     * Every outcome sends one language message, except a purchase, which sends two. Refusals
     * return early without changing the profile or refreshing the menu.
     */
    @Override
    public boolean execute(Player player) {

        // Resolves the stored id to a KillEffect; what hasObject reports for the result decides
        // between the effect branches and the clearing branch at the end.
        KillEffect killEffect = plugin.getKillEffectManager().getKillEffect(this.killEffect);
        // Profile of the clicking player, keyed by UUID. It carries owned effects, points,
        // language and current selection, and this method changes it in place; no save call is
        // made here.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // Messages go out in the language recorded in the player's own profile.
        Language language = plugin.getLanguageManager().getLanguage(data.getLanguage());

        // The effect branches run when hasObject reports the looked-up effect as present; for a
        // non-null effect it always does.
        if (isNonZero(hasObject(killEffect) ? 1 : 0)) {

            // Refuses only when the effect is flagged as needing permission and the player has
            // neither the per-effect node (a keyTable prefix joined to the effect id) nor the
            // second keyTable node. Holding either one lets the click go on to the purchase
            // checks. isNegativeFlag turns each hasPermission result into its negation.
            if (isNonZero(isSetFlag(killEffect.isPermission() ? 1 : 0) ? 1 : 0) &&
                isNonZero(isNegativeFlag(player.hasPermission(keyTable[indexTable[intConstants[0]]] + killEffect.getId()) ? 1 : 0) ? 1 : 0) &&
                isNonZero(isNegativeFlag(player.hasPermission(keyTable[indexTable[intConstants[1]]]) ? 1 : 0) ? 1 : 0)) {
                // Argument arrays are sized by indexTable[intConstants[2]] and filled at positions
                // indexTable[intConstants[0]] and indexTable[intConstants[1]]. The first slot
                // holds a keyTable entry, and the second holds the effect's localised text, looked
                // up under a keyTable prefix joined to the id.
                String[] args = new String[indexTable[intConstants[2]]];
                args[indexTable[intConstants[0]]] = keyTable[indexTable[intConstants[2]]];
                args[indexTable[intConstants[1]]] = language.getString(keyTable[indexTable[intConstants[3]]] + killEffect.getId());
                language.send(player, LanguageProvider.COSMETIC_PERMISSION, args);
                // Leaves the profile and the open menu untouched, so a refused click changes
                // nothing visible except the message.
                return indexTable[intConstants[0]] != 0;
            }

            // Charging applies only to an effect that is neither free nor already owned. A free or
            // owned effect skips this block and goes straight to the selection checks at no cost.
            if (isNonZero(isNegativeFlag(killEffect.isFree() ? 1 : 0) ? 1 : 0) &&
                isNonZero(isNegativeFlag(data.getKillEffects().contains(killEffect.getId()) ? 1 : 0) ? 1 : 0)) {

                // compareAmounts returns -1, 0 or 1, so only a strictly smaller balance refuses.
                // With 99 points and a price of 100 the result is -1 and the not-enough-money
                // message is sent; 100 against 100 gives 0 and the purchase proceeds.
                if (isNonZero(isBelowZeroFlag(compareAmounts(data.getPoints(), killEffect.getPrice())) ? 1 : 0)) {
                    String[] args = new String[indexTable[intConstants[2]]];
                    args[indexTable[intConstants[0]]] = keyTable[indexTable[intConstants[4]]];
                    args[indexTable[intConstants[1]]] = language.getString(keyTable[indexTable[intConstants[5]]] + killEffect.getId());
                    language.send(player, LanguageProvider.COSMETIC_NOT_ENOUGH_MONEY, args);
                    return indexTable[intConstants[0]] != 0;
                }

                // The balance is reduced before ownership is recorded. Because the check above
                // ruled out a smaller balance, this path can bring points to exactly zero but
                // never below.
                data.setPoints(data.getPoints() - killEffect.getPrice());
                // Ownership is stored by effect id, the same value the contains checks in execute
                // and lore test against.
                data.getKillEffects().add(killEffect.getId());
                encodedStrings[intConstants[52]].length();
                String[] purchasedArgs = new String[indexTable[intConstants[2]]];
                purchasedArgs[indexTable[intConstants[0]]] = keyTable[indexTable[intConstants[7]]];
                purchasedArgs[indexTable[intConstants[1]]] = language.getString(keyTable[indexTable[intConstants[8]]] + killEffect.getId());
                // A purchase reports twice, purchased first and then selected, because buying also
                // selects the effect.
                language.send(player, LanguageProvider.COSMETIC_PURCHASED, purchasedArgs);
                // Stores the icon's own id string, not the KillEffect's id. This is the value the
                // case-insensitive already-selected comparison later reads back.
                data.setKillEffect(this.killEffect);
                String[] selectedArgs = new String[indexTable[intConstants[2]]];
                selectedArgs[indexTable[intConstants[0]]] = keyTable[indexTable[intConstants[6]]];
                selectedArgs[indexTable[intConstants[1]]] = language.getString(keyTable[indexTable[intConstants[11]]] + killEffect.getId());
                language.send(player, LanguageProvider.COSMETIC_SELECTED, selectedArgs);

                ((MenuInterface) ((HashMap) plugin.getMenuManager().getOpened().get(player))
                        .get(player.getOpenInventory().getTopInventory())).update(player);
                // The purchase branch refreshes the menu just above and then returns here, so it
                // does not reach the shared refresh at the end and the menu is updated once.
                return indexTable[intConstants[1]] != 0;

            }

            // Guarded against a null selection and compared ignoring case, so a stored id that
            // differs only in letter case still counts as selected. Reaching this test means the
            // effect is free or already owned.
            if (isNonZero(hasObject(data.getKillEffect()) ? 1 : 0) &&
                isNonZero(isSetFlag(data.getKillEffect().equalsIgnoreCase(this.killEffect) ? 1 : 0) ? 1 : 0)) {
                String[] args = new String[indexTable[intConstants[2]]];
                args[indexTable[intConstants[0]]] = keyTable[indexTable[intConstants[13]]];
                args[indexTable[intConstants[1]]] = language.getString(keyTable[indexTable[intConstants[20]]] + killEffect.getId());
                language.send(player, LanguageProvider.COSMETIC_ALREADY_SELECTED, args);
                // Like the permission refusal, this leaves the profile unchanged and skips the
                // menu refresh.
                return indexTable[intConstants[0]] != 0;
            }

            // Replaces whatever selection the profile held before with this icon's id.
            data.setKillEffect(this.killEffect);
            String[] args = new String[indexTable[intConstants[2]]];
            args[indexTable[intConstants[0]]] = keyTable[indexTable[intConstants[21]]];
            args[indexTable[intConstants[1]]] = language.getString(keyTable[indexTable[intConstants[22]]] + killEffect.getId());
            language.send(player, LanguageProvider.COSMETIC_SELECTED, args);
            encodedStrings[intConstants[58]].length();
            "".length();
            if (isNonZero(encodedStrings[intConstants[61]].length()
                    & (encodedStrings[intConstants[64]].length() ^ -encodedStrings[intConstants[70]].length()))) {
                return ((intConstants[65] + intConstants[0] - intConstants[14] + intConstants[95]
                        ^ intConstants[70] + intConstants[32] - intConstants[96] + intConstants[10]) & (intConstants[60]
                        ^ intConstants[97] ^ (intConstants[59] ^ intConstants[98]) ^ -encodedStrings[intConstants[73]].length())
                        & 1) != 0;
            }

        } else {
            // When hasObject does not report the effect, the selection is cleared, so an icon
            // whose id the manager does not know acts as an unselect button.
            data.setKillEffect(null);
            // The unselect message gets an argument array of length indexTable[intConstants[0]],
            // with no slot assigned.
            language.send(player, LanguageProvider.COSMETIC_UNSELECTED, new String[indexTable[intConstants[0]]]);
        }

        ((MenuInterface) ((HashMap) plugin.getMenuManager().getOpened().get(player))
                .get(player.getOpenInventory().getTopInventory())).update(player);
        // Shared exit for the select and unselect paths after the refresh above. That refresh
        // looks up the player's entry in the menu manager's opened map, then the menu keyed by the
        // top inventory of the player's open view. If the player has no entry in that map, the
        // lookup yields null and the call throws NullPointerException.
        return indexTable[intConstants[1]] != 0;

    }

    @Override
    public String serialize() {
        // Two-field JSON object: one keyTable key maps to this class's simple name and another to
        // the effect id, so the action's type and argument can be written out as one string.
        JSONObject object = new JSONObject();
        object.put(keyTable[indexTable[intConstants[9]]], this.getClass().getSimpleName());
        encodedStrings[intConstants[6]].length();
        object.put(keyTable[indexTable[intConstants[10]]], killEffect);
        encodedStrings[intConstants[11]].length();
        return object.toJSONString();
    }

    @Override
    public Object content() {
        // Returns the raw id, not the resolved KillEffect, so callers get a value even when the
        // manager no longer knows that id.
        return killEffect;
    }

    @Override
    public List<String> lore(Player player, List<String> menuLore) {
        // Status and price text come from the player's own language configuration, so each viewer
        // sees lines in their language.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        HConfiguration configuration = plugin.getLanguageManager().getLanguage(data.getLanguage()).getConfig();

        // May be null; in that case the status branch below adds nothing, unless the id matches
        // the special keyTable entry checked first.
        KillEffect killEffect = plugin.getKillEffectManager().getKillEffect(this.killEffect);

        // A new list is built and menuLore is never modified, so the same template can serve every
        // viewer.
        List<String> lore = new ArrayList<>();

        Iterator<String> iterator = menuLore.iterator();
        // Walks the template once in order; each template line yields zero, one or several output
        // lines.
        while (isNonZero(isSetFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {

            String str = iterator.next();

            // A template line equal, ignoring case, to this keyTable entry acts as the status
            // placeholder and is replaced by at most one status line chosen below.
            if (isNonZero(isSetFlag(str.equalsIgnoreCase(keyTable[indexTable[intConstants[44]]]) ? 1 : 0) ? 1 : 0)) {

                // An icon whose id equals this keyTable entry, ignoring case, skips the effect
                // lookup. It picks one of two configured lines depending on whether the profile's
                // owned-effects list is null.
                if (isNonZero(isSetFlag(this.killEffect.equalsIgnoreCase(keyTable[indexTable[intConstants[52]]]) ? 1 : 0) ? 1 : 0)) {

                    if (isNonZero(isNullFlag(data.getKillEffects()) ? 1 : 0)) {
                        // Configured lines pass through plugin.text with the player before being
                        // added; copied template lines further down do not.
                        lore.add(plugin.text(player, configuration.getString(keyTable[indexTable[intConstants[58]]])));
                        encodedStrings[intConstants[74]].length();
                        encodedStrings[intConstants[77]].length();
                        "".length();
                        if (isZero(encodedStrings[intConstants[79]].length())) {
                            return null;
                        }
                    } else {
                        lore.add(plugin.text(player, configuration.getString(keyTable[indexTable[intConstants[61]]])));
                        encodedStrings[intConstants[78]].length();
                        encodedStrings[intConstants[84]].length();
                        "".length();
                        if (isNonZero((intConstants[99] ^ intConstants[100])
                                & (intConstants[13] ^ intConstants[77] ^ intConstants[19]))) {
                            return null;
                        }
                    }

                } else if (isNonZero(hasObject(killEffect) ? 1 : 0)) {

                    // Same lock rule as execute: the locked line is shown only when the effect
                    // needs permission and the player holds neither of the two keyTable nodes.
                    if (isNonZero(isSetFlag(killEffect.isPermission() ? 1 : 0) ? 1 : 0) &&
                        isNonZero(isNegativeFlag(player.hasPermission(keyTable[indexTable[intConstants[64]]] + killEffect.getId()) ? 1 : 0) ? 1 : 0) &&
                        isNonZero(isNegativeFlag(player.hasPermission(keyTable[indexTable[intConstants[70]]]) ? 1 : 0) ? 1 : 0)) {
                        lore.add(plugin.text(player, configuration.getString(keyTable[indexTable[intConstants[73]]])));
                        encodedStrings[intConstants[86]].length();
                        encodedStrings[intConstants[9]].length();
                        "".length();
                        if (isZero(intConstants[32] ^ intConstants[44] ^ (intConstants[101] ^ intConstants[48]))) {
                            return null;
                        }
                    } else if (isNonZero(isNegativeFlag(killEffect.isFree() ? 1 : 0) ? 1 : 0) &&
                            isNonZero(isNegativeFlag(data.getKillEffects().contains(killEffect.getId()) ? 1 : 0) ? 1 : 0)) {

                        // The effect is neither free nor owned, so one of two lines shows whether
                        // the balance covers the price. compareAmountsChecked ranks like
                        // compareAmounts: 40 points against a price of 50 gives -1 and picks the
                        // cannot-afford line, while 50 against 50 gives 0 and picks the other.
                        if (isNonZero(isBelowZeroFlag(compareAmountsChecked(data.getPoints(), killEffect.getPrice())) ? 1 : 0)) {
                            lore.add(plugin.text(player, configuration.getString(keyTable[indexTable[intConstants[74]]])));
                            encodedStrings[intConstants[10]].length();
                            encodedStrings[intConstants[12]].length();
                            "".length();
                            if (isLessThan(encodedStrings[intConstants[68]].length(),
                                    encodedStrings[intConstants[14]].length())) {
                                return null;
                            }
                        } else {
                            // Shown when the balance equals or exceeds the price.
                            lore.add(plugin.text(player, configuration.getString(keyTable[indexTable[intConstants[77]]])));
                            encodedStrings[intConstants[36]].length();
                            encodedStrings[intConstants[102]].length();
                            "".length();
                            if (isEqual(-encodedStrings[intConstants[81]].length(),
                                    intConstants[87] ^ intConstants[103])) {
                                return null;
                            }
                        }

                    } else if (isNonZero(hasObject(data.getKillEffect()) ? 1 : 0) &&
                        isNonZero(isSetFlag(data.getKillEffect().equalsIgnoreCase(this.killEffect) ? 1 : 0) ? 1 : 0)) {
                        // Shown when the player's stored selection matches this id ignoring case,
                        // mirroring execute's already-selected check.
                        lore.add(plugin.text(player, configuration.getString(keyTable[indexTable[intConstants[79]]])));
                        encodedStrings[intConstants[104]].length();
                        encodedStrings[intConstants[105]].length();
                        "".length();
                        if (isNonZero((intConstants[14] + intConstants[106] - intConstants[14] + intConstants[31]
                                ^ intConstants[78] + intConstants[107] - intConstants[108] + intConstants[109])
                                & (intConstants[110] ^ intConstants[28] ^ (intConstants[111] ^ intConstants[26])
                                ^ -encodedStrings[intConstants[17]].length()))) {
                            return null;
                        }
                    } else {
                        // Fallback for an effect that is free or owned but not selected, the case
                        // in which a click in execute would select it.
                        lore.add(plugin.text(player, configuration.getString(keyTable[indexTable[intConstants[78]]])));
                        encodedStrings[intConstants[54]].length();
                        encodedStrings[intConstants[112]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                    }
                }

            } else if (isNonZero(isSetFlag(str.equalsIgnoreCase(keyTable[indexTable[intConstants[84]]]) ? 1 : 0) ? 1 : 0)) {
                // Price lines appear only while there is something to buy: the effect is reported
                // present, is not free and is not owned. In every other case the placeholder line
                // is dropped with no replacement.
                if (isNonZero(hasObject(killEffect) ? 1 : 0) &&
                    isNonZero(isNegativeFlag(killEffect.isFree() ? 1 : 0) ? 1 : 0) &&
                    isNonZero(isNegativeFlag(data.getKillEffects().contains(killEffect.getId()) ? 1 : 0) ? 1 : 0)) {

                    // Each entry of a configured string list becomes one output line, with a
                    // keyTable placeholder replaced by the price formatted through the plugin's
                    // number format, so one template line can expand to several.
                    configuration.getStringList(keyTable[indexTable[intConstants[86]]]).forEach(placeholder -> {
                        lore.add(plugin.text(player, placeholder.replace(keyTable[indexTable[intConstants[12]]],
                                plugin.getUtil().getNumberFormat().format(killEffect.getPrice()))));
                        encodedStrings[intConstants[13]].length();
                    });

                    encodedStrings[intConstants[55]].length();
                    "".length();
                    if (isLessThan(encodedStrings[intConstants[113]].length(),
                            (intConstants[88] + intConstants[114] - intConstants[115] + intConstants[116]
                            ^ intConstants[45] + intConstants[117] - intConstants[118] + intConstants[119])
                            & (intConstants[10] + intConstants[95] - intConstants[95] + intConstants[120]
                            ^ intConstants[24] + intConstants[121] - intConstants[43] + intConstants[38]
                            ^ -encodedStrings[intConstants[29]].length()))) {
                        return null;
                    }
                }
            } else {
                // Any other template line is copied as is, without passing through plugin.text.
                lore.add(str);
                encodedStrings[intConstants[122]].length();
            }

            encodedStrings[intConstants[123]].length();
            "".length();
            if (isPositive(-(intConstants[124] ^ intConstants[9] ^ (intConstants[125] ^ intConstants[56])))) {
                return null;
            }
        }

        // The result can be shorter or longer than menuLore, since placeholder lines can vanish or
        // expand.
        return lore;
    }

    /**
     * For a non-null argument the flag is intConstants[1], which is 1 (the length of a one-space
     * string), so the result is true. For null the result is the low bit of intConstants[0].
     */
    private static boolean hasObject(Object o) {
        int flag;
        if (isNotNull(o)) {
            flag = intConstants[1];
            "".length();
            if (-(8 ^ 0xc ^ " ".length()) >= 0) {
                return ((103 + 58 - 152 + 140 ^ 3 + 125 - 26 + 62) & (0x5b ^ 0x53 ^ (3 ^ 0x3a) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Plain test used to turn the flag helpers' booleans, passed in as 1 or 0, back into branch
     * conditions.
     */
    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * A nonzero input yields true through intConstants[1]; zero yields the low bit of
     * intConstants[0]. Callers pass a boolean converted to 1 or 0.
     */
    private static boolean isSetFlag(int i) {
        int flag;
        if (isNonZero(i)) {
            flag = intConstants[1];
            "".length();
            if (((0x11 ^ 0x32) & ~(0x7f ^ 0x5c)) != 0) {
                return ((0xf4 ^ 0xae) & ~(0xf1 ^ 0xab) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * True through intConstants[1] when i is negative. Fed with a three-way comparison, it detects
     * a balance strictly below the price.
     */
    private static boolean isBelowZeroFlag(int i) {
        int flag;
        if (isBelowZero(i)) {
            flag = intConstants[1];
            "".length();
            if (-" ".length() >= 0) {
                return ((0xac ^ 0xc0 ^ (0x36 ^ 0x45)) & (0x21 ^ 0x6b ^ (0x1b ^ 0x4e) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    /**
     * Thin wrapper used by execute; lore uses compareAmountsChecked, which ranks values the same
     * way.
     */
    private static int compareAmounts(double d, double d1) {
        return compareDouble(d, d1);
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static int compareDoubleValues(double d, double d1) {
        // Returns -1 when d is smaller, 0 when equal and 1 otherwise. If either value is NaN, both
        // tests fail and the result is 1, so a NaN balance or price is never treated as too
        // little.
        return d < d1 ? -1 : d == d1 ? 0 : 1;
    }

    /**
     * True through intConstants[1] when i is smaller than i1. Serves as the loop test in
     * xorDecodeIndexed.
     */
    private static boolean isLessThanFlag(int i, int i1) {
        int flag;
        if (isLessThan(i, i1)) {
            flag = intConstants[1];
            "".length();
            if ((0x18 ^ 0x1c) < " ".length()) {
                return ((9 ^ 0x3e) & ~(0x86 ^ 0xb1) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Used by lore for the affordability lines, so lore and execute agree at the boundary where
     * balance equals price.
     */
    private static int compareAmountsChecked(double d, double d1) {
        return compareDoubleValues(d, d1);
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isBelowZero(int i) {
        return i < 0;
    }

    /**
     * True through intConstants[1] for null. Used by lore to tell a missing owned-effects list
     * from an empty one.
     */
    private static boolean isNullFlag(Object o) {
        int flag;
        if (isNull(o)) {
            flag = intConstants[1];
            "".length();
            if (null != null) {
                return ((0x21 ^ 0x1e ^ (0x76 ^ 0x65)) & (113 + 160 - 208 + 101 ^ 94 + 52 - 135 + 127 ^ -" ".length())
                        & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Inverts its input: a zero input yields true through intConstants[1]. Used to negate
     * hasPermission, isFree and contains results.
     */
    private static boolean isNegativeFlag(int i) {
        int flag;
        if (isZero(i)) {
            flag = intConstants[1];
            "".length();
            if (" ".length() == ((0x22 ^ 0x64) & ~(0xfa ^ 0xbc))) {
                return ((0x18 ^ 0x15) & ~(0xc8 ^ 0xc5) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }

    /**
     * Same three-way ranking as compareDoubleValues, including the NaN case that returns 1.
     */
    private static int compareDouble(double d, double d1) {
        return d < d1 ? -1 : d == d1 ? 0 : 1;
    }

    /**
     * Decoded strings, indexed through intConstants. initEncodedStrings fills them; initIndexTable
     * reads their lengths, and the table-driven decrypt helpers read their algorithm names. A slot
     * holds null when its decoding threw.
     */
    private static String[] encodedStrings;

    /**
     * Strings used by execute, lore and serialize as message argument values, language key
     * prefixes, permission nodes, placeholders and JSON keys. They are always reached as
     * keyTable[indexTable[intConstants[n]]].
     */
    private static String[] keyTable;

    /**
     * Middle level of indirection between intConstants and keyTable; it also supplies array sizes,
     * a key length and a cipher mode.
     */
    private static int[] indexTable;

    /**
     * Source of every integer index and size in the class. intConstants[1], [2] and [3] are 1, 2
     * and 3 (string lengths), and intConstants[19] is -1.
     */
    private static int[] intConstants;

    // Builds the constant and string tables used by the checks above.
    static {
        // Order is required: encodedStrings needs intConstants, indexTable needs both, and
        // keyTable needs all three. Moving a step earlier would dereference a null array and make
        // class initialisation throw.
        initIntConstants();
        initEncodedStrings();
        initIndexTable();
        initKeyTable();
    }

    /**
     * Hashes the key's UTF-8 bytes with a MessageDigest, uses the whole digest as the secret key,
     * Base64-decodes the input, decrypts it and reads the result as UTF-8. intConstants[2] is 2,
     * the value of Cipher.DECRYPT_MODE. Any exception is printed and becomes a null return, so a
     * failure leaves null in the caller's slot instead of stopping class loading.
     */
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], keySpec);
            // Input is Base64 text, decoded to bytes before decryption; the plaintext bytes are
            // read as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithTruncatedKey(String encoded, String key) {
        try {
            // Digest, key and cipher algorithm names all come from encodedStrings, and
            // Arrays.copyOf cuts or zero-pads the digest to indexTable[intConstants[6]] bytes. The
            // helper therefore works only after initEncodedStrings and initIndexTable have run.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[intConstants[5]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    indexTable[intConstants[6]]), encodedStrings[intConstants[7]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[8]]);
            // The cipher mode is read from indexTable[intConstants[2]] here, not from intConstants
            // as in decryptWithDigestKey.
            cipher.init(indexTable[intConstants[2]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Same failure rule as the other helpers: the stack trace is printed and null is
            // returned.
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithTableKey(String encoded, String key) {
        try {
            // Like decryptWithTruncatedKey but keeps the full digest length as the key, with all
            // three algorithm names again taken from encodedStrings.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[intConstants[2]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    encodedStrings[intConstants[3]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[4]]);
            cipher.init(indexTable[intConstants[2]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Cuts or zero-pads the digest to intConstants[6] bytes and uses it as a DES key with the
     * plain DES transformation. Like decryptWithDigestKey and xorDecode, it reads only
     * intConstants, which is why initEncodedStrings can call it before the other tables exist.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, reads it as UTF-8 text, then XORs each char with the key char at
     * keyIndex modulo the key length. keyIndex rises with the position, so a three-char key
     * repeats every three chars. A non-empty decoded text with an empty key throws
     * ArithmeticException from the modulo, and nothing here catches it.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char c = cs[i];
            // XOR works on single UTF-16 chars, so the output has exactly as many chars as the
            // decoded input.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (-"  ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    /**
     * Same XOR scheme as xorDecode, but both counters start at indexTable[intConstants[0]] and the
     * loop test goes through isLessThanFlag. Because it needs indexTable and encodedStrings, only
     * initKeyTable calls it.
     */
    private static String xorDecodeIndexed(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indexTable[intConstants[0]];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = indexTable[intConstants[0]];
        while (isNonZero(isLessThanFlag(i, length) ? 1 : 0)) {
            char c = cs[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            encodedStrings[intConstants[0]].length();
            keyIndex++;
            i++;
            encodedStrings[intConstants[1]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    /**
     * Fills all 153 slots, 0 through 152, each exactly once with a constant expression; no other
     * method writes to this array.
     */
    private static void initIntConstants() {
        intConstants = new int[153];
        intConstants[0] = (0x47 ^ 0x20 ^ (0x4d ^ 0x69)) & (39 + 60 - -2 + 130 ^ 160 + 144 - 155 + 15 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x47 ^ 0x43;
        intConstants[5] = 0x68 ^ 0x6d;
        intConstants[6] = 0x50 ^ 0x58;
        intConstants[7] = 49 + 12 - -8 + 89 ^ 90 + 141 - 140 + 61;
        intConstants[8] = 0x71 ^ 0x76;
        intConstants[9] = 0x22 ^ 0 ^ (0x16 ^ 0x2f);
        intConstants[10] = 0xbd ^ 0xa1;
        intConstants[11] = 0x3d ^ 0x21 ^ (0x77 ^ 0x62);
        intConstants[12] = 0x75 ^ 0x68;
        intConstants[13] = 0xeb ^ 0x8a ^ (6 ^ 0x6d);
        intConstants[14] = 0x48 ^ 0x57;
        intConstants[15] = 200 + 18 - 179 + 162;
        intConstants[16] = 69 + 10 - 11 + 63 + (0x88 ^ 0xa2) - (0x2b ^ 0x7a) + (0x86 ^ 0xaf);
        intConstants[17] = 104 + 145 - 151 + 56 ^ 162 + 154 - 262 + 137;
        intConstants[18] = 0xf ^ 0x52 ^ (0xa ^ 0x3e);
        intConstants[19] = -" ".length();
        intConstants[20] = 116 + 97 - 147 + 137 ^ 22 + 136 - 76 + 110;
        intConstants[21] = 141 + 56 - 190 + 155 ^ 90 + 73 - 40 + 51;
        intConstants[22] = 0x5e ^ 0x53;
        intConstants[23] = "   ".length() + (0x50 ^ 0x42) - (0x57 ^ 0x50) + (0x2e ^ 0x5c);
        intConstants[24] = (0x4e ^ 0x5e) + (0x79 ^ 4) - (51 + 108 - 154 + 125) + (129 + 9 - 118 + 118);
        intConstants[25] = 41 + 136 - 40 + 1;
        intConstants[26] = 117 + 152 - 219 + 105;
        intConstants[27] = 47 + 89 - 56 + 76;
        intConstants[28] = (0xf2 ^ 0x92) + (0x53 ^ 0x58) - (0xf7 ^ 0xb6) + (0x31 ^ 0x5e);
        intConstants[29] = 0xa7 ^ 0x8d;
        intConstants[30] = 33 + 155 - 130 + 133 ^ 5 + 108 - -1 + 22;
        intConstants[31] = 161 + 70 - 46 + 51 ^ 42 + 59 - 35 + 95;
        intConstants[32] = 0x5b ^ 0x2a ^ (0x27 ^ 4);
        intConstants[33] = 0x73 ^ 0x32;
        intConstants[34] = (0xb ^ 0x28) + "  ".length() - -(0x31 ^ 0x22) + (0xf ^ 0x43);
        intConstants[35] = 0xbe ^ 0x8b;
        intConstants[36] = 0x3a ^ 0x79 ^ (0x16 ^ 0x75);
        intConstants[37] = 70 + 112 - 85 + 51;
        intConstants[38] = (0x28 ^ 0x1e) + (0xf ^ 0x61) - (0x38 ^ 0x45) + (0x35 ^ 0x6a);
        intConstants[39] = (0x29 ^ 0x77) + (34 + 163 - 23 + 1) - (157 + 157 - 172 + 35) + (0x15 ^ 0x43);
        intConstants[40] = 134 + 94 - 160 + 102 + (0x6f ^ 0x31) - (59 + 89 - 133 + 174) + (0x6b ^ 4);
        intConstants[41] = 53 + 174 - 135 + 114;
        intConstants[42] = (5 ^ 0x1c) + (0x3b ^ 0x1b) - -(0x7d ^ 0x3f) + (0x76 ^ 0x3a);
        intConstants[43] = 31 + 45 - -13 + 87;
        intConstants[44] = 64 + 72 - 74 + 96 ^ 32 + 113 - 66 + 65;
        intConstants[45] = 133 + 46 - 57 + 43 ^ 142 + 61 - 92 + 44;
        intConstants[46] = 0x85 ^ 0xb7;
        intConstants[47] = 0xd ^ 0x4b;
        intConstants[48] = 149 + 64 - 144 + 103;
        intConstants[49] = 8 + 0 - 3 + 177 ^ 163 + 101 - 111 + 42;
        intConstants[50] = 0x66 ^ 0x56;
        intConstants[51] = 0x65 ^ 0x51;
        intConstants[52] = 0x17 ^ 0x18;
        intConstants[53] = 0xf2 ^ 0x83 ^ (0x5c ^ 0x69);
        intConstants[54] = 0x43 ^ 0x67 ^ "  ".length();
        intConstants[55] = 15 + 128 - -29 + 8 ^ 41 + 25 - 56 + 146;
        intConstants[56] = "   ".length() + (88 + 69 - 113 + 86) - (0xa6 ^ 0xa0) + (0xf ^ 0x29);
        intConstants[57] = 57 + 136 - 163 + 140;
        intConstants[58] = 0x9c ^ 0x8c;
        intConstants[59] = (0xf0 ^ 0xb8) + (0xbd ^ 0x8e) - (9 ^ 0x3e) + (0x13 ^ 0x48);
        intConstants[60] = 66 + 41 - 26 + 62;
        intConstants[61] = 0x54 ^ 0x74 ^ (0xb ^ 0x3a);
        intConstants[62] = 0x26 ^ 0x13 ^ (0x67 ^ 0x2b);
        intConstants[63] = 0x68 ^ 0x77 ^ (0x24 ^ 0x53);
        intConstants[64] = 49 + 72 - 27 + 71 ^ 120 + 49 - 3 + 17;
        intConstants[65] = 24 + 225 - 176 + 175 ^ 18 + 83 - 27 + 79;
        intConstants[66] = 0xba ^ 0xc1 ^ (0x90 ^ 0xb5);
        intConstants[67] = 0x33 ^ 0x53 ^ (0xb ^ 0x3e);
        intConstants[68] = 0x47 ^ 0x59;
        intConstants[69] = 0x54 ^ 0x39;
        intConstants[70] = 0xd4 ^ 0xad ^ (0x5e ^ 0x34);
        intConstants[71] = 0x25 ^ 0x62;
        intConstants[72] = 88 + 190 - 154 + 68 + (160 + 124 - 165 + 70) - (120 + 18 - 110 + 213) + (0x13 ^ 0x52);
        intConstants[73] = 0x39 ^ 0x35 ^ (0x40 ^ 0x58);
        intConstants[74] = 28 + 123 - 36 + 68 ^ 97 + 36 - 123 + 152;
        intConstants[75] = 143 + 147 - 162 + 23;
        intConstants[76] = (0xeb ^ 0x97) + (0xb2 ^ 0xab) - (0xd ^ 0x37) + (0x72 ^ 0x55);
        intConstants[77] = 0xad ^ 0xbb;
        intConstants[78] = 0xbd ^ 0xa5;
        intConstants[79] = 2 ^ 0x3d ^ (0x57 ^ 0x7f);
        intConstants[80] = 2 ^ 0x7a ^ (0x91 ^ 0xb6);
        intConstants[81] = 0xfe ^ 0x97 ^ (0x66 ^ 0x2d);
        intConstants[82] = 50 + 57 - -7 + 13 + (0xba ^ 0xae) - (0x64 ^ 0x1e) + (0x7f ^ 0x10);
        intConstants[83] = 0x78 ^ 0x10 ^ (0x3b ^ 0xf);
        intConstants[84] = 0x4b ^ 0x4f ^ (0x11 ^ 0xc);
        intConstants[85] = 0xc2 ^ 0xa6;
        intConstants[86] = 0xb0 ^ 0xaa;
        intConstants[87] = 136 + 202 - 177 + 84 ^ 148 + 17 - 137 + 122;
        intConstants[88] = 93 + 74 - 42 + 12;
        intConstants[89] = (0xfd ^ 0xa1) + (0xe8 ^ 0x90) - (0x81 ^ 0xc7) + (0xc0 ^ 0xc4);
        intConstants[90] = 196 + 214 - 387 + 200;
        intConstants[91] = (0x1c ^ 0x7b) + (40 + 97 - 39 + 46) - (0x37 ^ 8) + (0x2f ^ 0x24);
        intConstants[92] = 0x6d ^ 0x46 ^ (0x45 ^ 0x1a);
        intConstants[93] = 105 + 5 - -2 + 73;
        intConstants[94] = 0xdd ^ 0xaf;
        intConstants[95] = 0x59 ^ 0x7a ^ (0xc7 ^ 0xb2);
        intConstants[96] = -(0x8e ^ 0xae ^ (0xaf ^ 0xa5));
        intConstants[97] = 44 + 141 - 163 + 146;
        intConstants[98] = (0x78 ^ 0x5f) + (98 + 1 - 53 + 84) - (0x35 ^ 0x7d) + (0x11 ^ 0x3b);
        intConstants[99] = 1 ^ 0x49;
        intConstants[100] = 0x34 ^ 0x60;
        intConstants[101] = (0x9c ^ 0xb8) + (14 + 58 - 42 + 102) - (0x2a ^ 0x5f) + (116 + 179 - 271 + 170);
        intConstants[102] = 0x3e ^ 0x1f;
        intConstants[103] = 0xa0 ^ 0xc7;
        intConstants[104] = 97 + 12 - -11 + 19 ^ 159 + 95 - 168 + 82;
        intConstants[105] = 0x74 ^ 0x50;
        intConstants[106] = 0x9f ^ 0x80 ^ (0x37 ^ 0x66);
        intConstants[107] = 0xd7 ^ 0xb1;
        intConstants[108] = 0x1b ^ 0x5e;
        intConstants[109] = 0x67 ^ 0x3a;
        intConstants[110] = 20 + 74 - -10 + 57 + (3 + 5 - -20 + 106) - (4 + 102 - 46 + 125) + (9 ^ 0x34);
        intConstants[111] = 107 + 98 - 159 + 118;
        intConstants[112] = 22 + 13 - 0 + 122 ^ 16 + 43 - -59 + 68;
        intConstants[113] = 111 + 87 - 121 + 75 ^ 94 + 176 - 169 + 76;
        intConstants[114] = 0x94 ^ 0xa2;
        intConstants[115] = 0xf ^ 0x3e;
        intConstants[116] = 0xbf ^ 0x82;
        intConstants[117] = 69 + 55 - 55 + 81;
        intConstants[118] = 56 + 95 - 63 + 87;
        intConstants[119] = 0x5c ^ 0x2f;
        intConstants[120] = (0x19 ^ 0x4c) + (0x46 ^ 0) - (0x5c ^ 0x33) + (62 + 76 - 67 + 59);
        intConstants[121] = 0x4a ^ 0x64;
        intConstants[122] = 0x3b ^ 0x10;
        intConstants[123] = 0x4a ^ 0x66;
        intConstants[124] = 0xb0 ^ 0x9d ^ (0x2c ^ 0x52);
        intConstants[125] = (0x5f ^ 0x3f) + (0x82 ^ 0x85) - -(0x99 ^ 0x97) + (0xdb ^ 0xaf);
        intConstants[126] = 1 + 28 - -139 + 20 ^ 69 + 14 - -24 + 38;
        intConstants[127] = 0x76 ^ 0x59;
        intConstants[128] = 153 + 163 - 230 + 92 ^ 62 + 83 - 101 + 85;
        intConstants[129] = 7 ^ 0x3f;
        intConstants[130] = 0x2b ^ 0x12;
        intConstants[131] = 0x11 ^ 0x7d ^ (0x2a ^ 0x7c);
        intConstants[132] = 0xef ^ 0xad ^ (0x32 ^ 0x4b);
        intConstants[133] = 0x5a ^ 0x66;
        intConstants[134] = 0x1f ^ 0x52 ^ (0x50 ^ 0x22);
        intConstants[135] = 0x11 ^ 0x35 ^ (0xdc ^ 0xb8);
        intConstants[136] = 0x23 ^ 0x29 ^ (0x65 ^ 0x2d);
        intConstants[137] = 0xc2 ^ 0x90 ^ (0x1b ^ 0xa);
        intConstants[138] = 0x33 ^ 0x11 ^ (0xaf ^ 0xc4);
        intConstants[139] = 0x2b ^ 0x61;
        intConstants[140] = 0xb ^ 0x40;
        intConstants[141] = 0xc8 ^ 0x84;
        intConstants[142] = 0xd2 ^ 0xc5 ^ (0x3e ^ 0x66);
        intConstants[143] = 0x42 ^ 0x12;
        intConstants[144] = 4 ^ 0x55;
        intConstants[145] = 14 + 173 - 97 + 133 ^ 58 + 68 - 87 + 97;
        intConstants[146] = 173 + 122 - 177 + 113 ^ 94 + 44 - 129 + 182;
        intConstants[147] = 6 ^ 0x65 ^ (0x8a ^ 0xb0);
        intConstants[148] = 0x69 ^ 0x33;
        intConstants[149] = 0x6b ^ 0x30;
        intConstants[150] = 0xff ^ 0x9f;
        intConstants[151] = 178 + 225 - 296 + 141 ^ 60 + 1 - -37 + 56;
        intConstants[152] = 0xd6 ^ 0xb3;
    }

    /**
     * Sized by intConstants[18]. Each assignment chooses its slot through intConstants and fills
     * it with decryptDes, decryptWithDigestKey or xorDecode, the three helpers that depend on
     * nothing but intConstants. The assignment order does not follow slot order.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[intConstants[18]];
        encodedStrings[intConstants[0]] = decryptDes("", "");
        encodedStrings[intConstants[1]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[2]] = decryptDes("", "");
        encodedStrings[intConstants[3]] = decryptDes("", "");
        encodedStrings[intConstants[4]] = decryptDes("", "");
        encodedStrings[intConstants[5]] = xorDecode("", "");
        encodedStrings[intConstants[7]] = xorDecode("", "");
        encodedStrings[intConstants[8]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[6]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[11]] = xorDecode("", "");
        encodedStrings[intConstants[13]] = xorDecode("", "");
        encodedStrings[intConstants[20]] = xorDecode("", "");
        encodedStrings[intConstants[21]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[22]] = decryptDes("", "");
        encodedStrings[intConstants[44]] = xorDecode("", "");
        encodedStrings[intConstants[52]] = decryptDes("", "");
        encodedStrings[intConstants[58]] = xorDecode("", "");
        encodedStrings[intConstants[61]] = xorDecode("", "");
        encodedStrings[intConstants[64]] = decryptDes("", "");
        encodedStrings[intConstants[70]] = decryptDes("", "");
        encodedStrings[intConstants[73]] = decryptDes("", "");
        encodedStrings[intConstants[74]] = decryptDes("", "");
        encodedStrings[intConstants[77]] = xorDecode("", "");
        encodedStrings[intConstants[79]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[78]] = decryptDes("", "");
        encodedStrings[intConstants[84]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[86]] = xorDecode("", "");
        encodedStrings[intConstants[9]] = decryptDes("", "");
        encodedStrings[intConstants[10]] = decryptDes("", "");
        encodedStrings[intConstants[12]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[68]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[14]] = decryptDes("", "");
        encodedStrings[intConstants[36]] = decryptDes("", "");
        encodedStrings[intConstants[102]] = xorDecode("", "");
        encodedStrings[intConstants[81]] = decryptDes("", "");
        encodedStrings[intConstants[104]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[105]] = xorDecode("", "");
        encodedStrings[intConstants[17]] = decryptDes("", "");
        encodedStrings[intConstants[54]] = decryptDes("", "");
        encodedStrings[intConstants[112]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[55]] = xorDecode("", "");
        encodedStrings[intConstants[113]] = decryptDes("", "");
        encodedStrings[intConstants[29]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[122]] = xorDecode("", "");
        encodedStrings[intConstants[123]] = decryptDes("", "");
        encodedStrings[intConstants[126]] = xorDecode("", "");
        encodedStrings[intConstants[121]] = xorDecode("", "");
        encodedStrings[intConstants[127]] = decryptDes("",
                "");
        encodedStrings[intConstants[50]] = xorDecode("", "");
        encodedStrings[intConstants[115]] = decryptDes("", "");
        encodedStrings[intConstants[46]] = xorDecode("", "");
        encodedStrings[intConstants[128]] = decryptDes("",
                "");
        encodedStrings[intConstants[51]] = xorDecode("", "");
        encodedStrings[intConstants[35]] = xorDecode("", "");
        encodedStrings[intConstants[114]] = decryptDes("", "");
        encodedStrings[intConstants[30]] = decryptWithDigestKey("",
                "");
        encodedStrings[intConstants[129]] = xorDecode("", "");
        encodedStrings[intConstants[130]] = xorDecode("", "");
        encodedStrings[intConstants[131]] = decryptDes("", "");
        encodedStrings[intConstants[132]] = decryptWithDigestKey("",
                "");
        encodedStrings[intConstants[133]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[116]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[45]] = decryptDes("", "");
        encodedStrings[intConstants[134]] = xorDecode("", "");
        encodedStrings[intConstants[135]] = decryptDes("", "");
        encodedStrings[intConstants[33]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[136]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[137]] = decryptWithDigestKey("",
                "");
        encodedStrings[intConstants[53]] = xorDecode("", "");
        encodedStrings[intConstants[108]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[47]] = decryptDes("", "");
        encodedStrings[intConstants[71]] = xorDecode("", "");
        encodedStrings[intConstants[99]] = xorDecode("", "");
        encodedStrings[intConstants[138]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[139]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[140]] = xorDecode("", "");
        encodedStrings[intConstants[141]] = xorDecode("", "");
        encodedStrings[intConstants[31]] = xorDecode("",
                "");
        encodedStrings[intConstants[106]] = xorDecode("", "");
        encodedStrings[intConstants[142]] = decryptDes("",
                "");
        encodedStrings[intConstants[143]] = decryptDes("", "");
        encodedStrings[intConstants[144]] = xorDecode("", "");
        encodedStrings[intConstants[32]] = xorDecode("", "");
        encodedStrings[intConstants[124]] = decryptDes("", "");
        encodedStrings[intConstants[100]] = xorDecode("", "");
        encodedStrings[intConstants[67]] = decryptDes("",
                "");
        encodedStrings[intConstants[95]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[145]] = decryptWithDigestKey("",
                "");
        encodedStrings[intConstants[146]] = xorDecode("", "");
        encodedStrings[intConstants[147]] = xorDecode("",
                "");
        encodedStrings[intConstants[148]] = decryptDes("", "");
        encodedStrings[intConstants[149]] = decryptDes("",
                "");
        encodedStrings[intConstants[83]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[109]] = decryptDes("",
                "");
        encodedStrings[intConstants[66]] = decryptDes("", "");
        encodedStrings[intConstants[80]] = xorDecode("", "");
        encodedStrings[intConstants[150]] = xorDecode("", "");
        encodedStrings[intConstants[65]] = decryptDes("",
                "");
        encodedStrings[intConstants[151]] = xorDecode("", "");
        encodedStrings[intConstants[87]] = xorDecode("", "");
        encodedStrings[intConstants[85]] = decryptDes("", "");
        encodedStrings[intConstants[152]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[107]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[103]] = xorDecode("", "");
        encodedStrings[intConstants[63]] = decryptWithDigestKey("", "");
    }

    /**
     * Sized by intConstants[14]. Most entries combine intConstants with XOR, addition and
     * subtraction, so they are fixed at class load.
     */
    private static void initIndexTable() {
        indexTable = new int[intConstants[14]];
        indexTable[intConstants[0]] = (intConstants[15] ^ intConstants[16])
                & (intConstants[17] ^ intConstants[18] ^ intConstants[19]);
        // Entries at intConstants[1], [2] and [3] are lengths of encodedStrings slots; a null slot
        // there throws NullPointerException during class initialisation.
        indexTable[intConstants[1]] = encodedStrings[intConstants[20]].length();
        indexTable[intConstants[2]] = encodedStrings[intConstants[21]].length();
        indexTable[intConstants[3]] = encodedStrings[intConstants[22]].length();
        indexTable[intConstants[4]] = intConstants[23] ^ intConstants[24]
                ^ (intConstants[25] ^ intConstants[26]);
        indexTable[intConstants[5]] = intConstants[27] ^ intConstants[28];
        indexTable[intConstants[7]] = intConstants[29] + intConstants[30]
                - intConstants[7] + intConstants[31]
                ^ intConstants[32] + intConstants[33] - intConstants[18]
                        + intConstants[34];
        indexTable[intConstants[8]] = intConstants[35] ^ intConstants[36]
                ^ (intConstants[37] ^ intConstants[38]);
        indexTable[intConstants[6]] = intConstants[39] ^ intConstants[40];
        indexTable[intConstants[11]] = intConstants[41] ^ intConstants[42];
        indexTable[intConstants[13]] = intConstants[43] ^ intConstants[40];
        indexTable[intConstants[20]] = intConstants[44] ^ intConstants[5];
        indexTable[intConstants[21]] = intConstants[45] ^ intConstants[46];
        indexTable[intConstants[22]] = intConstants[47] + intConstants[16]
                - intConstants[48] + intConstants[49]
                ^ intConstants[50] + intConstants[51] - intConstants[52]
                        + intConstants[53];
        indexTable[intConstants[44]] = intConstants[54] ^ intConstants[55];
        indexTable[intConstants[52]] = intConstants[56] ^ intConstants[57];
        indexTable[intConstants[58]] = intConstants[59] ^ intConstants[60];
        indexTable[intConstants[61]] = intConstants[62] ^ intConstants[63];
        indexTable[intConstants[64]] = intConstants[65] + intConstants[66]
                - intConstants[67] + intConstants[46]
                ^ intConstants[68] + intConstants[52] - intConstants[21]
                        + intConstants[69];
        indexTable[intConstants[70]] = intConstants[71] ^ intConstants[70]
                ^ (intConstants[72] ^ intConstants[25]);
        indexTable[intConstants[73]] = intConstants[20] ^ intConstants[14];
        indexTable[intConstants[74]] = intConstants[75] ^ intConstants[76];
        indexTable[intConstants[77]] = intConstants[78] ^ intConstants[44];
        indexTable[intConstants[79]] = intConstants[80] + intConstants[81]
                - intConstants[66] + intConstants[49]
                ^ intConstants[38] + intConstants[35] - intConstants[82]
                        + intConstants[83];
        indexTable[intConstants[78]] = intConstants[1] ^ intConstants[84];
        indexTable[intConstants[84]] = intConstants[31] ^ intConstants[54]
                ^ (intConstants[85] ^ intConstants[77]);
        indexTable[intConstants[86]] = intConstants[62] ^ intConstants[87];
        indexTable[intConstants[9]] = intConstants[88] ^ intConstants[89];
        indexTable[intConstants[10]] = intConstants[90] ^ intConstants[91];
        indexTable[intConstants[12]] = intConstants[18] + intConstants[92]
                - intConstants[93] + intConstants[80]
                ^ intConstants[68] + intConstants[45] - intConstants[50]
                        + intConstants[94];
        // This last entry is also derived partly from an encodedStrings length, and it becomes
        // keyTable's length in initKeyTable.
        indexTable[intConstants[68]] = intConstants[84] ^ intConstants[4]
                ^ encodedStrings[intConstants[44]].length();
    }

    private static void initKeyTable() {
        // Sized by indexTable[intConstants[68]]. Each slot takes a pair of encodedStrings, the
        // encoded text first and the key second, and decodes it with xorDecodeIndexed,
        // decryptWithTableKey or decryptWithTruncatedKey.
        keyTable = new String[indexTable[intConstants[68]]];
        // A slot left null by a failed decryption appears as the text null where execute or lore
        // concatenates it, and never matches in equalsIgnoreCase.
        keyTable[indexTable[intConstants[0]]] = xorDecodeIndexed(encodedStrings[intConstants[126]],
                encodedStrings[intConstants[121]]);
        keyTable[indexTable[intConstants[1]]] = decryptWithTableKey(encodedStrings[intConstants[127]],
                encodedStrings[intConstants[50]]);
        keyTable[indexTable[intConstants[2]]] = decryptWithTruncatedKey(encodedStrings[intConstants[115]],
                encodedStrings[intConstants[46]]);
        keyTable[indexTable[intConstants[3]]] = decryptWithTruncatedKey(encodedStrings[intConstants[128]],
                encodedStrings[intConstants[51]]);
        keyTable[indexTable[intConstants[4]]] = xorDecodeIndexed(encodedStrings[intConstants[35]],
                encodedStrings[intConstants[114]]);
        keyTable[indexTable[intConstants[5]]] = decryptWithTruncatedKey(encodedStrings[intConstants[30]],
                encodedStrings[intConstants[129]]);
        keyTable[indexTable[intConstants[7]]] = xorDecodeIndexed(encodedStrings[intConstants[130]],
                encodedStrings[intConstants[131]]);
        keyTable[indexTable[intConstants[8]]] = decryptWithTableKey(encodedStrings[intConstants[132]],
                encodedStrings[intConstants[133]]);
        keyTable[indexTable[intConstants[6]]] = decryptWithTruncatedKey(encodedStrings[intConstants[116]],
                encodedStrings[intConstants[45]]);
        keyTable[indexTable[intConstants[11]]] = decryptWithTruncatedKey(encodedStrings[intConstants[134]],
                encodedStrings[intConstants[135]]);
        keyTable[indexTable[intConstants[13]]] = decryptWithTableKey(encodedStrings[intConstants[33]],
                encodedStrings[intConstants[136]]);
        keyTable[indexTable[intConstants[20]]] = decryptWithTableKey(encodedStrings[intConstants[137]],
                encodedStrings[intConstants[53]]);
        keyTable[indexTable[intConstants[21]]] = decryptWithTruncatedKey(encodedStrings[intConstants[108]],
                encodedStrings[intConstants[47]]);
        keyTable[indexTable[intConstants[22]]] = decryptWithTableKey(encodedStrings[intConstants[71]],
                encodedStrings[intConstants[99]]);
        keyTable[indexTable[intConstants[44]]] = decryptWithTruncatedKey(encodedStrings[intConstants[138]],
                encodedStrings[intConstants[139]]);
        keyTable[indexTable[intConstants[52]]] = decryptWithTruncatedKey(encodedStrings[intConstants[140]],
                encodedStrings[intConstants[141]]);
        keyTable[indexTable[intConstants[58]]] = decryptWithTruncatedKey(encodedStrings[intConstants[31]],
                encodedStrings[intConstants[106]]);
        keyTable[indexTable[intConstants[61]]] = decryptWithTableKey(encodedStrings[intConstants[142]],
                encodedStrings[intConstants[143]]);
        keyTable[indexTable[intConstants[64]]] = decryptWithTableKey(encodedStrings[intConstants[144]],
                encodedStrings[intConstants[32]]);
        keyTable[indexTable[intConstants[70]]] = xorDecodeIndexed(encodedStrings[intConstants[124]],
                encodedStrings[intConstants[100]]);
        keyTable[indexTable[intConstants[73]]] = decryptWithTruncatedKey(encodedStrings[intConstants[67]],
                encodedStrings[intConstants[95]]);
        keyTable[indexTable[intConstants[74]]] = decryptWithTruncatedKey(encodedStrings[intConstants[145]],
                encodedStrings[intConstants[146]]);
        keyTable[indexTable[intConstants[77]]] = xorDecodeIndexed(encodedStrings[intConstants[147]],
                encodedStrings[intConstants[148]]);
        keyTable[indexTable[intConstants[79]]] = decryptWithTruncatedKey(encodedStrings[intConstants[149]],
                encodedStrings[intConstants[83]]);
        keyTable[indexTable[intConstants[78]]] = decryptWithTruncatedKey(encodedStrings[intConstants[109]],
                encodedStrings[intConstants[66]]);
        keyTable[indexTable[intConstants[84]]] = decryptWithTableKey(encodedStrings[intConstants[80]],
                encodedStrings[intConstants[150]]);
        keyTable[indexTable[intConstants[86]]] = decryptWithTableKey(encodedStrings[intConstants[65]],
                encodedStrings[intConstants[151]]);
        keyTable[indexTable[intConstants[9]]] = xorDecodeIndexed(encodedStrings[intConstants[87]],
                encodedStrings[intConstants[85]]);
        keyTable[indexTable[intConstants[10]]] = decryptWithTruncatedKey(encodedStrings[intConstants[152]],
                encodedStrings[intConstants[107]]);
        keyTable[indexTable[intConstants[12]]] = xorDecodeIndexed(encodedStrings[intConstants[103]],
                encodedStrings[intConstants[63]]);
    }

}
