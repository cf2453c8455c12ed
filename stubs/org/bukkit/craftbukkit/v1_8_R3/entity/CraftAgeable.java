// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Ageable;

public class CraftAgeable extends CraftCreature implements Ageable {
    private int age;
    private boolean ageLock;

    public CraftAgeable(CraftWorld world, Location location) {
        super(world, location);
    }

    @Override
    public int getAge() {
        return age;
    }

    @Override
    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public void setAgeLock(boolean lock) {
        this.ageLock = lock;
    }

    @Override
    public boolean getAgeLock() {
        return ageLock;
    }

    @Override
    public void setBaby() {
        if (isAdult()) {
            setAge(-24000);
        }
    }

    @Override
    public void setAdult() {
        if (!isAdult()) {
            setAge(0);
        }
    }

    @Override
    public boolean isAdult() {
        return age >= 0;
    }
}
