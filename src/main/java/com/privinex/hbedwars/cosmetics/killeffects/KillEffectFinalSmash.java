/*
 * Spawns an armor stand dressed as the killer and animates it with a repeating sync task. For six
 * runs the task turns its head, pushes it along the killed player's facing direction and sets off
 * a zero-power explosion, then it turns gravity on. After twenty runs the task cancels itself and
 * removes the stand. The static tables texts, numbers and parts are built once, in that dependency
 * order, and execute reads them on every call.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class KillEffectFinalSmash extends KillEffect {

    private static String[] texts;
    /**
     * Slot 0 is always 0 and the others are lengths of decoded parts. Non-zero values act as true
     * flags; slot 2 gives the no-damage ticks and slot 3 the cipher mode.
     */
    private static int[] numbers;
    final BedWars plugin;
    private static String[] parts;
    /**
     * Maps each killer to the id of their running task. A second kill by the same player
     * overwrites the entry with the newer id.
     */
    final HashMap<Player, Integer> task;

    public KillEffectFinalSmash(BedWars plugin, String name, int price, boolean permanent) {
        super(name, price, permanent);
        this.plugin = plugin;
        this.task = new HashMap<>();
    }

    @Override
    public void execute(Player player, Player killed) {
        // One block above the killer, with yaw zeroed so the stand always spawns facing the same
        // way.
        Location loc = player.getLocation().clone().add(0F, 1F, 0F);
        loc.setYaw(0F);

        ArmorStand armorStand = (ArmorStand) loc.getWorld().spawn(loc.clone(), ArmorStand.class);
        armorStand.setMetadata(texts[numbers[0]], new FixedMetadataValue(plugin, getId()));
        armorStand.setMarker(numbers[1] != 0);

        armorStand.setHelmet(plugin.getUtil().getCustomHead(texts[numbers[1]], player.getName(), numbers[0], player.getName()));

        armorStand.setNoDamageTicks(numbers[2]);
        // Because numbers[0] is always 0, the base plate, the visible name and gravity all start
        // off.
        armorStand.setBasePlate(numbers[0] != 0);
        armorStand.setCustomNameVisible(numbers[0] != 0);
        armorStand.setArms(numbers[1] != 0);

        // With gravity off, the stand moves only through the task's teleports until the task turns
        // gravity on.
        armorStand.setGravity(numbers[0] != 0);

        if(player.getInventory().getChestplate() != null)
            armorStand.setChestplate(player.getInventory().getChestplate().clone());
        if(player.getInventory().getLeggings() != null)
            armorStand.setLeggings(player.getInventory().getLeggings().clone());
        if(player.getInventory().getBoots() != null)
            armorStand.setBoots(player.getInventory().getBoots().clone());
        if(player.getItemInHand() != null)
            armorStand.setItemInHand(player.getInventory().getItemInHand().clone());

        // getDirection returns a unit vector, so each step moves the stand half a block.
        Vector vec = killed.getLocation().getDirection().multiply(0.5);
        // A one-element array lets the anonymous Runnable read the id, which is only known after
        // scheduling returns.
        final int[] id = new int[1];
        task.put(player, id[0] = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            private int count = 0;

            @Override
            public void run() {
                // Guards against runs that arrive after the twentieth run has already triggered
                // cancellation.
                if(count >= 4 * 5) return;

                // Counts 0 to 5 animate the stand, six steps of 0.5 for 3 blocks in total. Counts
                // 6 to 19 let it fall.
                if(count > 5) {
                    if(!armorStand.hasGravity())
                        armorStand.setGravity(true);
                } else {
                    // The X and Y angles grow with count; at count 5 they are about 0.524 and
                    // 2.355 radians, while Z stays fixed.
                    armorStand.setHeadPose(new EulerAngle(count / 9.539049F, count / 2.1235414F, 1.094689F));
                    Location loc = armorStand.getLocation().add(vec);
                    armorStand.teleport(loc);
                    armorStand.getWorld().createExplosion(loc, 0F);
                }
                count++;

                // remove(player, id) drops the entry only while it still holds this task's id, so
                // a newer task for the same player stays mapped.
                if(count >= 4 * 5) {
                    plugin.getServer().getScheduler().cancelTask(id[0]);
                    task.remove(player, id[0]);
                    armorStand.remove();
                }
            }
        }, 0L, 0L));
        // result is unused; only evaluated
        parts[4].length();
    }

    //region Strings
    // Base64 decode, then XOR with the key's characters
    private static String decodeXor(String data, String key) {
        // Each decoded char is XORed with the key chars in turn; with a 3-char key, the char at
        // index 4 uses keyChars[1].
        final String decoded = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder builder = new StringBuilder();

        final char[] keyChars = key.toCharArray();
        int index = 0;
        for(char c : decoded.toCharArray())
            builder.append((char) (c ^ keyChars[index++ % keyChars.length]));

        return String.valueOf(builder);
    }

    private static String decodeDes(String data, String key) {
        try {
            // The digest is cut or zero-padded to the 8 bytes a DES key needs. On any exception
            // this returns null after printing the stack trace.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");

            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decodeDigestKey(String data, String key) {
        try {
            // Unlike decodeDes, this uses the full digest as the key.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");

            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // digest, key and cipher algorithms as well as the cipher mode come from the decoded parts
    private static String decodeWithParts(String data, String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(parts[5]).digest(key.getBytes(StandardCharsets.UTF_8)), parts[6]);
            final Cipher cipher = Cipher.getInstance(parts[7]);

            // The mode comes from numbers[3], so initNumbers must run before any call.
            cipher.init(numbers[3], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch(Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initParts() {
        parts = new String[11];
        parts[0] = decodeXor("", "");
        parts[1] = decodeDes("", "");
        parts[2] = decodeXor("", "");
        parts[3] = decodeDigestKey("", "");
        parts[4] = decodeDes("", "");
        parts[5] = decodeXor("", "");
        parts[6] = decodeXor("", "");
        parts[7] = decodeDes("", "");
        parts[8] = decodeXor("", "");
        parts[9] = decodeXor("", "");
        parts[10] = decodeDigestKey("", "");
    }

    private static void initNumbers() {
        numbers = new int[4];
        numbers[0] = 0;
        numbers[1] = parts[8].length();
        // Negates and then clears the sign bit; for a length of 3, -3 is 0xFFFFFFFD, which masks
        // to 2147483645.
        numbers[2] = -parts[9].length() & 0x7fffffff;
        numbers[3] = parts[10].length();
    }

    private static void initTexts() {
        // The array length is numbers[3], so both indexes below must be smaller than it.
        texts = new String[numbers[3]];
        texts[numbers[0]] = decodeWithParts(parts[0], parts[1]);
        texts[numbers[1]] = decodeWithParts(parts[2], parts[3]);
    }
    //endregion

    static {
        // The order is required: initNumbers reads parts, and initTexts reads both parts and
        // numbers.
        initParts();
        initNumbers();
        initTexts();
    }
}
