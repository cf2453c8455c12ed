// Stand-in for the NMS 1.8.8 (v1_8_R3) class of this name, written from the plug-in's callers.
package net.minecraft.server.v1_8_R3;

public class GenericAttributes {

    public static final IAttribute maxHealth = new Ranged("generic.maxHealth", 20.0);
    public static final IAttribute FOLLOW_RANGE = new Ranged("generic.followRange", 32.0);
    public static final IAttribute MOVEMENT_SPEED = new Ranged("generic.movementSpeed", 0.699999988079071);
    public static final IAttribute ATTACK_DAMAGE = new Ranged("generic.attackDamage", 2.0);

    private static final class Ranged implements IAttribute {

        private final String name;
        private final double defaultValue;

        Ranged(String name, double defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public double b() {
            return this.defaultValue;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
