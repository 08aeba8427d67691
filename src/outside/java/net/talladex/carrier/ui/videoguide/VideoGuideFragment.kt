/*
 * Shows a full-screen, right-to-left Compose screen that plays a guide video, asks before leaving,
 * and offers a retry when loading fails. The fragment asks the view model to set up the screen,
 * then renders whatever `uiState` it collects. Pause state lives in `shouldPauseVideo`, a flow
 * written by both the player's play/pause callbacks and the fragment's `onPause`/`onResume`; the
 * screen collects it and feeds it back to the player. Closing goes through `CloseDialog`, whose
 * positive button calls `navigateBack`, which picks a destination from the back stack.
 */
package net.talladex.carrier.ui.videoguide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.model.KeyPath
import kotlinx.coroutines.flow.MutableStateFlow
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.AppTheme
import net.talladex.carrier.ui.theme.shapes
import net.talladex.carrier.ui.theme.spaceLarge
import net.talladex.carrier.ui.theme.typography
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the video guide screen; the view model is injected with Koin and the screen title comes
 * from the navigation arguments.
 */
class VideoGuideFragment : Fragment() {
    val viewModel: VideoGuideViewmodel by viewModel()
    private val navArgs by navArgs<VideoGuideFragmentArgs>()
    /**
     * Single pause flag shared by the lifecycle callbacks and the player callbacks; the player
     * reads it back through `shouldPause`, so whichever side wrote last decides whether the video
     * is paused.
     */
    val shouldPauseVideo = MutableStateFlow(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading navArgs here requires the fragment to have been opened with
        // `VideoGuideFragmentArgs`; a missing `screenTitle` fails at this point.
        val title = navArgs.screenTitle
        // Called on every view creation, so recreating the view, for example after a configuration
        // change, starts the setup again; the retry button calls the same method.
        viewModel.initializeScreen()
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    VideoGuideScreen(
                        title,
                        viewModel.uiState.collectAsState().value
                    )
                }
            }
        }
    }

    /**
     * Picks what to show from `state`: the player only when `Loaded`, the error message and retry
     * button only when `Error`, and nothing in the center for any other state.
     */
    @Composable
    fun VideoGuideScreen(title: String, state: VideoGuideScreenState) {
        // Local mirror of the player's paused state, used only to choose the loading animation's
        // tint.
        val isPaused = remember { mutableStateOf(false) }

        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.anim_loading))
        // Drives the animation's progress by hand; the effect below plays it through once each
        // time `composition` changes.
        val progress = rememberLottieAnimatable()
        val baseColor = colorResource(R.color.neutral100)
        // Rebuilt whenever `isPaused` flips. For example, after `onPause` sets it to true, the
        // tint becomes white; after `onPlay`, it returns to `neutral100`.
        val colorProperty = remember(isPaused.value) {
            val tint = if (isPaused.value) Color.White else baseColor
            derivedStateOf {
                LottieDynamicProperty(LottieProperty.COLOR, KeyPath("**"), tint.toArgb())
            }
        }

        // The `**` key path targets every layer of the animation, so opacity 100 and the chosen
        // color apply to the whole animation.
        val opacityProperty = LottieDynamicProperty(LottieProperty.OPACITY, KeyPath("**"), 100)
        // Keyed on the current color property, so each tint change produces a new list of
        // `[opacity, color]` for `LottieAnimation`.
        val dynamicProperties by remember(colorProperty.value) {
            derivedStateOf {
                LottieDynamicProperties(listOf(opacityProperty, colorProperty.value))
            }
        }
        val shouldPause by shouldPauseVideo.collectAsState()

        val showCloseDialog = remember { mutableStateOf(false) }

        // Re-runs when the composition finishes loading; while it is still null, the animatable
        // has nothing to play.
        LaunchedEffect(composition) {
            progress.animate(composition)
        }

        // Forces right-to-left layout for the whole screen, so `TopStart` and `start` padding
        // below refer to the right edge.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            // Shared modifier that consumes every drag change. It is applied to the surface, the
            // box and the player, so drags inside them are marked as handled.
            val m = Modifier
                .pointerInput(Unit) {
                    detectDragGestures { change, dragAmount ->
                        change.consume()
                    }
                }
            Surface(modifier = m.background(colorResource(R.color.neutral900))) {
                Box(
                    modifier = m
                        .fillMaxSize()
                        .padding(16.dp, vertical = 24.dp),
                    contentAlignment = Alignment.TopCenter
                ) {

                    // Placed at the start (right) edge; it only opens the confirmation dialog and
                    // does not navigate by itself.
                    IconButton(onClick = {
                        showCloseDialog.value = true
                    }, Modifier.align(Alignment.TopStart)) {
                        Icon(
                            Icons.Rounded.Close,
                            contentDescription = "close",
                            tint = Color.White
                        )
                    }

                    // The box centers its content at the top, and the 32dp start padding offsets
                    // the title toward the side away from the close button.
                    Text(
                        text = title,
                        style = typography.body16ExtraBold,
                        color = Color.White,
                        modifier = Modifier.padding(start = 32.dp)
                    )

                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = spaceLarge)
                            .align(Alignment.Center)
                    ) {
                        if (state == VideoGuideScreenState.Loaded) {
                            // Reuses the drag-consuming modifier. Each play/pause callback updates
                            // both the tint flag and the shared flow, keeping them in step.
                            // Completion and errors are handed to the view model, which is
                            // expected to change `uiState`. The trailing lambda passes a centered
                            // Lottie animation as the player's content.
                            LrvPlayerCompose(
                                m
                                    .align(Alignment.CenterHorizontally)
                                    .fillMaxWidth()
                                    .height(224.dp),
                                url = "https://media.example/stream/video-guide?token=YOUR_TOKEN_HERE&expires=0",
                                pauseVideo = shouldPause,
                                onPlay = {
                                    isPaused.value = false
                                    shouldPauseVideo.value = false
                                },
                                onPause = {
                                    isPaused.value = true
                                    shouldPauseVideo.value = true
                                },
                                onVideoCompleted = {
                                    viewModel.videoCompleted()
                                }, onError = {
                                    viewModel.onError()
                                }) {
                                Box(Modifier, contentAlignment = Alignment.Center) {
                                    LottieAnimation(
                                        composition = composition,
                                        progress = { progress.progress },
                                        modifier = Modifier.size(100.dp),
                                        dynamicProperties = dynamicProperties
                                    )
                                }
                            }
                        }
                        // Expands and shrinks as the state moves into or out of `Error`, instead
                        // of appearing abruptly.
                        AnimatedVisibility(
                            visible = state == VideoGuideScreenState.Error,
                            enter = expandVertically(),
                            exit = shrinkVertically()
                        ) {

                            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    text = "در حال حاضر فایل آموزشی برای شما در دسترس نمی‌باشد.",
                                    textAlign = TextAlign.Center,
                                    style = typography.body16Bold,
                                    color = Color.White,
                                    modifier = Modifier
                                        .padding(vertical = spaceLarge)
                                        .align(Alignment.CenterHorizontally)
                                )


                                // Retry repeats the same setup call used when the view is created.
                                Button(onClick = {
                                    viewModel.initializeScreen()
                                }) {
                                    Text(
                                        text = "تلاش مجدد",
                                        style = typography.body16ExtraBold,
                                        textAlign = TextAlign.Center
                                    )

                                }
                            }
                        }

                    }

                    // While this flag is true the dialog stays composed; both callbacks clear it,
                    // and only the positive one also navigates.
                    if (showCloseDialog.value) {

                        CloseDialog(
                            {
                                showCloseDialog.value = false
                                navigateBack()
                            }, {
                                showCloseDialog.value = false
                            }, Modifier
                        )

                    }

                }
            }
        }
    }

    /**
     * The modal's buttons only call the callbacks passed in; the caller owns the visibility flag.
     * Back press and outside taps both call `onDismissRequest`, the same action as the negative
     * button.
     */
    @Composable
    fun CloseDialog(
        onClickPositive: () -> Unit,
        onDismissRequest: () -> Unit,
        modifier: Modifier
    ) {

        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            )
        ) {
            // Rounds and whitens the caller's modifier for the column background; the row below
            // uses the unmodified `modifier`.
            var m = modifier
            m = m
                .clip(shapes.medium)
                .background(colorResource(id = android.R.color.white))

            Surface(color = Color.Transparent) {
                Column(
                    modifier = m,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.skip_video_question),
                        color = colorResource(R.color.textLight),
                        modifier = Modifier.padding(
                            horizontal = spaceLarge,
                            vertical = spaceLarge
                        ),
                        style = typography.body16Graph
                    )

                    Row(
                        modifier = modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = spaceLarge)
                    ) {
                        // Both buttons and the spacer have weight 1, so the row splits into three
                        // equal parts; the fixed 120dp width gives way to the weight.
                        Button(
                            onClick = onClickPositive,
                            modifier = Modifier
                                .width(120.dp)
                                .padding(spaceLarge)
                                .weight(1f),
                            colors = ButtonDefaults.buttonColors(colorResource(id = R.color.primary600)),
                            shape = shapes.medium
                        ) {
                            Text("بله", style = typography.body12Bold, color = Color.White)
                        }
                        // Keeps the two buttons apart with a gap the size of one button.
                        Spacer(modifier = Modifier.weight(1f))
                        Button(
                            onClick = onDismissRequest,
                            modifier = Modifier
                                .width(120.dp)
                                .padding(spaceLarge)
                                .weight(1f),
                            colors = ButtonDefaults.buttonColors(colorResource(id = R.color.neutral100)),
                            shape = shapes.medium
                        ) {
                            Text("خیر", style = typography.body12Bold, color = Color.White)
                        }
                    }

                }
            }

        }

    }

    // Returns to the main screen if it is on the back stack, otherwise moves on to the keep-update screen.
    private fun navigateBack() {
        val navController = findNavController()
        // Searches the whole current back stack, not just the previous entry. For example, a stack
        // of `[mainFragment, videoGuideFragment]` finds a match, while a stack without
        // `mainFragment` yields null.
        val mainFragmentNavigationOption = navController.currentBackStack.value.find {
            it.destination.id == R.id.mainFragment
        }

        if (mainFragmentNavigationOption != null) {
            // Removes only the top entry, which is this fragment, so the user lands on whatever
            // was beneath it.
            navController.popBackStack()
        } else {
            // Taken when no main screen is on the stack and moves forward through the action
            // defined for this fragment.
            navController.navigate(R.id.action_videoGuideFragment_to_keepUpdateFragment)
        }
    }

    /**
     * Pauses the video whenever the fragment leaves the foreground, through the same flow the
     * player reads.
     */
    override fun onPause() {
        super.onPause()
        shouldPauseVideo.value = true
    }

    /**
     * Clears the pause flag on return, so a video the user had paused can be set back to unpaused
     * through this flow.
     */
    override fun onResume() {
        super.onResume()
        shouldPauseVideo.value = false
    }

}
