/*
 * Re-runs one of two composables that both take a title, a subtitle and a modifier, with
 * $r8$classId choosing which. Id 0 draws SectionLayout, and every other id draws AccountInfoRow
 * from Tags.
 */
package net.talladex.carrier.ui.freight.list;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.internal.Tags;

public final class SectionLayoutLambda implements Function2 {
    public final int $r8$classId;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    /**
     * The first int is dropped; only the second selects the body.
     */
    public SectionLayoutLambda(int i, int i2, Modifier modifier, String str, String str2) {
        this.$r8$classId = i2;
        this.$modifier = modifier;
        this.$title = str;
        this.$subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both bodies ignore the Integer unboxed above and pass the fixed value 385 through
        // updateChangedFlags instead.
        switch (this.$r8$classId) {
            case 0:
                String str = this.$title;
                FreightCardKt.SectionLayout(str, this.$subtitle, this.$modifier, composer, AnchoredGroupPath.updateChangedFlags(385));
                break;
            default:
                String str2 = this.$title;
                Tags.AccountInfoRow(str2, this.$subtitle, this.$modifier, composer, AnchoredGroupPath.updateChangedFlags(385));
                break;
        }
        return Unit.INSTANCE;
    }
}
