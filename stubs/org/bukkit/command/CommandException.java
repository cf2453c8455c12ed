// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.command;

public class CommandException extends RuntimeException {
    public CommandException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
