/*
 * Shows the FAQ screen as a Compose view inside a Fragment. When the view is created, the
 * navigation path goes to the view model first. The view model's UI state is then drawn under the
 * app theme and redrawn as that state changes. Each time the fragment resumes, it reports its
 * screen name to Clarity.
 */
package net.talladex.carrier.ui.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.microsoft.clarity.Clarity
import net.talladex.carrier.ui.theme.AppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class FAQFragment : Fragment() {

    private val viewModel: FAQViewModel by viewModel()
    private val navArgs: FAQFragmentArgs by navArgs()

    @Composable
    fun FAQScreenContent(state: FAQScreenState) {
        // The FAQ screen is always laid out right-to-left
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            FAQScreenBody(state = state)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // This runs on every view creation, including when the view is recreated, before any
        // content is set.
        viewModel.applyPath(navArgs.path)
        setContent {
            // The false argument is passed to AppTheme unchanged.
            AppTheme(false) {
                val state by viewModel.uiState.collectAsState()
                FAQScreenContent(state = state)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Clarity.setCurrentScreenName("FAQFragment")
    }
}
