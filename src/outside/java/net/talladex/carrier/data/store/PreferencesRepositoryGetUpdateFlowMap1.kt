/*
 * Exposes an untyped upstream flow as a flow of Update? values, mapped element by element.
 */
package net.talladex.carrier.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.talladex.carrier.data.model.Update

class PreferencesRepositoryGetUpdateFlowMap1(
   private val upstream: Flow<Any?>,
) : Flow<Update?> {
   override suspend fun collect(collector: FlowCollector<Update?>) {
      // Mapping happens only while this collection runs, once per upstream element.
      upstream.collect(PreferencesRepositoryGetUpdateFlowMap1Collector<Any?>(collector))
   }
}
