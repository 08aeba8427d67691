/*
 * Holds two shared composable lambda wrappers: lambda_1 runs the no-op
 * CustomTabRowLambda1.INSTANCE, and lambda_2 runs CustomTabRowLambda2.INSTANCE, which only handles
 * skipping.
 */
package net.talladex.carrier.ui.freight.list;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class CustomTabRowComposables {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(-789165605, CustomTabRowLambda1.INSTANCE, false);

    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(-1506949188, CustomTabRowLambda2.INSTANCE, false);
}
