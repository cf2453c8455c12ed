/*
 * Represents a purchasable topper as a list of block entries relative to an anchor point, plus the
 * facing it was captured with, and moves that data between the toppers configuration and the
 * world. The constructor scans the toppers configuration for an entry whose stored id matches and
 * loads its block list and facing. save captures the non-air blocks of a cuboid relative to an
 * anchor, writes them with the id, price, permission and facing, and saves the file. paste
 * rebuilds the blocks around a location, rotating each offset by the difference between the saved
 * facing and the target's facing. Every configuration path and separator, and some numeric
 * thresholds, come from static tables built once, in a fixed order, by the static initializer.
 */
package com.privinex.hbedwars.cosmetics.toppers;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;
import com.privinex.hbedwars.util.CardinalDirection;
import com.privinex.hbedwars.util.cuboid.Cuboid;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * <h1>The Topper represents a single top available in the game.</h1>
 * All toppers in the game are represented by this class, with its id or name, the price, and whether you need permission for buy it or not.
 */
public class Topper {

    /**
     * Source of the toppers configuration, read by the constructor and written by save.
     */
    private final BedWars plugin;

    @Getter private final String id;
    @Getter private final int price;
    @Getter private final boolean permission;
    /**
     * One string per block, holding the x, y and z offsets, the material name and the data byte,
     * joined by separators. The constructor or save fills it, and paste reads it.
     */
    @Getter private final List<String> blocks;
    /**
     * Facing recorded when the blocks were captured. It stays null unless the constructor finds a
     * matching entry or save has run, and paste dereferences it.
     */
    @Getter private CardinalDirection cardinalDirection;

    /**
     * Second string table, built only from indexTable. It supplies cipher text and passphrase
     * pairs for decodedStrings, algorithm names for the decrypt helpers, and string lengths for
     * offsetTable.
     */
    private static String[] encodedStrings;
    /**
     * Integers derived from indexTable and encodedStrings lengths. They serve as slot numbers into
     * decodedStrings, as field positions in block entries, and as thresholds and flags.
     */
    private static int[] offsetTable;
    /**
     * Final strings used as configuration path pieces and separators by the constructor, paste and
     * save.
     */
    private static String[] decodedStrings;
    /**
     * Base table of constant integers. Every other table and most array subscripts in the class
     * are reached through it.
     */
    private static int[] indexTable;

    static {
        // The order is required: encodedStrings sizes and slots come from indexTable, offsetTable
        // reads encodedStrings lengths, and decodedStrings is indexed by offsetTable. Its helpers
        // also read encodedStrings and offsetTable, so moving any call earlier would read a null
        // table.
        initIndexTable();
        initEncodedStrings();
        initOffsetTable();
        initDecodedStrings();
    }

    /**
     * The Topper main constructor
     */
    public Topper(BedWars plugin, String id, int price, boolean permission) {
        this.plugin = plugin;
        this.id = id;
        this.price = price;
        this.permission = permission;
        this.blocks = new ArrayList<>();

        // The same configuration object that save writes, so a topper saved earlier can be found
        // here.
        HConfiguration config = plugin.getToppers();

        // The section is scanned only when its path is set. Otherwise blocks stays empty and
        // cardinalDirection stays null, and paste would then throw on its first entry.
        if (config.isSet(decodedStrings[offsetTable[0]])) {
            // Each child key is one stored topper. The deep-traversal flag is derived from
            // offsetTable rather than written as a literal.
            for (String key : config.getConfigurationSection(decodedStrings[offsetTable[1]]).getKeys(offsetTable[indexTable[0]] != 0)) {
                // The match is on the id value stored inside the entry, ignoring case, not on the
                // child key itself. A lookup that comes back null would throw NullPointerException
                // at equalsIgnoreCase.
                if (config.getString(decodedStrings[offsetTable[2]] + key + decodedStrings[offsetTable[indexTable[7]]]).equalsIgnoreCase(id)) {
                    // The stored block text is split on a separator into one string per block and
                    // appended to blocks, in the format that paste parses.
                    blocks.addAll(new ArrayList<>(Arrays.asList(config.getString(decodedStrings[offsetTable[indexTable[8]]] + key + decodedStrings[offsetTable[indexTable[9]]]).split(decodedStrings[offsetTable[indexTable[24]]]))));
                    // Enum valueOf throws IllegalArgumentException for text that is not a constant
                    // name, and NullPointerException for null, so a malformed facing aborts
                    // construction.
                    cardinalDirection = CardinalDirection.valueOf(config.getString(decodedStrings[offsetTable[indexTable[25]]] + key + decodedStrings[offsetTable[indexTable[26]]]));
                    // The first matching entry wins, and any later entry with the same id is
                    // ignored.
                    return;
                }
            }
        }
    }

    /**
     * Paste the Topper schematic in a specific location.
     *
     * @param location location to paste the Topper
     */
    public void paste(Location location) {
        // Entries are placed one at a time in list order. An exception on one entry stops the
        // loop, leaving the earlier blocks already placed.
        for (String string : blocks) {
            // Fields come out in the order save writes them: x, y, z, material name, data.
            String[] args = string.split(decodedStrings[offsetTable[indexTable[27]]]);
            // Entries with too few fields are skipped silently, so a truncated line cannot cause
            // an out-of-bounds index below.
            if(args.length < offsetTable[indexTable[9]])
                continue;

            // Offsets are stored as integers but parsed as doubles because Location.add takes
            // doubles. Non-numeric text throws NumberFormatException.
            double x = Double.parseDouble(args[offsetTable[0]]);
            double y = Double.parseDouble(args[offsetTable[1]]);
            double z = Double.parseDouble(args[offsetTable[2]]);

            // Bukkit returns null from matchMaterial when the name is not recognised.
            Material type = Material.matchMaterial(args[offsetTable[indexTable[7]]]);
            // Byte.parseByte throws for values outside the byte range, so the data field must fit
            // in a signed byte.
            byte data = Byte.parseByte(args[offsetTable[indexTable[8]]]);

            // A fresh clone per block is needed because Location.add changes the location in
            // place. Without it, offsets would accumulate and the caller's location would move.
            Location blockLocation = location.clone();
            // This is the facing of the target location, compared below with the facing stored
            // when the topper was saved.
            CardinalDirection direction = CardinalDirection.getDirection(location);
            // When the target faces the opposite way, x and z are both negated (a half turn). For
            // the two side facings, x and z swap with one sign flipped (a quarter turn). Otherwise
            // the offset is used as saved. Example: saved NORTH with offset (2, 1, 3) pasted
            // facing SOUTH adds (-2, 1, -3), and pasted facing WEST adds (3, 1, -2). The height is
            // never changed.
            if (cardinalDirection.equals(CardinalDirection.NORTH)) {
                if (direction.equals(CardinalDirection.SOUTH))
                    blockLocation.add(-x, y, -z);
                else if (direction.equals(CardinalDirection.WEST))
                    blockLocation.add(z, y, -x);
                else if (direction.equals(CardinalDirection.EAST))
                    blockLocation.add(-z, y, x);
                else
                    blockLocation.add(x, y, z);
            } else if (cardinalDirection.equals(CardinalDirection.SOUTH)) {
                // Saved SOUTH mirrors the NORTH case with the quarter turns reversed. Offset (2,
                // 1, 3) pasted facing WEST adds (-3, 1, 2).
                if (direction.equals(CardinalDirection.NORTH))
                    blockLocation.add(-x, y, -z);
                else if (direction.equals(CardinalDirection.WEST))
                    blockLocation.add(-z, y, x);
                else if (direction.equals(CardinalDirection.EAST))
                    blockLocation.add(z, y, -x);
                else
                    blockLocation.add(x, y, z);
            } else if (cardinalDirection.equals(CardinalDirection.EAST)) {
                // For a saved EAST topper, WEST is the half turn. Offset (2, 1, 3) pasted facing
                // NORTH adds (3, 1, -2).
                if (direction.equals(CardinalDirection.WEST))
                    blockLocation.add(-x, y, -z);
                else if (direction.equals(CardinalDirection.NORTH))
                    blockLocation.add(z, y, -x);
                else if (direction.equals(CardinalDirection.SOUTH))
                    blockLocation.add(-z, y, x);
                else
                    blockLocation.add(x, y, z);
            } else if (cardinalDirection.equals(CardinalDirection.WEST)) {
                // For a saved WEST topper, EAST is the half turn. Offset (2, 1, 3) pasted facing
                // SOUTH adds (3, 1, -2). If cardinalDirection matches none of the four branches,
                // no offset is added and the block lands on the anchor itself.
                if (direction.equals(CardinalDirection.EAST))
                    blockLocation.add(-x, y, -z);
                else if (direction.equals(CardinalDirection.NORTH))
                    blockLocation.add(-z, y, x);
                else if (direction.equals(CardinalDirection.SOUTH))
                    blockLocation.add(z, y, -x);
                else
                    blockLocation.add(x, y, z);
            }

            // Type is set before data so that the data byte applies to the new material.
            Block block = blockLocation.getBlock();
            block.setType(type);
            block.setData(data);
            // The state is re-applied with a force flag taken from offsetTable.
            block.getState().update(offsetTable[1] != 0);
        }
    }

    /**
     * Save the Topper.
     *
     * @param cuboid        cuboid of all blocks
     * @param localLocation where the Topper spawn
     */
    public synchronized void save(Cuboid cuboid, Location localLocation) {
        // The facing is captured from the anchor before the blocks, so that paste can later rotate
        // these offsets relative to it.
        cardinalDirection = CardinalDirection.getDirection(localLocation);
        // Clearing first makes a repeated save replace the previous capture instead of appending
        // to it.
        blocks.clear();

        for (Block block : cuboid.getBlocks()) {
            // Air is skipped, so only solid content is stored, and pasting never overwrites
            // existing blocks with air.
            if (block.getType().equals(XMaterial.AIR.parseMaterial()))
                continue;

            // Offsets are whole-block differences from the anchor. Example: a block at (105, 64,
            // -20) with the anchor at (100, 63, -22) gives offsets 5, 1, 2.
            int x = block.getLocation().getBlockX() - localLocation.getBlockX();
            int y = block.getLocation().getBlockY() - localLocation.getBlockY();
            int z = block.getLocation().getBlockZ() - localLocation.getBlockZ();

            // Entry layout: x, y, z, material, data, each joined by a separator from
            // decodedStrings. paste splits the entry and reads the fields back in this same order.
            blocks.add(String.valueOf(x)
                    + decodedStrings[offsetTable[indexTable[3]]] + y
                    + decodedStrings[offsetTable[indexTable[4]]] + z
                    + decodedStrings[offsetTable[indexTable[5]]] + block.getType()
                    + decodedStrings[offsetTable[indexTable[6]]] + block.getData()
            );
        }

        // save writes to the same configuration object that the constructor reads.
        HConfiguration toppersConfig = plugin.getToppers();

        // Each value goes under a path built from a fixed prefix, this topper's id and a per-field
        // suffix. The id, price, permission, facing and block list therefore sit side by side for
        // one topper.
        toppersConfig.set(decodedStrings[offsetTable[indexTable[10]]] + id + decodedStrings[offsetTable[indexTable[11]]], id);
        toppersConfig.set(decodedStrings[offsetTable[indexTable[12]]] + id + decodedStrings[offsetTable[indexTable[13]]], price);
        toppersConfig.set(decodedStrings[offsetTable[indexTable[14]]] + id + decodedStrings[offsetTable[indexTable[15]]], permission);
        // The facing is stored by its enum name, which the constructor turns back into a constant
        // with valueOf.
        toppersConfig.set(decodedStrings[offsetTable[indexTable[16]]] + id + decodedStrings[offsetTable[indexTable[17]]], cardinalDirection.name());
        // String.valueOf on the list gives the standard collection form, such as "[a, b]". The two
        // replace calls then rewrite parts of that text before it is stored as one string.
        toppersConfig.set(decodedStrings[offsetTable[indexTable[18]]] + id + decodedStrings[offsetTable[indexTable[19]]], String.valueOf(blocks)
                .replace(decodedStrings[offsetTable[indexTable[20]]], decodedStrings[offsetTable[indexTable[21]]])
                .replace(decodedStrings[offsetTable[indexTable[22]]], decodedStrings[offsetTable[indexTable[23]]]));
        // Writes the changes to disk. Without this call, the new entry would exist only in memory.
        toppersConfig.save();
    }

    /**
     * Check if the Topper is free.
     *
     * @return true if is free.
     */
    public boolean isFree() {
        // A topper counts as free when its price is below a threshold taken from offsetTable. That
        // threshold is a string length, so it is never negative.
        return price < offsetTable[1];
    }

    /**
     * Decrypt a Base64 string with a cipher keyed by the digest of the passphrase.
     *
     * @param input       string to decrypt
     * @param passPhrase  passphrase to decrypt
     * @return decrypted string, or null if there's an error.
     */
    private static String decryptEmptyAlgorithm(String input, String passPhrase) {
        // The passphrase is UTF-8 encoded and hashed, and the whole digest is used as the key. The
        // input is Base64-decoded, run through the cipher in the mode given by indexTable, and
        // read back as UTF-8.
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(passPhrase.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(indexTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure (unknown algorithm, bad key, bad padding or bad Base64) is printed and
            // turned into null, so callers must cope with a null slot.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like the helper above, except that the digest is cut or zero-padded to a length from
     * offsetTable, and the digest, key and cipher names come from encodedStrings. It can only be
     * called once initEncodedStrings and initOffsetTable have run.
     */
    private static String decryptAesDigest(String input, String passPhrase) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(encodedStrings[indexTable[73]])
                    .digest(passPhrase.getBytes(StandardCharsets.UTF_8)), offsetTable[indexTable[26]]), encodedStrings[indexTable[74]]);
            final Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[75]]);
            cipher.init(offsetTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are printed and reported as null, as in the other cipher helpers.
            return null;
        }
    }

    /**
     * Decrypt a Base64 string with a cipher keyed by the digest of the passphrase.
     *
     * @param input       string to decrypt
     * @param passPhrase  passphrase to decrypt
     * @return decrypted string, or null if there's an error.
     */
    private static String decryptAesCipher(String input, String passPhrase) {
        // Uses the full digest as the key, with the digest, key and cipher names read from
        // encodedStrings. Like decryptAesDigest, it needs encodedStrings and offsetTable to be
        // built first.
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance(encodedStrings[indexTable[78]])
                    .digest(passPhrase.getBytes(StandardCharsets.UTF_8)), encodedStrings[indexTable[79]]);
            final Cipher cipher = Cipher.getInstance(encodedStrings[indexTable[80]]);
            cipher.init(offsetTable[2], key);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypt the string using DES
     *
     * @param input       string to decrypt
     * @param passPhrase  passphrase to decrypt
     * @return decrypted string, or null if there's an error.
     */
    private static String decryptDes(String input, String passPhrase) {
        // Uses a DES key made from the passphrase digest, cut or padded to a length from
        // indexTable. It depends only on indexTable, which is why initEncodedStrings can use it
        // before the other tables exist.
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(passPhrase.getBytes(StandardCharsets.UTF_8)), indexTable[26]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indexTable[2], key);
            // The input is Base64-decoded before decryption, and the plaintext bytes are read as
            // UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decode a Base64 string and XOR it with the passphrase.
     *
     * @param input      string to decode
     * @param passPhrase passphrase to decode
     * @return decoded string.
     */
    private static String xorDecodeBase64(String input, String passPhrase) {
        // Base64-decodes the input as UTF-8 text, then XORs each character with the passphrase
        // character at the same position, repeating the passphrase cyclically. It depends only on
        // indexTable, so initEncodedStrings can use it.
        String string = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] passPhrase2 = passPhrase.toCharArray();
        // The key position and the text position start from the same indexTable value and advance
        // together, so the key alignment depends only on that shared start.
        int keyIndex = indexTable[0];
        char[] chars;
        int length = ((chars = string.toCharArray()).length);
        for (int index = indexTable[0]; index < length; index++) {
            char c = chars[index];
            // The passphrase must be non-empty, or the modulo throws ArithmeticException. Example:
            // with a three-character passphrase, text positions k and k+3 use the same key
            // character, and 'a' (0x61) XORed with 'B' (0x42) gives '#' (0x23).
            stringBuilder.append((char) (c ^ passPhrase2[keyIndex % passPhrase2.length]));
            keyIndex++;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Decode a Base64 string and XOR it with the passphrase.
     *
     * @param input      string to decode
     * @param passPhrase passphrase to decode
     * @return decoded string.
     */
    private static String xorDecodeBase64Keyed(String input, String passPhrase) {
        // Same cyclic XOR as xorDecodeBase64, but both start positions come from offsetTable, so
        // it is only usable after initOffsetTable.
        String string = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] passPhrase2 = passPhrase.toCharArray();
        int keyIndex = offsetTable[indexTable[0]];
        char[] chars;
        int length = ((chars = string.toCharArray()).length);
        for (int index = offsetTable[indexTable[0]]; index < length; index++) {
            char c = chars[index];
            stringBuilder.append((char) (c ^ passPhrase2[keyIndex % passPhrase2.length]));
            keyIndex++;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Builds offsetTable from indexTable arithmetic and from the lengths of some encodedStrings
     * entries. It must run after both tables exist, and the entries whose length is taken must not
     * be null.
     */
    private static void initOffsetTable() {
        // The array size comes from indexTable and must exceed every slot number assigned below.
        offsetTable = new int[indexTable[35]];
        offsetTable[indexTable[0]] = (indexTable[1] ^ indexTable[49]) & (indexTable[62] ^ indexTable[14] ^ indexTable[98]);
        // These three slots are string lengths, so they are never negative and change if the
        // underlying encodedStrings entries change.
        offsetTable[indexTable[1]] = encodedStrings[indexTable[82]].length();
        offsetTable[indexTable[2]] = encodedStrings[indexTable[144]].length();
        offsetTable[indexTable[7]] = encodedStrings[indexTable[145]].length();
        offsetTable[indexTable[8]] = indexTable[59] ^ indexTable[55];
        offsetTable[indexTable[9]] = indexTable[34] ^ indexTable[146];
        offsetTable[indexTable[24]] = indexTable[147] ^ indexTable[148];
        offsetTable[indexTable[25]] = indexTable[108] ^ indexTable[50] ^ (indexTable[92] ^ indexTable[46]);
        offsetTable[indexTable[26]] = indexTable[143] ^ indexTable[19] ^ (indexTable[149] ^ indexTable[150]);
        offsetTable[indexTable[27]] = indexTable[143] ^ indexTable[132];
        offsetTable[indexTable[3]] = indexTable[114] ^ indexTable[39] ^ (indexTable[57] ^ indexTable[134]);
        offsetTable[indexTable[4]] = indexTable[78] ^ indexTable[73];
        offsetTable[indexTable[5]] = indexTable[105] ^ indexTable[99];
        offsetTable[indexTable[6]] = indexTable[63] ^ indexTable[16] ^ (indexTable[69] ^ indexTable[38]);
        offsetTable[indexTable[10]] = indexTable[151] ^ indexTable[152] ^ (indexTable[143] ^ indexTable[108]);
        offsetTable[indexTable[11]] = indexTable[122] ^ indexTable[153];
        offsetTable[indexTable[12]] = indexTable[50] ^ indexTable[45] ^ (indexTable[141] ^ indexTable[154]);
        offsetTable[indexTable[13]] = indexTable[34] ^ indexTable[155];
        offsetTable[indexTable[14]] = indexTable[90] ^ indexTable[49] ^ (indexTable[137] ^ indexTable[6]);
        offsetTable[indexTable[15]] = indexTable[124] ^ indexTable[137];
        offsetTable[indexTable[16]] = indexTable[117] ^ indexTable[144] ^ (indexTable[150] ^ indexTable[156]);
        offsetTable[indexTable[17]] = indexTable[44] + indexTable[96] - indexTable[12] + indexTable[12] ^ indexTable[42] + indexTable[71] - indexTable[100] + indexTable[84];
        offsetTable[indexTable[18]] = indexTable[24] ^ indexTable[100] ^ (indexTable[157] ^ indexTable[158]);
        offsetTable[indexTable[19]] = indexTable[136] + indexTable[0] - indexTable[159] + indexTable[70] ^ indexTable[128] + indexTable[89] - indexTable[160] + indexTable[156];
        offsetTable[indexTable[20]] = indexTable[113] ^ indexTable[7] ^ (indexTable[161] ^ indexTable[162]);
        offsetTable[indexTable[21]] = indexTable[99] ^ indexTable[118] ^ (indexTable[107] ^ indexTable[130]);
        offsetTable[indexTable[22]] = indexTable[155] ^ indexTable[103];
        offsetTable[indexTable[23]] = indexTable[128] + indexTable[23] - indexTable[33] + indexTable[117] ^ indexTable[17] + indexTable[15] - indexTable[163] + indexTable[17];
        // This slot becomes the size of decodedStrings, so it has to exceed every slot index that
        // initDecodedStrings writes.
        offsetTable[indexTable[36]] = indexTable[74] ^ indexTable[102];
    }

    /**
     * Fills each decodedStrings slot by running one helper on a pair of encodedStrings entries
     * (input text and passphrase). Slots are reached through offsetTable, the same way the
     * constructor, paste and save read them.
     */
    private static void initDecodedStrings() {
        // The size comes from the last offsetTable slot set in initOffsetTable.
        decodedStrings = new String[offsetTable[indexTable[36]]];
        // A helper that fails leaves null in its slot. The constructor, paste and save then use
        // that slot in string concatenation or split.
        decodedStrings[offsetTable[indexTable[0]]] = decryptAesDigest(encodedStrings[indexTable[4]], encodedStrings[indexTable[5]]);
        decodedStrings[offsetTable[indexTable[1]]] = decryptAesDigest(encodedStrings[indexTable[6]], encodedStrings[indexTable[10]]);
        decodedStrings[offsetTable[indexTable[2]]] = xorDecodeBase64Keyed(encodedStrings[indexTable[11]], encodedStrings[indexTable[12]]);
        decodedStrings[offsetTable[indexTable[7]]] = decryptAesDigest(encodedStrings[indexTable[13]], encodedStrings[indexTable[14]]);
        decodedStrings[offsetTable[indexTable[8]]] = decryptAesDigest(encodedStrings[indexTable[15]], encodedStrings[indexTable[16]]);
        decodedStrings[offsetTable[indexTable[9]]] = xorDecodeBase64Keyed(encodedStrings[indexTable[17]], encodedStrings[indexTable[18]]);
        decodedStrings[offsetTable[indexTable[24]]] = decryptAesDigest(encodedStrings[indexTable[19]], encodedStrings[indexTable[20]]);
        decodedStrings[offsetTable[indexTable[25]]] = xorDecodeBase64Keyed(encodedStrings[indexTable[21]], encodedStrings[indexTable[22]]);
        // decryptAesCipher and decryptAesDigest read algorithm names from encodedStrings and
        // lengths from offsetTable, so they only work here, after those tables are complete.
        decodedStrings[offsetTable[indexTable[26]]] = decryptAesCipher(encodedStrings[indexTable[23]], encodedStrings[indexTable[36]]);
        decodedStrings[offsetTable[indexTable[27]]] = decryptAesDigest(encodedStrings[indexTable[35]], encodedStrings[indexTable[37]]);
        decodedStrings[offsetTable[indexTable[3]]] = decryptAesDigest(encodedStrings[indexTable[38]], encodedStrings[indexTable[39]]);
        decodedStrings[offsetTable[indexTable[4]]] = decryptAesCipher(encodedStrings[indexTable[40]], encodedStrings[indexTable[41]]);
        decodedStrings[offsetTable[indexTable[5]]] = decryptAesDigest(encodedStrings[indexTable[42]], encodedStrings[indexTable[43]]);
        decodedStrings[offsetTable[indexTable[6]]] = xorDecodeBase64Keyed(encodedStrings[indexTable[44]], encodedStrings[indexTable[45]]);
        decodedStrings[offsetTable[indexTable[10]]] = decryptAesDigest(encodedStrings[indexTable[46]], encodedStrings[indexTable[47]]);
        decodedStrings[offsetTable[indexTable[11]]] = xorDecodeBase64Keyed(encodedStrings[indexTable[48]], encodedStrings[indexTable[29]]);
        decodedStrings[offsetTable[indexTable[12]]] = decryptAesCipher(encodedStrings[indexTable[49]], encodedStrings[indexTable[50]]);
        decodedStrings[offsetTable[indexTable[13]]] = xorDecodeBase64Keyed(encodedStrings[indexTable[51]], encodedStrings[indexTable[52]]);
        decodedStrings[offsetTable[indexTable[14]]] = decryptAesCipher(encodedStrings[indexTable[53]], encodedStrings[indexTable[54]]);
        decodedStrings[offsetTable[indexTable[15]]] = decryptAesDigest(encodedStrings[indexTable[55]], encodedStrings[indexTable[56]]);
        decodedStrings[offsetTable[indexTable[16]]] = decryptAesDigest(encodedStrings[indexTable[57]], encodedStrings[indexTable[58]]);
        decodedStrings[offsetTable[indexTable[17]]] = xorDecodeBase64Keyed(encodedStrings[indexTable[59]], encodedStrings[indexTable[60]]);
        decodedStrings[offsetTable[indexTable[18]]] = xorDecodeBase64Keyed(encodedStrings[indexTable[61]], encodedStrings[indexTable[62]]);
        decodedStrings[offsetTable[indexTable[19]]] = xorDecodeBase64Keyed(encodedStrings[indexTable[63]], encodedStrings[indexTable[64]]);
        decodedStrings[offsetTable[indexTable[20]]] = decryptAesCipher(encodedStrings[indexTable[65]], encodedStrings[indexTable[66]]);
        decodedStrings[offsetTable[indexTable[21]]] = decryptAesDigest(encodedStrings[indexTable[67]], encodedStrings[indexTable[68]]);
        decodedStrings[offsetTable[indexTable[22]]] = decryptAesCipher(encodedStrings[indexTable[69]], encodedStrings[indexTable[70]]);
        decodedStrings[offsetTable[indexTable[23]]] = xorDecodeBase64Keyed(encodedStrings[indexTable[71]], encodedStrings[indexTable[72]]);
    }

    /**
     * Builds encodedStrings using only the helpers that depend on indexTable alone
     * (decryptEmptyAlgorithm, xorDecodeBase64 and decryptDes), since offsetTable does not exist
     * yet when this runs.
     */
    private static void initEncodedStrings() {
        // Size taken from indexTable, which must exceed the largest slot assigned below.
        encodedStrings = new String[indexTable[164]];
        // Each slot is filled independently. A helper that returns null leaves that slot null, and
        // initOffsetTable calls length() on some of these slots.
        encodedStrings[indexTable[0]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[1]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[2]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[7]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[8]] = decryptDes("", "");
        encodedStrings[indexTable[9]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[24]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[25]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[26]] = decryptDes("", "");
        encodedStrings[indexTable[27]] = decryptDes("", "");
        encodedStrings[indexTable[3]] = decryptDes("", "");
        encodedStrings[indexTable[4]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[5]] = decryptDes("", "");
        encodedStrings[indexTable[6]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[10]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[11]] = decryptDes("", "");
        encodedStrings[indexTable[12]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[13]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[14]] = decryptDes("", "");
        encodedStrings[indexTable[15]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[16]] = decryptDes("", "");
        encodedStrings[indexTable[17]] = decryptDes("", "");
        encodedStrings[indexTable[18]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[19]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[20]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[21]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[22]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[23]] = decryptDes("", "");
        encodedStrings[indexTable[36]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[35]] = decryptDes("", "");
        encodedStrings[indexTable[37]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[38]] = decryptDes("", "");
        encodedStrings[indexTable[39]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[40]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[41]] = decryptDes("", "");
        encodedStrings[indexTable[42]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[43]] = decryptDes("", "");
        encodedStrings[indexTable[44]] = decryptDes("", "");
        encodedStrings[indexTable[45]] = decryptDes("", "");
        encodedStrings[indexTable[46]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[47]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[48]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[29]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[49]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[50]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[51]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[52]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[53]] = decryptDes("", "");
        encodedStrings[indexTable[54]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[55]] = decryptDes("", "");
        encodedStrings[indexTable[56]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[57]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[58]] = decryptDes("", "");
        encodedStrings[indexTable[59]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[60]] = decryptDes("", "");
        encodedStrings[indexTable[61]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[62]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[63]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[64]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[65]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[66]] = decryptDes("", "");
        encodedStrings[indexTable[67]] = decryptDes("", "");
        encodedStrings[indexTable[68]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[69]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[70]] = decryptDes("", "");
        encodedStrings[indexTable[71]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[72]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[73]] = decryptDes("", "");
        encodedStrings[indexTable[74]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[75]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[76]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[77]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[78]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[79]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[80]] = decryptDes("", "");
        encodedStrings[indexTable[81]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[87]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[88]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[89]] = decryptDes("", "");
        encodedStrings[indexTable[90]] = decryptDes("", "");
        encodedStrings[indexTable[91]] = decryptDes("", "");
        encodedStrings[indexTable[92]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[93]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[94]] = decryptDes("", "");
        encodedStrings[indexTable[95]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[99]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[100]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[101]] = decryptDes("", "");
        encodedStrings[indexTable[102]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[105]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[106]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[28]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[107]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[108]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[33]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[112]] = decryptDes("", "");
        encodedStrings[indexTable[113]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[114]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[115]] = decryptDes("", "");
        encodedStrings[indexTable[118]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[119]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[120]] = decryptDes("", "");
        encodedStrings[indexTable[123]] = decryptDes("", "");
        encodedStrings[indexTable[96]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[124]] = decryptDes("", "");
        encodedStrings[indexTable[125]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[126]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[127]] = decryptDes("", "");
        encodedStrings[indexTable[97]] = decryptDes("", "");
        encodedStrings[indexTable[83]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[128]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[32]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[85]] = decryptDes("", "");
        encodedStrings[indexTable[86]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[129]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[130]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[131]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[109]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[132]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[133]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[134]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[135]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[136]] = decryptDes("", "");
        encodedStrings[indexTable[137]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[138]] = decryptEmptyAlgorithm("", "");
        encodedStrings[indexTable[139]] = decryptDes("", "");
        encodedStrings[indexTable[140]] = decryptDes("", "");
        encodedStrings[indexTable[143]] = xorDecodeBase64("", "");
        // Entries 82, 144 and 145 are the ones whose lengths initOffsetTable reads, so they must
        // produce non-null strings.
        encodedStrings[indexTable[82]] = xorDecodeBase64("", "");
        encodedStrings[indexTable[144]] = decryptDes("", "");
        encodedStrings[indexTable[145]] = xorDecodeBase64("", "");
    }

    /**
     * Runs first because every other table, and each array subscript in the class, is computed
     * through indexTable. It uses only literals and String.length(), so it depends on nothing
     * else.
     */
    private static void initIndexTable() {
        // A size of 165 covers the highest slot used anywhere in the class, indexTable[164].
        indexTable = new int[165];
        // Each entry is a constant folded from literal arithmetic and XOR. Changing any one of
        // them moves every table slot, path piece or threshold that depends on it.
        indexTable[0] = (0x73 ^ 0x31 ^ (0x57 ^ 0x23)) & (0x3f ^ 0xe ^ (0xbc ^ 0xbb) ^ -" ".length());
        indexTable[1] = " ".length();
        indexTable[2] = "  ".length();
        indexTable[3] = (0x99 ^ 0x93);
        indexTable[4] = (0x30 ^ 0x3b);
        indexTable[5] = (0x25 ^ 0x29);
        indexTable[6] = (15 + 123 - 30 + 40) ^ (151 + 85 - 207 + 124);
        indexTable[7] = "   ".length();
        indexTable[8] = 0x41 ^ 0x27 ^ (0x56 ^ 0x34);
        indexTable[9] = (0xb1 ^ 0xb4);
        indexTable[10] = (0xca ^ 0xc4);
        indexTable[11] = (0xa8 ^ 0xa7);
        indexTable[12] = (3 ^ 0x13);
        indexTable[13] = (0xd5 ^ 0xc4);
        indexTable[14] = (0x73 ^ 0x31 ^ (0x54 ^ 4));
        indexTable[15] = (0xb6 ^ 0xa5);
        indexTable[16] = (0x43 ^ 0x74 ^ (0x61 ^ 0x42));
        indexTable[17] = (6 ^ 0x13);
        indexTable[18] = (28 + 66 - 29 + 68) ^ (100 + 33 - 127 + 141);
        indexTable[19] = (0xc5 ^ 0xbc ^ (0x27 ^ 0x49));
        indexTable[20] = (0x18 ^ 0x41 ^ (0xdd ^ 0x9c));
        indexTable[21] = (0x28 ^ 0x31);
        indexTable[22] = (115 + 37 - 64 + 88) ^ (98 + 164 - 200 + 108);
        indexTable[23] = (0xe ^ 0x15);
        indexTable[24] = (78 + 99 - 27 + 42) ^ (118 + 35 - 115 + 160);
        indexTable[25] = (0x92 ^ 0x95);
        indexTable[26] = ((0x33 ^ 0x26) & (~(0x58 ^ 0x4d))) ^ (0x11 ^ 0x19);
        indexTable[27] = 0xe ^ 2 ^ (0x45 ^ 0x40);
        indexTable[28] = (0x9e ^ 0xbb ^ (0xd4 ^ 0xaa));
        indexTable[29] = (0x21 ^ 0xb);
        indexTable[30] = 117 + 73 - 167 + 127;
        indexTable[31] = 39 + 60 - -8 + 23 + (0x7a ^ 0x57) - (42 + 15 - 22 + 126) + (68 + 157 - 165 + 117);
        indexTable[32] = (0x5e ^ 0x31);
        indexTable[33] = (0x39 ^ 0x67);
        indexTable[34] = (118 + 75 - 79 + 57);
        indexTable[35] = (0x7f ^ 0x32 ^ (0x5a ^ 0xa));
        indexTable[36] = (43 + 32 - -67 + 11) ^ (19 + 109 - 50 + 55);
        indexTable[37] = (0x19 ^ 7);
        indexTable[38] = (0x85 ^ 0x9a);
        indexTable[39] = (0x8d ^ 0xad);
        indexTable[40] = (0x28 ^ 0x1e) ^ (0x64 ^ 0x73);
        indexTable[41] = 0x30 ^ 0x7c ^ (0xc2 ^ 0xac);
        indexTable[42] = (0xa4 ^ 0x87);
        indexTable[43] = (0x81 ^ 0xa5);
        indexTable[44] = (0x90 ^ 0xb5);
        indexTable[45] = 0x70 ^ 0x5c ^ (0xbc ^ 0xb6);
        indexTable[46] = (0x17 ^ 0x30);
        indexTable[47] = (0x55 ^ 0x7d);
        indexTable[48] = (92 + 113 - 78 + 53) ^ (124 + 21 - 83 + 95);
        indexTable[49] = (0x1f ^ 0x34);
        indexTable[50] = (0x82 ^ 0xae);
        indexTable[51] = (103 + 132 - 209 + 131) ^ (9 + 61 - -21 + 85);
        indexTable[52] = 0xdb ^ 0xc2 ^ (0x92 ^ 0xa5);
        indexTable[53] = (42 + 140 - 46 + 7) ^ (7 + 17 - -45 + 91);
        indexTable[54] = 0x3d ^ 0xd;
        indexTable[55] = (9 + 136 - 45 + 77) ^ (53 + 54 - 84 + 105);
        indexTable[56] = (0xbc ^ 0x8e);
        indexTable[57] = 0x60 ^ 0x53;
        indexTable[58] = (0x4e ^ 0x7a);
        indexTable[59] = (0x2b ^ 0x1e);
        indexTable[60] = 0xb8 ^ 0xa8 ^ (0x8c ^ 0xaa);
        indexTable[61] = (0xa3 ^ 0x94);
        indexTable[62] = (0x35 ^ 0xd);
        indexTable[63] = (0x83 ^ 0x9c) ^ (0x39 ^ 0x1f);
        indexTable[64] = (123 + 121 - 169 + 95) ^ (71 + 92 - 68 + 49);
        indexTable[65] = (0x33 ^ 8);
        indexTable[66] = (5 ^ 0x39);
        indexTable[67] = 0x6f ^ 0x61 ^ (0x73 ^ 0x40);
        indexTable[68] = (0x9b ^ 0xa5);
        indexTable[69] = (0xa ^ 0x35);
        indexTable[70] = 0x62 ^ 0x4f ^ (0x2d ^ 0x40);
        indexTable[71] = (0xf ^ 0x4e);
        indexTable[72] = 0x2a ^ 0x5f ^ (0x1c ^ 0x2b);
        indexTable[73] = 0x30 ^ 0x60 ^ (0x29 ^ 0x3a);
        indexTable[74] = " ".length() ^ (0x5e ^ 0x1b);
        indexTable[75] = (0x2c ^ 0x69);
        indexTable[76] = (0xd4 ^ 0x92);
        indexTable[77] = (0x6e ^ 0x29);
        indexTable[78] = (0x7f ^ 0x37);
        indexTable[79] = (171 + 199 - 168 + 43) ^ (148 + 56 - 79 + 63);
        indexTable[80] = 0x20 ^ 0x65 ^ (0x41 ^ 0x4e);
        indexTable[81] = (0x29 ^ 0x49) ^ (0x74 ^ 0x5f);
        indexTable[82] = (0x6b ^ 0x23) + (0x7e ^ 0x61) - (0x41 ^ 0xd) + (0x11 ^ 0x74);
        indexTable[83] = (89 + 186 - 85 + 6) ^ (133 + 116 - 182 + 102);
        indexTable[84] = (0xb6 ^ 0x99) + (0xe0 ^ 0x81) - (0x31 ^ 5) + (0xba ^ 0x95);
        indexTable[85] = 0xba ^ 0x86 ^ (0x15 ^ 0x59);
        indexTable[86] = 0x18 ^ 0x69;
        indexTable[87] = 0x4a ^ 6;
        indexTable[88] = (0x32 ^ 0x52) ^ (0x12 ^ 0x3f);
        indexTable[89] = 0x4c ^ 1 ^ "   ".length();
        indexTable[90] = (160 + 109 - 91 + 38) ^ (97 + 119 - 67 + 2);
        indexTable[91] = (190 + 150 - 169 + 70) ^ (64 + 153 - 182 + 126);
        indexTable[92] = (0x36 ^ 0x67);
        indexTable[93] = (0x45 ^ 0x17);
        indexTable[94] = 0x3e ^ 0x6d;
        indexTable[95] = (0x20 ^ 0x49) ^ (0xab ^ 0x96);
        indexTable[96] = 0x9b ^ 0xa8 ^ (0x10 ^ 0x44);
        indexTable[97] = (0xfb ^ 0x97);
        // Entries built with a unary minus, such as this one and those at 159 and 163, are
        // negative and are used only inside the arithmetic of initOffsetTable.
        indexTable[98] = -" ".length();
        indexTable[99] = 0x14 ^ 0x41;
        indexTable[100] = (0x5e ^ 0x70) ^ (0xe0 ^ 0x98);
        indexTable[101] = 0x5d ^ 0xa;
        indexTable[102] = 0x7c ^ 0x24;
        indexTable[103] = ((0x57 ^ 0x79) + (0x6c ^ 0x2f)) - ("   ".length() - (5 ^ 0x37));
        indexTable[104] = ((0x40 ^ 0x5a) + (0x1f ^ 0x37)) - ("  ".length() - (0xc4 ^ 0x93));
        indexTable[105] = (68 + 5 - 12 + 66) ^ (0xe5 ^ 0xc3);
        indexTable[106] = 0x76 ^ 0x70 ^ (0xd5 ^ 0x89);
        indexTable[107] = 0xf9 ^ 0xa5;
        indexTable[108] = (168 + 66 - 165 + 184) ^ (157 + 159 - 191 + 35);
        indexTable[109] = (0x73 ^ 6);
        indexTable[110] = 44 + 186 - 200 + 214;
        indexTable[111] = (0x10 ^ 0x69) + (0x7e ^ 0x68) - (0x1b ^ 0x66) + (131 + 73 - 79 + 21);
        indexTable[112] = 0x4b ^ 0x7d ^ (0x59 ^ 0x30);
        indexTable[113] = (0x44 ^ 0x17) ^ (0xf2 ^ 0xc1);
        indexTable[114] = (0x6d ^ 0xc);
        indexTable[115] = 0x48 ^ 0x2a;
        indexTable[116] = 15 + 35 - -94 + 4;
        indexTable[117] = 93 + 20 - 42 + 74;
        indexTable[118] = 5 ^ 0x66;
        indexTable[119] = (0xa3 ^ 0xc7);
        indexTable[120] = (0xb ^ 0x57) ^ (0x7c ^ 0x45);
        indexTable[121] = 125 + 37 - 87 + 72;
        indexTable[122] = 64 + 185 - 71 + 9;
        indexTable[123] = 0x27 ^ 0x7d ^ (0x5b ^ 0x67);
        indexTable[124] = 0xf2 ^ 0x9a;
        indexTable[125] = 0x22 ^ 0x49 ^ "  ".length();
        indexTable[126] = 0x41 ^ 0x64 ^ (0xe3 ^ 0xac);
        indexTable[127] = (0x3d ^ 0x10) ^ (0xfb ^ 0xbd);
        indexTable[128] = (0xa ^ 0x64);
        indexTable[129] = (0xe0 ^ 0x92);
        indexTable[130] = 6 ^ 0x75;
        indexTable[131] = (0xf ^ 0x7b);
        indexTable[132] = (0x3f ^ 0x49);
        indexTable[133] = (47 + 12 - -119 + 40) ^ (56 + 67 - 116 + 166);
        indexTable[134] = (10 + 155 - 62 + 118) ^ (23 + 2 - -123 + 17);
        indexTable[135] = (0xf4 ^ 0x8d);
        indexTable[136] = (196 + 210 - 220 + 42) ^ (70 + 138 - 159 + 109);
        indexTable[137] = (0xeb ^ 0x90);
        indexTable[138] = (0xe7 ^ 0x9b);
        indexTable[139] = (0xc ^ 0x53) ^ (0xae ^ 0x8c);
        indexTable[140] = (0xf0 ^ 0x8e);
        indexTable[141] = 131 + 19 - 113 + 98;
        indexTable[142] = (0x1b ^ 0x5f) + (2 + 104 - 94 + 137) - (52 + 17 - 59 + 125) + (0x67 ^ 0x2d);
        indexTable[143] = 95 + 21 - 61 + 72;
        indexTable[144] = 2 + 123 - 4 + 8;
        indexTable[145] = (0x46 ^ 0xb) + (22 + 20 - -15 + 72) - (0x74 ^ 0x39) + " ".length();
        indexTable[146] = 80 + 18 - 47 + 123;
        indexTable[147] = ((0x39 ^ 0x5f) + (0x1b ^ 1)) - -(0x1f ^ 0xc) + (0x61 ^ 0x76);
        indexTable[148] = (67 + 126 - 137 + 81) + ((0x6f ^ 0x4c) - (49 + 79 - 18 + 41)) + (93 + 116 - 198 + 140);
        indexTable[149] = 179 + 158 - 324 + 182;
        indexTable[150] = (0xf6 ^ 0x86) + (0xe1 ^ 0x90) - (0x36 ^ 0x71) + (0xb5 ^ 0xbc);
        indexTable[151] = (0x5b ^ 0x16) + (0x38 ^ 6) - (6 ^ 0x63) + (0x4d ^ 0x2e);
        indexTable[152] = (128 + 43 - 154 + 118) + ((0xb1 ^ 0xa5) - (0xed ^ 0xc6)) + (0x5d ^ 0x68);
        indexTable[153] = ((0x90 ^ 0x82) + (0x18 ^ 0x63)) - -(0xb6 ^ 0xa9) + (0x8d ^ 0x85);
        indexTable[154] = (0x39 ^ 0x3e) + (98 + 46 - 36 + 27) - (0x13 ^ 0x3b) + (0x70 ^ 0x47);
        indexTable[155] = (0xb5 ^ 0xab) + (0xae ^ 0x80) - -(0xcf ^ 0xa2) + " ".length();
        indexTable[156] = (0xc ^ 0x67) + (69 + 36 - 4 + 56) - (156 + 170 - 170 + 33) + (0xf5 ^ 0xa9);
        indexTable[157] = (140 + 211 - 135 + 0);
        indexTable[158] = (0x5e ^ 0x64) + (0x48 ^ 0x7d) - -(0x8d ^ 0xa0) + "  ".length();
        indexTable[159] = -(0xfe ^ 0xbc ^ (0x78 ^ 0x26));
        indexTable[160] = (104 + 0 - 58 + 108) + ((0x9d ^ 0x99) - (82 + 107 - 72 + 27)) + (90 + 37 - 63 + 84);
        indexTable[161] = ((138 + 71 - 75 + 13) + (0x68 ^ 0x57)) - ((0xf7 ^ 0xbd) - (0x12 ^ 0x48));
        indexTable[162] = (74 + 39 - 110 + 125) + ((0xd0 ^ 0xc6) - (0x71 ^ 0x62)) + (0x9f ^ 0x89);
        indexTable[163] = -(0x68 ^ 2);
        // This last entry sizes encodedStrings, so it must exceed every slot number assigned in
        // initEncodedStrings.
        indexTable[164] = (0x59 ^ 0x5e) + (0x2b ^ 0x2f) - -(0xe ^ 0x69) + (0x37 ^ 0x26);
    }

}
