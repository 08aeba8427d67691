/*
 * Holds the optional "path" navigation argument of the FAQ screen and rebuilds it from a Bundle.
 */
package net.talladex.carrier.ui.faq

import android.os.Bundle
import androidx.navigation.NavArgs

data class FAQFragmentArgs(val path: String?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FAQFragmentArgs {
            bundle.classLoader = FAQFragmentArgs::class.java.classLoader
            // A missing key gives null, the same result as a stored null value.
            val path = if (bundle.containsKey("path")) {
                bundle.getString("path")
            } else {
                null
            }
            return FAQFragmentArgs(path)
        }
    }
}
