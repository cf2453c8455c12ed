// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/** The server's main scoreboard and new empty scoreboards. */
public final class CraftScoreboardManager implements ScoreboardManager {
    private final Scoreboard mainScoreboard = new CraftScoreboard();

    @Override
    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }

    @Override
    public Scoreboard getNewScoreboard() {
        return new CraftScoreboard();
    }
}
