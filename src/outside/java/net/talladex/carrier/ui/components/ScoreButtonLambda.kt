/*
 * Bundles several two-argument composable bodies that share an onClick, a modifier and an int, and
 * picks one by classId. Case 0 builds a filled Button, and case 1 calls ScoreButton with a fixed
 * flag mask. Cases 2, 3 and the default re-run a dialog, a header or a widget, and for those the
 * int is the caller's changed mask, ORed with 1 before it is passed on. Only the primary
 * constructor can select classId 2 or higher.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import kotlin.io.CloseableKt
import kotlin.text.HexFormatKt
import net.talladex.carrier.R
import net.talladex.carrier.ui.dialogs.AppDialogKt
import net.talladex.carrier.ui.freight.list.headers.AuthenticationHeaderKt
import net.talladex.carrier.ui.main.`MainScreenButtonKt$$ExternalSyntheticLambda3`

class ScoreButtonLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val value: Int,
    private val classId: Int
) : (Any?, Any?) -> Any? {

    /**
     * The argument order sets the mode: modifier first gives classId 0, and onClick first with a
     * trailing int gives classId 1, whose final int is discarded.
     */
    constructor(modifier: Modifier, onClick: () -> Unit, value: Int) :
            this(onClick, modifier, value, 0)

    // The last parameter is ignored
    constructor(onClick: () -> Unit, value: Int, modifier: Modifier, unused: Int) :
            this(onClick, modifier, value, 1)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The padding is 12 on the start and end and 6 on the top and bottom, because
                    // PaddingValuesImpl takes start, top, end and bottom in that order.
                    val vertical = 6f
                    val horizontal = 12f
                    val contentPadding = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                    val colors = ButtonDefaults.buttonColors_ro_MJ88(
                        CloseableKt.colorResource(composer, R.color.primary), 0L, 0L, 0L, composer, 14
                    )
                    // Only the modifier passed in is used for the button, with a default minimum
                    // size added on top.
                    val minSizeModifier = SizeKt.`defaultMinSize_VpY3zN4$default`(modifier, 0.0f, 1, 1)
                    // value is captured in the remembered content lambda, so the button's label
                    // body is built from it.
                    val content = Expect_jvmKt.rememberComposableLambda(
                        1239540973,
                        `MainScreenButtonKt$$ExternalSyntheticLambda3`(value, 1),
                        composer
                    )
                    CardKt.Button(
                        onClick, minSizeModifier, false, null, colors, null, null, contentPadding, content,
                        composer, 805306368, 364
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p1 as Composer
                p2 as Int
                // The flag mask is a constant, so neither value nor the p2 passed in here affects
                // whether ScoreButton skips.
                RetryKt.ScoreButton(onClick, value, modifier, composer, AnchoredGroupPath.updateChangedFlags(391))
            }

            2 -> {
                val composer = p1 as Composer
                p2 as Int
                // value is treated as the caller's changed mask; ORing in 1 sets the bit that
                // stops the dialog from being skipped on this re-run.
                AppDialogKt.UpdatingDialog(
                    onClick, modifier, composer,
                    AnchoredGroupPath.updateChangedFlags(1 or value)
                )
            }

            3 -> {
                val composer = p1 as Composer
                p2 as Int
                AuthenticationHeaderKt.AuthenticationHeader(
                    onClick, modifier, composer,
                    AnchoredGroupPath.updateChangedFlags(1 or value)
                )
            }

            else -> {
                val composer = p1 as Composer
                p2 as Int
                HexFormatKt.GotoLadingWidget(
                    onClick, modifier, composer,
                    AnchoredGroupPath.updateChangedFlags(1 or value)
                )
            }
        }
        return Unit
    }
}
