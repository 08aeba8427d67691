/*
 * Holds a token response in which every field is optional. The class is Parcelable, so it can be
 * passed in a Bundle or Intent. DECODER maps it to Verify and takes each null field from
 * Verify.DEFAULT.
 */
package net.talladex.carrier.data.remote.network.model.auth

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.Verify

@Parcelize
data class NullableVerifyRes(
    @SerializedName("access_token")
    val token: String? = null,
    @SerializedName("expires_in")
    val expireIn: Long? = null,
    @SerializedName("token_type")
    val tokenType: String? = null,
    @SerializedName("refresh_token")
    val refreshToken: String? = null,
    @SerializedName("last_login_date")
    val lastLoginDate: String? = null
) : Parcelable {

    companion object {
        /**
         * The arguments are positional, so their order must match the Verify constructor. A null
         * refresh_token alone takes DEFAULT's value, and the other fields are kept as they are.
         */
        val DECODER: NullableDecoder<NullableVerifyRes, Verify> = NullableDecoder { res ->
            Verify(
                res.token ?: Verify.DEFAULT.token,
                res.expireIn ?: Verify.DEFAULT.expireIn,
                res.tokenType ?: Verify.DEFAULT.tokenType,
                res.refreshToken ?: Verify.DEFAULT.refreshToken,
                res.lastLoginDate ?: Verify.DEFAULT.lastLoginDate
            )
        }
    }
}
