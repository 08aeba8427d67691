/*
 * Maps a touch gesture on a Jetpack Compose screen to the ScreenAction of the element under the
 * touch point. It locates the Compose host view, reads its SemanticsOwner through reflection and
 * walks the semantics tree. Each node is classified from its role, text and actions, and trackable
 * nodes become ScreenActions with screen-space bounds. Hit testing runs against a cached list of
 * these actions, and the tree is rescanned afterwards for the next gesture. The object keeps
 * shared mutable state (cache, screen height, tag, overlay flag), and semantics work is posted to
 * the main thread when called from another thread.
 */
package com.uxcam.screenaction.tracker

import android.annotation.SuppressLint
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.uxcam.screenaction.models.GestureData
import com.uxcam.screenaction.models.ScreenAction
import com.uxcam.screenaction.models.ViewRootData
import java.lang.reflect.Field

object ComposeTrackerHelper {

    /**
     * Resolved once on first use. It is null when the class cannot be loaded, which makes
     * semanticsOwnerField null too, so every root lookup yields null.
     */
    private val androidComposeViewClass: Class<*>? by lazy {
        try {
            Class.forName("androidx.compose.ui.platform.AndroidComposeView")
        } catch (e: Throwable) {
            null
        }
    }

    // Reflective access to the SemanticsOwner held by AndroidComposeView
    private val semanticsOwnerField: Field? by lazy {
        // getDeclaredField only sees fields declared on that exact class. If the field is absent,
        // the exception is caught and the property stays null.
        try {
            androidComposeViewClass?.getDeclaredField("semanticsOwner")?.apply { isAccessible = true }
        } catch (e: Throwable) {
            null
        }
    }

    // Simple repository to hold the latest scanned elements
    private var cachedScreenActionList: List<Pair<ScreenAction, String>> = emptyList()

    /**
     * Set only while it is zero, so the height of the first active root seen is kept for all later
     * calls. traverseAndCollect uses it to skip nodes below the screen.
     */
    private var screenHeight = 0
    private var screenTag: String? = null
    private var isOverlay = false

    /**
     * label feeds the ScreenAction's type text and its name path, and eventType is copied into
     * ScreenAction.event. UNKNOWN uses -1.
     */
    enum class ComposeNodeType(val label: String, val eventType: Int) {
        EDIT_TEXT("EditText", 2),
        RADIO_BUTTON("RadioButton", 1),
        BUTTON("Button", 1),
        SWITCH("Switch", 3),
        SEEK_BAR("Seekbar", 4),
        NOT_SCROLLABLE_VIEW_GROUP("ViewGroup", 5),
        SCROLLABLE_VIEW_GROUP("ViewGroup", 6),
        TEXT("Text", 7),
        IMAGE("Image", 12),
        UNKNOWN("Unknown", -1);

        companion object {
            fun fromConfiguration(configuration: SemanticsConfiguration): ComposeNodeType {
                val role = configuration.getOrNull(SemanticsProperties.Role)?.toString()
                // Branches are tested in order and the first match wins. A Text node with an
                // OnClick action becomes BUTTON, not TEXT, and a Switch role is caught before the
                // OnClick check.
                val composeElement =
                    when {
                        configuration.getOrNull(SemanticsProperties.EditableText) != null ||
                            configuration.contains(
                                SemanticsActions.SetText,
                            ) -> {
                            EDIT_TEXT
                        }
                        role == "Switch" -> {
                            SWITCH
                        }

                        role == "RadioButton" -> {
                            RADIO_BUTTON
                        }

                        role == "Button" || configuration.contains(SemanticsActions.OnClick) -> {
                            BUTTON
                        }

                        configuration.contains(SemanticsActions.SetProgress) -> {
                            SEEK_BAR
                        }

                        (configuration.getOrNull(SemanticsProperties.Text) as? List<*>).orEmpty().isNotEmpty() -> {
                            // The Text property is read as a list, and only a non-empty list
                            // counts.
                            TEXT
                        }

                        role == "Image" -> {
                            IMAGE
                        }

                        else -> UNKNOWN
                    }
                return composeElement
            }
        }
    }

    /**
     * Both ViewGroup kinds and UNKNOWN are left out, so containers are not recorded, but their
     * children are still visited.
     */
    val trackableNodeTypes: Set<ComposeNodeType> =
        setOf(
            ComposeNodeType.RADIO_BUTTON,
            ComposeNodeType.BUTTON,
            ComposeNodeType.EDIT_TEXT,
            ComposeNodeType.IMAGE,
            ComposeNodeType.SWITCH,
            ComposeNodeType.SEEK_BAR,
            ComposeNodeType.TEXT,
        )

    @SuppressLint("RestrictedApi")
    private fun extractRootSemanticsNodeFromView(view: View): SemanticsNode? {
        // A missing field, a non-SemanticsOwner value or a reflection failure all give null.
        return try {
            (semanticsOwnerField?.get(view) as? SemanticsOwner)?.rootSemanticsNode
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Depth-first search over children only, returning the first match in child order. The class
     * name must match exactly, so subclasses are not found.
     */
    private fun findViewByClassName(viewGroup: ViewGroup): View? {
        for (i in 0 until viewGroup.childCount) {
            val childView = viewGroup.getChildAt(i)
            // Check if the child is of the target class
            if (childView::class.java.name == "androidx.compose.ui.platform.AndroidComposeView") {
                return childView
            }
            if (childView is ViewGroup) {
                val result = findViewByClassName(childView)
                if (result != null) return result
            }
        }
        return null
    }

    /**
     * Depth-first search using an is check, so ComposeView subclasses match as well. Only children
     * are examined, not the passed group itself.
     */
    private fun findComposeView(viewGroup: ViewGroup): ComposeView? {
        for (i in 0 until viewGroup.childCount) {
            val childView = viewGroup.getChildAt(i)
            if (childView is ComposeView) {
                return childView
            } else if (childView is ViewGroup) {
                val result = findComposeView(childView)
                if (result != null) return result
            }
        }
        return null
    }

    /**
     * The callback gets null when the root is not a ViewGroup, when no semantics root is found, or
     * when no cached element contains the point.
     */
    fun getComposeScreenActionOnGesture(
        screenName: String?,
        activeRoot: ViewRootData,
        gesture: GestureData,
        isOverlay: Boolean,
        function: (ScreenAction?) -> Unit,
    ) {
        this.isOverlay = isOverlay
        screenTag = screenName.orEmpty()
        val parentView = activeRoot.view as? ViewGroup
        if (parentView == null) {
            return function.invoke(null)
        }

        if (screenHeight == 0) {
            screenHeight = activeRoot.bounds.height()
        }

        // Off the main thread the work is posted and the callback runs later on the main thread.
        // The overlay flag and tag are set again inside the post because another call may have
        // changed these shared fields meanwhile.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post {
                this.isOverlay = isOverlay
                screenTag = screenName.orEmpty()
                performSemanticsOperations(parentView, gesture, function)
            }
        } else {
            performSemanticsOperations(parentView, gesture, function)
        }
    }

    private fun performSemanticsOperations(
        rootView: ViewGroup,
        gesture: GestureData,
        function: (ScreenAction?) -> Unit,
    ) {
        val rootNode: SemanticsNode?

        if (!isOverlay) {
            // The first child of the ComposeView is taken as the semantics holder. In overlay mode
            // the AndroidComposeView is searched for by class name anywhere in the tree.
            val composeView = findComposeView(rootView)
            rootNode =
                composeView?.getChildAt(0)?.let { childView ->
                    extractRootSemanticsNodeFromView(childView)
                }
        } else {
            val semanticsEntryPoint = findViewByClassName(rootView)
            rootNode = semanticsEntryPoint?.let { view -> extractRootSemanticsNodeFromView(view) }
        }

        if (rootNode == null) {
            function.invoke(null)
            return
        }

        // Semantics bounds are window-relative. The root's screen position is added to them in
        // buildScreenAction so that they can be compared with the gesture coordinates.
        val location = IntArray(2)
        rootView.getLocationOnScreen(location)
        val rootViewWindowPoint = Point(location[0], location[1])

        if (gesture.isSwipe()) {
            ScreenActionTracker.counter = 2
        }

        // Captured before the first scan so that a call which has just filled the cache does not
        // scan a second time.
        val isCachedListEmpty = cachedScreenActionList.isEmpty()

        if (isCachedListEmpty) {
            // If we are fresh, we must scan the tree to populate the list.
            val freshList =
                collectScreenActions(
                    rootViewWindowPoint,
                    rootNode,
                )

            // Only cache if we found something new. If empty, cachedList stays empty (retrying next time)
            if (freshList.isNotEmpty()) {
                cachedScreenActionList = freshList
            }
        }
        var targetElement: Pair<ScreenAction, String>? = null

        // Iterate backwards manually
        val iterator = cachedScreenActionList.listIterator(cachedScreenActionList.size)

        // Walks from the end, so an element recorded later wins. Because traversal adds a parent
        // before its children, a child containing the point takes precedence over its enclosing
        // parent.
        while (iterator.hasPrevious()) {
            val element = iterator.previous()
            val targetRect = element.first.rect ?: continue

            if (targetRect.contains(gesture.x, gesture.y)) {
                targetElement = element
                break
            }
        }

        val actionToReturn = targetElement?.first

        // With a populated cache, the hit test above used the previous scan. The tree is rescanned
        // only after the result is chosen, so the refreshed list serves the next gesture.
        if (!isCachedListEmpty) {
            val freshList =
                collectScreenActions(
                    rootViewWindowPoint,
                    rootNode,
                )
            // Only cache if we found something. If empty, the previous list is kept
            if (freshList.isNotEmpty()) {
                cachedScreenActionList = freshList
            }
        }

        function.invoke(actionToReturn)
    }

    /**
     * Exceptions are swallowed, and whatever was collected before the failure is returned.
     */
    private fun collectScreenActions(
        rootViewWindowPoint: Point,
        rootSemanticsNode: SemanticsNode,
    ): ArrayList<Pair<ScreenAction, String>> {
        val screenActions = arrayListOf<Pair<ScreenAction, String>>()
        try {
            traverseAndCollect(
                rootViewWindowPoint,
                screenActions,
                rootSemanticsNode,
            )
        } catch (e: Exception) {
        }
        return screenActions
    }

    private fun traverseAndCollect(
        rootViewWindowPoint: Point,
        screenActions: ArrayList<Pair<ScreenAction, String>>,
        rootSemanticsNode: SemanticsNode,
    ) {
        try {
            // Top / Bottom boundary skip
            if (rootSemanticsNode.boundsInWindow.top > screenHeight ||
                rootSemanticsNode.boundsInWindow.bottom <= 0
            ) {
                return
            }

            val config = rootSemanticsNode.config
            val nodeType = ComposeNodeType.fromConfiguration(config)

            if (trackableNodeTypes.contains(nodeType)) {
                val debugMessage =
                    when (nodeType) {
                        // A radio button without text gets a hint as its paired message. Every
                        // other type gets an empty string.
                        ComposeNodeType.RADIO_BUTTON -> {
                            val label = config.getOrNull(SemanticsProperties.Text) as? Collection<*>
                            if (label.isNullOrEmpty()) {
                                "RadioButton has no label. Add click listener to wrapping Row/Column."
                            } else {
                                ""
                            }
                        }

                        else -> ""
                    }

                val sa =
                    buildScreenAction(
                        rootSemanticsNode,
                        config,
                        nodeType,
                        rootViewWindowPoint,
                    )
                screenActions.add(sa to debugMessage)
            }

            // Recurse
            rootSemanticsNode.children.forEach { child ->
                traverseAndCollect(rootViewWindowPoint, screenActions, child)
            }
        } catch (e: Exception) {
        }
    }

    private fun buildScreenAction(
        node: SemanticsNode,
        config: SemanticsConfiguration,
        nodeType: ComposeNodeType,
        rootViewWindowPoint: Point,
    ): ScreenAction {
        val bounds = node.boundsInWindow
        // The bounds are offset to screen space and widened by 4 px on each side, and toInt
        // truncates. For example, bounds (10.7, 20, 110, 60) with the root at (0, 100) give
        // Rect(6, 116, 114, 164).
        val rect =
            bounds.run {
                android.graphics.Rect(
                    left.toInt() + rootViewWindowPoint.x - 4,
                    top.toInt() + rootViewWindowPoint.y - 4,
                    right.toInt() + rootViewWindowPoint.x + 4,
                    bottom.toInt() + rootViewWindowPoint.y + 4,
                )
            }
        val label = nodeType.label
        val text =
            (config.getOrNull(SemanticsProperties.Text) as? List<*>)
                ?.firstOrNull()
                ?.let { (it as? AnnotatedString)?.text }
        val contentDescription =
            (config.getOrNull(SemanticsProperties.ContentDescription) as? List<*>)?.firstOrNull() as? String
        val testTag = config.getOrNull(SemanticsProperties.TestTag) as? String
        // The fallback order is content description, then first text, then test tag, then empty.
        val desc = contentDescription ?: text ?: testTag ?: ""
        // For example, "Sign In Button" becomes "signinbutton"; longer results are cut to 22
        // characters.
        val spaceLessDesc =
            desc
                .replace(" ", "")
                .lowercase()
                .take(22)

        // A test tag is preferred over the description. For example, tag "Home", a BUTTON and text
        // "Sign In" with no test tag give "Home/Button/signin"; an empty tag gives
        // "Button/signin".
        val postfix =
            if (!screenTag.isNullOrEmpty()) {
                "$screenTag/$label/${testTag ?: spaceLessDesc}"
            } else {
                "$label/${testTag ?: spaceLessDesc}"
            }

        // The semantics node id, the path built above and the widened rect go into the
        // ScreenAction. name and event are assigned after construction.
        val screenAction = ScreenAction(node.id, postfix, rect, 0, nodeType.label, null, null)
        screenAction.name = desc
        screenAction.event = nodeType.eventType
        return screenAction
    }
}
