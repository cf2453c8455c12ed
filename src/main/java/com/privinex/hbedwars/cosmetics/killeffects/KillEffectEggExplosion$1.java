/*
 * A repeating scheduler task that spawns items around a location for a player and then bursts them
 * into chickens. On each run that has not finished, it adds one item from the outer effect's spawn
 * method to its list and lowers the countdown. Once the countdown drops below the threshold, it
 * cancels itself, removes its entry from the outer effect's task registry, and turns every
 * collected item into explosion effects and a tagged baby chicken. A delayed task removes those
 * chickens later. The static tables built in the static block supply the countdown start, step,
 * threshold, chicken settings and metadata key.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;

class KillEffectEggExplosion$1
implements Runnable {
    /**
     * Index table used by every other table and by the run logic, so it must be filled before
     * anything else reads it.
     */
    private static int[] intConstants;
    private static String[] metadataKeys;
    /**
     * Derived numbers for the countdown start, step and threshold, the chicken settings and the
     * key length; filled from intConstants and the lengths of entries in stringConstants.
     */
    private static int[] intValues;
    private static String[] stringConstants;
    final Location val$location;
    /**
     * Outer effect that supplies the plugin, the task registry, the item spawner, the random
     * helper and the id stored on each chicken.
     */
    final KillEffectEggExplosion this$0;
    final Player val$player;
    /**
     * Countdown that starts at intValues[0] and drops by intValues[1] after every run.
     */
    int duration;
    // This task's own scheduler id, set by KillEffectEggExplosion.execute
    int id;
    /**
     * Items spawned so far; run adds to it on each pending tick and turns all of them into
     * chickens on the final tick.
     */
    final List<Item> val$items;

    // Order matters: the derived tables read from the ones built before them.
    static {
        initIntConstants();
        initStringConstants();
        initIntValues();
        initMetadataKeys();
    }

    @Override
    public void run() {
        // The final branch is taken once the countdown is below intValues[1], the same amount it
        // drops by each run, so it fires on the first run where no full step is left.
        if (KillEffectEggExplosion$1.isNonZero(isLessThanFlag(this.duration, intValues[intConstants[2]]) ? 1 : 0)) {
            KillEffectEggExplosion$1.this.this$0.plugin.getServer().getScheduler().cancelTask(this.id);
            // Removes this task's entry for the player using the id that was just cancelled.
            KillEffectEggExplosion$1.this.this$0.task.remove(KillEffectEggExplosion$1.this.val$player, this.id);
            stringConstants[intConstants[27]].length();
            // Collects the chickens so the delayed removal task below can capture and remove every
            // one spawned in this pass.
            List<Entity> chickens = new ArrayList<>();
            KillEffectEggExplosion$1.this.val$items.forEach(item -> {
                item.getLocation().getWorld().playEffect(item.getLocation(), Effect.STEP_SOUND, XMaterial.QUARTZ_BLOCK.parseMaterial());
                item.getLocation().getWorld().playSound(item.getLocation(), XSound.ENTITY_GENERIC_EXPLODE.parseSound(), 1.0f, 1.0f);
                item.getLocation().getWorld().playEffect(item.getLocation(), Effect.EXPLOSION_LARGE, intValues[intConstants[0]]);
                Chicken chicken = (Chicken)item.getLocation().getWorld().spawn(item.getLocation(), Chicken.class);
                // Tags the chicken with the outer effect's id under the single metadata key, so
                // other code can recognise chickens made by this effect.
                chicken.setMetadata(metadataKeys[intValues[intConstants[3]]], new FixedMetadataValue(KillEffectEggExplosion$1.this.this$0.plugin, KillEffectEggExplosion$1.this.this$0.getId()));
                // Sets max health to Integer.MAX_VALUE as a double, then fills health to that
                // maximum.
                chicken.setMaxHealth(2.147483647E9);
                chicken.setHealth(chicken.getMaxHealth());
                chicken.setNoDamageTicks(intValues[intConstants[5]]);
                chicken.setBaby();
                chicken.setAgeLock(intValues[intConstants[2]] != 0);
                // The age lock and far-away removal flags both come from whether an intValues
                // entry is non-zero.
                chicken.setRemoveWhenFarAway(intValues[intConstants[3]] != 0);
                chickens.add(chicken);
                stringConstants[intConstants[5]].length();
                // Each item is removed only after its chicken has spawned at the item's location,
                // because that location is read from the item.
                item.remove();
            });
            // Remove the spawned chickens after 100 ticks.
            KillEffectEggExplosion$1.this.this$0.plugin.getServer().getScheduler().scheduleSyncDelayedTask(KillEffectEggExplosion$1.this.this$0.plugin, () -> chickens.forEach(Entity::remove), 100L);
            stringConstants[intConstants[28]].length();
            stringConstants[intConstants[29]].length();
            "".length();
            // intConstants[30] is 136 and intConstants[31] is 140, so their XOR is 4, which is not
            // negative; the run goes on to the decrement below even after finishing.
            if (KillEffectEggExplosion$1.isNegative(intConstants[30] ^ intConstants[31])) return;
        } else {
            // Pending branch: adds one item at the stored location and passes two values from
            // random(-0.25, 0.25) to the spawner.
            KillEffectEggExplosion$1.this.val$items.add(KillEffectEggExplosion$1.this.this$0.spawn(KillEffectEggExplosion$1.this.val$location, KillEffectEggExplosion$1.this.this$0.random(-0.25, 0.25), KillEffectEggExplosion$1.this.this$0.random(-0.25, 0.25)));
            stringConstants[intConstants[32]].length();
        }
        this.duration -= intValues[intConstants[2]];
    }

    KillEffectEggExplosion$1(KillEffectEggExplosion killEffectEggExplosion, Player player, Location location) {
        this.this$0 = killEffectEggExplosion;
        this.val$player = player;
        this.val$location = location;
        // The countdown starts at intValues[0], so the static tables must be built before any
        // instance exists.
        this.duration = intValues[intConstants[0]];
        this.val$items = new ArrayList<>();
    }

    private static void initStringConstants() {
        // Holds 14 entries, since intConstants[33] is 14; the indices written below come to 0, 2,
        // 3, 5, 4, 5... in fact 0 through 13, each exactly once.
        stringConstants = new String[intConstants[33]];
        stringConstants[intConstants[0]] = KillEffectEggExplosion$1.decryptDesEmptyAlgorithm("", "");
        stringConstants[intConstants[2]] = KillEffectEggExplosion$1.decodeXorString("", "");
        stringConstants[intConstants[3]] = KillEffectEggExplosion$1.decryptDesEmptyAlgorithm("", "");
        stringConstants[intConstants[5]] = KillEffectEggExplosion$1.decryptDes("", "");
        stringConstants[intConstants[1]] = KillEffectEggExplosion$1.decodeXorString("", "");
        stringConstants[intConstants[4]] = KillEffectEggExplosion$1.decodeXorString("", "");
        stringConstants[intConstants[6]] = KillEffectEggExplosion$1.decryptDesEmptyAlgorithm("", "");
        stringConstants[intConstants[20]] = KillEffectEggExplosion$1.decryptDes("", "");
        stringConstants[intConstants[21]] = KillEffectEggExplosion$1.decryptDesEmptyAlgorithm("", "");
        stringConstants[intConstants[26]] = KillEffectEggExplosion$1.decryptDes("", "");
        stringConstants[intConstants[27]] = KillEffectEggExplosion$1.decryptDesEmptyAlgorithm("", "");
        stringConstants[intConstants[28]] = KillEffectEggExplosion$1.decryptDes("", "");
        stringConstants[intConstants[29]] = KillEffectEggExplosion$1.decryptDes("", "");
        stringConstants[intConstants[32]] = KillEffectEggExplosion$1.decryptDesEmptyAlgorithm("", "");
    }

    private static void initMetadataKeys() {
        // Sized and indexed by intValues entries, so initIntValues must run first; only one slot
        // is written.
        metadataKeys = new String[intValues[intConstants[2]]];
        // The ciphertext and passphrase for the key are entries 4 and 5 of stringConstants, so
        // this depends on initStringConstants.
        metadataKeys[intValues[intConstants[3]]] = KillEffectEggExplosion$1.decryptDesWithKey(stringConstants[intConstants[1]], stringConstants[intConstants[4]]);
    }

    private static void initIntConstants() {
        // All 34 slots are written. Index 0 is 0, because 0x25 & ~0x25 is 0; index 2 is 1 and
        // index 3 is 2, from string lengths.
        intConstants = new int[34];
        intConstants[0] = (0x14 ^ 0x31) & ~(0x5B ^ 0x7E);
        intConstants[1] = 4 ^ 0;
        intConstants[2] = " ".length();
        intConstants[3] = "  ".length();
        intConstants[4] = 0x7E ^ 0x7B;
        intConstants[5] = "   ".length();
        intConstants[6] = 0x70 ^ 0x76;
        intConstants[7] = 0x5A ^ 0x2E;
        intConstants[8] = 149 + 26 - 21 + 76 ^ 149 + 147 - 242 + 100;
        intConstants[9] = 9 + 28 - -189 + 1;
        intConstants[10] = "  ".length() + (0x3D ^ 0x1D) - -(0x5E ^ 0x65) + (0xE7 ^ 0xB1);
        intConstants[11] = 0xC5 ^ 0xA7 ^ 0x28 ^ 0x74;
        intConstants[12] = 0x51 ^ 0x7F;
        intConstants[13] = 0xF9 ^ 0x94;
        intConstants[14] = 3 + 40 - -35 + 70;
        intConstants[15] = 0x5D ^ 0x50 ^ 0x32 ^ 0xA;
        intConstants[16] = 140 + 56 - 64 + 36;
        intConstants[17] = 0xD5 ^ 0xC7 ^ 0x3C ^ 0x4D;
        intConstants[18] = 216 + 26 - 215 + 228;
        intConstants[19] = (0xAB ^ 0xB3) + (42 + 88 - 84 + 89) - (0xB3 ^ 0xBA) + (0x37 ^ 0x38);
        intConstants[20] = 89 + 113 - 162 + 99 ^ 103 + 118 - 196 + 115;
        intConstants[21] = 72 + 144 - 199 + 170 ^ 97 + 22 - -52 + 8;
        intConstants[22] = -" ".length();
        intConstants[23] = -" ".length() & ~0 & Integer.MAX_VALUE;
        intConstants[24] = 74 + 53 - 117 + 243 ^ 70 + 114 - 170 + 134;
        intConstants[25] = 0x27 ^ 0x13 ^ 0x79 ^ 0x2C;
        intConstants[26] = 0x28 ^ 0x21;
        intConstants[27] = 6 ^ 2 ^ 0x46 ^ 0x48;
        intConstants[28] = 0xC9 ^ 0xC2;
        intConstants[29] = 0x7F ^ 0x3B ^ 0x5A ^ 0x12;
        intConstants[30] = 74 + 29 - 64 + 97;
        intConstants[31] = 115 + 131 - 217 + 111;
        intConstants[32] = 0x78 ^ 0x75;
        intConstants[33] = 0x9A ^ 0x9F ^ 0x84 ^ 0x8F;
    }

    // Base64-decodes the input, then XORs it with the repeating key.
    private static String decodeXorString(String encoded, String key) {
        // The Base64 bytes are read as UTF-8 text before the XOR, so the key is applied per char
        // and not per byte.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] cs = encoded.toCharArray();
        int n = cs.length;
        int n2 = intConstants[0];
        while (KillEffectEggExplosion$1.isLessThan(n2, n)) {
            char ch = cs[n2];
            // The key repeats: with key "ab", chars 0, 1 and 2 are XORed with 'a', 'b' and 'a'. An
            // empty key makes the modulo throw ArithmeticException on any non-empty input, while
            // empty input gives an empty result.
            decoded.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++n2;
            "".length();
            if (-((0x72 ^ 0x6A) & ~(0x82 ^ 0x9A) ^ 4 ^ 1) < 0) continue;
            return null;
        }
        return String.valueOf(decoded);
    }

    private static String decryptDesEmptyAlgorithm(String string, String s) {
        try {
            // The key is the digest of the passphrase s, and the first argument is Base64-decoded
            // and decrypted; any exception is printed and null is returned.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDesWithKey(String string, String s) {
        try {
            // Algorithm names, key length and cipher mode all come from stringConstants and
            // intValues, so this only works after both tables are filled.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringConstants[intConstants[0]]).digest(s.getBytes(StandardCharsets.UTF_8)), intValues[intConstants[1]]), stringConstants[intConstants[2]]);
            Cipher cipher = Cipher.getInstance(stringConstants[intConstants[3]]);
            cipher.init(intValues[intConstants[4]], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initIntValues() {
        // Six slots, since intConstants[6] is 6; the indices written below are 0, 1, 2, 3, 4 and
        // 5, each once.
        intValues = new int[intConstants[6]];
        intValues[intConstants[0]] = intConstants[0] ^ intConstants[7] ^ (intConstants[8] ^ intConstants[3]);
        intValues[intConstants[2]] = KillEffectEggExplosion$1.stringConstants[intConstants[6]].length();
        intValues[intConstants[3]] = (intConstants[9] ^ intConstants[10] ^ (intConstants[11] ^ intConstants[12])) & (intConstants[9] + intConstants[13] - intConstants[14] + intConstants[15] ^ intConstants[16] + intConstants[17] - intConstants[18] + intConstants[19] ^ -KillEffectEggExplosion$1.stringConstants[intConstants[20]].length());
        intValues[intConstants[5]] = -KillEffectEggExplosion$1.stringConstants[intConstants[21]].length() & (intConstants[22] & intConstants[23]);
        intValues[intConstants[1]] = intConstants[24] ^ intConstants[25];
        intValues[intConstants[4]] = KillEffectEggExplosion$1.stringConstants[intConstants[26]].length();
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isLessThanFlag(int n, int n2) {
        int n3;
        // Yields true exactly when n is less than n2: for (3, 5), n3 becomes intConstants[2],
        // which is 1, and 1 & 1 is non-zero.
        if (KillEffectEggExplosion$1.isLessThan(n, n2)) {
            n3 = intConstants[2];
            "".length();
            // -2 is never greater than 0, so control falls through to the return below.
            if (-"  ".length() > 0) return ((0x57 ^ 0x3B ^ 0xCA ^ 0xA1) & (0x67 ^ 6 ^ 0x78 ^ 0x1E ^ -" ".length()) & 1) != 0;
        } else {
            n3 = intConstants[0];
        }
        return (n3 & 1) != 0;
    }

    private static String decryptDes(String string, String s) {
        try {
            // The digest is cut to intConstants[21], which is 8 bytes, the key size DES requires.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), KillEffectEggExplosion$1.intConstants[21]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(KillEffectEggExplosion$1.intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
