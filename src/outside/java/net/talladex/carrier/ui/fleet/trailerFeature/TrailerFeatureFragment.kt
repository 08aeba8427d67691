/*
 * Hosts the trailer-feature Compose screen inside a fragment. It passes the screen the view model,
 * the values from the navigation arguments and three callbacks. The hint callback shows an alert
 * dialog and the back callback pops the back stack. The selection callback writes the chosen
 * feature into the previous back-stack entry's saved state and then pops, so the earlier screen
 * can read it when it returns.
 */
package net.talladex.carrier.ui.fleet.trailerFeature

import android.app.AlertDialog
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
import net.talladex.carrier.ui.theme.AppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrailerFeatureFragment : Fragment() {
    /**
     * The view model comes from Koin and is scoped to this fragment.
     */
    private val viewModel: TrailerFeatureViewModel by viewModel()
    private val navArgs: TrailerFeatureFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    // The strings are resolved here during composition because the dialog lambda
                    // runs later, outside composition, where stringResource cannot be called.
                    val hintForText = stringResource(R.string.hint_for,stringResource(R.string.trailer_feature))
                    val hintText = stringResource(R.string.trailer_feature_hint)
                    // The arguments are positional, so their order must match
                    // TrailerFeatureScreen's parameters.
                    TrailerFeatureScreen(
                        viewModel,
                        navArgs.trailerFeatureList!!.toList(),
                        navArgs.selectedTruckType,
                        navArgs.selectedTrailerType,
                        {
                            AlertDialog.Builder(requireContext())
                                .setTitle(hintForText)
                                .setMessage(hintText)
                                .show()
                        },
                        { findNavController().popBackStack() },
                        { selectedTrailerFeature ->
                            // Hand the chosen feature back to the previous screen
                            findNavController().previousBackStackEntry?.savedStateHandle
                                ?.set("selectedTrailerFeature", selectedTrailerFeature)
                            // The result is written before the pop, while the previous entry is
                            // still the screen that receives it. If there is no previous entry,
                            // nothing is stored, but the pop still happens.
                            findNavController().popBackStack()
                        }
                    )
                }
            }
        }
    }

}
