/*
 * Stores the arguments for one StatusBadge call and passes them through unchanged, in the same
 * label, background colour, text colour order the card layout uses.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class PendingFreightStatusBadge(
    private val text: String,
    private val color: Color,
    private val contentColor: Color,
    private val modifier: Modifier
): @Composable () -> Unit  {

    @Composable
    override fun invoke() {
        StatusBadge(
            text,
            color,
            contentColor,
            modifier
        )
    }
}
