/*
 * Builds the profile screen body: a scrolling column of cards (an optional registration banner,
 * account info, an optional wallet section, display mode and logout) ending in a version label,
 * followed by dialogs and sheets drawn outside that column. The class keeps the caller's state
 * holders and callbacks and hands subsets of them to section content classes, each built and
 * invoked at once inside its card. Dialog visibility lives in shared MutableState<Boolean> flags:
 * the same flags go to the section classes and are read here, and each dialog's close handler sets
 * its flag back to false. User actions reach the view model as ProfileScreenEvents, through
 * onTaskEvent for the registration submit and onEvent for logout.
 */
package net.talladex.carrier.ui.profile

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.ui.components.ApiErrorBottomSheet
import net.talladex.carrier.ui.dialogs.DestructiveErrorDialog
import net.talladex.carrier.ui.dialogs.ScoreDescriptionDialog
import net.talladex.carrier.ui.dialogs.SimpleDialog
import net.talladex.carrier.ui.profile.components.ProfileBanner
import net.talladex.carrier.ui.profile.dialogs.LogoutDialog

/**
 * Holds no state of its own; every value comes from the caller, so the screen stays in step with
 * whoever owns these State objects and flags, and several flags (support, score, auth) are shared
 * by more than one section.
 */
class ProfileScreenContent(
    private val viewModel: ProfileViewModel,
    private val profileState: State<ProfileScreenState>,
    private val context: Context,
    private val onEditProfile: (String) -> Unit,
    private val onPickTerms: () -> Unit,
    private val onShowDialog: () -> Unit,
    private val accountContent: @Composable AnimatedContentScope.(Int) -> Unit,
    private val scoreState: State<DriverProfile>,
    private val showScoreDialog: MutableState<Boolean>,
    private val showAuthDialog: MutableState<Boolean>,
    private val showSupportDialog: MutableState<Boolean>,
    private val onWalletClick: () -> Unit,
    private val onWalletSecondary: () -> Unit,
    private val walletContent: @Composable AnimatedContentScope.(Int) -> Unit,
    private val onDisplayModeChange: (DisplayModeOption) -> Unit,
    private val showDisplayModeSheet: MutableState<Boolean>,
    private val showLogoutDialog: MutableState<Boolean>,
)
{
    /**
     * Reads each State's value during composition, so any change to profileState, scoreState or a
     * dialog flag recomposes this content and shows or hides the matching card or dialog.
     */
    @Composable
    operator fun invoke()
    {
        // Modifier order matters: the background is painted before the horizontal padding, so the
        // neutral colour fills the full width, and the 4dp top padding comes after verticalScroll,
        // so it scrolls with the content rather than staying fixed.
        Column(modifier = Modifier
            .background(colorResource(R.color.neutral50), RectangleShape)
            .padding(horizontal = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally) {

            // The banner appears only while the screen state asks for it; its submit action passes
            // the Context along inside the SubmitRegistrationProfile event.
            if (profileState.value.shouldShowProfileBanner) {
                ProfileBanner(
                    onSubmitInfo = { viewModel.onTaskEvent(ProfileScreenEvents.SubmitRegistrationProfile(context)) },
                    profileState.value.profileBanner,
                    Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("profileBanner")
                )
            }

            // The account card is always shown; the score, auth and support flags go in with it,
            // so that section and the dialogs below work from the same flags.
            Card(
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .testTag("accountInfoSection"),
                RoundedCornerShape(8.dp),
                CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0)),
                content = {
                    ProfileScreenAccountInfoContent(
                        onEditProfile,
                        onPickTerms,
                        onShowDialog,
                        viewModel,
                        accountContent,
                        scoreState,
                        showScoreDialog,
                        showAuthDialog,
                        showSupportDialog,
                    ).invoke()
                },
            )

            // The wallet card exists only when the loaded profile reports commission as enabled;
            // otherwise no wallet content is composed.
            if(profileState.value.profile.isCommissionEnabled()) {
                Card(
                    Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .testTag("walletSection"),
                    RoundedCornerShape(8.dp),
                    CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0)),
                    content = {
                        ProfileScreenWalletContent(
                            viewModel,
                            onWalletClick,
                            onWalletSecondary,
                            scoreState,
                            showSupportDialog,
                            profileState,
                        ).invoke()
                    },
                )
            }

            // The display mode card receives walletContent as its animated content lambda,
            // together with the callback and flag that govern the display mode sheet shown further
            // down.
            Card(
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                RoundedCornerShape(8.dp),
                CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0)),
                content = {
                    ProfileScreenDisplayModeContent(
                        walletContent,
                        profileState,
                        onDisplayModeChange,
                        viewModel,
                        showDisplayModeSheet,
                    ).invoke()
                },
            )

            // The logout card gets only the logout flag; the confirmation dialog itself is drawn
            // below.
            Card(
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                RoundedCornerShape(8.dp),
                CardDefaults.cardColors(containerColor = colorResource(R.color.neutral0)),
                content = {
                    ProfileScreenLogoutContent(showLogoutDialog).invoke()
                },
            )

            Spacer(modifier = Modifier.Companion.weight(1.0f, true))

            VersionText()
        }

        // Dialogs are drawn outside the scrolling column
        if (showScoreDialog.value) {
            // The score dialog gets the current score plus score descriptions from the repository
            // config; closing it clears showScoreDialog.
            ScoreDescriptionDialog(
                score = scoreState.value.score,
                descriptions = viewModel.userRepository.config.scoreDescriptions,
                modifier = Modifier.testTag("scoreDescriptionDialog"),
                onClose = { showScoreDialog.value = false },
            )
        }

        if (showAuthDialog.value) {
            // Joins the auth page title and subtitle with a newline, so a title "Pending" and
            // subtitle "Under review" become two lines; confirming and dismissing both just clear
            // the flag.
            SimpleDialog(
                message = scoreState.value.authStatus.page.title + "\n" + scoreState.value.authStatus.page.subTitle,
                confirmButtonText = stringResource(R.string.close),
                onConfirmButtonPressed = { showAuthDialog.value = false },
                onDismiss = { showAuthDialog.value = false },
                modifier = Modifier.testTag("authenticationStatusDialog"),
            )
        }

        if (showLogoutDialog.value) {
            // Confirming sends the Logout event and then closes the dialog at once, without
            // waiting for the result; a failed logout comes back through logoutHasError instead.
            LogoutDialog(
                onConfirm = {
                    viewModel.onEvent(ProfileScreenEvents.Logout)
                    showLogoutDialog.value = false
                },
                onDismiss = { showLogoutDialog.value = false },
                modifier = Modifier.testTag("logoutDialog"),
            )
        }

        if (showDisplayModeSheet.value) {
            // The sheet opens with the current display mode, and its close lambda clears
            // showDisplayModeSheet.
            DisplayModeBottomSheetDialog(
                profileState.value.displayMode,
                viewModel,
                { showDisplayModeSheet.value = false },
                Modifier
                    .fillMaxWidth()
                    .testTag("displayModeBottomSheetDialog"),
            )
        }

        if (showSupportDialog.value) {
            // The support dialog shows the configured support number as its message.
            DestructiveErrorDialog(
                message = viewModel.userRepository.config.supportNumber,
                onDismiss = { showSupportDialog.value = false },
            )
        }

        // Stays visible as long as the state reports a logout error, since there is no local flag
        // here to clear; retry sends the same Logout event again.
        if (profileState.value.logoutHasError) {
            ApiErrorBottomSheet(
                errorType = profileState.value.logoutErrorType,
                onRetry = { viewModel.onEvent(ProfileScreenEvents.Logout) },
            )
        }
    }
}
