// Stand-in for the PlayerPoints plug-in's PlayerPointsAPI, written from the plug-in's callers.
package org.black_ixx.playerpoints;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Points kept per player id; a player starts with 0. */
public class PlayerPointsAPI {

    private final Map<UUID, Integer> points = new ConcurrentHashMap<>();

    public int look(UUID playerId) {
        return this.points.getOrDefault(playerId, 0);
    }

    /** Adds a positive amount. */
    public boolean give(UUID playerId, int amount) {
        if (amount <= 0) {
            return false;
        }
        synchronized (this.points) {
            this.points.put(playerId, this.look(playerId) + amount);
            return true;
        }
    }

    /** Takes a positive amount the player has. */
    public boolean take(UUID playerId, int amount) {
        if (amount <= 0) {
            return false;
        }
        synchronized (this.points) {
            int current = this.look(playerId);
            if (current < amount) {
                return false;
            }
            this.points.put(playerId, current - amount);
            return true;
        }
    }

    /** Sets a non-negative amount. */
    public boolean set(UUID playerId, int amount) {
        if (amount < 0) {
            return false;
        }
        synchronized (this.points) {
            this.points.put(playerId, amount);
            return true;
        }
    }
}
