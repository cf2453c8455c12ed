/*
 * Keeps each player's stored profile in step with their connection, acting according to the
 * server's BungeeType. Pre-login refuses entry with a red kick message when the plugin is not a
 * loader; otherwise it creates a database record for an unknown UUID unless the server is
 * BUNGEEARENA. Login builds an HData for the player in the game manager's map and loads it from
 * the database, and quit saves it (only in MULTIARENA) and then drops it (unless BUNGEELOBBY).
 * Every check wraps its boolean as an intConstants entry and unwraps it with the flag helpers, so
 * those tables must be filled by the static block before any handler runs.
 */
package com.privinex.hbedwars.listeners;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.bungeemode.BungeeType;
import com.privinex.hbedwars.database.profile.HData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class StorageListener implements Listener {

    /**
     * Small integers used as array indices, array sizes and the int form of true/false; the index
     * 1 entry is one and is picked for a true condition.
     */
    private static int[] intConstants;
    /**
     * Strings whose contents serve as digest and cipher names for desDecryptWithDigest and whose
     * lengths feed indexTable.
     */
    private static String[] stringConstants;
    /**
     * Three slots derived from intConstants and from lengths of stringConstants entries, giving
     * the size and slot of decodedStrings and a cipher mode.
     */
    private static int[] indexTable;
    /**
     * Holds the pre-login kick message at slot indexTable[intConstants[0]].
     */
    private static String[] decodedStrings;
    private final BedWars plugin;

    static {
        // Order matters: every later step indexes intConstants, indexTable reads lengths of
        // stringConstants entries, and decodedStrings needs both tables as well as the names that
        // desDecryptWithDigest reads.
        initIntConstants();
        initStringConstants();
        initIndexTable();
        initDecodedStrings();
    }

    private static void initStringConstants() {
        // Sized by intConstants[24]; the slots filled below come from intConstants, so they hold
        // values only after initIntConstants.
        stringConstants = new String[intConstants[24]];
        stringConstants[intConstants[0]] = xorBase64Decode("", "");
        stringConstants[intConstants[1]] = desDecryptDefault("", "");
        stringConstants[intConstants[2]] = desDecryptDefault("", "");
        stringConstants[intConstants[3]] = xorBase64Decode("", "");
        stringConstants[intConstants[4]] = xorBase64Decode("", "");
        stringConstants[intConstants[19]] = xorBase64Decode("", "");
        stringConstants[intConstants[20]] = desDecryptDefault("", "");
        stringConstants[intConstants[21]] = desDecrypt("", "");
        stringConstants[intConstants[22]] = xorBase64Decode("", "");
        stringConstants[intConstants[23]] = desDecrypt("", "");
    }

    public StorageListener(BedWars plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST priority with ignoreCancelled makes these handlers run after lower-priority
     * listeners and skip events those listeners cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void PlayerLogin(AsyncPlayerPreLoginEvent event) {
        // True only when plugin.isLoader() is false, since isZeroFlag is true for the unselected
        // zero-side value.
        if (isNonZero(isZeroFlag(plugin.isLoader() ? intConstants[1] : intConstants[0]) ? intConstants[1] : intConstants[0])) {
            event.disallow(AsyncPlayerPreLoginEvent.Result.KICK_OTHER,
                    String.valueOf(new StringBuilder().append(ChatColor.RED).append(decodedStrings[indexTable[intConstants[0]]])));
            return;
        }
        UUID uuid = event.getUniqueId();
        // Both flags invert their condition, so the record is created only when the server is not
        // BUNGEEARENA and the database has no entry for this UUID.
        if (isNonZero(isZeroFlag(plugin.getBungeeType().equals(BungeeType.BUNGEEARENA) ? intConstants[1] : intConstants[0]) ? intConstants[1] : intConstants[0]) && isNonZero(isZeroFlag(plugin.getDatabaseInterface().exists(uuid) ? intConstants[1] : intConstants[0]) ? intConstants[1] : intConstants[0])) {
            // Runs on the async pre-login thread, so the record exists before PlayerLogin fires
            // for the same player.
            plugin.getDatabaseInterface().create(uuid, event.getName());
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void PlayerJoin(PlayerLoginEvent event) {
        Player player = event.getPlayer();
        // The grouped part is true unless the type is both MULTIARENA and BUNGEELOBBY; the final
        // term requires that the game manager holds no data for this UUID yet, so a repeat login
        // keeps the existing HData.
        if ((!isNonZero(isNonZeroFlag(plugin.getBungeeType().equals(BungeeType.MULTIARENA) ? intConstants[1] : intConstants[0]) ? intConstants[1] : intConstants[0]) || isNonZero(isZeroFlag(plugin.getBungeeType().equals(BungeeType.BUNGEELOBBY) ? intConstants[1] : intConstants[0]) ? intConstants[1] : intConstants[0])) && isNonZero(isZeroFlag(plugin.getGameManager().getData().containsKey(player.getUniqueId()) ? intConstants[1] : intConstants[0]) ? intConstants[1] : intConstants[0])) {
            plugin.getGameManager().getData().put(player.getUniqueId(), new HData(plugin, player));
            stringConstants[intConstants[23]].length();
            // Loads into the object just stored, fetched back by UUID, so the map entry and the
            // loaded profile are the same instance.
            plugin.getDatabaseInterface().load(plugin.getGameManager().getData(player.getUniqueId()));
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void PlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // Saves only in MULTIARENA mode and only if data was cached, so no save is attempted for a
        // player whose login never stored an entry.
        if (isNonZero(plugin.getBungeeType().equals(BungeeType.MULTIARENA) ? intConstants[1] : intConstants[0]) && isNonZero(plugin.getGameManager().getData().containsKey(player.getUniqueId()) ? intConstants[1] : intConstants[0])) {
            plugin.getDatabaseInterface().save(plugin.getGameManager().getData(player.getUniqueId()));
        }
        // Runs after the save so the profile is written before its map entry goes; BUNGEELOBBY
        // keeps the entry.
        if (isNonZero(isZeroFlag(plugin.getBungeeType().equals(BungeeType.BUNGEELOBBY) ? intConstants[1] : intConstants[0]) ? intConstants[1] : intConstants[0])) {
            plugin.getGameManager().getData().remove(player.getUniqueId());
            stringConstants[intConstants[22]].length();
        }
    }

    private static String xorBase64Decode(String input, String key) {
        // The Base64 text is decoded to UTF-8 first, and the XOR works on the resulting chars, not
        // on raw bytes.
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] inputChars = input.toCharArray();
        int i = intConstants[0];
        int inputLength = inputChars.length;
        while (isLessThan(i, inputLength)) {
            char currentChar = inputChars[i];
            // The key repeats cyclically: with a two-char key, input chars 0, 1 and 2 use key
            // chars 0, 1 and 0.
            output.append((char) (currentChar ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if ((0xAD ^ 0xA9) == " ".length()) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    /**
     * Differs from the other two decryptors in reading its digest name, key algorithm,
     * transformation and cipher mode from stringConstants and indexTable, so it can only run after
     * both are filled.
     */
    private static String desDecryptWithDigest(String encrypted, String keyMaterial) {
        try {
            // The raw digest of the key material becomes the key bytes, so the key length equals
            // the digest length.
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(stringConstants[intConstants[0]]).digest(keyMaterial.getBytes(StandardCharsets.UTF_8)), stringConstants[intConstants[1]]);
            Cipher cipher = Cipher.getInstance(stringConstants[intConstants[2]]);
            cipher.init(indexTable[intConstants[2]], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String desDecryptDefault(String encrypted, String keyMaterial) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(keyMaterial.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // intConstants[2] is two, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String desDecrypt(String encrypted, String keyMaterial) {
        try {
            // The digest is cut or zero-padded to intConstants[22] bytes before becoming a DES
            // key.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keyMaterial.getBytes(StandardCharsets.UTF_8)), intConstants[22]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntConstants() {
        // Twenty-five slots; indexes 1 to 3 come from string lengths, so they are one, two and
        // three.
        intConstants = new int[25];
        intConstants[0] = (0x7F ^ 0x76) & ~(0xA1 ^ 0xA8);
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = 0x45 ^ 0x41 ^ (0xE2 ^ 0xB6) & ~(0xE7 ^ 0xB3);
        intConstants[5] = 91 + 125 - 81 + 10;
        intConstants[6] = 106 + 76 - 72 + 37;
        intConstants[7] = 11 + 107 - -40 + 1 + (0xD ^ 0x11) - (145 + 104 - 95 + 14) + (150 + 96 - 225 + 159);
        intConstants[8] = 0xBB ^ 0xB7 ^ (0x29 ^ 0x66);
        intConstants[9] = 172 + 177 - 242 + 102 ^ 106 + 87 - 92 + 91;
        intConstants[10] = 0x79 ^ 0x43 ^ (0xD1 ^ 0xAD);
        intConstants[11] = 0x1D ^ 0x27;
        intConstants[12] = 2 ^ 0x4F ^ (0x6D ^ 0x3F);
        intConstants[13] = 69 + 99 - 145 + 144 ^ 25 + 34 - -44 + 46;
        intConstants[14] = -(0x93 ^ 0x9A);
        intConstants[15] = 0xF3 ^ 0xAD;
        intConstants[16] = 0x1A ^ 0x74 ^ (0x87 ^ 0xA5);
        intConstants[17] = (0x12 ^ 0x1C) + (128 + 38 - 73 + 48) - (47 + 146 - 76 + 37) + (118 + 95 - 206 + 165);
        intConstants[18] = 68 + 101 - 102 + 173;
        intConstants[19] = 0xB1 ^ 0xB4;
        intConstants[20] = 0x1C ^ 0x1A;
        intConstants[21] = 91 + 113 - 110 + 69 ^ 140 + 64 - 128 + 88;
        intConstants[22] = 21 + 33 - -33 + 84 ^ 94 + 145 - 92 + 16;
        intConstants[23] = 0xB2 ^ 0xC0 ^ (0x1D ^ 0x66);
        intConstants[24] = 56 + 4 - 3 + 118 ^ 94 + 135 - 134 + 70;
    }

    private static void initIndexTable() {
        // Sized by intConstants[3], which is three.
        indexTable = new int[intConstants[3]];
        // Mixes intConstants values with the negated length of stringConstants[intConstants[19]],
        // so this slot depends on that string having been set.
        indexTable[intConstants[0]] = (intConstants[5] + intConstants[6] - intConstants[7] + intConstants[8] ^ intConstants[9] + intConstants[10] - intConstants[11] + intConstants[5]) & (intConstants[12] + intConstants[13] - intConstants[14] + intConstants[15] ^ intConstants[16] + intConstants[17] - intConstants[18] + intConstants[17] ^ -stringConstants[intConstants[19]].length());
        // The length of this string becomes the size of decodedStrings.
        indexTable[intConstants[1]] = stringConstants[intConstants[20]].length();
        indexTable[intConstants[2]] = stringConstants[intConstants[21]].length();
    }

    private static void initDecodedStrings() {
        decodedStrings = new String[indexTable[intConstants[1]]];
        // Decrypts stringConstants[intConstants[3]] with stringConstants[intConstants[4]] as key
        // material; a failed decryption leaves null, which the kick message then appends as text.
        decodedStrings[indexTable[intConstants[0]]] = desDecryptWithDigest(stringConstants[intConstants[3]], stringConstants[intConstants[4]]);
    }

    private static boolean isNonZero(int j) {
        return j != 0;
    }

    private static boolean isZero(int j) {
        return j == 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    // True when j is non-zero.
    private static boolean isNonZeroFlag(int j) {
        int flag;
        if (isNonZero(j)) {
            flag = intConstants[1];
            "".length();
            if (" ".length() != " ".length()) {
                return ((0x11 ^ 0x5E) & ~(0x7C ^ 0x33) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        // Only the low bit is tested, so the index 1 entry reads as true and the index 0 entry as
        // false.
        return (flag & 1) != 0;
    }

    // True when j is zero, i.e. the negation of the flag.
    private static boolean isZeroFlag(int j) {
        int flag;
        if (isZero(j)) {
            flag = intConstants[1];
            "".length();
            if (null != null) {
                return ((0x9B ^ 0xA2 ^ (0x37 ^ 0x5C)) & (0x41 ^ 0x44 ^ (0x10 ^ 0x47) ^ -" ".length()) & 1) != 0;
            }
        } else {
            flag = intConstants[0];
        }
        return (flag & 1) != 0;
    }
}
