/*
 * Maps an incoming Android intent's data URI to an in-app screen and hands the screen, plus an
 * optional argument Bundle, to the injected DeepLinkNavigator. The numeric classId, fixed at
 * construction, picks one of three link schemes: 0 reads the URI path after a host check, 1
 * accepts only a share path, and every other value reads a numeric "screen" query parameter under
 * the "/app" path. Arguments come either from IntentExtractor.Builder, whose extract calls fill
 * its mBundle, or from query parameters copied into a new Bundle. Each route ends in one toScreen
 * call, and inputs that match no case produce no navigation at all.
 */
package net.talladex.carrier.util.navigation

import android.content.Intent
import android.os.Bundle
import net.talladex.carrier.util.referrer.ReferralType

/**
 * App links
 * /app?screen=x&freightIds=y
 *
 * x (String):
 *
 * 1: freight list
 * 2: profile page
 * 3: reservation list
 * 4: authorization status page
 * 5: -
 * 6: score change dialog
 * 7: terms
 * 8: fleet page
 * 9: available freight list
 * 10: recommended freight list
 * 11: active lading list
 * 12: authentication introduction
 * 13: main page
 * 14: search page
 * 15: request list
 * 16: update page
 * 17: video guide
 * 100: freight list, or recommended freight list when y is "2"
 *
 * Any other path is opened in a Chrome tab.
 */

class AppDeepLinkHandler(val classId: Int, private val navigator: DeepLinkNavigator) {

    /**
     * Single exit point for every route; a null arguments value means the target screen receives
     * no extras.
     */
    private fun toScreen(screen: Screen, arguments: Bundle?) = navigator.toScreen(screen, arguments)

    /**
     * The classId branch alone decides how the URI is read, so one URI can route differently
     * depending on the handler instance; for example, "/profile" navigates under 0 only when the
     * host matches, is ignored under 1, and opens in a Chrome tab under any other classId.
     */
    fun handle(intent: Intent) {
        when (classId) {
            // Links whose host is "taraabarnet"; the path names the screen
            0 -> {
                // Exact, case-sensitive host match; a URI with any other host, or an intent
                // without data, falls through and nothing is opened.
                if (intent.data?.host == "taraabarnet") {
                    if (intent.data?.path != null) {
                        // drop(1) strips the leading slash, so "/profile" becomes "profile";
                        // matching is exact and case-sensitive, so "/freightList" or
                        // "/profile/extra" match no case and are silently ignored.
                        intent.data?.path?.drop(1)?.let { path ->
                            when (path) {

                                "returnToApp" -> {
                                    toScreen(Screen.MAIN, null)
                                }

                                "freightlist" -> {
                                    // Origin and destination are extracted into the builder's
                                    // bundle first, then the referral is written into that same
                                    // bundle, so the navigator sees all three together.
                                    toScreen(
                                        Screen.FREIGHT_LIST,
                                        IntentExtractor.Builder(intent)
                                            .apply {
                                                extractOrigin()
                                                extractDestination()
                                            }
                                            .mBundle
                                            .apply {
                                                // Links handled under classId 0 are tagged APP,
                                                // while the "/app?screen=1" and "screen=100" routes
                                                // below tag PANEL, letting the freight list tell the
                                                // two link sources apart.
                                                putString("referral", ReferralType.APP.name)
                                            }
                                    )
                                }

                                "profile" -> {
                                    toScreen(Screen.PROFILE, null)
                                }

                                "elastic" -> {
                                    toScreen(
                                        Screen.FREIGHT_LIST,
                                        Bundle().apply {
                                            // getQueryParameter returns null for an absent key and
                                            // the null is stored as is; for example
                                            // "/elastic?freightIds=5" yields freightIds "5" and
                                            // mobile null, plus referral APP.
                                            putString("freightIds", intent.data?.getQueryParameter("freightIds"))
                                            putString("mobile", intent.data?.getQueryParameter("mobile"))
                                            putString("referral", ReferralType.APP.name)
                                        }
                                    )
                                }

                                "reservation" -> {
                                    toScreen(Screen.RESERVATION, null)
                                }

                                "authStatus" -> {
                                    toScreen(Screen.AUTHORIZATION_STATUS, null)
                                }

                                "scoreChange" -> {
                                    // Score change, balance change and dialog info are extracted
                                    // into one bundle before the dialog is shown.
                                    toScreen(
                                        Screen.DIALOG_SCORE_CHANGE,
                                        IntentExtractor.Builder(intent)
                                            .apply {
                                                extractScoreChange()
                                                extractBalanceChange()
                                                extractDialogInfo()
                                            }
                                            .mBundle
                                    )
                                }

                                "terms" -> {
                                    toScreen(Screen.TERMS, null)
                                }

                                "fleet" -> {
                                    // Loader, plate number and smart card number are gathered into
                                    // one bundle for the fleet screen.
                                    toScreen(
                                        Screen.FLEET,
                                        IntentExtractor.Builder(intent)
                                            .apply {
                                                extractLoader()
                                                extractPlateNumber()
                                                extractSmartCardNumber()
                                            }
                                            .mBundle
                                    )
                                }

                                "availablefreightlist" -> {
                                    toScreen(Screen.AVAILABLE_FREIGHT_LIST, null)
                                }

                                "recommendedfreightlist" -> {
                                    toScreen(Screen.RECOMMENDED_FREIGHT_LIST, null)
                                }

                                "authIntro" -> {
                                    toScreen(Screen.AUTHENTICATION_INTRO, null)
                                }

                                "search" -> {
                                    toScreen(Screen.SEARCH, null)
                                }

                                "requestlist" -> {
                                    toScreen(
                                        Screen.REQUEST_LIST,
                                        Bundle().apply {
                                            // The filter string is passed through unparsed; a
                                            // missing parameter stores null.
                                            putString("filter", intent.data?.getQueryParameter("filter"))
                                        }
                                    )
                                }

                                "update" -> {
                                    toScreen(Screen.UPDATE, null)
                                }

                                "videoGuide" -> {
                                    toScreen(
                                        Screen.DIALOG_VIDEO_GUIDE,
                                        Bundle().apply {
                                            // The videoConfig query value is forwarded as a raw
                                            // string for the video guide dialog to interpret.
                                            putString("videoConfig", intent.data?.getQueryParameter("videoConfig"))
                                        }
                                    )
                                }

                                "activeLading" -> {
                                    toScreen(
                                        Screen.ACTIVE_LADING,
                                        Bundle().apply {
                                            // The source query value is passed through unchanged,
                                            // null when absent.
                                            putString("source", intent.data?.getQueryParameter("source"))
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Shared links pass their extras on to the freight list
            1 -> {
                // Unlike branch 0, the full path including its leading slash is compared, and the
                // host is not checked; any path other than "/share" does nothing.
                when (intent.data?.path) {
                    "/share" -> {
                        // The intent's extras Bundle is handed over directly rather than building
                        // a new one, so whatever extras the sender attached reach the freight
                        // list, or null if there were none.
                        toScreen(Screen.FREIGHT_LIST, intent.extras)
                    }
                }
            }

            else -> {
                // Here the path is also compared with its leading slash; every path other than
                // "/app" falls to the Chrome tab branch.
                when (intent.data?.path) {

                    "/app" -> {
                        // Screen codes are compared as strings, so "01" or " 1" match nothing; a
                        // missing parameter (null) and any unlisted code such as "5" lead to no
                        // navigation.
                        when (intent.data?.getQueryParameter("screen")) {

                            // An "/app" link without a screen parameter is deliberately a no-op
                            // rather than falling through to the Chrome tab.
                            null -> { }

                            "1" ->
                                toScreen(
                                    Screen.FREIGHT_LIST,
                                    IntentExtractor
                                        .Builder(intent)
                                        .apply {
                                            extractOrigin()
                                            extractDestination()
                                        }
                                        .mBundle
                                        .apply {
                                            // Same extraction as the classId 0 freight list route,
                                            // but tagged PANEL instead of APP.
                                            putString("referral", ReferralType.PANEL.name)
                                        }
                                )

                            "2" ->
                                toScreen(Screen.PROFILE, null)

                            "3" ->
                                toScreen(Screen.RESERVATION, null)

                            "4" ->
                                toScreen(Screen.AUTHORIZATION_STATUS, null)

                            "6" ->
                                toScreen(
                                    Screen.DIALOG_SCORE_CHANGE,
                                    IntentExtractor
                                        .Builder(intent)
                                        .apply {
                                            // Same three-step extraction as the classId 0
                                            // scoreChange route, so both link forms feed the
                                            // dialog identical keys.
                                            extractScoreChange()
                                            extractBalanceChange()
                                            extractDialogInfo()
                                        }
                                        .mBundle
                                )

                            "7" ->
                                toScreen(Screen.TERMS, null)

                            "8" ->
                                toScreen(
                                    Screen.FLEET,
                                    IntentExtractor
                                        .Builder(intent)
                                        .apply {
                                            // Mirrors the classId 0 fleet route so both link forms
                                            // produce the same bundle keys.
                                            extractLoader()
                                            extractPlateNumber()
                                            extractSmartCardNumber()
                                        }
                                        .mBundle
                                )

                            "9" ->
                                toScreen(Screen.AVAILABLE_FREIGHT_LIST, null)

                            "10" ->
                                toScreen(Screen.RECOMMENDED_FREIGHT_LIST, null)

                            "11" ->
                                toScreen(
                                    Screen.ACTIVE_LADING,
                                    Bundle().apply {
                                        // The source parameter is forwarded unchanged, null when
                                        // absent, as in the activeLading route above.
                                        putString("source", intent.data?.getQueryParameter("source"))
                                    }
                                )

                            "12" ->
                                toScreen(Screen.AUTHENTICATION_INTRO, null)

                            "13" ->
                                toScreen(Screen.MAIN, null)

                            "14" ->
                                toScreen(Screen.SEARCH, null)

                            "15" ->
                                toScreen(
                                    Screen.REQUEST_LIST,
                                    Bundle().apply {
                                        // The filter parameter is forwarded unchanged, null when
                                        // absent, as in the requestlist route above.
                                        putString("filter", intent.data?.getQueryParameter("filter"))
                                    }
                                )

                            "16" ->
                                toScreen(Screen.UPDATE, null)

                            "17" ->
                                toScreen(
                                    Screen.DIALOG_VIDEO_GUIDE,
                                    Bundle().apply {
                                        // The videoConfig parameter is forwarded unchanged, null
                                        // when absent, as in the videoGuide route above.
                                        putString("videoConfig", intent.data?.getQueryParameter("videoConfig"))
                                    }
                                )

                            "100" -> {
                                // freightIds doubles as a selector here: "screen=100&freightIds=2"
                                // opens the recommended list with no arguments, while
                                // "screen=100&freightIds=12,15" opens the freight list with
                                // freightIds "12,15".
                                when (intent.data?.getQueryParameter("freightIds")) {

                                    "2" ->
                                        toScreen(Screen.RECOMMENDED_FREIGHT_LIST, null)

                                    else -> {
                                        // Reached for every other freightIds value, including a
                                        // missing one, in which case freightIds is stored as null.
                                        toScreen(
                                            Screen.FREIGHT_LIST,
                                            Bundle().apply {
                                                putString("freightIds", intent.data?.getQueryParameter("freightIds"))
                                                putString("mobile", intent.data?.getQueryParameter("mobile"))
                                                // Same keys as the classId 0 "elastic" route,
                                                // differing only in the PANEL referral tag.
                                                putString("referral", ReferralType.PANEL.name)
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // Any URI whose path is not "/app", including a null path, is handed off
                        // to be shown in a Chrome tab instead of an in-app screen.
                        toScreen(
                            Screen.CHROME_TAB,
                            Bundle().apply {
                                // The whole URI string, with scheme, host and query, is passed
                                // under "url".
                                putString("url", intent.data.toString())
                            }
                        )
                    }
                }
            }
        }
    }
}
