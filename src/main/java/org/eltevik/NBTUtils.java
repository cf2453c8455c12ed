/*
 * Maps NBT tag classes to integer type codes and display names, and codes back to classes, using
 * four static tables built once when the class loads. The static initializer fills constants, then
 * strings, then typeCodes, then typeNames; each later table is indexed by or computed from the
 * earlier ones, so that order must hold. getTypeCode and getTypeName test the given class against
 * each tag class in turn and read their result through constants and typeCodes, while getTypeClass
 * switches directly on the number. The private decode helpers turn Base64 text into strings by XOR
 * with a repeating key or by a JCE cipher, and the cipher helpers return null on any exception.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Common NBT utility methods.
 */
public final class NBTUtils {

	/**
	 * Table of 97 ints filled by initConstants; nearly every other index and value in the class is
	 * read from it, so it must be filled before any other table is built.
	 */
	private static int[] constants;
    /**
     * Sized by constants[96] and filled by initStrings; initTypeCodes reads the lengths of some
     * entries, and initTypeNames passes pairs of entries to the decode helpers as encoded text and
     * key.
     */
    private static String[] strings;
    /**
     * Sized by constants[20] and computed in initTypeCodes; its values are what getTypeCode
     * returns and serve as indices into typeNames.
     */
    private static int[] typeCodes;
    /**
     * Sized by typeCodes[constants[7]] and filled by initTypeNames; entries are returned by
     * getTypeName and used as fragments of exception messages.
     */
    private static String[] typeNames;

    static {
        // Order matters: initStrings indexes with constants, initTypeCodes reads strings and
        // constants, and initTypeNames reads all three; reordering would dereference a null array,
        // and an exception thrown here surfaces as ExceptionInInitializerError on first use of the
        // class.
        initConstants();
        initStrings();
        initTypeCodes();
        initTypeNames();
    }

	/**
	 * No instances; every member is static.
	 */
	private NBTUtils() {
	}

    private static boolean isNegative(final int n) {
        return n < 0;
    }

	/**
	 * Gets the type code of a tag class.
	 * 
	 * @param clazz The tag class.
	 * @return The type code.
	 * @throws IllegalArgumentException If the tag class is invalid.
	 */
	public static int getTypeCode(Class<? extends Tag> clazz) {
		// Each condition turns clazz.equals(X) into 1 or 0 and back to a boolean through
		// isNonZeroFlag and isNonZero, so it is true only on an exact class match; a subclass of a
		// listed tag type falls through to the exception, and a null clazz throws
		// NullPointerException at this first equals call. Results are read from typeCodes through
		// a constants index rather than written as literals, so they depend on both tables being
		// filled.
		if (isNonZero(isNonZeroFlag(clazz.equals(ByteArrayTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[9]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(ByteTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[2]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(CompoundTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[11]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(DoubleTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[8]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(EndTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[0]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(FloatTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[6]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(IntArrayTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[12]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(IntTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[4]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(ListTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[10]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(LongTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[5]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(ShortTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[3]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(StringTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[1]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(LongArrayTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeCodes[constants[13]];
		} else {
			// The message wraps clazz.getName() between two typeNames entries; if either entry was
			// left null by a failed decode, string concatenation inserts the text "null" in its
			// place.
			throw new IllegalArgumentException(typeNames[typeCodes[constants[16]]] + clazz.getName() + typeNames[typeCodes[constants[17]]]);
		}
	}

	/**
	 * Delegates to isNonZero, so the double wrapping in getTypeCode and getTypeName still yields
	 * true exactly when the inner equals test was true.
	 */
	private static boolean isNonZeroFlag(final int n) {
        return isNonZero(n);
    }

    /**
     * True for any value other than zero, negatives included; the ternaries feeding it pass only 1
     * or 0.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
	 * Gets the class of a type code.
	 * 
	 * @param code The type code.
	 * @return The class.
	 * @throws IllegalArgumentException If the type code is invalid.
	 */
	public static Class<? extends Tag> getTypeClass(int code) {
		// Codes 0 through 12 map to thirteen tag classes by literal numbers, while getTypeCode
		// returns values from typeCodes, so the two directions agree only while those table values
		// match these literals. For example, getTypeClass(9) returns ListTag.class.
		switch (code) {
			case 0:
				return EndTag.class;
			case 1:
				return ByteTag.class;
			case 2:
				return ShortTag.class;
			case 3:
				return IntTag.class;
			case 4:
				return LongTag.class;
			case 5:
				return FloatTag.class;
			case 6:
				return DoubleTag.class;
			case 7:
				return ByteArrayTag.class;
			case 8:
				return StringTag.class;
			case 9:
				return ListTag.class;
			case 10:
				return CompoundTag.class;
			case 11:
				return IntArrayTag.class;
			case 12:
				return LongArrayTag.class;
			default:
				// Any code outside 0 to 12, negatives included, throws; the message wraps the code
				// between two typeNames entries.
				throw new IllegalArgumentException(typeNames[typeCodes[constants[18]]] + code + typeNames[typeCodes[constants[19]]]);
		}
	}

	/**
	 * Gets the name of a tag class.
	 * 
	 * @param clazz The tag class.
	 * @return The name.
	 * @throws IllegalArgumentException If the tag class is invalid.
	 */
	public static String getTypeName(Class<? extends Tag> clazz) {
		// Same exact-class matching as getTypeCode, but the result is a typeNames entry reached
		// through typeCodes. The constants index chosen for each class here is independent of the
		// one getTypeCode uses, so editing one method's indices does not update the other. A null
		// entry is returned as null rather than raising an error.
		if (isNonZero(isNonZeroFlag(clazz.equals(ByteArrayTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[0]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(ByteTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[2]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(CompoundTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[3]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(DoubleTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[4]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(EndTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[5]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(FloatTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[6]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(IntArrayTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[8]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(IntTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[9]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(ListTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[1]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(LongTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[10]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(ShortTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[11]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(StringTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[12]]];
		} else if (isNonZero(isNonZeroFlag(clazz.equals(LongArrayTag.class) ? 1 : 0) ? 1 : 0)) {
			return typeNames[typeCodes[constants[13]]];
		} else {
			// Message built like the one in getTypeCode, from a different pair of typeNames
			// entries around the class name.
			throw new IllegalArgumentException(typeNames[typeCodes[constants[14]]] + clazz.getName() + typeNames[typeCodes[constants[15]]]);
		}
	}

    /**
     * Delegates to isLessThan; xorDecodeIndexed uses it as its loop bound.
     */
    private static boolean isBelow(final int n, final int n2) {
        return isLessThan(n, n2);
    }

    /**
     * Strict comparison, so a loop index checked with it stays within 0 to length minus one.
     */
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Base64-decodes the input and XORs it with the key, starting at key index 0.
     */
    private static String xorDecode(String encoded, String key) {
        // The Base64 bytes are read as UTF-8 before XOR, so the XOR runs on chars of that decoded
        // string, not on raw bytes; malformed UTF-8 sequences become replacement chars, and
        // invalid Base64 throws IllegalArgumentException, which nothing here catches.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // constants[0] works out to 0 ((0x2d ^ 4) is 0x29, masked with the complement of 0x29), so
        // key and text both start at index 0. The key wraps by modulo: five chars of text with a
        // two-char key use key indices 0, 1, 0, 1, 0. The key must be non-empty whenever the text
        // is, or the modulo divides by zero and throws ArithmeticException.
        int keyIndex = NBTUtils.constants[0];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = NBTUtils.constants[0];
        while (isLessThan(i, length)) {
            char c = cs[i];
            // XOR of two chars is an int and is cast back to char; XOR is its own inverse, so
            // applying the same key to the output restores the input.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(result);
    }

    /**
     * Hashes the key's UTF-8 bytes with MessageDigest and uses the whole digest as key material.
     * The mode is constants[3], the length of a two-space string, which is 2, the value of
     * Cipher.DECRYPT_MODE. Any exception, from algorithm lookup, key size, padding or Base64
     * decoding, is printed and turned into null, so callers must accept null results.
     */
    private static String aesDecryptDigestKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(NBTUtils.constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like aesDecryptDigestKey, but Arrays.copyOf fits the digest to constants[1] bytes, which is
     * 8 (0xd8 ^ 0x9d is 0x45, 0xc8 ^ 0x85 is 0x4d, and 0x45 ^ 0x4d is 8), the key size DES takes;
     * a longer digest is cut and a shorter one padded with zero bytes. Cipher.getInstance("DES")
     * uses the provider's default mode and padding. Failures return null after printing the stack
     * trace.
     */
    private static String desDecrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), NBTUtils.constants[1]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(NBTUtils.constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input and XORs it with the key, with indices taken from the type code table.
     */
    private static String xorDecodeIndexed(String encoded, String key) {
        // Same XOR scheme as xorDecode, but its start values come from typeCodes[constants[0]],
        // which initTypeCodes sets to 0, and its loop reads strings entries, so it can run only
        // after initStrings and initTypeCodes; initTypeNames, which runs last, is its caller in
        // this class.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = NBTUtils.typeCodes[NBTUtils.constants[0]];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = NBTUtils.typeCodes[NBTUtils.constants[0]];
        while (isNonZero(isBelow(i, length) ? 1 : 0)) {
            char c = cs[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            // These length() results are discarded; each iteration reads strings entries at
            // constants[4], constants[5] and constants[6] (indices 3, 4 and 5), so those entries
            // must be non-null or the loop throws NullPointerException.
            NBTUtils.strings[NBTUtils.constants[4]].length();
            keyIndex++;
            i++;
            NBTUtils.strings[NBTUtils.constants[5]].length();
            if (isNegative(NBTUtils.strings[NBTUtils.constants[6]].length())) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    /**
     * Unlike aesDecryptDigestKey, the digest name, key algorithm and cipher transformation come
     * from strings entries at constants[94], constants[95] and constants[68], and the mode from
     * typeCodes[constants[3]], so it needs both initStrings and initTypeCodes to have run.
     * Exceptions become null.
     */
    private static String aesDecryptNamed(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(NBTUtils.strings[NBTUtils.constants[94]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    NBTUtils.strings[NBTUtils.constants[95]]);
            Cipher cipher = Cipher.getInstance(NBTUtils.strings[NBTUtils.constants[68]]);
            cipher.init(NBTUtils.typeCodes[NBTUtils.constants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like desDecrypt, but the digest name, key length, key algorithm and cipher transformation
     * are read from strings[constants[0]], typeCodes[constants[1]], strings[constants[2]] and
     * strings[constants[3]]; the mode is typeCodes[constants[3]]. The same constants[3] index
     * picks both the cipher name in strings and the mode in typeCodes. Exceptions become null.
     */
    private static String desDecryptCopyKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(NBTUtils.strings[NBTUtils.constants[0]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)),
                    NBTUtils.typeCodes[NBTUtils.constants[1]]), NBTUtils.strings[NBTUtils.constants[2]]);
            Cipher cipher = Cipher.getInstance(NBTUtils.strings[NBTUtils.constants[3]]);
            cipher.init(NBTUtils.typeCodes[NBTUtils.constants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 97 slots, indices 0 to 96. Values come from literals combined by XOR, sums and string
     * lengths; in Java + and - bind tighter than ^, so "a + b ^ c + d" means (a + b) ^ (c + d).
     * Later tables depend on these exact values, so changing one entry silently moves indices
     * elsewhere.
     */
    private static void initConstants() {
        NBTUtils.constants = new int[96 + 1];
        NBTUtils.constants[0] = (0x2d ^ 4) & ~(0x27 ^ 0xe);
        NBTUtils.constants[1] = 0xd8 ^ 0x9d ^ (0xc8 ^ 0x85);
        // String lengths give constants[2], [3] and [4] the values 1, 2 and 3.
        NBTUtils.constants[2] = " ".length();
        NBTUtils.constants[3] = "  ".length();
        NBTUtils.constants[4] = "   ".length();
        NBTUtils.constants[5] = 0x57 ^ 0x53;
        NBTUtils.constants[6] = 0x98 ^ 0x9d;
        NBTUtils.constants[7] = 0xeb ^ 0x83 ^ (0x3c ^ 0x47);
        NBTUtils.constants[8] = 3 ^ 5;
        NBTUtils.constants[9] = 0x11 ^ 0x16;
        NBTUtils.constants[10] = 0x33 ^ 0x2e ^ (0xbc ^ 0xa8);
        NBTUtils.constants[11] = 0x75 ^ 0x7f;
        NBTUtils.constants[12] = 0x88 ^ 0x83;
        NBTUtils.constants[13] = 0x72 ^ 0x7e;
        NBTUtils.constants[14] = 0x5b ^ 0x56;
        // Precedence example: 83 + 39 - 67 + 101 is 156, 126 + 33 - 90 + 77 is 146, and 156 ^ 146
        // is 14.
        NBTUtils.constants[15] = 83 + 39 - 67 + 101 ^ 126 + 33 - 90 + 77;
        NBTUtils.constants[16] = "  ".length() ^ (0x2c ^ 0x21);
        NBTUtils.constants[17] = 0x1b ^ 0x4d ^ (0x3f ^ 0x79);
        NBTUtils.constants[18] = 0xb1 ^ 0xa0;
        NBTUtils.constants[19] = 54 + 92 - 124 + 114 ^ 43 + 63 - 7 + 55;
        NBTUtils.constants[20] = 0x12 ^ 0 ^ (0x55 ^ 0x53);
        NBTUtils.constants[21] = 0xa1 ^ 0x9b ^ (0xbb ^ 0x94);
        NBTUtils.constants[22] = 0x4f ^ 0x59;
        NBTUtils.constants[23] = 95 + 182 - 270 + 208 ^ 59 + 189 - 241 + 185;
        NBTUtils.constants[24] = 0x1c ^ 0x15 ^ (0x8a ^ 0x9b);
        NBTUtils.constants[25] = 86 + 40 - 70 + 72 ^ 60 + 26 - 78 + 145;
        NBTUtils.constants[26] = 0x86 ^ 0x9c;
        NBTUtils.constants[27] = 129 + 77 - 160 + 97 ^ 86 + 90 - 109 + 81;
        NBTUtils.constants[28] = 0x1a ^ 6;
        NBTUtils.constants[29] = 0xb5 ^ 0xa8;
        NBTUtils.constants[30] = 21 + 137 - 140 + 167 ^ 27 + 90 - -41 + 9;
        NBTUtils.constants[31] = 0x14 ^ 0xb;
        NBTUtils.constants[32] = 0x47 ^ 0x67;
        NBTUtils.constants[33] = 0 ^ 0x21;
        NBTUtils.constants[34] = 0xd5 ^ 0xbe ^ (9 ^ 0x40);
        NBTUtils.constants[35] = 0xe7 ^ 0x8e ^ (0x3f ^ 0x75);
        NBTUtils.constants[36] = 91 + 101 - 113 + 96 ^ 125 + 67 - 140 + 87;
        NBTUtils.constants[37] = 212 + 211 - 286 + 91 ^ 19 + 70 - 61 + 165;
        NBTUtils.constants[38] = 0xac ^ 0x8a;
        NBTUtils.constants[39] = 0xb6 ^ 0x9f ^ (0x51 ^ 0x5f);
        NBTUtils.constants[40] = 0x1c ^ 0x38 ^ (0xcb ^ 0xc7);
        NBTUtils.constants[41] = 0x4a ^ 0x63;
        NBTUtils.constants[42] = 0x2c ^ 6;
        NBTUtils.constants[43] = 0x17 ^ 0x3c;
        NBTUtils.constants[44] = 10 + 140 - -57 + 17;
        NBTUtils.constants[45] = 77 + 63 - 102 + 150;
        NBTUtils.constants[46] = 0x83 ^ 0xc1;
        // Negative one, all bits set; initTypeCodes XORs it in to complement a value.
        NBTUtils.constants[47] = -" ".length();
        NBTUtils.constants[48] = 0x4e ^ 0x32 ^ (0x33 ^ 0x63);
        NBTUtils.constants[49] = 0x28 ^ 5;
        NBTUtils.constants[50] = 0x6a ^ 0x44;
        NBTUtils.constants[51] = 0xae ^ 0xc4 ^ (0xe2 ^ 0xa7);
        NBTUtils.constants[52] = 0x68 ^ 0x6d ^ (0x42 ^ 0x34);
        NBTUtils.constants[53] = 0x18 ^ 0x6c;
        NBTUtils.constants[54] = 31 + 117 - 128 + 135;
        NBTUtils.constants[55] = (0x1e ^ 0x3c) + (0xc4 ^ 0xc0) - -(0xed ^ 0xc1) + (0x41 ^ 0x7d);
        NBTUtils.constants[56] = 191 + 98 - 109 + 14;
        NBTUtils.constants[57] = 0x42 ^ 0xf;
        NBTUtils.constants[58] = (5 ^ 0x35) + (0x27 ^ 0x18) - (0xb ^ 0x3a) + (0xc2 ^ 0x90);
        NBTUtils.constants[59] = 7 + 79 - 35 + 99 + (165 + 165 - 160 + 4) - (~0x6841 & 0x6957) + (18 + 24 - 37 + 125);
        NBTUtils.constants[60] = (0xf8 ^ 0x80) + (0x25 ^ 0x28) - -(0xbb ^ 0xbd) + (0x1f ^ 3);
        NBTUtils.constants[61] = 0xe2 ^ 0x89 ^ (0x53 ^ 0x6f);
        NBTUtils.constants[62] = 0xaa ^ 0x91;
        NBTUtils.constants[63] = 37 + 191 - 61 + 43 ^ 2 + 111 - -4 + 31;
        NBTUtils.constants[64] = (0xd3 ^ 0xc7) + (2 + 1 - -112 + 31) - (0xa1 ^ 0xbb) + (0x7b ^ 0x4a);
        NBTUtils.constants[65] = 103 + 125 - 133 + 52;
        NBTUtils.constants[66] = 0xc1 ^ 0x89 ^ (0xb3 ^ 0x93);
        NBTUtils.constants[67] = 0xff ^ 0xa0 ^ (0x30 ^ 0x2e);
        NBTUtils.constants[68] = 24 + 48 - -11 + 97 ^ 94 + 4 - -2 + 34;
        NBTUtils.constants[69] = 110 + 2 - 66 + 83 ^ 134 + 178 - 261 + 136;
        NBTUtils.constants[70] = 0x68 ^ 2;
        NBTUtils.constants[71] = (7 ^ 0x43) + (95 + 125 - 163 + 72) - (161 + 31 - 156 + 153) + (87 + 21 - 94 + 119);
        NBTUtils.constants[72] = 0x4b ^ 0x24;
        NBTUtils.constants[73] = (0xc0 ^ 0x87) + (0x1b ^ 0xb) - (0x2a ^ 0x27) + (0xb4 ^ 0x8d);
        NBTUtils.constants[74] = 2 + 187 - 156 + 199;
        NBTUtils.constants[75] = (0x1e ^ 0x6c) + (62 + 89 - 109 + 100) - (3 + 46 - 31 + 162) + (0xf ^ 0x66);
        NBTUtils.constants[76] = 89 + 137 - 149 + 171 ^ 109 + 87 - 100 + 64;
        // Negative (0x0e is 14); initTypeCodes subtracts this entry, which adds 14.
        NBTUtils.constants[77] = -(0xb5 ^ 0xbb);
        NBTUtils.constants[78] = (0xba ^ 0x87) + (0x6b ^ 0x4e) - (0xd5 ^ 0x83) + (0xf4 ^ 0x81);
        NBTUtils.constants[79] = 0xc9 ^ 0xbb;
        NBTUtils.constants[80] = 0x65 ^ 0x59;
        NBTUtils.constants[81] = 0x58 ^ 9 ^ (0x2c ^ 0x1f);
        NBTUtils.constants[82] = 0x3b ^ 0x57;
        NBTUtils.constants[83] = 13 + 112 - 73 + 103 + (0xc6 ^ 0xaa) - (203 + 139 - 242 + 126) + (49 + 40 - -37 + 8);
        NBTUtils.constants[84] = 106 + 76 - 159 + 141;
        NBTUtils.constants[85] = (0xb2 ^ 0xbf) + (0xf8 ^ 0xa2) - (0x3e ^ 0x18) + (41 + 77 - 8 + 34);
        NBTUtils.constants[86] = (0x11 ^ 0x6f) + (0x2d ^ 0x4a) - (0x7a ^ 0x2a) + (0x99 ^ 0xb5);
        NBTUtils.constants[87] = 1 + 24 - 13 + 152 ^ 60 + 1 - 48 + 184;
        NBTUtils.constants[88] = 0x5b ^ 0x36;
        NBTUtils.constants[89] = (0x27 ^ 0x4a) + (0xb9 ^ 0xb3) - ((0x42 ^ 0x4a) & ~(0x74 ^ 0x7c)) + (0x64 ^ 0);
        NBTUtils.constants[90] = (0x98 ^ 0x83) + (0x77 ^ 0x4f) - -(0x59 ^ 0x69) + (0x39 ^ 0x7a);
        NBTUtils.constants[91] = 187 + 98 - 238 + 150;
        NBTUtils.constants[92] = 0x90 ^ 0x8d ^ (0xf3 ^ 0xa7);
        NBTUtils.constants[93] = 0x58 ^ 2;
        NBTUtils.constants[94] = 122 + 42 - 16 + 0 ^ 19 + 71 - -70 + 4;
        NBTUtils.constants[95] = 90 + 63 - 21 + 2 ^ 24 + 136 - 114 + 137;
        NBTUtils.constants[96] = 0x88 ^ 0xbf ^ (0x3a ^ 0x3e);
    }

    /**
     * constants[20] is 0x12 ^ 0x06, so the table has 20 slots. Some entries are lengths of strings
     * entries, so initStrings must have filled those indices with non-null values first.
     */
    private static void initTypeCodes() {
        NBTUtils.typeCodes = new int[NBTUtils.constants[20]];
        // Traces to 0: constants[44] ^ constants[45] is 224 ^ 188 = 92, constants[30] ^
        // constants[46] is 30 ^ 66 = 92, and XOR with constants[47] (-1) gives the complement of
        // 92, so 92 masked with its complement is 0.
        NBTUtils.typeCodes[NBTUtils.constants[0]] = (NBTUtils.constants[44] ^ NBTUtils.constants[45]) & (NBTUtils.constants[30] ^ NBTUtils.constants[46] ^ NBTUtils.constants[47]);
        // This and the next three values are lengths of decoded strings, so they change whenever
        // the encoded input or key of those entries changes.
        NBTUtils.typeCodes[NBTUtils.constants[2]] = NBTUtils.strings[NBTUtils.constants[48]].length();
        NBTUtils.typeCodes[NBTUtils.constants[3]] = NBTUtils.strings[NBTUtils.constants[49]].length();
        NBTUtils.typeCodes[NBTUtils.constants[4]] = NBTUtils.strings[NBTUtils.constants[50]].length();
        NBTUtils.typeCodes[NBTUtils.constants[5]] = NBTUtils.strings[NBTUtils.constants[51]].length() ^ (NBTUtils.constants[52] ^ NBTUtils.constants[53]);
        NBTUtils.typeCodes[NBTUtils.constants[6]] = NBTUtils.constants[54] + NBTUtils.constants[55] - NBTUtils.constants[56] + NBTUtils.constants[57] ^ NBTUtils.constants[58] + NBTUtils.constants[42] - NBTUtils.constants[59] + NBTUtils.constants[60];
        NBTUtils.typeCodes[NBTUtils.constants[8]] = NBTUtils.constants[61] ^ NBTUtils.constants[62] ^ (NBTUtils.constants[63] ^ NBTUtils.constants[48]);
        NBTUtils.typeCodes[NBTUtils.constants[9]] = NBTUtils.constants[64] ^ NBTUtils.constants[65] ^ (NBTUtils.constants[66] ^ NBTUtils.constants[67]);
        NBTUtils.typeCodes[NBTUtils.constants[1]] = NBTUtils.constants[68] ^ NBTUtils.constants[69];
        NBTUtils.typeCodes[NBTUtils.constants[10]] = NBTUtils.constants[48] ^ NBTUtils.constants[70] ^ (NBTUtils.constants[56] ^ NBTUtils.constants[71]);
        NBTUtils.typeCodes[NBTUtils.constants[11]] = NBTUtils.constants[26] ^ NBTUtils.constants[17];
        NBTUtils.typeCodes[NBTUtils.constants[12]] = NBTUtils.constants[72] + NBTUtils.constants[73] - NBTUtils.constants[74] + NBTUtils.constants[75] ^ NBTUtils.constants[76] + NBTUtils.constants[68] - NBTUtils.constants[77] + NBTUtils.constants[28];
        NBTUtils.typeCodes[NBTUtils.constants[13]] = NBTUtils.constants[71] ^ NBTUtils.constants[78];
        NBTUtils.typeCodes[NBTUtils.constants[14]] = NBTUtils.constants[11] + NBTUtils.constants[67] - NBTUtils.constants[11] + NBTUtils.constants[46] ^ NBTUtils.constants[23] + NBTUtils.constants[79] - NBTUtils.constants[80] + NBTUtils.constants[67];
        NBTUtils.typeCodes[NBTUtils.constants[15]] = NBTUtils.constants[81] ^ NBTUtils.constants[82];
        NBTUtils.typeCodes[NBTUtils.constants[16]] = NBTUtils.constants[83] ^ NBTUtils.constants[84];
        NBTUtils.typeCodes[NBTUtils.constants[17]] = NBTUtils.constants[85] ^ NBTUtils.constants[86];
        NBTUtils.typeCodes[NBTUtils.constants[18]] = NBTUtils.constants[87] ^ NBTUtils.constants[88] ^ (NBTUtils.constants[89] ^ NBTUtils.constants[90]);
        NBTUtils.typeCodes[NBTUtils.constants[19]] = NBTUtils.constants[89] ^ NBTUtils.constants[91] ^ (NBTUtils.constants[21] ^ NBTUtils.constants[25]);
        // constants[7] is 19 and this entry also works out to 19 (0x49 ^ 0x5a); initTypeNames uses
        // it as the length of typeNames, so it must exceed every index written there.
        NBTUtils.typeCodes[NBTUtils.constants[7]] = NBTUtils.constants[92] ^ NBTUtils.constants[93];
    }

    /**
     * constants[96] is 0x37 ^ 0x04 = 51, so entries are indices 0 to 50. Only xorDecode,
     * aesDecryptDigestKey and desDecrypt appear here because they read nothing but constants; the
     * other helpers read strings or typeCodes, which are not yet built. A cipher entry that fails
     * to decode is stored as null.
     */
    private static void initStrings() {
        NBTUtils.strings = new String[NBTUtils.constants[96]];
        NBTUtils.strings[NBTUtils.constants[0]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[2]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[3]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[4]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[5]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[6]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[8]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[9]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[1]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[10]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[11]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[12]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[13]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[14]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[15]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[16]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[17]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[18]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[19]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[7]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[20]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[21]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[22]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[23]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[24]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[25]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[26]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[27]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[28]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[29]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[30]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[31]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[32]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[33]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[34]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[35]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[36]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[37]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[38]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[39]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[40]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[41]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[42]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[43]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[48]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[49]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[50]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[51]] = desDecrypt("", "");
        NBTUtils.strings[NBTUtils.constants[94]] = aesDecryptDigestKey("", "");
        NBTUtils.strings[NBTUtils.constants[95]] = xorDecode("", "");
        NBTUtils.strings[NBTUtils.constants[68]] = xorDecode("", "");
    }

    /**
     * Each name is decoded from a pair of strings entries, text then key, by the helpers that read
     * strings and typeCodes, which is why this runs last. Slots are chosen through typeCodes; a
     * failed decode leaves a null slot, which getTypeName returns as is and exception messages
     * render as "null".
     */
    private static void initTypeNames() {
        NBTUtils.typeNames = new String[NBTUtils.typeCodes[NBTUtils.constants[7]]];
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[0]]] = desDecryptCopyKey(NBTUtils.strings[NBTUtils.constants[8]], NBTUtils.strings[NBTUtils.constants[9]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[2]]] = xorDecodeIndexed(NBTUtils.strings[NBTUtils.constants[1]], NBTUtils.strings[NBTUtils.constants[10]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[3]]] = xorDecodeIndexed(NBTUtils.strings[NBTUtils.constants[11]], NBTUtils.strings[NBTUtils.constants[12]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[4]]] = xorDecodeIndexed(NBTUtils.strings[NBTUtils.constants[13]], NBTUtils.strings[NBTUtils.constants[14]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[5]]] = xorDecodeIndexed(NBTUtils.strings[NBTUtils.constants[15]], NBTUtils.strings[NBTUtils.constants[16]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[6]]] = aesDecryptNamed(NBTUtils.strings[NBTUtils.constants[17]], NBTUtils.strings[NBTUtils.constants[18]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[8]]] = aesDecryptNamed(NBTUtils.strings[NBTUtils.constants[19]], NBTUtils.strings[NBTUtils.constants[7]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[9]]] = desDecryptCopyKey(NBTUtils.strings[NBTUtils.constants[20]], NBTUtils.strings[NBTUtils.constants[21]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[1]]] = aesDecryptNamed(NBTUtils.strings[NBTUtils.constants[22]], NBTUtils.strings[NBTUtils.constants[23]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[10]]] = desDecryptCopyKey(NBTUtils.strings[NBTUtils.constants[24]], NBTUtils.strings[NBTUtils.constants[25]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[11]]] = aesDecryptNamed(NBTUtils.strings[NBTUtils.constants[26]], NBTUtils.strings[NBTUtils.constants[27]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[12]]] = desDecryptCopyKey(NBTUtils.strings[NBTUtils.constants[28]], NBTUtils.strings[NBTUtils.constants[29]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[13]]] = desDecryptCopyKey(NBTUtils.strings[NBTUtils.constants[30]], NBTUtils.strings[NBTUtils.constants[31]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[14]]] = desDecryptCopyKey(NBTUtils.strings[NBTUtils.constants[32]], NBTUtils.strings[NBTUtils.constants[33]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[15]]] = desDecryptCopyKey(NBTUtils.strings[NBTUtils.constants[34]], NBTUtils.strings[NBTUtils.constants[35]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[16]]] = xorDecodeIndexed(NBTUtils.strings[NBTUtils.constants[36]], NBTUtils.strings[NBTUtils.constants[37]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[17]]] = desDecryptCopyKey(NBTUtils.strings[NBTUtils.constants[38]], NBTUtils.strings[NBTUtils.constants[39]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[18]]] = desDecryptCopyKey(NBTUtils.strings[NBTUtils.constants[40]], NBTUtils.strings[NBTUtils.constants[41]]);
        NBTUtils.typeNames[NBTUtils.typeCodes[NBTUtils.constants[19]]] = aesDecryptNamed(NBTUtils.strings[NBTUtils.constants[42]], NBTUtils.strings[NBTUtils.constants[43]]);
    }
}
