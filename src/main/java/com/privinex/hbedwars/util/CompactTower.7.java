package com.privinex.hbedwars.util;

public class CompactTower {

   private static String[] stringTable;

   private static boolean isZero(int n) {
      return n == 0;
   }

   private static boolean isPositive(int n) {
      return n > 0;
   }

   private static boolean isNotPositive(int n) {
      return n <= 0;
   }

   private static int[] constantIndices;

   private static boolean selectFlag(final int n) {
      final int n2 = isZero(n) ? constantIndices[1] : constantIndices[3];
      return (n2 & 1) != 0;
   }

   // Fills the string table with the decoded constants used by this class.
   private static void initStringTable() {
      stringTable = new String[constantIndices[74]];
      stringTable[constantIndices[3]] = decryptString("", "");
      stringTable[constantIndices[1]] = decryptString("", "");
      stringTable[constantIndices[2]] = decryptString("", "");
      stringTable[constantIndices[4]] = decryptString("", "");
      stringTable[constantIndices[0]] = decryptBlowfish("", "");
      stringTable[constantIndices[5]] = decryptDes("", "");
      stringTable[constantIndices[11]] = decryptBlowfish("", "");
      stringTable[constantIndices[12]] = decryptDes("", "");
      stringTable[constantIndices[13]] = decryptString("", "");
      stringTable[constantIndices[14]] = decryptBlowfish("", "");
      stringTable[constantIndices[15]] = decryptString("", "");
      stringTable[constantIndices[16]] = decryptDes("", "");
      stringTable[constantIndices[17]] = decryptDes("", "");
      stringTable[constantIndices[18]] = decryptString("", "");
      stringTable[constantIndices[19]] = decryptDes("", "");
      stringTable[constantIndices[20]] = decryptString("", "");
      stringTable[constantIndices[21]] = decryptDes("", "");
      stringTable[constantIndices[22]] = decryptString("", "");
      stringTable[constantIndices[23]] = decryptDes("", "");
      stringTable[constantIndices[29]] = decryptString("", "");
      stringTable[constantIndices[30]] = decryptBlowfish("", "");
      stringTable[constantIndices[31]] = decryptString("", "");
      stringTable[constantIndices[32]] = decryptString("", "");
      stringTable[constantIndices[34]] = decryptDes("", "");
      stringTable[constantIndices[38]] = decryptBlowfish("", "");
      stringTable[constantIndices[39]] = decryptBlowfish("", "");
      stringTable[constantIndices[40]] = decryptDes("", "");
      stringTable[constantIndices[49]] = decryptDes("", "");
      stringTable[constantIndices[50]] = decryptDes("", "");
      stringTable[constantIndices[51]] = decryptString("", "");
      stringTable[constantIndices[7]] = decryptBlowfish("", "");
      stringTable[constantIndices[52]] = decryptBlowfish("", "");
      stringTable[constantIndices[37]] = decryptString("", "");
      stringTable[constantIndices[53]] = decryptBlowfish("", "");
      stringTable[constantIndices[55]] = decryptBlowfish("", "");
      stringTable[constantIndices[59]] = decryptBlowfish("", "");
      stringTable[constantIndices[60]] = decryptBlowfish("", "");
      stringTable[constantIndices[61]] = decryptDes("", "");
      stringTable[constantIndices[62]] = decryptString("", "");
      stringTable[constantIndices[63]] = decryptBlowfish("", "");
      stringTable[constantIndices[24]] = decryptString("", "");
      stringTable[constantIndices[72]] = decryptString("", "");
      stringTable[constantIndices[73]] = decryptDes("", "");
   }
}
