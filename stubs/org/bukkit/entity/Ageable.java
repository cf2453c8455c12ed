// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

public interface Ageable extends Creature {
    int getAge();

    void setAge(int age);

    void setAgeLock(boolean lock);

    boolean getAgeLock();

    void setBaby();

    void setAdult();

    boolean isAdult();
}
