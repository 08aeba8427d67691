/*
 * Hosts the keep-update screen: on each view creation it reports the install referrer, starts the
 * view model's keep-update work and returns a right-to-left Compose screen bound to the view model
 * state. When the user repository already holds a referrer, that value is sent. Otherwise the
 * referrer is requested from the install referrer service, then stored and sent. Screen name tags
 * go to two session analytics tools, one at view creation and one on every resume.
 */
package net.talladex.carrier.ui.keepupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.Fragment

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.microsoft.clarity.Clarity
import com.uxcam.UXCam

import org.koin.androidx.viewmodel.ext.android.viewModel

class KeepUpdateFragment : Fragment() {

    val viewModel: KeepUpdateViewModel by viewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A stored referrer skips the service connection entirely, so the service is queried only
        // until one referrer has been saved.
        val referrer = viewModel.userRepository.getInstallReferer()
        if (referrer != null) {
            viewModel.sendInstallReferrer(referrer)
        } else {
            val referrerClient = InstallReferrerClient.newBuilder(requireActivity()).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {


                            try {
                                val referrer = referrerClient.installReferrer.installReferrer
                                // Storing before sending means the next view creation takes the
                                // stored path, whatever the outcome of sending.
                                viewModel.userRepository.putInstallReferer(referrer)
                                viewModel.sendInstallReferrer(referrer)
                            } catch (_: Exception) {

                            }
                        }


                    }
                    // The connection is ended after any response code, not only after OK.
                    referrerClient.endConnection()
                }

                override fun onInstallReferrerServiceDisconnected() {
                    // Call when the service disconnected
                }

            })

        }

        // Called on every view creation, without waiting for the referrer lookup to finish.
        viewModel.keepUpdate()
        UXCam.tagScreenName("KeepUpdateFragment")
        return ComposeView(requireContext()).apply {
            setContent {
                KeepUpdateContent(state = viewModel.state)

            }
        }
    }
    @Composable
    fun KeepUpdateContent(
        state: KeepUpdateScreenState,
        modifier: Modifier = Modifier){

        // Forces right-to-left layout for the whole screen, regardless of the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {


            KeepUpdateScreen(state, modifier)
        }
    }

    override fun onResume() {
        super.onResume()
        Clarity.setCurrentScreenName("KeepUpdateFragment")
    }

}
