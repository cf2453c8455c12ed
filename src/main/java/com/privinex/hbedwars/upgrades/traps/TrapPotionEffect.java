package com.privinex.hbedwars.upgrades.traps;

import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.upgrades.UpgradeCategory;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Trap that, when an enemy enters the base, gives potion effects to the intruder (for example
 * blindness and slowness) and to the defending team (for example speed). Each configured effect
 * is written as EFFECT:seconds:amplifier.
 */
public class TrapPotionEffect implements EnemyEnterBaseTrap {

    private final UpgradeCategory upgradeCategory;
    private final String name;

    public TrapPotionEffect(UpgradeCategory upgradeCategory, String name) {
        this.upgradeCategory = upgradeCategory;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCategory() {
        return upgradeCategory.getName();
    }

    @Override
    public void execute(Player player, ArenaTeam arenaTeam) {
        FileConfiguration config = upgradeCategory.getUpgrade().getConfig();
        String path = "categories." + upgradeCategory.getName() + ".items." + name + ".";

        applyEffects(player, config.getStringList(path + "enemy-effects"));
        arenaTeam.getPlayers().forEach(target -> applyEffects(target, config.getStringList(path + "team-effects")));
    }

    private void applyEffects(Player target, List<String> effects) {
        for (String effect : effects) {
            String[] split = effect.split(":");
            PotionEffectType type = PotionEffectType.getByName(split[0].toUpperCase());
            if (type != null) {
                target.addPotionEffect(new PotionEffect(type, Integer.parseInt(split[1]) * 20, Integer.parseInt(split[2])), true);
            }
        }
    }
}
