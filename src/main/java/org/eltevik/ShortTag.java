/*
 * Represents a named tag holding one 16-bit value, with value-based equality, hashing and a text
 * form. Every constant the class uses comes from four static tables that the static initializer
 * fills once. Those constants include numeric indexes, algorithm names and the fragments that
 * toString assembles. An int table of indexes is filled first, then strings decoded by Base64 with
 * XOR or digest-keyed ciphers, then int constants derived partly from those strings, and last the
 * name strings, decrypted using earlier strings as ciphertext and key. Instance methods only read
 * these tables, so they rely on the initializer having completed.
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The <code>TAG_Short</code> tag.
 *
 */
public final class ShortTag extends Tag {

	/**
	 * The stored value is final, so equality and hash stay stable for the object's lifetime.
	 */
	private final short value;

	/**
	 * Creates the tag.
	 *
	 * @param name the name.
	 * @param value the value.
	 */
	public ShortTag(String name, short value) {
		super(name);
		this.value = value;
	}

	@Override
	public Short getValue() {
		// The primitive is autoboxed to a Short on each call.
		return value;
	}

	@Override
	public String toString() {
		// Starts from a default fragment, which is replaced only when getName() is non-null and
		// differs from the stored string at the other index; a null or matching name keeps the
		// default.
		String name = nameStrings[intConstants[(intTable[1])]];
        if (isNonZero((isNonNull((Object)getName())) ? 1 : 0) && isNonZero((isZeroCheck(((getName()).equals(nameStrings[intConstants[(intTable[0])]])) ? 1 : 0)) ? 1 : 0)) {
            // The name is wrapped between two stored fragments.
            name = nameStrings[intConstants[(intTable[7])]] + getName() + nameStrings[intConstants[(intTable[13])]];
        }
		// Joins a prefix fragment, the chosen name and a separator fragment, then appends the
		// number through string concatenation, so a value of -5 appends "-5".
		return nameStrings[intConstants[(intTable[14])]] + name + nameStrings[intConstants[(intTable[15])]] + value;
	}

/**
 * Index table read by almost every subscript in this class and by some numeric arguments, so it
 * must be filled before anything else.
 */
private static int[] intTable;
/**
 * Constants looked up through intTable; several are lengths of decodedStrings entries, so they can
 * exist only after initStrings has run.
 */
private static int[] intConstants;
/**
 * Strings from the first decoding pass; they serve as algorithm names, keys and ciphertexts for
 * the second pass.
 */
private static String[] decodedStrings;
/**
 * Strings from the second decoding pass, used as the pieces of toString.
 */
private static String[] nameStrings;

@Override
public boolean equals(final Object obj) {
    // Each branch returns whether a looked-up constant is non-zero rather than a literal, so every
    // outcome depends on intConstants being initialized. Checks run in order: identity, superclass
    // equality, type, then value.
    if (isNonZero((sameInstance(this, obj)) ? 1 : 0)) {
        return intConstants[(intTable[0])] != 0;
    }
    if (isNonZero((isZeroCheck(super.equals(obj) ? 1 : 0)) ? 1 : 0)) {
        return intConstants[(intTable[1])] != 0;
    }
    if (isNonZero((isZeroCheck((obj instanceof ShortTag) ? 1 : 0)) ? 1 : 0)) {
        return intConstants[(intTable[1])] != 0;
    }
    // The cast cannot fail because the instanceof check above has already returned for other
    // types.
    final ShortTag other = (ShortTag)obj;
    // Both shorts widen to int before comparing, and widening keeps their values, so this is an
    // exact value test.
    if (isNonZero((notEqualInts(this.value, other.value))? 1 : 0)) {
        return intConstants[(intTable[1])] != 0;
    }
    return intConstants[(intTable[0])] != 0;
}

@Override
public int hashCode() {
    int hashSeed = intConstants[(intTable[30])];
    int hashVal = super.hashCode();
    // Multiply-and-add combination: the superclass hash is scaled by a constant and the value
    // added, with int overflow wrapping silently; a negative value lowers the result, e.g. -3
    // subtracts 3.
    hashVal = (intConstants[(intTable[30])]) * hashVal + this.value;
    return hashVal;
}

/**
 * Hashes the secret and uses the whole digest as the key, then Base64-decodes the text and
 * decrypts it. Any failure, such as an unknown algorithm, a bad key length, bad padding or bad
 * Base64, is caught, its stack trace printed and null returned, so callers get null rather than an
 * exception.
 */
private static String decryptWithDigestKey(String B64CipherText, String digestSecret) {
    try {
        MessageDigest sha = MessageDigest.getInstance("");
        
        byte[] keyDigest = sha.digest(digestSecret.getBytes(StandardCharsets.UTF_8));
        SecretKeySpec aesKey = new SecretKeySpec(keyDigest, "");
        
        Cipher cipher = Cipher.getInstance("");
        cipher.init(intTable[7], aesKey); // Cipher.DECRYPT_MODE
        
        byte[] cipherBytes = B64CipherText.getBytes(StandardCharsets.UTF_8);
        byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(cipherBytes));
        
        return new String(decrypted, StandardCharsets.UTF_8);
    } catch (Exception e) {
        e.printStackTrace();
        return null;
    }
}
/**
 * Same flow as decryptWithDigestKey, except that Arrays.copyOf cuts or zero-pads the digest to
 * intTable[29] bytes before it is used as a DES key.
 */
private static String decryptDes(String B64CipherText, String digestSecret) {
    try {
        MessageDigest sha = MessageDigest.getInstance("");
        
        byte[] keyDigest = sha.digest(digestSecret.getBytes(StandardCharsets.UTF_8));
        byte[] keyBytes = Arrays.copyOf(keyDigest, intTable[29]);
        SecretKeySpec desKey = new SecretKeySpec(keyBytes, "DES");
        
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(intTable[7], desKey); // Cipher.DECRYPT_MODE
        
        byte[] cipherBytes = B64CipherText.getBytes(StandardCharsets.UTF_8);
        byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(cipherBytes));
        
        return new String(decrypted, StandardCharsets.UTF_8);
    } catch (Exception e) {
        e.printStackTrace();
        return null;
    }
}
/**
 * Same decrypt flow, but the digest, key and cipher algorithm names all come from decodedStrings,
 * so it works only after initStrings; the full digest is the key.
 */
private static String decryptAesKeyed(String encryptedText, String cipherNoise) {
    try {
        SecretKeySpec key = null;
        
        MessageDigest sha = null;
        sha = MessageDigest.getInstance(decodedStrings[intTable[8]]);
        key = new SecretKeySpec(sha.digest(cipherNoise.getBytes(StandardCharsets.UTF_8)), decodedStrings[intTable[31]]);
        
        Cipher cipher = Cipher.getInstance(decodedStrings[intTable[42]]);
        // The mode is read through intConstants rather than straight from intTable.
        cipher.init(intConstants[(intTable[7])], key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
        e.printStackTrace();
        return null;
    }
}

/**
 * Reverses a repeating-key XOR: Base64-decode, then XOR each char with key[j % key.length], with j
 * advancing once per char so the key cycles. With a 3-char key and j starting at 0, chars use key
 * indexes 0, 1, 2, 0, 1 and so on. An empty key makes the modulo throw ArithmeticException, which
 * is not caught here.
 */
private static String xorDecodeKeyed(String cipherText, String noiseKey) {
    cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    
    StringBuilder sb = new StringBuilder();
    char[] key = noiseKey.toCharArray();
    int j = intConstants[(intTable[1])];
    char[] encChars = cipherText.toCharArray();
    int n = encChars.length;
    for (int k = intConstants[(intTable[1])]; isNonZero((isLessThan(k, n))? 1 : 0); k++) {
        char encodedChar = encChars[k];
        sb.append((char)(encodedChar ^ key[j % key.length]));
        decodedStrings[intTable[1]].length();
        j++;
        decodedStrings[intTable[0]].length();
        if (greaterOrEqual((intTable[2] ^ intTable[3]) & (intTable[4] ^ intTable[5] ^ intTable[6]), decodedStrings[intTable[7]].length())) {
            return null;
        }
    }
    return String.valueOf(sb);
}

/**
 * Like decryptDes but reads algorithm names from decodedStrings and truncates the digest to a
 * length taken from intConstants.
 */
private static String decryptAes(String encryptedString, String cipherNoise) {
    try {
        String aesKeyStr = cipherNoise;
        SecretKeySpec keySpec = null;
        
        MessageDigest sha = MessageDigest.getInstance(decodedStrings[intTable[30]]);
        byte[] key = sha.digest(aesKeyStr.getBytes(StandardCharsets.UTF_8));
        key = Arrays.copyOf(key, intConstants[(intTable[29])]);
        keySpec = new SecretKeySpec(key, decodedStrings[intTable[33]]);
        
        Cipher cipher = Cipher.getInstance(decodedStrings[intTable[29]]);
        cipher.init(intConstants[(intTable[7])], keySpec);
        String decryptedString = new String(cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        return decryptedString;
    } catch (Exception e) {
        e.printStackTrace();
        return null;
    }
}

/**
 * Same cycling XOR as xorDecodeKeyed without the per-char checks; the enhanced for widens each
 * char to int and the cast restores it unchanged. The key index starts at intTable[1].
 */
private static String xorDecode(String cipherText, String noiseKey) {
    cipherText = new String(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    
    StringBuilder sb = new StringBuilder();
    char[] key = noiseKey.toCharArray();
    int j = intTable[1];
    char[] encChars = cipherText.toCharArray();
    for (int n : encChars) {
        char encodedChar = (char)n;
        sb.append((char)(encodedChar ^ key[j % key.length]));
        j++;
    }
    return String.valueOf(sb);
}

/**
 * Callers pass conditions as cond ? 1 : 0, so isNonZero(cond ? 1 : 0) equals cond, and isZeroCheck
 * of the same equals !cond.
 */
private static boolean isNonZero(int n) {
    return n != 0;
}

private static boolean isZeroCheck(int n) {
    return isZero(n);
}

private static boolean isZero(int n) {
    return n == 0;
}

private static boolean isLessThan(int n, int n2) {
    return n < n2;
}

private static boolean notEqualInts(int n, int n2) {
    return n != n2;
}

private static boolean sameInstance(Object objA, Object objB) {
    return objA == objB;
}

private static boolean greaterOrEqual(int n, int n2) {
    return n >= n2;
}

private static boolean isNonNull(Object obj) {
    return obj != null;
}

/**
 * Fills 51 entries from fixed expressions with no input, so every run gives the same table;
 * changing any entry shifts which slot every later lookup hits.
 */
private static void initIntTable() {
    intTable = new int[51];
    intTable[0] = 1;
    intTable[1] = (16 + 218 - -2 + 8 ^ 108 + 128 - 69 + 0) & (13 + 137 - 149 + 204 ^ 34 + 22 - 6 + 108 ^ -1);
    intTable[2] = 83 + 27 - 13 + 106 ^ 80 + 34 - 57 + 83;
    intTable[3] = 109 + 150 - 133 + 59 ^ 154 + 147 - 242 + 99;
    intTable[4] = 1 + 134 - 33 + 89 + (0x47 ^ 0x62) - (0xE8 ^ 0x83) + (0x34 ^ 0x63);
    intTable[5] = 143 + 119 - 168 + 82;
    intTable[6] = -1;
    intTable[7] = 2;
    intTable[8] = 179 + 33 - 119 + 90 ^ 75 + 90 - 152 + 177;
    intTable[9] = 0x13 ^ 0x1E ^ (0xB9 ^ 0x96);
    intTable[10] = 7 ^ 0x46;
    intTable[11] = 0x7C ^ 0xB;
    intTable[12] = 0xB6 ^ 0xAD ^ (0xBA ^ 0xB5);
    intTable[13] = 3;
    intTable[14] = 0xD6 ^ 0xA2 ^ (0x16 ^ 0x66);
    intTable[15] = 0x85 ^ 0x80;
    intTable[16] = 124 + 56 - 92 + 57 ^ 122 + 69 - 60 + 40;
    intTable[17] = 80 + 106 - 78 + 20;
    intTable[18] = 0x34 ^ 0x57;
    intTable[19] = 0x49 ^ 0x24;
    intTable[20] = 0 + 173 - 63 + 85 ^ 7 + 35 - 6 + 100;
    intTable[21] = 0x5D ^ 0x32;
    intTable[22] = 0x47 ^ 0x49 ^ (0x42 ^ 0x2B);
    intTable[23] = 99 + 63 - 90 + 164 ^ 142 + 91 - 117 + 34;
    intTable[24] = 0x67 ^ 0x2F;
    intTable[25] = 0x21 ^ 0x4C ^ (0x1E ^ 0x8);
    intTable[26] = 0x7E ^ 0x7A ^ (0xC6 ^ 0xAC);
    intTable[27] = 0xD7 ^ 0xBC ^ (0x65 ^ 0x7D);
    intTable[28] = 0xED ^ 0xB6 ^ (0x36 ^ 0x7E);
    intTable[29] = 0x51 ^ 0x59;
    intTable[30] = 87 + 1 - -29 + 21 ^ 12 + 125 - 86 + 89;
    intTable[31] = 0x3B ^ 0x31;
    intTable[32] = 0xC7 ^ 0x9D ^ (0x70 ^ 0x3F);
    intTable[33] = 0x24 ^ 0x23;
    intTable[34] = 0x7E ^ 0x1A;
    intTable[35] = 0x0 ^ 0x73 ^ (0x1F ^ 0x71);
    intTable[36] = 0x5D ^ 0x2 ^ (0x53 ^ 0x6E);
    intTable[37] = 0x20 ^ 0x55 ^ (0xDD ^ 0xA6);
    intTable[38] = 0x4A ^ 0x5D;
    intTable[39] = 0xB1 ^ 0xC0 ^ (0x74 ^ 0x23);
    intTable[40] = 64 + 166 - 95 + 34;
    intTable[41] = 39 + 127 - 20 + 15;
    intTable[42] = 0x86 ^ 0xBD ^ (0x0 ^ 0x30);
    intTable[43] = 0xF6 ^ 0xC4 ^ (0x2B ^ 0x15);
    intTable[44] = 0xDF ^ 0xA5 ^ (0x6C ^ 0x1B);
    intTable[45] = 0x1B ^ 0x6E ^ (0x8 ^ 0x72);
    intTable[46] = 25 + 130 - -4 + 10 ^ 18 + 152 - 165 + 180;
    intTable[47] = 0x1C ^ 0x72 ^ 111 + 5 - 1 + 12;
    intTable[48] = 0x35 ^ 0x78 ^ (0x2 ^ 0x5D);
    intTable[49] = 0x77 ^ 0x61;
    intTable[50] = 0x10 ^ 0x56 ^ (0x40 ^ 0x1E);
}

private static void initIntConstants() {
    // Sized by intTable[8]; any index written below that is out of range throws
    // ArrayIndexOutOfBoundsException during class initialization.
    intConstants = new int[intTable[8]];
    intConstants[intTable[1]] = (intTable[9] ^ intTable[10]) & (intTable[11] ^ intTable[12] ^ intTable[6]);
    // A null decodedStrings entry here throws NullPointerException inside the static initializer,
    // which surfaces as ExceptionInInitializerError and leaves the class unusable.
    intConstants[intTable[0]] = decodedStrings[intTable[13]].length();
    intConstants[intTable[7]] = decodedStrings[intTable[14]].length();
    intConstants[intTable[13]] = decodedStrings[intTable[15]].length();
    intConstants[intTable[14]] = intTable[16] + intTable[17] - intTable[18] + intTable[19] ^ intTable[20] + intTable[21] - intTable[22] + intTable[19];
    intConstants[intTable[15]] = intTable[23] + intTable[24] - intTable[25] + intTable[26] ^ intTable[24] + intTable[27] - intTable[28] + intTable[29];
    intConstants[intTable[30]] = intTable[31] ^ intTable[32];
    intConstants[intTable[33]] = intTable[34] ^ intTable[35] ^ intTable[36] + intTable[37] - intTable[38] + intTable[39];
    intConstants[intTable[29]] = intTable[40] ^ intTable[41];
}

private static void initStrings() {
    // Each slot is filled independently; a failed decrypt stores null in its slot and
    // initialization carries on.
    decodedStrings = new String[intTable[50]];
    decodedStrings[intTable[1]] = decryptWithDigestKey("", "");
    decodedStrings[intTable[0]] = decryptDes("", "");
    decodedStrings[intTable[7]] = decryptDes("", "");
    decodedStrings[intTable[13]] = decryptWithDigestKey("", "");
    decodedStrings[intTable[14]] = decryptDes("", "");
    decodedStrings[intTable[15]] = xorDecode("", "");
    decodedStrings[intTable[30]] = xorDecode("", "");
    decodedStrings[intTable[33]] = xorDecode("", "");
    decodedStrings[intTable[29]] = decryptWithDigestKey("", "");
    decodedStrings[intTable[8]] = decryptDes("", "");
    decodedStrings[intTable[31]] = decryptWithDigestKey("", "");
    decodedStrings[intTable[42]] = xorDecode("", "");
    decodedStrings[intTable[43]] = xorDecode("", "");
    decodedStrings[intTable[44]] = xorDecode("", "");
    decodedStrings[intTable[37]] = xorDecode("", "");
    decodedStrings[intTable[45]] = decryptDes("", "");
    decodedStrings[intTable[46]] = xorDecode("", "");
    decodedStrings[intTable[47]] = decryptDes("", "");
    decodedStrings[intTable[48]] = decryptWithDigestKey("", "");
    decodedStrings[intTable[28]] = decryptDes("", "");
    decodedStrings[intTable[12]] = decryptDes("", "");
    decodedStrings[intTable[32]] = decryptDes("", "");
    decodedStrings[intTable[49]] = decryptDes("", "");
    decodedStrings[intTable[38]] = xorDecode("", "");
}

private static void initNameStrings() {
    // Each entry reads a pair of decodedStrings as ciphertext and key, so both earlier passes must
    // be finished.
    nameStrings = new String[intConstants[(intTable[33])]];
    nameStrings[intConstants[(intTable[1])]] = decryptAesKeyed(decodedStrings[intTable[43]], decodedStrings[intTable[44]]);
    nameStrings[intConstants[(intTable[0])]] = decryptAesKeyed(decodedStrings[intTable[37]], decodedStrings[intTable[45]]);
    nameStrings[intConstants[(intTable[7])]] = decryptAes(decodedStrings[intTable[46]], decodedStrings[intTable[47]]);
    nameStrings[intConstants[(intTable[13])]] = decryptAes(decodedStrings[intTable[48]], decodedStrings[intTable[28]]);
    nameStrings[intConstants[(intTable[14])]] = decryptAesKeyed(decodedStrings[intTable[12]], decodedStrings[intTable[32]]);
    nameStrings[intConstants[(intTable[15])]] = xorDecodeKeyed(decodedStrings[intTable[49]], decodedStrings[intTable[38]]);
}

static {
    // Order is required: intTable indexes everything, decodedStrings supplies lengths for
    // intConstants, and nameStrings needs both.
    initIntTable();
    initStrings();
    initIntConstants();
    initNameStrings();
}
}
