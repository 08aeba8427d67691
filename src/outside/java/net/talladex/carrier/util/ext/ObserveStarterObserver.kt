/*
 * Dispatches observed values by classId. Ids 0 and 1 pass a Resource to handleResource with a
 * holder of type cr and a target of type gw. Any other id forwards the value to a target observer,
 * but only while the LocationService holder's pending flag is set. handleResource maps Loading,
 * Success and Fail onto callback slots and tracks an open loading phase in state, so the
 * completion callback runs once per phase.
 */
package net.talladex.carrier.util.ext

import androidx.lifecycle.Observer
import com.uxcam.internals.cr
import com.uxcam.internals.gw
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import net.talladex.carrier.util.livedata.LocationService
import net.talladex.carrier.util.network.Resource

class ObserveStarterObserver(private val holder: Any?, private val classId: Int, private val target: Any?) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        when (classId) {
            0 -> {
                handleResource(any as Resource<*>, holder as cr, target as gw)
            }

            1 ->
                handleResource(any as Resource<*>, holder as cr, target as gw)

            else -> {
                (holder as LocationService).run {
                    // compareAndSet clears the flag atomically, so each set lets exactly one value
                    // through and later replays are swallowed.
                    if (mPending.compareAndSet(true, false))
                        (target as Observer<Any?>).onChanged(any)
                }

            }
        }
    }

    // Dispatches loading / success / fail states to the registered callbacks
    private fun handleResource(resource: Resource<*>, state: cr, callbacks: gw) {
        // Captured before the when, so the final check knows whether this emission was a Loading.
        val isLoading = resource is Resource.Loading
        when (resource) {
            is Resource.Loading -> {
                // Opens a loading phase; Fail reporting and the completion call run only while it
                // is set.
                state.e = true
                (callbacks.e as Function0<*>?)?.invoke()
            }

            is Resource.Success -> {
                val data = resource.data
                val flags = data.flags
                // With state.d true every success is delivered. Otherwise data.buildCalled limits
                // delivery to the first emission of that data object, so a replayed Success is
                // skipped.
                if (state.d) {
                    (callbacks.a as Function2<Any?, Any?, *>?)?.invoke(flags, resource.commands)
                } else if (!data.buildCalled) {
                    // deliver the content only once
                    data.buildCalled = true
                    (callbacks.a as Function2<Any?, Any?, *>?)?.invoke(flags, resource.commands)
                }
            }

            is Resource.Fail -> {
                // A Fail that arrives with no open loading phase is not reported.
                if (state.e) {
                    (callbacks.b as Function1<Any?, *>?)?.invoke(resource.error)
                }
            }
        }
        // Example: Loading sets e and calls callbacks.e. The next Success delivers, then clears e
        // and calls callbacks.d. A later Success with no Loading in between skips callbacks.d.
        if (!isLoading && state.e) {
            state.e = false
            (callbacks.d as Function0<*>?)?.invoke()
        }
    }

}
