/*
 * Rebuilds the video guide screen's four string arguments from a navigation Bundle. It checks each
 * key in turn and throws IllegalArgumentException as soon as one is absent or holds null.
 */
package net.talladex.carrier.ui.videoguide

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * All four fields are required non-null strings with no defaults, so a Bundle must carry every
 * key.
 */
data class VideoGuideFragmentArgs(
    val screenTitle: String,
    val videoUrl: String,
    val disableButtonText: String,
    val enableButtonText: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoGuideFragmentArgs {
            bundle.classLoader = VideoGuideFragmentArgs::class.java.classLoader
            // The key check runs before getString so that the two failures give different errors.
            // A Bundle without "screenTitle" fails here, while one holding
            // putString("screenTitle", null) fails on the next statement.
            if (!bundle.containsKey("screenTitle")) {
                throw IllegalArgumentException("Required argument \"screenTitle\" is missing and does not have an android:defaultValue")
            }
            val screenTitle = bundle.getString("screenTitle")
                ?: throw IllegalArgumentException("Argument \"screenTitle\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("videoUrl")) {
                throw IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue")
            }
            val videoUrl = bundle.getString("videoUrl")
                ?: throw IllegalArgumentException("Argument \"videoUrl\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("disableButtonText")) {
                throw IllegalArgumentException("Required argument \"disableButtonText\" is missing and does not have an android:defaultValue")
            }
            val disableButtonText = bundle.getString("disableButtonText")
                ?: throw IllegalArgumentException("Argument \"disableButtonText\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("enableButtonText")) {
                throw IllegalArgumentException("Required argument \"enableButtonText\" is missing and does not have an android:defaultValue")
            }
            val enableButtonText = bundle.getString("enableButtonText")
                ?: throw IllegalArgumentException("Argument \"enableButtonText\" is marked as non-null but was passed a null value.")

            // Arguments are read in declaration order. If several are missing, the error names the
            // first of screenTitle, videoUrl, disableButtonText and enableButtonText.
            return VideoGuideFragmentArgs(screenTitle, videoUrl, disableButtonText, enableButtonText)
        }
    }
}
