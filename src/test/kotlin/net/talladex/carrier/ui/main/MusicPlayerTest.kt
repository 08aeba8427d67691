/*
 * Signs a driver in and waits for the server's track title on the dashboard; one test checks that
 * play turns the control's text to the pause string, the other that listening time reaches the
 * server for every track it holds.
 */
package net.talladex.carrier.ui.main

import net.talladex.carrier.AppTest
import net.talladex.carrier.R
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import org.junit.Assert.assertTrue
import org.junit.Test

/** The dashboard's music player. */
class MusicPlayerTest : AppTest() {
    @Test
    fun aTrackFromTheServerPlays() {
        driverWithTruck("09120000103")
        activity.signIn(server, "09120000103")
        assertTrue(activity.runUntil { "Morning road" in activity.screenTexts() })
        activity.tap("playButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { activity.getString(R.string.pause) in activity.screenTexts() })
    }

    @Test
    fun theListeningTimeOfBothTracksReachesTheServer() {
        val driver = driverWithTruck("09120000104")
        activity.signIn(server, "09120000104")
        assertTrue(activity.runUntil { "Morning road" in activity.screenTexts() })
        activity.tap("playButton")
        // The first track plays into the second, which plays to its end: the app reports each one's time.
        val tracks = server.tracks.map { "${server.baseUrl}/api/v2/files/music/${it.id}.wav" }.toSet()
        assertTrue(driver.listenedMillis.toString(), activity.runUntil { driver.listenedMillis.keys == tracks })
    }
}
