/*
 * Plays a victory effect that freezes the area around a player after a game ends. Each call to
 * execute starts a repeating sync task that turns air into ice inside a sphere around the player,
 * plays a note-block pling at rising pitch and widens the sphere each run. The task stops itself
 * once its countdown, the player's online state, the player's world or the arena's end state no
 * longer allows it. The private static helpers turn comparisons into boolean flags. A static
 * initializer fills three lookup tables that the rest of the class reads its sizes, indexes and
 * step values from.
 */
package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class WinDanceColdSnap extends WinDance {

    /**
     * Maps each player to the scheduler task id of their running effect, so the task can look up
     * its own id and cancel itself.
     */
    private final HashMap<Player, Integer> runnable;
    private final BedWars plugin;

    public WinDanceColdSnap(BedWars plugin, String enumName, int cost, boolean hologram) {
        super(enumName, cost, hologram);
        this.plugin = plugin;

        runnable = new HashMap<>();
    }

    // Collects every non-barrier block inside a sphere of the given radius around the location.
    private List<Block> getBlocks(Location location, int radius) {
        List<Block> blocks = new ArrayList<>();
        int cx = location.getBlockX();
        int cy = location.getBlockY();
        int cz = location.getBlockZ();

        // The flag helpers return the plain comparison: constantTable[0] is 1 and constantTable[1]
        // is 0, so ((cond ? 1 : 0) & 1) != 0 equals cond.
        for (int x = cx - radius; lessOrEqualFlag(x, (cx + radius)); x++) {
            for (int y = cy - radius; lessOrEqualFlag(y, (cy + radius)); y++) {
                for (int z = cz - radius; lessOrEqualFlag(z, (cz + radius)); z++) {
                    // This is the squared distance, so no square root is needed. It is compared
                    // with radius * radius.
                    double distance = ((cx - x) * (cx - x) + ((cz - z) * (cz - z)) + ((cy - y) * (cy - y)));
                    // The test is strict. With radius 2, an offset of (1,1,1) gives 3 < 4 and is
                    // kept, while (2,0,0) gives 4 and is dropped. Radius 0 yields an empty list.
                    if (negativeFlag(compareValues(distance, radius * radius))) {
                        Location l = new Location(location.getWorld(), x, y, z);
                        // Materials are enum constants, so this compares by identity.
                        if (notSameFlag(l.getBlock().getType(), XMaterial.BARRIER.parseMaterial())) {
                            blocks.add(l.getBlock());
                        }
                    }
                }
            }
        }

        return blocks;
    }

    @Override
    public void execute(Player player, Arena arena) {
        // The sphere radius starts at a value from lengthTable and grows after every run.
        final AtomicInteger radius = new AtomicInteger(lengthTable[constantTable[1]]);
        // The countdown starts at the arena's end seconds and drops by one each run, which at the
        // 20-tick period is about one per second.
        final AtomicInteger decrement = new AtomicInteger(arena.getArenaTask().getEndSeconds());

        // Only the slot at lengthTable[constantTable[1]] is used. It holds the sound pitch, which
        // starts at 1.0.
        final float[] count = new float[lengthTable[constantTable[0]]];
        count[lengthTable[constantTable[1]]] = 1f;

        // The task is scheduled with a 20-tick delay and a 20-tick period. Its id is stored before
        // the first run, so runnable.get(player) inside the lambda finds it.
        runnable.put(player, plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, () -> {
            // Keeps running only while the game has ended and the player is still online in the arena world.
            if (!greaterOrEqualFlag(decrement.get(), lengthTable[constantTable[0]]) || !nonZeroFlag(player.isOnline() ? 1 : 0) ||
                    !nonZeroFlag(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ||
                    zeroFlag(arena.isGameState(GameState.END) ? 1 : 0)) {
                // The task cancels itself and drops its map entry. A later execute for the same
                // player then starts with no stale id.
                plugin.getServer().getScheduler().cancelTask(runnable.get(player));
                runnable.remove(player);
                return;
            }
            getBlocks(player.getLocation().clone(), radius.get()).forEach(block -> {
                // Only air becomes ice, so blocks already in the sphere keep their type.
                if (zeroFlag(block.getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0)) {
                    block.setType(XMaterial.ICE.parseMaterial());
                }
            });
            player.getLocation().getWorld().playSound(player.getLocation(), XSound.BLOCK_NOTE_BLOCK_PLING.parseSound(), 1, count[lengthTable[constantTable[1]]]);
            // The pitch rises by 0.1 per run: 1.0, then 1.1, then 1.2.
            count[lengthTable[constantTable[1]]] += 0.1f;
            radius.set(radius.get() + lengthTable[constantTable[2]]);
            decrement.decrementAndGet();
        }, 20L, 20L));
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXor(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder builder = new StringBuilder();
        final char[] chars = key.toCharArray();

        // The key index ic wraps with modulo. With a 3-character key, input character 4 is XORed
        // with key character 1.
        for (int ic = 0, i = constantTable[1], len = input.length(); isLess(i, len); i++) {
            builder.append((char) (input.charAt(i) ^ chars[ic++ % chars.length]));
        }

        return String.valueOf(builder);
    }

    private static boolean isGreaterOrEqual(int i, int j) { return i >= j; }

    private static boolean isNonZero(int i) {
        return i != constantTable[1];
    }

    private static boolean isNonNegative(int i) {
        return i >= constantTable[1];
    }

    private static boolean isLess(int i, int j) { return i < j; }

    private static boolean notSameFlag(Object o1, Object o2) {
        return ((isNotSame(o1, o2) ? constantTable[0] : constantTable[1]) & constantTable[0]) != constantTable[1];
    }

    private static boolean isZero(int i) {
        return i == constantTable[1];
    }

    /**
     * This returns -1, 0 or 1. If either value is NaN, both tests fail, so it returns 1.
     */
    private static int compareDoubles(double d1, double d2) {
        return d1 < d2 ? -1 : d1 == d2 ? 0 : 1;
    }

    private static boolean greaterOrEqualFlag(int i, int j) {
        return ((isGreaterOrEqual(i, j) ? constantTable[0] : constantTable[1]) & constantTable[0]) != constantTable[1];
    }

    private static int compareValues(double d1, double d2) {
        return compareDoubles(d1, d2);
    }

    private static boolean zeroFlag(int i) {
        return ((isZero(i) ? constantTable[0] : constantTable[1]) & constantTable[0]) != constantTable[1];
    }

    private static boolean isEqual(int i, int j) { return i == j; }

    private static boolean lessOrEqualFlag(int i, int j) {
        return ((isLessOrEqual(i, j) ? constantTable[0] : constantTable[1]) & constantTable[0]) != constantTable[1];
    }

    private static boolean negativeFlag(int i) {
        return ((isNegative(i) ? constantTable[0] : constantTable[1]) & constantTable[0]) != constantTable[1];
    }

    private static boolean isNegative(int i) {
        return i < constantTable[1];
    }

    private static boolean nonZeroFlag(int i) {
        return ((isNonZero(i) ? constantTable[0] : constantTable[1]) & constantTable[0]) != constantTable[1];
    }

    private static boolean isNotSame(Object o1, Object o2) {
        return o1 != o2;
    }

    private static String decryptDes(String input, String key) {
        try {
            // The key is hashed so that keys of any length map to a fixed-size digest.
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] array = sha.digest(key.getBytes(StandardCharsets.UTF_8));

            // The digest is cut to constantTable[18], which is 8 bytes, the key length DES
            // expects.
            array = Arrays.copyOf(array, constantTable[18]);

            final SecretKeySpec secretKey = new SecretKeySpec(array, "DES");
            final Cipher cipher = Cipher.getInstance("DES");

            // constantTable[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constantTable[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isLessOrEqual(int i, int j) { return i <= j; }

    private static String decryptWithHashKey(String input, String key) {
        try {
            final SecretKeySpec secretKey;
            final Cipher cipher;

            // Unlike decryptDes, this uses the whole digest as the key without truncation.
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] array = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            secretKey = new SecretKeySpec(array, "");
            cipher = Cipher.getInstance("");
            cipher.init(constantTable[2], secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initLengths() {
        // lengthTable holds three entries, read by execute for the countdown threshold, pitch
        // slot, starting radius and radius step.
        lengthTable = new int[constantTable[3]];
        // This entry mixes constants with the length of stringTable[5], so it can only be computed
        // after initStrings has filled that slot.
        lengthTable[constantTable[1]] = ((constantTable[5] + constantTable[6] - constantTable[7] + constantTable[8])
                ^ (constantTable[9] + constantTable[10] - constantTable[11] + constantTable[8]))
                & (constantTable[12] ^ constantTable[0] ^ (constantTable[13] ^ constantTable[14])
                ^ -stringTable[constantTable[15]].length());
        // These entries come from decoded string lengths, so their values depend on what
        // initStrings produced.
        lengthTable[constantTable[0]] = stringTable[constantTable[16]].length();
        lengthTable[constantTable[2]] = stringTable[constantTable[17]].length();
    }

    private static void initStrings() {
        // The table has constantTable[5], or 14, slots, and the assignments below write one entry
        // to each index from 0 to 13.
        stringTable = new String[constantTable[5]];
        stringTable[constantTable[1]] = decodeXor("", "");
        stringTable[constantTable[0]] = decodeXor("", "");
        stringTable[constantTable[2]] = decodeXor("", "");
        stringTable[constantTable[3]] = decodeXor("", "");
        stringTable[constantTable[4]] = decryptWithHashKey("", "");
        stringTable[constantTable[15]] = decryptWithHashKey("", "");
        stringTable[constantTable[16]] = decryptDes("", "");
        stringTable[constantTable[17]] = decryptWithHashKey("", "");
        stringTable[constantTable[18]] = decryptDes("", "");
        stringTable[constantTable[19]] = decryptDes("", "");
        stringTable[constantTable[20]] = decodeXor("", "");
        stringTable[constantTable[25]] = decryptDes("", "");
        stringTable[constantTable[26]] = decryptDes("", "");
        stringTable[constantTable[34]] = decryptWithHashKey("", "");
    }

    private static void initConstants() {
        // The values serve both as small indexes into the other tables and as operands in the
        // lengthTable arithmetic.
        constantTable = new int[37];
        constantTable[0] = 1;
        constantTable[1] = 0;
        constantTable[2] = 2;
        constantTable[3] = 3;
        constantTable[4] = 4;
        constantTable[5] = 14;
        constantTable[6] = 82;
        constantTable[7] = -31;
        constantTable[8] = 52;
        constantTable[9] = 97;
        constantTable[10] = 104;
        constantTable[11] = 114;
        constantTable[12] = 115;
        constantTable[13] = 111;
        constantTable[14] = 37;
        constantTable[15] = 5;
        constantTable[16] = 6;
        constantTable[17] = 7;
        constantTable[18] = 8;
        constantTable[19] = 9;
        constantTable[20] = 10;
        constantTable[21] = 231;
        constantTable[22] = 182;
        constantTable[23] = 149;
        constantTable[24] = 192;
        constantTable[25] = 11;
        constantTable[26] = 12;
        constantTable[27] = 34;
        constantTable[28] = 123;
        constantTable[29] = 156;
        constantTable[30] = 131;
        constantTable[31] = 43;
        constantTable[32] = 15;
        constantTable[33] = 45;
        constantTable[34] = 13;
        constantTable[35] = 42;
        constantTable[36] = 47;
    }

    /**
     * These tables are static and are assigned only by the static initializer below.
     */
    private static int[] lengthTable;
    private static String[] stringTable;
    private static int[] constantTable;

    static {
        // The order matters: every method indexes constantTable, and initLengths reads string
        // lengths from stringTable, so constants must load first, strings second and lengths last.
        initConstants();
        initStrings();
        initLengths();
    }

}
