/*
 * Hosts a Compose transactions-history screen inside a fragment, fed by a Koin-provided view
 * model. `onCreateView` builds a `ComposeView` that collects the view model's paged `dataFlow` and
 * its `uiState` StateFlow inside `AppTheme`. It then hands both to
 * `TransactionsHistoryScreenContent`, which forces right-to-left layout before rendering. Each
 * resume reports the screen name to Clarity.
 */
package net.talladex.carrier.ui.transactionshistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.microsoft.clarity.Clarity
import kotlin.math.abs
import net.talladex.carrier.R
import net.talladex.carrier.domain.TransactionTypes
import net.talladex.carrier.domain.model.TransactionType
import net.talladex.carrier.ui.freight.details.drawableId
import net.talladex.carrier.ui.theme.AppTheme
import net.talladex.carrier.ui.theme.textStyle12Medium
import net.talladex.carrier.ui.theme.textStyle12Normal
import net.talladex.carrier.ui.theme.textStyle14Bold
import net.talladex.carrier.ui.theme.textStyle14Medium
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionsHistoryFragment : Fragment() {
    /**
     * Resolved lazily from Koin on first read, which here happens during composition, and scoped
     * to this fragment.
     */
    private val viewModel by viewModel<TransactionsHistoryViewModel>()



    @Composable
    fun TransactionsHistoryScreenContent(
        state: TransactionsHistoryScreenState,
        screenState: LazyPagingItems<*>,
    ) {
        // Everything below is laid out right-to-left whatever the device locale, so rows and
        // alignments mirror.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            CoreTheme {
                termsScreenContent(
                    mState = state,
                    context = requireContext(),
                    items = screenState,
                    fragment = this
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new `ComposeView` is built on every `onCreateView`, so state survives only through the
        // view model.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    // Collection is tied to the composition, so paging stops when the view leaves
                    // composition and restarts with it.
                    val items = viewModel.dataFlow.collectAsLazyPagingItems()
                    TransactionsHistoryScreenContent(
                        state = viewModel.uiState.collectAsState().value, screenState = items
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the back stack, so Clarity re-tags the
        // session each time.
        Clarity.setCurrentScreenName("TransactionsHistoryFragment")
    }
}
