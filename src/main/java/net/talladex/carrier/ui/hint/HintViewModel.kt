/*
 * Loads the user's profile once on creation and exposes its mobile number as a read-only state
 * flow, null until loading finishes or when no profile is returned.
 */
package net.talladex.carrier.ui.hint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.repository.IUserRepository

class HintViewModel(val userRepository: IUserRepository) : ViewModel() {

    private val _userPhoneNumber = MutableStateFlow<String?>(null)
    val userPhoneNumber = _userPhoneNumber.asStateFlow()

    init {
        // viewModelScope cancels this load if the view model is cleared before it completes.
        viewModelScope.launch {
            val profile = userRepository.getProfile()
            _userPhoneNumber.value = profile?.mobile
        }
    }
}
