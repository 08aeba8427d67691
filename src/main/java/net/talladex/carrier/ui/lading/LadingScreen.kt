/*
 * Renders the active load's report screen from the shared view model's UI state, collected once
 * and read throughout. Three effects, each keyed on one state flag, react to changes: the
 * payment-request flag runs PaymentRedirectEffect, while hasError and
 * shouldShowApplicationExpiredDialog raise local flags that gate an error sheet and a
 * non-dismissible expired dialog. The two radio buttons reflect state.selectedReport and hand
 * their clicks to LadingScreenContentLambda0, with index 0 for carried and 1 for give-up. Submit
 * hands state, view model and source to LadingScreenContentLambda3. A pending score-and-balance
 * result shows its dialog last, and closing it leaves the screen.
 */
package net.talladex.carrier.ui.lading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.TruckerReport
import net.talladex.carrier.ui.callresult.CallResultRadioButton
import net.talladex.carrier.ui.components.ApiErrorBottomSheet
import net.talladex.carrier.ui.components.FreightDetailsHeader
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.dialogs.ScoreBalanceChangeDialog
import net.talladex.carrier.ui.freight.details.HandledApiErrorDialog
import net.talladex.carrier.ui.theme.textStyle14Normal
import net.talladex.carrier.ui.theme.textStyle16Medium

/**
 * The active load: its route and cargo, the report that ends it (carried, or given up) sent with
 * [source], and the commission's payment page while it is unpaid. [onBack] leaves; a sent report's
 * result dialog leaves when dismissed.
 */
@Composable
fun LadingScreen(source: LadingFeedbackSource, viewModel: SharedLadingViewModel, onBack: () -> Unit) {
    // collectAsState recomposes the screen on each new uiState value, and every branch below reads
    // this one snapshot.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on wasPaymentRequestSuccessful, so the effect restarts only when that flag changes,
    // not on every state update; it gets the current state, context and view model.
    LaunchedEffect(state.wasPaymentRequestSuccessful) { PaymentRedirectEffect(state, context, viewModel).invoke(this) }

    // verticalScroll lets the payment block and the report options scroll when they outgrow the
    // screen; the sheet and dialogs after this Column are composed outside it and do not scroll
    // with it.
    Column(Modifier.fillMaxSize().background(colorResource(R.color.background)).verticalScroll(rememberScrollState())) {
        val title = stringResource(R.string.active_lading_header_title)
        // The same title string fills both title slots of the header, and the route comes from the
        // state's origin and destination city and province.
        FreightDetailsHeader(
            state.originCity, state.originProvince, state.destinationCity, state.destinationProvince,
            title, title, colorResource(R.color.primary), false,
            painterResource(R.drawable.ic_round_arrow_forward_24), Modifier.testTag("ladingHeader"),
            onBackClick = onBack
        )
        Text(state.freight.goodInfo.title, Modifier.padding(16.dp).testTag("cargoText"), style = textStyle16Medium)

        // The amount, the insurance note and the pay button appear only while shouldShowPayment
        // holds; the amount string formats paymentAmount followed by the currency word from
        // resources.
        if (state.shouldShowPayment) {
            val amount = stringResource(R.string.lading_payment_amount, state.paymentAmount, stringResource(R.string.toman))
            Text(amount, Modifier.padding(horizontal = 16.dp).testTag("paymentAmountText"), style = textStyle14Normal)
            if (state.hasInsurance) Text(stringResource(R.string.talladex_commission_and_insurance), Modifier.padding(horizontal = 16.dp), style = textStyle14Normal)
            PrimaryButton(stringResource(R.string.lading_pay), viewModel::requestPayment, Modifier.padding(16.dp).fillMaxWidth().testTag("paymentButton"))
        }

        Text(stringResource(R.string.lading_report_question), Modifier.padding(16.dp), style = textStyle16Medium)
        // Each option is checked when state.selectedReport equals its report; carried uses the
        // success color and give-up the error color, both with neutral60 as the second color.
        CallResultRadioButton(
            TruckerReport.CARRIED.description.asString(), state.selectedReport == TruckerReport.CARRIED,
            colorResource(R.color.semanticSuccess), colorResource(R.color.neutral60),
            Modifier.padding(horizontal = 24.dp, vertical = 8.dp).fillMaxWidth().testTag("carriedRadioButton"),
            LadingScreenContentLambda0(viewModel, 0)
        )
        CallResultRadioButton(
            TruckerReport.GIVE_UP.description.asString(), state.selectedReport == TruckerReport.GIVE_UP,
            colorResource(R.color.semanticError), colorResource(R.color.neutral60),
            Modifier.padding(horizontal = 24.dp, vertical = 8.dp).fillMaxWidth().testTag("giveUpRadioButton"),
            LadingScreenContentLambda0(viewModel, 1)
        )
        // Submit stays disabled while the selection is NONE and while a report request is loading,
        // so it cannot be pressed again until that request's state clears.
        PrimaryButton(
            stringResource(R.string.submit), LadingScreenContentLambda3(state, viewModel, source, 0),
            Modifier.padding(24.dp).fillMaxWidth().testTag("submitButton"),
            enabled = state.selectedReport != TruckerReport.NONE && !state.isLoadingReport
        )
    }

    // The effects raise the local flags and consume the view model's error state.
    val showError = remember { mutableStateOf(false) }
    val showExpired = remember { mutableStateOf(false) }
    // Each effect reruns only when its key flag changes, so a flag that stays true does not raise
    // the local flag again after the user closes the sheet or dialog.
    LaunchedEffect(state.hasError) { LadingScreenErrorEffect(state, viewModel, showError).invoke(this) }
    LaunchedEffect(state.shouldShowApplicationExpiredDialog) { LadingScreenExpiredEffect(state, viewModel, showExpired).invoke(this) }
    // Both ways of closing the sheet only lower the local flag; the error type shown is read from
    // state.
    if (showError.value) {
        ApiErrorBottomSheet(state.errorType, onDismiss = { showError.value = false }) { showError.value = false }
    }
    if (showExpired.value) {
        // Any other error type makes expired null, so both texts fall back to the resource
        // strings; an expired error with an empty title or message falls back the same way.
        val expired = state.errorType as? ApiErrorType.ApplicationExpired
        // Only the first callback acts: it hides the dialog and then leaves through onBack. The
        // other two are empty, and isDismissible is false.
        HandledApiErrorDialog(
            { showExpired.value = false; onBack() }, {}, {},
            expired?.title.orEmpty().ifEmpty { stringResource(R.string.application_expired_title) },
            expired?.message.orEmpty().ifEmpty { stringResource(R.string.application_expired_message) },
            stringResource(R.string.understanded), icon = R.drawable.ic_expire, isDismissible = false
        )
    }
    // The score-and-balance dialog shows for as long as pendingScoreBalanceDialog is non-null.
    state.pendingScoreBalanceDialog?.let { result ->
        ScoreBalanceChangeDialog(result.dialogInfo, result.applicationStatus, result.scoreChange, result.balanceChange) {
            // consumedFallback runs on the shared view model before onBack leaves the screen.
            viewModel.consumedFallback()
            onBack()
        }
    }
}
