package net.talladex.carrier.util.command

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.data.remote.network.model.Command
import net.talladex.carrier.domain.repository.IUserRepository

class CommandViewModel(
    val userRepository: IUserRepository
) : ViewModel() {
    val _uiState = MutableStateFlow(CommandState())
    val uiState: StateFlow<CommandState> = _uiState.asStateFlow()

    init {
        getCommandList()
    }

    private fun getCommandList() {
        viewModelScope.launch {
            CommandFlow.dataFlow.filterIsInstance<List<Command>>().collect(CommandCollector(this@CommandViewModel))
        }
    }

    /**
     * Keeps the update the server offered, for the screens that watch for one.
     */
    suspend fun hintUpdate(update: Update) {
        userRepository.saveUpdate(update)
    }

    fun consumedState(commandState: CommandState) {
        if (commandState == _uiState.value)
            _uiState.value = CommandState()
    }
}
