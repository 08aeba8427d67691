package net.talladex.carrier.ui.dialogs

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import net.talladex.carrier.AppTest
import net.talladex.carrier.R
import net.talladex.carrier.runFor
import net.talladex.carrier.runUntil
import net.talladex.carrier.signIn
import net.talladex.carrier.screenNodes
import net.talladex.carrier.screenTags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/**
 * The server asks for the national code: a code whose check digit fails is refused by the app's
 * own validator and never sent; a valid one is stored on the server and closes the dialog.
 */
class NationalCodeTest : AppTest() {
    @Test
    fun theNationalCodeIsCheckedThenStored() {
        val driver = driverWithTruck("09120000961")
        driver.pendingCommands += server.command(26, "NationalCode", "Your national code", "We need it to verify you.")
        activity.signIn(server, "09120000961")
        assertTrue(activity.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()

        dialog.requireViewById<EditText>(R.id.et).setText("1234567890")
        dialog.requireViewById<android.view.View>(R.id.btnPositive).performClick()
        activity.runFor(500)
        assertNotNull(dialog.requireViewById<TextInputLayout>(R.id.etLayout).error)
        assertEquals("", driver.nationalCode)

        dialog.requireViewById<EditText>(R.id.et).setText("1234567891")
        dialog.requireViewById<android.view.View>(R.id.btnPositive).performClick()
        assertTrue(activity.runUntil { driver.nationalCode == "1234567891" && !dialog.isShowing })
    }
}
