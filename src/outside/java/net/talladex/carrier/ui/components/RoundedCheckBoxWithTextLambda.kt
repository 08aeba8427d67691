/*
 * Stores the arguments of one checkbox-with-text call so that the call can be repeated with any
 * Composer. When classId is 0, invoke calls RoundedCheckBoxWithText, and for any other value it
 * calls CheckBoxWithText, passing the same state, callback, text, modifier and style. Before each
 * call, the stored changed flags are ORed with 1 and passed through updateChangedFlags.
 */
package net.talladex.carrier.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle

// Re-invokes one of the checkbox-with-text composables with the captured arguments; classId selects which.
class RoundedCheckBoxWithTextLambda(
    private val state: State<Boolean>,
        private val onCheckedChange: (Boolean) -> Unit,
        private val string: AnnotatedString,
        private val modifier: Modifier,
        private val style: TextStyle,
    private val changed: Int,
    private val classId: Int) : Function2<Composer, Int, Unit> {
    /**
     * restartFlags is not read here; the flags passed on come only from the captured changed
     * value.
     */
    override fun invoke(composer: Composer, restartFlags: Int): Unit {
        when (classId) {
            0 -> {
                RoundedCheckBoxWithText(
                    state,
                    onCheckedChange,
                    string,
                    modifier,
                    style,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            else -> {
                CheckBoxWithText(
                    state,
                    onCheckedChange,
                    string,
                    modifier,
                    style,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
        }
    }
}
