/*
 * Holds rating dialog state in a mutable flow that starts from a default RatingState, and gives
 * readers only a read-only wrapper around it.
 */
package net.talladex.carrier.ui.dialogs.rating;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import net.talladex.carrier.domain.repository.IUserRepository;

public final class RatingViewModel extends ViewModel {
    /**
     * Writes must go through this field; ratingState wraps the same flow, so readers see each
     * update.
     */
    public final StateFlowImpl _ratingState;
    public final ReadonlyStateFlow ratingState;
    public final IUserRepository userRepository;

    public RatingViewModel(IUserRepository iUserRepository) {
        this.userRepository = iUserRepository;
        StateFlowImpl MutableStateFlow = FlowKt.MutableStateFlow(new RatingState());
        this._ratingState = MutableStateFlow;
        this.ratingState = new ReadonlyStateFlow(MutableStateFlow);
    }
}
