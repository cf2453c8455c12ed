// Stand-in for the NametagEdit plug-in's INametagApi, written from the plug-in's callers.
package com.nametagedit.plugin.api;

import com.nametagedit.plugin.api.data.FakeTeam;

import org.bukkit.entity.Player;

public interface INametagApi {

    FakeTeam getNametag(Player player);

    void clearNametag(Player player);

    void reloadNametag(Player player);

    void setNametag(Player player, String prefix, String suffix);
}
