/*
 * Holds the referrer-code screen state in a flow and fills in the banner image URL once, when the
 * view model is created.
 */
package net.talladex.carrier.ui.auth.referrer

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.repo.AuthRepository
import net.talladex.carrier.domain.repository.IUserRepository

class ReferrerViewModel(
    val userRepository: IUserRepository,
    val authRepository: AuthRepository
) : BaseViewModel() {

    /**
     * Public rather than private because the send and validate extension functions in other files
     * update it directly.
     */
    val _uiState = MutableStateFlow(ReferrerScreenState())
    val uiState = _uiState.asStateFlow()

    init {
        // The banner shown above the code field comes with the login answer.
        viewModelScope.launch {
            val bannerUrl = authRepository.getLoginInfo().referrerCodeBannerUrl
            _uiState.update { it.copy(imageUrl = bannerUrl) }
        }
    }

}
