/*
 * Shows the first authentication step as a Compose screen in right-to-left layout, fed by the view
 * model's state and three string resources. Image selection goes through StepOneScreenAction,
 * whose listener writes the compressed picture back through viewModel, so the new state reaches
 * this screen by recomposition. Back pops the back stack and next navigates to step two. UXCam
 * gets the screen name when the view is created, and Clarity gets it on every resume.
 */
package net.talladex.carrier.ui.authentication.step1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.microsoft.clarity.Clarity
import com.uxcam.UXCam

import net.talladex.carrier.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthenticationStepOneFragment : Fragment() {
    /**
     * Koin view model, resolved lazily and scoped to this fragment; public because
     * StepOneImageSelectionListener calls updateCardUri on it.
     */
    val viewModel: AuthenticationStepOneViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        UXCam.tagScreenName("AuthenticationStepOneFragment")
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen with each new state value while this
                // content is shown.
                AuthenticationStepOneScreenContent(
                    state = viewModel.state.collectAsState().value,
                    sampleImage = stringResource(id = R.string.page_preview_authentication_step_one_sampleImage),
                    title = stringResource(id = R.string.page_preview_authentication_step_one_title),
                    subTitle = stringResource(id = R.string.page_preview_authentication_step_one_subTitle)
                )
            }
        }
    }

    @Composable
    fun AuthenticationStepOneScreenContent(state: AuthenticationStepOneScreenState, sampleImage: String, title: String, subTitle: String) {
        // The authentication screens are laid out right-to-left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // onSelectImageClick takes a StepOneScreenAction object instead of a lambda; it keeps
            // this fragment so it can open the sheet.
            AuthenticationStepOneScreen(
                state = state,
                sampleImage = sampleImage,
                title = title,
                subTitle = subTitle,
                onBackClick = { findNavController().popBackStack() },
                onNextClick = { findNavController().navigate(R.id.action_authenticationStepOneFragment_to_authenticationStepTwoFragment) },
                onSelectImageClick = StepOneScreenAction(this)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Clarity.setCurrentScreenName("AuthenticationStepOneFragment")
    }

}
