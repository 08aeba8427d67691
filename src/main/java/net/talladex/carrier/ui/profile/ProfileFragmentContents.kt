package net.talladex.carrier.ui.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle18Medium

/**
 * Holds the row-scoped button labels used on the profile screen, each a Text that reads its string
 * resource when composed. The logout label uses a smaller theme style than the support label.
 */
object ProfileFragmentContents {
    /**
     * Uses textStyle14Medium, so it renders smaller than the support label.
     */
    val logoutButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.logout),
            style = textStyle14Medium
        )
    }

    val supportButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.support),
            style = textStyle18Medium
        )
    }
}
