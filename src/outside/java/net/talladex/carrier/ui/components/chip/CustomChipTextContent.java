/*
 * Restart callback for a chip's text. When invoked with a Composer, it redraws the label through
 * DecodeUtils.DefaultChipText using the captured label, style and flag masks, and it ignores its
 * second argument.
 */
package net.talladex.carrier.ui.components.chip;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import coil.decode.DecodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomChipTextContent implements Function2 {
    public final String $label;
    public final int $$changed;
    public final int $$default;
    public final TextStyle $textStyle;

    public CustomChipTextContent(String label, TextStyle textStyle, int changed, int defaults) {
        this.$label = label;
        this.$textStyle = textStyle;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of the captured changed mask is forced on before updateChangedFlags
        // adjusts it; the defaults mask is passed through unchanged.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
        String str = this.$label;
        TextStyle textStyle = this.$textStyle;
        DecodeUtils.DefaultChipText(str, textStyle, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
