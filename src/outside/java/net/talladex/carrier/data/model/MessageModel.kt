/*
 * Carries a dialog message plus an untyped model payload that can be reread as a Freight.
 */
package net.talladex.carrier.data.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class MessageModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("dialogMessage")
    val dialogMessage: String,
    @SerializedName("model")
    val model: Any?,
) {

    /**
     * Serializes model back to JSON and parses that string as Freight, turning whatever Gson built
     * for the untyped field into the typed class.
     */
    fun getDataAsFreight(): Freight {
        val jsonElement = GsonBuilder().create()
        val freightString = jsonElement.toJson(model)
        return jsonElement.fromJson(freightString, Freight::class.java)
    }
}
