/*
 * Hosts the fleet-management form in Compose and turns its three picker taps into navigation to
 * the truck-type, trailer-type and trailer-feature screens. Each navigation carries the next
 * step's options, the incoming nextFragment and isEdit values, and the plate and smart-card
 * numbers from the view model's current state, so the entries made so far travel with the user.
 * The pickers form a chain: trailer type opens only once a truck type is set, and trailer features
 * only once a trailer type is set.
 */
package net.talladex.carrier.ui.fleet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import net.talladex.carrier.util.navigateSafe

import org.koin.androidx.viewmodel.ext.android.viewModel

class FleetManagementFragment : Fragment() {

    /**
     * Both delegates are public and are passed as they are into FleetManagementContent.
     */
    val viewModel by viewModel<FleetManagementViewModel>()
    /**
     * The arguments are parsed through FleetManagementFragmentArgs.fromBundle on first access, not
     * when the fragment is created.
     */
    val navArgs by navArgs<FleetManagementFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            // Each callback reads viewModel.state.value when tapped, not when composed, so it
            // sends the latest state. The truck-type picker gets the current loaders as an array.
            // The plate it receives comes from generatePlateNumber(true), not from
            // navArgs.plateNumber.
            FleetManagementContent(
                navArgs = navArgs,
                viewModel = viewModel,
                onBackClick = {
                    findNavController().popBackStack()
                },
                onTruckTypeClick = {
                    findNavController().navigateSafe(
                        FleetManagementFragmentDirections.actionFleetManagementFragmentToTruckTypeFragment(
                            viewModel.state.value.loaders.toTypedArray(),
                            navArgs.nextFragment,
                            navArgs.isEdit,
                            viewModel.generatePlateNumber(true),
                            viewModel.state.value.smartNumber
                        )
                    )
                },
                onTrailerTypeClick = {
                    val truckType = viewModel.state.value.truckType
                    if (truckType != null) {
                        // A null truck type makes this tap do nothing. Otherwise the trailer
                        // picker's options are that truck type's children.
                        findNavController().navigateSafe(
                            FleetManagementFragmentDirections.actionFleetManagementFragmentToTrailerTypeFragment(
                                truckType.children.toTypedArray(),
                                truckType,
                                navArgs.nextFragment,
                                navArgs.isEdit,
                                viewModel.generatePlateNumber(true),
                                viewModel.state.value.smartNumber
                            )
                        )
                    }
                },
                onTrailerFeatureClick = {
                    val trailerType = viewModel.state.value.trailerType
                    if (trailerType != null) {
                        // The !! on truckType relies on a truck type still being set whenever a
                        // trailer type is. A state holding a trailer type without one would throw
                        // NullPointerException here.
                        findNavController().navigateSafe(
                            FleetManagementFragmentDirections.actionFleetManagementFragmentToTrailerFeatureFragment(
                                trailerType.children.toTypedArray(),
                                viewModel.state.value.truckType!!,
                                trailerType,
                                navArgs.nextFragment,
                                navArgs.isEdit,
                                viewModel.generatePlateNumber(true),
                                viewModel.state.value.smartNumber
                            )
                        )
                    }
                },
            )
        }
    }
}
