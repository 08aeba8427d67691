/*
 * Defines every navigation destination as a serializable sealed hierarchy, where each
 * destination's arguments are its constructor properties. This lets kotlinx.serialization encode a
 * destination together with its arguments. Argument-free screens are data objects, and screens
 * with arguments are data classes whose defaults make most arguments optional. Later entries pin
 * their serial names with SerialName, so their encoded identifiers stay the same even if a class
 * is renamed or moved.
 */
package net.talladex.carrier.ui.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.Filter
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.ui.search.citySelection.CitySelectionMode

/**
 * Because the interface is sealed and serializable, the plugin builds a polymorphic serializer
 * over exactly these subtypes. Any exhaustive when over NavRoute must also be updated whenever a
 * subtype is added.
 */
@Serializable
sealed interface NavRoute {

    @Serializable
    data class CallHistory(val initialFilter: String? = null) : NavRoute

    /**
     * Both arguments are required, so a caller must always state whether the result screen can be
     * cancelled.
     */
    @Serializable
    data class CallResult(val appliedFreight: Freight, val isCancelable: Boolean) : NavRoute

    @Serializable
    data class CitySelection(val mode: CitySelectionMode) : NavRoute

    @Serializable
    data object Environment : NavRoute

    @Serializable
    data class FreightDetails(val freight: Freight, val parentScreenName: String) : NavRoute {
        /**
         * This shorthand fills parentScreenName with "CallHistory", so FreightDetails(f) equals
         * FreightDetails(f, "CallHistory"). Serialization still goes through the primary
         * constructor.
         */
        constructor(freight: Freight) : this(freight, "CallHistory")
    }

    @Serializable
    data object Feedback : NavRoute

    @Serializable
    data class FAQ(val path: String? = null) : NavRoute

    /**
     * Every argument is optional, so FleetManagement() is valid and starts with isEdit false and
     * no loader, plate or card.
     */
    @Serializable
    data class FleetManagement(
        val nextScreen: String? = null,
        val isEdit: Boolean = false,
        val currentLoader: LoaderType? = null,
        val plateNumber: String? = null,
        val smartCardNumber: String? = null
    ) : NavRoute

    /**
     * Every argument has a default, so FreightList() carries no filters, both flags are false and
     * adIdToGetItsAdvertiserAds is -1L. selectedFilter is nullable, so a null list and an empty
     * list remain distinct values.
     */
    @Serializable
    data class FreightList(
        val originFilter: SearchCity? = null,
        val destinationFilter: SearchCity? = null,
        val freightIds: String? = null,
        val adIdToGetItsAdvertiserAds: Long = -1L,
        val showNewlyAvailable: Boolean = false,
        val showRecommended: Boolean = false,
        val selectedFilter: List<Filter>? = null
    ) :
        NavRoute

    @Serializable
    data class FreightDetailsBottomSheet(
        val parentScreenName: String,
        val shouldGetFeedback: Boolean,
        val freight: Freight
    ) : NavRoute

    /**
     * This route nests a whole FreightList route, whose filters and flags are serialized with it
     * whenever resumeFreightList is not null.
     */
    @Serializable
    data class LocationPermission(val resumeFreightList: FreightList? = null) : NavRoute

    /**
     * title is the only required argument, but it follows defaulted ones, so callers that skip the
     * earlier arguments must pass title by name.
     */
    @Serializable
    data class HintBottomSheet(val imageUrl: String? = null, val text: String? = null, val faqUrl: String? = null, val title: String, val isFromProfile: Boolean = false) :
        NavRoute

    @Serializable
    data object KeepUpdate : NavRoute

    @Serializable
    data object Login : NavRoute

    /**
     * source has no default and comes after a defaulted parameter, so a caller that omits
     * appliedFreight must name source, as in Lading(source = s).
     */
    @Serializable
    data class Lading(
        val appliedFreight: Freight? = null,
        val source: LadingFeedbackSource
    ) : NavRoute

    /**
     * url is required and title may be left null.
     */
    @Serializable
    data class Web(val url: String, val title: String? = null) : NavRoute

    @Serializable
    data class AccountInfo(
        val profile: DriverProfile,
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

    /**
     * The pinned name equals the qualified name the plugin would derive anyway. This keeps the
     * encoded identifier fixed if the class is later moved or renamed.
     */
    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.Main")
    data object Main : NavRoute

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.Onboarding")
    data object Onboarding : NavRoute

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.Profile")
    data object Profile : NavRoute

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.Referrer")
    data object Referrer : NavRoute

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.Search")
    data class Search (val selectedFilter: List<Filter>? = null) : NavRoute

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.Splash")
    data object Splash : NavRoute

    /**
     * nextScreen is a plain string, so the compiler does not check it against the route types.
     */
    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.Terms")
    data class Terms(val nextScreen: String? = null) : NavRoute

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.Update")
    data object Update : NavRoute

    /**
     * TrailerFeature, TrailerType and TruckType repeat the same trailing nextScreen, isEdit,
     * plateNumber and smartCardNumber fields. A caller can therefore pass those values along
     * unchanged from one of these routes to the next.
     */
    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.TrailerFeature")
    data class TrailerFeature(
        val trailerFeatureList: List<LoaderTypeTree>,
        val selectedTruckType: LoaderTypeTree,
        val selectedTrailerType: LoaderTypeTree,
        val nextScreen: String? = null,
        val isEdit: Boolean = false,
        val plateNumber: String? = null,
        val smartCardNumber: String? = null,
    ) : NavRoute

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.TrailerType")
    data class TrailerType(
        val trailerList: List<LoaderTypeTree>,
        val selectedTruckType: LoaderTypeTree,
        val nextScreen: String? = null,
        val isEdit: Boolean = false,
        val plateNumber: String? = null,
        val smartCardNumber: String? = null,
    ) : NavRoute

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.TransactionsHistory")
    data object TransactionsHistory : NavRoute

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.TruckType")
    data class TruckType(
        val loaderList: List<LoaderTypeTree>? = null,
        val nextScreen: String? = null,
        val isEdit: Boolean = false,
        val plateNumber: String? = null,
        val smartCardNumber: String? = null
    ) : NavRoute {
        /**
         * This shorthand fixes nextScreen to "KeepUpdate", leaves loaderList null and sets isEdit
         * to false. For example, TruckType("p", "c") equals TruckType(null, "KeepUpdate", false,
         * "p", "c").
         */
        constructor(
            plateNumber: String?,
            smartCardNumber: String?
        ) : this(
            loaderList = null,
            nextScreen = "KeepUpdate",
            isEdit = false,
            plateNumber = plateNumber,
            smartCardNumber = smartCardNumber
        )
    }

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.Verify")
    data class Verify(
        val mobile: String,
        val loginInfo: LoginInfo,
    ) : NavRoute

    /**
     * All four strings are required and have no defaults, so every caller must supply both button
     * texts as well as the title and video URL.
     */
    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.VideoGuide")
    data class VideoGuide(
        val screenTitle: String,
        val videoUrl: String,
        val disableButtonText: String,
        val enableButtonText: String

    ) : NavRoute

    @Serializable
    @SerialName("net.talladex.carrier.ui.home.NavRoute.Wallet")
    data object Wallet : NavRoute
}
