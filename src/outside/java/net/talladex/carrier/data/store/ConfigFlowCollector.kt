/*
 * Turns each upstream AppPreferences value into its config and emits that to the wrapped
 * collector.
 */
package net.talladex.carrier.data.store

import kotlinx.coroutines.flow.FlowCollector

import net.talladex.carrier.domain.model.Config

/**
 * Collector that transforms AppPreferences to config.
 */
class ConfigFlowCollector(
    private val collector: FlowCollector<Config>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prefs = value as AppPreferences
        // A null config becomes Config.DEFAULT, so downstream never receives null.
        val result = prefs.config ?: Config.DEFAULT
        collector.emit(result)
    }
}
