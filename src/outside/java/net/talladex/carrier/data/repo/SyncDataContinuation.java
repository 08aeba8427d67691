/*
 * Holds the paused state of UserRepository.syncData: label marks the resume point, result receives
 * the resumption value, and handler has room for a SyncDataResultHandler. invokeSuspend stores the
 * value and re-enters syncData with this object.
 */
package net.talladex.carrier.data.repo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncDataContinuation extends ContinuationImpl {
    public SyncDataResultHandler handler;
    public int label;
    public Object result;
    public final UserRepository repository;

    public SyncDataContinuation(UserRepository repository, Continuation<Object> completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended state machine
        label |= Integer.MIN_VALUE;
        return repository.syncData(this);
    }
}
