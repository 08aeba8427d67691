/*
 * Logs a CustomCardDismissed event for the card currently in the UI state and then hides that
 * card, both inside one coroutine launched on the view model's scope.
 */
package net.talladex.carrier.ui.main

import androidx.lifecycle.viewModelScope
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import net.talladex.carrier.domain.enums.EventType
import net.talladex.carrier.domain.model.Event
import net.talladex.carrier.domain.model.EventPayload

@OptIn(ExperimentalTime::class)
internal fun MainFragmentViewModel.customCardDismissed() {
    viewModelScope.launch {
        // The card id comes from this snapshot, taken when the coroutine starts.
        val currentState = _uiState.value
        val event = Event(
            EventType.CustomCardDismissed, Clock.System.now()
                .toLocalDateTime(TimeZone.currentSystemDefault()),
            EventPayload.CustomCardEventPayload(currentState.customCard.id)
        )
        eventRepository.newEvent(event)
        // Runs only after newEvent returns; if that call throws, shouldShowCustomCard keeps its
        // old value.
        _uiState.update {
            it.copy(shouldShowCustomCard = false)
        }
    }
}
