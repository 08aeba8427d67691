/*
 * Handles text changes in the first three OTP digit fields, and classId binds each instance to
 * otpDigit1, otpDigit2 or otpDigit3 of VerifyViewModel. It stores the sanitized digit, calls
 * generateOtp to rebuild the code, and moves focus on once the slot holds a digit.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

internal class VerifyFragmentOtpInputLambda0(
    private val model: VerifyViewModel,
    private val requester: FocusRequester,
    private val state: MutableState<String>,
    private val classId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> {
                val digit = p1 as String
                state.value = model.otpDigit1
                // Non-digits are dropped and at most one character is kept, so input "a73" becomes
                // "7", while "x" becomes "" and leaves focus where it is.
                model.otpDigit1 = digit.filter { it.isDigit() }.take(1)
                model.generateOtp()
                if (model.otpDigit1.length == 1) {
                    requester.requestFocus()
                }
            }
            1 -> {
                val digit = p1 as String
                state.value = model.otpDigit2
                model.otpDigit2 = digit.filter { it.isDigit() }.take(1)
                model.generateOtp()
                if (model.otpDigit2.length == 1) {
                    requester.requestFocus()
                }
            }
            else -> {
                val digit = p1 as String
                state.value = model.otpDigit3
                model.otpDigit3 = digit.filter { it.isDigit() }.take(1)
                model.generateOtp()
                if (model.otpDigit3.length == 1) {
                    requester.requestFocus()
                }
            }
        }
        return Unit
    }
}
