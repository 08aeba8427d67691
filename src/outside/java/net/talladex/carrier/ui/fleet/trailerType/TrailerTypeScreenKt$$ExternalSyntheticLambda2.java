/*
 * Holds the arguments of one list row and redraws that row when Compose invokes it with a
 * Composer. classId 0 calls TrailerTypeItem; any other value calls TrailerFeatureItem. Both
 * receive the same title, flags, click handler and modifier. Each redraw passes
 * updateChangedFlags(1) as the changed flags.
 */
package net.talladex.carrier.ui.fleet.trailerType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recompose callback shared by the item composables; classId picks which one is redrawn.
public final class TrailerTypeScreenKt$$ExternalSyntheticLambda2 implements Function2<Composer, Integer, Unit> {
    public final int classId;
    public final String title;
    public final boolean isSelected;
    public final boolean isNew;
    public final Function0<Unit> onClick;
    public final Modifier modifier;

    /**
     * Arguments arrive as classId, modifier, title, onClick, isSelected, isNew, which differs from
     * the order the item composables take them in.
     */
    public TrailerTypeScreenKt$$ExternalSyntheticLambda2(int changed, int classId, Modifier modifier, String title,
            Function0<Unit> onClick, boolean isSelected, boolean isNew) {
        this.classId = classId;
        this.title = title;
        this.isSelected = isSelected;
        this.isNew = isNew;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (classId) {
            case 0:
                TrailerTypeScreenKt.TrailerTypeItem(title, isSelected, isNew, onClick, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            // Every classId other than 0, not only 1, is drawn as a feature item.
            default:
                TrailerTypeScreenKt.TrailerFeatureItem(title, isSelected, isNew, onClick, modifier, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        // Function2 must return a value, so the redraw ends with Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
