package com.privinex.hbedwars.commands;
import org.bukkit.command.CommandExecutor;

/**
 * All four tables are static, so every instance of this command reads the same decoded entries,
 * and a later initStrings call replaces them for all instances at once.
 */
public class SetupCommand implements CommandExecutor {

   /**
    * Holds positions into cipherParams and encodedStrings. It must have at least 178 entries,
    * because initStrings reads up to index 177, and a shorter array throws
    * ArrayIndexOutOfBoundsException partway through.
    */
   private static int[] indexTable;
   /**
    * Supplies both the length of decodedStrings and the slot number for each decoded entry. Every
    * value read through indexTable must be a non-negative int within the bounds of whichever array
    * it indexes.
    */
   private static int[] cipherParams;
   /**
    * Consumed two at a time: each pair becomes the two arguments of one decoder call, and the
    * pairing is fixed by consecutive indexTable positions.
    */
   private static String[] encodedStrings;
   /**
    * Written only by initStrings. It remains null until that runs, and it is rebuilt from scratch
    * on every call.
    */
   private static String[] decodedStrings;

   // Decodes each pair of encoded entries into the decoded string table.
   private static void initStrings() {
      // The new array replaces decodedStrings before any entry is decoded. If a decoder throws,
      // the field keeps this array with every later slot still null; the previous contents are not
      // restored. Its length is cipherParams[indexTable[3]], so every slot number produced below
      // must be smaller than that.
      decodedStrings = new String[cipherParams[indexTable[3]]];
      // Each destination is the result of two lookups, indexTable and then cipherParams. If two
      // lines resolve to the same slot, the later assignment overwrites the earlier one. A slot
      // that no line resolves to stays null.
      decodedStrings[cipherParams[indexTable[1]]] = decryptBlowfishTable(
         encodedStrings[indexTable[2]], encodedStrings[indexTable[1]]
      );
      decodedStrings[cipherParams[indexTable[2]]] = xorDecode2(
         encodedStrings[indexTable[4]], encodedStrings[indexTable[5]]
      );
      decodedStrings[cipherParams[indexTable[5]]] = decryptBlowfishTable(
         encodedStrings[indexTable[6]], encodedStrings[indexTable[7]]
      );
      decodedStrings[cipherParams[indexTable[6]]] = decryptBlowfishTable(
         encodedStrings[indexTable[8]], encodedStrings[indexTable[9]]
      );
      decodedStrings[cipherParams[indexTable[7]]] = xorDecode2(
         encodedStrings[indexTable[10]], encodedStrings[indexTable[11]]
      );
      decodedStrings[cipherParams[indexTable[8]]] = decryptAes(
         encodedStrings[indexTable[12]], encodedStrings[indexTable[13]]
      );
      decodedStrings[cipherParams[indexTable[9]]] = decryptAes(
         encodedStrings[indexTable[14]], encodedStrings[indexTable[15]]
      );
      decodedStrings[cipherParams[indexTable[10]]] = xorDecode2(
         encodedStrings[indexTable[16]], encodedStrings[indexTable[17]]
      );
      decodedStrings[cipherParams[indexTable[11]]] = decryptAes(
         encodedStrings[indexTable[18]], encodedStrings[indexTable[19]]
      );
      decodedStrings[cipherParams[indexTable[12]]] = xorDecode2(
         encodedStrings[indexTable[20]], encodedStrings[indexTable[21]]
      );
      decodedStrings[cipherParams[indexTable[13]]] = decryptBlowfishTable(
         encodedStrings[indexTable[22]], encodedStrings[indexTable[23]]
      );
      decodedStrings[cipherParams[indexTable[14]]] = decryptBlowfishTable(
         encodedStrings[indexTable[24]], encodedStrings[indexTable[25]]
      );
      decodedStrings[cipherParams[indexTable[15]]] = decryptBlowfishTable(
         encodedStrings[indexTable[26]], encodedStrings[indexTable[27]]
      );
      decodedStrings[cipherParams[indexTable[16]]] = decryptAes(
         encodedStrings[indexTable[28]], encodedStrings[indexTable[29]]
      );
      decodedStrings[cipherParams[indexTable[17]]] = decryptAes(
         encodedStrings[indexTable[30]], encodedStrings[indexTable[31]]
      );
      decodedStrings[cipherParams[indexTable[19]]] = decryptBlowfishTable(
         encodedStrings[indexTable[32]], encodedStrings[indexTable[33]]
      );
      decodedStrings[cipherParams[indexTable[20]]] = decryptAes(
         encodedStrings[indexTable[34]], encodedStrings[indexTable[35]]
      );
      decodedStrings[cipherParams[indexTable[21]]] = decryptAes(
         encodedStrings[indexTable[36]], encodedStrings[indexTable[37]]
      );
      decodedStrings[cipherParams[indexTable[22]]] = decryptBlowfishTable(
         encodedStrings[indexTable[38]], encodedStrings[indexTable[39]]
      );
      decodedStrings[cipherParams[indexTable[23]]] = decryptAes(
         encodedStrings[indexTable[40]], encodedStrings[indexTable[0]]
      );
      // Destination entries are not visited in index order. Here indexTable[18] comes after
      // indexTable[23], and indexTable[0] comes after indexTable[40]. Reordering lines changes
      // which write wins only when two destinations collide.
      decodedStrings[cipherParams[indexTable[18]]] = decryptAes(
         encodedStrings[indexTable[41]], encodedStrings[indexTable[42]]
      );
      decodedStrings[cipherParams[indexTable[24]]] = decryptAes(
         encodedStrings[indexTable[43]], encodedStrings[indexTable[44]]
      );
      decodedStrings[cipherParams[indexTable[25]]] = xorDecode2(
         encodedStrings[indexTable[45]], encodedStrings[indexTable[46]]
      );
      decodedStrings[cipherParams[indexTable[26]]] = decryptBlowfishTable(
         encodedStrings[indexTable[47]], encodedStrings[indexTable[48]]
      );
      decodedStrings[cipherParams[indexTable[27]]] = decryptAes(
         encodedStrings[indexTable[49]], encodedStrings[indexTable[50]]
      );
      decodedStrings[cipherParams[indexTable[28]]] = decryptBlowfishTable(
         encodedStrings[indexTable[51]], encodedStrings[indexTable[52]]
      );
      decodedStrings[cipherParams[indexTable[29]]] = decryptBlowfishTable(
         encodedStrings[indexTable[53]], encodedStrings[indexTable[54]]
      );
      decodedStrings[cipherParams[indexTable[30]]] = decryptBlowfishTable(
         encodedStrings[indexTable[55]], encodedStrings[indexTable[56]]
      );
      decodedStrings[cipherParams[indexTable[31]]] = decryptBlowfishTable(
         encodedStrings[indexTable[57]], encodedStrings[indexTable[58]]
      );
      decodedStrings[cipherParams[indexTable[32]]] = decryptAes(
         encodedStrings[indexTable[59]], encodedStrings[indexTable[60]]
      );
      decodedStrings[cipherParams[indexTable[33]]] = decryptBlowfishTable(
         encodedStrings[indexTable[61]], encodedStrings[indexTable[62]]
      );
      decodedStrings[cipherParams[indexTable[34]]] = xorDecode2(
         encodedStrings[indexTable[63]], encodedStrings[indexTable[64]]
      );
      decodedStrings[cipherParams[indexTable[35]]] = decryptBlowfishTable(
         encodedStrings[indexTable[65]], encodedStrings[indexTable[66]]
      );
      decodedStrings[cipherParams[indexTable[36]]] = decryptAes(
         encodedStrings[indexTable[67]], encodedStrings[indexTable[68]]
      );
      decodedStrings[cipherParams[indexTable[37]]] = decryptAes(
         encodedStrings[indexTable[69]], encodedStrings[indexTable[70]]
      );
      decodedStrings[cipherParams[indexTable[38]]] = decryptBlowfishTable(
         encodedStrings[indexTable[71]], encodedStrings[indexTable[72]]
      );
      decodedStrings[cipherParams[indexTable[39]]] = decryptAes(
         encodedStrings[indexTable[73]], encodedStrings[indexTable[74]]
      );
      decodedStrings[cipherParams[indexTable[40]]] = decryptBlowfishTable(
         encodedStrings[indexTable[75]], encodedStrings[indexTable[76]]
      );
      decodedStrings[cipherParams[indexTable[0]]] = decryptBlowfishTable(
         encodedStrings[indexTable[77]], encodedStrings[indexTable[78]]
      );
      decodedStrings[cipherParams[indexTable[41]]] = xorDecode2(
         encodedStrings[indexTable[79]], encodedStrings[indexTable[80]]
      );
      decodedStrings[cipherParams[indexTable[42]]] = xorDecode2(
         encodedStrings[indexTable[81]], encodedStrings[indexTable[82]]
      );
      decodedStrings[cipherParams[indexTable[43]]] = xorDecode2(
         encodedStrings[indexTable[83]], encodedStrings[indexTable[84]]
      );
      decodedStrings[cipherParams[indexTable[44]]] = decryptBlowfishTable(
         encodedStrings[indexTable[85]], encodedStrings[indexTable[86]]
      );
      decodedStrings[cipherParams[indexTable[45]]] = xorDecode2(
         encodedStrings[indexTable[87]], encodedStrings[indexTable[88]]
      );
      decodedStrings[cipherParams[indexTable[46]]] = decryptBlowfishTable(
         encodedStrings[indexTable[89]], encodedStrings[indexTable[90]]
      );
      decodedStrings[cipherParams[indexTable[47]]] = xorDecode2(
         encodedStrings[indexTable[3]], encodedStrings[indexTable[91]]
      );
      decodedStrings[cipherParams[indexTable[48]]] = decryptAes(
         encodedStrings[indexTable[92]], encodedStrings[indexTable[93]]
      );
      decodedStrings[cipherParams[indexTable[49]]] = decryptBlowfishTable(
         encodedStrings[indexTable[94]], encodedStrings[indexTable[95]]
      );
      decodedStrings[cipherParams[indexTable[50]]] = decryptBlowfishTable(
         encodedStrings[indexTable[96]], encodedStrings[indexTable[97]]
      );
      decodedStrings[cipherParams[indexTable[51]]] = decryptAes(
         encodedStrings[indexTable[98]], encodedStrings[indexTable[99]]
      );
      decodedStrings[cipherParams[indexTable[52]]] = decryptAes(
         encodedStrings[indexTable[100]], encodedStrings[indexTable[101]]
      );
      decodedStrings[cipherParams[indexTable[53]]] = xorDecode2(
         encodedStrings[indexTable[102]], encodedStrings[indexTable[103]]
      );
      decodedStrings[cipherParams[indexTable[54]]] = decryptAes(
         encodedStrings[indexTable[104]], encodedStrings[indexTable[105]]
      );
      decodedStrings[cipherParams[indexTable[55]]] = decryptAes(
         encodedStrings[indexTable[106]], encodedStrings[indexTable[107]]
      );
      decodedStrings[cipherParams[indexTable[56]]] = xorDecode2(
         encodedStrings[indexTable[108]], encodedStrings[indexTable[109]]
      );
      decodedStrings[cipherParams[indexTable[57]]] = decryptAes(
         encodedStrings[indexTable[110]], encodedStrings[indexTable[111]]
      );
      decodedStrings[cipherParams[indexTable[58]]] = decryptAes(
         encodedStrings[indexTable[112]], encodedStrings[indexTable[113]]
      );
      decodedStrings[cipherParams[indexTable[59]]] = decryptAes(
         encodedStrings[indexTable[114]], encodedStrings[indexTable[115]]
      );
      decodedStrings[cipherParams[indexTable[60]]] = decryptAes(
         encodedStrings[indexTable[116]], encodedStrings[indexTable[117]]
      );
      decodedStrings[cipherParams[indexTable[61]]] = xorDecode2(
         encodedStrings[indexTable[118]], encodedStrings[indexTable[119]]
      );
      decodedStrings[cipherParams[indexTable[62]]] = xorDecode2(
         encodedStrings[indexTable[120]], encodedStrings[indexTable[121]]
      );
      decodedStrings[cipherParams[indexTable[63]]] = decryptAes(
         encodedStrings[indexTable[122]], encodedStrings[indexTable[123]]
      );
      decodedStrings[cipherParams[indexTable[64]]] = decryptBlowfishTable(
         encodedStrings[indexTable[124]], encodedStrings[indexTable[125]]
      );
      decodedStrings[cipherParams[indexTable[65]]] = xorDecode2(
         encodedStrings[indexTable[126]], encodedStrings[indexTable[127]]
      );
      decodedStrings[cipherParams[indexTable[66]]] = decryptAes(
         encodedStrings[indexTable[128]], encodedStrings[indexTable[129]]
      );
      decodedStrings[cipherParams[indexTable[67]]] = decryptAes(
         encodedStrings[indexTable[130]], encodedStrings[indexTable[131]]
      );
      decodedStrings[cipherParams[indexTable[68]]] = decryptAes(
         encodedStrings[indexTable[132]], encodedStrings[indexTable[133]]
      );
      decodedStrings[cipherParams[indexTable[69]]] = decryptBlowfishTable(
         encodedStrings[indexTable[134]], encodedStrings[indexTable[135]]
      );
      decodedStrings[cipherParams[indexTable[70]]] = xorDecode2(
         encodedStrings[indexTable[136]], encodedStrings[indexTable[137]]
      );
      decodedStrings[cipherParams[indexTable[71]]] = xorDecode2(
         encodedStrings[indexTable[138]], encodedStrings[indexTable[139]]
      );
      decodedStrings[cipherParams[indexTable[72]]] = xorDecode2(
         encodedStrings[indexTable[140]], encodedStrings[indexTable[141]]
      );
      decodedStrings[cipherParams[indexTable[73]]] = decryptAes(
         encodedStrings[indexTable[142]], encodedStrings[indexTable[143]]
      );
      decodedStrings[cipherParams[indexTable[74]]] = decryptBlowfishTable(
         encodedStrings[indexTable[144]], encodedStrings[indexTable[145]]
      );
      decodedStrings[cipherParams[indexTable[75]]] = xorDecode2(
         encodedStrings[indexTable[146]], encodedStrings[indexTable[147]]
      );
      decodedStrings[cipherParams[indexTable[76]]] = decryptBlowfishTable(
         encodedStrings[indexTable[148]], encodedStrings[indexTable[149]]
      );
      decodedStrings[cipherParams[indexTable[77]]] = decryptBlowfishTable(
         encodedStrings[indexTable[150]], encodedStrings[indexTable[151]]
      );
      decodedStrings[cipherParams[indexTable[78]]] = xorDecode2(
         encodedStrings[indexTable[152]], encodedStrings[indexTable[153]]
      );
      decodedStrings[cipherParams[indexTable[79]]] = decryptBlowfishTable(
         encodedStrings[indexTable[154]], encodedStrings[indexTable[155]]
      );
      decodedStrings[cipherParams[indexTable[80]]] = decryptBlowfishTable(
         encodedStrings[indexTable[156]], encodedStrings[indexTable[157]]
      );
      decodedStrings[cipherParams[indexTable[81]]] = decryptAes(
         encodedStrings[indexTable[158]], encodedStrings[indexTable[159]]
      );
      decodedStrings[cipherParams[indexTable[82]]] = decryptAes(
         encodedStrings[indexTable[160]], encodedStrings[indexTable[161]]
      );
      decodedStrings[cipherParams[indexTable[83]]] = decryptBlowfishTable(
         encodedStrings[indexTable[162]], encodedStrings[indexTable[163]]
      );
      decodedStrings[cipherParams[indexTable[84]]] = decryptAes(
         encodedStrings[indexTable[164]], encodedStrings[indexTable[165]]
      );
      decodedStrings[cipherParams[indexTable[85]]] = decryptAes(
         encodedStrings[indexTable[166]], encodedStrings[indexTable[167]]
      );
      decodedStrings[cipherParams[indexTable[86]]] = decryptBlowfishTable(
         encodedStrings[indexTable[168]], encodedStrings[indexTable[169]]
      );
      decodedStrings[cipherParams[indexTable[87]]] = decryptBlowfishTable(
         encodedStrings[indexTable[170]], encodedStrings[indexTable[171]]
      );
      decodedStrings[cipherParams[indexTable[88]]] = xorDecode2(
         encodedStrings[indexTable[172]], encodedStrings[indexTable[173]]
      );
      decodedStrings[cipherParams[indexTable[89]]] = xorDecode2(
         encodedStrings[indexTable[174]], encodedStrings[indexTable[175]]
      );
      decodedStrings[cipherParams[indexTable[90]]] = decryptBlowfishTable(
         encodedStrings[indexTable[176]], encodedStrings[indexTable[177]]
      );
   }
}
