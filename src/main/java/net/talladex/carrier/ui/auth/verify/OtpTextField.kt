/*
 * Builds a four-box entry for a one-time code and the verification screen around it. OtpInput
 * stores each box's text in VerifyViewModel's otpDigit1 to otpDigit4. It cuts every edit down to
 * one digit and calls generateOtp after each change. It moves focus forward when a box fills and
 * back when backspace is pressed on an empty box. OtpTextField draws one styled box. VerifyScreen
 * reads uiState and timerState from the same view model, starts it with loginInfo, shows a timed
 * error state, gates resend on the countdown and gates submit on the terms tick, then hands
 * navigation to its callbacks.
 */
package net.talladex.carrier.ui.auth.verify

import android.annotation.SuppressLint
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle14Medium
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle20Bold
import net.talladex.carrier.ui.theme.textStyle22Bold
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import net.talladex.carrier.ui.components.CustomAppBar
import net.talladex.carrier.ui.components.PrimaryButton
import androidx.compose.material3.Checkbox
import net.talladex.carrier.util.compose.SnackbarPublisherImpl
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.get

@Composable
fun OtpInput(model: VerifyViewModel, enabled: Boolean, modifier: Modifier) {
    // Each box gets its own requester, remembered so it survives recomposition. The onValueChange
    // and onKeyEvent handlers below aim at these requesters to move focus from box to box.
    val digit1FocusRequester = remember { FocusRequester() }
    val digit2FocusRequester = remember { FocusRequester() }
    val digit3FocusRequester = remember { FocusRequester() }
    val digit4FocusRequester = remember { FocusRequester() }

    // The digits live in the view model, so a code read from the SMS shows in the boxes too.
    val focusManager = LocalFocusManager.current

    // Stacks the row of boxes above the error line, which is shown only when needed.
    Column {
        // Digits are always laid out left to right, also in RTL locales
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // SpaceBetween puts the first box at the left edge and the last at the right, with the
            // gaps split evenly between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Each box keeps only the first digit of what is typed or pasted.
                OtpTextField(
                    value = model.otpDigit1,
                    onValueChange = {
                        model.otpDigit1 = it.filter { c -> c.isDigit() }.take(1)
                        model.generateOtp()
                        if (model.otpDigit1.isNotEmpty()) {
                            // Filling a box hands focus to the next one, so typing 1, 2, 3, 4
                            // fills the boxes left to right without taps. As an example of the
                            // filter above, pasting "4a7" keeps "47" after filtering and then "4"
                            // after take(1). Typing 5 into a box that holds 3 yields "35" or "53",
                            // depending on the cursor, and only the first character is kept.
                            digit2FocusRequester.requestFocus()
                            digit2FocusRequester.requestFocus()
                        } else {
                            // When an edit leaves the box empty, focus stays on this box so a
                            // replacement can be typed. Stepping back to an earlier box is left to
                            // the backspace handler.
                            digit1FocusRequester.requestFocus()
                        }
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester = digit1FocusRequester)
                        .onKeyEvent {
                            // The event is consumed only when the box is already empty. A
                            // backspace on a filled box returns false, so the field deletes the
                            // digit itself through onValueChange. Since there is no earlier box,
                            // focus goes to whatever comes before the row in focus order.
                            if (it.key == Key.Backspace && model.otpDigit1.isEmpty()) {
                                focusManager.moveFocus(FocusDirection.Previous)
                                true
                            } else {
                                false
                            }
                        }.testTag("digit1TextField"),
                    isError = enabled
                )
                OtpTextField(
                    value = model.otpDigit2,
                    onValueChange = {
                        model.otpDigit2 = it.filter { c -> c.isDigit() }.take(1)
                        model.generateOtp()
                        if (model.otpDigit2.isNotEmpty()) {
                            digit3FocusRequester.requestFocus()
                            digit3FocusRequester.requestFocus()
                        } else {
                            digit2FocusRequester.requestFocus()
                        }
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester = digit2FocusRequester)
                        .onKeyEvent {
                            // This follows the same rule as the first box, but focus goes straight
                            // to box one's requester.
                            if (it.key == Key.Backspace && model.otpDigit2.isEmpty()) {
                                digit1FocusRequester.requestFocus()
                                true
                            } else {
                                false
                            }
                        }.testTag("digit2TextField"),
                    isError = enabled
                )
                OtpTextField(
                    value = model.otpDigit3,
                    onValueChange = {
                        model.otpDigit3 = it.filter { c -> c.isDigit() }.take(1)
                        model.generateOtp()
                        if (model.otpDigit3.isNotEmpty()) {
                            digit4FocusRequester.requestFocus()
                            digit4FocusRequester.requestFocus()
                        } else {
                            digit3FocusRequester.requestFocus()
                        }
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester = digit3FocusRequester)
                        .onKeyEvent {
                            // An empty third box sends backspace focus to box two.
                            if (it.key == Key.Backspace && model.otpDigit3.isEmpty()) {
                                digit2FocusRequester.requestFocus()
                                true
                            } else {
                                false
                            }
                        }.testTag("digit3TextField"),
                    isError = enabled
                )
                OtpTextField(
                    value = model.otpDigit4,
                    onValueChange = {
                        model.otpDigit4 = it.filter { c -> c.isDigit() }.take(1)
                        model.generateOtp()
                        if (model.otpDigit4.isEmpty()) {
                            // The last box has no next box, so entering a digit leaves focus here.
                            // Unlike the other boxes, clearing this one moves focus back to box
                            // three.
                            digit3FocusRequester.requestFocus()
                        }
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester = digit4FocusRequester)
                        .onKeyEvent {
                            if (it.key == Key.Backspace && model.otpDigit4.isEmpty()) {
                                digit3FocusRequester.requestFocus()
                                true
                            } else {
                                false
                            }
                        }.testTag("digit4TextField"),
                    isError = enabled
                )
            }
        }
        // The flag that turns all four borders red through isError also shows this icon and
        // message, so the border and the text appear and vanish together.
        if (enabled) {
            Row(
                modifier = Modifier.padding(top = 8.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_danger_simple),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = colorResource(id = R.color.semanticError)
                )
                // The message comes from filling the entered_input_is_incorrect template with the
                // otp_code string.
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .testTag("inputErrorText"),
                    text = stringResource(
                        R.string.entered_input_is_incorrect,
                        stringResource(R.string.otp_code)
                    ),
                    color = colorResource(id = R.color.semanticError),
                    style = textStyle12Medium
                )
            }
        }
    }
}

/**
 * Draws one code box as a BasicTextField inside the Material outlined decoration and container.
 * Using this pair allows zero content padding around the centred digit. The caller owns the value
 * and filters it; this composable only renders the value and passes edits back through
 * onValueChange. The number keyboard type only affects the soft keyboard, which is why OtpInput
 * still filters out non-digits. The cursor brush uses two stops of the same colour, so it draws as
 * solid primary. The container and the decoration receive the same colours and isError, so the
 * border and the text agree.
 */
@Composable
fun OtpTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    isError: Boolean
) {
    val interactionSource = remember { MutableInteractionSource() }

    val primaryColor = colorResource(id = R.color.primary)

    // The border shown when the box lacks focus is primary once it holds a digit and neutral20
    // while empty, so filled boxes stay highlighted after focus moves on. The focused border is
    // always primary, and isError switches to semanticError.
    val borderColor = if (value.isNotEmpty()) {
        colorResource(id = R.color.primary)
    } else {
        colorResource(id = R.color.neutral20)
    }

    // The text colour is neutral80 in every state, so a digit does not change colour when the
    // error border appears.
    val outlinedTextFieldColors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = colorResource(id = R.color.neutral80),
        unfocusedTextColor = colorResource(id = R.color.neutral80),
        disabledTextColor = colorResource(id = R.color.neutral80),
        errorTextColor = colorResource(id = R.color.neutral80),
        focusedBorderColor = primaryColor,
        unfocusedBorderColor = borderColor,
        errorBorderColor = colorResource(id = R.color.semanticError),
        cursorColor = colorResource(id = R.color.primary)
    )

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle20Bold.copy(textAlign = TextAlign.Center),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        cursorBrush = Brush.linearGradient(
            0f to colorResource(id = R.color.primary),
            1f to colorResource(id = R.color.primary),
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY)
        ),
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                visualTransformation = VisualTransformation.None,
                innerTextField = { innerTextField() },
                singleLine = true,
                enabled = true,
                isError = isError,
                interactionSource = interactionSource,
                contentPadding = PaddingValues(0.dp),
                colors = outlinedTextFieldColors,
                container = {
                    OutlinedTextFieldDefaults.Container(
                        enabled = true,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = outlinedTextFieldColors,
                        shape = RoundedCornerShape(8.dp)
                    )
                }
            )
        }
    )
}

/**
 * Entry screen for the code sent to mobile. It shows the number, the four boxes, a resend control
 * driven by the countdown, an optional terms tick and a submit button. Taps are turned into view
 * model calls. The view model's state decides the hint icon, the terms row, the button label and
 * enablement, and which success callback runs.
 */
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun VerifyScreen(
    mobile: String,
    loginInfo: LoginInfo,
    onHintClicked: (hintParagraph: String, hintTitle: String, hintImage: String, pageId: String) -> Unit,
    onEditPhoneNumberClicked: () -> Unit,
    onLoginSuccessReferrer: () -> Unit,
    onLoginSuccessKeepUpdate: () -> Unit,
    onBackClicked: () -> Unit,
    snackbarPublisher: SnackbarPublisherImpl = get(SnackbarPublisherImpl::class.java),
    viewModel: VerifyViewModel = koinViewModel()
) {
    // The controller can be null, which is why the resend and submit handlers hide the keyboard
    // with a safe call.
    val softKeyboardController = LocalSoftwareKeyboardController.current
    // Every emission of either flow recomposes the screen with the new loading, error, navigation
    // and countdown values.
    val uiState by viewModel.uiState.collectAsState()
    val timerState by viewModel.timerState.collectAsState()
    var verificationCode by remember { mutableStateOf("") }
    // Whether the terms box is ticked.
    var showToast by rememberSaveable {
        mutableStateOf(false)
    }
    // String resources are read here during composition because stringResource is composable and
    // cannot be called inside the effects and click lambdas that use the text.
    val toastMessage = stringResource(id = R.string.accept_terms_to_continue)
    // This flag, not uiState.hasError directly, drives the red state in OtpInput, so the error
    // display can be timed separately from the model.
    var showOtpError by remember {
        mutableStateOf(false)
    }
    // This is a one-shot request flag. Setting it asks the effect below to publish the terms
    // snackbar.
    var showSnakebar by remember {
        mutableStateOf(false)
    }

    SentryBreadcrumbTracker("VerifyScreen")

    // The Unit key runs this once when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.startScreen(loginInfo)
    }

    // Each change of hasError cancels any running wait and restarts this block. When hasError
    // becomes true, the boxes turn red and the error line shows, then both clear after 5000 ms if
    // hasError is still true.
    LaunchedEffect(key1 = uiState.hasError) {
        if (uiState.hasError == true) {
            showOtpError = true
            delay(5000)
            if (uiState.hasError == true) {
                showOtpError = false
            }
        }
    }

    // After publishing, the flag is reset to false. A later blocked submit sets it true again,
    // changes the key and relaunches the effect.
    LaunchedEffect(showSnakebar){
        if (showSnakebar){
            snackbarPublisher.showSnackbar(toastMessage)
            showSnakebar = false
        }
    }

    val loginSuccessMessage = stringResource(R.string.login_successful)
    // shouldNavigate is nullable. Null means no decision yet, so nothing happens. True routes
    // through onLoginSuccessReferrer and false through onLoginSuccessKeepUpdate, and both announce
    // success first.
    LaunchedEffect(uiState.shouldNavigate) {
        when (uiState.shouldNavigate) {
            true -> {
                snackbarPublisher.showSnackbar(loginSuccessMessage)
                onLoginSuccessReferrer()
            }

            false -> {
                snackbarPublisher.showSnackbar(loginSuccessMessage)
                onLoginSuccessKeepUpdate()
            }

            else -> {}
        }
    }

    // The left app bar action opens the hint with fixed paragraph, title, image and page id
    // arguments. The right action goes back.
    Scaffold(
        topBar = {
            CustomAppBar(
                titleId = R.string.verification_title,
                onRightActionClicked = onBackClicked,
                onLeftActionClicked = {
                    onHintClicked(
                        "HintOtp",
                        "Upgrading identity",
                        "HintOtp.png",
                        "verifyPage"
                    )
                },
                shouldShowHint = uiState.shouldShowHint
            )
        },
        modifier = Modifier.Companion.semantics {
            // testTagsAsResourceId on the scaffold exposes descendant test tags, such as
            // submitButton and the digit boxes, as resource ids to UI Automator.
            contentDescription = "loginPage"
            testTagsAsResourceId = true
        }
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp, top = 12.dp)
        ) {
            Text(
                text = mobile,
                color = colorResource(id = R.color.neutral80),
                style = textStyle22Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .testTag("enteredNumber")
            )
            Text(
                text = stringResource(R.string.verification_text),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 30.dp)
                    .fillMaxWidth(),
                style = textStyle16Medium
            )

            // The boxes receive the timed showOtpError, so the red state ends after the
            // five-second window and does not wait for the model.
            OtpInput(
                viewModel,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                enabled = showOtpError
            )
            // Resend works only once the countdown reaches zero. Any earlier tap returns without
            // calling the view model.
            TextButton(
                onClick = {
                    if (timerState.secondsRemaining == 0) {
                        viewModel.resendPassword()
                        softKeyboardController?.hide()
                    } else
                        return@TextButton
                },
                modifier = Modifier
                    .padding(top = 24.dp)
                    .align(Alignment.Companion.CenterHorizontally)
            ) {
                // The button label is the countdown text from getFormattedTime, so it doubles as
                // the resend control.
                Text(
                    text = timerState.getFormattedTime(),
                    color = colorResource(id = R.color.primary),
                    style = textStyle14Medium,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 30.dp)
                        .fillMaxWidth()
                )
            }
            // The terms row appears only when the model asks for it. The tick is stored in
            // showToast, which rememberSaveable keeps across configuration changes.
            if (uiState.shouldShowTerms) {
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 16.dp)) {
                    Checkbox(
                        checked = showToast,
                        onCheckedChange = { showToast = it },
                        modifier = Modifier.testTag("termsCheckBox")
                    )
                    Text(stringResource(R.string.accept_terms), style = textStyle14Medium)
                }
            }
            // The label switches to the wait text while isLoading is set. Enablement comes solely
            // from shouldEnableSubmit.
            PrimaryButton(
                if (uiState.isLoading) stringResource(R.string.btn_wait) else stringResource(R.string.btn_continue),
                {
                    // Terms must be accepted before the code is sent for verification.
                    if (uiState.shouldShowTerms && !showToast) {
                        // When the terms row is shown and not ticked, tapping submit only requests
                        // the snackbar, and verifyOTP is not called.
                        showSnakebar = true
                    } else {
                        // The keyboard is hidden before verifying, so it does not stay open over
                        // the screen after submit.
                        softKeyboardController?.hide()
                        viewModel.verifyOTP()
                    }
                },
                Modifier.padding(top = 24.dp).fillMaxWidth().testTag("submitButton"),
                enabled = uiState.shouldEnableSubmit
            )
        }
    }
}
