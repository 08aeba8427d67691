/*
 * An OnDismissListener that runs its stored function when the dialog is dismissed. If that
 * function is null, the dismissal does nothing here.
 */
package net.talladex.carrier.util.widget;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ComponentDialog$Builder$$ExternalSyntheticLambda2 implements DialogInterface.OnDismissListener {
    public final /* synthetic */ Function0 f$0;

    public ComponentDialog$Builder$$ExternalSyntheticLambda2(Function0 function0) {
        this.f$0 = function0;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0 function0 = this.f$0;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
