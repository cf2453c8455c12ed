/*
 * Wraps a spawned entity tied to an arena team and a player, and keeps its custom name filled with
 * values built from the despawn counter, the entity's health and the team's name and colour. The
 * constructor tags the entity with team metadata and builds the first name. Each refresh then
 * either tears the mob down, removing the entity and its UUID entry from the game manager's mob
 * map, or rebuilds the name and lowers the counter. Every key, placeholder and step size comes
 * from four static tables filled once at class load, in an order where each stage reads the ones
 * before it.
 */
package com.privinex.hbedwars.arena;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.languague.Language;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Instances hold no state of their own besides the despawn counter, so all naming and lifetime
 * rules live in refresh and updateName, driven by the shared static tables.
 */
public class ArenaMob {

    /**
     * Integer table filled first; every other table index and size in the class is read from it.
     */
    private static int[] constants;
    /**
     * Strings produced at load by the Base64, XOR and Cipher helpers; they serve as algorithm
     * names and as inputs for the second decoding pass.
     */
    private static String[] encodedStrings;
    /**
     * Integers derived from constants and from the lengths of encodedStrings; they index
     * decryptedStrings and supply the despawn step and cipher settings.
     */
    private static int[] derivedInts;
    /**
     * Strings the instance code reads: the language key prefix, the five name placeholders, a
     * team-name argument and the metadata key.
     */
    private static String[] decryptedStrings;

    private final BedWars plugin;
    private final Entity entity;
    private final Player player;
    private final ArenaTeam arenaIsland;
    /**
     * Remaining lifetime, lowered by one fixed step per refresh and shown in the name through the
     * time formatters.
     */
    private int despawn;

    public Entity getEntity() {
        return this.entity;
    }
    public ArenaTeam getArenaIsland() {
        return this.arenaIsland;
    }
    public Player getPlayer() {
        return this.player;
    }
    public int getDespawn() {
        return this.despawn;
    }
    public void setDespawn(int n) {
        this.despawn = n;
    }

    /**
     * Rebuilds the display name from the default language's entry for this entity type. The entry
     * is looked up under a fixed prefix plus the lowercase entity type name, and its placeholders
     * are replaced one after another. Returns this so the call can be chained.
     */
    public ArenaMob updateName() {
        final Language language = this.plugin.getLanguageManager().getDefaultLanguage();
        // The lowercase type name is appended to the prefix, so each entity type needs its own
        // entry in the language config.
        final String mob_name = language.getConfig().getString(ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[18]]] + this.entity.getType().name().toLowerCase());
        // Only one character of the formatted time is used, picked at a fixed table index, so the
        // formatted string must be at least that long or charAt throws.
        final String name1 = mob_name.replace(ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[19]]], Character.toString(this.plugin.getUtil().timeFormat(this.despawn, null).charAt(ArenaMob.derivedInts[ArenaMob.constants[1]])));
        final String name2 = name1.replace(ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[20]]], this.plugin.getUtil().secondFormat(this.despawn));
        // The cast requires the wrapped entity to be a LivingEntity; any other entity type makes
        // this throw ClassCastException.
        final String name3 = name2.replace(ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[21]]], this.plugin.getUtil().getDecimalFormat().format(((LivingEntity)this.entity).getHealth()));
        final String name4 = name3.replace(ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[24]]], this.plugin.getUtil().getTeamName(this.arenaIsland.getArenaColor(), ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[27]]]));
        final String name5 = name4.replace(ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[30]]], this.arenaIsland.getArenaColor().getChatColor().toString());
        // The result is passed through the plugin's text conversion before being set on the
        // entity.
        this.entity.setCustomName(this.plugin.text(name5));
        return this;
    }
    /**
     * Called once per tick of the owner's countdown; each call ends the mob, or updates its name
     * and then lowers despawn.
     */
    public void refresh() {
        // Ends the mob when the entity is missing or dead, when the team is missing, or when the
        // team has fewer players than the step value. Because || short-circuits, isDead is never
        // called on a null entity and getPlayers never on a null team.
        if (!isNonZero(isPresent(this.entity) ? 1 : 0) || !isNonZero(isZeroValue(this.entity.isDead() ? 1 : 0) ? 1 : 0) || !isNonZero(isPresent(this.arenaIsland) ? 1 : 0) || isNonZero(isBelow(this.arenaIsland.getPlayers().size(), ArenaMob.derivedInts[ArenaMob.constants[18]]) ? 1 : 0)) {
            // Cleanup runs only when an entity exists; with a null entity there is nothing to
            // remove and no UUID to look up.
            if (isNonZero(isPresent(this.entity) ? 1 : 0)) {
                this.entity.remove();
                // The mob map is keyed by entity UUID, so the entry is dropped after the entity
                // leaves the world to keep the map from holding dead mobs.
                this.plugin.getGameManager().getArenaMobs().remove(this.entity.getUniqueId());
                ArenaMob.encodedStrings[ArenaMob.constants[26]].length();
            }
            return;
        }
        // Expiry check: with despawn equal to the step s, the previous call showed s and lowered
        // despawn to 0, so this call finds 0 below s (when s is positive) and removes the mob.
        if (isNonZero(isBelow(this.despawn, ArenaMob.derivedInts[ArenaMob.constants[18]]) ? 1 : 0)) {
            this.entity.remove();
            this.plugin.getGameManager().getArenaMobs().remove(this.entity.getUniqueId());
            ArenaMob.encodedStrings[ArenaMob.constants[56]].length();
            return;
        }
        // The name is built before the decrement, so the value shown is the time left at the start
        // of this refresh.
        this.updateName();
        ArenaMob.encodedStrings[ArenaMob.constants[57]].length();
        this.despawn -= ArenaMob.derivedInts[ArenaMob.constants[18]];
    }

    /**
     * Stores the owner, team, initial lifetime n and entity, then tags the entity and shows its
     * name. The fields must be assigned before updateName, which reads all of them.
     */
    public ArenaMob(final BedWars plugin, final Player player, final ArenaTeam arenaIsland, final int n, final Entity entity) {
        this.plugin = plugin;
        this.player = player;
        this.arenaIsland = arenaIsland;
        this.despawn = n;
        this.entity = entity;
        // Attaches the team as fixed metadata under a table key, so code holding only the entity
        // can find the owning team.
        this.entity.setMetadata(ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[1]]], new FixedMetadataValue(plugin, arenaIsland));
        // The name is made visible when the step value is non-zero.
        this.entity.setCustomNameVisible(ArenaMob.derivedInts[ArenaMob.constants[18]] != 0);
        this.updateName();
        ArenaMob.encodedStrings[ArenaMob.constants[23]].length();
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * Turns the null check into a table entry and returns its low bit: constants[18] is "
     * ".length() for a non-null object, and constants[1] is used otherwise.
     */
    private static boolean isPresent(final Object o) {
        int result;
        if (isNotNull(o)) {
            result = ArenaMob.constants[18];
            "".length();
            if ((0xe1 ^ 0x99 ^ (0x68 ^ 0x14)) < 0) {
                return (("  ".length() ^ (0x5e ^ 7)) & (218 + 110 - 205 + 103 ^ 54 + 96 - 40 + 75 ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = ArenaMob.constants[1];
        }
        return (result & 1) != 0;
    }

    // Builds the lookup tables used by this class.
    static {
        // Order matters: every stage indexes constants; derivedInts reads lengths of
        // encodedStrings; decryptedStrings needs both; and the helpers it calls read algorithm
        // names from encodedStrings and counters from derivedInts.
        initConstants();
        initEncodedStrings();
        initDerivedInts();
        initDecryptedStrings();
    }

    private static void initDecryptedStrings() {
        // The array size and every slot index come from derivedInts, so this must run after
        // initDerivedInts.
        ArenaMob.decryptedStrings = new String[ArenaMob.derivedInts[ArenaMob.constants[35]]];
        // Each slot pairs two encodedStrings entries, data first and key second, and fills the
        // slot with one of the three decoders.
        ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[1]]] = decryptTruncatedKey(ArenaMob.encodedStrings[ArenaMob.constants[35]], ArenaMob.encodedStrings[ArenaMob.constants[0]]);
        ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[18]]] = decryptDigestKey(ArenaMob.encodedStrings[ArenaMob.constants[38]], ArenaMob.encodedStrings[ArenaMob.constants[39]]);
        ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[19]]] = decryptTruncatedKey(ArenaMob.encodedStrings[ArenaMob.constants[40]], ArenaMob.encodedStrings[ArenaMob.constants[41]]);
        ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[20]]] = xorDecodeChars(ArenaMob.encodedStrings[ArenaMob.constants[42]], ArenaMob.encodedStrings[ArenaMob.constants[43]]);
        ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[21]]] = xorDecodeChars(ArenaMob.encodedStrings[ArenaMob.constants[44]], ArenaMob.encodedStrings[ArenaMob.constants[45]]);
        ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[24]]] = xorDecodeChars(ArenaMob.encodedStrings[ArenaMob.constants[16]], ArenaMob.encodedStrings[ArenaMob.constants[46]]);
        ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[27]]] = xorDecodeChars(ArenaMob.encodedStrings[ArenaMob.constants[47]], ArenaMob.encodedStrings[ArenaMob.constants[48]]);
        ArenaMob.decryptedStrings[ArenaMob.derivedInts[ArenaMob.constants[30]]] = decryptTruncatedKey(ArenaMob.encodedStrings[ArenaMob.constants[49]], ArenaMob.encodedStrings[ArenaMob.constants[50]]);
    }

    private static void initDerivedInts() {
        // Sized by constants[0]; each slot is either an XOR or a sum of constants, or the length
        // of an encodedStrings entry.
        ArenaMob.derivedInts = new int[ArenaMob.constants[0]];
        ArenaMob.derivedInts[ArenaMob.constants[1]] = (ArenaMob.constants[2] + ArenaMob.constants[3] - ArenaMob.constants[4] + ArenaMob.constants[5]
                ^ ArenaMob.constants[6] + ArenaMob.constants[7] - ArenaMob.constants[8] + ArenaMob.constants[9]) & (ArenaMob.constants[10]
                + ArenaMob.constants[11] - ArenaMob.constants[12] + ArenaMob.constants[13]
                ^ ArenaMob.constants[14] + ArenaMob.constants[15] - ArenaMob.constants[16] + ArenaMob.constants[17]
                ^ -ArenaMob.encodedStrings[ArenaMob.constants[1]].length());
        // Taking a length here throws if the decoder left this entry null, and that failure during
        // class init makes the class unusable.
        ArenaMob.derivedInts[ArenaMob.constants[18]] = ArenaMob.encodedStrings[ArenaMob.constants[18]].length();
        ArenaMob.derivedInts[ArenaMob.constants[19]] = ArenaMob.encodedStrings[ArenaMob.constants[19]].length();
        ArenaMob.derivedInts[ArenaMob.constants[20]] = ArenaMob.encodedStrings[ArenaMob.constants[20]].length();
        ArenaMob.derivedInts[ArenaMob.constants[21]] = (ArenaMob.constants[22] ^ ArenaMob.constants[23]);
        ArenaMob.derivedInts[ArenaMob.constants[24]] = (ArenaMob.encodedStrings[ArenaMob.constants[21]].length() ^ (ArenaMob.constants[25] ^ ArenaMob.constants[26]));
        ArenaMob.derivedInts[ArenaMob.constants[27]] = (ArenaMob.constants[28] ^ ArenaMob.constants[29]);
        ArenaMob.derivedInts[ArenaMob.constants[30]] = (ArenaMob.constants[31] ^ ArenaMob.constants[32] ^ (ArenaMob.constants[33] ^ ArenaMob.constants[34]));
        ArenaMob.derivedInts[ArenaMob.constants[35]] = (ArenaMob.constants[36] ^ ArenaMob.constants[37]);
    }

    /**
     * Fills each slot with the XOR decoder or one of the Cipher decoders. The slot count comes
     * from constants[58].
     */
    private static void initEncodedStrings() {
        (ArenaMob.encodedStrings = new String[ArenaMob.constants[58]])[ArenaMob.constants[1]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[18]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[19]] = decryptUnspecifiedAlgorithm("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[20]] = decryptUnspecifiedAlgorithm("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[21]] = decryptUnspecifiedAlgorithm("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[24]] = decryptUnspecifiedAlgorithm("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[27]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[30]] = decryptUnspecifiedAlgorithm("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[35]] = decryptUnspecifiedAlgorithm("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[0]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[38]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[39]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[40]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[41]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[42]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[43]] = decryptUnspecifiedAlgorithm("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[44]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[45]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[16]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[46]] = decryptUnspecifiedAlgorithm("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[47]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[48]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[49]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[50]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[51]] = decryptUnspecifiedAlgorithm("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[52]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[53]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[23]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[54]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[55]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[15]] = decryptDes("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[22]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[26]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[56]] = xorDecodeKey("", "");
        ArenaMob.encodedStrings[ArenaMob.constants[57]] = decryptUnspecifiedAlgorithm("", "");
    }

    /**
     * Hashes the key text s2 with a digest named in the table, uses the whole digest as key bytes,
     * Base64-decodes s, runs it through a Cipher whose transformation and mode also come from the
     * tables, and reads the output as UTF-8.
     */
    private static String decryptDigestKey(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(ArenaMob.encodedStrings[ArenaMob.constants[24]]).digest(s2.getBytes(StandardCharsets.UTF_8)), ArenaMob.encodedStrings[ArenaMob.constants[27]]);
            final Cipher instance = Cipher.getInstance(ArenaMob.encodedStrings[ArenaMob.constants[30]]);
            instance.init(ArenaMob.derivedInts[ArenaMob.constants[19]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // On any exception the trace is printed and null is returned, so the slot being filled
            // stays null.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Uses the digest of s2 cut or zero-padded by Arrays.copyOf to constants[35] bytes as a DES
     * key. constants[19] is "  ".length(), the value of Cipher.DECRYPT_MODE, so the Base64-decoded
     * input is decrypted.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), ArenaMob.constants[35]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(ArenaMob.constants[19], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Same low-bit pattern as isPresent, applied to n < n2.
     */
    private static boolean isBelow(final int n, final int n2) {
        int result;
        if (isLessThan(n, n2)) {
            result = ArenaMob.constants[18];
            "".length();
            if (-"  ".length() >= 0) {
                return ((0xb0 ^ 0x9b) & ~(0x74 ^ 0x5f) & 1) != 0;
            }
        } else {
            result = ArenaMob.constants[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Same low-bit pattern, true when n is zero. In refresh it receives isDead as 1 or 0, so it
     * returns true for a live entity.
     */
    private static boolean isZeroValue(final int n) {
        int result;
        if (isZero(n)) {
            result = ArenaMob.constants[18];
            "".length();
            if (-" ".length() > " ".length()) {
                return ((0x2c ^ 0x70) & ~(2 ^ 0x5e) & 1) != 0;
            }
        } else {
            result = ArenaMob.constants[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    /**
     * Base64-decodes s as UTF-8, then XORs each character with the key character at the same
     * position, wrapping around the key. For example, data "abc" with key "xy" gives a^x, b^y,
     * c^x.
     */
    private static String xorDecodeKey(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // The key position starts from the same table value as the data position, so the two
        // advance together.
        int index = ArenaMob.constants[1];
        final char[] chars = s3.toCharArray();
        final int length = chars.length;
        int index2 = ArenaMob.constants[1];
        while (isLessThan(index2, length)) {
            final char c = chars[index2];
            sb.append((char)(c ^ charArray[index % charArray.length]));
            "".length();
            ++index;
            ++index2;
            "".length();
            if ((0xa2 ^ 0xa7) == 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Same cyclic XOR as xorDecodeKey, but both counters start at derivedInts[constants[1]], so it
     * can only run after initDerivedInts and skips any data before that offset.
     */
    private static String xorDecodeChars(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int index = ArenaMob.derivedInts[ArenaMob.constants[1]];
        final char[] chars = s3.toCharArray();
        final int length = chars.length;
        int i = ArenaMob.derivedInts[ArenaMob.constants[1]];
        // isBelow gives the plain i < length test in low-bit form.
        while (isNonZero(isBelow(i, length) ? 1 : 0)) {
            final char c = chars[i];
            sb.append((char)(c ^ charArray[index % charArray.length]));
            ArenaMob.encodedStrings[ArenaMob.constants[54]].length();
            ++index;
            ++i;
            ArenaMob.encodedStrings[ArenaMob.constants[55]].length();
            "".length();
            if (isAtLeast(-ArenaMob.encodedStrings[ArenaMob.constants[15]].length(), ArenaMob.encodedStrings[ArenaMob.constants[22]].length())) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    /**
     * Like decryptDigestKey, except the digest is cut or zero-padded to derivedInts[constants[35]]
     * bytes before becoming the key. The digest, key and cipher names are read from encodedStrings
     * entries 51 to 53.
     */
    private static String decryptTruncatedKey(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(ArenaMob.encodedStrings[ArenaMob.constants[51]]).digest(s2.getBytes(StandardCharsets.UTF_8)), ArenaMob.derivedInts[ArenaMob.constants[35]]), ArenaMob.encodedStrings[ArenaMob.constants[52]]);
            final Cipher instance = Cipher.getInstance(ArenaMob.encodedStrings[ArenaMob.constants[53]]);
            instance.init(ArenaMob.derivedInts[ArenaMob.constants[19]], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the full digest of s2 as the key and decrypts the Base64-decoded input in mode
     * constants[19]. Any failure prints the trace and returns null.
     */
    private static String decryptUnspecifiedAlgorithm(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(ArenaMob.constants[19], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Fixed table of 59 integers built from literal arithmetic and string-literal lengths; it must
     * be filled before any other table, since they all index it.
     */
    private static void initConstants() {
        (ArenaMob.constants = new int[59])[0] = 0x69 ^ 0x60;
        ArenaMob.constants[1] = ((0x2a ^ 0x3e) & ~(0xd5 ^ 0xc1) ^ (0xa3 ^ 0xc2))
                & (0xcc ^ 0x93 ^ (0x70 ^ 0x4e) ^ -" ".length());
        ArenaMob.constants[2] = 0x7f ^ 0x3c;
        ArenaMob.constants[3] = 100 + 32 - 67 + 62;
        ArenaMob.constants[4] = 0x6f ^ 0;
        ArenaMob.constants[5] = 0x62 ^ 0x50;
        ArenaMob.constants[6] = 229 + 149 - 219 + 76 ^ 29 + 74 - 31 + 58;
        ArenaMob.constants[7] = 13 + 61 - -7 + 48 + (0x14 ^ 0x63) - (36 + 134 - 101 + 88) + (0xc2 ^ 0x82);
        ArenaMob.constants[8] = 14 + 93 - -4 + 46 + (0x79 ^ 0x33) - (0x38 ^ 0x40) + (0xbb ^ 0x8a);
        ArenaMob.constants[9] = 0xdf ^ 0xa4 ^ (0x17 ^ 0x20);
        ArenaMob.constants[10] = (0xa2 ^ 0x8f) + (80 + 61 - 104 + 97) - (0x40 ^ 0x29) + (0x74 ^ 0x30);
        ArenaMob.constants[11] = "  ".length() ^ (0x8f ^ 0xa8);
        ArenaMob.constants[12] = 81 + 64 - 11 + 23;
        ArenaMob.constants[13] = 90 + 47 - 42 + 39;
        ArenaMob.constants[14] = 0x7f ^ 0x46;
        ArenaMob.constants[15] = 0xba ^ 0xa4;
        ArenaMob.constants[16] = 0x81 ^ 0x93;
        ArenaMob.constants[17] = 0x3c ^ 0x58;
        // Entries 18 to 20 are the lengths of one-, two- and three-space literals.
        ArenaMob.constants[18] = " ".length();
        ArenaMob.constants[19] = "  ".length();
        ArenaMob.constants[20] = "   ".length();
        ArenaMob.constants[21] = 0xd ^ 9;
        ArenaMob.constants[22] = 6 ^ 0x19;
        ArenaMob.constants[23] = 75 + 65 - 53 + 46 ^ 27 + 59 - 43 + 115;
        ArenaMob.constants[24] = 0x21 ^ 0x24;
        ArenaMob.constants[25] = 60 + 127 - 58 + 23 ^ 115 + 164 - 182 + 91;
        ArenaMob.constants[26] = 0x56 ^ 0x76;
        ArenaMob.constants[27] = 0xac ^ 0xaa;
        ArenaMob.constants[28] = 0x68 ^ 0x28;
        ArenaMob.constants[29] = 150 + 23 - 118 + 160 ^ 27 + 23 - -14 + 81;
        ArenaMob.constants[30] = 0xa8 ^ 0xc0 ^ (0x3e ^ 0x51);
        ArenaMob.constants[31] = 133 + 92 - 211 + 193;
        ArenaMob.constants[32] = 154 + 130 - 240 + 155;
        ArenaMob.constants[33] = 27 + 99 - 64 + 90;
        ArenaMob.constants[34] = (0xd7 ^ 0xa5) + (0x60 ^ 9) - (16 + 92 - 44 + 102) + (0x77 ^ 0x15);
        ArenaMob.constants[35] = 0x6b ^ 0x63;
        ArenaMob.constants[36] = (0xcb ^ 0xb2) + (0x67 ^ 0x27) - (28 + 14 - -12 + 117) + (27 + 28 - 2 + 95);
        ArenaMob.constants[37] = 5 + 32 - -15 + 118;
        ArenaMob.constants[38] = 0xff ^ 0xc1 ^ (0x4b ^ 0x7f);
        ArenaMob.constants[39] = 0x7b ^ 0x70;
        ArenaMob.constants[40] = 0x7f ^ 0x73;
        ArenaMob.constants[41] = 0x23 ^ 0x30 ^ (0x69 ^ 0x77);
        ArenaMob.constants[42] = 0x24 ^ 0x2a;
        ArenaMob.constants[43] = 74 + 81 - -20 + 4 ^ 139 + 17 - 122 + 154;
        ArenaMob.constants[44] = 0x39 ^ 0x29;
        ArenaMob.constants[45] = 0x7d ^ 0x64 ^ (0xa2 ^ 0xaa);
        ArenaMob.constants[46] = 0x13 ^ 0x1d ^ (0x22 ^ 0x3f);
        ArenaMob.constants[47] = 0x8a ^ 0x9e;
        ArenaMob.constants[48] = 0x17 ^ 2;
        ArenaMob.constants[49] = 121 + 158 - 247 + 147 ^ 60 + 136 - 87 + 56;
        ArenaMob.constants[50] = 0x79 ^ 0x6e;
        ArenaMob.constants[51] = 0x40 ^ 5 ^ (0x42 ^ 0x1f);
        ArenaMob.constants[52] = 0x6f ^ 0x76;
        ArenaMob.constants[53] = 162 + 167 - 231 + 79 ^ 77 + 27 - -20 + 47;
        ArenaMob.constants[54] = 0xf2 ^ 0xab ^ (0x29 ^ 0x6c);
        ArenaMob.constants[55] = 0x28 ^ 0x4e ^ (0xf6 ^ 0x8d);
        ArenaMob.constants[56] = 0x95 ^ 0xb4;
        ArenaMob.constants[57] = 0x6f ^ 0x15 ^ (0x6f ^ 0x37);
        // The last entry sets the size of encodedStrings.
        ArenaMob.constants[58] = 0xa3 ^ 0x80;
    }
}
