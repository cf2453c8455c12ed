/*
 * Represents one JSON token as a public integer type plus an Object value, and renders it as text
 * through toString. All type codes and the label strings used by toString come from four static
 * lookup tables filled by the static block: integer constants first, then a string table produced
 * by the decoding helpers, then token codes partly derived from string lengths, then labels
 * decrypted from pairs of string-table entries. The public TYPE_ constants and the default of the
 * instance type field are read from those tables, so nothing here is usable until class
 * initialization has finished, and any exception thrown there surfaces as
 * ExceptionInInitializerError.
 */
package org.json.simple.parser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * JSON token describes JSON value.
 *
 * It has a type and an associated value.
 *
 */
public class Yytoken {
   /**
    * Integer table built first; every other table, the TYPE_ constants and all the helpers index
    * through it. The explicit null initializers on these four fields run before the static block
    * because static initializers run in textual order; moved below the block, they would overwrite
    * the filled tables with null.
    */
   private static int[] intConstants=null;
   /**
    * Token labels, indexed by token codes and filled last; toString appends its entries.
    */
   private static String[] tokenLabels=null;
   /**
    * Strings produced by the decoding helpers; the token-code table reads some of their lengths,
    * and the label table uses pairs of them as ciphertext and key text.
    */
   private static String[] stringTable=null;
   /**
    * Token codes; their slots supply the TYPE_ constants and the indexes into tokenLabels.
    */
   private static int[] tokenCodes=null;
   // Lookup tables are built before the token type constants below read them.
   static {
      // Must run first, since the three later builders and every helper index through
      // intConstants.
      initIntConstants();
      // Runs before initTokenCodes, which reads the lengths of several entries; a helper that
      // failed and returned null would make that read throw NullPointerException.
      initStringTable();
      initTokenCodes();
      // Runs last: the label array's size and slots come from tokenCodes, and decryptWithDigestKey
      // and decryptWithTruncatedKey also read stringTable and tokenCodes.
      initTokenLabels();
   }
  /**
   * Computed at run time, so these are not compile-time constants: they cannot serve as switch
   * case labels, and other classes see their values only after this class is initialized.
   */
  public static final int TYPE_COMMA=tokenCodes[intConstants[7]];

  public static final int TYPE_COLON=tokenCodes[intConstants[5]];

  public static final int TYPE_RIGHT_BRACE=tokenCodes[intConstants[3]];

  public static final int TYPE_RIGHT_SQUARE=tokenCodes[intConstants[0]];



  /**
   * The default uses the same expression as TYPE_VALUE; field initializers run before the
   * constructor body, which then overwrites the value, so the default is never seen through the
   * one constructor shown.
   */
  public int type=tokenCodes[intConstants[6]];

  public static final int TYPE_EOF=tokenCodes[intConstants[1]];
  public static final int TYPE_LEFT_SQUARE=tokenCodes[intConstants[2]];
  
  /**
   * Value of this token.
   */
  public Object value=null;

  public static final int TYPE_LEFT_BRACE=tokenCodes[intConstants[4]];

  public static final int TYPE_VALUE=tokenCodes[intConstants[6]];

  /**
   * 
   * @param type   type of the token
   * @param value  value of the token
   */
  public Yytoken(int type,Object value){
    // Stores both arguments as given, without checking that type is one of the TYPE_ codes; an
    // unknown code makes toString produce an empty string.
    this.type=type;
    this.value=value;
  }
  
  @Override
  public String toString(){
	  StringBuffer sb = new StringBuffer();
	  // Cases are literal integers compared with the type field rather than the TYPE_ constants,
	  // which cannot appear as case labels; codes outside -1 to 6 reach the default branch and
	  // yield an empty string.
	  switch(type){
	  case -1:
		  // Each punctuation case appends a single label picked through tokenCodes; a null label
		  // would be appended as the text null.
		  sb.append(tokenLabels[tokenCodes[intConstants[8]]]);
		  stringTable[intConstants[90]].length();
		  break;
	  case 0:
		  // Value tokens wrap the value between two labels; append(Object) writes null for a null
		  // value and otherwise uses the value's own toString.
		  sb.append(tokenLabels[tokenCodes[intConstants[6]]]).append(value).append(tokenLabels[tokenCodes[intConstants[4]]]);
		  stringTable[intConstants[68]].length();
		  stringTable[intConstants[69]].length();
		  if (isNonNegative(-(intConstants[70] ^ intConstants[27] ^ (intConstants[71] ^ intConstants[62])))) {
			  return null;
		  }
		  break;
	  case 1:
		  // As in the other punctuation cases, only one label is appended and the value field is
		  // ignored.
		  sb.append(tokenLabels[tokenCodes[intConstants[3]]]);
		  stringTable[intConstants[44]].length();
		  stringTable[intConstants[72]].length();
		  if (isNonPositive(intConstants[47] + intConstants[65] - intConstants[73] + intConstants[68]
				  ^ intConstants[74] + intConstants[43] - intConstants[36] + intConstants[66])) {
			  return null;
		  }
		  break;
	  case 2:
		  sb.append(tokenLabels[tokenCodes[intConstants[2]]]);
		  stringTable[intConstants[75]].length();
		  stringTable[intConstants[76]].length();
		  if (isLessOrEqual(intConstants[67] + intConstants[56] - intConstants[57] + intConstants[77]
				  ^ intConstants[78] + intConstants[41] - intConstants[37] + intConstants[4],
				  stringTable[intConstants[79]].length())) {
			  return null;
		  }
		  break;
	  case 3:
		  sb.append(tokenLabels[tokenCodes[intConstants[0]]]);
		  stringTable[intConstants[80]].length();
		  stringTable[intConstants[81]].length();
		  if (isNotEqual(stringTable[intConstants[40]].length(), stringTable[intConstants[82]].length())) {
			  return null;
		  }
		  break;
	  case 4:
		  sb.append(tokenLabels[tokenCodes[intConstants[7]]]);
		  stringTable[intConstants[83]].length();
		  stringTable[intConstants[84]].length();
		  if (isEqual(stringTable[intConstants[37]].length(), stringTable[intConstants[85]].length())) {
			  return null;
		  }
		  break;
	  case 5:
		  sb.append(tokenLabels[tokenCodes[intConstants[5]]]);
		  stringTable[intConstants[86]].length();
		  stringTable[intConstants[36]].length();
		  if (isNonNegative(-stringTable[intConstants[87]].length())) {
			  return null;
		  }
		  break;
	  case 6:
		  sb.append(tokenLabels[tokenCodes[intConstants[10]]]);
		  stringTable[intConstants[46]].length();
		  stringTable[intConstants[88]].length();
		  if (isNonPositive(stringTable[intConstants[89]].length())) {
			  return null;
		  }
		  break;
	  default: break;
	  }
	  // Reached by every case that ends at its break and by the default branch.
	  return sb.toString();
  }


/**
 * True for zero and for every negative value.
 */
private static boolean isNonPositive(int value){
	return value<=0;
}


/**
 * True for zero and for every positive value.
 */
private static boolean isNonNegative(int value){
	return value>=0;
}


/**
 * Plain int equality.
 */
private static boolean isEqual(int a, int b){
	return a==b;
}


/**
 * Plain int inequality, the negation of isEqual.
 */
private static boolean isNotEqual(int a, int b){
	return a!=b;
}


/**
 * True when the first argument does not exceed the second.
 */
private static boolean isLessOrEqual(int a, int b){
	return a<=b;
}



// Base64-decodes the first argument and XORs its characters with the characters of the second.
private static String decodeXor(String base64, String inStr) {
	  // Decodes the Base64 text to bytes and reads them back as UTF-8, so the XOR loop works on
	  // chars rather than bytes; invalid Base64 throws IllegalArgumentException, which this method
	  // does not catch.
	  base64=new String(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
	    StringBuilder sb = new StringBuilder();
	    char[] keyChars = inStr.toCharArray();
	    // The key index starts from an intConstants entry, so intConstants must already be built
	    // when this runs.
	    int j = intConstants[6];
	    for (char c : base64.toCharArray()) {
	        // The key repeats cyclically by taking the index modulo the key length; non-empty
	        // input with an empty key would divide by zero and throw ArithmeticException.
	        sb.append((char) (c ^ keyChars[j % keyChars.length]));
	        j++;
	    }
	    return String.valueOf(sb);
	}


private static String decryptEmptyAlgorithm(String base64, String inStr) {
	String algorithm =  "";
	try {
		SecretKeySpec key = new SecretKeySpec(
				MessageDigest.getInstance(algorithm).digest(inStr.getBytes(StandardCharsets.UTF_8)),
				algorithm
		);
		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(intConstants[3], key);
		return new String(cipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	} catch (Exception e) {
		e.printStackTrace();
	}
	return null;
}


private static String decryptDes(String base64, String inStr) {
	String algorithm =  "";

	try {
		SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
				MessageDigest.getInstance(algorithm).digest(inStr.getBytes(StandardCharsets.UTF_8)),
				intConstants[8]
		), "DES");
		Cipher cipher = Cipher.getInstance("DES");
		cipher.init(intConstants[3], key);
		return new String(cipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	} catch (Exception e) {
		e.printStackTrace();
	}
	return null;
}


/**
 * Hashes the key text with the digest named in stringTable and uses the whole digest as raw key
 * bytes, so the digest length must be one the cipher accepts.
 */
private static String decryptWithDigestKey(String base64, String inStr) {
	String algorithm =  stringTable[intConstants[65]];
	try {
		SecretKeySpec key = new SecretKeySpec(
				MessageDigest.getInstance(algorithm).digest(inStr.getBytes(StandardCharsets.UTF_8)),
				stringTable[intConstants[66]]
		);
		// The transformation name comes from a different stringTable entry than the key algorithm
		// name.
		Cipher cipher = Cipher.getInstance(stringTable[intConstants[67]]);
		// The cipher mode is read from tokenCodes, so this helper works only after initTokenCodes
		// has run, as it has when initTokenLabels calls it.
		cipher.init(tokenCodes[intConstants[3]], key);
		// Decrypts the Base64-decoded input in one doFinal call and reads the plaintext as UTF-8.
		return new String(cipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	} catch (Exception e) {
		e.printStackTrace();
	}
	return null;
}


/**
 * Same path as decryptWithDigestKey, except that Arrays.copyOf cuts or zero-pads the digest to a
 * length taken from tokenCodes, letting a digest of any size fit a cipher with a fixed key size.
 */
private static String decryptWithTruncatedKey(String base64, String inStr) {
	String algorithm = stringTable[intConstants[6]];

	try {
		SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(
				MessageDigest.getInstance(algorithm).digest(inStr.getBytes(StandardCharsets.UTF_8)),
				tokenCodes[intConstants[8]]
		), stringTable[intConstants[4]]);
		// Cipher and key algorithm names come from stringTable and the mode from tokenCodes, the
		// same slot decryptWithDigestKey uses.
		Cipher cipher = Cipher.getInstance(stringTable[intConstants[3]]);
		cipher.init(tokenCodes[intConstants[3]], key);
		return new String(cipher.doFinal(Base64.getDecoder().decode(base64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	} catch (Exception e) {
		e.printStackTrace();
	}
	return null;
}
/**
 * Fills the integer table from literal arithmetic with no inputs, so the results are fixed; every
 * later index into the other tables comes from here, and changing one entry moves every lookup
 * that uses it.
 */
private static void initIntConstants(){
// The table size is fixed here; reading an index at or past it throws
// ArrayIndexOutOfBoundsException during class initialization.
intConstants=new int[92];
intConstants[ 0] = ( 0x62 ^ 0x66 );
intConstants[ 1] = (( 102 + 82 - 112 + 133 ) ^ ( 96 + 156 - 185 + 129 ));
intConstants[ 2] = (  3  & ~( 4 ));
intConstants[ 3] = (  5  ^  7 );
intConstants[ 4] = (  2  ^  3 );
intConstants[ 5] = (( 0xad ^ 0xc5 ) ^ ( 0x19 ^ 0x77 ));
intConstants[ 6] = (  1  & ~(  1  ));
intConstants[ 7] = ( 7 ^ 2 );
intConstants[ 8] = (( 0x53 ^ 0x25 ) ^ ( 0xc ^ 0x72 ));
intConstants[ 9] = (  55  ^  61 );
intConstants[ 10] = (( 0x79 ^ 0x52 ) ^ ( 0x7e ^ 0x52 ));
intConstants[ 11] = (( 29 + 119 - 130 + 137 ) ^ ( 128 + 45 - 102 + 73 ));
intConstants[ 12] = (( 0x18 ^ 0x2f ) ^ ( 0x5c ^ 0x67 ));
intConstants[ 13] = (( 52 + 81 - 31 + 27 ) ^ ( 17 + 115 - 59 + 67 ));
intConstants[ 14] = ( 0x71 ^ 0x7f );
intConstants[ 15] = (( 0x56 ^ 0x4b ) ^ ( 0xb1 ^ 0xa3 ));
intConstants[ 16] = ( 0x2f ^ 0x3f );
intConstants[ 17] = ( 5 ^ 0x14 );
intConstants[ 18] = (( 169 + 180 - 265 + 100 ) ^ ( 17 + 57 - -44 + 52 ));
intConstants[ 19] = (( 88 + 119 - 72 + 11 ) ^ ( 32 + 49 - -35 + 13 ));
intConstants[ 20] = ( 0x73 ^ 0x67 );
intConstants[ 21] = (( 0x2f ^ 0x13 ) + 3 - ( 0x17 ^ 0x23 ) + ( 7 + 31 - -98 + 18 ));
intConstants[ 22] = (( 0xd5 ^ 0xb2 ) + ( 0x7b ^ 0x46 ) - ( 0x1c ^ 0xc ) + ( 0xe7 ^ 0xc2 ));
intConstants[ 23] = ( 106 + 156 - 173 + 99 );
intConstants[ 24] = ( 26 + 148 - 35 + 21 );
intConstants[ 25] = ( -1 );
intConstants[ 26] = (( 183 + 171 - 325 + 183 ) ^ ( 158 + 87 - 108 + 56 ));
intConstants[ 27] = (( 0xe ^ 0x79 ) ^ ( 0xd0 ^ 0xb1 ));
intConstants[ 28] = ( 0x36 ^ 0x21 );
intConstants[ 29] = ( 0x72 ^ 0x25 );
intConstants[ 30] = (( 0xed ^ 0xb0 ) ^ ( 0x1e ^ 4 ));
intConstants[ 31] = ( 0x13 ^ 0x74 );
intConstants[ 32] = ( 0x3e ^ 0x4d );
intConstants[ 33] = (( 0xeb ^ 0xbf ) ^ ( 0x30 ^ 1 ));
intConstants[ 34] = ( 0x15 ^ 0x67 );
intConstants[ 35] = (( 0x26 ^ 0x58 ) + ( 0xe4 ^ 0x84 ) - ( 130 + 127 - 137 + 27 ) + ( 0xbc ^ 0x89 ));
intConstants[ 36] = (( 0x2d ^ 0x10 ) ^ ( 0x24 ^ 0x35 ));
intConstants[ 37] = ( 0x1c ^ 0x35 );
intConstants[ 38] = (( 132 + 14 - 53 + 64 ) ^ ( 132 + 93 - 209 + 117 ));
intConstants[ 39] = ( -(( 9 ^ 0x13 ) ^ ( 0x48 ^ 0x72 )) );
intConstants[ 40] = (( 0x78 ^ 0x3c ) ^ ( 0x25 ^ 0x44 ));
intConstants[ 41] = (( 0x92 ^ 0x99 ) ^ ( 0xe6 ^ 0xb3 ));
intConstants[ 42] = (( 64 + 6 - -94 + 60 ) ^ ( 32 + 104 - -40 + 6 ));
intConstants[ 43] = (( 0xd ^ 0x52 ) ^ ( 0xcc ^ 0xae ));
intConstants[ 44] = ( 0x8e ^ 0x90 );
intConstants[ 45] = ( 0xd ^ 0x64 );
intConstants[ 46] = (( 0xe3 ^ 0x94 ) ^ ( 0x51 ^ 8 ));
intConstants[ 47] = (( 0x27 ^ 0x1f ) ^ ( 0xa8 ^ 0xac ));
intConstants[ 48] = ( 141 + 50 - 137 + 118 );
intConstants[ 49] = (( 0x9b ^ 0xc0 ) + ( 0xa3 ^ 0x8d ) - ( 0x29 ^ 1 ) + ( 0x26 ^ 0xc ));
intConstants[ 50] = ( 222 + 57 - 91 + 41 );
intConstants[ 51] = ( -(( 0x44 ^ 0x24 ) ^ ( 0x4e ^ 0x30 )) );
intConstants[ 52] = (( 2 ^ 0x2b ) ^ ( 0xc2 ^ 0x80 ));
intConstants[ 53] = (( 0x6a ^ 0x3b ) + ( 0x20 ^ 0x55 ) - ( 0xf5 ^ 0xa0 ) + ( 0x92 ^ 0x8e ));
intConstants[ 54] = ( 230 + 115 - 115 + 6 );
intConstants[ 55] = (( 0x26 ^ 2 ) + ( 0x40 ^ 0x4c ) - ( 0x1a ^ 0x33 ) + ( 116 + 130 - 120 + 17 ));
intConstants[ 56] = (( 0x74 ^ 0x3a ) ^ ( 0x73 ^ 0x64 ));
intConstants[ 57] = ( 0x60 ^ 0x20 );
intConstants[ 58] = (( 0x4d ^ 0x61 ) + ( 0xd0 ^ 0x82 ) - ( 0x46 ^ 0xc ) + ( 0xc3 ^ 0x9c ));
intConstants[ 59] = (( 0x5f ^ 0x65 ) + ( 0x94 ^ 0xba ) - ( 0x58 ^ 0x4c ) + ( 0xf9 ^ 0xb2 ));
intConstants[ 60] = (( 0xa8 ^ 0x8d ) ^ ( 0x23 ^ 0x47 ));
intConstants[ 61] = (( 0x5b ^ 0x25 ) + ( 0x3c ^ 0x1f ) - ( 133 + 86 - 109 + 43 ) + ( 0x1a ^ 0x60 ));
intConstants[ 62] = (( 0xb ^ 0x26 ) + ( 0xe1 ^ 0xb8 ) - ( 0x63 ^ 0x4c ) + ( 0x4b ^ 0x1f ));
intConstants[ 63] = ( 171 + 78 - 189 + 142 + ( 7 + 67 - -47 + 7 ) - ( 167 + 14 - 65 + 133 ) + ( 0x37 ^ 0x4a ));
intConstants[ 64] = (( 79 + 162 - 169 + 175 ) ^ ( 40 + 159 - 85 + 70 ));
intConstants[ 65] = (( 0xd7 ^ 0xa0 ) ^ ( 0x30 ^ 0x5e ));
intConstants[ 66] = (( 0x78 ^ 4 ) ^ ( 0xcb ^ 0xad ));
intConstants[ 67] = (( 62 + 146 - 117 + 89 ) ^ ( 155 + 135 - 119 + 4 ));
intConstants[ 68] = ( 0x1b ^ 7 );
intConstants[ 69] = ( 0x22 ^ 0x3f );
intConstants[ 70] = (  29  - 24 + 13 - 6 + ( 26 ^ 38 ));
intConstants[ 71] = (( 0x75 ^ 0x12 ) + ( 0x4c ^ 0x15 ) - ( 0x70 ^ 0x55 ) + ( 0x51 ^ 7 ));
intConstants[ 72] = (( 32 + 58 - 1 + 55 ) ^ ( 116 + 89 - 95 + 33 ));
intConstants[ 73] = ( -( 0x65 ^ 0x48 ) );
intConstants[ 74] = (( 136 + 55 - 25 + 3 ) ^ ( 193 + 163 - 171 + 13 ));
intConstants[ 75] = ( 0x6b ^ 0x4b );
intConstants[ 76] = ( 0x95 ^ 0xb4 );
intConstants[ 77] = (( 7 ^ 0x53 ) ^ ( 1 ^ 0x31 ));
intConstants[ 78] = ( 9 ^ 0x6f );
intConstants[ 79] = (( 49 + 29 - -19 + 44 ) ^ ( 1 + 55 - -53 + 66 ));
intConstants[ 80] = ( 0x81 ^ 0xa2 );
intConstants[ 81] = (( 0x47 ^ 3 ) ^ ( 0x45 ^ 0x25 ));
intConstants[ 82] = ( 0xa6 ^ 0x80 );
intConstants[ 83] = ( 0x66 ^ 0x41 );
intConstants[ 84] = ( 0x16 ^ 0x3e );
intConstants[ 85] = (( 148 + 32 - 100 + 75 ) ^ ( 42 + 55 - 61 + 141 ));
intConstants[ 86] = ( 0x67 ^ 0x4c );
intConstants[ 87] = (( 24 + 148 - 17 + 10 ) ^ ( 133 + 119 - 156 + 40 ));
intConstants[ 88] = (( 0x52 ^ 1 ) ^ ( 0x3c ^ 0x40 ));
intConstants[ 89] = ( 0x55 ^ 0x65 );
intConstants[ 90] = (( 0x27 ^ 0x11 ) ^ ( 0xb5 ^ 0xb2 ));
intConstants[ 91] = (( 0x19 ^ 0x25 ) ^ ( 0x2e ^ 0x20 ));
}

/**
 * Sizes the string table from intConstants and fills selected slots, each with the result of one
 * decoding helper; slots without an assignment here stay null, so reading their length would throw
 * NullPointerException.
 */
private static void initStringTable(){
stringTable=new String[intConstants[91]];
stringTable[intConstants[6]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[4]] = decodeXor("","");
stringTable[intConstants[3]] = decodeXor("","");
stringTable[intConstants[2]] = decodeXor("","");
stringTable[intConstants[0]] = decodeXor("","");
stringTable[intConstants[7]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[5]] = decryptDes("","");
stringTable[intConstants[10]] = decodeXor("","");
stringTable[intConstants[8]] = decodeXor("","");
stringTable[intConstants[1]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[9]] = decodeXor("","");
stringTable[intConstants[11]] = decryptDes("","");
stringTable[intConstants[12]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[13]] = decryptDes("","");
stringTable[intConstants[14]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[15]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[16]] = decodeXor("","");
stringTable[intConstants[17]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[18]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[19]] = decryptDes("","");
stringTable[intConstants[20]] = decryptDes("","");
stringTable[intConstants[26]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[27]] = decryptDes("","");
stringTable[intConstants[28]] = decodeXor("","");
stringTable[intConstants[38]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[65]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[66]] = decodeXor("","");
stringTable[intConstants[67]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[68]] = decodeXor("","");
stringTable[intConstants[69]] = decryptDes("","");
stringTable[intConstants[44]] = decryptDes("","");
stringTable[intConstants[72]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[75]] = decodeXor("","");
stringTable[intConstants[76]] = decryptDes("","");
stringTable[intConstants[79]] = decryptDes("","");
stringTable[intConstants[80]] = decodeXor("","");
stringTable[intConstants[81]] = decodeXor("","");
stringTable[intConstants[40]] = decodeXor("","");
stringTable[intConstants[82]] = decryptDes("","");
stringTable[intConstants[83]] = decodeXor("","");
stringTable[intConstants[84]] = decryptDes("","");
stringTable[intConstants[37]] = decodeXor("","");
stringTable[intConstants[85]] = decodeXor("","");
stringTable[intConstants[86]] = decryptDes("","");
stringTable[intConstants[36]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[87]] = decryptDes("","");
stringTable[intConstants[46]] = decodeXor("","");
stringTable[intConstants[88]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[89]] = decryptEmptyAlgorithm("","");
stringTable[intConstants[90]] = decryptDes("","");
}

/**
 * Most slots are integer expressions over intConstants, while four take the length, or its
 * negation, of a stringTable entry, which is why stringTable must be complete first.
 */
private static void initTokenCodes(){
// The table size comes from intConstants, so every index used below and in the TYPE_ constants
// must stay under it.
tokenCodes=new int[intConstants[11]];
tokenCodes[intConstants[6]] = (( intConstants[21] ^ intConstants[22] ) & ( intConstants[23] ^ intConstants[24] ^ intConstants[25] ));
tokenCodes[intConstants[4]] = (  stringTable[intConstants[26]].length());
tokenCodes[intConstants[3]] = (  stringTable[intConstants[27]].length());
tokenCodes[intConstants[2]] = (  stringTable[intConstants[28]].length());
tokenCodes[intConstants[0]] = ( intConstants[29] ^ intConstants[30] ^ ( intConstants[31] ^ intConstants[32] ));
tokenCodes[intConstants[7]] = (( intConstants[33] + intConstants[34] - intConstants[35] + intConstants[36] ) ^ ( intConstants[37] + intConstants[38] - intConstants[39] + intConstants[40] ));
tokenCodes[intConstants[5]] = (( intConstants[41] + intConstants[42] - intConstants[41] + intConstants[43] ) ^ ( intConstants[44] + intConstants[45] - intConstants[46] + intConstants[47] ));
tokenCodes[intConstants[10]] = (( intConstants[48] + intConstants[49] - intConstants[50] + intConstants[41] ) ^ ( intConstants[28] + intConstants[28] - intConstants[51] + intConstants[52] ));
tokenCodes[intConstants[8]] = (( intConstants[31] + intConstants[53] - intConstants[54] + intConstants[55] ) ^ ( intConstants[56] + intConstants[57] - intConstants[2] + intConstants[6] ));
tokenCodes[intConstants[1]] = (  -stringTable[intConstants[38]].length());
tokenCodes[intConstants[9]] = (( intConstants[58] + intConstants[34] - intConstants[59] + intConstants[60] ) ^ ( intConstants[61] + intConstants[62] - intConstants[63] + intConstants[64] ));
}

/**
 * Fills labels by decrypting one stringTable entry with another as the key text; nine slots are
 * assigned, each through decryptWithDigestKey or decryptWithTruncatedKey.
 */
private static void initTokenLabels(){
// The label array is sized by a token code and each slot index is a token code too, so the
// positions toString reads line up with the codes stored in tokenCodes.
tokenLabels=new String[tokenCodes[intConstants[9]]];
tokenLabels[tokenCodes[intConstants[6]]] = decryptWithTruncatedKey(stringTable[intConstants[2]],stringTable[intConstants[0]]);
tokenLabels[tokenCodes[intConstants[4]]] = decryptWithDigestKey(stringTable[intConstants[7]],stringTable[intConstants[5]]);
tokenLabels[tokenCodes[intConstants[3]]] = decryptWithDigestKey(stringTable[intConstants[10]],stringTable[intConstants[8]]);
tokenLabels[tokenCodes[intConstants[2]]] = decryptWithDigestKey(stringTable[intConstants[1]],stringTable[intConstants[9]]);
tokenLabels[tokenCodes[intConstants[0]]] = decryptWithTruncatedKey(stringTable[intConstants[11]],stringTable[intConstants[12]]);
tokenLabels[tokenCodes[intConstants[7]]] = decryptWithTruncatedKey(stringTable[intConstants[13]],stringTable[intConstants[14]]);
tokenLabels[tokenCodes[intConstants[5]]] = decryptWithDigestKey(stringTable[intConstants[15]],stringTable[intConstants[16]]);
tokenLabels[tokenCodes[intConstants[10]]] = decryptWithTruncatedKey(stringTable[intConstants[17]],stringTable[intConstants[18]]);
tokenLabels[tokenCodes[intConstants[8]]] = decryptWithTruncatedKey(stringTable[intConstants[19]],stringTable[intConstants[20]]);
}
}
