/*
 * Holds two composable lambda instances that are built once when the class initializes and then
 * shared by every caller. Each wraps a content function from a lambda class in the main UI package
 * and is keyed by a fixed integer.
 */
package net.talladex.carrier.ui.lading;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import net.talladex.carrier.ui.main.ComposableSingletons$MusicPlayerKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$LadingScreenContentKt {
    public static final ComposableLambdaImpl _lambda$_2077717524;
    public static final ComposableLambdaImpl lambda$1826799227;

    static {
        // The two contents are instances of the same lambda class, so the integers 12 and 13 given
        // to its constructor are all that tells them apart.
        ComposableSingletons$MusicPlayerKt$$ExternalSyntheticLambda0 content1 = new ComposableSingletons$MusicPlayerKt$$ExternalSyntheticLambda0(12);
        _lambda$_2077717524 = new ComposableLambdaImpl(-2077717524, content1, false);
        ComposableSingletons$MusicPlayerKt$$ExternalSyntheticLambda0 content2 = new ComposableSingletons$MusicPlayerKt$$ExternalSyntheticLambda0(13);
        lambda$1826799227 = new ComposableLambdaImpl(1826799227, content2, false);
    }
}
