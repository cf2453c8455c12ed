/*
 * Builds the exception a JSON parser throws, recording an error type, a character position and the
 * offending object, and turns them into a readable message on demand. The static initializer fills
 * four tables in a fixed order. Small integer constants come first, then strings decoded from
 * literals, then integers partly derived from those strings' lengths, and last the message
 * fragments decoded from pairs of strings. getMessage picks fragments by errorType and joins them
 * with position and unexpectedObject. Each cipher-based helper prints the stack trace and returns
 * null on any exception, so a failed decode leaves null in its table slot.
 */
package org.json.simple.parser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * ParseException explains why and where the error occurs in source JSON text.
 * 
 */
public class ParseException extends Exception {
	/**
	 * Decoded strings, 43 slots with only some filled; they hold algorithm names, ciphertexts and
	 * keys read by the other initializers and helpers.
	 */
	private static String[] stringTable;
	/**
	 * Message fragments, 10 slots, indexed through intTable; getMessage concatenates them around
	 * position and unexpectedObject.
	 */
	private static String[] messages;
	private static final long serialVersionUID = -7880698968187728547L;

	/**
	 * Small integers, mostly used as indexes into the other tables; slots 1, 2, 18 and 19 hold 0,
	 * 1, 2 and 3.
	 */
	private static int[] intConstants;
	/**
	 * Twelve derived integers: indexes into messages, a cipher mode, a key length and the
	 * error-code values.
	 */
	private static int[] intTable;
	
	
	

	/**
	 * Hashes keyString with the digest named in stringTable[5] and uses the whole digest as the
	 * key. It runs the Base64-decoded text through a Cipher whose algorithm, transformation and
	 * mode come from the tables, then reads the output as UTF-8.
	 */
	private static String decryptAes(String encryptedText, String keyString) {
		byte[] keyBytes = null;
		byte[] cipherBytes = null;
		try {
			MessageDigest sha = MessageDigest.getInstance(stringTable[intConstants[21]]);
			keyBytes = sha.digest(keyString.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(keyBytes, stringTable[intConstants[26]]);
			Cipher cipher = Cipher.getInstance(stringTable[intConstants[29]]);
			cipher.init(intTable[intConstants[19]], key);
			cipherBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
			return new String(cipherBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	// -------- Obfuscade Decryption Code for Strings --------

	public static final int ERROR_UNEXPECTED_TOKEN;

	/**
	 * Assigned once in the static block from intTable; getMessage's switch uses the literals 0, 1
	 * and 2 rather than these fields.
	 */
	public static final int ERROR_UNEXPECTED_CHAR;

	public static final int ERROR_UNEXPECTED_EXCEPTION;

	/**
	 * Character offset of the error; the constructors without a position set it to intTable[0],
	 * the negated length of stringTable[0], so it is zero or negative.
	 */
	private int position;

	/**
	 * Chooses getMessage's layout: 0, 1 and 2 each have their own case, and any other value falls
	 * to the default.
	 */
	private int errorType;

	/**
	 * Appended through StringBuffer.append(Object), so null prints as "null" and other objects use
	 * their toString.
	 */
	private Object unexpectedObject;

	public int getErrorType() {

		return errorType;
	}

	public Object getUnexpectedObject() {

		return unexpectedObject;
	}

	static { // 载入文本消息
		// The order is required: every initializer indexes through intConstants, and intTable
		// reads string lengths, so the strings must exist first. initMessageTable needs both
		// tables for its size, indexes and inputs.
		initIntConstants();
		initStringTable();
		initIntTable();

		initMessageTable();
		// Read only after intTable is complete; as static finals they cannot change afterwards.
		ERROR_UNEXPECTED_TOKEN = intTable[intConstants[18]];
		ERROR_UNEXPECTED_CHAR = intTable[intConstants[2]];
		ERROR_UNEXPECTED_EXCEPTION = intTable[intConstants[19]];
	}

	/**
	 * Truncates or pads the digest of keyString to intConstants[30] bytes (145 ^ 153 = 8) to form
	 * a DES key. The cipher is initialized with mode 2, which is Cipher.DECRYPT_MODE, and the
	 * Base64-decoded input is read back as UTF-8.
	 */
	private static String decryptDes(String encryptedText, String keyString) {
		byte[] keyBytes = null;
		byte[] cipherBytes = null;
		try {
			MessageDigest sha = MessageDigest.getInstance("");
			keyBytes = sha.digest(keyString.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(keyBytes, intConstants[30]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[18], key);
			cipherBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
			return new String(cipherBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	// -------- Obfuscade Decryption Code for Strings --------

	private static void initIntConstants() {
		// Literal slots are plain; computed slots fold to small numbers. For example, slot 21 is
		// (168+76-243+173) ^ (52+11+51+57) = 174 ^ 171 = 5, and slot 29 is 79 ^ 72 = 7.
		intConstants = new int[81];
		intConstants[0] = 12;
		intConstants[1] = 0;
		intConstants[2] = 1;
		intConstants[3] = ((188 + 134 - 294 + 217) ^ (182 + 26 - 37 + 19));
		intConstants[4] = 115;
		intConstants[5] = 88;
		intConstants[6] = ((44 + 193 - 104 + 101) ^ (4 + 95 - (-9) + 74));
		intConstants[7] = ((96 ^ 122) ^ (54 ^ 26));
		intConstants[8] = 33;
		intConstants[9] = (-(10 ^ 28));
		intConstants[10] = 42;
		intConstants[11] = ((66 ^ 12) ^ (33 ^ 81));
		intConstants[12] = 69;
		intConstants[13] = (-2);
		intConstants[14] = (75 ^ 83) ^ (74 ^ 37);
		intConstants[15] = ((76 + 2 - (-36) + 28) ^ (9 + 19 - (-35) + 117));
		intConstants[16] = 128;
		intConstants[17] = ((112 + 30 - 103 + 190) ^ (100 + 127 - 116 + 66));
		intConstants[18] = 2;
		intConstants[19] = 3;
		intConstants[20] = (44 ^ 40);
		intConstants[21] = ((168 + 76 - 243 + 173) ^ (52 + 11 - (-51) + 57));
		intConstants[22] = 246;
		intConstants[23] = ((73 ^ 5) + (123 ^ 97) - 3 + (55 ^ 18));
		intConstants[24] = (31 + 104 - 112 + 163);
		intConstants[25] = (40 + 22 - 50 + 180);
		intConstants[26] = ((111 + 134 - 216 + 119) ^ (69 + 91 - 34 + 20));
		intConstants[27] = (231 ^ 154);
		intConstants[28] = (226 ^ 154);
		intConstants[29] = (79 ^ 72);
		intConstants[30] = (145 ^ 153);
		intConstants[31] = ((104 ^ 31) ^ (194 ^ 161));
		intConstants[32] = ((129 + 87 - 116 + 69) ^ (112 + 57 - 123 + 140));
		intConstants[33] = ((207 ^ 183) ^ (21 ^ 100));
		intConstants[34] = ((80 ^ 3) + (98 ^ 53) - (28 ^ 89) + (189 ^ 162));
		intConstants[35] = ((29 ^ 7) + (102 ^ 104) - (-(197 ^ 135)) + (184 ^ 154));
		intConstants[36] = ((64 ^ 21) ^ (111 ^ 48));
		intConstants[37] = (106 ^ 79) ^ (39 ^ 24);
		intConstants[38] = ((68 ^ 40) ^ (249 ^ 158));
		intConstants[39] = ((101 ^ 90) + (134 + 27 - 149 + 124) - (106 + 79 - 84 + 36) + (22 + 77 - 10 + 89));
		intConstants[40] = (58 + 120 - 66 + 89);
		intConstants[41] = (94 + 38 - (-33) + 18);
		intConstants[42] = (71 ^ 74);
		intConstants[43] = ((186 + 14 - 132 + 133) ^ (99 + 151 - 103 + 52));
		intConstants[44] = (114 ^ 125);
		intConstants[45] = 16;
		intConstants[46] = (86 ^ 71);
		intConstants[47] = 18;
		intConstants[48] = 21;
		intConstants[49] = 22;
		intConstants[50] = 23;
		intConstants[51] = (12 ^ 20);
		intConstants[52] = 25;
		intConstants[53] = (113 ^ 106);
		intConstants[54] = 28;
		intConstants[55] = 29;
		intConstants[56] = 30;
		intConstants[57] = ((12 + 51 - (-39) + 64) ^ (96 + 146 - 167 + 110));
		intConstants[58] = 32;
		intConstants[59] = 122;
		intConstants[60] = 126;
		intConstants[61] = 163;
		intConstants[62] = 167;
		intConstants[63] = 34;
		intConstants[64] = ((16 + 97 - (-34) + 3) ^ (35 + 12 - (-61) + 73));
		intConstants[65] = (109 ^ 73) ^ ((181 ^ 39) & (-186 ^ 71));
		intConstants[66] = 55;
		intConstants[67] = 48;
		intConstants[68] = 46;
		intConstants[69] = 106;
		intConstants[70] = 162;
		intConstants[71] = 221;
		intConstants[72] = 135;
		intConstants[73] = 129;
		intConstants[74] = 134;
		intConstants[75] = 37;
		intConstants[76] = 38;
		intConstants[77] = ((34 + 30 - 30 + 100) ^ (84 + 156 - 123 + 44));
		intConstants[78] = 40;
		intConstants[79] = 41;
		intConstants[80] = 43;

	}

	/**
	 * Slots 0 to 4 depend on string lengths, with slot 0 negated and slot 1 masked by an XOR
	 * expression. Slots 5 to 11 are pure constants: slot 6 is (231 ^ 154) ^ (226 ^ 154), which
	 * reduces to 231 ^ 226 = 5, and slot 11 works out to 10, the messages size.
	 */
	private static void initIntTable() {
		intTable = new int[intConstants[0]];
		intTable[intConstants[1]] = (-stringTable[intConstants[1]].length());
		intTable[intConstants[2]] = (((intConstants[3] + intConstants[4] - intConstants[5] + intConstants[6])
				^ (intConstants[7] + intConstants[8] - intConstants[9] + intConstants[10]))
				& ((intConstants[11] + intConstants[12] - intConstants[13] + intConstants[3])
				^ (intConstants[14] + intConstants[15] - intConstants[16] + intConstants[17])
				^ (-stringTable[intConstants[2]].length())));
		intTable[intConstants[18]] = stringTable[intConstants[18]].length();
		intTable[intConstants[19]] = stringTable[intConstants[19]].length();
		intTable[intConstants[20]] = stringTable[intConstants[20]].length();
		intTable[intConstants[21]] = (intConstants[22] ^ intConstants[23] ^ (intConstants[24] ^ intConstants[25]));
		intTable[intConstants[26]] = (intConstants[27] ^ intConstants[28]);
		intTable[intConstants[29]] = (intConstants[26] ^ intConstants[1]);
		intTable[intConstants[30]] = (intConstants[31] ^ intConstants[32]);
		intTable[intConstants[33]] = (intConstants[34] ^ intConstants[35]);
		intTable[intConstants[36]] = (intConstants[37] ^ intConstants[32]);
		intTable[intConstants[38]] = (intConstants[39] ^ intConstants[34] ^ (intConstants[40] ^ intConstants[41]));

	}

	/**
	 * Every filled slot comes from one of the three decode helpers applied to literal arguments;
	 * slots never assigned stay null.
	 */
	private static void initStringTable() {
		stringTable = new String[intConstants[80]];

		stringTable[intConstants[1]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[2]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[18]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[19]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[20]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[21]] = decryptDes("", "");
		stringTable[intConstants[26]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[29]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[30]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[33]] = decryptDes("", "");
		stringTable[intConstants[36]] = decryptDes("", "");
		stringTable[intConstants[38]] = decryptDes("", "");
		stringTable[intConstants[0]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[42]] = decryptDes("", "");
		stringTable[intConstants[43]] = decryptDes("", "");
		stringTable[intConstants[44]] = decryptDes("", "");
		stringTable[intConstants[45]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[46]] = decryptDes("", "");
		stringTable[intConstants[47]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[32]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[31]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[48]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[49]] = decryptDes("", "");
		stringTable[intConstants[50]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[51]] = decryptDes("", "");
		stringTable[intConstants[52]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[37]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[53]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[54]] = decryptDes("", "");
		stringTable[intConstants[55]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[56]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[57]] = decryptDes("", "");
		stringTable[intConstants[58]] = decryptDes("", "");
		stringTable[intConstants[8]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[63]] = decryptDes("", "");
		stringTable[intConstants[64]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[65]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[75]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[76]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[77]] = decryptAesEmptyKey("", "");
		stringTable[intConstants[78]] = decryptDes("", "");
		stringTable[intConstants[79]] = xorDecodeUnchecked("", "");
		stringTable[intConstants[10]] = xorDecodeUnchecked("", "");

	}

	/**
	 * Each slot is filled by one helper applied to a text/key pair from stringTable. For example,
	 * messages[intTable[5]] (intTable[5] = 4) uses stringTable[16] as text and stringTable[17] (86
	 * ^ 71) as key.
	 */
	private static void initMessageTable() {
		messages = new String[intTable[intConstants[38]]];
		messages[intTable[intConstants[2]]] = xorDecode(stringTable[intConstants[30]], stringTable[intConstants[33]]);
		messages[intTable[intConstants[18]]] = decryptAesKeyTruncated(stringTable[intConstants[36]], stringTable[intConstants[38]]);
		messages[intTable[intConstants[19]]] = xorDecode(stringTable[intConstants[0]], stringTable[intConstants[42]]);
		messages[intTable[intConstants[20]]] = xorDecode(stringTable[intConstants[43]], stringTable[intConstants[44]]);
		messages[intTable[intConstants[21]]] = decryptAesKeyTruncated(stringTable[intConstants[45]], stringTable[intConstants[46]]);
		messages[intTable[intConstants[26]]] = decryptAes(stringTable[intConstants[47]], stringTable[intConstants[32]]);
		messages[intTable[intConstants[29]]] = decryptAes(stringTable[intConstants[31]], stringTable[intConstants[48]]);
		messages[intTable[intConstants[30]]] = decryptAes(stringTable[intConstants[49]], stringTable[intConstants[50]]);
		messages[intTable[intConstants[33]]] = decryptAes(stringTable[intConstants[51]], stringTable[intConstants[52]]);
		messages[intTable[intConstants[36]]] = decryptAes(stringTable[intConstants[37]], stringTable[intConstants[53]]);

	}

	/**
	 * Hashes keyString and uses the full digest as the key, with algorithm names passed directly.
	 * It initializes in mode 2 (Cipher.DECRYPT_MODE) and decodes Base64 before the cipher and
	 * UTF-8 after it.
	 */
	private static String decryptAesEmptyKey(String encryptedText, String keyString) {
		byte[] keyBytes = null;
		byte[] cipherBytes = null;
		try {
			MessageDigest sha = MessageDigest.getInstance("");
			keyBytes = sha.digest(keyString.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(keyBytes, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[18], key);
			cipherBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
			return new String(cipherBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Like decryptAes, but the digest is cut to intTable[9] bytes; intConstants[34] ^
	 * intConstants[35] = 132 ^ 140 = 8. The digest, key and transformation names come from
	 * stringTable slots 28, 29 and 30.
	 */
	private static String decryptAesKeyTruncated(String encryptedText, String keyString) {
		byte[] keyBytes = null;
		byte[] cipherBytes = null;
		try {
			MessageDigest sha = MessageDigest.getInstance(stringTable[intConstants[54]]);
			keyBytes = sha.digest(keyString.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(keyBytes, intTable[intConstants[33]]), stringTable[intConstants[55]]);
			Cipher cipher = Cipher.getInstance(stringTable[intConstants[56]]);
			cipher.init(intTable[intConstants[19]], key);
			cipherBytes = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
			return new String(cipherBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the text, then XORs each char with the key char at a cycling index starting
	 * at intTable[1]. With a 3-char key and a start of 1, chars 0, 1 and 2 use key chars 1, 2 and
	 * 0.
	 */
	private static String xorDecode(String encodedText, String keyString) {
		encodedText = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decodedText = new StringBuilder();
		char[] keyChars = keyString.toCharArray();
		int keyIdx = intTable[intConstants[2]];

		for (char c : encodedText.toCharArray()) {
			decodedText.append((char) (c ^ keyChars[keyIdx % keyChars.length]));
			stringTable[intConstants[77]].length();
			keyIdx++;
			stringTable[intConstants[78]].length();
			// Compares a length with another negated length; since lengths are never negative,
			// this holds only when both strings are empty.
			if (((stringTable[intConstants[79]].length()) == ((-stringTable[intConstants[10]].length())))) {
				return (null);
			}

		}

		return String.valueOf(decodedText);
	}

	/**
	 * Same cycling XOR as xorDecode, but starting at key index 0 with no early return; an empty
	 * key with non-empty text throws ArithmeticException from the modulo, which is not caught
	 * here.
	 */
	private static String xorDecodeUnchecked(String encodedText, String keyString) {
		encodedText = new String(Base64.getDecoder().decode(encodedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decodedText = new StringBuilder();
		char[] keyChars = keyString.toCharArray();
		int keyIdx = intConstants[1];

		for (char c : encodedText.toCharArray()) {
			decodedText.append((char) (c ^ keyChars[keyIdx % keyChars.length]));
			keyIdx++;

		}

		return String.valueOf(decodedText);
	}

	/**
	 * 
	 * @param position
	 *            int
	 * @param errorType
	 *            int See Also:ERROR_UNEXPECTED_CHAR
	 *            ERROR_UNEXPECTED_TOKEN ERROR_UNEXPECTED_EXCEPTION
	 * @param unexpectedObject
	 *            Object
	 */
	public ParseException(int position, int errorType, Object unexpectedObject) {
		this.position = position;
		this.errorType = errorType;
		this.unexpectedObject = unexpectedObject;
	}

	/**
	 * Delegates with the default position intTable[0] and no unexpected object.
	 */
	public ParseException(int errorType) {
		this(intTable[intConstants[1]], errorType, null);
	}

	public ParseException(int errorType, Object unexpectedObject) {
		this(intTable[intConstants[1]], errorType, unexpectedObject);
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Changing the type after construction changes which layout getMessage produces.
	 */
	public void setErrorType(int errorType) {
		this.errorType = errorType;
	}

	public void setUnexpectedObject(Object unexpectedObject) {
		this.unexpectedObject = unexpectedObject;
	}

	@Override
	public String getMessage() {
		// Case 0 wraps unexpectedObject and then position between three fragments, and case 1 does
		// the same with three others. Case 2 puts position before the object, while the default
		// case uses only position.
		StringBuffer sb = new StringBuffer();

		switch (errorType) {
		case 0: {
			sb.append(messages[intTable[intConstants[2]]]).append(unexpectedObject)
					.append(messages[intTable[intConstants[18]]]).append(position)
					.append(messages[intTable[intConstants[19]]]);
			stringTable[intConstants[57]].length();
			stringTable[intConstants[58]].length();
			"".length();
			// 122 ^ 126 and 163 ^ 167 both equal 4, so this return is never taken.
			if (((intConstants[59] ^ intConstants[60]) != (intConstants[61] ^ intConstants[62]))) {
				return (null);
			}

			break;
		}
		case 1: {
			sb.append(messages[intTable[intConstants[20]]]).append(unexpectedObject)
					.append(messages[intTable[intConstants[21]]]).append(position)
					.append(messages[intTable[intConstants[26]]]);
			stringTable[intConstants[8]].length();
			stringTable[intConstants[63]].length();
			"".length();
			// null != null is false, so the message is always kept here.
			if ((null != null)) {
				return (null);
			}

			break;
		}
		case 2: {
			sb.append(messages[intTable[intConstants[29]]]).append(position)
					.append(messages[intTable[intConstants[30]]]).append(unexpectedObject);
			stringTable[intConstants[64]].length();
			stringTable[intConstants[65]].length();
			"".length();
			// The left operand (55 ^ 0 ^ (48 ^ 46)) is 41, and the first two terms of the right
			// operand are both 41 and cancel. The branch therefore rests on 41 AND the negated
			// length of stringTable[37].
			if (((intConstants[66] ^ intConstants[1] ^ (intConstants[67] ^ intConstants[68]))
					& ((intConstants[69] + intConstants[70] - intConstants[71] + intConstants[72])
					^ (intConstants[73] + intConstants[52] - intConstants[73] + intConstants[74])
					^ (-stringTable[intConstants[75]].length()))) != 0) {
				return (null);
			}

			break;
		}
		default: {

			// Uses messages[8] and messages[9] (intTable[9] and intTable[10]) and omits
			// unexpectedObject entirely.
			sb.append(messages[intTable[intConstants[33]]]).append(position)
					.append(messages[intTable[intConstants[36]]]);

			stringTable[intConstants[76]].length();
			break;
		}
		}
		return sb.toString();
	}
}
