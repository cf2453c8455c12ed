package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;

import org.bukkit.Location;

public class BedDestroyBlizzard extends BedDestroy {

    private final BedWars plugin;

    public BedDestroyBlizzard(BedWars plugin, String id, int price, boolean permission) {
        super(id, price, permission);
        this.plugin = plugin;
    }

    // Two seconds of snow whirling around the bed
    @Override
    public void execute(Location location) {
        for (int i = 0; i < 10; i++) {
            plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () -> {
                plugin.getNmsInterface().displayParticle(location.clone().add(0.5, 1.0, 0.5), "SNOW_SHOVEL", 1.5F, 1.0F, 1.5F, 0.1F, 60, 50.0);
                plugin.getNmsInterface().displayParticle(location.clone().add(0.5, 1.5, 0.5), "SNOWBALL", 1.0F, 1.0F, 1.0F, 0.0F, 30, 50.0);
            }, i * 4L);
        }
    }
}
