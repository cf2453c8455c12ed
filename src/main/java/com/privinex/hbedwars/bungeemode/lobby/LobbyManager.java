/*
 * Tracks the arenas that remote game servers report over a TCP socket and matches players to them.
 * A background thread started by start() accepts one connection at a time and reads a single
 * serialized JSONObject. Depending on its fields, the thread updates the servers map and each
 * server's arenas, answers a queued-player lookup, drops a server along with its queued players,
 * or picks an arena for a join request and records that choice in queue. connect() later sends a
 * queued player to the chosen server, and the arena server's lookup then removes the entry. Key
 * names and message texts come from tables decoded in the static initializer and in the thread's
 * instance initializer, and both must finish before any lookup reads them.
 */
package com.privinex.hbedwars.bungeemode.lobby;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.arena.groups.Group;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Instance state is shared between the caller's thread and the listener thread created in start().
 * Both maps are ConcurrentHashMap, whose single-key operations are atomic on their own.
 */
public class LobbyManager {

    /**
     * Keyed by the server ID sent in arena updates. An entry is created on the first update from a
     * server and removed by a removal message whose name matches the key exactly.
     */
    private final ConcurrentHashMap<String, LServer> servers;
    /**
     * Bound in the constructor, so the port is held from construction on, but connections are
     * accepted only after start(). close() closes it, which also unblocks a waiting accept().
     */
    private final ServerSocket serverSocket;
    /**
     * Loop condition of the listener thread. The constructor and close() set it from values in
     * indexes.
     */
    private boolean started;
    private final BedWars plugin;
    /**
     * Maps a player's UUID to the arena a join request picked for them. The join handler adds
     * entries and connect() reads them. An entry is removed when the arena server asks about that
     * player or when the arena's server is dropped.
     */
    private final ConcurrentHashMap<UUID, LArena> queue;

    // encrypted string table, decoded when the class is loaded
    private static String[] stringPool;
    // small numbers stored as the lengths of pooled strings
    private static int[] indexes;
    /**
     * Config keys and chat texts, addressed through indexes. initMessages() sizes and fills this
     * array.
     */
    private static String[] messages;

    static {
        // The order matters. initIndexes reads lengths from stringPool, and initMessages uses
        // indexes both for its slots and inside its decoders. Swapping any two of these calls
        // meets a null array and fails class initialization.
        initStringPool();
        initIndexes();
        initMessages();
    }

    /**
     * Opening the ServerSocket here means a port already in use surfaces as an IOException from
     * this constructor, before any thread exists.
     */
    public LobbyManager(BedWars plugin) throws IOException {
        this.started = indexes[0] != 0;
        this.plugin = plugin;
        this.servers = new ConcurrentHashMap<>();
        this.queue = new ConcurrentHashMap<>();

        // Create a ServerSocket
        this.serverSocket = new ServerSocket(plugin.getConfig().getInt(messages[indexes[1]]));
    }

    /**
     * Each call builds its own Runnable. Its instance initializer decodes the protocol tables on
     * the calling thread before the new thread starts running.
     */
    public synchronized void start() {
        new Thread(new Runnable() {
            // Holds the most recently accepted connection and is reassigned on each pass of the
            // loop.
            Socket clientSocket = null;
            // encrypted string table of the socket protocol and its decoded keys and values
            private final String[] socketPool = new String[134];
            // Protocol field names, expected values and reply texts. Entry i is decoded from pool
            // entries 2i and 2i+1.
            private final String[] socketStrings = new String[45];

            {
                // initSocketPool must run first. initSocketStrings reads the pool in pairs and,
                // through decryptDesSimple and decryptDesKey, also reads pool slots 90 and up.
                initSocketPool();
                initSocketStrings();
            }

            @Override
            public void run() {
                // Each pass handles one connection fully: accept it, read one message, run each
                // handler check in turn, then close the stream and the socket.
                while (started) {
                    try {
                        // a closed socket is checked again until the manager is stopped
                        if (serverSocket.isClosed())
                            continue;
                        // Accept client connection
                        clientSocket = serverSocket.accept();
                        // Accepts only the classes that the arena servers' messages hold
                        ObjectInputStream in = new ObjectInputStream(clientSocket.getInputStream()) {
                            @Override
                            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                                // Deserialization also resolves the descriptors of an object's
                                // superclasses, so HashMap has to be allowed for JSONObject to
                                // load. Any other class, such as a boxed number stored in the map,
                                // fails the read with InvalidClassException. String values use
                                // their own stream form and never reach this check.
                                if (!Arrays.asList(JSONObject.class.getName(), HashMap.class.getName(), UUID.class.getName()).contains(desc.getName()))
                                    throw new InvalidClassException(desc.getName(), "not a message class");
                                return super.resolveClass(desc);
                            }
                        };

                        // Read data from client
                        final JSONObject object = (JSONObject) in.readObject();

                        // Each message is logged as JSON text before dispatch, subject to the
                        // setting checked in log().
                        log(object.toJSONString());

                        // The four checks below are independent ifs. Each compares one field, with
                        // a default when the field is absent, against an expected value. A message
                        // that matches none of them is read, logged and closed with no reply.
                        if (object.getOrDefault(socketStrings[0], socketStrings[1]).toString().equals(socketStrings[2])) {
                            final String serverID = object.get(socketStrings[3]).toString();
                            // The arena data arrives as JSON text inside the message and is parsed
                            // a second time. Text that does not parse becomes an empty object. Its
                            // missing fields then throw a RuntimeException at the first toString
                            // below, and the loop's catch handles it.
                            final JSONObject JSONArena = parse(object.getOrDefault(socketStrings[4], socketStrings[5]).toString());

                            // Registers a server the first time it reports, so later updates with
                            // the same ID reuse its LServer and its arenas map.
                            if (!servers.containsKey(serverID))
                                servers.put(serverID, new LServer(serverID));

                            final LServer lobbyServer = servers.get(serverID);
                            // check if there are data about this arena in the server
                            final String arenaID = JSONArena.get(socketStrings[6]).toString();
                            final String groupID = JSONArena.get(socketStrings[7]).toString();
                            final String state = JSONArena.get(socketStrings[8]).toString();
                            final String players = JSONArena.get(socketStrings[9]).toString();
                            final String min = JSONArena.get(socketStrings[10]).toString();
                            final String max = JSONArena.get(socketStrings[11]).toString();

                            // Group, min and max are fixed by the first update for an arena; later
                            // updates with the same ID change only its state and player count. For
                            // example, an arena first reported with max 8 keeps 8 even if a later
                            // message says 16.
                            if (!lobbyServer.getArenas().containsKey(arenaID))
                                lobbyServer.getArenas().put(arenaID, new LArena(lobbyServer, arenaID, plugin.getGroupManager().getGroup(groupID)
                                        , Integer.parseInt(min), Integer.parseInt(max)));

                            final LArena arena = lobbyServer.getArenas().get(arenaID);
                            // GameState.valueOf throws IllegalArgumentException for an unknown
                            // name, and parseInt throws NumberFormatException for non-numeric
                            // text. The loop catches both, and the arena keeps its previous state
                            // and player count.
                            arena.setGameState(GameState.valueOf(state));
                            arena.setPlayers(Integer.parseInt(players));
                        }

                        if (object.getOrDefault(socketStrings[12], socketStrings[13]).toString().equals(socketStrings[14])) {
                            // A lookup sent by an arena server. The reply is either a JSON text
                            // with the arena name and the player's game data, or a fixed text when
                            // the player is not queued.
                            final UUID uuid = UUID.fromString(object.get(socketStrings[15]).toString());
                            // answer with the arena this player is queued for, if any
                            final ObjectOutputStream out = new ObjectOutputStream(clientSocket.getOutputStream());
                            if (queue.containsKey(uuid)) {
                                JSONObject obj = new JSONObject();
                                final LArena arena = queue.get(uuid);
                                obj.put(socketStrings[16], arena.getName());
                                obj.put(socketStrings[17], plugin.getGameManager().getData(uuid).getJsonObject().toJSONString());
                                out.writeObject(obj.toJSONString());
                            } else
                                out.writeObject(socketStrings[18]);
                            // Removal comes after the reply, so each queued entry answers only one
                            // lookup; a second lookup for the same player gets the not-queued
                            // reply.
                            queue.remove(uuid);
                            out.close();
                        }

                        if (object.getOrDefault(socketStrings[19], socketStrings[20]).toString().equals(socketStrings[21])) {
                            final String server = object.get(socketStrings[22]).toString();
                            // The loop walks a HashMap copy taken at this moment, so it sees a
                            // fixed set of entries while removing from the live queue. Server
                            // names are compared ignoring case here, but servers.remove below
                            // needs the exact key.
                            for (Map.Entry<UUID, LArena> entry : new HashMap<>(queue).entrySet()) {
                                if (entry.getValue().getServer().getName().equalsIgnoreCase(server)) {
                                    queue.remove(entry.getKey());
                                    final Player player = Bukkit.getPlayer(entry.getKey());
                                    // A player who is offline loses the queue entry without any
                                    // message.
                                    if (player != null && player.isOnline())
                                        player.sendMessage(ChatColor.RED + socketStrings[23]);
                                }
                            }
                            servers.remove(server);
                        }

                        // Join request. The nested data object selects one of three modes,
                        // compared ignoring case: by arena name, by group, or any arena. Each
                        // success stores the player's UUID in queue and replies with the server
                        // name, and the two random modes append a separator and the arena name.
                        if (object.getOrDefault(socketStrings[24], socketStrings[25]).toString().equals(socketStrings[26])) {
                            final ObjectOutputStream out = new ObjectOutputStream(clientSocket.getOutputStream());
                            final JSONObject data = (JSONObject) object.get(socketStrings[27]);
                            if (data.get(socketStrings[28]).toString().equalsIgnoreCase(socketStrings[29])) {
                                final LArena arena = getArena(data.get(socketStrings[30]).toString());
                                if (arena == null) {
                                    out.writeObject(socketStrings[31]);
                                } else {
                                    // The UUID must arrive as a UUID object, which the stream
                                    // filter allows. A string in this field fails the cast with
                                    // ClassCastException, which the loop catches.
                                    queue.put((UUID) data.get(socketStrings[32]), arena);
                                    out.writeObject(arena.getServer().getName());
                                }
                            } else if (data.get(socketStrings[33]).toString().equalsIgnoreCase(socketStrings[34])) {
                                final Group group = plugin.getGroupManager().getGroup(data.get(socketStrings[35]).toString());
                                if (group == null) {
                                    out.writeObject(socketStrings[36]);
                                } else {
                                    final LArena arena = plugin.getLobbyManager().getRandom(group);
                                    if (arena == null) {
                                        out.writeObject(socketStrings[37]);
                                    } else {
                                        queue.put((UUID) data.get(socketStrings[38]), arena);
                                        out.writeObject(arena.getServer().getName() + socketStrings[39] + arena.getName());
                                    }
                                }
                            } else if (data.get(socketStrings[40]).toString().equalsIgnoreCase(socketStrings[41])) {

                                final LArena arena = plugin.getLobbyManager().getRandom();
                                if (arena == null) {
                                    out.writeObject(socketStrings[42]);
                                } else {
                                    queue.put((UUID) data.get(socketStrings[43]), arena);
                                    out.writeObject(arena.getServer().getName() + socketStrings[44] + arena.getName());
                                }
                            }
                            // out is closed even when no mode matched. In that case the client
                            // receives only the stream header that ObjectOutputStream writes, with
                            // no object after it.
                            out.close();
                        }


                        // Closing the input stream and the socket ends this client's connection
                        // before the next accept.
                        in.close();
                        clientSocket.close();

                    } catch (IOException | ClassNotFoundException | RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Fills pool entries by calling the four decoders with literal arguments; entries not
            // assigned here stay null.
            private void initSocketPool() {
                socketPool[0] = decryptDes("", "");
                socketPool[1] = xorDecodeBase64("", "");
                socketPool[2] = decryptDes("", "");
                socketPool[3] = decryptWithDigest("", "");
                socketPool[4] = decryptDes("", "");
                socketPool[5] = decryptDes("", "");
                socketPool[6] = decryptWithDigest("", "");
                socketPool[7] = xorDecodeBase64("", "");
                socketPool[8] = decryptWithDigest("", "");
                socketPool[9] = decryptDes("", "");
                socketPool[10] = xorDecodeBase64("", "");
                socketPool[11] = decryptDes("", "");
                socketPool[12] = decryptWithDigest("", "");
                socketPool[13] = decryptWithDigest("", "");
                socketPool[14] = decryptWithDigest("", "");
                socketPool[15] = xorDecodeBase64("", "");
                socketPool[16] = decryptWithDigest("", "");
                socketPool[17] = decryptWithDigest("", "");
                socketPool[18] = decryptDes("", "");
                socketPool[19] = decryptDes("", "");
                socketPool[20] = decryptWithDigest("", "");
                socketPool[21] = decryptDes("", "");
                socketPool[22] = decryptWithDigest("", "");
                socketPool[23] = decryptDes("", "");
                socketPool[24] = xorDecodeBase64("", "");
                socketPool[25] = decryptWithDigest("", "");
                socketPool[26] = decryptWithDigest("", "");
                socketPool[27] = decryptWithDigest("", "");
                socketPool[28] = decryptDes("", "");
                socketPool[29] = decryptDes("", "");
                socketPool[30] = decryptWithDigest("", "");
                socketPool[31] = decryptDes("", "");
                socketPool[32] = xorDecodeBase64("", "");
                socketPool[33] = decryptDes("", "");
                socketPool[34] = decryptDes("", "");
                socketPool[35] = decryptWithDigest("", "");
                socketPool[36] = decryptWithDigest("", "");
                socketPool[37] = decryptWithDigest("", "");
                socketPool[38] = xorDecodeBase64("", "");
                socketPool[39] = decryptDes("", "");
                socketPool[40] = xorDecodeBase64("", "");
                socketPool[41] = decryptWithDigest("", "");
                socketPool[42] = xorDecodeBase64("", "");
                socketPool[43] = decryptDes("", "");
                socketPool[44] = decryptWithDigest("", "");
                socketPool[45] = decryptDes("", "");
                socketPool[46] = decryptWithDigest("", "");
                socketPool[47] = decryptDes("", "");
                socketPool[48] = decryptDes("", "");
                socketPool[49] = xorDecodeBase64("", "");
                socketPool[50] = decryptWithDigest("", "");
                socketPool[51] = decryptWithDigest("", "");
                socketPool[52] = decryptDes("", "");
                socketPool[53] = decryptDes("", "");
                socketPool[54] = decryptDes("", "");
                socketPool[55] = xorDecodeBase64("", "");
                socketPool[56] = decryptWithDigest("", "");
                socketPool[57] = decryptDes("", "");
                socketPool[58] = decryptWithDigest("", "");
                socketPool[59] = xorDecodeBase64("", "");
                socketPool[60] = xorDecodeBase64("", "");
                socketPool[61] = decryptWithDigest("", "");
                socketPool[62] = decryptWithDigest("", "");
                socketPool[63] = decryptDes("", "");
                socketPool[64] = decryptDes("", "");
                socketPool[65] = xorDecodeBase64("", "");
                socketPool[66] = decryptDes("", "");
                socketPool[67] = decryptWithDigest("", "");
                socketPool[68] = xorDecodeBase64("", "");
                socketPool[69] = xorDecodeBase64("", "");
                socketPool[70] = decryptDes("", "");
                socketPool[71] = decryptWithDigest("", "");
                socketPool[72] = decryptWithDigest("", "");
                socketPool[73] = xorDecodeBase64("", "");
                socketPool[74] = xorDecodeBase64("", "");
                socketPool[75] = decryptDes("", "");
                socketPool[76] = decryptWithDigest("", "");
                socketPool[77] = xorDecodeBase64("", "");
                socketPool[78] = decryptWithDigest("", "");
                socketPool[79] = decryptWithDigest("", "");
                socketPool[80] = decryptDes("", "");
                socketPool[81] = decryptDes("", "");
                socketPool[82] = decryptDes("", "");
                socketPool[83] = xorDecodeBase64("", "");
                socketPool[84] = decryptDes("", "");
                socketPool[85] = decryptWithDigest("", "");
                socketPool[86] = decryptDes("", "");
                socketPool[87] = xorDecodeBase64("", "");
                socketPool[88] = xorDecodeBase64("", "");
                socketPool[89] = decryptWithDigest("", "");
                socketPool[90] = xorDecodeBase64("", "");
                socketPool[91] = decryptWithDigest("", "");
                socketPool[92] = decryptWithDigest("", "");
                socketPool[126] = decryptWithDigest("", "");
                socketPool[131] = decryptDes("", "");
                socketPool[132] = decryptWithDigest("", "");
                socketPool[133] = decryptWithDigest("", "");
            }

            // Reads the pool two entries at a time, text first and key second, and uses one of
            // four decoders for each entry.
            private void initSocketStrings() {
                socketStrings[0] = decryptDesSimple(socketPool[0], socketPool[1]);
                socketStrings[1] = xorDecodeString(socketPool[2], socketPool[3]);
                socketStrings[2] = xorDecodeString(socketPool[4], socketPool[5]);
                socketStrings[3] = decryptDesSimple(socketPool[6], socketPool[7]);
                socketStrings[4] = decryptDesKey(socketPool[8], socketPool[9]);
                socketStrings[5] = decryptDesSimple(socketPool[10], socketPool[11]);
                socketStrings[6] = decryptDesKey(socketPool[12], socketPool[13]);
                socketStrings[7] = decryptDesSimple(socketPool[14], socketPool[15]);
                socketStrings[8] = decryptDesKey(socketPool[16], socketPool[17]);
                socketStrings[9] = xorDecodeString(socketPool[18], socketPool[19]);
                socketStrings[10] = decryptDesKey(socketPool[20], socketPool[21]);
                socketStrings[11] = decryptDesKey(socketPool[22], socketPool[23]);
                socketStrings[12] = decryptDesKey(socketPool[24], socketPool[25]);
                socketStrings[13] = decryptDesKey(socketPool[26], socketPool[27]);
                socketStrings[14] = xorDecodeString(socketPool[28], socketPool[29]);
                socketStrings[15] = decryptDesSimple(socketPool[30], socketPool[31]);
                socketStrings[16] = decryptDesSimple(socketPool[32], socketPool[33]);
                socketStrings[17] = decryptDesKey(socketPool[34], socketPool[35]);
                socketStrings[18] = xorDecodeString(socketPool[36], socketPool[37]);
                socketStrings[19] = xorDecodeString(socketPool[38], socketPool[39]);
                socketStrings[20] = xorDecodeString(socketPool[40], socketPool[41]);
                socketStrings[21] = decryptDesSimple(socketPool[42], socketPool[43]);
                socketStrings[22] = decryptDesSimple(socketPool[44], socketPool[45]);
                socketStrings[23] = decryptDesSimple(socketPool[46], socketPool[47]);
                socketStrings[24] = decryptDesSimple(socketPool[48], socketPool[49]);
                socketStrings[25] = decryptDesKey(socketPool[50], socketPool[51]);
                socketStrings[26] = decryptDesSimple(socketPool[52], socketPool[53]);
                socketStrings[27] = decryptDesKey(socketPool[54], socketPool[55]);
                socketStrings[28] = xorDecodeString(socketPool[56], socketPool[57]);
                socketStrings[29] = decryptDesKey(socketPool[58], socketPool[59]);
                socketStrings[30] = xorDecodeString(socketPool[60], socketPool[61]);
                socketStrings[31] = decryptDesKey(socketPool[62], socketPool[63]);
                socketStrings[32] = decryptDesKey(socketPool[64], socketPool[65]);
                socketStrings[33] = decryptDesKey(socketPool[66], socketPool[67]);
                socketStrings[34] = decryptDesKey(socketPool[68], socketPool[69]);
                socketStrings[35] = decryptDesSimple(socketPool[70], socketPool[71]);
                socketStrings[36] = decryptDesSimple(socketPool[72], socketPool[73]);
                socketStrings[37] = decryptDesKey(socketPool[74], socketPool[75]);
                socketStrings[38] = decryptDesKey(socketPool[76], socketPool[77]);
                socketStrings[39] = decryptDesSimple(socketPool[78], socketPool[79]);
                socketStrings[40] = decryptDesSimple(socketPool[80], socketPool[81]);
                socketStrings[41] = xorDecodeString(socketPool[82], socketPool[83]);
                socketStrings[42] = xorDecodeString(socketPool[84], socketPool[85]);
                socketStrings[43] = xorDecodeString(socketPool[86], socketPool[87]);
                socketStrings[44] = xorDecodeString(socketPool[88], socketPool[89]);
            }

            // Hashes the key and keeps the first 8 bytes of the digest as a DES key. It then
            // decrypts the Base64-decoded text as UTF-8. Any failure prints the stack trace and
            // returns null, which is stored in socketPool.
            private String decryptDes(final String text, final String key) {
                try {
                    final byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
                    final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(keyBytes, 8), "DES");
                    final Cipher cipher = Cipher.getInstance("DES");
                    cipher.init(Cipher.DECRYPT_MODE, secretKey);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            // Base64-decodes the text to UTF-8 and XORs each character with the key character at
            // the same position modulo the key length. With a 3-character key, the fourth
            // character reuses key[0].
            private String xorDecodeBase64(String text, String key) {
                text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                StringBuilder stringBuilder = new StringBuilder();
                final char[] chars = key.toCharArray();
                int idx = 0;
                for (char ch : text.toCharArray())
                    stringBuilder.append((char) (ch ^ chars[idx++ % chars.length]));
                return String.valueOf(stringBuilder);
            }

            // Works like decryptDes, but the whole digest becomes the key material, with no
            // truncation to 8 bytes.
            private String decryptWithDigest(final String text, final String key) {
                try {
                    final byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
                    final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
                    final Cipher cipher = Cipher.getInstance("");
                    cipher.init(Cipher.DECRYPT_MODE, secretKey);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            // Same steps as xorDecodeBase64: Base64 to UTF-8, then a repeating-key XOR on each
            // character.
            private String xorDecodeString(String text, String key) {
                text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
                StringBuilder stringBuilder = new StringBuilder();
                final char[] chars = key.toCharArray();
                int idx = 0;
                for (char ch : text.toCharArray())
                    stringBuilder.append((char) (ch ^ chars[idx++ % chars.length]));
                return String.valueOf(stringBuilder);
            }

            // algorithm names come from the pool; the cipher mode is the length of a pooled string
            private String decryptDesSimple(final String text, final String key) {
                try {
                    // Only the first 8 bytes of the digest form the key, as in decryptDes.
                    final byte[] keyBytes = MessageDigest.getInstance(socketPool[90]).digest(key.getBytes(StandardCharsets.UTF_8));
                    final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(keyBytes, 8), socketPool[91]);
                    final Cipher cipher = Cipher.getInstance(socketPool[92]);
                    // cipher.init takes an int mode, so the length of the pooled string has to
                    // equal a valid Cipher mode constant. Otherwise init throws, and the catch
                    // returns null.
                    cipher.init(socketPool[126].length(), secretKey);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            // Works like decryptDesSimple, but keeps the full digest as the key and reads its
            // algorithm names from slots 131 to 133. The mode again comes from the length of slot
            // 126.
            private String decryptDesKey(final String text, final String key) {
                try {
                    final byte[] keyBytes = MessageDigest.getInstance(socketPool[131]).digest(key.getBytes(StandardCharsets.UTF_8));
                    final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, socketPool[132]);
                    final Cipher cipher = Cipher.getInstance(socketPool[133]);
                    cipher.init(socketPool[126].length(), secretKey);
                    return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).start();
    }

    /**
     * started is reset from indexes[1] before the socket closes. A listener blocked in accept()
     * then gets a SocketException, returns to the loop condition and sees the new value.
     */
    public synchronized void close() {
        this.started = indexes[1] != 0;
        try {
            this.serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Returns the live map, so callers see the listener's current view and can change it.
     */
    public ConcurrentHashMap<String, LServer> getServers() {
        return servers;
    }

    /**
     * Returns the same live map that the listener and connect() use.
     */
    public ConcurrentHashMap<UUID, LArena> getQueue() {
        return queue;
    }

    /**
     * Returns an empty JSONObject for text that does not parse. A valid JSON value that is not an
     * object, such as an array, fails the cast with ClassCastException instead.
     */
    private JSONObject parse(String json) {
        try {
            return (JSONObject) new JSONParser().parse(json);
        } catch (ParseException e) {
            return new JSONObject();
        }
    }

    /**
     * Logs only when the setting at messages[indexes[2]] is true, with indexes[0] != 0 as the
     * default. The message is cast to String, so any other argument type throws
     * ClassCastException.
     */
    private void log(Object message) {
        if (plugin.getSettings().getBoolean(messages[indexes[2]], indexes[0] != 0))
            plugin.getServer().getLogger().info((String) message);
    }

    /**
     * Collects the arenas of every known server into one list, filters them by name ignoring case,
     * then applies the shared ranking. Returns null if no arena matches or none is available.
     */
    public LArena getArena(String name) {
        final List<LArena> arenas = new ArrayList<>();
        servers.values().forEach(cServer -> arenas.addAll(cServer.getArenas().values()));

        // keep only the arenas with this name
        arenas.removeIf(arena -> {
            // The removal decision is the low bit of indexes[0] for other names and of indexes[1]
            // for this name.
            int expr;
            if (!arena.getName().equalsIgnoreCase(name))
                expr = indexes[0];
            else
                expr = indexes[1];
            return (expr & 1) != 0;
        });

        // Shuffling first makes ties random. The strict > below keeps the first arena with the
        // highest count, which after the shuffle is a random one among equals. For example,
        // available arenas with 5, 3 and 5 players resolve to whichever 5 comes first, as long as
        // 5 exceeds indexes[1].
        Collections.shuffle(arenas);
        LArena returnArena = null;
        // The starting bar: only an available arena with more players than this value can win the
        // first pass.
        int currentPlayers = indexes[1];
        for (LArena arena : arenas) {
            if (isAvailable(arena) && arena.getPlayers() > currentPlayers) {
                currentPlayers = arena.getPlayers();
                returnArena = arena;
            }
        }

        // Fallback when no available arena beat the starting bar: the first available arena in
        // shuffled order, which is a random pick among them.
        if (returnArena == null) {
            for (LArena arena : arenas) {
                if (isAvailable(arena)) {
                    returnArena = arena;
                    break;
                }
            }
        }

        return returnArena;
    }

    /**
     * Same ranking as getArena, but the filter is group equality instead of the arena name.
     */
    public LArena getRandom(Group group) {
        final List<LArena> arenas = new ArrayList<>();
        servers.values().forEach(cServer -> arenas.addAll(cServer.getArenas().values()));

        // keep only the arenas of this group
        arenas.removeIf(arena -> {
            // The removal decision is the low bit of indexes[0] for other groups and of indexes[1]
            // for this group.
            int expr;
            if (!arena.getGroup().equals(group))
                expr = indexes[0];
            else
                expr = indexes[1];
            return (expr & 1) != 0;
        });

        // The shuffle makes ties in player count random, as in getArena.
        Collections.shuffle(arenas);
        LArena returnArena = null;
        int currentPlayers = indexes[1];
        for (LArena arena : arenas) {
            if (isAvailable(arena) && arena.getPlayers() > currentPlayers) {
                currentPlayers = arena.getPlayers();
                returnArena = arena;
            }
        }

        if (returnArena == null) {
            for (LArena arena : arenas) {
                if (isAvailable(arena)) {
                    returnArena = arena;
                    break;
                }
            }
        }

        return returnArena;
    }

    /**
     * Same ranking over the arenas of all servers, with no filter. The any-arena mode of the join
     * request uses it.
     */
    public LArena getRandom() {
        final List<LArena> arenas = new ArrayList<>();
        servers.values().forEach(cServer -> arenas.addAll(cServer.getArenas().values()));

        Collections.shuffle(arenas);
        LArena returnArena = null;
        int currentPlayers = indexes[1];
        for (LArena arena : arenas) {
            if (isAvailable(arena) && arena.getPlayers() > currentPlayers) {
                currentPlayers = arena.getPlayers();
                returnArena = arena;
            }
        }

        if (returnArena == null) {
            for (LArena arena : arenas) {
                if (isAvailable(arena)) {
                    returnArena = arena;
                    break;
                }
            }
        }

        return returnArena;
    }

    /**
     * An arena is full once its players reach teams times team size; with 4 teams of 2, the eighth
     * player makes it full. For a full arena, or one neither waiting nor starting, the result is
     * the low bit of indexes[1]; otherwise it is the low bit of indexes[0].
     */
    private boolean isAvailable(LArena arena) {
        int expr;
        if (!arena.isGameState(GameState.WAITING) && !arena.isGameState(GameState.STARTING)
                || arena.getPlayers() >= arena.getTeams() * arena.getGroup().getTeamSize())
            expr = indexes[1];
        else
            expr = indexes[0];
        return (expr & 1) != 0;
    }

    /**
     * Sizes the pool at 56 and fills only the slots that initIndexes, initMessages and
     * decryptWithPoolAlgorithms read.
     */
    private static void initStringPool() {
        stringPool = new String[56];
        stringPool[9] = decryptWithDigestKey("", "");
        stringPool[10] = decryptDesHashed("", "");
        stringPool[11] = decryptBase64Xor("", "");
        stringPool[12] = decryptDesHashed("", "");
        stringPool[13] = decryptWithDigestKey("", "");
        stringPool[14] = decryptWithDigestKey("", "");
        stringPool[31] = decryptWithDigestKey("", "");
        stringPool[32] = decryptBase64Xor("", "");
        stringPool[33] = decryptDesHashed("", "");
        stringPool[34] = decryptDesHashed("", "");
        stringPool[35] = decryptDesHashed("", "");
        stringPool[36] = decryptDesHashed("", "");
        stringPool[37] = decryptBase64Xor("", "");
    }

    /**
     * Each value is the length of a decoded pool string, so a null pool entry here throws
     * NullPointerException during class initialization.
     */
    private static void initIndexes() {
        indexes = new int[4];
        indexes[0] = stringPool[31].length();
        // Since a & (a ^ b) equals a & ~b, this keeps only the bits of 76 that are clear in the
        // negated length, so the result lies between 0 and 76.
        indexes[1] = 76 & (76 ^ -stringPool[32].length());
        indexes[2] = stringPool[33].length();
        indexes[3] = stringPool[34].length();
    }

    private static void initMessages() {
        // messages is sized by indexes[3], so indexes[0], indexes[1] and indexes[2] must each be
        // below it for these stores to succeed.
        messages = new String[indexes[3]];
        messages[indexes[1]] = xorDecodeAt(stringPool[9], stringPool[10]);
        messages[indexes[0]] = xorDecodeAt(stringPool[11], stringPool[12]);
        messages[indexes[2]] = decryptWithPoolAlgorithms(stringPool[13], stringPool[14]);
    }

    /**
     * Only queued players are sent. The entry stays in queue until the arena server's lookup
     * removes it, so that server can still read the arena choice after the player arrives.
     */
    public void connect(Player player) {
        if (queue.containsKey(player.getUniqueId())) {
            final LArena arena = queue.get(player.getUniqueId());
            player.sendMessage(ChatColor.GREEN + messages[indexes[0]]);
            plugin.getGameManager().connect(player, arena.getServer().getName());
        }
    }

    /**
     * Static version of decryptDes for the class-level tables: the first 8 digest bytes form a DES
     * key, and null is returned on failure.
     */
    private static String decryptDesHashed(final String text, final String key) {
        try {
            final byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(keyBytes, 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static version of decryptWithDigest: the full digest becomes the key, and null is returned
     * on failure.
     */
    private static String decryptWithDigestKey(final String text, final String key) {
        try {
            final byte[] keyBytes = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Repeating-key XOR after Base64 decoding, the same steps as the thread's XOR decoders.
     */
    private static String decryptBase64Xor(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        final char[] chars = key.toCharArray();
        int idx = 0;
        for (char ch : text.toCharArray())
            stringBuilder.append((char) (ch ^ chars[idx++ % chars.length]));
        return String.valueOf(stringBuilder);
    }

    // algorithm names come from the pool
    private static String decryptWithPoolAlgorithms(String text, String key) {
        try {
            final byte[] keyBytes = MessageDigest.getInstance(stringPool[35]).digest(key.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, stringPool[36]);
            final Cipher cipher = Cipher.getInstance(stringPool[37]);
            // Unlike decryptDesSimple, the mode here is indexes[2] itself, so this decoder depends
            // on initIndexes having run first.
            cipher.init(indexes[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Skips the text characters before position indexes[1] and starts the key at that same
     * position. The text character at position i is therefore always paired with key[i % key
     * length], as if decoding had started at zero.
     */
    private static String xorDecodeAt(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        final char[] chars = key.toCharArray();
        // Reads indexes, which is one reason initIndexes must run before initMessages.
        int idx = indexes[1];
        final char[] textChars = text.toCharArray();
        for (int i = indexes[1]; i < textChars.length; i++) {
            stringBuilder.append((char) (textChars[i] ^ chars[idx % chars.length]));
            idx++;
        }
        return String.valueOf(stringBuilder);
    }
}
