// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public class PathfinderGoalNearestAttackableTarget<T extends EntityLiving> extends PathfinderGoal {

    public final EntityCreature entity;
    public final Class<T> targetType;
    public final boolean checkSight;

    public PathfinderGoalNearestAttackableTarget(EntityCreature entity, Class<T> targetType, boolean checkSight) {
        this.entity = entity;
        this.targetType = targetType;
        this.checkSight = checkSight;
    }
}
