// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit.entity;

public interface Rabbit extends Animals {
    Type getRabbitType();

    void setRabbitType(Type type);

    enum Type {
        BROWN, WHITE, BLACK, BLACK_AND_WHITE, GOLD, SALT_AND_PEPPER, THE_KILLER_BUNNY
    }
}
