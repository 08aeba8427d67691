/*
 * Dismisses one captured SimpleGlobalDialog through DialogViewModel as a no-argument callback.
 */
package net.talladex.carrier.ui.dialogs

internal class SimpleDialogDismissLambda(
    private val dialog: GlobalDialog.SimpleGlobalDialog,
    private val dialogViewModel: DialogViewModel
) : () -> Unit {

    override fun invoke() {
        dialogViewModel.dismiss(dialog)
    }
}
