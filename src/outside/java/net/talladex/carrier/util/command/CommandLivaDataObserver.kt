/*
 * Acts on an observed value for a fragment passed as an untyped instance. The type value selects
 * which fragment class is expected and what follows.
 */
package net.talladex.carrier.util.command

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import net.talladex.carrier.ui.freight.list.FreightListFragment
import net.talladex.carrier.ui.location.LocationPermissionFragment
import timber.log.Timber

// type 1: first location arrived on the freight list; otherwise: location became available on the permission screen
class CommandLivaDataObserver(private val instance: Any?, private val type: Int) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (type) {
            1 -> {
                // A type 1 paired with any other instance throws ClassCastException. After the
                // cast, the instance's fields are reachable directly.
                instance as FreightListFragment
                instance.isQueryingFirstLocation.value = false
                // The observer removes itself after the first location, so this runs once.
                instance.locationService.removeObserver(instance.locationObserver)
            }

            else -> {
                // Null values are ignored; a non-null value pops the permission screen off the
                // navigation back stack.
                if (any != null) {
                    (instance as LocationPermissionFragment).findNavController().popBackStack()
                    Timber.tag("location_debug").d(LocationPermissionFragment::class.java.simpleName)
                }
            }
        }
    }
}
