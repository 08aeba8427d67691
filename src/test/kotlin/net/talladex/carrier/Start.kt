package net.talladex.carrier

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import net.talladex.carrier.ui.home.HomeActivity
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the stand-in API server on this machine, launches the app as
 * the launcher would and prints what each screen says; the last screen is saved as
 * app/target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : AppTest() {

    @Test
    fun start() {
        println("Stand-in API server at " + server.baseUrl)
        activity.runFor(50)
        report("First screen", activity)
        activity.runFor(3000)
        report("After the start has settled (" + (activity as HomeActivity).navController.currentDestination?.route?.substringAfterLast('.') + ")", activity)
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
