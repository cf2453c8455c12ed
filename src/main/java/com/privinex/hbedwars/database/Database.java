/*
 * Abstract storage contract: connect and tables report success as booleans, save and load move an
 * HData profile to or from the store, create and exists work by UUID, and get signals completion
 * through a Callback.
 */
package com.privinex.hbedwars.database;

import com.privinex.hbedwars.database.cache.Callback;
import com.privinex.hbedwars.database.profile.HData;

import java.util.UUID;

public abstract class Database {
    public abstract boolean connect();
    public abstract void close();
    public abstract boolean tables();
    public abstract void save(HData data);
    public abstract void load(HData data);
    public abstract void get(Callback callback);
    public abstract void create(UUID uuid, String name);
    public abstract boolean exists(UUID uuid);
}
