/*
 * Turns a paged stream of freights into a paged stream of list rows. Each upstream PagingData
 * drops freights whose id was already seen, maps each freight into a display state with price,
 * commission, tags and lock details, and gets section header or placeholder rows inserted between
 * items. The extension function only wraps the upstream in FreightListMappedFlow, whose collect
 * does the work each time it is collected. The id set and the section occurrence list are created
 * again for every PagingData emission and shared by that emission's filter and separator lambdas.
 */
package net.talladex.carrier.ui.freight.list

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertSeparators
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.talladex.carrier.R
import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.ApplicationDetails
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightTag
import net.talladex.carrier.domain.model.LockReason
import net.talladex.carrier.domain.model.Section
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType

/**
 * Wraps the receiver without collecting it, so nothing runs until the returned flow is collected.
 */
internal fun Flow<PagingData<Freight>>.mapFreightsFlow(
    viewModel: FreightListViewModel,
    tagConfigs: List<TagConfig>,
    priceComparisonTooltip: String,
    lockReasons: List<LockReason>
): Flow<PagingData<FreightListItem>> = FreightListMappedFlow(this, viewModel, tagConfigs, priceComparisonTooltip, lockReasons)

class FreightListMappedFlow(
    private val upstream: Flow<PagingData<Freight>>,
    private val viewModel: FreightListViewModel,
    private val tagConfigs: List<TagConfig>,
    private val priceComparisonTooltip: String,
    private val lockReasons: List<LockReason>
) : Flow<PagingData<FreightListItem>> {

    // Each upstream PagingData becomes exactly one emitted PagingData, built with its own fresh
    // dedup state.
    override suspend fun collect(collector: FlowCollector<PagingData<FreightListItem>>) {
        upstream.collect { pagingData ->
            val seenGroupKeys = mutableSetOf<Any>()
            // Records every section title that has already produced a header, in order, so
            // repeated titles can be counted.
            val seenSections = mutableListOf<String>()

            // Called by insertSeparators for each adjacent pair. currentState is null before the
            // first item and adjacentState is null after the last one. It returns null for no
            // separator, a placeholder at the top when the first item belongs to a non-default
            // section, and otherwise a header where the section title changes. Example: with items
            // in sections X, X, Y, the pair X/X gives null and X/Y gives a header with id
            // section_Y_0.
            fun dedupGenerator(
                currentState: FreightListItem.FreightItemState?,
                adjacentState: FreightListItem.FreightItemState?
            ): FreightListItem? {
                val currentSectionModel = currentState?.model?.section
                val adjacentSectionModel = adjacentState?.model?.section

                // Placeholder before the first item of a non-default section
                if (currentState == null && adjacentSectionModel != null && adjacentSectionModel != Section.DEFAULT) {
                    return FreightListItem.NoNearbyFreightItemState(
                        adjacentSectionModel.title,
                        adjacentSectionModel.subTitle
                    )
                }
                // Header
                if (adjacentState == null ||
                    adjacentSectionModel == null ||
                    currentSectionModel?.title == adjacentSectionModel.title ||
                    adjacentSectionModel == Section.DEFAULT
                ) {
                    // No row after the last item, inside a run of the same title, or in front of a
                    // DEFAULT section.
                    return null
                }

                // Sections may repeat, so the occurrence count keeps the header id unique
                val idx = seenSections.count { it == adjacentSectionModel.title }
                // If Y appears, then Z, then Y again, the second Y header gets id section_Y_1
                // because one earlier Y is already counted.
                val stableId = "section_${adjacentSectionModel.title}_$idx"
                // Added after counting, so the first occurrence of a title gets index 0.
                seenSections.add(adjacentSectionModel.title)

                return FreightListItem.HeaderItemState(
                    stableId,
                    adjacentSectionModel.title,
                    adjacentSectionModel.subTitle
                )
            }

            // The filter uses Set.add, which returns false for an id already in the set, so the
            // first freight with a given id wins.
            val taggedPagingData = pagingData
                // Skip freights that were already emitted
                .filter { freight -> seenGroupKeys.add(freight.id) }
                .map { freight ->
                    val proposalPrice: Int
                    val isPriceless: Boolean
                    val isPerTonnage: Boolean
                    val hasPrice: Boolean
                    // safi takes priority over safiPerTonnage, and each is integer-divided by 10
                    // before display as TOMAN; for example, a safi of 125005 gives 12500. When
                    // neither is positive, the row is priceless and the price is 0.
                    if (freight.paymentInfo.safi > 0L) {
                        proposalPrice = (freight.paymentInfo.safi / 10).toInt()
                        isPriceless = false
                        isPerTonnage = false
                        hasPrice = true
                    } else if (freight.paymentInfo.safiPerTonnage > 0L) {
                        proposalPrice = (freight.paymentInfo.safiPerTonnage / 10).toInt()
                        isPriceless = false
                        isPerTonnage = true
                        hasPrice = true
                    } else {
                        proposalPrice = 0
                        isPerTonnage = false
                        hasPrice = false
                        isPriceless = true
                    }
                    // Converted to Int before dividing, so the value is truncated first; 1234
                    // becomes 123.
                    val commission = freight.paymentInfo.commissionInsurance.toInt() / 10
                    val commissionBeforeDiscount = freight.paymentInfo.commissionInsuranceBeforeDiscount.toInt() / 10
                    val contactType = freight.applicationDetails.contactType

                    // Only CALL and WHATSAPP contacts get a title. The empty string for other
                    // contact types stops the tag from being added further down.
                    val tagTitle = when (contactType.id) {
                        ContactType.CALL.id -> viewModel.resourceProvider.getString(R.string.called_before)
                        ContactType.WHATSAPP.id -> viewModel.resourceProvider.getString(R.string.messaged_before)
                        else -> ""
                    }
                    // A separate mutable copy, so inserting the contact tag does not touch
                    // freight.freightTags.
                    val tags = freight.freightTags.toMutableList()

                    // Either commission amount being positive turns the tag on, and hasInsurance
                    // picks between its two variants.
                    val enablePriceTag = when {
                        freight.paymentInfo.commissionInsurance > 0 ||
                        freight.paymentInfo.commissionInsuranceBeforeDiscount > 0 -> {
                            if (freight.paymentInfo.hasInsurance)
                                CommissionAndInsuranceType.CommissionAndInsurance
                            else CommissionAndInsuranceType.CommissionOnly
                        }
                        else -> CommissionAndInsuranceType.None
                    }
                    // A null isAbuseReported counts as not reported, so only an explicit true
                    // blocks applying.
                    val canApply = freight.applicationDetails.id > 0L &&
                        freight.applicationDetails.isAbuseReported != true
                    // The trucker report shows only for CALL contacts with non-blank text; every
                    // other case yields an empty string.
                    val truckInfo = freight.applicationDetails.truckerReportString?.takeIf {
                        contactType == ContactType.CALL && !it.isNullOrBlank()
                    } ?: ""
                    val canEvaluate = freight.applicationDetails.id == ApplicationDetails.DEFAULT.id ||
                        freight.advertiserMobile != Freight.DEFAULT.advertiserMobile

                    // Arguments are positional and must follow the constructor order. A
                    // priceComparison of 35 becomes 0.35f, and null gives a false flag with 0f. An
                    // unknown lockReason id falls back to LockReason.DEFAULT.
                    FreightListItem.FreightItemState(
                        freight.applicationDetails.id,
                        freight,
                        canApply,
                        freight.senderInfo.city.name,
                        freight.senderInfo.city.provinceName,
                        freight.receiverInfo.city.name,
                        freight.receiverInfo.city.provinceName,
                        proposalPrice,
                        isPriceless,
                        isPerTonnage,
                        hasPrice,
                        PriceUnit.TOMAN,
                        freight.distance,
                        freight.goodInfo.title,
                        freight.goodInfo.formattedWeightTon,
                        enablePriceTag,
                        commission,
                        commissionBeforeDiscount,
                        freight.paymentInfo.hasDiscount,
                        freight.description,
                        tags.apply {
                            // At most one tag with id 4 is kept. The contact tag goes to the front
                            // only when no such tag is present yet.
                            val exists = this.any { it.id == 4 }

                            if (tagTitle.isNotBlank() && !exists) {
                                add(0, FreightTag(tagTitle, 4, ""))
                            }
                        },
                        tagConfigs,
                        truckInfo,
                        canEvaluate,
                        freight.paymentInfo.applyButtonString,
                        freight.registrationTime.isNotBlank(),
                        freight.registrationTime,
                        freight.priceComparison != null,
                        freight.priceComparison?.div(100f) ?: 0f,
                        priceComparisonTooltip,
                        freight.isLocked,
                        lockReasons.find { it.id == freight.lockReason } ?: LockReason.DEFAULT
                    )
                }
                .insertSeparators<FreightListItem.FreightItemState, FreightListItem> { currentItem, nextItem ->
                    dedupGenerator(currentItem, nextItem)
                }

            // Emits the transformed data lazily; the lambdas above run as Paging loads pages.
            collector.emit(taggedPagingData)
        }
    }
}
