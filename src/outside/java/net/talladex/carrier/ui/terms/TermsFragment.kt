/*
 * Shows the terms screen as a Compose-based bottom sheet dialog. The dialog is forced to open
 * expanded at full screen height once it is shown. The view hosts Compose content that redraws
 * from the view model's state and forces a right-to-left layout. It also reports the screen name
 * to Clarity each time it resumes.
 */
package net.talladex.carrier.ui.terms

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.microsoft.clarity.Clarity
import net.talladex.carrier.R
import net.talladex.carrier.ui.theme.AppTheme
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsFragment : BottomSheetDialogFragment() {

    /**
     * Koin provides the view model lazily, scoped to this fragment.
     */
    private val viewModel: TermsViewModel by viewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Show the sheet fully expanded at the height of the screen
            setOnShowListener { dialogInterface ->
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                // The sheet is looked up by the material library's id, and the height change is
                // skipped when it is not found.
                val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    val layoutParams = sheet.layoutParams as CoordinatorLayout.LayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    sheet.layoutParams = layoutParams
                }

                val behavior = BottomSheetBehavior.from(bottomSheet as View)
                // The callback is given the same behavior instance so that it can act on this
                // sheet.
                behavior.addBottomSheetCallback(BottomSheetDialogCallback(behavior))
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // The peek height equals the screen height in pixels, for example 2400 on a
                // 2400-pixel display, so even the collapsed state fills the screen. The
                // MATCH_PARENT constant is used when the fragment has no context.
                behavior.peekHeight = this@TermsFragment.context?.resources?.displayMetrics?.heightPixels
                    ?: ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    // collectAsState recomposes the screen whenever uiState emits, and passes the
                    // latest value down.
                    TermsScreen(viewModel.uiState.collectAsState().value)
                }
            }
        }
    }

    @Composable
    fun TermsScreen(state: TermsScreenState) {
        // The acceptance flag starts false each time this composition is created, and it survives
        // recomposition only.
        val termsAccepted = remember { mutableStateOf(false) }
        // The terms content is always laid out right to left, whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            TermsScreenContent(findNavController(), state, termsAccepted)
        }
    }
    override fun onResume() {
        super.onResume()
        // Reports the class's simple name, TermsFragment, on every resume.
        Clarity.setCurrentScreenName(this::class.java.simpleName)
    }
}
