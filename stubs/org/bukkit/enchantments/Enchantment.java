// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

/** The 1.8 enchantments, looked up by id or by name. */
public abstract class Enchantment {
    private static final Map<Integer, Enchantment> byId = new HashMap<Integer, Enchantment>();
    private static final Map<String, Enchantment> byName = new HashMap<String, Enchantment>();

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Simple(0, "PROTECTION_ENVIRONMENTAL");
    public static final Enchantment PROTECTION_FIRE = new Simple(1, "PROTECTION_FIRE");
    public static final Enchantment PROTECTION_FALL = new Simple(2, "PROTECTION_FALL");
    public static final Enchantment PROTECTION_EXPLOSIONS = new Simple(3, "PROTECTION_EXPLOSIONS");
    public static final Enchantment PROTECTION_PROJECTILE = new Simple(4, "PROTECTION_PROJECTILE");
    public static final Enchantment OXYGEN = new Simple(5, "OXYGEN");
    public static final Enchantment WATER_WORKER = new Simple(6, "WATER_WORKER");
    public static final Enchantment THORNS = new Simple(7, "THORNS");
    public static final Enchantment DEPTH_STRIDER = new Simple(8, "DEPTH_STRIDER");
    public static final Enchantment DAMAGE_ALL = new Simple(16, "DAMAGE_ALL");
    public static final Enchantment DAMAGE_UNDEAD = new Simple(17, "DAMAGE_UNDEAD");
    public static final Enchantment DAMAGE_ARTHROPODS = new Simple(18, "DAMAGE_ARTHROPODS");
    public static final Enchantment KNOCKBACK = new Simple(19, "KNOCKBACK");
    public static final Enchantment FIRE_ASPECT = new Simple(20, "FIRE_ASPECT");
    public static final Enchantment LOOT_BONUS_MOBS = new Simple(21, "LOOT_BONUS_MOBS");
    public static final Enchantment DIG_SPEED = new Simple(32, "DIG_SPEED");
    public static final Enchantment SILK_TOUCH = new Simple(33, "SILK_TOUCH");
    public static final Enchantment DURABILITY = new Simple(34, "DURABILITY");
    public static final Enchantment LOOT_BONUS_BLOCKS = new Simple(35, "LOOT_BONUS_BLOCKS");
    public static final Enchantment ARROW_DAMAGE = new Simple(48, "ARROW_DAMAGE");
    public static final Enchantment ARROW_KNOCKBACK = new Simple(49, "ARROW_KNOCKBACK");
    public static final Enchantment ARROW_FIRE = new Simple(50, "ARROW_FIRE");
    public static final Enchantment ARROW_INFINITE = new Simple(51, "ARROW_INFINITE");
    public static final Enchantment LUCK = new Simple(61, "LUCK");
    public static final Enchantment LURE = new Simple(62, "LURE");

    private final int id;

    public Enchantment(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }

    public abstract String getName();

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Enchantment && ((Enchantment) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "Enchantment[" + id + ", " + getName() + "]";
    }

    @Deprecated
    public static Enchantment getById(int id) {
        return byId.get(id);
    }

    public static Enchantment getByName(String name) {
        return byName.get(name);
    }

    public static Enchantment[] values() {
        return byId.values().toArray(new Enchantment[byId.size()]);
    }

    private static final class Simple extends Enchantment {
        private final String name;

        Simple(int id, String name) {
            super(id);
            this.name = name;
            byId.put(id, this);
            byName.put(name, this);
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
