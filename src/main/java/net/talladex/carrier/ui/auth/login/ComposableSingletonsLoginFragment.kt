/*
 * Defines a composable header for an animated-visibility block: a fixed-width logo above a title
 * in which one substring is recoloured with the primary colour. The lambda takes
 * AnimatedVisibilityScope as its receiver, so it can only be invoked inside such a scope.
 */
package net.talladex.carrier.ui.auth.login

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle20ExtraBold

@Suppress("unused")
val loginHeaderContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .width(width = 100.dp)
                .testTag(tag = "logoImage")
        )
        // The highlight is found by text search, so the description string must appear verbatim
        // inside the title for the colour span to land on it.
        val title = stringResource(id = R.string.welcome_to_talladex)
        val description = stringResource(id = R.string.taraabarnet)
        val isFind = title.indexOf(string = description)
        // The end is exclusive: if the match starts at index 11 and the description has 8
        // characters, the colour covers indices 11 through 18.
        val endIndex = isFind + description.length
        val text = buildAnnotatedString {
            append(text = title)
            addStyle(style = SpanStyle(color = colorResource(id = R.color.primary)), start = isFind, end = endIndex)
        }
        Text(
            text = text,
            modifier = Modifier.padding(top = 12.dp),
            style = textStyle20ExtraBold
        )
    }
}
