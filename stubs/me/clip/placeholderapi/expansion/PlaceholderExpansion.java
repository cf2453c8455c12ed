// Stand-in for PlaceholderAPI's PlaceholderExpansion, written from the plug-in's callers.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    /** The value of %identifier_params% for the player, or null when there is none. */
    public String onPlaceholderRequest(Player player, String params) {
        return null;
    }

    public boolean persist() {
        return false;
    }

    public boolean canRegister() {
        return true;
    }

    public boolean register() {
        return PlaceholderAPI.registerExpansion(this);
    }

    public boolean unregister() {
        return PlaceholderAPI.unregisterExpansion(this);
    }

    public boolean isRegistered() {
        return PlaceholderAPI.isRegistered(this.getIdentifier());
    }
}
