/*
 * Implements a no-argument callback that passes hint data from one of many screen states to
 * onNavigateToHint. The label chosen at construction decides which state type the shared holder is
 * cast to. Each branch reads hintFaqPath and hintImageUrl from that state at the moment of the
 * call. It passes them after the two fixed voice texts as the four arguments. Because nothing is
 * cached, later replacements of the holder's value are seen on the next call. Labels 10 and 11
 * both read FreightListScreenState, and any label outside 0 to 11 falls through to
 * SearchScreenState.
 */
package net.talladex.carrier.ui.wallet

import androidx.compose.runtime.MutableState
import net.talladex.carrier.ui.auth.verify.VerifyScreenState
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroScreenState
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusScreenState
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeScreenState
import net.talladex.carrier.ui.fleet.FleetManagementScreenState
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureScreenState
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeScreenState
import net.talladex.carrier.ui.fleet.truckType.TruckTypeScreenState
import net.talladex.carrier.ui.freight.details.FreightDetailsScreenState
import net.talladex.carrier.ui.freight.list.FreightListScreenState
import net.talladex.carrier.ui.search.SearchScreenState

/**
 * Opens the hint of a screen; [label] selects which screen state type [state] holds.
 */
class WalletScreenHintLambda(
    private val onNavigateToHint: (Any?, Any?, Any?, Any?) -> Unit,
    private val disabilityVoiceEnText: String,
    private val disabilityVoiceFaText: String,
    private val state: MutableState<*>,
    private val label: Int
) : Function0<Unit> {
    /**
     * state.value is cast afresh on every call, so a label that does not match the held type fails
     * with ClassCastException only when the hint is opened.
     */
    override fun invoke() {
        when (label) {
            0 -> {
                val holder = state
                // Label 0 reads the wallet's own state; despite the local name hintText, the value
                // passed on is the FAQ path.
                val hintText = (holder.value as WalletScreenState).hintFaqPath
                val imageUrl = (holder.value as WalletScreenState).hintImageUrl
                // The argument order is the same in every branch: disabilityVoiceEnText,
                // disabilityVoiceFaText, the FAQ path, then the image URL. onNavigateToHint takes
                // four untyped parameters, so swapping two of them would still compile.
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // Label 1 expects the holder to contain a VerifyScreenState.
            1 -> {
                val holder = state
                val hintText = (holder.value as VerifyScreenState).hintFaqPath
                val imageUrl = (holder.value as VerifyScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // Labels 2 to 4 cover the three authentication screens, in the order intro, status and
            // step three.
            2 -> {
                val holder = state
                val hintText = (holder.value as AuthenticationIntroScreenState).hintFaqPath
                val imageUrl =
                    (holder.value as AuthenticationIntroScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // Label 3 reads from AuthenticationStatusScreenState.
            3 -> {
                val holder = state
                val hintText =
                    (holder.value as AuthenticationStatusScreenState).hintFaqPath
                val imageUrl =
                    (holder.value as AuthenticationStatusScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // Label 4 reads from AuthenticationStepThreeScreenState.
            4 -> {
                val holder = state
                val hintText =
                    (holder.value as AuthenticationStepThreeScreenState).hintFaqPath
                val imageUrl =
                    (holder.value as AuthenticationStepThreeScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // Labels 5 to 8 cover the fleet screens, in the order fleet management, trailer
            // feature, trailer type and truck type.
            5 -> {
                val holder = state
                val hintText = (holder.value as FleetManagementScreenState).hintFaqPath
                val imageUrl = (holder.value as FleetManagementScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // Label 6 expects a TrailerFeatureScreenState in the holder.
            6 -> {
                val holder = state
                val hintText = (holder.value as TrailerFeatureScreenState).hintFaqPath
                val imageUrl = (holder.value as TrailerFeatureScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // Label 7 expects a TrailerTypeScreenState in the holder.
            7 -> {
                val holder = state
                val hintText = (holder.value as TrailerTypeScreenState).hintFaqPath
                val imageUrl = (holder.value as TrailerTypeScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // Label 8 expects a TruckTypeScreenState in the holder.
            8 -> {
                val holder = state
                val hintText = (holder.value as TruckTypeScreenState).hintFaqPath
                val imageUrl = (holder.value as TruckTypeScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // Label 9 reads from FreightDetailsScreenState.
            9 -> {
                val holder = state
                val hintText = (holder.value as FreightDetailsScreenState).hintFaqPath
                val imageUrl = (holder.value as FreightDetailsScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // Labels 10 and 11 run identical code on FreightListScreenState, so either value
            // produces the same navigation call.
            10 -> {
                val holder = state
                val hintText = (holder.value as FreightListScreenState).hintFaqPath
                val imageUrl = (holder.value as FreightListScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            // This branch duplicates label 10. Changing one of the two branches without the other
            // would make the two labels behave differently.
            11 -> {
                val holder = state
                val hintText = (holder.value as FreightListScreenState).hintFaqPath
                val imageUrl = (holder.value as FreightListScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }

            else -> {
                // Every label not matched above, including negative values or values above 11,
                // treats the holder as a SearchScreenState. For example, label 12 or -1 both end
                // up here.
                val holder = state
                val hintText = (holder.value as SearchScreenState).hintFaqPath
                val imageUrl = (holder.value as SearchScreenState).hintImageUrl
                onNavigateToHint(
                    disabilityVoiceEnText,
                    disabilityVoiceFaText,
                    hintText,
                    imageUrl
                )
            }
        }
    }
}
