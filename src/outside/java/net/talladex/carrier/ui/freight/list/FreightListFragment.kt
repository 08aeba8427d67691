/*
 * Shows a paged freight list in a right-to-left layout, with a details bottom sheet, a collapsing
 * top bar and a notification-permission prompt. At creation it decides whether to load the list at
 * once or wait for a first GPS fix. onCreate applies the navigation arguments as filters once,
 * then either asks the view model for the list or starts the location service. onCreateView then
 * attaches locationObserver, which stores the fix in the activity-scoped shared view model and
 * triggers the load. FreightListScreen reads the selected freight from that shared view model,
 * sizes the sheet from measured header heights, and routes scrolling through one nested scroll
 * connection that updates both the sheet state and the top bar.
 */
package net.talladex.carrier.ui.freight.list

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.microsoft.clarity.Clarity
import io.sentry.Hint
import io.sentry.Sentry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.freight.details.CallUiModel
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle18Medium
import net.talladex.carrier.util.livedata.LocationService
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FreightListFragment : Fragment() {
    /**
     * Scoped to this fragment through Koin, so its filters and paging data survive configuration
     * changes together with the fragment.
     */
    val viewModel: FreightListViewModel by viewModel()
    val navArgs: FreightListFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so the selected freight, current location and permission flags
     * written here are shared with other fragments of the same activity.
     */
    val sharedLadingViewModel: SharedLadingViewModel by activityViewModel()
    /**
     * Set true in onCreate once a GPS request has started, and back to false by locationObserver;
     * onCreateView reads it to decide whether to subscribe to the location service.
     */
    var isListeningToLocation = false

    /**
     * Lazy because requireContext only works once the fragment is attached; the first access
     * happens in onCreate or onCreateView.
     */
    val locationService: LocationService by lazy { LocationService(requireContext()) }

    /**
     * Handles only the first fix: it hides the spinner, hands the location to the shared view
     * model, unsubscribes and then loads the list, so the location is stored before getFreightList
     * is called.
     */
    val locationObserver: Observer<Location> = Observer { location ->
        isQueryingFirstLocation.update { false }
        sharedLadingViewModel.currentLocation = location
        // Unsubscribing inside the callback makes this a one-shot listener; without it every later
        // fix would call getFreightList again.
        locationService.removeObserver(locationObserver)
        isListeningToLocation = false
        viewModel.getFreightList()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Marks that the filters were already applied; onCreate checks it so a restored fragment
        // keeps the view model's current filters and data instead of reapplying the navigation
        // arguments and reloading.
        outState.putBoolean("fragmentInitialized", true)
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Filters are set only when there is no saved bundle, or when a saved bundle lacks the
        // flag written by onSaveInstanceState.
        if (savedInstanceState == null || !savedInstanceState.getBoolean("fragmentInitialized")) {
            viewModel.setFilters(
                originFilter = navArgs.originFilter,
                destinationFilter = navArgs.destinationFilter,
                ladingIds = navArgs.freightIds,
                adIdToGetItsAdvertiserAds = navArgs.adIdToGetItsAdvertiserAds,
                showNewlyAvailable = navArgs.showNewlyAvailable,
                showRecommended = navArgs.showRecommended,
            )
            // Any explicit source of freights is enough to load at once: a non-default origin,
            // given ids, an advertiser ad id other than -1, or either of the recommended and
            // newly-available switches. Only the plain default list waits for the user's location.
            // For example, origin DEFAULT, freightIds null, ad id -1 and both switches false falls
            // through to the location branch.
            if (navArgs.originFilter != SearchCity.DEFAULT ||
                navArgs.freightIds != null ||
                navArgs.adIdToGetItsAdvertiserAds != -1L ||
                navArgs.showRecommended || navArgs.showNewlyAvailable
            ) {
                viewModel.getFreightList()
            } else {
                // check location permission
                if (ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Use location manager to check if GPS is enabled
                    val gpsEnabled =
                        (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(
                            LocationManager.GPS_PROVIDER
                        )
                    // Reached only with fine-location permission granted; a disabled GPS provider
                    // sends the user to the permission screen, just as a missing permission does.
                    if (gpsEnabled) {
                        if (!isListeningToLocation) {
                            // The spinner flag is raised before the request, so the progress
                            // indicator stays visible until locationObserver clears it.
                            isQueryingFirstLocation.value = true
                            locationService.getLocation()
                            // Must be true before onCreateView runs, because that is where
                            // locationObserver gets attached; setting it here in onCreate keeps
                            // that order.
                            isListeningToLocation = true
                        } else
                            viewModel.getFreightList()
                    } else {
                        // GPS is disabled, navigate to LocationPermissionFragment
                        navigateToPermissionFragment()
                    }
                } else {
                    // Location permission not granted, navigate to LocationPermissionFragment
                    navigateToPermissionFragment()
                }
            }
        }
    }

    /**
     * Navigates to the location permission screen; any exception thrown by the navigation is sent
     * to Sentry instead of propagating.
     */
    fun navigateToPermissionFragment() {
        try {
            findNavController().navigateSafe(R.id.action_freightListFragment_to_locationPermissionFragment)
        } catch (e: Exception) {
            // The hint starts with the profile id, or an empty string when there is no profile.
            val profile = viewModel.userRepository.getProfile()?.id?.toString() ?: ""
            var gstr = profile
            // On API 22 and above, a space and the activity referrer are appended. For example,
            // profile id 42 with a null referrer gives "42 null", because Kotlin string
            // concatenation writes null as text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                gstr += " " + requireActivity().referrer
            val hint = Hint()
            hint["hint"] = gstr
            Sentry.captureException(e, hint)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Subscribes only when onCreate started a location request; tying the subscription to the
        // view lifecycle owner ends it when the view is destroyed.
        if (isListeningToLocation) locationService.observe(viewLifecycleOwner, locationObserver)
        return ComposeView(requireContext()).apply {
            setContent {
                // pageState is built inside the composition from the shared view model's current
                // values. The permission flag is true only when the shared view model asks for
                // location permission and calculatedDistance is still Int.MAX_VALUE; any computed
                // distance suppresses it.
                FreightListScreen(
                    pageState = FreightListScreenState(
                        activeLading = sharedLadingViewModel.selectedFreight,
                        shouldGetLocationPermission = sharedLadingViewModel.shouldAcquireLocationPermission && sharedLadingViewModel.calculatedDistance == Int.MAX_VALUE
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name to Clarity every time the fragment resumes, not just on first
        // display.
        Clarity.setCurrentScreenName("FreightListFragment")
    }

    /**
     * Tracks whether the first location fix is still pending. It is a StateFlow so the composable
     * can collect it as state for the spinner, while the observer can clear it from outside
     * composition.
     */
    val isQueryingFirstLocation: MutableStateFlow<Boolean> = MutableStateFlow(false)

    enum class StartingPoint {
        NEARBY_ME, SEARCH_MAIN_FRAGMENT, SEARCH_FREIGHT_LIST_HEADER, NOTIFICATION, NONE,
    }

    /**
     * Builds the whole screen. The state created here is shared by the sheet, the pull-to-refresh
     * handler, the nested scroll connection and the collapsed-bar overlay, so moving any of it
     * into a narrower scope would cut those links.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    @Composable
    fun FreightListScreen(
        pageState: FreightListScreenState,
    ) {
        // The paging items drive the refresh action, the item count handed to FreightsList and the
        // load-state check that gates the notification prompt.
        val newlyAvailableFreights = viewModel.dataFlow.collectAsLazyPagingItems()
        viewModel.getActiveLading()

        // Keyed on the flag, so navigation fires when the flag changes to true rather than on
        // every recomposition.
        LaunchedEffect(pageState.shouldGetLocationPermission) {
            if (pageState.shouldGetLocationPermission == true) {
                navigateToPermissionFragment()
            }
        }

        // Only one of the two dialog flags is set per prompt, and every dialog button or dismissal
        // clears both.
        var shouldShowSmallNotificationPermissionDialog by remember { mutableStateOf(false) }
        var shouldShowFullNecessityPermissionDialog by remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Height of the activity's content view in pixels, read during composition; it is
        // converted to dp later to cap the GotoLadingWidget height inside the sheet.
        val screenHeight = context.findActivity().findViewById<ViewGroup>(android.R.id.content).height
        // The launcher must be registered during composition, before any dialog button calls
        // launch; its result is stored in the shared view model as granted or denied.
        val permissionLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            // Handle permission result here
            if (isGranted) {
                sharedLadingViewModel.setNotificationPermission(true)
            } else {
                sharedLadingViewModel.setNotificationPermission(false)
            }
        }
        val coroutineScope = rememberCoroutineScope()
        val pullToRefreshState = rememberPullToRefreshState()
        val isRefreshing = remember { mutableStateOf(false) }
        // Remembered per paging items instance, so the refresh callback always targets the current
        // items.
        val refreshFreights: () -> Unit = remember(newlyAvailableFreights) {
            { newlyAvailableFreights.refresh() }
        }

        val sheetState = rememberBottomSheetScaffoldState()
        val isSheetOpen = remember { mutableStateOf(false) }
        val bottomSheetState = remember { mutableFloatStateOf(0f) }
        val listState = rememberLazyListState()

        // Mirrors the scaffold's target sheet value, and is also set directly by clicks and
        // scrolling. It feeds only the peek height and the click routing, never the scaffold state
        // itself.
        val customBottomSheetState = remember { mutableStateOf(CustomBottomSheetValue.Hidden) }
        // Measured heights in dp; 0.dp means the matching widget has not been measured yet.
        val headerSmallHeight = remember { mutableStateOf(0.dp) }
        val headerNormalHeight = remember { mutableStateOf(0.dp) }

        val activeLading = pageState.activeLading
        // Compose the headers once to measure their heights for the sheet peek height
        if (headerNormalHeight.value == 0.dp && activeLading != null) {
            // The header is composed only until it reports its size; after that the condition
            // turns false and it leaves the composition. Pixels are divided by display density, so
            // 168 px at density 2.625 becomes 64 dp. Its click lambda is empty because this copy
            // exists only to be measured.
            FreightDetailsHeader(
                activeLading.senderInfo.city.name,
                activeLading.senderInfo.city.provinceName,
                activeLading.receiverInfo.city.name,
                activeLading.receiverInfo.city.provinceName,
                stringResource(R.string.personalized_freights),
                stringResource(R.string.personalized_freights),
                colorResource(R.color.secondary),
                true,
                painterResource(R.drawable.ic_round_arrow_forward_24),
                Modifier
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates ->
                        headerNormalHeight.value =
                            (coordinates.size.height / context.resources.displayMetrics.density).dp
                    },
                0f,
            ) {}
        }
        // Uses the same measure-once approach for the small widget that sits under the header when
        // the sheet is fully expanded.
        if (headerSmallHeight.value == 0.dp && activeLading != null) {
            GotoLadingWidget(
                {},
                Modifier
                    .wrapContentHeight()
                    .onGloballyPositioned { coordinates ->
                        headerSmallHeight.value =
                            (coordinates.size.height / context.resources.displayMetrics.density).dp
                    })
        }

        // Clearing both heights when the selection goes away forces the next selected freight to
        // be measured again, because its city and province names may change the header's height.
        LaunchedEffect(key1 = pageState.activeLading) {
            if (pageState.activeLading == null) {
                headerSmallHeight.value = 0.dp
                headerNormalHeight.value = 0.dp
            }
        }

        // The peek height is chosen per state and animated. Hidden or no selection gives 0 dp,
        // Collapsed shows only the header, and any other value adds the small widget. For example,
        // a 64 dp header and a 48 dp widget give 112 dp.
        val bottomSheetPeekHeight by animateDpAsState(
            targetValue = if (customBottomSheetState.value == CustomBottomSheetValue.Hidden || activeLading == null) 0.dp
            else if (customBottomSheetState.value == CustomBottomSheetValue.Collapsed) headerNormalHeight.value
            else headerNormalHeight.value.plus(headerSmallHeight.value),
        )
        val isQueryingFirstLocationState = isQueryingFirstLocation.collectAsState()

        // Runs in composition rather than in an effect, so it is evaluated on every recomposition
        // once a refresh has finished with items. The dialog flags and the saved timestamp stop it
        // from opening the prompt twice.
        if (newlyAvailableFreights.loadState.refresh is LoadState.NotLoading &&
            newlyAvailableFreights.itemSnapshotList.isNotEmpty()
        ) {
            // Android versions before API 33 have no runtime notification permission, so they take
            // the same path as a granted permission.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission is granted, clear the last time the dialog was shown
                viewModel.userRepository.saveLastPermissionNotificationShownDialog(null)
            } else if (!shouldShowSmallNotificationPermissionDialog && !shouldShowFullNecessityPermissionDialog) {
                // those that rejected it, should see this dialog every 30 days
                val dateTime = viewModel.userRepository.getLastPermissionNotificationShownDialog()
                // A null date means the dialog was never shown or was cleared after a grant. One
                // shown 29 days and 23 hours ago gives inWholeDays 29 and is skipped; at 30 whole
                // days it shows again.
                if (dateTime == null || (Clock.System.now() - dateTime).inWholeDays >= 30) {
                    val shouldShowPrevious = ActivityCompat.shouldShowRequestPermissionRationale(
                        context.findActivity(), Manifest.permission.POST_NOTIFICATIONS
                    )
                    // The rationale check returns true after an earlier denial, so those users get
                    // the longer necessity text; everyone else gets the short question.
                    if (shouldShowPrevious) {
                        shouldShowFullNecessityPermissionDialog = true
                    } else {
                        shouldShowSmallNotificationPermissionDialog = true
                    }
                    // Saving the current time starts the 30-day wait whether or not the user
                    // accepts.
                    viewModel.userRepository.saveLastPermissionNotificationShownDialog(Clock.System.now())
                }
            }
        }

        // Keyed on the target value, so the custom state follows each sheet transition as it
        // begins, not only when it settles.
        LaunchedEffect(key1 = sheetState.bottomSheetState.targetValue) {
            customBottomSheetState.value = when (sheetState.bottomSheetState.targetValue) {
                SheetValue.Hidden -> CustomBottomSheetValue.Hidden
                SheetValue.PartiallyExpanded -> CustomBottomSheetValue.Collapsed
                SheetValue.Expanded -> CustomBottomSheetValue.FullyExpanded
            }
        }

        val topBarState = rememberTopAppBarState()
        // A spring with stiffness 400 is used to snap the bar to fully shown or hidden after a
        // drag.
        val spec = spring<Float>(stiffness = 400f)
        // The exit-until-collapsed behaviour hides the bar as content scrolls up and shows it
        // again as content scrolls back down; canScroll always returns true, so the bar reacts
        // even when the list cannot scroll.
        val topAppBarScrollBehavior =
            TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                topBarState,
                canScroll = { true },
                snapAnimationSpec = spec,
                flingAnimationSpec = rememberSplineBasedDecay()
            )

        // A copy of the bar's content offset kept in Compose state, so the collapsed-bar overlay
        // recomposes as the list scrolls.
        val offset = remember { mutableFloatStateOf(0f) }
        // Counts as collapsed once the offset is more negative than the expanded bar height's
        // numeric value. If that value were 64, an offset of -65 would be collapsed and -60 would
        // not.
        val topAppBarIsCollapsed = remember(offset.floatValue) {
            derivedStateOf {
                offset.floatValue < -TopAppBarDefaults.TopAppBarExpandedHeight.value
            }
        }
        // One connection is shared by the Box and FreightsList, and remembered so its identity
        // stays the same across recompositions.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // Collapse the sheet while the list is scrolled
                    if (customBottomSheetState.value == CustomBottomSheetValue.FullyExpanded) {
                        customBottomSheetState.value = CustomBottomSheetValue.Collapsed
                    }
                    // Returns zero so the whole scroll delta still reaches the list.
                    return Offset.Zero
                }

                override fun onPostScroll(
                    consumed: Offset,
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    // Show TopAppBar if user is scrolling up
                    val result = topAppBarScrollBehavior.nestedScrollConnection.onPostScroll(
                        consumed,
                        available,
                        source
                    )
                    // Copied after the bar has processed the delta, so offset reflects this
                    // frame's scroll.
                    offset.floatValue = topAppBarScrollBehavior.state.contentOffset
                    return result
                }

                /**
                 * The pre-fling and post-fling are forwarded so the top bar settles to collapsed or
                 * expanded with the spline decay.
                 */
                override suspend fun onPreFling(available: Velocity): Velocity =
                    // Settle TopAppBar
                    topAppBarScrollBehavior.nestedScrollConnection.onPreFling(available)

                /**
                 * Forwards the remaining fling velocity after the list, so the bar can finish its
                 * settle animation.
                 */
                override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
                    topAppBarScrollBehavior.nestedScrollConnection.onPostFling(consumed, available)
            }
        }

        // Starts at 1, the newly posted title, when navigation asked for newly available freights,
        // and at 0, the personalized title, otherwise. FreightsList receives the mutable state,
        // and the overlay title follows it.
        val appbarTitleIndex = remember {
            mutableIntStateOf(if (navArgs.showNewlyAvailable) 1 else 0)
        }

        // Forces a right-to-left layout for the whole screen, whatever the device locale.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
        ) {
            // With swiping disabled, the user cannot drag the sheet; how much of it shows follows
            // bottomSheetPeekHeight, which the custom sheet state controls.
            BottomSheetScaffold(sheetPeekHeight = bottomSheetPeekHeight, sheetContent = {
                val selectedLading = pageState.activeLading
                if (selectedLading != null) FreightDetailsBottomSheetWidget(
                    selectedLading,
                    onBottomSheetClick = {
                        if (customBottomSheetState.value == CustomBottomSheetValue.Hidden) {
                            // When the sheet is hidden, a tap clears the selection. Otherwise it
                            // opens the lading screen directly; unlike the list's handler, it has
                            // no collapsed-to-expanded step.
                            sharedLadingViewModel.selectedFreight = null
                        } else {
                            findNavController().navigateSafe(R.id.action_freightListFragment_to_gotoLadingFragment)
                        }
                    },
                    onDismiss = {
                        sharedLadingViewModel.selectedFreight = null
                    },
                    onGoToCall = { c ->
                        showCallDialog(selectedLading, c)
                    })
                if (selectedLading != null) GotoLadingWidget(
                    {},
                    Modifier.heightIn(max = with(LocalDensity.current) { screenHeight.toDp() })
                )
            }, sheetShape = RectangleShape, sheetSwipeEnabled = false, scaffoldState = sheetState
            ) { paddingValues ->
                PullToRefreshBox(
                    isRefreshing = isRefreshing.value,
                    onRefresh = {
                        if (isRefreshing.value) {
                            // Ignores a new pull while a reset is still running.
                            return@PullToRefreshBox
                        }
                        coroutineScope.launch {
                            // The sequence is: indicator on, bar fully shown by zeroing both
                            // offsets, list jumped to the first item, indicator off, then the
                            // paging reload. The indicator therefore covers only the scroll reset,
                            // not the reload.
                            isRefreshing.value = true
                            topAppBarScrollBehavior.state.apply {
                                heightOffset = 0f
                                contentOffset = 0f
                            }
                            listState.scrollToItem(0)
                            isRefreshing.value = false
                            refreshFreights()
                        }

                    },
                    state = pullToRefreshState,
                ) {
                    // testTagsAsResourceId exposes Compose test tags as view resource ids, so UI
                    // automation tools can find the list's tagged nodes.
                    Box(
                        modifier = Modifier
                            .padding(paddingValues)
                            .nestedScroll(nestedScrollConnection)
                            .semantics { testTagsAsResourceId = true }) {
                        FreightsList(
                            freights = pageState,
                            newlyAvailableFreightsTotalNumberState = remember {
                                mutableStateOf(
                                    newlyAvailableFreights.itemCount
                                )
                            },
                            listState = listState,
                            areDetailsRetrieved = remember {
                                mutableStateOf(emptySet<Int>())
                            },
                            emptyTitleMessage = { client ->
                                PrimaryButton(text = getString(R.string.view_other_freights),
                                    onClick = { findNavController().navigateUp() }, modifier = Modifier,
                                    textStyle = textStyle14Medium,
                                    contentPadding = PaddingValues(
                                        horizontal = 16.dp, vertical = 8.dp
                                    ))
                            },
                            bottomItemTitle = {
                                PersonalizedFreightsLastItem(
                                    screenMode = FreightListScreenMode.AvailableFreights,
                                    modifier = Modifier
                                )
                            },
                            screenMode = remember {
                                mutableStateOf(
                                    FreightListScreenMode.AvailableFreights
                                )
                            },
                            onBottomSheetClick = {
                                // LADING ACTIONS
                                if (customBottomSheetState.value == CustomBottomSheetValue.Hidden) {
                                    // List clicks step through three states: a hidden sheet clears
                                    // the selection, a collapsed sheet becomes fully expanded so
                                    // the peek height grows by the small widget, and a fully
                                    // expanded sheet opens the lading screen.
                                    sharedLadingViewModel.selectedFreight = null
                                } else if (customBottomSheetState.value == CustomBottomSheetValue.Collapsed) {
                                    customBottomSheetState.value =
                                        CustomBottomSheetValue.FullyExpanded
                                } else {
                                    findNavController().navigateSafe(R.id.action_freightListFragment_to_gotoLadingFragment)
                                }
                            },
                            onDismiss = {
                                sharedLadingViewModel.selectedFreight = null
                            },
                            nestedScrollConnection = nestedScrollConnection,
                            appbarTitleIndex = appbarTitleIndex,
                        )

                        // A centred spinner is drawn over the list until locationObserver receives
                        // the first fix.
                        if (isQueryingFirstLocationState.value) {
                            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                        }

                        // One dialog serves both prompts; its body text switches to the necessity
                        // description when the full-necessity flag is set.
                        AnimatedVisibility(visible = shouldShowFullNecessityPermissionDialog || shouldShowSmallNotificationPermissionDialog,
                            enter = fadeIn(),
                            exit = fadeOut()) {
                            AlertDialog(onDismissRequest = {
                                shouldShowSmallNotificationPermissionDialog = false
                                shouldShowFullNecessityPermissionDialog = false
                            }, icon = {
                                Icon(
                                    painter = painterResource(R.drawable.round_info_24),
                                    contentDescription = null,
                                    tint = AuthColors.mainBlue
                                )
                            }, title = {
                                Text(
                                    text = stringResource(R.string.enable_notifications),
                                    color = AuthColors.mainBlack,
                                    style = textStyle16Medium
                                )
                            }, text = {
                                Text(
                                    text = stringResource(if (shouldShowFullNecessityPermissionDialog) R.string.notification_permission_necessity_desc else R.string.would_you_like_to_receive_notification_if_a_new_freight_was_published),
                                    color = AuthColors.mainBlack,
                                    style = textStyle12Medium
                                )
                            }, confirmButton = {
                                TextButton(onClick = {
                                    shouldShowSmallNotificationPermissionDialog = false
                                    shouldShowFullNecessityPermissionDialog = false
                                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                }) {
                                    // Accepting closes the dialog first and then launches the
                                    // system permission request; the result arrives in
                                    // permissionLauncher's callback.
                                    Text(
                                        text = stringResource(R.string.yes),
                                        color = AuthColors.mainGreen,
                                        style = textStyle14Medium
                                    )
                                }
                            }, dismissButton = {
                                TextButton(onClick = {
                                    shouldShowSmallNotificationPermissionDialog = false
                                    shouldShowFullNecessityPermissionDialog = false
                                }) {
                                    Text(
                                        text = stringResource(R.string.no),
                                        color = AuthColors.mainRed,
                                        style = textStyle14Medium
                                    )
                                }
                            })
                        }

                        // This overlay stands in for the collapsed top bar: a gradient strip,
                        // fading from 90% primary to transparent, that holds a back button and the
                        // title, and fades in only while topAppBarIsCollapsed is true.
                        AnimatedVisibility(
                            visible = topAppBarIsCollapsed.value,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .background(Brush.verticalGradient(listOf(MaterialTheme.colorScheme.primary.copy(alpha = 0.9f),
                                    MaterialTheme.colorScheme.primary.copy(alpha = 0.6f),
                                    MaterialTheme.colorScheme.primary.copy(alpha = 0.3f),
                                    Color.Transparent)))
                                .padding(
                                    horizontal = 4.dp,
                                    vertical = 16.dp,
                                )
                                .semantics {
                                    heading()
                                }
                                .semantics { testTagsAsResourceId = true },
                                verticalAlignment = Alignment.CenterVertically) {

                                // If the shared view model still wants location permission, back
                                // goes to the main fragment with fromLogin false, opening the
                                // truck tab for providers and the search tab for everyone else.
                                // Otherwise it simply navigates up.
                                AppIconButton(modifier = Modifier,
                                    icon = ImageVector.vectorResource(R.drawable.ic_back),
                                    contentDescription = getString(R.string.return_back),
                                    onClick = {
                                        if (sharedLadingViewModel.shouldAcquireLocationPermission) {
                                            findNavController().navigate(
                                                MainNavGraphDirections.actionGlobalMainFragment(
                                                    direction = if (sharedLadingViewModel.isUserProvider()) MainViewModel.SELECTED_NAVIGATION_TRUCK
                                                    else MainViewModel.SELECTED_NAVIGATION_SEARCH,
                                                    fromLogin = false
                                                )
                                            )
                                        } else {
                                            findNavController().navigateUp()
                                        }
                                    })

                                // The title animates between two texts: index 0 shows the
                                // personalized title and any other value shows the newly posted
                                // one.
                                AnimatedContent(
                                    targetState = appbarTitleIndex.value == 0,
                                    modifier = Modifier.align(Alignment.CenterVertically),
                                    label = "appbarTitle"
                                ) {
                                    if (it) Text(
                                        stringResource(R.string.personalized_freights),
                                        style = textStyle18Medium,
                                        color = Color.White,
                                        modifier = Modifier.padding(horizontal = 16.dp)
                                    )
                                    else Text(
                                        stringResource(R.string.newly_posted_freights),
                                        style = textStyle18Medium,
                                        color = Color.White,
                                        modifier = Modifier.padding(horizontal = 16.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // System back first clears a selected freight, which empties the sheet content and drops
        // the peek height to 0; it navigates up only when nothing is selected.
        BackHandler {
            if (sharedLadingViewModel.selectedFreight != null) {
                sharedLadingViewModel.selectedFreight = null
            } else {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Footer after the last list item. The message depends on the mode, and any mode other than
     * the two listed gives empty text. The modifier parameter goes to the button, not the column.
     */
    @Composable
    fun PersonalizedFreightsLastItem(
        screenMode: FreightListScreenMode, modifier: Modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(top = 52.dp, bottom = 56.dp)
                .fillMaxWidth()
                .testTag("personalizedFreightsLastItem"),
        ) {
            val message = if (screenMode == FreightListScreenMode.AvailableFreights) {
                stringResource(R.string.you_view_all_available_freights)
            } else if (screenMode == FreightListScreenMode.RecommendedFreights) {
                stringResource(R.string.you_viewed_all_recommended_freights)
            } else {
                ""
            }
            Text(
                text = message,
                style = textStyle16Medium,
                color = colorResource(R.color.neutral100),
                modifier = Modifier.testTag("titleText")
            )
            PrimaryButton(text = stringResource(R.string.view_other_freights),
                onClick = {
                    findNavController().navigateUp()
                }, modifier = modifier,
                textStyle = textStyle14Medium,
                contentPadding = PaddingValues(
                    horizontal = 16.dp, vertical = 8.dp
                )
            )
        }
    }

    /**
     * Sheet states as tracked by this screen; the scaffold's Hidden, PartiallyExpanded and
     * Expanded values map to Hidden, Collapsed and FullyExpanded.
     */
    enum class CustomBottomSheetValue {
        Hidden, Collapsed, HalfExpanded, FullyExpanded
    }

    /**
     * Opens the call details dialog for a freight, with a CallUiModel and the parent screen's name
     * as arguments.
     */
    fun showCallDialog(
        freight: Freight?, isDriverPhone: Boolean,
    ) {
        // if a call details dialog is already open, then dont open a new fragment for call details
        val dialogFragment = findNavController().backQueue.lastOrNull()
        // An empty back stack makes the method return without navigating.
        val displayName = dialogFragment?.destination?.displayName ?: return
        // Returns when the top destination's name contains the dialog's id name, so repeated taps
        // do not stack a second call dialog.
        if (displayName.contains("freightDetailsBottomSheetDialogFragment")) return

        findNavController().navigateSafe(
            R.id.freightDetailsBottomSheetDialogFragment, bundleOf(
                "KEY_DATA_MODEL" to CallUiModel(
                    freight = freight, isDriverPhone = isDriverPhone
                ), "KEY_PARENT_FRAGMENT" to "FreightListFragment"
            )
        )
    }
}
