/*
 * Runs as a DisposableEffect body. Every call attaches a fresh keyboard layout listener to the
 * view's tree observer and returns a result that holds the view and the listener. Mode 0 selects
 * the listener that reports Keyboard values, and any other mode selects the one that reports a
 * Boolean.
 */
package net.talladex.carrier.ui.components

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`

class KeyboardDisposableEffect<T>(
    private val view: View,
    private val state: MutableState<T>,
    private val classId: Int
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        // Every classId other than 0 maps to listener mode 1, so T must match what that mode
        // writes into state.
        val listener = KeyboardLayoutListener(view, state, if (classId == 0) 0 else 1)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        return when (classId) {
            0 -> {
                // The returned DisposableEffectResult receives the same view and listener that
                // were registered, so disposal can refer to that exact pair.
                `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(
                    13,
                    view,
                    listener
                )
            }

            else -> {
                `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(
                    12,
                    view,
                    listener
                )
            }
        }
    }
}
