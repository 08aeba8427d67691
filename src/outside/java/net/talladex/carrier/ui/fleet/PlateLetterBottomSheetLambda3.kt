/*
 * Re-runs one of two bottom sheet composables with the arguments held from its previous call. The
 * constructor used fixes classId. The one taking modifier first gives 0 and calls
 * PlateLetterBottomSheet. The one taking text first gives 1 and calls ImageSelectionBottomSheet.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import net.talladex.carrier.ui.authentication.ImageSelectionBottomSheetKt

/**
 * Recomposition entry for a bottom sheet; [classId] 0 is the plate letter sheet,
 * any other value the image selection sheet.
 */
class PlateLetterBottomSheetLambda3 : Function2<Composer, Int, Unit> {
    @JvmField val classId: Int
    @JvmField val modifier: Modifier
    @JvmField val text: String
    @JvmField val onSelect: Function1<String, Unit>
    @JvmField val onDismiss: Function0<Unit>

    /**
     * The changed parameter is not stored; invoke relies only on fixed flags.
     */
    constructor(modifier: Modifier, text: String, onSelect: Function1<String, Unit>,
            onDismiss: Function0<Unit>, changed: Int) {
        classId = 0
        this.modifier = modifier
        this.text = text
        this.onSelect = onSelect
        this.onDismiss = onDismiss
    }

    /**
     * Both branches ignore the incoming changed value and pass constant flags through
     * updateChangedFlags. They keep the same argument order, flags, composer, modifier, text,
     * onDismiss, onSelect, so onSelect and onDismiss must not be swapped when building this
     * object.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                PlateNumberKt.PlateLetterBottomSheet(AnchoredGroupPath.updateChangedFlags(3079), composer, modifier, text,
                        onDismiss, onSelect)
            }
            else -> {
                ImageSelectionBottomSheetKt.ImageSelectionBottomSheet(AnchoredGroupPath.updateChangedFlags(391),
                        composer, modifier, text, onDismiss, onSelect)
            }
        }
    }

    constructor(text: String, onSelect: Function1<String, Unit>, onDismiss: Function0<Unit>,
            modifier: Modifier, changed: Int) {
        classId = 1
        this.text = text
        this.onSelect = onSelect
        this.onDismiss = onDismiss
        this.modifier = modifier
    }
}
