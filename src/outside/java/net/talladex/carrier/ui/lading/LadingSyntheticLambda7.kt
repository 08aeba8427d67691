/*
 * Stores a measured dimension in an int state: classId 1 takes an IntSize width, and other ids
 * take a Size height truncated to Int, so 120.7 becomes 120.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

class LadingSyntheticLambda7(
    private val state: ParcelableSnapshotMutableIntState,
    private val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (classId) {
            0 -> {
                state.intValue = (p0 as Size).height.toInt()
            }
            1 -> {
                state.intValue = (p0 as IntSize).width
            }
            else -> {
                state.intValue = (p0 as Size).height.toInt()
            }
        }
    }
}
