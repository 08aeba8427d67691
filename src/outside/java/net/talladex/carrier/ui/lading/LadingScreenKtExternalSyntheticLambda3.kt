/*
 * Bundles a callback with a SharedLadingViewModel into one no-argument action. Invoking it runs
 * the callback and launches coroutines in the view model's scope. The constructor argument order
 * sets kind, and kind decides whether an extra coroutine is launched before the callback.
 */
package net.talladex.carrier.ui.lading

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import net.talladex.carrier.ui.feedback.FeedbackViewModel1

/**
 * Callbacks sharing one class; [kind] selects whether the error state is consumed before [onAction] runs.
 */
class LadingScreenKtExternalSyntheticLambda3 : Function0<Any?> {
    val kind: Int
    val onAction: Function0<*>
    val viewModel: SharedLadingViewModel

    /**
     * Callback first, view model second selects kind 0.
     */
    constructor(onAction: Function0<*>, viewModel: SharedLadingViewModel) {
        kind = 0
        this.onAction = onAction
        this.viewModel = viewModel
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                onAction.invoke()
                val model = viewModel
                // launch returns at once, so this block runs in viewModelScope after the callback
                // and ends when that scope is cancelled.
                model.viewModelScope.launch(block = FeedbackViewModel1(model, null, 6))
            }
            else -> {
                val model = viewModel
                // Launched before onAction, but launch does not wait, so onAction may run before
                // this block finishes.
                model.viewModelScope.launch(block = `SharedLadingViewModel$consumedErrorState$1`(model, null, 2))
                onAction.invoke()
                model.viewModelScope.launch(block = FeedbackViewModel1(model, null, 6))
            }
        }
        return Unit
    }

    /**
     * View model first, callback second selects kind 1.
     */
    constructor(viewModel: SharedLadingViewModel, onAction: Function0<*>) {
        kind = 1
        this.viewModel = viewModel
        this.onAction = onAction
    }
}
