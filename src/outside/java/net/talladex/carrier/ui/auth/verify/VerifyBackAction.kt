/*
 * Callable that pops the verify fragment's navigation back stack.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.navigation.fragment.findNavController

internal class VerifyBackAction(private val verifyFragment: VerifyFragment) : () -> Unit {

    override fun invoke() {
        verifyFragment.findNavController().popBackStack()
    }
}
