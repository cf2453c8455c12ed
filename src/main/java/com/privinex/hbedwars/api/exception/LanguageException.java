/*
 * Checked exception taking a message and an optional cause, so throwing methods must declare it.
 */
package com.privinex.hbedwars.api.exception;

public class LanguageException extends Exception {

    public LanguageException(String message, Throwable cause) {
        super(message, cause);
    }

    public LanguageException(String message) {
        super(message);
    }
}
