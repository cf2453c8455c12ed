/*
 * Moves players out of active play in an arena into a spectating or respawning state and keeps
 * them there. addSpectator moves a player into the arena's spectators, resets them, gives them the
 * stored spectator items and teleports them to the arena's spectator point. updateSpectator and
 * updateVisibility then apply flight, the profile's speed and night vision, and decide who can see
 * whom by sorting every player in the world into respawning, spectating or playing groups. The
 * spectator list holds players locked into first-person view of a target: a right-click on a live
 * player adds them and sneaking removes them. The event handlers block building, items, inventory
 * clicks, damage, hunger and mob targeting for anyone respawning or spectating, and pull them back
 * to the spectator point from below height 10.
 */
package com.privinex.hbedwars.listeners;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.custom.items.ItemJoin;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Bukkit listener whose most recently constructed instance is published through a static field, so
 * other code can reach the shared first-person list through getInstance.
 */
public class SpectatorListener implements Listener {

    // Algorithm names for cipherDecode, stored encoded
    private static final String DIGEST_ALGORITHM = xorDecode("", "");
    /**
     * Decoded through digestKeyDecode rather than xorDecode; together with the digest and
     * transformation names it configures the key and cipher that cipherDecode builds.
     */
    private static final String KEY_ALGORITHM = digestKeyDecode("", "");
    /**
     * Static fields initialise top to bottom, so these three names must stay above TEXTS:
     * cipherDecode reads them while TEXTS is built, and if they were moved below they would still
     * be null at that point.
     */
    private static final String CIPHER_TRANSFORMATION = xorDecode("", "");

    // Texts used by this listener, stored encoded and decoded once when the class loads
    private static final String[] TEXTS = {
            cipherDecode(xorDecode("", ""), xorDecode("", "")),
            xorDecode(xorDecode("", ""), xorDecode("", "")),
            cipherDecode(digestKeyDecode("", ""), xorDecode("", "")),
            xorDecode(xorDecode("", ""), desDecode("", ""))
    };

    /**
     * Entry point to the game, item, menu and language managers and to the NMS interface used
     * throughout.
     */
    private final BedWars plugin;

    /**
     * Players currently watching another player in SPECTATOR mode; Lombok adds a getter. The
     * entity-interact handler adds entries and the sneak handler removes them; contains and remove
     * scan the list linearly.
     */
    @Getter
    private final List<Player> spectator;

    /**
     * Stays null until a listener is constructed, then points at the latest one; Lombok generates
     * a static getter.
     */
    @Getter
    private static SpectatorListener instance = null;

    public SpectatorListener(final BedWars plugin) {
        this.plugin = plugin;
        this.spectator = new ArrayList<>();

        instance = this;

    }

    /**
     * If the profile has no arena yet, it is bound to the given one and the player is added to
     * that arena's cached list. Otherwise the passed arena is ignored and the profile's existing
     * arena is used for everything below.
     */
    public void addSpectator(final Player player, final Arena arena) {
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());

        if (data.getArena() == null) {
            data.setArena(arena);
            arena.getCached().add(player);
        }

        final Arena dataArena = data.getArena();

        // Moves the player from the live group to the spectator group, which is what the guards in
        // the event handlers and updateVisibility check.
        dataArena.getPlayers().remove(player);
        dataArena.getSpectators().add(player);

        // Resets to a neutral state: adventure mode, no fire, empty inventory and armour, full
        // health, food 20 with saturation 0, and no item pickup.
        player.setGameMode(GameMode.ADVENTURE);
        player.setFireTicks(0);
        player.getInventory().clear();
        player.getInventory().setArmorContents(null);
        player.setHealth(player.getMaxHealth());
        player.setSaturation(0.0F);
        player.setFoodLevel(20);
        player.setCanPickupItems(false);

        ((HashMap<Integer, ItemJoin>) this.plugin.getItemManager().getItems().get(TEXTS[3])).forEach((slot, item) -> {
            // Places each item mapped under the TEXTS[3] key at its slot index, built per player;
            // the cast above requires that entry to be a HashMap from slot to ItemJoin.
            player.getInventory().setItem(slot, item.build(player));
        });

        player.closeInventory();
        player.spigot().setCollidesWithEntities(false);

        this.plugin.getNmsInterface().removeArrows(player);
        // Puts the player into the spectator tab group through the NMS interface.
        this.plugin.getNmsInterface().createTab(player, LanguageProvider.TEAM_TAB_SPECTATOR, 2);

        // Teleports half a block above the arena's spectator point; cloning first keeps
        // Location.add from shifting the arena's stored location.
        player.teleport(dataArena.getSpectator().clone().add(0.0D, 0.5D, 0.0D));

        // Runs last, after the arena groups have changed, so the visibility pass sees the player
        // as a spectator.
        this.updateSpectator(player);
    }

    /**
     * Can be called repeatedly, as the sneak handler does: it strips every active effect before
     * adding the profile's own, so effects never stack.
     */
    public void updateSpectator(final Player player) {
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        data.getArena();
        this.updateVisibility(player);

        player.setAllowFlight(true);
        player.setFlying(player.getAllowFlight());
        player.getActivePotionEffects().forEach(effect -> {
            player.removePotionEffect(effect.getType());
        });

        // Speed is stored one-based: a stored speed of 3 gives amplifier 2 (Speed III), while 0 or
        // less adds nothing. A duration of Integer.MAX_VALUE ticks keeps the effect in place
        // indefinitely.
        if (data.getSpectatorSpeed() >= 1) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, data.getSpectatorSpeed() - 1));
        }

        if (data.isNightVision()) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.MAX_VALUE, 1));
        }

    }

    /**
     * Does nothing without an arena. Otherwise it classifies the player first by the respawn map,
     * then the spectator set, then the player set, and sets visibility in both directions against
     * every player in the same world.
     */
    public void updateVisibility(final Player player) {
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        final Arena arena = data.getArena();

        if (arena != null) {
            // Iterates over a copy of the world's player list.
            List<Player> worldPlayers = new ArrayList<>(player.getWorld().getPlayers());

            // Respawning players see each other, are hidden both ways from spectators, and see
            // live players while staying hidden from them. World players in none of these groups
            // are left unchanged.
            if (arena.getRespawn().containsKey(player)) {
                worldPlayers.forEach(other -> {
                    if (arena.getRespawn().containsKey(other)) {
                        other.showPlayer(player);
                        player.showPlayer(other);
                    } else if (arena.getSpectators().contains(other)) {
                        player.hidePlayer(other);
                        other.hidePlayer(player);
                    } else if (arena.getPlayers().contains(other)) {
                        player.showPlayer(other);
                        other.hidePlayer(player);
                    }
                });
            } else if (arena.getSpectators().contains(player)) {

                worldPlayers.forEach(other -> {

                    if (arena.getSpectators().contains(other)) {
                        final HData otherData = this.plugin.getGameManager().getData(other.getUniqueId());

                        // Each side's own spectatorView setting decides whether that side sees the
                        // other. Example: if A has it on and B has it off, A sees B but B does not
                        // see A.
                        if (otherData.isSpectatorView()) {
                            other.showPlayer(player);
                        } else {
                            other.hidePlayer(player);
                        }

                        if (data.isSpectatorView()) {
                            player.showPlayer(other);
                        } else {
                            player.hidePlayer(other);
                        }

                    } else if (arena.getPlayers().contains(other)) {
                        // Spectators see live players, but live players never see spectators.
                        player.showPlayer(other);
                        other.hidePlayer(player);
                    } else {
                        // Anyone in the world outside this arena's groups is hidden both ways.
                        player.hidePlayer(other);
                        other.hidePlayer(player);
                    }

                });
            } else if (arena.getPlayers().contains(player)) {
                // A live player is shown to everyone in the world; what that player sees of others
                // is not changed here.
                worldPlayers.forEach(other -> other.showPlayer(player));
            }
        }
    }

    @EventHandler
    public void onToggleSneak(final PlayerToggleSneakEvent event) {
        final Player player = event.getPlayer();

        // Sneaking ends first-person view: the player leaves the list, returns to adventure mode,
        // has flight, effects and visibility reapplied, and is teleported to their current
        // location.
        if (this.spectator.contains(player)) {

            this.spectator.remove(player);
            player.setGameMode(GameMode.ADVENTURE);
            this.updateSpectator(player);
            player.teleport(player.getLocation());

            final Language language = this.plugin.getLanguageManager().getLanguage(this.plugin.getGameManager().getData(player.getUniqueId()).getLanguage());
            // Sends the TEXTS[1] action bar, then a localized exit title with timings 0, 20 and
            // 10.
            this.plugin.getNmsInterface().sendActionBar(player, TEXTS[1]);
            this.plugin.getNmsInterface().sendTitle(player, language.getString(LanguageProvider.EXIT_FIRST_PERSON_TITLE),
                    language.getString(LanguageProvider.EXIT_FIRST_PERSON_SUBTITLE), 0, 20, 10);
        }

    }

    @EventHandler
    public void onInteract(final PlayerInteractEvent event) {
        final Player player = event.getPlayer();
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());

        // Every interaction by a respawning or spectating player is cancelled. A left click, in
        // air or on a block, also opens the menu registered under TEXTS[2], but only for players
        // in first-person view.
        if (data.getArena() != null &&
                (data.getArena().getRespawn().containsKey(player) || data.getArena().getSpectators().contains(player))) {
            if (event.getAction().equals(Action.LEFT_CLICK_BLOCK)
                    || event.getAction().equals(Action.LEFT_CLICK_AIR)) {

                if (this.spectator.contains(player)) {
                    this.plugin.getMenuManager().getMenu(TEXTS[2]).open(player);
                }
            }

            event.setCancelled(true);
        }

    }

    @EventHandler
    public void onInteract(final PlayerInteractAtEntityEvent event) {
        if (event.getRightClicked() instanceof Player) {
            final Player player = event.getPlayer();
            final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
            final Player clicked = (Player) event.getRightClicked();

            // First-person view starts only if all of these hold: the clicker is not already
            // watching someone, is an arena spectator, has first-person enabled, is not
            // respawning, and clicked a live arena player.
            if (!this.spectator.contains(player) && data.getArena() != null &&
                    data.getArena().getSpectators().contains(player)) {
                if (data.isFirstPerson()) {
                    if (data.getArena().getPlayers().contains(clicked) &&
                            !data.getArena().getRespawn().containsKey(player)) {
                        final Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
                        player.setGameMode(GameMode.SPECTATOR);
                        player.setSpectatorTarget(clicked);
                        this.spectator.add(player);

                        // Each occurrence of TEXTS[0] in the localized title is replaced with the
                        // watched player's name; the timings passed are 0, 40 and 20.
                        this.plugin.getNmsInterface().sendTitle(player, language.getString(LanguageProvider.FIRST_PERSON_TITLE)
                                        .replace(TEXTS[0], clicked.getName()), language.getString(LanguageProvider.FIRST_PERSON_SUBTITLE),
                                0, 40, 20);
                    }
                }
            }

        }

    }

    @EventHandler
    public void onPlace(final BlockPlaceEvent event) {
        final Player player = event.getPlayer();
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());

        // The same guard is used by the handlers below: the profile has an arena, and the player
        // is either in its respawn map or in its spectator set.
        if (data.getArena() != null &&
                (data.getArena().getRespawn().containsKey(player) || data.getArena().getSpectators().contains(player))) {
            event.setCancelled(true);
        }

    }

    @EventHandler
    public void onBreak(final BlockBreakEvent event) {
        final Player player = event.getPlayer();
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());

        if (data.getArena() != null &&
                (data.getArena().getRespawn().containsKey(player) || data.getArena().getSpectators().contains(player))) {
            event.setCancelled(true);
        }

    }

    @EventHandler
    public void onPickup(final PlayerPickupItemEvent event) {
        final Player player = event.getPlayer();
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());

        if (data.getArena() != null &&
                (data.getArena().getRespawn().containsKey(player) || data.getArena().getSpectators().contains(player))) {
            event.setCancelled(true);
        }

    }

    @EventHandler
    public void onDrop(final PlayerDropItemEvent event) {
        final Player player = event.getPlayer();
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());

        if (data.getArena() != null &&
                (data.getArena().getRespawn().containsKey(player) || data.getArena().getSpectators().contains(player))) {
            event.setCancelled(true);
        }

    }

    @EventHandler
    public void onMove(final PlayerMoveEvent event) {
        final Player player = event.getPlayer();
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());

        if (data.getArena() != null &&
                (data.getArena().getRespawn().containsKey(player) || data.getArena().getSpectators().contains(player))) {
            // Checks the position moved from, strictly below 10: a move from Y 9.5 teleports the
            // player, a move from Y 10.0 does not. The target is the unraised spectator point,
            // unlike the raised one used in addSpectator.
            if (Double.compare(event.getFrom().getY(), 10.0D) < 0) {
                player.teleport(data.getArena().getSpectator());
            }
        }
    }

    @EventHandler
    public void onClick(final InventoryClickEvent event) {
        // Treats the clicker as a Player without an instanceof check.
        Player player = (Player) event.getWhoClicked();
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());

        if (data.getArena() != null &&
                (data.getArena().getRespawn().containsKey(player) || data.getArena().getSpectators().contains(player))) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onDamage(final EntityDamageEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            HData data = this.plugin.getGameManager().getData(player.getUniqueId());

            if (data.getArena() != null &&
                    (data.getArena().getRespawn().containsKey(player) || data.getArena().getSpectators().contains(player))) {
                // Cancels all damage to a respawning or spectating player and also puts out any
                // fire.
                player.setFireTicks(0);
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void onEntityDamage(final EntityDamageByEntityEvent event) {
        // Only a damager that is itself a player is checked; when the damager is any other entity
        // type, the event passes through unchanged.
        if (event.getDamager() instanceof Player) {
            Player damager = (Player) event.getDamager();
            HData data = this.plugin.getGameManager().getData(damager.getUniqueId());

            if (data.getArena() != null &&
                    (data.getArena().getRespawn().containsKey(damager) || data.getArena().getSpectators().contains(damager))) {
                event.setCancelled(true);
            }

        }

    }

    @EventHandler
    public void onFood(final FoodLevelChangeEvent event) {
        // Treats the entity whose food changes as a Player without checking its type.
        Player player = (Player) event.getEntity();
        HData data = this.plugin.getGameManager().getData(player.getUniqueId());

        if (data.getArena() != null) {
            if (data.getArena().getRespawn().containsKey(player) || data.getArena().getSpectators().contains(player)) {
                event.setCancelled(true);
            }
        }

    }

    @EventHandler
    public void onTarget(final EntityTargetEvent event) {
        if (event.getTarget() instanceof Player) {
            Player target = (Player) event.getTarget();
            HData data = this.plugin.getGameManager().getData(target.getUniqueId());

            if (data.getArena() != null &&
                    (data.getArena().getRespawn().containsKey(target) || data.getArena().getSpectators().contains(target))) {
                // Clears the mob's target as well as cancelling the event, so a respawning or
                // spectating player is not picked as its target.
                event.setTarget(null);
                event.setCancelled(true);
            }

        }

    }

    // Base64-decodes the text and XORs it with the repeated key
    private static String xorDecode(String text, final String key) {
        // Base64-decodes the input and reads the bytes as UTF-8. The XOR below then works on
        // UTF-16 chars, not on bytes.
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (final char character : text.toCharArray()) {
            // The key repeats by modulo: with a 3-char key, text positions 0, 3 and 6 all use key
            // character 0.
            builder.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    /**
     * Hashes the key string and keeps only the first 8 bytes of the digest as the secret key.
     * Algorithm and transformation names come from the static fields above. On any failure it
     * prints the stack trace and returns null, which would leave a null entry in TEXTS.
     */
    private static String cipherDecode(final String text, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(DIGEST_ALGORITHM)
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), KEY_ALGORITHM);
            final Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike cipherDecode, the whole digest is used as the key with no truncation, and the
     * algorithm names are given inline. Any failure prints the stack trace and returns null.
     */
    private static String digestKeyDecode(final String text, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * DES needs an 8-byte key, so the digest is cut to 8 bytes by Arrays.copyOf. The result is
     * then decoded the same way as in cipherDecode, returning null after printing the stack trace
     * on failure.
     */
    private static String desDecode(final String text, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

}
