/*
 * Single-method callback that receives the Dialog it is invoked for, so it can serve as a lambda
 * target.
 */
package net.talladex.carrier.util;

import android.app.Dialog;

public interface DialogButtonClickedListener {
    void onClick(Dialog dialog);
}
