/*
 * Calls one of three composables again with the same captured text, selected flag, click callback
 * and modifier, once a composer invokes the function. Variant 0 goes to RetryKt.RatingItem,
 * variant 1 to AppDialogKt.WalletActivationDialog, and any other variant to
 * WalletScreenKt.WalletProvidedAmountRadioButton. The fields are final and set once, so each call
 * replays identical arguments.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.ui.dialogs.AppDialogKt;
import net.talladex.carrier.ui.wallet.WalletScreenKt;

public final class RatingBarContentRenderer implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final String text;
    public final boolean selected;
    public final Function0 onClick;
    public final Modifier modifier;

    public RatingBarContentRenderer(String text, boolean selected, Function0 onClick, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                Composer ratingComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Each branch passes the fixed value 1 through updateChangedFlags instead of the
                // incoming value. The target composable therefore gets a mask with bit 0 set, and
                // the shouldExecute checks elsewhere in this package read that bit as changed & 1.
                int ratingFlags = AnchoredGroupPath.updateChangedFlags(1);
                String ratingText = this.text;
                boolean ratingSelected = this.selected;
                Modifier ratingModifier = this.modifier;
                // Arguments go in the order text, selected, onClick, modifier, then the composer
                // and the rebuilt mask. The other two branches use the same order.
                RetryKt.RatingItem(ratingText, ratingSelected, this.onClick, ratingModifier, ratingComposer, ratingFlags);
                break;
            case 1:
                Composer dialogComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int dialogFlags = AnchoredGroupPath.updateChangedFlags(1);
                String dialogText = this.text;
                boolean dialogSelected = this.selected;
                Modifier dialogModifier = this.modifier;
                AppDialogKt.WalletActivationDialog(dialogText, dialogSelected, this.onClick, dialogModifier, dialogComposer, dialogFlags);
                break;
            default:
                Composer buttonComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int buttonFlags = AnchoredGroupPath.updateChangedFlags(1);
                String buttonText = this.text;
                boolean buttonSelected = this.selected;
                Modifier buttonModifier = this.modifier;
                WalletScreenKt.WalletProvidedAmountRadioButton(buttonText, buttonSelected, this.onClick, buttonModifier, buttonComposer, buttonFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
