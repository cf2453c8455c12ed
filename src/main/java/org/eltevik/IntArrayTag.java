/*
 * Holds a named int array as a Tag, compares and hashes it by the array's contents, and renders it
 * as text. The indices, hash multiplier and display text that the instance methods use come from
 * four static tables built once when the class loads. They are built in order: integer constants,
 * then strings decoded by Base64 with XOR or by a digest-keyed Cipher, then an index table partly
 * derived from the lengths of those strings, then display strings decrypted from pairs of the
 * decoded strings. Each step reads the tables built before it, so their order cannot change.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class IntArrayTag extends Tag {

   /**
    * The payload array, stored as the caller's own reference; the field is final but the array
    * contents are not, so changes made through either reference show up in equals, hashCode and
    * toString.
    */
   private final int[] value;
   /**
    * Intermediate strings indexed through constants; some are cipher algorithm names and keys for
    * the lookup decryptors, others are only read for their length.
    */
   private static String[] encodedStrings;
   private static int[] constants;
   /**
    * Display fragments for toString, sized and indexed through indexTable.
    */
   private static String[] stringTable;
   private static int[] indexTable;
   
	static {
		// The order is required: encodedStrings reads constants, indexTable reads encodedStrings
		// lengths, and the lookup strings need all three, including the cipher mode and key length
		// taken from indexTable.
		initConstants();
		initEncodedStrings();
		initIndexTable();
		initLookupStrings();
	}

	// Numeric constants used as indices and values throughout the class.
	private static void initConstants() {
		// Java binds + and - tighter than ^, so a line like constants[13] is the XOR of two whole
		// sums, not a sum containing an XOR; keep that in mind before regrouping any expression
		// here or in initIndexTable.
		constants = new int[67];
		constants[0] = 0xa1 ^ 0xa9;
		constants[1] = (0xe5 ^ 0xb1) & ~(0x23 ^ 0x77)
				& ~((0xf8 ^ 0xb5) & ~(0xe2 ^ 0xaf));
		constants[2] = " ".length();
		constants[3] = "  ".length();
		constants[4] = "   ".length();
		constants[5] = 0x3c ^ 0x38;
		constants[6] = 0x7a ^ 0x7f;
		constants[7] = 0x4b ^ 0x4d;
		constants[8] = 0x89 ^ 0x8e;
		constants[9] = 0xcb ^ 0xb5 ^ (0xf3 ^ 0x84);
		constants[10] = 0x11 ^ 0x1b;
		constants[11] = 0xa4 ^ 0xaf;
		constants[12] = 0x3d ^ 0x31;
		constants[13] = 27 + 152 - 98 + 78 ^ 103 + 47 - 90 + 86;
		constants[14] = 0x4b ^ 0x45;
		constants[15] = 0x30 ^ 0x3f;
		constants[16] = 0x60 ^ 0x70;
		constants[17] = 0xac ^ 0xb8 ^ (0x86 ^ 0x83);
		constants[18] = 0x28 ^ 1 ^ (0x78 ^ 0x43);
		constants[19] = 0x2d ^ 0x3e;
		constants[20] = 118 + 122 - 117 + 52 ^ 161 + 179 - 326 + 173;
		constants[21] = 0x48 ^ 0x5d;
		constants[22] = 0x5c ^ 0x11 ^ (0xc ^ 0x57);
		constants[23] = (0xb0 ^ 0xa8) + (163 + 132 - 267 + 157)
				- (0x55 ^ 0x23) + (23 + 155 - 150 + 130);
		constants[24] = (0xc1 ^ 0x9d) + (0xe4 ^ 0xbe)
				- (74 + 31 - 28 + 64) + (0xfe ^ 0x82);
		constants[25] = (0x4c ^ 0x50) + (0x26 ^ 0x68)
				- (0x5e ^ 0x73) + (29 + 13 - 25 + 112);
		constants[26] = (0x9a ^ 0x9e) + (0x7c ^ 1) - -(0x91 ^ 0xb2)
				+ (0x79 ^ 0x59);
		constants[27] = (0x55 ^ 0x63) + (0x5d ^ 0x1d) - -(0x94 ^ 0x8e)
				+ (0x7c ^ 0x6b);
		constants[28] = 0x61 ^ 0x1a;
		constants[29] = 0xb ^ 0x7c;
		constants[30] = 171 + 159 - 168 + 91 ^ 74 + 129 - 107 + 40;
		constants[31] = -(0xa4 ^ 0xa9);
		constants[32] = 0x68 ^ 0x7f;
		constants[33] = 0 ^ 0x18;
		constants[34] = 0x5a ^ 0x43;
		constants[35] = 0x49 ^ 0x53;
		constants[36] = 0x43 ^ 0x32 ^ (0xef ^ 0xc1);
		constants[37] = 149 + 100 - 109 + 72 ^ 62 + 116 - 89 + 95;
		constants[38] = 0xde ^ 0xbf;
		constants[39] = 0x39 ^ 0x67 ^ (0x88 ^ 0x86);
		constants[40] = 147 + 90 - 97 + 11;
		constants[41] = 90 + 86 - 69 + 25;
		constants[42] = 34 + 132 - 48 + 43;
		constants[43] = 1 ^ 0x37;
		constants[44] = (0xe6 ^ 0x8c) + (0x41 ^ 0x5f)
				- -(0x3b ^ 0x2d) + (0x4b ^ 0x1f);
		constants[45] = 160 + 101 - 187 + 102
				+ (40 + 133 - 119 + 113) - (0x6f59 ^ 0x6e49)
				+ (0xfe ^ 0x91);
		constants[46] = 70 + 62 - 48 + 44;
		constants[47] = 0x22 ^ 0x6c;
		constants[48] = 0x38 ^ 0x58 ^ (0x74 ^ 0x48);
		constants[49] = 36 + 112 - 68 + 169 ^ 59 + 125 - 155
				+ 110;
		constants[50] = 0x34 ^ 0x1e;
		constants[51] = 0xe2 ^ 0xb1 ^ (0x74 ^ 0x12);
		constants[52] = 0x27 ^ 0x45 ^ (0xbd ^ 0xae);
		constants[53] = "  ".length() ^ (0x4d ^ 0x21);
		constants[54] = 0x6a ^ 0x5e ^ (0x3c ^ 0x50);
		constants[55] = 0x63 ^ 0x1d;
		constants[56] = 0x81 ^ 0x88 ^ (0x1c ^ 0x2a);
		constants[57] = 46 + 27 - -3 + 125;
		constants[58] = 0x5a ^ 0x41;
		constants[59] = 0x57 ^ 0x4b;
		constants[60] = 0x48 ^ 9 ^ (0x67 ^ 0x63);
		constants[61] = 0x24 ^ 0x40;
		constants[62] = (0x65 ^ 0x60) + (129 + 26 - 150 + 126)
				- (0x5b ^ 0x2d) + (0x3b ^ 0x48);
		constants[63] = 0x65 ^ 0x17 ^ (0xe2 ^ 0xa8);
		constants[64] = -(0x7c ^ 0x3d);
		constants[65] = 0x6c ^ 0x5c;
		constants[66] = 0x83 ^ 0x9e;
	}
	
	
	/**
	 * Strict comparison; equal values give false, so loops using it stop once the index reaches
	 * the length.
	 */
	private static boolean isLessThan(int first, int second) {
		return first < second;
	}
	
	// Base64-decodes the input and XORs it with the repeating key.
	private static String decodeBase64Xor(String encoded, String key) {
		// The Base64 bytes are read back as UTF-8 before XOR, so the XOR works on chars, not raw
		// bytes.
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		// keyIndex and i start from the same constant and advance together, so the key repeats
		// cyclically over the decoded text via the modulo below.
		int keyIndex = constants[1];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = constants[1];
		while (isLessThan(i, length)) {
			char c = chars[i];
			result.append((char) (c
					^ keyChars[keyIndex % keyChars.length]));
			"".length();
			++keyIndex;
			++i;
			"".length();
			if (-"   ".length() > 0)
				return null;
		}
		return String.valueOf(result);
	}

	private static void initEncodedStrings() {
		// Slots are filled through constants indices rather than in sequence, and each entry is
		// produced by one of three decoders. Any slot not assigned here stays null.
		encodedStrings = new String[constants[66]];
		encodedStrings[constants[1]] = decryptWithDigest("", "");
		encodedStrings[constants[2]] = decodeBase64Xor("", "");
		encodedStrings[constants[3]] = decryptDes("", "");
		encodedStrings[constants[4]] = decryptWithDigest("", "");
		encodedStrings[constants[5]] = decodeBase64Xor("", "");
		encodedStrings[constants[6]] = decryptDes("", "");
		encodedStrings[constants[7]] = decryptWithDigest("", "");
		encodedStrings[constants[8]] = decodeBase64Xor("", "");
		encodedStrings[constants[0]] = decryptWithDigest("", "");
		encodedStrings[constants[9]] = decryptWithDigest("", "");
		encodedStrings[constants[10]] = decryptWithDigest("", "");
		encodedStrings[constants[11]] = decodeBase64Xor("", "");
		encodedStrings[constants[12]] = decryptWithDigest("", "");
		encodedStrings[constants[13]] = decryptWithDigest("", "");
		encodedStrings[constants[14]] = decodeBase64Xor("", "");
		encodedStrings[constants[15]] = decodeBase64Xor("", "");
		encodedStrings[constants[16]] = decryptWithDigest("", "");
		encodedStrings[constants[17]] = decryptDes("", "");
		encodedStrings[constants[18]] = decodeBase64Xor("", "");
		encodedStrings[constants[19]] = decryptDes("", "");
		encodedStrings[constants[20]] = decryptWithDigest("", "");
		encodedStrings[constants[21]] = decryptWithDigest("", "");
		encodedStrings[constants[22]] = decryptWithDigest("", "");
		encodedStrings[constants[32]] = decryptWithDigest("", "");
		encodedStrings[constants[33]] = decodeBase64Xor("", "");
		encodedStrings[constants[34]] = decryptWithDigest("", "");
		encodedStrings[constants[35]] = decryptDes("", "");
		encodedStrings[constants[58]] = decryptWithDigest("", "");
		encodedStrings[constants[59]] = decodeBase64Xor("", "");
	}
	
	@Override
	public int hashCode() {
		// The result follows the usual multiply-and-add pattern: the parent hash times the
		// multiplier read from indexTable, plus Arrays.hashCode of the array, which is 0 when the
		// array is null.
		int multiplier = indexTable[constants[8]];
		int result = super.hashCode();
		result = indexTable[constants[8]] * result
				+ Arrays.hashCode(this.value);
		return result;
	}

	private static boolean isNotNullFlag(Object obj) {
		int flag;
		// The boolean is turned into constants[2] or constants[1], and the answer is the low bit
		// of whichever was picked; isLessThanFlag and isSameRef use the same scheme.
		if (isNotNull(obj)) {
			flag = constants[2];
			"".length();
			if ((1 ^ 0x1c ^ (0xb6 ^ 0xaf)) <= "  ".length())
				return ((0x92 ^ 0xe0 ^ (0x75 ^ 0x24)) & (171 + 117 - 229
						+ 114 ^ 81 + 119 - 152 + 94 ^ -" ".length())
						& 1) != 0;
		} else
			flag = constants[1];

		return (flag & 1) != 0;
	}

	private static boolean isLessThanFlag(int first, int second) {
		int flag;
		if (isLessThan(first, second)) {
			flag = constants[2];
			"".length();
			if (-" ".length() < -" ".length())
				return ((0xbb ^ 0xfb) & ~(0xd6 ^ 0x96) & 1) != 0;
		} else
			flag = constants[1];

		return (flag & 1) != 0;
	}

	private static boolean isNonNegative(int number) {
		return number >= 0;
	}

	@Override
	public int[] getValue() {
		return this.value;
	}

	private static void initIndexTable() {
		// Slots 2 to 4 are lengths of decoded strings, and slot 1 also mixes in a negated length,
		// so these values depend on initEncodedStrings having run first. The remaining slots come
		// from constants alone.
		indexTable = new int[constants[10]];
		indexTable[constants[1]] = (constants[23] ^ constants[24]
				^ (constants[25] ^ constants[26]))
				& (constants[27] + constants[15] - constants[28]
						+ constants[29] ^ constants[30]
						+ constants[11] - constants[31]
						+ constants[8] ^ -encodedStrings[constants[32]]
						.length());
		indexTable[constants[2]] = encodedStrings[constants[33]].length();
		indexTable[constants[3]] = encodedStrings[constants[34]].length();
		indexTable[constants[4]] = encodedStrings[constants[35]].length();
		indexTable[constants[5]] = constants[36] + constants[37]
				- constants[38] + constants[39] ^ constants[40]
				+ constants[10] - constants[41] + constants[42];
		indexTable[constants[6]] = constants[43] ^ constants[29]
				^ (constants[44] ^ constants[45]);
		indexTable[constants[7]] = constants[46] + constants[47]
				- constants[48] + constants[21] ^ constants[49]
				+ constants[5] - constants[50] + constants[51];
		indexTable[constants[8]] = constants[52] ^ constants[53];
		indexTable[constants[0]] = constants[54] ^ constants[36];
		indexTable[constants[9]] = constants[55] ^ constants[56]
				^ (constants[57] ^ constants[46]);
	}

	public IntArrayTag(String name, int[] value) {
		// The array is not copied or checked; a null value is accepted here, but toString then
		// fails on values.length.
		super(name);
		this.value = value;
	}

	private static boolean isSame(Object first, Object second) {
		// Reference identity, not equals.
		return first == second;
	}

	private static boolean isZero(int number) {
		return number == 0;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Each element is followed by the same separator from stringTable, including the last one,
		// so the list ends with a separator.
		int[] values = this.value;
		int length = values.length;
		int index = indexTable[constants[1]];

		while (isNonZero(isLessThanFlag(index, length) ? 1 : 0)) {
			int element = values[index];
			builder.append(element)
					.append(stringTable[indexTable[constants[1]]]);
			encodedStrings[constants[14]].length();
			++index;
			encodedStrings[constants[15]].length();
			"".length();
			if (isNonNegative(-encodedStrings[constants[16]].length()))
				return null;
		}

		String name = this.getName();
		// The name part starts as a fixed fragment and is replaced by prefix, name and suffix only
		// when the name is non-null and differs from another stored string. The null check runs
		// before name.equals, which keeps a null name from throwing.
		String nameDescription = stringTable[indexTable[constants[2]]];
		if (isNonZero(isNotNullFlag(name) ? 1 : 0)
				&& isNonZero(isZeroValue(
						name.equals(stringTable[indexTable[constants[3]]])
								? 1
								: 0)
						? 1
						: 0))
			nameDescription = String
					.valueOf(new StringBuilder()
							.append(stringTable[indexTable[constants[4]]])
							.append(this.getName())
							.append(stringTable[indexTable[constants[5]]]));

		// The result is a header fragment, the name part, a joining fragment, then the element
		// list, in that order.
		return String.valueOf(new StringBuilder()
				.append(stringTable[indexTable[constants[6]]]).append(nameDescription)
				.append(stringTable[indexTable[constants[7]]])
				.append(String.valueOf(builder)));
	}

	private static boolean isNonZero(int number) {
		return number != 0;
	}

	@Override
	public boolean equals(Object other) {
		// Checks run from cheapest to most specific: identity, then the parent's equals, then
		// type, then contents. The instanceof test comes before the cast, so the cast cannot fail.
		// Each exit returns a boolean read from indexTable: the constants[2] slot for a match and
		// the constants[1] slot for a mismatch.
		if (isNonZero(isSameRef(((Object) this), other) ? 1 : 0))
			return indexTable[constants[2]] != 0;
		if (isNonZero(isZeroValue(super.equals(other) ? 1 : 0) ? 1 : 0))
			return indexTable[constants[1]] != 0;
		if (isNonZero(isZeroValue(other instanceof IntArrayTag ? 1 : 0) ? 1
				: 0))
			return indexTable[constants[1]] != 0;
		IntArrayTag otherTag = (IntArrayTag) other;
		// Arrays.equals compares element by element and treats two null arrays as equal.
		if (isNonZero(
				isZeroValue(Arrays.equals(this.value, otherTag.value) ? 1 : 0) ? 1
						: 0))
			return indexTable[constants[1]] != 0;
		return indexTable[constants[2]] != 0;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	private static boolean isSameRef(Object first, Object second) {
		int flag;
		if (isSame(first, second)) {
			flag = constants[2];
			"".length();
			if (-" ".length() != -" ".length())
				return ((13 + 232 - 240 + 248 ^ 59 + 167 - 153 + 121)
						& (0xd0 ^ 0xa2 ^ (0x46 ^ 0xb) ^ -" ".length()) & 1) != 0;
		} else
			flag = constants[1];

		return (flag & 1) != 0;
	}

	private static String decodeBase64XorIndexed(String encoded, String key) {
		encoded = new String(Base64.getDecoder()
				.decode(encoded.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder result = new StringBuilder();
		char[] keyChars = key.toCharArray();
		// Same cyclic XOR as decodeBase64Xor, but the start indices come from indexTable, so this
		// can only run after initIndexTable; initLookupStrings is its caller.
		int keyIndex = indexTable[constants[1]];
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int i = indexTable[constants[1]];

		while (isNonZero(isLessThanFlag(i, length) ? 1 : 0)) {
			char c = chars[i];
			result.append((char) (c
					^ keyChars[keyIndex % keyChars.length]));
			encodedStrings[constants[58]].length();
			++keyIndex;
			++i;
			encodedStrings[constants[59]].length();
			"".length();
			if (isZero(constants[60] + constants[60] - constants[61]
					+ constants[62] ^ constants[7] + constants[63]
					- constants[64] + constants[65]))
				return null;
		}

		return String.valueOf(result);
	}

	// Strings used by toString(), decoded from the encoded string table.
	private static void initLookupStrings() {
		// Each display string is decrypted from an encodedStrings payload paired with the next
		// encodedStrings entry as its key text; slot 6 uses the XOR decoder instead of a cipher.
		stringTable = new String[indexTable[constants[0]]];
		stringTable[indexTable[constants[1]]] = decryptWithLookupDigest(
				encodedStrings[constants[1]], encodedStrings[constants[2]]);
		stringTable[indexTable[constants[2]]] = decryptWithLookupTruncatedKey(
				encodedStrings[constants[3]], encodedStrings[constants[4]]);
		stringTable[indexTable[constants[3]]] = decryptWithLookupTruncatedKey(
				encodedStrings[constants[5]], encodedStrings[constants[6]]);
		stringTable[indexTable[constants[4]]] = decryptWithLookupTruncatedKey(
				encodedStrings[constants[7]], encodedStrings[constants[8]]);
		stringTable[indexTable[constants[5]]] = decryptWithLookupTruncatedKey(
				encodedStrings[constants[0]], encodedStrings[constants[9]]);
		stringTable[indexTable[constants[6]]] = decodeBase64XorIndexed(
				encodedStrings[constants[10]], encodedStrings[constants[11]]);
		stringTable[indexTable[constants[7]]] = decryptWithLookupDigest(
				encodedStrings[constants[12]], encodedStrings[constants[13]]);
	}

	private static String decryptDes(String encodedData, String key) {
		try {
			// The key is the digest of the key text, cut or zero-padded by Arrays.copyOf to
			// constants[0] bytes. The payload is Base64-decoded, run through the cipher in the
			// mode given by constants[3], and read as UTF-8.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance("")
							.digest(key.getBytes(StandardCharsets.UTF_8)),
					constants[0]), "DES");
			Cipher cipherInstance = Cipher.getInstance("DES");
			cipherInstance.init(constants[3], keySpec);
			return new String(cipherInstance.doFinal(Base64.getDecoder()
					.decode(encodedData.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decryptWithDigest(String encodedData, String key) {
		try {

			// Unlike decryptDes, the full digest is used as the key without resizing, so the key
			// length is whatever the digest produces.
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance("")
							.digest(key.getBytes(StandardCharsets.UTF_8)),
					"");
			Cipher cipherInstance = Cipher.getInstance("");
			cipherInstance.init(constants[3], keySpec);
			return new String(cipherInstance.doFinal(Base64.getDecoder()
					.decode(encodedData.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decryptWithLookupDigest(String encodedData, String keyString) {
		try {
			// The digest, key algorithm and cipher names are read from encodedStrings slots 20 to
			// 22 and the mode from indexTable, so this needs the two earlier tables to be filled.
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance(encodedStrings[constants[20]])
							.digest(keyString
									.getBytes(StandardCharsets.UTF_8)),
					encodedStrings[constants[21]]);

			Cipher cipher = Cipher.getInstance(encodedStrings[constants[22]]);
			cipher.init(indexTable[constants[3]], keySpec);

			return new String(
					cipher.doFinal(Base64.getDecoder().decode(
							encodedData.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static boolean isZeroValue(int number) {
		int flag;
		// Returns whether the number is zero, expressed through the same flag scheme; callers use
		// it to negate a 0 or 1 from a boolean test.
		if (isZero(number)) {
			flag = constants[2];
			"".length();
			if (((0xbd ^ 0x8a) & ~(0xf3 ^ 0xc4)) > ((0x29 ^ 0x71)
					& ~(0xc4 ^ 0x9c)))
				return ((0x5a ^ 0x46) & ~(0x88 ^ 0x94) & 1) != 0;
		} else
			flag = constants[1];

		return (flag & 1) != 0;
	}
	
	private static String decryptWithLookupTruncatedKey(String encodedData,
			String keyString) {
		try {
			// The digest is resized to indexTable[constants[9]] bytes before it becomes the key,
			// and the algorithm names come from encodedStrings slots 17 to 19; like the other
			// decryptors, it returns null on any failure.
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
					MessageDigest.getInstance(encodedStrings[constants[17]])
							.digest(keyString
									.getBytes(StandardCharsets.UTF_8)),
					indexTable[constants[9]]), encodedStrings[constants[18]]);
			Cipher cipher = Cipher.getInstance(encodedStrings[constants[19]]);
			cipher.init(indexTable[constants[3]], keySpec);
			return new String(
					cipher.doFinal(Base64.getDecoder().decode(
							encodedData.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

}
