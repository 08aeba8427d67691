package androidx.compose.foundation.pager

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.ui.calhistory.CallHistoryViewModel

/**
 * Stores that the description of the given screen was dismissed and then hides the description in
 * the UI state.
 *
 * @param position The screen pager position (0 for "All Calls", 1 for "Waiting Calls") for which
 *   the description was dismissed. Other positions are ignored.
 */
fun CallHistoryViewModel.dismissDescription(position: Int) {
    // Hiding waits for the repository call; if that call throws, the description stays visible.
    viewModelScope.launch {
        // Positions other than 0 and 1 leave both storage and UI state untouched.
        when (position) {
            0 -> userRepository.allCallsDescriptionDismissed()

            1 -> userRepository.waitingCallsDescriptionDismissed()

            else -> return@launch
        }
        _uiState.update {
            it.copy(showDescription = false, descriptionText = "")
        }
    }
}
