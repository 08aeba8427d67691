/*
 * Stand-in for androidx.compose.material:material-navigation, which the registry does not serve.
 * Written for this app from its callers: a Navigator whose destinations show in the modal bottom
 * sheet of androidx.compose.material (served), the layout that hosts that sheet, and the typed
 * `bottomSheet<T>` graph builder. Only the members the app calls.
 */
package androidx.compose.material.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.compose.LocalOwnersProvider
import androidx.navigation.get
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shows the top bottom-sheet entry of the back stack in [sheetState]; a sheet the user hides, or
 * leaves with back, pops its entry.
 */
@OptIn(ExperimentalMaterialApi::class)
@Navigator.Name("bottomSheet")
class BottomSheetNavigator(val sheetState: ModalBottomSheetState) : Navigator<BottomSheetNavigator.Destination>() {

    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator), FloatingWindow

    private val emptyBackStack = MutableStateFlow<List<NavBackStackEntry>>(emptyList())

    private val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (isAttached) state.backStack else emptyBackStack

    override fun createDestination(): Destination = Destination(this) {}

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.pushWithTransition(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.popWithTransition(popUpTo, savedState)
    }

    val sheetContent: @Composable ColumnScope.() -> Unit = {
        val saveableStateHolder = rememberSaveableStateHolder()
        val entries by backStack.collectAsState()
        val latest = entries.lastOrNull()
        LaunchedEffect(latest) {
            if (latest == null) {
                sheetState.hide()
            } else {
                sheetState.show()
                state.markTransitionComplete(latest)
            }
        }
        LaunchedEffect(latest) {
            // The user swiping the sheet away pops the entry it shows.
            snapshotFlow { sheetState.isVisible }.collect { visible ->
                if (!visible && latest != null && sheetState.targetValue == sheetState.currentValue && entries.contains(latest)) {
                    state.popWithTransition(latest, false)
                }
            }
        }
        // Back closes the sheet on top (the host's own back handling, added before, pops only its screens).
        BackHandler(enabled = latest != null) {
            latest?.let { state.popWithTransition(it, false) }
        }
        latest?.LocalOwnersProvider(saveableStateHolder) {
            (latest.destination as Destination).content(this, latest)
        }
    }
}

/**
 * Hosts [content] under the sheet that [bottomSheetNavigator] fills.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = bottomSheetNavigator.sheetContent,
        modifier = modifier,
        sheetState = bottomSheetNavigator.sheetState,
        content = content
    )
}

class BottomSheetNavigatorDestinationBuilder(
    navigator: BottomSheetNavigator,
    route: KClass<*>,
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
    private val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
) : NavDestinationBuilder<BottomSheetNavigator.Destination>(navigator, route, typeMap) {
    private val sheetNavigator = navigator
    override fun instantiateDestination(): BottomSheetNavigator.Destination =
        BottomSheetNavigator.Destination(sheetNavigator, content)
}

/**
 * Adds a destination for route type [T] that shows in the bottom sheet.
 */
inline fun <reified T : Any> NavGraphBuilder.bottomSheet(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    noinline content: @Composable ColumnScope.(NavBackStackEntry) -> Unit
) {
    destination(BottomSheetNavigatorDestinationBuilder(provider[BottomSheetNavigator::class], T::class, typeMap, content))
}
