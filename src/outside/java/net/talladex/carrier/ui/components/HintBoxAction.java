/*
 * Serves as a single restart lambda for four composables that take a string and a modifier, with
 * the target chosen on every invoke. The first three get their stored flags with bit 0 set through
 * updateChangedFlags. The last gets number as an ordinary argument, plus a flags value built from
 * 1 alone.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.talladex.carrier.ui.bottomsheets.GeneralDragHandleKt;
import net.talladex.carrier.ui.freight.list.headers.AuthenticationHeaderKt;

public final class HintBoxAction implements Function2 {
    // Selects which composable this instance re-invokes.
    public final int variant;
    public final String text;
    public final Modifier modifier;
    // Changed flags for variants 0-2, a plain argument for variant 3.
    public final int number;

    /**
     * General constructor. For variants 0 to 2 number carries flags, and any other variant lands
     * in the default branch.
     */
    public HintBoxAction(String text, Modifier modifier, int number, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.number = number;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.number | 1);
                RetryKt.HintBox(this.text, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                GeneralDragHandleKt.NetworkImage(this.text, this.modifier, composer, AnchoredGroupPath.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                GeneralDragHandleKt.NetworkImage$1(this.text, this.modifier, composer, AnchoredGroupPath.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            }
            // Covers variant 3 and any value not matched above.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Only the force bit is passed, because number here is data rather than flags.
                AuthenticationHeaderKt.ScoreLimitMessageHeader(this.text, this.number, this.modifier, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the variant 3 form for the score limit header. The last int is ignored, and the
     * argument order differs from the general constructor.
     */
    public HintBoxAction(String text, int number, Modifier modifier, int unused) {
        this.variant = 3;
        this.text = text;
        this.number = number;
        this.modifier = modifier;
    }
}
