/*
 * Draws one entry of the paged freight list at the index it receives, choosing the layout by the
 * entry's FreightListItem subtype. A FreightItemState becomes a FreightCard and a HeaderItemState
 * a SectionLayout. A NoNearbyFreightItemState becomes a NoNearbyFreightsLayout followed by a
 * SectionLayout, and a null entry draws nothing. The card's three tap callbacks are cached in the
 * composer's remembered slots and rebuilt only when the item or a captured dependency changes.
 * Each branch sits in its own replace group, and the body is skipped when the change flags show
 * nothing changed.
 */
package net.talladex.carrier.ui.freight.list

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import androidx.paging.compose.LazyPagingItems
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.ui.dialogs.DialogHostLambda1
import net.talladex.carrier.ui.freight.list.FreightListItem.FreightItemState
import net.talladex.carrier.ui.freight.list.FreightListItem.HeaderItemState
import net.talladex.carrier.ui.freight.list.FreightListItem.NoNearbyFreightItemState
import net.talladex.carrier.ui.main.MainScreenLambda24

/**
 * model, scope and the two report-abuse states are used only to build the card callbacks; uiState
 * is read for the screen mode.
 */
class FreightListScreenLambda20(
    val items: LazyPagingItems<*>,
    val onLockedCardClick: Function2<*, *, *>,
    val scope: CoroutineScope,
    val model: FreightListViewModel,
    val onCallClick: Function1<*, *>,
    val reportAbuseState: MutableState<*>,
    val reportAbuseDialogState: MutableState<*>,
    val uiState: MutableState<*>,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    // renders one item of the freight list
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // p1 is not read; the index comes from p2 and the composer from p3.
        val index = p2 as Int
        val composer = p3 as Composer
        var changedFlags = p4 as Int
        // When bits 16 and 32 are both clear, the caller did not say whether index changed, so the
        // composer is asked: 32 if it changed, 16 if not.
        if ((changedFlags and 48) == 0) {
            changedFlags = changedFlags or if ((composer as ComposerImpl).changed(index)) {
                32
            } else {
                16
            }
        }
        // Masking with 145 keeps bits 1, 16 and 128, and only the exact pattern 144 counts as
        // unchanged; for example, flags 145 or 160 count as changed.
        val parametersChanged = (changedFlags and 145) != 144
        val composerImpl = composer as ComposerImpl
        // When shouldExecute says no, skipToGroupEnd keeps the output drawn before instead of
        // running the body.
        if (composerImpl.shouldExecute(changedFlags and 1, parametersChanged)) {
            // items[index] gives null for an entry that is not loaded yet, and that case takes the
            // empty-group branch below.
            val freightListItem = this.items[index] as FreightListItem?
            if (freightListItem != null) {
                // This outer group is closed by the end(false) after the branches, as is the group
                // opened for a null entry.
                composerImpl.startReplaceGroup(
                    key = -935664349,
                )
                val isFreightItem = freightListItem is FreightItemState
                val modifier = Modifier.Companion
                if (isFreightItem) {
                    composerImpl.startReplaceGroup(
                        key = -30180221,
                    )
                    // These locals are passed positionally to FreightCard below.
                    val freightItemState = freightListItem as FreightItemState
                    val shouldShowAbuseReportButton = freightItemState.shouldShowAbuseReportButton
                    val shouldShowTime = freightItemState.shouldShowTime
                    val timeText = freightItemState.timeText
                    val tags = freightItemState.tags
                    val tagConfigs = freightItemState.tagConfigs
                    val originCity = freightItemState.originCity
                    val originProvince = freightItemState.originProvince
                    val destinationCity = freightItemState.destinationCity
                    val destinationProvince = freightItemState.destinationProvince
                    val price = freightItemState.price
                    val isPriceAdaptive = freightItemState.isPriceAdaptive
                    val isFreeTonnage = freightItemState.isFreeTonnage
                    val shouldShowPriceUnit = freightItemState.shouldShowPriceUnit
                    val priceUnit = freightItemState.priceUnit
                    val distance = freightItemState.distance
                    val cargoName = freightItemState.cargoName
                    val formattedWeight = freightItemState.formattedWeight
                    val commissionAndInsuranceType = freightItemState.commissionAndInsuranceType
                    val commissionAndInsurance = freightItemState.commissionAndInsurance
                    val commissionHasDiscount = freightItemState.commissionHasDiscount
                    val commissionAndInsuranceBeforeDiscount =
                        freightItemState.commissionAndInsuranceBeforeDiscount
                    val description = freightItemState.description
                    val callHistoryText = freightItemState.callHistoryText
                    val isCallButtonEnabled = freightItemState.isCallButtonEnabled
                    val callButtonText = freightItemState.callButtonText
                    val showPriceComparison = freightItemState.showPriceComparison
                    val priceComparison = freightItemState.priceComparison
                    val priceComparisonTooltip = freightItemState.priceComparisonTooltip
                    val isLocked = freightItemState.isLocked
                    // subTitle is computed from lockReason each time this body runs and is not
                    // remembered.
                    val subTitle = freightItemState.lockReason.getSubTitle()
                    // The non-short-circuit or makes every changed call run, since each one stores
                    // its argument in the composer's slots; skipping one would shift later
                    // comparisons.
                    val lockedCardInvalid = (composerImpl.changed(this.onLockedCardClick) or
                            composerImpl.changed(freightListItem))
                    // The three rememberedValue reads run in a fixed order, each taking the next
                    // slot, so reordering these blocks would hand a callback the wrong cached
                    // lambda.
                    var lockedCardRemembered = composerImpl.rememberedValue()
                    // Empty means nothing was stored yet, as on the first composition of this
                    // index.
                    if (lockedCardInvalid || lockedCardRemembered == Composer.Companion.Empty) {
                        lockedCardRemembered = DialogHostLambda1(
                            28,
                            this.onLockedCardClick,
                            freightListItem,
                        )
                        composerImpl.updateRememberedValue(value = lockedCardRemembered)
                    }
                    val onLockedCardTapped = lockedCardRemembered as () -> Unit
                    // The call callback depends on the item, scope, model and onCallClick; scope
                    // and model are compared by instance.
                    val registerCallInvalid = (composerImpl.changed(freightListItem) or
                            composerImpl.changedInstance(this.scope) or
                            composerImpl.changedInstance(this.model) or
                            composerImpl.changed(this.onCallClick))
                    var registerCallRemembered = composerImpl.rememberedValue()
                    if (registerCallInvalid || registerCallRemembered == Composer.Companion.Empty) {
                        registerCallRemembered = MainScreenLambda24(
                            freightListItem,
                            this.scope,
                            this.onCallClick,
                            this.model,
                            8,
                        )
                        composerImpl.updateRememberedValue(value = registerCallRemembered)
                    }
                    val onRegisterCallTapped = registerCallRemembered as () -> Unit
                    // The report callback is rebuilt when the model instance or the item changes;
                    // the two MutableState holders are not part of the check.
                    val reportAbuseInvalid = (composerImpl.changedInstance(this.model) or
                            composerImpl.changed(freightListItem))
                    var reportAbuseRemembered = composerImpl.rememberedValue()
                    if (reportAbuseInvalid || reportAbuseRemembered == Composer.Companion.Empty) {
                        reportAbuseRemembered = MainScreenLambda24(
                            this.model,
                            freightListItem,
                            this.reportAbuseState,
                            this.reportAbuseDialogState,
                            9,
                        )
                        composerImpl.updateRememberedValue(value = reportAbuseRemembered)
                    }
                    val onReportAbuseTapped = reportAbuseRemembered as () -> Unit
                    // the first card of a personalized list has no top padding
                    val topPadding = if ((this.uiState.value as FreightListScreenState).screenMode.isPersonalized() &&
                        index == 0
                    ) {
                        0.0f
                    } else {
                        // For example, index 0 outside personalized mode, or any later index, gets
                        // 16.
                        16.0f
                    }
                    // The modifier adds top padding, then navigation-bar padding on the last entry
                    // only, and tags the card "freightListItem" followed by the index, such as
                    // "freightListItem7".
                    FreightCardKt.FreightCard(
                        shouldShowAbuseReportButton,
                        shouldShowTime,
                        timeText,
                        tags,
                        tagConfigs,
                        originCity,
                        originProvince,
                        destinationCity,
                        destinationProvince,
                        price,
                        isPriceAdaptive,
                        isFreeTonnage,
                        shouldShowPriceUnit,
                        priceUnit,
                        distance,
                        cargoName,
                        formattedWeight,
                        commissionAndInsuranceType,
                        commissionAndInsurance,
                        commissionHasDiscount,
                        commissionAndInsuranceBeforeDiscount,
                        description,
                        callHistoryText,
                        isCallButtonEnabled,
                        callButtonText,
                        showPriceComparison,
                        priceComparison,
                        priceComparisonTooltip,
                        isLocked,
                        subTitle,
                        onLockedCardTapped,
                        onRegisterCallTapped,
                        onReportAbuseTapped,
                        TestTagKt.testTag(
                            OffsetKt.`padding_qDBjuR0$default`(modifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
                                .then(
                                    if (index == this.items.itemCount - 1) {
                                        // Only the last index gets this: with itemCount 20, index
                                        // 19 is padded, and indices 0 to 18 use the plain
                                        // modifier.
                                        OffsetKt.navigationBarsPadding()
                                    } else {
                                        modifier
                                    },
                                ),
                            "freightListItem" + index,
                        ),
                        composerImpl,
                        0,
                    )
                    // Closes the FreightItemState group opened above.
                    composerImpl.end(false)
                } else if (freightListItem is HeaderItemState) {
                    // Header rows get a top padding of 16, fill the width and are tagged
                    // "section".
                    composerImpl.startReplaceGroup(
                        key = -30041346,
                    )
                    val headerItemState = freightListItem as HeaderItemState
                    FreightCardKt.SectionLayout(
                        headerItemState.title,
                        headerItemState.subTitle,
                        TestTagKt.testTag(
                            OffsetKt.`padding_qDBjuR0$default`(modifier, 0.0f, 16.0f, 0.0f, 0.0f, 13)
                                .then(SizeKt.FillWholeMaxWidth),
                            "section",
                        ),
                        composerImpl,
                        384,
                    )
                    composerImpl.end(false)
                } else {
                    // Any other FreightListItem subtype opens and closes an empty group and then
                    // throws NoWhenBranchMatchedException, so only these three subtypes are drawn.
                    if (freightListItem !is NoNearbyFreightItemState) {
                        composerImpl.startReplaceGroup(
                            key = -30182721,
                        )
                        composerImpl.end(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.startReplaceGroup(
                        key = -930751810,
                    )
                    val fillElement = SizeKt.FillWholeMaxWidth
                    // The no-nearby entry draws two pieces in one group: this layout with a top
                    // padding of 8, then a SectionLayout with the entry's title and subtitle, both
                    // filling the width.
                    FreightCardKt.NoNearbyFreightsLayout(
                        TestTagKt.testTag(
                            OffsetKt.`padding_qDBjuR0$default`(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13)
                                .then(fillElement),
                            "noNearbyFreights",
                        ),
                        composerImpl,
                        6,
                    )
                    val noNearbyItemState = freightListItem as NoNearbyFreightItemState
                    // This SectionLayout has no top padding and shares the "section" tag with
                    // header rows.
                    FreightCardKt.SectionLayout(
                        noNearbyItemState.title,
                        noNearbyItemState.subTitle,
                        TestTagKt.testTag(
                            fillElement,
                            "section",
                        ),
                        composerImpl,
                        384,
                    )
                    composerImpl.end(false)
                }
            } else {
                // A null entry opens an empty group that the end(false) below closes, so nothing
                // is drawn for it.
                composerImpl.startReplaceGroup(
                    key = -980457799,
                )
            }
            // Closes whichever outer group was opened: the one for a non-null entry or the empty
            // one for null.
            composerImpl.end(false)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
