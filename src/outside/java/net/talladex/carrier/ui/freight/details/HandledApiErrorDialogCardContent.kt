/*
 * Lays out the body of an error dialog card as a centred column: an error-tinted icon, an optional
 * title and message, then a row with a link button and an optional secondary button. The title and
 * message strings go through parseHtmlToAnnotatedString with the same style and colour that the
 * surrounding Text receives, so converted and plain parts match. Which pieces appear depends only
 * on the arguments: an empty title or message drops its Text, and a null secondaryButtonText drops
 * both the spacer and the outlined button. Test tags on each piece let UI tests find them.
 */
package net.talladex.carrier.ui.freight.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import net.talladex.carrier.R
import net.talladex.carrier.ui.components.MyOutlinedButton
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle16Normal

/**
 * Declared on ColumnScope, so it can only be called from inside a Column; the body builds its own
 * nested Column and does not use the receiver.
 */
@Composable
internal fun ColumnScope.HandledApiErrorDialogCardContent(
    iconRes: Int,
    title: String,
    message: String,
    secondaryButtonText: String?,
    onSecondaryClick: () -> Unit,
    linkText: String,
    onLinkClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative; its
        // tint always comes from semanticError, whatever iconRes draws.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .testTag("icon"),
            tint = colorResource(R.color.semanticError),
        )
        // With an empty title nothing is rendered here, and the message then sits 8dp below the
        // icon, using its own top padding.
        if (title.isNotEmpty()) {
            Text(
                text = parseHtmlToAnnotatedString(
                    title,
                    style = textStyle16Medium,
                    htmlTextColor = colorResource(R.color.neutral100),
                ),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("titleText"),
                color = colorResource(R.color.neutral100),
                textAlign = TextAlign.Center,
                style = textStyle16Medium,
            )
        }
        if (message.isNotEmpty()) {
            Text(
                text = parseHtmlToAnnotatedString(
                    message,
                    style = textStyle16Normal,
                    htmlTextColor = colorResource(R.color.neutral100),
                ),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .testTag("messageText"),
                color = colorResource(R.color.neutral100),
                textAlign = TextAlign.Center,
                style = textStyle16Normal,
            )
        }
        // The link button is always rendered, even when linkText is empty; only the secondary
        // button is conditional.
        Row(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Drops the minimum touch target size for the link button.
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                MyTextButton(
                    text = linkText,
                    onClick = onLinkClick,
                )
            }
            // The spacer sits inside this check, so a lone link button gets no trailing 8dp gap.
            if (secondaryButtonText != null) {
                Spacer(Modifier.size(8.dp))
                // weight(1f) makes the outlined button fill whatever row width the link button and
                // spacer leave; the transparent container colour leaves only the 1dp border and
                // the primary-coloured text visible.
                MyOutlinedButton(
                    onClick = onSecondaryClick,
                    borderWidth = 1.dp,
                    shape = RoundedCornerShape(4.dp),
                    contentPadding = PaddingValues(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.transparent),
                        contentColor = colorResource(R.color.primary)
                    ),
                    modifier = Modifier
                        .weight(1f)
                        .testTag("secondaryButton"),
                ) {
                    MyText(
                        text = secondaryButtonText,
                        style = textStyle16Medium,
                        textColor = colorResource(R.color.primary),
                    )
                }
            }
        }
    }
}
