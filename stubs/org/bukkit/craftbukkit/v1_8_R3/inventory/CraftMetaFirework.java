// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;
import org.bukkit.inventory.meta.FireworkMeta;

public class CraftMetaFirework extends CraftMetaItem implements FireworkMeta {
    private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
    private int power;

    public CraftMetaFirework(CraftMetaItem meta) {
        super(meta);
        if (meta instanceof CraftMetaFirework) {
            this.effects.addAll(((CraftMetaFirework) meta).effects);
            this.power = ((CraftMetaFirework) meta).power;
        }
    }

    @Override
    boolean isEmpty() {
        return super.isEmpty() && effects.isEmpty() && power == 0;
    }

    @Override
    public void addEffect(FireworkEffect effect) {
        effects.add(effect);
    }

    @Override
    public List<FireworkEffect> getEffects() {
        return new ArrayList<FireworkEffect>(effects);
    }

    @Override
    public int getPower() {
        return power;
    }

    @Override
    public void setPower(int power) {
        this.power = power;
    }

    @Override
    public CraftMetaFirework clone() {
        CraftMetaFirework clone = (CraftMetaFirework) super.clone();
        clone.effects = new ArrayList<FireworkEffect>(effects);
        return clone;
    }
}
