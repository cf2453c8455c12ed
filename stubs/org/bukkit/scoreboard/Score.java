// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.scoreboard;

public interface Score {
    String getEntry();

    Objective getObjective();

    int getScore() throws IllegalStateException;

    void setScore(int score) throws IllegalStateException;
}
