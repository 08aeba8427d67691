/*
 * Acts as one restart lambda for eleven composables that each take only a modifier, among them
 * skeleton placeholders, a tag, a last list item and a badge. variant chooses which one each
 * invoke calls. No branch reads a stored flags value; each builds its flags from a constant, 7 for
 * most branches and 1 for variants 5 and 9.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil.size.Dimension;

import io.sentry.util.Objects;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import net.talladex.carrier.ui.components.freight.FreightTagKt;
import net.talladex.carrier.ui.freight.details.ExpandableTextKt;
import net.talladex.carrier.ui.freight.list.FreightCardKt;
import net.talladex.carrier.ui.profile.components.ProfileBannerKt;

public final class NewTagAction implements Function2 {
    // Selects which composable this instance re-invokes.
    public final int variant;
    /**
     * The only captured argument; every target takes just this modifier, the composer and a flags
     * value.
     */
    public final Modifier modifier;

    /**
     * variant 0 to 9 selects the matching case, and any other value, including 10, reaches the
     * default branch.
     */
    public NewTagAction(Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every case unboxes changedArg but discards the value, so only the composer and modifier
        // are passed on.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The constant 7 has bits 0 to 2 set and replaces whatever flags the original call
                // used.
                RetryKt.NewTag(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Cases 1 to 4 and 6 to 8 follow the same pattern as case 0 and differ only in the
                // target composable.
                FreightTagKt.FreightListSkeleton(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FreightTagKt.FreightSkeleton(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ExpandableTextKt.OtherFreightListSkeleton(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FreightCardKt.NoNearbyFreightsLayout(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This branch and variant 9 pass 1 instead of 7, so only bit 0 is set before
                // updateChangedFlags.
                Objects.FreightListLastItem(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProfileBannerKt.ProfileLoadingItem(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CloseableKt.FrequentRoutesSkeleton(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ExceptionsKt.FrequentCitiesSkeleton(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Same constant 1 as variant 5.
                Dimension.LocationDisturbanceBadge(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Reached for 10 or any value outside 0 to 9, so an unexpected variant still draws the
            // search city skeleton.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RangesKt.SearchCityItemSkeleton(this.modifier, composer, AnchoredGroupPath.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
        }
    }
}
