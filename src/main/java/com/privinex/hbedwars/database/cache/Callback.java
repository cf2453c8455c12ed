/*
 * Single-method hook that Database.get takes to signal that it has finished, with no result
 * passed.
 */
package com.privinex.hbedwars.database.cache;

public interface Callback {
    void done();
}
