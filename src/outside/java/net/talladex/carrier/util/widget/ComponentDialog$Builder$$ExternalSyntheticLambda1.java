/*
 * An OnShowListener that, once the dialog is shown, swaps the positive button's click listener and
 * then runs an optional callback.
 */
package net.talladex.carrier.util.widget;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.uxcam.aa;

import kotlin.jvm.functions.Function0;

import net.talladex.carrier.util.DialogHelper$$ExternalSyntheticLambda1;

public final /* synthetic */ class ComponentDialog$Builder$$ExternalSyntheticLambda1 implements DialogInterface.OnShowListener {
    public final AlertDialog f$0;
    public final Function0 f$1;
    public final aa f$2;

    public ComponentDialog$Builder$$ExternalSyntheticLambda1(AlertDialog alertDialog, Function0 function0, aa aaVar) {
        this.f$0 = alertDialog;
        this.f$1 = function0;
        this.f$2 = aaVar;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AlertController alertController = this.f$0.mAlert;
        // Setting the listener directly on the button replaces AlertDialog's default handler,
        // which dismisses the dialog after a click. Whether the dialog now closes depends on the
        // new listener built from f$2 and the shown dialog.
        alertController.mButtonPositive.setOnClickListener(new DialogHelper$$ExternalSyntheticLambda1(this.f$2, 3, dialogInterface));
        Function0 function0 = this.f$1;
        // f$1 may be null, in which case showing the dialog only rewires the button.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
