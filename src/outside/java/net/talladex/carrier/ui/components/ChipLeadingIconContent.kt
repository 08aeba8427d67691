/*
 * Draws the default chip leading icon when showIcon is true and an empty group otherwise, and
 * skips the work when the composer reports that nothing changed.
 */
package net.talladex.carrier.ui.components

import androidx.compose.runtime.ComposerImpl
import coil.decode.DecodeUtils

class ChipLeadingIconContent(
    private val showIcon: Boolean,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            if (showIcon) {
                // Each branch opens a group with its own key, so flipping showIcon replaces the
                // group's slots rather than reusing them, and the single end call balances
                // whichever group was opened.
                composer.startReplaceGroup(-1606218159)
                DecodeUtils.DefaultChipLeadingIcon(composer, 0)
            } else {
                composer.startReplaceGroup(1738501161)
            }
            composer.end(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
