/*
 * Shows the user's applied freights as a paged list in a Compose UI inside a Fragment, with
 * pull-to-refresh, an empty state and per-card actions. onCreate asks the view model to load the
 * applied freight list. onCreateView builds a ComposeView whose content is CallHistoryScreen,
 * which collects the view model's paging flow and UI state and passes them, with remembered tab
 * and expansion state, into CallHistoryContent. Card clicks go through navigateSafe to the lading
 * feedback screen, a call result screen or freight details, depending on the application status.
 * Back navigates up and then clears the view model's paging data.
 */
package net.talladex.carrier.ui.calhistory

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.microsoft.clarity.Clarity
import com.uxcam.UXCam
import java.io.Serializable
import kotlin.LazyThreadSafetyMode
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.ApplicationStatusEnum
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.ui.home.HomeActivity
import net.talladex.carrier.ui.lading.LadingFragmentArgs
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CallHistoryFragment : Fragment() {

    /**
     * The view model is resolved through Koin on first access. NONE skips locking, so that first
     * access must come from a single thread; here it is the main thread, in onCreate.
     */
    val viewModel: CallHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<CallHistoryViewModel>() }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun CallHistoryScreen() {
        // Re-collects the view model's paging flow on each composition. The returned object's
        // refresh() reloads the list from the first page, which is what the pull gesture triggers.
        val lazyItems = viewModel.dataFlow.collectAsLazyPagingItems()
        val pullRefreshState = rememberPullToRefreshState()
        fun onRefresh() {
            lazyItems.refresh()
        }

        // rememberSaveable keeps the tab index across configuration changes. The value is only
        // read here: 0 picks the "no calls" empty text, and any other value picks the "no waiting
        // calls" text.
        val selectedTabIndex = rememberSaveable { mutableIntStateOf(0) }
        val uiState by viewModel.uiState.collectAsState()
        val context = LocalContext.current
        // -1L means no card is expanded. A single id is stored, so at most one card is expanded at
        // a time. Plain remember resets this on configuration change.
        val expandedItem = remember { mutableLongStateOf(-1L) }
        // Navigates up first and then drops the paged data, so the list is not shown again from
        // stale pages.
        val onBack: () -> Unit = {
            findNavController().navigateUp()
            viewModel.clearPagingData()
        }

        // Forces right-to-left layout for the whole list, whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            CallHistoryContent(
                items = lazyItems,
                onRefresh = ::onRefresh,
                pullRefreshState = pullRefreshState,
                context = context,
                selectedTabIndex = selectedTabIndex,
                expandedItem = expandedItem,
                uiState = uiState,
            )
        }
        // Intercepts system back so it runs the same onBack path, clearing paging data, instead of
        // the default pop.
        BackHandler(onBack = onBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so returning from the back stack, which
        // recreates only the view, does not start the load again.
        viewModel.getAppliedFreightList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tags the screen for UXCam each time a view is created for this fragment.
        UXCam.tagScreenName("CallHistoryFragment")
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    CallHistoryScreen()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to Clarity on every resume, including returns from screens opened
        // from this list.
        Clarity.setCurrentScreenName("CallHistoryFragment")
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun CallHistoryContent(
        items: LazyPagingItems<CallHistoryItemState>,
        onRefresh: () -> Unit,
        pullRefreshState: PullToRefreshState,
        context: Context,
        selectedTabIndex: MutableIntState,
        expandedItem: MutableLongState,
        uiState: CallHistoryScreenState
    ) {
        // itemCount is also 0 before the first page arrives, so the empty state shows during the
        // initial load and pull-to-refresh is not offered then. Its button opens HomeActivity.
        if (items.itemCount == 0) {
            Box(Modifier.fillMaxSize(), Alignment.Center) {
                EmptyState(
                    if (selectedTabIndex.intValue == 0) stringResource(R.string.no_calls_in_seven_days)
                    else stringResource(R.string.no_waiting_calls_in_seven_days),
                    stringResource(R.string.show_available_freights),
                ) { startActivity(Intent(context, HomeActivity::class.java)) }
            }
        } else {
            // The spinner follows the paging refresh state, so it stays visible for the whole
            // reload started by onRefresh.
            PullToRefreshBox(
                isRefreshing = (items.loadState.refresh is LoadState.Loading),
                onRefresh = onRefresh,
                state = pullRefreshState
            ) {
                LazyColumn(
                    Modifier.testTag("callHistoryList"),
                    state = rememberLazyListState()
                ) {
                    // Items are keyed by applicationId so each card keeps its composable state
                    // when pages reload or shift. Positions whose item is not loaded yet return
                    // null and draw nothing.
                    items(
                        count = items.itemCount,
                        key = { index ->
                            items[index]?.applicationId ?: 0
                        }
                    ) { index ->
                        items[index]?.let { item ->
                            val isExpanded = expandedItem.longValue == item.model.id
                            // The ids come from item.model.id. In onToggleExpand, if card 5 is
                            // expanded, tapping card 7 stores 7 and card 5 collapses; tapping card
                            // 7 again stores -1L and nothing is expanded.
                            CallHistoryCard(
                                item,
                                onCall = {
                                    context.startActivity(
                                        Intent(
                                            Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + item.model.ownerPhoneNumber)
                                        )
                                    )
                                },
                                onClick = {
                                    // Shipped or allocated freights open the lading feedback; others ask for the call result
                                    when (item.model.applicationDetails.status.id) {
                                        // All four shipping-outcome statuses open the lading
                                        // screen with EditFeedback and the freight. Every other
                                        // status falls through to the call result flow.
                                        ApplicationStatusEnum.SHIPPED.id,
                                        ApplicationStatusEnum.NOT_SHIPPED.id,
                                        ApplicationStatusEnum.ALLOCATED.id,
                                        ApplicationStatusEnum.SHIPPING_AMBIGUOUS.id -> {
                                            navigateSafe(
                                                findNavController(),
                                                R.id.ladingFragment,
                                                LadingFragmentArgs(
                                                    LadingFeedbackSource.EditFeedback,
                                                    item.model
                                                ).toBundle()
                                            )
                                        }

                                        else -> {

                                            // Profiles with commission enabled get the commission
                                            // variant. A null profile, or a flag that is not true,
                                            // gets the plain call result dialog.
                                            val viaDestination =
                                                if (viewModel.userRepository.getProfile()?.isCommissionEnabled == true)
                                                    R.id.callResultCommissionFragment
                                                else
                                                    R.id.callResultDialogFragment
                                            navigateSafe(
                                                findNavController(),
                                                viaDestination,
                                                Bundle().apply {
                                                    // Chooses the bundle method at runtime from
                                                    // Freight's type: Parcelable is preferred, then
                                                    // Serializable, and otherwise an
                                                    // UnsupportedOperationException is thrown as soon as
                                                    // the card is clicked.
                                                    if (Parcelable::class.java.isAssignableFrom(Freight::class.java)) {
                                                        putParcelable(
                                                            "appliedFreight",
                                                            item.model as Parcelable
                                                        )
                                                    } else {
                                                        if (!Serializable::class.java.isAssignableFrom(Freight::class.java)) {
                                                            throw UnsupportedOperationException(
                                                                Freight::class.java.name +
                                                                    " must implement Parcelable or Serializable or must be an Enum."
                                                            )
                                                        }
                                                        putSerializable(
                                                            "appliedFreight",
                                                            item.model as Serializable
                                                        )
                                                    }
                                                    // Passed with the freight under "appliedFreight" to
                                                    // whichever call result destination was chosen.
                                                    putBoolean("isCancelable", true)
                                                }

                                            )
                                        }
                                    }

                                },
                                onDetails = {
                                    val direction =
                                        CallHistoryFragmentDirections.actionCallHistoryFragmentToFreightDetailsFragment(
                                            item.model
                                        )
                                    navigateSafe(findNavController(), direction, null)

                                },
                                onToggleExpand = {
                                    expandedItem.longValue =
                                        if (expandedItem.longValue == item.model.id) -1L else item.model.id
                                },
                                modifier = Modifier.padding(top = 16.dp),
                                isExpanded = isExpanded,
                                )
                        }
                    }
                }
            }
        }
    }
}
