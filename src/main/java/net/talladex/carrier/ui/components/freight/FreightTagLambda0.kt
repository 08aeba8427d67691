/*
 * Builds the rich tooltip balloon for a freight tag: a card holding a message and its score. The
 * tooltip-scope invoke sets the balloon's caret, shape, colours and shadow, and puts an outlined
 * card in the text slot. The column-scope invoke fills that card's content, laying out the message
 * and the score side by side in a row. Both overloads read only the two constructor values, so
 * what an instance shows never changes.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle12Medium

@OptIn(ExperimentalMaterial3Api::class)
private class FreightTagLambda0(private val messageText: String, private val score: Int) {
    @Composable
    fun invoke(tooltipScope: TooltipScope) {
        // RichTooltip is an extension on TooltipScope, so it must be called on the scope the
        // tooltip host passes in; the test tag lets UI tests find the balloon.
        tooltipScope.RichTooltip(
            modifier = Modifier
                .testTag("tooltipBalloon"),
            caretShape = TooltipDefaults.caretShape(DpSize(16.dp, 8.dp)),
            shape = RoundedCornerShape(8.dp),
            colors = TooltipDefaults.richTooltipColors(
                containerColor = colorResource(id = R.color.neutral0)
            ),
            shadowElevation = 8.dp,
            text = {
                OutlinedCard {
                    // Inside the OutlinedCard content lambda, this is a ColumnScope, so the call
                    // resolves to the overload below rather than recursing into this one.
                    invoke(columnScope = this)
                }
            }
        )
    }

    // Content of the message card: the message next to a pill showing the score.
    @Composable
    fun invoke(columnScope: ColumnScope) {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the message all the width left after the score pill, so a long
            // message wraps instead of pushing the pill out of the row.
            Text(
                text = messageText,
                modifier = Modifier
                    .weight(1f)
                    .testTag("messageText"),
                color = colorResource(id = R.color.neutral100),
                style = textStyle12Medium
            )
            // RoundedCornerShape(100) is a percentage, which rounds the ends into a pill; the
            // start padding keeps 8 dp between the pill and the message.
            Card(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .testTag("scoreCard"),
                shape = RoundedCornerShape(100),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(id = R.color.primary),
                    contentColor = colorResource(id = R.color.neutral0)
                )
            ) {
                // The score is shown in its plain decimal form, so 7 becomes "7", with no
                // formatting or range limit.
                Text(text = score.toString())
            }
        }
    }

}
