/*
 * Shows a full-screen, frameless dialog hosting a Compose abuse-report screen for the application
 * id from the navigation arguments. A successful submit shows a snackbar and pops the back stack,
 * while cancel and Back only pop it. When the dialog is dismissed, onDismiss publishes an event on
 * RxBus carrying the same application id.
 */
package net.talladex.carrier.ui.abuseReport

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import net.talladex.carrier.R
import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class AbuseReportDialog : DialogFragment() {

    private val viewModel: AbuseReportViewModel by viewModel()

    /**
     * Read lazily from the fragment arguments, so a missing applicationId throws on first access.
     */
    private val navArgs: AbuseReportDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the window background so only the Compose content is visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        isCancelable = true
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    AbuseReportDialogScreen(
                        applicantId = navArgs.applicationId,
                        viewModel = viewModel,
                        onSubmitSuccess = {
                            requireActivity().successSnack(requireActivity().window.decorView.rootView, getString(R.string.report_submitted_we_will_check))
                            findNavController().popBackStack()
                        },
                        onCancel = {
                            findNavController().popBackStack()
                        }
                    )
                }
            }
        }
        return composeView
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then, and MATCH_PARENT on both axes
        // makes it fill the screen.
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on any dismissal of the dialog, publishing the id before the base class handles the
        // dismissal.
        RxBus.publisher.onNext(RxEvent.EventDismissedAbuseReportForApplication(navArgs.applicationId))
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Tied to the view lifecycle owner, so Back pops this destination through the nav
        // controller while the view is alive.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

}
