/*
 * Dispatches an integer code to one of eight navigation, dialog or profile actions. The untyped
 * first and second arguments are cast by each branch to the types it needs. A mismatched pair
 * throws ClassCastException only when the callback is invoked. Codes outside 0 to 7 do nothing.
 */
package net.talladex.carrier.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.Freight
import net.talladex.carrier.ui.home.NavRoute
import net.talladex.carrier.ui.home.safeNavigate
import net.talladex.carrier.ui.home.safePopBackStack
import net.talladex.carrier.ui.lading.LadingScreenState
import net.talladex.carrier.ui.profile.ProfileViewModel

internal class MainScreenCallback(
    private val action: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when(action) {
            // Clears the dialog flag first, then runs onEnter on viewModelScope so that the call
            // outlives the composable.
            0 -> {
                (first as MainFragmentViewModel).let { model ->
                    (second as MutableState<Boolean>).value = false
                    model.viewModelScope.launch {
                        model.onEnter()
                    }
                }
            }
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            1 -> {
                (second as Context).startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:${first as String?}")
                    )
                )
            }
            2 -> {
                (first as NavRoute.LocationPermission).let { route ->
                    (second as NavHostController).let { nav ->
                        val resumeFreightList = route.resumeFreightList
                        // When the route carries a freight list to resume, the app navigates there
                        // and pops any existing FreightList entry, including that entry, so only
                        // one stays on the stack. Otherwise it just goes back.
                        if (resumeFreightList != null) {
                            nav.safeNavigate(resumeFreightList) {
                                popUpTo<NavRoute.FreightList> { inclusive = true }
                            }
                        } else {
                            nav.safePopBackStack()
                        }
                    }
                }
            }
            // When there is nothing left to pop, the activity finishes. The "as?" cast makes a
            // non-Activity second argument a no-op.
            3 -> if(!(first as NavHostController).safePopBackStack()) (second as? Activity)?.finish()
            4 -> (first as (Freight?) -> Unit).invoke((second as LadingScreenState).freight)
            5 -> {
                (first as ProfileViewModel).let { model ->
                    (second as MutableState<Boolean>).value = false
                    model.viewModelScope.launch {
                        model.onEnter()
                    }
                }
            }
            // Passes the terms URL read from the user repository's config.
            6 -> {
                (first as (String?) -> Unit).invoke(
                    (second as ProfileViewModel).userRepository.getConfig().termsUrl
                )
            }
            7 -> (first as (DriverProfile?) -> Unit).invoke((second as State<DriverProfile?>).value)
        }
    }
}
