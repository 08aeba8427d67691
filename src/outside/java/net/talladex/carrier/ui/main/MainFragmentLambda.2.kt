package net.talladex.carrier.ui.main

import androidx.compose.runtime.MutableState
import net.talladex.carrier.AttributionHandler
import net.talladex.carrier.MyApplication
import net.talladex.carrier.ui.abuseReport.AbuseReportDialog
import net.talladex.carrier.ui.auth.login.LoginFragment
import net.talladex.carrier.ui.auth.referrer.ReferrerFragment
import net.talladex.carrier.ui.authentication.intro.AuthenticationIntroFragment
import net.talladex.carrier.ui.authentication.status.AuthenticationStatusFragment
import net.talladex.carrier.ui.authentication.step1.AuthenticationStepOneFragment
import net.talladex.carrier.ui.authentication.step2.AuthenticationStepTwoFragment
import net.talladex.carrier.ui.authentication.step3.AuthenticationStepThreeFragment
import net.talladex.carrier.ui.calhistory.CallHistoryFragment
import net.talladex.carrier.ui.callresult.CallResultDialogFragment
import net.talladex.carrier.ui.callresult.commission.CallResultCommissionFragment
import net.talladex.carrier.ui.faq.FAQFragment
import net.talladex.carrier.ui.feedback.FeedbackFragment
import net.talladex.carrier.ui.fleet.FleetManagementFragment
import net.talladex.carrier.ui.fleet.trailerFeature.TrailerFeatureFragment
import net.talladex.carrier.ui.fleet.trailerType.TrailerTypeFragment
import net.talladex.carrier.ui.fleet.truckType.TruckTypeFragment
import net.talladex.carrier.ui.freight.details.FreightDetailsBottomSheetDialogFragment
import net.talladex.carrier.ui.freight.details.FreightDetailsFragment
import net.talladex.carrier.ui.hint.HintBottomSheetDialogFragment
import net.talladex.carrier.ui.keepupdate.KeepUpdateFragment
import net.talladex.carrier.ui.location.LocationPermissionFragment
import net.talladex.carrier.ui.onboarding.OnboardingFragment
import net.talladex.carrier.ui.onboarding.OnboardingScreenState
import net.talladex.carrier.ui.onboarding.OnboardingViewModel
import net.talladex.carrier.ui.profile.AccountInfoFragment
import net.talladex.carrier.ui.profile.ProfileFragment
import net.talladex.carrier.ui.search.SearchDialogFragment
import net.talladex.carrier.ui.search.citySelection.CitySelectionFragment
import net.talladex.carrier.util.analytics.AnalyticsEventLogger
import org.koin.android.ext.android.getKoinScope

// Each classId selects one of several small lambdas that share this class.
class MainFragmentLambda(
    private val target: Any,
    private val classId: Int
): () -> Any? {
    /**
     * Returns what the chosen branch yields: Unit for 0, the resolved dependency for 1, 3 and 25,
     * the activity for 22, an Int for 24, and otherwise the cast target itself.
     */
    override fun invoke(): Any? {
        // Any classId outside 0..28 falls to the last branch, so a wrong id shows up as a
        // ClassCastException on the target.
        return when (classId) {
            0 -> {
                // Only the MutableState type is checked at runtime; the Boolean type argument is
                // erased and not verified.
                val showPlayer = target as (MutableState<Boolean>)
                showPlayer.value = true
            }
            1 -> {
                val application = target as (MyApplication)
                // Resolves from the Koin scope with no qualifier and no parameters; Koin throws if
                // no AttributionHandler definition is reachable.
                application.getKoinScope().get<AttributionHandler>(
                    AttributionHandler::class, null, null
                )
            }
            2 -> {
                // Branches like this only check the type and return the target unchanged; a target
                // of another class throws ClassCastException.
                target as (AbuseReportDialog)
            }
            3 -> {
                val fragment = target as (LoginFragment)
                fragment.getKoinScope().get<AnalyticsEventLogger>(
                    AnalyticsEventLogger::class, null, null
                )

            }
            4 -> {
                target as (ReferrerFragment)
            }
            5 -> {
                target as (AuthenticationIntroFragment)
            }
            6 -> {
                target as (AuthenticationStatusFragment)
            }
            7 -> {
                target as (AuthenticationStepOneFragment)
            }
            8 -> {
                target as (AuthenticationStepTwoFragment)
            }
            9 -> {
                target as (AuthenticationStepThreeFragment)
            }
            10 -> {
                target as (CallHistoryFragment)
            }
            11 -> {
                target as (CallResultDialogFragment)
            }
            12 -> {
                target as (CallResultCommissionFragment)
            }
            13 -> {
                target as (FAQFragment)
            }
            14 -> {
                target as (FeedbackFragment)
            }
            15 -> {
                target as (FleetManagementFragment)
            }
            16 -> {
                target as (TrailerFeatureFragment)
            }
            17 -> {
                target as (TrailerTypeFragment)
            }
            18 -> {
                target as (TruckTypeFragment)
            }
            19 -> {
                target as (FreightDetailsBottomSheetDialogFragment)
            }
            20 -> {
                target as (FreightDetailsFragment)
            }
            21 -> {
                target as (HintBottomSheetDialogFragment)
            }
            22 -> {
                val fragment = target as (KeepUpdateFragment)
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                fragment.requireActivity()
            }
            23 -> {
                target as (LocationPermissionFragment)
            }
            24 -> {
                val state = target as (OnboardingScreenState)
                // Yields the number of onboarding entries, boxed to Any.
                state.onboarding.size
            }
            25 -> {
                val fragment = target as (OnboardingFragment)
                fragment.getKoinScope().get<OnboardingViewModel>(
                    OnboardingViewModel::class, null, null
                )
            }
            26 -> {
                target as (AccountInfoFragment)
            }
            27 -> {
                target as (ProfileFragment)
            }
            28 -> {
                target as (SearchDialogFragment)
            }
            else -> {
                target as (CitySelectionFragment)
            }
        }
    }
}
