/*
 * Wraps a dismiss call on one captured snackbar as a no-argument callback; both branches run the
 * same dismiss, so classId has no effect on behaviour.
 */
package net.talladex.carrier.ui.home

import androidx.compose.material3.SnackbarHostState

public class `HomeActivity$$ExternalSyntheticLambda22`(
    @JvmField public val snackbarData: SnackbarHostState.SnackbarDataImpl,
    @JvmField public val classId: Int
) : Function0<Any?> {
    public override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                snackbarData.dismiss()
                Unit
            }
            else -> {
                snackbarData.dismiss()
                Unit
            }
        }
    }
}
