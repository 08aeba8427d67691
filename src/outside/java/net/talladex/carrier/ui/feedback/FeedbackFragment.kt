/*
 * Shows the feedback form as Compose content inside a fragment. onCreateView returns a ComposeView
 * that wraps the view model's UI state in the app theme and in a scaffold with a titled app bar.
 * State flows from the Koin-provided FeedbackViewModel into FeedbackScreen, and the screen
 * recomposes whenever uiState emits. The app bar's back action pops the navigation back stack.
 * onResume reports the screen name to Clarity.
 */
package net.talladex.carrier.ui.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.microsoft.clarity.Clarity

import net.talladex.carrier.R
import net.talladex.carrier.ui.components.AppBarWithTitle
import net.talladex.carrier.ui.theme.AppTheme

import org.koin.androidx.viewmodel.ext.android.viewModel

class FeedbackFragment : Fragment() {

    /**
     * The Koin delegate ties the view model to this fragment's ViewModelStore, so it lasts across
     * configuration changes.
     */
    private val viewModel by viewModel<FeedbackViewModel>()

    @Composable
    fun FeedbackScreenContent(state: FeedbackScreenState) {
        // The feedback screen is always laid out right-to-left
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // Passing the scaffold's padding to FeedbackScreen keeps the form from drawing under
            // the app bar.
            Scaffold(
                topBar = {
                    AppBarWithTitle(
                        stringResource(R.string.submit_feedback),
                    ) {
                        // This pops only this fragment's entry and returns to whichever screen
                        // opened it.
                        findNavController().popBackStack()
                    }
                }
            ) { paddingValues ->
                FeedbackScreen(state = state, modifier = Modifier.padding(paddingValues))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme(false) {
                // collectAsState subscribes for as long as this content is composed. Each new
                // state value recomposes the screen with the latest snapshot.
                FeedbackScreenContent(viewModel.uiState.collectAsState().value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen, so Clarity attributes
        // later activity to this screen again.
        Clarity.setCurrentScreenName("FeedbackFragment")
    }
}
