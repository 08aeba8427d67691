/*
 * Restart lambda that calls the call-result radio button composable again with the selection flag,
 * text, two colors, modifier and click callback captured at its last composition. Compose hands it
 * only a composer and fresh flags. The fresh flags are unboxed and set aside, and the stored ones
 * are used instead.
 */
package net.talladex.carrier.ui.callresult;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.uuid.UuidKt;

public final class CallResultRadioButtonAction implements Function2 {
    public final boolean selected;
    public final String text;
    public final long primaryColor;
    public final long secondaryColor;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changed;

    /**
     * The parameter order differs from the radio button call in invoke, so callers must follow
     * this constructor's order.
     */
    public CallResultRadioButtonAction(int changed, long primaryColor, long secondaryColor, Modifier modifier, String text, Function0 onClick, boolean selected) {
        this.selected = selected;
        this.text = text;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // OR-ing with 1 sets the force bit and keeps the other bits, so a stored 6 becomes 7.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        boolean selected = this.selected;
        String text = this.text;
        long primaryColor = this.primaryColor;
        long secondaryColor = this.secondaryColor;
        UuidKt.CallResultRadioButton_Y0xEhic(updateChangedFlags, primaryColor, secondaryColor, composer, this.modifier, text, this.onClick, selected);
        return Unit.INSTANCE;
    }
}
