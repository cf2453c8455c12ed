/*
 * Defines a kill effect whose execute starts a repeating sync task, a KillEffectDiamond$1, at the
 * killer's position and records that task's scheduler id per player in task. The runnable calls
 * back into spawn and random to drop diamonds with a random sideways push, and later removes its
 * own entry from task. Static setup builds an int table, a string table and a pickup-delay table
 * in that order, since each later table reads the earlier ones, then sets $assertionsOff for
 * spawn's guard.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XMaterial;

import io.netty.util.internal.ThreadLocalRandom;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class KillEffectDiamond extends KillEffect {
    /**
     * Maps each killer to the scheduler id of their latest effect; a second execute for the same
     * player overwrites the id, while the older runnable still cancels itself by its own id.
     */
    final HashMap<Player, Integer> task;
    final BedWars plugin;
    /**
     * False when assertions are enabled for this class, which arms the null check in spawn.
     */
    private static boolean $assertionsOff;
    private static String[] strings;
    private static int[] intConstants;
    /**
     * Three entries: index 0 is the pickup delay given to each dropped diamond; indices 1 and 2
     * only feed $assertionsOff.
     */
    private static int[] pickupDelays;

    static {
        initIntConstants();
        initStrings();
        initPickupDelays();
        int flag;
        // True only when assertions are disabled: desiredAssertionStatus false gives isZero(0)
        // true, and isNonZero(1) true.
        if (isNonZero(isZero(KillEffectDiamond.class.desiredAssertionStatus() ? 1 : 0) ? 1 : 0)) {
            flag = KillEffectDiamond.pickupDelays[KillEffectDiamond.intConstants[4]];
            KillEffectDiamond.strings[KillEffectDiamond.intConstants[0]].length();
            "".length();
            if (!isNotNull(null)) {
                $assertionsOff = (flag & 1) != 0;
            }
        } else {
            // pickupDelays[2] is 0 ((84 ^ 30) & ~(140 ^ 198), that is 74 & ~74), so enabled
            // assertions leave $assertionsOff false.
            flag = KillEffectDiamond.pickupDelays[KillEffectDiamond.intConstants[5]];
            $assertionsOff = (flag & 1) != 0;
        }
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    public KillEffectDiamond(final BedWars plugin, final String name, final int requiredLevel, final boolean vip) {
        super(name, requiredLevel, vip);
        this.plugin = plugin;
        this.task = new HashMap<Player, Integer>();
    }

    protected double random(final double min, final double max) {
        // nextDouble lies in [0, 1), so the result lies in [min, max); for example min -0.25, max
        // 0.25 and a draw of 0.5 give 0.0.
        return min + ThreadLocalRandom.current().nextDouble() * (max - min);
    }

    @Override
    public void execute(final Player player, final Player target) {
        // Cloned so the diamonds keep dropping at the kill spot even after the player moves.
        final Location location = player.getLocation().clone();
        final KillEffectDiamond$1 runnable = new KillEffectDiamond$1(this, player, location);
        // The id is stored on the runnable in the same statement that schedules it, well before
        // the 5-tick initial delay ends, so run can cancel itself by it; the task then repeats
        // every 5 ticks.
        this.task.put(player, runnable.id = this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin,
                runnable, 5L, 5L));
        KillEffectDiamond.strings[KillEffectDiamond.intConstants[5]].length();
    }

    // Returns true when the given object is null.
    private static boolean isNullValue(final Object obj) {
        int flag;
        if (isNull(obj)) {
            flag = KillEffectDiamond.intConstants[4];
            "".length();
            if ("  ".length() > (0x98 ^ 0x9c)) {
                return ((0x68 ^ 0x59) & ~(0x68 ^ 0x59) & 1) != 0;
            }
        } else {
            flag = KillEffectDiamond.intConstants[1];
        }
        // The low bit of flag is 1 for null and 0 otherwise, so the result matches isNull.
        return (flag & 1) != 0;
    }

    private static void initStrings() {
        KillEffectDiamond.strings = new String[KillEffectDiamond.intConstants[10]];
        KillEffectDiamond.strings[KillEffectDiamond.intConstants[1]] = decryptXorBase64("", "");
        KillEffectDiamond.strings[KillEffectDiamond.intConstants[4]] = decryptDes("", "");
        KillEffectDiamond.strings[KillEffectDiamond.intConstants[5]] = decryptXorBase64("", "");
        KillEffectDiamond.strings[KillEffectDiamond.intConstants[0]] = decryptDes("", "");
    }

    private static void initPickupDelays() {
        KillEffectDiamond.pickupDelays = new int[KillEffectDiamond.intConstants[0]];
        // ANDing with -1 & 0x7fffffff clears the sign bit, so the negated string length becomes a
        // delay that is never negative.
        KillEffectDiamond.pickupDelays[KillEffectDiamond.intConstants[1]] = -KillEffectDiamond.strings[KillEffectDiamond.intConstants[1]].length()
                & (KillEffectDiamond.intConstants[2] & KillEffectDiamond.intConstants[3]);
        KillEffectDiamond.pickupDelays[KillEffectDiamond.intConstants[4]] = KillEffectDiamond.strings[KillEffectDiamond.intConstants[4]].length();
        KillEffectDiamond.pickupDelays[KillEffectDiamond.intConstants[5]] = (KillEffectDiamond.intConstants[6]
                ^ KillEffectDiamond.intConstants[7])
                & (KillEffectDiamond.intConstants[8]
                ^ KillEffectDiamond.intConstants[9]
                ^ KillEffectDiamond.intConstants[2]);
    }

    final Item spawn(final Location location, final double velX, final double velZ) {
        // Throws AssertionError only when $assertionsOff is false and the diamond material cannot
        // be resolved, before an ItemStack is built from it.
        if (isNonZero(isZero($assertionsOff ? 1 : 0) ? 1 : 0)
                && isNonZero(isNullValue(XMaterial.DIAMOND.parseMaterial()) ? 1 : 0)) {
            throw new AssertionError();
        }
        final ItemStack itemStack = new ItemStack(XMaterial.DIAMOND.parseMaterial());
        final Item item = location.getWorld().dropItem(location, itemStack);
        item.setPickupDelay(KillEffectDiamond.pickupDelays[KillEffectDiamond.intConstants[1]]);
        // A fixed upward speed of 0.5 plus the small random sideways values makes each diamond pop
        // up and scatter.
        item.setVelocity(new Vector(velX, 0.5, velZ));
        return item;
    }

    private static boolean isNonZero(final int i) {
        return i != 0;
    }

    // Returns true when the given value is zero.
    private static boolean isZero(final int i) {
        int flag;
        if (equalsZero(i)) {
            flag = KillEffectDiamond.intConstants[4];
            "".length();
            if ((0xd ^ 9) < ((0xab ^ 0x89) & ~(0x64 ^ 0x46))) {
                return ((0xf6 ^ 0x95) & ~(3 ^ 0x60) & 1) != 0;
            }
        } else {
            flag = KillEffectDiamond.intConstants[1];
        }
        // intConstants[4] is 1 and intConstants[1] is 0, so the low bit gives exactly i == 0.
        return (flag & 1) != 0;
    }

    private static void initIntConstants() {
        KillEffectDiamond.intConstants = new int[12];
        KillEffectDiamond.intConstants[0] = "   ".length();
        // 0x23 & ~0x23 is 0; this zero is the start index and first slot used throughout.
        KillEffectDiamond.intConstants[1] = (0x64 ^ 0x47) & ~(0x53 ^ 0x70);
        KillEffectDiamond.intConstants[2] = -" ".length();
        KillEffectDiamond.intConstants[3] = ~0 & 0x7fffffff;
        KillEffectDiamond.intConstants[4] = " ".length();
        KillEffectDiamond.intConstants[5] = "  ".length();
        KillEffectDiamond.intConstants[6] = 6 ^ 0x52;
        KillEffectDiamond.intConstants[7] = 0x3a ^ 0x24;
        KillEffectDiamond.intConstants[8] = (0x75 ^ 0x20) + (0x53 ^ 0x21) - (61 + 137 - 87 + 49) + (0xdc ^ 0xb9);
        KillEffectDiamond.intConstants[9] = 169 + 137 - 186 + 78;
        KillEffectDiamond.intConstants[10] = 0x36 ^ 0x4b ^ (0x7c ^ 5);
        // 8, the digest length kept as the DES key in decryptDes.
        KillEffectDiamond.intConstants[11] = 0xe ^ 6;
    }

    private static boolean isNull(final Object obj) {
        return obj == null;
    }

    private static boolean isNotNull(final Object obj) {
        return obj != null;
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decryptXorBase64(String str, final String key) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // Both counters start at 0 and advance together, so a key "ab" XORs positions 0, 2 and 4
        // with 'a' and 1 and 3 with 'b'.
        int keyIndex = KillEffectDiamond.intConstants[1];
        final char[] chars = str.toCharArray();
        final int length = chars.length;
        int i = KillEffectDiamond.intConstants[1];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if (-"  ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    private static String decryptDes(final String s, final String key) {
        try {
            // The digest is cut or zero-padded to 8 bytes for the DES key, the cipher is set to
            // mode intConstants[5], which is 2, Cipher.DECRYPT_MODE, and the Base64-decoded input
            // is decrypted as UTF-8.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), KillEffectDiamond.intConstants[11]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(KillEffectDiamond.intConstants[5], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure is printed and null is returned instead of throwing.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean equalsZero(final int i) {
        return i == 0;
    }
}
