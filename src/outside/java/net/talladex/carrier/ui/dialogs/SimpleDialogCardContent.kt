/*
 * Lays out the inside of the simple dialog card as a column, with the message text above a row of
 * buttons. The column and the row are each built as a reusable layout node and given a measure
 * policy, composition locals, a composite key hash and a modifier. Each node is closed with
 * end(true) in the reverse order of opening. The primary button is always drawn. The outlined
 * secondary button, and a 16-wide spacer before it, appear only when secondaryLabel is not blank,
 * and each branch sits in its own replace group.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.style.TextAlign
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import kotlin.io.CloseableKt
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.home.HomeActivityLabelContent
import net.talladex.carrier.ui.theme.TypeKt

class SimpleDialogCardContent(val message: String, val primaryLabel: String, val onPrimaryClick: () -> Unit, val color: Long, val secondaryLabel: String, val onSecondaryClick: () -> Unit) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(columnScope: Any?, obj: Any?, obj2: Any?): Any {
        val composer = obj as Composer
        val changed = obj2 as Int
        val impl = composer as ComposerImpl
        // When shouldExecute declines, skipToGroupEnd reuses what was composed before and no nodes
        // are touched.
        if (impl.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val horizontal = Alignment.Companion.CenterHorizontally
            val padding = 16f
            val companion = Modifier.Companion
            val modifier = OffsetKt.padding_3ABfNKs(companion, padding)
            val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, horizontal, impl, 48)
            val columnKeyHash = impl.compositeKeyHashCode
            // Fold the 64-bit composite key hash into an int.
            val columnKey = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
            val columnLocals = impl.currentCompositionLocalScope()
            val columnModifier = ZIndexModifierKt.materializeModifier(impl, modifier)
            val constructor = ComposeUiNode.Companion.Constructor
            impl.startReusableNode()
            // A fresh node is created only while inserting; on recomposition the existing node is
            // reused.
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            AnchoredGroupPath.set_impl(impl, columnPolicy, setMeasurePolicy)
            val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            AnchoredGroupPath.set_impl(impl, columnLocals, setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is written only on first insertion or when it differs from the
            // remembered one, so an unchanged key causes no update.
            if (impl.inserting || impl.rememberedValue() != columnKey) {
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(columnKey, impl, columnKey, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            AnchoredGroupPath.set_impl(impl, columnModifier, setModifier)
            val textStyle16Medium = TypeKt.textStyle16Medium
            val textColor = CloseableKt.colorResource(impl, R.color.neutral100)
            val fillMaxWidth = SizeKt.FillWholeMaxWidth
            val textModifier = TestTagKt.testTag(fillMaxWidth, "contentText")
            val align = TextAlign(3)
            TextKt.Text_Nvy7gAk(this.message, textModifier, textColor, 0L, 0L, align, 0L, 0, false, 0, 0, textStyle16Medium, impl, 48, 12582912, 130040)
            // The row gets its own padding, which separates the buttons from the message text, and
            // it fills the maximum width like the text.
            val rowModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, padding, 0.0f, 0.0f, 13).then(fillMaxWidth)
            val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Companion.Top, impl, 0)
            val rowKeyHash = impl.compositeKeyHashCode
            // This is the same fold as for the column; for example, a hash of 0x0000000100000002
            // is xored with 0x1 to give 3.
            val rowKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
            val rowLocals = impl.currentCompositionLocalScope()
            val materializedRowModifier = ZIndexModifierKt.materializeModifier(impl, rowModifier)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            AnchoredGroupPath.set_impl(impl, rowPolicy, setMeasurePolicy)
            AnchoredGroupPath.set_impl(impl, rowLocals, setResolvedCompositionLocals)
            if (impl.inserting || impl.rememberedValue() != rowKey) {
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(rowKey, impl, rowKey, setCompositeKeyHash)
            }
            AnchoredGroupPath.set_impl(impl, materializedRowModifier, setModifier)
            val weight = 1.0f
            // weight is the constant 1, so this check never throws, and the next line keeps 1
            // because it is below Float.MAX_VALUE.
            if (!(weight > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // Fill is set and both buttons have weight 1, so they share the row's remaining width
            // equally; when no secondary button is shown, the primary button takes all of it.
            val positiveModifier = TestTagKt.testTag(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), "positiveButton")
            RetryKt.PrimaryButton_lmFMXvc(this.primaryLabel, this.onPrimaryClick, positiveModifier, textStyle16Medium, null, false, null, this.color, null, impl, 3072, 368)
            // The two branches open replace groups with different keys, so when secondaryLabel
            // switches between blank and non-blank the composer replaces the group instead of
            // reusing its slots.
            if (!this.secondaryLabel.isBlank()) {
                impl.startReplaceGroup(-1089288389)
                OffsetKt.Spacer(impl, SizeKt.width_3ABfNKs(companion, padding))
                val borderWidth = 1f
                val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4f)
                val buttonPadding = 12f
                val contentPadding = PaddingValuesImpl(buttonPadding, buttonPadding, buttonPadding, buttonPadding)
                // The secondary button's container color comes from R.color.transparent, and its
                // content color is the dialog color that is also given to the primary button.
                val colors = ButtonDefaults.buttonColors_ro_MJ88(CloseableKt.colorResource(impl, R.color.transparent), this.color, 0L, 0L, impl, 12)
                if (!(weight > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                val negativeModifier = TestTagKt.testTag(LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true), "negativeButton")
                // The label is secondaryLabel wrapped in a remembered composable lambda, which is
                // passed to the outlined button.
                val label = Expect_jvmKt.rememberComposableLambda(1378039040, HomeActivityLabelContent(this.secondaryLabel, 5), impl)
                RetryKt.MyOutlinedButton_Uww_Ezs(this.onSecondaryClick, borderWidth, shape, contentPadding, colors, negativeModifier, false, label, impl, 12586032, 64)
            } else {
                impl.startReplaceGroup(-1092727591)
            }
            // These ends must mirror the starts: first the replace group, then the row node, then
            // the column node; dropping one or changing their order would unbalance the composer's
            // groups.
            impl.end(false)
            impl.end(true)
            impl.end(true)
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
