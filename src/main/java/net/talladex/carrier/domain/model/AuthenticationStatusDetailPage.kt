/*
 * Holds the title, subtitle and reject reason text for an authentication status as a value that is
 * both parcelable and serializable.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AuthenticationStatusDetailPage(
    val title: String,
    val subTitle: String,
    val rejectReason: String
) : Parcelable {
    companion object {
        /**
         * AuthenticationStatusDetail.DEFAULT uses this as its page.
         */
        val DEFAULT = AuthenticationStatusDetailPage(
            title = "",
            subTitle = "",
            rejectReason = ""
        )
    }
}
