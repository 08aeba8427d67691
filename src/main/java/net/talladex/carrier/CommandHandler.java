/*
 * Declares an empty interface with no methods, so implementing it adds no behavior.
 */
package net.talladex.carrier;

public interface CommandHandler {
}
