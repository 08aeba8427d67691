/*
 * Supplies the content of one list or pager item, given an item scope, an index into items, the
 * composer and change flags. Cases 0 and 1 read the String at that index and compare it with the
 * shared MutableState in captured to mark it as selected. They then emit a PLateLetterItem whose
 * click action writes that letter back into the same state. Any other case treats captured as a
 * Coil image loader and lays out an image, a title and a description for the OnboardingContent at
 * the index. Each element is cast unchecked, so items must hold the type its case expects.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.text.style.TextAlign
import coil.RealImageLoader
import coil.compose.AsyncImageKt
import kotlin.io.CloseableKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.OnboardingContent
import net.talladex.carrier.ui.theme.TypeKt

/**
 * Item content for a list-driven layout; [classId] selects which one:
 * 0 and 1 render a plate letter grid item, any other value renders an onboarding pager page.
 */
class PlateLetterBottomSheetLambda10(
    @JvmField val items: List<*>,
    @JvmField val captured: Any,
    @JvmField val classId: Int
) : Function4<Any?, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                val selectedLetter = captured as MutableState<String>
                var changedFlags = changed
                // When both 0x30 bits of changed are clear, the caller has not reported whether
                // index changed, so the composer is asked: the flags get 32 if it changed and 16
                // if not.
                if ((changedFlags and 0x30) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                // Execution can be skipped only when the 0x91 bits equal exactly 144. For example,
                // changed 128 with an unchanged index gives 128 or 16 = 144, so hasChanges is
                // false. Changed 0 gives 16 or 32, which never match 144.
                val hasChanges = (changedFlags and 0x91) != 144
                val forceFlag = changedFlags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    // Throws if index is outside items or the element there is not a String.
                    val letter = items[index] as String
                    val isSelected = letter == selectedLetter.value
                    val letterChanged = composerImpl.changed(letter)
                    // The click lambda lives in the composition slot and is rebuilt only when the
                    // letter differs from the recorded one or nothing is stored yet, so
                    // recompositions with the same letter reuse the same instance.
                    var onClick = composerImpl.rememberedValue()
                    if (letterChanged || onClick === Composer.Empty) {
                        onClick = PlateLetterBottomSheetLambda12(letter, selectedLetter, 0)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<Unit>
                    // For example, letter A gives the tag letter_A.
                    val testTag = "letter_$letter"
                    PlateNumberKt.PLateLetterItem(letter, isSelected, clickAction,
                            TestTagKt.testTag(Modifier, testTag), composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            // Identical to case 0 except for the classId handed to the click lambda.
            1 -> {
                val selectedLetter = captured as MutableState<String>
                var changedFlags = changed
                if ((changedFlags and 0x30) == 0) {
                    changedFlags = changedFlags or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                val hasChanges = (changedFlags and 0x91) != 144
                val forceFlag = changedFlags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, hasChanges)) {
                    val letter = items[index] as String
                    val isSelected = letter == selectedLetter.value
                    val letterChanged = composerImpl.changed(letter)
                    var onClick = composerImpl.rememberedValue()
                    if (letterChanged || onClick === Composer.Empty) {
                        onClick = PlateLetterBottomSheetLambda12(letter, selectedLetter, 1)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<Unit>
                    val testTag = "letter_$letter"
                    PlateNumberKt.PLateLetterItem(letter, isSelected, clickAction,
                            TestTagKt.testTag(Modifier, testTag), composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                // Throws ClassCastException if captured is not a RealImageLoader.
                val imageLoader = captured as RealImageLoader
                val content = items[index] as OnboardingContent
                val horizontal = Alignment.CenterHorizontally
                val vertical = Arrangement.Top
                val fillWidth = SizeKt.FillWholeMaxWidth
                // Each page gets its own tag; for example, index 2 gives page2.
                val modifier = TestTagKt.testTag(fillWidth, "page$index")
                val policy = ColumnKt.columnMeasurePolicy(vertical, horizontal, composer, 54)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHashCode = composerImpl.compositeKeyHashCode
                // Folds the 64-bit key hash into an Int by XORing its upper half onto its lower
                // half and then truncating.
                val keyHash = (compositeKeyHashCode xor (compositeKeyHashCode ushr 32)).toInt()
                val localMap = composerImpl.currentCompositionLocalScope()
                val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
                val constructor = ComposeUiNode.Companion.Constructor
                // A new layout node is created only while the composer is inserting. On
                // recomposition the existing node is reused and only the properties set below are
                // reapplied.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
                AnchoredGroupPath.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                // The hash is remembered in the slot table, so it is pushed to the node only on
                // first insertion or when it differs from the stored value.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    composerImpl.updateRememberedValue(keyHash)
                    composerImpl.apply(keyHash, setKeyHash)
                }
                AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
                // A square image spans the full width (aspect ratio 1) and is loaded from
                // content.image through the captured loader.
                ImageKt.Image(AsyncImageKt.rememberAsyncImagePainter_0YpotYA(content.image, imageLoader, null, null,
                        null, null, composer, 0, 124),
                        TestTagKt.testTag(OffsetKt.`aspectRatio$default`(fillWidth, 1.0f), "image"), null, null, 0.0f,
                        null, composer, 432, 120)
                val title = content.title
                val textStyle18Bold = TypeKt.textStyle18Bold
                val colorResource = CloseableKt.colorResource(composer, R.color.neutral100)
                val companion = Modifier
                // The title sits below the image with 16 dp of top padding and uses the bold 18
                // style with the neutral100 color.
                TextKt.Text_Nvy7gAk(title,
                        TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 16.0f, 0.0f, 0.0f, 13),
                        "titleText"), colorResource, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0, textStyle18Bold,
                        composer, 48, 12582912, 130040)
                val description = content.description
                val textStyle16Normal = TypeKt.textStyle16Normal
                val descriptionColor = CloseableKt.colorResource(composer, R.color.neutral100)
                // The description uses 8 dp of top padding and the normal 16 style in the same
                // color as the title.
                TextKt.Text_Nvy7gAk(description,
                        TestTagKt.testTag(OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 8.0f, 0.0f, 0.0f, 13),
                        "descriptionText"), descriptionColor, 0L, 0L, TextAlign(3), 0L, 0, false, 0, 0,
                        textStyle16Normal, composer, 48, 12582912, 130040)
                // Closes the node group opened by startReusableNode; without this call the group
                // structure would be left unbalanced.
                composerImpl.end(true)
            }
        }
    }
}
