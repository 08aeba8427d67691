/*
 * Renders one text label in a row, in the 14-size medium style.
 */
package net.talladex.carrier.ui.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * changing is set at construction and picks the change-image string over the select-image one.
 */
class AuthenticationImageSelectionPageLabel(private val changing: Boolean) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = stringResource(id = if (changing) R.string.change_image else R.string.select_image),
            style = textStyle14Medium,
        )
    }
}
