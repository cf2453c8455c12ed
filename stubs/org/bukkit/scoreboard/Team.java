// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Team {
    String getName() throws IllegalStateException;

    String getPrefix() throws IllegalStateException;

    void setPrefix(String prefix) throws IllegalStateException, IllegalArgumentException;

    String getSuffix() throws IllegalStateException;

    void setSuffix(String suffix) throws IllegalStateException, IllegalArgumentException;

    Set<String> getEntries() throws IllegalStateException;

    void addEntry(String entry) throws IllegalStateException, IllegalArgumentException;

    boolean removeEntry(String entry) throws IllegalStateException, IllegalArgumentException;

    boolean hasEntry(String entry) throws IllegalArgumentException, IllegalStateException;

    Scoreboard getScoreboard();

    void unregister() throws IllegalStateException;
}
