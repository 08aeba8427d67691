// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.data.store

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation wrapper for suspending function invocation.
 */
class InstallReferrerContinuation(
    private val repository: net.talladex.carrier.data.store.PreferencesRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Flag the resume in the sign bit while keeping the state bits: label 1 becomes 0x80000001
        // before re-entry.
        val newLabel = label or Int.MIN_VALUE
        label = newLabel
        // The resumed value is read from here.
        this.result = result.value
        return repository.getInstallReferrer(this)
    }
}
