/*
 * Composes the body of the wallet-charge dialog as a function object with two modes, chosen by
 * kind. Kind 0 puts a right-to-left layout direction in scope and, inside that provider, calls
 * this same class again with kind 1 and the same title, message, callback and modifier. Kind 1
 * emits a box layout node that fills the maximum width and holds a rounded card. The card's
 * content is a TermsScreenLambda built from title, message and onAction with kind 4. Both modes
 * take a Composer and change flags as their two arguments and return Unit.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ThreadMap_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.unit.LayoutDirection
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import io.sentry.DateUtils
import net.talladex.carrier.R
import net.talladex.carrier.ui.terms.TermsScreenLambda

/**
 * kind 0 is the direction wrapper and any other value is the card body. The nested instance made
 * in mode 0 always passes 1. modifier is read only in the card mode, where it gets padding before
 * it is applied to the card.
 */
class WalletChargeDialogBody(
    val title: String,
    val message: String,
    val onAction: () -> Unit,
    val modifier: Modifier,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw ClassCastException before anything
     * is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?): Any = when (kind) {
        0 -> {
            val composer = p1 as Composer
            // The group is skipped only when the low two bits of the flags equal 2 and the
            // composer is skipping. For example, flags 6 (binary 110) masked with 3 give 2, so a
            // skipping composer skips; flags 5 give 1, so the group always recomposes.
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // Force right-to-left layout for the dialog content
                val value: ProvidedValue<*> =
                    CompositionLocalsKt.LocalLayoutDirection.`defaultProvidedValue$runtime_release`(LayoutDirection.Rtl)
                // The provider gets a remembered lambda, so the nested mode-1 instance composes
                // with the Rtl value already in scope.
                AnchoredGroupPath.CompositionLocalProvider(
                    value,
                    ThreadMap_jvmKt.rememberComposableLambda(
                        -1423165976,
                        WalletChargeDialogBody(title, message, onAction, modifier, 1),
                        composer
                    ),
                    composer,
                    56
                )
            }
            Unit
        }
        else -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                // One fill-max-width element serves twice: as the box node's modifier and again
                // appended to the card's modifier.
                val element: FillElement = SizeKt.FillWholeMaxWidth
                val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                val composerImpl = composer as ComposerImpl
                val compoundKeyHash = composerImpl.compoundKeyHash
                val localMap: PersistentCompositionLocalMap = composerImpl.currentCompositionLocalScope()
                val boxModifier = Actual_jvmKt.materializeModifier(composer, element)
                val constructor = ComposeUiNode.Companion.Constructor
                // The node group opened here is closed by end(true) after the card is emitted,
                // which makes the card a child of this box node.
                composerImpl.startReusableNode()
                // A new node is created only while the composer is inserting; on recomposition the
                // existing node is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The key hash is written only on first insertion or when the remembered value
                // differs from the current compound key hash, so unchanged recompositions skip the
                // write.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                        compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash
                    )
                }
                AnchoredGroupPath.set_impl(composer, boxModifier, ComposeUiNode.Companion.SetModifier)
                val shape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8f)
                val colors: CardColors = CardKt.cardColors_ro_MJ88(
                    DateUtils.colorResource(composer, R.color.neutral0), 0L, 0L, composer, 0, 14
                )
                // The caller's modifier gets padding of 16 on all sides first, then fill width,
                // then the test tag. The padding therefore sits outside the card's own area.
                val cardModifier = TestTagKt.testTag(
                    OffsetKt.padding_3ABfNKs(modifier, 16f).then(element),
                    "walletChargeDialog"
                )
                // Card gets the padded, tagged modifier, the 8-corner shape, and colors built from
                // R.color.neutral0. Its content is the remembered TermsScreenLambda.
                CardKt.Card(
                    cardModifier, shape, colors, null, null,
                    ThreadMap_jvmKt.rememberComposableLambda(
                        872955104,
                        TermsScreenLambda(title, message, onAction, 4),
                        composer
                    ),
                    composer, 196608, 24
                )
                composerImpl.end(true)
            }
            Unit
        }
    }
}
