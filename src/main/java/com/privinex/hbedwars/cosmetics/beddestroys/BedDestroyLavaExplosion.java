/*
 * Plays Bukkit's STEP_SOUND effect (block-break sound and particles) for lava at the given
 * location, with XMaterial resolving lava to the running server's Material.
 */
package com.privinex.hbedwars.cosmetics.beddestroys;

import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Effect;
import org.bukkit.Location;

public class BedDestroyLavaExplosion extends BedDestroy {

    public BedDestroyLavaExplosion(String id, int menuSlot, boolean visible) {
        super(id, menuSlot, visible);
    }

    @Override
    public void execute(Location loc) {
        loc.getWorld().playEffect(loc, Effect.STEP_SOUND, XMaterial.LAVA.parseMaterial());
    }

}
