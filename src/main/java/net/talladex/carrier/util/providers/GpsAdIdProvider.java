/*
 * Empty interface that declares no methods, so implementors take on no contract.
 */
package net.talladex.carrier.util.providers;

public interface GpsAdIdProvider {
}
