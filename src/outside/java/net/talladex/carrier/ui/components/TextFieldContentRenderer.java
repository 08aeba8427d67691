/*
 * Captures every argument of RetryKt.AppTextField_BA5iBwo so the text field can be called again
 * later with a composer. invoke rebuilds the two changed masks and forwards the ten stored values,
 * the two masks and defaults, in constructor order. No field changes after construction, so every
 * call draws with the same value, callback, icon and styling.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContentRenderer implements Function2 {
    public final String value;
    public final String title;
    public final Function1 onValueChange;
    public final Painter icon;
    public final String placeholder;
    public final int maxLength;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final boolean enabled;
    public final boolean singleLine;
    /**
     * changed and changed1 are the two flag masks for the text field's parameters. Only changed
     * gets bit 0 forced on before use.
     */
    public final int changed;
    public final int changed1;
    /**
     * Passed to the text field unchanged, with no updateChangedFlags step.
     */
    public final int defaults;

    public TextFieldContentRenderer(String value, String title, Function1 onValueChange, Painter icon, String placeholder, int maxLength, Modifier modifier, TextStyle textStyle, boolean enabled, boolean singleLine, int changed, int changed1, int defaults) {
        this.value = value;
        this.title = title;
        this.onValueChange = onValueChange;
        this.icon = icon;
        this.placeholder = placeholder;
        this.maxLength = maxLength;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing 1 sets bit 0. For example, a stored changed of 6 becomes 7 before
        // updateChangedFlags runs. changed1 is passed without that forcing.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed | 1);
        int updateChangedFlags1 = AnchoredGroupPath.updateChangedFlags(this.changed1);
        RetryKt.AppTextField_BA5iBwo(this.value, this.title, this.onValueChange, this.icon, this.placeholder, this.maxLength, this.modifier, this.textStyle, this.enabled, this.singleLine, composer, updateChangedFlags, updateChangedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
