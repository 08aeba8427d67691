/*
 * Groups standalone suspend helpers that each act only on the object passed in: forwarding a
 * pre-fling velocity to a view holder's dispatcher, spring-animating an offset, failing a pending
 * pointer wait after a timeout, submitting truck info for a fleet screen, storing an apply time
 * for a freight, and clearing a matching active application. The object holds no fields, so the
 * helpers share no state with one another. The longest path, submitTruckInfo, validates input,
 * updates the model's state flow, calls the repository, and then writes a success or error state
 * back through compare-and-set retry loops.
 */
package androidx.compose.ui.viewinterop

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.text.selection.MagnifierSpringSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import kotlinx.coroutines.delay
import kotlin.time.systemClock
import net.talladex.carrier.data.remote.network.model.user.TruckInfoReq
import net.talladex.carrier.domain.enums.ApiErrorType.InvalidPlateNumber
import net.talladex.carrier.ui.fleet.FleetManagementScreenState
import net.talladex.carrier.ui.fleet.FleetManagementViewModel
import net.talladex.carrier.ui.freight.details.FreightDetailsViewModel
import net.talladex.carrier.ui.lading.SharedLadingViewModel
import net.talladex.carrier.util.network.Resource
import net.talladex.carrier.util.network.Resource.Success

internal object NestedPreFlingActions {
    /**
     * Passes the velocity unchanged to the holder's dispatcher and suspends until that call
     * returns.
     */
    suspend fun dispatchPreFling(holder: AndroidViewHolder, velocity: Long) {
        holder.dispatcher.dispatchPreFling_QWom1Mo(velocity)
    }

    /**
     * The Long velocity is wrapped directly as the Offset's packed value rather than built from
     * separate x and y floats, and the animatable springs toward it using MagnifierSpringSpec.
     */
    suspend fun animateFling(animatable: Animatable<Offset, AnimationVector2D>, velocity: Long) {
        animatable.animateTo(Offset(velocity), MagnifierSpringSpec)
    }

    /**
     * Suspends for the whole timeout, then fails whichever pointer awaiter is still pending so
     * that its waiting caller gets a PointerEventTimeoutCancellationException carrying the same
     * timeout.
     */
    suspend fun timeoutPointerAwait(coroutine: SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<*>, timeout: Long) {
        // The two delays add up to exactly timeout milliseconds, for example 100 becomes 92 plus
        // 8. A timeout below 8 makes the first delay non-positive, and such a delay returns at
        // once.
        delay(timeout - 8L);
        delay(8L)
        // The awaiter is read only after both delays finish. If none is pending by then, nothing
        // is resumed and the call simply ends.
        val pointerAwaiter = coroutine.pointerAwaiter
        if (pointerAwaiter != null) {
            pointerAwaiter.resumeWith(Result.failure(PointerEventTimeoutCancellationException(timeout)))
        }
    }

    /**
     * Invalid input ends the call before any state change or network request. Every path after the
     * first successful state update ends in a return, so the outer loop only repeats when that
     * first compare-and-set loses a race.
     */
    suspend fun submitTruckInfo(model: FleetManagementViewModel, initialKey: Long) {
        val state = model._state
        if (!model.validateInputs()) {
            return
        }

        // Each loop reads the current value, builds a copy from it and swaps it in only if the
        // flow still holds that same value; otherwise it rereads and tries again, so concurrent
        // writers are never overwritten.
        while (true) {
            val value = state.value
            if (state.compareAndSet(
                    value,
                    FleetManagementScreenState.`copy$default`(
                        value as FleetManagementScreenState,
                        false,
                        false,
                        false,
                        false,
                        null,
                        null,
                        true,
                        false,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        false,
                        16777151
                    )
                )
            ) {
                var identifier = 0L
                // State is reread after the update, so it reflects this call's write plus any
                // other write that landed since.
                val existTrailerFeature = state.getValue() as FleetManagementScreenState
                // The key is chosen in priority order: trailer feature, then trailer type, then
                // truck type, then 0. For example, with no trailer feature and a trailer type
                // whose key is 5, the identifier is 5 whatever the truck type is.
                identifier = if (!(existTrailerFeature.trailerFeature == null)) {
                    existTrailerFeature.trailerFeature.key
                } else if (!(existTrailerFeature.trailerType == null)) {
                    existTrailerFeature.trailerType.key
                } else {
                    existTrailerFeature.truckType?.key ?: 0L
                }
                val generatedPlate = model.generatePlateNumber(false)
                val currentSmartNumber = (state.getValue() as FleetManagementScreenState).smartNumber
                // An empty smart number is sent as null instead of as an empty string.
                val normalizedSmartNumber = currentSmartNumber.takeIf { it.isNotEmpty() }
                val result = model.loaderRepository.sendTruckInfo(
                    TruckInfoReq(
                        identifier,
                        generatedPlate,
                        normalizedSmartNumber
                    )
                )

                val response = result.resource
                // Analytics is logged with the same identifier that was sent, and only on success,
                // before the success state is written.
                if (response is Success) {
                    model.analyticsEventLogger.logLoaderTypeSubmitted(identifier)
                    while (true) {
                        val currentState = model._state
                        val existTrailerPlate2 = currentState.value
                        if (currentState.compareAndSet(
                                existTrailerPlate2,
                                FleetManagementScreenState.`copy$default`(
                                    existTrailerPlate2 as FleetManagementScreenState,
                                    false,
                                    false,
                                    false,
                                    false,
                                    null,
                                    null,
                                    false,
                                    false,
                                    null,
                                    true,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    true,
                                    16776639
                                )
                            )
                        ) {
                            return
                        }
                    }
                }
                // A response that is neither Success nor Fail writes no further state and falls
                // through to the return below, leaving the first update in place.
                if (response is Resource.Fail) {
                    val apiErrorType = getApiErrorType(response.error)
                    // An invalid plate gets its own state, built without the error value. Every
                    // other error type is passed into the state copy in the branch below.
                    if (apiErrorType is InvalidPlateNumber) {
                        while (true) {
                            val currentState = model._state
                            val currentValue = currentState.value
                            if (currentState.compareAndSet(
                                    currentValue,
                                    FleetManagementScreenState.`copy$default`(
                                        currentValue as FleetManagementScreenState,
                                        false,
                                        false,
                                        false,
                                        false,
                                        null,
                                        null,
                                        false,
                                        false,
                                        null,
                                        false,
                                        false,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        false,
                                        true,
                                        false,
                                        true,
                                        12582847
                                    )
                                )
                            ) {
                                return
                            }
                        }
                    } else {
                        while (true) {
                            val currentState = model._state
                            val currentValue = currentState.value
                            if (currentState.compareAndSet(
                                    currentValue,
                                    FleetManagementScreenState.`copy$default`(
                                        currentValue as FleetManagementScreenState,
                                        false,
                                        false,
                                        false,
                                        false,
                                        null,
                                        null,
                                        false,
                                        true,
                                        apiErrorType,
                                        false,
                                        false,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        false,
                                        false,
                                        false,
                                        true,
                                        16776767
                                    )
                                )
                            ) {
                                return
                            }
                        }
                    }
                }
                // Reached only after the first compare-and-set succeeds, so the request is sent
                // once per call.
                return
            }
        }
    }

    /**
     * Stores the current wall-clock time as epoch milliseconds against the given freight id.
     */
    suspend fun saveApplyRequestTime(holder: FreightDetailsViewModel, freightId: Long) {
        holder.repository.saveLastApplyRequestTime(
            freightId,
            systemClock.now().toEpochMilliseconds()
        )
    }

    suspend fun removeMatchingApplication(model: SharedLadingViewModel, applicationId: Long) {
        val activeApplication = model.getActiveApplication()
        if (activeApplication != null) {
            val applicationDetails = activeApplication.applicationDetails
            // Removal happens only when an active application exists, it has details, and the
            // details' id equals applicationId. A null application or null details leaves the
            // repository untouched.
            if (applicationDetails != null && applicationDetails.id == applicationId) {
                model.userRepository.removeActiveApplication()
            }
        }
    }
}
