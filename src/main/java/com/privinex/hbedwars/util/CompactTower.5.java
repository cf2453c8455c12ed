package com.privinex.hbedwars.util;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XSound;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

// Places a compact tower of blocks layer by layer, playing a sound for each layer.
@SuppressWarnings({"deprecation", "ConstantConditions"})
public class CompactTower {

    // Holds every offset and both trailing build arguments. It is indexed only through
    // constantIndices, so one constantIndices slot always names the same entry. Changing an entry
    // moves every block that reads it, across all layers.
    private static int[] towerOffsets;
    // Only the lengths of these strings are read.
    private static String[] stringTable;
    // Maps slot numbers to indices into towerOffsets and stringTable. Slots [0] to [5] and [11] to
    // [14] pick the offsets used in this method.
    private static int[] constantIndices;
    // Owner of the scheduled stages; every runTaskLater in this class is registered under it.
    private final BedWars plugin;

    // True for every int except 0, negatives included. At its one call site it only receives 1 or
    // 0, so it just turns the ternary back into a boolean.
    private static boolean isNonZero(int value) {
        return value != 0x0;
    }

    // Builds the tower at towerBlockStand for the player whose held item pays for it. The hand is
    // charged before any layer is built, and the first layer is built in this call. Six more
    // stages follow through the scheduler, each 3 ticks after the one before. Every position
    // handed to build is three towerOffsets entries chosen through constantIndices, in the order
    // first, middle, third. Only the middle index stays the same within each of the first five
    // layers. loc is used only as the place where the sound plays.
    public void TowerWest(Location loc, Block towerBlockStand, Player destroyer) {
        // getItemInHand is deprecated in newer Bukkit versions; the class-level deprecation
        // suppression covers this call and setItemInHand.
        ItemStack hand = destroyer.getInventory().getItemInHand();
        // b1 chooses between the two ways of taking items from the hand. flagSet is given the
        // stack size and towerOffsets[constantIndices[3]], the same entry that is subtracted
        // below.
        final boolean b1 = CompactTower.isNonZero(CompactTower.flagSet(hand.getAmount(), CompactTower.towerOffsets[constantIndices[3]]) ? 1 : 0);
        if (!b1) {
            // When b1 is false, the whole stack leaves the hand instead of being reduced.
            destroyer.getInventory().setItemInHand(null);
        } else {
            // The amount removed is exactly the entry that was passed to flagSet above. For a
            // stack of n, the hand keeps n minus that entry.
            hand.setAmount(hand.getAmount() - CompactTower.towerOffsets[constantIndices[3]]);
            stringTable[constantIndices[23]].length();
            "".length();
            // This condition reads nothing but constantIndices and the lengths of stringTable
            // entries. Its result is therefore fixed by the static tables and does not depend on
            // the player, the stack or the block. Taking this return keeps the already reduced
            // stack, builds no layer, plays no sound and schedules nothing.
            if (CompactTower.isLessThan((constantIndices[23] + constantIndices[7] - constantIndices[24] + constantIndices[25]) ^ (constantIndices[17] + constantIndices[26] - constantIndices[27] + constantIndices[28]), stringTable[constantIndices[29]].length())) {
                return;
            }
        }
        // The first layer is built at once, before any delay, with middle index [2] in every call.
        // Every call before the last stage passes towerOffsets[constantIndices[2]] != 0 and that
        // same entry as its last two arguments. Changing entry [2] therefore changes those
        // arguments as well as every offset that reads [2]. None of the nine first/third pairs
        // here is [2] with [2]; that column is left for the last stage.
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        // Played after all of this layer's build calls. It plays at loc, not at the stand block,
        // with volume and pitch 1.0. Each of the seven stages plays it once.
        loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);
        // Each stage schedules the next only when it runs itself, so the stages fire 3, 6, 9, 12,
        // 15 and 18 ticks after this call. At the usual 20 ticks per second, the last layer
        // appears 0.9 s after the first. If a stage does not run, none of the stages nested inside
        // it run either. The lambdas hold the towerBlockStand, destroyer and loc passed to this
        // call and never look them up again. The second stage reuses the first layer's nine
        // first/third pairs with middle index [3].
        Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
            loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);
            // The third stage runs at 6 ticks and repeats the first layer's nine first/third pairs
            // with middle index [0].
            Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);
                // The fourth stage runs at 9 ticks, with middle index [5]. It repeats the nine
                // first/third pairs of the earlier layers and adds [4] with [2] as a tenth
                // position.
                Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                    build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                    build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                    build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                    build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                    build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                    build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                    build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                    build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                    build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                    build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                    loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);
                    // The fifth stage runs at 12 ticks, with middle index [11]. It pairs every
                    // first index from [3], [2], [1], [4] with every third index from [0], [3],
                    // [2], [1], [4], giving 19 calls. The one pairing left out is [2] with [2],
                    // which the last stage fills.
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);
                        // The sixth stage runs at 15 ticks. Its middle index is [11], [12] or
                        // [13]; [11] is the same entry the fifth layer uses, so those calls share
                        // its second offset. Positions with first index [4] or [3], or with first
                        // index [0] or [14] and third index [0], [2] or [4], get all three middle
                        // indices. Every other position here gets only [12].
                        Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[5]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[5]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[13]], CompactTower.towerOffsets[constantIndices[5]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[5]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[5]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[5]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[5]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[13]], CompactTower.towerOffsets[constantIndices[5]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[14]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[14]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[13]], CompactTower.towerOffsets[constantIndices[14]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[14]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[14]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[14]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[14]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[13]], CompactTower.towerOffsets[constantIndices[14]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[13]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[13]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[13]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[13]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[13]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[12]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            build(towerBlockStand, CompactTower.towerOffsets[constantIndices[14]], CompactTower.towerOffsets[constantIndices[13]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                            loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);
                            // The seventh and last stage runs 18 ticks after the call. It fills
                            // only the column whose first and third index are both [2], which no
                            // earlier layer touches. That column gets one entry at each of the
                            // middle indices [2], [3], [0], [5] and [11], the middle indices of
                            // the first five layers. This is also the only stage that passes entry
                            // [3] for the flag and entry [11] as the last argument, instead of the
                            // entry [2] pair.
                            Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                                // Unlike every earlier call, this one passes
                                // towerOffsets[constantIndices[3]] != 0 and entry [11] as the last
                                // two arguments. All five calls in this stage use that same pair.
                                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[3]] != 0, CompactTower.towerOffsets[constantIndices[11]]);
                                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[3]] != 0, CompactTower.towerOffsets[constantIndices[11]]);
                                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[3]] != 0, CompactTower.towerOffsets[constantIndices[11]]);
                                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[3]] != 0, CompactTower.towerOffsets[constantIndices[11]]);
                                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[3]] != 0, CompactTower.towerOffsets[constantIndices[11]]);
                                loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);
                            }, 3L);
                            stringTable[constantIndices[37]].length();
                        }, 3L);
                        stringTable[constantIndices[60]].length();
                    }, 3L);
                    stringTable[constantIndices[59]].length();
                }, 3L);
                stringTable[constantIndices[1]].length();
            }, 3L);
            stringTable[constantIndices[21]].length();
        }, 3L);
        stringTable[constantIndices[30]].length();
    }

}
