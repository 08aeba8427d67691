/*
 * Lays out the start screen of identity verification: a toolbar, a scrolling body inside the
 * loading box, and a start button pinned below it. The body shows the image that Coil loads from
 * imageUrl, then one text per entry of descriptionList, in order. The loading state comes only
 * from state.isLoading. That one flag both shows the progress indicator and disables the button,
 * so navigateToStepOne cannot run until loading ends.
 */
package net.talladex.carrier.ui.authentication.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.BoxWithLoading
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.ui.theme.textStyle14Normal

/**
 * What identity verification asks for: the server's picture and texts, and the button that starts
 * the photo steps.
 */
@Composable
fun AuthenticationIntroScreen(
    state: AuthenticationIntroScreenState,
    descriptionList: List<String>,
    imageUrl: String,
    onBackClick: () -> Unit,
    navigateToStepOne: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarWithBackButton(title = stringResource(R.string.authentication), onBackClick = onBackClick)
        // weight(1f) gives the body all the height the toolbar and button leave. A long
        // description then scrolls inside the body rather than pushing the start button off
        // screen.
        BoxWithLoading(isLoading = state.isLoading, modifier = Modifier.weight(1f)) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Fixed at 180dp tall across the full width, whatever the loaded image's own size.
                Image(
                    painter = rememberAsyncImagePainter(imageUrl),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(180.dp)
                )
                // An empty list leaves the body with only the image.
                descriptionList.forEach {
                    Text(text = it, style = textStyle14Normal, color = colorResource(R.color.neutral100))
                }
            }
        }
        PrimaryButton(
            text = stringResource(R.string.start),
            onClick = navigateToStepOne,
            enabled = !state.isLoading,
            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("startButton")
        )
    }
}
