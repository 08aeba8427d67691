/*
 * Draws a fixed string in a given colour as a Column child, padded 12dp horizontally and 4dp
 * vertically. The text is a plain value captured at construction, unlike the state-backed status
 * text, so showing different text needs a new instance.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import net.talladex.carrier.ui.theme.textStyle12Medium

class PendingFreightCardValueText(
    private val text: String,
    private val color: Color
): @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 4.dp)
                .testTag("valueText"),
            color = color,
            style = textStyle12Medium
        )
    }
}
