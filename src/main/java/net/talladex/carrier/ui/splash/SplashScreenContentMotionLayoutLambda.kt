/*
 * Emits the children of the splash MotionLayout, each tagged with a layoutId that the constraint
 * sets in SplashScreenContent refer to. A banner is requested only when the error type is
 * ServerDown. Its successful load sets shouldShowBanner, which animates the layout to the banner
 * position. The error texts and retry button appear when the state has an error, and a spinner
 * appears while it is loading.
 */
package net.talladex.carrier.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.theme.textStyle16Bold
import net.talladex.carrier.ui.theme.textStyle16Normal

/**
 * Reads state.value each time it is composed, so every branch below follows the latest
 * SplashScreenState.
 */
@OptIn(ExperimentalTime::class)
@Composable
internal fun SplashScreenMotionLayoutContent(
    viewModel: SplashViewModel,
    imageLoader: ImageLoader,
    state: State<SplashScreenState>,
    shouldShowBanner: MutableState<Boolean>
) {
    if (state.value.errorType == ApiErrorType.ServerDown) {
        // The current epoch milliseconds are appended as the query, so the request URL differs
        // from earlier compositions. Only a Success state sets shouldShowBanner. A failed load
        // leaves the logo centred.
        AsyncImage(
            model = "https://s.banner.example/o2si7k?" + Clock.System.now().toEpochMilliseconds(),
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier.aspectRatio(2.0f).layoutId("bannerImage").testTag("bannerImage"),
            onState = { if (it is AsyncImagePainter.State.Success) shouldShowBanner.value = true }
        )
    }
    Image(
        painter = painterResource(R.drawable.ic_logo),
        contentDescription = null,
        modifier = Modifier.layoutId("logoImage").testTag("logoImage")
    )
    Spacer(modifier = Modifier.size(16.dp, 24.dp).layoutId("spacer"))
    Image(
        painter = painterResource(R.drawable.ic_logo_type),
        contentDescription = null,
        modifier = Modifier.layoutId("logoTextImage").testTag("logoTextImage")
    )
    Image(
        painter = painterResource(R.drawable.img_slogan_sub_text),
        contentDescription = null,
        modifier = Modifier.layoutId("logoSubTextImage").testTag("logoSubTextImage")
    )
    // Title and detail text are picked by errorType. ServerError and ServerDown share the same
    // strings, and any other value falls back to the generic error string.
    if (state.value.hasError) {
        Text(
            text =
                when (state.value.errorType) {
                    ApiErrorType.NetworkError -> stringResource(R.string.error_connecting_to_network)
                    ApiErrorType.ServerError -> stringResource(R.string.error_connecting_to_talladex)
                    ApiErrorType.ServerDown -> stringResource(R.string.error_connecting_to_talladex)
                    else -> stringResource(R.string.error)
                },
            modifier = Modifier.layoutId("errorTitleText").testTag("errorTitleText"),
            color = colorResource(R.color.neutral100),
            textAlign = TextAlign.Center,
            style = textStyle16Bold
        )

        Text(
            text =
                when (state.value.errorType) {
                    ApiErrorType.NetworkError -> stringResource(R.string.please_check_your_connection)
                    ApiErrorType.ServerError -> stringResource(R.string.system_under_maintenance_try_again_later)
                    ApiErrorType.ServerDown -> stringResource(R.string.system_under_maintenance_try_again_later)
                    else -> stringResource(R.string.error)
                },
            modifier = Modifier.layoutId("errorInfoText").testTag("errorInfoText"),
            color = colorResource(R.color.neutral100),
            textAlign = TextAlign.Center,
            style = textStyle16Normal
        )

        // Resetting shouldShowBanner first animates the banner off and the logo back to centre.
        // keepUpdate is then asked to repeat the startup work.
        Button(
            onClick = {
                shouldShowBanner.value = false
                viewModel.keepUpdate()
            },
            modifier = Modifier.layoutId("retryButton").testTag("retryButton"),
            shape = MaterialTheme.shapes.extraSmall,
            contentPadding = PaddingValues(8.dp)
        ) {
            Text(text = stringResource(R.string.retry))
        }

    }
    // Shown only while isLoading is true. The 24 dp bottom padding lifts it off the bottom edge it
    // is pinned to in both constraint sets.
    if (state.value.isLoading) {
        CircularProgressIndicator(
            modifier = Modifier.layoutId("loadingProgressBar").testTag("loadingProgressBar")
                .padding(bottom = 24.dp)
        )
    }
}
