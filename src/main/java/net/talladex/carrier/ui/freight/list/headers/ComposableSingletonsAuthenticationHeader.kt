/*
 * Supplies the Compose row content for the authentication header's start button: a single text
 * showing the start string resource in the 12-sized normal style.
 */
package net.talladex.carrier.ui.freight.list.headers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle12Normal

// Label of the start button in the authentication header
internal val startButtonContent: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(text = stringResource(R.string.start), style = textStyle12Normal); 
}
