package com.privinex.hbedwars.version;

import org.bukkit.entity.Player;

/**
 * The tab-list entry of one player in a game: a scoreboard team of that player whose prefix (the
 * team colour and tag, in each viewer's language) and sort order are sent to the viewers.
 */
public interface TabAbstract {

    /** The player this entry belongs to. */
    Player getPlayer();

    /** Sends the entry (team creation) to the viewer. */
    void sendCreate(Player viewer);

    /** Takes the entry away from the viewer. */
    void sendRemove(Player viewer);

    /** Shows or hides the player's name tag for the viewer. */
    void sendNameTag(Player viewer, boolean visible);
}
