package net.talladex.carrier.util.location;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

public abstract class LocationDisturbanceSession {
    public static final StateFlowImpl _detectedInSession;
    public static final ReadonlyStateFlow detectedInSession;

    static  {
        // Starts false. Readers go through the read-only view, which mirrors this same state.
        StateFlowImpl MutableStateFlow = FlowKt.MutableStateFlow(false);
        _detectedInSession = MutableStateFlow;
        detectedInSession = new ReadonlyStateFlow(MutableStateFlow);
    }
}
