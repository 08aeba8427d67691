/*
 * Wraps a view model and an integer code as a no-argument function. Invoking it launches one
 * coroutine in the view model's scope, chosen by the code.
 */
package net.talladex.carrier.ui.dialogs.videoguide

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class VideoGuideViewmodelAction(
    private val viewmodel: VideoGuideViewmodel,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> viewmodel.viewModelScope
                    .launch { onErrorCoroutine(viewmodel, 1) }

            1 -> viewmodel.viewModelScope
                    .launch { feedbackCoroutine(viewmodel, 4) }

            else -> viewmodel.viewModelScope
                    .launch { onErrorCoroutine(viewmodel, 0) }

        }
    }
}
