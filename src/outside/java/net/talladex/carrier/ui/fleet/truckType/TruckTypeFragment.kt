/*
 * Shows the truck-type screen as a Compose view inside a fragment. Koin supplies the ViewModel,
 * and the typed arguments are parsed from the navigation Bundle. The fragment renders
 * TruckTypeScreen and gives it callbacks for going back, showing a hint sheet and two forward
 * navigations. Both forward actions copy nextFragment, isEdit, plateNumber and smartCardNumber
 * from the incoming arguments into the outgoing Directions object. Those values therefore travel
 * unchanged through the flow, and only the selected payload differs between the two branches.
 */
package net.talladex.carrier.ui.fleet.truckType

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import net.talladex.carrier.R
import net.talladex.carrier.ui.hint.showHintBottomSheet
import net.talladex.carrier.ui.theme.AppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class TruckTypeFragment : Fragment() {

    /**
     * Koin resolves this on first access and scopes it to this fragment, so the same instance
     * survives configuration changes.
     */
    private val viewModel: TruckTypeViewModel by viewModel()
    /**
     * The arguments are parsed through TruckTypeFragmentArgs.fromBundle on first access, so
     * reading them throws if the loaderList key is absent.
     */
    private val navArgs: TruckTypeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // The ComposeView becomes the fragment's root view, and setContent starts its composition.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Hint texts are resolved in composition and captured by the info callback
                    val hintTitle = stringResource(
                        R.string.hint_for,
                        stringResource(R.string.truck_type)
                    )
                    val hintDescription = stringResource(R.string.truck_type_hint)
                    // The incoming loaderList array is passed to the screen as its trailerList
                    // parameter after conversion to a List, and a null array stays null.
                    // onNavigateToTrailer receives the chosen truck type and its trailers and
                    // forwards them as selectedTruckType and trailerList. onNavigateToAddTrailer
                    // sends the current loader to fleet management. Back navigation uses
                    // navigateUp, which returns to the previous destination in the graph.
                    TruckTypeScreen(
                        viewModel = viewModel,
                        trailerList = navArgs.loaderList?.toList(),
                        isEdit = navArgs.isEdit,
                        onInfoClick = {
                            showHintBottomSheet(
                                title = hintTitle,
                                description = hintDescription
                            )
                        },
                        onBackNavigate = {
                            findNavController().navigateUp()
                        },
                        onNavigateToTrailer = { truckType, trailers ->
                            findNavController().navigate(
                                TruckTypeFragmentDirections.ActionTruckTypeFragmentToTrailerTypeFragment(
                                    trailerList = trailers,
                                    selectedTruckType = truckType,
                                    nextFragment = navArgs.nextFragment,
                                    isEdit = navArgs.isEdit,
                                    plateNumber = navArgs.plateNumber,
                                    smartCardNumber = navArgs.smartCardNumber
                                )
                            )
                        },
                        onNavigateToAddTrailer = { currentLoader ->
                            findNavController().navigate(
                                TruckTypeFragmentDirections.ActionTruckTypeFragmentToFleetManagementFragment(
                                    nextFragment = navArgs.nextFragment,
                                    isEdit = navArgs.isEdit,
                                    currentLoader = currentLoader,
                                    plateNumber = navArgs.plateNumber,
                                    smartCardNumber = navArgs.smartCardNumber,
                                )
                            )
                        }
                    )
                }
            }
        }
    }
}
