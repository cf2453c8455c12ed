// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CraftMetaPotion extends CraftMetaItem implements PotionMeta {
    private List<PotionEffect> customEffects;

    CraftMetaPotion(CraftMetaItem meta) {
        super(meta);
        if (meta instanceof CraftMetaPotion && ((CraftMetaPotion) meta).hasCustomEffects()) {
            this.customEffects = new ArrayList<PotionEffect>(((CraftMetaPotion) meta).customEffects);
        }
    }

    @Override
    boolean isEmpty() {
        return super.isEmpty() && !hasCustomEffects();
    }

    @Override
    public boolean hasCustomEffects() {
        return customEffects != null && !customEffects.isEmpty();
    }

    @Override
    public List<PotionEffect> getCustomEffects() {
        return hasCustomEffects() ? new ArrayList<PotionEffect>(customEffects) : new ArrayList<PotionEffect>();
    }

    @Override
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        int index = indexOfEffect(effect.getType());
        if (index != -1) {
            if (!overwrite || customEffects.get(index).equals(effect)) {
                return false;
            }
            customEffects.set(index, effect);
            return true;
        }
        if (customEffects == null) {
            customEffects = new ArrayList<PotionEffect>();
        }
        customEffects.add(effect);
        return true;
    }

    @Override
    public boolean removeCustomEffect(PotionEffectType type) {
        int index = indexOfEffect(type);
        if (index == -1) {
            return false;
        }
        customEffects.remove(index);
        return true;
    }

    @Override
    public boolean hasCustomEffect(PotionEffectType type) {
        return indexOfEffect(type) != -1;
    }

    @Override
    public boolean clearCustomEffects() {
        boolean changed = hasCustomEffects();
        customEffects = null;
        return changed;
    }

    private int indexOfEffect(PotionEffectType type) {
        if (!hasCustomEffects()) {
            return -1;
        }
        for (int i = 0; i < customEffects.size(); i++) {
            if (customEffects.get(i).getType().equals(type)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public CraftMetaPotion clone() {
        CraftMetaPotion clone = (CraftMetaPotion) super.clone();
        if (this.customEffects != null) {
            clone.customEffects = new ArrayList<PotionEffect>(this.customEffects);
        }
        return clone;
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && getCustomEffects().equals(((CraftMetaPotion) object).getCustomEffects());
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 61 + getCustomEffects().hashCode();
    }
}
