/*
 * Keeps the FAQ screen's state in a mutable flow seeded with a FAQScreenState built from an empty
 * string, and publishes it as a typed read-only flow.
 */
package net.talladex.carrier.ui.faq;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import net.talladex.carrier.base.BaseViewModel;
import net.talladex.carrier.domain.repository.IUserRepository;

public final class FAQViewModel extends BaseViewModel {
    public final StateFlowImpl _uiState;
    public final ReadonlyStateFlow<FAQScreenState> uiState;
    public final IUserRepository userRepository;

    public FAQViewModel(IUserRepository iUserRepository) {
        this.userRepository = iUserRepository;
        StateFlowImpl MutableStateFlow = FlowKt.MutableStateFlow(new FAQScreenState(""));
        this._uiState = MutableStateFlow;
        // Both fields share one underlying flow, so any value set on _uiState is what uiState
        // emits.
        this.uiState = new ReadonlyStateFlow(MutableStateFlow);
    }
}
