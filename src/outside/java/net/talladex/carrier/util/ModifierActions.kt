/*
 * Dispatches one-argument callbacks for screens: classId picks a branch, target is the object
 * acted on, and input is the value the caller supplies. The branches draw a brush over content,
 * forward values or events into view models, launch an IntentSender through an activity-result
 * launcher, or build a ConstraintLayout constraint set for a music player. Any other classId
 * unwraps a NullableWrapper and hands its value to an RxJava Consumer. Each branch casts target
 * and input to the types it expects, so pairing a classId with the wrong objects throws
 * ClassCastException. The instance holds no mutable state.
 */
package net.talladex.carrier.util

import android.app.PendingIntent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Visibility
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.music.Music
import net.talladex.carrier.ui.dialogs.videoguide.VideoGuideViewmodel
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenViewModel
import net.talladex.carrier.ui.freight.details.FreightDetailsViewModel
import net.talladex.carrier.ui.search.citySelection.CitySelectionViewModel
import net.talladex.carrier.util.datastore.NullableWrapper
import net.talladex.carrier.util.datastore.RxEvent

// Single-argument callbacks shared by several screens; classId selects what is done with target and input.
class ModifierActions(
    val classId : Int,
    val target : Any
) : (Any)->Unit {
    override operator fun invoke(input: Any): Unit {
        when(classId) {
            // Uses the same draw order as the shimmer overlay: the content goes first, then a
            // rectangle filled with the target brush covers the whole draw area.
            0 -> {
                (target as Brush).let {
                    (input as ContentDrawScope).apply {
                        drawContent()
                        drawRect(
                            brush = it,
                        )
                    }
                }
            }

            1 -> {
                (target as VideoGuideViewmodel).viewModelScope.launch {
                    target.VideoPlayerCollector(input as Boolean )
                }
            }
            2 -> {
                (target as  FreightDetailsViewModel).let {
                    val viewModel = it
                    // Only a true input enables the availability notification; false does nothing
                    // and does not disable it.
                    if (input as  Boolean == true)
                        viewModel.enableAvailabilityNotif()
                }
            }

            3 -> {
                (target as FreightDetailsScreenViewModel).also { screenViewModel ->
                    (input as   RxEvent.EventSentAbuseReportForApplication  ).let {
                        // The event's contents are never read; its arrival alone clears the
                        // pending abuse report and resets the application id to -1.
                        screenViewModel._uiState.update {
                            it.copy(
                                abuseReportApplication = null,
                                abuseReportMessage = null,
                                abuseReportApplicationId = -1
                            )
                        }
                    }

                }
            }
            4 -> {
                (target as ManagedActivityResultLauncher<IntentSenderRequest, *>) .let {
                  val launcher = it
                    // Wraps the PendingIntent's IntentSender in a request and launches it; the
                    // outcome is delivered to the callback registered with this launcher.
                    val intentSenderRequest = IntentSenderRequest.Builder(
                        (input as PendingIntent).intentSender
                    ).build()
                    launcher.launch(intentSenderRequest)
                }
            }
            // The references are matched by string id, so each id must equal the layoutId set on a
            // composable in the player layout. References whose constrain block is empty get no
            // links from this set.
            5 -> {
                target as Music
                (input as ConstraintSetScope).run {

                    // define references
                    val arrowUpIconRef = createRefFor("arrowUpIcon")

                    val thumbnailImageRef = createRefFor("thumbnailImage")

                    val titleTextRef = createRefFor("titleText")

                    val subTitleTextRef = createRefFor("subTitleText")

                    val newMusicTagRef = createRefFor("newMusicTag")

                    val durationSliderRef = createRefFor("durationSlider")

                    val totalDurationTextRef = createRefFor("totalDurationText")

                    val elapsedTextRef = createRefFor("elapsedText")

                    val playPauseButtonRef = createRefFor("playPauseButton")

                    val backgroundImageRef = createRefFor("backgroundImage")

                    val backgroundOverlayRef = createRefFor("backgroundOverlay")

                    val forwardIconRef = createRefFor("forwardIcon")

                    val backwardIconRef = createRefFor("backwardIcon")

                    val detailsButtonRef = createRefFor("detailsButton")

                    // top area
                    constrain(arrowUpIconRef) {}
                    constrain(thumbnailImageRef) {}
                    constrain(titleTextRef) {}

                    // The subtitle is centred vertically on the arrow icon and starts 8dp after
                    // its end.
                    constrain(subTitleTextRef) {
                        top.linkTo(arrowUpIconRef.top)
                        bottom.linkTo(arrowUpIconRef.bottom)
                        start.linkTo(arrowUpIconRef.end, margin = 8.dp)
                        end.linkTo(newMusicTagRef.start)
                    }

                    // The tag sits on the subtitle's vertical centre, between the subtitle and the
                    // play/pause button.
                    constrain(newMusicTagRef) {
                        top.linkTo(subTitleTextRef.top)
                        bottom.linkTo(subTitleTextRef.bottom)
                        start.linkTo(subTitleTextRef.end)
                        end.linkTo(playPauseButtonRef.start)
                    }

                    // A packed chain with bias 1 pushes the pair toward its end anchor, the
                    // thumbnail's end, and lists the tag before the subtitle. The chain's start
                    // and end links below set the span the pair is packed within.
                    constrain(
                        createHorizontalChain(
                            newMusicTagRef,

                            subTitleTextRef,
                            chainStyle = ChainStyle.Packed(1f)
                        )
                    ) {
                        start.linkTo(arrowUpIconRef.end, margin = 8.dp)
                        end.linkTo(thumbnailImageRef.end)
                    }

                    // slider area
                    constrain(durationSliderRef) {

                    }

                    // The total duration sits 4dp below the slider, aligned to its start; the
                    // elapsed text mirrors this at the slider's end.
                    constrain(totalDurationTextRef) {
                        top.linkTo(durationSliderRef.bottom, margin = 4.dp)
                        start.linkTo(durationSliderRef.start)
                        visibility = Visibility.Visible
                    }


                    constrain(elapsedTextRef) {
                        top.linkTo(durationSliderRef.bottom, margin = 4.dp)
                        end.linkTo(durationSliderRef.end)
                        visibility = Visibility.Visible
                    }

                    // controls
                    constrain(playPauseButtonRef) {}

                    // background
                    constrain(backgroundImageRef) {}
                    constrain(backgroundOverlayRef) {}

                    // forward / backward
                    constrain(forwardIconRef) {}
                    constrain(backwardIconRef) {}

                    // bottom area
                    constrain(detailsButtonRef) {}


                }
            }
            6 -> {
                (target as CitySelectionViewModel).run {
                    // Each call starts its own coroutine in the view model's scope.
                    viewModelScope.launch {
                        (input as String).let { query ->
                            if (query.isNotEmpty())
                                search(query)
                            else {
                                // An empty query restores the view model's own cityList and
                                // provinceList into the UI state instead of searching.
                                _uiState.update { state ->
                                    state.copy(
                                        cityList = cityList,
                                        provinceList = provinceList
                                    )
                                }
                            }

                        }
                    }
                }

            }

            else -> {
                (target as Consumer<Any?>).accept((input as NullableWrapper<*>).value )
            }
        }
    }

}
