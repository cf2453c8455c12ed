/*
 * Holds one heal pool per team and, on each run, makes every pool show particles to its team's
 * players at spots picked once around the team respawn. Pools are added through the exposed list
 * and dropped by world name through remove. HealPool resolves its particle name once, on class
 * load, through a chain of static helpers that Base64-decode and then decrypt or XOR strings.
 */
package com.privinex.hbedwars.arena.task;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.Arena;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import org.bukkit.Location;

public class HealPoolTask implements Runnable {

	@Getter
	private final List<HealPool> healPoolList = new ArrayList<>();

	/**
	 * Iterates over a copy so that removing from healPoolList inside forEach does not throw
	 * ConcurrentModificationException. The world name match ignores case.
	 */
	public void remove(String worldName) {
		new ArrayList<>(healPoolList).forEach(healPool -> {
			if (healPool.getLocation().getWorld().getName().equalsIgnoreCase(worldName)) {
				healPoolList.remove(healPool);
			}
		});
	}

	@Override
	public void run() {
		healPoolList.forEach(HealPool::execute);
	}

	public static class HealPool {

		// Particle name, kept encrypted
		private static final String PARTICLE = decryptString(decryptWithDigestKey("", ""), decryptDes("", ""));

		private final BedWars plugin;
		@Getter
		private final Location location;
		private final ArenaTeam arenaIsland;

		/**
		 * Filled only by the constructor and never changed afterwards.
		 */
		private final List<Location> locationList = new ArrayList<>();

		/**
		 * The pool is centred on the team respawn, and the arena's island radius sets the box it
		 * samples.
		 */
		public HealPool(BedWars plugin, Arena arena, ArenaTeam arenaIsland) {
			this.plugin = plugin;
			this.location = arenaIsland.getRespawn();
			this.arenaIsland = arenaIsland;

			int poolRadius = arena.getIslandRadius();
			Random random = new Random();

			// On each axis, Start is the larger and End the smaller block coordinate of respawn ±
			// radius. For example, respawn x 100.5 with radius 20 gives xStart 120 and xEnd 80.
			int xStart = Math.max(location.clone().add(poolRadius, 0, 0).getBlockX(),
					location.clone().subtract(poolRadius, 0, 0).getBlockX()),
					xEnd = Math.min(location.clone().add(poolRadius, 0, 0).getBlockX(),
							location.clone().subtract(poolRadius, 0, 0).getBlockX()),
					yStart = Math.max(location.clone().add(0, poolRadius, 0).getBlockY(),
							location.clone().subtract(0, poolRadius, 0).getBlockY()),
					yEnd = Math.min(location.clone().add(0, poolRadius, 0).getBlockY(),
							location.clone().subtract(0, poolRadius, 0).getBlockY()),
					zStart = Math.max(location.clone().add(0, 0, poolRadius).getBlockZ(),
							location.clone().subtract(0, 0, poolRadius).getBlockZ()),
					zEnd = Math.min(location.clone().add(0, 0, poolRadius).getBlockZ(),
							location.clone().subtract(0, 0, poolRadius).getBlockZ());

			// Raises the lower y bound by radius − 5. For example, respawn y 64 with radius 20
			// moves yEnd from 44 to 59.
			yEnd += poolRadius - 5;
			// In the loops below, End is inclusive and Start is exclusive, so spots lie on x from
			// xEnd to xStart − 1 and likewise for y and z.
			yStart -= poolRadius / decodeXor("", "").length();

			// Randomly pick about one block in 200 inside the box as a particle spot
			for (int x = xEnd; x < xStart; x++)
				for (int y = yEnd; y < yStart; y++)
					for (int z = zEnd; z < zStart; z++)
						if (random.nextInt(200) == 10)
							locationList.add(new Location(location.getWorld(), x, y, z));
		}

		public void execute() {
			// Sends one particle per stored spot to every team player, so each call costs players
			// × spots packets.
			arenaIsland.getPlayers().forEach(pl -> {
					for (Location location : locationList) {
						plugin.getNmsInterface().displayParticle(pl, location, PARTICLE, 0.0F, 0.0F, 0.0F, 0.0F, 0, 25D);
					}
			});
		}

		/**
		 * Hashes key, keeps the first 8 digest bytes as the key, and decrypts the Base64-decoded
		 * text. The algorithm names and the init mode are all taken from other helpers' results.
		 */
		private static String decryptString(String cipherText, String key) {
			try {
				SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(decryptDes("", ""))
						.digest(key.getBytes(StandardCharsets.UTF_8)), 8), decryptDes("", ""));
				Cipher cipher = Cipher.getInstance(decodeXor("", ""));
				cipher.init(decryptWithDigestKey("", "").length(), keySpec);
				return new String(cipher.doFinal(Base64.getDecoder()
						.decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		private static String decryptDes(String cipherText, String key) {
			try {
				// DES needs an 8-byte key, so the digest is truncated with Arrays.copyOf.
				SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
						.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(Cipher.DECRYPT_MODE, keySpec);
				return new String(cipher.doFinal(Base64.getDecoder()
						.decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		private static String decryptWithDigestKey(String cipherText, String key) {
			try {
				// Unlike the two helpers above, this one uses the whole digest as the key, without
				// truncating it.
				SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
						.digest(key.getBytes(StandardCharsets.UTF_8)), "");
				Cipher cipher = Cipher.getInstance("");
				cipher.init(Cipher.DECRYPT_MODE, keySpec);
				return new String(cipher.doFinal(Base64.getDecoder()
						.decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		private static String decodeXor(String text, String key) {
			text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
			StringBuilder result = new StringBuilder();
			char[] keyChars = key.toCharArray();
			int keyIndex = 0;
			for (char c : text.toCharArray()) {
				// The key repeats cyclically. With a 3-char key, the text char at index 4 is XORed
				// with keyChars[1].
				result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
				keyIndex++;
			}
			return String.valueOf(result);
		}

	}

}
