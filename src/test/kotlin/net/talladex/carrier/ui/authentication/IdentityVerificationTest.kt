package net.talladex.carrier.ui.authentication

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A driver not yet verified starts from the freight list's header: the intro leads through
 * both photo steps (each photo picked from the gallery), an upload the server refuses is told to the
 * driver, the upload reaches the server, and the status screen shows the verification under review.
 */
class IdentityVerificationTest : AppTest() {
    @Test
    fun theDriverSendsBothPhotosAndSeesTheStatus() {
        val driver = driverWithTruck("09120000981").apply { hasRecommendedFreights = true }
        server.loads.first().recommended = true
        activity.signIn(server, "09120000981")
        assertTrue(activity.runUntil { "recommendedFreightsButton" in activity.screenTags() })
        activity.tap("recommendedFreightsButton")
        // A driver not yet verified sees the request at the head of the freight list.
        assertTrue(activity.runUntil { "authenticationStartButton" in activity.screenTags() })
        activity.tap("authenticationStartButton")
        assertTrue(activity.runUntil { "startButton" in activity.screenTags() })
        activity.tap("startButton")

        repeat(2) { step ->
            assertTrue(activity.runUntil { "selectPictureButton" in activity.screenTags() })
            activity.tap("selectPictureButton")
            assertTrue(activity.runUntil { "galleryOption" in activity.screenTags() })
            activity.tap("galleryOption")
            pickFromGallery(photo("photo$step.jpg"))
            assertTrue(activity.runUntil { "selectedImage" in activity.screenTags() })
            activity.tap("nextStepButton")
        }

        assertTrue(activity.runUntil { "uploadButton3" in activity.screenTags() })
        // Photos sent meanwhile from another device are under review, so the server refuses these:
        // the driver is told and stays on the step.
        driver.authStatus = 2
        activity.tap("uploadButton3")
        assertTrue(activity.runUntil { ShadowToast.getTextOfLatestToast() == "Image upload failed" })
        assertTrue("uploadButton3" in activity.screenTags())
        driver.authStatus = 1
        activity.tap("uploadButton3")
        assertTrue(activity.runUntil { driver.identityImages.size == 2 })
        assertTrue(activity.runUntil { "Authentication status under review" in activity.screenTexts() })
        assertEquals(2, driver.authStatus)
    }

    /** A photo on the device, as the gallery would hand it over. */
    private fun photo(name: String): Uri {
        val file = File(activity.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** The system's picker returns [uri] to the request the app made. */
    private fun pickFromGallery(uri: Uri) {
        val shadow = shadowOf(activity)
        assertTrue(activity.runUntil { shadow.peekNextStartedActivityForResult() != null })
        val request = shadow.nextStartedActivityForResult
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }
}

/** The server's authentication command asks in a dialog; its start button opens the verification. */
class AuthenticationCommandTest : AppTest() {
    @Test
    fun theAuthenticationCommandOpensTheIntro() {
        driverWithTruck("09120000982").pendingCommands += server.command(30, "AuthenticationDialog", message = "Verify your identity")
        activity.signIn(server, "09120000982")
        assertTrue(activity.runUntil { "positiveButton" in activity.screenTags() })
        activity.tap("positiveButton")
        assertTrue(activity.runUntil { "startButton" in activity.screenTags() })
    }
}
