/*
 * Implements a win dance that, while an arena is in its END state, repeatedly spawns lanterns at
 * the winning player's location: each lantern is an invisible bat carrying an armor stand that
 * wears a custom head built from a configured skull string. The constructor reads that string from
 * the plugin's win-dance config. execute starts one repeating sync task per player and keeps its
 * id in taskIds so the task can cancel itself. The static tables lookupKeys, intConstants,
 * encryptedStrings and intIndices supply every config key, metadata key and numeric argument. They
 * are filled once at class load in a fixed order, because each stage indexes into tables built
 * before it.
 */
package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.GameState;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class WinDanceFloatingLanterns extends WinDance {
    private final BedWars plugin;
    /**
     * Maps each player running this dance to the Bukkit id of its repeating task; the task reads
     * its own entry to cancel itself, then removes it. It is keyed by Player, so a second execute
     * for the same player replaces the stored id.
     */
    private final HashMap<Player, Integer> taskIds;
    /**
     * Parts of the configured skull string after splitting on a separator from lookupKeys; execute
     * passes two of them to getCustomHead.
     */
    private final String[] skull;

    /**
     * Passes name, cost and enabled flag to WinDance; path selects which config entry this
     * instance reads its skull string from.
     */
    public WinDanceFloatingLanterns(BedWars plugin, String path, String name, int cost, boolean enabled) {
        super(name, cost, enabled);
        this.plugin = plugin;
        taskIds = new HashMap<>();
        // The config key is built from a lookupKeys prefix, the path and a lookupKeys suffix, so
        // the static tables must already be filled; the static initializer runs before any
        // constructor, so they are.
        skull = plugin.getWindances().getString(lookupKeys[intIndices[intConstants[1]]] + path + lookupKeys[intIndices[intConstants[0]]]).split(lookupKeys[intIndices[intConstants[2]]]);
    }

    /**
     * Starts the lantern task for one player and returns at once; all spawning happens later on
     * the main thread through the scheduler.
     */
    @Override
    public void execute(Player player, Arena arena) {
        // Countdown of remaining runs, derived from the arena's end seconds times a table factor;
        // it is an AtomicInteger because the lambda can only capture effectively final variables
        // yet must change it each run.
        AtomicInteger seconds = new AtomicInteger(arena.getArenaTask().getEndSeconds() * intIndices[intConstants[2]]);

        // The head item is built once here and reused as the helmet of every armor stand this task
        // spawns.
        ItemStack head = this.plugin.getUtil().getCustomHead(this.skull[intIndices[intConstants[1]]], this.skull[intIndices[intConstants[0]]], intIndices[intConstants[0]], player.getName());

        // Releases a lantern (an invisible bat carrying a head-wearing armor stand) every run while the game has ended
        this.taskIds.put(player, this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
            // Spawning continues only while all four checks hold: the countdown has not run out,
            // the player is online, the player's world name matches the arena name ignoring case,
            // and the arena is still in END. The first failing run cancels the task for good, so
            // leaving the world ends the dance.
            if (seconds.get() >= intIndices[intConstants[0]]
                    && player.isOnline()
                    && player.getWorld().getName().equalsIgnoreCase(arena.getName())
                    && arena.isGameState(GameState.END)) {
                // The position is read fresh on each run, so lanterns follow the player as they
                // move.
                Location loc = player.getLocation();

                Bat bat = loc.getWorld().spawn(loc, Bat.class);
                // Each bat carries this dance's id as plugin-owned fixed metadata under a key
                // taken from lookupKeys.
                bat.setMetadata(lookupKeys[intIndices[intConstants[4]]], new FixedMetadataValue(plugin, this.getId()));
                // Invisibility hides the bat so only the riding head shows; duration and amplifier
                // come from intIndices.
                bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, intIndices[intConstants[5]], intIndices[intConstants[0]]));

                ArmorStand armorStand = loc.getWorld().spawn(loc, ArmorStand.class);
                armorStand.setMetadata(lookupKeys[intIndices[intConstants[6]]], new FixedMetadataValue(plugin, this.getId()));
                armorStand.setHelmet(head);
                // Visibility and marker state come from whether table entries are nonzero, turning
                // stored ints into the booleans the API expects.
                armorStand.setVisible(intIndices[intConstants[1]] != 0);
                armorStand.setMarker(intIndices[intConstants[0]] != 0);

                // Mounting the stand on the bat makes the head travel wherever the bat flies; both
                // entities must exist before this call.
                bat.setPassenger(armorStand);
            } else {
                // Looking the id up by player works because put stored it synchronously, before
                // the first run eight ticks later. Removing the entry afterwards keeps the map
                // from holding the player.
                this.plugin.getServer().getScheduler().cancelTask(taskIds.get(player));
                this.taskIds.remove(player);
            }
            // Decremented on every run, including the cancelling one, so the countdown caps how
            // many runs spawn lanterns; with the 8-tick period at 20 ticks per second that is 2.5
            // runs per second.
            seconds.getAndDecrement();
        }, 8L, 8L));
    }

    /**
     * Holds config path fragments, the split separator and metadata keys, filled by
     * initLookupKeys. Like the three fields below it has no initializer, so the static block's
     * assignments are not reset.
     */
    private static String[] lookupKeys;
    /**
     * Integer table that every other index in the class goes through; it is built first and reads
     * no other table.
     */
    private static int[] intConstants;
    /**
     * Strings produced at class load. Some serve as ciphertexts and secrets for lookupKeys, some
     * as algorithm names for the decryption helpers, and some only through their lengths in
     * initIntIndices.
     */
    private static String[] encryptedStrings;
    /**
     * Second-level index table, partly computed from lengths of encryptedStrings entries, so it
     * can only be built after them.
     */
    private static int[] intIndices;

    static {
        // The order matters: intConstants feeds every index, encryptedStrings must exist before
        // intIndices reads their lengths, and lookupKeys needs both intIndices and the algorithm
        // names in encryptedStrings. Swapping any two calls would reach a null array during class
        // initialization.
        initIntConstants();
        initEncryptedStrings();
        initIntIndices();
        initLookupKeys();
    }
    private static void initIntIndices() {
        // Array size and every slot index come from intConstants; several slots come from string
        // lengths, so their values depend on what initEncryptedStrings produced.
        intIndices = new int[intConstants[8]];
        intIndices[intConstants[1]] = (intConstants[13] ^ intConstants[14]) & (intConstants[15] ^ intConstants[16] ^ intConstants[17]);
        intIndices[intConstants[0]] = encryptedStrings[intConstants[18]].length();
        intIndices[intConstants[2]] = encryptedStrings[intConstants[19]].length();
        intIndices[intConstants[4]] = encryptedStrings[intConstants[20]].length();
        intIndices[intConstants[5]] = -encryptedStrings[intConstants[21]].length() & (intConstants[17] & intConstants[22]);
        intIndices[intConstants[6]] = intConstants[23] ^ intConstants[24] ^ (intConstants[25] ^ intConstants[26]);
        intIndices[intConstants[3]] = intConstants[27] + intConstants[28] - intConstants[29] + intConstants[30] ^ intConstants[7] + intConstants[31] - intConstants[32] + intConstants[33];
        intIndices[intConstants[7]] = intConstants[34] ^ intConstants[35];

    }

    // Decrypts a Base64 cipher text with a key hashed by the algorithms held in the decrypted string table
    private static String decryptBase64CipherByIndex(String encodedKey, String secret) {
        try {
            // Hashes the secret's UTF-8 bytes with the digest named in encryptedStrings and uses
            // the full digest as the key for the cipher also named there. Algorithm names and the
            // cipher mode all come from the tables, so initEncryptedStrings and initIntIndices
            // must have run.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encryptedStrings[intConstants[36]]).digest(secret.getBytes(StandardCharsets.UTF_8)), encryptedStrings[intConstants[37]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[intConstants[38]]);
            cipher.init(intIndices[intConstants[2]], secretKeySpec);
            byte[] decodedBytes = Base64.getDecoder().decode(encodedKey.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Same hash-then-decrypt steps, but the algorithm names are passed inline and the mode is read
     * straight from intConstants, so it can run before intIndices exists.
     */
    private static String decryptBase64Cipher(String encodedKey, String secret) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            byte[] decodedBytes = Base64.getDecoder().decode(encodedKey.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * DES variant: the digest is cut by Arrays.copyOf to the length in intConstants[8] and used as
     * the DES key. It reads only intConstants, so it is usable while encryptedStrings is still
     * being filled.
     */
    private static String decryptDesBase64(String encodedKey, String secret) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            byte[] decodedBytes = Base64.getDecoder().decode(encodedKey.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptBase64CipherByIndex, but the digest is cut to a length taken from intIndices, so
     * the key length is set separately from the digest size; it needs both encryptedStrings and
     * intIndices.
     */
    private static String decryptBase64CipherTruncated(String encodedKey, String secret) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encryptedStrings[intConstants[39]]).digest(secret.getBytes(StandardCharsets.UTF_8)), intIndices[intConstants[7]]), encryptedStrings[intConstants[40]]);
            Cipher cipher = Cipher.getInstance(encryptedStrings[intConstants[41]]);
            cipher.init(intIndices[intConstants[2]], secretKeySpec);
            byte[] decodedBytes = Base64.getDecoder().decode(encodedKey.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Base64-decodes the data to UTF-8 text, then XORs each character with the key character at
     * its position modulo the key length, so a shorter key repeats. With a two-character key,
     * consecutive characters alternate between the two key characters. Its start offset comes from
     * intConstants, so it can run during initEncryptedStrings.
     */
    private static String xorDecodeBase64Alt(String encodedData, String secret) {
        char[] xorKey = secret.toCharArray();
        encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder resultBuilder = new StringBuilder();
        int j = intConstants[1];
        for (char b : encodedData.toCharArray()) {
            resultBuilder.append((char) (b ^ xorKey[j % xorKey.length]));
            j++;
        }
        return String.valueOf(resultBuilder);
    }

    /**
     * Same XOR decoding, but the starting key offset is read from intIndices, so it can only run
     * after initIntIndices.
     */
    private static String xorDecodeBase64(String encodedData, String secret) {
        encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder resultBuilder = new StringBuilder();
        char[] xorKey = secret.toCharArray();
        int j = intIndices[intConstants[1]];
        for (char b : encodedData.toCharArray()) {
            resultBuilder.append((char) (b ^ xorKey[j % xorKey.length]));
            j++;
        }
        return String.valueOf(resultBuilder);
    }

    private static void initLookupKeys() {
        // Sized and indexed through intIndices. Each entry is decoded from a ciphertext and secret
        // pair in encryptedStrings, so a failing helper leaves null in that slot.
        lookupKeys = new String[intIndices[intConstants[3]]];
        lookupKeys[intIndices[intConstants[1]]] = decryptBase64CipherTruncated(encryptedStrings[intConstants[4]], encryptedStrings[intConstants[5]]);
        lookupKeys[intIndices[intConstants[0]]] = decryptBase64CipherByIndex(encryptedStrings[intConstants[6]], encryptedStrings[intConstants[3]]);
        lookupKeys[intIndices[intConstants[2]]] = decryptBase64CipherTruncated(encryptedStrings[intConstants[7]], encryptedStrings[intConstants[8]]);
        lookupKeys[intIndices[intConstants[4]]] = decryptBase64CipherByIndex(encryptedStrings[intConstants[9]], encryptedStrings[intConstants[10]]);
        lookupKeys[intIndices[intConstants[6]]] = xorDecodeBase64(encryptedStrings[intConstants[11]], encryptedStrings[intConstants[12]]);
    }

    private static void initIntConstants() {
        // Fills 53 entries, each a self-contained integer expression of literals; nothing here
        // reads another table, which is why it runs first.
        intConstants = new int[53];
        intConstants[0] = " ".length();
        intConstants[1] = (0xb ^ 0x5b) & ~(0x7e ^ 0x2e);
        intConstants[2] = "  ".length();
        intConstants[3] = 0xb2 ^ 0xb4;
        intConstants[4] = "   ".length();
        intConstants[5] = 0x94 ^ 0x90;
        intConstants[6] = 0x1f ^ 0x1a;
        intConstants[7] = 164 + 90 - 143 + 66 ^ 132 + 74 - 178 + 154;
        intConstants[8] = 0x49 ^ 0x41;
        intConstants[9] = 2 + 46 - -51 + 47 ^ 8 + 40 - -55 + 52;
        intConstants[10] = 0xb4 ^ 0xbe;
        intConstants[11] = 0x19 ^ 0x12;
        intConstants[12] = 0x4a ^ 0x46;
        intConstants[13] = 93 + 98 - 129 + 170;
        intConstants[14] = 85 + 37 - 25 + 85;
        intConstants[15] = 121 + 113 - 145 + 48 + (0xc3 ^ 0xaf) - (0x56 ^ 5) + (0x78 ^ 0x2f);
        intConstants[16] = 42 + 60 - 27 + 58 + (115 + 5 - 11 + 21) - (38 + 52 - 12 + 56) + (0x2f ^ 9);
        intConstants[17] = -" ".length();
        intConstants[18] = 0xd3 ^ 0x86 ^ (0xf4 ^ 0xac);
        intConstants[19] = 169 + 73 - 142 + 72 ^ 146 + 25 - 77 + 68;
        intConstants[20] = 0x86 ^ 0xba ^ (0x6d ^ 0x5e);
        intConstants[21] = 1 ^ 0x6d ^ (0x1a ^ 0x66);
        intConstants[22] = -" ".length() & (~0 & 0x7fffffff);
        intConstants[23] = 73 + 114 - 51 + 18;
        intConstants[24] = (0x48 ^ 0x74) + (0x77 ^ 0x7c) - -(0x35 ^ 0x70) + (0xbc ^ 0xba);
        intConstants[25] = 141 + 105 - 181 + 125 ^ 45 + 27 - 41 + 101;
        intConstants[26] = 0x4e ^ 0x78;
        intConstants[27] = 0x99 ^ 0x9d ^ (0x53 ^ 0x2d);
        intConstants[28] = 0x61 ^ 0x2b;
        intConstants[29] = 121 + 63 - 75 + 20 + (0xe4 ^ 0xa6) - (2 + 70 - -9 + 84) + (0x18 ^ 0x62);
        intConstants[30] = 0x70 ^ 0 ^ (0x47 ^ 0x6a);
        intConstants[31] = 0x2c ^ 0x32 ^ (0x5c ^ 0x1a);
        intConstants[32] = 0x81 ^ 0xba;
        intConstants[33] = 5 ^ 0x6d;
        intConstants[34] = 0x3d ^ 0x4b ^ (0xe ^ 0x47);
        intConstants[35] = 0xf2 ^ 0xc5;
        intConstants[36] = 0x46 ^ 1 ^ (0x2b ^ 0x7d);
        intConstants[37] = 0x1b ^ 0x4a ^ (0xd9 ^ 0x9a);
        intConstants[38] = 0xf6 ^ 0xb2 ^ (0x91 ^ 0xc6);
        intConstants[39] = 0x8c ^ 0x98;
        intConstants[40] = 0x98 ^ 0x8d;
        intConstants[41] = 0x7d ^ 0x6b;
        intConstants[42] = 0x9b ^ 0x8c;
        intConstants[43] = 0x2f ^ 0x3c ^ (0x95 ^ 0x9e);
        intConstants[44] = 0xd6 ^ 0xb7 ^ (0x71 ^ 0x36);
        intConstants[45] = (0x16 ^ 4) + (0xfe ^ 0x9c) - (0x49 ^ 0x11) + (84 + 128 - 122 + 44);
        intConstants[46] = 17 + 122 - -29 + 67 ^ 95 + 157 - 158 + 66;
        intConstants[47] = 0x95 ^ 0xa4 ^ (0xf ^ 7);
        intConstants[48] = -(0x4d ^ 0x20 ^ (0x50 ^ 0x19));
        intConstants[49] = 40 + 40 - 28 + 130 ^ 87 + 143 - 88 + 33;
        intConstants[50] = 0x8e ^ 0x94;
        intConstants[51] = 68 + 134 - 95 + 32 ^ 56 + 86 - 65 + 67;
        intConstants[52] = 0x42 ^ 0x5e;
    }
    private static void initEncryptedStrings() {
        // Each entry comes from decryptDesBase64, decryptBase64Cipher or xorDecodeBase64Alt, the
        // helpers that read only intConstants, because intIndices does not exist yet; unlisted
        // slots stay null.
        encryptedStrings = new String[intConstants[52]];
        encryptedStrings[intConstants[1]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[0]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[2]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[4]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[5]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[6]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[3]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[7]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[8]] = xorDecodeBase64Alt("", "");
        encryptedStrings[intConstants[9]] = xorDecodeBase64Alt("", "");
        encryptedStrings[intConstants[10]] = xorDecodeBase64Alt("", "");
        encryptedStrings[intConstants[11]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[12]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[18]] = xorDecodeBase64Alt("", "");
        encryptedStrings[intConstants[19]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[20]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[21]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[36]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[37]] = xorDecodeBase64Alt("", "");
        encryptedStrings[intConstants[38]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[39]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[40]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[41]] = decryptDesBase64("", "");
        encryptedStrings[intConstants[42]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[43]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[49]] = xorDecodeBase64Alt("", "");
        encryptedStrings[intConstants[50]] = decryptBase64Cipher("", "");
        encryptedStrings[intConstants[51]] = decryptDesBase64("", "");
    }
}
