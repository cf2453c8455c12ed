package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Bat;
import org.bukkit.util.Vector;

public class BedDestroyThief extends BedDestroy {

    private final BedWars plugin;

    public BedDestroyThief(BedWars plugin, String id, int price, boolean permission) {
        super(id, price, permission);
        this.plugin = plugin;
    }

    // A bat thief snatches the bed, flies off and vanishes in smoke
    @Override
    public void execute(Location location) {
        Bat thief = location.getWorld().spawn(location.clone().add(0.5, 0.5, 0.5), Bat.class);
        thief.setNoDamageTicks(100);
        thief.setVelocity(new Vector(Math.random() - 0.5, 0.6, Math.random() - 0.5));
        plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () -> {
            thief.getWorld().playEffect(thief.getLocation(), Effect.SMOKE, 4);
            thief.remove();
        }, 40L);
    }
}
