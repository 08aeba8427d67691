/*
 * Renders one of several small Compose pieces from a stored string and callback, chosen by an
 * integer id fixed at construction. Compose calls invoke with the current Composer and a
 * changed-flags Int. Every branch first asks the composer whether its body must run, and otherwise
 * skips to the end of its group so the earlier output is kept. Id 0 draws a titled app bar and ids
 * 1 and 2 draw the same drag handle. Id 3 builds a full-width box holding the destructive-error
 * card, and any other id draws a weighted primary button.
 */
package net.talladex.carrier.ui.web

import android.content.Context
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.internal.InlineClassHelperKt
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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.TextStyle
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import kotlin.io.CloseableKt
import net.talladex.carrier.R
import net.talladex.carrier.ui.bottomsheets.GeneralDragHandleKt
import net.talladex.carrier.ui.components.RetryKt
import net.talladex.carrier.ui.main.`MainScreenKt$$ExternalSyntheticLambda20`
import net.talladex.carrier.ui.theme.TypeKt
import okhttp3.`Handshake$$ExternalSyntheticLambda0`

/**
 * Composable content lambdas taking a string and a callback; `$r8$classId` selects the content.
 */
class `WebScreenKt$$ExternalSyntheticLambda0` : Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and read on every invoke. The two-argument constructor sets it to 3;
     * otherwise it takes the value the caller passes. Any value outside 0 to 3, negative ones
     * included, reaches the primary-button branch.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * Callback handed on to the drawn content; unlike the string, it is declared non-null.
     */
    @JvmField
    val `f$1`: Function0<*>

    /**
     * Nullable text. The app-bar branch replaces null with an empty title, while the other
     * branches pass it on as it is.
     */
    @JvmField
    val `f$0`: String?

    constructor(s: String?, function: Function0<*>) {
        // The two-argument form always selects the destructive-error card branch.
        this.`$r8$classId` = 3
        this.`f$1` = function
        this.`f$0` = s
    }

    constructor(s: String?, function: Function0<*>, classId: Int) {
        this.`$r8$classId` = classId
        this.`f$0` = s
        this.`f$1` = function
    }

    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        when (this.`$r8$classId`) {
            0 -> {
                val composer = composerObject as Composer
                val flags = changedObject as Int
                // Only the low two bits matter here, and the value 2 in them marks unchanged
                // inputs. So flags 2 gives false, while flags 0, 1 or 3 give true. shouldExecute
                // combines this with bit 0 to decide whether to run the body or skip it.
                val parametersChanged = (flags and 3) != 2
                val lowBit = flags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(lowBit, parametersChanged)) {
                    val str = this.`f$0`
                    val title = str ?: ""
                    val function = this.`f$1`
                    // The wrapper around the callback is cached in the composition slot. It is
                    // rebuilt only when the callback instance changes or the slot is still empty,
                    // so recompositions with the same callback hand AppBarWithTitle the same
                    // wrapper.
                    val changed = composerImpl.changed(function)
                    var rememberedCallback = composerImpl.rememberedValue()
                    if (changed || rememberedCallback === Composer.Companion.Empty) {
                        rememberedCallback = `Handshake$$ExternalSyntheticLambda0`(13, function)
                        composerImpl.updateRememberedValue(rememberedCallback)
                    }
                    RetryKt.AppBarWithTitle(title, false, null, rememberedCallback as Function0<*>, composerImpl, 0, 6)
                } else {
                    // Skipping keeps the previously emitted UI for this group untouched.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer2 = composerObject as Composer
                val flags2 = changedObject as Int
                val parametersChanged2 = (flags2 and 3) != 2
                val lowBit2 = flags2 and 1
                val composerImpl2 = composer2 as ComposerImpl
                if (composerImpl2.shouldExecute(lowBit2, parametersChanged2)) {
                    // Branches 1 and 2 emit the same drag handle, tagged for UI tests, and pass
                    // the string and callback through.
                    GeneralDragHandleKt.GeneralDragHandle(384, composerImpl2, TestTagKt.testTag(Modifier.Companion, "dragHandle"), this.`f$0`, this.`f$1`)
                } else {
                    composerImpl2.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer3 = composerObject as Composer
                val flags3 = changedObject as Int
                val parametersChanged3 = (flags3 and 3) != 2
                val lowBit3 = flags3 and 1
                val composerImpl3 = composer3 as ComposerImpl
                if (composerImpl3.shouldExecute(lowBit3, parametersChanged3)) {
                    GeneralDragHandleKt.GeneralDragHandle(384, composerImpl3, TestTagKt.testTag(Modifier.Companion, "dragHandle"), this.`f$0`, this.`f$1`)
                } else {
                    composerImpl3.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer4 = composerObject as Composer
                val flags4 = changedObject as Int
                val parametersChanged4 = (flags4 and 3) != 2
                val lowBit4 = flags4 and 1
                val composerImpl4 = composer4 as ComposerImpl
                if (composerImpl4.shouldExecute(lowBit4, parametersChanged4)) {
                    // The Android context is read from the composition locals here and handed to
                    // the card content lambda together with the string and callback.
                    val context: Context = composerImpl4.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
                    val fillElement: FillElement = SizeKt.FillWholeMaxWidth
                    val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val compositeKeyHashCode: Long = composerImpl4.compositeKeyHashCode
                    // Folds the 64-bit key hash into 32 bits by xoring its halves. For example,
                    // 0x0000000100000002 becomes 0x0000000100000003, whose low 32 bits give 3.
                    val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                    val localMap: PersistentCompositionLocalMap = composerImpl4.currentCompositionLocalScope()
                    val modifierMaterializeModifier: Modifier = ZIndexModifierKt.materializeModifier(composerImpl4, fillElement)
                    val constructor = ComposeUiNode.Companion.Constructor
                    // Box node that fills the width and hosts the dialog card
                    composerImpl4.startReusableNode()
                    // A new layout node is created on first composition; on recomposition the
                    // existing node is reused.
                    if (composerImpl4.inserting) {
                        composerImpl4.createNode(constructor)
                    } else {
                        composerImpl4.useNode()
                    }
                    AnchoredGroupPath.set_impl(composerImpl4, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composerImpl4, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    // The key hash is written on insertion, or when it differs from the value
                    // remembered in the slot, so an unchanged hash causes no update.
                    if (composerImpl4.inserting || composerImpl4.rememberedValue() != keyHash) {
                        `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(keyHash, composerImpl4, keyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composerImpl4, modifierMaterializeModifier, ComposeUiNode.Companion.SetModifier)
                    val shape: RoundedCornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8)
                    val colors: CardColors = CardKt.cardColors_ro_MJ88(CloseableKt.colorResource(composerImpl4, R.color.neutral0), 0L, 0L, composerImpl4, 0, 14)
                    // The card is emitted between node start and end, so it becomes the box's
                    // child. It has 16 of padding, 8-corner rounding, the neutral0 container color
                    // and a test tag. Its content lambda is remembered under a fixed key.
                    CardKt.Card(TestTagKt.testTag(OffsetKt.padding_3ABfNKs(Modifier.Companion, 16).then(fillElement), "destructiveErrorDialog"), shape, colors, null, null, Expect_jvmKt.rememberComposableLambda(235745665, `MainScreenKt$$ExternalSyntheticLambda20`(this.`f$1`, context, this.`f$0`, 5), composerImpl4), composerImpl4, 196614, 24)
                    // Closes the box node opened by startReusableNode; leaving it out would leave
                    // the node group unbalanced.
                    composerImpl4.end(true)
                } else {
                    composerImpl4.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer5 = composerObject as Composer
                val flags5 = changedObject as Int
                val parametersChanged5 = (flags5 and 3) != 2
                val lowBit5 = flags5 and 1
                val composerImpl5 = composer5 as ComposerImpl
                if (composerImpl5.shouldExecute(lowBit5, parametersChanged5)) {
                    val textStyle14Medium: TextStyle = TypeKt.textStyle14Medium
                    val contentPadding: PaddingValuesImpl = OffsetKt.`PaddingValues_YgX7TsA$default`(1, 10)
                    // Layout weights must be positive. The constant 1 passes, so this never
                    // throws.
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill gives the button a weighted share of a row's leftover
                    // space. The modifier also keeps default minimum sizing and carries the
                    // primaryButton test tag.
                    val modifier: Modifier = TestTagKt.testTag(SizeKt.`defaultMinSize_VpY3zN4$default`(LayoutWeightElement(1.0f, true), 0.0f, 1, 1), "primaryButton")
                    // The string is the button's first argument and the callback its second.
                    RetryKt.PrimaryButton_lmFMXvc(this.`f$0`, this.`f$1`, modifier, textStyle14Medium, contentPadding, false, null, 0L, null, composerImpl5, 27648, 480)
                } else {
                    composerImpl5.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
