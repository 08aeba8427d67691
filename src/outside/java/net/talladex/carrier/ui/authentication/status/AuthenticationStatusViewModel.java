package net.talladex.carrier.ui.authentication.status;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import net.talladex.carrier.base.BaseViewModel;
import net.talladex.carrier.data.repo.TruckerRepository;
import net.talladex.carrier.domain.enums.ApiErrorType$Default;
import net.talladex.carrier.domain.enums.AuthenticationStatus;
import net.talladex.carrier.domain.repository.IUserRepository;

/**
 * State starts from a placeholder: both flags false, the default error, DEFAULT status and empty
 * strings, so collectors of uiState get a value before anything loads.
 */
public final class AuthenticationStatusViewModel extends BaseViewModel {
    public final TruckerRepository truckerRepository;
    public final IUserRepository userRepository;
    public final StateFlowImpl _uiState;
    public final ReadonlyStateFlow uiState;

    public AuthenticationStatusViewModel(TruckerRepository truckerRepository, IUserRepository userRepository) {
        this.truckerRepository = truckerRepository;
        this.userRepository = userRepository;
        AuthenticationStatus authenticationStatus = AuthenticationStatus.DEFAULT;
        ApiErrorType$Default defaultError = ApiErrorType$Default.INSTANCE;
        StateFlowImpl mutableStateFlow = FlowKt.MutableStateFlow(new AuthenticationStatusScreenState(false, false, defaultError, authenticationStatus, "", "", "", false, "", ""));
        this._uiState = mutableStateFlow;
        // Wraps the same flow, so each write to _uiState reaches uiState collectors, while
        // ReadonlyStateFlow offers no setter.
        this.uiState = new ReadonlyStateFlow(mutableStateFlow);
    }
}
