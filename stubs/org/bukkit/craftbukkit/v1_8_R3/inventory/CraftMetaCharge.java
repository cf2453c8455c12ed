// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Objects;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkEffectMeta;

public class CraftMetaCharge extends CraftMetaItem implements FireworkEffectMeta {
    private FireworkEffect effect;

    CraftMetaCharge(CraftMetaItem meta) {
        super(meta);
        if (meta instanceof CraftMetaCharge) {
            this.effect = ((CraftMetaCharge) meta).effect;
        }
    }

    @Override
    boolean isEmpty() {
        return super.isEmpty() && !hasEffect();
    }

    @Override
    public void setEffect(FireworkEffect effect) {
        this.effect = effect;
    }

    @Override
    public boolean hasEffect() {
        return effect != null;
    }

    @Override
    public FireworkEffect getEffect() {
        return effect;
    }

    @Override
    public CraftMetaCharge clone() {
        return (CraftMetaCharge) super.clone();
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && Objects.equals(effect, ((CraftMetaCharge) object).effect);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 61 + Objects.hashCode(effect);
    }
}
