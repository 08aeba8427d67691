/*
 * Wraps the two referrer screen bodies as ComposableLambdaImpl singletons: lambda_1 holds the app
 * bar and lambda_2 the input hint text.
 */
package net.talladex.carrier.ui.auth.referrer;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$ReferrerFragmentKt {

    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(195939851, ComposableSingletons$ReferrerFragmentKt$lambda_1$1.INSTANCE, false);

    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(1814694982, ComposableSingletons$ReferrerFragmentKt$lambda_1$1.HINT_INSTANCE, false);
}
