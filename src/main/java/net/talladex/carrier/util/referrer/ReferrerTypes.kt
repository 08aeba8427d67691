package net.talladex.carrier.util.referrer

import android.content.Intent

/**
 * How the app was opened with this intent: from a push notification, an in-app link, a panel link,
 * or on its own.
 */
fun getReferrerType(intent: Intent?): ReferralType = when {
    intent?.extras?.getBoolean("__IS_INTENT_FROM_NOTIFICATION_KEY__") == true -> ReferralType.FIREBASE
    intent?.data?.host == "taraabarnet" -> ReferralType.APP
    intent?.data?.path == "/app" -> ReferralType.PANEL
    else -> ReferralType.ORGANIC
}
