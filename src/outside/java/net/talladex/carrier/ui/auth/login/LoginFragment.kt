/*
 * Hosts the login screen as Compose content inside a Fragment, collecting the view model's state
 * and reacting to it. onCreateView first obtains the SMS retriever client, then builds a
 * ComposeView whose content is the themed login screen. On each recomposition the state decides
 * whether to show the error sheet. Once a login result is present and navigation is requested, the
 * screen logs analytics, moves to the verify screen and resets the state so the move is not
 * repeated.
 */
package net.talladex.carrier.ui.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.microsoft.clarity.Clarity
import com.uxcam.UXCam

import io.sentry.DateUtils
import io.sentry.SentryUUID
import io.sentry.util.LogUtils

import kotlin.findNavController
import kotlin.uuid.keyboardAsState

import net.talladex.carrier.util.analytics.AnalyticsEventLogger

import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel

class LoginFragment : Fragment() {
    private val analyticsEventLogger: AnalyticsEventLogger by inject()

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var smsRetrieverClient: SmsRetrieverClient

    @Composable
    fun LoginScreenContent(model: LoginViewModel = koinViewModel()) {
        val state by model.uiState.collectAsState()
        val scrollState = rememberScrollState()
        val isImeOpen by keyboardAsState()
        // Only the body is forced right-to-left; the error sheet below sits outside this provider
        // and keeps the surrounding direction.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            LoginScreenBody(scrollState, model, this@LoginFragment, isImeOpen, state)
        }

        if (state.hasError) {
            SentryUUID.ApiErrorBottomSheet(
                type = state.errorType,
                retryAction = remember(model) { model::errorRetryAction }
            )
        }
        if (state.shouldNavigateToVerify && state.loginInfo != null) {
            val mobileNumber = model.mobileNumber
            val loginInfo = state.loginInfo!!
            // The register event is logged only for numbers that are not yet registered, while the
            // login event is logged on every navigation.
            if (!loginInfo.isRegistered) {
                analyticsEventLogger.register()
            }
            analyticsEventLogger.loginEvent()
            LogUtils.navigateSafe(
                findNavController(),
                LoginFragmentDirections.fromLoginToVerifyFragment(
                    mobile = mobileNumber,
                    resendCodeTime = loginInfo.retryDelayMs,
                    verificationCodeLength = loginInfo.verificationCodeLength,
                    isRegistered = loginInfo.isRegistered
                ),
                null
            )
            // Clear the navigation request
            val uiState = model._uiState
            // Without this reset shouldNavigateToVerify stays true, so every later recomposition
            // would navigate and log the events again. compareAndSet replaces the state only if it
            // still holds the value just read.
            uiState.compareAndSet(uiState.value, LoginScreenState())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        smsRetrieverClient = SmsRetriever.getClient(requireActivity())
        UXCam.tagScreenName("LoginFragment")
        return ComposeView(context = requireContext()).also { view ->
            view.setContent {
                DateUtils.AppTheme {
                    LoginScreenContent()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Clarity.setCurrentScreenName("LoginFragment")
    }
}
