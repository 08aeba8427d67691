package net.talladex.carrier.util.location

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the location service found the device's location disturbed during this session. Starts
 * false; readers go through the read-only view, which mirrors the same state.
 */
object LocationDisturbanceSession {
    @JvmField
    val _detectedInSession = MutableStateFlow(false)

    @JvmField
    val detectedInSession: StateFlow<Boolean> = _detectedInSession.asStateFlow()
}
