package net.talladex.carrier.ui.dialogs

import androidx.compose.runtime.MutableState

/**
 * classId 0 handles a dismiss request, any other value closes the dialog and resets the loading flag.
 */
internal class NationalCodeDialogLambda(
    private val classId: Int,
    private val dialog: GlobalDialog.NationalCodeGlobalDialog,
    private val dialogViewModel: DialogViewModel,
    private val isLoading: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                // onDismiss runs even when the dialog stays open because a request is loading.
                dialog.onDismiss()
                // keep the dialog open while a request is running
                if (!isLoading.value) {
                    dialogViewModel.dismiss(dialog)
                }
            }

            else -> {
                // Loading is reset before dismissing, so a later dismiss request is not blocked.
                isLoading.value = false
                dialogViewModel.dismiss(dialog)
            }
        }
    }
}
