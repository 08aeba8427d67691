/*
 * A click listener that hands the dialog to an optional DialogButtonClickedListener and then
 * dismisses it.
 */
package net.talladex.carrier.util

import android.app.Dialog
import android.view.View

class DialogDismissClickListener(
    private val listener: DialogButtonClickedListener?,
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Both branches do the same thing, so the result does not depend on kind, and the dialog
        // is dismissed even when listener is null.
        when (kind) {
            0 -> {
                listener?.run { onClick(dialog) }
                dialog.dismiss()
            }
            else -> {
                listener?.run { onClick(dialog) }
                dialog.dismiss()
            }
        }
    }
}
