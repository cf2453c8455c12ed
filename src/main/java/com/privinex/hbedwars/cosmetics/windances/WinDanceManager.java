package com.privinex.hbedwars.cosmetics.windances;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.custom.config.HConfiguration;

import java.util.HashMap;

/**
 * Registry of the win dances configured in the win dances file, keyed by their id.
 */
public class WinDanceManager {

    private final BedWars plugin;
    private final HashMap<String, WinDance> winDances;

    public WinDanceManager(BedWars plugin) {
        this.plugin = plugin;
        this.winDances = new HashMap<>();
        this.reload();
    }

    public WinDance getWinDance(String id) {
        for (WinDance winDance : this.winDances.values()) {
            if (winDance.getId().equalsIgnoreCase(id)) {
                return winDance;
            }
        }
        return null;
    }

    /**
     * Rebuilds the dances from the configuration; an entry with an unknown type is reported and
     * skipped. Dances with settings of their own read them under the entry's path.
     */
    public void reload() {
        this.winDances.clear();
        HConfiguration config = this.plugin.getWindances();
        if (!config.isSet("win-dances")) {
            return;
        }
        for (String key : config.getConfigurationSection("win-dances").getKeys(false)) {
            String path = "win-dances." + key + ".";
            String type = config.getString(path + "type", "");
            String id = config.getString(path + "id", key);
            int price = config.getInt(path + "price");
            boolean permission = config.getBoolean(path + "permission");

            WinDance winDance;
            switch (type.toUpperCase()) {
                case "ANVIL_RAIN":
                    winDance = new WinDanceAnvilRain(this.plugin, key, id, price, permission);
                    break;
                case "COLD_SNAP":
                    winDance = new WinDanceColdSnap(this.plugin, id, price, permission);
                    break;
                case "DRAGON_RIDER":
                    winDance = new WinDanceDragonRider(this.plugin, id, price, permission);
                    break;
                case "FIREWORKS":
                    winDance = new WinDanceFireworks(this.plugin, key, id, price, permission);
                    break;
                case "FLOATING_LANTERNS":
                    winDance = new WinDanceFloatingLanterns(this.plugin, key, id, price, permission);
                    break;
                case "GRAVITY":
                    winDance = new WinDanceGravity(this.plugin, id, price, permission);
                    break;
                case "METEORS":
                    winDance = new WinDanceMeteors(this.plugin, key, id, price, permission);
                    break;
                case "PIG_RAIN":
                    winDance = new WinDancePigRain(this.plugin, key, id, price, permission);
                    break;
                case "SHEEPS":
                    winDance = new WinDanceSheeps(this.plugin, id, price, permission);
                    break;
                case "VULCAN":
                    winDance = new WinDanceVulcan(this.plugin, id, price, permission);
                    break;
                case "VULCAN_WOOL":
                    winDance = new WinDanceVulcanWool(this.plugin, id, price, permission);
                    break;
                case "WAR_SHEEP":
                    winDance = new WinDanceWarSheep(this.plugin, id, price, permission);
                    break;
                case "WITHER_RIDER":
                    winDance = new WinDanceWitherRider(this.plugin, id, price, permission);
                    break;
                case "YEE_HAW":
                    winDance = new WinDanceYeeHaw(this.plugin, id, price, permission);
                    break;
                default:
                    this.plugin.getUtil().console("Unknown win dance type " + type + " of " + key);
                    continue;
            }
            this.winDances.put(winDance.getId(), winDance);
        }
    }
}
