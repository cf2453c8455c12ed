package com.privinex.hbedwars.cosmetics.killeffects;

import com.cryptomorin.xseries.XMaterial;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class KillEffectBlood extends KillEffect {

    public KillEffectBlood(String id, int price, boolean permission) {
        super(id, price, permission);
    }

    @Override
    public void execute(Player player, Player killer) {
        Location loc = player.getLocation().clone();
        loc.getWorld().playEffect(loc.clone().add(0.0, 0.9, 0.0), Effect.STEP_SOUND, XMaterial.REDSTONE_BLOCK.parseMaterial());
        loc.getWorld().playEffect(loc.clone().add(0.0, 0.5, 0.0), Effect.STEP_SOUND, XMaterial.REDSTONE_BLOCK.parseMaterial());
        loc.getWorld().playEffect(loc.clone().add(0.0, 0.1, 0.0), Effect.STEP_SOUND, XMaterial.REDSTONE_BLOCK.parseMaterial());
    }
}
