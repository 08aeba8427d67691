/*
 * Gson-mapped banking details; every field is nullable, and the JSON key iban fills the property
 * IBAN.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName

data class BankingInfo(
    @SerializedName("iban")
    val IBAN: String?,
    @SerializedName("accountOwner")
    val accountOwner: String?,
    @SerializedName("cardNumber")
    val cardNumber: String?,
    @SerializedName("accountNumber")
    val accountNumber: String?,
    @SerializedName("bankName")
    val bankName: String?
)
