/*
 * Packs a dialog visibility flag, a view model and a finish callback into a no-argument function
 * that hides the dialog and then calls finishCallResultScreen.
 */
package net.talladex.carrier.ui.callresult

import androidx.compose.runtime.MutableState

class CallResultFinishAction(
    private val state: MutableState<Boolean>,
    private val model: CallResultViewModel,
    private val onFinish: () -> Unit,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // classId 0 and 2 clear the flag through the rationale setter, while 1 and any other value
        // use the settings setter; each branch then finishes the same way.
        when (classId) {
            0 -> {
                setRationaleDialogVisible(state, false)
                finishCallResultScreen(model, onFinish)
            }

            2 -> {
                setRationaleDialogVisible(state, false)
                finishCallResultScreen(model, onFinish)
            }

            1 -> {
                setSettingsDialogVisible(state, false)
                finishCallResultScreen(model, onFinish)
            }

            else -> {
                setSettingsDialogVisible(state, false)
                finishCallResultScreen(model, onFinish)
            }
        }
    }
}
