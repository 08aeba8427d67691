/*
 * Draws the header strip of a checkout bottom sheet, with classId choosing what to draw. Ids 0 and
 * 1 only wrap a new instance of this same class, with id 3 or 2, in Objects.AppContentWrapper. Id
 * 2 draws the plate-letter header, and every other id draws the payment title header. Both header
 * branches build a full-width column that holds a padded box, with centred text and a close icon
 * at its end, and then a one-unit divider below the box. scope, sheetState and onClose are never
 * read directly; they are only passed on to child instances and to the remembered close handler.
 */
package net.talladex.carrier.ui.wallet

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`ModalBottomSheetKt$$ExternalSyntheticLambda10`
import androidx.compose.material3.SheetState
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
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`
import coil.size.Dimension
import io.sentry.util.Objects
import kotlin.ExceptionsKt
import kotlin.io.CloseableKt
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * Each instance is a two-argument composable body. invoke casts p1 to ComposerImpl and p2 to Int
 * without checking, so any other argument types fail with ClassCastException. classId is fixed at
 * construction and picks the same branch on every call.
 */
class CheckoutBottomSheetLambda1(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onClose: () -> Unit,
    private val classId: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * invoke always returns Unit, whichever branch runs and whether or not it skips.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (classId) {
            0 -> {
                val composer = p1 as ComposerImpl
                val intValue = p2 as Int
                // The low bit of the mask goes in first, and then whether the mask's low two bits
                // differ from 2. A mask of 2, for example, gives (0, false). When shouldExecute
                // returns false, skipToGroupEnd keeps the output from the previous pass and
                // nothing below runs.
                if (!composer.shouldExecute(
                        intValue and 1,
                        intValue and 3 != 2
                    )
                ) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Wraps the checkout header (classId 3) in the app content wrapper
                Objects.AppContentWrapper(
                    Expect_jvmKt.rememberComposableLambda(
                        542802637,
                        CheckoutBottomSheetLambda1(scope, sheetState, onClose, 3),
                        composer
                    ),
                    composer,
                    6
                )
                // This branch opens no layout node of its own; it only hands the remembered inner
                // lambda to the wrapper.
                return Unit
            }

            1 -> {
                val composer = p1 as ComposerImpl
                val intValue = p2 as Int
                if (!composer.shouldExecute(
                        intValue and 1,
                        intValue and 3 != 2
                    )
                ) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Wraps the plate letter header (classId 2) in the app content wrapper
                Objects.AppContentWrapper(
                    Expect_jvmKt.rememberComposableLambda(
                        757729929,
                        CheckoutBottomSheetLambda1(scope, sheetState, onClose, 2),
                        composer
                    ),
                    composer,
                    6
                )
                return Unit
            }

            2 -> {
                val composer = p1 as ComposerImpl
                val intValue = p2 as Int
                if (!composer.shouldExecute(
                        intValue and 1,
                        intValue and 3 != 2
                    )
                ) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // modifier is the full-width modifier. It is reused for the outer column, as the
                // base of the padded box and as the base of the divider, so all three span the
                // available width.
                val modifier = SizeKt.FillWholeMaxWidth
                val top = Arrangement.Top
                // The column stacks its children from the top and aligns them to the start. The
                // policy is computed before the node is opened because it is written into the node
                // right after opening.
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                    top,
                    Alignment.Start,
                    composer,
                    0
                )
                // Worked example: a hash of 0x100000002 shifted right by 32 gives 1. The xor is
                // then 0x100000003, and toInt keeps only the low 32 bits, which is 3.
                val compositeKeyHashCode = composer.compositeKeyHashCode
                // Fold the 64-bit composite key hash into an Int
                val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                val materializeModifier: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                val constructor = ComposeUiNode.Constructor
                // On the first composition (inserting), a new layout node is created with
                // ComposeUiNode.Constructor; otherwise the existing node is reused. Each
                // startReusableNode in this branch is matched by a later composer.end(true), and
                // the writes in between must keep this order.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The measure policy, resolved composition locals, key hash and materialized
                // modifier are written into the open node in this order.
                AnchoredGroupPath.set_impl(
                    composer,
                    columnMeasurePolicy,
                    ComposeUiNode.SetMeasurePolicy
                )
                AnchoredGroupPath.set_impl(
                    composer,
                    currentCompositionLocalScope,
                    ComposeUiNode.SetResolvedCompositionLocals
                )
                // The key hash is written only when the node is new or when the remembered value
                // differs from keyHash, so an unchanged hash causes no write on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                        keyHash,
                        composer,
                        keyHash,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                }
                AnchoredGroupPath.set_impl(
                    composer,
                    materializeModifier,
                    ComposeUiNode.SetModifier
                )
                // The inner box adds 16 of padding on all sides to full width. Its policy comes
                // from maybeCachedBoxMeasurePolicy with TopStart, and its children place
                // themselves with BoxScopeInstance.align.
                val padding = OffsetKt.padding_3ABfNKs(modifier, 16f)
                val topStart = Alignment.TopStart
                val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                val compositeKeyHashCode2 = composer.compositeKeyHashCode
                val keyHash2 = (compositeKeyHashCode2 xor (compositeKeyHashCode2 ushr 32)).toInt()
                val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
                val materializeModifier3: Modifier = ZIndexModifierKt.materializeModifier(composer, padding)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(
                    composer,
                    boxMeasurePolicy,
                    ComposeUiNode.SetMeasurePolicy
                )
                AnchoredGroupPath.set_impl(
                    composer,
                    currentCompositionLocalScope3,
                    ComposeUiNode.SetResolvedCompositionLocals
                )
                if (composer.inserting || composer.rememberedValue() != keyHash2) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                        keyHash2,
                        composer,
                        keyHash2,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                }
                AnchoredGroupPath.set_impl(
                    composer,
                    materializeModifier3,
                    ComposeUiNode.SetModifier
                )
                // The plate-letter title is centred in the box, drawn in neutral80 with
                // textStyle16Medium. Unlike the payment title in the other header branch, it
                // carries no test tag.
                val plateLetter = Dimension.stringResource(composer, R.string.plate_letter)
                val textStyle = textStyle16Medium
                val colorResource = CloseableKt.colorResource(composer, R.color.neutral80)
                val align = BoxScopeInstance.align(
                    Modifier,
                    Alignment.Center
                )
                TextKt.Text_Nvy7gAk(
                    plateLetter,
                    align,
                    colorResource,
                    0L, 0L, null, 0L, 0, false, 0, 0,
                    textStyle,
                    composer, 0, 12582912, 131064
                )
                // The close icon painter and its neutral80 tint are resolved from resources
                // through the composer on every pass.
                val paint = ExceptionsKt.painterResource(R.drawable.ic_close, 6, composer)
                val colorResource2 = CloseableKt.colorResource(composer, R.color.neutral80)
                val closeModifier = SizeKt.size_3ABfNKs(Modifier, 24f)
                // The non-short-circuit or makes all three change checks run on every pass, so the
                // composer's slot reads stay in the same order. The close handler is rebuilt only
                // when one of the checks reports a change, or when nothing is remembered yet
                // (Composer.Empty on first composition).
                val changed = composer.changedInstance(scope) or
                    composer.changed(sheetState) or
                    composer.changed(onClose)
                var onCloseClick = composer.rememberedValue()
                if (changed || onCloseClick == Composer.Empty) {
                    // The handler captures scope, sheetState and onClose together with the number
                    // 2; the other header branch builds the same handler type with 3.
                    onCloseClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(
                        scope,
                        sheetState,
                        onClose,
                        2
                    )
                    composer.updateRememberedValue(onCloseClick)
                }
                // The 24-size icon modifier is made clickable with the remembered handler, then
                // aligned to the box's centre-end, then tagged closeButton for tests.
                val sizeModifier = TestTagKt.testTag(
                    BoxScopeInstance.align(
                        ImageKt.`clickable_oSLSa3U$default`(
                            15,
                            closeModifier,
                            null,
                            onCloseClick as Function0<*>,
                            false
                        ), Alignment.CenterEnd
                    ), "closeButton"
                )
                IconKt.Icon_ww6aTOc_2(
                    paint,
                    null,
                    sizeModifier,
                    colorResource2,
                    composer, 48, 0
                )
                // This closes the padded box, so the divider created next is a sibling of the box
                // inside the column and sits below it.
                composer.end(true)
                val colorResource1 = CloseableKt.colorResource(composer, R.color.neutral20)
                // The divider is one unit high, full width and neutral20, and it runs under the
                // header row.
                CardKt.HorizontalDivider_9IZ8Weo(
                    SizeKt.height_3ABfNKs(modifier, 1f),
                    0.0f,
                    colorResource1,
                    composer, 6, 2
                )
                // This closes the outer column opened by the first startReusableNode in this
                // branch.
                composer.end(true)
                return Unit
            }

            else -> {
                // This branch runs for every classId other than 0, 1 and 2, including the 3 that
                // case 0 passes in. It builds the same column, box, text, icon and divider tree as
                // case 2. Only the title resource, the titleText tag and the handler number 3
                // differ.
                val composer = p1 as ComposerImpl
                val intValue = p2 as Int
                if (!composer.shouldExecute(
                        intValue and 1,
                        intValue and 3 != 2
                    )
                ) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val modifier = SizeKt.FillWholeMaxWidth
                val top = Arrangement.Top
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                    top,
                    Alignment.Start,
                    composer,
                    0
                )
                // The key hash is folded the same way as in case 2, so 0x100000002 again becomes
                // 3.
                val compositeKeyHashCode = composer.compositeKeyHashCode
                // Fold the 64-bit composite key hash into an Int
                val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                val currentCompositionLocalScope = composer.currentCompositionLocalScope()
                val materializeModifier: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                val constructor = ComposeUiNode.Constructor
                // The column node is created on first composition and reused afterwards. It stays
                // open until the last end(true) in this branch.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(
                    composer,
                    columnMeasurePolicy,
                    ComposeUiNode.SetMeasurePolicy
                )
                AnchoredGroupPath.set_impl(
                    composer,
                    currentCompositionLocalScope,
                    ComposeUiNode.SetResolvedCompositionLocals
                )
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                        keyHash,
                        composer,
                        keyHash,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                }
                AnchoredGroupPath.set_impl(
                    composer,
                    materializeModifier,
                    ComposeUiNode.SetModifier
                )
                val padding = OffsetKt.padding_3ABfNKs(modifier, 16f)
                val topStart = Alignment.TopStart
                val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                val compositeKeyHashCode2 = composer.compositeKeyHashCode
                val keyHash2 = (compositeKeyHashCode2 xor (compositeKeyHashCode2 ushr 32)).toInt()
                val currentCompositionLocalScope3 = composer.currentCompositionLocalScope()
                val materializeModifier3: Modifier = ZIndexModifierKt.materializeModifier(composer, padding)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                AnchoredGroupPath.set_impl(
                    composer,
                    boxMeasurePolicy,
                    ComposeUiNode.SetMeasurePolicy
                )
                AnchoredGroupPath.set_impl(
                    composer,
                    currentCompositionLocalScope3,
                    ComposeUiNode.SetResolvedCompositionLocals
                )
                if (composer.inserting || composer.rememberedValue() != keyHash2) {
                    `CoroutineAdapterKt$$ExternalSyntheticLambda0`.m(
                        keyHash2,
                        composer,
                        keyHash2,
                        ComposeUiNode.SetCompositeKeyHash
                    )
                }
                AnchoredGroupPath.set_impl(
                    composer,
                    materializeModifier3,
                    ComposeUiNode.SetModifier
                )
                // The payment title is centred in the box and tagged titleText so that tests can
                // find it.
                val checkoutTitle = Dimension.stringResource(composer, R.string.final_confirmation_and_payment)
                val textStyle = textStyle16Medium
                val colorResource = CloseableKt.colorResource(composer, R.color.neutral80)
                val align = TestTagKt.testTag(
                    BoxScopeInstance.align(
                        Modifier,
                        Alignment.Center
                    ), "titleText"
                )
                TextKt.Text_Nvy7gAk(
                    checkoutTitle,
                    align,
                    colorResource,
                    0L, 0L, null, 0L, 0, false, 0, 0,
                    textStyle,
                    composer, 0, 12582912, 131064
                )
                val paint = ExceptionsKt.painterResource(R.drawable.ic_close, 6, composer)
                val colorResource2 = CloseableKt.colorResource(composer, R.color.neutral80)
                val closeModifier = SizeKt.size_3ABfNKs(Modifier, 24f)
                // As in case 2, all three checks always run, and a new handler is built only on a
                // reported change or on first composition.
                val changed = composer.changedInstance(scope) or
                    composer.changed(sheetState) or
                    composer.changed(onClose)
                var onCloseClick = composer.rememberedValue()
                if (changed || onCloseClick == Composer.Empty) {
                    // The handler is built with the number 3, where case 2 uses 2.
                    onCloseClick = `ModalBottomSheetKt$$ExternalSyntheticLambda10`(
                        scope,
                        sheetState,
                        onClose,
                        3
                    )
                    composer.updateRememberedValue(onCloseClick)
                }
                val sizeModifier = TestTagKt.testTag(
                    BoxScopeInstance.align(
                        ImageKt.`clickable_oSLSa3U$default`(
                            15,
                            closeModifier,
                            null,
                            onCloseClick as Function0<*>,
                            false
                        ), Alignment.CenterEnd
                    ), "closeButton"
                )
                IconKt.Icon_ww6aTOc_2(
                    paint,
                    null,
                    sizeModifier,
                    colorResource2,
                    composer, 48, 0
                )
                // This closes the box, so the divider below becomes a column child placed under
                // it.
                composer.end(true)
                val colorResource1 = CloseableKt.colorResource(composer, R.color.neutral20)
                CardKt.HorizontalDivider_9IZ8Weo(
                    SizeKt.height_3ABfNKs(modifier, 1f),
                    0.0f,
                    colorResource1,
                    composer, 6, 2
                )
                // This closes the outer column; after it, no node opened in this branch is left
                // open.
                composer.end(true)
                return Unit
            }
        }
    }

}
