/*
 * Holds an Android Context and an optional analytics event logger, both supplied at construction.
 */
package net.talladex.carrier.util

import android.content.Context
import net.talladex.carrier.util.analytics.AnalyticsEventLogger

class GlobalApiErrorHandlerImpl
    (
    val context: Context,
    val analyticsEventLogger: AnalyticsEventLogger?
)
{

}
