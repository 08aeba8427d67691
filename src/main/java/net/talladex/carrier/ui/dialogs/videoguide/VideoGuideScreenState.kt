/*
 * One snapshot of the video guide screen's UI; only videoUri has a default, null.
 */
package net.talladex.carrier.ui.dialogs.videoguide

import android.net.Uri

data class VideoGuideScreenState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val videoUri: Uri? = null,
    val isButtonEnabled: Boolean,
    val screenTitle: String,
    val videoUrl: String,
    val buttonText: String,
)
