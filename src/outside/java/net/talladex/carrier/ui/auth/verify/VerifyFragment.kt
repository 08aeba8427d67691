/*
 * Shows the OTP verification screen as Compose content inside a Fragment, reading the phone number
 * from the fragment arguments and a VerifyViewModel resolved through Koin. VerifyScreenContent
 * collects the view model's uiState and timerState, keeps local state for the popup, referral code
 * and terms acceptance, and passes all of it to ProfileScreenContent under a right-to-left layout.
 * From uiState it either shows an error sheet whose dismissal retries verifyOTP, or shows a
 * success snack and navigates once to the destination named by navDestination. OtpInput holds four
 * digits with their focus requesters and adds an error row when hasError is set. Screen names are
 * tagged for UXCam on view creation and for Clarity on each resume.
 */
package net.talladex.carrier.ui.auth.verify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import io.sentry.util.InitUtil
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle12Medium
import com.microsoft.clarity.Clarity
import com.uxcam.UXCam
import org.koin.androidx.compose.koinViewModel

class VerifyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs on every onCreateView, so the tag is sent again when the fragment comes back
        // from the back stack and rebuilds its view.
        UXCam.tagScreenName("VerifyFragment")

        return ComposeView(requireContext()).apply {
            setContent {
                // A missing phoneNumber argument becomes an empty string, so the content always
                // receives a non-null mobile.
                VerifyScreenContent(
                    arguments?.getString("phoneNumber") ?: ""
                )
            }
        }
    }

    @Composable
    fun VerifyScreenContent(mobile: String, viewModel: VerifyViewModel = koinViewModel()) {
        val uiState by viewModel.uiState.collectAsState()
        val timerState by viewModel.timerState.collectAsState()
        // showPopup and referralCode use remember, so they reset to false and empty when the
        // activity is recreated; termsAccepted uses rememberSaveable and keeps its value across
        // recreation.
        val showPopup = remember { mutableStateOf(false) }
        val referralCode = remember { mutableStateOf("") }
        val termsAccepted = rememberSaveable { mutableStateOf(false) }

        // The whole profile content is laid out right to left, and OtpInput switches back to left
        // to right for its digits.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            ProfileScreenContent(
                uiState,
                timerState,
                termsAccepted,
                referralCode,
                showPopup,
                mobile,
                this,
                viewModel
            )
        }

        // Handle error state
        if (uiState.hasError) {
            val errorState = uiState.errorType
            ApiErrorBottomSheet(
                errorType = errorState,
                onDismiss = {
                    when {
                        // When terms are shown but not accepted, dismissing only shows a snack and
                        // does not retry, and nothing in this lambda clears uiState.hasError.
                        uiState.shouldShowTerms && !termsAccepted.value -> {
                            InitUtil.errorSnack(
                                requireActivity(),
                                requireView(),
                                getString(R.string.accept_terms_to_continue)
                            )
                        }

                        else -> {
                            // In every other case the local popup and referral state are reset
                            // before verifyOTP is called again.
                            showPopup.value = false
                            referralCode.value = ""
                            viewModel.verifyOTP()
                        }
                    }
                }
            )
        }

        // Handle navigation
        if (uiState.shouldNavigate) {
            // Keyed on Unit, the effect runs once each time this branch enters composition, so
            // recompositions while shouldNavigate stays true repeat neither the snack nor the
            // navigation, and a later change of navDestination in that time is not seen.
            LaunchedEffect(Unit) {
            InitUtil.successSnack(
                requireActivity(),
                requireView(),
                getString(R.string.login_successful)
            )

            // Any navDestination other than these two names shows the success snack but leaves the
            // user on this screen.
            when (uiState.navDestination) {
                "Referrer" -> {
                    findNavController().navigate(R.id.action_verifyFragment_to_referrerFragment)
                }

                "KeepUpdate" -> {
                    findNavController().navigate(R.id.action_verifyFragment_to_keepUpdateFragment)
                }
            }
            }
        }
    }

    @Composable
    fun OtpInput(
        viewModel: VerifyViewModel,
        hasError: Boolean,
        modifier: Modifier = Modifier
    ) {
        // Each of the four digits has its own FocusRequester and string state, and all of them go
        // to OtpInputContent; because they use remember, entered digits are lost when the activity
        // is recreated.
        val focusRequester1 = remember { FocusRequester() }
        val focusRequester2 = remember { FocusRequester() }
        val focusRequester3 = remember { FocusRequester() }
        val focusRequester4 = remember { FocusRequester() }
        val digit1 = remember { mutableStateOf("") }
        val digit2 = remember { mutableStateOf("") }
        val digit3 = remember { mutableStateOf("") }
        val digit4 = remember { mutableStateOf("") }
        val focusManager = LocalFocusManager.current

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The digits are forced left to right inside the surrounding right-to-left layout, so
            // the first digit sits on the left.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                OtpInputContent(
                    viewModel,
                    focusRequester1,
                    hasError,
                    focusRequester2,
                    focusRequester3,
                    focusRequester4,
                    focusManager,
                    digit1,
                    digit2,
                    digit3,
                    digit4
                )
            }
            if (hasError) {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // With contentDescription null, accessibility services treat the icon as
                    // decorative, and the text beside it carries the message.
                    Icon(
                        painter = painterResource(R.drawable.ic_danger_simple),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = colorResource(R.color.semanticError)
                    )
                    // The message is built by inserting the otp_code string into
                    // entered_input_is_incorrect, and the testTag lets UI tests find it.
                    Text(
                        text = stringResource(
                            R.string.entered_input_is_incorrect,
                            stringResource(R.string.otp_code)
                        ),
                        color = colorResource(R.color.semanticError),
                        maxLines = 1,
                        style = textStyle12Medium,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .testTag("inputErrorText")
                    )
                }
            }
        }
    }

    override fun onResume() {
        // The Clarity screen name is set before super.onResume on every resume, including returns
        // from other screens.
        Clarity.setCurrentScreenName("VerifyFragment")
        super.onResume()
    }
}
