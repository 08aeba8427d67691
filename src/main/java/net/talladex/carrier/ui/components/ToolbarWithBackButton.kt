/*
 * Builds a Material3 TopAppBar with the title in textStyle16Medium and a left-arrow icon button
 * that calls onBackClick; both carry test tags for UI tests.
 */
package net.talladex.carrier.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle16Medium

/** An app bar with the screen's title and a back button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarWithBackButton(title: String, onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text(title, style = textStyle16Medium, modifier = Modifier.testTag("appBarTitle")) },
        navigationIcon = {
            IconButton(onClick = onBackClick, modifier = Modifier.testTag("appBarBack")) {
                // Unlike the decorative icons in the other components, this one's content
                // description is the localized back string, so screen readers can name the button.
                Icon(painterResource(R.drawable.ic_arrow_left), contentDescription = stringResource(R.string.back))
            }
        }
    )
}
