/*
 * Restart lambda for an outlined button composable. It captures the click callback, border width,
 * rounded shape, content padding, colors, modifier, enabled flag and a three-argument content
 * slot, and when Compose recomposes this scope it calls the button again with them. The composer
 * comes from the caller, the changed flags come from the field with bit 0 forced on, and defaults
 * is forwarded as stored.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MyOutlinedButtonAction implements Function2 {
    public final Function0 onClick;
    public final float borderWidth;
    public final RoundedCornerShape shape;
    public final PaddingValuesImpl contentPadding;
    public final ButtonColors colors;
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * This slot takes three arguments, unlike the Function2 content slots of the other wrappers,
     * and is handed to the button unchanged.
     */
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public MyOutlinedButtonAction(Function0 onClick, float borderWidth, RoundedCornerShape shape, PaddingValuesImpl contentPadding, ButtonColors colors, Modifier modifier, boolean enabled, Function3 content, int changed, int defaults) {
        this.onClick = onClick;
        this.borderWidth = borderWidth;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.colors = colors;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // A stored changed of 48 becomes 49 here before updateChangedFlags adjusts it.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        RetryKt.MyOutlinedButton_Uww_Ezs(this.onClick, this.borderWidth, this.shape, this.contentPadding, this.colors, this.modifier, this.enabled, this.content, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
