/*
 * Turns screen callbacks and event-bus events into work on FreightListViewModel, with one class
 * serving several callbacks picked by classId. A filter tap rewrites the filter list inside
 * _uiState through a compare-and-set loop. It then cancels any pending job in
 * filterRefreshDebounceJob and stores a new one there. A true Boolean and each RxEvent type start
 * a coroutine in viewModelScope, so that work ends when the scope is cancelled. Every branch casts
 * its argument to the type it expects and returns Unit.
 */
package net.talladex.carrier.ui.freight.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.talladex.carrier.ui.home.HomeViewModel91
import net.talladex.carrier.ui.model.FreightFilterUiModel
import net.talladex.carrier.util.datastore.RxEvent.EventActiveLadingAdded
import net.talladex.carrier.util.datastore.RxEvent.EventApplicationResponseReceived
import net.talladex.carrier.util.datastore.RxEvent.EventAvailabilityNotifEnabled
import net.talladex.carrier.util.datastore.RxEvent.EventDestinationSelected
import net.talladex.carrier.util.datastore.RxEvent.EventDismissedAbuseReportForApplication
import net.talladex.carrier.util.datastore.RxEvent.EventOriginSelected
import net.talladex.carrier.util.datastore.RxEvent.EventSentAbuseReportForApplication

/**
 * viewModel is shared by every branch, and classId is fixed for the life of the instance.
 */
class FreightListScreenLambda1(
    val viewModel: FreightListViewModel,
    val classId: Int,
) : Function1<Any?, Any> {
    // classId selects which callback of the screen this instance stands for
    override fun invoke(p1: Any?): Any {
        when (this.classId) {
            0 -> {
                // The cast throws ClassCastException for any other argument type, so an instance
                // with classId 0 must only receive filter taps.
                val filter = p1 as FreightFilterUiModel
                val viewModel = this.viewModel
                val mutableStateFlow = viewModel._uiState
                var value: Any
                var state: FreightListScreenState
                // The read, rebuild and compareAndSet steps repeat until no other writer has
                // changed _uiState in between; a plain assignment could drop such a concurrent
                // update.
                do {
                    value = mutableStateFlow.value
                    state = (value as FreightListScreenState)
                    // A new list sized like the old one is built instead of editing filterList, so
                    // the state read above stays unchanged for the comparison.
                    val mutableList = ArrayList<FreightFilterUiModel>(
                        state.filterList.size,
                    )
                    // toggle the selection of the filter that was tapped
                    for (item in state.filterList) {
                        mutableList.add(
                            if (item.key == filter.key && item.value == filter.value) {
                                item.copy(
                                    isSelected = !item.isSelected,
                                )
                            } else {
                                item
                            },
                        )
                    }
                    val newState = state.copy(filterList = mutableList)
                } while (!mutableStateFlow.compareAndSet(
                        expect = state,
                        update = newState,
                    )
                )
                val job = viewModel.filterRefreshDebounceJob
                // Cancelling the earlier job first means that, after rapid taps, a job still
                // pending from an earlier tap is dropped and only the latest one is left to
                // finish.
                if (job != null) {
                    job.cancel(
                        cause = null,
                    )
                }
                // The job is kept so the next filter tap can cancel it.
                viewModel.filterRefreshDebounceJob = viewModel.viewModelScope.launch(
                    block = FreightListViewModel1(
                        viewModel,
                        null,
                        3,
                    ),
                )
                return Unit
            }

            1 -> {
                val selected = p1 as Boolean
                // false does nothing; only true starts the coroutine.
                if (selected) {
                    val viewModel = this.viewModel
                    viewModel.viewModelScope.launch(
                        block = FreightListViewModel1(
                            viewModel,
                            null,
                            5,
                        ),
                    )
                }
                return Unit
            }

            2 -> {
                // Each event branch casts to its own RxEvent type and passes the whole event to
                // HomeViewModel91, with a different last argument per branch; an event of the
                // wrong type throws ClassCastException.
                val originSelected = p1 as EventOriginSelected
                val viewModel = this.viewModel
                viewModel.viewModelScope.launch(
                    block = HomeViewModel91(
                        viewModel,
                        originSelected,
                        null,
                        10,
                    ),
                )
                return Unit
            }

            3 -> {
                val sentAbuseReport = p1 as EventSentAbuseReportForApplication
                val viewModel = this.viewModel
                viewModel.viewModelScope.launch(
                    block = HomeViewModel91(
                        viewModel,
                        sentAbuseReport,
                        null,
                        12,
                    ),
                )
                return Unit
            }

            4 -> {
                // Only applicationId is taken from this event; the event object itself is not
                // passed on.
                val applicationId = (p1 as EventDismissedAbuseReportForApplication).applicationId
                val viewModel = this.viewModel
                viewModel.viewModelScope.launch(
                    block = FreightListViewModelSentAbuseReport1(
                        viewModel,
                        applicationId,
                        null,
                        1,
                    ),
                )
                return Unit
            }

            5 -> {
                val activeLadingAdded = p1 as EventActiveLadingAdded
                val viewModel = this.viewModel
                viewModel.viewModelScope.launch(
                    block = HomeViewModel91(
                        viewModel,
                        activeLadingAdded,
                        null,
                        13,
                    ),
                )
                return Unit
            }

            6 -> {
                val responseReceived = p1 as EventApplicationResponseReceived
                val viewModel = this.viewModel
                viewModel.viewModelScope.launch(
                    block = HomeViewModel91(
                        viewModel,
                        responseReceived,
                        null,
                        14,
                    ),
                )
                return Unit
            }

            7 -> {
                val notifEnabled = p1 as EventAvailabilityNotifEnabled
                val viewModel = this.viewModel
                viewModel.viewModelScope.launch(
                    block = HomeViewModel91(
                        viewModel,
                        notifEnabled,
                        null,
                        15,
                    ),
                )
                return Unit
            }

            else -> {
                // Reached for classId 8 and for any value outside 0 to 7, so every such instance
                // must receive EventDestinationSelected.
                val destinationSelected = p1 as EventDestinationSelected
                val viewModel = this.viewModel
                viewModel.viewModelScope.launch(
                    block = HomeViewModel91(
                        viewModel,
                        destinationSelected,
                        null,
                        11,
                    ),
                )
                return Unit
            }
        }
    }
}
