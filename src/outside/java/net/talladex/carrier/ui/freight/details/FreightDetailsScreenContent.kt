/*
 * Builds the Compose pieces of a freight details screen from the screen state and the fragment
 * held in the constructor, reading both whenever a function composes. One status row colours a
 * pill by the last trucker report and fills it through a caller slot that receives that colour. A
 * neutral variant of the row always fills its pill with the report title text. The status card
 * body stacks the creation time, the tags and the route layout, and leaves out the first two when
 * they are empty.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.theme.textStyle12Bold
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * Keeps no state of its own, so every function shows whatever the state and fragment hold at
 * composition time.
 */
internal class FreightDetailsScreenContent(
    private val state: FreightDetailsScreenState,
    private val fragment: FreightDetailsFragment
) {

    // The status tag content is drawn with the color picked for the last trucker report
    @Composable
    fun CallResultCardContent(CallResultButtonContent: @Composable (Color) -> Unit) = Row(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_outline_message_edit),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.neutral100)
        )
        Text(
            text = stringResource(R.string.freight_status),
            modifier = Modifier.padding(start = 12.dp),
            color = colorResource(R.color.neutral100),
            style = textStyle14Medium
        )
        // A weighted spacer takes all leftover width, so the status pill sits at the row's end
        // whatever the title's length.
        Spacer(Modifier.weight(1f))
        // Picks one colour and applies it to the pill's fill, border and content. For example,
        // SUCCESSFUL gives semanticSuccess as border and content, and the same colour at 10% alpha
        // as fill. The else branch covers any value not listed, such as null, and makes the whole
        // pill invisible.
        val truckerReportColor = when (state.lastTruckerReport) {
            TruckerReport.SUCCESSFUL -> colorResource(R.color.semanticSuccess)
            TruckerReport.CARRIED -> colorResource(R.color.semanticInformation)
            // These four failure outcomes all use the error colour.
            TruckerReport.LOAD_NOT_AVAILABLE,
            TruckerReport.ADVERTISER_NOT_RESPOND,
            TruckerReport.OTHER_REASONS,
            TruckerReport.NOT_SUCCESSFUL -> colorResource(R.color.semanticError)
            TruckerReport.WAITING -> colorResource(R.color.neutral80)
            // GIVE_UP is a separate branch but maps to the same error colour as the failures
            // above.
            TruckerReport.GIVE_UP -> colorResource(R.color.semanticError)
            else -> Color.Transparent
        }
        // The Int argument to RoundedCornerShape is a percentage, so the pill has fully rounded
        // ends.
        Card(
            modifier = Modifier.testTag("truckerReportStatusTag"),
            shape = RoundedCornerShape(100),
            colors = CardDefaults.cardColors(
                containerColor = truckerReportColor.copy(alpha = 0.1f),
                contentColor = truckerReportColor
            ),
            border = BorderStroke(1.dp, truckerReportColor),
            content = { CallResultButtonContent(truckerReportColor) }
        )
    }

    /**
     * Takes the title from the fragment for the current report. Text padding sets the pill's size,
     * since the card wraps its content.
     */
    @Composable
    fun CallResultButtonContent() = Text(
        text = fragment.getTruckerReportStatusTitle(state.lastTruckerReport),
        modifier = Modifier
            .padding(horizontal = 10.dp, vertical = 6.dp)
            .testTag("valueText"),
        color = colorResource(R.color.neutral0),
        style = textStyle12Bold
    )

    /**
     * The opt-in is required because FlowRow is an experimental layout API.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun FreightStatusCardContent(tagsContent: @Composable FlowRowScope.() -> Unit) = Column(
        Modifier.padding(
            horizontal = 16.dp,
            vertical = 20.dp
        )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A blank time string omits the text entirely, so spacedBy adds no empty 16dp gap for it.
        if (state.applicationCreateTimeString.isNotBlank())
            Text(
                text = state.applicationCreateTimeString,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("creationTimeText"),
                color = colorResource(R.color.neutral80),
                style = textStyle12Normal
            )

        // The caller's tags composable runs in FlowRowScope, so it wraps across lines with 8dp
        // gaps both ways. No tags means no row and no gap.
        if (state.tags.isNotEmpty())
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("tagGroup"),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = tagsContent
            )

        // The fragment supplies the route layout's content for the current state.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("routeInfo"),
            content = fragment.routeInfo(state)
        )
    }

    /**
     * A variant of the status row with no padding of its own, drawn in neutral0 on a transparent
     * pill with a trailing chevron. Its pill always holds the report title rather than a caller
     * slot.
     */
    @Composable
    fun CallResultCardColumn() = Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_outline_message_edit),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.neutral0)
        )
        Text(
            text = stringResource(R.string.freight_status),
            modifier = Modifier.padding(start = 12.dp),
            color = colorResource(R.color.neutral0),
            style = textStyle14Medium
        )
        Spacer(Modifier.weight(1f))
        // Uses the same test tag as the coloured pill, so tests find either variant by one tag.
        Card(
            modifier = Modifier.testTag("truckerReportStatusTag"),
            shape = RoundedCornerShape(100),
            colors = CardDefaults.cardColors(Color.Transparent),
            border = BorderStroke(1.dp, colorResource(R.color.neutral0)),
            content = { CallResultButtonContent() }
        )
        // The chevron has no content description, so accessibility services skip it like the
        // leading icon.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left_medium),
            contentDescription = null,
            tint = colorResource(R.color.neutral0)
        )
    }
}
