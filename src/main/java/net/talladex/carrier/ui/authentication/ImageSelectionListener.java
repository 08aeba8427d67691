/*
 * Callback that receives the Uri of a selected image.
 */
package net.talladex.carrier.ui.authentication;

import android.net.Uri;

public interface ImageSelectionListener {
    void onImageSelected(Uri uri);
}
