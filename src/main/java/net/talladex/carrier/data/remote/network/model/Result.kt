/*
 * Turns a server JSON object into a Result: the Gson deserializer splits the "error" member off
 * into an Error and maps the rest into data. A null or empty object gives EMPTY.
 */
package net.talladex.carrier.data.remote.network.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

data class Result(
    val data: Map<String, Any?>,
    val error: Error? = null,
) {
    companion object {
        val EMPTY = Result(emptyMap())
    }

    class JsonConverter : JsonDeserializer<Result> {
        override fun deserialize(json: JsonElement?, typeOfT: Type?, ctx: JsonDeserializationContext) =
            deserializeData(json?.asJsonObject, ctx)

        private fun deserializeData(
            obj: JsonObject?,
            context: JsonDeserializationContext,
        ): Result = obj?.let {
            // An object with no members returns the shared EMPTY before any deserialization runs.
            if (obj.size() == 0) {
                return EMPTY
            }
            // The "error" member is taken out so that only the payload ends up in data
            return Result(
                error = deserializeError(obj.remove("error")?.takeUnless { it.isJsonNull }?.asJsonObject, context),
                data = context.deserialize(obj, Map::class.java),
            )
        } ?: EMPTY

        /**
         * Gives null when the error member is absent or JSON null, so Result.error stays null.
         */
        private fun deserializeError(obj: JsonObject?, context: JsonDeserializationContext) =
            obj?.let { context.deserialize(obj, Error::class.java) as Error }
    }
}
