package net.talladex.carrier.data.remote.network.socket;

import kotlin.jvm.functions.Function1;

/**
 * Function1 is used raw, so callback argument types are not checked at compile time.
 */
public interface SocketHandler {
    void initializeSocket();
    void closeSocket();
    Boolean isInitialized();
    void observeScoreBalanceChange(Function1 onScoreChange);
    void observeActiveApplication(Function1 onFreightStateChanged);
}
