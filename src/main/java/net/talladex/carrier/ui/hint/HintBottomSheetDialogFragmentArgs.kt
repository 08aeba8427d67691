/*
 * Rebuilds the hint bottom sheet's navigation arguments from a Bundle, where only the title is
 * required and the image URL, text, FAQ URL and profile flag are optional.
 */
package net.talladex.carrier.ui.hint

import android.os.Bundle

import androidx.navigation.NavArgs

data class HintBottomSheetDialogFragmentArgs(
    val title: String,
    val imageUrl: String?,
    val text: String?,
    val faqUrl : String?,
    val isFromProfile:Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HintBottomSheetDialogFragmentArgs {
            bundle.classLoader = HintBottomSheetDialogFragmentArgs::class.java.classLoader
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
            } else {
                __imageUrl = null
            }
            var __text : String? = null
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
            }
            var __faqUrl : String? = null
            if (bundle.containsKey("faqUrl")) {
                __faqUrl = bundle.getString("faqUrl")
            }
            if (bundle.containsKey("title")) {
                val title: String
                // A title key that is present but holds null is rejected too, so a returned title
                // is never null.
                title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                // isFromProfile falls back to false when absent, matching the constructor default.
                val __isFromProfile = if (bundle.containsKey("isFromProfile")) {
                    bundle.getBoolean("isFromProfile")
                } else false
                return HintBottomSheetDialogFragmentArgs(title, __imageUrl,__text,__faqUrl,__isFromProfile)
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
