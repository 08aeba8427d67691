/*
 * Describes a login response in which any field may be absent, and converts it to a LoginInfo
 * through DECODER. Each missing field takes the matching value from LoginInfo.DEFAULT, so a partly
 * filled response still yields a complete LoginInfo.
 */
package net.talladex.carrier.data.remote.network.model.auth

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.LoginInfo

data class NullableLoginRes(
    @SerializedName("retryDelayMs")
    val retryDelayMs: Long? = null,
    @SerializedName("verificationCodeLength")
    val verificationCodeLength: Int? = null,
    @SerializedName("isRegistered")
    val isRegistered: Boolean?,
    @SerializedName("isReferralCodeEnabled")
    val isReferrerCodeEnabled: Boolean?,
    @SerializedName("referralCodeBannerUrl")
    val referrerCodeBannerUrl: String?
) {
    companion object {
        /**
         * Each field falls back on its own. For example, a response with only retryDelayMs set to
         * 3000 gives a LoginInfo with 3000 there and DEFAULT's values everywhere else.
         */
        val DECODER: NullableDecoder<NullableLoginRes, LoginInfo> = NullableDecoder { res ->
            LoginInfo(
                res.retryDelayMs ?: LoginInfo.DEFAULT.retryDelayMs,
                res.verificationCodeLength ?: LoginInfo.DEFAULT.verificationCodeLength,
                res.isRegistered ?: LoginInfo.DEFAULT.isRegistered,
                res.isReferrerCodeEnabled ?: LoginInfo.DEFAULT.isReferrerCodeEnabled,
                res.referrerCodeBannerUrl ?: LoginInfo.DEFAULT.referrerCodeBannerUrl,
            )
        }
    }
}
