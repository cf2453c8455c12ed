package com.privinex.hbedwars.commands;
import org.bukkit.command.CommandExecutor;

public class SetupCommand implements CommandExecutor {

	/**
	 * buildDecodeTable reads these entries both as array slots and as operands, so changing any
	 * value shifts where and what is stored.
	 */
	private static int[] indexTable;
	private static String[] encodedStrings;
	/**
	 * This field is shared by all instances and replaced as a whole by buildDecodeTable.
	 */
	private static int[] cipherParams;

	private static boolean intsEqual(int lhs, int rhs) {
		return lhs == rhs;
	}

	// Fills cipherParams with values derived from indexTable and the lengths of some encodedStrings entries.
	private static void buildDecodeTable() {
		// This runs before any entry is written and allocates a new array on every call, so
		// entries from an earlier call never carry over. Every slot index used below must lie in 0
		// to indexTable[91] - 1, or the store throws ArrayIndexOutOfBoundsException.
		cipherParams = new int[indexTable[91]];
		// Both indexTable and encodedStrings must be filled before this method runs. The entry
		// picked here must be a non-null string, or length() throws NullPointerException.
		cipherParams[indexTable[2]]      = encodedStrings[indexTable[312]].length();
		// Only the bits set in both XOR results survive, so this entry can be no wider than the
		// narrower of the two.
		cipherParams[indexTable[1]]      = (indexTable[166] ^ indexTable[144]) & (indexTable[13] ^ indexTable[62] ^ indexTable[188]);
		// String length is never negative, so this slot always holds zero or less.
		cipherParams[indexTable[4]]      = -encodedStrings[indexTable[313]].length();
		cipherParams[indexTable[5]]      = encodedStrings[indexTable[314]].length();
		cipherParams[indexTable[6]]      = encodedStrings[indexTable[315]].length();
		// Java binds + and - tighter than ^, so this is (157 + 158 - 267 + 134) XOR (91 + 68 - 116
		// + 148), taken over the indexTable entries at those positions. The same grouping holds in
		// every similar line below.
		cipherParams[indexTable[7]]      = indexTable[157] + indexTable[158] - indexTable[267] + indexTable[134] ^ indexTable[91] + indexTable[68] - indexTable[116] + indexTable[148];
		cipherParams[indexTable[8]]      = indexTable[181] + indexTable[158] - indexTable[219] + indexTable[55] ^ indexTable[2] + indexTable[90] - indexTable[316] + indexTable[86];
		cipherParams[indexTable[9]]      = indexTable[31] ^ indexTable[29];
		cipherParams[indexTable[10]]     = indexTable[164] ^ indexTable[163];
		cipherParams[indexTable[11]]     = indexTable[27] ^ indexTable[69] ^ (indexTable[31] ^ indexTable[73]);
		cipherParams[indexTable[12]]     = indexTable[206] ^ indexTable[134] ^ (indexTable[37] ^ indexTable[109]);
		cipherParams[indexTable[13]]     = indexTable[13] ^ indexTable[1];
		cipherParams[indexTable[14]]     = indexTable[172] ^ indexTable[167];
		// All of this is int arithmetic, so sums that go past the int range wrap around without an
		// error.
		cipherParams[indexTable[15]]     = indexTable[50] + indexTable[92] - indexTable[81] + indexTable[74] ^ indexTable[31] + indexTable[93] - indexTable[85] + indexTable[100];
		cipherParams[indexTable[16]]     = indexTable[201] ^ indexTable[154] ^ (indexTable[127] ^ indexTable[43]);
		cipherParams[indexTable[17]]     = indexTable[84] ^ indexTable[93];
		cipherParams[indexTable[18]]     = indexTable[153] ^ indexTable[141];
		cipherParams[indexTable[19]]     = indexTable[7] + indexTable[40] - indexTable[317] + indexTable[28] ^ indexTable[75] + indexTable[155] - indexTable[154] + indexTable[107];
		cipherParams[indexTable[20]]     = indexTable[11] + indexTable[56] - indexTable[28] + indexTable[99] ^ indexTable[16] + indexTable[73] - indexTable[68] + indexTable[134];
		cipherParams[indexTable[21]]     = indexTable[76] ^ indexTable[96] ^ (indexTable[119] ^ indexTable[78]);
		cipherParams[indexTable[22]]     = indexTable[144] ^ indexTable[130];
		cipherParams[indexTable[23]]     = indexTable[135] ^ indexTable[179] ^ (indexTable[121] ^ indexTable[94]);
		// The parenthesised sum is worked out in full before it is XORed with the XOR of the first
		// two entries.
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
		// The right-hand sides read only indexTable and encodedStrings, never cipherParams, so
		// statement order matters only where two slot indices are equal. In that case the later
		// store wins.
		cipherParams[indexTable[0]]      = indexTable[183] ^ indexTable[136] ^ (indexTable[101] ^ indexTable[124]);
		cipherParams[indexTable[41]]     = indexTable[9] ^ indexTable[34];
		cipherParams[indexTable[42]]     = indexTable[137] ^ indexTable[161];
		// With lengths such as 5 and an XOR of 3, the slot gets 5 ^ 3 = 6.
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
		// & binds tighter than ^, so the AND of the first two groups is taken first and then XORed
		// with the last group. Moving the parentheses changes the result.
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
		cipherParams[indexTable[3]]      = indexTable[151] ^ indexTable[130] ^ (indexTable[27] ^ indexTable[86]);
	}

}
