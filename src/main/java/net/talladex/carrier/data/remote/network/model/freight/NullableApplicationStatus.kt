/*
 * Gson model of an application status object with keys "id" and "name", decoded into the domain
 * ApplicationStatus.
 */
package net.talladex.carrier.data.remote.network.model.freight

import com.google.gson.annotations.SerializedName
import net.talladex.carrier.data.NullableDecoder
import net.talladex.carrier.domain.model.ApplicationStatus

data class NullableApplicationStatus(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val description: String?
) {

    companion object {

        /**
         * Fallback to ApplicationStatus.DEFAULT happens field by field. For example, {"id": 3}
         * keeps id 3 and takes the default description.
         */
        val DECODER: NullableDecoder<NullableApplicationStatus, ApplicationStatus> = NullableDecoder { status: NullableApplicationStatus ->
            ApplicationStatus(
                id = status.id ?: ApplicationStatus.DEFAULT.id,
                description = status.description ?: ApplicationStatus.DEFAULT.description
            )
        }

    }

}
