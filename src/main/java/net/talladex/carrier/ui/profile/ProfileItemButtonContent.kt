/*
 * Draws one profile row inside a caller's Row. From left to right it shows the title, then an
 * optional value and "new" tag pushed to the right edge, then an arrow icon. Every part has a test
 * tag so UI tests can find it.
 */
package net.talladex.carrier.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Normal

// Content of a profile item button: title, optional value and "new" tag, and an arrow icon
@Composable
fun RowScope.ProfileItemButtonContent(
    titleText: String,
    valueText: String,
    valueTextDirection: TextDirection,
    valueColor: Color,
    shouldShowNewTag: Boolean,
) {
    // The inner Row centers the title, the value group and the arrow vertically against each
    // other.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = titleText,
            modifier = Modifier.testTag("titleText"),
            color = colorResource(R.color.neutral80),
            style = textStyle14Normal
        )
        // A weight of 1 with fill true makes this group take all the width the title and arrow
        // leave. Arrangement.End then pushes the value and tag against the arrow.
        Row(
            modifier = Modifier.weight(1.0f, true),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Whitespace-only values count as blank, so a value like "  " shows nothing and leaves
            // no start padding.
            if (valueText.isNotBlank()) {
                Text(
                    text = valueText,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .testTag("valueText"),
                    color = valueColor,
                    style = textStyle14Normal.copy(textDirection = valueTextDirection)
                )
            }
            // When both are shown, the tag sits after the value text.
            if (shouldShowNewTag) {
                NewTag(Modifier.testTag("newTag"))
            }
        }
        // The null contentDescription keeps the arrow out of accessibility announcements, so only
        // the texts are read.
        Icon(
            painter = painterResource(R.drawable.arrow_left),
            contentDescription = null,
            modifier = Modifier.testTag("arrowIcon"),
            tint = colorResource(R.color.neutral100)
        )
    }
}
