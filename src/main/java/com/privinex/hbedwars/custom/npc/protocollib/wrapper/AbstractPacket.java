/*
 * Wraps a ProtocolLib PacketContainer so it can be sent to one player, broadcast to all players,
 * or fed to the server as if a player had sent it. The constructor rejects a null handle or one
 * whose type differs from the expected type. A static initializer builds four tables in a fixed
 * order: constants, then encodedStrings, then indexTable, then decodedStrings. Each stage reads
 * the tables built before it. Exception messages are looked up as
 * decodedStrings[indexTable[constants[k]]].
 */
package com.privinex.hbedwars.custom.npc.protocollib.wrapper;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.google.common.base.Objects;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

public abstract class AbstractPacket {

    /**
     * Five exception messages for the constructor and the send and receive methods, filled last by
     * initDecodedStrings.
     */
    private static String[] decodedStrings;
    /**
     * First-stage strings, 28 slots (constants[10] is 0x2e ^ 0x32 = 28). They serve as algorithm
     * names, keys and payloads for the second stage, and some of their lengths become indexTable
     * entries.
     */
    private static String[] encodedStrings;
    /**
     * Seven entries (constants[7] = 7). They give the decodedStrings slot for each message, the
     * key length and the cipher opmode used by the second-stage decrypters.
     */
    private static int[] indexTable;
    /**
     * Built before anything else, because every other table and lookup is indexed through it.
     */
    private static int[] constants;

    static {
        // The order is required: encodedStrings slots are chosen through constants, indexTable
        // reads encodedStrings lengths, and initDecodedStrings needs all three. A null left in a
        // slot whose length is read later makes the class fail to initialize with a
        // NullPointerException.
        initConstants();
        initEncodedStrings();
        initIndexTable();
        initDecodedStrings();
    }

    /**
     * Set only after both constructor checks pass; subclasses read and change the packet through
     * this field.
     */
    protected PacketContainer handle;

    /**
     * Constructs a new strongly typed wrapper for the given packet.
     *
     * @param handle       - handle to the raw packet data.
     * @param type         - the packet type.
     */
    protected AbstractPacket(final PacketContainer handle, final PacketType type) {
        // Make sure we're given a valid packet
        if (isNullFlag(handle)) {
            // Uses message slot indexTable[0], which initIndexTable sets to 0.
            throw new IllegalArgumentException(decodedStrings[indexTable[constants[1]]]);
        }
        // Objects.equal compares the types null-safely. A mismatch gives 0, isZeroFlag(0) is true,
        // and the constructor throws with a message built from the raw handle, the decoded text in
        // slot indexTable[1], and the expected type.
        if (isZeroFlag(Objects.equal(handle.getType(), type) ? 1 : 0)) {
            throw new IllegalArgumentException(handle.getHandle()
                    + decodedStrings[indexTable[constants[0]]] + type);
        }

        this.handle = handle;
    }

    // Decrypts a Base64 DES payload whose key is derived from a digest of the salt.
    private static String decryptDesString(final String value, final String salt) {
        try {
            // The key is the salt's UTF-8 digest, cut or zero-padded by Arrays.copyOf to
            // constants[8] bytes; 2 ^ 0x5f ^ (0x4b ^ 0x1e) works out to 8.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance("").digest(salt.getBytes(StandardCharsets.UTF_8)),
                    constants[8]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The value is Base64-decoded before decryption, and the plaintext bytes are read back
            // as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            // Any failure, such as an unknown algorithm name, bad Base64 or bad padding, is
            // printed and gives null, which ends up stored in the caller's table slot.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Returns left < right through a flag: constants[0] is 1 (odd, so true) and constants[1] is 0
     * (even, so false), and only the low bit is tested.
     */
    private static boolean isLessThanInt(final int left, final int right) {
        int flag;
        if (isLessThan(left, right)) {
            flag = constants[0];
            "".length();
            if ("   ".length() < "  ".length()) {
                return ("  ".length() & ~"  ".length() & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    // Decrypts a Base64 payload with a key made from the full digest of the given key text.
    private static String decryptWithKey(final String value, final String key) {
        try {
            // Unlike decryptDesString, the whole digest is used as key bytes, so the key length
            // equals the digest length.
            final SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            // On failure, prints the stack trace and returns null, as decryptDesString does.
            ex.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String xorDecode(String encoded, final String key) {
        // The XOR is applied to UTF-8 characters after Base64 decoding, not to raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder key_index = new StringBuilder();
        final char[] array = key.toCharArray();
        // The key position starts at constants[1], which is 0.
        int n = constants[1];
        final char[] charArray = encoded.toCharArray();
        final int length = charArray.length;
        int i = constants[1];
        while (isLessThan(i, length)) {
            final char value = charArray[i];
            // The key repeats through n % array.length. For example, with a 3-character key, input
            // position 4 uses key character 1. An empty key with non-empty input throws
            // ArithmeticException here.
            key_index.append((char) (value ^ array[n % array.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (null != null) {
                return null;
            }
        }
        // Empty decoded input skips the loop and gives an empty string.
        return String.valueOf(key_index);
    }

    /**
     * Retrieve a handle to the raw packet data.
     *
     * @return The raw packet data.
     */
    public PacketContainer getHandle() {
        // Returns the field itself, so changes made through the returned container affect this
        // wrapper.
        return this.handle;
    }

    /**
     * Broadcasts the specified packet to every connected player.
     */
    public void broadcastPacket() {
        // ProtocolLib sends the packet to every player online at the time of the call.
        ProtocolLibrary.getProtocolManager().broadcastServerPacket(this.getHandle());
    }

    /**
     * Sends the current packet to the given receiver.
     *
     * @param receiver - the receiver.
     * @throws RuntimeException If the packet cannot be sent.
     */
    public void sendPacket(final Player receiver) {
        try {
            ProtocolLibrary.getProtocolManager().sendServerPacket(receiver, this.getHandle());
        } catch (final InvocationTargetException ex) {
            // The checked InvocationTargetException from ProtocolLib is wrapped in an unchecked
            // exception, using message slot indexTable[2].
            throw new RuntimeException(decodedStrings[indexTable[constants[3]]], ex);
        }
        encodedStrings[constants[9]].length();
        "".length();
        if (isZero(constants[8] ^ constants[10] ^ (constants[11] ^ constants[12]))) {
            return;
        }
    }

    /**
     * Deprecated variant of receivePacket. It makes the same ProtocolLib call and differs only in
     * the message slot it reports, indexTable[3].
     */
    @Deprecated
    public void recievePacket(final Player receiver) {
        try {
            // ProtocolLib has the server process the packet as though it came from the receiver.
            // Every exception is caught and wrapped, not only checked ones.
            ProtocolLibrary.getProtocolManager().recieveClientPacket(receiver, this.getHandle());
        } catch (final Exception ex) {
            throw new RuntimeException(decodedStrings[indexTable[constants[4]]], ex);
        }
        encodedStrings[constants[48]].length();
        "".length();
        if (isLessThanOrEqual(constants[49] ^ constants[50] ^ (constants[51] ^ constants[52]),
                encodedStrings[constants[25]].length())) {
            return;
        }
    }

    public void receivePacket(final Player receiver) {
        try {
            ProtocolLibrary.getProtocolManager().recieveClientPacket(receiver, this.getHandle());
        } catch (final Exception ex) {
            // constants[5] is 0x68 ^ 0x6f ^ 3 = 4, and indexTable[4] is also 4, so this message
            // comes from decodedStrings[4].
            throw new RuntimeException(decodedStrings[indexTable[constants[5]]], ex);
        }
        encodedStrings[constants[2]].length();
        "".length();
        if (isGreaterThan(encodedStrings[constants[7]].length(), encodedStrings[constants[8]].length())) {
            return;
        }
    }

    private static boolean isNonZero(final int a) {
        return a != 0;
    }

    /**
     * True exactly when value is 0, using the same low-bit flag scheme as isLessThanInt.
     */
    private static boolean isZeroFlag(final int value) {
        int flag;
        if (isZero(value)) {
            flag = constants[0];
            "".length();
            if (((0x30 ^ 0x17) & ~(0x27 ^ 0)) >= (0xb2 ^ 0xb6)) {
                return ((0x1e ^ 0x49) & ~(0x31 ^ 0x66) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isLessThan(final int left, final int right) {
        return left < right;
    }

    /**
     * True exactly when value is null; the constructor uses it for the handle check.
     */
    private static boolean isNullFlag(final Object value) {
        int flag;
        if (isNull(value)) {
            flag = constants[0];
            "".length();
            if ("  ".length() < 0) {
                return ((0x37 ^ 0x29) & ~(0x88 ^ 0x96) & 1) != 0;
            }
        } else {
            flag = constants[1];
        }
        return (flag & 1) != 0;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean isGreaterThan(final int left, final int right) {
        return left > right;
    }

    private static boolean isZero(final int a) {
        return a == 0;
    }

    private static boolean isLessThanOrEqual(final int left, final int right) {
        return left <= right;
    }

    private static boolean isNegative(final int a) {
        return a < 0;
    }

    // Fills the table of integer constants used as indices and parameters in this class.
    private static void initConstants() {
        // Slots 0 to 52; constants[52] is the highest index read.
        constants = new int[53];
        // constants[0] = 1, the flag value read as true by the helper predicates.
        constants[0] = " ".length();
        // Worked value: 240 ^ 147 = 99 on the left, and the right side is 0x63 ^ -1 = ~99, so 99 &
        // ~99 = 0.
        constants[1] = (78 + 105 - 76 + 133 ^ 107 + 142 - 208 + 106) & (0xcf ^ 0x9a ^ (0xba ^ 0x8c) ^ -" ".length());
        constants[2] = 94 + 120 - 202 + 177 ^ 178 + 152 - 317 + 174;
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        // 0x68 ^ 0x6f = 7, and 7 ^ 3 = 4.
        constants[5] = 0x68 ^ 0x6f ^ "   ".length();
        constants[6] = 0x6c ^ 0x3d ^ (0x5f ^ 0xb);
        constants[7] = 0x98 ^ 0xbe ^ (0x7a ^ 0x5b);
        constants[8] = 2 ^ 0x5f ^ (0x4b ^ 0x1e);
        constants[9] = 0x8d ^ 0x84;
        constants[10] = 0x2e ^ 0x32;
        constants[11] = 21 + 40 - 29 + 102;
        constants[12] = 95 + 82 - 153 + 127;
        constants[13] = 0x2f ^ 1;
        constants[14] = 0x6e ^ 3;
        constants[15] = 0xdb ^ 0x98 ^ (0x8f ^ 0x93);
        constants[16] = -" ".length();
        constants[17] = 0x5c ^ 0x31 ^ (0xd8 ^ 0xbf);
        constants[18] = 0x36 ^ 0x3d;
        constants[19] = 0xe4 ^ 0xa7 ^ (0xcc ^ 0x83);
        constants[20] = 20 + 6 - -116 + 70 ^ 79 + 60 - 95 + 116;
        constants[21] = 0x70 ^ 0x40;
        constants[22] = 136 + 81 - 182 + 118;
        constants[23] = 99 + 111 - 143 + 70;
        constants[24] = 0xef ^ 0xa8 ^ (0x94 ^ 0x9c);
        constants[25] = 0x18 ^ 3;
        constants[26] = 0x7d ^ 0x20;
        constants[27] = 21 + 25 - 2 + 87;
        constants[28] = 237 + 66 - 129 + 79 ^ 34 + 1 - -23 + 133;
        constants[29] = 0xc ^ 0x54;
        constants[30] = 96 + 106 - 162 + 130;
        constants[31] = 166 + 56 - 204 + 163;
        constants[32] = 0x87 ^ 0xb5;
        constants[33] = 5 ^ 0x70;
        constants[34] = 0xc7 ^ 0xb4 ^ (0xf8 ^ 0xc3);
        constants[35] = 0xce ^ 0x96 ^ (0x73 ^ 0x26);
        constants[36] = 0xdb ^ 0xbc ^ (0xd2 ^ 0xbb);
        constants[37] = 0xce ^ 0xa7 ^ (0x56 ^ 0x30);
        constants[38] = 0x2c ^ 0x3c;
        constants[39] = 0xcc ^ 0xb7 ^ (6 ^ 0x6c);
        constants[40] = 0x87 ^ 0x95;
        constants[41] = 0xac ^ 0xa7 ^ (0xa9 ^ 0xb1);
        constants[42] = 0x3f ^ 0x47 ^ (0xd5 ^ 0xb9);
        constants[43] = 0xa4 ^ 0xb1;
        constants[44] = 0x73 ^ 0x65;
        constants[45] = 0xac ^ 0xbb;
        constants[46] = 0x40 ^ 0x58;
        constants[47] = 0xf5 ^ 0xc4 ^ (0x64 ^ 0x4c);
        constants[48] = 0xb2 ^ 0xa8;
        constants[49] = 0xd7 ^ 0x94 ^ (0x44 ^ 0x64);
        constants[50] = 0x3e ^ 0x70 ^ (0xcc ^ 0x9f);
        constants[51] = 11 + 201 - 189 + 180 + (0x3d ^ 4) - (0x5a ^ 6) + (0xa4 ^ 0x92);
        constants[52] = 120 + 18 - 44 + 48 + (0x60 ^ 2) - (194 + 143 - 316 + 195) + (57 + 33 - 53 + 103);
    }

    // Decodes the first stage of strings, which also supplies the algorithm names for the second stage.
    private static void initEncodedStrings() {
        // Depends on constants only. Slots 0 to 6 are later read as algorithm names by
        // decryptDesKeyed and decryptCipherString, slots 11, 17 and 19 as lengths, and slots 22 to
        // 27 as payloads and keys.
        encodedStrings = new String[constants[10]];
        encodedStrings[constants[1]] = xorDecode("", "");
        encodedStrings[constants[0]] = xorDecode("", "");
        encodedStrings[constants[3]] = decryptDesString("", "");
        encodedStrings[constants[4]] = decryptDesString("", "");
        encodedStrings[constants[5]] = xorDecode("", "");
        encodedStrings[constants[6]] = xorDecode("", "");
        encodedStrings[constants[2]] = decryptDesString("", "");
        encodedStrings[constants[7]] = xorDecode("", "");
        encodedStrings[constants[8]] = decryptDesString("", "");
        encodedStrings[constants[9]] = decryptDesString("", "");
        encodedStrings[constants[17]] = decryptDesString("", "");
        encodedStrings[constants[18]] = decryptWithKey("", "");
        encodedStrings[constants[19]] = decryptDesString("", "");
        encodedStrings[constants[35]] = decryptWithKey("", "");
        encodedStrings[constants[36]] = decryptWithKey("", "");
        encodedStrings[constants[37]] = decryptWithKey("", "");
        encodedStrings[constants[38]] = xorDecode("", "");
        encodedStrings[constants[39]] = xorDecode("", "");
        encodedStrings[constants[40]] = xorDecode("", "");
        encodedStrings[constants[41]] = decryptWithKey("", "");
        encodedStrings[constants[42]] = xorDecode("", "");
        encodedStrings[constants[43]] = decryptDesString("", "");
        encodedStrings[constants[44]] = decryptDesString("", "");
        encodedStrings[constants[45]] = xorDecode("", "");
        encodedStrings[constants[46]] = decryptDesString("", "");
        encodedStrings[constants[47]] = decryptDesString("", "");
        encodedStrings[constants[48]] = decryptWithKey("", "");
        encodedStrings[constants[25]] = xorDecode("", "");
    }

    /**
     * The digest name comes from encodedStrings[0], the key is cut to indexTable[6] = 8 bytes, the
     * key algorithm comes from slot 1 and the cipher from slot 2. These slots must hold valid
     * names, or the method prints the error and returns null.
     */
    private static String decryptDesKeyed(final String value, final String salt) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(
                    MessageDigest.getInstance(encodedStrings[constants[1]]).digest(salt.getBytes(StandardCharsets.UTF_8)),
                    indexTable[constants[2]]), encodedStrings[constants[0]]);
            final Cipher cipher = Cipher.getInstance(encodedStrings[constants[3]]);
            // The opmode is indexTable[2], the length of encodedStrings[11], set in
            // initIndexTable.
            cipher.init(indexTable[constants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as decryptDesKeyed, but the names come from encodedStrings slots 3, 4 and 5, and
     * the full digest is the key.
     */
    private static String decryptCipherString(final String value, final String secret) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance(encodedStrings[constants[4]]).digest(secret.getBytes(StandardCharsets.UTF_8)),
                    encodedStrings[constants[5]]);
            final Cipher cipher = Cipher.getInstance(encodedStrings[constants[6]]);
            cipher.init(indexTable[constants[3]], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Must run after initEncodedStrings, because three entries are string lengths and would throw
     * on a null slot.
     */
    private static void initIndexTable() {
        indexTable = new int[constants[7]];
        // Worked value: 28 ^ 46 = 0x32, and 0x6d ^ 0x5f ^ -1 = ~0x32, so the result is 0. This
        // makes the first message slot 0.
        indexTable[constants[1]] = (constants[10] ^ constants[13]) & (constants[14] ^ constants[15] ^ constants[16]);
        indexTable[constants[0]] = encodedStrings[constants[17]].length();
        indexTable[constants[3]] = encodedStrings[constants[18]].length();
        indexTable[constants[4]] = encodedStrings[constants[19]].length();
        // Worked value: 116 + 48 - 153 + 137 = 148 and 79 + 27 - 93 + 131 = 144, and 148 ^ 144 =
        // 4.
        indexTable[constants[5]] = constants[20] + constants[21] - constants[22] + constants[23]
                ^ constants[24] + constants[25] - constants[26] + constants[27];
        // Gives 26 ^ 31 = 5, the size of decodedStrings.
        indexTable[constants[6]] = constants[28] ^ constants[29] ^ (constants[30] ^ constants[31]);
        // Gives 0x35 ^ 0x3d = 8, the key length used by decryptDesKeyed.
        indexTable[constants[2]] = constants[32] ^ constants[7] ^ (constants[33] ^ constants[34]);
    }

    // Decodes the messages used by the constructor and the packet methods.
    private static void initDecodedStrings() {
        // Fills slots indexTable[0] to indexTable[4]. Slots 0 and 4 are fixed, and the other three
        // depend on encodedStrings lengths.
        decodedStrings = new String[indexTable[constants[6]]];
        decodedStrings[indexTable[constants[1]]] = decryptDesKeyed(encodedStrings[constants[38]], encodedStrings[constants[39]]);
        decodedStrings[indexTable[constants[0]]] = xorDecodeChecked(encodedStrings[constants[40]], encodedStrings[constants[41]]);
        decodedStrings[indexTable[constants[3]]] = decryptDesKeyed(encodedStrings[constants[42]], encodedStrings[constants[43]]);
        decodedStrings[indexTable[constants[4]]] = decryptCipherString(encodedStrings[constants[44]], encodedStrings[constants[45]]);
        decodedStrings[indexTable[constants[5]]] = xorDecodeChecked(encodedStrings[constants[46]], encodedStrings[constants[47]]);
    }

    /**
     * Same repeating-key XOR as xorDecode, but both counters start at indexTable[0] = 0 and the
     * loop test goes through isLessThanInt.
     */
    private static String xorDecodeChecked(String encoded, final String keyword) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder key_index = new StringBuilder();
        final char[] array = keyword.toCharArray();
        int i = indexTable[constants[1]];
        final char[] charArray = encoded.toCharArray();
        final int length = charArray.length;
        int j = indexTable[constants[1]];
        // The loop runs while j < length; isLessThanInt returns the same boolean that the 1/0
        // conversion and isNonZero pass along.
        while (isNonZero(isLessThanInt(j, length) ? 1 : 0)) {
            final char value = charArray[j];
            // The keyword wraps around by i % array.length, so a keyword shorter than the input is
            // reused from its start.
            key_index.append((char) (value ^ array[i % array.length]));
            encodedStrings[constants[35]].length();
            ++i;
            ++j;
            encodedStrings[constants[36]].length();
            "".length();
            if (isNegative(encodedStrings[constants[37]].length())) {
                return null;
            }
        }
        return String.valueOf(key_index);
    }
}
