/*
 * Shows the login form in a scaffold and reacts to two one-shot flags in the view model's state.
 * When a login result is ready to move on, the screen clears the navigation flag and then runs
 * onLoginSuccess. When an error is flagged, a local flag opens a bottom sheet. Closing the sheet
 * clears both that local flag and the model's error, and the sheet's retry calls login again with
 * the current number.
 */
package net.talladex.carrier.ui.auth.login

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.ui.components.ApiErrorBottomSheet
import net.talladex.carrier.ui.components.keyboardAsState
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LoginScreen(
    onLoginSuccess: suspend CoroutineScope.() -> Unit,
    model: LoginViewModel = koinViewModel()
) {
    val uiState by model.uiState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrollState = rememberScrollState()
    val isKeyboardVisible by keyboardAsState()
    val isSheetError = remember { mutableStateOf(false) }

    SentryBreadcrumbTracker("LoginScreen")

    // Keyed on both conditions so the effect reruns when either one changes. The flag is cleared
    // before onLoginSuccess, so the rerun that follows finds it false and skips the call.
    LaunchedEffect(uiState.shouldNavigateToVerify, uiState.loginInfo != null) {
        if (uiState.loginInfo != null && uiState.shouldNavigateToVerify) {
            model.consumeNavigation()
            onLoginSuccess()
        }
    }

    // The sheet has its own flag, separate from hasError, so it opens only when hasError turns
    // true. A later failure can reopen it only after consumeError has reset hasError to false.
    LaunchedEffect(uiState.hasError) {
        if (uiState.hasError) {
            isSheetError.value = true
        }
    }

Scaffold(
        modifier = Modifier.semantics {
            testTagsAsResourceId = true
        },
    ) { padding ->
        LoginContent(
            scrollState = scrollState,
            model = model,
            mobileNumber = model.mobileNumber,
            keyboardController = keyboardController,
            isKeyboardVisible = isKeyboardVisible,
            uiState = uiState
        )
    }

    // The first callback dismisses the sheet and clears the error. The second retries the request.
    if (isSheetError.value)
        ApiErrorBottomSheet(
            uiState.errorType,
            {
                isSheetError.value = false
                model.consumeError()
            },
            {
                model.login()
            })
}
