/*
 * Serves as a restart lambda that recomposes SimpleDialog_88mDfTA with the same captured
 * arguments.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class SimpleDialogUpdate(val title: String?, val message: String, val onPrimaryClick: (() -> Unit)?, val onSecondaryClick: (() -> Unit)?, val modifier: Modifier, val secondaryLabel: String?, val dismissible: Boolean, val color: Long, val changed: Int, val defaultsMask: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(obj: Any?, obj2: Any?): Any {
        val composer = obj as Composer
        // The lowest bit of the captured changed flags is set before updateChangedFlags, and
        // defaultsMask is passed through unchanged, so the parameters that used defaults still use
        // them.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(this.changed or 1)
        AppDialogKt.SimpleDialog_88mDfTA(this.title, this.message, this.onPrimaryClick, this.onSecondaryClick, this.modifier, this.secondaryLabel, this.dismissible, this.color, composer, updateChangedFlags, this.defaultsMask)
        return Unit
    }
}
