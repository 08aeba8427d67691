/*
 * Restart lambda for a primary button composable that holds the text, click callback, modifier,
 * text style, content padding, enabled flag, icon painter, color and shape from its last call.
 * Compose invokes it with a composer when the scope needs recomposition. It then calls the button
 * again with those values, the stored changed flags with bit 0 set, and the unchanged defaults
 * mask.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PrimaryButtonAction implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final Painter icon;
    /**
     * Packed Compose color, forwarded untouched alongside shape.
     */
    public final long color;
    public final Shape shape;
    public final int changed;
    /**
     * Bit mask of the parameters that took default values, passed through so the button resolves
     * the same defaults again.
     */
    public final int defaults;

    public PrimaryButtonAction(String text, Function0 onClick, Modifier modifier, TextStyle textStyle, PaddingValues contentPadding, boolean enabled, Painter icon, long color, Shape shape, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.icon = icon;
        this.color = color;
        this.shape = shape;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // A stored changed of 0 becomes 1, so the call runs as forced even though the composer
        // supplied no fresh flags.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        RetryKt.PrimaryButton_lmFMXvc(this.text, this.onClick, this.modifier, this.textStyle, this.contentPadding, this.enabled, this.icon, this.color, this.shape, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
