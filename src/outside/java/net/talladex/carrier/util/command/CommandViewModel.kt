package net.talladex.carrier.util.command

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository

@HiltViewModel
class CommandViewModel @Inject constructor(
    val userRepository: IUserRepository
) : ViewModel() {
    val _uiState = MutableStateFlow(CommandState())
    val uiState: StateFlow<CommandState> = _uiState.asStateFlow()

    init {
        getCommandList()
    }

    private fun getCommandList() {
        viewModelScope.launch {
            userRepository.backgroundCommands.collect(CommandCollector(this@CommandViewModel))
        }
    }

    fun consumedState(commandState: CommandState) {
        if (commandState == _uiState.value)
            _uiState.value = CommandState()
    }
}
