/*
 * Shows the terms page as a full-screen web browser inside a Scaffold, using URL state collected
 * from TermsViewModel and sending the close action to the caller's back callback.
 */
package net.talladex.carrier.ui.terms

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import net.talladex.carrier.util.compose.SentryBreadcrumbTracker
import net.talladex.carrier.ui.components.TalladexWebBrowser
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TermsScreen(
    onBackClicked: () -> Unit,
    model: TermsViewModel = koinViewModel(),
) {
    // Recomposes each time the view model publishes a new state, for example when the loaded terms
    // URL replaces the initial empty one.
    val state by model.uiState.collectAsState()
    // Remembered so the loading flag survives recomposition; the browser gets the MutableState
    // itself rather than a plain value.
    val isPageLoading = remember { mutableStateOf(false) }
    SentryBreadcrumbTracker("TermsScreen")
    // Exposes test tags as resource IDs for UI automation.
    Scaffold(modifier = Modifier.semantics { testTagsAsResourceId = true }, content = {
        TalladexWebBrowser(
            state = state,
            isPageLoading = isPageLoading,
            onCloseClicked = onBackClicked,
            innerPadding = it
        )
    })
}
