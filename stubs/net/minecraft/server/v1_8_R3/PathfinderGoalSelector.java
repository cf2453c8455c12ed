// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the goals added to it with their priorities, in the order they were added. */
public class PathfinderGoalSelector {

    public final List<PathfinderGoalSelectorItem> b = new CopyOnWriteArrayList<>();

    public void a(int priority, PathfinderGoal goal) {
        this.b.add(new PathfinderGoalSelectorItem(priority, goal));
    }

    public static class PathfinderGoalSelectorItem {

        public final PathfinderGoal a;
        public final int b;

        public PathfinderGoalSelectorItem(int priority, PathfinderGoal goal) {
            this.b = priority;
            this.a = goal;
        }
    }
}
