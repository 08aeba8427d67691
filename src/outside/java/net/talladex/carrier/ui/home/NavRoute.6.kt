package net.talladex.carrier.ui.home

import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.model.DriverProfile

@Serializable
sealed interface NavRoute {
    /**
     * The whole DriverProfile is carried in the route, so DriverProfile must stay serializable
     * too.
     */
    @Serializable
    data class AccountInfo(
        val profile: DriverProfile,
    ) : NavRoute

    @Serializable
    data class CallHistory(
        val initialFilter: String? = null,
    ) : NavRoute

    @Serializable
    data object AuthenticationIntro : NavRoute

    @Serializable
    data object AuthenticationStepOne : NavRoute

    @Serializable
    data object AuthenticationStepTwo : NavRoute

    @Serializable
    data object AuthenticationStepThree : NavRoute

    @Serializable
    data class AuthenticationStatus(
        val isFromAuthWizard: Boolean,
    ) : NavRoute

    @Serializable
    data class AbuseReport(
        val applicationId: Long,
    ) : NavRoute
}
