/*
 * Updates a MutableState on each global layout pass of the view tree. Mode 0 writes
 * Keyboard.Opened or Keyboard.Closed, worked out from how much of the root view the visible frame
 * leaves uncovered, and any other mode writes whether the IME insets are visible. The cast to T is
 * unchecked, so a state whose type does not match the mode fails only later, when its value is
 * read.
 */
package net.talladex.carrier.ui.components

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class KeyboardLayoutListener<T>(
    private val view: View,
    private val state: MutableState<T>,
    private val classId: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    @Suppress("UNCHECKED_CAST")
    override fun onGlobalLayout() {
        when (classId) {
            0 -> {
                var keyboardState: T
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val height = view.rootView.height
                // The keyboard's height is taken as the root height minus the bottom of the
                // visible frame. Example: root 2000 and bottom 1400 give 600, which is above 300
                // (15%), so Opened; a bottom of 1900 gives 100, so Closed.
                val keypadHeight = height - rect.bottom
                // The keyboard counts as open when it covers more than 15% of the root view
                keyboardState = if (keypadHeight > height * 0.15) Keyboard.Opened as T
                else Keyboard.Closed as T
                state.value = keyboardState
            }

            else -> {
                val insets = ViewCompat.getRootWindowInsets(view)
                // When no root insets are available yet, such as before the view is attached, the
                // state is set to true.
                val isVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
                state.value = isVisible as T
            }
        }
    }
}
