/*
 * Renders a freight tag whose tap opens its tooltip. The stored values are forwarded to
 * FreightTagContent, and the modifier is extended with a click handler. Because show suspends, the
 * click launches it in the given coroutine scope on the shared TooltipState.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
private class FreightTagLambda1(
    private val modifier: Modifier,
    private val scope: CoroutineScope,
    private val tooltipState: TooltipState,
    private val containerColor: Color,
    private val contentColor: Color,
    private val iconUrl: String,
    private val text: String
) {
    @Composable
    fun invoke() {
        FreightTagContent(
            containerColor,
            contentColor,
            iconUrl,
            modifier.clickable {
                scope.launch {
                    // UserInput priority lets a show started by a tap take over from a running
                    // tooltip mutation of lower priority.
                    tooltipState.show(
                        mutatePriority = MutatePriority.UserInput
                    )
                }
            },
            text
        )
    }

}
