/*
 * Each instance runs one of 29 small bodies, chosen by the classId fixed at construction, and
 * casts its single argument to whatever that body needs. Cases 1–12 and 27 fill a
 * NavOptionsBuilder for a navigate call. Cases 13–24 return 300 ms horizontal slide transitions,
 * and cases 25–26 negate a width. Cases 0 and 28, and any unmatched id, mark a semantics node so
 * that test tags become resource ids. Passing an argument of the wrong type for the chosen case
 * throws ClassCastException.
 */
package net.talladex.carrier.ui.main

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.setTestTagsAsResourceId
import androidx.navigation.NavOptionsBuilder
import com.uxcam.internals.he
import net.talladex.carrier.ui.home.AppNavigationLambda10
import net.talladex.carrier.ui.home.NavRoute

/**
 * classId never changes after construction, so an instance always takes the same branch; ids
 * outside 0–28 fall through to the semantics code after the when.
 */
class MainScreenLambda4(val classId: Int) : Function1<Any?, Any?> {
  public override operator fun invoke(p0: Any?): Any? {
    when (classId) {
      0 -> {
        // setTestTagsAsResourceId makes testTag values on this node's subtree visible to Android
        // tooling as view resource ids.
        val `$this$semantics`: SemanticsPropertyReceiver = p0 as SemanticsPropertyReceiver
        setTestTagsAsResourceId(`$this$semantics`)
        return kotlin.Unit
      }

      1 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        // The pop-up target is named by a route object, and popUpToId -1 means no destination id
        // is used as the target.
        `$this$navigate`.popUpToRouteObject = NavRoute.KeepUpdate
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        popUpToOptions.a = true
        // inclusive starts false and is then overwritten with the flag set true just above, so
        // KeepUpdate itself is popped along with every destination above it.
        `$this$navigate`.inclusive = popUpToOptions.a
        // With saveState false, the state of the popped destinations is dropped rather than kept
        // for a later restore.
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      2 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        // Here the target is matched by route class rather than by object, so the argument values
        // inside a LocationPermission entry do not matter.
        `$this$navigate`.popUpToRouteClass = NavRoute.LocationPermission::class
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        popUpToOptions.a = true
        `$this$navigate`.inclusive = popUpToOptions.a
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      3 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        // These are the same options as case 1, but popping back through Splash; cases 6 and 8
        // repeat this exactly, so each copy must be edited separately.
        `$this$navigate`.popUpToRouteObject = NavRoute.Splash
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        popUpToOptions.a = true
        `$this$navigate`.inclusive = popUpToOptions.a
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      4 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        `$this$navigate`.popUpToRouteObject = NavRoute.Main
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        // The flag is false here, so Main stays on the stack and only the destinations above it
        // are removed.
        popUpToOptions.a = false
        `$this$navigate`.inclusive = popUpToOptions.a
        `$this$navigate`.saveState = false
        // launchSingleTop stops the target from being pushed a second time if it is already on top
        // of the stack.
        `$this$navigate`.launchSingleTop = true
        return kotlin.Unit
      }

      5 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        `$this$navigate`.popUpToRouteClass = NavRoute.Search::class
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        popUpToOptions.a = true
        `$this$navigate`.inclusive = popUpToOptions.a
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      6 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        `$this$navigate`.popUpToRouteObject = NavRoute.Splash
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        popUpToOptions.a = true
        `$this$navigate`.inclusive = popUpToOptions.a
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      7 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        `$this$navigate`.popUpToRouteObject = NavRoute.Main
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        // The flag is read from a fresh he(5) without being set, so inclusive takes whatever a
        // holds on a new instance.
        `$this$navigate`.inclusive = he(5).a
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      8 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        `$this$navigate`.popUpToRouteObject = NavRoute.Splash
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        popUpToOptions.a = true
        `$this$navigate`.inclusive = popUpToOptions.a
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      9 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        // Cases 9–12 each pop through a route class inclusively; cases 10, 11 and 12 are
        // identical.
        `$this$navigate`.popUpToRouteClass = NavRoute.FreightList::class
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        popUpToOptions.a = true
        `$this$navigate`.inclusive = popUpToOptions.a
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      10 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        // The same FleetManagement options appear in three cases, so callers can use any of ids
        // 10–12 with the same effect.
        `$this$navigate`.popUpToRouteClass = NavRoute.FleetManagement::class
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        popUpToOptions.a = true
        `$this$navigate`.inclusive = popUpToOptions.a
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      11 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        `$this$navigate`.popUpToRouteClass = NavRoute.FleetManagement::class
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        popUpToOptions.a = true
        `$this$navigate`.inclusive = popUpToOptions.a
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      12 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        `$this$navigate`.popUpToRouteClass = NavRoute.FleetManagement::class
        `$this$navigate`.popUpToId = -1
        `$this$navigate`.inclusive = false
        val popUpToOptions = he(5)
        popUpToOptions.a = true
        `$this$navigate`.inclusive = popUpToOptions.a
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      13 -> {
        // tween(300) runs the slide over 300 ms with the default easing; the second argument maps
        // the full width to the starting offset.
        return slideInHorizontally(tween(300), AppNavigationLambda10(15))
      }

      14 -> {
        // For an exit, the second argument maps the full width to the offset where the content
        // ends up.
        return slideOutHorizontally(tween(300), AppNavigationLambda10(12))
      }

      15 -> {
        return slideInHorizontally(tween(300), AppNavigationLambda10(12))
      }

      16 -> {
        return slideOutHorizontally(tween(300), AppNavigationLambda10(6))
      }

      17 -> {
        return slideInHorizontally(tween(300), AppNavigationLambda10(11))
      }

      18 -> {
        return slideOutHorizontally(tween(300), AppNavigationLambda10(12))
      }

      19 -> {
        return slideInHorizontally(tween(300), AppNavigationLambda10(12))
      }

      20 -> {
        // Case 26 of this class negates the full width.
        return slideOutHorizontally(tween(300), MainScreenLambda4(26) as (Int) -> Int)
      }

      21 -> {
        return slideInHorizontally(tween(300), AppNavigationLambda10(14))
      }

      22 -> {
        return slideOutHorizontally(tween(300), AppNavigationLambda10(12))
      }

      23 -> {
        return slideInHorizontally(tween(300), AppNavigationLambda10(12))
      }

      24 -> {
        return slideOutHorizontally(tween(300), AppNavigationLambda10(8))
      }

      // Width negation for offset lambdas: a full width of 1080 gives -1080, which places the
      // content one full width to the left; cases 25 and 26 behave the same.
      25 -> return -(p0 as Int)
      26 -> return -(p0 as Int)
      27 -> {
        val `$this$navigate`: NavOptionsBuilder = p0 as NavOptionsBuilder
        // Unlike the other navigate cases, the target is destination id 0 and no route is set.
        `$this$navigate`.popUpToId = 0
        `$this$navigate`.inclusive = false
        // The second assignment wins, so inclusive ends true and the target with id 0 is popped as
        // well.
        `$this$navigate`.inclusive = true
        `$this$navigate`.saveState = false
        return kotlin.Unit
      }

      28 -> {
        val `$this$semantics`: SemanticsPropertyReceiver = p0 as SemanticsPropertyReceiver
        setTestTagsAsResourceId(`$this$semantics`)
        return kotlin.Unit
      }
    }

    // Reached by any classId without a case above; it repeats the semantics body of cases 0 and
    // 28.
    val `$this$semantics`: SemanticsPropertyReceiver = p0 as SemanticsPropertyReceiver
    setTestTagsAsResourceId(`$this$semantics`)
    return kotlin.Unit
  }
}
