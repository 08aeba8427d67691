/*
 * Hosts the authentication intro screen in Compose and fills it with description texts and an
 * image URL taken from the repository's config. While the view exists, it listens on RxBus for a
 * national-code authentication event and then navigates to the profile screen. That subscription
 * is released in onDestroyView. Creating the view also asks the view model for the authentication
 * method. The screen renders the view model's state in right-to-left layout and routes back and
 * continue actions to the nav controller. The screen name is reported to UXCam on view creation
 * and to Clarity on each resume.
 */
package net.talladex.carrier.ui.authentication.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.microsoft.clarity.Clarity
import com.uxcam.UXCam

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.launch

import net.talladex.carrier.R
import net.talladex.carrier.util.UiTextArray
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent

import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthenticationIntroFragment : Fragment() {

    private val viewModel by viewModel<AuthenticationIntroViewModel>()

    private var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {

        val config = viewModel.userRepository.getConfig()
        val texts = config.authenticationPages.intro.texts

        // Config texts come either as a ready list or as a string-array resource id, which is
        // resolved here against the current resources.
        val descriptionArgs = when (texts) {
            is UiTextArray.DynamicStringArray -> texts.value
            is UiTextArray.StringArrayResource -> {
                requireContext().resources.getStringArray(texts.resId).toList()
            }
        }

        UXCam.tagScreenName("AuthenticationIntroFragment")

        disposable = RxBus.listen(RxEvent.EventAuthenticatedWithNationalCode::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Navigation runs in the fragment's lifecycle scope, so it uses the main
                // dispatcher and is cancelled once the fragment is destroyed.
                lifecycleScope.launch {
                    findNavController().navigate(R.id.action_authenticationIntroFragment_to_profileFragment)
                }
            }

        viewModel.getAuthenticationMethod()

        setContent {
            // collectAsStateWithLifecycle recomposes on each new state while the lifecycle is at
            // least STARTED.
            AuthenticationIntroScreenContent(
                state = viewModel.state.collectAsStateWithLifecycle().value,
                descriptionList = descriptionArgs,
                imageUrl = config.authenticationPages.intro.imageUrl,
            )
        }
    }

    @Composable
    private fun AuthenticationIntroScreenContent(
        state: AuthenticationIntroScreenState,
        descriptionList: List<String>,
        imageUrl: String,
    ) {
        // Forces right-to-left layout for the whole screen, whatever the device locale is.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl,
        ) {
            AuthenticationIntroScreen(
                state = state,
                descriptionList = descriptionList,
                imageUrl = imageUrl,
                onBackClick = {
                    findNavController().popBackStack()
                },
                navigateToStepOne = {
                    findNavController().navigate(
                        R.id.action_authenticationIntroFragment_to_authenticationStepOneFragment,
                    )
                },
            )
        }
    }

    override fun onDestroyView() {
        // Ending the subscription here stops events that arrive after the view is gone from
        // triggering navigation.
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Clarity.setCurrentScreenName("AuthenticationIntroFragment")
    }

}
