/*
 * Holds the hint bottom-sheet body as a static ComposableLambdaImpl, built once when the class
 * loads by wrapping its lambda class's INSTANCE singleton under a fixed key.
 */
package net.talladex.carrier.ui.hint;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$HintBottomSheetKt {
    public static final ComposableLambdaImpl lambda_1;

    static {
        ComposableSingletons$HintBottomSheetKt$lambda_1$1 composableSingletons$HintBottomSheetKt$lambda_1$1 = ComposableSingletons$HintBottomSheetKt$lambda_1$1.INSTANCE;
        lambda_1 = new ComposableLambdaImpl(-193140757, composableSingletons$HintBottomSheetKt$lambda_1$1, false);
    }
}
