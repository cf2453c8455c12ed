package com.privinex.hbedwars.shop;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ShopItemLevel {

    private final boolean droppable;
    private static String[] encodedStrings;
    private static int[] indexTable;
    private final int buyAmount;

    // Fills the string table, each entry decoded by one of the three decoders
    private static void initStrings() {
        encodedStrings = new String[indexTable[282]];
        encodedStrings[indexTable[1]] = restoreEntry("", "");
        encodedStrings[indexTable[0]] = decodeEntry("", "");
        encodedStrings[indexTable[7]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[8]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[10]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[11]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[15]] = restoreEntry("", "");
        encodedStrings[indexTable[16]] = decodeEntry("", "");
        encodedStrings[indexTable[17]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[20]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[21]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[22]] = restoreEntry("", "");
        encodedStrings[indexTable[23]] = restoreEntry("", "");
        encodedStrings[indexTable[28]] = decodeEntry("", "");
        encodedStrings[indexTable[29]] = restoreEntry("", "");
        encodedStrings[indexTable[30]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[31]] = decodeEntry("", "");
        encodedStrings[indexTable[34]] = decodeEntry("", "");
        encodedStrings[indexTable[35]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[37]] = decodeEntry("", "");
        encodedStrings[indexTable[38]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[50]] = restoreEntry("", "");
        encodedStrings[indexTable[51]] = decodeEntry("", "");
        encodedStrings[indexTable[52]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[84]] = decodeEntry("", "");
        encodedStrings[indexTable[49]] = restoreEntry("", "");
        encodedStrings[indexTable[64]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[90]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[44]] = decodeEntry("", "");
        encodedStrings[indexTable[93]] = decodeEntry("", "");
        encodedStrings[indexTable[95]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[77]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[100]] = decodeEntry("", "");
        encodedStrings[indexTable[103]] = restoreEntry("", "");
        encodedStrings[indexTable[92]] = decodeEntry("", "");
        encodedStrings[indexTable[108]] = restoreEntry("", "");
        encodedStrings[indexTable[107]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[115]] = decodeEntry("", "");
        encodedStrings[indexTable[116]] = decodeEntry("", "");
        encodedStrings[indexTable[120]] = decodeEntry("", "");
        encodedStrings[indexTable[113]] = decodeEntry("", "");
        encodedStrings[indexTable[125]] = decodeEntry("", "");
        encodedStrings[indexTable[128]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[72]] = decodeEntry("", "");
        encodedStrings[indexTable[47]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[118]] = decodeEntry("", "");
        encodedStrings[indexTable[129]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[131]] = restoreEntry("", "");
        encodedStrings[indexTable[132]] = restoreEntry("", "");
        encodedStrings[indexTable[111]] = decodeEntry("", "");
        encodedStrings[indexTable[133]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[136]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[123]] = restoreEntry("", "");
        encodedStrings[indexTable[82]] = decodeEntry("", "");
        encodedStrings[indexTable[58]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[66]] = decodeEntry("", "");
        encodedStrings[indexTable[142]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[91]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[65]] = restoreEntry("", "");
        encodedStrings[indexTable[57]] = decodeEntry("", "");
        encodedStrings[indexTable[121]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[137]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[48]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[153]] = decodeEntry("", "");
        encodedStrings[indexTable[141]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[156]] = decodeEntry("", "");
        encodedStrings[indexTable[12]] = restoreEntry("", "");
        encodedStrings[indexTable[61]] = restoreEntry("", "");
        encodedStrings[indexTable[2]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[3]] = decodeEntry("", "");
        encodedStrings[indexTable[4]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[5]] = decodeEntry("", "");
        encodedStrings[indexTable[6]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[9]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[13]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[14]] = restoreEntry("", "");
        encodedStrings[indexTable[18]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[19]] = restoreEntry("", "");
        encodedStrings[indexTable[24]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[25]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[26]] = decodeEntry("", "");
        encodedStrings[indexTable[27]] = decodeEntry("", "");
        encodedStrings[indexTable[32]] = decodeEntry("", "");
        encodedStrings[indexTable[33]] = restoreEntry("", "");
        encodedStrings[indexTable[36]] = restoreEntry("", "");
        encodedStrings[indexTable[74]] = restoreEntry("", "");
        encodedStrings[indexTable[46]] = decodeEntry("", "");
        encodedStrings[indexTable[94]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[151]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[189]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[56]] = decodeEntry("", "");
        encodedStrings[indexTable[69]] = decodeEntry("", "");
        encodedStrings[indexTable[190]] = decodeEntry("", "");
        encodedStrings[indexTable[55]] = restoreEntry("", "");
        encodedStrings[indexTable[112]] = decodeEntry("", "");
        encodedStrings[indexTable[160]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[191]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[192]] = decodeEntry("", "");
        encodedStrings[indexTable[87]] = decodeEntry("", "");
        encodedStrings[indexTable[78]] = restoreEntry("", "");
        encodedStrings[indexTable[173]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[62]] = decryptWithDigestKey("",
                "");
        encodedStrings[indexTable[155]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[172]] = decodeEntry("", "");
        encodedStrings[indexTable[171]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[73]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[193]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[79]] = decodeEntry("",
                "");
        encodedStrings[indexTable[130]] = decodeEntry("", "");
        encodedStrings[indexTable[86]] = restoreEntry("", "");
        encodedStrings[indexTable[63]] = restoreEntry("", "");
        encodedStrings[indexTable[194]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[150]] = decodeEntry("", "");
        encodedStrings[indexTable[119]] = restoreEntry("", "");
        encodedStrings[indexTable[88]] = decodeEntry("", "");
        encodedStrings[indexTable[184]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[85]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[195]] = decodeEntry("", "");
        encodedStrings[indexTable[140]] = restoreEntry("", "");
        encodedStrings[indexTable[180]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[149]] = restoreEntry("", "");
        encodedStrings[indexTable[196]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[197]] = decodeEntry("", "");
        encodedStrings[indexTable[143]] = restoreEntry("",
                "");
        encodedStrings[indexTable[179]] = decodeEntry("", "");
        encodedStrings[indexTable[122]] = decodeEntry("",
                "");
        encodedStrings[indexTable[124]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[43]] = restoreEntry("", "");
        encodedStrings[indexTable[198]] = restoreEntry("", "");
        encodedStrings[indexTable[71]] = decodeEntry("",
                "");
        encodedStrings[indexTable[81]] = decodeEntry("", "");
        encodedStrings[indexTable[117]] = decodeEntry("", "");
        encodedStrings[indexTable[99]] = restoreEntry("", "");
        encodedStrings[indexTable[102]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[83]] = restoreEntry("", "");
        encodedStrings[indexTable[199]] = decodeEntry("", "");
        encodedStrings[indexTable[183]] = decodeEntry("", "");
        encodedStrings[indexTable[162]] = restoreEntry("", "");
        encodedStrings[indexTable[139]] = restoreEntry("", "");
        encodedStrings[indexTable[165]] = restoreEntry("", "");
        encodedStrings[indexTable[89]] = decodeEntry("", "");
        encodedStrings[indexTable[145]] = decodeEntry("", "");
        encodedStrings[indexTable[200]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[201]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[54]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[70]] = decodeEntry("", "");
        encodedStrings[indexTable[158]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[98]] = decodeEntry("", "");
        encodedStrings[indexTable[202]] = decodeEntry("", "");
        encodedStrings[indexTable[53]] = decodeEntry("", "");
        encodedStrings[indexTable[152]] = decodeEntry("", "");
        encodedStrings[indexTable[126]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[105]] = restoreEntry("", "");
        encodedStrings[indexTable[203]] = restoreEntry("", "");
        encodedStrings[indexTable[39]] = decodeEntry("", "");
        encodedStrings[indexTable[204]] = decodeEntry("", "");
        encodedStrings[indexTable[110]] = restoreEntry("", "");
        encodedStrings[indexTable[205]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[40]] = decodeEntry("", "");
        encodedStrings[indexTable[206]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[76]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[146]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[207]] = decodeEntry("", "");
        encodedStrings[indexTable[188]] = restoreEntry("", "");
        encodedStrings[indexTable[208]] = decodeEntry("", "");
        encodedStrings[indexTable[60]] = restoreEntry("", "");
        encodedStrings[indexTable[67]] = restoreEntry("", "");
        encodedStrings[indexTable[178]] = restoreEntry("",
                "");
        encodedStrings[indexTable[168]] = decodeEntry("", "");
        encodedStrings[indexTable[209]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[109]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[210]] = restoreEntry("", "");
        encodedStrings[indexTable[59]] = decodeEntry("", "");
        encodedStrings[indexTable[170]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[157]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[211]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[148]] = decodeEntry("", "");
        encodedStrings[indexTable[174]] = decodeEntry("", "");
        encodedStrings[indexTable[75]] = decodeEntry("", "");
        encodedStrings[indexTable[186]] = restoreEntry("", "");
        encodedStrings[indexTable[212]] = restoreEntry("", "");
        encodedStrings[indexTable[213]] = restoreEntry("", "");
        encodedStrings[indexTable[42]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[214]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[215]] = decodeEntry("", "");
        encodedStrings[indexTable[68]] = decodeEntry("", "");
        encodedStrings[indexTable[80]] = decodeEntry("", "");
        encodedStrings[indexTable[185]] = restoreEntry("", "");
        encodedStrings[indexTable[176]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[216]] = decodeEntry("",
                "");
        encodedStrings[indexTable[127]] = decodeEntry("", "");
        encodedStrings[indexTable[135]] = restoreEntry("", "");
        encodedStrings[indexTable[138]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[217]] = restoreEntry("", "");
        encodedStrings[indexTable[218]] = restoreEntry("", "");
        encodedStrings[indexTable[219]] = restoreEntry("", "");
        encodedStrings[indexTable[220]] = restoreEntry("", "");
        encodedStrings[indexTable[101]] = decodeEntry("", "");
        encodedStrings[indexTable[221]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[97]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[164]] = restoreEntry("", "");
        encodedStrings[indexTable[222]] = decodeEntry("", "");
        encodedStrings[indexTable[134]] = decodeEntry("", "");
        encodedStrings[indexTable[223]] = decodeEntry("",
                "");
        encodedStrings[indexTable[224]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[225]] = decodeEntry("",
                "");
        encodedStrings[indexTable[226]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[227]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[228]] = decodeEntry("", "");
        encodedStrings[indexTable[229]] = decodeEntry("", "");
        encodedStrings[indexTable[230]] = restoreEntry("", "");
        encodedStrings[indexTable[163]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[231]] = decodeEntry("", "");
        encodedStrings[indexTable[41]] = decryptWithDigestKey("",
                "");
        encodedStrings[indexTable[232]] = restoreEntry("", "");
        encodedStrings[indexTable[233]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[161]] = decodeEntry("", "");
        encodedStrings[indexTable[96]] = decryptWithDigestKey("",
                "");
        encodedStrings[indexTable[234]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[154]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[235]] = decodeEntry("", "");
        encodedStrings[indexTable[236]] = decodeEntry("", "");
        encodedStrings[indexTable[237]] = decodeEntry("", "");
        encodedStrings[indexTable[238]] = decodeEntry("", "");
        encodedStrings[indexTable[239]] = restoreEntry("", "");
        encodedStrings[indexTable[240]] = restoreEntry("", "");
        encodedStrings[indexTable[159]] = decodeEntry("", "");
        encodedStrings[indexTable[241]] = decodeEntry("", "");
        encodedStrings[indexTable[104]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[242]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[166]] = decodeEntry("", "");
        encodedStrings[indexTable[106]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[244]] = decodeEntry("", "");
        encodedStrings[indexTable[245]] = decodeEntry("", "");
        encodedStrings[indexTable[246]] = restoreEntry("", "");
        encodedStrings[indexTable[248]] = decodeEntry("", "");
        encodedStrings[indexTable[249]] = decodeEntry("", "");
        encodedStrings[indexTable[250]] = restoreEntry("", "");
        encodedStrings[indexTable[167]] = restoreEntry("", "");
        encodedStrings[indexTable[175]] = restoreEntry("", "");
        encodedStrings[indexTable[251]] = restoreEntry("", "");
        encodedStrings[indexTable[252]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[169]] = decodeEntry("", "");
        encodedStrings[indexTable[253]] = decodeEntry("", "");
        encodedStrings[indexTable[254]] = decodeEntry("", "");
        encodedStrings[indexTable[177]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[255]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[256]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[258]] = decodeEntry("", "");
        encodedStrings[indexTable[257]] = decodeEntry("", "");
        encodedStrings[indexTable[247]] = restoreEntry("", "");
        encodedStrings[indexTable[259]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[187]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[260]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[261]] = decodeEntry("", "");
        encodedStrings[indexTable[243]] = restoreEntry("", "");
        encodedStrings[indexTable[262]] = restoreEntry("", "");
        encodedStrings[indexTable[263]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[264]] = restoreEntry("", "");
        encodedStrings[indexTable[265]] = decodeEntry("", "");
        encodedStrings[indexTable[266]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[267]] = decodeEntry("", "");
        encodedStrings[indexTable[268]] = decodeEntry("", "");
        encodedStrings[indexTable[269]] = decodeEntry("", "");
        encodedStrings[indexTable[270]] = restoreEntry("", "");
        encodedStrings[indexTable[271]] = decodeEntry("", "");
        encodedStrings[indexTable[272]] = restoreEntry("", "");
        encodedStrings[indexTable[273]] = restoreEntry("", "");
        encodedStrings[indexTable[274]] = restoreEntry("", "");
        encodedStrings[indexTable[275]] = decodeEntry("", "");
        encodedStrings[indexTable[276]] = decodeEntry("", "");
        encodedStrings[indexTable[277]] = restoreEntry("", "");
        encodedStrings[indexTable[278]] = restoreEntry("", "");
        encodedStrings[indexTable[280]] = decryptWithDigestKey("", "");
        encodedStrings[indexTable[281]] = decryptWithDigestKey("", "");
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    public boolean isDroppable() {
        return droppable;
    }

    private static boolean objectFlag(Object o) {
        int i;
        if (objectCondition(o)) {
            i = indexTable[0];
            "".length();
            if ("  ".length() <= 0) {
                return ((35 + 85 - 32 + 54 ^ 36 + 75 - 38 + 91) & (0x34 ^ 0x73 ^ (0x78 ^ 0x15) ^ -" ".length()) & 1)
                        != 0;
            }
        } else {
            i = indexTable[1];
        }
        return (i & 1) != 0;
    }

    public int getBuyAmount() {
        return buyAmount;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static String decryptWithDigestKey(String encrypted,
            String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(indexTable[7], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted
                .getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
