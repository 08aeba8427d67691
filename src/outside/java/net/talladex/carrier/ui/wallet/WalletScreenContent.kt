/*
 * Draws one of nine bodies: wallet top-up, login, two identity-photo steps, a two-button dialog
 * card, a truck and trailer picker, location permission, onboarding and city search. All of them
 * come from a single Function3 object whose integer kind picks the body. Each constructor stores
 * the caller's values in owner and four untyped slots in a fixed order. Each private body casts
 * those slots back to the types that order implies, so a constructor and its body must agree slot
 * by slot. invoke builds a composable lambda for the chosen body and forwards its three arguments
 * to it. Bodies read screen state and send user actions to the fragment or view model they were
 * given.
 */
package net.talladex.carrier.ui.wallet

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.ImageLoader
import com.github.selmetec.ppn.PersianDigits
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.domain.enums.PriceUnit
import net.talladex.carrier.ui.auth.login.*
import net.talladex.carrier.ui.authentication.AuthenticationImageSelectionPage
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneFragment
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneScreenState
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoFragment
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoScreenState
import net.talladex.carrier.ui.components.*
import net.talladex.carrier.ui.fleet.*
import net.talladex.carrier.ui.location.*
import net.talladex.carrier.ui.onboarding.*
import net.talladex.carrier.ui.search.citySelection.*
import net.talladex.carrier.util.*
import net.talladex.carrier.util.network.*

// Scaffold, card and animated contents of several screens; [kind] selects which one is drawn.
class WalletScreenContent private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    // Login form with kind fixed at 1. Slots are stored as owner = scrollState, first =
    // keyboardState, second = screenState, third = viewModel and fourth = fragment, the order
    // loginBody casts them back in.
    constructor(
        scrollState: ScrollState,
        viewModel: LoginViewModel,
        fragment: LoginFragment,
        keyboardState: MutableState<*>,
        screenState: MutableState<*>
    ) : this(1, scrollState, keyboardState, screenState, viewModel, fragment)

    // City search with kind 8. That value has no branch of its own in invoke, so it falls to the
    // else branch and draws citySelectionBody. Slots become owner = cityItems, first =
    // screenState, second = scrollState, third = viewModel and fourth = onCitySelected.
    constructor(
        cityItems: LazyPagingItems<*>,
        scrollState: ScrollState,
        viewModel: CitySelectionViewModel,
        screenState: MutableState<*>,
        onCitySelected: Function0<*>
    ) : this(8, cityItems, screenState, scrollState, viewModel, onCitySelected)

    // Stores its parameters out of order: the fifth parameter, typed as MutableState, becomes
    // first, and the second to fourth parameters become second through fourth. The caller's kind
    // picks the body, and any kind outside 0..7 draws the city search.
    constructor(owner: Any?, second: Any?, third: Any?, fourth: Any?, first: MutableState<*>, kind: Int) :
        this(kind, owner, first, second, third, fourth)

    // Stores the four values in the order given, with owner first and kind last, so the slot
    // layout is exactly what the caller passes.
    constructor(owner: Any?, first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, owner, first, second, third, fourth as Any?)

    // Wallet top-up with kind 0. Slots are owner = fragment, first = screenState, second =
    // selectedIndex, third = shouldShowCheckoutBottomSheet and fourth = optionList. The last two
    // parameters swap places when stored.
    constructor(
        fragment: WalletFragment,
        screenState: MutableState<*>,
        selectedIndex: MutableState<*>,
        optionList: ArrayList<*>,
        shouldShowCheckoutBottomSheet: MutableState<*>
    ) : this(0, fragment, screenState, selectedIndex, shouldShowCheckoutBottomSheet, optionList)

    // p1 is the chosen lambda's declared parameter: PaddingValues for the page bodies, ColumnScope
    // for the card and AnimatedVisibilityScope for the picker. p2 and p3 are passed through
    // unchanged to that lambda's own invoke, and its result is returned as is.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A new lambda is built on every call and only captures this object, so which body runs
        // depends solely on kind. For example, kind 6 gives the permission body, while kind 8 or
        // 42 gives the city search.
        val body: Any = when (kind) {
            0 -> @Composable { padding: PaddingValues -> walletBody(padding) }
            1 -> @Composable { padding: PaddingValues -> loginBody(padding) }
            2 -> @Composable { padding: PaddingValues -> stepOneBody(padding) }
            3 -> @Composable { padding: PaddingValues -> stepTwoBody(padding) }
            4 -> @Composable { _: ColumnScope -> cardBody() }
            5 -> @Composable { _: AnimatedVisibilityScope -> visibilityBody() }
            6 -> @Composable { padding: PaddingValues -> permissionBody(padding) }
            7 -> @Composable { padding: PaddingValues -> onboardingBody(padding) }
            else -> @Composable { padding: PaddingValues -> citySelectionBody(padding) }
        }
        // The selected lambda is called through the generic three-argument shape, so p1 must have
        // the type that the chosen branch declares.
        return (body as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    }

    // Groups the digits with the Arabic thousands separator and appends the unit
    private fun formatPrice(price: Int, unit: String): String =
        String.format("%,d", price).replace(',', '\u066c') + " " + unit

    // Wallet top-up screen: a scrolling column holds the balance card, amount field, spelled-out
    // amount, validation error, three preset amounts, a non-refund warning and the pay button. The
    // checkout sheet is drawn after that column when requested. The typed amount lives in the
    // fragment's view model, while the preset selection and sheet flag live in the MutableStates
    // passed in.
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun walletBody(padding: PaddingValues) {
        // Slot order is fixed by the wallet constructor. optionList is indexed 0..2 below, so it
        // must hold at least three amounts.
        val fragment = owner as WalletFragment
        val state = first as MutableState<WalletScreenState>
        val selectedIndex = second as MutableState<Int?>
        val shouldShowCheckoutBottomSheet = third as MutableState<Boolean>
        val optionList = fourth as ArrayList<Int>
        Column(
            Modifier.padding(padding).fillMaxSize()
                .background(colorResource(R.color.background))
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            // The balance card draws whatever WalletScreenState is current, so it redraws whenever
            // the state holder gets a new value.
            OutlinedCard(
                shape = RoundedCornerShape(4.dp),
                colors = CardDefaults.outlinedCardColors(containerColor = colorResource(R.color.neutral0)),
                border = BorderStroke(1.dp, colorResource(R.color.neutral20))
            ) {
                WalletBalanceContent(state.value)
            }
            Row(Modifier.padding(top = 16.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(R.drawable.empty_wallet_add), null, Modifier.size(24.dp).testTag("increaseBalanceIcon"), colorResource(R.color.secondary))
                Text(stringResource(R.string.increase_balance), modifier = Modifier.padding(start = 8.dp).testTag("increaseBalanceTitleText"), color = colorResource(R.color.neutral100), style = net.talladex.carrier.ui.theme.textStyle16Medium)
            }
            val viewModel = fragment.viewModel
            // A blank amount gives an empty field, so the placeholder shows. Otherwise the view
            // model's digits are formatted again on every recomposition, e.g. "150000" becomes
            // "150٬000" followed by a space and the TOMAN unit string.
            val amountValue = if (viewModel.amount.isBlank()) TextFieldValue("") else {
                val text = formatPrice(viewModel.amount.toInt(), PriceUnit.TOMAN.value.asString())
                // the cursor stays right after the number, before the unit
                val numberLength = text.filter { it.isDigit() || it == '\u066c' }.length
                TextFieldValue(text, TextRange(numberLength))
            }
            // Every edit clears the preset selection, so no preset stays highlighted for a typed
            // amount. onAmountChanged receives the whole field text, separators and unit included.
            OutlinedTextField(
                value = amountValue,
                onValueChange = { fieldValue ->
                    selectedIndex.value = null
                    fragment.viewModel.onAmountChanged(fieldValue.text)
                },
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth().testTag("amountTextField"),
                textStyle = net.talladex.carrier.ui.theme.textStyle14Normal,
                placeholder = { Text(stringResource(R.string.enter_amount)) },
                trailingIcon = if (viewModel.amount.isNotBlank()) { { fragment.ClearAmountIcon() } } else null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                shape = RoundedCornerShape(4.dp),
                colors = OutlinedTextFieldDefaults.colors(focusedTextColor = colorResource(R.color.neutral100), unfocusedTextColor = colorResource(R.color.neutral100), errorTextColor = colorResource(R.color.neutral100), focusedBorderColor = colorResource(R.color.primary), unfocusedBorderColor = colorResource(R.color.neutral20), errorBorderColor = colorResource(R.color.semanticError))
            )
            // The spelled-out line appears only when the amount is not blank. The amount is parsed
            // with convertPriceStringToInt and spelled with PersianDigits; a NumberFormatException
            // while spelling shows "NaN" instead of breaking the screen.
            if (viewModel.amount.isNotBlank()) {
                val price = convertPriceStringToInt(viewModel.amount)
                val priceInLetters = try {
                    PersianDigits.spellToPersian(price.toString().trim())
                } catch (e: NumberFormatException) {
                    "NaN"
                }
                Text(
                    "$priceInLetters ${PriceUnit.TOMAN.value.asString()}",
                    Modifier.padding(top = 8.dp).fillMaxWidth().testTag("letterFormattedAmountText"),
                    color = colorResource(R.color.neutral80),
                    style = net.talladex.carrier.ui.theme.textStyle12Medium
                )
            }
            // When the charge amount is invalid, the message depends on the error type. Both limit
            // errors read the current limits from the repository config during composition, and
            // any other type shows an empty text line.
            if (!state.value.isChargeAmountValid) {
                val errorMessage = when (state.value.chargeAmountValidationErrorType) {
                    WalletValidationErrorType.ExceedMaxWalletBalance -> {
                        // Config limits are divided by 10 before formatting. For example, a
                        // maxWalletBalance of 50000000 is shown as "5٬000٬000" plus the TOMAN
                        // unit; integer division drops any remainder.
                        val maxBalance = viewModel.userRepository.getConfig().walletConfig.maxWalletBalance / 10
                        stringResource(R.string.wallet_increase_max_balance_error, formatPrice(maxBalance, PriceUnit.TOMAN.value.asString()))
                    }
                    WalletValidationErrorType.LowerThanMinimumChargeAmount -> {
                        // Same conversion as the maximum: a minChargeAmount of 100000 appears as
                        // "10٬000" with the TOMAN unit.
                        val minAmount = viewModel.userRepository.getConfig().walletConfig.minChargeAmount / 10
                        stringResource(R.string.wallet_increase_min_amount_error, formatPrice(minAmount, PriceUnit.TOMAN.value.asString()))
                    }
                    WalletValidationErrorType.BalanceStillNegative -> stringResource(R.string.wallet_increase_negative_balance_error)
                    else -> ""
                }
                Text(
                    errorMessage,
                    Modifier.padding(top = 8.dp).fillMaxWidth().testTag("amountTextFieldErrorText"),
                    color = colorResource(R.color.semanticError),
                    style = net.talladex.carrier.ui.theme.textStyle12Medium
                )
            }
            // The three presets share the row equally by weight. Button n (1..3) is selected when
            // selectedIndex holds n; clicking it stores n and sends optionList[n-1] as plain
            // digits to onAmountChanged, which also fills the field above. Typing afterwards
            // resets selectedIndex to null.
            Row(Modifier.padding(top = 16.dp)) {
                WalletProvidedAmountRadioButton(
                    text = addSeparatorAndUnitForPrice(optionList[0], PriceUnit.TOMAN.value.asString()),
                    selected = selectedIndex.value == 1,
                    onClick = {
                        selectedIndex.value = 1
                        fragment.viewModel.onAmountChanged(optionList[0].toString())
                    },
                    modifier = Modifier.weight(1.0f, true).defaultMinSize(minHeight = 40.dp).testTag("providedAmountRadioButton1")
                )
                Spacer(Modifier.width(8.dp))
                WalletProvidedAmountRadioButton(
                    text = addSeparatorAndUnitForPrice(optionList[1], PriceUnit.TOMAN.value.asString()),
                    selected = selectedIndex.value == 2,
                    onClick = {
                        selectedIndex.value = 2
                        fragment.viewModel.onAmountChanged(optionList[1].toString())
                    },
                    modifier = Modifier.weight(1.0f, true).defaultMinSize(minHeight = 40.dp).testTag("providedAmountRadioButton2")
                )
                Spacer(Modifier.width(8.dp))
                WalletProvidedAmountRadioButton(
                    text = addSeparatorAndUnitForPrice(optionList[2], PriceUnit.TOMAN.value.asString()),
                    selected = selectedIndex.value == 3,
                    onClick = {
                        selectedIndex.value = 3
                        fragment.viewModel.onAmountChanged(optionList[2].toString())
                    },
                    modifier = Modifier.weight(1.0f, true).defaultMinSize(minHeight = 40.dp).testTag("providedAmountRadioButton3")
                )
            }
            // clip comes before background, so the yellow fill follows the rounded corners, and
            // the border uses the same 8dp shape. The last padding spaces the icon and text inside
            // the border.
            Row(
                Modifier.padding(top = 24.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(colorResource(R.color.yellow50))
                    .border(1.dp, SolidColor(colorResource(R.color.yellow600)), RoundedCornerShape(8.dp))
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painterResource(R.drawable.ic_warning_triangle), null, Modifier.size(24.dp), colorResource(R.color.yellow600))
                Text(stringResource(R.string.wallet_charge_will_not_return), modifier = Modifier.padding(start = 8.dp).testTag("warningText"), color = colorResource(R.color.yellow600), style = net.talladex.carrier.ui.theme.textStyle14Medium)
            }
            Spacer(Modifier.weight(1.0f))
            // The label switches to the wait text while loading. The button is disabled whenever
            // the checkout sheet is showing, even if the submit flag is set.
            PrimaryButton(
                if (!state.value.isLoading) stringResource(R.string.pay) else stringResource(R.string.btn_wait),
                { fragment.onPayClick() },
                Modifier.padding(top = 16.dp).fillMaxWidth().testTag("submitPaymentButton"),
                enabled = state.value.isSubmitButtonEnabled && !shouldShowCheckoutBottomSheet.value
            )
            // Errors take precedence, so shouldLaunchPaymentUrl is ignored while hasError is set.
            // A handled error is reported to the fragment through LaunchedEffect(true), which runs
            // when this branch enters composition and not again on recomposition. Other errors
            // show ApiErrorBottomSheet, with retry and dismiss routed to the fragment.
            if (state.value.hasError) {
                if (state.value.errorType is ApiErrorType.HandledError) {
                    LaunchedEffect(true) {
                        fragment.onHandledError(state.value.errorType)
                    }
                } else {
                    ApiErrorBottomSheet(state.value.errorType, { fragment.onErrorRetry() }, { fragment.onErrorDismiss() })
                }
            } else if (state.value.shouldLaunchPaymentUrl) {
                // Keyed on true, so the URL launch runs once each time this branch enters
                // composition, using state.value as read when the effect starts.
                LaunchedEffect(true) {
                    fragment.launchPaymentUrl(state.value)
                }
            }
        }
        // The checkout sheet is drawn outside the scrolling column. It gets the amount parsed
        // again from the view model text, the current submit-enabled flag and the fragment's
        // confirm and dismiss handlers.
        if (shouldShowCheckoutBottomSheet.value) {
            CheckoutBottomSheet(
                convertPriceStringToInt(fragment.viewModel.amount),
                state.value.isSubmitButtonEnabled,
                { fragment.onCheckoutConfirm() },
                { fragment.onCheckoutDismiss() },
                Modifier.testTag("checkoutBottomSheet")
            )
        }
    }

    // Login form: the header hides while keyboardState is Opened, and the continue button sits at
    // the bottom below a divider. imePadding on the outer box keeps the column above the software
    // keyboard, and the ScrollState is the one passed in, not one remembered here.
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun loginBody(padding: PaddingValues) {
        val scrollState = owner as ScrollState
        val keyboardState = first as MutableState<Keyboard>
        val screenState = second as MutableState<LoginScreenState>
        val viewModel = third as LoginViewModel
        val fragment = fourth as LoginFragment
        Box(Modifier.padding(padding).imePadding()) {
            Column(Modifier.fillMaxSize().verticalScroll(scrollState).padding(top = 40.dp).testTag("loginScreenContent")) {
                AnimatedVisibility(
                    visible = keyboardState.value != Keyboard.Opened,
                    modifier = Modifier.padding(bottom = 24.dp).align(Alignment.CenterHorizontally)
                ) {
                    LoginHeader()
                }
                // The mobile field is bound to viewModel.mobileNumber, and each change goes to
                // onMobileNumberChanged. Its error outline follows isMobileValid in the current
                // screen state.
                AppTextField(
                    stringResource(R.string.mobile_number),
                    viewModel.mobileNumber,
                    { viewModel.onMobileNumberChanged(it) },
                    painterResource(R.drawable.ic_simcard),
                    stringResource(R.string.mobile_example),
                    KeyboardType.Phone,
                    Modifier.padding(horizontal = 16.dp).testTag("mobileInput"),
                    isError = !screenState.value.isMobileValid
                )
                Spacer(modifier = Modifier.weight(1.0f))
                HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.neutral20))
                // The button is enabled only when not loading and the number is not blank. The
                // click hands the view model to the fragment's submit handler.
                PrimaryButton(
                    if (screenState.value.isLoading) stringResource(R.string.btn_wait) else stringResource(R.string.btn_continue),
                    { fragment.onSubmitClick(viewModel) },
                    Modifier.padding(16.dp).fillMaxWidth().testTag("submitButton"),
                    enabled = !screenState.value.isLoading && viewModel.mobileNumber.isNotBlank()
                )
            }
        }
    }

    // First identity step: owner is an AuthenticationStepOneScreenState value, not a MutableState,
    // so this body shows the snapshot it was built with. first, second and third are three strings
    // passed straight to the shared page, followed by the one_from_three string, the selection
    // flag, cardUri and time.
    @Composable
    private fun stepOneBody(padding: PaddingValues) {
        val screenState = owner as AuthenticationStepOneScreenState
        val fragment = fourth as AuthenticationStepOneFragment
        AuthenticationImageSelectionPage(
            first as String,
            second as String,
            third as String,
            stringResource(R.string.one_from_three),
            screenState.isImageSelected,
            screenState.cardUri,
            screenState.time,
            { fragment.onSelectImageClick() },
            { fragment.onSubmitClick() },
            Modifier.fillMaxSize().padding(padding)
        )
    }

    // Same page as step one, but with the two_from_three string and cardAndFaceUri in place of
    // cardUri. Select and submit clicks go to the step-two fragment.
    @Composable
    private fun stepTwoBody(padding: PaddingValues) {
        val screenState = owner as AuthenticationStepTwoScreenState
        val fragment = fourth as AuthenticationStepTwoFragment
        AuthenticationImageSelectionPage(
            first as String,
            second as String,
            third as String,
            stringResource(R.string.two_from_three),
            screenState.isImageSelected,
            screenState.cardAndFaceUri,
            screenState.time,
            { fragment.onSelectImageClick() },
            { fragment.onSubmitClick() },
            Modifier.fillMaxSize().padding(padding)
        )
    }

    // Dialog card content: owner is the message text, fourth and first are the positive label and
    // action, and second and third are the negative label and action. A blank negative label drops
    // the outlined button and its spacer, so the positive button fills the row alone by weight.
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun cardBody() {
        val positiveText = fourth as String
        val onPositiveClick = first as () -> Unit
        val negativeText = second as String
        val onNegativeClick = third as () -> Unit
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(owner as String, modifier = Modifier.fillMaxWidth().testTag("contentText"), color = colorResource(R.color.neutral100), style = net.talladex.carrier.ui.theme.textStyle14Normal)
            Row(Modifier.padding(top = 16.dp).fillMaxWidth()) {
                Button(onClick = onPositiveClick, Modifier.weight(1.0f, true).testTag("positiveButton")) { Text(positiveText, color = colorResource(R.color.neutral0), style = net.talladex.carrier.ui.theme.textStyle14Medium) }
                if (negativeText.isNotBlank()) {
                    Spacer(Modifier.width(24.dp))
                    OutlinedButton(onNegativeClick, Modifier.weight(1.0f, true).testTag("negativeButton"), border = BorderStroke(1.dp, colorResource(R.color.primary))) { Text(negativeText, color = colorResource(R.color.primary), style = net.talladex.carrier.ui.theme.textStyle14Medium) }
                }
            }
        }
    }

    // Truck and trailer picker drawn in an AnimatedVisibility scope. It reads truck type, trailer
    // type and trailer feature from the current FleetManagementScreenState and wraps each click
    // callback in a new lambda. fourth supplies the Coil ImageLoader that is passed to the
    // component.
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun visibilityBody() {
        val screenState = first as MutableState<FleetManagementScreenState>
        val onTruckTypeClick = owner as () -> Unit
        val onTrailerTypeClick = second as () -> Unit
        val onTrailerFeatureClick = third as () -> Unit
        val truckType = screenState.value.truckType
        val trailerType = screenState.value.trailerType
        val trailerFeature = screenState.value.trailerFeature
        TruckTrailerComponent(
            truckType,
            trailerType,
            trailerFeature,
            { onTruckTypeClick() },
            { onTrailerTypeClick() },
            { onTrailerFeatureClick() },
            fourth as ImageLoader,
            modifier = Modifier.testTag(tag = "truckTrailerComponent")
        )
    }

    // Location permission screen: while permission is granted and location service is on, only a
    // progress indicator shows. Otherwise a message and action button name what is missing, with
    // missing permission checked before the service. The button hands the state, context, result
    // launcher and dialog flag to the fragment, and the dialog below appears whenever that flag is
    // true.
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun permissionBody(padding: PaddingValues) {
        val fragment = owner as LocationPermissionFragment
        val showSettingsDialog = first as MutableState<Boolean>
        val context = second as Context
        val uiState = third as LocationPermissionScreenState
        val launcher = fourth as ManagedActivityResultLauncher<*, *>
        Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painterResource(R.drawable.img_location), null, Modifier.size(120.dp))
                // Both conditions must hold for the spinner. For example, permission granted with
                // the service off shows the turn_on_gps_message text and the turn_on_gps button
                // label.
                if (uiState.haveLocationPermission && uiState.isLocationServiceOn) {
                    CircularProgressIndicator(Modifier.testTag("loadingProgress"))
                } else {
                    val message = if (uiState.haveLocationPermission.not()) stringResource(R.string.get_location_permission)
                    else if (uiState.isLocationServiceOn.not()) stringResource(R.string.turn_on_gps_message)
                    else ""
                    val title = if (uiState.haveLocationPermission.not()) stringResource(R.string.btn_location_permission)
                    else if (uiState.isLocationServiceOn.not()) stringResource(R.string.turn_on_gps)
                    else ""
                    Text(message, Modifier.testTag("messageText"), colorResource(R.color.neutral80), textAlign = TextAlign.Center, style = net.talladex.carrier.ui.theme.textStyle16Normal)
                    Button(
                        { fragment.onActionButtonClick(uiState, context, launcher, showSettingsDialog) },
                        Modifier.testTag("actionButton"),
                        shape = RoundedCornerShape(100),
                        colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.primary), contentColor = colorResource(R.color.neutral0))
                    ) { Text(title, style = net.talladex.carrier.ui.theme.textStyle16Medium) }
                }
            }
        }
        // Confirming clears the flag before opening app settings, so the dialog is already closed
        // when settings open; dismissing only clears the flag. The guide action calls
        // showLocationPermissionGuide without closing the dialog.
        if (showSettingsDialog.value) {
            PermissionRequestDialog(
                {
                    showSettingsDialog.value = false
                    fragment.openAppSettings(context)
                },
                { showSettingsDialog.value = false },
                stringResource(R.string.please_enable_location_permission_in_settings),
                stringResource(R.string.goto_settings),
                R.drawable.ic_map_location,
                Modifier.testTag("locationPermissionDialog"),
                { fragment.showLocationPermissionGuide() },
                stringResource(R.string.how_to_enable)
            )
        }
    }

    // Places OnboardingLayoutContent inside a ConstraintLayout driven by the given ConstraintSet,
    // so child positions come from that set. The screen state, fragment, start callback and image
    // modifier are passed through unchanged.
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun onboardingBody(padding: PaddingValues) {
        val constraintSet = owner as ConstraintSet
        val screenState = first as OnboardingScreenState
        val fragment = second as OnboardingFragment
        val onStartClick = third as () -> Unit
        val imageModifier = fourth as Modifier
        ConstraintLayout(constraintSet, Modifier.padding(padding).fillMaxSize()) {
            OnboardingLayoutContent(screenState, fragment, onStartClick, imageModifier)
        }
    }

    // City search: a header with a title and search field, then either paged search results or a
    // default list of the default item, frequent cities and provinces. Every selection calls
    // viewModel.onCitySelected and then onCitySelected, so the caller runs after the view model
    // has received the city.
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun citySelectionBody(padding: PaddingValues) {
        val cityItems = owner as LazyPagingItems<SearchCityItemState>
        val state = first as MutableState<CitySelectionScreenState>
        val scrollState = second as ScrollState
        val viewModel = third as CitySelectionViewModel
        val onCitySelected = fourth as () -> Unit
        Column(Modifier.padding(padding).fillMaxSize()) {
            Column {
                Column(Modifier.padding(horizontal = 16.dp).padding(top = 16.dp)) {
                    val citySelectionMode = state.value.citySelectionMode
                    // Title and placeholder both follow the mode: ORIGIN uses the origin strings,
                    // and any other mode uses the destination strings.
                    Text(
                        text = if (citySelectionMode == CitySelectionMode.ORIGIN) stringResource(id = R.string.origin_city_or_province) else stringResource(id = R.string.destination_city_or_province),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.neutral100),
                        style = net.talladex.carrier.ui.theme.textStyle20Bold
                    )
                    // The field has an empty label, shows the query from state and sends each
                    // change to viewModel.onSearch.
                    AppTextField(
                        "",
                        state.value.searchQuery,
                        { viewModel.onSearch(it) },
                        painterResource(R.drawable.ic_search),
                        if (state.value.citySelectionMode == CitySelectionMode.ORIGIN) stringResource(R.string.origin_search_placeholder) else stringResource(R.string.destination_search_placeholder),
                        KeyboardType.Text,
                        Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 16.dp).testTag("searchField")
                    )
                }
                // The divider under the header appears once the default list has scrolled from its
                // top. scrollState is attached only to that list here, so scrolling the paged
                // results does not affect it.
                if (scrollState.value != 0) {
                    HorizontalDivider(Modifier.fillMaxWidth(), color = colorResource(R.color.neutral20))
                }
            }
            // Two characters is the threshold: "a" keeps the default list, while "ab" switches to
            // paged results.
            if (state.value.searchQuery.length >= 2) {
                val loadState = cityItems.loadState
                // The first LoadState.Error found is used. Source append, prepend and refresh are
                // checked first, then the combined append, prepend and refresh, so an append
                // failure is reported even when refresh succeeded.
                val error = loadState.source.append as? LoadState.Error
                    ?: loadState.source.prepend as? LoadState.Error
                    ?: loadState.source.refresh as? LoadState.Error
                    ?: loadState.append as? LoadState.Error
                    ?: loadState.prepend as? LoadState.Error
                    ?: loadState.refresh as? LoadState.Error
                // Only ApiError failures are mapped through getApiErrorType; any other throwable,
                // or no error at all, becomes ApiErrorType.Default.
                val apiErrorType = if (error?.error is ApiError) getApiErrorType(error.error as ApiError) else ApiErrorType.Default
                // Empty means refresh has finished with zero items, so a refresh that is still
                // loading is never treated as empty.
                val isEmpty = cityItems.loadState.refresh is LoadState.NotLoading && cityItems.itemCount == 0
                val isLoading = cityItems.loadState.refresh is LoadState.Loading
                // BoxWithLoading receives the loading and error flags, the error type, a retry
                // that calls retry on the paging items, a skeleton lambda and a results lambda
                // that gets the empty flag.
                BoxWithLoading(
                    isLoading,
                    Modifier.weight(1.0f),
                    error != null,
                    apiErrorType,
                    { cityItems.retry() },
                    { CitySearchSkeleton() },
                    null,
                    { CitySearchResults(isEmpty, cityItems, viewModel, onCitySelected, state) }
                )
            } else {
                // Default list for queries shorter than two characters. It scrolls with the passed
                // scrollState and spaces its sections 8dp apart.
                Column(Modifier.weight(1.0f).verticalScroll(scrollState), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The default item shows only when the state provides one, and its click uses
                    // the item passed back by SearchCityItem.
                    state.value.defaultSearchItem?.let { defaultItem ->
                        SearchCityItem(
                            { city: SearchCityItemState ->
                                viewModel.onCitySelected(city)
                                onCitySelected()
                            },
                            defaultItem,
                            Modifier.testTag("defaultItem")
                        )
                    }
                    // An 8dp neutral band separates the default item from the sections below.
                    Box(Modifier.fillMaxWidth()
                        .height(8.dp)
                        .background(colorResource(R.color.neutral50)))
                    // While frequent cities load, a skeleton and a thick divider take the
                    // section's place. Once loaded, an empty list shows nothing, not even the band
                    // that follows the section.
                    if (state.value.isLoadingFrequentCities) {
                        FrequentCitiesSkeleton(Modifier.testTag("frequentCitiesSkeleton"))
                        HorizontalDivider(Modifier.fillMaxWidth(), 8.dp, colorResource(R.color.neutral50))
                    } else if (state.value.frequentCities.isNotEmpty()) {
                        Column(Modifier.testTag("frequentCitiesSection")) {
                            Text(
                                if (state.value.citySelectionMode == CitySelectionMode.ORIGIN) stringResource(R.string.my_frequent_origins) else stringResource(R.string.my_frequent_destinations),
                                Modifier.padding(top = 8.dp, bottom = 4.dp).padding(horizontal = 16.dp).testTag("titleText"),
                                colorResource(R.color.neutral100),
                                style = net.talladex.carrier.ui.theme.textStyle14Medium
                            )
                            // Each row's click selects the loop's city and ignores the callback
                            // argument. The last argument is false only for the final row.
                            state.value.frequentCities.forEachIndexed { index, city ->
                                SearchCityItem(
                                    { _: SearchCityItemState ->
                                        viewModel.onCitySelected(city)
                                        onCitySelected()
                                    },
                                    city,
                                    Modifier.testTag("frequentCityItem_$index"),
                                    index != state.value.frequentCities.lastIndex
                                )
                            }
                        }
                        Box(Modifier.fillMaxWidth()
                            .height(8.dp)
                            .background(colorResource(R.color.neutral50)))
                    }
                    // The provinces section appears only when the list is not empty. Rows follow
                    // the frequent-city pattern, except that selection uses the item from the
                    // callback.
                    if (state.value.provinces.isNotEmpty()) {
                        Column(Modifier.testTag("provinceSection")) {
                            Text(
                                stringResource(R.string.provinces),
                                Modifier.padding(top = 8.dp, bottom = 4.dp).padding(horizontal = 16.dp).fillMaxWidth(),
                                colorResource(R.color.neutral100),
                                style = net.talladex.carrier.ui.theme.textStyle14Medium
                            )
                            state.value.provinces.forEachIndexed { index, province ->
                                SearchCityItem(
                                    { city: SearchCityItemState ->
                                        viewModel.onCitySelected(city)
                                        onCitySelected()
                                    },
                                    province,
                                    Modifier.testTag("provinceItem_$index"),
                                    index != state.value.provinces.lastIndex
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
