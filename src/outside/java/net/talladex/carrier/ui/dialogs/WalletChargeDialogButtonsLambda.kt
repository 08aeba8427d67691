/*
 * Supplies three composable blocks for the wallet-charge flow, chosen by kind, and each one hands
 * onAction to the control it draws. Kind 0 draws a primary button labelled from
 * R.string.increase_balance that takes a weighted share of a row. Kind 1 draws an elevated button
 * whose content comes from ComposableSingletons.lambda_1. Any other kind draws an app bar titled
 * from R.string.search_freight, whose hint callback is a remembered LadingFragmentKtLambda8
 * wrapping onAction. Every branch first checks whether the composer can skip and returns Unit
 * early if so.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.TextStyle
import coil.util._Collections
import io.sentry.DateUtils
import io.sentry.SentryUUID
import kotlin.ResultKt
import net.talladex.carrier.R
import net.talladex.carrier.ui.freight.list.headers.ComposableSingletons
import net.talladex.carrier.ui.lading.LadingFragmentKtLambda8
import net.talladex.carrier.ui.theme.TypeKt

class WalletChargeDialogButtonsLambda(
    val kind: Int,
    val onAction: () -> Unit
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 a Number. Any kind other than 0 or 1, including negative
     * values, takes the app-bar branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val companion = Modifier.Companion
        val unit = Unit
        return when (kind) {
            0 -> {
                (p1 as Composer)
                // Content is skipped only when the low two bits of the flags are 2 and the
                // composer reports skipping. The early return then bypasses all emission in this
                // branch.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = p1 as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val label = SentryUUID.stringResource(p1, R.string.increase_balance)
                val textStyle16Medium: TextStyle = TypeKt.textStyle16Medium
                val padding: PaddingValuesImpl = OffsetKt.`PaddingValues_YgX7TsA$default`(1f, 10)
                // The weight is 1 with fill set to true through RowScopeInstance. Beside other
                // weight-1 children, this button gets an equal share of the row's width.
                val modifier = TestTagKt.testTag(
                    SizeKt.`defaultMinSize_VpY3zN4$default`(
                        RowScopeInstance.INSTANCE.weight(companion, 1.0f, true), 0.0f, 1f, 1
                    ),
                    "actionButton"
                )
                // PrimaryButton receives the label, onAction, the weighted and tagged modifier,
                // the 16 medium text style and the padding built above.
                _Collections.PrimaryButton_88mDfTA(
                    label, onAction, modifier, textStyle16Medium, padding, false, null, 0L,
                    p1, 27648, 224
                )
                unit
            }

            1 -> {
                (p1 as Composer)
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = p1 as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val defaultPadding: PaddingValuesImpl = ButtonDefaults.ContentPadding
                // The first two colors passed are R.color.secondary and then R.color.neutral0, and
                // the remaining color arguments are 0L.
                val colors: ButtonColors = ButtonDefaults.buttonColors_ro_MJ88(
                    DateUtils.colorResource(p1, R.color.secondary),
                    DateUtils.colorResource(p1, R.color.neutral0),
                    0L, 0L, p1, 12
                )
                val shape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
                val horizontal = 18f
                val vertical = 6f
                // Padding is given in start, top, end, bottom order: 18 on the left and right and
                // 6 on the top and bottom. These are the values passed to ElevatedButton as
                // contentPadding.
                val contentPadding = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
                val modifier = SizeKt.`defaultMinSize_VpY3zN4$default`(
                    OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.`padding_VpY3zN4$default`(companion, 0.0f, 12f, 1),
                        0.0f, 0.0f, 16f, 0.0f, 11
                    ),
                    0.0f, 1f, 1
                )
                val content: ComposableLambdaImpl = ComposableSingletons.lambda_1
                // The elevated button calls onAction directly and uses the 8-corner shape, the
                // resource colors and the custom content padding.
                CardKt.ElevatedButton(
                    onAction, modifier, false, shape, colors, null, null, contentPadding, null, content,
                    p1, 817889328, 356
                )
                unit
            }

            else -> {
                (p1 as Composer)
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = p1 as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val title = SentryUUID.stringResource(p1, R.string.search_freight)
                val composerImpl = p1 as ComposerImpl
                // The replace group keeps the remembered callback in a fixed slot position, so
                // rememberedValue reads the value stored on the previous pass.
                composerImpl.startReplaceGroup(57385410)
                val action = onAction
                val changed = composerImpl.changed(action)
                var remembered = composerImpl.rememberedValue()
                // The wrapper is rebuilt only when onAction has changed or the slot is still
                // empty. Across recompositions with the same action, the app bar therefore sees
                // the same callback instance.
                if (changed || remembered == Composer.Companion.Empty) {
                    remembered = LadingFragmentKtLambda8(19, action)
                    composerImpl.updateRememberedValue(remembered)
                }
                val onHint = remembered as () -> Unit
                // end(false) closes the replace group opened above before the app bar is emitted
                // outside it.
                composerImpl.end(false)
                // The app bar gets the resource title and the remembered hint callback, and every
                // other argument is false, 0 or null.
                ResultKt.AppBarWithTitleAndHintButton_iHT_50w(
                    title, false, false, false, 0.0f, null, onHint, composerImpl, 0, 62
                )
                unit
            }
        }
    }
}
