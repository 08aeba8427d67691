/*
 * Drives the location gate by feeding permission and GPS readings into LocationPermissionViewModel
 * and drawing the resolution state it returns. On first composition it passes the current
 * fine-location permission and GPS provider state to initScreen. After that, the action button
 * requests the permission, shows a dialog that leads to the app's settings, or opens the system
 * location settings, and each launcher's result is passed back to the view model. When the
 * resolution becomes Succeeded, onLocationResolved runs. LocationResolutionContent maps each
 * resolution to an image, texts and buttons, and two Context helpers read the permission and the
 * GPS provider.
 */
package net.talladex.carrier.ui.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import net.talladex.carrier.R
import net.talladex.carrier.ui.components.PrimaryButton
import net.talladex.carrier.ui.components.findActivity
import net.talladex.carrier.ui.dialogs.PermissionRequestDialog
import net.talladex.carrier.ui.theme.textStyle16Medium
import net.talladex.carrier.ui.theme.textStyle16Normal
import org.koin.androidx.compose.koinViewModel

/**
 * The location gate of the nearby freights: asks for the location permission, then for the GPS,
 * then waits for a trusted location; once resolved, [onLocationResolved] runs. A failed or slow
 * resolution offers the freight search instead.
 */
@Composable
fun LocationPermissionScreen(
    onBackClick: () -> Unit,
    onLocationResolved: () -> Unit,
    onHowToEnableClick: (String) -> Unit,
    onSearchFreightClick: () -> Unit,
    viewModel: LocationPermissionViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState()
    val showPermissionDialog = remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once per entry into composition; later permission or GPS changes
    // reach the view model only through the launchers and the action below.
    LaunchedEffect(Unit) { viewModel.initScreen(context.hasFineLocation(), context.isGpsOn()) }
    // Keyed on the resolution, so onLocationResolved fires each time the resolution changes to
    // Succeeded, not on every recomposition.
    LaunchedEffect(state.value.resolution) {
        if (state.value.resolution == LocationResolutionState.Succeeded) onLocationResolved()
    }
    // Only a granted result reaches the view model; a denial without rationale points to the app's settings.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.locationPermissionEnabled()
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(context.findActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            showPermissionDialog.value = true
        }
    }
    // Whatever the settings screen returns, GPS is read again on return and passed to the view
    // model, because the result does not say whether GPS was turned on.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.locationServiceStateChanged(context.isGpsOn())
    }
    // The action button is shown only for NeedPermission and GpsOff, so the else branch serves
    // GpsOff.
    val onAction = {
        if (state.value.resolution == LocationResolutionState.NeedPermission) {
            when {
                // If the permission was granted in the meantime, for example from system settings,
                // the view model is told directly and no request is made.
                context.hasFineLocation() -> viewModel.locationPermissionEnabled()
                // After an earlier request, no rationale means the system won't ask again: the
                // driver is pointed to the app's settings.
                state.value.hasRequestedLocationPermissionBefore &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(context.findActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ->
                    showPermissionDialog.value = true
                else -> permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        } else {
            // Opens the system location source settings; coming back from them runs the settings
            // launcher's callback above.
            settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
    Scaffold { padding ->
        LocationResolutionContent(state.value.resolution, onSearchFreightClick, onAction, Modifier.padding(padding))
        // The permission dialog is composed inside the Scaffold content, over the gate content.
        if (showPermissionDialog.value) {
            // onConfirm hides the dialog and opens this app's details page in system settings.
            // onDismissRequest, labelled with the how-to-enable text, passes the fixed path
            // Permissions/questions to onHowToEnableClick and does not hide the dialog itself.
            PermissionRequestDialog(
                onDismiss = { showPermissionDialog.value = false },
                onConfirm = {
                    showPermissionDialog.value = false
                    context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))
                },
                dialogMessageText = stringResource(R.string.please_enable_location_permission_in_settings),
                confirmButtonText = stringResource(R.string.goto_settings),
                dialogIcon = R.drawable.ic_map_location,
                modifier = Modifier.testTag("locationPermissionDialog"),
                onDismissRequest = { onHowToEnableClick("Permissions/questions") },
                dismissButtonText = stringResource(R.string.how_to_enable)
            )
        }
    }
    // Back is intercepted in every state and left entirely to onBackClick.
    BackHandler { onBackClick() }
}

/**
 * Draws one resolution: Failed shows the error image, and every other state shows the map icon,
 * with a spinner over it while resolving, plus a headline, a message and the buttons that fit the
 * state.
 */
@Composable
private fun LocationResolutionContent(resolution: LocationResolutionState, onSearchFreight: () -> Unit, onAction: () -> Unit, modifier: Modifier) {
    // Succeeded counts as resolving, so the spinner stays up until the caller navigates away in
    // response to onLocationResolved.
    val resolving = resolution == LocationResolutionState.Resolving || resolution == LocationResolutionState.ResolvingSlow ||
        resolution == LocationResolutionState.Succeeded
    Column(modifier.fillMaxSize().padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.padding(top = 120.dp).size(120.dp), contentAlignment = Alignment.Center) {
            if (resolution == LocationResolutionState.Failed) {
                Image(painterResource(R.drawable.img_location_failed), null, Modifier.size(120.dp).testTag("locationErrorImage"))
            } else {
                Icon(painterResource(R.drawable.ic_map_location), null, Modifier.size(80.dp), colorResource(R.color.primary))
                if (resolving) CircularProgressIndicator(Modifier.size(120.dp).testTag("locationLoading"))
            }
        }
        // Resolving, ResolvingSlow and Succeeded share the receiving headline and differ only in
        // the message: ResolvingSlow adds the slow note, and the other two show empty text.
        val title = when (resolution) {
            LocationResolutionState.NeedPermission -> R.string.location_permission_headline
            LocationResolutionState.GpsOff -> R.string.location_gps_headline
            LocationResolutionState.Failed -> R.string.location_permission_fetch_error_title
            else -> R.string.location_receiving
        }
        Text(stringResource(title), Modifier.padding(top = 16.dp).fillMaxWidth().testTag("titleText"), colorResource(R.color.neutral100),
            textAlign = TextAlign.Center, style = textStyle16Medium)
        val message = when (resolution) {
            LocationResolutionState.NeedPermission -> stringResource(R.string.location_permission_body)
            LocationResolutionState.GpsOff -> stringResource(R.string.location_gps_body)
            LocationResolutionState.ResolvingSlow -> stringResource(R.string.location_permission_slow_body)
            LocationResolutionState.Failed -> stringResource(R.string.location_permission_fetch_error_body)
            else -> ""
        }
        Text(message, Modifier.padding(top = 8.dp).fillMaxWidth().testTag("messageText"), colorResource(R.color.neutral80),
            textAlign = TextAlign.Center, style = textStyle16Normal)
        // The freight-search shortcut appears exactly in the slow and failed states, so the driver
        // can continue without a location.
        if (resolution == LocationResolutionState.Failed || resolution == LocationResolutionState.ResolvingSlow) {
            PrimaryButton(stringResource(R.string.search_freight), onSearchFreight, Modifier.padding(top = 16.dp).width(160.dp).testTag("freightSearchButton"))
        }
        // The weighted spacer takes the free height of the column and pushes the action button to
        // the bottom.
        if (resolution == LocationResolutionState.NeedPermission || resolution == LocationResolutionState.GpsOff) {
            val cta = if (resolution == LocationResolutionState.NeedPermission) R.string.location_permission_cta else R.string.location_gps_cta
            Box(Modifier.weight(1f))
            PrimaryButton(stringResource(cta), onAction, Modifier.padding(16.dp).fillMaxWidth().testTag("actionButton"))
        }
    }
}

/**
 * True only when ACCESS_FINE_LOCATION is granted; a grant of coarse location alone counts as
 * false.
 */
private fun Context.hasFineLocation() =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

/**
 * Checks only the GPS provider, so a device that has network location on but GPS off counts as
 * off.
 */
private fun Context.isGpsOn() = (getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)
