/*
 * Click callbacks packed into one () -> Unit class and chosen by classId. Branch 0 either raises a
 * terms flag or clears a text state and asks the VerifyViewModel to verify the OTP. The other
 * branches expand a SheetState in a coroutine and then call a dismiss callback. Each constructor
 * fills the five untyped capture slots, and invoke casts them back by position.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.talladex.carrier.ui.freight.details.FreightDetailsViewModel

/**
 * Shared click handler; [classId] selects which of the captured actions runs.
 */
@Suppress("UNCHECKED_CAST")
internal class VerifyScreenSubmitAction(
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val fourthCapture: Any?,
    private val fifthCapture: Any?,
    private val classId: Int,
) : () -> Unit {
    /**
     * Here termsError is the Boolean checked for acceptance, acceptTermsError carries the
     * VerifyScreenState and state is the flag set to true.
     */
    constructor(
        termsError: MutableState<*>,
        focusManager: MutableState<*>,
        viewModel: VerifyViewModel,
        acceptTermsError: MutableState<*>,
        state: MutableState<*>,
    ) : this(
        firstCapture = termsError,
        secondCapture = focusManager,
        thirdCapture = viewModel,
        fourthCapture = acceptTermsError,
        fifthCapture = state,
        classId = 0,
    )

    constructor(
        coroutineScope: CoroutineScope,
        state: SheetState,
        viewModel: FreightDetailsViewModel,
        onDismissRequest: () -> Unit,
        backgroundPage: MutableState<*>,
        classId: Int,
    ) : this(
        firstCapture = backgroundPage,
        secondCapture = coroutineScope,
        thirdCapture = onDismissRequest,
        fourthCapture = state,
        fifthCapture = viewModel,
        classId = classId,
    )

    override fun invoke() {
        when (classId) {
            // With shouldShowTerms true and the first slot false, only the fifth state is set.
            // Otherwise the text state is emptied before verifyOTP, and unlike the keyboard
            // variant no keyboard is hidden.
            0 -> {
                val focusManager = secondCapture as MutableState<String>
                val viewModel = thirdCapture as VerifyViewModel
                val termsError = fourthCapture as MutableState<*>
                val state = fifthCapture as MutableState<Boolean>
                // Terms must be accepted before the code is sent for verification.
                if ((termsError.value as VerifyScreenState).shouldShowTerms &&
                    !((firstCapture as MutableState<*>).value as Boolean)
                ) {
                    state.value = true
                } else {
                    focusManager.value = ""
                    viewModel.verifyOTP()
                }
            }

            1 -> {
                val coroutineScope = secondCapture as CoroutineScope
                val state = fourthCapture as SheetState
                val viewModel = fifthCapture as FreightDetailsViewModel
                val onDismissRequest = thirdCapture as () -> Unit
                // onDismissRequest runs inside the coroutine only after expand returns, so a
                // cancelled or failing expand skips it.
                coroutineScope.launch {
                    state.expand()
                    onDismissRequest()
                }
            }

            else -> {
                val coroutineScope = secondCapture as CoroutineScope
                val state = fourthCapture as SheetState
                val viewModel = fifthCapture as FreightDetailsViewModel
                val onDismissRequest = thirdCapture as () -> Unit
                // Here onDismissRequest runs from invokeOnCompletion, so it is called even when
                // expand is cancelled or throws.
                coroutineScope.launch {
                    state.expand()
                }.invokeOnCompletion {
                    onDismissRequest()
                }
            }
        }
    }
}
