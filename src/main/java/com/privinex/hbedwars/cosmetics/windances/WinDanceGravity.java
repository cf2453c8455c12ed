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
        initIntConstants10();
        initStrings();
        initSearchRanges();
    }

    private final HashMap<Player, Integer> runnable;
    private final BedWars plugin;
    private static int[] searchRanges;
    private static String[] strings;
    private static int[] intConstants10;

    private static boolean isAtLeastFlag(final int n,
                                         final int n2) {
        return (isAtLeast(n, n2) ? intConstants10[1] : intConstants10[0]) != 0;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static String decryptAes(String encrypted,
                                     final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest
                    .getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(intConstants10[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        WinDanceGravity.strings = new String[intConstants10[15]];
        WinDanceGravity.strings[intConstants10[0]] = decryptDes15("", "");
        WinDanceGravity.strings[intConstants10[1]] = decryptDes15("", "");
        WinDanceGravity.strings[intConstants10[2]] = decryptDes15("", "");
        WinDanceGravity.strings[intConstants10[11]] = decryptDes15("", "");
        WinDanceGravity.strings[intConstants10[12]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants10[18]] = decryptAes("", "");
        WinDanceGravity.strings[intConstants10[10]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants10[19]] = decryptAes("", "");
        WinDanceGravity.strings[intConstants10[8]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants10[20]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants10[21]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants10[22]] = decryptDes15("", "");
        WinDanceGravity.strings[intConstants10[23]] = decodeXor("", "");
        WinDanceGravity.strings[intConstants10[31]] = decryptDes15("", "");
        WinDanceGravity.strings[intConstants10[32]] = decryptDes15("", "");
    }

    private static boolean isAtMostFlag(final int n,
                                        final int n2) {
        return (isAtMost(n, n2) ? intConstants10[1] : intConstants10[0]) != 0;
    }

    public WinDanceGravity(final BedWars plugin,
                           final String s,
                           final int n,
                           final boolean b) {
        super(s, n, b);
        this.plugin = plugin;
        this.runnable = new HashMap<>();
    }

    private static void initIntConstants10() {
        (WinDanceGravity.intConstants10 = new int[33])[0] = ("  ".length() & ~"  ".length());
        WinDanceGravity.intConstants10[1] = " ".length();
        WinDanceGravity.intConstants10[2] = "  ".length();
        WinDanceGravity.intConstants10[3] = (0xBB ^ 0x83 ^ (0x54 ^ 0));
        WinDanceGravity.intConstants10[4] = (0xBA ^ 0x9F ^ (0x45 ^ 0x4F));
        WinDanceGravity.intConstants10[5] = (129 + 148 - 198 + 175 ^ 30 + 111 - 109 + 161);
        WinDanceGravity.intConstants10[6] = (0x9F ^ 0xC3 ^ (0x5 ^ 0x70));
        WinDanceGravity.intConstants10[7] = (0xA7 ^ 0x90);
        WinDanceGravity.intConstants10[8] = (0 + 114 - 51 + 105 ^ 12 + 132 - 85 + 101);
        WinDanceGravity.intConstants10[9] = -(0x8D ^ 0xB1);
        WinDanceGravity.intConstants10[10] = (0x5D ^ 0x5B);
        WinDanceGravity.intConstants10[11] = "   ".length();
        WinDanceGravity.intConstants10[12] = (0x43 ^ 0x54 ^ (0x49 ^ 0x5A));
        WinDanceGravity.intConstants10[13] = ((0x6A ^ 0xF) + (172 + 81 - 100 + 27) - (81 + 34 - 22 + 144) + (85 + 138 - 101 + 35));
        WinDanceGravity.intConstants10[14] = ((0xFD ^ 0xBE) + (0xBB ^ 0xC3) - (0xE4 ^ 0xA8) + (0x48 ^ 0x78));
        WinDanceGravity.intConstants10[15] = (102 + 137 - 234 + 135 ^ 48 + 82 - 16 + 17);
        WinDanceGravity.intConstants10[16] = (0x52 ^ 0x13 ^ (0xAA ^ 0xB2));
        WinDanceGravity.intConstants10[17] = -" ".length();
        WinDanceGravity.intConstants10[18] = (49 + 139 - 131 + 102 ^ 66 + 74 - 126 + 140);
        WinDanceGravity.intConstants10[19] = (0x8 ^ 0xF);
        WinDanceGravity.intConstants10[20] = (0x2D ^ 0x64 ^ (0x6C ^ 0x2C));
        WinDanceGravity.intConstants10[21] = (0xAC ^ 0xA6);
        WinDanceGravity.intConstants10[22] = (0x53 ^ 0x58);
        WinDanceGravity.intConstants10[23] = (0x37 ^ 0x4D ^ (0x8 ^ 0x7E));
        WinDanceGravity.intConstants10[24] = (137 + 95 - 146 + 86);
        WinDanceGravity.intConstants10[25] = (11 + 78 - 46 + 94);
        WinDanceGravity.intConstants10[26] = ((0x2E ^ 0xA) + (146 + 104 - 105 + 20) - (0x9A ^ 0xBF) + (0x58 ^ 0x7C));
        WinDanceGravity.intConstants10[27] = ((0x14 ^ 0x29) + (0x9 ^ 0x13) - -(0x9C ^ 0x86) + (0x60 ^ 0x7E));
        WinDanceGravity.intConstants10[28] = (42 + 55 - 9 + 42);
        WinDanceGravity.intConstants10[29] = (0xD ^ 0x5C);
        WinDanceGravity.intConstants10[30] = (31 + 12 - 17 + 120 ^ 94 + 40 - 108 + 117);
        WinDanceGravity.intConstants10[31] = (0xB1 ^ 0xBC);
        WinDanceGravity.intConstants10[32] = (0xD0 ^ 0xB6 ^ (0xD5 ^ 0xBD));
    }

    private static boolean isNonZeroFlag(final int n) {
        return (isNonZero24(n) ? intConstants10[1] : intConstants10[0]) != 0;
    }

    private static boolean isAtLeast(final int n,
                                     final int n2) {
        return n >= n2;
    }

    private static String decodeXor(String decoded,
                                    final String key) {
        decoded = new String(Base64.getDecoder().decode(decoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int n = intConstants10[0];
        final char[] charArray2 = decoded.toCharArray();
        for (int length = charArray2.length, i = intConstants10[0]; isLessThan13(i, length); ++i) {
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
        return (isNull(o) ? intConstants10[1] : intConstants10[0]) != 0;
    }

    private static boolean isNonZero24(final int n) {
        return n != 0;
    }

    private static boolean isAtMost(final int n,
                                    final int n2) {
        return n <= n2;
    }

    private static boolean isNegativeFlag(final int n) {
        return (isNegative(n) ? intConstants10[1] : intConstants10[0]) != 0;
    }

    private static String decryptDes15(final String s,
                                       final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants10[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants10[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan13(final int n,
                                        final int n2) {
        return n < n2;
    }

    // Collects the non-barrier blocks within a radius of three around the location
    private List<Block> getBlocks(final Location location) {
        final ArrayList<Block> list = new ArrayList<>();
        final int blockX = location.getBlockX();
        final int blockY = location.getBlockY();
        final int blockZ = location.getBlockZ();
        int i = blockX - WinDanceGravity.searchRanges[intConstants10[0]];
        while (isNonZero24(isAtMostFlag(i, blockX + WinDanceGravity.searchRanges[intConstants10[0]]) ? 1 : 0)) {
            int n = blockY - WinDanceGravity.searchRanges[intConstants10[0]];
            while (isNonZero24(isAtMostFlag(n, blockY + WinDanceGravity.searchRanges[intConstants10[0]]) ? 1 : 0)) {
                int n2 = blockZ - WinDanceGravity.searchRanges[intConstants10[0]];
                while (isNonZero24(isAtMostFlag(n2, blockZ + WinDanceGravity.searchRanges[intConstants10[0]]) ? 1 : 0)) {
                    final double n3 = (blockX - i) * (blockX - i) + (blockY - n) * (blockY - n) + (blockZ - n2) * (blockZ - n2);
                    if (isNonZero24(isNegativeFlag(compareDoublesValue(n3, 9.0)) ? 1 : 0)) {
                        final Location location2 = new Location(location.getWorld(), i, n, n2);
                        if (isNonZero24(isNotSameFlag(location2.getBlock().getType(), XMaterial.BARRIER.parseMaterial()) ? 1 : 0)) {
                            list.add(location2.getBlock());
                            WinDanceGravity.strings[intConstants10[1]].length();
                        }
                    }
                    ++n2;
                    WinDanceGravity.strings[intConstants10[2]].length();
                    "".length();
                    if (isZero(intConstants10[3] + intConstants10[4] - intConstants10[5] + intConstants10[6] ^ intConstants10[7] + intConstants10[8] - intConstants10[9] + intConstants10[10])) {
                        return null;
                    }
                }
                ++n;
                WinDanceGravity.strings[intConstants10[11]].length();
                "".length();
                if (isLessThan13(WinDanceGravity.strings[intConstants10[12]].length(), (intConstants10[13] ^ intConstants10[14]) & (intConstants10[15] ^ intConstants10[16] ^ intConstants10[17]))) {
                    return null;
                }
            }
            ++i;
            WinDanceGravity.strings[intConstants10[18]].length();
            "".length();
            if (isNonNegative(-WinDanceGravity.strings[intConstants10[10]].length())) {
                return null;
            }
        }
        return list;
    }

    private static void initSearchRanges() {
        (WinDanceGravity.searchRanges = new int[intConstants10[11]])[intConstants10[0]] = WinDanceGravity.strings[intConstants10[23]].length();
        WinDanceGravity.searchRanges[intConstants10[1]] = ((intConstants10[24] ^ intConstants10[25] ^ (intConstants10[26] ^ intConstants10[27])) & (intConstants10[28] ^ intConstants10[24] ^ (intConstants10[29] ^ intConstants10[30]) ^ -WinDanceGravity.strings[intConstants10[31]].length()));
        WinDanceGravity.searchRanges[intConstants10[2]] = WinDanceGravity.strings[intConstants10[32]].length();
    }

    private static boolean isNotSameFlag(final Object o,
                                         final Object o2) {
        return (isNotSame(o, o2) ? intConstants10[1] : intConstants10[0]) != 0;
    }

    @Override
    public void execute(final Player player,
                        final Arena arena) {
        final AtomicInteger atomicInteger = new AtomicInteger(arena.getArenaTask().getEndSeconds());
        this.runnable.put(player, this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
            if (isNonZero24(isAtLeastFlag(atomicInteger.get(), WinDanceGravity.searchRanges[intConstants10[2]]) ? 1 : 0) && isNonZero24(isNonZeroFlag(player.isOnline() ? 1 : 0) ? 1 : 0) && isNonZero24(isNonZeroFlag(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0) && !isNonZero24(isZeroFlag(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
                final List<Block> blocks = new ArrayList<>(this.getBlocks(player.getLocation()));
                blocks.forEach(block -> {
                    if (isNonZero24(isZeroFlag(block.getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
                        this.bounceBlock(block);
                    }
                });
            } else {
                this.plugin.getServer().getScheduler().cancelTask(this.runnable.get(player));
                this.runnable.remove(player);
                WinDanceGravity.strings[intConstants10[19]].length();
                WinDanceGravity.strings[intConstants10[8]].length();
                "".length();
                if (isLessThan13(WinDanceGravity.strings[intConstants10[20]].length(), WinDanceGravity.strings[intConstants10[21]].length())) {
                    return;
                }
            }
            atomicInteger.getAndDecrement();
            WinDanceGravity.strings[intConstants10[22]].length();
        }, 20L, 20L));
        WinDanceGravity.strings[intConstants10[0]].length();
    }

    private static int compareDoubles(final double n,
                                      final double n2) {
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
        return (isZero(n) ? intConstants10[1] : intConstants10[0]) != 0;
    }

    private void bounceBlock(final Block block) {
        if (isNonZero24(isNullFlag(block) ? 1 : 0)) {
            return;
        }
        final FallingBlock spawnFallingBlock = block.getWorld().spawnFallingBlock(block.getLocation().clone().add(0.0, 1.0, 0.0), block.getType(), block.getData());
        spawnFallingBlock.setDropItem(WinDanceGravity.searchRanges[intConstants10[1]] != 0);
        block.setType(XMaterial.AIR.parseMaterial());
        final float n = -1.0f + (float) (Math.random() * 3.0);
        final float n2 = 3.5f;
        final float n3 = -0.3f + (float) (Math.random() * 1.6);
        spawnFallingBlock.setVelocity(new Vector(n, n2, n3));
    }

    private static int compareDoublesValue(final double n,
                                           final double n2) {
        return compareDoubles(n, n2);
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
}
