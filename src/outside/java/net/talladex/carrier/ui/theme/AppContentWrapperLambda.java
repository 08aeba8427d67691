/*
 * Wraps content so that it composes under a LocalDensity built from the stored density and a font
 * scale capped at 1.15. System text size can therefore enlarge text only up to that factor. invoke
 * performs the usual composable skip check. When nothing forces work and the flags allow skipping,
 * it keeps the existing output. Otherwise it provides the new density and composes content through
 * a remembered lambda keyed by a fixed integer.
 */
package net.talladex.carrier.ui.theme;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.DensityImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.ui.dialogs.AppDialogKt$$ExternalSyntheticLambda0;

public final class AppContentWrapperLambda implements Function2 {
    public final ComposableLambdaImpl content;
    public final float density;
    public final float fontScale;

    public AppContentWrapperLambda(float density, float fontScale, ComposableLambdaImpl content) {
        this.density = density;
        this.fontScale = fontScale;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // False only when the low two bits are exactly 2. For example, 2 or 6 allow skipping,
        // while 0, 1 or 3 do not.
        boolean shouldCompose = (intValue & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Bit 0 of the flags goes in as the force bit. When shouldExecute returns false,
        // skipToGroupEnd keeps the earlier output.
        if (composerImpl.shouldExecute(intValue & 1, shouldCompose)) {
            // Example of the cap: a font scale of 1.3 becomes 1.15, while 0.9 passes through
            // unchanged.
            StaticProvidableCompositionLocal staticProvidableCompositionLocal = CompositionLocalsKt.LocalDensity;
            // Font scale is capped at 1.15
            AnchoredGroupPath.CompositionLocalProvider(staticProvidableCompositionLocal.defaultProvidedValue$runtime(new DensityImpl(this.density, Math.min(this.fontScale, 1.15f))), Expect_jvmKt.rememberComposableLambda(1514205759, new AppDialogKt$$ExternalSyntheticLambda0(this.content, 6), composerImpl), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
