/*
 * Wraps a fixed choice between two callbacks as a Kotlin Function0, so it can be passed wherever a
 * no-argument lambda is expected. Each invoke runs exactly one of onTrue or onFalse, never both,
 * and returns Unit.
 */
package net.talladex.carrier.ui.authentication.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthenticationStatusScreenBranchAction implements Function0 {
    public final int variant;
    public final boolean condition;
    public final Function0 onTrue;
    public final Function0 onFalse;

    public AuthenticationStatusScreenBranchAction(boolean condition, Function0 onTrue, Function0 onFalse, int variant) {
        this.variant = variant;
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // condition is final, so one instance runs the same callback on every call; a
                // different choice needs a new instance.
                if (this.condition) {
                    this.onTrue.invoke();
                } else {
                    this.onFalse.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.condition) {
                    this.onTrue.invoke();
                } else {
                    this.onFalse.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
