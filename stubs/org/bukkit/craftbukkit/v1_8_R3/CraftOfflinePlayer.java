// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.UUID;

import org.bukkit.OfflinePlayer;

/** A player known by id (and name, if given) who is not online. */
public class CraftOfflinePlayer implements OfflinePlayer {
    private final CraftServer server;
    private final UUID uuid;
    private final String name;

    CraftOfflinePlayer(CraftServer server, UUID uuid, String name) {
        this.server = server;
        this.uuid = uuid;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean isOp() {
        return server.isOperator(uuid);
    }

    @Override
    public void setOp(boolean value) {
        server.setOperator(uuid, value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof OfflinePlayer && uuid.equals(((OfflinePlayer) obj).getUniqueId());
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[UUID=" + uuid + "]";
    }
}
