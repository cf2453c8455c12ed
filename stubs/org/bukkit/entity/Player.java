// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.messaging.PluginMessageRecipient;
import org.bukkit.scoreboard.Scoreboard;

import net.md_5.bungee.api.chat.BaseComponent;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer, PluginMessageRecipient {
    boolean isOnline();

    String getDisplayName();

    void setDisplayName(String name);

    String getPlayerListName();

    void setPlayerListName(String name);

    boolean performCommand(String command);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void updateInventory();

    void hidePlayer(Player player);

    void showPlayer(Player player);

    boolean canSee(Player player);

    boolean isFlying();

    void setFlying(boolean value);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    int getFoodLevel();

    void setFoodLevel(int value);

    float getSaturation();

    void setSaturation(float value);

    int getLevel();

    void setLevel(int level);

    float getExp();

    void setExp(float exp);

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);

    Entity getSpectatorTarget();

    void setSpectatorTarget(Entity entity);

    Spigot spigot();

    class Spigot {
        public void respawn() {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public boolean getCollidesWithEntities() {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void setCollidesWithEntities(boolean collides) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void sendMessage(BaseComponent component) {
            throw new UnsupportedOperationException("Not supported yet.");
        }

        public void sendMessage(BaseComponent... components) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }
}
