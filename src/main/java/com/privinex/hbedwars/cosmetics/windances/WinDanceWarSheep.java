/*
 * A win-dance cosmetic in which the winning player rides a sheep that an invisible bat carries,
 * steering the stack by looking around while the sheep's colour cycles. Static setup fills four
 * tables in a fixed order: plain index constants, decoded strings, values derived from both, and
 * the two metadata keys used to tag the spawned mobs. When execute is called, it spawns and chains
 * the mobs, then starts a repeating sync task. That task's scheduler ID is kept per player so the
 * task can cancel itself and despawn the mobs once the ride should stop.
 */
package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class WinDanceWarSheep extends WinDance {
    /**
     * Holds 22 decoded strings, filled once in static setup. Most later reads of this table only
     * call length() on an entry.
     */
    private static String[] encodedStrings;
    private static String[] metadataKeys;
    /**
     * Six values computed from intConstants and from the lengths of some decoded strings. They
     * serve as multipliers, durations, key sizes and array indexes.
     */
    private static int[] derivedInts;
    private final BedWars plugin;
    /**
     * Maps each rider to the ID of their repeating scheduler task, so the task can find and cancel
     * itself.
     */
    private final HashMap<Player, Integer> runnable;
    /**
     * Picks a new dye colour for the sheep on each task run.
     */
    private final Random random;
    private static int[] intConstants;

    static {
        // The order matters. Every table indexes through intConstants. derivedInts reads lengths
        // from encodedStrings. metadataKeys is sized and indexed by derivedInts, and its decoders
        // read derivedInts too.
        initIntConstants();
        initEncodedStrings();
        initDerivedInts();
        initMetadataKeys();
    }

    // Base64-decodes the value and XORs it with the key, starting the key offset at derivedInts[1].
    private static String xorDecodeIndexed(String value, String key) {
        // The decoded bytes are turned back into UTF-8 text, so the XOR works on chars rather than
        // raw bytes.
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // derivedInts[1] is (197 ^ 131) & (240 ^ 182 ^ -1), that is 70 & ~70, which is 0, so both
        // counters in practice start at the first char.
        int keyIndex = derivedInts[intConstants[2]];
        char[] chars = value.toCharArray();
        int length = chars.length;
        int index = derivedInts[intConstants[2]];
        while (isNonZero(isBelow(index, length) ? 1 : 0)) {
            char current = chars[index];
            // The key repeats cyclically through the modulo: with a five-char value and a two-char
            // key, key chars 0, 1, 0, 1, 0 are used.
            sb.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            encodedStrings[intConstants[11]].length();
            ++keyIndex;
            ++index;
            encodedStrings[intConstants[12]].length();
            "".length();
            if (lessThan(intConstants[13] ^ intConstants[14] ^ (intConstants[15] ^ intConstants[2]),
                    intConstants[16] ^ intConstants[17] ^ (intConstants[15] ^ intConstants[2]))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * The whole digest of the key becomes the secret key, with no truncation. Any failure, such as
     * an unknown algorithm or bad padding, prints the stack trace and returns null.
     */
    private static String decryptWithDigestKey(String value, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec keySpec = new SecretKeySpec(messageDigest.digest(bytes), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], keySpec);
            byte[] decode = Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8));
            byte[] byArray = cipher.doFinal(decode);
            return new String(byArray, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Maps a non-zero int to true and zero to false. It goes through the 1 or 0 in intConstants[2]
     * or intConstants[0] and keeps only the low bit.
     */
    private static boolean isSet(int value) {
        int result;
        if (isNonZero(value)) {
            result = intConstants[2];
            "".length();
            if (((1 ^ 0x17) & ~(0x28 ^ 0x3e)) >= "  ".length()) {
                return ((0x2a ^ 0x63) & ~(0x61 ^ 0x28) & 1) != 0;
            }
        } else {
            result = intConstants[0];
        }
        return (result & 1) != 0;
    }

    // Index table used by every lookup in this class.
    private static void initIntConstants() {
        // Values 0 to 12 mostly sit at their own index (entries 1, 3 and 4 swap theirs), so
        // intConstants[k] often equals k there. The larger entries are only ever XORed together to
        // produce other values.
        intConstants = new int[39];
        intConstants[0] = 0;
        intConstants[1] = 5;
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 4;
        intConstants[5] = 3;
        intConstants[6] = 6;
        intConstants[7] = 7;
        intConstants[8] = 8;
        intConstants[9] = 9;
        intConstants[10] = 10;
        intConstants[11] = 11;
        intConstants[12] = 12;
        intConstants[13] = 20;
        intConstants[14] = 116;
        intConstants[15] = 101;
        intConstants[16] = 233;
        intConstants[17] = 137;
        intConstants[18] = 13;
        intConstants[19] = 14;
        intConstants[20] = 15;
        intConstants[21] = 16;
        intConstants[22] = 17;
        intConstants[23] = 18;
        intConstants[24] = 128;
        intConstants[25] = 145;
        intConstants[26] = 197;
        intConstants[27] = 131;
        intConstants[28] = 240;
        intConstants[29] = 182;
        intConstants[30] = -1;
        intConstants[31] = 19;
        intConstants[32] = 0x7fffffff;
        intConstants[33] = 21;
        intConstants[34] = 204;
        intConstants[35] = 136;
        intConstants[36] = 53;
        intConstants[37] = 121;
        intConstants[38] = 22;
    }

    /**
     * The digest, key and cipher algorithm names come from encodedStrings slots 0, 1 and 2. It
     * reads derivedInts, so it can run only after initDerivedInts.
     */
    private static String decryptWithConfiguredDigest(String value, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(encodedStrings[intConstants[0]]);
            byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] digest = messageDigest.digest(bytes);
            // derivedInts[5] is 204 ^ 136 ^ (53 ^ 121), which gives 68 ^ 76 = 8, so the digest is
            // cut to 8 bytes. Arrays.copyOf would pad with zero bytes if the digest were shorter.
            byte[] byArray = Arrays.copyOf(digest, derivedInts[intConstants[1]]);
            SecretKeySpec keySpec = new SecretKeySpec(byArray, encodedStrings[intConstants[2]]);
            Cipher cipher = Cipher.getInstance(encodedStrings[intConstants[3]]);
            // The cipher mode is derivedInts[4], the length of decoded string 21, so the mode
            // depends on that string.
            cipher.init(derivedInts[intConstants[4]], keySpec);
            byte[] decode = Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8));
            byte[] byArray2 = cipher.doFinal(decode);
            return new String(byArray2, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Derives a DES key from the first intConstants[8] = 8 bytes of the key's digest, matching the
     * 8-byte DES key size. It then decrypts (mode 2) the Base64 input.
     */
    private static String decryptDes(String value, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
            byte[] digest = messageDigest.digest(bytes);
            byte[] byArray = Arrays.copyOf(digest, intConstants[8]);
            SecretKeySpec keySpec = new SecretKeySpec(byArray, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], keySpec);
            byte[] decode = Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8));
            byte[] byArray2 = cipher.doFinal(decode);
            return new String(byArray2, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public void execute(Player player, Arena arena) {
        // endSeconds is multiplied by derivedInts[0], which is 128 ^ 145 = 17. With 10 end seconds
        // the countdown starts at 170 and falls by one per task run.
        AtomicInteger countdown = new AtomicInteger(arena.getArenaTask().getEndSeconds() * derivedInts[intConstants[0]]);
        Location location = player.getLocation();
        // The bat and the sheep are spawned at the player's current position so the player can be
        // mounted at once.
        Bat bat = (Bat) location.getWorld().spawn(location, Bat.class);
        String string = metadataKeys[derivedInts[intConstants[2]]];
        // Both mobs are tagged with this cosmetic's ID, owned by the plugin, under keys taken from
        // metadataKeys. This lets other code recognise them.
        FixedMetadataValue metadataValue = new FixedMetadataValue(this.plugin, this.getId());
        bat.setMetadata(string, metadataValue);
        // Duration, no-damage ticks and amplifier come from derivedInts[2] and derivedInts[3].
        // derivedInts[2] is -n & 0x7fffffff for a decoded-string length n, so n = 1 would give
        // 2147483647 ticks.
        PotionEffect potionEffect = new PotionEffect(PotionEffectType.INVISIBILITY, derivedInts[intConstants[3]], derivedInts[intConstants[5]]);
        bat.addPotionEffect(potionEffect);
        encodedStrings[intConstants[5]].length();
        bat.setNoDamageTicks(derivedInts[intConstants[3]]);
        // The maximum health is set to Integer.MAX_VALUE as a double and then filled, so the mount
        // is very hard to kill during the dance.
        bat.setMaxHealth(2.147483647E09);
        bat.setHealth(bat.getMaxHealth());
        // derivedInts[1] is 0, so this passes false and the mobs are not despawned for being far
        // from players.
        bat.setRemoveWhenFarAway(derivedInts[intConstants[2]] != 0);
        // The sheep gets the same tagging and durability as the bat, but no invisibility, so it is
        // the visible mount.
        Sheep sheep = (Sheep) location.getWorld().spawn(location, Sheep.class);
        String string2 = metadataKeys[derivedInts[intConstants[5]]];
        FixedMetadataValue metadataValue2 = new FixedMetadataValue(this.plugin, this.getId());
        sheep.setMetadata(string2, metadataValue2);
        sheep.setNoDamageTicks(derivedInts[intConstants[3]]);
        sheep.setMaxHealth(2.147483647E09);
        sheep.setHealth(sheep.getMaxHealth());
        sheep.setRemoveWhenFarAway(derivedInts[intConstants[2]] != 0);
        // The invisible bat carries the sheep, which carries the player.
        bat.setPassenger(sheep);
        encodedStrings[intConstants[4]].length();
        sheep.setPassenger(player);
        encodedStrings[intConstants[1]].length();
        // The task first runs after 3 ticks and then every 3 ticks. Its ID is stored before the
        // first run, so the cleanup branch can always look it up.
        this.runnable.put(player, this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
            // The ride continues only while the countdown is at least derivedInts[3], the player
            // is online, the player's world has the arena's name (ignoring case), and the arena is
            // in the END state. isUnset is true for false input, so the negation holds exactly
            // during END. If any check fails, the cleanup branch runs.
            if (isNonZero(isAtLeast(countdown.get(), derivedInts[intConstants[5]]) ? 1 : 0)
                    && isNonZero(isSet(player.isOnline() ? 1 : 0) ? 1 : 0)
                    && isNonZero(isSet(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0)
                    && !isNonZero(isUnset(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                // Remount riders that have been thrown off.
                if (isNonZero(isUnset(bat.isDead() ? 1 : 0) ? 1 : 0)
                        && isNonZero(isMissing(bat.getPassenger()) ? 1 : 0)) {
                    bat.setPassenger(sheep);
                    encodedStrings[intConstants[21]].length();
                }
                if (isNonZero(isUnset(sheep.isDead() ? 1 : 0) ? 1 : 0)
                        && isNonZero(isMissing(sheep.getPassenger()) ? 1 : 0)) {
                    sheep.setPassenger(player);
                    encodedStrings[intConstants[22]].length();
                }
                // A random dye colour is chosen on each run, so the colour changes every 3 ticks.
                sheep.setColor(DyeColor.values()[this.random.nextInt(DyeColor.values().length)]);
                // The bat gets a speed of 0.6 along the player's view direction. Because it
                // carries the sheep and the player, the whole stack flies wherever the player
                // looks.
                bat.setVelocity(player.getEyeLocation().clone().getDirection().normalize().multiply(0.6));
            } else {
                // The task stops itself through the map entry, then drops the entry so the map
                // does not keep the player. After that it despawns both mobs.
                this.plugin.getServer().getScheduler().cancelTask(this.runnable.get(player));
                this.runnable.remove(player);
                encodedStrings[intConstants[18]].length();
                sheep.remove();
                bat.remove();
                encodedStrings[intConstants[19]].length();
                "".length();
                if (isPositive(-encodedStrings[intConstants[20]].length())) {
                    return;
                }
            }
            // The countdown drops by one on each run, so it ends the ride once it falls below
            // derivedInts[3].
            countdown.getAndDecrement();
            encodedStrings[intConstants[23]].length();
        }, 3L, 3L));
        encodedStrings[intConstants[6]].length();
    }

    /**
     * Keeps the plugin as the scheduler owner and the metadata owner. Each instance gets its own
     * rider-to-task map and its own random source.
     */
    public WinDanceWarSheep(BedWars bedWars, String id, int price, boolean enabled) {
        super(id, price, enabled);
        this.plugin = bedWars;
        this.runnable = new HashMap<>();
        this.random = new Random();
    }

    // Base64-decodes the value and XORs it with the key.
    private static String xorDecode(String value, String key) {
        // Unlike xorDecodeIndexed, this reads only intConstants, so it is safe during
        // initEncodedStrings while derivedInts is still null.
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = value.toCharArray();
        int length = chars.length;
        int index = intConstants[0];
        // Every char of the decoded text is XORed once with the key char at the same position,
        // with the key wrapping around.
        while (lessThan(index, length)) {
            char current = chars[index];
            sb.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if ((0x16 ^ 0x12) <= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Returns first >= second, going through the same 1-or-0 low-bit step as isSet.
     */
    private static boolean isAtLeast(int first, int second) {
        int result;
        if (greaterOrEqual(first, second)) {
            result = intConstants[2];
            "".length();
            if ((19 + 9 - -96 + 65 ^ 43 + 140 - 127 + 129) != (0x33 ^ 0x2b ^ (0x27 ^ 0x3b))) {
                return ((0xb8 ^ 0xb7 ^ (0x48 ^ 0x54)) & (0x69 ^ 0x5b ^ (0x92 ^ 0xb3) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[0];
        }
        return (result & 1) != 0;
    }

    /**
     * Returns first < second, expressed as a 1-or-0 flag in the same way as isSet.
     */
    private static boolean isBelow(int first, int second) {
        int result;
        if (lessThan(first, second)) {
            result = intConstants[2];
            "".length();
            if (-(0xc3 ^ 0xc7) > 0) {
                return ((0x7f ^ 0x61) & ~(0x26 ^ 0x38) & 1) != 0;
            }
        } else {
            result = intConstants[0];
        }
        return (result & 1) != 0;
    }

    private static void initEncodedStrings() {
        // intConstants[38] is 22, and each of the slots 0 to 21 is assigned exactly once. The
        // decoders used here read only intConstants, because derivedInts does not exist yet.
        encodedStrings = new String[intConstants[38]];
        encodedStrings[intConstants[0]] = xorDecode("", "");
        encodedStrings[intConstants[2]] = xorDecode("", "");
        encodedStrings[intConstants[3]] = decryptDes("", "");
        encodedStrings[intConstants[5]] = xorDecode("", "");
        encodedStrings[intConstants[4]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[1]] = decryptDes("", "");
        encodedStrings[intConstants[6]] = xorDecode("", "");
        encodedStrings[intConstants[7]] = decryptDes("", "");
        encodedStrings[intConstants[8]] = xorDecode("", "");
        encodedStrings[intConstants[9]] = decryptDes("", "");
        encodedStrings[intConstants[10]] = xorDecode("", "");
        encodedStrings[intConstants[11]] = decryptDes("", "");
        encodedStrings[intConstants[12]] = decryptDes("", "");
        encodedStrings[intConstants[18]] = xorDecode("", "");
        encodedStrings[intConstants[19]] = decryptDes("", "");
        encodedStrings[intConstants[20]] = decryptDes("", "");
        encodedStrings[intConstants[21]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[22]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[23]] = decryptWithDigestKey("", "");
        encodedStrings[intConstants[31]] = xorDecode("", "");
        encodedStrings[intConstants[13]] = decryptDes("", "");
        encodedStrings[intConstants[33]] = decryptWithDigestKey("", "");
    }

    private static boolean lessThan(int first, int second) {
        return first < second;
    }

    private static void initDerivedInts() {
        derivedInts = new int[intConstants[6]];
        // Slot 0 gets 128 ^ 145 = 17, the countdown multiplier used in execute.
        derivedInts[intConstants[0]] = intConstants[24] ^ intConstants[25];
        // Slot 1 gets 70 & ~70 = 0. It is the start index for xorDecodeIndexed, a metadata key
        // slot, and the false passed to setRemoveWhenFarAway.
        derivedInts[intConstants[2]] = (intConstants[26] ^ intConstants[27])
                & (intConstants[28] ^ intConstants[29] ^ intConstants[30]);
        // intConstants[30] & intConstants[32] is 0x7fffffff, so this keeps the negated length
        // non-negative. A length of 0 gives 0, and a length n of at least 1 gives 2147483648 - n.
        derivedInts[intConstants[3]] = -encodedStrings[intConstants[31]].length() & (intConstants[30] & intConstants[32]);
        derivedInts[intConstants[5]] = encodedStrings[intConstants[13]].length();
        derivedInts[intConstants[4]] = encodedStrings[intConstants[33]].length();
        // Slot 5 gets 68 ^ 76 = 8, the key length used by decryptWithConfiguredDigest.
        derivedInts[intConstants[1]] = intConstants[34] ^ intConstants[35] ^ (intConstants[36] ^ intConstants[37]);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static void initMetadataKeys() {
        // The array size is derivedInts[4], and the two keys go to slots derivedInts[1] = 0 and
        // derivedInts[3]. execute reads those same slots for the bat and the sheep.
        metadataKeys = new String[derivedInts[intConstants[4]]];
        // Each key is decoded from a pair of encodedStrings entries, using the two decoders that
        // depend on derivedInts.
        metadataKeys[derivedInts[intConstants[2]]] = xorDecodeIndexed(encodedStrings[intConstants[7]], encodedStrings[intConstants[8]]);
        metadataKeys[derivedInts[intConstants[5]]] = decryptWithConfiguredDigest(encodedStrings[intConstants[9]], encodedStrings[intConstants[10]]);
    }

    /**
     * The inverse of isSet: zero gives true and non-zero gives false, again through the 1-or-0
     * low-bit step.
     */
    private static boolean isUnset(int value) {
        int result;
        if (isZero(value)) {
            result = intConstants[2];
            "".length();
            if ((0xfe ^ 0x8d ^ (0xb2 ^ 0xc5)) < 0) {
                return ((0xbb ^ 0x93 ^ (0xf ^ 0x12)) & (0xef ^ 0x95 ^ (5 ^ 0x4a) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = intConstants[0];
        }
        return (result & 1) != 0;
    }

    private static boolean greaterOrEqual(int first, int second) {
        return first >= second;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * True when the object is null. The task uses it to tell that a mount has lost its passenger.
     */
    private static boolean isMissing(Object object) {
        int result;
        if (isNull(object)) {
            result = intConstants[2];
            "".length();
            if (null != null) {
                return ((0x59 ^ 4) & ~(0xde ^ 0x83) & 1) != 0;
            }
        } else {
            result = intConstants[0];
        }
        return (result & 1) != 0;
    }
}
