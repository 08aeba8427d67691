package net.talladex.carrier

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import net.talladex.carrier.stubserver.ApiServer
import net.talladex.carrier.ui.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the stand-in API server on this machine, launches the app as
 * the launcher would and prints what each screen says; the last screen is saved as
 * app/target/start.png.
 */
@RunWith(CarrierTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    companion object {
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startApiServer()
            println("Stand-in API server at " + server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun start() {
        prepareDevice()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.runFor(50)
        report("First screen", activity)
        activity.runFor(3000)
        report("After the start has settled (" + activity.navController.currentDestination?.route?.substringAfterLast('.') + ")", activity)
        savePng(activity, File("target/start.png"))
    }

    private fun report(title: String, activity: Activity) {
        println("== $title")
        activity.screenNodes().forEach { (tag, text) -> println("  " + listOfNotNull(tag?.let { "[$it]" }, text).joinToString(" ")) }
    }

    private fun savePng(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved " + file.absolutePath)
    }
}
