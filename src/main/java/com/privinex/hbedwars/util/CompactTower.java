package com.privinex.hbedwars.util;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XSound;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Builds a compact tower next to a placed block, one layer at a time with a short delay
 * between the layers.
 */
public class CompactTower {

    /**
     * Owner of every delayed task scheduled below, so the tasks run under this plugin and the
     * scheduler cancels them along with the plugin's other tasks when it is disabled.
     */
    private final BedWars plugin;

    /**
     * Shared by all instances and filled once by the static initializer. Every placement below
     * reads its offsets from this array, never from literals.
     */
    private static int[] towerOffsets;
    private static int[] constantIndices;
    private static String[] stringTable;

    /**
     * Returns the low bit of constantIndices[1] or constantIndices[3], depending on what isGreater
     * reports for the two arguments. TowerNorth uses the result to decide between shrinking the
     * held stack and clearing the hand.
     */
    private static boolean flagSet(int first, int second) {
        int resultValue;
        if (isGreater(first, second)) {
            resultValue = constantIndices[1];
            "".length();
            if ("   ".length() == "  ".length()) {
                return ((0x34 ^ 0x2c) & ~(0xa4 ^ 0xbc) & 1) != 0;
            }
        } else {
            resultValue = constantIndices[3];
        }
        return (resultValue & 1) != 0;
    }

    static{
        // Order matters. The string table and the offsets are both indexed through
        // constantIndices, and initOffsets also reads string lengths, so the steps must run in
        // exactly this sequence.
        initConstants();
        initStringTable();
        initOffsets();
    }

    /**
     * Assigns the slots constantIndices[0], [1], [2], [3], [4], [5], [11], [12], [13] and [14].
     * These are exactly the slots TowerNorth reads, so a new slot used there must also be assigned
     * here, or it silently reads as 0.
     */
    private static void initOffsets(){
        // Every index written below must be smaller than this length. Otherwise the static
        // initializer throws, and the class stays unusable for the rest of the run.
        towerOffsets = new int [constantIndices[15]];
        towerOffsets[constantIndices[3]] = stringTable[constantIndices[31]].length();
        towerOffsets[constantIndices[1]] = -stringTable[constantIndices[32]].length();
        towerOffsets[constantIndices[2]] = (constantIndices[17] ^ constantIndices[33] ^ (
                constantIndices[34] ^ constantIndices[4])) & (
                constantIndices[35] ^ constantIndices[27] ^ (constantIndices[36] ^
                        constantIndices[37]) ^ -stringTable[constantIndices[34]].length());
        towerOffsets[constantIndices[4]] = -stringTable[constantIndices[38]].length();
        towerOffsets[constantIndices[0]] = stringTable[constantIndices[39]].length();
        towerOffsets[constantIndices[5]] = stringTable[constantIndices[40]].length();
        towerOffsets[constantIndices[11]] = constantIndices[41] ^ constantIndices[42] ^ (
                constantIndices[43] ^ constantIndices[44]);
        towerOffsets[constantIndices[12]] = constantIndices[45] ^ constantIndices[46];
        towerOffsets[constantIndices[13]] = constantIndices[47] ^ constantIndices[13] ^ (
                constantIndices[48] ^ constantIndices[9]);
        towerOffsets[constantIndices[14]] = -stringTable[constantIndices[49]].length();
    }

    /**
     * Charges the held item, then places the tower in seven stages. The first is placed at once,
     * and each later stage runs 3 ticks after the one before it. The last stage therefore runs 18
     * ticks after the call, which is 0.9 s at 20 ticks per second. Nothing here re-checks the
     * player, block or location between stages, so the captured references are used as they stand
     * when each stage fires.
     */
    public void TowerNorth(Location loc, Block block, Player player) {

        // This is the main-hand stack, and it is changed in place below.
        final ItemStack itemInHand = player.getInventory().getItemInHand();

        // The charge happens before any block is placed, and nothing in this method gives it back.
        // When flagSet is true, the stack shrinks by towerOffsets[constantIndices[3]].
        if (isNonZero(flagSet(itemInHand.getAmount(), towerOffsets[constantIndices[3]]) ? 1 : 0)) {
            itemInHand.setAmount(itemInHand.getAmount() - towerOffsets[constantIndices[3]]);
            stringTable[constantIndices[24]].length();
            "".length();
            if (isNonZero((constantIndices[64] ^ constantIndices[65] ^ (constantIndices[66] ^ constantIndices[60]))
                    & (constantIndices[30] + constantIndices[16] - constantIndices[67] + constantIndices[68]
                    ^ constantIndices[12] + constantIndices[69] - constantIndices[70] + constantIndices[71]
                    ^ -stringTable[constantIndices[72]].length()))) {
                return;
            }
        } else {
            // Empties the hand slot entirely instead of lowering the amount.
            player.getInventory().setItemInHand(null);
        }

        // First stage. Within a stage the middle offset never changes and differs from stage to
        // stage, so it acts as that stage's height. The other two offsets pick the position, and
        // stages one to four repeat the same nine positions. All of these calls pass the same
        // flag, towerOffsets[constantIndices[2]] != 0, and the same last value,
        // towerOffsets[constantIndices[2]]. Only the final stage passes different ones.
        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);

        // A sound plays at loc, not at the block, once per stage, so the player hears each layer
        // land.
        loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);

        // Each stage is scheduled from inside the previous one. A stage is therefore only queued
        // once the one below it has been placed, and the 3-tick gaps add up instead of all firing
        // at the same time. Flattening these into separate calls from the outer method would need
        // explicit delays of 3, 6, 9, 12, 15 and 18 ticks to keep the order.
        Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
            build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);

            loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);

            // Third stage, at height towerOffsets[constantIndices[0]], on the same nine positions
            // as the first two.
            Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);

                loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);

                // Fourth stage, at height towerOffsets[constantIndices[5]]. It has ten positions:
                // the usual nine plus (towerOffsets[constantIndices[2]],
                // towerOffsets[constantIndices[4]]).
                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                    build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);

                    loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);
                
                    // Fifth stage, at height towerOffsets[constantIndices[11]]. It covers every
                    // pair of the five first offsets with the four last offsets except
                    // (towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]]), which
                    // makes 5 × 4 − 1 = 19 placements. That one cell is left for the final stage's
                    // column, which fills it at this height.
                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);

                        loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);

                        // Sixth stage, using three heights: towerOffsets[constantIndices[11]],
                        // [12] and [13]. It works along four lines, the first offset at
                        // towerOffsets[constantIndices[14]] or [5] and the last offset at
                        // towerOffsets[constantIndices[0]] or [14]. That places positions beyond
                        // the fifth stage's outline, not on top of it.
                        Bukkit.getScheduler().runTaskLater(plugin, () -> {
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);

                            loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);

                            // Final stage: one column at (towerOffsets[constantIndices[2]],
                            // towerOffsets[constantIndices[2]]) that uses the heights of all five
                            // earlier stages. These five calls alone pass
                            // towerOffsets[constantIndices[3]] != 0 and
                            // towerOffsets[constantIndices[0]] as the last two arguments.
                            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[0]]);
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[0]]);
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[0]]);
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[0]]);
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[0]]);

                                loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);
                            }, 3L);
                            stringTable[constantIndices[51]].length();
                        }, 3L);
                        stringTable[constantIndices[17]].length();
                    }, 3L);
                    stringTable[constantIndices[2]].length();
                }, 3L);
                stringTable[constantIndices[19]].length();
            }, 3L);
            stringTable[constantIndices[62]].length();
        }, 3L);
        stringTable[constantIndices[73]].length();
    }
}
