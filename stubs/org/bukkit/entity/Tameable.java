// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

public interface Tameable {
    boolean isTamed();

    void setTamed(boolean tame);

    AnimalTamer getOwner();

    void setOwner(AnimalTamer tamer);
}
