/*
 * Runs a points command: a player with no arguments gets their own points message, any argument
 * needs a permission, and the console gets a plain usage line when it gives none. The first
 * argument is compared case-insensitively against entries of the static messages table to pick a
 * reply-only branch or one of two branches that add or remove points on an online target's HData
 * and notify both sides, each in their own language. All literal text used here, such as the
 * permission node, subcommand words and usage lines, lives in that table. A static initializer
 * builds it in four dependent steps: an integer pool, then a string pool decoded from it, then
 * index constants, then the messages themselves.
 */
package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Registered as a Bukkit executor; it keeps no per-call state, since everything per sender is
 * looked up fresh on each invocation.
 */
public class PointsCommand implements CommandExecutor {

    /**
     * Gives access to the game manager (per-player HData), the language manager and the numeric
     * check used to validate amounts.
     */
    private final BedWars plugin;

    public PointsCommand (BedWars bedWars) {
        this.plugin = bedWars;
    }


    /**
     * Returns true for every handled path, including rejected input, and false only when the first
     * argument matches no branch.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Chosen from the sender: a player's stored language, or the default language for the
        // console. All language-formatted feedback to the sender uses it.
        Language language;

        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Player data is looked up by UUID, and its language field selects the Language that
            // formats every reply to this player.
            HData pD = plugin.getGameManager().getData(player.getUniqueId());
            language = plugin.getLanguageManager().getLanguage(pD.getLanguage());

            // With no arguments a player sees their points and returns before the permission
            // check, so viewing needs no permission.
            if (args.length < 1) {
                language.send(player, LanguageProvider.POINTS_SEE, new String[0]);
                return true;
            }

            // Any argument from a player requires the permission named by messages[0]; the console
            // branch never runs this check.
            if (!player.hasPermission(messages[0]))
            {
                language.send(player, LanguageProvider.COMMAND_PERMISSION, new String[0]);
                return true;
            }
        } else {
            // The console gets the default language and skips the permission gate entirely.
            language = plugin.getLanguageManager().getDefaultLanguage();
            if (args.length < 1) {
                // Console usage text is sent raw in red from the table, not through the language
                // system.
                sender.sendMessage(ChatColor.RED + messages[1]);
                return true;
            }
        }

        // The branches are separate ifs, but each one returns, so at most one runs. This first
        // branch only replies with a fixed table line.
        if (args[0].equalsIgnoreCase(messages[2])) {
            sender.sendMessage(ChatColor.RED + messages[3]);
            return true;
        } if (args[0].equalsIgnoreCase(messages[4])) {
            // Needs subcommand, player name and amount, for example three arguments like [word,
            // "Steve", "5"]; two or fewer gets the red usage line.
            if (args.length < 3) {
                sender.sendMessage(ChatColor.RED + messages[5]);
                return true;
            }
            // Only online players can be targeted; offline names fall through to the POINTS_ONLINE
            // reply.
            Player target = getOnlinePlayer(args[1]);
            if (target == null) {
                language.send(sender, LanguageProvider.POINTS_ONLINE, new String[0]);
                return true;
            }
            // isNumeric gates parseDouble so a non-numeric amount gets a message instead of a
            // NumberFormatException.
            if (!plugin.getUtil().isNumeric(args[2])) {
                language.send(sender, LanguageProvider.POINTS_INTEGER, new String[0]);
                return true;
            }
            // The target's own data is changed here, not the sender's, so points can be given to
            // oneself only by naming oneself.
            HData playerData = plugin.getGameManager().getData(target.getUniqueId());
            playerData.addPoints(Double.parseDouble(args[2]));
            // The array alternates a table entry with a value: the target name, then the amount
            // exactly as typed (args[2]), not the parsed double.
            language.send(sender, LanguageProvider.POINTS_SENDER_ADD, new String[]{messages[6], target.getName(), messages[7], args[2]});
            // The target is notified in their own stored language, which can differ from the
            // sender's.
            Language targetLanguage = plugin.getLanguageManager().getLanguage(playerData.getLanguage());
            // Uses sender.getName(), so console-initiated changes are reported with the console
            // sender's name.
            targetLanguage.send(target, LanguageProvider.POINTS_TARGET_ADD, new String[]{messages[8], sender.getName(), messages[9], args[2]});
            return true;
        } if (args[0].equalsIgnoreCase(messages[10])) {
            if (args.length < 3) {
                sender.sendMessage(ChatColor.RED + messages[11]);
                return true;
            }
            Player target = getOnlinePlayer(args[1]);
            if (target == null) {
                language.send(sender, LanguageProvider.POINTS_ONLINE, new String[0]);
                return true;
            }
            if (!plugin.getUtil().isNumeric(args[2])) {
                language.send(sender, LanguageProvider.POINTS_INTEGER, new String[0]);
                return true;
            }
            HData playerData = plugin.getGameManager().getData(target.getUniqueId());
            // How a removal larger than the current balance is handled is left to
            // HData.removePoints.
            playerData.removePoints(Double.parseDouble(args[2]));
            language.send(sender, LanguageProvider.POINTS_SENDER_REMOVE, new String[]{messages[12], target.getName(), messages[13], args[2]});
            Language targetLanguage = plugin.getLanguageManager().getLanguage(playerData.getLanguage());
            targetLanguage.send(target, LanguageProvider.POINTS_TARGET_REMOVE, new String[]{messages[14], sender.getName(), messages[15], args[2]});
            return true;
        }
        // Returning false makes Bukkit also show the command's configured usage after this red
        // line.
        sender.sendMessage(ChatColor.RED + messages[16]);
        return false;
    }

    /**
     * Linear scan with case-insensitive exact-name match; returns the first match or null, and
     * never matches partial names.
     */
    private Player getOnlinePlayer(String target) {
        for(Player player : Bukkit.getOnlinePlayers()) {
            if(player.getName().equalsIgnoreCase(target)) return player;
        }
        return null;
    }

    /**
     * Holds the integers that every later step uses as array indices, array sizes, key lengths and
     * cipher modes.
     */
    private static int[] intPool;
    /**
     * Sized and indexed through intPool; slots never assigned stay null.
     */
    private static String[] stringPool;
    /**
     * Read by onCommand through fixed indices, so each index used there must be a slot filled by
     * initMessages.
     */
    private static String[] messages;
    /**
     * Indices and values derived partly from lengths of decoded stringPool entries, so it depends
     * on stringPool.
     */
    private static int[] intConstants;

    // The message table is decoded from the pools below when the class loads.
    static {
        // Order is required: each step reads arrays filled by the one before it. Any exception
        // escaping these calls fails class initialization, and the command class then cannot be
        // used at all.
        initIntPool();
        initStringPool();
        initIntConstants();
        initMessages();
    }

    /**
     * Fills every slot from 0 to 100 with constant expressions evaluated at class load; nothing
     * here reads other state.
     */
    private static void initIntPool() {
        // The extra slot makes index 100 valid; that slot supplies the string pool's size.
        intPool = new int[100 + 1];

        intPool[0] = " ".length();
        intPool[1] = (0x7C ^ 0x41 ^ (0x16 ^ 0x4B)) & (0x1A ^ 0x52 ^ (0xAB ^ 0x83) ^ -" ".length());
        intPool[2] =  0xAA ^0xA2;
        intPool[3] =  "  ".length();
        intPool[4] =  "   ".length();
        intPool[5] = 177+81-177+114 ^ 85+175-90+29;
        intPool[6] = 113+16-110+118 ^ 132+45-42+9;
        intPool[7] =  89+115-200+130;
        intPool[8] = (0xB4 ^ 0x97) + (66+12-(-34)+34) - (0xC2 ^ 0xA9) + (0x3B ^ 0x68);
        intPool[9] =  84+85-48+32;
        intPool[10] =  0x4C ^ 0x5F;
        intPool[11] = 32+65-33+104 ^ 165+73-101+58;
        intPool[12] = 0xD9 ^ 0x89 ^ (0x3A ^ 0x76);
        intPool[13] =  0x83 ^ 0xBE;
        intPool[14] =  0x9F ^ 0x9A;
        intPool[15] =  0x93 ^ 0xC4;
        intPool[16] = 0x23 ^ 0x45 ^ (0x5F ^ 0x40);
        intPool[17] =  0x7F ^ 0x5C;
        intPool[18] =  0x32 ^ 0x3F;
        intPool[19] = -" ".length();
        intPool[20] =  0x96 ^ 0x87;
        intPool[21] = 58+75-92+88 ^ 112+91-190+122;
        intPool[22] = 151+69-95+30 ^ 146+26-165+149;
        intPool[23] = 0xDA ^ 0xA3 ^ (0x2B ^ 0x5B);
        intPool[24] = 172+29-13+2 ^ 101+140-209+148;
        intPool[25] = 8+41-(-5)+146 ^ 78+120-170+167;
        intPool[26] =  0x41 ^ 0x4D;
        intPool[27] =  0x33 ^ 0x3D;
        intPool[28] =  0x38 ^ 0x37;
        intPool[29] = 130+110-118+38 ^ 51+170-201+156;
        intPool[30] =  0x48 ^ 5 ^ (0x74 ^ 0x2B);
        intPool[31] =  0x46 ^ 0x30 ^ (0x5E ^ 0x3C);
        intPool[32] =  0xB8 ^ 0xAD;
        intPool[33] =  0x45 ^ 0x53;
        intPool[34] =  0xCE ^ 0x95 ^ (0xE4 ^ 0xA8);
        intPool[35] =  0xBF ^ 0xA7;
        intPool[36] =  0x6C ^ 0x77 ^ " ".length();
        intPool[37] =  0xAF ^ 0xB4;
        intPool[38] =  0xDC ^ 0x89 ^ (0x67 ^ 0x2F);
        intPool[39] =  0x42 ^ 0x55 ^ (0x33 ^ 0x3A);
        intPool[40] =  0x6C ^ 0x73;
        intPool[41] =  0x5B ^ 0x7B;
        intPool[42] =  0xA1 ^ 0x80;
        intPool[43] =  0x17 ^ 0 ^ (0x9E ^ 0xAB);
        intPool[44] =  0x10 ^ 0x34;
        intPool[45] =  75+15-74+118 ^ 41+87-(-21)+14;
        intPool[46] =  0xBF ^ 0x94 ^ (0x5F ^ 0x52);
        intPool[47] =  0x8D ^ 0xAA;
        intPool[48] =  0x64 ^ 0x4C;
        intPool[49] =  0x14 ^ 5 ^ (0x67 ^ 0x3C);
        intPool[50] =  0x9D ^ 0xB2;
        intPool[51] =  0xEF ^ 0x8E;
        intPool[52] =  0x5A ^ 0x13;
        intPool[53] = (0x32 ^ 0xE) + (0xBE ^ 0xB8) - (0x51 ^ 0x75) + (0xA9 ^ 0xC5);
        intPool[54] =  129+45-79+63;
        intPool[55] =  0xEC ^ 0xB7;
        intPool[56] =  0x34 ^ 0x15 ^ (0x11 ^ 0x72);
        intPool[57] =  40+87-12+15 + (0x29 ^ 0x7B) - (0xEF ^ 0xBB) + (0x91 ^ 0x82);
        intPool[58] =  161+174-206+71;
        intPool[59] = (0xF8 ^ 0xB9) + (0x44 ^ 0x21) - (111+68-87+42) + (0x5F ^ 0x33);
        intPool[60] = 19+65-76+141 ^ 74+144-195+165;
        intPool[61] =  0x9D ^ 0xB7;
        intPool[62] =  0x70 ^ 0x48 ^ (0xBC ^ 0xAF);
        intPool[63] = -(0x4A ^ 0x64);
        intPool[64] =  46+13-10+78;
        intPool[65] =  0x7B ^ 0x2F;
        intPool[66] = -(150+140-141+69 ^ 165+113-184+104);
        intPool[67] =  "   ".length() ^ (0x2D ^ 0x68);
        intPool[68] =  0x55 ^ 0xC;
        intPool[69] = 56+62-80+154 ^ 83+100-101+49;
        intPool[70] =  0x12 ^ 0x29;
        intPool[71] =  8+1-(-10)+132 ^ 45+169-175+148;
        intPool[72] =  0xF5 ^ 0x90;
        intPool[73] =  0xB7 ^ 0x9A ^ (0x6A ^ 0x72);
        intPool[74] =  0x47 ^ 0x2A ^ (0x5D ^ 0xC);
        intPool[75] =  0x19 ^ 0xA ^ (0x90 ^ 0xBC);
        intPool[76] = (0x7A ^ 0x3B) + (0x14 ^ 0x3E) - (0x28 ^ 0x71) + (0x3C ^ 0x47);
        intPool[77] = (0x79 ^ 0x24) + (0x5A ^ 0x2B) - (0xEE ^ 0xA8) + (0x62 ^ 0x6B);
        intPool[78] =  139+70-98+62;
        intPool[79] =  0x2C ^ 0x58;
        intPool[80] =  0xED ^ 0x80;
        intPool[81] =  67+79-89+111 + (75+143-163+92) - (120+15-124+133) + (0x3C ^ 0x3A);
        intPool[82] =  0xB3 ^ 0xC5;
        intPool[83] =  26+35-(-49)+42;
        intPool[84] = 193+168-335+182 ^ 103+187-275+175;
        intPool[85] = 228+182-183+4 ^ 92+21-27+92;
        intPool[86] = " ".length() ^ (0x25 ^ 0x60);
        intPool[87] =  7 ^ 0x61;
        intPool[88] =  24+89-112+134;
        intPool[89] =  22+93-110+177;
        intPool[90] = (0x41 ^ 0x17) + (0x70 ^ 0x27) - (152+143-182+46) + (0x76 ^ 0xD);
        intPool[91] =  0xCB ^ 0x99 ^ (0x2E ^ 0x16);
        intPool[92] =  48+87-71+113 ^ 82+110-82+33;
        intPool[93] =  0xD5 ^ 0x9E ^ (0x53 ^ 0x29);
        intPool[94] =  0x7F ^ 0x59 ^ (5 ^ 0xE);
        intPool[95] =  0x28 ^ 6;
        intPool[96] =  0x72 ^ 0x2F ^ (0xFA ^ 0x97);
        intPool[97] =  0x7C ^ 7;
        intPool[98] = (0x24 ^ 0x13) + (0xDE ^ 0x93) - (0xC ^ 0x69) + (0x1F ^ 0x68);
        intPool[99] =  100+70-169+138;
        intPool[100] = 0x1D ^ 0x2F;
    }

    private static void initStringPool() {
        // Slot count comes from intPool[100]; every index below must be smaller than it or class
        // loading fails with an ArrayIndexOutOfBoundsException.
        stringPool = new String[intPool[100]];

        // Only decodeXorKeyed, decryptAes and decryptDes are usable here, because they read only
        // intPool. The other three decoders read stringPool and intConstants, which are not ready
        // yet. A failed decryption stores null in its slot.
        stringPool[intPool[1]] = decodeXorKeyed("", "");

        stringPool[intPool[0]] = decryptAes("",
                "");

        stringPool[intPool[3]] = decryptDes("",
                "");

        stringPool[intPool[4]] = decryptDes("",
                "");

        stringPool[intPool[5]] = decryptDes("",
                "");

        stringPool[intPool[14]] = decodeXorKeyed("", "");

        stringPool[intPool[21]] = decryptAes("",
                "");

        stringPool[intPool[22]] = decodeXorKeyed("", "");

        stringPool[intPool[2]] = decryptDes("", "");

        stringPool[intPool[23]] = decodeXorKeyed("", "");

        stringPool[intPool[24]] = decodeXorKeyed("", "");

        stringPool[intPool[25]] = decryptDes("", "");

        stringPool[intPool[26]] = decodeXorKeyed("", "");

        stringPool[intPool[18]] = decryptDes("", "");

        stringPool[intPool[27]] = decryptAes("",
                "");

        stringPool[intPool[28]] = decryptAes("",
                "");

        stringPool[intPool[29]] = decryptAes("",
                "");

        stringPool[intPool[20]] = decodeXorKeyed("", "");

        stringPool[intPool[30]] = decodeXorKeyed("", "");

        stringPool[intPool[10]] = decodeXorKeyed("", "");

        stringPool[intPool[31]] = decryptDes("", "");

        stringPool[intPool[32]] = decryptAes("",
                "");

        stringPool[intPool[33]] = decryptAes("",
                "");

        stringPool[intPool[34]] = decryptDes("", "");

        stringPool[intPool[35]] = decryptDes("", "");

        stringPool[intPool[6]] = decodeXorKeyed("", "");

        stringPool[intPool[36]] = decodeXorKeyed("", "");

        stringPool[intPool[37]] = decryptDes("", "");

        stringPool[intPool[12]] = decodeXorKeyed("", "");

        stringPool[intPool[38]] = decryptDes("", "");

        stringPool[intPool[39]] = decryptDes("", "");

        stringPool[intPool[40]] = decryptAes("",
                "");

        stringPool[intPool[41]] = decodeXorKeyed("", "");

        stringPool[intPool[42]] = decodeXorKeyed("", "");

        stringPool[intPool[43]] = decryptAes("",
                "");

        stringPool[intPool[17]] = decryptDes("", "");

        stringPool[intPool[44]] = decryptDes("", "");

        stringPool[intPool[45]] = decodeXorKeyed("", "");

        stringPool[intPool[46]] = decryptDes("", "");

        stringPool[intPool[47]] = decryptDes("", "");

        stringPool[intPool[48]] = decryptAes("",
                "");

        stringPool[intPool[60]] = decryptDes("", "");

        stringPool[intPool[61]] = decryptDes("", "");

        stringPool[intPool[62]] = decryptAes("",
                "");

        stringPool[intPool[71]] = decodeXorKeyed("", "");

        stringPool[intPool[94]] = decodeXorKeyed("", "");

        stringPool[intPool[95]] = decodeXorKeyed("", "");

        stringPool[intPool[50]] = decryptAes("",
                "");

        stringPool[intPool[96]] = decryptDes("", "");

        stringPool[intPool[93]] = decryptAes("",
                "");

    }

    private static void initIntConstants() {
        // Sized by intPool[30]; every intPool index used on the left side below must fall inside
        // that size.
        intConstants = new int[intPool[30]];

        // Derived from a decoded string's length, so a null entry from a failed decryption throws
        // a NullPointerException during class initialization.
        intConstants[intPool[1]] =  stringPool[intPool[48]].length();
        // The remaining constants are mixed from pool values with XOR, addition and subtraction;
        // only the resulting integers matter.
        intConstants[intPool[0]] = (intPool[49] ^ intPool[50] ^ (intPool[51] ^ intPool[18])) & (intPool[52]+intPool[53]-intPool[54]+intPool[55] ^ intPool[56]+intPool[57]-intPool[58]+intPool[59] ^ -stringPool[intPool[60]].length());
        intConstants[intPool[3]] =  stringPool[intPool[61]].length();
        intConstants[intPool[4]] =  stringPool[intPool[62]].length();
        intConstants[intPool[5]] = intPool[30] ^ intPool[33];
        intConstants[intPool[14]] = intPool[31]+intPool[4]-intPool[63]+intPool[64] ^ intPool[25]+intPool[65]-intPool[66]+intPool[67];
        intConstants[intPool[21]] = intPool[68] ^ intPool[32] ^ (intPool[69] ^ intPool[23]);
        intConstants[intPool[22]] = intPool[13] ^ intPool[70] ^  stringPool[intPool[71]].length();
        intConstants[intPool[2]] = intPool[72]+intPool[73]-intPool[60]+intPool[62] ^ intPool[74]+intPool[24]-intPool[75]+intPool[76];
        intConstants[intPool[23]] = intPool[77]+intPool[24]-intPool[9]+intPool[78] ^ intPool[79]+intPool[80]-intPool[81]+intPool[82];
        intConstants[intPool[24]] = intPool[55]+intPool[69]-intPool[22]+intPool[23] ^ intPool[83]+intPool[62]-intPool[84]+intPool[85];
        intConstants[intPool[25]] = intPool[5] ^ intPool[0] ^ (intPool[86] ^ intPool[49]);
        intConstants[intPool[26]] = intPool[87] ^ intPool[26] ^ (intPool[82] ^ intPool[29]);
        intConstants[intPool[18]] = intPool[61] ^ intPool[47];
        intConstants[intPool[27]] = intPool[88] ^ intPool[89] ^ (intPool[89] ^ intPool[90]);
        intConstants[intPool[28]] = intPool[32] ^ intPool[72] ^ intPool[91]+intPool[91]-intPool[57]+intPool[92];
        intConstants[intPool[29]] = intPool[35] ^ intPool[2];
        intConstants[intPool[20]] = intPool[41] ^ intPool[93];

    }

    private static void initMessages() {
        // Each message slot is reached by double indirection, intConstants[intPool[k]], so both
        // tables must agree for onCommand's fixed indices to land on filled slots.
        messages = new String[intConstants[intPool[20]]];

        // Each message takes a ciphertext and a key from stringPool. Its decoder also reads
        // stringPool for algorithm names and intConstants for mode, key length or start offset.
        messages[intConstants[intPool[0]]] = decryptAesSha(stringPool[intPool[21]],
                stringPool[intPool[22]]);

        messages[intConstants[intPool[1]]] = decryptAesSha(stringPool[intPool[2]],
                stringPool[intPool[23]]);

        messages[intConstants[intPool[3]]] = decryptAesKeyed(stringPool[intPool[24]],
                stringPool[intPool[25]]);

        messages[intConstants[intPool[4]]] = decodeXor(stringPool[intPool[26]],
                stringPool[intPool[18]]);

        messages[intConstants[intPool[5]]] = decryptAesKeyed(stringPool[intPool[27]],
                stringPool[intPool[28]]);

        messages[intConstants[intPool[14]]] = decryptAesKeyed(stringPool[intPool[29]],
                stringPool[intPool[20]]);

        messages[intConstants[intPool[21]]] = decryptAesKeyed(stringPool[intPool[30]],
                stringPool[intPool[10]]);

        messages[intConstants[intPool[22]]] = decodeXor(stringPool[intPool[31]],
                stringPool[intPool[32]]);

        messages[intConstants[intPool[2]]] = decodeXor(stringPool[intPool[33]],
                stringPool[intPool[34]]);

        messages[intConstants[intPool[23]]] = decryptAesKeyed(stringPool[intPool[35]],
                stringPool[intPool[6]]);

        messages[intConstants[intPool[24]]] = decryptAesSha(stringPool[intPool[36]],
                stringPool[intPool[37]]);

        messages[intConstants[intPool[25]]] = decryptAesSha(stringPool[intPool[12]],
                stringPool[intPool[38]]);

        messages[intConstants[intPool[26]]] = decryptAesKeyed(stringPool[intPool[39]],
                stringPool[intPool[40]]);

        messages[intConstants[intPool[18]]] = decryptAesSha(stringPool[intPool[41]],
                stringPool[intPool[42]]);

        messages[intConstants[intPool[27]]] = decryptAesKeyed(stringPool[intPool[43]],
                stringPool[intPool[17]]);

        messages[intConstants[intPool[28]]] = decryptAesSha(stringPool[intPool[44]],
                stringPool[intPool[45]]);

        messages[intConstants[intPool[29]]] = decryptAesKeyed(stringPool[intPool[46]],
                stringPool[intPool[47]]);
    }

    /**
     * Hashes the password, uses the whole digest as the key, then Base64-decodes the data,
     * decrypts it and reads the plaintext as UTF-8. Any failure prints the stack trace and returns
     * null rather than throwing.
     */
    private static String decryptAes(String data, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // The first argument of Cipher.init is the operation mode, taken here from intPool[3].
            cipher.init(intPool[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptAes, but the digest name, key algorithm and transformation come from
     * stringPool, and the mode from intConstants. This is why it can only run after both tables
     * are filled.
     */
    private static String decryptAesKeyed(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(stringPool[intPool[94]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringPool[intPool[95]]);
            Cipher cipher = Cipher.getInstance(stringPool[intPool[50]]);
            cipher.init(intConstants[intPool[3]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Truncates the digest with Arrays.copyOf to intConstants[intPool[2]] bytes, which pads with
     * zeros if that is longer. The length must be one the key algorithm accepts, or init throws
     * and null is returned.
     */
    private static String decryptAesSha(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringPool[intPool[1]]).digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[intPool[2]]), stringPool[intPool[0]]);
            Cipher cipher = Cipher.getInstance(stringPool[intPool[3]]);
            cipher.init(intConstants[intPool[3]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Truncates the digest to intPool[2] bytes for a DES key. DES needs an 8-byte key, so this
     * length must produce one, or decryption fails and returns null.
     */
    private static String decryptDes(String data, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), intPool[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intPool[3], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the data to a UTF-8 string, then XORs each char with the key cycling from
     * offset intConstants[intPool[0]]. The XOR works on chars, not bytes. For example, data char
     * 'A' (65) against key char 'b' (98) gives 35, '#'; applying the same key again restores 'A'.
     */
    private static String decodeXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int k = intConstants[intPool[0]];

        for (char dataChar : data.toCharArray()) {
            // k % keyChars.length wraps the key; an empty key makes this a division by zero and
            // throws an ArithmeticException.
            result.append((char) (dataChar ^ keyChars[k % keyChars.length]));
            k++;
        }
        return String.valueOf(result);
    }

    /**
     * Identical to decodeXor, except the start offset comes from intPool[1]. This lets it run
     * inside initStringPool before intConstants exists.
     */
    private static String decodeXorKeyed(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int k = intPool[1];

        for (char dataChar : data.toCharArray()) {
            result.append((char) (dataChar ^ keyChars[k % keyChars.length]));
            k++;
        }
        return String.valueOf(result);
    }

}
