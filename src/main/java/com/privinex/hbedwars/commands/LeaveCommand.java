/*
 * Handles the leave command: it looks up the sender's profile data by UUID and, if that data
 * refers to an arena, asks that arena to remove the player.
 */
package com.privinex.hbedwars.commands;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.database.profile.HData;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LeaveCommand implements CommandExecutor
{
    private final BedWars plugin;
    
    public LeaveCommand(final BedWars plugin) {
        this.plugin = plugin;
    }
    
    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String s, final String[] array) {
        // Non-player senders get no reply, and returning true keeps Bukkit from printing the usage
        // text.
        if (!(sender instanceof Player)) {
            return true;
        }
        final Player player = (Player)sender;
        final HData data = this.plugin.getGameManager().getData(player.getUniqueId());
        // Only players currently in an arena are removed from it
        if (data.getArena() != null) {
            data.getArena().removePlayer(player);
        }
        // Returning false makes Bukkit print the command's usage message, whether or not the
        // player was in an arena.
        return false;
    }
}
