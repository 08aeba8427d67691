/*
 * Bundles several callbacks into one () -> Unit class, and classId picks the behaviour when it is
 * invoked. The behaviours are: submitting the OTP or raising a terms flag, re-registering a
 * SaveableHolder with a state registry, and expanding or hiding a sheet in a coroutine before
 * calling a follow-up callback. Each constructor stores its arguments in the six untyped capture
 * slots in its own order, and invoke casts them back by position. The slot a constructor writes
 * and the slot a branch reads must therefore match. The first two constructors fix classId at 0
 * and 1; the third takes it from the caller.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.profile.ProfileViewModel

/**
 * Shared action; [classId] selects which of the captured actions runs.
 */
@Suppress("UNCHECKED_CAST")
internal class VerifyScreenKeyboardSubmitAction(
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val fourthCapture: Any?,
    private val fifthCapture: Any?,
    private val sixthCapture: Any?,
    private val classId: Int,
) : () -> Unit {
    /**
     * Fixes classId at 0 and keeps the arguments in declaration order, which is the order branch 0
     * reads them back.
     */
    constructor(
        termsError: MutableState<Boolean>,
        focusManager: MutableState<String>,
        keyboard: SoftwareKeyboardController?,
        viewModel: VerifyViewModel,
        state: MutableState<*>,
        controlledState: MutableState<*>,
    ) : this(
        firstCapture = termsError,
        secondCapture = focusManager,
        thirdCapture = keyboard,
        fourthCapture = viewModel,
        fifthCapture = state,
        sixthCapture = controlledState,
        classId = 0,
    )

    /**
     * Fixes classId at 1, but not in parameter order: stateSaver goes to the third slot, the array
     * to the fourth, the registry to the fifth and key to the sixth.
     */
    constructor(
        saveable: SaveableHolder<*>,
        finalInputs: Saver<*, *>,
        valueProvider: SaveableStateRegistry,
        key: String,
        stateSaver: Any?,
        saveableStateRegistry: Array<Any?>,
    ) : this(
        firstCapture = saveable,
        secondCapture = finalInputs,
        thirdCapture = stateSaver,
        fourthCapture = saveableStateRegistry,
        fifthCapture = valueProvider,
        sixthCapture = key,
        classId = 1,
    )

    /**
     * Serves classId 2 and any other value. Branch 2 reads stateSaver as the ApiErrorType,
     * finalInputs as the scope, currentKey as the SheetState, onDismiss as the completion callback
     * and saveable as the fallback. The last branch reads stateSaver as the scope and saveable as
     * the sheet.
     */
    constructor(
        stateSaver: Any?,
        finalInputs: Any?,
        saveable: Any?,
        currentKey: Any?,
        onDismiss: () -> Unit,
        currentKeyPage: MutableState<*>,
        classId: Int,
    ) : this(
        firstCapture = currentKeyPage,
        secondCapture = stateSaver,
        thirdCapture = currentKey,
        fourthCapture = onDismiss,
        fifthCapture = finalInputs,
        sixthCapture = saveable,
        classId = classId,
    )

    override fun invoke() {
        when (classId) {
            0 -> {
                val termsError = firstCapture as MutableState<Boolean>
                val focusManager = secondCapture as MutableState<String>
                val keyboard = thirdCapture as SoftwareKeyboardController?
                val viewModel = fourthCapture as VerifyViewModel
                val state = fifthCapture as MutableState<*>
                val controlledState = sixthCapture as MutableState<Boolean>
                // Verification is replaced by raising the flag when the screen state asks for
                // terms and the first Boolean state is false; e.g. shouldShowTerms true with false
                // stored sets the sixth state to true and verifyOTP is not called.
                if ((state.value as VerifyScreenState).shouldShowTerms && !termsError.value) {
                    controlledState.value = true
                } else {
                    focusManager.value = ""
                    keyboard?.hide()
                    viewModel.verifyOTP()
                }
            }

            1 -> {
                val saveable = firstCapture as SaveableHolder<Any?>
                val finalInputs = secondCapture as Saver<*, *>
                val stateSaver = thirdCapture
                val saveableStateRegistry = fourthCapture as Array<Any?>
                val valueProvider = fifthCapture as SaveableStateRegistry
                val key = sixthCapture as String
                // A registry change is detected by identity, so a distinct registry object counts
                // as a change even if it would compare equal.
                var changed = saveable.registry !== valueProvider
                saveable.registry = valueProvider
                if (saveable.key != key) {
                    changed = true
                    saveable.key = key
                }
                saveable.saver = finalInputs as Saver<Any?, Any>
                saveable.value = stateSaver

                saveable.inputs = saveableStateRegistry
                // Re-register under the new registry or key.
                val entry = saveable.entry
                // Only an existing entry is re-created. Registry and key are assigned above first
                // so register() uses the new ones, and with no entry nothing is registered here.
                if (entry != null && changed) {
                    entry.unregister()
                    saveable.entry = null

                    saveable.register()
                }
            }

            2 -> {
                val currentKey = secondCapture as ApiErrorType
                val saveable = fifthCapture as CoroutineScope
                val stateSaver = sixthCapture as () -> Unit
                val finalInputs = thirdCapture as SheetState
                val saveableStateRegistry = fourthCapture as () -> Unit
                val valueProvider = firstCapture as MutableState<*>
                // Only a HandledError expands the sheet. invokeOnCompletion runs the fourth-slot
                // callback when the job ends, whether expand completes, is cancelled or fails.
                if (currentKey is ApiErrorType.HandledError) {
                    saveable.launch {
                        finalInputs.expand()
                    }.invokeOnCompletion {
                        saveableStateRegistry()
                    }
                } else {
                    // Any other error type calls the sixth-slot callback at once, leaving the
                    // sheet as it is.
                    stateSaver()
                }
            }

            else -> {
                // All six slots are cast here, so the third must hold a
                // ParcelableSnapshotMutableIntState and the fifth a ProfileViewModel, or invoke
                // throws before the sheet is hidden.
                val onDismiss = fourthCapture as () -> Unit
                val currentKey = secondCapture as CoroutineScope
                val stateSaver = sixthCapture as SheetState
                val saveableStateRegistry = thirdCapture as ParcelableSnapshotMutableIntState
                val finalInputs = fifthCapture as ProfileViewModel
                val saveable = firstCapture as MutableState<*>
                // onDismiss is attached with invokeOnCompletion, so it runs after the hide job
                // ends even when hiding is cancelled or throws.
                currentKey.launch {
                    stateSaver.hide()
                }.invokeOnCompletion {
                    onDismiss()
                }
            }
        }
    }
}
