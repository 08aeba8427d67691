// Stand-in for Microsoft Clarity's session analytics (not served by any registry): it only remembers the
// screen name that the app reports last.
package com.microsoft.clarity

object Clarity {
    var currentScreenName: String? = null
        private set

    @JvmStatic
    fun setCurrentScreenName(name: String?): Boolean {
        currentScreenName = name
        return true
    }
}
