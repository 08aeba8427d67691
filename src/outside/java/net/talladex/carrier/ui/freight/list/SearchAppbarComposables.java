package net.talladex.carrier.ui.freight.list;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SearchAppbarComposables {
    /**
     * Wraps body id 2, which emits no UI. Only this holder is kept in a field.
     */
    public static final ComposableLambdaImpl lambda_1 = new ComposableLambdaImpl(754375243, CustomTabRowLambda2.INSTANCE2, false);

    static {
        // Built but not kept: search app bar content and small search button
        new ComposableLambdaImpl(-884071341, CustomTabRowLambda2.INSTANCE3, false);
        new ComposableLambdaImpl(-910178203, CustomTabRowLambda2.INSTANCE4, false);
    }
}
