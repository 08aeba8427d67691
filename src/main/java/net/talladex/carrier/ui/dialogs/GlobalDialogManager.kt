package net.talladex.carrier.ui.dialogs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Process-wide dialog holder. It starts at GlobalDialog.None, so a new collector always gets a
 * value at once.
 */
object GlobalDialogManager {

    private val _dialogFlow = MutableStateFlow<GlobalDialog>(GlobalDialog.None)

    val dialogFlow: StateFlow<GlobalDialog> = _dialogFlow.asStateFlow()

    /**
     * Sets the value unconditionally. StateFlow drops a value equal to the current one, so showing
     * an equal dialog twice emits once.
     */
    fun showDialog(globalDialog: GlobalDialog) {
        _dialogFlow.value = globalDialog
    }
}
