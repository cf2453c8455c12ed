// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public class EntityIronGolem extends EntityCreature {

    public EntityIronGolem(World world) {
        super(world);
        this.setSize(1.4f, 2.9f);
        this.getAttributeInstance(GenericAttributes.maxHealth).setValue(100.0);
        this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(0.25);
    }
}
