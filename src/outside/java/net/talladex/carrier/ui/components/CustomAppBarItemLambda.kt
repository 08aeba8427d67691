/*
 * Holds several four-argument composable bodies for lazy list and grid items, plus one factory,
 * and picks one by classId. Cases 0, 2, 3 and the default read the composer from p3 and the
 * changed mask from p4, then either run their body or call skipToGroupEnd to keep the previous
 * output. The chip cases remember their click lambda in the composer's slot table, so every
 * recomposition passes the same instance. Case 1 composes nothing and returns a new
 * PlatformSelectionBehaviorsImpl. Passing arguments of the wrong types throws ClassCastException
 * at the casts.
 */
package net.talladex.carrier.ui.components

import android.content.Context
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.text.intl.LocaleList
import coil.decode.DecodeUtils
import kotlin.coroutines.CoroutineContext
import net.talladex.carrier.data.model.`Update$$ExternalSyntheticLambda0`
import net.talladex.carrier.ui.freight.list.FreightCardKt

/**
 * classId is fixed at construction, so one instance always runs the same branch; any value above 3
 * falls through to the default chip.
 */
class CustomAppBarItemLambda(private val classId: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // classId selects the body to run
        when (classId) {
            0 -> {
                p1 as LazyItemScopeImpl
                val index = p2 as Int
                val composer = p3 as ComposerImpl
                var changed = p4 as Int
                // If bits 0x30 are clear, the caller has not said whether index changed, so the
                // composer is asked and the answer is stored as 32 (changed) or 16 (same).
                // Example: changed=0 and the index is unchanged gives changed=16.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Continuing the example, 16 and 0x91 is 16, which is not 144, so the body runs.
                // The mask equals 144 only when bits 0x10 and 0x80 are set and bit 0 is clear, and
                // only then may the composer skip.
                if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
                    // Only the first chip is marked as selected
                    val selected = index == 0
                    // rememberedValue returns Composer.Empty on the first composition, so the
                    // click lambda is created and stored once, and later passes reuse the stored
                    // instance.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = `Update$$ExternalSyntheticLambda0`(14)
                        composer.updateRememberedValue(onClick)
                    }
                    DecodeUtils.CustomChip(
                        onClick as Function0<*>, RetryKt.`lambda$817070196`, null, selected, null, null,
                        Expect_jvmKt.rememberComposableLambda(391624249, ChipLeadingIconContent(selected), composer),
                        composer, 1572918, 52,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Makes no composer calls and returns the object, so this case acts as a constructor
            // for a four-argument factory instead of as composable content.
            1 -> {
                return PlatformSelectionBehaviorsImpl(
                    p1 as CoroutineContext,
                    p2 as Context,
                    p3 as SelectedTextType,
                    p4 as LocaleList,
                )
            }

            2 -> {
                p1 as LazyGridItemScopeImpl
                p2 as Int
                val composer = p3 as ComposerImpl
                val changed = p4 as Int
                // Grid cells use mask 0x81, which equals 128 only when bit 0x80 is set and the
                // force bit 0 is clear, the only case that allows skipping.
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    // Transparent square cell
                    OffsetKt.Spacer(
                        composer,
                        ImageKt.background_bw27NRU(
                            OffsetKt.`aspectRatio$default`(Modifier, 1.0f),
                            Color.Transparent,
                            ColorKt.RectangleShape,
                        ),
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Same remembered click as case 0, but with a fixed 40 height modifier, never selected
            // and no leading icon.
            3 -> {
                p1 as LazyItemScopeImpl
                p2 as Int
                val composer = p3 as ComposerImpl
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = `Update$$ExternalSyntheticLambda0`(14)
                        composer.updateRememberedValue(onClick)
                    }
                    DecodeUtils.CustomChip(
                        onClick as Function0<*>, FreightCardKt.`lambda$1057821361`,
                        SizeKt.height_3ABfNKs(Modifier, 40f), false, null, null, null,
                        composer, 438, 120,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Plain unselected chip with no modifier, no icon and a different label body; the
                // click is remembered in the same way as in the other chip cases.
                p1 as LazyItemScopeImpl
                p2 as Int
                val composer = p3 as ComposerImpl
                val changed = p4 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = `Update$$ExternalSyntheticLambda0`(14)
                        composer.updateRememberedValue(onClick)
                    }
                    DecodeUtils.CustomChip(
                        onClick as Function0<*>, FreightCardKt.`_lambda$_463693388`, null, false, null,
                        null, null, composer, 54, 124,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
