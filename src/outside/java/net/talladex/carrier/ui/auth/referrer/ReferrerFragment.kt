/*
 * Shows a screen, inside a fragment, where the user types a numeric referral code under a banner
 * image. The fragment hosts a ComposeView, and the view model's state is collected with the view's
 * lifecycle. A first composable reads the banner URL and wires the view model's methods in as
 * lambdas. A second composable lays out the screen from those. Focus on the text field flips a
 * local flag that hides the banner and description and scrolls the field into view. When the state
 * reports a sent code, the screen navigates onward, and back presses are swallowed while the
 * fragment is shown.
 */
package net.talladex.carrier.ui.auth.referrer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import coil.compose.AsyncImage
import com.microsoft.clarity.Clarity
import com.uxcam.UXCam
import kotlinx.coroutines.Job
import net.talladex.carrier.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferrerFragment : Fragment() {

    /**
     * Koin-provided view model. Its state flow drives the screen, and its validate and send
     * methods are passed down as callbacks.
     */
    private val referrerViewModel: ReferrerViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Analytics screen tag is set here on view creation; the Clarity tag is set in onResume
        // instead.
        UXCam.tagScreenName("ReferrerFragment")
        // collectAsStateWithLifecycle collects only while the view's lifecycle is at least
        // STARTED, so updates that arrive while the fragment is stopped are picked up on return.
        return ComposeView(requireContext()).apply {
            setContent {
                ReferrerScreenContent(
                    referrerViewModel.state.collectAsStateWithLifecycle().value,
                    referrerViewModel
                )
            }
        }
    }

    /**
     * Reads referrerCodeBannerUrl from the view model's repository on each recomposition and turns
     * the view model's methods into plain lambdas for the layout overload.
     */
    @Composable
    fun ReferrerScreenContent(state: ReferrerScreenState, model: ReferrerViewModel) {
        ReferrerScreenContent(
            state = state,
            imageUrl = referrerViewModel.authRepository.getLoginInfo()
                .referrerCodeBannerUrl,
            validateReferrerCode = model::validateReferrerCode,
            sendReferrerCode = model::sendReferrerCode
        )
    }

    @Composable
    fun ReferrerScreenContent(
        state: ReferrerScreenState,
        imageUrl: String,
        validateReferrerCode: (String) -> Job,
        sendReferrerCode: (String) -> Unit,
    ) {

        // Set from the text field's focus, not from the keyboard itself; true collapses the banner
        // and description.
        val imeState = remember { mutableStateOf(false) }
        // remember keeps the typed code across recompositions but not across a configuration
        // change.
        val codeState = remember { mutableStateOf("") }
        // Checked on every composition: once the state says the code was sent, navigation moves to
        // the keep-update screen.
        if (state.sentCodeSuccessfully) findNavController().navigate(R.id.action_referrerFragment_to_keepUpdateFragment)

        // Forces right-to-left layout whatever the device locale, so the trailing search icon is
        // drawn on the left of the field.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Column(
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding(),
            ) {

                // The banner and the scrolling column both weigh 1f. Unfocused, each gets half the
                // height, e.g. 800dp of space gives 400dp each. Focused, the banner drops to zero
                // height.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (imeState.value) {
                                Modifier.height(0.dp)
                            } else {
                                Modifier.weight(1f)
                            }
                        ),
                    contentScale = ContentScale.FillWidth
                )

                // Shared by the verticalScroll modifier below and the focus effect above it.
                val scrollState = rememberScrollState()

                // While the keyboard is up, keep the input field scrolled into view
                LaunchedEffect(imeState.value) {
                    // Scrolls by the distance left to the end, e.g. maxValue 300 and value 120
                    // scroll by 180. It runs again on each focus change and does nothing when
                    // focus is lost.
                    if (imeState.value) scrollState.animateScrollBy(
                        (scrollState.maxValue - scrollState.value).toFloat(),
                        animationSpec = spring()
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp),
                ) {

                    // Hidden while focused, to free room for the field above the keyboard.
                    if (!imeState.value) {

                        Text(
                            text = stringResource(R.string.referrer_screen_description),
                            style = MaterialTheme.typography.bodyMedium.copy(color = Color.Black)
                        )
                    }

                    Spacer(Modifier.height(12.dp))

                    // The Done key sends the code only when it is not blank. The search icon
                    // passes the current text to validateReferrerCode whatever it holds, and the
                    // returned Job is not kept. KeyboardType.Number only picks the keyboard layout
                    // and does not filter pasted text.
                    OutlinedTextField(
                        value = codeState.value,
                        onValueChange = {
                            codeState.value = it
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged { imeState.value = it.isFocused },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            if (codeState.value.isNotBlank()) sendReferrerCode(codeState.value)
                        }),
                        trailingIcon = {
                            IconButton(onClick = { validateReferrerCode(codeState.value) }) {
                                Icon(Icons.Default.Search, contentDescription = null)
                            }
                        }
                    )

                    // Only while focused: adds at least 16dp of space below the field, so there is
                    // room to scroll it up.
                    if (imeState.value) Spacer(modifier = Modifier
                        .weight(1f)
                        .heightIn(16.dp)
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Clarity.setCurrentScreenName("ReferrerFragment")

        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. While it is enabled, its empty handler consumes back presses and
        // the user cannot leave this screen with back.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            })
    }
}
