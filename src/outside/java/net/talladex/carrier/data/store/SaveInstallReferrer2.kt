// SuspendLambda and CoroutineSingletons are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.data.store

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Returns a copy of an AppPreferences with one field set to the string installReferrer, the field
 * picked by classId. invoke calls create, which builds a fresh instance with the same string and
 * classId and puts the incoming value in `L$0`, then runs invokeSuspend on it at once.
 * invokeSuspend casts `L$0` to AppPreferences, so it only works on an instance made by create.
 */
class `PreferencesRepository$saveInstallReferrer$2`(
    @JvmField val installReferrer: String,
    completion: Continuation<Any?>,
    @JvmField val classId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var `L$0`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = `PreferencesRepository$saveInstallReferrer$2`(installReferrer, (completion as Continuation<Any?>), classId)
        lambda.`L$0` = value
        return (lambda as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        return (create(p1, (p2 as Continuation<*>)) as `PreferencesRepository$saveInstallReferrer$2`).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any {
        val preferences = `L$0` as AppPreferences
        val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
        result.getOrThrow()
        // Any classId other than 0, 1 or 2 writes deviceId.
        return when (classId) {
            0 -> preferences.copy(installReferrer = installReferrer)
            1 -> preferences.copy(fcmToken = installReferrer)
            // The string is appended and toSet drops repeats while keeping first order, so [a, b]
            // plus a stays [a, b] and plus c gives [a, b, c].
            2 -> preferences.copy(
                neverShowAgainVideoIdList = (preferences.neverShowAgainVideoIdList + installReferrer).toSet().toList(),
            )
            else -> preferences.copy(deviceId = installReferrer)
        }
    }
}
