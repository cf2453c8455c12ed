/*
 * Keeps connections to remote lobby servers and swaps JSON messages with them. The constructor
 * reads lobby entries from the plugin settings and keeps the connected ones. It then starts an
 * asynchronous timer that builds each arena's name, group, state and counts, and sends them to the
 * lobbies whenever they differ from the last copy sent. output writes a message to each usable
 * lobby without waiting for a reply, while input writes one and returns the first String reply it
 * accepts. getLobby picks a random usable lobby, which close uses to move every online player.
 * Every key, setting path and action name comes from nameTable, which the static initializer
 * builds from three other static tables that must be filled in a fixed order.
 */
package com.privinex.hbedwars.bungeemode.server;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.custom.config.HConfiguration;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.json.simple.JSONObject;

/**
 * One instance per plugin: it owns the lobby list, the repeating broadcast task and the record of
 * what was last broadcast for each arena.
 */
public class ServerManager {

	/**
	 * Gives access to settings, the scheduler, the arena manager and the game manager, all of
	 * which the constructor, close and log reach through it.
	 */
	private final BedWars plugin;
	/**
	 * Name read from the settings once in the constructor and added to every message built by
	 * input and output, so lobbies can tell which server sent it.
	 */
	private final String server;
	/**
	 * Filled only in the constructor. getLobbies hands out this same list, not a copy, so callers
	 * that change it change what input, output and getLobby iterate.
	 */
	private final List<SRemote> lobbies;
	/**
	 * Scheduler id of the broadcast timer; close passes it to cancelTask so no further arena
	 * updates are sent.
	 */
	private final int bukkitTask;
	/**
	 * Maps arena name to the last JSON text sent for that arena. Only the timer task reads and
	 * writes it, and an arena gets a new message only when its text differs from this entry.
	 */
	private final HashMap<String, String> lastMessages;

	/**
	 * Builds the lobby list first and reads the server name next, so both are assigned before the
	 * timer, which uses them, is scheduled.
	 */
	public ServerManager(BedWars plugin) {
		this.plugin = plugin;
		this.lobbies = new ArrayList<>();
		this.lastMessages = new HashMap();
		HConfiguration config = plugin.getSettings();
		// Each configured entry is one string split into fields; two of them name the lobby and
		// the third is parsed with Integer.parseInt. Text that is not a number throws
		// NumberFormatException, and an entry with too few fields throws
		// ArrayIndexOutOfBoundsException, either of which aborts the constructor.
		config.getStringList(nameTable[offsetTable[intTable[1]]]).forEach(serverData -> {
			String[] data = serverData.split(nameTable[offsetTable[intTable[22]]]);
			SRemote lobby = new SRemote(data[offsetTable[intTable[1]]], data[offsetTable[intTable[0]]],
					Integer.parseInt(data[offsetTable[intTable[3]]]));
			// asBoolean(1) is true, so a lobby that reports isConnected at this moment is added to
			// the list; the list is not rebuilt later.
			if (asBoolean(lobby.isConnected() ? 1 : 0)) {
				this.lobbies.add(lobby);
				stringTable[intTable[126]].length();
			}
		});
		this.server = config.getString(nameTable[offsetTable[intTable[0]]]);
		// Periodically pushes each arena's state to the lobbies when it changed
		this.bukkitTask = plugin.getServer().getScheduler()
				.runTaskTimerAsynchronously(plugin, () -> {
					// Runs every 10 ticks after a 10-tick delay on an async thread. Every arena is
					// serialised on each run, but only changed ones are sent.
					plugin.getArenaManager().getGames().values().forEach(arena -> {
						String msg = getJsonData(arena).toJSONString();
						// equals yields 0 when the text changed, and isZeroFlag(0) is true, so the
						// message goes out. For example, an arena with 2 players is sent on the
						// first run and skipped on the next; when a third player joins, the player
						// count in the text changes and it is sent again. An arena with no stored
						// entry is compared against a default from nameTable.
						if (asBoolean(
								isZeroFlag(lastMessages.getOrDefault(arena.getName(), nameTable[offsetTable[intTable[19]]]).equals(msg) ? 1 : 0) ? 1
										: 0)) {
							// Sends without waiting for an answer, then records the text so the
							// next run can skip an unchanged arena; the record is updated even if
							// writing to some lobby failed inside output.
							output(nameTable[offsetTable[intTable[20]]], msg);
							lastMessages.put(arena.getName(), msg);
							stringTable[intTable[122]].length();
							log(nameTable[offsetTable[intTable[21]]] + msg);
						}
					});
				}, 10L, 10L).getTaskId();
	}

	/**
	 * Returns the name read from the settings at construction; it never changes afterwards.
	 */
	public String getServer() {
		return server;
	}

	/**
	 * Announces the shutdown to the lobbies first, while their sockets are still in use, then
	 * stops the broadcast timer so no arena update follows the announcement.
	 */
	public synchronized void close() {
		output(nameTable[offsetTable[intTable[10]]], nameTable[offsetTable[intTable[11]]]);
		plugin.getServer().getScheduler().cancelTask(bukkitTask);
		// getLobby is called once per player, and each call shuffles again, so players are spread
		// at random over the usable lobbies. A player stays put when no lobby is usable and null
		// comes back.
		Bukkit.getOnlinePlayers().forEach(player -> {
			SRemote lobby = getLobby();
			if (lobby != null)
				plugin.getGameManager().connect(player, lobby.getServer());
		});
	}

	/**
	 * Works on a copy so that filtering and shuffling never reorder or shrink the shared lobbies
	 * list.
	 */
	public SRemote getLobby() {
		List<SRemote> copy = new ArrayList(lobbies);
		// Drop every lobby whose connection is not usable
		copy.removeIf(lobby -> {
			// Usability is tested the same way input tests it: the lobby flag, a non-null socket
			// and a connected socket.
			Socket socket = lobby.getSocket();
			int remove;
			if (asBoolean(lobby.isConnected() ? 1 : 0) && isPresent(socket)
					&& !isZeroFlag(socket.isConnected() ? 1 : 0)) {
				remove = offsetTable[intTable[1]];
			} else {
				remove = offsetTable[intTable[0]];
				stringTable[intTable[127]].length();
				"".length();
				if (isNotEqual(stringTable[intTable[93]].length(), stringTable[intTable[120]].length())) {
					return (stringTable[intTable[128]].length()
							& (stringTable[intTable[129]].length() ^ -stringTable[intTable[102]].length()) & 1) != 0;
				}
			}
			return (remove & 1) != 0;
		});
		stringTable[intTable[48]].length();
		// With no usable lobby the caller gets null and must check for it, as close does.
		if (asBoolean(copy.isEmpty() ? 1 : 0)) {
			return null;
		}
		// Shuffling with the default random source turns the element at a fixed index into a
		// random pick among the usable lobbies; with three usable lobbies, each is picked with
		// equal chance.
		Collections.shuffle(copy);
		return copy.get(offsetTable[intTable[1]]);
	}

	/**
	 * Returns the live list, including lobbies whose connection has since dropped; callers must
	 * check connection state themselves.
	 */
	public List<SRemote> getLobbies() {
		return lobbies;
	}

	/**
	 * Sends a request to one lobby after another and returns the first reply that is accepted, or
	 * null when every lobby was skipped, failed or refused.
	 */
	public String input(String action, Object object) {
		JSONObject jsonObject = new JSONObject();
		// The payload carries the action, the argument and this server's name, each under a key
		// from nameTable.
		jsonObject.put(nameTable[offsetTable[intTable[6]]], action);
		stringTable[intTable[49]].length();
		jsonObject.put(nameTable[offsetTable[intTable[7]]], object);
		stringTable[intTable[50]].length();
		jsonObject.put(nameTable[offsetTable[intTable[8]]], server);
		stringTable[intTable[51]].length();
		String data = null;
		// Lobbies are asked in list order. The loop ends at the first accepted reply, so later
		// lobbies get no request.
		Iterator iterate = lobbies.iterator();
		while (isNonZero((asBoolean(iterate.hasNext() ? 1 : 0) ? 1 : 0))) {
			SRemote lobby = (SRemote) iterate.next();
			Socket socket = lobby.getSocket();
			request: {
				// A lobby is asked only if its flag is set, its socket exists and the socket
				// reports connected; otherwise control falls through to the next lobby.
				if (asBoolean(lobby.isConnected() ? 1 : 0) && isPresent(socket)
						&& asBoolean(socket.isConnected() ? 1 : 0)) {
					reply: {
						String received;
						try {
							// Each request wraps the socket streams in fresh object streams, so
							// every call writes its own stream header before the object.
							ObjectOutputStream soos = new ObjectOutputStream(socket.getOutputStream());
							soos.writeObject(jsonObject);
							// Accepts only a String reply: strings are read without resolveClass, so any
							// class reaching it is refused (ObjectInputFilter is not in the Java 8 API)
							ObjectInputStream sois = new ObjectInputStream(socket.getInputStream()) {
								@Override
								protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
									throw new InvalidClassException(desc.getName(), "only java.lang.String is accepted");
								}
							};
							// A null reply passes the cast, but the equalsIgnoreCase call on it
							// throws NullPointerException. The catch below treats that like any
							// other failure and moves on to the next lobby.
							received = (String) sois.readObject();
							// Both streams are closed only after the reply is read, so the lobby
							// has the request before this side stops reading.
							soos.close();
							sois.close();
							// A reply matching this value is skipped and the next lobby is asked
							if (!isNonZero(isZeroFlag(
									received.equalsIgnoreCase(nameTable[offsetTable[intTable[9]]]) ? 1 : 0) ? 1 : 0)) {
								break reply;
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							break request;
						}
						// Reached only when the reply was read without error and did not match the
						// skip value.
						data = received;
						stringTable[intTable[52]].length();
						"".length();
						if (isZero(intTable[53] ^ intTable[54]))
							return null;
						return data;
					}
					stringTable[intTable[55]].length();
					"".length();
					if (isAtLeast((intTable[56] ^ intTable[57]) & (intTable[58] ^ intTable[59] ^ intTable[60]),
							intTable[22] ^ intTable[18])) {
						return null;
					}
				}
			}
			stringTable[intTable[61]].length();
			"".length();
			if (isNotNull(null)) {
				return null;
			}
		}
		// Still null unless a reply was assigned above, so callers must handle null.
		return data;
	}

	/**
	 * Sends one message to every usable lobby without reading any reply; failures are printed per
	 * lobby and do not stop the others.
	 */
	public void output(String action, Object object) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(nameTable[offsetTable[intTable[3]]], action);
		stringTable[intTable[65]].length();
		jsonObject.put(nameTable[offsetTable[intTable[4]]], object);
		stringTable[intTable[66]].length();
		jsonObject.put(nameTable[offsetTable[intTable[5]]], server);
		stringTable[intTable[67]].length();
		Iterator iterate = lobbies.iterator();
		while (isNonZero((asBoolean(iterate.hasNext() ? 1 : 0) ? 1 : 0))) {
			SRemote lobby = (SRemote) iterate.next();
			Socket socket = lobby.getSocket();
			// A lobby without the flag or without a socket is passed over silently.
			if (asBoolean(lobby.isConnected() ? 1 : 0) && isPresent(socket)) {
				// isZeroFlag(0) is true, so a socket that no longer reports connected is skipped
				// without an attempt to write.
				if (isNonZero(isZeroFlag(socket.isConnected() ? 1 : 0) ? 1 : 0)) {
					stringTable[intTable[68]].length();
					"".length();
					if (isAtLeast(stringTable[intTable[69]].length(), stringTable[intTable[70]].length())) {
						return;
					}
					continue;
				}
				// Like input, this wraps the socket in a new ObjectOutputStream per message, so
				// each message starts with its own stream header.
				try {
					ObjectOutputStream soos = new ObjectOutputStream(socket.getOutputStream());
					soos.writeObject(jsonObject);
					soos.close();
					stringTable[intTable[54]].length();
					"".length();
					if (isNotEqual(stringTable[intTable[71]].length(), stringTable[intTable[72]].length())) {
						return;
					}
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				stringTable[intTable[73]].length();
				"".length();
				if (isNotNull(null))
					return;
			}
		}
	}

	/**
	 * Builds the snapshot the timer compares and broadcasts: the arena name, group name and game
	 * state, plus counts of players, teams and alive teams. Any change to one of these values
	 * makes the text differ, which triggers a new broadcast.
	 */
	private JSONObject getJsonData(Arena arena) {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(nameTable[offsetTable[intTable[12]]], arena.getName());
		stringTable[intTable[53]].length();
		jsonObject.put(nameTable[offsetTable[intTable[13]]], arena.getGroup().getName());
		stringTable[intTable[74]].length();
		// The enum constant's name is stored rather than the enum itself, so the JSON text holds
		// only plain strings and numbers.
		jsonObject.put(nameTable[offsetTable[intTable[14]]], arena.getGameState().name());
		stringTable[intTable[75]].length();
		jsonObject.put(nameTable[offsetTable[intTable[15]]], arena.getPlayers().size());
		stringTable[intTable[76]].length();
		jsonObject.put(nameTable[offsetTable[intTable[16]]], arena.getArenaTeams().size());
		stringTable[intTable[77]].length();
		jsonObject.put(nameTable[offsetTable[intTable[17]]], arena.getAliveTeams().size());
		stringTable[intTable[78]].length();
		return jsonObject;
	}

	/**
	 * Writes to the server log only when a boolean setting allows it; the setting's default comes
	 * from offsetTable.
	 */
	public void log(Object object) {
		if (asBoolean(asBoolean(
				plugin.getSettings().getBoolean(nameTable[offsetTable[intTable[18]]], offsetTable[intTable[0]] != 0) ? 1
						: 0)
						? 1
						: 0)) {
			// The argument is cast to String, so passing any other type throws ClassCastException;
			// the timer passes a concatenated String.
			this.plugin.getServer().getLogger().info((String) object);
		}
	}

	/**
	 * Reverses a repeating-key XOR. It Base64-decodes the input, reads the bytes as UTF-8 text,
	 * then XORs each character with a character of the password. It reads offsetTable, so it can
	 * only be used once initOffsetTable has run, which is why only initNameTable calls it.
	 */
	private static String decodeXor(String string, String password) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] chars = password.toCharArray();
		int loopIndex = offsetTable[intTable[1]];
		char[] arr = string.toCharArray();
		int j = arr.length;
		int i = offsetTable[intTable[1]];
		while (isNonZero(isBefore(i, j) ? 1 : 0)) {
			char c = arr[i];
			// loopIndex advances together with i, and the modulo wraps it, so the key repeats:
			// with a two-character key, successive characters alternate between its two
			// characters.
			stringBuilder.append((char) (c ^ chars[loopIndex % chars.length]));
			stringTable[intTable[44]].length();
			loopIndex++;
			i++;
			stringTable[intTable[45]].length();
			"".length();
			if (isLessThan(stringTable[intTable[46]].length(), stringTable[intTable[47]].length()))
				return null;
		}
		return String.valueOf(stringBuilder);
	}

	/**
	 * Fills stringTable using only decoders that depend on intTable alone, because offsetTable
	 * does not exist yet. The values stored here feed both initOffsetTable and the keys used by
	 * initNameTable.
	 */
	private static void initStringTable() {
		// The array size and every slot index come from intTable, so changing an intTable entry
		// moves where a string lands and which string later lookups read.
		stringTable = new String[intTable[88]];
		stringTable[intTable[1]] = decodeXorText("",
				"");
		stringTable[intTable[0]] = decodeXorText("",
				"");
		stringTable[intTable[3]] = decryptDes("", "");
		stringTable[intTable[4]] = decryptDes("", "");
		stringTable[intTable[5]] = decodeXorText("",
				"");
		stringTable[intTable[6]] = decryptDes("", "");
		stringTable[intTable[7]] = decodeXorText("",
				"");
		stringTable[intTable[8]] = decryptAes("", "");
		stringTable[intTable[9]] = decodeXorText("",
				"");
		stringTable[intTable[10]] = decryptAes("", "");
		stringTable[intTable[11]] = decryptDes("", "");
		stringTable[intTable[12]] = decryptDes("", "");
		stringTable[intTable[13]] = decryptAes("", "");
		stringTable[intTable[14]] = decryptDes("",
				"");
		stringTable[intTable[15]] = decodeXorText("",
				"");
		stringTable[intTable[16]] = decodeXorText("",
				"");
		stringTable[intTable[17]] = decryptDes("", "");
		stringTable[intTable[18]] = decryptAes("", "");
		stringTable[intTable[19]] = decryptDes("", "");
		stringTable[intTable[20]] = decodeXorText("",
				"");
		stringTable[intTable[21]] = decryptDes("", "");
		stringTable[intTable[22]] = decodeXorText("",
				"");
		stringTable[intTable[2]] = decodeXorText("",
				"");
		stringTable[intTable[23]] = decryptDes("",
				"");
		stringTable[intTable[24]] = decryptAes("", "");
		stringTable[intTable[25]] = decryptAes("", "");
		stringTable[intTable[26]] = decodeXorText("",
				"");
		stringTable[intTable[27]] = decryptAes("", "");
		stringTable[intTable[28]] = decodeXorText("",
				"");
		stringTable[intTable[29]] = decryptAes("", "");
		stringTable[intTable[30]] = decryptAes("", "");
		stringTable[intTable[31]] = decryptAes("", "");
		stringTable[intTable[32]] = decodeXorText("",
				"");
		stringTable[intTable[33]] = decryptAes("", "");
		stringTable[intTable[34]] = decodeXorText("",
				"");
		stringTable[intTable[35]] = decryptAes("", "");
		stringTable[intTable[36]] = decryptDes("", "");
		stringTable[intTable[37]] = decryptAes("", "");
		stringTable[intTable[38]] = decodeXorText("",
				"");
		stringTable[intTable[39]] = decryptDes("", "");
		stringTable[intTable[40]] = decryptDes("", "");
		stringTable[intTable[41]] = decryptDes("", "");
		stringTable[intTable[42]] = decryptDes("", "");
		stringTable[intTable[43]] = decryptAes("", "");
		stringTable[intTable[44]] = decryptDes("", "");
		stringTable[intTable[45]] = decodeXorText("",
				"");
		stringTable[intTable[46]] = decryptAes("", "");
		stringTable[intTable[47]] = decryptAes("", "");
		stringTable[intTable[48]] = decryptDes("", "");
		stringTable[intTable[49]] = decryptAes("", "");
		stringTable[intTable[50]] = decryptDes("", "");
		stringTable[intTable[51]] = decryptAes("", "");
		stringTable[intTable[52]] = decryptDes("", "");
		stringTable[intTable[55]] = decodeXorText("",
				"");
		stringTable[intTable[61]] = decodeXorText("",
				"");
		stringTable[intTable[62]] = decryptDes("", "");
		stringTable[intTable[63]] = decryptDes("", "");
		stringTable[intTable[64]] = decryptAes("", "");
		stringTable[intTable[65]] = decodeXorText("",
				"");
		stringTable[intTable[66]] = decryptDes("", "");
		stringTable[intTable[67]] = decryptAes("", "");
		stringTable[intTable[68]] = decodeXorText("",
				"");
		stringTable[intTable[69]] = decodeXorText("",
				"");
		stringTable[intTable[70]] = decryptDes("", "");
		stringTable[intTable[54]] = decryptDes("", "");
		stringTable[intTable[71]] = decryptAes("", "");
		stringTable[intTable[72]] = decodeXorText("",
				"");
		stringTable[intTable[73]] = decryptAes("", "");
		stringTable[intTable[53]] = decryptDes("", "");
		stringTable[intTable[74]] = decryptDes("", "");
		stringTable[intTable[75]] = decryptDes("", "");
		stringTable[intTable[76]] = decryptDes("", "");
		stringTable[intTable[77]] = decryptDes("", "");
		stringTable[intTable[78]] = decodeXorText("",
				"");
		stringTable[intTable[81]] = decodeXorText("",
				"");
		stringTable[intTable[84]] = decryptAes("", "");
		stringTable[intTable[85]] = decryptAes("", "");
		stringTable[intTable[86]] = decryptAes("", "");
		stringTable[intTable[87]] = decodeXorText("",
				"");
		stringTable[intTable[126]] = decodeXorText("",
				"");
		stringTable[intTable[127]] = decryptDes("", "");
		stringTable[intTable[93]] = decryptAes("", "");
		stringTable[intTable[120]] = decodeXorText("",
				"");
		stringTable[intTable[128]] = decodeXorText("",
				"");
		stringTable[intTable[129]] = decodeXorText("",
				"");
		stringTable[intTable[102]] = decryptAes("", "");
		stringTable[intTable[100]] = decodeXorText("",
				"");
		stringTable[intTable[125]] = decryptAes("", "");
		stringTable[intTable[130]] = decodeXorText("",
				"");
		stringTable[intTable[122]] = decryptAes("", "");
	}

	/**
	 * Builds nameTable, the strings used as configuration paths, JSON keys, separators and action
	 * names throughout the instance methods. Each entry decodes a pair of stringTable entries, the
	 * first as data and the second as key, with one of three decoders that need both stringTable
	 * and offsetTable.
	 */
	private static void initNameTable() {
		nameTable = new String[offsetTable[intTable[2]]];
		nameTable[offsetTable[intTable[1]]] = decryptAesDigest(stringTable[intTable[1]], stringTable[intTable[0]]);
		nameTable[offsetTable[intTable[0]]] = decryptAesKeyed(stringTable[intTable[3]], stringTable[intTable[4]]);
		nameTable[offsetTable[intTable[3]]] = decodeXor(stringTable[intTable[5]], stringTable[intTable[6]]);
		nameTable[offsetTable[intTable[4]]] = decryptAesKeyed(stringTable[intTable[7]], stringTable[intTable[8]]);
		nameTable[offsetTable[intTable[5]]] = decodeXor(stringTable[intTable[9]], stringTable[intTable[10]]);
		nameTable[offsetTable[intTable[6]]] = decodeXor(stringTable[intTable[11]], stringTable[intTable[12]]);
		nameTable[offsetTable[intTable[7]]] = decryptAesDigest(stringTable[intTable[13]], stringTable[intTable[14]]);
		nameTable[offsetTable[intTable[8]]] = decodeXor(stringTable[intTable[15]], stringTable[intTable[16]]);
		nameTable[offsetTable[intTable[9]]] = decryptAesDigest(stringTable[intTable[17]], stringTable[intTable[18]]);
		nameTable[offsetTable[intTable[10]]] = decodeXor(stringTable[intTable[19]], stringTable[intTable[20]]);
		nameTable[offsetTable[intTable[11]]] = decryptAesDigest(stringTable[intTable[21]], stringTable[intTable[22]]);
		nameTable[offsetTable[intTable[12]]] = decodeXor(stringTable[intTable[2]], stringTable[intTable[23]]);
		nameTable[offsetTable[intTable[13]]] = decryptAesKeyed(stringTable[intTable[24]], stringTable[intTable[25]]);
		nameTable[offsetTable[intTable[14]]] = decryptAesKeyed(stringTable[intTable[26]], stringTable[intTable[27]]);
		nameTable[offsetTable[intTable[15]]] = decryptAesDigest(stringTable[intTable[28]], stringTable[intTable[29]]);
		nameTable[offsetTable[intTable[16]]] = decodeXor(stringTable[intTable[30]], stringTable[intTable[31]]);
		nameTable[offsetTable[intTable[17]]] = decodeXor(stringTable[intTable[32]], stringTable[intTable[33]]);
		nameTable[offsetTable[intTable[18]]] = decodeXor(stringTable[intTable[34]], stringTable[intTable[35]]);
		nameTable[offsetTable[intTable[19]]] = decodeXor(stringTable[intTable[36]], stringTable[intTable[37]]);
		nameTable[offsetTable[intTable[20]]] = decryptAesKeyed(stringTable[intTable[38]], stringTable[intTable[39]]);
		nameTable[offsetTable[intTable[21]]] = decryptAesDigest(stringTable[intTable[40]], stringTable[intTable[41]]);
		nameTable[offsetTable[intTable[22]]] = decryptAesKeyed(stringTable[intTable[42]], stringTable[intTable[43]]);
	}

	/**
	 * Decrypts Base64 input. The key is the digest of the password, cut or zero-padded by
	 * Arrays.copyOf to a length from offsetTable, and the digest, key algorithm and cipher names
	 * are all read from stringTable. It therefore works only after initStringTable and
	 * initOffsetTable.
	 */
	private static String decryptAesDigest(String string, String password) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance(stringTable[intTable[100]])
							.digest(password.getBytes(StandardCharsets.UTF_8)), offsetTable[intTable[9]]),
					stringTable[intTable[125]]);
			Cipher cipher = Cipher.getInstance(stringTable[intTable[130]]);
			// The cipher mode comes from offsetTable; a wrong value there makes init throw, and
			// the catch below turns that into null.
			cipher.init(offsetTable[intTable[3]], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			// Any failure, such as an unknown algorithm, a bad key length, bad padding or
			// malformed Base64, is printed and turned into null, and that null is stored in
			// nameTable.
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Same decryption path as decryptAesDigest, but the whole digest is used as the key without
	 * resizing, so the digest length must suit the key algorithm named in stringTable.
	 */
	private static String decryptAesKeyed(String string, String password) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance(stringTable[intTable[62]]).digest(password.getBytes(StandardCharsets.UTF_8)),
					stringTable[intTable[63]]);
			Cipher cipher = Cipher.getInstance(stringTable[intTable[64]]);
			cipher.init(offsetTable[intTable[3]], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * The same XOR scheme as decodeXor, but the key start and loop bound come from intTable alone
	 * and the comparison is done directly, so initStringTable can call it before offsetTable
	 * exists.
	 */
	private static String decodeXorText(String string, String password) {
		string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] chars = password.toCharArray();
		int loopIndex = intTable[1];
		char[] arr = string.toCharArray();
		int j = arr.length;
		int i = intTable[1];
		while (isLessThan(i, j)) {
			char c = arr[i];
			stringBuilder.append((char) (c ^ chars[loopIndex % chars.length]));
			"".length();
			loopIndex++;
			i++;
			"".length();
			if ("  ".length() < "  ".length())
				return null;
		}
		return String.valueOf(stringBuilder);
	}

	/**
	 * Uses the full digest of the password as the key. intTable[3] is the length of a two-space
	 * string, the value of Cipher.DECRYPT_MODE, so the cipher decrypts the Base64-decoded input.
	 */
	private static String decryptAes(String string, String password) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intTable[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			// On any failure the caller receives null and stores it in stringTable.
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Decrypts with the DES cipher. The digest of the password is resized by Arrays.copyOf to a
	 * length from intTable, padding with zero bytes if the digest is shorter, and becomes the DES
	 * key.
	 */
	private static String decryptDes(String string, String password) {
		try {
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)),
							intTable[9]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intTable[3], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Must run after initStringTable: several entries are lengths of decoded strings, so a null
	 * there throws NullPointerException during class initialization.
	 */
	private static void initOffsetTable() {
		offsetTable = new int[intTable[23]];
		// Combines intTable entries with the length of a decoded string, so this slot depends on
		// both earlier tables.
		offsetTable[intTable[1]] = (intTable[26] ^ intTable[55]
				^ (intTable[79] ^ intTable[80]))
						& (stringTable[intTable[81]].length() ^ (intTable[82] ^ intTable[83])
								^ -stringTable[intTable[84]].length());
		offsetTable[intTable[0]] = stringTable[intTable[85]].length();
		offsetTable[intTable[3]] = stringTable[intTable[86]].length();
		offsetTable[intTable[4]] = stringTable[intTable[87]].length();
		offsetTable[intTable[5]] = (intTable[88] ^ intTable[89]);
		offsetTable[intTable[6]] = intTable[90] ^ intTable[91] ^ (intTable[92] ^ intTable[93]);
		offsetTable[intTable[7]] = (intTable[94] ^ intTable[95]);
		offsetTable[intTable[8]] = intTable[66] + intTable[39] - intTable[29] + intTable[65]
				^ (intTable[37] ^ intTable[96]);
		offsetTable[intTable[9]] = intTable[78] + intTable[97] - intTable[98] + intTable[38]
				^ intTable[35] + intTable[99] - intTable[100] + intTable[101];
		offsetTable[intTable[10]] = intTable[61] ^ intTable[14]
				^ (intTable[102] ^ intTable[103]);
		offsetTable[intTable[11]] = intTable[104] + intTable[105] - intTable[106] + intTable[9]
				^ intTable[48] + intTable[12] - intTable[107] + intTable[5];
		offsetTable[intTable[12]] = intTable[108] + intTable[100] - intTable[109]
				+ intTable[43]
				^ intTable[110] + intTable[10] - intTable[78] + intTable[89];
		offsetTable[intTable[13]] = (intTable[111] ^ intTable[112]);
		offsetTable[intTable[14]] = intTable[113] ^ intTable[91];
		offsetTable[intTable[15]] = intTable[17] + intTable[87] - intTable[28] + intTable[87]
				^ intTable[73] + intTable[114] - intTable[52] + intTable[34];
		offsetTable[intTable[16]] = intTable[28] ^ intTable[102]
				^ (intTable[115] ^ intTable[116]);
		offsetTable[intTable[17]] = intTable[65] ^ intTable[84]
				^ (intTable[5] ^ intTable[109]);
		offsetTable[intTable[18]] = intTable[11] ^ intTable[27];
		offsetTable[intTable[19]] = intTable[105] ^ intTable[117]
				^ (intTable[118] ^ intTable[119]);
		offsetTable[intTable[20]] = intTable[120] ^ intTable[121]
				^ (intTable[122] ^ intTable[90]);
		offsetTable[intTable[21]] = intTable[123] ^ intTable[124];
		offsetTable[intTable[22]] = intTable[125] ^ intTable[72];
		offsetTable[intTable[2]] = intTable[11] ^ intTable[28];
	}

	/**
	 * Creates the first table, which every other table indexes through. Each entry is a constant
	 * expression, so moving or changing one alters every lookup that goes through it.
	 */
	private static void initIntTable() {
		intTable = new int[131];
		// A one-space string, so the entry is one. The helpers below return intTable[0] != 0,
		// which is true, when their test holds.
		intTable[0] = " ".length();
		intTable[1] = (6 ^ 0x34) & ~(0x46 ^ 0x74);
		intTable[2] = 0x87 ^ 0x91;
		intTable[3] = "  ".length();
		intTable[4] = "   ".length();
		intTable[5] = 0x53 ^ 0x57;
		intTable[6] = (0 + 125 - 37 + 65 ^ 18 + 137 - 73 + 74);
		intTable[7] = 82 + 22 - -60 + 1 ^ 4 + 16 - -39 + 104;
		intTable[8] = 0x86 ^ 0xb7 ^ (0x5d ^ 0x6b);
		intTable[9] = 0xa0 ^ 0xa8;
		intTable[10] = 0xa5 ^ 0xc4 ^ (0x57 ^ 0x3f);
		intTable[11] = 0xcf ^ 0xc5;
		intTable[12] = 0x6b ^ 0x60;
		intTable[13] = 0xe3 ^ 0x88 ^ (0xca ^ 0xad);
		intTable[14] = 132 + 149 - 129 + 15 ^ 23 + 128 - 32 + 51;
		intTable[15] = 0x53 ^ 0x5d;
		intTable[16] = 0x32 ^ 0x1d ^ (0x10 ^ 0x30);
		intTable[17] = 8 ^ 0x62 ^ (0x71 ^ 0xb);
		intTable[18] = 0x19 ^ 0x24 ^ (0x66 ^ 0x4a);
		intTable[19] = (70 + 102 - 26 + 29 ^ 48 + 150 - 51 + 42);
		intTable[20] = 0x49 ^ 0x7e ^ (0xa0 ^ 0x84);
		intTable[21] = 0x5f ^ 0x48 ^ "   ".length();
		intTable[22] = 0x4a ^ 0xa ^ (0x54 ^ 1);
		intTable[23] = 0x73 ^ 0x5e ^ (0 ^ 0x3a);
		intTable[24] = 0x3e ^ 0x26;
		intTable[25] = (48 + 146 - 84 + 56 ^ 86 + 55 - 39 + 89);
		intTable[26] = 2 ^ 0x18;
		intTable[27] = 0x4b ^ 0x36 ^ (0xe0 ^ 0x86);
		intTable[28] = 0x46 ^ 0x5a;
		intTable[29] = 132 + 65 - 60 + 29 ^ 128 + 63 - 22 + 18;
		intTable[30] = 0xb ^ 0x15;
		intTable[31] = 0x56 ^ 0x49;
		intTable[32] = 0x3a ^ 0x1a;
		intTable[33] = 0x7c ^ 0xa ^ (0x4d ^ 0x1a);
		intTable[34] = 0x91 ^ 0xb3;
		intTable[35] = 0x4f ^ 0x52 ^ (0x16 ^ 0x28);
		intTable[36] = (43 + 15 - -6 + 84 ^ 59 + 69 - 105 + 153);
		intTable[37] = 0xba ^ 0x8f ^ (0x61 ^ 0x71);
		intTable[38] = 0xe1 ^ 0xc7;
		intTable[39] = 0x52 ^ 0x75;
		intTable[40] = 0x66 ^ 0x4e;
		intTable[41] = 0x74 ^ 4 ^ (0x48 ^ 0x11);
		intTable[42] = 0xa ^ 0x20;
		intTable[43] = 3 ^ 0x26 ^ (0x7f ^ 0x71);
		intTable[44] = 0x5f ^ 0x10 ^ (0xe9 ^ 0x8a);
		intTable[45] = 0x5f ^ 0x1d ^ (0x2c ^ 0x43);
		intTable[46] = (1 + 141 - 93 + 99 ^ 67 + 76 - 8 + 51);
		intTable[47] = 0xad ^ 0x82;
		intTable[48] = 0xe ^ 0x4f ^ (0xd9 ^ 0xa8);
		intTable[49] = 0x1c ^ 3 ^ (0x2d ^ 3);
		intTable[50] = 0x57 ^ 0x65;
		intTable[51] = 0x63 ^ 0x50;
		intTable[52] = 0xef ^ 0x83 ^ (0xe1 ^ 0xb9);
		intTable[53] = 0xb4 ^ 0xac ^ (0x3c ^ 0x60);
		intTable[54] = (119 + 47 - 0 + 48 ^ 41 + 77 - -27 + 5);
		intTable[55] = (75 + 7 - 35 + 89 ^ 16 + 15 - -106 + 52);
		intTable[56] = (0xd1 ^ 0x85) + (9 ^ 0x19) - -(0x73 ^ 0x40)
				+ (0xd9 ^ 0xc4);
		intTable[57] = (21 + 100 - -5 + 44);
		intTable[58] = (0x1e ^ 0x42) + (0x55 ^ 0x14) - "  ".length()
				+ (0x34 ^ 0x3c);
		intTable[59] = (104 + 29 - 83 + 139);
		intTable[60] = -" ".length();
		intTable[61] = 0xc4 ^ 0xb6 ^ (0x7e ^ 0x3a);
		intTable[62] = 0x44 ^ 0x73;
		intTable[63] = 0x65 ^ 0x5d;
		intTable[64] = 0x63 ^ 0x3d ^ (0xcd ^ 0xaa);
		intTable[65] = 0xd9 ^ 0xbb ^ (0xd ^ 0x55);
		intTable[66] = 0x67 ^ 0x40 ^ (0x80 ^ 0x9c);
		intTable[67] = 0x1e ^ 0x22;
		intTable[68] = 0xbe ^ 0x83;
		intTable[69] = 0x1e ^ 0x20;
		intTable[70] = 0xbb ^ 0x84;
		intTable[71] = 0x89 ^ 0xb2 ^ (0xbb ^ 0xc1);
		intTable[72] = (48 + 33 - 0 + 113 ^ 61 + 87 - 79 + 59);
		intTable[73] = (104 + 198 - 281 + 179 ^ 128 + 120 - 202 + 93);
		intTable[74] = (7 + 162 - 118 + 185 ^ 159 + 156 - 275 + 129);
		intTable[75] = 0x3e ^ 0x78;
		intTable[76] = 0x48 ^ 0xf;
		intTable[77] = 0x50 ^ 0x18;
		intTable[78] = 0x71 ^ 0x38;
		intTable[79] = (191 + 221 - 362 + 191);
		intTable[80] = (125 + 37 - 139 + 135);
		intTable[81] = 0x31 ^ 0x7b;
		intTable[82] = 52 + 26 - 71 + 198 + (0x84 ^ 0xb0)
				- (0x47 ^ 0x55) + (0x8d ^ 0x88);
		intTable[83] = (160 + 26 - 157 + 153);
		intTable[84] = 0x3b ^ 0x26 ^ (0x69 ^ 0x3f);
		intTable[85] = 0x98 ^ 0xb7 ^ (0x14 ^ 0x77);
		intTable[86] = 0x7e ^ 0x33;
		intTable[87] = 0x46 ^ 8;
		intTable[88] = 0x55 ^ 0xf;
		intTable[89] = (0x3d ^ 0x6d) & ~(0x3f ^ 0x6f) ^ (0x35 ^ 0x6b);
		intTable[90] = 0x1e ^ 0x72;
		intTable[91] = 0xd0 ^ 0xb3;
		intTable[92] = 5 ^ 0x1b ^ (7 ^ 0x42);
		intTable[93] = (143 + 122 - 38 + 8 ^ 142 + 136 - 212 + 120);
		intTable[94] = 5 ^ 0x11 ^ (0xc2 ^ 0xb2);
		intTable[95] = (105 + 124 - 170 + 141 ^ 81 + 135 - 194 + 148);
		intTable[96] = 0xd5 ^ 0xbb ^ (0x3f ^ 0xc);
		intTable[97] = (17 + 142 - -2 + 17);
		intTable[98] = 0x34 ^ 1 ^ (0x58 ^ 4);
		intTable[99] = (71 + 58 - 86 + 89);
		intTable[100] = (154 + 61 - 59 + 58 ^ 18 + 31 - -68 + 11);
		intTable[101] = 0xb7 ^ 0xbd ^ (0xef ^ 0xba);
		intTable[102] = 0xff ^ 0xb4 ^ (0xb0 ^ 0xae);
		intTable[103] = (88 + 167 - 130 + 96 ^ 7 + 6 - 10 + 183);
		intTable[104] = 16 + 7 - -116 + 3;
		intTable[105] = (4 ^ 0x36) + (0xc6 ^ 0xb3)
				- (0x39 ^ 0x5c) + (0x7e ^ 0x26);
		intTable[106] = 0x45 ^ 0x3d;
		intTable[107] = -(0x5f ^ 0xe ^ (0x32 ^ 0x10));
		intTable[108] = (0x5e ^ 0x1c) + (0x33 ^ 0x1d)
				- (0x2d ^ 0x7e) + (0xf5 ^ 0x96);
		intTable[109] = 0xa4 ^ 0xc1;
		intTable[110] = 0xa9 ^ 0x83 ^ (0x77 ^ 0x24);
		intTable[111] = 31 + 13 - -19 + 89;
		intTable[112] = 121 + 56 - 69 + 38 + (5 + 33 - -16 + 84)
				- (7 + 0 - -11 + 126) + (0x17 ^ 0x1f);
		intTable[113] = 0xfa ^ 0x94;
		intTable[114] = 0x2b ^ 0x46;
		intTable[115] = 53 + 148 - 57 + 75;
		intTable[116] = 17 + 124 - 71 + 87;
		intTable[117] = 14 + 193 - 46 + 38;
		intTable[118] = 60 + 13 - 49 + 168;
		intTable[119] = 97 + 110 - 115 + 51;
		intTable[120] = 0x23 ^ 0x71;
		intTable[121] = 0x7d ^ 9;
		intTable[122] = 0x78 ^ 0x21;
		intTable[123] = (0x56 ^ 0x53) + (46 + 13 - -44 + 24)
				- (0x42 ^ 0x4a) + (0xd6 ^ 0x95);
		intTable[124] = 111 + 6 - 110 + 164;
		intTable[125] = 0x7c ^ 0x2b;
		intTable[126] = 0xfd ^ 0xb2;
		intTable[127] = 0xa5 ^ 0xba ^ (0xcc ^ 0x83);
		intTable[128] = 0x61 ^ 0x32;
		intTable[129] = 0x4b ^ 0x28 ^ (0x5b ^ 0x6c);
		intTable[130] = 0xf2 ^ 0xba ^ (0x82 ^ 0x92);
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}

	private static boolean isAtLeast(int n, int n2) {
		return n >= n2;
	}

	private static boolean isNotEqual(int n, int n2) {
		return n != n2;
	}

	/**
	 * Returns true for zero because intTable[0] is one; for other input the result is read from
	 * intTable[1].
	 */
	private static boolean isZeroFlag(int n) {
		return isZero(n) ? intTable[0] != 0 : intTable[1] != 0;
	}

	/**
	 * Returns true when n is below n2; otherwise it returns the value read from intTable[1].
	 */
	private static boolean isBefore(int n, int n2) {
		return isLessThan(n, n2) ? intTable[0] != 0 : intTable[1] != 0;
	}

	/**
	 * Gives true for any nonzero argument, so the checks that pass 1 for a true condition pass
	 * that truth on unchanged.
	 */
	private static boolean asBoolean(int n) {
		return isNonZero(n) ? intTable[0] != 0 : intTable[1] != 0;
	}

	/**
	 * Returns true for a non-null reference; otherwise the result is read from intTable[1].
	 */
	private static boolean isPresent(Object object) {
		return isNotNull(object) ? intTable[0] != 0 : intTable[1] != 0;
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	/**
	 * Constant table filled first; every other table takes its sizes and indexes from it.
	 */
	private static int[] intTable;

	/**
	 * Decoded strings; initOffsetTable reads their lengths and initNameTable reads them as
	 * ciphertexts, keys and algorithm names.
	 */
	private static String[] stringTable;

	/**
	 * Derived numbers used as indexes, key lengths and cipher modes; it needs both intTable and
	 * stringTable.
	 */
	private static int[] offsetTable;

	/**
	 * Final strings read by the instance methods; it is filled last because its decoders read all
	 * three other tables.
	 */
	private static String[] nameTable;

	// The tables depend on each other, so they are filled in this order
	static {
		ServerManager.initIntTable();
		ServerManager.initStringTable();
		ServerManager.initOffsetTable();
		ServerManager.initNameTable();
	}

}
