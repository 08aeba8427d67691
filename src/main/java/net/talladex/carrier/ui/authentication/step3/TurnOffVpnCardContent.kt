/*
 * Provides a composable lambda with a ColumnScope receiver, so it can only be called inside a
 * column-style content slot. It draws one full-width row, padded by 8 dp, holding an icon and a
 * themed string resource.
 */
package net.talladex.carrier.ui.authentication.step3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Normal

/* Card content: an info icon followed by the hint to turn off the VPN. */
internal val turnOffVpnCardContent: @Composable ColumnScope.() -> Unit = {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // The null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the text.
        Image(painter = painterResource(R.drawable.ic_info), contentDescription = null)
        Text(
            text = stringResource(R.string.turn_off_vpn),
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(R.color.neutral80),
            style = textStyle14Normal,
        )
    }
}
