/*
 * Builds a fresh description of this device on every getDevice call, reading display, battery,
 * telephony, build, locale and package data straight from the platform. Nothing is cached between
 * calls, and no receiver stays registered, because battery data is read from the last sticky
 * battery broadcast. When the platform lacks a display, a battery intent or a telephony service,
 * the matching fields come out null instead of throwing. A few fields are always null, and one id
 * fills two fields.
 */
package net.talladex.carrier.data.repo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.display.DisplayManager
import android.os.BatteryManager
import android.view.Display
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.talladex.carrier.BuildConfig
import net.talladex.carrier.data.model.AppInfo
import net.talladex.carrier.data.model.BatteryInfo
import net.talladex.carrier.data.model.ConfigInfo
import net.talladex.carrier.data.model.Device
import net.talladex.carrier.data.model.DeviceInfo
import net.talladex.carrier.data.model.DisplayInfo
import net.talladex.carrier.data.model.IDInfo
import net.talladex.carrier.data.model.SimInfo

/**
 * Describes this device for the keep-update call, read fresh from the platform on each call.
 */
class DeviceRepository(private val context: Context) {

    /**
     * The lint suppression covers reading ANDROID_ID. That one value fills both androidId and
     * advertisingId, while serial, mediaDrm, gpsAdId and isSimNetworkLocked are always null.
     */
    @SuppressLint("HardwareIds")
    fun getDevice(): Device {
        // physicalSize is the screen diagonal in inches, found from pixels divided by dpi on each
        // axis. For example, 1080x2340 px at about 403 dpi gives 2.68 and 5.81 inches, and hypot
        // of those is about 6.4 inches.
        val metrics = context.resources.displayMetrics
        // getDisplay can return null, so refreshRate and screenDisplayID are read with safe calls
        // and become null in that case.
        val display = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).getDisplay(Display.DEFAULT_DISPLAY)
        // Passing a null receiver registers nothing and returns the current sticky
        // ACTION_BATTERY_CHANGED intent, or null. Every battery field below is read through safe
        // calls on it.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // The safe cast means a device without a telephony service gets null carrier, country,
        // active SIM count and phoneType.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // An id the platform cannot supply becomes an empty string, so both id fields are never
        // null.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // One Date feeds both formatted strings, so the date and the time describe the same
        // instant even across midnight.
        val now = Date()
        // Defaults to 0 (unplugged) when the battery intent is missing. Both chargingSource and
        // isDeviceCharging read this value.
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        // Temperature arrives in tenths of a degree and is divided by 10, so 315 becomes 31.5.
        // Uptime is whole seconds since boot.
        return Device(
            displayInfo = DisplayInfo(
                density = metrics.densityDpi.toString(),
                physicalSize = Math.hypot(metrics.widthPixels / metrics.xdpi.toDouble(), metrics.heightPixels / metrics.ydpi.toDouble()).toFloat(),
                refreshRate = display?.refreshRate,
                resolution = "${metrics.widthPixels}x${metrics.heightPixels}"
            ),
            configInfo = ConfigInfo(
                formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now),
                formattedTime = SimpleDateFormat("HH:mm:ss", Locale.US).format(now),
                formattedUpTime = (SystemClock.elapsedRealtime() / 1000).toString(),
                isRunningOnEmulator = Build.FINGERPRINT.contains("generic") || Build.MODEL.contains("Emulator"),
                hasSdCard = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
            ),
            idInfo = IDInfo(pseudoUniqueID = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MODEL, ua = System.getProperty("http.agent")),
            simInfo = SimInfo(
                carrier = telephony?.networkOperatorName,
                country = telephony?.simCountryIso,
                isSimNetworkLocked = null,
                numberOfActiveSim = telephony?.activeModemCount
            ),
            batteryInfo = BatteryInfo(
                batteryHealth = battery?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)?.toString(),
                batteryPercentage = battery?.let {
                    // Uses integer percent with truncation, so level 2 at scale 3 gives 66. A
                    // missing scale falls back to 100, and coerceAtLeast(1) stops a zero scale
                    // from dividing by zero.
                    it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / it.getIntExtra(BatteryManager.EXTRA_SCALE, 100).coerceAtLeast(1)
                },
                batteryTechnology = battery?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY),
                batteryTemperature = battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)?.div(10f),
                batteryVoltage = battery?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
                chargingSource = when (plugged) {
                    // Only AC, USB and wireless get a name; any other non-zero plug value gives a
                    // null source while isDeviceCharging is still true.
                    BatteryManager.BATTERY_PLUGGED_AC -> "AC"
                    BatteryManager.BATTERY_PLUGGED_USB -> "USB"
                    BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
                    else -> null
                },
                isBatteryPresent = battery?.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false),
                isDeviceCharging = plugged != 0
            ),
            appInfo = AppInfo(
                appName = context.applicationInfo.loadLabel(context.packageManager).toString(),
                appVersion = BuildConfig.VERSION_NAME,
                appVersionCode = BuildConfig.VERSION_CODE.toString(),
                packageName = context.packageName,
                store = context.packageManager.getInstallerPackageName(context.packageName)
            ),
            deviceInfo = DeviceInfo(
                board = Build.BOARD, bootloader = Build.BOOTLOADER, buildBrand = Build.BRAND,
                buildHost = Build.HOST, buildID = Build.ID, buildTags = Build.TAGS, buildTime = Build.TIME,
                buildUser = Build.USER, buildVersionCodename = Build.VERSION.CODENAME,
                buildVersionRelease = Build.VERSION.RELEASE, buildVersionSDK = Build.VERSION.SDK_INT,
                device = Build.DEVICE, displayVersion = Build.DISPLAY, fingerprint = Build.FINGERPRINT,
                hardware = Build.HARDWARE, isDeviceRooted = Build.TAGS?.contains("test-keys"),
                language = Locale.getDefault().language, manufacturer = Build.MANUFACTURER, model = Build.MODEL,
                osCodename = Build.VERSION.CODENAME, osVersion = System.getProperty("os.version"),
                phoneType = telephony?.phoneType?.toString(), product = Build.PRODUCT,
                radioVer = Build.getRadioVersion(), screenDisplayID = display?.displayId?.toString(),
                serial = null
            ),
            androidId = androidId,
            advertisingId = androidId,
            mediaDrm = null,
            gpsAdId = null
        )
    }
}
