/*
 * Builds the same medal, score_ label and value group for use inside a caller's Row. Every part is
 * colored neutral0, and the group adds no outer padding, so the caller sets its spacing.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * Its test tags, titleText and valueText, differ from the tags in the ColumnScope variant. Tests
 * must look for the tags of whichever variant is on screen.
 */
@Composable
internal fun RowScope.MainScreenButtonTitleRowContent(score: Int) {
    // The inner Row keeps the icon and both texts vertically centered as one group, whatever
    // alignment the outer Row uses.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_medal),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.neutral0)
        )
        // title
        Text(
            text = stringResource(R.string.score_),
            color = colorResource(R.color.neutral0),
            style = textStyle14Medium,
            modifier = Modifier.padding(start = 4.dp).testTag("titleText")
        )
        // value
        Text(
            text = score.toString(),
            color = colorResource(R.color.neutral0),
            style = textStyle14Medium.copy(textDirection = TextDirection.Ltr),
            modifier = Modifier
                .padding(start = 4.dp)
                .testTag("valueText")
        )
    }
}
