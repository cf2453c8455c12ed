package com.privinex.hbedwars.cosmetics.killeffects;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

public abstract class KillEffect {

    private static String[] strings;
    private static int[] constants;
    private static int[] flags;

    private final String id;
    private final int price;
    private final boolean permission;

    public KillEffect(String id, int price, boolean permission) {
        this.id = id;
        this.price = price;
        this.permission = permission;
    }

    public abstract void execute(Player player, Player killer);

    public int getPrice() {
        return this.price;
    }

    public boolean isPermission() {
        return permission;
    }

    public String getId() {
        return id;
    }

    public boolean isFree() {
        int n;
        if (isNonZero(isBelow(price, flags[constants[1]]) ? 1 : 0)) {
            n = flags[constants[1]];
            strings[constants[1]].length();
            "".length();
            if (notEqual(constants[2] ^ constants[3], constants[4] ^ constants[5])) {
                return ((constants[6] ^ constants[7]) & (constants[8] ^ constants[9] ^ constants[10]) & 1) != 0;
            }
        } else {
            n = flags[constants[0]];
        }
        return (n & 1) != 0;
    }

    private static void initStrings() {
        strings = new String[constants[13]];
        strings[constants[1]] = decryptBlowfish("", "");
        strings[constants[0]] = decryptDes("", "");
        strings[constants[11]] = decryptBlowfish("", "");
        strings[constants[6]] = decryptBlowfish("", "");
        strings[constants[12]] = decryptDes("", "");
    }

    private static void initConstants() {
        constants = new int[15];
        constants[0] = " ".length();
        constants[1] = (0xb2 ^ 0xad ^ (0xd6 ^ 0x87)) & (45 + 66 - 89 + 121 ^ 173 + 132 - 116 + 4 ^ -" ".length());
        constants[2] = 0x94 ^ 0xa5;
        constants[3] = 159 + 117 - 88 + 1 ^ 78 + 57 - 67 + 68;
        constants[4] = 0x47 ^ 0x17;
        constants[5] = 0x59 ^ 0xd;
        constants[6] = "   ".length();
        constants[7] = 0xa8 ^ 0xb9;
        constants[8] = 0x20 ^ 0x6b;
        constants[9] = 47 + 204 - 175 + 137 ^ 22 + 13 - 21 + 126;
        constants[10] = -" ".length();
        constants[11] = "  ".length();
        constants[12] = 0xc0 ^ 0xc4;
        constants[13] = 0x6f ^ 0x6a;
        constants[14] = 8 ^ 0x35 ^ (0x68 ^ 0x5d);
    }

    private static void initFlags() {
        flags = new int[constants[11]];
        flags[constants[1]] = strings[constants[0]].length();
        flags[constants[0]] = strings[constants[11]].length()
                & (strings[constants[6]].length() ^ -strings[constants[12]].length());
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isBelow(final int a, final int b) {
        int n;
        if (isLess(a, b)) {
            n = constants[0];
            "".length();
            if (((0xc5 ^ 0xc2 ^ (0x6b ^ 0x31)) & (232 + 10 - 187 + 190 ^ 109 + 59 - 10 + 10 ^ -" ".length())) < 0) {
                return ((0xd ^ 0x6b ^ (3 ^ 0x7a)) & (0x96 ^ 0x86 ^ (0xab ^ 0xa4) ^ -" ".length()) & 1) != 0;
            }
        } else {
            n = constants[1];
        }
        return (n & 1) != 0;
    }

    private static boolean isLess(final int a, final int b) {
        return a < b;
    }

    // Decodes Base64 text and decrypts it with Blowfish, keyed by the digest of the key string.
    private static String decryptBlowfish(final String s, final String s2) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[11], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Decodes Base64 text and decrypts it with DES, keyed by the first 8 bytes of the key string's digest.
    private static String decryptDes(final String s, final String s2) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(s2.getBytes(StandardCharsets.UTF_8)), constants[14]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[11], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    static {
        initConstants();
        initStrings();
        initFlags();
    }
}
