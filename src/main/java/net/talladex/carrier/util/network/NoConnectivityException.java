/*
 * IOException type that signals there is no network connectivity; it holds no extra state.
 */
package net.talladex.carrier.util.network;

import java.io.IOException;

public final class NoConnectivityException extends IOException {
}
