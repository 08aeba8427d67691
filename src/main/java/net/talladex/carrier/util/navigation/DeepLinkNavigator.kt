/*
 * Turns a Screen value and an optional Bundle of arguments into one of three actions: a navigation
 * on navController, a dialog raised through GlobalDialogManager, or opening a URL in a custom tab.
 * The Bundle keys read here ("origin", "destination", "loader", "plateNumber", "smartCardNumber",
 * "scoreChange", "balanceChange", "dialogInfo") are the same ones IntentExtractor.Builder fills,
 * so a Builder bundle can be passed straight in. Most branches tolerate a null Bundle or missing
 * keys by using a DEFAULT object or passing null on. The CHROME_TAB branch does not. Screens
 * without a branch fall to the else case and do nothing.
 */
package net.talladex.carrier.util.navigation

import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.navigation.NavHostController

import kotlinx.serialization.json.Json

import net.talladex.carrier.domain.enums.LadingFeedbackSource
import net.talladex.carrier.domain.enums.StartingPoint
import net.talladex.carrier.domain.model.BalanceChange
import net.talladex.carrier.domain.model.DriverReportDialogInfo
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.ScoreChange
import net.talladex.carrier.domain.model.SearchCity
import net.talladex.carrier.domain.model.VideoConfig
import net.talladex.carrier.ui.dialogs.GlobalDialog
import net.talladex.carrier.ui.dialogs.GlobalDialogManager
import net.talladex.carrier.ui.home.NavRoute
import net.talladex.carrier.util.datastore.FreightListStartingPoint
import net.talladex.carrier.util.navigation.FreightListLocationNavigationKt.withLocationPrefetchWhenNeeded
import net.talladex.carrier.util.openUrlAsCustomTabs

/**
 * context is used only to open custom tabs; every other branch works through navController or
 * GlobalDialogManager.
 */
class DeepLinkNavigator(val context: Context, val navController: NavHostController) {

    // Parcelables are read with the typed getter on API 33+ and the legacy getter below it.
    @Suppress("DEPRECATION")
    fun toScreen(screen: Screen, arguments: Bundle?) {
        when (screen) {
            Screen.MAIN -> {
                // Pops everything above Main and leaves Main on top, without saving the popped
                // state; if Main is not on the back stack, popBackStack returns false and the
                // stack stays as it was.
                navController.popBackStack(NavRoute.Main, inclusive = false, saveState = false)
            }

            Screen.PROFILE -> {
                navController.navigate(NavRoute.Profile)
            }

            Screen.DIALOG_VIDEO_GUIDE -> {
                // A missing key and a string that fails to decode (any Exception is caught) both
                // end in VideoConfig.DEFAULT, so the video dialog is shown in every case.
                val config = arguments?.getString("videoConfig")?.let {
                    try {
                        Json.decodeFromString(VideoConfig.serializer(), it)
                    }catch (_: Exception){
                        null
                    }
                } ?: VideoConfig.DEFAULT
                GlobalDialogManager.showDialog(
                    GlobalDialog.VideoGuideGlobalDialog(
                        config.screenTitle,
                        config.url,
                        config.enableButtonText,
                        config.disableButtonText,
                        {},
                        config.id,
                        config.hasDoNotShowAgain
                    )
                )

            }

            Screen.AVAILABLE_FREIGHT_LIST -> {
                // The newly-available and recommended variants differ only in which of the two
                // flags is true.
                navController.navigate(withLocationPrefetchWhenNeeded(NavRoute.FreightList(showNewlyAvailable = true, showRecommended = false)))
            }

            Screen.RECOMMENDED_FREIGHT_LIST -> {
                navController.navigate(withLocationPrefetchWhenNeeded(NavRoute.FreightList(showNewlyAvailable = false, showRecommended = true)))
            }

            Screen.FREIGHT_LIST -> {
                // A null Bundle, a missing key or a stored null all give SearchCity.DEFAULT, so
                // FreightList always receives non-null origin and destination filters.
                val origin =
                    (if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("origin", SearchCity::class.java)
                    else arguments?.getParcelable<SearchCity>("origin")) ?: SearchCity.DEFAULT
                val destination =
                    (if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("destination", SearchCity::class.java)
                    else arguments?.getParcelable<SearchCity>("destination")) ?: SearchCity.DEFAULT
                // Passed through as the raw string; null is allowed and forwarded unchanged.
                val freightIds = arguments?.getString("freightIds")
                navController.navigate(
                    withLocationPrefetchWhenNeeded(
                        NavRoute.FreightList(
                            originFilter = origin,
                            destinationFilter = destination,
                            freightIds = freightIds
                        )
                    ))
                // Set unconditionally in this branch, after the navigate call, so every
                // FREIGHT_LIST deep link is recorded with the NOTIFICATION starting point.
                FreightListStartingPoint.setValue(StartingPoint.NOTIFICATION)
            }

            Screen.FLEET -> {
                // Fixed at true, so FleetManagement opened from this path always gets isEdit =
                // true, whether or not a loader was supplied.
                val openCreateDialog = true
                // Stays null when the key is absent, because Builder.extractLoader stores null
                // when the query parameter is missing.
                val loader: LoaderType? =
                    if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("loader", LoaderType::class.java)
                    else arguments?.getParcelable("loader")
                val plateNumber: String? = arguments?.getString("plateNumber")
                val smartCardNumber: String? = arguments?.getString("smartCardNumber")
                navController.navigate(
                    NavRoute.FleetManagement(
                        null,
                        isEdit = openCreateDialog,
                        currentLoader = loader, plateNumber = plateNumber,
                        smartCardNumber = smartCardNumber
                    )
                )
            }

            Screen.LOGIN -> {
                navController.navigate(NavRoute.Login)
            }

            Screen.AUTHENTICATION_INTRO -> {
                navController.navigate(NavRoute.AuthenticationIntro)
            }

            Screen.AUTHORIZATION_STATUS -> {
                navController.navigate(NavRoute.AuthenticationStatus(false))
            }

            Screen.TERMS -> {
                navController.navigate(NavRoute.Terms())
            }

            Screen.UPDATE -> {
                navController.navigate(NavRoute.Update)
            }

            Screen.KEEP_UPDATE -> {
                navController.navigate(NavRoute.KeepUpdate)
            }
            Screen.SEARCH -> {
                navController.navigate(NavRoute.Search(null))
            }

            Screen.CHROME_TAB -> {
                // The !! throws NullPointerException when arguments is null or has no "url"
                // string.
                val url = arguments?.getString("url")!!
                context.openUrlAsCustomTabs(url)
            }

            Screen.DIALOG_SCORE_CHANGE -> {
                // Each of the three values is read independently, and each one that is missing is
                // replaced by its own DEFAULT before the dialog is built.
                val scoreChange: ScoreChange? =
                    if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("scoreChange", ScoreChange::class.java)
                    else arguments?.getParcelable("scoreChange")
                val balanceChange: BalanceChange? =
                    if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("balanceChange", BalanceChange::class.java)
                    else arguments?.getParcelable("balanceChange")
                val dialogInfo: DriverReportDialogInfo? =
                    if (Build.VERSION.SDK_INT >= 33) arguments?.getParcelable("dialogInfo", DriverReportDialogInfo::class.java)
                    else arguments?.getParcelable("dialogInfo")
                GlobalDialogManager.showDialog(
                    GlobalDialog.ScoreBalanceChangeGlobalDialog(
                        dialogInfo ?: DriverReportDialogInfo.DEFAULT,
                        null,
                        scoreChange ?: ScoreChange.DEFAULT,
                        balanceChange ?: BalanceChange.DEFAULT,
                        {},
                    )
                )
            }

            Screen.ACTIVE_LADING -> {
                // The comparison is against the string form of Notification.id, so "source" must
                // arrive as a string; any other value, including a missing one, selects DeepLink.
                val source = if (arguments?.getString("source") == LadingFeedbackSource.Notification.id.toString())
                    LadingFeedbackSource.Notification else LadingFeedbackSource.DeepLink
                navController.navigate(NavRoute.Lading(null, source = source))
            }

            Screen.REQUEST_LIST -> {
                // Null is forwarded when no filter is given.
                val filter = arguments?.getString("filter")
                navController.navigate(NavRoute.CallHistory(filter))
            }

            else -> {}
        }
    }
}
