/*
 * Implements one ServiceConnection shared by two unrelated targets, with classId choosing how
 * target is cast and updated. Id 0 logs each event and posts follow-up work through a zzt; any
 * other id binds a HomeActivity to its notification service.
 */
package com.google.android.play.core.review.internal

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import net.talladex.carrier.firebase.ActiveLadingNotificationService.LocalBinder
import net.talladex.carrier.ui.home.HomeActivity

class zzr(val classId: Int, val target: Any) : ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
      when (classId) {
        0 -> {
          val manager = target as zzt
          manager.zzc.zzc("ServiceConnectionImpl.onServiceConnected(%s)", componentName)
          manager.zzc().post(com.google.android.play.core.review.zzf(this, iBinder))
        }
        else -> {
          // Any nonzero classId assumes a HomeActivity target and a LocalBinder, so a target or
          // binder of another type throws ClassCastException.
          val binder = iBinder as LocalBinder
          (target as HomeActivity).activeLadingNotificationService = binder.service
          (target as HomeActivity).isBound = true
        }
      }
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
      // Each branch mirrors its connect counterpart: id 0 logs and posts a zzn task, and other ids
      // reset isBound and clear the stored service.
      when (classId) {
        0 -> {
          val manager = target as zzt
          manager.zzc.zzc("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName)
          manager.zzc().post(zzn(1, this))
        }
        else -> {
          (target as HomeActivity).isBound = false
          (target as HomeActivity).activeLadingNotificationService = null
        }
      }
    }
}
