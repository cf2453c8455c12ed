/*
 * Runs a fireworks win dance for one player. The constructor reads a rocket count and a spread
 * radius from the plugin's win-dance configuration, under keys built around the dance id. execute
 * schedules a repeating sync task that fires random fireworks above the player around the arena's
 * spectator point, and the task cancels itself when its countdown runs out or the player or arena
 * leaves the required state. A static initializer builds two int tables and two string tables in a
 * fixed order, and every constant the class uses, including the configuration keys, is read from
 * those tables.
 */
package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.util.Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Holds per-instance settings and a player-to-task map; the four static tables are shared by all
 * instances and are filled once, at class initialization.
 */
public class WinDanceFireworks
extends WinDance {
	   /**
	    * Base table of small ints, filled first; nearly every index and constant elsewhere,
	    * including indexes into the other tables, is looked up through it.
	    */
	   private static int[] intPool;
	   /**
	    * Second int table, built from intPool entries and from the lengths of stringPool entries,
	    * so it can only exist after stringPool is filled.
	    */
	   private static int[] intValues;
	   private static String[] stringPool;
	   /**
	    * Configuration key pieces read by the constructor: each key is one entry, then the dance
	    * id, then the next entry.
	    */
	   private static String[] decodedStrings;
	   /**
	    * Half-width of the square around the spectator point where rockets spawn; each X and Z
	    * offset is drawn from the range between -size and size.
	    */
	   private final int size;
	   /**
	    * Number of rockets launched on each run of the repeating task; zero or less launches none,
	    * but the countdown still runs.
	    */
	   private final int perTask;
	   /**
	    * Picks the firework type and colours; positions use ThreadLocalRandom.
	    */
	   private final Random random;
	   private final BedWars plugin;
	   /**
	    * Maps each player to the scheduler id of their repeating task, so the task can look up its
	    * own id and cancel itself.
	    */
	   private final HashMap<Player, Integer> runnable;
	   /**
	    * Fills all 58 entries from constant expressions alone and reads no other state, which is
	    * why the static block calls it before anything else.
	    */
	   private static void initIntPool() {
		      intPool = new int[58];
		      WinDanceFireworks.intPool[0] = " ".length();
		      WinDanceFireworks.intPool[1] = (0xc9 ^ 0xab) & ~(0x1d ^ 0x7f);
		      WinDanceFireworks.intPool[2] = 0x65 ^ 0x6c;
		      WinDanceFireworks.intPool[3] = (0xbd ^ 0x80) + (0x8a ^ 0xbd) - (0x2c ^ 0x63) + (0xb ^ 0x66);
		      WinDanceFireworks.intPool[4] = 140 + 49 - 142 + 108;
		      WinDanceFireworks.intPool[5] = 33 + 43 - -74 + 30;
		      WinDanceFireworks.intPool[6] = 141 + 136 - 229 + 141;
		      WinDanceFireworks.intPool[7] = -" ".length();
		      WinDanceFireworks.intPool[8] = "  ".length();
		      WinDanceFireworks.intPool[9] = 0x17 ^ 0xf ^ (0x6a ^ 0x60);
		      WinDanceFireworks.intPool[10] = 0xa1 ^ 0x8c;
		      WinDanceFireworks.intPool[11] = (0x59 ^ 0x57) + (0xa7 ^ 0x89) - (0x45 ^ 0x72) + (132 + 106 - 189 + 93);
		      WinDanceFireworks.intPool[12] = 58 + 103 - 157 + 147 + " ".length() - (0x7f ^ 0x5c) + (0x69 ^ 0x5d);
		      WinDanceFireworks.intPool[13] = "   ".length();
		      WinDanceFireworks.intPool[14] = 33 + 14 - 42 + 174 ^ 141 + 59 - 78 + 61;
		      WinDanceFireworks.intPool[15] = 0x12 ^ 0x17;
		      WinDanceFireworks.intPool[16] = 0x49 ^ 0x3c;
		      WinDanceFireworks.intPool[17] = (5 ^ 0xc) + (0x5c ^ 0x58) - -(0xf5 ^ 0xa1) + (0x25 ^ 0x3b);
		      WinDanceFireworks.intPool[18] = 251 + 249 - 311 + 64 ^ 50 + 14 - -23 + 79;
		      WinDanceFireworks.intPool[19] = 0x3b ^ 0x41 ^ (0x7a ^ 0x63);
		      WinDanceFireworks.intPool[20] = 0x46 ^ 0x40;
		      WinDanceFireworks.intPool[21] = 0x43 ^ 0x28 ^ (0x73 ^ 0x3a);
		      WinDanceFireworks.intPool[22] = 125 + 98 - 135 + 128 ^ 74 + 56 - 62 + 118;
		      WinDanceFireworks.intPool[23] = (0x28 ^ 0x3b) & ~(0x9c ^ 0x8f) ^ (0x74 ^ 0x10);
		      WinDanceFireworks.intPool[24] = 0x25 ^ 9;
		      WinDanceFireworks.intPool[25] = 0xb7 ^ 0x89 ^ (0x13 ^ 0x2a);
		      WinDanceFireworks.intPool[26] = 203 + 149 - 309 + 176;
		      WinDanceFireworks.intPool[27] = 0x77 ^ 0x28 ^ (0x23 ^ 7);
		      WinDanceFireworks.intPool[28] = 35 + 84 - 18 + 50;
		      WinDanceFireworks.intPool[29] = 0x58 ^ 0x18;
		      WinDanceFireworks.intPool[30] = 0x84 ^ 0x8c;
		      WinDanceFireworks.intPool[31] = 0xa1 ^ 0x82;
		      WinDanceFireworks.intPool[32] = 0x23 ^ 0x72 ^ (5 ^ 0x73);
		      WinDanceFireworks.intPool[33] = (0x2f ^ 0x72) + (0x8d ^ 0x9c) - -(0xf ^ 0x1e) + (0x8b ^ 0x8d);
		      WinDanceFireworks.intPool[34] = 0xbb ^ 0x8d;
		      WinDanceFireworks.intPool[35] = 74 + 56 - 3 + 15 ^ 124 + 119 - 156 + 58;
		      WinDanceFireworks.intPool[36] = 40 + 151 - 47 + 17;
		      WinDanceFireworks.intPool[37] = 0x54 ^ 0x3b;
		      WinDanceFireworks.intPool[38] = 0x92 ^ 0x82;
		      WinDanceFireworks.intPool[39] = 100 + 136 - 216 + 189 ^ 7 + 166 - 63 + 65;
		      WinDanceFireworks.intPool[40] = 43 + 99 - 136 + 147;
		      WinDanceFireworks.intPool[41] = (0x7a ^ 0x18) + (0x77 ^ 0x1c) - (0x9b ^ 0xa0) + (0x53 ^ 0x65);
		      WinDanceFireworks.intPool[42] = 0xc ^ 0x51;
		      WinDanceFireworks.intPool[43] = 59 + 142 - 172 + 114 ^ 78 + 0 - 31 + 81;
		      WinDanceFireworks.intPool[44] = 0x21 ^ 0x7f;
		      WinDanceFireworks.intPool[45] = 0xee ^ 0xaa;
		      WinDanceFireworks.intPool[46] = 0x67 ^ 0x6d;
		      WinDanceFireworks.intPool[47] = 0x10 ^ 9 ^ (0x32 ^ 0x20);
		      WinDanceFireworks.intPool[48] = (0x2b ^ 0xe) & ~(0xf ^ 0x2a) ^ (0xaf ^ 0xa3);
		      WinDanceFireworks.intPool[49] = 0x37 ^ 0x13 ^ (0x18 ^ 0x31);
		      WinDanceFireworks.intPool[50] = 77 + 137 - 153 + 96 ^ 35 + 93 - 72 + 91;
		      WinDanceFireworks.intPool[51] = 166 + 138 - 290 + 158 ^ 29 + 183 - 151 + 128;
		      WinDanceFireworks.intPool[52] = 0xb4 ^ 0x86 ^ (0xa2 ^ 0x83);
		      WinDanceFireworks.intPool[53] = 181 + 75 - 197 + 150 ^ 181 + 97 - 147 + 66;
		      WinDanceFireworks.intPool[54] = 0x14 ^ 1;
		      WinDanceFireworks.intPool[55] = 0x38 ^ 0xc ^ (0x2c ^ 0xe);
		      WinDanceFireworks.intPool[56] = 0x84 ^ 0x93;
		      WinDanceFireworks.intPool[57] = 0x3c ^ 0x24;
		   }

		   /**
		    * Array length and every target slot come from intPool, and three values are lengths of
		    * stringPool entries, so this must run after both initIntPool and initStringPool.
		    */
		   private static void initIntValues() {
		      WinDanceFireworks.intValues = new int[intPool[2]];
		      WinDanceFireworks.intValues[intPool[1]] = (intPool[3] ^ intPool[4]) & (intPool[5] ^ intPool[6] ^ intPool[7]);
		      WinDanceFireworks.intValues[intPool[0]] = stringPool[intPool[1]].length();
		      WinDanceFireworks.intValues[intPool[8]] = intPool[9] ^ intPool[10] ^ (intPool[11] ^ intPool[12]);
		      WinDanceFireworks.intValues[intPool[13]] = stringPool[intPool[0]].length();
		      WinDanceFireworks.intValues[intPool[14]] = stringPool[intPool[8]].length();
		      WinDanceFireworks.intValues[intPool[15]] = intPool[16] ^ intPool[17] ^ (intPool[18] ^ intPool[19]);
		      WinDanceFireworks.intValues[intPool[20]] = intPool[21] ^ intPool[22] ^ (intPool[23] ^ intPool[24]);
		      WinDanceFireworks.intValues[intPool[25]] = intPool[26] + intPool[27] - intPool[28] + intPool[29];
		      WinDanceFireworks.intValues[intPool[30]] = intPool[31] ^ intPool[32];
		   }

		   private static boolean isZero(int n) {
		      return n == 0;
		   }

		   private static boolean isNonZero(int n) {
		      return n != 0;
		   }

		   private static boolean notEquals(int n, int n2) {
		      return n != n2;
		   }

		   /**
		    * Picks intPool[0] when n is nonzero and intPool[1] otherwise, and returns whether the
		    * chosen entry's lowest bit is set.
		    */
		   private static boolean isNonZeroBit(int n) {
		      int bit;
		      if (isNonZero(n)) {
		         bit = intPool[0];
		         "".length();
		         if ("   ".length() != "   ".length()) {
		            return ((0x3d ^ 0 ^ (0x35 ^ 0x56)) & (21 + 74 - 80 + 177 ^ 51 + 156 - 82 + 33 ^ -" ".length()) & 1) != 0;
		         }
		      } else {
		         bit = intPool[1];
		      }
		      return (bit & 1) != 0;
		   }

		   /**
		    * Same bit-picking scheme as isNonZeroBit, but the choice between the two pool entries
		    * is made by isBelow(n, n2).
		    */
		   private static boolean lessThan(int n, int n2) {
		      int bit;
		      if (isBelow(n, n2)) {
		         bit = intPool[0];
		         "".length();
		         if (-" ".length() >= 0) {
		            return ((137 + 131 - 154 + 86 ^ 110 + 83 - 151 + 127)
		                    & (179 + 209 - 183 + 41 ^ 17 + 87 - -42 + 5 ^ -" ".length()) & 1) != 0;
		         }
		      } else {
		         bit = intPool[1];
		      }
		      return (bit & 1) != 0;
		   }

		   /**
		    * Reverses the test of isNonZeroBit: intPool[0] is chosen when n is zero and intPool[1]
		    * when it is not, then the low bit of the chosen entry is returned.
		    */
		   private static boolean flagIsSet(int n) {
		      int bit;
		      if (isZero(n)) {
		         bit = intPool[0];
		         "".length();
		         if (null != null) {
		            return ((0x1e ^ 0x76 ^ (0x4d ^ 0x36)) & (0x62 ^ 0x50 ^ (0xe4 ^ 0xc5) ^ -" ".length()) & 1) != 0;
		         }
		      } else {
		         bit = intPool[1];
		      }
		      return (bit & 1) != 0;
		   }

		   /**
		    * Bit-picking wrapper around isAtLeast, using the same pair of pool entries as
		    * lessThan.
		    */
		   private static boolean greaterOrEqual(int n, int n2) {
		      int bit;
		      if (isAtLeast(n, n2)) {
		         bit = intPool[0];
		         "".length();
		         if (-"  ".length() > 0) {
		            return ((0x5b ^ 0x37 ^ (0x2d ^ 0x7a)) & (0x65 ^ 0xf ^ (0xf4 ^ 0xa5) ^ -" ".length()) & 1) != 0;
		         }
		      } else {
		         bit = intPool[1];
		      }
		      return (bit & 1) != 0;
		   }

		   static {
			   // Order matters: the int pool feeds every index, the string pool must exist before
			   // initIntValues reads its lengths, and the decoded key pieces need both intValues
			   // and stringPool.
			   WinDanceFireworks.initIntPool();
			   WinDanceFireworks.initStringPool();
			   WinDanceFireworks.initIntValues();
			   WinDanceFireworks.initDecodedStrings();
		   }

		   /**
		    * The id is not passed to the superclass; it is used only to build the two
		    * configuration keys below.
		    */
		   public WinDanceFireworks(BedWars plugin, String id, String name, int price, boolean active) {
		      super(name, price, active);
		      this.plugin = plugin;
		      this.random = new Random();
		      this.runnable = new HashMap<Player, Integer>();
		      // Key is decoded piece, id, decoded piece, with an intValues entry as the default;
		      // execute uses the result as the loop bound for rockets per run.
		      this.perTask = plugin.getWindances().getInt(WinDanceFireworks.decodedStrings[WinDanceFireworks.intValues[WinDanceFireworks.intPool[1]]] + id + WinDanceFireworks.decodedStrings[WinDanceFireworks.intValues[WinDanceFireworks.intPool[0]]], WinDanceFireworks.intValues[WinDanceFireworks.intPool[8]]);
		      // Built the same way from the next two decoded pieces; execute needs this to be
		      // positive, because ThreadLocalRandom.nextDouble(origin, bound) throws when origin
		      // is not below bound.
		      this.size = plugin.getWindances().getInt(WinDanceFireworks.decodedStrings[WinDanceFireworks.intValues[WinDanceFireworks.intPool[13]]] + id + WinDanceFireworks.decodedStrings[WinDanceFireworks.intValues[WinDanceFireworks.intPool[14]]], WinDanceFireworks.intValues[WinDanceFireworks.intPool[15]]);
		   }

		   @Override
		   public void execute(Player player, Arena arena) {
		      // The counter lives in an AtomicInteger because the lambda can only capture
		      // effectively final locals but has to decrement it on every run; it starts at the
		      // arena's end seconds times a fixed factor from intValues.
		      AtomicInteger second = new AtomicInteger(arena.getArenaTask().getEndSeconds() * WinDanceFireworks.intValues[intPool[20]]);
		      // Cloned here and again for each rocket, so the add and setY calls below never touch
		      // the Location object the arena returned.
		      Location location = arena.getSpectator().clone();
		      // Every 2 ticks launch perTask random fireworks around the spectator point until the countdown runs out or the player leaves
		      this.runnable.put(player, this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
		         // Fires only while four checks pass: the countdown is at or above an intValues
		         // threshold, the player is online, the player's world name equals the arena name
		         // ignoring case, and the END game-state check passes through flagIsSet and is
		         // negated; otherwise the else branch stops the task. The map entry read there
		         // exists because the put finishes in the same call that schedules the task, two
		         // ticks before its first run.
		         if (isNonZero(greaterOrEqual(second.get(), intValues[intPool[0]]) ? 1 : 0) && isNonZero(isNonZeroBit(player.isOnline() ? 1 : 0) ? 1 : 0) && isNonZero(isNonZeroBit(player.getWorld().getName().equalsIgnoreCase(arena.getName()) ? 1 : 0) ? 1 : 0) && !isNonZero(flagIsSet(arena.isGameState(GameState.END) ? 1 : 0) ? 1 : 0)) {
		            int n;
		            // The counter starts from a fixed intValues entry and runs while lessThan
		            // reports it below perTask.
		            for (n = intValues[intPool[1]]; lessThan(n, this.perTask); ++n) {
		               // Random X and Z offsets within plus or minus size around the spectator
		               // point; the Y offset is zero because the height is replaced on the next
		               // line.
		               Location location2 = location.clone().add(ThreadLocalRandom.current().nextDouble(-this.size, this.size), 0.0, ThreadLocalRandom.current().nextDouble(-this.size, this.size));
		               // Height follows the player rather than the spectator point, so rockets
		               // always appear 20 blocks above wherever the player stands.
		               location2.setY(player.getLocation().getY() + 20.0);
		               Util util = this.plugin.getUtil();
		               // Flicker depends on whether a fixed intValues entry is nonzero; the shape
		               // is drawn uniformly from every FireworkEffect.Type constant.
		               FireworkEffect.Builder builder = FireworkEffect.builder().flicker(intValues[intPool[0]] != 0).with(FireworkEffect.Type.values()[random.nextInt(FireworkEffect.Type.values().length)]);
		               Color[] colors = new Color[intValues[intPool[13]]];
		               // nextInt's bound is exclusive, and Color.fromBGR rejects channels outside
		               // 0 to 255, so the intValues bound used for each channel must not exceed
		               // 256.
		               colors[intValues[intPool[1]]] = Color.fromBGR(random.nextInt(intValues[intPool[25]]), random.nextInt(intValues[intPool[25]]), random.nextInt(intValues[intPool[25]]));
		               colors[intValues[intPool[0]]] = Color.fromBGR(random.nextInt(intValues[intPool[25]]), random.nextInt(intValues[intPool[25]]), random.nextInt(intValues[intPool[25]]));
		               // The effect gets the colours array, a third random colour as its fade, and
		               // goes with the rocket position to the plugin's Util.
		               util.instantFirework(location2, builder.withColor(colors).withFade(Color.fromBGR(random.nextInt(intValues[intPool[25]]), random.nextInt(intValues[intPool[25]]), random.nextInt(intValues[intPool[25]]))).build());
		               stringPool[intPool[30]].length();
		               "".length();
		               // Compares two sums built from intPool entries: when they are equal the
		               // loop goes on to the next rocket; when they differ the whole run returns
		               // here and skips the countdown decrement below.
		               if (!notEquals(intPool[33] + intPool[34] - intPool[35] + intPool[20] ^ intPool[36] + intPool[23] - intPool[37] + intPool[38], intPool[39] + intPool[40] - intPool[41] + intPool[42] ^ intPool[43] + intPool[44] - intPool[45] + intPool[17])) continue;
		               return;
		            }
		         } else {
		            // Cancels this task using the id stored under the player, then drops the entry
		            // so the map no longer holds that Player.
		            this.plugin.getServer().getScheduler().cancelTask(this.runnable.get(player));
		            this.runnable.remove(player);
		            stringPool[intPool[14]].length();
		            stringPool[intPool[15]].length();
		            "".length();
		            if (greaterThan(stringPool[intPool[20]].length(), stringPool[intPool[25]].length())) {
		               return;
		            }
		         }
		         // One decrement per run, and runs are two ticks apart, so the countdown measures
		         // in two-tick steps.
		         second.getAndDecrement();
		         stringPool[intPool[2]].length();
		      }, 2L, 2L));
		      stringPool[intPool[13]].length();
		   }

		   /**
		    * Hashes the key, keeps only the first intPool[30] bytes as the DES key, Base64-decodes
		    * the input and runs it through the cipher in the mode given by intPool[8]. It reads
		    * only intPool, so initStringPool can call it before intValues exists. Any exception is
		    * printed and turned into a null result, which is then stored in the table as is.
		    */
		   private static String decryptDes(String encoded, String key) {
		      try {
		         MessageDigest messageDigest = MessageDigest.getInstance("");
		         byte[] keyBytes = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
		         // DES accepts only one key length, so this copy length has to match it, or init
		         // throws and the method returns null.
		         SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(keyBytes, intPool[30]), "DES");
		         Cipher cipher = Cipher.getInstance("DES");
		         cipher.init(intPool[8], secretKeySpec);
		         byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
		         byte[] plain = cipher.doFinal(decoded);
		         return new String(plain, StandardCharsets.UTF_8);
		      }
		      catch (Exception exception) {
		         exception.printStackTrace();
		         return null;
		      }
		   }

		   /**
		    * Base64-decodes the input to UTF-8 text, then XORs each char with the key char at
		    * keyIndex modulo the key length, wrapping the key as often as needed. Its counters
		    * start from an intValues entry, so it works only after initIntValues has run, which is
		    * why only initDecodedStrings calls it. An empty key makes the modulo throw
		    * ArithmeticException.
		    */
		   private static String xorDecodeStrings(String encoded, String key) {
		      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		      StringBuilder stringBuilder = new StringBuilder();
		      char[] keyChars = key.toCharArray();
		      int keyIndex = intValues[intPool[1]];
		      char[] chars = encoded.toCharArray();
		      int length = chars.length;
		      int i = intValues[intPool[1]];
		      while (isNonZero(lessThan(i, length) ? 1 : 0)) {
		         char c = chars[i];
		         stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
		         stringPool[intPool[54]].length();
		         ++keyIndex;
		         ++i;
		         stringPool[intPool[55]].length();
		         "".length();
		         // The loop goes on only while the string at stringPool[intPool[56]] is non-empty;
		         // otherwise the method returns null after the first char.
		         if (!isZero(stringPool[intPool[56]].length())) continue;
		         return null;
		      }
		      return String.valueOf(stringBuilder);
		   }

		   /**
		    * Same pipeline as decryptDes, except that the full digest becomes the key with no
		    * truncation and the algorithm names are passed in directly; like decryptDes, it reads
		    * only intPool.
		    */
		   private static String decryptAesEmptyKey(String encoded, String key) {
		      try {
		         MessageDigest messageDigest = MessageDigest.getInstance("");
		         byte[] keyBytes = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
		         SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "");
		         Cipher cipher = Cipher.getInstance("");
		         cipher.init(intPool[8], secretKeySpec);
		         byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
		         byte[] plain = cipher.doFinal(decoded);
		         return new String(plain, StandardCharsets.UTF_8);
		      }
		      catch (Exception exception) {
		         exception.printStackTrace();
		         return null;
		      }
		   }

		   private static boolean isAtLeast(int n, int n2) {
		      return n >= n2;
		   }

		   private static boolean isBelow(int n, int n2) {
		      return n < n2;
		   }

		   private static boolean greaterThan(int n, int n2) {
		      return n > n2;
		   }

		   /**
		    * Reads its digest, key-algorithm and cipher names from stringPool entries 46, 47 and
		    * 48, and its cipher mode from intValues. So it works only after both initStringPool
		    * and initIntValues, which is why it is called only from initDecodedStrings. The full
		    * digest is the key, and failures are printed and give null.
		    */
		   private static String decryptAes(String encoded, String key) {
		      try {
		         MessageDigest messageDigest = MessageDigest.getInstance(stringPool[intPool[46]]);
		         byte[] keyBytes = messageDigest.digest(key.getBytes(StandardCharsets.UTF_8));
		         SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, stringPool[intPool[47]]);
		         Cipher cipher = Cipher.getInstance(stringPool[intPool[48]]);
		         cipher.init(intValues[intPool[13]], secretKeySpec);
		         byte[] decoded = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
		         byte[] plain = cipher.doFinal(decoded);
		         return new String(plain, StandardCharsets.UTF_8);
		      }
		      catch (Exception exception) {
		         exception.printStackTrace();
		         return null;
		      }
		   }

		   /**
		    * Fills the four slots the constructor reads, alternating decryptAes and
		    * xorDecodeStrings, each pairing an encoded stringPool entry with a key stringPool
		    * entry. The array length and slot numbers come from intValues, through the same
		    * indexes the constructor uses to look them back up.
		    */
		   private static void initDecodedStrings() {
		      WinDanceFireworks.decodedStrings = new String[WinDanceFireworks.intValues[WinDanceFireworks.intPool[30]]];
		      WinDanceFireworks.decodedStrings[WinDanceFireworks.intValues[WinDanceFireworks.intPool[1]]] = WinDanceFireworks.decryptAes(stringPool[intPool[49]], stringPool[intPool[50]]);
		      WinDanceFireworks.decodedStrings[WinDanceFireworks.intValues[WinDanceFireworks.intPool[0]]] = WinDanceFireworks.xorDecodeStrings(stringPool[intPool[43]], stringPool[intPool[38]]);
		      WinDanceFireworks.decodedStrings[WinDanceFireworks.intValues[WinDanceFireworks.intPool[13]]] = WinDanceFireworks.decryptAes(stringPool[intPool[51]], stringPool[intPool[9]]);
		      WinDanceFireworks.decodedStrings[WinDanceFireworks.intValues[WinDanceFireworks.intPool[14]]] = WinDanceFireworks.xorDecodeStrings(stringPool[intPool[52]], stringPool[intPool[53]]);
		   }

		   /**
		    * Builds the string table with decoders that read only intPool (decryptDes,
		    * decryptAesEmptyKey, xorDecodeChars), because intValues does not exist yet at this
		    * point. The table length and each slot index come from intPool.
		    */
		   private static void initStringPool() {
		      WinDanceFireworks.stringPool = new String[intPool[57]];
		      WinDanceFireworks.stringPool[intPool[1]] = WinDanceFireworks.decryptAesEmptyKey("", "");
		      WinDanceFireworks.stringPool[intPool[0]] = WinDanceFireworks.decryptDes("", "");
		      WinDanceFireworks.stringPool[intPool[8]] = WinDanceFireworks.decryptDes("", "");
		      WinDanceFireworks.stringPool[intPool[13]] = WinDanceFireworks.xorDecodeChars("", "");
		      WinDanceFireworks.stringPool[intPool[14]] = WinDanceFireworks.decryptDes("", "");
		      WinDanceFireworks.stringPool[intPool[15]] = WinDanceFireworks.decryptDes("", "");
		      WinDanceFireworks.stringPool[intPool[20]] = WinDanceFireworks.xorDecodeChars("", "");
		      WinDanceFireworks.stringPool[intPool[25]] = WinDanceFireworks.decryptDes("", "");
		      WinDanceFireworks.stringPool[intPool[30]] = WinDanceFireworks.decryptAesEmptyKey("", "");
		      WinDanceFireworks.stringPool[intPool[2]] = WinDanceFireworks.xorDecodeChars("", "");
		      WinDanceFireworks.stringPool[intPool[46]] = WinDanceFireworks.decryptDes("", "");
		      WinDanceFireworks.stringPool[intPool[47]] = WinDanceFireworks.decryptDes("", "");
		      WinDanceFireworks.stringPool[intPool[48]] = WinDanceFireworks.decryptDes("", "");
		      WinDanceFireworks.stringPool[intPool[49]] = WinDanceFireworks.decryptAesEmptyKey("", "");
		      WinDanceFireworks.stringPool[intPool[50]] = WinDanceFireworks.decryptAesEmptyKey("", "");
		      WinDanceFireworks.stringPool[intPool[43]] = WinDanceFireworks.xorDecodeChars("", "");
		      WinDanceFireworks.stringPool[intPool[38]] = WinDanceFireworks.xorDecodeChars("", "");
		      WinDanceFireworks.stringPool[intPool[51]] = WinDanceFireworks.xorDecodeChars("", "");
		      WinDanceFireworks.stringPool[intPool[9]] = WinDanceFireworks.decryptAesEmptyKey("", "");
		      WinDanceFireworks.stringPool[intPool[52]] = WinDanceFireworks.decryptAesEmptyKey("", "");
		      WinDanceFireworks.stringPool[intPool[53]] = WinDanceFireworks.decryptAesEmptyKey("", "");
		      WinDanceFireworks.stringPool[intPool[54]] = WinDanceFireworks.decryptAesEmptyKey("", "");
		      WinDanceFireworks.stringPool[intPool[55]] = WinDanceFireworks.decryptAesEmptyKey("", "");
		      WinDanceFireworks.stringPool[intPool[56]] = WinDanceFireworks.xorDecodeChars("", "");
		   }

		   /**
		    * Same XOR scheme as xorDecodeStrings, but its counters start from intPool rather than
		    * intValues, so it can run during initStringPool. An empty key likewise makes the
		    * modulo throw.
		    */
		   private static String xorDecodeChars(String encoded, String key) {
		      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		      StringBuilder stringBuilder = new StringBuilder();
		      char[] keyChars = key.toCharArray();
		      int keyIndex = intPool[1];
		      char[] chars = encoded.toCharArray();
		      int length = chars.length;
		      int i = intPool[1];
		      while (isBelow(i, length)) {
		         char c = chars[i];
		         stringBuilder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
		         "".length();
		         ++keyIndex;
		         ++i;
		         "".length();
		         if (null == null) continue;
		         return null;
		      }
		      return String.valueOf(stringBuilder);
		   }
}
