/*
 * Supplies two shared composable lambdas: a small neutral-tinted info-circle icon with no
 * receiver, and a padded text badge that reads the beta string resource and takes ColumnScope as
 * receiver so it fits column-based content slots.
 */
package net.talladex.carrier.ui.components.freight

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle10Normal

/**
 * Each val is created once with the object and reused by every caller.
 */
internal object ComposableSingletonsFreightInfoKt {

    /**
     * The null content description makes the icon decorative; start padding before size gives a 16
     * × 12 dp footprint around a 12 dp glyph.
     */
    val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info_circle_outline),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp).size(12.dp),
            tint = colorResource(R.color.neutral100)
        )
    }

    // Content of the "beta" badge card.
    val lambda_2: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.beta),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = colorResource(R.color.neutral100),
            style = textStyle10Normal
        )
    }
}
