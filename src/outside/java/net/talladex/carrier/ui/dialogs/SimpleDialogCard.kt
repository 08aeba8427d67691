/*
 * Draws the outer card of a simple dialog: when the composer lets the body run, it builds a card
 * with rounded corners, padded by 16 and filling the maximum width, tagged "simpleDialog". The
 * card's content is a remembered composable lambda that hands the message, both labels, both
 * callbacks and the color to SimpleDialogCardContent.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import kotlin.io.CloseableKt
import net.talladex.carrier.R

class SimpleDialogCard(val modifier: Modifier, val message: String, val primaryLabel: String, val onPrimaryClick: () -> Unit, val color: Long, val secondaryLabel: String, val onSecondaryClick: () -> Unit) : Function2<Any?, Any?, Any> {
    override fun invoke(obj: Any?, obj2: Any?): Any {
        val composer = obj as Composer
        val changed = obj2 as Int
        val impl = composer as ComposerImpl
        // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps the
        // output composed earlier.
        if (impl.shouldExecute((changed and 3) != 2, changed and 1)) {
            val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
            val colors = CardKt.cardColors_ro_MJ88(CloseableKt.colorResource(impl, R.color.neutral0), 0L, 0L, impl, 0, 14)
            CardKt.Card(TestTagKt.testTag(OffsetKt.padding_3ABfNKs(this.modifier, 16f).then(SizeKt.FillWholeMaxWidth), "simpleDialog"), shape, colors, null, null, Expect_jvmKt.rememberComposableLambda(-504860849, SimpleDialogCardContent(this.message, this.primaryLabel, this.onPrimaryClick, this.color, this.secondaryLabel, this.onSecondaryClick), impl), impl, 196608, 24)
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
