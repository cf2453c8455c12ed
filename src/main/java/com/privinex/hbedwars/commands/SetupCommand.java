/*
 * Runs the setup command: onCommand accepts only players with the required permission, maps the
 * first argument to a branch number, and then runs one of several setup actions. These actions
 * edit a topper or the waiting area, place or remove a leaderboard hologram, create an NPC, set
 * the lobby spawnpoint, start an arena setup or teleport to a world. Every message, keyword,
 * permission node and config path is read from decodedStrings. Most argument positions, counts and
 * slots come from two static integer tables, indexTable and cipherParams. The static initializer
 * builds the tables in a fixed order: indexTable, then encodedStrings through three decoders, then
 * cipherParams from arithmetic on both, and last decodedStrings from pairs of encodedStrings
 * entries. Per-player editing state is kept outside the class, in SetupListener's maps and the
 * game manager's setup-arena map, and this command only adds or removes entries there.
 */
package com.privinex.hbedwars.commands;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaSetup;
import com.privinex.hbedwars.cosmetics.toppers.TopperEdit;
import com.privinex.hbedwars.custom.holograms.Hologram;
import com.privinex.hbedwars.custom.npc.NPC;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.privinex.hbedwars.listeners.SetupListener;
import com.privinex.hbedwars.util.CenterMessage;
import com.privinex.hbedwars.util.cuboid.CuboidBetweenLocations;
import java.io.File;
import java.util.HashMap;
import java.util.Objects;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Bukkit command executor whose only per-instance state is the plugin handle given to the
 * constructor. The four lookup tables are static, so they are shared by every instance and are
 * complete once class initialization ends.
 */
public class SetupCommand implements CommandExecutor {
    /**
     * Constant table of 325 ints, filled by initIndexTable. The other code reads its entries both
     * as slots into encodedStrings and cipherParams and as operands in XOR and sum expressions, so
     * changing one entry can shift a value or slot far away. Slot 1 holds 1 and slot 2 holds 0,
     * and the flag helpers depend on exactly those two values to mean true and false.
     */
    private static int[] indexTable;
    /**
     * Decoded text table filled by initStrings. onCommand reads it for every message, permission
     * node, keyword and config path, always through a cipherParams value, never by a direct slot
     * number. Its size is cipherParams[90], which buildDecodeTable computes as 89, so any slot
     * read from it must be below 89.
     */
    private static String[] decodedStrings;
    /**
     * Second-level table of 91 ints built by buildDecodeTable. Its values serve as decodedStrings
     * slots, args positions, the chat-repeat count, hotbar slots, the cipher mode and a key
     * length. Five entries include lengths of encodedStrings entries, so the table can only be
     * built after initLookupStrings has finished.
     */
    private static int[] cipherParams;

    /**
     * Plain null test, called only from isNotNull.
     */
    private static boolean isNull(final Object object) {
        return object == null;
    }

    /**
     * With indexTable[1] = 1 and indexTable[2] = 0, this returns exactly first > second. The NPC
     * branch of onCommand uses it to decide whether there are arguments left after the fixed ones.
     */
    private static boolean checkIntPair(final int first, final int second) {
        int result;
        if (greaterThan(first, second)) {
            result = SetupCommand.indexTable[1];
            "".length();
            if ("  ".length()
                    < ((150 + 189 - 100 + 13 ^ 73 + 20 - 47 + 152) & (0xb6 ^ 0xba ^ (0x96 ^ 0xa0) ^ -" ".length()))) {
                return ((34 + 105 - 26 + 43 ^ 113 + 152 - 259 + 190) & (0xc6 ^ 0x83 ^ (0xa3 ^ 0xbe) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = SetupCommand.indexTable[2];
        }
        // Only bit 0 of the chosen constant matters, so indexTable[1] and indexTable[2] must differ
        // in their low bit for the outcome to depend on compareInts.
        return (result & 1) != 0;
    }

    /**
     * Returns true exactly when n is 0, because indexTable[1] is 1 and indexTable[2] is 0.
     * onCommand passes it a boolean turned into 1 or 0, so checkZero(x ? 1 : 0) works as a logical
     * NOT of x. For example, a sender that is not a Player gives 0 and therefore true.
     */
    private static boolean checkZero(final int n) {
        int result;
        if (isZero(n)) {
            result = SetupCommand.indexTable[1];
            "".length();
            if ("   ".length() <= 0) {
                return ((0x21 ^ 0x19 ^ (0x84 ^ 0xaf)) & (147 + 16 - 109 + 128 ^ 81 + 91 - 122 + 115 ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            result = SetupCommand.indexTable[2];
        }
        // Zero maps to bit 0 of indexTable[1], anything else to bit 0 of indexTable[2].
        return (result & 1) != 0;
    }

    // Sends the setup command's help lines to the sender.
    private void sendHelp(final CommandSender commandSender) {
        // Each line resolves through three tables in turn, so indexTable needs at least 86 entries;
        // the call order fixes the order the sender sees.
        commandSender.sendMessage(colorize(SetupCommand.decodedStrings[SetupCommand.cipherParams[SetupCommand.indexTable[78]]]));
        // The eight lookups read indexTable[78] through indexTable[85], whose values run from 77
        // to 84. The help text therefore comes from cipherParams entries 77 through 84 and then
        // from whichever decodedStrings slots those entries hold.
        commandSender.sendMessage(colorize(SetupCommand.decodedStrings[SetupCommand.cipherParams[SetupCommand.indexTable[79]]]));
        commandSender.sendMessage(colorize(SetupCommand.decodedStrings[SetupCommand.cipherParams[SetupCommand.indexTable[80]]]));
        commandSender.sendMessage(colorize(SetupCommand.decodedStrings[SetupCommand.cipherParams[SetupCommand.indexTable[81]]]));
        commandSender.sendMessage(colorize(SetupCommand.decodedStrings[SetupCommand.cipherParams[SetupCommand.indexTable[82]]]));
        commandSender.sendMessage(colorize(SetupCommand.decodedStrings[SetupCommand.cipherParams[SetupCommand.indexTable[83]]]));
        commandSender.sendMessage(colorize(SetupCommand.decodedStrings[SetupCommand.cipherParams[SetupCommand.indexTable[84]]]));
        commandSender.sendMessage(colorize(SetupCommand.decodedStrings[SetupCommand.cipherParams[SetupCommand.indexTable[85]]]));
    }

    /**
     * Sign test on a single int. The other comparison helpers below follow the same pattern so
     * that every condition in onCommand goes through a method call.
     */
    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    /**
     * Equality-with-zero test. checkZero and isNonZeroFlag build their table-routed booleans on
     * top of it and isNonZero.
     */
    private static boolean isZero(final int n) {
        return n == 0;
    }

    // The index table is filled first, because the three tables after it read their sizes and
    // slots from it.
    static {
        initIndexTable();
        // initLookupStrings only needs indexTable: its target slots are indexTable values, and its
        // three decoders read only indexTable constants, never cipherParams.
        initLookupStrings();
        // buildDecodeTable calls length() on several encodedStrings entries, so it must run after
        // initLookupStrings. A null in one of those entries would throw NullPointerException and
        // fail class initialization.
        buildDecodeTable();
        // initStrings runs last because decryptAes, xorDecodeIndexed and decryptBlowfishTable read
        // cipherParams, for example the mode in cipherParams[3] and the key length in
        // cipherParams[9], as well as algorithm names stored in encodedStrings.
        initStrings();
    }

    // Fills the shared table of integer constants used throughout the class.
    private static void initIndexTable() {
        // The array size 325 covers the highest slot written, 0x144 (324). That slot is itself
        // read as the size of encodedStrings, so shrinking this array would throw
        // ArrayIndexOutOfBoundsException during class initialization.
        indexTable = new int[325];
        // Slot 0 holds 39. Through cipherParams[39] it gives the color character used by colorize,
        // and it also serves as an ordinary slot number in initStrings and initLookupStrings.
        indexTable[0x0] = 39;
        // Slots 1 and 2 are the pair the flag helpers choose between and then test on bit 0.
        // Keeping 1 here and 0 in slot 2 is what makes those helpers return true and false the
        // right way round.
        indexTable[0x1] = 1;
        indexTable[0x2] = 0;
        // Slot 3 holds 90, the last cipherParams index. initStrings reads that cipherParams entry
        // as the size of decodedStrings.
        indexTable[0x3] = 90;
        indexTable[0x4] = 2;
        indexTable[0x5] = 3;
        indexTable[0x6] = 4;
        indexTable[0x7] = 5;
        indexTable[0x8] = 6;
        indexTable[0x9] = 7;
        indexTable[0xA] = 8;
        indexTable[0xB] = 9;
        indexTable[0xC] = 10;
        indexTable[0xD] = 11;
        indexTable[0xE] = 12;
        indexTable[0xF] = 13;
        indexTable[0x10] = 14;
        indexTable[0x11] = 15;
        indexTable[0x12] = 16;
        indexTable[0x13] = 17;
        indexTable[0x14] = 18;
        indexTable[0x15] = 19;
        indexTable[0x16] = 20;
        indexTable[0x17] = 21;
        indexTable[0x18] = 22;
        indexTable[0x19] = 23;
        indexTable[0x1A] = 24;
        indexTable[0x1B] = 25;
        indexTable[0x1C] = 26;
        indexTable[0x1D] = 27;
        indexTable[0x1E] = 28;
        indexTable[0x1F] = 29;
        indexTable[0x20] = 30;
        indexTable[0x21] = 31;
        indexTable[0x22] = 32;
        indexTable[0x23] = 33;
        indexTable[0x24] = 34;
        indexTable[0x25] = 35;
        indexTable[0x26] = 36;
        indexTable[0x27] = 37;
        indexTable[0x28] = 38;
        indexTable[0x29] = 40;
        indexTable[0x2A] = 41;
        indexTable[0x2B] = 42;
        indexTable[0x2C] = 43;
        indexTable[0x2D] = 44;
        indexTable[0x2E] = 45;
        indexTable[0x2F] = 46;
        indexTable[0x30] = 47;
        indexTable[0x31] = 48;
        indexTable[0x32] = 49;
        indexTable[0x33] = 50;
        indexTable[0x34] = 51;
        indexTable[0x35] = 52;
        indexTable[0x36] = 53;
        indexTable[0x37] = 54;
        indexTable[0x38] = 55;
        indexTable[0x39] = 56;
        indexTable[0x3A] = 57;
        indexTable[0x3B] = 58;
        indexTable[0x3C] = 59;
        indexTable[0x3D] = 60;
        indexTable[0x3E] = 61;
        indexTable[0x3F] = 62;
        indexTable[0x40] = 63;
        indexTable[0x41] = 64;
        indexTable[0x42] = 65;
        indexTable[0x43] = 66;
        indexTable[0x44] = 67;
        indexTable[0x45] = 68;
        indexTable[0x46] = 69;
        indexTable[0x47] = 70;
        indexTable[0x48] = 71;
        indexTable[0x49] = 72;
        indexTable[0x4A] = 73;
        indexTable[0x4B] = 74;
        indexTable[0x4C] = 75;
        indexTable[0x4D] = 76;
        indexTable[0x4E] = 77;
        indexTable[0x4F] = 78;
        indexTable[0x50] = 79;
        indexTable[0x51] = 80;
        indexTable[0x52] = 81;
        indexTable[0x53] = 82;
        indexTable[0x54] = 83;
        indexTable[0x55] = 84;
        indexTable[0x56] = 85;
        indexTable[0x57] = 86;
        indexTable[0x58] = 87;
        indexTable[0x59] = 88;
        indexTable[0x5A] = 89;
        indexTable[0x5B] = 91;
        indexTable[0x5C] = 92;
        indexTable[0x5D] = 93;
        indexTable[0x5E] = 94;
        indexTable[0x5F] = 95;
        indexTable[0x60] = 96;
        indexTable[0x61] = 97;
        indexTable[0x62] = 98;
        indexTable[0x63] = 99;
        indexTable[0x64] = 100;
        indexTable[0x65] = 101;
        indexTable[0x66] = 102;
        indexTable[0x67] = 103;
        indexTable[0x68] = 104;
        indexTable[0x69] = 105;
        indexTable[0x6A] = 106;
        indexTable[0x6B] = 107;
        indexTable[0x6C] = 108;
        indexTable[0x6D] = 109;
        indexTable[0x6E] = 110;
        indexTable[0x6F] = 111;
        indexTable[0x70] = 112;
        indexTable[0x71] = 113;
        indexTable[0x72] = 114;
        indexTable[0x73] = 115;
        indexTable[0x74] = 116;
        indexTable[0x75] = 117;
        indexTable[0x76] = 118;
        indexTable[0x77] = 119;
        indexTable[0x78] = 120;
        indexTable[0x79] = 121;
        indexTable[0x7A] = 122;
        indexTable[0x7B] = 123;
        indexTable[0x7C] = 124;
        indexTable[0x7D] = 125;
        indexTable[0x7E] = 126;
        indexTable[0x7F] = 127;
        indexTable[0x80] = 128;
        indexTable[0x81] = 129;
        indexTable[0x82] = 130;
        indexTable[0x83] = 131;
        indexTable[0x84] = 132;
        indexTable[0x85] = 133;
        indexTable[0x86] = 134;
        indexTable[0x87] = 135;
        indexTable[0x88] = 136;
        indexTable[0x89] = 137;
        indexTable[0x8A] = 138;
        indexTable[0x8B] = 139;
        indexTable[0x8C] = 140;
        indexTable[0x8D] = 141;
        indexTable[0x8E] = 142;
        indexTable[0x8F] = 143;
        indexTable[0x90] = 144;
        indexTable[0x91] = 145;
        indexTable[0x92] = 146;
        indexTable[0x93] = 147;
        indexTable[0x94] = 148;
        indexTable[0x95] = 149;
        indexTable[0x96] = 150;
        indexTable[0x97] = 151;
        indexTable[0x98] = 152;
        indexTable[0x99] = 153;
        indexTable[0x9A] = 154;
        indexTable[0x9B] = 155;
        indexTable[0x9C] = 156;
        indexTable[0x9D] = 157;
        indexTable[0x9E] = 158;
        indexTable[0x9F] = 159;
        indexTable[0xA0] = 160;
        indexTable[0xA1] = 161;
        indexTable[0xA2] = 162;
        indexTable[0xA3] = 163;
        indexTable[0xA4] = 164;
        indexTable[0xA5] = 165;
        indexTable[0xA6] = 166;
        indexTable[0xA7] = 167;
        indexTable[0xA8] = 168;
        indexTable[0xA9] = 169;
        indexTable[0xAA] = 170;
        indexTable[0xAB] = 171;
        indexTable[0xAC] = 172;
        indexTable[0xAD] = 173;
        indexTable[0xAE] = 174;
        indexTable[0xAF] = 175;
        indexTable[0xB0] = 176;
        indexTable[0xB1] = 177;
        indexTable[0xB2] = 178;
        indexTable[0xB3] = 179;
        indexTable[0xB4] = 180;
        indexTable[0xB5] = 181;
        indexTable[0xB6] = 182;
        indexTable[0xB7] = 183;
        indexTable[0xB8] = 189;
        indexTable[0xB9] = 185;
        indexTable[0xBA] = 219;
        indexTable[0xBB] = 200;
        // This entry and the other negative entries (slots 222, 302, 316, 317 and 318) appear only
        // as operands in arithmetic, never as array slots, since a negative slot would throw.
        // buildDecodeTable depends on them: cipherParams[1] comes out as 0 only with -73 here.
        indexTable[0xBC] = -73;
        indexTable[0xBD] = 184;
        indexTable[0xBE] = 241;
        indexTable[0xBF] = 198;
        indexTable[0xC0] = 227;
        indexTable[0xC1] = 187;
        indexTable[0xC2] = 255;
        indexTable[0xC3] = 186;
        indexTable[0xC4] = 196;
        indexTable[0xC5] = 234;
        indexTable[0xC6] = 224;
        indexTable[0xC7] = 236;
        indexTable[0xC8] = 188;
        indexTable[0xC9] = 194;
        indexTable[0xCA] = 242;
        indexTable[0xCB] = 190;
        indexTable[0xCC] = 191;
        indexTable[0xCD] = 192;
        indexTable[0xCE] = 193;
        indexTable[0xCF] = 195;
        indexTable[0xD0] = 97;
        indexTable[0xD1] = 197;
        indexTable[0xD2] = 199;
        indexTable[0xD3] = 201;
        indexTable[0xD4] = 202;
        indexTable[0xD5] = 203;
        indexTable[0xD6] = 204;
        indexTable[0xD7] = 252;
        indexTable[0xD8] = 205;
        indexTable[0xD9] = 206;
        indexTable[0xDA] = 207;
        indexTable[0xDB] = 208;
        indexTable[0xDC] = 209;
        indexTable[0xDD] = 210;
        indexTable[0xDE] = -20;
        indexTable[0xDF] = 211;
        indexTable[0xE0] = 212;
        indexTable[0xE1] = 213;
        indexTable[0xE2] = 214;
        indexTable[0xE3] = 215;
        indexTable[0xE4] = 216;
        indexTable[0xE5] = 217;
        indexTable[0xE6] = 218;
        indexTable[0xE7] = 220;
        indexTable[0xE8] = 221;
        indexTable[0xE9] = 222;
        indexTable[0xEA] = 223;
        indexTable[0xEB] = 225;
        indexTable[0xEC] = 226;
        indexTable[0xED] = 228;
        indexTable[0xEE] = 229;
        indexTable[0xEF] = 230;
        indexTable[0xF0] = 231;
        indexTable[0xF1] = 232;
        indexTable[0xF2] = 233;
        indexTable[0xF3] = 235;
        indexTable[0xF4] = 237;
        indexTable[0xF5] = 238;
        indexTable[0xF6] = 239;
        indexTable[0xF7] = 240;
        indexTable[0xF8] = 243;
        indexTable[0xF9] = 244;
        indexTable[0xFA] = 245;
        indexTable[0xFB] = 246;
        indexTable[0xFC] = 247;
        indexTable[0xFD] = 248;
        indexTable[0xFE] = 42;
        indexTable[0xFF] = 249;
        indexTable[0x100] = 250;
        indexTable[0x101] = 251;
        indexTable[0x102] = 253;
        indexTable[0x103] = 254;
        indexTable[0x104] = 256;
        indexTable[0x105] = 257;
        indexTable[0x106] = 258;
        indexTable[0x107] = 259;
        indexTable[0x108] = 260;
        indexTable[0x109] = 261;
        indexTable[0x10A] = 262;
        indexTable[0x10B] = 263;
        indexTable[0x10C] = 264;
        indexTable[0x10D] = 265;
        indexTable[0x10E] = 266;
        indexTable[0x10F] = 267;
        indexTable[0x110] = 268;
        indexTable[0x111] = 269;
        indexTable[0x112] = 270;
        indexTable[0x113] = 271;
        indexTable[0x114] = 272;
        indexTable[0x115] = 273;
        indexTable[0x116] = 274;
        indexTable[0x117] = 275;
        indexTable[0x118] = 276;
        indexTable[0x119] = 277;
        indexTable[0x11A] = 278;
        indexTable[0x11B] = 279;
        indexTable[0x11C] = 280;
        indexTable[0x11D] = 240;
        indexTable[0x11E] = 281;
        indexTable[0x11F] = 282;
        indexTable[0x120] = 283;
        indexTable[0x121] = 284;
        indexTable[0x122] = 285;
        indexTable[0x123] = 286;
        indexTable[0x124] = 287;
        indexTable[0x125] = 288;
        indexTable[0x126] = 289;
        indexTable[0x127] = 290;
        indexTable[0x128] = 291;
        indexTable[0x129] = 292;
        indexTable[0x12A] = 293;
        indexTable[0x12B] = 294;
        indexTable[0x12C] = 295;
        indexTable[0x12D] = 296;
        indexTable[0x12E] = -79;
        indexTable[0x12F] = 297;
        indexTable[0x130] = 298;
        indexTable[0x131] = 299;
        indexTable[0x132] = 300;
        indexTable[0x133] = 301;
        indexTable[0x134] = 302;
        indexTable[0x135] = 303;
        indexTable[0x136] = 304;
        indexTable[0x137] = 305;
        indexTable[0x138] = 306;
        indexTable[0x139] = 307;
        indexTable[0x13A] = 308;
        indexTable[0x13B] = 309;
        indexTable[0x13C] = -14;
        indexTable[0x13D] = -116;
        indexTable[0x13E] = -43;
        indexTable[0x13F] = 310;
        indexTable[0x140] = 333;
        indexTable[0x141] = 311;
        indexTable[0x142] = 312;
        indexTable[0x143] = 313;
        // Slot 324 holds 314, read by initLookupStrings as the size of encodedStrings. The highest
        // slot that method writes is indexTable[323], which is 313, so that write stays in range.
        indexTable[0x144] = 314;
    }

    /**
     * Non-null test on a single object, kept alongside isNull for the same table-routed condition
     * style.
     */
    private static boolean isPresent(final Object object) {
        return object != null;
    }

    /**
     * Table of 314 strings filled by initLookupStrings. It supplies the text/key pairs that
     * initStrings decodes, the digest, key and transformation names used by decryptAes and
     * decryptBlowfishTable, and the string lengths that buildDecodeTable folds into cipherParams.
     */
    private static String[] encodedStrings;
    /**
     * Plugin handle, assigned once in the constructor. onCommand reaches the game, language,
     * settings, leaderboard, hologram, NPC, arena and utility managers through it.
     */
    private final BedWars plugin;

    /**
     * Bukkit entry point for the command. It validates the sender and the permission, maps args[0]
     * to a branch number i through a hash switch confirmed by equals, and then runs that branch in
     * a second switch. Every branch either sends a message and breaks, or does its setup work and
     * breaks; all of them end at the shared return at the bottom.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command-block senders give 0, which checkZero turns into true, so only
        // players pass this point. The Player cast below depends on this check coming first.
        if (isNonZero(checkZero(sender instanceof Player ? 1 : 0) ? 1 : 0)) {
            return cipherParams[indexTable[2]] != 0;
        }
        final Player player = (Player) sender;
        // The profile is loaded before the permission check because the refusal message is sent in
        // the language stored in this profile.
        final HData data = plugin.getGameManager().getData(player.getUniqueId());

        // The permission node is decodedStrings[cipherParams[1]]. cipherParams[1] evaluates to 0
        // in buildDecodeTable, so the node is decodedStrings[0], which is the first entry
        // initStrings fills.
        if (isNonZero(checkZero(player.hasPermission(decodedStrings[cipherParams[indexTable[1]]]) ? 1 : 0) ? 1 : 0)) {
            // The replacement array has length cipherParams[1], which is 0, so COMMAND_PERMISSION
            // is sent with an empty String array.
            plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.COMMAND_PERMISSION, new String[cipherParams[indexTable[1]]]); {
                return cipherParams[indexTable[2]] != 0;
            }
        }
        // Too few arguments prints help instead of indexing args. The threshold cipherParams[0] is
        // the length of an encodedStrings entry, so it is fixed once the class has loaded.
        if (isNonZero(lessThanFlag(args.length, cipherParams[indexTable[2]]) ? 1 : 0)) {
            sendHelp(sender);
            return cipherParams[indexTable[2]] != 0;
        }
        // The subcommand is args[0], because cipherParams[1] is 0. It is lower-cased before
        // hashing, so the keyword compared with equals must also be lower case for its case to
        // ever match.
        String s = args[cipherParams[indexTable[1]]].toLowerCase();
        // i starts at cipherParams[2], the negated length of an encodedStrings entry. It keeps
        // this value when no case below matches, and the second switch then treats it like any
        // other number.
        int i = cipherParams[indexTable[4]];
        // The switch on String.hashCode only narrows the candidates. Each case then confirms with
        // equals against a decodedStrings keyword, so another word whose hash collides cannot
        // select a branch.
        switch (s.hashCode()) {
            case -1352294148:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[10]]]) ? 1 : 0) ? 1 : 0)) {
                    // cipherParams[7] is indexTable[31] ^ indexTable[29] = 29 ^ 27 = 6, so this
                    // keyword selects case 6, the arena-setup branch.
                    i = cipherParams[indexTable[9]];
                    encodedStrings[indexTable[209]].length();
                    "".length();
                    if (isZero(encodedStrings[indexTable[191]].length())) {
                        return ((indexTable[64] ^ indexTable[38])
                                & (indexTable[107] ^ indexTable[112] ^ indexTable[188]) & 1) != 0;
                    }
                }
                break;
            case -1139047989:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[2]]]) ? 1 : 0) ? 1 : 0)) {
                    // cipherParams[1] is 0, so this keyword selects case 0, the topper editor.
                    i = cipherParams[indexTable[1]];
                    encodedStrings[indexTable[183]].length();
                    "".length();
                    if (isNegative(indexTable[184] ^ indexTable[185])) {
                        return ((indexTable[186] ^ indexTable[153])
                                & (indexTable[187] ^ indexTable[138] ^ indexTable[188]) & 1) != 0;
                    }
                }
                break;
            case -505017823:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[7]]]) ? 1 : 0) ? 1 : 0)) {
                    // Here i comes from cipherParams[4], which is the length of an encodedStrings
                    // entry. The case this keyword reaches therefore depends on that entry.
                    i = cipherParams[indexTable[6]];
                    encodedStrings[indexTable[200]].length();
                    "".length();
                    if (isNonNegative((indexTable[143] + indexTable[42] - indexTable[34] + indexTable[12]
                            ^ indexTable[31] + indexTable[100] - indexTable[9] + indexTable[12])
                            & (indexTable[17] ^ indexTable[4] ^ (indexTable[182] ^ indexTable[157])
                            ^ -encodedStrings[indexTable[184]].length()))) {
                        return ((indexTable[201] ^ indexTable[149] ^ (indexTable[202] ^ indexTable[180]))
                                & (indexTable[90] + indexTable[126] - indexTable[158] + indexTable[79]
                                ^ indexTable[28] + indexTable[64] - indexTable[5] + indexTable[65]
                                ^ -encodedStrings[indexTable[203]].length()) & 1) != 0;
                    }
                }
                break;
            case 3708:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[11]]]) ? 1 : 0) ? 1 : 0)) {
                    // cipherParams[8] is indexTable[164] ^ indexTable[163] = 164 ^ 163 = 7, so
                    // this keyword selects case 7, the world teleport.
                    i = cipherParams[indexTable[10]];
                }
                break;
            case 109281:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[8]]]) ? 1 : 0) ? 1 : 0)) {
                    // cipherParams[5] is (157 + 158 - 263 + 134) ^ (91 + 67 - 116 + 148) = 186 ^
                    // 190 = 4, so this keyword selects case 4, the NPC creator.
                    i = cipherParams[indexTable[7]];
                    encodedStrings[indexTable[204]].length();
                    "".length();
                    if (isPresent(null)) {
                        return ((indexTable[176] + indexTable[0] - indexTable[95] + indexTable[99]
                                ^ indexTable[33] + indexTable[38] - indexTable[51] + indexTable[132])
                                & (indexTable[53] ^ indexTable[104] ^ (indexTable[147] ^ indexTable[129])
                                ^ -encodedStrings[indexTable[205]].length()) & 1) != 0;
                    }
                }
                break;
            case 1116313165:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[5]]]) ? 1 : 0) ? 1 : 0)) {
                    // i becomes cipherParams[0], the same string length that sets the minimum
                    // argument count checked above.
                    i = cipherParams[indexTable[2]];
                    encodedStrings[indexTable[189]].length();
                    "".length();
                    if (isPresent(null)) {
                        return ((indexTable[28] ^ indexTable[51])
                                & (indexTable[67] ^ indexTable[106] ^ indexTable[188]) & 1) != 0;
                    }
                }
                break;
            case 1433904217:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[9]]]) ? 1 : 0) ? 1 : 0)) {
                    // cipherParams[6] is (181 + 158 - 208 + 54) ^ (0 + 89 + 14 + 85) = 185 ^ 188 =
                    // 5, so this keyword selects case 5, the spawnpoint setter. The +14 comes from
                    // subtracting indexTable[316], which is -14.
                    i = cipherParams[indexTable[8]];
                    encodedStrings[indexTable[206]].length();
                    "".length();
                    if (greaterThanOrEqual(-encodedStrings[indexTable[201]].length(),
                            encodedStrings[indexTable[207]].length())) {
                        return ((indexTable[31] ^ indexTable[52] ^ (indexTable[15] ^ indexTable[106]))
                                & (indexTable[49] + indexTable[58] - indexTable[208] + indexTable[67]
                                ^ indexTable[93] + indexTable[58] - indexTable[55] + indexTable[62]
                                ^ -encodedStrings[indexTable[196]].length()) & 1) != 0;
                    }
                }
                break;
            case 1524316786:
                if (isNonZero(isNonZeroFlag(s.equals(decodedStrings[cipherParams[indexTable[6]]]) ? 1 : 0) ? 1 : 0)) {
                    // i becomes cipherParams[3], a string length that also serves as the cipher
                    // mode in two decoders and as an args position in several branches.
                    i = cipherParams[indexTable[5]];
                    encodedStrings[indexTable[185]].length();
                    "".length();
                    if (lessThan((indexTable[190] ^ indexTable[191] ^ (indexTable[62] ^ indexTable[60]))
                            & (indexTable[192] ^ indexTable[193] ^ (indexTable[194] ^ indexTable[150])
                            ^ -encodedStrings[indexTable[195]].length()),
                            indexTable[186] ^ indexTable[151] ^ (indexTable[196] ^ indexTable[140]))) {
                        return ((indexTable[197] ^ indexTable[129] ^ (indexTable[164] ^ indexTable[175]))
                                & (indexTable[198] + indexTable[115] - indexTable[199] + indexTable[139]
                                ^ indexTable[26] + indexTable[131] - indexTable[50] + indexTable[41]
                                ^ -encodedStrings[indexTable[193]].length()) & 1) != 0;
                    }
                }
                break;
            // An unknown word leaves i at its start value from cipherParams[2].
            default:
                break;
        }
        // Loop counter shared by the topper and waiting-area branches for their repeated chat
        // line.
        int ctr;
        // Second dispatch on the branch number. Cases 2 and 3 share one body, and any value
        // without a case goes to default, which prints help.
        switch (i) {
            case 0: {
                // This is the finish step of a topper edit. It runs only when the argument count
                // equals cipherParams[3] and args[cipherParams[0]] matches a keyword, ignoring
                // case. Otherwise execution continues to the checks that start a new edit.
                if (isNonZero(intsEqualFlag(args.length, cipherParams[indexTable[5]]) ? 1 : 0) && isNonZero(isNonZeroFlag(args[cipherParams[indexTable[2]]].equalsIgnoreCase(decodedStrings[cipherParams[indexTable[12]]]) ? 1 : 0) ? 1 : 0)) {
                    // A player with no open topper edit only gets a message; nothing is removed
                    // and no inventory is loaded.
                    if (isNonZero(checkZero(SetupListener.getInstance().getCreateTopper().containsKey(player) ? 1 : 0) ? 1 : 0)) {
                        player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[13]]]));
                        encodedStrings[indexTable[210]].length();
                        "".length();
                        if (isPresent(null)) {
                            return ((indexTable[135] ^ indexTable[158])
                                    & (indexTable[53] ^ indexTable[46] ^ indexTable[188]) & 1) != 0;
                        }
                        break;
                    }
                    // The entry is removed before the inventory is loaded back. The inventory
                    // loaded is the one save stored when this player's edit began in the start
                    // path below.
                    SetupListener.getInstance().getCreateTopper().remove(player);
                    encodedStrings[indexTable[187]].length();
                    data.getInventoryData().load();
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[14]]]));
                    encodedStrings[indexTable[211]].length();
                    "".length();
                    if (isPositive(-encodedStrings[indexTable[212]].length())) {
                        return ((indexTable[141] ^ indexTable[155])
                                & (indexTable[92] ^ indexTable[75] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // Starting an edit needs at least cipherParams[5] = 4 arguments. The TopperEdit
                // reads a text argument, a number and a boolean from args slots cipherParams[0],
                // cipherParams[3] and cipherParams[4].
                if (isNonZero(lessThanFlag(args.length, cipherParams[indexTable[7]]) ? 1 : 0)) {
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[15]]]));
                    encodedStrings[indexTable[213]].length();
                    "".length();
                    if (isNegative(encodedStrings[indexTable[214]].length())) {
                        return ((indexTable[215] ^ indexTable[175] ^ (indexTable[24] ^ indexTable[19]))
                                & (indexTable[46] ^ indexTable[109] ^ (indexTable[87] ^ indexTable[67])
                                ^ -encodedStrings[indexTable[216]].length()) & 1) != 0;
                    }
                    break;
                }
                // A player who already has a TopperEdit is refused, so the stored edit and its
                // saved inventory are never replaced partway through an edit.
                if (isNonZero(isNonZeroFlag(SetupListener.getInstance().getCreateTopper().containsKey(player) ? 1 : 0) ? 1 : 0)) {
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[16]]]));
                    encodedStrings[indexTable[217]].length();
                    "".length();
                    if (lessThanOrEqual(encodedStrings[indexTable[218]].length(),
                            -encodedStrings[indexTable[219]].length())) {
                        return ((indexTable[127] ^ indexTable[38])
                                & (indexTable[70] ^ indexTable[32] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // The plugin's isNumeric check runs before the Integer.parseInt call below, so
                // text it rejects never reaches parseInt.
                if (isNonZero(checkZero(plugin.getUtil().isNumeric(args[cipherParams[indexTable[5]]]) ? 1 : 0) ? 1 : 0)) {
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[17]]]));
                    encodedStrings[indexTable[220]].length();
                    "".length();
                    if (isNonNegative(-encodedStrings[indexTable[221]].length())) {
                        return ((indexTable[156] + indexTable[35] - indexTable[222] + indexTable[2]
                                ^ indexTable[34] + indexTable[158] - indexTable[39] + indexTable[26])
                                & (indexTable[115] ^ indexTable[15] ^ (indexTable[139] ^ indexTable[189])
                                ^ -encodedStrings[indexTable[223]].length()) & 1) != 0;
                    }
                    break;
                }
                // Boolean.parseBoolean never throws: any text other than "true", ignoring case,
                // gives false. The TopperEdit is stored in SetupListener's map keyed by the Player
                // object, which is also what the finish step looks up.
                SetupListener.getInstance().getCreateTopper().put(player, new TopperEdit(args[cipherParams[indexTable[2]]], Integer.parseInt(args[cipherParams[indexTable[5]]]), Boolean.parseBoolean(args[cipherParams[indexTable[6]]]), new CuboidBetweenLocations()));
                encodedStrings[indexTable[224]].length();
                // The save runs before the inventory is cleared, so whatever it records is taken
                // from the player's items at this moment.
                data.getInventoryData().save();

                player.getInventory().clear();
                player.getInventory().setArmorContents(null);
                // Tools go into hotbar slot cipherParams[1] = 0 and slot cipherParams[9] = 8.
                // cipherParams[9] is 25 ^ 68 ^ (29 ^ 72) = 93 ^ 85 = 8. Each ItemStack is cloned,
                // so the player receives separate objects rather than the ones SetupListener
                // returns.
                player.getInventory().setItem(cipherParams[indexTable[1]], SetupListener.getInstance().getTopperCornersItem().clone());
                player.getInventory().setItem(cipherParams[indexTable[11]], SetupListener.getInstance().getTopperSaveItem().clone());

                // Creative mode is set, and flight takes the flag from cipherParams[0]. setFlying
                // then copies getAllowFlight, so flying is never requested while flight is
                // disallowed.
                player.setGameMode(GameMode.CREATIVE);
                player.setAllowFlight(cipherParams[indexTable[2]] != 0);
                player.setFlying(player.getAllowFlight());

                // The counter starts at cipherParams[1] = 0 and stops at cipherParams[16].
                // buildDecodeTable sets cipherParams[16] to 153 ^ 141 = 20, so the same line is
                // sent twenty times before the instruction lines.
                for (ctr = cipherParams[indexTable[1]]; isNonZero(lessThanFlag(ctr, cipherParams[indexTable[18]]) ? 1 : 0); ctr++) {
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[19]]]));
                    encodedStrings[indexTable[225]].length();
                    "".length();
                    if (isZero(indexTable[116] ^ indexTable[125] ^ (indexTable[3] ^ indexTable[88]))) {
                        return ((indexTable[10] ^ indexTable[114] ^ (indexTable[16] ^ indexTable[76]))
                                & (indexTable[112] + indexTable[44] - indexTable[92] + indexTable[65]
                                ^ (indexTable[4] ^ indexTable[67]) ^ -encodedStrings[indexTable[226]].length())
                                & 1) != 0;
                    }
                }

                // The instruction lines are sent in this fixed order; the second one goes through
                // CenterMessage.centerMessage instead of colorize.
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[20]]]));
                player.sendMessage(CenterMessage.centerMessage(decodedStrings[cipherParams[indexTable[21]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[22]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[23]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[18]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[24]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[25]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[26]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[27]]]));
                encodedStrings[indexTable[227]].length();
                "".length();
                if (greaterThanOrEqual(encodedStrings[indexTable[228]].length(),
                        (indexTable[229] ^ indexTable[150])
                        & (indexTable[207] ^ indexTable[140] ^ indexTable[188]))) {
                    return ((indexTable[71] ^ indexTable[126])
                            & (indexTable[93] ^ indexTable[101] ^ indexTable[188]) & 1) != 0;
                }
                break;
            }
            case 1: {
                // checkZero(isEmpty) is true when the map already has entries. Only then can this
                // player, or someone else, be editing, so an empty map goes straight to starting a
                // new edit.
                if (isNonZero(checkZero(SetupListener.getInstance().getEditWaiting().isEmpty() ? 1 : 0) ? 1 : 0)) {
                    // If this player is the current editor, using the command again ends the edit.
                    // The entry is removed and the stored inventory loaded, in the same order as
                    // the topper finish step.
                    if (isNonZero(isNonZeroFlag(SetupListener.getInstance().getEditWaiting().containsKey(player) ? 1 : 0) ? 1 : 0)) {
                        SetupListener.getInstance().getEditWaiting().remove(player);
                        encodedStrings[indexTable[229]].length();
                        data.getInventoryData().load();
                        player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[28]]]));
                        encodedStrings[indexTable[230]].length();
                        "".length();
                        if (isNonZero((indexTable[140] ^ indexTable[173])
                                & (indexTable[48] ^ indexTable[16] ^ indexTable[188]))) {
                            return ((indexTable[46] ^ indexTable[119])
                                    & (indexTable[21] ^ indexTable[74] ^ indexTable[188]) & 1) != 0;
                        }
                        break;
                    }
                    // The map is non-empty but holds someone else, so this player is refused. Any
                    // existing entry blocks a new waiting-area edit, which allows only one editor
                    // at a time.
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[29]]]));
                    encodedStrings[indexTable[186]].length();
                    "".length();
                    if (isNegative(indexTable[118] ^ indexTable[115])) {
                        return ((indexTable[177] ^ indexTable[133])
                                & (indexTable[179] ^ indexTable[135] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // Same start sequence as the topper editor: the inventory is saved and then
                // cleared, corner and save tools go to slots 0 and 8, and the player is put in
                // creative mode.
                data.getInventoryData().save();

                player.getInventory().clear();
                player.getInventory().setArmorContents(null);
                player.getInventory().setItem(cipherParams[indexTable[1]], SetupListener.getInstance().getWaitingCornersItem().clone());
                player.getInventory().setItem(cipherParams[indexTable[11]], SetupListener.getInstance().getWaitingSaveItem().clone());

                player.setGameMode(GameMode.CREATIVE);
                player.setAllowFlight(cipherParams[indexTable[2]] != 0);
                player.setFlying(player.getAllowFlight());

                // This map entry is what later marks the player as the current editor for the two
                // checks above. It is keyed by the Player object and holds a new
                // CuboidBetweenLocations.
                SetupListener.getInstance().getEditWaiting().put(player, new CuboidBetweenLocations());
                encodedStrings[indexTable[231]].length();

                // Same twenty-line repeat as the topper branch, using its own decodedStrings line.
                for (ctr = cipherParams[indexTable[1]]; isNonZero(lessThanFlag(ctr, cipherParams[indexTable[18]]) ? 1 : 0); ctr++) {
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[30]]]));
                    encodedStrings[indexTable[232]].length();
                    "".length();
                    if (intsEqual(encodedStrings[indexTable[233]].length(),
                            -encodedStrings[indexTable[234]].length())) {
                        return (encodedStrings[indexTable[198]].length() & (encodedStrings[indexTable[235]].length()
                                ^ -encodedStrings[indexTable[236]].length()) & 1) != 0;
                    }
                }

                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[31]]]));
                // Two centered lines here, where the topper branch has one; the rest go through
                // colorize.
                player.sendMessage(CenterMessage.centerMessage(decodedStrings[cipherParams[indexTable[32]]]));
                player.sendMessage(CenterMessage.centerMessage(decodedStrings[cipherParams[indexTable[33]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[34]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[35]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[36]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[37]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[38]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[39]]]));
                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[40]]]));
                encodedStrings[indexTable[192]].length();
                "".length();
                if (greaterThan(-encodedStrings[indexTable[237]].length(),
                        encodedStrings[indexTable[238]].length())) {
                    return ((indexTable[103] ^ indexTable[123])
                            & (indexTable[180] ^ indexTable[168] ^ indexTable[188]) & 1) != 0;
                }
                break;
            }
            case 2:
            case 3: {
                // Both hologram keywords need at least cipherParams[5] = 4 arguments. The error
                // text puts the subcommand the player typed, args[0], between two decodedStrings
                // pieces.
                if (isNonZero(lessThanFlag(args.length, cipherParams[indexTable[7]]) ? 1 : 0)) {
                    sender.sendMessage(ChatColor.RED + decodedStrings[cipherParams[indexTable[0]]] + args[cipherParams[indexTable[1]]] + decodedStrings[cipherParams[indexTable[41]]]);
                    encodedStrings[indexTable[239]].length();
                    "".length();
                    if (greaterThan((indexTable[143] ^ indexTable[167])
                            & (indexTable[62] ^ indexTable[23] ^ indexTable[188]),
                            encodedStrings[indexTable[240]].length())) {
                        return ((indexTable[7] ^ indexTable[55])
                                & (indexTable[45] ^ indexTable[33] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // The create keyword in args[cipherParams[0]] leads here. The remove keyword is
                // checked further down, and any other word gets the error built from args[0].
                if (isNonZero(isNonZeroFlag(args[cipherParams[indexTable[2]]].equalsIgnoreCase(decodedStrings[cipherParams[indexTable[42]]]) ? 1 : 0) ? 1 : 0)) {
                    // The leaderboards file must already contain a fixed prefix plus
                    // args[cipherParams[4]]. If it does not, the player is told and nothing is
                    // created.
                    if (isNonZero(checkZero(plugin.getLeaderboards().isSet(decodedStrings[cipherParams[indexTable[43]]] + args[cipherParams[indexTable[6]]]) ? 1 : 0) ? 1 : 0)) {
                        player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[44]]]));
                        encodedStrings[indexTable[241]].length();
                        "".length();
                        if (isNegative(encodedStrings[indexTable[242]].length())) {
                            return ((indexTable[90] ^ indexTable[114])
                                    & (indexTable[7] ^ indexTable[47] ^ indexTable[188]) & 1) != 0;
                        }
                        break;
                    }
                    // The settings key joins a prefix, args[cipherParams[4]], a separator and
                    // args[cipherParams[3]], so each pair of those arguments can hold one
                    // hologram. An existing key blocks creation instead of overwriting the stored
                    // location.
                    if (isNonZero(isNonZeroFlag(plugin.getSettings().isSet(decodedStrings[cipherParams[indexTable[45]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[46]]] + args[cipherParams[indexTable[5]]]) ? 1 : 0) ? 1 : 0)) {
                        player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[47]]]));
                        encodedStrings[indexTable[197]].length();
                        "".length();
                        if (lessThan((indexTable[89] ^ indexTable[36]
                                ^ (indexTable[90] ^ indexTable[96])) & (indexTable[143] + indexTable[115]
                                - indexTable[164] + indexTable[110]
                                ^ indexTable[10] + indexTable[65] - indexTable[41] + indexTable[111]
                                ^ -encodedStrings[indexTable[243]].length()),
                                encodedStrings[indexTable[199]].length())) {
                            return ((indexTable[18] + indexTable[89] - indexTable[208] + indexTable[60]
                                    ^ indexTable[32] + indexTable[176] - indexTable[150] + indexTable[141])
                                    & (indexTable[123] ^ indexTable[86]
                                    ^ (indexTable[189] ^ indexTable[159])
                                    ^ -encodedStrings[indexTable[244]].length()) & 1) != 0;
                        }
                        break;
                    }

                    // The hologram and the settings entry saved below both use this one copy of
                    // the position, so they always agree.
                    final Location location = player.getLocation().clone();
                    final Hologram hologram = plugin.getHologramManager().createHologram(location);
                    // The hologram's data map gets the argument at cipherParams[4] and an empty
                    // per-player HashMap. The loop below fills that map for each player online
                    // now.
                    hologram.getData().put(decodedStrings[cipherParams[indexTable[48]]], args[cipherParams[indexTable[6]]]);
                    encodedStrings[indexTable[245]].length();

                    hologram.getData().put(decodedStrings[cipherParams[indexTable[49]]], new HashMap<Player, String>());
                    encodedStrings[indexTable[246]].length();

                    Bukkit.getOnlinePlayers().forEach(onlinePlayer -> {
                        // Only players online at this moment get an entry and their own lines;
                        // this block adds nothing for players who join later. Each player's
                        // profile supplies the language used for their lines.
                        final HData onlineData = plugin.getGameManager().getData(onlinePlayer.getUniqueId());
                        ((HashMap) hologram.getData().get(decodedStrings[cipherParams[indexTable[86]]])).put(onlinePlayer, plugin.getLeaderboards().getStringList(decodedStrings[cipherParams[indexTable[87]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[88]]]).get(cipherParams[indexTable[1]]));
                        encodedStrings[indexTable[181]].length();
                        // The hologram lines come from a language list whose key is a prefix plus
                        // the value just stored for this player, which is get(0) of a leaderboard
                        // string list. An empty list would make get(0) throw
                        // IndexOutOfBoundsException. The raw HashMap casts assume the data entry
                        // under these keys is the map stored above.
                        hologram.setLines(onlinePlayer, plugin.getLanguageManager().getLanguage(onlineData.getLanguage()).getList(decodedStrings[cipherParams[indexTable[89]]] + ((HashMap) hologram.getData().get(decodedStrings[cipherParams[indexTable[90]]])).get(onlinePlayer)));
                        encodedStrings[indexTable[182]].length();
                    });

                    // The location is saved as a string under the same composed key that the isSet
                    // check above tested. The removal path later reads it back from there to find
                    // this hologram.
                    plugin.getSettings().set(decodedStrings[cipherParams[indexTable[50]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[51]]] + args[cipherParams[indexTable[5]]], plugin.getUtil().getStringFormLocation(location));
                    plugin.getSettings().save();
                    encodedStrings[indexTable[247]].length();

                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[52]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[53]]] + args[cipherParams[indexTable[5]]] + decodedStrings[cipherParams[indexTable[54]]]));
                    encodedStrings[indexTable[190]].length();
                    "".length();
                    if (isNegative(indexTable[98] ^ indexTable[102])) {
                        return ((indexTable[170] ^ indexTable[144])
                                & (indexTable[22] ^ indexTable[47] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // The remove keyword needs the stored location. Without the settings key, the
                // player is told and nothing changes.
                if (isNonZero(isNonZeroFlag(args[cipherParams[indexTable[2]]].equalsIgnoreCase(decodedStrings[cipherParams[indexTable[55]]]) ? 1 : 0) ? 1 : 0)) {
                    if (isNonZero(checkZero(plugin.getSettings().isSet(decodedStrings[cipherParams[indexTable[56]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[57]]] + args[cipherParams[indexTable[5]]]) ? 1 : 0) ? 1 : 0)) {
                        player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[58]]]));
                        encodedStrings[indexTable[202]].length();
                        "".length();
                        if (isPresent(null)) {
                            return ((indexTable[122] ^ indexTable[66])
                                    & (indexTable[99] ^ indexTable[89] ^ indexTable[188]) & 1) != 0;
                        }
                        break;
                    }

                    // The saved string is turned back into a Location, which is then used as the
                    // key into the hologram manager's map. get only finds the hologram if the
                    // parsed Location equals the registered key; otherwise it returns null, and
                    // calling delete on that throws NullPointerException.
                    final Location savedLocation = plugin.getUtil().getLocationFormString(plugin.getSettings().getString(decodedStrings[cipherParams[indexTable[59]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[60]]] + args[cipherParams[indexTable[5]]]));
                    ((Hologram) plugin.getHologramManager().getHolograms().get(savedLocation)).delete();
                    plugin.getHologramManager().getHolograms().remove(savedLocation);
                    encodedStrings[indexTable[248]].length();

                    // Once the hologram is deleted and removed from the manager's map, the
                    // settings key for the same argument pair is set to null and the settings are
                    // saved.
                    plugin.getSettings().set(decodedStrings[cipherParams[indexTable[61]]] + args[cipherParams[indexTable[6]]] + decodedStrings[cipherParams[indexTable[62]]] + args[cipherParams[indexTable[5]]], null);
                    plugin.getSettings().save();
                    encodedStrings[indexTable[249]].length();
                    encodedStrings[indexTable[250]].length();
                    "".length();
                    if (greaterThan((indexTable[87] ^ indexTable[1])
                            & (indexTable[110] ^ indexTable[58] ^ indexTable[188]),
                            encodedStrings[indexTable[251]].length())) {
                        return ((indexTable[49] ^ indexTable[113])
                                & (indexTable[207] ^ indexTable[130] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // Neither keyword matched, so the error repeats args[0] between two decodedStrings
                // pieces, like the short-argument error above.
                sender.sendMessage(ChatColor.RED + decodedStrings[cipherParams[indexTable[63]]] + args[cipherParams[indexTable[1]]] + decodedStrings[cipherParams[indexTable[64]]]);
                encodedStrings[indexTable[252]].length();
                "".length();
                if (isNonZero((indexTable[153] ^ indexTable[204])
                        & (indexTable[61] ^ indexTable[28] ^ indexTable[188]))) {
                    return ((indexTable[127] ^ indexTable[56])
                            & (indexTable[72] ^ indexTable[17] ^ indexTable[188]) & 1) != 0;
                }
                break;
            }
            case 4: {
                // Fewer than cipherParams[4] arguments stops here. The reads below use args slots
                // cipherParams[0] and cipherParams[3], and the join loop starts at
                // cipherParams[4].
                if (isNonZero(lessThanFlag(args.length, cipherParams[indexTable[6]]) ? 1 : 0)) {
                    sender.sendMessage(ChatColor.RED + decodedStrings[cipherParams[indexTable[65]]]);
                    encodedStrings[indexTable[253]].length();
                    "".length();
                    if (isNotPositive((indexTable[22] + indexTable[38] - indexTable[40] + indexTable[177]
                            ^ indexTable[30] + indexTable[103] - indexTable[107] + indexTable[119])
                            & (indexTable[96] + indexTable[39] - indexTable[254] + indexTable[69]
                            ^ indexTable[90] + indexTable[48] - indexTable[67] + indexTable[85]
                            ^ -encodedStrings[indexTable[255]].length()))) {
                        return ((indexTable[243] ^ indexTable[162] ^ (indexTable[12] ^ indexTable[32]))
                                & (indexTable[245] + indexTable[100] - indexTable[137] + indexTable[50]
                                ^ indexTable[12] + indexTable[58] - indexTable[208] + indexTable[60]
                                ^ -encodedStrings[indexTable[256]].length()) & 1) != 0;
                    }
                    break;
                }
                // The NPC is placed at the player's current position. The flag comes from
                // Boolean.parseBoolean, so any text other than "true" means false. The skin is
                // found by first turning the argument at cipherParams[3] into a UUID and then
                // looking up that UUID's skin property.
                final NPC npc = plugin.getNpcManager().create(player.getLocation(), Boolean.parseBoolean(args[cipherParams[indexTable[2]]]), plugin.getNpcManager().getSkinProperty(plugin.getNpcManager().getUUID(args[cipherParams[indexTable[5]]])));

                // When that same argument equals a keyword, ignoring case, a fixed key and value
                // from decodedStrings are added to the NPC's data.
                if (isNonZero(isNonZeroFlag(args[cipherParams[indexTable[5]]].equalsIgnoreCase(decodedStrings[cipherParams[indexTable[66]]]) ? 1 : 0)
                        ? 1 : 0)) {
                    npc.getData().put(decodedStrings[cipherParams[indexTable[67]]], decodedStrings[cipherParams[indexTable[68]]]);
                    encodedStrings[indexTable[257]].length();
                }
                // Arguments past the first cipherParams[4] are joined, each followed by the
                // separator from decodedStrings, so the text ends with a trailing separator. For
                // leftover arguments a and b and separator S, the stored value is aSbS. With no
                // leftover arguments, that data key is never set.
                if (isNonZero(checkIntPair(args.length, cipherParams[indexTable[6]]) ? 1 : 0)) {
                    final StringBuilder builder = new StringBuilder();

                    for (int i2 = cipherParams[indexTable[6]]; isNonZero(lessThanFlag(i2, args.length) ? 1 : 0); i2++) {
                        builder.append(args[i2]).append(decodedStrings[cipherParams[indexTable[69]]]);
                        encodedStrings[indexTable[215]].length();
                        encodedStrings[indexTable[258]].length();
                        "".length();
                        if (lessThan(encodedStrings[indexTable[259]].length(),
                                encodedStrings[indexTable[194]].length())) {
                            return ((indexTable[233] ^ indexTable[151])
                                    & (indexTable[49] ^ indexTable[121] ^ indexTable[188]) & 1) != 0;
                        }
                    }
                    npc.getData().put(decodedStrings[cipherParams[indexTable[70]]], builder.toString());
                    encodedStrings[indexTable[260]].length();
                    encodedStrings[indexTable[261]].length();
                    "".length();
                    if (isPositive(-encodedStrings[indexTable[262]].length())) {
                        return ((indexTable[170] + indexTable[24] - indexTable[134] + indexTable[132]
                                ^ indexTable[114] + indexTable[133] - indexTable[93] + indexTable[7])
                                & (indexTable[166] + indexTable[128] - indexTable[145] + indexTable[36]
                                ^ indexTable[48] + indexTable[144] - indexTable[183] + indexTable[142]
                                ^ -encodedStrings[indexTable[263]].length()) & 1) != 0;
                    }
                }
                break;
            }
            case 5: {
                // The game manager receives a clone of the location. The settings receive a string
                // made from a second getLocation call, so both record where the player stands when
                // the command runs.
                plugin.getGameManager().setSpawnpoint(player.getLocation().clone());
                plugin.getSettings().set(decodedStrings[cipherParams[indexTable[71]]], plugin.getUtil().getStringFormLocation(player.getLocation()));
                plugin.getSettings().save();
                encodedStrings[indexTable[264]].length();

                player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[72]]]));
                encodedStrings[indexTable[265]].length();
                "".length();
                if (lessThan(encodedStrings[indexTable[266]].length(),
                        encodedStrings[indexTable[267]].length())) {
                    return (encodedStrings[indexTable[268]].length()
                            & (encodedStrings[indexTable[269]].length() ^ indexTable[188]) & 1) != 0;
                }
                break;
            }
            case 6: {
                // The map name is read from args[cipherParams[0]], so at least cipherParams[3]
                // arguments are required before any lookup.
                if (isNonZero(lessThanFlag(args.length, cipherParams[indexTable[5]]) ? 1 : 0)) {
                    sender.sendMessage(colorize(decodedStrings[cipherParams[indexTable[73]]]));
                    encodedStrings[indexTable[270]].length();
                    "".length();
                    if (greaterThan((indexTable[2] + indexTable[113] - indexTable[94] + indexTable[140]
                            ^ indexTable[85] + indexTable[133] - indexTable[43] + indexTable[13])
                            & (indexTable[157] ^ indexTable[183] ^ (indexTable[58] ^ indexTable[55])
                            ^ -encodedStrings[indexTable[271]].length()), encodedStrings[indexTable[272]].length())) {
                        return ((indexTable[134] + indexTable[142] - indexTable[258] + indexTable[133]
                                ^ indexTable[74] + indexTable[122] - indexTable[158] + indexTable[113])
                                & (indexTable[151] ^ indexTable[185] ^ (indexTable[203] ^ indexTable[154])
                                ^ -encodedStrings[indexTable[273]].length()) & 1) != 0;
                    }
                    break;
                }
                // A player already in the setup-arena map cannot start a second setup until that
                // entry is gone.
                if (isNonZero(isNonZeroFlag(plugin.getGameManager().getSetupArena().containsKey(player) ? 1 : 0) ? 1 : 0)) {
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[74]]]));
                    encodedStrings[indexTable[274]].length();
                    "".length();
                    if (lessThanOrEqual(encodedStrings[indexTable[275]].length(),
                            -encodedStrings[indexTable[276]].length())) {
                        return ((indexTable[256] ^ indexTable[147] ^ (indexTable[111] ^ indexTable[88]))
                                & (indexTable[243] ^ indexTable[157] ^ (indexTable[155] ^ indexTable[200])
                                ^ -encodedStrings[indexTable[277]].length()) & 1) != 0;
                    }
                    break;
                }
                String mapName = null;
                // File.listFiles returns null when the path is not a readable directory, and
                // Objects.requireNonNull turns that into a NullPointerException instead of an
                // empty loop.
                for (final File file : Objects.requireNonNull(plugin.getArenaManager().getMapFile().listFiles())) {
                    // only folders are taken as maps
                    if (isNonZero(checkZero(file.isDirectory() ? 1 : 0) ? 1 : 0)) {
                        encodedStrings[indexTable[278]].length();
                        "".length();
                        if (lessThan(encodedStrings[indexTable[279]].length(),
                                indexTable[105] + indexTable[148] - indexTable[138] + indexTable[80]
                                ^ indexTable[179] + indexTable[155] - indexTable[164] + indexTable[30])) {
                            return ((indexTable[42] ^ indexTable[15] ^ (indexTable[136] ^ indexTable[163]))
                                    & (indexTable[196] + indexTable[72] - indexTable[150] + indexTable[84]
                                    ^ indexTable[10] + indexTable[206] - indexTable[34] + indexTable[32]
                                    ^ -encodedStrings[indexTable[280]].length()) & 1) != 0;
                        }
                    } else if (isNonZero(isNonZeroFlag(file.getName().equalsIgnoreCase(args[cipherParams[indexTable[2]]]) ? 1 : 0) ? 1 : 0)) {
                        // The name comparison ignores case, but the folder's own spelling is kept,
                        // so copyWorld receives the exact name on disk. The break means the first
                        // matching folder wins.
                        mapName = file.getName();
                        encodedStrings[indexTable[281]].length();
                        "".length();
                        if (lessThanOrEqual(indexTable[76] ^ indexTable[80],
                                -encodedStrings[indexTable[282]].length())) {
                            return ((indexTable[68] ^ indexTable[121])
                                    & (indexTable[159] ^ indexTable[165] ^ indexTable[188]) & 1) != 0;
                        }
                        break;
                    }
                    encodedStrings[indexTable[283]].length();
                    "".length();
                    if (isNotPositive(encodedStrings[indexTable[284]].length())) {
                        return ((indexTable[26] + indexTable[32] - indexTable[285] + indexTable[62]
                                ^ indexTable[87] + indexTable[63] - indexTable[39] + indexTable[49])
                                & (indexTable[195] ^ indexTable[151] ^ (indexTable[5] ^ indexTable[29])
                                ^ -encodedStrings[indexTable[286]].length()) & 1) != 0;
                    }
                }
                // isNotNull returns true when its argument is null, so this path runs when no
                // folder matched and tells the player. copyWorld below is reached only with a
                // found name.
                if (isNonZero(isNotNull(mapName) ? 1 : 0)) {
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[75]]]));
                    encodedStrings[indexTable[287]].length();
                    "".length();
                    if (isNonNegative((encodedStrings[indexTable[288]].length()
                            ^ (indexTable[219] ^ indexTable[146])) & (indexTable[75] + indexTable[217]
                            - indexTable[182] + indexTable[129]
                            ^ indexTable[26] + indexTable[76] - indexTable[13] + indexTable[75]
                            ^ -encodedStrings[indexTable[289]].length()))) {
                        return ((indexTable[25] ^ indexTable[107] ^ (indexTable[165] ^ indexTable[151]))
                                & (indexTable[40] ^ indexTable[100] ^ (indexTable[28] ^ indexTable[24])
                                ^ -encodedStrings[indexTable[290]].length()) & 1) != 0;
                    }
                    break;
                }
                // copyWorld runs first. The player is then recorded in the setup-arena map, which
                // the check above uses to refuse a second setup.
                plugin.getArenaManager().copyWorld(mapName);
                plugin.getGameManager().getSetupArena().put(player, new ArenaSetup(plugin, mapName));
                encodedStrings[indexTable[291]].length();

                // Bukkit's scheduler calls createItems on the main server thread 25 ticks later,
                // about 1.25 seconds at the nominal 20 ticks per second, instead of giving the
                // items right away.
                plugin.getServer().getScheduler().runTaskLater(plugin, () -> SetupListener.getInstance().createItems(player), 25L);
                encodedStrings[indexTable[292]].length();
                encodedStrings[indexTable[293]].length();
                "".length();
                if (isNonZero((indexTable[156] ^ indexTable[161] ^ (indexTable[0] ^ indexTable[55]))
                        & (indexTable[129] + indexTable[44] - indexTable[76] + indexTable[40]
                        ^ indexTable[84] + indexTable[78] - indexTable[8] + indexTable[19]
                        ^ -encodedStrings[indexTable[294]].length()))) {
                    return ((indexTable[44] ^ indexTable[57] ^ (indexTable[45] ^ indexTable[114]))
                            & (indexTable[62] ^ indexTable[85] ^ (indexTable[21] ^ indexTable[56])
                            ^ -encodedStrings[indexTable[295]].length()) & 1) != 0;
                }
                break;
            }
            case 7: {
                // The world name is read from args[cipherParams[0]], so at least cipherParams[3]
                // arguments are needed.
                if (isNonZero(lessThanFlag(args.length, cipherParams[indexTable[5]]) ? 1 : 0)) {
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[76]]]));
                    encodedStrings[indexTable[296]].length();
                    "".length();
                    if (isZero(encodedStrings[indexTable[297]].length())) {
                        return ((indexTable[46] ^ indexTable[80])
                                & (indexTable[30] ^ indexTable[126] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                World world = null;
                // Linear scan over the worlds the server has loaded, matching names without regard
                // to case; the first match is kept and ends the loop. A world that is not loaded
                // cannot be found here.
                for (final World value : Bukkit.getWorlds()) {
                    if (!isNonZero(isNonZeroFlag(args[cipherParams[indexTable[2]]].equalsIgnoreCase(value.getName()) ? 1 : 0) ? 1 : 0)) {
                        encodedStrings[indexTable[299]].length();
                        "".length();
                        if (isNotPositive(encodedStrings[indexTable[300]].length())) {
                            return ((indexTable[39] ^ indexTable[17])
                                    & (indexTable[148] ^ indexTable[203] ^ indexTable[188]) & 1) != 0;
                        }
                        continue;
                    }
                    world = value;
                    encodedStrings[indexTable[298]].length();
                    "".length();
                    if (isPresent(null)) {
                        return ((indexTable[9] ^ indexTable[4])
                                & (indexTable[1] ^ indexTable[6] ^ indexTable[188]) & 1) != 0;
                    }
                    break;
                }
                // As in the arena branch, isNotNull is true for null, so this path reports that no
                // loaded world matched.
                if (isNonZero(isNotNull(world) ? 1 : 0)) {
                    player.sendMessage(colorize(decodedStrings[cipherParams[indexTable[77]]]));
                    encodedStrings[indexTable[301]].length();
                    "".length();
                    if (isNonZero((indexTable[121] + indexTable[28] - indexTable[8] + indexTable[25]
                            ^ indexTable[25] + indexTable[1] - indexTable[302] + indexTable[62])
                            & (indexTable[18] ^ indexTable[36] ^ (indexTable[28] ^ indexTable[10])
                            ^ -encodedStrings[indexTable[303]].length()))) {
                        return ((indexTable[142] + indexTable[41] - indexTable[94] + indexTable[98]
                                ^ indexTable[118] + indexTable[113] - indexTable[115] + indexTable[37])
                                & (indexTable[49] + indexTable[178] - indexTable[168] + indexTable[128]
                                ^ indexTable[117] + indexTable[66] - indexTable[177] + indexTable[146]
                                ^ -encodedStrings[indexTable[304]].length()) & 1) != 0;
                    }
                    break;
                }
                // Teleports to x 0, z 0 at height 150 in the chosen world. This Location
                // constructor leaves yaw and pitch at 0.
                player.teleport(new Location(world, 0, 150, 0));
                encodedStrings[indexTable[305]].length();
                encodedStrings[indexTable[306]].length();
                "".length();
                if (greaterThanOrEqual((indexTable[46] + indexTable[116] - indexTable[62] + indexTable[124]
                        ^ indexTable[77] + indexTable[8] - indexTable[71] + indexTable[117])
                        & (indexTable[72] ^ indexTable[55] ^ (indexTable[168] ^ indexTable[189])
                        ^ -encodedStrings[indexTable[307]].length()),
                        indexTable[131] ^ indexTable[193] ^ (indexTable[28] ^ indexTable[40]))) {
                    return ((indexTable[15] + indexTable[89] - indexTable[29] + indexTable[56]
                            ^ indexTable[51] + indexTable[45] - indexTable[52] + indexTable[106])
                            & (indexTable[68] + indexTable[58] - indexTable[4] + indexTable[68]
                            ^ indexTable[31] + indexTable[161] - indexTable[148] + indexTable[127]
                            ^ -encodedStrings[indexTable[308]].length()) & 1) != 0;
                }
                break;
            }
            default:
                sendHelp(sender);
                break;
        }
        // Every branch that breaks ends here. cipherParams[1] is 0, so the command returns false,
        // and Bukkit then sends the usage text from the plugin's command description.
        return cipherParams[indexTable[1]] != 0;
    }

    /**
     * Hashes the key text with the digest named in encodedStrings[indexTable[309]] and uses the
     * whole digest as a key for the algorithm in slot indexTable[310]. It decrypts the Base64
     * input with the transformation in slot indexTable[311], in mode cipherParams[3]. Any
     * exception, such as bad Base64, a wrong key or an unknown algorithm name, prints a stack
     * trace and returns null, which initStrings stores as it is.
     */
    private static String decryptAes(String cipherText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[indexTable[309]]).digest(key.getBytes(StandardCharsets.UTF_8)), encodedStrings[indexTable[310]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[311]]);

            cipher.init(cipherParams[indexTable[5]], secretKey);
            // Base64 decoding happens after the cipher is initialized, so a bad key and malformed
            // Base64 both end in the same catch block.
            byte[] decodedBytes = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));

            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNonNegative(int number) {
        return number >= 0;
    }

    /**
     * Hashes the key text with MD5, which gives 16 bytes, and keeps the first indexTable[10] = 8
     * bytes, the key size DES takes. The mode is indexTable[4] = 2, the value of
     * Cipher.DECRYPT_MODE. The plain "DES" transformation leaves the block mode and padding to the
     * provider's defaults. It needs only indexTable, so initLookupStrings can call it, and on
     * failure it prints the trace and returns null.
     */
    private static String decryptDes(String cipherText, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[10]), "DES");
            Cipher cipher = Cipher.getInstance("DES");

            cipher.init(indexTable[4], secretKey);
            byte[] decodedBytes = Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8));

            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the alternate color character with the section-sign codes that ChatColor uses. The
     * character is (char) cipherParams[39], since indexTable[0] is 39, and buildDecodeTable sets
     * that entry to (183 ^ 136) ^ (101 ^ 124) = 63 ^ 25 = 38, the code of '&'. So codes written as
     * '&' plus a color letter in decoded text become colors.
     */
    private String colorize(String message) {
        return ChatColor.translateAlternateColorCodes((char) cipherParams[indexTable[0]], message);
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each char with the key char at the same
     * position modulo the key length. Both counters start at cipherParams[1], which is 0, and
     * advance together. For example, chars 0x41 and 0x42 with key chars 0x20 and 0x21 give 0x61
     * and 0x63. A key of length zero with non-empty decoded text would throw ArithmeticException
     * from the modulo.
     */
    private static String xorDecodeIndexed(String encodedString, String key) {
        byte[] decodedBytes = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
        // The XOR works on the chars of the UTF-8-decoded text, not on the raw bytes. Byte
        // sequences that are not valid UTF-8 become replacement characters before the XOR.
        encodedString = new String(decodedBytes, StandardCharsets.UTF_8);

        StringBuilder decodedString = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = cipherParams[indexTable[1]];
        char[] encodedChars = encodedString.toCharArray();
        int length = encodedChars.length;
        int position = cipherParams[indexTable[1]];

        while (isNonZero(lessThanFlag(position, length) ? 1 : 0)) {
            char c = encodedChars[position];
            decodedString.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            encodedStrings[indexTable[178]].length();
            keyIndex++;
            position++;
            encodedStrings[indexTable[179]].length();
            "".length();
            if (isNegative(encodedStrings[indexTable[180]].length())) {
                return null;
            }
        }

        return String.valueOf(decodedString);
    }

    /**
     * Returns true exactly when obj is null: a null argument selects indexTable[1], which is 1,
     * and a non-null one selects indexTable[2], which is 0. The map-folder and world searches in
     * onCommand use this to detect that nothing was found.
     */
    private static boolean isNotNull(Object obj) {
        int result;
        if (isNull(obj)) {
            result = indexTable[1];
            "".length();
            if ("   ".length() < 0) {
                return ((0x5a ^ 0xd ^ (0x6d ^ 0x35)) & (0xc ^ 0x6e ^ (0x58 ^ 0x35) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = indexTable[2];
        }
        return (result & 1) != 0;
    }

   // Decodes each pair of encoded entries into the decoded string table.
   private static void initStrings() {
      // The size is cipherParams[90], which buildDecodeTable computes as (151 ^ 130) ^ (25 ^ 85) =
      // 21 ^ 76 = 89. Every cipherParams value used as a target slot below must therefore be under
      // 89.
      decodedStrings = new String[cipherParams[indexTable[3]]];
      // Each assignment passes an encodedStrings text and key, mostly from consecutive slots, to
      // one of three decoders. This first one writes decodedStrings[0], because cipherParams[1] is
      // 0, and onCommand reads that slot as the permission node.
      decodedStrings[cipherParams[indexTable[1]]] = decryptBlowfishTable(
         encodedStrings[indexTable[2]], encodedStrings[indexTable[1]]
      );
      decodedStrings[cipherParams[indexTable[2]]] = xorDecodeIndexed(
         encodedStrings[indexTable[4]], encodedStrings[indexTable[5]]
      );
      decodedStrings[cipherParams[indexTable[5]]] = decryptBlowfishTable(
         encodedStrings[indexTable[6]], encodedStrings[indexTable[7]]
      );
      decodedStrings[cipherParams[indexTable[6]]] = decryptBlowfishTable(
         encodedStrings[indexTable[8]], encodedStrings[indexTable[9]]
      );
      decodedStrings[cipherParams[indexTable[7]]] = xorDecodeIndexed(
         encodedStrings[indexTable[10]], encodedStrings[indexTable[11]]
      );
      decodedStrings[cipherParams[indexTable[8]]] = decryptAes(
         encodedStrings[indexTable[12]], encodedStrings[indexTable[13]]
      );
      decodedStrings[cipherParams[indexTable[9]]] = decryptAes(
         encodedStrings[indexTable[14]], encodedStrings[indexTable[15]]
      );
      decodedStrings[cipherParams[indexTable[10]]] = xorDecodeIndexed(
         encodedStrings[indexTable[16]], encodedStrings[indexTable[17]]
      );
      decodedStrings[cipherParams[indexTable[11]]] = decryptAes(
         encodedStrings[indexTable[18]], encodedStrings[indexTable[19]]
      );
      decodedStrings[cipherParams[indexTable[12]]] = xorDecodeIndexed(
         encodedStrings[indexTable[20]], encodedStrings[indexTable[21]]
      );
      decodedStrings[cipherParams[indexTable[13]]] = decryptBlowfishTable(
         encodedStrings[indexTable[22]], encodedStrings[indexTable[23]]
      );
      decodedStrings[cipherParams[indexTable[14]]] = decryptBlowfishTable(
         encodedStrings[indexTable[24]], encodedStrings[indexTable[25]]
      );
      decodedStrings[cipherParams[indexTable[15]]] = decryptBlowfishTable(
         encodedStrings[indexTable[26]], encodedStrings[indexTable[27]]
      );
      decodedStrings[cipherParams[indexTable[16]]] = decryptAes(
         encodedStrings[indexTable[28]], encodedStrings[indexTable[29]]
      );
      decodedStrings[cipherParams[indexTable[17]]] = decryptAes(
         encodedStrings[indexTable[30]], encodedStrings[indexTable[31]]
      );
      // The slot for cipherParams[indexTable[18]] is not filled here in sequence; it is assigned a
      // few statements later, after indexTable[23].
      decodedStrings[cipherParams[indexTable[19]]] = decryptBlowfishTable(
         encodedStrings[indexTable[32]], encodedStrings[indexTable[33]]
      );
      decodedStrings[cipherParams[indexTable[20]]] = decryptAes(
         encodedStrings[indexTable[34]], encodedStrings[indexTable[35]]
      );
      decodedStrings[cipherParams[indexTable[21]]] = decryptAes(
         encodedStrings[indexTable[36]], encodedStrings[indexTable[37]]
      );
      decodedStrings[cipherParams[indexTable[22]]] = decryptBlowfishTable(
         encodedStrings[indexTable[38]], encodedStrings[indexTable[39]]
      );
      // The key for this entry is encodedStrings[indexTable[0]], which is slot 39, rather than the
      // next slot, because the next slot, indexTable[41], starts the following pair.
      decodedStrings[cipherParams[indexTable[23]]] = decryptAes(
         encodedStrings[indexTable[40]], encodedStrings[indexTable[0]]
      );
      decodedStrings[cipherParams[indexTable[18]]] = decryptAes(
         encodedStrings[indexTable[41]], encodedStrings[indexTable[42]]
      );
      decodedStrings[cipherParams[indexTable[24]]] = decryptAes(
         encodedStrings[indexTable[43]], encodedStrings[indexTable[44]]
      );
      decodedStrings[cipherParams[indexTable[25]]] = xorDecodeIndexed(
         encodedStrings[indexTable[45]], encodedStrings[indexTable[46]]
      );
      decodedStrings[cipherParams[indexTable[26]]] = decryptBlowfishTable(
         encodedStrings[indexTable[47]], encodedStrings[indexTable[48]]
      );
      decodedStrings[cipherParams[indexTable[27]]] = decryptAes(
         encodedStrings[indexTable[49]], encodedStrings[indexTable[50]]
      );
      decodedStrings[cipherParams[indexTable[28]]] = decryptBlowfishTable(
         encodedStrings[indexTable[51]], encodedStrings[indexTable[52]]
      );
      decodedStrings[cipherParams[indexTable[29]]] = decryptBlowfishTable(
         encodedStrings[indexTable[53]], encodedStrings[indexTable[54]]
      );
      decodedStrings[cipherParams[indexTable[30]]] = decryptBlowfishTable(
         encodedStrings[indexTable[55]], encodedStrings[indexTable[56]]
      );
      decodedStrings[cipherParams[indexTable[31]]] = decryptBlowfishTable(
         encodedStrings[indexTable[57]], encodedStrings[indexTable[58]]
      );
      decodedStrings[cipherParams[indexTable[32]]] = decryptAes(
         encodedStrings[indexTable[59]], encodedStrings[indexTable[60]]
      );
      decodedStrings[cipherParams[indexTable[33]]] = decryptBlowfishTable(
         encodedStrings[indexTable[61]], encodedStrings[indexTable[62]]
      );
      decodedStrings[cipherParams[indexTable[34]]] = xorDecodeIndexed(
         encodedStrings[indexTable[63]], encodedStrings[indexTable[64]]
      );
      decodedStrings[cipherParams[indexTable[35]]] = decryptBlowfishTable(
         encodedStrings[indexTable[65]], encodedStrings[indexTable[66]]
      );
      decodedStrings[cipherParams[indexTable[36]]] = decryptAes(
         encodedStrings[indexTable[67]], encodedStrings[indexTable[68]]
      );
      decodedStrings[cipherParams[indexTable[37]]] = decryptAes(
         encodedStrings[indexTable[69]], encodedStrings[indexTable[70]]
      );
      decodedStrings[cipherParams[indexTable[38]]] = decryptBlowfishTable(
         encodedStrings[indexTable[71]], encodedStrings[indexTable[72]]
      );
      decodedStrings[cipherParams[indexTable[39]]] = decryptAes(
         encodedStrings[indexTable[73]], encodedStrings[indexTable[74]]
      );
      decodedStrings[cipherParams[indexTable[40]]] = decryptBlowfishTable(
         encodedStrings[indexTable[75]], encodedStrings[indexTable[76]]
      );
      // This fills decodedStrings[cipherParams[39]], which is slot 38. onCommand uses that slot as
      // the opening piece of the red error message in the hologram branch.
      decodedStrings[cipherParams[indexTable[0]]] = decryptBlowfishTable(
         encodedStrings[indexTable[77]], encodedStrings[indexTable[78]]
      );
      decodedStrings[cipherParams[indexTable[41]]] = xorDecodeIndexed(
         encodedStrings[indexTable[79]], encodedStrings[indexTable[80]]
      );
      decodedStrings[cipherParams[indexTable[42]]] = xorDecodeIndexed(
         encodedStrings[indexTable[81]], encodedStrings[indexTable[82]]
      );
      decodedStrings[cipherParams[indexTable[43]]] = xorDecodeIndexed(
         encodedStrings[indexTable[83]], encodedStrings[indexTable[84]]
      );
      decodedStrings[cipherParams[indexTable[44]]] = decryptBlowfishTable(
         encodedStrings[indexTable[85]], encodedStrings[indexTable[86]]
      );
      decodedStrings[cipherParams[indexTable[45]]] = xorDecodeIndexed(
         encodedStrings[indexTable[87]], encodedStrings[indexTable[88]]
      );
      decodedStrings[cipherParams[indexTable[46]]] = decryptBlowfishTable(
         encodedStrings[indexTable[89]], encodedStrings[indexTable[90]]
      );
      // The text comes from encodedStrings[indexTable[3]], slot 90, and the key from
      // indexTable[91], so these two slots are taken out of the running sequence.
      decodedStrings[cipherParams[indexTable[47]]] = xorDecodeIndexed(
         encodedStrings[indexTable[3]], encodedStrings[indexTable[91]]
      );
      decodedStrings[cipherParams[indexTable[48]]] = decryptAes(
         encodedStrings[indexTable[92]], encodedStrings[indexTable[93]]
      );
      decodedStrings[cipherParams[indexTable[49]]] = decryptBlowfishTable(
         encodedStrings[indexTable[94]], encodedStrings[indexTable[95]]
      );
      decodedStrings[cipherParams[indexTable[50]]] = decryptBlowfishTable(
         encodedStrings[indexTable[96]], encodedStrings[indexTable[97]]
      );
      decodedStrings[cipherParams[indexTable[51]]] = decryptAes(
         encodedStrings[indexTable[98]], encodedStrings[indexTable[99]]
      );
      decodedStrings[cipherParams[indexTable[52]]] = decryptAes(
         encodedStrings[indexTable[100]], encodedStrings[indexTable[101]]
      );
      decodedStrings[cipherParams[indexTable[53]]] = xorDecodeIndexed(
         encodedStrings[indexTable[102]], encodedStrings[indexTable[103]]
      );
      decodedStrings[cipherParams[indexTable[54]]] = decryptAes(
         encodedStrings[indexTable[104]], encodedStrings[indexTable[105]]
      );
      decodedStrings[cipherParams[indexTable[55]]] = decryptAes(
         encodedStrings[indexTable[106]], encodedStrings[indexTable[107]]
      );
      decodedStrings[cipherParams[indexTable[56]]] = xorDecodeIndexed(
         encodedStrings[indexTable[108]], encodedStrings[indexTable[109]]
      );
      decodedStrings[cipherParams[indexTable[57]]] = decryptAes(
         encodedStrings[indexTable[110]], encodedStrings[indexTable[111]]
      );
      decodedStrings[cipherParams[indexTable[58]]] = decryptAes(
         encodedStrings[indexTable[112]], encodedStrings[indexTable[113]]
      );
      decodedStrings[cipherParams[indexTable[59]]] = decryptAes(
         encodedStrings[indexTable[114]], encodedStrings[indexTable[115]]
      );
      decodedStrings[cipherParams[indexTable[60]]] = decryptAes(
         encodedStrings[indexTable[116]], encodedStrings[indexTable[117]]
      );
      decodedStrings[cipherParams[indexTable[61]]] = xorDecodeIndexed(
         encodedStrings[indexTable[118]], encodedStrings[indexTable[119]]
      );
      decodedStrings[cipherParams[indexTable[62]]] = xorDecodeIndexed(
         encodedStrings[indexTable[120]], encodedStrings[indexTable[121]]
      );
      decodedStrings[cipherParams[indexTable[63]]] = decryptAes(
         encodedStrings[indexTable[122]], encodedStrings[indexTable[123]]
      );
      decodedStrings[cipherParams[indexTable[64]]] = decryptBlowfishTable(
         encodedStrings[indexTable[124]], encodedStrings[indexTable[125]]
      );
      decodedStrings[cipherParams[indexTable[65]]] = xorDecodeIndexed(
         encodedStrings[indexTable[126]], encodedStrings[indexTable[127]]
      );
      decodedStrings[cipherParams[indexTable[66]]] = decryptAes(
         encodedStrings[indexTable[128]], encodedStrings[indexTable[129]]
      );
      decodedStrings[cipherParams[indexTable[67]]] = decryptAes(
         encodedStrings[indexTable[130]], encodedStrings[indexTable[131]]
      );
      decodedStrings[cipherParams[indexTable[68]]] = decryptAes(
         encodedStrings[indexTable[132]], encodedStrings[indexTable[133]]
      );
      decodedStrings[cipherParams[indexTable[69]]] = decryptBlowfishTable(
         encodedStrings[indexTable[134]], encodedStrings[indexTable[135]]
      );
      decodedStrings[cipherParams[indexTable[70]]] = xorDecodeIndexed(
         encodedStrings[indexTable[136]], encodedStrings[indexTable[137]]
      );
      decodedStrings[cipherParams[indexTable[71]]] = xorDecodeIndexed(
         encodedStrings[indexTable[138]], encodedStrings[indexTable[139]]
      );
      decodedStrings[cipherParams[indexTable[72]]] = xorDecodeIndexed(
         encodedStrings[indexTable[140]], encodedStrings[indexTable[141]]
      );
      decodedStrings[cipherParams[indexTable[73]]] = decryptAes(
         encodedStrings[indexTable[142]], encodedStrings[indexTable[143]]
      );
      decodedStrings[cipherParams[indexTable[74]]] = decryptBlowfishTable(
         encodedStrings[indexTable[144]], encodedStrings[indexTable[145]]
      );
      decodedStrings[cipherParams[indexTable[75]]] = xorDecodeIndexed(
         encodedStrings[indexTable[146]], encodedStrings[indexTable[147]]
      );
      decodedStrings[cipherParams[indexTable[76]]] = decryptBlowfishTable(
         encodedStrings[indexTable[148]], encodedStrings[indexTable[149]]
      );
      decodedStrings[cipherParams[indexTable[77]]] = decryptBlowfishTable(
         encodedStrings[indexTable[150]], encodedStrings[indexTable[151]]
      );
      decodedStrings[cipherParams[indexTable[78]]] = xorDecodeIndexed(
         encodedStrings[indexTable[152]], encodedStrings[indexTable[153]]
      );
      decodedStrings[cipherParams[indexTable[79]]] = decryptBlowfishTable(
         encodedStrings[indexTable[154]], encodedStrings[indexTable[155]]
      );
      decodedStrings[cipherParams[indexTable[80]]] = decryptBlowfishTable(
         encodedStrings[indexTable[156]], encodedStrings[indexTable[157]]
      );
      decodedStrings[cipherParams[indexTable[81]]] = decryptAes(
         encodedStrings[indexTable[158]], encodedStrings[indexTable[159]]
      );
      decodedStrings[cipherParams[indexTable[82]]] = decryptAes(
         encodedStrings[indexTable[160]], encodedStrings[indexTable[161]]
      );
      decodedStrings[cipherParams[indexTable[83]]] = decryptBlowfishTable(
         encodedStrings[indexTable[162]], encodedStrings[indexTable[163]]
      );
      decodedStrings[cipherParams[indexTable[84]]] = decryptAes(
         encodedStrings[indexTable[164]], encodedStrings[indexTable[165]]
      );
      decodedStrings[cipherParams[indexTable[85]]] = decryptAes(
         encodedStrings[indexTable[166]], encodedStrings[indexTable[167]]
      );
      decodedStrings[cipherParams[indexTable[86]]] = decryptBlowfishTable(
         encodedStrings[indexTable[168]], encodedStrings[indexTable[169]]
      );
      decodedStrings[cipherParams[indexTable[87]]] = decryptBlowfishTable(
         encodedStrings[indexTable[170]], encodedStrings[indexTable[171]]
      );
      decodedStrings[cipherParams[indexTable[88]]] = xorDecodeIndexed(
         encodedStrings[indexTable[172]], encodedStrings[indexTable[173]]
      );
      decodedStrings[cipherParams[indexTable[89]]] = xorDecodeIndexed(
         encodedStrings[indexTable[174]], encodedStrings[indexTable[175]]
      );
      decodedStrings[cipherParams[indexTable[90]]] = decryptBlowfishTable(
         encodedStrings[indexTable[176]], encodedStrings[indexTable[177]]
      );
   }

    /**
     * Stores the plugin handle. The static tables are already complete here, because the class's
     * static initializer finishes before any constructor can run.
     */
    public SetupCommand(final BedWars plugin) {
        this.plugin = plugin;
    }

    /**
     * Turns the 1 or 0 built from a flag helper's result back into a condition. Every if in
     * onCommand wraps its test this way.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Strict comparison. checkIntPair wraps it to give first > second through the index table.
     */
    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean greaterThanOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean lessThanOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    // Wraps isNonZero, routing the result through the index table
    private static boolean isNonZeroFlag(final int n) {
        final int flag;
        if (isNonZero(n)) {
            flag = indexTable[1];
        } else {
            flag = indexTable[2];
        }
        return (flag & 1) != 0;
    }

    // Wraps lessThan, routing the result through the index table
    private static boolean lessThanFlag(final int n, final int n2) {
        final int flag;
        if (lessThan(n, n2)) {
            flag = indexTable[1];
        } else {
            flag = indexTable[2];
        }
        return (flag & 1) != 0;
    }

    // Wraps intsEqual, routing the result through the index table
    private static boolean intsEqualFlag(final int n, final int n2) {
        final int flag;
        if (intsEqual(n, n2)) {
            flag = indexTable[1];
        } else {
            flag = indexTable[2];
        }
        return (flag & 1) != 0;
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
            StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        // The key position starts at indexTable[2], which is 0. Unlike xorDecodeIndexed, this
        // method reads only indexTable, which is why initLookupStrings can call it before
        // cipherParams exists.
        int i = indexTable[2];
        for (final char c : encoded.toCharArray()) {
            // The key cycles with i modulo the key length. For example, with a three-char key the
            // fourth input char is XORed with the first key char again.
            sb.append((char) (c ^ charArray[i % charArray.length]));
            ++i;
        }
        return String.valueOf(sb);
    }

    /**
     * Uses the whole 16-byte MD5 digest of the key text as a Blowfish key and decrypts in mode
     * indexTable[4] = 2, the value of Cipher.DECRYPT_MODE. Like decryptDes, it depends on
     * indexTable alone, so it works while encodedStrings is still being filled. On any exception
     * it prints the trace and returns null.
     */
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            final byte[] digest = instance.digest(s2.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec key = new SecretKeySpec(digest, "Blowfish");
            final Cipher instance2 = Cipher.getInstance("Blowfish");
            instance2.init(indexTable[4], key);
            return new String(instance2.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Same as decryptBlowfish, but algorithm names, key length and mode come from the tables
    private static String decryptBlowfishTable(final String s, final String s2) {
        try {
            final MessageDigest instance = MessageDigest.getInstance(encodedStrings[indexTable[321]]);
            // The digest is cut to cipherParams[9] bytes, which buildDecodeTable computes as 8.
            final byte[] copyOf = Arrays.copyOf(instance.digest(s2.getBytes(StandardCharsets.UTF_8)), cipherParams[indexTable[11]]);
            final SecretKeySpec key = new SecretKeySpec(copyOf, encodedStrings[indexTable[322]]);
            final Cipher instance2 = Cipher.getInstance(encodedStrings[indexTable[323]]);
            // The mode is cipherParams[3], the length of an encodedStrings entry. Cipher.init
            // rejects any value that is not one of its mode constants, and the catch below turns
            // that into a null result.
            instance2.init(cipherParams[indexTable[5]], key);
            return new String(instance2.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

	private static boolean intsEqual(int lhs, int rhs) {
		return lhs == rhs;
	}

	// Fills cipherParams with values derived from indexTable and the lengths of some encodedStrings entries.
	private static void buildDecodeTable() {
		// 91 entries, which is enough for the highest slot written, cipherParams[90] through
		// indexTable[3].
		cipherParams = new int[indexTable[91]];
		// Five entries depend on encodedStrings lengths: slots 0, 2, 3, 4 and 42, reached through
		// indexTable[2], [4], [5], [6] and [43]. Every other entry is plain arithmetic on
		// indexTable and can be traced by hand.
		cipherParams[indexTable[2]]      = encodedStrings[indexTable[312]].length();
		// This evaluates to 0. 166 ^ 144 = 54 and 11 ^ 61 = 54; 54 ^ -73 = -127, and -127 shares
		// no set bits with 54, so the AND is 0. onCommand relies on this 0 as the args[0]
		// position, the loop start and its false return.
		cipherParams[indexTable[1]]      = (indexTable[166] ^ indexTable[144]) & (indexTable[13] ^ indexTable[62] ^ indexTable[188]);
		cipherParams[indexTable[4]]      = -encodedStrings[indexTable[313]].length();
		cipherParams[indexTable[5]]      = encodedStrings[indexTable[314]].length();
		cipherParams[indexTable[6]]      = encodedStrings[indexTable[315]].length();
		// The + and - operators bind tighter than ^, so each side is summed first: (157 + 158 -
		// 263 + 134) ^ (91 + 67 - 116 + 148) = 186 ^ 190 = 4. This is the NPC branch number.
		cipherParams[indexTable[7]]      = indexTable[157] + indexTable[158] - indexTable[267] + indexTable[134] ^ indexTable[91] + indexTable[68] - indexTable[116] + indexTable[148];
		cipherParams[indexTable[8]]      = indexTable[181] + indexTable[158] - indexTable[219] + indexTable[55] ^ indexTable[2] + indexTable[90] - indexTable[316] + indexTable[86];
		cipherParams[indexTable[9]]      = indexTable[31] ^ indexTable[29];
		cipherParams[indexTable[10]]     = indexTable[164] ^ indexTable[163];
		// 25 ^ 68 ^ (29 ^ 72) = 93 ^ 85 = 8. This value is both the second hotbar slot in the
		// editor branches and the key length in decryptBlowfishTable.
		cipherParams[indexTable[11]]     = indexTable[27] ^ indexTable[69] ^ (indexTable[31] ^ indexTable[73]);
		cipherParams[indexTable[12]]     = indexTable[206] ^ indexTable[134] ^ (indexTable[37] ^ indexTable[109]);
		cipherParams[indexTable[13]]     = indexTable[13] ^ indexTable[1];
		cipherParams[indexTable[14]]     = indexTable[172] ^ indexTable[167];
		cipherParams[indexTable[15]]     = indexTable[50] + indexTable[92] - indexTable[81] + indexTable[74] ^ indexTable[31] + indexTable[93] - indexTable[85] + indexTable[100];
		cipherParams[indexTable[16]]     = indexTable[201] ^ indexTable[154] ^ (indexTable[127] ^ indexTable[43]);
		cipherParams[indexTable[17]]     = indexTable[84] ^ indexTable[93];
		// 153 ^ 141 = 20, the repeat count of the chat loops in the topper and waiting-area
		// branches.
		cipherParams[indexTable[18]]     = indexTable[153] ^ indexTable[141];
		cipherParams[indexTable[19]]     = indexTable[7] + indexTable[40] - indexTable[317] + indexTable[28] ^ indexTable[75] + indexTable[155] - indexTable[154] + indexTable[107];
		cipherParams[indexTable[20]]     = indexTable[11] + indexTable[56] - indexTable[28] + indexTable[99] ^ indexTable[16] + indexTable[73] - indexTable[68] + indexTable[134];
		cipherParams[indexTable[21]]     = indexTable[76] ^ indexTable[96] ^ (indexTable[119] ^ indexTable[78]);
		cipherParams[indexTable[22]]     = indexTable[144] ^ indexTable[130];
		cipherParams[indexTable[23]]     = indexTable[135] ^ indexTable[179] ^ (indexTable[121] ^ indexTable[94]);
		cipherParams[indexTable[24]]     = indexTable[46] ^ indexTable[72] ^ (indexTable[36] + indexTable[120] - indexTable[54] + indexTable[28]);
		cipherParams[indexTable[25]]     = indexTable[90] ^ indexTable[80];
		cipherParams[indexTable[26]]     = indexTable[171] ^ indexTable[200];
		cipherParams[indexTable[27]]     = indexTable[114] + indexTable[117] - indexTable[132] + indexTable[73] ^ indexTable[95] + indexTable[84] - indexTable[114] + indexTable[115];
		cipherParams[indexTable[28]]     = indexTable[82] ^ indexTable[102] ^ (indexTable[118] ^ indexTable[89]);
		cipherParams[indexTable[29]]     = indexTable[13] ^ indexTable[19];
		cipherParams[indexTable[30]]     = indexTable[128] + indexTable[5] - indexTable[0] + indexTable[80] ^ indexTable[52] + indexTable[110] - indexTable[133] + indexTable[148];
		cipherParams[indexTable[31]]     = indexTable[144] ^ indexTable[140];
		cipherParams[indexTable[32]]     = indexTable[66] + indexTable[111] - indexTable[162] + indexTable[159] ^ indexTable[137] + indexTable[153] - indexTable[287] + indexTable[168];
		cipherParams[indexTable[33]]     = indexTable[55] ^ indexTable[41];
		cipherParams[indexTable[34]]     = indexTable[37] ^ indexTable[71] ^ (indexTable[89] ^ indexTable[36]);
		cipherParams[indexTable[35]]     = indexTable[42] ^ indexTable[11];
		cipherParams[indexTable[36]]     = indexTable[6] + indexTable[44] - indexTable[318] + indexTable[66] ^ indexTable[171] + indexTable[43] - indexTable[88] + indexTable[61];
		cipherParams[indexTable[37]]     = indexTable[98] ^ indexTable[65];
		cipherParams[indexTable[38]]     = indexTable[239] ^ indexTable[178] ^ (indexTable[196] ^ indexTable[179]);
		cipherParams[indexTable[39]]     = indexTable[151] ^ indexTable[179];
		cipherParams[indexTable[40]]     = indexTable[17] ^ indexTable[45] ^ (indexTable[148] ^ indexTable[146]);
		// (183 ^ 136) ^ (101 ^ 124) = 63 ^ 25 = 38, the color character that colorize passes to
		// ChatColor.
		cipherParams[indexTable[0]]      = indexTable[183] ^ indexTable[136] ^ (indexTable[101] ^ indexTable[124]);
		cipherParams[indexTable[41]]     = indexTable[9] ^ indexTable[34];
		cipherParams[indexTable[42]]     = indexTable[137] ^ indexTable[161];
		// One encodedStrings length is XORed with 140 ^ 164 = 40, so this entry changes whenever
		// that string's length changes.
		cipherParams[indexTable[43]]     = encodedStrings[indexTable[319]].length() ^ (indexTable[140] ^ indexTable[164]);
		cipherParams[indexTable[44]]     = indexTable[118] ^ indexTable[92];
		cipherParams[indexTable[45]]     = indexTable[117] + indexTable[113] - indexTable[64] + indexTable[70] ^ indexTable[204] + indexTable[159] - indexTable[320] + indexTable[182];
		cipherParams[indexTable[46]]     = indexTable[143] ^ indexTable[163];
		cipherParams[indexTable[47]]     = indexTable[137] ^ indexTable[164];
		cipherParams[indexTable[48]]     = indexTable[1] ^ indexTable[89] ^ (indexTable[251] ^ indexTable[129]);
		cipherParams[indexTable[49]]     = indexTable[101] ^ indexTable[29] ^ (indexTable[61] ^ indexTable[109]);
		cipherParams[indexTable[50]]     = indexTable[73] ^ indexTable[120];
		cipherParams[indexTable[51]]     = indexTable[79] ^ indexTable[127];
		cipherParams[indexTable[52]]     = indexTable[159] ^ indexTable[173];
		cipherParams[indexTable[53]]     = indexTable[69] ^ indexTable[7] ^ (indexTable[242] ^ indexTable[155]);
		cipherParams[indexTable[54]]     = indexTable[118] ^ indexTable[67];
		cipherParams[indexTable[55]]     = indexTable[115] ^ indexTable[106] ^ (indexTable[153] ^ indexTable[181]);
		cipherParams[indexTable[56]]     = indexTable[8] + indexTable[151] - indexTable[115] + indexTable[110] ^ indexTable[57] + indexTable[153] - indexTable[155] + indexTable[120];
		cipherParams[indexTable[57]]     = indexTable[226] ^ indexTable[206] ^ (indexTable[61] ^ indexTable[30]);
		cipherParams[indexTable[58]]     = indexTable[167] ^ indexTable[159];
		cipherParams[indexTable[59]]     = indexTable[4] ^ indexTable[60];
		cipherParams[indexTable[60]]     = indexTable[151] ^ indexTable[173];
		cipherParams[indexTable[61]]     = indexTable[128] ^ indexTable[193];
		cipherParams[indexTable[62]]     = indexTable[60] + indexTable[83] - indexTable[61] + indexTable[67] ^ indexTable[131] + indexTable[7] - indexTable[93] + indexTable[132];
		cipherParams[indexTable[63]]     = indexTable[87] ^ indexTable[107];
		cipherParams[indexTable[64]]     = indexTable[30] ^ indexTable[36];
		cipherParams[indexTable[65]]     = (indexTable[154] ^ indexTable[142]) & (indexTable[77] ^ indexTable[89] ^ indexTable[188]) ^ (indexTable[72] ^ indexTable[120]);
		cipherParams[indexTable[66]]     = indexTable[126] ^ indexTable[18] ^ (indexTable[132] ^ indexTable[170]);
		cipherParams[indexTable[67]]     = indexTable[218] ^ indexTable[142];
		cipherParams[indexTable[68]]     = indexTable[60] ^ indexTable[121];
		cipherParams[indexTable[69]]     = indexTable[6] ^ indexTable[81] ^ (indexTable[115] ^ indexTable[100]);
		cipherParams[indexTable[70]]     = indexTable[177] + indexTable[102] - indexTable[181] + indexTable[135] ^ indexTable[168] + indexTable[54] - indexTable[209] + indexTable[149];
		cipherParams[indexTable[71]]     = indexTable[198] ^ indexTable[165];
		cipherParams[indexTable[72]]     = indexTable[194] ^ indexTable[185];
		cipherParams[indexTable[73]]     = indexTable[0] ^ indexTable[119] ^ (indexTable[179] ^ indexTable[164]);
		cipherParams[indexTable[74]]     = indexTable[6] ^ indexTable[77];
		cipherParams[indexTable[75]]     = indexTable[108] ^ indexTable[120] ^ (indexTable[5] ^ indexTable[94]);
		cipherParams[indexTable[76]]     = indexTable[107] ^ indexTable[35];
		cipherParams[indexTable[77]]     = indexTable[91] ^ indexTable[18];
		cipherParams[indexTable[78]]     = indexTable[10] ^ indexTable[69];
		cipherParams[indexTable[79]]     = indexTable[126] ^ indexTable[54] ^ (indexTable[47] ^ indexTable[41]);
		cipherParams[indexTable[80]]     = indexTable[252] ^ indexTable[185];
		cipherParams[indexTable[81]]     = indexTable[40] ^ indexTable[105];
		cipherParams[indexTable[82]]     = indexTable[73] ^ indexTable[26];
		cipherParams[indexTable[83]]     = indexTable[82] + indexTable[115] - indexTable[123] + indexTable[79] ^ indexTable[162] + indexTable[93] - indexTable[82] + indexTable[26];
		cipherParams[indexTable[84]]     = indexTable[12] ^ indexTable[89];
		cipherParams[indexTable[85]]     = indexTable[123] ^ indexTable[41];
		cipherParams[indexTable[86]]     = indexTable[10] + indexTable[227] - indexTable[161] + indexTable[193] ^ indexTable[10] + indexTable[31] - indexTable[6] + indexTable[140];
		cipherParams[indexTable[87]]     = indexTable[49] + indexTable[12] - indexTable[30] + indexTable[115] ^ indexTable[93] + indexTable[146] - indexTable[172] + indexTable[129];
		cipherParams[indexTable[88]]     = indexTable[88] ^ indexTable[1];
		cipherParams[indexTable[89]]     = indexTable[7] + indexTable[126] - indexTable[49] + indexTable[143] ^ indexTable[34] + indexTable[67] - indexTable[21] + indexTable[102];
		cipherParams[indexTable[90]]     = indexTable[10] ^ indexTable[113] ^ (indexTable[137] ^ indexTable[168]);
		// Assigned last and read by initStrings as the decodedStrings size: (151 ^ 130) ^ (25 ^
		// 85) = 21 ^ 76 = 89.
		cipherParams[indexTable[3]]      = indexTable[151] ^ indexTable[130] ^ (indexTable[27] ^ indexTable[86]);
	}

    // Decodes every string constant of the command into its slot; slots are addressed through indexTable.
    private static void initLookupStrings() {
        // 314 slots, from indexTable[324]; the highest slot written, indexTable[323], is 313.
        encodedStrings = new String[indexTable[324]];
        // Each slot uses one of three decoders that read only indexTable, because cipherParams and
        // decodedStrings do not exist yet at this point in class initialization.
        encodedStrings[indexTable[2]] = xorDecode("", "");
        encodedStrings[indexTable[1]] = xorDecode("", "");
        encodedStrings[indexTable[4]] = xorDecode("", "");
        encodedStrings[indexTable[5]] = decryptDes("", "");
        encodedStrings[indexTable[6]] = decryptBlowfish("", "");
        encodedStrings[indexTable[7]] = decryptBlowfish("", "");
        encodedStrings[indexTable[8]] = decryptDes("", "");
        encodedStrings[indexTable[9]] = xorDecode("", "");
        encodedStrings[indexTable[10]] = xorDecode("", "");
        encodedStrings[indexTable[11]] = xorDecode("", "");
        encodedStrings[indexTable[12]] = xorDecode("", "");
        encodedStrings[indexTable[13]] = xorDecode("", "");
        encodedStrings[indexTable[14]] = xorDecode("", "");
        encodedStrings[indexTable[15]] = decryptBlowfish("", "");
        encodedStrings[indexTable[16]] = decryptDes("", "");
        encodedStrings[indexTable[17]] = decryptDes("", "");
        encodedStrings[indexTable[18]] = decryptBlowfish("", "");
        encodedStrings[indexTable[19]] = decryptDes("", "");
        encodedStrings[indexTable[20]] = decryptDes("", "");
        encodedStrings[indexTable[21]] = xorDecode("", "");
        encodedStrings[indexTable[22]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[23]] = xorDecode("", "");
        encodedStrings[indexTable[24]] = xorDecode("",
                "");
        encodedStrings[indexTable[25]] = xorDecode("", "");
        encodedStrings[indexTable[26]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[27]] = decryptBlowfish("", "");
        encodedStrings[indexTable[28]] = decryptDes("",
                "");
        encodedStrings[indexTable[29]] = xorDecode("", "");
        encodedStrings[indexTable[30]] = decryptDes("",
                "");
        encodedStrings[indexTable[31]] = decryptBlowfish("", "");
        encodedStrings[indexTable[32]] = xorDecode("", "");
        encodedStrings[indexTable[33]] = xorDecode("", "");
        encodedStrings[indexTable[34]] = xorDecode("", "");
        encodedStrings[indexTable[35]] = decryptBlowfish("", "");
        encodedStrings[indexTable[36]] = decryptDes("",
                "");
        encodedStrings[indexTable[37]] = decryptBlowfish("", "");
        encodedStrings[indexTable[38]] = decryptDes("", "");
        encodedStrings[indexTable[39]] = xorDecode("", "");
        encodedStrings[indexTable[40]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[0]] = xorDecode("", "");
        encodedStrings[indexTable[41]] = decryptDes("",
                "");
        encodedStrings[indexTable[42]] = decryptBlowfish("", "");
        encodedStrings[indexTable[43]] = xorDecode("", "");
        encodedStrings[indexTable[44]] = xorDecode("", "");
        encodedStrings[indexTable[45]] = xorDecode("",
                "");
        encodedStrings[indexTable[46]] = xorDecode("", "");
        encodedStrings[indexTable[47]] = decryptDes("",
                "");
        encodedStrings[indexTable[48]] = decryptDes("", "");
        encodedStrings[indexTable[49]] = decryptDes("", "");
        encodedStrings[indexTable[50]] = xorDecode("", "");
        encodedStrings[indexTable[51]] = decryptDes("",
                "");
        encodedStrings[indexTable[52]] = decryptDes("", "");
        encodedStrings[indexTable[53]] = decryptDes("",
                "");
        encodedStrings[indexTable[54]] = decryptBlowfish("", "");
        encodedStrings[indexTable[55]] = decryptBlowfish("", "");
        encodedStrings[indexTable[56]] = decryptDes("", "");
        encodedStrings[indexTable[57]] = decryptBlowfish("", "");
        encodedStrings[indexTable[58]] = decryptBlowfish("", "");
        encodedStrings[indexTable[59]] = xorDecode("",
                "");
        encodedStrings[indexTable[60]] = decryptDes("", "");
        encodedStrings[indexTable[61]] = decryptDes("",
                "");
        encodedStrings[indexTable[62]] = xorDecode("", "");
        encodedStrings[indexTable[63]] = decryptDes("", "");
        encodedStrings[indexTable[64]] = xorDecode("", "");
        encodedStrings[indexTable[65]] = decryptDes("",
                "");
        encodedStrings[indexTable[66]] = decryptBlowfish("", "");
        encodedStrings[indexTable[67]] = decryptDes("",
                "");
        encodedStrings[indexTable[68]] = xorDecode("", "");
        encodedStrings[indexTable[69]] = decryptDes("", "");
        encodedStrings[indexTable[70]] = decryptBlowfish("", "");
        encodedStrings[indexTable[71]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[72]] = decryptDes("", "");
        encodedStrings[indexTable[73]] = xorDecode("",
                "");
        encodedStrings[indexTable[74]] = xorDecode("", "");
        encodedStrings[indexTable[75]] = xorDecode("", "");
        encodedStrings[indexTable[76]] = xorDecode("", "");
        encodedStrings[indexTable[77]] = xorDecode("", "");
        encodedStrings[indexTable[78]] = decryptBlowfish("", "");
        encodedStrings[indexTable[79]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[80]] = decryptDes("", "");
        encodedStrings[indexTable[81]] = decryptBlowfish("", "");
        encodedStrings[indexTable[82]] = decryptBlowfish("", "");
        encodedStrings[indexTable[83]] = xorDecode("", "");
        encodedStrings[indexTable[84]] = xorDecode("", "");
        encodedStrings[indexTable[85]] = decryptDes("",
                "");
        encodedStrings[indexTable[86]] = decryptBlowfish("", "");
        encodedStrings[indexTable[87]] = xorDecode("",
                "");
        encodedStrings[indexTable[88]] = decryptBlowfish("", "");
        encodedStrings[indexTable[89]] = decryptDes("", "");
        encodedStrings[indexTable[90]] = xorDecode("", "");
        encodedStrings[indexTable[3]] = decryptDes("",
                "");
        encodedStrings[indexTable[91]] = decryptDes("", "");
        encodedStrings[indexTable[92]] = decryptBlowfish("", "");
        encodedStrings[indexTable[93]] = decryptBlowfish("", "");
        encodedStrings[indexTable[94]] = xorDecode("", "");
        encodedStrings[indexTable[95]] = decryptBlowfish("", "");
        encodedStrings[indexTable[96]] = decryptDes("",
                "");
        encodedStrings[indexTable[97]] = decryptBlowfish("", "");
        encodedStrings[indexTable[98]] = decryptBlowfish("", "");
        encodedStrings[indexTable[99]] = xorDecode("", "");
        encodedStrings[indexTable[100]] = xorDecode("", "");
        encodedStrings[indexTable[101]] = decryptBlowfish("", "");
        encodedStrings[indexTable[102]] = xorDecode("", "");
        encodedStrings[indexTable[103]] = xorDecode("", "");
        encodedStrings[indexTable[104]] = decryptDes("",
                "");
        encodedStrings[indexTable[105]] = decryptBlowfish("", "");
        encodedStrings[indexTable[106]] = xorDecode("", "");
        encodedStrings[indexTable[107]] = xorDecode("", "");
        encodedStrings[indexTable[108]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[109]] = decryptBlowfish("", "");
        encodedStrings[indexTable[110]] = xorDecode("", "");
        encodedStrings[indexTable[111]] = decryptBlowfish("", "");
        encodedStrings[indexTable[112]] = decryptDes("",
                "");
        encodedStrings[indexTable[113]] = decryptDes("", "");
        encodedStrings[indexTable[114]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[115]] = decryptDes("", "");
        encodedStrings[indexTable[116]] = decryptDes("", "");
        encodedStrings[indexTable[117]] = decryptBlowfish("", "");
        encodedStrings[indexTable[118]] = decryptDes("",
                "");
        encodedStrings[indexTable[119]] = xorDecode("", "");
        encodedStrings[indexTable[120]] = decryptDes("", "");
        encodedStrings[indexTable[121]] = decryptBlowfish("", "");
        encodedStrings[indexTable[122]] = decryptDes("", "");
        encodedStrings[indexTable[123]] = xorDecode("", "");
        encodedStrings[indexTable[124]] = decryptDes("",
                "");
        encodedStrings[indexTable[125]] = xorDecode("", "");
        encodedStrings[indexTable[126]] = decryptDes("",
                "");
        encodedStrings[indexTable[127]] = decryptDes("", "");
        encodedStrings[indexTable[128]] = xorDecode("", "");
        encodedStrings[indexTable[129]] = decryptBlowfish("", "");
        encodedStrings[indexTable[130]] = decryptBlowfish("", "");
        encodedStrings[indexTable[131]] = decryptDes("", "");
        encodedStrings[indexTable[132]] = xorDecode("", "");
        encodedStrings[indexTable[133]] = xorDecode("", "");
        encodedStrings[indexTable[134]] = xorDecode("", "");
        encodedStrings[indexTable[135]] = decryptDes("", "");
        encodedStrings[indexTable[136]] = decryptDes("", "");
        encodedStrings[indexTable[137]] = xorDecode("", "");
        encodedStrings[indexTable[138]] = decryptDes("",
                "");
        encodedStrings[indexTable[139]] = xorDecode("", "");
        encodedStrings[indexTable[140]] = xorDecode("",
                "");
        encodedStrings[indexTable[141]] = decryptBlowfish("", "");
        encodedStrings[indexTable[142]] = xorDecode("", "");
        encodedStrings[indexTable[143]] = decryptDes("", "");
        encodedStrings[indexTable[144]] = decryptDes("",
                "");
        encodedStrings[indexTable[145]] = decryptBlowfish("", "");
        encodedStrings[indexTable[146]] = decryptDes("",
                "");
        encodedStrings[indexTable[147]] = xorDecode("", "");
        encodedStrings[indexTable[148]] = decryptDes("",
                "");
        encodedStrings[indexTable[149]] = xorDecode("", "");
        encodedStrings[indexTable[150]] = xorDecode("",
                "");
        encodedStrings[indexTable[151]] = decryptBlowfish("", "");
        encodedStrings[indexTable[152]] = decryptDes("", "");
        encodedStrings[indexTable[153]] = decryptDes("", "");
        encodedStrings[indexTable[154]] = xorDecode("",
                "");
        encodedStrings[indexTable[155]] = decryptDes("", "");
        encodedStrings[indexTable[156]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[157]] = decryptBlowfish("", "");
        encodedStrings[indexTable[158]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[159]] = xorDecode("", "");
        encodedStrings[indexTable[160]] = decryptDes("",
                "");
        encodedStrings[indexTable[161]] = xorDecode("", "");
        encodedStrings[indexTable[162]] = decryptDes("",
                "");
        encodedStrings[indexTable[163]] = xorDecode("", "");
        encodedStrings[indexTable[164]] = xorDecode("",
                "");
        encodedStrings[indexTable[165]] = xorDecode("", "");
        encodedStrings[indexTable[166]] = decryptDes("", "");
        encodedStrings[indexTable[167]] = xorDecode("", "");
        encodedStrings[indexTable[168]] = xorDecode("", "");
        encodedStrings[indexTable[169]] = xorDecode("", "");
        encodedStrings[indexTable[170]] = decryptDes("", "");
        encodedStrings[indexTable[171]] = xorDecode("", "");
        encodedStrings[indexTable[172]] = xorDecode("", "");
        encodedStrings[indexTable[173]] = decryptBlowfish("", "");
        encodedStrings[indexTable[174]] = decryptDes("", "");
        encodedStrings[indexTable[175]] = xorDecode("", "");
        encodedStrings[indexTable[176]] = decryptDes("", "");
        encodedStrings[indexTable[177]] = xorDecode("", "");
        encodedStrings[indexTable[178]] = xorDecode("", "");
        encodedStrings[indexTable[179]] = xorDecode("", "");
        encodedStrings[indexTable[180]] = decryptBlowfish("", "");
        encodedStrings[indexTable[181]] = decryptBlowfish("", "");
        encodedStrings[indexTable[182]] = decryptBlowfish("", "");
        encodedStrings[indexTable[183]] = decryptBlowfish("", "");
        // From here the target slots are no longer in index order, because they are taken from the
        // irregular run of indexTable values above slot 183.
        encodedStrings[indexTable[189]] = decryptDes("", "");
        encodedStrings[indexTable[185]] = decryptDes("", "");
        encodedStrings[indexTable[195]] = decryptBlowfish("", "");
        encodedStrings[indexTable[193]] = xorDecode("", "");
        encodedStrings[indexTable[200]] = decryptDes("", "");
        encodedStrings[indexTable[184]] = xorDecode("", "");
        encodedStrings[indexTable[203]] = decryptBlowfish("", "");
        encodedStrings[indexTable[204]] = decryptDes("", "");
        encodedStrings[indexTable[205]] = decryptBlowfish("", "");
        encodedStrings[indexTable[206]] = decryptBlowfish("", "");
        encodedStrings[indexTable[201]] = decryptDes("", "");
        encodedStrings[indexTable[207]] = decryptBlowfish("", "");
        encodedStrings[indexTable[196]] = decryptBlowfish("", "");
        encodedStrings[indexTable[209]] = decryptBlowfish("", "");
        encodedStrings[indexTable[191]] = xorDecode("", "");
        encodedStrings[indexTable[210]] = decryptDes("", "");
        encodedStrings[indexTable[187]] = xorDecode("", "");
        encodedStrings[indexTable[211]] = decryptBlowfish("", "");
        encodedStrings[indexTable[212]] = decryptDes("", "");
        encodedStrings[indexTable[213]] = decryptBlowfish("", "");
        encodedStrings[indexTable[214]] = decryptDes("", "");
        encodedStrings[indexTable[216]] = xorDecode("", "");
        encodedStrings[indexTable[217]] = decryptDes("", "");
        encodedStrings[indexTable[218]] = xorDecode("", "");
        encodedStrings[indexTable[219]] = decryptBlowfish("", "");
        encodedStrings[indexTable[220]] = xorDecode("", "");
        encodedStrings[indexTable[221]] = xorDecode("", "");
        encodedStrings[indexTable[223]] = decryptBlowfish("", "");
        encodedStrings[indexTable[224]] = decryptDes("", "");
        encodedStrings[indexTable[225]] = xorDecode("", "");
        encodedStrings[indexTable[226]] = decryptBlowfish("", "");
        encodedStrings[indexTable[227]] = xorDecode("", "");
        encodedStrings[indexTable[228]] = decryptBlowfish("", "");
        encodedStrings[indexTable[229]] = xorDecode("", "");
        encodedStrings[indexTable[230]] = xorDecode("", "");
        encodedStrings[indexTable[186]] = decryptDes("", "");
        encodedStrings[indexTable[231]] = xorDecode("", "");
        encodedStrings[indexTable[232]] = decryptDes("", "");
        encodedStrings[indexTable[233]] = xorDecode("", "");
        encodedStrings[indexTable[234]] = xorDecode("", "");
        encodedStrings[indexTable[198]] = decryptBlowfish("", "");
        encodedStrings[indexTable[235]] = decryptBlowfish("", "");
        encodedStrings[indexTable[236]] = xorDecode("", "");
        encodedStrings[indexTable[192]] = decryptBlowfish("", "");
        encodedStrings[indexTable[237]] = decryptBlowfish("", "");
        encodedStrings[indexTable[238]] = decryptDes("", "");
        encodedStrings[indexTable[239]] = decryptBlowfish("", "");
        encodedStrings[indexTable[240]] = decryptDes("", "");
        encodedStrings[indexTable[241]] = decryptDes("", "");
        encodedStrings[indexTable[242]] = decryptBlowfish("", "");
        encodedStrings[indexTable[197]] = xorDecode("", "");
        encodedStrings[indexTable[243]] = decryptBlowfish("", "");
        encodedStrings[indexTable[199]] = xorDecode("", "");
        encodedStrings[indexTable[244]] = decryptDes("", "");
        encodedStrings[indexTable[245]] = decryptBlowfish("", "");
        encodedStrings[indexTable[246]] = decryptDes("", "");
        encodedStrings[indexTable[247]] = decryptBlowfish("", "");
        encodedStrings[indexTable[190]] = xorDecode("", "");
        encodedStrings[indexTable[202]] = decryptDes("", "");
        encodedStrings[indexTable[248]] = xorDecode("", "");
        encodedStrings[indexTable[249]] = decryptBlowfish("", "");
        encodedStrings[indexTable[250]] = decryptBlowfish("", "");
        encodedStrings[indexTable[251]] = decryptDes("", "");
        encodedStrings[indexTable[252]] = xorDecode("", "");
        encodedStrings[indexTable[253]] = xorDecode("", "");
        encodedStrings[indexTable[255]] = decryptBlowfish("", "");
        encodedStrings[indexTable[256]] = xorDecode("", "");
        encodedStrings[indexTable[257]] = xorDecode("", "");
        encodedStrings[indexTable[215]] = xorDecode("", "");
        encodedStrings[indexTable[258]] = xorDecode("", "");
        encodedStrings[indexTable[259]] = decryptBlowfish("", "");
        encodedStrings[indexTable[194]] = decryptDes("", "");
        encodedStrings[indexTable[260]] = xorDecode("", "");
        encodedStrings[indexTable[261]] = decryptDes("", "");
        encodedStrings[indexTable[262]] = xorDecode("", "");
        encodedStrings[indexTable[263]] = xorDecode("", "");
        encodedStrings[indexTable[264]] = decryptBlowfish("", "");
        encodedStrings[indexTable[265]] = xorDecode("", "");
        encodedStrings[indexTable[266]] = xorDecode("", "");
        encodedStrings[indexTable[267]] = xorDecode("", "");
        encodedStrings[indexTable[268]] = decryptBlowfish("", "");
        encodedStrings[indexTable[269]] = xorDecode("", "");
        encodedStrings[indexTable[270]] = decryptBlowfish("", "");
        encodedStrings[indexTable[271]] = xorDecode("", "");
        encodedStrings[indexTable[272]] = decryptBlowfish("", "");
        encodedStrings[indexTable[273]] = decryptBlowfish("", "");
        encodedStrings[indexTable[274]] = decryptBlowfish("", "");
        encodedStrings[indexTable[275]] = decryptBlowfish("", "");
        encodedStrings[indexTable[276]] = decryptBlowfish("", "");
        encodedStrings[indexTable[277]] = decryptDes("", "");
        encodedStrings[indexTable[278]] = decryptBlowfish("", "");
        encodedStrings[indexTable[279]] = decryptDes("", "");
        encodedStrings[indexTable[280]] = decryptDes("", "");
        encodedStrings[indexTable[281]] = decryptBlowfish("", "");
        encodedStrings[indexTable[282]] = xorDecode("", "");
        encodedStrings[indexTable[283]] = decryptBlowfish("", "");
        encodedStrings[indexTable[284]] = decryptDes("", "");
        encodedStrings[indexTable[286]] = decryptDes("", "");
        encodedStrings[indexTable[287]] = decryptBlowfish("", "");
        encodedStrings[indexTable[288]] = xorDecode("", "");
        encodedStrings[indexTable[289]] = decryptDes("", "");
        encodedStrings[indexTable[290]] = decryptDes("", "");
        encodedStrings[indexTable[291]] = decryptDes("", "");
        encodedStrings[indexTable[292]] = xorDecode("", "");
        encodedStrings[indexTable[293]] = xorDecode("", "");
        encodedStrings[indexTable[294]] = decryptDes("", "");
        encodedStrings[indexTable[295]] = xorDecode("", "");
        encodedStrings[indexTable[296]] = decryptBlowfish("", "");
        encodedStrings[indexTable[297]] = xorDecode("", "");
        encodedStrings[indexTable[298]] = decryptBlowfish("", "");
        encodedStrings[indexTable[299]] = xorDecode("", "");
        encodedStrings[indexTable[300]] = xorDecode("", "");
        encodedStrings[indexTable[301]] = xorDecode("", "");
        encodedStrings[indexTable[303]] = decryptDes("", "");
        encodedStrings[indexTable[304]] = decryptDes("", "");
        encodedStrings[indexTable[305]] = decryptBlowfish("", "");
        encodedStrings[indexTable[306]] = xorDecode("", "");
        encodedStrings[indexTable[307]] = xorDecode("", "");
        encodedStrings[indexTable[308]] = decryptBlowfish("", "");
        // Slots indexTable[309] to indexTable[311] hold the digest, key-algorithm and
        // transformation names that decryptAes passes to MessageDigest, SecretKeySpec and Cipher.
        encodedStrings[indexTable[309]] = decryptDes("", "");
        encodedStrings[indexTable[310]] = decryptDes("", "");
        encodedStrings[indexTable[311]] = decryptBlowfish("", "");
        // Slots indexTable[312] to indexTable[315] are read by buildDecodeTable for their lengths,
        // which become cipherParams entries 0, 2, 3 and 4.
        encodedStrings[indexTable[312]] = xorDecode("", "");
        encodedStrings[indexTable[313]] = decryptDes("", "");
        encodedStrings[indexTable[314]] = decryptBlowfish("", "");
        encodedStrings[indexTable[315]] = xorDecode("", "");
        // This slot is read by buildDecodeTable for its length, which is mixed into
        // cipherParams[42].
        encodedStrings[indexTable[319]] = decryptDes("", "");
        // Slots indexTable[321] to indexTable[323] hold the digest, key-algorithm and
        // transformation names for decryptBlowfishTable, so they must be set before initStrings
        // runs.
        encodedStrings[indexTable[321]] = decryptBlowfish("", "");
        encodedStrings[indexTable[322]] = decryptBlowfish("", "");
        encodedStrings[indexTable[323]] = xorDecode("", "");
    }
}
