package com.privinex.hbedwars.api.hooks;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.jetbrains.annotations.NotNull;

public class PlaceholderHook extends PlaceholderExpansion {
   private static int[] nullReportArgs;
   private final BedWars plugin;
   private static int[] constantTable;

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean notEqual(int first, int second) {
      return first != second;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean notSame(Object first, Object second) {
      return first != second;
   }

   // Decodes Base64 text and decrypts it with Blowfish, using the MD5 digest of the second argument as key.
   private static String decryptBlowfish(String key, String salt) {
      try {
         SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(salt.getBytes(StandardCharsets.UTF_8)), "Blowfish");
         Cipher cipherCrypto = Cipher.getInstance("Blowfish");
         // constantTable must be filled before the first call; a missing table or entry throws
         // inside the try, so the call prints a stack trace and returns null.
         cipherCrypto.init(constantTable[22], secretKey);
         return new String(cipherCrypto.doFinal(Base64.getDecoder().decode(key.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   // Picks one of two table entries by the given value and returns its lowest bit.
   private static boolean toFlag(int value) {
      int entry;
      if (isNonZero(value)) {
         entry = constantTable[11];
         "".length();
         if ((0x7e ^ 0x7b) == 0) {
            return ((0xf9 ^ 0x9a) & ~(0x55 ^ 0x36) & 1) != 0;
         }
      } else {
         entry = constantTable[1];
      }
      // Only the lowest bit counts: an entry of 3 gives true, 2 gives false.
      return (entry & 1) != 0;
   }

   @NotNull
   public String getVersion() {
      // The expansion reports the plugin's own declared version.
      String version = this.plugin.getDescription().getVersion();
      return version;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }
}
