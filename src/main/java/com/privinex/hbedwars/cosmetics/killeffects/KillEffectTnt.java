/*
 * Plays a TNT kill effect. When execute is called, a primed TNT entity spawns at the killer's
 * location and is launched upward. A scheduled task then plays a large explosion effect and sound
 * at the spawn point and removes the TNT. A static initializer fills a shared integer table first.
 * It then uses that table to size and index a decrypted string table and the two effect values
 * that execute reads. As a result, the fuse length and effect data come from these arrays, not
 * from literals.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XSound;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.util.Vector;

public class KillEffectTnt extends KillEffect {

    private final BedWars plugin;

    public KillEffectTnt(final BedWars plugin, final String name, final int price, final boolean permission) {
        super(name, price, permission);
        this.plugin = plugin;
    }

    // Decodes a Base64 Blowfish-encrypted string using an MD5-derived key.
    private static String decryptBlowfish(String s, final String s2) {
        try {
            // The key is the 16-byte MD5 digest of the second argument. Any exception, such as
            // malformed Base64 or bad padding, is printed, and null is returned.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(s2.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            // intConstants[2] is 2, which Cipher treats as decrypt mode, so this must run after
            // initIntConstants.
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        deathConstants = new String[intConstants[1]];
        deathConstants[intConstants[0]] = decryptBlowfish("ubDacbh5vj8=", "DlVhO");
    }

    private static void initIntConstants() {
        intConstants = new int[9];
        intConstants[0] = ((0x4C ^ 0x5) & ~(0x3C ^ 0x75));
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = -" ".length();
        // Masking -1 with 0x7FFFFFFF yields Integer.MAX_VALUE.
        intConstants[4] = (-" ".length() & (~0 & 0x7FFFFFFF));
        intConstants[5] = (0xA8 ^ 0xB1 ^ (0xDC ^ 0x87));
        intConstants[6] = (0x44 ^ 0x6C);
        intConstants[7] = (0x50 ^ 0x75) + (152 + 177 - 166 + 33) - (0xC0 ^ 0xBE) + (107 + 38 - 78 + 62);
        intConstants[8] = (0xA ^ 0x2) + (0xD2 ^ 0xC4) - (0x15 ^ 0x1E) + (0x1A ^ 0x63);
    }

    private static void initEffectValues() {
        effectValues = new int[intConstants[2]];
        effectValues[intConstants[0]] = (intConstants[3] & intConstants[4]);
        effectValues[intConstants[1]] = (intConstants[5] ^ intConstants[6] ^ (intConstants[7] ^ intConstants[8]));
    }

    static {
        // intConstants must be filled first. The other initializers and decryptBlowfish index
        // into it, so any other order would throw while the class loads.
        initIntConstants();
        initStringConstants();
        initEffectValues();
    }

    @Override
    public void execute(final Player killer, final Player victim) {
        // The clone keeps the later use of this location from touching the killer's own Location,
        // and adding a zero vector leaves the position unchanged.
        final Location clone = killer.getLocation().clone().add(0.0, 0.0, 0.0);
        final TNTPrimed tntPrimed = (TNTPrimed) clone.getWorld().spawn(clone, TNTPrimed.class);
        tntPrimed.setVelocity(new Vector(0.0, 0.7, 0.0));
        tntPrimed.setFuseTicks(effectValues[intConstants[0]]);
        // After 40 ticks, the effect and sound play at the spawn point rather than wherever the
        // TNT has flown. The entity is then removed instead of exploding.
        this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, () -> {
            clone.getWorld().playEffect(clone, Effect.EXPLOSION_LARGE, effectValues[intConstants[1]]);
            clone.getWorld().playSound(clone, XSound.ENTITY_GENERIC_EXPLODE.parseSound(), 1.0f, 1.0f);
            tntPrimed.remove();
        }, 40L);
        deathConstants[intConstants[0]].length();
    }

    private static int[] effectValues;
    private static int[] intConstants;
    private static String[] deathConstants;
}
