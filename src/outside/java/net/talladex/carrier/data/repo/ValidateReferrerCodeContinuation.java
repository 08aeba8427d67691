/*
 * Records where UserRepository.validateReferrerCode paused (label), the value it resumes with
 * (result) and a ValidateReferrerCodeNullableHandler slot. On resumption invokeSuspend saves the
 * value, sets label's sign bit and re-enters validateReferrerCode with a null argument and this
 * object.
 */
package net.talladex.carrier.data.repo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValidateReferrerCodeContinuation extends ContinuationImpl {
    public ValidateReferrerCodeNullableHandler handler;
    public int label;
    public Object result;
    public final UserRepository repository;

    public ValidateReferrerCodeContinuation(UserRepository repository, Continuation<Object> completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended state machine
        label |= Integer.MIN_VALUE;
        return repository.validateReferrerCode(null, this);
    }
}
