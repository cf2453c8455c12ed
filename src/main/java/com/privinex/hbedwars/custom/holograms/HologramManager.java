/*
 * Keeps every hologram the plugin creates in a map keyed by location and decides, player by
 * player, which of them each one is shown. Holograms are built by reflection from a class looked
 * up by name in the constructor; the name is the first decoded table part, then the server's
 * Minecraft version, then the second part. As a Bukkit listener, joins, deaths, world changes and
 * teleports each trigger check, which sends display or delete to the player and records current
 * viewers in each hologram's render collection. The static tables must exist before the
 * constructor runs, which Java's class initialization guarantees.
 */
package com.privinex.hbedwars.custom.holograms;

import com.privinex.hbedwars.BedWars;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.logging.Level;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class HologramManager implements Listener {

    /**
     * Handed to every hologram's constructor and also used for logging and for scheduling the
     * teleport check.
     */
    private final BedWars plugin;
    /**
     * Keys come from each hologram's own getLocation(), so a new hologram at an equal location
     * replaces the older entry.
     */
    private final HashMap<Location, Hologram> holograms;
    /**
     * Stays null when the class lookup fails; the failure is only logged at SEVERE level.
     */
    private Class<?> hologramClass;

    /**
     * Radius in blocks. A player at exactly 50.0 matches neither distance branch in check, so
     * whatever they see stays as it is.
     */
    private final double VIEW_DISTANCE = 50.0;


    public HologramManager(BedWars plugin) {
        this.plugin = plugin;
        this.holograms = new HashMap<>();
        try {
            // Uses the static tables, which the static block has filled by the time any instance
            // exists.
            this.hologramClass = Class.forName(String.valueOf(new StringBuilder().append(classNames[indexValues[0]]).append(plugin.getMinecraftVersion()).append(classNames[indexValues[1]])));
        } catch (ClassNotFoundException e) {
            this.plugin.getLogger().log(Level.SEVERE, e.getMessage());
        }
    }

    @EventHandler
    public void changeWorld(PlayerChangedWorldEvent event) {
        // A world change is handled at once, so holograms of the old world are removed and nearby
        // ones in the new world are shown.
        check(event.getPlayer());
    }

    /**
     * Looks up the constructor that takes the plugin and a location and calls it. A clone is
     * passed so later changes to the caller's Location do not move the hologram. Any reflective
     * failure prints a stack trace and returns null without touching the map.
     */
    public Hologram createHologram(Location location) {
        Hologram hologram = null;
        try {
            // the version-specific implementation takes the plugin and a location
            Constructor<?> constructors = hologramClass.getConstructor(BedWars.class, Location.class);
            hologram = (Hologram) constructors.newInstance(plugin, location.clone());
        } catch (InvocationTargetException | InstantiationException | NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
        }
        if (hologram != null) {
            // Keyed by the hologram's own location rather than by the argument.
            this.holograms.put(hologram.getLocation(), hologram);
        }
        return hologram;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        // Runs the same visibility pass as the other events, so viewers are updated as soon as a
        // player dies.
        check(player);
    }

    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        Player player = event.getPlayer();
        // the player stands at the destination only after the event, so the check runs on the next tick
        plugin.getServer().getScheduler().runTask(plugin, () -> check(player));
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // Shows a joining player every hologram within range in their world.
        check(player);
    }

    /**
     * Hides every hologram from the player and forgets them as a viewer. It iterates the live map,
     * so holograms must not be created during this loop.
     */
    public void checkOut(Player player) {
        this.holograms.forEach((location, hologram) -> {
            if (hologram.getRender().contains(player)) {
                hologram.delete(player);
                hologram.getRender().remove(player);
            }
        });
    }

    public void check(Player player) {
        // Iterates over a copy, so changes to the manager's map during the loop do not disturb the
        // iteration.
        HashMap<Location, Hologram> loopHolograms = new HashMap<>(this.holograms);
        loopHolograms.forEach((location, hologram) -> {
            // For an offline player the viewer entry is only dropped, with no delete sent.
            if (!player.isOnline() && hologram.getRender().contains(player)) {
                hologram.getRender().remove(player);
            } else if (!player.getWorld().equals(hologram.getLocation().getWorld())) {
                if (hologram.getRender().contains(player)) {
                    hologram.delete(player).getRender().remove(player);
                }
            } else if (player.getLocation().distance(hologram.getLocation()) < VIEW_DISTANCE && !hologram.getRender().contains(player)) {
                // display returns the hologram, which lets the viewer be recorded in the same
                // chain.
                hologram.display(player).getRender().add(player);
            } else if (player.getLocation().distance(hologram.getLocation()) > VIEW_DISTANCE && hologram.getRender().contains(player)) {
                hologram.delete(player).getRender().remove(player);
            }
        });
    }

    /**
     * Returns the live map, not a copy, so callers' changes also change what check iterates.
     */
    public HashMap<Location, Hologram> getHolograms() {
        return this.holograms;
    }


//CHECKSTYLE:OFF
private static String[] classNames;
/**
 * Three positions used to index classNames and to choose the cipher mode in decryptCipherText.
 */
private static int[] indexValues;
private static String[] encodedStrings;
private static int[] constants;

// builds the lookup tables, then decodes the parts of the hologram class name
static {
    initConstants();
    initEncodedStrings();
    initIndexValues();
    initClassNames();
}

/**
 * Base64-decodes the text, then XORs each character with the key, cycling through the key. Both
 * the text position and the key position start at constants[1].
 */
private static String decodeBase64XorKey(String encoded, String key) {
    String decoded = new String(Base64.getDecoder().decode((encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    StringBuilder xorResult = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int j = constants[1];
    for (int u = constants[1], x = decoded.toCharArray().length; u < x; u++) {
        xorResult.append((char) (decoded.charAt(u) ^ keyChars[j % keyChars.length]));
        j++;
    }
    return String.valueOf(xorResult);
}

/**
 * The key is a digest of the key string cut to constants[8] bytes. constants[2] is passed to
 * Cipher.init as the mode. Any exception prints a trace and returns null.
 */
private static String decryptDes(String decrypted, String decryptedKey) {
    try {
        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(decryptedKey.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
        Cipher des = Cipher.getInstance("DES");
        des.init(constants[2], keySpec);
        return new String(des.doFinal(Base64.getDecoder().decode(decrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return null;
}

/**
 * The digest, key and cipher algorithm names come from encodedStrings, so this can only run after
 * initEncodedStrings. The mode is indexValues[2]. Any failure returns null.
 */
private static String decryptCipherText(String decryptedData, String decryptedKeyData) {
    try {
        SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[constants[20]]).digest(decryptedKeyData.getBytes(StandardCharsets.UTF_8)), encodedStrings[constants[21]]);
        Cipher cipher = Cipher.getInstance(encodedStrings[constants[22]]);
        cipher.init(indexValues[2], secretKeySpec);
        return new String(cipher.doFinal(Base64.getDecoder().decode(decryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return null;
}

/**
 * Uses the full digest as the key and mode constants[2]. Any exception prints a trace and returns
 * null.
 */
private static String decryptDigestCipher(String decryptedData, String decryptedKeyData) {
    try {
        SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(decryptedKeyData.getBytes(StandardCharsets.UTF_8)), "");
        Cipher cipher = Cipher.getInstance("");
        cipher.init(constants[2], secretKeySpec);
        return new String(cipher.doFinal(Base64.getDecoder().decode(decryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return null;
}

/**
 * Works like decodeBase64XorKey but starts at indexValues[0]. On every character it returns null
 * if the entries at constants[6] and constants[7] differ in length.
 */
private static String decodeBase64Xor(String encoded, String key) {
    String decoded = new String(Base64.getDecoder().decode((encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    StringBuilder xorResult = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int j = indexValues[0];
    for (int u = indexValues[0], x = decoded.toCharArray().length; u < x; u++) {
        xorResult.append((char) (decoded.charAt(u) ^ keyChars[j % keyChars.length]));
        encodedStrings[constants[4]].length();
        j++;
        encodedStrings[constants[5]].length();
        if (encodedStrings[constants[6]].length() != encodedStrings[constants[7]].length()) return null;
    }
    return String.valueOf(xorResult);
}

/**
 * Sized by indexValues[2]. Only the slots at indexValues[0] and indexValues[1] are filled, and the
 * constructor reads exactly those two.
 */
private static void initClassNames() {
    classNames = new String[indexValues[2]];
    classNames[indexValues[0]] = decodeBase64Xor(encodedStrings[constants[35]], encodedStrings[constants[36]]);
    classNames[indexValues[1]] = decryptCipherText(encodedStrings[constants[37]], encodedStrings[constants[38]]);
}

/**
 * Sized by constants[39]. Each slot is filled by one of the four decoders, so a slot holds null
 * where that decoder failed.
 */
private static void initEncodedStrings() {
    encodedStrings = new String[constants[39]];
    encodedStrings[constants[1]] = decryptDigestCipher("", "");
    encodedStrings[constants[0]] = decryptDes("", "");
    encodedStrings[constants[2]] = decodeBase64XorKey("", "");
    encodedStrings[constants[3]] = decodeBase64XorKey("", "");
    encodedStrings[constants[4]] = decryptDigestCipher("", "");
    encodedStrings[constants[5]] = decryptDigestCipher("", "");
    encodedStrings[constants[6]] = decryptDigestCipher("", "");
    encodedStrings[constants[7]] = decryptDigestCipher("", "");
    encodedStrings[constants[8]] = decodeBase64XorKey("", "");
    encodedStrings[constants[9]] = decryptDes("", "");
    encodedStrings[constants[10]] = decryptDes("", "");
    encodedStrings[constants[16]] = decodeBase64XorKey("", "");
    encodedStrings[constants[17]] = decryptDes("", "");
    encodedStrings[constants[18]] = decryptDigestCipher("", "");
    encodedStrings[constants[19]] = decodeBase64XorKey("", "");
    encodedStrings[constants[20]] = decryptDigestCipher("", "");
    encodedStrings[constants[21]] = decodeBase64XorKey("", "");
    encodedStrings[constants[22]] = decodeBase64XorKey("", "");
    encodedStrings[constants[23]] = decryptDes("", "");
    encodedStrings[constants[24]] = decryptDigestCipher("", "");
    encodedStrings[constants[25]] = decryptDigestCipher("", "");
    encodedStrings[constants[26]] = decodeBase64XorKey("", "");
    encodedStrings[constants[27]] = decodeBase64XorKey("", "");
    encodedStrings[constants[28]] = decryptDigestCipher("", "");
    encodedStrings[constants[29]] = decryptDigestCipher("", "");
    encodedStrings[constants[30]] = decodeBase64XorKey("", "");
    encodedStrings[constants[31]] = decryptDigestCipher("", "");
    encodedStrings[constants[32]] = decodeBase64XorKey("", "");
    encodedStrings[constants[33]] = decryptDigestCipher("", "");
    encodedStrings[constants[34]] = decryptDigestCipher("", "");
    encodedStrings[constants[35]] = decryptDes("", "");
    encodedStrings[constants[36]] = decryptDigestCipher("", "");
    encodedStrings[constants[37]] = decryptDigestCipher("", "");
    encodedStrings[constants[38]] = decryptDes("", "");
}

/**
 * Sized by constants[3]. The first value comes from XOR and AND over constants entries. The other
 * two are lengths of decoded strings, so this must follow initEncodedStrings.
 */
private static void initIndexValues() {
    indexValues = new int[constants[3]];
    indexValues[constants[1]] = (constants[11] ^ constants[12]) & (constants[13] ^ constants[14] ^ constants[15]);
    indexValues[constants[0]] = encodedStrings[constants[16]].length();
    indexValues[constants[2]] = encodedStrings[constants[17]].length();
}

/**
 * Fills 40 integers from literal arithmetic. It runs first because every other table takes its
 * sizes and indices from here.
 */
private static void initConstants() {
    constants = new int[40];
    constants[0] = " ".length();
    constants[1] = (0xe4 ^ 0xb0 ^ (0xd4 ^ 0xa8)) & (30 + 9 - -18 + 98 ^ 113 + 58 - 130 + 138 ^ -" ".length());
    constants[2] = "  ".length();
    constants[3] = "   ".length();
    constants[4] = 0x3c ^ 0x4f ^ (0x67 ^ 0x10);
    constants[5] = 0xe ^ 0xb;
    constants[6] = 0x17 ^ 0x2e ^ (0x45 ^ 0x7a);
    constants[7] = 122 + 76 - 177 + 128 ^ 124 + 53 - 76 + 45;
    constants[8] = 0xea ^ 0x89 ^ (0x55 ^ 0x3e);
    constants[9] = 0x53 ^ 0x5a;
    constants[10] = 0x92 ^ 0x98;
    constants[11] = 68 + 9 - 13 + 90;
    constants[12] = (0x1d ^ 0x6a) + "   ".length() - -(0x57 ^ 0x47) + "  ".length();
    constants[13] = (0xeb ^ 0xab) + (0x90 ^ 0xae) - (0xed ^ 0xb1) + (0xfc ^ 0x92);
    constants[14] = 42 + 37 - -47 + 8;
    constants[15] = -" ".length();
    constants[16] = 0xa6 ^ 0xad;
    constants[17] = 0x67 ^ 0x53 ^ (0x69 ^ 0x51);
    constants[18] = 0x93 ^ 0xa7 ^ (0xad ^ 0x94);
    constants[19] = 0xcb ^ 0xc5;
    constants[20] = 0x6c ^ 0x63;
    constants[21] = 151 + 85 - 123 + 62 ^ 187 + 95 - 237 + 146;
    constants[22] = 0x6f ^ 0x7e;
    constants[23] = 0xb1 ^ 0xa3;
    constants[24] = 0x98 ^ 0x8b;
    constants[25] = 0x3b ^ 0x2f;
    constants[26] = 0x65 ^ 0x70;
    constants[27] = 32 + 83 - 111 + 128 ^ 81 + 40 - 96 + 121;
    constants[28] = 0x92 ^ 0xa5 ^ (0xe4 ^ 0xc4);
    constants[29] = 0xac ^ 0x98 ^ (0x88 ^ 0xa4);
    constants[30] = 0x5a ^ 0x4e ^ (5 ^ 8);
    constants[31] = 0x10 ^ 0x32 ^ (0x1c ^ 0x24);
    constants[32] = 0x49 ^ 0x52;
    constants[33] = 0x98 ^ 0x84;
    constants[34] = 0xbf ^ 0xa2;
    constants[35] = 177 + 103 - 212 + 114 ^ 146 + 94 - 77 + 5;
    constants[36] = 0x6b ^ 0x74;
    constants[37] = 0x18 ^ 0x13 ^ (0xec ^ 0xc7);
    constants[38] = 6 ^ 0x56 ^ (0x5e ^ 0x2f);
    constants[39] = 0xb6 ^ 0x94;
}
//CHECKSTYLE:ON

}
