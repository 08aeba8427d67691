/*
 * Resolves formatted string resources through the held Context, sparing callers a Context.
 */
package net.talladex.carrier.util

import android.content.Context
import androidx.annotation.StringRes

class ResourceProvider(val context: Context) {
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }
}
