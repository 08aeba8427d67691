/*
 * Draws the localized close text in the neutral0 color with the 16-point medium style. It extends
 * RowScope, so it can only be called inside a row, such as a button's content.
 */
package net.talladex.carrier.ui.terms

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle16Medium

@Composable
fun RowScope.CloseButtonLabel() {
    Text(
        text = stringResource(R.string.close),
        color = colorResource(R.color.neutral0),
        style = textStyle16Medium,
    )
}
