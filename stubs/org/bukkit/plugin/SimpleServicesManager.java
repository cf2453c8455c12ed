// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Service providers by service class, the highest priority first. */
public class SimpleServicesManager implements ServicesManager {
    private final Map<Class<?>, List<RegisteredServiceProvider<?>>> providers = new HashMap<Class<?>, List<RegisteredServiceProvider<?>>>();

    @Override
    public <T> void register(Class<T> service, T provider, Plugin plugin, ServicePriority priority) {
        synchronized (providers) {
            List<RegisteredServiceProvider<?>> registered = providers.get(service);
            if (registered == null) {
                registered = new ArrayList<RegisteredServiceProvider<?>>();
                providers.put(service, registered);
            }
            registered.add(new RegisteredServiceProvider<T>(service, provider, priority, plugin));
            Collections.sort(registered);
        }
    }

    @Override
    public void unregisterAll(Plugin plugin) {
        synchronized (providers) {
            for (Iterator<List<RegisteredServiceProvider<?>>> it = providers.values().iterator(); it.hasNext();) {
                List<RegisteredServiceProvider<?>> registered = it.next();
                for (Iterator<RegisteredServiceProvider<?>> i = registered.iterator(); i.hasNext();) {
                    if (i.next().getPlugin().equals(plugin)) {
                        i.remove();
                    }
                }
                if (registered.isEmpty()) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public <T> T load(Class<T> service) {
        RegisteredServiceProvider<T> registration = getRegistration(service);
        return registration == null ? null : registration.getProvider();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        synchronized (providers) {
            List<RegisteredServiceProvider<?>> registered = providers.get(service);
            if (registered == null || registered.isEmpty()) {
                return null;
            }
            return (RegisteredServiceProvider<T>) registered.get(0);
        }
    }
}
