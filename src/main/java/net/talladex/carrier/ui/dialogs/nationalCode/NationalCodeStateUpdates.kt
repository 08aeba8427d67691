/*
 * Helpers that rewrite the view model's state flow: one restores every default, and one clears
 * only the submit result fields.
 */
package net.talladex.carrier.ui.dialogs.nationalCode

import kotlinx.coroutines.flow.update

internal suspend fun resetNationalCodeState(
    model: NationalCodeViewModel
) {
    model._nationalCodeState.update {
        NationalCodeDialogState()
    }
    // The typed code lives outside the state flow, so a reset must clear it separately.
    model.nationalCode = ""
}

// Clears the submit result once it has been handled.
internal suspend fun consumeSubmit(
    model: NationalCodeViewModel
) {
    model._nationalCodeState.update {
        it.copy(submitSuccessful = false, submitMessage = "", shouldNavigateToAuth = false)
    }
}
