/*
 * Holds shared composable lambdas for the freight details screen, ranging from a bare icon and a
 * styled snackbar to the contents of two outlined buttons. Each one is a @JvmField on an object,
 * so every use passes the same instance. Both button contents use one row layout: a leading 24 dp
 * icon, a weighted label and a trailing 24 dp chevron. They differ only in their drawable and
 * string resources.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium

object ComposableSingletonsFreightDetailsFragmentKt {
    // Close icon
    @JvmField
    val lambda_1: @Composable () -> Unit = {
        Icon(Icons.Default.Close, contentDescription = null)
    }

    // Error snackbar
    @JvmField
    val lambda_2: @Composable (SnackbarData) -> Unit = { snackbarData ->
        val containerColor = colorResource(R.color.semanticError)
        val contentColor = colorResource(R.color.neutral0)
        val dismissActionContentColor = colorResource(R.color.neutral0)
        val shape = RoundedCornerShape(8.dp)
        Snackbar(
            modifier = Modifier.padding(12.dp),
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            dismissActionContentColor = dismissActionContentColor
        ) {
            // Only the message from the snackbar visuals is shown, and it takes the neutral0
            // content colour that Snackbar provides. The text sits on the semanticError container,
            // inside a 12 dp margin around the rounded shape.
            Text(snackbarData.visuals.message)
        }
    }

    // Content of the "call advertiser" outlined button
    @JvmField
    val lambda_3: @Composable RowScope.() -> Unit = {
        Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_call_outline), null, Modifier.size(24.dp))
            // weight(1f) gives the label all the width left after the two unweighted 24 dp icons.
            // Because the row fills the maximum width, this pushes the chevron to the row's end.
            // For example, in a 300 dp row the label gets 300 − 24 − 24 = 252 dp, and 12 dp of
            // that is its start padding.
            Text(
                stringResource(R.string.call_advertiser),
                Modifier.padding(start = 12.dp).weight(1f),
                style = textStyle14Medium
            )
            // The chevron has no content description, so only the label text is announced for the
            // whole row.
            Icon(painterResource(R.drawable.ic_chevron_left_medium), null, Modifier.size(24.dp))
        }
    }

    // Content of the "abuse report" outlined button
    @JvmField
    val lambda_4: @Composable RowScope.() -> Unit = {
        Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
            Icon(painterResource(R.drawable.ic_danger_outline), null, Modifier.size(24.dp))
            // This repeats the weighted-label layout of the call button content, so the icons and
            // chevrons of both buttons line up at the same positions when they are stacked at
            // equal widths.
            Text(
                stringResource(R.string.abuse_report),
                Modifier.padding(start = 12.dp).weight(1f),
                style = textStyle14Medium
            )
            Icon(painterResource(R.drawable.ic_chevron_left_medium), null, Modifier.size(24.dp))
        }
    }
}
