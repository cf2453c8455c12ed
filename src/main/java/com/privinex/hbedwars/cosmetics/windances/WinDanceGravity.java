/*
 * Makes a win-dance effect: after a player's game ends, nearby blocks around them are launched
 * upward as falling blocks once per second. execute starts one repeating scheduler task per player
 * and stores its id in runnable so the task can cancel itself. Each run gathers the blocks within
 * a sphere around the player with getBlocks, and bounceBlock turns each non-air one into a moving
 * FallingBlock. The static tables of numbers, strings and ranges that these methods read are
 * filled once, in a fixed order, when the class loads.
 */
package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.cryptomorin.xseries.XMaterial;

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
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class WinDanceGravity extends WinDance {

    static {
        // The order matters: initStrings reads intConstants for its array size and indices, and
        // initSearchRanges reads both intConstants and strings, so neither can run before the
        // tables it depends on exist.
        initIntConstants();
        initStrings();
        initSearchRanges();
    }

    /**
     * Maps each player to the id returned by the scheduler, so the repeating task can look up and
     * cancel its own id. A second execute call for the same player overwrites the earlier id.
     */
    private final HashMap<Player, Integer> runnable;
    private final BedWars plugin;
    /**
     * Three slots: [0] is the half-width of the block search cube, [1] decides whether spawned
     * falling blocks drop an item, and [2] is the lowest countdown value at which the dance keeps
     * running.
     */
    private static int[] searchRanges;
    private static String[] strings;
    private static int[] intConstants;

    /**
     * Returns the same result as isAtLeast, because intConstants[1] and intConstants[0] are 1 and
     * 0; the other *Flag helpers wrap their predicates in the same way.
     */
    private static boolean isAtLeastFlag(final int n,
                                         final int n2) {
        return (isAtLeast(n, n2) ? intConstants[1] : intConstants[0]) != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    /**
     * Hashes the key with the digest named by the first getInstance argument and uses the whole
     * digest as key bytes. It then Base64-decodes the input, decrypts it and reads the result as
     * UTF-8. Any exception is printed and turns into a null result.
     */
    private static String decryptAes(String encrypted,
                                     final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest
                    .getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // intConstants[2] is 2, which is Cipher.DECRYPT_MODE.
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        // The array length is intConstants[15]. Every index written below must be smaller than it,
        // otherwise the static initializer throws and the class fails to load.
        WinDanceGravity.strings = new String[intConstants[15]];
        WinDanceGravity.strings[intConstants[0]] = decryptDes("", "");
        WinDanceGravity.strings[intConstants[1]] = decryptDes("", "");
        WinDanceGravity.strings[intConstants[2]] = decryptDes("", "");
        WinDanceGravity.strings[intConstants[11]] = decryptDes("", "");
        WinDanceGravity.strings[intConstants[12]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants[18]] = decryptAes("", "");
        WinDanceGravity.strings[intConstants[10]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants[19]] = decryptAes("", "");
        WinDanceGravity.strings[intConstants[8]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants[20]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants[21]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants[22]] = decryptDes("", "");
        WinDanceGravity.strings[intConstants[23]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants[31]] = decryptDes("", "");
        WinDanceGravity.strings[intConstants[32]] = decryptDes("", "");
    }

    private static boolean isAtMostFlag(final int n,
                                        final int n2) {
        return (isAtMost(n, n2) ? intConstants[1] : intConstants[0]) != 0;
    }

    /**
     * Stores the plugin, which is needed to reach the scheduler, and starts with no running tasks.
     * The other three arguments go unchanged to WinDance.
     */
    public WinDanceGravity(final BedWars plugin,
                           final String s,
                           final int n,
                           final boolean b) {
        super(s, n, b);
        this.plugin = plugin;
        this.runnable = new HashMap<>();
    }

    private static void initIntConstants() {
        (WinDanceGravity.intConstants = new int[33])[0] = ("  ".length() & ~"  ".length());
        WinDanceGravity.intConstants[1] = " ".length();
        WinDanceGravity.intConstants[2] = "  ".length();
        WinDanceGravity.intConstants[3] = (0xBB ^ 0x83 ^ (0x54 ^ 0));
        WinDanceGravity.intConstants[4] = (0xBA ^ 0x9F ^ (0x45 ^ 0x4F));
        WinDanceGravity.intConstants[5] = (129 + 148 - 198 + 175 ^ 30 + 111 - 109 + 161);
        WinDanceGravity.intConstants[6] = (0x9F ^ 0xC3 ^ (0x5 ^ 0x70));
        WinDanceGravity.intConstants[7] = (0xA7 ^ 0x90);
        WinDanceGravity.intConstants[8] = (0 + 114 - 51 + 105 ^ 12 + 132 - 85 + 101);
        WinDanceGravity.intConstants[9] = -(0x8D ^ 0xB1);
        WinDanceGravity.intConstants[10] = (0x5D ^ 0x5B);
        WinDanceGravity.intConstants[11] = "   ".length();
        WinDanceGravity.intConstants[12] = (0x43 ^ 0x54 ^ (0x49 ^ 0x5A));
        WinDanceGravity.intConstants[13] = ((0x6A ^ 0xF) + (172 + 81 - 100 + 27) - (81 + 34 - 22 + 144) + (85 + 138 - 101 + 35));
        WinDanceGravity.intConstants[14] = ((0xFD ^ 0xBE) + (0xBB ^ 0xC3) - (0xE4 ^ 0xA8) + (0x48 ^ 0x78));
        WinDanceGravity.intConstants[15] = (102 + 137 - 234 + 135 ^ 48 + 82 - 16 + 17);
        WinDanceGravity.intConstants[16] = (0x52 ^ 0x13 ^ (0xAA ^ 0xB2));
        WinDanceGravity.intConstants[17] = -" ".length();
        WinDanceGravity.intConstants[18] = (49 + 139 - 131 + 102 ^ 66 + 74 - 126 + 140);
        WinDanceGravity.intConstants[19] = (0x8 ^ 0xF);
        WinDanceGravity.intConstants[20] = (0x2D ^ 0x64 ^ (0x6C ^ 0x2C));
        WinDanceGravity.intConstants[21] = (0xAC ^ 0xA6);
        WinDanceGravity.intConstants[22] = (0x53 ^ 0x58);
        WinDanceGravity.intConstants[23] = (0x37 ^ 0x4D ^ (0x8 ^ 0x7E));
        WinDanceGravity.intConstants[24] = (137 + 95 - 146 + 86);
        WinDanceGravity.intConstants[25] = (11 + 78 - 46 + 94);
        WinDanceGravity.intConstants[26] = ((0x2E ^ 0xA) + (146 + 104 - 105 + 20) - (0x9A ^ 0xBF) + (0x58 ^ 0x7C));
        WinDanceGravity.intConstants[27] = ((0x14 ^ 0x29) + (0x9 ^ 0x13) - -(0x9C ^ 0x86) + (0x60 ^ 0x7E));
        WinDanceGravity.intConstants[28] = (42 + 55 - 9 + 42);
        WinDanceGravity.intConstants[29] = (0xD ^ 0x5C);
        WinDanceGravity.intConstants[30] = (31 + 12 - 17 + 120 ^ 94 + 40 - 108 + 117);
        WinDanceGravity.intConstants[31] = (0xB1 ^ 0xBC);
        WinDanceGravity.intConstants[32] = (0xD0 ^ 0xB6 ^ (0xD5 ^ 0xBD));
    }

    private static boolean isNonZeroFlag(final int n) {
        return (isNonZero(n) ? intConstants[1] : intConstants[0]) != 0;
    }

    private static boolean isAtLeast(final int n,
                                     final int n2) {
        return n >= n2;
    }

    private static String decodeXor(String decoded,
                                    final String key) {
        // The input is first Base64-decoded into a UTF-8 string. Each of its chars is then XORed
        // with the key.
        decoded = new String(Base64.getDecoder().decode(decoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = intConstants[0];
        final char[] charArray2 = decoded.toCharArray();
        for (int length = charArray2.length, i = intConstants[0]; isLessThan(i, length); ++i) {
            // The key repeats cyclically through n % key length. For example, with a 3-char key,
            // the char at index 4 is XORed with key[1].
            sb.append((char) (charArray2[i] ^ charArray[n++ % charArray.length]));
            "".length();
            if (" ".length() == ((0xFF ^ 0xC3 ^ (0x9D ^ 0x8A)) & (0xF8 ^ 0x9C ^ (0xD2 ^ 0x9D) ^ -" ".length()))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean isNullFlag(final Object o) {
        return (isNull(o) ? intConstants[1] : intConstants[0]) != 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isAtMost(final int n,
                                    final int n2) {
        return n <= n2;
    }

    private static boolean isNegativeFlag(final int n) {
        return (isNegative(n) ? intConstants[1] : intConstants[0]) != 0;
    }

    private static String decryptDes(final String s,
                                       final String s2) {
        try {
            // Works like decryptAes, except the digest is cut to intConstants[8] bytes before it
            // becomes the DES key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(final int n,
                                        final int n2) {
        return n < n2;
    }

    // Collects the non-barrier blocks within a radius of three around the location
    private List<Block> getBlocks(final Location location) {
        // The cube runs from each block coordinate minus searchRanges[0] to that coordinate plus
        // searchRanges[0], inclusive on both ends.
        final ArrayList<Block> list = new ArrayList<>();
        final int blockX = location.getBlockX();
        final int blockY = location.getBlockY();
        final int blockZ = location.getBlockZ();
        int i = blockX - WinDanceGravity.searchRanges[intConstants[0]];
        while (isNonZero(isAtMostFlag(i, blockX + WinDanceGravity.searchRanges[intConstants[0]]) ? 1 : 0)) {
            int n = blockY - WinDanceGravity.searchRanges[intConstants[0]];
            while (isNonZero(isAtMostFlag(n, blockY + WinDanceGravity.searchRanges[intConstants[0]]) ? 1 : 0)) {
                int n2 = blockZ - WinDanceGravity.searchRanges[intConstants[0]];
                while (isNonZero(isAtMostFlag(n2, blockZ + WinDanceGravity.searchRanges[intConstants[0]]) ? 1 : 0)) {
                    // This is the squared distance in whole block coordinates, so no square root
                    // is needed.
                    final double n3 = (blockX - i) * (blockX - i) + (blockY - n) * (blockY - n) + (blockZ - n2) * (blockZ - n2);
                    // Only offsets whose squared distance is strictly below 9 are kept. For
                    // example, offset (2,2,0) gives 8 and is kept, while (3,0,0) gives 9 and is
                    // left out.
                    if (isNonZero(isNegativeFlag(compareDoublesValue(n3, 9.0)) ? 1 : 0)) {
                        final Location location2 = new Location(location.getWorld(), i, n, n2);
                        // Material values are enum constants, so comparing references here is the
                        // same as comparing types.
                        if (isNonZero(isNotSameFlag(location2.getBlock().getType(), XMaterial.BARRIER.parseMaterial()) ? 1 : 0)) {
                            list.add(location2.getBlock());
                            WinDanceGravity.strings[intConstants[1]].length();
                        }
                    }
                    ++n2;
                    WinDanceGravity.strings[intConstants[2]].length();
                    "".length();
                    if (isZero(intConstants[3] + intConstants[4] - intConstants[5] + intConstants[6] ^ intConstants[7] + intConstants[8] - intConstants[9] + intConstants[10])) {
                        return null;
                    }
                }
                ++n;
                WinDanceGravity.strings[intConstants[11]].length();
                "".length();
                if (isLessThan(WinDanceGravity.strings[intConstants[12]].length(), (intConstants[13] ^ intConstants[14]) & (intConstants[15] ^ intConstants[16] ^ intConstants[17]))) {
                    return null;
                }
            }
            ++i;
            WinDanceGravity.strings[intConstants[18]].length();
            "".length();
            if (isNonNegative(-WinDanceGravity.strings[intConstants[10]].length())) {
                return null;
            }
        }
        return list;
    }

    private static void initSearchRanges() {
        (WinDanceGravity.searchRanges = new int[intConstants[11]])[intConstants[0]] = WinDanceGravity.strings[intConstants[23]].length();
        WinDanceGravity.searchRanges[intConstants[1]] = ((intConstants[24] ^ intConstants[25] ^ (intConstants[26] ^ intConstants[27])) & (intConstants[28] ^ intConstants[24] ^ (intConstants[29] ^ intConstants[30]) ^ -WinDanceGravity.strings[intConstants[31]].length()));
        WinDanceGravity.searchRanges[intConstants[2]] = WinDanceGravity.strings[intConstants[32]].length();
    }

    private static boolean isNotSameFlag(final Object o,
                                         final Object o2) {
        return (isNotSame(o, o2) ? intConstants[1] : intConstants[0]) != 0;
    }

    @Override
    public void execute(final Player player,
                        final Arena arena) {
        // The countdown starts at the arena's end seconds and drops by one on each run of the
        // task.
        final AtomicInteger atomicInteger = new AtomicInteger(arena.getArenaTask().getEndSeconds());
        // The first run comes after 20 ticks and later runs come every 20 ticks, which is once per
        // second at the normal server tick rate.
        this.runnable.put(player, this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
            // The dance continues only while all of these hold: the countdown is at least
            // searchRanges[2], the player is online, the player's world name equals the arena name
            // ignoring case, and the arena is in GameState.END. The last check is double-negated:
            // isZeroFlag is true when the game is not ending, and the "!" flips it.
            if (isNonZero(isAtLeastFlag(atomicInteger.get(), WinDanceGravity.searchRanges[intConstants[2]]) ? 1 : 0) && isNonZero(isNonZeroFlag(player.isOnline() ? 1 : 0) ? 1 : 0) && isNonZero(isNonZeroFlag(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0) && !isNonZero(isZeroFlag(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                // Blocks are launched from a copy of the list returned by getBlocks.
                final List<Block> blocks = new ArrayList<>(this.getBlocks(player.getLocation()));
                blocks.forEach(block -> {
                    // isZeroFlag is true when the block is not air, so only solid blocks are
                    // launched.
                    if (isNonZero(isZeroFlag(block.getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                        this.bounceBlock(block);
                    }
                });
            } else {
                // The task cancels itself with the id stored at schedule time. The entry is then
                // removed so the map no longer keeps the Player.
                this.plugin.getServer().getScheduler().cancelTask(this.runnable.get(player));
                this.runnable.remove(player);
                WinDanceGravity.strings[intConstants[19]].length();
                WinDanceGravity.strings[intConstants[8]].length();
                "".length();
                if (isLessThan(WinDanceGravity.strings[intConstants[20]].length(), WinDanceGravity.strings[intConstants[21]].length())) {
                    return;
                }
            }
            // The counter also drops on the run that cancels the task, but it is not read after
            // that.
            atomicInteger.getAndDecrement();
            WinDanceGravity.strings[intConstants[22]].length();
        }, 20L, 20L));
        WinDanceGravity.strings[intConstants[0]].length();
    }

    private static int compareDoubles(final double n,
                                      final double n2) {
        // A NaN in either argument makes both tests false, so the result is 1.
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static boolean isNotSame(final Object o,
                                     final Object o2) {
        return o != o2;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isZeroFlag(final int n) {
        return (isZero(n) ? intConstants[1] : intConstants[0]) != 0;
    }

    private void bounceBlock(final Block block) {
        // A null block is skipped before any world access.
        if (isNonZero(isNullFlag(block) ? 1 : 0)) {
            return;
        }
        // The falling block spawns one block above the source and copies its material and legacy
        // data byte. Both are read before the next lines clear the source.
        final FallingBlock spawnFallingBlock = block.getWorld().spawnFallingBlock(block.getLocation().clone().add(0.0, 1.0, 0.0), block.getType(), block.getData());
        // A non-zero searchRanges[1] lets the falling block drop an item when it cannot land.
        spawnFallingBlock.setDropItem(WinDanceGravity.searchRanges[intConstants[1]] != 0);
        // The source is cleared only after the spawn call, because that call has to read the
        // original material first.
        block.setType(XMaterial.AIR.parseMaterial());
        // x lies in [-1, 2) and z in [-0.3, 1.3). For example, Math.random() = 0.5 gives x = -1 +
        // 1.5 = 0.5 and z = -0.3 + 0.8 = 0.5.
        final float n = -1.0f + (float) (Math.random() * 3.0);
        final float n2 = 3.5f;
        final float n3 = -0.3f + (float) (Math.random() * 1.6);
        // The fixed upward speed of 3.5 dominates, so each block is thrown high, with a sideways
        // drift that leans toward positive x and z.
        spawnFallingBlock.setVelocity(new Vector(n, n2, n3));
    }

    /**
     * Passes both arguments on to compareDoubles and returns its result unchanged, including 1 for
     * NaN.
     */
    private static int compareDoublesValue(final double n,
                                           final double n2) {
        return compareDoubles(n, n2);
    }

    /**
     * Zero counts as non-negative here.
     */
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
}
