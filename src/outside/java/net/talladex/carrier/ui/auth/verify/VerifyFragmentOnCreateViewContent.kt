/*
 * Builds the verify screen inside AppTheme, with the view model obtained from Koin and the login
 * mobile number.
 */
package net.talladex.carrier.ui.auth.verify

import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

@Composable
fun VerifyFragment.OnCreateViewContent() {

    AppTheme {
        val verifyViewModel = koinViewModel<VerifyViewModel>()

        // Called directly in the composable body, so it runs again on every recomposition of this
        // block.
        verifyViewModel.startScreen()

        VerifyScreenContent(
            mobile = verifyViewModel.authRepository.loginInfo.mobile,
            verifyViewModel
        )
    }
}
