/*
 * Lays out the freight list screen as a bottom sheet scaffold. FreightListTopBar fills the sheet,
 * FreightListTab fills the top bar slot and FreightListContentLambda fills the main area.
 * FreightListSheetLambda takes every piece of state from its caller and forwards it unchanged.
 * fraction and peekHeight are also handed to the top bar, and here they set the sheet's peek
 * height and corner rounding.
 */
package net.talladex.carrier.ui.freight.list

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.R
import kotlin.math.max

/**
 * Fields are grouped by consumer. The first group feeds the sheet and the tabs, and the rest goes
 * straight to FreightListContentLambda in the order its constructor declares.
 */
@OptIn(ExperimentalMaterial3Api::class)
class FreightListSheetLambda(

    private val scaffoldState: BottomSheetScaffoldState,
    private val peekHeight: State<Dp>,
    private val fraction: MutableFloatState,
    private val pageState: FreightListScreenState,

    private val properScreenHeight: Int,
    private val fragment: FreightListFragment,
    private val customSheetState: MutableState<FreightListFragment.CustomBottomSheetValue>,
    private val shouldRenderActiveLading: MutableState<Boolean>,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val selectedTabIndex: MutableIntState,
    private val listRefreshInitialized: MutableState<Boolean>,
    private val shouldShowAppBarDivider: State<Boolean>,

    private val items: LazyPagingItems<Any>,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val context: Context,
    private val isQueryingFirstLocation: MutableState<Boolean>,
    private val listState: LazyListState,
    private val onRefresh: () -> Unit,
    private val pullRefreshState: PullToRefreshState,
    private val nestedScrollConnection: FreightListNestedScrollConnection,
    private val scope: CoroutineScope,
    private val showNotificationPermissionDialog: MutableState<Boolean>,
    private val showNotificationPermissionRationale: MutableState<Boolean>

) {

    /**
     * The content slot builds a new FreightListContentLambda each time it composes and invokes it
     * at once with the scaffold's padding, so no instance is kept between recompositions.
     */
    @Composable
    operator fun invoke() {
        // Reading the State here subscribes this composable to peek height changes, so the
        // scaffold recomposes with the new sheetPeekHeight.
        val peakHeight = peekHeight.value
        // sheetDragHandle = null removes the default drag handle. The corner radius is 4.dp times
        // (1 - fraction), floored at zero: fraction 0 gives 4.dp, 0.5 gives 2.dp, and 1 or more
        // gives square corners.
        BottomSheetScaffold(
            sheetContent = {
                FreightListTopBar(
                    pageState = pageState,
                    properScreenHeight = properScreenHeight,
                    scaffoldState = scaffoldState,
                    fragment = fragment,
                    customSheetState = customSheetState,
                    shouldRenderActiveLading = shouldRenderActiveLading,
                    peekHeight = peekHeight,
                    fraction = fraction,
                )
            },
            sheetDragHandle = null,
            scaffoldState = scaffoldState,
            topBar = {
                FreightListTab(
                    pageState = pageState,
                    fragment = fragment,
                    scrollBehavior = scrollBehavior,
                    selectedTabIndex = selectedTabIndex,
                    listRefreshInitialized = listRefreshInitialized,
                    shouldShowAppBarDivider = shouldShowAppBarDivider,
                )
            },
            sheetPeekHeight = peakHeight,
            sheetContainerColor = colorResource(R.color.neutral0),
            // Top corners round off as the sheet leaves the fully expanded state
            sheetShape = RoundedCornerShape(
                topStart = 4.dp * max(1f - fraction.floatValue, 0f),
                topEnd = 4.dp * max(1f - fraction.floatValue, 0f),
            ),
            sheetShadowElevation = 8.dp,
            content = { paddingValues ->
                FreightListContentLambda(
                    items,
                    pageState,

                    permissionLauncher,
                    fragment,
                    context,
                    isQueryingFirstLocation,

                    listState,
                    onRefresh,
                    pullRefreshState,
                    listRefreshInitialized,
                    nestedScrollConnection,
                    scope,

                    showNotificationPermissionDialog,
                    showNotificationPermissionRationale,
                )(paddingValues)
            }
        )
    }
}
