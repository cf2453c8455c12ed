// Stand-in for ProtocolLib's FieldAccessException, written from the plug-in's callers.
package com.comphenix.protocol.reflect;

public class FieldAccessException extends RuntimeException {

    public FieldAccessException(String message) {
        super(message);
    }

    public FieldAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
