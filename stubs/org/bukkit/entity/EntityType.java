// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

public enum EntityType {
    DROPPED_ITEM(Item.class),
    EXPERIENCE_ORB(null),
    LEASH_HITCH(null),
    PAINTING(null),
    ARROW(null),
    SNOWBALL(null),
    FIREBALL(Fireball.class),
    SMALL_FIREBALL(null),
    ENDER_PEARL(null),
    ENDER_SIGNAL(null),
    THROWN_EXP_BOTTLE(null),
    ITEM_FRAME(ItemFrame.class),
    WITHER_SKULL(null),
    PRIMED_TNT(TNTPrimed.class),
    FALLING_BLOCK(FallingBlock.class),
    FIREWORK(null),
    ARMOR_STAND(ArmorStand.class),
    MINECART_COMMAND(null),
    BOAT(null),
    MINECART(null),
    MINECART_CHEST(null),
    MINECART_FURNACE(null),
    MINECART_TNT(null),
    MINECART_HOPPER(null),
    MINECART_MOB_SPAWNER(null),
    CREEPER(Creeper.class),
    SKELETON(null),
    SPIDER(null),
    GIANT(null),
    ZOMBIE(null),
    SLIME(null),
    GHAST(null),
    PIG_ZOMBIE(null),
    ENDERMAN(null),
    CAVE_SPIDER(null),
    SILVERFISH(null),
    BLAZE(null),
    MAGMA_CUBE(null),
    ENDER_DRAGON(EnderDragon.class),
    WITHER(Wither.class),
    BAT(Bat.class),
    WITCH(null),
    ENDERMITE(null),
    GUARDIAN(null),
    PIG(Pig.class),
    SHEEP(Sheep.class),
    COW(null),
    CHICKEN(Chicken.class),
    SQUID(Squid.class),
    WOLF(null),
    MUSHROOM_COW(null),
    SNOWMAN(null),
    OCELOT(null),
    IRON_GOLEM(null),
    HORSE(Horse.class),
    RABBIT(Rabbit.class),
    VILLAGER(null),
    ENDER_CRYSTAL(null),
    SPLASH_POTION(null),
    EGG(null),
    FISHING_HOOK(null),
    LIGHTNING(null),
    WEATHER(null),
    PLAYER(Player.class),
    COMPLEX_PART(null),
    UNKNOWN(null);

    private final Class<? extends Entity> clazz;

    EntityType(Class<? extends Entity> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends Entity> getEntityClass() {
        return clazz;
    }
}
