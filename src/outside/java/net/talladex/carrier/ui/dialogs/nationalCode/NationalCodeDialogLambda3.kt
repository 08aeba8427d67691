/*
 * A callable chosen by classId: 0 clears the national code dialog's error fields, and any other
 * value launches a coroutine whose block is FeedbackViewModel1 built from the model, null and 3.
 */
package net.talladex.carrier.ui.dialogs.nationalCode

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.enums.ApiErrorType
import net.talladex.carrier.ui.feedback.FeedbackViewModel1

internal class NationalCodeDialogLambda3(
    private val model: NationalCodeViewModel,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> model.viewModelScope.launch {
                model._nationalCodeState.update {
                    // Other fields, including isLoading and any submit result, keep their current
                    // values.
                    it.copy(hasError = false, errorType = ApiErrorType.Default, shouldShowDestructiveDialog = false)
                }
            }
            else -> model.viewModelScope.launch(block = FeedbackViewModel1(model, null, 3))
        }
    }
}
