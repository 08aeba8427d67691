/*
 * Shows the second authentication step in the same way as step one: a Compose screen in
 * right-to-left layout, fed by the view model's state and three string resources. Back pops the
 * stack and next goes to step three. For image selection, StepTwoScreenAction's listener calls
 * back into updateCardAndFaceImage, which compresses the picked image and stores the result via
 * updateCardAndFaceUri. UXCam gets the screen name when the view is created, and Clarity gets it
 * on each resume.
 */
package net.talladex.carrier.ui.authentication.step2

import android.graphics.Bitmap
import android.net.Uri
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

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality

import net.talladex.carrier.R
import net.talladex.carrier.utils.from

import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthenticationStepTwoFragment : Fragment() {
    /**
     * Koin view model, resolved lazily and scoped to this fragment.
     */
    val viewModel: AuthenticationStepTwoViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        UXCam.tagScreenName("AuthenticationStepTwoFragment")
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new collected state value recomposes the screen.
                AuthenticationStepTwoScreenContent(
                    state = viewModel.state.collectAsState().value,
                    sampleImage = stringResource(id = R.string.page_preview_authentication_step_two_sampleImage),
                    title = stringResource(id = R.string.page_preview_authentication_step_two_title),
                    subTitle = stringResource(id = R.string.page_preview_authentication_step_two_subTitle)
                )
            }
        }
    }

    @Composable
    fun AuthenticationStepTwoScreenContent(state: AuthenticationStepTwoScreenState, sampleImage: String, title: String, subTitle: String) {
        // The authentication screens are laid out right-to-left.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // StepTwoScreenAction keeps this fragment so its listener can reach
            // updateCardAndFaceImage.
            AuthenticationStepTwoScreen(
                state = state,
                sampleImage = sampleImage,
                title = title,
                subTitle = subTitle,
                onBackClick = { findNavController().popBackStack() },
                onNextClick = { findNavController().navigate(R.id.action_authenticationStepTwoFragment_to_authenticationStepThreeFragment) },
                onSelectImageClick = StepTwoScreenAction(this)
            )
        }
    }

    /**
     * Suspends while Compressor writes a JPEG at quality 70 from the file that from builds out of
     * uri. requireContext throws if the fragment is no longer attached when this runs.
     */
    suspend fun updateCardAndFaceImage(uri: Uri) {
        val compressedImageFile =
            Compressor.compress(requireContext(), uri.from(requireContext())) {
                quality(70)
                format(Bitmap.CompressFormat.JPEG)
            }

        // The view model receives the compressed file's Uri, not uri itself.
        viewModel.updateCardAndFaceUri(Uri.fromFile(compressedImageFile))
    }

    override fun onResume() {
        super.onResume()
        Clarity.setCurrentScreenName("AuthenticationStepTwoFragment")
    }

}
