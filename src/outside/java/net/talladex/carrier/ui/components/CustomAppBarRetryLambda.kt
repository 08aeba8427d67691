/*
 * Re-runs one of two composables with the arguments captured when the instance was built: mode 0
 * calls DefaultAppBarLeadingIconButton and any other mode calls SearchCitiesSkeleton. The composer
 * comes from p1, and p2 is cast but not used, because the flags come from the stored changed and
 * defaults.
 */
package net.talladex.carrier.ui.components

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.UnsignedKt

class CustomAppBarRetryLambda(
    private val value: Int,
    private val changed: Int,
    private val defaults: Int,
    private val classId: Int,
    private val argument: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val onClick = argument as Function0<*>
                val composer = p1 as Composer
                p2 as Int
                // ORing 1 into the stored mask sets bit 0, the bit the shouldExecute calls in
                // these files read as changed and 1, so the re-run is not skipped.
                val updatedChanged = AnchoredGroupPath.updateChangedFlags(changed or 1)
                RetryKt.DefaultAppBarLeadingIconButton(value, onClick, composer, updatedChanged, defaults)
            }

            else -> {
                val modifier = argument as Modifier
                val composer = p1 as Composer
                p2 as Int
                val updatedChanged = AnchoredGroupPath.updateChangedFlags(changed or 1)
                UnsignedKt.SearchCitiesSkeleton(value, updatedChanged, defaults, composer, modifier)
            }
        }
        return Unit
    }
}
