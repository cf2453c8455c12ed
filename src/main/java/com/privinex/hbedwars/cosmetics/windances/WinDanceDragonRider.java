/*
 * Lets the winning player ride a spawned ender dragon as a win-dance cosmetic. execute spawns the
 * dragon, seats the player on it and schedules a task that runs every tick, steering the dragon
 * where the player looks. The task keeps running while a countdown holds, the player is online and
 * in the arena's world, and the arena is in its END state; once any of these fails, the task
 * cancels itself and removes the dragon. A map from player to task id lets the running task find
 * and cancel its own id. The static block builds lookup tables in a fixed order, and these supply
 * the metadata key, the countdown factor and other constants that execute reads.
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
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class WinDanceDragonRider extends WinDance {

    /**
     * Derived constants, filled by initValues from numbers and from the lengths of decoded
     * strings. Its size is numbers[3].
     */
    private static int[] values;

    /**
     * Decoded strings, indexed through numbers. The array has numbers[28] slots, of which only
     * some are filled by initStrings.
     */
    private static String[] strings;

    /**
     * Base integer constants, indexed by position. Every other table indexes through these, so
     * they must exist first.
     */
    private static int[] numbers;

    /**
     * Holds the decoded metadata key that execute tags the dragon with.
     */
    private static String[] decodedKeys;

    private final BedWars plugin;

    /**
     * Maps each player to the scheduler id of their repeating dragon task, so the task can cancel
     * itself by looking up its own id.
     */
    private final HashMap<Player, Integer> runnable;

    static {
        // Order matters: numbers indexes everything, initValues reads string lengths from strings,
        // and initDecodedKeys sizes its array from values and decrypts with entries from strings.
        initNumbers();
        initStrings();
        initValues();
        initDecodedKeys();
    }

    public WinDanceDragonRider(BedWars plugin, String id, int cost, boolean enabled) {
        super(id, cost, enabled);
        this.plugin = plugin;
        this.runnable = new HashMap<>();
    }

    @Override
    public void execute(Player player, Arena arena) {
        // The countdown starts at the arena's end seconds times a factor from values, and it drops
        // by one on each run of the per-tick task.
        AtomicInteger seconds =
                new AtomicInteger((arena).getArenaTask().getEndSeconds() * values[numbers[2]]);
        EnderDragon enderDragon =
                player.getWorld().spawn(player.getLocation(), EnderDragon.class);
        // Tags the dragon with this cosmetic's id under the decoded key, so other code can
        // recognise it as a win-dance entity.
        enderDragon.setMetadata(decodedKeys[values[numbers[1]]],
                new FixedMetadataValue(plugin, getId()));
        enderDragon.setNoDamageTicks(values[numbers[11]]);
        enderDragon.setPassenger(player);
        strings[numbers[23]].length();
        // The id returned by the scheduler is stored before the first run, which comes one tick
        // later, so the lambda's map lookup finds it.
        this.runnable.put(player,
                this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
                    // Continues only while the countdown is at or above the values threshold, the
                    // player is online, the player's world name equals the arena name ignoring
                    // case, and the arena is in END. For the last test, END gives checkZero(1),
                    // which is false, so the negated test is true.
                    if (isNonZero(checkGreaterOrEqual(seconds.get(), values[numbers[0]]) ? 1 : 0)
                            && isNonZero(checkNonZero(player.isOnline() ? 1 : 0) ? 1 : 0) && isNonZero(
                            checkNonZero(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1
                                    : 0) && !isNonZero(
                            checkZero(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                        // Re-seats the player when the dragon is still alive but has no passenger.
                        // checkZero(isDead) is true only for a living dragon, and checkNull is
                        // true for a missing passenger.
                        if (isNonZero(checkZero(enderDragon.isDead() ? 1 : 0) ? 1 : 0) && isNonZero(checkNull(
                                enderDragon.getPassenger()) ? 1 : 0)) {
                            enderDragon.setPassenger(player);
                            strings[numbers[21]].length();
                        }
                        Vector direction = player.getLocation().getDirection();
                        // Pushes the dragon at half the length of the player's look vector each
                        // tick, so it follows where the rider faces.
                        enderDragon.setVelocity(direction.multiply(0.5));
                        // The yaw is turned by 180 degrees before being handed to the
                        // server-specific move call, so the dragon's heading is set relative to
                        // the player's yaw.
                        this.plugin.getNmsInterface()
                                .moveDragon(enderDragon, enderDragon.getLocation().getX(),
                                        enderDragon.getLocation().getY(),
                                        enderDragon.getLocation().getZ(),
                                        player.getLocation().getYaw() - 180.0F,
                                        player.getLocation().getPitch());
                    } else {
                        // The stop path cancels the task by its stored id and drops the map entry,
                        // so a later execute for the same player starts from a clean map.
                        this.plugin.getServer().getScheduler()
                                .cancelTask(this.runnable.get(player));
                        this.runnable.remove(player);
                        strings[numbers[18]].length();
                        enderDragon.remove();
                        strings[numbers[3]].length();
                        "".length();
                        if (isGreater(-strings[numbers[19]].length(), strings[numbers[20]].length())) {
                            return;
                        }
                    }
                    // Also runs on the stop path, unless the early return is taken.
                    seconds.getAndDecrement();
                    strings[numbers[22]].length();
                }, 1L, 1L));
        strings[numbers[24]].length();
    }

    /**
     * Creates an array of values[numbers[0]] slots and fills one of them, at index
     * values[numbers[1]], which execute later reads as the metadata key.
     */
    private static void initDecodedKeys() {
        decodedKeys = new String[values[numbers[0]]];
        decodedKeys[values[numbers[1]]] = decryptString(strings[numbers[2]], strings[numbers[1]]);
    }

    /**
     * Turns an int flag into a boolean through the low bit of n. For c = 1, n takes numbers[1],
     * the length of one space, which is 1, so the result is true. For c = 0, n takes numbers[2], a
     * value masked by its own complement, which is 0, so the result is false.
     */
    private static boolean checkNonZero(int c) {
        int n;
        if (isNonZero(c)) {
            n = numbers[1];
            "".length();
            if ("  ".length() == 0) {
                return ((0x5a ^ 0xc) & ~(0x6b ^ 0x3d) & 1) != 0;
            }
        } else {
            n = numbers[2];
        }
        return (n & 1) != 0;
    }

    /**
     * Hashes the key string and keeps the first values[numbers[13]] bytes of the digest as the
     * key. Cipher name, key algorithm and mode all come from the tables. The input is
     * Base64-decoded and run through the cipher, and the output is read as UTF-8. Any failure
     * prints the stack trace and returns null.
     */
    private static String decryptString(String cryptoString, String keyString) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance(strings[numbers[25]])
                                    .digest(keyString.getBytes(StandardCharsets.UTF_8)),
                            values[numbers[13]]),
                    strings[numbers[26]]);
            Cipher cipher = Cipher.getInstance(strings[numbers[27]]);
            cipher.init(values[numbers[18]], keySpec);
            return new String(
                    cipher.doFinal(Base64.getDecoder()
                            .decode(cryptoString.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Works like decryptString, but uses DES with a digest truncated to numbers[20] bytes. The
     * mode numbers[11] is the length of two spaces, which is 2, the value of Cipher.DECRYPT_MODE.
     * Any failure returns null.
     */
    private static String decryptDes(String cryptoString, String keyString) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    Arrays.copyOf(
                            MessageDigest.getInstance("")
                                    .digest(keyString.getBytes(StandardCharsets.UTF_8)),
                            numbers[20]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[11], keySpec);
            return new String(
                    cipher.doFinal(Base64.getDecoder()
                            .decode(cryptoString.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true exactly when left >= right, using the same low-bit scheme as checkNonZero.
     */
    private static boolean checkGreaterOrEqual(int left, int right) {
        int n;
        if (isGreaterOrEqual(left, right)) {
            n = numbers[1];
            "".length();
            if ("  ".length() < ((0x83 ^ 0x9f) & ~(0xa1 ^ 0xbd))) {
                return ((0x11 ^ 0x3e) & ~(0xb4 ^ 0x9b) & 1) != 0;
            }
        } else {
            n = numbers[2];
        }
        return (n & 1) != 0;
    }

    // Base64-decodes the input and XORs it with the key characters.
    private static String xorDecode(String cryptoString, String key) {
        // The decoded bytes are read as UTF-8 text, so the XOR works on chars, not bytes.
        cryptoString = new String(
                Base64.getDecoder().decode(cryptoString.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] parsedKey = key.toCharArray();
        // The key position and the buffer index both start at numbers[2], which is 0. With the key
        // "ab", the characters at indexes 0, 1 and 2 use key chars a, b and a, because 2 % 2 is 0.
        // A non-empty input needs a non-empty key, or the modulo throws ArithmeticException.
        int substitutionTimes = numbers[2];
        char[] buffer = cryptoString.toCharArray();
        int bufferLength = buffer.length;
        int index = numbers[2];
        while (isLess(index, bufferLength)) {
            int character = buffer[index];
            output.append((char) (character ^ parsedKey[substitutionTimes % parsedKey.length]));
            "".length();
            substitutionTimes++;
            index++;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    /**
     * Returns true exactly when c is 0, so execute can test "not dead" and "not END" through the
     * same low-bit scheme.
     */
    private static boolean checkZero(int c) {
        int n;
        if (isZero(c)) {
            n = numbers[1];
            "".length();
            if ((0x2e ^ 0x2b) == 0) {
                return ((0x28 ^ 0x1b) & ~(0xb2 ^ 0x81) & 1) != 0;
            }
        } else {
            n = numbers[2];
        }
        return (n & 1) != 0;
    }

    private static boolean isNull(Object nullable) {
        return nullable == null;
    }

    /**
     * Returns true exactly when the object is null, and execute uses it to detect a dragon that
     * has lost its rider.
     */
    private static boolean checkNull(Object nullable) {
        int n;
        if (isNull(nullable)) {
            n = numbers[1];
            "".length();
            if ("   ".length() < ((0x38 ^ 0x6c ^ (0x7f ^ 0x3f))
                    & (157 + 155 - 272 + 119 ^ 74 + 101 - 145 + 109 ^ -" ".length()))) {
                return ((0xb5 ^ 0xaf ^ (0xa3 ^ 0x81))
                        & (0x60 ^ 0x44 ^ (0xa2 ^ 0xbe) ^ -" ".length()) & 1) != 0;
            }
        } else {
            n = numbers[2];
        }
        return (n & 1) != 0;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isGreaterOrEqual(int left, int right) {
        return left >= right;
    }

    /**
     * Each filled slot comes from one of three decoders. Any decoder that fails leaves null in its
     * slot, and later length() calls on that slot would then throw.
     */
    private static void initStrings() {
        strings = new String[numbers[28]];
        strings[numbers[2]] = decryptDes("", "");
        strings[numbers[1]] = decryptDes("", "");
        strings[numbers[11]] = xorDecode("", "");
        strings[numbers[0]] = xorDecode("", "");
        strings[numbers[13]] = decryptHashed("", "");
        strings[numbers[18]] = decryptHashed("", "");
        strings[numbers[3]] = decryptDes("", "");
        strings[numbers[19]] = decryptDes("", "");
        strings[numbers[20]] = xorDecode("", "");
        strings[numbers[21]] = decryptHashed("", "");
        strings[numbers[22]] = decryptHashed("", "");
        strings[numbers[23]] = decryptHashed("", "");
        strings[numbers[24]] = decryptDes("", "");
        strings[numbers[25]] = xorDecode("", "");
        strings[numbers[26]] = decryptDes("", "");
        strings[numbers[27]] = decryptDes("", "");
    }

    private static void initValues() {
        // Entries come from XOR combinations of numbers or from lengths of decoded strings, so
        // initStrings must already have run.
        values = new int[numbers[3]];
        values[numbers[2]] = numbers[4] ^ numbers[5];
        values[numbers[1]] = (numbers[6] ^ numbers[7])
                & (numbers[8] ^ numbers[9] ^ numbers[10]);
        // numbers[10] is -1 and numbers[12] is Integer.MAX_VALUE, so the mask clears only the sign
        // bit of the negated length. A length of 2 gives -2 & 0x7FFFFFFF = 2147483646, and execute
        // uses this as the dragon's no-damage ticks.
        values[numbers[11]] = -strings[numbers[11]].length() & (numbers[10] & numbers[12]);
        values[numbers[0]] = strings[numbers[0]].length();
        values[numbers[13]] = numbers[14] ^ numbers[15] ^ (numbers[16] ^ numbers[17]);
        values[numbers[18]] = strings[numbers[13]].length();
    }

    private static void initNumbers() {
        // Each entry is a constant int expression. numbers[28] sizes strings and numbers[3] sizes
        // values, so these two must hold the largest indexes the other tables use.
        numbers = new int[29];
        numbers[0] = "   ".length();
        numbers[1] = " ".length();
        numbers[2] = (0x1c ^ 7) & ~(0x22 ^ 0x39);
        numbers[3] = 57 + 26 - -34 + 13 ^ 118 + 119 - 211 + 106;
        numbers[4] = 0x13 ^ 0x5d ^ (0x2d ^ 0x5c);
        numbers[5] = 0x7f ^ 0x1b ^ (0x52 ^ 0x1d);
        numbers[6] = 0x2a ^ 0x46;
        numbers[7] = 2 ^ 0x30;
        numbers[8] = 173 + 54 - 153 + 158;
        numbers[9] = (0xf ^ 0x2b) + (0xd0 ^ 0x9b) - -(0xd1 ^ 0x93) + (0x2f ^ 0x2a);
        numbers[10] = -" ".length();
        numbers[11] = "  ".length();
        numbers[12] = ~0 & 0x7FFFFFFF;
        numbers[13] = 93 + 90 - 25 + 8 ^ 44 + 10 - -101 + 7;
        numbers[14] = 0x84 ^ 0xac;
        numbers[15] = 0x27 ^ 0x11;
        numbers[16] = 7 ^ 0x70 ^ (0x2a ^ 0x3d);
        numbers[17] = 0x31 ^ 0x47;
        numbers[18] = 0xaa ^ 0xaf;
        numbers[19] = 0x64 ^ 0x63;
        numbers[20] = 0x61 ^ 0x69;
        numbers[21] = 0x19 ^ 0x10;
        numbers[22] = 0x73 ^ 0x79;
        numbers[23] = 0x36 ^ 0x4b ^ (0x3a ^ 0x4c);
        numbers[24] = 0xcb ^ 0xbf ^ (0x38 ^ 0x40);
        numbers[25] = 0x9c ^ 0x91;
        numbers[26] = 84 + 69 - 102 + 100 ^ 62 + 5 - 54 + 140;
        numbers[27] = 0x31 ^ 0x3e;
        numbers[28] = 0x52 ^ 0x42;
    }

    private static boolean isNonZero(int j) {
        return j != 0;
    }

    private static boolean isZero(int initialValue) {
        return initialValue == 0;
    }

    /**
     * Unlike decryptString, the whole digest is used as the key without truncation. It decrypts in
     * mode numbers[11], Cipher.DECRYPT_MODE, and returns null after printing the stack trace on
     * any failure.
     */
    private static String decryptHashed(String cryptoString, String keyString) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("")
                            .digest(keyString.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[11], keySpec);
            return new String(
                    cipher.doFinal(Base64.getDecoder()
                            .decode(cryptoString.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
