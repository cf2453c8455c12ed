package com.privinex.hbedwars.arena.generator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

/**
 * Wraps one armor stand that carries a generator's material and swings its head through rotate().
 * The stand exists only between spawn() and destroy(), while the swing state is kept per instance.
 * The lookup tables are static and are filled once by the static initializer before any
 * constructor can read them.
 */
public class GeneratorAnimation {

    /**
     * Table of decoded text. Elsewhere only the lengths of its entries are read, as operands for
     * values and for the early-return tests in rotate().
     */
    private static String[] strings;
    private final Location location;
    /**
     * Index table. Every read of strings or values goes through one of its entries, so it must be
     * filled before the other two tables.
     */
    private static int[] constants;
    /**
     * Direction of the swing. While it is true, rotate() adds to the angle; otherwise it
     * subtracts.
     */
    boolean up;
    /**
     * Integer settings read through constants indexes: the start angle and flag, turning bounds,
     * step thresholds, step sizes and stand flags.
     */
    private static int[] values;
    /**
     * Current head yaw in degrees. It is converted with Math.toRadians each time it is applied to
     * the head pose.
     */
    private int rotate;
    private final Material material;
    /**
     * Null until spawn() runs and again after destroy().
     */
    private ArmorStand armorStand;

    public GeneratorAnimation(Location location, Material material) {
        // The start angle and direction come from the same table entries that destroy() uses. A
        // new instance and a destroyed one therefore begin the swing from the same state.
        this.rotate = values[constants[1]];
        this.up = values[constants[0]] != 0;
        this.material = material;
        // Cloned so that later changes to the caller's Location do not move the spawn point.
        // spawn() also clones before add(), so the stored copy is never shifted.
        this.location = location.clone();
    }

    public Location getLocation() {
        return this.location;
    }

    public ArmorStand getArmorStand() {
        return this.armorStand;
    }

    public void destroy() {
        // Precondition: spawn() must have run since the last destroy(). Otherwise armorStand is
        // null and this call throws NullPointerException.
        this.armorStand.remove();
        this.armorStand = null;
        // Resets the swing so the next spawn() starts from the same angle and direction as a new
        // instance.
        this.rotate = values[constants[1]];
        this.up = values[constants[0]] != 0;
    }

    public void spawn() {
        // Offsets the stored location by 0.5 in x and z and by 2.9 in y.
        this.armorStand = this.location.getWorld().spawn(
                this.location.clone().add(0.5, 2.9, 0.5),
                ArmorStand.class
        );

        // Each boolean setter gets a table entry tested against zero. Marker shares its entry with
        // the start value of up, and the other flags share the entry that seeds the start angle.
        this.armorStand.setBasePlate(values[constants[1]] != 0);
        this.armorStand.setCustomNameVisible(values[constants[1]] != 0);
        this.armorStand.setGravity(values[constants[1]] != 0);
        this.armorStand.setCanPickupItems(values[constants[1]] != 0);
        this.armorStand.setSmall(values[constants[1]] != 0);
        this.armorStand.setVisible(values[constants[1]] != 0);
        this.armorStand.setMarker(values[constants[0]] != 0);
        this.armorStand.setRemoveWhenFarAway(values[constants[1]] != 0);
        // The helmet holds the material given to the constructor, so each generator shows its own
        // item.
        this.armorStand.setHelmet(new ItemStack(this.material));
        // The no-damage tick count is read from a different table entry than the boolean flags.
        this.armorStand.setNoDamageTicks(values[constants[7]]);
    }

    // Turns the head back and forth, with the step size depending on the current angle
    public void rotate() {
        // The flag helpers map each comparison to constants[0] or constants[1] and test that
        // entry's low bit, so each branch depends on those two table values as well as on the
        // comparison.
        if (isNonZero(nonZeroFlag(this.up ? 1 : 0) ? 1 : 0)) {
            // The upper turning check runs before a step is chosen. On the call that reaches the
            // bound, the angle is still stepped once more in the increasing direction, and the
            // decrease starts on the next call.
            if (isNonZero(greaterOrEqualFlag(this.rotate, values[constants[2]]) ? 1 : 0)) {
                this.up = values[constants[1]] != 0;
            }

            // Thresholds are tested from highest to lowest, and the first one the angle exceeds
            // picks the step size. The compound assignment inside the EulerAngle changes the field
            // and the pose together. Only the y component (yaw) is ever nonzero.
            if (isNonZero(greaterFlag(this.rotate, values[constants[3]]) ? 1 : 0)) {
                this.armorStand.setHeadPose(new EulerAngle(0.0, Math.toRadians(this.rotate += values[constants[4]]), 0.0));
                strings[constants[1]].length();
                "".length();
                if (isNonNegative(-strings[constants[0]].length())) {
                    return;
                }
            } else if (isNonZero(greaterFlag(this.rotate, values[constants[5]]) ? 1 : 0)) {
                this.armorStand.setHeadPose(new EulerAngle(0.0, Math.toRadians(this.rotate += values[constants[6]]), 0.0));
                strings[constants[7]].length();
                "".length();
                if (isZero(strings[constants[2]].length())) {
                    return;
                }
            } else if (isNonZero(greaterFlag(this.rotate, values[constants[8]]) ? 1 : 0)) {
                this.armorStand.setHeadPose(new EulerAngle(0.0, Math.toRadians(this.rotate += values[constants[9]]), 0.0));
                strings[constants[3]].length();
                "".length();
                if (isLess(constants[10] ^ constants[11] ^ (constants[12] ^ constants[13]),
                        strings[constants[4]].length())) {
                    return;
                }
            } else {
                // Default step while increasing. The decreasing branch reuses this same entry for
                // its first band, above the highest threshold there.
                this.armorStand.setHeadPose(new EulerAngle(0.0, Math.toRadians(this.rotate += values[constants[14]]), 0.0));
                strings[constants[5]].length();
                "".length();
                if (isNotNull(null)) {
                    return;
                }
            }

        } else {
            // Once the angle is zero or less, up is set from the same entry that seeds it at
            // construction. The step below still goes one more time in the decreasing direction.
            if (isNonZero(nonPositiveFlag(this.rotate) ? 1 : 0)) {
                this.up = values[constants[0]] != 0;
            }

            // The decreasing bands use their own thresholds. Their step sizes are the increasing
            // ones in reverse order: the entries at constants[14], [9], [6] and [4] serve the
            // bands from highest to lowest.
            if (isNonZero(greaterFlag(this.rotate, values[constants[15]]) ? 1 : 0)) {
                this.armorStand.setHeadPose(new EulerAngle(0.0, Math.toRadians(this.rotate -= values[constants[14]]), 0.0));
                strings[constants[6]].length();
                "".length();
                if (isLess(strings[constants[8]].length(),
                        (constants[16] ^ constants[17]) & (constants[18] ^ constants[19] ^ constants[20]))) {
                    return;
                }
            } else if (isNonZero(greaterFlag(this.rotate, values[constants[21]]) ? 1 : 0)) {
                this.armorStand.setHeadPose(new EulerAngle(0.0, Math.toRadians(this.rotate -= values[constants[9]]), 0.0));
                strings[constants[9]].length();
                "".length();
                if (isGreaterOrEqual((constants[22] ^ constants[23] ^ (constants[24] ^ constants[25]))
                        & (constants[26] ^ constants[27] ^ (constants[28] ^ constants[29])
                        ^ -strings[constants[14]].length()), strings[constants[15]].length())) {
                    return;
                }
            } else if (isNonZero(greaterFlag(this.rotate, values[constants[30]]) ? 1 : 0)) {
                this.armorStand.setHeadPose(new EulerAngle(0.0, Math.toRadians(this.rotate -= values[constants[6]]), 0.0));
                strings[constants[21]].length();
                "".length();
                if (isLess(strings[constants[30]].length(), -strings[constants[31]].length())) {
                    return;
                }
            } else {
                // Default step while decreasing. It is the same entry that the increasing swing
                // uses above its highest threshold.
                this.armorStand.setHeadPose(new EulerAngle(0.0, Math.toRadians(this.rotate -= values[constants[4]]), 0.0));
            }

        }
    }

    /**
     * Returns the low bit of constants[0] when the value is zero or less, and the low bit of
     * constants[1] otherwise.
     */
    private static boolean nonPositiveFlag(int value) {
        return ((isNonPositive(value) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Same pattern as the other flag helpers, using value >= bound as the comparison.
     */
    private static boolean greaterOrEqualFlag(int value, int bound) {
        return ((isGreaterOrEqual(value, bound) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static boolean isGreaterOrEqual(int value, int bound) {
        return value >= bound;
    }

    /**
     * Same pattern, using a strict value > bound test.
     */
    private static boolean greaterFlag(int value, int bound) {
        return ((isGreater(value, bound) ? constants[0] : constants[1]) & 1) != 0;
    }

    private static boolean isNonPositive(int value) {
        return value <= 0;
    }

    private static boolean isGreater(int value, int bound) {
        return value > bound;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Same pattern, using value != 0. rotate() passes up as 1 or 0 here.
     */
    private static boolean nonZeroFlag(int value) {
        return ((isNonZero(value) ? constants[0] : constants[1]) & 1) != 0;
    }

    /**
     * Base64-decodes the input and reads the bytes as UTF-8 text. Each character is then XORed
     * with the key characters, cycling through the key by modulo: with a key of three characters,
     * input index 4 uses key index 4 % 3 = 1.
     */
    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] inputChars = input.toCharArray();
        int length = inputChars.length;
        int i = constants[1];
        // The loop index and keyIndex both start from constants[1] and rise together, so keyIndex
        // % keyChars.length walks the key in step with the input.
        while (isLess(i, length)) {
            char c = inputChars[i];
            stringBuilder.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLess(int value, int bound) {
        return value < bound;
    }

    /**
     * Hashes the key's UTF-8 bytes with MessageDigest and uses the digest as the key material. The
     * cipher is initialised with the mode held in constants[7] and decrypts the Base64-decoded
     * input as UTF-8. Any exception is printed and null is returned, so callers can receive null.
     */
    private static String decryptWithKey(String input, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[7], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Works like decryptWithKey, except that the digest is cut or padded to constants[8] bytes by
     * Arrays.copyOf and the DES cipher is requested by name.
     */
    private static String decryptDes(String input, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[7], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        // The order is required. strings takes its size and indexes from constants, and values
        // reads both constants and the lengths of entries in strings.
        initConstants();
        initStrings();
        initValues();
    }

    /**
     * Fills all 64 entries from constant integer expressions. The entries serve both as indexes
     * into strings and values and as operands when values is built.
     */
    private static void initConstants() {
        constants = new int[64];
        constants[0] = " ".length();
        constants[1] = (60 + 108 - 137 + 161 ^ 142 + 111 - 201 + 111) & (0x3c ^ 0x67 ^ (0x69 ^ 0x51) ^ -" ".length());
        constants[2] = "   ".length();
        constants[3] = 104 + 2 - -16 + 5 ^ (0x48 ^ 0x33);
        constants[4] = 0x42 ^ 0x47;
        constants[5] = 0x8b ^ 0x8d;
        constants[6] = 0x93 ^ 0x85 ^ (0x7e ^ 0x6f);
        constants[7] = "  ".length();
        constants[8] = 0xa9 ^ 0xa1;
        constants[9] = 0x32 ^ 0x46 ^ (0x60 ^ 0x1d);
        constants[10] = 112 + 107 - 22 + 8 + (131 + 75 - -34 + 3) - (~0x4a10 & 0x4b3f) + (0x67 ^ 2);
        constants[11] = (0xfa ^ 0xba) + (80 + 61 - 112 + 108) - (70 + 140 - 73 + 11) + (6 ^ 0x53);
        constants[12] = 154 + 58 - 48 + 35;
        constants[13] = 151 + 29 - 131 + 112 + (0xee ^ 0x8d) - (4 + 111 - 36 + 171) + (3 + 7 - -28 + 143);
        constants[14] = 0x24 ^ 0x2e;
        constants[15] = 0x5d ^ 0x56;
        constants[16] = 81 + 95 - 60 + 57 + (133 + 70 - 151 + 87) - (0xc7 ^ 0xb9) + "   ".length();
        constants[17] = (0x63 ^ 0x1f) + (54 + 42 - 5 + 78) - (94 + 47 - 26 + 40) + (0x5e ^ 0x71);
        constants[18] = 93 + 102 - 75 + 15;
        constants[19] = 100 + 60 - 150 + 121;
        constants[20] = -" ".length();
        constants[21] = 48 + 131 - 120 + 117 ^ 158 + 113 - 172 + 89;
        constants[22] = 38 + 134 - 112 + 133 + (4 ^ 0x7c) - (15 + 127 - 65 + 172) + (47 + 114 - 36 + 9);
        constants[23] = (0x42 ^ 0x37) + (0xbd ^ 0x85) - (0x44 ^ 8) + (0x24 ^ 0x1d);
        constants[24] = 29 + 80 - 12 + 103;
        constants[25] = 54 + 94 - -21 + 5;
        constants[26] = 0x7a ^ 0x59;
        constants[27] = 0x90 ^ 0xc0;
        constants[28] = 0x1b ^ 0x3a ^ (0x4a ^ 0x37);
        constants[29] = 0x76 ^ 0x17 ^ (0x42 ^ 0x36);
        constants[30] = 0xba ^ 0xb7;
        constants[31] = 0x46 ^ 0x48;
        constants[32] = 98 + 14 - 50 + 85;
        constants[33] = 0xe3 ^ 0xbe;
        constants[34] = 0xbf ^ 0xa7 ^ (0xac ^ 0xbb);
        constants[35] = -" ".length() & (~0 & 0x7fffffff);
        constants[36] = -(~0x1082 & 0x1ecf);
        constants[37] = ~0x90 & 0x3ffe;
        constants[38] = -(-(~0x2908 & 0x3b99) & (~0x2908 & 0x3fd9));
        constants[39] = ~0x4002 & 0x777f;
        constants[40] = -(~0x33d0 & 0x7bd2);
        constants[41] = ~0x320a & 0x7bff;
        constants[42] = 0x64 ^ 0x4c ^ (0x57 ^ 0x6f);
        constants[43] = -(-(99 + 154 - 123 + 36) & (~0x308 & 0x7baf));
        constants[44] = -(~0x6804 & 0x6e0d) & (~0x20 & 0x7fff);
        constants[45] = 3 ^ 0x12;
        constants[46] = -(~0x3208 & 0x7bca);
        constants[47] = -(~0x43ec & 0x47fd) & (~0x1000 & 0x7fff);
        constants[48] = -(-(0x3f ^ 0x42) & (~0x1282 & 0x1aff));
        constants[49] = -(~0x4884 & 0x4c85) & (~0x4000 & 0x6fef);
        constants[50] = 0x59 ^ 0x16 ^ (0xca ^ 0xb6);
        constants[51] = 0x7c ^ 0x4c;
        constants[52] = -(0xc3 ^ 0xa9 ^ 79 + 22 - 60 + 86);
        constants[53] = 0x2c ^ 0x7e ^ (0x7e ^ 0x79);
        constants[54] = 0xb ^ 0x32 ^ (0xe3 ^ 0x8c);
        constants[55] = 0x48 ^ 4;
        constants[56] = 0x59 ^ 0x57 ^ (0x54 ^ 0x1a);
        constants[57] = (0xa ^ 2) + (28 + 119 - 130 + 138) - (0x13 ^ 0x2f) + (58 + 98 - 64 + 55);
        constants[58] = (0x56 ^ 0x46) + (83 + 42 - 43 + 75) - (0xf8 ^ 0x93) + (0x6a ^ 9);
        constants[59] = (0xcf ^ 0x83) + (0x18 ^ 0x72) - (0x5f ^ 0x46) + (0x46 ^ 3);
        constants[60] = 0x60 ^ 0x25 ^ (0x1f ^ 0x18);
        constants[61] = 0x71 ^ 0x38 ^ (0x2f ^ 0x7e);
        constants[62] = 100 + 142 - 159 + 105;
        constants[63] = 70 + 98 - -3 + 40 ^ 132 + 171 - 156 + 46;
    }

    private static void initStrings() {
        // Sized by constants[63]. Only the slots assigned below are filled, and every other slot
        // stays null.
        strings = new String[constants[63]];
        // Each filled slot comes from one of the three decoders, chosen per slot.
        strings[constants[1]] = decryptDes("", "");
        strings[constants[0]] = decryptDes("", "");
        strings[constants[7]] = decodeXor("", "");
        strings[constants[2]] = decodeXor("", "");
        strings[constants[3]] = decryptDes("", "");
        strings[constants[4]] = decryptWithKey("", "");
        strings[constants[5]] = decryptDes("", "");
        strings[constants[6]] = decodeXor("", "");
        strings[constants[8]] = decodeXor("", "");
        strings[constants[9]] = decryptDes("", "");
        strings[constants[14]] = decodeXor("", "");
        strings[constants[15]] = decryptWithKey("", "");
        strings[constants[21]] = decodeXor("", "");
        strings[constants[30]] = decryptWithKey("", "");
        strings[constants[31]] = decryptWithKey("", "");
        strings[constants[34]] = decodeXor("", "");
        strings[constants[42]] = decodeXor("", "");
        strings[constants[45]] = decodeXor("", "");
    }

    private static void initValues() {
        // Sized by constants[31]. Some entries combine constants with XOR, AND, addition and
        // negation; others take the length of a decoded string.
        values = new int[constants[31]];
        values[constants[1]] = (constants[12] ^ constants[32]) & (constants[9] ^ constants[33] ^ constants[20]);
        // This entry seeds up and the marker flag. It is the length of a decoded string, and any
        // nonzero length reads as true.
        values[constants[0]] = strings[constants[34]].length();
        values[constants[7]] = constants[20] & constants[35];
        values[constants[2]] = -(constants[36] & constants[37]) & (constants[38] & constants[39]);
        values[constants[3]] = constants[40] & constants[41];
        // The two step sizes here and at constants[6] are lengths of decoded strings. Changing
        // those strings changes how far the head turns per call.
        values[constants[4]] = strings[constants[42]].length();
        values[constants[5]] = constants[43] & constants[44];
        values[constants[6]] = strings[constants[45]].length();
        values[constants[8]] = -(constants[46] & constants[47]) & (constants[48] & constants[49]);
        // Parsed as two sums joined by XOR, because + and - bind tighter than ^ in Java.
        values[constants[9]] = constants[50] + constants[51] - constants[52] + constants[26]
                ^ constants[53] + constants[54] - constants[55] + constants[56];
        values[constants[14]] = constants[57] ^ constants[58] ^ (constants[28] ^ constants[5]);
        values[constants[15]] = constants[59] ^ constants[23];
        values[constants[21]] = constants[60] ^ constants[61];
        // Last threshold of the decreasing swing, the cutoff between its third band and its
        // default step.
        values[constants[30]] = constants[57] ^ constants[62];
    }
}
