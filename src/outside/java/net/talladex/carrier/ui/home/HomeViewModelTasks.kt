/*
 * Runs home-screen tasks against one shared HomeViewModel, changing its _uiState only through
 * copy-based update calls. Three methods collect repository or model flows, each into a
 * HomeViewModelCollector built with its own integer tag. The rest check login, sign the user out,
 * or use stored call-result info to choose between the call-result dialog and the lading-code
 * dialog. Network sends are started in the model's viewModelScope, so these methods return without
 * waiting for them.
 */
package net.talladex.carrier.ui.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.ApplicationStatusEnum

class HomeViewModelTasks(
    private val model: HomeViewModel
) {
    /**
     * Only sets openLoginPage when no user is logged in; for a logged-in user the state is left
     * unchanged and an existing true flag is not cleared here.
     */
    suspend fun watchLoginState() {
        if (!model.userRepository.isUserLogin()) {
            model._uiState.update { it.copy(openLoginPage = true) }
        }
    }

    /**
     * Collecting suspends until the flow completes, so this should run in its own coroutine or
     * later steps in the same coroutine never start.
     */
    suspend fun collectKeepUpdateDone() {
        model.keepUpdateDoneFlow
            .collect(HomeViewModelCollector(model, 2))
    }

    suspend fun collectScoreBalanceChanges() {
        model.userRepository.scoreBalanceChangeFlow
            .collect(HomeViewModelCollector(model, 3))
    }

    suspend fun collectUpdates() {
        model.userRepository.updateFlow
            .collect(HomeViewModelCollector(model, 4))
    }

    /**
     * Does nothing for a logged-out user; otherwise it clears data, raises both flags in one
     * update, logs the event and then closes the socket.
     */
    suspend fun handleAutoSignOut() {
        val socketHandler = model.socketHandler

        if (!model.userRepository.isUserLogin()) return

        model.clearUserData()
        model._uiState.update { it.copy(isSignedOut = true, openLoginPage = true) }
        model.analyticsEventLogger.logAutoSignOut()

        // The socket is closed only when isInitialized() returns exactly true.
        if (socketHandler.isInitialized() == true) {
            socketHandler.closeSocket()
        }
    }

    suspend fun showCallResultDialogOnStart() {
        val callResultDialogInfo = model.userRepository.getCallResultDialogInfo()

        // The && checks short-circuit, so appliedFreight is known to be non-null before its
        // details are read.
        if (callResultDialogInfo != null
            && callResultDialogInfo.isValid
            && callResultDialogInfo.callResultProperties.shouldShowCallResultDialog
            && callResultDialogInfo.callResultProperties.shouldShowCallResultDialogOnAppStart
            && callResultDialogInfo.appliedFreight != null
            && callResultDialogInfo.appliedFreight.applicationDetails.isTruckerReportEditable
        ) {
            // Freights already in a final shipping state ask for lading feedback instead of the call result
            if (callResultDialogInfo.appliedFreight.applicationDetails.status.id != ApplicationStatusEnum.SHIPPED.id &&
                callResultDialogInfo.appliedFreight.applicationDetails.status.id != ApplicationStatusEnum.NOT_SHIPPED.id &&
                callResultDialogInfo.appliedFreight.applicationDetails.status.id != ApplicationStatusEnum.ALLOCATED.id &&
                callResultDialogInfo.appliedFreight.applicationDetails.status.id != ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id
            ) {
                // Any other status, for example SHIPPED, takes the lading-code branch with
                // CallAgain as the source.
                model._uiState.update {
                    it.copy(
                        showCallResultDialog = true,
                        appliedFreight = callResultDialogInfo.appliedFreight
                    )
                }
            } else {
                model._uiState.update {
                    it.copy(
                        showLadingCodeDialog = true,
                        ladingCodeFreight = callResultDialogInfo.appliedFreight,
                        ladingFeedbackSource = LadingFeedbackSource.CallAgain
                    )
                }
            }
        }
    }

    /**
     * The force-update check always runs first; the sync and dialog steps are skipped until
     * isKeepUpdateDone is true.
     */
    suspend fun checkForceUpdateAndCallResult() {
        model.checkForceUpdate()

        if (!model.isKeepUpdateDone) return

        if (model.shouldSendSyncData) {
            model.viewModelScope.launch {
                model.userRepository.syncData()
            }
            // The flag is cleared as soon as the launch starts, before syncData finishes, so a
            // failed sync is not retried through it.
            model.shouldSendSyncData = false
        }

        val callResultDialogInfo = model.userRepository.getCallResultDialogInfo()

        // Same rules as the app-start version except that shouldShowCallResultDialogOnAppStart is
        // not required.
        if (callResultDialogInfo != null
            && callResultDialogInfo.isValid
            && callResultDialogInfo.callResultProperties.shouldShowCallResultDialog
            && callResultDialogInfo.appliedFreight != null
            && callResultDialogInfo.appliedFreight.applicationDetails.isTruckerReportEditable
        ) {
            if (callResultDialogInfo.appliedFreight.applicationDetails.status.id != ApplicationStatusEnum.SHIPPED.id &&
                callResultDialogInfo.appliedFreight.applicationDetails.status.id != ApplicationStatusEnum.NOT_SHIPPED.id &&
                callResultDialogInfo.appliedFreight.applicationDetails.status.id != ApplicationStatusEnum.ALLOCATED.id &&
                callResultDialogInfo.appliedFreight.applicationDetails.status.id != ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id
            ) {
                model._uiState.update {
                    it.copy(
                        showCallResultDialog = true,
                        appliedFreight = callResultDialogInfo.appliedFreight,
                    )
                }
            } else {
                model._uiState.update {
                    it.copy(
                        showLadingCodeDialog = true,
                        ladingCodeFreight = callResultDialogInfo.appliedFreight,
                        ladingFeedbackSource = LadingFeedbackSource.CallAgain,
                    )
                }
            }
        }
    }

    suspend fun sendPendingAttribution() {
        model.attributionHandler.sendPendingAttribution()
    }

    suspend fun sendAndroidIdRecord() {
        // Returns silently when either id is null. The record is sent in a launched coroutine, so
        // this returns before the send finishes.
        val deviceId = model.fcmTokenProvider.getDeviceId() ?: return
        val androidId = model.androidId ?: return
        model.viewModelScope.launch {
            model.userRepository.sendAndroidIdRecord(androidId, deviceId)
        }
    }
}
