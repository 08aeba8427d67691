/*
 * Wraps one of two actions as a plain function, picking it by classId and casting the stored
 * receiver only when invoked.
 */
package net.talladex.carrier.util

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import net.talladex.carrier.ui.transactionshistory.TransactionsHistoryFragment
import net.talladex.carrier.util.command.CommandViewModel

// classId 0 sends the wallet activation notice; any other id leaves the transactions history screen.
internal class WalletActivationLambda(
    private val factory: Any?,
    private val classId: Int,
) : () -> Unit {
    override fun invoke(): Unit =
        when (classId) {
            // A null receiver makes this a no-op; otherwise the notice is sent inside a launched
            // coroutine, so invoke returns before sending finishes.
            0 -> {
                (factory as CommandViewModel?)?.run { viewModelScope.launch { sendWalletActivationNotice() } }
                Unit
            }
            else -> {
                (factory as TransactionsHistoryFragment)
                    .findNavController()
                    .popBackStack()
                // This cast is not nullable, so a null or differently typed receiver throws here.
                Unit
            }
        }
}
