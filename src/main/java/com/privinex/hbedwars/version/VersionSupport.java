/*
 * Declares the server operations whose code depends on the server version, such as tab lists,
 * particles, titles, action bars, armor visibility, custom mobs and block changes, so callers work
 * through one type. The four displayParticle overloads differ only in whether they target a Player
 * or a Location and whether they take a range.
 */
package com.privinex.hbedwars.version;

import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.languague.LanguageProvider;
import com.mojang.authlib.GameProfile;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;

public interface VersionSupport {

    void createTab(Player player, LanguageProvider languageProvider, int ping);

    void removeArrows(final Player arrow);

    void displayParticle(Location location, String particle, float x, float y, float z, float speed, int amount,
                         double range);

    /**
     * Both team and speed are doubles, so calls that swap them still compile; arguments must
     * follow this order.
     */
    void silverfish(Player player, Location location, ArenaTeam arenaTeam,
                    int health, double team, double speed, double damage);

    void displayParticle(Location location, String particle, float x, float y, float z, float speed, int amount);

    /**
     * The argument order matches silverfish minus damage, with health as an int while Golem.spawn
     * takes a double.
     */
    void golem(final Player p, final Location location, final ArenaTeam arenaTeam, final int health, final double team, final double speed);

    /**
     * The parameter named bed holds the block type, and the byte goes with it.
     */
    void setBlock(Location location, Material bed, byte b);

    void moveDragon(Entity entity, double x, double y, double z, float yaw, float pitch);

    List<Player> playerTab(Player player);

    void removeTab(final Player player);

    void hideTab(final Player player);

    void showTab(final Player player);

    /**
     * Returns an Entity rather than a Player, so the killer need not be a player.
     */
    Entity getEntityKiller(PlayerDeathEvent event);

    TabAbstract getTabAbstract(Player player);

    void displayParticle(Player player, String particle, float x, float y, float z, float speed, int amount);

    void sendTitle(Player player, String title, String subtitle, int inFadeTicks, int fadeTicks, int outFadeTicks);

    void displayParticle(Player player, Location location, String particle, float x, float y, float z, float speed,
                         int amount, double range);
    GameProfile getGameProfile(Player player);

    void showArmor(Player player, List<Player> accounts);

    void hideArmor(Player player, List<Player> accounts);

    boolean isParticle(String type);

    void sendActionBar(Player player, String message);

    boolean isSound(String type);
}
