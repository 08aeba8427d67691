/*
 * Packs many unrelated UI actions into one no-argument callback class. The classId picks a branch,
 * and that branch casts the two untyped slots, data and dialogViewModel, to the types it needs.
 * The caller must pair each classId with matching argument types, or the cast throws
 * ClassCastException when the callback runs. Most branches return Unit. A few compute a value the
 * caller reads instead. Any classId with no branch of its own, negative ones included, falls to
 * the final branch, which expects a SharedLadingViewModel.
 */
package net.talladex.carrier.ui.dialogs

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.LottieDynamicProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.data.repo.FreightRepository
import net.talladex.carrier.domain.ContactType
import net.talladex.carrier.domain.interactor.CallHistoryRequestParams
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.auth.login.LoginViewModel
import net.talladex.carrier.ui.auth.referrer.ReferrerViewModel
import net.talladex.carrier.ui.auth.verify.VerifyViewModel
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeViewModel
import net.talladex.carrier.ui.authentication.step3.prepareFilePart
import net.talladex.carrier.ui.calhistory.CallHistoryItemState
import net.talladex.carrier.ui.calhistory.CallHistoryViewModel
import net.talladex.carrier.ui.callresult.CallResultViewModel
import net.talladex.carrier.ui.callresult.callResultScreenFinish
import net.talladex.carrier.ui.dialogs.rating.RatingViewModel
import net.talladex.carrier.ui.dialogs.videoguide.VideoGuideViewmodel
import net.talladex.carrier.ui.fleet.FleetManagementViewModel
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetState
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenViewModel
import net.talladex.carrier.ui.freight.details.FreightDetailsViewModel
import net.talladex.carrier.ui.freight.list.FreightListItem
import net.talladex.carrier.ui.lading.SharedLadingViewModel
import net.talladex.carrier.util.datastore.RecentSearchDataStore
import okhttp3.MultipartBody

/**
 * Shared action callback; [classId] selects which action runs with the two captured values.
 */
internal class DialogActionLambda(
    private val classId: Int,
    private val data: Any?,
    private val dialogViewModel: Any?
) : () -> Any? {

    /**
     * Branches 1, 14 and 23 return real values: the repository result, a Float and a
     * LottieDynamicProperties. Every other branch returns Unit.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> {
            val dialog = data as GlobalDialog.WalletChargeGlobalDialog
            val dialogViewModel = dialogViewModel as DialogViewModel

            // The confirm callback runs before dismiss, so if it throws, the dialog is never
            // dismissed.
            dialog.onConfirm()
            dialogViewModel.dismiss(dialog)

            Unit
        }

        1 -> {
            val freightRepository = data as FreightRepository
            val callHistoryRequestParams = dialogViewModel as CallHistoryRequestParams

            // Whatever callHistory returns is passed back unchanged as the callback's result.
            freightRepository.callHistory(callHistoryRequestParams)
        }

        2 -> {
            val viewModel = data as LoginViewModel
            val showError = dialogViewModel as MutableState<Boolean>

            // The local error flag is cleared before the view model's error is consumed. Branch 5
            // does the same for VerifyViewModel.
            showError.value = false
            viewModel.consumeError()

            Unit
        }

        3 -> {
            val keyboard = data as SoftwareKeyboardController?
            val viewModel = dialogViewModel as LoginViewModel

            // The keyboard controller may be null; then ?. skips hiding it.
            keyboard?.hide()

            // Login runs on the IO dispatcher inside viewModelScope, so invoke returns at once and
            // the work is cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.login()
            }

            Unit
        }

        4 -> {
            val viewModel = data as ReferrerViewModel
            val referrerCode = dialogViewModel as MutableState<String>

            // The code is read from the state at click time, not when the lambda was built.
            viewModel.sendReferrerCode(referrerCode.value)

            Unit
        }


        5 -> {
            val viewModel = data as VerifyViewModel
            val showError = dialogViewModel as MutableState<Boolean>

            showError.value = false
            viewModel.consumeError()

            Unit
        }

        6 -> {
            val viewModel = data as AuthenticationStepThreeViewModel
            val context = dialogViewModel as Context

            val parts = mutableListOf<MultipartBody.Part>()
            val userRepository = viewModel.userRepository

            // The !! throws NullPointerException if no card image has been chosen, before any
            // upload starts. The card part is always added before the card-and-face part.
            val cardFile: Uri = userRepository.cardUri!!
            parts.add(cardFile.prepareFilePart(context))

            val cardAndFaceFile: Uri = userRepository.cardAndFaceUri!!
            parts.add(cardAndFaceFile.prepareFilePart(context))

            // The parts are built on the caller's thread; only the upload runs in the coroutine.
            viewModel.viewModelScope.launch {
                viewModel.upload(parts)
            }

            Unit
        }

        7 -> {
            val onConfirm = data as () -> Unit
            val onDismissCallback = dialogViewModel as () -> Unit

            // The confirm action always runs before the dismiss callback.
            onConfirm()
            onDismissCallback()

            Unit
        }

        8 -> {
            val context = data as Context
            val onFinish = dialogViewModel as () -> Unit

            // Both cities use SearchCity.DEFAULT.id, a localized name, an empty third field and
            // true.
            val source = SearchCity(
                SearchCity.DEFAULT.id,
                context.getString(R.string.nearby_me),
                "",
                true
            )

            val destination = SearchCity(
                SearchCity.DEFAULT.id,
                context.getString(R.string.all_cities),
                "",
                true
            )

            // The reset pair is stored as source to destination before onFinish runs.
            RecentSearchDataStore.setValue(source to destination)

            onFinish()

            Unit
        }

        9 -> {
            val viewModel = data as CallHistoryViewModel
            val numberType = dialogViewModel as MutableIntState
            // The selected type is read before launch, so later changes to numberType do not
            // affect this request.
            val selectedType = numberType.intValue

            viewModel.viewModelScope.launch {
                viewModel.getCallHistory(selectedType)
            }

            Unit
        }

        10 -> {
            val context = data as Context
            val item = dialogViewModel as CallHistoryItemState

            // Calls the advertiser's mobile, passing the item's application id along with it.
            context.call(
                item.model.advertiserMobile,
                item.applicationId
            )

            Unit
        }

        11 -> {
            val navigateToDetail = data as (Any) -> Unit
            val item = dialogViewModel as CallHistoryItemState

            // Passes the whole model, typed only as Any, to the navigation callback.
            navigateToDetail(item.model)

            Unit
        }

        12 -> {
            val item = data as CallHistoryItemState
            val expandedID = dialogViewModel as MutableLongState

            // Toggles expansion. With expandedID 5, tapping item 5 sets -1 and collapses it, while
            // tapping item 7 sets 7.
            expandedID.longValue =
                if (expandedID.longValue == item.model.id) -1L else item.model.id

            Unit
        }

        13 -> {
            val viewModel = data as CallResultViewModel
            val onOpenAd = dialogViewModel as () -> Unit

            viewModel.callResultScreenFinish(onOpenAd)

            Unit
        }

        14 -> {
            val max = data as MutableLongState

            // Returns the progress fraction, or 0f when max is zero or negative, which avoids
            // dividing by zero. Current 30 with max 120 gives 0.25f.
            if (max.longValue <= 0) 0f
            else (dialogViewModel as MutableLongState).longValue / max.longValue.toFloat()
        }

        15 -> {
            val dialog = data as GlobalDialog.NationalCodeGlobalDialog
            val isLoading = dialogViewModel as MutableState<Boolean>

            // Loading is set before the destructive action, so NationalCodeDialogLambda with
            // classId 0 does not dismiss while it is true.
            isLoading.value = true
            dialog.onDestructiveUser()

            Unit
        }

        16 -> {
            val dialog = data as GlobalDialog.ScoreBalanceChangeGlobalDialog
            val dialogViewModel = dialogViewModel as DialogViewModel

            // Branches 16, 18, 19 and 20 share this order: the dialog's own onDismiss first, then
            // removal through the view model.
            dialog.onDismiss()
            dialogViewModel.dismiss(dialog)

            Unit
        }

        17 -> {
            // Unlike the neighbouring branches, this dialog is dismissed without calling any
            // dialog callback.
            val dialog = data as GlobalDialog.UpdatingGlobalDialog

            (dialogViewModel as DialogViewModel).dismiss(dialog)

            Unit
        }

        18 -> {
            val dialog = data as GlobalDialog.RatingGlobalDialog
            val viewModel = dialogViewModel as DialogViewModel

            dialog.onDismiss()
            viewModel.dismiss(dialog)

            Unit
        }

        19 -> {
            val dialog = data as GlobalDialog.CommissionScoreStatusChangeGlobalDialog
            val dialogViewModel = dialogViewModel as DialogViewModel

            dialog.onDismiss()
            dialogViewModel.dismiss(dialog)

            Unit
        }

        20 -> {
            val dialog = data as GlobalDialog.VideoGuideGlobalDialog
            val dialogViewModel = dialogViewModel as DialogViewModel

            dialog.onDismiss()
            dialogViewModel.dismiss(dialog)

            Unit
        }

        21 -> {
            val viewModel = data as RatingViewModel
            val currentPage = dialogViewModel as MutableIntState
            // The page index is captured before launch, so the rating sent matches the page shown
            // at click time.
            val page = currentPage.intValue

            viewModel.viewModelScope.launch {
                viewModel.sendRating(page)
            }

            Unit
        }

        22 -> {
            val viewmodel = data as VideoGuideViewmodel
            val id = dialogViewModel as String

            // Sends the view statistic for the given id asynchronously in the view model's scope.
            viewmodel.viewModelScope.launch {
                viewmodel.sendViewStat(id)
            }

            Unit
        }

        23 -> {
            val newProperty = data as LottieDynamicProperty<*>

            // The existing state's property comes first in the list, followed by the new one.
            LottieDynamicProperties(
                listOf(
                    (dialogViewModel as State<LottieDynamicProperty<*>>).value,
                    newProperty
                )
            )
        }

        24 -> {
            val viewModel = data as FleetManagementViewModel
            val showConfirmDialog = dialogViewModel as MutableState<Boolean>

            viewModel.viewModelScope.launch {
                viewModel.assignCarrierToTruck()
            }

            // The confirm dialog is hidden at once, without waiting for the assignment coroutine
            // to finish.
            showConfirmDialog.value = false

            Unit
        }

        25 -> {
            val navigateToDetail = data as (Long) -> Unit
            val item = dialogViewModel as FreightDetailsBottomSheetState

            // Only the model's id is passed on, not the whole state.
            navigateToDetail(item.model.id)

            Unit
        }

        26 -> {
            val viewModel = data as FreightDetailsViewModel
            val phoneNumber = dialogViewModel as String

            // Applies through WhatsApp with the given number; the third argument is always true
            // here.
            viewModel.applyForFreightAndGetAdvertiserMobile(
                ContactType.WHATSAPP,
                phoneNumber,
                true
            )

            Unit
        }

        27 -> {
            val viewModel = data as FreightDetailsScreenViewModel
            val parentFragmentName = dialogViewModel as String

            // The parent fragment name is passed through to the retry unchanged.
            viewModel.retryCall(parentFragmentName)

            Unit
        }

        28 -> {
            val onOpenDetailsScreen = data as (Any, Boolean) -> Unit
            val freightListItem = dialogViewModel as FreightListItem.FreightItemState

            // Opens the details screen with the item's model; the flag is always true from here.
            onOpenDetailsScreen(
                freightListItem.model,
                true
            )

            Unit
        }

        else -> {
            // Reached for every classId above 28 and for any negative one.
            val viewModel = data as SharedLadingViewModel
            val showError = dialogViewModel as MutableState<Boolean>

            viewModel.consumedErrorState()

            // After the view model's error state is consumed, showError is set to true, whereas
            // branches 2 and 5 set their flag to false.
            showError.value = true

            Unit
        }
    }
}
