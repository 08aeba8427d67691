/*
 * Packs several composable callbacks over the same captured list and dismiss callback into one
 * Function2, with $r8$classId choosing the body. Id 0 and any id other than 1 recompose
 * ChangeListDialog itself. Id 1 draws the dialog's card and hands its content to a remembered
 * lambda built from the same list and callback. The first argument must be a Composer and the
 * second a boxed Integer, or the casts throw.
 */
package net.talladex.carrier.ui.dialogs;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Expect_jvmKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import androidx.compose.ui.platform.TestTagKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.ui.faq.FAQScreenKt$$ExternalSyntheticLambda0;

public final class ChangeListDialogLambda implements Function2 {
    public final int $r8$classId;
    public final List items;
    public final Function0 onDismiss;

    /**
     * Always selects the card body, id 1.
     */
    public ChangeListDialogLambda(List list, Function0 function0) {
        this.$r8$classId = 1;
        this.items = list;
        this.onDismiss = function0;
    }

    /**
     * The first int is not stored; only the second picks the body.
     */
    public ChangeListDialogLambda(List list, Function0 function0, int i, int i2) {
        this.$r8$classId = i2;
        this.items = list;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Ignores the incoming int and passes a constant flag of 1, so no change bits from
                // the caller reach ChangeListDialog.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1);
                AppDialogKt.ChangeListDialog(this.items, this.onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // Skips the whole card when the incoming flags let the composer reuse the last
                // result; otherwise the card is rebuilt.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Pads by 16 on all sides, then fills the width; the fillMaxHeight(0.5f) below
                    // limits the card to half the available height.
                    Modifier then = OffsetKt.padding_3ABfNKs(Modifier$Companion.$$INSTANCE, 16).then(SizeKt.FillWholeMaxWidth);
                    RoundedCornerShape RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8);
                    List list = this.items;
                    Function0 function0 = this.onDismiss;
                    // The test tag lets UI tests find the card, and the content lambda is
                    // remembered under a fixed key so recompositions reuse it instead of building
                    // a new one.
                    CardKt.Card(TestTagKt.testTag(SizeKt.fillMaxHeight(then, 0.5f), "changeListDialog"), RoundedCornerShape, null, null, null, Expect_jvmKt.rememberComposableLambda(-1278016572, new FAQScreenKt$$ExternalSyntheticLambda0(list, function0, 8), composerImpl), composerImpl, 196614, 28);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(1);
                AppDialogKt.ChangeListDialog(this.items, this.onDismiss, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
