/*
 * Builds a right-to-left Compose screen inside a Fragment, where the user picks an origin and a
 * destination city, submits a freight search, or taps one of the frequently used routes.
 * Everything shown is read from the state flow of a Koin-provided SearchViewModel. City pickers,
 * the hint sheet and the back action go through the navigation controller, while route taps and
 * the submit button call the view model. SearchScreen wires these together and passes plain values
 * down to SearchButton and FrequentRoutesSkeleton, while RouteButton calls the view model itself.
 * The view model refreshes the selected cities on every ON_START, and a successful submit turns
 * into navigation to the freight list, after which the success flag is consumed.
 */
package net.talladex.carrier.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.fragment.findNavController

import com.microsoft.clarity.Clarity
import com.uxcam.UXCam

import org.koin.androidx.viewmodel.ext.android.viewModel

import net.talladex.carrier.R
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.search.citySelection.CitySelectionMode
import net.talladex.carrier.ui.theme.AppTheme
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle16Normal
import net.talladex.carrier.ui.theme.textStyle18Bold

/**
 * SearchDialogFragment is responsible for handling the user interface and logic for the search dialog.
 * It extends [Fragment] and is responsible for managing the lifecycle of the dialog, as well as
 * the interactions between the user and the application through the UI.
 */
class SearchDialogFragment : Fragment() {
    /**
     * Koin's viewModel delegate resolves the instance lazily on first access and ties it to this
     * fragment, so the composables below share one SearchViewModel across recompositions and
     * configuration changes.
     */
    val viewModel: SearchViewModel by viewModel()

    /**
     * Root composable of the screen; every uiState.value read below subscribes it to the state, so
     * any new emission recomposes the parts that read the changed fields.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun SearchScreen() {
        // Collecting as State makes the flow's latest value readable during composition; the
        // effects and lambdas below read uiState.value when they run, not when they were created.
        val uiState = viewModel.uiState.collectAsState()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a
        // fresh one instead of stacking observers.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // Fires on each ON_START, not only the first, so the selected cities are
                    // refreshed whenever this screen starts again, for example after coming back
                    // from the city selection screen.
                    Lifecycle.Event.ON_START -> viewModel.updateSelectedCities()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removing the observer when the composition leaves stops it from calling the view
            // model after the UI is gone.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Restarts whenever submitSearchSuccess changes; with the flag going false to true, the
        // block navigates once with the origin and destination held in the state at that moment.
        LaunchedEffect(uiState.value.submitSearchSuccess) {
            uiState.value.submitSearchSuccess.let {
                if (it) {
                    findNavController().navigateSafe(
                        SearchDialogFragmentDirections.actionSearchDialogFragmentToFreightListFragment(
                            uiState.value.selectedOrigin, uiState.value.selectedDestination
                        ),
                        null
                    )
                    // Called only after navigation has been requested; if the flag were still true
                    // when this screen is composed again on return, the effect would run on its
                    // first composition and navigate forward again.
                    viewModel.consumeSuccess()
                }
            }

        }
        // Forces right-to-left layout for the whole screen regardless of the device locale, so
        // every Start alignment and start padding below lands on the right edge.
        CompositionLocalProvider(value = LocalLayoutDirection provides LayoutDirection.Rtl) {
            // testTagsAsResourceId exposes the testTag values used below as view resource ids, so
            // instrumentation tests outside Compose can find the submit button, value texts and
            // route parts.
            Scaffold(
                modifier = Modifier.semantics { testTagsAsResourceId = true },
                topBar = {
                    val hintTitle = stringResource(R.string.hint_for, stringResource(R.string.search_freight))
                    val hintText = stringResource(R.string.search_freight_hint)
                    AppBarWithTitleAndHintButton(
                        title = stringResource(R.string.search_freight),
                        shouldShowAppBarButton = uiState.value.shouldShowHintButton,
                        onHintButtonClicked = remember(uiState, hintTitle, hintText) {
                            {
                                // The title is the hint_for string formatted with the
                                // search_freight string; the remember keys rebuild this lambda
                                // when either resolved string changes, such as after a language
                                // change.
                                findNavController().navigateSafe(
                                    SearchDialogFragmentDirections.actionSearchDialogFragmentToHintBottomSheetDialogFragment(
                                        title = hintTitle,
                                        hint = hintText
                                    ),
                                    null
                                )
                            }
                        },
                        onBackClick = remember {
                            {
                                // Plain navigateUp, unlike the other navigations here, which go
                                // through navigateSafe.
                                findNavController().navigateUp()
                            }
                        }
                    )
                }
            ) { screenPadding ->
                Column(
                    modifier = Modifier
                        .padding(screenPadding)
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.spacedBy(16.dp, alignment = Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Opens city selection in ORIGIN mode; the displayed value is the selected
                    // origin's title, and a null origin makes SearchButton show its placeholder
                    // instead.
                    SearchButton(
                        onClick = remember {
                            {
                                findNavController().navigateSafe(
                                    SearchDialogFragmentDirections.actionSearchDialogFragmentToCitySelectionFragment(
                                        mode = CitySelectionMode.ORIGIN
                                    ),
                                    null
                                )
                            }
                        },
                        typeTitle = stringResource(R.string.origin_type),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        value = uiState.value.selectedOrigin?.title,
                        isError = uiState.value.originIsError
                    )
                    // Same as the origin button but in DESTINATION mode, with its own error flag
                    // from the state.
                    SearchButton(
                        onClick = remember {
                            {
                                findNavController().navigateSafe(
                                    SearchDialogFragmentDirections.actionSearchDialogFragmentToCitySelectionFragment(
                                        mode = CitySelectionMode.DESTINATION
                                    ),
                                    null
                                )
                            }
                        },
                        typeTitle = stringResource(R.string.destination_type),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        value = uiState.value.selectedDestination?.title,
                        isError = uiState.value.destinationIsError
                    )
                    // The button is always enabled and only calls submitSearch; whether the search
                    // goes ahead, or the origin and destination error flags are set, is decided by
                    // the view model.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 40.dp)
                            .padding(horizontal = 16.dp)
                            .testTag("submitButton"),
                        enabled = true,
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.elevatedButtonColors(
                            containerColor = colorResource(R.color.primary100),
                            disabledContainerColor = colorResource(R.color.warning100)
                        ),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        onClick = remember { { viewModel.submitSearch() } }
                    ) {
                        Text(
                            modifier = Modifier.testTag("text"),
                            text = stringResource(R.string.submit_search),
                            style = textStyle18Bold, color = colorResource(R.color.neutral0),
                            maxLines = 1
                        )
                    }
                    // The Spacer's own height is 20dp, ten above and ten below, which comes on top
                    // of the Column's 16dp spacing between children.
                    Spacer(modifier = Modifier.padding(vertical = 10.dp))
                    // This block and the skeleton below share showFrequentlyUsedRoutes but split
                    // on isLoading, so at most one of them is visible: with show=true and
                    // isLoading=true the skeleton shows, then isLoading=false fades it out and
                    // fades the routes in; with show=false neither appears.
                    AnimatedVisibility(
                        visible = uiState.value.showFrequentlyUsedRoutes && !uiState.value.isLoading,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Each route is destructured into its first two components, origin
                            // then destination; an empty list leaves the Column with no children.
                            uiState.value.frequentlyUsedRoutes.forEach { (routeOrigin, routeDestination) ->
                                RouteButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    origin = routeOrigin,
                                    destination = routeDestination
                                )
                            }
                        }
                    }
                    AnimatedVisibility(
                        visible = uiState.value.showFrequentlyUsedRoutes && uiState.value.isLoading,
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        FrequentRoutesSkeleton(modifier = Modifier.animateContentSize())
                    }
                }
            }
        }
    }

    /**
     * Reusable search button component,
     * For custom style and
     * To prevent duplicate code in composable functions
     * */
    @Composable
    fun SearchButton(
        onClick: () -> Unit,
        typeTitle: String,
        modifier: Modifier,
        value: AnnotatedString?,
        isError: Boolean
    ) {
        // Stacks the outlined button and, only while isError is true, a red message under it, so
        // the error adds height below the button instead of changing its size.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An error thickens the border from 1dp to 1.5dp and switches it from the neutral20
            // color to semanticError.
            Button(
                modifier = Modifier.testTag("button"),
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.neutral0),
                    disabledContainerColor = colorResource(R.color.neutral0)
                ),
                border =
                    if (isError) BorderStroke(1.5.dp, colorResource(R.color.semanticError)) else
                        BorderStroke(1.dp, colorResource(R.color.neutral20)),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                ),
                onClick = onClick
            ) {
                // Formatted from typeTitle, so the origin button and the destination button each
                // get their own prompt.
                val placeholder = AnnotatedString(stringResource(R.string.select_placeholder, typeTitle))
                // Only null counts as no value: a null value shows the placeholder in the normal
                // 16 style and neutral60 color, while any non-null value, even an empty one, uses
                // the medium style and neutral100.
                val valueText: AnnotatedString = value ?: placeholder
                val valueTextStyle: TextStyle =
                    if (value != null) textStyle16Medium else textStyle16Normal
                val valueTextColor =
                    if (value != null) colorResource(R.color.neutral100) else colorResource(R.color.neutral60)
                // weight(1f) works because Button lays out its content in a RowScope; the text
                // takes the row's remaining width and is cut to a single line.
                Text(
                    text = valueText,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("valueText"),
                    style = valueTextStyle,
                    color = valueTextColor,
                    maxLines = 1
                )
            }
            // The message reuses typeTitle, so each button names the field that is missing.
            if (isError) {
                Text(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .testTag("errorText"),
                    text = stringResource(R.string.selecting_is_required, typeTitle),
                    style = textStyle12Medium,
                    color = colorResource(R.color.semanticError)
                )
            }
        }
    }

    /**
     * One tappable card for a frequently used route; the card shows the origin title, an arrow and
     * the destination title, and tapping it passes both cities to the view model.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun RouteButton(
        modifier: Modifier,
        origin: SearchCity,
        destination: SearchCity
    ) {
        // Keyed on both cities so each card keeps a lambda that captures its own pair, and is
        // rebuilt if that card is recomposed with a different route.
        Button(
            onClick = remember(origin, destination) { { viewModel.setFrequentlyUsedRoute(origin, destination) } },
            modifier = modifier.defaultMinSize(minHeight = 52.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.neutral0),
                disabledContainerColor = colorResource(R.color.neutral0)
            ),
            contentPadding = PaddingValues(0.dp)
        ) {
            // With zero content padding on the Button, the FlowRow spans the card's full width and
            // places its content from the start edge, which is the right side under the screen's
            // RTL direction.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                overflow = FlowRowOverflow.Visible,
                maxItemsInEachRow = 2
            ) {
                // Merging descendants makes accessibility services treat origin, arrow and
                // destination as one element, read as the two city titles since the icon has no
                // content description.
                Row(
                    modifier = Modifier.semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        modifier = Modifier.testTag("origin"),
                        text = origin.title,
                        textAlign = TextAlign.Center,
                        style = textStyle16Medium,
                        color = colorResource(R.color.neutral100),
                        maxLines = 1
                    )
                    // Width and height are pinned to 16dp, so the arrow keeps a fixed size
                    // whatever the drawable's intrinsic size is.
                    Icon(
                        modifier = Modifier
                            .testTag("icon")
                            .sizeIn(minWidth = 16.dp, minHeight = 16.dp)
                            .width(16.dp)
                            .height(16.dp),
                        painter = painterResource(R.drawable.arrow_combined_line),
                        contentDescription = null,
                        tint = colorResource(R.color.neutral100)
                    )
                    Text(
                        modifier = Modifier.testTag("destination"),
                        text = destination.title,
                        textAlign = TextAlign.Center,
                        style = textStyle16Medium,
                        color = colorResource(R.color.neutral100),
                        maxLines = 1
                    )
                }
            }
        }
    }

    /**
     * Placeholder shown while routes load; each box copies RouteButton's 8dp corners and 52dp
     * minimum height, so swapping to the real list keeps a similar shape.
     */
    @Composable
    fun FrequentRoutesSkeleton(modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Always three boxes, however many routes later arrive.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 52.dp)
                        .background(colorResource(R.color.neutral_100))
                        .shimmerEffect(colorResource(R.color.neutral_200))
                ) {
                    Text("", modifier = Modifier.padding(8.dp), style = textStyle14Normal)
                }
            }
        }
    }


    /**
     * Hosts the Compose UI in a ComposeView instead of inflating XML, and tags the screen name for
     * UXCam once each time the view is created.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        UXCam.tagScreenName("SearchDialogFragment")
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    SearchScreen()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so Clarity gets the screen name again each time the user comes
        // back, unlike the UXCam tag, which is set only when the view is created.
        Clarity.setCurrentScreenName("SearchDialogFragment")
    }
}
