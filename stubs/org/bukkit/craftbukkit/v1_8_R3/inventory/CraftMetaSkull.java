// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Objects;

import org.bukkit.inventory.meta.SkullMeta;

import com.mojang.authlib.GameProfile;

// The skull owner is kept as a game profile, as in CraftBukkit.
public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    static final int MAX_OWNER_LENGTH = 16;

    private GameProfile profile;

    CraftMetaSkull(CraftMetaItem meta) {
        super(meta);
        if (meta instanceof CraftMetaSkull) {
            this.profile = ((CraftMetaSkull) meta).profile;
        }
    }

    @Override
    boolean isEmpty() {
        return super.isEmpty() && !hasOwner();
    }

    @Override
    public boolean hasOwner() {
        return profile != null && profile.getName() != null && !profile.getName().isEmpty();
    }

    @Override
    public String getOwner() {
        return hasOwner() ? profile.getName() : null;
    }

    @Override
    public boolean setOwner(String name) {
        if (name != null && name.length() > MAX_OWNER_LENGTH) {
            return false;
        }
        profile = name == null ? null : new GameProfile(null, name);
        return true;
    }

    @Override
    public CraftMetaSkull clone() {
        return (CraftMetaSkull) super.clone();
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && Objects.equals(getOwner(), ((CraftMetaSkull) object).getOwner());
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 61 + Objects.hashCode(getOwner());
    }
}
