// SuspendLambda and CoroutineSingletons are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.data.store

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Returns a copy of an AppPreferences whose lastApplyRequestTime holds applicationId and timestamp
 * as one ApplyRequestTime. invoke passes the current preferences to create, which builds a new
 * instance with the same two values and stores the preferences in `L$0`, then runs invokeSuspend,
 * which reads them back and makes the copy.
 */
class `PreferencesRepository$saveLastApplyRequestTime$2`(
    @JvmField val applicationId: Long,
    @JvmField val timestamp: Long,
    completion: Continuation<Any?>,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var `L$0`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = `PreferencesRepository$saveLastApplyRequestTime$2`(applicationId, timestamp, (completion as Continuation<Any?>))
        lambda.`L$0` = value
        return (lambda as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        return (create(p1, (p2 as Continuation<*>)) as `PreferencesRepository$saveLastApplyRequestTime$2`).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any {
        val preferences = `L$0` as AppPreferences
        val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
        // Rethrows a failed result; invoke always passes success, so the copy is reached.
        result.getOrThrow()
        return preferences.copy(lastApplyRequestTime = ApplyRequestTime(applicationId, timestamp))
    }
}
