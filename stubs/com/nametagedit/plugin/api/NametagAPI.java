// Stand-in for the NametagEdit plug-in's NametagAPI, written from the plug-in's callers.
package com.nametagedit.plugin.api;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.nametagedit.plugin.api.data.FakeTeam;

import org.bukkit.entity.Player;

/** Name tags kept per player; a player without one has an empty prefix and suffix. */
public class NametagAPI implements INametagApi {

    private final Map<UUID, FakeTeam> teams = new ConcurrentHashMap<>();

    @Override
    public FakeTeam getNametag(Player player) {
        FakeTeam team = this.teams.get(player.getUniqueId());
        return team != null ? team : new FakeTeam("", "");
    }

    @Override
    public void clearNametag(Player player) {
        this.teams.remove(player.getUniqueId());
    }

    @Override
    public void reloadNametag(Player player) {
    }

    @Override
    public void setNametag(Player player, String prefix, String suffix) {
        this.teams.put(player.getUniqueId(), new FakeTeam(prefix == null ? "" : prefix, suffix == null ? "" : suffix));
    }
}
