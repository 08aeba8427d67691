/*
 * Packs many unrelated one-argument callbacks of the navigation graph into one function class:
 * classId is fixed at construction, and each invoke runs that id's branch. The argument is cast to
 * whatever the chosen branch expects, so pairing a classId with the wrong argument type throws
 * ClassCastException. Slide transitions reuse instances of this same class (ids 12 and 13) as
 * their offset functions, and AppNavigationLambda2 passes instances as NavOptionsBuilder
 * receivers. Any classId above 28 falls to the else branch, does nothing and returns Unit.
 */
package net.talladex.carrier.ui.home

import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder

import net.talladex.carrier.R
import net.talladex.carrier.ui.components.setDrawableId
import net.talladex.carrier.ui.freight.list._lambda_1951078724
import net.talladex.carrier.ui.freight.list.lambda_1616722313
import net.talladex.carrier.ui.freight.list.FreightListItem
import net.talladex.carrier.ui.main.MainScreenLambda4

/**
 * Shared single-argument lambdas of the navigation graph (transitions, list content,
 * nav options); [classId] selects which one runs.
 */
@Suppress("UNCHECKED_CAST")
class AppNavigationLambda10(val classId: Int) : (Any?) -> Any? {

    /**
     * The result is Unit, a transition, an Int offset or a list key, depending on the id. Callers
     * cast an instance to the function type they need; this works because a receiver lambda and a
     * one-argument function share the same runtime shape.
     */
    override fun invoke(obj: Any?): Any? {
        return when (classId) {
            // Id 13 negates the full width, so on a screen 1080 px wide the content starts at
            // -1080 and slides in from the left over 300 ms.
            0 -> slideInHorizontally(tween(300), AppNavigationLambda10(13) as (Int) -> Int)
            1 -> {
                val coordinates = obj as LayoutCoordinates
                coordinates.size
                Unit
            }
            2 -> {
                val receiver = obj as SemanticsPropertyReceiver
                receiver.setDrawableId(R.drawable.ic_note)
                Unit
            }
            3 -> {
                val content = obj as LazyListScope
                // Emits exactly two items, each drawn by the shared item lambda.
                content.items(2, itemContent = _lambda_1951078724)
                Unit
            }
            4 -> {
                val content = obj as LazyListScope
                content.items(2, itemContent = lambda_1616722313)
                Unit
            }
            5 -> {
                // Stable list key: freight id, header key, or empty
                when (val item = obj as FreightListItem) {
                    is FreightListItem.FreightItemState -> item.model.id
                    is FreightListItem.HeaderItemState -> item.key
                    else -> ""
                }
            }
            6 -> -(obj as Int)
            // Id 12 returns the width unchanged, so the content moves to +width and leaves toward
            // the right.
            7 -> slideOutHorizontally(tween(300), AppNavigationLambda10(12) as (Int) -> Int)
            8 -> -(obj as Int)
            // Content enters from the right edge, starting at an offset of 1080 for a width of
            // 1080.
            9 -> slideInHorizontally(tween(300), AppNavigationLambda10(12) as (Int) -> Int)
            10 -> slideOutHorizontally(tween(300), MainScreenLambda4(25) as (Int) -> Int)
            11 -> -(obj as Int)
            // Identity offset; the ids in 6..15 that negate it mirror the slide direction.
            12 -> {
                val integer = obj as Int
                integer
            }
            13 -> -(obj as Int)
            14 -> -(obj as Int)
            15 -> -(obj as Int)
            16 -> {
                val builder = obj as NavOptionsBuilder
                // Inclusive false keeps Main on the stack, and single top stops a second copy of
                // the target being stacked when it is already on top.
                builder.popUpTo(NavRoute.Main) { inclusive = false }
                builder.launchSingleTop = true
                Unit
            }
            17 -> {
                val builder = obj as NavOptionsBuilder
                // Inclusive true also removes Login itself, so back does not return to it; ids 17
                // and 20 behave identically.
                builder.popUpTo(NavRoute.Login) { inclusive = true }
                Unit
            }
            18 -> {
                val builder = obj as NavOptionsBuilder
                // The type-based form matches the FreightList entry by its class, whatever
                // arguments it was opened with.
                builder.popUpTo<NavRoute.FreightList> { inclusive = true }
                Unit
            }
            19 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo(NavRoute.KeepUpdate) { inclusive = true }
                Unit
            }
            20 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo(NavRoute.Login) { inclusive = true }
                Unit
            }
            21 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo(NavRoute.Referrer) { inclusive = true }
                Unit
            }
            22 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo(NavRoute.Onboarding) { inclusive = true }
                Unit
            }
            23 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo(NavRoute.KeepUpdate) { inclusive = true }
                Unit
            }
            24 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo(NavRoute.Splash) { inclusive = true }
                Unit
            }
            25 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo<NavRoute.FreightList> { inclusive = true }
                Unit
            }
            26 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo<NavRoute.LocationPermission> { inclusive = true }
                Unit
            }
            27 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo(NavRoute.KeepUpdate) { inclusive = true }
                Unit
            }
            28 -> {
                val builder = obj as NavOptionsBuilder
                builder.popUpTo(NavRoute.Splash) { inclusive = true }
                Unit
            }
            else -> Unit
        }
    }
}
