/*
 * Exposes the two wallet bodies as static ComposableLambdaImpl fields created at class load, each
 * under its own fixed key. lambda_1 wraps INSTANCE, the close icon with id 0. lambda_2 wraps
 * INSTANCE$1, the enter_amount text with id 1.
 */
package net.talladex.carrier.ui.wallet;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$WalletFragmentKt {
    public static final ComposableLambdaImpl lambda_1;
    public static final ComposableLambdaImpl lambda_2;

    static {
        ComposableSingletons$WalletFragmentKt$lambda_1$1 composableSingletons$WalletFragmentKt$lambda_1$1 = ComposableSingletons$WalletFragmentKt$lambda_1$1.INSTANCE;
        lambda_1 = new ComposableLambdaImpl(938716476, composableSingletons$WalletFragmentKt$lambda_1$1, false);
        ComposableSingletons$WalletFragmentKt$lambda_1$1 composableSingletons$WalletFragmentKt$lambda_1$12 = ComposableSingletons$WalletFragmentKt$lambda_1$1.INSTANCE$1;
        lambda_2 = new ComposableLambdaImpl(102473923, composableSingletons$WalletFragmentKt$lambda_1$12, false);
    }
}
