/*
 * A Compose body held as a singleton Function2. Unless Compose allows it to skip, it fetches or
 * creates one remembered no-argument function and passes it, with the composer, to Trace.Sticky.
 */
package net.talladex.carrier.ui.hint;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.tracing.Trace;

import coil.ImageLoader$Builder$$ExternalSyntheticLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$HintBottomSheetKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$HintBottomSheetKt$lambda_1$1 INSTANCE = new ComposableSingletons$HintBottomSheetKt$lambda_1$1();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The low two bits of changed equal 2 only when nothing forces this body to run. For
        // example, changed 6 gives 6 & 3 = 2, so a skipping composer jumps to the group end, while
        // changed 1 gives 1 and always runs the body.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(-704053183);
        Object rememberedValue = composerImpl2.rememberedValue();
        // Empty marks the first composition of this slot, so the function is built once and
        // stored, and later passes reuse that same instance as a stable argument.
        if (rememberedValue == Composer$Companion.Empty) {
            rememberedValue = new ImageLoader$Builder$$ExternalSyntheticLambda2(1);
            composerImpl2.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        // This closes the replace group opened above, and must stay paired with that start around
        // the remembered-value lookup.
        composerImpl2.end(false);
        Trace.Sticky(6, 2, composerImpl2, null, function0);
        return Unit.INSTANCE;
    }
}
