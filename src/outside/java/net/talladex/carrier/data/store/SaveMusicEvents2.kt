// SuspendLambda and CoroutineSingletons are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.data.store

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import net.talladex.carrier.domain.model.Event

/**
 * Returns a copy of an AppPreferences with one event list changed by classId: 0 sets musicEvents,
 * 2 videoEvents, 3 adEvents, 1 removes the given events from pendingEvents, and any other value
 * replaces pendingEvents outright. invoke passes the current preferences through create into `L$0`
 * and then runs invokeSuspend, which builds the copy.
 */
class `PreferencesRepository$saveMusicEvents$2`(
    @JvmField val events: List<Event>,
    completion: Continuation<Any?>,
    @JvmField val classId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var `L$0`: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = `PreferencesRepository$saveMusicEvents$2`(events, (completion as Continuation<Any?>), classId)
        lambda.`L$0` = value
        return (lambda as Continuation<Unit>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        return (create(p1, (p2 as Continuation<*>)) as `PreferencesRepository$saveMusicEvents$2`).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any {
        val preferences = `L$0` as AppPreferences
        val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
        result.getOrThrow()
        return when (classId) {
            0 -> preferences.copy(musicEvents = events)
            1 -> {
                // Drops the given events from the pending ones.
                val targetList = ArrayList<Event>()
                // Keeps the pending order and matches by equals, so every repeat of a given event
                // goes too: pending [a, b, a] with events [a] gives [b].
                for (pendingEvent in preferences.pendingEvents) {
                    if (!events.contains(pendingEvent)) {
                        targetList.add(pendingEvent)
                    }
                }
                preferences.copy(pendingEvents = targetList)
            }
            2 -> preferences.copy(videoEvents = events)
            3 -> preferences.copy(adEvents = events)
            else -> preferences.copy(pendingEvents = events)
        }
    }
}
