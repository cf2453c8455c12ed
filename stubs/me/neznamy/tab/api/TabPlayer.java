// Stand-in for the TAB plug-in's TabPlayer, written from the plug-in's callers.
package me.neznamy.tab.api;

import java.util.UUID;

public interface TabPlayer {

    UUID getUniqueId();
}
