/*
 * Restart callback that redraws one freight commission and insurance row. Invoke takes a Composer,
 * ignores its second argument, and passes the ten captured values with recomputed flags to
 * FreightTagKt.FreightCommissionInsuranceRow_3W5pazI.
 */
package net.talladex.carrier.ui.components.freight;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FreightCommissionInsuranceRowLambda implements Function2 {
    public final float $iconSize;
    public final int $$changed;
    public final int $$default;
    public final int $icon;
    public final long $iconTint;
    public final Modifier $modifier;
    public final boolean $showIcon;
    public final String $text;
    public final int $textColorRes;
    public final float $spacing;

    /**
     * Invoke passes the fields in the same order as these parameters, then the Composer, and then
     * the changed and defaults masks.
     */
    public FreightCommissionInsuranceRowLambda(String text, int icon, int textColorRes, boolean showIcon, long iconTint, Modifier modifier, float iconSize, float spacing, int changed, int defaults) {
        this.$text = text;
        this.$icon = icon;
        this.$textColorRes = textColorRes;
        this.$showIcon = showIcon;
        this.$iconTint = iconTint;
        this.$modifier = modifier;
        this.$iconSize = iconSize;
        this.$spacing = spacing;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Sets the lowest bit of the captured changed mask before updateChangedFlags; the defaults
        // mask is forwarded as is.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
        FreightTagKt.FreightCommissionInsuranceRow_3W5pazI(this.$text, this.$icon, this.$textColorRes, this.$showIcon, this.$iconTint, this.$modifier, this.$iconSize, this.$spacing, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
