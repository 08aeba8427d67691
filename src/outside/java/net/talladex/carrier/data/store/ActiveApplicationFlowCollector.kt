/*
 * Passes each upstream AppPreferences value on to the wrapped collector as its activeApplication,
 * null included.
 */
package net.talladex.carrier.data.store

import kotlinx.coroutines.flow.FlowCollector

import net.talladex.carrier.domain.model.Freight

/**
 * Collector that transforms AppPreferences to activeApplication.
 */
class ActiveApplicationFlowCollector(
    private val collector: FlowCollector<Freight?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not AppPreferences throws ClassCastException here, before anything is
        // emitted.
        val prefs = value as AppPreferences
        val result = prefs.activeApplication
        collector.emit(result)
    }
}
