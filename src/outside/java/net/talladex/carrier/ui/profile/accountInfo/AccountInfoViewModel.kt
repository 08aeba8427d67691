/*
 * Keeps the account-info screen state in a private MutableStateFlow, starting with empty hint
 * fields and the hint button hidden.
 */
package net.talladex.carrier.ui.profile.accountInfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository

class AccountInfoViewModel(
    repository: IUserRepository
) :ViewModel(){
    private val _state = MutableStateFlow(
        AccountInfoScreenState(
            hintImageUrl = "",
            hintFaqPath = "",
            shouldShowHintButton = false
        )
    )
    /**
     * Read-only view for the UI to collect, so only this class can emit new states.
     */
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {

        }
    }
}
