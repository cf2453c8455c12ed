package com.privinex.hbedwars.custom.menus.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.menus.interfaces.MenuIconInterface;
import com.privinex.hbedwars.custom.menus.interfaces.MenuInterface;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Menu identified by its name. Icons start empty and the size is read once from the menus config
 * when the menu is built.
 */
public class EnemyTrackerMenu implements MenuInterface {

    /**
     * None of these static tables are null-checked where they are read. They must be filled before
     * initIndexTable, decryptString or the constructor runs, or a NullPointerException follows.
     */
    private static String[] stringPool;
    private final HashMap<Integer, MenuIconInterface> icons;
    private final int size;
    private final BedWars plugin;
    private final String name;
    private static int[] constants;
    private static int[] constantTable;
    private static String[] configKeys;
    /**
     * Turns a Base64 DES ciphertext back into text, with the key derived from secretKey through
     * MD5. Any failure gives null instead of an exception.
     */
    private static String decryptString(String encryptedText, String secretKey) {
        try {
            // Base64でエンコードされた文字列をデコード
            byte[] encryptedData = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            // 秘密鍵を使用してキーを生成
            SecretKeySpec sks = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(secretKey.getBytes(StandardCharsets.UTF_8)), constantTable[21]), "DES");
            // 暗号化アルゴリズムを初期化してキーを設定
            Cipher cipher = Cipher.getInstance("DES");
            // The cipher mode comes from constantTable[7]. That entry must hold the Cipher decrypt
            // mode, or the bytes are not decrypted.
            cipher.init(constantTable[7], sks);
            // 指定された暗号化データを復号化
            byte[] decodedData = cipher.doFinal(encryptedData);
            // 復号化されたデータを文字列として取得
            return new String(decodedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // 例外が発生した場合のエラーハンドリング
            e.printStackTrace();
            // Every Exception ends here, including a NullPointerException from a null argument.
            // Callers must expect null.
            return null;
        }
    }
    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNotEqual(int first, int second) {
        return first != second;
    }

    /**
     * Rebuilds constants from constantTable and the lengths of stringPool entries, so both must be
     * filled first. Every index written must be below constantTable[132], or the store throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void initIndexTable() {
        constants = new int[constantTable[132]];
        // The & splits the expression into two parenthesised halves. Inside the second, + and -
        // bind before ^, so it is (sum) ^ (sum) ^ -length.
        constants[constantTable[0]] = (constantTable[70] ^ constantTable[72] ^ stringPool[constantTable[61]].length()) & (constantTable[133] + constantTable[29] - constantTable[134] + constantTable[109] ^ constantTable[118] + constantTable[38] - constantTable[36] + constantTable[106] ^ -stringPool[constantTable[62]].length());
        constants[constantTable[1]] = stringPool[constantTable[65]].length();
        constants[constantTable[7]] = stringPool[constantTable[66]].length();
        constants[constantTable[8]] = stringPool[constantTable[69]].length();
        constants[constantTable[9]] = constantTable[135] ^ constantTable[136];
        constants[constantTable[12]] = constantTable[137] ^ constantTable[138] ^ (constantTable[11] ^ constantTable[1]);
        constants[constantTable[13]] = constantTable[139] ^ constantTable[140];
        constants[constantTable[14]] = constantTable[141] ^ constantTable[142];
        constants[constantTable[21]] = constantTable[143] ^ constantTable[131];
        constants[constantTable[22]] = constantTable[144] ^ constantTable[145];
        constants[constantTable[23]] = constantTable[103] ^ constantTable[6] ^ (constantTable[104] ^ constantTable[42]);
        // Java applies + and - before ^. This is (a + b - c + d) ^ (e + f - g + h); for example, 1
        // + 2 - 3 + 4 ^ 5 is 4 ^ 5 = 1.
        constants[constantTable[34]] = constantTable[100] + constantTable[146] - constantTable[147] + constantTable[148] ^ constantTable[149] + constantTable[110] - constantTable[141] + constantTable[75];
        constants[constantTable[35]] = constantTable[150] ^ constantTable[151] ^ (constantTable[0] ^ constantTable[71]);
        constants[constantTable[36]] = constantTable[152] ^ constantTable[134];
        constants[constantTable[37]] = constantTable[23] ^ constantTable[14];
        constants[constantTable[38]] = constantTable[87] ^ constantTable[6] ^ (constantTable[152] ^ constantTable[148]);
        constants[constantTable[39]] = constantTable[56] + constantTable[78] - constantTable[111] + constantTable[42] ^ constantTable[56] + constantTable[45] - constantTable[37] + constantTable[120];
        constants[constantTable[42]] = constantTable[55] ^ constantTable[114];
        constants[constantTable[43]] = constantTable[18] ^ constantTable[9] ^ (constantTable[108] ^ constantTable[35]);
        constants[constantTable[44]] = constantTable[105] + constantTable[50] - constantTable[153] + constantTable[34] ^ constantTable[76] + constantTable[101] - constantTable[144] + constantTable[66];
        constants[constantTable[45]] = constantTable[0] + constantTable[133] - constantTable[70] + constantTable[116] ^ constantTable[65] + constantTable[114] - constantTable[82] + constantTable[73];
        constants[constantTable[46]] = constantTable[120] + constantTable[21] - constantTable[42] + constantTable[154] ^ constantTable[64] + constantTable[111] - constantTable[155] + constantTable[56];
        constants[constantTable[47]] = constantTable[31] ^ constantTable[133];
        constants[constantTable[50]] = constantTable[143] + constantTable[75] - constantTable[156] + constantTable[157] ^ constantTable[100] + constantTable[158] - constantTable[30] + constantTable[32];
        constants[constantTable[2]] = constantTable[49] ^ constantTable[78];
        constants[constantTable[3]] = constantTable[105] + constantTable[159] - constantTable[158] + constantTable[100] ^ constantTable[64] + constantTable[160] - constantTable[75] + constantTable[25];
        constants[constantTable[6]] = constantTable[51] + constantTable[72] - constantTable[71] + constantTable[94] ^ constantTable[161] + constantTable[93] - constantTable[122] + constantTable[16];
        constants[constantTable[10]] = constantTable[162] ^ constantTable[163] ^ (constantTable[128] ^ constantTable[124]);
        constants[constantTable[11]] = constantTable[4] + constantTable[34] - constantTable[164] + constantTable[2] ^ constantTable[24] + constantTable[102] - constantTable[61] + constantTable[165];
        constants[constantTable[15]] = constantTable[7] + constantTable[4] - constantTable[166] + constantTable[16] ^ constantTable[121] + constantTable[71] - constantTable[79] + constantTable[134];
        constants[constantTable[16]] = constantTable[127] + constantTable[119] - constantTable[148] + constantTable[167] ^ constantTable[69] + constantTable[8] - constantTable[70] + constantTable[168];
        constants[constantTable[17]] = constantTable[169] ^ constantTable[170];
        constants[constantTable[18]] = constantTable[169] ^ constantTable[84];
        constants[constantTable[19]] = constantTable[94] ^ constantTable[35];
        constants[constantTable[20]] = constantTable[171] ^ constantTable[170] ^ (constantTable[24] ^ constantTable[108]);
        constants[constantTable[63]] = constantTable[57] + constantTable[50] - constantTable[30] + constantTable[138] ^ constantTable[156] + constantTable[61] - constantTable[172] + constantTable[124];
        constants[constantTable[64]] = constantTable[115] + constantTable[94] - constantTable[122] + constantTable[157] ^ constantTable[1] + constantTable[7] - constantTable[173] + constantTable[94];
        constants[constantTable[67]] = constantTable[145] ^ constantTable[159];
        constants[constantTable[68]] = constantTable[174] ^ constantTable[175] ^ (constantTable[176] ^ constantTable[86]);
        constants[constantTable[70]] = constantTable[177] ^ constantTable[178] ^ (constantTable[36] ^ constantTable[73]);
        constants[constantTable[71]] = constantTable[108] + constantTable[98] - constantTable[61] + constantTable[179] ^ constantTable[75] + constantTable[15] - constantTable[41] + constantTable[135];
        constants[constantTable[72]] = constantTable[58] ^ constantTable[180];
        constants[constantTable[74]] = constantTable[144] ^ constantTable[53] ^ (constantTable[63] ^ constantTable[97]);
        constants[constantTable[87]] = constantTable[181] ^ constantTable[84];
        constants[constantTable[93]] = constantTable[182] ^ constantTable[183] ^ (constantTable[122] ^ constantTable[61]);
        constants[constantTable[94]] = constantTable[184] ^ constantTable[185] ^ (constantTable[186] ^ constantTable[76]);
        constants[constantTable[26]] = constantTable[187] ^ constantTable[56];
        // & binds tighter than ^, so only the two last groups are ANDed before the XOR. Take 6 ^ 3
        // ^ (5) & (4): it is 6 ^ 3 ^ 4 = 1, not (6 ^ 3 ^ 5) & 4 = 0.
        constants[constantTable[95]] = constantTable[92] ^ constantTable[188] ^ (constantTable[35] ^ constantTable[96]) & (constantTable[119] ^ constantTable[8] ^ constantTable[54]);
        constants[constantTable[96]] = constantTable[11] ^ constantTable[93];
        constants[constantTable[97]] = constantTable[4] ^ constantTable[24] ^ (constantTable[38] ^ constantTable[27]);
        constants[constantTable[98]] = constantTable[125] + constantTable[119] - constantTable[150] + constantTable[185] ^ constantTable[79] + constantTable[21] - constantTable[118] + constantTable[33];
        constants[constantTable[102]] = constantTable[55] ^ constantTable[48];
        constants[constantTable[103]] = constantTable[189] ^ constantTable[86];
        constants[constantTable[104]] = constantTable[37] ^ constantTable[109];
        constants[constantTable[105]] = constantTable[67] ^ constantTable[44];
        constants[constantTable[106]] = constantTable[74] ^ constantTable[15];
        constants[constantTable[60]] = constantTable[35] ^ constantTable[103];
        constants[constantTable[27]] = constantTable[15] ^ constantTable[18] ^ (constantTable[104] ^ constantTable[97]);
        constants[constantTable[108]] = constantTable[94] ^ constantTable[50];
        constants[constantTable[109]] = constantTable[82] ^ constantTable[190];
        constants[constantTable[110]] = constantTable[128] + constantTable[191] - constantTable[147] + constantTable[121] ^ constantTable[192] + constantTable[34] - constantTable[72] + constantTable[122];
        constants[constantTable[59]] = constantTable[16] ^ constantTable[63];
        constants[constantTable[111]] = constantTable[193] ^ constantTable[143];
        constants[constantTable[119]] = constantTable[180] ^ constantTable[91] ^ (constantTable[194] ^ constantTable[107]);
        constants[constantTable[120]] = constantTable[27] ^ constantTable[99];
        // The sum is computed first and then XORed with the parenthesised pair.
        constants[constantTable[121]] = constantTable[7] + constantTable[94] - constantTable[195] + constantTable[16] ^ (constantTable[19] ^ constantTable[17]);
        constants[constantTable[122]] = constantTable[30] ^ constantTable[89] ^ (constantTable[183] ^ constantTable[150]);
        constants[constantTable[82]] = constantTable[196] ^ constantTable[197];
        constants[constantTable[32]] = constantTable[59] ^ constantTable[99];
        constants[constantTable[55]] = constantTable[61] ^ constantTable[106] ^ (constantTable[15] ^ constantTable[71]);
        constants[constantTable[56]] = constantTable[105] ^ constantTable[121] ^ (constantTable[14] ^ constantTable[105]);
        constants[constantTable[61]] = constantTable[81] + constantTable[198] - constantTable[199] + constantTable[103] ^ constantTable[143] + constantTable[146] - constantTable[123] + constantTable[119];
        constants[constantTable[62]] = constantTable[14] ^ constantTable[92];
        constants[constantTable[65]] = constantTable[16] ^ constantTable[68] ^ (constantTable[182] ^ constantTable[84]);
        constants[constantTable[66]] = constantTable[200] ^ constantTable[33] ^ (constantTable[77] ^ constantTable[152]);
        constants[constantTable[69]] = constantTable[105] ^ constantTable[33];
        constants[constantTable[28]] = constantTable[71] ^ constantTable[37] ^ (constantTable[56] ^ constantTable[93]);
        constants[constantTable[73]] = constantTable[169] + constantTable[176] - constantTable[201] + constantTable[89] ^ constantTable[58] + constantTable[115] - constantTable[61] + constantTable[38];
        constants[constantTable[25]] = constantTable[202] ^ constantTable[123] ^ (constantTable[161] ^ constantTable[160]);
        constants[constantTable[92]] = constantTable[187] + constantTable[2] - constantTable[203] + constantTable[109] ^ constantTable[140] + constantTable[48] - constantTable[204] + constantTable[111];
        constants[constantTable[112]] = constantTable[205] ^ constantTable[142];
        constants[constantTable[24]] = constantTable[70] ^ constantTable[157] ^ (constantTable[43] ^ constantTable[21]);
        constants[constantTable[5]] = constantTable[95] ^ constantTable[33];
        constants[constantTable[113]] = constantTable[9] + constantTable[10] - constantTable[206] + constantTable[146] ^ constantTable[130] + constantTable[14] - constantTable[47] + constantTable[4];
        constants[constantTable[114]] = constantTable[103] ^ constantTable[12] ^ (constantTable[207] ^ constantTable[57]);
        // Only the trailing sum is grouped. This is a ^ b ^ (c + d - e + f).
        constants[constantTable[115]] = constantTable[38] ^ constantTable[67] ^ constantTable[113] + constantTable[15] - constantTable[122] + constantTable[24];
        constants[constantTable[4]] = constantTable[14] ^ constantTable[24];
        constants[constantTable[116]] = constantTable[39] ^ constantTable[61];
        constants[constantTable[117]] = constantTable[18] ^ constantTable[190];
        constants[constantTable[118]] = constantTable[15] ^ constantTable[190] ^ (constantTable[169] ^ constantTable[168]);
        constants[constantTable[193]] = constantTable[186] ^ constantTable[58];
    }
    /**
     * The result rests only on the low bit of constantTable[1] when isZero(value) holds, and on
     * the low bit of constantTable[0] otherwise.
     */
    private static boolean isFlagSet(int value) {
        int flag;
        if (isZero(value)) {
            flag = constantTable[1];
            "".length();
            if ("  ".length() == 0) {
                return ((0xe0 ^ 0xaa ^ (0xdd ^ 0x90)) & (32 + 65 - 54 + 100 ^ 100 + 2 - 3 + 37 ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = constantTable[0];
        }
        // Only bit 0 counts. A flag of 3 gives true and a flag of 2 gives false.
        return (flag & 1) != 0;
    }

    /**
     * Zero counts as not positive, as do all negatives.
     */
    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    /**
     * The config key is built from two configKeys entries picked through constants. Both static
     * tables must be ready before the first instance is built.
     */
    public EnemyTrackerMenu(BedWars plugin, String m) {
        this.plugin = plugin;
        this.icons = new HashMap<>();
        this.name = m;

        // The key is prefix + name + suffix. For example, "a." + "x" + ".b" gives "a.x.b". A null
        // name becomes the text "null" inside the key.
        this.size = plugin.getMenus().getInt(configKeys[constants[constantTable[13]]] + name + configKeys[constants[constantTable[14]]]);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }
}
