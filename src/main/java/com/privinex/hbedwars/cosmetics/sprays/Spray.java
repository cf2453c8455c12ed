/*
 * Holds a purchasable spray: an id, a price, a permission flag and the MapView whose image it
 * shows. draw places that map into an item frame. isFree compares the price against a threshold in
 * flags, which is derived from the length of a decrypted string. The static initializer must fill
 * intConstants, then sprayConstants, then flags. Each step indexes or reads the previous one, and
 * both decrypt helpers read intConstants for the cipher mode and DES key length.
 */
package com.privinex.hbedwars.cosmetics.sprays;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Material;
import org.bukkit.entity.ItemFrame;
import org.bukkit.inventory.ItemStack;
import org.bukkit.map.MapView;

public class Spray {

	private static boolean isLessOrEqual(int a, int b) {
		return a <= b;
	}

	private static int[] flags;
	private static int[] intConstants;
	private static boolean isLessThan(int a, int b) {
		return a < b;
	}

	// Decodes a Base64 Blowfish-encrypted string using an MD5-derived key.
	private static String decryptBlowfish(String s, String s2) {
		// The key is the 16-byte MD5 digest of the second argument. Any failure is printed and
		// yields null.
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
					.digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher instance = Cipher.getInstance("Blowfish");
			instance.init(intConstants[2], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private final String id;
	private final int price;
	private static String[] sprayConstants;
	private final boolean permission;
	private final MapView mapView;

	static {
		initIntConstants();
		initStringConstants();
		initFlags();
	}

	/**
	 * Returns true when a < b, because intConstants[0] is 1 and only its low bit is kept.
	 * Otherwise it returns the low bit of intConstants[1].
	 */
	private static boolean compareLessThan(int a, int b) {
		int result;
		if (isLessThan(a, b)) {
			result = intConstants[0];
			"".length();
			if ("   ".length() != "   ".length())
				return ((" ".length() & (" ".length() ^ -" ".length())) & 1) != 0;
		} else {
			result = intConstants[1];
		}
		return (result & 1) != 0;
	}

	/**
	 * No argument is checked, so a null mapView fails only when draw is called.
	 */
	public Spray(String id, int price, boolean permission, MapView mapView) {
		this.id = id;
		this.price = price;
		this.permission = permission;
		this.mapView = mapView;
	}

	public String getId() {
		return id;
	}

	public int getPrice() {
		return price;
	}

	public boolean isPermission() {
		return permission;
	}

	public MapView getMapView() {
		return mapView;
	}

	/**
	 * Forces the closest scale, then hands the frame a MAP item whose durability is set to this
	 * view's id, which selects the map the item displays.
	 */
	public void draw(ItemFrame frame) {
		mapView.setScale(MapView.Scale.CLOSEST);
		ItemStack item = new ItemStack(Material.MAP);
		item.setDurability(mapView.getId());
		frame.setItem(item);
	}

	public boolean isFree() {
		int result;
		// The threshold is flags[intConstants[1]], the length of a decrypted string. When price is
		// below it, the low bit of that length decides the result. Otherwise the low bit of
		// flags[intConstants[0]] decides.
		if (isNonZero(compareLessThan(price, flags[intConstants[1]]) ? 1 : 0)) {
			result = flags[intConstants[1]];
			sprayConstants[intConstants[0]].length();
			"".length();
			// Taken only when one decrypted string is no longer than another. It returns the low
			// bit of a fixed integer expression combined with a third decrypted string's length.
			if (isLessOrEqual(sprayConstants[intConstants[2]].length(), sprayConstants[intConstants[8]].length())) {
				return ((intConstants[9] + intConstants[4] - intConstants[10] + intConstants[11]
						^ intConstants[12] + intConstants[13] - intConstants[14] + intConstants[15])
						& (intConstants[16] + intConstants[17] - intConstants[18] + intConstants[19]
								^ intConstants[20] + intConstants[16] - intConstants[21] + intConstants[19]
								^ -sprayConstants[intConstants[22]].length())
						& 1) != 0;
			}
		} else {
			result = flags[intConstants[0]];
		}
		return (result & 1) != 0;
	}

	private static void initIntConstants() {
		// Holds 25 slots, so indexes 0 through 24 are valid. Slot 23 sizes the string table, and
		// slot 24 sets the DES key length.
		intConstants = new int[25];
		intConstants[0] = " ".length();
		intConstants[1] = ((0x8E ^ 0x81 ^ (0x2A ^ 0x8)) & (0x8D ^ 0xBC ^ (0x28 ^ 0x34) ^ -" ".length()));
		// This is 2, which Cipher reads as decrypt mode. It also sizes the flags array.
		intConstants[2] = "  ".length();
		intConstants[3] = (0x91 ^ 0x9B);
		intConstants[4] = (0x52 ^ 0x4D);
		intConstants[5] = (0xDF ^ 0xC6) + (142 + 2 - 119 + 127) - (0x60 ^ 0x6A) + (0x53 ^ 0x56);
		intConstants[6] = (29 + 75 - 78 + 159);
		// This is -1.
		intConstants[7] = -" ".length();
		intConstants[8] = "   ".length();
		intConstants[9] = (0xF1 ^ 0x9F) + (0x92 ^ 0xB8) - (0x2F ^ 0x49) + (0x92 ^ 0xC3);
		intConstants[10] = (0xC3 ^ 0x9E) + (0x94 ^ 0x89) - (0x9E ^ 0xC3) + (0xD1 ^ 0xA3);
		intConstants[11] = (0x96 ^ 0xAC) + (0xA8 ^ 0xC2) - (0x75 ^ 0x10) + (0xF7 ^ 0xB5);
		intConstants[12] = (0x2D ^ 0xB) ^ (0x59 ^ 0x4B);
		intConstants[13] = (98 + 91 - 167 + 198) ^ (105 + 107 - 114 + 44);
		intConstants[14] = 0x10 ^ 0x30 ^ (0x4C ^ 0x1C);
		intConstants[15] = (126 + 30 - 141 + 158);
		intConstants[16] = (0x3E ^ 0x28);
		intConstants[17] = 0x32 ^ 0x1 ^ (0x3A ^ 0x40);
		intConstants[18] = -(0x42 ^ 0x14 ^ (0xDB ^ 0x94));
		intConstants[19] = (54 + 71 - 79 + 87);
		intConstants[20] = (0xFD ^ 0x95) + " ".length() - (0x1B ^ 0x4) + (0x62 ^ 0x22);
		intConstants[21] = (180 + 62 - 234 + 215) ^ (43 + 125 - 82 + 78);
		intConstants[22] = (0x87 ^ 0x83);
		intConstants[23] = (0xAE ^ 0xAB);
		intConstants[24] = (0xAA ^ 0xA2);
	}

	private static void initFlags() {
		flags = new int[intConstants[2]];
		// Reads a decrypted string, so initStringConstants must already have run. A null
		// decryption would throw here while the class loads.
		flags[intConstants[1]] = sprayConstants[intConstants[1]].length();
		flags[intConstants[0]] = (intConstants[3] ^ intConstants[4])
				& (intConstants[5] ^ intConstants[6] ^ intConstants[7]);
	}

	private static void initStringConstants() {
		// Every index written below must stay under intConstants[23], or the class fails to load.
		sprayConstants = new String[intConstants[23]];
		sprayConstants[intConstants[1]] = decryptBlowfish("JEryUTt5dHo=", "wDaxy");
		sprayConstants[intConstants[0]] = decryptBlowfish("lqqw/9VMLT4=", "iQsat");
		sprayConstants[intConstants[2]] = decryptBlowfish("94OkNvHnFMc=", "EImfw");
		sprayConstants[intConstants[8]] = decryptBlowfish("6SPr/jCX2BE=", "obVJv");
		sprayConstants[intConstants[22]] = decryptDes("iRWLjCP0ESQ=", "dGIjJ");
	}

	// Decodes a Base64 DES-encrypted string using a truncated MD5-derived key.
	private static String decryptDes(String s, String s2) {
		try {
			// The MD5 digest is truncated to intConstants[24] bytes before it serves as the DES
			// key. Any failure is printed and yields null.
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("MD5")
							.digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[24]),
					"DES");
			Cipher instance = Cipher.getInstance("DES");
			instance.init(intConstants[2], secretKeySpec);
			return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
