/*
 * Works as a no-argument callback that runs one of several fragment actions, chosen by an integer
 * id fixed at construction. Ids 0 to 3 either open the FAQ screen or ask the view model to apply
 * for the freight and get the advertiser's mobile for a call or WhatsApp contact. Any other id
 * clears the paged data and leaves the screen.
 */
package net.talladex.carrier.ui.freight.details

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import net.talladex.carrier.R
import net.talladex.carrier.domain.ContactType

// The id selects which of the fragment's actions this instance runs.
class FreightDetailsBottomSheetDialogFragmentLambda11(
    private val fragment: FreightDetailsBottomSheetDialogFragment,
    private val id: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                val controller = fragment.findNavController()
                controller.navigate(
                    R.id.FAQFragment,
                    Bundle().apply {
                        // The FAQ destination gets the question path as a string argument under
                        // the key "path", and no NavOptions are passed.
                        putString("path", "Permissions/questions")
                    },
                    null,
                )
                return Unit
            }

            1 -> {
                fragment.viewModel.applyForFreightAndGetAdvertiserMobile(
                    ContactType.CALL,
                    fragment.parentFragmentName,
                    fragment.shouldGetFeedback,
                )
                return Unit
            }

            2 -> {
                // Unlike ids 1 and 3, the WhatsApp branch always passes true as the feedback flag
                // instead of the fragment's shouldGetFeedback.
                fragment.viewModel.applyForFreightAndGetAdvertiserMobile(
                    ContactType.WHATSAPP,
                    fragment.parentFragmentName,
                    true,
                )
                return Unit
            }

            3 -> {
                fragment.viewModel.applyForFreightAndGetAdvertiserMobile(
                    ContactType.CALL,
                    fragment.parentFragmentName,
                    fragment.shouldGetFeedback,
                )
                return Unit
            }

            else -> {
                // Any id outside 0 to 3, negatives included, lands here, and the data flow is
                // reset to empty before the back stack is popped.
                fragment.viewModel._dataFlow.value = PagingData.empty()
                fragment.findNavController().popBackStack()
                return Unit
            }
        }
    }
}
