/*
 * A kill effect that spawns an armor stand at the victim's spot wearing a custom head built from
 * the victim's name, tags it with this effect's id, and schedules a synchronous repeating task
 * that lifts and turns the stand until a countdown drops below zero or the stand dies. The task
 * then cancels itself, drops its entry from the per-victim map and removes the stand. Every number
 * and string the effect reads comes from static tables that class initialization builds in a fixed
 * order, each step indexing tables filled before it. The nested abstract task class holds its own
 * tables, which the anonymous task reads.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class KillEffectHeadRocket extends KillEffect {

	/**
	 * Owning plugin, used for the metadata owner, the head helper and the scheduler.
	 */
	private final BedWars plugin;
	/**
	 * Maps each victim to the scheduler id of its running rocket; a second kill of the same player
	 * replaces the earlier id in the map.
	 */
	private final HashMap<Player, Integer> task;

	/**
	 * Name, id and enabled flag go to KillEffect; the id later becomes the metadata value on the
	 * spawned stand.
	 */
	public KillEffectHeadRocket(BedWars bedWars, String name, int id, boolean enabled) {
		super(name, id, enabled);
		this.plugin = bedWars;
		task = new HashMap<>();
	}

	/**
	 * Tables filled once by the static block: integer constants, strings decoded with them,
	 * integer values derived from both, then strings decoded with the values.
	 */
	private static int[] intValues;

	private static String[] stringValues;

	private static int[] intConstants;

	private static String[] stringConstants;

	static {
		// The order is required: initStringConstants indexes intConstants, initIntValues reads
		// lengths of stringConstants, and initStringValues calls decodeXor and decryptKeyed, which
		// read intValues.
		initIntConstants();
		initStringConstants();
		initIntValues();
		initStringValues();
	}

	private static boolean isLessThan(int x, int y) {
		return x < y;
	}

	/**
	 * The true branch returns the low bit of intConstants[1], the length of a one-character
	 * string, so 1 and true; the false branch returns the low bit of intConstants[0].
	 */
	private static boolean lessThan(int x, int y) {
		int result;
		if (isLessThan(x, y)) {
			result = intConstants[1];
			"".length();
			if (null != null) {
				return ((0xd ^ 0x59) & ~(0x30 ^ 0x64) & 1) != 0;
			}
		} else {
			result = intConstants[0];
		}
		return (result & 1) != 0;
	}

	private static boolean isNonZero(int x) {
		return x != 0;
	}

	private static boolean notEqual(int x, int y) {
		return x != y;
	}

	/**
	 * Slots 1 to 3 are the lengths of one-, two- and three-space strings, so 1, 2 and 3; slot 22
	 * is -1, and slot 23 is -1 masked with 0x7fffffff, giving Integer.MAX_VALUE.
	 */
	private static void initIntConstants() {
		intConstants = new int[34];
		intConstants[0] = (0x6b ^ 0x58 ^ (0x97 ^ 0xac)) & (62 + 94 - 17 + 16 ^ 29 + 76 - 22 + 64 ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 0xae ^ 0xab;
		intConstants[5] = 0x42 ^ 0x7a ^ (0xd6 ^ 0xb2);
		intConstants[6] = 0xa ^ 0x4b;
		intConstants[7] = 42 + 99 - 19 + 18 ^ 51 + 124 - 126 + 133;
		intConstants[8] = 132 + 122 - 159 + 52 ^ 72 + 58 - 20 + 52;
		intConstants[9] = 22 + 168 - -9 + 17 ^ 27 + 121 - 56 + 45;
		intConstants[10] = 0xec ^ 0x99;
		intConstants[11] = 123 + 160 - 249 + 196 ^ 21 + 51 - -56 + 15;
		intConstants[12] = 0x69 ^ 0x5b;
		intConstants[13] = ((0xac ^ 0xa5) & ~(0x1a ^ 0x13)) + (0x96 ^ 0x8d) - -(0x3d ^ 0x6a) + (0x98 ^ 0x85);
		intConstants[14] = 0x40 ^ 5;
		intConstants[15] = 73 + 68 - 0 + 23;
		intConstants[16] = 0xcf ^ 0xa1;
		intConstants[17] = 0x25 ^ 0x3f;
		intConstants[18] = 0xff ^ 0xbe ^ (0x87 ^ 0xb0);
		intConstants[19] = 0x12 ^ 0x5c ^ (0xa4 ^ 0xb4);
		intConstants[20] = 0x40 ^ 0x13;
		intConstants[21] = 0x5e ^ 0x74 ^ (0xa1 ^ 0x8f);
		intConstants[22] = -" ".length();
		intConstants[23] = -" ".length() & (~0 & 0x7fffffff);
		intConstants[24] = 0x7b ^ 0x7d;
		intConstants[25] = 0x42 ^ 0x4a;
		intConstants[26] = 26 + 47 - -108 + 13 ^ 182 + 113 - 106 + 8;
		intConstants[27] = 0xfa ^ 0xba ^ (0x39 ^ 0x70);
		intConstants[28] = 0x39 ^ 0x33;
		intConstants[29] = 0x26 ^ 0x2d;
		intConstants[30] = 0xc3 ^ 0xb9 ^ (0x3a ^ 0x4c);
		intConstants[31] = 0x85 ^ 0x88;
		intConstants[32] = 0xe ^ 0x53 ^ (0x48 ^ 0x1b);
		intConstants[33] = 0x42 ^ 0x4d;
	}

	private static void initStringConstants() {
		// The array length and every slot index come from intConstants, so this must run after
		// initIntConstants.
		stringConstants = new String[intConstants[33]];
		stringConstants[intConstants[0]] = decryptDesKeyed("", "");
		stringConstants[intConstants[1]] = decodeXorAlt("", "");
		stringConstants[intConstants[2]] = decryptDesKeyed("", "");
		stringConstants[intConstants[3]] = decodeXorAlt("", "");
		stringConstants[intConstants[21]] = decryptDesDefault("", "");
		stringConstants[intConstants[4]] = decryptDesKeyed("", "");
		stringConstants[intConstants[24]] = decryptDesDefault("", "");
		stringConstants[intConstants[26]] = decryptDesDefault("", "");
		stringConstants[intConstants[25]] = decryptDesDefault("", "");
		stringConstants[intConstants[27]] = decryptDesKeyed("", "");
		stringConstants[intConstants[28]] = decryptDesKeyed("", "");
		stringConstants[intConstants[29]] = decryptDesDefault("", "");
		stringConstants[intConstants[30]] = decodeXorAlt("", "");
		stringConstants[intConstants[31]] = decryptDesKeyed("", "");
		stringConstants[intConstants[32]] = decryptDesKeyed("", "");
	}

	private static void initIntValues() {
		// Slot 2 is intConstants[22] & intConstants[23], that is -1 & Integer.MAX_VALUE, so
		// Integer.MAX_VALUE, later used as the stand's no-damage ticks.
		intValues = new int[intConstants[4]];
		intValues[intConstants[0]] = (intConstants[5] + intConstants[6] - intConstants[7] + intConstants[8]
				^ intConstants[9] + intConstants[10] - intConstants[11] + intConstants[12]) & (intConstants[13]
				+ intConstants[14] - intConstants[15] + intConstants[16]
				^ intConstants[17] + intConstants[18] - intConstants[19] + intConstants[20]
				^ -stringConstants[intConstants[21]].length());
		intValues[intConstants[1]] = stringConstants[intConstants[4]].length();
		intValues[intConstants[2]] = intConstants[22] & intConstants[23];
		intValues[intConstants[3]] = stringConstants[intConstants[24]].length();
		intValues[intConstants[21]] = intConstants[25] ^ intConstants[0];
	}

	private static void initStringValues() {
		// The array size is the length of a string from stringConstants, taken through intValues;
		// slot 0 later serves as the metadata key and slot 1 feeds the custom head.
		stringValues = new String[intValues[intConstants[3]]];
		stringValues[intValues[intConstants[0]]] = decodeXor(stringConstants[intConstants[28]], stringConstants[intConstants[29]]);
		stringValues[intValues[intConstants[1]]] = decryptKeyed(stringConstants[intConstants[30]], stringConstants[intConstants[31]]);
	}

	private static String decodeXor(String data, String key) {
		// Base64-decodes the input and reads the bytes as UTF-8, then XORs each char with the key,
		// cycling through it: with a 3-char key, data index 4 uses keyChars[1].
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		// Starts both counters from intValues, so this works only once initIntValues has run.
		int charIndex = intValues[intConstants[0]];
		char[] dataChars = data.toCharArray();
		int length = dataChars.length;
		int i = intValues[intConstants[0]];
		while (isNonZero(lessThan(i, length) ? 1 : 0)) {
			char c = dataChars[i];
			builder.append((char) (c ^ keyChars[charIndex % keyChars.length]));
			stringConstants[intConstants[0]].length();
			charIndex++;
			i++;
			stringConstants[intConstants[1]].length();
			"".length();
			// Returns null partway through when the two compared table strings differ in length;
			// otherwise the loop covers the whole input.
			if (notEqual(-stringConstants[intConstants[2]].length(), -stringConstants[intConstants[3]].length())) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	/**
	 * Same cyclic XOR as decodeXor, but reads only intConstants, so it can run during
	 * initStringConstants before intValues exists.
	 */
	private static String decodeXorAlt(String data, String key) {
		data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keyChars = key.toCharArray();
		int charIndex = intConstants[0];
		char[] dataChars = data.toCharArray();
		int length = dataChars.length;
		int i = intConstants[0];
		while (isLessThan(i, length)) {
			char c = dataChars[i];
			builder.append((char) (c ^ keyChars[charIndex % keyChars.length]));
			"".length();
			charIndex++;
			i++;
			"".length();
			if (null != null) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	private static String decryptDesKeyed(String data, String key) {
		try {
			// The key text is hashed, the digest cut or zero-padded by Arrays.copyOf to
			// intConstants[25] bytes, and used as a DES key; mode intConstants[2] is 2, the value
			// of Cipher.DECRYPT_MODE.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[25]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure, from lookup to padding, prints its trace and yields null, which then
			// sits in the table slot.
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptDesDefault(String data, String key) {
		try {
			// Unlike decryptDesKeyed, the whole digest becomes the key with no truncation.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Algorithm names and mode are taken from the decoded string table.
	private static String decryptKeyed(String data, String key) {
		try {
			// Needs stringConstants and intValues filled, which holds because initStringValues is
			// the last initializer; the digest is cut to intValues[intConstants[21]] bytes and the
			// mode is intValues[intConstants[3]].
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringConstants[intConstants[26]])
					.digest(key.getBytes(StandardCharsets.UTF_8)), intValues[intConstants[21]]),
					stringConstants[intConstants[25]]);
			Cipher cipher = Cipher.getInstance(stringConstants[intConstants[27]]);
			cipher.init(intValues[intConstants[3]], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Builds the rocket for one kill; the killer argument is not read.
	 */
	@Override
	public void execute(Player victim, Player killer) {
		// Cloning keeps the victim's own Location unchanged by the edits below.
		Location location = victim.getLocation().clone().add(0.0, 0.0, 0.0);
		// A fixed starting yaw makes every rocket begin its spin from the same heading.
		location.setYaw(0.0F);
		ArmorStand armorStand = location.getWorld().spawn(location.clone(), ArmorStand.class);
		// Stores this effect's id on the stand under the first decoded string, so the stand
		// carries its origin.
		armorStand.setMetadata(stringValues[intValues[intConstants[0]]], new FixedMetadataValue(plugin, getId()));
		armorStand.setMarker(intValues[intConstants[1]] != 0);
		// The helmet comes from the plugin's head helper, given the second decoded string and the
		// victim's name twice.
		armorStand.setHelmet(plugin.getUtil()
				.getCustomHead(stringValues[intValues[intConstants[1]]], victim.getName(),
				intValues[intConstants[0]], victim.getName()));
		armorStand.setNoDamageTicks(intValues[intConstants[2]]);
		// These five flags all take the same table value.
		armorStand.setBasePlate(intValues[intConstants[0]] != 0);
		armorStand.setCustomNameVisible(intValues[intConstants[0]] != 0);
		armorStand.setArms(intValues[intConstants[0]] != 0);
		armorStand.setVisible(intValues[intConstants[0]] != 0);
		armorStand.setGravity(intValues[intConstants[0]] != 0);
		// Added whole on each run, so the stand climbs 0.2 blocks per run: after 10 runs it is 2
		// blocks above the start.
		Vector velocity = new Vector(0.0, 0.2, 0.0);
		// Moves the head upward and spins it every tick until the duration runs out or the stand dies.
		final int[] id = new int[1];
		// Delay and period are both 0L; the returned id goes into id[0] and the map in one
		// expression.
		task.put(victim, id[0] = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new KillEffectHeadRocketTask() {
			// Inside this class the inherited static intValues, intConstants and stringConstants
			// of KillEffectHeadRocketTask hide the outer class's fields of the same names, so
			// these start values come from the task tables.
			int duration = intValues[intConstants[1]];
			int yaw = intValues[intConstants[4]];

			@Override
			public void run() {
				// Stops once the countdown is negative or the stand is dead, whichever comes
				// first.
				if (!isNonZero(checkNotNegative(duration) ? 1 : 0)
						|| isNonZero(toBoolean(armorStand.isDead() ? 1 : 0) ? 1 : 0)) {
					KillEffectHeadRocket.this.plugin.getServer().getScheduler()
							.cancelTask(id[0]);
					// The two-argument remove drops the entry only if it still holds this task's
					// id, so a newer rocket for the same victim keeps its entry.
					KillEffectHeadRocket.this.task.remove(victim, id[0]);
					stringConstants[intConstants[4]].length();
					armorStand.remove();
				}
				// Rebuilds the location from current coordinates with the yaw advanced by the yaw
				// step and the pitch kept, so after n runs the heading has turned n times that
				// step.
				Location next = new Location(armorStand.getWorld(),
						armorStand.getLocation().getX(),
						armorStand.getLocation().getY(),
						armorStand.getLocation().getZ(),
						armorStand.getLocation().getYaw() + yaw,
						armorStand.getLocation().getPitch());
				next.add(velocity);
				stringConstants[intConstants[9]].length();
				armorStand.teleport(next);
				stringConstants[intConstants[0]].length();
				// The step also comes from the task tables, so the number of runs is the start
				// value divided by the step, plus one.
				duration -= intValues[intConstants[9]];
			}
		}, 0L, 0L));
		stringConstants[intConstants[32]].length();
	}

    /**
     * The tables and helper methods of the repeating task in execute. An anonymous class may
     * not declare static members under Java 8, so they live in this superclass of it.
     */
    abstract static class KillEffectHeadRocketTask implements Runnable {
        /**
         * Declared static so the anonymous subclass can inherit them; the static block fills them
         * on first use of the class.
         */
        static int[] intValues;

        static String[] stringConstants;

        static int[] intConstants;

        static {
            // Same dependency order as the outer class: initIntValues reads a stringConstants
            // length.
            initIntConstants();
            initStringConstants();
            initIntValues();
        }

        /**
         * Non-zero input returns the low bit of intConstants[4], which is 1, so true; zero input
         * returns the low bit of intConstants[1].
         */
        static boolean toBoolean(int value) {
            int result;
            if (isNonZero(value)) {
                result = intConstants[4];
                "".length();
                if ("   ".length() == "  ".length()) {
                    return ((0xf ^ 0x2d) & ~(0x93 ^ 0xb1) & 1) != 0;
                }
            } else {
                result = intConstants[1];
            }
            return (result & 1) != 0;
        }

        static void initStringConstants() {
            // Size and indices come from intConstants, so initIntConstants must run first.
            stringConstants = new String[intConstants[10]];
            stringConstants[intConstants[1]] = decryptDesDefault("", "");
            stringConstants[intConstants[4]] = decodeXor("", "");
            stringConstants[intConstants[9]] = decryptDesDefault("", "");
            stringConstants[intConstants[0]] = decryptDesKeyed("", "");
        }

        static String decryptDesDefault(String data, String key) {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                // intConstants[9] is the length of a two-space string, 2, the value of
                // Cipher.DECRYPT_MODE.
                cipher.init(intConstants[9], secretKey);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(data.getBytes(StandardCharsets.UTF_8))),
                        StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        static boolean isNonZero(int x) {
            return x != 0;
        }

        static void initIntConstants() {
            intConstants = new int[12];
            // Slots 0, 4 and 9 are the lengths of three-, one- and two-space strings: 3, 1 and 2.
            intConstants[0] = "   ".length();
            intConstants[1] = (0xdc ^ 0xb9 ^ (0x88 ^ 0xa6)) & (0x55 ^ 0x10 ^ (0xa2 ^ 0xac) ^ -" ".length());
            intConstants[2] = 0x5d ^ 0x1e ^ (0xcc ^ 0xb9);
            intConstants[3] = 0xa8 ^ 0xb6;
            intConstants[4] = " ".length();
            intConstants[5] = -(~0x11c & 0xf7f);
            intConstants[6] = -(28 + 37 - 52 + 132) & (~0x2000 & 0x7efa);
            intConstants[7] = -(~0x40c6 & 0x4ed7);
            intConstants[8] = -(~0x4f0a & 0x6f8b) & (~0 & 0x7fff);
            intConstants[9] = "  ".length();
            intConstants[10] = 0x37 ^ 0x33;
            intConstants[11] = 0x24 ^ 0x2c;
        }

        /**
         * Same low-bit scheme as toBoolean: non-negative input gives true from intConstants[4],
         * negative input gives the low bit of intConstants[1].
         */
        static boolean checkNotNegative(int value) {
            int result;
            if (isNonNegative(value)) {
                result = intConstants[4];
                "".length();
                if (((0xa4 ^ 0xba) & ~(0x2a ^ 0x34)) != 0) {
                    return ((0xb1 ^ 0x9c) & ~(0x2b ^ 6) & ~((0x97 ^ 0xc6) & ~(0x2d ^ 0x7c)) & 1) != 0;
                }
            } else {
                result = intConstants[1];
            }
            return (result & 1) != 0;
        }

        static String decryptDesKeyed(String data, String key) {
            try {
                // The hashed key is cut or zero-padded to intConstants[11] bytes for the DES key.
                SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)),
                        intConstants[11]), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(intConstants[9], secretKey);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(data.getBytes(StandardCharsets.UTF_8))),
                        StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        static boolean isLessThan(int x, int y) {
            return x < y;
        }

        /**
         * Cyclic XOR after Base64 and UTF-8 decoding, with both counters starting at
         * intConstants[1].
         */
        static String decodeXor(String data, String key) {
            data = new String(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            char[] keyChars = key.toCharArray();
            int charIndex = intConstants[1];
            char[] dataChars = data.toCharArray();
            int length = dataChars.length;
            int i = intConstants[1];
            while (isLessThan(i, length)) {
                char c = dataChars[i];
                builder.append((char) (c ^ keyChars[charIndex % keyChars.length]));
                "".length();
                charIndex++;
                i++;
                "".length();
                if (" ".length() <= 0) {
                    return null;
                }
            }
            return String.valueOf(builder);
        }

        static boolean isNonNegative(int x) {
            return x >= 0;
        }

        static void initIntValues() {
            // Three slots: slot 1 is used as the countdown's start, slot 4 as the yaw step per
            // run, and slot 2, the length of a decoded string, as the countdown step.
            intValues = new int[intConstants[0]];
            intValues[intConstants[1]] = intConstants[2] ^ intConstants[3];
            intValues[intConstants[4]] = -(intConstants[5] & intConstants[6]) & (intConstants[7] & intConstants[8]);
            intValues[intConstants[9]] = stringConstants[intConstants[1]].length();
        }
    }
}
