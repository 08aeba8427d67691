/*
 * Checked exception with no added state, constructible with or without a message.
 */
package net.talladex.carrier.util;

public final class ApiUnknownException extends Exception {
    public ApiUnknownException() {
    }

    public ApiUnknownException(String message) {
        super(message);
    }
}
