package net.talladex.carrier

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import net.talladex.carrier.ui.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: starts the stand-in API server on this machine, launches the app as
 * the launcher would and prints what each screen says; where native graphics load, the last screen
 * is saved as app/target/start.png.
 */
@RunWith(StartRunner::class)
class Start : AppTest() {

    @Test
    fun start() {
        println("Stand-in API server at " + server.baseUrl)
        activity.runFor(50)
        report("First screen", activity)
        activity.runFor(3000)
        report("After the start has settled (" + (activity as HomeActivity).navController.currentDestination?.route?.substringAfterLast('.') + ")", activity)
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) savePng(activity, File("target/start.png"))
        else println("No PNG: Robolectric's native runtime has no library for this machine")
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

/**
 * Runs the start in Robolectric's native graphics (which draw the screen for the PNG) where its
 * native runtime for this SDK (android-all's android_runtime library) is there for this machine,
 * else in the default graphics mode.
 */
class StartRunner(testClass: Class<*>) : CarrierTestRunner(nativeGraphicsWhereTheyLoad(testClass))

/** Chosen before the runner reads its configuration (its constructor does). */
private fun nativeGraphicsWhereTheyLoad(testClass: Class<*>): Class<*> {
    val os = System.getProperty("os.name").lowercase().let { if ("mac" in it) "mac" else if ("win" in it) "windows" else "linux" }
    val arch = System.getProperty("os.arch").let { if (it == "amd64" || it == "x86_64") "x86_64" else it }
    val library = "native/$os/$arch/" + System.mapLibraryName(if (os == "windows") "libandroid_runtime" else "android_runtime")
    if (testClass.classLoader.getResource(library) != null) System.setProperty("robolectric.graphicsMode", "NATIVE")
    return testClass
}
