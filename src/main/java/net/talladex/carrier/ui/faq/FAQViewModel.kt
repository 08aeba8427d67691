package net.talladex.carrier.ui.faq

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.domain.repository.IUserRepository

/** The help page to show: the config's help address, at the given path when there is one. */
class FAQViewModel(val userRepository: IUserRepository) : BaseViewModel() {
    private val _uiState = MutableStateFlow(FAQScreenState(""))
    val uiState = _uiState.asStateFlow()

    fun applyPath(path: String?) {
        _uiState.value = FAQScreenState(userRepository.getConfig().helpUrl + path.orEmpty())
    }
}
