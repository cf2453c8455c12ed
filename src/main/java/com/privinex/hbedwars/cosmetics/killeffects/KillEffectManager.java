package com.privinex.hbedwars.cosmetics.killeffects;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;

import java.util.HashMap;

/**
 * Registry of the kill effects configured in the kill effects file, keyed by their id.
 */
public class KillEffectManager {

    private final BedWars plugin;
    private final HashMap<String, KillEffect> killEffects;

    public KillEffectManager(BedWars plugin) {
        this.plugin = plugin;
        this.killEffects = new HashMap<>();
        this.reload();
    }

    public KillEffect getKillEffect(String id) {
        for (KillEffect killEffect : this.killEffects.values()) {
            if (killEffect.getId().equalsIgnoreCase(id)) {
                return killEffect;
            }
        }
        return null;
    }

    /**
     * Rebuilds the effects from the configuration; an entry with an unknown type is reported and
     * skipped.
     */
    public void reload() {
        this.killEffects.clear();
        HConfiguration config = this.plugin.getKilleffects();
        if (!config.isSet("kill-effects")) {
            return;
        }
        for (String key : config.getConfigurationSection("kill-effects").getKeys(false)) {
            String path = "kill-effects." + key + ".";
            String type = config.getString(path + "type", "");
            String id = config.getString(path + "id", key);
            int price = config.getInt(path + "price");
            boolean permission = config.getBoolean(path + "permission");

            KillEffect killEffect;
            switch (type.toUpperCase()) {
                case "BLOOD":
                    killEffect = new KillEffectBlood(id, price, permission);
                    break;
                case "BUNNY_EXPLOSION":
                    killEffect = new KillEffectBunnyExplosion(this.plugin, id, price, permission);
                    break;
                case "COOKIE_FOUNTAIN":
                    killEffect = new KillEffectCookieFountain(this.plugin, id, price, permission);
                    break;
                case "CREEPER":
                    killEffect = new KillEffectCreeper(this.plugin, id, price, permission);
                    break;
                case "DIAMOND":
                    killEffect = new KillEffectDiamond(this.plugin, id, price, permission);
                    break;
                case "DYES":
                    killEffect = new KillEffectDyes(this.plugin, id, price, permission);
                    break;
                case "EGG_EXPLOSION":
                    killEffect = new KillEffectEggExplosion(this.plugin, id, price, permission);
                    break;
                case "FINAL_SMASH":
                    killEffect = new KillEffectFinalSmash(this.plugin, id, price, permission);
                    break;
                case "FLOWERS":
                    killEffect = new KillEffectFlowers(this.plugin, id, price, permission);
                    break;
                case "GHOST":
                    killEffect = new KillEffectGhost(this.plugin, id, price, permission);
                    break;
                case "HEAD_ROCKET":
                    killEffect = new KillEffectHeadRocket(this.plugin, id, price, permission);
                    break;
                case "LOVE":
                    killEffect = new KillEffectLove(this.plugin, id, price, permission);
                    break;
                case "RAIN":
                    killEffect = new KillEffectRain(this.plugin, id, price, permission);
                    break;
                case "TNT":
                    killEffect = new KillEffectTnt(this.plugin, id, price, permission);
                    break;
                default:
                    this.plugin.getUtil().console("Unknown kill effect type " + type + " of " + key);
                    continue;
            }
            this.killEffects.put(killEffect.getId(), killEffect);
        }
    }
}
