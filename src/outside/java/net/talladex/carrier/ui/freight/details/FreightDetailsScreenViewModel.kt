/*
 * Holds the freight details screen's UI state as a StateFlow. submitFreight rebuilds the whole
 * state from a Freight plus user config, and small handlers patch single flags in place. Two
 * subscriptions opened at construction feed outside events in: an RxBus abuse-report event turns
 * abuse reporting off, and RecentTruckerReportDataStore updates push the new trucker report into
 * the state. retryCall reads the freight that submitFreight stored, so submitFreight must run
 * first. onCleared disposes both subscriptions.
 */
package net.talladex.carrier.ui.freight.details

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.data.repo.EventRepository
import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.ApplicationDetails
import net.talladex.carrier.domain.model.CallResultProperties
import net.talladex.carrier.domain.model.CommissionInfo
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.datastore.RecentTruckerReportDataStore
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent

class FreightDetailsScreenViewModel(
    private val userRepository: IUserRepository,
    private val eventRepository: EventRepository,
    private val analyticsEventLogger: AnalyticsEventLogger
) : ViewModel() {
    /**
     * Private writable backing for uiState, and every change goes through update(). Only handlers
     * that set single flags keep the other fields; submitFreight replaces the whole object.
     */
    private val _uiState = MutableStateFlow(FreightDetailsScreenState())
    val uiState: StateFlow<FreightDetailsScreenState> = _uiState.asStateFlow()

    /**
     * Assigned only inside submitFreight's coroutine. retryCall reads it with no isInitialized
     * check, so it must already be set when retryCall runs.
     */
    private lateinit var freight: Freight

    /**
     * Created in init and disposed in onCleared.
     */
    private val abuseReportDisposable: Disposable

    private val truckerReportDisposable: Disposable

    init {
        // The event's payload is ignored, so any EventSentAbuseReportForApplication turns off
        // isReportAbuseEnabled for the shown freight. Work is subscribed on io and observed on the
        // main thread.
        abuseReportDisposable = RxBus.listen(RxEvent.EventSentAbuseReportForApplication::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                _uiState.update { it.copy(isReportAbuseEnabled = false) }
            }
        // The second callback argument is ignored. Reports that arrive before the first
        // submitFreight are dropped by the isInitialized guard.
        truckerReportDisposable = RecentTruckerReportDataStore.subscribe { truckerReport, _ ->
            if (::freight.isInitialized) {
                // The report is written both into the nested freight and into the top-level state
                // fields, so readers of either see the same value. Once a report arrives, editing
                // it is locked.
                _uiState.update {
                    it.copy(
                        freight = freight.copy(
                            applicationDetails = freight.applicationDetails.copy(
                                truckerReport = truckerReport,
                                isTruckerReportEditable = false
                            )
                        ),
                        truckerReport = truckerReport,
                        isTruckerReportEditable = false
                    )
                }
            }
        }
    }

    /**
     * A null profile or a false isDestructive counts as not restricted. Only an explicit true
     * restricts.
     */
    private suspend fun isUserRestricted(): Boolean {
        return userRepository.getProfile()?.isDestructive == true
    }

    /**
     * Clears the one-shot dial flag that retryCall sets, so the same call request is not acted on
     * again.
     */
    fun launchedIntent() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(shouldCallAdvertiser = false)
            }
        }
    }

    fun dismissWarningAlert() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(shouldShowWarningAlert = false)
            }
        }
    }

    /**
     * Reads freight, so it needs an earlier submitFreight.
     */
    fun retryCall(freightDetailsParentFragmentName: String) {
        viewModelScope.launch {
            // A restricted user only sees the warning: no call event, no analytics and no
            // resubmission.
            if (isUserRestricted()) {
                _uiState.update { it.copy(shouldShowWarningAlert = true) }
                return@launch
            }

            // Published before the default-id check, so an EventCall goes out even for a freight
            // whose application id is the default.
            RxBus.publisher.onNext(
                RxEvent.EventCall(
                    bundleOf(
                        Pair("BUNDLE_KEY_CONTACT_TYPE", ContactType.CALL),
                        Pair("BUNDLE_KEY_APPLICATION_ID", freight.applicationDetails.id),
                        Pair("BUNDLE_KEY_FREIGHT_ID", freight)
                    )
                )
            )

            // With the default application id, the method stops after the event: no dial flag, no
            // logging, no retry event and no resubmission.
            if (freight.applicationDetails.id == ApplicationDetails.DEFAULT.id) {
                return@launch
            }

            val contactType = ContactType.CALL
            // Asks the screen to dial the freight's advertiserMobile with contact type CALL.
            _uiState.update { currentState ->
                currentState.copy(
                    shouldCallAdvertiser = true,
                    contactType = contactType,
                    advertiserPhoneNumber = freight.advertiserMobile
                )
            }
            analyticsEventLogger.logRetryCallAdvertiser(freight.applicationDetails.id, freightDetailsParentFragmentName)
            eventRepository.submitRetriedCallEvent2(freight.id, contactType.id)

            // Keeps the application's id, status, report, flags, warning, creation time and
            // feedback type. It clears note and the application-level advertiserMobile, sets
            // contactType to CALL and resets commissionInfo. The freight-level advertiserMobile is
            // untouched, so the call button stays visible.
            val retriedFreight = freight.copy(
                applicationDetails = ApplicationDetails(
                    id = freight.applicationDetails.id,
                    status = freight.applicationDetails.status,
                    truckerReport = freight.applicationDetails.truckerReport,
                    note = "",
                    advertiserMobile = "",
                    contactType = ContactType.CALL,
                    commissionInfo = CommissionInfo(),
                    isAbuseReported = freight.applicationDetails.isAbuseReported,
                    isTruckerReportEditable = freight.applicationDetails.isTruckerReportEditable,
                    warningMessage = freight.applicationDetails.warningMessage,
                    applicationCreateTimeFormatted = freight.applicationDetails.applicationCreateTimeFormatted,
                    firstFeedbackType = freight.applicationDetails.firstFeedbackType
                )
            )
            val result = CallResultProperties(
                true,
                true,
                true,
                CallResultProperties.DEFAULT.timeLimit
            )
            // Runs after the update above, so the rebuilt state inherits shouldCallAdvertiser =
            // true from the current state.
            viewModelScope.launch {
                submitFreight(retriedFreight)
            }
        }
    }

    /**
     * Stores the freight and rebuilds the state inside one coroutine. Config is fetched through
     * userRepository three times while the state is built.
     */
    fun submitFreight(freight: Freight) {
        viewModelScope.launch {
            this@FreightDetailsScreenViewModel.freight = freight

            val tagConfigs = userRepository.getConfig().tags

            // Commission counts if either the discounted or the pre-discount amount is positive.
            // For example, 0 after discount and 50000 before still includes it.
            val includeCommissionAndInsurance = freight.paymentInfo.commissionInsurance > 0
                    || freight.paymentInfo.commissionInsuranceBeforeDiscount > 0

            // Insurance matters only when commission is included. For example, hasInsurance = true
            // with both commission amounts at 0 gives None.
            val commissionAndInsuranceType =
                when {
                    includeCommissionAndInsurance && freight.paymentInfo.hasInsurance -> {
                        CommissionAndInsuranceType.CommissionAndInsurance
                    }

                    includeCommissionAndInsurance -> {
                        CommissionAndInsuranceType.CommissionOnly
                    }

                    else -> {
                        CommissionAndInsuranceType.None
                    }
                }

            // A positive safi wins over safiPerTonnage. Each value is converted with toInt() and
            // then divided by 10 in integer division, so 125005 becomes 12500. If neither value is
            // positive, the result is (false, 0, false), which marks the price negotiable.
            val (includeSafi, safiValue, includeSafiPerTonnage) = when {
                freight.paymentInfo.safi > 0 -> Triple(
                    true,
                    freight.paymentInfo.safi.toInt() / 10,
                    false
                )

                freight.paymentInfo.safiPerTonnage > 0 -> Triple(
                    true,
                    freight.paymentInfo.safiPerTonnage.toInt() / 10,
                    true
                )

                else -> {
                    Triple(false, 0, false)
                }
            }

            // A missing "FreightDetailsHint" entry in either map becomes an empty string in the
            // state.
            val hintConfig = userRepository.getConfig().hintConfig

            // This builds a whole new state, so any field not passed here, such as
            // shouldShowWarningAlert, goes back to its default. A pending shouldCallAdvertiser is kept.
            _uiState.update {
                // Commission amounts are also converted with toInt() and divided by 10. The call
                // bottom sheet shows only when the call result tag is hidden in details and its
                // text is not blank. An unmatched callResultTag id falls back to
                // TagConfig.DEFAULT. Abuse reporting starts enabled only for a positive
                // application id whose isAbuseReported is exactly false, and the RxBus
                // subscription can later turn it off.
                FreightDetailsScreenState(
                    freight = freight,
                    senderCityName = freight.senderInfo.city.name,
                    senderProvinceName = freight.senderInfo.city.provinceName,
                    receiverCityName = freight.receiverInfo.city.name,
                    receiverProvinceName = freight.receiverInfo.city.provinceName,
                    applicationCreateDate = freight.applicationDetails.applicationCreateTimeFormatted,
                    isTruckerReportEditable = freight.applicationDetails.isTruckerReportEditable,
                    truckerReport = freight.applicationDetails.truckerReport,
                    safi = safiValue,
                    isSafiNegotiable = !includeSafi,
                    includeSafiPerTonnage = includeSafiPerTonnage,
                    includeSafi = includeSafi,
                    priceUnit = PriceUnit.TOMAN,
                    distance = freight.distance,
                    goodsType = freight.goodInfo.title,
                    goodWeight = freight.goodInfo.formattedWeightTon,
                    commissionAndInsuranceType = commissionAndInsuranceType,
                    commissionValue = freight.paymentInfo.commissionInsurance.toInt() / 10,
                    includeDiscount = freight.paymentInfo.hasDiscount,
                    commissionValueBeforeDiscount = freight.paymentInfo.commissionInsuranceBeforeDiscount.toInt() / 10,
                    description = freight.description,
                    // Every freight tag except the one with id 4
                    freightTags = freight.freightTags.filter { tag -> tag.id != 4 },
                    tagConfigs = tagConfigs,
                    shouldShowCallBottomSheet = !freight.shouldShowCallResultTagInDetails && !freight.callBottomSheetText.isBlank(),
                    callBottomSheetText = freight.callBottomSheetText,
                    shouldShowCallResultTagInDetails = freight.shouldShowCallResultTagInDetails,
                    callResultTag = freight.callResultTag,
                    callResultTagConfig = tagConfigs.firstOrNull { tagConfig -> tagConfig.id == freight.callResultTag.id }
                        ?: TagConfig.DEFAULT,
                    isCallAdvertiserVisible = freight.advertiserMobile.isNotBlank(),
                    advertiserPhoneNumber = freight.advertiserMobile,
                    shouldCallAdvertiser = it.shouldCallAdvertiser,
                    applicationId = freight.applicationDetails.id,
                    isReportAbuseEnabled = freight.applicationDetails.id > 0
                            && freight.applicationDetails.isAbuseReported == false,
                    isHintEnabled = hintConfig.isEnabled,
                    hintImageUrl = hintConfig.imageUrls["FreightDetailsHint"] ?: "",
                    hintFaqPath = hintConfig.faqPaths["FreightDetailsHint"] ?: "",
                    supportPhoneNumber = userRepository.getConfig().supportNumber
                )
            }
        }
    }

    /**
     * Stops both subscriptions so their callbacks no longer update this cleared ViewModel.
     */
    override fun onCleared() {
        abuseReportDisposable.dispose()
        truckerReportDisposable.dispose()
    }
}
