/*
 * Spawns a squid at a destroyed bed and lifts it every two server ticks with a particle trail,
 * rising further each step. Once a counter passes a limit, the squid is replaced by a firework
 * burst of random colors and removed. execute schedules the repeating task and stores its
 * scheduler ID in a map keyed by the bed location, which the task reads to cancel itself. All
 * numbers, metadata keys and particle names come from static tables filled at class load by
 * Base64-decoding strings and then XOR-ing or decrypting them with a cipher. Each table
 * initializer reads the tables filled before it, so the call order in both static blocks is
 * required.
 */
package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.util.Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Squid;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * A BedDestroy whose effect is the squid launch; name, count and wins go straight to the
 * superclass.
 */
public class BedDestroySquidMissile extends BedDestroy {
	
	/**
	 * Owner of the squid metadata and the scheduled task, and the source of the Util and NMS
	 * interface used for the firework and particles.
	 */
	private final BedWars plugin;
	/**
	 * Derived from intConstants and from lengths of decoded strings, so it is filled only after
	 * both of those tables.
	 */
	private static int[] intValues;
	private final Random random;
	/**
	 * Literal table filled first; every other initializer and decoder indexes through it, so the
	 * literal indices elsewhere are positions in this table.
	 */
	private static int[] intConstants;
	/**
	 * Decoded strings; initIntValues uses some only for their length, and decryptDesWithDigest
	 * uses others as algorithm names.
	 */
	private static String[] stringConstants;
	/**
	 * Holds the key under which execute tags each spawned squid.
	 */
	private static String[] metadataKeys;
	/**
	 * Bed location to scheduler task ID, so the running task can cancel itself; a second call with
	 * an equal Location replaces the stored ID.
	 */
	private final HashMap<Location, Integer> task;

	static {
		// The order matters: string decoding needs intConstants, intValues needs decoded string
		// lengths, and the metadata key needs both stringConstants and intValues.
		initIntConstants();
		initStringConstants();
		initIntValues();
		initMetadataKeys();
	}

	/**
	 * Base64-decodes s as UTF-8 text, then XORs each char with the key char at position n modulo
	 * the key length, cycling through the key; with a 3-char key, the fifth char (n = 4) uses key
	 * char 1.
	 */
	private static String decodeXor(String s, String s2) {
		s = new String(
				Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		final StringBuilder sbBuilder = new StringBuilder();
		final char[] charArray = s2.toCharArray();
		// n starts at the same table entry as j and advances with it, so text and key positions
		// stay aligned.
		int n = intConstants[0];
		final char[] charArray2 = s.toCharArray();
		for (int length = charArray2.length, j = intConstants[0]; isLess(j,
				length); ++j) {
			final char c = charArray2[j];
			sbBuilder.append(
					(char) (c ^ charArray[n % charArray.length]));
			"".length();
			++n;
			"".length();
			if (-" ".length() > 0) {
				return null;
			}
		}
		return String.valueOf(sbBuilder);
	}
	
	/**
	 * The map and Random are per instance, so each cosmetic instance tracks only the tasks it
	 * started.
	 */
	public BedDestroySquidMissile(final BedWars plugin, final String name, final int count, final boolean wins) {
		super(name, count, wins);
		this.plugin = plugin;
		this.task = new HashMap<>();
		this.random = new Random();
	}

	private static void initStringConstants() {
		// Slots are chosen through intConstants, so they are written in table order, not array
		// order.
		stringConstants = new String[intConstants[17]];
		stringConstants[intConstants[0]] = decryptEmpty(
				"", "");
		stringConstants[intConstants[1]] = decryptDes(
				"",
				"");
		stringConstants[intConstants[3]] = decodeXor(
				"", "");
		stringConstants[intConstants[2]] = decryptEmpty(
				"", "");
		stringConstants[intConstants[4]] = decryptEmpty(
				"", "");
		stringConstants[intConstants[5]] = decodeXor(
				"",
				"");
		stringConstants[intConstants[14]] = decryptEmpty(
				"", "");
		stringConstants[intConstants[15]] = decryptDes(
				"", "");
		stringConstants[intConstants[16]] = decryptDes(
				"", "");
	}

	/**
	 * Derives the key from the first intConstants[16] bytes of the digest of s2, then decrypts the
	 * Base64-decoded s. Any exception is printed and null is returned, which makes a later
	 * length() call in a static initializer throw and abort class loading.
	 */
	private static String decryptDes(String s, String s2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance("")
									.digest(s2.getBytes(StandardCharsets.UTF_8)),
							intConstants[16]),
					"DES");
			final Cipher instance = Cipher.getInstance("DES");
			// Entry 3 is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE.
			instance.init(intConstants[3], secretKeySpec);
			return new String(
					instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Returns right after scheduling; the launch and the firework play out on later ticks.
	 */
	@Override
	public void execute(Location location) {
		final Squid squid = (Squid) location.getWorld().spawn(location, Squid.class);
		// The FixedMetadataValue is owned by the plugin and carries this cosmetic's getId(), so
		// other code can recognise the squid by that key.
		squid.setMetadata(metadataKeys[intValues[intConstants[0]]],
						  new FixedMetadataValue(plugin, getId()));
		squid.setNoDamageTicks(intValues[intConstants[1]]);
		// True exactly when intValues entry 0 is nonzero.
		squid.setRemoveWhenFarAway(!(intValues[intConstants[0]] == 0));
		squid.getLocation().setYaw(0);
		// The ID returned by the scheduler is stored under the bed location, and run looks it up
		// by that same location to cancel.
		this.task.put(location, this.plugin.getServer().getScheduler()
				.scheduleSyncRepeatingTask(this.plugin, new BedDestroySquidMissileTask() {

					// Inside this anonymous subclass, intValues, intConstants, stringConstants and
					// stringValues resolve to the inherited static fields of
					// BedDestroySquidMissileTask, because inherited members take precedence over
					// the enclosing class's.
					int amount = intValues[intConstants[0]];

					@Override
					public void run() {
						// isAboveLimit returns a boolean that is turned into 1 or 0 and checked by
						// isNonZero, so this branch runs only when amount exceeds the task table's
						// limit.
						if (isNonZero(
								isAboveLimit(this.amount,
										intValues[intConstants[7]])
										? 1 : 0)) {
							// The ID is read before the entry is removed; in the other order, get
							// would return null.
							BedDestroySquidMissile.this.plugin
									.getServer()
									.getScheduler()
									.cancelTask(
											BedDestroySquidMissile.this.task
													.get(location));
							BedDestroySquidMissile.this.task
									.remove(location);
							stringConstants[intConstants[17]]
									.length();
							final Util util = BedDestroySquidMissile.this.plugin
									.getUtil();
							// A cloned location is used, so the burst sits one block below the
							// squid without moving it.
							final Location add = squid.getLocation()
									.clone()
									.add(0, -1, 0);
							// A ball-type effect, which flickers when the task table entry is
							// nonzero.
							final FireworkEffect.Builder trail = FireworkEffect.builder()
									.flicker(
											!(intValues[intConstants[16]] == 0))
									.with(FireworkEffect.Type.BALL);
							// Each filled slot gets its blue, green and red channels from
							// nextInt(bound), so each channel lies in [0, bound).
							final Color[] colors = new Color[intValues[intConstants[17]]];
							colors[intValues[intConstants[0]]] = Color.fromBGR(
									BedDestroySquidMissile.this.random
											.nextInt(intValues[intConstants[11]]),
									BedDestroySquidMissile.this.random
											.nextInt(intValues[intConstants[11]]),
									BedDestroySquidMissile.this.random
											.nextInt(intValues[intConstants[11]]));
							colors[intValues[intConstants[16]]] = Color.fromBGR(
									BedDestroySquidMissile.this.random
											.nextInt(intValues[intConstants[11]]),
									BedDestroySquidMissile.this.random
											.nextInt(intValues[intConstants[11]]),
									BedDestroySquidMissile.this.random
											.nextInt(intValues[intConstants[11]]));
							// The fade color is drawn at random the same way as the two main
							// colors.
							util.instantFirework(
									add,
									trail.withColor(colors)
											.withFade(Color.fromBGR(
													BedDestroySquidMissile.this.random
															.nextInt(intValues[intConstants[11]]),
													BedDestroySquidMissile.this.random
															.nextInt(intValues[intConstants[11]]),
													BedDestroySquidMissile.this.random
															.nextInt(intValues[intConstants[11]])))
											.build());
							// The branch does not return, so the teleport, particle and increment
							// below still run once on this last tick.
							squid.remove();
						}
						// The lift grows with amount, so the squid rises faster over time; a
						// counter stepping by one would give lifts of 0.3, 0.6 and 0.9 blocks, 1.8
						// in total after three runs.
						squid.teleport(squid.getLocation().clone().add(0,
								0.3 * this.amount, 0));
						stringConstants[intConstants[11]].length();
						// The particle is named by the task's decoded stringValues entry and shown
						// at the squid's new position.
						BedDestroySquidMissile.this.plugin
								.getNmsInterface()
								.displayParticle(
										squid.getLocation(),
										stringValues[intValues[intConstants[0]]],
										0, 0, 0, 0,
										intValues[intConstants[0]],
										50);
						this.amount += intValues[intConstants[16]];
					}
				}, 0L, 2L));
		stringConstants[intConstants[0]].length();
	}

	/**
	 * Array slots and sizes come from intConstants, and values from literal XOR and AND or from
	 * decoded string lengths; a null string here throws and aborts class initialization.
	 */
	private static void initIntValues() {
		intValues = new int[intConstants[5]];
		intValues[intConstants[0]] = (intConstants[6]
				^ intConstants[7])
				& (intConstants[8]
				^ intConstants[9]
				^ intConstants[10]);
		// The negated length is masked by entries 10 and 11.
		intValues[intConstants[1]] = -stringConstants[intConstants[4]]
				.length()
				& (intConstants[10] & intConstants[11]);
		intValues[intConstants[3]] = stringConstants[intConstants[5]]
				.length();
		intValues[intConstants[2]] = intConstants[12]
				^ intConstants[13];
		intValues[intConstants[4]] = stringConstants[intConstants[14]]
				.length();
	}

	/**
	 * Pure literal arithmetic with no dependencies, which is why it runs first.
	 */
	private static void initIntConstants() {
		// 18 slots, matching indices 0 to 17 written below.
		intConstants = new int[18];
		intConstants[0] = (0xF3 ^ 0xA7 ^ (0x77 ^ 0x16))
				& (0x73 ^ 0x4C ^ (0x87 ^ 0x8D) ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "   ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = 23 + 3 - -41 + 63 ^ 13 + 93 - 22 + 50;
		intConstants[5] = 0x88 ^ 0x8D;
		intConstants[6] = 0xCD ^ 0x91;
		intConstants[7] = 0x46 ^ 0x4C;
		intConstants[8] = 70 + 101 - 84 + 153;
		intConstants[9] = 145 + 120 - 189 + 90;
		intConstants[10] = -" ".length();
		// -1 masked with 0x7fffffff is Integer.MAX_VALUE.
		intConstants[11] = -" ".length() & (~0 & 0x7fffffff);
		intConstants[12] = (0x45 ^ 0x4F) + (0x76 ^ 0x8)
				- (48 + 129 - 120 + 76)
				+ (1 + 134 - 26 + 55);
		intConstants[13] = 120 + 56 - 154 + 153;
		intConstants[14] = 0x8C ^ 0x8A;
		intConstants[15] = 0x74 ^ 0x73;
		intConstants[16] = 0x7B ^ 0x73;
		intConstants[17] = 0x2E ^ 0x27;
	}

	/**
	 * Unlike decryptDes, the whole digest is used as the key without truncation; it has the same
	 * Base64 input and the same null on failure.
	 */
	private static String decryptEmpty(String s, String s2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("")
							.digest(s2.getBytes(StandardCharsets.UTF_8)),
					"");
			final Cipher instance = Cipher.getInstance("");
			instance.init(intConstants[3], secretKeySpec);
			return new String(
					instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}

	/**
	 * The digest algorithm, key length, key algorithm, transformation and mode all come from
	 * stringConstants and intValues, so this works only after initStringConstants and
	 * initIntValues have run.
	 */
	private static String decryptDesWithDigest(String s, String s2) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(
							MessageDigest.getInstance(
									stringConstants[intConstants[1]])
									.digest(s2.getBytes(StandardCharsets.UTF_8)),
							intValues[intConstants[2]]),
					stringConstants[intConstants[3]]);
			final Cipher instance = Cipher.getInstance(
					stringConstants[intConstants[2]]);
			instance.init(intValues[intConstants[4]],
					secretKeySpec);
			return new String(
					instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Runs last, because its decryptor reads both stringConstants and intValues.
	 */
	private static void initMetadataKeys() {
		metadataKeys = new String[intValues[intConstants[3]]];
		metadataKeys[intValues[intConstants[0]]] = decryptDesWithDigest(
				stringConstants[intConstants[15]],
				stringConstants[intConstants[16]]
		);
	}

    /**
     * The tables and helper methods of the repeating task in execute. An anonymous class may
     * not declare static members under Java 8, so they live in this superclass of it.
     */
    abstract static class BedDestroySquidMissileTask implements Runnable {
        /**
         * 32 literal entries, filled first by the static block below.
         */
        static int[] intConstants;

        /**
         * Includes the lift limit, counter start and step, the colour bound, and the decryptor's
         * key length and mode.
         */
        static int[] intValues;

        static String[] stringConstants;

        /**
         * Decoded particle name read by the running task in execute.
         */
        static String[] stringValues;

        static {
            // Same dependency chain as the outer class: literals, then decoded strings, then
            // derived ints, then the strings whose decryptor needs all three.
            initIntConstants();
            initStringConstants();
            initIntValues();
            initStringValues();
        }

        /**
         * Uses sums and XORs of literals and lengths of decoded strings; the entry at index
         * intConstants[28] is the key length for decryptDesWithDigest and the one at
         * intConstants[17] its cipher mode.
         */
        static void initIntValues() {
            intValues = new int[intConstants[1]];
            intValues[intConstants[0]] = (intConstants[2]
                    ^ intConstants[3])
                    & (intConstants[4]
                    ^ intConstants[5]
                    ^ intConstants[6]);
            intValues[intConstants[7]] = (intConstants[8]
                    + intConstants[9]
                    - intConstants[10]
                    + intConstants[11])
                    ^ (intConstants[12]
                    + intConstants[13]
                    - intConstants[14]
                    + intConstants[15]);
            intValues[intConstants[16]] = stringConstants[intConstants[0]]
                    .length();
            intValues[intConstants[17]] = stringConstants[intConstants[7]]
                    .length();
            intValues[intConstants[11]] = intConstants[18]
                    + intConstants[19]
                    - intConstants[20]
                    + intConstants[21]
                    + (intConstants[0]
                    + intConstants[22]
                    - intConstants[23]
                    + intConstants[24])
                    - (intConstants[25]
                    ^ intConstants[0])
                    + (intConstants[26]
                    ^ intConstants[27]);
            intValues[intConstants[28]] = (intConstants[27]
                    ^ intConstants[29])
                    ^ stringConstants[intConstants[16]]
                    .length();
        }

        /**
         * When n > n2 it returns the low bit of entry 7, which is " ".length(), so 1 and true;
         * otherwise it returns the low bit of entry 0.
         */
        static boolean isAboveLimit(final int n,
                                           final int n2) {
            int n3;
            if (isGreater(n, n2)) {
                n3 = intConstants[7];
                "".length();
                if (-"   ".length() > 0) {
                    return ((0x25 ^ 0x52
                            ^ (0xD ^ 0x34))
                            & (91 + 33 - 5 + 112
                            ^ 144 + 127 - 260
                            + 158
                            ^ -" ".length())
                            & 1) != 0;
                }
            } else {
                n3 = intConstants[0];
            }
            return (n3 & 1) != 0;
        }

        /**
         * 32 slots, matching indices 0 to 31; only literals, so no ordering needs.
         */
        static void initIntConstants() {
            intConstants = new int[32];
            intConstants[0] = (7 ^ 0x50 ^ (0xB5 ^ 0xBD))
                    & (0x13 ^ 0xE ^ (0xE4 ^ 0xA6) ^ -" ".length());
            intConstants[1] = 0x6E ^ 0xC ^ (0xCF ^ 0xAB);
            intConstants[2] = 0x2B ^ 0x3B ^ (0x14
                    ^ 0x3A);
            intConstants[3] = 0x98 ^ 0x92 ^ (0x61
                    ^ 0x43);
            intConstants[4] = (0x26 ^ 0x71)
                    + (0x13 ^ 0x31)
                    - (0x6A ^ 0x56)
                    + (0xCB ^ 0xA1);
            intConstants[5] = (0x2B ^ 8)
                    + (0x72 ^ 0x4E)
                    - -(0x8C ^ 0xB6)
                    + (0x24 ^ 0x3C);
            intConstants[6] = -" ".length();
            intConstants[7] = " ".length();
            intConstants[8] = 5 + 233 - 61 + 67 ^ 127
                    + 51 - 61 + 17;
            intConstants[9] = 42 + 128 - 156 + 217 ^ 7
                    + 44 - 30 + 145;
            intConstants[10] = 0x96 ^ 0x8D ^ (0xA5
                    ^ 0x88);
            intConstants[11] = 0xA1 ^ 0xA5;
            intConstants[12] = 99 + 12 - 109 + 138
                    ^ 26
                    + 49
                    - 17
                    + 130;
            intConstants[13] = 42 + 26 - 21 + 87 ^ 62
                    + 119
                    - 157
                    + 105;
            intConstants[14] = -(0x4B ^ 0x4F);
            intConstants[15] = 0xC5 ^ 0x9F;
            intConstants[16] = "  ".length();
            intConstants[17] = "   ".length();
            intConstants[18] = 0x2A ^ 0x21;
            intConstants[19] = 0x44 ^ 0x7F ^ (0x53
                    ^ 0x13);
            intConstants[20] = -(0xAA ^ 0x84 ^ (0x4C
                    ^ 0x6C));
            intConstants[21] = 0xB9 ^ 0xB0;
            intConstants[22] = 0x26 ^ 0x6E;
            intConstants[23] = 165 + 110 - 164 + 78
                    ^ 38
                    + 118
                    - 98
                    + 85;
            intConstants[24] = 23 + 18 - -31 + 82;
            intConstants[25] = 4 ^ 0x75;
            intConstants[26] = (0x9D ^ 0xAB)
                    + (0xDC ^ 0xAB)
                    - (0x52 ^ 0x7B)
                    + (0x73 ^ 0x54);
            intConstants[27] = 27 + 74 - 48 + 83;
            intConstants[28] = 0xA7 ^ 0xA2;
            intConstants[29] = (0x6B ^ 0x2A)
                    + (0x40 ^ 0x6D)
                    - (0x3D ^ 0x3B)
                    + (0x49 ^ 0x53);
            intConstants[30] = 0xE ^ 0x6D ^ (0x56
                    ^ 0x3D);
            intConstants[31] = 0x96 ^ 0x9C;
        }

        static boolean isGreater(
                final int n, final int n2) {
            return n > n2;
        }

        static boolean isLess(final int n,
                                      final int n2) {
            return n < n2;
        }

        /**
         * The array size comes from intValues, and the slot is filled by decryptDesWithDigest,
         * which needs all three earlier tables.
         */
        static void initStringValues() {
            stringValues = new String[intValues[intConstants[16]]];
            stringValues[intValues[intConstants[0]]] = decryptDesWithDigest(
                    stringConstants[intConstants[28]],
                    stringConstants[intConstants[1]]);
        }

        /**
         * Same cycling XOR as the outer decodeXor, but it starts from this class's intConstants
         * entry 0.
         */
        static String decodeXor(String s,
                                       String s2) {
            s = new String(Base64.getDecoder()
                    .decode(s.getBytes(
                            StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);
            final StringBuilder sbBuilder = new StringBuilder();
            final char[] charArray = s2.toCharArray();
            int n = intConstants[0];
            final char[] charArray2 = s.toCharArray();
            for (int length = charArray2.length, i = intConstants[0]; isLess(
                    i, length); ++i) {
                final char c = charArray2[i];
                sbBuilder.append((char) (c
                        ^ charArray[n
                        % charArray.length]));
                "".length();
                ++n;
                "".length();
                if ("   ".length() <= -" ".length()) {
                    return null;
                }
            }
            return String.valueOf(sbBuilder);
        }

        /**
         * Takes the digest name, key length, key algorithm, transformation and mode from this
         * class's own tables rather than from the outer class's.
         */
        static String decryptDesWithDigest(
                String s, String s2) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(
                        Arrays.copyOf(
                                MessageDigest.getInstance(
                                        stringConstants[intConstants[13]])
                                        .digest(s2
                                                .getBytes(
                                                        StandardCharsets.UTF_8)),
                                intValues[intConstants[28]]),
                        stringConstants[intConstants[30]]);
                final Cipher instance = Cipher.getInstance(
                        stringConstants[intConstants[21]]);
                instance.init(
                        intValues[intConstants[17]],
                        secretKeySpec);
                return new String(
                        instance.doFinal(Base64.getDecoder()
                                .decode(s.getBytes(
                                        StandardCharsets.UTF_8))),
                        StandardCharsets.UTF_8);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        /**
         * The decoders used here read only intConstants, so this can run right after
         * initIntConstants.
         */
        static void initStringConstants() {
            stringConstants = new String[intConstants[31]];
            stringConstants[intConstants[0]] = decryptDes(
                    "",
                    "");
            stringConstants[intConstants[7]] = decodeXor(
                    "", "");
            stringConstants[intConstants[16]] = decodeXor(
                    "", "");
            stringConstants[intConstants[17]] = decryptEmpty(
                    "", "");
            stringConstants[intConstants[11]] = decryptDes(
                    "", "");
            stringConstants[intConstants[28]] = decryptDes(
                    "", "");
            stringConstants[intConstants[1]] = decryptDes(
                    "", "");
            stringConstants[intConstants[13]] = decryptDes(
                    "", "");
            stringConstants[intConstants[30]] = decryptDes(
                    "", "");
            stringConstants[intConstants[21]] = decodeXor(
                    "", "");
        }

        static boolean isNonZero(
                final int n) {
            return n != 0;
        }

        /**
         * Truncates the digest to intConstants[30] bytes; the mode, entry 16, is "  ".length(),
         * which is 2, the value of Cipher.DECRYPT_MODE.
         */
        static String decryptDes(String s,
                                        String s2) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(
                        Arrays.copyOf(
                                MessageDigest.getInstance("")
                                        .digest(s2.getBytes(
                                                StandardCharsets.UTF_8)),
                                intConstants[30]),
                        "DES");
                final Cipher instance = Cipher.getInstance(
                        "DES");
                instance.init(intConstants[16],
                        secretKeySpec);
                return new String(
                        instance.doFinal(Base64.getDecoder()
                                .decode(s.getBytes(
                                        StandardCharsets.UTF_8))),
                        StandardCharsets.UTF_8);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        /**
         * Uses the full digest as the key and the same DECRYPT_MODE entry, and returns null after
         * printing any exception.
         */
        static String decryptEmpty(String s,
                                          String s2) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(
                        MessageDigest.getInstance("")
                                .digest(s2
                                        .getBytes(
                                                StandardCharsets.UTF_8)),
                        "");
                final Cipher instance = Cipher.getInstance(
                        "");
                instance.init(
                        intConstants[16],
                        secretKeySpec);
                return new String(
                        instance.doFinal(Base64.getDecoder()
                                .decode(s.getBytes(
                                        StandardCharsets.UTF_8))),
                        StandardCharsets.UTF_8);
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }
    }
}
