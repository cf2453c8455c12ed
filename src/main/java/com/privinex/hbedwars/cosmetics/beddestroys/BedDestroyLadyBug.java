package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class BedDestroyLadyBug extends BedDestroy {
    private static int[] intConstants5;
    private static String[] stringConstants4;

    // Tables are built in order; each later table reads the earlier ones.
    static {
        initIntConstants5();
        initStringConstants4();
        initDerivedInts();
        initDerivedStrings();
    }

    private static void initIntConstants5() {
        intConstants5 = new int[35];
        intConstants5[0] = (0xA1 ^ 0xA3) & ~(0xF3 ^ 0xD1);
        intConstants5[1] = " ".length();
        intConstants5[2] = "  ".length();
        intConstants5[3] = 0x60 ^ 0x64;
        intConstants5[4] = "   ".length();
        intConstants5[5] = (0x6a ^ 0x32) + (112 + 88 - 82 + 23) - (88 + 42 - 71 + 68) + (0x88 ^ 0xc4);
        intConstants5[6] = 15 + 126 - 109 + 108;
        intConstants5[7] = 0xc ^ 0x39 ^ (0x72 ^ 0x11);
        intConstants5[8] = 0x38 ^ 0x1f ^ (0xdd ^ 0x92);
        intConstants5[9] = -" ".length();
        intConstants5[10] = 0x37 ^ 2 ^ (0x6e ^ 0x5e);
        intConstants5[11] = 0x34 ^ 0x33;
        intConstants5[12] = 0x61 ^ 0x66 ^ (0xfc ^ 0xbe);
        intConstants5[13] = 151 + 102 - 128 + 38 ^ 154 + 61 - 130 + 98;
        intConstants5[14] = 0x46 ^ 0x1f;
        intConstants5[15] = 0xea ^ 0xba ^ (0x5f ^ 7);
        intConstants5[16] = 0xe5 ^ 0x91 ^ (0x6a ^ 0x18);
        intConstants5[17] = 0x1e ^ 0x49 ^ (0xd2 ^ 0xc2);
        intConstants5[18] = 0xc5 ^ 0x88;
        intConstants5[19] = Integer.MAX_VALUE & -" ".length();
        intConstants5[20] = 0x6e ^ 0x42;
        intConstants5[21] = 0x3d ^ 0x41;
        intConstants5[22] = 0x5f ^ 0x79;
        intConstants5[23] = 0xe1 ^ 0x9f;
        intConstants5[24] = 0x67 ^ 0x6e;
        intConstants5[25] = 0x15 ^ 0x1f;
        intConstants5[26] = 0x5c ^ 1 ^ (0x25 ^ 0x73);
        intConstants5[27] = 0xb ^ 0x2b ^ (0xbb ^ 0x97);
        intConstants5[28] = 2 + 52 - -97 + 11 ^ 30 + 173 - 80 + 52;
        intConstants5[29] = 0x9c ^ 0x92;
        intConstants5[30] = 0xc ^ 3;
        intConstants5[31] = 0x8d ^ 0x9d;
        intConstants5[32] = 0x62 ^ 0x74 ^ (0x16 ^ 0x11);
        intConstants5[33] = 0x65 ^ 0x45 ^ (0x5e ^ 0x6c);
        intConstants5[34] = 0xd7 ^ 0xc4;
    }

    private static boolean isNonZero6(final int n) {
        return n != 0;
    }

    private static String decryptWithTruncatedKey(final String input, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[26]]).digest(key.getBytes(StandardCharsets.UTF_8)), BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[16]]), BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[27]]);
            final Cipher instance = Cipher.getInstance(BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[28]]);
            instance.init(BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptCipherDefault(final String input, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(BedDestroyLadyBug.intConstants5[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptWithLookupCipher(final String input, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[1]]);
            final Cipher instance = Cipher.getInstance(BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[2]]);
            instance.init(BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private final ItemStack itemStack;
    private static int[] derivedInts;
    private static String[] derivedStrings;

    private List<Entity> spawn(final Location location, final double d, final double d2) {
        final Bat bat = location.getWorld().spawn(location, Bat.class);
        bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[4]], BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[1]]));
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[24]].length();
        final ArmorStand armorStand = location.getWorld().spawn(location, ArmorStand.class);
        armorStand.setMetadata(BedDestroyLadyBug.derivedStrings[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[3]]], new FixedMetadataValue(this.plugin, this.getId()));
        armorStand.setHelmet(this.itemStack);
        armorStand.setVisible(BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[0]] != 0);
        armorStand.setMarker(BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[1]] != 0);
        bat.setVelocity(new Vector(d, 0.5, d2));
        bat.setPassenger(armorStand);
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[25]].length();
        final Entity[] entities = new Entity[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[3]]];
        entities[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[0]]] = bat;
        entities[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[1]]] = armorStand;
        return Arrays.asList(entities);
    }

    private static boolean isBelowLimit(final int n, final int n2) {
        final int n3;
        if (isLessThan5(n, n2)) {
            n3 = BedDestroyLadyBug.intConstants5[1];
            "".length();
            if (((0xd ^ 0x59) & ~(0xe0 ^ 0xb4)) > 0) {
                return ((0x2f ^ 6) & ~(0x8c ^ 0xa5) & 1) != 0x0;
            }
        } else {
            n3 = BedDestroyLadyBug.intConstants5[0];
        }
        return (n3 & 1) != 0x0;
    }

    private static boolean isLessThan5(final int n, final int n2) {
        return n < n2;
    }

    private double random() {
        return -0.35 + ThreadLocalRandom.current().nextDouble() * (0.35 - -0.35);
    }

    private static void initStringConstants4() {
        stringConstants4 = new String[BedDestroyLadyBug.intConstants5[13]];
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[0]] = xorDecode3("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[1]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[2]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[4]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[3]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[10]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[16]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[11]] = xorDecode3("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[15]] = xorDecode3("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[24]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[25]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[26]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[27]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[28]] = xorDecode3("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[29]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[30]] = xorDecode3("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[31]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[32]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[33]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[34]] = decryptCipherDefault("", "");
    }

    @Override
    public void execute(final Location location) {
        final List<Entity> list = new ArrayList<Entity>();
        for (int i = BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[0]]; isNonZero6(isBelowLimit(i, BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[2]]) ? 1 : 0); ++i) {
            list.addAll(this.spawn(location.clone(), this.random(), this.random()));
            BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[4]].length();
            BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[3]].length();
            "".length();
            if (isPositive((BedDestroyLadyBug.intConstants5[5] ^ BedDestroyLadyBug.intConstants5[6]) & (BedDestroyLadyBug.intConstants5[7] ^ BedDestroyLadyBug.intConstants5[8] ^ BedDestroyLadyBug.intConstants5[9]))) {
                return;
            }
        }
        this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, () -> list.forEach(org.bukkit.entity.Entity::remove), 60L);
        BedDestroyLadyBug.stringConstants4[BedDestroyLadyBug.intConstants5[10]].length();
    }

    private final BedWars plugin;

    public BedDestroyLadyBug(final BedWars plugin, final String s, final int n, final boolean b) {
        super(s, n, b);
        this.plugin = plugin;
        this.itemStack = plugin.getUtil().getCustomHead(BedDestroyLadyBug.derivedStrings[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[0]]], BedDestroyLadyBug.derivedStrings[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[1]]], BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants5[1]], null);
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static String xorDecode3(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int c = BedDestroyLadyBug.intConstants5[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = BedDestroyLadyBug.intConstants5[0]; isLessThan5(i, length); ++i) {
            final char c2 = charArray2[i];
            sb.append((char) (c2 ^ charArray[c % charArray.length]));
            "".length();
            ++c;
            "".length();
            if ("  ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static String decryptDes(final String input, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), BedDestroyLadyBug.intConstants5[15]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(BedDestroyLadyBug.intConstants5[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initDerivedInts() {
        derivedInts = new int[intConstants5[11]];
        derivedInts[intConstants5[0]] = (intConstants5[12] ^ intConstants5[13]) & (intConstants5[14] ^ intConstants5[15] ^ intConstants5[9]);
        derivedInts[intConstants5[1]] = stringConstants4[intConstants5[16]].length();
        derivedInts[intConstants5[2]] = intConstants5[17] ^ intConstants5[18];
        derivedInts[intConstants5[4]] = intConstants5[9] & intConstants5[19];
        derivedInts[intConstants5[3]] = stringConstants4[intConstants5[11]].length();
        derivedInts[intConstants5[10]] = stringConstants4[intConstants5[15]].length();
        derivedInts[intConstants5[16]] = intConstants5[20] ^ intConstants5[21] ^ (intConstants5[22] ^ intConstants5[23]);
    }

    private static void initDerivedStrings() {
        derivedStrings = new String[derivedInts[intConstants5[10]]];
        derivedStrings[derivedInts[intConstants5[0]]] = decryptWithLookupCipher(stringConstants4[intConstants5[29]], stringConstants4[intConstants5[30]]);
        derivedStrings[derivedInts[intConstants5[1]]] = decryptWithTruncatedKey(stringConstants4[intConstants5[31]], stringConstants4[intConstants5[32]]);
        derivedStrings[derivedInts[intConstants5[3]]] = decryptWithTruncatedKey(stringConstants4[intConstants5[33]], stringConstants4[intConstants5[34]]);
    }
}
