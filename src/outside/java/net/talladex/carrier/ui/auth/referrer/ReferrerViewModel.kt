package net.talladex.carrier.ui.auth.referrer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.AuthRepository
import net.talladex.carrier.domain.repository.IUserRepository
import net.talladex.carrier.ui.main.`MainFragmentViewModel$1`

class ReferrerViewModel(
    val userRepository: IUserRepository,
    val authRepository: AuthRepository
) : BaseViewModel() {

    /**
     * Kept public so the sendReferrerCode and validateReferrerCodeRequest extensions in sibling
     * files can update it; observers should read uiState.
     */
    val _uiState = MutableStateFlow(ReferrerScreenState())
    /**
     * Read-only view of _uiState for collectors.
     */
    val uiState = _uiState.asStateFlow()

    init {
        // Startup coroutine whose body lives in a lambda class shared with MainFragmentViewModel
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(
            block = `MainFragmentViewModel$1`(this, null, 2) as suspend CoroutineScope.() -> Unit
        )
    }

}
