// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit;

public enum Effect {
    CLICK2(1000),
    CLICK1(1001),
    BOW_FIRE(1002),
    DOOR_TOGGLE(1003),
    EXTINGUISH(1004),
    RECORD_PLAY(1005),
    GHAST_SHRIEK(1007),
    GHAST_SHOOT(1008),
    BLAZE_SHOOT(1009),
    ZOMBIE_CHEW_WOODEN_DOOR(1010),
    ZOMBIE_CHEW_IRON_DOOR(1011),
    ZOMBIE_DESTROY_DOOR(1012),
    SMOKE(2000),
    STEP_SOUND(2001),
    POTION_BREAK(2002),
    ENDER_SIGNAL(2003),
    MOBSPAWNER_FLAMES(2004),
    FIREWORKS_SPARK(-1),
    CRIT(-1),
    MAGIC_CRIT(-1),
    POTION_SWIRL(-1),
    POTION_SWIRL_TRANSPARENT(-1),
    SPELL(-1),
    INSTANT_SPELL(-1),
    WITCH_MAGIC(-1),
    NOTE(-1),
    PORTAL(-1),
    FLYING_GLYPH(-1),
    FLAME(-1),
    LAVA_POP(-1),
    FOOTSTEP(-1),
    SPLASH(-1),
    PARTICLE_SMOKE(-1),
    EXPLOSION_HUGE(-1),
    EXPLOSION_LARGE(-1),
    EXPLOSION(-1),
    VOID_FOG(-1),
    SMALL_SMOKE(-1),
    CLOUD(-1),
    COLOURED_DUST(-1),
    SNOWBALL_BREAK(-1),
    WATERDRIP(-1),
    LAVADRIP(-1),
    SNOW_SHOVEL(-1),
    SLIME(-1),
    HEART(-1),
    VILLAGER_THUNDERCLOUD(-1),
    HAPPY_VILLAGER(-1),
    LARGE_SMOKE(-1),
    ITEM_BREAK(-1),
    TILE_BREAK(-1),
    TILE_DUST(-1);

    private final int id;

    Effect(int id) {
        this.id = id;
    }

    @Deprecated
    public int getId() {
        return id;
    }
}
