/*
 * Mirrors the dialog that GlobalDialogManager publishes into a state flow for the UI. When that
 * dialog is the wallet activation one, it fetches the activation notice from the user repository
 * and reports progress on a separate shared flow. The init block keeps the collection running for
 * the ViewModel's lifetime, and dismiss only acts on the dialog currently shown.
 */
package net.talladex.carrier.ui.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.util.WalletActivationNoticeState
import net.talladex.carrier.util.network.Resource.Fail
import net.talladex.carrier.util.network.Resource.Success
import net.talladex.carrier.util.network.getApiErrorType

class DialogViewModel constructor(private val userRepository: IUserRepository): ViewModel() {

    private val _dialogState = MutableStateFlow<GlobalDialog>(GlobalDialog.None)
    val dialogState = _dialogState.asStateFlow()

    /**
     * Created with no replay, so loading, success or error states emitted while nothing collects
     * are not kept for later collectors.
     */
    private val _walletActivationNoticeState = MutableSharedFlow<WalletActivationNoticeState>()
    val walletActivationNoticeState = _walletActivationNoticeState.asSharedFlow()

    private fun requestWalletActivationNotice() {
        viewModelScope.launch {
            _walletActivationNoticeState.emit(WalletActivationNoticeState(isLoading = true))

            // Only Success and Fail emit a follow-up state; any other Resource case emits nothing,
            // leaving collectors on the loading state.
            when (val resource = userRepository.walletActivationNotice().resource) {
                is Success -> _walletActivationNoticeState.emit(WalletActivationNoticeState(submitSuccessful = true))
                is Fail -> _walletActivationNoticeState.emit(
                    WalletActivationNoticeState(errorType = resource.error.getApiErrorType(), hasError = true)
                )
                else -> {}
            }
        }
    }

    fun dismiss(dialog: GlobalDialog) {

        // If the same dialog is visible, close it
        if (_dialogState.value == dialog) {
            // The manager is cleared as well as the local state, so both sides agree that no
            // dialog is shown.
            GlobalDialogManager.showDialog(GlobalDialog.None)
            _dialogState.value = GlobalDialog.None
        }
    }

    init {
        viewModelScope.launch {
            GlobalDialogManager.dialogFlow.collect { dialog ->
                _dialogState.update { dialog }
                // Each wallet dialog emission launches a new request in its own coroutine, so the
                // collector is not blocked while the call runs.
                if (dialog is GlobalDialog.WalletActivationGlobalDialog) {
                    requestWalletActivationNotice()
                }
            }
        }
    }
}
