package net.talladex.carrier.ui.dialogs;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Process-wide dialog holder. It starts at GlobalDialog$None, so a new collector always gets a
 * value at once.
 */
public abstract class GlobalDialogManager {

    public static final StateFlowImpl _dialogFlow;

    public static final ReadonlySharedFlow dialogFlow;

    static {
        StateFlowImpl MutableStateFlow = FlowKt.MutableStateFlow(GlobalDialog$None.INSTANCE);
        _dialogFlow = MutableStateFlow;
        dialogFlow = new ReadonlySharedFlow(MutableStateFlow);
    }

    public static void showDialog(GlobalDialog globalDialog) {
        StateFlowImpl stateFlowImpl = _dialogFlow;
        stateFlowImpl.getClass();
        // Sets the value unconditionally. StateFlow drops a value equal to the current one, so
        // showing an equal dialog twice emits once.
        stateFlowImpl.updateState(null, globalDialog);
    }
}
