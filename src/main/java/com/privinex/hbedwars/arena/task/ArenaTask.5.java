package com.privinex.hbedwars.arena.task;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the waiting time and announcement interval for an arena. Its static tables must be filled
 * before any instance is built, because field initializers read them.
 */
public class ArenaTask {
   private static int[] constants;
   private static String[] taskDuration;
   private int waitingSeconds;
   private final int announcementEveryStart;
   private static String[] strings;
   private static int[] integers;
   /**
    * This runs on every construction and indexes both static arrays. If they are not yet filled,
    * creating an instance throws NullPointerException.
    */
   private int announcementEvery = ArenaTask.constants[ArenaTask.integers[0]];

   public int getAnnouncementEveryStart() {
      return this.announcementEveryStart;
   }

   /**
    * The result is the lowest bit of integers[0] when checkFlagA accepts x, otherwise of
    * integers[1]. Only the parity of those entries matters.
    */
   private static boolean aFlagA(int x) {
      int item;
      if (checkFlagA(x)) {
         item = integers[0];
         "".length();
         if ("  ".length()
               <= ((0x68 ^ 0x47 ^ (0x3a ^ 0x1a)) & (100 + 74 - 55 + 25 ^ 65 + 133 - 87 + 48 ^ -" ".length()))) {
            return ((99 + 121 - 91 + 46 ^ 111 + 137 - 90 + 9) & (0x29 ^ 8 ^ (0x14 ^ 0x3d) ^ -" ".length()) & 1) != 0;
         }
      } else {
         item = integers[1];
      }

      // An odd entry yields true and an even one false. Negative odd values are also true, since
      // -3 & 1 is 1.
      return (item & 1) != 0;
   }

   public int getAnnouncementEvery() {
      return this.announcementEvery;
   }

   // Decrypts a Base64 value with a key taken from the digest of the given password.
   private static String decodeKT(String encrypted, String password) {
      try {
         // The key is the password's digest, cut or zero-padded by Arrays.copyOf to
         // constants[integers[29]] bytes. The password is hashed as UTF-8, so non-ASCII characters
         // change the key.
         SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(strings[integers[71]])
               .digest(password.getBytes(StandardCharsets.UTF_8)),
               constants[integers[29]]), strings[integers[178]]);
         Cipher cipher = Cipher.getInstance(strings[integers[196]]);
         // The first argument is the cipher's operation mode, taken from the table rather than a
         // Cipher constant.
         cipher.init(constants[integers[7]], key);
         // The input is Base64-decoded before decryption, and the plaintext is read back as UTF-8.
         return new String(cipher.doFinal(Base64.getDecoder()
               .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // Any failure is swallowed here: bad Base64, a wrong key, bad padding, an unknown
         // algorithm, or a null argument. The caller receives null instead of an exception.
         e.printStackTrace();
         return null;
      }
   }

   /**
    * This has the same rule as aFlagA, with checkFlagB as the selector. The low bit of integers[0]
    * or integers[1] decides the result.
    */
   private static boolean aFlagB(int x) {
      int item;
      if (checkFlagB(x)) {
         item = integers[0];
         "".length();
         if (-"  ".length() > 0) {
            return ("  ".length() & ("  ".length() ^ -" ".length()) & 1) != 0;
         }
      } else {
         item = integers[1];
      }

      return (item & 1) != 0;
   }

   public void setWaitingSeconds(int waitingSeconds) {
      this.waitingSeconds = waitingSeconds;
   }

   // Fills the decoded string table from the encoded string pairs.
   private static void initTaskDuration() {
      // The table's length comes from constants[integers[110]]. Every slot index below must be
      // less than that, or the loop throws ArrayIndexOutOfBoundsException.
      taskDuration = new String[constants[integers[110]]];
      // Each slot is decoded from a pair of entries in strings by one of three decoders. A slot
      // stays null if no line writes it or if decodeKT fails. When two lines map to the same
      // index, the later write wins.
      taskDuration[constants[integers[1]]] = decodeStep(strings[integers[67]], strings[integers[25]]);
      taskDuration[constants[integers[2]]] = decodeADD(strings[integers[84]], strings[integers[74]]);
      taskDuration[constants[integers[7]]] = decodeStep(strings[integers[197]], strings[integers[61]]);
      taskDuration[constants[integers[12]]] = decodeKT(strings[integers[123]], strings[integers[198]]);
      taskDuration[constants[integers[9]]] = decodeKT(strings[integers[199]], strings[integers[200]]);
      taskDuration[constants[integers[0]]] = decodeKT(strings[integers[132]], strings[integers[57]]);
      taskDuration[constants[integers[27]]] = decodeStep(strings[integers[147]], strings[integers[127]]);
      taskDuration[constants[integers[28]]] = decodeADD(strings[integers[195]], strings[integers[101]]);
      taskDuration[constants[integers[29]]] = decodeKT(strings[integers[47]], strings[integers[137]]);
      taskDuration[constants[integers[33]]] = decodeKT(strings[integers[201]], strings[integers[46]]);
      taskDuration[constants[integers[6]]] = decodeADD(strings[integers[56]], strings[integers[202]]);
      taskDuration[constants[integers[34]]] = decodeKT(strings[integers[89]], strings[integers[120]]);
      taskDuration[constants[integers[35]]] = decodeKT(strings[integers[62]], strings[integers[146]]);
      taskDuration[constants[integers[36]]] = decodeADD(strings[integers[69]], strings[integers[155]]);
      taskDuration[constants[integers[37]]] = decodeKT(strings[integers[63]], strings[integers[105]]);
      taskDuration[constants[integers[38]]] = decodeKT(strings[integers[203]], strings[integers[143]]);
      taskDuration[constants[integers[41]]] = decodeKT(strings[integers[149]], strings[integers[187]]);
      taskDuration[constants[integers[42]]] = decodeKT(strings[integers[150]], strings[integers[194]]);
      taskDuration[constants[integers[44]]] = decodeStep(strings[integers[126]], strings[integers[170]]);
      taskDuration[constants[integers[48]]] = decodeADD(strings[integers[153]], strings[integers[148]]);
      taskDuration[constants[integers[3]]] = decodeKT(strings[integers[40]], strings[integers[204]]);
      taskDuration[constants[integers[4]]] = decodeStep(strings[integers[138]], strings[integers[39]]);
      taskDuration[constants[integers[5]]] = decodeKT(strings[integers[160]], strings[integers[171]]);
      taskDuration[constants[integers[8]]] = decodeStep(strings[integers[205]], strings[integers[206]]);
      taskDuration[constants[integers[10]]] = decodeADD(strings[integers[81]], strings[integers[207]]);
      taskDuration[constants[integers[11]]] = decodeStep(strings[integers[129]], strings[integers[103]]);
      taskDuration[constants[integers[13]]] = decodeADD(strings[integers[116]], strings[integers[172]]);
      taskDuration[constants[integers[14]]] = decodeStep(strings[integers[140]], strings[integers[91]]);
      taskDuration[constants[integers[15]]] = decodeStep(strings[integers[163]], strings[integers[102]]);
      taskDuration[constants[integers[16]]] = decodeADD(strings[integers[106]], strings[integers[175]]);
      taskDuration[constants[integers[17]]] = decodeStep(strings[integers[169]], strings[integers[185]]);
      taskDuration[constants[integers[18]]] = decodeADD(strings[integers[156]], strings[integers[176]]);
      taskDuration[constants[integers[19]]] = decodeKT(strings[integers[208]], strings[integers[86]]);
      taskDuration[constants[integers[30]]] = decodeKT(strings[integers[76]], strings[integers[88]]);
      taskDuration[constants[integers[31]]] = decodeKT(strings[integers[21]], strings[integers[139]]);
      taskDuration[constants[integers[43]]] = decodeADD(strings[integers[122]], strings[integers[75]]);
      taskDuration[constants[integers[49]]] = decodeStep(strings[integers[66]], strings[integers[209]]);
      taskDuration[constants[integers[50]]] = decodeADD(strings[integers[210]], strings[integers[211]]);
      taskDuration[constants[integers[51]]] = decodeStep(strings[integers[186]], strings[integers[136]]);
      taskDuration[constants[integers[52]]] = decodeKT(strings[integers[97]], strings[integers[104]]);
      taskDuration[constants[integers[45]]] = decodeADD(strings[integers[191]], strings[integers[193]]);
      taskDuration[constants[integers[53]]] = decodeKT(strings[integers[168]], strings[integers[212]]);
      taskDuration[constants[integers[26]]] = decodeADD(strings[integers[134]], strings[integers[213]]);
      taskDuration[constants[integers[54]]] = decodeADD(strings[integers[214]], strings[integers[215]]);
      taskDuration[constants[integers[64]]] = decodeKT(strings[integers[100]], strings[integers[216]]);
      taskDuration[constants[integers[23]]] = decodeStep(strings[integers[121]], strings[integers[217]]);
      taskDuration[constants[integers[77]]] = decodeKT(strings[integers[141]], strings[integers[131]]);
      taskDuration[constants[integers[78]]] = decodeKT(strings[integers[145]], strings[integers[162]]);
      taskDuration[constants[integers[79]]] = decodeKT(strings[integers[82]], strings[integers[118]]);
      taskDuration[constants[integers[80]]] = decodeKT(strings[integers[218]], strings[integers[158]]);
      taskDuration[constants[integers[58]]] = decodeADD(strings[integers[219]], strings[integers[220]]);
      taskDuration[constants[integers[85]]] = decodeADD(strings[integers[221]], strings[integers[164]]);
      taskDuration[constants[integers[83]]] = decodeADD(strings[integers[222]], strings[integers[223]]);
      taskDuration[constants[integers[55]]] = decodeADD(strings[integers[224]], strings[integers[225]]);
      taskDuration[constants[integers[72]]] = decodeStep(strings[integers[226]], strings[integers[227]]);
      taskDuration[constants[integers[95]]] = decodeStep(strings[integers[228]], strings[integers[125]]);
      taskDuration[constants[integers[68]]] = decodeADD(strings[integers[229]], strings[integers[167]]);
      taskDuration[constants[integers[96]]] = decodeStep(strings[integers[230]], strings[integers[231]]);
      taskDuration[constants[integers[99]]] = decodeStep(strings[integers[232]], strings[integers[233]]);
      taskDuration[constants[integers[98]]] = decodeStep(strings[integers[161]], strings[integers[234]]);
      taskDuration[constants[integers[152]]] = decodeADD(strings[integers[157]], strings[integers[130]]);
      taskDuration[constants[integers[177]]] = decodeADD(strings[integers[20]], strings[integers[235]]);
   }

   /**
    * This returns 1 when a > b, 0 when they are equal, and -1 otherwise. A NaN on either side
    * therefore gives -1.
    */
   private static int compareBytes(double a, double b) {
      return a > b ? 1 : (a == b ? 0 : -1);
   }

   /**
    * This mirrors compareBytes, except that a NaN on either side gives 1 instead of -1.
    */
   private static int compareNanGreater(double a, double b) {
      return a < b ? -1 : (a == b ? 0 : 1);
   }

   public void setAnnouncementEvery(int announcementEvery) {
      this.announcementEvery = announcementEvery;
   }
}
