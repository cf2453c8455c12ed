/*
 * Plays a bed-destroy effect: invisible bats fly off carrying armor stands that wear a custom
 * head, and all of them are removed 60 ticks later. execute loops a count read from the lookup
 * tables. On each pass, spawn creates one bat and one armor stand, tags the stand with plugin
 * metadata, launches the bat with a random sideways push, and returns both entities so execute can
 * collect them for the delayed removal. Every number and string the code uses comes from static
 * tables that the static block builds at class load, with the string tables produced by Base64,
 * XOR and JCE decryption helpers. The constructor reads those tables to build the helmet item for
 * each instance.
 */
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
    /**
     * Small integers used both as indexes and as values everywhere below; only initIntConstants
     * writes to it.
     */
    private static int[] intConstants;
    /**
     * Filled in initStringConstants; some entries are only read for their length, others supply
     * the digest, key and cipher names used by the two table-driven decryptors.
     */
    private static String[] stringConstants;

    // Tables are built in order; each later table reads the earlier ones.
    static {
        initIntConstants();
        initStringConstants();
        initDerivedInts();
        initDerivedStrings();
    }

    /**
     * Needs nothing else, so it runs first; the other tables and helpers index through these 35
     * slots.
     */
    private static void initIntConstants() {
        intConstants = new int[35];
        intConstants[0] = (0xA1 ^ 0xA3) & ~(0xF3 ^ 0xD1);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = 0x60 ^ 0x64;
        intConstants[4] = "   ".length();
        intConstants[5] = (0x6a ^ 0x32) + (112 + 88 - 82 + 23) - (88 + 42 - 71 + 68) + (0x88 ^ 0xc4);
        intConstants[6] = 15 + 126 - 109 + 108;
        intConstants[7] = 0xc ^ 0x39 ^ (0x72 ^ 0x11);
        intConstants[8] = 0x38 ^ 0x1f ^ (0xdd ^ 0x92);
        intConstants[9] = -" ".length();
        intConstants[10] = 0x37 ^ 2 ^ (0x6e ^ 0x5e);
        intConstants[11] = 0x34 ^ 0x33;
        intConstants[12] = 0x61 ^ 0x66 ^ (0xfc ^ 0xbe);
        intConstants[13] = 151 + 102 - 128 + 38 ^ 154 + 61 - 130 + 98;
        intConstants[14] = 0x46 ^ 0x1f;
        intConstants[15] = 0xea ^ 0xba ^ (0x5f ^ 7);
        intConstants[16] = 0xe5 ^ 0x91 ^ (0x6a ^ 0x18);
        intConstants[17] = 0x1e ^ 0x49 ^ (0xd2 ^ 0xc2);
        intConstants[18] = 0xc5 ^ 0x88;
        intConstants[19] = Integer.MAX_VALUE & -" ".length();
        intConstants[20] = 0x6e ^ 0x42;
        intConstants[21] = 0x3d ^ 0x41;
        intConstants[22] = 0x5f ^ 0x79;
        intConstants[23] = 0xe1 ^ 0x9f;
        intConstants[24] = 0x67 ^ 0x6e;
        intConstants[25] = 0x15 ^ 0x1f;
        intConstants[26] = 0x5c ^ 1 ^ (0x25 ^ 0x73);
        intConstants[27] = 0xb ^ 0x2b ^ (0xbb ^ 0x97);
        intConstants[28] = 2 + 52 - -97 + 11 ^ 30 + 173 - 80 + 52;
        intConstants[29] = 0x9c ^ 0x92;
        intConstants[30] = 0xc ^ 3;
        intConstants[31] = 0x8d ^ 0x9d;
        intConstants[32] = 0x62 ^ 0x74 ^ (0x16 ^ 0x11);
        intConstants[33] = 0x65 ^ 0x45 ^ (0x5e ^ 0x6c);
        intConstants[34] = 0xd7 ^ 0xc4;
    }

    /**
     * Lets execute's loop condition turn the 1 or 0 from isBelowLimit back into a boolean.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Hashes the UTF-8 key with the digest named in stringConstants and keeps only the first
     * derivedInts[intConstants[16]] bytes as key material, with Arrays.copyOf padding with zeros
     * if the digest is shorter. The cipher mode also comes from derivedInts, so this must not run
     * before initDerivedInts.
     */
    private static String decryptWithTruncatedKey(final String input, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[26]]).digest(key.getBytes(StandardCharsets.UTF_8)), BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[16]]), BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[27]]);
            final Cipher instance = Cipher.getInstance(BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[28]]);
            instance.init(BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure, such as an unknown algorithm, a wrong key size, bad padding or
            // malformed Base64, is printed and turned into a null return instead of being thrown.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the whole digest as the key and passes mode 2, which Cipher defines as DECRYPT_MODE,
     * reading no table except intConstants, so initStringConstants can call it.
     */
    private static String decryptCipherDefault(final String input, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(BedDestroyLadyBug.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // A null stored in stringConstants here makes any later length() read of that slot
            // throw NullPointerException during class initialisation.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptWithTruncatedKey but keeps the full digest; the names come from stringConstants
     * and the mode from derivedInts, so it also needs initDerivedInts to have run.
     */
    private static String decryptWithLookupCipher(final String input, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[1]]);
            final Cipher instance = Cipher.getInstance(BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[2]]);
            instance.init(BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[3]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * The same ItemStack reference is passed to every setHelmet call this instance makes.
     */
    private final ItemStack itemStack;
    /**
     * Built from intConstants and stringConstants lengths; read by spawn, execute, the constructor
     * and both table-driven decryptors.
     */
    private static int[] derivedInts;
    private static String[] derivedStrings;

    /**
     * d and d2 become the bat's x and z velocity, and its y velocity is fixed at 0.5. The two
     * entities go into an array whose size and positions come from derivedInts.
     */
    private List<Entity> spawn(final Location location, final double d, final double d2) {
        final Bat bat = location.getWorld().spawn(location, Bat.class);
        // Invisibility hides the bat so only the stand's helmet shows; duration and amplifier come
        // from derivedInts.
        bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[4]], BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[1]]));
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[24]].length();
        final ArmorStand armorStand = location.getWorld().spawn(location, ArmorStand.class);
        armorStand.setMetadata(BedDestroyLadyBug.derivedStrings[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[3]]], new FixedMetadataValue(this.plugin, this.getId()));
        armorStand.setHelmet(this.itemStack);
        armorStand.setVisible(BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[0]] != 0);
        armorStand.setMarker(BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[1]] != 0);
        bat.setVelocity(new Vector(d, 0.5, d2));
        // Mounting the stand on the bat makes the head travel with the invisible bat.
        bat.setPassenger(armorStand);
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[25]].length();
        final Entity[] entities = new Entity[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[3]]];
        entities[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[0]]] = bat;
        entities[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[1]]] = armorStand;
        // Arrays.asList returns a fixed-size view, which is why execute copies it with addAll
        // instead of adding to it.
        return Arrays.asList(entities);
    }

    /**
     * Returns whether n < n2: each branch stores a table value whose low bit gives the answer,
     * intConstants[1] when n is smaller and intConstants[0] otherwise.
     */
    private static boolean isBelowLimit(final int n, final int n2) {
        final int n3;
        if (isLessThan(n, n2)) {
            n3 = BedDestroyLadyBug.intConstants[1];
            "".length();
            if (((0xd ^ 0x59) & ~(0xe0 ^ 0xb4)) > 0) {
                return ((0x2f ^ 6) & ~(0x8c ^ 0xa5) & 1) != 0x0;
            }
        } else {
            n3 = BedDestroyLadyBug.intConstants[0];
        }
        return (n3 & 1) != 0x0;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Uniform in [-0.35, 0.35): nextDouble() in [0, 1) is scaled by the 0.7 width and shifted, so
     * 0.0 gives -0.35 and 0.5 gives -0.35 + 0.35 = 0.0.
     */
    private double random() {
        return -0.35 + ThreadLocalRandom.current().nextDouble() * (0.35 - -0.35);
    }

    /**
     * Uses only xorDecode, decryptCipherDefault and decryptDes, which read intConstants alone. The
     * other two decryptors need derivedInts, which is not built yet. The array size comes from
     * intConstants[13].
     */
    private static void initStringConstants() {
        stringConstants = new String[BedDestroyLadyBug.intConstants[13]];
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[0]] = xorDecode("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[1]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[2]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[4]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[3]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[10]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[16]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[11]] = xorDecode("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[15]] = xorDecode("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[24]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[25]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[26]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[27]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[28]] = xorDecode("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[29]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[30]] = xorDecode("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[31]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[32]] = decryptCipherDefault("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[33]] = decryptDes("", "");
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[34]] = decryptCipherDefault("", "");
    }

    /**
     * Counts from derivedInts[intConstants[0]] while isBelowLimit holds against
     * derivedInts[intConstants[2]], gathers every spawned entity into one list, and then schedules
     * a single removal for the whole list.
     */
    @Override
    public void execute(final Location location) {
        final List<Entity> list = new ArrayList<Entity>();
        for (int i = BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[0]]; isNonZero(isBelowLimit(i, BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[2]]) ? 1 : 0); ++i) {
            // Each pair gets its own clone of location and two independent random() draws, so the
            // bats scatter in different horizontal directions.
            list.addAll(this.spawn(location.clone(), this.random(), this.random()));
            BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[4]].length();
            BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[3]].length();
            "".length();
            if (isPositive((BedDestroyLadyBug.intConstants[5] ^ BedDestroyLadyBug.intConstants[6]) & (BedDestroyLadyBug.intConstants[7] ^ BedDestroyLadyBug.intConstants[8] ^ BedDestroyLadyBug.intConstants[9]))) {
                return;
            }
        }
        // Runs on the main server thread 60 ticks later; the task id is not kept, so nothing here
        // cancels the removal once it is scheduled.
        this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, () -> list.forEach(org.bukkit.entity.Entity::remove), 60L);
        BedDestroyLadyBug.stringConstants[BedDestroyLadyBug.intConstants[10]].length();
    }

    /**
     * Owner for the metadata and the scheduled task, and the source of getUtil() for the head
     * item.
     */
    private final BedWars plugin;

    /**
     * s, n and b go straight to BedDestroy. The helmet is built from two derivedStrings entries
     * and a derivedInts value, which class initialisation has filled before any constructor runs.
     */
    public BedDestroyLadyBug(final BedWars plugin, final String s, final int n, final boolean b) {
        super(s, n, b);
        this.plugin = plugin;
        this.itemStack = plugin.getUtil().getCustomHead(BedDestroyLadyBug.derivedStrings[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[0]]], BedDestroyLadyBug.derivedStrings[BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[1]]], BedDestroyLadyBug.derivedInts[BedDestroyLadyBug.intConstants[1]], null);
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Base64-decodes s as UTF-8, then XORs each character with the key character at the same
     * position modulo the key length, so key "ab" over three characters uses a, b, a. A non-empty
     * decoded s with an empty key throws ArithmeticException from the modulo by zero.
     */
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int c = BedDestroyLadyBug.intConstants[0];
        final char[] charArray2 = s.toCharArray();
        for (int length = charArray2.length, i = BedDestroyLadyBug.intConstants[0]; isLessThan(i, length); ++i) {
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

    /**
     * Cuts the key's digest to intConstants[15] bytes for a DES key spec and decrypts in mode 2
     * (DECRYPT_MODE). The mode and padding behind the bare "DES" name are the JCE provider's
     * defaults.
     */
    private static String decryptDes(final String input, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), BedDestroyLadyBug.intConstants[15]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(BedDestroyLadyBug.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Reads lengths of stringConstants entries, so it must follow initStringConstants. Its size is
     * intConstants[11].
     */
    private static void initDerivedInts() {
        derivedInts = new int[intConstants[11]];
        derivedInts[intConstants[0]] = (intConstants[12] ^ intConstants[13]) & (intConstants[14] ^ intConstants[15] ^ intConstants[9]);
        derivedInts[intConstants[1]] = stringConstants[intConstants[16]].length();
        derivedInts[intConstants[2]] = intConstants[17] ^ intConstants[18];
        derivedInts[intConstants[4]] = intConstants[9] & intConstants[19];
        derivedInts[intConstants[3]] = stringConstants[intConstants[11]].length();
        derivedInts[intConstants[10]] = stringConstants[intConstants[15]].length();
        derivedInts[intConstants[16]] = intConstants[20] ^ intConstants[21] ^ (intConstants[22] ^ intConstants[23]);
    }

    /**
     * Runs last because both decryptors it calls read derivedInts. Each call pairs an encrypted
     * stringConstants entry with another entry used as its key.
     */
    private static void initDerivedStrings() {
        derivedStrings = new String[derivedInts[intConstants[10]]];
        derivedStrings[derivedInts[intConstants[0]]] = decryptWithLookupCipher(stringConstants[intConstants[29]], stringConstants[intConstants[30]]);
        derivedStrings[derivedInts[intConstants[1]]] = decryptWithTruncatedKey(stringConstants[intConstants[31]], stringConstants[intConstants[32]]);
        derivedStrings[derivedInts[intConstants[3]]] = decryptWithTruncatedKey(stringConstants[intConstants[33]], stringConstants[intConstants[34]]);
    }
}
