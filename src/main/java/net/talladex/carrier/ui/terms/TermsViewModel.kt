/*
 * Exposes a read-only terms state flow that starts with an empty URL and switches to the config's
 * terms URL once the repository returns it.
 */
package net.talladex.carrier.ui.terms

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.domain.repository.IUserRepository

class TermsViewModel(
    val repository: IUserRepository
) : BaseViewModel() {

    private val _uiState = MutableStateFlow(TermsScreenState(""))
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs in viewModelScope, so the fetch is cancelled if the view model is cleared.
            _uiState.value = TermsScreenState(repository.getConfig().termsUrl)
        }
    }
}
