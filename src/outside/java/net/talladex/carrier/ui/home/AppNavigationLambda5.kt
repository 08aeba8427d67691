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
    // classId is fixed at construction and picks one branch per call. Each branch casts its
    // argument to the type it expects, so passing another type throws ClassCastException rather
    // than being ignored.
    override fun invoke(it: Any?) {
        when (classId) {
            0 -> {
                it as Truck
                // This branch calls navigate directly, while every other branch uses safeNavigate.
                // The route is built from the truck's loader type, licence plate and smart card
                // number.
                controller.navigate(FleetManagement("", true, it.loaderType, it.licensePlate, it.smartCardNumber))
            }

            1 -> {
                it as String
                controller.safeNavigate(route = FAQ(it))
            }

            2 -> {
                it as NavGraphBuilder
                it.composable<Splash> { SplashRouteScreen(navigator = controller) }
                it.composable<Login> { LoginRouteScreen(navigator = controller) }
                // Each typeMap key must match the declared property type exactly, including
                // nullability, because typeOf<SearchCity?>() and typeOf<SearchCity>() are
                // different keys. A route property of a custom type with no matching entry fails
                // when the graph is built.
                it.composable<Verify>(
                    typeMap = mapOf(typeOf<LoginInfo>() to CustomNavType.LoginInfoType)
                ) {
                    val loginInfo = it.toRoute<Verify>().loginInfo
                    VerifyRouteScreen(loginInfo = loginInfo, navigator = controller)
                }
                it.composable<Referrer> { ReferrerRouteScreen(navigator = controller) }
                it.composable<KeepUpdate> { KeepUpdateRouteScreen(navigator = controller) }
                it.composable<Onboarding> { OnBoardingRouteScreen(navigator = controller) }
                it.composable<Main> { MainRouteScreen(navigator = controller) }
                it.composable<FreightList>(
                    typeMap = mapOf(
                        typeOf<SearchCity?>() to CustomNavType.SearchCityType,
                        typeOf<List<Filter>?>() to CustomNavType.FilterSelected
                    )
                ) {
                    // Each toRoute call decodes the back stack entry's arguments again.
                    val citySelected = it.toRoute<FreightList>().city
                    val list = it.toRoute<FreightList>().filters
                    val fromDate = it.toRoute<FreightList>().fromDate
                    val container = it.toRoute<FreightList>().container
                    val needsTruck = it.toRoute<FreightList>().needsTruck
                    FreightListRouteScreen(
                        citySelected = citySelected,
                        filters = list,
                        fromDate = fromDate,
                        container = container,
                        needsTruck = needsTruck,
                        navigator = controller
                    )
                }
                // This route carries a FreightList value as well as SearchCity and Filter data, so
                // all three custom types are registered for it.
                it.composable<LocationPermission>(
                    typeMap = mapOf(
                        typeOf<FreightList?>() to CustomNavType.FreightListRouteType,
                        typeOf<SearchCity?>() to CustomNavType.SearchCityType,
                        typeOf<List<Filter>?>() to CustomNavType.FilterSelected
                    )
                ) {
                    val list = it.toRoute<LocationPermission>()
                    LocationPermissionRouteScreen(
                        route = list, navigator = controller
                    )
                }
                // Registered as a bottom sheet rather than a composable, so it opens over the
                // current screen instead of replacing it.
                it.bottomSheet<FreightDetailsBottomSheet>(
                    typeMap = mapOf(typeOf<Freight>() to CustomNavType.FreightType)
                ) {
                    FreightDetailsBottomSheetRouteScreen(navigator = controller)
                }
                it.composable<Search>(
                    typeMap = mapOf(typeOf<List<Filter>?>() to CustomNavType.FilterSelected)
                ) {
                    val list = it.toRoute<Search>().search
                    SearchRouteScreen(filters = list, navigator = controller)
                }
                it.composable<CitySelection> { CitySelectionRouteScreen(navigator = controller) }
                it.composable<CallHistory> { CallHistoryRouteScreen(navigator = controller) }
                it.composable<FreightDetails>(
                    typeMap = mapOf(typeOf<Freight>() to CustomNavType.FreightType)
                ) { FreightDetailsRouteScreen(navigator = controller) }
                it.composable<CallResult>(
                    typeMap = mapOf(typeOf<Freight>() to CustomNavType.FreightType)
                ) { CallResultRouteScreen(navigator = controller) }
                it.composable<Lading>(
                    typeMap = mapOf(typeOf<Freight?>() to CustomNavType.FreightType)
                ) { LadingRouteScreen(navigator = controller) }
                it.composable<Profile> { ProfileRouteScreen(navigator = controller) }
                it.composable<AccountInfo>(
                    typeMap = mapOf(typeOf<DriverProfile>() to CustomNavType.DriverProfileType)
                ) { AccountInfoRouteScreen(navigator = controller) }
                it.composable<FleetManagement>(
                    typeMap = mapOf(typeOf<LoaderType?>() to CustomNavType.LoaderTypeType)
                ) { FleetManagementRouteScreen(navigator = controller) }
                // This route declares its list key as nullable, while TrailerType and
                // TrailerFeature register the non-null list type. Each must match its own route
                // class.
                it.composable<TruckType>(
                    typeMap = mapOf(
                        typeOf<LoaderTypeTree>() to CustomNavType.LoaderTypeTreeType,
                        typeOf<List<LoaderTypeTree>?>() to CustomNavType.LoaderTypeTreeListType
                    ),
                    enterTransition = { slideIntoContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Left) },
                    exitTransition = { slideOutOfContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Left) },
                    popEnterTransition = { slideIntoContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Right) },
                    popExitTransition = { slideOutOfContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Right) }
                ) { TruckTypeRouteScreen(navigator = controller) }
                it.composable<TrailerType>(
                    typeMap = mapOf(
                        typeOf<LoaderTypeTree>() to CustomNavType.LoaderTypeTreeType,
                        typeOf<List<LoaderTypeTree>>() to CustomNavType.LoaderTypeTreeListType
                    ),
                    enterTransition = { slideIntoContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Left) },
                    exitTransition = { slideOutOfContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Left) },
                    popEnterTransition = { slideIntoContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Right) },
                    popExitTransition = { slideOutOfContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Right) }
                ) { TrailerTypeRouteScreen(navigator = controller) }
                it.composable<TrailerFeature>(
                    typeMap = mapOf(
                        typeOf<LoaderTypeTree>() to CustomNavType.LoaderTypeTreeType,
                        typeOf<List<LoaderTypeTree>>() to CustomNavType.LoaderTypeTreeListType
                    ),
                    enterTransition = { slideIntoContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Left) },
                    exitTransition = { slideOutOfContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Left) },
                    popEnterTransition = { slideIntoContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Right) },
                    popExitTransition = { slideOutOfContainer(animationSpec = tween(400), towards = AnimatedContentTransitionScope.SlideDirection.Right) }
                ) { TrailerFeatureRouteScreen(navigator = controller) }
                it.composable<Wallet> { WalletRouteScreen(navigator = controller) }
                it.composable<TransactionsHistory> { TransactionsHistoryRouteScreen(navigator = controller) }
                it.composable<AuthenticationIntro> { AuthenticationIntroRouteScreen(navigator = controller) }
                it.composable<AuthenticationStepOne> { AuthenticationStepOneRouteScreen(navigator = controller) }
                it.composable<AuthenticationStepTwo> { AuthenticationStepTwoRouteScreen(navigator = controller) }
                it.composable<AuthenticationStepThree> { AuthenticationStepThreeRouteScreen(navigator = controller) }
                it.composable<AuthenticationStatus> { AuthenticationStatusRouteScreen(navigator = controller) }
                it.composable<Feedback> { FeedbackRouteScreen(navigator = controller) }
                it.bottomSheet<HintBottomSheet> { HintBottomSheetRouteScreen(navigator = controller) }
                it.composable<FAQ> { FAQRouteScreen(navigator = controller) }
                it.composable<Web> { WebRouteScreen(navigator = controller) }
                it.dialog<AbuseReport>(dialogProperties = DialogProperties()) { AbuseReportDialogScreen(navigator = controller) }
                // Turning off the platform default width lets the terms dialog size itself rather
                // than use the platform's inset dialog width. AbuseReport keeps the defaults.
                it.dialog<Terms>(dialogProperties = DialogProperties(usePlatformDefaultWidth = false)) { TermsDialogScreen(navigator = controller) }
                it.composable<Update> { UpdateRouteScreen(navigator = controller) }

            }

            3 -> {
                it as Freight
                controller.safeNavigate(route = CallResult(it, true))
            }

            4 -> {
                it as Freight
                controller.safeNavigate(route = FreightDetails(it))
            }

            5 -> {
                // Unlike the other Freight branches, a null argument is accepted here and passed
                // on to Lading. This matches the nullable Freight key registered for Lading.
                it as Freight?
                controller.safeNavigate(route = Lading(it, LadingFeedbackSource.Card))
            }

            6 -> {
                it as Freight
                // Branch 12 builds the same route and differs only in the first argument, "Main"
                // here and "Lading" there.
                controller.safeNavigate(route = FreightDetailsBottomSheet("Main", false, it))
            }

            7 -> {
                it as String
                controller.safeNavigate(route = FAQ(it))
            }

            8 -> {
                // The list is cast without a type check on its elements. An empty list is turned
                // into null, so Search receives null rather than an empty filter list.
                val list = it as List<Filter>
                controller.safeNavigate(route = Search(list.ifEmpty { null }),
                    enterTransition = {
                        slideIntoContainer(
                            animationSpec = tween(400),
                            towards = AnimatedContentTransitionScope.SlideDirection.Down
                        )
                    })
            }

            9 -> {
                it as Long
                controller.safeNavigate(route = AbuseReport(it))
            }

            10 -> {
                // Same navigation as branch 3.
                it as Freight
                controller.safeNavigate(route = CallResult(it, true))
            }

            11 -> {
                it as Long
                // Same navigation as branch 9.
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
                // Same navigation as branches 1 and 7.
                it as String
                controller.safeNavigate(route = FAQ(it))
            }

            else -> {
                // Any classId outside 0 to 14 lands here, so an unexpected id is read as a Long
                // and opens FreightList with it as needsTruck.
                it as Long
                controller.safeNavigate(route = FreightList(needsTruck = it))
            }
        }

    }
}
