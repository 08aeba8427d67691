/*
 * Feeds the command view model's wallet activation notice state into a collector that drives the
 * dialog's state holders, and does nothing when no view model is given.
 */
package net.talladex.carrier.util

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import net.talladex.carrier.util.command.CommandViewModel

@Suppress("LongParameterList")
suspend fun collectWalletActivationNotices(
    commandViewModel: CommandViewModel?,
    isConfirmEnabled: MutableState<Boolean>,
    showDialog: MutableState<Boolean>,
    composeView: ComposeView,
    context: Context,
) {
    val walletActivationNoticeState = commandViewModel?.walletActivationNoticeState ?: return
    // collect suspends until the source stops emitting or the calling coroutine is cancelled.
    walletActivationNoticeState.collect(
        WalletActivationNoticeCollector(
            isConfirmEnabled = isConfirmEnabled,
            showDialog = showDialog,
            composeView = composeView,
            context = context,
        ),
    )
}
