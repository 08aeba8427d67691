/*
 * Lays out four single-digit OTP fields in a row, each showing one of the view model's four digit
 * values. Each field's value-change handler comes from otpDigitChange, which is given the next
 * field's focus requester, except the last, which uses otpDigitFocusChange with the FocusManager.
 * Fields two to four also get a key-preview handler from otpKeyPreview, given the preceding
 * field's requester and index. The caller owns all focus requesters and digit states, and must
 * supply each requester for attachment to exactly one field here.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * focusRequester1 to focusRequester4 are attached in order to the four fields, so passing them in
 * a different order changes which field each handler moves focus to.
 */
@Composable
internal fun OtpInputContent(
    verifyViewModel: VerifyViewModel,
    focusRequester1: FocusRequester,
    isError: Boolean,
    focusRequester2: FocusRequester,
    focusRequester3: FocusRequester,
    focusRequester4: FocusRequester,
    focusManager: FocusManager,
    digit1State: MutableState<String>,
    digit2State: MutableState<String>,
    digit3State: MutableState<String>,
    digit4State: MutableState<String>
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The first field has no key-preview handler because no field precedes it.
        OtpTextField(
            value = verifyViewModel.otpDigit1,
            onValueChange = remember(verifyViewModel) {
                otpDigitChange(
                    viewModel = verifyViewModel,
                    focusRequester = focusRequester2,
                    digitStateIndex = 0,
                    digitState = digit1State
                )
            },
            modifier = Modifier
                .size(48.dp)
                .focusRequester(focusRequester = focusRequester1)
                .testTag("otpDigit1TextField"),
            isError = isError
        )

        OtpTextField(
            value = verifyViewModel.otpDigit2,
            onValueChange = remember(verifyViewModel) {
                // Built from the next field's requester, focusRequester3, with this field's index
                // 1 and digit2State.
                otpDigitChange(
                    viewModel = verifyViewModel,
                    focusRequester = focusRequester3,
                    digitStateIndex = 1,
                    digitState = digit2State
                )
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .size(48.dp)
                .focusRequester(focusRequester = focusRequester2)
                .onPreviewKeyEvent(
                    onPreviewKeyEvent = remember(verifyViewModel) {
                        // The preview handler gets the preceding field's requester and index
                        // (focusRequester1, 0) but this field's own digit2State.
                        otpKeyPreview(
                            verifyViewModel = verifyViewModel,
                            focusRequester = focusRequester1,
                            digitStateIndex = 0,
                            digitState = digit2State
                        )
                    }
                )
                .testTag("otpDigit2TextField"),
            isError = isError
        )

        OtpTextField(
            value = verifyViewModel.otpDigit3,
            onValueChange = remember(verifyViewModel) {
                // Uses index 2 and digit3State, and passes focusRequester4 as the next field.
                otpDigitChange(
                    viewModel = verifyViewModel,
                    focusRequester = focusRequester4,
                    digitStateIndex = 2,
                    digitState = digit3State
                )
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .size(48.dp)
                .focusRequester(focusRequester = focusRequester3)
                .onPreviewKeyEvent(
                    onPreviewKeyEvent = remember(verifyViewModel) {
                        // Points back to the second field with focusRequester2 and index 1.
                        otpKeyPreview(
                            verifyViewModel = verifyViewModel,
                            focusRequester = focusRequester2,
                            digitStateIndex = 1,
                            digitState = digit3State
                        )
                    }
                )
                .testTag("otpDigit3TextField"),
            isError = isError
        )

        OtpTextField(
            value = verifyViewModel.otpDigit4,
            onValueChange = remember(verifyViewModel, focusManager) {
                // The last field has no next requester, so it is given the FocusManager, with
                // digitStateIndex 0 and digit4State.
                otpDigitFocusChange(
                    viewModel = verifyViewModel,
                    focusManager = focusManager,
                    digitStateIndex = 0,
                    digitState = digit4State
                )
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .size(48.dp)
                .focusRequester(focusRequester = focusRequester4)
                .onPreviewKeyEvent(
                    onPreviewKeyEvent = remember(verifyViewModel) {
                        // Points back to the third field with focusRequester3 and index 2.
                        otpKeyPreview(
                            verifyViewModel = verifyViewModel,
                            focusRequester = focusRequester3,
                            digitStateIndex = 2,
                            digitState = digit4State
                        )
                    }
                )
                .testTag("otpDigit4TextField"),
            isError = isError
        )
    }
}
