/*
 * Turns an untyped upstream flow into a DriverProfile? flow by mapping each element as it is
 * emitted.
 */
package net.talladex.carrier.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.talladex.carrier.domain.model.DriverProfile

class PreferencesRepositoryGetProfileFlowMap1(
   private val upstream: Flow<Any?>,
) : Flow<DriverProfile?> {
   override suspend fun collect(collector: FlowCollector<DriverProfile?>) {
      // Each collect call collects upstream anew; nothing runs before it.
      upstream.collect(PreferencesRepositoryGetProfileFlowMap1Collector<Any?>(collector))
   }
}
