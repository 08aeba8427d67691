/*
 * Prompts for an app update and, once the user confirms, either downloads an APK through
 * DownloadManager and starts the installer, or opens a store link. handleUpdate saves its
 * arguments in fields first, because the download-complete receiver later reads them to run
 * handleUpdate again. On the website path, the confirm action sets fileName, registers the
 * receiver and then queues the download.
 */
package net.talladex.carrier.util

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import java.io.File
import net.talladex.carrier.R
import net.talladex.carrier.data.model.Update
import net.talladex.carrier.ui.dialogs.GlobalDialog
import net.talladex.carrier.ui.dialogs.GlobalDialogManager
import net.talladex.carrier.util.compose.SnackbarPublisherImpl

class AppUpdater(
    private val downloadManager: DownloadManager,
    private val snackbarPublisher: SnackbarPublisherImpl
) {
    /**
     * These four hold the last handleUpdate arguments so the receiver can repeat the same flow.
     * They stay null until handleUpdate first runs.
     */
    private var updateSource: UpdateSource? = null
    private var update: Update? = null
    private var showForceUpdateDialog: ((() -> Unit) -> Unit)? = null
    private var showUpdateDialog: ((() -> Unit) -> Unit)? = null
    /**
     * Assigned only inside the website confirm action, before the receiver is registered. Reading
     * it earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var fileName: String

    val onDownloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Unregistering at once means each registration handles one broadcast, and each new
            // download registers the receiver again.
            context.unregisterReceiver(this)
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val query = DownloadManager.Query().setFilterById(id ?: -1)
            val cursor = downloadManager.query(query)
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // This rebuilds the path the request saved to. For example, versionCode 42
                    // gives updates/cargoapp-carrier-42.apk under the external files directory.
                    val updateFile = File(
                        "${context.getExternalFilesDir(null)?.absolutePath}/updates/$fileName"
                    )

                    if (updateFile.exists() && updateFile.canRead()) {

                        // The installer gets the DownloadManager content URI with read permission
                        // granted. NEW_TASK allows starting an activity from a receiver's context.
                        val fileUri = downloadManager.getUriForDownloadedFile(id ?: -1)

                        val installIntent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(fileUri, "application/vnd.android.package-archive")
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        context.startActivity(installIntent)
                    } else {
                        // The status was successful but the file is missing or unreadable. The
                        // snackbar's retry re-runs handleUpdate with the stored values, and does
                        // nothing if any of them is null.
                        snackbarPublisher.showSnackbar(
                            messageResourceId = R.string.file_not_found,
                            actionResourceId = R.string.retry,
                            action = {
                                updateSource?.let { source ->
                                    handleUpdate(
                                        context,
                                        update = update ?: return@let,
                                        updateSource = source,
                                        showForceUpdateDialog ?: return@let,
                                        showUpdateDialog ?: return@let
                                    )
                                }
                            }
                        )
                    }
                } else {
                    // Any status other than successful shows the update dialog again straight
                    // away. A null stored value returns from onReceive instead.
                    updateSource?.let { source ->
                        handleUpdate(
                            context,
                            update = update ?: return,
                            updateSource = source,
                            showForceUpdateDialog ?: return,
                            showUpdateDialog ?: return
                        )
                    }
                }
            }
            cursor.close()
        }
    }

    /**
     * Builds the confirm action for the source and hands it to one of the two dialog callbacks.
     * Nothing downloads or opens until that action is invoked.
     */
    fun handleUpdate(
        context: Context,
        update: Update,
        updateSource: UpdateSource,
        showForceUpdateDialog: (onOkClicked: () -> Unit) -> Unit,
        showUpdateDialog: (onOkClicked: () -> Unit) -> Unit
    ) {
        this.update = update
        this.updateSource = updateSource
        this.showForceUpdateDialog = showForceUpdateDialog
        this.showUpdateDialog = showUpdateDialog

        val onOkClicked: () -> Unit = when (updateSource) {
            UpdateSource.TalladexWebSite -> {
                {
                    val downloadUrl = update.downloadUrl
                        ?: "https://downloads.example/app/driver-app.apk"

                    // Set on each confirm, so the receiver always checks the name of the most
                    // recent download.
                    fileName = "cargoapp-carrier-${update.versionCode}.apk"

                    // Registering before enqueue ensures the receiver is in place before the
                    // completion broadcast can arrive.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.registerReceiver(
                            onDownloadCompleteReceiver,
                            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                            Context.RECEIVER_EXPORTED
                        )
                    } else {
                        @Suppress("UnspecifiedRegisterReceiverFlag")
                        context.registerReceiver(
                            onDownloadCompleteReceiver,
                            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                        )
                    }

                    // The title appears in the download notification. The MIME type marks the file
                    // as an installable package.
                    val request = DownloadManager.Request(downloadUrl.toUri()).apply {
                        setDestinationInExternalFilesDir(
                            context,
                            null,
                            "updates/$fileName"
                        )
                        setMimeType("application/vnd.android.package-archive")
                        setTitle(context.getString(R.string.update_message))
                    }

                    downloadManager.enqueue(request)

                    GlobalDialogManager.showDialog(GlobalDialog.UpdatingGlobalDialog { /* do nothing */ })
                }
            }

            UpdateSource.Store -> {
                {
                    // With the store source, a null downloadUrl makes the action do nothing.
                    update.downloadUrl?.let { storeUrl ->
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(storeUrl)
                        )
                        context.startActivity(intent)
                    }
                }
            }
        }

        // isForce is nullable, so only an explicit true shows the forced dialog. Both false and
        // null show the normal one.
        if (update.isForce == true) {
            showForceUpdateDialog(onOkClicked)
        } else {
            showUpdateDialog(onOkClicked)
        }
    }

}
