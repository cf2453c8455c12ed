/*
 * Draws a rotating particle tornado at a given location as a bed-destroy cosmetic. execute
 * schedules a Bukkit sync repeating task and keeps its id in a per-location map. Each run draws
 * several spiral arms of particles that widen with height, then advances a rotation angle; once
 * the angle passes a limit, the task cancels itself. The numbers and strings the drawing uses come
 * from static tables built in class initializers: the outer class's keys, constants and
 * lookupStrings, and a separate set in BedDestroyTornadoTask that the anonymous task inherits.
 * Each initializer has to run in the order shown, because later tables index into earlier ones.
 */
package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;

public class BedDestroyTornado extends BedDestroy {
    /**
     * Holds one decrypted string at index constants[0], in an array of length constants[1].
     */
    private static String[] lookupStrings;
    /**
     * Small integer table used as indices and as the Cipher mode in decryptString; it is filled
     * first because initKeys and initLookupStrings both read it.
     */
    private static int[] constants;
    private final BedWars plugin;
    /**
     * Maps each location passed to execute to the Bukkit task id from scheduleSyncRepeatingTask,
     * so the running task can find and cancel itself; a later execute at an equal Location
     * replaces the stored id.
     */
    private final HashMap<Location, Integer> task;
    /**
     * Two derived ints that execute reads as the tornado's final radius and oscillation count.
     */
    private static int[] keys;

    static {
        // constants must exist before initLookupStrings and initKeys index into it.
        initConstants();
        initLookupStrings();
        initKeys();
    }

    /**
     * Digests the key's UTF-8 bytes into key material, Base64-decodes the input and decrypts it;
     * constants[2] is 2, which is Cipher.DECRYPT_MODE. Any exception is printed and null is
     * returned.
     */
    private static String decryptString(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public BedDestroyTornado(BedWars bedWars, String name, int id, boolean enabled) {
        super(name, id, enabled);

        this.plugin = bedWars;
        this.task = new HashMap<>();
    }

    private static void initKeys() {
        keys = new int[2];

        // Both entries come only from constants, so the radius and oscillation count are the same
        // for every execute.
        keys[constants[0]] = (constants[0] ^ constants[3]) ^ (constants[4] ^ constants[5]);
        keys[constants[1]] = constants[6] ^ constants[7];
    }

    @Override
    public void execute(Location location) {
        // These reads sit in execute itself, so unlike the run body they use the outer class's
        // keys and constants.
        final int finalRadius = keys[constants[0]];
        final int numberOfOscillations = keys[constants[1]];
        double height = 5;
        double resolution = 0.25;
        // Radius grows linearly with rise, radius = j * height / finalRadius, so the ring at j =
        // finalRadius / 2 is 2.5 blocks out and the top rings approach height (5).
        double radiusMultiplier = height / finalRadius;

        // The returned id is stored under location, and run looks it up there to cancel itself.
        task.put(location, plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new BedDestroyTornadoTask() {
            // Inside this anonymous subclass, keys and constants resolve to the static tables
            // inherited from BedDestroyTornadoTask, which shadow the outer fields of the same
            // names; angle starts at constants[keys[1]] and is kept per task.
            int angle = constants[keys[1]];

            @Override
            public void run() {
                // Cancels once the rotation limit is passed; otherwise draws spiral arms that widen as they rise
                if (isNonZero(isGreaterFlag(angle, constants[keys[7]]) ? 1 : 0)) {
                    // Cancelling doesn't end this invocation: the arms are still drawn and angle
                    // is advanced once more.
                    plugin.getServer().getScheduler().cancelTask(task.get(location));
                }

                // One pass per spiral arm, with i running from constants[keys[1]] up to but
                // excluding constants[keys[21]].
                for (int i = constants[keys[1]]; isNonZero(isLessFlag(i, constants[keys[21]]) ? 1 : 0); i++) {
                    // Steps j by 0.25 while compareDoubleValues reports j below finalRadius; for
                    // an integer finalRadius N this gives 4N points per arm, at heights 0, 0.25, …
                    // N - 0.25.
                    for (double j = 0; isNonZero(isNegativeFlag(compareDoubleValues(j, finalRadius)) ? 1 : 0); j += resolution) {
                        double radius = j * radiusMultiplier;
                        // Angle in degrees: each arm is offset by constants[keys[26]] times its
                        // index and twists 30 degrees per block of height (7.5 per 0.25 step), and
                        // the whole figure turns as angle grows between runs.
                        double x = Math.cos(Math.toRadians(constants[keys[26]] * i + j * 30 - angle)) * radius;
                        double z = Math.sin(Math.toRadians(constants[keys[26]] * i + j * 30 - angle)) * radius;
                        // Adds to a clone so the location used as the key in task is not moved;
                        // the y offset is j, so the spiral rises one block per unit of j.
                        plugin.getNmsInterface().displayParticle(location.clone().add(x, j, z), particleNames[constants[keys[1]]], 0.0F, 0.0F, 0.0F, 0.0F, constants[keys[1]], 50.0);
                        stringTable[keys[7]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return;
                        }
                    }
                    stringTable[keys[21]].length();
                    "".length();
                    if (isPositive(-stringTable[keys[26]].length())) {
                        return;
                    }
                }
                // Advances rotation by constants[keys[36]], which initConstants sets to the length
                // of stringTable[keys[1]].
                angle += constants[keys[36]];
            }
        }, 0L, 0L));

        lookupStrings[constants[0]].length();
    }

    private static void initLookupStrings() {
        lookupStrings = new String[constants[1]];
        lookupStrings[constants[0]] = decryptString("", "");
    }

    private static void initConstants() {
        constants = new int[8];

        constants[0] = (155 + 53 - 92 + 127 ^ 11 + 30 - 25 + 145) & (0x11 ^ 6 ^ (0x34 ^ 0x71) ^ -" ".length());
        // constants[1] and constants[2] are the plain values 1 and 2; the other entries are fixed
        // integer expressions that initKeys combines.
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = 0x48 ^ 3;
        constants[4] = (0x6a ^ 0x78) + (0x5a ^ 0x4b) - -(0x3e ^ 0x6f) + (0x13 ^ 0x4f);
        constants[5] = 154 + 20 - 81 + 63;
        constants[6] = 161 + 46 - 44 + 0;
        constants[7] = (0 ^ 9) + (0x14 ^ 0x1e) - -(0xd6 ^ 0x8c) + (0x31 ^ 8);
    }

    /**
     * The tables and helper methods of the repeating task in execute. An anonymous class may
     * not declare static members under Java 8, so they live in this superclass of it.
     */
    abstract static class BedDestroyTornadoTask implements Runnable {
        /**
         * Filled by initParticleNames with one decoded name at index constants[keys[1]].
         */
        static String[] particleNames;

        /**
         * Decoded strings indexed through keys entries; initConstants reads one of them, so this
         * must be filled first.
         */
        static String[] stringTable;

        /**
         * Forty fixed ints that serve as indices and operands for the other tables, built before
         * anything else.
         */
        static int[] keys;

        /**
         * Values derived from keys and stringTable that run uses for loop bounds, arm offsets and
         * the rotation step.
         */
        static int[] constants;

        static {
            // Each step reads what earlier ones built: decoding needs keys, constants needs
            // stringTable, particle names need both.
            initKeys();
            initStringTable();
            initConstants();
            initParticleNames();
        }

        static boolean isPositive(int n) {
            return n > 0;
        }

        static void initStringTable() {
            stringTable = new String[keys[39]];
            stringTable[keys[1]] = decodeBase64Xor("", "");
            stringTable[keys[7]] = decryptAes("", "");
            stringTable[keys[21]] = decryptDes("", "");
            stringTable[keys[26]] = decodeBase64Xor("", "");
            stringTable[keys[36]] = decryptAes("", "");
            stringTable[keys[0]] = decryptAes("", "");
            stringTable[keys[37]] = decryptDes("", "");
            stringTable[keys[38]] = decryptDes("", "");
        }

        /**
         * Base64-decodes, then XORs each char with a key char. keyIndex and i start at the same
         * value and rise together, so char i meets key[i % key length]; with a three-char key,
         * char 4 uses key[1].
         */
        static String decodeBase64Xor(String encoded, String key) {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder result = new StringBuilder();
            char[] keyChars = key.toCharArray();
            int keyIndex = keys[1];
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int i = keys[1];
            while (isLess(i, length)) {
                char aChar = chars[i];
                result.append((char) (aChar ^ keyChars[keyIndex % keyChars.length]));
                "".length();
                ++keyIndex;
                ++i;
                "".length();
                if ((0x68 ^ 0x61 ^ (0x60 ^ 0x6b)) < " ".length()) {
                    return null;
                }
            }
            return String.valueOf(result);
        }

        /**
         * Same scheme as decryptString, with mode keys[21] (2, Cipher.DECRYPT_MODE); on any
         * failure it prints the stack trace and returns null, and a later length() call on that
         * table entry then throws NullPointerException.
         */
        static String decryptAes(String encrypted, String key) {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(keys[21], secretKey);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        static void initConstants() {
            // Array length is keys[0]; entries at keys[1], keys[7], keys[21] and keys[26] come
            // from fixed key arithmetic, the one at keys[36] from a decoded string's length.
            constants = new int[keys[0]];
            constants[keys[1]] = (keys[2] ^ keys[3]) & (keys[4] ^ keys[5] ^ keys[6]);
            constants[keys[7]] = keys[8] + keys[9] - keys[10] + keys[11] + (keys[12] + keys[13] - keys[6] + keys[14]) - (keys[15] + keys[16] - keys[17] + keys[18]) + (keys[19] ^ keys[20]);
            constants[keys[21]] = (keys[22] + keys[23] - keys[24] + keys[25]) ^ (keys[26] ^ keys[27]);
            constants[keys[26]] = (keys[28] + keys[29] - keys[30] + keys[31]) ^ ((keys[32] + keys[33] - keys[34] + keys[35]));
            constants[keys[36]] = stringTable[keys[1]].length();
        }

        static boolean isNegative(int n) {
            return n < 0;
        }

        /**
         * Returns true when n > n1, because n2 is then keys[7], which is 1 with its low bit set;
         * otherwise the result is the low bit of keys[1].
         */
        static boolean isGreaterFlag(int n, int n1) {
            int n2;
            if (isGreater(n, n1)) {
                n2 = keys[7];
                "".length();
                if (-"   ".length() >= 0) {
                    return ((0x1f ^ 0x51 ^ (0x54 ^ 0x36)) & (0xcf ^ 0x9a ^ (0xf5 ^ 0x8c) ^ -" ".length()) & 1) != 0;
                }
            } else {
                n2 = keys[1];
            }
            return (n2 & " ".length()) != 0;
        }

        /**
         * Same shape as isGreaterFlag, testing n < 0; run applies it to compareDoubleValues's
         * -1/0/1.
         */
        static boolean isNegativeFlag(int n) {
            int n2;
            if (isNegative(n)) {
                n2 = keys[7];
                "".length();
                if ((57 + 54 - 0 + 21 ^ 53 + 56 - -18 + 2) == 0) {
                    return ((0x7f ^ 0x79 ^ (0x7f ^ 0x1a)) & (123 + 38 - -77 + 3 ^ 23 + 16 - -61 + 46 ^ -" ".length()) & 1) != 0;
                }
            } else {
                n2 = keys[1];
            }
            return (n2 & " ".length()) != 0;
        }

        /**
         * Three-way compare: compareDoubles(0.5, 1.0) gives -1 and equal values give 0; if either
         * argument is NaN both tests fail and it returns 1.
         */
        static int compareDoubles(double d, double d3) {
            return d < d3 ? -1 : d == d3 ? 0 : 1;
        }

        static void initParticleNames() {
            // Sized by constants[keys[36]], so initConstants must run first.
            particleNames = new String[constants[keys[36]]];
            particleNames[constants[keys[1]]] = decodeParticleName(stringTable[keys[36]], stringTable[keys[0]]);
        }

        static boolean isGreater(int n, int n1) {
            return n > n1;
        }

        /**
         * Same shape as isGreaterFlag for n < n1; the loops in run and decodeParticleName use it
         * as their bound test.
         */
        static boolean isLessFlag(int n, int n1) {
            int n2;
            if (isLess(n, n1)) {
                n2 = keys[7];
                "".length();
                if (-(0xe ^ 0xb) >= 0) {
                    return ((0x93 ^ 0x88) & ~(0x69 ^ 0x72) & 1) != 0;
                }
            } else {
                n2 = keys[1];
            }
            return (n2 & " ".length()) != 0;
        }

        static boolean isNonZero(int n) {
            return n != 0;
        }

        static boolean isLess(int n, int n1) {
            return n < n1;
        }

        /**
         * Like decryptAes but for DES: Arrays.copyOf cuts the digest to keys[39] bytes, padding
         * with zeros if the digest were shorter.
         */
        static String decryptDes(String encrypted, String key) {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), keys[39]), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(keys[21], secretKey);
                return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        static void initKeys() {
            // keys[7], keys[21] and keys[26] are 1, 2 and 3 as lengths of space strings and
            // keys[6] is -1; the rest are fixed arithmetic on literals.
            keys = new int[40];
            keys[0] = 0x68 ^ 0x6D;
            keys[1] = (0x16 ^ 0x36) & (0x94 ^ 0xB3 ^ (0xDC ^ 0x87) ^ -" ".length());
            keys[2] = 0x48 ^ 0x59;
            keys[3] = 61 + 132 - 51 + 10 ^ 122 + 4 - 98 + 119;
            keys[4] = 129 + 50 - 44 + 5 + (0x35 ^ 0x7c) - (75 + 89 - 114 + 162) + (83 + 113 - 50 + 70);
            keys[5] = 126 + 78 - 187 + 131 + (103 + 93 - 123 + 70) - (0x46 ^ 0x2d) + (0x69 ^ 0x62);
            keys[6] = -" ".length();
            keys[7] = " ".length();
            keys[8] = 138 + 97 - 157 + 65;
            keys[9] = 0x22 ^ 0x77;
            keys[10] = 41 + 92 - 2 + 7;
            keys[11] = 0xfb ^ 0xc2;
            keys[12] = 18 + 138 - 14 + 110 ^ 107 + 75 - 131 + 106;
            keys[13] = 0x64 ^ 0x71;
            keys[14] = 139 + 37 - 54 + 38 ^ 84 + 0 - -1 + 88;
            keys[15] = (0x25 ^ 0x18) + (0x9c ^ 0xb6) - -(0x45 ^ 0x56) + (0x78 ^ 0x77);
            keys[16] = 0x23 ^ 0x4b ^ (0x20 ^ 4);
            keys[17] = (0xee ^ 0xb9) + (0xfa ^ 0xa9) - (0x8c ^ 0xa5) + (0x30 ^ 0xd);
            keys[18] = 67 + 67 - 102 + 102;
            keys[19] = (0x46 ^ 0x1f) + (0x92 ^ 0xb9) - "  ".length() + (0x79 ^ 0x73);
            keys[20] = (0xdc ^ 0xa7) + (0x6a ^ 0x5a) - (0xc4 ^ 0x87) + (0x14 ^ 0x3c);
            keys[21] = "  ".length();
            keys[22] = 0x40 ^ 0x71;
            keys[23] = 0x96 ^ 0xc5;
            keys[24] = 0x36 ^ 0x4a;
            keys[25] = 0xda ^ 0xad;
            keys[26] = "   ".length();
            keys[27] = 0xd8 ^ 0xa1;
            keys[28] = 1 + 81 - -35 + 60;
            keys[29] = (0xd3 ^ 0x9f) + (0x36 ^ 0x1e) - -(0x26 ^ 6) + (0x6c ^ 0x60);
            keys[30] = 15 + 5 - -113 + 60;
            keys[31] = 0xcd ^ 0x89;
            keys[32] = 0xe7 ^ 0xc7 ^ (0x7d ^ 0x61);
            keys[33] = 118 + 127 - 185 + 86;
            keys[34] = 0x5e ^ 0x24;
            keys[35] = 5 + 55 - -55 + 121 ^ 0 + 51 - -105 + 8;
            keys[36] = 0x5a ^ 0x6c ^ (0x2b ^ 0x19);
            keys[37] = 0x50 ^ 0x27 ^ (0x5f ^ 0x2e);
            keys[38] = 0x38 ^ 0x2c ^ (0xd2 ^ 0xc1);
            keys[39] = 7 ^ 0xf;
        }

        /**
         * Same cyclic XOR as decodeBase64Xor, but its start index comes from constants and its
         * loop test goes through isLessFlag; char i again meets key[i % key length].
         */
        static String decodeParticleName(String encoded, String key) {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
            StringBuilder sb = new StringBuilder();
            char[] keyChars = key.toCharArray();
            int keyIndex = constants[keys[1]];
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int i = constants[keys[1]];
            while (isNonZero(isLessFlag(i, length) ? 1 : 0)) {
                char aChar = chars[i];
                sb.append((char) (aChar ^ keyChars[keyIndex % keyChars.length]));
                stringTable[keys[37]].length();
                ++keyIndex;
                ++i;
                stringTable[keys[38]].length();
                "".length();
                if (isNotNull(null)) {
                    return null;
                }
            }
            return String.valueOf(sb);
        }

        static boolean isNotNull(Object object) {
            return object != null;
        }

        /**
         * Forwards to compareDoubles; in run the int finalRadius is widened to double for this
         * call.
         */
        static int compareDoubleValues(double d, double d3) {
            return compareDoubles(d, d3);
        }
    }
}
