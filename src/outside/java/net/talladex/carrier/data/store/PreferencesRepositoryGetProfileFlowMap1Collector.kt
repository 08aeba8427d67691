/*
 * Forwards each upstream element's profile, in order, to the wrapped downstream collector.
 */
package net.talladex.carrier.data.store

import kotlinx.coroutines.flow.FlowCollector
import net.talladex.carrier.domain.model.DriverProfile

class PreferencesRepositoryGetProfileFlowMap1Collector<T>(
   private val collector: FlowCollector<DriverProfile?>,
) : FlowCollector<T> {
   override suspend fun emit(value: T) {
      // Any element that is not an AppPreferences, null included, makes this cast throw.
      val profile: DriverProfile? = (value as AppPreferences).getProfile()
      collector.emit(profile)
   }
}
