package net.talladex.carrier.ui.home

import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import net.talladex.carrier.CarrierTestRunner
import net.talladex.carrier.prepareDevice
import org.robolectric.Shadows.shadowOf

@RunWith(CarrierTestRunner::class)
class HomeActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun launchShowsSplash() {
        prepareDevice()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        val tags = semanticsTags(activity.window.decorView)
        assertTrue(tags.toString(), "logoImage" in tags)
    }

    private fun semanticsTags(view: View): List<String> {
        val root = findComposeRoot(view) ?: return listOf("<no compose root>")
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.TestTag)?.let { out += it }
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    private fun findComposeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
        return null
    }
}
