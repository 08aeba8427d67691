/*
 * Holds two shared composable lambda wrappers: lambda_1 draws the tagged freight list skeleton via
 * CustomTabRowLambda2.INSTANCE1, and lambda_2 draws the retry text via
 * CustomTabRowLambda1.INSTANCE1.
 */
package net.talladex.carrier.ui.freight.list;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FreightListFragmentComposables {
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(1696669377, CustomTabRowLambda2.INSTANCE1, false);

    public static final ComposableLambdaImpl lambda_2 = new ComposableLambdaImpl(252934359, CustomTabRowLambda1.INSTANCE1, false);
}
