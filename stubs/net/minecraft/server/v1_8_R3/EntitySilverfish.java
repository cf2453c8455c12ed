// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public class EntitySilverfish extends EntityCreature {

    public EntitySilverfish(World world) {
        super(world);
        this.setSize(0.4f, 0.3f);
        this.getAttributeInstance(GenericAttributes.maxHealth).setValue(8.0);
        this.getAttributeInstance(GenericAttributes.MOVEMENT_SPEED).setValue(0.25);
        this.getAttributeInstance(GenericAttributes.ATTACK_DAMAGE).setValue(1.0);
    }
}
