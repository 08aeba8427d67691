/*
 * Composable block that calls one of two composables with the captured onClick and modifier:
 * classId 0 calls DateUtils.GotoLadingWidget and any other id calls _Bitmaps.AuthenticationHeader.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.util._Bitmaps
import io.sentry.DateUtils

class LadingSyntheticLambda0(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val flags: Int,
    private val classId: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (classId) {
            0 -> {
                // Bit 0 is set on the captured flags before conversion, and in the skip checks
                // seen in HeaderCardContent a set bit 0 prevents skipping; the Int passed to
                // invoke is ignored.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(flags or 1)
                DateUtils.GotoLadingWidget(onClick, modifier, composer, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(flags or 1)
                _Bitmaps.AuthenticationHeader(onClick, modifier, composer, updateChangedFlags)
            }
        }
    }
}
