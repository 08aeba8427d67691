/*
 * Draws a server-defined card as a rounded column in the given background color. A tap on the card
 * body and a tap on the optional button both call onClick with urlLabel, so they lead to the same
 * place. The close icon is shown only when dismissible and calls onCancelClick instead. An empty
 * imageUrl leaves out the image.
 */
package net.talladex.carrier.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * A card the server puts on the dashboard: title, optional image, an optional button that opens
 * [urlLabel], and a close icon when it may be dismissed.
 */
@Composable
fun CustomCard(
    title: String,
    backgroundColor: Color,
    onClick: (String) -> Unit,
    urlLabel: String,
    showButton: Boolean,
    buttonText: String,
    imageUrl: String,
    dismissible: Boolean,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background comes before padding, so the color also fills the 16dp padding; the clickable
    // covers the whole card, not just its content.
    Column(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(8.dp))
            .clickable { onClick(urlLabel) }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weighted title takes the remaining width, which keeps the close icon at the end
            // of the row.
            Text(text = title, style = textStyle16Medium, modifier = Modifier.weight(1f).testTag("customCardTitle"))
            // The close icon has its own clickable, and as the inner target it takes the tap, so
            // closing does not also call onClick.
            if (dismissible) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).clickable(onClick = onCancelClick).testTag("customCardClose")
                )
            }
        }
        // An empty imageUrl drops the image entirely instead of loading an empty model.
        if (imageUrl.isNotEmpty()) {
            AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxWidth())
        }
        // The button calls the same onClick with urlLabel as the card body, so its tap gives the
        // same result.
        if (showButton) {
            PrimaryButton(buttonText, onClick = { onClick(urlLabel) }, modifier = Modifier.fillMaxWidth().testTag("customCardButton"))
        }
    }
}
