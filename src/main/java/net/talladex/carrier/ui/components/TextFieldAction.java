/*
 * A zero-argument callback that hands a fixed string to a one-argument handler, with the variant
 * choosing which string.
 */
package net.talladex.carrier.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldAction implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Function1 handler;

    public TextFieldAction(Function1 handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 passes an empty string. Variant 1 and every other value pass the same fixed
        // text, so the last two branches behave identically.
        switch (this.variant) {
            case 0:
                this.handler.invoke("");
                return Unit.INSTANCE;
            case 1:
                this.handler.invoke("Permissions/questions");
                return Unit.INSTANCE;
            default:
                this.handler.invoke("Permissions/questions");
                return Unit.INSTANCE;
        }
    }
}
