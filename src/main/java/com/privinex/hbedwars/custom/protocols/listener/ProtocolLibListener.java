/*
 * Registers a ProtocolLib listener for client USE_ENTITY packets. Class initialization fills three
 * static tables in a fixed order: integer constants, then two strings produced by cipher helpers,
 * then packet slots computed from those constants and string lengths. The constructor stores the
 * plugin and the ProtocolLib manager in static fields, and start later reads them to build the
 * adapter.
 */
package com.privinex.hbedwars.custom.protocols.listener;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.protocols.ProtocolInterface;
import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import com.comphenix.protocol.events.ListenerPriority;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.entity.Player;

public class ProtocolLibListener implements ProtocolInterface {
    
    /**
     * Holds the length of the packet type array and the index where USE_ENTITY is stored; start
     * reads both.
     */
    private static int[] packetSlots;
    private static String[] strings;
    private static int[] constants;
    /**
     * Static, so each new instance overwrites it and it always names the plugin from the latest
     * constructor call.
     */
    static BedWars plugin;

    /**
     * Shared by all instances; set in the constructor and copied into a local variable in start.
     */
    private static ProtocolManager protocolManager;

    final HashMap<Player, Long> players;

    // Derives the packet type array size and the slot of USE_ENTITY from the decoded strings
    private static void initSlots() {
        packetSlots = new int[constants[2]];
        packetSlots[constants[0]] = strings[constants[0]].length();
        packetSlots[constants[1]] = (constants[3] ^ constants[4] ^ (constants[5] ^ constants[6])) & (constants[7]
                ^ constants[8] ^ (constants[9] ^ constants[10]) ^ -strings[constants[1]].length());
    }

    private static void initStrings() {
        strings = new String[constants[2]];
        strings[constants[0]] = decryptDes("KgDJXOF+Ftg=", "Kwuub");
        strings[constants[1]] = decryptBlowfish("umkgjKKwpN0=", "fZVre");
    }

    @Override
    public void start(BedWars bedWars) {
        ProtocolManager protocolManager = ProtocolLibListener.protocolManager;
        ListenerPriority priority = ListenerPriority.NORMAL;
        // Both the length and the index come from packetSlots, so the index must be below the
        // length or the next line throws ArrayIndexOutOfBoundsException.
        PacketType[] types = new PacketType[packetSlots[constants[0]]];
        types[packetSlots[constants[1]]] = PacketType.Play.Client.USE_ENTITY;
        // The adapter is the class stored as ProtocolLibListener$1 (an anonymous class here would
        // take the same binary name).
        protocolManager.addPacketListener(new ProtocolLibListener$1(this, bedWars, priority, types));
    }

    @Override
    public void stop(BedWars bedWars) {

    }

    public ProtocolLibListener(BedWars bedWars) {
        plugin = bedWars;
        protocolManager = ProtocolLibrary.getProtocolManager();
        players = new HashMap<>();
    }

    static {
        // initStrings and initSlots index into constants, and initSlots also reads the string
        // lengths, so these three calls must stay in this order.
        initConstants();
        initStrings();
        initSlots();
    }

    private static String decryptDes(String s, String s2) {
        try {
            // Arrays.copyOf truncates or zero-pads the MD5 digest of the second argument's UTF-8
            // bytes to constants[11] bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(s2.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // The cipher mode is the int in constants[2], so changing that constant changes the
            // mode passed to init.
            instance.init(constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, such as bad Base64, bad padding or an unknown algorithm, prints the
            // trace and returns null; initSlots would then throw when it calls length().
            ex.printStackTrace();
            return null;
        }
    }

    private static void initConstants() {
        // The array has twelve entries, covering every index from 0 to 11 that this class reads.
        constants = new int[12];
        constants[0] = (0xd3 ^ 0x84 ^ (0x38 ^ 0x30)) & (0x5a ^ 0x5c ^ (0xe4 ^ 0xbd) ^ -" ".length());
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = (0xc5 ^ 0xbc) + (0xdb ^ 0x91) - (0x5b ^ 0xf) + (0x49 ^ 0x59);
        constants[4] = 0x47 ^ 0x79;
        constants[5] = 0xfb ^ 0x8d ^ (0x2a ^ 0x58);
        constants[6] = 0x14 ^ 4 ^ (0x39 ^ 0x68);
        constants[7] = 106 + 169 - 83 + 55;
        constants[8] = 126 + 47 - -16 + 8;
        constants[9] = 73 + 73 - 37 + 23;
        constants[10] = 42 + 15 - -63 + 58;
        constants[11] = 0x36 ^ 0x3e;
    }

    private static String decryptBlowfish(String s, String s2) {
        try {
            // Unlike decryptDes, the key is the whole 16-byte MD5 digest, with no copyOf step.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(constants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
