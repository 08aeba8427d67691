package net.talladex.carrier.ui.fleet

import androidx.activity.ComponentActivity
import net.talladex.carrier.AppTest
import net.talladex.carrier.runUntil
import net.talladex.carrier.screenTags
import net.talladex.carrier.screenTexts
import net.talladex.carrier.signIn
import net.talladex.carrier.tap
import net.talladex.carrier.tapText
import net.talladex.carrier.typeInto
import net.talladex.carrier.useTextField
import net.talladex.carrier.other.CONSTANTS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A new driver, with no truck yet, picks the truck type, trailer type and feature after signing in,
 * then the plate and smart card: an incomplete plate gets the screen's message and nothing is sent;
 * the full one is stored on the server and the app goes on to the dashboard.
 */
class FleetTest : AppTest() {
    @Test
    fun aNewDriverEntersTheTruck() {
        val driver = server.addDriver("09120000971")
        activity.signIn(server, "09120000971")
        assertTrue(activity.runUntil { "truckType1RadioButton" in activity.screenTags() })
        activity.tap("truckType1RadioButton")
        assertTrue(activity.runUntil { "trailerType11RadioButton" in activity.screenTags() })
        activity.tap("trailerType11RadioButton")
        assertTrue(activity.runUntil { "trailerFeature111RadioButton" in activity.screenTags() })
        activity.tap("trailerFeature111RadioButton")

        // The fleet summary shows the three choices.
        assertTrue(activity.runUntil { "truckTrailerComponent" in activity.screenTags() && "With sides" in activity.screenTexts() })
        assertTrue(activity.screenTexts().containsAll(listOf("Trailer truck", "Flatbed")))

        // Plate fields in tree order: first number, city code, letter, middle number.
        activity.useTextField(0, "12")
        activity.useTextField(1, "67")
        activity.typeInto("smartNumberField", "1234567")
        activity.tap("submitButton")
        activity.tap("dialogActionButton")
        assertTrue(activity.runUntil { "errorMessage" in activity.screenTags() })
        assertEquals(null, driver.loaderTypeId)

        val letter = CONSTANTS.PLATE_LETTERS_LIST.first()
        activity.useTextField(2, null)
        activity.tapText(letter)
        activity.tapText("Select")
        activity.useTextField(3, "345")
        activity.tap("submitButton")
        activity.tap("dialogActionButton")
        assertTrue(activity.runUntil { driver.loaderTypeId == "111" })
        assertEquals("12${letter}34567", driver.licensePlate)
        assertEquals("1234567", driver.smartCardNumber)
        assertTrue(activity.runUntil { "profileButton" in activity.screenTags() })
        // The pickers are not left under the dashboard: back leaves the app.
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}

/** The server's truck-type command, arriving with the profile's answer, opens the truck type picker. */
class TruckTypeCommandTest : AppTest() {
    @Test
    fun theTruckTypeCommandOpensThePicker() {
        signInToDashboard("09120000972")
        server.driver("09120000972")!!.pendingCommands += server.command(20, "TruckType")
        activity.tap("profileButton")
        assertTrue(activity.runUntil { "truckType14RadioButton" in activity.screenTags() })
    }
}
