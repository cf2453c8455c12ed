// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

public interface Creature extends LivingEntity {
    void setTarget(LivingEntity target);

    LivingEntity getTarget();
}
