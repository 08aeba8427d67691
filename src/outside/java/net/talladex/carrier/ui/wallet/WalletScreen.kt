/*
 * Renders a wallet top-up screen where the user either types an amount or taps one of the
 * suggested amounts, then starts a charge through WalletViewModel. The screen collects the
 * view-model's uiState and copies its checkout-sheet and error flags into local remembered state
 * through keyed LaunchedEffects, so the sheet and dialog can be closed locally. When the state's
 * shouldLaunchPaymentUrl flag turns true, paymentUrl is opened through an ACTION_VIEW intent and
 * the flag is consumed. CheckoutBottomSheet and WalletProvidedAmountRadioButton are the
 * confirmation sheet and the suggestion tile the screen uses.
 */
package net.talladex.carrier.ui.wallet

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle14Medium
import org.koin.compose.viewmodel.koinViewModel

/**
 * Every control reads from the collected uiState and writes back through view-model calls; the
 * remembered flags below only decide what is currently shown.
 */
@Composable
fun WalletScreen(onHintClicked: (String, String, String, String) -> Unit, onBackClicked: () -> Unit, viewModel: WalletViewModel = koinViewModel()) {
    // collectAsState recomposes the screen on each new uiState emission, so every read of state
    // below sees the latest value.
    val state by viewModel.uiState.collectAsState()
    SentryBreadcrumbTracker("WalletScreen")
    // The key Unit never changes, so load runs once each time the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    val suggestedChargeAmounts =
        viewModel.userRepository.getConfig().walletConfig.suggestedChargeAmounts
    // Each suggested amount is converted to Int and divided by 10 with integer division, so 50000
    // becomes 5000 and 55 becomes 5; these scaled values are what the tiles show and what is sent
    // to updateAmountValue.
    val multiplier = suggestedChargeAmounts.map { it.toInt() / 10 }
    // Null means no suggestion tile is highlighted; it holds the scaled amount of the last tapped
    // tile.
    val selectedMultiplierState = remember { mutableStateOf<Int?>(null) }
    val shouldShowCheckoutBottomSheet = remember { mutableStateOf(false) }
    val shouldShowErrorDialog = remember { mutableStateOf(false) }
    val shouldShowRetryButton = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Re-runs only when the view-model flag changes value, so closing the sheet clears only the
    // local copy and the sheet comes back only after the flag goes false and then true again.
    LaunchedEffect(state.shouldShowCheckoutBottomSheet) {
        if (state.shouldShowCheckoutBottomSheet) {
            shouldShowCheckoutBottomSheet.value = true
        } else {
            shouldShowCheckoutBottomSheet.value = false
        }
    }
    // The dialog flag and the retry flag both follow hasError, but only the dialog flag is cleared
    // when the dialog is dismissed; the retry flag stays set until hasError itself goes false.
    LaunchedEffect(state.hasError) {
        if (state.hasError) {
            shouldShowErrorDialog.value = true
            shouldShowRetryButton.value = true
        } else {
            shouldShowErrorDialog.value = false
            shouldShowRetryButton.value = false
        }
    }
    // Consuming the URL after launching lets the flag return to false, so the next true value
    // re-triggers this effect; without it a second payment URL with the flag still true would
    // never open.
    LaunchedEffect(state.shouldLaunchPaymentUrl) {
        if (state.shouldLaunchPaymentUrl) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.paymentUrl)))
            viewModel.consumePaymentUrl()
        }
    }
    // The hint button passes the four hint strings in the order title, description, link title,
    // link.
    Scaffold(
        modifier = Modifier.semantics { }, topBar = {
            TabajModalTopAppBar(
                title = "بازگشت",
                hasBackButton = true,
                onBackButtonClicked = onBackClicked,
                onHintButtonClicked = {
                    onHintClicked(state.hintTitle, state.hintDescription, state.hintLinkTitle, state.hintLink)
                },
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            Column(modifier = Modifier.padding(start = 16.dp)) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(text = "کیف پول اصلی", color = colorResource(id = R.color.neutral100), style = textStyle14Medium)
                // amountValue is the field's own value type; the view model receives only its
                // text, and the charge button below checks that text for blankness.
                CustomTextField(
                    value = state.amountValue,
                    success = false,
                    // typing a custom amount clears the selected suggestion
                    onValueChange = {
                        selectedMultiplierState.value = null
                        viewModel.updateAmountValue(it.text)
                    },
                    onClearClicked = { viewModel.updateAmountValue("") },
                    placeholder = "مبلغ موردنظر",
                    maxCharacterLength = 9,
                    hasHelperText = true,
                    hasError = state.hasError,
                    errorText = state.errorMessage,
                    modifier = Modifier.fillMaxWidth(),
                )

                Spacer(modifier = Modifier.height(16.dp))
                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(
                        3
                    ),
                    contentPadding = PaddingValues(
                        start = 8.dp,
                        end = 16.dp
                    ),
                    verticalItemSpacing = 8.dp,
                    horizontalArrangement = Arrangement.spacedBy(
                        8.dp
                    ),
                ) {
                    // Selection compares by value, so if two suggested amounts scale to the same
                    // number, both tiles highlight together.
                    items(multiplier) { amount ->
                        WalletProvidedAmountRadioButton(
                            title = willPersianNumber(
                                amount
                            ),
                            isSelected = selectedMultiplierState.value == amount,
                            onClick = {
                                selectedMultiplierState.value = amount
                                viewModel.updateAmountValue(amount.toString())
                            },
                            modifier = Modifier
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
                    // Enabled as soon as the text is non-blank; the amount itself is not validated
                    // here, that is left to chargeWallet and the resulting error state.
                    AppButton(
                        text = "شارژ کردن",
                        onClick = { viewModel.chargeWallet() },
                        modifier = Modifier
                            .fillMaxWidth(),
                        enabled = state.amountValue.text.isNotBlank(),
                        loading = state.isLoading
                    )
                }
            }
        }
        // The sheet confirms with chargeTheWallet, a different view-model call from the
        // chargeWallet used by the main button, and shows state.amount rather than the text
        // field's value.
        if (shouldShowCheckoutBottomSheet.value) {
            CheckoutBottomSheet(
                selectedAmount = state.amount,
                isLoading = state.isLoading,
                shouldShowRetryButton = shouldShowRetryButton.value,
                onConfirm = { viewModel.chargeTheWallet() },
                onDismiss = { shouldShowCheckoutBottomSheet.value = false },
                modifier = Modifier
            )
        }
        // Both the dismiss request and the acknowledgment button hide the dialog locally and call
        // consumeErrorState, so the error flag in the view model is reset along with the dialog.
        if (shouldShowErrorDialog.value) {
            Dialog(
                onDismissRequest = { shouldShowErrorDialog.value = false; viewModel.consumeErrorState() },
                properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
            ) {
                var mainModifier = Modifier.fillMaxWidth()
                // The dialog is 256 dp tall when a title is present and 224 dp without one,
                // leaving room for the extra line of text.
                mainModifier = if (!state.errorDialogTitle.isNullOrBlank()) mainModifier.height(256.dp) else mainModifier.height(224.dp)
                Surface(modifier = mainModifier, shape = RoundedCornerShape(16.dp), color = colorResource(id = R.color.neutral0)) {
                    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            modifier = Modifier.size(80.dp),
                            painter = painterResource(id = R.drawable.error_state_icon_base),
                            tint = colorResource(id = R.color.error90),
                            contentDescription = "user-not-found",
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // The title is optional; null or blank titles skip this Text and match the
                        // shorter height chosen above.
                        if (!state.errorDialogTitle.isNullOrBlank()) {
                            Text(
                                text = state.errorDialogTitle.toString(),
                                style = textStyle14Medium,
                                color = colorResource(id = R.color.neutral100),
                                textAlign = TextAlign.Center,
                            )
                        }
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = "خطا‌ای پیش‌آمده، لطفاً دوباره تلاش کنید.",
                            style = textStyle14Medium,
                            color = colorResource(id = R.color.neutral100),
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // Performs the same two steps as onDismissRequest, so both ways of closing
                        // leave the same state.
                        AppButton(onClick = { shouldShowErrorDialog.value = false; viewModel.consumeErrorState() }, text = "متوجه شدم", modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
        // Drawn after the Column inside the same Scaffold content, so the spinner covers the form
        // while loading; it ignores paddingValues and centers over the whole content area.
        if (state.isLoading) {
            Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
                CircularProgressIndicator()
            }
        }
    }

}

/**
 * Wraps a ModalBottomSheet whose header close button animates the sheet away before reporting
 * dismissal, while swipe or outside-tap dismissals call onDismiss directly.
 */
@Composable
fun CheckoutBottomSheet(selectedAmount: Int, isLoading: Boolean, shouldShowRetryButton: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    // skipPartiallyExpanded makes the sheet open straight to full height, and hide moves it
    // straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // The close handler calls onDismiss only if the sheet is no longer visible when the hide
    // coroutine completes, so a cancelled hide leaves the sheet and the caller's flag unchanged.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        containerColor = colorResource(id = R.color.neutral0),
        dragHandle = {
            // hide the sheet first, then report the dismissal
            CheckoutBottomSheetHeader(onCloseClicked = { coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { if (!sheetState.isVisible) onDismiss() } })
        },
        ) {
        CheckoutBottomSheetContent(selectedAmount = selectedAmount, shouldShowRetryButton = shouldShowRetryButton, onConfirmationClicked = onConfirm, isLoading = isLoading)
    }
}

/**
 * Draws a selectable suggestion tile whose border and fill both switch to primary60 when selected
 * and otherwise use a neutral20 border on a neutral0 fill.
 */
@Composable
fun WalletProvidedAmountRadioButton(title: String, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier) {
        // clip comes first so the RectangleShape background is still cut to the rounded corners;
        // selectable adds the click handling and the selected state for accessibility.
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .clip(RoundedCornerShape(4.dp))
                .border(
                    BorderStroke(
                        1.dp,
                        if (isSelected) colorResource(id = R.color.primary60) else colorResource(id = R.color.neutral20)
                    ),
                    RoundedCornerShape(4.dp)
                )
                .background(if (isSelected) colorResource(id = R.color.primary60) else colorResource(
                    id = R.color.neutral0
                ), RectangleShape)
                .selectable(
                    selected = isSelected,
                    onClick = onClick
                )
        ) {
            // The text color stays neutral100 in both states; only the tile behind it changes
            // color.
            Text(
                text = title,
                modifier = Modifier.padding(8.dp),
                color = colorResource(id = R.color.neutral100),
                style = textStyle14Medium,
            )
        }
}
