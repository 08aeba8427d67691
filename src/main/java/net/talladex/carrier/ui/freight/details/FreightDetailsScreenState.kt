/*
 * Holds the display state of a freight details screen as one immutable data class in which every
 * field has a default, so an instance can be built with no arguments and later states can be made
 * with the generated copy function. Many values come in pairs of a boolean flag and the data it
 * gates, such as the call bottom sheet text, the call result tag and its config, the advertiser
 * mobile, and the hint image and FAQ path.
 */
package net.talladex.carrier.ui.freight.details

import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.FreightTag
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType

/**
 * Only isTruckerReportEditable defaults to true, and applicationId starts at -1L rather than zero;
 * the other fields start as blank strings, zero numbers, false flags, empty lists or their types'
 * default or NONE/UNKNOWN/None constants.
 */
data class FreightDetailsScreenState(
    val model: Freight = Freight(),
    val originCity: String = "",
    val originProvince: String = "",
    val destinationCity: String = "",
    val destinationProvince: String = "",
    val applicationCreateTimeString: String = "",
    val isTruckerReportEditable: Boolean = true,
    val lastTruckerReport: TruckerReport = TruckerReport.NONE,
    val price: Int = 0,
    val isPriceAdaptive: Boolean = false,
    val isFreeTonnage: Boolean = false,
    val shouldShowPriceUnit: Boolean = false,
    val priceUnit: PriceUnit = PriceUnit.TOMAN,
    val distance: Int = 0,
    val cargoName: String = "",
    val formattedWeight: String = "",
    val commissionAndInsuranceType: CommissionAndInsuranceType = CommissionAndInsuranceType.None,
    val commissionAndInsurance: Int = 0,
    val commissionHasDiscount: Boolean = false,
    val commissionAndInsuranceBeforeDiscount: Int = 0,
    val description: String = "",
    val tags: List<FreightTag> = emptyList(),
    val tagConfigs: List<TagConfig> = emptyList(),
    val shouldShowCallBottomSheetText: Boolean = false,
    val callBottomSheetText: String = "",
    val shouldShowCallResulTag: Boolean = false,
    val callResultTag: FreightTag = FreightTag(),
    val callResultTagConfig: TagConfig = TagConfig.DEFAULT,
    val shouldLaunchIntent: Boolean = false,
    val contactType: ContactType = ContactType.UNKNOWN,
    val hasAdvertiserMobile: Boolean = false,
    val advertiserMobile: String = "",
    val shouldShowUserRestrictedDialog: Boolean = false,
    val applicationId: Long = -1L,
    val isAbuseReportButtonEnabled: Boolean = false,
    val shouldShowHint: Boolean = false,
    val hintImageUrl: String = "",
    val hintFaqPath: String = "",
    val supportPhoneNumber: String = "",
)
