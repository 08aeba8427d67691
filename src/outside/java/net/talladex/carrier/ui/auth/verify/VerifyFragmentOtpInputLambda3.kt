/*
 * Bundles callbacks from several unrelated screens into one class, casting its three untyped
 * fields differently in each branch chosen by classId. Branches 0 and 1 handle OTP input, branches
 * 2, 3 and the default branch fill lazy lists, branch 4 switches freight list filters, and branch
 * 5 handles a city click.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.ViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.privacysandbox.ads.adservices.java.internal.`CoroutineAdapterKt$$ExternalSyntheticLambda0`

import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureScreenState
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureViewModel
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeScreenItemContent
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeScreenState
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel
import net.talladex.carrier.ui.freight.list.FreightListFragment
import net.talladex.carrier.ui.freight.list.FreightListViewModel
import net.talladex.carrier.ui.search.citySelection.CitySelectionScreenItem
import net.talladex.carrier.ui.search.citySelection.CitySelectionViewModel
import net.talladex.carrier.ui.search.citySelection.SearchCityItemState

// Several lambdas share this class; classId selects which one runs.
internal class VerifyFragmentOtpInputLambda3(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val classId: Int
) : (Any?) -> Any? {

    /**
     * Reorders its arguments so the view model lands in first, otherState in second and state in
     * third.
     */
    constructor(state: MutableState<*>, model: ViewModel, otherState: MutableState<*>, classId: Int) :
        this(model, otherState, state, classId)

    /**
     * Always selects branch 1, keeping the callback in first, otherState as the text state in
     * second and state as the Boolean flag in third.
     */
    constructor(onComplete: Function1<*, *>, state: MutableState<*>, otherState: MutableState<*>) :
        this(onComplete, otherState, state, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> {
                val digit = p1 as String
                val model = first as VerifyViewModel
                (third as MutableState<String>).value = model.otpDigit4
                model.otpDigit4 = digit.filter { it.isDigit() }.take(1)
                model.generateOtp()
                // The fourth digit is the last slot, so a filled digit clears focus instead of
                // advancing it.
                if (model.otpDigit4.length == 1) {
                    (second as FocusManager).clearFocus()
                }
            }
            1 -> {
                // Input is cut to six characters, and the callback fires only when a full
                // six-character value differs from the stored one. Typing the sixth digit of
                // "123456" over "12345" fires it once, while entering an identical value again
                // does not.
                val newValue = (p1 as String).take(6)
                val state = second as MutableState<String>
                if (newValue.length == 6 && newValue != state.value) {
                    (first as (String) -> Any?)(newValue)
                }
                // The text state is updated on every call, and the flag in third is then reset to
                // false.
                state.value = newValue
                (third as MutableState<Boolean>).value = false
            }
            2 -> {
                val content = p1 as LazyListIntervalContent
                val state = third as MutableState<TrailerFeatureScreenState>
                // One list entry is registered per item in the screen state's itemList, each drawn
                // by TrailerTypeScreenItemContent with variant 1 for trailer features; branch 3
                // does the same with variant 0 for trailer types.
                val size = state.value.itemList.size
                val itemContent = TrailerTypeScreenItemContent(
                    state, first as TrailerFeatureViewModel, second as MutableState<*>, 1
                )
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`items$default`(
                    content, size, null, ComposableLambdaImpl(-1580106260, itemContent, true), 6
                )
            }
            3 -> {
                val content = p1 as LazyListIntervalContent
                val state = third as MutableState<TrailerTypeScreenState>
                val size = state.value.itemList.size
                val itemContent = TrailerTypeScreenItemContent(
                    state, first as TrailerTypeViewModel, second as MutableState<*>, 0
                )
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`items$default`(
                    content, size, null, ComposableLambdaImpl(679932326, itemContent, true), 6
                )
            }
            4 -> {
                val index = p1 as Int
                (second as ParcelableSnapshotMutableIntState).intValue = index
                val fragment = first as FreightListFragment
                val state = third as MutableState<Boolean>
                // Indices 0 and 1 each apply a different pair of Boolean filter values, then
                // reload the data and set the flag in third to true; any other index is only
                // stored in the int state.
                if (index != 0) {
                    if (index == 1) {
                        FreightListViewModel.`setFilters$default`(
                            fragment.viewModel, null, null, null, false, true, 28
                        )
                        fragment.viewModel.refreshData()
                        state.value = true
                    }
                } else {
                    FreightListViewModel.`setFilters$default`(
                        fragment.viewModel, null, null, null, true, false, 44
                    )
                    fragment.viewModel.refreshData()
                    state.value = true
                }
            }
            // Forwards the tapped city to the view model before running the callback held in
            // third.
            5 -> {
                (first as CitySelectionViewModel).onItemClicked(second as SearchCityItemState)
                (third as () -> Any?)()
            }
            else -> {
                val content = p1 as LazyListIntervalContent
                val items = first as LazyPagingItems<*>
                // Entries come from the paging items' current itemCount, and a single
                // CitySelectionScreenItem entry is then appended after them.
                val itemCount = items.itemCount
                val itemContent = TrailerTypeScreenItemContent(
                    items, second as CitySelectionViewModel, third as () -> Any?
                )
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`items$default`(
                    content, itemCount, null, ComposableLambdaImpl(-75815059, itemContent, true), 6
                )
                val footer = CitySelectionScreenItem(items, 0)
                `CoroutineAdapterKt$$ExternalSyntheticLambda0`.`item$default`(
                    content, ComposableLambdaImpl(-111463388, footer, true)
                )
            }
        }
        return Unit
    }
}
