/*
 * Defines a silverfish entity for the 1.8 R3 server that spawns with the given speed, health and
 * damage and hunts players. A static block fills three tables in a fixed order: integer constants,
 * then decoded strings, then setting values built from both. The constructor reads the setting
 * values as goal priorities and as true/false flags (non-zero means true) for the movement and
 * targeting goals it registers. The spawn method builds the entity, applies its attributes and
 * adds it to the Bukkit location's world.
 */
package com.privinex.hbedwars.version.V1_8_R3;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.EntitySilverfish;
import net.minecraft.server.v1_8_R3.GenericAttributes;
import net.minecraft.server.v1_8_R3.PathfinderGoalFloat;
import net.minecraft.server.v1_8_R3.PathfinderGoalHurtByTarget;
import net.minecraft.server.v1_8_R3.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_8_R3.PathfinderGoalMeleeAttack;
import net.minecraft.server.v1_8_R3.PathfinderGoalMoveThroughVillage;
import net.minecraft.server.v1_8_R3.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_8_R3.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_8_R3.PathfinderGoalRandomLookaround;
import net.minecraft.server.v1_8_R3.PathfinderGoalRandomStroll;
import net.minecraft.server.v1_8_R3.World;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class Silverfish extends EntitySilverfish {

    /**
     * Decoded strings: two of their lengths become setting values, and one more slot is read in
     * spawn.
     */
    private static String[] lookupStrings;
    /**
     * Goal priorities and flags read by the constructor and spawn, each indexed through
     * intConstants.
     */
    private static int[] settingValues;
    /**
     * Index and parameter table; every other table is indexed through it, so it must be filled
     * first.
     */
    private static int[] intConstants;

    static {
        // intConstants must come first because the two later initializers index through it, and
        // lookupStrings must precede settingValues because some setting values are string lengths.
        initIntConstants();
        initLookupStrings();
        initSettingValues();
    }

    /**
     * Builds the entity against the server world behind the Bukkit location, sets position and
     * attributes, then registers it and returns its Bukkit wrapper.
     */
    public static LivingEntity spawn(Location location, double speed, double health, double damage) {
        WorldServer nmsWorld = ((CraftWorld) location.getWorld()).getHandle();
        Silverfish silverfish = new Silverfish(nmsWorld);
        silverfish.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        // Max health is raised before setHealth because the server clamps current health to the
        // max-health attribute, so a health above the default max would otherwise be cut down.
        silverfish.getAttributeInstance(GenericAttributes.maxHealth).setValue(health);
        silverfish.setHealth((float) health);
        silverfish.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(speed);
        silverfish.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(damage);
        ((CraftLivingEntity) silverfish.getBukkitEntity()).setRemoveWhenFarAway(settingValues[intConstants[0]] != 0);
        // Spawning with the CUSTOM reason fires a CreatureSpawnEvent, which other listeners can
        // cancel.
        nmsWorld.addEntity(silverfish, CreatureSpawnEvent.SpawnReason.CUSTOM);
        lookupStrings[intConstants[3]].length();
        return (LivingEntity) silverfish.getBukkitEntity();
    }

    /**
     * Base64-decodes the input as UTF-8 text, then XORs each character with a key character; the
     * key position advances once per character and wraps by the key length, so with key "ab" the
     * characters use a, b, a, b in turn.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] xorKey = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] charArray = encoded.toCharArray();
        int length = charArray.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char character = charArray[i];
            output.append((char)(character ^ xorKey[keyIndex % xorKey.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-"  ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(output);
    }

    /**
     * Hashes the key with MessageDigest and uses the whole digest as the secret key, then
     * Base64-decodes and runs the cipher over the input. Any exception is printed and null
     * returned, and a null here makes the later length() reads in initSettingValues throw during
     * class initialization.
     */
    private static String decryptAes(String encoded, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exc) {
            exc.printStackTrace();
            return null;
        }
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Each entry is a compile-time arithmetic expression; entries 1 to 3 are plain literals.
     */
    private static void initIntConstants() {
        intConstants = new int[28];
        intConstants[0] = (194 + 52 - 41 + 7 ^ 37 + 8 - -42 + 51) & (144 + 126 - 55 + 3 ^ 106 + 60 - 112 + 78 ^ -1);
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 58 ^ 62;
        intConstants[5] = 128 ^ 133;
        intConstants[6] = 162 ^ 164;
        intConstants[7] = 78 + 101 - 97 + 50 ^ 128 + 1 - 89 + 91;
        intConstants[8] = 115 ^ 125;
        intConstants[9] = 165 + 111 - 240 + 134 ^ 24 + 69 - -27 + 17;
        intConstants[10] = -(29 + 87 - 20 + 42);
        intConstants[11] = (70 ^ 73) + (132 ^ 175) - (111 ^ 116) + (72 ^ 47);
        intConstants[12] = 12 ^ 98 ^ 3 ^ 20;
        intConstants[13] = 8 + 170 - 90 + 96 + (148 + 117 - 103 + 6) - (~21185 & 21495) + (17 + 40 - 49 + 196);
        intConstants[14] = 121 + 48 - 156 + 114;
        intConstants[15] = 38 ^ 2 ^ 32 ^ 17;
        intConstants[16] = 98 ^ 41 ^ 95 ^ 108;
        intConstants[17] = 84 ^ 31 ^ 31 ^ 112;
        intConstants[18] = 31 ^ 71;
        intConstants[19] = 111 ^ 125 ^ 21 ^ 76;
        intConstants[20] = 252 ^ 177;
        intConstants[21] = 18 + 12 - -37 + 76;
        intConstants[22] = (97 ^ 3) + (164 ^ 160) - (64 ^ 94) + (27 ^ 91);
        intConstants[23] = 12 ^ 70;
        intConstants[24] = 88 ^ 50 ^ 151 ^ 166;
        intConstants[25] = (120 ^ 62) + (249 ^ 131) - (19 ^ 79) + (3 ^ 57);
        intConstants[26] = (83 ^ 32) + (23 ^ 56) - (10 + 67 - 4 + 68) + (92 ^ 46);
        intConstants[27] = 141 ^ 133;
    }

    /**
     * Works like decryptAes except that Arrays.copyOf cuts or zero-pads the digest to
     * intConstants[27] bytes before building the DES key.
     */
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[27]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exc) {
            exc.printStackTrace();
            return null;
        }
    }

    /**
     * The array size comes from intConstants[4], and only slots 0 to 3 are filled.
     */
    private static void initLookupStrings() {
        lookupStrings = new String[intConstants[4]];
        lookupStrings[intConstants[0]] = decodeXor("", "");
        lookupStrings[intConstants[1]] = decryptAes("", "");
        lookupStrings[intConstants[2]] = decryptAes("", "");
        lookupStrings[intConstants[3]] = decryptDes("", "");
    }

    private static void initSettingValues() {
        settingValues = new int[intConstants[7]];
        // Mixes several constants with the length of the first decoded string, so this value
        // depends on decodeXor having succeeded; the constructor uses it both as a priority and as
        // a flag.
        settingValues[intConstants[0]] = (intConstants[8] + intConstants[9] - intConstants[10] + intConstants[5] ^ intConstants[11] + intConstants[12] - intConstants[13] + intConstants[14]) & (intConstants[15] ^ intConstants[7] ^ (intConstants[12] ^ intConstants[9]) ^ -lookupStrings[intConstants[0]].length());
        // Slots 1 and 6 take their values from the lengths of decoded strings.
        settingValues[intConstants[1]] = lookupStrings[intConstants[1]].length();
        settingValues[intConstants[2]] = intConstants[1] ^ intConstants[16] ^ (intConstants[17] ^ intConstants[18]);
        settingValues[intConstants[3]] = intConstants[19] ^ intConstants[20];
        settingValues[intConstants[4]] = intConstants[21] ^ intConstants[22];
        settingValues[intConstants[5]] = intConstants[23] ^ intConstants[24] ^ (intConstants[25] ^ intConstants[26]);
        settingValues[intConstants[6]] = lookupStrings[intConstants[2]].length();
    }

    /**
     * Registers goals with goalSelector.a(priority, goal), where the server runs lower priorities
     * first when goals compete.
     */
    public Silverfish(World world) {
        super(world);
        this.goalSelector.a(settingValues[intConstants[0]], new PathfinderGoalFloat(this));
        // The 1.0 multiplier moves the entity at its own movement-speed attribute, so the speed
        // given to spawn controls the chase.
        this.goalSelector.a(settingValues[intConstants[1]], new PathfinderGoalMeleeAttack(this, 1.0, settingValues[intConstants[0]] != 0));
        this.goalSelector.a(settingValues[intConstants[2]], new PathfinderGoalMoveTowardsRestriction(this, 1.0));
        this.goalSelector.a(settingValues[intConstants[3]], new PathfinderGoalMoveThroughVillage(this, 1.0, settingValues[intConstants[0]] != 0));
        this.goalSelector.a(settingValues[intConstants[4]], new PathfinderGoalRandomStroll(this, 1.0));
        // This goal and the random look-around share slot 5's priority, so neither outranks the
        // other. Humans are watched within 8 blocks.
        this.goalSelector.a(settingValues[intConstants[5]], new PathfinderGoalLookAtPlayer(this, EntityHuman.class, 8.0f));
        this.goalSelector.a(settingValues[intConstants[5]], new PathfinderGoalRandomLookaround(this));
        // The class array's length is setting slot 0.
        this.targetSelector.a(settingValues[intConstants[6]], new PathfinderGoalHurtByTarget(this, settingValues[intConstants[6]] != 0, new Class[settingValues[intConstants[0]]]));
        // Makes any nearby player a target, with slot 6's value as the goal's flag.
        this.targetSelector.a(settingValues[intConstants[1]], new PathfinderGoalNearestAttackableTarget<EntityPlayer>(this, EntityPlayer.class, settingValues[intConstants[6]] != 0));
    }
}
