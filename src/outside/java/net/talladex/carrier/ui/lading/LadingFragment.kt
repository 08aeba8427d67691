/*
 * Shows the lading screen as Compose content inside a fragment. On view creation it takes the
 * freight from the navigation arguments, or else the repository's active application, and passes
 * it to the activity-scoped shared view model. If neither gives a freight, it pops the back stack.
 * The UI renders that view model's uiState, and a back click pops the stack. When the view is
 * destroyed, it rewrites any stored call-result dialog info with its second field cleared.
 */
package net.talladex.carrier.ui.lading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.microsoft.clarity.Clarity
import com.uxcam.UXCam

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import net.talladex.carrier.domain.model.CallResultDialogInfo
import net.talladex.carrier.util.analytics.AnalyticsEventLogger

class LadingFragment : Fragment() {
    // Shared with the hosting activity
    private val sharedLadingViewModel: SharedLadingViewModel by activityViewModel()

    private val navArgs by navArgs<LadingFragmentArgs>()
    private val analyticsEventLogger: AnalyticsEventLogger by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The navigation argument wins; the repository is only consulted when appliedFreight is
        // null.
        val bookedFreight = navArgs.appliedFreight
            ?: sharedLadingViewModel.userRepository.getActiveApplication()
        if (bookedFreight != null) {
            sharedLadingViewModel.submitAppliedFreight(bookedFreight)
        } else {
            // The pop is only requested; the method still goes on to build and return a
            // ComposeView.
            findNavController().popBackStack()
        }
        UXCam.tagScreenName("LadingFragment")
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    LadingScreen(
                        state = sharedLadingViewModel.uiState.collectAsState().value,
                    )
                }
            }
        }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    @Composable
    fun LadingScreen(
        state: LadingScreenState,
        modifier: Modifier = Modifier,
    ) {
        // Forces right-to-left layout for everything below, whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Box(
                modifier = modifier
                    .background(color = AppColors.Neutral01)
                    .fillMaxSize(),
            ) {
                // Back clicks are routed through navigateBack, which pops the fragment back stack.
                LadingContent(
                    state = state,
                    backClicked = ::navigateBack,
                )
            }
        }
    }

    override fun onDestroyView() {
        // The stored info is replaced by a copy that keeps startTime and callResultProperties but
        // sets the middle constructor argument to null. Nothing is written when no info is stored.
        sharedLadingViewModel.userRepository.run {
            val callResultDialogInfo = getCallResultDialogInfo()
            if (callResultDialogInfo != null) {
                saveCallResultDialogInfo(
                    CallResultDialogInfo(
                        callResultDialogInfo.startTime,
                        null,
                        callResultDialogInfo.callResultProperties,
                    )
                )
            }
        }
        // The repository update runs before the superclass tears the view down.
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so the screen name is set again after
        // returning from another screen.
        Clarity.setCurrentScreenName("LadingFragment")
    }
}
