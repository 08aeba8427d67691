/*
 * Maps the classId chosen at construction to one wallet action when invoked: either navigating
 * back or making a single call on the fragment's viewModel.
 */
package net.talladex.carrier.ui.wallet

import androidx.navigation.fragment.findNavController

class WalletFragmentAction(
    private val fragment: WalletFragment,
    private val classId: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.classId) {
            0 -> {
                fragment.findNavController().navigateUp()
            }

            1 -> {
                fragment.viewModel.submitAmount()
            }
            2 -> {
                fragment.viewModel.consumeErrorState()
            }
            3 -> {
                fragment.viewModel.requestWalletCharge()
            }
            4 -> {
                fragment.viewModel.requestWalletCharge()
            }
            5 -> {
                fragment.viewModel.dismissCheckoutBottomSheet()
            }
            else -> {
                // Any classId outside 0 to 5, negative values included, lands here and passes an
                // empty string to updateAmountValue.
                fragment.viewModel.updateAmountValue("")
            }
        }
    }
}
