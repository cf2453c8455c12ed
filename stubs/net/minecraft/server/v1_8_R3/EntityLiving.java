// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.HashMap;
import java.util.Map;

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

    /** Drops the loot of a dying entity; the stand-in drops nothing. */
    protected void dropDeathLoot(boolean playerKill, int lootingLevel) {
    }
}
