// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.data.store

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation wrapper for suspending function invocation.
 */
class LastScoreGuideShownContinuation(
    private val repository: net.talladex.carrier.data.store.PreferencesRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Sign bit set, state bits kept: label 2 becomes 0x80000002, marking this call as a
        // resume.
        val newLabel = label or Int.MIN_VALUE
        label = newLabel
        // Stored before re-entering the getter below.
        this.result = result.value
        return repository.getLastScoreGuideShown(this)
    }
}
