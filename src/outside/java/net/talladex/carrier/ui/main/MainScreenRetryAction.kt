/*
 * Navigates from the main fragment to a destination chosen by a tab value fixed at construction,
 * each time the action is invoked.
 */
package net.talladex.carrier.ui.main

import androidx.navigation.fragment.findNavController
import net.talladex.carrier.R

internal class MainScreenRetryAction(private val fragment: MainFragment, private val tabValue: Int) {

    operator fun invoke() {
        // Tab 0 opens the requested cargo list and tab 1 opens the profile, both by plain action
        // id. Tab 2 opens the freight list with requested set, and every other value, negatives
        // included, opens it with confirmed set. Both freight-list cases go through navigateSafe.
        when (tabValue) {
            0 -> {
                fragment.findNavController()
                    .navigate(R.id.action_mainFragment_to_requestedCargoListFragment)
            }

            1 -> {
                fragment.findNavController()
                    .navigate(R.id.action_mainFragment_to_profileFragment)
            }

            2 -> {
                fragment.findNavController().navigateSafe(
                    MainFragmentDirections
                        .actionMainFragmentToFreightListFragment(
                            requested = true
                        ),
                    null
                )
            }

            else -> {
                fragment.findNavController()
                    .navigateSafe(
                        MainFragmentDirections.actionMainFragmentToFreightListFragment(
                            confirmed = true
                        ),
                        null
                    )
            }
        }
    }
}
