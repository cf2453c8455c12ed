// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria) throws IllegalArgumentException;

    Objective getObjective(String name) throws IllegalArgumentException;

    Objective getObjective(DisplaySlot slot) throws IllegalArgumentException;

    Set<Objective> getObjectives();

    Team getTeam(String teamName) throws IllegalArgumentException;

    Team registerNewTeam(String name) throws IllegalArgumentException;

    Set<Team> getTeams();

    void resetScores(String entry) throws IllegalArgumentException;
}
