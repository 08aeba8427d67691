/*
 * Re-runs one of two composables with arguments captured at construction, with $r8$classId
 * choosing which. Id 0 comes from the five-argument constructor and recomposes FreightInfoRow. Id
 * 1 comes from the four-argument constructor and recomposes VehicleInfoLayout. In both cases the
 * Integer passed to invoke is unboxed but not used, and the flags come from the captured fields
 * instead.
 */
package net.talladex.carrier.ui.freight.details;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.ui.bottomsheets.GeneralDragHandleKt;

public final class FreightInfoRowLambda implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final Modifier $modifier;
    public final String $primary;
    public final String $secondary;
    /**
     * Only the id 0 body reads this field; the four-argument constructor leaves it at 0.
     */
    private int $$changedRow;

    public FreightInfoRowLambda(int i, int i2, Modifier modifier, String str, String str2) {
        this.$r8$classId = 0;
        this.$$changed = i;
        this.$$changedRow = i2;
        this.$modifier = modifier;
        this.$primary = str;
        this.$secondary = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured row flags go in here, because $$changed is already spent as the first
                // argument; OR-ing in 1 sets the force bit.
                ExpandableTextKt.FreightInfoRow(this.$$changed, this.$modifier, this.$primary, this.$secondary, composer, AnchoredGroupPath.updateChangedFlags(this.$$changedRow | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here $$changed, OR-ed with 1, is the flag argument itself, and the strings come
                // before the modifier, unlike the FreightInfoRow call.
                GeneralDragHandleKt.VehicleInfoLayout(this.$primary, this.$secondary, this.$modifier, composer2, AnchoredGroupPath.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    public FreightInfoRowLambda(String primary, String secondary, Modifier modifier, int $$changed) {
        this.$r8$classId = 1;
        this.$primary = primary;
        this.$secondary = secondary;
        this.$modifier = modifier;
        this.$$changed = $$changed;
    }
}
