package net.talladex.carrier.ui.auth.referrer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * The referral screen's bar: cancel on one side, the title, and submit on the other; both actions
 * wait while a request is loading.
 */
@Composable
fun BarCancelVerifyActions(
    modifier: Modifier,
    shouldBlockAction: Boolean,
    title: String,
    onCancel: () -> Unit,
    onSubmitMcCode: () -> Unit
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        TextButton(onClick = { if (!shouldBlockAction) onCancel() }, modifier = Modifier.testTag("cancelButton")) {
            Text(stringResource(R.string.cancel))
        }
        Text(title, style = textStyle16Medium, modifier = Modifier.weight(1f))
        TextButton(onClick = { if (!shouldBlockAction) onSubmitMcCode() }, modifier = Modifier.testTag("submitCodeButton")) {
            Text(stringResource(R.string.submit))
        }
    }
}

/**
 * An image from the network with a progress indicator while it loads; an error, or no image,
 * leaves the space empty.
 */
@Composable
fun LoadAsync(
    loadingModifier: Modifier,
    loader: ImageLoader,
    isError: Boolean,
    modifier: Modifier,
    url: String,
    contentDescription: String
) {
    if (isError || url.isBlank()) {
        Box(loadingModifier)
        return
    }
    SubcomposeAsyncImage(
        model = url,
        contentDescription = contentDescription,
        imageLoader = loader,
        modifier = modifier,
        contentScale = ContentScale.FillWidth,
        loading = { Box(loadingModifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
    )
}
