/*
 * Key handlers for OTP fields. On a Backspace KeyUp while digitControl is empty, they clear the
 * previous field's digit, regenerate the code, request focus for that field and consume the event.
 * Any other event records the current field's digit in digitControl and is passed on. classId 0, 1
 * and any other value pair digits 1 and 2, 2 and 3, and 3 and 4.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Backspace on an empty digit clears the previous digit and moves focus back to it.
 */
internal class VerifyScreenOtpKeyHandler(
    private val viewModel: VerifyViewModel,
    private val focusRequester: FocusRequester,
    private val digitControl: MutableState<String>,
    private val classId: Int,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        when (classId) {
            0 -> {
                // The test sees the value stored at the previous unconsumed event: with otpDigit2
                // "5", a KeyDown stores "5" and the matching KeyUp is passed on. Once otpDigit2 is
                // "", the next KeyDown stores "" and its KeyUp clears otpDigit1.
                return if (keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Backspace &&
                    digitControl.value.isEmpty()
                ) {
                    viewModel.otpDigit1 = ""
                    viewModel.generateOtp()
                    focusRequester.requestFocus()
                    true
                } else {
                    digitControl.value = viewModel.otpDigit2
                    false
                }
            }

            1 -> {
                return if (keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Backspace &&
                    digitControl.value.isEmpty()
                ) {
                    viewModel.otpDigit2 = ""
                    viewModel.generateOtp()
                    focusRequester.requestFocus()
                    true
                } else {
                    digitControl.value = viewModel.otpDigit3
                    false
                }
            }

            else -> {
                return if (keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Backspace &&
                    digitControl.value.isEmpty()
                ) {
                    viewModel.otpDigit3 = ""
                    viewModel.generateOtp()
                    focusRequester.requestFocus()
                    true
                } else {
                    digitControl.value = viewModel.otpDigit4
                    false
                }
            }
        }
    }
}
