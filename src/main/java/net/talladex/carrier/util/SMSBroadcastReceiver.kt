/*
 * Listens for the SMS Retriever broadcast and turns each retrieved message or timeout into an
 * RxBus event. register clears any earlier registration of this instance, starts the retriever
 * client, and then registers the receiver for the retrieved-SMS action, guarded by the retriever's
 * send permission. onReceive reads the Status parcel from the extras. On success it pulls a
 * four-character code out of the message text, and on timeout it publishes an event with a null
 * code and the error string "TimeOut".
 */
package net.talladex.carrier.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import io.sentry.Sentry

import net.talladex.carrier.util.datastore.RxBus
import net.talladex.carrier.util.datastore.RxEvent
import net.talladex.carrier.util.datastore.SmsRetrievedEvent

import timber.log.Timber

class SMSBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        // Broadcasts with any other action are ignored, as are intents that carry no extras.
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent.extras
            if (extras != null) {
                // Bind the class loader of Status so the parcelable Status can be read from the extras
                extras.classLoader = Status::class.java.classLoader
                // If the Status parcel cannot be read, the failure is logged and reported, then
                // treated as a null status, so nothing is published.
                val status: Status? = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable(SmsRetriever.EXTRA_STATUS, Status::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getParcelable(SmsRetriever.EXTRA_STATUS) as? Status
                    }
                } catch (e: RuntimeException) {
                    Timber.e(e, "SMS_RETRIEVED: failed to read Status from extras")
                    Sentry.captureException(e)
                    null
                }
                // A null status, or a status code other than SUCCESS and TIMEOUT, falls through
                // without publishing anything.
                when (status?.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        try {

                            val consentIntent =
                                extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                            Timber.d(consentIntent)
                            val code =
                                consentIntent?.split(":  ", limit = 6)?.get(1)?.substring(startIndex = 0, endIndex = 4)
                            Timber.d(code)
                            RxBus.publisher.onNext(RxEvent.EventSmsRetrieved(SmsRetrievedEvent(code, null)))
                        } catch (e: Exception) {
                            Sentry.captureException(e)
                        }
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        Timber.d("TimeOut")
                        RxBus.publisher.onNext(RxEvent.EventSmsRetrieved(SmsRetrievedEvent(null, "TimeOut")))
                    }
                }
            }
        }
    }

    fun register(context: Context) {
        // Avoid registering the receiver twice
        try {
            // unregisterReceiver throws IllegalArgumentException when this instance is not
            // registered, so a first call ends in the empty catch.
            context.unregisterReceiver(this)
        } catch (e: IllegalArgumentException) {
            // Receiver was not registered, ignore
        }

        SmsRetriever.getClient(context).startSmsRetriever()

        val filter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }
        // The broadcast comes from Google Play services, so the receiver is exported on API 34+
        // Only senders holding the Play services SMS permission may deliver it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34 and later, a runtime receiver must state whether it is exported, so this
            // branch passes the flag explicitly.
            context.registerReceiver(
                this,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            context.registerReceiver(this, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }
}
