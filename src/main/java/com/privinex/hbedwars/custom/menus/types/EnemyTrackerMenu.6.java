package com.privinex.hbedwars.custom.menus.types;

import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EnemyTrackerMenu implements MenuInterface {

    private static int[] constants;

    private static int[] constantTable;

    private static String[] stringPool;

    private final String name;

    // Counts how many items of the given material the player carries
    private int getAmount(Player player, Material material) {
        int amount = constants[constantTable[0]];
        ItemStack[] contents = player.getInventory().getContents();
        int length = contents.length;

        for(int i = constants[constantTable[0]]; isNonZero(isLessThan(i, length) ? 1 : 0); ++i) {
            ItemStack item = contents[i];
            if (isNonZero(isNonNull(item) ? 1 : 0) && isNonZero(isTrue(item.getType().equals(material) ? 1 : 0) ? 1 : 0)) {
                amount += item.getAmount();
            }

            stringPool[constantTable[50]].length();
            "".length();
            if (isGreaterOrEqual(-stringPool[constantTable[2]].length(), stringPool[constantTable[3]].length())) {
                return (constantTable[13] ^ constantTable[51]) & (constantTable[52] ^ constantTable[53] ^ constantTable[54]);
            }
        }

        return amount;
    }

    private static void initStringPool() {
        stringPool = new String[constantTable[267]];
        stringPool[constantTable[0]] = xorDecode("", "");
        stringPool[constantTable[1]] = decryptString("", "");
        stringPool[constantTable[7]] = xorDecode("", "");
        stringPool[constantTable[8]] = decryptString("", "");
        stringPool[constantTable[9]] = xorDecode("", "");
        stringPool[constantTable[12]] = decryptString("", "");
        stringPool[constantTable[13]] = decryptString("", "");
        stringPool[constantTable[14]] = decryptBlowfish("", "");
        stringPool[constantTable[21]] = xorDecode("", "");
        stringPool[constantTable[22]] = decryptString("", "");
        stringPool[constantTable[23]] = decryptBlowfish("", "");
        stringPool[constantTable[34]] = decryptBlowfish("", "");
        stringPool[constantTable[35]] = decryptString("", "");

        stringPool[constantTable[36]] = decryptBlowfish("", "");

        stringPool[constantTable[37]] = xorDecode("", "");
        stringPool[constantTable[38]] = decryptBlowfish("", "");
        stringPool[constantTable[39]] = xorDecode("", "");
        stringPool[constantTable[42]] = xorDecode("", "");
        stringPool[constantTable[43]] = decryptBlowfish("", "");
        stringPool[constantTable[44]] = decryptBlowfish("", "");
        stringPool[constantTable[45]] = xorDecode("", "");
        stringPool[constantTable[46]] = decryptBlowfish("", "");
        stringPool[constantTable[47]] = decryptString("", "");
        stringPool[constantTable[50]] = decryptString("", "");

        stringPool[constantTable[2]] = decryptString("", "");

        stringPool[constantTable[3]] = decryptString("", "");

        stringPool[constantTable[6]] = decryptString("", "");
        stringPool[constantTable[10]] = decryptBlowfish("", "");

        stringPool[constantTable[11]] = xorDecode("", "");

        stringPool[constantTable[15]] = decryptString("", "");
        stringPool[constantTable[16]] = decryptBlowfish("", "");
        stringPool[constantTable[17]] = decryptString("", "");
        stringPool[constantTable[18]] = xorDecode("", "");
        stringPool[constantTable[19]] = decryptString("", "");

        stringPool[constantTable[20]] = decryptString("", "");

        stringPool[constantTable[63]] = xorDecode("", "");
        stringPool[constantTable[64]] = decryptBlowfish("", "");
        stringPool[constantTable[67]] = decryptBlowfish("", "");
        stringPool[constantTable[68]] = decryptString("", "");
        stringPool[constantTable[70]] = decryptBlowfish("", "");
        stringPool[constantTable[71]] = decryptBlowfish("", "");
        stringPool[constantTable[72]] = decryptBlowfish("", "");
        stringPool[constantTable[74]] = xorDecode("", "");
        stringPool[constantTable[87]] = decryptString("", "");
        stringPool[constantTable[93]] = decryptString("", "");
        stringPool[constantTable[94]] = decryptBlowfish("", "");
        stringPool[constantTable[26]] = decryptString("", "");
        stringPool[constantTable[95]] = xorDecode("", "");
        stringPool[constantTable[96]] = decryptBlowfish("", "");
        stringPool[constantTable[97]] = decryptString("", "");
        stringPool[constantTable[98]] = decryptString("", "");
        stringPool[constantTable[102]] = decryptBlowfish("", "");
        stringPool[constantTable[103]] = decryptString("", "");
        stringPool[constantTable[104]] = decryptString("", "");
        stringPool[constantTable[105]] = xorDecode("", "");
        stringPool[constantTable[106]] = decryptBlowfish("", "");
        stringPool[constantTable[60]] = decryptString("", "");
        stringPool[constantTable[27]] = decryptString("", "");
        stringPool[constantTable[108]] = decryptBlowfish("", "");
        stringPool[constantTable[109]] = decryptString("", "");
        stringPool[constantTable[110]] = xorDecode("", "");
        stringPool[constantTable[59]] = decryptString("", "");
        stringPool[constantTable[111]] = xorDecode("", "");
        stringPool[constantTable[119]] = decryptString("", "");
        stringPool[constantTable[120]] = decryptBlowfish("", "");
        stringPool[constantTable[121]] = decryptString("", "");
        stringPool[constantTable[122]] = xorDecode("", "");
        stringPool[constantTable[82]] = decryptString("", "");
        stringPool[constantTable[32]] = xorDecode("", "");
        stringPool[constantTable[55]] = decryptBlowfish("", "");
        stringPool[constantTable[56]] = decryptBlowfish("", "");
        stringPool[constantTable[61]] = decryptString("", "");
        stringPool[constantTable[62]] = decryptString("", "");
        stringPool[constantTable[65]] = decryptBlowfish("", "");
        stringPool[constantTable[66]] = decryptBlowfish("", "");
        stringPool[constantTable[69]] = decryptBlowfish("", "");
        stringPool[constantTable[28]] = decryptString("", "");
        stringPool[constantTable[73]] = decryptString("", "");
        stringPool[constantTable[25]] = decryptString("", "");
        stringPool[constantTable[92]] = decryptString("", "");
        stringPool[constantTable[112]] = xorDecode("", "");
        stringPool[constantTable[24]] = decryptBlowfish("", "");
        stringPool[constantTable[5]] = decryptBlowfish("", "");
        stringPool[constantTable[113]] = decryptString("", "");
        stringPool[constantTable[114]] = decryptBlowfish("", "");
        stringPool[constantTable[115]] = decryptString("", "");
        stringPool[constantTable[4]] = decryptString("", "");
        stringPool[constantTable[116]] = decryptString("", "");
        stringPool[constantTable[117]] = decryptString("", "");
        stringPool[constantTable[118]] = xorDecode("", "");
        stringPool[constantTable[193]] = decryptString("", "");
        stringPool[constantTable[132]] = xorDecode("", "");
        stringPool[constantTable[199]] = xorDecode("", "");
        stringPool[constantTable[101]] = xorDecode("", "");
        stringPool[constantTable[79]] = decryptString("", "");
        stringPool[constantTable[29]] = decryptString("", "");
        stringPool[constantTable[188]] = decryptBlowfish("", "");
        stringPool[constantTable[100]] = decryptBlowfish("", "");
        stringPool[constantTable[165]] = decryptString("", "");
        stringPool[constantTable[208]] = decryptString("", "");
        stringPool[constantTable[143]] = xorDecode("", "");
        stringPool[constantTable[202]] = decryptString("", "");
        stringPool[constantTable[51]] = xorDecode("", "");
        stringPool[constantTable[192]] = decryptBlowfish("", "");
        stringPool[constantTable[187]] = decryptString("", "");
        stringPool[constantTable[198]] = decryptBlowfish("", "");
        stringPool[constantTable[78]] = decryptBlowfish("", "");
        stringPool[constantTable[146]] = decryptString("", "");
        stringPool[constantTable[157]] = decryptString("", "");
        stringPool[constantTable[131]] = xorDecode("", "");
        stringPool[constantTable[75]] = decryptBlowfish("", "");
        stringPool[constantTable[123]] = decryptString("", "");
        stringPool[constantTable[136]] = decryptBlowfish("", "");
        stringPool[constantTable[158]] = decryptBlowfish("", "");
        stringPool[constantTable[49]] = decryptBlowfish("", "");
        stringPool[constantTable[130]] = decryptBlowfish("", "");
        stringPool[constantTable[135]] = decryptString("", "");
        stringPool[constantTable[200]] = decryptBlowfish("", "");
        stringPool[constantTable[48]] = xorDecode("", "");
        stringPool[constantTable[154]] = xorDecode("", "");
        stringPool[constantTable[190]] = decryptString("", "");
        stringPool[constantTable[99]] = decryptString("", "");
        stringPool[constantTable[40]] = decryptString("", "");
        stringPool[constantTable[127]] = decryptBlowfish("", "");
        stringPool[constantTable[209]] = decryptString("", "");
        stringPool[constantTable[33]] = decryptBlowfish("", "");
        stringPool[constantTable[41]] = xorDecode("", "");
        stringPool[constantTable[210]] = xorDecode("", "");
        stringPool[constantTable[134]] = decryptBlowfish("", "");
        stringPool[constantTable[139]] = xorDecode("", "");
        stringPool[constantTable[168]] = xorDecode("", "");
        stringPool[constantTable[133]] = decryptBlowfish("", "");
        stringPool[constantTable[179]] = xorDecode("", "");
        stringPool[constantTable[76]] = decryptString("", "");
        stringPool[constantTable[161]] = decryptBlowfish("", "");
        stringPool[constantTable[140]] = xorDecode("", "");
        stringPool[constantTable[142]] = decryptBlowfish("", "");
        stringPool[constantTable[80]] = decryptString("", "");
        stringPool[constantTable[149]] = decryptString("", "");
        stringPool[constantTable[125]] = decryptString("", "");
        stringPool[constantTable[152]] = decryptString("", "");
        stringPool[constantTable[107]] = xorDecode("", "");
        stringPool[constantTable[162]] = decryptBlowfish("", "");
        stringPool[constantTable[141]] = xorDecode("", "");
        stringPool[constantTable[91]] = decryptString("", "");
        stringPool[constantTable[151]] = decryptString("", "");
        stringPool[constantTable[30]] = decryptString("", "");
        stringPool[constantTable[58]] = decryptBlowfish("", "");
        stringPool[constantTable[144]] = xorDecode("", "");
        stringPool[constantTable[31]] = decryptString("", "");
        stringPool[constantTable[57]] = decryptString("", "");
        stringPool[constantTable[81]] = decryptString("", "");
        stringPool[constantTable[194]] = decryptBlowfish("", "");
        stringPool[constantTable[211]] = xorDecode("", "");
        stringPool[constantTable[178]] = decryptBlowfish("", "");
        stringPool[constantTable[86]] = xorDecode("", "");
        stringPool[constantTable[145]] = decryptString("", "");
        stringPool[constantTable[128]] = decryptString("", "");
        stringPool[constantTable[84]] = decryptString("", "");
        stringPool[constantTable[212]] = decryptString("", "");
        stringPool[constantTable[185]] = xorDecode("", "");
        stringPool[constantTable[170]] = xorDecode("", "");
        stringPool[constantTable[197]] = decryptBlowfish("", "");
        stringPool[constantTable[191]] = xorDecode("", "");
        stringPool[constantTable[89]] = decryptString("", "");
        stringPool[constantTable[213]] = xorDecode("", "");
        stringPool[constantTable[204]] = decryptString("", "");
        stringPool[constantTable[214]] = xorDecode("", "");
        stringPool[constantTable[215]] = xorDecode("", "");
        stringPool[constantTable[216]] = xorDecode("", "");
        stringPool[constantTable[129]] = xorDecode("", "");
        stringPool[constantTable[156]] = decryptBlowfish("", "");
        stringPool[constantTable[53]] = decryptString("", "");
        stringPool[constantTable[217]] = decryptBlowfish("", "");
        stringPool[constantTable[218]] = decryptBlowfish("", "");
        stringPool[constantTable[189]] = decryptString("", "");
        stringPool[constantTable[167]] = decryptString("", "");
        stringPool[constantTable[219]] = xorDecode("", "");
        stringPool[constantTable[150]] = decryptBlowfish("", "");
        stringPool[constantTable[148]] = decryptString("", "");
        stringPool[constantTable[163]] = decryptString("", "");
        stringPool[constantTable[181]] = decryptString("", "");
        stringPool[constantTable[175]] = xorDecode("", "");
        stringPool[constantTable[220]] = decryptBlowfish("", "");
        stringPool[constantTable[221]] = xorDecode("", "");
        stringPool[constantTable[159]] = xorDecode("", "");
        stringPool[constantTable[180]] = xorDecode("", "");
        stringPool[constantTable[222]] = decryptBlowfish("", "");
        stringPool[constantTable[124]] = decryptString("", "");
        stringPool[constantTable[223]] = decryptString("", "");
        stringPool[constantTable[169]] = decryptBlowfish("", "");
        stringPool[constantTable[126]] = decryptBlowfish("", "");
        stringPool[constantTable[174]] = decryptString("", "");
        stringPool[constantTable[184]] = decryptBlowfish("", "");
        stringPool[constantTable[160]] = decryptString("", "");
        stringPool[constantTable[224]] = xorDecode("", "");
        stringPool[constantTable[225]] = xorDecode("", "");
        stringPool[constantTable[83]] = decryptBlowfish("", "");
        stringPool[constantTable[183]] = decryptBlowfish("", "");
        stringPool[constantTable[138]] = decryptBlowfish("", "");
        stringPool[constantTable[226]] = decryptBlowfish("", "");
        stringPool[constantTable[186]] = xorDecode("", "");
        stringPool[constantTable[147]] = decryptBlowfish("", "");
        stringPool[constantTable[176]] = decryptBlowfish("", "");
        stringPool[constantTable[52]] = decryptBlowfish("", "");
        stringPool[constantTable[227]] = xorDecode("", "");
        stringPool[constantTable[77]] = decryptBlowfish("", "");
        stringPool[constantTable[228]] = decryptBlowfish("", "");
        stringPool[constantTable[229]] = xorDecode("", "");
        stringPool[constantTable[230]] = decryptBlowfish("", "");
        stringPool[constantTable[231]] = xorDecode("", "");
        stringPool[constantTable[88]] = decryptBlowfish("", "");
        stringPool[constantTable[232]] = decryptString("", "");
        stringPool[constantTable[233]] = decryptString("", "");
        stringPool[constantTable[234]] = decryptBlowfish("", "");
        stringPool[constantTable[235]] = decryptString("", "");
        stringPool[constantTable[205]] = decryptBlowfish("", "");
        stringPool[constantTable[236]] = xorDecode("", "");
        stringPool[constantTable[237]] = decryptString("", "");
        stringPool[constantTable[238]] = decryptBlowfish("", "");
        stringPool[constantTable[85]] = decryptBlowfish("", "");
        stringPool[constantTable[239]] = decryptBlowfish("", "");
        stringPool[constantTable[240]] = xorDecode("", "");
        stringPool[constantTable[137]] = xorDecode("", "");
        stringPool[constantTable[241]] = xorDecode("", "");
        stringPool[constantTable[196]] = decryptBlowfish("", "");
        stringPool[constantTable[242]] = decryptString("", "");
        stringPool[constantTable[90]] = decryptBlowfish("", "");
        stringPool[constantTable[243]] = xorDecode("", "");
        stringPool[constantTable[244]] = xorDecode("", "");
        stringPool[constantTable[245]] = decryptBlowfish("", "");
        stringPool[constantTable[246]] = decryptBlowfish("", "");
        stringPool[constantTable[171]] = decryptBlowfish("", "");
        stringPool[constantTable[247]] = xorDecode("", "");
        stringPool[constantTable[248]] = decryptString("", "");
        stringPool[constantTable[249]] = xorDecode("", "");
        stringPool[constantTable[250]] = decryptString("", "");
        stringPool[constantTable[172]] = decryptBlowfish("", "");
        stringPool[constantTable[251]] = decryptBlowfish("", "");
        stringPool[constantTable[182]] = decryptString("", "");
        stringPool[constantTable[252]] = decryptString("", "");
        stringPool[constantTable[253]] = decryptBlowfish("", "");
        stringPool[constantTable[254]] = xorDecode("", "");
        stringPool[constantTable[207]] = decryptString("", "");
        stringPool[constantTable[255]] = xorDecode("", "");
        stringPool[constantTable[256]] = xorDecode("", "");
        stringPool[constantTable[257]] = decryptString("", "");
        stringPool[constantTable[258]] = xorDecode("", "");
        stringPool[constantTable[259]] = decryptString("", "");
        stringPool[constantTable[260]] = decryptString("", "");
        stringPool[constantTable[261]] = decryptBlowfish("", "");
        stringPool[constantTable[262]] = xorDecode("", "");
        stringPool[constantTable[263]] = decryptBlowfish("", "");
        stringPool[constantTable[177]] = decryptBlowfish("", "");
        stringPool[constantTable[264]] = decryptBlowfish("", "");
        stringPool[constantTable[265]] = decryptString("", "");
        stringPool[constantTable[266]] = decryptString("", "");
    }

    @Override
    public String getName() {
        return name;
    }
}
