/*
 * Drives one moving armor stand as a repeating task tied to a player. Each run turns the stand's
 * yaw by a fixed step, shifts it by a fixed vector, teleports it there and counts the duration
 * down. Once the duration is negative or the stand is dead, the run cancels the task whose id is
 * stored under the player in the outer object's task map, drops that entry and removes the stand.
 * The static tables are built once, in a fixed order, before any instance exists.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

class KillEffectFinalSmash$1 implements Runnable {
    /**
     * Index table; every lookup into the other two tables goes through an entry of this array.
     */
    private static int[] constants;
    private static String[] decodedStrings;
    private static int[] derivedInts;
    /**
     * Field initializers run before the constructor body, so the duration is already set when the
     * yaw step is computed from it.
     */
    int duration = derivedInts[constants[1]];
    final int yaw;
    final Vector vector;
    final Player player;
    final ArmorStand armorStand;
    final KillEffectFinalSmash outer;

    static {
        // The order matters: the later initializers index through constants, and initDerivedInts
        // reads decodedStrings, so it must run after initStringTable.
        KillEffectFinalSmash$1.initConstants();
        KillEffectFinalSmash$1.initStringTable();
        KillEffectFinalSmash$1.initDerivedInts();
    }

    private static void initConstants() {
        constants = new int[12];
        KillEffectFinalSmash$1.constants[0] = " ".length();
        KillEffectFinalSmash$1.constants[1] = (0x3b ^ 0x1a ^ (0xb8 ^ 0xb4)) & (9 + 51 - -88 + 26 ^ 129 + 96 - 207 + 113 ^ -" ".length());
        KillEffectFinalSmash$1.constants[2] = "   ".length();
        KillEffectFinalSmash$1.constants[3] = (0x88 ^ 0xad) + (50 + 12 - 1 + 84) - (0x81 ^ 0xc1) + (0xc3 ^ 0xa2);
        KillEffectFinalSmash$1.constants[4] = (0xef ^ 0x9d) + (25 + 149 - 63 + 62) - (100 + 194 - 174 + 118) + (112 + 98 - 205 + 144);
        KillEffectFinalSmash$1.constants[5] = 0xa9 ^ 0x9f ^ (0x5a ^ 0x70);
        KillEffectFinalSmash$1.constants[6] = 0xa7 ^ 0x82;
        KillEffectFinalSmash$1.constants[7] = -(-(~0x602 & 0x5ee3) & (~0x210c & 0x7bfe));
        KillEffectFinalSmash$1.constants[8] = ~0x5484 & 0x57fd;
        KillEffectFinalSmash$1.constants[9] = "  ".length();
        KillEffectFinalSmash$1.constants[10] = 7 + 82 - -68 + 34 ^ 22 + 97 - -43 + 25;
        KillEffectFinalSmash$1.constants[11] = 0x77 ^ 0x43 ^ (0x26 ^ 0x1a);
    }

    KillEffectFinalSmash$1( KillEffectFinalSmash killEffectFinalSmash, ArmorStand armorStand, Player player, Vector vector) {
        this.outer = killEffectFinalSmash;
        this.armorStand = armorStand;
        this.player = player;
        this.vector = vector;
        // Spreads the total rotation held in derivedInts[constants[0]] evenly across the starting
        // duration; integer division drops any remainder, and a zero duration would throw
        // ArithmeticException here.
        this.yaw = derivedInts[constants[0]] / this.duration;
    }

    // Spins and moves the armor stand each tick; stops the task once the duration runs out or the stand is gone.
    @Override
    public void run() {
        Location location;
        // The test is duration >= 0, so the run in which the duration equals exactly zero still
        // moves the stand; only a negative count or a dead stand ends the effect.
        if (!KillEffectFinalSmash$1.isNonZero(KillEffectFinalSmash$1.isNonNegativeFlag(this.duration) ? 1 : 0) || KillEffectFinalSmash$1.isNonZero(KillEffectFinalSmash$1.isNonZeroFlag(this.armorStand.isDead() ? 1 : 0) ? 1 : 0)) {
            // The map holds the scheduler id for this player's task; removing the entry afterwards
            // stops the map from keeping ids of finished tasks.
            this.outer.plugin.getServer().getScheduler().cancelTask((Integer) this.outer.task.get(this.player));
            this.outer.task.remove(this.player);
            decodedStrings[constants[0]].length();
            this.armorStand.remove();
        }
        // Copies position and pitch from the stand's current location but advances the yaw by one
        // step, so the stand turns a little more on each run.
        location = new Location(this.armorStand.getWorld(), this.armorStand.getLocation().getX(), this.armorStand.getLocation().getY(), this.armorStand.getLocation().getZ(), this.armorStand.getLocation().getYaw() + this.yaw, this.armorStand.getLocation().getPitch());
        // Location.add changes this object in place, so the vector shift lands on the same
        // location that is teleported to.
        location.add(this.vector);
        decodedStrings[constants[9]].length();
        this.armorStand.teleport(location);
        decodedStrings[constants[2]].length();
        // The count drops by derivedInts[constants[9]] on each run; that value is the length of
        // decodedStrings[constants[1]], set in initDerivedInts.
        this.duration -= derivedInts[constants[9]];
    }

    private static void initDerivedInts() {
        derivedInts = new int[constants[2]];
        // Holds the starting duration that the instance field reads.
        KillEffectFinalSmash$1.derivedInts[constants[1]] = constants[3] ^ constants[4] ^ (constants[5] ^ constants[6]);
        KillEffectFinalSmash$1.derivedInts[constants[0]] = constants[7] & constants[8];
        KillEffectFinalSmash$1.derivedInts[constants[9]] = decodedStrings[constants[1]].length();
    }

    /**
     * Hashes the key text, keeps the first constants[11] bytes of the digest as a DES key, and
     * opens the cipher in mode constants[9]. It then Base64-decodes the input and returns the
     * output read as UTF-8; on any exception it prints the trace and returns null.
     */
    private static String decryptDes(String string, String string2) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[9], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each character with the key character at the same
     * position modulo the key length. For example, with a two-character key the third character
     * uses key index 0 again.
     */
    private static String decodeXor(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArr = string2.toCharArray();
        int n = constants[1];
        char[] cArr2 = string.toCharArray();
        int n2 = cArr2.length;
        int n3 = constants[1];
        while (KillEffectFinalSmash$1.isLessThan(n3, n2)) {
            char c = cArr2[n3];
            stringBuilder.append((char)(c ^ cArr[n % cArr.length]));
            "".length();
            ++n;
            ++n3;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Selects constants[0] for nonzero input and constants[1] otherwise, and reports the low bit
     * of the chosen entry.
     */
    private static boolean isNonZeroFlag(int n) {
        int n2;
        if (KillEffectFinalSmash$1.isNonZero(n)) {
            n2 = constants[0];
            "".length();
            if (null != null) {
                return ((0x50 ^ 0x19 ^ (0xd3 ^ 0xc0)) & (0x13 ^ 0x1e ^ (0xc9 ^ 0x9e) ^ -" ".length()) & 1) != 0;
            }
        } else {
            n2 = constants[1];
        }
        return (n2 & 1) != 0;
    }

    private static boolean isLessThan(int n, int n2) {
        if (n >= n2) return false;
        return true;
    }

    private static boolean isNonZero(int n) {
        if (n != 0) return true;
        return false;
    }

    /**
     * Same selection as isNonZeroFlag, but driven by isNonNegative, so it chooses constants[0]
     * when n is zero or positive.
     */
    private static boolean isNonNegativeFlag(int n) {
        int n2;
        if (KillEffectFinalSmash$1.isNonNegative(n)) {
            n2 = constants[0];
            "".length();
            if (-"   ".length() >= 0) {
                return ((9 ^ 0x29 ^ (0x59 ^ 0x1a)) & (0x33 ^ 0xd ^ (0x1f ^ 0x42) ^ -" ".length()) & 1) != 0;
            }
        } else {
            n2 = constants[1];
        }
        return (n2 & 1) != 0;
    }

    private static boolean isNonNegative(int n) {
        if (n >= 0) return true;
        return false;
    }

    private static void initStringTable() {
        // The slot at constants[9] is filled by DES decryption and the others by XOR decoding;
        // every slot must be filled before initDerivedInts and run() read them.
        decodedStrings = new String[constants[10]];
        KillEffectFinalSmash$1.decodedStrings[constants[1]] = KillEffectFinalSmash$1.decodeXor("", "");
        KillEffectFinalSmash$1.decodedStrings[constants[0]] = KillEffectFinalSmash$1.decodeXor("", "");
        KillEffectFinalSmash$1.decodedStrings[constants[9]] = KillEffectFinalSmash$1.decryptDes("", "");
        KillEffectFinalSmash$1.decodedStrings[constants[2]] = KillEffectFinalSmash$1.decodeXor("", "");
    }
}
