/*
 * Answers PlaceholderAPI requests with a player's game statistics: onPlaceholderRequest matches
 * the params text against a table of decoded strings and returns level, experience, language,
 * points, per-group or total counters, or the number of players in the arenas of a named group.
 * None of the compared texts are literals; the static initializer builds them in four steps that
 * must run in order: an int table of indices and operands, a pool of strings decrypted with
 * Blowfish, DES or a char-wise XOR, a second int table derived from the first and from pool string
 * lengths, and finally the decoded strings, each made from two pool entries. The four arrays are
 * static and written only during class initialization, so every instance shares them and request
 * handling only reads them. Most tests pass a boolean through small helpers that turn it into 0 or
 * 1 and back via the lowest bit of indexTable[11] or indexTable[1], which leaves each test equal
 * to the plain boolean.
 */
package com.privinex.hbedwars.api.hooks;

import com.privinex.hbedwars.BedWars;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.groups.Group;
import com.privinex.hbedwars.database.profile.GroupData;
import com.privinex.hbedwars.database.profile.HData;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Iterator;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * All lookup tables are static and shared by every instance; only the plugin reference belongs to
 * an instance.
 */
public class PlaceholderHook extends PlaceholderExpansion {
    /**
     * indexTable holds 280 ints built by initLookupTable; its values serve both as indices into
     * the other three tables and as operands in the arithmetic that fills constIndexes.
     * constIndexes holds 112 ints from loadNumbers and supplies the slot numbers of decodedStrings
     * plus a few values handed to library calls, such as the cipher mode used by the two
     * decryptAes methods.
     */
    private static int[] indexTable, constIndexes;
    /**
     * The 265 strings from initStringTable. loadNumbers reads the lengths of some,
     * initDecodedStrings consumes them in pairs, and the entries at indexTable[267] to
     * indexTable[278] are read later by decodeStringA, onPlaceholderRequest, decryptAes and
     * decryptAesKeyTrimmed.
     */
    private static String[] stringPool;
    /**
     * The 111 decoded strings. Slot constIndexes[indexTable[1]] is the expansion identifier; the
     * rest are the prefixes, names, suffixes and replacement texts that onPlaceholderRequest
     * compares params against. To find which entry a check reads, match the k in
     * decodedStrings[constIndexes[indexTable[k]]] with the assignment in initDecodedStrings that
     * uses the same k.
     */
    private static String[] decodedStrings;

    // Builds the lookup tables the placeholder strings are read from
    static {
        // Runs first because every other method, the decoders included, reads indexTable for
        // indices, array sizes and the cipher mode.
        initLookupTable();
        // The pool needs only indexTable: decryptBlowfish, decryptDes and decodeXor read nothing
        // from constIndexes or stringPool, so they can run before those tables exist.
        initStringTable();
        // loadNumbers calls length() on several pool entries. A decoder that failed leaves null
        // there, the call throws NullPointerException, and class initialization fails with
        // ExceptionInInitializerError, after which the class cannot be used in this class loader.
        loadNumbers();
        // Runs last because it sizes and indexes decodedStrings through constIndexes, and the
        // decryptAes methods take their algorithm names from stringPool and their cipher mode from
        // constIndexes.
        initDecodedStrings();
    }

    /**
     * The plugin that onPlaceholderRequest, getAuthor and getVersion read from; set once in the
     * constructor.
     */
    private final BedWars plugin;

    // Builds the number table from the seed values and the lengths of some stringPool.
    private static void loadNumbers() {
        // indexTable[67] is (199 + 233 - 370 + 172) ^ (25 + 36 + 92 + 1) = 234 ^ 154 = 112, so the
        // table has 112 slots; any indexTable value used as a slot below must stay under 112 or
        // the initializer throws ArrayIndexOutOfBoundsException.
        constIndexes = new int[indexTable[67]];
        // indexTable[1] is 0, so this fills slot 0. Its value is (126 ^ 78) & (32 ^ 16 ^ -1): 126
        // ^ 78 is 48, and XOR with indexTable[71], which is -1, flips every bit of 32 ^ 16 = 48,
        // so the result is 48 & ~48 = 0. That zero is the start position in decodeStringA, the
        // starting arena count, and the false flag given to getProgressBar.
        constIndexes[indexTable[1]] = (indexTable[68] ^ indexTable[69])
                & (indexTable[70] ^ indexTable[45] ^ indexTable[71]);
        // Slot 1 takes the length of a pool string. onPlaceholderRequest uses this value both as
        // the decodedStrings slot of the group prefix and, through its lowest bit, as the flag
        // that drops arenas of other groups, so changing how that pool entry decodes changes both.
        constIndexes[indexTable[11]] = stringPool[indexTable[72]].length();
        // This slot is the mode both decryptAes methods pass to Cipher.init, so that mode follows
        // the length of the pool entry at indexTable[73].
        constIndexes[indexTable[22]] = stringPool[indexTable[73]].length();
        constIndexes[indexTable[23]] = stringPool[indexTable[74]].length();
        constIndexes[indexTable[32]] = indexTable[75] ^ indexTable[76];
        constIndexes[indexTable[33]] = indexTable[77] ^ indexTable[78] ^ (indexTable[79] ^ indexTable[80]);
        constIndexes[indexTable[34]] = indexTable[29] ^ indexTable[81];
        constIndexes[indexTable[35]] = indexTable[82] ^ indexTable[83];
        // indexTable[54] is 46 + 96 - 133 + 178 = 187 and indexTable[84] is 164 + 51 - 206 + 168 =
        // 177, so this slot holds 187 ^ 177 = 10, the last argument onPlaceholderRequest passes to
        // getProgressBar.
        constIndexes[indexTable[37]] = indexTable[54] ^ indexTable[84];
        constIndexes[indexTable[38]] = indexTable[85] ^ indexTable[86];
        // + and - bind tighter than ^, so this is the XOR of two sums. With indexTable[63], [87],
        // [88] and [47] at 21, 53, -66 and 19 the left sum is 21 + 53 + 66 + 19 = 159; with [80],
        // [89], [90] and [91] at 84, 54, 65 and 77 the right sum is 150. 159 ^ 150 = 9 is stored
        // in slot indexTable[15], which is 10.
        constIndexes[indexTable[15]] = indexTable[63] + indexTable[87] - indexTable[88] + indexTable[47]
                ^ indexTable[80] + indexTable[89] - indexTable[90] + indexTable[91];
        constIndexes[indexTable[40]] = indexTable[92] ^ indexTable[93];
        constIndexes[indexTable[41]] = indexTable[94] + indexTable[17] - indexTable[95] + indexTable[96]
                ^ indexTable[97] + indexTable[62] - indexTable[98] + indexTable[43];
        constIndexes[indexTable[42]] = indexTable[97] ^ indexTable[25] ^ (indexTable[81] ^ indexTable[99]);
        constIndexes[indexTable[5]] = indexTable[100] ^ indexTable[101];
        constIndexes[indexTable[44]] = indexTable[102] + indexTable[6] - indexTable[103] + indexTable[104]
                ^ indexTable[87] + indexTable[35] - indexTable[105] + indexTable[72];
        constIndexes[indexTable[45]] = indexTable[77] ^ indexTable[106];
        constIndexes[indexTable[46]] = indexTable[107] ^ indexTable[108];
        constIndexes[indexTable[3]] = indexTable[109] + indexTable[68] - indexTable[110] + indexTable[42]
                ^ indexTable[12] + indexTable[25] - indexTable[7] + indexTable[111];
        // indexTable[47] is both the slot written here and an operand elsewhere; the operands
        // always come from indexTable and never from constIndexes, so this write cannot change any
        // other value in this method.
        constIndexes[indexTable[47]] = stringPool[indexTable[20]].length() ^ (indexTable[74] ^ indexTable[5]);
        constIndexes[indexTable[52]] = indexTable[112] + indexTable[113] - indexTable[17] + indexTable[81]
                ^ indexTable[0] + indexTable[114] - indexTable[115] + indexTable[116];
        constIndexes[indexTable[63]] = indexTable[31] ^ indexTable[69] ^ (indexTable[117] ^ indexTable[118]);
        constIndexes[indexTable[64]] = indexTable[119] ^ indexTable[120];
        constIndexes[indexTable[65]] = indexTable[51] ^ indexTable[80];
        constIndexes[indexTable[66]] = indexTable[57] ^ indexTable[118];
        constIndexes[indexTable[12]] = indexTable[121] + indexTable[122] - indexTable[54] + indexTable[91]
                ^ indexTable[34] + indexTable[123] - indexTable[124] + indexTable[125];
        constIndexes[indexTable[72]] = indexTable[27] + indexTable[47] - indexTable[126] + indexTable[116]
                ^ indexTable[122] + indexTable[13] - indexTable[127] + indexTable[60];
        constIndexes[indexTable[73]] = indexTable[16] + indexTable[53] - indexTable[81] + indexTable[44]
                ^ indexTable[94] + indexTable[72] - indexTable[0] + indexTable[128];
        // A pool string length is XORed into this value, and initDecodedStrings uses the result as
        // a decodedStrings index, so the decoded string's slot depends on the pool entry at
        // indexTable[131].
        constIndexes[indexTable[74]] = indexTable[129] ^ indexTable[130] ^ stringPool[indexTable[131]].length();
        constIndexes[indexTable[20]] = indexTable[22] ^ indexTable[15] ^ (indexTable[132] ^ indexTable[7]);
        constIndexes[indexTable[131]] = indexTable[82] + indexTable[133] - indexTable[134] + indexTable[121]
                ^ indexTable[30] + indexTable[107] - indexTable[135] + indexTable[136];
        constIndexes[indexTable[60]] = indexTable[137] + indexTable[137] - indexTable[138] + indexTable[139]
                ^ indexTable[111] + indexTable[140] - indexTable[141] + indexTable[142];
        constIndexes[indexTable[70]] = indexTable[10] ^ indexTable[126];
        constIndexes[indexTable[129]] = indexTable[69] ^ indexTable[31];
        constIndexes[indexTable[124]] = indexTable[143] ^ indexTable[144] ^ (indexTable[41] ^ indexTable[129]);
        constIndexes[indexTable[109]] = indexTable[77] ^ indexTable[82];
        constIndexes[indexTable[53]] = indexTable[145] + indexTable[129] - indexTable[60] + indexTable[146]
                ^ indexTable[131] + indexTable[97] - indexTable[3] + indexTable[147];
        constIndexes[indexTable[99]] = indexTable[148] ^ indexTable[87] ^ (indexTable[64] ^ indexTable[149]);
        constIndexes[indexTable[132]] = indexTable[147] ^ indexTable[67] ^ (indexTable[6] ^ indexTable[150]);
        constIndexes[indexTable[151]] = indexTable[38] ^ indexTable[81];
        // & binds tighter than ^, so the AND of the two groups is taken first and then XORed with
        // the other two indexTable. For example, 1 ^ 2 ^ (3) & (5) is 1 ^ 2 ^ 1 = 2.
        constIndexes[indexTable[29]] = indexTable[144] ^ indexTable[127]
                ^ (indexTable[47] ^ indexTable[25]) & (indexTable[87] ^ indexTable[3] ^ indexTable[71]);
        constIndexes[indexTable[102]] = indexTable[121] + indexTable[152] - indexTable[153] + indexTable[154]
                ^ indexTable[11] + indexTable[154] - indexTable[140] + indexTable[140];
        constIndexes[indexTable[59]] = indexTable[155] ^ indexTable[156];
        constIndexes[indexTable[157]] = indexTable[16] ^ indexTable[158];
        constIndexes[indexTable[28]] = indexTable[142] ^ indexTable[83];
        constIndexes[indexTable[49]] = indexTable[159] ^ indexTable[113];
        constIndexes[indexTable[81]] = indexTable[160] ^ indexTable[161] ^ (indexTable[162] ^ indexTable[102]);
        constIndexes[indexTable[163]] = indexTable[162] ^ indexTable[37] ^ (indexTable[125] ^ indexTable[24]);
        constIndexes[indexTable[164]] = indexTable[115] ^ indexTable[165] ^ (indexTable[135] ^ indexTable[130]);
        constIndexes[indexTable[162]] = indexTable[12] ^ indexTable[29];
        constIndexes[indexTable[97]] = indexTable[33] ^ indexTable[3] ^ (indexTable[166] ^ indexTable[156]);
        constIndexes[indexTable[7]] = indexTable[65] + indexTable[167] - indexTable[168] + indexTable[16]
                ^ indexTable[161] + indexTable[169] - indexTable[7] + indexTable[164];
        constIndexes[indexTable[25]] = indexTable[159] + indexTable[170] - indexTable[10] + indexTable[171]
                ^ indexTable[89] + indexTable[69] - indexTable[140] + indexTable[169];
        constIndexes[indexTable[87]] = indexTable[172] ^ indexTable[15];
        constIndexes[indexTable[89]] = indexTable[173] ^ indexTable[174] ^ (indexTable[128] ^ indexTable[50]);
        constIndexes[indexTable[30]] = indexTable[33] + indexTable[109] - indexTable[175] + indexTable[53]
                ^ indexTable[47] + indexTable[157] - indexTable[176] + indexTable[17];
        constIndexes[indexTable[13]] = indexTable[102] ^ indexTable[177] ^ (indexTable[178] ^ indexTable[137]);
        constIndexes[indexTable[179]] = indexTable[78] ^ indexTable[180] ^ (indexTable[140] ^ indexTable[130]);
        constIndexes[indexTable[167]] = indexTable[157] ^ indexTable[87] ^ (indexTable[154] ^ indexTable[118]);
        constIndexes[indexTable[181]] = indexTable[53] ^ indexTable[167] ^ (indexTable[7] ^ indexTable[64]);
        constIndexes[indexTable[182]] = indexTable[183] ^ indexTable[118] ^ (indexTable[169] ^ indexTable[89]);
        constIndexes[indexTable[170]] = indexTable[83] ^ indexTable[173];
        constIndexes[indexTable[130]] = indexTable[50] ^ indexTable[145];
        constIndexes[indexTable[172]] = indexTable[115] ^ indexTable[83] ^ (indexTable[87] ^ indexTable[43]);
        constIndexes[indexTable[104]] = indexTable[155] ^ indexTable[57];
        constIndexes[indexTable[90]] = indexTable[151] ^ indexTable[2];
        constIndexes[indexTable[19]] = indexTable[170] ^ indexTable[125];
        constIndexes[indexTable[51]] = indexTable[184] ^ indexTable[84] ^ (indexTable[16] ^ indexTable[95]);
        constIndexes[indexTable[185]] = indexTable[33] ^ indexTable[90];
        constIndexes[indexTable[147]] = indexTable[186] ^ indexTable[89];
        constIndexes[indexTable[145]] = indexTable[34] + indexTable[160] - indexTable[187] + indexTable[73]
                ^ indexTable[174] + indexTable[53] - indexTable[173] + indexTable[188];
        constIndexes[indexTable[189]] = indexTable[179] + indexTable[136] - indexTable[190] + indexTable[191]
                ^ indexTable[81] + indexTable[124] - indexTable[145] + indexTable[50];
        // The second group ends with XOR by indexTable[71], which is -1, so that group equals the
        // bitwise complement of indexTable[65] ^ indexTable[87].
        constIndexes[indexTable[126]] = (indexTable[192] ^ indexTable[193])
                & (indexTable[65] ^ indexTable[87] ^ indexTable[71]) ^ (indexTable[194] ^ indexTable[111]);
        constIndexes[indexTable[195]] = indexTable[196] ^ indexTable[61];
        constIndexes[indexTable[139]] = indexTable[14] ^ indexTable[46];
        constIndexes[indexTable[177]] = indexTable[197] + indexTable[15] - indexTable[81] + indexTable[7]
                ^ indexTable[132] + indexTable[0] - indexTable[143] + indexTable[198];
        constIndexes[indexTable[199]] = indexTable[80] ^ indexTable[10] ^ (indexTable[200] ^ indexTable[100]);
        constIndexes[indexTable[91]] = indexTable[108] ^ indexTable[81];
        constIndexes[indexTable[69]] = indexTable[60] ^ indexTable[127];
        constIndexes[indexTable[79]] = indexTable[201] ^ indexTable[98];
        constIndexes[indexTable[159]] = indexTable[145] ^ indexTable[198] ^ (indexTable[103] ^ indexTable[15]);
        constIndexes[indexTable[127]] = indexTable[195] + indexTable[90] - indexTable[147] + indexTable[121]
                ^ indexTable[18] + indexTable[33] - indexTable[89] + indexTable[195];
        constIndexes[indexTable[160]] = indexTable[158] + indexTable[121] - indexTable[202] + indexTable[203]
                ^ indexTable[67] + indexTable[86] - indexTable[204] + indexTable[198];
        constIndexes[indexTable[21]] = indexTable[138] ^ indexTable[205];
        constIndexes[indexTable[80]] = indexTable[86] + indexTable[143] - indexTable[206] + indexTable[74]
                ^ indexTable[143] + indexTable[118] - indexTable[107] + indexTable[41];
        constIndexes[indexTable[128]] = indexTable[38] ^ indexTable[107] ^ (indexTable[179] ^ indexTable[65]);
        constIndexes[indexTable[96]] = indexTable[207] ^ indexTable[171];
        constIndexes[indexTable[27]] = indexTable[139] ^ indexTable[20];
        constIndexes[indexTable[208]] = indexTable[209] ^ indexTable[190];
        constIndexes[indexTable[210]] = indexTable[140] ^ indexTable[33];
        // The same seed serves as both the slot index and an operand. Changing indexTable[123] moves
        // the slot and changes its value together.
        constIndexes[indexTable[123]] = indexTable[1] ^ indexTable[123];
        constIndexes[indexTable[14]] = indexTable[211] ^ indexTable[85];
        constIndexes[indexTable[140]] = indexTable[7] ^ indexTable[38] ^ (indexTable[129] ^ indexTable[189]);
        constIndexes[indexTable[112]] = indexTable[28] ^ indexTable[19] ^ (indexTable[212] ^ indexTable[117]);
        constIndexes[indexTable[17]] = indexTable[79] ^ indexTable[46];
        constIndexes[indexTable[146]] = indexTable[133] + indexTable[0] - indexTable[16] + indexTable[77]
                ^ indexTable[131] + indexTable[210] - indexTable[213] + indexTable[44];
        constIndexes[indexTable[103]] = indexTable[28] + indexTable[40] - indexTable[214] + indexTable[143]
                ^ indexTable[67] + indexTable[98] - indexTable[2] + indexTable[63];
        constIndexes[indexTable[169]] = indexTable[208] ^ indexTable[179];
        // As above, indexTable[215] is both the index and part of the value.
        constIndexes[indexTable[215]] = indexTable[215] ^ indexTable[1];
        constIndexes[indexTable[108]] = indexTable[204] + indexTable[216] - indexTable[61] + indexTable[11]
                ^ indexTable[17] + indexTable[132] - indexTable[147] + indexTable[103];
        constIndexes[indexTable[161]] = indexTable[17] + indexTable[182] - indexTable[217] + indexTable[135]
                ^ (indexTable[126] ^ indexTable[21]);
        constIndexes[indexTable[133]] = indexTable[18] ^ indexTable[96] ^ (indexTable[30] ^ indexTable[36]);
        constIndexes[indexTable[2]] = indexTable[104] ^ indexTable[132];
        constIndexes[indexTable[0]] = indexTable[107] ^ indexTable[63];
        constIndexes[indexTable[10]] = indexTable[40] ^ indexTable[108];
        constIndexes[indexTable[24]] = indexTable[218] ^ indexTable[78];
        constIndexes[indexTable[36]] = indexTable[183] ^ indexTable[101];
        constIndexes[indexTable[39]] = indexTable[59] ^ indexTable[90];
        constIndexes[indexTable[26]] = indexTable[139] + indexTable[120] - indexTable[147] + indexTable[69]
                ^ indexTable[210] + indexTable[146] - indexTable[45] + indexTable[40];
        constIndexes[indexTable[43]] = indexTable[66] ^ indexTable[135];
        constIndexes[indexTable[18]] = indexTable[219] ^ indexTable[180];
        // Each value depends only on indexTable and string lengths, never on earlier constIndexes entries.
        // Reordering lines changes nothing unless two indexTable hold the same index; in that case the
        // later assignment overwrites the earlier one.
        constIndexes[indexTable[31]] = indexTable[30] ^ indexTable[208];
    }

    // Fills the decoded string table from pairs of entries in the encoded pool.
    private static void initDecodedStrings() {
        // indexTable[31] is 0x37 ^ 0x58 = 111, and that slot of constIndexes holds indexTable[30]
        // ^ indexTable[208] = 55 ^ 88 = 111, so the table has 111 entries. Run before loadNumbers,
        // constIndexes would still be null and this line would throw.
        decodedStrings = new String[constIndexes[indexTable[31]]];
        // Each line decodes one pair of pool entries: the first argument is the encoded text, the
        // second the key material. This is slot 0, the value getIdentifier returns. decodeStringA
        // lets exceptions escape the static initializer, while the two cipher methods catch every
        // exception and store null in the slot instead.
        decodedStrings[constIndexes[indexTable[1]]]   = decodeStringA(stringPool[indexTable[60]],  stringPool[indexTable[70]]);
        // decryptAesKeyTrimmed differs from decryptAes only in resizing the key digest to
        // constIndexes[indexTable[38]] bytes before building the key.
        decodedStrings[constIndexes[indexTable[11]]]  = decryptAesKeyTrimmed(stringPool[indexTable[129]], stringPool[indexTable[124]]);
        // This slot and the next hold the search text and replacement that onPlaceholderRequest
        // applies to params to get a group name; the slot just above holds the prefix that selects
        // that path.
        decodedStrings[constIndexes[indexTable[22]]]  = decryptAes(stringPool[indexTable[109]], stringPool[indexTable[53]]);
        decodedStrings[constIndexes[indexTable[23]]]  = decodeStringA(stringPool[indexTable[99]],  stringPool[indexTable[132]]);
        // From this slot through the one for indexTable[37] come the seven names that
        // onPlaceholderRequest compares whole params to, in the same order as its checks returning
        // level, experience, experience to next level, progress bar, language, points and version.
        decodedStrings[constIndexes[indexTable[32]]]  = decryptAesKeyTrimmed(stringPool[indexTable[151]], stringPool[indexTable[29]]);
        decodedStrings[constIndexes[indexTable[33]]]  = decodeStringA(stringPool[indexTable[102]], stringPool[indexTable[59]]);
        decodedStrings[constIndexes[indexTable[34]]]  = decryptAesKeyTrimmed(stringPool[indexTable[157]], stringPool[indexTable[28]]);
        decodedStrings[constIndexes[indexTable[35]]]  = decryptAesKeyTrimmed(stringPool[indexTable[49]],  stringPool[indexTable[81]]);
        decodedStrings[constIndexes[indexTable[38]]]  = decryptAes(stringPool[indexTable[163]], stringPool[indexTable[164]]);
        decodedStrings[constIndexes[indexTable[15]]]  = decryptAesKeyTrimmed(stringPool[indexTable[162]], stringPool[indexTable[97]]);
        decodedStrings[constIndexes[indexTable[37]]]  = decryptAesKeyTrimmed(stringPool[indexTable[7]],   stringPool[indexTable[25]]);
        // From here the slots come in groups of four, in the order onPlaceholderRequest tests
        // them: a suffix for endsWith, the text to replace, its replacement, and the key that
        // selects the overall total instead of a per-group value. This group feeds the first
        // suffix block, the one returning games played.
        decodedStrings[constIndexes[indexTable[40]]]  = decryptAes(stringPool[indexTable[87]],  stringPool[indexTable[89]]);
        decodedStrings[constIndexes[indexTable[41]]]  = decodeStringA(stringPool[indexTable[30]],  stringPool[indexTable[13]]);
        decodedStrings[constIndexes[indexTable[42]]]  = decodeStringA(stringPool[indexTable[179]], stringPool[indexTable[167]]);
        decodedStrings[constIndexes[indexTable[5]]]   = decryptAesKeyTrimmed(stringPool[indexTable[181]], stringPool[indexTable[182]]);
        decodedStrings[constIndexes[indexTable[44]]]  = decryptAesKeyTrimmed(stringPool[indexTable[170]], stringPool[indexTable[130]]);
        decodedStrings[constIndexes[indexTable[45]]]  = decryptAes(stringPool[indexTable[172]], stringPool[indexTable[104]]);
        decodedStrings[constIndexes[indexTable[46]]]  = decryptAes(stringPool[indexTable[90]],  stringPool[indexTable[19]]);
        decodedStrings[constIndexes[indexTable[3]]]   = decodeStringA(stringPool[indexTable[51]],  stringPool[indexTable[185]]);
        decodedStrings[constIndexes[indexTable[47]]]  = decodeStringA(stringPool[indexTable[147]], stringPool[indexTable[145]]);
        decodedStrings[constIndexes[indexTable[52]]]  = decodeStringA(stringPool[indexTable[189]], stringPool[indexTable[126]]);
        decodedStrings[constIndexes[indexTable[63]]]  = decodeStringA(stringPool[indexTable[195]], stringPool[indexTable[139]]);
        decodedStrings[constIndexes[indexTable[64]]]  = decryptAesKeyTrimmed(stringPool[indexTable[177]], stringPool[indexTable[199]]);
        decodedStrings[constIndexes[indexTable[65]]]  = decryptAesKeyTrimmed(stringPool[indexTable[91]],  stringPool[indexTable[69]]);
        decodedStrings[constIndexes[indexTable[66]]]  = decryptAesKeyTrimmed(stringPool[indexTable[79]],  stringPool[indexTable[159]]);
        decodedStrings[constIndexes[indexTable[12]]]  = decryptAes(stringPool[indexTable[127]], stringPool[indexTable[160]]);
        decodedStrings[constIndexes[indexTable[72]]]  = decryptAesKeyTrimmed(stringPool[indexTable[21]],  stringPool[indexTable[80]]);
        decodedStrings[constIndexes[indexTable[73]]]  = decryptAesKeyTrimmed(stringPool[indexTable[128]], stringPool[indexTable[96]]);
        decodedStrings[constIndexes[indexTable[74]]]  = decryptAes(stringPool[indexTable[27]],  stringPool[indexTable[208]]);
        decodedStrings[constIndexes[indexTable[20]]]  = decryptAesKeyTrimmed(stringPool[indexTable[210]], stringPool[indexTable[123]]);
        decodedStrings[constIndexes[indexTable[131]]] = decryptAes(stringPool[indexTable[14]],  stringPool[indexTable[140]]);
        decodedStrings[constIndexes[indexTable[60]]]  = decryptAes(stringPool[indexTable[112]], stringPool[indexTable[17]]);
        decodedStrings[constIndexes[indexTable[70]]]  = decryptAes(stringPool[indexTable[146]], stringPool[indexTable[103]]);
        decodedStrings[constIndexes[indexTable[129]]] = decryptAesKeyTrimmed(stringPool[indexTable[169]], stringPool[indexTable[215]]);
        decodedStrings[constIndexes[indexTable[124]]] = decodeStringA(stringPool[indexTable[108]], stringPool[indexTable[161]]);
        decodedStrings[constIndexes[indexTable[109]]] = decodeStringA(stringPool[indexTable[133]], stringPool[indexTable[2]]);
        decodedStrings[constIndexes[indexTable[53]]]  = decryptAesKeyTrimmed(stringPool[indexTable[0]],   stringPool[indexTable[10]]);
        decodedStrings[constIndexes[indexTable[99]]]  = decryptAes(stringPool[indexTable[24]],  stringPool[indexTable[36]]);
        decodedStrings[constIndexes[indexTable[132]]] = decodeStringA(stringPool[indexTable[39]],  stringPool[indexTable[26]]);
        // This group of four feeds the wins block; editing a suffix or its total key means editing
        // the matching pair of pool entries here.
        decodedStrings[constIndexes[indexTable[151]]] = decryptAesKeyTrimmed(stringPool[indexTable[43]],  stringPool[indexTable[18]]);
        decodedStrings[constIndexes[indexTable[29]]]  = decryptAesKeyTrimmed(stringPool[indexTable[31]],  stringPool[indexTable[67]]);
        decodedStrings[constIndexes[indexTable[102]]] = decryptAesKeyTrimmed(stringPool[indexTable[148]], stringPool[indexTable[107]]);
        decodedStrings[constIndexes[indexTable[59]]]  = decryptAes(stringPool[indexTable[186]], stringPool[indexTable[220]]);
        decodedStrings[constIndexes[indexTable[157]]] = decryptAes(stringPool[indexTable[135]], stringPool[indexTable[143]]);
        decodedStrings[constIndexes[indexTable[28]]]  = decryptAesKeyTrimmed(stringPool[indexTable[149]], stringPool[indexTable[50]]);
        decodedStrings[constIndexes[indexTable[49]]]  = decryptAes(stringPool[indexTable[144]], stringPool[indexTable[116]]);
        decodedStrings[constIndexes[indexTable[81]]]  = decryptAes(stringPool[indexTable[136]], stringPool[indexTable[198]]);
        decodedStrings[constIndexes[indexTable[163]]] = decodeStringA(stringPool[indexTable[113]], stringPool[indexTable[68]]);
        decodedStrings[constIndexes[indexTable[164]]] = decryptAesKeyTrimmed(stringPool[indexTable[125]], stringPool[indexTable[122]]);
        decodedStrings[constIndexes[indexTable[162]]] = decodeStringA(stringPool[indexTable[117]], stringPool[indexTable[61]]);
        decodedStrings[constIndexes[indexTable[97]]]  = decryptAes(stringPool[indexTable[16]],  stringPool[indexTable[205]]);
        decodedStrings[constIndexes[indexTable[7]]]   = decodeStringA(stringPool[indexTable[77]],  stringPool[indexTable[85]]);
        decodedStrings[constIndexes[indexTable[25]]]  = decodeStringA(stringPool[indexTable[174]], stringPool[indexTable[221]]);
        decodedStrings[constIndexes[indexTable[87]]]  = decryptAes(stringPool[indexTable[222]], stringPool[indexTable[223]]);
        decodedStrings[constIndexes[indexTable[89]]]  = decodeStringA(stringPool[indexTable[94]],  stringPool[indexTable[120]]);
        decodedStrings[constIndexes[indexTable[30]]]  = decryptAes(stringPool[indexTable[142]], stringPool[indexTable[86]]);
        decodedStrings[constIndexes[indexTable[13]]]  = decryptAesKeyTrimmed(stringPool[indexTable[206]], stringPool[indexTable[217]]);
        decodedStrings[constIndexes[indexTable[179]]] = decryptAesKeyTrimmed(stringPool[indexTable[154]], stringPool[indexTable[121]]);
        decodedStrings[constIndexes[indexTable[167]]] = decodeStringA(stringPool[indexTable[111]], stringPool[indexTable[190]]);
        decodedStrings[constIndexes[indexTable[181]]] = decryptAesKeyTrimmed(stringPool[indexTable[106]], stringPool[indexTable[216]]);
        decodedStrings[constIndexes[indexTable[182]]] = decodeStringA(stringPool[indexTable[224]], stringPool[indexTable[171]]);
        decodedStrings[constIndexes[indexTable[170]]] = decryptAes(stringPool[indexTable[225]], stringPool[indexTable[119]]);
        decodedStrings[constIndexes[indexTable[130]]] = decryptAes(stringPool[indexTable[78]],  stringPool[indexTable[173]]);
        decodedStrings[constIndexes[indexTable[172]]] = decryptAesKeyTrimmed(stringPool[indexTable[98]],  stringPool[indexTable[226]]);
        decodedStrings[constIndexes[indexTable[104]]] = decryptAes(stringPool[indexTable[95]],  stringPool[indexTable[137]]);
        decodedStrings[constIndexes[indexTable[90]]]  = decryptAesKeyTrimmed(stringPool[indexTable[83]],  stringPool[indexTable[93]]);
        decodedStrings[constIndexes[indexTable[19]]]  = decodeStringA(stringPool[indexTable[114]], stringPool[indexTable[227]]);
        decodedStrings[constIndexes[indexTable[51]]]  = decryptAes(stringPool[indexTable[191]], stringPool[indexTable[82]]);
        decodedStrings[constIndexes[indexTable[185]]] = decodeStringA(stringPool[indexTable[228]], stringPool[indexTable[158]]);
        decodedStrings[constIndexes[indexTable[147]]] = decryptAesKeyTrimmed(stringPool[indexTable[92]],  stringPool[indexTable[62]]);
        decodedStrings[constIndexes[indexTable[145]]] = decryptAesKeyTrimmed(stringPool[indexTable[229]], stringPool[indexTable[6]]);
        decodedStrings[constIndexes[indexTable[189]]] = decryptAes(stringPool[indexTable[57]],  stringPool[indexTable[219]]);
        decodedStrings[constIndexes[indexTable[126]]] = decodeStringA(stringPool[indexTable[230]], stringPool[indexTable[152]]);
        decodedStrings[constIndexes[indexTable[195]]] = decodeStringA(stringPool[indexTable[84]],  stringPool[indexTable[212]]);
        decodedStrings[constIndexes[indexTable[139]]] = decryptAes(stringPool[indexTable[203]], stringPool[indexTable[101]]);
        decodedStrings[constIndexes[indexTable[177]]] = decodeStringA(stringPool[indexTable[118]], stringPool[indexTable[231]]);
        decodedStrings[constIndexes[indexTable[199]]] = decryptAes(stringPool[indexTable[188]], stringPool[indexTable[76]]);
        decodedStrings[constIndexes[indexTable[91]]]  = decodeStringA(stringPool[indexTable[9]],   stringPool[indexTable[100]]);
        decodedStrings[constIndexes[indexTable[69]]]  = decryptAes(stringPool[indexTable[54]],  stringPool[indexTable[75]]);
        decodedStrings[constIndexes[indexTable[79]]]  = decryptAes(stringPool[indexTable[165]], stringPool[indexTable[232]]);
        decodedStrings[constIndexes[indexTable[159]]] = decodeStringA(stringPool[indexTable[150]], stringPool[indexTable[180]]);
        decodedStrings[constIndexes[indexTable[127]]] = decodeStringA(stringPool[indexTable[193]], stringPool[indexTable[233]]);
        decodedStrings[constIndexes[indexTable[160]]] = decryptAes(stringPool[indexTable[56]],  stringPool[indexTable[234]]);
        decodedStrings[constIndexes[indexTable[21]]]  = decryptAesKeyTrimmed(stringPool[indexTable[235]], stringPool[indexTable[115]]);
        decodedStrings[constIndexes[indexTable[80]]]  = decodeStringA(stringPool[indexTable[156]], stringPool[indexTable[236]]);
        decodedStrings[constIndexes[indexTable[128]]] = decryptAes(stringPool[indexTable[197]], stringPool[indexTable[200]]);
        decodedStrings[constIndexes[indexTable[96]]]  = decryptAesKeyTrimmed(stringPool[indexTable[196]], stringPool[indexTable[209]]);
        decodedStrings[constIndexes[indexTable[27]]]  = decodeStringA(stringPool[indexTable[237]], stringPool[indexTable[207]]);
        decodedStrings[constIndexes[indexTable[208]]] = decryptAes(stringPool[indexTable[238]], stringPool[indexTable[141]]);
        decodedStrings[constIndexes[indexTable[210]]] = decodeStringA(stringPool[indexTable[239]], stringPool[indexTable[201]]);
        decodedStrings[constIndexes[indexTable[123]]] = decryptAes(stringPool[indexTable[240]], stringPool[indexTable[241]]);
        // This group feeds the time-played block, whose values go through formatTime instead of
        // the number formatter.
        decodedStrings[constIndexes[indexTable[14]]]  = decryptAesKeyTrimmed(stringPool[indexTable[58]],  stringPool[indexTable[242]]);
        decodedStrings[constIndexes[indexTable[140]]] = decryptAes(stringPool[indexTable[138]], stringPool[indexTable[243]]);
        decodedStrings[constIndexes[indexTable[112]]] = decryptAes(stringPool[indexTable[244]], stringPool[indexTable[8]]);
        decodedStrings[constIndexes[indexTable[17]]]  = decodeStringA(stringPool[indexTable[194]], stringPool[indexTable[245]]);
        // This group feeds the block whose total key returns getFinalKD and whose group keys
        // return getKD.
        decodedStrings[constIndexes[indexTable[146]]] = decryptAesKeyTrimmed(stringPool[indexTable[211]], stringPool[indexTable[183]]);
        decodedStrings[constIndexes[indexTable[103]]] = decodeStringA(stringPool[indexTable[246]], stringPool[indexTable[247]]);
        decodedStrings[constIndexes[indexTable[169]]] = decryptAes(stringPool[indexTable[248]], stringPool[indexTable[166]]);
        decodedStrings[constIndexes[indexTable[215]]] = decryptAesKeyTrimmed(stringPool[indexTable[192]], stringPool[indexTable[249]]);
        // The last group of four that onPlaceholderRequest reads, for its block returning
        // getWinLosses.
        decodedStrings[constIndexes[indexTable[108]]] = decryptAes(stringPool[indexTable[250]], stringPool[indexTable[251]]);
        decodedStrings[constIndexes[indexTable[161]]] = decryptAesKeyTrimmed(stringPool[indexTable[204]], stringPool[indexTable[252]]);
        decodedStrings[constIndexes[indexTable[133]]] = decryptAes(stringPool[indexTable[253]], stringPool[indexTable[254]]);
        decodedStrings[constIndexes[indexTable[2]]]   = decryptAesKeyTrimmed(stringPool[indexTable[55]],  stringPool[indexTable[134]]);
        decodedStrings[constIndexes[indexTable[0]]]   = decryptAesKeyTrimmed(stringPool[indexTable[155]], stringPool[indexTable[184]]);
        decodedStrings[constIndexes[indexTable[10]]]  = decryptAes(stringPool[indexTable[255]], stringPool[indexTable[256]]);
        decodedStrings[constIndexes[indexTable[24]]]  = decodeStringA(stringPool[indexTable[257]], stringPool[indexTable[218]]);
        decodedStrings[constIndexes[indexTable[36]]]  = decryptAesKeyTrimmed(stringPool[indexTable[258]], stringPool[indexTable[259]]);
        decodedStrings[constIndexes[indexTable[39]]]  = decodeStringA(stringPool[indexTable[260]], stringPool[indexTable[261]]);
        decodedStrings[constIndexes[indexTable[26]]]  = decryptAesKeyTrimmed(stringPool[indexTable[262]], stringPool[indexTable[263]]);
        decodedStrings[constIndexes[indexTable[43]]]  = decodeStringA(stringPool[indexTable[264]], stringPool[indexTable[178]]);
        decodedStrings[constIndexes[indexTable[18]]]  = decryptAesKeyTrimmed(stringPool[indexTable[265]], stringPool[indexTable[266]]);
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    /**
     * True exactly when o is not null: the flag is indexTable[11], " ".length() = 1, for a
     * non-null value and indexTable[1] = 0 otherwise, and its lowest bit is returned.
     * onPlaceholderRequest uses it to test the looked-up Group and GroupData.
     */
    private static boolean hasValue(Object o) {
        int flag;
        if (isNotNull(o)) {
            flag = indexTable[11];
        } else {
            flag = indexTable[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    @NotNull
    @Override
    public String getAuthor() {
        // String.valueOf on the authors list returns the list's toString form, so two authors come
        // out as [first, second] with brackets and a comma.
        String result = String.valueOf(plugin.getDescription().getAuthors());
        return result;
    }

    /**
     * Only stores the plugin. The static tables are already filled, because Java initializes the
     * class before building its first instance, so a decoding failure surfaces at this constructor
     * call as ExceptionInInitializerError.
     */
    public PlaceholderHook(BedWars plugin) {
        this.plugin = plugin;
    }

    // Base64-decodes the data, then XORs each char with the key, cycling through the key.
    private static String decodeStringA(String base64Data, String secretKey) {
        // The data is Base64 for UTF-8 text and is turned into a String first, so the XOR below
        // works on UTF-16 chars, not on the raw bytes. Invalid Base64 throws
        // IllegalArgumentException, which this method does not catch.
        base64Data = new String(Base64.getDecoder().decode(base64Data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = secretKey.toCharArray();
        // keyIndex and i both start at constIndexes[indexTable[1]], which loadNumbers sets to 0;
        // the method therefore works only after loadNumbers, and initDecodedStrings is its only
        // caller.
        int keyIndex = constIndexes[indexTable[1]];

        char[] dataChars = base64Data.toCharArray();
        // The loop test is just i < dataChars.length: isLessThanFlag returns the lowest bit of 1
        // or 0, and the ? 1 : 0 with isNonZero hands the same boolean back.
        for (int i = constIndexes[indexTable[1]]; isNonZero(isLessThanFlag(i, dataChars.length) ? 1 : 0); i++) {
            char decodedChar = dataChars[i];
            // keyIndex grows with i, so the key repeats: with a three-char key, data char 4 is
            // XORed with key char 4 % 3 = 1. An empty key makes the modulo divide by zero and
            // throw ArithmeticException as soon as there is any data.
            char keyChar = keyChars[keyIndex % keyChars.length];
            builder.append((char) (decodedChar ^ keyChar));
            stringPool[indexTable[267]].length();
            keyIndex++;
            stringPool[indexTable[268]].length();

            // indexTable[80] ^ indexTable[159] is 84 ^ 80 = 4, so the method returns null if the
            // pool entry at indexTable[269] is longer than 4 chars; initDecodedStrings then stores
            // that null in its slot.
            if (isGreaterThan(stringPool[indexTable[269]].length(),
                    indexTable[80] ^ indexTable[159])) {
                return null;
            }
        }

        return String.valueOf(builder);
    }

    private static boolean isNullKey(Object key) {
        int flag;
        if (isNull(key)) {
            flag = indexTable[11];
        } else {
            flag = indexTable[1];
        }
        return (flag & 1) != 0;
    }

    /**
     * Decodes Base64 text and decrypts it with a key made from the full digest of secret. The
     * digest, key algorithm and cipher names come from the pool entries at indexTable[273], [274]
     * and [275], so the method gives a result only after initStringTable; initDecodedStrings is
     * its only caller.
     */
    private static String decryptAes(String encryptedBase64, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    MessageDigest.getInstance(stringPool[indexTable[273]])
                            .digest(secret.getBytes(StandardCharsets.UTF_8)),
                    stringPool[indexTable[274]]);

            Cipher cipher = Cipher.getInstance(stringPool[indexTable[275]]);
            // Unlike decryptDes and decryptBlowfish, which pass indexTable[22] directly, the mode
            // here comes from constIndexes, whose value is a pool string length, so loadNumbers
            // must have run.
            cipher.init(constIndexes[indexTable[22]], key);

            // The plaintext bytes are read back as UTF-8. A wrong key, bad padding or invalid
            // Base64 all land in the catch block below.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and turned into a null result, which initDecodedStrings
            // stores without checking.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as decryptAes, but Arrays.copyOf cuts or zero-pads the digest to
     * constIndexes[indexTable[38]] bytes before it becomes the key, and the three names come from
     * the pool entries at indexTable[276], [277] and [278].
     */
    private static String decryptAesKeyTrimmed(String encryptedBase64, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance(stringPool[indexTable[276]])
                            .digest(secret.getBytes(StandardCharsets.UTF_8)), constIndexes[indexTable[38]]),
                    stringPool[indexTable[277]]);

            Cipher cipher = Cipher.getInstance(stringPool[indexTable[278]]);
            cipher.init(constIndexes[indexTable[22]], key);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes Base64 text and decrypts it with DES, keyed by the MD5 digest of secret. It reads
     * only indexTable and literal names, never stringPool or constIndexes, because initStringTable
     * calls it while those tables are still being built.
     */
    private static String decryptDes(String encryptedBase64, String secret) {
        try {
            SecretKeySpec key = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)),
                            indexTable[37]),
                    "DES");

            // Given only the algorithm name, the provider chooses its default mode and padding.
            Cipher cipher = Cipher.getInstance("DES");
            // indexTable[22] is "  ".length() = 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(indexTable[22], key);

            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain comparison behind decodeXor's loop and isLessThanFlag.
     */
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Same result as a < b, routed through the lowest bit of indexTable[11] (1) or indexTable[1]
     * (0).
     */
    private static boolean isLessThanFlag(int a, int b) {
        int flag;
        if (isLessThan(a, b)) {
            flag = indexTable[11];
        } else {
            flag = indexTable[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    // Fills the string pool; every slot is looked up through the index table.
    private static void initStringTable() {
        // indexTable[279] works out as -(0x2017) & 0x211f: negating flips the bits of 0x2017 and
        // adds one, giving ...dfe9, and the AND keeps 0x109, so the pool has 265 slots.
        stringPool = new String[indexTable[279]];
        // Each slot takes the output of one of three decoders that depend only on indexTable and
        // literal algorithm names. decryptBlowfish and decryptDes return null on failure, while
        // decodeXor throws; a null entry later read through length() in loadNumbers or
        // decodeStringA throws NullPointerException.
        stringPool[indexTable[1]] = decryptBlowfish("", "");
        stringPool[indexTable[11]] = decodeXor("", "");
        stringPool[indexTable[22]] = decryptDes("", "");
        stringPool[indexTable[23]] = decryptDes("", "");
        stringPool[indexTable[32]] = decodeXor("", "");
        stringPool[indexTable[33]] = decryptBlowfish("", "");
        stringPool[indexTable[34]] = decodeXor("", "");
        stringPool[indexTable[35]] = decryptBlowfish("", "");
        stringPool[indexTable[37]] = decryptBlowfish("", "");
        stringPool[indexTable[38]] = decryptDes("", "");
        stringPool[indexTable[15]] = decryptDes("", "");
        stringPool[indexTable[40]] = decryptBlowfish("", "");
        stringPool[indexTable[41]] = decryptBlowfish("", "");
        stringPool[indexTable[42]] = decryptBlowfish("", "");
        stringPool[indexTable[5]] = decryptBlowfish("", "");
        stringPool[indexTable[44]] = decryptBlowfish("", "");
        stringPool[indexTable[45]] = decryptBlowfish("", "");
        stringPool[indexTable[46]] = decryptBlowfish("", "");
        stringPool[indexTable[3]] = decryptDes("", "");
        stringPool[indexTable[47]] = decryptBlowfish("", "");
        stringPool[indexTable[52]] = decryptBlowfish("", "");
        stringPool[indexTable[63]] = decryptDes("", "");
        stringPool[indexTable[64]] = decryptDes("", "");
        stringPool[indexTable[65]] = decryptBlowfish("", "");
        stringPool[indexTable[66]] = decryptDes("", "");
        stringPool[indexTable[12]] = decryptDes("", "");
        stringPool[indexTable[72]] = decryptBlowfish("", "");
        stringPool[indexTable[73]] = decodeXor("", "");
        stringPool[indexTable[74]] = decryptDes("", "");
        stringPool[indexTable[20]] = decryptBlowfish("", "");
        stringPool[indexTable[131]] = decryptBlowfish("", "");
        stringPool[indexTable[60]] = decryptBlowfish("", "");
        stringPool[indexTable[70]] = decodeXor("", "");
        stringPool[indexTable[129]] = decryptBlowfish("", "");
        stringPool[indexTable[124]] = decryptBlowfish("", "");
        stringPool[indexTable[109]] = decodeXor("", "");
        stringPool[indexTable[53]] = decodeXor("", "");
        stringPool[indexTable[99]] = decryptBlowfish("", "");
        stringPool[indexTable[132]] = decodeXor("", "");
        stringPool[indexTable[151]] = decryptDes("", "");
        stringPool[indexTable[29]] = decryptBlowfish("", "");
        stringPool[indexTable[102]] = decodeXor("", "");
        stringPool[indexTable[59]] = decryptBlowfish("", "");
        stringPool[indexTable[157]] = decryptDes("", "");
        stringPool[indexTable[28]] = decodeXor("", "");
        stringPool[indexTable[49]] = decryptBlowfish("", "");
        stringPool[indexTable[81]] = decodeXor("", "");
        stringPool[indexTable[163]] = decryptDes("", "");
        stringPool[indexTable[164]] = decryptBlowfish("", "");
        stringPool[indexTable[162]] = decodeXor("", "");
        stringPool[indexTable[97]] = decryptDes("", "");
        stringPool[indexTable[7]] = decodeXor("", "");
        stringPool[indexTable[25]] = decryptBlowfish("", "");
        stringPool[indexTable[87]] = decryptBlowfish("", "");
        stringPool[indexTable[89]] = decodeXor("", "");
        stringPool[indexTable[30]] = decryptDes("", "");
        stringPool[indexTable[13]] = decryptDes("", "");
        stringPool[indexTable[179]] = decryptBlowfish("", "");
        stringPool[indexTable[167]] = decryptBlowfish("", "");
        stringPool[indexTable[181]] = decryptDes("", "");
        stringPool[indexTable[182]] = decodeXor("", "");
        stringPool[indexTable[170]] = decryptBlowfish("", "");
        stringPool[indexTable[130]] = decryptDes("", "");
        stringPool[indexTable[172]] = decryptBlowfish("", "");
        stringPool[indexTable[104]] = decryptBlowfish("", "");
        stringPool[indexTable[90]] = decryptBlowfish("", "");
        stringPool[indexTable[19]] = decryptDes("", "");
        stringPool[indexTable[51]] = decodeXor("", "");
        stringPool[indexTable[185]] = decodeXor("", "");
        stringPool[indexTable[147]] = decodeXor("", "");
        stringPool[indexTable[145]] = decryptDes("", "");
        stringPool[indexTable[189]] = decryptBlowfish("", "");
        stringPool[indexTable[126]] = decryptBlowfish("", "");
        stringPool[indexTable[195]] = decryptDes("", "");
        stringPool[indexTable[139]] = decryptBlowfish("", "");
        stringPool[indexTable[177]] = decryptDes("", "");
        stringPool[indexTable[199]] = decryptDes("", "");
        stringPool[indexTable[91]] = decodeXor("", "");
        stringPool[indexTable[69]] = decryptDes("", "");
        stringPool[indexTable[79]] = decryptBlowfish("", "");
        stringPool[indexTable[159]] = decryptBlowfish("", "");
        stringPool[indexTable[127]] = decodeXor("", "");
        stringPool[indexTable[160]] = decryptDes("", "");
        stringPool[indexTable[21]] = decryptDes("", "");
        stringPool[indexTable[80]] = decryptDes("", "");
        stringPool[indexTable[128]] = decryptBlowfish("", "");
        stringPool[indexTable[96]] = decryptDes("", "");
        stringPool[indexTable[27]] = decryptDes("", "");
        stringPool[indexTable[208]] = decryptDes("", "");
        stringPool[indexTable[210]] = decryptBlowfish("", "");
        stringPool[indexTable[123]] = decryptBlowfish("", "");
        stringPool[indexTable[14]] = decodeXor("", "");
        stringPool[indexTable[140]] = decryptBlowfish("", "");
        stringPool[indexTable[112]] = decryptBlowfish("", "");
        stringPool[indexTable[17]] = decryptBlowfish("", "");
        stringPool[indexTable[146]] = decryptDes("", "");
        stringPool[indexTable[103]] = decryptDes("", "");
        stringPool[indexTable[169]] = decodeXor("", "");
        stringPool[indexTable[215]] = decryptDes("", "");
        stringPool[indexTable[108]] = decryptBlowfish("", "");
        stringPool[indexTable[161]] = decryptBlowfish("", "");
        stringPool[indexTable[133]] = decryptDes("", "");
        stringPool[indexTable[2]] = decodeXor("", "");
        stringPool[indexTable[0]] = decodeXor("", "");
        stringPool[indexTable[10]] = decodeXor("", "");
        stringPool[indexTable[24]] = decryptDes("", "");
        stringPool[indexTable[36]] = decryptBlowfish("", "");
        stringPool[indexTable[39]] = decodeXor("", "");
        stringPool[indexTable[26]] = decryptBlowfish("", "");
        stringPool[indexTable[43]] = decryptDes("", "");
        stringPool[indexTable[18]] = decryptDes("", "");
        stringPool[indexTable[31]] = decryptBlowfish("", "");
        stringPool[indexTable[67]] = decodeXor("", "");
        stringPool[indexTable[148]] = decryptBlowfish("", "");
        stringPool[indexTable[107]] = decryptDes("", "");
        stringPool[indexTable[186]] = decodeXor("", "");
        stringPool[indexTable[220]] = decodeXor("", "");
        stringPool[indexTable[135]] = decodeXor("", "");
        stringPool[indexTable[143]] = decryptDes("", "");
        stringPool[indexTable[149]] = decryptBlowfish("", "");
        stringPool[indexTable[50]] = decryptDes("", "");
        stringPool[indexTable[144]] = decryptDes("", "");
        stringPool[indexTable[116]] = decryptDes("", "");
        stringPool[indexTable[136]] = decryptDes("", "");
        stringPool[indexTable[198]] = decodeXor("", "");
        stringPool[indexTable[113]] = decodeXor("", "");
        stringPool[indexTable[68]] = decryptDes("", "");
        stringPool[indexTable[125]] = decryptBlowfish("", "");
        stringPool[indexTable[122]] = decryptBlowfish("", "");
        stringPool[indexTable[117]] = decryptDes("", "");
        stringPool[indexTable[61]] = decryptDes("", "");
        stringPool[indexTable[16]] = decryptBlowfish("", "");
        stringPool[indexTable[205]] = decryptDes("", "");
        stringPool[indexTable[77]] = decryptDes("", "");
        stringPool[indexTable[85]] = decryptDes("", "");
        stringPool[indexTable[174]] = decodeXor("", "");
        stringPool[indexTable[221]] = decryptBlowfish("", "");
        stringPool[indexTable[222]] = decryptDes("", "");
        stringPool[indexTable[223]] = decryptDes("", "");
        stringPool[indexTable[94]] = decodeXor("", "");
        stringPool[indexTable[120]] = decodeXor("", "");
        stringPool[indexTable[142]] = decryptBlowfish("", "");
        stringPool[indexTable[86]] = decryptDes("", "");
        stringPool[indexTable[206]] = decryptDes("", "");
        stringPool[indexTable[217]] = decodeXor("", "");
        stringPool[indexTable[154]] = decryptBlowfish("", "");
        stringPool[indexTable[121]] = decodeXor("", "");
        stringPool[indexTable[111]] = decodeXor("", "");
        stringPool[indexTable[190]] = decryptDes("", "");
        stringPool[indexTable[106]] = decryptDes("", "");
        stringPool[indexTable[216]] = decodeXor("", "");
        stringPool[indexTable[224]] = decryptBlowfish("", "");
        stringPool[indexTable[171]] = decodeXor("", "");
        stringPool[indexTable[225]] = decodeXor("", "");
        stringPool[indexTable[119]] = decodeXor("", "");
        stringPool[indexTable[78]] = decodeXor("", "");
        stringPool[indexTable[173]] = decryptBlowfish("", "");
        stringPool[indexTable[98]] = decryptBlowfish("", "");
        stringPool[indexTable[226]] = decodeXor("", "");
        stringPool[indexTable[95]] = decodeXor("", "");
        stringPool[indexTable[137]] = decryptBlowfish("", "");
        stringPool[indexTable[83]] = decodeXor("", "");
        stringPool[indexTable[93]] = decryptDes("", "");
        stringPool[indexTable[114]] = decryptDes("", "");
        stringPool[indexTable[227]] = decryptBlowfish("", "");
        stringPool[indexTable[191]] = decodeXor("", "");
        stringPool[indexTable[82]] = decodeXor("", "");
        stringPool[indexTable[228]] = decryptDes("", "");
        stringPool[indexTable[158]] = decryptDes("", "");
        stringPool[indexTable[92]] = decryptBlowfish("", "");
        stringPool[indexTable[62]] = decryptDes("", "");
        stringPool[indexTable[229]] = decodeXor("", "");
        stringPool[indexTable[6]] = decodeXor("", "");
        stringPool[indexTable[57]] = decodeXor("", "");
        stringPool[indexTable[219]] = decryptBlowfish("", "");
        stringPool[indexTable[230]] = decodeXor("", "");
        stringPool[indexTable[152]] = decryptBlowfish("", "");
        stringPool[indexTable[84]] = decryptBlowfish("", "");
        stringPool[indexTable[212]] = decryptBlowfish("", "");
        stringPool[indexTable[203]] = decryptBlowfish("", "");
        stringPool[indexTable[101]] = decodeXor("", "");
        stringPool[indexTable[118]] = decodeXor("", "");
        stringPool[indexTable[231]] = decryptDes("", "");
        stringPool[indexTable[188]] = decryptBlowfish("", "");
        stringPool[indexTable[76]] = decodeXor("", "");
        stringPool[indexTable[9]] = decodeXor("", "");
        stringPool[indexTable[100]] = decryptDes("", "");
        stringPool[indexTable[54]] = decodeXor("", "");
        stringPool[indexTable[75]] = decryptDes("", "");
        stringPool[indexTable[165]] = decryptDes("", "");
        stringPool[indexTable[232]] = decryptDes("", "");
        stringPool[indexTable[150]] = decryptBlowfish("", "");
        stringPool[indexTable[180]] = decryptBlowfish("", "");
        stringPool[indexTable[193]] = decryptBlowfish("", "");
        stringPool[indexTable[233]] = decryptDes("", "");
        stringPool[indexTable[56]] = decryptBlowfish("", "");
        stringPool[indexTable[234]] = decodeXor("", "");
        stringPool[indexTable[235]] = decodeXor("", "");
        stringPool[indexTable[115]] = decryptBlowfish("", "");
        stringPool[indexTable[156]] = decodeXor("", "");
        stringPool[indexTable[236]] = decryptBlowfish("", "");
        stringPool[indexTable[197]] = decryptDes("", "");
        stringPool[indexTable[200]] = decodeXor("", "");
        stringPool[indexTable[196]] = decodeXor("", "");
        stringPool[indexTable[209]] = decryptDes("", "");
        stringPool[indexTable[237]] = decryptBlowfish("", "");
        stringPool[indexTable[207]] = decryptDes("", "");
        stringPool[indexTable[238]] = decryptBlowfish("", "");
        stringPool[indexTable[141]] = decryptDes("", "");
        stringPool[indexTable[239]] = decodeXor("", "");
        stringPool[indexTable[201]] = decryptDes("", "");
        stringPool[indexTable[240]] = decryptDes("", "");
        stringPool[indexTable[241]] = decryptBlowfish("", "");
        stringPool[indexTable[58]] = decryptBlowfish("", "");
        stringPool[indexTable[242]] = decryptDes("", "");
        stringPool[indexTable[138]] = decryptBlowfish("", "");
        stringPool[indexTable[243]] = decodeXor("", "");
        stringPool[indexTable[244]] = decodeXor("", "");
        stringPool[indexTable[8]] = decodeXor("", "");
        stringPool[indexTable[194]] = decryptDes("", "");
        stringPool[indexTable[245]] = decryptDes("", "");
        stringPool[indexTable[211]] = decodeXor("", "");
        stringPool[indexTable[183]] = decodeXor("", "");
        stringPool[indexTable[246]] = decryptDes("", "");
        stringPool[indexTable[247]] = decodeXor("", "");
        stringPool[indexTable[248]] = decryptDes("", "");
        stringPool[indexTable[166]] = decryptBlowfish("", "");
        stringPool[indexTable[192]] = decodeXor("", "");
        stringPool[indexTable[249]] = decryptDes("", "");
        stringPool[indexTable[250]] = decodeXor("", "");
        stringPool[indexTable[251]] = decryptDes("", "");
        stringPool[indexTable[204]] = decodeXor("", "");
        stringPool[indexTable[252]] = decryptDes("", "");
        stringPool[indexTable[253]] = decryptDes("", "");
        stringPool[indexTable[254]] = decodeXor("", "");
        stringPool[indexTable[55]] = decryptBlowfish("", "");
        stringPool[indexTable[134]] = decryptDes("", "");
        stringPool[indexTable[155]] = decryptDes("", "");
        stringPool[indexTable[184]] = decryptBlowfish("", "");
        stringPool[indexTable[255]] = decodeXor("", "");
        stringPool[indexTable[256]] = decryptBlowfish("", "");
        stringPool[indexTable[257]] = decryptDes("", "");
        stringPool[indexTable[218]] = decryptDes("", "");
        stringPool[indexTable[258]] = decryptBlowfish("", "");
        stringPool[indexTable[259]] = decodeXor("", "");
        stringPool[indexTable[260]] = decryptBlowfish("", "");
        stringPool[indexTable[261]] = decryptDes("", "");
        stringPool[indexTable[262]] = decodeXor("", "");
        stringPool[indexTable[263]] = decryptBlowfish("", "");
        stringPool[indexTable[264]] = decryptDes("", "");
        stringPool[indexTable[178]] = decryptBlowfish("", "");
        stringPool[indexTable[265]] = decryptDes("", "");
        stringPool[indexTable[266]] = decryptDes("", "");
        // The entries at indexTable[267] through [269] are read while decodeStringA runs, and the
        // next three inside onPlaceholderRequest; the length() calls on them throw if they hold
        // null.
        stringPool[indexTable[267]] = decodeXor("", "");
        stringPool[indexTable[268]] = decryptBlowfish("", "");
        stringPool[indexTable[269]] = decryptDes("", "");
        stringPool[indexTable[270]] = decodeXor("", "");
        stringPool[indexTable[271]] = decryptBlowfish("", "");
        stringPool[indexTable[272]] = decodeXor("", "");
        // This entry and the next two are the names decryptAes passes to
        // MessageDigest.getInstance, SecretKeySpec and Cipher.getInstance; the last three play the
        // same roles for decryptAesKeyTrimmed. Changing any of them changes how every decoded
        // string produced by those methods is decrypted.
        stringPool[indexTable[273]] = decodeXor("", "");
        stringPool[indexTable[274]] = decryptBlowfish("", "");
        stringPool[indexTable[275]] = decryptBlowfish("", "");
        stringPool[indexTable[276]] = decryptDes("", "");
        stringPool[indexTable[277]] = decryptDes("", "");
        // indexTable[278] is 0x1f0c & ~0x1e04 = 0x108 = 264, the last slot of the 265-entry pool.
        stringPool[indexTable[278]] = decryptBlowfish("", "");
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    /**
     * Returns true when a and b are different object references. The arena filter passes each
     * arena's group and the requested group, so an arena is kept only if its getGroup returns the
     * very instance the group manager returned; an equal but distinct object is dropped.
     */
    private static boolean resolveFlag(Object a, Object b) {
        int flag;
        if (notSame(a, b)) {
            flag = indexTable[11];
            "".length();
            if ("   ".length()
                    < ((0x3e ^ 0x1c ^ (0xe5 ^ 0x91)) & (177 + 116 - 282 + 234 ^ 28 + 27 - 34 + 142 ^ -" ".length()))) {
                return ((0x57 ^ 0x43 ^ (0x10 ^ 0x47)) & (230 + 45 - 65 + 34 ^ 178 + 164 - 307 + 148 ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            flag = indexTable[1];
        }
        // The lowest bit of indexTable[11] (1) when the references differ, or of indexTable[1] (0)
        // when they match.
        return (flag & 0x01) != 0;
    }

    /**
     * Fills stringPool entries during initStringTable. Both counters start at indexTable[1], which
     * is 0, instead of at a constIndexes entry, because constIndexes does not exist yet when the
     * pool is built; otherwise it XORs each decoded char with the key char at the same position
     * modulo the key length, like decodeStringA.
     */
    private static String decodeXor(String input, String key) {
        // decode Base64 then XOR with key

        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int ki = indexTable[1];
        char[] inputChars = input.toCharArray();
        int len = inputChars.length;
        int i = indexTable[1];
        while (isLessThan(i, len)) {
            char current = inputChars[i];
            // Invalid Base64 above throws IllegalArgumentException, and an empty key with
            // non-empty input throws ArithmeticException from the modulo; neither is caught, so
            // either aborts class initialization.
            result.append((char) (current ^ keyChars[ki % keyChars.length]));
            "".length();
            ki++;
            i++;
            "".length();
            if (((0x2f ^ 0xe) & ~(0x91 ^ 0xb0)) > " ".length()) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    @Override
    public @NotNull String getIdentifier() {
        // PlaceholderAPI registers the expansion under this value and passes the text after the
        // identifier and its underscore as params. It is decoded slot 0, since
        // constIndexes[indexTable[1]] is 0, and is fixed at class load.
        return decodedStrings[constIndexes[indexTable[1]]];
    }

    private static void reportNull(int kindOfCheck) {
        String message;
        switch (kindOfCheck) {
            case 2:
                {
                    message = decodedStrings[constIndexes[indexTable[10]]];
                    stringPool[indexTable[11]].length();
                    "".length();
                    if (isNonZero((indexTable[12] ^ indexTable[13] ^ (indexTable[10] ^ indexTable[14]))
                            & (indexTable[15] + indexTable[16] - indexTable[17] + indexTable[18]
                            ^ indexTable[19] + indexTable[20] - indexTable[21] + indexTable[16]
                            ^ -stringPool[indexTable[22]].length()))) {
                        return;
                    }
                    break;
                }
            default:
                {
                    message = decodedStrings[constIndexes[indexTable[0]]];
                    stringPool[indexTable[1]].length();
                    "".length();
                    if (isNonNegative(-(indexTable[2] + indexTable[3] - indexTable[4] + indexTable[5]
                            ^ indexTable[6] + indexTable[7] - indexTable[8] + indexTable[9]))) {
                        return;
                    }
                    break;
                }
        }
        int argCount;
        switch (kindOfCheck) {
            case 2:
                {
                    argCount = constIndexes[indexTable[23]];
                    stringPool[indexTable[32]].length();
                    "".length();
                    if (isNonPositive(stringPool[indexTable[33]].length())) {
                        return;
                    }
                    break;
                }
            default:
                {
                    argCount = constIndexes[indexTable[22]];
                    stringPool[indexTable[23]].length();
                    "".length();
                    if (isNonPositive(indexTable[24] + indexTable[25] - indexTable[26] + indexTable[27]
                            ^ indexTable[28] + indexTable[29] - indexTable[30] + indexTable[31])) {
                        return;
                    }
                    break;
                }
        }
        Object[] args = new Object[argCount];
        switch (kindOfCheck) {
            case 2:
                {
                    args[constIndexes[indexTable[1]]] = decodedStrings[constIndexes[indexTable[36]]];
                    stringPool[indexTable[37]].length();
                    "".length();
                    if (isAtLeast(stringPool[indexTable[38]].length(), stringPool[indexTable[15]].length())) {
                        return;
                    }
                    break;
                }
            default:
                {
                    args[constIndexes[indexTable[1]]] = decodedStrings[constIndexes[indexTable[24]]];
                    stringPool[indexTable[34]].length();
                    "".length();
                    if (isNonPositive(stringPool[indexTable[35]].length())) {
                        return;
                    }
                    break;
                }
        }
        switch (kindOfCheck) {
            case 1:
                {
                    args[constIndexes[indexTable[11]]] = decodedStrings[constIndexes[indexTable[26]]];
                    stringPool[indexTable[42]].length();
                    "".length();
                    if (isZero(stringPool[indexTable[5]].length())) {
                        return;
                    }
                    break;
                }
            case 2:
                {
                    args[constIndexes[indexTable[11]]] = decodedStrings[constIndexes[indexTable[43]]];
                    stringPool[indexTable[44]].length();
                    "".length();
                    if (isAtMost(stringPool[indexTable[45]].length(), stringPool[indexTable[46]].length())) {
                        return;
                    }
                    break;
                }
            default:
                {
                    args[constIndexes[indexTable[11]]] = decodedStrings[constIndexes[indexTable[39]]];
                    stringPool[indexTable[40]].length();
                    "".length();
                    if (isNonPositive(stringPool[indexTable[41]].length())) {
                        return;
                    }
                    break;
                }
        }
        switch (kindOfCheck) {
            case 2:
                {
                    args[constIndexes[indexTable[22]]] = decodedStrings[constIndexes[indexTable[18]]];
                    stringPool[indexTable[52]].length();
                    "".length();
                    if (isEqual((indexTable[53] + indexTable[54] - indexTable[8] + indexTable[55]
                            ^ indexTable[56] + indexTable[57] - indexTable[58] + indexTable[59])
                            & (indexTable[22] ^ indexTable[60] ^ (indexTable[61] ^ indexTable[62])
                            ^ -stringPool[indexTable[63]].length()), stringPool[indexTable[64]].length())) {
                        return;
                    }
                    break;
                }
            default:
                {
                    stringPool[indexTable[3]].length();
                    "".length();
                    if (isEqual(-stringPool[indexTable[47]].length(),
                            indexTable[33] + indexTable[5] - indexTable[48] + indexTable[49]
                            ^ indexTable[50] + indexTable[51] - indexTable[30] + indexTable[44])) {
                        return;
                    }
                    break;
                }
        }
        String formatted = String.format(message, args);
        RuntimeException exception;
        switch (kindOfCheck) {
            case 2:
                {
                    exception = new IllegalArgumentException(formatted);
                    stringPool[indexTable[12]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return;
                    }
                    break;
                }
            default:
                {
                    exception = new IllegalStateException(formatted);
                    stringPool[indexTable[65]].length();
                    "".length();
                    if (isNonPositive(stringPool[indexTable[66]].length())) {
                        return;
                    }
                    break;
                }
        }
        throw exception;
    }

    /**
     * Runs for each placeholder that PlaceholderAPI routes to this expansion. Checks run in a
     * fixed order, the group prefix first, then the exact names, then the suffix blocks, and the
     * first branch that returns a value wins.
     */
    @Override
    public String onPlaceholderRequest(Player player, @NotNull String params) {
        // player is dereferenced before params is looked at, so a null player throws
        // NullPointerException for every placeholder here. data is read once and never
        // null-checked, and every branch except the group count dereferences it.
        HData data = plugin.getGameManager().getData(player.getUniqueId());
        // Prefix test on params; the wrappers reduce to startsWith's own result, since toFlag maps
        // 1 to true and 0 to false and isNonZero maps them back.
        if (isNonZero(toFlag(params.startsWith(decodedStrings[constIndexes[indexTable[11]]]) ? 1 : 0) ? 1 : 0)) {
            // String.replace substitutes every occurrence of the search text, not just the leading
            // prefix, so a group name that contains the same text is altered too before getGroup
            // sees it.
            Group group = plugin.getGroupManager().getGroup(params.replace(decodedStrings[constIndexes[indexTable[22]]],
                decodedStrings[constIndexes[indexTable[23]]]));
            // If no group matches, control continues to the name and suffix checks below instead
            // of returning, so the same params may still match one of them.
            if (isNonZero(hasValue(group) ? 1 : 0)) {
                // The count starts at constIndexes[0], which is 0.
                int total = constIndexes[indexTable[1]];

                // Copies the games into a new list so removeIf below changes only this copy and
                // not the collection that values() returned.
                Collection<Arena> arenas = new ArrayList<>(plugin.getArenaManager().getGames().values());
                // The predicate returns true, dropping the arena, when its group is a different
                // object from the requested group.
                arenas.removeIf(arena -> {
                    int result;
                    if (isNonZero(resolveFlag(arena.getGroup(), group) ? 1 : 0)) {
                        // The removal flag is the lowest bit of constIndexes[indexTable[11]], a
                        // pool string length set in loadNumbers, so an arena is dropped only while
                        // that length is odd.
                        result = constIndexes[indexTable[11]];
                        stringPool[indexTable[270]].length();
                        "".length();
                        if (notEqual(indexTable[177] ^ indexTable[79], indexTable[67] ^ indexTable[220])) {
                            return ((indexTable[59] ^ indexTable[135])
                                & (indexTable[226] ^ indexTable[193] ^ indexTable[71]) & 1) != 0;
                        }
                    } else {
                        // Same group object: flag 0, so the arena stays in the list.
                        result = constIndexes[indexTable[1]];
                    }
                    return (result & 1) != 0;
                });
                stringPool[indexTable[271]].length();

                Iterator<Arena> iterator = arenas.iterator();
                // The loop condition is plain iterator.hasNext(); the wrappers return the same
                // boolean.
                while (isNonZero(toFlag(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
                    Arena arena = iterator.next();
                    // Adds the size of each remaining arena's player collection as it is at the
                    // time of the request.
                    total += arena.getPlayers().size();
                    stringPool[indexTable[272]].length();
                    "".length();
                    if (isNotNull(null)) {
                        return null;
                    }
                }
                // The sum goes through the plugin's shared number formatter, the same one most
                // stat branches below use.
                return plugin.getUtil().getNumberFormat().format(total);
            }
        }

        // Exact-name checks use equalsIgnoreCase, so case does not matter here, while the suffix
        // blocks below use endsWith and are case-sensitive.
        if (isNonZero(toFlag(params.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[32]]]) ? 1 : 0) ? 1 : 0)) {
            return plugin.getUtil().getNumberFormat().format(data.getLevel());
        }
        if (isNonZero(toFlag(params.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[33]]]) ? 1 : 0) ? 1 : 0)) {
            // The experience value is cast to int before roundingK, so any part that does not fit
            // an int is lost.
            return plugin.getUtil().roundingK((int) data.getExperience());
        }
        if (isNonZero(toFlag(params.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[34]]]) ? 1 : 0) ? 1 : 0)) {
            return plugin.getUtil().roundingK((int) data.getExperienceToNextLevel());
        }
        if (isNonZero(toFlag(params.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[35]]]) ? 1 : 0) ? 1 : 0)) {
            // The two extra arguments come from constIndexes: slot indexTable[1] holds 0, so the
            // boolean is false, and slot indexTable[37] holds the 10 computed in loadNumbers.
            return plugin.getUtil().getProgressBar(
                data.getLanguage(),
                data.getExperience(),
                data.getExperienceToNextLevel(),
                constIndexes[indexTable[1]] != 0,
                constIndexes[indexTable[37]]
            );
        }
        if (isNonZero(toFlag(params.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[38]]]) ? 1 : 0) ? 1 : 0)) {
            // Returns the stored language string without any formatting.
            return data.getLanguage();
        }
        if (isNonZero(toFlag(params.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[15]]]) ? 1 : 0) ? 1 : 0)) {
            return plugin.getUtil().getNumberFormat().format(data.getPoints());
        }
        if (isNonZero(toFlag(params.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[37]]]) ? 1 : 0) ? 1 : 0)) {
            // The plugin description version, the same value getVersion returns.
            return plugin.getDescription().getVersion();
        }
        // Suffix blocks: params ends with a stat suffix, the replace strips it to leave a group
        // key, and a key equal to the total key, ignoring case, returns the overall counter.
        // Otherwise the key goes to getGroupData as typed; if that finds nothing the block does
        // not return and later suffix checks still run, so block order decides which one answers
        // when one suffix ends with another.
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[40]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[41]]], decodedStrings[constIndexes[indexTable[42]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[5]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalGamesPlayed());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getGamesPlayed());
            }
        }
        // This block and the next read the same getTotalGamesPlayed and getGamesPlayed as the
        // block above; they differ only in the suffix and replace texts they match.
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[44]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[45]]], decodedStrings[constIndexes[indexTable[46]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[3]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalGamesPlayed());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getGamesPlayed());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[47]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[52]]], decodedStrings[constIndexes[indexTable[63]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[64]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalGamesPlayed());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getGamesPlayed());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[65]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[66]]], decodedStrings[constIndexes[indexTable[12]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[72]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalFinalDeaths());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getFinalDeaths());
            }
        }
        // Its suffix, replace texts and total key come from the slots for indexTable[73], [74],
        // [20] and [131], one group of four in initDecodedStrings; editing this block means
        // editing that group.
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[73]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[74]]], decodedStrings[constIndexes[indexTable[20]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[131]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalDeaths());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getDeaths());
            }
        }
        // Reached only when no earlier branch returned, so a params that matched an earlier suffix
        // but named no group still gets tested here.
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[60]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[70]]], decodedStrings[constIndexes[indexTable[129]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[124]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalBedsBroken());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getBedsBroken());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[109]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[53]]], decodedStrings[constIndexes[indexTable[99]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[132]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalBedsLost());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getBedsLost());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[151]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[29]]], decodedStrings[constIndexes[indexTable[102]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[59]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalWins());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getWins());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[157]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[28]]], decodedStrings[constIndexes[indexTable[49]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[81]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalWinSteak());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getWinSteak());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[163]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[164]]], decodedStrings[constIndexes[indexTable[162]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[97]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalLosses());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getLosses());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[7]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[25]]], decodedStrings[constIndexes[indexTable[87]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[89]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalBlocksBreak());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getBlockBreak());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[30]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[13]]], decodedStrings[constIndexes[indexTable[179]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[167]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalBlockPlaced());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getBlockPlaced());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[181]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[182]]], decodedStrings[constIndexes[indexTable[170]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[130]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalTntPlaced());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getTntPlaced());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[172]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[104]]], decodedStrings[constIndexes[indexTable[90]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[19]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalProjectileShoot());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getProjectileShoot());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[51]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[185]]], decodedStrings[constIndexes[indexTable[147]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[145]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalProjectileHit());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getProjectileHit());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[189]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[126]]], decodedStrings[constIndexes[indexTable[195]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[139]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalFireballSoot());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getFireballShoot());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[177]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[199]]], decodedStrings[constIndexes[indexTable[91]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[69]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalEmeraldCollected());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getEmeraldCollected());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[79]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[159]]], decodedStrings[constIndexes[indexTable[127]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[160]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalDiamondCollected());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getDiamondCollected());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[21]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[80]]], decodedStrings[constIndexes[indexTable[128]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[96]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalGoldCollected());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getGoldCollected());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[27]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[208]]], decodedStrings[constIndexes[indexTable[210]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[123]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getTotalIronCollected());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getIronCollected());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[14]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[140]]], decodedStrings[constIndexes[indexTable[112]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[17]]]) ? 1 : 0) ? 1 : 0)) {
                // Time played is formatted by formatTime in the player's language, for the total
                // and for a group alike, not by the number formatter.
                return plugin.getUtil().formatTime(data.getTotalTimePlayed(),
                    data.getLanguage());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().formatTime(groupData.getTimePlayed(),
                    data.getLanguage());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[146]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[103]]], decodedStrings[constIndexes[indexTable[169]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[215]]]) ? 1 : 0) ? 1 : 0)) {
                // The total key returns getFinalKD while a group key returns getKD, so the two
                // values come from differently named accessors.
                return plugin.getUtil().getNumberFormat().format(data.getFinalKD());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getKD());
            }
        }
        if (isNonZero(toFlag(params.endsWith(decodedStrings[constIndexes[indexTable[108]]]) ? 1 : 0) ? 1 : 0)) {
            String key = params.replace(decodedStrings[constIndexes[indexTable[161]]], decodedStrings[constIndexes[indexTable[133]]]);
            if (isNonZero(toFlag(key.equalsIgnoreCase(decodedStrings[constIndexes[indexTable[2]]]) ? 1 : 0) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(data.getWinLosses());
            }
            GroupData groupData = data.getGroupData(key);
            if (isNonZero(hasValue(groupData) ? 1 : 0)) {
                return plugin.getUtil().getNumberFormat().format(groupData.getWinLosses());
            }
        }
        // Either no check matched or a suffix block found neither the total key nor group data;
        // PlaceholderAPI treats null as an unknown placeholder and leaves its text unchanged.
        return null;
    }


    // Fills the table of integer constants read by the rest of this class.
    private static void initLookupTable() {
        // 280 entries, indices 0 to 279. Each entry is built only from integer literals and
        // lengths of literal strings, so the table is identical on every run and depends on
        // nothing else in the class.
        indexTable = new int[280];
        // 0xf3 ^ 0x94 is 0x67, which is 103.
        indexTable[0] = 0xf3 ^ 0x94;
        // 0x7e ^ 0x43 and 0x1c ^ 0x21 are both 0x3d, so this is 0x3d & ~0x3d = 0; indexTable[1]
        // serves as slot 0 and as the false flag throughout.
        indexTable[1] = (0x7e ^ 0x43) & ~(0x1c ^ 0x21);
        // + and - bind tighter than ^, and - -95 adds 95: (13 + 91 + 95 + 0) ^ (85 + 126 - 174 +
        // 124) is 199 ^ 161 = 102.
        indexTable[2] = 13 + 91 - -95 + 0 ^ 85 + 126 - 174 + 124;
        indexTable[3] = 54 + 49 - 65 + 123 ^ 74 + 145 - 89 + 49;
        indexTable[4] = -(0xbe ^ 0x8a);
        indexTable[5] = 0x43 ^ 0x4d;
        indexTable[6] = 119 + 148 - 193 + 98;
        indexTable[7] = 0x57 ^ 0x64;
        indexTable[8] = 75 + 113 - 22 + 52;
        indexTable[9] = 148 + 133 - 156 + 60;
        indexTable[10] = 0x67 ^ 0xf;
        // " ".length() is 1; this entry and indexTable[1] are the true and false flags read by
        // hasValue, toFlag, isLessThanFlag and resolveFlag.
        indexTable[11] = " ".length();
        // A three-way XOR: 0x37 ^ 0x4b is 0x7c, 0xd4 ^ 0xb1 is 0x65, and 0x7c ^ 0x65 is 0x19,
        // which is 25.
        indexTable[12] = 0x37 ^ 0x4b ^ (0xd4 ^ 0xb1);
        indexTable[13] = 0xa1 ^ 0x81 ^ (0xb6 ^ 0xae);
        indexTable[14] = 0x91 ^ 0x80 ^ (0x2e ^ 0x64);
        indexTable[15] = 0x2d ^ 0x53 ^ (0xc0 ^ 0xb4);
        indexTable[16] = 91 + 84 - 156 + 112;
        indexTable[17] = 7 ^ 0x59;
        indexTable[18] = 109 + 228 - 136 + 54 ^ 120 + 98 - 94 + 21;
        indexTable[19] = 0xd9 ^ 0x9b;
        indexTable[20] = 0xa1 ^ 0xbc;
        indexTable[21] = 49 + 195 - 45 + 35 ^ 117 + 143 - 93 + 18;
        // "  ".length() is 2; decryptDes and decryptBlowfish pass it as the Cipher.init mode, and
        // it also serves as slot 2.
        indexTable[22] = "  ".length();
        indexTable[23] = "   ".length();
        indexTable[24] = 0xda ^ 0xb3;
        indexTable[25] = 0xe ^ 0x6c ^ (0xec ^ 0xba);
        indexTable[26] = 40 + 102 - 89 + 74 ^ (0x50 ^ 0x43);
        indexTable[27] = 4 + 74 - -72 + 52 ^ 85 + 121 - 85 + 36;
        indexTable[28] = 0x27 ^ 0xb;
        indexTable[29] = 0x57 ^ 0x7f;
        indexTable[30] = 0xbc ^ 0xb9 ^ (0x79 ^ 0x4b);
        // 0x37 ^ 0x58 is 0x6f, 111; the constIndexes slot at this index holds the size of
        // decodedStrings.
        indexTable[31] = 0x37 ^ 0x58;
        indexTable[32] = 0xee ^ 0xb6 ^ (0x3c ^ 0x60);
        indexTable[33] = 0x91 ^ 0x82 ^ (0x49 ^ 0x5f);
        indexTable[34] = 0x77 ^ 0x7b ^ (0x83 ^ 0x89);
        indexTable[35] = 0x13 ^ 0x71 ^ (0xcb ^ 0xae);
        indexTable[36] = 0x45 ^ 0x61 ^ (0x72 ^ 0x3c);
        // 0x8d ^ 0x85 is 8, the key length decryptDes passes to Arrays.copyOf.
        indexTable[37] = 0x8d ^ 0x85;
        indexTable[38] = 0x68 ^ 0x6f ^ (0x79 ^ 0x77);
        indexTable[39] = " ".length() ^ (0xfd ^ 0x97);
        indexTable[40] = 0xa3 ^ 0xa8;
        indexTable[41] = 0x43 ^ 0x4f;
        indexTable[42] = 0x22 ^ 0x2f;
        indexTable[43] = 9 ^ 0x64;
        indexTable[44] = 0x66 ^ 0x6a ^ "   ".length();
        indexTable[45] = 57 + 27 - -37 + 19 ^ 151 + 77 - 136 + 64;
        indexTable[46] = 0x43 ^ 0x54 ^ (0x4f ^ 0x49);
        indexTable[47] = 0xab ^ 0xb8;
        indexTable[48] = -(5 ^ 0x52);
        indexTable[49] = 0x88 ^ 0xb9 ^ (0xdb ^ 0xc7);
        indexTable[50] = 0x1f ^ 0x77 ^ (0xbb ^ 0xab);
        indexTable[51] = 0xed ^ 0xae;
        indexTable[52] = 3 ^ 0x4b ^ (0x40 ^ 0x1c);
        indexTable[53] = 51 + 141 - 46 + 17 ^ 124 + 98 - 211 + 124;
        indexTable[54] = 46 + 96 - 133 + 178;
        // Sum of four terms: 87 + 55 - 71 + 104 = 175, plus 0x67 ^ 0x63 = 4, minus 117 + 101 - 99
        // + 17 = 136, plus 187 + 172 - 242 + 75 = 192, giving 235.
        indexTable[55] = 87 + 55 - 71 + 104 + (0x67 ^ 0x63) - (117 + 101 - 99 + 17) + (187 + 172 - 242 + 75);
        indexTable[56] = 124 + 18 - -6 + 12 + (0xf2 ^ 0xa3) - (137 + 150 - 157 + 106) + (133 + 57 - 47 + 47);
        indexTable[57] = 15 + 97 - -38 + 23;
        indexTable[58] = (0x27 ^ 0x30) + (147 + 103 - 136 + 97) - (0xee ^ 0x9c) + (0xea ^ 0xb7);
        indexTable[59] = 0x96 ^ 0xbc;
        indexTable[60] = 0xc3 ^ 0xaf ^ (0xca ^ 0xb9);
        indexTable[61] = (0x53 ^ 0x24) + (0x48 ^ 0x40) - (0x15 ^ 0x5e) + (0x11 ^ 0x5f);
        indexTable[62] = 104 + 29 - 126 + 163;
        indexTable[63] = 0xaa ^ 0xbf;
        indexTable[64] = 0xbd ^ 0xa8 ^ "   ".length();
        indexTable[65] = 0x68 ^ 0x5d ^ (0x48 ^ 0x6a);
        indexTable[66] = 0xbc ^ 0xa4;
        indexTable[67] = 199 + 233 - 370 + 172 ^ 25 + 36 - -92 + 1;
        indexTable[68] = "  ".length() ^ (0xb9 ^ 0xc5);
        // & binds tighter than ^: 2 ^ 0x34 and 0x92 ^ 0xa4 are both 0x36, so the & term is 0 and
        // the entry is 0xd9 ^ 0x97 = 0x4e, which is 78.
        indexTable[69] = (2 ^ 0x34) & ~(0x92 ^ 0xa4) ^ (0xd9 ^ 0x97);
        indexTable[70] = 0x7a ^ 0x69 ^ (0xa8 ^ 0x9b);
        // -1 has every bit set, so XOR with it in loadNumbers complements the other operand.
        indexTable[71] = -" ".length();
        indexTable[72] = 0x5d ^ 0xd ^ (0xf0 ^ 0xba);
        indexTable[73] = 116 + 159 - 231 + 131 ^ 116 + 148 - 87 + 3;
        indexTable[74] = 0x61 ^ 0x69 ^ (0x58 ^ 0x4c);
        indexTable[75] = 121 + 84 - 46 + 12 + (0x5b ^ 0x1f) - (11 + 155 - 44 + 46) + (0x20 ^ 0x55);
        indexTable[76] = 34 + 41 - -32 + 21 + " ".length() - (0x89 ^ 0x86) + (0xc7 ^ 0x81);
        indexTable[77] = 60 + 87 - 26 + 12;
        indexTable[78] = 102 + 4 - 48 + 89 + (0xcd ^ 0x86) - (210 + 177 - 384 + 208) + (22 + 55 - -13 + 54);
        indexTable[79] = 119 + 25 - 104 + 152 ^ 117 + 136 - 169 + 59;
        indexTable[80] = 0xcb ^ 0x9f;
        indexTable[81] = 0xa6 ^ 0x88;
        indexTable[82] = (0x62 ^ 0x5d) + (0x3a ^ 0x6d) - "  ".length() + (0x49 ^ 0x5b);
        indexTable[83] = 130 + 146 - 117 + 2;
        indexTable[84] = 96 + 62 - 139 + 145 + (0x74 ^ 0x47) - (189 + 13 - 120 + 124) + (155 + 100 - 87 + 0);
        indexTable[85] = (0x6c ^ 0x2b) + (33 + 56 - -35 + 9) - (0x6a ^ 0x19) + (0xe9 ^ 0xc4);
        indexTable[86] = 65 + 75 - 89 + 91;
        indexTable[87] = 0x32 ^ 0x4f ^ (0x6d ^ 0x25);
        // -(0x76 ^ 0x34) is -66; loadNumbers subtracts it, which adds 66 to that sum.
        indexTable[88] = -(0xd9 ^ 0xaf ^ (0x92 ^ 0xa6));
        indexTable[89] = 0x48 ^ 0x7e;
        indexTable[90] = 0xb ^ 0x4a;
        indexTable[91] = 0xd2 ^ 0x9f;
        indexTable[92] = 69 + 145 - 116 + 71;
        indexTable[93] = 90 + 11 - 48 + 109;
        indexTable[94] = 120 + 77 - 103 + 45;
        indexTable[95] = (0x40 ^ 1) + (0xa3 ^ 0x9a) - (0xf5 ^ 0x9d) + (109 + 68 - 64 + 28);
        indexTable[96] = 0x1a ^ 0x63 ^ (0x75 ^ 0x5a);
        indexTable[97] = 0x45 ^ 0x77;
        indexTable[98] = 145 + 128 - 232 + 116;
        indexTable[99] = 0x98 ^ 0xbd;
        indexTable[100] = (0xf9 ^ 0xb1) + (4 + 15 - -106 + 5) - (0x50 ^ 2) + (0x58 ^ 0x1a);
        indexTable[101] = (0xa5 ^ 0x9b) + (0x6e ^ 0x63) - (0x1d ^ 0x20) + (62 + 79 - -11 + 14);
        indexTable[102] = 69 + 28 - 78 + 147 ^ 135 + 54 - 46 + 0;
        indexTable[103] = 175 + 207 - 231 + 63 ^ 120 + 152 - 207 + 117;
        indexTable[104] = 0x85 ^ 0xc5;
        indexTable[105] = -(0x64 ^ 4 ^ (0xa0 ^ 0xa4));
        indexTable[106] = 114 + 42 - 10 + 3;
        indexTable[107] = 0x11 ^ 0x63;
        indexTable[108] = 93 + 129 - 95 + 86 ^ 163 + 66 - 95 + 48;
        indexTable[109] = 3 ^ 0x20;
        indexTable[110] = -(0xec ^ 0xa8 ^ (0x4f ^ 0x1a));
        indexTable[111] = 126 + 99 - 127 + 49;
        indexTable[112] = 0x72 ^ 0x2f;
        indexTable[113] = 185 + 33 - 136 + 129 ^ 20 + 72 - 14 + 96;
        indexTable[114] = 111 + 79 - 134 + 107;
        indexTable[115] = 147 + 19 - 50 + 82;
        indexTable[116] = 0xeb ^ 0x81 ^ (0x9d ^ 0x8d);
        indexTable[117] = 90 + 100 - 146 + 85;
        indexTable[118] = (0x4e ^ 0x3e) + (25 + 23 - -89 + 32) - (198 + 61 - 205 + 163) + (0x2d ^ 0x58);
        indexTable[119] = (0x50 ^ 0x2e) + (0xe6 ^ 0xb8) - (171 + 124 - 205 + 104) + (20 + 110 - 66 + 64);
        indexTable[120] = 92 + 86 - 82 + 44;
        indexTable[121] = 76 + 31 - 64 + 103;
        indexTable[122] = (9 ^ 0x72) + (0x3d ^ 0x75) - (0xbe ^ 0xc6) + (0xbb ^ 0x8e);
        indexTable[123] = 0x1f ^ 9 ^ (0xf0 ^ 0xbc);
        indexTable[124] = 0x8f ^ 0xad;
        // - -(0x87 ^ 0x8b) adds, so the entry is 56 + 39 + 12 + 20 = 127.
        indexTable[125] = (0x16 ^ 0x2e) + (0x1d ^ 0x3a) - -(0x87 ^ 0x8b) + (0xd7 ^ 0xc3);
        indexTable[126] = 0x51 ^ 3 ^ (0x24 ^ 0x3e);
        indexTable[127] = 0x2a ^ 0x7b;
        indexTable[128] = 0xd1 ^ 0x84;
        indexTable[129] = 0x55 ^ 0x74;
        indexTable[130] = 11 + 95 - -18 + 67 ^ 47 + 84 - 117 + 115;
        indexTable[131] = 0xdf ^ 0xc1;
        indexTable[132] = 0x34 ^ 0x12;
        indexTable[133] = 0x5a ^ 0x69 ^ (0xd9 ^ 0x8f);
        // ~0x5020 & 0x5139 keeps the bits of 0x5139 that 0x5020 lacks, 0x119 = 281, so the entry
        // is 158 + 186 - 281 + 173 = 236.
        indexTable[134] = 75 + 89 - 28 + 22 + (15 + 56 - -83 + 32) - (~0x5020 & 0x5139) + (114 + 132 - 185 + 112);
        indexTable[135] = 0x29 ^ 0x4a ^ (0x40 ^ 0x56);
        indexTable[136] = 0x30 ^ 0x4b;
        indexTable[137] = (0xa9 ^ 0x8f) + (0xf ^ 0x60) - (0xef ^ 0xba) + (0x4e ^ 0x2e);
        indexTable[138] = 159 + 155 - 205 + 65 + (73 + 22 - -40 + 8) - (88 + 143 - 130 + 52) + (0xf1 ^ 0xc2);
        indexTable[139] = 0xd5 ^ 0xc0 ^ (0x70 ^ 0x2f);
        indexTable[140] = 154 + 91 - 72 + 64 ^ 155 + 138 - 222 + 106;
        indexTable[141] = 107 + 85 - 39 + 55;
        indexTable[142] = 68 + 116 - 104 + 61;
        indexTable[143] = 0xb9 ^ 0x8c ^ (0xee ^ 0xad);
        indexTable[144] = 0xcc ^ 0xb5;
        indexTable[145] = 0x54 ^ 0x12;
        indexTable[146] = 8 ^ 0x57;
        indexTable[147] = 5 ^ 0x40;
        indexTable[148] = 0x70 ^ 0x59 ^ (0x2f ^ 0x77);
        indexTable[149] = 0xc4 ^ 0xb3;
        indexTable[150] = (0x4a ^ 0x4c) + (52 + 9 - -39 + 27) - (0xc0 ^ 0xc4) + (0x8f ^ 0xb1);
        indexTable[151] = 54 + 44 - -24 + 23 ^ 21 + 100 - 36 + 97;
        indexTable[152] = (0x46 ^ 0x12) + (55 + 0 - -15 + 64) - (62 + 128 - 66 + 66) + (35 + 61 - 47 + 99);
        indexTable[153] = ~0x1005 & 0x111d;
        indexTable[154] = (0x2a ^ 0x17) + (0 ^ 0x54) - (45 + 3 - 35 + 124) + (123 + 19 - 44 + 39);
        indexTable[155] = 90 + 214 - 255 + 188;
        indexTable[156] = 140 + 198 - 145 + 6;
        indexTable[157] = 0x4e ^ 0x60 ^ (0x34 ^ 0x31);
        indexTable[158] = 159 + 14 - 99 + 94;
        indexTable[159] = 0x35 ^ 0x6c ^ (0xa8 ^ 0xa1);
        indexTable[160] = 0x64 ^ 0x36;
        indexTable[161] = 0xe7 ^ 0x83;
        indexTable[162] = 0xdc ^ 0x81 ^ (0x4c ^ 0x20);
        indexTable[163] = 0x62 ^ 0x4d;
        indexTable[164] = 0x22 ^ 0x12;
        indexTable[165] = 14 + 43 - -7 + 125;
        indexTable[166] = 115 + 209 - 103 + 5;
        indexTable[167] = 0xfb ^ 0xc1;
        indexTable[168] = -(0x1c ^ 0x5a ^ (0x78 ^ 0x23));
        indexTable[169] = 0x57 ^ 0x70 ^ (0x1b ^ 0x5d);
        indexTable[170] = 0x37 ^ 0xa;
        indexTable[171] = 127 + 47 - 141 + 119;
        indexTable[172] = 0x13 ^ 0x6f ^ (0x36 ^ 0x75);
        indexTable[173] = 94 + 45 - 117 + 114 + (0x63 ^ 0x29) - (0x3c ^ 0x5d) + (0xbc ^ 0x97);
        indexTable[174] = 7 + 80 - -20 + 28;
        indexTable[175] = -(0x41 ^ 0x77);
        indexTable[176] = -(0x67 ^ 0x4d ^ (0x76 ^ 0x45));
        indexTable[177] = 0x17 ^ 3 ^ (0x3e ^ 0x61);
        indexTable[178] = 110 + 9 - -70 + 61;
        indexTable[179] = 106 + 21 - 88 + 93 ^ 171 + 94 - 111 + 35;
        indexTable[180] = 156 + 60 - 179 + 141 + "   ".length() - (0xc0 ^ 0xa4) + (0x64 ^ 0xb);
        indexTable[181] = 48 + 184 - 67 + 20 ^ 74 + 120 - 178 + 114;
        indexTable[182] = 0x61 ^ 0x5d;
        indexTable[183] = 33 + 123 - 14 + 46 + (56 + 74 - 99 + 119) - (103 + 216 - 151 + 57) + (0x36 ^ 0x5b);
        indexTable[184] = (0x3a ^ 0) + (103 + 24 - 98 + 154) - (0x3a ^ 0x67) + (0x4e ^ 0x14);
        indexTable[185] = 0x2a ^ 0x57 ^ (0x9f ^ 0xa6);
        indexTable[186] = 0x39 ^ 0x4a;
        indexTable[187] = -(111 + 119 - 194 + 134 ^ 159 + 76 - 99 + 31);
        indexTable[188] = 15 + 170 - 29 + 27;
        indexTable[189] = 0xad ^ 0x89 ^ (0xfb ^ 0x98);
        indexTable[190] = 54 + 80 - -4 + 10;
        indexTable[191] = 79 + 6 - 84 + 164;
        indexTable[192] = 216 + 62 - 87 + 36;
        indexTable[193] = 19 + 35 - -28 + 58 + (0x2b ^ 0x55) - (~0x5202 & 0x5306) + (27 + 140 - 104 + 124);
        indexTable[194] = (0x8d ^ 0xa0) + (30 + 170 - 170 + 152) - (122 + 9 - 110 + 119) + (16 + 87 - 43 + 72);
        indexTable[195] = 0x16 ^ 0x5f;
        indexTable[196] = 151 + 7 - 131 + 155 + (45 + 122 - 151 + 162) - (~0x5a41 & 0x5b57) + (0xc0 ^ 0xb9);
        indexTable[197] = 195 + 38 - 223 + 191;
        indexTable[198] = 158 + 162 - 253 + 145 ^ 13 + 156 - 17 + 16;
        indexTable[199] = 0x3a ^ 0x76;
        indexTable[200] = (0x34 ^ 0x33) + (20 + 123 - 61 + 117) - (133 + 120 - 132 + 44) + (19 + 112 - 23 + 53);
        indexTable[201] = 112 + 114 - 169 + 153;
        indexTable[202] = -(~0x2b80 & 0x3bd3) & (~0x2081 & 0x31ff);
        indexTable[203] = (0xed ^ 0xba) + (3 ^ 0x58) - (0x4b ^ 0xc) + (0x43 ^ 0xb);
        indexTable[204] = 167 + 133 - 226 + 157;
        indexTable[205] = (0x27 ^ 0x1b) + (0x85 ^ 0xb9) - (0x32 ^ 0x23) + (0x2d ^ 0x30);
        indexTable[206] = (0x3a ^ 0x36) + (0x2a ^ 0x72) - -(0x74 ^ 0x7b) + (0x84 ^ 0x98);
        indexTable[207] = (0x55 ^ 0x33) + (0x14 ^ 0x25) - (0xe ^ 0x5c) + (64 + 18 - 56 + 111);
        indexTable[208] = 0x15 ^ 0x22 ^ (0x4e ^ 0x21);
        indexTable[209] = 89 + 118 - 14 + 11;
        indexTable[210] = 59 + 191 - 211 + 163 ^ 135 + 103 - 149 + 58;
        indexTable[211] = 184 + 100 - 102 + 39;
        indexTable[212] = 4 + 169 - 88 + 93;
        indexTable[213] = -(0x1a ^ 0x11);
        indexTable[214] = -(0x13 ^ 0x3c);
        indexTable[215] = 35 + 88 - 28 + 127 ^ 62 + 32 - 43 + 137;
        indexTable[216] = (0x66 ^ 0x7b) + (0xc ^ 6) - -(0x3e ^ 0x78) + (6 ^ 0x2f);
        indexTable[217] = 107 + 104 - 81 + 14;
        indexTable[218] = (0xb9 ^ 0xb2) + (9 ^ 0x10) - (0x77 ^ 0x79) + (175 + 23 - -7 + 15);
        indexTable[219] = 53 + 135 - 140 + 126;
        indexTable[220] = 0xd6 ^ 0xa2;
        indexTable[221] = 77 + 15 - -11 + 33;
        indexTable[222] = 5 + 123 - -3 + 6;
        indexTable[223] = 27 + 44 - -43 + 24;
        indexTable[224] = 25 + 28 - -8 + 90;
        indexTable[225] = (0x51 ^ 0x57) + (67 + 125 - 135 + 79) - (0x73 ^ 0x24) + (0xd3 ^ 0xb1);
        indexTable[226] = (0xd2 ^ 0x82) + (0xe5 ^ 0x9e) - (0x94 ^ 0xa9) + (0x40 ^ 0x50);
        indexTable[227] = (0x72 ^ 0x1d) + (93 + 109 - 128 + 60) - (0x4f ^ 0x32) + (0x9a ^ 0xb6);
        indexTable[228] = 121 + 82 - 97 + 61;
        indexTable[229] = (0x48 ^ 0x1a) + (0x19 ^ 0x11) - (0xd9 ^ 0x80) + (144 + 127 - 248 + 147);
        indexTable[230] = (0x5b ^ 0x70) + (0x77 ^ 0x73) - -(0x66 ^ 3) + (0x91 ^ 0x8a);
        indexTable[231] = 105 + 46 - 68 + 99;
        indexTable[232] = (0xaa ^ 0x9c) + (0x56 ^ 0x7a) - (0 ^ 0x4d) + (167 + 34 - 74 + 42);
        indexTable[233] = 98 + 159 - 197 + 134;
        indexTable[234] = 185 + 129 - 211 + 93;
        indexTable[235] = 141 + 90 - 212 + 178;
        indexTable[236] = (0x6b ^ 0x7a) + (73 + 82 - 60 + 89) - (0x56 ^ 3) + (0x35 ^ 0x61);
        indexTable[237] = (0x6d ^ 0x30) + (17 + 114 - 6 + 21) - (0xe3 ^ 0xa3) + (0x9a ^ 0x84);
        indexTable[238] = (0x5f ^ 0x1c) + (127 + 153 - 195 + 94) - (0xa ^ 0x53) + (0x90 ^ 0xa2);
        indexTable[239] = (0x97 ^ 0xc5) + (0x79 ^ 0x76) - -(0x14 ^ 4) + (0xff ^ 0x9f);
        indexTable[240] = 84 + 1 - -91 + 35;
        indexTable[241] = 78 + 144 - 145 + 135;
        indexTable[242] = 179 + 4 - 182 + 213;
        indexTable[243] = (0x79 ^ 0x21) + (4 ^ 0x5c) - (0xed ^ 0x82) + (76 + 9 - 20 + 86);
        indexTable[244] = 101 + 94 - 77 + 99;
        indexTable[245] = (0x68 ^ 0x33) + (0x21 ^ 0x49) - (0x5c ^ 0x54) + (0x46 ^ 0x67);
        indexTable[246] = 12 + 78 - -64 + 69;
        indexTable[247] = (0x34 ^ 0x6f) + (53 + 5 - -157 + 4) - (90 + 58 - -6 + 40) + (0x36 ^ 0x5a);
        indexTable[248] = (0xc8 ^ 0xc0) + (82 + 153 - 200 + 158) - (41 + 147 - 111 + 102) + (186 + 75 - 106 + 48);
        indexTable[249] = 13 + 52 - 42 + 205;
        indexTable[250] = (0x28 ^ 0x1a) + (0xf3 ^ 0x80) - (0x50 ^ 0x30) + (114 + 117 - 102 + 31);
        indexTable[251] = 57 + 112 - -27 + 34;
        indexTable[252] = 186 + 111 - 160 + 90 + (92 + 86 - 143 + 166) - (~0x3043 & 0x3177) + (0xef ^ 0x9f);
        indexTable[253] = 108 + 104 - 112 + 133;
        indexTable[254] = 80 + 217 - 175 + 112;
        indexTable[255] = 189 + 14 - 24 + 60;
        indexTable[256] = 203 + 71 - 196 + 162;
        indexTable[257] = (0xb9 ^ 0xb4) + (0xa ^ 0x53) - (0x9b ^ 0x8d) + (0 + 42 - -51 + 68);
        indexTable[258] = 179 + 9 - 138 + 144 + (53 + 113 - 16 + 14) - (0x78 ^ 5) + (0xaa ^ 0xa0);
        indexTable[259] = 200 + 62 - 244 + 226;
        indexTable[260] = 60 + 131 - 81 + 135;
        indexTable[261] = 184 + 235 - 336 + 163;
        indexTable[262] = 68 + 111 - 54 + 122;
        indexTable[263] = (0x70 ^ 0x45) + (80 + 68 - 128 + 133) - -(0xe3 ^ 0xc1) + (0x3c ^ 0x34);
        indexTable[264] = 8 + 32 - -56 + 103 + (0x9d ^ 0xab) - (8 + 54 - -66 + 1) + (0x1f ^ 0x62);
        indexTable[265] = 235 + 225 - 398 + 189;
        indexTable[266] = 111 + 56 - 77 + 45 + (0x2d ^ 0x28) - -(0xd4 ^ 0xc6) + (0x55 ^ 0xb);
        indexTable[267] = 164 + 161 - 147 + 75;
        indexTable[268] = 77 + 52 - 72 + 76 + (121 + 59 - 140 + 150) - (64 + 4 - 15 + 95) + (0x79 ^ 0x36);
        indexTable[269] = 74 + 51 - -61 + 69;
        // ~0x5a09 & 0x5b09 leaves only bit 0x100, so this is 256, the index of the pool entry read
        // inside the arena filter.
        indexTable[270] = ~0x5a09 & 0x5b09;
        indexTable[271] = ~0x12d4 & 0x13d5;
        // Negating 0x58a9, which is 0x5ca9 without bit 0x400, gives ...a757 in two's complement,
        // and ANDing with 0x59aa keeps 0x102, which is 258.
        indexTable[272] = -(~0x400 & 0x5ca9) & (~0x2201 & 0x7bab);
        indexTable[273] = -(~0x822 & 0x7cef) & (~0x210 & 0x77df);
        indexTable[274] = -(~0x2802 & 0x7cf6) & (~0x2000 & 0x75f7);
        indexTable[275] = ~0x7e10 & 0x7f15;
        indexTable[276] = -(~0x580 & 0x3fd2) & (~0x44a0 & 0x7ff7);
        indexTable[277] = ~0x62e8 & 0x63ef;
        indexTable[278] = ~0x1e04 & 0x1f0c;
        // Works out to 0x109, 265: the size of stringPool, one more than its highest slot, not an
        // index into it.
        indexTable[279] = -(~0x940 & 0x2957) & (~0x1a00 & 0x3b1f);
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean notEqual(int first, int second) {
        return first != second;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Backs hasValue's test for a looked-up Group or GroupData.
     */
    private static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Reference comparison; resolveFlag relies on it, so two distinct but equal objects count as
     * different.
     */
    private static boolean notSame(Object first, Object second) {
        return first != second;
    }

    // Decodes Base64 text and decrypts it with Blowfish, using the MD5 digest of the second argument as key.
    private static String decryptBlowfish(String key, String salt) {
        try {
            // MD5 gives a 16-byte digest of the second argument, used whole as the Blowfish key;
            // only the algorithm name is given, so mode and padding are the provider's defaults.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(salt.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipherCrypto = Cipher.getInstance("Blowfish");
            // indexTable must be filled before the first call; a missing table or entry throws
            // inside the try, so the call prints a stack trace and returns null.
            cipherCrypto.init(indexTable[22], secretKey);
            // The first parameter, despite its name, carries the Base64 ciphertext; its decoded
            // bytes are decrypted and the result is read as UTF-8.
            return new String(cipherCrypto.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures, bad Base64 included, are printed and give null, which initStringTable
            // stores in the pool.
            e.printStackTrace();
            return null;
        }
    }

    // Picks one of two table entries by the given value and returns its lowest bit.
    private static boolean toFlag(int value) {
        int entry;
        if (isNonZero(value)) {
            // indexTable[11] is 1 and indexTable[1] is 0, so toFlag(1) returns true and toFlag(0)
            // returns false; the method returns the same truth value it was given.
            entry = indexTable[11];
            "".length();
            if ((0x7e ^ 0x7b) == 0) {
                return ((0xf9 ^ 0x9a) & ~(0x55 ^ 0x36) & 1) != 0;
            }
        } else {
            entry = indexTable[1];
        }
        return (entry & 1) != 0;
    }

    @NotNull
    public String getVersion() {
        // Read from the plugin description on every call, so it matches what the exact-name
        // version check in onPlaceholderRequest returns.
        String version = this.plugin.getDescription().getVersion();
        return version;
    }

    /**
     * Each request check turns its boolean into 1 or 0 and unwraps it here, so every if tests the
     * original boolean.
     */
    private static boolean isNonZero(int value) {
        return value != 0;
    }
}
