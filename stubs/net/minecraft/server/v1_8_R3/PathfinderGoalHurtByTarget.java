// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public class PathfinderGoalHurtByTarget extends PathfinderGoal {

    public final EntityCreature entity;
    public final boolean callForHelp;
    public final Class<?>[] helperTypes;

    public PathfinderGoalHurtByTarget(EntityCreature entity, boolean callForHelp, Class<?>... helperTypes) {
        this.entity = entity;
        this.callForHelp = callForHelp;
        this.helperTypes = helperTypes;
    }
}
