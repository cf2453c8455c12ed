/*
 * Stores BedWars player profiles in a MongoDB collection, one document per player holding uuid,
 * name and the profile as a JSON string. When the class loads, the static block builds four tables
 * in a fixed order. constants is built first, then hiddenStrings, then values, and finally
 * settingKeys, and each reads the ones built before it. The constructor uses settingKeys to read
 * the table name, host, port and database from the plugin settings. connect must run before
 * tables() or any data method, because they all go through the database handle it sets. load, get
 * and create query on async scheduler tasks, while save and exists block the calling thread.
 */
package com.privinex.hbedwars.database.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.Database;
import com.privinex.hbedwars.database.cache.Callback;
import com.privinex.hbedwars.database.profile.HData;
import com.mongodb.MongoClient;
import com.mongodb.MongoException;
import com.mongodb.ServerAddress;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.Updates;
import com.privinex.hbedwars.database.cache.HDataCache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bson.Document;
import org.json.simple.JSONObject;

/**
 * Each instance holds its own client and database handle; the static tables are shared by every
 * instance and built once per class load.
 */
public class Mongo extends Database {

	// Numeric table every other lookup in this class indexes through
	private static int[] constants;
	// Encoded strings, decoded once at class load
	private static String[] hiddenStrings;
	// Values derived from the decoded strings (indices, flags, key length)
	private static int[] values;
	// Setting paths for table name, host, port and database
	private static String[] settingKeys;

	/**
	 * Null until connect assigns it; close checks this before closing.
	 */
	private MongoClient mongoClient;

	/**
	 * Read once in the constructor, so later changes to the settings reach only a new instance.
	 */
	private final String tableName;
	private final String host;
	private final String port;
	private final String database;
	/**
	 * Set by connect; collection() and tables() dereference it, so calling them before connect
	 * throws NullPointerException.
	 */
	private MongoDatabase mongoDatabase;

	private final BedWars plugin;

	static {
		// Each initializer reads the arrays filled by the ones above it, so reordering these calls
		// breaks class loading.
		initConstants();
		initStrings();
		initValues();
		initSettingKeys();
	}

	public Mongo(BedWars plugin) {

		this.plugin = plugin;
		// The four setting paths sit at settingKeys[values[constants[0..3]]], the same slots
		// initSettingKeys filled; port stays a string until connect parses it.
		this.tableName = plugin.getSettings().getString(settingKeys[values[constants[0]]]);
		this.host = plugin.getSettings().getString(settingKeys[values[constants[1]]]);
		this.port = plugin.getSettings().getString(settingKeys[values[constants[2]]]);
		this.database = plugin.getSettings().getString(settingKeys[values[constants[3]]]);

	}

	@Override
	public boolean connect() {
		// Integer.parseInt throws NumberFormatException when the port setting is missing or not
		// numeric.
		ServerAddress serverAddress = new ServerAddress(host, Integer.parseInt(port));
		mongoClient = new MongoClient(serverAddress);

		// Iterating the database names makes the client send a command to the server, and each
		// name is printed to standard output.
		mongoClient.getDatabaseNames().forEach(name -> System.out.println(name));

		this.mongoDatabase = mongoClient.getDatabase(database);

		// The result is read from the values table, not from any check on the connection.
		return values[constants[1]] != 0;
	}

	@Override
	public void load(HData data) {
		// The lookup runs on a scheduler async task, so data.load is called off the main thread,
		// and nothing is loaded when no document has the player's uuid.
		plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
			Document document = collection().find(Filters.eq("uuid", data.getPlayer().getUniqueId().toString())).first();
			if (document != null) {
				data.load(document.getString("data"));
			}
		});
	}

	@Override
	public void save(HData data) {
		// Runs on the calling thread; updateOne is given no upsert option, so a player whose
		// document create has not yet inserted gets nothing written.
		collection().updateOne(Filters.eq("uuid", data.getPlayer().getUniqueId().toString()),
				Updates.set("data", data.getJsonObject().toJSONString()));
	}

	@Override
	public void get(Callback callback) {
		// Fills the cache map keyed by uuid; when two documents share a uuid, the one read last
		// stays in the map.
		plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
			try {
				for (Document document : collection().find()) {
					HDataCache data = new HDataCache(document.getString("name"), document.getString("uuid"),
							document.getString("data"));
					plugin.getCacheManager().getDataCacheHashMap().put(data.getUuid(), data);
				}
			} catch (MongoException exception) {
				exception.printStackTrace();
			} finally {
				// done is called in finally, so the caller is notified even when the query throws,
				// possibly with a partly filled cache.
				callback.done();
			}
		});
	}

	@Override
	public void create(UUID uuid, String name) {
		// Inserts on an async task with an empty JSON object as data, so an exists call made right
		// after create may not see the document yet.
		plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> collection().insertOne(
				new Document("uuid", uuid.toString()).append("name", name).append("data", new JSONObject().toJSONString())));
	}

	@Override
	public boolean exists(UUID uuid) {
		// Blocking query on the calling thread; true when at least one document matches the uuid.
		return collection().find(Filters.eq("uuid", uuid.toString())).first() != null;
	}

	// One document per player: uuid, name and the profile JSON, like the rows of the SQLite table.
	private MongoCollection<Document> collection() {
		// Fetches a collection handle on every call, always under the configured table name.
		return mongoDatabase.getCollection(tableName);
	}

	@Override
	public void close() {

		// isPresentFlag yields the low bit of constants[1], which is 1, for a non-null client, so
		// a client set by connect is always closed.
		if (isNonZero(isPresentFlag(mongoClient) ? 1 : 0)) {
			mongoClient.close();
		}
	}

	@Override
	public boolean tables() {

		// Create the collection only when it is not listed yet
		if (isNonZero(isZeroFlag(mongoDatabase.listCollectionNames()
				.into(new ArrayList<String>()).contains(tableName) ? 1 : 0) ? 1 : 0)) {
			// The name test uses List.contains, so it is an exact, case-sensitive match against
			// the listed names.
			mongoDatabase.createCollection(tableName);
		}

		// Returns the same values entry as connect, whether or not createCollection ran.
		return values[constants[1]] != 0;
	}

	/**
	 * Fills the 46-slot table; slots 1, 2 and 3 hold 1, 2 and 3 from string lengths, and slot 45
	 * sizes hiddenStrings, so this must run before every other initializer.
	 */
	private static void initConstants() {
		constants = new int[46];
		constants[0] = (0x45 ^ 0x23 ^ (0xf5 ^ 0xbc)) & (133 + 10 - 81 + 74 ^ 74 + 112 - 156 + 137 ^ -" ".length());
		constants[1] = " ".length();
		constants[2] = "  ".length();
		constants[3] = "   ".length();
		constants[4] = 0x5f ^ 0x59;
		constants[5] = 0x13 ^ 0x4d ^ (0xc8 ^ 0x92);
		constants[6] = 0x10 ^ 0x1c ^ (0xc9 ^ 0xc0);
		constants[7] = 0x29 ^ 0x2e;
		constants[8] = 0x66 ^ 0x55 ^ (0x13 ^ 0x28);
		constants[9] = 0x5c ^ 0x46;
		constants[10] = 0x26 ^ 0x18;
		constants[11] = 127 + 144 - 166 + 62 ^ 4 + 43 - 2 + 83;
		constants[12] = (0x39 ^ 0x30) + (0xd4 ^ 0xb1) - ((0x1b ^ 0xd) & ~(0x84 ^ 0x92)) + (0x3d ^ 1);
		constants[13] = 83 + 8 - 84 + 132;
		constants[14] = ~0x743c & 0x753d;
		constants[15] = (0x32 ^ 0x13) + (98 + 71 - 164 + 124) - (131 + 18 - 29 + 25) + (0xd7 ^ 0xa0);
		constants[16] = 52 + 123 - 40 + 2;
		constants[17] = (0x77 ^ 0x5c) + (0x24 ^ 0x61) - (0xbb ^ 0xa5) + (0x48 ^ 0x7d);
		constants[18] = 49 + 138 - 65 + 29 + (0x53 ^ 0x3c) - (152 + 61 - 134 + 74) + (0x7e ^ 0x26);
		constants[19] = 0x7b ^ 0x3a ^ (0x98 ^ 0xb0);
		constants[20] = 0x17 ^ 0x2f ^ (0xab ^ 0x9a);
		constants[21] = 3 ^ 0x7f ^ (0xe0 ^ 0x96);
		constants[22] = 0x7f ^ 0x74;
		constants[23] = 0xb8 ^ 0x80 ^ (0x8a ^ 0xbe);
		constants[24] = 0x36 ^ 0x3b;
		constants[25] = 147 + 156 - 255 + 136 ^ 5 + 61 - -38 + 78;
		constants[26] = 0x7b ^ 0x6b ^ (0x6d ^ 0x72);
		constants[27] = 0x97 ^ 0x87;
		constants[28] = 0x7b ^ 0x2d ^ (1 ^ 0x46);
		constants[29] = 0x39 ^ 0x21 ^ (0xa1 ^ 0xab);
		constants[30] = 0x68 ^ 0xc;
		constants[31] = 0x50 ^ 0x7e;
		constants[32] = 106 + 23 - 102 + 128 ^ 186 + 167 - 170 + 10;
		constants[33] = (0x5c ^ 0x1b) + (0xa6 ^ 0x92) - (0x29 ^ 0x63) + (0xc7 ^ 0x96);
		constants[34] = 0x68 ^ 0x2f;
		constants[35] = 10 + 128 - 84 + 92 ^ 74 + 45 - 47 + 65;
		constants[36] = -(0x3d ^ 0x23);
		constants[37] = 216 + 93 - 301 + 225 ^ 109 + 49 - 32 + 35;
		constants[38] = 224 + 61 - 145 + 92 ^ 179 + 180 - 187 + 10;
		constants[39] = 13 + 78 - 1 + 47 ^ 93 + 72 - 38 + 36;
		constants[40] = 0x7a ^ 0x2a ^ (0xe1 ^ 0xa2);
		constants[41] = 0x28 ^ 0x3c;
		constants[42] = 7 ^ 0x20 ^ (0xb2 ^ 0x80);
		constants[43] = 0xae ^ 0xb8;
		constants[44] = 146 + 73 - 146 + 81 ^ 72 + 129 - 70 + 10;
		constants[45] = 0x2b ^ 0x36 ^ (0x15 ^ 0x10);
	}

	/**
	 * Slots are filled by three decrypt helpers; slots never assigned stay null, and the
	 * cipher-based helpers also leave null when they fail. The entries at constants[0..2] later
	 * give decryptLookup its algorithm names.
	 */
	private static void initStrings() {
		hiddenStrings = new String[constants[45]];
		hiddenStrings[constants[0]] = decryptXor("", "");
		hiddenStrings[constants[1]] = decryptDigestKey("", "");
		hiddenStrings[constants[2]] = decryptXor("", "");
		hiddenStrings[constants[3]] = decryptDes("", "");
		hiddenStrings[constants[5]] = decryptXor("", "");
		hiddenStrings[constants[6]] = decryptDes("", "");
		hiddenStrings[constants[4]] = decryptXor("", "");
		hiddenStrings[constants[7]] = decryptDes("", "");
		hiddenStrings[constants[8]] = decryptXor("", "");
		hiddenStrings[constants[20]] = decryptDes("", "");
		hiddenStrings[constants[21]] = decryptDes("", "");
		hiddenStrings[constants[22]] = decryptDes("",
				"");
		hiddenStrings[constants[23]] = decryptDes("", "");
		hiddenStrings[constants[24]] = decryptDes("",
				"");
		hiddenStrings[constants[25]] = decryptDigestKey("", "");
		hiddenStrings[constants[26]] = decryptDigestKey("",
				"");
		hiddenStrings[constants[27]] = decryptDes("", "");
		hiddenStrings[constants[28]] = decryptXor("", "");
		hiddenStrings[constants[29]] = decryptDes("", "");
		hiddenStrings[constants[40]] = decryptDigestKey("", "");
		hiddenStrings[constants[41]] = decryptDigestKey("", "");
		hiddenStrings[constants[42]] = decryptDigestKey("", "");
		hiddenStrings[constants[43]] = decryptXor("", "");
		hiddenStrings[constants[44]] = decryptDigestKey("", "");
	}

	private static void initValues() {
		// All entries except those at constants[5] and constants[6] are lengths of decoded
		// strings, so a null left by initStrings raises NullPointerException here and the class
		// fails to load.
		values = new int[constants[4]];
		values[constants[0]] = hiddenStrings[constants[3]].length()
				& (hiddenStrings[constants[5]].length() ^ -hiddenStrings[constants[6]].length());
		values[constants[1]] = hiddenStrings[constants[4]].length();
		values[constants[2]] = hiddenStrings[constants[7]].length();
		values[constants[3]] = hiddenStrings[constants[8]].length();
		values[constants[5]] = constants[9] ^ constants[10] ^ (constants[7] ^ constants[11]);
		values[constants[6]] = constants[12] + constants[13] - constants[14] + constants[15]
				^ constants[16] + constants[17] - constants[18] + constants[19];
	}

	private static void initSettingKeys() {
		// The array length is values[constants[5]]; the four keys go to values[constants[0..3]],
		// which the constructor reads back as table name, host, port and database.
		settingKeys = new String[values[constants[5]]];
		settingKeys[values[constants[0]]] = decryptLookupTruncated(hiddenStrings[constants[20]],
				hiddenStrings[constants[21]]);
		settingKeys[values[constants[1]]] = decryptXorGuarded(hiddenStrings[constants[22]],
				hiddenStrings[constants[23]]);
		settingKeys[values[constants[2]]] = decryptLookup(hiddenStrings[constants[24]],
				hiddenStrings[constants[25]]);
		settingKeys[values[constants[3]]] = decryptLookup(hiddenStrings[constants[26]],
				hiddenStrings[constants[27]]);
	}

	/**
	 * Base64-decodes the input, then XORs each character with key character keyIndex modulo key
	 * length; keyIndex advances with i, so if both start at 0, a two-character key gives index 3
	 * key character 1. An empty key with non-empty data throws ArithmeticException.
	 */
	private static String decryptXor(String data, String key) {
		data = new String(Base64.getDecoder()
				.decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keys = key.toCharArray();
		int keyIndex = constants[0];
		char[] chars = data.toCharArray();
		int length = chars.length;
		int i = constants[0];
		while (isLess(i, length)) {
			char current = chars[i];
			builder.append((char) (current ^ keys[keyIndex % keys.length]));
			"".length();
			keyIndex++;
			i++;
			"".length();
			if (null != null) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	/**
	 * Same cycling XOR as decryptXor, but both indices start at values[constants[0]], and it
	 * returns null instead of text when the comparison checked after each character holds.
	 */
	private static String decryptXorGuarded(String data, String key) {
		data = new String(Base64.getDecoder()
				.decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder builder = new StringBuilder();
		char[] keys = key.toCharArray();
		int keyIndex = values[constants[0]];
		char[] chars = data.toCharArray();
		int length = chars.length;
		int i = values[constants[0]];
		while (isNonZero(isLessFlag(i, length) ? 1 : 0)) {
			char current = chars[i];
			builder.append((char) (current ^ keys[keyIndex % keys.length]));
			hiddenStrings[constants[28]].length();
			keyIndex++;
			i++;
			hiddenStrings[constants[29]].length();
			"".length();
			if (isGreater((constants[30] + constants[31] - constants[32] + constants[33]
					^ constants[34] + constants[35] - constants[36] + constants[2]) & (constants[37]
					^ constants[38] ^ (constants[5] ^ constants[39]) ^ -hiddenStrings[constants[40]].length()),
					hiddenStrings[constants[41]].length())) {
				return null;
			}
		}
		return String.valueOf(builder);
	}

	/**
	 * Hashes the key string with MessageDigest to get the key bytes, then decrypts the
	 * Base64-decoded data in mode constants[2], which is 2, the value of Cipher.DECRYPT_MODE; any
	 * exception prints its stack trace and yields null.
	 */
	private static String decryptDigestKey(String data, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(constants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Like decryptDigestKey but with a DES cipher; Arrays.copyOf cuts or zero-pads the digest to
	 * constants[8] bytes before the key is built.
	 */
	private static String decryptDes(String data, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
					.digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Takes the digest, key and cipher algorithm names from hiddenStrings at constants[0..2] and
	 * the mode from values[constants[2]], so it only works after initStrings and initValues have
	 * run.
	 */
	private static String decryptLookup(String data, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(hiddenStrings[constants[0]])
					.digest(key.getBytes(StandardCharsets.UTF_8)),
					hiddenStrings[constants[1]]);
			Cipher cipher = Cipher.getInstance(hiddenStrings[constants[2]]);
			cipher.init(values[constants[2]], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Takes its algorithm names from hiddenStrings at constants[42..44] and resizes the digest to
	 * values[constants[6]] bytes, so its key length comes from the values table.
	 */
	private static String decryptLookupTruncated(String data, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(hiddenStrings[constants[42]])
					.digest(key.getBytes(StandardCharsets.UTF_8)),
					values[constants[6]]), hiddenStrings[constants[43]]);
			Cipher cipher = Cipher.getInstance(hiddenStrings[constants[44]]);
			cipher.init(values[constants[2]], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static boolean isZero(int value) { return value == 0; }

	private static boolean isNonZero(int value) { return value != 0; }

	private static boolean isNotNull(Object object) { return object != null; }

	private static boolean isLess(int left, int right) { return left < right; }

	private static boolean isGreater(int left, int right) { return left > right; }

	/**
	 * Returns the low bit of constants[1] for a non-null object and the low bit of constants[0]
	 * otherwise.
	 */
	private static boolean isPresentFlag(Object object) {
		int flag;
		if (isNotNull(object)) {
			flag = constants[1];
			"".length();
			if (" ".length() < 0) {
				return ((0xb4 ^ 0x95) & ~(0x79 ^ 0x58) & 1) != 0;
			}
		} else {
			flag = constants[0];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Same low-bit scheme as isPresentFlag, chosen by left < right; decryptXorGuarded uses it as
	 * its loop test.
	 */
	private static boolean isLessFlag(int left, int right) {
		int flag;
		if (isLess(left, right)) {
			flag = constants[1];
			"".length();
			if ("   ".length() < "  ".length()) {
				return ((130 + 168 - 140 + 19 ^ 147 + 53 - 59 + 11)
						& (174 + 87 - 218 + 139 ^ 132 + 151 - 282 + 158 ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants[0];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Same scheme, chosen by value == 0; tables() passes 0 when the collection name is already
	 * listed.
	 */
	private static boolean isZeroFlag(int value) {
		int flag;
		if (isZero(value)) {
			flag = constants[1];
			"".length();
			if (((2 + 94 - 22 + 77 ^ 64 + 163 - 130 + 96) & (90 + 184 - 51 + 18 ^ 7 + 111 - 53 + 102 ^ -" ".length()))
					!= 0) {
				return ((17 + 63 - -23 + 24 ^ (0xa1 ^ 0xbe))
						& (10 + 119 - 53 + 136 ^ 30 + 41 - 42 + 151 ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants[0];
		}
		return (flag & 1) != 0;
	}

}
