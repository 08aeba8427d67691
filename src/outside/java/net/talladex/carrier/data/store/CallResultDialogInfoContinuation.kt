// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.data.store

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation wrapper for suspending function invocation.
 */
class CallResultDialogInfoContinuation(
    private val repository: net.talladex.carrier.data.store.PreferencesRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Flag the resume by setting the sign bit without touching the state: label 1 becomes
        // 0x80000001.
        val newLabel = label or Int.MIN_VALUE
        label = newLabel
        // The getter reads this on re-entry.
        this.result = result.value
        return repository.getCallResultDialogInfo(this)
    }
}
