/*
 * Keeps one composable row-content lambda in a static @JvmField on an object, so every caller
 * shares the same instance. It takes a RowScope receiver, so it can be passed as the content slot
 * of a Row-based component such as a button.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Normal

object ComposableSingletonsFreightDetailsBottomSheetDialogFragmentKt {
    // Content of the "see all" text button: label followed by an arrow
    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = {
        Row(Modifier, Arrangement.Start, Alignment.CenterVertically) {
            Text(stringResource(R.string.see_all), style = textStyle14Normal)
            // The null content description marks the arrow as decorative, so accessibility
            // services announce only the label. The 8 dp padding applies on every side, which adds
            // 16 dp to both the icon's width and height.
            Icon(painterResource(R.drawable.arrow_left), null, Modifier.padding(8.dp))
        }
    }
}
