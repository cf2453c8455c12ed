/*
 * Holds the plugin's shared game state: the lobby spawnpoint, a per-player HData cache, per-player
 * arena setup sessions and arena mobs. It also sends players to other servers through plugin
 * messages. On class load the static initializer fills a constant table, then a string table
 * decoded by Base64, XOR or cipher helpers, then an index table built partly from those strings'
 * lengths, and finally the strings the instance methods read. Each stage reads the tables built
 * before it, so the four init calls must keep their order.
 */
package com.privinex.hbedwars;

import com.privinex.hbedwars.arena.ArenaMob;
import com.privinex.hbedwars.arena.ArenaSetup;
import com.privinex.hbedwars.arena.task.MobTask;
import com.privinex.hbedwars.database.profile.HData;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class GameManager
{
	/**
	 * Arena mobs keyed by UUID, created empty and handed out live by getArenaMobs.
	 */
	private final HashMap<UUID, ArenaMob> arenaMobs;
	/**
	 * Entries pick slots in decryptedStrings and also supply the cipher mode and a key length to
	 * the keyed decrypt helpers.
	 */
	private static int[] keyIndexes;
	private Location spawnpoint;
	/**
	 * Lazily filled HData cache; getData(UUID) adds entries and nothing in this class removes
	 * them.
	 */
	private final HashMap<UUID, HData> data;
	/**
	 * Small integers that every other table and helper indexes through, so this must be filled
	 * before anything else.
	 */
	private static int[] constants;
	/**
	 * Besides plain text, some entries name the digest, key and cipher algorithms used by
	 * decryptDesKeyed and decryptDesPadded, and others serve as key material for
	 * initDecryptedStrings.
	 */
	private static String[] encryptedStrings;
	public final BedWars plugin;
	/**
	 * Text read by the instance methods: the spawnpoint settings key, the plugin message payload
	 * and channel, and the two parts of the connect failure message.
	 */
	private static String[] decryptedStrings;
	/**
	 * Keyed by the Player object itself rather than by UUID.
	 */
	private final HashMap<Player, ArenaSetup> setupArena;

	// Builds the constant tables and decodes the string tables in dependency order
	static
	{
		initConstants();
		initEncryptedStrings();
		initKeyIndexes();
		initDecryptedStrings();
	}

	private static void initConstants()
	{
		constants = new int[44];
		constants[0] = (4 + 57 - -102 + 2 ^ 141 + 102 - 217 + 156) & (0xab ^ 0xb9 ^ " ".length() ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = 0xc4 ^ 0xac;
		constants[4] = 0xa4 ^ 0x84 ^ (0x14 ^ 0x58);
		constants[5] = "   ".length();
		constants[6] = 0x57 ^ 0x53;
		constants[7] = 0x2a ^ 0x2f;
		constants[8] = 0x4e ^ 0x43 ^ (0x72 ^ 0x79);
		constants[9] = 0x13 ^ 0x14;
		constants[10] = 0xfd ^ 0xb6 ^ (0x5a ^ 0x19);
		constants[11] = 0x13 ^ 0x1a;
		constants[12] = 0x6f ^ 0x5b ^ (0x67 ^ 0x59);
		constants[13] = 0x38 ^ 0x3e ^ (0x38 ^ 0x35);
		constants[14] = 0x79 ^ 0x75;
		constants[15] = 179 + 30 - 31 + 27 ^ 136 + 99 - 203 + 160;
		constants[16] = 0x46 ^ 0x4b ^ "   ".length();
		constants[17] = 0x60 ^ 0x49 ^ (0x2e ^ 8);
		constants[18] = 0xfb ^ 0x9d ^ (0x22 ^ 0x29);
		constants[19] = 0xd7 ^ 0x91 ^ (0x58 ^ 0x20);
		constants[20] = (0x7d ^ 1) + (0xae ^ 0xa0) - -(0x93 ^ 0xb5) + (0x9a ^ 0x8b);
		constants[21] = 87 + 116 - 161 + 99 + (0x69 ^ 0x6c) - (0x4d ^ 0x73) + (0x89 ^ 0xb7);
		constants[22] = -" ".length();
		constants[23] = 0x69 ^ 0x29 ^ (0xcd ^ 0x9d);
		constants[24] = 0x22 ^ 0x19 ^ (0x70 ^ 0x5a);
		constants[25] = 0x44 ^ 0x20 ^ (0xfc ^ 0x8a);
		constants[26] = 6 + 115 - 4 + 21 ^ 15 + 11 - -66 + 77;
		constants[27] = 0x28 ^ 0x4b;
		constants[28] = (0x21 ^ 0x3d) + (0x57 ^ 0x76) - (0x20 ^ 0x17) + (102 + 15 - 20 + 38);
		constants[29] = 0x3e ^ 0x4f;
		constants[30] = (0xc5 ^ 0x93) + (121 + 93 - 109 + 32) - (114 + 147 - 194 + 88) + (0x4d ^ 6);
		constants[31] = 88 + 16 - 9 + 68 ^ 41 + 64 - -53 + 30;
		constants[32] = 97 + 71 - 90 + 79 ^ 14 + 59 - 34 + 148;
		constants[33] = 0x70 ^ 0x25;
		constants[34] = 11 + 120 - 54 + 105;
		constants[35] = 0x5d ^ 0x1c;
		constants[36] = 14 + 72 - 34 + 105 ^ 43 + 150 - 147 + 128;
		constants[37] = 0x62 ^ 0x4e;
		constants[38] = 44 + 158 - 110 + 67;
		constants[39] = 5 ^ 0x16;
		constants[40] = 0x78 ^ 0x6c;
		constants[41] = 0x40 ^ 0x55;
		constants[42] = 0xb1 ^ 0x82 ^ (0x5d ^ 0x78);
		constants[43] = 0x9d ^ 0x8a;
	}

	/**
	 * Decodes Base64 text and decrypts it with DES, using the digest of the UTF-8 key string cut
	 * by Arrays.copyOf to constants[10] bytes as the key.
	 */
	private static String decryptDesBase64(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]),
					"DES");

			Cipher cipher = Cipher.getInstance("DES");

			// constants[2] is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(constants[2], keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

		}
		catch (Exception exception)
		{
			// Any failure prints the stack trace and yields null instead of throwing.
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Each slot is filled by decrypting one encryptedStrings entry with the following entry as its
	 * key, and the slot is chosen through keyIndexes, so this runs after both of those tables
	 * exist.
	 */
	private static void initDecryptedStrings()
	{
		decryptedStrings = new String[keyIndexes[constants[7]]];
		decryptedStrings[keyIndexes[constants[0]]] = decryptDesKeyed(encryptedStrings[constants[8]], encryptedStrings[constants[9]]);
		decryptedStrings[keyIndexes[constants[1]]] = decryptDesKeyed(encryptedStrings[constants[10]], encryptedStrings[constants[11]]);
		decryptedStrings[keyIndexes[constants[2]]] = decryptDesPadded(encryptedStrings[constants[12]], encryptedStrings[constants[13]]);
		decryptedStrings[keyIndexes[constants[5]]] = decryptDesKeyed(encryptedStrings[constants[14]], encryptedStrings[constants[15]]);
		decryptedStrings[keyIndexes[constants[6]]] = decryptDesKeyed(encryptedStrings[constants[16]], encryptedStrings[constants[17]]);
	}

	/**
	 * Follows the same Base64-then-decrypt path as decryptDesBase64 but uses the whole digest as
	 * key bytes, without truncation.
	 */
	private static String decryptCipherBlock(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");

			Cipher cipher = Cipher.getInstance("");

			cipher.init(constants[2], keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Serializes two UTF strings into a byte array and sends it to the player as a plugin message.
	 * The first string is a fixed decoded string and the second is the target server name. The
	 * channel is named by another decoded entry.
	 */
	public void connect(Player player, String server)
	{
		try
		{
			ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

			DataOutputStream dataStream = new DataOutputStream(byteStream);

			// writeUTF prefixes each string with its two-byte length, so a receiver can read the
			// two fields back in this order.
			dataStream.writeUTF(decryptedStrings[keyIndexes[constants[1]]]);
			dataStream.writeUTF(server);

			player.sendPluginMessage(plugin, decryptedStrings[keyIndexes[constants[2]]], byteStream.toByteArray());

			byteStream.close();
			dataStream.close();

		}
		catch (IOException exception)
		{
			// On a write failure nothing is sent; instead the player gets a red message built from
			// a decoded prefix, the server name, a decoded separator and the exception message.
			player.sendMessage(String
					.valueOf(new StringBuilder().append(ChatColor.RED).append(decryptedStrings[keyIndexes[constants[5]]]).append(server)
							.append(decryptedStrings[keyIndexes[constants[6]]]).append(exception.getMessage())));
			return;
		}

		encryptedStrings[constants[1]].length();
		"".length();

		if (isEqual(constants[3] ^ constants[4], -encryptedStrings[constants[2]].length()))
		{
			return;
		}
	}

	public Location getSpawnpoint()
	{
		return spawnpoint;
	}

	public void setSpawnpoint(Location location)
	{
		spawnpoint = location;
	}

	/**
	 * Class loading finishes the static initializer before any constructor runs, so every table is
	 * ready here.
	 */
	public GameManager(BedWars instance)
	{
		plugin = instance;
		setupArena = new HashMap<>();
		// The setting named by a decoded key is parsed into a Location by the plugin's util.
		spawnpoint = instance.getUtil().getLocationFormString(instance.getSettings().getString(decryptedStrings[keyIndexes[constants[0]]]));
		data = new HashMap<>();
		arenaMobs = new HashMap<>();
		// MobTask first runs after 20 ticks and then repeats every 20 ticks, about once a second
		// at the normal tick rate.
		plugin.getServer().getScheduler().runTaskTimer(instance, new MobTask(instance), 20L, 20L);

		encryptedStrings[constants[0]].length();
	}

	public HashMap<Player, ArenaSetup> getSetupArena()
	{
		return setupArena;
	}

	/**
	 * Like decryptCipherBlock, but the digest name, key algorithm and transformation come from
	 * encryptedStrings at constants[5], constants[6] and constants[7], and the mode from
	 * keyIndexes[constants[2]]. It therefore works only after initEncryptedStrings and
	 * initKeyIndexes.
	 */
	private static String decryptDesKeyed(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(
					MessageDigest.getInstance(encryptedStrings[constants[5]]).digest(key.getBytes(StandardCharsets.UTF_8)),
					encryptedStrings[constants[6]]);

			Cipher cipher = Cipher.getInstance(encryptedStrings[constants[7]]);

			cipher.init(keyIndexes[constants[2]], keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * For an unknown UUID containsKey is false, so 0 goes into negateFlag, which returns true;
	 * isNonZero(1) then stores a new HData. For a known UUID the 1 yields false and the cached
	 * value is returned.
	 */
	public HData getData(UUID uuid)
	{
		if (isNonZero(negateFlag(data.containsKey(uuid) ? 1 : 0) ? 1 : 0))
		{
			// Bukkit.getPlayer returns null when no online player has this UUID, so HData may
			// receive a null player.
			data.put(uuid, new HData(plugin, Bukkit.getPlayer(uuid)));

			encryptedStrings[constants[39]].length();
		}

		return data.get(uuid);
	}

	private static boolean isNonZero(int value)
	{
		return value != 0;
	}

	private static boolean isLessThan(int left, int right)
	{
		return left < right;
	}

	/**
	 * Returns the live cache, so changes made through it affect later getData(UUID) calls.
	 */
	public HashMap<UUID, HData> getData()
	{
		return data;
	}

	/**
	 * Maps zero to true and any other value to false. For 0, flag becomes constants[1], which is
	 * 1, and 1 & 1 gives true. For 5, flag becomes constants[0], which evaluates to 0, and 0 & 1
	 * gives false.
	 */
	private static boolean negateFlag(int value)
	{
		int flag;
		if (isZero(value))
		{
			flag = constants[1];
			"".length();

			if (-" ".length() >= 0)
			{
				return ((0x50 ^ 0x44) & ~(0x81 ^ 0x95) & 1) != 0;
			}
		}
		else
		{
			flag = constants[0];
		}

		return (flag & 1) != 0;
	}

	/**
	 * Fills only the slots the later stages read, each with one of three helpers. decryptDesPadded
	 * is not used here because it depends on entries this method is still filling.
	 */
	private static void initEncryptedStrings()
	{
		encryptedStrings = new String[constants[43]];
		encryptedStrings[constants[0]] = decryptCipherBlock("",
				"");
		encryptedStrings[constants[1]] = decryptDesBase64("", "");
		encryptedStrings[constants[2]] = xorDecode("",
				"");
		encryptedStrings[constants[5]] = decryptCipherBlock("",
				"");
		encryptedStrings[constants[6]] = decryptCipherBlock("", "");
		encryptedStrings[constants[7]] = xorDecode("", "");
		encryptedStrings[constants[8]] = xorDecode("", "");
		encryptedStrings[constants[9]] = decryptDesBase64("", "");
		encryptedStrings[constants[10]] = xorDecode("", "");
		encryptedStrings[constants[11]] = xorDecode("", "");
		encryptedStrings[constants[12]] = decryptCipherBlock("", "");
		encryptedStrings[constants[13]] = decryptDesBase64("", "");
		encryptedStrings[constants[14]] = decryptCipherBlock("", "");
		encryptedStrings[constants[15]] = decryptDesBase64("", "");
		encryptedStrings[constants[16]] = xorDecode("",
				"");
		encryptedStrings[constants[17]] = decryptDesBase64("", "");
		encryptedStrings[constants[23]] = decryptDesBase64("", "");
		encryptedStrings[constants[24]] = xorDecode("", "");
		encryptedStrings[constants[25]] = decryptCipherBlock("", "");
		encryptedStrings[constants[39]] = decryptDesBase64("", "");
		encryptedStrings[constants[40]] = decryptCipherBlock("",
				"");
		encryptedStrings[constants[41]] = decryptDesBase64("", "");
		encryptedStrings[constants[42]] = decryptCipherBlock("",
				"");
	}

	private static boolean isZero(int value)
	{
		return value == 0;
	}

	/**
	 * Like decryptDesBase64, but the digest, key and cipher names come from encryptedStrings at
	 * constants[40], constants[41] and constants[42]. The truncation length and mode come from
	 * keyIndexes, so both tables must be built first.
	 */
	private static String decryptDesPadded(String encoded, String key)
	{
		try
		{
			SecretKeySpec keySpec = new SecretKeySpec(Arrays
					.copyOf(MessageDigest.getInstance(encryptedStrings[constants[40]]).digest(key.getBytes(StandardCharsets.UTF_8)),
							keyIndexes[constants[8]]),
					encryptedStrings[constants[41]]);

			Cipher cipher = Cipher.getInstance(encryptedStrings[constants[42]]);

			cipher.init(keyIndexes[constants[2]], keySpec);

			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			return null;
		}
	}

	/**
	 * Base64-decodes the input into a UTF-8 string, then XORs each character with the key, cycling
	 * through the key's characters. With a three-character key, characters 0 to 4 use key
	 * characters 0, 1, 2, 0, 1.
	 */
	private static String xorDecode(String encoded, String key)
	{
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder result = new StringBuilder();

		char[] keyChars = key.toCharArray();

		int keyIndex = constants[0];

		char[] chars = encoded.toCharArray();

		int length = chars.length;

		int i = constants[0];

		while (isLessThan(i, length))
		{
			char current = chars[i];

			// The XOR of two chars stays within 16 bits, so the cast back to char loses nothing.
			result.append((char) (current ^ keyChars[keyIndex % keyChars.length]));

			"".length();
			keyIndex++;
			i++;

			"".length();

			if (-"  ".length() >= 0)
			{
				return null;
			}
		}

		return String.valueOf(result);
	}

	public HashMap<UUID, ArenaMob> getArenaMobs()
	{
		return arenaMobs;
	}

	private static boolean isEqual(int left, int right)
	{
		return left == right;
	}

	/**
	 * Slots constants[1], constants[2] and constants[5] take the lengths of decoded strings, so
	 * initEncryptedStrings must run first. The other slots are computed from constants alone.
	 */
	private static void initKeyIndexes()
	{
		keyIndexes = new int[constants[9]];
		keyIndexes[constants[0]] = (constants[18] ^ constants[19]) & (constants[20] ^ constants[21] ^ constants[22]);
		keyIndexes[constants[1]] = encryptedStrings[constants[23]].length();
		keyIndexes[constants[2]] = encryptedStrings[constants[24]].length();
		keyIndexes[constants[5]] = encryptedStrings[constants[25]].length();
		keyIndexes[constants[6]] = constants[26] + constants[11] - constants[7] + constants[27]
				^ constants[28] + constants[29] - constants[30] + constants[31];
		keyIndexes[constants[7]] = constants[26] ^ constants[32];
		keyIndexes[constants[8]] = constants[33] + constants[34] - constants[21] + constants[35]
				^ constants[36] + constants[14] - constants[37] + constants[38];
	}

}
