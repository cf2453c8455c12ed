/*
 * Loads bed-destroy cosmetic definitions from the HConfiguration returned by
 * plugin.getBeddestroys() into a map keyed by id, and answers lookups and ownership queries
 * against that map. All configuration paths and type names come from the static configKeys array,
 * which is built at class load in four ordered steps: constantTable of integer constants, then
 * encodedStrings decoded from pairs of strings, then indexTable of positions derived from both,
 * and finally configKeys decoded from pairs of encodedStrings entries. reload walks each child of
 * one configuration section and picks a BedDestroy subclass by a case-insensitive type name. It
 * reads a string, an int and a boolean for that entry and stores the object under its id. The
 * constructor fills the map by calling reload once, and getBedDestroy and getPurchased only read
 * it.
 */
package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.database.profile.HData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An instance owns one map of loaded cosmetics, while the four decoding tables are static and
 * shared by every instance. The tables are filled once when the class initializes and only read
 * afterwards, so reload and the query methods need no further setup.
 */
public class BedDestroyManager {
	
	/**
	 * Plugin handle that reload uses to fetch the configuration and passes to most BedDestroy
	 * constructors; it is final, so one manager serves one plugin.
	 */
	private final BedWars plugin;

	/**
	 * Table of integer positions, 96 long, filled by initIndexTable. Through it, configKeys slots
	 * are chosen, the Cipher opmode and key length of the decryptAes helpers are picked, and the
	 * start offset of decodeXorBase64Indexed is set. Changing one entry shifts which fragment each
	 * lookup gets.
	 */
	private static int[] indexTable;
	/**
	 * Decoded text fragments that reload joins around each entry id to form configuration paths,
	 * and compares against the type string. Slot positions always go through indexTable, so
	 * initConfigKeys and reload must use the same index expressions.
	 */
	private static String[] configKeys;
	/**
	 * Loaded cosmetics keyed by BedDestroy.getId(). It is created in the constructor before reload
	 * runs, returned as-is by getBedDestroys, and scanned by getBedDestroy and getPurchased.
	 */
	private final HashMap<String, BedDestroy> bedDestroys;

	/**
	 * Intermediate decoded strings, 235 long. Some act as algorithm names for the decrypt helpers,
	 * others are payload and key inputs for initConfigKeys, and the lengths of several feed
	 * initIndexTable.
	 */
	private static String[] encodedStrings;

	/**
	 * Plain integer constants, 247 long, each written as an arithmetic or XOR expression. Every
	 * other table and most branch guards index into it, so it must be filled before anything else.
	 */
	private static int[] constantTable;

    static {
		// The steps depend on each other in exactly this order. encodedStrings is indexed through
		// constantTable, and indexTable reads constantTable and encodedStrings lengths. configKeys
		// needs all three, because decryptAesWithKey, decryptAesWithDigest and
		// decodeXorBase64Indexed read indexTable and encodedStrings. Moving a call earlier leaves
		// a static array null and fails class initialization with a NullPointerException.
		initConstantTable();
		initEncodedStrings();
		initIndexTable();
		initConfigKeys();
	}

	// Builds the index table from the constant table and the lengths of decoded strings
	private static void initIndexTable() {
		// The size is constantTable[106] = 0x2f ^ 0x4f = 96. Each statement below stores into a
		// slot whose position is itself a constantTable value, so slots are not written in numeric
		// order.
		indexTable = new int[constantTable[106]];
		// Slot constantTable[0], which is position 0, mixes constants with the negated length of
		// one encodedStrings entry. Its value becomes the start offset of decodeXorBase64Indexed,
		// the configKeys slot that names the section reload walks, and the source of the deep flag
		// passed to getKeys.
		indexTable[constantTable[0]] = (constantTable[10] + constantTable[7] - constantTable[27] + constantTable[153]
				^ constantTable[153] + constantTable[117] - constantTable[230] + constantTable[154]) & (constantTable[133]
				^ constantTable[17] ^ (constantTable[121] ^ constantTable[108]) ^ -encodedStrings[constantTable[231]].length());
		// These three slots, positions 1, 2 and 3, take an encodedStrings length directly, so
		// their values follow the decoded text. Position 2 is read by both decryptAes helpers as
		// the Cipher opmode.
		indexTable[constantTable[2]] = encodedStrings[constantTable[232]].length();
		indexTable[constantTable[3]] = encodedStrings[constantTable[233]].length();
		indexTable[constantTable[4]] = encodedStrings[constantTable[234]].length();
		// From here most slots are closed constant expressions over constantTable. A form like a +
		// b - c + d ^ e + f - g + h groups as (a + b - c + d) ^ (e + f - g + h), because + and -
		// bind tighter than ^, and & binds looser than both.
		indexTable[constantTable[5]] = constantTable[52] ^ constantTable[40] ^ (constantTable[203] ^ constantTable[141]);
		indexTable[constantTable[8]] = constantTable[190] + constantTable[190] - constantTable[205] + constantTable[20]
				^ constantTable[91] + constantTable[160] - constantTable[23] + constantTable[86];
		indexTable[constantTable[9]] = constantTable[91] + constantTable[70] - constantTable[141] + constantTable[161]
				^ constantTable[69] + constantTable[104] - constantTable[135] + constantTable[137];
		indexTable[constantTable[10]] = constantTable[47] ^ constantTable[99] ^ (constantTable[194] ^ constantTable[189]);
		// Slot constantTable[1], position 8, is how many digest bytes decryptAesWithDigest keeps
		// as its key. It evaluates to 27 ^ 121 ^ (50 ^ 88) = 98 ^ 106 = 8.
		indexTable[constantTable[1]] = constantTable[33] ^ constantTable[128] ^ (constantTable[58] ^ constantTable[98]);
		indexTable[constantTable[11]] = constantTable[57] + constantTable[12] - constantTable[235] + constantTable[37]
				^ constantTable[157] + constantTable[95] - constantTable[107] + constantTable[48];
		indexTable[constantTable[12]] = constantTable[40] ^ constantTable[67] ^ (constantTable[2] ^ constantTable[98]);
		indexTable[constantTable[13]] = constantTable[166] ^ constantTable[140] ^ (constantTable[86] ^ constantTable[107]);
		indexTable[constantTable[14]] = constantTable[33] ^ constantTable[4] ^ (constantTable[168] ^ constantTable[180]);
		indexTable[constantTable[15]] = constantTable[85] ^ constantTable[7];
		indexTable[constantTable[16]] = constantTable[132] + constantTable[52] - constantTable[75] + constantTable[45]
				^ constantTable[124] + constantTable[49] - constantTable[115] + constantTable[92];
		indexTable[constantTable[17]] = constantTable[59] ^ constantTable[70];
		indexTable[constantTable[18]] = constantTable[180] ^ constantTable[164];
		indexTable[constantTable[19]] = constantTable[144] + constantTable[49] - constantTable[174] + constantTable[138]
				^ constantTable[95] + constantTable[133] - constantTable[204] + constantTable[61];
		indexTable[constantTable[25]] = constantTable[50] ^ constantTable[121] ^ (constantTable[130] ^ constantTable[57]);
		indexTable[constantTable[26]] = constantTable[176] ^ constantTable[22];
		indexTable[constantTable[20]] = constantTable[93] ^ constantTable[28] ^ (constantTable[78] ^ constantTable[19]);
		indexTable[constantTable[27]] = constantTable[159] ^ constantTable[142];
		indexTable[constantTable[28]] = constantTable[234] ^ constantTable[139] ^ (constantTable[213] ^ constantTable[175]);
		indexTable[constantTable[29]] = constantTable[157] ^ constantTable[199] ^ (constantTable[210] ^ constantTable[157]);
		indexTable[constantTable[30]] = constantTable[9] ^ constantTable[36];
		indexTable[constantTable[31]] = constantTable[139] ^ constantTable[162];
		indexTable[constantTable[32]] = constantTable[148] ^ constantTable[153];
		indexTable[constantTable[33]] = constantTable[49] ^ constantTable[70];
		indexTable[constantTable[34]] = constantTable[110] ^ constantTable[128];
		indexTable[constantTable[35]] = constantTable[125] ^ constantTable[78] ^ (constantTable[177] ^ constantTable[23]);
		indexTable[constantTable[36]] = constantTable[118] ^ constantTable[120];
		indexTable[constantTable[37]] = constantTable[73] + constantTable[90] - constantTable[8] + constantTable[0]
				^ constantTable[80] + constantTable[123] - constantTable[137] + constantTable[101];
		indexTable[constantTable[42]] = constantTable[188] ^ constantTable[156];
		// Like the first slot, this one and the slot at constantTable[83] fold an encodedStrings
		// length into the constant. Changing those decoded strings therefore changes the position
		// these slots yield.
		indexTable[constantTable[43]] = constantTable[134] ^ constantTable[102] ^ encodedStrings[constantTable[236]].length();
		indexTable[constantTable[44]] = constantTable[47] ^ constantTable[10];
		indexTable[constantTable[45]] = constantTable[153] ^ constantTable[185];
		indexTable[constantTable[46]] = constantTable[190] ^ constantTable[162];
		indexTable[constantTable[47]] = constantTable[117] ^ constantTable[83];
		indexTable[constantTable[48]] = constantTable[34] ^ constantTable[68];
		indexTable[constantTable[49]] = constantTable[143] ^ constantTable[176];
		indexTable[constantTable[41]] = constantTable[20] ^ constantTable[70];
		indexTable[constantTable[21]] = constantTable[62] ^ constantTable[184] ^ (constantTable[207] ^ constantTable[197]);
		indexTable[constantTable[50]] = constantTable[88] ^ constantTable[129];
		indexTable[constantTable[51]] = constantTable[86] ^ constantTable[110];
		indexTable[constantTable[52]] = constantTable[112] ^ constantTable[6];
		indexTable[constantTable[53]] = constantTable[96] ^ constantTable[119];
		indexTable[constantTable[54]] = constantTable[151] + constantTable[99] - constantTable[38] + constantTable[140]
				^ constantTable[129] + constantTable[77] - constantTable[154] + constantTable[123];
		indexTable[constantTable[55]] = constantTable[101] ^ constantTable[123];
		indexTable[constantTable[56]] = constantTable[35] + constantTable[61] - constantTable[56] + constantTable[56]
				^ constantTable[90] + constantTable[3] - constantTable[20] + constantTable[7];
		indexTable[constantTable[57]] = constantTable[4] ^ constantTable[58];
		indexTable[constantTable[58]] = constantTable[172] ^ constantTable[158];
		indexTable[constantTable[59]] = constantTable[94] ^ constantTable[110];
		indexTable[constantTable[60]] = constantTable[89] ^ constantTable[110];
		indexTable[constantTable[63]] = constantTable[209] ^ constantTable[166] ^ (constantTable[78] ^ constantTable[0]);
		indexTable[constantTable[64]] = constantTable[11] ^ constantTable[73];
		indexTable[constantTable[65]] = constantTable[151] ^ constantTable[146] ^ (constantTable[100] ^ constantTable[121]);
		indexTable[constantTable[66]] = constantTable[162] ^ constantTable[170];
		indexTable[constantTable[67]] = constantTable[157] ^ constantTable[171] ^ (constantTable[28] ^ constantTable[35]);
		indexTable[constantTable[68]] = constantTable[96] ^ constantTable[20] ^ (constantTable[237] ^ constantTable[144]);
		indexTable[constantTable[69]] = constantTable[3] ^ constantTable[67];
		indexTable[constantTable[70]] = constantTable[25] ^ constantTable[54];
		indexTable[constantTable[71]] = constantTable[45] + constantTable[39] - constantTable[132] + constantTable[62]
				^ constantTable[101] + constantTable[68] - constantTable[114] + constantTable[99];
		indexTable[constantTable[72]] = constantTable[77] ^ constantTable[130];
		indexTable[constantTable[73]] = constantTable[74] ^ constantTable[133];
		indexTable[constantTable[7]] = constantTable[69] ^ constantTable[113] ^ (constantTable[156] ^ constantTable[144]);
		indexTable[constantTable[74]] = constantTable[94] ^ constantTable[64] ^ (constantTable[56] ^ constantTable[19]);
		indexTable[constantTable[75]] = constantTable[35] ^ constantTable[66] ^ (constantTable[238] ^ constantTable[154]);
		indexTable[constantTable[76]] = constantTable[1] ^ constantTable[83];
		indexTable[constantTable[6]] = constantTable[61] + constantTable[166] - constantTable[239] + constantTable[179]
				^ constantTable[25] + constantTable[64] - constantTable[68] + constantTable[39];
		indexTable[constantTable[77]] = constantTable[240] ^ constantTable[193];
		indexTable[constantTable[78]] = constantTable[127] ^ constantTable[72];
		indexTable[constantTable[79]] = constantTable[42] ^ constantTable[125] ^ (constantTable[188] ^ constantTable[171]);
		indexTable[constantTable[80]] = constantTable[26] ^ constantTable[101];
		indexTable[constantTable[81]] = constantTable[52] ^ constantTable[110];
		indexTable[constantTable[82]] = constantTable[30] ^ constantTable[90];
		indexTable[constantTable[83]] = encodedStrings[constantTable[241]].length() ^ (constantTable[75] ^ constantTable[13]);
		indexTable[constantTable[84]] = constantTable[242] ^ constantTable[190];
		indexTable[constantTable[85]] = constantTable[243] + constantTable[57] - constantTable[244] + constantTable[209]
				^ constantTable[65] + constantTable[125] - constantTable[125] + constantTable[128];
		indexTable[constantTable[86]] = constantTable[36] ^ constantTable[88];
		indexTable[constantTable[87]] = constantTable[208] ^ constantTable[197] ^ (constantTable[87] ^ constantTable[13]);
		indexTable[constantTable[88]] = constantTable[237] ^ constantTable[191] ^ (constantTable[100] ^ constantTable[86]);
		indexTable[constantTable[89]] = constantTable[76] ^ constantTable[106] ^ (constantTable[12] ^ constantTable[127]);
		indexTable[constantTable[90]] = constantTable[12] ^ constantTable[14] ^ (constantTable[120] ^ constantTable[47]);
		indexTable[constantTable[91]] = constantTable[155] + constantTable[128] - constantTable[129] + constantTable[83]
				^ constantTable[154] + constantTable[55] - constantTable[54] + constantTable[31];
		indexTable[constantTable[92]] = constantTable[45] ^ constantTable[126];
		indexTable[constantTable[93]] = constantTable[29] ^ constantTable[80] ^ (constantTable[150] ^ constantTable[158]);
		indexTable[constantTable[94]] = constantTable[123] + constantTable[135] - constantTable[23] + constantTable[40]
				^ constantTable[39] + constantTable[6] - constantTable[190] + constantTable[39];
		indexTable[constantTable[95]] = constantTable[23] + constantTable[100] - constantTable[51] + constantTable[63]
				^ constantTable[107] + constantTable[120] - constantTable[41] + constantTable[9];
		indexTable[constantTable[98]] = constantTable[227] ^ constantTable[189];
		indexTable[constantTable[99]] = constantTable[45] ^ constantTable[26] ^ (constantTable[53] ^ constantTable[6]);
		indexTable[constantTable[100]] = constantTable[18] ^ constantTable[98] ^ (constantTable[209] ^ constantTable[195]);
		indexTable[constantTable[101]] = constantTable[245] ^ constantTable[147] ^ (constantTable[15] ^ constantTable[47]);
		indexTable[constantTable[102]] = constantTable[49] ^ constantTable[130];
		indexTable[constantTable[96]] = constantTable[160] ^ constantTable[38];
		indexTable[constantTable[103]] = constantTable[19] ^ constantTable[49] ^ (constantTable[227] ^ constantTable[143]);
		// The last slot written, position constantTable[105] = 0x33 ^ 0x6c = 95, gives the length
		// of configKeys. It has to be set before initConfigKeys runs.
		indexTable[constantTable[105]] = constantTable[197] ^ constantTable[144] ^ (constantTable[15] ^ constantTable[35]);
	}

	// Decodes the key fragments used to build the configuration paths in reload()
	private static void initConfigKeys() {
		// The length comes from indexTable[95]. Every slot index used below must be smaller than
		// it, or an ArrayIndexOutOfBoundsException aborts class loading.
		configKeys = new String[indexTable[constantTable[105]]];
		// Each statement pairs two encodedStrings entries as (payload, key), runs them through one
		// of three decoders, and stores the text in the configKeys slot named by indexTable.
		// reload refers to slots only through the same indexTable[constantTable[k]] expressions,
		// so a slot moved here must move there too.
		configKeys[indexTable[constantTable[0]]] = decryptAesWithKey(encodedStrings[constantTable[47]], encodedStrings[constantTable[48]]);
		configKeys[indexTable[constantTable[2]]] = decryptAesWithKey(encodedStrings[constantTable[49]], encodedStrings[constantTable[41]]);
		// decodeXorBase64Indexed needs no cipher, only indexTable for its start offset, which is
		// why initIndexTable must finish before this method.
		configKeys[indexTable[constantTable[3]]] = decodeXorBase64Indexed(encodedStrings[constantTable[21]], encodedStrings[constantTable[50]]);
		// decryptAesWithDigest differs from decryptAesWithKey by truncating the hashed key. Both
		// read their algorithm names from encodedStrings, so those entries must be decoded before
		// this method runs.
		configKeys[indexTable[constantTable[4]]] = decryptAesWithDigest(encodedStrings[constantTable[51]], encodedStrings[constantTable[52]]);
		configKeys[indexTable[constantTable[5]]] = decryptAesWithKey(encodedStrings[constantTable[53]], encodedStrings[constantTable[54]]);
		configKeys[indexTable[constantTable[8]]] = decryptAesWithDigest(encodedStrings[constantTable[55]], encodedStrings[constantTable[56]]);
		configKeys[indexTable[constantTable[9]]] = decryptAesWithDigest(encodedStrings[constantTable[57]], encodedStrings[constantTable[58]]);
		configKeys[indexTable[constantTable[10]]] = decodeXorBase64Indexed(encodedStrings[constantTable[59]], encodedStrings[constantTable[60]]);
		configKeys[indexTable[constantTable[1]]] = decryptAesWithKey(encodedStrings[constantTable[63]], encodedStrings[constantTable[64]]);
		configKeys[indexTable[constantTable[11]]] = decodeXorBase64Indexed(encodedStrings[constantTable[65]], encodedStrings[constantTable[66]]);
		configKeys[indexTable[constantTable[12]]] = decodeXorBase64Indexed(encodedStrings[constantTable[67]], encodedStrings[constantTable[68]]);
		configKeys[indexTable[constantTable[13]]] = decryptAesWithKey(encodedStrings[constantTable[69]], encodedStrings[constantTable[70]]);
		configKeys[indexTable[constantTable[14]]] = decodeXorBase64Indexed(encodedStrings[constantTable[71]], encodedStrings[constantTable[72]]);
		configKeys[indexTable[constantTable[15]]] = decryptAesWithKey(encodedStrings[constantTable[73]], encodedStrings[constantTable[7]]);
		configKeys[indexTable[constantTable[16]]] = decryptAesWithKey(encodedStrings[constantTable[74]], encodedStrings[constantTable[75]]);
		configKeys[indexTable[constantTable[17]]] = decodeXorBase64Indexed(encodedStrings[constantTable[76]], encodedStrings[constantTable[6]]);
		configKeys[indexTable[constantTable[18]]] = decodeXorBase64Indexed(encodedStrings[constantTable[77]], encodedStrings[constantTable[78]]);
		configKeys[indexTable[constantTable[19]]] = decryptAesWithKey(encodedStrings[constantTable[79]], encodedStrings[constantTable[80]]);
		configKeys[indexTable[constantTable[25]]] = decryptAesWithKey(encodedStrings[constantTable[81]], encodedStrings[constantTable[82]]);
		configKeys[indexTable[constantTable[26]]] = decryptAesWithKey(encodedStrings[constantTable[83]], encodedStrings[constantTable[84]]);
		configKeys[indexTable[constantTable[20]]] = decryptAesWithKey(encodedStrings[constantTable[85]], encodedStrings[constantTable[86]]);
		configKeys[indexTable[constantTable[27]]] = decryptAesWithDigest(encodedStrings[constantTable[87]], encodedStrings[constantTable[88]]);
		configKeys[indexTable[constantTable[28]]] = decryptAesWithDigest(encodedStrings[constantTable[89]], encodedStrings[constantTable[90]]);
		configKeys[indexTable[constantTable[29]]] = decryptAesWithKey(encodedStrings[constantTable[91]], encodedStrings[constantTable[92]]);
		configKeys[indexTable[constantTable[30]]] = decryptAesWithDigest(encodedStrings[constantTable[93]], encodedStrings[constantTable[94]]);
		configKeys[indexTable[constantTable[31]]] = decryptAesWithDigest(encodedStrings[constantTable[95]], encodedStrings[constantTable[98]]);
		configKeys[indexTable[constantTable[32]]] = decryptAesWithDigest(encodedStrings[constantTable[99]], encodedStrings[constantTable[100]]);
		configKeys[indexTable[constantTable[33]]] = decodeXorBase64Indexed(encodedStrings[constantTable[101]], encodedStrings[constantTable[102]]);
		configKeys[indexTable[constantTable[34]]] = decryptAesWithKey(encodedStrings[constantTable[96]], encodedStrings[constantTable[103]]);
		configKeys[indexTable[constantTable[35]]] = decryptAesWithKey(encodedStrings[constantTable[105]], encodedStrings[constantTable[106]]);
		configKeys[indexTable[constantTable[36]]] = decryptAesWithKey(encodedStrings[constantTable[107]], encodedStrings[constantTable[108]]);
		configKeys[indexTable[constantTable[37]]] = decryptAesWithKey(encodedStrings[constantTable[109]], encodedStrings[constantTable[104]]);
		// A decoder that fails prints the stack trace and returns null, and that null is stored in
		// the slot as is. reload then joins it into paths, where string concatenation renders it
		// as "null", or compares it with equalsIgnoreCase, which is false for null.
		configKeys[indexTable[constantTable[42]]] = decryptAesWithKey(encodedStrings[constantTable[110]], encodedStrings[constantTable[97]]);
		configKeys[indexTable[constantTable[43]]] = decryptAesWithDigest(encodedStrings[constantTable[111]], encodedStrings[constantTable[112]]);
		configKeys[indexTable[constantTable[44]]] = decodeXorBase64Indexed(encodedStrings[constantTable[113]], encodedStrings[constantTable[40]]);
		configKeys[indexTable[constantTable[45]]] = decryptAesWithDigest(encodedStrings[constantTable[114]], encodedStrings[constantTable[115]]);
		configKeys[indexTable[constantTable[46]]] = decryptAesWithKey(encodedStrings[constantTable[116]], encodedStrings[constantTable[117]]);
		configKeys[indexTable[constantTable[47]]] = decodeXorBase64Indexed(encodedStrings[constantTable[118]], encodedStrings[constantTable[119]]);
		configKeys[indexTable[constantTable[48]]] = decodeXorBase64Indexed(encodedStrings[constantTable[120]], encodedStrings[constantTable[121]]);
		configKeys[indexTable[constantTable[49]]] = decryptAesWithDigest(encodedStrings[constantTable[122]], encodedStrings[constantTable[123]]);
		configKeys[indexTable[constantTable[41]]] = decodeXorBase64Indexed(encodedStrings[constantTable[124]], encodedStrings[constantTable[125]]);
		configKeys[indexTable[constantTable[21]]] = decryptAesWithKey(encodedStrings[constantTable[126]], encodedStrings[constantTable[127]]);
		configKeys[indexTable[constantTable[50]]] = decryptAesWithDigest(encodedStrings[constantTable[128]], encodedStrings[constantTable[129]]);
		configKeys[indexTable[constantTable[51]]] = decryptAesWithKey(encodedStrings[constantTable[130]], encodedStrings[constantTable[131]]);
		configKeys[indexTable[constantTable[52]]] = decryptAesWithKey(encodedStrings[constantTable[132]], encodedStrings[constantTable[133]]);
		configKeys[indexTable[constantTable[53]]] = decryptAesWithKey(encodedStrings[constantTable[134]], encodedStrings[constantTable[135]]);
		configKeys[indexTable[constantTable[54]]] = decryptAesWithDigest(encodedStrings[constantTable[136]], encodedStrings[constantTable[39]]);
		configKeys[indexTable[constantTable[55]]] = decryptAesWithKey(encodedStrings[constantTable[23]], encodedStrings[constantTable[137]]);
		configKeys[indexTable[constantTable[56]]] = decryptAesWithKey(encodedStrings[constantTable[138]], encodedStrings[constantTable[139]]);
		configKeys[indexTable[constantTable[57]]] = decryptAesWithDigest(encodedStrings[constantTable[140]], encodedStrings[constantTable[141]]);
		configKeys[indexTable[constantTable[58]]] = decodeXorBase64Indexed(encodedStrings[constantTable[142]], encodedStrings[constantTable[143]]);
		configKeys[indexTable[constantTable[59]]] = decryptAesWithDigest(encodedStrings[constantTable[144]], encodedStrings[constantTable[145]]);
		configKeys[indexTable[constantTable[60]]] = decryptAesWithDigest(encodedStrings[constantTable[146]], encodedStrings[constantTable[147]]);
		configKeys[indexTable[constantTable[63]]] = decryptAesWithKey(encodedStrings[constantTable[148]], encodedStrings[constantTable[149]]);
		configKeys[indexTable[constantTable[64]]] = decryptAesWithKey(encodedStrings[constantTable[150]], encodedStrings[constantTable[151]]);
		configKeys[indexTable[constantTable[65]]] = decodeXorBase64Indexed(encodedStrings[constantTable[61]], encodedStrings[constantTable[152]]);
		configKeys[indexTable[constantTable[66]]] = decryptAesWithDigest(encodedStrings[constantTable[153]], encodedStrings[constantTable[62]]);
		configKeys[indexTable[constantTable[67]]] = decryptAesWithKey(encodedStrings[constantTable[154]], encodedStrings[constantTable[155]]);
		configKeys[indexTable[constantTable[68]]] = decodeXorBase64Indexed(encodedStrings[constantTable[156]], encodedStrings[constantTable[157]]);
		configKeys[indexTable[constantTable[69]]] = decryptAesWithKey(encodedStrings[constantTable[158]], encodedStrings[constantTable[159]]);
		configKeys[indexTable[constantTable[70]]] = decodeXorBase64Indexed(encodedStrings[constantTable[160]], encodedStrings[constantTable[161]]);
		configKeys[indexTable[constantTable[71]]] = decodeXorBase64Indexed(encodedStrings[constantTable[162]], encodedStrings[constantTable[163]]);
		configKeys[indexTable[constantTable[72]]] = decodeXorBase64Indexed(encodedStrings[constantTable[164]], encodedStrings[constantTable[165]]);
		configKeys[indexTable[constantTable[73]]] = decryptAesWithKey(encodedStrings[constantTable[166]], encodedStrings[constantTable[167]]);
		configKeys[indexTable[constantTable[7]]] = decryptAesWithDigest(encodedStrings[constantTable[168]], encodedStrings[constantTable[169]]);
		configKeys[indexTable[constantTable[74]]] = decodeXorBase64Indexed(encodedStrings[constantTable[170]], encodedStrings[constantTable[171]]);
		configKeys[indexTable[constantTable[75]]] = decodeXorBase64Indexed(encodedStrings[constantTable[172]], encodedStrings[constantTable[173]]);
		configKeys[indexTable[constantTable[76]]] = decodeXorBase64Indexed(encodedStrings[constantTable[174]], encodedStrings[constantTable[175]]);
		configKeys[indexTable[constantTable[6]]] = decodeXorBase64Indexed(encodedStrings[constantTable[176]], encodedStrings[constantTable[177]]);
		configKeys[indexTable[constantTable[77]]] = decryptAesWithKey(encodedStrings[constantTable[178]], encodedStrings[constantTable[179]]);
		configKeys[indexTable[constantTable[78]]] = decryptAesWithDigest(encodedStrings[constantTable[180]], encodedStrings[constantTable[181]]);
		configKeys[indexTable[constantTable[79]]] = decryptAesWithDigest(encodedStrings[constantTable[182]], encodedStrings[constantTable[183]]);
		configKeys[indexTable[constantTable[80]]] = decodeXorBase64Indexed(encodedStrings[constantTable[184]], encodedStrings[constantTable[185]]);
		configKeys[indexTable[constantTable[81]]] = decryptAesWithKey(encodedStrings[constantTable[186]], encodedStrings[constantTable[187]]);
		configKeys[indexTable[constantTable[82]]] = decryptAesWithKey(encodedStrings[constantTable[188]], encodedStrings[constantTable[189]]);
		configKeys[indexTable[constantTable[83]]] = decryptAesWithDigest(encodedStrings[constantTable[190]], encodedStrings[constantTable[191]]);
		configKeys[indexTable[constantTable[84]]] = decryptAesWithDigest(encodedStrings[constantTable[192]], encodedStrings[constantTable[22]]);
		configKeys[indexTable[constantTable[85]]] = decryptAesWithKey(encodedStrings[constantTable[193]], encodedStrings[constantTable[38]]);
		configKeys[indexTable[constantTable[86]]] = decryptAesWithKey(encodedStrings[constantTable[194]], encodedStrings[constantTable[195]]);
		configKeys[indexTable[constantTable[87]]] = decryptAesWithKey(encodedStrings[constantTable[196]], encodedStrings[constantTable[197]]);
		configKeys[indexTable[constantTable[88]]] = decryptAesWithKey(encodedStrings[constantTable[198]], encodedStrings[constantTable[199]]);
		configKeys[indexTable[constantTable[89]]] = decodeXorBase64Indexed(encodedStrings[constantTable[200]], encodedStrings[constantTable[201]]);
		configKeys[indexTable[constantTable[90]]] = decryptAesWithKey(encodedStrings[constantTable[202]], encodedStrings[constantTable[203]]);
		configKeys[indexTable[constantTable[91]]] = decryptAesWithKey(encodedStrings[constantTable[204]], encodedStrings[constantTable[205]]);
		configKeys[indexTable[constantTable[92]]] = decryptAesWithDigest(encodedStrings[constantTable[206]], encodedStrings[constantTable[207]]);
		configKeys[indexTable[constantTable[93]]] = decryptAesWithKey(encodedStrings[constantTable[208]], encodedStrings[constantTable[209]]);
		configKeys[indexTable[constantTable[94]]] = decodeXorBase64Indexed(encodedStrings[constantTable[210]], encodedStrings[constantTable[211]]);
		configKeys[indexTable[constantTable[95]]] = decryptAesWithDigest(encodedStrings[constantTable[212]], encodedStrings[constantTable[213]]);
		configKeys[indexTable[constantTable[98]]] = decryptAesWithKey(encodedStrings[constantTable[214]], encodedStrings[constantTable[215]]);
		configKeys[indexTable[constantTable[99]]] = decodeXorBase64Indexed(encodedStrings[constantTable[216]], encodedStrings[constantTable[217]]);
		configKeys[indexTable[constantTable[100]]] = decryptAesWithDigest(encodedStrings[constantTable[218]], encodedStrings[constantTable[219]]);
		configKeys[indexTable[constantTable[101]]] = decodeXorBase64Indexed(encodedStrings[constantTable[220]], encodedStrings[constantTable[221]]);
		configKeys[indexTable[constantTable[102]]] = decryptAesWithDigest(encodedStrings[constantTable[222]], encodedStrings[constantTable[223]]);
		configKeys[indexTable[constantTable[96]]] = decryptAesWithKey(encodedStrings[constantTable[224]], encodedStrings[constantTable[225]]);
		// Final slot filled; configKeys is not written again after class initialization.
		configKeys[indexTable[constantTable[103]]] = decodeXorBase64Indexed(encodedStrings[constantTable[226]], encodedStrings[constantTable[227]]);
	}

	/**
	 * Strict comparison helper. In reload's LadyBug branch its left side works out to 0, so the
	 * test is false for any string length.
	 */
	private static boolean isGreaterThan(int value, int bound) {
		return value > bound;
	}

	/**
	 * Base64-decodes the input, reads the bytes as UTF-8, and XORs each resulting char with the
	 * key's chars in rotation. It reads only constantTable, which is why initEncodedStrings can
	 * call it before indexTable exists.
	 */
	private static String decodeXorBase64(String encoded, String key) {
		char ch;
		// Base64.getDecoder rejects malformed input with IllegalArgumentException, and this method
		// does not catch it, unlike the cipher-based decoders that turn every exception into null.
		encoded =
				new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();

		char[] keyChars = key.toCharArray();

		// The key starts at its first char, since constantTable[0] is 0.
		int keyIndex = constantTable[0];
		for (char c : encoded.toCharArray()) {
			ch = c;

			// The key repeats: with a three-char key, decoded chars 0, 1, 2 and 3 use key chars 0,
			// 1, 2 and 0. The key must be non-empty whenever the decoded text is non-empty,
			// because its length is the divisor. The XOR result is cast back to char, keeping the
			// low 16 bits.
			result.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
			"".length();

			++keyIndex;
			"".length();
			// The test reduces to (0x5e & ~0x5e) <= 1, that is 0 <= 1, so every char is processed
			// and the null return is never reached.
			if (((0xef ^ 0xb1) & ~(0x67 ^ 0x39)) <= " ".length()) continue;
			return null;
		}

		return String.valueOf(result);
	}

	/**
	 * Fills constantTable from literal expressions only, without reading any other table, so it
	 * can run, and must run, first in the static block.
	 */
	private static void initConstantTable() {
		// Positions 0 to 246 are each assigned below, in order.
		constantTable = new int[247];
		// This evaluates to 0. The left group is 0x08 ^ 0x5c = 84, the right group is 221 ^ 137 ^
		// -1 = 84 ^ -1 = -85, and 84 & -85 clears every bit.
		constantTable[0] = (0x80 ^ 0x88 ^ (0x5d ^ 1)) & (164 + 51 - 171 + 177 ^ 6 + 39 - -76 + 16 ^ -" ".length());
		constantTable[1] = 0xa ^ 2;
		// Slots 2, 3 and 4 are the string lengths 1, 2 and 3. Slot 3, value 2, is the opmode
		// decryptDes and decryptBlankCipher pass to Cipher.init, where 2 is Cipher.DECRYPT_MODE.
		constantTable[2] = " ".length();
		constantTable[3] = "  ".length();
		constantTable[4] = "   ".length();
		constantTable[5] = 0x14 ^ 0x10;
		constantTable[6] = 0xc0 ^ 0xbb ^ (0x34 ^ 0xb);
		// Worked example of the sum-then-XOR form: (25 + 71 - 37 + 136) ^ (26 + 60 - 19 + 64) =
		// 195 ^ 131 = 64.
		constantTable[7] = 25 + 71 - 37 + 136 ^ 26 + 60 - 19 + 64;
		constantTable[8] = 0x39 ^ 0x63 ^ (0x66 ^ 0x39);
		constantTable[9] = 0x99 ^ 0x9f;
		constantTable[10] = 0x4a ^ 0x4d;
		constantTable[11] = 0x56 ^ 0x5f;
		constantTable[12] = 63 + 14 - -25 + 43 ^ 130 + 5 - 51 + 71;
		constantTable[13] = 0x6e ^ 1 ^ (0x1e ^ 0x7a);
		constantTable[14] = 0x36 ^ 0x3a;
		constantTable[15] = "  ".length() ^ (0x8c ^ 0x83);
		constantTable[16] = 0x2a ^ 0x24;
		constantTable[17] = 0x76 ^ 0x79;
		constantTable[18] = 0x88 ^ 0x98;
		constantTable[19] = 0x33 ^ 0x22;
		constantTable[20] = 25 + 20 - -34 + 66 ^ 24 + 38 - 59 + 130;
		constantTable[21] = 28 + 54 - 44 + 111 ^ 77 + 32 - 61 + 140;
		constantTable[22] = 135 + 76 - 129 + 108;
		constantTable[23] = 18 + 21 - 6 + 98;
		// Slot 24 is -1, all bits set. Guards in reload XOR a value with it to form the value's
		// complement, then AND that with an equal value, which gives 0.
		constantTable[24] = -" ".length();
		constantTable[25] = 0x22 ^ 0x30;
		constantTable[26] = 0xe ^ 0x46 ^ (0x1c ^ 0x47);
		constantTable[27] = 0xaf ^ 0xba;
		constantTable[28] = 0x50 ^ 0x1b ^ (0xee ^ 0xb3);
		constantTable[29] = 0x42 ^ 0x4b ^ (0x1e ^ 0);
		constantTable[30] = 117 + 145 - 197 + 96 ^ 8 + 159 - 9 + 27;
		constantTable[31] = 0xa2 ^ 0x8e ^ (0x7a ^ 0x4f);
		constantTable[32] = 0x35 ^ 0x3e ^ (3 ^ 0x12);
		constantTable[33] = 0xae ^ 0xba ^ (0x54 ^ 0x5b);
		constantTable[34] = 0x61 ^ 0x4b ^ (0x21 ^ 0x17);
		constantTable[35] = 0x50 ^ 0x4d;
		constantTable[36] = "   ".length() ^ (0x57 ^ 0x4a);
		constantTable[37] = 168 + 12 - 149 + 191 ^ 32 + 41 - -92 + 28;
		constantTable[38] = 85 + 173 - 169 + 103;
		constantTable[39] = 30 + 54 - -20 + 26;
		constantTable[40] = 0x6e ^ 4;
		constantTable[41] = 5 ^ 0x2d;
		constantTable[42] = 0x85 ^ 0xa5;
		constantTable[43] = 17 + 51 - -72 + 46 ^ 142 + 47 - 71 + 37;
		constantTable[44] = 0x6d ^ 0x4f;
		constantTable[45] = 0x5b ^ 0x78;
		constantTable[46] = 0x2b ^ 0xf;
		constantTable[47] = 0x18 ^ 0x3d;
		constantTable[48] = 0x5d ^ 0x7b;
		constantTable[49] = 0x96 ^ 0xb1;
		constantTable[50] = 0xa7 ^ 0x8d;
		constantTable[51] = 0xf8 ^ 0xb7 ^ (0xf7 ^ 0x93);
		constantTable[52] = 0x91 ^ 0xbd;
		constantTable[53] = 0x4d ^ 0x63 ^ "   ".length();
		constantTable[54] = 0xe ^ 0x20;
		constantTable[55] = 0x23 ^ 0x12 ^ (0x48 ^ 0x56);
		constantTable[56] = 5 ^ 0x47 ^ (0x3d ^ 0x4f);
		constantTable[57] = 52 + 110 - 86 + 61 ^ 95 + 149 - 200 + 140;
		constantTable[58] = 2 + 93 - -128 + 17 ^ 25 + 69 - -91 + 9;
		constantTable[59] = 0x4f ^ 0x7c;
		constantTable[60] = 0x57 ^ 0x41 ^ (0x6a ^ 0x48);
		constantTable[61] = (0xc1 ^ 0xa0) + (0xd9 ^ 0x87) - (0x69 ^ 0x2a) + (0x80 ^ 0x97);
		constantTable[62] = 129 + 23 - 142 + 140;
		constantTable[63] = 0x9d ^ 0xa8;
		constantTable[64] = 0xed ^ 0xa2 ^ (0x22 ^ 0x5b);
		constantTable[65] = 0x1d ^ 0x6d ^ (0x25 ^ 0x62);
		constantTable[66] = 0x72 ^ 0x4a;
		constantTable[67] = 0x78 ^ 0x41;
		constantTable[68] = 0x8d ^ 0x96 ^ (0x4f ^ 0x6e);
		constantTable[69] = 0x3c ^ 0x33 ^ (0x90 ^ 0xa4);
		constantTable[70] = 9 + 79 - -23 + 75 ^ 0 + 12 - -115 + 7;
		constantTable[71] = 141 + 128 - 104 + 88 ^ 93 + 40 - -37 + 22;
		constantTable[72] = 39 + 12 - -72 + 32 ^ 40 + 39 - -59 + 27;
		constantTable[73] = 0xb3 ^ 0x8c;
		constantTable[74] = 0x4c ^ 0xd;
		constantTable[75] = 0x26 ^ 0x64;
		constantTable[76] = 0x53 ^ 0x10;
		constantTable[77] = 95 + 169 - 261 + 216 ^ 10 + 10 - -102 + 36;
		constantTable[78] = 94 + 20 - 85 + 177 ^ 6 + 132 - 3 + 1;
		constantTable[79] = 0x11 ^ 0x56;
		constantTable[80] = 0x4b ^ 3;
		constantTable[81] = 0xcb ^ 0x82;
		constantTable[82] = 0x44 ^ 0xe;
		constantTable[83] = 0x3c ^ 0x77;
		constantTable[84] = 0x2c ^ 0x43 ^ (0x97 ^ 0xb4);
		constantTable[85] = 0xcb ^ 0x86;
		constantTable[86] = 0xfc ^ 0xb7 ^ (0x51 ^ 0x54);
		constantTable[87] = 1 ^ 0xe ^ (0xe1 ^ 0xa1);
		constantTable[88] = 0x63 ^ 0x33;
		constantTable[89] = 0x52 ^ 3;
		constantTable[90] = 0x33 ^ 0x41 ^ (0x6f ^ 0x4f);
		constantTable[91] = 52 + 22 - -61 + 13 ^ 163 + 74 - 46 + 8;
		constantTable[92] = 0x4b ^ 0x1f;
		constantTable[93] = 0x10 ^ 0x59 ^ (0x92 ^ 0x8e);
		constantTable[94] = 0xec ^ 0xba;
		constantTable[95] = 0x6a ^ 0x3d;
		constantTable[96] = 3 ^ 0x5e;
		constantTable[97] = 0x11 ^ 0x77;
		constantTable[98] = 8 ^ 0x6a ^ (0x27 ^ 0x1d);
		constantTable[99] = 0xbd ^ 0xb6 ^ (0x62 ^ 0x30);
		constantTable[100] = 0xef ^ 0xb5;
		constantTable[101] = 0x6d ^ 0xa ^ (0xa8 ^ 0x94);
		constantTable[102] = 0x38 ^ 0x64;
		constantTable[103] = 0xb ^ 0x55;
		constantTable[104] = 0x54 ^ 0x30;
		// Slot 105 is 95, the indexTable position that holds the configKeys length.
		constantTable[105] = 0x50 ^ 0x63 ^ (0x1c ^ 0x70);
		// Slot 106 is 96, the length of indexTable.
		constantTable[106] = 0x2f ^ 0x4f;
		constantTable[107] = 85 + 154 - 157 + 147 ^ 110 + 111 - 143 + 54;
		constantTable[108] = 132 + 81 - 40 + 51 ^ 111 + 44 - 74 + 49;
		constantTable[109] = 0xc3 ^ 0xa0;
		constantTable[110] = 0xc2 ^ 0x80 ^ (0x3e ^ 0x19);
		constantTable[111] = 200 + 164 - 214 + 105 ^ 63 + 149 - 74 + 14;
		constantTable[112] = 0x52 ^ 0x3a;
		constantTable[113] = 0x3d ^ 0x54;
		constantTable[114] = 0xe0 ^ 0x8b;
		constantTable[115] = 0x3d ^ 0x64 ^ (0x50 ^ 0x65);
		constantTable[116] = 0x3b ^ 0x56;
		constantTable[117] = 219 + 24 - 178 + 183 ^ 36 + 17 - 26 + 123;
		constantTable[118] = 0x6a ^ 5;
		constantTable[119] = 0x78 ^ 8;
		constantTable[120] = 0x97 ^ 0x99 ^ 70 + 5 - 36 + 88;
		constantTable[121] = 0xb0 ^ 0xc2;
		constantTable[122] = 0x9d ^ 0xa9 ^ (0x1d ^ 0x5a);
		constantTable[123] = 0xf8 ^ 0x81 ^ (0x48 ^ 0x45);
		constantTable[124] = 0xd3 ^ 0xa6;
		constantTable[125] = 0xb ^ 0x7d;
		constantTable[126] = 0xf5 ^ 0xb9 ^ (0xb ^ 0x30);
		constantTable[127] = 0xf5 ^ 0x8d;
		constantTable[128] = 0x68 ^ 0xb ^ (0x83 ^ 0x99);
		constantTable[129] = 209 + 15 - 223 + 211 ^ 91 + 38 - 77 + 122;
		constantTable[130] = 0x3b ^ 0x53 ^ (0x8a ^ 0x99);
		constantTable[131] = 0x1e ^ 0x62;
		constantTable[132] = 0x2d ^ 0x50;
		constantTable[133] = 7 + 19 - -145 + 32 ^ 59 + 85 - 138 + 175;
		constantTable[134] = (0x33 ^ 0x7c) + (0xd7 ^ 0xae) - (84 + 140 - 126 + 58) + (0x6d ^ 0x3e);
		constantTable[135] = 83 + 76 - 119 + 88;
		constantTable[136] = 11 + 90 - -9 + 19;
		constantTable[137] = 109 + 109 - 142 + 56;
		constantTable[138] = 26 + 131 - 145 + 121;
		constantTable[139] = (0x3b ^ 0x13) + (0x3a ^ 0x4a) - (60 + 17 - -39 + 21) + (0x45 ^ 0x32);
		constantTable[140] = 61 + 124 - 146 + 96;
		constantTable[141] = 4 + 121 - 94 + 105;
		constantTable[142] = 96 + 72 - 109 + 78;
		constantTable[143] = 125 + 47 - 145 + 111;
		constantTable[144] = 58 + 49 - 97 + 129;
		constantTable[145] = (0x5e ^ 0x3d) + (0x84 ^ 0xa3) - (0x58 ^ 0x73) + (0x86 ^ 0xab);
		constantTable[146] = 103 + 100 - 110 + 48;
		constantTable[147] = (0x39 ^ 0x2a) + (0xd7 ^ 0x9d) - -(0x51 ^ 0x43) + (0xac ^ 0xb3);
		constantTable[148] = 36 + 70 - -32 + 5;
		constantTable[149] =
				((0x32 ^ 0x26) & ~(0x8a ^ 0x9e)) + (34 + 42 - 41 + 100) - (0xe3 ^ 0x92) + (0x6f ^ 0x15);
		constantTable[150] = 53 + 99 - 134 + 127;
		constantTable[151] = (0x25 ^ 0x79) + (0xe3 ^ 0x9b) - (0xd9 ^ 0x93) + (0x6f ^ 0x67);
		constantTable[152] = (0x1d ^ 0x4d) + (0xd2 ^ 0xb1) - (12 + 98 - -30 + 21) + (0 + 62 - -51 + 17);
		constantTable[153] = (0x15 ^ 0x24) + (0x17 ^ 0x4a) - (0xc7 ^ 0x84) + (0x36 ^ 0x7c);
		constantTable[154] = 12 + 20 - -107 + 12;
		constantTable[155] = 89 + 50 - 100 + 113;
		constantTable[156] = (0x89 ^ 0xaf) + (0x80 ^ 0xbe) - (2 ^ 9) + (0x55 ^ 0x15);
		constantTable[157] = 105 + 129 - 164 + 84;
		constantTable[158] = (0xb5 ^ 0x85) + (2 ^ 0x33) - (0x76 ^ 0x38) + (84 + 7 - -13 + 32);
		constantTable[159] = 41 + 43 - -61 + 11;
		constantTable[160] = (0xc ^ 0x60) + (0xe5 ^ 0x80) - (0x60 ^ 0x30) + (0x88 ^ 0x94);
		constantTable[161] = (0x99 ^ 0xae) + (22 + 125 - 37 + 18) - (0x1d ^ 0x51) + (0x76 ^ 0x45);
		constantTable[162] = (0x31 ^ 0x39) + (84 + 137 - 99 + 19) - (0xa8 ^ 0xc3) + (0x72 ^ 7);
		constantTable[163] = 97 + 24 - -9 + 30;
		constantTable[164] = (0x38 ^ 0x33) + (0x59 ^ 0x5e) - -(0x6a ^ 0xd) + (0x64 ^ 0x4c);
		constantTable[165] = 121 + 12 - -21 + 8;
		constantTable[166] = 42 + 6 - -54 + 61;
		constantTable[167] = 49 + 136 - 41 + 20;
		constantTable[168] = 106 + 91 - 110 + 78;
		constantTable[169] = (7 ^ 0x76) + (0x2d ^ 0x67) - (69 + 52 - -28 + 2) + (108 + 36 - 97 + 83);
		constantTable[170] = (0xbd ^ 0xa7) + (2 ^ 0x10) - -(0x2a ^ 0x2d) + (0x5d ^ 0x29);
		constantTable[171] = 135 + 76 - 194 + 151;
		constantTable[172] = (0x9c ^ 0xc2) + (81 + 52 - 116 + 128) - (0xdb ^ 0xbb) + (1 ^ 0x1b);
		constantTable[173] = (0x7d ^ 0x3f) + (0x1f ^ 0x79) - (0xfd ^ 0xb3) + (0x5f ^ 0xf);
		constantTable[174] =
				21 + 93 - -50 + 6 + (0x53 ^ 0x20) - (100 + 23 - 88 + 142) + (0xb6 ^ 0x89);
		constantTable[175] = 75 + 52 - -11 + 34;
		constantTable[176] = (0xfc ^ 0xc6) + (0xa0 ^ 0x8d) - -(0xbe ^ 0xb9) + (0xb4 ^ 0x8b);
		constantTable[177] = 16 + 98 - 90 + 150;
		constantTable[178] = 53 + 87 - 54 + 89;
		constantTable[179] = 22 + 91 - 57 + 120;
		constantTable[180] = (0x1f ^ 0x74) + (42 + 67 - -5 + 47) - (32 + 76 - 96 + 157) + (0x89 ^ 0xc7);
		constantTable[181] = 99 + 160 - 181 + 100;
		constantTable[182] = (0xf0 ^ 0x85) + (0x15 ^ 0x46) - (0x30 ^ 6) + (0x3b ^ 0x1a);
		constantTable[183] = 123 + 19 - 4 + 42;
		constantTable[184] =
				44 + 165 - 79 + 39 + (0x78 ^ 0x15) - (186 + 117 - 283 + 169) + (0x37 ^ 0x6b);
		constantTable[185] = "  ".length() + (136 + 34 - 102 + 94) - (0x12 ^ 0x50) + (0x41 ^ 0x15);
		constantTable[186] = 82 + 40 - 36 + 81 + (0x60 ^ 0x6d) - (0x6f ^ 0x49) + (0x5b ^ 0x72);
		constantTable[187] = (0x9c ^ 0x8e) + (0x56 ^ 0x18) - (0x3f ^ 0xa) + (4 + 86 - 59 + 110);
		constantTable[188] =
				156 + 12 - 139 + 131 + (0x72 ^ 5) - (56 + 94 - 60 + 152) + (4 + 124 - 65 + 85);
		constantTable[189] = (0x1f ^ 0x47) + (0xa3 ^ 0x9f) - (54 + 96 - 71 + 59) + (98 + 165 - 130 + 43);
		constantTable[190] = 34 + 5 - -10 + 138;
		constantTable[191] = (0xb8 ^ 0xbf) + (0x36 ^ 0x47) - -(0xbe ^ 0x9c) + (0x2c ^ 0xe);
		constantTable[192] = 144 + 66 - 31 + 10;
		constantTable[193] = 59 + 155 - 48 + 25;
		constantTable[194] = 56 + 136 - 62 + 63;
		constantTable[195] = (0xdf ^ 0x8c) + (0x45 ^ 0x40) - -(0x86 ^ 0x8c) + (3 ^ 0x63);
		constantTable[196] = 164 + 22 - -7 + 2;
		constantTable[197] =
				57 + 51 - 14 + 80 + (0x2f ^ 0x7f) - (35 + 13 - -44 + 91) + (0xc0 ^ 0xbd);
		constantTable[198] = (0xf7 ^ 0xae) + "   ".length() - -(0x7d ^ 0x18) + (0xa7 ^ 0xa3);
		constantTable[199] =
				(0xc1 ^ 0xb8) + (77 + 23 - 10 + 38) - (0 + 97 - 64 + 173) + (130 + 29 - 113 + 109);
		constantTable[200] =
				89 + 178 - 249 + 173 + (73 + 108 - 91 + 51) - (204 + 29 - 74 + 56) + (0xc2 ^ 0x90);
		constantTable[201] = 67 + 153 - 117 + 97;
		constantTable[202] =
				(0x23 ^ 0x4e) + (127 + 29 - 38 + 43) - (203 + 188 - 353 + 180) + (11 + 124 - 122 + 136);
		constantTable[203] = (0x50 ^ 0x2a) + (0x4d ^ 0x70) - (0x9e ^ 0xb4) + (0x44 ^ 0x79);
		constantTable[204] = 150 + 34 - 141 + 160;
		constantTable[205] = 63 + 75 - 54 + 120;
		constantTable[206] = (0xd2 ^ 0xaf) + (0xa8 ^ 0xb9) - -(0x9b ^ 0xb4) + (0xa9 ^ 0xb9);
		constantTable[207] = (0x5b ^ 0xb) + (74 + 58 - 5 + 9) - (0x77 ^ 0x32) + (0xff ^ 0xc4);
		constantTable[208] = 85 + 141 - 110 + 91;
		constantTable[209] = 25 + 9 - -114 + 60;
		constantTable[210] =
				(0xfe ^ 0x90) + (85 + 36 - 98 + 138) - (20 + 41 - -97 + 47) + (81 + 93 - 151 + 120);
		constantTable[211] = (0x85 ^ 0xac) + (0x2a ^ 0x2d) - -(99 + 120 - 118 + 29) + (0x61 ^ 0x41);
		constantTable[212] = (0x6c ^ 0x2c) + "   ".length() - -(0x5e ^ 0x6b) + (0xef ^ 0xb4);
		constantTable[213] = 66 + 86 - 94 + 154;
		constantTable[214] = (0xe3 ^ 0xaf) + (4 ^ 0x53) - (0x13 ^ 6) + (0xea ^ 0xad);
		constantTable[215] = (0x17 ^ 0x24) + (0xd9 ^ 0x8a) - (0xf2 ^ 0x83) + (25 + 120 - 41 + 89);
		constantTable[216] = 186 + 66 - 224 + 187;
		constantTable[217] = 20 + 124 - -46 + 26;
		constantTable[218] = 162 + 128 - 197 + 124;
		constantTable[219] =
				51 + 64 - -26 + 37 + (96 + 200 - 172 + 78) - (114 + 125 - 136 + 152) + (0x26 ^ 0x7b);
		constantTable[220] =
				133 + 78 - 197 + 132 + (58 + 96 - -1 + 44) - (~0x2480 & 0x25b9) + (90 + 153 - 104 + 48);
		constantTable[221] = (0x71 ^ 0x44) + (93 + 33 - 66 + 95) - -(0x71 ^ 0x77) + (0xb0 ^ 0xb6);
		constantTable[222] = 184 + 109 - 248 + 176;
		constantTable[223] =
				66 + 22 - -89 + 13 + (0xf4 ^ 0xbe) - (16 + 153 - 80 + 66) + (0x28 ^ 0x59);
		constantTable[224] = (0x9c ^ 0x98) + (0x30 ^ 0x67) - (0x68 ^ 0x46) + (170 + 83 - 114 + 39);
		constantTable[225] = (0xb3 ^ 0x91) + (44 + 117 - 42 + 10) - -(0xab ^ 0x84) + (0x3a ^ 0x34);
		constantTable[226] =
				(0xfc ^ 0xb5) + (36 + 32 - -26 + 45) - (27 + 72 - -78 + 12) + (155 + 138 - 195 + 104);
		constantTable[227] = 213 + 10 - 15 + 18;
		constantTable[228] =
				(0xed ^ 0x8b) + (93 + 10 - -32 + 26) - (32 + 178 - 137 + 116) + (70 + 136 - 185 + 132);
		constantTable[229] = (0x27 ^ 0x2d) + (0x8d ^ 0x80) - -(0xe6 ^ 0x89) + (0xf8 ^ 0xa6);
		constantTable[230] = (0x4c ^ 0x5d) + (0x26 ^ 0x6d) - -(0xe8 ^ 0xc5) + (0xd5 ^ 0xbe);
		constantTable[231] = (0x30 ^ 0x7d) + (0x33 ^ 0x17) - -(0x50 ^ 0x68) + (0x82 ^ 0xbe);
		constantTable[232] = (0x66 ^ 0x63) + (0xda ^ 0xb5) - -(0xf2 ^ 0xb8) + (0x35 ^ 0x1d);
		constantTable[233] = 30 + 22 - -125 + 54;
		constantTable[234] = 177 + 6 - 106 + 155;
		constantTable[235] = -(0x6d ^ 0x6b ^ (0xfb ^ 0x98));
		constantTable[236] =
				30 + 132 - -25 + 17 + (69 + 151 - 30 + 22) - (134 + 101 - 201 + 159) + (0xac ^ 0xa6);
		constantTable[237] = 34 + 157 - 140 + 197;
		constantTable[238] = 122 + 51 - 21 + 88;
		constantTable[239] = ~0x54ad & 0x55bf;
		constantTable[240] =
				130 + 190 - 229 + 132 + (55 + 196 - 244 + 195) - (~0xa02 & 0xbaa) + (25 + 31 - 55 + 248);
		constantTable[241] = (0x82 ^ 0xc6) + (0x5b ^ 0x2d) - (103 + 109 - 167 + 83) + (82 + 115 - 178 + 157);
		constantTable[242] = 206 + 213 - 236 + 64;
		constantTable[243] = 159 + 147 - 68 + 0;
		constantTable[244] =
				13 + 57 - 4 + 158 + (21 + 159 - 31 + 15) - (~0x50a0 & 0x51ef) + (73 + 95 - 98 + 119);
		constantTable[245] =
				51 + 16 - 48 + 136 + (177 + 146 - 238 + 98) - (0x21 ^ 0x7b) + (0x6a ^ 0x6f);
		// Slot 246 is 68 + 75 - 20 + 112 = 235, the length of encodedStrings.
		constantTable[246] = (0x69 ^ 0x2d) + (0x19 ^ 0x52) - (0xe ^ 0x1a) + (0xe6 ^ 0x96);
	}

	/**
	 * True for zero and negatives. getPurchased negates it, so its loop goes on for any positive
	 * string length.
	 */
	private static boolean isNotPositive(int value) {
		return value <= 0;
	}

	/**
	 * Returns the live map, not a copy, so a caller that modifies it changes what getBedDestroy
	 * and getPurchased see.
	 */
	public HashMap<String, BedDestroy> getBedDestroys() {
		return this.bedDestroys;
	}

	/**
	 * Same Base64-then-repeating-XOR decoding as decodeXorBase64, but the key offset and the char
	 * index both start at indexTable[constantTable[0]] instead of 0. It can therefore only run
	 * once initIndexTable has finished.
	 */
	private static String decodeXorBase64Indexed(String encoded, String key) {
		char ch;
		encoded =
				new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();

		char[] keyChars = key.toCharArray();

		int keyIndex = indexTable[constantTable[0]];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		// index starts at the same value as keyIndex, and both advance together. If that start is
		// positive, the decoded chars before it are skipped rather than output.
		int index = indexTable[constantTable[0]];
		// isLessThanFlag adds a clause that is always false (1 < 0), so the loop runs while index
		// < length.
		while (isNonZero(isLessThanFlag(index, length) ? 1 : 0)) {
			ch = chars[index];

			// Because keyIndex and index move in step, char i is XORed with key char i modulo the
			// key length.
			result.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
			encodedStrings[constantTable[4]].length();

			++keyIndex;
			++index;
			encodedStrings[constantTable[5]].length();
			"".length();
			// constantTable[6] ^ constantTable[7] = 68 ^ 64 = 4, never 0, so this null return is
			// not taken.
			if (isZero(constantTable[6] ^ constantTable[7])) return null;
		}

		return String.valueOf(result);
	}

	/**
	 * Decodes each encodedStrings entry with decryptDes, decodeXorBase64 or decryptBlankCipher,
	 * the three decoders that depend only on constantTable. The decryptAes helpers cannot be used
	 * here because they read this array themselves.
	 */
	private static void initEncodedStrings() {
		encodedStrings = new String[constantTable[246]];
		// The entries at positions 0, 1 and 2 become the digest, key algorithm and transformation
		// names for decryptAesWithDigest. Positions 5, 6 and 7 play the same roles for
		// decryptAesWithKey.
		encodedStrings[constantTable[0]] = decryptDes("", "");
		encodedStrings[constantTable[2]] = decodeXorBase64("", "");
		encodedStrings[constantTable[3]] = decryptDes("", "");
		encodedStrings[constantTable[4]] = decodeXorBase64("", "");
		encodedStrings[constantTable[5]] = decodeXorBase64("", "");
		encodedStrings[constantTable[8]] = decryptDes("", "");
		encodedStrings[constantTable[9]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[10]] = decodeXorBase64("", "");
		encodedStrings[constantTable[1]] = decryptDes("", "");
		encodedStrings[constantTable[11]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[12]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[13]] = decryptDes("", "");
		encodedStrings[constantTable[14]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[15]] = decryptDes("", "");
		encodedStrings[constantTable[16]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[17]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[18]] = decodeXorBase64("", "");
		encodedStrings[constantTable[19]] = decodeXorBase64("", "");
		encodedStrings[constantTable[25]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[26]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[20]] = decryptDes("", "");
		encodedStrings[constantTable[27]] = decodeXorBase64("", "");
		encodedStrings[constantTable[28]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[29]] = decodeXorBase64("", "");
		encodedStrings[constantTable[30]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[31]] = decodeXorBase64("", "");
		encodedStrings[constantTable[32]] = decodeXorBase64("", "");
		encodedStrings[constantTable[33]] = decryptDes("", "");
		encodedStrings[constantTable[34]] = decryptDes("", "");
		encodedStrings[constantTable[35]] = decryptDes("", "");
		encodedStrings[constantTable[36]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[37]] = decryptDes("", "");
		encodedStrings[constantTable[42]] = decodeXorBase64("", "");
		encodedStrings[constantTable[43]] = decryptDes("", "");
		encodedStrings[constantTable[44]] = decodeXorBase64("", "");
		encodedStrings[constantTable[45]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[46]] = decryptDes("", "");
		encodedStrings[constantTable[47]] = decodeXorBase64("", "");
		encodedStrings[constantTable[48]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[49]] = decryptDes("", "");
		encodedStrings[constantTable[41]] = decryptDes("", "");
		encodedStrings[constantTable[21]] = decodeXorBase64("", "");
		encodedStrings[constantTable[50]] = decryptDes("", "");
		encodedStrings[constantTable[51]] = decodeXorBase64("", "");
		encodedStrings[constantTable[52]] = decodeXorBase64("", "");
		encodedStrings[constantTable[53]] = decryptDes("", "");
		encodedStrings[constantTable[54]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[55]] = decryptDes("", "");
		encodedStrings[constantTable[56]] = decryptDes("", "");
		encodedStrings[constantTable[57]] = decodeXorBase64("", "");
		encodedStrings[constantTable[58]] = decryptDes("", "");
		encodedStrings[constantTable[59]] = decodeXorBase64("", "");
		encodedStrings[constantTable[60]] = decryptDes("", "");
		encodedStrings[constantTable[63]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[64]] = decodeXorBase64("", "");
		encodedStrings[constantTable[65]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[66]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[67]] = decodeXorBase64("", "");
		encodedStrings[constantTable[68]] = decodeXorBase64("", "");
		encodedStrings[constantTable[69]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[70]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[71]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[72]] = decodeXorBase64("", "");
		encodedStrings[constantTable[73]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[7]] = decryptDes("", "");
		encodedStrings[constantTable[74]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[75]] = decodeXorBase64("", "");
		encodedStrings[constantTable[76]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[6]] = decodeXorBase64("", "");
		encodedStrings[constantTable[77]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[78]] = decodeXorBase64("", "");
		encodedStrings[constantTable[79]] = decodeXorBase64("", "");
		encodedStrings[constantTable[80]] = decryptDes("", "");
		encodedStrings[constantTable[81]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[82]] = decryptDes("", "");
		encodedStrings[constantTable[83]] = decodeXorBase64("", "");
		encodedStrings[constantTable[84]] = decodeXorBase64("", "");
		encodedStrings[constantTable[85]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[86]] = decryptDes("", "");
		encodedStrings[constantTable[87]] = decryptDes("", "");
		encodedStrings[constantTable[88]] = decryptDes("", "");
		encodedStrings[constantTable[89]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[90]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[91]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[92]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[93]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[94]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[95]] = decodeXorBase64("", "");
		encodedStrings[constantTable[98]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[99]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[100]] = decryptDes("", "");
		encodedStrings[constantTable[101]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[102]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[96]] = decryptDes("", "");
		encodedStrings[constantTable[103]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[105]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[106]] = decodeXorBase64("", "");
		encodedStrings[constantTable[107]] = decryptDes("", "");
		encodedStrings[constantTable[108]] = decryptDes("", "");
		encodedStrings[constantTable[109]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[104]] = decryptDes("", "");
		encodedStrings[constantTable[110]] = decryptDes("", "");
		encodedStrings[constantTable[97]] = decryptDes("", "");
		encodedStrings[constantTable[111]] = decodeXorBase64("", "");
		encodedStrings[constantTable[112]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[113]] = decodeXorBase64("", "");
		encodedStrings[constantTable[40]] = decryptDes("", "");
		encodedStrings[constantTable[114]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[115]] = decodeXorBase64("", "");
		encodedStrings[constantTable[116]] = decryptDes("", "");
		encodedStrings[constantTable[117]] = decodeXorBase64("", "");
		encodedStrings[constantTable[118]] = decodeXorBase64("", "");
		encodedStrings[constantTable[119]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[120]] = decryptDes("", "");
		encodedStrings[constantTable[121]] = decodeXorBase64("", "");
		encodedStrings[constantTable[122]] = decodeXorBase64("", "");
		encodedStrings[constantTable[123]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[124]] = decodeXorBase64("", "");
		encodedStrings[constantTable[125]] = decodeXorBase64("", "");
		encodedStrings[constantTable[126]] = decryptDes("", "");
		encodedStrings[constantTable[127]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[128]] = decodeXorBase64("", "");
		encodedStrings[constantTable[129]] = decodeXorBase64("", "");
		encodedStrings[constantTable[130]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[131]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[132]] = decryptDes("", "");
		encodedStrings[constantTable[133]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[134]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[135]] = decryptDes("", "");
		encodedStrings[constantTable[136]] = decodeXorBase64("", "");
		encodedStrings[constantTable[39]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[23]] = decodeXorBase64("", "");
		encodedStrings[constantTable[137]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[138]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[139]] = decryptDes("", "");
		encodedStrings[constantTable[140]] = decryptDes("", "");
		encodedStrings[constantTable[141]] = decryptDes("", "");
		encodedStrings[constantTable[142]] = decodeXorBase64("", "");
		encodedStrings[constantTable[143]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[144]] = decryptDes("", "");
		encodedStrings[constantTable[145]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[146]] = decodeXorBase64("", "");
		encodedStrings[constantTable[147]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[148]] = decodeXorBase64("", "");
		encodedStrings[constantTable[149]] = decodeXorBase64("", "");
		encodedStrings[constantTable[150]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[151]] = decryptDes("", "");
		encodedStrings[constantTable[61]] = decodeXorBase64("", "");
		encodedStrings[constantTable[152]] = decodeXorBase64("", "");
		encodedStrings[constantTable[153]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[62]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[154]] = decryptDes("", "");
		encodedStrings[constantTable[155]] = decryptDes("", "");
		encodedStrings[constantTable[156]] = decodeXorBase64("", "");
		encodedStrings[constantTable[157]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[158]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[159]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[160]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[161]] = decryptDes("", "");
		encodedStrings[constantTable[162]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[163]] = decodeXorBase64("", "");
		encodedStrings[constantTable[164]] = decodeXorBase64("", "");
		encodedStrings[constantTable[165]] = decryptDes("", "");
		encodedStrings[constantTable[166]] = decodeXorBase64("", "");
		encodedStrings[constantTable[167]] = decryptDes("", "");
		encodedStrings[constantTable[168]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[169]] = decodeXorBase64("", "");
		encodedStrings[constantTable[170]] = decodeXorBase64("", "");
		encodedStrings[constantTable[171]] = decodeXorBase64("", "");
		encodedStrings[constantTable[172]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[173]] = decodeXorBase64("", "");
		encodedStrings[constantTable[174]] = decryptDes("", "");
		encodedStrings[constantTable[175]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[176]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[177]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[178]] = decodeXorBase64("", "");
		encodedStrings[constantTable[179]] = decryptDes("", "");
		encodedStrings[constantTable[180]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[181]] = decryptDes("", "");
		encodedStrings[constantTable[182]] = decryptDes("", "");
		encodedStrings[constantTable[183]] = decodeXorBase64("", "");
		encodedStrings[constantTable[184]] = decryptDes("", "");
		encodedStrings[constantTable[185]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[186]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[187]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[188]] = decodeXorBase64("", "");
		encodedStrings[constantTable[189]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[190]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[191]] = decodeXorBase64("", "");
		encodedStrings[constantTable[192]] = decodeXorBase64("", "");
		encodedStrings[constantTable[22]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[193]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[38]] = decryptDes("", "");
		encodedStrings[constantTable[194]] = decryptDes("", "");
		encodedStrings[constantTable[195]] = decodeXorBase64("", "");
		encodedStrings[constantTable[196]] = decodeXorBase64("", "");
		encodedStrings[constantTable[197]] = decodeXorBase64("", "");
		encodedStrings[constantTable[198]] = decodeXorBase64("", "");
		encodedStrings[constantTable[199]] = decodeXorBase64("", "");
		encodedStrings[constantTable[200]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[201]] = decryptDes("", "");
		encodedStrings[constantTable[202]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[203]] = decodeXorBase64("", "");
		encodedStrings[constantTable[204]] = decryptDes("", "");
		encodedStrings[constantTable[205]] = decryptDes("", "");
		encodedStrings[constantTable[206]] = decodeXorBase64("", "");
		encodedStrings[constantTable[207]] = decodeXorBase64("", "");
		encodedStrings[constantTable[208]] = decryptDes("", "");
		encodedStrings[constantTable[209]] = decodeXorBase64("", "");
		encodedStrings[constantTable[210]] = decryptDes("", "");
		encodedStrings[constantTable[211]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[212]] = decryptDes("", "");
		encodedStrings[constantTable[213]] = decodeXorBase64("", "");
		encodedStrings[constantTable[214]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[215]] = decodeXorBase64("", "");
		encodedStrings[constantTable[216]] = decodeXorBase64("", "");
		encodedStrings[constantTable[217]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[218]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[219]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[220]] = decodeXorBase64("", "");
		encodedStrings[constantTable[221]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[222]] = decryptDes("", "");
		encodedStrings[constantTable[223]] = decryptDes("", "");
		encodedStrings[constantTable[224]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[225]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[226]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[227]] = decryptDes("", "");
		encodedStrings[constantTable[228]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[229]] = decodeXorBase64("", "");
		// These final writes set the entries whose lengths initIndexTable reads: positions
		// constantTable[231] to constantTable[234], constantTable[236] and constantTable[241].
		// They must be in place before that method runs, which the static block ensures.
		encodedStrings[constantTable[231]] = decryptDes("", "");
		encodedStrings[constantTable[232]] = decodeXorBase64("", "");
		encodedStrings[constantTable[233]] = decodeXorBase64("", "");
		encodedStrings[constantTable[234]] = decryptDes("", "");
		encodedStrings[constantTable[236]] = decryptBlankCipher("", "");
		encodedStrings[constantTable[241]] = decodeXorBase64("", "");
	}

	/**
	 * Builds a fresh list of the cosmetics this player may use: those whose id is in
	 * data.getBedDestroys(), plus every one marked free. The order follows HashMap iteration,
	 * which is unspecified, and the map itself is left untouched.
	 */
	public List<BedDestroy> getPurchased(HData data) {
		ArrayList<BedDestroy> purchased = new ArrayList<>();

		for (BedDestroy bedDestroy : this.bedDestroys.values()) {
			// The !purchased.contains test here and in the free check keeps a cosmetic that is
			// both owned and free from being listed twice.
			if (data.getBedDestroys().contains(bedDestroy.getId()) && !purchased.contains(bedDestroy)) {
				purchased.add(bedDestroy);
				encodedStrings[constantTable[43]].length();
			}

			// Free cosmetics are added even when the player's record does not list them.
			if (bedDestroy.isFree() && !purchased.contains(bedDestroy)) {
				purchased.add(bedDestroy);
				encodedStrings[constantTable[44]].length();
			}
			encodedStrings[constantTable[45]].length();
			"".length();
			// Negating isNotPositive moves on to the next cosmetic whenever this encodedStrings
			// entry has a positive length.
			if (!isNotPositive(encodedStrings[constantTable[46]].length())) continue;
			return null;
		}

		// With an empty map the loop body never runs, and an empty list is returned.
		return purchased;
	}

	/**
	 * Turns an int flag back into a condition; callers convert a boolean to 1 or 0 before calling
	 * it.
	 */
	private static boolean isNonZero(int value) {
		return value != 0;
	}

	/**
	 * Inclusive comparison. In reload's SquidMissile branch the left side is 61 & ~61 = 0, so the
	 * test holds only for a zero-length string.
	 */
	private static boolean isAtLeast(int current, int desired) {
		return current >= desired;
	}

	/**
	 * Exact zero test; isZeroFlag wraps it.
	 */
	private static boolean isZero(int value) {
		return value == 0;
	}

	/**
	 * Inclusive upper bound. In reload's Lightning branch the bound works out to 66 & ~66 = 0, so
	 * only a zero length satisfies it.
	 */
	private static boolean isAtMost(int current, int desired) {
		return current <= desired;
	}

	/**
	 * Base64-decodes the payload and decrypts it with a key made from the digest of the key
	 * string, cut to indexTable[constantTable[1]] bytes. The digest, key algorithm and
	 * transformation names come from encodedStrings positions 0, 1 and 2.
	 */
	private static String decryptAesWithDigest(String encoded, String key) {
		try {
			// Arrays.copyOf truncates the digest to the requested length, or pads it with zero
			// bytes if the digest is shorter.
			SecretKeySpec secretKey =
					new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[constantTable[0]]).digest(
							key.getBytes(StandardCharsets.UTF_8)), indexTable[constantTable[1]]), encodedStrings[constantTable[2]]);
			Cipher cipher = Cipher.getInstance(encodedStrings[constantTable[3]]);
			// The opmode is indexTable[2], which initIndexTable sets to the length of one
			// encodedStrings entry.
			cipher.init(indexTable[constantTable[3]], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Sign test. getBedDestroy negates it on a string length, which is never negative, so its loop
	 * always continues.
	 */
	private static boolean isNegative(int value) {
		return value < 0;
	}

	/**
	 * Null test; reload calls it with a literal null, where it is always false.
	 */
	private static boolean isNotNull(Object object) {
		return object != null;
	}

	/**
	 * Strict less-than. reload's closing loop guard compares a length with 0 through it, and no
	 * length satisfies that.
	 */
	private static boolean isLessThan(int current, int desired) {
		return current < desired;
	}

	/**
	 * Adds an always-false clause (1 < 0) to isLessThan, so it gives the same result.
	 */
	private static boolean isLessThanFlag(int current, int desired) {
		return isLessThan(current, desired) || " ".length() < 0;
	}

	/**
	 * Inequality test. In reload's PigExplosion branch both sides are 4, from 27 ^ 31 and 37 ^ 33,
	 * so it is false there.
	 */
	private static boolean isNotEqual(int left, int right) {
		return left != right;
	}

	/**
	 * Reads the section named by configKeys slot indexTable[0] and turns each child key into a
	 * BedDestroy, stored in bedDestroys under its id. Each property path is prefix + entry id +
	 * suffix, with both parts taken from configKeys. The map is not cleared first, so entries
	 * build up across calls, and a repeated id replaces the earlier object.
	 */
	public void reload() {
		// The configuration is fetched on each call, so a reload uses whatever configuration
		// object the plugin holds at that moment.
		HConfiguration config = this.plugin.getBeddestroys();
		// getKeys receives true, and so lists nested keys, only when indexTable[0] is nonzero;
		// otherwise it receives false.
		for (String str : config.getConfigurationSection(configKeys[indexTable[constantTable[0]]])
				.getKeys(indexTable[constantTable[0]] != 0)) {
			// An entry with none of these four paths set is skipped. Setting any one of them lets
			// the entry through to the type read.
			if (!config.isSet(configKeys[indexTable[constantTable[2]]] + str +
					configKeys[indexTable[constantTable[3]]]) &&
					!config.isSet(configKeys[indexTable[constantTable[4]]] + str +
							configKeys[indexTable[constantTable[5]]]) &&
					!config.isSet(configKeys[indexTable[constantTable[8]]] + str +
							configKeys[indexTable[constantTable[9]]]) &&
					!config.isSet(configKeys[indexTable[constantTable[10]]] + str +
							configKeys[indexTable[constantTable[1]]])) {
				encodedStrings[constantTable[1]].length();
				"".length();
				// isNotNull(null) is false, so the negated test is true and this always continues
				// to the next entry.
				if (!isNotNull(null)) continue;
				return;
			}
			// The type string picks the subclass. Matching is case-insensitive, and branches are
			// tested in order, so the first name that matches wins.
			String type = config.getString(configKeys[indexTable[constantTable[11]]] + str +
					configKeys[indexTable[constantTable[12]]]);
			BedDestroy bedDestroy;
			// Each branch reads its three constructor arguments the same way: getString, getInt
			// and getBoolean, each on a path of the form prefix + id + suffix. Only the two
			// configKeys slots differ per branch.
			if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[13]]])) {
				bedDestroy = new BedDestroySquidMissile(this.plugin,
						config.getString(configKeys[indexTable[constantTable[14]]] + str +
								configKeys[indexTable[constantTable[15]]]),
						config.getInt(configKeys[indexTable[constantTable[16]]] + str +
								configKeys[indexTable[constantTable[17]]]),
						config.getBoolean(configKeys[indexTable[constantTable[18]]] + str +
								configKeys[indexTable[constantTable[19]]]));
				encodedStrings[constantTable[11]].length();
				"".length();
				// The left side is 61 & ~61 = 0, from 20 ^ 41 and 190 ^ 131 ^ -1. reload returns
				// here only if encodedStrings entry constantTable[12] has zero length.
				if (isAtLeast((constantTable[20] ^ constantTable[21]) & (constantTable[22] ^ constantTable[23] ^ constantTable[24]),
						encodedStrings[constantTable[12]].length())) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[25]]])) {
				bedDestroy = new BedDestroyFirework(this.plugin,
						config.getString(configKeys[indexTable[constantTable[26]]] + str +
								configKeys[indexTable[constantTable[20]]]),
						config.getInt(configKeys[indexTable[constantTable[27]]] + str +
								configKeys[indexTable[constantTable[28]]]),
						config.getBoolean(configKeys[indexTable[constantTable[29]]] + str +
								configKeys[indexTable[constantTable[30]]]));
				encodedStrings[constantTable[13]].length();
				"".length();
				// The negated length is non-negative only for zero, so this leaves reload only
				// when that entry is empty.
				if (isNonNegative(-encodedStrings[constantTable[14]].length())) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[31]]])) {
				// Lightning and LavaExplosion take only the three properties, without the plugin
				// handle the other constructors receive.
				bedDestroy = new BedDestroyLightning(
						config.getString(configKeys[indexTable[constantTable[32]]] + str +
								configKeys[indexTable[constantTable[33]]]),
						config.getInt(configKeys[indexTable[constantTable[34]]] + str +
								configKeys[indexTable[constantTable[35]]]),
						config.getBoolean(configKeys[indexTable[constantTable[36]]] + str +
								configKeys[indexTable[constantTable[37]]]));
				encodedStrings[constantTable[15]].length();
				"".length();
				if (isAtMost(encodedStrings[constantTable[16]].length(),
						(constantTable[38] ^ constantTable[39]) & (constantTable[40] ^ constantTable[41] ^ constantTable[24]))) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[42]]])) {
				bedDestroy = new BedDestroyLavaExplosion(
						config.getString(configKeys[indexTable[constantTable[43]]] + str +
								configKeys[indexTable[constantTable[44]]]),
						config.getInt(configKeys[indexTable[constantTable[45]]] + str +
								configKeys[indexTable[constantTable[46]]]),
						config.getBoolean(configKeys[indexTable[constantTable[47]]] + str +
								configKeys[indexTable[constantTable[48]]]));
				encodedStrings[constantTable[17]].length();
				"".length();
				if (isNegative(encodedStrings[constantTable[18]].length())) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[49]]])) {
				bedDestroy = new BedDestroyPigMissile(this.plugin,
						config.getString(configKeys[indexTable[constantTable[41]]] + str +
								configKeys[indexTable[constantTable[21]]]),
						config.getInt(configKeys[indexTable[constantTable[50]]] + str +
								configKeys[indexTable[constantTable[51]]]),
						config.getBoolean(configKeys[indexTable[constantTable[52]]] + str +
								configKeys[indexTable[constantTable[53]]]));
				encodedStrings[constantTable[19]].length();
				"".length();
				// isNotNull(null) is false, so the PigMissile branch always falls through to the
				// map insert.
				if (isNotNull(null)) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[54]]])) {
				bedDestroy = new BedDestroyThief(this.plugin,
						config.getString(configKeys[indexTable[constantTable[55]]] + str +
								configKeys[indexTable[constantTable[56]]]),
						config.getInt(configKeys[indexTable[constantTable[57]]] + str +
								configKeys[indexTable[constantTable[58]]]),
						config.getBoolean(configKeys[indexTable[constantTable[59]]] + str +
								configKeys[indexTable[constantTable[60]]]));
				encodedStrings[constantTable[25]].length();
				"".length();
				// constantTable[61] ^ constantTable[62] is 147 ^ 150 = 5, never zero, so the Thief
				// branch always goes on.
				if (isZero(constantTable[61] ^ constantTable[62])) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[63]]])) {
				bedDestroy = new BedDestroyTornado(this.plugin,
						config.getString(configKeys[indexTable[constantTable[64]]] + str +
								configKeys[indexTable[constantTable[65]]]),
						config.getInt(configKeys[indexTable[constantTable[66]]] + str +
								configKeys[indexTable[constantTable[67]]]),
						config.getBoolean(configKeys[indexTable[constantTable[68]]] + str +
								configKeys[indexTable[constantTable[69]]]));
				encodedStrings[constantTable[26]].length();
				"".length();
				// Returns only when that entry's length is zero, the one non-positive value a
				// length can have.
				if (isNotPositive(encodedStrings[constantTable[20]].length())) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[70]]])) {
				bedDestroy = new BedDestroyEggExplosion(this.plugin,
						config.getString(configKeys[indexTable[constantTable[71]]] + str +
								configKeys[indexTable[constantTable[72]]]),
						config.getInt(configKeys[indexTable[constantTable[73]]] + str +
								configKeys[indexTable[constantTable[7]]]),
						config.getBoolean(configKeys[indexTable[constantTable[74]]] + str +
								configKeys[indexTable[constantTable[75]]]));
				encodedStrings[constantTable[27]].length();
				"".length();
				// Returns only if the two encodedStrings entries differ in length.
				if (isNotEqual(encodedStrings[constantTable[28]].length(), encodedStrings[constantTable[29]].length())) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[76]]])) {
				bedDestroy = new BedDestroyBlizzard(this.plugin,
						config.getString(configKeys[indexTable[constantTable[6]]] + str +
								configKeys[indexTable[constantTable[77]]]),
						config.getInt(configKeys[indexTable[constantTable[78]]] + str +
								configKeys[indexTable[constantTable[79]]]),
						config.getBoolean(configKeys[indexTable[constantTable[80]]] + str +
								configKeys[indexTable[constantTable[81]]]));
				encodedStrings[constantTable[30]].length();
				"".length();
				if (isNonNegative(-encodedStrings[constantTable[31]].length())) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[82]]])) {
				bedDestroy = new BedDestroyPigExplosion(this.plugin,
						config.getString(configKeys[indexTable[constantTable[83]]] + str +
								configKeys[indexTable[constantTable[84]]]),
						config.getInt(configKeys[indexTable[constantTable[85]]] + str +
								configKeys[indexTable[constantTable[86]]]),
						config.getBoolean(configKeys[indexTable[constantTable[87]]] + str +
								configKeys[indexTable[constantTable[88]]]));
				encodedStrings[constantTable[32]].length();
				"".length();
				// Both sides are 4, from 27 ^ 31 and 37 ^ 33, so no return happens.
				if (isNotEqual(constantTable[33] ^ constantTable[37], constantTable[47] ^ constantTable[43])) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[89]]])) {
				bedDestroy = new BedDestroyLadyBug(this.plugin,
						config.getString(configKeys[indexTable[constantTable[90]]] + str +
								configKeys[indexTable[constantTable[91]]]),
						config.getInt(configKeys[indexTable[constantTable[92]]] + str +
								configKeys[indexTable[constantTable[93]]]),
						config.getBoolean(configKeys[indexTable[constantTable[94]]] + str +
								configKeys[indexTable[constantTable[95]]]));
				encodedStrings[constantTable[33]].length();
				"".length();
				// The left side is 89 & ~89 = 0, so 0 > length is false for any length and the
				// branch continues.
				if (isGreaterThan((constantTable[5] ^ constantTable[96]) & (constantTable[97] ^ constantTable[73] ^ constantTable[24]),
						encodedStrings[constantTable[34]].length())) return;
			} else if (type.equalsIgnoreCase(configKeys[indexTable[constantTable[98]]])) {
				bedDestroy = new BedDestroyFireDance(this.plugin,
						config.getString(configKeys[indexTable[constantTable[99]]] + str +
								configKeys[indexTable[constantTable[100]]]),
						config.getInt(configKeys[indexTable[constantTable[101]]] + str +
								configKeys[indexTable[constantTable[102]]]),
						config.getBoolean(configKeys[indexTable[constantTable[96]]] + str +
								configKeys[indexTable[constantTable[103]]]));
				encodedStrings[constantTable[35]].length();
				"".length();
				// constantTable[88] ^ constantTable[92] = 80 ^ 84 = 4, which is positive, so no
				// return happens.
				if (isNotPositive(constantTable[88] ^ constantTable[92])) return;
			} else {
				// An unmatched type leaves bedDestroy null, and the next test filters it out.
				bedDestroy = null;
			}
			// isNotNullFlag adds a clause that is always false (1 == 3), so only non-null objects
			// are stored.
			if (isNonZero(isNotNullFlag(bedDestroy) ? 1 : 0)) {
				// The key is the object's own getId(), not the section key str, so two entries
				// that report the same id leave only the later one.
				this.bedDestroys.put(bedDestroy.getId(), bedDestroy);
				encodedStrings[constantTable[36]].length();
			}
			encodedStrings[constantTable[37]].length();
			"".length();
			// The bound is 66 & ~66 = 0, from 90 ^ 24 and 38 ^ 100 ^ -1, and no length is below 0,
			// so the loop is never cut short here.
			if (isLessThan(encodedStrings[constantTable[42]].length(),
					(constantTable[100] ^ constantTable[30]) & (constantTable[48] ^ constantTable[104] ^
							constantTable[24]))) return;
		}
	}

	/**
	 * The hashed key string is cut to constantTable[1] = 8 bytes, the DES key size, and the cipher
	 * runs with opmode constantTable[3] = 2, Cipher.DECRYPT_MODE. Input is Base64, output is read
	 * as UTF-8, and any exception is printed and returns null.
	 */
	private static String decryptDes(String encoded, String key) {
		try {
			SecretKeySpec secretKey =
					new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
							constantTable[1]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constantTable[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like decryptDes, but passes the full digest as the key bytes instead of truncating it.
	 * It uses the same opmode 2, Base64 input, UTF-8 output and null on any exception.
	 */
	private static String decryptBlankCipher(String encoded, String key) {
		try {
			SecretKeySpec secretKey =
					new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constantTable[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The extra clause compares 1 with 3 and is always false, so this is the same as isNotNull.
	 */
	private static boolean isNotNullFlag(Object object) {
		return isNotNull(object) || " ".length() == "   ".length();
	}

	/**
	 * The map must exist before reload fills it, and the plugin must already provide its
	 * configuration, because reload reads it straight away.
	 */
	public BedDestroyManager(BedWars plugin) {
		this.plugin = plugin;
		this.bedDestroys = new HashMap<>();
		reload();
	}

	/**
	 * The second clause is (0x0c ^ 0x08) < 0, that is 4 < 0, always false, so this equals
	 * isNonZero.
	 */
	private static boolean isTruthy(int current) {
		return isNonZero(current) || (0x85 ^ 0x89 ^ (0xb2 ^ 0xba)) < 0;
	}

	/**
	 * Finds a cosmetic by id ignoring case, which is why it scans the values instead of calling
	 * get on the map. It returns the first match in map iteration order, or null when nothing
	 * matches or id is null, since equalsIgnoreCase(null) is false.
	 */
	public BedDestroy getBedDestroy(String id) {
		for (BedDestroy bedDestroy : bedDestroys.values()) {
			if (isNonZero(isTruthy(bedDestroy.getId().equalsIgnoreCase(id) ? 1 : 0) ? 1 : 0))
				return bedDestroy;
			encodedStrings[constantTable[228]].length();
			"".length();
			// A string length is never negative, so this always continues, and the loop ends only
			// by running out of values.
			if (!isNegative(encodedStrings[constantTable[229]].length()))
				continue;
			return null;
		}
		// Reached when no value matches, including when the map is empty.
		return null;
	}

	/**
	 * reload applies it to negated lengths, where it is true only for a zero length.
	 */
	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	/**
	 * Same flow as decryptAesWithDigest, but the whole digest is used as the key. The digest, key
	 * algorithm and transformation names come from encodedStrings positions 5, 6 and 7, and the
	 * opmode again from indexTable[2].
	 */
	private static String decryptAesWithKey(String encoded, String key) {
		try {
			SecretKeySpec secretKey =
					new SecretKeySpec(MessageDigest.getInstance(encodedStrings[constantTable[8]]).digest(
							key.getBytes(StandardCharsets.UTF_8)), encodedStrings[constantTable[9]]);
			Cipher cipher = Cipher.getInstance(encodedStrings[constantTable[10]]);
			cipher.init(indexTable[constantTable[3]], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The second clause is 0x55 <= 0, which is false, so this matches isZero.
	 */
	private static boolean isZeroFlag(int current) {
		return isZero(current) || (0xfc ^ 0xa9) <= 0;
	}
}
