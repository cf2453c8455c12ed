// Stand-in for the TAB plug-in's TeamManager, written from the plug-in's callers.
package me.neznamy.tab.api.team;

import me.neznamy.tab.api.TabPlayer;

public interface TeamManager {

    void pauseTeamHandling(TabPlayer player);

    void resumeTeamHandling(TabPlayer player);

    boolean hasTeamHandlingPaused(TabPlayer player);
}
