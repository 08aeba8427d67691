/*
 * Rebuilds one list item after an application. The item whose model id matches gets the applied
 * freight, a prior-contact tag and recomputed lock and apply flags. All other items are returned
 * unchanged.
 */
package net.talladex.carrier.ui.freight.list

import net.talladex.carrier.R
import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.domain.model.ApplicationDetails
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightTag

private suspend fun FreightListViewModel.updateAppliedFreight(
    it: FreightListItem,
    freightId: Long,
    appliedFreight: Freight
): FreightListItem {
    return if (it is FreightListItem.FreightItemState && it.model.id == freightId) {
        // CALL contacts keep their details as they are, and every other contact type has its
        // application id overwritten with the freight's own id.
        val updatedDetails = when {
            appliedFreight.applicationDetails.contactType.id == ContactType.CALL.id ->
                appliedFreight.applicationDetails.copy(
                    contactType = appliedFreight.applicationDetails.contactType
                )

            else -> appliedFreight.applicationDetails.copy(
                id = appliedFreight.id,
                contactType = appliedFreight.applicationDetails.contactType
            )
        }
        val updatedFreight = appliedFreight.copy(applicationDetails = updatedDetails)
        // The tag uses id 4, the same id checked below, and contact types other than CALL and
        // WHATSAPP give it empty text.
        val freightTag = FreightTag(
            text = when (updatedFreight.applicationDetails.contactType.id) {
                ContactType.CALL.id -> resourceProvider.getString(R.string.called_before)
                ContactType.WHATSAPP.id -> resourceProvider.getString(R.string.messaged_before)
                else -> ""
            }, id = 4, ""
        )

        val freightTags = mutableListOf<FreightTag>().apply {
            // The new tag goes first, and only when it has text and no existing tag already has id
            // 4, so a repeated update does not add it twice.
            if (freightTag.text.isNotBlank() && updatedFreight.freightTags?.any { it.id == 4 } != true) add(
                freightTag
            )
            addAll(updatedFreight.freightTags)
        }
        // showLock reads the original application id, which the branch above may have replaced in
        // updatedDetails.
        it.copy(applicationId = updatedFreight.applicationDetails.id,
            model = updatedFreight,
            freightTags = freightTags,
            showLock = appliedFreight.applicationDetails.id > 0 && appliedFreight.applicationDetails.isAbuseReported != true,
            applyTextResponseVisibility = updatedFreight.applicationDetails.id == ApplicationDetails.DEFAULT.id || updatedFreight.advertiserMobile != Freight.DEFAULT.advertiserMobile,
            applyButton = updatedFreight.paymentInfo.applyButtonString)
    } else {
        it
    }
}
