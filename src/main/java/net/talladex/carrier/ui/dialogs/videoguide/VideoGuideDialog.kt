/*
 * Composables for the video guide flow. Three of them pass fixed DialogProperties to AppDialog and
 * render a content composable inside it. VideoGuideScreenContent builds the screen around
 * VideoGuideScreenBody. VideoGuideDialog collects the view model's uiState and forwards it, with
 * the view model itself, to HintBottomSheetContent. VideoGuideScreenContent keeps its UI flags as
 * MutableState objects and hands the same objects to the body, so the body can read and change
 * them: the pause, full screen, close dialog and never-show-again dialog flags. It also runs a
 * looping Lottie loader whose tint depends on the full screen flag.
 */
package net.talladex.carrier.ui.dialogs.videoguide

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.model.KeyPath
import net.talladex.carrier.R
import net.talladex.carrier.ui.dialogs.AppDialog
import org.koin.androidx.compose.koinViewModel
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker

/**
 * Tapping outside and pressing back both reach onDismissRequest, the same callback the content
 * gets; the modifier is applied to LogoutDialogContent, not to the dialog.
 */
@Composable
fun CloseDialog(
    onClickPositive: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
) {
    AppDialog(
        properties = DialogProperties(
            dismissOnClickOutside = true,
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
        ),
        onDismissRequest = onDismissRequest
    ) {
        LogoutDialogContent(
            modifier = modifier,
            onClickPositive = onClickPositive,
            onDismissRequest = onDismissRequest,
        )
    }
}

/**
 * Tapping outside, pressing back and the content's own dismiss action all call dismissDialog;
 * onExitRegistrationButtonClick is bound to the content's onClick.
 */
@Composable
fun NeverShowAgainDialog(
    dismissDialog: () -> Unit,
    onExitRegistrationButtonClick: () -> Unit,
) {
    AppDialog(
        properties = DialogProperties(
            dismissOnClickOutside = true,
            dismissOnBackPress = true,
            usePlatformDefaultWidth = false,
        ),
        onDismissRequest = dismissDialog
    ) {
        NotificationPermissionContent(
            onDismissDialog = dismissDialog,
            onClick = onExitRegistrationButtonClick,
        )
    }
}

/**
 * The viewmodel defaults to a Koin-provided instance, so callers normally pass only the text,
 * video and callback arguments.
 */
@Composable
fun VideoGuideDialog(
    title: String,
    videoUrl: String,
    enableButtonText: String,
    disableButtonText: String,
    videoId: String
    , enabled : Boolean,
    onDismiss: () -> Unit,
    viewmodel: VideoGuideViewmodel = koinViewModel(),
    ) {
    // The dialog recomposes on each new uiState emission, so HintBottomSheetContent always gets
    // the latest state.
    val uiState by viewmodel.uiState.collectAsState()

    // Outside taps and back presses are both disabled, so the dialog closes only when the content
    // calls onDismiss.
    AppDialog(
        properties = DialogProperties(
            dismissOnClickOutside = false,
            dismissOnBackPress = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
        onDismissRequest = onDismiss,
    ) {

        HintBottomSheetContent(
            title = title,
            videoUrl = videoUrl,
            enableButtonText = enableButtonText,
            disableButtonText = disableButtonText,
            onDismiss = onDismiss,
            enabled = enabled,
            videoId = videoId,
            uiState = uiState,
            viewmodel = viewmodel,
            )
    }
}

@Composable
fun VideoGuideScreenContent(
    title: String,
    videoUrl: String,
    enableButtonText: String,
    disableButtonText: String,
    state: VideoGuideScreenState,
    enabled: Boolean,
    navigateBack: () -> Unit,
    initializeScreen: () -> Unit,
    videoCompleted: () -> Unit,
    onError: () -> Unit,
    onBufferingChanged: (Boolean) -> Unit,
    onNeverShowAgainButtonClick: () -> Unit,
) {
    // Set to true when the screen is paused or the close button is pressed; nothing in this
    // function sets it back to false.
    val isVideoPaused = remember { mutableStateOf(false) }
    val showNeverShowAgainDialog = remember { mutableStateOf(false) }
    // Read again on recomposition, so a new lifecycle owner restarts the DisposableEffect below
    // with a fresh observer.
    val lifecycleOwner = LocalLifecycleOwner.current
    SentryBreadcrumbTracker("VideoGuideScreen")

    // Pause the video while the screen is in the background
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                isVideoPaused.value = true
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops pause events from reaching this state after the
        // screen leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val isFullScreen = remember { mutableStateOf(false) }
    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    val animatable = rememberLottieAnimatable()
    val neutralColor = colorResource(R.color.neutral100)

    // Loader tint follows the full screen mode
    val loaderColorProperty = remember(isFullScreen.value) {
        val color = if (isFullScreen.value) Color.White else neutralColor
        derivedStateOf {
            LottieDynamicProperty(LottieProperty.COLOR_FILTER, KeyPath("**"), SimpleColorFilter(color.toArgb()))
        }
    }
    // KeyPath("**") matches every layer of the animation. The value is rebuilt on each
    // recomposition but is only picked up when dynamicProperties is rebuilt.
    val opacityProperty = LottieDynamicProperty(LottieProperty.OPACITY, KeyPath("**"), 100)
    // Rebuilt only when the color property changes; the list holds the opacity entry and the tint
    // entry, in that order.
    val dynamicProperties = remember(loaderColorProperty.value) {
        derivedStateOf {
            LottieDynamicProperties(listOf(opacityProperty, loaderColorProperty.value))
        }
    }
    val showCloseDialog = remember { mutableStateOf(false) }

    // The Unit key makes initializeScreen run once, on first composition, and not again on
    // recomposition.
    LaunchedEffect(Unit) {
        initializeScreen()
    }
    // The key restarts the animation when the composition result changes, for example when the
    // loading file finishes parsing. IterateForever keeps it looping until the effect is
    // cancelled.
    LaunchedEffect(compositionResult.value) {
        animatable.animate(compositionResult.value, iterations = LottieConstants.IterateForever)
    }

    Scaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Closing first pauses the video and then raises the close dialog flag; the body
                // reads that flag.
                IconButton(
                    onClick = {
                        isVideoPaused.value = true
                        showCloseDialog.value = true
                    }
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
                Text(text = title)
            }
        }
    ) { paddingValues ->
        VideoGuideScreenBody(
            paddingValues = paddingValues,
            uiState = state,
            onNeverShowAgainButtonClick = onNeverShowAgainButtonClick,
            navigateBack = navigateBack,
            initializeScreen = initializeScreen,
            isFullScreen = isFullScreen,
            animatable = animatable,
            compositionResult = compositionResult,
            dynamicProperties = dynamicProperties,
            videoUrl = videoUrl,
            videoCompleted = videoCompleted,
            onBufferingChanged = onBufferingChanged,
            onError = onError,
            isVideoPaused = isVideoPaused,
            enableButtonText = enableButtonText,
            disableButtonText = disableButtonText,
            enabled = enabled,
            showNeverShowAgainDialog = showNeverShowAgainDialog,
            showCloseDialog = showCloseDialog,
        )
    }

}
