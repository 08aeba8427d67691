/*
 * View model exposing update-screen state as a flow. The mutable flow starts with
 * isUpdateAvailable false, and uiState is a read-only wrapper around that same flow.
 */
package net.talladex.carrier.ui.update;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import net.talladex.carrier.base.BaseViewModel;
import net.talladex.carrier.domain.repository.IUserRepository;

public final class UpdateViewModel extends BaseViewModel {
    public final StateFlowImpl _uiState;
    public final ReadonlyStateFlow uiState;
    public final IUserRepository userRepository;

    public UpdateViewModel(IUserRepository userRepository) {
        this.userRepository = userRepository;
        StateFlowImpl MutableStateFlow = FlowKt.MutableStateFlow(new UpdateScreenState(false));
        this._uiState = MutableStateFlow;
        // Both fields share one underlying flow, so values written to _uiState show up on uiState.
        this.uiState = new ReadonlyStateFlow(MutableStateFlow);
    }
}
