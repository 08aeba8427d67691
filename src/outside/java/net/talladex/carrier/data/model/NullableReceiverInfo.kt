/*
 * Nullable mirror of ReceiverInfo that Gson fills from the JSON keys named by SerializedName, so
 * any missing key stays null. DECODER turns it into a ReceiverInfo.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder

data class NullableReceiverInfo(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: NullableCity? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("nationalId")
    val nationalId: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("templateId")
    val templateId: Int? = null
) {
    companion object {
        /**
         * Points at NullableReceiverInfoDecoder, which replaces each null with the matching
         * ReceiverInfo.DEFAULT value.
         */
        val DECODER: NullableDecoder<NullableReceiverInfo, ReceiverInfo> =
            NullableReceiverInfoDecoder
    }
}
