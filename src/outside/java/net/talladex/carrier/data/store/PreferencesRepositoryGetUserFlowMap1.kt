/*
 * Wraps an untyped upstream flow so collectors receive one User? per upstream element.
 */
package net.talladex.carrier.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import net.talladex.carrier.data.model.User

class PreferencesRepositoryGetUserFlowMap1(
   private val upstream: Flow<Any?>,
) : Flow<User?> {
   override suspend fun collect(collector: FlowCollector<User?>) {
      // Every collect starts a fresh upstream collection through a new mapping collector.
      upstream.collect(PreferencesRepositoryGetUserFlowMap1Collector<Any?>(collector))
   }
}
