/*
 * Renders a freight tag with no tap behaviour, passing the stored colours, icon URL, modifier and
 * text to FreightTagContent unchanged.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class FreightTagLambda4(
    private val containerColor: Color,
    private val contentColor: Color,
    private val iconUrl: String,
    private val modifier: Modifier,
    private val text: String
) {
    @Composable
    fun invoke() {
        // The argument order matches the clickable variant's call: container colour, content
        // colour, icon URL, modifier, text.
        FreightTagContent(
            containerColor,
            contentColor,
            iconUrl,
            modifier,
            text
        )
    }
}
