package net.talladex.carrier.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import net.talladex.carrier.domain.model.Freight

/**
 * Flow that maps upstream AppPreferences to the active application.
 */
class ActiveApplicationFlow(
    private val upstream: Flow<Any?>
) : Flow<Freight?> {
    /**
     * Cold flow: each collect subscribes to upstream again through a fresh mapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Freight?>) {
        upstream.collect(ActiveApplicationFlowCollector(collector))
    }
}
