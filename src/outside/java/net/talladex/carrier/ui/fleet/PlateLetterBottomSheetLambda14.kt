/*
 * Re-runs PLateLetterItem with the text, selection state, click action and modifier held from its
 * previous call when the composer recomposes that item alone. The changed argument is ignored: the
 * stored dirty flags are reused instead.
 */
package net.talladex.carrier.ui.fleet

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/** Recomposition entry for a plate letter item. */
class PlateLetterBottomSheetLambda14 : Function2<Composer, Int, Unit> {
    @JvmField val text: String
    @JvmField val isSelected: Boolean
    @JvmField val onClick: Function0<Unit>
    @JvmField val modifier: Modifier
    @JvmField val dirty: Int

    constructor(dirty: Int, modifier: Modifier, text: String, onClick: Function0<Unit>, isSelected: Boolean) {
        this.text = text
        this.isSelected = isSelected
        this.onClick = onClick
        this.modifier = modifier
        this.dirty = dirty
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 1 matches the bit that the item content lambda reads as its force flag.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(dirty or 1)
        PlateNumberKt.PLateLetterItem(text, isSelected, onClick, modifier, composer, updateChangedFlags)
    }
}
