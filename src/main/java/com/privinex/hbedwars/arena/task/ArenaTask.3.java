package com.privinex.hbedwars.arena.task;

import com.privinex.hbedwars.BedWars;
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

import org.bukkit.Bukkit;
import org.bukkit.World;

public class ArenaTask {

	/**
	 * The answer is the low bit of whichever indexTable entry the comparison picks. It follows the
	 * comparison only while entries 0 and 1 differ in their lowest bit. The other *Flag helpers
	 * work the same way.
	 */
	private static boolean isEqualAsBool(int paramInt1, int paramInt2) {
		int i;
		if (isEqual(paramInt1, paramInt2))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	private final BedWars plugin;
	private final Arena arena;
	private int waitingSeconds;
	private int endSeconds;
	private int gameSeconds;
	private int eventSeconds;
	private final List<Integer> listCountdown;
	private final boolean bedDestruction;
	private final int bedDestructionTime;
	private final boolean endGame;
	private final int endGameTime;
	private final int suddenDeath;
	private int taskID = eventCodes[indexTable[1]];

	private static String[] stringTable;

	private int announcementEvery = eventCodes[indexTable[0]];

	private final int announcementEveryStart;

	private int announcementCurrent = eventCodes[indexTable[1]];

	private final Random random;
	private boolean started = eventCodes[indexTable[1]] != 0;

	private static int[] eventCodes;
	private static String[] eventNames;
	private static int[] indexTable;

	private static boolean isEqual(int paramInt1, int paramInt2) {
		return paramInt1 == paramInt2;
	}

	private static boolean isNotNull(Object paramObject) {
		return paramObject != null;
	}

	private static boolean isNotEqual(int paramInt1, int paramInt2) {
		return paramInt1 != paramInt2;
	}

	/**
	 * Returns only -1, 0 or 1, never the raw difference, so no long overflow can flip the sign.
	 */
	private static int compareLongs(long paramLong1, long paramLong2) {
		return paramLong1 < paramLong2 ? -1 : paramLong1 == paramLong2 ? 0 : 1;
	}

	private static int wrapCompareLongs(long paramLong1, long paramLong2) {
		return compareLongs(paramLong1, paramLong2);
	}

	/**
	 * A NaN on either side makes both > and == false, so the result is -1 in either order. Both
	 * compareDoublesNanLow(NaN, 1.0) and compareDoublesNanLow(1.0, NaN) give -1.
	 */
	private static int compareDoublesNanLow(double paramDouble1, double paramDouble2) {
		return paramDouble1 > paramDouble2 ? 1 : paramDouble1 == paramDouble2 ? 0 : -1;
	}

	private static int wrapCompareDoublesNanLow(double paramDouble1, double paramDouble2) {
		return compareDoublesNanLow(paramDouble1, paramDouble2);
	}

	private static int wrapCompareDoubles(double paramDouble1, double paramDouble2) {
		return compareDoubles(paramDouble1, paramDouble2);
	}

	private static int wrapCompareDoublePair(double paramDouble1, double paramDouble2) {
		return compareDoublePair(paramDouble1, paramDouble2);
	}

	private static int wrapCompareDoubleValues(double paramDouble1, double paramDouble2) {
		return compareDoubleValues(paramDouble1, paramDouble2);
	}

	public ArenaTask(BedWars plugin, Arena arena) {
		this.plugin = plugin;

		this.arena = arena;

		waitingSeconds = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[1]]]);

		endSeconds = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[2]]]);

		// The values are copied into a new list. Changes made through getListCountdown do not
		// alter the list held by the settings.
		this.listCountdown = new ArrayList<>(plugin.getSettings().getIntList(eventNames[eventCodes[indexTable[7]]]));

		this.bedDestruction = this.plugin.getSettings().getBoolean(eventNames[eventCodes[indexTable[12]]]);

		this.bedDestructionTime = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[9]]]);

		this.endGame = this.plugin.getSettings().getBoolean(eventNames[eventCodes[indexTable[0]]]);

		this.endGameTime = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[27]]]);

		this.suddenDeath = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[28]]]);

		announcementEveryStart = this.plugin.getSettings().getInt(eventNames[eventCodes[indexTable[29]]]);

		gameSeconds = eventCodes[indexTable[1]];

		random = new Random();
	}

	private static boolean isGreater(int paramInt1, int paramInt2) {
		return paramInt1 > paramInt2;
	}

	private static boolean isPositive(int paramInt) {
		return paramInt > 0;
	}

	// Sets the arena world's time from the players' time vote.
	private void setupTime() {
		// The world is looked up by the arena's name, so a world with exactly that name must be
		// loaded before this runs.
		World world = Bukkit.getWorld(arena.getName());
		String str = arena.getTimeVote().get();
		int i = eventCodes[indexTable[32]];
		// The hash only narrows the choice and the equals check inside each case decides. A
		// different vote string that happens to share a hash leaves i at its starting value.
		switch (str.hashCode()) {

		case -891172202:
			if (toBoolean((isNonZero(str.equals(eventNames[eventCodes[indexTable[3]]]) ? 1 : 0) ? 1 : 0))) {
				i = eventCodes[indexTable[2]];
			}
			break;

		case 99228:
			if (toBoolean((isNonZero(str.equals(eventNames[eventCodes[indexTable[48]]]) ? 1 : 0) ? 1 : 0))) {
				i = eventCodes[indexTable[1]];
				stringTable[indexTable[51]].length();
				"".length();
				if (isNotEqual(
						((indexTable[56] ^ indexTable[57]) & (indexTable[53] ^ indexTable[58] ^ indexTable[59])),
						((indexTable[26] ^ indexTable[9]) & (indexTable[60] ^ indexTable[61] ^ indexTable[59]))))
					return;
			}
			break;
		}
		// Times are in ticks: 6000 is midday, 12000 sunset and 18000 midnight. A vote that matched
		// no case keeps the starting value of i.
		switch (i) {
		case 0:
			world.setTime(6000L);
			stringTable[indexTable[52]].length();
			"".length();
			if (isNotNull(null))
				return;
			break;
		case 1:
			world.setTime(12000L);
			stringTable[indexTable[53]].length();
			"".length();
			if (isGreaterOrEqual(stringTable[indexTable[26]].length(), (indexTable[62] ^ indexTable[63])))
				return;
			break;
		default:
			world.setTime(18000L);
			break;
		}
	}

	private static boolean isNonPositiveFlag(int paramInt) {
		int i;
		if (isNonPositive(paramInt))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	public int getWaitingSeconds() {
		return waitingSeconds;
	}

	private static boolean isZero(int paramInt) {
		return paramInt == 0;
	}

	private static boolean isNonPositive(int paramInt) {
		return paramInt <= 0;
	}

	private static boolean isNull(Object paramObject) {
		return paramObject == null;
	}

	/**
	 * This returns the live list, not a copy. Callers that remove entries change what this task
	 * reads later.
	 */
	public List<Integer> getListCountdown() {
		return listCountdown;
	}

	/**
	 * Every counter is reset so the same ArenaTask can be scheduled again. The scheduler is asked
	 * to cancel only when the id is non-zero.
	 */
	public void cancel() {
		if (toBoolean((isNonZero(taskID) ? 1 : 0))) {
			plugin.getServer().getScheduler().cancelTask(taskID);
		}
		taskID = eventCodes[indexTable[1]];
		waitingSeconds = plugin.getSettings().getInt(eventNames[eventCodes[indexTable[36]]]);
		endSeconds = plugin.getSettings().getInt(eventNames[eventCodes[indexTable[37]]]);
		gameSeconds = eventCodes[indexTable[1]];
		announcementEvery = eventCodes[indexTable[0]];
		announcementCurrent = eventCodes[indexTable[1]];
		eventSeconds = eventCodes[indexTable[1]];
		started = eventCodes[indexTable[1]] != 0;
	}

	public int getTaskID() {
		return taskID;
	}

	private static boolean isGreaterOrEqualFlag(int paramInt1, int paramInt2) {
		int i;
		if (isGreaterOrEqual(paramInt1, paramInt2))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	private static boolean isLessThanFlag(int paramInt1, int paramInt2) {
		int i;
		if (isLessThan(paramInt1, paramInt2))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	private static boolean isNonNullFlag(Object paramObject) {
		int i;
		if (isNotNull(paramObject))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	private static boolean isLessThan(int paramInt1, int paramInt2) {
		return paramInt1 < paramInt2;
	}

	private static boolean isNullFlag(Object paramObject) {
		int i;
		if (isNull(paramObject))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	private static boolean isNegativeFlag(int paramInt) {
		int i;
		if (isNegative(paramInt))
			i = indexTable[0];
		else {
			i = indexTable[1];
		}
		return (i & 0x1) != 0;
	}

	private static boolean isNonNegative(int paramInt) {
		return paramInt >= 0;
	}

	private static boolean isNegative(int paramInt) {
		return paramInt < 0;
	}

	private static boolean isGreaterOrEqual(int paramInt1, int paramInt2) {
		return paramInt1 >= paramInt2;
	}

	public int getEndSeconds() {
		return endSeconds;
	}

	public int getAnnouncementCurrent() {
		return announcementCurrent;
	}

	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}

	public int getBedDestructionTime() {
		return bedDestructionTime;
	}

	public boolean isBedDestruction() {
		return bedDestruction;
	}

	public int getEndGameTime() {
		return endGameTime;
	}

	public boolean isEndGame() {
		return endGame;
	}

	public int getSuddenDeath() {
		return suddenDeath;
	}

	public void setEventSeconds(int eventSeconds) {
		this.eventSeconds = eventSeconds;
	}

	public void setEndSeconds(int endSeconds) {
		this.endSeconds = endSeconds;
	}

	public void setAnnouncementCurrent(int announcementCurrent) {
		this.announcementCurrent = announcementCurrent;
	}

	public int getGameSeconds() {
		return gameSeconds;
	}

	public void setGameSeconds(int gameSeconds) {
		this.gameSeconds = gameSeconds;
	}

	public int getEventSeconds() {
		return eventSeconds;
	}

	// Base64-decodes the text, then XORs it with the repeating key.
	private static String xorDecodeIndexed(String paramString1, String paramString2) {

		// Input that is not valid Base64 makes the decoder throw IllegalArgumentException, which
		// is not caught here.
		paramString1 = new String(java.util.Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder localStringBuilder = new StringBuilder();
		char[] arrayOfChar1 = paramString2.toCharArray();
		int j = eventCodes[indexTable[1]];

		char[] arrayOfChar2 = paramString1.toCharArray();
		int k = arrayOfChar2.length;
		int m = eventCodes[indexTable[1]];
		while (toBoolean(isLessThanFlag(m, k) ? 1 : 0)) {
			char c = arrayOfChar2[m];
			// The key repeats over the text. With a 3-character key, the character at index 4 is
			// XORed with key[1], since 4 % 3 = 1.
			localStringBuilder.append((char) (c ^ arrayOfChar1[(j % arrayOfChar1.length)]));
			stringTable[indexTable[54]].length();

			j++;
			m++;
			stringTable[indexTable[64]].length();
			"".length();
			if (isGreater(((indexTable[65] ^ indexTable[66] ^ (indexTable[67] ^ indexTable[68]))
					& (indexTable[69] ^ indexTable[49] ^ (indexTable[64] ^ indexTable[70])
							^ -stringTable[indexTable[23]].length())),
					((indexTable[71] ^ indexTable[72] ^ (indexTable[73] ^ indexTable[74]))
							& (indexTable[0] ^ indexTable[73] ^ (indexTable[75] ^ indexTable[76])
									^ -stringTable[indexTable[77]].length()))))
				return null;
		}
		return String.valueOf(localStringBuilder);
	}

	private static boolean isLessOrEqual(int paramInt1, int paramInt2) {
		return paramInt1 <= paramInt2;
	}

	// Base64-decodes the text, then XORs it with the repeating key.
	private static String xorDecodeBase64(String paramString1, String paramString2) {

		// Input that is not valid Base64 makes the decoder throw IllegalArgumentException, which
		// is not caught here.
		paramString1 = new String(java.util.Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder localStringBuilder = new StringBuilder();
		char[] arrayOfChar1 = paramString2.toCharArray();
		int j = indexTable[1];

		char[] arrayOfChar2 = paramString1.toCharArray();
		int k = arrayOfChar2.length;
		int m = indexTable[1];
		while (isLessThan(m, k)) {
			int n = arrayOfChar2[m];
			localStringBuilder.append(
					(char) (n ^ arrayOfChar1[(j % arrayOfChar1.length)]));
			"".length();

			j++;
			m++;
			"".length();
			if ("   ".length() >= (0xb ^ 0x5d ^ (0xdc ^ 0x8e)))
				return null;
		}
		return String.valueOf(localStringBuilder);
	}

	private static String decryptWithDigestKey(String text, String key) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance(stringTable[indexTable[43]]).digest(key.getBytes(StandardCharsets.UTF_8)),
					stringTable[indexTable[49]]);
			Cipher cipher = Cipher.getInstance(stringTable[indexTable[50]]);
			cipher.init(eventCodes[indexTable[7]], secretKeySpec);
			return new String(cipher.doFinal(
					java.util.Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			// Any failure is only printed, whether an unknown algorithm, bad padding or a wrong
			// key. The method then returns null, so callers must check for it.
			e.printStackTrace();
		}
		return null;
	}

	private static String decryptBlowfishWithMd5Key(String paramString1, String paramString2) {
		try {
			// MD5 yields 16 bytes, so the Blowfish key is 128 bits long whatever the passphrase
			// length.
			SecretKeySpec localSecretKey = new SecretKeySpec(
					java.security.MessageDigest.getInstance("MD5").digest(paramString2.getBytes(StandardCharsets.UTF_8)),
					"Blowfish");
			// With only the algorithm name, the provider's default mode and padding apply. The
			// data must have been encrypted with those same defaults.
			Cipher localCipher = Cipher.getInstance("Blowfish");
			localCipher.init(indexTable[2], localSecretKey);
			return new String(localCipher.doFinal(
					java.util.Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception localException) {
			// A failed decrypt is printed and ends in null, never in an exception.
			localException.printStackTrace();
		}
		return null;
	}

	private static String decryptDesWithMd5Key(String paramString1, String paramString2) {
		try {
			// The 16-byte MD5 digest is cut to its first indexTable[29] bytes. DES works on an
			// 8-byte key.
			SecretKeySpec localSecretKey = new SecretKeySpec(
					Arrays.copyOf(
							java.security.MessageDigest.getInstance("MD5")
									.digest(paramString2.getBytes(StandardCharsets.UTF_8)), indexTable[29]),
					"DES");
			Cipher localCipher = Cipher.getInstance("DES");
			localCipher.init(indexTable[2], localSecretKey);
			return new String(localCipher.doFinal(
					java.util.Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception localException) {
			// A failed decrypt is printed and ends in null, never in an exception.
			localException.printStackTrace();
		}
		return null;
	}

}
