/*
 * Exposes the city-selection skeleton body as a static ComposableLambdaImpl, created once at class
 * load by wrapping the INSTANCE singleton under a fixed key.
 */
package net.talladex.carrier.ui.search.citySelection;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$CitySelectionScreenKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        ComposableSingletons$CitySelectionScreenKt$lambda_1$1 composableSingletons$CitySelectionScreenKt$lambda_1$1 = ComposableSingletons$CitySelectionScreenKt$lambda_1$1.INSTANCE;
        lambda_1 = new ComposableLambdaImpl(1580094314, composableSingletons$CitySelectionScreenKt$lambda_1$1, false);
    }
}
