package net.talladex.carrier.ui.freight.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

class FreightListFragmentLambda(

    private val fragment: FreightListFragment

) {
    @Composable
    operator fun invoke() {
        AppTheme(false) {
            // Collected inside the theme so each new UI state recomposes the screen.
            val pageState by fragment.viewModel.uiState.collectAsState()
            fragment.FreightListScreen(pageState)
        }
    }
}
