package net.talladex.carrier.ui.fleet

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

/** Click action of a plate letter item: marks [letter] as the selected letter. */
class PlateLetterBottomSheetLambda12(
    @JvmField val letter: String,
    @JvmField val selectedLetter: MutableState<String>,
    @JvmField val classId: Int
) : Function0<Unit> {

    /**
     * The letter replaces the state value rather than toggling it, so tapping the selected letter
     * keeps it selected.
     */
    override fun invoke() {
        when (classId) {
            0 -> {
                val value = letter
                // Writing the state causes items that read it to recompose and recompute
                // isSelected.
                selectedLetter.value = value
            }
            else -> {
                val value = letter
                selectedLetter.value = value
            }
        }
    }
}
