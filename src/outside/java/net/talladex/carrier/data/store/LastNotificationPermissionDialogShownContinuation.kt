// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.data.store

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation wrapper for suspending function invocation.
 */
class LastNotificationPermissionDialogShownContinuation(
    private val repository: net.talladex.carrier.data.store.PreferencesRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * State label handed back to getLastNotificationPermissionDialogShown on each resume.
     */
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Setting the sign bit keeps the lower bits, so label 2 becomes Int.MIN_VALUE + 2, which
        // marks this call as a resume.
        val newLabel = label or Int.MIN_VALUE
        label = newLabel
        // The unwrapped outcome is stored before the repository is re-entered with this same
        // object.
        this.result = result.value
        return repository.getLastNotificationPermissionDialogShown(this)
    }
}
