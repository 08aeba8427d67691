/*
 * Holds the national code dialog's state in a StateFlow and the typed code as Compose state; the
 * mutable flow is public so package-level helpers can update it.
 */
package net.talladex.carrier.ui.dialogs.nationalCode

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.talladex.carrier.domain.repository.IUserRepository

class NationalCodeViewModel(
    val userRepository: IUserRepository
) : ViewModel() {
    val _nationalCodeState = MutableStateFlow(NationalCodeDialogState())
    /**
     * Collectors get this read-only view, while writes go through _nationalCodeState.
     */
    val nationalCodeState = _nationalCodeState.asStateFlow()
    var nationalCode by mutableStateOf("")
}
