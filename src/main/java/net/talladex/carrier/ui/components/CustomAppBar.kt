/*
 * Builds a centre-aligned Material top app bar with a title from a string resource, a back button
 * in the navigation slot, and an optional headphone hint button in the actions slot.
 */
package net.talladex.carrier.ui.components

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * A screen's top bar: its title, a back action on the right and, when the screen has one, a hint
 * action on the left.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomAppBar(
    titleId: Int,
    onRightActionClicked: () -> Unit,
    onLeftActionClicked: () -> Unit = {},
    shouldShowHint: Boolean = false
) {
    // The navigation slot sits at the start and the actions slot at the end. In a right-to-left
    // layout that puts back on the right and the hint on the left, which is the side each callback
    // is named for.
    CenterAlignedTopAppBar(
        title = { Text(stringResource(titleId), style = textStyle16Medium, modifier = Modifier.testTag("appBarTitle")) },
        navigationIcon = {
            IconButton(onClick = onRightActionClicked, modifier = Modifier.testTag("appBarBack")) {
                Icon(painterResource(R.drawable.arrow_backward), contentDescription = null, tint = colorResource(R.color.neutral100))
            }
        },
        actions = {
            if (shouldShowHint) {
                // Without shouldShowHint the actions slot stays empty, so onLeftActionClicked
                // cannot be reached.
                IconButton(onClick = onLeftActionClicked, modifier = Modifier.testTag("appBarHint")) {
                    Icon(painterResource(R.drawable.ic_headphone), contentDescription = null, tint = colorResource(R.color.neutral100))
                }
            }
        }
    )
}
