/*
 * Renders the label text of the update dialogs' buttons. classId picks the string resource, and
 * each branch draws it with the same Text call and the textStyle12Normal style, unless the
 * composer reports nothing changed.
 */
package net.talladex.carrier.ui.home

import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposerImpl
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.TypeKt

// Button labels of the update dialogs; classId selects the label.
public class `HomeActivity$$ExternalSyntheticLambda16`(
    @JvmField public val activity: HomeActivity,
    @JvmField public val classId: Int
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The first argument is never read. The composer and changed-flags arguments are cast from
     * Any?, so callers must pass a ComposerImpl and an Int or the cast throws.
     */
    public override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        return when (classId) {
            0 -> {
                val changed = changedArg as Int
                val composer = composerArg as ComposerImpl
                // shouldExecute gets bit 0 of changed and whether the bits masked by 0x11 differ
                // from 16. When it returns false, skipToGroupEnd keeps the text emitted on the
                // previous pass instead of reading the string again.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = activity.getString(R.string.update_button)
                    TextKt.Text_Nvy7gAk(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        TypeKt.textStyle12Normal, composer, 0, 12582912, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val changed = changedArg as Int
                val composer = composerArg as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = activity.getString(R.string.later)
                    TextKt.Text_Nvy7gAk(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        TypeKt.textStyle12Normal, composer, 0, 12582912, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any classId other than 0 and 1 lands here and shows the same label as 0. For
                // example, classId 2 renders R.string.update_button.
                val changed = changedArg as Int
                val composer = composerArg as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val label = activity.getString(R.string.update_button)
                    TextKt.Text_Nvy7gAk(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                        TypeKt.textStyle12Normal, composer, 0, 12582912, 131070)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
