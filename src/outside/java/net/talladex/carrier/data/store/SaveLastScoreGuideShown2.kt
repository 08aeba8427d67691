// SuspendLambda and CoroutineSingletons are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.data.store

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Instant

/**
 * Returns a copy of an AppPreferences with one timestamp field set from instant as text:
 * lastScoreGuideShown when classId is 0, lastRatingDialogShown for any other classId. invoke hands
 * the current preferences to create, which builds a new instance with the same instant and classId
 * and keeps the preferences in `L$0`, then runs invokeSuspend on that instance.
 */
class `PreferencesRepository$saveLastScoreGuideShown$2`(
    @JvmField val instant: Instant?,
    completion: Continuation<Any?>,
    @JvmField val classId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var `L$0`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = `PreferencesRepository$saveLastScoreGuideShown$2`(instant, (completion as Continuation<Any?>), classId)
        lambda.`L$0` = value
        return (lambda as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        return (create(p1, (p2 as Continuation<*>)) as `PreferencesRepository$saveLastScoreGuideShown$2`).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any {
        val preferences = `L$0` as AppPreferences
        val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
        result.getOrThrow()
        return when (classId) {
            // A null instant stores null and clears the field; otherwise the Instant's toString
            // text is kept.
            0 -> preferences.copy(lastScoreGuideShown = instant?.toString())
            else -> preferences.copy(lastRatingDialogShown = instant?.toString())
        }
    }
}
