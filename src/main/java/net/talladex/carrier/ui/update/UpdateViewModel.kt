package net.talladex.carrier.ui.update

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.talladex.carrier.base.BaseViewModel
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.domain.repository.IUserRepository

/** The update the server offered (kept from its last command), and whether it is newer than this build. */
class UpdateViewModel(val userRepository: IUserRepository) : BaseViewModel() {
    private val _uiState = MutableStateFlow(UpdateScreenState(false))
    val uiState = _uiState.asStateFlow()
    var update: Update? = null
        private set

    suspend fun initScreenState() {
        update = userRepository.getUpdate()
        _uiState.value = UpdateScreenState((update?.versionCode ?: 0) > 5120401)
    }
}
