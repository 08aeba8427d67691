/*
 * Draws the body of a main screen button card as one row: a leading icon, a two-line text block
 * and a trailing chevron. The text block has weight(1F), so it takes all the width left between
 * the two 24 dp icons. Its upper line is a FlowRow holding the subtitle and, when showScore is
 * true, a score tag, so the tag wraps below the subtitle when both don't fit. The lower line shows
 * the title. Both lines are held to one line and scroll with basicMarquee instead of wrapping.
 * Nothing is remembered between calls: every value comes from the parameters or from resources.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import net.talladex.carrier.util.shimmerEffect
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * loading is read only when showScore is true, and score is read only when showScore is true and
 * loading is false. For example, showScore=true, loading=false and score=42 draws the Card with
 * the medal and 42, while showScore=false ignores both other flags.
 */
@Composable
internal fun ColumnScope.MainScreenButtonCardContent(
    painter: Painter,
    title: String,
    subtitle: String,
    showScore: Boolean,
    loading: Boolean,
    score: Int
) {
    // cardContent
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
    ) {
        // icon
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.neutral80)
        )
        // text
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(1F)
        ) {
            // first title row
            FlowRow(verticalArrangement = Arrangement.Center) {
                // first title row text
                Text(
                    text = subtitle,
                    color = colorResource(R.color.neutral80),
                    style = textStyle16Medium,
                    maxLines = 1,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .basicMarquee()
                )
                // The two flags choose between three outcomes: no tag when showScore is false, a
                // shimmering 96x28 dp pill while loading, and otherwise the score Card.
                if (showScore) {
                    // The comments between if/else and their branches don't change the branches:
                    // the Box is the if branch and the Card is the else branch, but adding a
                    // second statement to either one would need braces. RoundedCornerShape(100)
                    // means 100 percent, which gives the pill fully round ends. The test tags
                    // scoreTagLoading and scoreTag let UI tests tell which branch was drawn.
                    if (loading)
                    // score loading tag
                        Box(
                            modifier = Modifier
                                .size(width = 96.dp, height = 28.dp)
                                .clip(RoundedCornerShape(100))
                                .background(colorResource(R.color.primary))
                                .shimmerEffect(colorResource(R.color.neutral0))
                                .testTag("scoreTagLoading")
                        ) else
                    // score tag
                        Card(colors = CardDefaults.cardColors(colorResource(R.color.primary)), modifier = Modifier.testTag("scoreTag")) {
                            // Icon and texts use neutral0 on the primary card background. The
                            // number gets its own Text with TextDirection.Ltr, so its digits keep
                            // left-to-right order in right-to-left layouts. The formatted score_
                            // string also receives score.toString() as its argument.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
                            ) {
                                // score icon
                                Icon(
                                    painter = painterResource(R.drawable.ic_medal),
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = colorResource(R.color.neutral0)
                                )
                                // score text
                                Text(
                                    text = stringResource(R.string.score_, score.toString()),
                                    color = colorResource(R.color.neutral0),
                                    style = textStyle14Medium,
                                    modifier = Modifier
                                        .padding(start = 4.dp)
                                        .testTag("scoreValueTitle")
                                )
                                // score value text
                                Text(
                                    text = score.toString(),
                                    color = colorResource(R.color.neutral0),
                                    style = textStyle14Medium.copy(textDirection = TextDirection.Ltr),
                                    modifier = Modifier
                                        .padding(start = 4.dp)
                                        .testTag("scoreValueText")
                                )
                            }
                        }
                }
            }
            // second title row
            // text
            Text(
                text = title,
                color = colorResource(R.color.neutral80),
                style = textStyle14Normal,
                maxLines = 1,
                modifier = Modifier.basicMarquee()
            )
        }
        // chevron
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.neutral80)
        )
    }
}
