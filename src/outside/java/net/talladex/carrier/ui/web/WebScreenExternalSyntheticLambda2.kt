/*
 * Provides two Compose entry points that share a pair of nullable strings and a callback. Id 0
 * re-runs WebScreen with the stored values, and any other id builds a full-width box wrapping a
 * rounded card tagged walletChargeDialog. Compose calls invoke with a Composer and changed flags.
 * The card branch runs only when the composer says it must, and otherwise skips its group and
 * keeps the prior output. The strings and callback reach the card content in the order they are
 * stored.
 */
package net.talladex.carrier.ui.web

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
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import kotlin.io.CloseableKt
import net.talladex.carrier.R
import net.talladex.carrier.ui.main.`MainScreenKt$$ExternalSyntheticLambda20`

/**
 * Composable lambdas taking two strings and a callback: the web screen restart (id 0)
 * and the wallet charge dialog card (other ids).
 */
class `WebScreenKt$$ExternalSyntheticLambda2` : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to 1 or 0, so invoke takes either the card branch or the
     * WebScreen branch.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * Passed with the second string and the callback, in that order, both to WebScreen and to the
     * card content.
     */
    @JvmField
    val `f$0`: String?

    @JvmField
    val `f$1`: String?

    @JvmField
    val `f$2`: Function0<*>

    constructor(str: String?, str2: String?, function0: Function0<*>) {
        // The three-argument form selects the wallet charge card.
        this.`$r8$classId` = 1
        this.`f$0` = str
        this.`f$1` = str2
        this.`f$2` = function0
    }

    constructor(str: String?, str2: String?, function0: Function0<*>, classId: Int) {
        // This form selects the WebScreen branch.
        this.`$r8$classId` = 0
        this.`f$0` = str
        this.`f$1` = str2
        this.`f$2` = function0
    }

    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val classId = this.`$r8$classId`
        val composer = composerObject as Composer
        val changedFlags = changedObject as Int
        when (classId) {
            0 -> {
                // WebScreen receives flags derived from the literal 1; this branch does not use
                // the incoming changed flags.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                WebScreen(this.`f$0`, this.`f$1`, this.`f$2`, composer, updateChangedFlags)
                return Unit
            }
            else -> {
                // Same check as in the sibling lambdas: low bits equal to 2 mean unchanged inputs.
                // For example, flags 2 make parametersChanged false and flags 1 make it true.
                val parametersChanged = (changedFlags and 3) != 2
                val lowBit = changedFlags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(lowBit, parametersChanged)) {
                    val fillElement: FillElement = SizeKt.FillWholeMaxWidth
                    val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHashCode: Long = composerImpl.compositeKeyHashCode
                    // Xor-folds the 64-bit hash to an Int. A high half of 5 and a low half of 9
                    // give 12, the key written to the node.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap: PersistentCompositionLocalMap = composerImpl.currentCompositionLocalScope()
                    val modifierMaterializeModifier: Modifier = ZIndexModifierKt.materializeModifier(composerImpl, fillElement)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Box node that fills the width and hosts the dialog card
                    composerImpl.startReusableNode()
                    // A node is created only while inserting; otherwise the one already in the
                    // composition is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // Skipped when an existing node already holds this hash, so only insertions
                    // and changed keys write it.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composerImpl, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composerImpl, modifierMaterializeModifier, ComposeUiNode.Companion.SetModifier)
                    val shape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8)
                    val colors: CardColors = CardKt.cardColors_ro_MJ88(CloseableKt.colorResource(composerImpl, R.color.neutral0), 0L, 0L, composerImpl, 0, 14)
                    // The card is emitted inside the box node and uses padding 16, corner radius 8
                    // and the neutral0 color. Its content is remembered under a fixed key and
                    // built from the two strings and the callback.
                    CardKt.Card(TestTagKt.testTag(OffsetKt.padding_3ABfNKs(Modifier.Companion, 16).then(fillElement), "walletChargeDialog"), shape, colors, null, null, Expect_jvmKt.rememberComposableLambda(2088772341, `MainScreenKt$$ExternalSyntheticLambda20`(this.`f$0`, this.`f$1`, this.`f$2`), composerImpl), composerImpl, 196608, 24)
                    // Ends the box node; it must pair with startReusableNode above.
                    composerImpl.end(true)
                } else {
                    // Leaves the earlier card in place when nothing needs recomposing.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
