/*
 * Immutable snapshot of the video guide screen's flags, texts and optional video Uri.
 */
package net.talladex.carrier.ui.videoguide

import android.net.Uri

data class VideoGuideScreenState(
    val isLoading: Boolean,
    val hasError: Boolean,
    val videoUri: Uri?,
    val isButtonEnabled: Boolean,
    val screenTitle: String,
    val videoUrl: String,
    val buttonText: String
)
