/*
 * Holds a named float value as a Tag subclass, with value-based equality, hashing and a text form.
 * The text form is built from six strings that a static initializer makes in three steps.
 * initEncoded fills encoded through base64, XOR and cipher decoders. initConstants derives lookup
 * indices, partly from the lengths of encoded entries, and initDecoded then decrypts the final
 * strings. The steps must run in that order because each reads the arrays filled before it, and
 * two of the cipher decoders also read algorithm names from encoded[15] to encoded[20].
 */
package org.eltevik;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class FloatTag extends Tag {
   /**
    * Compared by bit pattern in equals and hashCode, so 0.0f and -0.0f differ while NaN equals
    * NaN.
    */
   private final float value;
   // Decoded text used by toString
   private static String[] decoded;
   // Encoded inputs and algorithm names for the decoders
   private static String[] encoded;
   // Lookup values, partly derived from the lengths of encoded entries
   private static int[] constants;

   private static boolean sameRef(Object object1, Object object2) {
      return object1 == object2;
   }

   public FloatTag(String name, float value) {
      super(name);
      this.value = value;
   }

   @Override
   public Float getValue() {
      return this.value;
   }

   private static boolean isZero(int int1) {
      return int1 == 0;
   }

   private static boolean isNonNull(Object object) {
      return object != null;
   }

   private static boolean notEqualInt(int int1, int int2) {
      return int1 != int2;
   }

   @Override
   public String toString() {
      String name = this.getName();
      // Default label, used when the name is null or matches decoded[constants[1]]; otherwise the
      // name is wrapped between decoded[constants[2]] and decoded[constants[3]].
      String tag = decoded[constants[0]];
      if (isNonNull(name) && isZero(name.equals(decoded[constants[1]]) ? 1 : 0)) {
         tag = decoded[constants[2]] + this.getName() + decoded[constants[3]];
      }

      // Result is decoded[constants[4]], then the label, then decoded[constants[5]], then the
      // float through string concatenation, so 1.5f appends 1.5.
      return decoded[constants[4]] + tag + decoded[constants[5]] + this.value;
   }

   @Override
   public int hashCode() {
      int hashCode = super.hashCode();
      // Mixes the superclass hash with the raw float bits. For 1.0f the bits are 1065353216, so a
      // superclass hash of 0 gives 1065353216 and a hash of 1 gives 31 + 1065353216 = 1065353247.
      return 31 * hashCode + Float.floatToIntBits(this.value);
   }

   @Override
   public boolean equals(Object object) {
      // Identity returns early; the positive result here and at the end is read from constants[1],
      // so both branches depend on the static initializer having run.
      if (sameRef(this, object)) {
         return constants[1] != 0;
      } else if (isZero(super.equals(object) ? 1 : 0)) {
         return false;
      } else if (isZero(object instanceof FloatTag ? 1 : 0)) {
         return false;
      } else {
         FloatTag other = (FloatTag)object;
         // Bits are compared rather than using ==, which matches hashCode so that equal objects
         // hash alike.
         if (notEqualInt(Float.floatToIntBits(this.value), Float.floatToIntBits(other.value))) {
            return false;
         }
         return constants[1] != 0;
      }
   }

   /**
    * Decrypts base64 text with a key equal to the whole digest of the second argument. The digest,
    * key and cipher names come from encoded[15] to encoded[17], and constants[2] is passed as the
    * cipher mode. Any failure prints the stack trace and yields null.
    */
   private static String fullKeyDecode(String string, String string2) {
      try {
         SecretKeySpec key = new SecretKeySpec(
            MessageDigest.getInstance(encoded[15]).digest(string2.getBytes(StandardCharsets.UTF_8)),
            encoded[16]
         );
         Cipher instance = Cipher.getInstance(encoded[17]);
         instance.init(constants[2], key);
         return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String desDecode(String string, String string2) {
      try {
         SecretKeySpec key = new SecretKeySpec(
            Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), 8), "DES"
         );
         Cipher instance = Cipher.getInstance("DES");
         instance.init(Cipher.DECRYPT_MODE, key);
         return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Works like fullKeyDecode, but the digest is cut or zero-padded to constants[8] bytes (8 after
    * initConstants), with names taken from encoded[18] to encoded[20].
    */
   private static String truncatedKeyDecode(String string, String string2) {
      try {
         SecretKeySpec key = new SecretKeySpec(
            Arrays.copyOf(
               MessageDigest.getInstance(encoded[18]).digest(string2.getBytes(StandardCharsets.UTF_8)),
               constants[8]
            ),
            encoded[19]
         );
         Cipher instance = Cipher.getInstance(encoded[20]);
         instance.init(constants[2], key);
         return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Uses the full digest as the key and decrypts in DECRYPT_MODE; any failure prints the stack
    * trace and returns null.
    */
   private static String digestKeyDecode(String string, String string2) {
      try {
         SecretKeySpec key = new SecretKeySpec(
            MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)),
            ""
         );
         Cipher instance = Cipher.getInstance("");
         instance.init(Cipher.DECRYPT_MODE, key);
         return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   private static String xorDecode(String string, String string2) {
      // The input is base64 that is first decoded to UTF-8 characters before masking.
      string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder b = new StringBuilder();
      char[] keyChars = string2.toCharArray();
      int n = 0;
      char[] chars = string.toCharArray();
      int length = chars.length;

      for (int i = 0; i < length; i++) {
         // Key characters repeat in a cycle: with a 2-character key, input characters 0, 1 and 2
         // use key characters 0, 1 and 0. Applying the same key again restores the original.
         b.append((char)(chars[i] ^ keyChars[n++ % keyChars.length]));
      }

      return String.valueOf(b);
   }

   private static void initEncoded() {
      // 21 entries. Entries 15 to 20 must be filled before initDecoded calls the cipher decoders
      // that read them.
      encoded = new String[21];
      encoded[0] = xorDecode("", "");
      encoded[1] = xorDecode("", "");
      encoded[2] = digestKeyDecode("", "");
      encoded[3] = digestKeyDecode("", "");
      encoded[4] = xorDecode("", "");
      encoded[5] = digestKeyDecode("", "");
      encoded[6] = digestKeyDecode("", "");
      encoded[7] = desDecode("", "");
      encoded[8] = desDecode("", "");
      encoded[9] = desDecode("", "");
      encoded[10] = xorDecode("", "");
      encoded[11] = xorDecode("", "");
      encoded[12] = xorDecode("", "");
      encoded[13] = xorDecode("", "");
      encoded[14] = xorDecode("", "");
      encoded[15] = xorDecode("", "");
      encoded[16] = desDecode("", "");
      encoded[17] = xorDecode("", "");
      encoded[18] = desDecode("", "");
      encoded[19] = digestKeyDecode("", "");
      encoded[20] = digestKeyDecode("", "");
   }

   private static void initConstants() {
      constants = new int[9];
      constants[0] = 0;
      // Three indices come from entry lengths rather than literals. They index decoded, so each
      // must lie in 0 to 5.
      constants[1] = encoded[0].length();
      constants[2] = encoded[1].length();
      constants[3] = encoded[2].length();
      constants[4] = 4;
      constants[5] = 5;
      constants[6] = 31;
      constants[7] = 6;
      constants[8] = 8;
   }

   private static void initDecoded() {
      // constants[7] = 6 sizes the array for the six lookups used by toString.
      decoded = new String[constants[7]];
      decoded[constants[0]] = truncatedKeyDecode(encoded[3], encoded[4]);
      decoded[constants[1]] = fullKeyDecode(encoded[5], encoded[6]);
      decoded[constants[2]] = truncatedKeyDecode(encoded[7], encoded[8]);
      decoded[constants[3]] = fullKeyDecode(encoded[9], encoded[10]);
      decoded[constants[4]] = fullKeyDecode(encoded[11], encoded[12]);
      decoded[constants[5]] = fullKeyDecode(encoded[13], encoded[14]);
   }

   static {
      initEncoded();
      initConstants();
      initDecoded();
   }
}
