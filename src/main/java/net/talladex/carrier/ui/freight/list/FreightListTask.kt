/*
 * Runs one view-model job chosen by classId. Id 0 loads the user score, 1 and 2 pass each active
 * application or filter emission to FreightListCollector, 3 refreshes after a delay, 4 saves the
 * current time as the last permission dialog display, and any other id clears that time.
 */
package net.talladex.carrier.ui.freight.list

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal class FreightListTask(
    private val model: FreightListViewModel,
    private val classId: Int,
) {
    suspend fun run() {
        when (classId) {
            0 -> {
                val profile = model.userRepository.getProfile()
                // A missing profile or score shows as 0.
                model._uiState.update { it.copy(userScore = profile?.score ?: 0) }
            }
            1 -> {
                // collect suspends for as long as the flow emits, so this job holds its coroutine
                // for that whole time.
                model.activeApplicationFlow.collect {
                    FreightListCollector(model, 0).emit(it)
                }
            }
            2 -> {
                model.repository.freightFilterListFlow.collect {
                    FreightListCollector(model, 2).emit(it)
                }
            }
            3 -> {
                delay(timeMillis = 500)
                model.refreshData()
            }
            4 -> {
                model.userRepository.saveLastPermissionNotificationShownDialog(Clock.System.now())
            }
            else -> {
                model.userRepository.saveLastPermissionNotificationShownDialog(null)
            }
        }
    }
}
