/*
 * Wraps one Bukkit ItemStack and offers chainable setters that change its type, amount, damage
 * value, enchantments, lore, display name, item flags, and leather, skull and firework meta. Most
 * meta edits follow the same round trip: fetch the meta, change it, then write it back with
 * setItemMeta. A static initializer fills four static tables in a fixed order. Instance methods
 * then take default amounts, array sizes and slot indices, the color-code char and several guard
 * results from those tables, so their exact behaviour follows from the table contents. The
 * leather, skull, firework and bed setters return either null or this, depending on a comparison
 * of table entries.
 */
package com.privinex.hbedwars.util;

import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkEffectMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder
{

    /**
     * The one mutable stack that every method edits in place. The ItemStack constructor keeps the
     * caller's reference, so edits also show on that stack, while setItemStack stores a clone
     * instead.
     */
    private ItemStack item;
    // Decoded string constants (only the bed material prefix)
    private static String[] node_compatibility;
    // Derived int constants (amounts, indices, color code char, flag slots)
    private static int[] shift_compatibility;
    // Base int constants used as indices everywhere
    private static int[] license_compatibility;
    // Decoded string table
    private static String[] compatibility_commands;

    static {
        // Order matters here. Every other initializer indexes into the int table, so it is filled
        // first. The string table comes next because the shift table reads lengths of its entries.
        // The node table is sized and indexed through the shift table, so it runs last.
        initLicenseCompatibility();
        initCompatibilityCommands();
        initShiftCompatibility();
        initNodeCompatibility();
    }

    /**
     * These small predicates each return exactly the one comparison they wrap; the check helpers
     * below build on them.
     */
    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean notEqual(int i, int i1) {
        return i != i1;
    }

    private static boolean lessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean lessThan(int i, int i1) {
        return i < i1;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    /**
     * Unlike the plain predicates, this helper does not return its test directly. Outside the
     * constant-condition branch, which returns its own bitwise expression, the test picks one of
     * two int-table entries and the method returns that entry's low bit.
     */
    private static boolean checkNonNegative(int i) {
        int i1;
        if (isNonNegative(i)) {
            i1 = license_compatibility[3];
            "".length();
            if (-(105 + 90 - 158 + 143 ^ 154 + 128 - 240 + 134) > 0) {
                return ((150 + 246 - 158 + 15 ^ 155 + 148 - 199 + 67)
                        & (161 + 91 - 135 + 103 ^ 137 + 50 - 181 + 132 ^ -" ".length()) & 1) != 0;
            }
        } else {
            i1 = license_compatibility[1];
        }
        // Masking with 1 keeps only bit zero, so an odd entry gives true and an even one gives
        // false; an entry of 3 yields true, 4 yields false.
        return (i1 & 1) != 0;
    }

    /**
     * Same table-driven pattern as checkNonNegative, with the choice between the two entries keyed
     * on i being zero.
     */
    private static boolean checkZero(int i) {
        int i1;
        if (isZero(i)) {
            i1 = license_compatibility[3];
            "".length();
            if (null != null) {
                return ((0x96 ^ 0xb2) & ~(0xa2 ^ 0x86) & 1) != 0;
            }
        } else {
            i1 = license_compatibility[1];
        }
        return (i1 & 1) != 0;
    }

    /**
     * Same pattern again, with the entry chosen by whether i is non-zero; callers pass booleans
     * here converted to 1 or 0.
     */
    private static boolean checkNonZero(int i) {
        int i1;
        if (isNonZero(i)) {
            i1 = license_compatibility[3];
            "".length();
            if ("  ".length() <= ((0x6e ^ 0x31) & ~(0x1b ^ 0x44))) {
                return ((0x29 ^ 0x67) & ~(7 ^ 0x49) & 1) != 0;
            }
        } else {
            i1 = license_compatibility[1];
        }
        return (i1 & 1) != 0;
    }

    /**
     * Same pattern, with the choice made by i being below i1; addEnchant, removeLoreLine and the
     * alternate decoder use it as a bounds or level guard.
     */
    private static boolean checkLessThan(int i, int i1) {
        int i2;
        if (lessThan(i, i1)) {
            i2 = license_compatibility[3];
            "".length();
            if (-(0xc2 ^ 0x9b ^ (0xcc ^ 0x91)) >= 0) {
                return ((0x18 ^ 0x6f ^ (0x8b ^ 0xa7)) & (0xe8 ^ 0xbd ^ (0xbc ^ 0xb2) ^ -" ".length()) & 1) != 0;
            }
        } else {
            i2 = license_compatibility[1];
        }
        return (i2 & 1) != 0;
    }

    /**
     * Keeps the given stack itself, not a copy.
     */
    public ItemBuilder(final ItemStack item) {
        this.item = item;
    }

    /**
     * The amount is read from the shift table and handed to the two-argument constructor; the same
     * shift entry also sizes node_compatibility.
     */
    public ItemBuilder(final Material material) {
        this(material, shift_compatibility[license_compatibility[1]]);
    }

    public ItemBuilder(final Material material, int stackSize) {
        this.item = new ItemStack(material, stackSize);
    }

    /**
     * The byte is widened to the short data value of the legacy ItemStack constructor; a negative
     * byte stays negative, so (byte) -1 becomes (short) -1.
     */
    public ItemBuilder(final Material material, int stackSize, final byte b) {
        this.item = new ItemStack(material, stackSize, (short)b);
    }

    /**
     * Delegates with the table-derived default amount and the XMaterial's own data value, which
     * goes to the byte-taking constructor below.
     */
    public ItemBuilder(final XMaterial xMaterial) {
        this(xMaterial, shift_compatibility[license_compatibility[1]], xMaterial.getData());
    }

    /**
     * parseMaterial resolves the server's Material for this XMaterial, and the XMaterial's data
     * value becomes the stack's damage value.
     */
    public ItemBuilder(final XMaterial xMaterial, int stackSize) {
        this.item = new ItemStack(xMaterial.parseMaterial(), stackSize, (short)xMaterial.getData());
    }

    public ItemBuilder(final XMaterial xMaterial, int stackSize, final byte b) {
        this.item = new ItemStack(xMaterial.parseMaterial(), stackSize, (short)b);
    }

    /**
     * Whether the method returns early is decided by checkLessThan on the level against a
     * shift-table value. Past that guard, the level goes through a meta copy, with the
     * ignore-level-restriction flag true whenever that same table value is non-zero.
     */
    public ItemBuilder addEnchant(final Enchantment enchantment, int n) {
        if (isNonZero(checkLessThan(n, shift_compatibility[license_compatibility[1]]) ? 1 : 0)) {
            return this;
        }
        // getItemMeta returns a copy, so the enchantment only reaches the stack once setItemMeta
        // writes the meta back.
        final ItemMeta itemMeta = this.item.getItemMeta();
        itemMeta.addEnchant(enchantment, n, shift_compatibility[license_compatibility[1]] != 0);
        // The length result is discarded; the statement only reads a string-table entry.
        compatibility_commands[license_compatibility[53]].length();
        this.item.setItemMeta(itemMeta);
        compatibility_commands[license_compatibility[54]].length();
        return this;
    }

    /**
     * Passes the map straight to ItemStack.addEnchantments, with no level guard of its own.
     */
    public ItemBuilder addEnchantments(final Map<Enchantment, Integer> enchantments) {
        this.item.addEnchantments(enchantments);
        return this;
    }

    /**
     * Uses the same level guard as addEnchant, then puts the enchantment directly on the stack
     * through addUnsafeEnchantment, with no meta round trip.
     */
    public ItemBuilder addUnsafeEnchantment(final Enchantment enchantment, int n) {
        if (isNonZero(checkLessThan(n, shift_compatibility[license_compatibility[1]]) ? 1 : 0)) {
            return this;
        }
        this.item.addUnsafeEnchantment(enchantment, n);
        return this;
    }

    /**
     * Appends one line after translating its alternate color codes with a char taken from the
     * shift table. For a code char c, c followed by a valid color or format code becomes the
     * section sign plus that code.
     */
    public ItemBuilder addLoreLine(final String s) {
        final ItemMeta itemMeta = this.item.getItemMeta();
        List<String> list = new ArrayList<String>();
        // Existing lore is copied into a new ArrayList only when this check passes. Otherwise the
        // line starts a fresh list, and setLore then replaces whatever lore the item had.
        if (isNonZero(checkNonZero(itemMeta.hasLore() ? 1 : 0) ? 1 : 0)) {
            list = new ArrayList<String>(itemMeta.getLore());
        }
        list.add(ChatColor.translateAlternateColorCodes((char) shift_compatibility[license_compatibility[0]], s));
        compatibility_commands[license_compatibility[58]].length();
        itemMeta.setLore(list);
        this.item.setItemMeta(itemMeta);
        compatibility_commands[license_compatibility[59]].length();
        return this;
    }

    /**
     * Returns the live stack, not a copy, so later calls on this builder keep changing a stack
     * that was already handed out.
     */
    public ItemStack build() {
        return this.item;
    }

    /**
     * Wraps a clone, so this builder and the new one edit independent stacks.
     */
    @Override
    public ItemBuilder clone() {
        return new ItemBuilder(this.item.clone());
    }

    /**
     * The array size and every slot index are read from the shift table. All six flags only land
     * when the table gives six distinct in-range indices, and addItemFlags receives the whole
     * array in one call.
     */
    public ItemBuilder applyAttributes() {
        final ItemMeta itemMeta = this.item.getItemMeta();
        ItemFlag[] flags = new ItemFlag[shift_compatibility[license_compatibility[15]]];
        flags[shift_compatibility[license_compatibility[3]]] = ItemFlag.HIDE_ATTRIBUTES;
        flags[shift_compatibility[license_compatibility[1]]] = ItemFlag.HIDE_DESTROYS;
        flags[shift_compatibility[license_compatibility[23]]] = ItemFlag.HIDE_ENCHANTS;
        flags[shift_compatibility[license_compatibility[24]]] = ItemFlag.HIDE_PLACED_ON;
        flags[shift_compatibility[license_compatibility[25]]] = ItemFlag.HIDE_POTION_EFFECTS;
        flags[shift_compatibility[license_compatibility[32]]] = ItemFlag.HIDE_UNBREAKABLE;
        itemMeta.addItemFlags(flags);
        this.item.setItemMeta(itemMeta);
        compatibility_commands[license_compatibility[41]].length();
        return this;
    }

    /**
     * Maps the current Bukkit type back to its XMaterial entry.
     */
    public XMaterial getMaterial() {
        return XMaterial.matchXMaterial(this.item.getType());
    }

    /**
     * Reads from a fresh meta copy, so changing the returned list does not alter the stack unless
     * it is passed back through setLore.
     */
    public List<String> getLore() {
        return this.item.getItemMeta().getLore();
    }

    /**
     * Removes the enchantment straight from the stack, with no meta round trip.
     */
    public ItemBuilder removeEnchantment(final Enchantment enchantment) {
        this.item.removeEnchantment(enchantment);
        compatibility_commands[license_compatibility[24]].length();
        return this;
    }

    /**
     * Works on a copy of the lore, or an empty list when there is none. The early return is
     * decided by checkZero on whether the text is present. List.remove(Object) drops only the
     * first equal line, so a duplicated line needs one call per copy.
     */
    public ItemBuilder removeLoreLine(final String s) {
        final ItemMeta itemMeta = this.item.getItemMeta();
        final List<String> list = itemMeta.hasLore() ? new ArrayList<String>(itemMeta.getLore()) : new ArrayList<String>();
        if (isNonZero(checkZero(list.contains(s) ? 1 : 0) ? 1 : 0)) {
            return this;
        }
        list.remove(s);
        compatibility_commands[license_compatibility[39]].length();
        itemMeta.setLore(list);
        this.item.setItemMeta(itemMeta);
        compatibility_commands[license_compatibility[40]].length();
        return this;
    }

    /**
     * Removes by position, but only after the index passes checkNonNegative and checkLessThan
     * against the current lore size. Otherwise nothing changes and this is still returned. With
     * three lines, index 1 removes the middle one and the last line moves up to index 1.
     */
    public ItemBuilder removeLoreLine(int size) {
        final ItemMeta itemMeta = this.item.getItemMeta();
        final List<String> list = itemMeta.hasLore() ? new ArrayList<String>(itemMeta.getLore()) : new ArrayList<String>();
        if (isNonZero(checkNonNegative(size) ? 1 : 0)
                && isNonZero(checkLessThan(size, list.size()) ? 1 : 0)) {
            list.remove(size);
            compatibility_commands[license_compatibility[20]].length();
            itemMeta.setLore(list);
            this.item.setItemMeta(itemMeta);
            compatibility_commands[license_compatibility[52]].length();
            return this;
        }
        return this;
    }

    /**
     * Passed directly to ItemStack.setAmount, with no range check here.
     */
    public ItemBuilder setAmount(final int n) {
        this.item.setAmount(n);
        return this;
    }

    /**
     * Builds a material name from node_compatibility's prefix followed by the DyeColor's enum name
     * and looks it up with matchXMaterial. If getByColor finds no exact dye, StringBuilder appends
     * the text null and that name is looked up as is. Optional.get throws NoSuchElementException
     * when nothing matches; that exception, like a ClassCastException, returns this with the type
     * unchanged.
     */
    public ItemBuilder setBedColor(final Color color) {
        try {
            this.item.setType(XMaterial.matchXMaterial(String.valueOf(new StringBuilder()
                    .append(node_compatibility[shift_compatibility[license_compatibility[3]]]).append(DyeColor.getByColor(color)))).get()
                    .parseMaterial());
        }
        catch (ClassCastException | NoSuchElementException ex) {
            return this;
        }
        compatibility_commands[license_compatibility[2]].length();
        "".length();
        // After the type change, the return value depends on comparing table-derived values: null
        // when the comparison holds, this otherwise.
        if (lessOrEqual(license_compatibility[36] ^ license_compatibility[37], compatibility_commands[license_compatibility[38]].length())) {
            return null;
        }
        return this;
    }

    /**
     * Sets the legacy damage/data value directly.
     */
    public ItemBuilder setDurability(final short durability) {
        this.item.setDurability(durability);
        return this;
    }

    /**
     * Writes the dye's legacy data byte, widened to short, as the damage value; setWoolColor uses
     * the same write.
     */
    public ItemBuilder setDyeColor(final DyeColor dyeColor) {
        this.item.setDurability((short)dyeColor.getDyeData());
        return this;
    }

    /**
     * The meta comes from a clone of the stack and is cast to FireworkEffectMeta. Meta of another
     * type throws ClassCastException, and the method returns this with nothing changed. The effect
     * carries only the given color, and the edited meta is then written to this builder's own
     * stack.
     */
    public ItemBuilder setFireworkCharge(final Color color) {
        try {
            final ItemMeta itemMeta = this.item.clone().getItemMeta();
            final FireworkEffectMeta fireworkEffectMeta = (FireworkEffectMeta)itemMeta;
            final FireworkEffect build = FireworkEffect.builder().withColor(color).build();
            fireworkEffectMeta.setEffect(build);
            this.item.setItemMeta(fireworkEffectMeta);
            compatibility_commands[license_compatibility[25]].length();
        }
        catch (ClassCastException ex) {
            return this;
        }
        compatibility_commands[license_compatibility[32]].length();
        "".length();
        // The return value depends on the sign of a table-derived expression: null when it is
        // non-negative, this otherwise.
        if (isNonNegative(-(license_compatibility[34] ^ license_compatibility[35]))) {
            return null;
        }
        return this;
    }

    public ItemBuilder setInfinityDurability() {
        // The damage value comes from a shift-table entry rather than a literal and is narrowed to
        // short by the cast.
        this.item.setDurability((short) shift_compatibility[license_compatibility[4]]);
        return this;
    }

    /**
     * Stores a clone, so later edits do not reach the passed stack, unlike the ItemStack
     * constructor.
     */
    public ItemBuilder setItemStack(final ItemStack itemStack) {
        this.item = itemStack.clone();
        return this;
    }

    /**
     * The cast throws ClassCastException when the meta is not LeatherArmorMeta, which returns this
     * unchanged. Otherwise the color is replaced and the meta written back.
     */
    public ItemBuilder setLeatherArmorColor(final Color color) {
        try {
            final LeatherArmorMeta leatherArmorMeta = (LeatherArmorMeta)this.item.getItemMeta();
            leatherArmorMeta.setColor(color);
            this.item.setItemMeta(leatherArmorMeta);
            compatibility_commands[license_compatibility[45]].length();
        }
        catch (ClassCastException ex) {
            return this;
        }
        compatibility_commands[license_compatibility[37]].length();
        "".length();
        // The return value depends on whether a string-table entry has zero length: null if so,
        // this otherwise.
        if (isZero(compatibility_commands[license_compatibility[46]].length())) {
            return null;
        }
        return this;
    }

    /**
     * Hands the given list to the meta as is, with no copy and no color translation.
     */
    public ItemBuilder setLore(final List<String> list) {
        final ItemMeta itemMeta = this.item.getItemMeta();
        itemMeta.setLore(list);
        this.item.setItemMeta(itemMeta);
        compatibility_commands[license_compatibility[47]].length();
        return this;
    }

    /**
     * Arrays.asList wraps the varargs array, so each argument becomes one lore line in order.
     * Unlike addLoreLine and setName, no color codes are translated.
     */
    public ItemBuilder setLore(final String... array) {
        final ItemMeta itemMeta = this.item.getItemMeta();
        itemMeta.setLore(Arrays.asList(array));
        this.item.setItemMeta(itemMeta);
        compatibility_commands[license_compatibility[57]].length();
        return this;
    }

    /**
     * Replaces the line at the given index, so lore must already exist and the index must lie
     * within it. Copying a null lore list throws NullPointerException, and List.set throws on an
     * out-of-range index. With two lines, index 1 replaces the second line and index 2 throws.
     */
    public ItemBuilder setLoreLine(final String s, int length) {
        final ItemMeta itemMeta = this.item.getItemMeta();
        final List<String> list = new ArrayList<String>(itemMeta.getLore());
        list.set(length, s);
        compatibility_commands[license_compatibility[43]].length();
        itemMeta.setLore(list);
        this.item.setItemMeta(itemMeta);
        compatibility_commands[license_compatibility[44]].length();
        return this;
    }

    /**
     * Changes only the type; the XMaterial's own data value is not applied, unlike the overload
     * below, which also sets the damage value.
     */
    public ItemBuilder setMaterial(final XMaterial xMaterial) {
        this.item.setType(xMaterial.parseMaterial());
        return this;
    }

    public ItemBuilder setMaterial(final XMaterial xMaterial, final byte b) {
        this.item.setType(xMaterial.parseMaterial());
        this.item.setDurability((short)b);
        return this;
    }

    /**
     * Translates alternate color codes with the same table char as addLoreLine before setting the
     * display name.
     */
    public ItemBuilder setName(final String s) {
        final ItemMeta itemMeta = this.item.getItemMeta();
        itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes((char) shift_compatibility[license_compatibility[0]], s));
        this.item.setItemMeta(itemMeta);
        compatibility_commands[license_compatibility[1]].length();
        return this;
    }

    /**
     * The cast throws ClassCastException for meta other than SkullMeta, which returns this
     * unchanged. Otherwise the owner name is set and the meta written back.
     */
    public ItemBuilder setSkullOwner(final String s) {
        try {
            final SkullMeta skullMeta = (SkullMeta)this.item.getItemMeta();
            skullMeta.setOwner(s);
            compatibility_commands[license_compatibility[48]].length();
            this.item.setItemMeta(skullMeta);
            compatibility_commands[license_compatibility[36]].length();
        }
        catch (ClassCastException ex) {
            return this;
        }
        compatibility_commands[license_compatibility[49]].length();
        "".length();
        // The return value depends on whether two string-table entries differ in length: null if
        // they do, this otherwise.
        if (notEqual(compatibility_commands[license_compatibility[50]].length(), compatibility_commands[license_compatibility[51]].length())) {
            return null;
        }
        return this;
    }

    public ItemBuilder setWoolColor(final DyeColor dyeColor) {
        // The early return is decided by checkZero on whether the type equals white wool as
        // resolved by XMaterial. The dye data is only written as the damage value past that guard.
        if (isNonZero(checkZero(this.item.getType().equals(XMaterial.WHITE_WOOL.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
            return this;
        }
        this.item.setDurability((short)dyeColor.getDyeData());
        return this;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXorBase64(String s, final String s2) {
        // Base64 is decoded to bytes and read back as UTF-8 text before the XOR, so the key
        // combines with decoded characters rather than with raw bytes.
        s = new String(java.util.Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // n and i start from the same table entry and are incremented together, so the key
        // position always matches the input position.
        int n = license_compatibility[1];
        final char[] charArray2 = s.toCharArray();
        int length = charArray2.length;
        int i = license_compatibility[1];
        while (lessThan(i, length)) {
            int c = charArray2[i];
            // The key index wraps with modulo. With a two-char key, input position 3 uses key char
            // 3 % 2 = 1, the second key char, so the key repeats every two characters.
            sb.append((char) (c ^ charArray[n % charArray.length]));
            "".length();
            n++;
            i++;
            "".length();
            if (-"   ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    // Same XOR decoding, indexed from the derived constant table
    private static String decodeXorBase64Alt(String s, final String s2) {
        // Same steps as decodeXorBase64, but both counters start from a shift-table entry and the
        // loop test goes through checkLessThan, so this decoder relies on both tables already
        // being filled.
        s = new String(java.util.Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int n = shift_compatibility[license_compatibility[3]];
        final char[] charArray2 = s.toCharArray();
        int length = charArray2.length;
        int i = shift_compatibility[license_compatibility[3]];
        while (isNonZero(checkLessThan(i, length) ? 1 : 0)) {
            char c = charArray2[i];
            sb.append((char) (c ^ charArray[n % charArray.length]));
            compatibility_commands[license_compatibility[42]].length();
            n++;
            i++;
            compatibility_commands[license_compatibility[16]].length();
            "".length();
            if (isNotNull(null)) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String decryptAes(final String s, final String s2) {
        try {
            // The key bytes are a digest of s2 in UTF-8. The cipher is initialised with a mode
            // taken from the int table and decrypts the Base64-decoded input, and the result is
            // read as UTF-8. Any exception is printed and null is returned, which leaves null in
            // the caller's table slot.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(license_compatibility[0], secretKeySpec);
            return new String(instance.doFinal(java.util.Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String s, final String s2) {
        try {
            // The digest is cut to a length taken from the int table before it becomes the DES
            // key. After that the steps, and the print-then-return-null handling of any exception,
            // match decryptAes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), license_compatibility[32]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(license_compatibility[0], secretKeySpec);
            return new String(instance.doFinal(java.util.Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initLicenseCompatibility() {
        // 61 slots cover indices 0 to 60; index 60 is the highest read anywhere, where it sizes
        // the string table. Each entry is computed from literal arithmetic and string lengths.
        license_compatibility = new int[61];
        license_compatibility[0] = "  ".length();
        license_compatibility[1] = (0x69 ^ 0x5a) & ~(0xb2 ^ 0x81);
        license_compatibility[2] = 0xbe ^ 0xb5 ^ "  ".length();
        license_compatibility[3] = " ".length();
        license_compatibility[4] = "   ".length();
        license_compatibility[5] = -" ".length();
        license_compatibility[6] = 0xbb ^ 0x91 ^ (0x6a ^ 0x23);
        license_compatibility[7] = 0x1f ^ 0x56;
        license_compatibility[8] = 62 + 120 - 63 + 27;
        license_compatibility[9] = 113 + 68 - 132 + 95;
        license_compatibility[10] = 0xa5 ^ 0x80;
        license_compatibility[11] = 0x14 ^ 0x79;
        license_compatibility[12] = 0xcb ^ 0x80 ^ (0x4d ^ 0x5c);
        license_compatibility[13] = 0x43 ^ 0x17;
        license_compatibility[14] = -" ".length() & (~0 & 0x7fff);
        license_compatibility[15] = 0x43 ^ 4 ^ (7 ^ 0x44);
        license_compatibility[16] = 0x52 ^ 0x3d ^ (0x78 ^ 0x18);
        license_compatibility[17] = 45 + 94 - 37 + 43;
        license_compatibility[18] = 179 + 22 - 24 + 4;
        license_compatibility[19] = 155 + 5 - 96 + 150 ^ 69 + 64 - 12 + 34;
        license_compatibility[20] = 0xa7 ^ 0xbc;
        license_compatibility[21] = 0x5d ^ 0x6f;
        license_compatibility[22] = (0xbf ^ 0x9d) + (0xc2 ^ 0xac) - (0x71 ^ 0x2c) + (0xce ^ 0x97);
        license_compatibility[23] = 13 + 84 - -19 + 74 ^ 147 + 176 - 181 + 45;
        license_compatibility[24] = 0x13 ^ 0x15;
        license_compatibility[25] = 82 + 61 - 1 + 56 ^ 137 + 155 - 261 + 162;
        license_compatibility[26] = 0x60 ^ 0x69 ^ (0x7c ^ 6);
        license_compatibility[27] = 0x1f ^ 0x70;
        license_compatibility[28] = (0xb0 ^ 0xac) + (0xc7 ^ 0xb4) - (0x4b ^ 7) + (0x73 ^ 0x19);
        license_compatibility[29] = 82 + 54 - 17 + 27 ^ 32 + 48 - 27 + 133;
        license_compatibility[30] = 15 + 129 - 134 + 145;
        license_compatibility[31] = 128 + 117 - 158 + 48;
        license_compatibility[32] = 0xae ^ 0xa6;
        license_compatibility[33] = 52 + 67 - 6 + 17;
        license_compatibility[34] = (0xa7 ^ 0x9d) + (0xc2 ^ 0xbb) - (0x67 ^ 0x2c) + (0xec ^ 0xb7);
        license_compatibility[35] = 91 + 67 - 57 + 97;
        license_compatibility[36] = 0x3e ^ 0x29;
        license_compatibility[37] = 0x89 ^ 0x9a;
        license_compatibility[38] = 8 ^ 2;
        license_compatibility[39] = 0x3e ^ 0x35;
        license_compatibility[40] = 0x54 ^ 0x2f ^ (0x62 ^ 0x15);
        license_compatibility[41] = 1 ^ 0xc;
        license_compatibility[42] = 0xb ^ 5;
        license_compatibility[43] = 69 + 18 - -64 + 6 ^ 122 + 67 - 52 + 4;
        license_compatibility[44] = 0x15 ^ 4;
        license_compatibility[45] = 0xbd ^ 0x8f ^ (0xa6 ^ 0x86);
        license_compatibility[46] = 0x9b ^ 0xbf ^ (0xf3 ^ 0xc3);
        license_compatibility[47] = 0x59 ^ 0x4c;
        license_compatibility[48] = 0x60 ^ 0x76;
        license_compatibility[49] = 0x11 ^ 9;
        license_compatibility[50] = 0x36 ^ 0x2f;
        license_compatibility[51] = 0x19 ^ 0x64 ^ (0xf7 ^ 0x90);
        license_compatibility[52] = 0x1d ^ 1;
        license_compatibility[53] = 0xbd ^ 0xa0;
        license_compatibility[54] = 121 + 149 - 157 + 63 ^ 82 + 149 - 89 + 32;
        license_compatibility[55] = 0xb ^ 0x14;
        license_compatibility[56] = 0xeb ^ 0xbb ^ (0x48 ^ 0x38);
        license_compatibility[57] = 0x70 ^ 0x51;
        license_compatibility[58] = 0xa9 ^ 0xc2 ^ (0x66 ^ 0x2f);
        license_compatibility[59] = 0xbd ^ 0x9e;
        license_compatibility[60] = 0x67 ^ 0x43;
    }

    private static void initCompatibilityCommands() {
        // The array size comes from int-table entry 60. Each listed slot is filled by one of the
        // three decoders, and a decoder that fails stores null.
        compatibility_commands = new String[license_compatibility[60]];
        compatibility_commands[license_compatibility[1]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[3]] = decryptDes("", "");
        compatibility_commands[license_compatibility[0]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[4]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[15]] = decryptAes("", "");
        compatibility_commands[license_compatibility[23]] = decryptDes("", "");
        compatibility_commands[license_compatibility[24]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[25]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[32]] = decryptAes("", "");
        compatibility_commands[license_compatibility[2]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[38]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[39]] = decryptAes("", "");
        compatibility_commands[license_compatibility[40]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[41]] = decryptDes("", "");
        compatibility_commands[license_compatibility[42]] = decryptAes("", "");
        compatibility_commands[license_compatibility[16]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[43]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[44]] = decryptAes("", "");
        compatibility_commands[license_compatibility[45]] = decryptDes("", "");
        compatibility_commands[license_compatibility[37]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[46]] = decryptAes("", "");
        compatibility_commands[license_compatibility[47]] = decryptAes("", "");
        compatibility_commands[license_compatibility[48]] = decodeXorBase64("", "");
        compatibility_commands[license_compatibility[36]] = decryptAes("", "");
        compatibility_commands[license_compatibility[49]] = decryptAes("", "");
        compatibility_commands[license_compatibility[50]] = decryptAes("", "");
        compatibility_commands[license_compatibility[51]] = decryptDes("", "");
        compatibility_commands[license_compatibility[20]] = decryptDes("", "");
        compatibility_commands[license_compatibility[52]] = decryptAes("", "");
        compatibility_commands[license_compatibility[53]] = decryptAes("", "");
        compatibility_commands[license_compatibility[54]] = decryptAes("", "");
        compatibility_commands[license_compatibility[55]] = decryptDes("", "");
        compatibility_commands[license_compatibility[56]] = decryptAes("", "");
        compatibility_commands[license_compatibility[57]] = decryptAes("", "");
        compatibility_commands[license_compatibility[58]] = decryptDes("", "");
        compatibility_commands[license_compatibility[59]] = decryptDes("", "");
    }

    private static void initShiftCompatibility() {
        // The size and every slot index come from the int table. Some entries are lengths of
        // string-table entries, so those entries must be non-null. A null entry would make
        // length() throw NullPointerException during class initialisation.
        shift_compatibility = new int[license_compatibility[2]];
        shift_compatibility[license_compatibility[1]] = compatibility_commands[license_compatibility[3]].length();
        shift_compatibility[license_compatibility[3]] = compatibility_commands[license_compatibility[0]].length()
                & (compatibility_commands[license_compatibility[4]].length() ^ license_compatibility[5]);
        shift_compatibility[license_compatibility[0]] = license_compatibility[6] + license_compatibility[7] - license_compatibility[8] + license_compatibility[9]
                ^ license_compatibility[10] + license_compatibility[11] - license_compatibility[12] + license_compatibility[13];
        shift_compatibility[license_compatibility[4]] = license_compatibility[5] & license_compatibility[14];
        shift_compatibility[license_compatibility[15]] = license_compatibility[16] + license_compatibility[17] - license_compatibility[17] + license_compatibility[18]
                ^ license_compatibility[19] + license_compatibility[20] - license_compatibility[21] + license_compatibility[22];
        shift_compatibility[license_compatibility[23]] = compatibility_commands[license_compatibility[15]].length();
        shift_compatibility[license_compatibility[24]] = compatibility_commands[license_compatibility[23]].length();
        shift_compatibility[license_compatibility[25]] = license_compatibility[26] + license_compatibility[27] - license_compatibility[28] + license_compatibility[8]
                ^ license_compatibility[29] + license_compatibility[30] - license_compatibility[31] + license_compatibility[31];
        shift_compatibility[license_compatibility[32]] = license_compatibility[31] ^ license_compatibility[33];
    }

    private static void initNodeCompatibility() {
        // Sized by the same shift entry that gives the default amount in the Material and
        // XMaterial constructors. Its single filled slot is the one setBedColor reads, decoded
        // from two string-table entries with decodeXorBase64Alt.
        node_compatibility = new String[shift_compatibility[license_compatibility[1]]];
        node_compatibility[shift_compatibility[license_compatibility[3]]] =
                decodeXorBase64Alt(compatibility_commands[license_compatibility[55]], compatibility_commands[license_compatibility[56]]);
    }
}
