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
}
