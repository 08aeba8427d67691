/*
 * Holds a freight commission record that Android can parcel and kotlinx serialization can encode
 * and decode, with a shared NullableDecoder instance for it.
 */
package net.talladex.carrier.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import net.talladex.carrier.data.NullableDecoder

/**
 * Fields missing from serialized input take these defaults: inactive, with both amounts at -1.
 */
@Parcelize
@Serializable
data class FreightCommissionInfo(
    val isActive: Boolean = false,
    val talladexAmount: Int = -1,
    val shipperAmount: Int = -1
) : Parcelable {
    companion object {
        // Passes the decoded value through unchanged
        val DECODER =
            NullableDecoder<FreightCommissionInfo, FreightCommissionInfo> { nullable -> nullable }
    }
}
