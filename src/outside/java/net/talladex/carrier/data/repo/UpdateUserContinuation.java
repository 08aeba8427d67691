/*
 * Keeps the paused state of UserRepository.updateUser, with label as the resume point and result
 * as the value it resumes with. invokeSuspend saves that value, flags label, then calls updateUser
 * again with null and this object.
 */
package net.talladex.carrier.data.repo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateUserContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserRepository repository;

    public UpdateUserContinuation(UserRepository repository, Continuation<Object> completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended state machine
        label |= Integer.MIN_VALUE;
        return repository.updateUser(null, this);
    }
}
