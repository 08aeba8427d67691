/*
 * When the state asks for an install referrer, builds a Play install referrer client for the
 * activity and starts its connection.
 */
package net.talladex.carrier.ui.keepupdate

import android.app.Activity

import androidx.compose.runtime.MutableState

import com.android.installreferrer.api.InstallReferrerClient
import com.uxcam.internals.aq

suspend fun keepUpdateScreenInstallReferrer(
    activity: Activity,
    state: MutableState<KeepUpdateScreenState>,
    viewModel: KeepUpdateViewModel
) {
    if (state.value.shouldGetInstallReferrer) {
        val referrerClient = InstallReferrerClient.newBuilder(activity)
            .build()
        // Builds and connects a new client on every call while the flag stays true, because
        // nothing here clears it.
        referrerClient.startConnection(
            aq( 29, referrerClient, viewModel, false)
        )

    }
}
