/*
 * Checked exception built from a message, optionally with an underlying cause; callers must catch
 * or declare it.
 */
package com.privinex.hbedwars.api.exception;

public class ArenaException extends Exception {

    public ArenaException(String message, Throwable cause) {
        super(message, cause);
    }

    public ArenaException(String message) {
        super(message);
    }
}
