/*
 * Holds profile card numbers, IBAN, image, loader name and name, each bound by @SerializedName to
 * the JSON key of the same name.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("driverSmartCardNumber")
    val driverSmartCardNumber: String,
    @SerializedName("iban")
    val iban: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("loaderName")
    val loaderName: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("truckSmartCardNumber")
    val truckSmartCardNumber: String
)
