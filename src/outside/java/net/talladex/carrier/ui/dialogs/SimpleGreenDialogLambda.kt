package net.talladex.carrier.ui.dialogs

/**
 * classId 0 runs the positive action before closing, any other value only closes the dialog.
 */
internal class SimpleGreenDialogLambda(
    private val classId: Int,
    private val dialog: GlobalDialog.SimpleGreenGlobalDialog,
    private val dialogViewModel: DialogViewModel
) : () -> Unit {

    override fun invoke() {
        when (classId) {
            0 -> {
                // positiveClicked may be null. Dismissal always follows, after the action has run.
                dialog.positiveClicked?.invoke()
                dialogViewModel.dismiss(dialog)
            }

            else -> dialogViewModel.dismiss(dialog)
        }
    }
}
