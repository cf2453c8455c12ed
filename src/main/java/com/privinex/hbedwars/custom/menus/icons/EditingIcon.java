/*
 * Wraps a Bukkit ItemStack as a menu icon and, in build(), writes a JSON object holding the
 * hide-attributes flag and the serialized actions into a copy of the stack through NBTEditor.
 * Every key and lookup index the class uses comes from static tables filled once at class load: a
 * fixed integer table, a string table produced by the decode and decrypt helpers, an index table
 * mostly derived from string lengths, and finally the key table. Those tables must be filled in
 * that order because each stage reads the earlier ones. The constructor and build() then read the
 * finished tables for the default flag, the JSON keys and the NBT path.
 */
package com.privinex.hbedwars.custom.menus.icons;

import com.privinex.hbedwars.custom.menus.interfaces.MenuActionInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuIconInterface;
import com.privinex.hbedwars.util.NBTEditor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.json.simple.JSONObject;

public class EditingIcon implements MenuIconInterface {

  // Table of small integers used as indexes throughout the class.
  private static int[] constants;
  // Encoded string table, decoded once at class load.
  private static String[] strings;
  // Second-level indexes derived from the decoded strings.
  private static int[] indexes;
  // Keys written into the item's NBT data.
  private static String[] keys;
  /**
   * Actions in insertion order; getActions hands out this same list, so actions added through it
   * are the ones build() serializes.
   */
  private final List<MenuActionInterface> actions;
  private final ItemStack itemStack;
  /**
   * Written into the JSON by build(); setHideAttributes can change it at any point before that.
   */
  private boolean hideAttributes;

  private static void initConstants() {
    // Pure literals with no dependencies, so this runs first; entry 40 (21) sizes the string
    // table, entry 5 (5) the index table and entry 8 (8) the DES key length.
    EditingIcon.constants = new int[41];
    EditingIcon.constants[0] = 0;
    EditingIcon.constants[1] = 4;
    EditingIcon.constants[2] = 1;
    EditingIcon.constants[3] = 2;
    EditingIcon.constants[4] = 3;
    EditingIcon.constants[5] = 5;
    EditingIcon.constants[6] = 6;
    EditingIcon.constants[7] = 7;
    EditingIcon.constants[8] = 8;
    EditingIcon.constants[9] = 9;
    EditingIcon.constants[10] = 43;
    EditingIcon.constants[11] = 47;
    EditingIcon.constants[12] = 74;
    EditingIcon.constants[13] = 201;
    EditingIcon.constants[14] = 84;
    EditingIcon.constants[15] = 37;
    EditingIcon.constants[16] = 70;
    EditingIcon.constants[17] = 79;
    EditingIcon.constants[18] = 193;
    EditingIcon.constants[19] = 184;
    EditingIcon.constants[20] = 33;
    EditingIcon.constants[21] = 10;
    EditingIcon.constants[22] = 11;
    EditingIcon.constants[23] = 12;
    EditingIcon.constants[24] = 202;
    EditingIcon.constants[25] = 194;
    EditingIcon.constants[26] = 13;
    EditingIcon.constants[27] = 14;
    EditingIcon.constants[28] = 15;
    EditingIcon.constants[29] = 16;
    EditingIcon.constants[30] = 17;
    EditingIcon.constants[31] = 18;
    EditingIcon.constants[32] = 241;
    EditingIcon.constants[33] = 187;
    EditingIcon.constants[34] = 151;
    EditingIcon.constants[35] = 190;
    EditingIcon.constants[36] = 221;
    EditingIcon.constants[37] = 138;
    EditingIcon.constants[38] = 19;
    EditingIcon.constants[39] = 20;
    EditingIcon.constants[40] = 21;
  }

  /**
   * Runs last because it reads the other three tables: the array has indexes[3] slots, so
   * indexes[0], indexes[1] and indexes[2] must each be below indexes[3], and decryptCopyKey also
   * reads strings[0] to strings[2], indexes[2] and indexes[4].
   */
  private static void initKeys() {
    (EditingIcon.keys = new String[EditingIcon.indexes[EditingIcon.constants[4]]])[EditingIcon.indexes[EditingIcon.constants[2]]] = decryptCopyKey(EditingIcon.strings[EditingIcon.constants[4]], EditingIcon.strings[EditingIcon.constants[1]]);
    EditingIcon.keys[EditingIcon.indexes[EditingIcon.constants[0]]] = xorDecodeBounded(EditingIcon.strings[EditingIcon.constants[5]], EditingIcon.strings[EditingIcon.constants[6]]);
    EditingIcon.keys[EditingIcon.indexes[EditingIcon.constants[3]]] = decryptCopyKey(EditingIcon.strings[EditingIcon.constants[7]], EditingIcon.strings[EditingIcon.constants[8]]);
  }

  private static void initIndexes() {
    // Runs after initStrings because entries 0 to 3 read the lengths of strings[9] to strings[12];
    // indexes[4] is the only entry built from constants alone.
    EditingIcon.indexes = new int[EditingIcon.constants[5]];
    EditingIcon.indexes[EditingIcon.constants[0]] = EditingIcon.strings[EditingIcon.constants[9]].length();
    EditingIcon.indexes[EditingIcon.constants[2]] = (EditingIcon.constants[10] + EditingIcon.constants[11] - EditingIcon.constants[12] + EditingIcon.constants[13]
        ^ EditingIcon.constants[14] + EditingIcon.constants[15] - EditingIcon.constants[16] + EditingIcon.constants[17])
        & (EditingIcon.constants[18] ^ EditingIcon.constants[19] ^ (EditingIcon.constants[20] ^ EditingIcon.constants[4])
        ^ -EditingIcon.strings[EditingIcon.constants[21]].length());
    EditingIcon.indexes[EditingIcon.constants[3]] = EditingIcon.strings[EditingIcon.constants[22]].length();
    EditingIcon.indexes[EditingIcon.constants[4]] = EditingIcon.strings[EditingIcon.constants[23]].length();
    EditingIcon.indexes[EditingIcon.constants[1]] = EditingIcon.constants[24] ^ EditingIcon.constants[25];
  }

  /**
   * Gives the same answer as lessThan through an int flag: constants[2] is 1 and constants[0] is
   * 0, so the low bit is set exactly when n < n2.
   */
  private static boolean lessThanBit(final int n, final int n2) {
    int flag;
    if (lessThan(n, n2)) {
      flag = EditingIcon.constants[2];
      "".length();
      if (4 < -1) {
        return false;
      }
    } else {
      flag = EditingIcon.constants[0];
    }
    return (flag & 1) != 0;
  }

  /**
   * Hashes s2 and uses the whole digest as the key, Base64-decodes s, decrypts it in mode
   * constants[3] (2, Cipher.DECRYPT_MODE) and reads the result as UTF-8; any exception is printed
   * and null is returned, which the caller stores as is.
   */
  private static String decryptDigestKey(String s, final String s2) {
    try {
      final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
      final Cipher instance = Cipher.getInstance("");
      instance.init(EditingIcon.constants[3], key);
      s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      return s;
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Like decryptDigestKey, but the digest, key and cipher algorithm names come from strings[0],
   * strings[1] and strings[2], the mode from indexes[2], and the key is the digest cut or
   * zero-padded by Arrays.copyOf to indexes[4] bytes, so it can run only after initStrings and
   * initIndexes.
   */
  private static String decryptCopyKey(String s, final String s2) {
    try {
      final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(EditingIcon.strings[EditingIcon.constants[0]]).digest(s2.getBytes(StandardCharsets.UTF_8)), EditingIcon.indexes[EditingIcon.constants[1]]), EditingIcon.strings[EditingIcon.constants[2]]);
      final Cipher instance = Cipher.getInstance(EditingIcon.strings[EditingIcon.constants[3]]);
      instance.init(EditingIcon.indexes[EditingIcon.constants[3]], key);
      s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      return s;
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * Base64-decodes s to UTF-8 text and XORs each char with the key s2, cycling through the key:
   * with a 3-char key, chars 0, 3 and 6 all use key char 0 because the cursor is taken modulo the
   * key length.
   */
  private static String xorDecode(final String s, final String s2) {
    final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    final StringBuilder sb = new StringBuilder();
    final char[] charArray = s2.toCharArray();
    int n = EditingIcon.constants[0];
    final char[] charArray2 = s3.toCharArray();
    for (int length = charArray2.length, i = EditingIcon.constants[0]; lessThan(i, length); ++i) {
      sb.append((char)(charArray2[i] ^ charArray[n++ % charArray.length]));
      "".length();
      if (null != null) {
        return null;
      }
    }
    return String.valueOf(sb);
  }

  private static boolean lessThan(final int n, final int n2) {
    return n < n2;
  }

  /**
   * Same cycling XOR as xorDecode, but both the input position and the key cursor start at
   * indexes[1], so earlier input chars are dropped and output char k is input char indexes[1]+k
   * XORed with key char (indexes[1]+k) modulo the key length; because it reads indexes, it is only
   * called from initKeys.
   */
  private static String xorDecodeBounded(final String s, final String s2) {
    final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    final StringBuilder sb = new StringBuilder();
    final char[] charArray = s2.toCharArray();
    int n = EditingIcon.indexes[EditingIcon.constants[2]];
    final char[] charArray2 = s3.toCharArray();
    for (int length = charArray2.length, i = EditingIcon.indexes[EditingIcon.constants[2]]; isNonZero(lessThanBit(i, length) ? 1 : 0); ++i) {
      sb.append((char)(charArray2[i] ^ charArray[n % charArray.length]));
      EditingIcon.strings[EditingIcon.constants[30]].length();
      n++;
      EditingIcon.strings[EditingIcon.constants[31]].length();
      "".length();
      if (atLeast((EditingIcon.constants[32] ^ EditingIcon.constants[33] ^ (EditingIcon.constants[34] ^ EditingIcon.constants[35]))
          & (EditingIcon.constants[36] ^ EditingIcon.constants[37] ^ (EditingIcon.constants[30] ^ EditingIcon.constants[15])
          ^ -EditingIcon.strings[EditingIcon.constants[38]].length()), EditingIcon.strings[EditingIcon.constants[39]].length())) {
        return null;
      }
    }
    return String.valueOf(sb);
  }

  private static boolean isNonZero(final int n) {
    return n != 0;
  }

  private static boolean atLeast(final int n, final int n2) {
    return n >= n2;
  }

  /**
   * The key is the first 8 bytes (constants[8]) of the digest of s2, the size DES requires; s is
   * Base64-decoded, decrypted in mode 2 (Cipher.DECRYPT_MODE) and read as UTF-8, and null is
   * returned after printing any exception.
   */
  private static String decryptDes(String s, final String s2) {
    try {
      final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), EditingIcon.constants[8]), "DES");
      final Cipher instance = Cipher.getInstance("DES");
      instance.init(EditingIcon.constants[3], key);
      s = new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      return s;
    } catch (Exception ex) {
      ex.printStackTrace();
      return null;
    }
  }

  private static void initStrings() {
    (EditingIcon.strings = new String[EditingIcon.constants[40]])[EditingIcon.constants[0]] = decryptDes("", "");
    EditingIcon.strings[EditingIcon.constants[2]] = xorDecode("", "");
    EditingIcon.strings[EditingIcon.constants[3]] = decryptDes("", "");
    EditingIcon.strings[EditingIcon.constants[4]] = decryptDes("", "");
    EditingIcon.strings[EditingIcon.constants[1]] = xorDecode("", "");
    EditingIcon.strings[EditingIcon.constants[5]] = xorDecode("", "");
    EditingIcon.strings[EditingIcon.constants[6]] = decryptDes("", "");
    EditingIcon.strings[EditingIcon.constants[7]] = decryptDigestKey("", "");
    EditingIcon.strings[EditingIcon.constants[8]] = decryptDigestKey("", "");
    EditingIcon.strings[EditingIcon.constants[9]] = decryptDigestKey("", "");
    EditingIcon.strings[EditingIcon.constants[21]] = xorDecode("", "");
    EditingIcon.strings[EditingIcon.constants[22]] = decryptDigestKey("", "");
    EditingIcon.strings[EditingIcon.constants[23]] = xorDecode("", "");
    EditingIcon.strings[EditingIcon.constants[26]] = decryptDigestKey("", "");
    EditingIcon.strings[EditingIcon.constants[27]] = decryptDes("", "");
    EditingIcon.strings[EditingIcon.constants[28]] = decryptDes("", "");
    EditingIcon.strings[EditingIcon.constants[29]] = decryptDigestKey("", "");
    EditingIcon.strings[EditingIcon.constants[30]] = xorDecode("", "");
    EditingIcon.strings[EditingIcon.constants[31]] = decryptDes("", "");
    EditingIcon.strings[EditingIcon.constants[38]] = decryptDes("", "");
    EditingIcon.strings[EditingIcon.constants[39]] = xorDecode("", "");
  }

  /**
   * Order matters: constants feed everything, strings need constants, indexes need string lengths
   * and keys need all three; any other order reads a still-null array.
   */
  private static void initialize() {
    initConstants();
    initStrings();
    initIndexes();
    initKeys();
  }

  static {
    initialize();
  }

  @Override
  public JSONObject getJsonObject() {
    return null;
  }

  @Override
  public void onClick(final Player player) {
  }

  @Override
  public List<MenuActionInterface> getActions() {
    return this.actions;
  }

  public boolean isHideAttributes() {
    return this.hideAttributes;
  }

  @Override
  public ItemStack getItemStack() {
    return this.itemStack;
  }

  @Override
  public ItemStack display(final Player player) {
    return null;
  }

  public void setHideAttributes(final boolean hideAttributes) {
    this.hideAttributes = hideAttributes;
  }

  public EditingIcon(final ItemStack itemStack) {
    // indexes[0] is the length of strings[9], so the default is true exactly when that decoded
    // string is non-empty.
    this.hideAttributes = (EditingIcon.indexes[EditingIcon.constants[0]] != 0);
    this.itemStack = itemStack;
    // A fresh mutable list, so each icon starts with no actions.
    this.actions = new ArrayList<MenuActionInterface>();
  }

  /**
   * Builds the payload from the current flag and actions on every call and writes it to a clone,
   * so build() leaves the stored itemStack untouched and repeated builds start from the same
   * template.
   */
  public ItemStack build() {
    final JSONObject json = new JSONObject();
    // The flag goes under keys[indexes[1]] as a JSON boolean.
    json.put(EditingIcon.keys[EditingIcon.indexes[EditingIcon.constants[2]]], this.hideAttributes);
    EditingIcon.strings[EditingIcon.constants[27]].length();
    final List<String> list = new ArrayList<>();
    // Each action contributes its serialize() text, in list order.
    this.actions.forEach(menuActionInterface -> {
      list.add(menuActionInterface.serialize());
      EditingIcon.strings[EditingIcon.constants[26]].length();
      return;
    });
    // Strip the surrounding brackets of the list's string form.
    final StringBuilder sb = new StringBuilder(String.valueOf(list));
    // The second index is taken after the first deletion, because sb.length() is evaluated only
    // once the first deleteCharAt has returned.
    sb.deleteCharAt(EditingIcon.indexes[EditingIcon.constants[2]]).deleteCharAt(sb.length() - EditingIcon.indexes[EditingIcon.constants[0]]);
    EditingIcon.strings[EditingIcon.constants[28]].length();
    // The joined action text is stored as one JSON string under keys[indexes[0]], a different key
    // from the flag's.
    json.put(EditingIcon.keys[EditingIcon.indexes[EditingIcon.constants[0]]], String.valueOf(sb));
    EditingIcon.strings[EditingIcon.constants[29]].length();
    final ItemStack stack = this.itemStack.clone();
    final String data = json.toJSONString();
    // The path has indexes[0] slots, and only slot indexes[1] is set, to keys[indexes[2]]; any
    // other slots stay null.
    final Object[] path = new Object[EditingIcon.indexes[EditingIcon.constants[0]]];
    path[EditingIcon.indexes[EditingIcon.constants[2]]] = EditingIcon.keys[EditingIcon.indexes[EditingIcon.constants[3]]];
    // The whole JSON text is passed as a single value together with that path.
    return NBTEditor.set(stack, data, path);
  }
}
