/*
 * Rebuilds the dialog's navigation arguments from a Bundle, requiring a Long applicationId and
 * failing fast when it is absent.
 */
package net.talladex.carrier.ui.abuseReport

import android.os.Bundle
import androidx.navigation.NavArgs

data class AbuseReportDialogArgs(
    val applicationId: Long,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): AbuseReportDialogArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(AbuseReportDialogArgs::class.java.classLoader)
            val __applicationId : Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would hide the absence.
            if (bundle.containsKey("applicationId")) {
                __applicationId = bundle.getLong("applicationId")
            } else {
                throw IllegalArgumentException("Required argument \"applicationId\" is missing and does not have an android:defaultValue")
            }
            return AbuseReportDialogArgs(__applicationId)
        }
    }
}
