/*
 * Runs as a WorkManager coroutine worker. It reads a URL and an output file name from its input
 * data and ends with failure if either key is missing. Otherwise it moves itself to the foreground
 * with an ongoing notification that has a cancel action for this work's id. It then calls
 * finishWork and reports success.
 */
package net.talladex.carrier.util

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import net.talladex.carrier.R

class DownloadWorker(context: Context, workerParameters: WorkerParameters) :
	CoroutineWorker(context, workerParameters) {
	
	private val notificationManager =
		context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
	
	override suspend fun doWork(): Result {
		
		// If a required key is absent, the worker returns failure before building any notification
		// or entering the foreground.
		val inputUrl =
			inputData.getString("KEY_INPUT_URL") ?: return Result.failure()
		
		val outputFileName =
			inputData.getString("KEY_OUTPUT_FILE_NAME") ?: return Result.failure()
		
		val channelId = applicationContext.getString(R.string.notification_channel_id)
		val title = applicationContext.getString(R.string.notification_title)
		val cancel = applicationContext.getString(R.string.cancel_download)
		
		
		// The intent is tied to this worker's own id, so the notification's cancel action stops
		// only this run.
		val pendingIntent =
			WorkManager.getInstance(applicationContext).createCancelPendingIntent(this.id)
		
		val notification = NotificationCompat.Builder(applicationContext, channelId)
			.setContentTitle(title)
			.setTicker(title)
			.setContentText("Starting Download")
			.setSmallIcon(R.drawable.common_google_signin_btn_icon_dark)
			.setOngoing(true)
			.addAction(android.R.drawable.ic_delete, cancel, pendingIntent).build()
		
		val foregroundInfo = ForegroundInfo(24, notification)
		
		// This suspend call moves the worker to the foreground with the ongoing notification, and
		// doWork waits for it before calling finishWork.
		setForeground(foregroundInfo)
		
		finishWork()
		
		return Result.success()
	}
	
	fun finishWork() {
	
	}
}
