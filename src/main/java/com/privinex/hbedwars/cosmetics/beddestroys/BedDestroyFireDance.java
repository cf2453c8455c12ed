package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;

import org.bukkit.Location;

public class BedDestroyFireDance extends BedDestroy {

    private final BedWars plugin;

    public BedDestroyFireDance(BedWars plugin, String id, int price, boolean permission) {
        super(id, price, permission);
        this.plugin = plugin;
    }

    // A ring of flames that turns and rises around the bed for two seconds
    @Override
    public void execute(Location location) {
        for (int i = 0; i < 20; i++) {
            final int step = i;
            plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () -> {
                for (int j = 0; j < 6; j++) {
                    double angle = Math.toRadians(j * 60 + step * 18);
                    Location flame = location.clone().add(0.5 + Math.cos(angle) * 1.5, 0.2 + step * 0.1, 0.5 + Math.sin(angle) * 1.5);
                    plugin.getNmsInterface().displayParticle(flame, "FLAME", 0.0F, 0.0F, 0.0F, 0.0F, 1, 50.0);
                }
            }, i * 2L);
        }
    }
}
