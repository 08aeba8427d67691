/*
 * Wraps HandledApiErrorDialogContent in a full-width Box aligned to the top start, passing every
 * argument through unchanged and adding the test tag handledApiErrorDialog.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

@Composable
internal fun HandledApiErrorDialogBox(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier,
    iconRes: Int,
    title: String,
    message: String,
    secondaryButtonText: String,
    linkText: String,
) {
    // The Box gets a fresh full-width Modifier, so the caller's modifier, along with fillMaxWidth
    // and the test tag, applies only to the inner content and not to this outer container.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        HandledApiErrorDialogContent(
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            modifier = modifier
                .fillMaxWidth()
                .testTag("handledApiErrorDialog"),
            iconRes = iconRes,
            title = title,
            message = message,
            secondaryButtonText = secondaryButtonText,
            linkText = linkText,
        )
    }
}
