// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.command;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

/** The server console: messages go to standard output without colour codes; it is an operator with every permission. */
public class CraftConsoleCommandSender implements ConsoleCommandSender {

    @Override
    public void sendMessage(String message) {
        System.out.println(ChatColor.stripColor(message));
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean isOp() {
        return true;
    }

    @Override
    public void setOp(boolean value) {
        throw new UnsupportedOperationException("Cannot change operator status of server console");
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
