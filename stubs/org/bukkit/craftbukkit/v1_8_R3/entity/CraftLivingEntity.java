// Stand-in for CraftBukkit (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftEntityEquipment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

// Health, potion effects, equipment and despawn flag of a living entity.
public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    private static final double DEFAULT_MAX_HEALTH = 20.0;

    private double health = DEFAULT_MAX_HEALTH;
    private double maxHealth = DEFAULT_MAX_HEALTH;
    private int noDamageTicks;
    private boolean removeWhenFarAway = true;
    private boolean canPickupItems;
    private final Map<PotionEffectType, PotionEffect> potionEffects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    private EntityEquipment equipment;

    public CraftLivingEntity(CraftWorld world, Location location) {
        super(world, location);
    }

    protected CraftLivingEntity(CraftWorld world, Location location, UUID uniqueId) {
        super(world, location, uniqueId);
    }

    @Override
    public void damage(double amount) {
        damage(amount, null);
    }

    @Override
    public void damage(double amount, Entity source) {
        setHealth(Math.max(0, health - amount));
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        if (health < 0 || health > getMaxHealth()) {
            throw new IllegalArgumentException("Health must be between 0 and " + getMaxHealth());
        }
        this.health = health;
    }

    @Override
    public double getMaxHealth() {
        return maxHealth;
    }

    @Override
    public void setMaxHealth(double amount) {
        if (amount <= 0) {
            throw new IllegalArgumentException("Max health must be greater than 0");
        }
        this.maxHealth = amount;
        if (health > amount) {
            health = amount;
        }
    }

    @Override
    public void resetMaxHealth() {
        setMaxHealth(DEFAULT_MAX_HEALTH);
    }

    @Override
    public double getEyeHeight() {
        return 1.62;
    }

    @Override
    public Location getEyeLocation() {
        return getLocation().add(0, getEyeHeight(), 0);
    }

    // Spawns the projectile at the eyes, moving where the entity looks, and hands it to the launch event as the
    // server does when a projectile joins a world; a cancelled launch removes it again.
    @Override
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        Location eyes = getEyeLocation();
        T launched = CraftEntity.spawn(world, eyes.clone().add(eyes.getDirection()), projectile);
        launched.setShooter(this);
        launched.setVelocity(eyes.getDirection());
        if (launched instanceof Fireball) {
            ((Fireball) launched).setDirection(eyes.getDirection());
        }
        ProjectileLaunchEvent event = new ProjectileLaunchEvent(launched);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            launched.remove();
        }
        return launched;
    }

    @Override
    public int getNoDamageTicks() {
        return noDamageTicks;
    }

    @Override
    public void setNoDamageTicks(int ticks) {
        this.noDamageTicks = ticks;
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        return addPotionEffect(effect, false);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (hasPotionEffect(effect.getType())) {
            if (!force) {
                return false;
            }
            removePotionEffect(effect.getType());
        }
        potionEffects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public boolean addPotionEffects(Collection<PotionEffect> effects) {
        boolean success = true;
        for (PotionEffect effect : effects) {
            success &= addPotionEffect(effect);
        }
        return success;
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return potionEffects.containsKey(type);
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        potionEffects.remove(type);
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<PotionEffect>(potionEffects.values());
    }

    @Override
    public boolean getRemoveWhenFarAway() {
        return removeWhenFarAway;
    }

    @Override
    public void setRemoveWhenFarAway(boolean remove) {
        this.removeWhenFarAway = remove;
    }

    @Override
    public EntityEquipment getEquipment() {
        if (equipment == null) {
            equipment = new CraftEntityEquipment(this);
        }
        return equipment;
    }

    @Override
    public void setCanPickupItems(boolean pickup) {
        this.canPickupItems = pickup;
    }

    @Override
    public boolean getCanPickupItems() {
        return canPickupItems;
    }
}
