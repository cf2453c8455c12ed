package com.privinex.hbedwars.util;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.util.cuboid.Cuboid;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class CompactTower {

	private static String[] stringTable;
	private static int[] constantIndices;

	// Base64-decodes the input and XORs each char with the repeating key.
	private static String decryptString(String input, String key) {
		input = new String(java.util.Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder output = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int keyIndex = constantIndices[3];
		char[] inputChars = input.toCharArray();
		int length = inputChars.length;
		for (int i = constantIndices[3]; isLessThan(i, length); i++) {
			char c = inputChars[i];
			output.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			"".length();
			if ((4 ^ 0) <= 0) {
				return null;
			}
		}
		return String.valueOf(output);
	}

	private final BedWars plugin;

	public CompactTower(BedWars plugin) {
		this.plugin = plugin;
	}

	/**
	 * Places one block at the given offset from baseBlock for the player's team: team-coloured
	 * wool when useWool is set, otherwise a ladder with ladderData.
	 */
	private void build(Block baseBlock, int xOffset, int yOffset, int zOffset, Player player, boolean useWool, int ladderData) {
		if (isNonZero(isFlagSet(baseBlock.getRelative(xOffset, yOffset, zOffset).getType().equals(XMaterial.AIR.parseMaterial()) ? 1 : 0) ? 1 : 0)) {
			HData team = this.plugin.getGameManager().getData(player.getUniqueId());
			Arena arena = team.getArena();
			Iterator iterator = arena.getRegions().iterator();
			while (isNonZero(isFlagSet(iterator.hasNext() ? 1 : 0) ? 1 : 0)) {
				Cuboid cuboid = (Cuboid) iterator.next();
				// A target inside any arena region returns before any block is set.
				if (isNonZero(isFlagSet(cuboid.contains(baseBlock.getRelative(xOffset, yOffset, zOffset).getLocation()) ? 1 : 0) ? 1 : 0)) return;
				stringTable[constantIndices[4]].length();
				"".length();
				if (isNonZero((constantIndices[6] ^ constantIndices[7]) & (constantIndices[8] ^ constantIndices[9] ^ constantIndices[10]))) {
					return;
				}
			}

			if (isNonZero(selectFlag(useWool ? 1 : 0) ? 1 : 0)) {
				baseBlock.getRelative(xOffset, yOffset, zOffset).setType(team.getArenaTeam().getArenaColor().getWool().parseMaterial());
				// The data value is set after the type so the team colour applies to the new wool.
				baseBlock.getRelative(xOffset, yOffset, zOffset).setData(team.getArenaTeam().getArenaColor().getData());
				stringTable[constantIndices[0]].length();
				"".length();
				if (isNegative(-stringTable[constantIndices[5]].length())) {
					return;
				}
			} else {
				baseBlock.getRelative(xOffset, yOffset, zOffset).setType(XMaterial.LADDER.parseMaterial());
				// The cast keeps only the low byte, so a ladderData of 258 becomes 2.
				baseBlock.getRelative(xOffset, yOffset, zOffset).setData((byte) ladderData);
			}
			// Only placed blocks are recorded in the arena's placed blocks; skipped targets are
			// never added.
			arena.getPlacedBlocks().add(baseBlock.getRelative(xOffset, yOffset, zOffset).getLocation());
			stringTable[constantIndices[11]].length();
		}
	}

	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}

}
