/*
 * Covers the two ways the guide opens: a view link delivered to the running activity, whose JSON
 * config names the video, and a command queued on the stub server before sign-in. Each test ends
 * by waiting until the guide's tag is gone and the dashboard's profile button is present, so
 * leaving the guide must land on the dashboard.
 */
package net.talladex.carrier.ui.dialogs

import android.content.Intent
import android.net.Uri
import androidx.media3.ui.PlayerView
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import net.talladex.carrier.shownView
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A video guide link plays its video in the guide's dialog, which the driver can skip; the server's
 * command at sign-in opens the guide's screen over the dashboard.
 */
class VideoGuideTest : AppTest() {
    @Test
    fun theVideoGuidePlaysItsVideoAndCanBeSkipped() {
        signInToDashboard("09120000911")
        val config = """{"id":"score-1","screenTitle":"Your score","url":"https://media.example/score.mp4","enableButtonText":"Got it","disableButtonText":"Do not show again","hasDoNotShowAgain":true}"""
        // Uri.encode keeps the JSON's quotes, braces and commas inside one query parameter;
        // newIntent hands the link to the activity that is already running.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://taraabarnet/videoGuide?videoConfig=" + Uri.encode(config))))
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "videoGuideDialog" in activity.screenTags() })
        val player = activity.shownView(PlayerView::class.java).player!!
        // Each !! fails the test if the shown PlayerView has no player or no media item.
        assertEquals("https://media.example/score.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())

        activity.tap("closeButton")
        assertTrue(activity.runUntil { "confirmSkipButton" in activity.screenTags() })
        // Closing does not dismiss the dialog at once: the skip must be confirmed first.
        activity.tap("confirmSkipButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "videoGuideDialog" !in activity.screenTags() && "profileButton" in activity.screenTags() })
    }

    @Test
    fun aVideoGuideSentAtSignInOpensOverTheDashboard() {
        val video = mapOf("id" to "welcome-1", "screenTitle" to "Welcome", "url" to "https://media.example/welcome.mp4", "enableButtonText" to "Got it", "disableButtonText" to "Do not show again", "hasDoNotShowAgain" to true)
        // Built as a raw map rather than with server.command, so the payload can nest videoConfig
        // next to an empty applicationList.
        driverWithTruck("09120000912").pendingCommands += mapOf("id" to 37, "title" to "ShowVideoGuide", "type" to 0, "payload" to mapOf("applicationList" to emptyList<Any>(), "videoConfig" to video))
        activity.signIn(server, "09120000912")
        assertTrue(activity.runUntil { "videoGuideScreen" in activity.screenTags() })
        // Done: the dashboard the sign-in led to is under it.
        activity.tap("doneButton")
        assertTrue(activity.screenNodes().toString(), activity.runUntil { "videoGuideScreen" !in activity.screenTags() && "profileButton" in activity.screenTags() })
    }
}
