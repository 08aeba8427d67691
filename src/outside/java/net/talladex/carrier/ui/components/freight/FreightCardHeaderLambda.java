/*
 * One Function2 class serves two composables. The first constructor sets classId 0, and invoke
 * then calls FreightTagKt.FreightCardHeader; the second sets classId 1, and invoke calls
 * MathKt.SearchCityItem. Both modes share the same seven fields, but $title and $initial hold
 * different types in each mode, and invoke casts them back to match.
 */
package net.talladex.carrier.ui.components.freight;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

import net.talladex.carrier.ui.search.citySelection.SearchCityItemState;

public final class FreightCardHeaderLambda implements Function2 {
    // Selects which composable is restarted: 0 for the freight card header, 1 for the city item
    public final int classId;
    /**
     * Holds a String in mode 0 and a SearchCityItemState in mode 1; the cast in invoke only
     * succeeds because the matching constructor filled it.
     */
    public final Object $initial;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final boolean $onClick;
    public final boolean $onSelect;
    /**
     * Holds a Function0 in mode 0 and a Function1 in mode 1.
     */
    public final Function $title;

    public FreightCardHeaderLambda(int changed, int defaults, Modifier modifier, String initial, Function0 title, boolean onClick, boolean onSelect) {
        this.classId = 0;
        this.$title = title;
        this.$$changed = changed;
        this.$initial = initial;
        this.$$default = defaults;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are ever set, and any value other than 0 falls to the city item branch.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                // The header call takes the booleans first, while the city item call below takes
                // $title and $initial first, so argument order differs between the two targets.
                FreightTagKt.FreightCardHeader(this.$onClick, (Function0) this.$title, this.$modifier, this.$onSelect, (String) this.$initial, composer, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(this.$$changed | 1);
                MathKt.SearchCityItem((Function1) this.$title, (SearchCityItemState) this.$initial, this.$modifier, this.$onClick, this.$onSelect, composer2, updateChangedFlags2, this.$$default);
                return Unit.INSTANCE;
        }
    }

    public FreightCardHeaderLambda(Function1 title, SearchCityItemState initial, Modifier modifier, boolean onClick, boolean onSelect, int changed, int defaults) {
        this.classId = 1;
        this.$title = title;
        this.$$changed = changed;
        this.$initial = initial;
        this.$$default = defaults;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$onSelect = onSelect;
    }
}
