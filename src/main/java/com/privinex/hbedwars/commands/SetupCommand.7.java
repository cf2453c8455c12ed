package com.privinex.hbedwars.commands;
import org.bukkit.command.CommandExecutor;

public class SetupCommand implements CommandExecutor {
    private static int[] indexTable;
    private static String[] encodedStrings;

    // Decodes every string constant of the command into its slot; slots are addressed through indexTable.
    private static void initLookupStrings() {
        encodedStrings = new String[indexTable[324]];
        encodedStrings[indexTable[2]] = xorDecode("", "");
        encodedStrings[indexTable[1]] = xorDecode("", "");
        encodedStrings[indexTable[4]] = xorDecode("", "");
        encodedStrings[indexTable[5]] = decryptDes("", "");
        encodedStrings[indexTable[6]] = decryptBlowfish("", "");
        encodedStrings[indexTable[7]] = decryptBlowfish("", "");
        encodedStrings[indexTable[8]] = decryptDes("", "");
        encodedStrings[indexTable[9]] = xorDecode("", "");
        encodedStrings[indexTable[10]] = xorDecode("", "");
        encodedStrings[indexTable[11]] = xorDecode("", "");
        encodedStrings[indexTable[12]] = xorDecode("", "");
        encodedStrings[indexTable[13]] = xorDecode("", "");
        encodedStrings[indexTable[14]] = xorDecode("", "");
        encodedStrings[indexTable[15]] = decryptBlowfish("", "");
        encodedStrings[indexTable[16]] = decryptDes("", "");
        encodedStrings[indexTable[17]] = decryptDes("", "");
        encodedStrings[indexTable[18]] = decryptBlowfish("", "");
        encodedStrings[indexTable[19]] = decryptDes("", "");
        encodedStrings[indexTable[20]] = decryptDes("", "");
        encodedStrings[indexTable[21]] = xorDecode("", "");
        encodedStrings[indexTable[22]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[23]] = xorDecode("", "");
        encodedStrings[indexTable[24]] = xorDecode("",
                "");
        encodedStrings[indexTable[25]] = xorDecode("", "");
        encodedStrings[indexTable[26]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[27]] = decryptBlowfish("", "");
        encodedStrings[indexTable[28]] = decryptDes("",
                "");
        encodedStrings[indexTable[29]] = xorDecode("", "");
        encodedStrings[indexTable[30]] = decryptDes("",
                "");
        encodedStrings[indexTable[31]] = decryptBlowfish("", "");
        encodedStrings[indexTable[32]] = xorDecode("", "");
        encodedStrings[indexTable[33]] = xorDecode("", "");
        encodedStrings[indexTable[34]] = xorDecode("", "");
        encodedStrings[indexTable[35]] = decryptBlowfish("", "");
        encodedStrings[indexTable[36]] = decryptDes("",
                "");
        encodedStrings[indexTable[37]] = decryptBlowfish("", "");
        encodedStrings[indexTable[38]] = decryptDes("", "");
        encodedStrings[indexTable[39]] = xorDecode("", "");
        encodedStrings[indexTable[40]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[0]] = xorDecode("", "");
        encodedStrings[indexTable[41]] = decryptDes("",
                "");
        encodedStrings[indexTable[42]] = decryptBlowfish("", "");
        encodedStrings[indexTable[43]] = xorDecode("", "");
        encodedStrings[indexTable[44]] = xorDecode("", "");
        encodedStrings[indexTable[45]] = xorDecode("",
                "");
        encodedStrings[indexTable[46]] = xorDecode("", "");
        encodedStrings[indexTable[47]] = decryptDes("",
                "");
        encodedStrings[indexTable[48]] = decryptDes("", "");
        encodedStrings[indexTable[49]] = decryptDes("", "");
        encodedStrings[indexTable[50]] = xorDecode("", "");
        encodedStrings[indexTable[51]] = decryptDes("",
                "");
        encodedStrings[indexTable[52]] = decryptDes("", "");
        encodedStrings[indexTable[53]] = decryptDes("",
                "");
        encodedStrings[indexTable[54]] = decryptBlowfish("", "");
        encodedStrings[indexTable[55]] = decryptBlowfish("", "");
        encodedStrings[indexTable[56]] = decryptDes("", "");
        encodedStrings[indexTable[57]] = decryptBlowfish("", "");
        encodedStrings[indexTable[58]] = decryptBlowfish("", "");
        encodedStrings[indexTable[59]] = xorDecode("",
                "");
        encodedStrings[indexTable[60]] = decryptDes("", "");
        encodedStrings[indexTable[61]] = decryptDes("",
                "");
        encodedStrings[indexTable[62]] = xorDecode("", "");
        encodedStrings[indexTable[63]] = decryptDes("", "");
        encodedStrings[indexTable[64]] = xorDecode("", "");
        encodedStrings[indexTable[65]] = decryptDes("",
                "");
        encodedStrings[indexTable[66]] = decryptBlowfish("", "");
        encodedStrings[indexTable[67]] = decryptDes("",
                "");
        encodedStrings[indexTable[68]] = xorDecode("", "");
        encodedStrings[indexTable[69]] = decryptDes("", "");
        encodedStrings[indexTable[70]] = decryptBlowfish("", "");
        encodedStrings[indexTable[71]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[72]] = decryptDes("", "");
        encodedStrings[indexTable[73]] = xorDecode("",
                "");
        encodedStrings[indexTable[74]] = xorDecode("", "");
        encodedStrings[indexTable[75]] = xorDecode("", "");
        encodedStrings[indexTable[76]] = xorDecode("", "");
        encodedStrings[indexTable[77]] = xorDecode("", "");
        encodedStrings[indexTable[78]] = decryptBlowfish("", "");
        encodedStrings[indexTable[79]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[80]] = decryptDes("", "");
        encodedStrings[indexTable[81]] = decryptBlowfish("", "");
        encodedStrings[indexTable[82]] = decryptBlowfish("", "");
        encodedStrings[indexTable[83]] = xorDecode("", "");
        encodedStrings[indexTable[84]] = xorDecode("", "");
        encodedStrings[indexTable[85]] = decryptDes("",
                "");
        encodedStrings[indexTable[86]] = decryptBlowfish("", "");
        encodedStrings[indexTable[87]] = xorDecode("",
                "");
        encodedStrings[indexTable[88]] = decryptBlowfish("", "");
        encodedStrings[indexTable[89]] = decryptDes("", "");
        encodedStrings[indexTable[90]] = xorDecode("", "");
        encodedStrings[indexTable[3]] = decryptDes("",
                "");
        encodedStrings[indexTable[91]] = decryptDes("", "");
        encodedStrings[indexTable[92]] = decryptBlowfish("", "");
        encodedStrings[indexTable[93]] = decryptBlowfish("", "");
        encodedStrings[indexTable[94]] = xorDecode("", "");
        encodedStrings[indexTable[95]] = decryptBlowfish("", "");
        encodedStrings[indexTable[96]] = decryptDes("",
                "");
        encodedStrings[indexTable[97]] = decryptBlowfish("", "");
        encodedStrings[indexTable[98]] = decryptBlowfish("", "");
        encodedStrings[indexTable[99]] = xorDecode("", "");
        encodedStrings[indexTable[100]] = xorDecode("", "");
        encodedStrings[indexTable[101]] = decryptBlowfish("", "");
        encodedStrings[indexTable[102]] = xorDecode("", "");
        encodedStrings[indexTable[103]] = xorDecode("", "");
        encodedStrings[indexTable[104]] = decryptDes("",
                "");
        encodedStrings[indexTable[105]] = decryptBlowfish("", "");
        encodedStrings[indexTable[106]] = xorDecode("", "");
        encodedStrings[indexTable[107]] = xorDecode("", "");
        encodedStrings[indexTable[108]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[109]] = decryptBlowfish("", "");
        encodedStrings[indexTable[110]] = xorDecode("", "");
        encodedStrings[indexTable[111]] = decryptBlowfish("", "");
        encodedStrings[indexTable[112]] = decryptDes("",
                "");
        encodedStrings[indexTable[113]] = decryptDes("", "");
        encodedStrings[indexTable[114]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[115]] = decryptDes("", "");
        encodedStrings[indexTable[116]] = decryptDes("", "");
        encodedStrings[indexTable[117]] = decryptBlowfish("", "");
        encodedStrings[indexTable[118]] = decryptDes("",
                "");
        encodedStrings[indexTable[119]] = xorDecode("", "");
        encodedStrings[indexTable[120]] = decryptDes("", "");
        encodedStrings[indexTable[121]] = decryptBlowfish("", "");
        encodedStrings[indexTable[122]] = decryptDes("", "");
        encodedStrings[indexTable[123]] = xorDecode("", "");
        encodedStrings[indexTable[124]] = decryptDes("",
                "");
        encodedStrings[indexTable[125]] = xorDecode("", "");
        encodedStrings[indexTable[126]] = decryptDes("",
                "");
        encodedStrings[indexTable[127]] = decryptDes("", "");
        encodedStrings[indexTable[128]] = xorDecode("", "");
        encodedStrings[indexTable[129]] = decryptBlowfish("", "");
        encodedStrings[indexTable[130]] = decryptBlowfish("", "");
        encodedStrings[indexTable[131]] = decryptDes("", "");
        encodedStrings[indexTable[132]] = xorDecode("", "");
        encodedStrings[indexTable[133]] = xorDecode("", "");
        encodedStrings[indexTable[134]] = xorDecode("", "");
        encodedStrings[indexTable[135]] = decryptDes("", "");
        encodedStrings[indexTable[136]] = decryptDes("", "");
        encodedStrings[indexTable[137]] = xorDecode("", "");
        encodedStrings[indexTable[138]] = decryptDes("",
                "");
        encodedStrings[indexTable[139]] = xorDecode("", "");
        encodedStrings[indexTable[140]] = xorDecode("",
                "");
        encodedStrings[indexTable[141]] = decryptBlowfish("", "");
        encodedStrings[indexTable[142]] = xorDecode("", "");
        encodedStrings[indexTable[143]] = decryptDes("", "");
        encodedStrings[indexTable[144]] = decryptDes("",
                "");
        encodedStrings[indexTable[145]] = decryptBlowfish("", "");
        encodedStrings[indexTable[146]] = decryptDes("",
                "");
        encodedStrings[indexTable[147]] = xorDecode("", "");
        encodedStrings[indexTable[148]] = decryptDes("",
                "");
        encodedStrings[indexTable[149]] = xorDecode("", "");
        encodedStrings[indexTable[150]] = xorDecode("",
                "");
        encodedStrings[indexTable[151]] = decryptBlowfish("", "");
        encodedStrings[indexTable[152]] = decryptDes("", "");
        encodedStrings[indexTable[153]] = decryptDes("", "");
        encodedStrings[indexTable[154]] = xorDecode("",
                "");
        encodedStrings[indexTable[155]] = decryptDes("", "");
        encodedStrings[indexTable[156]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[157]] = decryptBlowfish("", "");
        encodedStrings[indexTable[158]] = decryptBlowfish("",
                "");
        encodedStrings[indexTable[159]] = xorDecode("", "");
        encodedStrings[indexTable[160]] = decryptDes("",
                "");
        encodedStrings[indexTable[161]] = xorDecode("", "");
        encodedStrings[indexTable[162]] = decryptDes("",
                "");
        encodedStrings[indexTable[163]] = xorDecode("", "");
        encodedStrings[indexTable[164]] = xorDecode("",
                "");
        encodedStrings[indexTable[165]] = xorDecode("", "");
        encodedStrings[indexTable[166]] = decryptDes("", "");
        encodedStrings[indexTable[167]] = xorDecode("", "");
        encodedStrings[indexTable[168]] = xorDecode("", "");
        encodedStrings[indexTable[169]] = xorDecode("", "");
        encodedStrings[indexTable[170]] = decryptDes("", "");
        encodedStrings[indexTable[171]] = xorDecode("", "");
        encodedStrings[indexTable[172]] = xorDecode("", "");
        encodedStrings[indexTable[173]] = decryptBlowfish("", "");
        encodedStrings[indexTable[174]] = decryptDes("", "");
        encodedStrings[indexTable[175]] = xorDecode("", "");
        encodedStrings[indexTable[176]] = decryptDes("", "");
        encodedStrings[indexTable[177]] = xorDecode("", "");
        encodedStrings[indexTable[178]] = xorDecode("", "");
        encodedStrings[indexTable[179]] = xorDecode("", "");
        encodedStrings[indexTable[180]] = decryptBlowfish("", "");
        encodedStrings[indexTable[181]] = decryptBlowfish("", "");
        encodedStrings[indexTable[182]] = decryptBlowfish("", "");
        encodedStrings[indexTable[183]] = decryptBlowfish("", "");
        encodedStrings[indexTable[189]] = decryptDes("", "");
        encodedStrings[indexTable[185]] = decryptDes("", "");
        encodedStrings[indexTable[195]] = decryptBlowfish("", "");
        encodedStrings[indexTable[193]] = xorDecode("", "");
        encodedStrings[indexTable[200]] = decryptDes("", "");
        encodedStrings[indexTable[184]] = xorDecode("", "");
        encodedStrings[indexTable[203]] = decryptBlowfish("", "");
        encodedStrings[indexTable[204]] = decryptDes("", "");
        encodedStrings[indexTable[205]] = decryptBlowfish("", "");
        encodedStrings[indexTable[206]] = decryptBlowfish("", "");
        encodedStrings[indexTable[201]] = decryptDes("", "");
        encodedStrings[indexTable[207]] = decryptBlowfish("", "");
        encodedStrings[indexTable[196]] = decryptBlowfish("", "");
        encodedStrings[indexTable[209]] = decryptBlowfish("", "");
        encodedStrings[indexTable[191]] = xorDecode("", "");
        encodedStrings[indexTable[210]] = decryptDes("", "");
        encodedStrings[indexTable[187]] = xorDecode("", "");
        encodedStrings[indexTable[211]] = decryptBlowfish("", "");
        encodedStrings[indexTable[212]] = decryptDes("", "");
        encodedStrings[indexTable[213]] = decryptBlowfish("", "");
        encodedStrings[indexTable[214]] = decryptDes("", "");
        encodedStrings[indexTable[216]] = xorDecode("", "");
        encodedStrings[indexTable[217]] = decryptDes("", "");
        encodedStrings[indexTable[218]] = xorDecode("", "");
        encodedStrings[indexTable[219]] = decryptBlowfish("", "");
        encodedStrings[indexTable[220]] = xorDecode("", "");
        encodedStrings[indexTable[221]] = xorDecode("", "");
        encodedStrings[indexTable[223]] = decryptBlowfish("", "");
        encodedStrings[indexTable[224]] = decryptDes("", "");
        encodedStrings[indexTable[225]] = xorDecode("", "");
        encodedStrings[indexTable[226]] = decryptBlowfish("", "");
        encodedStrings[indexTable[227]] = xorDecode("", "");
        encodedStrings[indexTable[228]] = decryptBlowfish("", "");
        encodedStrings[indexTable[229]] = xorDecode("", "");
        encodedStrings[indexTable[230]] = xorDecode("", "");
        encodedStrings[indexTable[186]] = decryptDes("", "");
        encodedStrings[indexTable[231]] = xorDecode("", "");
        encodedStrings[indexTable[232]] = decryptDes("", "");
        encodedStrings[indexTable[233]] = xorDecode("", "");
        encodedStrings[indexTable[234]] = xorDecode("", "");
        encodedStrings[indexTable[198]] = decryptBlowfish("", "");
        encodedStrings[indexTable[235]] = decryptBlowfish("", "");
        encodedStrings[indexTable[236]] = xorDecode("", "");
        encodedStrings[indexTable[192]] = decryptBlowfish("", "");
        encodedStrings[indexTable[237]] = decryptBlowfish("", "");
        encodedStrings[indexTable[238]] = decryptDes("", "");
        encodedStrings[indexTable[239]] = decryptBlowfish("", "");
        encodedStrings[indexTable[240]] = decryptDes("", "");
        encodedStrings[indexTable[241]] = decryptDes("", "");
        encodedStrings[indexTable[242]] = decryptBlowfish("", "");
        encodedStrings[indexTable[197]] = xorDecode("", "");
        encodedStrings[indexTable[243]] = decryptBlowfish("", "");
        encodedStrings[indexTable[199]] = xorDecode("", "");
        encodedStrings[indexTable[244]] = decryptDes("", "");
        encodedStrings[indexTable[245]] = decryptBlowfish("", "");
        encodedStrings[indexTable[246]] = decryptDes("", "");
        encodedStrings[indexTable[247]] = decryptBlowfish("", "");
        encodedStrings[indexTable[190]] = xorDecode("", "");
        encodedStrings[indexTable[202]] = decryptDes("", "");
        encodedStrings[indexTable[248]] = xorDecode("", "");
        encodedStrings[indexTable[249]] = decryptBlowfish("", "");
        encodedStrings[indexTable[250]] = decryptBlowfish("", "");
        encodedStrings[indexTable[251]] = decryptDes("", "");
        encodedStrings[indexTable[252]] = xorDecode("", "");
        encodedStrings[indexTable[253]] = xorDecode("", "");
        encodedStrings[indexTable[255]] = decryptBlowfish("", "");
        encodedStrings[indexTable[256]] = xorDecode("", "");
        encodedStrings[indexTable[257]] = xorDecode("", "");
        encodedStrings[indexTable[215]] = xorDecode("", "");
        encodedStrings[indexTable[258]] = xorDecode("", "");
        encodedStrings[indexTable[259]] = decryptBlowfish("", "");
        encodedStrings[indexTable[194]] = decryptDes("", "");
        encodedStrings[indexTable[260]] = xorDecode("", "");
        encodedStrings[indexTable[261]] = decryptDes("", "");
        encodedStrings[indexTable[262]] = xorDecode("", "");
        encodedStrings[indexTable[263]] = xorDecode("", "");
        encodedStrings[indexTable[264]] = decryptBlowfish("", "");
        encodedStrings[indexTable[265]] = xorDecode("", "");
        encodedStrings[indexTable[266]] = xorDecode("", "");
        encodedStrings[indexTable[267]] = xorDecode("", "");
        encodedStrings[indexTable[268]] = decryptBlowfish("", "");
        encodedStrings[indexTable[269]] = xorDecode("", "");
        encodedStrings[indexTable[270]] = decryptBlowfish("", "");
        encodedStrings[indexTable[271]] = xorDecode("", "");
        encodedStrings[indexTable[272]] = decryptBlowfish("", "");
        encodedStrings[indexTable[273]] = decryptBlowfish("", "");
        encodedStrings[indexTable[274]] = decryptBlowfish("", "");
        encodedStrings[indexTable[275]] = decryptBlowfish("", "");
        encodedStrings[indexTable[276]] = decryptBlowfish("", "");
        encodedStrings[indexTable[277]] = decryptDes("", "");
        encodedStrings[indexTable[278]] = decryptBlowfish("", "");
        encodedStrings[indexTable[279]] = decryptDes("", "");
        encodedStrings[indexTable[280]] = decryptDes("", "");
        encodedStrings[indexTable[281]] = decryptBlowfish("", "");
        encodedStrings[indexTable[282]] = xorDecode("", "");
        encodedStrings[indexTable[283]] = decryptBlowfish("", "");
        encodedStrings[indexTable[284]] = decryptDes("", "");
        encodedStrings[indexTable[286]] = decryptDes("", "");
        encodedStrings[indexTable[287]] = decryptBlowfish("", "");
        encodedStrings[indexTable[288]] = xorDecode("", "");
        encodedStrings[indexTable[289]] = decryptDes("", "");
        encodedStrings[indexTable[290]] = decryptDes("", "");
        encodedStrings[indexTable[291]] = decryptDes("", "");
        encodedStrings[indexTable[292]] = xorDecode("", "");
        encodedStrings[indexTable[293]] = xorDecode("", "");
        encodedStrings[indexTable[294]] = decryptDes("", "");
        encodedStrings[indexTable[295]] = xorDecode("", "");
        encodedStrings[indexTable[296]] = decryptBlowfish("", "");
        encodedStrings[indexTable[297]] = xorDecode("", "");
        encodedStrings[indexTable[298]] = decryptBlowfish("", "");
        encodedStrings[indexTable[299]] = xorDecode("", "");
        encodedStrings[indexTable[300]] = xorDecode("", "");
        encodedStrings[indexTable[301]] = xorDecode("", "");
        encodedStrings[indexTable[303]] = decryptDes("", "");
        encodedStrings[indexTable[304]] = decryptDes("", "");
        encodedStrings[indexTable[305]] = decryptBlowfish("", "");
        encodedStrings[indexTable[306]] = xorDecode("", "");
        encodedStrings[indexTable[307]] = xorDecode("", "");
        encodedStrings[indexTable[308]] = decryptBlowfish("", "");
        encodedStrings[indexTable[309]] = decryptDes("", "");
        encodedStrings[indexTable[310]] = decryptDes("", "");
        encodedStrings[indexTable[311]] = decryptBlowfish("", "");
        encodedStrings[indexTable[312]] = xorDecode("", "");
        encodedStrings[indexTable[313]] = decryptDes("", "");
        encodedStrings[indexTable[314]] = decryptBlowfish("", "");
        encodedStrings[indexTable[315]] = xorDecode("", "");
        encodedStrings[indexTable[319]] = decryptDes("", "");
        encodedStrings[indexTable[321]] = decryptBlowfish("", "");
        encodedStrings[indexTable[322]] = decryptBlowfish("", "");
        encodedStrings[indexTable[323]] = xorDecode("", "");
    }
}
