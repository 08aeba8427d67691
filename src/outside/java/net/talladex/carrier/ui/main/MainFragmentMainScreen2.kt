/*
 * Draws one of two Compose screens from a single object: a main screen with a draggable bottom
 * sheet, or a video guide screen. The public constructor that runs sets `classId` to 0 or 1 and
 * puts its arguments into shared slots typed `Any`. `invoke` then casts each slot back to the type
 * that constructor put there. Most of the drawing is handed to composables on the fragment passed
 * in, together with the same state holders, so the fragment and this class read and write one set
 * of state. Build the object with one of the public constructors, then call it like a function
 * from inside a composable.
 */
package net.talladex.carrier.ui.main

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieCompositionResult
import net.talladex.carrier.R
import net.talladex.carrier.util.shimmerEffect
import net.talladex.carrier.ui.videoguide.VideoGuideFragment
import net.talladex.carrier.ui.videoguide.VideoGuideScreenState

/**
 * The meaning of each slot depends on `classId`: under 0 the names fit their contents, while under
 * 1 most slots hold video guide values. For example, `scaffoldState` holds the title text and
 * `shouldShowDestructiveDialog` holds the `VideoGuideFragment`. Any change to a constructor's
 * argument order must be matched by the casts in `invoke`, or a `ClassCastException` is thrown
 * when the screen is composed.
 */
class MainFragmentMainScreen2 private constructor(
    private val classId: Int,
    private val scaffoldState: Any,
    private val peekHeight: MutableState<*>,
    private val fraction: Any,
    private val state: Any,
    private val fragment: Any,
    private val shouldRenderMusicPlayer: MutableState<*>,
    private val context: Any,
    private val shouldShowPersonalizedFreightButton: MutableState<*>,
    private val shouldShowDestructiveDialog: Any,
) {

    /**
     * Sets `classId` to 0, so `invoke` draws the main screen. Each argument goes into the slot of
     * the same name. `peekHeight` must hold a `Dp`, `shouldRenderMusicPlayer` is passed on to the
     * sheet unchanged, and `shouldShowPersonalizedFreightButton` and `shouldShowDestructiveDialog`
     * must hold `Boolean` values.
     */
    constructor(
        scaffoldState: BottomSheetScaffoldState,
        peekHeight: MutableState<*>,
        fraction: MutableFloatState,
        state: MainScreenState,
        fragment: MainFragment,
        shouldRenderMusicPlayer: MutableState<*>,
        context: Context,
        shouldShowPersonalizedFreightButton: MutableState<*>,
        shouldShowDestructiveDialog: MutableState<*>,
    ) : this(
        0,
        scaffoldState,
        peekHeight,
        fraction,
        state,
        fragment,
        shouldRenderMusicPlayer,
        context,
        shouldShowPersonalizedFreightButton,
        shouldShowDestructiveDialog
    )

    /**
     * Sets `classId` to 1 and moves each argument into a slot named for a main screen value: text
     * into `scaffoldState`, `firstState` into `peekHeight`, `screenState` into `fraction`,
     * `animatable` into `state`, `composition` into `fragment`, `secondState` into
     * `shouldRenderMusicPlayer`, `progress` into `context`, `thirdState` into
     * `shouldShowPersonalizedFreightButton`, and the fragment into `shouldShowDestructiveDialog`.
     */
    constructor(
        text: String,
        fragment: VideoGuideFragment,
        firstState: MutableState<*>,
        screenState: VideoGuideScreenState,
        secondState: MutableState<*>,
        animatable: LottieAnimatable,
        composition: LottieCompositionResult,
        progress: State<*>,
        thirdState: MutableState<*>,
    ) : this(
        1,
        text,
        firstState,
        screenState,
        animatable,
        composition,
        secondState,
        progress,
        thirdState,
        fragment
    )

    /**
     * `BottomSheetScaffold` needs the experimental Material 3 opt-in, and `testTagsAsResourceId`
     * needs the experimental Compose UI opt-in. The unchecked cast of the dialog flag to
     * `MutableState<Boolean>` is why the warning is suppressed.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Only 0 picks the main screen; every other value, including 1, falls through to the video
        // guide branch.
        when (classId) {
            0 -> {
                // Throws if the peek height state holds anything other than a `Dp`. The value is
                // read during composition, so a change to this state recomposes the screen with
                // the new peek height.
                val videoPlayTextContent = peekHeight.value as Dp
                val theme = colorResource(R.color.neutral0)
                val fractionState = fraction as MutableFloatState
                // The local name hides the field, so from here on `fraction` means the float read
                // from the state. Reading `floatValue` here makes the corner radius recompose as
                // the value changes.
                val fraction = fractionState.floatValue
                // The top corners flatten out as the sheet gets expanded
                val topEnd = 24.dp * kotlin.math.max(1f - fraction, 0f)
                // Worked example: at fraction 0.25 each top corner is 24 × 0.75 = 18dp. At
                // fraction 1 or more, `max` clamps the factor to 0, so the corners are square.
                val topStart = 24.dp * kotlin.math.max(1f - fraction, 0f)
                val roundedRectangleItemListener =
                    RoundedCornerShape(topStart = topStart, topEnd = topEnd, bottomEnd = 0.dp, bottomStart = 0.dp)

                // Casts the slots back to the types the first constructor stored, and hides the
                // fields under the same names for the rest of the branch.
                val state = state as MainScreenState
                val fragment = fragment as MainFragment
                val shouldShowDestructiveDialog = shouldShowDestructiveDialog as MutableState<Boolean>
                // The sheet content and the scaffold share the same `BottomSheetScaffoldState`,
                // peek height state and fraction state. No drag handle is drawn. Setting
                // `testTagsAsResourceId` on the root exposes the `testTag` values below as
                // resource ids to UI automation tools.
                BottomSheetScaffold(
                    sheetContent = {
                        fragment.BottomSheetContent(
                            state,
                            scaffoldState as BottomSheetScaffoldState,
                            peekHeight,
                            shouldRenderMusicPlayer,
                            fractionState
                        )
                    },
                    modifier = Modifier.semantics { testTagsAsResourceId = true },
                    scaffoldState = scaffoldState as BottomSheetScaffoldState,
                    sheetPeekHeight = videoPlayTextContent,
                    sheetShape = roundedRectangleItemListener,
                    sheetContainerColor = theme,
                    sheetShadowElevation = 8.dp,
                    sheetDragHandle = null,
                    topBar = { MainTopBar() },
                    content = { paddingSides ->
                        Box(
                            modifier = Modifier
                                .padding(paddingSides)
                                .fillMaxSize()
                                .background(
                                    colorResource(R.color.background), RectangleShape
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // `rememberScrollState` keeps the scroll position across
                            // recompositions, so the list of buttons and cards stays where the
                            // user left it.
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .verticalScroll(rememberScrollState()),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Animates the button in and out whenever the flag changes. The
                                // flag is cast to `Boolean` at each recomposition.
                                AnimatedVisibility(visible = shouldShowPersonalizedFreightButton.value as Boolean) {
                                    fragment.PersonalizedFreightButton(state)
                                }

                                // `activeLading` is only checked for null here and is not passed
                                // on. The card shows text from the separate origin, destination
                                // and cargo fields of the state.
                                val activeLading = state.activeLading
                                if (state.shouldShowActiveLadingCard && activeLading != null) {
                                    // The click lambda is remembered under `fragment` and `state`.
                                    // A new state instance therefore yields a new lambda that
                                    // captures it, rather than keeping the first one.
                                    ActiveLadingCard(
                                        remember(fragment, state) { { fragment.onActiveLadingClick(state) } },
                                        state.activeLadingOriginCity,
                                        state.activeLadingOriginProvince,
                                        state.activeLadingDestinationCity,
                                        state.activeLadingDestinationProvince,
                                        state.activeLadingCargoName,
                                        modifier = Modifier
                                            .padding(top = 16.dp)
                                            .fillMaxWidth()
                                            .testTag("activeLadingCard")
                                            .then(
                                                if (state.isActiveLadingLoading) {
                                                    // While the lading is loading, a shimmer drawn in
                                                    // the neutral colour is layered onto the card's
                                                    // modifier. Otherwise the plain `Modifier` adds
                                                    // nothing.
                                                    Modifier.shimmerEffect(colorResource(R.color.neutral0))
                                                } else {
                                                    Modifier
                                                }
                                            )
                                    )
                                }

                                MainScreenButton(
                                    painter = painterResource(R.drawable.ic_location_new_24),
                                    text = stringResource(R.string.nearby_me),
                                    description = stringResource(R.string.see_freights_nearby_you),
                                    onClick = remember(fragment, context) {
                                        {
                                            // The handler gets the same dialog state object that
                                            // `shouldShowDestructiveDialog.value` reads at the
                                            // bottom of the column. The lambda is remembered under
                                            // `fragment` and `context`, and `context` is cast to
                                            // `Context` each time it is called.
                                            fragment.onNearbyClick(
                                                context as Context,
                                                shouldShowDestructiveDialog
                                            )
                                        }
                                    },
                                    modifier = Modifier
                                        .padding(top = 16.dp)
                                        .fillMaxWidth()
                                        .testTag("freightButton")
                                )
                                MainScreenButton(
                                    painter = painterResource(R.drawable.ic_search_new_24),
                                    text = stringResource(R.string.search_freight),
                                    description = stringResource(R.string.search_freights_by_origin_and_destination),
                                    onClick = remember(fragment) {
                                        {
                                            // Gets the same dialog state holder as the nearby
                                            // button. The lambda is remembered under `fragment`
                                            // only.
                                            fragment.onSearchClick(shouldShowDestructiveDialog)
                                        }
                                    },
                                    modifier = Modifier
                                        .padding(top = 16.dp)
                                        .fillMaxWidth()
                                        .testTag("searchButton")
                                )
                                // The lambda is remembered under `fragment`, so it is rebuilt only
                                // when the fragment instance changes.
                                MainScreenButton(
                                    painter = painterResource(R.drawable.ic_outgoing_call),
                                    text = stringResource(R.string.my_calls),
                                    description = stringResource(R.string.see_your_call_history_here),
                                    onClick = remember(fragment) { { fragment.onCallHistoryClick() } },
                                    modifier = Modifier
                                        .padding(top = 16.dp)
                                        .fillMaxWidth()
                                        .testTag("callHistoryButton")
                                )
                                // A null score is shown as 0, while `showScore` and `loadingScore`
                                // decide whether and how the score appears.
                                MainScreenButton(
                                    painter = painterResource(R.drawable.ic_profile_circle_24),
                                    text = stringResource(R.string.profile),
                                    description = stringResource(R.string.see_your_profile_info_here),
                                    onClick = remember(fragment) { { fragment.onProfileClick() } },
                                    modifier = Modifier
                                        .padding(top = 16.dp)
                                        .fillMaxWidth()
                                        .testTag("profileButton"),
                                    showScore = state.shouldShowScore,
                                    loadingScore = state.isLoadingScore,
                                    score = state.score ?: 0
                                )
                                // With an empty banner list nothing is composed, so no top padding
                                // is added for it.
                                if (state.banners.isNotEmpty()) {
                                    fragment.Banners(
                                        state.banners,
                                        modifier = Modifier
                                            .padding(top = 16.dp)
                                            .fillMaxWidth()
                                    )
                                }

                                // The dialog stays composed for as long as the flag is true. While
                                // it is shown, the support number is read again from the
                                // repository config on each recomposition.
                                if (shouldShowDestructiveDialog.value) {
                                    val phoneNumber =
                                        fragment.viewModel.userRepository.getConfig().supportNumber
                                    // Dismissing sets the flag to false, which removes the dialog
                                    // on the next recomposition. The lambda has no keys, so the
                                    // one built first is kept; it writes to the state object
                                    // captured at that time.
                                    DestructiveErrorDialog(
                                        support = phoneNumber,
                                        onDismiss = remember { { shouldShowDestructiveDialog.value = false } }
                                    )
                                }
                            }
                        }
                    }
                )
            }

            // Video guide screen
            else -> {
                // Reverses the slot mapping of the second constructor.
                val text = scaffoldState as String
                val screenState = fraction as VideoGuideScreenState
                val animatable = state as LottieAnimatable
                val composition = fragment as LottieCompositionResult
                val progress = context as State<*>
                val fragment = shouldShowDestructiveDialog as VideoGuideFragment
                // A plain `Scaffold` with no bottom sheet. The first state holder goes to both the
                // top bar and the content. The second and third state holders, held in the music
                // player and freight button slots, go to the content only, in that order.
                Scaffold(
                    topBar = { fragment.VideoGuideTopBar(text, peekHeight) },
                    content = { paddingValues ->
                        fragment.VideoGuideScreenContent(
                            paddingValues,
                            screenState,
                            shouldRenderMusicPlayer,
                            animatable,
                            composition,
                            progress,
                            shouldShowPersonalizedFreightButton,
                            peekHeight
                        )
                    }
                )
            }
        }
    }
}
