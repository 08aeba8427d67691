/*
 * Converts the truck-type screen's navigation arguments between a Bundle and a typed value.
 * toBundle writes each field under a fixed string key, and fromBundle reads them back with the
 * same keys, so the two sides must stay in step whenever a field is renamed or added. Only
 * loaderList is required: if its key is missing, fromBundle throws, while absent optional keys
 * fall back to null or false.
 */
package net.talladex.carrier.ui.fleet.truckType

import android.os.Bundle
import androidx.navigation.NavArgs
import net.talladex.carrier.domain.model.LoaderTypeTree

data class TruckTypeFragmentArgs(
    val loaderList: Array<LoaderTypeTree>?,
    val nextFragment: String?,
    val isEdit: Boolean,
    val plateNumber: String?,
    val smartCardNumber: String?
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null loaderList is still stored under its key, so fromBundle sees the key and returns
        // null instead of throwing.
        result.putParcelableArray("loaderList", loaderList)
        result.putString("nextFragment", nextFragment)
        result.putBoolean("isEdit", isEdit)
        result.putString("plateNumber", plateNumber)
        result.putString("smartCardNumber", smartCardNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TruckTypeFragmentArgs {
            // The class loader is set so the LoaderTypeTree elements in the stored array can be
            // rebuilt from this app's classes.
            bundle.classLoader = TruckTypeFragmentArgs::class.java.classLoader
            val __loaderList: Array<LoaderTypeTree>?
            if (bundle.containsKey("loaderList")) {
                // getParcelableArray returns plain Parcelables, so each element is cast to
                // LoaderTypeTree; any other element type throws ClassCastException, and a stored
                // null array stays null.
                __loaderList = bundle.getParcelableArray("loaderList")?.map {
                    it as LoaderTypeTree
                }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"loaderList\" is missing and does not have an android:defaultValue")
            }
            val __nextFragment: String? = if (bundle.containsKey("nextFragment")) {
                bundle.getString("nextFragment")
            } else null
            // An absent isEdit key gives false, the same result as getBoolean's default.
            val __isEdit = if (bundle.containsKey("isEdit")) {
                bundle.getBoolean("isEdit")
            } else false
            val __plateNumber = if (bundle.containsKey("plateNumber")) {
                bundle.getString("plateNumber")
            } else null
            val __smartCardNumber = if (bundle.containsKey("smartCardNumber")) {
                bundle.getString("smartCardNumber")
            } else null
            return TruckTypeFragmentArgs(
                loaderList = __loaderList,
                nextFragment = __nextFragment,
                isEdit = __isEdit,
                plateNumber = __plateNumber,
                smartCardNumber = __smartCardNumber
            )
        }
    }
}
