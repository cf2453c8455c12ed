// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.event;

public class EventException extends Exception {
    public EventException(Throwable throwable) {
        super(throwable);
    }

    public EventException(Throwable cause, String message) {
        super(message, cause);
    }
}
