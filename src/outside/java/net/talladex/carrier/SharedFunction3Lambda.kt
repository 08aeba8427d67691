/*
 * Packs several three-argument callbacks into one Function3 class. It chooses behavior by kind and
 * casts captured and the untyped parameters to what that kind needs, so a mismatched pairing
 * throws ClassCastException. Kinds 0 and 3 submit an app rating for CommandHandlerImpl or
 * CommandHandlerUi, kind 1 forwards a Throwable to a captured handler, and kind 2 releases a
 * captured semaphore. Any other kind navigates from TrailerTypeFragment to the trailer feature
 * screen.
 */
package net.talladex.carrier

import android.app.Dialog
import android.view.View

import io.sentry.util.LogUtils

import kotlin.UnsignedKt
import kotlin.jvm.functions.Function3
import kotlin.uuid.UuidKt

import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeFragment
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeFragmentDirections
import net.talladex.carrier.util.ext.with

class SharedFunction3Lambda(
    val captured: Any,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        when (kind) {

            // Expects View, Int rate and Dialog, and matches the inline rating callback in
            // CommandHandlerImpl. The view is disabled while the request loads. On success, 5
            // launches the rating intent and below 5 opens feedbackFragment, then the dialog is
            // dismissed.
            0 -> {
                val view = p1 as View
                val rate = p2 as Int
                val dialog = p3 as Dialog
                val viewModel = this.captured as CommandHandlerImpl
                viewModel.userRepository.sendAppRating(rate)
                    .with(viewModel.lifecycleOwner)
                    .doOnLoading {
                        view.isEnabled = false
                    }
                    .doOnSuccess {
                        if (rate == 5) {
                            UuidKt.launchRatingIntent(viewModel.context)
                        } else if (rate < 5) {
                            viewModel.navController.navigate(R.id.feedbackFragment, null, null)
                        }
                        dialog.dismiss()
                    }
            }

            // Only p1 is used; p2 and p3 are ignored.
            1 -> {
                val it = p1 as Throwable
                (this.captured as (Throwable) -> Unit).invoke(it)

            }
            // Ignores all three parameters and only releases the captured semaphore or mutex.
            2 -> {
                (this.captured as SemaphoreAndMutexImpl).release()
            }


            // Same steps as kind 0, but it reads context, navController, userRepository and
            // lifecycleOwner from a CommandHandlerUi.
            3 -> {
                val view = p1 as View
                val rate = p2 as Int
                val dialog = p3 as Dialog
                val viewModel = this.captured as CommandHandlerUi
                viewModel.userRepository.sendAppRating(rate)
                    .with(viewModel.lifecycleOwner)
                    .doOnLoading {
                        view.isEnabled = false
                    }
                    .doOnSuccess {
                        if (rate == 5) {
                            UuidKt.launchRatingIntent(viewModel.context)
                        } else if (rate < 5) {
                            viewModel.navController.navigate(R.id.feedbackFragment, null, null)
                        }
                        dialog.dismiss()
                    }


            } else -> {
            // Expects the child types, the selected truck and the selected trailer. The remaining
            // arguments are copied unchanged from the fragment's navArgs, so edit mode, the next
            // screen, plate and smart card number carry over.
            val children = p1 as List<LoaderTypeTree>
            val selectedTruck = p2 as LoaderTypeTree
            val selectedTrailer = p3 as LoaderTypeTree
            val fragment = this.captured as TrailerTypeFragment
            LogUtils.navigateSafe(
                UnsignedKt.findNavController(fragment),
                TrailerTypeFragmentDirections.actionTrailerTypeFragmentToTrailerFeatureFragment(
                    children.toTypedArray(),
                    selectedTruck,
                    selectedTrailer,
                    nextFragment = fragment.navArgs.nextFragment,
                    isEdit = fragment.navArgs.isEdit,
                    plateNumber = fragment.navArgs.plateNumber,
                    smartCardNumber = fragment.navArgs.smartCardNumber
                ),
                null
            )

        }


        }
    }

}
