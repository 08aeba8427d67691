/*
 * Passes the user read from each upstream element on to the wrapped collector, preserving order.
 */
package net.talladex.carrier.data.store

import kotlinx.coroutines.flow.FlowCollector
import net.talladex.carrier.data.model.User

class PreferencesRepositoryGetUserFlowMap1Collector<T>(
   private val collector: FlowCollector<User?>,
) : FlowCollector<T> {
   override suspend fun emit(value: T) {
      // Upstream must emit AppPreferences; other values or null make this cast throw.
      val user: User? = (value as AppPreferences).getUser()
      collector.emit(user)
   }
}
