/*
 * Wraps an untyped upstream flow so that each collection yields Config values through
 * ConfigFlowCollector.
 */
package net.talladex.carrier.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import net.talladex.carrier.domain.model.Config

/**
 * Flow that maps upstream AppPreferences to the config.
 */
class ConfigFlow(
    private val upstream: Flow<Any?>
) : Flow<Config> {
    override suspend fun collect(collector: FlowCollector<Config>) {
        // Each collect call starts its own upstream collection with a fresh collector.
        upstream.collect(ConfigFlowCollector(collector))
    }
}
