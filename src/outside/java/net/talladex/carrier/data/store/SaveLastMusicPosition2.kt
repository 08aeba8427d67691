// SuspendLambda and CoroutineSingletons are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.talladex.carrier.data.store

import androidx.paging.map

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.ui.freight.list.FreightListViewModel
import net.talladex.carrier.ui.freight.list.`FreightListViewModel$onAdvertiserMobileReceivedSuccessfully$1$updated$1`

/**
 * Runs one of two updates, chosen by classId, which each public constructor fixes. With classId 0
 * it returns a copy of the AppPreferences given to invoke, with lastMusicPosition built from
 * musicUrl and position. With classId 1 it holds a FreightListViewModel in `L$0` and a Freight in
 * musicUrl, and swaps the PagingData in the model's _dataFlow for a mapped one. In both, invoke
 * goes through create and then invokeSuspend.
 */
class `PreferencesRepository$saveLastMusicPosition$2` private constructor(
    @JvmField val classId: Int,
    receiver: Any?,
    @JvmField val position: Long,
    @JvmField val musicUrl: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // For classId 1 this holds the view model from construction on.
    @JvmField
    var `L$0`: Any? = receiver

    /**
     * Sets classId 0 with no receiver, so `L$0` stays null until create stores the preferences
     * there; musicUrl holds a String in this mode.
     */
    constructor(
        musicUrl: String,
        position: Long,
        completion: Continuation<Any?>?
    ) : this(0, null, position, musicUrl, completion)

    /**
     * Sets classId 1 and stores the model in `L$0` right away, since create for this mode carries
     * the model forward instead of taking the incoming value; musicUrl holds the Freight.
     */
    constructor(
        position: Long,
        completion: Continuation<Any?>?,
        freight: Freight,
        model: FreightListViewModel,
    ) : this(1, model, position, freight, completion)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (classId) {
            0 -> {
                val lambda = `PreferencesRepository$saveLastMusicPosition$2`(musicUrl as kotlin.String, position, (completion as Continuation<Any?>))
                lambda.`L$0` = value
                (lambda as Continuation<Unit>)
            }
            else -> {
                // The incoming value is ignored here; the new instance gets this instance's model,
                // position and freight.
                val model = `L$0` as FreightListViewModel
                `PreferencesRepository$saveLastMusicPosition$2`(position, (completion as Continuation<Any?>), musicUrl as Freight, model) as Continuation<Unit>
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (classId) {
            0 -> (create(p1, (p2 as Continuation<*>)) as `PreferencesRepository$saveLastMusicPosition$2`).invokeSuspend(Result.success(Unit))
            else -> {
                // The result of invokeSuspend is discarded and this mode always returns Unit.
                val singletons = create(p1, (p2 as Continuation<*>)) as `PreferencesRepository$saveLastMusicPosition$2`
                val unit = Unit
                singletons.invokeSuspend(Result.success(unit))
                unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any {
        return when (classId) {
            0 -> {
                val preferences = `L$0` as AppPreferences
                val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
                result.getOrThrow()
                preferences.copy(lastMusicPosition = MusicPosition(musicUrl as kotlin.String, position))
            }
            else -> {
                val singletons = CoroutineSingletons.COROUTINE_SUSPENDED
                result.getOrThrow()
                val model = `L$0` as FreightListViewModel
                // Reads the current PagingData, maps every item with a transform built from
                // position, the Freight and the model, and writes the mapped data back to the same
                // flow.
                val dataFlow = model._dataFlow
                val pagingData = dataFlow.value
                val transform = `FreightListViewModel$onAdvertiserMobileReceivedSuccessfully$1$updated$1`(position, null, musicUrl as Freight, model)
                val mappedData = pagingData.map(transform)
                dataFlow.value = mappedData
                Unit
            }
        }
    }
}
