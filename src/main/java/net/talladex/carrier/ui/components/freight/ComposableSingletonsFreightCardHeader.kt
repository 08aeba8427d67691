/*
 * Holds one shared composable lambda that draws a primary-coloured label followed by a
 * primary-tinted arrow icon in a vertically centred row, with RowScope as receiver so it can be
 * passed wherever row content is expected.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle12Normal

/**
 * A val on an object is initialised once, so every reader gets the same lambda instance.
 */
internal object ComposableSingletonsFreightCardHeaderKt {

    // Content of the abuse report text button: label followed by an arrow icon.
    val lambda_1: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.abuse_report),
                color = colorResource(R.color.primary),
                style = textStyle12Normal
            )
            // The icon has no content description, so accessibility services read only the label;
            // padding precedes size, so the slot is 20 × 16 dp with a 16 dp glyph.
            Icon(
                painter = painterResource(R.drawable.arrow_left),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp).size(16.dp),
                tint = colorResource(R.color.primary)
            )
        }
    }
}
