/*
 * Renders the fleet screen's confirmation cards. Each DialogType groups three string resources:
 * the title, the message and the action label. DialogContent shows them in a rounded card with a
 * full-width action button. The card's only callback is the action; dismissing it is left to
 * whatever hosts it.
 */
package net.talladex.carrier.ui.fleet

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * The fleet screen's confirmations: the question each asks and the button that confirms it.
 */
enum class DialogType(@StringRes val title: Int, @StringRes val message: Int, @StringRes val action: Int) {
    /**
     * A new constant needs all three string resources, since DialogContent resolves each one.
     */
    SUBMIT_CHANGES(R.string.submit_changes, R.string.fleet_submit_changes_message, R.string.submit)
}

/**
 * Draws the card for dialogType: its title, its message and a full-width action button that calls
 * onActionClick.
 */
@Composable
fun DialogContent(dialogType: DialogType, onActionClick: () -> Unit) {
    // The background is applied before the padding, so the 16dp inset sits inside the rounded
    // card.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.neutral0), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = stringResource(dialogType.title), style = textStyle16Medium)
        Text(text = stringResource(dialogType.message), style = textStyle14Normal)
        // The test tag is the same for every dialog type.
        PrimaryButton(
            text = stringResource(dialogType.action),
            onClick = onActionClick,
            modifier = Modifier.fillMaxWidth().testTag("dialogActionButton")
        )
    }
}
