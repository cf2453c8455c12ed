/*
 * Lays a trail of team-coloured wool under a flying projectile so that a player's throw builds a
 * bridge. The constructor looks up the player's game data and arena and reads the maximum length
 * from settings. start() then schedules run() every tick, and each tick either cancels the task or
 * fills up to three air blocks two below the projectile. Each placed block is added to the arena's
 * placed-block list, and only locations that isProtected accepts are filled. The two static
 * helpers only produce the settings key.
 */
package com.privinex.hbedwars.arena.task;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.util.cuboid.Cuboid;
import com.cryptomorin.xseries.XMaterial;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.scheduler.BukkitTask;

public class BridgeTask implements Runnable {

    // Settings key for the maximum bridge length, stored encrypted
    private static final String LENGTH_KEY = xorDecode(desDecrypt("", ""), desDecrypt("", ""));

    private final BedWars plugin;
    private final Player player;
    private final Projectile projectile;

    private final Arena arena;
    private final HData data;

    /**
     * Maximum distance, in blocks, between player and projectile while bridging; it is 100 when
     * the settings have no value for the key.
     */
    private final int length;
    @Getter private BukkitTask bukkitTask;
    /**
     * run() clears this when it cancels itself, so callers can poll whether the bridge is still
     * being built.
     */
    @Getter @Setter private boolean running = false;

    public BridgeTask(BedWars plugin, Player player, Projectile projectile) {
        this.plugin = plugin;
        this.player = player;
        this.projectile = projectile;

        // Requires the player to already have game data, since its arena is read on the next line.
        this.data = plugin.getGameManager().getData(player.getUniqueId());
        this.arena = this.data.getArena();

        this.length = this.plugin.getSettings().getInt(LENGTH_KEY, 100);
    }

    public BridgeTask start() {
        this.running = true;
        // The first run comes after one tick, then it repeats every tick; the returned task is
        // kept so run() can cancel itself.
        this.bukkitTask = this.plugin.getServer().getScheduler().runTaskTimer(this.plugin, this, 1L, 1L);
        return this;
    }

    @Override
    public void run() {
        Location playerLoc = this.player.getLocation().clone();

        // Stops once the player leaves, the projectile dies or lands, it passes the length limit,
        // or it falls more than 9 below the player: a player at Y 70 and a projectile at Y 60
        // differ by 10, which stops it.
        if (!this.player.isOnline() ||
                this.projectile.isDead() ||
                playerLoc.distance(projectile.getLocation()) > this.length ||
                playerLoc.getY() - projectile.getLocation().getY() > 9 ||
                this.projectile.isOnGround()
        ) {
            this.bukkitTask.cancel();
            this.running = false;
            return;
        }

        // Nothing is placed while the projectile is within 4 blocks of the player, keeping the
        // trail away from the player's own spot.
        if (playerLoc.distance(projectile.getLocation()) > 4) {
            // Fills the block two below the projectile, then the ones offset by one on X and on Z,
            // making the trail about two blocks wide; non-air blocks are left as they are.
            Block block = this.projectile.getLocation().clone().subtract(0.0D, 2.0D, 0.0D).getBlock();
            if (isProtected(block.getLocation()) && block.getType().equals(XMaterial.AIR.parseMaterial())) {
                block.setType(this.data.getArenaTeam().getArenaColor().getWool().parseMaterial());
                block.setData(this.data.getArenaTeam().getArenaColor().getWool().getData());
                this.arena.getPlacedBlocks().add(block.getLocation());
            }

            block = this.projectile.getLocation().clone().subtract(1.0D, 2.0D, 0.0D).getBlock();
            if (isProtected(block.getLocation()) && block.getType().equals(XMaterial.AIR.parseMaterial())) {
                block.setType(this.data.getArenaTeam().getArenaColor().getWool().parseMaterial());
                block.setData(this.data.getArenaTeam().getArenaColor().getWool().getData());
                this.arena.getPlacedBlocks().add(block.getLocation());
            }

            block = this.projectile.getLocation().clone().subtract(0.0D, 2.0D, 1.0D).getBlock();
            if (isProtected(block.getLocation()) && block.getType().equals(XMaterial.AIR.parseMaterial())) {
                block.setType(this.data.getArenaTeam().getArenaColor().getWool().parseMaterial());
                block.setData(this.data.getArenaTeam().getArenaColor().getWool().getData());
                this.arena.getPlacedBlocks().add(block.getLocation());
            }
        }
    }

    // Returns true only when the location lies outside every arena region
    private boolean isProtected(Location loc) {
        // The first region that contains the location ends the scan with false.
        for (Cuboid region : this.arena.getRegions()) {
            if (region.contains(loc)) {
                return false;
            }
        }

        return true;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        // The input is Base64-decoded and read as UTF-8, then each char is XORed with the key char
        // at the same index modulo the key length; an empty key makes that modulo throw.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return builder.toString();
    }

    // DES-decrypts Base64 input with a key derived from the digest of the given key string
    private static String desDecrypt(String encoded, String key) {
        try {
            // The digest is cut to 8 bytes because a DES key is 8 bytes long.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure in lookup, key setup or decryption returns null instead of throwing.
            exception.printStackTrace();
            return null;
        }
    }
}
