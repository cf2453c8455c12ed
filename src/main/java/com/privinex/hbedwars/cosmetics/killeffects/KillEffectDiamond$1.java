/*
 * Runs as a repeating scheduled task that, for one kill, drops a diamond at a fixed location on
 * each tick while its countdown lasts, then blows up and deletes every diamond it dropped and
 * cancels itself. Spawning and the random spread come from the enclosing KillEffectDiamond, and
 * the task shares that object's player-to-id map, removing its own entry when done. Static setup
 * fills an int table, then a string table, then a second int table built from both, and each step
 * reads the tables before it.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

class KillEffectDiamond$1 implements Runnable {
	/**
	 * Diamonds dropped by this task so far; run appends one per spawning tick and removes all of
	 * them from the world when the countdown ends.
	 */
	final List<Item> items;
	private static String[] strings;
	final Player player;
	final Location location;
	/**
	 * Two entries read by run: index 0 is 10 (24 ^ 82 ^ (132 ^ 196)), used as the starting
	 * duration and as the explosion effect's data; index 1 is both the per-tick step and the stop
	 * threshold.
	 */
	private static int[] derivedInts;
	final KillEffectDiamond outer;
	/**
	 * Countdown starting at derivedInts[0]; each tick lowers it by derivedInts[1], and spawning
	 * stops once it falls below that same value.
	 */
	int duration;
	// This task's own scheduler id, set by KillEffectDiamond.execute
	int id;
	private static int[] intConstants;

	static {
		// initDerivedInts indexes through intConstants and reads a decrypted string's length, so
		// it must run after both other initialisers.
		initIntConstants();
		initStrings();
		initDerivedInts();
	}

	// Base64-decodes the input and XORs it with the repeating key.
	private static String decryptXorBase64(String str, final String key) {
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder builder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		// Both counters start at intConstants[1], which is 0, and advance together, so a key "ab"
		// XORs input positions 0, 2 and 4 with 'a' and 1 and 3 with 'b'.
		int keyIndex = KillEffectDiamond$1.intConstants[1];
		final char[] chars = str.toCharArray();
		final int length = chars.length;
		int i = KillEffectDiamond$1.intConstants[1];
		while (isLessThan(i, length)) {
			final char c = chars[i];
			builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
			"".length();
			keyIndex++;
			i++;
			"".length();
			if (-"  ".length() >= 0) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	private static void initStrings() {
		KillEffectDiamond$1.strings = new String[KillEffectDiamond$1.intConstants[9]];
		KillEffectDiamond$1.strings[KillEffectDiamond$1.intConstants[1]] = decryptDesPadded("", "");
		KillEffectDiamond$1.strings[KillEffectDiamond$1.intConstants[6]] = decryptDes("", "");
		KillEffectDiamond$1.strings[KillEffectDiamond$1.intConstants[0]] = decryptDesPadded("", "");
		KillEffectDiamond$1.strings[KillEffectDiamond$1.intConstants[7]] = decryptDes("", "");
		KillEffectDiamond$1.strings[KillEffectDiamond$1.intConstants[8]] = decryptXorBase64("", "");
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	// Returns true when the first value is below the second.
	private static boolean isBelow(final int n, final int n2) {
		int flag;
		if (isLessThan(n, n2)) {
			flag = KillEffectDiamond$1.intConstants[6];
			"".length();
			if ("   ".length() != "   ".length()) {
				return ((0x20 ^ 0x38) & ~(0x53 ^ 0x4b) & 1) != 0;
			}
		} else {
			flag = KillEffectDiamond$1.intConstants[1];
		}
		return (flag & 1) != 0;
	}

	private static String decryptDes(final String s, final String key) {
		try {
			// The whole digest of the key string becomes the key, the cipher is set to mode
			// intConstants[0], which is 2, Cipher.DECRYPT_MODE, and the Base64-decoded input is
			// decrypted as UTF-8; any exception is printed and null returned.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(KillEffectDiamond$1.intConstants[0], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	KillEffectDiamond$1(final KillEffectDiamond killEffect, final Player player,
                        final Location location) {
		this.outer = killEffect;
		this.player = player;
		this.location = location;
		this.duration = KillEffectDiamond$1.derivedInts[KillEffectDiamond$1.intConstants[1]];
		this.items = new ArrayList<Item>();
	}

	@Override
	public void run() {
		// Once duration is below derivedInts[1] the effect ends; otherwise this tick spawns one
		// more diamond.
		if (isNonZero(isBelow(this.duration, KillEffectDiamond$1.derivedInts[KillEffectDiamond$1.intConstants[6]]) ? 1 : 0)) {
			this.outer.plugin.getServer().getScheduler().cancelTask(this.id);
			// Two-argument Map.remove deletes the entry only while it still maps this player to
			// this id, so a newer effect started by the same player keeps its entry.
			this.outer.task.remove(this.player, this.id);
			KillEffectDiamond$1.strings[KillEffectDiamond$1.intConstants[6]].length();
			this.items.forEach(i -> {
				// Each diamond gets a step-sound effect with diamond-block data, an explosion
				// sound at volume and pitch 1 and a large explosion effect before it is removed
				// from the world.
				i.getLocation().getWorld().playEffect(i.getLocation(), Effect.STEP_SOUND, XMaterial.DIAMOND_BLOCK.parseMaterial());
				i.getLocation().getWorld().playSound(i.getLocation(), XSound.ENTITY_GENERIC_EXPLODE.parseSound(), 1.0f, 1.0f);
				i.getLocation().getWorld().playEffect(i.getLocation(), Effect.EXPLOSION_LARGE, KillEffectDiamond$1.derivedInts[KillEffectDiamond$1.intConstants[1]]);
				i.remove();
			});
			KillEffectDiamond$1.strings[KillEffectDiamond$1.intConstants[0]].length();
			"".length();
			if (equalsZero(KillEffectDiamond$1.strings[KillEffectDiamond$1.intConstants[7]].length())) {
				return;
			}
		}
		else {
			// Drops a diamond at the fixed kill location, with x and z velocity each drawn on its
			// own from -0.25 up to 0.25.
			final Item item = this.outer.spawn(this.location, this.outer.random(-0.25, 0.25), this.outer.random(-0.25, 0.25));
			this.items.add(item);
			KillEffectDiamond$1.strings[KillEffectDiamond$1.intConstants[8]].length();
		}
		this.duration -= KillEffectDiamond$1.derivedInts[KillEffectDiamond$1.intConstants[6]];
	}

	private static void initIntConstants() {
		KillEffectDiamond$1.intConstants = new int[11];
		KillEffectDiamond$1.intConstants[0] = "  ".length();
		// Evaluates to 0: 218 ^ 184 is 98, 249 ^ 155 ^ -1 is ~98, and 98 & ~98 is 0; this zero is
		// the index and start value used throughout.
		KillEffectDiamond$1.intConstants[1] = (14 + 35 - -36 + 133 ^ 53 + 70 - -22 + 39)
				& (52 + 150 - 186 + 233 ^ 144 + 85 - 119 + 45 ^ -" ".length());
		KillEffectDiamond$1.intConstants[2] = 0x9b ^ 0x83;
		KillEffectDiamond$1.intConstants[3] = 66 + 55 - 36 + 158 ^ 46 + 156 - 100 + 59;
		KillEffectDiamond$1.intConstants[4] = 2 + 130 - 0 + 0;
		KillEffectDiamond$1.intConstants[5] = (0x76 ^ 0x29) + (0x5a ^ 0x43) - -(0x93 ^ 0x8a) + (0x53 ^ 0x60);
		KillEffectDiamond$1.intConstants[6] = " ".length();
		KillEffectDiamond$1.intConstants[7] = "   ".length();
		KillEffectDiamond$1.intConstants[8] = 0x26 ^ 0x1f ^ (0x60 ^ 0x5d);
		KillEffectDiamond$1.intConstants[9] = 0xd0 ^ 0xa2 ^ (0x21 ^ 0x56);
		KillEffectDiamond$1.intConstants[10] = 159 + 164 - 315 + 174 ^ 172 + 166 - 182 + 34;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static void initDerivedInts() {
		KillEffectDiamond$1.derivedInts = new int[KillEffectDiamond$1.intConstants[0]];
		KillEffectDiamond$1.derivedInts[KillEffectDiamond$1.intConstants[1]] = KillEffectDiamond$1.intConstants[2] ^ KillEffectDiamond$1.intConstants[3] ^ (KillEffectDiamond$1.intConstants[4] ^ KillEffectDiamond$1.intConstants[5]);
		KillEffectDiamond$1.derivedInts[KillEffectDiamond$1.intConstants[6]] = KillEffectDiamond$1.strings[KillEffectDiamond$1.intConstants[1]].length();
	}

	private static boolean equalsZero(final int i) {
		return i == 0;
	}

	private static String decryptDesPadded(final String s, final String key) {
		try {
			// Arrays.copyOf cuts the digest to intConstants[10] bytes, which is 8 (182 ^ 190), or
			// zero-pads it, giving the 8-byte key DES expects.
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), KillEffectDiamond$1.intConstants[10]), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(KillEffectDiamond$1.intConstants[0], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
