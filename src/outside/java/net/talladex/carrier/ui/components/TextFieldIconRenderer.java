/*
 * Draws a Painter as a material3 icon with a null content description, in one of two styles chosen
 * by the variant. Both branches first ask the ComposerImpl whether to run; otherwise they call
 * skipToGroupEnd and draw nothing new. Variant 0 sizes the icon to 24. Any other variant leaves
 * the size alone, tints the icon with the neutral100 color resource and mirrors it for
 * right-to-left layouts.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.draw.BlurKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.R;

public final class TextFieldIconRenderer implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Painter painter;

    public TextFieldIconRenderer(Painter painter, int variant) {
        this.variant = variant;
        this.painter = painter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        // Unboxed once before the switch because both branches read it for the shouldExecute
        // check.
        int intValue = ((Integer) changedObject).intValue();
        switch (variant) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is the test (changed & 3) != 2. For changed 2 it is false,
                // because 2 & 3 is 2, and for changed 1 or 3 it is true. When shouldExecute
                // returns false, the group is skipped.
                if (!composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composerImpl.skipToGroupEnd();
                    break;
                } else {
                    IconKt.Icon_ww6aTOc_2(this.painter, null, SizeKt.size_3ABfNKs(Modifier$Companion.$$INSTANCE, 24), 0L, composerImpl, 432, 8);
                    break;
                }
            default:
                ComposerImpl mirroredComposerImpl = (ComposerImpl) composer;
                if (!mirroredComposerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    mirroredComposerImpl.skipToGroupEnd();
                    break;
                } else {
                    // Mirror the icon horizontally in right-to-left layouts.
                    IconKt.Icon_ww6aTOc_2(this.painter, null, BlurKt.scale(Modifier$Companion.$$INSTANCE, mirroredComposerImpl.consume(CompositionLocalsKt.LocalLayoutDirection) == LayoutDirection.Rtl ? -1.0f : 1.0f, 1.0f), CloseableKt.colorResource(mirroredComposerImpl, R.color.neutral100), mirroredComposerImpl, 48, 0);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
