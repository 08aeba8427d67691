/*
 * Bundles several main-screen actions into one Function1 whose three captured values mean
 * something different for each classId: a custom card click, opening a link, a lifecycle observer
 * for the location permission, filling a lazy list with banners, and picking a city. invoke casts
 * the captured values back to their types, so whoever creates the object must pass them in the
 * order its branch expects. Only the lifecycle branch returns something other than Unit: the
 * disposal handle that a DisposableEffect needs.
 */
package net.talladex.carrier.ui.main

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems

import net.talladex.carrier.ui.home.NavRoute
import net.talladex.carrier.ui.home.safeNavigate
import net.talladex.carrier.ui.location.LocationPermissionViewModel
import net.talladex.carrier.ui.search.citySelection.CitySelectionScreenLambda2
import net.talladex.carrier.ui.search.citySelection.CitySelectionViewModel
import net.talladex.carrier.ui.search.citySelection.SearchCityItemState

class MainScreenLambda22(private val first: Any?, private val second: Any?, private val third: Any?, private val classId: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        when (classId) {
            0 -> {
                val viewModel = first as MainFragmentViewModel
                val onCustomCardClick = second as (String) -> Unit
                val state = third as MutableState<*>

                it as String
                // The view model is told about the click before the URL from the current screen
                // state is handed to the caller.
                viewModel.customCardClicked()

                onCustomCardClick((state.value as MainScreenState).customCard.url)
            }

            1 -> {
                val context = first as Context
                val navController = second as NavHostController
                val urlFormat = third as String

                it as String
                // Blank strings are ignored, so an empty link does nothing.
                if (it.isNotBlank()) {
                    // Links that match none of the in-app prefixes go to the in-app web route
                    // along with urlFormat.
                    when {
                        // Links into the app itself are opened by this package, everything else in the web route
                        it.startsWith("https://carrier.example/app") or
                                it.startsWith("http://carrier.example/app") or it.startsWith("app://carrier.example") -> {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            // Setting the package means the view intent resolves only to this
                            // app's own components.
                            intent.setPackage(context.packageName)
                            context.startActivity(intent)
                        }

                        else -> navController.safeNavigate(NavRoute.Web(it, urlFormat))
                    }
                }
                return Unit
            }

            2 -> {
                val lifecycleOwner = first as LifecycleOwner
                val locationPermissionViewModel = second as LocationPermissionViewModel
                val context = third as Context
                val scope = it as DisposableEffectScope

                // The check runs on every resume, so a permission granted in system settings is
                // picked up when the user returns.
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        if (locationPermissionViewModel.isLocationPermissionGranted(context)) {
                            locationPermissionViewModel.flagLocationPermissionGranted()
                        }
                    }
                }

                // The observer is registered when the effect enters composition.
                lifecycleOwner.lifecycle.addObserver(observer)
                // The observer is removed when the effect leaves composition or its keys change,
                // so it does not outlive the screen.
                return scope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            3 -> {
                val banners = first as LazyPagingItems<*>
                val citySelectionViewModel = second as CitySelectionViewModel
                val bottomSheetDraggableThreshold = third as () -> Unit

                val scope = it as LazyListScope
                // The count is read each time the list content is built; the list gets one slot
                // per banner and then a single trailing item.
                val bannersItemCount = banners.itemCount
                val bannerItem = BannersLambda1(banners, citySelectionViewModel, bottomSheetDraggableThreshold, 3)
                scope.items(
                    bannersItemCount,
                    itemContent = composableLambdaInstance(1921474686, true, bannerItem)
                            as @Composable LazyItemScope.(Int) -> Unit
                )
                val lastItem = CitySelectionScreenLambda2(banners, 0)
                scope.item(
                    content = composableLambdaInstance(-1539702795, true, lastItem)
                            as @Composable LazyItemScope.() -> Unit
                )
            }

            else -> {
                val citySelectionViewModel = first as CitySelectionViewModel
                val selectedCity = second as SearchCityItemState
                val bottomSheetDraggableThreshold = third as () -> Unit

                it as SearchCityItemState
                // The view model receives the city captured when this action was created; the
                // argument is only cast.
                citySelectionViewModel.onItemClicked(selectedCity)
                // Runs only after the view model has handled the selection.
                bottomSheetDraggableThreshold.invoke()
            }
        }
        return Unit
    }
}
