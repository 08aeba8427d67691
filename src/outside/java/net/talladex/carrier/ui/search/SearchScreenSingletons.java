/*
 * Holds two composable lambdas that are created once when the class loads and shared by every
 * caller. Each wraps a small synthetic lambda with a fixed integer key.
 */
package net.talladex.carrier.ui.search;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import net.talladex.carrier.ui.main.ComposableSingletons$MusicPlayerKt$$ExternalSyntheticLambda0;
import net.talladex.carrier.ui.main.MainScreenKt$$ExternalSyntheticLambda3;

public abstract class SearchScreenSingletons {
    public static final ComposableLambdaImpl searchLambda1;
    public static final ComposableLambdaImpl searchLambda2;

    static {
        ComposableSingletons$MusicPlayerKt$$ExternalSyntheticLambda0 musicPlayerLambda = new ComposableSingletons$MusicPlayerKt$$ExternalSyntheticLambda0(22);
        searchLambda1 = new ComposableLambdaImpl(-1927361816, musicPlayerLambda, false);
        MainScreenKt$$ExternalSyntheticLambda3 mainScreenLambda = new MainScreenKt$$ExternalSyntheticLambda3(10, (byte) 0);
        searchLambda2 = new ComposableLambdaImpl(-425388726, mainScreenLambda, false);
    }
}
