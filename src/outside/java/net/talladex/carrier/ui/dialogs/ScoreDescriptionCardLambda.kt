/*
 * Draws a score explanation card with a medal icon, the score beside its label, one bullet per
 * description string, and a full-width button that calls onClose. The class implements the
 * composable function type, so an instance can be passed to any slot that takes a `@Composable ()
 * -> Unit` and draws the card when that slot invokes it. The test tags on the icon, score text,
 * list and button let UI tests find each part.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.BulletTextItem
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle18Normal

/**
 * The fields are fixed at construction and nothing is remembered, so each recomposition draws
 * exactly these values.
 */
class ScoreDescriptionCardLambda(
    val modifier: Modifier,
    val onClose: () -> Unit,
    val score: Int,
    val descriptions: List<String>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The card builds its own modifier, so the caller's modifier reaches only the inner column
        // and never changes the card's width, height or outer 16 dp padding.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0))
        ) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription leaves the icon out of what screen readers announce,
                // since the score text carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_medal),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .testTag("medalIcon"),
                    tint = colorResource(R.color.secondary)
                )
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,

                    ) {
                    Text(
                        text = stringResource(R.string.score_),
                        color = colorResource(R.color.neutral100),
                        style = textStyle18Normal
                    )
                    // The score is forced left-to-right so that a value such as -5 keeps its minus
                    // sign before the digit even when the rest of the layout runs right-to-left.
                    Text(
                        text = score.toString(),
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .testTag("valueText"),
                        color = colorResource(R.color.neutral100),
                        style = textStyle18Normal.copy(textDirection = TextDirection.Ltr),
                    )
                }

                // Items are spaced 8 dp apart, and an empty descriptions list leaves only this
                // column's 16 dp top padding.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .testTag("descriptionList"),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Strings are shown in list order, and duplicates appear once per occurrence.
                    descriptions.forEach {
                        BulletTextItem(
                            text = it,
                            color = colorResource(R.color.secondary)
                        )
                    }
                }
                // The button only calls onClose, so hiding the card is left to whoever supplied
                // that callback.
                PrimaryButton(
                    text = stringResource(R.string.understanded),
                    onClick = onClose,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("closeButton"),
                )
            }
        }
    }
}
