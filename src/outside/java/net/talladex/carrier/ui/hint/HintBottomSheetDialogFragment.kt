/*
 * Shows the hint as a bottom sheet whose view is a ComposeView; the sheet reads its navigation
 * arguments and its Koin-supplied view model lazily and hands both to the hint screen composable.
 */
package net.talladex.carrier.ui.hint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs
import androidx.compose.ui.platform.ComposeView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class HintBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private val navArgs: HintBottomSheetDialogFragmentArgs by navArgs()
    private val viewModel: HintViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // navArgs is first read here, so a missing or null title throws when the content is
            // first composed.
            HintBottomSheetScreen(navArgs, viewModel)
        }
    }

}
