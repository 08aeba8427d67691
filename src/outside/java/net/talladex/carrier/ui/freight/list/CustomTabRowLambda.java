/*
 * Recomposes CustomTabRow with the tabs, labels, selected index, selection callback and modifier
 * captured when the lambda was built. The Integer passed to invoke is ignored, and the captured
 * $$changed, OR-ed with 1, supplies the change flags.
 */
package net.talladex.carrier.ui.freight.list;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomTabRowLambda implements Function2 {
    /**
     * Passed through unchanged as the last argument of CustomTabRow, unlike $$changed, which is
     * adjusted before use.
     */
    public final int $$default;
    public final int $$changed;
    public final List $labels;
    public final Modifier $modifier;
    public final Function1 $onTabSelected;
    public final int $selectedIndex;
    public final List $tabs;

    public CustomTabRowLambda(List tabs, List labels, int i, Function1 function1, Modifier modifier, int i2, int i3) {
        this.$tabs = tabs;
        this.$labels = labels;
        this.$selectedIndex = i;
        this.$onTabSelected = function1;
        this.$modifier = modifier;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Computed on each call from the captured value, so repeated invocations always pass the
        // same flags.
        int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
        FreightCardKt.CustomTabRow(this.$tabs, this.$labels, this.$selectedIndex, this.$onTabSelected, this.$modifier, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
