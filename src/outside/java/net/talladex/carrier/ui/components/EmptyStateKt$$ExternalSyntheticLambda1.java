/*
 * Saves one composable call's arguments and repeats that call with a given Composer. The
 * constructor taking the Function0 first sets $r8$classId to 0, and invoke then calls
 * Objects.EmptyState. The constructor taking the strings first sets it to 1, and invoke then calls
 * Trace.HintContent. Both branches pass the same stored Modifier, two strings, callback and flags,
 * and the flags first go through updateChangedFlags.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.tracing.Trace;

import io.sentry.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EmptyStateKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Set by the chosen constructor and never changed, so one instance always takes the same
     * branch of invoke.
     */
    public final int $r8$classId;
    public final String f$1;
    public final String f$2;
    public final Function0 f$0;
    public final Modifier f$4;
    public final int f$5;

    public EmptyStateKt$$ExternalSyntheticLambda1(String str, String str2, Function0 function0, Modifier modifier, int i) {
        this.$r8$classId = 1;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$0 = function0;
        this.f$4 = modifier;
        this.f$5 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing 1 sets the lowest bit of the saved flags before updateChangedFlags
                // adjusts them; e.g. saved 6 becomes 7.
                int updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.f$5 | 1);
                Function0 function0 = this.f$0;
                Objects.EmptyState(updateChangedFlags, composer, this.f$4, this.f$1, this.f$2, function0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same flag handling as the EmptyState branch; only the composable called differs.
                int updateChangedFlags2 = AnchoredGroupPath.updateChangedFlags(this.f$5 | 1);
                Function0 function02 = this.f$0;
                Trace.HintContent(updateChangedFlags2, composer2, this.f$4, this.f$1, this.f$2, function02);
                return Unit.INSTANCE;
        }
    }

    public EmptyStateKt$$ExternalSyntheticLambda1(Function0 function0, String str, String str2, Modifier modifier, int i) {
        this.$r8$classId = 0;
        this.f$0 = function0;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$4 = modifier;
        this.f$5 = i;
    }
}
