/*
 * Routes values from the home view model's flows, chosen by classId, either into update handling
 * or into UI state changes. Each value is cast to that flow's type.
 */
package net.talladex.carrier.ui.home

import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.domain.model.ScoreBalanceChange

// classId selects which of the home view model's flows this collector handles
class HomeViewModelCollector(private val model: HomeViewModel, val classId: Int):
    FlowCollector<Any?>
{
    /**
     * A value of the wrong type throws ClassCastException, and every classId other than 2 and 3
     * takes the nullable Update path.
     */
    override suspend fun emit(value: Any?) {
        when(classId) {
        2 -> {
            val update = value as Update
            model.handleKeepUpdate(update)
        }
        3 -> {
            val change = value as ScoreBalanceChange
            model._uiState.update {
                it.copy(
                    showCard = true,
                    increaseCardAnimation = change
                )
            }
        }
        else -> {
            (value as Update?)?.let {
                // A null versionCode throws NullPointerException here.
                val latestAppVersion = it.versionCode!!
                // Only a strictly newer version shows the prompt: 42 against an installed 42
                // returns, while 43 sets the prompt. A null update does nothing.
                if (latestAppVersion <= model.currentAppVersionCode) return@let
                model._uiState.update { state ->
                    state.copy(
                        updateAvailable = true,
                        showUpdateView = it
                    )
                }
            }
        }
        }
    }
}
