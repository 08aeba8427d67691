/*
 * Renders one captured string in a form picked by the variant. Variants 0, 1, 2 and 4 draw it
 * directly with material3 Text after a shouldExecute check, and they differ in text style, color,
 * padding, alignment and test tag. Variant 3 and any other value delegate to another composable
 * with a rebuilt changed mask. Variants 1 and 2 share one branch, so they render identically.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import coil.size.Dimension;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.R;
import net.talladex.carrier.ui.theme.TypeKt;

public final class TextFieldTextRenderer implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * The only content every branch uses, passed unchanged as the text to draw or to delegate.
     */
    public final String text;

    public TextFieldTextRenderer(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    public TextFieldTextRenderer(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Draws only when shouldExecute agrees. For a changed value of 2, 2 & 3 equals 2
                // and the second argument is false, so the composer may skip to the group end.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextStyle textStyle14Medium = TypeKt.textStyle14Medium;
                    // Only the text and textStyle14Medium are set here. Every other Text argument
                    // is zero or null, with no color, tag or alignment.
                    TextKt.Text_Nvy7gAk(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle14Medium, composerImpl, 0, 12582912, 131070);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
            case 2: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Same skip rule as variant 0. Variants 1 and 2 both land here because the case
                // labels fall through.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextStyle textStyle16Medium = TypeKt.textStyle16Medium;
                    long colorResource = CloseableKt.colorResource(composerImpl, R.color.neutral100);
                    // The screenTitle tag lets UI tests find this text node by that tag.
                    Modifier testTag = TestTagKt.testTag(Modifier$Companion.$$INSTANCE, "screenTitle");
                    TextKt.Text_Nvy7gAk(this.text, testTag, colorResource, 0L, 0L, null, 0L, 0, false, 0, 0, textStyle16Medium, composerImpl, 48, 12582912, 131064);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The fixed value 1 sets bit 0 in the mask, and the inline checks in this file
                // read that bit as changed & 1 before DefaultAppBarTextTitle receives it.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
                RetryKt.DefaultAppBarTextTitle(this.text, composer, updateChangedFlags);
                break;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextStyle textStyle12Medium = TypeKt.textStyle12Medium;
                    // Smaller and dimmer than the title branch: textStyle12Medium with neutral80,
                    // plus 8 of padding on every side inside the test-tagged modifier.
                    long colorResource = CloseableKt.colorResource(composerImpl, R.color.neutral80);
                    Modifier testTag = TestTagKt.testTag(OffsetKt.padding_3ABfNKs(Modifier$Companion.$$INSTANCE, 8), "tooltipBalloonTextPriceComparison");
                    TextAlign align = new TextAlign(3);
                    // The only branch that passes an alignment, given as a TextAlign in the sixth
                    // argument position.
                    TextKt.Text_Nvy7gAk(this.text, testTag, colorResource, 0L, 0L, align, 0L, 0, false, 0, 0, textStyle12Medium, composerImpl, 48, 12582912, 130040);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Passes 7 rather than 1 through updateChangedFlags before handing the text to
                // Dimension.SentryBreadcrumbTracker.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(7);
                Dimension.SentryBreadcrumbTracker(this.text, composer, updateChangedFlags);
                break;
            }
        }
        // Branch 3 and the default branch break out to here instead of returning early, so every
        // path still yields Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
