/*
 * Keeps player profiles in a single table of a local SQLite file, through one JDBC connection
 * shared by every method. connect opens the file and connection, tables creates the table, and
 * get, load, save, exists and create read or write rows, with get, load and create running on the
 * Bukkit asynchronous scheduler. The SQL text, column names, driver name and URL prefix are not
 * written literally. They are rebuilt once, in static initialisers, from chained lookup tables,
 * and each query is assembled as a prefix fragment, the configured table name and a suffix
 * fragment. The profile load task carries a second, separate set of such tables.
 */
package com.privinex.hbedwars.database.types;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.Database;
import com.privinex.hbedwars.database.cache.Callback;
import com.privinex.hbedwars.database.cache.HDataCache;
import com.privinex.hbedwars.database.profile.HData;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;
import java.util.logging.Level;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Database backend over SQLite. connect must succeed before any query method is called, because
 * every method uses the connection field without checking it. Every SQL fragment is read as
 * sqlStrings[intIndexes[intConstants[k]]], so reordering or resizing any of the three arrays
 * changes which text each call receives.
 */
public class SQLite extends Database {
    /**
     * Set only by connect and shared by synchronous calls and by scheduler tasks alike. close
     * releases it but leaves the field set.
     */
    private Connection connection;
    /**
     * Supplies the data folder, logger, settings, scheduler and cache manager that the methods
     * reach through.
     */
    private final BedWars plugin;
    /**
     * Read once in the constructor and pasted between SQL fragments in every statement, so it
     * cannot be bound as a JDBC parameter.
     */
    private final String tableName;

    // Encoded numbers and strings; SQL texts and indices are looked up from these tables.
    private static int[] intConstants;
    /**
     * Decoded strings that serve as ciphertexts and keys for sqlStrings, as cipher and digest
     * names, and as sources of lengths for intIndexes.
     */
    private static String[] stringTable;
    /**
     * Derived numbers used in three roles: slots into sqlStrings, JDBC parameter positions, and
     * the cipher mode in aesDecrypt and desDecrypt.
     */
    private static int[] intIndexes;
    /**
     * The final SQL fragments, column names, driver class, URL prefix and messages read by the
     * instance methods.
     */
    private static String[] sqlStrings;

    static {
        // The order here is required. stringTable is sized and indexed by intConstants. intIndexes
        // reads lengths from stringTable. sqlStrings is sized and indexed by intIndexes and
        // decrypted from stringTable. Any exception thrown here surfaces as
        // ExceptionInInitializerError, and the class then cannot be used.
        initIntConstants();
        initStringTable();
        initIntIndexes();
        initSqlStrings();
    }

    /**
     * Only stores the plugin and resolves the table name. No file or connection is touched until
     * connect.
     */
    public SQLite(BedWars plugin) {
        this.plugin = plugin;
        // Both arguments to the settings lookup come from sqlStrings, a setting key and a fallback
        // in the two-argument getString pattern. This works only because the static block has
        // already filled sqlStrings before any constructor runs.
        this.tableName = plugin.getSettings()
                .getString(sqlStrings[intIndexes[intConstants[1]]], sqlStrings[intIndexes[intConstants[6]]]);
    }

    @Override
    public boolean connect() {
        // The database file sits directly in the plugin data folder, under a name taken from
        // sqlStrings.
        File file = new File(plugin.getDataFolder(), sqlStrings[intIndexes[intConstants[7]]]);

        // An existing file is reused as is. Only a missing file is created before the connection
        // opens.
        if (!file.exists()) {
            try {
                // createNewFile returns true only when it made the file, so the warning is logged
                // once, on first creation, and not on later starts.
                if (file.createNewFile()) {
                    plugin.getLogger().log(Level.WARNING, sqlStrings[intIndexes[intConstants[8]]]);
                }
            } catch (IOException exception) {
                // A file that cannot be created aborts the connect with false. No driver is loaded
                // and no connection is opened.
                plugin.getLogger().log(Level.SEVERE, exception.getMessage());
                return false;
            }
        }

        try {
            // Loads the JDBC driver class named in sqlStrings, so that DriverManager can find it.
            // A missing class is reported through the ClassNotFoundException branch.
            Class.forName(sqlStrings[intIndexes[intConstants[9]]]);
            // The JDBC URL is a prefix fragment followed by the File's string form, that is, its
            // path under the data folder.
            connection = DriverManager.getConnection(sqlStrings[intIndexes[intConstants[12]]] + file);
            // On success the result is not a constant: it is true when that intIndexes entry is
            // non-zero. Any SQLException or ClassNotFoundException above returns false instead.
            return intIndexes[intConstants[6]] != 0;
        } catch (SQLException | ClassNotFoundException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean tables() {
        // try-with-resources closes the Statement whether the update succeeds or throws.
        try (Statement statement = connection.createStatement()) {
            // The DDL text is prefix, configured table name, then the column part from sqlStrings.
            // This needs an open connection from connect.
            statement.executeUpdate(sqlStrings[intIndexes[intConstants[21]]] + tableName
                    + sqlStrings[intIndexes[intConstants[28]]]);
            // The result is a bit test on that entry: a value of 5 would give true and a value of
            // 4 false. An SQLException returns false.
            return (intIndexes[intConstants[6]] & 1) != 0;
        } catch (SQLException exception) {
            exception.printStackTrace();
            return false;
        }
    }

    @Override
    public void close() {
        // The null check covers close being called when connect never assigned a connection. A
        // failure while closing is logged, not thrown.
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException exception) {
                plugin.getLogger().log(Level.SEVERE, exception.getMessage());
            }
        }
    }

    @Override
    public void get(Callback callback) {
        // The query and the cache filling run on a scheduler worker thread, so get returns at
        // once, before any row has been read. Completion is signalled only through the callback.
        plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
            PreparedStatement preparedStatement = null;
            ResultSet result = null;
            try {
                // The select text is prefix, table name, suffix, with no parameters bound, so it
                // returns every row the fragments select.
                preparedStatement = connection.prepareStatement(sqlStrings[intIndexes[intConstants[45]]] + tableName
                        + sqlStrings[intIndexes[intConstants[52]]]);
                result = preparedStatement.executeQuery();
                // Each row becomes one cache entry. An empty table adds nothing, and the callback
                // still fires.
                while (result.next()) {
                    // The three constructor arguments are read by column name from sqlStrings, in
                    // the order HDataCache expects.
                    HDataCache data = new HDataCache(result.getString(sqlStrings[intIndexes[intConstants[20]]]),
                            result.getString(sqlStrings[intIndexes[intConstants[55]]]),
                            result.getString(sqlStrings[intIndexes[intConstants[49]]]));
                    // Entries are keyed by the UUID the cache object reports, so two rows with the
                    // same UUID leave only the later row in the map.
                    plugin.getCacheManager().getDataCacheHashMap().put(data.getUuid(), data);
                }
            } catch (SQLException exception) {
                exception.printStackTrace();
            } finally {
                // Each close has its own try, so a failure closing the statement still lets the
                // result set close and the callback run.
                if (preparedStatement != null) {
                    try {
                        preparedStatement.close();
                    } catch (SQLException ignored) {
                    }
                }
                if (result != null) {
                    try {
                        result.close();
                    } catch (SQLException ignored) {
                    }
                }
                // Sits in finally, so the callback runs exactly once per get, after success or
                // after an SQLException, on the worker thread.
                callback.done();
            }
        });
    }

    @Override
    public void load(HData data) {
        // An anonymous LoadTask, so the inherited static tables can be named without
        // qualification. Creating the first instance triggers LoadTask's static initialiser, which
        // builds those tables before run can use them.
        plugin.getServer().getScheduler().runTaskAsynchronously(plugin, new LoadTask() {
            // Instance fields of this single task object, so concurrent load calls each get their
            // own statement and result set.
            PreparedStatement preparedStatement = null;
            ResultSet resultSet = null;

            @Override
            public void run() {
                try {
                    // This statement is built from LoadTask's own tables, not from sqlStrings. The
                    // connection and table name come from the enclosing SQLite instance.
                    preparedStatement = SQLite.this.connection.prepareStatement(
                            loadSqlStrings[loadIntIndexes[loadIntConstants[1]]] + SQLite.this.tableName
                                    + loadSqlStrings[loadIntIndexes[loadIntConstants[0]]]);
                    // The player's UUID string is bound at the parameter position held in
                    // loadIntIndexes, which must match the placeholder in the assembled text.
                    preparedStatement.setString(loadIntIndexes[loadIntConstants[0]],
                            data.getPlayer().getUniqueId().toString());
                    resultSet = preparedStatement.executeQuery();
                    // Only the first matching row is read. With no row, data.load is not called
                    // and the profile keeps whatever state it had.
                    if (resultSet.next()) {
                        String serializedData = resultSet.getString(loadSqlStrings[loadIntIndexes[loadIntConstants[3]]]);
                        // The stored text from the column named in loadSqlStrings is passed to the
                        // profile as is, and HData parses it.
                        data.load(serializedData);
                    }

                } catch (SQLException exception) {
                    exception.printStackTrace();
                } finally {
                    if (preparedStatement != null) {
                        try {
                            preparedStatement.close();
                        } catch (SQLException ignored) {
                        }
                    }
                    if (resultSet != null) {
                        try {
                            resultSet.close();
                        } catch (SQLException ignored) {
                        }
                    }
                }
            }
        });
    }

    @Override
    public void save(HData data) {
        // Unlike load and create, this runs on the caller's thread and blocks it until the update
        // finishes.
        PreparedStatement preparedStatement = null;
        try {
            // The update text is prefix, table name, suffix. Its placeholders are filled by the
            // two setString calls below.
            preparedStatement = connection.prepareStatement(sqlStrings[intIndexes[intConstants[35]]] + tableName
                    + sqlStrings[intIndexes[intConstants[38]]]);
            // The profile's JSON form and the player's UUID go into two different parameter
            // positions taken from intIndexes. Swapping these entries would write the JSON where
            // the key is expected.
            preparedStatement.setString(intIndexes[intConstants[6]], data.getJsonObject().toJSONString());
            preparedStatement.setString(intIndexes[intConstants[7]], data.getPlayer().getUniqueId().toString());
            // The number of affected rows is ignored, so an update that matches no row looks the
            // same as a successful one.
            preparedStatement.executeUpdate();
        } catch (SQLException exception) {
            exception.printStackTrace();
        } finally {
            if (preparedStatement != null) {
                try {
                    preparedStatement.close();
                } catch (SQLException exception) {
                    plugin.getLogger().log(Level.SEVERE, exception.getMessage());
                }
            }
        }
    }

    @Override
    public boolean exists(UUID uuid) {
        // Runs on the caller's thread and answers whether a row exists for the given UUID.
        PreparedStatement preparedStatement = null;
        ResultSet result = null;
        try {
            // The select text is prefix, table name, suffix, with the UUID bound below as its only
            // parameter.
            preparedStatement = connection.prepareStatement(sqlStrings[intIndexes[intConstants[31]]] + tableName
                    + sqlStrings[intIndexes[intConstants[33]]]);
            preparedStatement.setString(intIndexes[intConstants[6]], uuid.toString());
            result = preparedStatement.executeQuery();
            // The try block returns here, and the finally block still closes both objects before
            // the value reaches the caller.
            return result.next();
        } catch (SQLException exception) {
            // Only logged. Control then falls through to return false, so an SQL error and a
            // missing row give the same answer.
            plugin.getLogger().log(Level.SEVERE, exception.getMessage());
        } finally {
            if (preparedStatement != null) {
                try {
                    preparedStatement.close();
                } catch (SQLException ignored) {
                }
            }
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException ignored) {
                }
            }
        }
        // Reached only after the SQLException branch, because a successful query returns inside
        // the try.
        return false;
    }

    @Override
    public void create(UUID uuid, String name) {
        // The insert runs on a scheduler worker thread, so a caller cannot assume the row exists
        // when create returns.
        plugin.getServer().getScheduler().runTaskAsynchronously(plugin, () -> {
            PreparedStatement preparedStatement = null;
            try {
                // The insert text takes three parameters: UUID, player name and a fixed initial
                // value.
                preparedStatement = connection.prepareStatement(sqlStrings[intIndexes[intConstants[61]]] + tableName
                        + sqlStrings[intIndexes[intConstants[64]]]);
                preparedStatement.setString(intIndexes[intConstants[6]], uuid.toString());
                preparedStatement.setString(intIndexes[intConstants[7]], name);
                // The third value is not supplied by the caller. It is a constant string from
                // sqlStrings, so every new row starts with the same stored content.
                preparedStatement.setString(intIndexes[intConstants[8]], sqlStrings[intIndexes[intConstants[65]]]);
                preparedStatement.execute();
            } catch (SQLException exception) {
                exception.printStackTrace();
            } finally {
                // The null check is inside the try, so only a failing close is logged. A statement
                // that was never prepared skips the close.
                try {
                    if (preparedStatement != null) {
                        preparedStatement.close();
                    }
                } catch (SQLException exception) {
                    plugin.getLogger().log(Level.SEVERE, exception.getMessage());
                }
            }
        });
    }

    /**
     * Base64-decodes the input, reads the bytes as UTF-8, then XORs each character with the key,
     * cycling through the key. Used only by initStringTable.
     */
    private static String tableXorDecode(String encoded, String key) {
        // The Base64 step comes first, so the XOR works on characters, not raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            // The key repeats. With a three-character key, character 4 uses key index 4 % 3 = 1.
            // Character 65 XOR 3 gives 66.
            builder.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(builder);
    }

    /**
     * Hashes the key with a message digest, uses the digest bytes directly as the secret key, and
     * decrypts the Base64-decoded input. It fills stringTable slots in initStringTable.
     */
    private static String tableAesDecrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // The mode is the Cipher constant here, unlike aesDecrypt, which reads its mode from
            // intIndexes.
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure in the digest, key, cipher or Base64 step is printed, and the method
            // returns null instead of throwing, so the slot it fills ends up null.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Like tableAesDecrypt, but for DES: the key digest is cut to its first 8 bytes, the key
     * length DES takes.
     */
    private static String tableDesDecrypt(String encoded, String key) {
        try {
            // Arrays.copyOf with 8 keeps the leading 8 digest bytes and drops the rest.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * The same cycling XOR as tableXorDecode. It is used by initSqlStrings on ciphertext and key
     * pairs taken from stringTable.
     */
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            builder.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(builder);
    }

    /**
     * The digest name, key algorithm and cipher transformation all come from stringTable. This
     * method can only run after initStringTable and initIntIndexes.
     */
    private static String aesDecrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[intConstants[34]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[intConstants[76]]);
            Cipher cipher = Cipher.getInstance(stringTable[intConstants[145]]);
            // The cipher mode is a derived intIndexes entry, not the Cipher constant, so it
            // depends on that slot's value.
            cipher.init(intIndexes[intConstants[7]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * The DES key length comes from intIndexes, where tableDesDecrypt used a literal 8. The
     * algorithm and transformation names come from stringTable.
     */
    private static String desDecrypt(String encoded, String key) {
        try {
            // The digest is truncated to the length in that intIndexes slot before it becomes the
            // key spec.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[intConstants[50]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), intIndexes[intConstants[31]]),
                    stringTable[intConstants[63]]);
            Cipher cipher = Cipher.getInstance(stringTable[intConstants[81]]);
            cipher.init(intIndexes[intConstants[7]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Fills every sqlStrings slot the instance methods read. Each slot pairs one of three decoders
     * with a ciphertext and a key from stringTable.
     */
    private static void initSqlStrings() {
        // The array length is a derived intIndexes entry, so every slot written below must fall
        // under it, or static initialisation fails.
        sqlStrings = new String[intIndexes[intConstants[68]]];
        // Each line has the same form: the target slot is chosen through intIndexes, and both
        // arguments are chosen through intConstants into stringTable. The decoder used differs
        // from line to line.
        sqlStrings[intIndexes[intConstants[1]]] = xorDecode(stringTable[intConstants[97]],
                stringTable[intConstants[98]]);
        sqlStrings[intIndexes[intConstants[6]]] = aesDecrypt(stringTable[intConstants[99]],
                stringTable[intConstants[14]]);
        sqlStrings[intIndexes[intConstants[7]]] = xorDecode(stringTable[intConstants[100]],
                stringTable[intConstants[22]]);
        sqlStrings[intIndexes[intConstants[8]]] = xorDecode(stringTable[intConstants[101]],
                stringTable[intConstants[18]]);
        sqlStrings[intIndexes[intConstants[9]]] = xorDecode(stringTable[intConstants[102]],
                stringTable[intConstants[103]]);
        sqlStrings[intIndexes[intConstants[12]]] = desDecrypt(stringTable[intConstants[104]],
                stringTable[intConstants[66]]);
        sqlStrings[intIndexes[intConstants[21]]] = aesDecrypt(stringTable[intConstants[105]],
                stringTable[intConstants[106]]);
        sqlStrings[intIndexes[intConstants[28]]] = xorDecode(stringTable[intConstants[17]],
                stringTable[intConstants[44]]);
        sqlStrings[intIndexes[intConstants[31]]] = xorDecode(stringTable[intConstants[107]],
                stringTable[intConstants[46]]);
        sqlStrings[intIndexes[intConstants[33]]] = desDecrypt(stringTable[intConstants[11]],
                stringTable[intConstants[108]]);
        sqlStrings[intIndexes[intConstants[35]]] = aesDecrypt(stringTable[intConstants[109]],
                stringTable[intConstants[110]]);
        sqlStrings[intIndexes[intConstants[38]]] = xorDecode(stringTable[intConstants[10]],
                stringTable[intConstants[111]]);
        sqlStrings[intIndexes[intConstants[45]]] = xorDecode(stringTable[intConstants[78]],
                stringTable[intConstants[112]]);
        sqlStrings[intIndexes[intConstants[52]]] = desDecrypt(stringTable[intConstants[113]],
                stringTable[intConstants[114]]);
        sqlStrings[intIndexes[intConstants[20]]] = aesDecrypt(stringTable[intConstants[115]],
                stringTable[intConstants[116]]);
        sqlStrings[intIndexes[intConstants[55]]] = aesDecrypt(stringTable[intConstants[67]],
                stringTable[intConstants[117]]);
        sqlStrings[intIndexes[intConstants[49]]] = aesDecrypt(stringTable[intConstants[80]],
                stringTable[intConstants[118]]);
        sqlStrings[intIndexes[intConstants[61]]] = aesDecrypt(stringTable[intConstants[119]],
                stringTable[intConstants[120]]);
        sqlStrings[intIndexes[intConstants[64]]] = xorDecode(stringTable[intConstants[121]],
                stringTable[intConstants[90]]);
        sqlStrings[intIndexes[intConstants[65]]] = xorDecode(stringTable[intConstants[122]],
                stringTable[intConstants[2]]);
    }

    /**
     * Builds the indexes that route every lookup into sqlStrings. It runs after initStringTable
     * because several entries are the lengths of stringTable strings.
     */
    private static void initIntIndexes() {
        // The array length comes from intConstants. Every slot written below must be smaller than
        // it.
        intIndexes = new int[intConstants[0]];
        // Java binds & tighter than ^, and + and - tighter than both. The parentheses therefore
        // decide what is XORed before the mask is applied.
        intIndexes[intConstants[1]] = (intConstants[1] ^ intConstants[2])
                & (intConstants[3] ^ intConstants[4] ^ intConstants[5]);
        // These three entries are string lengths, so changing the matching stringTable text
        // changes the index, and with it the SQL fragment or parameter position that depends on
        // it.
        intIndexes[intConstants[6]] = stringTable[intConstants[1]].length();
        intIndexes[intConstants[7]] = stringTable[intConstants[6]].length();
        intIndexes[intConstants[8]] = stringTable[intConstants[7]].length();
        intIndexes[intConstants[9]] = intConstants[10] ^ intConstants[11];
        // Without parentheses, this parses as (a + b - c + d) ^ (e + f - g + h). Example: 1 + 2 ^
        // 4 is 3 ^ 4 = 7, not 1 + 6.
        intIndexes[intConstants[12]] = intConstants[13] + intConstants[14] - intConstants[15] + intConstants[16]
                ^ intConstants[17] + intConstants[18] - intConstants[19] + intConstants[20];
        intIndexes[intConstants[21]] = intConstants[22] + intConstants[23] - intConstants[24] + intConstants[25]
                ^ intConstants[26] + intConstants[27] - intConstants[22] + intConstants[25];
        intIndexes[intConstants[28]] = intConstants[29] ^ intConstants[30];
        intIndexes[intConstants[31]] = intConstants[32] ^ intConstants[3];
        intIndexes[intConstants[33]] = intConstants[34] ^ intConstants[24];
        intIndexes[intConstants[35]] = intConstants[36] ^ intConstants[37];
        intIndexes[intConstants[38]] = intConstants[39] + intConstants[40] - intConstants[41] + intConstants[20]
                ^ intConstants[11] + intConstants[42] - intConstants[43] + intConstants[44];
        intIndexes[intConstants[45]] = intConstants[46] + intConstants[41] - intConstants[47] + intConstants[48]
                ^ intConstants[37] + intConstants[49] - intConstants[50] + intConstants[51];
        intIndexes[intConstants[52]] = intConstants[1] ^ intConstants[52];
        intIndexes[intConstants[20]] = intConstants[49] ^ intConstants[53] ^ (intConstants[54] ^ intConstants[37]);
        intIndexes[intConstants[55]] = intConstants[56] ^ intConstants[57] ^ (intConstants[58] ^ intConstants[59]);
        intIndexes[intConstants[49]] = intConstants[60] ^ intConstants[23];
        intIndexes[intConstants[61]] = intConstants[62] ^ intConstants[63];
        intIndexes[intConstants[64]] = intConstants[61] ^ intConstants[8];
        intIndexes[intConstants[65]] = intConstants[66] ^ intConstants[67];
        // This last entry sets the size of sqlStrings, so it must exceed every sqlStrings slot
        // that initSqlStrings writes.
        intIndexes[intConstants[68]] = intConstants[20] ^ intConstants[69];
    }

    /**
     * Fills stringTable, the source for the ciphertexts, keys and algorithm names used later. Each
     * slot is filled by one of the three table decoders, with the slot chosen through
     * intConstants.
     */
    private static void initStringTable() {
        // The table length is an intConstants entry. Every slot index written below must stay
        // under it.
        stringTable = new String[intConstants[60]];
        // The calls are not in slot order. Some slots are later read as ciphertext or key by
        // initSqlStrings, others by aesDecrypt, desDecrypt or initIntIndexes.
        stringTable[intConstants[1]] = tableXorDecode("", "");
        stringTable[intConstants[6]] = tableXorDecode("", "");
        stringTable[intConstants[7]] = tableDesDecrypt("", "");
        stringTable[intConstants[8]] = tableXorDecode("", "");
        stringTable[intConstants[9]] = tableDesDecrypt("", "");
        stringTable[intConstants[12]] = tableXorDecode("", "");
        stringTable[intConstants[21]] = tableAesDecrypt("", "");
        stringTable[intConstants[28]] = tableAesDecrypt("", "");
        stringTable[intConstants[31]] = tableDesDecrypt("", "");
        stringTable[intConstants[33]] = tableDesDecrypt("", "");
        stringTable[intConstants[35]] = tableAesDecrypt("", "");
        stringTable[intConstants[38]] = tableXorDecode("", "");
        stringTable[intConstants[45]] = tableAesDecrypt("", "");
        stringTable[intConstants[52]] = tableDesDecrypt("", "");
        stringTable[intConstants[20]] = tableDesDecrypt("", "");
        stringTable[intConstants[55]] = tableXorDecode("", "");
        stringTable[intConstants[49]] = tableXorDecode("", "");
        stringTable[intConstants[61]] = tableDesDecrypt("", "");
        stringTable[intConstants[64]] = tableDesDecrypt("", "");
        stringTable[intConstants[65]] = tableXorDecode("", "");
        stringTable[intConstants[68]] = tableAesDecrypt("", "");
        stringTable[intConstants[0]] = tableAesDecrypt("", "");
        stringTable[intConstants[85]] = tableDesDecrypt("", "");
        stringTable[intConstants[86]] = tableDesDecrypt("", "");
        stringTable[intConstants[89]] = tableDesDecrypt("", "");
        stringTable[intConstants[13]] = tableAesDecrypt("", "");
        stringTable[intConstants[69]] = tableDesDecrypt("", "");
        stringTable[intConstants[93]] = tableXorDecode("", "");
        stringTable[intConstants[94]] = tableAesDecrypt("", "");
        stringTable[intConstants[27]] = tableAesDecrypt("", "");
        stringTable[intConstants[95]] = tableDesDecrypt("", "");
        stringTable[intConstants[96]] = tableAesDecrypt("", "");
        stringTable[intConstants[16]] = tableXorDecode("", "");
        stringTable[intConstants[97]] = tableDesDecrypt("", "");
        stringTable[intConstants[98]] = tableXorDecode("", "");
        stringTable[intConstants[99]] = tableAesDecrypt("", "");
        stringTable[intConstants[14]] = tableDesDecrypt("", "");
        stringTable[intConstants[100]] = tableXorDecode("", "");
        stringTable[intConstants[22]] = tableAesDecrypt("", "");
        stringTable[intConstants[101]] = tableAesDecrypt("",
                "");
        stringTable[intConstants[18]] = tableXorDecode("", "");
        stringTable[intConstants[102]] = tableXorDecode("", "");
        stringTable[intConstants[103]] = tableAesDecrypt("", "");
        stringTable[intConstants[104]] = tableDesDecrypt("", "");
        stringTable[intConstants[66]] = tableDesDecrypt("", "");
        stringTable[intConstants[105]] = tableAesDecrypt("",
                "");
        stringTable[intConstants[106]] = tableDesDecrypt("", "");
        stringTable[intConstants[17]] = tableAesDecrypt("",
                "");
        stringTable[intConstants[44]] = tableDesDecrypt("", "");
        stringTable[intConstants[107]] = tableAesDecrypt("", "");
        stringTable[intConstants[46]] = tableXorDecode("", "");
        stringTable[intConstants[11]] = tableAesDecrypt("",
                "");
        stringTable[intConstants[108]] = tableAesDecrypt("", "");
        stringTable[intConstants[109]] = tableXorDecode("", "");
        stringTable[intConstants[110]] = tableAesDecrypt("", "");
        stringTable[intConstants[10]] = tableAesDecrypt("",
                "");
        stringTable[intConstants[111]] = tableAesDecrypt("", "");
        stringTable[intConstants[78]] = tableAesDecrypt("", "");
        stringTable[intConstants[112]] = tableDesDecrypt("", "");
        stringTable[intConstants[113]] = tableXorDecode("", "");
        stringTable[intConstants[114]] = tableDesDecrypt("", "");
        stringTable[intConstants[115]] = tableXorDecode("", "");
        stringTable[intConstants[116]] = tableAesDecrypt("", "");
        stringTable[intConstants[67]] = tableAesDecrypt("", "");
        stringTable[intConstants[117]] = tableXorDecode("", "");
        stringTable[intConstants[80]] = tableXorDecode("", "");
        stringTable[intConstants[118]] = tableAesDecrypt("", "");
        stringTable[intConstants[119]] = tableAesDecrypt("", "");
        stringTable[intConstants[120]] = tableXorDecode("", "");
        stringTable[intConstants[121]] = tableDesDecrypt("",
                "");
        stringTable[intConstants[90]] = tableXorDecode("", "");
        stringTable[intConstants[122]] = tableDesDecrypt("", "");
        stringTable[intConstants[2]] = tableDesDecrypt("", "");
        stringTable[intConstants[123]] = tableXorDecode("", "");
        stringTable[intConstants[124]] = tableXorDecode("", "");
        stringTable[intConstants[134]] = tableAesDecrypt("", "");
        stringTable[intConstants[26]] = tableXorDecode("", "");
        stringTable[intConstants[77]] = tableXorDecode("", "");
        stringTable[intConstants[135]] = tableDesDecrypt("", "");
        stringTable[intConstants[53]] = tableDesDecrypt("", "");
        stringTable[intConstants[136]] = tableAesDecrypt("", "");
        stringTable[intConstants[137]] = tableDesDecrypt("", "");
        stringTable[intConstants[139]] = tableXorDecode("", "");
        stringTable[intConstants[24]] = tableXorDecode("", "");
        stringTable[intConstants[25]] = tableDesDecrypt("", "");
        stringTable[intConstants[142]] = tableXorDecode("", "");
        stringTable[intConstants[43]] = tableXorDecode("", "");
        stringTable[intConstants[143]] = tableAesDecrypt("", "");
        stringTable[intConstants[132]] = tableDesDecrypt("", "");
        stringTable[intConstants[144]] = tableDesDecrypt("", "");
        stringTable[intConstants[34]] = tableDesDecrypt("", "");
        stringTable[intConstants[76]] = tableAesDecrypt("", "");
        stringTable[intConstants[145]] = tableXorDecode("", "");
        stringTable[intConstants[146]] = tableDesDecrypt("", "");
        stringTable[intConstants[51]] = tableXorDecode("", "");
        stringTable[intConstants[50]] = tableXorDecode("", "");
        stringTable[intConstants[63]] = tableXorDecode("", "");
        stringTable[intConstants[81]] = tableDesDecrypt("", "");
        stringTable[intConstants[127]] = tableDesDecrypt("", "");
        stringTable[intConstants[147]] = tableDesDecrypt("", "");
        stringTable[intConstants[151]] = tableXorDecode("", "");
        stringTable[intConstants[84]] = tableAesDecrypt("", "");
        stringTable[intConstants[138]] = tableAesDecrypt("", "");
        stringTable[intConstants[155]] = tableXorDecode("", "");
        stringTable[intConstants[156]] = tableXorDecode("", "");
        stringTable[intConstants[157]] = tableAesDecrypt("", "");
        stringTable[intConstants[23]] = tableDesDecrypt("", "");
        stringTable[intConstants[161]] = tableXorDecode("", "");
        stringTable[intConstants[133]] = tableAesDecrypt("", "");
        stringTable[intConstants[163]] = tableDesDecrypt("", "");
        stringTable[intConstants[131]] = tableXorDecode("", "");
        stringTable[intConstants[164]] = tableDesDecrypt("", "");
        stringTable[intConstants[141]] = tableXorDecode("", "");
        stringTable[intConstants[62]] = tableXorDecode("", "");
        stringTable[intConstants[71]] = tableAesDecrypt("", "");
        stringTable[intConstants[168]] = tableXorDecode("", "");
        stringTable[intConstants[140]] = tableDesDecrypt("", "");
        stringTable[intConstants[170]] = tableDesDecrypt("", "");
        stringTable[intConstants[70]] = tableXorDecode("", "");
        stringTable[intConstants[174]] = tableAesDecrypt("", "");
        stringTable[intConstants[179]] = tableXorDecode("", "");
        stringTable[intConstants[180]] = tableDesDecrypt("", "");
    }

    /**
     * The first initialiser to run, because every other table is sized or indexed through these
     * values. The entries are built from literal arithmetic and string lengths, with no outside
     * input.
     */
    private static void initIntConstants() {
        // A fixed length of 181. Every intConstants[k] read elsewhere must use a k below it.
        intConstants = new int[181];
        intConstants[0] = 0xa5 ^ 0x99 ^ (0x96 ^ 0xbf);
        // The & applies to the whole chain of XORs on its right, because the parenthesised group
        // on its left is evaluated first and & then takes the full right-hand operand.
        intConstants[1] = (0xc ^ 0x7d ^ (0xd0 ^ 0xb5)) & (161 + 153 - 166 + 35 ^ 141 + 107 - 123 + 38 ^ -" ".length());
        intConstants[2] = 0x44 ^ 0xc;
        intConstants[3] = 30 + 40 - -10 + 59;
        intConstants[4] = 47 + 131 - 98 + 115;
        intConstants[5] = -" ".length();
        intConstants[6] = " ".length();
        intConstants[7] = "  ".length();
        intConstants[8] = "   ".length();
        intConstants[9] = 0x8d ^ 0x89;
        intConstants[10] = 0xf2 ^ 0xc5;
        intConstants[11] = 0x97 ^ 0xa4;
        intConstants[12] = 0xb2 ^ 0xb7;
        intConstants[13] = 0xcd ^ 0xc3 ^ (0x82 ^ 0x95);
        intConstants[14] = 192 + 166 - 271 + 144 ^ 159 + 165 - 254 + 125;
        intConstants[15] = -(180 + 125 - 265 + 199 ^ 57 + 120 - 40 + 40);
        intConstants[16] = 0xa6 ^ 0x86;
        // Here & binds tighter than the trailing ^, so only the parenthesised XOR is masked, and
        // the other two terms are XORed onto that masked result.
        intConstants[17] = 0x48 ^ 0x67 ^ (0xa6 ^ 0xb2) & ~(4 ^ 0x10);
        intConstants[18] = 0x54 ^ 0x7c;
        intConstants[19] = -(0x16 ^ 0x4f);
        intConstants[20] = 0x8d ^ 0x83;
        intConstants[21] = 0x2e ^ 0x28;
        intConstants[22] = 0xbf ^ 0xb6 ^ (0xae ^ 0x81);
        intConstants[23] = 0xe2 ^ 0x88;
        intConstants[24] = 0xe5 ^ 0xb6;
        intConstants[25] = 0x90 ^ 0xc4;
        intConstants[26] = 0xd4 ^ 0x98;
        intConstants[27] = 7 ^ 0x7b ^ (0xff ^ 0x9e);
        intConstants[28] = 0xa2 ^ 0x97 ^ (0xa ^ 0x38);
        intConstants[29] = 179 + 51 - 210 + 178;
        intConstants[30] = 119 + 12 - 92 + 154;
        intConstants[31] = 88 + 110 - 98 + 45 ^ 99 + 72 - 120 + 102;
        intConstants[32] = (0x88 ^ 0xbb) + (8 ^ 0x28) - (0xa1 ^ 0xac) + (0x6d ^ 0x50);
        intConstants[33] = 0x51 ^ 0x58;
        intConstants[34] = 0x54 ^ 0x61 ^ (0xf1 ^ 0x9e);
        intConstants[35] = 0x47 ^ 0x3d ^ (0x5b ^ 0x2b);
        intConstants[36] = 162 + 30 - 86 + 66;
        intConstants[37] = 3 + 150 - 91 + 104;
        intConstants[38] = 4 ^ 0xf;
        intConstants[39] = 131 + 4 - 32 + 44;
        intConstants[40] = (0x6d ^ 0x51) + (0xd7 ^ 0xab) - (71 + 33 - 87 + 136) + (0x46 ^ 0x28);
        intConstants[41] = 69 + 31 - 72 + 124;
        intConstants[42] = (0x33 ^ 0x5f) + (0x50 ^ 0x5b) - (0x42 ^ 0x54) + (0xaf ^ 0x80);
        intConstants[43] = 0x7c ^ 0x2a;
        intConstants[44] = 0x9d ^ 0xad;
        intConstants[45] = 0xbe ^ 0xa1 ^ (0x69 ^ 0x7a);
        intConstants[46] = 0x5f ^ 0x6e ^ "   ".length();
        intConstants[47] = (5 ^ 8) + (0x8a ^ 0xbf) - (0x18 ^ 0x58) + (48 + 90 - 16 + 35);
        intConstants[48] = 46 + 111 - 66 + 51;
        intConstants[49] = 0x98 ^ 0x88;
        intConstants[50] = 0xc8 ^ 0xc5 ^ (0x15 ^ 0x47);
        intConstants[51] = 0x32 ^ 0x3c ^ (0xf3 ^ 0xa3);
        intConstants[52] = 0x21 ^ 0x2c;
        intConstants[53] = 118 + 106 - 219 + 221 ^ 87 + 57 - 122 + 151;
        intConstants[54] = 196 + 114 - 94 + 31;
        intConstants[55] = 43 + 25 - 50 + 111 ^ 2 + 110 - 47 + 77;
        // Subtracting a negative literal adds it, so - -14 and - -(…) both add.
        intConstants[56] = 48 + 71 - -14 + 10 + (0x6d ^ 0x7f) - -(0x77 ^ 0x3e) + (0x6d ^ 0x69);
        intConstants[57] = (0x41 ^ 0x78) + (0xe8 ^ 0xaf) - (0xe ^ 0x7c) + (104 + 159 - 138 + 51);
        intConstants[58] = (0xc7 ^ 0xc1) + (32 + 83 - 67 + 140) - (0xd0 ^ 0xbc) + (0xf5 ^ 0x9b);
        intConstants[59] = 13 + 149 - 22 + 15;
        intConstants[60] = 0xdc ^ 0xa6;
        intConstants[61] = 0xe ^ 0x1f;
        intConstants[62] = 0x3a ^ 0x4b;
        intConstants[63] = 40 + 45 - -31 + 91 ^ 60 + 31 - 52 + 136;
        intConstants[64] = 85 + 98 - 181 + 145 ^ 28 + 45 - -2 + 54;
        intConstants[65] = 0x4a ^ 0x15 ^ (5 ^ 0x49);
        intConstants[66] = 0x7d ^ 0x3d ^ (0x78 ^ 0x14);
        intConstants[67] = 0xa3 ^ 0x9c;
        intConstants[68] = 0x52 ^ 0x46;
        intConstants[69] = 127 + 174 - 231 + 113 ^ 66 + 86 - 139 + 160;
        intConstants[70] = 8 ^ 0x7e;
        intConstants[71] = 0x4d ^ 0x3f;
        intConstants[72] = (0x4f ^ 5) + (0xf6 ^ 0x93) - (0xb8 ^ 0xc0) + (0xde ^ 0x81);
        intConstants[73] = (0xd8 ^ 0xa0) + (0x42 ^ 0x38) - (41 + 192 - 168 + 154) + (5 ^ 0x7e);
        intConstants[74] = 28 + 24 - -94 + 30;
        intConstants[75] = 114 + 15 - 17 + 68;
        intConstants[76] = 0x29 ^ 0x72;
        intConstants[77] = 0x10 ^ 0x5d;
        intConstants[78] = 0x6f ^ 0x56;
        intConstants[79] = 0x54 ^ 0x2f;
        intConstants[80] = 160 + 119 - 250 + 202 ^ 103 + 11 - 94 + 146;
        intConstants[81] = 0x6b ^ 0xa;
        intConstants[82] = 0x4f ^ 0x33;
        intConstants[83] = (0x16 ^ 0x1d) + (0xe6 ^ 0xb1) - -(0x4f ^ 0x54) + (0x44 ^ 0x67);
        intConstants[84] = 0xf8 ^ 0x9d;
        intConstants[85] = 98 + 50 - 48 + 89 ^ 12 + 32 - -86 + 41;
        intConstants[86] = 70 + 133 - 40 + 16 ^ 114 + 158 - 193 + 85;
        intConstants[87] = 125 + 35 - 21 + 9;
        intConstants[88] = 85 + 101 - 68 + 14;
        intConstants[89] = 137 + 43 - 97 + 69 ^ 88 + 119 - 174 + 95;
        intConstants[90] = 78 + 21 - -17 + 17 ^ 73 + 121 - 83 + 84;
        intConstants[91] = (0x69 ^ 0x51) + (0x95 ^ 0xbb) - (0x4e ^ 0x2e) + (49 + 105 - 139 + 164);
        intConstants[92] = 8 + 131 - 101 + 151;
        intConstants[93] = 0x41 ^ 0x5a;
        intConstants[94] = 17 + 138 - 133 + 159 ^ 106 + 19 - -19 + 25;
        intConstants[95] = 0xa8 ^ 0xb6;
        intConstants[96] = 0x2c ^ 0x33;
        intConstants[97] = 0xbe ^ 0x9f;
        intConstants[98] = 0xdf ^ 0xa2 ^ (0x5a ^ 5);
        intConstants[99] = 136 + 103 - 117 + 33 ^ 76 + 119 - 12 + 1;
        intConstants[100] = 216 + 59 - 126 + 77 ^ 120 + 69 - 135 + 145;
        intConstants[101] = 4 + 104 - 26 + 48 ^ 102 + 71 - 115 + 107;
        intConstants[102] = 8 ^ 0x18 ^ (0x10 ^ 0x29);
        intConstants[103] = 167 + 102 - 141 + 44 ^ 15 + 47 - 57 + 129;
        intConstants[104] = 117 + 135 - 132 + 68 ^ 26 + 30 - -38 + 57;
        intConstants[105] = 160 + 71 - 116 + 121 ^ 4 + 103 - 26 + 112;
        intConstants[106] = 0x36 ^ 0x7d ^ (0x5f ^ 0x3a);
        intConstants[107] = 0x20 ^ 0x11;
        intConstants[108] = 135 + 8 - 136 + 161 ^ 108 + 79 - 123 + 92;
        intConstants[109] = 0xe ^ 0x3b;
        intConstants[110] = 0x62 ^ 0x54;
        intConstants[111] = 0xed ^ 0xbf ^ (0xe5 ^ 0x8f);
        intConstants[112] = 0xac ^ 0xa2 ^ (0x29 ^ 0x1d);
        intConstants[113] = 0x2e ^ 0x15;
        intConstants[114] = 0x75 ^ 0x49;
        intConstants[115] = "  ".length() ^ (0x93 ^ 0xac);
        intConstants[116] = 0xca ^ 0xb3 ^ (0x49 ^ 0xe);
        intConstants[117] = 0x38 ^ 0x5c ^ (0x8b ^ 0xaf);
        intConstants[118] = 0x2c ^ 0x4f ^ (0x84 ^ 0xa5);
        intConstants[119] = 0x55 ^ 0x46 ^ (0x23 ^ 0x73);
        intConstants[120] = 0x26 ^ 0x62;
        intConstants[121] = 0x63 ^ 0x26;
        intConstants[122] = 0x9a ^ 0x8c ^ (0x97 ^ 0xc6);
        intConstants[123] = 0x6c ^ 0x25;
        intConstants[124] = 63 + 58 - -12 + 104 ^ 71 + 78 - 63 + 81;
        intConstants[125] = 173 + 181 - 250 + 93;
        intConstants[126] = (0xca ^ 0x97) + (4 ^ 0x33) - -" ".length() + (0xa3 ^ 0x83);
        intConstants[127] = 0x4e ^ 0x2c;
        intConstants[128] = 144 + 72 - 151 + 106;
        // ~ applies first, to its literal alone. The complemented value is then ANDed with the
        // second literal, which keeps only the bits both share.
        intConstants[129] = ~0x70c2 & 0x71cb;
        intConstants[130] = (0xd ^ 1) + (0x7d ^ 7) - -(0x81 ^ 0x98) + (0x52 ^ 0x40);
        intConstants[131] = 0x54 ^ 0x3a;
        intConstants[132] = 0x31 ^ 0x78 ^ (0x34 ^ 0x25);
        intConstants[133] = 0xdc ^ 0xb0;
        intConstants[134] = 123 + 217 - 289 + 174 ^ 69 + 83 - 94 + 112;
        intConstants[135] = 0x11 ^ 0x5f;
        intConstants[136] = 0x6e ^ 0x3e;
        intConstants[137] = 0x46 ^ 0x17;
        intConstants[138] = 0x55 ^ 0x79 ^ (0xd5 ^ 0x9f);
        intConstants[139] = 0x6b ^ 0x30 ^ (7 ^ 0xe);
        intConstants[140] = 0x88 ^ 0x85 ^ (0xc3 ^ 0xba);
        intConstants[141] = 0x34 ^ 0x44;
        intConstants[142] = 0x27 ^ 0x1c ^ (0xc8 ^ 0xa6);
        intConstants[143] = 0x80 ^ 0x87 ^ (0x39 ^ 0x69);
        intConstants[144] = 0x19 ^ 0x40;
        intConstants[145] = 0xcc ^ 0x90;
        intConstants[146] = 0xc9 ^ 0x94;
        intConstants[147] = 0x7b ^ 0x18;
        intConstants[148] = 132 + 129 - 131 + 74;
        intConstants[149] = (0x11 ^ 0x66) + (0x76 ^ 0x16) - (0xd4 ^ 0xb8) + (0xbf ^ 0x90);
        // The leading minus negates the whole bracketed sum, so this entry is negative.
        intConstants[150] = -(29 + 62 - 31 + 79 + (46 + 64 - 12 + 51) - (141 + 127 - 192 + 87) + (0x25 ^ 0x38));
        intConstants[151] = 0x2a ^ 0x4e;
        intConstants[152] = (0x28 ^ 0x68) + (0x6b ^ 0xc) - (0x6d ^ 0x33) + (0xe1 ^ 0x81);
        intConstants[153] = (0x25 ^ 0x18) + (0x68 ^ 8) - (0x53 ^ 0x7e) + (0xae ^ 0x8f);
        intConstants[154] = 18 + 33 - 23 + 105;
        intConstants[155] = 0x1f ^ 0x25 ^ (0xb ^ 0x56);
        intConstants[156] = 3 ^ 0x15 ^ (4 ^ 0x7a);
        intConstants[157] = 239 + 57 - 202 + 153 ^ 41 + 150 - 183 + 150;
        intConstants[158] = (0xc9 ^ 0x92) + (0x9f ^ 0xa4) - (0x2b ^ 0x4f) + (16 + 97 - -61 + 2);
        intConstants[159] = 98 + 66 - 54 + 73;
        intConstants[160] = (0xad ^ 0xbe) + (0x88 ^ 0xb0) - -(0x27 ^ 0x30) + (0xef ^ 0x8f);
        intConstants[161] = 0x52 ^ 0x39;
        intConstants[162] = (7 ^ 0x34) + (0x51 ^ 0x75) - (0x89 ^ 0xb0) + (46 + 133 - 108 + 81);
        intConstants[163] = 68 + 102 - 166 + 230 ^ 47 + 93 - 13 + 8;
        intConstants[164] = 0x29 ^ 0x46;
        intConstants[165] = 105 + 49 - 51 + 25;
        intConstants[166] = 148 + 110 - 249 + 141 + (94 + 115 - 143 + 99) - (~0x2d4 & 0x3df) + (112 + 71 - 180 + 161);
        intConstants[167] = 132 + 124 - 149 + 51;
        intConstants[168] = 0x36 ^ 0x45;
        intConstants[169] = 87 + 124 - 183 + 108;
        intConstants[170] = 103 + 17 - -36 + 74 ^ 9 + 49 - -66 + 23;
        intConstants[171] = ~0xee1 & 0xfff;
        intConstants[172] = 33 + 41 - -131 + 2;
        intConstants[173] = (0x21 ^ 0x1c) + (0x7d ^ 0x60) - (0x6c ^ 0x61) + (0x1f ^ 0x53);
        intConstants[174] = 0xc6 ^ 0xb1;
        intConstants[175] = 52 + 6 - 11 + 158;
        intConstants[176] = (0xe5 ^ 0xa1) + (0x2e ^ 0x1b) - -(0x64 ^ 0x40) + (0x30 ^ 0x38);
        intConstants[177] = 100 + 75 - 104 + 64;
        intConstants[178] = 184 + 107 - 259 + 196;
        intConstants[179] = 45 + 207 - 224 + 225 ^ 108 + 37 - 122 + 110;
        intConstants[180] = 0x6b ^ 0x6d ^ 93 + 23 - -9 + 2;
    }

    // Tables of the profile load task, kept in a nested class because an anonymous class
    // cannot declare static members.
    private abstract static class LoadTask implements Runnable {
        /**
         * Each of these tables is filled once, when LoadTask is first initialised, which happens
         * on the first load call, and is then shared by every later load task.
         */
        static int[] loadIntConstants;
        static String[] loadStringTable;
        static int[] loadIntIndexes;
        static String[] loadSqlStrings;

        static {
            // The same order rule as the outer class: the constants first, then the string table,
            // then the indexes, which read string lengths, and last the SQL strings, which need
            // the indexes.
            initLoadIntConstants();
            initLoadStringTable();
            initLoadIntIndexes();
            initLoadSqlStrings();
        }

        /**
         * The same cycling XOR as the outer tableXorDecode, starting at index zero. Used only to
         * fill loadStringTable.
         */
        private static String loadTableXorDecode(String encoded, String key) {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            char[] keyChars = key.toCharArray();
            int keyIndex = 0;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int i = 0;
            while (i < length) {
                builder.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
                keyIndex++;
                i++;
            }
            return String.valueOf(builder);
        }

        private static String loadTableAesDecrypt(String encoded, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), "");
                Cipher cipher = Cipher.getInstance("");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }

        private static String loadTableDesDecrypt(String encoded, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                        .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }

        /**
         * DES decryption whose digest name, key length, key algorithm, transformation and cipher
         * mode all come from the load tables. Failures are printed and return null.
         */
        private static String loadDesDecrypt(String encoded, String key) {
            try {
                SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
                        MessageDigest.getInstance(loadStringTable[loadIntConstants[1]])
                                .digest(key.getBytes(StandardCharsets.UTF_8)),
                        loadIntIndexes[loadIntConstants[2]]), loadStringTable[loadIntConstants[0]]);
                Cipher cipher = Cipher.getInstance(loadStringTable[loadIntConstants[3]]);
                // The mode is a derived loadIntIndexes entry, so it depends on initLoadIntIndexes
                // having run.
                cipher.init(loadIntIndexes[loadIntConstants[3]], keySpec);
                return new String(cipher.doFinal(Base64.getDecoder()
                        .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            }
        }

        /**
         * Differs from the other XOR decoders: both the character index and the key index start at
         * a loadIntIndexes value. If that start is above zero, the leading decoded characters are
         * skipped.
         */
        private static String loadXorDecode(String encoded, String key) {
            encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);
            StringBuilder builder = new StringBuilder();
            char[] keyChars = key.toCharArray();
            // Reads loadIntIndexes, so this decoder works only after initLoadIntIndexes.
            // initLoadSqlStrings runs later, which keeps that order.
            int keyIndex = loadIntIndexes[loadIntConstants[1]];
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int i = loadIntIndexes[loadIntConstants[1]];
            while (i < length) {
                builder.append((char) (chars[i] ^ keyChars[keyIndex % keyChars.length]));
                keyIndex++;
                i++;
            }
            return String.valueOf(builder);
        }

        /**
         * Produces the slots used for the load SQL fragments, the bound parameter position, and
         * the DES key length and mode.
         */
        private static void initLoadIntIndexes() {
            loadIntIndexes = new int[loadIntConstants[5]];
            // The mask on the right ends with the negated length of a loadStringTable entry. That
            // entry must already be set when this runs.
            loadIntIndexes[loadIntConstants[1]] = (loadIntConstants[6] ^ loadIntConstants[7]
                    ^ (loadIntConstants[8] ^ loadIntConstants[9]))
                    & (loadIntConstants[10] + loadIntConstants[11] - loadIntConstants[12] + loadIntConstants[13]
                    ^ loadIntConstants[14] + loadIntConstants[15] - loadIntConstants[16] + loadIntConstants[17]
                    ^ -loadStringTable[loadIntConstants[18]].length());
            // Three entries are string lengths from loadStringTable, so their values follow the
            // text stored in those slots.
            loadIntIndexes[loadIntConstants[0]] = loadStringTable[loadIntConstants[19]].length();
            loadIntIndexes[loadIntConstants[3]] = loadStringTable[loadIntConstants[20]].length();
            loadIntIndexes[loadIntConstants[4]] = loadStringTable[loadIntConstants[21]].length();
            loadIntIndexes[loadIntConstants[2]] = loadIntConstants[22] + loadIntConstants[23]
                    - loadIntConstants[24] + loadIntConstants[25]
                    ^ loadIntConstants[26] + loadIntConstants[27] - loadIntConstants[28] + loadIntConstants[5];
        }

        /**
         * Fills loadStringTable, which provides the DES algorithm names, the key digest name and
         * the ciphertext and key pairs for loadSqlStrings.
         */
        private static void initLoadStringTable() {
            // The length is a loadIntConstants entry, and each slot assigned below must be below
            // it.
            loadStringTable = new String[loadIntConstants[64]];
            loadStringTable[loadIntConstants[1]] = loadTableAesDecrypt("", "");
            loadStringTable[loadIntConstants[0]] = loadTableDesDecrypt("", "");
            loadStringTable[loadIntConstants[3]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[4]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[2]] = loadTableAesDecrypt("", "");
            loadStringTable[loadIntConstants[5]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[18]] = loadTableDesDecrypt("", "");
            loadStringTable[loadIntConstants[19]] = loadTableAesDecrypt("", "");
            loadStringTable[loadIntConstants[20]] = loadTableDesDecrypt("", "");
            loadStringTable[loadIntConstants[21]] = loadTableDesDecrypt("", "");
            loadStringTable[loadIntConstants[10]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[32]] = loadTableDesDecrypt("", "");
            loadStringTable[loadIntConstants[37]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[49]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[50]] = loadTableAesDecrypt("", "");
            loadStringTable[loadIntConstants[51]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[52]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[25]] = loadTableAesDecrypt("", "");
            loadStringTable[loadIntConstants[53]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[54]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[15]] = loadTableDesDecrypt("", "");
            loadStringTable[loadIntConstants[55]] = loadTableDesDecrypt("", "");
            loadStringTable[loadIntConstants[56]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[57]] = loadTableAesDecrypt("", "");
            loadStringTable[loadIntConstants[58]] = loadTableDesDecrypt("", "");
            loadStringTable[loadIntConstants[59]] = loadTableDesDecrypt("",
                    "");
            loadStringTable[loadIntConstants[28]] = loadTableXorDecode("", "");
            loadStringTable[loadIntConstants[60]] = loadTableDesDecrypt("", "");
            loadStringTable[loadIntConstants[61]] = loadTableAesDecrypt("", "");
            loadStringTable[loadIntConstants[62]] = loadTableAesDecrypt("", "");
            loadStringTable[loadIntConstants[63]] = loadTableXorDecode("", "");
        }

        /**
         * Builds the three strings the load task reads: the statement prefix, the statement suffix
         * and the stored-data column name.
         */
        private static void initLoadSqlStrings() {
            // Sized by a loadIntIndexes entry, which must exceed the three slots written below.
            loadSqlStrings = new String[loadIntIndexes[loadIntConstants[4]]];
            loadSqlStrings[loadIntIndexes[loadIntConstants[1]]] = loadDesDecrypt(
                    loadStringTable[loadIntConstants[59]], loadStringTable[loadIntConstants[28]]);
            // Slot order matters: run reads the prefix and suffix from two of these slots and the
            // column name from the third.
            loadSqlStrings[loadIntIndexes[loadIntConstants[0]]] = loadXorDecode(
                    loadStringTable[loadIntConstants[60]], loadStringTable[loadIntConstants[61]]);
            loadSqlStrings[loadIntIndexes[loadIntConstants[3]]] = loadXorDecode(
                    loadStringTable[loadIntConstants[62]], loadStringTable[loadIntConstants[63]]);
        }

        /**
         * Runs first in LoadTask, because every other load table is sized or indexed through these
         * values.
         */
        private static void initLoadIntConstants() {
            // A fixed length of 65. Every loadIntConstants index used in LoadTask must be below
            // it.
            loadIntConstants = new int[65];
            loadIntConstants[0] = " ".length();
            // ~ applies only to the parenthesised XOR, and & then masks the first parenthesised
            // value with that complement.
            loadIntConstants[1] = (0x36 ^ 0x13) & ~(0xa7 ^ 0x82);
            loadIntConstants[2] = 100 + 51 - 53 + 51 ^ 38 + 92 - 90 + 105;
            loadIntConstants[3] = "  ".length();
            loadIntConstants[4] = "   ".length();
            loadIntConstants[5] = 0x38 ^ 0x3d;
            loadIntConstants[6] = 0x59 ^ 0x7e;
            loadIntConstants[7] = 0x1f ^ 0x44;
            loadIntConstants[8] = 165 + 156 - 208 + 117;
            loadIntConstants[9] = (0x15 ^ 0x4e) + "   ".length() - -(0xc6 ^ 0xc3) + (0x61 ^ 0x5a);
            loadIntConstants[10] = 0xfa ^ 0xae ^ (0x63 ^ 0x3d);
            loadIntConstants[11] = 0xf4 ^ 0x83;
            loadIntConstants[12] = 0xb2 ^ 0xab ^ (2 ^ 0x50);
            loadIntConstants[13] = (0xd8 ^ 0xc7) + (0x46 ^ 0x31) - (0x81 ^ 0xb6) + (0x2d ^ 0xb);
            loadIntConstants[14] = 0xa7 ^ 0x98;
            loadIntConstants[15] = 0x17 ^ 3;
            loadIntConstants[16] = -(0xb8 ^ 0x8a ^ (0x92 ^ 0x9d));
            loadIntConstants[17] = 0xf6 ^ 0x88 ^ (0xdc ^ 0x8d);
            loadIntConstants[18] = 124 + 99 - 49 + 2 ^ 94 + 41 - 93 + 140;
            loadIntConstants[19] = 0x55 ^ 0x52;
            loadIntConstants[20] = 0xae ^ 0xa6;
            loadIntConstants[21] = 0x92 ^ 0x9d ^ (0x28 ^ 0x2e);
            loadIntConstants[22] = 0x3e ^ 0x59;
            loadIntConstants[23] = 109 + 36 - 88 + 100 ^ 2 + 188 - 168 + 170;
            loadIntConstants[24] = 0x85 ^ 0xbb ^ (0xdf ^ 0xa1);
            loadIntConstants[25] = 0x58 ^ 0x49;
            loadIntConstants[26] = 0x38 ^ 0x27 ^ (0xc2 ^ 0x85);
            loadIntConstants[27] = 0x14 ^ 0x1d ^ (0xdc ^ 0x8f);
            loadIntConstants[28] = 0x8e ^ 0x94;
            loadIntConstants[29] = 0x4f ^ 0xe;
            loadIntConstants[30] = 99 + 17 - 14 + 146 ^ 121 + 171 - 163 + 57;
            loadIntConstants[31] = 125 + 73 - 142 + 74 ^ 150 + 153 - 176 + 43;
            loadIntConstants[32] = 0xfb ^ 0x97 ^ (0x37 ^ 0x50);
            loadIntConstants[33] = (0x2d ^ 0x49) + (0x6b ^ 0x50) - (42 + 126 - 61 + 23) + (2 ^ 0x6b);
            loadIntConstants[34] = 70 + 83 - 129 + 133;
            loadIntConstants[35] = 27 + 16 - -85 + 55;
            loadIntConstants[36] = 57 + 117 - 17 + 11;
            loadIntConstants[37] = 0x77 ^ 0x7f ^ (0x51 ^ 0x55);
            loadIntConstants[38] = 77 + 45 - 63 + 70 + (130 + 1 - 84 + 84) - (19 + 123 - 27 + 29) + (0x59 ^ 0x4f);
            loadIntConstants[39] = (0xd ^ 0x23) + (0xbe ^ 0x8d) - -(0x5a ^ 0x45) + (0x7f ^ 0x78);
            loadIntConstants[40] = (0xf2 ^ 0x94) + (0xf2 ^ 0x86) - (90 + 96 - 175 + 147) + (0xf4 ^ 0x8d);
            loadIntConstants[41] = 0x98 ^ 0xac;
            loadIntConstants[42] = 60 + 114 - 112 + 67;
            loadIntConstants[43] = 0xf4 ^ 0xba;
            loadIntConstants[44] = 9 + 15 - -63 + 100;
            loadIntConstants[45] = 0x24 ^ 0x46 ^ (0x8a ^ 0x99);
            loadIntConstants[46] = 0x23 ^ 0x1d;
            loadIntConstants[47] = 71 + 68 - 55 + 44 ^ 55 + 21 - -101 + 11;
            loadIntConstants[48] = 0x87 ^ 0x9f ^ (0x74 ^ 0x39);
            loadIntConstants[49] = 0x80 ^ 0x8d;
            loadIntConstants[50] = 0xb ^ 0x1f ^ (0x73 ^ 0x69);
            loadIntConstants[51] = 0x5f ^ 0x50;
            loadIntConstants[52] = 10 + 75 - 64 + 143 ^ 123 + 147 - 268 + 178;
            loadIntConstants[53] = 0xf3 ^ 0xb6 ^ (0xe4 ^ 0xb3);
            loadIntConstants[54] = 0x3c ^ 0x10 ^ (0x41 ^ 0x7e);
            loadIntConstants[55] = 0x43 ^ 0x56;
            loadIntConstants[56] = 0x54 ^ 0x52 ^ (0x15 ^ 5);
            loadIntConstants[57] = 6 ^ 0x11;
            loadIntConstants[58] = 153 + 56 - 51 + 17 ^ 34 + 38 - 21 + 132;
            loadIntConstants[59] = 0x84 ^ 0x9d;
            loadIntConstants[60] = 0x79 ^ 0x62;
            loadIntConstants[61] = 3 + 22 - 13 + 134 ^ 75 + 60 - 125 + 132;
            loadIntConstants[62] = 0x77 ^ 0x6a;
            loadIntConstants[63] = 0x63 ^ 0x7d;
            // The last entry sets the length of loadStringTable, so it must exceed every slot
            // index that initLoadStringTable writes.
            loadIntConstants[64] = 123 + 136 - 195 + 96 ^ 85 + 110 - 192 + 188;
        }
    }
}
