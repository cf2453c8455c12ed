/*
 * Lets a player return to a game they left, using the arena manager's rejoin map keyed by player
 * UUID. The stored Rejoin entry is checked with canRejoin, used to join, and then removed from the
 * map. Replies are sent in the language saved in the player's profile data.
 */
package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.Rejoin;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.LanguageProvider;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Rejoin Command.
 */
public class RejoinCommand implements CommandExecutor {

    /**
     * Bedwars instance.
     */
    private final BedWars plugin;

    /**
     * Command constructor.
     * @param plugin BedWars instance
     */
    public RejoinCommand(final BedWars plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command cmd, final String s, final String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }

        Player player = (Player) sender;
        HData data = plugin.getGameManager().getData(player.getUniqueId());

        if (!plugin.getArenaManager().getRejoin().containsKey(player.getUniqueId())) {
            plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.REJOIN_NO_ARENA);
            return true;
        }

        Rejoin rejoin = plugin.getArenaManager().getRejoin().get(player.getUniqueId());

        // The refused entry is dropped here, so a second attempt gets the no-arena message instead
        // of the denied one.
        if (!rejoin.canRejoin()) {
            plugin.getArenaManager().getRejoin().remove(player.getUniqueId());
            plugin.getLanguageManager().getLanguage(data.getLanguage()).send(player, LanguageProvider.REJOIN_DENIED);
            return true;
        }

        // Keep the lobby inventory before the player goes back into the arena
        if (player.getWorld().equals(plugin.getGameManager().getSpawnpoint().getWorld())) {
            data.getInventoryData().save();
        }

        rejoin.join(player);
        // The entry is removed only after join, so the same Rejoin cannot be used for a later
        // rejoin.
        plugin.getArenaManager().getRejoin().remove(player.getUniqueId());
        // As in the leave command, returning false makes Bukkit print the usage message, even
        // after a successful rejoin.
        return false;
    }
}
