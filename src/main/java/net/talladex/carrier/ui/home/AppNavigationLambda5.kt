/*
 * Turns one callback argument into navigation, with the branch chosen by classId. Most branches
 * cast the argument to a model such as Freight, String, Long or DriverProfile, wrap it in a route
 * object and send it to the shared NavHostController. Branch 2 instead registers every screen,
 * dialog and bottom sheet on a NavGraphBuilder. The routes the other branches navigate to are
 * registered there, so the graph from branch 2 must be in place before they run.
 */
package net.talladex.carrier.ui.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import kotlin.reflect.typeOf
import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.Filter
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.domain.model.LoginInfo
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.domain.model.Truck
import net.talladex.carrier.ui.home.NavRoute.*

/**
 * Navigation callbacks selected by [classId]; case 2 builds the app's navigation graph.
 */
class AppNavigationLambda5(private val controller: NavHostController, private val classId:Int) : Function1<Any?, Unit> {
    // The expected type of it depends on classId, and a mismatched value throws ClassCastException
    // at the cast. Because the when has no else, a classId without a branch does nothing.
    override fun invoke(it: Any?) {
        when (classId) {
            0 -> {
                it as Truck
                // Fills the FleetManagement route from the truck's loader type, plate and smart
                // card number, with an empty first argument and true. This branch calls navigate
                // directly, while the others use safeNavigate.
                controller.navigate(FleetManagement("", true, it.loaderType, it.licensePlate, it.smartCardNumber))
            }

            1 -> {
                it as String
                // The string becomes the FAQ route's argument; branches 7 and 14 do exactly the
                // same.
                controller.safeNavigate(route = FAQ(it))
            }

            2 -> {
                it as NavGraphBuilder
                it.composable<Splash> { SplashRouteScreen(navigator = controller) }
                it.composable<Login> { LoginRouteScreen(navigator = controller) }
                // Type-safe routes need a NavType for any non-primitive property, so LoginInfo is
                // mapped to CustomNavType.LoginInfoType here.
                it.composable<Verify>(
                    typeMap = mapOf(typeOf<LoginInfo>() to CustomNavType.LoginInfoType)
                ) {
                    // toRoute decodes the back stack entry's arguments back into a Verify instance
                    // through that mapping, and its loginInfo is handed to the screen.
                    val loginInfo = it.toRoute<Verify>().loginInfo
                    VerifyRouteScreen(loginInfo = loginInfo, navigator = controller)
                }
                it.composable<Referrer> { ReferrerRouteScreen(navigator = controller) }
                it.composable<KeepUpdate> { KeepUpdateRouteScreen(navigator = controller) }
                it.composable<Onboarding> { OnBoardingRouteScreen(navigator = controller) }
                it.composable<Main> { MainRouteScreen(navigator = controller) }
                it.composable<Web> { WebRouteScreen(navigator = controller) }
                // Map keys must match the route property's declared type exactly, nullability
                // included, so the key is List<Filter>? and not List<Filter>.
                it.composable<Search>(typeMap = mapOf(typeOf<List<Filter>?>() to CustomNavType.FilterSelected)) { SearchRouteScreen(navigator = controller) }
                it.composable<CitySelection> { CitySelectionRouteScreen(navigator = controller) }
                it.composable<CallHistory> { CallHistoryRouteScreen(navigator = controller) }
                it.composable<Profile> { ProfileRouteScreen(navigator = controller) }
                it.composable<Wallet> { WalletRouteScreen(navigator = controller) }
                it.composable<FAQ> { FAQRouteScreen(navigator = controller) }
                it.composable<VideoGuide> { VideoGuideRouteScreen(navigator = controller) }
                it.composable<Update> { UpdateRouteScreen(navigator = controller) }
                it.composable<Feedback> { FeedbackRouteScreen(navigator = controller) }
                // With usePlatformDefaultWidth false, the Terms dialog is not held to the
                // platform's default dialog width.
                it.dialog<Terms>(dialogProperties = DialogProperties(usePlatformDefaultWidth = false)) { TermsDialogScreen(navigator = controller) }
                // Bottom sheet destinations here hand their back stack entry to the screen, while
                // composable destinations pass only the controller.
                it.bottomSheet<HintBottomSheet> { entry -> HintBottomSheetRouteScreen(controller, entry) }
                it.composable<TransactionsHistory> { TransactionsHistoryRouteScreen(navigator = controller) }
                it.composable<AccountInfo>(typeMap = mapOf(typeOf<DriverProfile>() to CustomNavType.DriverProfileType)) { AccountInfoRouteScreen(navigator = controller) }
                // The key is nullable Freight, which matches branch 5, where a null freight can
                // reach the Lading route.
                it.composable<Lading>(typeMap = mapOf(typeOf<Freight?>() to CustomNavType.FreightType)) { LadingRouteScreen(navigator = controller) }
                it.dialog<AbuseReport> { AbuseReportRouteScreen(navigator = controller) }
                it.composable<CallResult>(typeMap = mapOf(typeOf<Freight>() to CustomNavType.FreightType)) { CallResultRouteScreen(navigator = controller) }
                // Branches 4, 6 and 12 open this sheet with the same false flag and differ only in
                // the source string: CallHistory, Main or Lading.
                it.bottomSheet<FreightDetailsBottomSheet>(typeMap = mapOf(typeOf<Freight>() to CustomNavType.FreightType)) { entry -> FreightDetailsBottomSheetRouteScreen(controller, entry) }
                // LocationPermission carries a whole FreightList route as an argument, encoded
                // through CustomNavType.FreightListRouteType.
                it.composable<LocationPermission>(typeMap = mapOf(typeOf<FreightList?>() to CustomNavType.FreightListRouteType)) { LocationPermissionRouteScreen(navigator = controller) }
                it.composable<FleetManagement>(typeMap = mapOf(typeOf<LoaderType?>() to CustomNavType.LoaderTypeType)) { FleetManagementRouteScreen(navigator = controller) }
                it.composable<TruckType>(typeMap = mapOf(typeOf<List<LoaderTypeTree>?>() to CustomNavType.LoaderTypeTreeListType)) { TruckTypeRouteScreen(navigator = controller) }
                it.composable<TrailerType>(typeMap = mapOf(typeOf<List<LoaderTypeTree>>() to CustomNavType.LoaderTypeTreeListType, typeOf<LoaderTypeTree>() to CustomNavType.LoaderTypeTreeType)) { TrailerTypeRouteScreen(navigator = controller) }
                it.composable<TrailerFeature>(typeMap = mapOf(typeOf<List<LoaderTypeTree>>() to CustomNavType.LoaderTypeTreeListType, typeOf<LoaderTypeTree>() to CustomNavType.LoaderTypeTreeType)) { TrailerFeatureRouteScreen(navigator = controller) }
                it.composable<AuthenticationIntro> { AuthenticationIntroRouteScreen(navigator = controller) }
                it.composable<AuthenticationStepOne> { AuthenticationStepOneRouteScreen(navigator = controller) }
                it.composable<AuthenticationStepTwo> { AuthenticationStepTwoRouteScreen(navigator = controller) }
                it.composable<AuthenticationStepThree> { AuthenticationStepThreeRouteScreen(navigator = controller) }
                it.composable<AuthenticationStatus> { AuthenticationStatusRouteScreen(navigator = controller) }
                it.composable<FreightList>(typeMap = mapOf(typeOf<SearchCity?>() to CustomNavType.SearchCityType, typeOf<List<Filter>?>() to CustomNavType.FilterSelected)) { FreightListRouteScreen(navigator = controller) }
            }

            3 -> {
                it as Freight
                // Branch 10 builds the same CallResult, with the freight and true.
                controller.safeNavigate(route = CallResult(it, true))
            }

            4 -> {
                it as Freight
                controller.safeNavigate(route = FreightDetailsBottomSheet("CallHistory", false, it))
            }

            5 -> {
                // Casting to Freight? lets null through instead of throwing, and Lading is then
                // opened with LadingFeedbackSource.Card.
                it as Freight?
                controller.safeNavigate(route = Lading(it, LadingFeedbackSource.Card))
            }

            6 -> {
                it as Freight
                controller.safeNavigate(route = FreightDetailsBottomSheet("Main", false, it))
            }

            7 -> {
                it as String
                controller.safeNavigate(route = FAQ(it))
            }

            9 -> {
                it as Long
                controller.safeNavigate(route = AbuseReport(it))
            }

            10 -> {
                it as Freight
                controller.safeNavigate(route = CallResult(it, true))
            }

            11 -> {
                it as Long
                controller.safeNavigate(route = AbuseReport(it))
            }

            12 -> {
                it as Freight
                controller.safeNavigate(route = FreightDetailsBottomSheet("Lading", false, it))
            }

            13 -> {
                it as DriverProfile
                controller.safeNavigate(route = AccountInfo(it))
            }

            14 -> {
                it as String
                controller.safeNavigate(route = FAQ(it))
            }

        }

    }
}
