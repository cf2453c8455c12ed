// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/** One @EventHandler method of a listener, registered at a priority. */
public class RegisteredListener {
    private final Listener listener;
    private final EventPriority priority;
    private final Plugin plugin;
    private final Method method;
    private final Class<? extends Event> eventClass;
    private final boolean ignoreCancelled;

    public RegisteredListener(final Listener listener, final Method method, final Class<? extends Event> eventClass,
            final EventPriority priority, final Plugin plugin, final boolean ignoreCancelled) {
        this.listener = listener;
        this.priority = priority;
        this.plugin = plugin;
        this.method = method;
        this.eventClass = eventClass;
        this.ignoreCancelled = ignoreCancelled;
    }

    public Listener getListener() {
        return listener;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public EventPriority getPriority() {
        return priority;
    }

    public boolean isIgnoringCancelled() {
        return ignoreCancelled;
    }

    public void callEvent(final Event event) throws EventException {
        if (event instanceof Cancellable && ((Cancellable) event).isCancelled() && isIgnoringCancelled()) {
            return;
        }
        if (!eventClass.isAssignableFrom(event.getClass())) {
            return;
        }
        try {
            method.invoke(listener, event);
        } catch (InvocationTargetException ex) {
            throw new EventException(ex.getCause());
        } catch (Throwable t) {
            throw new EventException(t);
        }
    }
}
