/*
 * A tag that holds a named byte array, compares and hashes by the base Tag state plus the array
 * contents, and prints itself as a header followed by each byte in upper-case hex. Every numeric
 * constant and text piece it uses comes from four static tables filled once in the static
 * initializer. These are an int table of indices, a table of strings decoded by Base64/XOR or
 * Cipher helpers, a second int table derived from the first two, and the textParts that toString
 * joins. Each table is built from the ones before it, so the fill order cannot change.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class ByteArrayTag extends Tag {

	/**
	 * Stored as passed and returned by getValue without a copy, so a caller who mutates the array
	 * changes this tag's equals, hashCode and toString.
	 */
	private final byte[] value;

	/**
	 * Sized by indices[10] and filled from indices entries and lengths of strings entries, so it
	 * can only be built after both of those tables.
	 */
	private static int[] intConsts;
	/**
	 * Slots not assigned in initStrings stay null.
	 */
	private static String[] strings;
	private static int[] indices;
	/**
	 * Decoded text pieces that toString joins into the header and the per-byte output.
	 */
	private static String[] textParts;

	static {
		initIndices();
		initStrings();
		initIntConstants();
		initTextParts();
	}

	private static boolean isLess(int left, int right) {
		return (left < right);
	}

	/**
	 * Base64-decodes the input as UTF-8 text, then XORs each char with the key char at keyIndex
	 * modulo the key length, cycling through the key. With key "ab", chars 0, 1 and 2 use 'a', 'b'
	 * and 'a'. It reads only indices, so initStrings can call it before the other tables exist.
	 */
	private static String xorDecode(String encoded, String key) {
		String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();

		char[] keyChars = key.toCharArray();
		int keyIndex = indices[1];

		char[] chars = decoded.toCharArray();
		int length = chars.length;
		int i = indices[1];
		while (isLess(i, length)) {
			char ch = chars[i];
			char decodedChar = (char) (ch ^ keyChars[keyIndex % keyChars.length]);
			sb.append(decodedChar);
			keyIndex++;
			i++;
			if ("   ".length() < ((0xfc ^ 0x9f) & ~(0x21 ^ 0x42))) {
				return null;
			}
		}

		return String.valueOf(sb);
	}

	/**
	 * Same cycling XOR as xorDecode, but its start positions come from intConsts, so it can run
	 * only after initIntConstants, as it does in initTextParts.
	 */
	private static String xorDecodeIndexed(String encoded, String key) {
		String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();

		char[] keyChars = key.toCharArray();
		int keyIndex = intConsts[indices[1]];

		char[] chars = decoded.toCharArray();
		int length = chars.length;
		int i = intConsts[indices[1]];
		while (isTrue(isLessFlag(i, length) ? 1 : 0)) {
			char ch = chars[i];
			char decodedChar = (char) (ch ^ keyChars[keyIndex % keyChars.length]);
			sb.append(decodedChar);
			strings[indices[16]].length();
			keyIndex++;
			i++;
			strings[indices[17]].length();
			if (intNotEquals(indices[18] ^ indices[19] ^ (indices[20] ^ indices[21]),
					indices[22] ^ indices[14] ^ (indices[23] ^ indices[24]))) {
				return null;
			}
		}

		return String.valueOf(sb);
	}

	/**
	 * Hashes the UTF-8 password with the digest named in strings, then cuts or zero-pads the hash
	 * to intConsts[indices[0]] bytes with Arrays.copyOf to form the key. It runs the
	 * Base64-decoded input through the named Cipher in the mode intConsts[indices[3]]. Any
	 * exception is printed and null returned, so a failure leaves a null textParts slot instead of
	 * stopping class loading.
	 */
	private static String decryptAesCipher(String encryptedBase64, String password) {
		try {
			SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(strings[indices[25]]).digest(password.getBytes(StandardCharsets.UTF_8)), intConsts[indices[0]]), strings[indices[26]]);
			Cipher cipher = Cipher.getInstance(strings[indices[27]]);
			cipher.init(intConsts[indices[3]], spec);
			byte[] output = cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8)));
			return new String(output, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isGreaterOrEqual(int left, int right) {
		return (left >= right);
	}

	/**
	 * Every entry here reads indices or the length of a strings entry. A null strings entry
	 * therefore throws NullPointerException during class initialization, which surfaces as
	 * ExceptionInInitializerError.
	 */
	private static void initIntConstants() {
		intConsts = new int[indices[10]];
		intConsts[indices[1]] = (indices[41] ^ indices[42] ^ (indices[38] ^ indices[43]))
				& (indices[36] ^ indices[44] ^ (indices[45] ^ indices[46]) ^ -strings[indices[47]].length());
		intConsts[indices[2]] = strings[indices[48]].length();
		intConsts[indices[3]] = strings[indices[49]].length();
		intConsts[indices[4]] = strings[indices[50]].length();
		intConsts[indices[5]] = (indices[34] ^ indices[13]) & (indices[29] ^ indices[51] ^ indices[52]) ^ (indices[53] ^ indices[54]);
		intConsts[indices[6]] = indices[55] ^ indices[56] ^ (indices[57] ^ indices[58]);
		intConsts[indices[7]] = indices[1] ^ indices[59] ^ (indices[22] ^ indices[60]);
		intConsts[indices[8]] = indices[61] ^ indices[62] ^ strings[indices[63]].length();
		intConsts[indices[9]] = indices[64] ^ indices[65] ^ (indices[66] ^ indices[67]);
		intConsts[indices[0]] = indices[14] ^ indices[7];
	}

	/**
	 * Unlike decryptAesCipher, the whole digest output is used as the key, so the key length is
	 * whatever the named digest produces. Errors are printed and give null.
	 */
	private static String decryptDigestCipher(String encryptedBase64, String password) {
		try {
			SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance(strings[indices[68]]).digest(password.getBytes(StandardCharsets.UTF_8)), strings[indices[33]]);
			Cipher cipher = Cipher.getInstance(strings[indices[69]]);
			cipher.init(intConsts[indices[3]], spec);
			byte[] output = cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8)));
			return new String(output, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds a DES key from the first indices[9] bytes of the password digest. The mode indices[3]
	 * is 2, the value of Cipher.DECRYPT_MODE. It reads only indices, so initStrings may call it.
	 */
	private static String decryptDes(String encryptedBase64, String password) {
		try {
			SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), indices[9]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(indices[3], spec);
			byte[] output = cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8)));
			return new String(output, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isNotNull(Object obj) {
		return (obj != null);
	}

	/**
	 * Like the other Flag helpers, maps the test to indices[2] (which is 1) or indices[1] and
	 * keeps the low bit. The result therefore follows the underlying test only while indices[1]
	 * stays even.
	 */
	private static boolean refEqualsFlag(Object a, Object b) {
		return (((refEquals(a, b)) ? indices[2] : indices[1]) & 1) != 0;
	}

	@Override
	public byte[] getValue() {
		return this.value;
	}

	/**
	 * Checks in order: the same reference, then super.equals, then the runtime type, then
	 * Arrays.equals on the contents, which treats two null arrays as equal. The boolean answers
	 * are read from intConsts slots, so editing those slots changes equality.
	 */
	@Override
	public boolean equals(Object obj) {
		if (refEqualsFlag(this, obj)) {
			return intConsts[indices[2]] != 0;
		} else if (zeroFlag(super.equals(obj) ? 1 : 0)) {
			return intConsts[indices[1]] != 0;
		} else if (zeroFlag(obj instanceof ByteArrayTag ? 1 : 0)) {
			return intConsts[indices[1]] != 0;
		}

		ByteArrayTag other = (ByteArrayTag) obj;

		if (zeroFlag(Arrays.equals(value, other.value) ? 1 : 0)) {
			return intConsts[indices[1]] != 0;
		}

		return intConsts[indices[2]] != 0;
	}

	private static boolean isZero(int value) {
		return (value == 0);
	}

	/**
	 * Combines the base hash with Arrays.hashCode of the contents, using intConsts[indices[9]] as
	 * the multiplier. Arrays.hashCode gives 0 for a null array.
	 */
	@Override
	public int hashCode() {
		int PRIME = intConsts[indices[9]];
		int result = super.hashCode();
		result = intConsts[indices[9]] * result + Arrays.hashCode(value);
		return result;
	}

	private static boolean intEquals(int a, int b) {
		return (a == b);
	}

	private static boolean intEqualsFlag(int a, int b) {
		return (((intEquals(a, b)) ? indices[2] : indices[1]) & 1) != 0;
	}

	private static boolean intNotEquals(int a, int b) {
		return (a != b);
	}

	private static boolean isNotNullFlag(Object obj) {
		return (((isNotNull(obj)) ? indices[2] : indices[1]) & 1) != 0;
	}

	private static boolean isLessFlag(int left, int right) {
		return (((isLess(left, right)) ? indices[2] : indices[1]) & 1) != 0;
	}

	/**
	 * Fills 71 entries, the 3 * 23 + 2 in the array size. Every other table is indexed through
	 * these values, so changing one entry moves reads throughout the class.
	 */
	private static void initIndices() {
		indices = new int[3 * 23 + 2];

		indices[0] = 0xb5 ^ 0x87 ^ (0xb5 ^ 0x8e);
		indices[1] = (0x94 ^ 0xb8 ^ (0x77 ^ 6)) & (0x90 ^ 0xaf ^ (0x21 ^ 0x43) ^ -" ".length());
		indices[2] = " ".length();
		indices[3] = "  ".length();
		indices[4] = "   ".length();
		indices[5] = 0x2f ^ 0x2b;
		indices[6] = 0x37 ^ 0x32;
		indices[7] = "   ".length() ^ (0x8e ^ 0x8b);
		indices[8] = 0x93 ^ 0x94;
		indices[9] = 57 + 172 - 55 + 28 ^ 52 + 69 - -62 + 11;
		indices[10] = 0x57 ^ 0x5d;
		indices[11] = 76 + 69 - 33 + 49 ^ 42 + 139 - 68 + 57;
		indices[12] = 0xc3 ^ 0x88 ^ (0xea ^ 0xad);
		indices[13] = 0x39 ^ 0x34;
		indices[14] = 0xbe ^ 0xb0;
		indices[15] = 0xd ^ 2;
		indices[16] = 0x85 ^ 0x95;
		indices[17] = 0xd3 ^ 0xc2;
		indices[18] = 48 + 198 - 128 + 88;
		indices[19] = (0x52 ^ 0x77) + (0x3b ^ 0x18) - " ".length() + (0xfb ^ 0x8d);
		indices[20] = 0xf3 ^ 0xb7;
		indices[21] = 0x1b ^ 0x37 ^ (0xbb ^ 0xa4);
		indices[22] = 0x7e ^ 0x79 ^ (0x5e ^ 4);
		indices[23] = 0x5a ^ 0x6b;
		indices[24] = 17 + 107 - 84 + 159 ^ 104 + 29 - 14 + 42;
		indices[25] = 0xb5 ^ 0xa7;
		indices[26] = 0x7b ^ 0x68;
		indices[27] = 6 ^ 0x12;
		indices[28] = 0xd6 ^ 0xc3;
		indices[29] = 0xd1 ^ 0xa0 ^ (0x4b ^ 0x2c);
		indices[30] = 0x62 ^ 0x75;
		indices[31] = 0x7c ^ 0x64;
		indices[32] = 0x67 ^ 0 ^ (0x55 ^ 0x40);
		indices[33] = 0x8a ^ 0x9e ^ (0x34 ^ 0);
		indices[34] = 0x42 ^ 0x77;
		indices[35] = 169 + 160 - 196 + 73 ^ 2 + 91 - 14 + 94;
		indices[36] = (0x9f ^ 0xb5) + (0x59 ^ 0x43) - (0x77 ^ 0x6c) + (0xd3 ^ 0x88);
		indices[37] = 56 + 128 - 68 + 58 + (156 + 53 - 39 + 4) - (47 + 54 - 37 + 114) + (0x91 ^ 0x99);
		indices[38] = 28 + 84 - 89 + 120 + (0x27 ^ 0x1b) - (0xf7 ^ 0xbb) + (3 ^ 0x22);
		indices[39] = 89 + 84 - 33 + 6;
		indices[40] = 0x8b ^ 0x92;
		indices[41] = 120 + 16 - -49 + 54 ^ 90 + 76 - 133 + 123;
		indices[42] = 0xb ^ 0x20 ^ (0xb ^ 0x77);
		indices[43] = 31 + 132 - 119 + 127;
		indices[44] = 105 + 13 - 12 + 49;
		indices[45] = 88 + 45 - 118 + 120;
		indices[46] = 2 + 127 - 44 + 98;
		indices[47] = 0xbd ^ 0xa7;
		indices[48] = 0x12 ^ 0xb ^ "  ".length();
		indices[49] = 0xb9 ^ 0xa5;
		indices[50] = 0xe ^ 0x13;
		indices[51] = 0x62 ^ 0x7d ^ (0x71 ^ 0x40);
		indices[52] = -" ".length();
		indices[53] = 0x12 ^ 0x28;
		indices[54] = 0x6c ^ 0x52;
		indices[55] = 47 + 114 - 58 + 44;
		indices[56] = 17 + 1 - -64 + 59;
		indices[57] = 0x11 ^ 0x3c;
		indices[58] = 0x9f ^ 0xa9;
		indices[59] = 0x33 ^ 0x58 ^ (0x5d ^ 1);
		indices[60] = 0xec ^ 0x80;
		indices[61] = 24 + 123 - 58 + 38 ^ (0xeb ^ 0xc0);
		indices[62] = 136 + 167 - 205 + 109 ^ 22 + 125 - 58 + 69;
		indices[63] = 93 + 119 - 84 + 21 ^ 33 + 22 - 41 + 125;
		indices[64] = 0 ^ 0x26;
		indices[65] = 0x3c ^ 0x1a ^ (0x68 ^ 0x2b);
		indices[66] = 145 + 124 - 150 + 33;
		indices[67] = 168 + 62 - 44 + 10;
		indices[68] = 0x8b ^ 0x94;
		indices[69] = 0x57 ^ 0x76;
		indices[70] = 0xcc ^ 0x9d ^ (0xef ^ 0x9c);
	}

	/**
	 * True when value is zero; callers pass a boolean as 1 or 0, so this acts as a negation.
	 */
	private static boolean zeroFlag(int value) {
		return (((isZero(value)) ? indices[2] : indices[1]) & 1) != 0;
	}

	/**
	 * Sized by intConsts[indices[0]]. Each slot is decoded from a pair of strings entries, an
	 * encoded text and its key, using one of three helpers that need the full strings and
	 * intConsts tables.
	 */
	private static void initTextParts() {
		textParts = new String[intConsts[indices[0]]];
		textParts[intConsts[indices[1]]] = decryptAesCipher(strings[indices[1]], strings[indices[2]]);
		textParts[intConsts[indices[2]]] = decryptAesCipher(strings[indices[3]], strings[indices[4]]);
		textParts[intConsts[indices[3]]] = xorDecodeIndexed(strings[indices[5]], strings[indices[6]]);
		textParts[intConsts[indices[4]]] = decryptDigestCipher(strings[indices[7]], strings[indices[8]]);
		textParts[intConsts[indices[5]]] = decryptDigestCipher(strings[indices[9]], strings[indices[0]]);
		textParts[intConsts[indices[6]]] = xorDecodeIndexed(strings[indices[10]], strings[indices[11]]);
		textParts[intConsts[indices[7]]] = xorDecodeIndexed(strings[indices[12]], strings[indices[13]]);
		textParts[intConsts[indices[8]]] = xorDecodeIndexed(strings[indices[14]], strings[indices[15]]);
	}

	/**
	 * Calls only the helpers that depend on indices alone, since intConsts does not exist yet. Any
	 * helper that fails stores null, and later length() calls on such an entry would throw during
	 * class initialization.
	 */
	private static void initStrings() {
		strings = new String[indices[70]];
		strings[indices[1]] = xorDecode("", "");
		strings[indices[2]] = xorDecode("", "");
		strings[indices[3]] = xorDecode("", "");
		strings[indices[4]] = xorDecode("", "");
		strings[indices[5]] = xorDecode("", "");
		strings[indices[6]] = decryptEmpty("", "");
		strings[indices[7]] = decryptDes("", "");
		strings[indices[8]] = decryptDes("", "");
		strings[indices[9]] = decryptEmpty("", "");
		strings[indices[0]] = decryptDes("", "");
		strings[indices[10]] = xorDecode("", "");
		strings[indices[11]] = decryptEmpty("", "");
		strings[indices[12]] = decryptEmpty("", "");
		strings[indices[13]] = decryptDes("", "");
		strings[indices[14]] = decryptDes("", "");
		strings[indices[15]] = decryptDes("", "");
		strings[indices[16]] = xorDecode("", "");
		strings[indices[17]] = decryptDes("", "");
		strings[indices[25]] = decryptEmpty("", "");
		strings[indices[26]] = decryptEmpty("", "");
		strings[indices[27]] = xorDecode("", "");
		strings[indices[28]] = decryptEmpty("", "");
		strings[indices[29]] = decryptEmpty("", "");
		strings[indices[30]] = decryptEmpty("", "");
		strings[indices[31]] = decryptDes("", "");
		strings[indices[40]] = xorDecode("", "");
		strings[indices[47]] = xorDecode("", "");
		strings[indices[48]] = decryptDes("", "");
		strings[indices[49]] = decryptDes("", "");
		strings[indices[50]] = decryptDes("", "");
		strings[indices[63]] = xorDecode("", "");
		strings[indices[68]] = decryptDes("", "");
		strings[indices[33]] = decryptDes("", "");
		strings[indices[69]] = xorDecode("", "");
	}

	/**
	 * The name goes to Tag and the array is kept as given. A null array is accepted here but makes
	 * toString throw when it reads value.length.
	 */
	public ByteArrayTag(String name, byte[] value) {
		super(name);
		this.value = value;
	}

	private static boolean isTrue(int value) {
		return (value != 0);
	}

	/**
	 * For each byte, appends its upper-case hex followed by textParts slot intConsts[indices[2]].
	 * When the hex length equals intConsts[indices[2]], textParts slot intConsts[indices[1]] is
	 * added in front. The header is assembled after the loop and placed before the bytes.
	 */
	@Override
	public String toString() {
		StringBuilder bytes = new StringBuilder();

		byte[] value = this.value;
		int length = value.length;
		int i = intConsts[indices[1]];
		while (isTrue(isLessFlag(i, length) ? 1 : 0)) {
			byte b = value[i];
			String hex = Integer.toHexString(b).toUpperCase();
			if (isTrue(intEqualsFlag(hex.length(), intConsts[indices[2]]) ? 1 : 0)) {
				bytes.append(textParts[intConsts[indices[1]]]);
				strings[indices[28]].length();
			}
			bytes.append(hex).append(textParts[intConsts[indices[2]]]);
			strings[indices[29]].length();
			i++;
			strings[indices[30]].length();
			if (isGreaterOrEqual(-strings[indices[31]].length(),
					(indices[32] ^ indices[33] ^ (indices[34] ^ indices[35])) & (indices[36] ^ indices[37]
							^ (indices[38] ^ indices[39]) ^ -strings[indices[40]].length())))
				return null;
		}

		// The name part defaults to textParts slot intConsts[indices[3]]. It is replaced by the
		// name wrapped in slots 5 and 6 only when the name is non-null and differs from slot 4.
		String name = getName();
		String append = textParts[intConsts[indices[3]]];
		if (isTrue(isNotNullFlag(name) ? 1 : 0)) {
			// zeroFlag on the equals result makes this true only when the name does not match that
			// text part.
			if (isTrue(zeroFlag(name.equals(textParts[intConsts[indices[4]]]) ? 1 : 0) ? 1 : 0)) {
				append = (textParts[intConsts[indices[5]]] + getName() + textParts[intConsts[indices[6]]]);
			}
		}

		// The final text is slot 7, then the name part, then slot 8, then all byte entries in
		// array order.
		String tagName = textParts[intConsts[indices[7]]] + append + textParts[intConsts[indices[8]]];

		return String.valueOf(tagName + String.valueOf(bytes));
	}

	private static boolean refEquals(Object a, Object b) {
		return (a == b);
	}

	/**
	 * Same steps as decryptDigestCipher but with literal algorithm names and mode indices[3], so
	 * initStrings can call it before intConsts exists. Errors are printed and give null.
	 */
	private static String decryptEmpty(String encryptedBase64, String password) {
		try {
			SecretKeySpec spec = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(indices[3], spec);
			byte[] output = cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8)));
			return new String(output, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
