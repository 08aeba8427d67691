/*
 * Hosts the trailer-type Compose screen inside a fragment and turns the screen's callbacks into
 * navigation. The view model comes from Koin, and the typed arguments are parsed from the
 * navigation Bundle. Both are handed to TrailerTypeScreen along with four positional callbacks:
 * show the hint sheet, go back, continue to trailer features, and return to fleet management. Both
 * forward navigations copy nextFragment, isEdit, plateNumber and smartCardNumber from the incoming
 * arguments.
 */
package net.talladex.carrier.ui.fleet.trailerType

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
import net.talladex.carrier.domain.model.LoaderType
import net.talladex.carrier.domain.model.LoaderTypeTree
import net.talladex.carrier.ui.hint.showHintBottomSheet
import net.talladex.carrier.ui.theme.AppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrailerTypeFragment : Fragment() {
    /**
     * Resolved lazily by Koin's viewModel delegate and scoped to this fragment.
     */
    private val viewModel: TrailerTypeViewModel by viewModel()
    /**
     * Parsed lazily through TrailerTypeFragmentArgs.fromBundle the first time it is accessed.
     */
    private val navArgs: TrailerTypeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    // Both strings are resolved during composition because stringResource is
                    // composable. It cannot be called inside the plain hint lambda below.
                    val hintTitle = stringResource(R.string.hint_for, stringResource(R.string.trailer_type))
                    val hintDescription = stringResource(R.string.trailer_type_hint)
                    // The callbacks are positional, so their order must match the
                    // TrailerTypeScreen parameters. The trailerList is force-unwrapped here, so a
                    // null array in the arguments throws NullPointerException during composition.
                    TrailerTypeScreen(
                        viewModel,
                        navArgs.trailerList!!.toList(),
                        navArgs.selectedTruckType,
                        {
                            showHintBottomSheet(
                                title = hintTitle,
                                description = hintDescription,
                            )
                        },
                        {
                            // Routing through the activity dispatcher lets any registered back
                            // callbacks run before the default back handling.
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                        },
                        { trailerFeatureList: Array<LoaderTypeTree>?, selectedTruckType: LoaderTypeTree, selectedTrailerType: LoaderTypeTree ->
                            findNavController().navigate(
                                TrailerTypeFragmentDirections.ActionTrailerTypeFragmentToTrailerFeatureFragment(
                                    trailerFeatureList = trailerFeatureList,
                                    selectedTruckType = selectedTruckType,
                                    selectedTrailerType = selectedTrailerType,
                                    nextFragment = navArgs.nextFragment,
                                    isEdit = navArgs.isEdit,
                                    plateNumber = navArgs.plateNumber,
                                    smartCardNumber = navArgs.smartCardNumber
                                )
                            )
                        },
                        { currentLoader: LoaderType? ->
                            findNavController().navigate(
                                TrailerTypeFragmentDirections.ActionTrailerTypeFragmentToFleetManagementFragment(
                                    nextFragment = navArgs.nextFragment,
                                    isEdit = navArgs.isEdit,
                                    currentLoader = currentLoader,
                                    plateNumber = navArgs.plateNumber,
                                    smartCardNumber = navArgs.smartCardNumber
                                )
                            )
                        },
                    )
                }
            }
        }
    }
}
