/*
 * Stores the suspended state of UserRepository.walletActivationNotice: the resume point in label,
 * the resumption value in result, and a WalletActivationNoticeResultHandler field. invokeSuspend
 * records the value and re-enters walletActivationNotice, whose only argument is this
 * continuation.
 */
package net.talladex.carrier.data.repo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletActivationNoticeContinuation extends ContinuationImpl {
    public WalletActivationNoticeResultHandler handler;
    public int label;
    public Object result;
    public final UserRepository repository;

    public WalletActivationNoticeContinuation(UserRepository repository, Continuation<Object> completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended state machine
        label |= Integer.MIN_VALUE;
        return repository.walletActivationNotice(this);
    }
}
