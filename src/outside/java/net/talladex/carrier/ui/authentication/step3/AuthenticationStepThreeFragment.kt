/*
 * Shows the third authentication step: a right-to-left scrolling screen that previews two captured
 * images, the card and the card with face, and sends both in one multipart upload. onCreateView
 * builds a ComposeView that reads the step config and both image URIs from the view model's user
 * repository, collects the UI state and checks for a VPN, then passes all of this to the screen
 * composable. The send button turns the stored URIs into parts through prepareFilePart and hands
 * them to the view model. An effect keyed on the loading flag then shows an error dialog or
 * navigates to the status screen once loading ends.
 */
package net.talladex.carrier.ui.authentication.step3

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.microsoft.clarity.Clarity
import com.uxcam.UXCam
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.AppTheme
import net.talladex.carrier.util.DialogHelper
import net.talladex.carrier.util.navigateSafe
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class AuthenticationStepThreeFragment : Fragment() {
    /**
     * Koin supplies this view model. Its userRepository is also read directly here for the step
     * config and both image URIs.
     */
    val viewModel: AuthenticationStepThreeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // UXCam gets the screen name each time the view is created, while Clarity gets it
        // separately in onResume.
        UXCam.tagScreenName("AuthenticationStepThreeFragment")
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme(false) {
                val stepThreeScreenConfig =
                    viewModel.userRepository.config.authenticationPages.step3
                // Reading value here makes this content recompose on each state emission. That
                // also re-reads the URIs and repeats the VPN check below.
                val state = viewModel.uiState.collectAsState().value
                val title = stepThreeScreenConfig.title.asString()
                val cardUri = viewModel.userRepository.cardUri
                val cardAndFaceUri = viewModel.userRepository.cardAndFaceUri

                // True when any network uses a VPN transport
                val connectivityManager =
                    requireContext().getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // The check covers every network in allNetworks, not only the active one. The
                // result is a snapshot taken during composition and changes only when this content
                // recomposes, not through a network callback.
                val isVpnActive = connectivityManager.allNetworks.any { network ->
                    connectivityManager.getNetworkCapabilities(network)
                        ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
                }

                AuthenticationStepThreeScreenContent(
                    state,
                    title,
                    cardUri,
                    cardAndFaceUri,
                    isVpnActive
                )
            }
        }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the name is set again whenever the fragment comes back to
        // the foreground.
        Clarity.setCurrentScreenName("AuthenticationStepThreeFragment")
    }

    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun AuthenticationStepThreeScreenContent(
        state: AuthenticationStepThreeScreenState,
        title: String,
        cardUri: Uri?,
        cardAndFaceUri: Uri?,
        isVpnActive: Boolean,
    ) {
        val scrollState = rememberScrollState()
        // The whole screen is forced into right-to-left layout whatever the device locale, so the
        // back button sits at the right edge.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                IconButton(onClick = { findNavController().popBackStack() }) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }

                Text(text = title)

                Card {
                    // Glide loads the preview asynchronously, and no placeholder or error image is
                    // given. The testTag lets UI tests find each preview.
                    GlideImage(
                        model = cardUri,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .aspectRatio(4f / 3f)
                            .testTag("cardImage")
                    )
                }

                Card {
                    GlideImage(
                        model = cardAndFaceUri,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .aspectRatio(4f / 3f)
                            .testTag("cardAndFaceImage")
                    )
                }

                // The click reads the URIs from the repository again rather than using the
                // parameters, and both must be non-null or the !! throws. The card part is added
                // before the card-and-face part, and both use the same form field name.
                Button(
                    onClick = {
                        val imageParts = mutableListOf<MultipartBody.Part>()
                        imageParts.add(prepareFilePart(viewModel.userRepository.cardUri!!))
                        imageParts.add(prepareFilePart(viewModel.userRepository.cardAndFaceUri!!))

                        viewModel.uploadImages(imageParts)
                    },
                    enabled = state.isLoading != true && !isVpnActive,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                ) {
                    // While loading, a spinner replaces the send icon. A null isLoading counts as
                    // not loading here and in enabled.
                    if (state.isLoading == true) {
                        CircularProgressIndicator()
                    } else {
                        Icon(imageVector = Icons.Filled.Send, contentDescription = null)
                    }
                }
            }
        }

        // Scroll down once when the screen is shown
        LaunchedEffect(Unit) {
            // The distance is in pixels, and ScrollState limits it to the scroll range, so on
            // shorter content this scrolls to the bottom.
            scrollState.animateScrollBy(1000f, animationSpec = spring())
        }

        // Keyed on isLoading, so this runs on first composition and again each time loading starts
        // or stops, but it acts only when loading stops after being seen in this composition. An
        // error is checked before success, so the dialog wins if both flags are set.
        val wasLoading = remember { mutableStateOf(false) }
        LaunchedEffect(state.isLoading) {
            // Example: the first composition has isLoading false, so wasLoading stays false and
            // nothing happens. A click sets it true, and the effect records wasLoading true. The
            // response sets it false or null, so finishedLoading becomes true and the error and
            // success flags decide what happens next.
            val finishedLoading = wasLoading.value && state.isLoading != true
            wasLoading.value = state.isLoading == true
            if (!finishedLoading) return@LaunchedEffect
            if (state.hasError) {
                DialogHelper.getSimpleDialog(
                    requireContext(),
                    requireContext().getString(R.string.image_upload_failed),
                    requireContext().getString(R.string.understanded)
                ).show()
            } else if (state.isSuccessful) {
                // This goes to the status screen only when loading ended without the error flag
                // set.
                findNavController().navigateSafe(
                    AuthenticationStepThreeFragmentDirections.actionAuthenticationStepThreeFragmentToAuthenticationStatusFragment(),
                )
            }
        }
    }

    /**
     * Builds one form-data part named images. The bytes are read fully into memory through the
     * content resolver. The file name comes only from the URI's path through File, which does not
     * touch the file system. The path and the opened stream must both be non-null, or the !!
     * throws.
     */
    fun prepareFilePart(fileUri: Uri): MultipartBody.Part {
        val file = File(fileUri.path!!)
        val requestFile = requireContext().contentResolver.openInputStream(fileUri)!!
            .use { it.readBytes() } // Read file bytes

        // Content type of the uploaded image
        val mimeType = try {
            "image/jpeg".toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }

        // The whole byte array is wrapped in memory, so the body's length is known before sending.
        val requestBody = requestFile.toRequestBody(mimeType)

        // The part's filename is the last segment of the URI path, and the part is labelled
        // image/jpeg whatever the bytes actually are.
        return MultipartBody.Part.createFormData("images", file.name, requestBody)
    }
}
