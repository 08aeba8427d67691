/*
 * Replays MainFragment.DotIndicators with the stored dot count, index and modifier when Compose
 * invokes this object.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class MainFragmentDotIndicators(
    private val fragment: MainFragment,
    private val totalDots: Int,
    private val currentIndex: Int,
    private val modifier: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        // The flags are passed before the composer and the modifier last, the order DotIndicators
        // takes.
        fragment.DotIndicators(totalDots, currentIndex, updateChangedFlags, composer, modifier)
    }
}
