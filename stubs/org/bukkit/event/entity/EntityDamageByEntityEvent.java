// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

// As in Bukkit, this event has no handler list of its own: it is dispatched through EntityDamageEvent's.
public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(final Entity damager, final Entity damagee, final DamageCause cause, final double damage) {
        super(damagee, cause, damage);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
