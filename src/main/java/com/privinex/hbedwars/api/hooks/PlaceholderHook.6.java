package com.privinex.hbedwars.api.hooks;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.jetbrains.annotations.NotNull;

/**
 * Hook implementation for PlaceholderAPI.
 */
public class PlaceholderHook extends PlaceholderExpansion {
	private static int[] constIndexes;
	private static String[] stringPool;
	private static String[] decodedStrings;
	private static int[] indexTable;

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	private static boolean isNonPositive(int value) {
		return value <= 0;
	}

	private static boolean isGreaterThan(int a, int b) {
		return a > b;
	}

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
		// Only the lowest bit of the chosen table entry decides the result.
		return (flag & 0x01) != 0;
	}

	/**
	 * Reverses a Base64 plus repeating-key XOR encoding. A null input or key throws
	 * NullPointerException.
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
		// Empty decoded input skips the loop and yields an empty string.
		while (isLessThan(i, len)) {
			char current = inputChars[i];
			// The key position moves with the input position and wraps by modulo, so a key shorter
			// than the text repeats. An empty key throws ArithmeticException here once the input
			// has at least one char.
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

	/**
	 * PlaceholderAPI matches placeholders by this identifier. The lookup tables must be filled
	 * before this call, or a NullPointerException follows.
	 */
	@Override
	public @NotNull String getIdentifier() {
		return decodedStrings[constIndexes[indexTable[1]]];
	}

	/**
	 * Builds a message from a template chosen by kind, fills its arguments, and always ends by
	 * throwing.
	 */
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
		// Slots left unassigned stay null, and String.format prints them as "null" if the template
		// refers to them.
		Object[] args = new Object[argCount];
		switch (kindOfCheck) {
			case 2:
				{
					args[constIndexes[indexTable[1]]] = decodedStrings[constIndexes[indexTable[36]]];
					stringPool[indexTable[37]].length();
					"".length();
					if (isGreaterOrEqual(stringPool[indexTable[38]].length(), stringPool[indexTable[15]].length())) {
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
		// Kind 1 differs from the default only in the argument stored in this slot. Its template
		// and exception type are the default ones.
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
					if (isNotEqual(stringPool[indexTable[45]].length(), stringPool[indexTable[46]].length())) {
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
		// Formatting happens before the exception type is picked. A template whose specifiers do
		// not match the arguments throws IllegalFormatException instead.
		String formatted = String.format(message, args);
		RuntimeException exception;
		// Kind 2 gets IllegalArgumentException. Every other kind, including 1, gets
		// IllegalStateException.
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

}
