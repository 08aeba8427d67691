/*
 * Wraps the Material3 Button with the app's defaults: primary container colour, neutral0 content
 * colour, the theme's small shape and textStyle14Medium, with an optional icon laid before the
 * text.
 */
package net.talladex.carrier.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium

/**
 * The app's filled button: its text, with an optional leading icon.
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = textStyle14Medium,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    enabled: Boolean = true,
    icon: Painter? = null,
    color: Color = colorResource(R.color.primary),
    shape: Shape = MaterialTheme.shapes.small
) {
    // Only the container colour can be changed; the content colour is fixed at neutral0, so the
    // icon and text always share it, and disabled colours are left to ButtonDefaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = colorResource(R.color.neutral0)),
        contentPadding = contentPadding
    ) {
        // The icon is decorative, with no content description, and its 8dp end padding spaces it
        // from the text; a null icon leaves the text alone.
        icon?.let { Icon(it, contentDescription = null, modifier = Modifier.padding(end = 8.dp)) }
        Text(text, style = textStyle)
    }
}
