/*
 * Holds the profile screen's view model and navigation callbacks and draws the screen from a
 * ProfileScreenState. ProfileScreen forces RTL layout and remembers five dialog flags. It passes
 * those flags, the context and this host to ProfileScreenBlock, then invokes the block it returns.
 * Each member composable builds one control from the shared components and wires its click to a
 * host callback or to the view model's repository. Each also extends the caller's modifier with
 * its own test tag.
 */
package net.talladex.carrier.ui.profile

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import net.talladex.carrier.R
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.ui.components.ToolbarWithBackButton
import net.talladex.carrier.util.openUrlAsCustomTabs
import net.talladex.carrier.ui.theme.textStyle10Normal

/**
 * Hosts the profile screen for its route. The button composables are members so
 * ProfileScreenBlock can call them and reach this host's viewModel and navigation through them.
 */
class ProfileScreenHost(
    val viewModel: ProfileViewModel,
    val goBack: () -> Unit,
    val openAccountInfo: (DriverProfile) -> Unit,
    val openWallet: () -> Unit,
    val openTransactionsHistory: () -> Unit,
    val openUpdate: () -> Unit,
    val openSupport: (imageUrl: String, title: String) -> Unit,
) {

    /**
     * fillMaxWidth is added to the caller's modifier, so this button always spans its parent.
     * MyOutlinedButton supplies the 1dp border in the primary colour, over a neutral0 container.
     */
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
        // This lambda runs in RowScope, which lets the RowScope-only ButtonWithCallIcon be called
        // here.
        ButtonWithCallIcon()
    }

    /**
     * The status text is the current mode's label. For example, displayMode 2 (MODE_NIGHT_YES)
     * shows the dark label. shouldShowStatus keeps its default false, so this row never shows the
     * new tag.
     */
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

    /**
     * Only a label in the error colour, with the click passed straight to onClick. Unlike the item
     * rows, the caller's modifier is not widened here.
     */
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
        // Read outside the RTL provider and handed to ProfileScreenBlock as a plain parameter.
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
            // All five flags start false, so the screen opens with nothing shown. Each
            // MutableState is passed itself, not its value, so the block can both read and set it.
            val shouldShowLogoutDialog = remember { mutableStateOf(false) }

            // The Scaffold's padding goes on the Box so the content starts below the toolbar,
            // whose back arrow calls goBack.
            Scaffold(
                topBar = {
                    ToolbarWithBackButton(stringResource(id = R.string.profile), goBack)
                }
            ) { padding ->
                Box(modifier = Modifier.padding(padding)) {
                    // Builds the block and invokes it at once. It keeps no state of its own beyond
                    // what is passed in.
                    ProfileScreenBlock(
                        state = state,
                        host = this@ProfileScreenHost,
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

    /**
     * The context is captured during composition, but the terms URL is read from the repository's
     * config only when the button is tapped. So the URL reflects the config at that moment.
     */
    @Composable
    fun TermsButton(modifier: Modifier) = LocalContext.current.let { context ->
        ProfileItemButton(
        text = stringResource(R.string.terms),
        onClick = {
            context.openUrlAsCustomTabs(
                viewModel.userRepository.getConfig().termsUrl
            )
        },
        color = colorResource(id = R.color.secondary),
        modifier = modifier
            .fillMaxWidth()
            .testTag("termsButton")
        )
    }

    /**
     * Passes openTransactionsHistory straight through as the click handler.
     */
    @Composable
    fun TransactionHistoryButton(modifier: Modifier) = ProfileItemButton(
        text = stringResource(R.string.transactions_history),
        onClick = openTransactionsHistory,
        color = colorResource(id = R.color.secondary),
        modifier = modifier
            .fillMaxWidth()
            .testTag("transactionHistoryButton")
    )

    /**
     * isUpdateAvailable drives only the new tag; the status text stays at its empty default.
     */
    @Composable
    fun UpdateButton(isUpdateAvailable: Boolean, modifier: Modifier) =
        ProfileItemButton(
            text = stringResource(R.string.update),
            onClick = openUpdate,
            shouldShowStatus = isUpdateAvailable,
            color = colorResource(id = R.color.secondary),
            modifier = modifier
                .fillMaxWidth()
                .testTag("updateButton")
        )

    /**
     * A fixed literal, not read from build settings, so it changes only when this text is edited.
     */
    @Composable
    fun VersionText() = Text(
        text = "version: 5.10.4-gp",
        style = textStyle10Normal,
        color = colorResource(id = R.color.neutral60)
    )
}
