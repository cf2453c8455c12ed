// Stand-in for the TAB plug-in's TabAPI, written from the plug-in's callers.
package me.neznamy.tab.api;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import me.neznamy.tab.api.team.TeamManager;

public interface TabAPI {

    static TabAPI getInstance() {
        return Instance.API;
    }

    /** The TAB player of that id (one object per id, kept). */
    TabPlayer getPlayer(UUID id);

    TeamManager getTeamManager();

    /** The one TabAPI: players kept by id, team handling paused per player. */
    final class Instance implements TabAPI, TeamManager {

        static final Instance API = new Instance();

        private final Map<UUID, TabPlayer> players = new ConcurrentHashMap<>();
        private final Set<UUID> paused = ConcurrentHashMap.newKeySet();

        private Instance() {
        }

        @Override
        public TabPlayer getPlayer(UUID id) {
            return this.players.computeIfAbsent(id, uuid -> () -> uuid);
        }

        @Override
        public TeamManager getTeamManager() {
            return this;
        }

        @Override
        public void pauseTeamHandling(TabPlayer player) {
            this.paused.add(player.getUniqueId());
        }

        @Override
        public void resumeTeamHandling(TabPlayer player) {
            this.paused.remove(player.getUniqueId());
        }

        @Override
        public boolean hasTeamHandlingPaused(TabPlayer player) {
            return this.paused.contains(player.getUniqueId());
        }
    }
}
