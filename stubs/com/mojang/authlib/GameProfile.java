// Stand-in for Mojang authlib's GameProfile, written from the plug-in's callers.
package com.mojang.authlib;

import java.util.UUID;

import com.mojang.authlib.properties.PropertyMap;

public class GameProfile {

    private final UUID id;
    private final String name;
    private final PropertyMap properties = new PropertyMap();

    public GameProfile(UUID id, String name) {
        if (id == null && (name == null || name.isEmpty())) {
            throw new IllegalArgumentException("Name and ID cannot both be blank");
        }
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public PropertyMap getProperties() {
        return this.properties;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameProfile)) {
            return false;
        }
        GameProfile that = (GameProfile) other;
        return (this.id == null ? that.id == null : this.id.equals(that.id))
                && (this.name == null ? that.name == null : this.name.equals(that.name));
    }

    @Override
    public int hashCode() {
        return 31 * (this.id == null ? 0 : this.id.hashCode()) + (this.name == null ? 0 : this.name.hashCode());
    }

    @Override
    public String toString() {
        return "GameProfile{id=" + this.id + ", name=" + this.name + ", properties=" + this.properties + "}";
    }
}
