/*
 * Drops a shower of flower items at a killed player's spot and then blows them away. execute
 * schedules a repeating task that runs every 5 ticks, drops one random flower per run while its
 * countdown lasts, and then cancels itself and removes every flower it dropped with an explosion
 * sound and effect. Static initializers fill integer and string tables. These tables give array
 * sizes, indices, the pickup delay and the countdown values, so they must be built before any
 * instance or task is created. The nested task superclass holds the task's own tables and helpers.
 */
package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;
import com.cryptomorin.xseries.XMaterial;
import com.cryptomorin.xseries.XSound;

import io.netty.util.internal.ThreadLocalRandom;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class KillEffectFlowers extends KillEffect
{
    /**
     * Filled by initItemValues and read through constants indices. It gives the flower array size,
     * each flower's slot and the pickup delay of dropped items.
     */
    private static int[] itemValues;
    private static String[] strings;
    private static int[] constants;
    private final BedWars plugin;
    /**
     * Maps each victim to the scheduler id of its running effect. A second execute for the same
     * player overwrites the stored id, but the earlier task keeps running on its own.
     */
    private final HashMap<Player, Integer> task;
    /**
     * Template stacks that spawn picks from uniformly by index.
     */
    private final List<ItemStack> items;
    private final Random random;
    
    public KillEffectFlowers(BedWars plugin, String name, int id, boolean active) {
        super(name, id, active);
        this.plugin = plugin;
        this.random = new Random();
        this.task = new HashMap<Player, Integer>();
        // The array's size and each slot come from itemValues. Arrays.asList is then copied into
        // an ArrayList, so the list no longer writes through to the array.
        final ItemStack[] array2 = new ItemStack[itemValues[constants[1]]];
        array2[itemValues[constants[2]]] = XMaterial.ORANGE_TULIP.parseItem();
        array2[itemValues[constants[3]]] = XMaterial.ORANGE_TULIP.parseItem();
        array2[itemValues[constants[4]]] = XMaterial.SUNFLOWER.parseItem();
        array2[itemValues[constants[5]]] = XMaterial.RED_TULIP.parseItem();
        array2[itemValues[constants[6]]] = XMaterial.WHITE_TULIP.parseItem();
        array2[itemValues[constants[7]]] = XMaterial.PINK_TULIP.parseItem();
        this.items = new ArrayList<ItemStack>(Arrays.asList(array2));
    }
    
    /**
     * Starts the effect with a 5 tick initial delay and a 5 tick period. The task id is written
     * into id[0] inside the argument expression, before the map put. The anonymous task reads it
     * from the one-element array, because a captured local has to be effectively final.
     */
    @Override
    public void execute(final Player player, final Player killer) {
        // The task works on its own copy, so every flower of one run drops from the same point
        // even if the victim moves or respawns.
        final Location clone = player.getLocation().clone();
        final int[] id = new int[1];
        this.task.put(player, id[0] = this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, new KillEffectFlowersTask() {
            // Flowers dropped by this run, removed when the effect ends
            private final List<Item> items = new ArrayList<>();
            // This class inherits lengths, intConstants and strings from KillEffectFlowersTask,
            // and inherited fields take precedence over the enclosing class's fields of the same
            // name. The countdown starts at lengths[intConstants[1]] and drops by
            // lengths[intConstants[0]] each run.
            int duration = lengths[intConstants[1]];
            
            @Override
            public void run() {
                // Takes the end branch once the countdown falls below one step, as isLessThanFlag
                // compares it.
                if (isNonZero(isLessThanFlag(this.duration, lengths[intConstants[0]]) ? 1 : 0)) {
                    // Cancelling first stops later runs. The two-argument remove only deletes the
                    // entry if it still holds this task's id, so a newer effect for the same
                    // player keeps its mapping.
                    KillEffectFlowers.this.plugin.getServer().getScheduler().cancelTask(id[0]);
                    KillEffectFlowers.this.task.remove(player, id[0]);
                    strings[intConstants[0]].length();
                    // Each dropped flower gets a quiet, low-pitched explosion sound at volume 0.1
                    // and pitch 0.1 and a large explosion effect. The entity is then removed, so
                    // nothing stays on the ground.
                    this.items.forEach(item -> {
                        item.getLocation().getWorld().playSound(item.getLocation(), XSound.ENTITY_GENERIC_EXPLODE.parseSound(), 0.1f, 0.1f);
                        item.getLocation().getWorld().playEffect(item.getLocation(), Effect.EXPLOSION_LARGE, lengths[intConstants[0]]);
                        item.remove();
                    });
                    strings[intConstants[2]].length();
                    "".length();
                    // When this check passes, the countdown decrement below is skipped; the task
                    // is already cancelled in either case.
                    if (isLessThan(strings[intConstants[11]].length(), (intConstants[12] ^ intConstants[13]) & (intConstants[14] ^ intConstants[15] ^ intConstants[16]))) {
                        return;
                    }
                }
                else {
                    // Both horizontal velocity components are drawn uniformly from -0.25 up to
                    // 0.25. Each dropped entity is kept so the end branch can remove it.
                    this.items.add(KillEffectFlowers.this.spawn(clone, KillEffectFlowers.this.random(-0.25, 0.25), KillEffectFlowers.this.random(-0.25, 0.25)));
                    strings[intConstants[17]].length();
                }
                // Runs after the drop branch, and after the end branch unless it returned early.
                this.duration -= lengths[intConstants[0]];
            }
        }, 5L, 5L));
        // This is outside the anonymous task, so strings here is the outer class's table.
        strings[constants[1]].length();
    }
    
    /**
     * Maps a uniform draw in [0, 1) linearly onto [n, n2). For example, with n = -0.25, n2 = 0.25
     * and a draw of 0.9, the result is -0.25 + 0.9 * 0.5 = 0.2. It uses Netty's ThreadLocalRandom
     * rather than the random field.
     */
    protected double random(final double n, final double n2) {
        return n + ThreadLocalRandom.current().nextDouble() * (n2 - n);
    }
    
    /**
     * Copies a random template into a new ItemStack, so the dropped stack is not the shared list
     * entry. The item gets the table-driven pickup delay and is launched with an upward speed of
     * 0.5 plus the given horizontal components.
     */
    private Item spawn(final Location location, final double n, final double n2) {
        final ItemStack itemStack = new ItemStack(this.items.get(this.random.nextInt(this.items.size())));
        final Item dropItem = location.getWorld().dropItem(location, itemStack);
        dropItem.setPickupDelay(itemValues[constants[0]]);
        dropItem.setVelocity(new Vector(n, 0.5, n2));
        return dropItem;
    }
    
    static {
        // Order matters. constants supplies every index used by the other two builders, and
        // initItemValues reads lengths of strings that initStrings4 fills.
        initConstants();
        initStrings4();
        initItemValues();
    }
    
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    
    /**
     * Base64-decodes s as UTF-8, then XORs each character with a key character. The key index n
     * advances in step with the character index i and wraps with n % keyChars.length.
     */
    private static String decodeXor(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = s2.toCharArray();
        int n = constants[1];
        final char[] chars = s.toCharArray();
        final int length = chars.length;
        int i = constants[1];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            sb.append((char)(c ^ keyChars[n % keyChars.length]));
            "".length();
            ++n;
            ++i;
            "".length();
            if (((141 + 229 - 348 + 224 ^ 156 + 110 - 155 + 80) & (155 + 55 - 166 + 159 ^ 123 + 110 - 178 + 75 ^ -" ".length())) != 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    /**
     * Builds 31 integers that the rest of the outer class uses as array sizes and indices.
     */
    private static void initConstants() {
        constants = new int[31];
        constants[0] = 11 + 109 - 14 + 41 ^ 90 + 48 - -8 + 2;
        constants[1] = (77 + 70 - 0 + 16 ^ 73 + 146 - 209 + 175) & (17 + 15 - -77 + 32 ^ 40 + 129 - 156 + 138 ^ -" ".length());
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = "   ".length();
        constants[5] = 0x98 ^ 0x9c;
        constants[6] = 0x17 ^ 0x2a ^ (0x32 ^ 0xa);
        constants[7] = 0x62 ^ 0x64;
        constants[8] = 0x4f ^ 0x58 ^ (3 ^ 0x1c);
        constants[9] = (0x77 ^ 7) + (0xac ^ 0x97) - (0x70 ^ 0x77) + (0xae ^ 0xa5);
        constants[10] = (0x2d ^ 0x30) + (1 ^ 0xe) - (0xa ^ 0x2b) + (89 + 81 - 138 + 126);
        constants[11] = (0xba ^ 0xab) + " ".length() - -(0x3a ^ 0x26) + (0x77 ^ 0x1e);
        constants[12] = (0x38 ^ 5) + (0x80 ^ 0x85) - (0x5c ^ 0x7d) + (0xcf ^ 0xaf);
        constants[13] = (0xda ^ 0xbd) + (0xd6 ^ 0x84) - (102 + 94 - 76 + 22) + (0x5e ^ 0x2e);
        constants[14] = 0xf ^ 0x55;
        constants[15] = 0xa8 ^ 0x90;
        constants[16] = 0xc7 ^ 0x94 ^ (0x59 ^ 0x49);
        constants[17] = 45 + 32 - -5 + 52 + (0x95 ^ 0xac) - (0xda ^ 0xb4) + (0x54 ^ 0x36);
        constants[18] = 0x44 ^ 0x18;
        constants[19] = 0x93 ^ 0x84 ^ (8 ^ 1);
        constants[20] = 8 ^ 0x5d;
        constants[21] = 0x7f ^ 0x54;
        constants[22] = 7 ^ 0x30 ^ (0xb2 ^ 0x91);
        constants[23] = 0x75 ^ 0xe;
        constants[24] = 0x62 ^ 0x47;
        constants[25] = 73 + 127 - 84 + 37 ^ 78 + 100 - 117 + 67;
        constants[26] = 0x60 ^ 0x7a ^ (0xfa ^ 0xa8);
        constants[27] = 96 + 83 - -26 + 13 ^ 43 + 31 - 34 + 129;
        constants[28] = 0xaf ^ 0x94;
        constants[29] = -" ".length();
        constants[30] = ~0 & 0x7fffffff;
    }
    
    /**
     * Fills the outer string table, which has constants[0] slots. Its entries are only read
     * through length().
     */
    private static void initStrings4() {
        strings = new String[constants[0]];
        strings[constants[1]] = decodeXor("", "");
        strings[constants[2]] = decodeXor("", "");
        strings[constants[3]] = decryptDes7("", "");
        strings[constants[4]] = decodeXor("", "");
        strings[constants[5]] = decryptDes7("", "");
        strings[constants[6]] = decryptDes7("", "");
        strings[constants[7]] = decryptDes7("", "");
    }
    
    /**
     * Hashes s with MessageDigest and uses Arrays.copyOf to cut or pad the digest to constants[8]
     * bytes as a DES key. It then runs the cipher in mode constants[3] over the Base64-decoded
     * str. Any exception is printed and gives null.
     */
    private static String decryptDes7(String str, final String s) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(constants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Mixes constants with lengths of strings entries. Each strings entry read here must be
     * non-null, or class initialization fails.
     */
    private static void initItemValues() {
        itemValues = new int[constants[8]];
        itemValues[constants[1]] = (constants[9] ^ constants[10]);
        itemValues[constants[2]] = ((constants[11] ^ constants[12] ^ strings[constants[2]].length()) & (constants[13] + constants[14] - constants[12] + constants[15] ^ constants[16] + constants[17] - constants[18] + constants[19] ^ -strings[constants[3]].length()));
        itemValues[constants[3]] = strings[constants[4]].length();
        itemValues[constants[4]] = strings[constants[5]].length();
        itemValues[constants[5]] = strings[constants[6]].length();
        itemValues[constants[6]] = (constants[20] + constants[2] - constants[21] + constants[18] ^ constants[22] + constants[23] - constants[24] + constants[25]);
        itemValues[constants[7]] = (constants[26] ^ constants[6] ^ (constants[27] ^ constants[28]));
        itemValues[constants[0]] = (-strings[constants[7]].length() & (constants[29] & constants[30]));
    }

    /**
     * The tables and helper methods of the repeating task in execute. An anonymous class may
     * not declare static members under Java 8, so they live in this superclass of it.
     */
    abstract static class KillEffectFlowersTask implements Runnable {
        /**
         * Holds two entries: the countdown's start value and its per-run step.
         */
        static int[] lengths;

        /**
         * A separate table from the outer class's strings; inside the anonymous task this one is
         * the one in scope.
         */
        static String[] strings;

        static int[] intConstants;


        static {
            // intConstants must come first, because initStrings and decryptDes index through it.
            // lengths comes last, because it reads a strings entry's length.
            initIntConstants();
            initStrings();
            initLengths();
        }


        static boolean isLessThan(final int n, final int n2) {
            return n < n2;
        }


        static void initIntConstants() {
            intConstants = new int[20];
            intConstants[0] = " ".length();
            intConstants[1] = (0x1a ^ 0x79) & ~(0xdf ^ 0xbc);
            intConstants[2] = "  ".length();
            intConstants[3] = 0x30 ^ 0x7b;
            intConstants[4] = 0xb0 ^ 0xa2 ^ (0xaf ^ 0x92);
            intConstants[5] = 0xe9 ^ 0xbe ^ (0x39 ^ 0x4e);
            intConstants[6] = 0x3b ^ 0x7f;
            intConstants[7] = 0xc4 ^ 0x85;
            intConstants[8] = 9 + 147 - -84 + 11 ^ 58 + 150 - 92 + 39;
            intConstants[9] = 0x35 ^ 6 ^ (0x69 ^ 0x2b);
            intConstants[10] = 0x57 ^ 0x33;
            intConstants[11] = "   ".length();
            intConstants[12] = 87 + 22 - 39 + 115;
            intConstants[13] = 155 + 44 - 87 + 47;
            intConstants[14] = 0xd6 ^ 0xbd;
            intConstants[15] = 0x3c ^ 0x71;
            intConstants[16] = -" ".length();
            intConstants[17] = 0x3c ^ 0x38;
            intConstants[18] = 0x5d ^ 0x58;
            intConstants[19] = 0xb5 ^ 0xbd;
        }


        /**
         * Unlike decryptDes, uses the whole digest as the key without trimming it. The cipher mode
         * comes from intConstants[2]. Failures are printed and give null.
         */
        static String decryptBase64Cipher(String str, final String s) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), "");
                final Cipher instance = Cipher.getInstance("");
                instance.init(intConstants[2], secretKeySpec);
                return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }


        /**
         * The table has intConstants[18] slots. The task reads only the entries set here.
         */
        static void initStrings() {
            strings = new String[intConstants[18]];
            strings[intConstants[1]] = decryptDes("", "");
            strings[intConstants[0]] = decryptBase64Cipher("", "");
            strings[intConstants[2]] = decryptBase64Cipher("", "");
            strings[intConstants[11]] = decryptBase64Cipher("", "");
            strings[intConstants[17]] = decryptBase64Cipher("", "");
        }


        static boolean isNonZero(final int n) {
            return n != 0;
        }


        /**
         * Cuts or pads the digest to intConstants[19] bytes with Arrays.copyOf to form the DES
         * key, then decodes in mode intConstants[2]. Failures are printed and give null.
         */
        static String decryptDes(String str, final String s) {
            try {
                final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s.getBytes(StandardCharsets.UTF_8)), intConstants[19]), "DES");
                final Cipher instance = Cipher.getInstance("DES");
                instance.init(intConstants[2], secretKeySpec);
                return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            }
            catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }


        /**
         * Returns the low bit of intConstants[0] when n < n2, and the low bit of intConstants[1]
         * otherwise.
         */
        static boolean isLessThanFlag(final int n, final int n2) {
            int flag;
            if (isLessThan(n, n2)) {
                flag = intConstants[0];
                "".length();
                if ("  ".length() <= 0) {
                    return ((0x9f ^ 0xb6) & ~(0xea ^ 0xc3) & 1) != 0;
                }
            }
            else {
                flag = intConstants[1];
            }
            return (flag & 1) != 0;
        }


        /**
         * The first entry is arithmetic on intConstants. The second is the length of
         * strings[intConstants[1]], so initStrings must already have run.
         */
        static void initLengths() {
            lengths = new int[intConstants[2]];
            lengths[intConstants[1]] = intConstants[3] + intConstants[4] - intConstants[5] + intConstants[6] ^ intConstants[7] + intConstants[8] - intConstants[9] + intConstants[10];
            lengths[intConstants[0]] = strings[intConstants[1]].length();
        }
    }
}
