/*
 * Builds a kill effect that leaves a small marker armor stand wearing a player head and a red name
 * tag, which bursts with coal particles, an explosion sound and a large explosion effect after a
 * delay, then is removed. Every flag, index and text it uses is read from static tables that the
 * static initializer fills in a fixed order: integers first, then encoded strings, then integers
 * derived from those strings, then the decoded texts. The effect method itself only reads these
 * tables. The remaining private helpers are the decoders and comparisons the table setup relies
 * on.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * A kill effect whose cosmetic settings come from KillEffect and whose runtime settings come from
 * the static tables below; the plugin reference is kept for metadata, the head helper and the
 * scheduler.
 */
public class KillEffectGhost extends KillEffect {
    /**
     * Filled by initEncodedStrings; some entries only matter for their length, which initIntValues
     * turns into numbers, and others are the inputs and keys for decodeXorKeyed.
     */
    private static String[] encodedStrings;
    /**
     * Index table read by every other initializer and by execute, so it must be filled before
     * anything else.
     */
    private static int[] constants;
    private final BedWars plugin;
    /**
     * Holds the boolean-like flags, the no-damage tick count, the effect data value and the size
     * and indices of decodedStrings.
     */
    private static int[] intValues;
    /**
     * Holds the metadata key and the head texture passed to the head helper in execute.
     */
    private static String[] decodedStrings;

    static {
        // The order is required: later steps index constants, initIntValues reads encodedStrings
        // lengths, and initDecodedStrings sizes and indexes its array from intValues.
        initConstants();
        initEncodedStrings();
        initIntValues();
        initDecodedStrings();
    }

    /**
     * Returns the low bit of constants[2] when index is below limit and the low bit of
     * constants[1] otherwise; since constants[2] is 1, a true comparison yields true.
     */
    private static boolean isIndexBelow(final int index, final int limit) {
        int result;
        if (isLessThan(index, limit)) {
            result = KillEffectGhost.constants[2];
            "".length();
            if ("   ".length() > (0x50 ^ 0x54)) {
                return ((0xDE ^ 0xC3) & ~(0x24 ^ 0x39) & 1) != 0x0;
            }
        }
        else {
            result = KillEffectGhost.constants[1];
        }
        return (result & 1) != 0x0;
    }
    
    /**
     * The path, slot and noob values are handed to KillEffect; only the plugin is stored here.
     */
    public KillEffectGhost(final BedWars plugin, final String path, final int slot, final boolean noob) {
        super(path, slot, noob);
        this.plugin = plugin;
    }
    
    @Override
    public void execute(final Player player, final Player enemy) {
        final Location loc = player.getLocation().clone();
        // The stand is spawned one block above the location of the first player argument; the
        // clone keeps add from changing the loc variable.
        final ArmorStand armorStand = loc.getWorld().spawn(loc.clone().add(0.0, 1.0, 0.0), ArmorStand.class);
        // Tags the stand with this effect's id under a decoded metadata key, so other plugin code
        // can tell it belongs to this effect.
        armorStand.setMetadata(KillEffectGhost.decodedStrings[KillEffectGhost.intValues[KillEffectGhost.constants[1]]], new FixedMetadataValue(this.plugin, this.getId()));
        // The helmet is a custom head built by the plugin utility from a decoded texture string,
        // the player's name and an intValues entry.
        armorStand.getEquipment().setHelmet(this.plugin.getUtil().getCustomHead(KillEffectGhost.decodedStrings[KillEffectGhost.intValues[KillEffectGhost.constants[2]]], player.getName(), KillEffectGhost.intValues[KillEffectGhost.constants[2]], player.getName()));
        // Each of these setters turns an intValues entry into a boolean with != 0, so the entries
        // decide base plate, name visibility, gravity, pickup, size, visibility and marker state.
        armorStand.setBasePlate(KillEffectGhost.intValues[KillEffectGhost.constants[1]] != 0);
        armorStand.setCustomNameVisible(KillEffectGhost.intValues[KillEffectGhost.constants[2]] != 0);
        armorStand.setGravity(KillEffectGhost.intValues[KillEffectGhost.constants[1]] != 0);
        armorStand.setCanPickupItems(KillEffectGhost.intValues[KillEffectGhost.constants[1]] != 0);
        armorStand.setCustomName(ChatColor.RED + player.getName());
        armorStand.setSmall(KillEffectGhost.intValues[KillEffectGhost.constants[2]] != 0);
        armorStand.setVisible(KillEffectGhost.intValues[KillEffectGhost.constants[1]] != 0);
        armorStand.setMarker(KillEffectGhost.intValues[KillEffectGhost.constants[2]] != 0);
        // The no-damage tick count also comes from intValues, filled once when the class loads.
        armorStand.setNoDamageTicks(KillEffectGhost.intValues[KillEffectGhost.constants[3]]);
        // After 5 seconds the ghost bursts and is removed
        this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, () -> {
            // The lambda captures the stand and runs on the main server thread after 100 ticks, so
            // the effects play at wherever the stand is at that moment.
            armorStand.getWorld().playEffect(armorStand.getLocation(), Effect.STEP_SOUND, XMaterial.COAL_BLOCK.parseMaterial());
            armorStand.getWorld().playSound(armorStand.getLocation(), XSound.ENTITY_GENERIC_EXPLODE.parseSound(), 1.0f, 1.0f);
            armorStand.getWorld().playEffect(armorStand.getLocation(), Effect.EXPLOSION_LARGE, KillEffectGhost.intValues[KillEffectGhost.constants[4]]);
            // Removal comes last so the location calls above still read a live entity.
            armorStand.remove();
        }, 100L);
        // The length is computed and discarded; the call leaves no state behind.
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[0]].length();
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    // Base64-decodes the data and XORs it with the repeated key
    private static String decodeXorString(String data, final String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decoded = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key position starts at constants[1] and wraps with modulo, so with a three-character
        // key the fifth data character uses keyChars[1].
        int index = KillEffectGhost.constants[1];
        final char[] charArray;
        final char[] str = charArray = data.toCharArray();
        int j = charArray.length;
        int k = KillEffectGhost.constants[1];
        // Works on the chars of the UTF-8 text produced from the Base64 bytes, so the XOR is per
        // char rather than per raw byte.
        while (isLessThan(k, j)) {
            final char c = str[k];
            decoded.append((char)(c ^ keyChars[index % keyChars.length]));
            "".length();
            ++index;
            ++k;
            "".length();
            if (null != null) {
                return null;
            }
        }
        return String.valueOf(decoded);
    }
    
    private static void initIntValues() {
        // The array length comes from constants[5]; its slots are addressed through constants[0]
        // to constants[4].
        KillEffectGhost.intValues = new int[KillEffectGhost.constants[5]];
        KillEffectGhost.intValues[KillEffectGhost.constants[1]] = (KillEffectGhost.constants[6] ^ KillEffectGhost.constants[7]) & (KillEffectGhost.constants[8] ^ KillEffectGhost.constants[9] ^ KillEffectGhost.constants[10]);
        // The length of an encoded string is used directly as a stored number.
        KillEffectGhost.intValues[KillEffectGhost.constants[2]] = KillEffectGhost.encodedStrings[KillEffectGhost.constants[5]].length();
        // constants[10] is -1 and constants[12] is 0x7FFFFFFF, so the mask clears the sign bit; a
        // length of 3 gives -3 & 0x7FFFFFFF = 2147483645.
        KillEffectGhost.intValues[KillEffectGhost.constants[3]] = -KillEffectGhost.encodedStrings[KillEffectGhost.constants[11]].length() & (KillEffectGhost.constants[10] & KillEffectGhost.constants[12]);
        KillEffectGhost.intValues[KillEffectGhost.constants[4]] = KillEffectGhost.constants[13] + KillEffectGhost.constants[14] - KillEffectGhost.constants[15] + KillEffectGhost.constants[0] ^ KillEffectGhost.constants[16] + KillEffectGhost.constants[17] - KillEffectGhost.constants[18] + KillEffectGhost.constants[19];
        KillEffectGhost.intValues[KillEffectGhost.constants[0]] = KillEffectGhost.encodedStrings[KillEffectGhost.constants[20]].length();
    }
    
    private static void initEncodedStrings() {
        // Each slot is filled by one of the three decoders; a failed cipher decode stores null.
        KillEffectGhost.encodedStrings = new String[KillEffectGhost.constants[24]];
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[1]] = decryptCipher("", "");
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[2]] = decryptCipher("", "");
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[3]] = decryptCipher("", "");
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[4]] = decryptDes("", "");
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[0]] = decryptCipher("", "");
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[5]] = decodeXorString("", "");
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[11]] = decryptCipher("", "");
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[20]] = decryptDes("", "");
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[21]] = decryptDes("", "");
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[22]] = decryptCipher("", "");
        KillEffectGhost.encodedStrings[KillEffectGhost.constants[23]] = decodeXorString("", "");
    }
    
    private static void initConstants() {
        (KillEffectGhost.constants = new int[25])[0] = 0x8A ^ 0x9D ^ (0x7B ^ 0x68);
        KillEffectGhost.constants[1] = (145 + 100 - 142 + 140 ^ 31 + 9 - -47 + 58) & (0x44 ^ 0x55 ^ (0xD8 ^ 0xAB) ^ -" ".length());
        // These three entries are string lengths, giving 1, 2 and 3.
        KillEffectGhost.constants[2] = " ".length();
        KillEffectGhost.constants[3] = "  ".length();
        KillEffectGhost.constants[4] = "   ".length();
        KillEffectGhost.constants[5] = 0xBB ^ 0xBE;
        KillEffectGhost.constants[6] = 136 + 89 - 156 + 101 + (0x51 ^ 0x34) - (0xF4 ^ 0x9E) + (0x9C ^ 0xBA);
        KillEffectGhost.constants[7] = 91 + 33 - 118 + 128 + (0x3C ^ 0x31) - (0x7C ^ 0x75) + (0x3F ^ 0x3B);
        KillEffectGhost.constants[8] = (0xC1 ^ 0xBB) + (0xCE ^ 0xBE) - (105 + 74 - 97 + 52) + (0x24 ^ 0x54);
        KillEffectGhost.constants[9] = 9 + 104 - 110 + 142;
        // This entry is -1.
        KillEffectGhost.constants[10] = -" ".length();
        KillEffectGhost.constants[11] = 15 + 102 - -48 + 5 ^ 62 + 126 - 17 + 1;
        KillEffectGhost.constants[12] = -" ".length() & (~0 & 0x7FFFFFFF);
        KillEffectGhost.constants[13] = 0xDD ^ 0xB4;
        KillEffectGhost.constants[14] = 0x37 ^ 0x1E ^ (0xDF ^ 0xA1);
        KillEffectGhost.constants[15] = 0xD5 ^ 0xB9 ^ (0xDB ^ 0x93);
        KillEffectGhost.constants[16] = 0x78 ^ 0x29;
        KillEffectGhost.constants[17] = 4 + 108 - 42 + 67 ^ 145 + 52 - 52 + 47;
        KillEffectGhost.constants[18] = 0x68 ^ 0x4E;
        KillEffectGhost.constants[19] = 0x25 ^ 0x13;
        KillEffectGhost.constants[20] = 0x43 ^ 0x32 ^ (0xB0 ^ 0xC6);
        KillEffectGhost.constants[21] = 0x68 ^ 0x60;
        KillEffectGhost.constants[22] = 0x62 ^ 0x59 ^ (0x9D ^ 0xAF);
        KillEffectGhost.constants[23] = 0x19 ^ 0x13;
        KillEffectGhost.constants[24] = 0 + 0 - -79 + 63 ^ 52 + 79 - 12 + 14;
    }
    
    private static void initDecodedStrings() {
        (KillEffectGhost.decodedStrings = new String[KillEffectGhost.intValues[KillEffectGhost.constants[0]]])[KillEffectGhost.intValues[KillEffectGhost.constants[1]]] = decodeXorKeyed(KillEffectGhost.encodedStrings[KillEffectGhost.constants[1]], KillEffectGhost.encodedStrings[KillEffectGhost.constants[2]]);
        KillEffectGhost.decodedStrings[KillEffectGhost.intValues[KillEffectGhost.constants[2]]] = decodeXorKeyed(KillEffectGhost.encodedStrings[KillEffectGhost.constants[3]], KillEffectGhost.encodedStrings[KillEffectGhost.constants[4]]);
    }
    
    // DES decryption with a key taken from the first bytes of the hashed key string
    private static String decryptDes(final String data, final String key) {
        try {
            // The digest of the key is cut to constants[21] bytes, which is 8, the key length DES
            // expects.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), KillEffectGhost.constants[21]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode constants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(KillEffectGhost.constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    private static boolean isLessThan(final int i, final int count) {
        return i < count;
    }
    
    /**
     * Same per-char XOR as decodeXorString, but both counters start from an intValues entry and
     * the loop test goes through isIndexBelow and isNonZero.
     */
    private static String decodeXorKeyed(String data, final String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decoded = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int i = KillEffectGhost.intValues[KillEffectGhost.constants[1]];
        final char[] charArray;
        final char[] array = charArray = data.toCharArray();
        final int length = charArray.length;
        int size = KillEffectGhost.intValues[KillEffectGhost.constants[1]];
        while (isNonZero(isIndexBelow(size, length) ? 1 : 0)) {
            final char c = array[size];
            decoded.append((char)(c ^ keyChars[i % keyChars.length]));
            // These length calls leave no state behind; the loop's result depends only on the XOR
            // above.
            KillEffectGhost.encodedStrings[KillEffectGhost.constants[21]].length();
            ++i;
            ++size;
            KillEffectGhost.encodedStrings[KillEffectGhost.constants[22]].length();
            "".length();
            if (isPositive(-KillEffectGhost.encodedStrings[KillEffectGhost.constants[23]].length())) {
                return null;
            }
        }
        return String.valueOf(decoded);
    }
    
    private static boolean isNonZero(final int value) {
        return value != 0;
    }
    
    private static String decryptCipher(final String data, final String key) {
        try {
            // Unlike decryptDes, the whole digest becomes the key, and the algorithm names come
            // from the string arguments.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(KillEffectGhost.constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
