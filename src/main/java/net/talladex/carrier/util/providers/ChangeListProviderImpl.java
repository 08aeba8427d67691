/*
 * Keeps the Android Context passed to its constructor in a public field.
 */
package net.talladex.carrier.util.providers;

import android.content.Context;

public final class ChangeListProviderImpl {
    public final Context context;

    public ChangeListProviderImpl(Context context) {
        this.context = context;
    }
}
