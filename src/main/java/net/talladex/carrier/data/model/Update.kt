/*
 * Holds update details read from JSON, with the same key names set for both kotlinx.serialization
 * and Gson so either parser can fill it, and DEFAULT gives a fixed fallback instance.
 */
package net.talladex.carrier.data.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.talladex.carrier.util.UpdateSource

@Serializable
data class Update(
    @SerialName("url") @SerializedName("url") val downloadUrl: String? = null,
    @SerialName("isForce") @SerializedName("isForce") val isForce: Boolean? = null,
    @SerialName("versionCode") @SerializedName("versionCode") val versionCode: Int? = null,
    var source: UpdateSource? = null
    ) {
        companion object {
            /**
             * Leaves source null; every field is nullable, so callers must still handle missing
             * values in parsed instances.
             */
            val DEFAULT = Update(
                "",
                false,
                5120401
            )
        }
    }
