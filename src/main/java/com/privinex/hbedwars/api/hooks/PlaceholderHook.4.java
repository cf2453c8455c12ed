package com.privinex.hbedwars.api.hooks;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

public class PlaceholderHook extends PlaceholderExpansion {

  private static int[] constIndexes;
  private static String[] stringPool;
  private final BedWars plugin;
  private static int[] indexTable;

  public PlaceholderHook(BedWars plugin) {
    this.plugin = plugin;
  }

  // Base64-decodes the data, then XORs each char with the key, cycling through the key.
  private static String decodeXor(String base64Data, String secretKey) {
    // Malformed Base64 throws IllegalArgumentException here, uncaught, unlike the decrypt methods
    // below. Invalid UTF-8 becomes U+FFFD before the XOR, so the key applies to UTF-16 chars, not
    // raw bytes.
    base64Data = new String(Base64.getDecoder().decode(base64Data.getBytes(StandardCharsets.UTF_8)),
        StandardCharsets.UTF_8);
    StringBuilder builder = new StringBuilder();
    char[] keyChars = secretKey.toCharArray();
    int keyIndex = constIndexes[indexTable[1]];

    char[] dataChars = base64Data.toCharArray();
    for (int i = constIndexes[indexTable[1]]; isNonZero(isLessThanFlag(i, dataChars.length) ? 1 : 0); i++) {
      char decodedChar = dataChars[i];
      // An empty secretKey makes this modulo throw ArithmeticException on the first char. Empty
      // data never reaches it.
      char keyChar = keyChars[keyIndex % keyChars.length];
      builder.append((char) (decodedChar ^ keyChar));
      stringPool[indexTable[267]].length();
      keyIndex++;
      stringPool[indexTable[268]].length();

      if (isGreaterThan(stringPool[indexTable[269]].length(),
          indexTable[80] ^ indexTable[159])) {
        return null;
      }
    }

    return String.valueOf(builder);
  }

  private static boolean isNullKey(Object key) {
    int flag;
    if (isNull(key)) {
      flag = indexTable[11];
    } else {
      flag = indexTable[1];
    }
    // Only an odd table entry yields true, so the result depends on the low bit of indexTable[11]
    // or indexTable[1].
    return (flag & 1) != 0;
  }

  /**
   * The static tables must be filled before any call, or these lookups throw NullPointerException.
   * Every failure, including bad Base64, a wrong secret or bad padding, is printed and returns
   * null, so callers must handle null.
   */
  private static String decryptAes(String encryptedBase64, String secret) {
    try {
      SecretKeySpec key = new SecretKeySpec(
          MessageDigest.getInstance(stringPool[indexTable[273]])
              .digest(secret.getBytes(StandardCharsets.UTF_8)),
          stringPool[indexTable[274]]);

      Cipher cipher = Cipher.getInstance(stringPool[indexTable[275]]);
      cipher.init(constIndexes[indexTable[22]], key);

      return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static String decryptAesKeyTrimmed(String encryptedBase64, String secret) {
    try {
      SecretKeySpec key = new SecretKeySpec(
          Arrays.copyOf(MessageDigest.getInstance(stringPool[indexTable[276]])
              .digest(secret.getBytes(StandardCharsets.UTF_8)), constIndexes[indexTable[38]]),
          stringPool[indexTable[277]]);

      Cipher cipher = Cipher.getInstance(stringPool[indexTable[278]]);
      cipher.init(constIndexes[indexTable[22]], key);

      return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static String decryptDes(String encryptedBase64, String secret) {
    try {
      SecretKeySpec key = new SecretKeySpec(
          Arrays.copyOf(MessageDigest.getInstance("MD5").digest(secret.getBytes(StandardCharsets.UTF_8)),
              indexTable[37]),
          "DES");

      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(indexTable[22], key);

      return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedBase64.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static boolean isLessThan(int a, int b) {
    return a < b;
  }

  private static boolean isLessThanFlag(int a, int b) {
    int flag;
    if (isLessThan(a, b)) {
      flag = indexTable[11];
    } else {
      flag = indexTable[1];
    }
    return (flag & 1) != 0;
  }

  private static boolean isEqual(int a, int b) {
    return a == b;
  }
}
