package com.privinex.hbedwars.database.profile;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/**
 * What a player carries outside a game: save() keeps it when the player enters a game or a setup
 * session, load() gives it back when the player leaves.
 */
public class InventoryData {

    private final Player player;
    private ItemStack[] contents;
    private ItemStack[] armor;
    private ItemStack[] enderChest;
    private int level;
    private float exp;
    private double maxHealth;
    private double health;
    private int foodLevel;
    private float saturation;
    private GameMode gameMode;
    private boolean allowFlight;
    private boolean flying;
    private Collection<PotionEffect> potionEffects;
    private boolean saved;

    public InventoryData(Player player) {
        this.player = player;
    }

    public void save() {
        this.contents = copy(player.getInventory().getContents());
        this.armor = copy(player.getInventory().getArmorContents());
        this.enderChest = copy(player.getEnderChest().getContents());
        this.level = player.getLevel();
        this.exp = player.getExp();
        this.maxHealth = player.getMaxHealth();
        this.health = player.getHealth();
        this.foodLevel = player.getFoodLevel();
        this.saturation = player.getSaturation();
        this.gameMode = player.getGameMode();
        this.allowFlight = player.getAllowFlight();
        this.flying = player.isFlying();
        this.potionEffects = new ArrayList<>(player.getActivePotionEffects());
        this.saved = true;
    }

    /** Gives back what save() kept; does nothing when nothing was saved. */
    public void load() {
        if (!saved) {
            return;
        }
        player.getInventory().clear();
        player.getInventory().setContents(contents);
        player.getInventory().setArmorContents(armor);
        player.getEnderChest().setContents(enderChest);
        player.setLevel(level);
        player.setExp(exp);
        player.setMaxHealth(maxHealth);
        player.setHealth(Math.min(health, maxHealth));
        player.setFoodLevel(foodLevel);
        player.setSaturation(saturation);
        player.setGameMode(gameMode);
        player.setAllowFlight(allowFlight);
        player.setFlying(allowFlight && flying);
        for (PotionEffect effect : player.getActivePotionEffects()) {
            player.removePotionEffect(effect.getType());
        }
        player.addPotionEffects(potionEffects);
        player.updateInventory();
        this.saved = false;
    }

    private static ItemStack[] copy(ItemStack[] items) {
        ItemStack[] copy = new ItemStack[items.length];
        for (int i = 0; i < items.length; i++) {
            copy[i] = items[i] == null ? null : items[i].clone();
        }
        return copy;
    }
}
