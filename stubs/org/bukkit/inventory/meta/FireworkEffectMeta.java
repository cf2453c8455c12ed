// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public interface FireworkEffectMeta extends ItemMeta {
    void setEffect(FireworkEffect effect);

    boolean hasEffect();

    FireworkEffect getEffect();

    @Override
    FireworkEffectMeta clone();
}
