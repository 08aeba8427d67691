/*
 * Builds the fragment's Compose root: a light AppTheme around MainScreen, which recomposes
 * whenever the view model's uiState flow emits.
 */
package net.talladex.carrier.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import net.talladex.carrier.ui.theme.AppTheme

@Composable
internal fun MainFragment.OnCreateViewContent() {
    AppTheme(
        darkTheme = false
    ) {
        val uiState by viewModel.uiState.collectAsState()
        MainScreen(uiState)
    }
}
