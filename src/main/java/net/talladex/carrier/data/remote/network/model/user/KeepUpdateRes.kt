/*
 * Wraps a single config object read from the JSON key config.
 */
package net.talladex.carrier.data.remote.network.model.user

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.model.Config

data class KeepUpdateRes(
    @SerializedName("config")
    val config: Config
)
