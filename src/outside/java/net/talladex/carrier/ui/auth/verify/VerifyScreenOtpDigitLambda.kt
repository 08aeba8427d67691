/*
 * Handles text changes for the first three OTP fields; classId 0, 1 and any other value pick
 * otpDigit1, otpDigit2 or otpDigit3. Each call saves that digit's old value in digitControl,
 * stores the new one, regenerates the code and may move focus on.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/**
 * Stores one OTP digit; the previous value is kept in [digitControl] and focus moves on once a digit is set.
 */
internal class VerifyScreenOtpDigitLambda(
    private val viewModel: VerifyViewModel,
    private val focusRequester: FocusRequester,
    private val digitControl: MutableState<String>,
    private val classId: Int,
) : (String) -> Unit {
    override fun invoke(rawInput: String) {
        when (classId) {
            0 -> {
                digitControl.value = viewModel.otpDigit1
                // Only the first digit character is kept: "a73" becomes "7", while input with no
                // digit stores an empty string and leaves focus where it is.
                viewModel.otpDigit1 = rawInput.filter { it.isDigit() }.take(1)
                viewModel.generateOtp()
                if (viewModel.otpDigit1.length == 1) focusRequester.requestFocus()
            }

            1 -> {
                digitControl.value = viewModel.otpDigit2
                viewModel.otpDigit2 = rawInput.filter { it.isDigit() }.take(1)
                viewModel.generateOtp()
                if (viewModel.otpDigit2.length == 1) focusRequester.requestFocus()
            }

            else -> {
                digitControl.value = viewModel.otpDigit3
                viewModel.otpDigit3 = rawInput.filter { it.isDigit() }.take(1)
                viewModel.generateOtp()
                if (viewModel.otpDigit3.length == 1) focusRequester.requestFocus()
            }
        }
    }
}
