/*
 * Decides where to go once the keep-update step finishes, and only when the state asks for it. It
 * reads the stored profile and calls one of four callbacks. The checks run in order: loader type
 * still the default, then an empty licence plate, then pending onboarding, and otherwise the main
 * screen.
 */
package net.talladex.carrier.ui.keepupdate

import androidx.compose.runtime.MutableState

import net.talladex.carrier.domain.model.LoaderType

suspend fun keepUpdateScreenNavigation(
    viewModel: KeepUpdateViewModel,
    onNavigateToTruckType: (String, String) -> Unit,
    onNavigateToFleet: (LoaderType, String, String) -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onNavigateToMain: () -> Unit,
    state: MutableState<KeepUpdateScreenState>
) {
    if (state.value.shouldNavigateToNextScreen) {

        // With no stored profile the function returns without navigating.
        val profile = viewModel.userRepository.getProfile() ?: return

        if (profile.truck.loaderType.key ==  LoaderType.DEFAULT.key) {
            onNavigateToTruckType(profile.truck.licensePlate, profile.truck.smartCardNumber)
        } else if (profile.truck.licensePlate.isEmpty()) {
            onNavigateToFleet(
                profile.truck.loaderType,
                profile.truck.licensePlate,
                profile.truck.smartCardNumber
            )
        } else if (viewModel.shouldNavigateToOnboarding()) {
            onNavigateToOnboarding()
        } else {
            onNavigateToMain()
        }

    }
}
