/*
 * When the page state asks for location permission, opens the permission screen and then calls
 * gettingLocationPermission on the view model.
 */
package net.talladex.carrier.ui.freight.list

fun launchPermissionEffect(pageState: FreightListScreenState, fragment: FreightListFragment) {
    if (pageState.shouldGetLocationPermission) {
        fragment.navigateToPermissionFragment()
        fragment.viewModel.gettingLocationPermission()
    }
}
