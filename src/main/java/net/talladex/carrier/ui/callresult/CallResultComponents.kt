/*
 * Provides two building blocks of the call-result screen: a radio answer row and a coloured result
 * tag. The answer row draws its border and radio in primaryColor while selected and in
 * secondaryColor otherwise. The whole row and the radio itself both call the same onClick. The tag
 * turns its TagConfig colour strings into colours with toColorOrNull and falls back to neutral
 * resource colours when that gives null.
 */
package net.talladex.carrier.ui.callresult

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.TagConfig
import net.talladex.carrier.ui.components.freight.toColorOrNull
import net.talladex.carrier.ui.theme.textStyle14Medium

/** One answer of the call-result question: a bordered row in the answer's colour while chosen. */
@Composable
internal fun CallResultRadioButton(titleText: String, selected: Boolean, primaryColor: Color, secondaryColor: Color, modifier: Modifier, onClick: () -> Unit) {
    val color = if (selected) primaryColor else secondaryColor
    // clickable comes before padding, so the whole bordered area, padding included, takes the tap.
    Row(
        modifier.border(BorderStroke(1.dp, color), RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected, onClick, colors = RadioButtonDefaults.colors(selectedColor = primaryColor, unselectedColor = secondaryColor))
        Text(titleText, color = colorResource(R.color.neutral100), style = textStyle14Medium)
    }
}

/** How the last call on this load went, in its tag's colours. */
@Composable
internal fun CallResultTag(text: String, tagConfig: TagConfig, modifier: Modifier) {
    // Each colour falls back on its own, so a tag can pair a server background with the default
    // text colour, or the reverse.
    val background = tagConfig.backgroundColor.toColorOrNull() ?: colorResource(R.color.neutral20)
    val content = tagConfig.textColor.toColorOrNull() ?: colorResource(R.color.neutral100)
    Text(text, modifier.background(background, RoundedCornerShape(4.dp)).padding(8.dp), content, style = textStyle14Medium)
}
