// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Color;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class CraftMetaLeatherArmor extends CraftMetaItem implements LeatherArmorMeta {
    private static final Color DEFAULT_LEATHER_COLOR = Color.fromBGR(0x40, 0x65, 0xA0);

    private Color color = DEFAULT_LEATHER_COLOR;

    CraftMetaLeatherArmor(CraftMetaItem meta) {
        super(meta);
        if (meta instanceof CraftMetaLeatherArmor) {
            this.color = ((CraftMetaLeatherArmor) meta).color;
        }
    }

    @Override
    boolean isEmpty() {
        return super.isEmpty() && !hasColor();
    }

    boolean hasColor() {
        return !DEFAULT_LEATHER_COLOR.equals(color);
    }

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public void setColor(Color color) {
        this.color = color == null ? DEFAULT_LEATHER_COLOR : color;
    }

    @Override
    public CraftMetaLeatherArmor clone() {
        return (CraftMetaLeatherArmor) super.clone();
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && color.equals(((CraftMetaLeatherArmor) object).color);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 61 + color.hashCode();
    }
}
