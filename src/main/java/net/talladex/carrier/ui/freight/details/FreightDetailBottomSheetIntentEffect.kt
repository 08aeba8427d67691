/*
 * Turns a bottom-sheet state that asks for contact into a launch of another app, either a WhatsApp
 * chat link or the phone dialer, and then tells the view model the request was handled. run does
 * nothing unless shouldLaunchIntent is set, so it can be called on every state change.
 */
package net.talladex.carrier.ui.freight.details

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import net.talladex.carrier.domain.ContactType

internal class FreightDetailBottomSheetIntentEffect(
    private val state: FreightDetailsBottomSheetState,
    private val context: Context,
    private val viewModel: FreightDetailsViewModel,
) {
    suspend fun run() {
        if (state.shouldLaunchIntent) {
            val mobile = state.advertiserMobile
            val contactType = state.contactType
            if (contactType == ContactType.WHATSAPP) {
                try {
                    // The first character of the number is dropped and "98" is prefixed, so
                    // "09121234567" becomes phone=989121234567; an empty number gives just "98".
                    val url = "http://api.whatsapp.com/send?phone=98" + mobile.drop(1)
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    // If no app handles the link, startActivity throws; the catch only logs it,
                    // and execution continues to the acknowledgement below.
                    context.startActivity(i)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (contactType == ContactType.CALL) {
                context.call(state.model.id, mobile)
            }
            // Runs for WHATSAPP, CALL and any other contact type, and after a failed WhatsApp
            // launch too, so launchedIntent always follows a set shouldLaunchIntent.
            viewModel.viewModelScope.launch {
                viewModel.launchedIntent()
            }
        }
    }
}

/** Opens the phone's dialer with the advertiser's number for the load [freightId]. */
internal fun Context.call(freightId: Long, mobile: String) {
    // ACTION_DIAL only fills in the dialer and does not place the call; the freight id is attached
    // as the "freightId" extra.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")).putExtra("freightId", freightId))
}
