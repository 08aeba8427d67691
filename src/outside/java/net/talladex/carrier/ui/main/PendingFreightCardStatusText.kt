/*
 * Renders the status title of the last trucker report held in a shared screen state, as padded
 * text for use inside a Column. The title is derived from state.value on each invocation, so
 * replacing the FreightDetailsScreenState in that MutableState invalidates this text and
 * recomputes it.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.freight.details.getTruckerReportStatusTitle
import net.talladex.carrier.ui.theme.textStyle12Medium

class PendingFreightCardStatusText(
    private val state: MutableState<FreightDetailsScreenState>,
    private val color: Color
): @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(columnScope: ColumnScope) {
        Text(
            text = getTruckerReportStatusTitle(state.value.lastTruckerReport),
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 6.dp)
                .testTag("valueText"),
            color = color,
            style = textStyle12Medium
        )
    }
}
