// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData implements Cloneable {
    private final Material type;
    private byte data = 0;

    public MaterialData(final Material type) {
        this.type = type;
    }

    public MaterialData(final Material type, final byte data) {
        this.type = type;
        this.data = data;
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    public Material getItemType() {
        return type;
    }

    @Override
    public String toString() {
        return getItemType() + "(" + getData() + ")";
    }

    @Override
    public int hashCode() {
        return ((type == null ? 0 : type.getId()) << 8) ^ getData();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MaterialData) {
            MaterialData md = (MaterialData) obj;
            return md.getItemType() == getItemType() && md.getData() == getData();
        }
        return false;
    }

    @Override
    public MaterialData clone() {
        try {
            return (MaterialData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }
}
