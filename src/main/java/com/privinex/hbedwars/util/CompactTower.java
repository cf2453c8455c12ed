/*
 * Places a small tower of wool and ladders next to a given block, in one of four layouts picked by
 * the caller through TowerNorth, TowerEast, TowerSouth or TowerWest. Each of the four first takes
 * the item from the player's hand and builds one layer at once. It then chains six Bukkit tasks,
 * each scheduled three ticks after the one before, and each lays the next layer and plays an egg
 * sound. Every block goes through build, which fills only air, keeps out of the arena's regions
 * and records each block it places in the arena. All coordinates come from the static towerOffsets
 * table, which the static initializer derives from constantIndices and stringTable in a fixed
 * order.
 */
package com.privinex.hbedwars.util;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XSound;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.util.cuboid.Cuboid;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Builds a compact tower next to a placed block, one layer at a time with a short delay
 * between the layers.
 */
@SuppressWarnings({"deprecation", "ConstantConditions"})
public class CompactTower {

    // Plugin given to the constructor. The scheduler needs it as the owner of every delayed layer
    // task, and build reaches the game manager through it to find the player's data, arena and
    // team.
    private final BedWars plugin;

    // Holds the relative x, y and z offsets, the number of items taken per use and the ladder data
    // values. The tower methods read it only through constantIndices entries, so an entry's role
    // is set by which constantIndices slot indexes it. In this class only initOffsets writes to
    // it.
    private static int[] towerOffsets;
    // Integer table that serves as array indices, the decrypt loop start, the cipher mode, the DES
    // key length and the bit values the flag helpers return. The static initializer fills it
    // through initConstants before anything else reads it, so no other static step may run first.
    private static int[] constantIndices;
    // Holds strings produced by the three decrypt helpers. initOffsets turns the lengths of
    // several entries into offsets. The tower methods and build call length() on other entries and
    // discard the result.
    private static String[] stringTable;

    // Returns true when first is strictly greater than second, because that branch picks
    // constantIndices[1], the length of a one-space string, which is odd. Otherwise the low bit of
    // constantIndices[3] decides. So the not-greater case reads as false only while that entry
    // stays even. The tower methods pass the stack size and the per-use count, so flagSet(5, 2)
    // takes the greater branch and flagSet(2, 2) does not.
    private static boolean flagSet(int first, int second) {
        int resultValue;
        // The comparison is strict, so equal values fall through to the else branch. A stack
        // exactly the size of the per-use count is therefore handled like a smaller one.
        if (isGreater(first, second)) {
            resultValue = constantIndices[1];
            "".length();
            if ("   ".length() == "  ".length()) {
                return ((0x34 ^ 0x2c) & ~(0xa4 ^ 0xbc) & 1) != 0;
            }
        } else {
            resultValue = constantIndices[3];
        }
        // Only bit 0 of the chosen entry matters: an odd value gives true and an even value gives
        // false.
        return (resultValue & 1) != 0;
    }

    static{
        // Must run first, because both later steps index constantIndices. Moving it after either
        // of them would hit a null array during class initialisation.
        initConstants();
        // Must run before initOffsets, which takes the lengths of several stringTable entries to
        // build offsets.
        initStringTable();
        // Runs last. Once it returns, every tower method can index towerOffsets; before that the
        // table is null.
        initOffsets();
    }

    // Fills the ten towerOffsets entries that the tower methods read. Their indices are the same
    // constantIndices slots (0 to 5 and 11 to 14) that those methods use. Each value is a string
    // length, a negated string length, or an XOR and AND mix of constantIndices entries.
    private static void initOffsets(){
        // The size comes from constantIndices[15]. Every slot index written below must be smaller
        // than that, or the class fails to initialise with an exception.
        towerOffsets = new int [constantIndices[15]];
        // Slot constantIndices[3] is a string length, so it is never negative. The tower methods
        // use it as a coordinate and also as the number of items taken from the hand per use, so
        // changing it changes both the tower's shape and its cost.
        towerOffsets[constantIndices[3]] = stringTable[constantIndices[31]].length();
        // Slot constantIndices[1] is a negated length, so it is zero or below. Together with slots
        // constantIndices[4] and constantIndices[14], it supplies the offsets on the negative side
        // of the base block.
        towerOffsets[constantIndices[1]] = -stringTable[constantIndices[32]].length();
        // Slot constantIndices[2] mixes XOR of constants with AND against a negated length. Its
        // value is the x and z of the final column and the height of the first layer. Tested
        // against zero, it is also the material flag every wall block passes to build, so its role
        // goes beyond placement.
        towerOffsets[constantIndices[2]] = (constantIndices[17] ^ constantIndices[33] ^ (
                constantIndices[34] ^ constantIndices[4])) & (
                constantIndices[35] ^ constantIndices[27] ^ (constantIndices[36] ^
                        constantIndices[37]) ^ -stringTable[constantIndices[34]].length());
        // Slot constantIndices[4] is a negated length, so it is zero or below.
        towerOffsets[constantIndices[4]] = -stringTable[constantIndices[38]].length();
        // Slot constantIndices[0] is a length, so it is zero or above. It is the height of the
        // third layer, and also the ladder data that TowerNorth passes for its final column.
        towerOffsets[constantIndices[0]] = stringTable[constantIndices[39]].length();
        // Slot constantIndices[5] is a length, so it is zero or above. It is the height of the
        // fourth layer, and the ladder data that TowerSouth passes for its final column.
        towerOffsets[constantIndices[5]] = stringTable[constantIndices[40]].length();
        // Slot constantIndices[11] is a plain XOR of four constants. It is the height of the fifth
        // layer, one of the three heights of the sixth stage, and the ladder data that TowerWest
        // passes.
        towerOffsets[constantIndices[11]] = constantIndices[41] ^ constantIndices[42] ^ (
                constantIndices[43] ^ constantIndices[44]);
        // Slot constantIndices[12] is the XOR of two constants. It is a sixth-stage height and the
        // ladder data that TowerEast passes for its column.
        towerOffsets[constantIndices[12]] = constantIndices[45] ^ constantIndices[46];
        // Slot constantIndices[13] is an XOR of four constants. It serves only as the third height
        // in the sixth stage.
        towerOffsets[constantIndices[13]] = constantIndices[47] ^ constantIndices[13] ^ (
                constantIndices[48] ^ constantIndices[9]);
        // Slot constantIndices[14] is a negated length, so it is zero or below. In all four
        // layouts only the sixth-stage ring reads it, as the x or z of two of its rows.
        towerOffsets[constantIndices[14]] = -stringTable[constantIndices[49]].length();
    }

    // Builds the north layout relative to block; loc is the sound position, and player supplies
    // both the item and the team colour. The first layer is placed during the call. Each later
    // layer is a task nested inside the previous one, each scheduled three ticks after its parent
    // runs, so the final column lands eighteen ticks after the call.
    public void TowerNorth(Location loc, Block block, Player player) {

        // Only the amount of this stack is read. No check is made on the item type, so the caller
        // must make sure the held item is the tower item before calling.
        final ItemStack itemInHand = player.getInventory().getItemInHand();

        // When the stack holds more than the per-use count in slot constantIndices[3], that count
        // is taken off the stack. Otherwise the whole hand is cleared. With a count c, a stack of
        // c + 3 drops to 3, while a stack of exactly c is removed.
        if (isNonZero(flagSet(itemInHand.getAmount(), towerOffsets[constantIndices[3]]) ? 1 : 0)) {
            // Lowers the amount on the same ItemStack object that was read from the hand, so no
            // new stack is created.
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
            // The stack is not larger than the count, so the hand is emptied instead of being left
            // with a zero or negative amount.
            player.getInventory().setItemInHand(null);
        }

        // First layer, at height slot constantIndices[2], nine blocks. None of these use the slot
        // pair (constantIndices[2], constantIndices[2]) for x and z, which is the cell the final
        // column fills later. For every wall block, the material flag and the ladder data both
        // come from slot constantIndices[2]. build reads the ladder data only when the flag sends
        // it to the ladder branch.
        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        // The calls follow no sweep order. Since build only fills air and does not depend on
        // neighbours, reordering these nine calls gives the same result within one tick.
        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        // Slot constantIndices[0] is a length and slot constantIndices[1] a negated length. Unless
        // one of them is zero, blocks on these two x slots therefore sit on opposite sides of the
        // base block.
        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);

        // Plays once per layer at loc, not at the base block. It plays even when build skipped
        // every block of the layer because none of the targets were air.
        loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);

        // Second layer, three ticks later. The lambda captures block, player and loc, so the same
        // base block and player are used even if the player moves or switches items in the
        // meantime.
        Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
            // Uses the same nine x and z slot pairs as the first layer, raised to height slot
            // constantIndices[3].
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

            // Third layer, scheduled three ticks after the second one runs.
            Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                // Uses the same nine slot pairs again, now at height slot constantIndices[0].
                build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);

                // This sound marks the third layer. Like the others, it is not tied to whether any
                // block was actually placed.
                loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);

                // Fourth layer, three ticks later, at height slot constantIndices[5]. It has ten
                // blocks: the nine earlier pairs plus (constantIndices[2], constantIndices[4]),
                // which shares its x slot with the final column.
                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                    // This is the extra pair that only the fourth layer adds in this layout.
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

                    // Sound for the fourth layer, played before the fifth is scheduled.
                    loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);
                
                    // Fifth layer, at height slot constantIndices[11]. It is a full grid of x
                    // slots constantIndices 4, 1, 2, 3, 0 by z slots 3, 2, 1, 4, minus the column
                    // pair (constantIndices[2], constantIndices[2]): 5 × 4 − 1 = 19 blocks. That
                    // gap is left so the column's top block, placed later at the same height, can
                    // fill it.
                    Bukkit.getScheduler().runTaskLater(plugin, () -> {
                        // The grid is walked x slot by x slot. The row on x slot
                        // constantIndices[2] has only three calls, because the column pair is
                        // skipped.
                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        // Row on x slot constantIndices[2]: z slots 3, 1 and 4 only. The missing z
                        // slot 2 is the column cell.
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

                        // Sound for the fifth layer, which is the largest flat layer.
                        loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);

                        // Sixth stage, three ticks later: a ring of 38 blocks over three heights,
                        // slots constantIndices[11], [12] and [13]. Rows run along x slots
                        // constantIndices[14] and [5], and along z slots constantIndices[0] and
                        // [14]. On the x rows, z slots 4 and 3 get all three heights. On the z
                        // rows, x slots 4, 2 and 0 do. Every other ring position gets only height
                        // slot constantIndices[12].
                        Bukkit.getScheduler().runTaskLater(plugin, () -> {
                            // Start of the row on x slot constantIndices[14], which only this
                            // stage uses.
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[14]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            // Same pattern repeated on x slot constantIndices[5]: three heights at
                            // z slots 4 and 3, a single block at slot constantIndices[12] at z
                            // slots 1 and 2.
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[12]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            build(block, towerOffsets[constantIndices[5]], towerOffsets[constantIndices[13]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                            // Rows along z slot constantIndices[0] begin here. This row gives x
                            // slots 4, 2 and 0 three blocks each and x slots 1 and 3 one block
                            // each, 11 in total.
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
                            // Last row, along z slot constantIndices[14], with the same
                            // eleven-block pattern as the z slot constantIndices[0] row.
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

                            // Sound for the ring. The last task is scheduled right after it.
                            loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1F, 1F);

                            // Final stage, eighteen ticks after the call: one column at x and z
                            // slot constantIndices[2], stepping through the heights of layers one
                            // to five. The material flag now comes from slot constantIndices[3]
                            // instead of slot constantIndices[2]. The ladder data comes from slot
                            // constantIndices[0], and that slot is where the four layouts differ.
                            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                // build still fills only air. If something occupies a column cell,
                                // it is left as it is and not added to the placed-block list.
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[0]]);
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[0]]);
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[0]]);
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[0]]);
                                // The top of the column, at height slot constantIndices[11], fills
                                // the gap left in the fifth layer.
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[0]]);

                                // Last sound of the sequence. No further task follows, so this
                                // closes the tower.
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

    // Base64-decodes the text, then decrypts it with DES under the provider's default mode and
    // padding. The key is the first constantIndices[13] bytes of the MD5 digest of key's UTF-8
    // bytes. The result is read as UTF-8.
    private static String decryptDes(final String encryptedText, final String key) {
        try {
            // MD5 always gives sixteen bytes. copyOf shortens them to constantIndices[13] bytes,
            // or pads with zeros if that entry is larger.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), constantIndices[13]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constantIndices[2] is the length of a two-space string, that is 2, the value of
            // Cipher.DECRYPT_MODE.
            cipher.init(constantIndices[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong key or bad padding, is printed and turned
            // into a null result. A caller that calls length() on that result would throw
            // NullPointerException.
            e.printStackTrace();
            return null;
        }
    }

    // Same steps as decryptDes, but with Blowfish, and the full sixteen-byte MD5 digest serves as
    // the key without being shortened.
    private static String decryptBlowfish(final String encryptedText, final String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // Mode 2 again, which is Cipher.DECRYPT_MODE.
            cipher.init(constantIndices[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Errors produce a printed stack trace and a null result, never an exception to the
            // caller.
            e.printStackTrace();
            return null;
        }
    }

    // Fills the table of integer constants used throughout the class.
    private static void initConstants() {
        // Sized for indices 0 to 74. Every constantIndices index read elsewhere in the class lies
        // in that range.
        constantIndices = new int[75];
        // Entry 0 is a towerOffsets slot (third-layer height, and TowerNorth's ladder data) and a
        // stringTable index read in build.
        constantIndices[0] = 0xe6 ^ 0x88 ^ (0xf2 ^ 0x98);
        // Length of a one-space string, so 1. The flag helpers return this odd value's low bit as
        // true, and it also serves as a towerOffsets slot.
        constantIndices[1] = " ".length();
        // Length of a two-space string, so 2. Both cipher helpers use it as the decrypt mode, and
        // it indexes the towerOffsets slot of the first layer and the column.
        constantIndices[2] = "  ".length();
        // Entry 3 has several roles: the towerOffsets slot of the per-use count, the start of
        // decryptString's loop, and the value whose low bit the flag helpers return in their false
        // branch.
        constantIndices[3] = (0xd ^ 5) & ~(0x5a ^ 0x52);
        // Length of a three-space string, so 3. It serves as a towerOffsets slot and a stringTable
        // index inside build.
        constantIndices[4] = "   ".length();
        // Entry 5 indexes the fourth-layer height and TowerSouth's ladder data, and a stringTable
        // entry read in build.
        constantIndices[5] = 0x93 ^ 0x96;
        constantIndices[6] = 0x37 ^ 0x46 ^ (0x4f ^ 0x42);
        constantIndices[7] = 111 + 64 - 84 + 39 ^ 65 + 88 - 21 + 24;
        constantIndices[8] = 122 + 96 - -4 + 32;
        constantIndices[9] = (0x37 ^ 0x27) + (0x61 ^ 0x54) - -(0x14 ^ 0x3a) + (0x89 ^ 0xa0);
        // The negative of a one-space string's length, so −1. It is used only in build's
        // arithmetic on entries 6 to 10.
        constantIndices[10] = -" ".length();
        // Entry 11 indexes the fifth-layer height, one sixth-stage height, and TowerWest's ladder
        // data.
        constantIndices[11] = 0x6b ^ 0x6d;
        // Entry 12 indexes a sixth-stage height and TowerEast's ladder data.
        constantIndices[12] = 0xa ^ 0x47 ^ (0x30 ^ 0x7a);
        // Entry 13 sets how many MD5 bytes become the DES key, and also indexes a sixth-stage
        // height.
        constantIndices[13] = 0x40 ^ 0x48;
        // Entry 14 indexes the negated-length slot used only by the sixth-stage ring.
        constantIndices[14] = 9 + 105 - 38 + 128 ^ 122 + 184 - 236 + 127;
        // Entry 15 sets the length of towerOffsets, so it must exceed every slot index initOffsets
        // writes.
        constantIndices[15] = 0x6a ^ 0x60;
        constantIndices[16] = 0x7a ^ 0x71;
        constantIndices[17] = 0xbb ^ 0xb7;
        constantIndices[18] = (0x3e ^ 9) & ~(0x7b ^ 0x4c) ^ (0x4d ^ 0x40);
        constantIndices[19] = 35 + 41 - -62 + 33 ^ 15 + 15 - -135 + 0;
        constantIndices[20] = 0x25 ^ 0x2a;
        constantIndices[21] = 0x2e ^ 0x3e;
        constantIndices[22] = 0x57 ^ 0x46;
        constantIndices[23] = 0x6a ^ 0x6c ^ (0xbb ^ 0xaf);
        constantIndices[24] = 0x67 ^ 0x47 ^ (0x13 ^ 0x1b);
        constantIndices[25] = 40 + 9 - -17 + 94;
        constantIndices[26] = (0xfc ^ 0xaa) + (0x72 ^ 0x3f) - (3 + 108 - 104 + 141) + (37 + 41 - 34 + 90);
        constantIndices[27] = 0x69 ^ 0x11;
        constantIndices[28] = (0x26 ^ 3) + (0x10 ^ 0x55) - " ".length() + (0x5c ^ 0x46);
        constantIndices[29] = 6 ^ 0x52 ^ (0x5b ^ 0x1c);
        constantIndices[30] = 49 + 111 - 116 + 91 ^ 50 + 141 - 125 + 81;
        // Entries 31, 32, 38, 39, 40 and 49 pick the stringTable entries whose lengths initOffsets
        // turns into offsets. Entries 33, 35 to 37 and 41 to 48 enter its XOR mixes.
        constantIndices[31] = 0x49 ^ 0x50 ^ (0x47 ^ 0x4b);
        constantIndices[32] = 0x72 ^ 0x74 ^ (0x68 ^ 0x78);
        constantIndices[33] = 0xc4 ^ 0xa4 ^ (0x98 ^ 0xa8);
        // Entry 34 serves twice in initOffsets: inside an XOR mix, and as the stringTable index
        // whose negated length is ANDed in.
        constantIndices[34] = 2 ^ 0x15;
        constantIndices[35] = 0xc1 ^ 0x87;
        constantIndices[36] = 0xa3 ^ 0x9f ^ (0x16 ^ 0x7c);
        constantIndices[37] = 0xfd ^ 0xbf ^ (0x66 ^ 4);
        constantIndices[38] = 0x21 ^ 0x39;
        constantIndices[39] = 0xd1 ^ 0xb1 ^ (0x13 ^ 0x6a);
        constantIndices[40] = 0x36 ^ 0x2c;
        constantIndices[41] = 0x8c ^ 0xb4 ^ (0xf1 ^ 0xac);
        constantIndices[42] = 0x91 ^ 0xa0 ^ (0xe3 ^ 0xb9);
        constantIndices[43] = 0x1d ^ 0x67;
        constantIndices[44] = 0x20 ^ 0x4a ^ (0xab ^ 0xb1);
        constantIndices[45] = 0x2e ^ 0x47;
        constantIndices[46] = 0x56 ^ 0x3a;
        constantIndices[47] = 4 + 128 - 119 + 132 ^ 135 + 153 - 126 + 2;
        constantIndices[48] = (0x71 ^ 0x47) + (0xe5 ^ 0x9c) - (0xa1 ^ 0xb3) + (0xab ^ 0xa1);
        constantIndices[49] = 3 ^ 0x18;
        constantIndices[50] = 0x86 ^ 0x9a;
        // Entries from here on mostly index stringTable entries whose lengths the tower methods
        // read and discard, or enter arithmetic inside those methods.
        constantIndices[51] = 0x21 ^ 0x3c;
        constantIndices[52] = 0x21 ^ 0x3e;
        constantIndices[53] = 0x2a ^ 0x4f ^ (0x64 ^ 0x20);
        constantIndices[54] = (0x19 ^ 7) + (0x7d ^ 0x4a) - (0xf4 ^ 0xc6) + (0xd4 ^ 0xbe);
        constantIndices[55] = 0x76 ^ 0x43 ^ (0x72 ^ 0x65);
        constantIndices[56] = 47 + 32 - -46 + 21;
        constantIndices[57] = 47 + 145 - 101 + 60;
        constantIndices[58] = -((0x45 ^ 0x3f) + (9 + 7 - -51 + 63) - (31 + 46 - -50 + 84) + (0xc3 ^ 0xa6));
        constantIndices[59] = 0x5c ^ 0x7f;
        constantIndices[60] = 0x7a ^ 0x5e;
        constantIndices[61] = 0x1c ^ 0x39;
        constantIndices[62] = 0x2e ^ 8;
        constantIndices[63] = 0xdb ^ 0xb6 ^ (0x78 ^ 0x32);
        constantIndices[64] = 0x5f ^ 6 ^ (0x45 ^ 0x7a);
        constantIndices[65] = 0xe0 ^ 0xac;
        constantIndices[66] = 0xb0 ^ 0x8b;
        constantIndices[67] = -(0xa5 ^ 0x83);
        constantIndices[68] = 0xf1 ^ 0xa2;
        constantIndices[69] = 0xe5 ^ 0xc1 ^ (5 ^ 0x55);
        constantIndices[70] = 0xcf ^ 0x82;
        constantIndices[71] = (6 ^ 0x77) + (0x89 ^ 0xaa) - (0xc ^ 0x20) + (0xb2 ^ 0xa5);
        constantIndices[72] = 175 + 161 - 275 + 123 ^ 21 + 118 - 8 + 14;
        constantIndices[73] = 0xc7 ^ 0x81 ^ (0xa8 ^ 0xc4);
        constantIndices[74] = 0x62 ^ 0x49;
    }

    // Returns true for any nonzero flag through the odd constantIndices[1]. For zero it returns
    // the low bit of constantIndices[3]. build wraps each of its tests in this helper, so a false
    // test reads as false only while that entry is even.
    private static boolean isFlagSet(final int flag) {
        int result;
        if (isNonZero(flag)) {
            result = constantIndices[1];
            "".length();
            if (null != null) {
                return ((0x36 ^ 0x27) & ~(0xf ^ 0x1e) & 1) != 0;
            }
        } else {
            result = constantIndices[3];
        }
        return (result & 1) != 0;
    }

    // Strict greater-than. flagSet relies on it to decide between subtracting from the stack and
    // clearing the hand.
    private static boolean isGreater(final int left, final int right) {
        return left > right;
    }

    // Takes the tower item from the player's hand, then builds the tower layer by layer, one layer every 3 ticks.
    public void TowerEast(final Location location, final Block block, final Player player) {
        // Only the amount is read. The item type is not checked here.
        final ItemStack itemStack = player.getInventory().getItemInHand();
        // The stack is cut by the per-use count from slot constantIndices[3] when it holds more
        // than that. A stack not larger than the count goes to the else branch and is cleared.
        if (isNonZero(flagSet(itemStack.getAmount(), towerOffsets[constantIndices[3]]) ? 1 : 0)) {
            itemStack.setAmount(itemStack.getAmount() - towerOffsets[constantIndices[3]]);
            stringTable[constantIndices[13]].length();
            "".length();
            if (isGreater(stringTable[constantIndices[14]].length(), stringTable[constantIndices[15]].length())) {
                return;
            }
        } else {
            // Clearing the hand stands in for subtracting, so the stack never ends at zero or a
            // negative amount.
            player.getInventory().setItemInHand(null);
        }

        // First layer of the east layout, nine blocks at height slot constantIndices[2]. The slot
        // pairs are (0,1), (3,4), (2,4), (1,1), (1,2), (1,3), (2,0), (3,0) and (0,3), and the
        // column pair (2,2) is left out.
        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
        // One sound per layer at location, played whether or not any block went down.
        location.getWorld().playSound(location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0F, 1.0F);
        // Second layer, three ticks later, with the same nine pairs at height slot
        // constantIndices[3]. The captured block and player stay fixed for all later tasks.
        Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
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
            // Third layer, with the same nine pairs at height slot constantIndices[0].
            Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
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
                // Fourth layer, at height slot constantIndices[5], has ten blocks. In this layout
                // the extra pair is (constantIndices[0], constantIndices[2]), which shares its z
                // slot with the column.
                Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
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
                    // Fifth layer, at height slot constantIndices[11]. It is a grid of x slots 1,
                    // 2, 3, 0 by z slots 4, 1, 2, 3, 0, minus the column pair: 4 × 5 − 1 = 19
                    // blocks. The missing cell is filled later by the column's top block.
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[4]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        this.build(block, towerOffsets[constantIndices[0]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[1]], player, towerOffsets[constantIndices[2]] != 0, towerOffsets[constantIndices[2]]);
                        // Row on z slot constantIndices[2], with x slots 1, 3 and 0 only. x slot 2
                        // is the column cell.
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
                        location.getWorld().playSound(location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0F, 1.0F);
                        // Sixth stage ring of 38 blocks over heights constantIndices[11], [12] and
                        // [13]. Rows run along z slots constantIndices[14] and [5], and along x
                        // slots constantIndices[4] and [5]. On the z rows, x slots 0 and 1 get
                        // three heights. On the x rows, z slots 4, 2 and 0 do. All other positions
                        // get only height slot constantIndices[12].
                        Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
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
                            // Rows along x slot constantIndices[4] begin here: three blocks at z
                            // slots 4, 2 and 0, and one block at z slots 1 and 3.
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
                            // Same eleven-block row repeated on x slot constantIndices[5].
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
                            // Final column at x and z slot constantIndices[2], covering the five
                            // lower heights. For this layout the ladder data comes from slot
                            // constantIndices[12], and the material flag from slot
                            // constantIndices[3].
                            Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[12]]);
                                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[12]]);
                                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[12]]);
                                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[12]]);
                                // Top column block at height slot constantIndices[11], in the cell
                                // the fifth layer left open.
                                this.build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]], towerOffsets[constantIndices[2]], player, towerOffsets[constantIndices[3]] != 0, towerOffsets[constantIndices[12]]);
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

	// Base64-decodes the input and XORs each char with the repeating key.
	private static String decryptString(String input, String key) {
		// Base64-decodes the input first and treats the bytes as UTF-8 text. So the XOR below
		// works on UTF-16 chars of that text, not on raw bytes. Invalid Base64 throws
		// IllegalArgumentException, which this method does not catch, unlike the two cipher
		// helpers.
		input = new String(java.util.Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		char[] keyChars = key.toCharArray();
		// keyIndex and i start at the same entry and both go up by one each pass, so the key char
		// for input char i is key[i % key length]. The key must not be empty whenever the decoded
		// text has chars, because the modulo would then divide by zero.
		int keyIndex = constantIndices[3];
		char[] inputChars = input.toCharArray();
		int length = inputChars.length;
		// Loop start comes from constantIndices[3]. Chars before that index are not copied to the
		// output.
		for (int i = constantIndices[3]; isLessThan(i, length); i++) {
			char c = inputChars[i];
			// The key repeats: with key "ab", chars 0, 1 and 2 are XORed with 'a', 'b' and 'a'.
			// XOR is its own inverse, so the same key turns the result back into the input.
			output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			"".length();
			if ((4 ^ 0) <= 0) {
				return null;
			}
		}
		// Copies the builder's content into a new String for the caller.
		return String.valueOf(output);
	}


	// Keeps the plugin for scheduling and game-manager lookups. All tower state is static or
	// captured per call, so one instance can serve any number of towers at once.
	public CompactTower(BedWars plugin) {
		this.plugin = plugin;
	}

	// Places one block at base plus (xOffset, yOffset, zOffset), or does nothing. The target must
	// be air and outside every arena region. A false useWool goes to the wool branch, because
	// selectFlag(0) picks the odd constantIndices[1]. A true one goes to the ladder branch only
	// while constantIndices[3] is even. Every placed position is added to the arena's placed-block
	// list.
	private void build(Block baseBlock, int xOffset, int yOffset, int zOffset, Player player, boolean useWool, int ladderData) {
		// Every condition in this method passes through isFlagSet. A true test always reads as
		// true, while a false test reads as false only while constantIndices[3] is even.
		if (isNonZero(isFlagSet(baseBlock.getRelative(xOffset, yOffset, zOffset).getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
			// Game data is looked up by UUID on every call and only after the air check passes.
			// The result and its arena are used without checks, so the player must still have data
			// and an arena when a delayed layer runs.
			HData team = this.plugin.getGameManager().getData(player.getUniqueId());
			Arena arena = team.getArena();
			// Raw iterator: each region is cast to Cuboid. An element of another type would throw
			// ClassCastException partway through a layer.
			Iterator iterator = arena.getRegions().iterator();
			while (isNonZero(isFlagSet(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
				Cuboid cuboid = (Cuboid) iterator.next();
				// A target inside any region ends the call at once. Nothing is placed or recorded,
				// and later regions are not checked.
				if (isNonZero(isFlagSet(cuboid.contains(baseBlock.getRelative(xOffset, yOffset, zOffset).getLocation()) ? 1 : 0) ? 1 : 0)) return;
				stringTable[constantIndices[4]].length();
				"".length();
				if (isNonZero((constantIndices[6] ^ constantIndices[7]) & (constantIndices[8] ^ constantIndices[9] ^ constantIndices[10]))) {
					return;
				}
			}

			// selectFlag inverts the test of a zero argument, so the wool branch runs when useWool
			// is false. This is the case for every wall block whose flag slot holds zero.
			if (isNonZero(selectFlag(useWool ? 1 : 0) ? 1 : 0)) {
				// Material and data come from the colour of the player's arena team, so two
				// players in different teams build towers of different colours.
				baseBlock.getRelative(xOffset, yOffset, zOffset).setType(team.getArenaTeam().getArenaColor().getWool().parseMaterial());
				// Sets the legacy data value after the type. Setting the type first matters,
				// because otherwise the data would apply to the block that was there before.
				baseBlock.getRelative(xOffset, yOffset, zOffset).setData(team.getArenaTeam().getArenaColor().getData());
				stringTable[constantIndices[0]].length();
				"".length();
				if (isPositive(-stringTable[constantIndices[5]].length())) {
					return;
				}
			} else {
				// Ladder branch: the material comes from XMaterial so it resolves on the running
				// server version.
				baseBlock.getRelative(xOffset, yOffset, zOffset).setType(XMaterial.LADDER.parseMaterial());
				// The narrowing cast keeps only the low eight bits, so for example 258 becomes 2.
				// The ladder data slots must stay within byte range to keep their values.
				baseBlock.getRelative(xOffset, yOffset, zOffset).setData((byte) ladderData);
			}
			// Records the location only after a block was actually placed. Skipped targets never
			// enter the list.
			arena.getPlacedBlocks().add(baseBlock.getRelative(xOffset, yOffset, zOffset).getLocation());
			stringTable[constantIndices[11]].length();
		}
	}

	// Strict less-than, used as the loop test in decryptString.
	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}

    // Turns an int back into a boolean. The tower methods use it to wrap their ternary 0 or 1
    // results.
    private static boolean isNonZero(int value) {
        return value != 0x0;
    }

    // West layout, with the same staging as the other three: the first layer during the call, then
    // six nested three-tick tasks ending with the column. towerBlockStand is the base block, and
    // destroyer both pays the item and gives the team colour.
    public void TowerWest(Location loc, Block towerBlockStand, Player destroyer) {
        ItemStack hand = destroyer.getInventory().getItemInHand();
        // b1 is true when the held amount is greater than the per-use count in slot
        // constantIndices[3]. The not-greater case depends on the low bit of constantIndices[3],
        // as in flagSet.
        final boolean b1 = CompactTower.isNonZero(CompactTower.flagSet(hand.getAmount(), CompactTower.towerOffsets[constantIndices[3]]) ? 1 : 0);
        if (!b1) {
            // Clears the hand when the stack is not larger than the count, so no stack with zero
            // or fewer items remains.
            destroyer.getInventory().setItemInHand(null);
        } else {
            // Takes the per-use count off the held stack in place.
            hand.setAmount(hand.getAmount() - CompactTower.towerOffsets[constantIndices[3]]);
            stringTable[constantIndices[23]].length();
            "".length();
            if (CompactTower.isLessThan((constantIndices[23] + constantIndices[7] - constantIndices[24] + constantIndices[25]) ^ (constantIndices[17] + constantIndices[26] - constantIndices[27] + constantIndices[28]), stringTable[constantIndices[29]].length())) {
                return;
            }
        }
        // First west layer, nine blocks at height slot constantIndices[2]. The pairs are (4,3),
        // (1,0), (2,0), (3,3), (3,2), (3,1), (2,4), (1,4) and (4,1), none of them the column pair
        // (2,2).
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[4]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[1]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
        // Sound at loc once per layer, independent of what build placed.
        loc.getWorld().playSound(loc, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);
        // Second layer, three ticks later, with the same nine pairs at height slot
        // constantIndices[3].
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
            // Third layer, with the same nine pairs at height slot constantIndices[0].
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
                // Fourth layer, at height slot constantIndices[5], has ten blocks. The extra pair
                // here is (constantIndices[4], constantIndices[2]), on the column's z slot.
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
                    // Fifth layer, at height slot constantIndices[11]. It is a grid of x slots 3,
                    // 2, 1, 4 by z slots 0, 3, 2, 1, 4, minus the column pair: 4 × 5 − 1 = 19
                    // blocks.
                    Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[0]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[1]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        build(towerBlockStand, CompactTower.towerOffsets[constantIndices[4]], CompactTower.towerOffsets[constantIndices[11]], CompactTower.towerOffsets[constantIndices[3]], destroyer, CompactTower.towerOffsets[constantIndices[2]] != 0, CompactTower.towerOffsets[constantIndices[2]]);
                        // Row on z slot constantIndices[2], with x slots 3, 1 and 4 only, which
                        // keeps the column cell open.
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
                        // Sixth stage ring of 38 blocks over heights constantIndices[11], [12] and
                        // [13]. Rows run along z slots constantIndices[5] and [14], and along x
                        // slots constantIndices[0] and [14]. The z rows give x slots 4 and 3 three
                        // heights. The x rows give z slots 0, 2 and 4 three heights, and the rest
                        // get only slot constantIndices[12].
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
                            // Rows along x slot constantIndices[0] begin here: eleven blocks,
                            // three each at z slots 0, 2 and 4, and one each at z slots 3 and 1.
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
                            // Same eleven-block row on x slot constantIndices[14].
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
                            // Final column at x and z slot constantIndices[2]. For the west layout
                            // the ladder data comes from slot constantIndices[11], and the
                            // material flag from slot constantIndices[3].
                            Bukkit.getScheduler().runTaskLater(this.plugin, () -> {
                                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[3]] != 0, CompactTower.towerOffsets[constantIndices[11]]);
                                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[3]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[3]] != 0, CompactTower.towerOffsets[constantIndices[11]]);
                                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[0]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[3]] != 0, CompactTower.towerOffsets[constantIndices[11]]);
                                build(towerBlockStand, CompactTower.towerOffsets[constantIndices[2]], CompactTower.towerOffsets[constantIndices[5]], CompactTower.towerOffsets[constantIndices[2]], destroyer, CompactTower.towerOffsets[constantIndices[3]] != 0, CompactTower.towerOffsets[constantIndices[11]]);
                                // Top block of the column, at the fifth layer's height, filling
                                // its open cell.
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

    // South layout, with the same staging and item handling as the other three. Only the slot
    // pairs of each layer and the ladder data slot of the final column differ.
    public void TowerSouth(Location location, Block block, Player player) {
        // Only the amount matters. No check is made that this is the tower item.
        ItemStack item = player.getInventory().getItemInHand();

        // The stack is reduced by the count in slot constantIndices[3] when it holds more than
        // that. Otherwise the else branch clears the hand.
        if (isNonZero(flagSet(item.getAmount(), towerOffsets[constantIndices[3]]) ? 1 : 0)) {

            // Subtracts from the held stack object itself.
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
            // A stack that is not larger than the count is removed entirely.
            player.getInventory().setItemInHand(null);
        }

        // Build lvl 1

        build(block, towerOffsets[constantIndices[3]], towerOffsets[constantIndices[2]],
                towerOffsets[constantIndices[0]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        // Together with the call above, the nine first-layer pairs are (3,0), (0,3), (0,2), (3,1),
        // (2,1), (1,1), (4,2), (4,3) and (1,0), at height slot constantIndices[2]. The column pair
        // (2,2) is not among them.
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

        // x slot constantIndices[4] holds a negated length, so unless it is zero these blocks lie
        // on the opposite x side from slot constantIndices[0].
        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        build(block, towerOffsets[constantIndices[4]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        build(block, towerOffsets[constantIndices[1]], towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]],
                player, (towerOffsets[constantIndices[2]] != 0), towerOffsets[constantIndices[2]]);

        // Sound after the layer, whether or not any block was placed.
        location.getWorld().playSound(
                location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);

        // Finish lvl 1 - start lvl 2

        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            // Same nine pairs as the first layer, one height slot up at constantIndices[3]. block
            // and player are the values captured when the method was called.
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
                // Third pass over the same nine pairs, at height slot constantIndices[0].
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
                    // Fourth layer, at height slot constantIndices[5]. This first call is the
                    // extra pair (constantIndices[2], constantIndices[0]), so the layer has ten
                    // blocks where the first three had nine.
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
                        // Fifth layer, at height slot constantIndices[11]. It is a grid of x slots
                        // 0, 3, 2, 1, 4 by z slots 1, 2, 3, 0, minus the column pair: 5 × 4 − 1 =
                        // 19 blocks.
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

                        // Row on x slot constantIndices[2], with z slots 1, 3 and 0 only. z slot 2
                        // is left for the column.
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
                            // Ring of 38 blocks over heights constantIndices[11], [12] and [13].
                            // Rows run along x slots constantIndices[5] and [14], and along z
                            // slots constantIndices[4] and [5]. On the x rows, z slots 0 and 1 get
                            // three heights. On the z rows, x slots 0, 2 and 4 do. All other
                            // positions get a single block at slot constantIndices[12].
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

                            // Same eight-block row repeated on x slot constantIndices[14], which
                            // only this stage uses.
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

                            // Rows along z slot constantIndices[4] start here, with eleven blocks
                            // each: three at x slots 0, 2 and 4, and one at x slots 3 and 1.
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

                            // Same eleven-block row on z slot constantIndices[5].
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

                            // Sound for the ring, just before the column task is scheduled.
                            location.getWorld().playSound(
                                    location, XSound.ENTITY_CHICKEN_EGG.parseSound(), 1.0f, 1.0f);

                            // Final column of blocks

                            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                                // Column at x and z slot constantIndices[2], from the first
                                // layer's height upward. For this layout the ladder data comes
                                // from slot constantIndices[5], and the material flag from slot
                                // constantIndices[3].
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[2]],
                                        towerOffsets[constantIndices[2]],
                                        player, (towerOffsets[constantIndices[3]] != 0), towerOffsets[constantIndices[5]]);

                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[3]],
                                        towerOffsets[constantIndices[2]],
                                        player, (towerOffsets[constantIndices[3]] != 0), towerOffsets[constantIndices[5]]);

                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[0]],
                                        towerOffsets[constantIndices[2]],
                                        player, (towerOffsets[constantIndices[3]] != 0), towerOffsets[constantIndices[5]]);

                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[5]],
                                        towerOffsets[constantIndices[2]],
                                        player, (towerOffsets[constantIndices[3]] != 0), towerOffsets[constantIndices[5]]);

                                // Topmost column block, filling the cell the fifth layer skipped
                                // at the same height.
                                build(block, towerOffsets[constantIndices[2]], towerOffsets[constantIndices[11]],
                                        towerOffsets[constantIndices[2]],
                                        player, (towerOffsets[constantIndices[3]] != 0), towerOffsets[constantIndices[5]]);

                                // Final sound. No task follows it.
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

   // Zero test. selectFlag uses it to pick which constantIndices entry supplies its bit.
   private static boolean isZero(int n) {
      return n == 0;
   }

   // Strictly above zero, so zero counts as not positive.
   private static boolean isPositive(int n) {
      return n > 0;
   }

   // Zero or below. This is the exact complement of isPositive for every int.
   private static boolean isNotPositive(int n) {
      return n <= 0;
   }


   // Chooses build's material branch. For 0 it returns true through the odd constantIndices[1],
   // which selects wool. For any nonzero value it returns the low bit of constantIndices[3], and a
   // false result selects the ladder.
   private static boolean selectFlag(final int n) {
      final int n2 = isZero(n) ? constantIndices[1] : constantIndices[3];
      return (n2 & 1) != 0;
   }

   // Fills the string table with the decoded constants used by this class.
   private static void initStringTable() {
      // Each entry's slot is a constantIndices value, so these slots must match the ones
      // initOffsets and the length() calls read. A slot never filled stays null, and so does one
      // whose cipher helper failed. Reading the length of such an entry throws
      // NullPointerException.
      stringTable[constantIndices[3]] = decryptString("", "");
      stringTable[constantIndices[1]] = decryptString("", "");
      stringTable[constantIndices[2]] = decryptString("", "");
      stringTable[constantIndices[4]] = decryptString("", "");
      // Blowfish-backed entry, so on failure this slot holds null instead of a string.
      stringTable[constantIndices[0]] = decryptBlowfish("", "");
      // DES-backed entry, with the same null-on-failure rule as the Blowfish entries.
      stringTable[constantIndices[5]] = decryptDes("", "");
      stringTable[constantIndices[11]] = decryptBlowfish("", "");
      stringTable[constantIndices[12]] = decryptDes("", "");
      stringTable[constantIndices[13]] = decryptString("", "");
      stringTable[constantIndices[14]] = decryptBlowfish("", "");
      stringTable[constantIndices[15]] = decryptString("", "");
      stringTable[constantIndices[16]] = decryptDes("", "");
      stringTable[constantIndices[17]] = decryptDes("", "");
      stringTable[constantIndices[18]] = decryptString("", "");
      stringTable[constantIndices[19]] = decryptDes("", "");
      stringTable[constantIndices[20]] = decryptString("", "");
      stringTable[constantIndices[21]] = decryptDes("", "");
      stringTable[constantIndices[22]] = decryptString("", "");
      stringTable[constantIndices[23]] = decryptDes("", "");
      stringTable[constantIndices[29]] = decryptString("", "");
      stringTable[constantIndices[30]] = decryptBlowfish("", "");
      // This entry's length becomes towerOffsets slot constantIndices[3], the per-use count.
      // Changing the string changes how many items each tower takes.
      stringTable[constantIndices[31]] = decryptString("", "");
      // This entry's length, negated, becomes towerOffsets slot constantIndices[1].
      stringTable[constantIndices[32]] = decryptString("", "");
      stringTable[constantIndices[34]] = decryptDes("", "");
      // Its negated length becomes towerOffsets slot constantIndices[4].
      stringTable[constantIndices[38]] = decryptBlowfish("", "");
      // Its length becomes towerOffsets slot constantIndices[0], which is both a coordinate and
      // TowerNorth's ladder data.
      stringTable[constantIndices[39]] = decryptBlowfish("", "");
      // Its length becomes towerOffsets slot constantIndices[5], which is the fourth-layer height
      // and TowerSouth's ladder data.
      stringTable[constantIndices[40]] = decryptDes("", "");
      // Its negated length becomes towerOffsets slot constantIndices[14], used by the sixth-stage
      // rings.
      stringTable[constantIndices[49]] = decryptDes("", "");
      stringTable[constantIndices[50]] = decryptDes("", "");
      stringTable[constantIndices[51]] = decryptString("", "");
      stringTable[constantIndices[7]] = decryptBlowfish("", "");
      stringTable[constantIndices[52]] = decryptBlowfish("", "");
      stringTable[constantIndices[37]] = decryptString("", "");
      stringTable[constantIndices[53]] = decryptBlowfish("", "");
      stringTable[constantIndices[55]] = decryptBlowfish("", "");
      stringTable[constantIndices[59]] = decryptBlowfish("", "");
      stringTable[constantIndices[60]] = decryptBlowfish("", "");
      stringTable[constantIndices[61]] = decryptDes("", "");
      stringTable[constantIndices[62]] = decryptString("", "");
      stringTable[constantIndices[63]] = decryptBlowfish("", "");
      stringTable[constantIndices[24]] = decryptString("", "");
      stringTable[constantIndices[72]] = decryptString("", "");
      stringTable[constantIndices[73]] = decryptDes("", "");
   }
}
