/*
 * Function of a Composer and an int that calls LadingScreenContent again with all eleven captured
 * arguments, the given composer and the stored bit masks. The first changed mask gets its lowest
 * bit set before passing through updateChangedFlags, the second passes through updateChangedFlags
 * as is, and defaults goes unchanged, so parameters that took defaults the first time keep them.
 * The incoming int is ignored.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.TruckerReport

internal class LadingScreenContentLambda11(
    private val state: LadingScreenState,
    private val model: SharedLadingViewModel,
    private val onConfirm: Function0<Unit>,
    private val onItemSelected: Function1<TruckerReport, Unit>,
    private val modifier: Modifier,
    private val onCancel: Function0<Unit>,
    private val horizontalPadding: Float,
    private val verticalPadding: Float,
    private val source: LadingFeedbackSource,
    private val showDetails: Boolean,
    private val isReadOnly: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    // Restarts the composition of LadingScreenContent with the captured arguments.
    public override fun invoke(composer: Composer, force: Int) {
        // Argument order must match LadingScreenContent's parameter list exactly, since neighbours
        // share types (two Function0 callbacks, two Float paddings, two Boolean flags) and a swap
        // would still compile.
        LadingScreenContent(
            state,
            model,
            onConfirm,
            onItemSelected,
            modifier,
            onCancel,
            horizontalPadding,
            verticalPadding,
            source,
            showDetails,
            isReadOnly,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults,
        )
    }
}
