/*
 * Runs a victory effect that keeps launching burning falling blocks around a player until a
 * countdown runs out or the player, world or arena state no longer fits. execute() schedules a
 * repeating task that runs every two ticks and stores its id in the map, keyed by player, so the
 * task can cancel itself. All tuning values come from the static tables filled in the class
 * initializer, so the effect depends on the decoded strings and the constants being set up first.
 */
package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.World;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class WinDanceVulcan extends WinDance {

    private final BedWars plugin;
    /**
     * Maps each player with a running effect to the scheduler task id; the entry is removed when
     * that task cancels itself.
     */
    private final HashMap<Player, Integer> runnable;

    public WinDanceVulcan(BedWars plugin, String name, int number, boolean isCustomModelData) {
        super(name, number, isCustomModelData);
        this.plugin = plugin;
        this.runnable = new HashMap<>();
    }

    // Constants for obfuscation
    private static int[] constants;
    private static String[] decodedStrings;
    private static int[] lengths;

    static {
        // Order matters here: initStrings and initLengths index through constants, and initLengths
        // reads decodedStrings, so the three must run in this sequence.
        initConstants();
        initStrings();
        initLengths();
    }

    @Override
    public void execute(Player player, Arena arena) {
        // Block budget is end seconds times lengths[0]; with constants[3]=100 and
        // constants[4]=61^81=108, lengths[0] is 100^108=8, so a 10 second end phase gives 80
        // blocks.
        AtomicInteger bombsQuantity = new AtomicInteger(arena.getArenaTask().getEndSeconds() * lengths[0]);
        World world = player.getWorld();

        // Runs every 2 ticks after a 2 tick delay, and the returned task id is stored so the else
        // branch can cancel this same task.
        runnable.put(player, plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
            // With constants[0]=1 and constants[1]=0, each *Value helper returns its plain test,
            // so each condition is 1 when its test holds and 0 otherwise.
            int condition1 = greaterOrEqualValue(bombsQuantity.get(), lengths[1]) ? 1 : 0;
            int condition2 = isNonZeroValue(player.isOnline() ? 1 : 0) ? 1 : 0;
            int condition3 = isNonZeroValue(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0;
            // condition4 is 1 when the arena is not ending, so the check condition4 == 0 below
            // lets blocks spawn only while the arena is in END.
            int condition4 = isZeroValue(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0;

            if (condition1 != 0 && condition2 != 0 && condition3 != 0 && condition4 == 0) {
                // The block starts at the player's position and gets a random horizontal push in
                // [-0.5, 0.5) on x and z with a fixed upward 0.75.
                FallingBlock fallingBlock = world.spawnFallingBlock(player.getLocation(), XMaterial.FIRE.parseMaterial(), (byte) lengths[2]);
                fallingBlock.setVelocity(new Vector(random(), 0.75D, random()));
                fallingBlock.setDropItem(lengths[2] != 0);
                fallingBlock.setHurtEntities(lengths[2] != 0);
                fallingBlock.setFireTicks(lengths[2]);
            } else {
                // Stops the repeating task and drops the player's entry, so a later execute for
                // the same player starts from an empty slot.
                plugin.getServer().getScheduler().cancelTask(runnable.get(player));
                runnable.remove(player);

                if (lessOrEqual(decodedStrings[constants[8]].length(), (constants[9] ^ constants[10]) & (constants[11] ^ constants[12] ^ constants[13]))) {
                    return;
                }
            }

            // Counts down once per tick of the task; when the count goes below lengths[1],
            // condition1 fails and the task stops.
            bombsQuantity.getAndDecrement();
        }, 2L, 2L));
    }

    /**
     * Shifts a uniform [0, 1) double down by 0.5, giving a value in [-0.5, 0.5).
     */
    private double random() {
        return -0.5D + ThreadLocalRandom.current().nextDouble();
    }

    /**
     * Hashes the key, keeps its first constants[15] (8) bytes as a DES key, then Base64-decodes
     * and decrypts the input; any failure prints the stack trace and yields null.
     */
    private static String decryptDes(String input, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] keyBytes = Arrays.copyOf(
                messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)),
                constants[15]
            );
            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[5], secretKey);
            byte[] decrypted = cipher.doFinal(
                Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))
            );
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the full key digest as the key material and decrypts the Base64-decoded input in mode
     * constants[5]; on any exception it prints the trace and returns null.
     */
    private static String decryptKeyed(String input, String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            byte[] digest = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(digest, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[5], keySpec);
            byte[] decrypted = cipher.doFinal(
                Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))
            );
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, then XORs each char with the key's chars in turn, cycling through
     * the key from index constants[1] (0).
     */
    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        for (char c : input.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return result.toString();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean lessOrEqual(int a, int b) {
        return a <= b;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Maps the test to constants[0] or constants[1] and checks the low bit; with 1 and 0 this
     * equals the plain test.
     */
    private static boolean isZeroValue(int value) {
        int result = isZero(value) ? constants[0] : constants[1];
        return (result & 1) != 0;
    }

    private static boolean isNonZeroValue(int value) {
        int result = isNonZero(value) ? constants[0] : constants[1];
        return (result & 1) != 0;
    }

    private static boolean greaterOrEqualValue(int a, int b) {
        int result = greaterOrEqual(a, b) ? constants[0] : constants[1];
        return (result & 1) != 0;
    }

    private static void initConstants() {
        constants = new int[17];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 3;
        constants[3] = 100;
        constants[4] = 61 ^ 81;
        constants[5] = 2;
        constants[6] = 4;
        constants[7] = 5;
        constants[8] = 6;
        constants[9] = 77 + 96 - 102 + 80;
        constants[10] = (127 ^ 9) + (111 + 138 - 161 + 75) - (63 + 85 - 56 + 91) + (100 ^ 48);
        constants[11] = (2 + 39 - -7 + 116);
        constants[12] = (103 ^ 47) + (12 ^ 119) - (14 + 19 - -89 + 24) + (39 ^ 115);
        constants[13] = -1;
        constants[14] = 7;
        constants[15] = 8;
        constants[16] = 9;
    }

    private static void initLengths() {
        // Makes a table of constants[2] (3) entries; entries 1 and 2 are taken from the lengths of
        // decoded strings.
        lengths = new int[constants[2]];
        lengths[constants[1]] = constants[3] ^ constants[4];
        lengths[constants[0]] = decodedStrings[constants[1]].length();
        // Masks the length of string 1 with the length of string 2 XORed with the negated length
        // of string 3.
        lengths[constants[5]] = decodedStrings[constants[0]].length() & (decodedStrings[constants[5]].length() ^ -decodedStrings[constants[2]].length());
    }

    private static void initStrings() {
        // Holds constants[16] (9) slots, each filled by one of the three decoders.
        decodedStrings = new String[constants[16]];
        decodedStrings[constants[1]] = decodeXor("", "");
        decodedStrings[constants[0]] = decodeXor("", "");
        decodedStrings[constants[5]] = decryptDes("", "");
        decodedStrings[constants[2]] = decryptKeyed("", "");
        decodedStrings[constants[6]] = decryptKeyed("", "");
        decodedStrings[constants[7]] = decryptKeyed("", "");
        decodedStrings[constants[8]] = decryptDes("", "");
        decodedStrings[constants[14]] = decodeXor("", "");
        decodedStrings[constants[15]] = decryptDes("", "");
    }
}
