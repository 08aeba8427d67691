/*
 * Holds one Profile that Gson reads from the JSON field named profile.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName

import net.talladex.carrier.data.model.Profile

data class ProfileRes(
        @SerializedName("profile")
        val profile: Profile
)
