/*
 * Draws the body of a permission request card as one centred column: an icon, a title taken from
 * string resources, the caller's message, and a row whose content comes from
 * `MaterialThemeKt$$ExternalSyntheticLambda0`. The class keeps its inputs in read-only constructor
 * fields and reads them on every composition, so it holds no state of its own. Only iconRes and
 * message are used here directly, while extraText, onConfirm, onDismiss and confirmLabel are
 * handed on to the row content unchanged.
 */
package net.talladex.carrier.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.`MaterialThemeKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function0
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle16Normal

internal class NotificationPermissionDialogLambda0(
    private val iconRes: Int,
    private val message: String,
    private val extraText: String,
    private val onConfirm: Function0<Unit>,
    private val onDismiss: Function0<Unit>,
    private val confirmLabel: String
) {
    // Content of the permission request card.
    @Composable
    operator fun invoke(scope: ColumnScope) {

        // Padding comes before fillMaxWidth, so the column fills the width left after a 16dp inset
        // on every side, not a full-width box with padding inside it.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription leaves the icon out of accessibility announcements, and
            // the test tag is how UI tests find it.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .testTag("icon"),
                tint = colorResource(R.color.neutral100),
            )

            Text(
                text = stringResource(R.string.request_permission),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("titleText"),
                color = colorResource(R.color.neutral100),
                textAlign = TextAlign.Center,
                style = textStyle16Medium
            )

            Text(
                text = message,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .testTag("messageText"),
                color = colorResource(R.color.neutral100),
                textAlign = TextAlign.Center,
                style = textStyle16Normal,
            )

            // The row sets no width, so it wraps its content and is centred by the column's
            // horizontal alignment.
            Row(
                modifier = Modifier
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Lets the row's buttons go below the minimum touch target size.
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    // The built object is called at once, inside the provider, so the content it
                    // produces sees the Unspecified minimum size; the trailing 6 is passed as
                    // given.
                    `MaterialThemeKt$$ExternalSyntheticLambda0`(extraText, onConfirm, onDismiss, confirmLabel, 6)()
                }
            }
        }

    }
}
