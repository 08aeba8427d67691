package net.talladex.carrier.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import android.widget.Toast
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.talladex.carrier.data.remote.network.model.DialogDataCommand
import net.talladex.carrier.util.DialogBuilder
import net.talladex.carrier.util.NationalCodeValidator
import net.talladex.carrier.util.addSeparatorAndUnitForPrice
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import net.talladex.carrier.CommandType
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.domain.model.VideoConfig
import net.talladex.carrier.ui.dialogs.GlobalDialog
import net.talladex.carrier.ui.dialogs.GlobalDialogManager
import net.talladex.carrier.util.command.CommandViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Acts on the server's commands that [CommandViewModel] collects from every answer: the data ones
 * are stored by its collector, the one that asks for the truck's details opens that screen with
 * the stored plate and smart-card number, and the others show their message, toast or wallet prompt.
 */
@Composable
fun CommandHandlerUi(
    onNavigateToTruckType: (String, String) -> Unit,
    onNavigateToWallet: () -> Unit,
    onNavigateToTerms: () -> Unit,
    onNavigateToFeedback: () -> Unit,
    onNavigateToVideoGuide: (VideoConfig) -> Unit,
    onNavigateToAuthentication: () -> Unit,
    keepUpdateRouting: Boolean = false
) {
    val viewModel: CommandViewModel = koinViewModel()
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    LaunchedEffect(state, keepUpdateRouting) {
        // The terms and video guide wait for the screen the keep-update load leads to, and open over it.
        if (keepUpdateRouting && (state.commandType == CommandType.TermsFragment || state.commandType == CommandType.ShowVideoGuide)) return@LaunchedEffect
        when (state.commandType) {
            CommandType.LoaderFragment -> {
                val truck = viewModel.userRepository.getProfile()?.truck
                onNavigateToTruckType(truck?.licensePlate.orEmpty(), truck?.smartCardNumber.orEmpty())
            }
            CommandType.TermsFragment -> onNavigateToTerms()
            // Both commission notices show the same dialog, with the onboarding pages of their own.
            CommandType.ShowCommissionEnabledDialog -> GlobalDialogManager.showDialog(
                GlobalDialog.CommissionScoreStatusChangeGlobalDialog(viewModel.userRepository.getConfig().onBoardings.commissionScoreEnabled) {}
            )
            CommandType.ShowCommissionDisabledDialog -> GlobalDialogManager.showDialog(
                GlobalDialog.CommissionScoreStatusChangeGlobalDialog(viewModel.userRepository.getConfig().onBoardings.commissionScoreDisabled) {}
            )
            // The link goes to the app itself, which opens it as a deep link (an outside page in a Chrome tab).
            CommandType.ChromeTab -> context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                context.startActivity(it.setData(Uri.parse(state.url)))
            }
            CommandType.ShowNationalCodeDialog -> showNationalCodeDialog(context, state.dialogData, viewModel)
            CommandType.ShowVideoGuide -> state.videoConfig?.let(onNavigateToVideoGuide)
            CommandType.AppRatingDialog -> GlobalDialogManager.showDialog(
                GlobalDialog.RatingGlobalDialog(state.dialogData?.title, state.dialogData?.message, state.dialogData?.positiveButtonText, onNavigateToFeedback) {}
            )
            CommandType.ShowDialog -> GlobalDialogManager.showDialog(
                GlobalDialog.SimpleGlobalDialog(
                    state.dialogData?.message ?: context.getString(R.string.err_getting_data),
                    state.dialogData?.positiveButtonText ?: context.getString(R.string.ok)
                )
            )
            // The server asks the driver to verify their identity: "start" opens the verification.
            CommandType.AuthenticationDialog -> GlobalDialogManager.showDialog(
                GlobalDialog.SimpleGreenGlobalDialog(
                    state.dialogData?.message ?: context.getString(R.string.dialog_authentication_title),
                    state.dialogData?.positiveButtonText ?: context.getString(R.string.start),
                    state.dialogData?.negativeButtonText ?: context.getString(R.string.i_will_do_it_later),
                    positiveClicked = onNavigateToAuthentication
                )
            )
            CommandType.ShowToast -> state.toastMessage?.let { Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
            // The balance (rials) comes as the message; it shows in toman.
            CommandType.WalletActivationDialog -> state.dialogData?.message?.let { message ->
                val balance = addSeparatorAndUnitForPrice(message.toInt() / 10, PriceUnit.TOMAN.value.asString(context))
                GlobalDialogManager.showDialog(GlobalDialog.WalletActivationGlobalDialog(balance) {})
            }
            CommandType.WalletChargeDialog -> GlobalDialogManager.showDialog(
                GlobalDialog.WalletChargeGlobalDialog(state.dialogData?.title, state.dialogData?.message, onNavigateToWallet) {}
            )
            else -> return@LaunchedEffect
        }
        viewModel.consumedState(state)
    }
}

/**
 * The server asks for the driver's national code: the app's own validator checks it before it is
 * sent, and the server's answer closes the dialog with its message.
 */
private fun showNationalCodeDialog(context: Context, data: DialogDataCommand?, viewModel: CommandViewModel) {
    val builder = DialogBuilder(context)
    builder.titleTextView.text = data?.title.orEmpty()
    builder.tvContent?.text = data?.message.orEmpty()
    builder.etLayout?.hint = context.getString(R.string.national_code)
    builder.acceptButton.text = data?.positiveButtonText ?: context.getString(R.string.send_code)
    builder.acceptButton.setOnClickListener { NationalCodeValidator(builder, null, viewModel).invoke(builder, it) }
    builder.refuseButton?.apply {
        text = data?.negativeButtonText ?: context.getString(R.string.cancel)
        setOnClickListener { builder.dialog.dismiss() }
    }
    builder.dialog.setCancelable(false)
    builder.dialog.show()
    val job = viewModel.viewModelScope.launch {
        val answer = viewModel.nationalCodeState.first { it.submitSuccessful }
        builder.dialog.dismiss()
        if (answer.submitMessage.isNotBlank()) Toast.makeText(context, answer.submitMessage, Toast.LENGTH_LONG).show()
    }
    builder.dialog.setOnDismissListener { job.cancel() }
}
