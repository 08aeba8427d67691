/*
 * Suspend callable that does one of three jobs, chosen by classId. It collects the view model's
 * active-application flow into a collector tied to the activity, publishes a simple snackbar
 * message, or applies the stored display mode as the app-wide night mode. No branch uses the scope
 * argument.
 */
package net.talladex.carrier.ui.home

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.paging.ChannelFlowCollector
import kotlinx.coroutines.CoroutineScope
import net.talladex.carrier.domain.enums.SnackBarType
import net.talladex.carrier.domain.model.SnackBarData

class HomeActivityOnCreate1(
    private val activity: HomeActivity,
    private val classId: Int
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                // collect suspends until the flow completes, so the calling coroutine stays busy
                // for as long as the flow keeps emitting.
                activity.viewModel.activeApplicationFlow.collect(ChannelFlowCollector(14, activity))
            }
            1 -> {
                activity.snackbarPublisher.publish(
                    SnackBarData("https://app.carrier.example", SnackBarType.Simple)
                )
            }
            else -> {
                // Any classId other than 0 or 1 lands here; in every case but one, the stored mode
                // goes to setDefaultNightMode unchanged, so it must hold an AppCompatDelegate
                // night-mode constant.
                val displayMode = activity.viewModel.userRepository.getCurrentDisplayMode()
                // Follow-system (-1) is only applied from API 29 on; below that light mode is used
                if (displayMode == -1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else AppCompatDelegate.setDefaultNightMode(displayMode)
            }
        }
    }
}
