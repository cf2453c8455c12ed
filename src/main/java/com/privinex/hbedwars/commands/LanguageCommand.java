/*
 * Runs a player command that either lists the installed languages or stores a new language for the
 * player, then refills the player's inventory with the item set that fits where they are and
 * confirms in their language. Every permission node, message fragment, item-set key and array
 * position it uses is read from four static tables built once in the static initializer. numbers
 * holds plain ints, and encoded holds strings decoded from Base64 with a XOR or Cipher step.
 * indices holds positions derived from both, and strings holds texts decoded using entries of
 * encoded as data and key. The small boolean helpers turn conditions into int flags that onCommand
 * tests with nonZero.
 */
package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.custom.items.ItemJoin;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.LanguageProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.function.BiConsumer;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Registered as a Bukkit CommandExecutor. Only the plugin reference belongs to each instance, and
 * all four tables are static and shared.
 */
public class LanguageCommand implements CommandExecutor {

    /**
     * Positions into strings and a few other values, filled by initIndices from numbers and from
     * the lengths of entries in encoded, so it can only be built after both of those tables exist.
     */
    private static int[] indices;
    /**
     * Strings decoded by initEncoded. Besides serving as data and keys for initStrings, some
     * entries name the digest, key and cipher algorithms that the indexed decoders pass to
     * MessageDigest, SecretKeySpec and Cipher.
     */
    private static String[] encoded;
    /**
     * Texts read by onCommand: the permission node, the usage and list message fragments, the word
     * compared with the first argument, the replace pairs and the three item-set keys.
     */
    private static String[] strings;
    /**
     * Base table of 96 ints. Every other table and most index expressions in this class read it,
     * so initNumbers has to run before anything else.
     */
    private static int[] numbers;
    /**
     * Gives each command run access to the game, language and item managers and to the text
     * formatter.
     */
    private final BedWars plugin;

    // Tables are filled in dependency order: numbers, encoded strings, indices, decoded strings.
    static {
        initNumbers();
        initEncoded();
        initIndices();
        initStrings();
    }

    /**
     * Base64-decodes data, then decrypts it with a Cipher whose key bytes are the full message
     * digest of the UTF-8 key, passing numbers[2] as the operation mode. Any exception is printed
     * and null is returned, and that null is what initEncoded then stores in its slot.
     */
    private static String decryptHashedKey(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptHashedKey, except Arrays.copyOf cuts or zero-pads the digest to numbers[8]
     * bytes before it becomes a DES key for a DES Cipher. Failures print the stack trace and yield
     * null.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), numbers[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the low bit of numbers[0] when value is zero and of numbers[1] otherwise. numbers[0]
     * is 1 and numbers[1] is 3 & (3 ^ -1) = 3 & ~3 = 0, so a zero input gives true and any other
     * gives false, which lets onCommand negate a 0/1 flag.
     */
    private static boolean isFalse(int value) {
        int result;
        if (equalsZero(value)) {
            result = numbers[0];
            "".length();
            if ("  ".length() > "  ".length()) {
                return ((3 ^ 0x3c) & ~(0x94 ^ 0xab) & 1) != 0;
            }
        } else {
            result = numbers[1];
        }
        return (result & 1) != 0;
    }

    private static boolean lessThan(int left, int right) {
        return left < right;
    }

    /**
     * Works like decryptHashedKey, but the digest algorithm, key algorithm and cipher
     * transformation are read from encoded and the mode from indices. It therefore needs
     * initEncoded and initIndices to have run, and only initStrings calls it.
     */
    private static String decryptHashedKeyIndexed(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(encoded[numbers[76]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    encoded[numbers[77]]);
            Cipher cipher = Cipher.getInstance(encoded[numbers[63]]);
            cipher.init(indices[numbers[2]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true when left < right, using the same low-bit scheme as isFalse: numbers[0] (1) on
     * the less-than branch and numbers[1] (0) otherwise. For example, isLess(0, 1) takes the first
     * branch and gives true.
     */
    private static boolean isLess(int left, int right) {
        int result;
        if (lessThan(left, right)) {
            result = numbers[0];
            "".length();
            if (("   ".length() & ("   ".length() ^ -" ".length())) != 0) {
                return ((0xb2 ^ 0x91 ^ (0x33 ^ 0x45)) & (0x8b ^ 0xbd ^ (0xa7 ^ 0xc4) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = numbers[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Checks run in a fixed order, and the first failing check sends its message and returns.
     * Non-players are turned away, then players lacking the permission node get a localized error,
     * and too few arguments get a usage line. The list word prints the language names, an unknown
     * name gets a localized error, and otherwise the language is stored, items are refreshed and a
     * confirmation is sent. Early exits return indices[numbers[1]] != 0, and the success path
     * returns indices[numbers[0]] != 0.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // isFalse of a 0/1 flag is true when the flag is 0, so this branch runs for any sender
        // that is not a Player, such as the console, before the cast below.
        if (nonZero(isFalse(sender instanceof Player ? 1 : 0) ? 1 : 0)) {
            return indices[numbers[1]] != 0;
        }
        // Only Player senders reach this cast because of the check above.
        Player player = (Player) sender;
        // Holds the stored language and current arena. Error messages use the language read before
        // setLanguage, while the final confirmation reads it again afterwards.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // A player without the node stored in strings gets COMMAND_PERMISSION through their
        // current language. A new String array of length indices[numbers[0]] is passed as the
        // message arguments.
        if (nonZero(isFalse(player.hasPermission(strings[indices[numbers[0]]]) ? 1 : 0) ? 1 : 0)) {
            plugin.getLanguageManager().getLanguage(data.getLanguage())
                    .send(player, LanguageProvider.COMMAND_PERMISSION, new String[indices[numbers[0]]]);
            return indices[numbers[1]] != 0;
        }
        // When args has fewer entries than indices[numbers[1]], a usage line is built from a
        // fragment, the label as typed and a second fragment, and passed through plugin.text.
        if (nonZero(isLess(args.length, indices[numbers[1]]) ? 1 : 0)) {
            player.sendMessage(plugin.text(String.valueOf(new StringBuilder()
                    .append(strings[indices[numbers[1]]]).append(label)
                    .append(strings[indices[numbers[2]]]))));
            return indices[numbers[1]] != 0;
        }
        // A first argument equal, ignoring case, to the list word prints a fragment, then the
        // upper-cased label's character at indices[numbers[0]] and the lower-cased label from
        // indices[numbers[1]] on. Another fragment and the key set of the language map follow.
        // Both replace calls apply to the text returned by plugin.text, not to the raw builder.
        if (nonZero(isTrue(args[indices[numbers[0]]].equalsIgnoreCase(strings[indices[numbers[3]]]) ? 1 : 0) ? 1 : 0)) {
            player.sendMessage(plugin.text(String.valueOf(new StringBuilder()
                    .append(strings[indices[numbers[4]]])
                    .append(label.toUpperCase().charAt(indices[numbers[0]]))
                    .append(label.toLowerCase().substring(indices[numbers[1]]))
                    .append(strings[indices[numbers[5]]])
                    .append(plugin.getLanguageManager().getLanguages().keySet())))
                    .replace(strings[indices[numbers[6]]], strings[indices[numbers[7]]])
                    .replace(strings[indices[numbers[8]]], strings[indices[numbers[9]]]));
            return indices[numbers[1]] != 0;
        }
        // The argument must be a name the language manager reports as existing. Otherwise
        // LANG_NO_EXIST is sent and the stored language is left unchanged.
        if (nonZero(isFalse(plugin.getLanguageManager().exist(args[indices[numbers[0]]]) ? 1 : 0) ? 1 : 0)) {
            plugin.getLanguageManager().getLanguage(data.getLanguage())
                    .send(player, LanguageProvider.LANG_NO_EXIST, new String[indices[numbers[0]]]);
            return indices[numbers[1]] != 0;
        }
        player.closeInventory();
        // The argument is passed exactly as typed, with its original case; the exist call above is
        // the only check applied to it.
        data.setLanguage(args[indices[numbers[0]]]);
        // The item set depends on the player's situation. Spectators in an arena get one set, and
        // players in an arena whose state is neither GAME nor END get another. Players with no
        // arena get a third. Each entry of the chosen map is built for the player and placed in
        // the slot given by its key, while players in an arena in GAME or END get no items here.
        if (nonZero(isPresent(data.getArena()) ? 1 : 0)) {
            Arena arena = data.getArena();
            // The spectator check comes first, so a spectator receives the spectator set even when
            // the arena is in GAME or END.
            if (nonZero(isTrue(arena.getSpectators().contains(player) ? 1 : 0) ? 1 : 0)) {
                ((HashMap) plugin.getItemManager().getItems().get(strings[indices[numbers[10]]]))
                        .forEach((BiConsumer<Integer, ItemJoin>) (slot, item) -> player.getInventory()
                                .setItem(slot, item.build(player)));
                encoded[numbers[1]].length();
                "".length();
                if (nonZero((numbers[4] ^ numbers[11] ^ (numbers[12] ^ numbers[13]))
                        & (numbers[14] ^ numbers[15] ^ (numbers[16] ^ numbers[17])
                        ^ -encoded[numbers[0]].length()))) {
                    return ((numbers[18] ^ numbers[19] ^ (numbers[20] ^ numbers[21])) & (numbers[22]
                            + numbers[23] - numbers[24] + numbers[7]
                            ^ numbers[9] + numbers[25] - numbers[26] + numbers[27]
                            ^ -encoded[numbers[2]].length()) & 1) != 0;
                }
            } else if (nonZero(isFalse(arena.isGameState(GameState.GAME) ? 1 : 0) ? 1 : 0)
                    && nonZero(isFalse(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                ((HashMap) plugin.getItemManager().getItems().get(strings[indices[numbers[28]]]))
                        .forEach((BiConsumer<Integer, ItemJoin>) (slot, item) -> player.getInventory()
                                .setItem(slot, item.build(player)));
            }
            encoded[numbers[3]].length();
            "".length();
            if (isNegative(numbers[29] ^ numbers[30])) {
                return ((numbers[31] ^ numbers[32]) & (numbers[33] ^ numbers[34] ^ numbers[35]) & 1) != 0;
            }
        } else {
            ((HashMap) plugin.getItemManager().getItems().get(strings[indices[numbers[36]]]))
                    .forEach((BiConsumer<Integer, ItemJoin>) (slot, item) -> player.getInventory()
                            .setItem(slot, item.build(player)));
        }
        // Resends the inventory to the client after the slot changes above and before the
        // confirmation message.
        player.updateInventory();
        // The language is read from the profile again after setLanguage, so LANG_SELECTED is
        // looked up in whatever language the profile now reports.
        plugin.getLanguageManager().getLanguage(data.getLanguage())
                .send(player, LanguageProvider.LANG_SELECTED, new String[indices[numbers[0]]]);
        return indices[numbers[0]] != 0;
    }

    /**
     * Counterpart of decryptHashedKeyIndexed with the digest cut or zero-padded by Arrays.copyOf
     * to indices[numbers[8]] bytes. The digest, key and transformation names all come from
     * encoded, so it only works after initEncoded and initIndices have run.
     */
    private static String decryptTruncatedKeyIndexed(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encoded[numbers[36]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), indices[numbers[8]]),
                    encoded[numbers[66]]);
            Cipher cipher = Cipher.getInstance(encoded[numbers[37]]);
            cipher.init(indices[numbers[2]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean notNull(Object value) {
        return value != null;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Uses the same low-bit scheme as isFalse with the branches swapped. A nonzero input yields
     * numbers[0] (1) and true, and a zero input yields numbers[1] (0) and false.
     */
    private static boolean isTrue(int value) {
        int result;
        if (nonZero(value)) {
            result = numbers[0];
            "".length();
            if (((0x8a ^ 0x80 ^ (0x57 ^ 0x46)) & (0x63 ^ 0x46 ^ (0x4d ^ 0x73) ^ -" ".length())) > 0) {
                return ((0xfd ^ 0xc5 ^ (0x85 ^ 0x98)) & (151 + 24 - 98 + 89 ^ 68 + 52 - 15 + 26 ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = numbers[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Keeps the plugin so each command run can reach its managers. The static initializer has
     * already built all four tables before any constructor can run.
     */
    public LanguageCommand(BedWars plugin) {
        this.plugin = plugin;
    }

    /**
     * Allocates numbers[37] slots and fills the positions that onCommand and the indexed decoders
     * read. Several entries are lengths of strings in encoded, which requires those slots to be
     * non-null when this runs.
     */
    private static void initIndices() {
        indices = new int[numbers[37]];
        indices[numbers[1]] = encoded[numbers[4]].length();
        indices[numbers[0]] = (numbers[38] ^ numbers[39])
                & (numbers[40] ^ numbers[41] ^ numbers[35]);
        indices[numbers[2]] = encoded[numbers[5]].length();
        indices[numbers[3]] = encoded[numbers[6]].length();
        indices[numbers[4]] = numbers[42] ^ numbers[43];
        indices[numbers[5]] = numbers[44] + numbers[45] - numbers[46] + numbers[47]
                ^ numbers[48] + numbers[19] - numbers[49] + numbers[28];
        indices[numbers[6]] = numbers[50] ^ numbers[51] ^ (numbers[52] ^ numbers[9]);
        indices[numbers[7]] = numbers[53] ^ numbers[21];
        indices[numbers[8]] = numbers[54] ^ numbers[55];
        indices[numbers[9]] = numbers[56] ^ numbers[57];
        indices[numbers[10]] = encoded[numbers[7]].length() ^ (numbers[58] ^ numbers[59]);
        indices[numbers[28]] = numbers[60] ^ numbers[61] ^ (numbers[62] ^ numbers[63]);
        indices[numbers[36]] = numbers[64] ^ numbers[65];
        indices[numbers[66]] = numbers[57] ^ numbers[67];
    }

    private static boolean nonZero(int value) {
        return value != 0;
    }

    /**
     * Allocates numbers[95] slots and fills each used one with xorDecode, decryptHashedKey or
     * decryptDes applied to its stored data and key. A decrypt that throws leaves null in that
     * slot.
     */
    private static void initEncoded() {
        encoded = new String[numbers[95]];
        encoded[numbers[1]] = xorDecode("", "");
        encoded[numbers[0]] = decryptHashedKey("", "");
        encoded[numbers[2]] = decryptHashedKey("", "");
        encoded[numbers[3]] = xorDecode("", "");
        encoded[numbers[4]] = decryptDes("", "");
        encoded[numbers[5]] = decryptHashedKey("", "");
        encoded[numbers[6]] = xorDecode("", "");
        encoded[numbers[7]] = decryptHashedKey("", "");
        encoded[numbers[8]] = decryptHashedKey("", "");
        encoded[numbers[9]] = decryptHashedKey("", "");
        encoded[numbers[10]] = decryptHashedKey("", "");
        encoded[numbers[28]] = xorDecode("", "");
        encoded[numbers[36]] = decryptDes("", "");
        encoded[numbers[66]] = xorDecode("", "");
        encoded[numbers[37]] = xorDecode("", "");
        encoded[numbers[76]] = decryptHashedKey("", "");
        encoded[numbers[77]] = decryptHashedKey("", "");
        encoded[numbers[63]] = xorDecode("", "");
        encoded[numbers[78]] = xorDecode("",
                "");
        encoded[numbers[79]] = decryptHashedKey("", "");
        encoded[numbers[80]] = xorDecode("", "");
        encoded[numbers[81]] = xorDecode("", "");
        encoded[numbers[82]] = xorDecode("", "");
        encoded[numbers[20]] = decryptDes("", "");
        encoded[numbers[83]] = xorDecode("", "");
        encoded[numbers[84]] = decryptHashedKey("", "");
        encoded[numbers[85]] = decryptHashedKey("", "");
        encoded[numbers[18]] = decryptDes("", "");
        encoded[numbers[52]] = decryptDes("", "");
        encoded[numbers[86]] = decryptHashedKey("", "");
        encoded[numbers[19]] = decryptHashedKey("", "");
        encoded[numbers[87]] = decryptDes("", "");
        encoded[numbers[42]] = xorDecode("", "");
        encoded[numbers[45]] = decryptDes("", "");
        encoded[numbers[88]] = xorDecode("", "");
        encoded[numbers[89]] = decryptDes("", "");
        encoded[numbers[43]] = decryptHashedKey("", "");
        encoded[numbers[90]] = decryptHashedKey("", "");
        encoded[numbers[91]] = decryptHashedKey("", "");
        encoded[numbers[55]] = decryptHashedKey("", "");
        encoded[numbers[92]] = decryptDes("", "");
        encoded[numbers[71]] = decryptDes("", "");
        encoded[numbers[93]] = decryptDes("", "");
        encoded[numbers[94]] = xorDecode("", "");
    }

    /**
     * Decodes the same way as xorDecode, but its key and text positions start from
     * indices[numbers[0]], so it needs initIndices to have run. initStrings uses it for three of
     * its entries.
     */
    private static String xorDecodeIndexed(String data, String key) {
        data = new String(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indices[numbers[0]];
        char[] chars = data.toCharArray();
        int length = chars.length;
        int i = indices[numbers[0]];
        while (nonZero(isLess(i, length) ? 1 : 0)) {
            char c = chars[i];
            // Each char is XORed with the key char at keyIndex modulo the key length, so the key
            // repeats. For example, a 3-char key starting at keyIndex k is used at positions k%3,
            // (k+1)%3, (k+2)%3, then k%3 again.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            encoded[numbers[8]].length();
            keyIndex++;
            i++;
            encoded[numbers[9]].length();
            "".length();
            if (lessThan((numbers[68] + numbers[47] - numbers[48] + numbers[69]
                    ^ numbers[70] + numbers[64] - numbers[47] + numbers[71]) & (numbers[66]
                    + numbers[72] - numbers[24] + numbers[73]
                    ^ numbers[74] + numbers[75] - numbers[40] + numbers[61]
                    ^ -encoded[numbers[10]].length()), -encoded[numbers[28]].length())) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    /**
     * Builds the 96 base ints from literal arithmetic alone, which is why this table can be filled
     * first. For example, numbers[2] and numbers[3] are the lengths of two- and three-space
     * strings, 2 and 3, and numbers[4] is 0x77 ^ 0x73 = 4.
     */
    private static void initNumbers() {
        numbers = new int[96];
        numbers[0] = " ".length();
        numbers[1] = "   ".length() & ("   ".length() ^ -" ".length());
        numbers[2] = "  ".length();
        numbers[3] = "   ".length();
        numbers[4] = 0x77 ^ 0x73;
        numbers[5] = 0x28 ^ 0x2d;
        numbers[6] = 66 + 159 - 77 + 22 ^ 12 + 144 - 104 + 120;
        numbers[7] = 0x4a ^ 0x6b ^ (0x84 ^ 0xa2);
        numbers[8] = 0x83 ^ 0x8b;
        numbers[9] = 48 + 36 - 15 + 93 ^ 92 + 15 - 81 + 145;
        numbers[10] = 1 ^ 0x6f ^ (0x45 ^ 0x21);
        numbers[11] = 55 + 137 - 115 + 157 ^ 138 + 103 - 143 + 78;
        numbers[12] = 0x4a ^ 0x1d ^ (0x43 ^ 0x48);
        numbers[13] = 0x16 ^ 0x5f;
        numbers[14] = 38 + 108 - 55 + 155;
        numbers[15] = 109 + 26 - 76 + 84;
        numbers[16] = (0x5a ^ 0x34) + (0x57 ^ 0x49) - (0x5b ^ 0x72) + (0xdc ^ 0x9b);
        numbers[17] = 120 + 82 - 55 + 5;
        numbers[18] = 0x87 ^ 0x9c;
        numbers[19] = 1 ^ 0x1f;
        numbers[20] = 158 + 3 - 150 + 150 ^ 0 + 36 - -3 + 143;
        numbers[21] = 4 ^ 0x75;
        numbers[22] = 10 + 188 - 137 + 176 ^ 80 + 66 - 23 + 58;
        numbers[23] = 183 + 148 - 190 + 58;
        numbers[24] = 0x33 ^ 0x1d;
        numbers[25] = 0xb0 ^ 0xc0;
        numbers[26] = 0xa ^ 0x62;
        numbers[27] = 70 + 91 - 27 + 4;
        numbers[28] = 0xe6 ^ 0xc2 ^ (0x9b ^ 0xb4);
        numbers[29] = 122 + 33 - 53 + 26 + (0x7e ^ 0x2b) - (74 + 77 - 136 + 157) + (0xf0 ^ 0x84);
        numbers[30] = 109 + 33 - 99 + 98 + (0x43 ^ 0x4e) - (0x76 ^ 0x14) + (0xcd ^ 0xac);
        numbers[31] = 3 + 108 - 61 + 100 + (0xa9 ^ 0xa6) - (0x45 ^ 0x67) + (0x72 ^ 0x6b);
        numbers[32] = (0x1b ^ 0xb) + (0x8d ^ 0x86) - (0x90 ^ 0x80) + (63 + 33 - 82 + 156);
        numbers[33] = (0xea ^ 0x9e) + (0xf4 ^ 0x85) - (8 + 123 - 13 + 92) + (197 + 213 - 273 + 77);
        numbers[34] = 98 + 149 - 187 + 132;
        numbers[35] = -" ".length();
        numbers[36] = 163 + 120 - 132 + 13 ^ 91 + 5 - -54 + 18;
        numbers[37] = 2 + 146 - 9 + 26 ^ 166 + 142 - 176 + 39;
        numbers[38] = 107 + 11 - -48 + 9;
        numbers[39] = 15 + 68 - 49 + 120;
        numbers[40] = 0x5e ^ 0x1f;
        numbers[41] = 0x44 ^ 0x30;
        numbers[42] = 0x65 ^ 0x53 ^ (0x35 ^ 0x23);
        numbers[43] = 0xa9 ^ 0x8d;
        numbers[44] = "   ".length() + (0x36 ^ 0x2b) - -(0x51 ^ 0xf) + (0x91 ^ 0x9b);
        numbers[45] = 0x30 ^ 0x11;
        numbers[46] = 0x46 ^ 0x50 ^ (0x46 ^ 0x6e);
        numbers[47] = 0x47 ^ 0x6b ^ (0xc3 ^ 0xa2);
        numbers[48] = (0xd0 ^ 0x98) + (0x98 ^ 0x86) - -(0xbe ^ 0xb3) + (5 ^ 0x13);
        numbers[49] = -(0x3e ^ 0x47 ^ (0xf9 ^ 0x8b));
        numbers[50] = 5 + 184 - 86 + 93 ^ 61 + 97 - 132 + 103;
        numbers[51] = 0x30 ^ 0x66;
        numbers[52] = 0x49 ^ 0x55;
        numbers[53] = 0xf3 ^ 0x85;
        numbers[54] = 0x97 ^ 0xb8;
        numbers[55] = 0x70 ^ 0x78 ^ (0xef ^ 0xc0);
        numbers[56] = 152 + 35 - 28 + 26;
        numbers[57] = (0x97 ^ 0xbb) + (0xa3 ^ 0x82) - -(0x6c ^ 0x3d) + (2 ^ 0x10);
        numbers[58] = 78 + 17 - 68 + 163;
        numbers[59] = 23 + 118 - 34 + 76;
        numbers[60] = 196 + 70 - 179 + 124 ^ 21 + 96 - -25 + 11;
        numbers[61] = 0x58 ^ 0x68;
        numbers[62] = 0xd ^ 0x40 ^ (0x7d ^ 0x50);
        numbers[63] = 0x18 ^ 0x2d ^ (0x62 ^ 0x46);
        numbers[64] = 83 + 42 - 121 + 123;
        numbers[65] = 0xcc ^ 0xbf;
        numbers[66] = 0x5e ^ 0x53;
        numbers[67] = (0xdf ^ 0xac) + (0x2c ^ 0xa) - -(0x72 ^ 0x50) + "  ".length();
        numbers[68] = 0xe0 ^ 0x84;
        numbers[69] = (0x54 ^ 0x7e) + (0x32 ^ 0x19) - (0x41 ^ 0x5f) + (0xe9 ^ 0xa7);
        numbers[70] = 0x5c ^ 7;
        numbers[71] = 0x45 ^ 0x6c;
        numbers[72] = 0x53 ^ 0x6f ^ (0x83 ^ 0x8a);
        numbers[73] = 17 + 37 - -5 + 73;
        numbers[74] = 0x5f ^ 0x1c;
        numbers[75] = 0x55 ^ 4;
        numbers[76] = 0x90 ^ 0xa3 ^ (0xb ^ 0x37);
        numbers[77] = 0x1f ^ 0x54 ^ (0x46 ^ 0x1d);
        numbers[78] = 0x83 ^ 0x91;
        numbers[79] = 1 ^ 0x12;
        numbers[80] = 0x7c ^ 0x40 ^ (0xe9 ^ 0xc1);
        numbers[81] = 6 ^ 0x13;
        numbers[82] = 0xb ^ 0x29 ^ (0xa4 ^ 0x90);
        numbers[83] = 0 + 112 - 75 + 112 ^ 106 + 90 - 59 + 4;
        numbers[84] = 0x87 ^ 0x9e;
        numbers[85] = 0x9c ^ 0x86;
        numbers[86] = 0x4d ^ 0x50;
        numbers[87] = 0xf0 ^ 0x9c ^ (0x15 ^ 0x66);
        numbers[88] = 0x21 ^ 0x54 ^ (0xd4 ^ 0x83);
        numbers[89] = 0x9a ^ 0xb9;
        numbers[90] = 0x9d ^ 0xb8;
        numbers[91] = 1 ^ 0x27;
        numbers[92] = 0xa2 ^ 0x8a;
        numbers[93] = 86 + 112 - 182 + 165 ^ 69 + 106 - 36 + 20;
        numbers[94] = 0x51 ^ 0x7a;
        numbers[95] = 0x1f ^ 0x34 ^ (0x8d ^ 0x8a);
    }

    /**
     * Sizes strings by indices[numbers[66]] and fills each used slot by decoding one encoded entry
     * with another encoded entry as its key, using one of the three indexed decoders. It must run
     * last because it reads numbers, encoded and indices.
     */
    private static void initStrings() {
        strings = new String[indices[numbers[66]]];
        strings[indices[numbers[0]]] = decryptHashedKeyIndexed(encoded[numbers[78]], encoded[numbers[79]]);
        strings[indices[numbers[1]]] = decryptTruncatedKeyIndexed(encoded[numbers[80]], encoded[numbers[81]]);
        strings[indices[numbers[2]]] = xorDecodeIndexed(encoded[numbers[82]], encoded[numbers[20]]);
        strings[indices[numbers[3]]] = decryptHashedKeyIndexed(encoded[numbers[83]], encoded[numbers[84]]);
        strings[indices[numbers[4]]] = decryptHashedKeyIndexed(encoded[numbers[85]], encoded[numbers[18]]);
        strings[indices[numbers[5]]] = xorDecodeIndexed(encoded[numbers[52]], encoded[numbers[86]]);
        strings[indices[numbers[6]]] = decryptHashedKeyIndexed(encoded[numbers[19]], encoded[numbers[87]]);
        strings[indices[numbers[7]]] = decryptTruncatedKeyIndexed(encoded[numbers[42]], encoded[numbers[45]]);
        strings[indices[numbers[8]]] = decryptTruncatedKeyIndexed(encoded[numbers[88]], encoded[numbers[89]]);
        strings[indices[numbers[9]]] = decryptHashedKeyIndexed(encoded[numbers[43]], encoded[numbers[90]]);
        strings[indices[numbers[10]]] = xorDecodeIndexed(encoded[numbers[91]], encoded[numbers[55]]);
        strings[indices[numbers[28]]] = decryptHashedKeyIndexed(encoded[numbers[92]], encoded[numbers[71]]);
        strings[indices[numbers[36]]] = decryptTruncatedKeyIndexed(encoded[numbers[93]], encoded[numbers[94]]);
    }

    /**
     * Base64-decodes data as UTF-8 text, then XORs each char with the repeating key. Only
     * initEncoded calls it, and indices does not exist yet at that point, so both counters start
     * from numbers[1], which is 0.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder()
                .decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = numbers[1];
        char[] chars = data.toCharArray();
        int length = chars.length;
        int i = numbers[1];
        while (lessThan(i, length)) {
            int c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (((0x67 ^ 0x54 ^ (0x9a ^ 0xbb)) & (42 + 59 - 82 + 108 ^ (0x2f ^ 0x42) ^ -" ".length())) != 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static boolean equalsZero(int value) {
        return value == 0;
    }

    /**
     * Returns true for a non-null value using the same low-bit scheme: numbers[0] (1) when
     * present, numbers[1] (0) for null. onCommand uses it to test whether the player's profile has
     * an arena.
     */
    private static boolean isPresent(Object value) {
        int result;
        if (notNull(value)) {
            result = numbers[0];
            "".length();
            if (((0x7e ^ 0xc ^ (0x52 ^ 0xb)) & (0x22 ^ 0x17 ^ (1 ^ 0x1f) ^ -" ".length())) == "   ".length()) {
                return ((0xb1 ^ 0xb8 ^ (0xca ^ 0x92)) & (0x5b ^ 0x5d ^ (0x52 ^ 5) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = numbers[1];
        }
        return (result & 1) != 0;
    }
}
