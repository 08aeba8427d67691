/*
 * Two click actions that open a system settings screen for this app and then clear the
 * permission-prompt flag; both implement () -> Unit, so they can be passed wherever a plain
 * callback is expected.
 */
package net.talladex.carrier.ui.freight.list

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState

class OpenSettingsAction(
    private val context: Context,
    private val hasPermissionPrompt: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // API 26 and up use the public notification-settings action; older releases fall back to
        // the raw action string with package name and uid extras.
        val settingsIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, context.packageName)
            }
        } else {
            Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                putExtra("app_package", context.packageName)
                putExtra("app_uid", context.applicationInfo.uid)
            }
        }
        context.startActivity(settingsIntent)
        // Cleared only after startActivity returns; if it throws, the prompt stays set.
        hasPermissionPrompt.value = false
    }
}

class OpenAppDetailsSettingsAction(
    private val context: Context,
    private val hasPermissionPrompt: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(settingsIntent)
        hasPermissionPrompt.value = false
    }
}
