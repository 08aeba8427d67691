/*
 * Two click handlers that share one active flag, one action and one boolean MutableState. Both set
 * the state to true when not active, and they differ only in whether the action still runs in that
 * case.
 */
package net.talladex.carrier.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RatingBarClickAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final boolean active;
    public final Function0 action;
    public final MutableState state;

    public RatingBarClickAction(boolean active, Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.active = active;
        this.action = action;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example with active false: variant 0 sets the state to true and then runs the action,
        // while any other variant sets the state and skips the action. With active true, both only
        // run the action.
        switch (this.variant) {
            case 0:
                if (!this.active) {
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                }
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                boolean isActive = this.active;
                MutableState mutableState = this.state;
                if (isActive) {
                    this.action.invoke();
                } else {
                    Boolean value = Boolean.TRUE;
                    mutableState.setValue(value);
                }
                return Unit.INSTANCE;
        }
    }
}
