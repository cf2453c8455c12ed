// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public abstract class EntityCreature extends EntityInsentient {

    public EntityCreature(World world) {
        super(world);
    }
}
