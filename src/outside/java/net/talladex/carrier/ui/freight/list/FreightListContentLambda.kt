/*
 * Renders the body of the freight list screen from the paging load states and shows two
 * notification-permission dialogs. FreightListContentLambda is built with the list's paging items,
 * the screen state and mutable flags that the caller owns, then invoked with the scaffold padding.
 * invoke derives loading, error and empty flags from the load states and hands them to
 * BoxWithLoading, which wraps FreightListBody. Each dialog clears its own flag once the user acts
 * on it or dismisses it.
 */
package net.talladex.carrier.ui.freight.list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState.Error
import androidx.paging.LoadState.Loading
import androidx.paging.LoadState.NotLoading
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.util.network.ApiError

/**
 * Every dependency is a constructor field, so the composable body needs only the padding. The
 * MutableState fields are the caller's own objects, so writes here, such as clearing a dialog
 * flag, are seen wherever else those states are read.
 */
@OptIn(ExperimentalMaterial3Api::class)
class FreightListContentLambda(
    private val items: LazyPagingItems<Any>,
    private val pageState: FreightListScreenState,

    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val fragment: FreightListFragment,
    private val context: Context,
    private val isQueryingFirstLocation: MutableState<Boolean>,

    private val listState: LazyListState,
    private val onRefresh: () -> Unit,
    private val pullRefreshState: PullToRefreshState,
    private val listRefreshInitialized: MutableState<Boolean>,
    private val nestedScrollConnection: FreightListNestedScrollConnection,
    private val scope: CoroutineScope,

    private val showNotificationPermissionDialog: MutableState<Boolean>,
    private val showNotificationPermissionRationale: MutableState<Boolean>
) {
    /**
     * Recomposes whenever items.loadState, items.itemCount or any MutableState read below changes,
     * because Paging Compose backs those values with snapshot state.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Source load states are checked before the combined ones
        val loadError = listOf(
            items.loadState.source.append,
            items.loadState.source.prepend,
            items.loadState.source.refresh,
            items.loadState.append,
            items.loadState.prepend,
            items.loadState.refresh
        ).find { it is Error }?.let { it as Error }
        // Only ApiError failures carry a specific type. Any other Throwable, or no error at all,
        // falls back to ApiErrorType.Default, which becomes the error message given to
        // BoxWithLoading.
        val error: ApiError? = loadError?.error as? ApiError
        val errorType = error?.getApiErrorType() ?: ApiErrorType.Default

        // Empty means a refresh finished with zero items. While refresh is Loading or Error this
        // stays false, so the empty state does not flash during the first load.
        val isEmpty =
            items.loadState.refresh is NotLoading && items.itemCount == 0

        // && binds tighter than ||, so a pending first location query forces the loader whatever
        // the paging state is. Example: refresh Loading, 20 items, isDataRefreshing false and no
        // location query gives false, so the current list stays visible during a background
        // reload. With 0 items the same state gives true.
        val isLoading =
            items.loadState.refresh is Loading && (items.itemCount == 0 || pageState.isDataRefreshing) || isQueryingFirstLocation.value
        // An error replaces the content only when nothing is shown yet or a refresh was requested.
        // An append failure below a non-empty list leaves isError false, and onErrorClick re-runs
        // the failed load through items.retry().
        val isError = loadError != null && (items.itemCount == 0 || pageState.isDataRefreshing)

        BoxWithLoading(
            loading = isLoading,
            modifier = Modifier
                .background(colorResource(R.color.background))
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            isError = isError,
            errorMessage = errorType,
            onErrorClick = { items.retry() },
            { },
            content = {
                FreightListBody(
                    isEmpty = isEmpty,
                    pageState = pageState,
                    items = items,
                    listState = listState,
                    fragment = fragment,
                    onRefresh = onRefresh,
                    pullRefreshState = pullRefreshState,
                    listRefreshInitialized = listRefreshInitialized,
                    nestedScrollConnection = nestedScrollConnection,
                    scope = scope
                )
            }
        )

        // The dialog callbacks are remembered, so the same lambda instances survive recomposition
        // until one of the keys changes.
        if (showNotificationPermissionDialog.value) {
            NotificationPermissionDialog(
                onGoToSettings = remember(permissionLauncher, fragment) {
                    {
                        // The flag is cleared right after launching, so the dialog is gone on the
                        // next recomposition whatever the permission result turns out to be.
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        showNotificationPermissionDialog.value = false
                    }
                },
                onDismiss = remember {
                    {
                        showNotificationPermissionDialog.value = false
                    }
                }
            )
        }
        // The rationale variant reuses the same dialog. Instead of requesting the permission, it
        // opens the system notification settings page for this app's package.
        if (showNotificationPermissionRationale.value) NotificationPermissionDialog(
            onGoToSettings = remember(fragment, context) {
                {
                    fragment.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    )
                    showNotificationPermissionRationale.value = false
                }
            },
            onDismiss =
                remember {
                    {
                        showNotificationPermissionRationale.value =
                            false
                    }
                })
    }
}
