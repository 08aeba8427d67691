/*
 * Shows a Compose screen, hosted in a fragment, that takes the user through the location
 * permission, GPS and battery-optimization settings. On view creation it reads fine-location
 * permission and GPS state, passes both to the view model, and, when both are on, starts a loop
 * that re-reads GPS state every 400 ms and reports it to the view model until the view is
 * destroyed. The screen renders the view model's uiState and sends card clicks back into the
 * fragment. These clicks start polling, ask the view model about the battery worker and then open
 * the battery exemption request or call locationService, or navigate to the FAQ or main screens. A
 * settings result with request code 102 updates the view model and, on success, restarts polling.
 */
package net.talladex.carrier.ui.location

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresPermission
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import io.sentry.DateUtils.AppTheme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.talladex.carrier.R
import net.talladex.carrier.util.livedata.LocationService

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.microsoft.clarity.Clarity

class LocationPermissionFragment : Fragment() {
    /**
     * Supplied by Koin; its uiState drives the screen, and initScreen and
     * locationServiceStateChanged are the fragment's only ways to update it.
     */
    val viewModel: LocationPermissionViewModel by viewModel()
    /**
     * Created lazily with this fragment, so the first use is the observe call in onCreateView.
     */
    private val locationService: LocationService by lazy {
        LocationService(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and added again on
        // each onCreateView. Each value it receives opens the FAQ at "Permissions/questions", the
        // same destination as the help card.
        locationService.observe(viewLifecycleOwner) {
            findNavController().navigate(
                R.id.FAQFragment,
                bundleOf("path" to "Permissions/questions"),
                null
            )
        }
        // Polling starts here only when both checks pass. Without permission or with GPS off, it
        // waits for a location-setting click or a successful settings result.
        if (
            PackageManager.PERMISSION_GRANTED ==
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            val locationManager =
                requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                getLocation()
            }
        }
        // Both states are read again here rather than reused from above, so the view model is
        // seeded even when the polling branch was skipped.
        viewModel.initScreen(
            PackageManager.PERMISSION_GRANTED ==
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ),
            (requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        )
        // Uses collectAsState, so each new uiState value recomposes the screen with the latest
        // permission, GPS and loading flags.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(false) {
                    val state = viewModel.uiState.collectAsState()
                    LocationPermissionScreen(state.value)
                }
            }
        }
    }

    @SuppressLint("BatteryLife")
    @Composable
    fun LocationPermissionScreen(
        state: LocationPermissionScreenState
    ) {
        val context = LocalContext.current
        // Guards against stacking battery dialogs. Because it is held with remember, it resets to
        // false if the screen leaves composition.
        val batteryDialogShown = remember { mutableStateOf(false) }
        // The launcher needs an IntentSender, which is why the settings intent below is wrapped in
        // a PendingIntent.
        val requestActivityResult =
            rememberLauncherForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) {

            }
        // Forces a right-to-left layout for the whole screen, whatever the device locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Scaffold() { innerPadding ->
                Column(
                    verticalArrangement = Arrangement.spacedBy(Spacer.large.dp),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = Spacer.screenPadding.dp)
                        .navigationBarsPadding(),
                ) {
                    LocationPermissionCard(
                        onLocationSettingClick = {
                            getLocation()
                        },
                        onCheckPermissionClick = {
                            CoroutineScope(Dispatchers.Main).launch {
                                // Suspends on the main dispatcher. The boolean result picks
                                // between the battery dialog and locationService.
                                val batteryWorkerStatus = viewModel.isBatteryOptimizationWorkerActive(
                                    context = context
                                )

                                if (!batteryWorkerStatus) {
                                    // The flag is set before the dialog opens, so repeated taps
                                    // cannot open a second dialog. Only cancel resets it, so after
                                    // OK, further taps do nothing while the worker stays inactive
                                    // and the flag is still remembered.
                                    if (!batteryDialogShown.value) {
                                        batteryDialogShown.value = true
                                        batteryOptimizeDialog(
                                            onOK = {
                                                val intent =
                                                    "package:${context.packageName}".toUri().let {
                                                        // The "package:" URI makes the system request apply
                                                        // to this app. FLAG_IMMUTABLE keeps the wrapped
                                                        // intent from being changed by the receiver.
                                                        Intent(
                                                            Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                                                            it
                                                        )
                                                    }
                                                requestActivityResult.launch(
                                                    IntentSenderRequest.Builder(
                                                        PendingIntent.getActivity(
                                                            context,
                                                            0,
                                                            intent,
                                                            PendingIntent.FLAG_IMMUTABLE
                                                        )
                                                    ).build()
                                                )
                                            },
                                            onCancel = {
                                                batteryDialogShown.value = false
                                            }
                                        )
                                    }
                                } else {
                                    // Reached only when the view model reports the battery worker
                                    // as active.
                                    locationService.checkPermissionAndStart()
                                }
                            }
                        },
                        onGoToTask = {
                            findNavController().popBackStack(
                                destinationId = R.id.mainFragment,
                                inclusive = false
                            )
                        },
                        isBackgroundLocationGranted = state.isPermissionGranted,
                        isLocationGPSEnable = state.GPSGranted,
                        isLoading = state.isLoading,
                        onCheckAccess = {

                        }
                    )

                    // The help card leads to the same FAQ path that the locationService observer
                    // uses.
                    HowToLocationPermissionCard(
                        onQuestionItemClick = {
                            findNavController().navigate(
                                R.id.FAQFragment,
                                bundleOf("path" to "Permissions/questions"),
                                null
                            )
                        }
                    )
                }
            }
        }

        // Back behaves like onGoToTask: it pops to mainFragment and keeps mainFragment on the
        // stack because inclusive is false.
        BackHandler {
            findNavController()
                .popBackStack(destinationId = R.id.mainFragment, inclusive = false)
        }
    }

    @SuppressLint("MissingPermission")
    @RequiresPermission(value = "android.permission.ACCESS_FINE_LOCATION")
    fun getLocation() {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Reporting on every pass lets the view model follow GPS being switched on or off in
        // system settings while this screen is open.
        viewModel.locationServiceStateChanged(
            locationManager.isProviderEnabled(
                LocationManager.GPS_PROVIDER
            )
        )
        // The runnable calls getLocation again, which posts it again, so this acts as a 400 ms
        // polling loop. For example, GPS switched off shows up in uiState within about 400 ms.
        mainHandler.postDelayed(getLocationRunnable, 400)
    }

    // One handler, so that the callbacks posted in getLocation can be removed again
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A single stored instance is needed because removeCallbacks in onDestroyView matches by
     * reference.
     */
    private val getLocationRunnable =
        Runnable {
            getLocation()
        }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only request code 102 is handled. RESULT_OK marks the location service on and restarts
        // polling, and any other result code, cancel included, reports it off.
        if (requestCode == 102) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.locationServiceStateChanged(true)
                    getLocation()
                }

                else -> {
                    viewModel.locationServiceStateChanged(false)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the screen name for the Clarity session on every resume, including returns from
        // settings.
        Clarity.setCurrentScreenName("LocationPermissionFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the polling chain so it does not keep calling requireContext after the view is
        // gone. Any pass already running has posted its successor before this runs, and that
        // successor is removed here.
        mainHandler.removeCallbacks(getLocationRunnable)
    }
}
