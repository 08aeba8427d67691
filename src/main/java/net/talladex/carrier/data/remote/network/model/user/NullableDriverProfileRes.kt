/*
 * Converts a driver profile response, read by Gson with any field possibly absent, into a
 * DriverProfile domain object. Each scalar field falls back to the matching DriverProfile.DEFAULT
 * value. The nested truck, authentication status and banner objects go through their own decoders,
 * so defaults are applied at both levels.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.data.remote.network.model.truck.NullableTruckRes
import net.talladex.carrier.domain.model.AuthenticationStatusDetail
import net.talladex.carrier.domain.model.DriverProfile
import net.talladex.carrier.domain.model.DriverProfileBanner
import net.talladex.carrier.domain.model.Truck

data class NullableDriverProfileRes(
    @SerializedName("id")
    var id: Long?,
    @SerializedName("mobile")
    var mobile: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("nationalCode")
    var nationalCode: String?,
    @SerializedName("truck")
    var truck: NullableTruckRes?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("authorizationStatusDetail")
    var authenticationStatus: NullableAuthenticationStatusDetail?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("smartCardNumber")
    val smartCardNumber: String?,
    val isScoringEnabled: Boolean?,
    val score: Int?,
    val isCommissionEnabled: Boolean?,
    val walletBalance: Int?,
    val isDestructive: Boolean?,
    val banner: NullableDriverProfileBannerRes?,
) {
    companion object {
        /**
         * Arguments are passed by position, so their order must follow DriverProfile's
         * constructor, and two swapped neighbours of the same type, such as the String fields,
         * would compile without error. A missing truck or authentication object falls back to
         * Truck.DEFAULT or AuthenticationStatusDetail.DEFAULT. For example, a response holding
         * only id 5 yields id 5 with defaults everywhere else.
         */
        val DECODER = NullableDecoder<NullableDriverProfileRes, DriverProfile> { res ->
            DriverProfile(
                res.id ?: DriverProfile.DEFAULT.id,
                res.mobile ?: DriverProfile.DEFAULT.mobile,
                res.name ?: DriverProfile.DEFAULT.name,
                res.nationalCode ?: DriverProfile.DEFAULT.nationalCode,
                res.truck ?.let(NullableTruckRes.DECODER::decode) ?: Truck.DEFAULT,
                res.userId ?: DriverProfile.DEFAULT.userId,
                res.authenticationStatus ?.let(NullableAuthenticationStatusDetail.DECODER::decode) ?: AuthenticationStatusDetail.DEFAULT,
                res.imageUrl ?: DriverProfile.DEFAULT.imageUrl,
                res.smartCardNumber ?: DriverProfile.DEFAULT.smartCardNumber,
                res.isScoringEnabled ?: DriverProfile.DEFAULT.isScoringEnabled,
                res.score ?: DriverProfile.DEFAULT.score,
                res.isCommissionEnabled ?: DriverProfile.DEFAULT.isCommissionEnabled,
                res.walletBalance ?: DriverProfile.DEFAULT.walletBalance,
                res.isDestructive ?: DriverProfile.DEFAULT.isDestructive,
                res.banner ?.let(NullableDriverProfileBannerRes.DECODER::decode) ?: DriverProfile.DEFAULT.banner,
            )
        }
    }
}
