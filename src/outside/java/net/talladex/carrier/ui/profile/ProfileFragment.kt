package net.talladex.carrier.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.microsoft.clarity.Clarity
import com.uxcam.UXCam
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.textStyle10Normal
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the profile screen as Compose content. The button composables are members so
 * ProfileScreenBlock can call them and reach this fragment's viewModel and navigation controller
 * through them.
 */
class ProfileFragment : Fragment() {
    val viewModel: ProfileViewModel by viewModel()

    @Composable
    fun CallSupportButton(
        onClick: () -> Unit,
        modifier: Modifier
    ) = MyOutlinedButton(
        onClick,
        1.dp,
        shape = RoundedCornerShape(4.dp),
        contentPadding = PaddingValues(10.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = colorResource(id = R.color.neutral0)
        ),
        modifier = modifier
            .fillMaxWidth()
            .testTag("callSupportButton")
    ) {
        ButtonWithCallIcon()
    }

    @Composable
    fun DisplayModeButton(displayMode: Int, modifier: Modifier, onClick: () -> Unit) =
        ProfileItemButton(
            text = stringResource(R.string.display_mode),
            onClick = onClick,
            status = stringResource(
                id = when (displayMode) {
                    // MODE_NIGHT_NO shows the light label and MODE_NIGHT_YES the dark label. Every
                    // other mode value, including follow-system or unspecified, falls to the auto
                    // label.
                    AppCompatDelegate.MODE_NIGHT_NO -> R.string.light_day
                    AppCompatDelegate.MODE_NIGHT_YES -> R.string.dark_night
                    else -> R.string.auto_system
                }
            ),
            color = colorResource(id = R.color.secondary),
            modifier = modifier
                .fillMaxWidth()
                .testTag("displayModeButton")
        )

    @Composable
    fun LogoutButton(
        onClick: () -> Unit,
        modifier: Modifier
    ) = TextButton(
        onClick,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(id = R.color.semanticError)
        ),
        modifier = modifier
            .testTag("logoutButton")
    ) {
        Text(stringResource(id = R.string.log_out))
    }

    @Composable
    fun ProfileScreen(
        state: ProfileScreenState
    ) {
        val context = LocalContext.current
        // Forces right-to-left layout for the whole profile screen, whatever the device locale is.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {
            // The dialog flags are remembered here, not inside ProfileScreenBlock, because that
            // block is rebuilt on every recomposition. Without this the open dialogs would reset.
            val shouldShowScoreDialog = remember { mutableStateOf(false) }
            val shouldShowDestructiveDialog = remember { mutableStateOf(false) }
            val shouldShowAuthenticationDialog = remember { mutableStateOf(false) }
            val shouldShowDisplayModeBottomSheet = remember { mutableStateOf(false) }
            val shouldShowLogoutDialog = remember { mutableStateOf(false) }

            Scaffold(
                topBar = {
                    AppBarWithTitle(
                        title = stringResource(id = R.string.profile),
                        goBack = { findNavController().navigateUp() },
                    )
                }
            ) { padding ->
                Box(modifier = Modifier.padding(padding)) {
                    // Builds the block and invokes it at once. It keeps no state of its own beyond
                    // what is passed in.
                    ProfileScreenBlock(
                        state = state,
                        fragment = this@ProfileFragment,
                        context = context,
                        shouldShowScoreDialogState = shouldShowScoreDialog,
                        shouldShowDestructiveDialogState = shouldShowDestructiveDialog,
                        shouldShowAuthenticationDialogState = shouldShowAuthenticationDialog,
                        shouldShowDisplayModeBottomSheetState = shouldShowDisplayModeBottomSheet,
                        shouldShowLogoutDialogState = shouldShowLogoutDialog
                    )()
                }
            }
        }
    }

    @Composable
    fun TermsButton(modifier: Modifier) = ProfileItemButton(
        text = stringResource(R.string.terms),
        onClick = {
            openUrlAsCustomTabs(
                requireContext(),
                viewModel.userRepository.getConfig().termsUrl
            )
        },
        color = colorResource(id = R.color.secondary),
        modifier = modifier
            .fillMaxWidth()
            .testTag("termsButton")
    )

    @Composable
    fun TransactionHistoryButton(modifier: Modifier) = ProfileItemButton(
        text = stringResource(R.string.transactions_history),
        onClick = {
            findNavController()
                .navigate(R.id.action_profileFragment_to_transactionsHistoryFragment)
        },
        color = colorResource(id = R.color.secondary),
        modifier = modifier
            .fillMaxWidth()
            .testTag("transactionHistoryButton")
    )

    @Composable
    fun UpdateButton(isUpdateAvailable: Boolean, modifier: Modifier) =
        ProfileItemButton(
            text = stringResource(R.string.update),
            onClick = { findNavController().navigate(R.id.action_profileFragment_to_updateFragment, Bundle()) },
            shouldShowStatus = isUpdateAvailable,
            color = colorResource(id = R.color.secondary),
            modifier = modifier
                .fillMaxWidth()
                .testTag("updateButton")
        )

    @Composable
    fun VersionText() = Text(
        text = "version: 5.10.4-gp",
        style = textStyle10Normal,
        color = colorResource(id = R.color.neutral60)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            AppTheme(false) {
                // collectAsState recomposes ProfileScreen on every uiState emission, so the screen
                // always draws the latest state.
                ProfileScreen(viewModel.uiState.collectAsState().value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both analytics tools are tagged with the same screen name on each resume, so sessions
        // are attributed to this screen.
        Clarity.setCurrentScreenName("ProfileFragment")
        // The profile reloads on every resume, not only on first creation, so data is refreshed
        // each time the screen returns to the foreground.
        viewModel.loadDriverProfile()
        UXCam.tagScreenName("ProfileFragment")
    }
}
