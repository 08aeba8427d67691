/*
 * Shows the authentication status screen as Compose content inside a fragment. It wires system
 * back, the app bar back button and a hint dialog to navigation. onCreateView registers the back
 * handler, tags the screen for UXCam and returns a ComposeView. That view collects the view
 * model's uiState and renders AuthenticationStatusScreenContent with the isFromAuthWizard nav
 * argument. onResume names the screen for Clarity and asks the view model to load the driver
 * profile, so the profile is requested again on each resume. The whole layout is forced
 * right-to-left.
 */
package net.talladex.carrier.ui.authentication.status

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.Clarity
import com.uxcam.UXCam
import net.talladex.carrier.R
import net.talladex.carrier.domain.enums.AuthenticationStatus
import net.talladex.carrier.ui.components.AppBarWithTitleAndHintButton
import net.talladex.carrier.ui.theme.AppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthenticationStatusFragment : Fragment() {
    private val viewModel: AuthenticationStatusViewModel by viewModel()
    /**
     * Built lazily from the fragment's arguments through
     * AuthenticationStatusFragmentArgs.fromBundle. A missing isFromAuthWizard key throws on first
     * access, inside setContent.
     */
    private val navArgs by navArgs<AuthenticationStatusFragmentArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback is bound to viewLifecycleOwner, so it is removed with the view and not
        // stacked again when the view is recreated. System back always pops the back stack, unlike
        // the app bar back button, which finishes the activity when the user comes from the
        // wizard.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )
        UXCam.tagScreenName("AuthenticationStatusFragment")
        return ComposeView(
            requireContext()
        ).apply {

            setContent {

                AppTheme(false) {

                    // Recomposes the screen each time the view model emits a new state.
                    val state by viewModel.uiState.collectAsState()

                    AuthenticationStatusScreenContent(
                        state = state,
                        isFromAuthWizard = navArgs.isFromAuthWizard
                    )
                }
            }
        }
    }

    @Composable
    fun AuthenticationStatusScreenContent(
        state: AuthenticationStatusScreenState,
        isFromAuthWizard: Boolean,
    ) {
        // Lays out the app bar and content right-to-left whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {

            Scaffold(
                topBar = {
                    val hintTitle =
                        stringResource(R.string.hint_for, stringResource(R.string.authentication))
                    val hintText = when (state.authenticationStatus) {
                        // Only UNDER_REVIEW and REJECTED have hint text, and any other status
                        // yields an empty dialog message. Whether the hint button appears is
                        // decided separately by shouldShowHint.
                        AuthenticationStatus.UNDER_REVIEW -> stringResource(R.string.authentication_status_under_review_hint)
                        AuthenticationStatus.REJECTED -> stringResource(R.string.authentication_status_rejected_hint)
                        else -> ""
                    }
                    AppBarWithTitleAndHintButton(
                        title = stringResource(R.string.authentication),
                        shouldShowHintButton = state.shouldShowHint,
                        onHintClick = {
                            AlertDialog.Builder(requireContext())
                                .setTitle(hintTitle)
                                .setMessage(hintText)
                                .show()
                        },
                        onBackClick = {
                            // Coming from the authentication wizard there is no previous screen to return to
                            if (isFromAuthWizard) {
                                requireActivity().finish()
                            } else {
                                findNavController().popBackStack()
                            }
                        }
                    )
                },
                content = { paddingValues ->

                    AuthenticationStatusScreen(
                        state = state,
                        paddingValues = paddingValues,
                        navController = findNavController()
                    )
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()

        Clarity.setCurrentScreenName("AuthenticationStatusFragment")

        // Runs on every resume, not only the first one, so returning to this screen fetches the
        // profile again and refreshes uiState.
        viewModel.loadDriverProfile()
    }

}
