// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public abstract class EntityInsentient extends EntityLiving {

    public PathfinderGoalSelector goalSelector;
    public PathfinderGoalSelector targetSelector;
    protected NavigationAbstract navigation;

    public EntityInsentient(World world) {
        super(world);
        this.goalSelector = new PathfinderGoalSelector();
        this.targetSelector = new PathfinderGoalSelector();
        this.navigation = new Navigation(this, world);
    }

    public NavigationAbstract getNavigation() {
        return this.navigation;
    }
}
