// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

/** Ground navigation. */
public class Navigation extends NavigationAbstract {

    public boolean avoidsWater;

    public Navigation(EntityInsentient entity, World world) {
        super(entity, world);
    }

    /** Sets whether paths avoid water. */
    public void a(boolean avoidsWater) {
        this.avoidsWater = avoidsWater;
    }
}
