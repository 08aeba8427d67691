/*
 * Draws a small score label: a 20 dp medal icon, the score_ string and the numeric score in one
 * row with its own padding. It holds no state and depends only on its argument and on resources.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * score is drawn with toString(), so a negative value such as -3 appears as -3. The value Text
 * forces TextDirection.Ltr so the sign and digits don't reorder in right-to-left layouts.
 */
@Composable
fun ColumnScope.MainScreenButtonScoreTitleContent(score: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        // Only the icon sets a tint. The two Texts pass no color, so their color comes from
        // textStyle14Medium or from the surrounding content color.
        Icon(
            painter = painterResource(R.drawable.ic_medal),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.neutral0)
        )
        // title
        Text(
            text = stringResource(R.string.score_),
            style = textStyle14Medium,
            modifier = Modifier.padding(start = 4.dp).testTag("scoreTitleText")
        )
        // value
        Text(
            text = score.toString(),
            style = textStyle14Medium.copy(textDirection = TextDirection.Ltr),
            modifier = Modifier.padding(start = 4.dp).testTag("scoreValueText")
        )
    }
}
