/*
 * Draws the profile screen as one scrolling column of account, truck, authentication, wallet and
 * settings buttons, built from a ProfileScreenState. Navigation and the shared buttons come from a
 * ProfileScreenHost. Five MutableState<Boolean> flags supplied by the caller decide which dialog
 * or bottom sheet is open. Buttons set a flag to true and each dialog's dismiss or confirm sets it
 * back to false, so the caller owns that state and keeps it across recompositions. Logout and its
 * retry run through host.viewModel, and banner and support clicks go through two private top-level
 * helpers.
 */
package net.talladex.carrier.ui.profile

import net.talladex.carrier.util.openUrlAsCustomTabs
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.ApiErrorBottomSheet
import net.talladex.carrier.ui.dialogs.DestructiveErrorDialog
import net.talladex.carrier.ui.profile.components.ProfileBanner
import net.talladex.carrier.domain.enums.AuthenticationStatus
import java.util.Locale

/**
 * Calling an instance as block() runs invoke and emits the whole screen. The dialog flags are kept
 * as the caller's MutableState objects, not copied, so this block can be rebuilt without closing
 * an open dialog.
 */
internal class ProfileScreenBlock(
    private val state: ProfileScreenState,
    private val host: ProfileScreenHost,
    private val context: Context,
    private val shouldShowScoreDialogState: MutableState<Boolean>,
    private val shouldShowDestructiveDialogState: MutableState<Boolean>,
    private val shouldShowAuthenticationDialogState: MutableState<Boolean>,
    private val shouldShowDisplayModeBottomSheetState: MutableState<Boolean>,
    private val shouldShowLogoutDialogState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .padding(top = 24.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each `by` delegate reads and writes the caller's MutableState directly. Setting one
            // inside a click lambda triggers recomposition, and the matching dialog block near the
            // end of the column then appears or disappears.
            var shouldShowLogoutDialog by shouldShowLogoutDialogState
            var shouldShowDisplayModeBottomSheet by shouldShowDisplayModeBottomSheetState
            var shouldShowAuthenticationDialog by shouldShowAuthenticationDialogState
            var shouldShowDestructiveDialog by shouldShowDestructiveDialogState
            var shouldShowScoreDialog by shouldShowScoreDialogState

            val profile = state.profile

            Button(
                onClick = { host.openAccountInfo(profile) },
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(
                    1.dp,
                    colorResource(id = R.color.neutral20)
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.neutral0)
                ),
                contentPadding = PaddingValues(16.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("accountInfoButton")
            ) {
                // The score click is nested inside the account button and only opens the score
                // dialog. The outer button's onClick handles opening account info.
                ProfileFragmentLoaderLabel(profile, onScoreClick = { shouldShowScoreDialog = true })
            }

            if (state.shouldShowProfileBanner)
                ProfileBanner(
                    onClick = { openBannerLink(state, host, context) },
                    banner = state.profileBanner,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("profileBanner")
                )

            // This button opens the destructive error dialog rather than a truck page, and its
            // status text is the name of profile.truck.loaderType.
            ProfileItemButton(
                text = stringResource(R.string.my_truck),
                onClick = { shouldShowDestructiveDialog = true },
                status = profile.truck.loaderType.name,
                color = colorResource(id = R.color.secondary),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("fleetButton")
            )

            // Both accepted statuses and any status not listed here fall back to secondary. For
            // example, UNDER_REVIEW gives neutral60 and REJECTED gives semanticError.
            val authenticationStatusColor = colorResource(
                id = when (profile.authStatus.status) {
                    AuthenticationStatus.ACCEPTED_RMTO,
                    AuthenticationStatus.ACCEPTED_NOT_RMTO
                    -> R.color.secondary

                    AuthenticationStatus.UNDER_REVIEW -> R.color.neutral60
                    AuthenticationStatus.REJECTED -> R.color.semanticError
                    else -> R.color.secondary
                }
            )
            // DEFAULT shows the "start" prompt instead of a description. Every other status shows
            // its own description, resolved against context.
            val authenticationStatusText =
                if (profile.authStatus.status == AuthenticationStatus.DEFAULT) {
                    stringResource(R.string.start)
                } else {
                    profile.authStatus.status.description.asString(context)
                }

            ProfileItemButton(
                text = stringResource(R.string.authentication),
                onClick = { shouldShowAuthenticationDialog = true },
                status = authenticationStatusText,
                color = authenticationStatusColor,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("authenticationButton")
            )

            // The wallet row exists only when commission is enabled. Locale.US fixes the comma
            // grouping before the comma is swapped. Example: walletBalance 1234567 becomes 123456
            // after the integer division, then "123,456", then 123٬456 with U+066C.
            if (profile.isCommissionEnabled) {
                // Grouped balance in the larger unit, with the Arabic thousands separator
                val walletMessage =
                    "%,d".format(Locale.US, profile.walletBalance / 10).replace(',', '\u066c')

                // The colour follows the sign of the raw balance, not the divided value. A balance
                // of -5 divides to 0 and displays as "0", but it is still shown in semanticError.
                val walletTextColor = if (profile.walletBalance < 0) {
                    colorResource(id = R.color.semanticError)
                } else {
                    colorResource(id = R.color.secondary)
                }

                ProfileItemButton(
                    text = stringResource(R.string.wallet),
                    onClick = {
                        if (host.viewModel.isUserRestricted()) {
                            // Restricted users get the same destructive dialog as the truck button
                            // instead of the wallet screen.
                            shouldShowDestructiveDialog = true
                        } else {
                            host.openWallet()
                        }
                    },
                    textAlign = TextAlign.Left,
                    status = walletMessage,
                    color = walletTextColor,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("walletButton")
                )
            }

            // The transaction history, display mode, update and terms buttons are host composables
            // and only receive spacing and state from here.
            if (state.shouldShowTransactionHistoryButton)
                host.TransactionHistoryButton(modifier = Modifier.padding(top = 16.dp))

            host.DisplayModeButton(
                state.displayMode,
                modifier = Modifier.padding(top = 16.dp)
            ) { shouldShowDisplayModeBottomSheet = true }
            host.UpdateButton(state.isUpdateAvailable, modifier = Modifier.padding(top = 16.dp))
            host.TermsButton(modifier = Modifier.padding(top = 16.dp))

            // stringResource is composable, so the label is resolved here during composition. It
            // cannot be resolved inside the onClick lambda, which runs outside composition.
            if (state.shouldShowSupportButton) {
                val supportText = stringResource(R.string.support)
                host.CallSupportButton(
                    onClick = { openSupportDialog(host, state, supportText) },
                    modifier = Modifier.padding(top = 16.dp)
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            host.LogoutButton(
                onClick = { shouldShowLogoutDialog = true },
                modifier = Modifier
                    .padding(top = 16.dp)
            )
            host.VersionText()

            // Each dialog below is emitted only while its flag is true and clears that flag on
            // dismiss. The score descriptions are read from userRepository.getConfig() on every
            // recomposition while the dialog is open.
            if (shouldShowScoreDialog)
                ScoreDescriptionDialog(
                    score = profile.score,
                    descriptions = host.viewModel.userRepository
                        .getConfig().scoreDescriptions,
                    modifier = Modifier.testTag("scoreDescriptionDialog")
                ) { shouldShowScoreDialog = false }

            if (shouldShowAuthenticationDialog)
                // The message is the authentication page title and subtitle joined by a newline.
                // Both the close button and dismissal only reset the flag.
                SimpleDialog(
                    message = "${profile.authStatus.page.title}\n${profile.authStatus.page.subTitle}",
                    buttonText = stringResource(id = R.string.close),
                    onDismiss = { shouldShowAuthenticationDialog = false },
                    onOkButtonClick = { shouldShowAuthenticationDialog = false },
                    modifier = Modifier.testTag("authenticationDialog"),
                    null,
                    false
                )

            if (shouldShowLogoutDialog)
                // On confirm the flag is cleared before logout is requested, so the dialog closes
                // no matter how the logout ends. Dismiss clears it without logging out.
                LogoutDialog(
                    onConfirm = {
                        shouldShowLogoutDialog = false
                        host.viewModel.logout()
                    },
                    onDismiss = { shouldShowLogoutDialog = false },
                    modifier = Modifier.testTag("logoutDialog")
                )

            if (shouldShowDisplayModeBottomSheet)
                // The bottom sheet gets the current display mode and the view model, so any mode
                // change is made by the sheet itself. This block only closes it through onDismiss.
                DisplayModeBottomSheetDialog(
                    state.displayMode,
                    host.viewModel,
                    onDismiss = { shouldShowDisplayModeBottomSheet = false },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("displayModeBottomSheetDialog")
                )
            // This dialog is shared by the truck button and the restricted wallet case. It shows
            // the supportNumber from the repository config.
            if (shouldShowDestructiveDialog) {
                DestructiveErrorDialog(
                    supportNumber = host.viewModel.userRepository.getConfig().supportNumber,
                    onDismiss = { shouldShowDestructiveDialog = false }
                )
            }
        }
        // This sheet sits outside the Column, so it is not part of the scrolling content. It is
        // driven by state.logoutHasError rather than a local flag, and retry simply calls logout
        // again, so it stays visible until the state reports no error.
        if (state.logoutHasError)
            ApiErrorBottomSheet(
                errorType = state.logoutErrorType,
                onRetry = { host.viewModel.logout() }
            )
    }
}

/** The banner's page opens in a Custom Tab. */
private fun openBannerLink(state: ProfileScreenState, host: ProfileScreenHost, context: Context) =
    context.openUrlAsCustomTabs(state.profileBanner.targetUrl)

/** The support hint: the configured image, titled with the support label. */
private fun openSupportDialog(host: ProfileScreenHost, state: ProfileScreenState, title: String) =
    host.openSupport(state.supportImageUrl, title)
