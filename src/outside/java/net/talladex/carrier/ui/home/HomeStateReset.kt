/*
 * Rewrites part of the home view model's UI state, chosen by classId, as a suspend function taking
 * a coroutine scope. Each branch copies the current state through update and sets fixed values, so
 * running it twice leaves the same state. Branches 0 and 7 show and hide the player fragment; the
 * others reset one-shot flags to false or null.
 */
package net.talladex.carrier.ui.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// classId selects which part of the home UI state gets updated
class HomeStateReset(private val model: HomeViewModel, val classId: Int):
    suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(p1: CoroutineScope) {
        when(classId) {
            0 -> {
                // update reruns the copy if another writer changed the state in between, so the
                // lambda must stay free of side effects.
                model._uiState.update {
                    it.copy(
                        showPlayerFragment = true
                    )
                }
            }
            1 -> {
                model._uiState.update {
                    it.copy(
                        showMusicShare = false,
                        musicToShare = null
                    )
                }
            }
            // The flag and its position change in one copy, so observers never see the flag off
            // while a position is still set.
            2 -> {
                model._uiState.update {
                    it.copy(
                        showListPlayer = false,
                        listPlayerPosition = null
                    )
                }
            }
            3 -> {
                model._uiState.update {
                    it.copy(
                        reloadList = false
                    )
                }
            }
            4 -> {
                model._uiState.update {
                    it.copy(
                        addScoreByPlayingMusic = false
                    )
                }
            }
            // These are the same two fields that the collector's classId 3 sets together, and this
            // branch clears them together.
            5 -> {
                model._uiState.update {
                    it.copy(
                        showCard = false,
                        increaseCardAnimation = null
                    )
                }
            }
            6 -> {
                model._uiState.update {
                    it.copy(
                        replayMusicLoop = false
                    )
                }
            }
            7 -> {
                model._uiState.update {
                    it.copy(
                        showPlayerFragment = false
                    )
                }
            }
            else -> {
                // Any other classId, such as 8 or -1, lands here and drops the update prompt that
                // the collector's default branch sets.
                model._uiState.update {
                    it.copy(
                        updateAvailable = false,
                        showUpdateView = null
                    )
                }
            }
        }
    }
}
