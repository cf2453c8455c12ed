/*
 * Defines an iron golem for the 1.8 server that drops nothing on death, runs its own goal list,
 * and is placed in a world by the static spawn method. The static initializer fills three tables
 * in a fixed order. First comes constants, then strings, which decrypts three Base64 values with
 * keys and modes taken from constants, then flags, which reads both earlier tables. Every goal
 * priority and boolean in the constructor, and the despawn setting in spawn, is read from flags,
 * so a Golem can only be built once class initialization has finished all three steps.
 */
package com.privinex.hbedwars.version.V1_8_R3;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityIronGolem;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.GenericAttributes;
import net.minecraft.server.v1_8_R3.Navigation;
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

public class Golem extends EntityIronGolem {

    /**
     * Holds goal priorities and booleans; wherever an entry is compared with zero, a nonzero value
     * means true.
     */
    private static int[] flags;
    /**
     * Index and value table read by every other static member, so it must be filled before
     * anything else.
     */
    private static int[] constants;
    /**
     * Holds the decrypted texts; an entry is null when its decryption failed.
     */
    private static String[] strings;

    static {

        // The order is required: initStrings takes its array size and indexes from constants, and
        // initFlags reads both tables.
        initConstants();
        initStrings();
        initFlags();

    }

    // Goal priorities and boolean flags derived from the constant table
    private static void initFlags() {
        flags = new int[constants[0]];
        // Some entries are lengths of decrypted strings, so a null string from a failed decryption
        // throws NullPointerException here and class initialization fails.
        flags[constants[1]] = strings[constants[1]].length();
        flags[constants[2]] = (constants[3] ^ constants[4]) & (constants[5] ^ constants[6] ^ constants[7]);
        flags[constants[5]] = strings[constants[2]].length();
        flags[constants[8]] = constants[9] ^ constants[10];
        flags[constants[11]] = constants[12] ^ constants[13] ^ (constants[14] ^ constants[15]);
        flags[constants[16]] = constants[17] ^ constants[18] ^ (constants[19] ^ constants[17]);
        flags[constants[20]] = constants[21] ^ constants[22] ^ (constants[23] ^ constants[24]);
    }

    // Decrypts a Base64 Blowfish string with the MD5 digest of the key
    private static String decryptBlowfish(final String string, final String s) {
        try {
            // The whole 16-byte MD5 digest of the UTF-8 key text is used directly as the Blowfish
            // key.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            // Only the algorithm name is given, so the provider's default mode and padding apply.
            final Cipher instance = Cipher.getInstance("Blowfish");
            // The cipher mode number comes from the constant table, from the same entry that
            // serves as a string and flag index elsewhere.
            instance.init(constants[5], secretKeySpec);
            // The Base64 input is decoded to ciphertext bytes, and the resulting plaintext bytes
            // are read back as UTF-8.
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            // Any failure, such as bad Base64, wrong padding or a missing algorithm, is printed
            // and turned into a null result instead of an exception.
            ex.printStackTrace();
            return null;
        }
    }

    // Decrypts a Base64 DES string with the first bytes of the key's MD5 digest
    private static String decryptDes(final String string, final String s) {
        try {
            // MD5 yields 16 bytes and Arrays.copyOf keeps the first constants[25] of them; a DES
            // key spec needs at least 8 bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)), constants[25]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(constants[5], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * This empty override replaces the inherited drop logic, so the golem leaves no items when it
     * dies.
     */
    @Override
    protected void dropDeathLoot(final boolean b, final int n) {
    }

    /**
     * The second argument sets the movement speed attribute, not a team count. health sets the
     * maximum health attribute and the current health.
     */
    public static LivingEntity spawn(final Location loc, final double teamAmount, final double health) {

        // Needs a CraftBukkit v1_8_R3 world; any other World implementation fails the cast with
        // ClassCastException.
        final WorldServer world = ((CraftWorld) loc.getWorld()).getHandle();
        final Golem golem = new Golem(world);
        // Position and rotation are set before addEntity, so the golem enters the world at the
        // given spot.
        golem.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
        // Max health is raised before setHealth because setHealth clamps to the current maximum;
        // for example, in the reverse order a health of 100 would be cut down to the default
        // maximum.
        golem.getAttributeInstance(GenericAttributes.maxHealth).setValue(health);
        golem.setHealth((float) health);
        golem.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(teamAmount);
        ((CraftLivingEntity) golem.getBukkitEntity()).setRemoveWhenFarAway(flags[constants[2]] != 0);
        // The CUSTOM reason is the spawn reason reported in the CreatureSpawnEvent fired for this
        // spawn.
        world.addEntity(golem, CreatureSpawnEvent.SpawnReason.CUSTOM);
        strings[constants[5]].length();

        // Callers get the Bukkit wrapper, not the server entity.
        return (LivingEntity) golem.getBukkitEntity();
    }

    private static void initConstants() {
        // Each entry is a plain int expression, and several entries are used only as indexes into
        // constants, strings and flags.
        constants = new int[26];
        constants[0] = 0xde ^ 0x96 ^ (0x2e ^ 0x61);
        constants[1] = (0x6c ^ 0x2a) & ~(0xd ^ 0x4b);
        constants[2] = " ".length();
        constants[3] = 93 + 36 - 73 + 98;
        constants[4] = 97 + 8 - -35 + 37;
        constants[5] = "  ".length();
        constants[6] = 57 + 139 - 30 + 5 ^ 16 + 101 - 69 + 82;
        constants[7] = -" ".length();
        constants[8] = "   ".length();
        constants[9] = 0x67 ^ 0x10;
        constants[10] = 0xb5 ^ 0xc7;
        constants[11] = 4 + 19 - -28 + 89 ^ 97 + 107 - 142 + 74;
        constants[12] = 0x8c ^ 0xb2;
        constants[13] = 0x45 ^ 0x29;
        constants[14] = 0x27 ^ 0x14;
        constants[15] = 2 ^ 0x5e ^ (0x74 ^ 0x4f);
        constants[16] = 0x2d ^ 0x28 ^ (0x64 ^ 0x58) & ~(0x60 ^ 0x5c);
        constants[17] = 8 ^ 0x23;
        constants[18] = 0xd4 ^ 0xaa ^ (0x58 ^ 0x13);
        constants[19] = 9 ^ 0x3b;
        constants[20] = 0x65 ^ 0x63;
        constants[21] = 0x61 ^ 0xa;
        constants[22] = 192 + 51 - 16 + 11 ^ 133 + 56 - 46 + 17;
        constants[23] = 0x21 ^ 0x5a;
        constants[24] = 16 + 107 - 41 + 66 ^ 8 + 85 - 77 + 178;
        constants[25] = 0x7d ^ 0x75;
    }

    private static void initStrings() {
        // The array size and every index come from constants; each text has its own key, with two
        // decrypted by Blowfish and one by DES.
        strings = new String[constants[8]];
        strings[constants[1]] = decryptBlowfish("sGpvKjuaFw8=", "pjTGL");
        strings[constants[2]] = decryptDes("lqgkL+eD85I=", "iZEPN");
        strings[constants[5]] = decryptBlowfish("zSivq4hm0PA=", "iHDEh");
    }

    public Golem(final World world) {
        super(world);
        this.setSize(1.4f, 2.9f);
        this.setSize(1.4f, 2.9f);
        ((Navigation) this.getNavigation()).a(flags[constants[1]] != 0);
        // Each goal's priority comes from flags, and when goals compete the goal selector prefers
        // the lower number.
        this.goalSelector.a(flags[constants[2]], new PathfinderGoalFloat(this));
        // The same flag entry is the float goal's priority and, compared with zero, this goal's
        // boolean argument.
        this.goalSelector.a(flags[constants[5]], new PathfinderGoalMeleeAttack(this, 1.0,
                flags[constants[2]] != 0));
        this.goalSelector.a(flags[constants[8]], new PathfinderGoalMoveTowardsRestriction(this, 1.0));
        this.goalSelector.a(flags[constants[11]], new PathfinderGoalMoveThroughVillage(this, 1.0,
                flags[constants[2]] != 0));
        this.goalSelector.a(flags[constants[16]], new PathfinderGoalRandomStroll(this, 1.0));
        // This look goal and the random look-around goal below share one priority entry.
        this.goalSelector.a(flags[constants[20]], new PathfinderGoalLookAtPlayer(this,
                EntityHuman.class, 8.0f));
        this.goalSelector.a(flags[constants[20]], new PathfinderGoalRandomLookaround(this));
        // new Class[n] creates an array of n null elements; here n, the priority and the boolean
        // all come from flag entries.
        this.targetSelector.a(flags[constants[1]], new PathfinderGoalHurtByTarget(this,
                flags[constants[1]] != 0, new Class[flags[constants[2]]]));
        // The nearest-target goal looks only for EntityPlayer instances, and its priority is the
        // flag entry used for the melee goal.
        this.targetSelector.a(flags[constants[5]], new PathfinderGoalNearestAttackableTarget(this,
                EntityPlayer.class, flags[constants[1]] != 0));
    }
}
