/*
 * Holds the account-info screen state as a read-only StateFlow, starting with the hint button
 * hidden and both hint strings empty. On creation it reads the user repository's config once and
 * copies its hint settings into that state.
 */
package net.talladex.carrier.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.ui.profile.accountInfo.AccountInfoScreenState

class AccountInfoViewModel(userRepository: IUserRepository) : ViewModel() {
    private val _state = MutableStateFlow(AccountInfoScreenState("", "", false))
    val state = _state.asStateFlow()
    init {
        viewModelScope.launch {
            // getConfig runs inside viewModelScope, so the state stays at its initial values until
            // it returns, and the load is abandoned if the ViewModel is cleared.
            val config=userRepository.getConfig().hintConfig
            // If a map has no "PersonalInformationHint" entry, orEmpty stores an empty string for
            // that field instead of null.
            _state.emit(
                _state.value.copy(
                    shouldShowHintButton = config.isEnabled,
                    hintImageUrl = config.imageUrls["PersonalInformationHint"].orEmpty(),
                    hintFaqPath = config.faqPaths["PersonalInformationHint"].orEmpty()
                )
            )
        }
    }
}
