/*
 * Holds the state of one freight's details view and runs the apply-and-contact flow for it.
 * submitFreight must run first: it stores the freight in the lateinit property and derives the
 * whole UI state from it and the user config. applyForFreightAndGetAdvertiserMobile then either
 * applies through the repository or, once the freight has an application id, only retries the call
 * or WhatsApp contact; its results become flags in uiState. The screen clears those flags through
 * launchedIntent and the dismiss methods. Other freights load as paged data into dataFlow, and
 * RxBus carries events to other listeners.
 */
package net.talladex.carrier.ui.freight.details

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.CommandType
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.remote.network.model.freight.ApplyFreightReq
import net.talladex.carrier.data.repo.EventRepository
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.ApplicationDetails
import net.talladex.carrier.domain.model.CallResultProperties
import net.talladex.carrier.domain.model.CallResultDialogInfo
import net.talladex.carrier.domain.model.CommissionInfo
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.ReportResult
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.ui.components.enums.CommissionAndInsuranceType
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import net.talladex.carrier.util.datastore.AppStartReferrer
import net.talladex.carrier.util.datastore.RecentTruckerReportDataStore
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.datastore.TruckerReportDetailStorage
import net.talladex.carrier.util.network.ApiError
import net.talladex.carrier.util.network.FinalResult
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType

class FreightDetailsViewModel(
    val repository: FreightRepository,
    val userRepository: IUserRepository,
    val eventRepository: EventRepository,
    private val analyticsEventLogger: AnalyticsEventLogger
) :
    BaseViewModel() {
    /**
     * Paged list of other freights for the same freight id. It stays empty until
     * getAdvertiserTopFreights emits, and clearOtherFreightData empties it again.
     */
    private val _dataFlow: MutableStateFlow<PagingData<FreightItem>> =
        MutableStateFlow(PagingData.empty())
    val dataFlow = _dataFlow.asStateFlow()

    /**
     * One immutable state object. Every change goes through update with copy, so coroutines
     * writing different fields do not overwrite each other's changes.
     */
    private val _uiState = MutableStateFlow(FreightDetailsBottomSheetState())
    val uiState: StateFlow<FreightDetailsBottomSheetState> = _uiState.asStateFlow()
    /**
     * Assigned only inside submitFreight's coroutine, and later replaced by refreshAfterApply and
     * enableAvailabilityNotif. Reading it before submitFreight's coroutine has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var freight: Freight
    /**
     * Returns the launched Job. A restricted user stops at the first check; otherwise the branch
     * depends on whether the freight already has an application.
     */
    fun applyForFreightAndGetAdvertiserMobile(
        contactType: ContactType,
        parentFragmentName: String,
        shouldGetFeedback: Boolean,
    ): Job =
        viewModelScope.launch {
            // A restricted user only gets the dialog flag: no loading state, no RxBus event and no
            // request.
            if (uiState.value.isUserRestricted) {
                _uiState.update { it.copy(shouldShowUserRestrictedDialog = true) }
                return@launch
            }
            // Set before any work. The retry branches and the success and error blocks below set
            // it back to false.
            _uiState.update { it.copy(isLoadingApply = true) }
            // Published before the branch is chosen, so first applications and retries both send
            // it. The value under BUNDLE_KEY_FREIGHT_ID is the Freight object itself.
            RxBus.publisher.onNext(
                RxEvent.EventCall(
                    bundleOf(
                        "BUNDLE_KEY_CONTACT_TYPE" to contactType,
                        "BUNDLE_KEY_APPLICATION_ID" to freight.applicationDetails.id,
                        "BUNDLE_KEY_FREIGHT_ID" to freight
                    )
                )
            )
            // Stamped before the request and on retries as well, so the stored time is always that
            // of the latest tap.
            saveApplyRequestTime(freight.id)
            // An application id equal to the default one means the freight has not been applied
            // for yet. After a successful apply, refreshAfterApply stores the server's id, so the
            // next tap takes the retry branch.
            val response = if (freight.applicationDetails.id == ApplicationDetails.DEFAULT.id) {
                // The request carries the contact type id and the referrer channel; channel.value
                // must be set, because !! throws on null.
                repository.applyForFreightAndGetAdvertiserMobile(
                    freightId = freight.id,
                    ApplyFreightReq(
                        contactType.id,
                        AppStartReferrer.channel.value!!,
                    )
                )
            } else {
                // A retry sends no apply request and reuses the advertiserMobile already stored on
                // freight.
                when (contactType) {
                    ContactType.CALL -> {
                        // If it's a retry call
                        _uiState.update {
                            // Asks the screen to open the dialer. The screen then calls
                            // launchedIntent to clear shouldLaunchIntent.
                            it.copy(
                                isLoadingApply = false,
                                shouldLaunchIntent = true,
                                advertiserMobile = freight.advertiserMobile,
                                contactType = ContactType.CALL
                            )
                        }
                        analyticsEventLogger.logRetryCallAdvertiser(
                            freight.applicationDetails.id,
                            parentFragmentName
                        )
                        // Tells the server about the retry, using the CALL contact id.
                        eventRepository.submitRetriedCallEvent2(
                            freight.id,
                            ContactType.CALL.id
                        )

                        // Only call retries with feedback requested save call-result dialog info.
                        // WhatsApp retries never do.
                        if (shouldGetFeedback) {
                            // Copies id, status, report, abuse and editable flags, warning, create
                            // time and first feedback type. It puts in two empty strings, an empty
                            // CommissionInfo and CALL as the contact type.
                            val appDetailsId =
                                ApplicationDetails(
                                    freight.applicationDetails.id,
                                    freight.applicationDetails.status,
                                    freight.applicationDetails.truckerReport,
                                    "",
                                    "",
                                    ContactType.CALL,
                                    CommissionInfo(),
                                    freight.applicationDetails.isAbuseReported,
                                    freight.applicationDetails.isTruckerReportEditable,
                                    warningMessage = freight.applicationDetails.warningMessage,
                                    applicationCreateTimeFormatted = freight.applicationDetails.applicationCreateTimeFormatted,
                                    firstFeedbackType = freight.applicationDetails.firstFeedbackType
                                )
                            // This local copy shadows the property. Only the saved dialog info
                            // sees the rebuilt details, and the stored freight is unchanged.
                            val freight = freight.copy(applicationDetails = appDetailsId)
                        // The three boolean properties are all true and the time limit comes from
                        // CallResultProperties.DEFAULT.
                        showCallResult(freight, callResultProperties = CallResultProperties(true, true, true, CallResultProperties.DEFAULT.timeLimit))
                        }
                    }
                    // Same as the call retry, but for WhatsApp: no feedback step is taken.
                    ContactType.WHATSAPP -> {
                        // If it's a retry call
                        _uiState.update {
                            it.copy(
                                isLoadingApply = false,
                                shouldLaunchIntent = true,
                                advertiserMobile = freight.advertiserMobile,
                                contactType = ContactType.WHATSAPP
                            )
                        }
                        analyticsEventLogger.logRetryWhatsAppAdvertiser(
                            freight.applicationDetails.id,
                            parentFragmentName
                        )
                        eventRepository.submitRetriedCallEvent2(
                            freight.id,
                            ContactType.WHATSAPP.id
                        )
                    }
                    else -> {}
                }
                // Retries end here, so handleResource only ever sees a real apply response.
                return@launch
            }
            // refreshAfterApply runs first. Even when a command dialog stops the flow below, the
            // freight already carries its new application id and advertiser mobile.
            handleResource(response, successBlock = {
                val res = it.data.content
                val commands = it.commands.orEmpty()
                val appliedFreight = res.appliedFreight
                val callResultProperties = res.callResultProperties
                val appliedFreightId = appliedFreight.id
                val appDetailsId = appliedFreight.applicationDetails.id
                refreshAfterApply(appDetailsId, appliedFreight.advertiserMobile)
                if (commands.any {
                        // If any of these four command ids is present, only the loading flag is
                        // cleared. There is no response event, no intent and no analytics.
                        it.id == CommandType.AuthenticationDialog.value ||
                                it.id == CommandType.WalletChargeDialog.value ||
                                it.id == CommandType.WalletActivationDialog.value ||
                                it.id == CommandType.ShowNationalCodeDialog.value
                    }) {
                    // Leaves only the handleResource lambda; the launched coroutine then ends.
                    _uiState.update { it.copy(isLoadingApply = false) }
                    return@handleResource
                }
                RxBus.publisher.onNext(RxEvent.EventApplicationResponseReceived(res))

                if (appliedFreight.advertiserMobile.isNotBlank()) {
                    // Every contact type other than WHATSAPP takes the call path below, including
                    // its logging.
                    if (contactType == ContactType.WHATSAPP) {
                        analyticsEventLogger.logWhatsAppAdvertiser(
                            appliedFreight.id,
                            source = parentFragmentName
                        )

                        _uiState.update {
                            it.copy(
                                isLoadingApply = false,
                                shouldLaunchIntent = true,
                                advertiserMobile = appliedFreight.advertiserMobile,
                                contactType = ContactType.WHATSAPP
                            )
                        }
                    } else {
                        analyticsEventLogger.logCallAdvertiser(
                            appliedFreight.id,
                            source = parentFragmentName
                        )

                        _uiState.update {
                            it.copy(
                                isLoadingApply = false,
                                shouldLaunchIntent = true,
                                advertiserMobile = appliedFreight.advertiserMobile,
                                contactType = ContactType.CALL
                            )
                        }
                        // Saves the dialog info and resets the recent-report store for this
                        // freight. The store gets TruckerReport.NONE, the default result and the
                        // default application id.
                        if (callResultProperties.shouldShowCallResultDialog) {
                            showCallResult(appliedFreight, callResultProperties)
                            RecentTruckerReportDataStore.setValue(
                                TruckerReportDetailStorage(
                                    truckerReport = TruckerReport.NONE,
                                    advertiserMobile = appliedFreight.advertiserMobile,
                                    applicationId = ApplicationDetails.DEFAULT.id,
                                    freightId = appliedFreightId,
                                    reportResult = ReportResult.DEFAULT,
                                    isTruckerReportEditable = appliedFreight.applicationDetails.isTruckerReportEditable
                                )
                            )
                        }
                    }
                } else {
                    // With a blank advertiser number, only the loading state is cleared.
                    _uiState.update {
                        it.copy(isLoadingApply = false)
                    }
                }
            }, errorBlock = {
                val errorType = it.getApiErrorType()
                if (errorType is ApiErrorType.HandledError){
                    // Only handled errors are split further; every other error type sets the
                    // generic error flags.
                    val error = errorType.error
                    // A Conflict opens the availability dialog. Its text depends on the config
                    // flag and on the freight's notification flag.
                    if (error is ApiError.HandledError.Conflict) {
                        val triple =
                            with(userRepository.getConfig()) {
                                // With the config flag on, the third value is true only when
                                // notifications are not yet on for this freight. For example,
                                // isAvailabilityNotifEnabled = false gives the "disabled" texts
                                // and true, so the dialog asks for notifications, which
                                // enableAvailabilityNotif then turns on.
                                if (isAvailableFreightNotifEnabled) {
                                    if (freight.isAvailabilityNotifEnabled) {
                                        Triple(
                                            availabilityNotifEnabledDialogTitle,
                                            availabilityNotifEnabledDialogMessage,
                                            false
                                        )
                                    } else {
                                        Triple(
                                            availabilityNotifDisabledDialogTitle,
                                            availabilityNotifDisabledDialogMessage,
                                            true
                                        )
                                    }
                                } else Triple(error.title.orEmpty(), error.message, false)
                            }
                        _uiState.update {
                            it.copy(
                                isLoadingApply = false,
                                hasErrorApply = true,
                                errorTypeApply = errorType,
                                shouldShowAvailabilityErrorDialog = true,
                                applyErrorTitle = triple.first,
                                applyErrorMessage = triple.second,
                                shouldAskForAvailabilityNotif = triple.third
                            )
                        }
                    } else if (error is ApiError.HandledError.ApplyLimitError){
                        // An apply-limit error shows its own dialog with the server's title and
                        // message.
                        _uiState.update {
                            val errorMsgTitle = error.title.orEmpty()
                            it.copy(
                                isLoadingApply = false,
                                hasErrorApply = true,
                                errorTypeApply = errorType,
                                applyErrorTitle = errorMsgTitle,
                                applyErrorMessage = error.message,
                                shouldShowApplyLimitErrorDialog = true
                            )
                        }
                    } else {
                        // Other handled errors only set the generic error flags.
                        _uiState.update { it.copy(isLoadingApply = false, hasErrorApply = true, errorTypeApply = errorType) }
                    }
                }
                else {
                    _uiState.update { it.copy(isLoadingApply = false, hasErrorApply = true, errorTypeApply = errorType) }
                }

            }
            )
        }

    /** When the driver asked to call (epoch ms): a call starting soon after is this load's (OutgoingCallReceiver). */
    private suspend fun saveApplyRequestTime(freightId: Long) =
        repository.saveLastApplyRequestTime(freightId, System.currentTimeMillis())

    /** Runs [successBlock] with a successful answer, [errorBlock] with a failed one's error. */
    private inline fun <T> handleResource(result: FinalResult<T>, successBlock: (Resource.Success<T>) -> Unit, errorBlock: (ApiError) -> Unit) {
        // Any resource that is neither Success nor Fail runs neither block.
        when (val resource = result.resource) {
            is Resource.Success -> successBlock(resource)
            is Resource.Fail -> errorBlock(resource.error)
            else -> Unit
        }
    }

    /**
     * Keeps what the call-result question needs, so that it is asked when the driver comes back
     * from the call (within the properties' time limit).
     */
    private suspend fun showCallResult(freight: Freight, callResultProperties: CallResultProperties) {
        // The current epoch millis are stored with the freight and its properties as the start of
        // the dialog's time window.
        userRepository.saveCallResultDialogInfo(CallResultDialogInfo(System.currentTimeMillis(), freight, callResultProperties))
    }

    /** The freight now has its application: a second tap calls again instead of applying again. */
    private fun refreshAfterApply(applicationId: Long, advertiserMobile: String) {
        // Only the id of the application details is replaced; its other fields stay. The model in
        // uiState is updated too, so the screen sees the new application.
        freight = freight.copy(advertiserMobile = advertiserMobile, applicationDetails = freight.applicationDetails.copy(id = applicationId))
        _uiState.update { it.copy(model = freight) }
    }

    /**
     * Empties dataFlow. topFreightsJob is left as it is.
     */
    fun clearOtherFreightData() {
        _dataFlow.value = PagingData.empty()
    }

    /**
     * The local flag and the RxBus event follow only after the repository call returns. If that
     * call throws, the coroutine ends before either happens.
     */
    fun enableAvailabilityNotif() {
        viewModelScope.launch {
            repository.enableAvailabilityNotif(freightId = freight.id)
            freight = freight.copy(isAvailabilityNotifEnabled = true)
            // Sends the freight id so other listeners can mark the same freight.
            RxBus.publisher.onNext(RxEvent.EventAvailabilityNotifEnabled(freight.id))
        }
    }

    /**
     * The collector of the current top-freights request, kept so that the next request can cancel
     * it.
     */
    private var topFreightsJob: Job? = null

    /**
     * Uses freight.id at call time, so it needs submitFreight to have run.
     */
    fun getAdvertiserTopFreights() {
        topFreightsJob?.cancel()
        topFreightsJob = viewModelScope.launch {
            // Asks for 5 items. Each call cancels the previous collector and starts a new one,
            // and cachedIn keeps the paged data alive while this collector runs.
            repository.getAdvertiserTopFreights(freight.id, 5)
                .map { pagingData -> pagingData.map { FreightItem(it) } }
                .cachedIn(this)
                .collect { _dataFlow.value = it }
        }
    }

    /**
     * Persists that the permission was requested; nothing is returned or put into the state.
     */
    fun setRequestedCallStatePermissionBefore() {
        viewModelScope.launch {
            repository.setRequestedCallStatePermissionBefore()
        }
    }

    /**
     * Same as above, for the notification permission.
     */
    fun setRequestedNotificationPermissionBefore() {
        viewModelScope.launch {
            repository.setRequestedNotificationPermissionBefore()
        }
    }

    // Resets the flag that asked the screen to open the call or WhatsApp intent.
    fun launchedIntent() {
        // Clears only shouldLaunchIntent. The number and contact type stay in the state.
        viewModelScope.launch {
            _uiState.update { it.copy(shouldLaunchIntent = false) }
        }
    }

    /**
     * Clears the apply-limit error flags. The error title and message stay in the state.
     */
    fun dismissApplyLimitError() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(hasErrorApply = false, errorTypeApply = ApiErrorType.Default, shouldShowApplyLimitErrorDialog = false)
            }
        }
    }

    /**
     * Clears the conflict dialog flags in the same way. shouldAskForAvailabilityNotif is left
     * unchanged.
     */
    fun dismissConflictError() {
        viewModelScope.launch {
            _uiState.update {
                it.copy(hasErrorApply = false, errorTypeApply = ApiErrorType.Default, shouldShowAvailabilityErrorDialog = false)
            }
        }
    }

    /**
     * Replaces the whole state. Fields not passed to the constructor, such as isLoadingApply, take
     * their constructor defaults.
     */
    fun submitFreight(
        freight: Freight,
    ) {
        viewModelScope.launch {
            // Qualified, because the parameter shadows the property; it must be set before
            // anything reads freight.
            this@FreightDetailsViewModel.freight = freight
            with(userRepository.getConfig()) {
                // safi wins when above 0, then safiPerTonnage; each is truncated to Int and
                // divided by 10. For example, safi 250000 gives 25000; safi 0 with safiPerTonnage
                // 80000 gives 8000; both 0 give 0.
                val carrierPerKmNumeric =
                    if (freight.paymentInfo.safi > 0) freight.paymentInfo.safi.toInt() / 10
                    else if (freight.paymentInfo.safiPerTonnage > 0) freight.paymentInfo.safiPerTonnage.toInt() / 10
                    else 0
                // True only when the per-ton value is the one used for the price.
                val isPricePerTon =
                    freight.paymentInfo.safi <= 0 && freight.paymentInfo.safiPerTonnage > 0
                // With neither value above 0, the price is shown as adaptive and without a unit.
                val isNoCarrierSideCommission =
                    freight.paymentInfo.safi <= 0 && freight.paymentInfo.safiPerTonnage <= 0
                // && binds tighter than ||. Both commission values at or below 0 give None. A
                // positive value without hasInsurance gives CommissionOnly, and a positive value
                // with hasInsurance gives CommissionAndInsurance. For example, 0 and 50000 without
                // insurance give CommissionOnly.
                val paymentType =
                    if (freight.paymentInfo.commissionInsurance <= 0 && freight.paymentInfo.commissionInsuranceBeforeDiscount <= 0 || !freight.paymentInfo.hasInsurance) {
                        if (freight.paymentInfo.commissionInsurance <= 0 && freight.paymentInfo.commissionInsuranceBeforeDiscount <= 0) {
                            CommissionAndInsuranceType.None
                        } else {
                            CommissionAndInsuranceType.CommissionOnly
                        }
                    } else
                        CommissionAndInsuranceType.CommissionAndInsurance

                // Tags with id 4 are left out of the shown tags, while tagConfigs still gets the
                // full config list.
                val freightTags = freight.freightTags.filterNot { it.id == 4 }
                // Never true while the call-result tag is shown, so at most one of the two is
                // shown.
                val showCallBottomSheet =
                    !freight.shouldShowCallResultTagInDetails && freight.callBottomSheetText.isNotBlank()
                // A tag id missing from the config falls back to TagConfig.DEFAULT.
                val tagConfig =
                    tags.firstOrNull { it.id == freight.callResultTag.id } ?: TagConfig.DEFAULT
                // The commission values use the same truncating division by 10 as the price. A
                // null priceComparison hides the comparison and gives 0f; 25 gives 0.25.
                val newState = FreightDetailsBottomSheetState(
                    model = freight,
                    originCity = freight.senderInfo.city.name,
                    originProvince = freight.senderInfo.city.provinceName,
                    destinationCity = freight.receiverInfo.city.name,
                    destinationProvince = freight.receiverInfo.city.provinceName,
                    price = carrierPerKmNumeric,
                    isPriceAdaptive = isNoCarrierSideCommission,
                    isFreeTonnage = isPricePerTon,
                    shouldShowPriceUnit = !isNoCarrierSideCommission,
                    priceUnit = PriceUnit.TOMAN,
                    distance = freight.distance,
                    cargoName = freight.goodInfo.title,
                    formattedWeight = freight.goodInfo.formattedWeightTon,
                    commissionAndInsuranceType = paymentType,
                    commissionAndInsurance = freight.paymentInfo.commissionInsurance.toInt() / 10,
                    commissionAndInsuranceBeforeDiscount = freight.paymentInfo.commissionInsuranceBeforeDiscount.toInt() / 10,
                    commissionHasDiscount = freight.paymentInfo.hasDiscount,
                    description = freight.description,
                    tags = freightTags,
                    tagConfigs = tags,
                    showPriceComparison = freight.priceComparison != null,
                    priceComparison = (freight.priceComparison ?: 0) / 100f,
                    shouldShowPriceComparisonTooltip = priceComparisonTooltipText.isNotBlank(),
                    priceComparisonTooltip = priceComparisonTooltipText,
                    shouldShowPriceComparisonBetaTag = isPriceComparisonBeta,
                    shouldShowPriceComparisonInfo = freight.priceComparison != null && freight.priceComparisonInfo.isNotBlank(),
                    priceComparisonInfoText = freight.priceComparisonInfo,
                    shouldShowCallBottomSheetText = showCallBottomSheet,
                    callBottomSheetText = freight.callBottomSheetText,
                    shouldShowCallResulTag = freight.shouldShowCallResultTagInDetails,
                    callResultTag = freight.callResultTag,
                    callResultTagConfig = tagConfig,
                    hasAdvertiserMobile = freight.advertiserMobile.isNotBlank(),
                    advertiserMobile = freight.advertiserMobile,
                    shouldShowWhatsAppButton = freight.hasWhatsapp,
                )
                // The lambda ignores the previous state. A null profile or a missing flag gives
                // false for isUserRestricted, which the apply method checks first.
                _uiState.update {
                    newState.copy(
                        isUserRestricted = userRepository.getProfile()?.isDestructive == true
                    )
                }
            }
        }
    }
}
