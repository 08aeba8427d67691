/*
 * Renders the freight list screen body: a loading and error container that wraps the paged list,
 * with a score dialog, two notification dialogs and a lock-reason bottom sheet drawn over it.
 * Paging load state is copied into showLimitError and then mapped into loadErrorType. Together
 * with the item count and the refresh flag, these choose between the loading overlay, the error
 * box and the list. Dialog visibility comes from caller-owned MutableState flags, and each dialog
 * clears its own flag on confirm or dismiss. The lock-reason state is created here, shared with
 * FreightListItems, and read below to show the bottom sheet.
 */
package net.talladex.carrier.ui.freight.list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.model.LockReason
import net.talladex.carrier.ui.bottomsheets.InformationBottomSheet
import net.talladex.carrier.ui.components.BoxWithLoading
import net.talladex.carrier.ui.dialogs.NotificationPermissionDialog
import net.talladex.carrier.ui.dialogs.ScoreDescriptionDialog

@Composable
internal fun FreightListContent(
    paddingValues: PaddingValues,
    showScoreDialog: MutableState<Boolean>,
    items: LazyPagingItems<DomainFreight>,
    listState: LazyListState,
    pullToRefreshState: PullToRefreshState,
    viewModel: FreightListViewModel,
    screenState: MutableState<FreightListScreenState>,
    onScroll: (Float) -> Unit,
    nestedScrollConnection: NestedScrollConnection,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    scope: CoroutineScope,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    context: Context,
    showPermissionDialog: MutableState<Boolean>,
    showLockDialog: MutableState<Boolean>,
    onLockDismiss: (String?) -> Unit,
    onBack: () -> Unit,
    onItemClick: (DomainFreight) -> Unit,
    itemContent: @Composable () -> Unit,
    columns: Int,
    density: Density
) {
    // Holds the first paging error found among the load states; null means none of them is an
    // error.
    val showLimitError = remember { mutableStateOf<LoadState.Error?>(null) }
    // This flag and selectedLockReason are handed to FreightListItems, and the bottom sheet below
    // appears only when both are set.
    val isLockDataLoading = remember { mutableStateOf(false) }
    val selectedLockReason = remember { mutableStateOf<LockReason?>(null) }
    val loadState = items.loadState
    // Keeps the latest paging error so the error overlay can be shown
    LaunchedEffect(
        loadState.refresh,
        loadState.source.refresh,
        loadState.source.append,
        loadState.source.prepend,
        loadState.append,
        loadState.prepend
    ) {
        // Checks refresh first, then append, then prepend. For example, refresh NotLoading with
        // append Error stores the append error. When no state is an error, the value resets to
        // null, which turns isError off.
        showLimitError.value = (items.loadState.refresh as? LoadState.Error)
            ?: (items.loadState.append as? LoadState.Error)
            ?: (items.loadState.prepend as? LoadState.Error)
    }
    val loadErrorType = remember { mutableStateOf<ApiErrorType>(ApiErrorType.Default) }
    // Keyed on the error object itself. A null error leaves the previous type in place instead of
    // resetting it to Default.
    LaunchedEffect(showLimitError.value) {
        showLimitError.value?.let { loadErrorType.value = it.error.toApiErrorType() }
    }
    // True only after a finished refresh that returned no items, so it stays false while loading
    // or after a refresh error.
    val showEmptyState =
        loadState.refresh is LoadState.NotLoading && items.itemCount == 0
    val dragPosition = remember { mutableStateOf(0f) }
    // The overlay shows during a refresh only if the list is empty or a user-started refresh is
    // running, so a refresh over existing items keeps the list visible.
    val showLoadingOverlay =
        loadState.refresh is LoadState.Loading && (items.itemCount == 0 || screenState.value.isDataRefreshing)
    // Uses the same gating as the overlay, so a paging error with items on screen and no user
    // refresh does not replace the list.
    val isError =
        showLimitError.value != null && (items.itemCount == 0 || screenState.value.isDataRefreshing)
    val errorType = loadErrorType.value
    BoxWithLoading(
        showLoadingOverlay,
        Modifier
            .background(color = colorResource(R.color.background), shape = RectangleShape)
            .padding(paddingValues)
            .padding(horizontal = 16.dp)
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                dragPosition.value = coordinates.size.height.toFloat()
            },
        isError,
        errorType,
        { items.retry() },
        freightCardPlaceholder,
        {
            // Reads the mapped error type straight from state, and retry asks paging to reload
            // what failed.
            ErrorBox(loadErrorType.value) { items.retry() }
        },
        {
            FreightListItems(
                showEmptyState,
                items,
                onRefresh,
                pullToRefreshState,
                screenState,
                onItemClick,
                onBack,
                viewModel,
                nestedScrollConnection,
                listState,
                onRetry,
                itemContent,
                scope,
                onScroll,
                columns,
                density,
                showScoreDialog,
                selectedLockReason,
                isLockDataLoading
            )
        }
    )
    if (showScoreDialog.value) {
        val userScore = screenState.value.userScore
        // The score descriptions are read from the repository config on each recomposition while
        // the dialog is open.
        val userScoreDescription = viewModel.userRepository.getConfig().scoreDescriptions
        ScoreDescriptionDialog(
            modifier = Modifier
                .testTag("scoreDescriptionDialog"),
            userScore = userScore,
            scoreDescriptions = userScoreDescription,
            onDismiss = { showScoreDialog.value = false }
        )
    }
    if (showPermissionDialog.value) {
        // The dialog flag is cleared before the launcher asks for POST_NOTIFICATIONS, so the
        // dialog does not stay up behind the system prompt.
        val manifest = Manifest.permission.POST_NOTIFICATIONS
        NotificationPermissionDialog(
            onConfirm = {
                showPermissionDialog.value = false
                permissionLauncher.launch(manifest)
            },
            onDismiss = { showPermissionDialog.value = false },
            modifier = null
        )
    }
    if (showLockDialog.value) {
        // Reuses the permission dialog, but confirm opens the system notification settings for
        // this app's package instead of requesting a permission.
        NotificationPermissionDialog(
            onConfirm = {
                showLockDialog.value = false
                context.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                )
            },
            onDismiss = { showLockDialog.value = false },
            modifier = null
        )
    }
    val lockReason = selectedLockReason.value
    // Both conditions are needed, because the sheet reads every field of the selected reason.
    if (isLockDataLoading.value && lockReason != null) {
        InformationBottomSheet(
            lockReason.title,
            lockReason.subTitle,
            lockReason.description,
            lockReason.imageUrl,
            lockReason.hint,
            lockReason.actionButtonText,
            lockReason.actionButtonDestination,
            {
                // Clearing both values hides the sheet. The second callback instead forwards the
                // chosen destination, which may be null, to onLockDismiss.
                isLockDataLoading.value = false
                selectedLockReason.value = null
            },
            { destination -> onLockDismiss(destination) }
        )
    }
}
