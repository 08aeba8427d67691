/*
 * Provides small pieces of the third verification step's review page: the 72dp logo, a centred
 * title and a centred instruction in the neutral text colours, and the upload button. Each piece
 * takes the caller's modifier and adds its own padding to it. Callers therefore decide placement,
 * and these pieces keep their own spacing.
 */
package net.talladex.carrier.ui.authentication.step3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/** The app's logo above the review page. */
@Composable
fun LogoSection() {
    Image(painter = painterResource(R.drawable.ic_logo), contentDescription = null, modifier = Modifier.size(72.dp))
}

/**
 * The title, in the darker neutral, with 16dp padding on every side.
 */
@Composable
fun SectionTitle(text: String, modifier: Modifier) {
    Text(text = text, style = textStyle16Medium, color = colorResource(R.color.neutral100), textAlign = TextAlign.Center, modifier = modifier.padding(16.dp))
}

/**
 * The instruction, in the lighter neutral, padded only at the sides, so it sits close under the
 * title's bottom padding.
 */
@Composable
fun SectionInstruction(text: String, modifier: Modifier) {
    Text(text = text, style = textStyle14Normal, color = colorResource(R.color.neutral80), textAlign = TextAlign.Center, modifier = modifier.padding(horizontal = 16.dp))
}

/** Sends the step's photos; [step] names the button for tests. */
@Composable
fun UploadButton(step: Int, modifier: Modifier, onClick: () -> Unit) {
    PrimaryButton(text = stringResource(R.string.upload_images), onClick = onClick, modifier = modifier.padding(horizontal = 16.dp).testTag("uploadButton$step"))
}
