/*
 * Records every non-air block inside a cuboid as a text entry holding its offset from an origin,
 * its material and its data value. It stores the joined entries in the plugin settings, and can
 * later rebuild (paste) or erase (clear) the same shape around any location. One constructor
 * captures a region through save; the other restores the entries through load. Both leave the
 * entries in the shared array field that paste and clear read. Every literal the instance methods
 * use, such as settings keys, separators and exception messages, is looked up in decodedStrings
 * through two levels of integer tables, so the static initializer must build constantPool,
 * encodedStrings, indexValues and decodedStrings in that order before any instance method runs.
 */
package com.privinex.hbedwars.arena;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.exception.ArenaException;
import com.privinex.hbedwars.util.cuboid.Cuboid;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/**
 * Instances hold no world position of their own; each paste or clear call supplies the anchor
 * location, so one captured structure can be placed at several spots.
 */
public class ArenaLobby {
	/**
	 * Integer table built from constantPool in initIndexValues. Its entries serve as positions in
	 * decodedStrings, split field positions, the minimum field count in paste, the cipher mode and
	 * key length in the decode helpers, and flags compared against zero.
	 */
	private static int[] indexValues;
	/**
	 * Final lookup table of literal text, filled last by initDecodedStrings; every settings key,
	 * separator, replacement and exception message in the instance methods is read from here.
	 */
	private static String[] decodedStrings;
	/**
	 * Source of the settings object that load reads from and that save writes to and then saves.
	 */
	private final BedWars plugin;
	/**
	 * Base table of integers; all other tables are sized and indexed through it, so it has to be
	 * filled first.
	 */
	private static int[] constantPool;
	/**
	 * Intermediate strings produced by the bootstrap decoders; later stages read the lengths of
	 * some entries and use others as algorithm names for MessageDigest, SecretKeySpec and Cipher.
	 */
	private static String[] encodedStrings;
	/**
	 * One entry per captured block holding the x, y and z offsets, the material name and the data
	 * value, joined by separators from decodedStrings. It stays null when load fails, is a
	 * fixed-size list after load, and is a growable ArrayList when built by save.
	 */
	private List<String> array;

	static {
		// Each step reads tables produced by the ones before it: encodedStrings is sized and
		// indexed via constantPool, indexValues uses lengths of encodedStrings entries, and
		// decodedStrings is sized by indexValues and filled by helpers that need both. Reordering
		// these calls would hit null tables.
		initConstants();
		initEncodedStrings();
		initIndexValues();
		initDecodedStrings();
	}

	/**
	 * Restores a structure saved earlier. A failed load is only printed, leaving array null, so
	 * later paste or clear calls raise and print their own ArenaException instead of placing or
	 * removing blocks.
	 */
	public ArenaLobby(final BedWars bedWars) {
		this.plugin = bedWars;
		try {
			this.load();
		} catch (ArenaException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Captures the region between corner1 and corner2, measuring offsets from origin. The fresh
	 * ArrayList must exist before save appends to it. Copies are passed down so the caller's
	 * Location objects are not changed by anything below.
	 */
	public ArenaLobby(final BedWars bedWars, final Location corner1, final Location corner2, final Location origin) {
		this.plugin = bedWars;
		this.array = new ArrayList<>();
		try {
			this.save(corner1.clone(), corner2.clone(), origin.clone());
		} catch (ArenaException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Passes a copy of the anchor together with a flag taken from indexValues. Only ArenaException
	 * is caught, so a NumberFormatException from parsing a stored entry still reaches the caller.
	 */
	public void paste(final Location location) {
		try {
			this.paste(location.clone(), ArenaLobby.indexValues[ArenaLobby.constantPool[0]] != 0);
		} catch (ArenaException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same wrapping as paste: the anchor is copied, and an ArenaException is printed rather than
	 * rethrown, so the caller gets no return value telling it whether anything was cleared.
	 */
	public void clear(final Location location) {
		try {
			this.clear(location.clone(), ArenaLobby.indexValues[ArenaLobby.constantPool[0]] != 0);
		} catch (ArenaException ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Throws when the settings lookup returns null, so a missing stored structure leaves array
	 * null rather than empty.
	 */
	private void load() throws ArenaException {
		if (this.plugin.getSettings().getString(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[12]]]) == null) {
			throw new ArenaException(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[13]]]);
		}
		// String.split treats the separator as a regular expression. Arrays.asList gives a
		// fixed-size view, so loaded entries can be read and iterated but not added to.
		this.array = Arrays.asList(this.plugin.getSettings().getString(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[14]]]).split(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[15]]]));
	}

	/**
	 * location and location2 are opposite corners of the cuboid and location3 is the origin; all
	 * three must be non-null, or the final throw runs.
	 */
	private void save(final Location location, final Location location2, final Location location3) throws ArenaException {
		if (location != null && location2 != null && location3 != null) {
			// The Cuboid is built from copies, and only its block list is used. Air blocks are
			// skipped, so empty space inside the region produces no entries and is never written
			// back by paste.
			final Iterator<Block> iterator = new Cuboid(location.clone(), location2.clone()).getBlocks().iterator();
			while (iterator.hasNext()) {
				final Block block = iterator.next();
				if (block.getType().equals(Material.AIR)) {
					continue;
				}
				// Block position relative to the origin
				final int n = block.getLocation().getBlockX() - location3.getBlockX();
				// Integer offsets keep each entry independent of where the region was captured.
				// For origin (100, 64, 200) and a block at (103, 65, 198), the offsets are 3, 1
				// and -2, and paste later adds them back to whatever anchor it is given.
				final int n2 = block.getLocation().getBlockY() - location3.getBlockY();
				final int n3 = block.getLocation().getBlockZ() - location3.getBlockZ();
				// The entry has five fields in the order x, y, z, material name, data value, with
				// a separator from decodedStrings between each pair. paste and clear split on
				// their own separator lookups and read fields at indexValues positions, so this
				// order and those lookups must stay in agreement.
				this.array.add(String.valueOf(new StringBuilder().append(n).append(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[1]]]).append(n2).append(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[2]]]).append(n3).append(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[4]]]).append(block.getType().toString()).append(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[5]]]).append(block.getData())));
			}
			// A region containing only air produces no entries and is rejected before anything is
			// written to settings.
			if (this.array.isEmpty()) {
				throw new ArenaException(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[6]]]);
			}
			// List.toString wraps the entries in brackets and divides them with a comma and a
			// space. The two chained replace calls then rewrite literals taken from decodedStrings
			// before the text is stored; load later splits that stored text back into entries.
			this.plugin.getSettings().set(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[7]]], String.valueOf(this.array.toString()).replace(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[8]]], ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[9]]]).replace(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[10]]], ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[11]]]));
			// Writes the settings out right after setting the value; no other method in this class
			// calls save on them.
			this.plugin.getSettings().save();
			return;
		}
		// Reached only when at least one of the three locations is null.
		throw new ArenaException(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[0]]]);
	}

	/**
	 * Rebuilds each stored block at the anchor plus its offset. A null or empty array throws at
	 * the end of the method; a null anchor throws before any block changes.
	 */
	private void paste(final Location location, final boolean b) throws ArenaException {
		if (this.array != null && !this.array.isEmpty()) {
			// The anchor is checked only after the array, so an empty structure reports that
			// condition even when the anchor is also null.
			if (location == null) {
				throw new ArenaException(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[17]]]);
			}
			// Entries are applied one at a time in list order, and null entries are skipped.
			for (final String s : this.array) {
				if (s != null) {
					final String[] split = s.split(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[18]]]);
					// Entries with fewer fields than this minimum count from indexValues are
					// skipped instead of causing an index error on the lookups below.
					if (split.length < ArenaLobby.indexValues[ArenaLobby.constantPool[6]]) {
						continue;
					}
					// Offsets are parsed as doubles, so a stored 3 becomes 3.0. Text that is not a
					// number throws NumberFormatException, which the public paste wrapper does not
					// catch.
					final double double1 = Double.parseDouble(split[ArenaLobby.indexValues[ArenaLobby.constantPool[0]]]);
					final double double2 = Double.parseDouble(split[ArenaLobby.indexValues[ArenaLobby.constantPool[1]]]);
					final double double3 = Double.parseDouble(split[ArenaLobby.indexValues[ArenaLobby.constantPool[2]]]);
					// matchMaterial looks up the name that Material.toString produced when the
					// region was captured.
					final Material matchMaterial = Material.matchMaterial(split[ArenaLobby.indexValues[ArenaLobby.constantPool[4]]]);
					// One literal replacement is applied to the data field before parsing.
					// Byte.parseByte accepts only -128 to 127, so any other value throws
					// NumberFormatException.
					final byte byte1 = Byte.parseByte(split[ArenaLobby.indexValues[ArenaLobby.constantPool[5]]].replace(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[19]]], ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[20]]]));
					// Copying keeps the shared anchor unchanged, because Location.add modifies the
					// object it is called on. Without the clone, offsets (1, 0, 0) and then (2, 0,
					// 0) would land at +1 and +3 instead of +1 and +2.
					final Block block = location.clone().add(double1, double2, double3).getBlock();
					block.setType(matchMaterial);
					// The state is read after setType, so it reflects the new material before the
					// data value is applied.
					final BlockState state = block.getState();
					state.getData().setData(byte1);
					// Writes the adjusted state back to the world; the boolean argument is a flag
					// from indexValues compared against zero.
					state.update(ArenaLobby.indexValues[ArenaLobby.constantPool[1]] != 0);
				}
			}
			return;
		}
		throw new ArenaException(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[16]]]);
	}

	/**
	 * Removes what paste placed, using only the offset fields; the material and data fields are
	 * ignored, so it empties whatever now occupies those positions. The array and anchor checks
	 * follow the same order as in paste.
	 */
	private void clear(final Location location, final boolean b) throws ArenaException {
		if (this.array != null && !this.array.isEmpty()) {
			if (location == null) {
				throw new ArenaException(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[22]]]);
			}
			// Non-solid blocks first, then all remaining blocks
			final Iterator<String> iterator = this.array.iterator();
			while (iterator.hasNext()) {
				final String s = iterator.next();
				if (s != null) {
					// No field-count check is made here, so an entry with fewer than three fields
					// throws ArrayIndexOutOfBoundsException, and one with a non-numeric offset
					// throws NumberFormatException.
					final String[] split = s.split(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[23]]]);
					// The anchor is copied for each entry for the same reason as in paste: add
					// changes the Location in place.
					final Block block = location.clone().add(Double.parseDouble(split[ArenaLobby.indexValues[ArenaLobby.constantPool[0]]]), Double.parseDouble(split[ArenaLobby.indexValues[ArenaLobby.constantPool[1]]]), Double.parseDouble(split[ArenaLobby.indexValues[ArenaLobby.constantPool[2]]])).getBlock();
					// The test looks at the block currently in the world, not at the stored
					// material.
					if (!block.getType().isSolid()) {
						block.setType(Material.AIR);
						// update runs on a new state taken after setType, with the force flag
						// drawn from indexValues as in paste.
						block.getState().update(ArenaLobby.indexValues[ArenaLobby.constantPool[1]] != 0);
					}
				}
			}
			// The second pass visits every entry again, including positions already emptied in the
			// first pass, and sets all of them to air.
			final Iterator<String> iterator2 = this.array.iterator();
			while (iterator2.hasNext()) {
				final String s2 = iterator2.next();
				if (s2 != null) {
					final String[] split2 = s2.split(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[24]]]);
					final Block block2 = location.clone().add(Double.parseDouble(split2[ArenaLobby.indexValues[ArenaLobby.constantPool[0]]]), Double.parseDouble(split2[ArenaLobby.indexValues[ArenaLobby.constantPool[1]]]), Double.parseDouble(split2[ArenaLobby.indexValues[ArenaLobby.constantPool[2]]])).getBlock();
					block2.setType(Material.AIR);
					block2.getState().update(ArenaLobby.indexValues[ArenaLobby.constantPool[1]] != 0);
				}
			}
			// Normal exit; the final throw runs only for a null or empty array.
			return;
		}
		throw new ArenaException(ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[21]]]);
	}

	// Numeric constants used as indices into the lookup tables
	private static void initConstants() {
		// All 119 slots are set here. Later stages read slots across the whole range, including
		// slot 118 for the size of encodedStrings and slot 25 for the size of indexValues.
		ArenaLobby.constantPool = new int[119];
		ArenaLobby.constantPool[0] = 0;
		ArenaLobby.constantPool[1] = 1;
		ArenaLobby.constantPool[2] = 2;
		ArenaLobby.constantPool[3] = 24;
		ArenaLobby.constantPool[4] = 3;
		ArenaLobby.constantPool[5] = 4;
		ArenaLobby.constantPool[6] = 5;
		ArenaLobby.constantPool[7] = 6;
		ArenaLobby.constantPool[8] = 7;
		ArenaLobby.constantPool[9] = 8;
		ArenaLobby.constantPool[10] = 9;
		ArenaLobby.constantPool[11] = 10;
		ArenaLobby.constantPool[12] = 11;
		ArenaLobby.constantPool[13] = 12;
		ArenaLobby.constantPool[14] = 13;
		ArenaLobby.constantPool[15] = 14;
		ArenaLobby.constantPool[16] = 15;
		ArenaLobby.constantPool[17] = 16;
		ArenaLobby.constantPool[18] = 17;
		ArenaLobby.constantPool[19] = 18;
		ArenaLobby.constantPool[20] = 19;
		ArenaLobby.constantPool[21] = 20;
		ArenaLobby.constantPool[22] = 21;
		ArenaLobby.constantPool[23] = 22;
		ArenaLobby.constantPool[24] = 23;
		ArenaLobby.constantPool[25] = 25;
		ArenaLobby.constantPool[26] = 26;
		ArenaLobby.constantPool[27] = 27;
		ArenaLobby.constantPool[28] = 28;
		ArenaLobby.constantPool[29] = 29;
		ArenaLobby.constantPool[30] = 30;
		ArenaLobby.constantPool[31] = 31;
		ArenaLobby.constantPool[32] = 32;
		ArenaLobby.constantPool[33] = 33;
		ArenaLobby.constantPool[34] = 34;
		ArenaLobby.constantPool[35] = 35;
		ArenaLobby.constantPool[36] = 36;
		ArenaLobby.constantPool[37] = 37;
		ArenaLobby.constantPool[38] = 38;
		ArenaLobby.constantPool[39] = 39;
		ArenaLobby.constantPool[40] = 40;
		ArenaLobby.constantPool[41] = 41;
		ArenaLobby.constantPool[42] = 42;
		ArenaLobby.constantPool[43] = 43;
		ArenaLobby.constantPool[44] = 44;
		ArenaLobby.constantPool[45] = 45;
		ArenaLobby.constantPool[46] = 46;
		ArenaLobby.constantPool[47] = 47;
		ArenaLobby.constantPool[48] = 48;
		ArenaLobby.constantPool[49] = 49;
		ArenaLobby.constantPool[50] = 50;
		ArenaLobby.constantPool[51] = 51;
		ArenaLobby.constantPool[52] = 52;
		ArenaLobby.constantPool[53] = 53;
		ArenaLobby.constantPool[54] = 54;
		ArenaLobby.constantPool[55] = 55;
		ArenaLobby.constantPool[56] = 56;
		ArenaLobby.constantPool[57] = 57;
		ArenaLobby.constantPool[58] = 58;
		ArenaLobby.constantPool[59] = 59;
		ArenaLobby.constantPool[60] = 71;
		ArenaLobby.constantPool[61] = 83;
		ArenaLobby.constantPool[62] = -1;
		ArenaLobby.constantPool[63] = 60;
		ArenaLobby.constantPool[64] = 61;
		ArenaLobby.constantPool[65] = 62;
		ArenaLobby.constantPool[66] = 111;
		ArenaLobby.constantPool[67] = 66;
		ArenaLobby.constantPool[68] = 157;
		ArenaLobby.constantPool[69] = 152;
		ArenaLobby.constantPool[70] = 183;
		ArenaLobby.constantPool[71] = 176;
		ArenaLobby.constantPool[72] = 162;
		ArenaLobby.constantPool[73] = 170;
		ArenaLobby.constantPool[74] = 75;
		ArenaLobby.constantPool[75] = 197;
		ArenaLobby.constantPool[76] = 143;
		ArenaLobby.constantPool[77] = 78;
		ArenaLobby.constantPool[78] = 69;
		ArenaLobby.constantPool[79] = 151;
		ArenaLobby.constantPool[80] = 155;
		ArenaLobby.constantPool[81] = 150;
		ArenaLobby.constantPool[82] = 65;
		ArenaLobby.constantPool[83] = 206;
		ArenaLobby.constantPool[84] = 173;
		ArenaLobby.constantPool[85] = 210;
		ArenaLobby.constantPool[86] = 190;
		ArenaLobby.constantPool[87] = 125;
		ArenaLobby.constantPool[88] = 109;
		ArenaLobby.constantPool[89] = 123;
		ArenaLobby.constantPool[90] = 106;
		ArenaLobby.constantPool[91] = 76;
		ArenaLobby.constantPool[92] = 119;
		ArenaLobby.constantPool[93] = 180;
		ArenaLobby.constantPool[94] = 175;
		ArenaLobby.constantPool[95] = 199;
		ArenaLobby.constantPool[96] = 159;
		ArenaLobby.constantPool[97] = 72;
		ArenaLobby.constantPool[98] = 74;
		ArenaLobby.constantPool[99] = 95;
		ArenaLobby.constantPool[100] = 92;
		ArenaLobby.constantPool[101] = 64;
		ArenaLobby.constantPool[102] = 198;
		ArenaLobby.constantPool[103] = 130;
		ArenaLobby.constantPool[104] = 63;
		ArenaLobby.constantPool[105] = 67;
		ArenaLobby.constantPool[106] = 68;
		ArenaLobby.constantPool[107] = 70;
		ArenaLobby.constantPool[108] = 73;
		ArenaLobby.constantPool[109] = 77;
		ArenaLobby.constantPool[110] = 160;
		ArenaLobby.constantPool[111] = 193;
		ArenaLobby.constantPool[112] = 79;
		ArenaLobby.constantPool[113] = 80;
		ArenaLobby.constantPool[114] = 81;
		ArenaLobby.constantPool[115] = 82;
		ArenaLobby.constantPool[116] = 122;
		ArenaLobby.constantPool[117] = 127;
		ArenaLobby.constantPool[118] = 84;
	}

	// First-stage strings, decoded with fixed algorithms
	private static void initEncodedStrings() {
		// The bootstrap decoders read only constantPool, which is why they can run before
		// indexValues exists. Each line pairs a payload with a key, and the decoder used per slot
		// must match how that slot's payload was produced.
		ArenaLobby.encodedStrings = new String[ArenaLobby.constantPool[118]];
		// The entries at constantPool[0], [1] and [2] name the digest, key and cipher algorithms
		// for cipherDecode. If one of them comes back null, that later call fails inside its try
		// block and cipherDecode returns null.
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[0]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[1]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[2]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[4]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[5]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[6]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[7]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[8]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[9]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[10]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[11]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[12]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[13]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[14]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[15]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[16]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[17]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[18]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[19]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[20]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[21]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[22]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[23]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[24]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[3]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[25]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[26]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[27]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[28]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[29]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[30]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[31]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[32]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[33]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[34]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[35]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[36]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[37]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[38]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[39]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[40]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[41]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[42]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[43]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[44]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[45]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[46]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[47]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[48]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[49]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[50]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[51]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[52]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[53]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[54]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[55]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[56]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[57]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[58]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[59]] = xorDecodeBootstrap("", "");
		// The lengths of the entries at constantPool[63], [64] and [65] become indexValues
		// entries, so changing these strings changes those indices.
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[63]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[64]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[65]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[104]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[101]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[82]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[67]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[105]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[106]] = desDecodeBootstrap("", "");
		// The entries at constantPool[78], [107] and [60] name the digest, key and cipher
		// algorithms used by truncatedKeyDecode.
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[78]] = desDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[107]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[60]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[97]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[108]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[98]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[74]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[91]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[109]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[77]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[112]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[113]] = cipherDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[114]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[115]] = xorDecodeBootstrap("", "");
		ArenaLobby.encodedStrings[ArenaLobby.constantPool[61]] = cipherDecodeBootstrap("", "");
	}

	private static void initIndexValues() {
		// Built after encodedStrings because three entries are string lengths; the rest combine
		// constantPool values with XOR, addition and subtraction, so any edit to constantPool
		// shifts these results.
		ArenaLobby.indexValues = new int[ArenaLobby.constantPool[25]];
		// This slot is the flag passed by the public paste and clear, the start index in
		// xorDecode, the position of the x field, and the decodedStrings position of the
		// null-location message in save.
		ArenaLobby.indexValues[ArenaLobby.constantPool[0]] = (ArenaLobby.constantPool[20] ^ ArenaLobby.constantPool[60]) & (ArenaLobby.constantPool[8] ^ ArenaLobby.constantPool[61] ^ ArenaLobby.constantPool[62]);
		// This slot serves as the y field position and as the force flag passed to
		// BlockState.update, so both depend on the length of one string.
		ArenaLobby.indexValues[ArenaLobby.constantPool[1]] = ArenaLobby.encodedStrings[ArenaLobby.constantPool[63]].length();
		// This slot is the z field position, a separator position in save, and the cipher mode in
		// cipherDecode and truncatedKeyDecode.
		ArenaLobby.indexValues[ArenaLobby.constantPool[2]] = ArenaLobby.encodedStrings[ArenaLobby.constantPool[64]].length();
		ArenaLobby.indexValues[ArenaLobby.constantPool[4]] = ArenaLobby.encodedStrings[ArenaLobby.constantPool[65]].length();
		ArenaLobby.indexValues[ArenaLobby.constantPool[5]] = ArenaLobby.constantPool[63] ^ ArenaLobby.constantPool[66] ^ (ArenaLobby.constantPool[22] ^ ArenaLobby.constantPool[67]);
		// This slot is both the minimum field count paste requires and the decodedStrings position
		// of the message save throws for an all-air region.
		ArenaLobby.indexValues[ArenaLobby.constantPool[6]] = ArenaLobby.constantPool[68] ^ ArenaLobby.constantPool[69];
		ArenaLobby.indexValues[ArenaLobby.constantPool[7]] = ArenaLobby.constantPool[11] ^ ArenaLobby.constantPool[13];
		ArenaLobby.indexValues[ArenaLobby.constantPool[8]] = ArenaLobby.constantPool[70] ^ ArenaLobby.constantPool[71];
		// This slot sets the key length that truncatedKeyDecode copies from the digest, and is
		// also a decodedStrings position used by the replacements in save.
		ArenaLobby.indexValues[ArenaLobby.constantPool[9]] = ArenaLobby.constantPool[72] ^ ArenaLobby.constantPool[73];
		ArenaLobby.indexValues[ArenaLobby.constantPool[10]] = ArenaLobby.constantPool[29] ^ ArenaLobby.constantPool[21];
		ArenaLobby.indexValues[ArenaLobby.constantPool[11]] = ArenaLobby.constantPool[74] ^ ArenaLobby.constantPool[12] ^ (ArenaLobby.constantPool[75] ^ ArenaLobby.constantPool[76]);
		ArenaLobby.indexValues[ArenaLobby.constantPool[12]] = ArenaLobby.constantPool[77] ^ ArenaLobby.constantPool[78];
		ArenaLobby.indexValues[ArenaLobby.constantPool[13]] = ArenaLobby.constantPool[79] ^ ArenaLobby.constantPool[80];
		ArenaLobby.indexValues[ArenaLobby.constantPool[14]] = ArenaLobby.constantPool[81] ^ ArenaLobby.constantPool[80];
		ArenaLobby.indexValues[ArenaLobby.constantPool[15]] = ArenaLobby.constantPool[82] ^ ArenaLobby.constantPool[2] ^ (ArenaLobby.constantPool[34] ^ ArenaLobby.constantPool[66]);
		ArenaLobby.indexValues[ArenaLobby.constantPool[16]] = ArenaLobby.constantPool[83] ^ ArenaLobby.constantPool[84] ^ (ArenaLobby.constantPool[85] ^ ArenaLobby.constantPool[86]);
		ArenaLobby.indexValues[ArenaLobby.constantPool[17]] = ArenaLobby.constantPool[87] ^ ArenaLobby.constantPool[88];
		ArenaLobby.indexValues[ArenaLobby.constantPool[18]] = ArenaLobby.constantPool[89] ^ ArenaLobby.constantPool[90];
		ArenaLobby.indexValues[ArenaLobby.constantPool[19]] = ArenaLobby.constantPool[52] ^ ArenaLobby.constantPool[38];
		ArenaLobby.indexValues[ArenaLobby.constantPool[20]] = (ArenaLobby.constantPool[91] + ArenaLobby.constantPool[92] - ArenaLobby.constantPool[93] + ArenaLobby.constantPool[94]) ^ (ArenaLobby.constantPool[43] + ArenaLobby.constantPool[73] - ArenaLobby.constantPool[95] + ArenaLobby.constantPool[96]);
		ArenaLobby.indexValues[ArenaLobby.constantPool[21]] = ArenaLobby.constantPool[8] ^ ArenaLobby.constantPool[97] ^ (ArenaLobby.constantPool[60] ^ ArenaLobby.constantPool[28]);
		ArenaLobby.indexValues[ArenaLobby.constantPool[22]] = ArenaLobby.constantPool[98] ^ ArenaLobby.constantPool[99];
		ArenaLobby.indexValues[ArenaLobby.constantPool[23]] = ArenaLobby.constantPool[45] ^ ArenaLobby.constantPool[59];
		ArenaLobby.indexValues[ArenaLobby.constantPool[24]] = ArenaLobby.constantPool[100] ^ ArenaLobby.constantPool[74];
		// This slot sizes decodedStrings, so it must exceed every position written in
		// initDecodedStrings.
		ArenaLobby.indexValues[ArenaLobby.constantPool[3]] = ArenaLobby.constantPool[28] ^ ArenaLobby.constantPool[101] ^ (ArenaLobby.constantPool[102] ^ ArenaLobby.constantPool[103]);
	}

	// Second-stage strings, decoded with algorithm names taken from the first stage
	private static void initDecodedStrings() {
		// Each entry is decoded from a pair of encodedStrings values: the first is the Base64
		// payload and the second the key text. The pairs must stay aligned with the helper each
		// line calls.
		ArenaLobby.decodedStrings = new String[ArenaLobby.indexValues[ArenaLobby.constantPool[3]]];
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[0]]] = xorDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[4]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[5]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[1]]] = cipherDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[6]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[7]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[2]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[8]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[9]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[4]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[10]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[11]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[5]]] = xorDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[12]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[13]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[6]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[14]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[15]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[7]]] = cipherDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[16]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[17]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[8]]] = xorDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[18]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[19]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[9]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[20]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[21]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[10]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[22]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[23]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[11]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[24]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[3]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[12]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[25]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[26]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[13]]] = cipherDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[27]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[28]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[14]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[29]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[30]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[15]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[31]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[32]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[16]]] = xorDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[33]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[34]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[17]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[35]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[36]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[18]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[37]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[38]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[19]]] = xorDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[39]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[40]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[20]]] = cipherDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[41]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[42]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[21]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[43]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[44]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[22]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[45]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[46]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[23]]] = truncatedKeyDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[47]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[48]]);
		ArenaLobby.decodedStrings[ArenaLobby.indexValues[ArenaLobby.constantPool[24]]] = cipherDecode(ArenaLobby.encodedStrings[ArenaLobby.constantPool[49]], ArenaLobby.encodedStrings[ArenaLobby.constantPool[50]]);
	}

	/**
	 * Base64-decodes the payload to UTF-8 text, then XORs each character with the key character at
	 * the same position modulo the key length. A three-character key applies key characters 0, 1,
	 * 2, 0, 1 to a five-character payload. The counter and loop start come from indexValues, so
	 * this helper is only called after initIndexValues.
	 */
	private static String xorDecode(String s, final String s2) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = ArenaLobby.indexValues[ArenaLobby.constantPool[0]];
		final char[] charArray2 = s.toCharArray();
		for (int length = charArray2.length, i = ArenaLobby.indexValues[ArenaLobby.constantPool[0]]; i < length; ++i) {
			final char c = charArray2[i];
			// XOR with the same key character undoes itself: 'a' (0x61) XOR 'b' (0x62) gives 0x03,
			// and 0x03 XOR 0x62 gives 'a' again.
			sb.append((char)(c ^ charArray[n % charArray.length]));
			++n;
		}
		return String.valueOf(sb);
	}

	/**
	 * Same cycling XOR as xorDecode, but starting from constantPool[0], which is 0, so it works
	 * during initEncodedStrings before indexValues exists.
	 */
	private static String xorDecodeBootstrap(String s, final String s2) {
		s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		int n = ArenaLobby.constantPool[0];
		final char[] charArray2 = s.toCharArray();
		for (int length = charArray2.length, i = ArenaLobby.constantPool[0]; i < length; ++i) {
			final char c = charArray2[i];
			sb.append((char)(c ^ charArray[n % charArray.length]));
			++n;
		}
		return String.valueOf(sb);
	}

	/**
	 * Hashes the key text with MessageDigest, uses the whole digest as the key bytes, runs the
	 * Base64-decoded payload through the Cipher, and reads the output as UTF-8. Any exception is
	 * printed and turns into a null result instead of stopping class initialization.
	 */
	private static String cipherDecodeBootstrap(final String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			// The operation mode comes from constantPool[2] because indexValues is not yet built
			// when the bootstrap decoders run.
			cipher.init(ArenaLobby.constantPool[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Works like cipherDecodeBootstrap but names the DES algorithm directly. Arrays.copyOf cuts
	 * the digest to constantPool[9] bytes, or pads it with zeros if shorter, before it becomes the
	 * key.
	 */
	private static String desDecodeBootstrap(final String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ArenaLobby.constantPool[9]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(ArenaLobby.constantPool[2], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Later-stage counterpart of cipherDecodeBootstrap. The digest, key and cipher algorithm names
	 * come from encodedStrings and the mode from indexValues, so it works only after both tables
	 * are filled. A failure is printed and yields null, leaving that decodedStrings slot null.
	 */
	private static String cipherDecode(final String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(ArenaLobby.encodedStrings[ArenaLobby.constantPool[0]]).digest(s2.getBytes(StandardCharsets.UTF_8)), ArenaLobby.encodedStrings[ArenaLobby.constantPool[1]]);
			final Cipher cipher = Cipher.getInstance(ArenaLobby.encodedStrings[ArenaLobby.constantPool[2]]);
			cipher.init(ArenaLobby.indexValues[ArenaLobby.constantPool[2]], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Hashes the key text, cuts the digest to the length held in indexValues via Arrays.copyOf,
	 * and runs the payload through a Cipher whose algorithm names are taken from encodedStrings. A
	 * failure is printed and returns null, which leaves the matching decodedStrings entry null.
	 */
	private static String truncatedKeyDecode(final String s, final String s2) {
		try {
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(ArenaLobby.encodedStrings[ArenaLobby.constantPool[78]]).digest(s2.getBytes(StandardCharsets.UTF_8)), ArenaLobby.indexValues[ArenaLobby.constantPool[9]]), ArenaLobby.encodedStrings[ArenaLobby.constantPool[107]]);
			final Cipher cipher = Cipher.getInstance(ArenaLobby.encodedStrings[ArenaLobby.constantPool[60]]);
			cipher.init(ArenaLobby.indexValues[ArenaLobby.constantPool[2]], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
