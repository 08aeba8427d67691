/*
 * Packs several zero-argument callbacks into one Function0 class whose invoke picks its behavior
 * by kind and reads inputs from the untyped value, target and argument fields. Kinds 0 and 1
 * finish a rating dialog for CommandHandlerImpl or CommandHandlerUi. Kinds 2 to 4 select a fleet
 * item at most once behind a MutableState<Boolean>, and any other kind opens a Banner link. Each
 * branch casts its fields without checks, so a kind paired with the wrong field types throws
 * ClassCastException.
 */
package net.talladex.carrier

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.MutableState

import coil.util._SvgUtils

import kotlin.jvm.functions.Function0
import kotlin.uuid.UuidKt

import net.talladex.carrier.data.remote.network.model.Banner
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureViewModel
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeViewModel
import net.talladex.carrier.ui.fleet.truckType.TruckTypeViewModel

import org.koin.core.component.KoinComponent

class SharedFunction0Lambda : Function0<Unit> {
    /**
     * Selects the branch in invoke. value is the rating for kinds 0 and 1, the selectItem argument
     * for kinds 2 to 4, and a banner list index otherwise.
     */
    val kind: Int
    val value: Int
    val target: Any
    val argument: Any

    /**
     * Stores the component as target and the dialog as argument, matching the casts in kinds 0 and
     * 1.
     */
    constructor(value: Int, component: KoinComponent, dialog: Dialog, kind: Int) {
        this.kind = kind
        this.value = value
        this.target = component
        this.argument = dialog
    }

    constructor(target: Any, value: Int, argument: Any, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.argument = argument
    }

    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                val rate = value
                val viewModel = target as CommandHandlerImpl
                // 5 launches the rating intent, below 5 opens feedbackFragment, and above 5 only
                // dismisses the dialog.
                if (rate == 5) {
                    UuidKt.launchRatingIntent(viewModel.context)
                } else if (rate < 5) {
                    viewModel.navController.navigate(R.id.feedbackFragment, null, null)
                }
                (this.argument as Dialog).dismiss()

            }

            1 -> {
                val viewModel = target as CommandHandlerUi
                val rate = value
                if (rate == 5) UuidKt.launchRatingIntent(viewModel.context)
                else if (rate < 5) {
                    viewModel.navController.navigate(R.id.feedbackFragment, null, null)
                }
                (this.argument as Dialog).dismiss()

            }


            2 -> {
                val state = argument as MutableState<Boolean>
                // The state is set to true before selectItem runs, so repeated invocations do
                // nothing until other code resets it to false.
                if (!state.value) {
                    state.value = true
                    (target as TrailerFeatureViewModel).selectItem(value)
                }

            }


            3 -> {
                val state = argument as MutableState<Boolean>
                if (!state.value) {
                    state.value = true
                    (target as TrailerTypeViewModel).selectItem(value)
                }

            }


            4 -> {
                val state = argument as MutableState<Boolean>
                if (!state.value) {
                    state.value = true
                    (target as TruckTypeViewModel).selectItem(value)
                }

            } else -> {

            // An out-of-range value throws IndexOutOfBoundsException. Only a showInChromeTab of
            // exactly true uses _SvgUtils.openUrlAsCustomTabs; null or false fall back to an
            // ACTION_VIEW intent. A null clickUrl opens nothing in either case.
            val element = (target as List<Banner>)[value]
            val context = argument as Context
            if (element.showInChromeTab == true) {
                element.clickUrl?.let { clickUrl ->
                    _SvgUtils.openUrlAsCustomTabs(context, clickUrl)
                }
            } else {
                element.clickUrl?.let { clickUrl ->
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)))
                }
            }
        }
        }
    }

}
