/*
 * Lays out the wallet charge flow on top of WalletViewModel: the screen renders its uiState and
 * its amount string, and sends every edit, suggestion tap and button press back to it as calls.
 * Pressing pay calls checkAmount; while the state asks for the checkout sheet, the sheet's confirm
 * button calls requestWalletCharge, and a returned payment URL is opened once and then consumed.
 * The text field and the three suggestion buttons share one remembered selection, which typing
 * clears. Failures arrive as hasError with an error type and are shown as a dialog or as a bottom
 * sheet with a retry, each clearing the error when closed.
 */
package net.talladex.carrier.ui.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.github.selmetec.ppn.PersianDigits
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.ui.components.ApiErrorBottomSheet
import net.talladex.carrier.ui.components.CustomAppBar
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.freight.details.HandledApiErrorDialog
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.util.addSeparatorAndUnitForPrice
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import net.talladex.carrier.util.openUrlAsCustomTabs
import org.koin.androidx.compose.koinViewModel
import java.util.Locale

/**
 * The wallet: its balance, an amount (typed or one of the three suggested ones, spelled out in
 * words), checked against the config's limits; a valid amount opens the checkout sheet, whose pay
 * button asks the server for a payment page, opened in a Custom Tab.
 */
@Composable
fun WalletScreen(onHintClicked: (String, String, String, String) -> Unit, onBackClicked: () -> Unit, viewModel: WalletViewModel = koinViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    SentryBreadcrumbTracker("WalletScreen")
    // Keyed on the view model, so the balance is fetched once when the screen enters the
    // composition, not on each recomposition.
    LaunchedEffect(viewModel) { viewModel.getCurrentBalance() }
    // Keyed on the flag, so the tab opens when the flag turns true. consumePaymentUrl is called
    // right after opening so the flag can go false again; a flag left true would never restart
    // this effect for a later URL.
    LaunchedEffect(state.shouldLaunchPaymentUrl) {
        if (state.shouldLaunchPaymentUrl) {
            context.openUrlAsCustomTabs(state.paymentUrl)
            viewModel.consumePaymentUrl()
        }
    }
    // Read from the repository on each recomposition; the remember below rebuilds the suggestions
    // only when this config differs from the previous one.
    val walletConfig = viewModel.userRepository.getConfig().walletConfig
    // The config holds rials; the screen shows toman.
    val providedAmounts = remember(walletConfig) { ArrayList(walletConfig.suggestedChargeAmounts.map { it / 10 }) }
    // Holds which suggestion is chosen, one-based: button index 0 is selected when this holds 1,
    // and null means none. It uses plain remember, so the choice does not survive activity
    // recreation.
    val selectedAmountIndex = remember { mutableStateOf<Any?>(null) }
    // Resolved through UiText in composition; the same unit string ends the field text, the
    // spelled-out amount and the limit messages.
    val unit = PriceUnit.TOMAN.value.asString()
    val hintTitle = stringResource(R.string.hint_for, stringResource(R.string.wallet))
    val hintText = stringResource(R.string.wallet_hint)
    Scaffold(topBar = {
        CustomAppBar(R.string.wallet, onBackClicked, { onHintClicked(hintTitle, hintText, state.hintFaqPath, state.hintImageUrl) }, state.shouldShowHint)
    }) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().background(colorResource(R.color.background))
                .verticalScroll(rememberScrollState()).padding(16.dp)
        ) {
            OutlinedCard(
                shape = RoundedCornerShape(4.dp),
                colors = CardDefaults.outlinedCardColors(containerColor = colorResource(R.color.neutral0)),
                border = BorderStroke(1.dp, colorResource(R.color.neutral20))
            ) {
                Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.current_balance), Modifier.testTag("balanceTitleText"), colorResource(R.color.neutral100), style = textStyle16Medium)
                    Spacer(Modifier.weight(1f))
                    // Zero counts as non-negative; only a balance below zero is drawn in the error
                    // colour.
                    val balanceColor = colorResource(if (state.currentBalance >= 0) R.color.neutral80 else R.color.semanticError)
                    // Formats the balance like addSeparatorAndUnitForPrice but without the unit,
                    // which is a separate Text: -25000 becomes -25٬000. Locale.US fixes ASCII
                    // digits and the comma before it is swapped for the Arabic separator.
                    Text(String.format(Locale.US, "%,d", state.currentBalance).replace(',', '\u066c'), Modifier.testTag("balanceValueText"), balanceColor, style = textStyle16Medium)
                    Text(stringResource(R.string.toman), Modifier.padding(start = 4.dp).testTag("balanceValuePriceText"), balanceColor, style = textStyle16Medium)
                }
            }
            Row(Modifier.padding(top = 16.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.empty_wallet_add), null, Modifier.size(24.dp).testTag("increaseBalanceIcon"), colorResource(R.color.secondary))
                Text(stringResource(R.string.increase_balance), Modifier.padding(start = 8.dp).testTag("increaseBalanceTitleText"), colorResource(R.color.neutral100), style = textStyle16Medium)
            }
            // The field shows the amount with separators and unit, the cursor after the number.
            val amountValue = if (viewModel.amount.isBlank()) TextFieldValue("") else {
                // amount must hold a plain integer here, because toInt throws
                // NumberFormatException on any other text.
                val text = addSeparatorAndUnitForPrice(viewModel.amount.toInt(), unit)
                // The cursor index counts every digit and separator in the whole text. For 150000
                // the text starts with 150٬000, so the cursor sits at 7, right after the number
                // and before the space and the unit. Rebuilding the value on each recomposition
                // replaces wherever the user had put the cursor.
                TextFieldValue(text, TextRange(text.count { it.isDigit() || it == '\u066c' }))
            }
            // Each edit clears the chosen suggestion first, then passes the raw field text to
            // updateAmountValue, with separators and unit included. isError follows the view
            // model's validation, not the field's own content.
            OutlinedTextField(
                value = amountValue,
                onValueChange = {
                    selectedAmountIndex.value = null
                    viewModel.updateAmountValue(it.text)
                },
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth().testTag("amountTextField"),
                placeholder = { Text(stringResource(R.string.enter_amount)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                isError = !state.isChargeAmountValid
            )
            if (viewModel.amount.isNotBlank()) {
                // Spells the trimmed amount out in words under the field; text the library cannot
                // parse yields NaN instead of crashing the composition.
                val spelledAmount = try {
                    PersianDigits.spellToPersian(viewModel.amount.trim())
                } catch (e: NumberFormatException) {
                    "NaN"
                }
                Text("$spelledAmount $unit", Modifier.padding(top = 8.dp).fillMaxWidth().testTag("letterFormattedAmountText"), colorResource(R.color.neutral80), style = textStyle12Medium)
            }
            if (!state.isChargeAmountValid) {
                // Each limit is stored in rials and divided by 10 for the toman message: a
                // maxWalletBalance of 50000000 shows as 5٬000٬000 followed by the unit. An error
                // type other than these three leaves an empty red line.
                val errorText = when (state.chargeAmountValidationErrorType) {
                    WalletValidationErrorType.ExceedMaxWalletBalance -> stringResource(R.string.wallet_increase_max_balance_error, addSeparatorAndUnitForPrice(walletConfig.maxWalletBalance / 10, unit))
                    WalletValidationErrorType.LowerThanMinimumChargeAmount -> stringResource(R.string.wallet_increase_min_amount_error, addSeparatorAndUnitForPrice(walletConfig.minChargeAmount / 10, unit))
                    WalletValidationErrorType.BalanceStillNegative -> stringResource(R.string.wallet_increase_negative_balance_error)
                    else -> ""
                }
                Text(errorText, Modifier.padding(top = 8.dp).fillMaxWidth().testTag("amountTextFieldErrorText"), colorResource(R.color.semanticError), style = textStyle12Medium)
            }
            Row(Modifier.padding(top = 16.dp)) {
                // Fixed at three buttons reading providedAmounts[0] to [2]. A config with fewer
                // than three suggested amounts throws IndexOutOfBoundsException here, and any
                // extra amounts are not shown.
                for (index in 0..2) {
                    // The spacer goes before every button except the first, so the three equal
                    // weights share the row width minus two 8 dp gaps.
                    if (index > 0) Spacer(Modifier.width(8.dp))
                    // WalletAmountAction receives the view model, the amounts, the shared
                    // selection and this index. The button is drawn as selected when the selection
                    // equals index + 1.
                    WalletProvidedAmountRadioButton(
                        addSeparatorAndUnitForPrice(providedAmounts[index], unit),
                        selectedAmountIndex.value == index + 1,
                        WalletAmountAction(viewModel, providedAmounts, selectedAmountIndex, index),
                        Modifier.weight(1f).defaultMinSize(minHeight = 40.dp).testTag("providedAmountRadioButton${index + 1}")
                    )
                }
            }
            // The box is clipped before its background and border so the fill and the outline
            // follow the same 8 dp corners. Padding comes last so the content sits inside the
            // border.
            Row(
                Modifier.padding(top = 24.dp).clip(RoundedCornerShape(8.dp)).background(colorResource(R.color.yellow50))
                    .border(1.dp, colorResource(R.color.yellow600), RoundedCornerShape(8.dp)).fillMaxWidth().padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painterResource(R.drawable.ic_warning_triangle), null, Modifier.size(24.dp), colorResource(R.color.yellow600))
                Text(stringResource(R.string.wallet_charge_will_not_return), Modifier.padding(start = 8.dp).testTag("warningText"), colorResource(R.color.yellow600), style = textStyle14Medium)
            }
            // The label switches to the wait text while isLoading. The button stays disabled while
            // the checkout sheet is open, so pay cannot be pressed again behind it.
            PrimaryButton(
                stringResource(if (!state.isLoading) R.string.pay else R.string.btn_wait),
                { viewModel.checkAmount() },
                Modifier.padding(top = 16.dp).fillMaxWidth().testTag("submitPaymentButton"),
                enabled = state.isSubmitButtonEnabled && !state.shouldShowCheckoutBottomSheet
            )
        }
        if (state.shouldShowCheckoutBottomSheet) {
            // A blank amount is shown as 0 instead of failing toInt. Dismissing the sheet calls
            // resetUiState, and confirming calls requestWalletCharge.
            CheckoutBottomSheet(
                viewModel.amount.ifBlank { "0" }.toInt(), state.isSubmitButtonEnabled, state.isVPNActive,
                { viewModel.resetUiState() }, { viewModel.requestWalletCharge() }, Modifier.testTag("checkoutBottomSheet")
            )
        }
        if (state.hasError) {
            val errorType = state.errorType
            if (errorType is ApiErrorType.HandledError) {
                // A HandledError carries a title and message from the server, and a null one shows
                // as empty text. All three dialog callbacks only clear the error.
                HandledApiErrorDialog(
                    { viewModel.consumeErrorState() }, { viewModel.consumeErrorState() }, { viewModel.consumeErrorState() },
                    errorType.error.title.orEmpty(), errorType.error.message.orEmpty(), stringResource(R.string.understanded),
                    icon = R.drawable.ic_danger, showDismissButton = false
                )
            } else {
                // Any other error type goes to the generic sheet. Its retry clears the error
                // before requesting the charge again, so a new failure can set hasError afresh.
                ApiErrorBottomSheet(errorType, { viewModel.consumeErrorState() }, { viewModel.consumeErrorState(); viewModel.requestWalletCharge() })
            }
        }
    }
}

/** One of the suggested amounts: filled and bordered in the primary colour when chosen. */
@Composable
fun WalletProvidedAmountRadioButton(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // One shape serves the clip, the border and the background, so the clickable area and the
    // outline share the same corners.
    val shape = RoundedCornerShape(4.dp)
    // selectable supplies both the click and the selected state for accessibility. The chosen
    // button swaps to a primary fill and border with neutral0 text; the others keep a neutral20
    // border.
    Column(
        modifier.clip(shape).border(1.dp, colorResource(if (selected) R.color.primary else R.color.neutral20), shape)
            .background(colorResource(if (selected) R.color.primary else R.color.neutral0))
            .selectable(selected, onClick = onClick).padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text, color = colorResource(if (selected) R.color.neutral0 else R.color.neutral100), style = textStyle14Medium)
    }
}

/**
 * The last step before paying: the amount to be added, a warning while a VPN is on (the gateway
 * refuses it), and the pay button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutBottomSheet(amount: Int, isSubmitButtonEnabled: Boolean, isVPNActive: Boolean, onDismiss: () -> Unit, onPay: () -> Unit, modifier: Modifier) {
    // skipPartiallyExpanded opens the sheet fully at once instead of stopping halfway. onDismiss
    // also runs when the user swipes the sheet away or taps outside it.
    ModalBottomSheet(onDismiss, modifier, rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.final_confirmation_and_payment), Modifier.weight(1f).testTag("titleText"), colorResource(R.color.neutral100), style = textStyle16Medium)
                // The close icon calls the same onDismiss as swiping the sheet away.
                IconButton(onDismiss, Modifier.testTag("closeButton")) { Icon(painterResource(R.drawable.ic_close), null) }
            }
            Row(Modifier.padding(top = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.ic_wallet_add), null, Modifier.size(40.dp), colorResource(R.color.neutral100))
                // The amount is already in toman here, so it is formatted without dividing by 10.
                Text(addSeparatorAndUnitForPrice(amount, PriceUnit.TOMAN.value.asString()), Modifier.padding(start = 8.dp).testTag("amountText"), colorResource(R.color.neutral100), style = textStyle16Medium)
            }
            Text(stringResource(R.string.checkout_amount_added), Modifier.padding(top = 8.dp).testTag("descriptionText"), colorResource(R.color.neutral80), style = textStyle14Medium)
            // Shown only while the caller reports an active VPN; the warning does not disable the
            // pay button below.
            if (isVPNActive) {
                Row(Modifier.padding(top = 16.dp).background(colorResource(R.color.yellow50)).padding(12.dp).testTag("vpnWarningBox"), verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(R.drawable.ic_warning_triangle), null, Modifier.size(24.dp), colorResource(R.color.yellow600))
                    Text(stringResource(R.string.payment_vpn_warning_message), Modifier.padding(start = 8.dp), colorResource(R.color.yellow600), style = textStyle14Medium)
                }
            }
            // Uses the same isSubmitButtonEnabled flag as the screen's own pay button.
            PrimaryButton(stringResource(R.string.confirm_payment), onPay, Modifier.padding(top = 24.dp).fillMaxWidth().testTag("submitButton"), enabled = isSubmitButtonEnabled)
        }
    }
}
