package com.privinex.hbedwars.util;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XSound;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Builds a compact tower around a block in stages. The first stage is placed at once, and each
 * later stage is scheduled 3 ticks after the one before it. Every offset, height and flag passed
 * to build is read as towerOffsets[constantIndices[i]], so both static arrays must be filled
 * before any tower is built.
 */
public class CompactTower {

    /**
     * Holds indices into towerOffsets and stringTable. It is static, so every CompactTower
     * instance reads the same entries.
     */
    private static int[] constantIndices;

    /**
     * The plugin that owns the scheduled stages. When it is disabled, Bukkit cancels its pending
     * tasks, and a tower still being built stays unfinished.
     */
    private final BedWars plugin;

    /**
     * The only source of the numbers passed to build, both the positions and the two trailing
     * arguments. It is shared by all instances.
     */
    private static int[] towerOffsets;

    private static String[] stringTable;

    // Takes the tower item from the player's hand, then builds the tower layer by layer, one layer every 3 ticks.
    public void TowerEast(final Location location, final Block block, final Player player) {
        // The item is read from the hand the player is holding now, not from a fixed inventory
        // slot.
        final ItemStack itemStack = player.getInventory().getItemInHand();
        // The same value, towerOffsets[constantIndices[3]], is used in this test and in the
        // subtraction below. When flagSet says it does not apply, the else branch removes the
        // whole stack instead. Either way the hand gives up the item before any block is placed.
        if (isNonZero(flagSet(itemStack.getAmount(), towerOffsets[constantIndices[3]]) ? 1 : 0)) {
            // The stack is reduced in place on the ItemStack returned from the inventory. Using
            // the same value as in the test keeps the check and the removal in step.
            itemStack.setAmount(itemStack.getAmount() - towerOffsets[constantIndices[3]]);
            stringTable[constantIndices[13]].length();
            "".length();
            // On this path the method can return after the stack has been reduced but before the
            // first build call. Any change to the order here must keep that in mind.
            if (checkLengths(stringTable[constantIndices[14]].length(), stringTable[constantIndices[15]].length())) {
                return;
            }
        } else {
            // Clears the hand entirely, so no stack with an amount of zero is left behind.
            player.getInventory().setItemInHand(null);
        }

        // First stage, run in the same tick as the call. All nine calls share the second offset
        // [2], and every wall call passes the same trailing pair: a boolean from [2] and a value
        // from [2]. Only the last stage passes a different pair.
        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        // Each stage ends with the same sound at location, at volume 1 and pitch 1, so the player
        // hears one sound per layer.
        location.getWorld().playSound(location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0F, 1.0F);
        // The delays are nested, not scheduled side by side, so a stage is queued only after the
        // previous one has run. There are six delayed stages at 3 ticks each, so the last one runs
        // 18 ticks after the call, about 0.9 seconds at 20 ticks per second.
        Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
            // Second stage: the same nine positions as the first, with the second offset switched
            // to [3].
            this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
            location.getWorld().playSound(location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0F, 1.0F);
            Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                // Third stage: the same nine positions again, with the second offset [0].
                this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                location.getWorld().playSound(location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0F, 1.0F);
                Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                    // Fourth stage, at second offset [5]. It repeats the nine positions and adds a
                    // tenth call whose first and third offsets are [0] and [2].
                    this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                    location.getWorld().playSound(location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0F, 1.0F);
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                        // Fifth stage, at second offset [11]. The first offset takes [1], [2], [3]
                        // and [0], and the third takes [4], [1], [2], [3] and [0]. Every one of
                        // those pairs is built except the pair with [2] for both, which gives 19
                        // calls.
                        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        // This sound marks the end of the 19-call stage. The next stage starts 3
                        // ticks later.
                        location.getWorld().playSound(location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0F, 1.0F);
                        Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                            // Sixth stage, 38 calls covering three second-offset values, [11],
                            // [12] and [13], in one tick. These positions sit at first offsets
                            // [0], [1], [4] and [5] and third offsets [14] and [5]. So this stage
                            // works outside the positions used by the lower stages.
                            this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[14]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[5]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[5]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[5]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[5]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[5]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[5]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[5]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[5]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            // From here the first offset is [4] and then [5], paired with the
                            // third offsets already used by the lower stages. In each run of three
                            // calls, [12] is the middle value and [11] and [13] are the outer
                            // ones.
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            this.build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            location.getWorld().playSound(location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0F, 1.0F);
                            // Last stage, run 18 ticks after the call. It fills the one
                            // first/third pair, [2] and [2], that the fifth stage skipped. It does
                            // so at second offsets [2], [3], [0], [5] and [11], the heights of the
                            // first five stages.
                            Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                                // Only these five calls pass a different trailing pair: a boolean
                                // from [3] and a value from [12]. Changing them changes how build
                                // treats this column compared with the walls.
                                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[12]]);
                                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[12]]);
                                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[12]]);
                                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[12]]);
                                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[12]]);
                                // The final sound plays after the last column block. No further
                                // stage is scheduled.
                                location.getWorld().playSound(location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0F, 1.0F);
                            }, 3L);
                            stringTable[constantIndices[7]].length();
                        }, 3L);
                        stringTable[constantIndices[63]].length();
                    }, 3L);
                    stringTable[constantIndices[50]].length();
                }, 3L);
                stringTable[constantIndices[3]].length();
            }, 3L);
            stringTable[constantIndices[20]].length();
        }, 3L);
        stringTable[constantIndices[16]].length();
    }
}
