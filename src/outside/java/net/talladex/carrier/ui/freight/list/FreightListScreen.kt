/*
 * Builds the freight list screen as a bottom-sheet scaffold whose top bar, paged list body and
 * sheet content are separate composables fed from one FreightListViewModel and a
 * SharedLadingViewModel. The screen arguments go to the view model's init once, inside a launched
 * effect, while paging items and UI state are collected as Compose state. The sheet's peek height
 * comes from the measured heights of a freight header and a go-to-lading widget. Each of these is
 * composed only until it reports a nonzero height, and the navigation bar inset is added when the
 * sheet is collapsed or half expanded. Sheet, refresh and toolbar state live in remembered
 * holders, and the holders themselves are passed down so children read and write the same values.
 */
package net.talladex.carrier.ui.freight.list

import android.app.Activity
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import kotlin.math.max
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.components.FreightDetailsHeader
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import net.talladex.carrier.ui.components.findActivity
import net.talladex.carrier.ui.lading.SharedLadingViewModel
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * Lays out the given cities as a horizontal row of tappable labels spaced 8 dp apart, and each tap
 * hands the tapped entry, which may be null, back to function. A null entry shows as empty text
 * through orEmpty.
 */
@Composable
fun FreightFilterRowList(
    list: List<SearchCity?>,
    function: (SearchCity?) -> Unit,
    modifier: Modifier,
    style: TextStyle = textStyle12Medium,
) {
    LazyRow(
        Modifier
            .then(modifier)
            .fillMaxWidth()
            .testTag("filterChipList"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items(list) { item ->
            Text(
                text = item?.name.orEmpty(),
                modifier = Modifier.clickable { function(item) },
                style = style,
            )
        }
    }
}

/**
 * Both view models default to Koin; the list view model receives navigationList as a creation
 * parameter, so the list only reaches it when Koin first creates that view model for its owner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FreightListScreen(
    sSource: SearchCity?,
    sDestination: SearchCity?,
    searchString: String?,
    senderId: Long?,
    isOnlyFreightTab: Boolean,
    isEditorSuggestionSent: Boolean,
    navigationList: List<SearchCity?>?,
    navigateToPermission: () -> Unit,
    navigateToSearch: (String) -> Unit,
    navigateToNearbyMeFreightList: () -> Unit,
    navigateToFreightDetails: (Freight, Int) -> Unit,
    onAbuseReportClick: (Freight) -> Unit,
    navigateToAuthIntro: () -> Unit,
    onHintClicked: (String, String, Float, Float) -> Unit,
    onBackClicked: () -> Unit,
    onLockReasonActionButtonClick: (String) -> Unit,
    sharedLadingViewModel: SharedLadingViewModel = koinViewModel(),
    freightListViewModel: FreightListViewModel = koinViewModel(parameters = { parametersOf(navigationList) }),
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val screenHeight = LocalWindowInfo.current.containerSize.height

    val freights = freightListViewModel.dataFlow.collectAsLazyPagingItems()
    val uiState = freightListViewModel.uiState.collectAsState()
    freightListViewModel.viewModelScope.launch {
        freightListViewModel.getActiveLading()
    }
    SentryBreadcrumbTracker("FreightListScreen")

    // Keyed on the flag, so navigation fires each time it becomes true; false or null does
    // nothing.
    LaunchedEffect(uiState.value.shouldGetLocationPermission) {
        if (uiState.value.shouldGetLocationPermission == true) {
            navigateToPermission()
        }
    }

    // The Unit key runs this once per entry into composition, so later changes to these arguments
    // are not passed to init again.
    LaunchedEffect(Unit) {
        freightListViewModel.init(
            sSource,
            sDestination,
            searchString,
            senderId,
            isOnlyFreightTab,
            isEditorSuggestionSent,
            context,
        )
    }

    // These two flags are written only by the load-state effect below and read by the list
    // content.
    val isLoadFailed = remember { mutableStateOf(false) }
    val isEmptyShown = remember { mutableStateOf(false) }

    val contentView = context.findActivity().findViewById<ViewGroup>(android.R.id.content)
    val activityHeight: Int = contentView.height

    // Only RESULT_OK results reach the view model; cancelled or other results are dropped.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    freightListViewModel.onResult(it)
                }
            }
        },
    )

    val scope = rememberCoroutineScope()
    val pullToRefreshState = rememberPullToRefreshState()
    val isRefreshing = remember { mutableStateOf(false) }
    // Keyed on freights so the refresh lambda is rebuilt if a different paging items instance is
    // returned.
    val onRefresh: () -> Unit = remember(freights) { { freights.refresh() } }
    val showLoginDialog = remember { mutableStateOf(false) }
    val bottomSheetState = rememberBottomSheetScaffoldState()
    val isSheetContentVisible = remember { mutableStateOf(false) }
    val sheetProgress = remember { mutableFloatStateOf(0f) }
    val lazyListState = rememberLazyListState()
    // Holds the screen's own view of the sheet position. It is updated from the scaffold's target
    // value by the effect further down and decides the peek height.
    val selectedBottomSheet = remember { mutableStateOf(CustomBottomSheetValue.Hidden) }
    val showScoreBalanceDialog = remember { mutableStateOf(false) }

    val ladingUiState = sharedLadingViewModel.uiState.collectAsState()
    // A non-null pending dialog opens the dialog flag; clearing it back to null does not reset the
    // flag here.
    LaunchedEffect(ladingUiState.value.pendingScoreBalanceDialog) {
        if (ladingUiState.value.pendingScoreBalanceDialog != null) {
            showScoreBalanceDialog.value = true
        }
    }

    // expand suspends until the sheet finishes expanding, and only then is the selection marked
    // half expanded.
    LaunchedEffect(showScoreBalanceDialog.value) {
        if (showScoreBalanceDialog.value) {
            bottomSheetState.bottomSheetState.expand()
            selectedBottomSheet.value = CustomBottomSheetValue.HalfExpanded
        }
    }

    // Zero means not yet measured; the measuring blocks below stay in composition only while their
    // height is still zero.
    val gotoLadingWidgetHeight = remember { mutableStateOf(0.dp) }
    val freightHeaderHeight = remember { mutableStateOf(0.dp) }

    // Both widgets are composed once only to measure their heights for the sheet peek height
    if (freightHeaderHeight.value == 0.dp) {
        // Composed only when an active lading exists. onGloballyPositioned converts the laid-out
        // pixel height to dp, and the nonzero result drops this block on the next composition.
        uiState.value.activeLading?.let { activeLading ->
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
                    .onGloballyPositioned {
                        freightHeaderHeight.value = with(density) { it.size.height.toDp() }
                    },
                0.dp,
            ) {}
        }
    }

    // The empty click lambda is enough here because this copy is composed only to be measured.
    if (gotoLadingWidgetHeight.value == 0.dp && uiState.value.activeLading != null) {
        GotoLadingWidget(
            {},
            Modifier
                .wrapContentHeight()
                .onGloballyPositioned {
                    gotoLadingWidgetHeight.value = with(density) { it.size.height.toDp() }
                },
        )
    }

    // A new active lading resets both heights to zero, so both widgets are composed and measured
    // again for its content.
    LaunchedEffect(uiState.value.activeLading) {
        freightHeaderHeight.value = 0.dp
        gotoLadingWidgetHeight.value = 0.dp
    }

    // Example: a 56 dp header and a 72 dp widget give 56 dp when collapsed and 128 dp when half
    // expanded; a hidden sheet or no active lading gives 0 dp.
    val sheetContentHeight =
        if (selectedBottomSheet.value != CustomBottomSheetValue.Hidden && uiState.value.activeLading != null) {
            if (selectedBottomSheet.value == CustomBottomSheetValue.Collapsed) {
                freightHeaderHeight.value
            } else {
                freightHeaderHeight.value + gotoLadingWidgetHeight.value
            }
        } else 0.dp
    // The bottom inset is added only in the two visible sheet states, so the peek area sits above
    // the system navigation bar.
    val navigationBarHeight =
        if (selectedBottomSheet.value == CustomBottomSheetValue.HalfExpanded ||
            selectedBottomSheet.value == CustomBottomSheetValue.Collapsed
        ) {
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        } else 0.dp
    // Animated so that switching sheet state or re-measuring changes the peek height smoothly
    // instead of jumping.
    val sheetPeekHeight = animateDpAsState(sheetContentHeight + navigationBarHeight)

    // Both flags come from the refresh load state only. The list counts as empty only after a
    // finished load with zero items, not while loading, and an error clears the empty flag.
    LaunchedEffect(freights.loadState.refresh) {
        val refresh = freights.loadState.refresh
        isLoadFailed.value = refresh is LoadState.Error
        isEmptyShown.value = refresh is LoadState.NotLoading && freights.itemCount == 0
    }

    // Uses the target value rather than the current one, so the selection changes as soon as the
    // sheet starts moving toward a new position.
    LaunchedEffect(bottomSheetState.bottomSheetState.targetValue) {
        selectedBottomSheet.value = when (bottomSheetState.bottomSheetState.targetValue) {
            SheetValue.Expanded -> CustomBottomSheetValue.HalfExpanded
            SheetValue.PartiallyExpanded -> CustomBottomSheetValue.Collapsed
            SheetValue.Hidden -> CustomBottomSheetValue.Hidden
        }
    }

    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val toolbarOffset = remember { mutableFloatStateOf(0f) }
    val isToolbarCollapsed = remember(toolbarOffset.floatValue) {
        derivedStateOf { toolbarOffset.floatValue < 0f }
    }
    // Wraps the app bar behaviour's own connection and copies its height offset into toolbarOffset
    // before delegating, so the collapse flag reads the offset from before this scroll step is
    // applied.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                toolbarOffset.floatValue = scrollBehavior.state.heightOffset
                return scrollBehavior.nestedScrollConnection.onPreScroll(available, source)
            }
        }
    }

    // Tab index 1 is selected first unless only the freight tab is shown, in which case index 0 is
    // used.
    val selectedTabIndex = remember { mutableIntStateOf(if (!isOnlyFreightTab) 1 else 0) }

    // When a refresh finishes while isRefreshing is set, the list jumps to the top and the flag is
    // cleared. Refreshes that complete without the flag leave the scroll position alone.
    LaunchedEffect(freights.loadState.refresh) {
        if (freights.loadState.refresh is LoadState.NotLoading && isRefreshing.value) {
            lazyListState.scrollToItem(0)
            isRefreshing.value = false
        }
    }

    val containerColor = colorResource(R.color.neutral0)
    val sheetContainerColor = colorResource(R.color.neutral0)
    // The radius shrinks from 4 dp at progress 0 to 0 dp at progress 1 or more, so 0.25 gives 3
    // dp; max keeps it from going negative past 1.
    val sheetCornerRadius = 4.dp * max(1f - sheetProgress.floatValue, 0f)

    // The sheet receives the animated peek state itself as well as its current value, so the sheet
    // content can follow the same animation.
    BottomSheetScaffold(
        sheetContent = {
            FreightListSheetContent(
                sharedLadingViewModel,
                activityHeight,
                bottomSheetState,
                navigateToFreightDetails,
                uiState,
                selectedBottomSheet,
                isSheetContentVisible,
                sheetPeekHeight,
                sheetProgress,
                showScoreBalanceDialog,
            )
        },
        scaffoldState = bottomSheetState,
        sheetPeekHeight = sheetPeekHeight.value,
        sheetShape = RoundedCornerShape(sheetCornerRadius, sheetCornerRadius, 0.dp, 0.dp),
        sheetContainerColor = sheetContainerColor,
        sheetShadowElevation = 8.dp,
        sheetDragHandle = null,
        topBar = {
            FreightListTopBar(
                scrollBehavior,
                uiState,
                freightListViewModel,
                onBackClicked,
                navigateToSearch,
                onHintClicked,
                selectedTabIndex,
                isRefreshing,
                isToolbarCollapsed,
            )
        },
        containerColor = containerColor,
    ) { paddingValues ->
        FreightListContent(
            paddingValues,
            freights,
            freightListViewModel,
            launcher,
            context,
            uiState,
            onRefresh,
            pullToRefreshState,
            navigateToSearch,
            navigateToNearbyMeFreightList,
            nestedScrollConnection,
            lazyListState,
            navigateToAuthIntro,
            navigateToFreightDetails,
            scope,
            onAbuseReportClick,
            screenHeight,
            density,
            showLoginDialog,
            isLoadFailed,
            isEmptyShown,
            onLockReasonActionButtonClick,
        )
    }

    // System back goes to the same callback that is given to the top bar.
    BackHandler {
        onBackClicked()
    }
}
