/*
 * Holds the UI state built from the server's command stream, and the state of a national-code
 * submission. On creation it collects CommandFlow.dataFlow through a CommandCollector, which
 * writes _uiState and calls hintUpdate. Screens read uiState and call consumedState after acting
 * on a state, which resets it only if it is still the current one.
 */
package net.talladex.carrier.util.command

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.ui.dialogs.nationalCode.NationalCodeDialogState
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.getApiErrorType
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.domain.repository.IUserRepository

class CommandViewModel(
    val userRepository: IUserRepository
) : ViewModel() {
    /**
     * Public and mutable so CommandCollector can write it; the default CommandState is the state
     * that consumedState restores.
     */
    val _uiState = MutableStateFlow(CommandState())
    val uiState: StateFlow<CommandState> = _uiState.asStateFlow()

    init {
        getCommandList()
    }

    private fun getCommandList() {
        viewModelScope.launch {
            // Collection runs for the life of viewModelScope, and emissions that are not a
            // List<Command> are dropped before reaching the collector.
            CommandFlow.dataFlow.filterIsInstance<List<Command>>().collect(CommandCollector(this@CommandViewModel))
        }
    }

    /**
     * Keeps the update the server offered, for the screens that watch for one.
     */
    suspend fun hintUpdate(update: Update) {
        userRepository.saveUpdate(update)
    }

    /** The national code the driver sends when the server asks for it: its progress and the server's answer. */
    val _nationalCodeState = MutableStateFlow(NationalCodeDialogState())
    val nationalCodeState = _nationalCodeState.asStateFlow()

    fun sendNationalCode(nationalCode: String) {
        viewModelScope.launch {
            // A new attempt clears any earlier error, and every branch below sets isLoading back
            // to false.
            _nationalCodeState.update { it.copy(isLoading = true, hasError = false) }
            when (val resource = userRepository.submitNationalCode(nationalCode).resource) {
                is Resource.Success -> {
                    val response = resource.data.content
                    _nationalCodeState.update {
                        it.copy(isLoading = false, submitSuccessful = true, submitMessage = response.message.orEmpty(), shouldNavigateToAuth = response.navigateToAuth)
                    }
                    // A code that authenticates the driver ends the identity steps.
                    if (!response.navigateToAuth) RxBus.publisher.onNext(RxEvent.EventAuthenticatedWithNationalCode)
                }
                is Resource.Fail -> _nationalCodeState.update { it.copy(isLoading = false, hasError = true, errorType = resource.error.getApiErrorType()) }
                else -> _nationalCodeState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Compared with ==, so a state that the collector has already replaced is not wiped. If a
     * toast state arrived after the screen read a dialog state, consuming the dialog leaves the
     * toast in place.
     */
    fun consumedState(commandState: CommandState) {
        if (commandState == _uiState.value)
            _uiState.value = CommandState()
    }
}
