/*
 * Wraps a view-model coroutine launch as a no-argument function, such as a retry callback.
 */
package net.talladex.carrier.ui.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProfileScreenLambda3(
    private val model: ProfileViewModel,
    private val classId: Int,
) : Function0<Unit> {
    // classId selects which view-model coroutine is launched
    override operator fun invoke(): Unit {
        // A classId of 0 launches the add-truck request, and any other value, 1 included, reloads
        // the driver profile.
        when (classId) {
        0 -> model.viewModelScope.launch(block = ProfileViewModelRequestDriverToAddTruck1(model, 1))
        else -> model.viewModelScope.launch(block = ProfileViewModelLoadDriverProfile1(model))
        }
    }
}
