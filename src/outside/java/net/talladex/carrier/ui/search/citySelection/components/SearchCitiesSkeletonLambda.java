/*
 * Stores the arguments of one SearchCitiesSkeleton call and replays them each time it is invoked
 * with a composer, with the low bit of the changed flags set.
 */
package net.talladex.carrier.ui.search.citySelection.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

// Restarts SearchCitiesSkeleton with its captured arguments on recomposition.
public final class SearchCitiesSkeletonLambda implements Function2 {
    public SearchCitiesSkeletonLambda(int count, int changed, int seed, Modifier modifier) {
        this.count = count;
        this.modifier = modifier;
        this.changed = changed;
        this.seed = seed;
    }

    public final int count;

    public final Modifier modifier;

    public final int changed;

    public final int seed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxes the generic arguments, so the first must be a Composer and the second an
        // Integer, or the cast throws.
        return invoke((Composer) p1, ((Integer) p2).intValue());
    }

    private Unit invoke(Composer composer, int p1) {
        // OR-ing in 1 sets the low bit: changed 4 becomes 5 before updateChangedFlags.
        int changedFlags = AnchoredGroupPath.updateChangedFlags(changed | 1);
        MathKt.SearchCitiesSkeleton(count, changedFlags, seed, composer, modifier);
        return Unit.INSTANCE;
    }
}
