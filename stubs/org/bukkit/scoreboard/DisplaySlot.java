// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    BELOW_NAME,
    PLAYER_LIST,
    SIDEBAR
}
