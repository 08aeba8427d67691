/*
 * Hands the update read from each upstream element to the wrapped collector, in upstream order.
 */
package net.talladex.carrier.data.store

import kotlinx.coroutines.flow.FlowCollector
import net.talladex.carrier.data.model.Update

class PreferencesRepositoryGetUpdateFlowMap1Collector<T>(
   private val collector: FlowCollector<Update?>,
) : FlowCollector<T> {
   override suspend fun emit(value: T) {
      // The cast throws for anything but an AppPreferences, null included.
      val update: Update? = (value as AppPreferences).getUpdate()
      collector.emit(update)
   }
}
