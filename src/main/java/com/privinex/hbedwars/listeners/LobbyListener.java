/*
 * Runs the lobby. On join, if the game manager has no spawnpoint, the player only gets a message
 * from lookupKeys[0]. Otherwise the player is reset to adventure mode with a cleared inventory, 20
 * max health, food 20 and a kit from the item manager, and is teleported to the spawnpoint when a
 * settings flag allows it. The other handlers act only while a spawnpoint exists and the event
 * happens in its world: block place and break, interact, drop and inventory clicks by non-op
 * players, plus hunger and damage for anyone, get their cancelled flag set from intValues[2].
 * Moving from below Y 1 sends the player back to the spawnpoint. The string and number tables
 * these handlers read are built once in the static initializer, whose step order matters because
 * each table reads the ones built before it.
 */
package com.privinex.hbedwars.listeners;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Keeps no per-player state; every decision is recomputed from the game manager's spawnpoint on
 * each event.
 */
public class LobbyListener implements Listener {

    /**
     * Gives access to the game manager, settings and item manager, which are fetched on every
     * event rather than cached here.
     */
    private final BedWars plugin;

    public LobbyListener(BedWars plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST priority makes this run after lower-priority join handlers, so the inventory and
     * join message set here override theirs.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onJoin(PlayerJoinEvent event) {
        final Player player = event.getPlayer();

        // With no spawnpoint the player is left as they are apart from the message, whose & colour
        // codes are translated first.
        if (isSpawnpointUnset(plugin.getGameManager().getSpawnpoint())) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', lookupKeys[0]));
        } else {
            player.setGameMode(GameMode.ADVENTURE);

            // The flag is read under key lookupKeys[intValues[2]], with default true when
            // intValues[2] is nonzero. The ternary turns it into 1 or 0 only so isSameWorld can
            // test it, so true means teleport.
            if (isSameWorld(plugin.getSettings().getBoolean(lookupKeys[intValues[2]], intValues[2] != 0) ? 1 : 0)) {
                player.teleport(plugin.getGameManager().getSpawnpoint());
            }

            player.getInventory().clear();
            player.getInventory().setArmorContents(null);

            // 0x14 is 20 health, ten hearts. Health is filled after the new maximum is set so it
            // reaches the new cap.
            player.setMaxHealth(0x14);
            player.setHealth(player.getMaxHealth());
            player.setFoodLevel(20);
            player.setSaturation(0.0f);

            // Each slot-to-item entry of the kit stored under lookupKeys[intValues[4]] is built
            // for this player and put in that slot. The item map needs an entry under that key for
            // forEach to run.
            plugin.getItemManager().getItems().get(lookupKeys[intValues[4]]).forEach((slot, item) -> player.getInventory().setItem(slot, item.build(player)));
        }

        // Cleared in both branches, so joins are silent whether or not a spawnpoint exists.
        event.setJoinMessage(null);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        event.setQuitMessage(null);
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        final Player player = event.getPlayer();

        // The null check comes first and && short-circuits, so getWorld() is never reached without
        // a spawnpoint. isOpFlag is true only for non-ops (isOp false gives 0), so ops are exempt.
        if (hasSpawnpoint(plugin.getGameManager().getSpawnpoint()) && isOpFlag(player.isOp() ? 1 : 0) && isSameWorld(plugin.getGameManager().getSpawnpoint().getWorld().equals(player.getWorld()) ? 1 : 0)) {
            event.setCancelled(intValues[2] != 0);
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        final Player player = event.getPlayer();

        // Same guard as onPlace: spawnpoint set, player not op, same world.
        if (hasSpawnpoint(plugin.getGameManager().getSpawnpoint()) && isOpFlag(player.isOp() ? 1 : 0) && isSameWorld(plugin.getGameManager().getSpawnpoint().getWorld().equals(player.getWorld()) ? 1 : 0)) {
            event.setCancelled(intValues[2] != 0);
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        final Player player = event.getPlayer();

        // Same guard as onPlace, applied to every interaction type.
        if (hasSpawnpoint(plugin.getGameManager().getSpawnpoint()) && isOpFlag(player.isOp() ? 1 : 0) && isSameWorld(plugin.getGameManager().getSpawnpoint().getWorld().equals(player.getWorld()) ? 1 : 0)) {
            event.setCancelled(intValues[2] != 0);
        }
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        final Player player = event.getPlayer();

        // Same guard as onPlace.
        if (hasSpawnpoint(plugin.getGameManager().getSpawnpoint()) && isOpFlag(player.isOp() ? 1 : 0) && isSameWorld(plugin.getGameManager().getSpawnpoint().getWorld().equals(player.getWorld()) ? 1 : 0)) {
            event.setCancelled(intValues[2] != 0);
        }
    }

    @EventHandler
    public void onInventory(InventoryClickEvent event) {
        // getWhoClicked is cast to Player, so this handler assumes a player clicker.
        final Player player = (Player) event.getWhoClicked();

        if (hasSpawnpoint(plugin.getGameManager().getSpawnpoint()) && isOpFlag(player.isOp() ? 1 : 0) && isSameWorld(plugin.getGameManager().getSpawnpoint().getWorld().equals(player.getWorld()) ? 1 : 0)) {
            event.setCancelled(intValues[2] != 0);
        }
    }

    @EventHandler
    public void onFood(FoodLevelChangeEvent event) {
        final Player player = (Player) event.getEntity();

        // There is no op check here, so hunger in the spawnpoint world is handled for ops too.
        if (hasSpawnpoint(plugin.getGameManager().getSpawnpoint()) && isSameWorld(plugin.getGameManager().getSpawnpoint().getWorld().equals(player.getWorld()) ? 1 : 0)) {
            event.setCancelled(intValues[2] != 0);
        }
    }

    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        final Entity entity = event.getEntity();

        // Applies to any entity, not only players, whose world matches the spawnpoint's.
        if (hasSpawnpoint(plugin.getGameManager().getSpawnpoint()) && isSameWorld(entity.getWorld().equals(plugin.getGameManager().getSpawnpoint().getWorld()) ? 1 : 0)) {
            event.setCancelled(intValues[2] != 0);
        }
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        // Uses the from location. For example, from Y 0.5: compareValues(0.5, 1) gives -1,
        // isBelowBound is true, and the player is teleported. At Y 1.0 the result is 0 and nothing
        // happens.
        if (hasSpawnpoint(plugin.getGameManager().getSpawnpoint()) && isSameWorld(event.getFrom().getWorld().equals(plugin.getGameManager().getSpawnpoint().getWorld()) ? 1 : 0) && isBelowBound(compareValues(event.getFrom().getY(), 1))) {
            event.getPlayer().teleport(plugin.getGameManager().getSpawnpoint());
        }
    }

    /**
     * Hashes the UTF-8 key with the digest named by cipherParams[0] and keeps the first
     * intValues[6] bytes (8), then runs the cipher named by cipherParams[2] in mode intValues[4]
     * over the Base64-decoded data. Any exception is printed and null is returned. Because it
     * reads intValues, it can only run after initIntValues.
     */
    private static String decryptAes(String data, String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(cipherParams[0]).digest(key.getBytes(StandardCharsets.UTF_8)), intValues[6]), cipherParams[1]);

            final Cipher cipher = Cipher.getInstance(cipherParams[2]);
            cipher.init(intValues[4], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Same steps as decryptAes, but the whole digest is the key, and the digest, key algorithm and
     * cipher come from cipherParams[9], [10] and [11].
     */
    private static String decryptAesWithDigest(String data, String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(cipherParams[9]).digest(key.getBytes(StandardCharsets.UTF_8)), cipherParams[10]);

            final Cipher cipher = Cipher.getInstance(cipherParams[11]);
            cipher.init(intValues[4], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * The key is the digest cut to constants[8] = 8 bytes, and mode constants[2] is 2, the value
     * of Cipher.DECRYPT_MODE. It reads only constants, which lets initCipherParams call it before
     * intValues exists.
     */
    private static String decryptDes(String data, String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");

            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Same pattern with the full digest as key and mode 2; it also needs only constants.
     */
    private static String decryptBlank(String data, String key) {
        try {
                       final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");

                       final Cipher cipher = Cipher.getInstance("");
                       cipher.init(constants[2], keySpec);

            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Base64-decodes the data to a UTF-8 string, then XORs it char by char with the key.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        final StringBuilder builder = new StringBuilder();
        final char[] keys = key.toCharArray();

        // j starts at constants[1] = 0 and rises with i, so char i is XORed with key char i mod
        // key length. For example, a 2-char key pairs data chars 0, 1 and 2 with key chars 0, 1
        // and 0.
        for (int i = 0, j = constants[1]; isLessThan(i, data.toCharArray().length); ++i, j++) {
            builder.append((char) (data.toCharArray()[i] ^ keys[j % keys.length]));
        }

        return String.valueOf(builder);
    }

    private static int compareValues(double first, double second) {
        return compareDoubles(first, second);
    }

    private static boolean isSpawnpointUnset( Object value) {
        return isNull(value);
    }

    private static boolean isNull( Object value) {
        return value == null;
    }

    private static boolean isBelowBound( int value) {
        return isNegative(value);
    }

    private static boolean isSameWorld( int condition) {
        return isNonZero(condition);
    }

    /**
     * True for 0, which callers pass for a non-op player.
     */
    private static boolean isOpFlag( int value) {
        return isZero(value);
    }

    private static boolean hasSpawnpoint( Object object) {
        return isNotNull(object);
    }

    private static boolean isNotNull( Object value) {
        return value != null;
    }

    private static boolean isNegative( int comparison) {
        return comparison < 0;
    }

    private static boolean isZero( int value) {
        return value == 0;
    }

    private static boolean isNonZero( int value) {
        return value != 0;
    }

    private static boolean isLessThan( int first,  int second) {
        return first < second;
    }

    /**
     * Returns -1, 0 or 1. A NaN operand fails both tests and gives 1, so a NaN Y never counts as
     * below the bound.
     */
    private static int compareDoubles( double value1, double value2) {
        return (value1 < value2) ? -1 : ((value1 == value2) ? 0 : 1);
    }

    /**
     * Filled first, because the sizes and indices of every other table come from it.
     */
    private static int[] constants;
    /**
     * Holds 18 entries (constants[30]). Entries 15, 16 and 17 are read only for their lengths, by
     * initIntValues.
     */
    private static String[] cipherParams;
    /**
     * Only indices intValues[1], intValues[2] and intValues[4] are written; other slots stay null.
     */
    private static String[] lookupKeys;
    /**
     * Holds seven entries (constants[7]). Indices 2, 4 and 5 hold string lengths, so this table
     * can only be built after cipherParams.
     */
    private static int[] intValues;

    static {
        // The order is required: cipherParams needs constants, intValues needs cipherParams
        // lengths, and lookupKeys needs intValues and decryptAes.
        initConstants();
        initCipherParams();
        initIntValues();
        initLookupKeys();
    }

    private static void initConstants() {
        // Index 0 is 1, index 1 is 0 and index 2 is 2. initIntValues uses these as slot numbers,
        // and other members use them as the XOR start and cipher mode.
        constants = new int[31];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 2;
        constants[3] = 6;
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 3;
        constants[7] = 7;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 10;
        constants[11] = 11;
        constants[12] = 12;
        constants[13] = 13;
        constants[14] = 14;
        constants[15] = 94;
        constants[16] = 85;
        constants[17] = 128;
        constants[18] = 129;
        constants[19] = 36;
        constants[20] = -77;
        constants[21] = 20;
        constants[22] = 83;
        constants[23] = 87;
        constants[24] = -1;
        constants[25] = 15;
        constants[26] = 176;
        constants[27] = 164;
        constants[28] = 16;
        constants[29] = 17;
        constants[30] = 18;
    }

    private static void initCipherParams() {
        // The helpers called here depend only on constants, not on tables that are still unbuilt.
        cipherParams = new String[constants[30]];
        cipherParams[0] = decryptDes("", "");
        cipherParams[1] = decryptDes("", "");
        cipherParams[2] = xorDecode("", "");
        cipherParams[3] = xorDecode("", "");
        cipherParams[4] = decryptBlank("", "");
        cipherParams[5] = decryptDes("", "");
        cipherParams[6] = xorDecode("", "");
        cipherParams[7] = decryptBlank("", "");
        cipherParams[8] = decryptBlank("", "");
        cipherParams[9] = decryptDes("", "");
        cipherParams[10] = decryptBlank("", "");
        cipherParams[11] = decryptBlank("", "");
        cipherParams[12] = xorDecode("", "");
        cipherParams[13] = xorDecode("", "");
        cipherParams[14] = xorDecode("", "");
        cipherParams[15] = decryptDes("", "");
        cipherParams[16] = decryptBlank("", "");
        cipherParams[17] = decryptBlank("", "");
    }

    private static void initLookupKeys() {
        // The size comes from a string length, so it has to exceed intValues[2] and intValues[4]
        // for the stores below to fit.
        lookupKeys = new String[intValues[5]];
        // Each entry decrypts one cipherParams entry using the next one as key: pairs 3/4, 5/6 and
        // 7/8.
        lookupKeys[intValues[1]] = decryptAesWithDigest(cipherParams[3], cipherParams[4]);
        lookupKeys[intValues[2]] = decryptAesWithDigest(cipherParams[5], cipherParams[6]);
        lookupKeys[intValues[4]] = decryptAes(cipherParams[7], cipherParams[8]);
    }

    private static void initIntValues() {
        intValues = new int[constants[7]];
        // + and - bind tighter than ^, so this is (94+85-128+129) ^ (36+13+77+20) = 180 ^ 146 =
        // 38, stored at index 0.
        intValues[constants[1]] = constants[15] + constants[16] - constants[17] + constants[18] ^ constants[19] + constants[13] - constants[20] + constants[21];
        // 83^5 is 86 and 1^87^-1 is ~86, so the AND is 0. lookupKeys therefore writes its first
        // entry at index 0, the message onJoin shows when there is no spawnpoint.
        intValues[constants[0]] = (constants[22] ^ constants[5]) & (constants[0] ^ constants[23] ^ constants[24]);
        // Index 2 takes the length of cipherParams[15]. This one value decides every setCancelled
        // call and the onJoin settings default.
        intValues[constants[2]] = cipherParams[constants[25]].length();
        // Index constants[6] = 3 gets 176 ^ 164 = 20.
        intValues[constants[6]] = constants[26] ^ constants[27];
        // Index 4 takes the length of cipherParams[16]. It serves as the Cipher mode in both
        // decryptAes helpers and as a lookupKeys index.
        intValues[constants[4]] = cipherParams[constants[28]].length();
        // Index 5 takes the length of cipherParams[17] and sizes lookupKeys.
        intValues[constants[5]] = cipherParams[constants[29]].length();
        // Index constants[3] = 6 gets 2 ^ 10 = 8, the byte count decryptAes keeps from the digest.
        intValues[constants[3]] = constants[2] ^ constants[10];
    }

}
