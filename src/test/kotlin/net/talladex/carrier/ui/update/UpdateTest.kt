package net.talladex.carrier.ui.update

import android.app.DownloadManager
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.signIn
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.stubserver.ApiServer
import net.talladex.carrier.tap
import net.talladex.carrier.ui.profile.openProfile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** A newer version on the server: the update screen offers it, and updating enqueues its APK's download and says so. */
class UpdateTest : AppTest() {
    @Test
    fun aNewerVersionIsDownloadedFromTheUpdateScreen() {
        server.latestVersion = ApiServer.AppVersion(5120500, isForce = false)
        openProfile("09120000921")
        activity.tap("updateButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "updateButton" in activity.screenTags() && "updateMessage" in activity.screenTags() })
        activity.tap("updateButton")
        val downloadManager = activity.getSystemService(DownloadManager::class.java)!!
        assertTrue(activity.runUntil { shadowOf(downloadManager).requestCount == 1 })
        val download = downloadManager.query(DownloadManager.Query()).apply { moveToFirst() }
        assertEquals("${server.baseUrl}/api/v2/files/app/driver-5120500.apk", download.getString(download.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
        assertTrue(activity.runUntil { "updatingDialog" in activity.screenTags() })
    }
}

/** A forced newer version: once the driver is in, only the update screen shows, with nothing behind it. */
class ForcedUpdateTest : AppTest() {
    @Test
    fun aForcedUpdateKeepsTheAppOnTheUpdateScreen() {
        driverWithTruck("09120000922")
        server.latestVersion = ApiServer.AppVersion(5120600, isForce = true)
        activity.signIn(server, "09120000922")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "updateButton" in activity.screenTags() })
        // Nothing lies behind it: the driver stays on it.
        activity.tap("understoodButton")
        assertTrue(activity.runUntil { "updateButton" in activity.screenTags() && "profileButton" !in activity.screenTags() })
    }
}
