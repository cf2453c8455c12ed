// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public class PathfinderGoalMoveThroughVillage extends PathfinderGoal {

    public final EntityCreature entity;
    public final double speed;
    public final boolean onlyAtNight;

    public PathfinderGoalMoveThroughVillage(EntityCreature entity, double speed, boolean onlyAtNight) {
        this.entity = entity;
        this.speed = speed;
        this.onlyAtNight = onlyAtNight;
    }
}
