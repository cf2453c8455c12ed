// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {
    public InvalidDescriptionException(final Throwable cause, final String message) {
        super(message, cause);
    }

    public InvalidDescriptionException(final String message) {
        super(message);
    }
}
