// Stand-in for the UXCam session-recording SDK (not served by any registry): it only remembers the screen
// name that the app tags last.
package com.uxcam

object UXCam {
    var screenName: String? = null
        private set

    @JvmStatic
    fun tagScreenName(name: String) {
        screenName = name
    }
}
