// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;

public abstract class EntityLiving extends Entity {

    private final Map<IAttribute, AttributeInstance> attributes = new HashMap<>();

    public EntityLiving(World world) {
        super(world);
        this.datawatcher.a(9, (byte) 0);
    }

    public AttributeInstance getAttributeInstance(IAttribute attribute) {
        synchronized (this.attributes) {
            AttributeInstance instance = this.attributes.get(attribute);
            if (instance == null) {
                instance = new AttributeInstance(attribute);
                this.attributes.put(attribute, instance);
            }
            return instance;
        }
    }

    /** Sets the current health, kept between 0 and the maximum health attribute; the Bukkit entity holds both. */
    public void setHealth(float health) {
        CraftLivingEntity entity = (CraftLivingEntity) getBukkitEntity();
        entity.setMaxHealth(getAttributeInstance(GenericAttributes.maxHealth).getValue());
        entity.setHealth(Math.max(0, Math.min(health, entity.getMaxHealth())));
    }

    /** Drops the loot of a dying entity; the stand-in drops nothing. */
    protected void dropDeathLoot(boolean playerKill, int lootingLevel) {
    }
}
