/*
 * Lets Backspace on an already empty OTP digit field step back to the previous digit. On a
 * matching key release it clears that earlier digit in VerifyViewModel, calls generateOtp to
 * rebuild the combined code and moves focus through the given FocusRequester. Any other event
 * instead copies a digit from the view model into the field state, and classId fixes which digits
 * one instance serves.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class VerifyFragmentOtpBackspaceHandler(
    private val viewModel: VerifyViewModel,
    private val focusRequester1: FocusRequester,
    private val digit2State: MutableState<String>,
    private val classId: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (classId) {
            0 -> {
                val keyEvent = p1 as KeyEvent
                // Only a key release counts, and only while the field state is already empty; for
                // classId 0 this clears otpDigit1 and sends focus back.
                if (keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Backspace && digit2State.value.isEmpty()) {
                    viewModel.otpDigit1 = ""
                    viewModel.generateOtp()
                    focusRequester1.requestFocus()
                    // Returning true consumes the event, while the false below leaves it for other
                    // handlers.
                    return true
                }
                // Any other event resyncs the field from the view model: classId 0 shows
                // otpDigit2, 1 shows otpDigit3 and any other value otpDigit4.
                digit2State.value = viewModel.otpDigit2
                return false
            }
            1 -> {
                val keyEvent = p1 as KeyEvent
                if (keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Backspace && digit2State.value.isEmpty()) {
                    viewModel.otpDigit2 = ""
                    viewModel.generateOtp()
                    focusRequester1.requestFocus()
                    return true
                }
                digit2State.value = viewModel.otpDigit3
                return false
            }
            else -> {
                val keyEvent = p1 as KeyEvent
                if (keyEvent.type == KeyEventType.KeyUp && keyEvent.key == Key.Backspace && digit2State.value.isEmpty()) {
                    viewModel.otpDigit3 = ""
                    viewModel.generateOtp()
                    focusRequester1.requestFocus()
                    return true
                }
                digit2State.value = viewModel.otpDigit4
                return false
            }
        }
    }
}
