/*
 * Carries the state of a paused UserRepository.uploadAuthenticationImages call: label for where it
 * stopped, result for the value delivered on resumption, and an
 * UploadAuthenticationImagesResultHandler slot. Resuming stores the value and calls the repository
 * method again with null and this continuation.
 */
package net.talladex.carrier.data.repo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadAuthenticationImagesContinuation extends ContinuationImpl {
    public UploadAuthenticationImagesResultHandler handler;
    public int label;
    public Object result;
    public final UserRepository repository;

    public UploadAuthenticationImagesContinuation(UserRepository repository, Continuation<Object> completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended state machine
        label |= Integer.MIN_VALUE;
        return repository.uploadAuthenticationImages(null, this);
    }
}
