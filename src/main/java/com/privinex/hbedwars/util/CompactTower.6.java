package com.privinex.hbedwars.util;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XSound;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Builds a tower around a block in seven stages. The first stage runs at once and each later stage
 * is scheduled 3 ticks after the one before it, so the whole tower is placed over about 18 ticks.
 * All sizes and positions come from towerOffsets, reached through constantIndices, so any change
 * to either array moves or reshapes every stage.
 */
public class CompactTower {

    /**
     * Static and not final, so every instance shares it. The scheduled stages read it when they
     * run, not when they are queued, so a change made between stages shows up in the later stages.
     */
    private static int[] constantIndices;
    /**
     * Owner of every delayed stage passed to the Bukkit scheduler. The stages run on the server
     * thread, which is where the world can be changed.
     */
    private final BedWars plugin;
    /**
     * Shared by all instances like constantIndices and, like it, read again by each stage when
     * that stage runs.
     */
    private static int[] towerOffsets;
    private static String[] stringTable;

    /**
     * Takes the cost from the item in the player's hand, builds the first stage at once, and
     * chains the rest through nested runTaskLater calls. Nesting means a stage is only queued once
     * the stage before it has run. Nothing here cancels the chain, and the lambdas hold on to
     * player, block and location, so later stages still run even if the player leaves or dies in
     * the meantime.
     */
    public void TowerSouth(Location location, Block block, Player player) {
        // This reads the hand once, so both the check and the change below apply to this same
        // stack.
        ItemStack item = player.getInventory().getItemInHand();

        // The cost is taken before any block is placed. The stack is either reduced by
        // towerOffsets[constantIndices[3]] or, in the else branch, removed outright.
        if (isTrue(flagSet(item.getAmount(), towerOffsets[constantIndices[3]]) ? 1 : 0)) {

            // This reduces the stack in place by the same value the check above was given, rather
            // than replacing the stack.
            item.setAmount(
                    item.getAmount() - towerOffsets[constantIndices[3]]);
            (stringTable[constantIndices[53]]).length();
            "".length();
            if (isNotPositive(
                    (constantIndices[54] + constantIndices[55] - constantIndices[56] + constantIndices[57])
                            ^ (constantIndices[0] +
                            constantIndices[30] - constantIndices[58] + constantIndices[15]))) {
                return;
            }
        } else {
            // This empties the hand completely instead of lowering the amount, so no stack with a
            // leftover count is left behind on this path.
            player.getInventory().setItemInHand(null);
        }

        // Build lvl 1

        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]],
                towerOffsets[constantIndices[0]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        // Level 1 is built with the second offset set to towerOffsets[constantIndices[2]]. Levels
        // 1, 2 and 3 all use the same nine pairs of first and third offsets and change only the
        // second one. If a ring position is edited here, the matching calls in levels 2 and 3 must
        // be edited too, or the walls will not line up. No ring uses the pair constantIndices[2]
        // with constantIndices[2], which the last stage fills.
        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        // One sound plays per stage, at the original location and not at each block, with volume
        // and pitch both 1.0.
        location.getWorld().playSound(
                location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);

        // Finish lvl 1 - start lvl 2

        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            // This stage runs 3 ticks after level 1. It repeats level 1's nine pairs with the
            // second offset changed to towerOffsets[constantIndices[3]].
            build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]],
                    towerOffsets[constantIndices[0]],
                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]],
                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]],
                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

            build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[1]],
                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[1]],
                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

            build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[1]],
                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]],
                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]],
                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

            build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]],
                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

            location.getWorld().playSound(
                    location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);

            // Finish lvl 2 - starting lvl 3

            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                // This stage runs 3 ticks after level 2. It uses the same nine pairs again, with
                // the second offset changed to towerOffsets[constantIndices[0]].
                build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]],
                        towerOffsets[constantIndices[0]],
                        player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]],
                        player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]],
                        player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[1]],
                        player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[1]],
                        player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[1]],
                        player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]],
                        player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]],
                        player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]],
                        player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                location.getWorld().playSound(
                        location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);

                // Finish lvl 3 - starting lvl 4

                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                    // Level 4 uses the second offset towerOffsets[constantIndices[5]]. It has ten
                    // calls, not nine. The pair constantIndices[2] with constantIndices[0], which
                    // levels 1 to 3 leave out, is built only from this level up.
                    build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]],
                            towerOffsets[constantIndices[0]],
                            player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                    build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[0]],
                            player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                    build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[3]],
                            player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                    build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[2]],
                            player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                    build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[1]],
                            player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                    build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[1]],
                            player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                    build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[1]],
                            player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                    build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[2]],
                            player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                    build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[3]],
                            player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                    build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[0]],
                            player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                    location.getWorld().playSound(
                            location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);

                    // finish lvl 4 - starting lvl 5

                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                        // Level 5 uses the second offset towerOffsets[constantIndices[11]]. It
                        // covers every pair of first offsets constantIndices 0 to 4 with third
                        // offsets constantIndices 0 to 3, which is 19 calls. The one pair it skips
                        // is constantIndices[2] with constantIndices[2], so that position stays
                        // open for the final column.
                        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]],
                                towerOffsets[constantIndices[1]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]],
                                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                        location.getWorld().playSound(
                                location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);

                        // finish lvl 5 - last shot

                        Bukkit.getScheduler().runTaskLater(plugin, () -> {
                            // This stage sits on top of level 5. Its second offsets are
                            // constantIndices 11, 12 and 13, so some positions reach above the
                            // level 5 row. Its first group holds the first offset at
                            // constantIndices[5] and walks the third offset through
                            // constantIndices 0 to 3.
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[11]],
                                    towerOffsets[constantIndices[0]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[0]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[0]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[3]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[2]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[1]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[1]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            // This group is the same as the one above, but with the first offset
                            // held at constantIndices[14]. The two groups must keep the same third
                            // and second offsets, or the two sides come out uneven.
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[11]],
                                    towerOffsets[constantIndices[0]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[0]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[0]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[3]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[2]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[1]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[1]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            // From here on the third offset is held instead, first at
                            // constantIndices[4] and then at constantIndices[5]. The first offset
                            // walks through constantIndices 0 to 4. The pairs with first offset
                            // constantIndices 3 or 1 appear only with second offset
                            // constantIndices[12].
                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[12]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[13]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[12]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[12]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[13]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[12]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[12]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[13]],
                                    towerOffsets[constantIndices[4]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            // This group has the same shape as the one above, with the third
                            // offset moved from constantIndices[4] to constantIndices[5]. The two
                            // groups must change together.
                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[12]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[13]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[12]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[12]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[13]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[12]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[12]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[13]],
                                    towerOffsets[constantIndices[5]],
                                    player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

                            // This sound marks the end of the last ring stage. The column that
                            // follows plays one more.
                            location.getWorld().playSound(
                                    location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);

                            // Final column of blocks

                            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                // This is the only stage where the flag argument is
                                // towerOffsets[constantIndices[3]] != 0 and the last argument is
                                // towerOffsets[constantIndices[5]]. Every ring call instead passes
                                // towerOffsets[constantIndices[2]] for both. The first and third
                                // offsets stay at constantIndices[2], the position every ring
                                // skips.
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]],
                                        towerOffsets[constantIndices[2]],
                                        player, (towerOffsets[constantIndices[3]] != 0), towerOffsets[constantIndices[5]]);

                                // The column steps through the same second offsets the levels
                                // used, in the same order: constantIndices 2, 3, 0, 5 and 11. It
                                // therefore has one block at each level's height. If a level's
                                // height changes, the matching call here must change with it.
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]],
                                        towerOffsets[constantIndices[2]],
                                        player, (towerOffsets[constantIndices[3]] != 0), towerOffsets[constantIndices[5]]);

                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]],
                                        towerOffsets[constantIndices[2]],
                                        player, (towerOffsets[constantIndices[3]] != 0), towerOffsets[constantIndices[5]]);

                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]],
                                        towerOffsets[constantIndices[2]],
                                        player, (towerOffsets[constantIndices[3]] != 0), towerOffsets[constantIndices[5]]);

                                // This is the top of the column, at the level 5 height. It does
                                // not reach the heights of constantIndices 12 or 13 used by the
                                // stage before.
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]],
                                        towerOffsets[constantIndices[2]],
                                        player, (towerOffsets[constantIndices[3]] != 0), towerOffsets[constantIndices[5]]);

                                location.getWorld().playSound(
                                        location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);
                            }, 3L);
                            (stringTable[constantIndices[61]]).length();
                        }, 3L);
                        (stringTable[constantIndices[12]]).length();
                    }, 3L);
                    (stringTable[constantIndices[18]]).length();
                }, 3L);
                (stringTable[constantIndices[22]]).length();
            }, 3L);
            (stringTable[constantIndices[52]]).length();
        }, 3L);
        (stringTable[constantIndices[55]]).length();
    }
}
