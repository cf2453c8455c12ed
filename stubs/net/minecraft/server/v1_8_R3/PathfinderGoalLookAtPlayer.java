// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public class PathfinderGoalLookAtPlayer extends PathfinderGoal {

    public final EntityInsentient entity;
    public final Class<? extends Entity> target;
    public final float distance;

    public PathfinderGoalLookAtPlayer(EntityInsentient entity, Class<? extends Entity> target, float distance) {
        this.entity = entity;
        this.target = target;
        this.distance = distance;
    }
}
