package com.privinex.hbedwars.shop;

import org.bukkit.event.Listener;

/**
 * Implements Bukkit's Listener. The static arrays below are shared by every instance and are
 * filled once per class, not per object.
 */
public class ShopManager implements Listener {
   /**
    * Holds the encoded texts together with their keys. Each decoding call reads two of these
    * entries, chosen through constants.
    */
   private static String[] encodedStrings;
   /**
    * Maps a constant to a slot in strings. One entry also fixes the length of strings on line 14.
    */
   private static int[] stringIndices;
   /**
    * Filled only by initStrings. Slots that no line writes stay null, and so do slots after a
    * decoder that throws.
    */
   private static String[] strings;
   /**
    * Shared pool of indices for all three arrays. A single entry may serve as a slot selector and
    * as an encodedStrings position, so edits here ripple through both.
    */
   private static int[] constants;

   // Decodes the encoded entries into the string table; each entry uses one of three decoders with its own key.
   private static void initStrings() {
      // The table's length is read through two lookups, so every slot index chosen below must come
      // out smaller than it, or the store throws ArrayIndexOutOfBoundsException. constants and
      // stringIndices must already be filled before this runs, or the first line fails with a
      // NullPointerException.
      strings = new String[stringIndices[constants[96]]];
      // Each line reads two positions from encodedStrings and hands them to one decoder. The
      // decoder's result goes into the slot that stringIndices picks through a constant. The same
      // constant can pick an encodedStrings position on one line and a slot on another. Here
      // constants[31] and constants[32] are positions, and on lines 102 and 103 they pick slots.
      // Changing one entry of constants therefore moves both uses at once.
      strings[stringIndices[constants[1]]] = decryptAes(encodedStrings[constants[31]], encodedStrings[constants[32]]);
      strings[stringIndices[constants[0]]] = xorBase64Decode(encodedStrings[constants[35]], encodedStrings[constants[37]]);
      strings[stringIndices[constants[20]]] = decryptAes(encodedStrings[constants[38]], encodedStrings[constants[39]]);
      strings[stringIndices[constants[22]]] = decryptAes(encodedStrings[constants[40]], encodedStrings[constants[41]]);
      strings[stringIndices[constants[33]]] = decodeValue(encodedStrings[constants[48]], encodedStrings[constants[107]]);
      strings[stringIndices[constants[36]]] = decodeValue(encodedStrings[constants[66]], encodedStrings[constants[95]]);
      strings[stringIndices[constants[12]]] = decodeValue(encodedStrings[constants[147]], encodedStrings[constants[148]]);
      strings[stringIndices[constants[42]]] = decodeValue(encodedStrings[constants[149]], encodedStrings[constants[150]]);
      strings[stringIndices[constants[50]]] = xorBase64Decode(encodedStrings[constants[140]], encodedStrings[constants[139]]);
      strings[stringIndices[constants[51]]] = decodeValue(encodedStrings[constants[143]], encodedStrings[constants[144]]);
      strings[stringIndices[constants[53]]] = decryptAes(encodedStrings[constants[145]], encodedStrings[constants[146]]);
      strings[stringIndices[constants[54]]] = decryptAes(encodedStrings[constants[132]], encodedStrings[constants[151]]);
      strings[stringIndices[constants[55]]] = decodeValue(encodedStrings[constants[152]], encodedStrings[constants[153]]);
      // constants[96] also sized the table on line 14. Here it only picks a position in
      // encodedStrings, so the table length and this read depend on the same constant.
      strings[stringIndices[constants[49]]] = decryptAes(encodedStrings[constants[96]], encodedStrings[constants[154]]);
      strings[stringIndices[constants[56]]] = decodeValue(encodedStrings[constants[155]], encodedStrings[constants[121]]);
      strings[stringIndices[constants[57]]] = decryptAes(encodedStrings[constants[81]], encodedStrings[constants[156]]);
      strings[stringIndices[constants[58]]] = decodeValue(encodedStrings[constants[157]], encodedStrings[constants[158]]);
      strings[stringIndices[constants[61]]] = decodeValue(encodedStrings[constants[159]], encodedStrings[constants[113]]);
      strings[stringIndices[constants[62]]] = decryptAes(encodedStrings[constants[160]], encodedStrings[constants[161]]);
      strings[stringIndices[constants[43]]] = xorBase64Decode(encodedStrings[constants[162]], encodedStrings[constants[131]]);
      strings[stringIndices[constants[63]]] = decryptAes(encodedStrings[constants[163]], encodedStrings[constants[75]]);
      strings[stringIndices[constants[52]]] = xorBase64Decode(encodedStrings[constants[164]], encodedStrings[constants[165]]);
      strings[stringIndices[constants[64]]] = xorBase64Decode(encodedStrings[constants[80]], encodedStrings[constants[133]]);
      strings[stringIndices[constants[65]]] = decryptAes(encodedStrings[constants[166]], encodedStrings[constants[167]]);
      strings[stringIndices[constants[71]]] = decodeValue(encodedStrings[constants[168]], encodedStrings[constants[169]]);
      strings[stringIndices[constants[72]]] = decodeValue(encodedStrings[constants[170]], encodedStrings[constants[171]]);
      strings[stringIndices[constants[73]]] = xorBase64Decode(encodedStrings[constants[172]], encodedStrings[constants[118]]);
      strings[stringIndices[constants[46]]] = decodeValue(encodedStrings[constants[142]], encodedStrings[constants[173]]);
      strings[stringIndices[constants[83]]] = decodeValue(encodedStrings[constants[120]], encodedStrings[constants[174]]);
      strings[stringIndices[constants[79]]] = xorBase64Decode(encodedStrings[constants[68]], encodedStrings[constants[175]]);
      strings[stringIndices[constants[84]]] = decryptAes(encodedStrings[constants[82]], encodedStrings[constants[176]]);
      strings[stringIndices[constants[85]]] = decryptAes(encodedStrings[constants[177]], encodedStrings[constants[178]]);
      strings[stringIndices[constants[86]]] = decryptAes(encodedStrings[constants[179]], encodedStrings[constants[70]]);
      strings[stringIndices[constants[87]]] = decryptAes(encodedStrings[constants[136]], encodedStrings[constants[180]]);
      strings[stringIndices[constants[88]]] = decodeValue(encodedStrings[constants[181]], encodedStrings[constants[109]]);
      strings[stringIndices[constants[47]]] = decryptAes(encodedStrings[constants[77]], encodedStrings[constants[182]]);
      strings[stringIndices[constants[34]]] = xorBase64Decode(encodedStrings[constants[183]], encodedStrings[constants[101]]);
      strings[stringIndices[constants[90]]] = decryptAes(encodedStrings[constants[94]], encodedStrings[constants[184]]);
      strings[stringIndices[constants[91]]] = decryptAes(encodedStrings[constants[134]], encodedStrings[constants[185]]);
      strings[stringIndices[constants[97]]] = decodeValue(encodedStrings[constants[135]], encodedStrings[constants[186]]);
      strings[stringIndices[constants[98]]] = xorBase64Decode(encodedStrings[constants[102]], encodedStrings[constants[187]]);
      strings[stringIndices[constants[99]]] = decryptAes(encodedStrings[constants[188]], encodedStrings[constants[189]]);
      strings[stringIndices[constants[100]]] = decryptAes(encodedStrings[constants[67]], encodedStrings[constants[190]]);
      strings[stringIndices[constants[74]]] = decryptAes(encodedStrings[constants[106]], encodedStrings[constants[124]]);
      strings[stringIndices[constants[44]]] = decodeValue(encodedStrings[constants[191]], encodedStrings[constants[192]]);
      strings[stringIndices[constants[103]]] = decodeValue(encodedStrings[constants[193]], encodedStrings[constants[60]]);
      strings[stringIndices[constants[110]]] = decodeValue(encodedStrings[constants[194]], encodedStrings[constants[138]]);
      strings[stringIndices[constants[111]]] = decryptAes(encodedStrings[constants[195]], encodedStrings[constants[196]]);
      strings[stringIndices[constants[112]]] = decryptAes(encodedStrings[constants[197]], encodedStrings[constants[198]]);
      strings[stringIndices[constants[93]]] = decryptAes(encodedStrings[constants[199]], encodedStrings[constants[200]]);
      strings[stringIndices[constants[114]]] = decodeValue(encodedStrings[constants[201]], encodedStrings[constants[14]]);
      strings[stringIndices[constants[115]]] = decryptAes(encodedStrings[constants[202]], encodedStrings[constants[119]]);
      strings[stringIndices[constants[116]]] = xorBase64Decode(encodedStrings[constants[203]], encodedStrings[constants[204]]);
      strings[stringIndices[constants[117]]] = xorBase64Decode(encodedStrings[constants[205]], encodedStrings[constants[206]]);
      strings[stringIndices[constants[2]]] = decryptAes(encodedStrings[constants[207]], encodedStrings[constants[208]]);
      strings[stringIndices[constants[122]]] = decodeValue(encodedStrings[constants[209]], encodedStrings[constants[210]]);
      strings[stringIndices[constants[125]]] = decodeValue(encodedStrings[constants[211]], encodedStrings[constants[212]]);
      strings[stringIndices[constants[78]]] = xorBase64Decode(encodedStrings[constants[213]], encodedStrings[constants[214]]);
      strings[stringIndices[constants[126]]] = decryptAes(encodedStrings[constants[215]], encodedStrings[constants[216]]);
      strings[stringIndices[constants[127]]] = decodeValue(encodedStrings[constants[123]], encodedStrings[constants[217]]);
      strings[stringIndices[constants[128]]] = decryptAes(encodedStrings[constants[137]], encodedStrings[constants[218]]);
      strings[stringIndices[constants[108]]] = decryptAes(encodedStrings[constants[219]], encodedStrings[constants[220]]);
      strings[stringIndices[constants[129]]] = xorBase64Decode(encodedStrings[constants[221]], encodedStrings[constants[222]]);
      strings[stringIndices[constants[130]]] = xorBase64Decode(encodedStrings[constants[223]], encodedStrings[constants[224]]);
      strings[stringIndices[constants[3]]] = decodeValue(encodedStrings[constants[225]], encodedStrings[constants[226]]);
      strings[stringIndices[constants[4]]] = decryptAes(encodedStrings[constants[227]], encodedStrings[constants[104]]);
      strings[stringIndices[constants[5]]] = decryptAes(encodedStrings[constants[228]], encodedStrings[constants[105]]);
      strings[stringIndices[constants[6]]] = decryptAes(encodedStrings[constants[229]], encodedStrings[constants[141]]);
      strings[stringIndices[constants[7]]] = xorBase64Decode(encodedStrings[constants[230]], encodedStrings[constants[76]]);
      strings[stringIndices[constants[8]]] = decodeValue(encodedStrings[constants[231]], encodedStrings[constants[232]]);
      strings[stringIndices[constants[9]]] = decodeValue(encodedStrings[constants[233]], encodedStrings[constants[234]]);
      strings[stringIndices[constants[10]]] = decryptAes(encodedStrings[constants[235]], encodedStrings[constants[236]]);
      strings[stringIndices[constants[11]]] = decryptAes(encodedStrings[constants[237]], encodedStrings[constants[238]]);
      strings[stringIndices[constants[15]]] = xorBase64Decode(encodedStrings[constants[239]], encodedStrings[constants[240]]);
      strings[stringIndices[constants[16]]] = xorBase64Decode(encodedStrings[constants[241]], encodedStrings[constants[242]]);
      strings[stringIndices[constants[17]]] = decodeValue(encodedStrings[constants[243]], encodedStrings[constants[244]]);
      strings[stringIndices[constants[18]]] = decryptAes(encodedStrings[constants[245]], encodedStrings[constants[59]]);
      strings[stringIndices[constants[19]]] = xorBase64Decode(encodedStrings[constants[246]], encodedStrings[constants[247]]);
      strings[stringIndices[constants[21]]] = decryptAes(encodedStrings[constants[248]], encodedStrings[constants[249]]);
      strings[stringIndices[constants[23]]] = xorBase64Decode(encodedStrings[constants[13]], encodedStrings[constants[250]]);
      strings[stringIndices[constants[24]]] = decryptAes(encodedStrings[constants[251]], encodedStrings[constants[69]]);
      strings[stringIndices[constants[25]]] = decodeValue(encodedStrings[constants[252]], encodedStrings[constants[253]]);
      strings[stringIndices[constants[26]]] = xorBase64Decode(encodedStrings[constants[254]], encodedStrings[constants[255]]);
      strings[stringIndices[constants[27]]] = decodeValue(encodedStrings[constants[256]], encodedStrings[constants[257]]);
      strings[stringIndices[constants[28]]] = xorBase64Decode(encodedStrings[constants[258]], encodedStrings[constants[259]]);
      strings[stringIndices[constants[29]]] = decodeValue(encodedStrings[constants[260]], encodedStrings[constants[261]]);
      strings[stringIndices[constants[30]]] = decodeValue(encodedStrings[constants[262]], encodedStrings[constants[263]]);
      // From here to the end, the slots are picked by the constants that lines 15 to 27 used as
      // encodedStrings positions, in the same order. Lines 102 and 103 use 31 and 32, lines 104
      // and 105 use 35 and 37, and so on up to 152 and 153. Reordering either block breaks that
      // pairing and puts values into different slots.
      strings[stringIndices[constants[31]]] = decodeValue(encodedStrings[constants[264]], encodedStrings[constants[265]]);
      strings[stringIndices[constants[32]]] = decryptAes(encodedStrings[constants[266]], encodedStrings[constants[267]]);
      strings[stringIndices[constants[35]]] = xorBase64Decode(encodedStrings[constants[268]], encodedStrings[constants[269]]);
      strings[stringIndices[constants[37]]] = decodeValue(encodedStrings[constants[270]], encodedStrings[constants[271]]);
      strings[stringIndices[constants[38]]] = xorBase64Decode(encodedStrings[constants[272]], encodedStrings[constants[273]]);
      strings[stringIndices[constants[39]]] = decryptAes(encodedStrings[constants[274]], encodedStrings[constants[275]]);
      strings[stringIndices[constants[40]]] = xorBase64Decode(encodedStrings[constants[276]], encodedStrings[constants[277]]);
      strings[stringIndices[constants[41]]] = decodeValue(encodedStrings[constants[278]], encodedStrings[constants[279]]);
      strings[stringIndices[constants[48]]] = decryptAes(encodedStrings[constants[280]], encodedStrings[constants[281]]);
      strings[stringIndices[constants[107]]] = decryptAes(encodedStrings[constants[282]], encodedStrings[constants[283]]);
      strings[stringIndices[constants[66]]] = decryptAes(encodedStrings[constants[284]], encodedStrings[constants[285]]);
      strings[stringIndices[constants[95]]] = xorBase64Decode(encodedStrings[constants[286]], encodedStrings[constants[287]]);
      strings[stringIndices[constants[147]]] = xorBase64Decode(encodedStrings[constants[288]], encodedStrings[constants[289]]);
      strings[stringIndices[constants[148]]] = decryptAes(encodedStrings[constants[290]], encodedStrings[constants[291]]);
      strings[stringIndices[constants[149]]] = decryptAes(encodedStrings[constants[292]], encodedStrings[constants[293]]);
      strings[stringIndices[constants[150]]] = decryptAes(encodedStrings[constants[294]], encodedStrings[constants[295]]);
      strings[stringIndices[constants[140]]] = decryptAes(encodedStrings[constants[296]], encodedStrings[constants[297]]);
      strings[stringIndices[constants[139]]] = xorBase64Decode(encodedStrings[constants[298]], encodedStrings[constants[299]]);
      strings[stringIndices[constants[143]]] = decryptAes(encodedStrings[constants[300]], encodedStrings[constants[301]]);
      strings[stringIndices[constants[144]]] = decodeValue(encodedStrings[constants[302]], encodedStrings[constants[303]]);
      strings[stringIndices[constants[145]]] = xorBase64Decode(encodedStrings[constants[304]], encodedStrings[constants[305]]);
      strings[stringIndices[constants[146]]] = xorBase64Decode(encodedStrings[constants[306]], encodedStrings[constants[307]]);
      strings[stringIndices[constants[132]]] = decryptAes(encodedStrings[constants[308]], encodedStrings[constants[309]]);
      strings[stringIndices[constants[151]]] = xorBase64Decode(encodedStrings[constants[310]], encodedStrings[constants[311]]);
      strings[stringIndices[constants[152]]] = xorBase64Decode(encodedStrings[constants[312]], encodedStrings[constants[313]]);
      strings[stringIndices[constants[153]]] = decodeValue(encodedStrings[constants[314]], encodedStrings[constants[315]]);
   }
}
