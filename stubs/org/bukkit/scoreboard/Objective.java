// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.scoreboard;

public interface Objective {
    String getName() throws IllegalStateException;

    String getDisplayName() throws IllegalStateException;

    void setDisplayName(String displayName) throws IllegalStateException, IllegalArgumentException;

    String getCriteria() throws IllegalStateException;

    Scoreboard getScoreboard();

    void unregister() throws IllegalStateException;

    void setDisplaySlot(DisplaySlot slot) throws IllegalStateException;

    DisplaySlot getDisplaySlot() throws IllegalStateException;

    Score getScore(String entry) throws IllegalArgumentException, IllegalStateException;
}
