/*
 * Hosts the wallet screen as a Fragment whose view is a ComposeView rendering WalletScreen.
 * WalletScreen collects the view model's uiState, requests the current balance once, and derives
 * suggested charge amounts from the user repository's config. It passes these to
 * WalletScreenContent under a right-to-left layout. onResume reports the screen name to Clarity.
 */
package net.talladex.carrier.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import com.microsoft.clarity.Clarity
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletFragment : Fragment() {

    /**
     * Koin's viewModel delegate resolves the instance lazily on first access.
     */
    val viewModel: WalletViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            WalletScreen()
        }
    }

    @Composable
    fun WalletScreen() {
        val uiState by viewModel.uiState.collectAsState()


        // Runs once when WalletScreen enters the composition, not on each recomposition.
        LaunchedEffect(Unit) { viewModel.getCurrentBalance() }
        // Each configured amount goes through toInt and then integer division by 10, so 25000
        // becomes 2500. The result is not remembered, so it is recomputed on every recomposition.
        val suggestedAmounts = viewModel.userRepository.getConfig().walletConfig.suggestedChargeAmounts.map { it.toInt() / 10 }

        var selectedAmount by remember { mutableStateOf<Int?>(null) }

        // Local state for bottom sheet visibility
        var showCheckoutBottomSheet by remember { mutableStateOf<Boolean?>(false) }
        
        // Use key to ensure LaunchedEffect re-runs when state changes
        LaunchedEffect(uiState.shouldShowCheckoutBottomSheet) {
            // Keyed on the flag, this reruns only when the flag changes and mirrors it into local
            // state.
            showCheckoutBottomSheet = uiState.shouldShowCheckoutBottomSheet
        }

        // Forces right-to-left layout for the whole content, whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            WalletScreenContent(
                viewModel = viewModel,
                uiState = uiState,
                selectedAmount = selectedAmount,
                suggestedAmounts = suggestedAmounts,
                showCheckoutBottomSheet = showCheckoutBottomSheet
            )
        }


    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this fragment tags the screen again.
        Clarity.setCurrentScreenName("WalletFragment")
    }


}
