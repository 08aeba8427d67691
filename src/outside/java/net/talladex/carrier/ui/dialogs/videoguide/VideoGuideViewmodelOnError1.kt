/*
 * Applies one of two fixed updates to a VideoGuideViewmodel's public _uiState, chosen by classId
 * each time invokeSuspend runs.
 */
package net.talladex.carrier.ui.dialogs.videoguide

import kotlinx.coroutines.flow.update

internal class VideoGuideViewmodelOnError1(private val viewmodel: VideoGuideViewmodel, private val classId: Int) {
    fun invokeSuspend() {
        // Only 0 picks the error branch; every other classId, negative ones included, takes the
        // reset branch.
        when(classId) {
            // Marks the screen as failed
            0 -> viewmodel._uiState.update {
                it.copy(hasError = true)
            }

            // Starts loading again and clears the error
            else -> viewmodel._uiState.update {
                it.copy(
                    isLoading = true,
                    hasError = false,
                    isButtonEnabled = false,
                )
            }
        }
    }
}
