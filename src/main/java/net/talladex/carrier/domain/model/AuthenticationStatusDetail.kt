/*
 * Pairs an authentication status with its page text as one value that can be passed in an Android
 * Parcel or encoded with kotlinx.serialization.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import net.talladex.carrier.domain.enums.AuthenticationStatus

@Parcelize
@Serializable
data class AuthenticationStatusDetail(
    val status: AuthenticationStatus,
    val page: AuthenticationStatusDetailPage
) : Parcelable {
    companion object {
        /**
         * Built from the DEFAULT of each part, so it follows any change to either of them.
         */
        val DEFAULT =
            AuthenticationStatusDetail(
                status = AuthenticationStatus.DEFAULT,
                page = AuthenticationStatusDetailPage.DEFAULT
            )
    }
}
